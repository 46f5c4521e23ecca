package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Dependency query for a view. Its dependencies are the referenced objects plus its owning user.
 */
public class ViewDependQuery extends DependQuery
{

	/**
	 * constructor
	 * 
	 * @param conn
	 *          a <code>EMConnection</code> to a Oracle database.
	 */
	public ViewDependQuery(EMConnection conn)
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
		return "VIEW";
	}

	// doubles single quotes so a value can be placed inside a SQL string literal
	private static String sqlLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	public void getDependencies(String objName, String objOwner) throws AdminObjectException
	{
		super.getDependencies(objName, objOwner);

		// This fragment returns one row naming the owner as a HARD dependency, so the owner always
		// appears even when nothing else is referenced.
		String frag2_part = new StringBuffer()
		.append("SELECT 'USER', '")
		.append(sqlLiteral(objOwner))
		.append("', NULL, 'HARD', 'OWNER' FROM DUAL ")
		.toString();

		String frag1_part = getDbaDependencies1(objName, objOwner);

		// The fragments are passed as an array, not joined into one UNION. This fragment has five
		// columns.
		execute(new String[]
		    {
		        frag1_part, frag2_part
		    });
	}

	public void getDependents(String objName, String objOwner) throws AdminObjectException
	{
		super.getDependents(objName, objOwner);

		// State = 4, this is in fact a condition
		execute(getDbaDependents(objName, objOwner, "4"));
	}

}
