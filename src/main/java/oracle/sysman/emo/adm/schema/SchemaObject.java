package oracle.sysman.emo.adm.schema;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.JobObject;
import oracle.sysman.emo.adm.LoginBean;
import oracle.sysman.emo.adm.olap.cube.CubeBean;
import oracle.sysman.emo.adm.olap.dimension.DimensionBean;
import oracle.sysman.emo.adm.olap.measfldr.MeasfldrBean;
import oracle.sysman.emo.adm.schema.dblink.DbLink;
import oracle.sysman.emo.adm.schema.index.Index;
import oracle.sysman.emo.adm.schema.java.javaclass.JavaClass;
import oracle.sysman.emo.adm.schema.java.javasource.JavaSource;
import oracle.sysman.emo.adm.schema.mview.MView;
import oracle.sysman.emo.adm.schema.mvlog.MViewLog;
import oracle.sysman.emo.adm.schema.objtype.arraytype.ArrayType;
import oracle.sysman.emo.adm.schema.objtype.objecttype.ObjectType;
import oracle.sysman.emo.adm.schema.objtype.tabletype.TableType;
import oracle.sysman.emo.adm.schema.refgroup.RefGroup;
import oracle.sysman.emo.adm.schema.sequence.Sequence;
import oracle.sysman.emo.adm.schema.srctype.plsqlobject.PLSqlObject;
import oracle.sysman.emo.adm.schema.srctype.trigger.Trigger;
import oracle.sysman.emo.adm.schema.synonym.Synonym;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.adm.schema.view.View;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Meant to be a superclass of all schema object classes, it extend the
 * JobObject gives it basic knowledge of jobs and Enterprise Manager. It also
 * provides a number of generally useful methods, including helper methods for
 * retrieving schema, tablespace, and database link information.
 */
public abstract class SchemaObject extends JobObject
{
	
	/** A list of database schema. */
	private Vector m_schemaNames = null;
	
	/** A list of database tablespaces. */
	private Vector m_tablespaces = null;
	
	/** A list of rollback segments. */
	private Vector m_rbSegments = null;
	
	/** A list of database links. */
	private Vector m_dblinks = null;
	
	/** A list of schema objects. */
	private Vector m_simpleObjects = null;
	
	/** Search criteria for retrieved collection of schemas. */
	private String m_schemaSearchCriteria = null;
	
	/** Search criteria for retrieved collection of tablespaces. */
	private String m_tablespaceSearchCriteria = null;
	
	/** Search criteria for retrieved collection of database links. */
	private String m_dblinkSearchCriteria = null;
	
	/** Search criteria for retrieved collection of schema objects. */
	private String m_objectSearchCriteria = null;
	
	/**
	 * The data source for the list of schema names that is never seen by the
	 * user.
	 */
	private SchemaDataSource m_schemaDataSource = null;
	
	/**
	 * The actual data source seen by the user, maybe a subset of the real data
	 * source if the list is long.
	 */
	private SchemaUIDataSource m_schemaUIDataSource = null;
	
	/** Same thing for tablespaces. */
	private TablespaceDataSource m_tablespaceDataSource = null;
	private TablespaceUIDataSource m_tablespaceUIDataSource = null;
	
	/** Same thing for dblinks. */
	private DBLinkDataSource m_dblinkDataSource = null;
	private DBLinkUIDataSource m_dblinkUIDataSource = null;
	
	/** Same thing for schema objects. */
	protected SchemaObjectDataSource m_schemaObjectDS = null;
	protected SchemaObjectUIDataSource m_schemaObjectUIDS = null;
	
	/** Schema used for searches. */
	protected String m_searchSchema = "";
	
	/** Object used for searches. */
	protected String m_searchObject = "";
	
	/** Object type used for searches. */
	protected String m_lovSearchOType = "TABLE";
	
	/** Whether search results are shown. */
	private boolean m_showSelResults = true;
	
	/** Lazily loaded message bundles. */
	private ResourceBundle m_dbMsgs = null;
	private ResourceBundle m_schmMsgs = null;
	
	/** The current wizard mode. */
	private int m_mode = EDIT_MODE;
	
	/** Unknown wizard mode. */
	public static final int UNKNOWN_MODE = -1;
	
	/** Create wizard mode. */
	public static final int CREATE_MODE = 0;
	
	/** Modify wizard mode. */
	public static final int EDIT_MODE = 1;
	
	/** View wizard mode. */
	public static final int VIEW_MODE = 2;
	
	/** Delete wizard mode. */
	public static final int DELETE_MODE = 3;
	
	//  Defined static constants for schema object Types 
	public static final int TABLE = 0;
	public static final int INDEX = 1;
	public static final int MVIEW = 2;
	public static final int MVIEW_LOG = 3;
	
	//	Caching variables
	static Class dbObjectMsgClass;
	static Class schemaMsgClass;
	
