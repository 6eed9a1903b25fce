/*
 * Search field for profile codes over view CSTPERFIL, keyed by CODIGO, whose label shows the
 * profile description. setText reloads the label. getHtml registers the field with the folder's
 * ajax items and points onchange at that ajax call, and ajaxCall answers by sending back only the
 * label. Codes 999999 and 9999 mean all profiles: their label stays blank, and isTodosUsuarios
 * reports them only while usaPerfil999999 is true.
 */
package br.com.brivavel.generico.html;

import br.com.maxicode.html.Folder;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Pesquisa;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.utils.GenericoAuxiliar;

import java.io.IOException;
import java.io.Writer;

public class TextPerfil extends Pesquisa{

	Folder folder = null;
	public static final int CODIGO_TODOSPERFIS = 999999;
	public boolean usaPerfil999999 = false;
	
	public TextPerfil(Form form, String nome) {
		super(form, nome);
		construtor(form);
	}

	public TextPerfil(Form form, String nome, String titulo) {
		super(form, nome, titulo);
		construtor(form);
	}

	public void construtor(Form form) {
		setView("CSTPERFIL", "CODIGO");
		setTitulo("Pesquisa de Perfis");
		setWidth("60px");
		setMaxLength("6");
		label.setWidth("384px");
	}
	
	/**
	 * When the form has no folder, a new empty Folder is returned on each call and the field stays
	 * null.
	 */
	public Folder getFolder() {
		folder = formulario.getFolder();
		if (folder == null)
			return new Folder();
		else 
			return folder;
	}
	
	
	public void loadLabel(String valor) {
		
		// Non-numeric or null input, a value beyond int range for Integer.parseInt, or a failed
		// description lookup all end in a blank label.
		try {
			//Se for o codigo para todos os perfis, não carregar o label
			if(Long.parseLong(valor) == TextPerfil.CODIGO_TODOSPERFIS ||
			   Long.parseLong(valor) == 9999L){
				label.setText("");
				return;
			}
			label.setText(GenericoAuxiliar.getDescPerfil(
					Integer.parseInt(valor), getConexao()));
		} catch (Exception e) {
			label.setText("");
		}	
	}

	@Override
	public void setText(String valor) {
		loadLabel(valor);
		super.setText(valor);
	}

	@Override
	public String getHtml() {
		getFolder().additemAjax(this);
		onchange.setClient(getFolder().ajaxCall(itemAjax, getNameId(), "", ""));
		return super.getHtml();
	}

	public void getHtml(Writer out) throws IOException {
		out.write(getHtml());
	}

	public void ajaxCall(String[] parameters) {

		label.setText("");
		
		// A value that is not a number leaves the label blank. Clearing the folder's ajax response
		// before adding the label makes the label its only content.
		if (Funcoes.isNumber(parameters[0])) {
			setText(parameters[0]);
			loadLabel(parameters[0]);
		} 
		getFolder().ajax.clear();
		
		getFolder().ajax.addLabel(label);
		
	}
	
	/**
	 * Informa se o usuario é um usuario especial para todos os perfis (999999 ou 9999),
	 * quando usaPerfil999999 estiver ativo.
	 */
	public boolean isTodosUsuarios(String usuario) {
		if (!Funcoes.isLong(usuario))
			return false;
		
		return usaPerfil999999 && 
				   (Long.parseLong(usuario) == CODIGO_TODOSPERFIS || 
				    Long.parseLong(usuario) == 9999L);
	}
	
	public boolean isTodosUsuarios(){
		return isTodosUsuarios(getText());
	}
}
