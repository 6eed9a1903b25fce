/*
 * Holds one operator record as plain fields with getters and setters, with no validation or
 * database access of its own; Perfil.getUsuarios fills only codigo and nome. Some values are
 * stored as numeric flags but are also exposed as booleans. A few setters are protected, so only
 * subclasses or classes in the same package can call them.
 */
package br.com.brivavel.generico.acesso;

import br.com.maxicode.core.BaseData;

import java.util.Date;

public class UsuarioData extends BaseData
{

    private long codigo;
    private String nome;
    private String senha;
    private String login;
    private String telefone;
    private long empresaconveniada;
    private long estabelecimentoconveniado;
    /**
     * senhamd5 has two accessor pairs, getSenhaMD5/setSenhaMD5 and getSenhamd5/setSenhamd5. Both
     * pairs read and write this same field, but only the second setter is public.
     */
    private String senhamd5;
    private String codigointegracao;
    private long identificacao;
    private long senhacracha;
    /**
     * Stored as a short flag. isForcagaveta is true only for 1, so a stored 2 reads as false, and
     * setForcagaveta(boolean) writes only 1 or 0.
     */
    private short forcagaveta;
    private short nivel;
    private float comissao;
    /**
     * cpf and rg are numbers, so a document number loses its leading zeros: 012 is stored as 12.
     */
    private long cpf;
    private long rg;
    /**
     * The Date fields keep the caller's own object, so later changes to that Date show through
     * this record.
     */
    private Date datanascto;
    /**
     * Uses the same 0/1 convention as forcagaveta, with protected short accessors and public
     * boolean ones.
     */
    private short vendedor;
    private int loja;
    private String email1;
    private String email2;
    private String email3;
    private double percMaxDesconto;
    private short tipoVendedor;
    private short tabelaPreco;
    private short situacao;
    private Date datasenha;
    private int tipooperador;
    private Date dataInclusao;
    /**
     * getIgnoraDigital reads it as a byte and isIgnoraDigital as a boolean, which is true only for
     * 1.
     */
    private byte ignoraDigital;
    /**
     * Atributo privado destinado ao idioma
     *
     */
    private byte languageId;

    /**
     * Atributo privado destinado ao código de banco de imagem do usuário
     *
     */
    private long pictureId;

    /**
     * Atributo privado destinado ao código de hash de imagem do usuário
     *
     */
    private String pictureHash;
    /**
     * The setter is protected, so other classes can read chave, but only subclasses or
     * same-package classes can set it.
     */
    private String chave;
    private Date datasenhamd5;

    /**
     * languageId, pictureId and pictureHash are stored as given; none of their accessors checks
     * range or format.
     */
    public byte getLanguageId()
    {
        return languageId;
    }

    public void setLanguageId(byte languageId)
    {
        this.languageId = languageId;
    }

    public void setPictureId(long pictureId)
    {
        this.pictureId = pictureId;
    }

    public long getPictureId()
    {
        return pictureId;
    }

    public String getPictureHash()
    {
        return pictureHash;
    }

    public void setPictureHash(String pictureHash)
    {
        this.pictureHash = pictureHash;
    }

    public double getPercMaxDesconto()
    {
        return percMaxDesconto;
    }

    public void setPercMaxDesconto(double percMaxDesconto)
    {
        this.percMaxDesconto = percMaxDesconto;
    }

    public String getEmail1()
    {
        return email1;
    }

    public void setEmail1(String email1)
    {
        this.email1 = email1;
    }

    public String getEmail2()
    {
        return email2;
    }

    public void setEmail2(String email2)
    {
        this.email2 = email2;
    }

    public String getEmail3()
    {
        return email3;
    }

    public void setEmail3(String email3)
    {
        this.email3 = email3;
    }

    public int getLoja()
    {
        return loja;
    }

    public void setLoja(int loja)
    {
        this.loja = loja;
    }

    public long getCodigo()
    {
        return codigo;
    }

    /**
     * codigo is a long here, while Perfil.getUsuarios fills it from an int column.
     */
    public void setCodigo(long codigo)
    {
        this.codigo = codigo;
    }

    public String getNome()
    {
        return nome;
    }

    public void setNome(String nome)
    {
        this.nome = nome;
    }

    public String getSenha()
    {
        return senha;
    }

    public void setSenha(String senha)
    {
        this.senha = senha;
    }

    public String getLogin()
    {
        return login;
    }

    public void setLogin(String login)
    {
        this.login = login;
    }

    public String getTelefone()
    {
        return telefone;
    }

    public void setTelefone(String telefone)
    {
        this.telefone = telefone;
    }

    public long getEmpresaconveniada()
    {
        return empresaconveniada;
    }

    public void setEmpresaconveniada(long empresaconveniada)
    {
        this.empresaconveniada = empresaconveniada;
    }

    public long getEstabelecimentoconveniado()
    {
        return estabelecimentoconveniado;
    }