	/**
	 * Loads and returns the message bundle. This ensures that we can localize
	 * the database object type keys.
	 * 
	 * @return The database object type key resource bundle.
	 */
	public ResourceBundle getDBObjectMsgBundle()
	{
		
		if (m_dbMsgs == null)
		{
			// The bundle is cached per instance at the first call's locale; a later locale change
			// is not picked up.
			m_dbMsgs = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =
			                classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
			                getLocale());
		}
		return m_dbMsgs;
	}
	
	/**
	 * Loads and returns the schema message bundle.
	 * 
	 * @return The schema message resource bundle.
	 */
	public ResourceBundle getSchemaObjectMsgBundle()
	{
		if (m_schmMsgs == null)
		{
			// Same per-instance caching as the database object bundle.
			m_schmMsgs = ResourceBundle.getBundle((schemaMsgClass == null ? (schemaMsgClass = classForName("oracle.sysman.db.rsc.schm.SchemaMsg"))
			                : schemaMsgClass).getName(), getLocale());
		}
		return m_schmMsgs;
	}
	
	/**
	 * Gets the original object name from the current attributes.
	 * 
	 * @return The original object name.
	 */
	public String getOrigObjName()
	{
		return ((SchemaAttributes) getCurrentAttributes()).getOrigObjName();
	}
	
	/**
	 * Sets the original object name in the current attributes.
	 * 
	 * @param origObjName
	 *            The object name.
	 */
	public void setOrigObjName(String origObjName)
	{
		((SchemaAttributes) getCurrentAttributes()).setOrigObjName(origObjName);
	}
	
	/**
	 * Gets the schema name displayed in UI for simple alter object task. If no
	 * schema name provided, defaults to the user name of the connection.
	 */
	public String getSchemaName()
	{
		// Blank or whitespace-only schema names fall back to the connection user; if reading the
		// user name fails, the blank value is shown as it is.
		String sn = ((SchemaAttributes) getCurrentAttributes()).m_schemaName;
		try
		{
			if ((sn == null) || ((sn.trim()).length() == 0))
			{
				sn = getEMConnection().getUserName();
			}
		}
		catch (SQLException sqle)
		{
		}
		return BeanUtils.prepForDisplay(sn);
	}
	
	/**
	 * Sets the schema name used in UI for simple alter object task.
	 * 
	 * @param schemaName
	 *            Name of schema..
	 */
	public void setSchemaName(String schemaName)
	{
		((SchemaAttributes) getCurrentAttributes()).m_schemaName = BeanUtils.prepForSQL(schemaName);
	}
	
	/**
	 * Gets the current wizard mode - create, edit, view, etc.
	 * 
	 * @return int To indicate the current operation mode for this bean.
	 */
	public int getMode()
	{
		return m_mode;
	}
	
	/**
	 * Sets the current wizard mode - create, edit, view, etc.
	 * 
	 * @param mode
	 *            The new wizard mode.
	 */
	public void setMode(int mode)
	{
		// The superclass knows only create and edit, so view mode is passed up as edit; other
		// values, such as DELETE_MODE, leave the superclass mode unchanged while m_mode still
		// records the value given.
		switch (mode)
		{
		case CREATE_MODE:
			super.setMode(CREATE_MODE);
			break;
		case EDIT_MODE:
		case VIEW_MODE:
			super.setMode(EDIT_MODE);
			break;
		}
		m_mode = mode;
	}
	
	/**
	 * Asks the database for the list of schemas, without applying the schema
	 * search criteria.
	 * 
	 * @return The schema collection.
	 */
	public Vector getSchemaNames()
	{
		return getSchemaNames(false);
	}
	
	/**
	 * Asks the database for the list of schemas. If the schema search criteria
	 * variable is set, it tries to honor this filter. You pust set this
	 * variable manually
	 * 
	 * @param performSearch
	 *            Whether to apply the schema search criteria.
	 * @return The schema collection.
	 */
	public Vector getSchemaNames(boolean performSearch)
	{
		// Each call re-queries the database and replaces the list; an SQLException leaves an empty
		// or partly filled list instead of failing.
		m_schemaNames = null;
		m_schemaNames = new Vector();
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		try
		{
			stmt = getEMConnection().prepareStatement(getSchemaSQL());
			
			// With no search, "%" matches every name through the LIKE bind in the query from
			// getSchemaSQL.
			if (performSearch && (m_schemaSearchCriteria != null) && !m_schemaSearchCriteria.equals(""))
			{
				stmt.setString(1,
				                SearchKeyUtils.convertSearchKey(m_schemaSearchCriteria));
			}
			else
			{
				stmt.setString(1, "%");
			}
			rs = stmt.executeQuery();
			
			while (rs.next())
			{
				m_schemaNames.addElement(rs.getString(1));
			}
		}
		catch (SQLException sqle)
		{
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return m_schemaNames;
	}
	
	/**
	 * Asks the database for the list of tablespaces. If the tablespace search
	 * criteria variable is set, it tries to honor this filter. You pust set
	 * this variable manually.
	 * 
	 * @return The tablespace collection.
	 */
	public Vector getTablespaces()
	{
		m_tablespaces = null;
		m_tablespaces = new Vector();
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		final String sql = "SELECT tablespace_name FROM sys.dba_tablespaces WHERE tablespace_name LIKE ? ORDER BY 1";
		
		try
		{
			stmt = getEMConnection().prepareStatement(sql);
			// The tablespace filter applies whenever it is set; unlike the schema lookup, there is
			// no flag to skip it.
			if ((m_tablespaceSearchCriteria != null) && !m_tablespaceSearchCriteria.equals(""))
			{
				stmt.setString(1, SearchKeyUtils
				                .convertSearchKey(m_tablespaceSearchCriteria));
			}
			else
			{
				stmt.setString(1, "%");
			}
			rs = stmt.executeQuery();
			
			while (rs.next())
			{
				m_tablespaces.addElement(rs.getString(1));
			}
		}
		catch (SQLException sqle)
		{
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return m_tablespaces;
	}
	
	/**
	 * Gets the URL for tablespace destination.
	 * 
	 * @return The URL for the tablespace destination.
	 */
	public String getTablespaceDestination()
	{
		StringBuffer destination = new StringBuffer();
		String parentPrefix = getDestination();
		// Builds a JavaScript link that opens a 700 by 500 list-of-values window calling this
		// servlet with the selectTablespace event.
		destination.append("javascript:launchLov('");
		destination.append(parentPrefix);
		destination.append("?event=selectTablespace',700,500)");
		return destination.toString();
	}
	
	/**
	 * Gets the URL for rollback segment destination.
	 * 
	 * @return The URL for the rollback segment destination.
	 */
	public String getRbSegmentDestination()
	{
		StringBuffer destination = new StringBuffer();
		String parentPrefix = getDestination();
		destination.append("javascript:launchLov('");
		destination.append(parentPrefix);
		destination.append("?event=selectRbSegment',700,500)");
		return destination.toString();
	}
	
	/**
	 * Asks the database for the list of database links. If the dblink search
	 * criteria variable is set, it tries to honor this filter. You pust set
	 * this variable manually.
	 * 
	 * @return The dblink collection.
	 */
	public Vector getDblinks()
	{
		m_dblinks = null;
		m_dblinks = new Vector();
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		final String sql = "SELECT db_link FROM sys.dba_db_links WHERE db_link LIKE ? ORDER BY 1";
		
		try
		{
			stmt = getEMConnection().prepareStatement(sql);
			
			if ((m_dblinkSearchCriteria != null) && !m_dblinkSearchCriteria.equals(""))
			{
				stmt.setString(1,
				                SearchKeyUtils.convertSearchKey(m_dblinkSearchCriteria));
			}
			else
			{
				stmt.setString(1, "%");
			}
			rs = stmt.executeQuery();
			
			while (rs.next())
			{
				m_dblinks.addElement(rs.getString(1));
			}
		}
		catch (SQLException sqle)
		{
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		
		return m_dblinks;
	}
	
	/**
	 * Gets the schema search criteria.
	 * 
	 * @return The schema search criteria.
	 */
	public String getSchemaSearchCriteria()
	{
		return m_schemaSearchCriteria;
	}
	
	/**
	 * Sets the schema search criteria.
	 * 
	 * @param schemaSearchCriteria
	 *            The new schema search criteria.
	 */
	public void setSchemaSearchCriteria(String schemaSearchCriteria)
	{
		m_schemaSearchCriteria = schemaSearchCriteria;
	}
	
	/**
	 * Gets the tablespace search criteria.
	 * 
	 * @return The tablespace search criteria.
	 */
	public String getTablespaceSearchCriteria()
	{
		return m_tablespaceSearchCriteria;
	}
	
	/**
	 * Sets the tablespace search criteria. This is whatever is passed in.
	 * 
	 * @param tablespaceSearchCriteria
	 *            The new tablespace search criteria.
	 */
	public void setTablespaceSearchCriteria(String tablespaceSearchCriteria)
	{
		m_tablespaceSearchCriteria = tablespaceSearchCriteria;
	}
	
	/**
	 * Gets the schema object search criteria.
	 * 
	 * @return The schema object search criteria.
	 */
	public String getObjectSearchCriteria()
	{
		return m_objectSearchCriteria;
	}
	
	/**
	 * Gets the database link search criteria. It's whatever was set.
	 * 
	 * @return The database link search criteria.
	 */
	public String getDblinkSearchCriteria()
	{
		return m_dblinkSearchCriteria;
	}
	
	/**
	 * Sets the schema object search criteria.
	 * 
	 * @param objectSearchCriteria
	 *            The new schema object search criteria.
	 */
	public void setObjectSearchCriteria(String objectSearchCriteria)
	{
		m_objectSearchCriteria = objectSearchCriteria;
	}
	
	/**
	 * Sets the database link search criteria. It's whatever was passed in.
	 * 
	 * @param dblinkSearchCriteria
	 *            The new database link search criteria.
	 */
	public void setDblinkSearchCriteria(String dblinkSearchCriteria)
	{
		m_dblinkSearchCriteria = dblinkSearchCriteria;
	}
	
	/**
	 * Gets the real schema data source. Not the one shown in the UI.
	 * 
	 * @return The real schema data source.
	 */
	public SchemaDataSource getRealSchemaDataSource()
	{
		
		// Built once with the schema filter applied; resetSchemaDataSource rebuilds it when the
		// filter changes.
		if (m_schemaDataSource == null)
		{
			m_schemaDataSource = new SchemaDataSource(getSchemaNames(true));
			m_schemaDataSource.setLocale(getLocale());
		}
		return m_schemaDataSource;
	}
	
	/**
	 * Gets the schema data source.
	 * 
	 * @return The schema data source.
	 */
	public SchemaUIDataSource getSchemaDataSource()
	{
		
		if (m_schemaUIDataSource == null)
		{
			// This replaces m_schemaDataSource even if getRealSchemaDataSource already built one,
			// so both getters then return the source behind the UI list.
			m_schemaDataSource = new SchemaDataSource(getSchemaNames(true));
			m_schemaDataSource.setLocale(getLocale());
			m_schemaUIDataSource = new SchemaUIDataSource(m_schemaDataSource);
		}
		return m_schemaUIDataSource;
	}
	
	/**
	 * Resets the index of the first visible row.
	 * 
	 * @param tuids
	 *            The The data source whose first visible row is reset.
	 * @param firstRow
	 *            The index of the first row displayed in the page.
	 */
	public void resetFirstVisibleRow(TableUIDataSource tuids, int firstRow)
	{
		if (tuids != null)
		{
			tuids.setIndexOfFirstVisibleRow(firstRow);
		}
	}
	
	/**
	 * Gets the tablespace data source.
	 * 
	 * @return The tablespace data source.
	 */
	public TablespaceUIDataSource getTablespaceDataSource()
	{
		
		// The UI wrapper is kept so paging state survives, but the tablespace names are refreshed
		// from the database on every call.
		if (m_tablespaceUIDataSource == null)
		{
			m_tablespaceDataSource = new TablespaceDataSource(getTablespaces());
			m_tablespaceDataSource.setLocale(getLocale());
			m_tablespaceUIDataSource = new TablespaceUIDataSource(m_tablespaceDataSource);
		}
		else
		{
			m_tablespaceDataSource.setTablespaceNames(getTablespaces());
		}
		return m_tablespaceUIDataSource;
	}
	
	/**
	 * Gets the database link data source.
	 * 
	 * @return The database link data source.
	 */
	public DBLinkUIDataSource getDblinkDataSource()
	{
		
		// Like tablespaces, the wrapper is kept and the link names are re-queried on every call.
		if (m_dblinkUIDataSource == null)
		{
			m_dblinkDataSource = new DBLinkDataSource(getDblinks());
			m_dblinkDataSource.setLocale(getLocale());
			m_dblinkUIDataSource = new DBLinkUIDataSource(m_dblinkDataSource);
		}
		else
		{
			m_dblinkDataSource.setDBLinkNames(getDblinks());
		}
		return m_dblinkUIDataSource;
	}
	
	/**
	 * Checks whether the version of the database is equal to or higher than
	 * 8.1.
	 * 
	 * @return True if the version of the database equal to or higher the
	 *         version.
	 */
	public boolean isVersionEqualOrHigher81()
	{
		return isVersionEqualOrHigher("8.1");
	}
	
	/**
	 * Checks whether the version of the database is equal to or higher than
	 * 10.
	 * 
	 * @return True if the version of the database equal to or higher the
	 *         version.
	 */
	public boolean isVersionEqualOrHigher10i()
	{
		return isVersionEqualOrHigher("10");
	}
	
	/**
	 * Resolves the URL prefix for schema objects by prefixing the servlet name
	 * with "/database/schema". Dimensions use the servlet name unchanged.
	 * 
	 * @param servletName
	 *            Servlet name
	 * @return String The resolved URL prefix
	 */
	public String resolveURLPrefix(String servletName)
	{
		// Dimension beans use their servlet path as it is, without the schema prefix.
		if (this instanceof DimensionBean)
		{
			return super.resolveURLPrefix(servletName);
		}
		else
		{
			return super.resolveURLPrefix("/database/schema" + servletName);
		}
	}
	
	/**
	 * Gets the cancel URL. User goes back to the object list again.
	 * 
	 * @return The cancel URL.
	 */
	public String getCancelURL()
	{
		return super.resolveURLPrefix("/database/databaseObjectsSearch?event=redisplay");
	}
	
	/**
	 * Sets the index of the first visible row we're going to select for a
	 * schema.
	 */
	public void setSelectSchemaPageFirstVisibleRow()
	{
		if (m_schemaUIDataSource != null)
		{
			m_schemaUIDataSource.setIndexOfFirstVisibleRow(0);
		}
	}
	
	/**
	 * Sets the index of the first visible row we're going to select for a
	 * tablespace.
	 * 
	 * @param fVR
	 *            The index for the first visible row.
	 */
	public void setSelectTablespacePageFirstVisibleRow(int fVR)
	{
		if (m_tablespaceUIDataSource != null)
		{
			m_tablespaceUIDataSource.setIndexOfFirstVisibleRow(fVR);
		}
	}
	
	/**
	 * Gets the schema object data source UI. Returns an empty one when search
	 * results are not shown.
	 * 
	 * @return The schema object data source UI
	 */
	public SchemaObjectUIDataSource getSchemaObjectUIDataSource()
	{
		
		// When results are hidden, a fresh empty source is returned each call and is not cached,
		// so the cached m_schemaObjectUIDS is kept for when results are shown again.
		if (!m_showSelResults)
		{
			return new SchemaObjectUIDataSource(new SchemaObjectDataSource(
			                new Vector()));
		}
		else if (m_schemaObjectUIDS == null)
		{
			m_schemaObjectUIDS = new SchemaObjectUIDataSource(
			                getSchemaObjectDataSource());
		}
		return m_schemaObjectUIDS;
	}
	
	/**
	 * Returns the selected schema object names.
	 * 
	 * @return The selected schema object names.
	 */
	public String getSelectedObjectNames()
	{
		return getSchemaObjectDataSource().getSelectedObjectNames();
	}
	
	/**
	 * Returns the selection status of the rows in the search result table.
	 * 
	 * @return The ArrayList containing the selection status.
	 */
	public ArrayList getSelection()
	{
		// The selection is read relative to the first visible row of the UI source, so both
		// sources must describe the same result list.
		return getSchemaObjectDataSource().getSelection(
		                getSchemaObjectUIDataSource().getIndexOfFirstVisibleRow());
	}
	
	/**
	 * Returns the type of the objects we're looking into - search for.
	 * 
	 * @return The type of the objects we're looking into.
	 */
	public String getSearchObjectType()
	{
		return m_lovSearchOType;
	}
	
	/**
	 * Sets the type of the objects we're looking into.
	 * 
	 * @param objectType
	 *            The type of the objects we're looking into.
	 */
	public void setSearchObjectType(String objectType)
	{
		m_lovSearchOType = objectType;
		
	}
	
	/**
	 * Gets the get tables SQL
	 * 
	 * @return The SQL string for retrieving the tables for display.
	 */
	protected String getSchemaTablesSQL()
	{
		String sql = "SELECT owner, table_name FROM sys.dba_tables WHERE owner like ? and table_name like ? "
		                + "and NESTED = \'NO\' ORDER BY table_name";
		
		 
		// Every branch keeps two LIKE binds in schema, object order, as getSchemaObjectDS expects.
		try
		{
			EMConnection emConnection = getEMConnection();
			// Sessions with the extra privileges query the sys.user$, sys.obj$ and sys.tab$ base
			// tables directly. The bitand(t.property, 1) = 0 test, and from 10.0 the
			// bitand(o.flags, 128) test, do the filtering that the view form does with its NESTED
			// and dropped columns.
			if (emConnection != null
			                && (emConnection.hasAdditionalDbappsPrivs() || emConnection.hasOEMMonitorRole()))
			{
				if (emConnection.isVersionEqualOrHigher("10.0"))
				{
					sql = "SELECT u.name, o.name FROM sys.user$ u, sys.obj$ o, "
					                + "sys.tab$ t WHERE u.name like ? and o.name like ? "
					                + "and o.owner# = u.user# AND bitand(o.flags, 128) != 128 "
					                + "AND t.obj# = o.obj# and bitand(t.property, 1) = 0 "
					                + "ORDER BY o.name";
				}
				else
				{
					sql = "SELECT u.name, o.name FROM sys.user$ u, sys.obj$ o, "
					                + "sys.tab$ t WHERE u.name like ? and o.name like ? "
					                + "and o.owner# = u.user# and t.obj# = o.obj# and bitand(t.property, 1) = 0 "
					                + "ORDER BY o.name";
				}
			}
			else
			{
				// No null check on this branch; a null connection throws here, and the catch below
				// returns the view-based SQL without the dropped filter.
				if (emConnection.isVersionEqualOrHigher("10.0"))
				{
					sql = "SELECT owner, table_name FROM sys.dba_tables WHERE "
					                + "owner like ? and table_name like ? and NESTED = \'NO\' "
					                + "  AND dropped='NO' ORDER BY table_name";
				}
			}
			
		}
		catch(Exception e)
		{ }
		return sql;
	}
	
	/**
	 * Gets the get schema's SQL
	 * 
	 * @return The SQL string for retrieving the schemas for display.
	 */
	protected String getSchemaSQL()
	{
		String sql = "SELECT username FROM sys.dba_users WHERE username LIKE ? ORDER BY username";
		try
		{
			EMConnection emConnection = getEMConnection();
			// Any exception, including a null connection, falls back to the dba_users query; both
			// forms take a single LIKE bind.
			if ((emConnection.hasAdditionalDbappsPrivs() || emConnection.hasOEMMonitorRole()))
			{
				sql = "SELECT name FROM sys.user$ WHERE type#=1 and name LIKE ? ORDER BY name";
			}
		}
		catch(Exception e)
		{ }
		return sql;
	}
	
	/**
	 * Gets the get Views SQL
	 * 
	 * @return The SQL string for retrieving the views for display.
	 */
	protected String getSchemaViewsSQL()
	{
		String sql = "SELECT owner, view_name FROM sys.dba_views WHERE owner like ? and view_name like ? ORDER BY view_name";
		try
		{
			EMConnection emConnection = getEMConnection();
			if (!(emConnection == null)
			                && (emConnection.hasAdditionalDbappsPrivs() || emConnection.hasOEMMonitorRole()))
			{
				sql = "SELECT u.name,o.name FROM sys.user$ u, sys.obj$ o WHERE u.name like ? and o.name like ? "
				                + "and o.owner# = u.user# and o.type#=4 ORDER BY o.name";
			}
		}
		catch(Exception e)
		{
			
		}
		
		return sql;
	}
	
	/**
	 * Gets the get procedures SQL
	 * 
	 * @return The SQL string for retrieving the procedures for display.
	 */
	protected String getSchemaProceduresSQL()
	{
		String sql = "SELECT owner, object_name FROM sys.dba_objects WHERE "
		                + "object_type = \'PROCEDURE\' AND owner like ? AND object_name like ? "
		                + "ORDER BY 1, 2";
		try
		{
			EMConnection emConnection = getEMConnection();
			if (!(emConnection == null)
			                && (emConnection.hasAdditionalDbappsPrivs() || emConnection.hasOEMMonitorRole()))
			{
				sql = "SELECT u.name,o.name FROM sys.user$ u, sys.obj$ o WHERE u.name like ? and o.name like ? "
				                + "and o.owner# = u.user# and o.type#=7 ORDER BY 1,2";
			}
		}
		catch(Exception e)
		{
			
		}
		
		return sql;
	}
	
	/**
	 * Gets the SQL for getting the list of schedules created in the schema.
	 * 
	 * @return A SQL string for retrieving a list of schedule objects in the
	 *         schema.
	 */
	protected String getSchemaSchedulesSQL()
	{
		// This query uses the all_ view and has no privileged variant.
		return "SELECT owner, schedule_name FROM all_scheduler_schedules WHERE "
		                + "owner like ? AND schedule_name like ? ORDER BY 1, 2";
	}
	
	/**
	 * Gets the SQL for getting the list of clusters created in the schema.
	 * 
	 * @return A SQL string for retrieving a list of cluster objects in the
	 *         schema.
	 */
	protected String getSchemaClustersSQL()
	{
		String sql = "SELECT owner, cluster_name FROM sys.dba_clusters WHERE "
		                + "owner like ? AND cluster_name like ? ORDER BY 1, 2";
		try
		{
			EMConnection emConnection = getEMConnection();
			if (!(emConnection == null)
			                && (emConnection.hasAdditionalDbappsPrivs() || emConnection.hasOEMMonitorRole()))
			{
				sql = "SELECT u.name,o.name FROM sys.user$ u, sys.obj$ o WHERE u.name like ? and o.name like ? "
				                + "and o.owner# = u.user# and o.type#=3 ORDER BY 1,2";
			}
		}
		catch(Exception e)
		{
			
		}
		
		return sql;
	}
	
	/**
	 * Gets the schema object list info - owner and name, based on a SQL
	 * query.
	 * 
	 * @param sql
	 *            A select query returning the schema name and the object name,
	 *            with two bind parameters for the schema and object search.
	 * @param schemaSearch
	 *            The search name for the schema - can be empty.
	 * @param objectSearch
	 *            The search name for the object - can be empty.
	 * @param objectTypeHeader
	 *            The object type header.
	 * @return The data source retrieved from the schema.
	 */
	public SchemaObjectDataSource getSchemaObjectDS(
	                String sql,
	                String schemaSearch,
	                String objectSearch,
	                String objectTypeHeader)
	{
		SchemaObjectDataSource soDS = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		try
		{
			EMConnection emConnection = this.getEMConnection();
			if (emConnection == null)
			{
				// A null result here, or one left null after an SQLException, leaves soDS null;
				// getSchemaObjectDataSource replaces a null result with an empty data source.
				return null;
			}
			
			stmt = emConnection.prepareStatement(sql);
			
			schemaSearch = SearchKeyUtils.convertSearchKey(schemaSearch);
			objectSearch = SearchKeyUtils.convertSearchKey(objectSearch);
			
			// The bound values come from the m_searchSchema and m_searchObject fields, not from
			// the schemaSearch and objectSearch parameters converted just above, so callers that
			// pass different values get results for the fields.
			stmt.setString(1, SearchKeyUtils.convertSearchKey(m_searchSchema));
			stmt.setString(2, SearchKeyUtils.convertSearchKey(m_searchObject));
			rs = stmt.executeQuery();
			
			// Assemble the data into a Vector for the UI.
			Vector sov = new Vector();
			
			while (rs.next())
			{
				String schemaName = rs.getString(1);
				String objectName = rs.getString(2);
				
				sov.addElement(new DestSchemaAndObject(schemaName, objectName));
			}
			
			soDS = new SchemaObjectDataSource(sov);
			soDS.setLocale(getLocale());
			// The column header is set through a static method, so it is shared by every
			// SchemaObjectDataSource, not only this one.
			SchemaObjectDataSource.setColumnObjectTypeHeader(objectTypeHeader);
		}
		catch (SQLException sqle)
		{
			// ignore the sql exception and continue
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return soDS;
	}
	
	/**
	 * Gets that select schema object data source.
	 * 
	 * @return The SchemaObjectDataSource.
	 */
	public SchemaObjectDataSource getSchemaObjectDataSource()
	{
		
		// Built once per search; resetSchemaObjectDS clears this so the next call re-runs the
		// query with the current type and search strings.
		if (m_schemaObjectDS == null)
		{
			String oType = getSearchObjectType();
			// An object type outside the five handled here leaves the SQL empty, and preparing it
			// fails with an SQLException that getSchemaObjectDS swallows.
			String sql = "";
			if (oType.equals("TABLE"))
			{
				sql = getSchemaTablesSQL();
			}
			else if (oType.equals("VIEW"))
			{
				sql = getSchemaViewsSQL();
			}
			else if (oType.equals("PROCEDURE"))
			{
				sql = getSchemaProceduresSQL();
			}
			else if (oType.equals("SCHEDULE"))
			{
				sql = getSchemaSchedulesSQL();
			}
			else if (oType.equals("CLUSTER"))
			{
				sql = getSchemaClustersSQL();
			}
			
			m_schemaObjectDS = this.getSchemaObjectDS(
			                sql,
			                SearchKeyUtils
			                                .convertSearchKey(m_searchSchema),
			                SearchKeyUtils
			                                .convertSearchKey(m_searchObject),
			                oType);
			if (m_schemaObjectDS == null)
			{
				m_schemaObjectDS = new SchemaObjectDataSource(new Vector());
			}
			m_schemaObjectDS.setLocale(getLocale());
		}
		return m_schemaObjectDS;
	}
	
	/**
	 * Sets if there are any search results that should be shown.
	 * 
	 * @param showSR
	 *            Indicates if there are results to be shown.
	 */
	public void setShowSearchResults(boolean showSR)
	{
		m_showSelResults = showSR;
	}
	
	/**
	 * Returns if search should be performed.
	 * 
	 * @return boolean Indicates if there are results to be shown.
	 */
	public boolean getShowSearchResults()
	{
		// Results count as shown when a schema search string is set, even if
		// setShowSearchResults(false) was called.
		if (m_showSelResults
		                || !(m_searchSchema == null || m_searchSchema.equals("")))
			return true;
		else
			return false;
	}
	
	/**
	 * Sets if the schema search criterion by the user.
	 * 
	 * @param search
	 *            The search string for the schema.
	 */
	public void setSearchSchemaName(String search)
	{
		m_searchSchema = BeanUtils.prepForSQL(search);
	}
	
	/**
	 * Returns the schema name used in performing search.
	 * 
	 * @return The schema name.
	 */
	public String getSearchSchemaName()
	{
		return BeanUtils.prepForDisplay(m_searchSchema);
	}
	
	/**
	 * Sets the object name.
	 * 
	 * @param objName
	 *            The object name used in performing search.
	 */
	public void setSearchObjectName(String objName)
	{
		m_searchObject = BeanUtils.prepForSQL(objName);
	}
	
	/**
	 * Returns the object name used in performing search.
	 * 
	 * @return The object name.
	 */
	public String getSearchObjectName()
	{
		return BeanUtils.prepForDisplay(m_searchObject);
	}
	
	/** Resets the schema object data source. */
	public void resetSchemaObjectDS()
	{
		m_schemaObjectDS = null;
		m_schemaObjectUIDS = null;
	}
	
	/**
	 * The object column title would be localized based on the type - the value
	 * would be TABLE, etc.
	 * 
	 * @return The object column title.
	 */
	public String getObjectColumnText()
	{
		// The bundle is looked up on each call, not through the cached m_dbMsgs, and an object
		// type with no key in the bundle throws MissingResourceException.
		ResourceBundle dbMsgs = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =
		                classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass)
		                .getName(),
		                getLocale());
		String oType = getSearchObjectType();
		String defaultText = "Object Name";
		if (!(oType == null || oType.equals("")))
		{
			defaultText = dbMsgs.getString(oType);
		}
		return defaultText;
	}
	
	/**
	 * The header of the schema object search and select page, localized
	 * based on the search object type.
	 * 
	 * @return The search and select header.
	 */
	public String getSelectSchemaObjectHeader()
	{
		ResourceBundle dbMsgs = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =
		                classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass)
		                .getName(),
		                getLocale());
		StringBuffer buf = new StringBuffer();
		buf.append(dbMsgs.getString("SEARCH_AND_SELECT_HEADER"));
		buf.append(": ");
		// The search object type must be a key in the DBObjectMsg bundle, or the lookup throws.
		buf.append(dbMsgs.getString(getSearchObjectType()));
		return buf.toString();
	}
	
	/**
	 * The localized header of the rollback segment search and select page.
	 * 
	 * @return The rollback segment search and select header.
	 */
	public String getSelectRbSegHeader()
	{
		ResourceBundle dbMsgs = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =
		                classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass)
		                .getName(),
		                getLocale());
		StringBuffer buf = new StringBuffer();
		buf.append(dbMsgs.getString("SEARCH_AND_SELECT_HEADER"));
		buf.append(": ");
		buf.append(dbMsgs.getString("RB_SEGMENT"));
		return buf.toString();
	}
	
	/**
	 * Returns the name of the default user for login - the one who is logged in
	 * already.
	 * 
	 * @param pageInfo
	 *            The PageInfo object containing info for the JSP pages.
	 * @return String The user name.
	 */
	public String getDefaultUser(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		String target = request.getParameter("target");
		String type = request.getParameter("type");
		// The login bean is stored in the session under "loginBean" followed by the target and
		// type request parameters; a missing one is appended as "null". The session is created if
		// absent.
		LoginBean lb = (LoginBean) session.getAttribute("loginBean"
		                + target + type);
		if (lb != null)
			return lb.getUserName();
		return "";
	}
	
	/**
	 * Returns the URL destination of this object's servlet.
	 * 
	 * @return String The URL destination.
	 */
	public String getDestination()
	{
		return resolveURLPrefix("");
	}
	
	/**
	 * Compares specified version number against database version.
	 * 
	 * @param version
	 *            Version String
	 * @return boolean Whether database version is equal or high to the
	 *         specified version String
	 */
	public boolean isVersionEqualOrHigher(String version)
	{
		return getEMConnection().isVersionEqualOrHigher(version);
	}
	
	/**
	 * Substitues the strings at each occurence of %s in text. This method will
	 * do the substitution in the order by which the items are found in args
	 * list.
	 * 
	 * @param text
	 *            Tokens to be substituted for
	 * @param args
	 *            The values to be substituted in
	 * @return The new string.
	 * */
	public String doSubs(String text, String[] args)
	{
		// Returns text unchanged when args is null. Each "%s" consumes one arg in order; markers
		// beyond args.length are dropped, and extra args are ignored. Example: "%s.%s" with
		// {"SCOTT"} gives "SCOTT.".
		StringBuffer sb = null;
		if (args != null)
		{
			sb = new StringBuffer();
			String newStr = new String("");
			int p = 0;
			int end = 0;
			int i = 0;
			
			int argLen = args.length;
			p = 0;
			end = text.indexOf("%s", p);
			while (end != -1)
			{
				sb.append(text.substring(p, end));
				if (i < argLen)
				{
					sb.append(args[i]);
				}
				// Skips the two characters of the "%s" marker so the next search starts after it.
				p = end + 2;
				end = text.indexOf("%s", p);
				i++;
			}
			// Appends the tail after the last marker, or the whole text when no marker was found.
			sb.append(text.substring(p));
			text = sb.toString();
		}
		return text;
	}
	
	/**
	 * Returns the Constant representing the current Schema Object type
	 * 
	 * @return The current Schema Object type.
	 */
	public int getCurrSchemaObjectType()
	{
		int i = -1;
		// These checks are not exclusive, so a later match overrides an earlier one. The result is
		// -1 for types other than these four.
		if (this instanceof Table)
		{
			i = TABLE;
		}
		if (this instanceof Index)
		{
			i = INDEX;
		}
		if (this instanceof MView)
		{
			i = MVIEW;
		}
		if (this instanceof MViewLog)
		{
			i = MVIEW_LOG;
		}
		return i;
	}
	
	/** Resets the scheme data source. */
	public void resetSchemaDataSource()
	{
		m_schemaDataSource = null;
		m_schemaUIDataSource = null;
		// The UI source is built before setLocale is called on the data source it wraps.
		m_schemaDataSource = new SchemaDataSource(getSchemaNames(true));
		m_schemaUIDataSource = new SchemaUIDataSource(m_schemaDataSource);
		m_schemaDataSource.setLocale(getLocale());
	}
	
	/**
	 * Returns the localized message according to passed parameters.
	 * 
	 * @param rbname
	 *            The name of the bundle to be loaded
	 * @param key
	 *            The message key
	 * @return The localized message.
	 */
	public String getNLSMsg(String rbname, String key)
	{
		String message = "";
		// getBundle is outside the try, so a missing bundle throws; only a missing key gives "".
		ResourceBundle rb = ResourceBundle.getBundle(rbname, getLocale());
		try
		{
			message = rb.getString(key);
		}
		catch (MissingResourceException mre)
		{ }
		return message;
	}
	
	/**
	 * Returns the localized message according to passed parameters.
	 * 
	 * @param rbname
	 *            The name of the bundle to be loaded
	 * @param key
	 *            The message key
	 * @param args
	 *            The message arguments.
	 * @return The localized message.
	 */
	public String getNLSMsg(String rbname, String key, Object[] args)
	{
		MessageFormat formatter = null;
		ResourceBundle rb = ResourceBundle.getBundle(rbname, getLocale());
		try
		{
			formatter = new MessageFormat(rb.getString(key));
		}
		catch (MissingResourceException mre)
		{ }
		// A missing key gives "" rather than the raw key.
		if (formatter == null)
		{
			return "";
		}
		return formatter.format(args);
	}
	
	/**
	 * Returns the schema object format validity. To determine this, we look for
	 * space in the string and the location of the occurrences of ".", i.e.
	 * delimiting dot. The schema object format is "schema.object_name".
	 * 
	 * @param objFQDN
	 *            The specified schema object must be in the form
	 *            "Schema.ObjectName"
	 * @return True if it is a valid schema object format.
	 */
	public boolean isValidSchemaObjectFormat(String objFQDN)
	{
		if (objFQDN == null)
			return false;
		String schemaObjName = objFQDN.trim();
		// Requires exactly one dot, with text on both sides and no spaces after trimming. Example:
		// "SCOTT.EMP" passes, while "SCOTT", ".EMP" and "A.B.C" fail.
		if (schemaObjName.startsWith(".") || schemaObjName.endsWith("."))
			return false;
		
		if (schemaObjName.indexOf(" ") != -1)
			return false;
		
		if (schemaObjName.indexOf(".") == -1)
			return false;
		
		// 46 is the character code for '.', so this compares the first and last dot positions.
		if (schemaObjName.indexOf(46, 0) != schemaObjName.lastIndexOf("."))
			return false;
		
		return true;
	}
	
	/**
	 * Returns the schema object type.
	 * 
	 * @return String The current schema object types as String
	 */
	public String getSchemaObjectType()
	{
		// The first match wins, so a class that extends more than one of these types maps to the
		// earliest one listed.
		if (this instanceof Table)
		{
			return "TABLE";
		}
		else if (this instanceof Index)
		{
			return "INDEX";
		}
		else if (this instanceof View)
		{
			return "VIEW";
		}
		else if (this instanceof Synonym)
		{
			return "SYNONYM";
		}
		else if (this instanceof Sequence)
		{
			return "SEQUENCE";
		}
		else if (this instanceof DbLink)
		{
			return "DATABASE_LINK";
		}
		else if (this instanceof PLSqlObject)
		{
			return BeanUtils.convertObjType(((PLSqlObject) this)
			                .getPlSqlObjectType());
		}
		else if (this instanceof Trigger)
		{
			return "TRIGGER";
		}
		else if (this instanceof JavaSource)
		{
			return "JAVASOURCE";
		}
		else if (this instanceof JavaClass)
		{
			return "JAVACLASS";
		}
		else if (this instanceof ArrayType)
		{
			return "ARRAYTYPE";
		}
		else if (this instanceof ObjectType)
		{
			return "OBJECTTYPE";
		}
		else if (this instanceof TableType)
		{
			return "TABLETYPE";
		}
		else if (this instanceof MView)
		{
			return "MATERIALIZED_VIEW";
		}
		else if (this instanceof MViewLog)
		{
			return "MATERIALIZED_VIEW_LOG";
		}
		else if (this instanceof RefGroup)
		{
			return "REFRESH_GROUP";
		}
		else if (this instanceof CubeBean)
		{
			return "CUBE";
		}
		else if (this instanceof DimensionBean)
		{
			return "DIMENSION";
		}
		else if (this instanceof MeasfldrBean)
		{
			return "MEASFLDR";
		}
		else
		{
			return null;
		}
	}
	
	public String getImageURLPrefix(String suffix)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(getURLPrefix());
		sb.append(suffix);
		return sb.toString();
	}
	
	// Loads a class by name; used to cache the message bundle classes.
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// An absent bundle class surfaces as an Error when the first message is requested.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
} //  class SchemaObject
