// Stand-in for the absent maxicode framework: root of the html page model (connection, user, language, captions).
package br.com.maxicode.html;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

/**
 * A piece of a page. Captions are message keys translated through IDIOMAS_TEXTOS for the
 * language in force (the key itself when there is no text). Connection and language not set on a
 * component come from its form, the form's body and the body's folder.
 */
public class Base {
	/** Language used when none was chosen. */
	static final byte IDIOMA_PADRAO = 1;

	/** Texts of every language, by language (lowest id first) and key; read once. */
	private static final Map<Byte, Map<String, String>> textos = new TreeMap<Byte, Map<String, String>>();
	private static boolean textosLidos = false;

	protected Conexao objConexao;
	/** The form this component was created in (null for bodies, forms and free pieces). */
	protected Form formulario;
	/** The container this piece was added to, for what its form does not give. */
	Base pai;

	byte idioma = -1;
	int usuario;
	int index = -1;
	String name = "";
	boolean visible = true;
	boolean enabled = true;
	String style = "";
	String tag = "";
	byte type;
	byte alinhamento;
	String largura = "";
	String altura = "";

	public Base() {
	}

	Base(Form form, String nome) {
		formulario = form;
		setName(nome);
	}

	public void setConexao(Conexao conexao) {
		objConexao = conexao;
	}

	public Conexao getConexao() {
		return objConexao != null ? objConexao : conexaoHerdada();
	}

	Conexao conexaoHerdada() {
		Base acima = acima();
		return acima == null ? null : acima.getConexao();
	}

	private Base acima() {
		return formulario != null ? formulario : pai;
	}

	/** Adds a piece to this container. */
	<T extends Base> T adotar(T item) {
		if (item.pai == null)
			item.pai = this;
		return item;
	}

	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}

	public int getUsuario() {
		return usuario;
	}

	/** Also loads the texts when they were not read yet. */
	public void setLanguageId(byte languageId) {
		idioma = languageId;
		lerTextos(getConexao());
	}

	public byte getLanguageId() {
		return idioma >= 0 ? idioma : idiomaHerdado();
	}

	byte idiomaHerdado() {
		Base acima = acima();
		return acima == null ? IDIOMA_PADRAO : acima.getLanguageId();
	}

	public String translateComponent(String chave) {
		return Traducao(chave, chave, getLanguageId());
	}

	public String translateComponent(String chave, String padrao) {
		return Traducao(chave, padrao, getLanguageId());
	}

	public String getTranslated(String chave) {
		return translateComponent(chave);
	}

	public String Traducao(String chave, String padrao, byte languageId) {
		return traduzir(getConexao(), languageId, chave, padrao);
	}

	public TranslateBusiness getTranslateBusiness() {
		return new TranslateBusiness();
	}

	/**
	 * Text of chave in the language; a key that language has no text for answers the text of the
	 * first seeded language (lowest id), and padrao when that has none either.
	 */
	static String traduzir(Conexao conexao, byte languageId, String chave, String padrao) {
		if (chave == null)
			return padrao;
		lerTextos(conexao);
		synchronized (textos) {
			Map<String, String> doIdioma = textos.get(languageId);
			String texto = doIdioma == null ? null : doIdioma.get(chave);
			if (texto == null && !textos.isEmpty())
				texto = textos.values().iterator().next().get(chave);
			return texto != null ? texto : padrao;
		}
	}

	/** Reads IDIOMAS_TEXTOS once; without a usable connection it tries again on the next call. */
	private static void lerTextos(Conexao conexao) {
		synchronized (textos) {
			if (textosLidos)
				return;
			if (conexao == null)
				conexao = Conexao.getPadrao();
			if (conexao == null)
				return;
			try {
				IRecordSet rst = conexao.getRecordSet("SELECT IDIOMA, CHAVE, TEXTO FROM IDIOMAS_TEXTOS");
				while (rst.next()) {
					Map<String, String> doIdioma = textos.get(rst.getByte("IDIOMA"));
					if (doIdioma == null) {
						doIdioma = new HashMap<String, String>();
						textos.put(rst.getByte("IDIOMA"), doIdioma);
					}
					doIdioma.put(rst.getString("CHAVE"), rst.getString("TEXTO"));
				}
				rst.close();
				textosLidos = true;
			} catch (RuntimeException e) {
				textos.clear();
			}
		}
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getName() {
		return name;
	}

	public void setName(String nome) {
		name = nome == null ? "" : nome;
	}

	/** The name, followed by the index when there is one ("cmbCampos" index 2 gives "cmbCampos2"). */
	public String getNameId() {
		return index >= 0 ? name + index : name;
	}

	public String getHtml() {
		return "";
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setStyle(String style) {
		this.style = style == null ? "" : style;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	public void setType(byte type) {
		this.type = type;
	}

	/** 0 left, 1 center, 2 right. */
	public void setAlignment(int alignment) {
		alinhamento = (byte) alignment;
	}

	public void setWidth(String width) {
		largura = width == null ? "" : width;
	}

	public void setHeight(String height) {
		altura = height == null ? "" : height;
	}

	/** Copies this component's posted value; inputs override it. */
	void lerValor(HttpServletRequest request) {
	}

	/** Id of the element that an ajax answer replaces. */
	String idHtml() {
		return getNameId();
	}

	/** Registers an input drawn in the page, so that its posted value is read back. */
	void registrar() {
		if (formulario != null)
			formulario.campos.add(this);
	}

	String contextPath() {
		Base acima = acima();
		return acima == null ? "" : acima.contextPath();
	}

	String nomeForm() {
		Base acima = acima();
		return acima == null ? "" : acima.nomeForm();
	}

	/** The style attribute from width, height and style (a number alone is taken as pixels). */
	String estilo(String extra) {
		String s = extra;
		if (!largura.equals(""))
			s += "width:" + medida(largura) + ";";
		if (!altura.equals(""))
			s += "height:" + medida(altura) + ";";
		s += style;
		return s.equals("") ? "" : " style=\"" + esc(s) + "\"";
	}

	static String medida(String valor) {
		return valor.matches("[0-9]+") ? valor + "px" : valor;
	}

	static String alinhar(int alinhamento) {
		return alinhamento == 1 ? "center" : alinhamento == 2 ? "right" : "left";
	}

	static String esc(String s) {
		if (s == null)
			return "";
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	/** Text inside a JavaScript string written between single quotes. */
	static String js(String s) {
		if (s == null)
			return "";
		return s.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "").replace("\n", "\\n").replace("</", "<\\/");
	}
}
