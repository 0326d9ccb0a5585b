/*
 * Tests ObjectPopulator.populateObject, which sets the attributes named in a path array from the
 * matching entries of a value array through setters. It walks dotted paths into child objects and
 * creates missing ones. Null values are skipped, while mismatched lengths and unknown setters
 * throw RuntimeException.
 */
package br.com.zennofen.util.reflection;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ObjectPopulatorTest {

	public static class No {
		private int idade;
		/**
		 * The non-null default lets the tests tell an untouched or freshly built object from one
		 * the populator wrote to.
		 */
		private String nome = "inicial";
		private No filho;

		public int getIdade() {
			return idade;
		}

		public void setIdade(int idade) {
			this.idade = idade;
		}

		public String getNome() {
			return nome;
		}

		public void setNome(String nome) {
			this.nome = nome;
		}

		public No getFilho() {
			return filho;
		}

		public void setFilho(No filho) {
			this.filho = filho;
		}
	}

	/**
	 * Declares nothing, so setFilho and setNome reached through it are inherited from No.
	 */
	public static class Folha extends No {
	}

	@Test
	public void setsPlainAndNestedAttributesBuildingMiddleObjects() {
		No no = (No) ObjectPopulator.populateObject(new No(), new String[] { "nome", "filho.filho.nome" },
				new Object[] { "raiz", "neto" });
		assertEquals("raiz", no.getNome());
		assertEquals("neto", no.getFilho().getFilho().getNome());
		// The middle object was created empty by the populator, so it keeps the default name.
		assertEquals("inicial", no.getFilho().getNome());
	}

	@Test
	public void setsNestedAttributeOnExistingSubclassInstance() {
		Folha raiz = new Folha();
		raiz.setFilho(new Folha());
		ObjectPopulator.populateObject(raiz, new String[] { "filho.nome" }, new Object[] { "filho" });
		assertEquals("filho", raiz.getFilho().getNome());
	}

	@Test
	public void skipsNullValuesAndFillsIntSetterFromInteger() {
		No no = (No) ObjectPopulator.populateObject(new No(), new String[] { "nome", "idade" },
				new Object[] { null, Integer.valueOf(30) });
		assertEquals("inicial", no.getNome());
		assertEquals(30, no.getIdade());
	}

	@Test(expected = RuntimeException.class)
	public void rejectsDifferentLengths() {
		ObjectPopulator.populateObject(new No(), new String[] { "nome" }, new Object[] {});
	}

	@Test(expected = RuntimeException.class)
	public void rejectsMissingSetter() {
		ObjectPopulator.populateObject(new No(), new String[] { "inexistente" }, new Object[] { "x" });
	}
}
