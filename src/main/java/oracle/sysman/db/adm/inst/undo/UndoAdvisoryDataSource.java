/*
 * Backs the undo management and undo advisor pages. It reads undo settings and statistics through
 * one UndoAdvisoryBean and an EMConnection, keeps a proposed retention, and turns the bean's data
 * into chart rows, annotations, image-map links and localized labels. populate (or
 * populateManagement) must run before the graph getters: populate sets the retention fields, then
 * setGraphData computes the x range, merges the marked retentions into the grid via getXValues and
 * addMorePoints, and asks the bean for the matching sizes. Retention is held in seconds and
 * divided by the unit in currentunit for display. Most failures are logged and kept in m_errors
 * instead of thrown.
 */
package oracle.sysman.db.adm.inst.undo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.UndoMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.chart.EmChartAnnotationDataSource;
import oracle.sysman.emSDK.chart.EmChartAnnotationItem;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emo.adm.DatabaseObjectsDataSource;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.adm.instance.undo.UndoAdvisoryBean;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 *  Data Source utilized by UndoAdvisorUI (JSP presentation layer)
 */
public class UndoAdvisoryDataSource
{
	/**
	 * Shared by all instances; logStackTrace writes full stack traces here at error level.
	 */
	private static Category m_logger = Category.getInstance("em.db.inst.undo");

	private static final float INTERVAL_SECONDS = (float) (10 * 60); // 10 minutes
	private static final float INTERVAL_MINUTES = (float) (10);         // 10 minutes

	/**
	 * Single bean for this data source; several methods hand it the connection before querying,
	 * and most getters only read what its init calls have loaded.
	 */
	private UndoAdvisoryBean m_bean = null;
	/**
	 * Upper-cased name from the bean, set only when automatic undo is on; switchUndoTablespace
	 * compares the selected name against it.
	 */
	String currentUndoTablespace = null;
	private java.util.ResourceBundle msgBundle;
	String units[] = null;
	/**
	 * Localized unit name, not a key: conversions compare it by equals with the bundle strings
	 * UNDO_DAYS, UNDO_HOURS, UNDO_MINUTES and UNDO_SECONDS, and any other value is treated as
	 * seconds. Empty until populate sets it to minutes.
	 */
	String currentunit = "";
	String origunit = "";
	/**
	 * True when the undo_management parameter equals AUTO ignoring case; getUndoType and both
	 * populate methods branch on it.
	 */
	boolean smundo = false;
	/**
	 * Filled by setGraphData from the bean; stays 0 until then.
	 */
	private long currundotbssize = 0;
	private long currundotbsmaxsize = 0;
	private boolean autoextensible = false;

	// Number of time Intervals from the Time Period drop down that can be saved
	public static final int MAX_CUSTOMIZE_ANALYSIS_TIME = 10;

	// Store the information for drawing graphs
	public static final int NUM_POINTS = 20;

	public static final int HIGH_CURVE = 0;
	public static final int LOW_CURVE = 1;

	private int hitpointonCurveIndex = HIGH_CURVE;
	private DecimalFormat yAxisFormat = null;

	/**
	 * Proposed retention in seconds that the graph marks as new and apply writes to the database;
	 * it can differ from the configured value held below.
	 */
	public long currentRetentionSeconds = 0;
	/**
	 * Configured undo_retention in seconds, read in populate and passed to initUndoAdvisor on each
	 * interval change, so the advisor is initialized with the database setting rather than the
	 * proposal.
	 */
	private long real_currentRetentionSeconds = 0;
	/**
	 * Retention in seconds last loaded or applied; revert copies it back into
	 * currentRetentionSeconds.
	 */
	public long origRetentionSeconds = 0;

	/**
	 * Both rates hold the rounded KB figures computed in populateManagement or setTimeInterval.
	 */
	private double maxUndoGenRate = 0;
	private double avgUndoGenRate = 0;
	private double fixedBytes = 0;

	// Graph Creation numbers
	private double xRangeLeft = 0;
	/**
	 * Right bound of the graph in seconds; after setGraphData it is at least 540 and at most
	 * Integer.MAX_VALUE, while the left bound is the smallest of half the proposal and the marked
	 * retentions.
	 */
	private double xRangeRight = 0;
	/**
	 * Range-based unit chosen by setGraphData and read only by getUnitsName; getXValues uses a
	 * local of the same name taken from the display unit instead.
	 */
	private int xScaleFactor = 1;


	// Constants used for analysis time period
	public static String LAST_SEVEN_DAY     = "LAST_SEVEN_DAYS";
	public static String LAST_ONE_DAY       = "LAST_ONE_DAY";
	public static String LAST_ONE_HOUR      = "LAST_ONE_HOUR";
	public static String CUSTOMIZE_INTERVAL = "CUSTOMIZE_INTERVAL";
	public static String TIME_GRANULARITY_MINUTE = "MINUTE";
	public static String TIME_GRANULARITY_HOUR   = "HOUR";

	/**
	 * Order matters: the first iMaxIndex entries are fixed choices and the last opens a custom
	 * interval; getAnalysisTimePeriodValue relies on this layout.
	 */
	private static String[] ANALYSIS_TIME_PERIOD =
	{
		LAST_SEVEN_DAY,
		LAST_ONE_DAY,
		LAST_ONE_HOUR,
		CUSTOMIZE_INTERVAL
	};
	/**
	 * Equals 3: the index of CUSTOMIZE_INTERVAL and the count of fixed choices.
	 */
	private static int iMaxIndex = ANALYSIS_TIME_PERIOD.length - 1;

	private Locale m_locale;
	private String m_intervalChoice = null;
	private TimeInterval m_old_interval = null;
	private String       m_old_intervalChoice = null;

	private long m_xValues[] = null;
	private long m_yValues[] = null;
	private Double[] m_advisorXAxis = null;
	private String m_contextPath = null;
	private String m_target = null;
	private String m_type = null;

	/**
	 * Positions of the marked retentions within m_xValues, -1 until getXValues finds them;
	 * annotations read m_advisorXAxis and m_yValues at these positions.
	 */
	private int m_curRetentionIndex = -1;
	private int m_recommendedRetentionIndex = -1;
	private int m_bestRetentionIndex = -1;
	private int m_newRetentionIndex = -1;
	/**
	 * Holds only titleText and mainText; each logged error replaces the previous one.
	 */
	private Hashtable m_errors = new Hashtable();
	/**
	 * Retention text shown in the input field, in the display unit; may hold rejected user input
	 * after a failed validation.
	 */
	private String m_currentUndoRetentionString = null;
	// Last current undo retention specified in the text field or set by doing
	// "Undo first" or "Apply recommended".
	private long m_old_currentUndoRetentionString = -1;
	/**
	 * Required size for currentRetentionSeconds as last computed; getRequiredTbsSize shows it.
	 */
	private long m_requiredTbsSizeForNewRetention = 0;

	private boolean m_showGraph = false;

	private UndoTablespaceUIDataSource m_undoTablespaceDS = null;
	private int m_selectedIndex = 0;
	private String m_selectedTablespace = "";
	private String m_searchName = "";
	
	/**
	 * Labels for the time period drop down; getAnalysisTimePeriod rebuilds it, and the Text and
	 * Value helpers walk it with iAnalysisTimePeriodIndex as a cursor.
	 */
	private Vector vAnalysisTimePeriodList = new Vector();
	/**
	 * Saved custom intervals, oldest first, at most MAX_CUSTOMIZE_ANALYSIS_TIME; null until the
	 * first one is saved.
	 */
	private Vector vAnalysisTimePeriodCustom = null;
	private int iAnalysisTimePeriodIndex = 0;

	private boolean m_isRac = false;
	private String  m_instanceName = "";

	/**
	 *  Constructor for Undo Advisor Data Source
	 * @param locale
	 * @param contextPath
	 * @param target
	 * @param type
	 */
	public UndoAdvisoryDataSource(Locale locale, String contextPath, String target, String type)
	{
	    // The bundle and bean must exist before setTimeInterval runs. The default last-hour
	    // interval is loaded while both retention fields are still 0, and any failure is ignored
	    // so construction still completes.
	    m_locale = locale;
		msgBundle = java.util.ResourceBundle.getBundle(UndoMsg.class.getName(),m_locale);
		m_bean = new UndoAdvisoryBean(m_locale);
		try
		{
            // default
			TimeInterval timeInterval = UndoAdvisoryBean.getLastOneHourInterval(m_locale);
            setTimeInterval(timeInterval);
		} 
		catch (Exception e1) 
		{
		}
		m_intervalChoice = LAST_ONE_HOUR;
		// Read back from the bean, so after a failed setTimeInterval this is whatever interval the
		// bean holds.
		m_old_interval = m_bean.getTimeInterval();
		m_old_intervalChoice = LAST_ONE_HOUR;

		m_contextPath = contextPath;
		m_target = target;
		m_type = type;

	}

	public void setLocale(Locale locale)
	{
	    m_locale = locale;
	}
	public Locale getLocale()
	{
	    return m_locale;
	}
	/**
	 *  Calculates average undo generated rate
	 * @return    The average undo generated rate
	 */
	public String getAvgUndoGenRate()
	{
		// Formats with the locale from getLocale and one or two fraction digits, so 40 shows as
		// 40.0 in an English locale.
		return getNumberFormatEMEA().format(avgUndoGenRate);
	}

	/**
	 *  Returns current unit selected
	 * @return    The current unit
	 */
	public String getCurrentUnit()
	{
		return currentunit;
	}

    /**
     * Get current undo tablespace size
     */
	public long getCurrUndoTbsSize()
	{
	    return currundotbssize;
	}
	/**
	 * Get current undo tablespace maximum size specified in undo tablespace datafile(s)
	 */
	public long getCurrUndoTbsMaxSize()
	{
	    return currundotbsmaxsize;
	}
	/**
	 * Return true if undo tablespace has autoextensible file(s)
	 */
	public boolean isAutoExtensible()
	{
	    return autoextensible;
	}
	/**
	 * set undo retention unit
	 */
	public void setCurrentUnit(String id)
	{
		currentunit = id;
	}

	/**
	 *  Returns the original unit of undo retention
	 * @return    The original unit
	 */
	public String getOriginalUnit()
	{
		return origunit;
	}

	/**
	 *  Returns maximum undo generated rate
	 * @return    Max undo generated value
	 */
	public String getMaxUndoGenRate()
	{
		return getNumberFormatEMEA().format(maxUndoGenRate);
	}


