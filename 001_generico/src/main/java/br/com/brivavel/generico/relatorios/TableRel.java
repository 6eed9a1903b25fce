/*
 * Builds an HTML list table as strings across three calls. getHtmlHeader opens a div and a table
 * and writes the heading row, getHtmlLine writes the row held in selectedline, and getHtmlFooter
 * closes both. Columns are defined through the nested Header, and each Line carries one string per
 * column. clearLine sizes a new Line to the current column count, so columns must be added before
 * it is called and before values are filled. Row styles alternate through a toggle field that
 * persists between getHtmlLine calls.
 */
package br.com.brivavel.generico.relatorios;

import br.com.maxicode.html.Base;
import br.com.maxicode.html.Event;
import br.com.maxicode.html.Form;

import java.util.ArrayList;

public class TableRel extends Base {

    public class Column {
        public String name = "";
        public byte alignment = 0;
        public String width = "";
        public String text = "";
        /**
         * Stays -1 until addcolumn sets it to the column's position; getHtmlHeader passes it to
         * the onclick call.
         */
        protected int index = -1;
        public String tag = "";
        public boolean translate = false;

        public Column(String nome) {
            name = nome;
            text = nome;
        }
    }

    public class Header {
        public Column selectedcolumn;
        public ArrayList<Column> columns;
        public Event onclick;
        public boolean checked = false;

        public Header(Base cont) {
            columns = new ArrayList<>();
            onclick = new Event(cont);
        }

        /**
         * Only the list is replaced; selectedcolumn still points at a column from the old list.
         */
        protected void clear() {
            columns = new ArrayList<>();
        }

        public void addcolumn(String nome, int align) {
            addcolumn(nome, align, false);
        }

        /**
         * The new column's index is the list size after the add, so the third column added gets
         * index 2. It also becomes the selected column.
         */
        public void addcolumn(String nome, int align, boolean translate) {
            selectedcolumn = new Column(nome);
            selectedcolumn.alignment = (byte) align;
            columns.add(selectedcolumn);
            selectedcolumn.index = columns.size() - 1;
            selectedcolumn.translate = translate;
        }

        public void addcolumn(String nome) {
            addcolumn(nome, 0);
        }

        public void selectcolumn(int ind) {
            selectedcolumn = columns.get(ind);
        }

        /**
         * Compares names case-insensitively and returns the first match, or -1 when none matches;
         * nome must not be null.
         */
        public int getcolumnid(String nome) {
            for (int x = 0; x < columns.size(); x++) {
                if (columns.get(x).name.toUpperCase().equals(nome.toUpperCase())) {
                    return x;
                }
            }
            return -1;
        }
    }

    public class Line {
        public int index = -1;
        public String Tag = "";
        public boolean checked = false;
        public String[] values;
        public int sortindex = -1;

        /**
         * values starts with qtde null entries, and a null entry prints as the text "null" when
         * getHtmlLine concatenates it.
         */
        public Line(TableRel Pai, int qtde, int indice) {
            values = new String[qtde];
            index = indice;
        }

        public void setImage(int col, String imagem) {
            // col must be below the values length given at construction.
            values[col] = "<img src='../imagens/" + imagem + "'>";
        }
    }

    public Header header = new Header(this);
    public Line selectedline;
    public ArrayList<Line> lines = new ArrayList<>();
    private String name = "";
    private String width = "100%";
    private byte alignment = 0;
    private String height = "";

    private boolean showheader = true;

    private Form formulario;
    private boolean visible = true;
    /**
     * When heighttype or widthtype is 1 or more, that size goes on the scrolling outer div; when
     * it is 0, the size goes on the table itself.
     */
    public byte heighttype = 0;
    public byte widthtype = 0;
    /**
     * Alternates between 1 and 2 on each getHtmlLine call to pick the ListaLinha1 or ListaLinha2
     * class.
     */
    private byte tipolinha = 0;

    public TableRel(String nome) {
        formulario = null;
        name = nome;
    }

    public TableRel(Form form, String nome) {
        formulario = form;
        name = nome;
    }

    public String getName() { return name; }

    public void setName(String valor) {
        if (valor != null)
            name = valor;
        }

    /**
     * Leaves selectedline with zero values because the columns were just emptied; call clearLine
     * again after adding new columns.
     */
    public void clear() {
        header.clear();
        clearLine();
    }

    public String getWidth() { return width; }

    public void setWidth(String valor) {
        if (valor != null)
            width = valor;
        }

    public boolean isShowHeader() { return showheader; }

    public void setShowHeader(boolean valor) { showheader = valor; }

    public String getHeight() { return height; }

    public void setHeight(String valor) {
        if (valor != null)
            height = valor;
        }

    public byte getAlignment() { return alignment; }

    public void setAlignment(int valor) { alignment = (byte) valor; }

    /**
     * The new line's index is the current size of lines.
     */
    public void clearLine() { selectedline = new Line(this, header.columns.size(), lines.size()); }

    public void setVisible(boolean valor) { visible = valor; }

    public boolean isVisible() { return visible; }

