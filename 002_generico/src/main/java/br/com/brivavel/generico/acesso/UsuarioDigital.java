/*
 * Loads, saves and deletes the fingerprint data of one operator in ACESSO_OPERADORES_DIGIT. Each
 * value is stored as ordered chunks of 250 characters, keyed by operator, finger and order. The
 * public data field holds the record being worked on, and Erro is rebound to data.erros whenever
 * data is replaced, so errors are read through data.getErros(). A caller starts with incluir or
 * editar, fills data, then calls salvar; finger 0 carries the MD5 text and fingers 1 to 10 each
 * carry one digital.
 */
package br.com.brivavel.generico.acesso;

import br.com.maxicode.core.Base;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;
import br.com.brivavel.generico.conexao.Application;

import java.util.ArrayList;
import java.util.List;

public class UsuarioDigital extends Base
{

    /**
     * Set to 1 by incluir and 2 by editar; salvar refuses any other value.
     */
    private byte byoperacao;
    public UsuarioDigitalData data = new UsuarioDigitalData();

    public UsuarioDigital(Conexao banco)
    {
        setConexao(banco);
        // Shares the error object with data, so errors raised here appear in data's error list.
        Erro = data.erros;
    }

    public void incluir()
    {
        byoperacao = 1;
        data = new UsuarioDigitalData();
        Erro = data.erros;
    }

    public void editar(long cod)
    {
        // Clears the errors of the data about to be replaced, so this reset does not reach the new
        // object's list.
        Erro.inicializar();
        byoperacao = 2;

        data = new UsuarioDigitalData();
        Erro = data.erros;

        data.setOperador(cod);

        String strsql;
        strsql = "Select * from ACESSO_OPERADORES_DIGIT where operador = " + toString(cod) + " order by dedo, ordem";
        IRecordSet rst = getRecordSet(strsql);
        // bioSaved records whether any row exists; with no rows, data keeps only the operator
        // code.
        data.setBioSaved(rst.next());
        if (!data.isBioSaved())
        {
            rst.close();
            return;
        }

        // Rows come sorted by finger and then by order, so appending each chunk rebuilds the
        // original text. Finger 0 goes to the MD5 value, and every other finger goes to its own
        // digital.
        do
        {
            if (rst.getInt("dedo") == 0)
            {
                data.setMD5(data.getMD5() + rst.getString("digital"));
            }
            else
            {
                data.setDigital(rst.getInt("dedo"), data.getDigital(rst.getInt("dedo")) + rst.getString("digital"));
            }
        } while (rst.next());
        rst.close();
    }

    // Divide a digital em blocos de 250 caracteres para gravação
    private List<String> splitDigital(String digital)
    {
        // Example: a text of 600 characters gives chunks of 250, 250 and 100, with initial
        // capacity (600+249)/250 = 3. An empty text gives an empty list, so nothing is inserted
        // for it.
        int size = 250;
        List<String> retorno = new ArrayList<String>((digital.length() + size - 1) / size);
        for (int start = 0; start < digital.length(); start += size)
        {
            retorno.add(digital.substring(start, Math.min(digital.length(), start + size)));
        }
        return retorno;
    }

