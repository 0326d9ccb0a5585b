/*
 * Runs each library helper once on sample data and prints the result. The steps are an access
 * check of permission letters against a map keyed by document id, and a #{...} expression
 * rewritten to ${...} and evaluated by the Commons EL evaluator over a map-backed resolver. A bean
 * is then filled through dotted attribute paths, followed by CPF/CNPJ, e-mail and phone checks.
 * The steps share no state and can run in any order.
 */
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.el.ExpressionEvaluatorImpl;

import br.com.zennofen.util.crud.CrudFacility;
import br.com.zennofen.util.el.ELParserHelper;
import br.com.zennofen.util.el.SimpleMapVariableResolverImpl;
import br.com.zennofen.util.reflection.ObjectPopulator;
import br.com.zennofen.util.validator.DataValidationHelper;

/**
 * Calls each job of the library once and prints its result.
 */
public class Example {

	/**
	 * Holds only the street and is reached through Pessoa's endereco attribute, so the populate
	 * step below has to walk into it.
	 */
	public static class Endereco {
		private String rua;

		public String getRua() {
			return rua;
		}

		public void setRua(String rua) {
			this.rua = rua;
		}
	}

	public static class Pessoa {
		private String nome;
		private Endereco endereco;

		public String getNome() {
			return nome;
		}

		public void setNome(String nome) {
			this.nome = nome;
		}

		public Endereco getEndereco() {
			return endereco;
		}

		public void setEndereco(Endereco endereco) {
			this.endereco = endereco;
		}
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> documentos = new HashMap<String, String>();
		documentos.put("7", "CR");
		// A key in the name=id form; the second call below finds id 42 through it, as
		// CrudFacilityTest also expects.
		documentos.put("contrato=42", "RU");
		System.out.println("hasAccessTo(7, \"R\", AND): " + CrudFacility.hasAccessTo(documentos, 7, "R", false));
		System.out.println("hasAccessTo(42, \"RU\", OR): " + CrudFacility.hasAccessTo(documentos, 42, "RU", true));

		String expression = ELParserHelper.toJspElExpression("#{usuario.nome} tem ${idade} anos");
		Map<String, Object> usuario = new HashMap<String, Object>();
		usuario.put("nome", "Maria");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", usuario);
		params.put("idade", 30);
		System.out.println("toJspElExpression: " + expression);
		// The null last argument supplies no function mapper, which this expression does not need.
		System.out.println("evaluate: " + new ExpressionEvaluatorImpl().evaluate(expression, String.class,
				new SimpleMapVariableResolverImpl(params), null));

		// pessoa starts with a null endereco, so filling endereco.rua relies on the populator
		// creating the middle Endereco; otherwise getEndereco() below would throw
		// NullPointerException.
		Pessoa pessoa = (Pessoa) ObjectPopulator.populateObject(new Pessoa(),
				new String[] { "nome", "endereco.rua" }, new Object[] { "Maria", "Rua das Flores" });
		System.out.println("populateObject: " + pessoa.getNome() + ", " + pessoa.getEndereco().getRua());

		System.out.println("validaCnpjCpf(\"111.444.777-35\"): " + DataValidationHelper.validaCnpjCpf("111.444.777-35"));
		System.out.println("validaCnpjCpf(\"11.222.333/0001-81\"): " + DataValidationHelper.validaCnpjCpf("11.222.333/0001-81"));
		System.out.println("validaEmail(\"maria@exemplo.com.br\"): " + DataValidationHelper.validaEmail("maria@exemplo.com.br"));
		System.out.println("trataTelefone(\"011 3333-4444\"): " + DataValidationHelper.trataTelefone("011 3333-4444"));
		System.out.println("isTelefoneValido(\"(11) 3333-4444\"): " + DataValidationHelper.isTelefoneValido("(11) 3333-4444"));
	}
}
