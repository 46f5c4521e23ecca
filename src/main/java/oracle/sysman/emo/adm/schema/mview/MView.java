/*
 * Backs the materialized-view pages for create, edit, view, refresh, analyze, compile, explain and
 * tune with one bean. Most getters and setters read and write an MViewAttributes held as the
 * current attributes, and edit-mode checks read a second, original copy. Table and index storage
 * go through segment beans built on first use that share this object, and SQL text comes from a
 * cached MViewSQLGenerator. Database actions run on the bean's EMConnection and report failure as
 * a Hashtable keyed titleText and mainText. Explain-rewrite rows are kept in a list that page
 * getters walk through a shared row cursor, so the order in which those getters are called
 * matters.
 */
package oracle.sysman.emo.adm.schema.mview;

import java.io.IOException;
import java.io.Writer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.CLOB;
import oracle.sql.STRUCT;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClause;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseUI;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.w3c.dom.Node;

/**
 * Accessors cast getCurrentAttributes() on every call instead of keeping a reference, so they
 * always act on whichever attributes object is current at that moment. The tablespace and local
 * rollback segment store the literal "<Default>" internally, and their getters and setters swap it
 * with the localized DEFAULT_OPT label.
 */
public class MView extends SchemaObject
{
	public static final String MVIEW_FORM = "mviewForm";
	public static final String MINUTE_PADDING = ":00";
	/**
	 * Localized default label, loaded by getDefaultStr on first use and then reused for the life
	 * of the bean, even if the locale changes later.
	 */
	private String m_defaultStr = null;
	/**
	 * Hour labels for the refresh-time list, built once by getHourOptions.
	 */
	public Vector m_hourOptions = new Vector();
	/**
	 * Filled by initTimeOptions with sixty two-digit labels, "00" through "59"; the seconds list
	 * below is filled the same way.
	 */
	public Vector m_minOptions = new Vector();
	public Vector m_secOptions = new Vector();
	/**
	 * Message keys in the order days, hours, minutes, seconds, which getIntervalUnitOptions turns
	 * into localized labels.
	 */
	public static String m_intervalUnitOptions[] = {"INTERVAL_UNIT_OPTIONS_DAYS", "INTERVAL_UNIT_OPTIONS_HOURS", "INTERVAL_UNIT_OPTIONS_MINUTES", "INTERVAL_UNIT_OPTIONS_SECONDS"};
	/**
	 * Implementation statements returned by the tuning advisor; getCreateSQLs returns this list in
	 * place of the generator's SQL while m_bTuneSuccess is true.
	 */
	public Vector m_tuneMVOutputs = new Vector();
	/**
	 * Bundle used by getDBObjectMsg, loaded on first use.
	 */
	private ResourceBundle m_dbRb = null;
	private String m_currentPageName = "";
	private int m_selectedTab = 0;
	/**
	 * Set by getSQLGenerator on first use, together with the bean's locale.
	 */
	private MViewSQLGenerator m_mviewSQLGenerator = null;
	/**
	 * Date-time format built from the bean's locale on first use and then reused by the analyze,
	 * refresh and interval text methods.
	 */
	private DateFormat m_nlsFormat = null;
	/**
	 * Explain UI data source, built on demand by getExplainMVUI and dropped by resetExplainDS.
	 */
	private ExplainMVUIDataSource m_explainMVUIDS = null;
	private MViewTableSegment m_tableSegment = null;
	private MViewIndexSegment m_indexSegment = null;
	/**
	 * Set to true only after tuneMV reads at least one implementation statement; reset to false at
	 * the start of every tuneMV call and on failure.
	 */
	private boolean m_bTuneSuccess = false;
	private boolean bShowOriginal = false;
	/**
	 * Rows of the last explain-rewrite run. It is null before any run and after
	 * setNewExplainRewrite(true), and it holds an empty list when refreshDataExplainRewrite
	 * returns early.
	 */
	private ArrayList dataExplainRewrite = null;
	private String sSQLText = "";
	/**
	 * Number of rows shown per page when show-all is off.
	 */
	private int iBlockSize = 25;
	/**
	 * Zero-based cursor into dataExplainRewrite; getExplainRewriteable or getExplainRewriteMessage
	 * advances it, depending on the database version.
	 */
	private int iRowIndex = 0;
	private boolean bShowAll = false;
	/**
	 * Row that the explain-rewrite cell getters read; it stays null until getExplainRewriteable or
	 * getExplainRewriteMessage sets it.
	 */
	private ExplainRewrite rowDataExplainRewrite = null;
	/**
	 * The three Class fields are resolved by classForName on first use and cached; only their
	 * names are used, as resource bundle base names.
	 */
	static Class dbObjectMsgClass;
	static Class mViewMsgClass;
	static Class dbMsgClass;

	public MView()
	{
		// Current and original attributes start as separate fresh objects, so edits to the current
		// set leave the original untouched.
		setCurrentAttributes(new MViewAttributes());
		setOriginalAttributes(new MViewAttributes());
		initTimeOptions();
	}

	private void initTimeOptions()
	{
		// This guard stops a repeated call from adding a second set of sixty entries to each list.
		if (m_minOptions.size() > 0 && m_secOptions.size() > 0)
		{
			return;
		}
		NumberFormat formatter = NumberFormat.getInstance();
		// A two-digit minimum turns 5 into "05", the same form getRefreshMin and getRefreshSec
		// return, so the selected value matches an option.
		formatter.setMinimumIntegerDigits(2);
		for (int i = 0;i < 60;i++)
		{
			m_minOptions.addElement(formatter.format((long)i));
			m_secOptions.addElement(formatter.format((long)i));
		}
	}
public String getDefaultStr()
	{
		if (m_defaultStr == null)
		{
			// Loads the bundle named by the cached DBObjectMsg class for the bean's locale and
			// keeps only the DEFAULT_OPT string.
			ResourceBundle temp_rb = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
																			 :
																			 dbObjectMsgClass).getName(), getLocale());
			m_defaultStr = temp_rb.getString("DEFAULT_OPT");
		}
		return m_defaultStr;
	}
public String resolveURLPrefix(String event)
	{
		// Every event path is placed under the "/mView" prefix before the superclass resolves it,
		// so "" gives the base destination used by the LOV launchers.
		return super.resolveURLPrefix("/mView" + event);
	}

	public String getDestination()
	{
		return resolveURLPrefix("");
	}

	/**
	 @return lov selectSchema
	*/
	public String getSchemaDestination()
	{
		// Builds a javascript: URL that opens the schema list of values in a 700 by 500 window,
		// passing the event as a query parameter.
		return "javascript:launchLov('" + this.getDestination() + "?event=selectSchema" + "',700,500)";
	}

	/**
	 @return lov selectTablespace
	*/
	public String getTablespaceDestination()
	{
		return "javascript:launchLov('" + this.getDestination() + "?event=selectTablespace" + "',700,500)";
	}

	public String getExistingTableDestination()
	{
		return "javascript:launchLov('" + this.getDestination() + "?event=selectExistingTableName" + "',700,500)";
	}

	public boolean getIsVersionEqualOrHigher10i()
	{
		return isVersionEqualOrHigher10i();
	}

	public boolean getIsVersionEqualOrHigher10g2()
	{
		return isVersionEqualOrHigher("10.2");
	}

	public boolean getHasIndex()
	{
		// While creating, an index is always assumed; for an existing view, the index exists only
		// when the loaded index name is non-empty.
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		if (isCreating())
		{
			return true;
		}
		return !m_currentAttributes.m_indexName.equals("");
	}

	public boolean getShowIndexStorageTab()
	{
		// The index storage tab is hidden only for an existing view that has no index.
		if (!(isCreating() || getHasIndex()))
		{
			return false;
		}
		return true;
	}

	public void initializeRollbackSegmentOptions(EMConnection connection)
	{
		// Fills the options only while creating, only once (when the list is empty) and only with
		// a connection; otherwise the call does nothing.
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		if (!isCreating() || m_currentAttributes.m_rbSegLocalOptions.size() > 0 || connection == null)
		{
			return;
		}
		PreparedStatement statement = null;
		ResultSet rs = null;
		try
		{
			// The localized default label is added first, so it is the first entry, ahead of the
			// segment names from the query.
			m_currentAttributes.m_rbSegLocalOptions.addElement(this.getDefaultStr());
			statement = connection.prepareStatement("SELECT segment_name FROM sys.dba_rollback_segs");
			rs = statement.executeQuery();
			while (rs.next())
			{
				m_currentAttributes.m_rbSegLocalOptions.addElement(rs.getString(1));
			}
		}
		catch (SQLException e)
		{
			// If the query fails, the list keeps what it already holds, at least the default
			// label, so the size guard above blocks any later retry.
			return;
		}
		finally
		{
			JDBCUtil.close(statement, rs);
		}
	}