    public String getHtmlHeader() {
        String retorno = "";

        if (!visible) { return ""; }

        // Div para fazer o quadro
        retorno = retorno + "<div class=ListaFundo ";
        // Example: heighttype 1 with height "200px" and widthtype 0 with width "100%" gives the
        // div height:200px;overflow:auto; and the table width:100%;overflow:auto;.
        if (heighttype >= 1 || widthtype >= 1) {
            retorno = retorno + " style='";
            if (heighttype >= 1 && !height.equals(""))
                retorno = retorno + "height:" + height + ";";
            if (widthtype >= 1 && !width.equals(""))
                retorno = retorno + "width:" + width + ";";
            retorno = retorno + "overflow:auto;'";
            }
        retorno = retorno + "><Table class=Lista ";

        // config o tamanho e alinhamento
        if (!width.equals("") || !height.equals("")) {
            retorno = retorno + " style='";
            if (heighttype == 0 && !height.equals("")) {
                retorno = retorno + "height:" + height + ";";
                }
            if (widthtype == 0 && !width.equals("")) {
                retorno = retorno + "width:" + width + ";";
                }

            retorno = retorno + "overflow:auto;'";
            }


        // Table alignment 1 is center and 2 is right; 0 or any other value is left.
        switch (alignment){
            case 1:
                retorno = retorno + " align='center' ";
                break;
            case 2:
                retorno = retorno + " align='right' ";
                break;
            default:
                retorno = retorno + " align='left' ";
            }

        // The row is opened even when showheader is false; the filler cell at the end closes it.
        retorno = retorno + "> <TR>\r\n";

        // config o cabecalho
        if (showheader) {
            for (int x = 0; x < header.columns.size(); x++) {

                retorno = retorno + "<TD nowrap class=ListaCab ";

                if (!header.columns.get(x).width.equals("")) {
                    retorno = retorno + " style='";
                    retorno = retorno + "width:" + header.columns.get(x).width + ";";
                    retorno = retorno + "overflow:hidden;'";
                    }

                retorno = retorno + "align='center'>";

                retorno = retorno + "<A class=ListaCab ";
                // Requires formulario to be set, which only the Form constructor does, because
                // getCall receives its name id together with the column index.
                if (header.onclick.isEnabled()) {
                    retorno = retorno + " HREF=\" javascript:"
                        + header.onclick.getCall(formulario.getNameId(),
                            header.columns.get(x).index) + "\"";
                    }
                retorno = retorno + "> "
                    + translateComponent(header.columns.get(x).name, header.columns.get(x).text)
                    + "</A></TD>";
                }
            }

        // A 100%-wide filler cell takes up the width the real columns leave over.
        retorno = retorno
            + "<TD class=\"ListaCab\" align=\"center\" nowrap=\"nowrap\" width=\"100%\">&nbsp;</TD></TR>";

        return retorno;
        }


    public String getHtmlLine() {
        String retorno = "";

        if (!visible) { return ""; }
        retorno = retorno + "<TR>";

        // The first call on a new table yields 1, the next 2, then 1 again.
        if (tipolinha == 1) {
            tipolinha = 2;
        } else {
            tipolinha = 1;
        }

        // selectedline must be non-null, for example after clearLine, and have one value per
        // header column.
        Line linha = selectedline;
        // config as celulas da linha
        for (int x = 0; x < header.columns.size(); x++) {
            retorno = retorno + "<td nowrap class=ListaLinha" + String.valueOf(tipolinha);


            // alinhamento
            switch (header.columns.get(x).alignment) {
                case 1:
                    retorno = retorno + " align='center' ";
                    break;

                case 2:
                    retorno = retorno + " align='right' ";
                    break;

                default:
                    retorno = retorno + " align='left' ";
                }

            retorno = retorno + ">";

            if (header.columns.get(x).translate) {
                retorno = retorno + translateComponent(linha.values[x], linha.values[x]);
            } else {
                retorno = retorno + linha.values[x];
            }

            retorno = retorno + "</TD>";
            }

        // Matches the extra filler column written in the heading row.
        retorno = retorno + "<TD nowrap class=ListaLinha" + String.valueOf(tipolinha) + "></TD></TR>";

        return retorno;
    }

    public String getHtmlFooter() {
        String retorno = "";
        int colspan = 0;
        if (!visible) { return ""; }

        // One more than the column count so the spacer row also covers the filler column; 3
        // columns give colspan 4.
        colspan = (header.columns.size() + 1);

        if (true) {
            retorno = retorno + "<tr><td colspan=" + colspan
                + ">&nbsp;</td></tr>";
            }

        return retorno + "</table></div>\r\n";
    }

    public String getTypeName() { return "TableRel"; }

    /**
     * Appends the index from Base when it is 0 or more, so name "lst" with index 2 gives "lst2".
     */
    public String getNameId() {
        if (getIndex() >= 0) {
            return name + String.valueOf(getIndex());
        }
        return name;
    }

    /**
     * A combined index is row * 1000 + column, so 5003 gives row 5 here and column 3 in getCol;
     * columns must stay below 1000.
     */
    public static int getRow(int index) { return (index / 1000); }

    public static int getCol(int index) {
        int ret = index / 1000;
        ret = ret * 1000;
        return (index - ret);
    }

}
