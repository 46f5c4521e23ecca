/*
 * Reads one view's definition from the Oracle data dictionary into a ViewAttributes object.
 * initialize runs fixed steps in order. The view text from sys.dba_views is split by
 * parseViewQuery into query text and read-only or check-option flags. Status comes from
 * sys.dba_objects, with compile errors from sys.dba_errors when the view is invalid. Object-type
 * and OID details are read only when the connection supports option 1, and XMLTYPE views go to an
 * XML schema lookup. Column aliases are built only for views that are not object views, and one
 * constraint name is stored last. Each step prepares, runs and closes its own statement and turns
 * any SQLException into an AdminObjectException.
 */
package oracle.sysman.emo.adm.schema.view;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.table.XmlTypeCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DBViewInitializer extends EMObjectInitializer
{

/**
 * Single shared instance, created on the first getInstance call and reused afterwards; the class
 * keeps no per-view state, as every result goes into the attributes passed in.
 */
private static DBViewInitializer s_instance = null;
private static Category cat = Category.getInstance("oracle.sysman.emo.adm.schema.view");

public static EMObjectInitializer getInitializer(String type)
{
	return getInstance();
}

protected static DBViewInitializer getInstance()
{
	if (s_instance == null)
	{
		s_instance = new DBViewInitializer();
	}
	return s_instance;
}

/**
 * True only when the type schema and type name, both set by initializeAsObject, are non-empty. If
 * a connection is given and lacks option 1, the answer is false without reading those fields,
 * matching the case where initialize skipped initializeAsObject.
 */
private boolean isObjectView(Attributes attrs, EMConnection conn)
{
	if (conn != null)
	{
		if (!conn.isOptionSupported((short) 1))
		{
			return false;
		}
	}
	ViewAttributes vattrs = (ViewAttributes) attrs;
	return((!vattrs.m_objectTypeSchema.equals(""))
		&&(!vattrs.m_objectTypeName.equals("")));
}

/**
 * Order matters: initializeAsObject must run before initializeAliases, because isObjectView reads
 * the type schema and name it sets. A null connection makes initializeGeneral throw first, so the
 * direct option check below is never reached with null.
 */
public void initialize(Attributes attrs, EMConnection conn)
	throws AdminObjectException
{
	ViewAttributes vattrs = (ViewAttributes) attrs;
	initializeGeneral(vattrs, conn);
	initializeStatus(vattrs, conn);
	if (conn.isOptionSupported((short) 1))
	{
		initializeAsObject(vattrs, conn);
	}
	initializeAliases(vattrs, conn);
	initializeConstraints(vattrs, conn);
}

private void initializeGeneral(Attributes attrs, EMConnection conn)
	throws AdminObjectException
{
	PreparedStatement ps = null;
	ResultSet rs = null;
	try
	{
		ViewAttributes vattrs = (ViewAttributes) attrs;

		int index = 1;

		if (conn == null)
		{
			throw new SQLException();
		}
		// Owner and view name are matched exactly as stored; when no row is found the attributes
		// are left as they were and no error is raised.
		ps = conn.prepareStatement("SELECT text FROM sys.dba_views WHERE owner = ? AND view_name = ?");
		ps.setString(index++, vattrs.m_schemaName);
		ps.setString(index++, vattrs.name);
		rs = ps.executeQuery();
		if (rs.next())
		{
			initializeGeneral(rs, vattrs);
		}
	}
	catch (SQLException e)
	{
		throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
	}
	finally
	{
		JDBCUtil.close(ps, rs);
	}
}

private static void initializeGeneral(ResultSet rs, ViewAttributes vattrs)
	throws AdminObjectException
{
	try
	{
		String v = rs.getString(1);
		int len = v.length();
		// Trailing NUL characters are cut before parsing, so a text ending in two NULs loses two
		// characters; a text made only of NULs reaches len 0 and is passed on unchanged.
		while ((len > 0) && (v.charAt(len - 1) == 0))
		{
			len--;
		}
		if (len > 0)
		{
			v = v.substring(0, len);
		}
		parseViewQuery(vattrs, v);
	}
	catch (SQLException e)
	{
		throw new AdminObjectException("Failed initialize View object: " + e.getMessage());
	}
}

/**
* Parses the view query text and fills in the query text and the read only /
* check option flags. Called by initializeGeneral() with the text read from the db
* and by DBViewXMLInitializer with the text read from the xml contents.
*/
public static void parseViewQuery(ViewAttributes vattrs, String v)
{
	// v is then replaced by an uppercased, trimmed copy used only for matching, while the trimmed
	// original keeps its case and is what the query text is cut from.
	String viewQueryText = v;
	/* Break the query text into tokens*/
	String orgQueryText = viewQueryText.trim();
	v = v.toUpperCase().trim();
	// The default delimiters split on spaces, tabs and line breaks, so a clause spread over
	// several lines still yields separate tokens.
	StringTokenizer st = new StringTokenizer(v);
	String nextToken = "";
	Vector tokenVector = new Vector();
	while (st.hasMoreTokens())
	{
		nextToken = st.nextToken();
		tokenVector.addElement(nextToken);
	}
	/* Now parse the token vector */

	int tokenSize = tokenVector.size();

	// Only the last five tokens are examined, last first. Positions beyond the token count are set
	// to empty strings so the comparisons below fail instead of meeting null; an empty text yields
	// no tokens and falls to the final else.
	String lastToken = null;
	String nextLastToken = null;

	String nextNextLastToken = null;
	String nextNextNextLastToken = null;
	String nextNextNextNextLastToken = null;

	if (tokenSize > 0)
	{
		lastToken = (String) tokenVector.elementAt(tokenSize - 1);
		lastToken = lastToken.trim();
	}
	else
	{
		lastToken = "";
	}

	if (tokenSize > 1)
	{
		nextLastToken = (String) tokenVector.elementAt(tokenSize - 2);
		nextLastToken = nextLastToken.trim();
	}
	else
	{
		nextLastToken = "";
	}

	if (tokenSize > 2)
	{
		nextNextLastToken = (String) tokenVector.elementAt(tokenSize - 3);
		nextNextLastToken = nextNextLastToken.trim();
	}
	else
	{
		nextNextLastToken = "";
	}

	if (tokenSize > 3)
	{
		nextNextNextLastToken = (String) tokenVector.elementAt(tokenSize - 4);
		nextNextNextLastToken = nextNextNextLastToken.trim();
	}
	else
	{
		nextNextNextLastToken = "";
	}
	if (tokenSize > 4)
	{
		nextNextNextNextLastToken = (String) tokenVector.elementAt(tokenSize - 5);
		nextNextNextNextLastToken = nextNextNextNextLastToken.trim();
	}
	else
	{
		nextNextNextNextLastToken = "";
	}

	// Three endings are recognised, each setting m_bRestriction: WITH READ ONLY, WITH CHECK OPTION
	// CONSTRAINT followed by one name, and plain WITH CHECK OPTION.
	if (nextNextLastToken.equals("WITH")&&nextLastToken.equals("READ")&&lastToken.equals("ONLY"))
	{

		vattrs.m_bReadOnly = true;
		vattrs.m_bRestriction = true;
		vattrs.m_bWithCheckOption = false;

		// The offset comes from the trimmed copy and indexes the original, which is trimmed the
		// same way.
		int i0 = v.lastIndexOf("WITH");
		if (i0 != -1)
		{

			// Example: for SELECT * FROM t WITH READ ONLY, lastIndexOf finds WITH at 16, so the
			// cut gives SELECT * FROM t plus a trailing space, which the trim removes.
			String vs = orgQueryText.substring(0, i0);
			vattrs.m_queryText = vs;
			vattrs.m_queryText = vattrs.m_queryText.trim();
		}
		else
		{
			vattrs.m_queryText = "";
		}

	}
	else if (nextNextNextNextLastToken.equals("WITH")&&nextNextNextLastToken.equals("CHECK")&&nextNextLastToken.equals("OPTION")&&nextLastToken.equals("CONSTRAINT"))
	{

		vattrs.m_bReadOnly = false;
		vattrs.m_bRestriction = true;
		vattrs.m_bWithCheckOption = true;

		// The search is cut at the constraint name first so a WITH inside that name is not taken
		// for the clause. With CONSTRAINT C_WITH, searching the whole text would land inside
		// C_WITH, while searching the text before it finds the WITH ahead of CHECK.
		String subV = v.substring(0, v.lastIndexOf(lastToken));
		int i0 = subV.lastIndexOf("WITH");

		if (i0 != -1)
		{

			String vs = orgQueryText.substring(0, i0);
			vattrs.m_queryText = vs;
			vattrs.m_queryText = vattrs.m_queryText.trim();
		}
		else
		{
			vattrs.m_queryText = "";
		}

	}

	else if (nextNextLastToken.equals("WITH")&&nextLastToken.equals("CHECK")&&lastToken.equals("OPTION"))
	{

		vattrs.m_bReadOnly = false;
		vattrs.m_bRestriction = true;
		vattrs.m_bWithCheckOption = true;

		// get the char index of the last WITH
		int i0 = v.lastIndexOf("WITH");
		if (i0 != -1)
		{

			String vs = orgQueryText.substring(0, i0);
			vattrs.m_queryText = vs;
			vattrs.m_queryText = vattrs.m_queryText.trim();
		}
		else
		{
			vattrs.m_queryText = "";
		}

	}
	else
	{

		// No recognised ending: all three flags are cleared and the whole trimmed original becomes
		// the query text.
		vattrs.m_bReadOnly = false;
		vattrs.m_bWithCheckOption = false;
		vattrs.m_bRestriction = false;
		vattrs.m_queryText = orgQueryText.trim();
	}

}

public void initializeStatus(Attributes attrs, EMConnection conn)
	throws AdminObjectException
{
	ViewAttributes vattrs = (ViewAttributes) attrs;
	PreparedStatement ps = null;
	ResultSet rs = null;
	try
	{
		int index = 1;

		if (conn == null)
		{
			throw new SQLException();
		}
		ps = conn.prepareStatement("SELECT status FROM sys.dba_objects WHERE owner = ? AND object_name = ?");
		ps.setString(index++, vattrs.m_schemaName);
		ps.setString(index++, vattrs.name);
		rs = ps.executeQuery();
		if (rs.next())
		{
			initializeStatus(rs, vattrs);
		}
		if (vattrs.m_errors != null)
		{
			vattrs.m_errors.removeAllElements(); // clear errors left from an earlier initialization
		}
		// The status check ignores case; if no dba_objects row matched, m_status keeps its earlier
		// value.
		if (vattrs.m_status.equalsIgnoreCase("invalid"))
		{
			initializeErrors(vattrs, conn);
		}
	}
	catch (SQLException e)
	{
		throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
	}
	finally
	{
		JDBCUtil.close(ps, rs);
	}
}

private static void initializeStatus(ResultSet rs, ViewAttributes vattrs)
	throws AdminObjectException
{
	try
	{
		vattrs.m_status = rs.getString(1);
	}
	catch (SQLException e)
	{
		throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
	}
}

/**
 * Replaces m_errors with a fresh vector and adds one ObjectError per dba_errors row of type VIEW,
 * in line order; initializeStatus calls it only for an invalid status.
 */
private void initializeErrors(Attributes attrs, EMConnection conn)
	throws AdminObjectException
{
	PreparedStatement ps = null;
	ResultSet rs = null;
	try
	{
		ViewAttributes vattrs = (ViewAttributes) attrs;

		int index = 1;

		if (conn == null)
		{
			throw new SQLException();
		}
		ps = conn.prepareStatement("SELECT line, position, text FROM sys.dba_errors WHERE owner = ? AND name = ? AND type = 'VIEW' ORDER BY line");
		ps.setString(index++, vattrs.m_schemaName);
		ps.setString(index++, vattrs.name);
		rs = ps.executeQuery();
		vattrs.m_errors = new Vector();
		while (rs.next())
		{
			initializeErrors(rs, vattrs);
		}
	}
	catch (SQLException e)
	{
		throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
	}
	finally
	{
		JDBCUtil.close(ps, rs);
	}
}

private static void initializeErrors(ResultSet rs, ViewAttributes vattrs)
	throws AdminObjectException
{
	try
	{
		// Line and position are read as shorts to fit ObjectError's fields; the message is the
		// third selected column.
		ObjectError oe = new ObjectError(rs.getShort(1), rs.getShort(2), rs.getString(3));
		vattrs.m_errors.addElement(oe);
	}
	catch (SQLException e)
	{
		throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
	}
}

private void initializeAliases(Attributes attrs, EMConnection conn)
	throws AdminObjectException
{
	// Aliases are loaded only for views without an object type; for object views the column
	// vectors and m_aliases are left untouched.
	if (!isObjectView(attrs, conn))
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			ViewAttributes vattrs = (ViewAttributes) attrs;

			int index = 1;

			if (conn == null)
			{
				throw new SQLException();
			}
			ps = conn.prepareStatement("SELECT column_name, data_type, column_id FROM sys.dba_tab_columns WHERE owner = ? AND table_name = ? order by column_id");
			ps.setString(index++, vattrs.m_schemaName);
			ps.setString(index++, vattrs.name);
			rs = ps.executeQuery();
			// Both vectors are created anew on each load so a second initialization does not
			// append to the first; they stay index-aligned, one entry per column in column_id
			// order.
			vattrs.m_columnNames = new Vector();
			vattrs.m_columnDatatypes = new Vector();
			while (rs.next())
			{
				initializeColumns(rs, vattrs);
			}
			initializeAliases(vattrs);
		}
		catch (SQLException e)
		{
			throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(ps, rs);
		}
	}
}