	/**
	 *  Returns the current undo retention period selected
	 * @return    the undo retention
	 */
	public long getCurrentUndoRetention()
	{
		if (m_logger.isEnabledFor(Priority.DEBUG))
		{
			m_logger.debug("UndoDataSource.getCurrentUndoRetention(): currentRetentionSeconds: " + currentRetentionSeconds);
		}
		// Integer division truncates: 5400 seconds read in hours gives 1. An unrecognized unit
		// returns the seconds unchanged.
		if (getCurrentUnit().equals(msgBundle.getString("UNDO_DAYS")))
		{
			return currentRetentionSeconds / (24 * 60 * 60);
		}
		else if (getCurrentUnit().equals(msgBundle.getString("UNDO_HOURS")))
		{
			return currentRetentionSeconds / (60 * 60);
		}
		else if (getCurrentUnit().equals(msgBundle.getString("UNDO_MINUTES")))
		{
			return currentRetentionSeconds / 60;
		}
		else if (getCurrentUnit().equals(msgBundle.getString("UNDO_SECONDS")))
		{
			return currentRetentionSeconds;
		}
		return currentRetentionSeconds;

	}

	/**
	 *  Sets the current undo period
	 * @param    ret current undo retention
	 */
	public void setCurrentUndoRetention(long ret)
	{
		if (m_logger.isEnabledFor(Priority.DEBUG))
		{
			m_logger.debug("UndoDataSource.setCurrentUndoRetention(): ret: " + ret);
		}
		// Inverse of getCurrentUndoRetention, so 2 hours becomes 7200 seconds;
		// setCurrentUndoRetentionString checks the size with isRetentionTooLarge before calling
		// this.
		if (getCurrentUnit().equals(msgBundle.getString("UNDO_DAYS")))
		{
			currentRetentionSeconds = ret * 60 * 60 * 24;
		}
		else if (getCurrentUnit().equals(msgBundle.getString("UNDO_HOURS")))
		{
			currentRetentionSeconds = ret * 60 * 60;
		}
		else if (getCurrentUnit().equals(msgBundle.getString("UNDO_MINUTES")))
		{
			currentRetentionSeconds = ret * 60;
		}
		else if (getCurrentUnit().equals(msgBundle.getString("UNDO_SECONDS")))
		{
			currentRetentionSeconds = ret;
		}
		else
		{
			currentRetentionSeconds = ret;
		}
		// Refreshes the required size so getRequiredTbsSize follows the new value.
		setRequiredTbsSizeForNewRetention();
	}

	/**
	 *  Original input undo period selected
	 * @return    the original undo retention
	 */
	public long getOriginalUndoRetention()
	{
		// Same conversion as getCurrentUndoRetention, but over origRetentionSeconds and origunit,
		// which apply sets and revert reads.
		if (getOriginalUnit().equals(msgBundle.getString("UNDO_DAYS")))
		{
			return origRetentionSeconds / (24 * 60 * 60);
		}
		else if (getOriginalUnit().equals(msgBundle.getString("UNDO_HOURS")))
		{
			return origRetentionSeconds / (60 * 60);
		}
		else if (getOriginalUnit().equals(msgBundle.getString("UNDO_MINUTES")))
		{
			return origRetentionSeconds / 60;
		}
		else if (getOriginalUnit().equals(msgBundle.getString("UNDO_SECONDS")))
		{
			return origRetentionSeconds;
		}
		return origRetentionSeconds;
	}

	/**
	 * Returns message indicating Manual or Automatic Undo
	 * @return the manaUndo message
	 */

	public String getUndoType()
	{
		return ((smundo) ? msgBundle.getString("AUTO_UNDO_MGMT"):msgBundle.getString("RBU_UNDO_MGMT"));
	}

	/**
	 *  Returns possible units for displaying retention rate
	 * @return    Array of strings indicating time units
	 */
	public String[] getUnits()
	{
		// The order here is the order of the unit drop down, seconds first; a new array is built
		// on each call.
		units = new String[4];
		units[0] = msgBundle.getString("UNDO_SECONDS");
		units[1] = msgBundle.getString("UNDO_MINUTES");
		units[2] = msgBundle.getString("UNDO_HOURS");
		units[3] = msgBundle.getString("UNDO_DAYS");
		return units;
	}

	/**
	 *  If SpaceMgmt undo feature is on, this gets current set undo tablespace
	 * @return    current undo tablespace
	 */
	public String getCurrUndoTbs()
	{
		return currentUndoTablespace;
	}

	/**
	 * Indicates whether the current user has DBA privilege
	 */

	public boolean hasDBARole(EMConnection conn, String privRole)
		throws SQLException
	{
		// The bean keeps this connection, so its later queries use it too.
		m_bean.setEMConnection(conn);
		return m_bean.hasDBARole(privRole);
	}

	/**
	 *  Checks to see if Undo Space Management features is on or off.
	 * @param     conn Connection with repository
	 */
	void populateManagement(EMConnection conn)
	{
		String undoman_flag = null;
		try
		{
			// Should this call return null, equalsIgnoreCase below throws NullPointerException,
			// which the generic catch logs.
			undoman_flag = conn.getDatabaseParameter("undo_management");

			//UndoManagement attribute will indicate whether undo management is on/off
			smundo = (undoman_flag.equalsIgnoreCase("AUTO")) ? true : false;

			m_bean.setEMConnection(conn);
			if (smundo)
			{
				// Check if it is Enabled RAC
				m_isRac = conn.isOptionSupported((short) 2);

				m_instanceName = conn.getInstanceName();

				// Instance number and database id select the management data, then usage is loaded
				// for the bean's current time interval.
				int instanceId = conn.getInstanceNumber();
				long dbId = conn.getDBID();

				// populate UndoManagement attributes
				m_bean.initUndoManagement(instanceId, dbId);

				m_bean.initUndoUsage();

				// The rate lines below round to one decimal of KB: with a rate of 50 and block
				// size 8192, 50 * 8192 / 10 / 1024 = 40, times 10 is 400, rounded 400, divided by
				// 10 gives 40.0.
				if (m_bean.getUndoTableSpace() != null)
				{
					currentUndoTablespace = m_bean.getUndoTableSpace().toUpperCase();
				}

				// round to 1 decimal place (Kbytes)
				avgUndoGenRate = Math.round((m_bean.getAverageUndoRate() * m_bean.getBlockSize()) / 10.0 / 1024.0 * 10L) / 10F;

				// round to 1 decimal place (Kbytes)
				maxUndoGenRate = Math.round((m_bean.getMaxUndoRate() * m_bean.getBlockSize()) / (10F) / (1024F) * 10) / 10F;

			}
			else
			{
				// Manual undo loads migration data instead, which getTbsSizeMigrationMesg shows.
				m_bean.initRbuMigration();
			}
		}
		catch (SQLException s)
		{
			// Failures are only logged and stored in m_errors; the fields keep whatever values
			// they had reached.
			logStackTrace(s);
		}
		catch (NumberFormatException n)
		{
			logStackTrace(n);
		}
		catch (Exception e)
		{
			logStackTrace(e);
		}
	}


	/**
	 *  Populates Undo Advisor graph stats
	 * @param     conn Connection with repository
	 */
	void populate(EMConnection conn)
	{
		String undoman_flag = null;
		try
		{
			undoman_flag = conn.getDatabaseParameter("undo_management");

			//UndoManagement attribute will indicate whether undo management is on/off
			smundo = (undoman_flag.equalsIgnoreCase("AUTO")) ? true : false;

			if (smundo)
			{
				// Check if it is Enabled RAC
				m_isRac = conn.isOptionSupported((short) 2);

				m_instanceName = conn.getInstanceName();
				// The connection is set on the bean before any advisor call below.
				m_bean.setEMConnection(conn);

				conn.getInstanceNumber();

				// Get UndoRetentionSeconds from init.ora
				long value = Long.parseLong(conn.getDatabaseParameter("undo_retention"));

				// Initialize Advisory
				real_currentRetentionSeconds = value;
				// value comes from undo_retention; a non-numeric setting throws
				// NumberFormatException, caught below, which leaves the retention fields untouched
				// and skips the charts.
				currentRetentionSeconds = value;
				// Called with the configured value before the recommendation is read, the same
				// order setTimeInterval uses.
				m_bean.initUndoAdvisor(real_currentRetentionSeconds);

				// Use the recommended retention, falling back to the configured
				// value when no recommendation is available
				currentRetentionSeconds = m_bean.getRecommendedRetention();
				if (currentRetentionSeconds == 0)
				{
					currentRetentionSeconds = value;
				}

				// The display unit always resets to minutes here, so the field text is seconds
				// divided by 60, e.g. 900 seconds shows as 15.
				currentunit = msgBundle.getString("UNDO_MINUTES");
				origunit = currentunit;
				if(getCurrentUnit() != null)
				{
					m_currentUndoRetentionString = String.valueOf(currentRetentionSeconds/getScaleForAdvisorGraph());
				}
				// Kept in seconds for revertCurrentUndoRetentionString. On this first run
				// m_xValues is still null, so the required size below comes from calcRequiredSpace
				// alone.
				m_old_currentUndoRetentionString = currentRetentionSeconds;

				// Call setRequiredTbsSizeForNewRetention() to set value of m_requiredTbsSizeForNewRetention
				setRequiredTbsSizeForNewRetention();

			}

			// Runs for manual undo too, where it copies whatever currentRetentionSeconds already
			// held.
			origRetentionSeconds = currentRetentionSeconds;

			if (smundo)
			{
				// Charts are built last because setGraphData reads the retention and bean values
				// set above.
				initCharts(conn, currentUndoTablespace, currentRetentionSeconds);
			}

		}
		catch (SQLException s)
		{
			logStackTrace(s);
		}
		catch (NumberFormatException n)
		{
			logStackTrace(n);
		}
		catch (Exception e)
		{
			logStackTrace(e);
		}
	}

	/**
	 * Ignores its connection, name and retention arguments and delegates to setGraphData, which
	 * reads the fields populate has set.
	 */
	protected void initCharts(EMConnection conn, String undoTbsName, long undoretentionsecs)
		throws SQLException
	{
		setGraphData();
	}

	/*
	 Returns the x value of the given point, spread evenly
	 between xRangeLeft and xRangeRight
	 */
	public long getCurveXPoint(int curveIndex, int graphIndex)
	{
		// The curve index does not affect the result. With xRangeLeft 450 and xRangeRight 1350 the
		// step is 900/19, about 47.4, so point 1 is 497 after the cast truncates and point 19 is
		// exactly 1350.
		return (long) (xRangeLeft + graphIndex * (xRangeRight - xRangeLeft) / (NUM_POINTS - 1));
	}

