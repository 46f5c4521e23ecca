/*
 * Supplies shared behaviour for object type pages: it picks the predefined datatype list by
 * database version, formats the compile errors held in the current attributes into localized
 * lines, and backs a schema and type picker. The picker flow is setDestLovSchemaName and
 * setSelectUserObjectSearchCriteria, then getSelectUserObjectDataSource. That call uses
 * getUserObjects to query sys.dba_types and keeps the rows until either input changes. The data
 * source pair is built once and reused, and later calls only swap in fresh rows.
 */
package oracle.sysman.emo.adm.schema.objtype;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.JDBCUtil;

public abstract class BaseObjectType extends SchemaObject
{
	public String[] getPredefinedTypes ()
	{
		boolean is101 =  getEMConnection().isVersionEqualOrHigher("10.1.0.0");
		
		if ( is101 == true )
			return TypeUtils.PredefinedTypes10g;
		else
			return TypeUtils.PredefinedTypes;
	}
	/**
	 * Both checks run on getTypeName, which yields "" here, so they return false unless a subclass
	 * overrides it.
	 */
	public boolean isLengthType ()                   {return TypeUtils.isLengthType(getTypeName());}
	public boolean isPrecisionType ()                {return TypeUtils.isPrecisionType(getTypeName());}

	public String getTypeName()                      {return "";}
	public String getTypeSchema()                    {return "";}


