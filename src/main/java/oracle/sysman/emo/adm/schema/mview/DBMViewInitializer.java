/*
 * Reads one materialized view's definition, storage, index, statistics and refresh settings from
 * the data dictionary into an MViewAttributes object, and turns raw dictionary values into the
 * choices the form uses. initialize runs a fixed series of queries, closing each statement before
 * the next. After the database work it maps the refresh mode, the next-date expression and the
 * start date into refresh options. setNextOnDate has to run before setEveryRefreshOptions, because
 * the latter returns early once an on-date is set. One lazily created instance is handed out, so
 * its cached message bundle is shared by all callers.
 */
package oracle.sysman.emo.adm.schema.mview;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBMViewInitializer extends EMObjectInitializer
{
  /**
   * Created on first use by getInstance and returned to every caller of getInitializer.
   */
  private static DBMViewInitializer s_instance = null;
  /**
   * Message bundle cached by getNLSMsg, using the locale in effect when it is first loaded; later
   * calls reuse it.
   */
  private ResourceBundle m_rb = null;

  /**
   * Get the EMObjectInitializer that performs the materialized view properties initialization.
   * @return the shared initializer instance
   */
  public static EMObjectInitializer getInitializer(final String sAttrXmlPath)
  {
      // The path argument is not used; every call returns the same shared instance.
      return getInstance();
  }

  protected static DBMViewInitializer getInstance()
  {
    if (s_instance == null)
      s_instance = new DBMViewInitializer();
    return s_instance;
  }

  /**
   *  read the materialized view attributes from the db
   */
  public void initialize(Attributes attrs, EMConnection emDbConn)
  		throws AdminObjectException
  {

  	// attrs must be an MViewAttributes, otherwise the cast throws ClassCastException before any
  	// query runs.
  	MViewAttributes mviewAttr = (MViewAttributes)attrs;
  	mviewAttr.m_tableName = mviewAttr.name;

    mviewAttr.m_sIndexStorageChoice = "myOwnSetting";

    // These are filled inside the try block and read after the finally block, once all statements
    // are closed.
    String sRefreshMode = null;
    String startWith = null;

    PreparedStatement ps = null;
    ResultSet rs = null;

    //setup date format
    SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss",Locale.US);
    // Reused for the last-analyzed date and the start date, which are both parsed with the same
    // formatter pattern.
    Date currDt;


    try
    {
		int param = 1;
		// A missing connection is raised as SQLException so that it leaves through the same
		// AdminObjectException wrapping as query failures.
		if (emDbConn == null)
			throw new SQLException("null EMConnection");

		// The outer join keeps the view's row when it belongs to no refresh group. In that case
		// rowner||'.'||rname is just '.', and decode turns it into a single space. The dates use
		// the same pattern as formatter so they can be parsed later. Columns 6 and 7 are selected
		// but never read.
		ps = emDbConn.prepareStatement("select NVL(to_char(s.last_refresh, 'MM-dd-yyyy hh24:mi:ss'), ' '),"+
					       "s.type,"+
					       " NVL(s.next, ''),"+
					       "NVL(to_char(s.start_with, 'MM-dd-yyyy hh24:mi:ss'), ''),"+
					       " decode(r.rowner || '.' || r.rname, '.', ' ', r.rowner || '.' || r.rname),"+
					       " s.update_log,"+
					       " s.table_name,"+
					       " s.query,"+
					       " s.refresh_method,"+
					       " s.master_rollback_seg,"+
					       " r.rollback_seg,"+
					       " s.refresh_mode,"+
					       " s.prebuilt,"+
					       " s.updatable,"+
					       " s.master_owner,"+
					       " s.master,"+
					       " s.master_link "+
					"from sys.dba_snapshots s, sys.dba_refresh r "+
					"where name = ? and "+
					"owner = ? and "+
					"r.refgroup (+) = s.refresh_group");

		// Name is bound first and schema second, matching the order of the placeholders.
		ps.setString(param++, mviewAttr.name);
		ps.setString(param++, mviewAttr.m_schemaName);

		rs = ps.executeQuery();



    	// Only the first row is used. If the view is not found, these fields keep their previous
    	// values, and the later queries still run against the same name.
    	if (rs.next())
    	{
			// Set only when the view exists. DBMViewTableSegmentInitializer binds getOrigObjName
			// in its own query.
			mviewAttr.setOrigObjName(mviewAttr.name);
		// populate fields first

			// base info
			mviewAttr.m_sLastRefreshDate = rs.getString(1);
			mviewAttr.m_sRefreshType = rs.getString(2);
			// Kept as raw text; setNextOnDate and setEveryRefreshOptions later work out the
			// refresh option from it.
			mviewAttr.m_sNextDate = checkForNull(rs.getString(3));
			startWith = checkForNull(rs.getString(4));

	    	// for displaying refresh group
	    	mviewAttr.m_sRefreshGroup = rs.getString(5);


	    	mviewAttr.m_sQueryText = rs.getString(8);
	    	// refresh method: rowID or primaryKey
	    	String sRefMethod = rs.getString(9);
	    	// Any value other than ROWID, for example PRIMARY KEY, maps to primaryKey.
	    	if (sRefMethod.equals("ROWID"))
	      	  mviewAttr.m_sRefreshMethod = "rowID";
	    	else // primary key is the default
	      	  mviewAttr.m_sRefreshMethod = "primaryKey";
	    	// rollback segment option
	    	mviewAttr.m_sRbSegMaster = checkForNull(rs.getString(10));
	    	// checkForNull makes this non-null, so the empty check below is reliable; an empty
	    	// value is shown as "<Default>".
	    	mviewAttr.m_sRbSegLocal =  checkForNull(rs.getString(11));

	    	// change default to <Default>
	    	if (mviewAttr.m_sRbSegLocal.equals(""))
	      		mviewAttr.m_sRbSegLocal = "<Default>";

	    	// Trimmed so that the equalsIgnoreCase mapping after the try block compares exact
	    	// words.
	    	sRefreshMode = checkForNull(rs.getString(12)).trim();

	    	// From existing table : TRUE or FALSE
	    	mviewAttr.m_bFromExistingTable = (rs.getString(13)).equals("YES") ? true : false;
	    	// Updateable : TRUE or FALSE
	    	mviewAttr.m_bUpdatable = (rs.getString(14)).equals("YES") ? true: false;

	    	// master owner.master.master link
			mviewAttr.m_masterInfoList.add(new MasterInfo(checkForNull(rs.getString(15)), checkForNull(rs.getString(16)), checkForNull(rs.getString(17))));

    	}
		// Each pair is closed before ps and rs are reassigned; the finally block only closes the
		// last pair.
		JDBCUtil.close(ps, rs);

		// guess tablespace for mviews from existing tables by get tablespace for the base table on the fly

    	ps = emDbConn.prepareStatement("select tablespace_name from sys.dba_tables where owner = ? and table_name = ?");
		param = 1;
		ps.setString(param++, mviewAttr.m_schemaName);
    	ps.setString(param++, mviewAttr.name);
    	rs = ps.executeQuery();
    	// Reads the tablespace of the table that has the same owner and name as the view.
    	if(rs.next())
    	   	mviewAttr.m_sTablespaceName = rs.getString(1);
		JDBCUtil.close(ps, rs);

		// guess the index info for other settings
		// Index and uniqueness info
		ps = emDbConn.prepareStatement("select index_name from sys.dba_indexes " +
									   " where owner = ? and table_name = ?");

		param=1;
		ps.setString(param++, mviewAttr.m_schemaName);
		ps.setString(param++, mviewAttr.name);

		rs = ps.executeQuery();
		// Only the first index name returned is kept. When there is none, m_sCreateIndex becomes
		// "no" and m_indexName is left untouched.
		if (rs.next())
		{
			String strIndexName = rs.getString(1);

			mviewAttr.m_indexName = (strIndexName == null) ? "" : strIndexName;
		}
		else
		{
			// there is no base index, put no here
	     	mviewAttr.m_sCreateIndex = "no";
		}
		JDBCUtil.close(ps, rs);

		// The SQL text depends on the connection's privileges; both variants take schema first and
		// name second.
		ps = emDbConn.prepareStatement(GetNumIndexesSQL(emDbConn));
		param = 1;
		ps.setString(param++, mviewAttr.m_schemaName);
		ps.setString(param++, mviewAttr.name);

		rs = ps.executeQuery();
		if (rs.next()) {
	    	// A count, so a row always comes back; zero means no countable indexes.
	    	mviewAttr.m_numIndexes = rs.getInt(1);
		}

		JDBCUtil.close(ps, rs);

		// Fills the rollback segment choices. Errors there are swallowed, so they never abort
		// initialize.
		initRollbackSegments(attrs, emDbConn);

		// now  gather from sys.dba_mview_analysis and sys.dba_mviews
		ps = emDbConn.prepareStatement ("select rewrite_enabled from sys.dba_mview_analysis where owner = ? and mview_name = ? ");
		param = 1;
		ps.setString(param++, mviewAttr.m_schemaName);
		ps.setString(param++, mviewAttr.name);
		rs = ps.executeQuery();
		// This view reports rewrite_enabled as "Y" or "N", so the check is against "Y".
		if(rs.next())
	  	  mviewAttr.m_bQueryRewrite = (rs.getString(1)).equals("Y");  //"Y" instead of "YES" here
		JDBCUtil.close(ps, rs);

		// get stats info
   		ps = emDbConn.prepareStatement ("select NVL(to_char(last_analyzed, 'MM-dd-yyyy hh24:mi:ss'), ' ') from sys.dba_tables where owner = ? and table_name = ? ");
		ps.setString(1, mviewAttr.m_schemaName);
		ps.setString(2, mviewAttr.name);
		rs = ps.executeQuery();
		// last_analyzed comes back as a single space when it is null. Parsing that throws
		// ParseException, which is ignored, so m_analysisCalendar keeps its earlier time.
		if(rs.next())
		{
         	currDt = null;

	    	try
	    	{
	      		currDt = formatter.parse(rs.getString(1));
	      		mviewAttr.m_analysisCalendar.setTime (currDt);
	    	}
	    	catch (ParseException e)
	    	{
	    	}
   		}
		JDBCUtil.close(ps, rs);

		ps = emDbConn.prepareStatement("select staleness from sys.dba_mviews where owner = ? and mview_name = ? ");
		ps.setString(1, mviewAttr.m_schemaName);
		ps.setString(2, mviewAttr.name);
		rs = ps.executeQuery();
		if(rs.next())
		{
	    	// Staleness is stored as returned, without mapping.
	    	mviewAttr.m_sRefreshState = rs.getString(1);
		}
		JDBCUtil.close(ps, rs);

		// compile state
		ps = emDbConn.prepareStatement("select compile_state from sys.dba_mviews where owner = ? and mview_name = ? ");
		ps.setString(1, mviewAttr.m_schemaName);
		ps.setString(2, mviewAttr.name);
		rs = ps.executeQuery();
		if(rs.next())
		{
	    	mviewAttr.m_sCompileState = rs.getString(1);
		}
		JDBCUtil.close(ps, rs);
			// get parallel, logging and cache options

		ps = emDbConn.prepareStatement("select degree, NVL(logging, 'UNKNOWN'), cache from sys.dba_tables where owner= ? and table_name = ?");
		ps.setString(1, mviewAttr.m_schemaName);
		ps.setString(2, mviewAttr.name);
		rs = ps.executeQuery();

		if(rs.next())
		{
	    	// Degree is trimmed before comparing. "1" means no parallelism; "DEFAULT" means
	    	// parallel with the default degree; any other value, for example "4", means parallel
	    	// with that explicit degree.
	    	String strDegree = rs.getString(1).trim();

	    	if(strDegree.equals("1"))
	    	{
			mviewAttr.m_sParallelOption = "NO";
		  	mviewAttr.m_sDefaultDegree = "yes";
			mviewAttr.m_sDegreeValue = "";
	    	}
	    	else if(strDegree.equals("DEFAULT"))
	    	{
			mviewAttr.m_sParallelOption = "YES";
		 	mviewAttr.m_sDefaultDegree = "yes";
	      		mviewAttr.m_sDegreeValue = "";
	    	}
	    	else
	    	{
	      		mviewAttr.m_sParallelOption = "YES";
	      		mviewAttr.m_sDefaultDegree = "no";
	      		mviewAttr.m_sDegreeValue = strDegree;
	    	}
	    	// NVL turns a null logging value into UNKNOWN rather than leaving it null.
	    	mviewAttr.m_sLoggingOption = rs.getString(2).trim();
	    	mviewAttr.m_sCacheOption = rs.getString(3).trim();
		}

    }
    catch (SQLException e)
    {
      // Any SQLException from the queries above is rethrown with this prefix; the finally block
      // still closes the open statement.
      throw new AdminObjectException("materialised view: " + e.getMessage());
    }
    finally
    {
		// Closes whichever pair is still open; the earlier pairs were already closed inline.
		JDBCUtil.close(ps, rs);
    }

    // setup refresh and next option
    if(sRefreshMode != null && !sRefreshMode.equals(""))
    {
    	// COMMIT, DEMAND and NEVER map to fixed options, and any other non-empty mode means
    	// automatic refresh. A null or empty mode leaves m_sRefreshInterval as it was.
    	if (sRefreshMode.equalsIgnoreCase("COMMIT") )
      		mviewAttr.m_sRefreshInterval = "onEachCommit";
    	else if(sRefreshMode.equalsIgnoreCase("DEMAND") )
      		mviewAttr.m_sRefreshInterval = "onDemand";
    	else if(sRefreshMode.equalsIgnoreCase("NEVER") )
      		mviewAttr.m_sRefreshInterval = "never";
    	else
      		mviewAttr.m_sRefreshInterval = "automaticallyOn";
    }

    // This must follow the mapping of the refresh mode, because setNextOnDate reads
    // m_sRefreshInterval.
    setNextOnDate(mviewAttr, mviewAttr.m_sNextDate);

    // Must follow setNextOnDate, since it does nothing once m_sNextOnDate has been filled.
    setEveryRefreshOptions(mviewAttr);

    if(startWith != null && !startWith.equals(""))
    {
      	currDt = null;
      	try
      	{
			// A start date that does not fit the pattern leaves m_refreshCalendar unchanged.
			currDt = formatter.parse(startWith);
			mviewAttr.m_refreshCalendar.setTime(currDt);
      	}
      	catch (ParseException e)
      	{
      	}
    }
    else    // start_with is not always set. Set the date to the current date
    {
			// This fills only the schedule date and time fields; m_refreshCalendar is not touched
			// on this path.
			setScheduleDateAndTime(mviewAttr, getCurrentDate());
    }
  }

  /**
   * Rebuilds the local rollback segment choices: the localized default label first, then every
   * segment name in query order. If the query fails, only what was added before the failure
   * remains.
   */
  public void initRollbackSegments(Attributes attrs, EMConnection emDbConn) throws AdminObjectException
  {
	MViewAttributes mviewAttr = (MViewAttributes)attrs;
	// Clearing first keeps repeated calls from adding duplicate entries.
	mviewAttr.m_rbSegLocalOptions.removeAllElements();

  	PreparedStatement ps = null;
  	ResultSet rs = null;

    // includes default at the beginning
	mviewAttr.m_rbSegLocalOptions.addElement(getDefaultStr());
    try
    {
	  //initialize rollback segments information
		ps = emDbConn.prepareStatement("SELECT segment_name FROM sys.dba_rollback_segs");
	  	rs = ps.executeQuery();

	  	// hold all segments
	  	while(rs.next())
			mviewAttr.m_rbSegLocalOptions.addElement(checkForNull(rs.getString(1)));

	} catch(SQLException e)
	{
 		// ignore error
	}
	finally
	{
		JDBCUtil.close(ps, rs);
	}
  }

  //////////////////////////////////////////
  //
  //  private methods
  //
	  /**
	   * Convert the every refresh string to the props string.
	   */
	  private void setEveryRefreshOptions(MViewAttributes mAttr)
	  {
		// Reads the interval count and unit from a next-date expression that starts with sysdate.
		// It cuts off the first seven characters and the plus sign, then splits at the last slash.
		// For "sysdate + 1/24" the count is "1" and the rest is "24", which has no "60", so the
		// unit is hours. "1/(24*60)" gives minutes, because only one "60" and one "*" appear.
		// "1/(24*60*60)" gives seconds. "sysdate+7" has no slash, so it means 7 days.
		int iIdx = 0;

	    // didn't set sRefreshOption if has onDate
	    if (!mAttr.m_sNextOnDate.trim().equals(""))
	      return;

	    String sTmpNextDate = removeSQLHintIfAny(mAttr.m_sNextDate);

	    // days case: must have 'sysdate+'
	    iIdx = sTmpNextDate.indexOf("sysdate");
	    if (iIdx == -1)
	      	iIdx = sTmpNextDate.indexOf("SYSDATE");

	    // Expressions without sysdate leave the interval count and unit unchanged.
	    if ( iIdx != -1)
	    {
	      	sTmpNextDate = sTmpNextDate.substring((new String("sysdate")).length()).trim();
	      	if (sTmpNextDate.indexOf("+") != -1)
	      	{
				sTmpNextDate = sTmpNextDate.trim().substring(1).trim();
				int iRndBasket = sTmpNextDate.lastIndexOf("/");
				if (iRndBasket != -1)
				{
				  	// get sIntervalNum
				  	mAttr.m_sIntervalNum = sTmpNextDate.substring(0, iRndBasket);
					sTmpNextDate = sTmpNextDate.substring(iRndBasket + 1);
				  	// sTmpNextDate should be in 24-------
					if (sTmpNextDate.indexOf("24") >= 0)
					{
						// hours case
						iIdx = sTmpNextDate.indexOf("60");
						int iSemi = sTmpNextDate.indexOf("*");

						if (iIdx >= 0 && iSemi > 0)
						{
							// minutes or seconds
							if (iIdx < sTmpNextDate.lastIndexOf("60") && iSemi < sTmpNextDate.lastIndexOf("*"))
							{
							    // seconds
					    		mAttr.m_sIntervalUnit = this.getNLSMsg("INTERVAL_UNIT_OPTIONS_SECONDS");
							}
							else
							{
								mAttr.m_sIntervalUnit = this.getNLSMsg("INTERVAL_UNIT_OPTIONS_MINUTES");
							}
				  		}
				  		else
				    		//hours
				    		mAttr.m_sIntervalUnit = this.getNLSMsg("INTERVAL_UNIT_OPTIONS_HOURS");
				    }
				    else
				    {
				  		// A divisor without "24", for example "sysdate+1/2", falls back to the
				  		// on-date form using the full expression. m_sIntervalNum keeps the value
				  		// "1" set above.
				  		mAttr.m_sNextOnDate = mAttr.m_sNextDate;
				  		mAttr.m_sRefreshNext = "on";
					}
				}
				else
				{
				  	// day case
				  	mAttr.m_sIntervalNum = sTmpNextDate;
				  	mAttr.m_sIntervalUnit = this.getNLSMsg("INTERVAL_UNIT_OPTIONS_DAYS");
				}
	      	}
	    }
	  }

	private String removeSQLHintIfAny(String nextDateStr)
        {
          if (nextDateStr == null ) return "";

          String strToRet = new String(nextDateStr);
          if (nextDateStr.trim().startsWith("/*"))  // check if it is a hint
            {
              int endHintIndex = nextDateStr.trim().indexOf("*/");
              if (endHintIndex != -1)
                {
                  strToRet = nextDateStr.substring(endHintIndex + 2).trim();
                }
            }
          return strToRet;
        }

	  /**
	   * When refresh is not automatic, only the "every" default is set and m_sNextOnDate is left
	   * as it was. When it is automatic, an expression starting with SYSDATE or sysdate chooses
	   * "every". Anything else, for example "trunc(sysdate)+1", is stored unchanged, hint
	   * included, as the on-date.
	   */
	  private void setNextOnDate(MViewAttributes mAttr, String sNextDate)
	  {
	    // didn't set onDate if refresh automatically is not checked
	    if (!"automaticallyOn".equals(mAttr.m_sRefreshInterval))
	      {
		mAttr.m_sRefreshNext = "every";  // default
	      }
	    else
	      {
		String sTmpNextDate = removeSQLHintIfAny(sNextDate);
		// if the repeat interval is set as SYSDATE + something, we should pick
		// the 'every' option for automrefresh
		if (sTmpNextDate.trim().startsWith("SYSDATE") || sTmpNextDate.trim().startsWith("sysdate"))
		  {
		    mAttr.m_sNextOnDate = "";
		    mAttr.m_sRefreshNext = "every";
		  }
		else
		  {
		    mAttr.m_sNextOnDate = sNextDate;
		    mAttr.m_sRefreshNext = "on";
		  }
	      }
	  }

	  /**
	   * Uses the same pattern as formatter, so the date comes before the first space, which
	   * setScheduleDateAndTime relies on.
	   */
	  private String getCurrentDate()
	  {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", getLocale());
		return sdf.format(new java.util.Date());
	  }

	  /**
	   * Takes only the date part from sDateTime. Hour, minute and second come from the current
	   * clock, not from the argument. The hour is formatted as "h a" in US English, parsed back,
	   * and then formatted again as a short time in the user's locale.
	   */
	  private void setScheduleDateAndTime(MViewAttributes attr, String sDateTime)
	  {
	    //setup initial refresh tabs
	    if (sDateTime == null || sDateTime.trim().equals("")) return;

	    int i = sDateTime.indexOf(" ");
	    if(i != -1)
	      {
		attr.m_sScheduleDate = sDateTime.substring(0, i);
	      }

	    SimpleDateFormat timeOnly = new SimpleDateFormat("h a", Locale.US);
	    String dateStr = timeOnly.format(new Date(), new StringBuffer(), new FieldPosition(DateFormat.HOUR_OF_DAY0_FIELD)).toString();

	    DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());
	    //defaulting the string buffer, in case of a parse exception
	    StringBuffer strBuf = new StringBuffer();

	    try
	      {
		strBuf = df.format(timeOnly.parse(dateStr), new StringBuffer(), new FieldPosition(DateFormat.HOUR_OF_DAY0_FIELD));
	      }
	    catch(ParseException e)
	      {
		attr.m_sRefreshHour = dateStr;
	      }

	    // set hour, minute, second info to view
	    attr.m_sRefreshHour = MView.removeMinStr(strBuf.toString());

	    attr.m_sRefreshMin = (new SimpleDateFormat("m", getLocale())).format(new Date(),
								       new StringBuffer(), new FieldPosition(DateFormat.MINUTE_FIELD)).toString();

	    attr.m_sRefreshSec = (new SimpleDateFormat("s", getLocale())).format(new Date(),
								       new StringBuffer(), new FieldPosition(DateFormat.SECOND_FIELD)).toString();

	    // When no unit was found from the next-date expression, days is used as the default.
	    if(attr.m_sIntervalUnit.trim().equals(""))
	      attr.m_sIntervalUnit = getNLSMsg("INTERVAL_UNIT_OPTIONS_DAYS");
	  }

	  // return "" for null, otherwise the original value
	  private String checkForNull(String orgValue)
	  {
	    String nullStr = "";

	    // Lets callers call equals and trim on dictionary values without null checks.
	    return (orgValue == null ? nullStr : orgValue);
	  }

	  /**
	   * Both statements count indexes on the given owner and table while leaving out IOT top
	   * indexes. The privileged variant reads the base tables and matches with LIKE on the same
	   * two bound values.
	   */
	  private String GetNumIndexesSQL(EMConnection emDbConn)
  	  {
		String sql = "SELECT count(owner||'.'||index_name) FROM sys.dba_indexes " +
			   "WHERE table_owner = ? AND table_name = ? AND index_type <> 'IOT - TOP'";

		if(emDbConn.hasAdditionalDbappsPrivs())
		{
	  		sql = "SELECT count(i.obj#) " +
			      "FROM sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, sys.obj$ o " +
			      "WHERE iu.name LIKE ? AND io.name LIKE ? " +
			      "AND iu.user# = io.owner# " +
			      "AND u.user# = o.owner# " +
			      "AND o.obj# = i.obj# " +
			      "AND i.bo# = io.obj# " +
			      "AND bitand(i.flags, 4096) = 0 " +
			      "AND i.type# <> 4 ";
		}
		return sql;
  	  }

	  /**
	   * Loads the bundle once per instance. A missing key throws MissingResourceException from
	   * ResourceBundle.getString.
	   */
	  private String getNLSMsg(String sLabelKey)
	  {
		if(m_rb == null) {
			m_rb = ResourceBundle.getBundle(
				(mViewMsgClass == null
					? (mViewMsgClass = loadClass("oracle.sysman.db.rsc.schm.MViewMsg"))
					: mViewMsgClass)
					.getName(), getLocale());
		}
		return m_rb.getString(sLabelKey);
	  }

	  /**
	   * Bundle class looked up by name on the first getNLSMsg call and reused afterwards.
	   */
	  static Class mViewMsgClass;


  private String getDefaultStr()
  {
    // This local variable hides the field, so the bundle is looked up again on every call instead
    // of being cached in m_rb.
    ResourceBundle m_rb = ResourceBundle.getBundle((dbObjectMsgClass == null ?
				   (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
				     : dbObjectMsgClass).getName(),
						  getLocale());
    return m_rb.getString("DEFAULT_OPT");
  }

  static Class dbObjectMsgClass;

  /**
   * A missing bundle class is rethrown as NoClassDefFoundError, so callers do not have to catch a
   * checked exception.
   */
  static Class loadClass(String s) {
	try {
		return Class.forName(s);
	}
	catch(ClassNotFoundException ex) {
		throw new NoClassDefFoundError(ex.getMessage());
	}
  }
}
