/*
 * Supplies the Spanish texts for the oracle_database_ExtMsg resource bundle family. A fixed table
 * pairs each lookup key with its display string, and ListResourceBundle answers getString and
 * getObject calls from that table. Keys fall into credential labels, numeric message codes whose
 * texts carry {n} or %d slots for the caller to fill, object-type labels and metric names.
 * ResourceBundle.getBundle picks this class when the requested locale's language is Spanish, and a
 * key not found here is looked up through the parent bundle chain.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Must stay public, in this package and named with the _es suffix, because
 * ResourceBundle.getBundle finds class-based bundles by appending the locale suffix to the family
 * name and loading that class by reflection; renaming or moving it makes Spanish lookups fall back
 * to another bundle. Every key must be a String and every value non-null, or the first lookup
 * fails while ListResourceBundle builds its map.
 */
public class oracle_database_ExtMsg_es extends ListResourceBundle
{
  /**
   * The empty public no-argument constructor is required because getBundle creates the bundle
   * reflectively through it; removing it or narrowing its access stops the bundle from loading.
   */
  public oracle_database_ExtMsg_es ( )
  {
  }

  /**
   * ListResourceBundle calls this the first time any key is looked up and copies the rows into its
   * own hash map. It reads only the first two elements of each row, key then value, and when a key
   * is listed twice the later row wins.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a copy, so the same array backs every
    // instance, and because the map is built once, later changes to the array go unseen by a
    // bundle that has already answered a lookup. Example: getString("3000") yields "El tablespace
    // {0} está un {1} lleno", which MessageFormat.format with "USERS" and "85%" turns into "El
    // tablespace USERS está un 85% lleno".
    return contents;
  }

  //---------------------------------------------------------------------
  // INTERNATIONALIZED STRINGS
  //---------------------------------------------------------------------
  static final Object[][] contents =
  {
    // LOCALIZE THIS
    {"CREDS_DATABASE_USERNAME",  "CREDS_DATABASE_USERNAME"}, // NOI18N
    // LOCALIZE THIS
    {"CREDS_DATABASE_PASSWORD",  "CREDS_DATABASE_PASSWORD"}, // NOI18N
    // LOCALIZE THIS
    {"CREDS_DATABASE_ROLE",  "CREDS_DATABASE_ROLE"}, // NOI18N
    {"CREDS_DATABASE_HOSTTYPE_USERNAME",  "Usuario de Host"}, // NOI18N
    {"CREDS_DATABASE_HOSTTYPE_PASSWORD",  "Contraseña de Host"}, // NOI18N
    // LOCALIZE THIS
    {"CREDS_DATABASE_DBCREDS",  "CREDS_DATABASE_DBCREDS"}, // NOI18N
    // LOCALIZE THIS
    {"CREDS_DATABASE_DBHOSTCREDS",  "CREDS_DATABASE_DBHOSTCREDS"}, // NOI18N
    {"CREDS_NORMAL_USER",  "Usuario Normal"}, // NOI18N
    {"CREDS_NORMAL_PASSWORD",  "Contraseña Normal"}, // NOI18N
    {"CREDS_NORMAL_ROLE",  "Rol Normal"}, // NOI18N
    {"CREDS_SYSDBA_USER",  "Usuario SYSDBA"}, // NOI18N
    {"CREDS_SYSDBA_PASSWORD",  "Contraseña SYSDBA"}, // NOI18N
    {"CREDS_SYSDBA_ROLE",  "Rol SYSDBA"}, // NOI18N
    // LOCALIZE THIS
    {"CREDS_DATABASE_NORMAL",  "CREDS_DATABASE_NORMAL"}, // NOI18N
    // LOCALIZE THIS
    {"CREDS_DATABASE_SYSDBA",  "CREDS_DATABASE_SYSDBA"}, // NOI18N
    {"CREDS_HOST_USER",  "Usuario de Host"}, // NOI18N
    {"CREDS_HOST_PASSWORD",  "Contraseña de Host"}, // NOI18N
    {"CREDS_HOST",  "Credenciales de Host"}, // NOI18N

    {"2000",  "Se ha detectado un error de instantánea demasiado antigua: Identificador SQL {0}, SCN de Instantánea {1}, SCN Reciente {2}, Tablespace de Deshacer {3}, Retención de Deshacer Actual {4}."}, // NOI18N
    {"2001",  "Se ha detectado un error de instantánea demasiado antigua: Identificador SQL {0}, SCN de Instantánea {1}, SCN Reciente {2}, Segmento de Rollback {3}."}, // NOI18N
    {"2002",  "Ejecute el Asesor de Deshacer."}, // NOI18N
    {"2003",  "Compruebe el uso de segmento de rollback."}, // NOI18N
    {"2004",  "Se ha suspendido la operación en la sesión reanudable {0} con el identificador de sesión {1} debido a errores en el tablespace {2}. El mensaje de error es {3}"}, // NOI18N
    {"2005",  "Se ha suspendido la operación en la sesión reanudable {0} con el identificador de sesión {1} debido a errores en el segmento de rollback {2}. El mensaje de error es {3}"}, // NOI18N
    {"2006",  "Se ha suspendido la operación en la sesión reanudable {0} con el identificador de sesión {1} debido a errores en {2}. El mensaje de error es {3}"}, // NOI18N
    {"2007",  "Se ha suspendido la operación en la sesión reanudable {0} con el identificador de sesión {1} debido a errores en la cuota de usuario. El mensaje de error es {2}"}, // NOI18N
    {"2008",  "Compruebe la vista dba_resumable."}, // NOI18N
    {"2009",  "Defina el parámetro de inicialización undo_retention en %d"}, // NOI18N
    {"2010",  "Ajuste el tamaño de tablespace de deshacer en %d MB"}, // NOI18N

    {"3000",  "El tablespace {0} está un {1} lleno"}, // NOI18N 
    {"3001",  "Agregue espacio al tablespace"}, // NOI18N 
    {"3500",  "Las métricas \"{0}\" están en {1}"}, // NOI18N
    {"3501",  "Las métricas \"{0}\" están en {1} para el archivo \"{2}\""}, // NOI18N
    {"3502",  "Las métricas \"{0}\" están en {1} para el servicio \"{2}\""}, // NOI18N
    {"3503",  "Las métricas \"{0}\" están en {1} para la clase de evento \"{2}\"" }, // NOI18N
    {"3504",  "Ejecute ADDM para obtener más análisis de rendimiento sobre el sistema." }, // NOI18N
    {"3505",  "La sesión {0} está bloqueando {1} sesiones" }, // NOI18N
    {"3506",  "El umbral se ha actualizado en las métricas \"{0}\" para la instancia \"{1}\"" }, // NOI18N
    {"3507",  "Compruebe la vista DBA_THRESHOLDS para verificar el resultado"  }, // NOI18N
    {"3508",  "El umbral se ha actualizado en la métrica \"Uso de Espacio de Tablespace\""  }, // NOI18N

    {"UNDO_TABLESPACE", "Tablespace de Deshacer"}, // NOI18N
    {"ROLLBACK_SEGMENT", "Segmento de Rollback"}, // NOI18N
    {"TABLESPACE", "Tablespace"}, // NOI18N
    {"DATA_OBJECT", "Objeto de Datos"}, // NOI18N
    {"QUOTA", "Cuota"}, // NOI18N
    {"CLUSTER_DATABASE_INSTANCE", "Instancia de Base de Datos de Cluster"}, // NOI18N

      {"instance_throughput_tabscanall_ps"     ,   "Total de Exploraciones de Tabla - pre10g (por segundo)"},
      {"instance_throughput_tabscanall_pt"     ,   "Total de Exploraciones de Tabla - pre10g (por transacción)"},
      {"instance_throughput_tabscansall_ps"    ,   "Total de Exploraciones de Tabla - Obsoleto (por segundo)"},
      {"instance_throughput_tabscansall_pt"    ,   "Total de Exploraciones de Tabla - Obsoleto (por transacción)"},
      {"instance_efficiency_pxdwngrd25_pt"     ,   "Ejecución Paralela Reducida en un 25% o más - Obsoleto (por transacción)"},
      {"instance_efficiency_pxdwngrd25_pt_sht" ,   "Reducción de PX >=25% - Obsoleto (por transacción)"},
      {"instance_efficiency_pxdwngrd50_pt"     ,   "Ejecución Paralela Reducida en un 50% o más - Obsoleto (por transacción)"},
      {"instance_efficiency_pxdwngrd50_pt_sht" ,   "Reducción de PX >=50% - Obsoleto (por transacción)"},
      {"instance_efficiency_pxdwngrd75_pt"     ,   "Ejecución Paralela Reducida en un 75% o más - Obsoleto (por transacción)"},
      {"instance_efficiency_pxdwngrd75_pt_sht" ,   "Reducción de PX >=75% - Obsoleto (por transacción)"},
      {"instance_efficiency_pxdwngrd99_ps"     ,   "Ejecución Paralela Reducida - Obsoleto (por segundo)"},
      {"instance_efficiency_pxdwngrd99_ps_sht" ,   "Reducción de PX - Obsoleto - Obsoleto (por segundo)"},
      {"instance_efficiency_pxdwngrd99_pt"     ,   "Ejecución Paralela Reducida - Obsoleto (por transacción)"},
      {"instance_efficiency_pxdwngrd99_pt_sht" ,   "Reducción de PX - Obsoleto (por transacción)"}


  };
}
