/*
 * Supplies German text for the same keys as the base TransformationMsg bundle.
 * ResourceBundle.getBundle picks this class for German locales and chains TransformationMsg as its
 * parent. A key left out here would still resolve to the English text rather than fail. The class
 * extends ListResourceBundle directly instead of TransformationMsg, so the parent link comes from
 * getBundle's lookup chain, not from inheritance.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

public class TransformationMsg_de extends ListResourceBundle
{

 /**
  * Override this method and populate the contents object
  * with the language-specific resource strings
  */
  public Object[][] getContents()
  {
   // Returns the static table without copying it; ListResourceBundle reads it once, on the first
   // lookup through this instance.
   return contents;
  }

  /**
   * Every key must be spelled as in the base table. A misspelled key would not replace the base
   * entry, so that lookup would fall back to the English text. ANONYMOUS keeps the same value as
   * in the base bundle. ERR_INDIVIDUAL_ATTRIBUTES escapes its inner double quotes with backslashes
   * so the quoted option name stays inside the literal. As in the base bundle, SQL_EXPRESSION_MSG
   * keeps source.user_data untranslated.
   */
  static final Object[][] contents =
  {

     { "TRANSFORMATION",                          "Transformation" },
     { "TRANSFORMATIONS",                         "Transformationen" },
     { "ATTRIBUTE_NUM",                           "Attribut-Nr." },
     { "FROM_TYPE",                               "Von Typ" },
     { "SCHEMA"                ,                  "Schema" },
     { "TO_TYPE",                                 "Zu Typ" },
     { "TRANSFORMATION_EXPRESSION" ,              "Transformationsausdruck" },
     { "ATTRIBUTE_EXPRESSION" ,                   "Attributausdruck" },
     { "TRANSFORMATION_MESSAGE" ,                 "Bei der Transformation wird ein Oracle-Datentyp einem anderen zugeordnet, der von einer SQL-Funktion dargestellt wird, die den Quelldatentyp als Eingabe und ein Objekt im Zieldatentyp zur\u00fcckgibt. Wenn eine Transformation mit einem Remote Consumer angegeben wird, wird die Meldung transformiert, bevor sie an die Ziel-Queue weitergeleitet wird." },
     { "TRANSFORMATION_SEARCH_INSTR" ,            "Geben Sie einen Schemanamen ein, um die Liste mit Transformationen zu filtern, die in der Tabelle angezeigt wird." },
     { "TRANSFORMATION_NAME" ,                    "Transformationsname" },
     { "NO_TRANSFORMATIONS_FOUND",                "Keine Transformationen gefunden." },
     { "TRANSFORMATION_NAME_MSG" ,                "Name der Transformation" },
     { "TRANSFORM_FROM" ,                         "Transformation von" },
     { "TRANSFORM_FROM_MSG" ,                     "Objekttyp, aus dem transformiert wird" },
     { "TRANSFORM_TO" ,                           "Transformation in" },
     { "TRANSFORM_TO_MSG" ,                       "Objekttyp, in den transformiert wird" },
     { "ANONYMOUS" ,                              "ANONYMOUS" },
     { "SCHEMA_NAME_MSG" ,                        "Schema der Transformation" },
     { "CREATE_TRANSFORMATION" ,                  "Transformation erstellen" },
     { "ATTRIBUTE_NAME" ,                         "Attributname" },
     { "SET_EXPRESSION",                          "Ausdruck festlegen"},
     { "SPECIFY_TRANSFORMATION",                  "Transformationsausdruck angeben"},
     { "TRANSFORMATION_ENTIRE_OBJECT",            "Transformation f\u00fcr den gesamten Objekttyp angeben"},
     { "TRANSFORMATION_INDIVIDUAL_ATTRIBUTE",     "Transformation f\u00fcr einzelne Attribute angeben"},
     { "TRANSFORMATION_ENTIRE_OBJECT_MSG",        "Geben Sie eine benutzerdefinierte Funktion oder einen SQL-Ausdruck an, der die Transformation ausf\u00fchrt."},
     { "USER_DEFINED_FUNCTION",                   "Benutzerdefinierte Funktion"},
     { "FUNCTION",                                "Funktion"},
     { "FUNCTION_MSG",                            "Funktion, die die Transformation ausf\u00fchrt"},
     { "SQL_EXPRESSION",                          "SQL-Ausdruck"},
     { "SQL_EXPRESSION_MSG",                      "Ausdruck des Zieltyps, der den Quelltyp referenziert. Alle Referenzen auf den Quelltyp m\u00fcssen die Form source.user_data aufweisen."},
     { "FINISH" ,                                 "Fertig" },
     { "TRANSFORMATION_EXPRESSION_MSG",           "Die Transformation kann ein einzelner Ausdruck des Zieltyps sein. Sie kann auch als separater Ausdruck f\u00fcr jedes Attribut des Zieltyps definiert werden. Wenn der Transformationsausdruck f\u00fcr einige der Attribute des Zieltyps nicht angegeben wird, werden diese bei Anwendung der Transformation als Null ausgewertet."},
     { "ERR_TRANSFORMATION_NAME",                 "Transformationsname darf nicht leer sein" },
     { "ERR_SCHEMA_NAME",                         "Schemaname darf nicht leer sein" },
     { "ERR_TRANSFORMATION_FROM",                 "Transformation von darf nicht leer sein" },
     { "ERR_TRANSFORMATION_TO",                   "Transformation in darf nicht leer sein" },
     { "ERR_INDIVIDUAL_ATTRIBUTES",               "W\u00e4hlen Sie \"Transformation f\u00fcr einzelne Attribute angeben\", um fortzufahren." },
     { "TRANSFORMATION_LIST_TABLE", "Transformations-Listentabelle" },
     { "ATTRIBUTE_TABLE", "Attribute-Listentabelle" }

  };

}
