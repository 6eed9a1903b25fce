/*
 * Builds and carries the audit stamp written when a record is created: date, store, user code and
 * name, the id, name and version of the running program, and the database version. The stamp is
 * filled from the caller's user code and an ISistema in the constructor, copied from another stamp
 * with setInfoLog, or read back from a row with loadData. loadSQLCreator adds a freshly built
 * stamp to a SQLCreator as column and value pairs. loadSQLCreatorFields adds only the same eight
 * column names, in the same order.
 */
package br.com.brivavel.generico.validator;

import br.com.maxicode.core.BaseData;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.SQLCreator;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.enums.EnmInfoLogCampos;
import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.UtilDate;
import br.com.brivavel.generico.utils.GenericoAuxiliar;

import java.util.Date;

public class InfoLog01 extends BaseData {

	// Informações de inclusão do log
	private Date data_Inclusao;
	/**
	 * Set to 0 by the stamping constructor; only the setter, setInfoLog or loadData give it
	 * another value.
	 */
	private short idLojaInclusao;
	private int codUsuInclusao;
	private String nomeUsuInclusao;
	private byte idExeInclusao;
	private String nomeExeInclusao;
	private int vrsExeInclusao;
	private int vrsBancoInclusao;
	
	
	public Date getData_Inclusao() {
		return data_Inclusao;
	}
	public void setData_Inclusao(Date data_Inclusao) {
		this.data_Inclusao = data_Inclusao;
	}
	public short getIdLojaInclusao() {
		return idLojaInclusao;
	}
	public void setIdLojaInclusao(short idLojaInclusao) {
		this.idLojaInclusao = idLojaInclusao;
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
	public byte getIdExeInclusao() {
		return idExeInclusao;
	}
	public void setIdExeInclusao(byte idExeInclusao) {
		this.idExeInclusao = idExeInclusao;
	}
	public String getNomeExeInclusao() {
		return nomeExeInclusao;
	}
	public void setNomeExeInclusao(String nomeExeInclusao) {
		this.nomeExeInclusao = nomeExeInclusao;
	}
	public int getVrsExeInclusao() {
		return vrsExeInclusao;
	}
	public void setVrsExeInclusao(int vrsExeInclusao) {
		this.vrsExeInclusao = vrsExeInclusao;
	}
	public int getVrsBancoInclusao() {
		return vrsBancoInclusao;
	}
	public void setVrsBancoInclusao(int vrsBancoInclusao) {
		this.vrsBancoInclusao = vrsBancoInclusao;
	}

	public InfoLog01 getLog() {
		return this;
	}
	
	public InfoLog01()
	{
		// Delegates with a null connection, so no field is set and all keep Java defaults: null
		// date and names, zero numbers.
		this(null);
	}
	
	public InfoLog01(Conexao con)
	{
		
	}
	
	/**
	 * Stamps the current moment through now(). A user code of -1 marks a system action: it is
	 * stored as code 0 with the name Sistema, and no user lookup is made. Any other code,
	 * including 0, has its name looked up through GenericoAuxiliar. sistema must not be null,
	 * since its id, name and version are always read.
	 */
	public InfoLog01(int pCodUsuario, ISistema sistema, Conexao con)
	{
		this(con);
		this.data_Inclusao = InfoLog01.now();
		this.idLojaInclusao = 0;
		if (pCodUsuario == -1) {
			this.codUsuInclusao = 0;
			this.nomeUsuInclusao = "Sistema";
		} else {
			this.codUsuInclusao = pCodUsuario;
			this.nomeUsuInclusao = GenericoAuxiliar.getNomeUsuario(pCodUsuario);
		}	
		this.idExeInclusao = sistema.getId();
		this.nomeExeInclusao = sistema.getNome();
		this.vrsExeInclusao = sistema.getVersao();
		this.vrsBancoInclusao = GenericoAuxiliar.getVrsBanco();
		
	}
	
	public InfoLog01(int pCodUsuario,ISistema sistema)
	{
		this(pCodUsuario,sistema,null);
	}
	
	/**
	 * Returns this same instance; the argument is not read.
	 */
	public InfoLog01 getInfoLog(int pCodUsuario)
	{
		return this;
	}
	
	/**
	 * Copies all eight fields from the given stamp; a null argument leaves this instance
	 * unchanged.
	 */
	public void setInfoLog(InfoLog01 pObjInfoLog)
	{
		if (pObjInfoLog != null)
		{
			this.data_Inclusao = pObjInfoLog.getData_Inclusao();
			this.idLojaInclusao = pObjInfoLog.getIdLojaInclusao(); 
			this.codUsuInclusao = pObjInfoLog.getCodUsuInclusao();
			this.nomeUsuInclusao = pObjInfoLog.getNomeUsuInclusao();
			this.idExeInclusao = pObjInfoLog.getIdExeInclusao();
			this.nomeExeInclusao = pObjInfoLog.getNomeExeInclusao();
			this.vrsExeInclusao = pObjInfoLog.getVrsExeInclusao();
			this.vrsBancoInclusao = pObjInfoLog.getVrsBancoInclusao();
		}
	}
	
	
	/**
	 * Builds a new stamp for the user and program, then adds each of its eight values under the
	 * EnmInfoLogCampos column names, each formatted by objCon.toString, so objCon must not be
	 * null. The user name goes through Funcoes.mid(name, 0, 20) before formatting. The column
	 * order matches loadSQLCreatorFields, so change both lists together.
	 */
	public static void loadSQLCreator(Conexao objCon,SQLCreator pObjSQLCreator, int pCodUsuario,ISistema sistema)
	{
		InfoLog01 objInfoLog = new InfoLog01(pCodUsuario,sistema,objCon);
		
		pObjSQLCreator.addCampo(EnmInfoLogCampos.DATAINCLUSAO.getNome(),objCon.toString(objInfoLog.getData_Inclusao()));
		pObjSQLCreator.addCampo(EnmInfoLogCampos.IDLOJAINCLUSAO.getNome(),objCon.toString(objInfoLog.getIdLojaInclusao()));
		pObjSQLCreator.addCampo(EnmInfoLogCampos.CODUSUINCLUSAO.getNome(),objCon.toString(objInfoLog.getCodUsuInclusao()));
		pObjSQLCreator.addCampo(EnmInfoLogCampos.NOMEUSUINCLUSAO.getNome(),objCon.toString(Funcoes.mid(objInfoLog.getNomeUsuInclusao(),0,20)));
		pObjSQLCreator.addCampo(EnmInfoLogCampos.IDEXEINCLUSAO.getNome(),objCon.toString(objInfoLog.getIdExeInclusao()));
		pObjSQLCreator.addCampo(EnmInfoLogCampos.NOMEEXEINCLUSAO.getNome(),objCon.toString(objInfoLog.getNomeExeInclusao()));
		pObjSQLCreator.addCampo(EnmInfoLogCampos.VRSEXEINCLUSAO.getNome(),objCon.toString(objInfoLog.getVrsExeInclusao()));
		pObjSQLCreator.addCampo(EnmInfoLogCampos.VRSBANCOINCLUSAO.getNome(),objCon.toString(objInfoLog.getVrsBancoInclusao()));
		
		objInfoLog = null;
	}
	
	public static void loadSQLCreatorFields(SQLCreator pObjSQLCreator)
	{
		
		pObjSQLCreator.addCampo(EnmInfoLogCampos.DATAINCLUSAO.getNome());
		pObjSQLCreator.addCampo(EnmInfoLogCampos.IDLOJAINCLUSAO.getNome());
		pObjSQLCreator.addCampo(EnmInfoLogCampos.CODUSUINCLUSAO.getNome());
		pObjSQLCreator.addCampo(EnmInfoLogCampos.NOMEUSUINCLUSAO.getNome());
		pObjSQLCreator.addCampo(EnmInfoLogCampos.IDEXEINCLUSAO.getNome());
		pObjSQLCreator.addCampo(EnmInfoLogCampos.NOMEEXEINCLUSAO.getNome());
		pObjSQLCreator.addCampo(EnmInfoLogCampos.VRSEXEINCLUSAO.getNome());
		pObjSQLCreator.addCampo(EnmInfoLogCampos.VRSBANCOINCLUSAO.getNome());
	}
	
	/**
	 * Fills pData from the current row using the same column names. With a null record set only
	 * the date is set, to now, and the other fields keep whatever pData already held.
	 */
	public static void loadData(InfoLog01 pData, IRecordSet pRs)
	{
		if (pRs != null)
		{
			pData.setData_Inclusao(pRs.getDate(EnmInfoLogCampos.DATAINCLUSAO.getNome()));
			pData.setIdLojaInclusao(pRs.getShort(EnmInfoLogCampos.IDLOJAINCLUSAO.getNome()));
			pData.setCodUsuInclusao(pRs.getInt(EnmInfoLogCampos.CODUSUINCLUSAO.getNome()));
			pData.setNomeUsuInclusao(pRs.getString(EnmInfoLogCampos.NOMEUSUINCLUSAO.getNome()));
			pData.setIdExeInclusao(pRs.getByte(EnmInfoLogCampos.IDEXEINCLUSAO.getNome()));
			pData.setNomeExeInclusao(pRs.getString(EnmInfoLogCampos.NOMEEXEINCLUSAO.getNome()));
			pData.setVrsExeInclusao(pRs.getInt(EnmInfoLogCampos.VRSEXEINCLUSAO.getNome()));
			pData.setVrsBancoInclusao(pRs.getInt(EnmInfoLogCampos.VRSBANCOINCLUSAO.getNome()));
		} else {
			pData.setData_Inclusao(InfoLog01.now());
		}
	}
	
	public static Date now()
	{
		return UtilDate.now();
	}
	
}
