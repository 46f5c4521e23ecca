/*
 * Supplies the Spanish texts for the control-file pages as key and text pairs for
 * java.util.ResourceBundle, which getBundle chooses for Spanish locales. The table is static and
 * built once per class load. getContents returns it, and ListResourceBundle turns it into a key
 * map on the first lookup. It carries the same keys, in the same order, as the German and French
 * bundles, so a key added to one of them belongs in each; otherwise lookups for that locale fall
 * through to the parent bundle.
 */
package oracle.sysman.db.rsc.stor;

/**
 * The pairs are fixed at compile time, so the class needs no constructor or state. A key not found
 * here goes to the parent bundle, and getString throws MissingResourceException when no bundle has
 * it, so a page asking for a misspelt key fails instead of showing empty text. CONTOLFILE_TYPE
 * must be requested with that exact spelling.
 */
public class ControlfileMsg_es extends java.util.ListResourceBundle

{

   /**
    * Returns the shared static array, not a copy. ListResourceBundle rejects a null key or text
    * with NullPointerException while loading it, and where a key appears twice the later row wins.
    */
   public Object[][] getContents()
   {
      // Example: CONTROLFILE_RECSEC_REDOLOG_DESC formatted with "REDO LOG", "2048", "16" and "3"
      // gives four lines split at each \n. The first ends "para REDO LOG registros en el archivo
      // de control (bytes): 2048", the second "para la base de datos: 16", the third "para cada
      // grupo de redo logs: 3", and the last is the advice text. FAILED_BACKUP ends in a colon and
      // a space, so text joined after it follows the colon.
      return contents;
   }

