/*
 * Buffers one row of ConvConveniados, with one annotated field per column for the generic
 * validator: @index marks the key, @field with size gives column widths, and @rangeLong and
 * @rangeDate give allowed bounds. Three short columns hold flags and have boolean accessors that
 * map 1 to true and every other value to false. The date 01/01/1980 marks an empty datadebito, and
 * cpf uses -1 for text that could not be parsed. The ...ant fields have no annotation and hold the
 * snapshot that Conveniados.inicializacontrole writes.
 */
package br.com.brivavel.generico.testes;

import br.com.maxicode.util.UtilDate;
import br.com.brivavel.generico.validator.InfoLog01;
import br.com.brivavel.generico.validator.field;
import br.com.brivavel.generico.validator.index;
import br.com.brivavel.generico.validator.rangeDate;
import br.com.brivavel.generico.validator.rangeLong;

import java.util.Date;

/**
 * Classe de armazenamento de Dados da Tabela  ConvConveniados. 
 * O arquivo deve ser gerado para fazer a captura do tipo de campo e do tamanho
 * do campo especificado no banco de dados e para validar os dados de acordo com
 * o tipo de dados especificado
 */

public class ConveniadosData extends InfoLog01 {

	@index	// Este campo não deve ser atualizado e faz parte do indice da tabela no banco de dados
	float codigo = 0;

	@field(size=40)
	String nome = "";

	/**
	 * Values 0 to 2 are accepted.
	 */
	@field
	@rangeLong(min = 0, max = 2)
	short situacao = 0;

	@field
	float limite = 0;

	@field
	float debito = 0;

	@field
	float registro = 0;

	@field
	short codmensagem = 0;

	@field
	float codempresa = 0;

	@field
	float valoraviso = 0;

	@field
	short codresposta = 0;

	@field
	float codigotitular = 0;

	@field
	@rangeLong(min = 0, max = 1)
	short flagcriptografia = 0;

	/**
	 * The default is the one-character text "0", within the width of 6.
	 */
	@field(size=6)
	String senha = "0";

	@field(size=50)
	String existe = "0";

	@field
	short terminal = 0;

	@field
	float debitodia = 0;

	/**
	 * The default equals the range minimum, which the accessors treat as no date.
	 */
	@field
	@rangeDate(min = "01/01/1980", max = "now")
	Date  datadebito = UtilDate.strToDate("01/01/1980", "dd/MM/yyyy");

	@field
	float creditomensal = 0;

	@field
	@rangeLong(min = 0, max = 1)
	short debitoautomatico = 0;

	/**
	 * The default 0 is outside the declared range 1 to 32767, so a caller must set a value; the
	 * same holds for filial.
	 */
	@field
	@rangeLong(min = 1, max = 32767)
	short banco = 0;

	@field(size=4)
	String agencia = "";

	@field(size=14)
	String contacorrente = "";

	@field(size=255)
	private String integracao = "";

	@field
	@rangeLong(min = 1, max = 32767)
	short filial = 0;

	@field
	float cestabasica = 0;

	/**
	 * With no initializer the field starts at Java's default, 0.
	 */
	@field
	@rangeLong(min = 0, max = 1)
	short statuscartao;

	@field
	float saldocesta = 0;

	@field
	@rangeDate(min = "01/01/1980", max = "now")
	Date  datacesta = UtilDate.strToDate("01/01/1980", "dd/MM/yyyy");

	/**
	 * The value -1 records a CPF string that did not parse; see setCpf.
	 */
	@field
	long cpf = 0;

	@field
	float limiteinicial = 0;

	/**
	 * This is a real column with accessors, separate from the snapshot field varlimiteinicial.
	 */
	@field
	float limiteinicialant = 0;

	@field
	float refeicao = 0;

	@field
	float valorkitcesta = 0;

	@field
	short lojakitcesta = 0;

	@field
	@rangeLong(min = 0, max = 1)
	short liberaestab = 0;

