/*
 * Exposes a table collection type as an editable bean: getters and setters read and write the
 * current TableTypeAttributes, while the original attributes keep the loaded state for change
 * detection. The userType flag decides whether the element type is predefined (a name plus
 * optional length and precision) or user-defined (schema, name and optional REF). validate fills a
 * field-to-message table, and isObjectChanged compares current with original. getSQLText joins the
 * create or edit statements that TableTypeSQLGenerator builds from these getters.
 * DBTableTypeInitializer fills the current attributes from the database, and getAllDbErrors reads
 * compile errors for display.
 */
package oracle.sysman.emo.adm.schema.objtype.tabletype;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.objtype.BaseObjectType;
import oracle.sysman.emo.adm.schema.objtype.TypeUtils;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TableType
		  extends BaseObjectType
{

	/**
	 * Filled on the first getSQLGenerator call with the shared generator instance.
	 */
	private TableTypeSQLGenerator m_TableTypeSQLGenerator = null;
	/**
	 * These fields cache Class objects for message bundles, filled on first use through classForName.
	 */
	static Class tableTypeMsgClass;
	static Class dbObjectMsgClass;
	static Class arrayTypeMsgClass;

	/**
	 * TableType
	 */
	public TableType()
	{
		// Both attribute objects start with every string field set to "", so the equals calls in
		// isObjectChanged, validate and the SQL generator do not meet null before loading.
		setCurrentAttributes(new TableTypeAttributes());
		setOriginalAttributes(new TableTypeAttributes());
	}

	/**
	 * getSQLGenerator
	 *
	 * @return m_TableTypeSQLGenerator
	 */
	public EMObjectSQLGenerator getSQLGenerator()
	{
		if (m_TableTypeSQLGenerator == null)
			m_TableTypeSQLGenerator = TableTypeSQLGenerator.getInstance();
		return m_TableTypeSQLGenerator;
	}

	/**
	 * getSQLText
	 *
	 * @return
	 */
	public String getSQLText()
	{
		Vector sql = null;
		String sqlText = "";
		// Create mode uses the create statements and every other mode the edit ones. Each
		// statement is followed by a newline, so statements A and B give "A\nB\n", and a null list
		// gives "".
		if (isCreating())
			sql = getCreateSQLs();
		else
			sql = getEditSQLs();
		if (sql != null)
		{
			for (int i=0; i < sql.size(); i++)
				sqlText = sqlText + (String)sql.elementAt(i) + "\n";
		}
		return sqlText;
	}

	/**
	 * getInitializer
	 *
	 * @return
	 */
	public EMObjectInitializer getInitializer()
	{
		EMObjectInitializer initializer = null;
		// Only initialization type 0 has an initializer; any other value returns null.
		if (getInitializationType() == 0)
			initializer = DBTableTypeInitializer.getInstance();
		return (initializer);
	}

	/**
	 * initializeAll
	 *
	 * @exception AdminObjectException
	 */
	public void initializeAll() throws AdminObjectException
	{
		initialize();
	}

	/**
	 * refreshStatus
	 */
	public void refreshStatus()
	{
		try
		{
			EMConnection conn = getEMConnection();
			conn.getDBVersion();
			// Reloads the element type and the error list into the current attributes only. The
			// original attributes keep their earlier values, so isObjectChanged can report
			// differences afterwards.
			DBTableTypeInitializer.getInstance().initialize(getCurrentAttributes(), getEMConnection());
		}
		catch (AdminObjectException e)
		{}
	}

	// general
	/**
	 * getObjectName
	 *
	 * @return currentAttributes.name
	 */
	public String getObjectName()
	{
		// Reads pass through prepForDisplay and setObjectName writes through prepForSQL, so the
		// stored name is kept in SQL form.
		return (BeanUtils.prepForDisplay(getName()));
	}

	/**
	 * getAttrSchemaName
	 *
	 * @return currentAttributes.schemaName
	 */
	public String getAttrSchemaName()
	{
		return (((SchemaAttributes)getCurrentAttributes()).getSchemaName());

	}

	/**
	 * setObjectName
	 *
	 * @param objectName
	 */
	public void setObjectName(String objectName)
	{
		setName(BeanUtils.prepForSQL(objectName));
	}

	/**
	 * getDestination
	 *
	 * @return
	 */
	public String getDestination()
	{
		// Relative path of this object's pages; getSelectSchemaDest and getSelectUserObjectDest
		// append an event parameter to it.
		return (resolveURLPrefix("/tabletype"));
	}

	/**
	 * getUserType
	 *
	 * @return currentAttributes.userType
	 */
	public boolean getUserType()
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();
		return currentAttributes.userType;
	}

	/**
	 * setUserType
	 *
	 * @param userType
	 */
	public void setUserType(boolean userType)
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();
		currentAttributes.userType = userType;
	}

	/**
	 * isNoneUserType
	 *
	 * @return
	 */
	public boolean isNoneUserType()
	{
		return !getUserType();
	}

	/**
	 * getTypeSchema
	 *
	 * @return currentAttributes.typeSchema
	 */
	public String getTypeSchema()
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();
		return currentAttributes.typeSchema;
	}

	/**
	 * setTypeSchema
	 *
	 * @param typeSchema
	 */
	public void setTypeSchema(String typeSchema)
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();
		currentAttributes.typeSchema = typeSchema;
	}

	/**
	 * getFullObjectName
	 *
	 * @return the display name of a user-defined element type, or "" for a predefined one
	 */
	public String getFullObjectName()
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();
		// The branch is chosen by the type name, not by the userType flag. Schema HR and name ADDR
		// give HR.ADDR in display form, an empty schema gives only the name, and a predefined name
		// gives "".
		if (!TypeUtils.isPredefinedObjectType(getTypeName()))
		{
			if (!getTypeSchema().equals(""))
				return (BeanUtils.prepForDisplay(getTypeSchema()) + "." + BeanUtils.prepForDisplay(getTypeName()));
			else
				return (BeanUtils.prepForDisplay(getTypeName()));
		}
		else
			return "";
	}

	/**
	 * setFullObjectName
	 *
	 * @param fullObjectName
	 */
	public void setFullObjectName(String fullObjectName)
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();

		// Takes effect only while userType is true. The input is parsed twice, using element 0 as
		// the schema and element 1 as the name, and each is converted to SQL form.
		if (getUserType())
		{
			currentAttributes.typeSchema = BeanUtils.prepForSQL(TypeUtils.parseFullObjectType(fullObjectName)[0]);
			currentAttributes.typeName = BeanUtils.prepForSQL(TypeUtils.parseFullObjectType(fullObjectName)[1]);
		}

	}

	/**
	 * getTypeName
	 *
	 * @return currentAttributes.typeName
	 */
	public String getTypeName()
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();
		return currentAttributes.typeName;
	}

	/**
	 * setTypeName
	 *
	 * @param typeName
	 */
	public void setTypeName(String typeName)
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();

		// Ignored for user types, whose name is set only through setFullObjectName.
		if (!getUserType())
			currentAttributes.typeName = typeName;
	}

	/**
	 * getTypeLength
	 *
	 * @return currentAttributes.typeLength
	 */
	public String getTypeLength()
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();

		return currentAttributes.typeLength;
	}

	/**
	 * setTypeLength
	 *
	 * @param typeLength
	 */
	public void setTypeLength(String typeLength)
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();

		currentAttributes.typeLength = typeLength;
	}

	/**
	 * getTypePrecision
	 *
	 * @return currentAttributes.typePrecision
	 */
	public String getTypePrecision()
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();

		return currentAttributes.typePrecision;
	}

	/**
	 * setTypePrecision
	 *
	 * @param typePrecision
	 */
	public void setTypePrecision(String typePrecision)
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();

		currentAttributes.typePrecision = typePrecision;
	}

	/**
	 * getTypeRef
	 *
	 * @return
	 */
	public boolean getTypeRef()
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();

		// Any stored value other than "REF" reads as false, including the type modifier text
		// loaded by the initializer. setTypeRef itself stores only "REF" or "".
		if (currentAttributes.typeRef.equals("REF"))
			return true;
		else
			return false;
	}

	/**
	 * setTypeRef
	 *
	 * @param _isRef
	 */
	public void setTypeRef(boolean _isRef)
	{
		TableTypeAttributes currentAttributes = (TableTypeAttributes)getCurrentAttributes();

		if (_isRef)
			currentAttributes.typeRef = "REF";
		else
			currentAttributes.typeRef = "";
	}

	//used by schema lov screen
	/**
	 * getSelectSchemaDest
	 *
	 * @return
	 */
	public String getSelectSchemaDest()
	{
		// Builds a JavaScript link that opens the list-of-values window at the tabletype
		// destination with the selectSchema event, at a size of 700 by 500.
		return ("javascript:launchLov('" + getDestination() + "?event=selectSchema',700,500)");
	}

	/**
	 * getSelectUserObjectDest
	 *
	 * @return
	 */
	public String getSelectUserObjectDest()
	{
		return ("javascript:launchLov('" + getDestination() + "?event=selectUserObject',700,500)");
	}

	public String getHeader()
	{
		String title = "";

		String args[] = new String[2];

		args[0] = getSchemaName();
		args[1] = getName();

		// Mode 0 uses the create title with no arguments and mode 2 uses the view header; every
		// other mode uses the edit header. The view and edit headers take the schema as args[0]
		// and the object name as args[1].
		switch (getMode())
		{
			case 0:
				title = getNLSMsg("CREATE_TABLETYPE");
				break;
			case 2:
				title = getNLSMsg("VIEW_TABLETYPE_HEADER", args);
				break;
			default:
				title = getNLSMsg("EDIT_TABLETYPE_HEADER", args);
				break;
		}

		return title;

	}

	public String getNLSMsg(String msgKey)
	{
		// Resolves the TableTypeMsg bundle class on first use, caches it in tableTypeMsgClass and
		// passes its name to the base message lookup.
		return super.getNLSMsg((tableTypeMsgClass == null ? (tableTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.TableTypeMsg")) : tableTypeMsgClass).getName(),
																							 msgKey);
	}

	public String getNLSMsg(String msgKey, Object[] args)
	{
		return super.getNLSMsg((tableTypeMsgClass == null ? (tableTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.TableTypeMsg")) : tableTypeMsgClass).getName(),
																							 msgKey, args);
	}

	public boolean getCreatingObject()
	{
		return this.isCreating();
	}

	// Validation
	/**
	 * validate
	 *
	 * @param errors
	 */
	public void validate(Hashtable errors)
	{
		// Generic messages come from DBObjectMsg, the length and precision ones from the ArrayTypeMsg
		// bundle and the table type's own from TableTypeMsg (getNLSMsg).
		ResourceBundle msgRBBaseObj = java.util.ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());
		ResourceBundle msgRBBaseObjType = java.util.ResourceBundle.getBundle((arrayTypeMsgClass == null ? (arrayTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.ArrayTypeMsg")) : arrayTypeMsgClass).getName(), getLocale());
		String validationMsg;

		// name / owner check
		if (isCreating())
		{
			// Name and schema are checked only in create mode. Errors are keyed by form field, so
			// a later put for the same key replaces an earlier message.
			String name = getObjectName();
			if (name == null || name.equals(""))
				errors.put("objectName", msgRBBaseObj.getString("NO_NAME_ERROR"));
			String schemaName = getSchemaName();
			if (schemaName == null || schemaName.equals(""))
				errors.put("schemaName", msgRBBaseObj.getString("NO_SCHEMA_ERROR"));

		}

		// For predefined types, length and precision are checked only when not blank. A value on a
		// type that does not accept it is an error; otherwise TypeUtils checks the range and
		// returns either a message or null.
		if (!getUserType())
		{
			if (!getTypeLength().equals(""))
			{
				if (!TypeUtils.isLengthType(getTypeName()))
					errors.put("typeLength", msgRBBaseObj.getString("LENGTH_TYPE_INCORRECT"));
				else
				{
					validationMsg = TypeUtils.isLengthRange(getTypeLength(), getTypeName(), msgRBBaseObjType);
					if (validationMsg != null)
						errors.put("typeLength", validationMsg);
				}
			}
			if (!getTypePrecision().equals(""))
			{
				if (!TypeUtils.isPrecisionType(getTypeName()))
					errors.put("typePrecision", msgRBBaseObj.getString("PRECISION_TYPE_INCORRECT"));
				else
				{
					validationMsg = TypeUtils.isPrecisionRange(getTypePrecision(), msgRBBaseObjType);
					if (validationMsg != null)
						errors.put("typePrecision", validationMsg);
				}
			}
		}
		else
		{
			// Both checks write under fullObjectName, so when both fail, the incomplete-type
			// message replaces the missing-name one.
			if (getFullObjectName().trim().length() == 0)
				errors.put("fullObjectName", getNLSMsg("NEED_UD_TYPE_NAME"));
			if (!UDObjectCompleteTest())
				errors.put("fullObjectName", msgRBBaseObj.getString("USER_DEFINED_TYPE_INCOMPLETE"));
		}

		// Clearing REF for predefined types stops a leftover REF marker from counting as a change
		// in isObjectChanged.
		if (!getUserType())
			setTypeRef(false);
	}

	/**
	 * getAllDbErrors
	 *
	 * @return errors
	 * @exception IOException
	 */
	public Hashtable getAllDbErrors() throws IOException
	{
		// Joins every error text ordered by line, each followed by ". ", and puts the
		// COMPILE_ERROR_MSG text in front. Rows X and Y give that message, a space, then "X. Y. ",
		// and no rows makes the method return null instead of a table.
		Hashtable errors = new Hashtable();
		ResourceBundle msgRB = java.util.ResourceBundle.getBundle((tableTypeMsgClass == null ? (tableTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.TableTypeMsg")) : tableTypeMsgClass).getName(), getLocale());
		StringBuffer errorsText = new StringBuffer();

		EMConnection conn = getEMConnection();
		if (conn == null) {
			throw new IOException("There is no existing database connection");
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = null;

		try {
			sql = "SELECT text FROM sys.dba_errors WHERE owner = ? AND name = ? AND type = 'TYPE' ORDER BY line";
			stmt = conn.prepareStatement(sql);
			// getObjectName returns the display form, so the name is converted back with
			// prepForSQL before binding.
			String schema = BeanUtils.prepForSQL(getSchemaName());
			String name = BeanUtils.prepForSQL(getObjectName());
			stmt.setString(1, schema);
			stmt.setString(2, name);
			rs = stmt.executeQuery();
			while (rs.next()) {
				errorsText.append(rs.getString(1) + ". ");
			}
		}
		catch (SQLException e) {
			throw new IOException("Failed to execute sql: " + e.getMessage());
		}
		finally {
			JDBCUtil.close(stmt, rs);
		}
		String errString = errorsText.toString();

		if (errString.equals(""))
			errors = null;
		else
		{
			String errMessage = msgRB.getString("COMPILE_ERROR_MSG") + " " + errString;
			errors.put("titleText", "Error");
			errors.put("mainText", errMessage);
		}
		return errors;
	}

	/*
	 * isObjectChanged
	 * @return true if any property of the object has changed
	 * @return false if nothing of the object is changed
	 */
	public boolean isObjectChanged()
	{
		TableTypeAttributes currentAttrs = (TableTypeAttributes)getCurrentAttributes();
		TableTypeAttributes originalAttrs = (TableTypeAttributes)getOriginalAttributes();

		// Only the five element-type fields are compared; the object name, the schema and the
		// userType flag are not. Each current field must be non-null.
		if (!currentAttrs.typeSchema.equals(originalAttrs.typeSchema))
			return true;

		if (!currentAttrs.typeName.equals(originalAttrs.typeName))
			return true;

		if (!currentAttrs.typeLength.equals(originalAttrs.typeLength))
			return true;

		if (!currentAttrs.typePrecision.equals(originalAttrs.typePrecision))
			return true;

		if (!currentAttrs.typeRef.equals(originalAttrs.typeRef))
			return true;

		else
			return false;

	}

	/**
	 * Wraps Class.forName so that a missing bundle class fails as NoClassDefFoundError, an Error
	 * that callers need not declare.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
