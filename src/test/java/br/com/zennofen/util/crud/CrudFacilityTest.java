/*
 * Tests CrudFacility.hasAccessTo against maps from a document key to permission letters. A key may
 * be a plain id or name=id, and letters match regardless of case. The boolean picks every-letter
 * or any-letter mode, and bad input throws with fixed messages.
 */
package br.com.zennofen.util.crud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CrudFacilityTest {

	/**
	 * Reads the arguments as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
	 * on the last key.
	 */
	private static Map<String, String> documentos(String... chavesEValores) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < chavesEValores.length; i += 2) {
			map.put(chavesEValores[i], chavesEValores[i + 1]);
		}
		return map;
	}

	@Test
	public void findsDecimalAndParsedKeys() throws Exception {
		Map<String, String> map = documentos("7", "cr", "name=42", "RU");
		assertTrue(CrudFacility.hasAccessTo(map, 7, "RC", false));
		assertTrue(CrudFacility.hasAccessTo(map, 42, "u", false));
		assertFalse(CrudFacility.hasAccessTo(map, 7, "D", false));
	}

	@Test
	public void andModeNeedsEveryLetterOrModeAnyAndOtherLettersAreDenied() throws Exception {
		Map<String, String> map = documentos("1", "R");
		assertFalse(CrudFacility.hasAccessTo(map, 1, "CR", false));
		assertTrue(CrudFacility.hasAccessTo(map, 1, "CR", true));
		assertFalse(CrudFacility.hasAccessTo(map, 1, "X", false));
		assertFalse(CrudFacility.hasAccessTo(map, 1, "X", true));
	}

	@Test
	public void parsedKeysAreCheckedInAndMode() throws Exception {
		// The expected false shows a name=id key is held to every letter even with the any-letter
		// flag set, so R alone does not grant CR; the non-numeric key x must not break the lookup.
		assertFalse(CrudFacility.hasAccessTo(documentos("x", "C", "name=42", "R"), 42, "CR", true));
	}

	@Test
	public void reportsMissingKeyAndInvalidInput() {
		assertError("Key not located.", documentos("7", "C", "name=8", "C"), "C");
		assertError("Invalid input Param.", null, "C");
		assertError("Invalid input Param.", documentos("9", "C"), null);
	}

	private static void assertError(String message, Map<String, String> map, String letras) {
		try {
			CrudFacility.hasAccessTo(map, 9, letras, false);
			// fail() throws AssertionError, which is not an Exception, so it escapes the catch
			// below and the test fails when no exception comes.
			fail();
		} catch (Exception e) {
			assertEquals(message, e.getMessage());
		}
	}
}