	// --------
	// Picks the predefined graph points and adds the retention values
	// that are annotated on the graph
    // --------
	private long[] getXValues()
	{
		// Local scale from the display unit, 60 for minutes, shadowing the field of the same name;
		// each point is rounded down to a multiple of it, so 497 becomes 480.
		int xScaleFactor = getScaleForAdvisorGraph();
		long pred_xValues[] = new long[NUM_POINTS];
		for (int i = 0; i < NUM_POINTS; i++)
		{
			pred_xValues[i] = (getCurveXPoint(HIGH_CURVE, i)/xScaleFactor)*xScaleFactor;
		}
		Vector temp_xValues = new Vector();
		long value1 = 0;
		int duplicated;
		// Drops a value when an equal value follows before any larger one, so of each run of equal
		// rounded values only the last is kept: 544 and 592 both round to 540 and only one 540
		// remains. This relies on the grid being non-decreasing.
		for(int i = 0; i < pred_xValues.length ; i++)
		{
			duplicated = 0;
			value1 = pred_xValues[i];
			for (int j = i + 1; j < pred_xValues.length; j++ )
			{
				if (value1 == pred_xValues[j])
				{
					duplicated = 1;
					break;
				}
				else if (value1 < pred_xValues[j])
				{
					break;
				}
			}
			if (duplicated == 0)
			{
				temp_xValues.add(new Long(value1));
			}
		}
		// Unboxes the kept values into a long array for merging.
		Object temp_xValues_value[] = temp_xValues.toArray();
		long real_xValues[] = new long[temp_xValues_value.length];
		for (int i = 0 ; i < temp_xValues_value.length; i++)
		{
			real_xValues[i] = ((Long)temp_xValues_value[i]).longValue();
		}
		long saved_xValues[] = null;		
		// With no recommendation there are three extra points: new, best, and current (autotuned
		// or configured). Otherwise the recommended value is added as a fourth. The index fields
		// record where each lands in the merged array so annotations and the image map can find
		// them. m_recommendedRetentionIndex is reset to -1 in the three-point branch.
		if (m_bean.getRecommendedRetention() == 0)
		{
			m_recommendedRetentionIndex = -1;
			long additionalPoints[] = new long [3];
			// Marked points use the same rounding as the grid so the equality scan below can find
			// them in the merged array.
			additionalPoints[0] = (currentRetentionSeconds/xScaleFactor)*xScaleFactor;
			additionalPoints[1] = (m_bean.getBestRetention()/xScaleFactor)*xScaleFactor;
			if (m_bean.isAutoTuneRetention())
			{
				additionalPoints[2] = (m_bean.getAutotunedRetention()/xScaleFactor)*xScaleFactor;
			}
			else
			{
				additionalPoints[2] = (m_bean.getUndoRetention()/xScaleFactor)*xScaleFactor;
			}
			
			// A marked value equal to a grid point, or outside the grid, is not inserted; the scan
			// finds it only if it matches an existing value, otherwise that index keeps its
			// earlier value.
			saved_xValues = addMorePoints(real_xValues, additionalPoints);
			
			// Later matches overwrite earlier ones, and two marked values that round to the same
			// number share one index.
			for (int i = 0; i < saved_xValues.length; i++)
			{
				if (saved_xValues[i] == additionalPoints[0])
				{
					m_newRetentionIndex = i;
				}
				if (saved_xValues[i] == additionalPoints[1])
				{
					m_bestRetentionIndex = i;
				}
				if (saved_xValues[i] == additionalPoints[2])
				{
					m_curRetentionIndex = i;
				}
			}
		}
		else
		{
			long additionalPoints[] = new long [4];
			additionalPoints[0] = (currentRetentionSeconds/xScaleFactor)*xScaleFactor;
			additionalPoints[1] = (m_bean.getRecommendedRetention()/xScaleFactor)*xScaleFactor;
			additionalPoints[2] = (m_bean.getBestRetention()/xScaleFactor)*xScaleFactor;
			if (m_bean.isAutoTuneRetention())
			{
				additionalPoints[3] = (m_bean.getAutotunedRetention()/xScaleFactor)*xScaleFactor;
			}
			else
			{
				additionalPoints[3] = (m_bean.getUndoRetention()/xScaleFactor)*xScaleFactor;
			}
			
			
			saved_xValues = addMorePoints(real_xValues, additionalPoints);
			
			for (int i = 0; i < saved_xValues.length; i++)
			{
				if (saved_xValues[i] == additionalPoints[0])
				{
					m_newRetentionIndex = i;
				}
				if (saved_xValues[i] == additionalPoints[1])
				{
					m_recommendedRetentionIndex = i;
				}
				if (saved_xValues[i] == additionalPoints[2])
				{
					m_bestRetentionIndex = i;
				}
				if (saved_xValues[i] == additionalPoints[3])
				{
					m_curRetentionIndex = i;
				}
			}
			
		}
		return saved_xValues;
	}
	
	// Inserts each value of points2 that lies strictly between two neighbours of points1
	private static long[] addMorePoints(long[] points1, long[] points2)
	{
		// Sized for the case where every value is inserted and trimmed at the end otherwise.
		// Example: points1 {60, 120, 180} and points2 {90}: 60 is copied, 90 lies between 60 and
		// 120 so it follows, then 120 and 180, giving {60, 90, 120, 180}.
		long[] points =  new long[points1.length + points2.length];
		long[] tempPoints = null;
		int insertedPoints = 0;
		for (int i = 0; i < points2.length; i++)
		{
			int k = 0;
			// Copies each left neighbour and puts the new value right after it when it lies
			// strictly between the pair; equal values are not inserted, and for a strictly
			// increasing points1 a value is inserted at most once.
			for (int j = 0; j < points1.length - 1; j++)
			{
				long value1 = points1[j];
				long value2 = points1[j+1];
				points[k] = points1[j];
				if ((value1 < points2[i]) && (points2[i] < value2))
				{
					k++;
					points[k] = points2[i];
					insertedPoints++;
				}
				k++;
			}
			// The last element has no right neighbour, so it is copied after the loop.
			points[k] = points1[points1.length - 1];
			// The next pass works on the grown array, one longer than before, so later values are
			// placed among earlier insertions.
			tempPoints  = new long[points1.length + 1];
			for (int j = 0; j < tempPoints.length; j++)
			{
				tempPoints[j] = points[j];
			}
			points1 = tempPoints;
		}
		
		// When some values were not inserted the unused tail is cut off: with three values of
		// which one was skipped, the result is one shorter than the full buffer.
		if (insertedPoints < points2.length)
		{
			long[] returnedPoints = new long[points.length - (points2.length - insertedPoints)];
			for (int i = 0; i < returnedPoints.length; i++)
			{
				returnedPoints[i] = points[i];
			}
			return returnedPoints;
		}
		
		return points;
	}
	
	// Required undo space for the given retention.
	// Unit is in seconds.
	public double calcRequiredSpace(double retention, int flag)
	{
		// The flag argument does not affect the result; on a SQLException the error is logged and
		// 0 is returned, widened to double.
		long requiredUndoSpace = 0;
		try
		{
			requiredUndoSpace = m_bean.getRequiredUndoSize((long) retention);
		}
		catch (SQLException s)
		{
			logStackTrace(s);
		}
		return requiredUndoSpace ;
	}

	public void apply(EMConnection conn)
		throws AdminObjectException
	{
		// The originals are updated before the statement runs, so they hold the new value even if
		// executeDDL throws.
		origRetentionSeconds = currentRetentionSeconds;
		origunit = currentunit;
		try
		{
			// The value is in seconds, e.g. 900 yields ALTER SYSTEM SET UNDO_RETENTION = 900; on
			// RAC the SID clause limits the change to this instance's name.
			String dml = "ALTER SYSTEM SET UNDO_RETENTION = " + currentRetentionSeconds;
			if (m_isRac)
			{
				dml = "ALTER SYSTEM SET UNDO_RETENTION = " + currentRetentionSeconds + " SID = '" + m_instanceName + "'";
			}
			conn.executeDDL(dml);
		}
		catch (SQLException s)
		{
			logStackTrace(s);
			// Rethrown wrapped so the caller can show the database message.
			throw new AdminObjectException(s.getMessage());
		}
	}

	public void revert()
	{
		// Restores both value and unit; the graph arrays are not rebuilt here.
		currentRetentionSeconds = origRetentionSeconds;
		currentunit = origunit;
	}

    /**
     * Get data
     */
	public void setGraphData()
		throws SQLException
	{
	    // Must run after populate, since it reads currentRetentionSeconds and the bean's advisor
	    // values. The initial range is half to one and a half times the proposal, so 900 seconds
	    // gives 450 to 1350.
	    currundotbssize = m_bean.getUndoTableSpaceSize();

		xRangeLeft = currentRetentionSeconds / 2;
		xRangeRight = currentRetentionSeconds + currentRetentionSeconds / 2;

		long recommendedRetention = m_bean.getRecommendedRetention();
		long bestRetention = m_bean.getBestRetention();
		long undoRetention = m_bean.getUndoRetention();
		// With auto-tuning the tuned value replaces the configured one as the current marker.
		if (m_bean.isAutoTuneRetention())
		{
			undoRetention = m_bean.getAutotunedRetention();
		}

		// Correct xRangeLeft if needed
		if (recommendedRetention != 0 && recommendedRetention < xRangeLeft)
		{
			xRangeLeft = recommendedRetention;
		}
		if (bestRetention < xRangeLeft)
		{
			xRangeLeft = bestRetention;
		}
		if (undoRetention < xRangeLeft)
		{
			xRangeLeft = undoRetention;
		}

		// The range widens to include each marked retention; a recommendation of 0 means none and
		// is excluded on the left, where it would pull the bound to 0.
		if ( recommendedRetention > xRangeRight )
		{
			xRangeRight = recommendedRetention;
		}
		if ( bestRetention > xRangeRight)
		{
			xRangeRight = bestRetention;
		}
		if ( undoRetention > xRangeRight)
		{
			xRangeRight = undoRetention;
		}

		// Caps the right bound at Integer.MAX_VALUE and raises it to at least 540 seconds so short
		// retentions still get a visible range.
		if ( xRangeRight > Integer.MAX_VALUE )
		{
			xRangeRight = Integer.MAX_VALUE;
		}

		if ( xRangeRight < 9 * 60)
		{
			xRangeRight = 9 * 60;
		}

		// Picks the range unit: above 10 days uses days, above 10 hours uses hours, below 600
		// seconds uses seconds, otherwise minutes, so 1350 gives 60. Only getUnitsName reads it.
		if ( xRangeRight > 10 * (24 * 60 * 60))
		{
			xScaleFactor = 24 * 60 * 60;
		}
		else if ( xRangeRight > 10 * (60 * 60))
		{
			xScaleFactor = 60 * 60;
		}
		else if ( xRangeRight < 10 * 60)
		{
			xScaleFactor = 1;
		}
		else
		{
			xScaleFactor = 60;
		}

		// Make yAxis Format dependent on the required size
		double yValue = 0.0;

		// The y format follows the required size at the proposal: 0.05 uses #0.000, 0.5 uses
		// #0.00, 5 uses #0.0 and 50 uses #0.
		yValue = m_bean.getRequiredUndoSize(currentRetentionSeconds);
		if ( yValue < .1)
		{
			yAxisFormat = new DecimalFormat("#0.000");
		}
		else if ( yValue < 1.00)
		{
			yAxisFormat = new DecimalFormat("#0.00");
		}
		else if ( yValue < 10.00)
		{
			yAxisFormat = new DecimalFormat("#0.0");
		}
		else
		{
			yAxisFormat = new DecimalFormat("#0");
		}

		// getXValues also sets the marker indices; the y array comes from the bean for the same x
		// values, so both arrays stay index-aligned.
		m_xValues = getXValues();
		m_yValues = m_bean.getRequiredUndoSizeArray(m_xValues);

		int scaleForAdvisorGraph = getScaleForAdvisorGraph();
		m_advisorXAxis = new Double[m_xValues.length];
		for ( int i = 0; i < m_xValues.length; ++i)
		{
			// Integer division happens before the cast, so 1350 seconds in minutes plots at 22,
			// not 22.5.
			m_advisorXAxis[i] = new Double((double) (m_xValues[i] /scaleForAdvisorGraph));
		}

	}


