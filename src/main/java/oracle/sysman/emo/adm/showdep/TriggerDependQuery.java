/*
 * Builds and runs the SQL that lists what a database trigger depends on. The constructor calls
 * setNoDependents and getDependents has an empty body, so only getDependencies issues a query.
 * That method calls the inherited setup, takes the head of the statement from
 * getDbaDependenciesAndOwner, and appends a UNION tail chosen by comparing the database version
 * with "8.1". Owner and trigger name are quote-doubled by sqlLiteral and spliced between the fixed
 * fragments A–E (8.1 and later) or A–C (earlier).
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class TriggerDependQuery extends DependQuery
{
	// query for REST of TRIGGER DEPENDENCES starting from 8.1
	private static final String REST_OF_TRIG_DEP_QUERY_81 = " UNION " + "SELECT base_object_type, table_name, table_owner, "
			+ "'HARD', 'ON_OBJECT' " + "FROM SYS.DBA_TRIGGERS "
			+ "WHERE owner = '%s' AND trigger_name = '%s' AND (" + "(base_object_type NOT LIKE 'DATABASE%') "
			+ "AND base_object_type != 'SCHEMA') " + "UNION " + "SELECT 'USER', table_owner, NULL, 'HARD', 'ON_OBJECT' "
			+ "FROM SYS.DBA_TRIGGERS "
			+ "WHERE owner = '%s' AND trigger_name = '%s' " + "and base_object_type = 'SCHEMA'";

	/**
	 * Fragments A–E are joined in order with owner, name, owner and name between them, giving two
	 * UNION branches over the trigger's own row; a quote in the owner such as O'HARA is written as
	 * O''HARA so the literal stays closed.
	 */
	private static final String REST_OF_TRIG_DEP_QUERY_81_A = " UNION " + "SELECT base_object_type, table_name, table_owner, "
			+ "'HARD', 'ON_OBJECT' " + "FROM SYS.DBA_TRIGGERS "
			+ "WHERE owner = '";
	private static final String REST_OF_TRIG_DEP_QUERY_81_B = "' AND trigger_name = '";

	/**
	 * Keeps the base object of triggers whose base type is neither DATABASE-prefixed nor SCHEMA,
	 * then opens a second branch that reports the table owner as a USER row.
	 */
	private static final String REST_OF_TRIG_DEP_QUERY_81_C = "' AND (" + "(base_object_type NOT LIKE 'DATABASE%') "
			+ "AND base_object_type != 'SCHEMA') " + "UNION " + "SELECT 'USER', table_owner, NULL, 'HARD', 'ON_OBJECT' "
			+ "FROM SYS.DBA_TRIGGERS "
			+ "WHERE owner = '";
	
	private static final String REST_OF_TRIG_DEP_QUERY_81_D = "' AND trigger_name = '";
	
	/**
	 * Restricts the second branch to schema triggers, so the two branches never match the same
	 * trigger row.
	 */
	private static final String REST_OF_TRIG_DEP_QUERY_81_E = "' " + "and base_object_type = 'SCHEMA'";

	// query for REST of TRIGGER DEPENDENCES that are valid for versions less than 8.1
	private static final String REST_OF_TRIG_DEP_QUERY_BEFORE_81 = " UNION " + "SELECT 'TABLE', table_name, table_owner, "
			+ "'HARD', 'ON_OBJECT' " + "FROM SYS.DBA_TRIGGERS "
			+ "WHERE owner = '%s' AND trigger_name = '%s'";

	/**
	 * Older tail: one branch that reports the base object with the fixed type 'TABLE'.
	 */
	private static final String REST_OF_TRIG_DEP_QUERY_BEFORE_81_A = " UNION " + "SELECT 'TABLE', table_name, table_owner, "
			+ "'HARD', 'ON_OBJECT' " + "FROM SYS.DBA_TRIGGERS "
			+ "WHERE owner = '";
	
	private static final String REST_OF_TRIG_DEP_QUERY_BEFORE_81_B = "' AND trigger_name = '";
	
	/**
	 * Closes the trigger-name literal opened by fragment B.
	 */
	private static final String REST_OF_TRIG_DEP_QUERY_BEFORE_81_C = "'";
	
	/**
	 * constructor
	 * 
	 * @param conn
	 *          a <code>EMConnection</code> to a Oracle database.
	 */
	public TriggerDependQuery(EMConnection conn)
	{
		super(conn);
		// getDependents below runs no query, which matches this flag.
		setNoDependents();
	}

	/**
	 * Obtain type of source objects handled by this class.
	 * 
	 * @return one of values in enumeration AdminConstants.DBObjectType
	 * @see oracle.sysman.emSDK.admObj.AdminConstants#DBObjectType
	 */
	public static String getQuerySourceType()
	{
		return "TRIGGER";
	}

	// doubles single quotes so a value can be placed inside a SQL string literal
	private static String sqlLiteral(String value)
	{
		// Null passes through unchanged; StringBuffer.append then writes the text "null" inside
		// the quotes.
		return value == null ? null : value.replace("'", "''");
	}

	public void getDependencies(String objName, String objOwner) throws AdminObjectException
	{
		super.getDependencies(objName, objOwner);
		// "" + 8 + '.' + 1 evaluates to "8.1"; a result of zero or more selects the 8.1 tail.
		int compMajor = compareDBVersionTo("" + 8 + '.' + 1);

		String part1 = getDbaDependenciesAndOwner(objName, objOwner);
		String part2 = null;
		if (compMajor >= 0)
			part2 = new StringBuffer()
			.append(REST_OF_TRIG_DEP_QUERY_81_A)
			.append(sqlLiteral(objOwner))
			.append(REST_OF_TRIG_DEP_QUERY_81_B)
			.append(sqlLiteral(objName))
			.append(REST_OF_TRIG_DEP_QUERY_81_C)
			.append(sqlLiteral(objOwner))
			.append(REST_OF_TRIG_DEP_QUERY_81_D)
			.append(sqlLiteral(objName))
			.append(REST_OF_TRIG_DEP_QUERY_81_E)
			.toString();
		else
			part2 = new StringBuffer()
			.append(REST_OF_TRIG_DEP_QUERY_BEFORE_81_A)
			.append(sqlLiteral(objOwner)).append(REST_OF_TRIG_DEP_QUERY_BEFORE_81_B)
			.append(sqlLiteral(objName))
			.append(REST_OF_TRIG_DEP_QUERY_BEFORE_81_C)
			.toString();
		// part1 must come first because both tails begin with " UNION ".
		String query = part1 + part2;
		execute(query);
	}

	/**
	 * Runs no query, matching setNoDependents in the constructor.
	 */
	public void getDependents(String objName, String objOwner) throws AdminObjectException
	{}
}
