/*
 * Accumulates one summary value for a report column. A static factory picks the kind (count, sum,
 * average, first, highest, lowest, latest value or fixed text) and can set a text prefix. setValue
 * is called once per row, and getCalculo returns the prefix followed by the formatted result.
 * inicializar clears the running value and count so the same object can serve the next group.
 */
package br.com.brivavel.generico.relatorios;

import br.com.maxicode.util.Funcoes;

/** Define os calculos.
 * Classe usada para realizar calculos em relatorios.
 */
public class Calculo
{
    /**
     * Kind code fixed by the factories: 1 count, 2 sum, 3 average, 4 first, 5 highest, 6 lowest, 7
     * latest value and 99 text only.
     */
    private int tipoCalculo;
    /**
     * Number of setValue calls since the last inicializar; averages divide by it.
     */
    private int quantidade = 0;
    private double calculo = 0;
    private String mascara = "";
    /**
     * Text placed before the result, or the whole output for type 99.
     */
    private String custom = "";
    private boolean visible = true;
    private boolean printLinha = false;
    private int coluna;

    protected void setColuna(int coluna)
    {
        this.coluna = coluna;
    }

    public int getColuna()
    {
        return coluna;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    protected void setPrintLinha(boolean valor)
    {
        this.printLinha = valor;
    }

    public boolean isPrintLinha()
    {
        return printLinha;
    }

    public static Calculo count()
    {
        return new Calculo(1);
    }

    public static Calculo sum()
    {
        return new Calculo(2);
    }

    public static Calculo average()
    {
        return new Calculo(3);
    }

    public static Calculo first()
    {
        return new Calculo(4);
    }

    public static Calculo highest()
    {
        return new Calculo(5);
    }

    public static Calculo lowest()
    {
        return new Calculo(6);
    }

    public static Calculo nothing()
    {
        return new Calculo(7);
    }

    public static Calculo count(String mensagem)
    {
        Calculo cal = count();
        cal.custom = mensagem;
        return cal;
    }

    public static Calculo sum(String mensagem)
    {
        Calculo cal = sum();
        cal.custom = mensagem;
        return cal;
    }

    public static Calculo average(String mensagem)
    {
        Calculo cal = average();
        cal.custom = mensagem;
        return cal;
    }

    public static Calculo first(String mensagem)
    {
        Calculo cal = first();
        cal.custom = mensagem;
        return cal;
    }

    public static Calculo highest(String mensagem)
    {
        Calculo cal = highest();
        cal.custom = mensagem;
        return cal;
    }

    public static Calculo lowest(String mensagem)
    {
        Calculo cal = lowest();
        cal.custom = mensagem;
        return cal;
    }

    public static Calculo nothing(String mensagem)
    {
        Calculo cal = nothing();
        cal.custom = mensagem;
        return cal;
    }

    public static Calculo custom(String valor)
    {
        Calculo calculo = new Calculo(99);
        calculo.custom = valor;
        return calculo;
    }

    /**
     * Private, so instances come only from the static factories.
     */
    private Calculo(int pTipoCalculo)
    {
        tipoCalculo = pTipoCalculo;
    }

    /**
     * Every kind except count parses value through String.valueOf and Double.valueOf, so a null or
     * non-numeric value throws NumberFormatException; count never reads the value. For example, a
     * sum over "2.5", 4 and "1" gives 7.5.
     */
    public void setValue(Object value)
    {
        quantidade++;

        if (tipoCalculo == 1) //count
            calculo++;

        if (tipoCalculo == 2) //sum
        {
            calculo += java.lang.Double.valueOf(java.lang.String.valueOf(value)).doubleValue();
        }

        if (tipoCalculo == 3) //average
            calculo += java.lang.Double.valueOf(java.lang.String.valueOf(value)).doubleValue();
        // Adds only on the first call after inicializar, so calculo ends up holding the first
        // value.
        if ((tipoCalculo == 4) && (quantidade == 1))

            calculo += java.lang.Double.valueOf(java.lang.String.valueOf(value)).doubleValue();

        if (tipoCalculo == 5)
        {
            if (calculo < java.lang.Double.valueOf(java.lang.String.valueOf(value)).doubleValue())
                calculo = java.lang.Double.valueOf(java.lang.String.valueOf(value)).doubleValue();
        }

        if (tipoCalculo == 6)
        {
            // A running value of 0 counts as unset and takes the incoming value; for example, 5, 3
            // and 8 leave 3.
            if (calculo == 0)
                calculo = java.lang.Double.valueOf(java.lang.String.valueOf(value)).doubleValue();
            else if (calculo > java.lang.Double.valueOf(java.lang.String.valueOf(value)).doubleValue())
                calculo = java.lang.Double.valueOf(java.lang.String.valueOf(value)).doubleValue();
        }

        // Overwritten on every call, so the result is the last value given.
        if (tipoCalculo == 7)
        {
            calculo = java.lang.Double.valueOf(java.lang.String.valueOf(value)).doubleValue();
        }
    }

    public double getValue()
    {
        return calculo;
    }

    public String getCustom()
    {
        return custom;
    }

    public void setCustom(String custom)
    {
        this.custom = custom;
    }

    /**
     * Count uses a fixed grouping pattern and ignores mascara. Average divides by quantidade, so
     * 7.5 over 3 values gives 2.5. Type 99 returns custom alone, and every other kind formats
     * calculo with mascara.
     */
    public String getCalculo()
    {
        String retorno = custom;

        if (tipoCalculo == 1) //count
            return retorno + Funcoes.format(calculo, "###,###,###,###,###");

        if (tipoCalculo == 3) //media
            return retorno + Funcoes.format(calculo / quantidade, mascara);
        if (tipoCalculo == 99) //custom

            return retorno;

        return retorno + Funcoes.format(calculo, mascara);
    }

    public int getQuantidade()
    {
        return quantidade;
    }

    public void setMascara(String pMascara)
    {
        mascara = pMascara;
    }

    public String getMascara()
    {
        return mascara;
    }

    /**
     * Keeps the kind, custom and mascara, so only the accumulation restarts.
     */
    public void inicializar()
    {
        calculo = 0;
        quantidade = 0;

    }
}