	/**
	 *  Returns the unit name of the graph's x axis scale
	 * @return    Units for X axis
	 */
	public String getUnitsName()
	{
		// Maps the range-based scale to its unit name; any other value is logged and yields an
		// empty string.
		switch (xScaleFactor)
		{
			case 1:
				return msgBundle.getString("UNDO_SECONDS");
			case 60:
				return msgBundle.getString("UNDO_MINUTES");
			case 60 * 60:
				return msgBundle.getString("UNDO_HOURS");
			case 24 * 60 * 60:
				return msgBundle.getString("UNDO_DAYS");

		}
		m_logger.error("UndoGraph.getUnitsName() : invalid xScaleFactor: " + xScaleFactor);
		return "";
	}

	private void logStackTrace(Throwable t)
	{
		// Stores the full trace as user-facing text under mainText with the localized ERROR title;
		// a later error overwrites both keys.
		StringWriter sw = new StringWriter(1000);

		// always log an error for stack trace
		t.printStackTrace(new PrintWriter(sw));
		m_logger.error(sw.toString());

		m_errors.put("titleText", msgBundle.getString("ERROR"));
		m_errors.put("mainText", sw.toString());
	}

	public Hashtable getErrorHash()
	{
		// Returns a copy, so callers can change it without touching the stored errors.
		return new Hashtable(m_errors);
	}

	public void resetErrorHash()
	{
		m_errors.clear();
	}

	public String getAutoTuneRetention()
	{
		return m_bean.isAutoTuneRetention() ? msgBundle.getString("ENABLED") : msgBundle.getString("DISABLED");
	}

	public boolean getShowTurnOnAutoTuneButton()
	{
		return m_bean.isAutoTuneRetention() ? false : true;
	}

	public boolean getIsAutoTuneRetention()
	{
		return m_bean.isAutoTuneRetention();
	}

	public boolean getNotAutoTuneRetention()
	{
		return m_bean.isAutoTuneRetention() ? false : true;
	}

	public String getUndoTableSpace()
	{
		return m_bean.getUndoTableSpace();
	}

	public String getUndoTableSpaceSize()
	{
		// -1 from the bean means the size is unknown and shows as an empty string.
		return m_bean.getUndoTableSpaceSize() == -1? "" : String.valueOf(m_bean.getUndoTableSpaceSize());
	}



	public String getUndoTbsAutoExtend()
	{
		return m_bean.getUndoTbsAutoExtend() ? msgBundle.getString("YES"):msgBundle.getString("NO");
	}

	public boolean getIsUndoTbsAutoExtend()
	{
		return m_bean.getUndoTbsAutoExtend();
	}

	public String getMaximumTablespace()
	{
		// Needs setGraphData first; with the best index still -1 the array access throws.
		return String.valueOf(m_yValues[m_bestRetentionIndex]);
	}

	public boolean getShowUndoRetention()
	{
		return (m_bean.getUndoRetention() > 0) ? true : false;
	}

	public String getUndoRetentionLabel()
	{
		// Uses the same 600-second threshold as getUndoRetention so label and value agree: 599
		// shows as 599 seconds, 600 as 10 minutes.
		if (m_bean.getUndoRetention() < 600)
		{
			return msgBundle.getString("UNDO_RETENTION_SECOND");
		}
		return msgBundle.getString("UNDO_RETENTION_MINUTE");
	}

	public String getAutotunedRetentionLabel()
	{
		if (m_bean.getAutotunedRetention() < 600)
		{
			return msgBundle.getString("AUTOTUNED_RETENTION") + msgBundle.getString("OPEN_PARENTHESIS") + msgBundle.getString("UNDO_SECONDS") + msgBundle.getString("CLOSE_PARENTHESIS");
		}
		else
		{
			return msgBundle.getString("AUTOTUNED_RETENTION") + msgBundle.getString("OPEN_PARENTHESIS") + msgBundle.getString("UNDO_MINUTES") + msgBundle.getString("CLOSE_PARENTHESIS");
		}
	}

	public String getLowThreshholdRetentionLabel()
	{
		if (m_bean.getUndoRetention() < 600)
		{
			return msgBundle.getString("LOW_THRESHOLD_RETENTION") + msgBundle.getString("OPEN_PARENTHESIS") + msgBundle.getString("UNDO_SECONDS") + msgBundle.getString("CLOSE_PARENTHESIS");
		}
		else
		{
			return msgBundle.getString("LOW_THRESHOLD_RETENTION") + msgBundle.getString("OPEN_PARENTHESIS") + msgBundle.getString("UNDO_MINUTES") + msgBundle.getString("CLOSE_PARENTHESIS");
		}
	}

	public String getUndoRetention()
	{
		if (m_bean.getUndoRetention() < 600)
		{
			return String.valueOf(m_bean.getUndoRetention());
		}
		// Integer division, so 659 seconds shows as 10.
		return String.valueOf(m_bean.getUndoRetention() / 60);
	}


	public String getAutotunedRetention()
	{
		if (m_bean.getAutotunedRetention() < 600)
		{
			return String.valueOf(m_bean.getAutotunedRetention());
		}
		return String.valueOf(m_bean.getAutotunedRetention() / 60);
	}


	public String getRetentionGuarantee()
	{
		return m_bean.getRetentionGuarantee() ? msgBundle.getString("YES"):msgBundle.getString("NO");
	}

	public String getAnalysisInstruction()
	{
		// Indicators 1 and 3 put the tablespace name in bold HTML into the message, 2 and 4 use
		// fixed text, and any other value, 0 included, gives the no-recommendation text.
		int healthIndicator = m_bean.getHealthIndicator();

		if (healthIndicator == 1)
		{
			Object[] params = {"<b>" + getUndoTableSpace() + "</b>"};
			String rawMessage = msgBundle.getString("ANALYSIS_INSTRUCTION_TBS_ONLY");
			MessageFormat messageFormat = new MessageFormat(rawMessage);
			return messageFormat.format(params);
		}

		if (healthIndicator == 2)
		{
			return msgBundle.getString("ANALYSIS_INSTRUCTION_RETENTION_ONLY");
		}

		if (healthIndicator == 3)
		{
			Object[] params = {"<b>" + getUndoTableSpace() + "</b>"};
			String rawMessage = msgBundle.getString("ANALYSIS_INSTRUCTION_RETENTION_TBS");
			MessageFormat messageFormat = new MessageFormat(rawMessage);
			return messageFormat.format(params);
		}

		if (healthIndicator == 4)
		{
			return msgBundle.getString("ANALYSIS_INSTRUCTION_ONLINE_TBS");
		}

		return msgBundle.getString("ANALYSIS_INSTRUCTION_NO_RECOMM");
	}

	public String getLongestQueryLabel()
	{
		String text = msgBundle.getString("LONGEST_RUNNING_QUERY");
		// Same 600-second threshold as the retention getters; the label's placeholder gets the
		// matching unit name.
		if (m_bean.getLongestQuery() < 600)
		{
			return MessageFormat.format(text, msgBundle.getString("UNDO_SECONDS"));
		}
		return MessageFormat.format(text, msgBundle.getString("UNDO_MINUTES"));
	}

	public String getLongestQuery()
	{
		if (m_bean.getLongestQuery() < 600)
		{
			return getNumberFormatEMEA().format(m_bean.getLongestQuery());
		}
		return  getNumberFormatEMEA().format(m_bean.getLongestQuery() / 60);
	}

	public boolean getHealth()
	{
		return m_bean.isHealthy();
	}

	public String getProblem()
	{
		// Indicator 0 means no problem; otherwise the bean's problem text is returned as is.
		if (m_bean.getHealthIndicator() == 0)
		{
			return msgBundle.getString("NO_PROBLEM_FOUND");
		}
		return m_bean.getProblem();

	}

	public String getRecommendation()
	{
		if (m_bean.getRecommendation() == null)
		{
			return msgBundle.getString("NO_RECOMMENDATION");
		}
		return m_bean.getRecommendation();
	}

	public boolean getShowRationale()
	{
		return (m_bean.getRationale() != null) ? true:false;
	}

	public String getRationale()
	{
		return m_bean.getRationale();
	}

	public String getAdvisor()
	{
		return m_bean.getAdvisor();
	}

	public String getUndoRetentionForAdvisor()
	{
		// Shows the autotuned value when auto-tuning is on, else the configured one, both divided
		// by the display scale with integer division.
		int scaleForAdvisorGraph = getScaleForAdvisorGraph();
		if (m_bean.isAutoTuneRetention())
		{
			return String.valueOf(m_bean.getAutotunedRetention() / scaleForAdvisorGraph);
		}
		return String.valueOf(m_bean.getUndoRetention() / scaleForAdvisorGraph);
	}

	public String getRequiredRetention()
	{
		int scaleForAdvisorGraph = getScaleForAdvisorGraph();
		return String.valueOf(m_bean.getRequiredRetention() / scaleForAdvisorGraph);
	}

	public String getRequiredUndoSizeLowThreshold()
	{
		return "" + m_bean.getRequiredUndoSizeLowThreshold();
	}

	public String getRequiredUndoSizeMaximumAutoTuned()
	{
		return "" + m_bean.getRequiredUndoSizeMaximumAutoTuned();
	}

	public String getMaximumAutoTuned()
	{
		long maxAutoTuneRetention = m_bean.getMaximumAutoTuned();
		if (maxAutoTuneRetention < 600)
		{
			return "" + maxAutoTuneRetention;
		}
		return "" + maxAutoTuneRetention / 60;
	}

	public String getCurrentUndoSize()
	{
		// Shows the larger of the two bean sizes.
		return  "" + ( (m_bean.getRequiredUndoSizeMaximumAutoTuned() > m_bean.getRequiredUndoSizeLowThreshold() ) ?
			m_bean.getRequiredUndoSizeMaximumAutoTuned() :
			m_bean.getRequiredUndoSizeLowThreshold()
			);
	}

	public String getBestRetention()
	{
		int scaleForAdvisorGraph = getScaleForAdvisorGraph();
		return String.valueOf(m_bean.getBestRetention() / scaleForAdvisorGraph);
	}

	public String getRequiredUndoSize()
	{
		return String.valueOf(m_bean.getRequiredUndoSize());
	}

	public String getRequiredTbsSize()
	{
		return String.valueOf(m_requiredTbsSizeForNewRetention);

	}

