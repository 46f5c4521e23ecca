/*
 * Supplies Spanish text for the streams rule pages through Java's ListResourceBundle.
 * ResourceBundle.getBundle selects this class for a Spanish locale when its name is the requested
 * base name followed by "_es". On the first lookup, the superclass calls getContents once, copies
 * the key/value pairs into its own lookup table and answers later getString calls from that table.
 * Every key is a RulesMsgID constant, so this table pairs the same identifiers as the German
 * bundle with Spanish values. Values containing {0} or {1} are patterns whose arguments a caller
 * supplies, such as a rule name or a rule set name.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * No fields of its own; all instances read the single static contents table. A key absent from
 * that table is looked up in the parent bundle linked by getBundle, and with no parent the lookup
 * throws MissingResourceException.
 */
public class RulesMsg_es extends ListResourceBundle
{
    /**
     * The superclass calls this while building its lookup table. Each row must hold a String key
     * and a value, and a null in either position makes that build throw NullPointerException.
     */
    public Object[][] getContents()
    {
        // Hands back the static array itself, not a copy, so every instance shares one table.
        return contents;
    }

    /**
     * Rows pair a RulesMsgID constant with its Spanish text. \" puts a literal double quote in the
     * value, and {0}/{1} are argument slots. For example, REMOVE_SUC_MSG formatted by
     * java.text.MessageFormat with "R1" gives La regla "R1" se ha eliminado correctamente. Under
     * MessageFormat a lone apostrophe opens quoted text, so one added to a pattern must be
     * doubled. getString returns values exactly as written, including the trailing space on some
     * success messages. TABLE, SCHEMA and GLOBAL stay as uppercase English words, and the _SK keys
     * carry the Spanish labels.
     */
    static final Object[][] contents = { 

        { RulesMsgID.EDIT_POSITIVE_RS, "Gestionar Juego de Reglas" }, 
        { RulesMsgID.EDIT_NEGATIVE_RS, "Gestionar Juego de Reglas" }, 
        { RulesMsgID.RS_DEFINITION, "El juego de reglas contiene una o más reglas como se muestra en la siguiente tabla. Las reglas del juego de reglas positivas determina lo que se va a incluir. Esta página permite gestionar reglas dentro del juego de reglas. Puede agregar, modificar y suprimir reglas dentro de este juego de reglas." }, 
        { RulesMsgID.NAME, "Nombre" }, 
        { RulesMsgID.OWNER, "Propietario" }, 
        { RulesMsgID.RULE_TYPE, "Tipo de Regla" }, 
        { RulesMsgID.STREAMS_RULE_TYPE, "Tipo de Regla de Streams" }, 
        { RulesMsgID.OBJECT, "Objeto" }, 
        { RulesMsgID.EVALUATION_CTX, "Contexto de Evaluación" }, 
        { RulesMsgID.REMOVE, "Eliminar" },
        { RulesMsgID.DELETE, "Suprimir" }, 
        { RulesMsgID.SELECT, "Seleccionar" }, 
        { RulesMsgID.RULE_SET, "Juego de Reglas" }, 
        { RulesMsgID.RULE_DROP_CONFIRMATION, "¿Seguro que desea eliminar la regla \"{0}\" del juego de reglas \"{1}\"?" }, 
        { RulesMsgID.RULE_DELETE_CONFIRMATION, "Si suprime la regla, se borrará de la base de datos. ¿Seguro que desea suprimir la regla \"{0}\"?" }, 
        { RulesMsgID.EDIT_RULE, "Editar Regla" }, 
        { RulesMsgID.ADD_RULES, "Agregar Reglas" }, 
        { RulesMsgID.RULE_NAME, "Nombre de la Regla" },  
        { RulesMsgID.RULE_CONDITION, "Condición de Regla" }, 
        { RulesMsgID.ASSOCIATED_TRANSFORMATION, "Transformación Asociada" }, 
        { RulesMsgID.ADD, "Agregar" },
        { RulesMsgID.CREATE, "Crear" }, 
        { RulesMsgID.EDIT, "Editar" }, 
        { RulesMsgID.CREATE_RULE, "Crear Regla" }, 
        { RulesMsgID.CREATE_RULES, "Crear Reglas" },  
        { RulesMsgID.GLOBAL_RULE, "Regla Global" }, 
        { RulesMsgID.GLOBAL_RULE_DEF, "Especifique una tarea de Streams que sea relevante para toda la base de datos" }, 
        { RulesMsgID.SCHEMA_RULE, "Regla de Esquema" }, 
        { RulesMsgID.SCHEMA_RULE_DEF, "Especifique una tarea de Streams que sea relevante para un esquema" }, 
        { RulesMsgID.TABLE_RULE, "Regla de Tabla" }, 
        { RulesMsgID.TABLE_RULE_DEF, "Especifique una tarea de Streams que sea relevante para una tabla concreta" }, 
        { RulesMsgID.SUBSET_RULE, "Regla de Subjuego" }, 
        { RulesMsgID.SUBSET_RULE_DEF, "Especifique una tarea de Streams que sea un tipo especial de regla de tabla para cambios DML" }, 
        { RulesMsgID.MESG_PROP_RULE, "Regla de Propagación de Mensajes" }, 
        { RulesMsgID.MESG_PROP_RULE_DEF, "Regla de propagación de mensajes" }, 
        { RulesMsgID.MESG_RULE, "Regla de Mensaje" }, 
        { RulesMsgID.MESG_RULE_DEF, "Especifique una tarea de Streams que sea relevante sólo para un evento en cola de usuario de un tipo de mensaje concreto" }, 
        { RulesMsgID.CANCEL, "Cancelar" }, 
        { RulesMsgID.OK, "Aceptar" }, 
        { RulesMsgID.BELONGS_TO_RULE_SET, "Pertenece al Juego de Reglas" }, 
        { RulesMsgID.ADD_USER_DEFINED_CONDITION, "Agregar Condición Definida por el Usuario" }, 
        { RulesMsgID.REM_DEL_RULE_TIP, "\"Eliminar\" elimina la regla del juego de reglas; \"Suprimir\" borra la regla de la base de datos" }, 
        { RulesMsgID.CONFIRMATION, "Confirmación" }, 
        { RulesMsgID.YES, "Sí" }, 
        { RulesMsgID.NO, "No" }, 
        { RulesMsgID.REMOVE_SUC_MSG, "La regla \"{0}\" se ha eliminado correctamente." }, 
        { RulesMsgID.DELETE_SUC_MSG, "La regla \"{0}\" se ha suprimido correctamente." }, 
        { RulesMsgID.NO_ITEMS_FOUND, "No se ha encontrado ningún elemento." }, 
        { RulesMsgID.RULE_SUMMARY, "Esta tabla muestra el juego de reglas." }, 
        { RulesMsgID.SCHEMA_SUMMARY, "Esta tabla muestra todos los esquemas." }, 
        { RulesMsgID.SN, "Esquema" }, 
        { RulesMsgID.TN, "Tabla" }, 
        { RulesMsgID.TABLE, "TABLE" }, 
        { RulesMsgID.SCHEMA, "SCHEMA" }, 
        { RulesMsgID.GLOBAL, "GLOBAL" }, 
        { RulesMsgID.OP_TYPE, "Tipo de Operación" }, 
        { RulesMsgID.DML_CHNG, "Cambios de DML" }, 
        { RulesMsgID.DDL_CHNG, "Cambios de DDL" },  
        { RulesMsgID.UDC, "Condición Definida por el Usuario" }, 
        { RulesMsgID.CREATE_USER_DEF_RULES, "Crear Reglas Definidas por el Usuario" }, 
        { RulesMsgID.RELATED_LINKS, "Enlaces Relacionados" }, 
        { RulesMsgID.GLOBAL_RULE_SUC, "La regla global se ha creado correctamente." }, 
        { RulesMsgID.ADD_RULE_SUC, "Las reglas se han agregado correctamente al juego de reglas." }, 
        { RulesMsgID.SCHEMA_RULE_SUC, "La regla de esquema se ha creado correctamente." },
        { RulesMsgID.TABLE_RULE_SUC, "La regla de tabla se ha creado correctamente." }, 
        { RulesMsgID.MESG_PROP_RULE_SUC, "La regla de propagación de mensajes se ha creado correctamente." }, 
        { RulesMsgID.MESG_RULE_SUC, "La regla de mensaje se ha creado correctamente. " }, 
        { RulesMsgID.SUBSET_RULE_SUC, "La regla de subjuego se ha creado correctamente. " }, 
        { RulesMsgID.ERROR, "Error" }, 
        { RulesMsgID.SCHEMA_SEARCH_MSG, "Para buscar un elemento, introduzca una palabra en el campo de texto y haga clic en el botón \"Ir\". Para ver una lista de todos los elementos, limpie el recuadro de búsqueda y haga clic en el botón \"Ir\"." }, 
        { RulesMsgID.MT, "Tipo de Mensaje" }, 
        { RulesMsgID.RC, "Condición de Regla" }, 
        { RulesMsgID.MESG_RULE_DEFINITION, "Una regla para especificar una tarea de Streams que sea relevante sólo para un evento en cola de usuario de un tipo de mensaje concreto es una regla de mensaje. La condición de regla depende del tipo de mensaje seleccionado por el usuario. Todos los nombres de variable para las condiciones en la condición de regla deben empezar por \":msg\"." }, 
        { RulesMsgID.MESG_PROP_RULE_DEFINITION, "La regla de propagación de mensajes permite al usuario especificar un tipo de mensaje y una condición de regla. La condición de regla depende del tipo de mensaje seleccionado por el usuario. Todos los nombres de variables para las condiciones en la condición de regla deben empezar por \":msg\"." }, 
        { RulesMsgID.MISSING_MESG_TYPE, "El tipo de mensaje no puede estar en blanco." }, 
        { RulesMsgID.MISSING_RULE_COND, "La condición de la regla no puede estar en blanco." }, 
        { RulesMsgID.SUBSET_COND, "Condición de Subjuego" }, 
        { RulesMsgID.ASSC_TRANS, "Transformación Asociada" }, 
        { RulesMsgID.PLSQL_FUNC, "Crear Funciones PL/SQL" }, 
        { RulesMsgID.RULE_SUC, "La regla se ha creado correctamente. " }, 
        { RulesMsgID.RULE_EDIT_SUC, "La regla \"{0}\" se ha modificado correctamente." }, 
        { RulesMsgID.TRANS_TIP, "Asocie una función PL/SQL como transformación para esta regla" }, 
        { RulesMsgID.SHOW_ALL_SK, "Mostrar Todo" }, 
        { RulesMsgID.SCHEMA_SK, "Esquema" }, 
        { RulesMsgID.TABLE_SK, "Tabla" }, 
        { RulesMsgID.GLOBAL_SK, "Global" }, 
        { RulesMsgID.NO_RULE_CONDITION, "La condición de la regla no puede estar en blanco." }, 
        { RulesMsgID.RULE_NOT_UPDATED, "Las condiciones de regla son las mismas, por lo tanto, no se ha actualizado la regla." }, 
        { RulesMsgID.UPDATE_MSG, "Mensaje de Actualización" }, 
        { RulesMsgID.INVALID_FUNC, "La función de transformación no es válida." }
                
    };

}