private static void initializeColumns(ResultSet rs, ViewAttributes vattrs)
	throws AdminObjectException
{
	try
	{
		// column_id, the third selected column, serves only the ORDER BY and is not stored.
		vattrs.m_columnNames.addElement(rs.getString(1));
		vattrs.m_columnDatatypes.addElement(rs.getString(2));
	}
	catch (SQLException e)
	{
		throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
	}
}

/**
 * Builds a comma-separated list of double-quoted names, e.g. columns ID and name give "ID","name";
 * with no columns it returns early and m_aliases keeps its earlier value.
 */
private static void initializeAliases(ViewAttributes vattrs)
	throws AdminObjectException
{
	
	StringBuffer aliases = new StringBuffer();

	if (vattrs.m_columnNames == null || vattrs.m_columnNames.size() == 0)
	{
		return;
	}

	/* Column names are quoted so that lowercase names are kept */
	aliases.append("\""); // Adding escape characters to handle non-standard object names
	aliases.append(vattrs.m_columnNames.elementAt(0));
	aliases.append("\"");
	int n = vattrs.m_columnNames.size();
	for (int i = 1; i < n; i++)
	{
		aliases.append(",");
		aliases.append("\"");
		aliases.append(vattrs.m_columnNames.elementAt(i));
		aliases.append("\"");
	}
	vattrs.m_aliases = aliases.toString();
}

