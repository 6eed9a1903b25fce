/*
 * Builds and carries the audit stamp for a record's creation and last change: inclusion and
 * alteration date, time, store, user code and name, the id, name and version of the operating
 * program, and the database version. The stamping constructor fills both the inclusion side and
 * the alteration side with the current moment, the store and the user. loadSQLCreatorInsert and
 * loadSQLCreatorEdit each build a fresh stamp and add a different subset of its values to a
 * SQLCreator. The first adds the inclusion columns; the second adds the alteration and program
 * columns. loadSQLCreatorFields lists column names for reading, loadData reads a row back into a
 * stamp, and setInfoLog copies another stamp.
 */
package br.com.brivavel.generico.validator;

import br.com.maxicode.core.BaseData;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.SQLCreator;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.UtilDate;
import br.com.brivavel.generico.log.EnmCamposLogIncluir;
import br.com.brivavel.generico.utils.GenericoAuxiliar;

import java.util.Date;

public class InfoLog02 extends BaseData {
	
	public InfoLog02 getLog() {
		return this;
	}
	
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
	 * Holds the date and the time to the second, from nowTime, while dataInclusao holds the day
	 * only, from now; each is written to its own column.
	 */
	private Date horaInclusao;
	private Date horaAlteracao;
	
	public Date getDataInclusao() {
		return dataInclusao;
	}
	public void setDataInclusao(Date dataInclusao) {
		this.dataInclusao = dataInclusao;
	}
	public short getLojaInclusao() {
		return lojaInclusao;
	}
	public void setLojaInclusao(short lojaInclusao) {
		this.lojaInclusao = lojaInclusao;
	}
	public int getCodUsuInclusao() {
		return codUsuInclusao;
	}
	public void setCodUsuInclusao(int codUsuInclusao) {
		this.codUsuInclusao = codUsuInclusao;
	}
	public String getNomeUsuInclusao() {
		return nomeUsuInclusao;
	}
	public void setNomeUsuInclusao(String nomeUsuInclusao) {
		this.nomeUsuInclusao = nomeUsuInclusao;
	}
	public byte getIdExeOperacao() {
		return idExeOperacao;
	}
	public void setIdExeOperacao(byte idExeOperacao) {
		this.idExeOperacao = idExeOperacao;
	}
	public String getNomeExeOperacao() {
		return nomeExeOperacao;
	}
	public void setNomeExeOperacao(String nomeExeOperacao) {
		this.nomeExeOperacao = nomeExeOperacao;
	}
	public int getVrsExeOperacao() {
		return vrsExeOperacao;
	}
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
		return lojaAlteracao;
	}
	public void setLojaAlteracao(short lojaAlteracao) {
		this.lojaAlteracao = lojaAlteracao;
	}
	public Date getDataAlteracao() {
		return dataAlteracao;
	}
	public void setDataAlteracao(Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}
	public int getCodUsuAlteracao() {
		return codUsuAlteracao;
	}
	public void setCodUsuAlteracao(int codUsuAlteracao) {
		this.codUsuAlteracao = codUsuAlteracao;
	}
	public String getNomeUsuAlteracao() {
		return nomeUsuAlteracao;
	}
	public void setNomeUsuAlteracao(String nomeUsuAlteracao) {
		this.nomeUsuAlteracao = nomeUsuAlteracao;
	}
	public Date getHoraInclusao() {
		return horaInclusao;
	}
	public void setHoraInclusao(Date horaInclusao) {
		this.horaInclusao = horaInclusao;
	}
	public Date getHoraAlteracao() {
		return horaAlteracao;
	}
	public void setHoraAlteracao(Date horaAlteracao) {
		this.horaAlteracao = horaAlteracao;
	}
	
	/**
	 * Leaves every field at its Java default.
	 */
	public InfoLog02()
	{
	}
	
	/**
	 * Sets no field, and the connection is not kept.
	 */
	public InfoLog02(Conexao con)
	{
		
	}
	
	public InfoLog02(int pCodUsuario, short pLoja, ISistema sistema)
	{
		this(pCodUsuario, pLoja, sistema, null);
	}
	
	/**
	 * Each side gets its own call to now() and nowTime(), so the two sides match unless the clock
	 * crosses a day or second boundary between calls. For user code -1, both sides get code 0 and
	 * the program's own name from sistema, with no user lookup. Otherwise the name is looked up
	 * through GenericoAuxiliar once per side. sistema must not be null, since its id, name and
	 * version are always read.
	 */
	public InfoLog02(int pCodUsuario, short pLoja, ISistema sistema, Conexao con) 
	{
		this(con);
		this.dataInclusao = InfoLog02.now();
		this.dataAlteracao = InfoLog02.now();
		this.horaInclusao = InfoLog02.nowTime();
		this.horaAlteracao = InfoLog02.nowTime();
		this.lojaInclusao = pLoja;
		this.lojaAlteracao = pLoja;
		if (pCodUsuario == -1) {
			this.codUsuInclusao = 0;
			this.nomeUsuInclusao = sistema.getNome();
			this.codUsuAlteracao = 0;
			this.nomeUsuAlteracao = sistema.getNome();
		} else {
			this.codUsuInclusao = pCodUsuario;
			this.nomeUsuInclusao = GenericoAuxiliar.getNomeUsuario(pCodUsuario);
			this.codUsuAlteracao = pCodUsuario;
			this.nomeUsuAlteracao = GenericoAuxiliar.getNomeUsuario(pCodUsuario);
		}	
		this.idExeOperacao = sistema.getId();
		this.nomeExeOperacao = sistema.getNome();
		this.vrsExeOperacao = sistema.getVersao();
		this.vrsBancoOperacao = GenericoAuxiliar.getVrsBanco();
	}
	
	/**
	 * Returns this same instance; the argument is not read.
	 */
	public InfoLog02 getInfoLog(int pCodUsuario) {
		return this;
	}
	
	/**
	 * Copies the date, store and user fields of both sides and the four program fields; a null
	 * argument leaves this instance unchanged.
	 */
	public void setInfoLog(InfoLog02 pObjInfoLog) {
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
		}
	}
	
	/**
	 * Adds only the five inclusion columns: date, time, store, user code, and user name, which
	 * first goes through Funcoes.mid(name, 0, 20). No program column is added here. objCon must
	 * not be null because it formats every value.
	 */
	public static void loadSQLCreatorInsert(Conexao objCon,SQLCreator pObjSQLCreator, int pCodUsuario, short loja, ISistema sistema)
	{
		InfoLog02 objInfoLog = new InfoLog02(pCodUsuario, loja, sistema,objCon);
		
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clDataInclusao.getNome(),objCon.toString(objInfoLog.getDataInclusao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clHoraInclusao.getNome(),objCon.toString(objInfoLog.getHoraInclusao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clLojaInclusao.getNome(),objCon.toString(objInfoLog.getLojaInclusao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clCodUsuInclusao.getNome(),objCon.toString(objInfoLog.getCodUsuInclusao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clNomeUsuInclusao.getNome(),objCon.toString(Funcoes.mid(objInfoLog.getNomeUsuInclusao(),0,20)));
		
		objInfoLog = null;
	}
	
	/**
	 * Adds the five alteration columns followed by the four program columns, so the program id,
	 * name and versions travel with the edit. The inclusion columns are not added, so an update
	 * built from this carries no inclusion values.
	 */
	public static void loadSQLCreatorEdit(Conexao objCon,SQLCreator pObjSQLCreator, int pCodUsuario, short loja, ISistema sistema)
	{
		InfoLog02 objInfoLog = new InfoLog02(pCodUsuario, loja, sistema, objCon);
		
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clDataAlteracao.getNome(),objCon.toString(objInfoLog.getDataAlteracao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clHoraAlteracao.getNome(),objCon.toString(objInfoLog.getHoraAlteracao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clLojaAlteracao.getNome(),objCon.toString(objInfoLog.getLojaAlteracao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clCodUsuAlteracao.getNome(),objCon.toString(objInfoLog.getCodUsuAlteracao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clNomeUsuAlteracao.getNome(),objCon.toString(Funcoes.mid(objInfoLog.getNomeUsuAlteracao(),0,20)));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clIdExeOperacao.getNome(),objCon.toString(objInfoLog.getIdExeOperacao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clNomeExeOperacao.getNome(),objCon.toString(objInfoLog.getNomeExeOperacao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clVrsExeOperacao.getNome(),objCon.toString(objInfoLog.getVrsExeOperacao()));
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clVrsBancoOperacao.getNome(),objCon.toString(objInfoLog.getVrsBancoOperacao()));
		
		objInfoLog = null;
	}
	
	/**
	 * Lists thirteen column names: the five inclusion ones including the time, then the four
	 * alteration ones, then the four program ones. These are the same thirteen columns that
	 * loadData reads.
	 */
	public static void loadSQLCreatorFields(SQLCreator pObjSQLCreator)
	{
		
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clDataInclusao.getNome());
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clHoraInclusao.getNome());
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clLojaInclusao.getNome());
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clCodUsuInclusao.getNome());
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clNomeUsuInclusao.getNome());
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clDataAlteracao.getNome());
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clLojaAlteracao.getNome());
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clCodUsuAlteracao.getNome());
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clNomeUsuAlteracao.getNome());
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clIdExeOperacao.getNome());
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clNomeExeOperacao.getNome());
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clVrsExeOperacao.getNome());
		pObjSQLCreator.addCampo(EnmCamposLogIncluir.clVrsBancoOperacao.getNome());
		
	}
	
	/**
	 * Copies the thirteen listed columns from the current row into pData by name. With a null
	 * record set, only dataInclusao is set, to the current day from now(), and every other field
	 * keeps what pData already held.
	 */
	public static void loadData(InfoLog02 pData, IRecordSet pRs)
	{
		if (pRs != null)
		{
			pData.setDataInclusao(pRs.getDate(EnmCamposLogIncluir.clDataInclusao.getNome()));
			pData.setHoraInclusao(pRs.getDate(EnmCamposLogIncluir.clHoraInclusao.getNome()));
			pData.setLojaInclusao(pRs.getShort(EnmCamposLogIncluir.clLojaInclusao.getNome()));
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
		} else {
			pData.setDataInclusao(InfoLog02.now());
		}
	}
	
	/**
	 * Formats the current instant with dd/MM/yyyy and parses it back with the same pattern.
	 * Provided the UtilDate helpers honor that pattern, this drops the time, so an instant at
	 * 14:35:07.250 becomes midnight of the same day.
	 */
	public static Date now()
	{
		return UtilDate.strToDate(UtilDate.format(UtilDate.now(), "dd/MM/yyyy"),"dd/MM/yyyy");
	}
	
	/**
	 * Does the same round trip with dd/MM/yyyy HH:mm:ss, which keeps the time to the second and
	 * drops the milliseconds, so 14:35:07.250 becomes 14:35:07.000.
	 */
	public static Date nowTime()
	{
		return UtilDate.strToDate(UtilDate.format(UtilDate.now(), "dd/MM/yyyy HH:mm:ss"),"dd/MM/yyyy HH:mm:ss");
	}
	
	
}
