/*
 * Holds the SQL text used for PL/SQL objects. The dictionary queries read from the sys.dba_* views
 * and take JDBC-style ? parameters, while the DDL templates carry %s slots that
 * PLSqlObjectSQLGenerator fills.
 */
package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

public class PLSqlObjectSQLList
{
  /**
   * Gives 1 when the object's status is VALID and 0 otherwise. Binds owner, name and type in that
   * order.
   */
  public static final String IniPLSqlObjectStatus =
    "SELECT decode(status, 'VALID', 1, 0) "+
    "FROM sys.dba_objects "+
    "WHERE owner = ? "+
    "AND object_name = ? "+
    "AND object_type = ?";

  /**
   * Returns the stored source one row per line, in line order.
   */
  public static final String IniPLSqlObjectSource =
    "SELECT text "+
    "FROM sys.dba_source "+
    "WHERE owner = ? "+
    "AND name = ? "+
    "AND type = ? "+
    "ORDER BY line";
  
  /**
   * Lists compile errors with their line and column, ordered by line.
   */
  public static final String IniPLSqlObjectErrors =
    "SELECT line, position, text "+
    "FROM sys.dba_errors "+
    "WHERE owner = ? "+
    "AND name = ? "+
    "AND type = ? "+
    "ORDER BY line";
  
  /**
   * The first CREATE slot sits directly after CREATE with no space, so the fragment put there must
   * bring its own leading blank.
   */
  public static final String PLSqlObjectCreate = "CREATE%s %s %s.%s %s";
  public static final String PLSqlObjectDrop = "DROP %s %s.%s";
  public static final String PLSqlObjectCompile = "ALTER %s %s.%s COMPILE%s";

/**
 * This query gets the objects of a given type along with owner,
 * object name, create date, last DDL time and status
 */
  
  public static final String IniPLSqlObjects =
    "SELECT owner, object_name, created, " +
    "last_ddl_time, status "+
    "FROM sys.dba_objects "+
    "WHERE object_type = ? "+
    "ORDER BY owner, object_name, created";
    
  /**
   * Counts the rows matching owner, name and type, so zero means no such object.
   */
  public static final String ObjectExists =
	    "SELECT count(*) "+
	    "FROM sys.dba_objects "+
	    "WHERE owner = ? "+
	    "AND object_name = ? "+
	    "AND object_type = ?";
	
}
