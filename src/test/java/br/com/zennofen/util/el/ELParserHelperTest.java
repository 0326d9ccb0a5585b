/*
 * Checks that toJspElExpression rewrites a #{...} expression to ${...} and leaves a ${...} one
 * unchanged.
 */
package br.com.zennofen.util.el;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ELParserHelperTest {

	@Test
	public void turnsHashExpressionIntoJspExpression() {
		assertEquals("${a.b}", ELParserHelper.toJspElExpression("#{a.b}"));
		assertEquals("${a.b}", ELParserHelper.toJspElExpression("${a.b}"));
	}
}
