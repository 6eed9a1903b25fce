package br.com.brivavel.generico.forms;

import br.com.maxicode.core.Consulta;
import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.ComboBox;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.ItemMenu;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;
import br.com.maxicode.i18n.messages.EKeyLanguage;
import br.com.brivavel.generico.conexao.Application;

/**
 * Lets the user choose which fields of a view are shown and in what order. Combo x sets display
 * position x+1.
 */
@SuppressWarnings("element-type-mismatch")
public class frmCampos extends Body {
    // Campos de tela
    public Header header                = new Header(EKeyLanguage.FIELDS_SELECTION_TITLE.getKey());
    public Form frmTela                 = new Form("frmTela");
    Layout layout;
    public ItemMenu itmEncerrar         = new ItemMenu("itmEncerrar",EKeyLanguage.CLOSE.getKey());
    public ComboBox[] cmbCampos;
    public Button cmdSalvar             = new Button(frmTela,"cmdSalvar",EKeyLanguage.SAVE.getKey());
    public Button cmdEncerrar           = new Button(frmTela,"cmdEncerrar",EKeyLanguage.CLOSE.getKey());

    /**
     * The same Consulta holds the field lists loaded by Carregar and the settings written by
     * Salvar, so Carregar must run before Salvar.
     */
    private Consulta objConsulta = new Consulta(Application.getInstance().getConexaoPrincipal());
    private String View         = "";
    /**
     * These keep their defaults until Carregar stores the view and user that Salvar writes back.
     */
    private String Usuario      = "0";

    /**
     * Construtor inicial da pagina
     */
    public frmCampos() {
        // Definindo o cabecalho da pagina
        super.additem(header);
        // Definindo o formulario principal
        super.additem(frmTela);
        // Menu do cabecalho
        header.additem(itmEncerrar);
    }

    /**
     * Método Carregar. Carregar os dados dos campos da view
     * @param view Nome da view
     * @param usuario Usuario logado
     */
    public void Carregar(String view, String usuario) {

        // -1 means no field is saved for this position, so the combo is left without a selection.
        int itemselec = -1;

        // Armazena a view
        View = view;
        // Armazena o usuario
        Usuario = usuario;

        // Carregando os campos da VIEW
        objConsulta.campo_carregar(view);
        // Carregando os campos da VIEW do USUARIO
        objConsulta.campo_usu_carregar(view, usuario);

        // Criando o layout de campos
        layout = new Layout(frmTela);
        // Limpando os objetos da tabela
        frmTela.clear();
        // Adicionando o layout na tabela
        frmTela.additem(layout);

        // Definindo os combos de exibicao dos campos
        cmbCampos = new ComboBox[objConsulta.getQtdeCampos()];

        // Loop para os combos dos campos
        for (int x=0; x<objConsulta.getQtdeCampos();x++) {

            // Criando o ComboBox
            cmbCampos[x] = new ComboBox(frmTela, "cmbCampos");
            // Definindo o tipo do combo
            cmbCampos[x].setType((byte) 1);
            // Definindo o indice do combo
            cmbCampos[x].setIndex(x);
            // Definindo a largura do combo
            cmbCampos[x].setWidth("200px");

            // Inicializa o campo selecionado
            itemselec=-1;

            // Loop para os campos da tela
            for (int y=0; y<objConsulta.getQtdeCampos();y++) {
                // Each item's value is the field index y as text. Salvar parses it back with
                // Integer.parseInt, so values must stay numeric.
                cmbCampos[x].additem(String.valueOf(y),objConsulta.campo_descricao(y));
                // Saved orders are 1-based and combo positions are 0-based. A field with order 1
                // is preselected in combo 0. If two fields share an order, the later one wins.
                if (objConsulta.campo_usu_ordem(y) == (x+1)) {
                    itemselec = y;
                }
            }
            // Positions with no saved field keep no selection, and Salvar skips them.
            if (itemselec >= 0) cmbCampos[x].selectitem(String.valueOf(itemselec));

            // Nova linha
            Line line = new Line(frmTela, 1);
            // adicionando o campo descricao na linha
            line.additem(cmbCampos[x]);
            // Adicionando a linha na layout
            layout.additem(line);
        }

        // Adicionando linha
        Line line = new Line(frmTela, 1);
        line = new Line(frmTela, 1);
        // Adicionando o botao Salvar
        line.additem(cmdSalvar);
        // Adicionando o botao Encerrar
        line.additem(cmdEncerrar);
        // Adicionando linha na layout
        layout.additem(line);

        // Definindo a conexao
        frmTela.setConexao(objConsulta.getConexao());
        // Definindo a linguagem padrao
        frmTela.setLanguageId(frmTela.getLanguageId());
    }

    /**
     * Rebuilds the user's field order from the combos. Empty positions are skipped and the rest
     * are renumbered without gaps. With combos 1 and 3 filled and combo 2 empty, the orders saved
     * are 1 and 2. cmbCampos is null until Carregar runs.
     */
    public void Salvar() {

        int x;
        // Starts at 0 and is raised before each use, so the first saved field gets order 1,
        // matching campo_usu_ordem in Carregar.
        short ordem = 0;

        // Inicializando os campos da view / usuario
        objConsulta.campo_usu_inicializar();

        // Loop para os campos selecionados
        for (x=0; x<cmbCampos.length; x++) {
            // Verifica se selecionou algum campo
            if (cmbCampos[x].getListIndex() >= 0 && !cmbCampos[x].getValue().trim().equals("")) {
                ordem++;
                // Setando os itens
                objConsulta.campo_usu_setar(Integer.parseInt(cmbCampos[x].getValue()),ordem);
            }
        }
        // Gravando a configuracao no banco
        objConsulta.campo_usu_gravar(View, Usuario);

    }
}
