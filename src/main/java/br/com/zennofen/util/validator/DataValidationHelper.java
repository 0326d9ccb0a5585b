/*
 * Checks Brazilian CPF and CNPJ check digits and e-mail syntax, and normalises and checks
 * ten-digit phone numbers in the "(DD) NNNN-NNNN" pattern.
 */
package br.com.zennofen.util.validator;

public class DataValidationHelper {

    /**
     * Valida CPF e CNPJ
     * 
     * @param cpf
     * @return
     */
    public static boolean validaCnpjCpf(String cpf) {
        String cpfCnpj = "";
        try {
            // retira pontos, barras e hifens
            cpfCnpj = cpf.replace(".", "").replace("/", "").replace("-", "");
            // Null input, an empty string or any leftover non-digit makes parsing throw, which
            // yields false.
            Long.parseLong(cpfCnpj);
        } catch (Exception e) {
            return false;
        }

        int sm;
        int i, r, num, peso;
        sm = 0;
        peso = 10;
        // CPF branch: the first check digit weights the first nine digits 10 down to 2. For a sum
        // of 162, 162 % 11 = 8 gives r = 3. The second check digit weights ten digits 11 down to
        // 2.
        if (cpfCnpj.length() == 11) {
            for (i = 0; i < 9; i++) {
                num = (cpfCnpj.charAt(i) - 48);
                sm = sm + (num * peso);
                peso = peso - 1;
            }

            r = 11 - (sm % 11);
            if ((r == 10) || (r == 11)) {
                r = 0;
            }

            if (r == (cpfCnpj.charAt(9) - 48)) {
                sm = 0;
                peso = 11;
                for (i = 0; i < 10; i++) {
                    num = (cpfCnpj.charAt(i) - 48);
                    sm = sm + (num * peso);
                    peso = peso - 1;
                }

                r = 11 - (sm % 11);
                if ((r == 10) || (r == 11)) {
                    r = 0;
                }
                if (r == (cpfCnpj.charAt(10) - 48)) {
                    return true;
                }
            }
        } else if (cpfCnpj.length() == 14) {
            // CNPJ branch: the weights cycle 5,4,3,2 and then 9 down to 2, resetting to 9 once j
            // drops below 2. The second pass starts at 6 over thirteen digits.
            int j = 5;
            for (i = 0; i < 12; i++) {
                sm += j-- * (cpfCnpj.charAt(i) - '0');
                if (j < 2) {
                    j = 9;
                }
            }
            int d = 11 - sm % 11;
            // Results of 10 or 11 become 0.
            if (d > 9) {
                d = 0;
            }
            if (d == (cpfCnpj.charAt(12) - '0')) {
                sm = 0;
                j = 6;
                for (i = 0; i < 13; i++) {
                    sm += j-- * (cpfCnpj.charAt(i) - '0');
                    if (j < 2) {
                        j = 9;
                    }
                }

                d = 11 - sm % 11;
                if (d > 9) {
                    d = 0;
                }

                if (d == (cpfCnpj.charAt(13) - '0')) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Valida email
     * 
     * @param email
     * @return
     */
    public static boolean validaEmail(String email) {
        if (email == null) {
            return false;
        }
        String regex;
        // The whole string must match: the local part uses letters, digits, '_', '.' and '-'; one
        // or more dot-terminated domain labels follow; the ending is 2 to 4 letters.
        regex = "^[A-Za-z0-9_.-]+@([A-Za-z0-9_-]+\\.)+[A-Za-z]{2,4}+$";
        return email.matches(regex);
    }

    /**
     * Metodo que trata o telefone e coloca em um padrao
     * 
     * @param telefone
     * @return
     */
    public static String trataTelefone(String telefone) {
        String aux, ddd, prefixo, sufixo;

        if (!SimpleValidate.isNullOrBlank(telefone)) {
            if (telefone.charAt(0) == '0') {
                telefone = telefone.substring(1, telefone.length());
            }
            // Strips commas, spaces, hyphens and parentheses, so "0(11) 2345-6789" becomes
            // "1123456789" and then "(11) 2345-6789".
            aux = telefone.replaceAll("[, \\-()]", "");
            if ((aux.length() == 10) && aux.matches("[0-9]{10}")) {
                ddd = aux.substring(0, 2);
                prefixo = aux.substring(2, 6);
                sufixo = aux.substring(6, 10);
                aux = "(" + ddd + ") " + prefixo + "-" + sufixo;
            } else {
                // Returns the input with only the leading zero removed, not the stripped digits.
                return telefone;
            }
        } else {
            return telefone;
        }
        return aux;
    }

    /**
     * Valida o telefone
     * 
     * @return
     */
    public static boolean isTelefoneValido(String telefone) {
        if (!SimpleValidate.isNullOrBlank(telefone)) {
            // Accepts at most one whitespace after the area code, so output from trataTelefone
            // passes.
            if (telefone.matches("^\\(\\d{2}\\)[\\s]?\\d{4}-\\d{4}$")) {
                return true;
            }
        } 
        return false;
    }

}