	private void setRequiredTbsSizeForNewRetention()
	{
		if (m_xValues != null && m_xValues.length > 0 && m_yValues != null && m_yValues.length > 0)
		{
			for (int i = 0 ; i < m_xValues.length; i++)
			{
				if (m_xValues[i] == currentRetentionSeconds)
				{
					m_requiredTbsSizeForNewRetention = m_yValues[i];
				}
			}
		}
	m_requiredTbsSizeForNewRetention = (long) calcRequiredSpace(currentRetentionSeconds, 0);
	}
	public String getRecommendedRetention()
	{
		long recommendedRetention = m_bean.getRecommendedRetention();
		// 0 from the bean means no recommendation; otherwise the value is scaled like the other
		// retentions.
		if (recommendedRetention == 0)
		{
			return msgBundle.getString("NO_RECOMMENDATION");
		}
		int scaleForAdvisorGraph = getScaleForAdvisorGraph();
		return String.valueOf(recommendedRetention / scaleForAdvisorGraph);
	}


	public String getLabelUndoRetentionForAdvisor()
	{
		// Label units come from the display unit, so they match values divided by
		// getScaleForAdvisorGraph.
		if (m_bean.isAutoTuneRetention())
		{
			return msgBundle.getString("AUTOTUNED_RETENTION") + msgBundle.getString("OPEN_PARENTHESIS") + getCurrentUnit() + msgBundle.getString("CLOSE_PARENTHESIS");
		}
		return MessageFormat.format(msgBundle.getString("CURRENT_UNDO_RETENTION"), getCurrentUnit());
	}

	public String getLabeLowThresholdRetentionForAdvisor()
	{
		return msgBundle.getString("LOW_THRESHOLD_RETENTION") + msgBundle.getString("OPEN_PARENTHESIS") + getCurrentUnit() + msgBundle.getString("CLOSE_PARENTHESIS");
	}

	public String getInstructionForAdvisor()
	{
		if (m_bean.isAutoTuneRetention())
		{
			return msgBundle.getString("RETENTION_INSTRUCTION");
		}
		return msgBundle.getString("ADVISOR_INSTRUCTION");
	}

	public String getLabelRequiredRetention()
	{
		return MessageFormat.format(msgBundle.getString("REQUIRED_UNDO_RETENTION"), getCurrentUnit());
	}

	public String getLabelBestRetention()
	{
		return msgBundle.getString("BEST_RETENTION") + msgBundle.getString("OPEN_PARENTHESIS") + getCurrentUnit() + msgBundle.getString("CLOSE_PARENTHESIS");
	}

	public String getLabelRecommendedRetention()
	{
		return MessageFormat.format(msgBundle.getString("RECOMMENDED_UNDO_RETENTION"), getCurrentUnit());
	}

	public long getRecommendedRetentionForApply()
	{
		return m_bean.getRecommendedRetention();
	}

	public boolean getShowApplyRecommendationButton()
	{
		// The button appears only for a positive recommendation.
		return (m_bean.getRecommendedRetention() > 0) ? true : false;
	}

	public String getRecommendedUndoSize()
	{
		// With a recommended retention, the size comes from calcRequiredSpace and prints as a
		// double such as 120.0; otherwise the bean's recommended tablespace size is used, where 0
		// means none.
		long recommRetention = m_bean.getRecommendedRetention();
		if (recommRetention != 0)
		{
			return String.valueOf(calcRequiredSpace(recommRetention, 0));
		}

		long recommendedTbsSize = m_bean.getRecommendedTbsSize();
		if (recommendedTbsSize == 0)
		{
			return msgBundle.getString("NO_RECOMMENDATION");
		}
		return String.valueOf(recommendedTbsSize);
	}

	/**
	 *  This method returns the chart data for the undo usage stats
	 * @param   usage ArrayList of String[] representing Undo Usage Stats
	 * @return      Data for the usage chart
	 * @exception   Exception exception
	 */
    public Object [][] getUndoUsageDataSource(ArrayList usage, long blockSize, long undoTbsSize) throws Exception
    {
		// A null list yields null, which getUsageDataSource passes on to SimpleChartDataSource.
		if (usage == null)
		{
			return null;
		}
		// With fewer than three entries the array size is negative and the allocation throws
		// NegativeArraySizeException, which getUsageDataSource catches and logs.
		int dataLength = usage.size();

		// data rows start after the first three entries of the list
		Object[][] tempTwoDDataSource = new Object[dataLength - 3][];
		String timeStamp = null;
		long undoBlocks = 0;
		long activeBlocks = 0;
		long unexpiredBlocks = 0;
		long maxQueryLen = 0;
		long tunedRetention = 0;
		double undoRate = 0;
		double activeSpace = 0;
		double unexpiredSpace = 0;
		double availableSpace = 0;

		// for Java
		Object oRow [] = null;

		// expected data array
		String expectedDataArray[] = null;

		// Each timestamp must match this pattern of date, time and fraction; parse throws
		// ParseException otherwise, and one bad row fails the whole call.
		SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
		for (int i = 3; i < usage.size() ; i++)
		{
			expectedDataArray = (String[]) usage.get(i);
			timeStamp = expectedDataArray[0];
			undoBlocks = Long.parseLong(expectedDataArray[1]);
			activeBlocks = Long.parseLong(expectedDataArray[2]);
			unexpiredBlocks = Long.parseLong(expectedDataArray[3]);
			// Column 4 is parsed only to reject non-numeric input; its value is not kept.
			Long.parseLong(expectedDataArray[4]);
			maxQueryLen = Long.parseLong(expectedDataArray[5]);
			tunedRetention = Long.parseLong(expectedDataArray[6]);

			// KB per second over the 10 minute interval
			undoRate = undoBlocks * blockSize/1024F/600F;
			// Spaces convert blocks to MB, e.g. 128 blocks of 8192 bytes are 1.0 MB; the available
			// space subtracts active plus unexpired MB from undoTbsSize.
			activeSpace = activeBlocks * blockSize/1024F/1024F;
			unexpiredSpace = unexpiredBlocks * blockSize/1024F/1024F;
			availableSpace = undoTbsSize - (activeBlocks + unexpiredBlocks) * blockSize/1024F/1024F;

			oRow  = new Object[7];

			// Row layout: time, undo rate, active, unexpired, available, longest query and tuned
			// retention, the last two converted from seconds to minutes.
			oRow [0] = inputFormat.parse(timeStamp);
			oRow [1] = new Double(undoRate);
			oRow [2] = new Double(activeSpace);
			oRow [3] = new Double(unexpiredSpace);
			oRow [4] = new Double(availableSpace);
			oRow [5] = new Double(maxQueryLen/60F);  // in minutes
			oRow [6] = new Double(tunedRetention/60F);  // in minutes

			// insert into 2-dimensional array
			tempTwoDDataSource[i - 3]  = oRow;
		}
		return  tempTwoDDataSource;
	}

	public  SimpleChartDataSource getUsageDataSource()
	{
		Object[][] tempDataSource = null;
		try
		{
			ArrayList undoUsage = m_bean.getUndoUsage();
			long undoBlockSize = m_bean.getBlockSize();
			long undoTbsSize = m_bean.getUndoTableSpaceSize();
			if (m_logger.isEnabledFor(Priority.DEBUG))
			{
			}
			tempDataSource = getUndoUsageDataSource(undoUsage, undoBlockSize, undoTbsSize);
			if (m_logger.isEnabledFor(Priority.DEBUG))
			{
				m_logger.debug("UndoAdvisoryDataSource.getUsageDataSource(): Got undoUsage data source");
			}
		}
		catch (Exception e)
		{
			logStackTrace(e);
		}
		// Built even after a failure, then over null data.
		SimpleChartDataSource simpleDS = new SimpleChartDataSource(tempDataSource);

		return simpleDS;

	}

	public  SimpleChartDataSource getUndoRetentionAutoTuningDataSource()
	{
		Object[][] tempTwoDDataSource = null;
		try
		{
			ArrayList undoRetentionAutoTuning = m_bean.getUndoRetentionAutoTuning();
			// Same layout rule as the usage data: the first three entries are skipped, and a list
			// of one or two entries makes the allocation throw, which is logged.
			if (undoRetentionAutoTuning != null && undoRetentionAutoTuning.size()>0)
			{
				int dataLength = undoRetentionAutoTuning.size();
				tempTwoDDataSource = new Object[dataLength - 3][];
				String[] expectedData;
				String timeStamp = null;
				long undoRetention = 0;
				long autoTuneRetention = 0;

				// for Java
				Object oRow [] = null;

				SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
				for (int i = 3; i < undoRetentionAutoTuning.size() ; i++)
				{
					expectedData = (String[])undoRetentionAutoTuning.get(i);
					timeStamp = expectedData[0];
					undoRetention = Long.parseLong(expectedData[1]);
					autoTuneRetention = Long.parseLong(expectedData[2]);

					oRow  = new Object[3];
					oRow[0] = inputFormat.parse(timeStamp);
					oRow[1] = new Double(undoRetention/60F);  // in minutes
					oRow[2] = new Double(autoTuneRetention/60F);  // in minutes

					// insert into 2-dimensional array
					tempTwoDDataSource [i - 3]  = oRow;
				}
			}
		}
		catch (Exception e)
		{
			logStackTrace(e);
		}
		SimpleChartDataSource simpleDS = new SimpleChartDataSource(tempTwoDDataSource);
		return simpleDS;

	}

	public TimeInterval getTimeInterval()
	{
		// Get the time interval (specified by user) abstraction
		return  m_bean.getTimeInterval();
	}

	/** method to detect empty start/end date/time
	 */
	public boolean startEndTimeEmpty(TimeInterval interval)
	{
		String startDate = interval.getStartDate();
		String startTime = interval.getStartTime();
		String endDate = interval.getEndDate();
		String endTime = interval.getEndTime();


		// Any empty part counts as empty; should a part be null, equals throws
		// NullPointerException.
		if (   startDate.equals("")
			   || startTime.equals("")
			   || endDate.equals("")
			   || endTime.equals(""))
		{
			return true;
		}
		else
		{
			return false;
		}
	}


	/** method to detect invalid start/end time interval
	 */
	public boolean timeIntervalValidated(TimeInterval interval)
		throws SQLException
	{
		// Date and time are joined with a space and the bean validates the result in this locale.
		String startDateTime = interval.getStartDate() + " " + interval.getStartTime();
		String endDateTime = interval.getEndDate() + " " + interval.getEndTime();

		// validate startDateTime and endDateTime
		return m_bean.isIntervalValid(startDateTime, endDateTime, m_locale);
	}

