/*
 * Builds SQL that links a database user to other objects. The user name comes from objName, is
 * quote-doubled once by sqlLiteral and spliced into every literal. getDependencies reports the
 * user's tablespaces and profile; getDependents reports objects that reference or belong to the
 * user. Each calls the inherited method first, builds one UNION statement whose branches all
 * return six columns, and passes it to execute. getDependents appends extra branches only when
 * compareDBVersionTo reports 8.0 or 8.1 and later.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class UserDependQuery extends DependQuery
{

	/**
	 * constructor
	 * 
	 * @param conn
	 *          A <code>EMConnection</code> to a Oracle database.
	 */
	public UserDependQuery(EMConnection conn)
	{
		super(conn);
	}

	/**
	 * Obtain type of source objects handled by this class.
	 * 
	 * @return one of values in enumeration AdminConstants.DBObjectType
	 * @see oracle.sysman.emSDK.admObj.AdminConstants#DBObjectType
	 */
	public static String getQuerySourceType()
	{
		return "USER";
	}

	// doubles single quotes so a value can be placed inside a SQL string literal
	private static String sqlLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	public void getDependencies(String objName, String objOwner) throws AdminObjectException
	{
		super.getDependencies(objName, objOwner);

		// Escaped once here and reused in each of the four WHERE clauses.
		String user = sqlLiteral(objName);
		// The tablespace branches exclude each other: if the temporary and default tablespaces
		// differ, e.g. TEMP and USERS, two rows come back tagged TEMP_TABLESPACE and
		// DEF_TABLESPACE; if both are USERS, one row tagged DEF_AND_TEMP_TABLESPACE. A PROFILE row
		// is added in either case.
		String query = ""
			+ "SELECT 'TABLESPACE', temporary_tablespace, NULL, 'SOFT', 'TEMP_TABLESPACE', NULL "
			+ "FROM SYS.DBA_USERS WHERE username = '" + user + "'" + " and temporary_tablespace <> default_tablespace "
			+ " UNION "
			+ "SELECT 'TABLESPACE', default_tablespace, NULL, 'SOFT', 'DEF_TABLESPACE', NULL "
			+ "FROM SYS.DBA_USERS WHERE username = '" + user + "'" + " and temporary_tablespace <> default_tablespace "
			+ " UNION "
			+ "SELECT 'TABLESPACE', default_tablespace, NULL, 'SOFT', 'DEF_AND_TEMP_TABLESPACE', NULL "
			+ "FROM SYS.DBA_USERS WHERE username = '" + user + "'" + " and temporary_tablespace = default_tablespace "
			+ " UNION "
			+ "SELECT 'PROFILE', profile, NULL, 'SOFT', 'PROFILE', NULL "
			+ "FROM SYS.DBA_USERS WHERE username = '" + user + "'";
		execute(query);
	}

	public void getDependents(String objName, String objOwner) throws AdminObjectException
	{
		super.getDependents(objName, objOwner);

		// The final statement unions: DBA_DEPENDENCIES rows that reference the user (SOFT,
		// REFERENCED); objects owned by the user, leaving out partitions, types, type bodies,
		// generated objects, RUPD$ names, and any name the MINUS finds among snapshot tables,
		// snapshot names, IOT top indexes, indexes on snapshot tables, snapshot log tables, log
		// triggers and indexes on log tables; then snapshots, snapshot logs and refresh groups;
		// then the optional tails.
		String user = sqlLiteral(objName);
		// Both tails start empty so that on older versions they add nothing to the concatenation.
		String rest_of_deps_query_81 = "";
		String rest_of_deps_query_80 = "";
		// "" + 8 + '.' + 1 is not used here; this builds "8.0". The tail adds the user's OBJECT
		// types and collection types, where decode maps TABLE to 'TABLE TYPE', VARYING ARRAY to
		// 'ARRAY TYPE' and anything else to 'TYPE'.
		if (compareDBVersionTo("" + 8 + '.' + 0) >= 0)
			//
			// user object types (8.0 and later)
			//
			rest_of_deps_query_80 = new StringBuffer()
			.append(" UNION SELECT 'OBJECT TYPE', type_name, owner, 'HARD', 'OWNER', NULL FROM SYS.DBA_TYPES WHERE owner = '")
			.append(user)
			.append("' AND typecode = 'OBJECT' ")
			.append(" UNION SELECT decode(coll_type, 'TABLE', 'TABLE TYPE', 'VARYING ARRAY', 'ARRAY TYPE', 'TYPE'), type_name, owner, 'HARD', 'OWNER', NULL ")
			.append("FROM SYS.DBA_COLL_TYPES WHERE owner = '")
			.append(user)
			.append("'")
			.toString();

		// Adds triggers on the user's schema, matched on table_owner and base type SCHEMA; the 8.0
		// tail is appended before this one.
		if (compareDBVersionTo("" + 8 + '.' + 1) >= 0)
			//
			// schema triggers of the user (8.1 and later)
			//
			rest_of_deps_query_81 = new StringBuffer()
			.append(" UNION SELECT 'TRIGGER', trigger_name, owner, 'HARD', 'ON_OBJECT', NULL FROM SYS.DBA_TRIGGERS WHERE table_owner = '")
			.append(user)
			.append("' AND base_object_type = 'SCHEMA'")
			.toString();

		// Join the various parts together
		String query = ""
			+ "SELECT type, name, owner, 'SOFT', 'REFERENCED', NULL "
			+ "FROM SYS.DBA_DEPENDENCIES " + "WHERE referenced_type = 'USER' AND referenced_owner = '" + user	+ "'"
			+ " UNION "
			+ "SELECT /*"
			+ "+ USE_MERGE */      DO.object_type     ,DO.object_name     ,DO.owner     ,'HARD', 'OWNER', NULL "
			+ " FROM       SYS.DBA_OBJECTS DO     ,(SELECT object_name         FROM              SYS.DBA_OBJECTS  "
			+ "      WHERE              owner = '" + user + "'"
			+ "          AND object_type != 'TABLE PARTITION'"
			+ "          AND object_type != 'INDEX PARTITION'"
			+ "          AND object_type != 'TYPE'"
			+ "          AND object_type != 'TYPE BODY'"
			+ "          AND generated = 'N'"
			+ "          AND object_name NOT LIKE 'RUPD$%'"
			+ "        MINUS"
			+ "         (SELECT table_name"
			+ "            FROM SYS.DBA_SNAPSHOTS"
			+ "           WHERE owner = '" + user + "'"
			+ "          UNION ALL"
			+ "          SELECT name"
			+ "            FROM SYS.DBA_SNAPSHOTS"
			+ "           WHERE owner = '" + user + "'"
			+ "          UNION ALL"
			+ "          SELECT index_name"
			+ "            FROM SYS.DBA_INDEXES"
			+ "           WHERE owner = '" + user + "'"
			+ "             AND index_type = 'IOT - TOP'"
			+ "          UNION ALL"
			+ "          SELECT I.index_name"
			+ "            FROM SYS.DBA_INDEXES I, SYS.DBA_SNAPSHOTS S"
			+ "           WHERE"
			+ "            I.table_owner = '" + user + "'"
			+ "            and S.owner = '" + user + "'"
			+ "            and I.table_name = S.table_name"
			+ "          UNION ALL"
			+ "          SELECT log_table"
			+ "            FROM SYS.DBA_SNAPSHOT_LOGS"
			+ "           WHERE log_owner = '" + user + "'"
			+ "          UNION ALL"
			+ "          SELECT log_trigger"
			+ "            FROM SYS.DBA_SNAPSHOT_LOGS"
			+ "           WHERE log_owner = '" + user + "'"
			+ "             and log_trigger IS NOT NULL"
			+ "          UNION ALL"
			+ "          SELECT I.index_name"
			+ "            FROM SYS.DBA_INDEXES I, SYS.DBA_SNAPSHOT_LOGS S"
			+ "           WHERE I.table_owner = '" + user + "'"
			+ "             AND S.log_owner = '" + user + "'"
			+ "             AND I.table_name = S.log_table"
			+ "         ) ) NAMES"
			+ " WHERE"
			+ "       DO.owner = '" + user + "'"
			+ "   AND DO.object_type != 'TABLE PARTITION'"
			+ "   AND DO.object_type != 'INDEX PARTITION'"
			+ "   AND DO.object_type != 'TYPE'"
			+ "   AND DO.object_type != 'TYPE BODY'"
			+ "   AND DO.generated = 'N'"
			+ "   AND DO.object_name = NAMES.object_name" + " UNION "
			//
			// snapshots owned by user
			//
			+ "SELECT 'SNAPSHOT', name, owner, 'HARD', 'OWNER', NULL "
			+ "FROM SYS.DBA_SNAPSHOTS WHERE owner = '" + user + "'"
			+ " UNION "
			+
			//
			// Snapshot logs created by user
			//
			"SELECT 'SNAPSHOT LOG', log_table, log_owner, 'HARD', 'OWNER', NULL "
			+ "FROM SYS.DBA_SNAPSHOT_LOGS WHERE log_owner = '" + user + "'"
			+ " UNION "
			+
			//
			// Refresh group created by user
			//
			"SELECT 'REFRESH GROUP', rname, rowner, 'HARD', 'OWNER', NULL "
			+ "FROM SYS.DBA_REFRESH WHERE rowner = '" + user + "'"
			+
			//
			// now append 8.0 compatible and 8.1 specific queries
			//
			rest_of_deps_query_80 + rest_of_deps_query_81;

		// base query
		execute(query);
	}

	/**
	 * state that indicates whether dependency queries for unique constraint contains
	 * constraint
	 */
	public boolean isConstrRelevant()
	{
		// Returns true regardless of input.
		return true;
	}

}
