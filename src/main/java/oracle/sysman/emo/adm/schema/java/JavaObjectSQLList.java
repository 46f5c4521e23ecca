/*
 * Holds the SQL text used by the Java object pages, with ? for bound values and %s for text
 * substituted in.
 */
package oracle.sysman.emo.adm.schema.java;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

/**
 * Java Object SQL definition
 */

public class JavaObjectSQLList extends SchemaSQLList
{
	 /**
	  * The outer join to javasnm maps short object names to long names; NVL falls back to
	  * object_name when there is no long name, so the bound name can match either.
	  */
	 public static final String JavaObjectStatusAndTime =
	    "SELECT NLS_INITCAP(s.status), "
    	+ "NLS_INITCAP(s.created), "
    	+ "NLS_INITCAP(s.last_ddl_time) FROM sys.dba_objects s, javasnm l "
    	+ "WHERE s.owner = ? AND s.object_name = l.short(+) and NVL(l.longname, s.object_name) = ? AND s.object_type = ?";

    
	// Filler SQL to incorporate Compile
	public static final String JavaObjectCompile =
	    "filler";

    public static final String UserDefinedObjectTypesList =
      "SELECT type_name, decode(incomplete,'YES', 0,1) " +
      "FROM sys.dba_types WHERE owner = ? and typecode = 'OBJECT' order by type_name";

/**
 * Binds name, schema and type in that order, as initializeResolvers sets them.
 */
public static final String JavaResolvers =
	    "select dbms_java.resolver(?, ?, ?) from dual";

	public static final String SchemaList =
	    "SELECT username FROM sys.dba_users ORDER BY username";

    /**
     * The %s is filled with text before the call is run.
     */
    public static final String DropJava =
      " call dbms_java.dropjava('%s')";

    public static final String JavaObjectSchemaList =
            "SELECT username FROM sys.dba_users ORDER BY username";
}
