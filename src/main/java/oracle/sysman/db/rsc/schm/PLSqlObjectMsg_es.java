/*
 * Supplies the Spanish texts for the PL/SQL object message keys, and ResourceBundle lookups choose
 * this class for Spanish locales through the _es suffix. The rows reuse the PLSqlObjectMsgID
 * constants as keys, so the key strings stay identical across the locale bundles.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

import static oracle.sysman.db.rsc.schm.PLSqlObjectMsgID.*;

public class PLSqlObjectMsg_es extends ListResourceBundle {

	/**
	 * Returns the static contents array directly, and ListResourceBundle turns its rows into its
	 * key-to-text map.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
	/**
	 * Rows with {0} and {1} take arguments from the caller. For example, if NUM_PROC_FUNC were
	 * formatted with 3 and 5, it would read "Número de Procedimientos: 3.    Número de Funciones:
	 * 5."
	 */
	static final Object[][] contents = {
	
	{PACKAGE, "Paquete"},
	{CREATE_PACKAGE, "Crear Paquete"},
	{EDIT_PACKAGE, "Editar Paquete"},
	{EDIT_PACKAGE_WITH_ARGS, "Editar Paquete: {0}.{1}"},
	{VIEW_PACKAGE, "Ver Paquete: {0}.{1}"},
	{PACKAGE_BODY, "Cuerpo del Paquete"},
	{CREATE_PACKAGEBODY, "Crear Cuerpo del Paquete"},
	{EDIT_PACKAGEBODY, "Editar Cuerpo del Paquete"},
	{EDIT_PACKAGEBODY_WITH_ARGS, "Editar Cuerpo del Paquete: {0}.{1}"},
	{VIEW_PACKAGEBODY, "Ver Cuerpo del Paquete: {0}.{1}"},
	{FUNCTION, "Función"},
	{CREATE_FUNCTION, "Crear Función"},
	{EDIT_FUNCTION, "Editar Función: {0}.{1}"},	
	{VIEW_FUNCTION, "Ver Función: {0}.{1}"},
	{PROCEDURE, "Procedimiento"},
	{CREATE_PROCEDURE, "Crear Procedimiento"},
	{EDIT_PROCEDURE, "Editar Procedimiento: {0}.{1}"},
	{VIEW_PROCEDURE, "Ver Procedimiento: {0}.{1}"},
	{SOURCECODE_WRAPPED_TXT, "No se ha podido mostrar el código de origen porque está ajustado."},
	{MODIFY_ERROR_MESSAGE, "{0} {1} modificado con errores de compilación."},
	{PLSQLOBJ_COMPILE_SUCCESS, "{0} se ha compilado correctamente."},
	{PLSQLOBJ_COMPILE_ERROR, "{0} se ha compilado con errores."},
	{PLSQLOBJ_NEED_SOURCE_CODE, "Se debe especificar el código de origen."},
	{PLSQLOBJ_NEED_SCHEMA, "Se debe especificar el esquema."},
	{PLSQLOBJ_NEED_NAME, "Se debe especificar el nombre."},
	{SUCCESS_CREATE_PLSQLOBJ_WITH_WARNING, "Se ha creado {0} {1} con errores de compilación."},
	{NUM_PROC_FUNC, "Número de Procedimientos: {0}.    Número de Funciones: {1}."}
	
	};
}
