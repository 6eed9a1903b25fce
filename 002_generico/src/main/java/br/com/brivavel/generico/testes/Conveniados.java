/*
 * Ties the ConvConveniados table to the generic CRUD engine of ValidatorCRUD, with a
 * ConveniadosData instance as the record buffer. The constructor and initValues keep the inherited
 * values reference pointed at the same object as data, so loads, validation and saves all work on
 * one set of fields. The usual flow is editar or incluir, then field setters on data, then salvar,
 * which validates unless critica already ran. After a load or an inclusion, inicializacontrole
 * copies the key, password, limit and status fields into the ...ant fields of data as a snapshot.
 */
package br.com.brivavel.generico.testes;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.SQLCreator;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.validator.ISistema;
import br.com.brivavel.generico.validator.ValidatorCRUD;

/**
 * Formulário de apresentação de manutenção do CRUD da Tabela  ConvConveniados 
 * do Objeto Conveniados
 */
 public class Conveniados extends ValidatorCRUD implements ISistema {
	
	/**
	 * Public so callers can fill fields directly; it must stay the same object as the inherited
	 * values, which is why initValues replaces both together.
	 */
	public ConveniadosData data = new ConveniadosData();
	
	private short loja;
		
	private boolean criticou;
	
	public Conveniados(Conexao banco, Conexao bancolog, short loja) {

		super();
		this.loja = loja;
		setConexao(banco);
		setUsuario(banco.getUsuario());
		setConexaolog(bancolog);
		// The instance is registered as its own ISistema, so getId, getNome and getVersao below
		// supply the system identity.
		setSistema(this);
		setTipoLog(1);
		values = data;
		tabela = "ConvConveniados";
		objeto = "Conveniados";
		// All three password-point settings are 0 for update, delete and insert.
		PtoSenha_Alterar = 0;
		PtoSenha_Excluir = 0;
		PtoSenha_Incluir = 0;
	}
	
	
	// Metodo que deve sempre criar o objeto correto quando o salvar for requisitado
	@Override
	public void initValues() {
		
		// Reassigning data alone would leave values on the old buffer and save stale data.
		data = new ConveniadosData();
		values = data;
	}	
		
	@Override
	public void incluir() {
		// Clearing the flag makes the next salvar run critica for the new record.
		criticou = false;
		super.incluir();
	}
	
	/**
	 * The ...ant fields are package-private in ConveniadosData, so this same-package class writes
	 * them directly; varlimiteinicial takes limiteinicial, while the column limiteinicialant is
	 * left alone.
	 */
	public void inicializacontrole(){
		data.senhaant = data.senha ;
		data.senhawebant = data.senhaweb ;
		data.varlimiteinicial = data.limiteinicial ;
		data.creditomensalant = data.creditomensal ;
		data.cestabasicaant = data.cestabasica ;
		data.valorkitcestaant = data.valorkitcesta ;
		data.codempresaant = data.codempresa ;
		data.codmensagemant = data.codmensagem ;
		data.situacaoant = data.situacao;
		data.cpfant = data.cpf;
		data.codigoant = data.codigo;
		data.codigotitularant = data.codigotitular;
	}
		
	/**
	 * Sets the key, loads the row through the superclass and snapshots it; the method returns true
	 * whatever the load did, so errors must be read from data.erros.
	 */
	public boolean editar(float codigo) {
		
		boolean editar = false;
			
		data.setCodigo(codigo);
		super.editar();
		this.inicializacontrole();
		editar = true;
		return editar;
	}
	
	@Override
	public int salvar() 
	{
		int retorno = 0;
		data.erros.inicializar();
		
		try{
			if ( data.isEdicao() ) {
				
			}
			
			if ( data.isInclusao() ) {
				
			}
			
			// Validation is skipped when the caller already ran critica, which sets criticou; the
			// flag is cleared on both paths so the next save validates again.
			if (!criticou) {
				if (this.critica()) {
					criticou = false;
					retorno = -1;					
					return retorno;
				}
			}
			
			criticou = false;
			// The mode is read before super.salvar so the error text matches the requested
			// operation; 1 means inclusion.
			int operant = (data.isInclusao() ? 1 : 0 );

			retorno = super.salvar();
			if ( retorno <= 0 && data.erros.getErro() ) {
				if ( operant == 1 ){
					data.erros.gerarErro("Erro ao incluir cadastro de conveniado.");
					retorno = -1;
				}
				else {
					data.erros.gerarErro("Erro ao editar cadastro de conveniado.");
					retorno = -1;
				}
				return retorno;
			}
			// Only a successful inclusion takes a new snapshot, because an edit already took one
			// in editar.
			if ( operant == 1 ) this.inicializacontrole();
			
		}catch(Exception e){
			e.printStackTrace();
			data.erros.gerarErro("Erro na chamada do método salvar.");
			// On an exception the return is 0, or whatever super.salvar had already returned.
			return retorno;
		}
		// After a successful save the buffer is switched to edit mode, so a second salvar updates
		// the same row.
		data.setEdicao();
		return retorno;
	}
		
	public int excluir( float codigo ){
		
		data.erros.inicializar();
		data.setCodigo(codigo);
		return super.excluir();
	}
	
	/**
	 * Returns true when super.criticar leaves an error in data.erros or throws, and false when it
	 * finds nothing.
	 */
	public boolean critica() {
	
		boolean critica = false;
                criticou = true;
		try{
			
                    super.criticar();
                    if ( data.erros.getErro() ) { // Se criticou os campos data
                        return true;
                    }
                    
                    if (critica) { // Antes de criticar
                        return critica;
                    }    
                    
                    if (!data.erros.getErro()) { // Dados criticados, confiando, não iremos fazer outro critica aqui.
                        return critica;
                    }	
				
                } catch (Exception e) {
                    e.printStackTrace();
                    data.erros.gerarErro("Erro na chamada do método critica.");
                    critica = true;
                    return critica;
                }
                critica = true;
                return critica;
	}


    public static boolean existe(Conexao banco,float codigo){
        boolean retorno = false;
        SQLCreator objSqlCreator = new SQLCreator("ConvConveniados");
        // Codigo is the only condition, so the result is whether a row with that key is present in
        // ConvConveniados.
        objSqlCreator.addCampo("Codigo", banco.toString(codigo), true);
        retorno = objSqlCreator.getExiste(banco.getConexao());
        objSqlCreator = null;
        return retorno;
    }	

	
    /**
     * Manual run: loads record 2, prints any errors, renames it and saves it, printing the errors
     * again; banco and filial are set to 1 to fit their declared range of 1 to 32767.
     */
    public static void main(String[] args){
        Application.ArquivoConf = "VM_VisualStore_Adm.conf";
        Application.initialize();
        Application.getInstance().getConexaoPrincipal().setUsuario( 1 );
		
        Conveniados c = new Conveniados( Application.getInstance().getConexaoPrincipal(), Application.getInstance().getConexaoPrincipal(), (short) 0 );
        c.editar(2);
        System.out.println( c.getErros().getMensagem("\n") );
        c.data.setCodigo(2);
        c.data.setNome("Dois X");
        c.data.setBanco( (short) 1 );			
        c.data.setFilial( (short) 1 );					
        c.salvar();
        System.out.println( c.getErros().getMensagem("\n") );
        System.out.println( "oi" );
    }
    
    
    /**
     * Fixed identity values required by ISistema.
     */
    @Override
    public byte getId(){
        return 1;
    }
    
    @Override
    public String getNome(){
        return "Sistema";
    }
    
    @Override
    public int getVersao(){
        return 123;
    }

}