	/**
	 * The range is 0 to 255 although the type is short; with no initializer the field starts at 0.
	 */
	@field
	@rangeLong(min = 0, max = 255)
	short diasdebito;

	@field
	String senhaweb = "0";

	@field
	float codigocliente = 0;

	/**
	 * Snapshot copies set by Conveniados.inicializacontrole; unlike the columns above, they carry
	 * no annotation.
	 */
	String senhaant = "0";
	String senhawebant = "0";
	float varlimiteinicial = 0;
	float creditomensalant = 0;
	float cestabasicaant = 0;
	float valorkitcestaant = 0;
	float codempresaant = 0;
	short codmensagemant = 0;
	short situacaoant=0;
	long cpfant=0;
	float codigoant=0;
	float codigotitularant=0;

	public float getCodigo() {
		return this.codigo;
	}

	public void setCodigo(float codigo) {
		this.codigo = codigo;
	}

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public short getSituacao() {
		return this.situacao;
	}

	public void setSituacao(short situacao) {
		this.situacao = situacao;
	}

	public float getLimite() {
		return this.limite;
	}

	public void setLimite(float limite) {
		this.limite = limite;
	}

	public float getDebito() {
		return this.debito;
	}

	public void setDebito(float debito) {
		this.debito = debito;
	}

	public float getRegistro() {
		return this.registro;
	}

	public void setRegistro(float registro) {
		this.registro = registro;
	}

	public short getCodmensagem() {
		return this.codmensagem;
	}

	public void setCodmensagem(short codmensagem) {
		this.codmensagem = codmensagem;
	}

	public float getCodempresa() {
		return this.codempresa;
	}

	public void setCodempresa(float codempresa) {
		this.codempresa = codempresa;
	}

	public float getValoraviso() {
		return this.valoraviso;
	}

	public void setValoraviso(float valoraviso) {
		this.valoraviso = valoraviso;
	}

	public short getCodresposta() {
		return this.codresposta;
	}

	public void setCodresposta(short codresposta) {
		this.codresposta = codresposta;
	}

	public float getCodigotitular() {
		return this.codigotitular;
	}

	public void setCodigotitular(float codigotitular) {
		this.codigotitular = codigotitular;
	}
	
	/**
	 * Any stored value other than 1, for example 0 or 5, reads as false.
	 */
	public boolean getFlagcriptografia() {
		if ( this.flagcriptografia == 1 ) return true;
		else  return false;
	}

	public void setFlagcriptografia(boolean flagcriptografia) {
		if ( flagcriptografia ) this.flagcriptografia = 1;
		else                    this.flagcriptografia = 0;
	}

