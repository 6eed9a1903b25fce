/*
 * Signs and checks the same two field sets as DavEmitidoSignature, except that the total list gets
 * numpdv, cpfcnpjcliente and nomecliente appended after the first four values. The totals signed
 * here are built from a seven-entry list rather than four, so a string is checked with the valid
 * of the class whose generate made it. The product methods build the same fifteen-field list as
 * DavEmitidoSignature.produto_generate and pass the same byte.
 */
package br.com.brivavel.generico.dav;

import br.com.maxicode.security.SignatureHash;
import br.com.maxicode.util.UtilDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DavEmitidoSignature001 {

	public static String generate(double valordav, Date situacaodata, long codigo, int situacaocoo, int numpdv, long cpfcnpjcliente, String nomecliente) {
		SignatureHash obj = new SignatureHash();

		// A null date becomes the current time, as in DavEmitidoSignature.
		if (situacaodata == null) {
			situacaodata = UtilDate.now();
		}

		List<Object> list = new ArrayList<>();

		// The first four entries keep the order of DavEmitidoSignature.generate, and the three
		// extra fields follow.
		list.add(valordav);
		list.add(situacaodata);
		list.add(codigo);
		list.add(situacaocoo);
		list.add(numpdv);
		list.add(cpfcnpjcliente);
		list.add(nomecliente);

		return obj.generate((byte) 4, list);
	}

	public static boolean valid(String assinatura, double valordav, Date situacaodata, long codigo, int situacaocoo, int numpdv, long cpfcnpjcliente, String nomecliente) {
		// Case-sensitive comparison, unlike produto_valid below.
		return assinatura.equals(generate(valordav, situacaodata, codigo, situacaocoo, numpdv, cpfcnpjcliente, nomecliente));
	}

	public static String produto_generate(long codigo, long loja, Date data_inclusao, int Sequencial, long codigoautomacao, String descricao, double quantidade, String descricao_emb, double valor_unitario, double desconto, double acrescimo, double valor_liquido, String tributacao, double perc_imposto, int cancelado) {
		SignatureHash obj = new SignatureHash();

		List<Object> list = new ArrayList<>();

		list.add(codigo);
		list.add(loja);
		list.add(data_inclusao);
		list.add(Sequencial);
		list.add(codigoautomacao);
		list.add(descricao);
		list.add(quantidade);
		list.add(descricao_emb);
		list.add(valor_unitario);
		list.add(desconto);
		list.add(acrescimo);
		list.add(valor_liquido);
		list.add(tributacao);
		list.add(perc_imposto);
		list.add(cancelado);

		return obj.generate((byte) 4, list);
	}

	public static boolean produto_valid(String assinatura, long codigo, long loja, Date data_inclusao, int Sequencial, long codigoautomacao, String descricao, double quantidade, String descricao_emb, double valor_unitario, double desconto, double acrescimo, double valor_liquido, String tributacao, double perc_imposto, int cancelado) {
		// Case-insensitive comparison against the regenerated product signature.
		return assinatura.equalsIgnoreCase(produto_generate(codigo, loja, data_inclusao, Sequencial, codigoautomacao, descricao, quantidade, descricao_emb, valor_unitario, desconto, acrescimo, valor_liquido, tributacao, perc_imposto, cancelado));
	}
}