private void initializeAsObject(Attributes attrs,EMConnection conn)
	throws AdminObjectException
{
	 // View Based on object types..

	PreparedStatement ps = null;
	ResultSet rs = null;
	ViewAttributes vattrs = (ViewAttributes) attrs;
	try
	{
		int index = 1;
		if (conn == null)
		{
			throw new SQLException();
		}
		ps = conn.prepareStatement("SELECT view_type_owner, view_type, oid_Text FROM sys.dba_views WHERE owner = ? AND view_name = ?");
		ps.setString(index++, vattrs.m_schemaName);
		ps.setString(index++, vattrs.name);
		rs = ps.executeQuery();
		if (rs.next())
		{
			initializeAsObject(conn,rs, vattrs);
		}

	}
	catch (SQLException e)
	{
		throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
	}
	finally
	{
		JDBCUtil.close(ps, rs);
	}

	// Skipped when initializeXmlType has set the define type to 2, which it does for XMLTYPE views
	// with a dba_xml_views row. A null connection never gets here, because the query above throws
	// first.
	if (vattrs.getDefineTypeUsing() != 2)
	{
		fillAvailObjectIDAttrList(attrs, conn);
	}

}

private static void initializeAsObject(EMConnection conn, ResultSet rs, ViewAttributes vattrs)
	throws AdminObjectException
{
	String nextToken;
	try
	{
		vattrs.m_objectTypeSchema = rs.getString(1); // schema name in which the referenced object type is defined
		// Null columns become empty strings so isObjectView and later equals calls can compare
		// them; a relational view ends with both fields empty.
		if (vattrs.m_objectTypeSchema == null)
		{
			vattrs.m_objectTypeSchema = "";
		}
		vattrs.m_objectTypeName = rs.getString(2); // object type name
		if (vattrs.m_objectTypeName == null)
		{
			vattrs.m_objectTypeName = "";
		}
		String oidText = rs.getString(3); // view oid text
		if (oidText == null)
		{
			oidText = "";
		}
		oidText = oidText.trim();

		// The type name must be exactly XMLTYPE; such views skip the attribute-list parsing, and
		// their OID text is read as an XPath instead.
		if (vattrs.m_objectTypeName.equals("XMLTYPE"))   //  XMLVIEW Initialization.
		{
				initializeXmlType(conn, oidText, vattrs);
		}
		else
		{
			/* OID */
			vattrs.m_bUseOID = false;
			// DEFAULT sets the default-identifier flag; any other non-empty text is parsed as a
			// comma-separated attribute list, and empty text leaves m_bUseOID false.
			if (oidText.equals("DEFAULT")) /* it is DEFAULT */
			{
				vattrs.m_bUseOID = true;
				vattrs.m_bObjectIDDefault = true;
			}
			else if (!(oidText.equals("")))
			{
				vattrs.m_bUseOID = true;
				// Cleared first so repeated loads do not stack up old attribute names.
				vattrs.m_objectIDAttrList.removeAllElements();
				String delim = ",";
				String delim1 = "\"";
				String subStr = oidText.trim();
				int i = subStr.indexOf(delim);
				while (i >= 0)
				{
					if (i > subStr.length())
					{
					}
					String nextPiece = subStr.substring(0, i);
					// A piece containing a double quote has its first and last characters stripped
					// and keeps its case; an unquoted piece is uppercased. Example: "Id", name
					// yields Id and NAME.
					int k = nextPiece.indexOf(delim1);
					if (k >= 0)
					{
						nextToken = nextPiece.substring(1, nextPiece.length() - 1);
					}
					else
					{
						nextToken = nextPiece.toUpperCase();
					}
					vattrs.m_objectIDAttrList.addElement(nextToken);
					subStr = subStr.substring(i + delim.length()).trim();
					i = subStr.indexOf(delim);
				}
				// The text after the final comma, or the whole text when there is no comma, is the
				// last attribute and is handled the same way.
				int k = subStr.indexOf(delim1);
				if (k >= 0)
				{
					nextToken = subStr.substring(1, subStr.length() - 1);
				}
				else
				{
					nextToken = subStr.toUpperCase();
				}
				vattrs.m_objectIDAttrList.addElement(nextToken);
			}
			if(vattrs.m_bUseOID)
			{
				// Set to 1 whenever an OID was found, whether DEFAULT or an attribute list.
				vattrs.setDefineTypeUsing(1);
			}
		}
	}
	catch( SQLException e)
	{
		throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
	}

}