public void setSchemaName(String schema)
	{
		// A null schema is stored as "" so that the equals checks below and in the superclass
		// compare strings.
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		if (schema == null)
		{
			schema = "";
		}
		// The segments are marked uninitialized only when no tablespace has been chosen and the
		// schema really changes, so their storage defaults are read again for the new schema; an
		// explicit tablespace keeps them as they are.
		if ("".equals(m_currentAttributes.m_sTablespaceName) && (!schema.equals(m_currentAttributes.m_schemaName)))
		{
			m_currentAttributes.isTableSegmentInitialized = false;
			m_currentAttributes.isIndexSegmentInitialized = false;
		}

		super.setSchemaName(schema);
	}

	public MViewTableSegment getTableSegmentBean()
	{
		// The table segment bean is built on first access and linked to this object through setup,
		// so the storage clause getters below share one instance.
		if (m_tableSegment == null)
		{
			m_tableSegment = new MViewTableSegment();
			m_tableSegment.setup(this);
		}
		return m_tableSegment;
	}

	public SchemaObjectStorageClause getStorageClauseBean()
	{
		return getTableSegmentBean().getStorageClause();
	}

	public SchemaObjectStorageClauseUI getStorageClauseUIBean()
	{
		return getStorageClauseBean().getStorageClauseUI();
	}

	public MViewIndexSegment getIndexSegmentBean()
	{
		// The index segment bean is built the same way on first access.
		if (m_indexSegment == null)
		{
			m_indexSegment = new MViewIndexSegment();
			m_indexSegment.setup(this);
		}
		return m_indexSegment;
	}

	public SchemaObjectStorageClause getIndexStorageClauseBean()
	{
		return getIndexSegmentBean().getStorageClause();
	}

	public SchemaObjectStorageClauseUI getIndexStorageClauseUIBean()
	{
		return getIndexStorageClauseBean().getStorageClauseUI();
	}

	public String getFormName()
	{
		return MVIEW_FORM;
	}

	public void setSelectedTab(int t)
	{
		m_selectedTab = t;
	}

	public int getSelectedTab()
	{
		return m_selectedTab;
	}

	public void setCurrentPageName(String n)
	{
		m_currentPageName = n;
	}

	public String getCurrentPageName()
	{
		return m_currentPageName;
	}

	public void setCompileStatue(String s)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sCompileSatus = s;
	}

	public String getCompileStatus()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sCompileSatus;
	}

	public int getNumIndexes()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_numIndexes;
	}

	public void setOnSchemaAndObject(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// The value is stored in its SQL-prepared form, and getOnSchemaAndObject converts it back
		// to display form when read.
		m_currentAttributes.m_sExistingTableName = BeanUtils.prepForSQL(n);
	}

	public String getOnSchemaAndObject()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return BeanUtils.prepForDisplay(m_currentAttributes.m_sExistingTableName);
	}

	public String getOnSchemaName()
	{
		// Splits at the first dot: "SCOTT.EMP" gives "SCOTT", while "EMP" has no dot and gives
		// null.
		String schemaAndObject = getOnSchemaAndObject();
		String schemaName = null;
		int index = schemaAndObject.indexOf(".");
		if (index == -1)
		{
			return null;
		}
		schemaName = schemaAndObject.substring(0, index);
		return schemaName;
	}

	public String getOnTableName()
	{
		// Splits at the first dot: "SCOTT.EMP" gives "EMP", and "EMP" is returned unchanged.
		String schemaAndObject = getOnSchemaAndObject();
		String tableName = schemaAndObject;
		int index = schemaAndObject.indexOf(".");
		if (index == -1)
		{
			return tableName;
		}
		tableName = schemaAndObject.substring(index + 1);
		return tableName;
	}

	public void setTablespaceName(String tablespace)
	{
		// Compares against the displayed name, so choosing the already selected value changes
		// nothing.
		String ts = getTablespaceName();
		if (!ts.equals(tablespace))
		{
			// A new tablespace discards both the current and the original storage attributes and
			// flags storage for initialization, so no values from the old tablespace are carried
			// over.
			getTableSegmentBean().setCurrentAttributes(new SchemaObjectSegmentAttributes());
			getTableSegmentBean().setOriginalAttributes(new SchemaObjectSegmentAttributes());
			getTableSegmentBean().storageNeedsInit();

			// The localized default label is stored as "<Default>", the value that
			// getTablespaceName maps back to the label.
			if (getDefaultStr().equals(tablespace))
			{
				getTableSegmentBean().setTablespace("<Default>");
			}
			else
			{
				getTableSegmentBean().setTablespace(tablespace);
			}
		}
	}

	public String getTablespaceName()
	{
		String temp = getTableSegmentBean().getTablespace();
		// The stored "<Default>" is shown as the localized label, so that it matches an entry in
		// the option list.
		if ("<Default>".equals(temp))
		{
			temp = getDefaultStr();
		}
		return temp;
	}

	public void setQueryRewrite(boolean n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_bQueryRewrite = n;
	}

	public boolean getQueryRewrite()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_bQueryRewrite;
	}

	public void setFromExistingTable(boolean n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_bFromExistingTable = n;
	}

	public boolean isFromExistingTable()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_bFromExistingTable;
	}

	public void setReducedPrecision(boolean n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_bReducedPrecision = n;
	}

	public boolean isReducedPrecision()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_bReducedPrecision;
	}

	public void setUpdatable(boolean n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_bUpdatable = n;
	}

	public boolean getUpdatable()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_bUpdatable;
	}

	public void setAnalyzeMV(boolean n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_bAnalyzeMV = n;
	}

	public boolean getAnalyzeMV()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_bAnalyzeMV;
	}

	private DateFormat getNLSDateFormat()
	{
		if (m_nlsFormat != null)
		{
			return m_nlsFormat;
		}
		// SHORT date with LONG time, in the bean's locale.
		m_nlsFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG, getLocale());
		return m_nlsFormat;
	}

	public void setLastAnalyzeDate(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		try
		{
			// Input that cannot be parsed leaves the analysis calendar unchanged, with no error
			// reported.
			Date date = getNLSDateFormat().parse(n);
			m_currentAttributes.m_analysisCalendar.setTime(date);
		}
		catch (java.text.ParseException e)
		{
			return;
		}
	}

	public String getLastAnalyzeDate()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return getNLSDateFormat().format(m_currentAttributes.m_analysisCalendar.getTime());
	}

	public void setRefreshState(String s)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sRefreshState = s;
	}

	public String getRefreshState()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sRefreshState;
	}

	public void setCompileState(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sCompileState = n;
	}

	public String getCompileState()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sCompileState;
	}

	public void setDefaultDegree(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sDefaultDegree = n;
	}

	public String getDefaultDegree()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sDefaultDegree;
	}

	public void setIsParallel(boolean n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// Parallel and logging are stored as "YES" or "NO", while the cache option below uses "Y"
		// or "N"; each getter tests its own code.
		if (n)
		{
			m_currentAttributes.m_sParallelOption = "YES";
		}
		else
		{
			m_currentAttributes.m_sParallelOption = "NO";
		}
	}

	public boolean getIsParallel()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// Any stored value other than "YES", including an unset one, reads as false.
		if (m_currentAttributes.m_sParallelOption.equals("YES"))
		{
			return true;
		}
		return false;
	}

	public void setDegreeValue(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sDegreeValue = n;
	}

	public String getDegreeValue()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sDegreeValue;
	}

	public void setLoggingOption(boolean n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		if (n)
		{
			m_currentAttributes.m_sLoggingOption = "YES";
		}
		else
		{
			m_currentAttributes.m_sLoggingOption = "NO";
		}
	}

	public boolean getLoggingOption()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		if (m_currentAttributes.m_sLoggingOption.equals("YES"))
		{
			return true;
		}
		return false;
	}

	public void setCacheOption(boolean n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		if (n)
		{
			m_currentAttributes.m_sCacheOption = "Y";
		}
		else
		{
			m_currentAttributes.m_sCacheOption = "N";
		}
	}

	public boolean getCacheOption()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		if (m_currentAttributes.m_sCacheOption.equals("Y"))
		{
			return true;
		}
		return false;
	}

	public String getParallelOptionText()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// With parallel "YES" and degree value 4, this returns "Parallel - Degree - 4"; default
		// degree is flagged by lowercase "yes", and any parallel value other than YES or NO gives
		// "".
		if ("YES".equals(m_currentAttributes.m_sParallelOption))
		{
			if ("yes".equals(m_currentAttributes.m_sDefaultDegree))
			{
				return "Parallel - Degree - Default ";
			}

			return "Parallel - Degree - " + m_currentAttributes.m_sDegreeValue;
		}
		else
			if ("NO".equals(m_currentAttributes.m_sParallelOption))
			{
				return "No Parallel";
			}
			else
			{
				return "";
			}
	}

	public String getLoggingOptionText()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// Returns localized yes or no for the stored flags, and "" when the flag holds neither.
		if ("YES".equals(m_currentAttributes.m_sLoggingOption))
		{
			return getDBObjectMsg("YES");
		}
		else
			if ("NO".equals(m_currentAttributes.m_sLoggingOption))
			{
				return getDBObjectMsg("NO");
			}
			else
			{
				return "";
			}
	}

	public String getCachingOptionText()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		if ("Y".equals(m_currentAttributes.m_sCacheOption))
		{
			return getDBObjectMsg("YES");
		}
		else
			if ("N".equals(m_currentAttributes.m_sCacheOption))
			{
				return getDBObjectMsg("NO");
			}
			else
			{
				return "";
			}
	}

	public Vector getMasterInfoList()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_masterInfoList;
	}

	public Vector getExplainMVList()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_explainMVList;
	}

	public void resetExplainDS()
	{
		// Dropping the UI data source makes getExplainMVUI build a new one, and clearing the list
		// empties the rows shared with the attributes.
		m_explainMVUIDS = null;
		getExplainMVList().clear();
	}

	public ExplainMVUIDataSource getExplainMVUI()
	{
		// The UI source wraps an ExplainMVDataSource that holds this bean and the bean's locale.
		if (m_explainMVUIDS == null)
		{
			ExplainMVDataSource m_ds1 = new ExplainMVDataSource(this);
			m_ds1.setLocale(getLocale());
			m_explainMVUIDS = new ExplainMVUIDataSource(m_ds1);
		}
		return m_explainMVUIDS;
	}

	public boolean isShowError()
	{
		return false;
	}

	public void setQueryText(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sQueryText = n;
	}

	public String getQueryText()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sQueryText;
	}

	public void setCompileError(String s)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sCompileError = s;
	}

	public String getCompileError()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sCompileError;
	}

	public String getDBObjectMsg(String key)
	{
		String temp = "";
		// The bundle is loaded once and reused; getString throws MissingResourceException for an
		// unknown key.
		if (m_dbRb == null)
		{
			m_dbRb = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
																							:
																							dbObjectMsgClass).getName(), getLocale());
		}
		temp = m_dbRb.getString(key);
		return temp;
	}

	public String getNLSMsg(String key)
	{
		// Looks up the key in the MView message bundle through the superclass, which takes the
		// bundle name and key.
		return super.getNLSMsg((mViewMsgClass == null ? (mViewMsgClass = classForName("oracle.sysman.db.rsc.schm.MViewMsg"))
																		   :
																		   mViewMsgClass).getName(), key);
	}

	public String getNLSMsg(String key, Object params[])
	{
		return super.getNLSMsg((mViewMsgClass == null ? (mViewMsgClass = classForName("oracle.sysman.db.rsc.schm.MViewMsg"))
																		   :
																		   mViewMsgClass).getName(), key, params);
	}

	public String getHeader()
	{
		String result = "";
		// Parameters in the order schema, then name, for the view and edit header messages; the
		// create header takes none.
		Object params[] = {getSchemaName(), getName()};
		// Mode 0 and mode 2 each have their own header, and every other mode falls to the edit
		// header.
		switch (getMode())
		{
		case 0: // create
			result = getNLSMsg("CREATE_HEADER");
			break;

		case 2: // view
			result = getNLSMsg("VIEW_HEADER", params);
			break;

		default:
			result = getNLSMsg("EDIT_HEADER", params);
			break;
		}
		return result;
	}

	public String getExplainHeader()
	{
		String result = "";
		// A new view has no schema or name yet, so its header takes no parameters.
		if (isCreating())
		{
			result = getNLSMsg("EXPLAIN_NEW_MVIEW_HEADER");
			;
		}
		else
		{
			Object params[] = {getSchemaName(), getName()};
			result = getNLSMsg("EXPLAIN_EXISTING_MVIEW_HEADER", params);
		}
		return result;
	}

	public String getExplainRewriteHeader()
	{
		String result = "";
		if (isCreating())
		{
			result = getNLSMsg("EXPLAIN_NEW_MVIEW_HEADER");
			;
		}
		else
		{
			Object params[] = {getSchemaName(), getName()};
			result = getNLSMsg("EXPLAIN_REWRITE_EXISTING_MVIEW_HEADER", params);
		}
		return result;
	}

	public void setNewExplainRewrite(boolean bReset)
	{
		// Every new explain-rewrite run starts on the first page with show-all off, and bReset
		// also clears the SQL text and the previous rows.
		setShowAll(false);
		setRowIndex(0);

		if (bReset)
		{
			sSQLText = "";
			dataExplainRewrite = null;
		}
	}

	public void setShowAll(boolean bShowAll)
	{
		this.bShowAll = bShowAll;
	}

	public boolean isShowAll()
	{
		return bShowAll;
	}

	public String getShowAll()
	{
		// Show-all is offered only for up to 500 rows, and never when there are no results.
		if (dataExplainRewrite != null && dataExplainRewrite.size() <= 500)
		{
			return "yes";
		}
		else
		{
			return "no";
		}
	}

	/** Set the row position */
	public void setRowIndex(int iRow)
	{
		iRowIndex = iRow;
	}

	public void setSqlText(String sText)
	{
		// Null becomes "", and other text is trimmed before it is stored.
		sText = sText != null ? sText.trim() : "";
		sSQLText = sText;
	}

	public String getSqlText()
	{
		return sSQLText;
	}

	public DataObjectList getTableData()
	{
		// Only the item count matters here: each item is the same empty DictionaryData, and the
		// page reads its cell values from the row getters.
		int iSize = 0;
		DictionaryData data = new DictionaryData();
		GenDataObjectList list = new GenDataObjectList(false);

		if (dataExplainRewrite == null || dataExplainRewrite.isEmpty())
		{
			return list;
		}

		// With 40 rows and show-all off, 25 items are returned; with show-all on, 40; with 10
		// rows, 10 either way.
		if (!isShowAll() && getBlockSize() <= dataExplainRewrite.size())
		{
			iSize = getBlockSize();
		}
		else
		{
			iSize = dataExplainRewrite.size();
		}

		for (int i = 0;i < iSize;i++)
		{
			list.addItem(data);
		}
		return list;
	}

	public int getBlockSize()
	{
		return iBlockSize;
	}

	public int getStartIndex()
	{
		// The start index is one-based for display, so cursor 0 shows as row 1.
		return iRowIndex + 1;
	}

	public int getLength()
	{
		return (dataExplainRewrite != null ? dataExplainRewrite.size() : 0);
	}

	public String getExplainRewriteable()
	{
		// Each rendered row begins with this getter; without results it sets an empty row and
		// returns "", so the other getters still have a row to read.
		boolean bRewritable = false;
		if (dataExplainRewrite == null || dataExplainRewrite.isEmpty())
		{
			rowDataExplainRewrite = new ExplainRewrite("", "");
			return "";
		}
		// From 10.2, the answer is yes if any row can be rewritten, and the cursor does not move
		// here; getExplainRewriteMessage reads and advances it later.
		if (getIsVersionEqualOrHigher10g2())
		{
			for (int i = 0;i < dataExplainRewrite.size();i++)
			{
				if (((ExplainRewrite)dataExplainRewrite.get(i)).isRewriteable())
				{
					bRewritable = true;
					break;
				}
			}
			rowDataExplainRewrite = (ExplainRewrite)dataExplainRewrite.get(iRowIndex);
		}
		else
		{
			// Before 10.2, this getter takes the row and advances the cursor, so the message and
			// query getters that follow read that same row.
			rowDataExplainRewrite = (ExplainRewrite)dataExplainRewrite.get(iRowIndex++);
			bRewritable = rowDataExplainRewrite.isRewriteable();
		}
		return getNLSMsg(bRewritable ? "YES"
				   :
				   "NO");
	}

	public boolean getIsExplainRewritten()
	{
		// rowDataExplainRewrite stays null until getExplainRewriteable or getExplainRewriteMessage
		// has run for the row.
		return rowDataExplainRewrite.isRewriteable();
	}

	/** Returns true if Rewritten Column should be shown on page */
	public boolean getIsShowExplainRewrittenColumn()
	{
		// The rewritten column is shown only before 10.2.
		return !getIsVersionEqualOrHigher10g2() ? true : false;
	}

	public String getExplainRewriteQuery()
	{
		return rowDataExplainRewrite.getQuery();
	}

	public String getExplainRewriteMessage()
	{
		// From 10.2, this getter loads the row at the cursor and then advances it, so the
		// rewritten-text and cost getters called after it read the same row.
		if (getIsVersionEqualOrHigher10g2())
		{
			rowDataExplainRewrite = (ExplainRewrite)dataExplainRewrite.get(iRowIndex++);
		}
		return rowDataExplainRewrite.getMessage();
	}

	/** Returns true if Texts should be shown on page */
	public boolean getIsShowExplainRewriteRewrittenText()
	{
		// Rewritten text is shown only from 10.2, and only for a row that can be rewritten.
		return (getIsVersionEqualOrHigher10g2() && rowDataExplainRewrite.isRewriteable()) ? true : false;
	}

	public String getExplainRewriteRewrittenText()
	{
		return rowDataExplainRewrite.getRewrittenText();
	}

	public String getExplainRewriteOrginalCost()
	{
		// Cost and query block values are empty for rows that cannot be rewritten; otherwise the
		// number is turned into a string.
		return rowDataExplainRewrite.isRewriteable() ? "" + rowDataExplainRewrite.getOrginalCost() + ""
		 :
		 "";
	}

	public String getExplainRewriteRewrittenCost()
	{
		return rowDataExplainRewrite.isRewriteable() ? "" + rowDataExplainRewrite.getRewrittenCost() + ""
		 :
		 "";
	}

	public String getQueryBlockNumber()
	{
		return rowDataExplainRewrite.isRewriteable() ? "" + rowDataExplainRewrite.getQueryBlockNumber() + ""
		 :
		 "";
	}

	public String getExplainRewriteMVOwner()
	{
		return rowDataExplainRewrite.getOwner();
	}

	public String getExplainRewriteMVName()
	{
		return rowDataExplainRewrite.getMVName();
	}

	public String getExplainRewriteMaterializedView()
	{
		// From 10.2, the distinct non-empty values of all rows are joined in first-seen order with
		// ", ", so A, B, A gives "A, B"; before 10.2, only the current row's value is returned.
		String sMV = "";
		String sDelim = "";
		ArrayList m_lstMVInfo = new ArrayList();
		if (getIsVersionEqualOrHigher10g2() && !dataExplainRewrite.isEmpty())
		{
			for (int i = 0;i < dataExplainRewrite.size();i++)
			{
				String sTmp = ((ExplainRewrite)dataExplainRewrite.get(i)).getMaterializedView();
				if (sTmp != null && sTmp.length() > 0 && (!m_lstMVInfo.contains(sTmp)))
				{
					m_lstMVInfo.add(sTmp);
					sMV += sDelim + sTmp;
					sDelim = ", ";
				}
			}
		}
		else
		{
			sMV = rowDataExplainRewrite.getMaterializedView();
		}
		return sMV;
	}

	public void setShowOriginal(boolean bShowOriginal)
	{
		this.bShowOriginal = bShowOriginal;
	}

	public boolean getShowOriginal()
	{
		return bShowOriginal;
	}

	public Hashtable refreshDataExplainRewrite()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		OracleCallableStatement stmt = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Hashtable msgs = new Hashtable();
		// A new list replaces the old results before the checks below, so an early return still
		// leaves zero rows for the page.
		dataExplainRewrite = new ArrayList();

		boolean b10i = getIsVersionEqualOrHigher10i();
		boolean b10g2 = getIsVersionEqualOrHigher10g2();

		// Explain rewrite requires 8.1 or later
		if (!isVersionEqualOrHigher81())
		{
			return msgs;
		}

		// No explain run is made for blank SQL text; the empty message table means no error.
		if (sSQLText == null || sSQLText.trim().length() <= 0)
		{
			return msgs;
		}
		// bCreateTable stays true only when the count query throws, for example when REWRITE_TABLE
		// is missing; a successful count is never negative, so it sets the flag to false.
		boolean bCreateTable = true;
		try
		{
			pstmt = getEMConnection().prepareStatement("SELECT count(*) FROM REWRITE_TABLE");
			rs = pstmt.executeQuery();

			while (rs.next())
			{
				bCreateTable = (rs.getInt(1) < 0);
			}
		}
		catch (SQLException e)
		{
		}
		finally
		{
			JDBCUtil.close(pstmt);
			JDBCUtil.close(rs);
		}

		try
		{
			// The statement id is the millisecond clock plus "_" plus as much of "schema_name" as
			// fits in the 30-character statement_id column.
			String sSchemaObject = m_currentAttributes.m_schemaName + "_" + m_currentAttributes.name;
			String tempStatementId = (new Date().getTime()) + "_";
			// With a 13-digit clock, the prefix is 14 characters, leaving 16; a 14-character
			// "SCOTT_MV_SALES" is appended whole, making 28, while a 20-character name is cut to
			// 16, making 30.
			int minSchemaObjectLength = 30 - tempStatementId.length();

			if (sSchemaObject != null && (sSchemaObject = sSchemaObject.trim()).length() > 0)
			{
				if (minSchemaObjectLength > sSchemaObject.length())
				{
					tempStatementId += sSchemaObject;
				}
				else
				{
					tempStatementId += sSchemaObject.substring(0, minSchemaObjectLength);
				}
			}

			if (bCreateTable)
			{
				// Before 10g the table has the shorter column set; from 10i it adds the cost and
				// message-detail columns, and 10.2 replaces this with the layout that also has
				// query_block_no and rewritten_txt.
				String sCreateRewriteTable =
															b10i ?
														   "CREATE TABLE REWRITE_TABLE(" + "statement_id VARCHAR2(30)," + "mv_owner VARCHAR2(30)," + "mv_name VARCHAR2(30)," + "sequence INTEGER," + "query VARCHAR2(2000)," + "message VARCHAR2(512)," + "pass VARCHAR2(3)," + "mv_in_msg VARCHAR2(30)," + "measure_in_msg VARCHAR2(30)," + "join_back_tbl VARCHAR2(30)," + "join_back_col VARCHAR2(30)," + "original_cost INTEGER," + "rewritten_cost INTEGER," + "flags INTEGER," + "reserved1 INTEGER," + "reserved2 VARCHAR2(10))"
														:
														   "CREATE TABLE REWRITE_TABLE(" + "statement_id VARCHAR2(30)," + "mv_owner VARCHAR2(30)," + "mv_name VARCHAR2(30)," + "sequence INTEGER," + "query VARCHAR2(2000)," + "message VARCHAR2(512)," + "pass VARCHAR2(3)," + "flags INTEGER," + "reserved1 INTEGER," + "reserved2 VARCHAR2(256))";
				if (b10g2)
				{
					sCreateRewriteTable =
														   "CREATE TABLE REWRITE_TABLE(" + "statement_id VARCHAR2(30)," + "mv_owner VARCHAR2(30)," + "mv_name VARCHAR2(30)," + "sequence INTEGER," + "query VARCHAR2(2000)," + "query_block_no INTEGER," + "rewritten_txt VARCHAR2(2000)," + "message VARCHAR2(512)," + "pass VARCHAR2(3)," + "mv_in_msg VARCHAR2(30)," + "measure_in_msg VARCHAR2(30)," + "join_back_tbl VARCHAR2(30)," + "join_back_col VARCHAR2(30)," + "original_cost INTEGER," + "rewritten_cost INTEGER," + "flags INTEGER," + "reserved1 INTEGER," + "reserved2 VARCHAR2(10))";
				}
				pstmt = getEMConnection().prepareStatement(sCreateRewriteTable);
				pstmt.execute();
				JDBCUtil.close(pstmt);
				pstmt = null;
			}

			// DBMS_MVIEW.EXPLAIN_REWRITE writes its result rows into REWRITE_TABLE under the
			// statement id given as the third argument.
			stmt =
				(OracleCallableStatement)getEMConnection().prepareCall("BEGIN DBMS_MVIEW.EXPLAIN_REWRITE(?, ?, ?); END;");
			stmt.clearParameters();
			// Trailing semicolons are stripped, so a query copied from a script can be passed as
			// one statement.
			stmt.setString(1, stripSemiColons(getSqlText()));
			// The view is named as "schema.name", without quotes.
			stmt.setString(2, m_currentAttributes.m_schemaName + "." + m_currentAttributes.name);
			stmt.setString(3, tempStatementId);
			stmt.execute();

			// The columns read match each version's table layout, and ordering by sequence keeps
			// the rows in the order explain produced them.
			String sSQL =
														   b10i ?
														   "SELECT QUERY, MESSAGE, ORIGINAL_COST, REWRITTEN_COST FROM " + "rewrite_table where STATEMENT_ID=? ORDER BY sequence"
														:
														   "SELECT QUERY, MESSAGE FROM rewrite_table where STATEMENT_ID=? ORDER BY sequence";
			if (b10g2)
			{
				sSQL =
												"SELECT QUERY, MESSAGE, ORIGINAL_COST, REWRITTEN_COST, " + "MV_OWNER, MV_NAME, QUERY_BLOCK_NO, REWRITTEN_TXT FROM " + "rewrite_table where STATEMENT_ID=? ORDER BY sequence";
			}
			pstmt = getEMConnection().prepareStatement(sSQL);
			pstmt.setString(1, tempStatementId);
			rs = pstmt.executeQuery();

			while (rs.next())
			{
				// The ExplainRewrite constructor is chosen per version: eight values from 10.2,
				// four from 10i, and query with message before that.
				if (b10g2)
				{
					dataExplainRewrite.add(new ExplainRewrite(rs.getString(1), rs.getString(2), rs.getInt(3), rs.getInt(4),
							rs.getString(5), rs.getString(6), rs.getInt(7),
							rs.getString(8)));
				}
				else
				if (b10i)
				{
					dataExplainRewrite.add(new ExplainRewrite(rs.getString(1), rs.getString(2), rs.getInt(3), rs.getInt(4)));
				}
				else
				{
					dataExplainRewrite.add(new ExplainRewrite(rs.getString(1), rs.getString(2)));
				}
			}

			// These are closed and set to null before reuse, so the finally block does not close
			// them a second time.
			JDBCUtil.close(rs);
			JDBCUtil.close(pstmt);
			JDBCUtil.close(stmt);
			rs = null;
			pstmt = null;
			stmt = null;

			// Only this run's rows are deleted, which leaves rows written under other statement
			// ids in place.
			pstmt = getEMConnection().prepareStatement("DELETE FROM rewrite_table where STATEMENT_ID=?");
			pstmt.setString(1, tempStatementId);
			pstmt.execute();
			JDBCUtil.close(pstmt);
			pstmt = null;

			// The table is dropped only when no rows remain after the delete, and any failure of
			// the drop is ignored.
			boolean bDrop = false;
			pstmt = getEMConnection().prepareStatement("SELECT count(*) FROM REWRITE_TABLE");
			rs = pstmt.executeQuery();
			while (rs.next())
			{
				bDrop = (rs.getInt(1) <= 0);
			}
			JDBCUtil.close(pstmt);
			JDBCUtil.close(rs);
			if (bDrop)
			{
				try
				{
					getEMConnection().executeDDL("DROP TABLE \"" + m_currentAttributes.m_schemaName + "\".REWRITE_TABLE");
				}
				catch (Exception e)
				{
				}
			}
		}
		catch (SQLException e)
		{
			// Any SQL failure in the run, including the create, explain, select or delete, is
			// returned as the failure title plus the database message, and the rows read so far
			// stay in the list.
			msgs = new Hashtable();
			msgs.put("titleText", getNLSMsg("MVIEW_FAILED_EXPLAIN_REWRITE"));
			msgs.put("mainText", e.getMessage());

			return msgs;
		}
		finally
		{
			JDBCUtil.close(stmt);
			JDBCUtil.close(pstmt);
			JDBCUtil.close(rs);
		}
		// Success returns an empty table rather than null, unlike analyze, refresh and compile.
		return msgs;
	}

	public String getRefreshHeader()
	{
		String result = "";
		result = "";
		Object params[] = {getSchemaName(), getName()};
		result = getNLSMsg("REFRESH_HEADER", params);
		return result;
	}

	public String getAnalyzeHeader()
	{
		String result = "";
		result = "";
		Object params[] = {getSchemaName(), getName()};
		result = getNLSMsg("ANALYZE_HEADER", params);
		return result;
	}

	public String getRefreshOption()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sRefreshOption;
	}

	public void setRefreshOption(String s)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sRefreshOption = s;
	}

	public boolean isConsiderFresh()
	{
		// The refresh option "considerFresh" makes refresh() mark the view fresh instead of
		// running a refresh.
		return getRefreshOption().equals("considerFresh");
	}

	public String getUseDefaultRS()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sUseDefaultRS;
	}

	public void setUseDefaultRS(String s)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sUseDefaultRS = s;
	}

	public void setIgnoreError(boolean b)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_bIngoreError = b;
	}

	public boolean getIgnoreError()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_bIngoreError;
	}

	public void setPushToMasterBeforeRefresh(boolean b)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_bPushToMaster = b;
	}

	public boolean getPushToMasterBeforeRefresh()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_bPushToMaster;
	}

	public void setAnalyzeMVAfter(boolean b)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_bAnalyzeMVAfter = b;
	}

	public boolean getAnalyzeMVAfter()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_bAnalyzeMVAfter;
	}

	public boolean getDisableOnDemand()
	{
		// In create mode every refresh choice stays enabled; in edit mode the choice depends on
		// the original refresh interval.
		if (isEditing())
		{
			MViewAttributes m_originalAttributes = (MViewAttributes)getOriginalAttributes();
			return (m_originalAttributes.m_sRefreshInterval == "never" || m_originalAttributes.m_sRefreshInterval == "automaticallyOn");
		}
		return false;
	}

	public boolean getDisableOnCommit()
	{
		if (isEditing())
		{
			MViewAttributes m_originalAttributes = (MViewAttributes)getOriginalAttributes();
			return (m_originalAttributes.m_sRefreshInterval == "automaticallyOn" ||
					m_originalAttributes.m_sRefreshInterval == "never");
		}
		return false;
	}

	public boolean getDisableAuto()
	{
		if (isEditing())
		{
			MViewAttributes m_originalAttributes = (MViewAttributes)getOriginalAttributes();
			return (m_originalAttributes.m_sRefreshInterval == "onEachCommit");
		}
		return false;
	}

	public boolean getDisableNever()
	{
		if (isEditing())
		{
			MViewAttributes m_originalAttributes = (MViewAttributes)getOriginalAttributes();
			return (m_originalAttributes.m_sRefreshInterval != "never");
		}
		return false;
	}

	public void refreshAfterCommit() throws AdminObjectException
	{
		// For an existing object, clearing the initialized flag makes initialize() read the
		// attributes from the database again after a commit.
		if (!isCreating())
		{
			setInitialized(false);
			initialize();
		}
	}

	public Hashtable analyze()
	{
		// Returns null on success; a missing connection or an SQL failure returns titleText and
		// mainText.
		Hashtable msgs = null;
		EMConnection c = null;
		c = getEMConnection();
		if (c == null)
		{
			msgs = new Hashtable();
			msgs.put("titleText", getNLSMsg("MVIEW_FAILED_ANALYZE"));
			msgs.put("mainText", "null EMConnection");
			return msgs;
		}
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		PreparedStatement ps = null;
		ResultSet rs = null;
		// The table statistics are gathered first, and the last-analyzed time is read back
		// afterwards so the page shows the new value.
		StringBuffer sql = new StringBuffer("BEGIN DBMS_STATS.GATHER_TABLE_STATS( ownname => ?, tabname => ?); END;");
		try
		{
			ps = c.prepareStatement(sql.toString());
			ps.setString(1, m_currentAttributes.m_schemaName);
			ps.setString(2, m_currentAttributes.name);
			ps.execute();
			ps.close();
			// The date comes back as "MM-dd-yyyy HH:mm:ss"; a view that was never analyzed gives a
			// single space.
			ps = c.prepareStatement("select NVL(to_char(last_analyzed, 'MM-dd-yyyy hh24:mi:ss'), ' ') from sys.dba_tables where owner = ? and table_name = ? ");
			ps.setString(1, m_currentAttributes.m_schemaName);
			ps.setString(2, m_currentAttributes.name);
			rs = ps.executeQuery();
			if (rs.next())
			{
				m_currentAttributes.m_sLastAnalysisDate = rs.getString(1);
			}
		}
		catch (SQLException e)
		{
			msgs = new Hashtable();
			msgs.put("titleText", getNLSMsg("MVIEW_FAILED_ANALYZE"));
			msgs.put("mainText", e.getMessage());
			return msgs;
		}
		finally
		{
			JDBCUtil.close(ps, rs);
		}
		return msgs;
	}

	public Hashtable refresh()
	{
		// Returns null on success; on failure it returns a table of messages, with mainText set on
		// an SQL error.
		Hashtable msgs = null;
		EMConnection c = null;
		c = getEMConnection();
		if (c == null)
		{
			msgs = new Hashtable();
			msgs.put("titleText", getNLSMsg("MVIEW_FAILED_REFRESH"));
			msgs.put("mainText", "null EMConnection");
			return msgs;
		}
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		PreparedStatement ps = null;
		ResultSet rs = null;
		StringBuffer sql = new StringBuffer();
		boolean bConsiderFresh = m_currentAttributes.m_sRefreshOption.equals("considerFresh");
		boolean bBindRbSeg = false;
		if (!bConsiderFresh)
		{
			// For example, a FAST refresh with the default rollback segment, push off and
			// ignore-errors on builds REFRESH(?, 'F','',FALSE,TRUE).
			sql.append("BEGIN DBMS_SNAPSHOT.REFRESH(");
			sql.append("?, ");
			sql.append("");
			if (getRefreshType().equals("FAST"))
			{
				sql.append("'F'");
			}
			else
				if (getRefreshType().equals("COMPLETE"))
				{
					sql.append("'C'");
				}
				else
				{
					sql.append("'?'");
				}
			sql.append(",");
			// The default segment, whether chosen by the use-default flag or by the localized
			// default label, is passed as an empty string literal; any other segment is bound as
			// the second parameter.
			if (m_currentAttributes.m_sUseDefaultRS.equals("yes") || getRbSegLocal().equals(getDefaultStr()))
			{
				sql.append("''");
			}
			else
			{
				sql.append("?");
				bBindRbSeg = true;
			}
			sql.append(",");
			// The push and ignore-error flags are written into the SQL as TRUE or FALSE literals,
			// not bound as parameters.
			sql.append(m_currentAttributes.m_bPushToMaster
					   ? "TRUE"
					   : "FALSE");
			sql.append(",");
			sql.append(m_currentAttributes.m_bIngoreError
					   ? "TRUE"
					   : "FALSE");
			sql.append("); END;");
		}
		try
		{
			if (bConsiderFresh)
			{
				// Both parts of the name go through quoteIdentifier, so an empty part or one
				// containing a double quote fails here as an SQLException.
				sql.append("ALTER MATERIALIZED VIEW ");
				sql.append(quoteIdentifier(getSchemaName()));
				sql.append(".");
				sql.append(quoteIdentifier(getName()));
				sql.append(" CONSIDER FRESH");
			}
			ps = c.prepareStatement(sql.toString());
			if (!bConsiderFresh)
			{
				// The first parameter is the double-quoted "schema"."name" pair, which keeps the
				// case of both names.
				ps.setString(1, "\"" + m_currentAttributes.m_schemaName + "\"" + ".\"" + m_currentAttributes.name + "\"");
				if (bBindRbSeg)
				{
					ps.setString(2, m_currentAttributes.m_sRbSegLocal);
				}
			}
			ps.execute();
			ps.close();

			// After the refresh, the view's staleness is read back into the refresh state shown on
			// the page.
			ps = c.prepareStatement("select staleness from sys.dba_mviews where owner = ? and mview_name = ? ");
			ps.setString(1, m_currentAttributes.m_schemaName);
			ps.setString(2, m_currentAttributes.name);
			rs = ps.executeQuery();
			if (rs.next())
			{
				m_currentAttributes.m_sRefreshState = rs.getString(1);
			}
		}
		catch (SQLException e)
		{
			// On an SQL error only mainText is set here; no titleText is added.
			msgs = new Hashtable();
			msgs.put("mainText", e.getMessage());
			return msgs;
		}
		finally
		{
			JDBCUtil.close(ps, rs);
		}
		return msgs;
	}

	private static String quoteIdentifier(String identifier) throws SQLException
	{
		// Null, empty, or text containing a double quote is rejected, since the value is wrapped
		// in double quotes to form the identifier.
		if (identifier == null || identifier.length() == 0 || identifier.indexOf('"') != -1)
		{
			throw new SQLException("Invalid identifier: " + identifier);
		}
		return "\"" + identifier + "\"";
	}

	public Hashtable compile()
	{
		Hashtable msgs = null;
		EMConnection c = null;
		c = getEMConnection();
		if (c == null)
		{
			msgs = new Hashtable();
			msgs.put("titleText", getNLSMsg("MVIEW_FAILED_COMPILE"));
			msgs.put("mainText", "null EMConnection");
			return msgs;
		}
		String sql = null;
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		PreparedStatement ptmt = null;
		ResultSet rs = null;
		try
		{
			// The compile DDL comes from the generator; the view's compile_state is then read back
			// so the page shows the result.
			sql = ((MViewSQLGenerator)getSQLGenerator()).getCompileSQL(this);
			c.executeDDL(sql);
			ptmt = c.prepareStatement(
			"select compile_state from sys.dba_mviews where owner = ? and mview_name = ? ");
			ptmt.setString(1, m_currentAttributes.m_schemaName);
			ptmt.setString(2, m_currentAttributes.name);
			rs = ptmt.executeQuery();
			if (rs.next())
			{
				m_currentAttributes.m_sCompileState = rs.getString(1);
			}
		}
		catch (SQLException e)
		{
			msgs = new Hashtable();
			msgs.put("titleText", getNLSMsg("MVIEW_FAILED_COMPILE"));
			msgs.put("mainText", e.getMessage());
			return msgs;
		}
		finally
		{
			JDBCUtil.close(ptmt, rs);
		}
		return msgs;
	}

	private Connection getThickClientConnection(HttpServletRequest request)
	{
		// Opens a new connection with the connect string, user, password and role taken from the
		// request's login data, and returns null if the connection fails.
		ConnectionFactory cFactory = new ConnectionFactory();
		Connection c = null;
		String connect_str = "";
		String username = "";
		String password = "";
		String role = "";
		HttpSession s = request.getSession(true);
		if (s != null)
		{
			connect_str = DBLoginUtil.getConnectString(request);
			username = DBLoginUtil.getUsername(request);
			password = DBLoginUtil.getPassword(request);
			role = DBLoginUtil.getRole(request);
			try
			{
				c = cFactory.createConnection(connect_str, username, password, role);
			}
			catch (SQLException e)
			{
			}
		}
		return c;
	}

	public Vector getOriginalCreateSQLs()
	{
		return getSQLGenerator().getCreateSQLs(this);
	}

	public Vector getCreateSQLs()
	{
		// The tuned statements replace the generator's create SQL only after a tuneMV call that
		// succeeded.
		if (!getUseTuneSQL())
		{
			return getOriginalCreateSQLs();
		}
		else
		{
			return m_tuneMVOutputs;
		}
	}

	public boolean getUseTuneSQL()
	{
		return m_bTuneSuccess;
	}

	public void setUseTuneSQL(boolean n)
	{
		m_bTuneSuccess = n;
	}

	public Hashtable tuneMV(HttpServletRequest request) throws IOException
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		OracleCallableStatement stmt = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		Hashtable msgs = null;
		// Resetting the flag first makes getCreateSQLs below return the generator's SQL instead of
		// the output of an earlier tune.
		m_bTuneSuccess = false;
		try
		{
			// Tuning runs only for a new view on a 10.0 or later database; otherwise the method
			// returns null and the flag stays false.
			if (isCreating())
			{
				if (getEMConnection().isVersionEqualOrHigher("10.0"))
				{
					String sTuneName = "";
					stmt =
						(OracleCallableStatement)getEMConnection().prepareCall("BEGIN dbms_advisor.tune_mview(?, ?); END;");
					stmt.clearParameters();
					stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

					// The first create statement is written into a temporary CLOB because
					// tune_mview takes the statement as a CLOB.
					CLOB defaultTable = createTempClobObject();
					Writer writer = defaultTable.getCharacterOutputStream();
					writer.write((String)getCreateSQLs().elementAt(0));
					writer.close();

					stmt.setCLOB(2, defaultTable);
					stmt.execute();
					// The first parameter returns the advisor task name, which the query below
					// uses to find the task's output.
					sTuneName = stmt.getString(1);
					// The temporary CLOB is freed once the advisor call has returned.
					stmt =
						(OracleCallableStatement)getEMConnection().prepareCall("BEGIN DBMS_LOB.FREETEMPORARY(?); END;");
					stmt.clearParameters();
					stmt.setCLOB(1, defaultTable);
					stmt.execute();
					// The previous tuned output is cleared only after the advisor call succeeds,
					// so an earlier failure leaves it in place.
					m_tuneMVOutputs.removeAllElements();

					pstmt =
						getEMConnection().prepareStatement("select statement from sys.dba_tune_mview " + "where owner=:1 and task_name=:2 " + "and script_type='IMPLEMENTATION' ORDER BY action_id");
					// Advisor output is looked up under the login user's name in upper case, and
					// ordering by action_id keeps the statements in order.
					pstmt.setString(1, DBLoginUtil.getUsername(request).toUpperCase());
					pstmt.setString(2, sTuneName);
					rset = pstmt.executeQuery();
					while (rset.next())
					{
						Clob clob = rset.getClob(1);
						// Each statement is read whole from its CLOB; the int cast limits a
						// statement to Integer.MAX_VALUE characters.
						String str = clob.getSubString(1L, (int)clob.length());
						m_tuneMVOutputs.add(str);
						m_bTuneSuccess = true;
					}
				}
			}
		}
		catch (SQLException e)
		{
			// Any SQL failure clears the flag, so getCreateSQLs falls back to the generator's SQL.
			m_bTuneSuccess = false;
			msgs = new Hashtable();
			msgs.put("titleText", getNLSMsg("MVIEW_FAILED_TUNE"));
			msgs.put("mainText", e.getMessage());
			return msgs;
		}
		finally
		{
			JDBCUtil.close(stmt);
			JDBCUtil.close(pstmt);
			JDBCUtil.close(rset);
		}
		return msgs;
	}

	public Vector getTuneMVSqls()
	{
		return m_tuneMVOutputs;
	}

	public Hashtable explainMV(HttpServletRequest request) throws IOException
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		OracleCallableStatement stmt = null;
		Hashtable msgs = null;
		try
		{
			stmt =
					(OracleCallableStatement)getEMConnection().prepareCall("BEGIN DBMS_MVIEW.EXPLAIN_MVIEW(?, ?); END;");
			stmt.clearParameters();
			// A new view is explained from its defining query, as a CLOB from 10.0 on and as a
			// string before that; an existing view is passed as "schema.name".
			if (isCreating())
			{
				if (getEMConnection().isVersionEqualOrHigher("10.0"))
				{
					CLOB defaultTable = createTempClobObject();
					Writer writer = defaultTable.getCharacterOutputStream();
					writer.write(stripSemiColons(getQueryText()));
					writer.close();

					stmt.setCLOB(1, defaultTable);
				}
				else
				{
					stmt.setString(1, stripSemiColons(getQueryText()));
				}
			}
			else
			{
				stmt.setString(1, m_currentAttributes.m_schemaName + "." + m_currentAttributes.name);
			}
			// The second parameter is an out array of SYS.EXPLAINMVARRAYTYPE; it is set to null
			// before it is registered as the output.
			stmt.setNull(2, java.sql.Types.ARRAY, "SYS.EXPLAINMVARRAYTYPE");
			stmt.registerOutParameter(2, java.sql.Types.ARRAY, "SYS.EXPLAINMVARRAYTYPE");
			stmt.execute();
			Object elements[] = (Object[])stmt.getARRAY(2).getArray();
			int sz = elements.length;
			boolean cap = false;
			// The list is cleared only after a successful call, so a failure leaves the previous
			// rows in place.
			m_currentAttributes.m_explainMVList.clear();
			for (int i = 0;i < sz;i++)
			{
				Object fields[] = ((STRUCT)elements[i]).getAttributes();
				// Attribute 3 of each STRUCT becomes the capability flag, true only for "T" in
				// either case; attributes 2, 7 and 4 are passed to ExplainMV in that order.
				cap = ((String)fields[3]).compareToIgnoreCase("T") == 0 ? true
				 :
				 false;
				ExplainMV eMV = new ExplainMV(new Boolean(cap), (String)fields[2], (String)fields[7], (String)fields[4]);
				m_currentAttributes.m_explainMVList.addElement(eMV);
			}
		}
		catch (SQLException e)
		{
			msgs = new Hashtable();
			msgs.put("titleText", getNLSMsg("MVIEW_FAILED_EXPLAIN"));
			msgs.put("mainText", e.getMessage());
			return msgs;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
		return msgs;
	}

	public CLOB createTempClobObject() throws SQLException
	{
		CLOB result = null;
		// The anonymous block creates a temporary CLOB, with caching off and a duration of CALL,
		// and returns it through the out parameter; the caller writes into it and frees it.
		String sql = "DECLARE xclob CLOB; " +
					"BEGIN dbms_lob.createtemporary(xclob, FALSE,dbms_lob.CALL); " +
					" :1 := xclob; end;";
		OracleCallableStatement ocs = (OracleCallableStatement)getEMConnection().prepareCall(sql);
		ocs.registerOutParameter(1, java.sql.Types.CLOB);
		ocs.execute();
		result = (CLOB)ocs.getClob(1);
		ocs.close();
		return result;
	}

	public void setPopulateMV(boolean n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_bPopulateMV = n;
	}

	public boolean getPopulateMV()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_bPopulateMV;
	}

	public void setRefreshType(String s)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sRefreshType = s;
	}

	public String getRefreshType()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sRefreshType;
	}

	public void setRefreshMethod(String s)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sRefreshMethod = s;
	}

	public String getRefreshMethod()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sRefreshMethod;
	}

	public void setRefreshInterval(String s)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sRefreshInterval = s;
	}

	public String getRefreshInterval()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sRefreshInterval;
	}

	public String getScheduleDate()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// Formats only the date part of the refresh calendar, as a SHORT date in the bean's
		// locale.
		return DateFormat.getDateInstance(DateFormat.SHORT, getLocale()).format(
				m_currentAttributes.m_refreshCalendar.getTime());
	}

	public void setScheduleDate(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		try
		{
			// Only year, month and day are copied into the refresh calendar, so the hour, minute
			// and second already set are kept; text that cannot be parsed is ignored.
			Date date = DateFormat.getDateInstance(DateFormat.SHORT, getLocale()).parse(n);
			Calendar temp = Calendar.getInstance(getLocale());
			temp.setTime(date);
			m_currentAttributes.m_refreshCalendar.set(Calendar.YEAR, temp.get(Calendar.YEAR));
			m_currentAttributes.m_refreshCalendar.set(Calendar.MONTH, temp.get(Calendar.MONTH));
			m_currentAttributes.m_refreshCalendar.set(Calendar.DAY_OF_MONTH,
													  temp.get(Calendar.DAY_OF_MONTH));
		}
		catch (java.text.ParseException e)
		{
			return;
		}
	}

	public Vector getHourOptions()
	{
		// The list is built once, and a parse failure leaves only the hours added before it, which
		// are then kept.
		if (m_hourOptions.size() == 0)
		{
			SimpleDateFormat pattern = new SimpleDateFormat("h a", Locale.US);
			DateFormat tempDf = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());
			int i = 0;
			try
			{
				//12 a.m. --- 11 am.
				for (i = 0;i < 12;i++)
				{
					// Each hour is parsed with a fixed US "h a" pattern and then shown in the
					// locale's short time form, with the minutes removed by removeMinStr.
					String dateString = "" + i + " AM";
					Date dateObj = pattern.parse(dateString);
					StringBuffer sb = tempDf.format(dateObj, new StringBuffer(), new FieldPosition(DateFormat.HOUR_OF_DAY0_FIELD));
					m_hourOptions.addElement(removeMinStr(sb.toString()));
				}
				//12pm
				String dateString = "" + i + " PM";
				// The first loop leaves i at 12, so this adds "12 PM"; the next loop adds 1 PM
				// through 11 PM, making 24 labels from midnight on.
				Date dateObj = pattern.parse(dateString);
				StringBuffer sb =
						tempDf.format(dateObj, new StringBuffer(), new FieldPosition(DateFormat.HOUR_OF_DAY0_FIELD));
				m_hourOptions.addElement(removeMinStr(sb.toString()));
				for (i = 1;i < 12;i++)
				{
					dateString = "" + i + " PM";
					dateObj = pattern.parse(dateString);
					sb = tempDf.format(dateObj, new StringBuffer(), new FieldPosition(DateFormat.HOUR_OF_DAY0_FIELD));
					m_hourOptions.addElement(removeMinStr(sb.toString()));
				}
			}
			catch (ParseException e)
			{
				//do nothing
			}
		}
		return m_hourOptions;
	}

	//for time format hh:mm:ss a.m.
	public static String removeMinStr(String timeIn)
	{
		// Removes the first separator and the two characters after it, using ":" or, if there is
		// none, "."; "7:00 AM" becomes "7 AM", and "19:00" becomes "19".
		String temp = timeIn;
		int len = temp.length();
		int index = temp.indexOf(":");
		if (index == -1)
		{
			index = temp.indexOf(".");
		}

		if (index != -1)
		{
			String front = temp.substring(0, index);
			return front + temp.substring(index + 3, len);
		}
		return timeIn;
	}

	/**
	 handle both default date format eg 7 a.m.
	 and NLS date format eg a.m. 7
	*/
	public void setRefreshHour(String n)
	{
		// Accepts either a plain hour of day, or a label as built by getHourOptions, which is
		// parsed in the locale's short time form.
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		int i = -1;
		boolean bParseSucceed = false;
		try
		{
			// A plain number such as "14" is stored directly as the hour of day 14.
			i = Integer.parseInt(n);
			bParseSucceed = true;
		}
		catch (NumberFormatException ee)
		{
			//do nothing
		}
		if (bParseSucceed)
		{
			m_currentAttributes.m_refreshCalendar.set(Calendar.HOUR_OF_DAY, i);
			return;
		}

		// The fallback calendar holds the current time, so a label that cannot be parsed sets the
		// refresh hour to the current hour.
		Calendar temp = Calendar.getInstance(getLocale());
		// The label gets ":00" minutes so that the short time format can parse it.
		String dateString = getMinPaddedDateStr(n);
		DateFormat tempDf = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());

		String language = getLocale().getLanguage();
		String country = getLocale().getCountry();
		String displayLang = getLocale().getDisplayLanguage();
		Date date = null;
		try
		{
			date = tempDf.parse(dateString);
		}
		catch (java.text.ParseException e)
		{
		}
		if (date != null)
		{
			temp.setTime(date);
		}
		m_currentAttributes.m_refreshCalendar.set(Calendar.HOUR_OF_DAY, temp.get(Calendar.HOUR_OF_DAY));
	}

	/**
	 Appends the minute padding to an hour string such as "7 a.m." or "a.m. 7"
	 so that it can be parsed as a short time.
	*/
	private String getMinPaddedDateStr(String dateString)
	{
		// Turns an hour label into a parseable time by inserting MINUTE_PADDING after the hour.
		boolean isNLS = false;
		String amPM = "", ret = "", hourStr = "";
		int hour = -1;
		int spaceIndex = dateString.indexOf(" ");
		if (spaceIndex == -1)
		{
			int length = dateString.length();
			char c;
			int digitIndex = -1;
			int flag;
			for (int i = 0;i < length;i++)
			{
				c = dateString.charAt(i);
				flag = -1;
				try
				{
					flag = Integer.parseInt(c + "");
				}
				catch (NumberFormatException ee)
				{
				}
				if (flag != -1)
				{
					digitIndex = i;
					break;
				}
			}
			// A label with no space whose first digit comes after a prefix is treated as
			// prefix-first: "AM7" gives digitIndex 2, hour 7 and the result "AM7:00".
			if (digitIndex != 0)
			{
				isNLS = true;
				hourStr = dateString.substring(digitIndex);
				hour = Integer.parseInt(hourStr);
			}
			else
			{
				hourStr = dateString.substring(0, digitIndex - 1);
				hour = Integer.parseInt(hourStr);
			}
			amPM = dateString.substring(0, digitIndex);
			hourStr = dateString.substring(digitIndex);
		}
		else
		{
			// With a space, "7 AM" parses "7" as the hour and gives "7:00 AM", while "a.m. 7"
			// fails on "a.m.", parses "7" and gives "a.m. 7:00".
			amPM = dateString.substring(0, spaceIndex);
			hourStr = dateString.substring(spaceIndex + 1);
			try
			{
				hour = Integer.parseInt(amPM);
			}
			catch (NumberFormatException ne)
			{
				try
				{
					hour = Integer.parseInt(hourStr);
					isNLS = true;
				}
				catch (NumberFormatException nee)
				{
				}
			}
		}

		if (isNLS)
		{
			if (spaceIndex == -1)
			{
				ret = amPM + "" + hour + MINUTE_PADDING;
			}
			else
			{
				ret = amPM + " " + hour + MINUTE_PADDING;
			}
		}
		else
		{
			if (spaceIndex == -1)
			{
				ret = hour + "" + MINUTE_PADDING + hourStr;
			}
			else
			{
				ret = hour + "" + MINUTE_PADDING + " " + hourStr;
			}
		}

		return ret;
	}

	public String getRefreshHour()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// The refresh hour is shown in the same form as the getHourOptions labels, so the current
		// hour matches an option.
		DateFormat tempDf = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());
		StringBuffer sb =
				tempDf.format(m_currentAttributes.m_refreshCalendar.getTime(), new StringBuffer(), new FieldPosition(DateFormat.HOUR_OF_DAY0_FIELD));
		return removeMinStr(sb.toString());
	}

	public Vector getMinOptions()
	{
		return m_minOptions;
	}

	public String getRefreshMin()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// For minute 5 this returns "05", the same form as the entries in m_minOptions.
		int i = m_currentAttributes.m_refreshCalendar.get(Calendar.MINUTE);
		NumberFormat formatter = NumberFormat.getInstance();
		formatter.setMinimumIntegerDigits(2);
		return formatter.format(i);
	}

	public void setRefreshMin(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// Input such as "05" parses as 5; text that is not a number throws NumberFormatException.
		m_currentAttributes.m_refreshCalendar.set(Calendar.MINUTE, Integer.parseInt(n));
	}

	public Vector getSecOptions()
	{
		return m_secOptions;
	}

	public String getRefreshSec()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		int i = m_currentAttributes.m_refreshCalendar.get(Calendar.SECOND);
		NumberFormat formatter = NumberFormat.getInstance();
		formatter.setMinimumIntegerDigits(2);

		return formatter.format(i);
	}

	public void setRefreshSec(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_refreshCalendar.set(Calendar.SECOND, Integer.parseInt(n));
	}

	public String getIntervalNum()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sIntervalNum;
	}

	public void setIntervalNum(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sIntervalNum = n;
	}

	public Vector getIntervalUnitOptions()
	{
		Vector v = new Vector();
		// The labels are built fresh on each call, in the key array's order, from the MView
		// bundle.
		v.addElement(getNLSMsg(m_intervalUnitOptions[0]));
		v.addElement(getNLSMsg(m_intervalUnitOptions[1]));
		v.addElement(getNLSMsg(m_intervalUnitOptions[2]));
		v.addElement(getNLSMsg(m_intervalUnitOptions[3]));

		return v;
	}

	public String getIntervalUnit()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sIntervalUnit;
	}

	public void setIntervalUnit(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sIntervalUnit = n;
	}

	/**
	 return real value
	*/
	public String getRbSegMaster()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sRbSegMaster;
	}

	/**
	 pass in real value
	*/
	public void setRbSegMaster(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sRbSegMaster = n;
	}

	public Vector getRbSegLocalOptions()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_rbSegLocalOptions;
	}

	/**
	 returns the localized default label in place of &lt;Default&gt;
	*/
	public String getRbSegLocal()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// A stored "<Default>" is shown as the localized default label, the same form as the first
		// entry of the options list.
		String temp = m_currentAttributes.m_sRbSegLocal;
		if ("<Default>".equals(temp))
		{
			temp = getDefaultStr();
		}
		return temp;
	}

	/**
	 setter
	*/
	public void setRbSegLocal(String n)
	{
		// The value is compared in its display form, so choosing the option already selected
		// leaves the stored value untouched.
		if (getRbSegLocal().equals(n))//no change
		{
			return;
		}
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// The localized default label is stored as "<Default>", and any other choice is stored as
		// given.
		if (!getDefaultStr().equals(n))
		{
			m_currentAttributes.m_sRbSegLocal = n;
		}
		else
		{
			m_currentAttributes.m_sRbSegLocal = "<Default>";
		}
	}

	public String getLastRefreshDate()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		String tmp = "";
		try
		{
			// The stored refresh date is expected as US "MM-dd-yyyy HH:mm:ss" and is shown in the
			// bean's date-time format; text that cannot be parsed gives "".
			SimpleDateFormat pattern = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
			Date date = pattern.parse(m_currentAttributes.m_sLastRefreshDate);
			Calendar temp = Calendar.getInstance(getLocale());
			temp.setTime(date);
			tmp = getNLSDateFormat().format(temp.getTime());
		}
		catch (java.text.ParseException e)
		{
			return tmp;
		}
		return tmp;
	}

	public String getRefreshGroup()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sRefreshGroup;
	}

	public String getRefreshMethodText()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// Row id and primary key have their own localized labels, and any other value shows the
		// UNKNOWN label from the DBMsg bundle.
		if ("rowID".equals(m_currentAttributes.m_sRefreshMethod))
		{
			return getNLSMsg("MVIEW_ROW_ID");
		}
		else
			if ("primaryKey".equals(m_currentAttributes.m_sRefreshMethod))
			{
				return getNLSMsg("MVIEW_PRIMARY_KEY");
			}
			else
			{
				return getNLSMsg((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
																		:
																		dbMsgClass).getName(),
						 "UNKNOWN");
			}
	}

	public String getRefreshTypeText()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// The three known refresh types are returned as fixed English words; any other value gets
		// the localized UNKNOWN label.
		if ("FORCE".equals(m_currentAttributes.m_sRefreshType))
		{
			return "Force";
		}
		else
			if ("FAST".equals(m_currentAttributes.m_sRefreshType))
			{
				return "Fast";
			}
			else
				if ("COMPLETE".equals(m_currentAttributes.m_sRefreshType))
				{
					return "Complete";
				}
				else
				{
					return getNLSMsg((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
																			:
																			dbMsgClass).getName(),
							 "UNKNOWN");
				}
	}

	public String getRefreshIntervalText()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		if ("onEachCommit".equals(m_currentAttributes.m_sRefreshInterval))
		{
			return getNLSMsg("MVIEW_ON_COMMIT");
		}
		else
			if ("onDemand".equals(m_currentAttributes.m_sRefreshInterval))
			{
				return getNLSMsg("MVIEW_ON_DEMAND");
			}
			else
				if ("automaticallyOn".equals(m_currentAttributes.m_sRefreshInterval))
				{
					// The first parameter is the start time formatted from the refresh calendar,
					// and the second is the next date or the interval, from getNextDateString.
					Object params[] = {getNLSDateFormat().format(m_currentAttributes.m_refreshCalendar.getTime()),
									  getNextDateString(m_currentAttributes)};
					// A refresh-next value of "every" picks the repeating message; any other value
					// picks the "on a date" message.
					if (m_currentAttributes.m_sRefreshNext.equals("every"))
					{
						return getNLSMsg("MVIEW_AUTO_REFRESH", params);
					}
					else
					{
						return getNLSMsg("MVIEW_AUTO_REFRESH_ON", params);
					}
				}
				else
					if ("never".equals(m_currentAttributes.m_sRefreshInterval))
					{
						return getNLSMsg("MVIEW_NEVER");
					}
					else
					{
						return "";
					}
	}

	private String getNextDateString(MViewAttributes m)
	{
		// For "on" the next date is returned, with null shown as ""; otherwise number and unit are
		// joined by a space, so interval 7 gives "7" followed by a space and the unit.
		if (m.m_sRefreshNext.equals("on"))
		{
			return (m.m_sNextDate == null
					? ""
					: m.m_sNextDate);
		}
		return m.m_sIntervalNum + " " + m.m_sIntervalUnit;
	}

	public void setIndexStorageChoice(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sIndexStorageChoice = n;
	}

	public String getIndexStorageChoice()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sIndexStorageChoice;
	}

	public void setCreateIndex(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sCreateIndex = n;
	}

	public String getCreateIndex()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sCreateIndex;
	}

	public boolean getDisableCreateIndexOptions()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		// The index options are enabled only when the create-index flag is exactly "yes".
		if (m_currentAttributes.m_sCreateIndex.equals("yes"))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public EMObjectSQLGenerator getSQLGenerator()
	{
		if (m_mviewSQLGenerator == null)
		{
			// The generator is fetched once through getInstance and given this bean's locale.
			m_mviewSQLGenerator = MViewSQLGenerator.getInstance();
			m_mviewSQLGenerator.setLocale(getLocale());
		}
		return m_mviewSQLGenerator;
	}

	public EMObjectInitializer getInitializer()
	{
		// 0: JDBC initialization
		if (getInitializationType() == 0)
		{
			EMObjectInitializer temp = DBMViewInitializer.getInstance();
			temp.setLocale(getLocale());
			return temp;
		}

		return null;
	}

	/**
	 initializes the current object and all subObjects
	*/
	public void initializeAll() throws AdminObjectException
	{
		// Loads the view first and then its index and table segments; a view that is being created
		// has nothing to load.
		if (!isCreating())
		{
			initialize();
			getIndexSegmentBean().initialize();
			getTableSegmentBean().initialize();
		}
	}

	public void initializeAll(Node dReader, EMConnection c,
							  String schemaName,
							  int objectIndex) throws AdminObjectException
	{
		// XML loading reads the index segment only when getHasIndex says the view has an index,
		// and it is rejected while creating.
		if (!isCreating())
		{
			initialize(dReader, c, schemaName, objectIndex);
			getTableSegmentBean().initialize(dReader);
			if (getHasIndex())
			{
				getIndexSegmentBean().initialize(dReader);
			}
		}
		else
		{
			throw new AdminObjectException("Initialize with xml not supported for Create. ");
		}
	}

	public EMObjectXmlInitializer getXmlInitializer()
	{
		return DBMViewXmlInitializer.instance();
	}

	public void initRollbackSegments() throws AdminObjectException
	{
		DBMViewInitializer init = (DBMViewInitializer)getInitializer();
		init.initRollbackSegments(getCurrentAttributes(), getEMConnection());
	}

	public String getObjectName()
	{
		// A null name is shown as "", and the name is returned in display form.
		String temp = getName();
		if (temp == null)
		{
			temp = "";
		}
		return BeanUtils.prepForDisplay(temp);
	}

	public String getName()
	{
		// When no name is set and the view is built on an existing table, the name falls back to
		// the table part of "schema.table".
		String objectName = super.getName();
		if (objectName == null || objectName.equals(""))
		{
			if (isFromExistingTable())
			{
				objectName = this.getOnTableName();
			}
		}
		return objectName;
	}

	public void setObjectName(String name)
	{
		// The name is prepared for SQL before it is stored, the reverse of getObjectName.
		setName(BeanUtils.prepForSQL(name));
	}

	public void setNextOnDate(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sNextOnDate = n;
	}

	public String getNextOnDate()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sNextOnDate;
	}

	public void setRefreshNext(String n)
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		m_currentAttributes.m_sRefreshNext = n;
	}

	public String getRefreshNext()
	{
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		return m_currentAttributes.m_sRefreshNext;
	}

	/**
	 Validates the attributes and puts an error message for each invalid field into msgs.
	*/
	public void validate(String screen, Hashtable msgs, String mode)
	{
		// Adds one message per invalid field, keyed by the field's form name, to the caller's
		// table; an empty table afterwards means the input is valid.
		MViewAttributes m_currentAttributes = (MViewAttributes)getCurrentAttributes();
		//check name for the general page and storage tab page
		if (isFromExistingTable() || mode.equals("explain"))
		{
			// Explain mode skips the name checks; a view on an existing table needs "schema.table"
			// with a dot, and any other view needs a non-blank name.
			if (isFromExistingTable() && !mode.equals("explain"))
			{
				if (getOnSchemaAndObject() == null || getOnSchemaAndObject().trim().equals(""))
				{
					msgs.put("onSchemaAndObject", getNLSMsg("MVIEW_NEED_TABLE_NAME"));
				}
				else
					if (getOnSchemaAndObject().indexOf(".") == -1)
					{
						msgs.put("onSchemaAndObject",
								 getNLSMsg("MVIEW_TABLE_FORMAT"));
					}
			}
		}
		else
			if (getObjectName() == null || getObjectName().trim().equals(""))
			{
				msgs.put("objectName", getNLSMsg("MVIEW_NEED_MVIEW_NAME"));
			}
		if (getSchemaName() == null || getSchemaName().trim().length() == 0)
		{
			msgs.put("schemaName", getNLSMsg("MVIEW_NEED_SCHEMA_NAME"));
		}

		if (getQueryText() == null || getQueryText().trim().length() == 0)
		{
			msgs.put("queryText", getNLSMsg("MVIEW_NEED_DEFINE_QUERY"));
		}
		// The schedule and refresh-type checks run only for the refresh page screen.
		if (screen != null && screen.equals("/database/schema/mview/refreshPage"))
		{
			if (m_currentAttributes.m_sRefreshInterval.equals("automaticallyOn") &&
				getScheduleDate().length() == 0)
			{
				msgs.put("scheduleDate", getNLSMsg("MVIEW_NEED_SCHEDULE_DATE"));
			}
			if (m_currentAttributes.m_sRefreshInterval.equals("automaticallyOn") &&
				m_currentAttributes.m_sRefreshNext.equals("on") && getNextOnDate().trim().length() == 0)
			{
				msgs.put("nextOnDate", getNLSMsg("MVIEW_NEED_SCHEDULE_DATE"));
			}
			String refreshType = getRefreshType();
			// The refresh type must be FORCE, FAST or COMPLETE in any case, so a blank type fails.
			if (!(refreshType.equalsIgnoreCase("FORCE") ||
				  refreshType.equalsIgnoreCase("FAST") ||
				  refreshType.equalsIgnoreCase("COMPLETE")))
			{
				msgs.put("refreshType", getNLSMsg("MVIEW_NEED_REFRESH_TYPE"));
			}
		}
		// An explicit degree is checked only when parallel is on and default degree is off: "4"
		// passes, while "", "0" and "abc" fail.
		if (m_currentAttributes.m_sParallelOption.equals("YES") && !m_currentAttributes.m_sDefaultDegree.equals("yes"))
		{
			boolean valid = true;
			if (m_currentAttributes.m_sDegreeValue.equals(""))
			{
				valid = false;
			}
			else
			{
				try
				{
					int degreeOfParallelism = Integer.parseInt(m_currentAttributes.m_sDegreeValue);
					if (degreeOfParallelism < 1)
					{
						valid = false;
					}
				}
				catch (Exception e)
				{
					valid = false;
				}
			}

			if (!valid)
			{
				msgs.put("degreeValue", getNLSMsg("MVIEW_NEED_INTEGER"));
			}
		}
	}

	public boolean getShowNameInput()
	{
		return !isFromExistingTable();
	}

	public String stripSemiColons(String query)
	{
		String temp = query;
		// The trim is used only in the test, so "x; " first loses the trailing space and then the
		// semicolon, giving "x"; "q;;" gives "q".
		while (temp.trim().endsWith(";"))
		{
			temp = temp.substring(0, temp.length() - 1);
		}
		return temp;
	}

	public String getJobType()
	{
		return "MVIEW";
	}

	static Class classForName(String className)
	{
		try
		{
			// A missing class is rethrown as NoClassDefFoundError, so callers never have to handle
			// a checked exception.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
