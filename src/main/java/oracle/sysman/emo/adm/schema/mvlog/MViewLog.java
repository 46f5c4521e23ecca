/*
 * Models a materialized view log on a master table for the create, view and edit pages. Edits go
 * into a current MViewLogAttributes, while a second, original set keeps the loaded state, and
 * comparisons between the two drive validation and which options are disabled. After initializeAll
 * loads the object, onPopulateColumns queries the data dictionary for the master's selectable
 * columns and primary key, and sets the refresh defaults from that. Tablespace and storage are
 * delegated to a lazily created MViewLogSegment. Labels and headers come from message classes that
 * are loaded on first use and cached in static fields.
 */
package oracle.sysman.emo.adm.schema.mvlog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.DestSchemaAndObject;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.w3c.dom.Node;

public class MViewLog extends SchemaObject
{
	/**
	 * Prepended to the master table name by setMViewLogObjectName, so master "EMP" gives the log
	 * name "MLOG$_EMP".
	 */
	public final static String MLOG_PREFIX = "MLOG$_" ;
	/**
	* Creates new MViewLog
	*/
	public MViewLog()
	{
		// Push the proper attributes into place
		setCurrentAttributes( new MViewLogAttributes() );
		// Separate current and original sets let filterColumnsAdded, valueOptionChanged and the
		// getDisable methods compare what the user changed against what was loaded.
		setOriginalAttributes( new MViewLogAttributes() );
	}       


	/**
	* get the Initializer for this object
	* @return EMObjectInitializer the DBMViewLogInitializer instance
	*/
	public EMObjectInitializer getInitializer()
	{
		// Only initialization type 0 has a database initializer; any other type yields null.
		if ( getInitializationType() == 0 )
		{
			return DBMViewLogInitializer.getInstance();
		}

		return null;
	}

	public void initializeAll() throws AdminObjectException
	{
		if (!isCreating())
		{
			// The object is initialized before its segment; in create mode nothing is loaded and
			// the call does nothing.
			initialize();
			getMViewLogSegment().initialize();
		}
	}

	/**
	 * Initializes this object and its segment from a parsed xml document.
	 * Create mode is not supported.
	 */
	public void initializeAll(Node doc, EMConnection emConn, String repHost, int modeval) throws AdminObjectException
	{
		// Unlike the no-argument form, create mode is rejected here with an exception instead of
		// being skipped.
		if (!isCreating())
		{
			// initialize this object itself first, then the mvlog segment
			initialize(doc,emConn,repHost,modeval);
			getMViewLogSegment().initialize(doc);
		}
		else
		{
			throw new AdminObjectException("Initialize with xml not supported for Create. ");
		}
	}

	/**
	 * @return the XmlInitilizer for this object
	 */
	public EMObjectXmlInitializer getXmlInitializer()
	{
		return  DBMViewLogXmlInitializer.instance();
	}

	/**
	 * @return the MViewLog SQL generator object
	 */
	public EMObjectSQLGenerator getSQLGenerator()
	{
		// The shared generator is fetched once and then kept in this instance.
		if (m_mViewLogSQLGenerator == null)
		{
			m_mViewLogSQLGenerator = MViewLogSQLGenerator.getInstance();
		} 
		return m_mViewLogSQLGenerator;
	}

	/**
	 * @return whether we are editing, not creating this
	 */
	public boolean isEditing()
	{
		return !isCreating();
	}

