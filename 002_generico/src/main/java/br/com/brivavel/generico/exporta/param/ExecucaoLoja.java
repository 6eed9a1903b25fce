/*
 * Exports parameter data for a list of stores through a COM component, then writes a param.vmx
 * marker file with the generation time into each store's folder under the central path. Callers
 * fill the store list with addLoja or addGrupo (or empty it with clearLojas), then call start,
 * which runs run on a new thread. Progress lives in static fields, so isEmUso, getSize, getValor
 * and getDescricao can be polled without the instance while an export runs, and every instance
 * shares them. Errors are collected in the public erro object rather than thrown.
 */
package br.com.brivavel.generico.exporta.param;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.Erros;
import br.com.maxicode.core.SQLCreator;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.UtilDate;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

public class ExecucaoLoja implements Runnable {

    /**
     * Set true at the start of run and back to false on every exit from run or old_run; the
     * constructor checks it to refuse a new instance while an export is in progress.
     */
    private static boolean emUso = false;
    /**
     * Total step count of the current run; with valor it gives progress, and both return to 0 when
     * a run ends.
     */
    private static int size = 0;
    private static int valor = 0;
    private static String descricao;
    private Vector<Integer> lojas = new Vector<Integer>();
    private Conexao conexao;
    private String pathCentral = "";
    /**
     * Field initializers run before the constructor body, so this COM object is created even when
     * the constructor then throws because emUso is set.
     */
    private ActiveXComponent param = new ActiveXComponent("VisualStore.clsGeraParam");
    public Erros erro = new Erros();

    /**
     * pathCentral is concatenated directly with "LJ" and the formatted store id, so it must end
     * with a path separator for the store folders to resolve.
     */
    public ExecucaoLoja(Conexao con, String pathCentral) throws IllegalStateException {
        if (emUso) {
            throw new IllegalStateException("O Processo está já esta sendo utilizado.");
        }
        conexao = con;
        this.pathCentral = pathCentral;
    }

    /**
     * Exports the stores in list order with one progress step per store, so three stores give size
     * 3 and valor counts 1, 2, 3. An exception from any COM call stops the whole loop: the error
     * and its message are recorded, the statics are reset and the remaining stores are skipped. An
     * empty list still sets and resets the statics and returns at once.
     */
    public synchronized void run() {
        erro.inicializar();
        // Set only once the thread is running, so between start and this line isEmUso still
        // reports false.
        emUso = true;
        valor = 0;
        size = lojas.size() * 1;
        for (Integer idLoja : lojas) {
            try {
                // The connection and the pathCentral property are set again for every store
                // because Fechar is called at the end of each store's export.
                param.invoke("conectaMdb", new Variant(pathCentral));
                param.setProperty("pathCentral", new Variant(pathCentral));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Exportando parâmetros...";
                valor++;
                param.invoke("Exportar", new Variant(1), new Variant(idLoja));
                param.invoke("Fechar");
                // A failure writing the marker file is printed and recorded in erro; the loop
                // continues.
                try {
                    // Recriamos o arquivo 
                    File arqVmx = new File(pathCentral + "LJ" + Funcoes.format(idLoja, "000000").toLowerCase() + "/vmix/dataisp/param.vmx");
                    // createNewFile only creates the file when it is absent and throws IOException
                    // when the folder is missing; the FileWriter below truncates any existing
                    // content, so a successful write leaves just the two lines written here.
                    arqVmx.createNewFile();
                    FileWriter fstream = new FileWriter(arqVmx.getAbsoluteFile());
                    BufferedWriter out = new BufferedWriter(fstream);
                    out.write("[GERAL]" + "\r\n");
                    // Lines end with CR LF and the timestamp is day first with seconds.
                    out.write("DATAGERACAO = " + UtilDate.format(UtilDate.now(), "dd/MM/yyyy HH:mm:ss") + "\r\n");
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    erro.gerarErro("Não foi possível gravar o arquivo param.vmx da loja " + idLoja);
                }
            } catch (Exception e) {
                erro.gerarErro("Não foi possível gerar o arquivo Param.mdb para loja " + idLoja);
                erro.gerarErro(e.getMessage());
                // Resetting here as well as after the loop leaves isEmUso false after an aborted
                // run, so a new ExecucaoLoja can be constructed.
                emUso = false;
                valor = 0;
                size = 0;
                return;
            }
        }
        emUso = false;
        valor = 0;
        size = 0;
    }