/**
 * Fills m_availObjectIDAttrList with the type's attributes not already in m_objectIDAttrList,
 * comparing names exactly and case-sensitively and skipping nulls. Example: attributes ID, NAME
 * and CITY with ID already chosen give NAME and CITY.
 */
private void fillAvailObjectIDAttrList(Attributes attrs,EMConnection conn)
	throws AdminObjectException
{
	 // View Based on object types..
	 ViewAttributes vattrs = (ViewAttributes) attrs;
	PreparedStatement ps = null;
		ResultSet rs = null;
	try
	{
			ps = conn.prepareStatement("SELECT attr_name FROM sys.dba_type_attrs WHERE owner = ? and type_name = ? ");
			int index = 1;
			ps.setString(index++, vattrs.m_objectTypeSchema);
			ps.setString(index++, vattrs.m_objectTypeName);
			rs = ps.executeQuery();
			vattrs.m_availObjectIDAttrList = new Vector();
			while (rs.next())
			{

				String nextToken = rs.getString(1);
				if (nextToken == null)
				{
					continue;
				}
				int n = vattrs.m_objectIDAttrList.size();
				boolean bAlreadyExists = false;
				for (int k = 0; k < n; k++)
				{
					String name = (String) vattrs.m_objectIDAttrList.elementAt(k);
					if (nextToken.equals(name))
					{
						bAlreadyExists = true;
						break;
					}
				}
				if (bAlreadyExists == false)
				{
					vattrs.m_availObjectIDAttrList.addElement(nextToken);
				}
			}
	}
	catch (SQLException e)
	{
			// Because it returns here, initialize goes on to aliases and constraints even when
			// this lookup fails.
			return; /* Errors are ignored here instead of being thrown. */
	}
	finally
	{
	            JDBCUtil.close(ps, rs);
	}
}

