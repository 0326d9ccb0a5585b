/*
 * Runs the Commons EL evaluator over a SimpleMapVariableResolverImpl built from a map. Top-level
 * names are expected to resolve to map entries, with a nested map walked by dotted access. Unknown
 * names should give null rather than an error.
 */
package br.com.zennofen.util.el;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.el.ExpressionEvaluatorImpl;
import org.junit.Test;

public class SimpleMapVariableResolverImplTest {

	@Test
	public void resolvesMapEntriesForTheEvaluatorAndMissingNamesToNull() throws Exception {
		Map<String, Object> usuario = new HashMap<String, Object>();
		usuario.put("nome", "Maria");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", usuario);
		params.put("idade", 30);
		SimpleMapVariableResolverImpl resolver = new SimpleMapVariableResolverImpl(params);
		ExpressionEvaluatorImpl evaluator = new ExpressionEvaluatorImpl();

		assertEquals("Maria tem 30 anos",
				evaluator.evaluate("${usuario.nome} tem ${idade} anos", String.class, resolver, null));
		assertNull(evaluator.evaluate("${ausente}", Object.class, resolver, null));
	}
}