	public void setTimeInterval(TimeInterval interval)
		throws SQLException
	{
		// Remembered for cancelCustomizeInterval even if a later step throws.
		m_old_interval = interval;

		m_bean.setTimeInterval(interval, m_locale);

		// Use this interval to do usage and recommendation populate
		m_bean.initUndoUsage();
		m_bean.initAnalysis();

		// round to 1 decimal place (Kbytes)
		avgUndoGenRate = Math.round((m_bean.getAverageUndoRate() * m_bean.getBlockSize()) / 10.0 / 1024.0 * 10L) / 10F;

		// round to 1 decimal place (Kbytes)
		maxUndoGenRate = Math.round((m_bean.getMaxUndoRate() * m_bean.getBlockSize()) / (10F) / (1024F) * 10) / 10F;

		// The proposal moves to the new recommendation, keeping the previous proposal when the
		// bean recommends 0; initUndoAdvisor then runs with the configured retention, not the
		// proposal.
		long recommRetention = currentRetentionSeconds;
		currentRetentionSeconds = m_bean.getRecommendedRetention();
		if (currentRetentionSeconds == 0)
		{
			currentRetentionSeconds = recommRetention;
		}
		m_bean.initUndoAdvisor(real_currentRetentionSeconds);
	}

	public void cancelCustomizeInterval()
	{
		// Restores only the bean's interval; usage and analysis are not reloaded, so they still
		// reflect the last setTimeInterval call.
		m_bean.setTimeInterval(m_old_interval, m_locale);
	    setIntervalChoiceOption(m_old_intervalChoice);
	}

	public void setIntervalChoiceOption(String choice)
	{
		// Sets both fields, so a later cancelCustomizeInterval returns to this choice.
		m_intervalChoice = choice;
		m_old_intervalChoice= m_intervalChoice;
	}

	public String getIntervalChoiceOption()
	{
		return m_intervalChoice;
	}

	public String getIntervalChoiceSelected()
	{
		TimeInterval interval = m_bean.getTimeInterval();

		return ((interval != null) ? interval.getDateFormatLong(getLocale()) : "");
	}

	public String getTimeGranularity()
	{
		return TIME_GRANULARITY_MINUTE;
	}

	public void turnOnAutoTune()
		throws SQLException
	{
		m_bean.turnOnAutoTune();
	}

	public boolean getNoDataAvailable()
	{
		return m_bean.getNoDataAvailable();
	}

	public String getUndoManagementTitle()
	{
		return msgBundle.getString("OEMTITLE")+ msgBundle.getString("UNDO_MANAGEMENT");

	}

	public String getUndoAdvisorTitle()
	{
		return msgBundle.getString("OEMTITLE")+ msgBundle.getString("UNDO_ADVISOR");
	}


