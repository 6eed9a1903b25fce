package br.com.brivavel.generico.forms;

import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.ComboBox;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.Label;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;
import br.com.maxicode.html.TextBox;

/**
 * Login page with user, password, a hidden template box and a language choice.
 */
public class frmLogin extends Body {

    // Campos de tela
    public Header header            = new Header("Login do Usuário");
    public Form frmTela             = new Form("frmTela");
    Layout layout                   = new Layout(frmTela);
    public Label lblUsuario         = new Label(frmTela,"lblUsuario",1,"Usuário");
    public TextBox txtUsuario       = new TextBox(frmTela, "txtUsuario");
    public Label lblSenha           = new Label(frmTela,"lblSenha",1,"Senha");
    public TextBox txtSenha         = new TextBox(frmTela, "txtSenha", true);
    // adicionando o campo template na codificacao
    public TextBox txtTemplate      = new TextBox(frmTela, "txtTemplate", true);
    public Label lblIdioma          = new Label(frmTela,"lblIdioma",1);
    public ComboBox cmbIdioma       = new ComboBox(frmTela,"cmbIdioma");
    /**
     * Kept as a field so its content can be set after construction. It is placed between two
     * spacer lines below.
     */
    public Line linMensagem         = new Line(frmTela,1);

    public Button cmdLogar          = new Button(frmTela,"cmdLogar","Logar");
    public Button cmdSair           = new Button(frmTela,"cmdSair","Sair");

    //********************************************************************
    //                    Construtor da classe
    //********************************************************************

    /**
     * Construtor inicial da pagina
     */
    public frmLogin() {

        // Nao exibe o template
        txtTemplate.setVisible(false);

        //Adiciona header sobre o corpo da pagina
        super.additem(header);
        // Adicionando o form principal da tela
        super.additem(frmTela);
        // Adiciona o formulario na tabela
        frmTela.additem(layout);

        // Nova linha
        Line line = new Line(frmTela,1,"&nbsp;");
        // Adicionando a linha na layout
        layout.additem(line);

        // Nova linha
        line = new Line(frmTela,1);
        // Adicionando o campo Usuario
        line.additem(lblUsuario);
        // Adicionando o codigo
        line.additem(txtUsuario);
        // Adicionando a linha na layout
        layout.additem(line);

        // Nova linha
        line = new Line(frmTela,1);
        // Adicionando a linha na layout
        layout.additem(line);

        // Nova linha
        line = new Line(frmTela,1);
        // Adicionando o campo Senha
        line.additem(lblSenha);
        // Adicionando a senha
        line.additem(txtSenha);
        // Adicionando a linha na layout
        layout.additem(line);

        // Linha para o campo template na codificacao
        line = new Line(frmTela,1);
        // Adicionando o template
        line.additem(txtTemplate);
        // Adicionando a linha na layout
        layout.additem(line);

        // Linha para o campo Idioma
        line = new Line(frmTela,1);
        // label Idioma
        line.additem(lblIdioma);
        // combo Idioma
        line.additem(cmbIdioma);
        // Adicionando a linha na layout
        layout.additem(line);

        // Nova linha
        line = new Line(frmTela,1,"&nbsp;");
        // Adicionando a linha na layout
        layout.additem(line);

        // Message line between the language row and the buttons.
        layout.additem(linMensagem);

        // Nova linha
        line = new Line(frmTela,1,"&nbsp;");
        // Adicionando a linha na layout
        layout.additem(line);

        Line line2 = new Line(frmTela,1);
        // Adicionando o botao Login
        line2.additem(cmdLogar);
        // Adicionando o botao Sair
        line2.additem(cmdSair);
        // Adicionando a linha na layout
        layout.additem(line2);

        // Definindo o alinhamento e a largura do campo Label Usuario
        lblUsuario.setAlignment(0);
        lblUsuario.setWidth("120px");
        // Definindo a largura do campo Usuario
        txtUsuario.setWidth("100px");
        // Input is limited to 20 characters. The password box below has the same limit.
        txtUsuario.setMaxLength("20");
        // Definindo o alinhamento e a largura do campo Label Senha
        lblSenha.setAlignment(0);
        lblSenha.setWidth("120px");
        // Definindo a largura do campo Senha
        txtSenha.setWidth("100px");
        txtSenha.setMaxLength("20");
        // Definindo o alinhamento e a largura do campo Label idioma
        lblIdioma.setAlignment(0);
        lblIdioma.setWidth("120px");
        // Definindo a largura do ComboBox Idioma
        cmbIdioma.setWidth("100px");
        // Carregando a lista de idiomas do sistema
        cmbIdioma.additem("0", "Portugues");
        // The values "0", "1" and "2" are what getValueIdioma returns, so other code reading the
        // language relies on them.
        cmbIdioma.additem("1", "Ingles");
        cmbIdioma.additem("2", "Espanhol");
        // Selecionando o Portugues com padrao
        cmbIdioma.selectitem(0);

        lblSenha.setLanguageId((byte) 1);
    }

    /**
     * Returns the code of the chosen language ("0", "1" or "2"), not its display text.
     */
    public String getValueIdioma() {
        return cmbIdioma.getValue();
    }
}
