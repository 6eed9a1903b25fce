package br.com.brivavel.generico;

/**
 * Access-point codes compared against a profile's releases. Perfil.isLiberado takes an int, so any
 * code used there must fit in an int.
 */
public class Pontos_Senha
{

    //Ponto de acesso ao cadastro geral de usuarios
    public static final long ACESSO_USUARIO_GERAL = 21012;

    //Ponto de acesso ao cadastro de usuarios da loja
    public static final long ACESSO_USUARIO_LOJA = 21013;

    //Ponto de acesso a inclusão de usuarios
    public static final long ACESSO_INCLUSAO_USUARIO = 21014;

    //Ponto de acesso a edição de usuarios
    public static final long ACESSO_EDICAO_USUARIO = 21015;

    //Ponto de acesso único por biometria
    public static final long ACESSO_UNICO_POR_BIOMETRIA = 21016;
    
    public static final long ALTERAR_IDIOMA = 9;
}
