/*
 * Abstract base for business objects bound to one table. incluir, editar, salvar and excluir move
 * values through the states none, inclusão and edição, check permissions and run the validations.
 * sql(tipo) copies the @field and @index fields into the shared SQLCreator, and readValues,
 * saveValues, deleteValues and existe each rebuild it before use. Optional audit logging through
 * Log01 or Log02 is chosen by setTipoLog, which needs sistema set first. Because getErros reads
 * values.erros directly, values must be set before any of these calls.
 */
package br.com.brivavel.generico.validator;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.EnumSelectorField;
import br.com.maxicode.core.Erros;
import br.com.maxicode.core.SQLCreator;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.util.Funcoes;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Date;

/**
 * 
 * Classe Mãe para todas as classes de acesso ao banco de dados, implementa os
 * métodos padroes de qualquer classe acessora. Toda classe de regras de negocio
 * via de regra está associada a uma tabela no banco de dados, e neste classe
 * estão implementado os métodos para executar rotinas padrao do sistema, como
 * incluir, ler, editar, salvar, excluir, verificar permissão.
 * 
 */
public abstract class ValidatorCRUD extends Validator {
	/**
	 * Action codes passed to verPermissao. editar passes 2, which the switch handles as
	 * "visualizar", so editing is governed by PtoSenha_Visualizar.
	 */
	public static int acaoIncluir = 1,
			acaoEditar = 2,
			acaoSalvar = 3,
			acaoExcluir = 4;

	/**
	 * Shared by every statement builder here. Each sql(tipo) call reinitializes it, so only the
	 * most recently built statement survives.
	 */
	SQLCreator sql = new SQLCreator();

	// Inicialização dos atributos utilizados por default
	public int PtoSenha_Incluir = 0, PtoSenha_Visualizar = 0,
			PtoSenha_Alterar = 0, PtoSenha_Excluir = 0;

	public String tabela = "", objeto = "";

	private Conexao conexaolog = null;

	public Log02 objLogVB = null;

	public Log01 objLog = null;

	private int tipolog = 0;

	private ISistema sistema = null;

	private String sqlExecutado = "";

	/**
	 * Passed to getString when string columns are loaded; true unless setUseTrim changes it.
	 */
	private boolean useTrim;

	/**
	 * Passed by salvar to saveValues. Only the tipolog 2 insert log reads it.
	 */
	public boolean forceInsert = false;

	public ValidatorCRUD() {
		this.useTrim = true;
	}

	public String getSqlExecutado() {
		return sqlExecutado;
	}

	/**
	 * @return the erros
	 */
	public Erros getErros() {
		// Always returns values.erros, unlike the parent, which falls back to its own list when
		// values is null.
		return values.erros;
	}

	/**
	 * Implementa a inicialização padrão dos campos/variaveis, o programador
	 * deve definir os campos que NÃO são nulos, e são obrigados a serem diferentes de
	 * nulo.
	 */
	public abstract void initValues();

	/**
	 * super.permissao is consulted only when the point is positive. A refusal records, for
	 * example, "45 - Sem Permissão" for PtoSenha_Excluir=45 and returns false. Unknown action
	 * codes return true.
	 */
	public boolean verPermissao(int acao) {
		switch (acao) {
		case 1: // incluir
			if (PtoSenha_Incluir > 0) {
				if (!super.permissao(PtoSenha_Incluir)) {
					values.erros.gerarErro(PtoSenha_Incluir
									+ " - Sem Permissão");
					return false;
				}
			}
			break;
		case 2: // visualizar
			if (PtoSenha_Visualizar > 0) {
				if (!super.permissao(PtoSenha_Visualizar)) {
					getErros()
							.gerarErro(
									PtoSenha_Visualizar + " - Sem Permissão");
					return false;
				}
			}
			break;
		case 3: // salvar
			if (PtoSenha_Alterar > 0) {
				if (!super.permissao(PtoSenha_Alterar)) {
					values.erros.gerarErro(PtoSenha_Alterar
									+ " - Sem Permissão");
					return false;
				}
			}
			break;
		case 4: // excluir
			if (PtoSenha_Excluir > 0) {
				if (!super.permissao(PtoSenha_Excluir)) {
					getErros().gerarErro(PtoSenha_Excluir + " - Sem Permissão");
					return false;
				}
			}
			break;
		}
		return true;
	}