	// Start Error Tab
	public Vector getErrorsVector()
	{
		// The cast requires the current attributes to be a BaseObjectTypeAttributes, and every
		// typeErrors element must be a TypeError.
		BaseObjectTypeAttributes atr = (BaseObjectTypeAttributes)getCurrentAttributes();
		// The bundle class is resolved on the first call and kept in a static field that later
		// calls reuse.
		ResourceBundle msg = ResourceBundle.getBundle((__class_db_rsc_DBObjectMsg == null ? (__class_db_rsc_DBObjectMsg = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : __class_db_rsc_DBObjectMsg).getName(), getLocale());
		Vector outerV = new Vector();

		for (int i = 0; i < atr.typeErrors.size(); i++)
		{
			TypeError err = (TypeError)atr.typeErrors.elementAt(i);

			String line = msg.getString("LINE_NUM");
			String col  = msg.getString("COLUMN_NUM");
			String txt  = msg.getString("ERROR_TEXT");

			// Each error becomes one line made of the localized labels and values, for example
			// "<line label> = 3 <column label> = 7 <text label> = message".
			String output = "";
			output += line + " = " + err.line + " ";
			output += col + " = " + err.col + " ";
			output += txt + " = " + err.err;
			outerV.addElement(output);
		}

		// With no errors the vector still holds one empty string, so callers always get at least
		// one element; getAreErrors tells the two cases apart.
		if (outerV.size() == 0)
		{
			outerV.addElement("");
		}
		
		return outerV;
	}

	public boolean getAreErrors()
	{
		BaseObjectTypeAttributes atr = (BaseObjectTypeAttributes)getCurrentAttributes();
		return ((atr.typeErrors.size() > 0) ? true : false);
	}

	// End Error Tab

	public void setRetFirstVisibleRow()
	{
		// Before the first getSelectUserObjectDataSource call there is nothing to reset, so this
		// does nothing.
		if (m_SelectUserObjectUIDataSource != null)
		{
			m_SelectUserObjectUIDataSource.setIndexOfFirstVisibleRow(0);
		}
	}

	private SelectUserObjectDataSource   m_SelectUserObjectDataSource   = null;
	private SelectUserObjectUIDataSource m_SelectUserObjectUIDataSource = null;
	/**
	 * The first call builds the data source and its UI wrapper scrolled to row 0. Later calls keep
	 * both objects and only pass in the rows from getUserObjects, which setObjects re-sorts by the
	 * column last sorted.
	 */
	public SelectUserObjectUIDataSource getSelectUserObjectDataSource()
	{
		if (m_SelectUserObjectUIDataSource == null)
		{
			m_SelectUserObjectDataSource = new SelectUserObjectDataSource(getUserObjects());
			m_SelectUserObjectDataSource.setLocale(getLocale());
			m_SelectUserObjectUIDataSource = new SelectUserObjectUIDataSource(m_SelectUserObjectDataSource);
			m_SelectUserObjectUIDataSource.setIndexOfFirstVisibleRow(0);
		}
		else
		{
			m_SelectUserObjectDataSource.setObjects(getUserObjects());
		}
		return m_SelectUserObjectUIDataSource;
	}

	private String m_SelectUserObjectSearchCriteria  = null;
	public  void   setSelectUserObjectSearchCriteria(String criteria) {m_SelectUserObjectSearchCriteria = criteria;}
	public  String getSelectUserObjectSearchCriteria()         {return m_SelectUserObjectSearchCriteria;}

	private Vector m_UserObjects =  null;
	public Vector  getUserObjects ()
	{
		String          data_result2  = m_destLovSchemaName;
		String          data_result4  = m_SelectUserObjectSearchCriteria;
		PreparedStatement pStmt	=  null;
		ResultSet         rset = null;

		// reuse the previous result when schema and criteria are unchanged
		if (oldSchema != null && oldSchema.equals(data_result2)
				&& oldCriteria != null && oldCriteria.equals(data_result4))
			return m_UserObjects;

		oldSchema = data_result2;
		oldCriteria = data_result4;
		m_UserObjects = null;
		m_UserObjects = new Vector();

		try
		{
			// Lists only complete OBJECT and COLLECTION types, ordered by type name, with owner
			// and name filtered by LIKE patterns.
			SchemaObjectsSQL = "SELECT owner, type_name FROM sys.dba_types WHERE owner like ? AND (typecode='OBJECT' OR typecode='COLLECTION') AND incomplete='NO' and type_name like ? ORDER BY type_name";

			pStmt	= getEMConnection().prepareStatement(SchemaObjectsSQL);

			// A null or empty schema binds "%", which matches every owner; any other name goes
			// through convertSearchKey first.
			if (m_destLovSchemaName == null || m_destLovSchemaName.equals(""))
			{
				pStmt.setString(1,"%");
			}
			else
			{
				pStmt.setString(1,SearchKeyUtils.convertSearchKey(m_destLovSchemaName));
			}

			if (m_SelectUserObjectSearchCriteria == null || m_SelectUserObjectSearchCriteria.equals(""))
			{
				pStmt.setString(2,"%");
				m_SelectUserObjectSearchCriteria = "";
			}
			else
			{
				pStmt.setString(2,SearchKeyUtils.convertSearchKey(m_SelectUserObjectSearchCriteria));
			}

			rset	= pStmt.executeQuery();

			while (rset.next())
			{	
				String result7 = rset.getString(1);
				String result5 = rset.getString(2);
				m_UserObjects.addElement(new SelectUserObjectDataContainer(result7, result5));
			}
		}
		catch (SQLException exp)
		{
			oldSchema = null;
			oldCriteria = null;
		}
		finally
		{
			JDBCUtil.close(pStmt, rset);
		}

		return m_UserObjects;
	}

	/**
	 * Null until the first query, which forces that query to run.
	 */
	private String oldSchema = null;
	private String oldCriteria = null;
	// DESTLOV SCHEMA NAMES

	public Vector getDestLovSchemaNames()
	{
		return getSchemaNames();
	}
	
	private String m_destLovSchemaName = null;
	public void    setDestLovSchemaName(String schemaName) {m_destLovSchemaName = schemaName;}
	public String  getDestLovSchemaName()         {return m_destLovSchemaName;}

	public boolean UDObjectCompleteTest()
	{
		boolean retv = true;

		return retv;
	}

	private String SchemaObjectsSQL       = null;

	static Class __class_db_rsc_DBObjectMsg;

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError so callers need not handle a checked
	 * exception.
	 */
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