	public void validate(Hashtable errors)
	{
		// The only edit-time rule: changing the new-value option needs at least one added filter
		// column in the same edit, e.g. turning new values on with the filter list unchanged puts
		// an error under "useNewValue".
		if (!isCreating())  // edit
		{
			boolean filterColumnsAdded = filterColumnsAdded();
			if ( (valueOptionChanged()) && (!filterColumnsAdded) )
			{
				errors.put("useNewValue",getNLSMsg("MVLOG_NEW_VALUE_OPT"));
			}
		}
		else  //create
		{
			// In create mode each missing required input adds its own entry, so the map collects
			// every failure rather than stopping at the first.
			String onSchemaAndObject = getOnSchemaAndObject();
			String schemaName = getSchemaName();
			String tablespace = getTablespace();
			boolean useRowID = getUseRowID();
			boolean usePrimaryKey = getUsePrimaryKey();
			getFilterColumns();

			if ( onSchemaAndObject == null || onSchemaAndObject.equals("") )
			{
				errors.put("Master Table",getNLSMsg("MVLOG_NEED_MTABLE_NAME"));
			}

			if ( schemaName == null || schemaName.equals("") )
			{
				errors.put("Schema Name",getNLSMsg("MVLOG_NEED_SCHEMA_NAME"));
			}

			if ( tablespace == null || tablespace.equals("") )
			{
				errors.put("Tablespace",getNLSMsg("MVLOG_NEED_TBSP_NAME"));
			}

			// At least one refresh type, row ID or primary key, must be chosen.
			if ( ( ! useRowID && ! usePrimaryKey) )
			{
				errors.put("Refresh Types",getNLSMsg("MVLOG_NEED_REFRESH_TYPE"));
			}
		}
	}