    /**
     * Runs the export one COM method per table instead of a single Exportar call, with 21 progress
     * steps per store, so two stores give size 42. Each pass through the loop body bumps valor
     * exactly 21 times, including the bumps placed before the optional Operadores and
     * OperadoresCript steps, so valor reaches size even when those tables are skipped. Failure
     * handling and the marker file work as in run.
     */
    public synchronized void old_run() {
        erro.inicializar();
        emUso = true;
        valor = 0;
        size = lojas.size() * 21;
        for (Integer idLoja : lojas) {
            try {
                param.invoke("conectaMdb", new Variant(pathCentral));
                param.setProperty("pathCentral", new Variant(pathCentral));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Criando arquivo param.mdb...";
                valor++;
                // CriaParam reports failure through its boolean result, so a false result is
                // turned into an exception to stop the loop like any other error.
                if (!Dispatch.call(param, "CriaParam", idLoja).getBoolean()) {
                    throw new Exception("Erro ao criar arquivo param.mdb");
                }
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela Parametros_PDV...";
                valor++;
                param.invoke("GeraParametros_PDVLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela Parametros_BSP...";
                valor++;
                param.invoke("GeraParametros_BSPLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela Parametros_Totem...";
                valor++;
                param.invoke("GeraParametros_TOTEMLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela Parametros_NotaFiscal...";
                valor++;
                param.invoke("GeraParametros_NOTAFISCALLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela Parametros_Digger...";
                valor++;
                param.invoke("GeraParametros_DIGGERLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela Parametros_MataBurro...";
                valor++;
                param.invoke("GeraParametros_MATABURROLoja", new Variant(idLoja));
                valor++;
                // FindTableJava returns a boolean for the given table name; only when it is true
                // are the two operator methods called.
                if (Dispatch.call(param, "FindTableJava", "Operadores").getBoolean()) {
                    descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela Operadores...";
                    param.invoke("GeraOperadoresLoja_2", new Variant(idLoja));
                    param.invoke("GeraOperadores_Lojas", new Variant(idLoja));
                }
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela Permissoes...";
                valor++;
                param.invoke("GeraPermissoes", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela Planos...";
                valor++;
                param.invoke("GeraPlanosLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela PlanosLayout...";
                valor++;
                param.invoke("GeraPlanosLayoutLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela PlanosParcelas...";
                valor++;
                param.invoke("GeraPlanosParcelasLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela PlanosTEF...";
                valor++;
                param.invoke("GeraPlanosTEFLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela PlanosTEF...";
                valor++;
                param.invoke("GeraPlanosTEFLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela PlanoMercadologico...";
                valor++;
                param.invoke("GeraPlanoMercadologicoLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela PlanoFinaliz...";
                valor++;
                param.invoke("GeraPlanoFinalizLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela Loja...";
                valor++;
                param.invoke("GeraLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela TEFOpcoes...";
                valor++;
                param.invoke("GeraTEFOpcoesLoja", new Variant(idLoja));
                valor++;
                if (Dispatch.call(param, "FindTableJava", "OperadoresCript").getBoolean()) {
                    descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela OperadoresCript...";
                    param.invoke("GeraOperadoresCriptLoja_2", new Variant(idLoja));
                }
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Atualizando tabela TEFCab...";
                valor++;
                param.invoke("GeraTefCabLoja", new Variant(idLoja));
                descricao = "Loja " + Funcoes.format(idLoja, "000000") + " - Gerando arquivos p/ o Linux...";
                valor++;
                param.invoke("GeraLinux", new Variant(idLoja));
                param.invoke("Fechar");

                try {

                    // Recriamos o arquivo 
                    File arqVmx = new File(pathCentral + "LJ" + Funcoes.format(idLoja, "000000").toLowerCase() + "/vmix/dataisp/param.vmx");
                    arqVmx.createNewFile();

                    FileWriter fstream = new FileWriter(arqVmx.getAbsoluteFile());
                    BufferedWriter out = new BufferedWriter(fstream);
                    out.write("[GERAL]" + "\r\n");
                    out.write("DATAGERACAO = " + UtilDate.format(UtilDate.now(), "dd/MM/yyyy HH:mm:ss") + "\r\n");
                    out.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    erro.gerarErro("Não foi possível gravar o arquivo param.vmx da loja " + idLoja);
                }
            } catch (Exception e) {
                erro.gerarErro("Não foi possível gerar o arquivo Param.mdb para loja " + idLoja);
                erro.gerarErro(e.getMessage());
                emUso = false;
                valor = 0;
                size = 0;
                return;
            }
        }
        emUso = false;
        valor = 0;
        size = 0;
    }

    /**
     * The thread is not kept, so callers learn of completion only through isEmUso and the other
     * static getters.
     */
    public void start() {
        Thread execucao = new Thread(this);
        execucao.start();
    }

    public static boolean isEmUso() {
        return emUso;
    }

    public static int getSize() {
        return size;
    }

    public static int getValor() {
        return valor;
    }

    /**
     * The step of the store being exported, or null before the first run.
     */
    public static String getDescricao() {
        return descricao;
    }

    /**
     * A code of 0 means every store from the LOJAS table; codes already in the list are skipped,
     * so adding the same store or overlapping groups twice still exports each store once.
     */
    public void addLoja(int loja) {
        if (loja == 0) {
            for (Integer l : getAllLojas(conexao)) {
                if (!lojas.contains(l)) {
                    lojas.add(l);
                }
            }
        } else {
            if (!lojas.contains(loja)) {
                lojas.add(loja);
            }
        }
    }

    /**
     * Each member of the group goes through addLoja, so the same duplicate check applies.
     */
    public void addGrupo(int idGrupo) {
        for (Integer l : getLojasGrupo(conexao, idGrupo)) {
            addLoja(l);
        }
    }

    /**
     * Lets one instance be reused for another batch; the static progress fields are not touched.
     */
    public void clearLojas() {
        lojas.clear();
    }

    public int getTotalLojas() {
        return lojas.size();
    }

    /**
     * Selects every column from LOJAS but keeps only CODIGO, in the order the record set returns
     * the rows; an empty table yields an empty vector.
     */
    public static Vector<Integer> getAllLojas(Conexao conexao) {
        Vector<Integer> lojas = new Vector<Integer>();
        SQLCreator sql = new SQLCreator("LOJAS");
        sql.addCampo("*");
        IRecordSet rst = conexao.getRecordSet(sql.getSelect());
        while (rst.next()) {
            lojas.add(rst.getInt("CODIGO"));
        }
        rst.close();
        return lojas;
    }

    public static Vector<Integer> getLojasGrupo(Conexao conexao, int idGrupo) {
        Vector<Integer> lojas = new Vector<Integer>();
        SQLCreator sql = new SQLCreator("LOJAS");
        sql.addCampo("*");
        // The GRUPO column is added to the query with idGrupo, converted by conexao.toString, as
        // its value.
        sql.addCampo("GRUPO", conexao.toString(idGrupo), true);
        IRecordSet rst = conexao.getRecordSet(sql.getSelect());
        while (rst.next()) {
            lojas.add(rst.getInt("CODIGO"));
        }
        rst.close();
        return lojas;
    }
}
