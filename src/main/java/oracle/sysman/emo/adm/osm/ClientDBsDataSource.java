package oracle.sysman.emo.adm.osm;

import java.util.Locale;

/**
 * The database instances using the disk groups of the storage instance (v$asm_client): one
 * row per instance and disk group with the database name, instance name, disk group name and
 * a status column.
 */
public class ClientDBsDataSource extends OSMObjectsDataSource
{
  private static final String[] columnIDs = {
    "DB_NAME",
    "DB_INSTANCES",
    "DISKGROUP",
    "STATUS"
  };

  public ClientDBsDataSource(Locale locale)
  {
    // Runs the GetClientDBs query with the four column ids, in the order listed.
    super(OSMSQLList.GetClientDBs, columnIDs, locale);
  }
}
