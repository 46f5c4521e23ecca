package oracle.sysman.emo.adm.schema.view;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.objtype.SelectUserObjectDataContainer;
import oracle.sysman.emo.adm.schema.objtype.SelectUserObjectDataSource;
import oracle.sysman.emo.adm.schema.objtype.SelectUserObjectUIDataSource;
import oracle.sysman.emo.adm.schema.objtype.TypeUtils;
import oracle.sysman.emo.adm.schema.table.XmlTypeCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class View extends SchemaObject
{
	private ViewSQLGenerator m_viewSQLGenerator = null;
	private boolean           showErrorsFlag = true;

	public static String NONE                 = "none";
	public static String READ_ONLY            = "readOnly";
	public static String WITH_CHECK_OPTION    = "withCheckOption";
	public static String DEFAULT_OID          = "defaultOID";
	public static String NOT_DEFAULT_OID      = "notDefaultOID";

	// keys used for validation errors of the corresponding fields
	public static final String VIEW_NAME_TYPE = "viewName";
	public static final String SCHEMA_NAME_TYPE = "schemaName";
	public static final String QUERY_TEXT_TYPE = "queryText";
	public static final String VIEW_SCHEMA_OBJECT_TYPE = "viewSchemaObjectType";

	private Vector m_objectTypes   = null;
	private boolean m_bRefreshOID  = false;

	// identifies the page the user chose; 2 shows the object type choice
	private short  m_sourcePage         = 1;

	private SelectUserObjectDataSource   m_SelectUserObjectDataSource   = null;
	private SelectUserObjectUIDataSource m_SelectUserObjectUIDataSource = null;
	private String                       m_SelectUserObjectSearchCriteria   = null;
	private Vector                       m_UserObjects            = null;
	private String                       m_destLovSchemaName = null;
	private String SchemaObjectsSQL = null;
	private String oldSchema = null;
	private String oldCriteria = null;
	
	private ResourceBundle m_xdbSchemaMsgs = null;
	
	static Class dbObjectMsgClass;
	static Class viewTypeMsgClass;
	static Class xdbSchemaMsgClass;

	/**
	 * Construct a <CODE>View</CODE> bean.
	 */
	public View()
	{
		super();
		// create and set current and original attributes in SchemaObject class
		setCurrentAttributes(new ViewAttributes());
		setOriginalAttributes(new ViewAttributes());
	}


	/**
	 * Returns the <CODE>ViewSQLGenerator</CODE> object.
	 */
	public EMObjectSQLGenerator getSQLGenerator()
	{
		String sqlGeneratorName = null;

		if(m_viewSQLGenerator == null)
			m_viewSQLGenerator = ViewSQLGenerator.getSQLGenerator(sqlGeneratorName);

		return m_viewSQLGenerator;
	}


	/**
	 * Get the <CODE>EMObjectInitializer</CODE> for the current initialization type.
	 * Only live database initialization (type 0) is supported.
	 */
	public EMObjectInitializer getInitializer()
	{
	    int initializationType = getInitializationType();
	    EMConnection emconn = getEMConnection();
	    // The returned database version is not used.
	    emconn.getDBVersion();
	    // Any other initialization type yields null, so callers must handle a missing initializer.
	    if(initializationType == 0)
	    {
	        return DBViewInitializer.getInstance();
	    }
		return null;
	}



	/**
	 * Reinitialize this <CODE>View</CODE> bean (attributes and editable attributes) from
	 * the database if in editing mode.
	 */
	public void initializeAll() throws AdminObjectException
	{
	    if(!isCreating())
	    {
	        initialize();
	    }
	}


	/**
	 * Get the <CODE>EMObjectXmlInitializer</CODE> for this Bean.
	 */
	public EMObjectXmlInitializer getXmlInitializer()
	{
		return DBViewXMLInitializer.instance();
	}



	/**
	 * Reinitialize the bean (attributes and editable attributes) from the
	 * database after a commit if in editing mode.
	 */
	public void refreshAfterCommit() throws AdminObjectException
	{
		if(!isCreating())
		{
			// The initialized flag is cleared so initialize reloads from the database after a
			// commit.
			setInitialized(false);
			initialize();
		}
	}


	/**
	 * Returns the replace clause; always the empty String.
	 */
	public String getReplaceClause()
	{
		return "";
	}


    /**
	 * Get the name of the <CODE>View</CODE> with any invalid HTML characters replaced.
	 */
	public String getViewName()
	{

		String name = getName();
		if(name == null)
			return "";
		return BeanUtils.prepForDisplay(name);

	}


	/**
	 * Set the name of the <CODE>View</CODE>, prepared for SQL.
	 */
	public void setViewName(String viewName)
	{
		setName(BeanUtils.prepForSQL(viewName));
	}


	/**
	 * Get the <CODE>queryText</CODE> of the <CODE>View</CODE>.
	 */
	public String getQueryText()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_queryText;
	}


	/**
	 * Set the <CODE>queryText</CODE> of the <CODE>View</CODE>.
	 */
	public void setQueryText(String m_queryText)
	{
		((ViewAttributes)getCurrentAttributes()).m_queryText = m_queryText;
	}

	/**
	 * Get the <CODE>Status</CODE> of the <CODE>View</CODE> as a String.
	 */
	public String getStatus()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_status;
	}

	public String getDisplayStatus()
	{
		ViewAttributes thisViewAttrs = (ViewAttributes)getCurrentAttributes();
		String disp_Status = "" + thisViewAttrs.m_status;
		return disp_Status;
	}

	/**
	 * Set the <CODE>Status</CODE> of the <CODE>View</CODE>.
	 */
	public void setStatus(String m_status)
	{
		((ViewAttributes)getCurrentAttributes()).m_status = m_status;
	}

	public String getAttrSchemaName()
	{
		return ((ViewAttributes)getCurrentAttributes()).getSchemaName();
	}


	/**
	 * Get the <CODE>Aliases</CODE> of the <CODE>View</CODE> as a String.
	 */
	public String getAliases()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_aliases;
	}


	/**
	 * Set the <CODE>Aliases</CODE> of the <CODE>View</CODE>.
	 */
	public void setAliases(String m_aliases)
	{
		((ViewAttributes)getCurrentAttributes()).m_aliases = m_aliases;
	}


	/**
	 * Get the <CODE>replace</CODE> of the <CODE>View</CODE> as a boolean
	 * value.
	 */
	public boolean isReplace()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_bReplace;
	}


	/**
	 * Set the <CODE>replace</CODE> of the <CODE>View</CODE>.
	 */
	public void setReplace(boolean m_bReplace)
	{
		((ViewAttributes)getCurrentAttributes()).m_bReplace = m_bReplace;
	}


	/**
	 * Get the <CODE>force</CODE> of the <CODE>View</CODE> as a boolean
	 * value.
	 */
	public boolean isForce()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_bForce;
	}


	/**
	 * Set the <CODE>force</CODE> of the <CODE>View</CODE>.
	 */
	public void setForce(boolean m_bForce)
	{
		((ViewAttributes)getCurrentAttributes()).m_bForce = m_bForce;
	}


	/**
	 * Get the <CODE>ReadOnly</CODE> of the <CODE>View</CODE> as a boolean
	 * value.
	 */
	public boolean isReadOnly()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_bReadOnly;
	}


	/**
	 * Set the <CODE>ReadOnly</CODE> of the <CODE>View</CODE>.
	 */
	public void setReadOnly(boolean m_bReadOnly)
	{
		((ViewAttributes)getCurrentAttributes()).m_bReadOnly = m_bReadOnly;
	}


	/**
	 * Get the <CODE>WithCheckOption</CODE> of the <CODE>View</CODE> as a
	 * boolean value.
	 */
	public boolean isWithCheckOption()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_bWithCheckOption;
	}


	/**
	 * Set the <CODE>WithCheckOption</CODE> of the <CODE>View</CODE>.
	 */
	public void setWithCheckOption(boolean m_bWithCheckOption)
	{
		((ViewAttributes)getCurrentAttributes()).m_bWithCheckOption = m_bWithCheckOption;
	}


	/**
	 * Get the <CODE>Restriction</CODE> of the <CODE>View</CODE> as a boolean
	 * value.
	 */
	public boolean isRestriction()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_bRestriction;
	}


	/**
	 * Set the <CODE>Restriction</CODE> of the <CODE>View</CODE>.
	 */
	public void setRestriction(boolean m_bRestriction)
	{
		((ViewAttributes)getCurrentAttributes()).m_bRestriction = m_bRestriction;
	}


	/**
	 * Get the <CODE>RestrictionType</CODE> of the <CODE>View</CODE>.
	 * <p>
	 * The type returned will be one of the following: <br>
	 * <CODE>READ_ONLY</CODE>, <CODE>WITH_CHECK_OPTION</CODE>.
	 */
	public String getRestrictionType()
	{
		// With neither flag set, READ_ONLY is reported as the default restriction type.
		if(isReadOnly())
			return READ_ONLY;
		else if(isWithCheckOption())
			return WITH_CHECK_OPTION;
		else
			return READ_ONLY;
	}


	/**
	 * Set the <CODE>RestrictionType</CODE> of the <CODE>View</CODE>.
	 * <p>
	 * Only <CODE>READ_ONLY</CODE> and <CODE>WITH_CHECK_OPTION</CODE> change
	 * the restriction; any other value is ignored.
	 */
	public void setRestrictionType(String restrictionType)
	{
		// A null argument throws NullPointerException. Both flags are set together so the two
		// restrictions never hold at once.
		if(restrictionType.equals(READ_ONLY))
		{
			setReadOnly(true);
			setWithCheckOption(false);
		}
		else if(restrictionType.equals(WITH_CHECK_OPTION))
		{
			setReadOnly(false);
			setWithCheckOption(true);
		}
	}



	/**
	 * Get the <CODE>Constraint</CODE> of the <CODE>View</CODE> as a String.
	 */
	public String getConstraint()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_constraint;
	}


	/**
	 * Set the <CODE>Constraint</CODE> of the <CODE>View</CODE>.
	 */
	public void setConstraint(String m_constraint)
	{
		((ViewAttributes)getCurrentAttributes()).m_constraint = m_constraint;
	}


	/**
	 * Determine if a view <CODE>isShowError</CODE> as a boolean value.
	 * <P>
	 * True if the view has compilation errors.
	 */
	public boolean isShowError()
	{
		ViewAttributes thisAttr = (ViewAttributes)getCurrentAttributes();
		if(thisAttr.m_errors != null && thisAttr.m_errors.size()>0)
			return true;
		else
			return false;
	}

	/**
	 * Determine if a error box <CODE>isShowErrorBox</CODE> as a boolean value.
	 * <P>
	 * True if there are compilation errors and errors are set to be shown.
	 */
	public boolean isShowErrorBox()
	{
		if(isShowError())
		{
			if(isShowErrorsFlag())
			{
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}

	public boolean getShowErrorsFlag()
	{
		return showErrorsFlag;
	}
	public void setShowErrorsFlag(boolean val)
	{
		showErrorsFlag = val;
	}
	public boolean isShowErrorsFlag()
	{
		return getShowErrorsFlag();
	}

	/**
	 * Get the error button name after compilation.
	 */
	public String getErrorButtonName()
	{
		// The button offers to hide errors while they are shown, and to show them otherwise.
		return
				(isShowErrorsFlag())?
					 getNLSMsg(((dbObjectMsgClass == null) ?
					                        (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")):
					                        dbObjectMsgClass).getName(), "HIDE_ERRORS")
					 	:
						getNLSMsg(((dbObjectMsgClass == null) ?
				                        (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")):
				                        dbObjectMsgClass).getName(), "SHOW_ERRORS")
					;

	}


	/**
	 * Retrieve all errors from a previous compilation of the view.
	 * @return the errors
	 */
	public Vector getErrors()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_errors;
	}


	/**
	 * Determine if a view <CODE>isAsObject</CODE> as a boolean value.
	 */
	public boolean isAsObject()
	{
		// getViewSchemaObjectType never returns ".", because it turns "." into "". So this check
		// is always false and the method always returns true.
		if (getViewSchemaObjectType().equals("."))
			return false;
		return true;
	}

	/**
	 * Returns the name of the object type of the view
	 */
	public String getViewSchemaObjectType()
	{
		ViewAttributes thisAttr = (ViewAttributes)getCurrentAttributes();
		String objectTypeSchema = thisAttr.m_objectTypeSchema;
		String objectTypeName   = thisAttr.m_objectTypeName;
		StringBuffer tmp = new StringBuffer();
		tmp.append(BeanUtils.prepForDisplay(objectTypeSchema));
		tmp.append(".");
		tmp.append(BeanUtils.prepForDisplay(objectTypeName));
		String OTSO = tmp.toString();
		// Blank schema and name would join to ".", so that case becomes the empty string.
		if (OTSO.equals("."))
			OTSO = "";
		return OTSO;
	}

	public void setViewSchemaObjectType(String x)
	{
		ViewAttributes thisAttr = (ViewAttributes)getCurrentAttributes();
		// The full type name is split into schema (index 0) and name (index 1), and each part is
		// prepared for SQL.
		thisAttr.m_objectTypeSchema = BeanUtils.prepForSQL(TypeUtils.parseFullObjectType(x)[0]);
		thisAttr.m_objectTypeName = BeanUtils.prepForSQL(TypeUtils.parseFullObjectType(x)[1]);
	}


	/**
	 * Get the <CODE>ObjectTypeSchema</CODE> of the <CODE>View</CODE> as a String.
	 */
	public String getAttrObjectTypeSchema()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_objectTypeSchema;
	}

	/**
	 * Get the <CODE>ObjectTypeName</CODE> of the <CODE>View</CODE> as a String.
	 */
	public String getAttrObjectTypeName()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_objectTypeName;
	}


	/**
	 * Set the <CODE>ObjectTypeName</CODE> the <CODE>View</CODE>.
	 */
	public void setAttrObjectTypeName(String m_objectTypeName)
	{
		((ViewAttributes)getCurrentAttributes()).m_objectTypeName = m_objectTypeName;
	}


	/**
	 * Get the <CODE>ObjectIDDefault</CODE> of the <CODE>View</CODE> as a boolean value.
	 */
	public boolean isObjectIDDefault()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_bObjectIDDefault;
	}


	/**
	 * Set the <CODE>ObjectIDDefault</CODE> the <CODE>View</CODE>.
	 */
	public void setObjectIDDefault(boolean m_bObjectIDDefault)
	{
		((ViewAttributes)getCurrentAttributes()).m_bObjectIDDefault = m_bObjectIDDefault;
	}

	/**
	 * return true if alias checkbox should be shown
	 */
	public boolean getShowAlias()
	{
		ViewAttributes thisAttr = (ViewAttributes)getCurrentAttributes();
		// The alias checkbox is shown only while editing, and only for an object type view that
		// uses an OID or for an XML type view.
		return isEditing() && (isUseOID() || thisAttr.getDefineTypeUsing() == 2);
	}

	public boolean getShowObjectTypeChoice()
	{
		return getSourcePage() == 2;
	}

	/**
	 * Compute and return the <CODE>UseOID</CODE> of the <CODE>View</CODE>:
	 * true only for an object type view with an object type schema set.
	 */
	public boolean isUseOID()
	{
		ViewAttributes thisAttr = (ViewAttributes)getCurrentAttributes();
		// This getter also writes the stored m_bUseOID flag. Reading it forces the flag false
		// unless the view is an object type view (1) with a non-blank type schema, so a value
		// given to setUseOID can be overwritten.
		if (thisAttr.getDefineTypeUsing() == 1)
		{
			if(thisAttr.m_objectTypeSchema == null || thisAttr.m_objectTypeSchema.trim().length() <= 0)
				thisAttr.m_bUseOID = false;
			else
			{
				thisAttr.m_bUseOID = true;
			}
		}
		else
			thisAttr.m_bUseOID = false;

		return thisAttr.m_bUseOID;
	}

	public void setUseOID(boolean bUseOID)
	{
		ViewAttributes thisAttr = (ViewAttributes)getCurrentAttributes();
		thisAttr.m_bUseOID = bUseOID;
	}


	/**
	 * Get all the <CODE>ObjectType</CODE>s of the <CODE>View</CODE> as a Vector.
	 */
	public Vector getObjectTypes()
	{
		String schemaName = getAttrObjectTypeSchema();
		// Without an object type schema no query is run and an empty list is returned.
		if(schemaName == null || schemaName.equals(""))
			return new Vector();

		m_objectTypes = new Vector();

		EMConnection conn = getEMConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			
			// Only the first column, type_name, is read below.
			String sql = "SELECT type_name, decode(incomplete,'YES', 0,1) FROM sys.dba_types " +
				"WHERE owner = ? and typecode = 'OBJECT' order by type_name";

			stmt = conn.prepareStatement(sql);

			int i=1;

			stmt.setString(i++, schemaName);

			rs = stmt.executeQuery();

			while(rs.next())
			{
				m_objectTypes.addElement(rs.getString(1));
			}

		}
		catch(SQLException se)
		{
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}

		return m_objectTypes;
	}


    /**
	 * Set all the <CODE>ObjectIDAttributes</CODE> of the <CODE>View</CODE> as a Vector.
	 */
	public void setAvailableObjectAttributes(Vector v)
	{
			((ViewAttributes)getCurrentAttributes()).m_availObjectIDAttrList =  v;

	}

	/**
	 * Get all the <CODE>AvailableObjectIDAttributes</CODE> of the <CODE>View</CODE> as a Vector.
	 */
	public Vector getAvailableObjectAttributes()
	{
		ViewAttributes thisAttr = (ViewAttributes)getCurrentAttributes();

		String objectTypeSchema = getAttrObjectTypeSchema();
		String objectTypeName   = getAttrObjectTypeName();
		// Without both a type schema and a type name there are no attributes, and any chosen OID
		// attributes are cleared.
		if(objectTypeSchema == null || objectTypeSchema.equals("") ||
			objectTypeName == null || objectTypeName.equals(""))
		{
			setObjectIDAttrList(new Vector());
			return new Vector();
		}

		// The attribute list is re-read from the database only after setRefreshOID(true);
		// otherwise the stored list is returned as it is.
		if(!m_bRefreshOID)
		{
			return thisAttr.m_availObjectIDAttrList;
		}
		else
		{
			Vector attributes = new Vector();


			EMConnection conn = getEMConnection();
			PreparedStatement stmt = null;
			ResultSet rs = null;

			try
			{
					String sql = "SELECT attr_name FROM sys.dba_type_attrs WHERE " +
					"owner = ? and type_name = ? " ;

					stmt = conn.prepareStatement(sql);

					int i=1;
					stmt.setString(i++, objectTypeSchema);
					stmt.setString(i++, objectTypeName);

					rs = stmt.executeQuery();

					while(rs.next())
					{
						attributes.addElement(rs.getString(1));
					}

					// A new available list clears the chosen OID attributes, because earlier
					// choices may not belong to the new type.
					thisAttr.m_availObjectIDAttrList = attributes;

					setObjectIDAttrList(new Vector());

					// The refresh flag is cleared only on success, so a failed query is retried on
					// the next call.
					m_bRefreshOID = false;
			}
			catch(SQLException se)
			{
			}
			finally
			{

				JDBCUtil.close(stmt, rs);
			}

			return thisAttr.m_availObjectIDAttrList;
		}
	}

	/**
	 * Get the <CODE>ObjectIDAttrList</CODE> of the <CODE>View</CODE> as a Vector.
	 */
	public Vector getObjectIDAttrList()
	{
		return ((ViewAttributes)getCurrentAttributes()).m_objectIDAttrList;
	}

	public String getObjectIDAttrListString()
	{

		Vector objectIDAttrList = getObjectIDAttrList();

		if (objectIDAttrList == null)
			return "";

		String list = "";
		int num = objectIDAttrList.size();
		if (num == 0)
			return "";
		if (num == 1)
			return (String)objectIDAttrList.elementAt(0);

		list = (String)objectIDAttrList.elementAt(0);
		for (int i = 1; i < num; i++)
		{
			list = list + ", " + (String)objectIDAttrList.elementAt(i);
		}

		return list;
	}


	/**
	 * Set the <CODE>ObjectIDAttrList</CODE> the <CODE>View</CODE>.
	 */
	public void setObjectIDAttrList(Vector m_objectIDAttrList)
	{
		((ViewAttributes)getCurrentAttributes()).m_objectIDAttrList = m_objectIDAttrList;
	}

	/**
	 * Set flag indicating whether to refresh the list of available
	 * <CODE>ObjectIDAttrList</CODE> or not.
	 */
	public void setRefreshOID(boolean value)
	{
		m_bRefreshOID = value;
	}

	/**
	 * Get the OID type: <CODE>DEFAULT_OID</CODE> or <CODE>NOT_DEFAULT_OID</CODE>.
	 */
	public String getOIDType()
	{
		if(isObjectIDDefault())
			return DEFAULT_OID;
		else
		{
			Vector objectIDAttrList = getObjectIDAttrList();
			// A view that is not set to default is still reported as DEFAULT_OID when no OID
			// attributes are chosen.
			if(objectIDAttrList != null && objectIDAttrList.size() > 0)
				return NOT_DEFAULT_OID;
			else
				return DEFAULT_OID;
		}
	}


	/**
	 * Set the OID type; <CODE>DEFAULT_OID</CODE> makes the object ID default.
	 */
	public void setOIDType(String val)
	{
		// Matching ignores case; a null argument throws NullPointerException.
		setObjectIDDefault(val.equalsIgnoreCase(DEFAULT_OID));
	}


	/**
	 * Get the compilation error message.
	 *
	 * @return compilation error message
	 */
	public String getCompileError()
	{
		StringBuffer viewErrors = new StringBuffer();
		ViewAttributes thisAttr = (ViewAttributes)getCurrentAttributes();

		if(thisAttr.m_errors != null)
		{
			int num = thisAttr.m_errors.size();
			for (int i = 0; i < num; i++)
			{
				viewErrors.append(thisAttr.m_errors.elementAt(i));
				viewErrors.append("\n");
			}
		}

		return viewErrors.toString();
	}

	
	public String getSQLText()
    {
		String sql = "";

		Vector sql_vec = null;
		if(isCreating())
			sql_vec = getCreateSQLs();
		else
			sql_vec = getEditSQLs();

		// Each statement is followed by a newline, so an empty list gives "".
		for(int i=0; i < sql_vec.size(); i++)
			sql= sql + (String)sql_vec.elementAt(i) + "\n";
		return sql;
    }


	////////////////////////////////////////////////////////////////////////////
	///////////////////////////Utilities///////////////////////////////////
	////////////////////////////////////////////////////////////////////////////


	/**
	 * Get the header for the <CODE>View</CODE> page. If the user is creating a new
	 * <CODE>View</CODE> then the create header is sent. Else the
	 * edit or view header is sent.
	 */
	public String getHeader()
	{
		String header = "";

		Object[] args =
		{
			getSchemaName(),
			getName()
		};

		// Mode 0 is create and mode 2 is view; every other mode gets the edit header.
		switch(getMode())
		{
			case 0:
				header = getNLSMsg("CREATE_HEADER");
				break;

			case 2:
				header = getNLSMsg("VIEW_HEADER", args);
				break;

			default:
				header = getNLSMsg("EDIT_HEADER", args);
		}

		return header;
	}


	public String getNLSMsg(String propID, Object[] args)
	{
		return super.getNLSMsg(((viewTypeMsgClass == null) ?
		                        (viewTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.ViewTypeMsg")):
		                        viewTypeMsgClass).getName(), propID, args);
	}

	public String getNLSMsg(String propID)
	{
		return super.getNLSMsg(((viewTypeMsgClass == null) ?
		                        (viewTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.ViewTypeMsg")):
		                        viewTypeMsgClass).getName(), propID);
	}


    /**
     * Perform a synchronous compilation of the view.
     */
    public void onCompile() throws AdminObjectException
    {
		EMConnection conn = getEMConnection();
		boolean errorsFound = false;
		String errorMsg = "";

		// Compilation needs a live connection; without one the call fails with an empty message.
		if (conn == null)
			throw new AdminObjectException("");

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// The view is compiled first, then dba_errors is read for this owner and view name to
			// find any compilation errors.
			String sql = ((ViewSQLGenerator)getSQLGenerator()).getCompileSQL(this);
			stmt = null;
			conn.executeDDL(sql);

			sql =
			"SELECT line, position, text FROM sys.dba_errors WHERE owner = ? AND " +
			"name = ? AND type = 'VIEW' ORDER BY line";

			stmt = conn.prepareStatement(sql);

			int i = 1;

			stmt.setString(i++, BeanUtils.prepForSQL(getSchemaName()));
			// getViewName returns the name after prepForDisplay, which is then passed through
			// prepForSQL before binding.
			stmt.setString(i++, BeanUtils.prepForSQL(getViewName()));

			rs = stmt.executeQuery();

			// Rows are ordered by line, so the message kept is the one from the last error line;
			// earlier messages are dropped.
			while(rs.next())
			{
			    errorsFound = true;
			    errorMsg = rs.getString(3);
			}

		}
	    catch(SQLException se)
	    {
	        throw new AdminObjectException(se.getMessage());
	    }
		finally
		{
			JDBCUtil.close(stmt, rs);
		}

		// Errors are thrown after the finally block, so the statement and result set are already
		// closed.
		if(errorsFound)
		{
			throw new AdminObjectException(errorMsg);
		}

		// compilation succeeded: refresh the status
		EMObjectInitializer init = getInitializer();
		if(init instanceof DBViewInitializer)
		{
		    ((DBViewInitializer)init).initializeStatus(getCurrentAttributes(), conn);
		}

    }


	/**
	 *  Return whether this object type is supported for this repository
	 */
	public boolean isObjectSupported()
	{
		if (isXmlInitialized())
		    return true;
		else
		{
		    EMConnection conn = getEMConnection();
		    if (conn != null)
		        return conn.isOptionSupported((short)1);
		    else
		        return false;
		}
	}


    public String getDestination()
    {
		return resolveURLPrefix("/view");
    }


	/**
	 * Validate input.<br>
	 * If validation fails, set error message in hashtable.
	 */
	public void validate(Hashtable request, String target)
	{
		String viewName = getViewName();
		if(target.equals("/database/schema/view/generalPage"))
		{
			if(viewName == null || viewName.equals(""))
				request.put(VIEW_NAME_TYPE, getNLSMsg("VIEW_MUST_SPECIFY"));

			String schemaName = getSchemaName();
			if(schemaName == null || schemaName.equals(""))
				request.put(SCHEMA_NAME_TYPE, getNLSMsg("SCHEMA_MUST_SPECIFY"));


			String queryText = getQueryText();
			if(queryText == null || queryText.equals(""))
				request.put(QUERY_TEXT_TYPE, getNLSMsg("QUERY_MUST_SPECIFY"));
		}
		else if(target.equals("/database/schema/view/optionsPage"))
		{

		}
		else if(target.equals("/database/schema/view/objectPage"))
		{
			if (getDefineTypeUsing() == 1)
			{
				if (isUseOID()) // object type checkbox was checked.
				{
					// A blank type always shows as "", so trimming and checking for empty catches
					// a missing type.
					if (getViewSchemaObjectType().trim().equals(""))
					{
						request.put(VIEW_SCHEMA_OBJECT_TYPE, getNLSMsg("OBJECTTYPE_MUST_SPECIFY"));
					}
				}
			}
			else if (getDefineTypeUsing() == 2)
			{
				XmlTypeViewAttributes view_attrs = getXmlViewAttribs();
				validateXmlTypeViewAttributes(request, view_attrs);
			}
		}
	}

	public void validateXmlTypeViewAttributes(Hashtable request, XmlTypeViewAttributes view_attrs)
	{
		String errMsgKey = null;
		String errFieldKey = null;

		if (view_attrs.isSchemaBased()) // xmltype view based on xml schema
		{
			if (view_attrs.getSchemaURL() == null)
			{
				errMsgKey = "ERR_XML_SCHEMA_NULL";
				errFieldKey = "XML_SCHEMA";
			}
			else // if XML schema url is not null
			{
				// validate the element in the xml schema
				boolean elementFlag = false;
				if (view_attrs.getSchemaElement() != null)
					elementFlag = XmlTypeCommandHandler.getInstance().checkElementExistInSchema(
						getEMConnection(),
						view_attrs.getSchemaURL(),
						view_attrs.getSchemaOwner(),
						view_attrs.getSchemaElement());

				// An absent element name counts the same as an element that is not found in the
				// schema.
				if (!elementFlag)
				{
					errMsgKey = "ERR_PARSE_XML_SCHEMA";
					errFieldKey = "ELEMENT";
				}

				if (view_attrs.isObjectIdentifier())
				{
					String xPathExpr = view_attrs.getXpathQuery();
					if (xPathExpr == null || xPathExpr.trim().length() == 0)
					{
						// The XPath error is stored under the empty key, while other errors are
						// stored under localized field names.
						request.put("", getXDBSchemaMSGBundle().getString("ERR_XPATH_EXPR_NULL"));
					}
				}
			}
		}
		else // xml type view NOT based on xml schema
		{
			if (view_attrs.isObjectIdentifier())
			{
				String xPathExpr = view_attrs.getXpathQuery();
				if (xPathExpr == null || xPathExpr.trim().length() == 0)
				{
					request.put("", getXDBSchemaMSGBundle().getString("ERR_XPATH_EXPR_NULL"));
				}
			}
		}

		// Only the last schema error is recorded; an unparsed element overwrites nothing earlier
		// because a null URL skips that branch.
		if (errMsgKey != null)
		{
			request.put(
				getXDBSchemaMSGBundle().getString(errFieldKey),
				getXDBSchemaMSGBundle().getString(errMsgKey));
		}
	}

	public void setViewSelectUserObjectDataSourceIndexOfFirstVisibleRow()
	{
		if (m_SelectUserObjectUIDataSource != null)
		m_SelectUserObjectUIDataSource.setIndexOfFirstVisibleRow(0);
	}

	public int getSelectedIndex()
	{
		// The cast assumes the UI data source wraps a SelectUserObjectDataSource, which holds for
		// the one built in getSelectUserObjectDataSource.
		SelectUserObjectDataSource thisDS =
			(SelectUserObjectDataSource)getSelectUserObjectDataSource().getTwoDDataSource();

		return thisDS.getSelectedIndex();
	}
	public void setSelectedIndex(int value)
	{
		SelectUserObjectDataSource thisDS =
			(SelectUserObjectDataSource)getSelectUserObjectDataSource().getTwoDDataSource();

		thisDS.setSelectedIndex(value);
	}

	/**
	 * Returns datasource for objects table
	 */
	public SelectUserObjectUIDataSource getSelectUserObjectDataSource()
	{
		// The data sources are built once; later calls only reload the objects, keeping the UI
		// data source's paging state.
		if (m_SelectUserObjectUIDataSource == null)
		{
			m_UserObjects = getUserObjects();
			m_SelectUserObjectDataSource = new SelectUserObjectDataSource(m_UserObjects);
			m_SelectUserObjectDataSource.setLocale(getLocale());
			m_SelectUserObjectUIDataSource = new SelectUserObjectUIDataSource(m_SelectUserObjectDataSource);
			m_SelectUserObjectUIDataSource.setIndexOfFirstVisibleRow(0);
		}
		else
			m_SelectUserObjectDataSource.setObjects(getUserObjects());


		return m_SelectUserObjectUIDataSource;
	}

	/**
	 * Returns vector of SelectUserObjectDataContainer objects
	 */
	public Vector getUserObjects()
	{
		
		String destLovSchemaName =  m_destLovSchemaName;
		String searchCriteria = m_SelectUserObjectSearchCriteria;
		// reuse the cached result while schema and criteria are unchanged
		if (oldSchema != null && oldSchema.equals(destLovSchemaName)) {
			if (oldCriteria != null && oldCriteria.equals(searchCriteria)) {
				return m_UserObjects; 
			}			
		}
		
		// The new keys are recorded before the query runs and cleared again if it fails.
		oldSchema = destLovSchemaName;
		oldCriteria = searchCriteria;
		m_UserObjects =  null;
		m_UserObjects =  new Vector();

		PreparedStatement stmt = null;
		ResultSet rs = null;

		try
		{
			// Both values pass through convertSearchKey because the query compares them with LIKE.
			String schemaTmp = SearchKeyUtils.convertSearchKey(m_destLovSchemaName);
			String searchTmp = SearchKeyUtils.convertSearchKey(m_SelectUserObjectSearchCriteria);
			
			SchemaObjectsSQL = "SELECT owner, type_name FROM sys.dba_types " +
			"WHERE owner like ?" +
			" AND typecode='OBJECT' AND type_name like ?" +
			" ORDER BY type_name";
			
			EMConnection conn = getEMConnection();
			stmt = conn.prepareStatement(SchemaObjectsSQL);
			stmt.setString(1, schemaTmp);
			stmt.setString(2, searchTmp);

			rs = stmt.executeQuery();

			while (rs.next())
			{
				String owner = rs.getString(1);
				String name = rs.getString(2);

				m_UserObjects.addElement(new SelectUserObjectDataContainer(owner, name)) ;
			}
		}
		catch (SQLException se)
		{
			oldSchema = null;
			oldCriteria = null;
		} finally {
            JDBCUtil.close(stmt, rs);
        }
		return m_UserObjects;
	}

	/**
	 * Sets the search criteria for object types
	 */
	public void setSelectUserObjectSearchCriteria(String x)
	{
		m_SelectUserObjectSearchCriteria =  x;
	}

	public String getSelectUserObjectSearchCriteria()
	{
		return m_SelectUserObjectSearchCriteria;
	}

	
	/**
	 * Returns list of schemas in the database according to privileges the user has
	 */
	public Vector getDestLovSchemaNames()
	{
		return getSchemaNames();
	}

	public void setDestLovSchemaName(String x)
	{
		m_destLovSchemaName = x;
	}

	public String getDestLovSchemaName()
	{
		return m_destLovSchemaName;
	}

	public String getSelectObjectDest()
	{
		return "javascript:launchLov('" + this.getDestination() + "?event=selectObjectTypeSchema',700,500)";
	}
	
	
	/**
	 * Will return number of rows that need to show up in queryText box
	 */
	public String getNumRows()
	{

		String noRows = getNumRowsUtil(getQueryText());

		return noRows;
	}

	/**
	 * Will return number of rows that need to show up in the errors box
	 */
	public String getErrorsNumRows()
	{
		String errors = this.getCompileError();

		String noRows = getNumRowsUtil(errors);

		return noRows;
	}

	/**
	 * Will return number of rows that need to show up in the passed in text area
	 */
	public String getNumRowsUtil (String textAreaTxt)
	{
		// Counts newline characters; text with no newline gives 0 rows, raised to the minimum of 3
		// below. A null argument throws NullPointerException.
		int rows   = 0;
		String tmp = textAreaTxt;
		int nextLine = tmp.indexOf("\n");
		int len = tmp.length();

		while(nextLine != -1)
		{
			tmp = tmp.substring(nextLine + 1, len);
			len = tmp.length();
			nextLine = tmp.indexOf("\n");

			rows++;
		}

		if(rows < 3)
			rows = 3;

		// One row is added beyond the newline count, so three lines of text ("a\nb\nc", two
		// newlines) give 3 after the minimum, then 4; ten newlines give 11.
		Integer x = new Integer(rows + 1);

		String noRows = x.toString();
        return noRows;
	}


	/**
	 * Returns true if any attribute differs from the original attributes
	 */
	public boolean isObjectChanged()
	{
		ViewAttributes orig, curr;
		curr = (ViewAttributes)getCurrentAttributes();
		orig = (ViewAttributes)getOriginalAttributes();

		// editable attrs
		if(!SearchKeyUtils.areTextFieldStringsEqual(curr.m_queryText,orig.m_queryText))
			return true;
		// These equals calls assume status, aliases, constraint and the type fields are never null
		// in the current attributes.
		if (!curr.m_status.equals(orig.m_status))
			return true;
		if (!curr.m_aliases.equals(orig.m_aliases))
			return true;
		if (!isEqualBooleans(curr.m_bReplace, orig.m_bReplace))
			return true;
		if (!isEqualBooleans(curr.m_bForce, orig.m_bForce))
			return true;
		if (!isEqualBooleans(curr.m_bRestriction, orig.m_bRestriction))
			return true;
		// The restriction kinds are compared only when both versions have a restriction; the same
		// holds for the constraint and for the OID fields below.
		if (isRestriction())
		{
			if (orig.m_bRestriction)
			{
				if (!isEqualBooleans(curr.m_bReadOnly, orig.m_bReadOnly))
					return true;
				if(!isEqualBooleans(curr.m_bWithCheckOption, orig.m_bWithCheckOption))
					return true;
				if(isWithCheckOption())
				{
					if (orig.m_bWithCheckOption)
					{
						if (!curr.m_constraint.equals(orig.m_constraint))
							return true;
					}
				}
			}
		}
		if (!isEqualBooleans(curr.m_bUseOID, orig.m_bUseOID))
			return true;

		// XML view attributes are compared whatever the define type is.
		if (!curr.getXmlViewAttribs().equals(orig.getXmlViewAttribs()))
			return true;

		if (isUseOID())
		{
			if (orig.m_bUseOID)
			{
				if (!curr.m_objectTypeSchema.equals(orig.m_objectTypeSchema))
					return true;
				if (!curr.m_objectTypeName.equals(orig.m_objectTypeName))
					return true;
				if (!isEqualBooleans(curr.m_bObjectIDDefault, orig.m_bObjectIDDefault))
					return true;
				if (!isEqualVectors(curr.m_objectIDAttrList, orig.m_objectIDAttrList))
					return true;
				if (!isEqualVectors(curr.m_availObjectIDAttrList, orig.m_availObjectIDAttrList))
					return true;
			}
		}

		return false;
	}



	/**
	 * Checks if two boolean have the same value
	 */
	public boolean isEqualBooleans(boolean x, boolean y)
	{
		if(x && y)
			return true;
		else	if(!x && !y)
				return true;
			else
				return false;
	}

	/**
	 * Checks if two Vectors have the same contents.
	 * Return true if both are null.
	 */
	public boolean isEqualVectors(Vector x, Vector y)
	{
		// Vector equality compares elements in order; a null vector equals only another null.
		if((x != null) && (y != null))
		{
			boolean result = x.equals(y);

			if(result)
				return true;
			else
				return false;
		}
		else
			if((x == null) && (y == null))
				return true;
			else
				return false;
	}


	/**
	 *  Get the value of getDefineTypeUsing
	 *  @return 1 for an object type view or 2 for an XML type view
	 */

	public int getDefineTypeUsing()
	{
		return ((ViewAttributes)getCurrentAttributes()).getDefineTypeUsing();
	}

	/**
	 *  Set the value of getDefineTypeUsing
	 *  @param x   1 for an object type view or 2 for an XML type view
	 */
	public void setDefineTypeUsing(int x)
	{
		((ViewAttributes)getCurrentAttributes()).setDefineTypeUsing(x);
	}

	/**
	 *  Returns object that hold XML Type View attributes
	 */
	public XmlTypeViewAttributes getXmlViewAttribs()
	{
		return ((ViewAttributes)getCurrentAttributes()).getXmlViewAttribs();
	}

	/**
	 *  Set the  object that hold XML Type View attributes
	 */
	public void setXmlViewAttribs(XmlTypeViewAttributes x)
	{
		((ViewAttributes)getCurrentAttributes()).setXmlViewAttribs(x);
	}
	
	public ResourceBundle getXDBSchemaMSGBundle()
	{
		// The bundle is loaded once using the locale in effect at the first call; later changes to
		// the locale are not picked up.
		if (m_xdbSchemaMsgs == null)
		{
			m_xdbSchemaMsgs = ResourceBundle.getBundle(((xdbSchemaMsgClass == null) ?
			                                            (xdbSchemaMsgClass = classForName("oracle.sysman.db.rsc.xdb.XDBSchemaMsg")):
			                                            xdbSchemaMsgClass).getName(), getLocale());
		}

		return m_xdbSchemaMsgs;
	}

	/**
	 *  Returns the flag to identify which page the user chose
	 */
	public short getSourcePage()
	{
		return m_sourcePage;
	}

	/**
	 *  Sets the flag to identify which page the user chose
	 */
	public void setSourcePage(short x)
	{
		m_sourcePage = x;
	}

	/**
	 * A missing resource class becomes an Error rather than a checked exception, so the message
	 * getters need no throws clause.
	 */
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException _ex)
		{
			throw new NoClassDefFoundError(_ex.getMessage());
		}
	}
}
