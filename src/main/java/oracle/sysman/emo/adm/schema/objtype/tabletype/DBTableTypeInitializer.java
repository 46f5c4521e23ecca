/*
 * Loads a table collection type's element datatype and its compilation errors from the data
 * dictionary into a TableTypeAttributes object. initialize runs two queries in order: first the
 * element type row from sys.dba_coll_types, then the error rows from sys.dba_errors. Both queries
 * are keyed by the attributes' schema name and type name. Each query method has a static overload
 * that turns one result row into fields or into a TypeError, and SQL nulls become empty strings.
 * Callers obtain a shared instance that is created lazily, and SQL failures surface as
 * AdminObjectException.
 */
package oracle.sysman.emo.adm.schema.objtype.tabletype;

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

public class DBTableTypeInitializer extends EMObjectInitializer
{
	/**
	 * Shared instance, created on the first getInstance call and returned to every later caller.
	 */
	private static DBTableTypeInitializer s_instance = null;
	private short seq;

	/**
	 * getInitializer
	 */
	public static EMObjectInitializer getInitializer(String path)
	{
		// Delegates to getInstance, so every path gets the same initializer.
		EMObjectInitializer initializer = getInstance();
		return (initializer);
	}

	/**
	 * Static method for class DBTableTypeInitializer used to implement singleton model
	 *
	 * @return <CODE>DBTableTypeInitializer</CODE> An <CODE>DBTableTypeInitializer</CODE>
	 */
	public static DBTableTypeInitializer getInstance()
	{
		if (s_instance == null)
			s_instance = new DBTableTypeInitializer();
		return s_instance;
	}

	/**
	 * initialize
	 *
	 * @param attributes
	 * @exception AdminObjectException
	 */
	public void initialize(Attributes attributes, EMConnection conn) throws AdminObjectException
	{
		// The cast requires TableTypeAttributes; any other Attributes subtype throws
		// ClassCastException.
		TableTypeAttributes _attributes = (TableTypeAttributes) attributes;
		// General data is loaded before errors over the same connection, and a failure in either
		// query aborts the whole call with AdminObjectException.
		initializeGeneral(_attributes, conn);
		initializeErrors(_attributes, conn);
	}

