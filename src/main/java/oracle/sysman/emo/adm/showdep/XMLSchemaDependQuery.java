/*
 * Builds queries for an XML schema object. getDependencies passes execute an array of two
 * statements: the inherited getDbaDependencies1 result, then a single row from DUAL that names the
 * owner as a USER with HARD/OWNER. getDependents unions four catalog views (XML tables, XML table
 * columns, XML views, XML view columns), each matched on schema name and owner, and tags results
 * TABLE or VIEW. Both name and owner are quote-doubled by sqlLiteral before splicing.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class XMLSchemaDependQuery extends DependQuery
{

	/**
	 * constructor
	 * 
	 * @param conn
	 *          a <code>EMConnection</code> to a Oracle database.
	 */
	public XMLSchemaDependQuery(EMConnection conn)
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
		return "XML Schema";
	}

	// doubles single quotes so a value can be placed inside a SQL string literal
	private static String sqlLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	public void getDependencies(String objName, String objOwner) throws AdminObjectException
	{
		super.getDependencies(objName, objOwner);

		// DUAL yields exactly one row, so this fragment returns the owner once.
		String frag2_part = new StringBuffer()
		.append("SELECT 'USER', '")
		.append(sqlLiteral(objOwner))
		.append("', NULL, 'HARD', 'OWNER' FROM DUAL")
		.toString();

		String frag1_part = getDbaDependencies1(objName, objOwner);

		// frag1_part is placed first in the array.
		execute(new String[]
		    {
		        frag1_part, frag2_part
		    });
	}

	public void getDependents(String objName, String objOwner) throws AdminObjectException
	{
		super.getDependents(objName, objOwner);

		StringBuffer sbuf = new StringBuffer();
		sbuf.append("SELECT  'TABLE', t.table_name, t.owner, 'HARD', 'TABLE', NULL ");
		sbuf.append("FROM sys.dba_xml_tables t ");
		// The schema is matched through the xmlschema column using objName.
		sbuf.append("WHERE t.xmlschema='");
		sbuf.append(sqlLiteral(objName));
		sbuf.append("' AND t.owner='");
		sbuf.append(sqlLiteral(objOwner));
		// Each branch ends with "' UNION " so the next SELECT follows directly; the last branch
		// closes its literal without one.
		sbuf.append("' UNION ");
		sbuf.append("SELECT 'TABLE', c.table_name, c.owner, 'HARD', 'TABLE', NULL ");
		sbuf.append("FROM sys.dba_xml_tab_cols c ");
		sbuf.append("WHERE c.xmlschema='");
		sbuf.append(sqlLiteral(objName));
		sbuf.append("' AND c.owner='");
		sbuf.append(sqlLiteral(objOwner));
		sbuf.append("' UNION ");
		sbuf.append("SELECT  'VIEW', v.view_name, v.owner, 'HARD', 'VIEW', NULL ");
		sbuf.append("FROM sys.dba_xml_views v ");
		sbuf.append("WHERE v.xmlschema='");
		sbuf.append(sqlLiteral(objName));
		sbuf.append("' AND v.owner='");
		sbuf.append(sqlLiteral(objOwner));
		sbuf.append("' UNION ");
		sbuf.append("SELECT  'VIEW', w.view_name, w.owner, 'HARD', 'VIEW', NULL ");
		sbuf.append("FROM sys.dba_xml_view_cols w ");
		sbuf.append("WHERE w.xmlschema='");
		sbuf.append(sqlLiteral(objName));
		sbuf.append("' AND w.owner='");
		sbuf.append(sqlLiteral(objOwner));
		sbuf.append("'");
		// Writes the complete statement to standard error on every call before it runs.
		System.err.println("SQL is: [" + sbuf.toString() + "]");

		execute(sbuf.toString());
	}

}