private void initializeConstraints(Attributes attrs, EMConnection conn)
	throws AdminObjectException
{
	PreparedStatement ps = null;
	ResultSet rs = null;
	try
	{
		ViewAttributes vattrs = (ViewAttributes) attrs;

		int index = 1;

		if (conn == null)
		{
			throw new SQLException();
		}
		ps = conn.prepareStatement("SELECT constraint_name FROM sys.dba_constraints WHERE owner = ? AND table_name = ?");
		ps.setString(index++, vattrs.m_schemaName);
		ps.setString(index++, vattrs.name);
		rs = ps.executeQuery();
		// Only the first returned row is read, so at most one constraint name is stored; with no
		// rows m_constraint keeps its earlier value.
		if (rs.next())
		{
			initializeConstraints(rs, vattrs);
		}
	}
	catch (SQLException e)
	{
		throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
	}
	finally
	{
		JDBCUtil.close(ps, rs);
	}

}

private static void initializeConstraints(ResultSet rs, ViewAttributes vattrs)
	throws AdminObjectException
{
	try
	{
		vattrs.m_constraint = rs.getString(1);
	}
	catch (SQLException e)
	{
		throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
	}
}

/**
 * Empty or DEFAULT OID text turns the object identifier off; any other text is stored as the XPath
 * and turns it on.
 */