	/**
	 * initializeGeneral
	 *
	 * @param attributes
	 * @exception AdminObjectException
	 */
	private void initializeGeneral(Attributes attributes, EMConnection conn) throws AdminObjectException
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = null;
		TableTypeAttributes _attributes;
		try
		{
			_attributes = (TableTypeAttributes) attributes;
			int col = 1;
			// A null connection is turned into a SQLException so that it reaches the catch block
			// and is reported as AdminObjectException.
			if (conn == null)
				throw new SQLException();
			// The DECODE reports a CLOB element held in the national character set (NCHAR_CS) as
			// NCLOB, and every other type name passes through unchanged. Only rows whose
			// collection kind is TABLE match.
			sql = "SELECT elem_type_owner, DECODE(elem_type_name, 'CLOB', DECODE(character_set_name,'NCHAR_CS','NCLOB','CLOB'), elem_type_name), elem_type_mod, length, precision, scale " +
			      "FROM sys.dba_coll_types WHERE owner = ? AND type_name = ? AND coll_type = 'TABLE'";
			stmt = conn.prepareStatement(sql);
			// Binding follows the placeholder order: owner first, then type name.
			stmt.setString(col++, _attributes.m_schemaName);
			stmt.setString(col++, _attributes.name);
			rs = stmt.executeQuery();
			// Only the first row is read; if there is no row, the attributes keep whatever values
			// they already had.
			if (rs.next())
			{
				initializeGeneral(rs, _attributes);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException("Failed initialize tabletype object: " + e.getMessage());
		}
		finally
		{
			// Runs on success and on failure, closing the statement and the result set.
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * Maps one dba_coll_types row by column position: 1 is the element owner, 2 the decoded type
	 * name, 3 the type modifier, 4 the length, 5 the precision and 6 the scale. Nulls become empty
	 * strings so that the equals calls in TableType and in the SQL generator never see null.
	 */
	private static void initializeGeneral(ResultSet rs, TableTypeAttributes _attributes) throws AdminObjectException
	{
		try
		{
			_attributes.typeSchema = rs.getString(1);
			if (_attributes.typeSchema == null)
				_attributes.typeSchema = "";
			_attributes.typeName = rs.getString(2);
			if (_attributes.typeName == null)
				_attributes.typeName = "";
			_attributes.typeRef = rs.getString(3);
			if (_attributes.typeRef == null)
				_attributes.typeRef = "";
			// For types that TypeUtils treats as precision or float types, precision goes into
			// typeLength and scale into typePrecision. A row with precision 10 and scale 2 gives
			// "10" and "2", while other types take their length from column 4.
			if (TypeUtils.isPrecisionType(_attributes.typeName) || TypeUtils.isFloatType(_attributes.typeName))
			{
				_attributes.typeLength = rs.getString(5);
				_attributes.typePrecision = rs.getString(6);
			}
			else
			{
				_attributes.typeLength = rs.getString(4);
				_attributes.typePrecision = rs.getString(5);
			}
			if (_attributes.typeLength == null)
				_attributes.typeLength = "";
			if (_attributes.typePrecision == null)
				_attributes.typePrecision = "";
			// Blanking the length for CLOB and NCLOB makes getCompleteDatatype emit the bare type
			// name with no parentheses.
			if (_attributes.typeName.equals("CLOB") || _attributes.typeName.equals("NCLOB"))
				_attributes.typeLength = "";
			// This only ever sets the flag; a predefined type leaves the existing value in place.
			if (!TypeUtils.isPredefinedObjectType(_attributes.typeName))
				_attributes.userType = true;
		}
		catch (SQLException e)
		{
			throw new AdminObjectException("Failed to initialize TableType object: " + e.getMessage());
		}
	}

	/**
	 * initializeErrors
	 *
	 * @param attributes
	 * @exception AdminObjectException
	 */
	private void initializeErrors(Attributes attributes, EMConnection conn) throws AdminObjectException
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = null;
		TableTypeAttributes _attributes;
		try
		{
			_attributes = (TableTypeAttributes) attributes;
			int col = 1;
			if (conn == null)
				throw new SQLException();
			// Rows are returned ordered by the dictionary's sequence column.
			sql = "SELECT line, position, text FROM sys.dba_errors WHERE owner = ? AND name = ? AND type = 'TYPE' ORDER BY sequence";
			stmt = conn.prepareStatement(sql);
			stmt.setString(col++, _attributes.m_schemaName);
			stmt.setString(col++, _attributes.name);
			rs = stmt.executeQuery();
			// The list is cleared only after the query has run, so a failed prepare or execute
			// leaves the previous errors in place. A type with no errors ends with an empty list.
			_attributes.typeErrors.removeAllElements();
			while (rs.next())
				_attributes.typeErrors.addElement(initializeErrors(rs, _attributes));
		}
		catch (SQLException e)
		{
			throw new AdminObjectException("Failed initialize tabletype object: " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * Builds one TypeError from the line, position and text columns, replacing each null with an
	 * empty string.
	 */
	private static TypeError initializeErrors(ResultSet rs, TableTypeAttributes _attributes) throws AdminObjectException
	{
		try
		{
			String m_line = rs.getString(1);
			if (m_line == null)
				m_line = "";
			String m_pos = rs.getString(2);
			if (m_pos == null)
				m_pos = "";
			String m_text = rs.getString(3);
			if (m_text == null)
				m_text = "";
			TypeError err = new TypeError(m_line, m_pos, m_text);
			return err;
		}
		catch (SQLException e)
		{
			throw new AdminObjectException("Failed to initialize TableType object: " + e.getMessage());
		}
	}
}
