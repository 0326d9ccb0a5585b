/*
 * Tests DataValidationHelper. validaCnpjCpf accepts formatted CPF and CNPJ numbers and rejects
 * wrong check digits, letters and other lengths, and validaEmail rejects null. trataTelefone
 * reformats only a ten-digit phone, and isTelefoneValido accepts only the (DD) NNNN-NNNN shape.
 */
package br.com.zennofen.util.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataValidationHelperTest {

    @Test
    public void validatesFormattedCpfAndCnpj() {
        assertTrue(DataValidationHelper.validaCnpjCpf("111.444.777-35"));
        assertTrue(DataValidationHelper.validaCnpjCpf("11.222.333/0001-81"));
    }

    @Test
    public void rejectsWrongCheckDigitsLettersAndOtherLengths() {
        assertFalse(DataValidationHelper.validaCnpjCpf("111.444.777-36"));
        assertFalse(DataValidationHelper.validaCnpjCpf("111.444.777-05"));
        assertFalse(DataValidationHelper.validaCnpjCpf("11.222.333/0001-82"));
        assertFalse(DataValidationHelper.validaCnpjCpf("11.222.333/0001-91"));
        assertFalse(DataValidationHelper.validaCnpjCpf("111.444.777-3a"));
        // Ten digits is neither the 11 of a CPF nor the 14 of a CNPJ, so the length alone must
        // reject it.
        assertFalse(DataValidationHelper.validaCnpjCpf("1114447773"));
    }

    @Test
    public void validatesEmail() {
        assertTrue(DataValidationHelper.validaEmail("maria.silva@exemplo.com.br"));
        assertFalse(DataValidationHelper.validaEmail(null));
        // A six-letter top-level suffix is expected to fail, though the same address shape ending
        // in .com.br passes.
        assertFalse(DataValidationHelper.validaEmail("maria@exemplo.travel"));
    }

    @Test
    public void formatsTenDigitPhone() {
        // The leading zero is dropped, leaving ten digits that are regrouped as (11) 3333-4444.
        assertEquals("(11) 3333-4444", DataValidationHelper.trataTelefone("011 3333-4444"));
    }

    @Test
    public void returnsOtherPhonesUnchangedButForLeadingZero() {
        assertNull(DataValidationHelper.trataTelefone(null));
        assertEquals(" ", DataValidationHelper.trataTelefone(" "));
        // Eleven digits remain after the zero, which do not fit the ten-digit layout, so only the
        // zero is removed and the spacing stays.
        assertEquals("11 93333-4444", DataValidationHelper.trataTelefone("011 93333-4444"));
    }

    @Test
    public void checksPhoneFormat() {
        assertTrue(DataValidationHelper.isTelefoneValido("(11) 3333-4444"));
        // The space after the area code is optional.
        assertTrue(DataValidationHelper.isTelefoneValido("(11)3333-4444"));
        assertFalse(DataValidationHelper.isTelefoneValido("(11) 93333-4444"));
        assertFalse(DataValidationHelper.isTelefoneValido(" "));
    }
}