private static void initializeXmlType(EMConnection conn, String oidText, ViewAttributes vattrs)  throws AdminObjectException
{
	XmlTypeViewAttributes xmlViewAttribs = vattrs.getXmlViewAttribs();

	/* OID */
	if (oidText.length() > 0)
	{
		if (oidText.equals("DEFAULT")) /* it is DEFAULT */
		{
			xmlViewAttribs.setObjectIdentifier(false);
		}
		else
		{
			xmlViewAttribs.setXpathQuery(oidText);    // oidText contains the xpath here..
			xmlViewAttribs.setObjectIdentifier(true);
		}
	}
	else
	{
		xmlViewAttribs.setObjectIdentifier(false);
	}

	// XML Type info..
	PreparedStatement ps = null;
	ResultSet rs = null;
	try
	{
		ps = conn.prepareStatement("SELECT  v.xmlschema url, v.schema_owner urlowner, v.element_name element "
		                                + "FROM  sys.dba_xml_views v "
		                                + "WHERE v.owner = ? AND v.view_name = ? ");
		ps.setString(1, vattrs.m_schemaName);
		ps.setString(2, vattrs.name);

		rs=ps.executeQuery();
		if (rs.next())
		{
			String xmlSchemaURL     = rs.getString("url");
			String element  = rs.getString("element");
			// A non-blank URL marks a schema-based view: owner, element and the element list
			// parsed from the schema are stored, and the full name is owner, dot, URL, e.g. HR and
			// po.xsd give HR.po.xsd.
			if (xmlSchemaURL != null && xmlSchemaURL.trim().length() > 0)
			{
				xmlViewAttribs.setSchemaBased(true);
				xmlViewAttribs.setSchemaURL(xmlSchemaURL);
				xmlViewAttribs.setSchemaOwner(rs.getString("urlowner"));
				xmlViewAttribs.setSchemaElement(element);

				//  Populate the element collection.
				Vector elementCollection = (Vector)
					XmlTypeCommandHandler.getInstance().parseXmlElements(conn, xmlSchemaURL, xmlViewAttribs.getSchemaOwner());
				xmlViewAttribs.setElementCollection(elementCollection);

				//  Mark the flag that instructs jsp's not to hide anything.
				xmlViewAttribs.setShowStorageOptionsToggle("yes");

				xmlViewAttribs.setCompleteXmlSchema(xmlViewAttribs.getSchemaOwner() + "." + xmlViewAttribs.getSchemaURL());  
        }
			else
			{
				xmlViewAttribs.setSchemaBased(false);
			}
			// Set only when a dba_xml_views row exists; initializeAsObject then skips filling the
			// available OID attribute list.
			vattrs.setDefineTypeUsing(2);
		}
	}
	catch( SQLException e)
	{
		throw new AdminObjectException("Failed initialize xml view : " + e.getMessage());
	}
	finally
	{
		JDBCUtil.close(ps, rs);
	}
}


}
