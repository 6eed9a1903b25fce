package br.com.brivavel.generico.acesso;

/**
 * Package-private fields with defaults: code 0, empty description, situacao 0.
 */
public class UsuarioDedoData
{

    int codigo = 0;
    String descricao = "";
    int situacao = 0;
}