	public static boolean is10iSVRMGMTdb(EMConnection cn)
		throws SQLException
	{
		// Looks for the DBMS_UNDO_ADV package owned by SYS; the first matching row returns true,
		// and the finally block closes statement and result set on every path.
		String mysql = "SELECT object_name FROM sys.dba_objects \nWHERE owner = 'SYS' AND object_type = 'PACKAGE' and object_name = 'DBMS_UNDO_ADV' \n";
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try
		{
			stmt = cn.prepareStatement(mysql);
			rs = stmt.executeQuery();
			while (rs.next())
			{
				String isSVRMGMT = rs.getString(1);
				if (isSVRMGMT.equalsIgnoreCase("DBMS_UNDO_ADV"))
				{
					return true;
				}
			}
			return false;
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
	}

	public String getAdvisorGraphXLabel()
	{
		// Unknown units fall back to the seconds label, matching the seconds default of
		// getScaleForAdvisorGraph.
		if (getCurrentUnit().equals(msgBundle.getString("UNDO_DAYS")))
		{
			return msgBundle.getString("UNDO_RETENTION_DAY");
		}
		else if (getCurrentUnit().equals(msgBundle.getString("UNDO_HOURS")))
		{
			return msgBundle.getString("UNDO_RETENTION_HOUR");
		}
		else if (getCurrentUnit().equals(msgBundle.getString("UNDO_MINUTES")))
		{
			return msgBundle.getString("UNDO_RETENTION_MINUTE");
		}
		else if (getCurrentUnit().equals(msgBundle.getString("UNDO_SECONDS")))
		{
			return msgBundle.getString("UNDO_RETENTION_SECOND");
		}
		return msgBundle.getString("UNDO_RETENTION_SECOND");

	}

	private int getScaleForAdvisorGraph()
	{
		// Seconds per display unit: 86400, 3600, 60, else 1. Stored seconds are divided by it for
		// display, and isRetentionTooLarge multiplies input by it.
		int scale = 1;
		if (getCurrentUnit().equals(msgBundle.getString("UNDO_DAYS")))
		{
			scale = 24 * 60 * 60;
		}
		else if (getCurrentUnit().equals(msgBundle.getString("UNDO_HOURS")))
		{
			scale = 60 * 60;
		}
		else if (getCurrentUnit().equals(msgBundle.getString("UNDO_MINUTES")))
		{
			scale = 60;
		}
		return scale;
	}

	public SimpleChartDataSource getAdvisorDataSource()
	{
		Object[][] tempDataSource = null;
		try
		{
			// The result is not used here; x values come from m_advisorXAxis, already scaled by
			// setGraphData.
			getScaleForAdvisorGraph();

			// Before setGraphData m_xValues is null and the NullPointerException is caught,
			// leaving null data.
			tempDataSource = new Object[m_xValues.length][2];
			for ( int i = 0; i < m_xValues.length; ++i)
			{
				tempDataSource[i][0] = m_advisorXAxis[i];
				tempDataSource[i][1] = new Double(m_yValues[i]);
			}
		}
		catch (Exception e)
		{
			logStackTrace(e);
		}
		SimpleChartDataSource simpleDS = new SimpleChartDataSource(tempDataSource);

		return simpleDS;

	}
	public EmChartImageMapItem[][] getAdvisorImageMap()
	{
		EmChartImageMapItem[][] imageMap  = null;
		EmChartImageMapItem region = null;

		String areacoords = null; // This is the point to be considered on the graph (x, y)
		String href = null;

		getScaleForAdvisorGraph();
		// Each link carries the point's position as index; setClickingPoint maps it back through
		// m_xValues, so a link holds only while the arrays from the same setGraphData call remain.
		String tempHref = m_contextPath + "/console/database/instance/undoAdvisory" + "?id=1"
			+ "&" + "event=updateRetention"
			+ "&" + "target=" + m_target + "&" + "type=" + m_type
			+ "&index=";
		try
		{
			imageMap  = new EmChartImageMapItem[m_xValues.length][1];
			for ( int i = 0; i < m_xValues.length; ++i)
			{
				// Coordinates use the scaled x and the required size, e.g. (15,2048).
				areacoords = "(" + m_advisorXAxis[i].longValue() + "," + m_yValues[i] + ")";
				href = tempHref + i;
				region = new EmChartImageMapItem(areacoords, href);
				imageMap [i][0] = region;
			}
		}
		catch (Exception e)
		{
			logStackTrace(e);
		}

		return imageMap;
	}

	public EmChartAnnotationDataSource getAdvisorAnnotation()
	{
		EmChartAnnotationDataSource em_annotation = null;
		EmChartAnnotationItem em_annotationItems[] = null;

		getScaleForAdvisorGraph();

		try
		{
			String annoCurrent = "ANNOTATION_CURRENT";
			String annoRecommended = "ANNOTATION_RECOMMENDED";
			String annoBest = "BEST_RETENTION";
			String annoNew = "ANNOTATION_NEW";

			// With auto-tuning only the current marker's label key changes; the other keys are
			// reassigned to the same values.
			if (m_bean.isAutoTuneRetention())
			{
				annoCurrent = "AUTOTUNED_RETENTION";
				annoRecommended = "ANNOTATION_RECOMMENDED";
				annoBest = "BEST_RETENTION";
				annoNew = "ANNOTATION_NEW";
			}
			Double xValues[];
			String annotationLabels[];

			// The four-marker layout applies only when getXValues placed a recommended point; any
			// marker index still at -1 throws, is logged, and null is returned.
			if ( m_recommendedRetentionIndex != -1 )
			{
				xValues =  new Double [4];
				xValues[0] = m_advisorXAxis[m_curRetentionIndex];
				xValues[1] = m_advisorXAxis[m_recommendedRetentionIndex];
				xValues[2]  =  m_advisorXAxis[m_bestRetentionIndex];
				xValues[3]  =  m_advisorXAxis[m_newRetentionIndex];

				if(m_logger.isEnabledFor(Priority.DEBUG))
				{
					m_logger.debug("UndoAdvisoryDataSource.getAdvisorAnnotation(): currentRetention: " + xValues[0]);
					m_logger.debug("UndoAdvisoryDataSource.getAdvisorAnnotation(): recommendedRetentionIndex: " + xValues[1]);
					m_logger.debug("UndoAdvisoryDataSource.getAdvisorAnnotation(): bestRetention: " + xValues[2]);
					m_logger.debug("UndoAdvisoryDataSource.getAdvisorAnnotation(): newRetention: " + xValues[3]);
				}
				annotationLabels = new String [4];
				annotationLabels[0] = msgBundle.getString(annoCurrent) + " (" + m_advisorXAxis[m_curRetentionIndex].longValue()  + "," + m_yValues[m_curRetentionIndex]  + ")";
				annotationLabels[1] = msgBundle.getString(annoRecommended) + " (" +  m_advisorXAxis[m_recommendedRetentionIndex].longValue()  + "," + m_yValues[m_recommendedRetentionIndex]  + ")";
				annotationLabels[2] = msgBundle.getString(annoBest) + " (" + m_advisorXAxis[m_bestRetentionIndex].longValue() + "," +  m_yValues[m_bestRetentionIndex]  + ")";
				annotationLabels[3] = msgBundle.getString(annoNew) + " (" + m_advisorXAxis[m_newRetentionIndex].longValue() + "," +  m_yValues[m_newRetentionIndex]  + ")";

			}
			else
			{
				xValues =  new Double [3];
				xValues[0]  =  m_advisorXAxis[m_curRetentionIndex];
				xValues[1]  = m_advisorXAxis[m_bestRetentionIndex];
				xValues[2]  = m_advisorXAxis[m_newRetentionIndex];
				if(m_logger.isEnabledFor(Priority.DEBUG))
				{
					m_logger.debug("UndoAdvisoryDataSource.getAdvisorAnnotation(): currentRetention: " + xValues[0]);
					m_logger.debug("UndoAdvisoryDataSource.getAdvisorAnnotation(): bestRetention: " + xValues[1]);
					m_logger.debug("UndoAdvisoryDataSource.getAdvisorAnnotation(): newRetention: " + xValues[2]);
				}
				annotationLabels = new String [3];
				annotationLabels[0] = msgBundle.getString(annoCurrent) + " (" + m_advisorXAxis[m_curRetentionIndex].longValue()  + "," + m_yValues[m_curRetentionIndex]  + ")";
				annotationLabels[1] = msgBundle.getString(annoBest) + " (" + m_advisorXAxis[m_bestRetentionIndex].longValue() + "," + m_yValues[m_bestRetentionIndex]   + ")";
				annotationLabels[2] = msgBundle.getString(annoNew) + " (" + m_advisorXAxis[m_newRetentionIndex].longValue()  + "," + m_yValues[m_newRetentionIndex]  + ")";

			}

			// One annotation item carries all marker x positions with their labels.
			EmChartAnnotationItem em_annotationItem = new EmChartAnnotationItem("Tablespace Size", null, xValues, annotationLabels);
			em_annotationItems = new EmChartAnnotationItem[1];
			em_annotationItems[0] = em_annotationItem;
			em_annotation = new EmChartAnnotationDataSource();
			em_annotation.setDataItems(em_annotationItems);
		}

		catch (Exception e)
		{
			logStackTrace(e);
		}

		return em_annotation;
	}


	public void setGraphUponUpdate()
		throws SQLException
	{
		// Rebuilds the graph arrays and marker indices for the new proposal.
		setGraphData();
	}

	public void setClickingPoint(String point,
								 Hashtable mainMessages,
								 Hashtable responseMessages)
	{
		// A non-numeric point throws NumberFormatException to the caller, and an index outside
		// m_xValues throws too. The chosen x value goes through setCurrentUndoRetentionString
		// without redrawing, then the new marker moves to the clicked position.
		int index = Integer.parseInt(point);
		int scaleForAdvisorGraph = getScaleForAdvisorGraph();
		setCurrentUndoRetentionString(String.valueOf(m_xValues[index]/scaleForAdvisorGraph), false, mainMessages, responseMessages);
		m_newRetentionIndex = index;
	}

	public boolean isRetentionTooLarge(long retention)
	{
		int scaleForUndoAdvisor = getScaleForAdvisorGraph();

		// Works in seconds: in days, 24855 gives 2147472000 and passes, while 24856 gives
		// 2147558400 and exceeds Integer.MAX_VALUE.
		if ((retention * scaleForUndoAdvisor) > Integer.MAX_VALUE)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public String getTbsSizeMigrationMesg()
	{
		// Shows the bean's migration size in MB and the parameter setting, both in bold HTML.
		Object[] params = {"<b>" + m_bean.getTbsSizeMigration() + " MB"  + "</b>", "<b>undo_management=AUTO</b>"};
		String rawMessage = msgBundle.getString("RBU_MIGRATION_INSTRUCTION");
		MessageFormat messageFormat = new MessageFormat(rawMessage);
		return messageFormat.format(params);
	}

	public void setCurrentUndoRetentionString(String retentionString,
											  boolean updateGraph,
											  Hashtable mainMessages,
											  Hashtable responseMessages)
	{
		try
		{
			// Empty input clears the field text and fills both tables; every error path uses the
			// same keys.
			if (retentionString == null || retentionString.equals(""))
			{
				m_currentUndoRetentionString = "";
				mainMessages.put("titleText", msgBundle.getString("ERROR"));
				mainMessages.put("mainText", msgBundle.getString("RETENTION_EMPTY"));
				responseMessages.put("retMsgType", "error");
				responseMessages.put("retMsg", msgBundle.getString("RETENTION_EMPTY"));
				return;
			}
			// Stored before parsing so the field shows what the user typed, even when it is
			// rejected.
			m_currentUndoRetentionString = retentionString;
			long newRetention = Long.parseLong(retentionString);
			// Negative is checked before too large, and both before any state changes; only valid
			// input reaches setCurrentUndoRetention.
			if ((newRetention < 0) || isRetentionTooLarge(newRetention))
			{
				mainMessages.put("titleText", msgBundle.getString("ERROR"));
				responseMessages.put("retMsgType", "error");
				if (newRetention < 0)
				{
					mainMessages.put("mainText", msgBundle.getString("RETENTION_NEGATIVE"));
					responseMessages.put("retMsg", msgBundle.getString("RETENTION_NEGATIVE"));
					return;
				}
				else
				{
					mainMessages.put("mainText", msgBundle.getString("RETENTION_INPUT_TOO_LARGE"));
					responseMessages.put("retMsg", msgBundle.getString("RETENTION_INPUT_TOO_LARGE"));
					return;

				}
			}
			setCurrentUndoRetention(newRetention);
			if (updateGraph)
			{
				setGraphUponUpdate();
			}
		}
		catch(NumberFormatException e)
		{
			mainMessages.put("titleText", msgBundle.getString("ERROR"));
			mainMessages.put("mainText", msgBundle.getString("RETENTION_FORMAT_ERROR"));
			responseMessages.put("retMsgType", "error");
			responseMessages.put("retMsg", msgBundle.getString("RETENTION_FORMAT_ERROR"));
		}
		catch(SQLException e)
		{
			// Raised only by the graph refresh; the new retention is already set by then.
			mainMessages.put("titleText", msgBundle.getString("ERROR"));
			mainMessages.put("mainText", e.getMessage());
			responseMessages.put("retMsgType", "error");
			responseMessages.put("retMsg", e.getMessage());
		}
	}

	public String getCurrentUndoRetentionString()
	{
		// Until populate sets the text, the value comes from the stored seconds in the current
		// unit.
		if (m_currentUndoRetentionString == null)
		{
			return String.valueOf(getCurrentUndoRetention());
		}
		return m_currentUndoRetentionString;
	}

	public void revertCurrentUndoRetentionString()
	{
		// -1 means populate has not stored a value; otherwise the stored seconds are shown in the
		// current unit, so 900 in minutes is 15.
		if (m_old_currentUndoRetentionString != -1)
		{
			int scaleForAdvisorGraph = getScaleForAdvisorGraph();
			m_currentUndoRetentionString  = String.valueOf(m_old_currentUndoRetentionString/scaleForAdvisorGraph);
		}
	}

	public boolean isShowGraph()
	{
		return m_showGraph;
	}

	public void setShowGraph(boolean show)
	{
		m_showGraph = show;
	}


	/**
	 * Query Undo tablespace from database
	 */
	public void populateUndoTablespaces(EMConnection conn)
	{

		// Column positions must match the query's columns and the indices 3 and 4 that
		// UndoTablespaceDataSource.getDataAt translates.
		String[] colNames = new String[6];
		int[] colTypes = new int[6];
		colNames[0] = msgBundle.getString("COL_TABLESPACE");
		colNames[1] = msgBundle.getString("COL_STATUS");
		colNames[2] = msgBundle.getString("COL_EXT_MGMT");
		colNames[3] = msgBundle.getString("RETENTION_GUARANTEE");
		colNames[4] = msgBundle.getString("AUTO_EXTENSIBLE");
		colNames[5] = msgBundle.getString("COL_SIZE");

		// column types: 0 = string, 1 = number
		colTypes[0] = 0;
		colTypes[1] = 0;
		colTypes[2] = 0;
		colTypes[3] = 0;
		colTypes[4] = 0;
		colTypes[5] = 1;

		// Build the SQL with the necessary conditions
		StringBuffer sql = new StringBuffer();
		sql.append(m_bean.getUndoTablespaceSql());

		// Search's text
		String upperCase = getSearchName();
		if (upperCase != null && upperCase.length() != 0)
		{
			// escape quotes so the search text stays inside the literal
			upperCase = upperCase.toUpperCase().replace("'", "''");
			// Example: search text o'b becomes O''B, giving AND UPPER(d.tablespace_name) LIKE
			// '%O''B%', a case-insensitive substring match.
			sql.append(" AND UPPER(").append("d.tablespace_name");
			sql.append(") LIKE '%").append(upperCase).append("%' ");
		}
		// Make the data source for the table
		UndoTablespaceDataSource tds = new
			UndoTablespaceDataSource(
			this,
			sql.toString(),
			colNames,
			colTypes,
			conn);
		// The table data source runs its query in its constructor, so this call goes to the
		// database.
		m_undoTablespaceDS = new UndoTablespaceUIDataSource(this, tds);
	}

	public UndoTablespaceUIDataSource getSelectUndoTablespace()
	{
		return m_undoTablespaceDS;
	}

	public void setSelectedIndex(int i)
	{
		m_selectedIndex = i;
		if ((i >= 0) && (m_undoTablespaceDS != null))
		{
			// Column 0 is the tablespace name; a negative index only stores the index.
			m_selectedTablespace = (String)
				((UndoTablespaceDataSource)m_undoTablespaceDS.getTwoDDataSource()).getDataAt(m_selectedIndex, 0);
		}
	}

	public int getSelectedIndex()
	{
		return m_selectedIndex;
	}

	public Hashtable switchUndoTablespace(EMConnection conn)
	{
		Hashtable hashTable = new Hashtable();
		String ddlStmt = "";
		// Nothing selected, or the current tablespace selected, gives an information message
		// without running any statement.
		if ((m_selectedTablespace == null) || m_selectedTablespace.equals("") || m_selectedTablespace.equals(currentUndoTablespace))
		{
			Object[] params = {"'" + currentUndoTablespace + "'"};
			String rawMessage = msgBundle.getString("TABLESPACE_NOT_SWITCHED");
			MessageFormat messageFormat = new MessageFormat(rawMessage);
			String information = messageFormat.format(params);
			ResourceBundle bundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), m_locale);
			hashTable.put("titleText", bundle.getString("INFORMATION"));
			hashTable.put("mainText", information);
			return hashTable;
		}
		try
		{
			String oldTbsName = currentUndoTablespace;
			ddlStmt = "ALTER SYSTEM SET UNDO_TABLESPACE = " + m_selectedTablespace;

			if (m_isRac)
			{
				ddlStmt = "ALTER SYSTEM SET UNDO_TABLESPACE = " + m_selectedTablespace + " SID = '" + m_instanceName + "'";
			}

			// After the switch populateManagement reloads management data and updates
			// currentUndoTablespace; the old name was saved first for the message.
			conn.executeDDL(ddlStmt);

			populateManagement(conn);
			Object[] params = {"'" + oldTbsName + "'", "'" + m_selectedTablespace + "'"};
			String rawMessage = msgBundle.getString("TABLESPACE_SWITCHED");
			MessageFormat messageFormat = new MessageFormat(rawMessage);
			String information = messageFormat.format(params);
			ResourceBundle bundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), m_locale);
			hashTable.put("titleText", bundle.getString("INFORMATION"));
			hashTable.put("mainText", information);

		}
		catch (SQLException e)
		{
			// On failure the returned table is empty and the error goes to m_errors.
			logStackTrace(e);
		}

		return hashTable;

	}

	public String getSearchName()
	{
		return m_searchName;
	}

	public void setSearchName(String newSearchName)
	{
		// Null is ignored, and the stored text is trimmed.
		if (newSearchName != null)
		{
			String tmpSearchName = newSearchName.trim();
			if (tmpSearchName.equals(m_searchName) == false)
			{
				m_searchName = tmpSearchName;
			}
		}
	}

	public String getEditTablespaceLabel()
	{
		if (m_bean.getHealthIndicator() == 4)
		{
			return msgBundle.getString("ONLINE_TABLESPACE");
		}
		return msgBundle.getString("EDIT_TABLESPACE");

	}

	public int getHealthIndicator()
	{
		return m_bean.getHealthIndicator();
	}

	public NumberFormat getXAxisNumberFormat()
	{
		// Uses the default locale, not m_locale, with no fraction digits.
		NumberFormat temp = NumberFormat.getNumberInstance();
		temp.setMaximumFractionDigits(0);
		return temp;
	}

	public NumberFormat getYAxisNumberFormat()
	{
		NumberFormat temp = NumberFormat.getNumberInstance();
		temp.setMaximumFractionDigits(0);
		return temp;
	}

	public boolean isRAC()
	{
		return m_isRac;
	}

	public String getInstanceName()
	{
		return m_instanceName;
	}

	public NumberFormat getNumberFormatEMEA()
	{
		// Locale-aware with one to two decimals, so 3.14159 formats as 3.14 in an English locale.
		NumberFormat nf = NumberFormat.getNumberInstance(getLocale());
		nf.setMinimumFractionDigits(1);
		nf.setMaximumFractionDigits(2);
		return nf;
	}

	/**
	 * Methods for time period
	 */
	public String getDateTip()
	{
		// The tip inserts today's date in the medium style of this locale.
		ResourceBundle bundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(), getLocale());
		DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
		return MessageFormat.format(
			bundle.getString("DATE_INPUT_TIP_CUSTOM"),
			format.format(new Date()));
	}

	public String getStartDate()
	{
		java.text.DateFormat df = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, getLocale());
		java.util.Calendar cal = java.util.Calendar.getInstance();
		// roll changes only the day field, leaving month and year as they are.
		cal.roll(java.util.Calendar.DATE, -1);
		return df.format(cal.getTime());
	}

	public String getEndDate()
	{
		java.text.DateFormat df = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, getLocale());
		Date date = new Date();
		return df.format(date);
	}

	public String getEndHour()
	{
		java.text.DateFormat df = java.text.DateFormat.getTimeInstance(
			java.text.DateFormat.SHORT, getLocale());
		java.util.Calendar cal = java.util.Calendar.getInstance();
		// Only minutes are cleared; seconds stay, and the short time style does not show them.
		cal.set(java.util.Calendar.MINUTE, 0);
		return df.format(cal.getTime());
	}

	/**
	 * Get the Java object representing the list of time period alternatives.
	 * Note there is no format needed for the value associated with each date.  The
	 * form can take care of using the correct format set by the form for transmitting
	 * the data
	 * @return Array of time period.
	 */
	public Vector getAnalysisTimePeriod()
	{
		// Rebuilds the list and resets the cursor, so the Text and Value helpers start at the
		// first entry; the bundle is reloaded for the current locale. With two saved intervals the
		// list is three fixed labels, two interval texts, then the customize label.
		vAnalysisTimePeriodList = new Vector();

		// populate the time period with constant string
		msgBundle = java.util.ResourceBundle.getBundle(UndoMsg.class.getName(),getLocale());

		iAnalysisTimePeriodIndex = 0;
		for (int i = 0; i < iMaxIndex; i++)
		{
			vAnalysisTimePeriodList.addElement(msgBundle.getString(ANALYSIS_TIME_PERIOD[i]));
		}

		if (vAnalysisTimePeriodCustom != null && !vAnalysisTimePeriodCustom.isEmpty())
		{
			for (int i = 0; i < vAnalysisTimePeriodCustom.size(); i++)
			{
				vAnalysisTimePeriodList.addElement(getIntervalText(
					(TimeInterval)vAnalysisTimePeriodCustom.elementAt(i)));
			}
		}

		// append customize analysis time
		vAnalysisTimePeriodList.addElement(msgBundle.getString(ANALYSIS_TIME_PERIOD[iMaxIndex]));

		return vAnalysisTimePeriodList;
	}

	/**
	 * Helper method to get next time period
	 */
	public String getAnalysisTimePeriodText()
	{
		// Returns the label at the cursor and then advances it, so for each entry
		// getAnalysisTimePeriodValue must be read first.
		return (String)vAnalysisTimePeriodList.elementAt(iAnalysisTimePeriodIndex++);
	}

	/**
	 * Helper method to get next time period's value
	 */
	public String getAnalysisTimePeriodValue()
	{
		// Positions below 3 map to fixed keys, later positions before the last map to the custom
		// index as text, and the last maps to CUSTOMIZE_INTERVAL: with two saved intervals,
		// positions 3 and 4 give 0 and 1 and position 5 gives CUSTOMIZE_INTERVAL.
		if (iAnalysisTimePeriodIndex < (iMaxIndex))
		{
			return ANALYSIS_TIME_PERIOD[iAnalysisTimePeriodIndex];
		}
		else if (iAnalysisTimePeriodIndex < vAnalysisTimePeriodList.size() - 1)
		{
			return ("" + (iAnalysisTimePeriodIndex - iMaxIndex));
		}
		else
		{
			return ANALYSIS_TIME_PERIOD[iMaxIndex];
		}

	}

	/**
	 * Add customize analysis period for further use.
	 * If the item does not exist, add interval at the end
	 * of list, removing the first item when the list is full.
	 */
	public void setCustomizeAnalysisTimePeriod(TimeInterval interval)
	{
		if (vAnalysisTimePeriodCustom == null)
		{
			vAnalysisTimePeriodCustom = new Vector();
		}
		int iIndex = -1;
		// indexOf relies on TimeInterval equality; an interval already saved is selected where it
		// stands.
		if ((iIndex = vAnalysisTimePeriodCustom.indexOf(interval)) < 0)
		{
			// check max list size
			if (vAnalysisTimePeriodCustom.size() >= MAX_CUSTOMIZE_ANALYSIS_TIME)
			{
				// Dropping the oldest shifts every saved index down by one, so index strings
				// handed out earlier can point at a different interval.
				vAnalysisTimePeriodCustom.remove(0);
			}
			vAnalysisTimePeriodCustom.addElement(interval);
			iIndex = vAnalysisTimePeriodCustom.size() - 1;
		}
		// The selection is stored as the custom index in text form, which
		// getCustomizeAnalysisTimePeriod parses.
		setIntervalChoiceOption("" + iIndex);
	}

	/**
	 * For a time interval, return a string representing
	 * the time interval
	 * @param interval the time interval obj
	 * @return string representing the time period interval,
	 *    or "" if no interval is set
	 */
	public String getIntervalText(TimeInterval interval)
	{
		return ((interval != null) ? interval.getDateFormatLong(getLocale()) : "");
	}

	/**
	 * @return interval object from the sequence number;
	 *         or null if number is not custom interval number
	 */
	public TimeInterval getCustomizeAnalysisTimePeriod(String value)
	{
		TimeInterval ti = null;
		// Fixed choices such as LAST_ONE_HOUR are not numeric, map to -1 and give null.
		int customizeTimeIndex = stringToInt(value, -1);
		if (vAnalysisTimePeriodCustom != null && customizeTimeIndex >= 0 && customizeTimeIndex < vAnalysisTimePeriodCustom.size())
		{
			ti = (TimeInterval)vAnalysisTimePeriodCustom.elementAt(customizeTimeIndex);
		}

		return ti;
	}

	/**
	 * @return if this is a number below customize levels
	 */
	public boolean isValidCustomizeAnalysisTimePeriod(String value)
	{
		int customizeTimeIndex = stringToInt(value, -1);
		return (vAnalysisTimePeriodCustom != null && customizeTimeIndex >= 0 && customizeTimeIndex < vAnalysisTimePeriodCustom.size());
	}

	/**
	 * Helper to convert string to int, using default value
	 * if the String is not in proper number format
	 * @param value The int value in String
	 * @param defaultValue The default value to use if value does not exist
	 * @return Converted int;
	 */
	public static int stringToInt(String value, int defaultValue)
	{
		int itemValue = defaultValue;
		// Null or blank gives the default; parsing uses the untrimmed text, so text with
		// surrounding spaces also gives the default.
		if (value != null && value.trim().length() > 0)
		{
			try
			{
				itemValue = Integer.parseInt(value);
			}
			catch (Exception e)
			{
				// do nothing because it will return defaultValue
			}
		}
		return itemValue;
	}

	/**
	 * For customized undo Retention time period
	 */
	public Vector getHourValues()
	{
		Vector vector = new Vector(12);
		Calendar cal = Calendar.getInstance();
		DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, m_locale);

		// Twelve entries for hours 0 to 11 on today's date, in short time style.
		for (int hour = 0; hour < 12; hour++)
		{
			cal.set(Calendar.HOUR_OF_DAY, hour);
			cal.set(Calendar.MINUTE, 0);
			vector.addElement(df.format(cal.getTime()));
		}
		return vector;
	}

	/**
	 * Custom UI data source class
	 */

	static class UndoTablespaceUIDataSource
		extends SimpleTableUIDataSource
	{
		private final UndoAdvisoryDataSource owner;

		 public UndoTablespaceUIDataSource(UndoAdvisoryDataSource owner, TwoDDataSource source)
		 {
		     super(source);
		     this.owner = owner;
		     setIndexOfFirstVisibleRow(0);
		 }
	}


	/**
	 * Custom data source for Undo Tablespace table
	 */
	static class UndoTablespaceDataSource extends DatabaseObjectsDataSource
	{
		private int[] columnTypes;
		private final UndoAdvisoryDataSource owner;

		/**
		 * Initialize data source with EM connection and columns
		 * in the table.
		 * @param owner Owning data source
		 * @param sql SQL statement
		 * @param colNames Column names
		 * @param colTypes Column type
		 * @param conn Connection
		 */
		public UndoTablespaceDataSource(UndoAdvisoryDataSource owner, String sql, String[] colNames, int[] colTypes, EMConnection conn)
			{
				// The query runs here, during construction; a SQLException is logged through the
				// owner and construction still completes.
				super(sql, colNames);
				this.owner = owner;

				this.columnTypes = colTypes;
			    setEMConnection(conn);
			    try {
			        super.populate();
			    } catch (SQLException sqle) {
			        owner.logStackTrace(sqle);
			    }
   		}

		public Object getDataAt(int row, int col)
			{
			    // Null cells show as empty. Column 3 maps GUARANTEE to the localized YES_UPPERCASE
			    // and anything else to NO_UPPERCASE; column 4 does the same for YES, both ignoring
			    // case.
			    String dataAt = (String) super.getDataAt(row, col);

			    if(dataAt == null) {
			        dataAt = "";
			    } else if(col == 3) {
			        dataAt = owner.msgBundle.getString(
			            (dataAt.equalsIgnoreCase("GUARANTEE")) ?
			                "YES_UPPERCASE" : "NO_UPPERCASE"
			        );
			    }
			    else if (col == 4)
			    {
			    	dataAt = owner.msgBundle.getString(
			    			 (dataAt.equalsIgnoreCase("YES")) ? "YES_UPPERCASE" : "NO_UPPERCASE"
			    			);
			    }

			    return dataAt;
			}

		public int getColumnType(int column) {
		    // Types come from the array passed in: 0 for text and 1 for the size column.
		    return columnTypes[column];
		}
	}

}
