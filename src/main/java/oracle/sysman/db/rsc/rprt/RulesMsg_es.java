/*
 * Provides the Spanish strings for the rule-report keys declared in RulesMsgID, using
 * ListResourceBundle: the base class asks getContents for the pairs when it needs them, indexes
 * them by key, and serves lookups from that index. Each of the 46 RulesMsgID keys receives one
 * row, listed in declaration order. A new key is therefore added to RulesMsgID and then given a
 * row here, as in the other language bundles.
 */
package oracle.sysman.db.rsc.rprt;

import java.util.ListResourceBundle;

/**
 * The _es suffix is the locale part of the bundle name that ResourceBundle.getBundle matches for
 * Spanish. getBundle creates the bundle through the public no-argument constructor Java supplies
 * by default.
 */
public class RulesMsg_es extends ListResourceBundle
{
  /**
   * @return object array
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the contents field itself, not a copy, so any change made through the returned
    // array alters the array this bundle holds.
    return contents;
  }

  /**
   * Rows are {key, text} pairs whose first element comes from RulesMsgID, so a key cannot be
   * misspelled here, and a row for a constant removed from RulesMsgID stops compiling. The
   * compiler resolves Unicode escapes into accented letters, and the + between two literals in the
   * CONTROLFILE_AUTOBACKUP_MSG row yields one constant at compile time. REFRESHED_AT and
   * DATA_LAST_COLLECTED_AT end in a space, so text concatenated straight after them is set apart.
   * ListResourceBundle rejects null keys or values with NullPointerException, and a repeated key
   * keeps only its last value. All values are Strings, so getString returns them without a
   * ClassCastException.
   */
  public final Object[][] contents =
  {
    { RulesMsgID.RULES_GENERAL_TITLE,                           "Oracle Enterprise Manager - Consejo de Configuraci\u00f3n"},
    { RulesMsgID.RULES_GENERAL_HEADER,                           "Consejo de Configuraci\u00f3n"},
    { RulesMsgID.RULES_GENERAL_BREADCRUMB,                           " > Consejo de Configuraci\u00f3n"},

    { RulesMsgID.VIEW_LAST_COLLECTED_CONFIGURATION_BUTTON,                           "Ver Configuraci\u00f3n"},
    { RulesMsgID.REFRESH_BUTTON,                           "Refrescar"},
    { RulesMsgID.CONTROL_FILES_MSG,                 "Utilice al menos dos archivos de control y multipl\u00e9xelos en diferentes discos"},
    { RulesMsgID.HIDDEN_PARAMETERS_MSG,             "Utilice par\u00e1metros documentados por Oracle"},
    { RulesMsgID.SPFILE_USAGE_MSG,                  "Utilice el archivo de par\u00e1metros del servidor para actualizar los cambios de forma din\u00e1mica"},
    { RulesMsgID.REDOLOG_FILES_MSG,                 "Utilice al menos tres archivos redo log."},
    { RulesMsgID.SYSTEM_RB_MSG,                     "Utilice un tablespace dedicado en lugar de SYSTEM para espacio de deshacer"},
    { RulesMsgID.REDOLOG_SIZE_MSG,                  "Utilice archivos redo log de al menos 1 MB"},
    { RulesMsgID.BLOCK_CHECKSUM_MSG,                 "Para evitar una sobrecarga de rendimiento, defina db_block_checksum en TRUE s\u00f3lo en condiciones de diagn\u00f3stico"},
    { RulesMsgID.DICTIONARY_TBSP_MSG,               "Utilice un tama\u00f1o de extensi\u00f3n uniforme para tablespaces DICTIONARY o utilice tablespaces gestionados localmente"},
    { RulesMsgID.UNLIMITED_AUTOEXT_MSG,             "Especifique un tama\u00f1o m\u00e1ximo para cualquier archivo de datos de ampliaci\u00f3n autom\u00e1tica"},
    { RulesMsgID.UNDO_TBSP_MSG,                     "Utilice gesti\u00f3n autom\u00e1tica de espacio de deshacer en lugar de segmentos de rollback y deshacer manual"},
    { RulesMsgID.FORCE_LOGGING_MSG,                 "La base de datos primaria no est\u00e1 en modo de registro forzoso. Oracle recomienda que se coloque la base de datos primaria en modo de registro forzoso (alter database force logging) como protecci\u00f3n ante escrituras directas no registradas en la base de datos primaria que no se pueden propagar en la base de datos en espera."},
    { RulesMsgID.RECOVERY_DEST_MSG,                 "El \u00e1rea de recuperaci\u00f3n de flash no se ha definido. Oracle recomienda que se defina la ubicaci\u00f3n de esta \u00e1rea para proporcionar una ubicaci\u00f3n de almacenamiento unificada para todos los componentes de recuperaci\u00f3n. Especifique la ubicaci\u00f3n del \u00e1rea de recuperaci\u00f3n de flash en Valores de Recuperaci\u00f3n."},
    { RulesMsgID.RECOVERY_SIZE_MSG,                 "Oracle recomienda que el tama\u00f1o del \u00e1rea de recuperaci\u00f3n de flash debe ser tres veces el tama\u00f1o de la base de datos. Defina el tama\u00f1o del \u00e1rea de recuperaci\u00f3n de flash con el valor recomendado en Valores de Recuperaci\u00f3n."},
    { RulesMsgID.CONTROLFILE_AUTOBACKUP_MSG,        "La copia de seguridad autom\u00e1tica del archivo de control no est\u00e1 activada. La realizaci\u00f3n de una copia de seguridad del archivo de control es un aspecto crucial de la copia de seguridad y la recuperaci\u00f3n. " +
    "Active esta funci\u00f3n desde Valores de Copia de Seguridad para que siempre tenga un archivo de control al que pueda acceder para montar o abrir la base de datos."},
    { RulesMsgID.RULE,                          "Regla"},
    { RulesMsgID.DATABASE_GROUP,                "Grupo de Bases de Datos"},
    { RulesMsgID.ERROR,                         "Error"},
    { RulesMsgID.TARGET,                        "Destino"},
    { RulesMsgID.NO_DATA,                       "No se han encontrado datos"},
    { RulesMsgID.CONTROL_FILES,                 "Archivos de Control"},
    { RulesMsgID.HIDDEN_PARAMETERS,             "Par\u00e1metros Ocultos"},
    { RulesMsgID.SPFILE_USAGE,                  "uso de spfile"},
    { RulesMsgID.REDOLOG_FILES,                 "Archivos Redo Log"},
    { RulesMsgID.SYSTEM_RB,                     "Segmentos de Rollback SYSTEM"},
    { RulesMsgID.REDOLOG_SIZE,                  "Tama\u00f1o de Redo Log"},
    { RulesMsgID.BLOCK_CHECKSUM,                "Total de Control de Bloque"},
    { RulesMsgID.DICTIONARY_TBSP,               "Tablespace de Diccionario"},
    { RulesMsgID.UNLIMITED_AUTOEXT,             "Extensi\u00f3n Autom\u00e1tica Ilimitada"},
    { RulesMsgID.UNDO_TBSP,                     "Gesti\u00f3n de Espacio de Deshacer"},
    { RulesMsgID.CONFIG_SETTINGS_STATUS,        "Estado de Valor de Configuraci\u00f3n"},

    { RulesMsgID.NO_RECOMMENDED_SETTINGS,        "No se ha encontrado ning\u00fan consejo de configuraci\u00f3n."},

    { RulesMsgID.FORCE_LOGGING,                 "Registro Forzoso"},
    { RulesMsgID.RECOVERY_DEST,                 "Ubicaci\u00f3n del \u00c1rea de Recuperaci\u00f3n de Flash"},
    { RulesMsgID.RECOVERY_SIZE,                 "Tama\u00f1o del \u00c1rea de Recuperaci\u00f3n de Flash (MB)"},
    { RulesMsgID.CONTROLFILE_AUTOBACKUP,        "Copia de Seguridad Autom\u00e1tica del Archivo de Control"},
    { RulesMsgID.REFRESHED_AT,                  "Hora de Refrescamiento "},
    { RulesMsgID.DATA_LAST_COLLECTED_AT,        "Hora de \u00daltima Recopilaci\u00f3n de Datos "},

    { RulesMsgID.INTERNAL_ERR,                  "Error Interno"},
    { RulesMsgID.SQL_EXCEPTION,                 "Error: Excepci\u00f3n SQL"},
    { RulesMsgID.INVALID_REP_TGT,               "Conexi\u00f3n al repositorio o destino no v\u00e1lidos"},
    { RulesMsgID.PAGE_REFRESHED,                "P\u00e1gina Refrescada"},
  };
}
