/*
 * Defines the lookup keys shared by every SynonymMsg bundle, each constant's value being its own
 * name. Each bundle builds its rows from these constants rather than from literals, so a key
 * cannot be misspelled in one language only.
 */
package oracle.sysman.db.rsc.schm;

/**
 * Holds nothing but constants and is never instantiated by the shown code.
 */
public class   SynonymMsgID
{
  /**
   * These fields are compile-time String constants, so javac copies their values into every class
   * that uses them. After any value changes, both the bundles and their callers must be
   * recompiled, or they will look up different keys.
   */
  public static final String SYNONYM                             = "SYNONYM";
  public static final String CREATE_SYNONYM                      = "CREATE_SYNONYM";
  public static final String EDIT_SYNONYM                        = "EDIT_SYNONYM";
  public static final String VIEW_SYNONYM                        = "VIEW_SYNONYM";
  public static final String AS_ALIAS_FOR                        = "AS_ALIAS_FOR";
  public static final String PUBLIC                              = "PUBLIC";
  public static final String LOCAL                               = "LOCAL";
  public static final String LINK                                = "LINK";
  public static final String REMOTE                              = "REMOTE";
  public static final String SERVICE_NAME                        = "SERVICE_NAME";
  public static final String REFERENCING_OBJECT                  = "REFERENCING_OBJECT";
  public static final String SEL_REF_SCHEMA_OBJECT_HEADER        = "SEL_REF_SCHEMA_OBJECT_HEADER";
  public static final String SEARCH_SCHEMA_OBJECT_INST           = "SEARCH_SCHEMA_OBJECT_INST";
  public static final String SYNONYM_NEED_DEST_OBJECT            = "SYNONYM_NEED_DEST_OBJECT";
  public static final String SYNONYM_NEED_SERVICE_NAME           = "SYNONYM_NEED_SERVICE_NAME";
  public static final String SYNONYM_NEED_SCHEMA_NAME            = "SYNONYM_NEED_SCHEMA_NAME";
  public static final String SYNONYM_NEED_OBJECT_NAME            = "SYNONYM_NEED_OBJECT_NAME";
  public static final String EDIT_SYNONYM_HEADER                 = "EDIT_SYNONYM_HEADER";
  public static final String VIEW_SYNONYM_HEADER                 = "VIEW_SYNONYM_HEADER";

}
