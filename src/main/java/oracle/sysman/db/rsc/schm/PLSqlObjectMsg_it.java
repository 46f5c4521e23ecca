/*
 * Supplies the Italian texts for the PL/SQL object message keys, and ResourceBundle selects this
 * ListResourceBundle for Italian locales by its _it suffix. Keys are the static imports from
 * PLSqlObjectMsgID, so a renamed or removed constant breaks compilation here rather than leaving a
 * stale key.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

import static oracle.sysman.db.rsc.schm.PLSqlObjectMsgID.*;

public class PLSqlObjectMsg_it extends ListResourceBundle {

	/**
	 * Returns the static array as it is, and its rows become the bundle's key-to-text entries.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
	/**
	 * The PLSQLOBJ_COMPILE_SUCCESS row places {0} mid-sentence, which shows that each locale
	 * chooses where the arguments go.
	 */
	static final Object[][] contents = {
	
	{PACKAGE, "Package"},
	{CREATE_PACKAGE, "Crea package"},
	{EDIT_PACKAGE, "Modifica package"},
	{EDIT_PACKAGE_WITH_ARGS, "Modifica package: {0}.{1}"},
	{VIEW_PACKAGE, "Visualizza package: {0}.{1}"},
	{PACKAGE_BODY, "Package body"},
	{CREATE_PACKAGEBODY, "Crea package body"},
	{EDIT_PACKAGEBODY, "Modifica package body"},
	{EDIT_PACKAGEBODY_WITH_ARGS, "Modifica package body: {0}.{1}"},
	{VIEW_PACKAGEBODY, "Visualizza package body: {0}.{1}"},
	{FUNCTION, "Funzione"},
	{CREATE_FUNCTION, "Crea funzione"},
	{EDIT_FUNCTION, "Modifica funzione: {0}.{1}"},	
	{VIEW_FUNCTION, "Visualizza funzione: {0}.{1}"},
	{PROCEDURE, "Procedura"},
	{CREATE_PROCEDURE, "Crea procedura"},
	{EDIT_PROCEDURE, "Modifica procedura: {0}.{1}"},
	{VIEW_PROCEDURE, "Visualizza procedura: {0}.{1}"},
	{SOURCECODE_WRAPPED_TXT, "Impossibile visualizzare il codice sorgente poiché è sottoposto a wrapping."},
	{MODIFY_ERROR_MESSAGE, "{0} {1} modificato con errori di compilazione."},
	{PLSQLOBJ_COMPILE_SUCCESS, "Compilazione di {0} completata."},
	{PLSQLOBJ_COMPILE_ERROR, "{0} è stato compilato con errori."},
	{PLSQLOBJ_NEED_SOURCE_CODE, "Specificare il codice origine."},
	{PLSQLOBJ_NEED_SCHEMA, "Specificare lo schema."},
	{PLSQLOBJ_NEED_NAME, "Specificare il nome."},
	{SUCCESS_CREATE_PLSQLOBJ_WITH_WARNING, "{0} {1} è stato creato con errori di compilazione."},
	{NUM_PROC_FUNC, "Numero di procedure: {0}.    Numero di funzioni: {1}."}
	
	};
}
