/*
 * Supplies French text for the keys of the base TransformationMsg bundle. ResourceBundle.getBundle
 * selects it for French locales and links TransformationMsg as its parent, so a lookup searches
 * this table first and then the base one. Subclassing plays no part in this, since the class
 * extends ListResourceBundle directly.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

public class TransformationMsg_fr extends ListResourceBundle
{

 /**
  * Override this method and populate the contents object
  * with the language-specific resource strings
  */
  public Object[][] getContents()
  {
   // Returns the shared static table as it is; ListResourceBundle builds its key map from it once,
   // on the first lookup.
   return contents;
  }

  /**
   * Each row pairs a key from TransformationMsgID with its French value. A key spelled differently
   * from the base table would add a new entry instead of replacing the base one, leaving the
   * English text in use for the intended key. ANONYMOUS keeps the base value unchanged, and
   * SQL_EXPRESSION_MSG keeps source.user_data in its original form. ERR_INDIVIDUAL_ATTRIBUTES ends
   * with a trailing space, like the base text. A null key or value would make the first lookup
   * throw NullPointerException.
   */
  static final Object[][] contents =
  {

     { "TRANSFORMATION",                          "Transformation" },
     { "TRANSFORMATIONS",                         "Transformations" },
     { "ATTRIBUTE_NUM",                           "Num\u00e9ro d'attribut" },
     { "FROM_TYPE",                               "Type source" },
     { "SCHEMA"                ,                  "Sch\u00e9ma" },
     { "TO_TYPE",                                 "Type cible" },
     { "TRANSFORMATION_EXPRESSION" ,              "Expression de transformation" },
     { "ATTRIBUTE_EXPRESSION" ,                   "Expression d'attribut" },
     { "TRANSFORMATION_MESSAGE" ,                 "La transformation est la mise en correspondance d'un type de donn\u00e9es Oracle avec un autre ; elle est repr\u00e9sent\u00e9e par une fonction SQL dont l'entr\u00e9e est le type de donn\u00e9es source et qui renvoie un objet du type de donn\u00e9es cible. Si vous indiquez une transformation avec un destinataire distant, le message est transform\u00e9 avant d'\u00eatre propag\u00e9 vers la file d'attente de destination." },
     { "TRANSFORMATION_SEARCH_INSTR" ,            "Entrez un nom de sch\u00e9ma pour filtrer la liste des transformations affich\u00e9es dans la table." },
     { "TRANSFORMATION_NAME" ,                    "Nom de transformation" },
     { "NO_TRANSFORMATIONS_FOUND",                "Aucune transformation trouv\u00e9e" },
     { "TRANSFORMATION_NAME_MSG" ,                "Nom de la transformation" },
     { "TRANSFORM_FROM" ,                         "Transformer de" },
     { "TRANSFORM_FROM_MSG" ,                     "Type d'objet source de la transformation" },
     { "TRANSFORM_TO" ,                           "Transformer en" },
     { "TRANSFORM_TO_MSG" ,                       "Type d'objet cible de la transformation" },
     { "ANONYMOUS" ,                              "ANONYMOUS" },
     { "SCHEMA_NAME_MSG" ,                        "Sch\u00e9ma de la transformation" },
     { "CREATE_TRANSFORMATION" ,                  "Cr\u00e9er une transformation" },
     { "ATTRIBUTE_NAME" ,                         "Nom d'attribut" },
     { "SET_EXPRESSION",                          "D\u00e9finir une expression"},
     { "SPECIFY_TRANSFORMATION",                  "Indiquez une expression de transformation"},
     { "TRANSFORMATION_ENTIRE_OBJECT",            "Sp\u00e9cifier la transformation pour l'ensemble du type d'objet"},
     { "TRANSFORMATION_INDIVIDUAL_ATTRIBUTE",     "Sp\u00e9cifier la transformation pour chaque attribut"},
     { "TRANSFORMATION_ENTIRE_OBJECT_MSG",        "Indiquez la fonction d\u00e9finie par l'utilisateur ou l'expression SQL qui effectuera la transformation."},
     { "USER_DEFINED_FUNCTION",                   "Fonction d\u00e9finie par l'utilisateur"},
     { "FUNCTION",                                "Fonction"},
     { "FUNCTION_MSG",                            "Fonction qui ex\u00e9cutera la transformation"},
     { "SQL_EXPRESSION",                          "Expression SQL"},
     { "SQL_EXPRESSION_MSG",                      "Expression du type cible, en rapport avec le type source. Toutes les r\u00e9f\u00e9rences au type source doivent \u00eatre de la forme source.user_data"},
     { "FINISH" ,                                 "Fin" },
     { "TRANSFORMATION_EXPRESSION_MSG",           "La transformation peut \u00eatre une seule expression de type cible ou peut \u00eatre d\u00e9finie en tant qu'expression distincte pour chaque attribut du type cible. Si l'expression de transformation n'est pas indiqu\u00e9e pour certains des attributs du type cible, ils auront la valeur NULL lors de l'application de la transformation."},
     { "ERR_TRANSFORMATION_NAME",  "Le nom de transformation ne peut pas \u00eatre vide" },
     { "ERR_SCHEMA_NAME",          "Le nom de sch\u00e9ma ne peut pas \u00eatre vide" },
     { "ERR_TRANSFORMATION_FROM",  "Le champ Transformer de ne peut pas \u00eatre vide" },
     { "ERR_TRANSFORMATION_TO",    "Le champ Transformer en ne peut pas \u00eatre vide" },
     { "ERR_INDIVIDUAL_ATTRIBUTES",  "Pour continuer, choisissez Sp\u00e9cifier la transformation pour chaque attribut. " },
     { "TRANSFORMATION_LIST_TABLE", "Table Liste des transformations" },
     { "ATTRIBUTE_TABLE", "Table Liste des attributs" }

  };

}
