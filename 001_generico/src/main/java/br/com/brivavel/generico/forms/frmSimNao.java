package br.com.brivavel.generico.forms;

import br.com.maxicode.core.Erros;
import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;

/**
 * Yes/no page. setEventsSim binds Enter and the Sim button, and setEventsNao binds Esc and the Não
 * button, so the two answers can reach different events.
 */
public class frmSimNao extends Body {

    public Header header        = new Header("Mensagem do Sistema");
    public Form frmTela         = new Form("frmTela");
    Layout layout;
    // Definindo os campos de tela
    public Button cmdSim        = new Button(frmTela,"cmdSim","Sim");
    /**
     * The id is "cmNao", so anything that refers to this button by id must use that string.
     */
    public Button cmdNao        = new Button(frmTela,"cmNao","Não");

    public frmSimNao() {
        // definindo o icone
        header.setIcone("msntopo.gif");
        // Definindo o cabecalho da pagina
        super.additem(header);
        // Definindo o formulario principal
        super.additem(frmTela);
        // Definindo o evento nulo dos botoes
        cmdSim.onclick.setServer("nulo");
        // Both buttons point to "nulo" until setEventsSim and setEventsNao assign their events.
        cmdNao.onclick.setServer("nulo");
    }

    /**
     * Each Mensagem overload clears frmTela and rebuilds it, so repeated calls replace the
     * content. Unlike frmMsgBox, no focus is set.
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
        // Adicionando os botoes Sim e Nao
        line.additem(cmdSim);
        // Sim is added first, so it shows to the left of Não.
        line.additem(cmdNao);
        // Adicionando linha na layout
        layout.additem(line);

        // Definindo a conexao
        setConexao(getConexao());

        // definindo o indioma a ser exibido
        frmTela.setLanguageId(frmTela.getLanguageId());

    }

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
        // Adicionando os botoes Sim e Nao
        line.additem(cmdSim);
        line.additem(cmdNao);
        // Adicionando linha na layout
        layout.additem(line);

        // Definindo a conexao
        setConexao(getConexao());

        // definindo o indioma a ser exibido
        frmTela.setLanguageId(frmTela.getLanguageId());

    }

    /**
     * Shows each error's stored description as is, with no translation step.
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

        for (int x=0; x<erro.getQtdeErros(); x++) {
            // Nova linha
            line = new Line(frmTela, 1,erro.getDescricaoErro(x));
            // Adicionando a linha na layout
            layout.additem(line);
        }

        line = new Line(frmTela, 1,"&nbsp;");
        // Adicionando a linha na layout
        layout.additem(line);

        // Adicionando linha
        line = new Line(frmTela, 1);
        // Adicionando os botoes Sim e Nao
        line.additem(cmdSim);
        line.additem(cmdNao);
        // Adicionando linha na layout
        layout.additem(line);

        // Definindo a conexao
        setConexao(getConexao());

        // definindo o indioma a ser exibido
        frmTela.setLanguageId(frmTela.getLanguageId());

    }

    /**
     * Método setEventsSim. Função para definição dos eventos
     * @param event Nome da classe de eventos
     */
    public void setEventsSim(String event) {

        //******************************************************************
        //             Definindo os eventos do formulario
        //******************************************************************
        pressEnter.setServer(event);

        // Eventos do botao cmdSim
        cmdSim.onclick.setServer(event);

    }

    /**
     * Método setEventsNao. Função para definição dos eventos
     * @param event Nome da classe de eventos
     */
    public void setEventsNao(String event) {

        //******************************************************************
        //             Definindo os eventos do formulario
        //******************************************************************
        pressEsc.setServer(event);

        // Eventos do botao cmdNao
        cmdNao.onclick.setServer(event);

    }
}
