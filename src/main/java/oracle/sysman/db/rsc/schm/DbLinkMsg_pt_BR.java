/*
 * Supplies the Brazilian Portuguese text for the database link screens, which getBundle chooses by
 * the _pt_BR suffix for that locale. The texts are looked up by the same keys as the other
 * DbLinkMsg classes, and accented letters are given as Unicode escapes.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Must stay public with a no-argument constructor, because getBundle builds it by reflection.
 */
public class DbLinkMsg_pt_BR extends ListResourceBundle
{
	/**
	 * DBLINK_TEST_FAIL_SQL_ERROR ends in a colon and a space, so the error text can be appended
	 * directly after it. A key missing here is looked up in the parent bundle, if there is one.
	 */
	static final Object[][] contents = {
		{"CREATE_HEADER", "Criar Link de Banco de Dados"},
		{"EDIT_HEADER", "Editar Link de Banco de Dados: {0}.{1}"},
		{"VIEW_HEADER", "Exibir Link de Banco de Dados: {0}.{1}"},
		{"TEST", "Testar"},
		{"PUBLIC_TEXT", "P\u00fablico - Este link de banco de dados est\u00e1 dispon\u00edvel para todos os usu\u00e1rios."},
		{"CONNECT_AS", "Conectar Como"},
		{"DBLINK_NET_SERVICE_NAME", "Nome do Servi\u00e7o de Rede"},
		{"CONNECTED_USER", "Usu\u00e1rio Conectado"},
		{"CURRENT_USER", "Usu\u00e1rio Atual"},
		{"FIXED_USER", "Usu\u00e1rio Fixo"},
		{"USER", "Usu\u00e1rio"},
		{"USERNAME", "Nome do usu\u00e1rio"},
		{"PASSWORD", "Senha"},
		{"CONFIRM_PASSWORD", "Confirmar Senha"},
		{"DBLINK_INTERNAL_ERROR", "Erro Interno"},
		{"DBLINK_INVALID_CONNECTION_OR_DBLINK_NAME", "N\u00e3o h\u00e1 conex\u00e3o de banco de dados."},
		{"DBLINK_TEST_FAIL", "O Link de Banco de Dados n\u00e3o est\u00e1 ativo."},
		{"DBLINK_TEST_OK", "O Link de Banco de Dados est\u00e1 ativo."},
		{"DBLINK_TEST_FAIL_SQL_ERROR", "O teste falhou devido ao seguinte erro SQL: "},
		{"NEED_SPECIFY_DBLINK_NAME", "O link de banco de dados deve ser especificado"},
		{"NEED_SPECIFY_SERVICE_NAME", "O nome do servi\u00e7o de rede deve ser especificado"},
		{"NEED_SPECIFY_USERNAME", "O nome de usu\u00e1rio deve ser especificado"},
		{"NEED_SPECIFY_PASSWORD", "A senha deve ser especificada"},
		{"NEED_SPECIFY_PASSWORD_MATCH", "A senha de confirma\u00e7\u00e3o deve ser especificada e coincidir com a senha especificada anteriormente."},
		{"NO_NEED_SPECIFY_PASSWORD", "Usu\u00e1rio fixo n\u00e3o escolhido; n\u00e3o \u00e9 necess\u00e1rio especificar a senha."},
		{"NO_NEED_SPECIFY_USERNAME", "Usu\u00e1rio fixo n\u00e3o escolhido; n\u00e3o \u00e9 necess\u00e1rio especificar o nome de usu\u00e1rio."},
	};
	/**
	 * The bundle reads this once, on its first lookup.
	 */
	public Object[][] getContents()
	{
		// Hands back the static table itself.
		return contents;
	}
}
