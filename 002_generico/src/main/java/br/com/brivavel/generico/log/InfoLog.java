/*
 * Holds the audit columns of a row (user code and name, loja and date for inclusion and for the
 * last change, plus executable id, name and version and database version) and moves them between
 * record sets and SQL builders. The two-argument constructor fills every field from the current
 * time and from process-wide static executable settings, which read as 0 and an empty name until
 * their static setters run. loadSQLCreatorInsert and loadSQLCreatorEdit build such a fresh
 * instance and add its inclusion or change columns to a SQLCreator, and loadData reads the columns
 * back. Setting a user code also resolves the Usuario object that the display getters read.
 */
package br.com.brivavel.generico.log;

import br.com.maxicode.core.BaseData;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.SQLCreator;
import br.com.maxicode.core.Usuario;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.UtilDate;
import br.com.brivavel.generico.utils.GenericoAuxiliar;

import java.util.Date;

public class InfoLog extends BaseData {

	/**
	 * Resolved through GenericoAuxiliar.getUsuario whenever codUsuInclusao is set by its setter,
	 * the constructor or setInfoLog; getUsuarioInclShow dereferences it, so it must have been
	 * resolved first.
	 */
	private Usuario userIncl;
	private Usuario userAlter;
	private Date dataInclusao;
	private short lojaInclusao;
	private int codUsuInclusao;
	private String nomeUsuInclusao;
	private byte idExeOperacao;
	private String nomeExeOperacao;
	private int vrsExeOperacao;
	private int vrsBancoOperacao;
	private short lojaAlteracao;
	private Date dataAlteracao;
	private int codUsuAlteracao;
	private String nomeUsuAlteracao;
	/**
	 * Process-wide executable settings, copied into each instance the two-argument constructor
	 * builds; the name also stands in as the user name for code -1.
	 */
	private static byte idExeOperacao_sistema;
	private static String nomeExeOperacao_sistema = "";
	private static int vrsExeOperacao_sistema;

	public static byte getIdExeOperacao_sistema() {
		return idExeOperacao_sistema;
	}

	public static void setIdExeOperacao_sistema(byte idExeOperacao_sistema) {
		InfoLog.idExeOperacao_sistema = idExeOperacao_sistema;
	}

	public static String getNomeExeOperacao_sistema() {
		return nomeExeOperacao_sistema;
	}

	public static void setNomeExeOperacao_sistema(String nomeExeOperacao_sistema) {
		InfoLog.nomeExeOperacao_sistema = nomeExeOperacao_sistema;
	}

	public static int getVrsExeOperacao_sistema() {
		return vrsExeOperacao_sistema;
	}

	public static void setVrsExeOperacao_sistema(int vrsExeOperacao_sistema) {
		InfoLog.vrsExeOperacao_sistema = vrsExeOperacao_sistema;
	}

	public Date getDataInclusao() {
		return this.dataInclusao;
	}

	public void setDataInclusao(Date dataInclusao) {
		this.dataInclusao = dataInclusao;
	}

	public short getLojaInclusao() {
		return this.lojaInclusao;
	}

	public void setLojaInclusao(short lojaInclusao) {
		this.lojaInclusao = lojaInclusao;
	}

	public int getCodUsuInclusao() {
		return this.codUsuInclusao;
	}

	public void setCodUsuInclusao(int codUsuInclusao) {
		this.codUsuInclusao = codUsuInclusao;
		// Keeps userIncl in step with the code; setNomeUsuInclusao does not touch it, so the
		// stored name and the resolved user are independent.
		this.userIncl = GenericoAuxiliar.getUsuario(this.codUsuInclusao);
	}

	public String getNomeUsuInclusao() {
		return this.nomeUsuInclusao;
	}

	public void setNomeUsuInclusao(String nomeUsuInclusao) {
		this.nomeUsuInclusao = nomeUsuInclusao;
	}

	public byte getIdExeOperacao() {
		return this.idExeOperacao;
	}

	public void setIdExeOperacao(byte idExeOperacao) {
		this.idExeOperacao = idExeOperacao;
	}

	public String getNomeExeOperacao() {
		return this.nomeExeOperacao;
	}

	public void setNomeExeOperacao(String nomeExeOperacao) {
		this.nomeExeOperacao = nomeExeOperacao;
	}

	public int getVrsExeOperacao() {
		return vrsExeOperacao;
	}

	/**
	 * Takes an int, as the field and the getInt read in loadData.
	 */
	public void setVrsExeOperacao(int vrsExeOperacao) {
		this.vrsExeOperacao = vrsExeOperacao;
	}