   /**
    * Each row pairs a key with its Spanish text. Placeholders {0}..{3} are filled positionally by
    * whoever formats the message, so each translation must keep the same indices as the other
    * locales. CONTROLFILE_RECSEC_REDOLOG_DESC takes the group and member limits as {2} and {3}.
    * VALID_CAPS is "VALID" in every locale shown and is
    * left untranslated on purpose of consistency with them.
    */
   static final Object[][] contents  = {
   // Start - page titles
   {"CONTROLFILE_GENERAL_TITLE", "Oracle Enterprise Manager - Secci\u00f3n de Registros del Archivo de Control"},
   {"CONTROLFILE_RECORD_SECTION_TITLE", "Oracle Enterprise Manager - Archivo de Control: General"},
   {"CONTROLFILES_TITLE", "Oracle Enterprise Manager - Archivos de Control"},
   {"SHOW_DESCRIPTION_TITLE", "Oracle Enterprise Manager - Mostrar Descripci\u00f3n"},
   {"CONFIRMATION_TITLE", "Confirmaci\u00f3n"},
   // End - page titles

   // Start - standard page content
   {"GENERAL", "General"},
   {"ADVANCED", "Avanzado"},
   {"RECORD_SECTION", "Secci\u00f3n de Registros"},
   // End - standard page content

   // Start - controlfile page content
   { "CONTROLFILE_INFORMATION",   "Informaci\u00f3n de Archivo de Control" },
   { "CONTROLFILE_RECORD_SECTION_INFORMATION",   "Informaci\u00f3n sobre la Secci\u00f3n de Registros del Archivo de Control" },
   { "CONTROLFILE_RECORD_INFORMATION",   "Informaci\u00f3n sobre el Registro del Archivo de Control" },
   { "CONTROLFILES_DESCRIPTION",  "Los archivos de control almacenan el estado de la estructura f\u00edsica de la base de datos. Resulta crucial para la operaci\u00f3n de base de datos."},
   { "DATABASE_ID",  "Identificador de Base de Datos"},
   { "CONTOLFILE_TYPE",  "Tipo de Archivo de Control"},
   { "CONTROLFILE_CREATION_DATE",  "Fecha de Creaci\u00f3n de Archivo de Control"},
   { "CONTROLFILE_SEQUENCE_NUMBER",  "N\u00famero de Secuencia de Archivo de Control"},
   { "LAST_CHANGE_NUMBER",  "N\u00famero de \u00daltimo Cambio"},
   { "DATE_LAST_MODIFIED",  "Fecha de Modificaci\u00f3n"}, 
   { "AUTOBACKUPCTRLFILES",  "Copia de Seguridad Autom\u00e1tica de Archivo de Control"},
   { "AUTOBACKUP_ENABLE_LINK",  "Haga clic aqu\u00ed para activar"},
   { "AUTOBACKUP_DISABLE_LINK",  "Haga clic aqu\u00ed para desactivar"}, 
   { "ENABLED",  "Activado" }, 
   { "DISABLED",  "Desactivado" }, 
   { "CONTROLFILE_MIRROR_IMAGES",  "Im\u00e1genes Duplicadas de Archivo de Control"}, 
   { "ORACLE_STRONGLY_RECOMMENDS",  "Oracle recomienda que la base de datos tenga un m\u00ednimo de dos archivos de control en discos diferentes. Si se da\u00f1a un disco de control debido a un fallo en disco, se podr\u00eda restaurar utilizando la copia intacta del archivo de control del otro disco. Puede especificar las ubicaciones en el archivo de par\u00e1metros de inicializaci\u00f3n de la base de datos."}, 
   { "BACKUP_TO_TRACE",  "Archivo de Control de Copia de Seguridad para Rastreo"}, 
   { "VALID", "V\u00e1lido"}, 
   { "VALID_CAPS", "VALID" },
   { "FILE_NAME", "Nombre de Archivo" }, 
   { "FILE_DIRECTORY", "Directorio de Archivos" }, 
   { "TYPE" , "Tipo" }, 
   { "RECORD_SIZE" , "Tama\u00f1o del Registro" }, 
   { "RECORDS_TOTAL" , "Total de Registros" }, 
   { "RECORDS_USED" , "Registros Utilizados" }, 
   { "DESCRIPTION" , "Descripci\u00f3n" },
   { "RECORD_SECTION_TYPE" , "Tipo de Secci\u00f3n de Registros" }, 
   { "FAILED_BACKUP" , "Fallo de copia de seguridad de objeto de archivo de control: " }, 
   { "CONTROLFILE_RECSEC_REC_TOT_USD_DESC" , "Cantidad total de espacio asignado actualmente para {0} registros en el archivo de control (bytes): {1}" }, 
   { "CONTROLFILE_RECSEC_PARAMETER_DESC" , "Cantidad total de espacio asignado actualmente para {0} registros en el archivo de control (bytes): {1}\nPara cambiar el n\u00famero m\u00e1ximo de {2} registros que se pueden almacenar, el archivo de control se debe volver a crear cambiando el par\u00e1metro {3} en el comando CREATE CONTROLFILE." }, 
   { "CONTROLFILE_RECSEC_REDOLOG_DESC" , "Cantidad total de espacio asignado actualmente para {0} registros en el archivo de control (bytes): {1}\nN\u00famero m\u00e1ximo de grupos de redo logs que se pueden crear para la base de datos: {2}\nN\u00famero m\u00e1ximo de miembros para cada grupo de redo logs: {3}\nPara cambiar el n\u00famero m\u00e1ximo de grupos de redo logs, se debe volver a crear el archivo de control cambiando el par\u00e1metro MAXLOGFILES en el comando CREATE CONTROLFILE. Para cambiar el n\u00famero m\u00e1ximo de miembros por grupo de redo logs, se debe volver a crear el archivo de control cambiando el par\u00e1metro MAXLOGMEMBERS en el comando CREATE CONTROLFILE." }, 
   
   // End - controlfile page content
   // Start - confirmation messages
   { "ERROR", "Error" },
   { "UPDATE_MESSAGE", "Mensaje de Actualizaci\u00f3n" },
    { "CONTROLFILE_SUCCESSFULLY_BACKED_UP", "Se ha realizado correctamente la copia de seguridad del archivo de control para el rastreo en {0}"},
   // End - confirmation messages
   // Start - miscellaneous content
   { "CONTROLFILES", "Archivos de Control" },
   { "BACKUP", "Copia de Seguridad para Rastreo" },
   // End - miscellaneous content
   };
}
