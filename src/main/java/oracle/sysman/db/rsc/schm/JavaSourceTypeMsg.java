package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Base bundle for the Java source messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class JavaSourceTypeMsg extends ListResourceBundle
{
  /**
   * Returns the shared table itself rather than a copy; ListResourceBundle reads it once into its
   * own lookup map, so changing the array after first use has no effect on loaded bundles.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"OPTIONS", "Options"},
     {"GENERAL", "General"},
     {"RESOLVE_FILES", "Resolve Archives"},
     {"RESOLVE_FILES_AFTER", "After Uploading: Upload and resolve"},
     {"RESOLVE_FILES_WHEN", "When Uploading: Only it uses  to substitute loaded archives"},
     {"FORCE_OPTION", "Force Load of Archives: Substitute loaded objects"},
     {"GRANTEXECUTE_OPTION", "Award Privilege EXECUTE to"},
     {"GRANT_READ_PERMISSION", "Award Permission of Reading"},
     {"CREATESYNONYM_OPTION", "Create synonymous for loaded classes"},
     {"DROPSYNONYM_OPTION", "Erase Synonymous Created"},
     {"OTHEROPTIONS_OPTION", "Other Options"},
     {"FILENAME", "File Name"},
     {"RESOLVERS", "Resolutions"},
     {"LOADJAVA", "Upload Java"},
     {"DROPJAVA", "Erase Java"},
     {"LOAD_OPER_SUCC", "Operation of Correct Load"},
     {"DROP_OPER_SUCC", "Operation of Erased Correct"},
     {"JAVASOURCE", "Java Source"},
     {"VIEW", "View"},
     {"EDIT", "Edit"},
     {"REPLACE_IF_EXISTS", "Replace If Exists"},
     {"COMPILE_AFTER_UPDATE", "Compile after Creating or Update"},
     {"DO_NOT_CREATE", "Not Forcing: Not creating if there are errors"},
     {"SOURCE", "Source"},
     {"NO_CONNECTION", "there is not any connection to the existent database"},
     {"VIEW_JAVA_SOURCE", "See Origin Java:"},
     {"VIEW_JAVA_CLASS", "See Class Java:"},
     {"CREATE_JAVA_SOURCE", "Create Origin Java"},
     {"CREATE_JAVA_CLASS", "Create Class Java"},
     {"EDIT_JAVA_SOURCE", "Edit Origin Java:"},
     {"EDIT_JAVA_CLASS", "Edit Class Java:"},
     {"DELETE", "Delete"},
     {"ADD_ANOTHER_ROW", "Add Another Row"},
     {"JAVA_CLASS", "Java Class"},
     {"JAVA_SOURCE_HAS_BEEN_COMPILED_SUC_ARG", "The origin Java {0} has compiled  correctly"},
     {"JAVA_CLASS_HAS_BEEN_COMPILED_SUC_ARG", "The class Java {0} has compiled  correctly"},
     {"JAVA_SOURCE_HAS_BEEN_COMPILED_WITH_ERRORS_ARG", "The origin Java {0} has compiled  with errors"},
     {"JAVA_CLASS_HAS_BEEN_COMPILED_WITH_ERRORS_ARG", "The class Java {0} has compiled  with errors"},
     {"SCHEMA_MUST_SPECIFY", "Schema name must be specified"},
     {"NAME_MUST_SPECIFY", "has to specify  the name of the object Java"},
     {"SOURCE_MUST_SPECIFY", "has to specify  the code of origin"},
     {"FILES_MUST_SPECIFY_LOAD", "have to specify  the names of the objects Java that go  to upload"},
     {"FILES_MUST_SPECIFY_DROP", "have to specify  the names of the objects Java that go  to erase"},
     {"FILES_MUST_SPECIFY_GRANT", "have to specify  the names of the objects Java"},
     {"FILES_LOCATION_TIP", "These archives have to be in the machine of the database allocate"},
     {"JAVA_SOURCE_GRANT_PERM_SUC", "have awarded  permissions to the following archives: {0}."},
     {"EDIT_JAVA_CLASS_HEADER", "Edit Class Java: {0}.{1}"},
     {"VIEW_JAVA_CLASS_HEADER", "See Class Java: {0}.{1}"},
     {"EDIT_JAVA_SOURCE_HEADER", "Edit Origin Java: {0}.{1}"},
     {"VIEW_JAVA_SOURCE_HEADER", "See Origin Java: {0}.{1}"}
  };
}
