/*
 * Builds and checks signatures over two field sets: a total of value, date, code and coo, and a
 * product line of fifteen fields. Each generator puts its fields into a list in a fixed order and
 * hands the list, with the byte 4, to SignatureHash. Each checker regenerates from the given
 * fields and compares the result with the stored string.
 */
package br.com.brivavel.generico.dav;

import br.com.maxicode.security.SignatureHash;
import br.com.maxicode.util.UtilDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DavEmitidoSignature {

	public static String generate(double valordav, Date situacaodata, long codigo, int situacaocoo) {
		SignatureHash obj = new SignatureHash();

		// A null date is replaced by the current time, so valid called with a null date compares
		// against a signature built at the moment of the check.
		if (situacaodata == null) {
			situacaodata = UtilDate.now();
		}

		// Keep this order; valid rebuilds the same list to compare, so a generator and its checker
		// must always add fields identically.
		List<Object> list = new ArrayList<>();

		list.add(valordav);
		list.add(situacaodata);
		list.add(codigo);
		list.add(situacaocoo);

		return obj.generate((byte) 4, list);
	}

	public static boolean valid(String assinatura, double valordav, Date situacaodata, long codigo, int situacaocoo) {
		// Comparison is case-sensitive here, while produto_valid ignores case.
		return assinatura.equals(generate(valordav, situacaodata, codigo, situacaocoo));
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
		// Recomputes from all fifteen fields, so a change to any one of them, in the stored data
		// or the arguments, must be matched on both sides.
		return assinatura.equalsIgnoreCase(produto_generate(codigo, loja, data_inclusao, Sequencial, codigoautomacao, descricao, quantidade, descricao_emb, valor_unitario, desconto, acrescimo, valor_liquido, tributacao, perc_imposto, cancelado));
	}
}
