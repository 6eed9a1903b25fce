/*
 * Collects display lines into a "T" record written after the font size, with each line ending in
 * "|".
 */
package br.com.brivavel.generico.dav;

public class DavTela implements DavInterface {
    
    private String linhas = "";
    public int TamanhoFonte = 12;
    
    public void clear(){
        linhas = "";
    }
    public void addLine(String line){
        // Empty lines are skipped, so they never create empty fields.
        if(line.equals("")) return;
        linhas = linhas + line + "|";
    }

    @Override
    public String getString() {
        return "T|"+DavFuncoes.toString(TamanhoFonte) + "|" + linhas;
    }
}