	/**
	 * Compares counts only: 2 original and 3 current filter columns give true, while 3 and 3 give
	 * false even if the names differ.
	 */
	public boolean filterColumnsAdded()
	{
		MViewLogAttributes origAttrs = (MViewLogAttributes)(getOriginalAttributes());
		Vector origFColumns = origAttrs.m_filterColumns;
		Vector currentFColumns = getFilterColumns();

		int origNum = origFColumns.size();
		int currentNum = currentFColumns.size();

		if (currentNum <= origNum)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Keeps the current order and drops names already in the original list, e.g. original [A] and
	 * current [A, B, C] give [B, C].
	 */
	public Vector getAddedFilterColumns()
	{
		Vector newColumns = new Vector();
		MViewLogAttributes origAttrs = (MViewLogAttributes)(getOriginalAttributes());
		Vector origFColumns = origAttrs.m_filterColumns;
		Vector currentFColumns = getFilterColumns();
  
		int numColumns = currentFColumns.size();

		for (int i = 0; i < numColumns; i++)
		{
			String colName = (String) currentFColumns.elementAt(i);
      if ( !origFColumns.contains(colName) )
				newColumns.add(colName);
    }
  	return newColumns;
  }

  /**
   * True when the current new-value flag differs from the original one.
   */
  public boolean valueOptionChanged()
  {
		MViewLogAttributes origAttrs = (MViewLogAttributes)(getOriginalAttributes());
		boolean origValueOption = origAttrs.m_bUseNewValue;
		boolean currentValueOption = getUseNewValue();

		if (origValueOption == currentValueOption)
		{
			// value option is unchanged
			return false;
		}
		else
		{
			// value option has been changed
			return true;
		}

	}

	/*
	* Set up the available columns and primary key info in attributes
	*/
	public void onPopulateColumns()
	{
		// Columns are loaded first, then primary key info, which also resets the refresh type
		// defaults; any SQLException reaching here is ignored.
		try
		{
			setAvailableColumns();
			setPrimaryKeyInfo();
		}
		catch (SQLException ex)
		{
			//do nothing
		}
	}

	public void setEventType(String eventType)
	{
		m_eventType = eventType;
	}

	public void setSelectedTab(int selectedTab)
	{
		m_selectedTab = selectedTab;
	}

	public int getSelectedTab()
	{
		return m_selectedTab;
	}

	/**
	 * @return the page header for the current mode
	 */
	public String getHeader()
	{
		String key, result;

		// The schema and log name fill the placeholders of the view and edit headers.
		Object [] m_params = {getSchemaName(), getName()};


		// Mode 0 gets the create header with no parameters, mode 2 the view header, and any other
		// mode the edit header.
		switch ( getMode() )
		{
			case 0:
				key = "CREATE_HEADER";
				result = getNLSMsg( key );
				break;
			case 2:
				key = "VIEW_MVLOG_HEADER";
				result = getNLSMsg( key, m_params );
				break;
			default:
				key = "EDIT_MVLOG_HEADER";
				result = getNLSMsg ( key, m_params );
				break;
		}

		return result;            
	}

	/**
	* get message string from MViewLogMsg
	*
	*/
	public String getNLSMsg(String key)
	{
		// The message class is resolved once and cached in a static field shared by all instances;
		// only its name is passed to the superclass lookup.
		if (mViewLogMsgClass == null)
		{
			mViewLogMsgClass = loadClass("oracle.sysman.db.rsc.schm.MViewLogMsg");
		}
		return super.getNLSMsg(mViewLogMsgClass.getName(), key);
	}

	/**
	* get message string from MViewLogMsg by passing parameters
	*
	*/
	public String getNLSMsg(String key, Object [] m_params)
	{
		// Uses the same lazily loaded message class as the single-key form.
		if (mViewLogMsgClass == null)
		{
			mViewLogMsgClass = loadClass("oracle.sysman.db.rsc.schm.MViewLogMsg");
		}
		return super.getNLSMsg(mViewLogMsgClass.getName(), key, m_params);
	}    

	/**
	* set the mViewLog view object name.
	* constructed with the prefix MLOG$_ concatenated with the master table name
	* <br /><br />
	* format :<br />
	*  MLOG$_master table name
	*/    
	public void setMViewLogObjectName()
	{

		// If no master table is set, m_onTableName defaults to "", so the name becomes just the
		// prefix.
		MViewLogAttributes mVLAttrs = (MViewLogAttributes )(getCurrentAttributes());
		String mViewLogObjName = null;

		String masterTableName = mVLAttrs.m_onTableName; //get the master table name

		mViewLogObjName = MLOG_PREFIX + masterTableName; //prefix with MLOG$_

		setName(mViewLogObjName);
	}

	/*
	* Checks whether primary key is defined on the master table.
	* By default display the option which is valid
	*/

	public void setPrimaryKeyInfo() throws SQLException
	{
		MViewLogAttributes mVLAttrs = (MViewLogAttributes )(getCurrentAttributes());

		//JDBC Connection varaibles
		PreparedStatement pstmt = null;
		int paramIndex = 1;
		ResultSet rset = null;

		try
		{
			// Schema and table are bound as LIKE patterns; any row of constraint type 'P' means
			// the master has a primary key.
			String query = "SELECT constraint_name FROM sys.dba_constraints "
				+ "WHERE owner like ? AND table_name like ? AND constraint_type = 'P'";

			EMConnection emConn = getEMConnection();
			pstmt = emConn.prepareStatement(query);

			pstmt.setString(paramIndex++, mVLAttrs.m_schemaName); 
			pstmt.setString(paramIndex++, mVLAttrs.m_onTableName);

			rset = pstmt.executeQuery();
			// A primary key makes primary key refresh the default, otherwise row ID; here the two
			// flags are always set opposite to each other.
			if (rset.next())
			{
				setHasPrimaryKey(true);

				//If primary key is available always set the default to primary key.
				setUsePrimaryKey(true);
				setUseRowID(false);
			}
			else
			{
				setHasPrimaryKey(false);

				// If primary key is not available always set the default to rowid.
				setUsePrimaryKey(false);
				setUseRowID(true);
			}
		}
		catch (SQLException se)
		{
			// On a query failure the flags keep their earlier values, and the finally block still
			// closes the statement.
			return;
		}
		finally
		{
			JDBCUtil.close(pstmt,rset);
		}
	}

	/**
	* @return a Vector representing all availible columns
	*/
	public Vector getAvailableColumns()
	{
		Vector tempAvailColumns = ((MViewLogAttributes)(getCurrentAttributes())).m_availColumns;
		return tempAvailColumns;
	}

	public void setAvailRemainingColumns(Vector vec)
	{
		((MViewLogAttributes)(getCurrentAttributes())).m_availColumns = vec;
	}

	public void setAvailableColumns() throws SQLException
	{ 
		MViewLogAttributes mVLAttrs = (MViewLogAttributes )(getCurrentAttributes());
		// The current filter column list is emptied before the available columns are reloaded.
		mVLAttrs.m_filterColumns.removeAllElements();

		Vector avail = new Vector();

		PreparedStatement pstmt = null;
		ResultSet rset = null;

		EMConnection emConn = getEMConnection();
		MViewLogAttributes mviewAttrs = (MViewLogAttributes)(getCurrentAttributes());

		try
		{
			String query;

			int paramIndex = 1; 

			// With no connection the query is skipped, and the available list ends up empty.
			if (emConn != null)
			{
				// if 9.0 version and above 
				if ( isVersionEqualOrHigher("9.0") )
				{ 
					// Returns the master's columns minus those already filter columns of its log
					// and minus its primary key columns; the eight placeholders form four
					// owner/name pairs.
					query = "SELECT column_name FROM sys.dba_tab_columns WHERE owner = ? and table_name = ?"
						+" AND column_name not in ( SELECT column_name   FROM dba_snapshot_log_filter_cols   WHERE owner = ? and name = ?) "
						+"MINUS SELECT column_name FROM sys.dba_cons_columns "
						+"WHERE constraint_name in ( SELECT constraint_name FROM sys.dba_constraints   WHERE owner = ? and constraint_type = 'P' and table_name = ?)" +
						" and owner = ? and table_name = ?";
				}
				else  // else if version is lesser than 9.0
				{
					query = "SELECT column_name FROM sys.dba_tab_columns WHERE owner = ? and table_name = ?"
						+" AND column_name not in ( SELECT column_name   FROM sys.dba_snapshot_log_filter_cols   WHERE owner = ? and name = ?) "
						+"MINUS SELECT column_name FROM sys.dba_cons_columns "
						+"WHERE constraint_name in ( SELECT constraint_name FROM sys.dba_constraints   WHERE owner = ? and constraint_type = 'P' and table_name = ?)" +
						" and owner = ? and table_name = ?";
				}

				pstmt = emConn.prepareStatement(query);

				String objOwner = mviewAttrs.m_schemaName;
				String objName = mviewAttrs.m_onTableName;

				// Each subquery takes owner then name, so the same pair is bound four times in
				// placeholder order.
				pstmt.setString(paramIndex++,objOwner);
				pstmt.setString(paramIndex++,objName);
				pstmt.setString(paramIndex++,objOwner);
				pstmt.setString(paramIndex++,objName);
				pstmt.setString(paramIndex++,objOwner);
				pstmt.setString(paramIndex++,objName);
				pstmt.setString(paramIndex++,objOwner);
				pstmt.setString(paramIndex++,objName);

				rset = pstmt.executeQuery();

				while ( rset != null && rset.next() )
    		{
					String columnName = rset.getString(1);
					avail.add(columnName);
				}
			}
		}
		catch (SQLException se)
		{

			//do nothing
		}
		finally
		{
			JDBCUtil.close(pstmt,rset);
		}

		// The list is replaced even after a failed query, so callers see an empty list rather than
		// the old columns.
		mviewAttrs.m_availColumns = avail;
	}    


	/**
	 * @param rem a Vector representing all currently been assigned to the filter
	 */
	public void setFilterColumns( Vector rem )
	{
		((MViewLogAttributes)(getCurrentAttributes())).m_filterColumns = rem;
	}

	public Vector getFilterColumns()
	{
		return ((MViewLogAttributes)(getCurrentAttributes())).m_filterColumns;    
	}

	/**
	 * Joins with ", " and no trailing separator: [A, B, C] gives "A, B, C", and an empty list
	 * gives "".
	 */
	public String getFilterColumnsText()
	{
		String result = new String("");
		Vector remaining = getFilterColumns();

		String currentCol;

		for (int i = 0 ; i < remaining.size() ; ++i)
		{
			currentCol = (String)(remaining.elementAt(i));
			result += currentCol;
			if ( i != (remaining.size() - 1) ) result += ", ";
		}
		return result;
	}

	public int getNumFilterColumns ()
	{   
		Vector remaining = getFilterColumns();
		return remaining.size();
	}

	/**
	 * @return the URL to pop the LOV up and search for the table
	 */
	public String getMvLogTableDestination()
	{
		// Opens the lookup window at 700 by 500, posting the selectSchemaAndObject event back to
		// this page.
		return "javascript:launchLov('" + getDestination() + "?event=selectSchemaAndObject',700,500)";
	}

	/**
	 * @return the URL to call for post back when a column is added / removed
	 * from the filter col list
	 */
	public String getDestination()
	{
		return resolveURLPrefix("");
	}

	/**
	 * @return the prefix to attach to the beginning of a relative URL,
	 * to make it absolute.
	 */
	public String resolveURLPrefix( String suffix )
	{
		// Every URL of this page is rooted at "/mViewLog" before the superclass resolves it;
		// getDestination passes an empty suffix.
		return super.resolveURLPrefix("/mViewLog" + suffix );
	}

	/**
	 * Reverses setOnSchemaAndObject: schema "HR" and table "EMP" give "HR.EMP", while a null or
	 * empty schema gives just "EMP".
	 */
	public String getOnSchemaAndObject()
	{
		String schema = getOnSchemaName();
		if ( schema != null && !schema.equals("") )
		{
			return schema + "." + getOnTableName();
		}
		else
		{
			return getOnTableName();
		}
	}

	public void setOnSchemaAndObject( String schemaAndObject )
	{
		// Splits at the first dot only: "HR.EMP" gives schema "HR" and table "EMP", "A.B.C" gives
		// schema "A" and table "B.C", and "EMP" gives an empty schema.
		int index = schemaAndObject.indexOf(".");
		if ( index == (-1) ) // if no . to find
		{
			setOnSchemaName("");
			setOnTableName(schemaAndObject);
		}
		else
		{
			setOnSchemaName ( schemaAndObject.substring(0,index) );
			setOnTableName( schemaAndObject.substring(index + 1 ) );
		}
	}

	public void setOnSchemaName ( String txt )
	{
    ((MViewLogAttributes)(getCurrentAttributes())).m_schemaName = BeanUtils.prepForSQL(txt);

	}

	public String getName()
	{
		// After XML initialization the name comes from the attributes' original object name
		// instead of the superclass.
		if (isXmlInitialized())
		{
			return ((MViewLogAttributes) getCurrentAttributes()).getOrigObjName();
		}
		else
		{
			return super.getName();
		}
	}
	public String getOnSchemaName ()
	{
		return ((MViewLogAttributes)(getCurrentAttributes())).m_schemaName;    
	}

	public void setOnTableName ( String txt )
	{
    ((MViewLogAttributes)(getCurrentAttributes())).m_onTableName = 
        BeanUtils.prepForSQL( txt);
	}

	public String getOnTableName ()
	{
		return ((MViewLogAttributes)(getCurrentAttributes())).m_onTableName;
	}


	/**
	 * @return the object type (used for searching)
	 */
	public String getSearchObjectType()
	{
		// The lookup searches tables, since master tables are picked from dba_tables.
		return "TABLE";
	}

	public boolean getHasPrimaryKey()
	{
		return ((MViewLogAttributes)(getCurrentAttributes())).m_bHasPrimaryKey;
	}

	public void setHasPrimaryKey(boolean usePrimaryKey)
	{
		((MViewLogAttributes)(getCurrentAttributes())).m_bHasPrimaryKey = usePrimaryKey;
	}


	public boolean getUseRowID()
	{
		return ((MViewLogAttributes)(getCurrentAttributes())).m_bUseRowID;
	}

	public void setUseRowID(boolean useRowID)
	{
		((MViewLogAttributes)(getCurrentAttributes())).m_bUseRowID = useRowID;
	}

	public boolean getUsePrimaryKey()
	{
		return ((MViewLogAttributes)(getCurrentAttributes())).m_bUsePrimaryKey;
	}

	public void setUsePrimaryKey(boolean usePrimaryKey)
	{
		((MViewLogAttributes)(getCurrentAttributes())).m_bUsePrimaryKey = usePrimaryKey;
	}

	/**
	 * Both flags false gives ""; with both true, row ID is listed first.
	 */
	public String getRefreshTypesText()
	{
		String result = "";
		boolean useRowID = getUseRowID();
		boolean usePrimaryKey = getUsePrimaryKey();

		if (useRowID && !usePrimaryKey)
		{
			result = getNLSMsg("ROW_ID");
		}
		if (useRowID && usePrimaryKey)
		{
			result = getNLSMsg("ROW_ID") + ", " + getNLSMsg("PRIMARY_KEY");
		}
		if (!useRowID && usePrimaryKey)
		{
			result = getNLSMsg("PRIMARY_KEY");
		}

		return result;
	}

	/**
	 * When creating, row ID is disabled when the master has no primary key; when editing, it is
	 * disabled if the original log already used row ID.
	 */
	public boolean getDisableRowID ()
	{
		if ( isCreating() )
		{
			return !getHasPrimaryKey();
		}

		MViewLogAttributes orig = (MViewLogAttributes)(getOriginalAttributes());
		boolean origRowID = orig.m_bUseRowID;

		return origRowID;
	}

	/**
	 * The original attributes are read before the mode check; in edit mode primary key is disabled
	 * if the log already uses it or if the master had no primary key when loaded.
	 */
	public boolean getDisablePrimaryKey ()
	{
		boolean disable=false;
		MViewLogAttributes orig = (MViewLogAttributes)(getOriginalAttributes());

		boolean origUsePrimaryKey = orig.m_bUsePrimaryKey;
		boolean hasPrimaryKey = orig.m_bHasPrimaryKey;

		if ( isCreating() )
		{	
			return !getHasPrimaryKey();
		}

		if (origUsePrimaryKey || (!origUsePrimaryKey && ! hasPrimaryKey) )
		{
			disable = true;
		}

		return disable;
	}

	public void setUseNewValue(boolean useNewValue)
	{
		((MViewLogAttributes)(getCurrentAttributes())).m_bUseNewValue = useNewValue;
	}

	public boolean getUseNewValue()
	{
		return ((MViewLogAttributes)(getCurrentAttributes())).m_bUseNewValue;
	}

	public void setUseSequenceValue(boolean useSequenceValue)
	{
		((MViewLogAttributes)(getCurrentAttributes())).m_bUseSequenceValue = useSequenceValue;
	}

	public boolean getUseSequenceValue()
	{
		return ((MViewLogAttributes)(getCurrentAttributes())).m_bUseSequenceValue;
	}

	/**
	 * Four cases: new values only, new values plus the sequence label from SequenceMsg, sequence
	 * only, or neither, which gives "".
	 */
	public String getValueOptionsText()
	{
		String result = "";
		boolean useNewValue = getUseNewValue();
		boolean useSequenceValue = getUseSequenceValue();


		if (useNewValue && !useSequenceValue)
		{
			result = getNLSMsg("INCLUDE_NEW_VALUES"); 
		}
		else if (useNewValue && useSequenceValue)
		{
			// SequenceMsg is loaded once and cached in a static field, the same way as the
			// MViewLog message class.
			if (sequenceMsgClass == null)
			{
				sequenceMsgClass = loadClass("oracle.sysman.db.rsc.schm.SequenceMsg");
			}
			result = getNLSMsg("INCLUDE_NEW_VALUES") + ", " 
          + getNLSMsg(sequenceMsgClass.getName(), "SEQUENCE");  
		}
		else if (!useNewValue && useSequenceValue)
		{
			if (sequenceMsgClass == null)
			{
				sequenceMsgClass = loadClass("oracle.sysman.db.rsc.schm.SequenceMsg");
			}
			result = getNLSMsg(sequenceMsgClass.getName(), "SEQUENCE");

		}

		return result;
	}

	public boolean getHasValueOptions()
	{
		// True when getValueOptionsText returns non-empty text, which it never does with both
		// value options off.
		return !(getValueOptionsText().equals(""));
	}

	public MViewLogSegment getMViewLogSegment()
	{
		// Created on first use and bound to this object through setup(this); every tablespace and
		// storage call goes through this one segment.
		if ( m_seg  == null)
		{
			m_seg = new MViewLogSegment();
			m_seg.setup(this);
		}      
		return m_seg;
	}

	public String getTablespace()
	{
		return getMViewLogSegment().getTablespace();
	}

	public void setTablespace( String txt )
	{
		// Only a real change resets storage, and storageNeedsInit is called before the new
		// tablespace is stored; setting the same name keeps the current storage.
		if ( !getMViewLogSegment().getTablespace().equals( txt ) )
		{
			getMViewLogSegment().storageNeedsInit();
			getMViewLogSegment().setTablespace(txt);
		}
	}
	public void setParallel(boolean b)
	{
		((MViewLogAttributes)(getCurrentAttributes())).m_bParallel = b;    
	}

	public boolean getParallel()
	{
		return (((MViewLogAttributes)(getCurrentAttributes())).m_bParallel);    
	}

	public boolean isDefaultDegree()
	{
		return ((MViewLogAttributes)(getCurrentAttributes())).m_bDefaultDegree;
	}

	public void setDefaultDegree( boolean b )
	{
		((MViewLogAttributes)(getCurrentAttributes())).m_bDefaultDegree = b;
	}

	public String getDegree()
	{
		return BeanUtils.suppressValues(((MViewLogAttributes)(getCurrentAttributes())).m_degree);
	}

	public void setDegree( String degree )
	{
		((MViewLogAttributes)(getCurrentAttributes())).m_degree = BeanUtils.suppressValues(degree);
	}

	public boolean isCache()
	{
		return ((MViewLogAttributes)(getCurrentAttributes())).m_bCache;
	}

	public void setCache( boolean b)
	{
		((MViewLogAttributes)(getCurrentAttributes())).m_bCache = b;
	}  

	/**
	 * Also excludes any tables that are already used as mvlog masters,
	 * mvlog tables or mviews
	 */
	protected String getSchemaTablesSQL()
	{
		// From 8.1.6 on, materialized views are excluded through dba_mviews, and before that
		// through dba_snapshots; both forms take an owner pattern, a table pattern, then the owner
		// pattern three more times.
		String maxVersion = "8.1.6";
		if ( isVersionEqualOrHigher(maxVersion) )
		{
			return
				"SELECT owner, table_name from sys.dba_tables where owner like ? AND table_name like ? " +
				// the following lines subtract the masters and the snapshot logs
				" MINUS (SELECT distinct log_owner, master from sys.dba_snapshot_logs where log_owner like ?) " +
				" MINUS (SELECT log_owner, log_table from sys.dba_snapshot_logs where log_owner like ?) " +
				" MINUS (SELECT owner, mview_name from sys.dba_mviews where owner like ?)";
		}
		else
		{
			return
				"SELECT owner, table_name from sys.dba_tables where owner like ? AND table_name like ? " +
				" MINUS (SELECT distinct log_owner, master from sys.dba_snapshot_logs where log_owner like ? ) " +
				" MINUS (SELECT log_owner, log_table from sys.dba_snapshot_logs where log_owner like ?) " +
				" MINUS (SELECT owner, name from sys.dba_snapshots WHERE owner like ?)";

		}
	}

	/**
	 * Fields are read-only except when creating.
	 */
	public boolean getDisabled()
	{
		return ! isCreating();
	}

	public String isRequired()
	{
		return isCreating() ? "yes" : "no";
	}

	/**
	 * @return the data source for the schema and object property sheet field
	 */
	public SchemaObjectDataSource getSchemaObjectDataSource()
	{
		// Built once and cached; a missing connection or failed query leaves it null, so the next
		// call tries again.
		if (m_schemaObjectDS == null)
		{
			PreparedStatement pstmt = null;
			ResultSet rset = null;
			try
			{      
				EMConnection conn = getEMConnection();
				if (conn == null)
				{
					return null;
				}

				// setup the statement
				pstmt = conn.prepareStatement(getSchemaTablesSQL());

				int argPos = 1;
				// Both search inputs are converted before binding, and the bind order must match
				// getSchemaTablesSQL: schema, object, then schema three more times.
				String schema = SearchKeyUtils.convertSearchKey(m_searchSchema);
				String objectKey = SearchKeyUtils.convertSearchKey(m_searchObject);

				pstmt.setString(argPos++, schema);
				pstmt.setString(argPos++, objectKey);
				pstmt.setString(argPos++, schema);
				pstmt.setString(argPos++, schema);
				pstmt.setString(argPos++, schema);

				// execute the query
				rset = pstmt.executeQuery();

				Vector rows = new Vector();
				String owner = "";
				String object = "";
				// process the resultset
				while (rset.next())
				{
					// for each row, process the values
					owner = rset.getString(1);   
					object = rset.getString(2);
          
	 				rows.addElement( new DestSchemaAndObject(owner, object) ); // add this as a row   
				} 
				m_schemaObjectDS = new SchemaObjectDataSource(rows);

				// The column header is set through a static method, so it applies beyond this
				// instance.
				SchemaObjectDataSource.setColumnObjectTypeHeader( "TABLE" );
			}
			catch (SQLException sql)
			{
				// don't throw this to the caller.
			}
			finally
			{
				JDBCUtil.close(pstmt,rset);
			}
		}
		return m_schemaObjectDS;
	}

	/**
	 * Looks up the master table of the named log, returning "" if no log matches or the query
	 * fails.
	 */
	public static String getMasterTableName( EMConnection emConn, String schemaName, String logTable ) throws SQLException
	{
		String result = "";
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		int paramIndex = 1;
		try
		{
			String sql = "SELECT master from sys.dba_snapshot_logs WHERE "
				+ "log_owner = ? AND log_table = ?";

			pstmt = emConn.prepareStatement(sql);
			pstmt.setString(paramIndex++,schemaName);
			pstmt.setString(paramIndex++,logTable);

			rset = pstmt.executeQuery();

			if (rset.next())
			{
				result = rset.getString(1);
			}

		}
		catch (SQLException se)
		{
			return result;
		}
		finally
		{
			JDBCUtil.close(pstmt,rset);
		}

		return result;

	}
	
	public String getFormName()
	{
    return MVLOG_FORM;
	}  
  
	/**
	 * Loads the class, throw no class def found error.
	 * @param className the class name to be loaded.
	 */
	static Class loadClass(String className)
	{
		// A missing class becomes an unchecked NoClassDefFoundError, so callers of getNLSMsg need
		// not handle it.
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}

	}


	/**
	 * Cache for getSQLGenerator, filled on first call.
	 */
	private MViewLogSQLGenerator m_mViewLogSQLGenerator = null;

	/**
	 * Filled lazily by getMViewLogSegment; read it through that method so the segment is set up.
	 */
	protected MViewLogSegment m_seg = null;

	/**
	*************************************************************************
	* member fields
	*************************************************************************
	*/  
	private String m_eventType = "";
	private int m_selectedTab = 0;

	/**
   * name of the form
	 */
	public static final String MVLOG_FORM = "mvLogForm";

	/*
	 * NL message class for SequenceMsg
	 */
	static Class sequenceMsgClass;
  
  /*
   * NLS Message class for the MView Log feature
   */
  static Class mViewLogMsgClass;
}
