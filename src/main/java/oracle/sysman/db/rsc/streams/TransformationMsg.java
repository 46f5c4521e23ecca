/*
 * Supplies the default English text for the transformation screens as a Java resource bundle.
 * ResourceBundle.getBundle loads this class for the base name
 * oracle.sysman.db.rsc.streams.TransformationMsg and makes it the parent of the _de, _es and _fr
 * bundles. A key that a locale bundle lacks is therefore looked up here before
 * MissingResourceException is thrown. The table's keys are the string values held by the
 * TransformationMsgID constants. Lookup goes by exact, case-sensitive key, so the order of entries
 * in the table does not matter.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, which calls getContents once, on the first lookup, and copies the
 * pairs into its own map. TransformationMsg_en subclasses this class and so serves the same table
 * for English locales.
 */
public class TransformationMsg extends ListResourceBundle
{

 /**
  * Override this method and populate the contents object
  * with the language-specific resource strings
  */
  public Object[][] getContents()
  {
   // Returns the shared static array itself rather than a copy, so every instance of this class
   // and of TransformationMsg_en reads the same table.
   return contents;
  }

  /**
   * Each row is a {key, value} pair. ListResourceBundle casts the key to String and rejects a null
   * key or value with NullPointerException when the table is loaded. The table holds one row for
   * each of the 40 TransformationMsgID constants. TRANSFORMATION_EXPRESSION_MSG is written as four
   * literals joined with +, which the compiler folds into one constant string. Each piece except
   * the last ends in a space so the words at the joins stay apart, for example "...may also " +
   * "be defined...".
   */
  static final Object[][] contents =
  {

     { "TRANSFORMATION",                          "Transformation" },
     { "TRANSFORMATIONS",                         "Transformations" },
     { "ATTRIBUTE_NUM",                           "Attribute No." },
     { "FROM_TYPE",                               "From Type" },
     { "SCHEMA"                ,                  "Schema" },
     { "TO_TYPE",                                 "To Type" },
     { "TRANSFORMATION_EXPRESSION" ,              "Transformation Expression" },
     { "ATTRIBUTE_EXPRESSION" ,                   "Attribute Expression" },
     { "TRANSFORMATION_MESSAGE" ,                 "Transformation is a mapping from one Oracle data type to another, represented by a SQL function that takes the source data type as input and returns an object of the target data type. If a transformation is specified with a remote consumer, then the message is transformed before propagating it to the destination queue." },
     { "TRANSFORMATION_SEARCH_INSTR" ,            "Enter a schema name to filter the list of transformations displayed in the table." },
     { "TRANSFORMATION_NAME" ,                    "Transformation Name" },
     { "NO_TRANSFORMATIONS_FOUND",                "No Transformations Found" },
     { "TRANSFORMATION_NAME_MSG" ,                "Name of the transformation" },
     { "TRANSFORM_FROM" ,                         "Transform From" },
     { "TRANSFORM_FROM_MSG" ,                     "Object type to transform from" },
     { "TRANSFORM_TO" ,                           "Transform To" },
     { "TRANSFORM_TO_MSG" ,                       "Object type to transform to" },
     { "ANONYMOUS" ,                              "ANONYMOUS" },
     { "SCHEMA_NAME_MSG" ,                        "Schema of the transformation" },
     { "CREATE_TRANSFORMATION" ,                  "Create Transformation" },
     { "ATTRIBUTE_NAME" ,                         "Attribute Name" },
     { "SET_EXPRESSION",                          "Set Expression"},
     { "SPECIFY_TRANSFORMATION",                  "Specify Transformation Expression"},
     { "TRANSFORMATION_ENTIRE_OBJECT",            "Specify Transformation for the Entire Object Type"},
     { "TRANSFORMATION_INDIVIDUAL_ATTRIBUTE",     "Specify Transformation for Individual Attributes"},
     { "TRANSFORMATION_ENTIRE_OBJECT_MSG",        "Specify a user defined function or a SQL expression that will perform the transformation."},
     { "USER_DEFINED_FUNCTION",                   "User Defined Function"},
     { "FUNCTION",                                "Function"},
     { "FUNCTION_MSG",                            "Function that will perform the transformation"},
     { "SQL_EXPRESSION",                          "SQL Expression"},
     { "SQL_EXPRESSION_MSG",                      "Expression of target type, referring to the source type. All references to the source type must be of the form source.user_data"},
     { "FINISH" ,                                 "Finish" },
     { "TRANSFORMATION_EXPRESSION_MSG",
                                                  "The transformation can be a single expression of the target type or may also "+
                                                  "be defined as a separate expression for each attribute of the target type. If the "+
                                                  "transformation expression is left unspecified for some of the attributes of the "+
                                                  "target type, they are evaluated to null when the transformation is applied." },
     { "ERR_TRANSFORMATION_NAME",  "Transformation Name cannot be blank" },
     { "ERR_SCHEMA_NAME",          "Schema Name cannot be blank" },
     { "ERR_TRANSFORMATION_FROM",  "Transform From cannot be blank" },
     { "ERR_TRANSFORMATION_TO",    "Transform To cannot be blank" },
     { "ERR_INDIVIDUAL_ATTRIBUTES", "Select 'Specify Transformation for Individual Attributes' to proceed. " },
     { "TRANSFORMATION_LIST_TABLE", "Transformations List Table" },
     { "ATTRIBUTE_TABLE", "Attributes List Table" }

  };

}