    public void salvar()
    {

        boolean vazio = true;
        Erro.inicializar();

        // At least one of fingers 1 to 10 must be non-blank; the MD5 value alone does not count.
        for (int x = 1; x <= 10; x++)
        {
            if (!data.getDigital(x).trim().equals(""))
            {
                vazio = false;
                break;
            }
        }

        if (vazio)
        {
            Erro.gerarErro("Nenhuma digital foi informada.");
        }

        if ((byoperacao != 1) && (byoperacao != 2))
        {
            Erro.gerarErro("Nenhuma operação foi iniciada.");
        }

        // In insert mode the operator must have no rows yet, which existe checks before any write.
        if ((byoperacao == 1) && (this.existe(data.getOperador())))
        {
            Erro.gerarErro("Digital já cadastrada.");
        }

        if (Erro.getErro())
        {
            return;
        }

        String strsql;
        // In edit mode every existing row of the operator is deleted first, and then the whole set
        // is written again.
        if (byoperacao != 1)
        {
            executeSQL("delete from ACESSO_OPERADORES_DIGIT where operador = " + toString(data.getOperador()));
        }

        // MD5 chunks are stored under finger 0 with order starting at 1, which matches how editar
        // puts them back together.
        List<String> lista = splitDigital(data.getMD5());
        for (int i = 0; i < lista.size(); i++)
        {
            strsql = "INSERT INTO ACESSO_OPERADORES_DIGIT "
                    + "(OPERADOR, DEDO, ORDEM, DIGITAL) VALUES ("
                    + toString(data.getOperador()) + ","
                    + toString(0) + ","
                    + toString(i + 1) + ","
                    + toString(lista.get(i)) + ")";
            executeSQL(strsql);
        }

        for (int x = 1; x <= 10; x++)
        {
            lista = splitDigital(data.getDigital(x));
            for (int i = 0; i < lista.size(); i++)
            {
                strsql = "INSERT INTO ACESSO_OPERADORES_DIGIT "
                        + "(OPERADOR, DEDO, ORDEM, DIGITAL) VALUES ("
                        + toString(data.getOperador()) + ","
                        + toString(x) + ","
                        + toString(i + 1) + ","
                        + toString(lista.get(i)) + ")";
                executeSQL(strsql);
            }
        }
    }

    public void excluir(long cod)
    {
        Erro.inicializar();

        if (cod <= 0)
        {
            Erro.gerarErro("Código inválido.");
        }

        if (Erro.getErro())
        {
            return;
        }

        executeSQL("delete from ACESSO_OPERADORES_DIGIT where operador = " + toString(cod));
    }

    /**
     * Unlike excluir, a code of 0 or less returns false without recording an error.
     */
    public boolean existe(long cod)
    {
        boolean retorno = false;
        if (cod <= 0)
        {
            return false;
        }

        IRecordSet rst = getRecordSet("Select operador from ACESSO_OPERADORES_DIGIT where operador = " + toString(cod));
        retorno = rst.next();
        rst.close();
        return retorno;
    }

    /**
     * Round trip on the main connection. It deletes operator 999999, saves an MD5 value and ten
     * digitals built as finger number plus MD5 plus finger number, then reloads them through a new
     * instance and prints whether each value came back unchanged.
     */
    public static void main(String[] args)
    {
        String teste = "Y[000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000][000000000000000000]X";

        Application.ArquivoConf = "c:/java/eclipse/VM_VisualStore_Adm.conf";
        // The configuration file must be set and initialize called before getConexaoPrincipal is
        // used.
        Application.initialize();

        UsuarioDigital u = new UsuarioDigital(Application.getInstance().getConexaoPrincipal());

        u.excluir(999999);

        System.out.println("excluiu:" + u.data.getErros().getMensagem("\n"));

        u.incluir();
        u.data.setOperador(999999);
        u.data.setMD5(teste);
        for (int x = 1; x <= 10; x++)
        {
            u.data.setDigital(x, x + u.data.getMD5() + x);
        }
        u.salvar();

        // The "incluiu" line shows the errors of salvar before a fresh instance is created.
        System.out.println("incluiu:" + u.data.getErros().getMensagem("\n"));
        // A fresh instance starts with byoperacao 0 and an empty data, so only editar decides what
        // gets loaded.
        u = new UsuarioDigital(Application.getInstance().getConexaoPrincipal());

        u.editar(999999);
        System.out.println("editou:" + u.data.getErros().getMensagem("\n"));

        System.out.println(u.data.getErros().getMensagem("\n"));

        if (teste.equals(u.data.getMD5()))
        {
            System.out.println("md5:" + u.data.getMD5());
        }
        else
        {
            System.out.println("md5 invalido");
        }
        for (int x = 1; x <= 10; x++)
        {
            if ((x + teste + x).equals(u.data.getDigital(x)))
            {
                System.out.println("dig" + x + ":" + u.data.getDigital(x));
            }
            else
            {
                System.out.println("dig" + x + ":invalido");
            }
        }
    }
}
