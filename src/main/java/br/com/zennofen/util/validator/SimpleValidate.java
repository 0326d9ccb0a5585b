/*
 * Holds a static check that treats null, empty and whitespace-only text alike as blank.
 */
package br.com.zennofen.util.validator;

public class SimpleValidate {

    /**
     * Verifica se o texto e nulo, vazio ou contem apenas espacos
     * 
     * @param texto
     * @return
     */
    public static boolean isNullOrBlank(String texto) {
        return texto == null || texto.trim().isEmpty();
    }

}
