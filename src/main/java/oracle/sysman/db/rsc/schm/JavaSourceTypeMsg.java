/*
 * Supplies the English texts for pages that create, view, edit, compile, load, drop and grant
 * permissions on Java sources and classes in a database schema, including load options, validation
 * messages and result messages. ResourceBundle reads the rows through getContents, and callers
 * fetch texts by key, running those that hold {0} or {1} through MessageFormat.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Base bundle for the Java source messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class JavaSourceTypeMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle turns these rows into a map on the first lookup. The _HEADER texts take two
   * arguments joined by a dot: EDIT_JAVA_SOURCE_HEADER with "HR" and "Greeter" gives "Edit Java
   * Source: HR.Greeter". EDIT_JAVA_SOURCE has no placeholder and ends at the colon.
   */
  public Object[][] getContents()
  {
    // Returns the static table that all instances share. JAVA_SOURCE_GRANT_PERM_SUC takes one
    // argument, so a list of files must arrive already joined into one string. For example,
    // "A.java, B.java" gives "Permissions were granted on the following files: A.java, B.java."
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"OPTIONS", "Options"},
     {"GENERAL", "General"},
     {"RESOLVE_FILES", "Resolve Files"},
     {"RESOLVE_FILES_AFTER", "After loading - load and resolve"},
     {"RESOLVE_FILES_WHEN", "When loading - used only to replace loaded files"},
     {"FORCE_OPTION", "Force loading of files - replace loaded objects"},
     {"GRANTEXECUTE_OPTION", "Grant EXECUTE privilege to"},
     {"GRANT_READ_PERMISSION", "Grant Read Permission"},
     {"CREATESYNONYM_OPTION", "Create synonym for loaded classes"},
     {"DROPSYNONYM_OPTION", "Drop created synonym"},
     {"OTHEROPTIONS_OPTION", "Other Options"},
     {"FILENAME", "File Name"},
     {"RESOLVERS", "Resolvers"},
     {"LOADJAVA", "Load Java"},
     {"DROPJAVA", "Drop Java"},
     {"LOAD_OPER_SUCC", "Load operation successful"},
     {"DROP_OPER_SUCC", "Drop operation successful"},
     {"JAVASOURCE", "Java Source"},
     {"VIEW", "View"},
     {"EDIT", "Edit"},
     {"REPLACE_IF_EXISTS", "Replace If Exists"},
     {"COMPILE_AFTER_UPDATE", "Compile after creating or updating"},
     {"DO_NOT_CREATE", "Do not force - do not create if there are errors"},
     {"SOURCE", "Source"},
     {"NO_CONNECTION", "There is no open database connection"},
     {"VIEW_JAVA_SOURCE", "View Java Source:"},
     {"VIEW_JAVA_CLASS", "View Java Class:"},
     {"CREATE_JAVA_SOURCE", "Create Java Source"},
     {"CREATE_JAVA_CLASS", "Create Java Class"},
     {"EDIT_JAVA_SOURCE", "Edit Java Source:"},
     {"EDIT_JAVA_CLASS", "Edit Java Class:"},
     {"DELETE", "Delete"},
     {"ADD_ANOTHER_ROW", "Add Another Row"},
     {"JAVA_CLASS", "Java Class"},
     {"JAVA_SOURCE_HAS_BEEN_COMPILED_SUC_ARG", "Java source {0} was compiled successfully"},
     {"JAVA_CLASS_HAS_BEEN_COMPILED_SUC_ARG", "Java class {0} was compiled successfully"},
     {"JAVA_SOURCE_HAS_BEEN_COMPILED_WITH_ERRORS_ARG", "Java source {0} was compiled with errors"},
     {"JAVA_CLASS_HAS_BEEN_COMPILED_WITH_ERRORS_ARG", "Java class {0} was compiled with errors"},
     {"SCHEMA_MUST_SPECIFY", "Schema name must be specified"},
     {"NAME_MUST_SPECIFY", "The Java object name must be specified"},
     {"SOURCE_MUST_SPECIFY", "The source code must be specified"},
     {"FILES_MUST_SPECIFY_LOAD", "The names of the Java objects to load must be specified"},
     {"FILES_MUST_SPECIFY_DROP", "The names of the Java objects to drop must be specified"},
     {"FILES_MUST_SPECIFY_GRANT", "The names of the Java objects must be specified"},
     {"FILES_LOCATION_TIP", "These files must be stored on the target database machine"},
     {"JAVA_SOURCE_GRANT_PERM_SUC", "Permissions were granted on the following files: {0}."},
     {"EDIT_JAVA_CLASS_HEADER", "Edit Java Class: {0}.{1}"},
     {"VIEW_JAVA_CLASS_HEADER", "View Java Class: {0}.{1}"},
     {"EDIT_JAVA_SOURCE_HEADER", "Edit Java Source: {0}.{1}"},
     {"VIEW_JAVA_SOURCE_HEADER", "View Java Source: {0}.{1}"}
  };
}