	public int getVrsBancoOperacao() {
		return vrsBancoOperacao;
	}

	public void setVrsBancoOperacao(int vrsBancoOperacao) {
		this.vrsBancoOperacao = vrsBancoOperacao;
	}

	public short getLojaAlteracao() {
		return this.lojaAlteracao;
	}

	public void setLojaAlteracao(short lojaAlteracao) {
		this.lojaAlteracao = lojaAlteracao;
	}

	public Date getDataAlteracao() {
		return this.dataAlteracao;
	}

	public void setDataAlteracao(Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	public int getCodUsuAlteracao() {
		return this.codUsuAlteracao;
	}

	public void setCodUsuAlteracao(int codUsuAlteracao) {
		this.codUsuAlteracao = codUsuAlteracao;
		// Same pairing as setCodUsuInclusao, for the change user and userAlter.
		this.userAlter = GenericoAuxiliar.getUsuario(this.codUsuAlteracao);
	}

	public String getNomeUsuAlteracao() {
		return this.nomeUsuAlteracao;
	}

	public void setNomeUsuAlteracao(String nomeUsuAlteracao) {
		this.nomeUsuAlteracao = nomeUsuAlteracao;
	}

	/**
	 * Returns this instance itself, not a copy, so changes through the result affect this object.
	 */
	public InfoLog getLog() {
		return this;
	}

	public InfoLog() {
	}

	/**
	 * Both dates come from separate UtilDate.now() calls; for example new InfoLog(-1, (short) 3)
	 * gives loja 3 in both groups, code 0 in both, and the static executable name as both user
	 * names.
	 */
	public InfoLog(int pCodUsuario, short pLoja) {
		this.dataInclusao = UtilDate.now();
		this.lojaInclusao = pLoja;
		this.dataAlteracao = UtilDate.now();
		this.lojaAlteracao = pLoja;
		if (pCodUsuario == -1) {
			this.codUsuInclusao = 0;
			this.nomeUsuInclusao = nomeExeOperacao_sistema;
			this.codUsuAlteracao = 0;
			this.nomeUsuAlteracao = nomeExeOperacao_sistema;
		} else {
			this.codUsuInclusao = pCodUsuario;
			// For any other code, each name is looked up separately through
			// GenericoAuxiliar.getNomeUsuario.
			this.nomeUsuInclusao = GenericoAuxiliar.getNomeUsuario(pCodUsuario);
			this.codUsuAlteracao = pCodUsuario;
			this.nomeUsuAlteracao = GenericoAuxiliar.getNomeUsuario(pCodUsuario);
		}
		// Both user objects come from codUsuInclusao, which at this point equals codUsuAlteracao
		// in both branches.
		this.userIncl = GenericoAuxiliar.getUsuario(this.codUsuInclusao);
		this.userAlter = GenericoAuxiliar.getUsuario(this.codUsuInclusao);
		this.idExeOperacao = idExeOperacao_sistema;
		this.nomeExeOperacao = nomeExeOperacao_sistema;
		this.vrsExeOperacao = vrsExeOperacao_sistema;
		// The database version is read from GenericoAuxiliar at construction, unlike the three
		// executable values, which come from statics.
		this.vrsBancoOperacao =  GenericoAuxiliar.getVrsBanco();
	}
	public String getUsuarioInclShow()
	{
		return this.userIncl.getUsuarioShow();
	}
	public String getUsuarioAltShow()
	{
		return this.userAlter.getUsuarioShow();
	}

	/**
	 * The user code is ignored; the result is always this same instance.
	 */
	public InfoLog getInfoLog(int pCodUsuario) {
		return this;
	}

	/**
	 * A null argument leaves this object unchanged; otherwise all twelve stored fields are copied
	 * and both Usuario objects are looked up again from the copied codes.
	 */
	public void setInfoLog(InfoLog pObjInfoLog) {
		if (pObjInfoLog != null) {
			this.dataInclusao = pObjInfoLog.getDataInclusao();
			this.lojaInclusao = pObjInfoLog.getLojaInclusao();
			this.codUsuInclusao = pObjInfoLog.getCodUsuInclusao();
			this.nomeUsuInclusao = pObjInfoLog.getNomeUsuInclusao();
			this.idExeOperacao = pObjInfoLog.getIdExeOperacao();
			this.nomeExeOperacao = pObjInfoLog.getNomeExeOperacao();
			this.vrsExeOperacao = pObjInfoLog.getVrsExeOperacao();
			this.vrsBancoOperacao = pObjInfoLog.getVrsBancoOperacao();
			this.dataAlteracao = pObjInfoLog.getDataAlteracao();
			this.lojaAlteracao = pObjInfoLog.getLojaAlteracao();
			this.codUsuAlteracao = pObjInfoLog.getCodUsuAlteracao();
			this.nomeUsuAlteracao = pObjInfoLog.getNomeUsuAlteracao();
			this.userIncl = GenericoAuxiliar.getUsuario(this.codUsuInclusao);
			this.userAlter = GenericoAuxiliar.getUsuario(this.codUsuAlteracao);
		}
	}

	/**
	 * Adds only four inclusion columns (date, loja, user code and the user name passed through
	 * Funcoes.mid(name, 0, 20)); the executable and version columns are written only by
	 * loadSQLCreatorEdit.
	 */
	public static void loadSQLCreatorInsert(Conexao objCon, SQLCreator pObjSQLCreator, int pCodUsuario, short loja) {
		InfoLog objInfoLog = new InfoLog(pCodUsuario, loja);
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clDataInclusao.getNome(), objCon.toString(objInfoLog.getDataInclusao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clLojaInclusao.getNome(), objCon.toString(objInfoLog.getLojaInclusao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clCodUsuInclusao.getNome(), objCon.toString(objInfoLog.getCodUsuInclusao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clNomeUsuInclusao.getNome(), objCon.toString(Funcoes.mid(objInfoLog.getNomeUsuInclusao(), 0, 20)));
		objInfoLog = null;
	}

	/**
	 * Adds eight columns: the four change columns, formatted as in the insert variant, plus
	 * executable id, executable name, executable version and database version, all taken from a
	 * fresh instance for pCodUsuario.
	 */
	public static void loadSQLCreatorEdit(Conexao objCon, SQLCreator pObjSQLCreator, int pCodUsuario, short loja) {
		InfoLog objInfoLog = new InfoLog(pCodUsuario, loja);
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clDataAlteracao.getNome(), objCon.toString(objInfoLog.getDataAlteracao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clLojaAlteracao.getNome(), objCon.toString(objInfoLog.getLojaAlteracao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clCodUsuAlteracao.getNome(), objCon.toString(objInfoLog.getCodUsuAlteracao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clNomeUsuAlteracao.getNome(), objCon.toString(Funcoes.mid(objInfoLog.getNomeUsuAlteracao(), 0, 20)));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clIdExeOperacao.getNome(), objCon.toString(objInfoLog.getIdExeOperacao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clNomeExeOperacao.getNome(), objCon.toString(objInfoLog.getNomeExeOperacao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clVrsExeOperacao.getNome(), objCon.toString(objInfoLog.getVrsExeOperacao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clVrsBancoOperacao.getNome(), objCon.toString(objInfoLog.getVrsBancoOperacao()));
		objInfoLog = null;
	}

	/**
	 * Reads the twelve columns by their enum names; pData must be non-null in both branches.
	 */
	public static void loadData(InfoLog pData, IRecordSet pRs)
    {
        if (pRs != null)
        {
            pData.setDataInclusao(pRs.getDate(EnmCamposLogIncluir.clDataInclusao.getNome()));
            pData.setLojaInclusao(pRs.getShort(EnmCamposLogIncluir.clLojaInclusao.getNome()));
            // Going through the setter also resolves userIncl, and likewise userAlter below.
            pData.setCodUsuInclusao(pRs.getInt(EnmCamposLogIncluir.clCodUsuInclusao.getNome()));
            pData.setNomeUsuInclusao(pRs.getString(EnmCamposLogIncluir.clNomeUsuInclusao.getNome()));
            pData.setIdExeOperacao(pRs.getByte(EnmCamposLogIncluir.clIdExeOperacao.getNome()));
            pData.setNomeExeOperacao(pRs.getString(EnmCamposLogIncluir.clNomeExeOperacao.getNome()));
            pData.setVrsExeOperacao(pRs.getInt(EnmCamposLogIncluir.clVrsExeOperacao.getNome()));
            pData.setVrsBancoOperacao(pRs.getInt(EnmCamposLogIncluir.clVrsBancoOperacao.getNome()));
            pData.setDataAlteracao(pRs.getDate(EnmCamposLogIncluir.clDataAlteracao.getNome()));
            pData.setLojaAlteracao(pRs.getShort(EnmCamposLogIncluir.clLojaAlteracao.getNome()));
            pData.setCodUsuAlteracao(pRs.getInt(EnmCamposLogIncluir.clCodUsuAlteracao.getNome()));
            pData.setNomeUsuAlteracao(pRs.getString(EnmCamposLogIncluir.clNomeUsuAlteracao.getNome()));
        }
        else pData.setDataInclusao(UtilDate.now());
    }
}