	/**
	 * State and errors are reset before the permission check, so a refusal leaves the object in
	 * none. Defaults come from initValues before the object is marked as an inclusion.
	 */
	public void incluir() {
		this.values.setNone();
		getErros().inicializar();
		if (!verPermissao(acaoIncluir))
			return;
		initValues();
		this.values.setInclusao();
	}

	public boolean readValues() {
		sql(1);
		switch (tipolog) {
		case 1:
			InfoLog01.loadSQLCreatorFields(sql);
			break;
		case 2:
			InfoLog02.loadSQLCreatorFields(sql);
			break;
		}
		IRecordSet rst = getRecordSet(sql.getSelect(1));
		// No matching row records "<objeto> inexistente" and returns false with the record set
		// closed.
		if (!rst.next()) {
			getErros().gerarErro(objeto + " inexistente");
			rst.close();
			return false;
		}
		// initValues runs before copying. A column that comes back SQL NULL keeps its default,
		// because the wasNull checks below skip the assignment.
		initValues();
		try {
			for (Field fieldItem : getThis().getClass()
					.getDeclaredFields()) {
				fieldItem.setAccessible(true);
				for (Annotation annotation : fieldItem.getAnnotations()) {
					Object objeto = fieldItem.get(getThis());
					String campo = "";
					if ((annotation instanceof field)
							|| (annotation instanceof index)) {
						if (annotation instanceof field)
							campo = ((field) annotation).name();
						else
							campo = ((index) annotation).name();
						if (campo.equals(""))
							campo = fieldItem.getName();
						// The dispatch uses the type of the field's current value, set by
						// initValues. A field left null there gives -1, matches no case and is not
						// loaded.
						switch (getType(objeto)) {
						case 1:
							String vstring = rst.getString(campo, this.useTrim);
							if (!rst.getResultSet().wasNull()) {
								fieldItem.set(getThis(), vstring);
							}
							break;
						case 101:
							byte vbyte = rst.getByte(campo);
							if (!rst.getResultSet().wasNull())
								fieldItem.set(getThis(), vbyte);
							break;
						case 102:
							short vshort = rst.getShort(campo);
							if (!rst.getResultSet().wasNull())
								fieldItem.set(getThis(), vshort);
							break;
						case 104:
							int vint = rst.getInt(campo);
							if (!rst.getResultSet().wasNull())
								fieldItem.set(getThis(), vint);
							break;
						case 108:
							long vlong = rst.getLong(campo);
							if (!rst.getResultSet().wasNull())
								fieldItem.set(getThis(), vlong);
							break;
						case 204:
							float vfloat = rst.getFloat(campo);
							if (!rst.getResultSet().wasNull())
								fieldItem.set(getThis(), vfloat);
							break;
						case 208:
							double vdouble = rst.getDouble(campo);
							if (!rst.getResultSet().wasNull())
								fieldItem.set(getThis(), vdouble);
							break;
						case 308:
							Date vdate = rst.getDate(campo);
							if (!rst.getResultSet().wasNull())
								fieldItem.set(getThis(), vdate);
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			rst.close();
			return false;
		}
		// tipolog 1 and 2 cast the target to InfoLog01 or InfoLog02, so the subclass must be of
		// that type when logging is on.
		switch (tipolog) {
		case 1:
			InfoLog01.loadData((InfoLog01) getThis(), rst);
			objLog.carregaRegistro(tabela, sql.getLastUsedWhere());
			break;
		case 2:
			InfoLog02.loadData((InfoLog02) getThis(), rst);
			objLogVB.carregaRegistro(tabela, sql.getLastUsedWhere());
			break;
		}
		rst.close();
		return true;
	}

	/**
	 * The state becomes edição only when readValues succeeds. Exceptions are printed and the state
	 * stays none.
	 */
	public void editar() {
		this.values.setNone();
		try {
			getErros().inicializar();
			if (!verPermissao(acaoEditar))
				return;
			if (readValues())
				this.values.setEdicao();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * sql(0) keeps every field value. Null fields are added by name only. isEdicao chooses between
	 * UPDATE and INSERT. For tipolog 2, edit fields are always added and insert fields only on
	 * inclusion.
	 */
	public int saveValues(boolean forceInsert) {
		int retorno = 0;
		sql(0);
		switch (tipolog) {
		case 1:
			if (this.values.isInclusao())
				InfoLog01.loadSQLCreator(getConexao(), sql, getUsuario(), sistema);
			break;
		case 2:
			InfoLog02.loadSQLCreatorEdit(getConexao(), sql, getUsuario(),
					(short) 0, sistema);
			if (this.values.isInclusao())
				InfoLog02.loadSQLCreatorInsert(getConexao(), sql, getUsuario(),
						(short) 0, sistema);
			break;
		}
		// Kept so getSqlExecutado can report the statement just executed.
		this.sqlExecutado = this.values.isEdicao() ? sql.getUpdate()
				: sql.getInsert();
		retorno = executeSQL(this.sqlExecutado);
		if (this.values.isInclusao()) {
			switch (tipolog) {
			case 1:
				// The result is discarded; getSelect is called before getLastUsedWhere is read for
				// the log.
				this.sql.getSelect();
				objLog.carregaRegistro(tabela, sql.getLastUsedWhere());
				objLog.geraLogRegistro(1, sql, sistema);
				break;
			case 2:
				this.sql.getSelect();
				objLogVB.carregaRegistro(tabela, sql.getLastUsedWhere());
				if (forceInsert)
					objLogVB.geraLogRegistro(1, true);
				else
					objLogVB.geraLogRegistro(1);
				break;
			}
		} else {
			switch (tipolog) {
			case 1:
				objLog.geraLogRegistro(2, sql, sistema);
				break;
			case 2:
				objLogVB.geraLogRegistro(2);
				break;
			}
		}
		return retorno;
	}

	public int saveValues() {
		return saveValues(false);
	}

	/**
	 * existe() sets the state to none as a side effect, so setInclusao puts the inclusion state
	 * back.
	 */
	public void criticarIndex() {
		if (this.values.isInclusao()) {
			if (existe())
				getErros().gerarErro(objeto + " já existente");
			this.values.setInclusao();
		}
	}

	/**
	 * Errors are cleared first. Then none is rejected, and permission is checked only for edição,
	 * since incluir already checked inclusion. Each stage stops on any error. A positive result
	 * switches to edição, so a later salvar issues an UPDATE.
	 */
	public int salvar() {
		int retorno = 0;
		getErros().inicializar();
		if (this.values.isNone())
			getErros().gerarErro("Operação inválida");
		if (this.values.isEdicao()) {
			if (!verPermissao(acaoSalvar))
				return retorno;
		}
		if (getErros().getErro())
			return retorno;
		criticar();
		if (getErros().getErro())
			return retorno;
		criticarIndex();
		if (getErros().getErro())
			return retorno;
		retorno = saveValues(this.forceInsert);
		if (retorno <= 0)
			getErros().gerarErro("Erro de atualização");
		else
			this.values.setEdicao();
		return retorno;
	}

	
	public int deleteValues() {
		int retorno = 0;
		sql(1);
		this.sql.getSelect();
		switch (tipolog) {
		case 1:
			this.sql.getSelect();
			objLog.carregaRegistro(tabela, sql.getLastUsedWhere());
			break;
		case 2:
			this.sql.getSelect();
			objLogVB.carregaRegistro(tabela, sql.getLastUsedWhere());
			break;
		}
		retorno = executeSQL(this.sql.getDelete());
		switch (tipolog) {
		case 1:
			objLog.geraLogRegistro(3, sql, sistema);
			break;
		case 2:
			objLogVB.geraLogRegistro(3);
			break;
		}
		return retorno;
	}

	/**
	 * Errors are not cleared here, so any error already on the list makes this return -1 without
	 * deleting.
	 */
	public int excluir() {
		int retorno = -1;
		this.values.setNone();
		if (!verPermissao(acaoExcluir))
			return -1;
		if (getErros().getErro())
			return -1;
		retorno = deleteValues();
		if (retorno <= 0)
			getErros().gerarErro("Erro ao excluir " + objeto);
		return retorno;
	}

	public void sql(int tipo) {
		String valor = "", campo = "";
		sql.initialize();
		sql.setTabela(tabela);
		boolean incluicampo = true;
		try {
			for (Field fieldItem : getThis().getClass()
					.getDeclaredFields()) {
				fieldItem.setAccessible(true);
				for (Annotation annotation : fieldItem.getAnnotations()) {
					Object objeto = fieldItem.get(getThis());
					campo = "";
					int size = -1;
					if ((annotation instanceof field)
							|| (annotation instanceof index)) {
						if (annotation instanceof field) {
							campo = ((field) annotation).name();
							size = ((field) annotation).size();
							if ((tipo == 1) || (tipo == 2))
								objeto = null;
						} else {
							campo = ((index) annotation).name();
							size = ((index) annotation).size();
						}
						if (campo.equals(""))
							campo = fieldItem.getName();
						switch (getType(objeto)) {
						case -1:
							if (incluicampo)
								sql.addCampo(campo);
							if (tipo == 2)
								incluicampo = false;
							break;
						case 1:
							valor = (String) objeto;
							if ((size > 0) && (valor.length() > size))
								valor = valor.substring(0, size);
							sql.addCampo(campo, toString(valor),
									(annotation instanceof index));
							break;

						case 101:
							sql.addCampo(campo, toString(((Byte) objeto).byteValue()), 
									(annotation instanceof index));
							break;
						case 102:
							sql.addCampo(campo, toString(((Short) objeto).shortValue()), 
									(annotation instanceof index));
							break;
						case 104:
							sql.addCampo(campo, toString(((Integer) objeto).intValue()), 
									(annotation instanceof index));
							break;
						case 108:
							sql.addCampo(campo, toString(((Long) objeto).longValue()), 
									(annotation instanceof index));
							break;

						case 204:
							sql.addCampo(campo, toString(((Float) objeto).floatValue()), 
									(annotation instanceof index));
							break;
						case 208:
							sql.addCampo(campo, toString(((Double) objeto).doubleValue()), 
									(annotation instanceof index));
							break;
						case 308:
							sql.addCampo(campo, toString((Date) objeto), 
									(annotation instanceof index));
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * sql(2) yields one bare column plus the index values. Any failure records the query text
	 * through gerarcampo and returns true, so criticarIndex treats it as a duplicate. The state is
	 * reset to none as a side effect.
	 */
	public boolean existe() {
		boolean retorno = false;
		this.values.setNone();
		sql(2);
		IRecordSet rst = null;
		String query = "";
		try {
			query = this.sql
					.getSelect(EnumSelectorField.FIELD_AT_SELECT_AND_WHERE);
			rst = getRecordSet(query);
			retorno = rst.next();
		} catch (Exception e) {
			getErros().gerarcampo("Erro ao executar: " + query);
			retorno = true;
		} finally {
			Funcoes.closeRecordSet(rst);
		}
		return retorno;
	}
	
	public int getTipoLog() {
		return tipolog;
	}
	
	/**
	 * sistema must be set first, or logging is disabled and tipolog reset to 0. The log objects
	 * take getConexaolog(), so setConexaolog should be called before this. Codes other than 1 and
	 * 2 disable logging.
	 */
	public void setTipoLog(int tipo) {
		if ((sistema == null)) {
			System.err
					.println("Conexao Log ou Sistema estão nulos. Logo não é possivel definir uso de Log.");
			this.objLogVB = null;
			this.objLog = null;
			this.tipolog = 0;
			return;
		}
		tipolog = tipo;
		switch (getTipoLog()) {
		case 1: // default
			this.objLogVB = null;
			this.objLog = new Log01(getConexao(), getConexaolog());
			break;
		case 2: // vb
			this.objLogVB = new Log02(getConexao(), getConexaolog(), sistema);
			this.objLog = null;
			break;
		default:
			this.objLogVB = null;
			this.objLog = null;
			break;
		}
	}

	/**
	 * @return the conexaolog
	 */
	public Conexao getConexaolog() {
		return conexaolog;
	}

	/**
	 * @param conexaolog
	 *            the conexaolog to set
	 */
	public void setConexaolog(Conexao conexaolog) {
		this.conexaolog = conexaolog;
	}

	/**
	 * @return the sistema
	 */
	public ISistema getSistema() {
		return sistema;
	}

	/**
	 * @param sistema
	 *            the sistema to set
	 */
	public void setSistema(ISistema sistema) {
		this.sistema = sistema;
	}
	

	/**
	 * Definindo uso de trim nos campos do tipo String
	 * 
	 * @param useTrim
	 */
	public void setUseTrim(boolean useTrim) {
		this.useTrim = useTrim;
	}
	

    /**
     * Standalone check of String.split on a pipe character class, not used by the CRUD flow.
     * Splitting "" yields one empty string, so the first line printed is empty.
     */
    public static void main(String[] args) {
        System.out.println("".split("[|]")[0]);
        System.out.println("||||".split("[|]")[0]);
        System.out.println("|".split("[|]")[0]);
    }
}
