package br.com.zennofen.util.reflection;

import java.beans.Statement;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;

/**
 * ObjectPopulator é uma ferramenta de reflection que, uma vez associados os atributos com os valores a serem populados,
 * é capaz de atribuir a os valores aos atributos no objeto informado. Esses atributos não precisam ser necessariamente 
 * da classe do objeto em questão. É possível definir, por meio de sua assinatura de atributo, atributos de objetos 
 * contidos na classe requerida.
 * <p>
 * A cada atributo, além do nome, deve ser associado o valor, porém nada deve ser informado nos casos do atributo 
 * ser outro objeto, para isso utilize a notação em String da estrutura do objeto. Ex: <em>"nomeAtributo1.nomeAtributo2.nomeAtributo3"</em>.
 * O último atributo da assinatura será o que receberá o valor no momento da execução do método. Caso a tentativa de populamento
 * falhe, uma exceção será lançada.
 * <p>Exemplo de chamada de método:<br>
 * <code>
 * String [] attributes = {"idade","nome","atributoString","nomeDoObjetoDentroDoExemplo.idDoObjetoDentroDoExemplo","outroObjetoDentroDoExemplo.subObjetoDentroDoOutroObjetoDentroDoExemplo.atributoString"};
 * Object [] listOfData = {0,"Fulano de tal",atributoStringValue,idDoObjetoDentroDoExemplo,atributoStringDoSubObjetoDentroDoOutroObjetoDentroDoExemploValue};<br>
 * sampleObjectType sampleObject = new sampleObjectType();
 * ObjectPopulator.populateObject(sampleObject, attributes, listOfData);
 * </code>
 * 
 * 
 * <p>
 * É requerido por essa classe o uso dos métodos:
 * <ul>
 * <li>
 * 		<code>get</code>: No caso de um atributo separado por "."; o atributo "anteriro" deve possuir tanto os métodos
 * get como os métodos set. Ex, no caso do atributo "nomeAtributo1.nomeAtributo2.nomeAtributo3": <em>nomeAtributo1</em>, 
 * <em>nomeAtributo2</em> devem possuir métodos get e set(ainda que seja não persistente). "nomeAtributo3" deve possuir apenas o 
 * método set.
</li>
 * <li>
 * 		<code>set</code>: Todo atributo deve obrigatoriamente possuir o método set, pois, uma vez não sendo vazio, 
 * o atributo será obrigatóriamente setado.
 * </li>
 * </ul>
 */
public class ObjectPopulator {
	
	/**
	 * Both caches are keyed by the attribute name followed by the class name, e.g. "nome" on class
	 * p.Pessoa becomes "nomep.Pessoa".
	 */
	private static HashMap<String, Method> setMethodCache = new HashMap<String, Method>();

	private static HashMap<String, Method> getMethodCache = new HashMap<String, Method>();
	
	
	/**
	 * 
	 * @param object Objeto cujos valores dos atributos doferão ser setados.
	 * @param attributes Lista de atributos na forma "nomeAtributo1.nomeAtributo2.nomeAtributo3"
	 * @param data Lista de dados contendo na mesma posição o valor a ser settado no atributo.
	 * @return Objeto que foi fornecido contendo sua lista de atributos populada.
	 * @throws RuntimeException Exceção lançada em qualquer momento em que houver problemas no reflection, como execução de um método inexistente ou parâmetros incorretos.
	 */
	public static Object populateObject(Object object, String[] attributes, Object[] data) throws RuntimeException {
		
		// Attributes and values are paired by index. If one setter fails, the attributes set
		// before it stay set.
		if (attributes.length != data.length){
			throw new RuntimeException("O numero de atributos deve ser igual ao numero de valores a serem inseridos.");
		}
		
		for (int i = 0; i < attributes.length; i++) {
			try{
				ObjectPopulator.setValue(object, attributes[i], data[i]);
			} catch (Exception e){
				StringBuilder strb = new StringBuilder();
				strb.append("Ocorreu um erro inesperado durante o povoamento dos atributos de um objeto a partir de um array de valores. ");
				strb.append("Classe do objeto: "+object.getClass().getName());
				strb.append(". Nome do atributo: "+attributes[i]);
				strb.append(". Valor a ser inserido: "+data[i]);
				throw new RuntimeException(strb.toString(),e);
			}
		}
		
		return object;
	}

	@SuppressWarnings("unchecked")
	private static void setValue(Object obj, String attr, Object value) throws Exception {
		
		int dotIndex = attr.indexOf(".");
		Class clazz = obj.getClass();
		
		if (dotIndex < 0) {
			// A null value is skipped, so the target attribute keeps its current value.
			if (value != null) {
				Method method = getSetMethod(attr, clazz, value);
				// Without an exactly typed setter, java.beans.Statement picks a compatible
				// overload at run time, such as an int setter for an Integer value.
				if (method == null) {
					String methodName = "set" + attr.substring(0, 1).toUpperCase() + attr.substring(1);
					Statement stm = new Statement(obj, methodName, new Object[] { value });
					stm.execute();
				} else {
					
					method.invoke(obj, new Object[] { value });
				}
			}
		} else {
			String attrName = attr.substring(0, dotIndex);
			Method getMethod = getGetMethod(attrName, clazz);
			// An existing nested object is reused. Otherwise one is built from the getter's return
			// type, which then needs an accessible no-argument constructor. It is set back so the
			// parent holds it before recursing.
			Object o = createOrRetreiveInstance(obj, getMethod);
			ObjectPopulator.setValue(obj, attrName, o);
			// invoca o metodo recursivamente para o restante do caminho do atributo
			ObjectPopulator.setValue(o, attr.substring(dotIndex+1), value);
		}
	}
	
	@SuppressWarnings("unchecked")
	private static Object createOrRetreiveInstance(Object parent, Method getMethod) throws Exception {
		Object obj = getMethod.invoke(parent, new Object[] {});
		if (obj == null) {
			obj = getMethod.getReturnType().newInstance();
		}
		
		return obj;
	}


	@SuppressWarnings("unchecked")
	private static Method getSetMethod(String attrName, Class clazz, Object value) throws Exception {
		// The cache key does not include the value's type, so the setter found for the first value
		// seen on a class is reused for every later value.
		Method m = ObjectPopulator.setMethodCache.get(attrName + clazz.getName());
		if (m == null) {
			String name = "set" + attrName.substring(0, 1).toUpperCase() + attrName.substring(1);
			try {
				// Only a parameter of exactly the value's runtime class is found. Date subclasses
				// also fall back to a Date parameter. A null result is cached too, so later calls
				// go straight to Statement.
				m = clazz.getMethod(name, new Class[] { value.getClass() });
			} catch (NoSuchMethodException e) {
				if (value instanceof Date) {
					m = clazz.getMethod(name, new Class[] { Date.class });
				}
			}

			ObjectPopulator.setMethodCache.put(attrName + clazz.getName(), m);
		}

		return m;
	}

	@SuppressWarnings("unchecked")
	private static Method getGetMethod(String attrName, Class clazz) throws Exception {
		Method m = ObjectPopulator.getMethodCache.get(attrName + clazz.getName());
		if (m == null) {
			// The first letter is upper-cased, so "idade" looks up "getIdade". An empty path
			// segment makes substring throw.
			String name = "get" + attrName.substring(0, 1).toUpperCase() + attrName.substring(1);
			m = clazz.getMethod(name, new Class[] {});

			ObjectPopulator.getMethodCache.put(attrName + clazz.getName(), m);
		}

		return m;
	}
	
}
