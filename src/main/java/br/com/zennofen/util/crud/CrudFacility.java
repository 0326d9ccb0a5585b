/*
 * Decides whether a map from document keys to CRUD letter strings grants the requested rights. The
 * public method first looks the integer key up as its decimal string (7 becomes "7"). If that
 * throws for any reason, it retries by scanning keys shaped "name=number". Both paths end in the
 * same case-insensitive letter comparison.
 */
package br.com.zennofen.util.crud;

import java.util.Iterator;
import java.util.Map;

public class CrudFacility {

	private CrudFacility() {
	}

	public static boolean hasAccessTo(Map mapOfDocuments, int locateKey,
			String locateCrudAccess, boolean enableOr) throws Exception {

		if (mapOfDocuments == null || locateCrudAccess == null) {
			throw new Exception("Invalid input Param.");
		}

		try {
			return _hasAccessTo(mapOfDocuments, locateKey, locateCrudAccess,
					enableOr, false);
		} catch (Exception e) {
			// Reached when the direct lookup throws, for example when there is no key "7" or its
			// value is not a String. Only the second attempt's message is kept, in a new plain
			// Exception.
			try {
				return _hasAccessTo(mapOfDocuments, locateKey, locateCrudAccess,
						enableOr, true);
			} catch (Exception e2) {
				throw new Exception(e2.getMessage());
			}
		}

	}

	private static boolean _hasAccessTo(Map mapOfDocuments, int locateKey,
			String locateCrudAccess, boolean enableOr, boolean enableKeyParser)
			throws Exception {
		if (enableKeyParser) {
			return _hasAccessToWithParser(mapOfDocuments, locateKey,
					locateCrudAccess, enableOr);
		} else {
			return _hasAccessTo(mapOfDocuments, locateKey, locateCrudAccess,
					enableOr);
		}
	}

	private static boolean _hasAccessTo(Map map, int locateKey,
			String locateCrudAccess, boolean enableOr) throws Exception {
		String locateKeyStr = new Integer(locateKey).toString();
		return _hasAccessTo(map, locateKeyStr, locateCrudAccess, enableOr);
	}

	private static boolean _hasAccessTo(Map map, String locateKey,
			String locateCrudAccess, boolean enableOr) throws Exception {

		boolean create;
		boolean read;
		boolean update;
		boolean drop;
		boolean flag = false;

		if (map == null || locateKey == null || locateCrudAccess == null) {
			throw new Exception("Invalid input Param.");
		}

		// Values must be Strings; any other type raises ClassCastException, which the public
		// method treats as a failed lookup.
		String crudLoaded = (String) map.get(locateKey);

		if (crudLoaded == null) {
			throw new Exception("Key not located.");
		}

		// Unrequested rights start at the neutral value for the final combine (false for OR, true
		// for AND), so only the requested letters decide the result.
		if (enableOr) {
			drop = false;
			update = false;
			read = false;
			create = false;
		} else {
			drop = true;
			update = true;
			read = true;
			create = true;
		}

		if (locateCrudAccess.indexOf("C") >= 0 || locateCrudAccess.indexOf("c") >= 0) {
			create = crudLoaded.indexOf("C") >= 0 || crudLoaded.indexOf("c") >= 0;
			flag = true;
		}

		if (locateCrudAccess.indexOf("R") >= 0 || locateCrudAccess.indexOf("r") >= 0) {
			read = crudLoaded.indexOf("R") >= 0 || crudLoaded.indexOf("r") >= 0;
			flag = true;
		}

		if (locateCrudAccess.indexOf("U") >= 0 || locateCrudAccess.indexOf("u") >= 0) {
			update = crudLoaded.indexOf("U") >= 0 || crudLoaded.indexOf("u") >= 0;
			flag = true;
		}

		if (locateCrudAccess.indexOf("D") >= 0 || locateCrudAccess.indexOf("d") >= 0) {
			drop = crudLoaded.indexOf("D") >= 0 || crudLoaded.indexOf("d") >= 0;
			flag = true;
		}

		// A request with none of C, R, U or D, such as "" or "x", is denied.
		if (!flag) {
			return false;
		}

		// Example: stored "cR", requested "RU": read is true and update is false, so OR returns
		// true and AND returns false.
		if (enableOr) {
			return (create || read || update || drop);
		} else {
			return (create && read && update && drop);
		}
	}

	private static boolean _hasAccessToWithParser(Map mapOfDocuments,
			int locateKey, String locateCrudAccess, boolean enableOr)
			throws Exception {

		boolean result = false;
		boolean keyLocated = false;

		if (mapOfDocuments == null) {
			throw new Exception("Map of Documents is null.");
		}

		Iterator iter = mapOfDocuments.keySet().iterator();
		// Stops at the first key in the map's iteration order whose number matches, skipping keys
		// that fail to parse. The match is then checked with enableOr false.
		while (iter.hasNext() && !keyLocated) {
			String key = (String) iter.next();

			try {
				if (documentosParser(key) == locateKey) {
					result = _hasAccessTo(mapOfDocuments, key,
							locateCrudAccess, false);
					keyLocated = true;
				}
			} catch (Exception e) {
				// delibirated ignore exception
			}
		}

		if (keyLocated) {
			return result;
		} else {
			throw new Exception("Key not located.");
		}
	}

	private static int documentosParser(String doc) throws Exception {

		try {
			// Takes the text after the first "=", so "doc=42" gives 42. A key without "=" or with
			// a non-integer part throws.
			String result = doc.split("=")[1];
			return new Integer(result).intValue();

		} catch (Exception e) {
			throw new Exception("");
		}
	}
}
