/*
 * Provides the Italian strings for the Java source and Java class screens, served by
 * ResourceBundle when an Italian locale is requested. ListResourceBundle calls getContents on the
 * first key lookup, indexes the returned table and answers every later lookup from that index. A
 * key absent here is taken from the parent bundles that getBundle chains in, and if none has it,
 * MissingResourceException is thrown.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class contains localized strings for java.
 */

public  class JavaSourceTypeMsg_it extends ListResourceBundle
{
   /**
    * Returns the shared static table itself; nothing here copies it, and ListResourceBundle reads
    * it only once per instance.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row pairs a key with its Italian text, and keys must stay unique because a repeat keeps
    * only the later value. In the two placeholder messages for Java sources the apostrophe is
    * doubled, since java.text.MessageFormat treats a single quote as a quoting mark. For example,
    * JAVA_SOURCE_HAS_BEEN_COMPILED_WITH_ERRORS_ARG formatted with Foo starts L'origine Java Foo,
    * with one apostrophe. Strings without placeholders, such as ADD_ANOTHER_ROW, keep one
    * apostrophe as written.
    */
   static final Object[][] contents =
   {
      // LOCALIZE THIS
      {"OPTIONS", "Opzioni"},
      {"GENERAL", "Generale"},
      {"RESOLVE_FILES", "Risolvi file"},
      {"RESOLVE_FILES_AFTER", "Dopo il caricamento: carica e risolvi"},
      {"RESOLVE_FILES_WHEN", "Durante il caricamento: utilizzato solo per sostituire i file caricati"},
      {"FORCE_OPTION", "Forza caricamento dei file: sostituisci gli oggetti caricati"},
      {"GRANTEXECUTE_OPTION", "Concedi il privilegio EXECUTE a"},
      {"GRANT_READ_PERMISSION", "Concedi autorizzazione di lettura"},
      {"CREATESYNONYM_OPTION", "Crea sinonimo per le classi caricate"},
      {"DROPSYNONYM_OPTION", "Elimina sinonimo creato"},
      {"OTHEROPTIONS_OPTION", "Altre opzioni"},
      {"FILENAME", "Nome file"},
      {"RESOLVERS", "Resolver"},
      {"LOADJAVA", "Caricamento del codice Java"},
      {"DROPJAVA", "Eliminazione degli oggetti Java"},
      {"LOAD_OPER_SUCC", "Operazione di caricamento completata"},
      {"DROP_OPER_SUCC", "Operazione di eliminazione completata"},
      {"JAVASOURCE", "Origine Java"},
      {"VIEW", "Visualizza"},
      {"EDIT", "Modifica"},
      {"REPLACE_IF_EXISTS", "Sostituisci se esistente"},
      {"COMPILE_AFTER_UPDATE", "Compila dopo creazione o aggiornamento"},
      {"DO_NOT_CREATE", "Nessuna forzatura: non creare in caso di errori"},
      {"SOURCE", "Origine"},
      {"NO_CONNECTION","Nessuna connessione al database esistente"},
      {"VIEW_JAVA_SOURCE", "Visualizza origine Java:"},
      {"VIEW_JAVA_CLASS", "Visualizza classe Java:"},
      {"CREATE_JAVA_SOURCE", "Crea origine Java"},
      {"CREATE_JAVA_CLASS", "Crea classe Java"},
      {"EDIT_JAVA_SOURCE", "Modifica origine Java:"},
      {"EDIT_JAVA_CLASS", "Modifica classe Java:"},
      {"DELETE", "Elimina"},
      {"ADD_ANOTHER_ROW", "Aggiungi un'altra riga"},
      {"JAVA_CLASS", "Classe Java "},
      {"JAVA_SOURCE_HAS_BEEN_COMPILED_SUC_ARG", "Compilazione dell''origine Java {0} completata"},
      {"JAVA_CLASS_HAS_BEEN_COMPILED_SUC_ARG", "Compilazione della classe Java {0} completata"},
      {"JAVA_SOURCE_HAS_BEEN_COMPILED_WITH_ERRORS_ARG", "L''origine Java {0} \u00e8 stata compilata con errori"},
      {"JAVA_CLASS_HAS_BEEN_COMPILED_WITH_ERRORS_ARG", "La classe Java {0} \u00e8 stata compilata con errori"},
      {"SCHEMA_MUST_SPECIFY", "Specificare il nome dello schema"},
      {"NAME_MUST_SPECIFY", "Specificare il nome dell'oggetto Java"},
      {"SOURCE_MUST_SPECIFY", "Specificare il codice origine"},
      {"FILES_MUST_SPECIFY_LOAD", "Specificare i nomi degli oggetti java da caricare"},
      {"FILES_MUST_SPECIFY_DROP", "Specificare i nomi degli oggetti java da eliminare"},
      {"FILES_MUST_SPECIFY_GRANT", "Specificare i nomi degli oggetti java "},
      {"FILES_LOCATION_TIP", "Questi file devono essere posizionati sul computer del database di destinazione "},
      {"JAVA_SOURCE_GRANT_PERM_SUC", "Le autorizzazioni sono state assegnate ai seguenti file: {0}."},
      {"EDIT_JAVA_CLASS_HEADER", "Modifica classe Java: {0}.{1}"},
      {"VIEW_JAVA_CLASS_HEADER", "Visualizza classe Java: {0}.{1}"},
      {"EDIT_JAVA_SOURCE_HEADER", "Modifica origine Java: {0}.{1}"},
      {"VIEW_JAVA_SOURCE_HEADER", "Visualizza origine Java: {0}.{1}"},
   };

}
