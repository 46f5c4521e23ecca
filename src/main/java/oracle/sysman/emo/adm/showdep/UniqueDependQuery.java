package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * dependences query for unique key constraints and primary key constraints
 * 
 */
public class UniqueDependQuery extends DependQuery
{

	/**
	 * Dependency query for unique and primary key constraints.
	 */
	public UniqueDependQuery(EMConnection con)
	{
		super(con);
	}

	public static String getQuerySourceType()
	{
		return "CONSTRAINT";
	}

	// doubles single quotes so a value can be placed inside a SQL string literal
	private static String sqlLiteral(String value)
	{
		// Quotes are doubled so that names holding ' do not end the literal. Null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Finds indexes whose columns match the constraint's columns position by position.
	 */
	public void getDependencies(String objName, String objOwner) throws AdminObjectException
	{
		// Column order is part of the match. An index on (B,A) does not match a constraint on
		// (A,B).
		super.getDependencies(objName, objOwner);
		//
		// target of dependency is an index with same columns
		//

		// dependent name is null in this case(don't care)
		String query = new StringBuffer()
		.append("SELECT  DISTINCT ")
		.append("'INDEX', index_name, index_owner, 'HARD', 'UNIQUE', NULL ")
		.append("FROM sys.dba_ind_columns ic, sys.dba_cons_columns cc ")
		.append("WHERE cc.owner = '")
		.append(sqlLiteral(objOwner))
		.append("' AND cc.constraint_name = '")
		.append(sqlLiteral(objName))
		.append("' ")
		.append("AND ic.table_owner = cc.owner AND ic.table_name = cc.table_name ")
		.append("AND cc.column_name = ic.column_name AND cc.position = ic.column_position ")
		.append("AND index_name NOT IN ")
		.append("  (SELECT index_name FROM sys.dba_ind_columns ic, sys.dba_cons_columns cc ")
		.append("  WHERE index_owner = '")
		.append(sqlLiteral(objOwner))
		.append("' AND ")
		/*
		 * select when index does not  equal constraint columns
		 */
		.append("  cc.owner = index_owner AND cc.constraint_name = '")
		.append(sqlLiteral(objName))
		.append("' ")
		.append("  AND ic.table_owner = cc.owner AND ic.table_name = cc.table_name ")
		.append("  AND cc.column_name != ic.column_name AND cc.position = ic.column_position)")
		.toString();

		// DISTINCT together with the NOT IN subquery removes any index where some position holds a
		// different column.
		execute(query);
	}

	// state that indicates whether dependency queries for unique constraint
	// contains constraint
	public boolean isConstrRelevant()
	{
		// Returning true tells callers that the result rows include a constraint name column.
		return true;
	}

	public void getDependents(String objName, String objOwner) throws AdminObjectException
	{
		// Dependents are foreign keys (type 'R') in any schema that point at this constraint.
		super.getDependents(objName, objOwner);

		String query = new StringBuffer()
		.append("SELECT 'TABLE', other.table_name, other.owner, 'HARD', 'FK_REF_OBJECT', other.constraint_name ")
		.append("FROM SYS.DBA_CONSTRAINTS other ")
		.append("WHERE other.r_constraint_name = '")
		.append(sqlLiteral(objName))
		.append("' AND ")
		.append("other.constraint_type = 'R' AND other.r_owner = '")
		.append(sqlLiteral(objOwner))
		.append("' ")
		.toString();

		execute(query);
	}
}