	public String getSenha() {
		return this.senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getExiste() {
		return this.existe;
	}

	public void setExiste(String existe) {
		this.existe = existe;
	}

	public short getTerminal() {
		return this.terminal;
	}

	public void setTerminal(short terminal) {
		this.terminal = terminal;
	}

	public float getDebitodia() {
		return this.debitodia;
	}

	public void setDebitodia(float debitodia) {
		this.debitodia = debitodia;
	}

	/**
	 * The getter itself sets the field to null when it holds the 01/01/1980 marker, so after one
	 * read the field stays null until setDatadebito is called.
	 */
	public Date getDatadebito() {
		if(datadebito == null || datadebito.equals(UtilDate.strToDate("01/01/1980", "dd/MM/yyyy")))
			datadebito = null;
		return this.datadebito;
	}

	/**
	 * Null is stored as the 01/01/1980 marker, never as null.
	 */
	public void setDatadebito(Date datadebito) {
		if(datadebito == null)
			this.datadebito =UtilDate.strToDate("01/01/1980", "dd/MM/yyyy");
		else
			this.datadebito = datadebito;
	}

	public float getCreditomensal() {
		return this.creditomensal;
	}

	public void setCreditomensal(float creditomensal) {
		this.creditomensal = creditomensal;
	}
	
	/**
	 * Stored as 1 or 0 and read back the same way as flagcriptografia.
	 */
	public boolean  getDebitoautomatico() {
		if ( this.debitoautomatico == 1 ) return true;
		else  return false;
	}

	public void setDebitoautomatico(boolean debitoautomatico) {
		if ( debitoautomatico ) this.debitoautomatico = 1;
		else 					 this.debitoautomatico = 0;
	}

	public short getBanco() {
		return this.banco;
	}

	public void setBanco(short banco) {
		this.banco = banco;
	}

	public String getAgencia() {
		return this.agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	public String getContacorrente() {
		return this.contacorrente;
	}

	public void setContacorrente(String contacorrente) {
		this.contacorrente = contacorrente;
	}

	public String getIntegracao() {
		return integracao;
	}

	public void setIntegracao(String integracao) {
		this.integracao = integracao;
	}

	public short getFilial() {
		return this.filial;
	}

	public void setFilial(short filial) {
		this.filial = filial;
	}

	public float getCestabasica() {
		return this.cestabasica;
	}

	public void setCestabasica(float cestabasica) {
		this.cestabasica = cestabasica;
	}

	public short getStatuscartao() {
		return statuscartao;
	}

	public void setStatuscartao(short statuscartao) {
		this.statuscartao = statuscartao;
	}

	public float getSaldocesta() {
		return this.saldocesta;
	}

	public void setSaldocesta(float saldocesta) {
		this.saldocesta = saldocesta;
	}

	/**
	 * Unlike datadebito, this date is passed through unchanged, marker or null included.
	 */
	public Date getDatacesta() {
		return this.datacesta;
	}

	public void setDatacesta(Date datacesta) {
		this.datacesta = datacesta;
	}

	/**
	 * Negative values read as the empty string: setCpf("-5") stores -5 and getCpf returns "".
	 */
	public String getCpf() {
		if ( cpf<0 )
			return "";			
		return String.valueOf(this.cpf);
	}
	
	/**
	 * Any text that Long.parseLong rejects, such as "abc", "" or null, is stored as -1, which
	 * getCpf then returns as "".
	 */
	public void setCpf( String cpf) {
		try{
			this.cpf = Long.parseLong(cpf);
		}catch(Exception e){
			this.cpf = -1;
		}
	}

	public float getLimiteinicial() {
		return this.limiteinicial;
	}

	public void setLimiteinicial(float limiteinicial) {
		this.limiteinicial = limiteinicial;
	}

	public float getLimiteinicialant() {
		return this.limiteinicialant;
	}

	public void setLimiteinicialant(float limiteinicialant) {
		this.limiteinicialant = limiteinicialant;
	}

	public float getRefeicao() {
		return this.refeicao;
	}

	public void setRefeicao(float refeicao) {
		this.refeicao = refeicao;
	}

	public float getValorkitcesta() {
		return this.valorkitcesta;
	}

	public void setValorkitcesta(float valorkitcesta) {
		this.valorkitcesta = valorkitcesta;
	}

	public short getLojakitcesta() {
		return this.lojakitcesta;
	}

	public void setLojakitcesta(short lojakitcesta) {
		this.lojakitcesta = lojakitcesta;
	}

	/**
	 * Stored as 1 or 0 to fit the range 0 to 1.
	 */
	public boolean getLiberaestab() {
		if ( this.liberaestab == 1 ) return true;
		else  return false;
	}

	public void setLiberaestab(boolean liberaestab) {
		if ( liberaestab ) this.liberaestab = 1;
		else 			   this.liberaestab = 0;
	}

	public short getDiasdebito() {
		return this.diasdebito;
	}

	public void setDiasdebito(short diasdebito) {
		this.diasdebito = diasdebito;
	}

	public String getSenhaweb() {
		return this.senhaweb;
	}

	public void setSenhaweb(String senhaweb) {
		this.senhaweb = senhaweb;
	}

	public float getCodigocliente() {
		return this.codigocliente;
	}

	public void setCodigocliente(float codigocliente) {
		this.codigocliente = codigocliente;
	}
}
