/*
 * Fills an ArrayTypeAttributes for one VARRAY type with two queries keyed by its schema and name.
 * The first query reads the size and element type, and the second reads the type's compile errors.
 * initialize runs them in that order on one connection, and each query closes its own statement
 * and result set. A SQL failure or a null connection becomes an AdminObjectException, so if the
 * first query fails, the errors are never read.
 */
package oracle.sysman.emo.adm.schema.objtype.arraytype;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.objtype.TypeError;
import oracle.sysman.emo.adm.schema.objtype.TypeUtils;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Loads a VARRAY type's size, element datatype and compile errors from the data dictionary
 * into an ArrayTypeAttributes; one shared instance is used for every object.
 */
public class DBArrayTypeInitializer extends EMObjectInitializer
{
	private static DBArrayTypeInitializer s_instance = null;

	/**
	 * Creates the single instance on the first call; later calls return the same object.
	 */
	public static DBArrayTypeInitializer getInstance()
	{
		if (s_instance == null)
			s_instance = new DBArrayTypeInitializer();
		return s_instance;
	}

	public void initialize(Attributes attributes, EMConnection conn) throws AdminObjectException
	{
		ArrayTypeAttributes a = (ArrayTypeAttributes) attributes;
		initializeGeneral(a, conn);
		initializeErrors(a, conn);
	}

	private void initializeGeneral(ArrayTypeAttributes a, EMConnection conn) throws AdminObjectException
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// A null connection is turned into a SQLException so it is reported through the same
			// AdminObjectException as a failing query.
			if (conn == null)
				throw new SQLException();
			stmt = conn.prepareStatement(ArrayTypeSQLList.GetArrayTypeInfo);
			stmt.setString(1, a.m_schemaName);
			stmt.setString(2, a.name);
			rs = stmt.executeQuery();
			// Only the first row is read; when there is no row, the attributes keep their previous
			// values.
			if (rs.next())
			{
				a.size = nn(rs.getString(1));
				a.typeSchema = nn(rs.getString(2));
				a.typeName = nn(rs.getString(3));
				// The element counts as a REF only when column 4 is exactly "REF"; null or any
				// other text gives false.
				a.typeRef = "REF".equals(rs.getString(4));
				// precision types carry precision and scale, the others length and precision
				if (TypeUtils.isPrecisionType(a.typeName) || TypeUtils.isFloatType(a.typeName))
				{
					// For these types the column pair shifts one to the right, to columns 6 and 7
					// instead of 5 and 6.
					a.typeLength = nn(rs.getString(6));
					a.typePrecision = nn(rs.getString(7));
				}
				else
				{
					a.typeLength = nn(rs.getString(5));
					a.typePrecision = nn(rs.getString(6));
				}
				// CLOB and NCLOB drop whatever length was read, leaving an empty string.
				if (a.typeName.equals("CLOB") || a.typeName.equals("NCLOB"))
					a.typeLength = "";
				if (!TypeUtils.isPredefinedObjectType(a.typeName))
				{
					a.userType = true;
					// The qualified name is built only for user types: schema "HR" and type
					// "ADDR_T" give "HR.ADDR_T", and an empty schema gives just "ADDR_T".
					a.fullObjectName = (a.typeSchema.length() > 0 ? a.typeSchema + "." : "") + a.typeName;
				}
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException("Failed initialize arraytype object: " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
	}

	private void initializeErrors(ArrayTypeAttributes a, EMConnection conn) throws AdminObjectException
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			if (conn == null)
				throw new SQLException();
			stmt = conn.prepareStatement("SELECT line, position, text FROM sys.dba_errors WHERE owner = ? AND name = ? AND type = 'TYPE' ORDER BY sequence");
			stmt.setString(1, a.m_schemaName);
			stmt.setString(2, a.name);
			rs = stmt.executeQuery();
			// The list is emptied only after the query has run, so a failing query leaves the old
			// errors in place, and reloading does not pile up duplicates. Each row adds one
			// TypeError, in sequence order.
			a.typeErrors.removeAllElements();
			while (rs.next())
				a.typeErrors.addElement(new TypeError(nn(rs.getString(1)), nn(rs.getString(2)), nn(rs.getString(3))));
		}
		catch (SQLException e)
		{
			throw new AdminObjectException("Failed initialize arraytype object: " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * Maps null columns to the empty string, so the later length() and equals() calls on these
	 * attributes never see null.
	 */
	private static String nn(String s)
	{
		return (s == null) ? "" : s;
	}
}