    public void setEstabelecimentoconveniado(long estabelecimentoconveniado)
    {
        this.estabelecimentoconveniado = estabelecimentoconveniado;
    }

    public String getSenhaMD5()
    {
        return senhamd5;
    }

    /**
     * Protected twin of setSenhamd5; both assign senhamd5.
     */
    protected void setSenhaMD5(String senhamd5)
    {
        this.senhamd5 = senhamd5;
    }

    public String getCodigointegracao()
    {
        return codigointegracao;
    }

    public void setCodigointegracao(String codigointegracao)
    {
        this.codigointegracao = codigointegracao;
    }

    public long getIdentificacao()
    {
        return identificacao;
    }

    public void setIdentificacao(long identificacao)
    {
        this.identificacao = identificacao;
    }

    public long getSenhacracha()
    {
        return senhacracha;
    }

    public void setSenhacracha(long senhacracha)
    {
        this.senhacracha = senhacracha;
    }

    /**
     * Raw short value, wrapped by the public pair isForcagaveta and setForcagaveta(boolean).
     */
    protected short getForcagaveta()
    {
        return forcagaveta;
    }

    protected void setForcagaveta(short forcagaveta)
    {
        this.forcagaveta = forcagaveta;
    }

    public short getNivel()
    {
        return nivel;
    }

    public void setNivel(short nivel)
    {
        this.nivel = nivel;
    }

    public float getComissao()
    {
        return comissao;
    }

    public void setComissao(float comissao)
    {
        this.comissao = comissao;
    }

    public long getCpf()
    {
        return cpf;
    }

    public void setCpf(long cpf)
    {
        this.cpf = cpf;
    }

    public String getSenhamd5()
    {
        return senhamd5;
    }

    public void setSenhamd5(String senhamd5)
    {
        this.senhamd5 = senhamd5;
    }

    public long getRg()
    {
        return rg;
    }

    public void setRg(long rg)
    {
        this.rg = rg;
    }

    public Date getDatanascto()
    {
        return datanascto;
    }

    public void setDatanascto(Date datanascto)
    {
        this.datanascto = datanascto;
    }

    /**
     * Raw short value behind isVendedor and setVendedor(boolean).
     */
    protected short getVendedor()
    {
        return vendedor;
    }

    protected void setVendedor(short vendedor)
    {
        this.vendedor = vendedor;
    }

    /**
     * True only when the stored flag is exactly 1.
     */
    public boolean isForcagaveta()
    {
        return (forcagaveta == 1);
    }

    /**
     * Normalises the flag to 1 or 0 and replaces any other value that the short setter stored.
     */
    public void setForcagaveta(boolean valor)
    {
        forcagaveta = (valor) ? (short) 1 : (short) 0;
    }

    /**
     * True only for a stored 1; any other value set through setVendedor(short) reads as false.
     */
    public boolean isVendedor()
    {
        return (vendedor == 1);
    }

    /**
     * Writes 1 for true and 0 for false.
     */
    public void setVendedor(boolean valor)
    {
        vendedor = (valor) ? (short) 1 : (short) 0;
    }

    public void setTipoVendedor(short tipoVendedor)
    {
        this.tipoVendedor = tipoVendedor;
    }

    public short getTipoVendedor()
    {
        return tipoVendedor;
    }

    public void setTabelaPreco(short tabelaPreco)
    {
        this.tabelaPreco = tabelaPreco;
    }

    public short getTabelaPreco()
    {
        return tabelaPreco;
    }

    public short getSituacao()
    {
        return situacao;
    }

    public void setSituacao(short situacao)
    {
        this.situacao = situacao;
    }

    public Date getDatasenha()
    {
        return datasenha;
    }

    public void setDatasenha(Date datasenha)
    {
        this.datasenha = datasenha;
    }

    public int getTipooperador()
    {
        return tipooperador;
    }

    public void setTipooperador(int tipooperador)
    {
        this.tipooperador = tipooperador;
    }

    public Date getDataInclusao()
    {
        return dataInclusao;
    }

    public void setDataInclusao(Date dataInclusao)
    {
        this.dataInclusao = dataInclusao;
    }

    public byte getIgnoraDigital()
    {
        return ignoraDigital;
    }

    /**
     * Any value other than 1, negative bytes included, reads as false.
     */
    public boolean isIgnoraDigital()
    {
        return (ignoraDigital == 1);
    }

    public void setIgnoraDigital(byte ignoraDigital)
    {
        this.ignoraDigital = ignoraDigital;
    }

    public String getChave()
    {
        return chave;
    }

    protected void setChave(String chave)
    {
        this.chave = chave;
    }

    public Date getDatasenhamd5() {
        return datasenhamd5;
    }

    public void setDatasenhamd5(Date datasenhamd5) {
        this.datasenhamd5 = datasenhamd5;
    }
}
