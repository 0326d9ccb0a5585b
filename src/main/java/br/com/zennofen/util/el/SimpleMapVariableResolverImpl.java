/*
 * Resolves EL variable names by plain lookup in the map given at construction; absent names
 * resolve to null.
 */
package br.com.zennofen.util.el;

import java.util.Map;

import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.VariableResolver;

public class SimpleMapVariableResolverImpl implements VariableResolver {
	
	private Map params;
	
	public SimpleMapVariableResolverImpl(Map params) {
		this.params = params;
	}
	
	public Object resolveVariable(String variableName) throws ELException {
		return params.get(variableName);
	}

}
