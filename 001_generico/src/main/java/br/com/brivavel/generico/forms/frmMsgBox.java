package br.com.brivavel.generico.forms;

import br.com.maxicode.core.Erros;
import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;

/**
 * Message page with a single OK button. Each Mensagem overload clears frmTela and builds the
 * content again, so a second call replaces the text instead of appending to it.
 */
public class frmMsgBox extends Body {

    public Header header        = new Header("Mensagem do Sistema");
    public Form frmTela         = new Form("frmTela");
    Layout layout;
    // Definindo os campos de tela
    public Button cmdOK         = new Button(frmTela,"cmdOK","OK");

    /**
     * OK points to the "nulo" event until setEvents assigns the real one.
     */
    public frmMsgBox() {
        // definindo o icone
        header.setIcone("msntopo.gif");
        // Definindo o cabecalho da pagina
        super.additem(header);
        // Definindo o formulario principal
        super.additem(frmTela);
        // Definindo o evento nulo do botao OK
        cmdOK.onclick.setServer("nulo");
    }

    /**
     * One line per array element, between two blank spacer lines. An empty array shows only the
     * spacers and the OK button.
     */
    public void Mensagem(String[] texto) {

        // Criando o layout de campos
        layout = new Layout(frmTela);
        // Limpando os objetos da tabela
        frmTela.clear();
        // Adicionando o layout na tabela
        frmTela.additem(layout);

        Line line = new Line(frmTela, 1,"&nbsp;");
        // Adicionando a linha na layout
        layout.additem(line);

        for (int x=0; x<texto.length; x++) {
            // Nova linha
            line = new Line(frmTela, 1,texto[x]);
            // Adicionando a linha na layout
            layout.additem(line);
        }

        line = new Line(frmTela, 1,"&nbsp;");
        // Adicionando a linha na layout
        layout.additem(line);

        // Adicionando linha
        line = new Line(frmTela, 1);
        // Adicionando o botao OK
        line.additem(cmdOK);
        // Adicionando linha na layout
        layout.additem(line);

        // Definindo a conexao
        setConexao(getConexao());

        // definindo o indioma a ser exibido
        frmTela.setLanguageId(frmTela.getLanguageId());

        // Definindo o campo foco como botao cmdOK
        setFoco(cmdOK);

    }

    /**
     * Same layout as the array overload, but with a single text line.
     */
    public void Mensagem(String texto) {

        // Criando o layout de campos
        layout = new Layout(frmTela);
        // Limpando os objetos da tabela
        frmTela.clear();
        // Adicionando o layout na tabela
        frmTela.additem(layout);

        Line line = new Line(frmTela, 1,"&nbsp;");
        // Adicionando a linha na layout
        layout.additem(line);

        // Nova linha
        line = new Line(frmTela, 1,texto);
        // Adicionando a linha na layout
        layout.additem(line);

        line = new Line(frmTela, 1,"&nbsp;");
        // Adicionando a linha na layout
        layout.additem(line);

        // Adicionando linha
        line = new Line(frmTela, 1);
        // Adicionando o botao OK
        line.additem(cmdOK);
        // Adicionando linha na layout
        layout.additem(line);

        // Definindo a conexao
        setConexao(getConexao());

        // definindo o indioma a ser exibido
        frmTela.setLanguageId(frmTela.getLanguageId());

        // Definindo o campo foco como botao cmdOK
        setFoco(cmdOK);

    }

    /**
     * Shows one line per error, in the order stored in erro.
     */
    public void Mensagem(Erros erro) {

        // Criando o layout de campos
        layout = new Layout(frmTela);
        // Limpando os objetos da tabela
        frmTela.clear();
        // Adicionando o layout na tabela
        frmTela.additem(layout);

        Line line = new Line(frmTela, 1,"&nbsp;");
        // Adicionando a linha na layout
        layout.additem(line);

        // Each line is the translated message built from that error's parameters. frmSimNao
        // instead shows getDescricaoErro.
        for (int x=0; x<erro.getQtdeErros(); x++) {
            // Nova linha
            line = new Line(frmTela, 1,translateMessage(erro.getParams(x)));
            // Adicionando a linha na layout
            layout.additem(line);
        }

        line = new Line(frmTela, 1,"&nbsp;");
        // Adicionando a linha na layout
        layout.additem(line);

        // Adicionando linha
        line = new Line(frmTela, 1);
        // Adicionando o botao OK
        line.additem(cmdOK);
        // Adicionando linha na layout
        layout.additem(line);

        // Definindo a conexao
        setConexao(getConexao());

        // definindo o indioma a ser exibido
        frmTela.setLanguageId(frmTela.getLanguageId());

        // Definindo o campo foco como botao cmdOK
        setFoco(cmdOK);

    }

    /**
     * Método setEvents. Função para definição dos eventos
     * @param event Nome da classe de eventos
     */
    public void setEvents(String event) {

        //******************************************************************
        //             Definindo os eventos do formulario
        //******************************************************************
        pressEnter.setServer(event);
        // Enter, Esc and OK all fire the same event, so the caller handles them alike.
        pressEsc.setServer(event);

        // Eventos do botao cmdOK
        cmdOK.onclick.setServer(event);

    }
}
