package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle rather than TransformationMsg, so nothing is inherited from the base
 * table by subclassing; the fallback comes only from the parent chain that getBundle builds.
 * Lookup goes through a map, so the entries need not follow the base table's order. Keeping the
 * same order does make the locales easy to compare line by line.
 */
public class TransformationMsg_es extends ListResourceBundle
{

 /**
  * Override this method and populate the contents object
  * with the language-specific resource strings
  */
  public Object[][] getContents()
  {
   // Hands back the one static array shared by all instances. ListResourceBundle copies its pairs
   // into a map the first time a key is looked up, and answers later lookups from that map. A null
   // key or value in the table makes that first lookup fail with NullPointerException.
   return contents;
  }

  /**
   * Keys must equal the TransformationMsgID values and appear only once, or loading throws
   * IllegalArgumentException. ANONYMOUS is kept verbatim across locales. As in the other bundles,
   * SQL_EXPRESSION_MSG keeps the source.user_data form untranslated. The trailing
   * space in ERR_INDIVIDUAL_ATTRIBUTES matches the base text.
   */
  static final Object[][] contents =
  {

     { "TRANSFORMATION",                          "Transformaci\u00f3n" },
     { "TRANSFORMATIONS",                         "Transformaciones" },
     { "ATTRIBUTE_NUM",                           "N\u00famero de Atributo" },
     { "FROM_TYPE",                               "Del Tipo" },
     { "SCHEMA"                ,                  "Esquema" },
     { "TO_TYPE",                                 "Al Tipo" },
     { "TRANSFORMATION_EXPRESSION" ,              "Expresi\u00f3n de Transformaci\u00f3n" },
     { "ATTRIBUTE_EXPRESSION" ,                   "Expresi\u00f3n de Atributo" },
     { "TRANSFORMATION_MESSAGE" ,                 "La transformaci\u00f3n es una asignaci\u00f3n desde un tipo de dato Oracle a otro, representada mediante una funci\u00f3n SQL que toma el tipo de dato de origen como entrada y devuelve un objeto del tipo de dato de destino. Si se especifica una transformaci\u00f3n con un consumidor remoto, el mensaje se transforma antes de propagarlo a la cola de destino." },
     { "TRANSFORMATION_SEARCH_INSTR" ,            "Introduzca un nombre de esquema para filtrar la lista de transformaciones mostrada en la tabla." },
     { "TRANSFORMATION_NAME" ,                    "Nombre de la Transformaci\u00f3n" },
     { "NO_TRANSFORMATIONS_FOUND",                "No se ha encontrado ninguna transformaci\u00f3n" },
     { "TRANSFORMATION_NAME_MSG" ,                "Nombre de la transformaci\u00f3n" },
     { "TRANSFORM_FROM" ,                         "Transformar de" },
     { "TRANSFORM_FROM_MSG" ,                     "Tipo de objeto del que transformar" },
     { "TRANSFORM_TO" ,                           "Transformar en" },
     { "TRANSFORM_TO_MSG" ,                       "Tipo de objeto en que transformar" },
     { "ANONYMOUS" ,                              "ANONYMOUS" },
     { "SCHEMA_NAME_MSG" ,                        "Esquema de la transformaci\u00f3n" },
     { "CREATE_TRANSFORMATION" ,                  "Crear Transformaci\u00f3n" },
     { "ATTRIBUTE_NAME" ,                         "Nombre del Atributo" },
     { "SET_EXPRESSION",                          "Definir Expresi\u00f3n"},
     { "SPECIFY_TRANSFORMATION",                  "Especificar Expresi\u00f3n de Transformaci\u00f3n"},
     { "TRANSFORMATION_ENTIRE_OBJECT",            "Especificar Transformaci\u00f3n para el Tipo de Objeto Completo"},
     { "TRANSFORMATION_INDIVIDUAL_ATTRIBUTE",     "Especificar Transformaci\u00f3n para Atributos Individuales"},
     { "TRANSFORMATION_ENTIRE_OBJECT_MSG",        "Especifique una funci\u00f3n definida por el usuario o una expresi\u00f3n SQL que realizar\u00e1 la transformaci\u00f3n."},
     { "USER_DEFINED_FUNCTION",                   "Funci\u00f3n Definida por el Usuario"},
     { "FUNCTION",                                "Funci\u00f3n"},
     { "FUNCTION_MSG",                            "Funci\u00f3n que va a realizar la transformaci\u00f3n"},
     { "SQL_EXPRESSION",                          "Expresi\u00f3n SQL"},
     { "SQL_EXPRESSION_MSG",                      "Expresi\u00f3n del tipo de destino, que hace referencia al tipo de origen. Todas las referencias al tipo de origen deben tener el formato source.user_data"},
     { "FINISH" ,                                 "Terminar" },
     { "TRANSFORMATION_EXPRESSION_MSG",           "La transformaci\u00f3n puede ser una sola expresi\u00f3n del tipo de destino o se puede definir tambi\u00e9n como una expresi\u00f3n independiente para cada atributo del tipo de destino. Si no se especifica la expresi\u00f3n de transformaci\u00f3n en algunos de los atributos del tipo de destino, se eval\u00faan en nulo cuando se aplica la transformaci\u00f3n."},
     { "ERR_TRANSFORMATION_NAME",  "El nombre de la transformaci\u00f3n no puede estar en blanco" },
     { "ERR_SCHEMA_NAME",          "El nombre del esquema no puede estar en blanco" },
     { "ERR_TRANSFORMATION_FROM",  "El valor de Transformar de no puede estar en blanco" },
     { "ERR_TRANSFORMATION_TO",    "El valor de Transformar en no puede estar en blanco" },
     { "ERR_INDIVIDUAL_ATTRIBUTES", "Seleccione 'Especificar Transformaci\u00f3n para Atributos Individuales' para continuar. " },
     { "TRANSFORMATION_LIST_TABLE", "Tabla de Lista de Transformaciones" },
     { "ATTRIBUTE_TABLE", "Tabla de Lista de Atributos" }

  };

}
