/*
 * Holds fixed SQL text used to check the connected user's import roles, list database links and
 * list schemas. None of the statements takes bind parameters, so each runs as written.
 */
package oracle.sysman.emo.util.data;

/**
 * This class contains the import validation SQLs.
 */

public class ImportSQLList
{

  // Import Privilege confirmation SQLs
   public static final String GetImportPrivilege = "SELECT *"
                                                   + " FROM user_role_privs "
                                                   + " WHERE granted_role='DBA'"
						   + " OR granted_role='IMP_FULL_DATABASE'";

   /**
    * Narrower than GetImportPrivilege: it matches only the IMP_FULL_DATABASE role, not DBA.
    */
   public static final String ImportFullDatabasePriv = "SELECT *"
                                                   + " FROM user_role_privs"
						   + " WHERE granted_role='IMP_FULL_DATABASE'";


  // Parameter Page
   public static final String GetDatabaseLinkList   =
	    "SELECT db_link FROM all_db_links ORDER BY db_link";

  // Traditional Mode SQL
   public static final String GetSchemaList =
           "select u.name username "+
           "from sys.user$ u "+
           "where u.type# = 1 and "+
           "u.name not in('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', "+
           "'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')";


}
