/*
 * Supplies the Brazilian Portuguese texts for the PL/SQL package, package body, function and
 * procedure screens. It is keyed exactly like the other PLSqlObjectMsg bundles, so
 * ResourceBundle.getBundle can swap it in for a pt_BR locale. Any key missing here resolves
 * through the parent chain of that base name.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class PLSqlObjectMsg_pt_BR extends ListResourceBundle {
	/**
     * Overrides ListResourceBundle.getContents
     */
	public Object[][] getContents() {
		// Returns the same array on every call. ListResourceBundle reads it once, on the first
		// lookup, into a cached map, so a null key or value in the table surfaces as a
		// NullPointerException at that moment.
		return contents;
	}


	/**
	 * If these texts are formatted with MessageFormat, a single quote starts quoted text that is
	 * not substituted. Any apostrophe added to a Portuguese string must therefore be written
	 * twice, or later placeholders such as {1} stop being filled.
	 */
	static final Object[][] contents = {
			{"PACKAGE", "Package"},
			{"CREATE_PACKAGE", "Criar Package"},
			{"EDIT_PACKAGE", "Editar Package"},
			{"EDIT_PACKAGE_WITH_ARGS", "Editar Package: {0}.{1}"},
			{"VIEW_PACKAGE", "Exibir Package: {0}.{1}"},
			{"PACKAGE_BODY", "Corpo do Package"},
			{"CREATE_PACKAGEBODY", "Criar Corpo do Package"},
			{"EDIT_PACKAGEBODY", "Editar Corpo do Package"},
			{"EDIT_PACKAGEBODY_WITH_ARGS", "Editar Corpo do Package: {0}.{1}"},
			{"VIEW_PACKAGEBODY", "Exibir Corpo do Package: {0}.{1}"},
			{"FUNCTION", "Function"},
			{"CREATE_FUNCTION", "Criar Função"},
			{"EDIT_FUNCTION", "Editar Função: {0}.{1}"},
			{"VIEW_FUNCTION", "Exibir Função: {0}.{1}"},
			{"PROCEDURE", "Procedure"},
			{"CREATE_PROCEDURE", "Criar Procedure"},
			{"EDIT_PROCEDURE", "Editar Procedure: {0}.{1}"},
			{"VIEW_PROCEDURE", "Exibir Procedure: {0}.{1}"},
			{"SOURCECODE_WRAPPED_TXT", "O código-fonte não pôde ser exibido porque está empacotado."},
			{"MODIFY_ERROR_MESSAGE", "{0} {1} modificado com erros de compilação."},
			{"PLSQLOBJ_COMPILE_SUCCESS", "{0} foi compilado com sucesso."},
			{"PLSQLOBJ_COMPILE_ERROR", "{0} foi compilado com erros."},
			{"PLSQLOBJ_NEED_SOURCE_CODE", "O código-fonte deve ser especificado."},
			{"PLSQLOBJ_NEED_SCHEMA", "Especifique o esquema."},
			{"PLSQLOBJ_NEED_NAME", "O nome deve ser especificado."},
			{"SUCCESS_CREATE_PLSQLOBJ_WITH_WARNING", "{0} {1} foi criado com erros de compilação."},
			{"NUM_PROC_FUNC", "Número de Procedures: {0}.    Número de Funções: {1}."}
	};
}
