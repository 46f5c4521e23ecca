/*
 * Holds one OSM target's state for the console pages and turns it into display strings, table
 * models and chart data. init clears the cached table UIs and passes this object and the
 * connection to OsmInstanceInitializer, which fills the public fields. The getters then read those
 * fields: alert and serviced-database tables are built lazily and kept, and disk-group usage feeds
 * a chart, its column headers and image-map tooltips. All three disk-group views share one layout:
 * a row per disk group, then columns Free, System and one per database.
 */
package oracle.sysman.emo.adm.osm;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.sysman.db.rsc.osm.OsmObjectMsg;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emo.smap.AlertsDataSource;
import oracle.sysman.emo.smap.AlertsUIDataSource;
import oracle.sysman.emo.smap.RootInstance;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class OsmInstance extends RootInstance
{
	public String m_typeDisplayName = "";
	public String m_lastUpdatedTime;
	public String m_instanceVersion;
	public String m_instanceStartStr;

	/**
	 * A negative value, such as this default of -1, means no response time; getAvgRespIsStr and
	 * getAvgResp test for it.
	 */
	public double m_response = -1;
	public int m_responseSeverity = 0;

	public boolean m_error = false;
	public String m_errMsg = "";
	public String m_targetGuid = "";

	/**
	 * These metadata and category fields default to a single space rather than an empty string.
	 */
	public String m_metaVer = " ";
	public String m_catProp1 = " ";
	public String m_catProp2 = " ";
	public String m_catProp3 = " ";
	public String m_catProp4 = " ";
	public String m_catProp5 = " ";

	public ArrayList m_alerts = null;
	private AlertsDataSource m_AlertsDataSource = null;
	private AlertsUIDataSource m_AlertsUIDataSource = null;

	public ArrayList m_relatedAlerts = null;
	private AlertsDataSource m_RelatedAlertsDataSource = null;
	private AlertsUIDataSource m_RelatedAlertsUIDataSource = null;

	/**
	 * Each entry is read as a String[] whose element 0 is the database name, used for chart column
	 * headers.
	 */
	public ArrayList m_databases = null;
	private ServicedDBsDataSource m_databasesDataSource = null;
	private ServicedDBsTableUI m_databasesTableUI = null;

	/**
	 * Each element is a Vector: element 0 is the disk group name and the rest are integer strings,
	 * one per usage column.
	 */
	public Vector m_diskgroups = null;

	public boolean m_showLast = false;

	private static Category s_log = Category.getInstance("osm.osmInstance");

	private ServletContext m_servletContext = null;

	/**
	 * Clearing the cached UI objects first makes the lazy getters rebuild them over the fields the
	 * initializer refills.
	 */
	public void init(EMConnection c) throws SQLException
	{
		m_databasesTableUI = null;
		m_AlertsUIDataSource = null;
		m_RelatedAlertsUIDataSource = null;
		OsmInstanceInitializer.initialize(this, c);
	}

	public void setContext(ServletContext sc)
	{
		m_servletContext = sc;
	}

	public ServletContext getContext()
	{
		return(m_servletContext);
	}

	/**
	 * Reads the context stored by setContext, so that call must come first.
	 */
	public boolean isDBConsoleMode()
	{
		ServletContext servletContext = getContext();
		return(EMServletUtil.isEmbeddedDBConsoleMode(servletContext));
	}

	public boolean getRenderChangeStateButton()
	{
		return(!isDBConsoleMode());
	}

	public String getHeader()
	{
		ResourceBundle bundle = ResourceBundle.getBundle(OsmObjectMsg.class.getName(),
						this.getLocale());
		return bundle.getString("OSM") + ": " + this.getTargetName();
	}

	/**
	 * Any parse failure, including a null m_lastUpdatedTime, falls back to the current time. The
	 * date is then shown in the locale's long date and time format as argument 0 of the
	 * DATA_RETRIEVED message.
	 */
	public String getLastUpdatedTime()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyy HH:mm:ss");
		Date d;

		try
		{
			d = sdf.parse(m_lastUpdatedTime);
		}
		catch(Exception e)
		{
			d = new Date();
		}

		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, getLocale());
		ResourceBundle bundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(), this.getLocale());
		MessageFormat mf = new MessageFormat(bundle.getString("DATA_RETRIEVED"));

		return mf.format(new String[]{ df.format(d) });
	}

	/**
	 * Gives "true" only for a non-blank update time, as a string rather than a boolean.
	 */
	public String getShowTime()
	{
		if(m_lastUpdatedTime != null && m_lastUpdatedTime.trim().length() != 0)
			return("true");
		else
			return("false");
	}

	/**
	 * The normal view is shown when the status is 1 or when setShowLast(true) has been called.
	 */
	public boolean getShowNormal()
	{
		return(1 == m_currentStatus || m_showLast);
	}

	public String getInstanceVersion()
	{
		if(m_instanceVersion == null || m_instanceVersion.trim().length() == 0)
			return(getNotAvailableMsg());
		else
			return(m_instanceVersion);
	}

	/**
	 * The first call builds the data source with locale, context path and first row 0. Later calls
	 * keep that UI object and only rebind it to the current m_alerts list, so a list swapped in
	 * later still shows.
	 */
	public AlertsUIDataSource getAlertsUIDataSource()
	{
		if(m_AlertsUIDataSource == null)
		{
			m_AlertsDataSource = new AlertsDataSource(m_alerts);
			m_AlertsDataSource.setLocale(getLocale());
			m_AlertsUIDataSource = new AlertsUIDataSource(m_AlertsDataSource);
			m_AlertsUIDataSource.setIndexOfFirstVisibleRow(0);
			m_AlertsUIDataSource.setContextPath(getContextPath());
		}
		else
		{
			m_AlertsDataSource.setObjects(m_alerts);
		}

		return m_AlertsUIDataSource;
	}

	public AlertsUIDataSource getRelatedAlertsUIDataSource()
	{
		if(m_RelatedAlertsUIDataSource == null)
		{
			m_RelatedAlertsDataSource = new AlertsDataSource(m_relatedAlerts);
			m_RelatedAlertsDataSource.setLocale(getLocale());
			m_RelatedAlertsUIDataSource = new AlertsUIDataSource(m_RelatedAlertsDataSource);
			m_RelatedAlertsUIDataSource.setIndexOfFirstVisibleRow(0);
			m_RelatedAlertsUIDataSource.setContextPath(getContextPath());
		}
		else
		{
			m_RelatedAlertsDataSource.setObjects(m_relatedAlerts);
		}

		return(m_RelatedAlertsUIDataSource);
	}

	/**
	 * After the first build this table is not rebound to a new m_databases list; only init, by
	 * clearing the cache, makes it pick up a new one.
	 */
	public ServicedDBsTableUI getServicedDBsTableUI()
	{
		if(m_databasesTableUI == null)
		{
			m_databasesDataSource = new ServicedDBsDataSource(m_databases, getLocale());
			m_databasesTableUI = new ServicedDBsTableUI(m_databasesDataSource);
			m_databasesTableUI.setIndexOfFirstVisibleRow(0);
		}
		return(m_databasesTableUI);
	}

	/**
	 * Truncates to four decimal places and drops the fraction when those four digits are zero. For
	 * example, 3.0 gives 30000 % 10000 = 0 and returns "3"; 1.23456 gives 12345 and returns
	 * "1.2345".
	 */
	private static String normalizeNumStr(double d)
	{
		double tmpD = (d * 10000);
		int tmpI = (int)tmpD;
		int remainder = tmpI % 10000;

		String ret = null;
		if(remainder == 0)
			ret = Integer.toString((int)d);
		else
			ret = Double.toString(((int)(d * 10000)) / 10000.0);

		return(ret);
	}

	/**
	 * Any exception, such as a null m_diskgroups or a value that is not an integer, is logged and
	 * null is returned.
	 */
	public SimpleChartDataSource getDGUsageDataSource()
	{
		SimpleChartDataSource cds = null;

		try
		{
			Vector tmpColumnHeaders = new Vector();
			for(int i=0; i<m_diskgroups.size(); i++)
			{
				Vector tmpFields = (Vector)m_diskgroups.elementAt(i);

				Vector tmpV = new Vector();
				tmpV.addElement((String)tmpFields.elementAt(0));

				for(int idx=1; idx<tmpFields.size(); idx++)
				{
					// Each value is divided by 1024 before formatting, so "3072" becomes "3" and
					// "1536" becomes "1.5".
					double tmpIValue = Integer.parseInt((String)tmpFields.elementAt(idx));
					double tmpOValue = ((int)tmpIValue) / 1024;
					tmpV.addElement(normalizeNumStr(tmpIValue / 1024.0));
				}

				tmpColumnHeaders.addElement(tmpV);
			}

			cds = new SimpleChartDataSource(tmpColumnHeaders);
		}
		catch(Exception e)
		{
			s_log.error("GETDGUSAGEDATASOURCE", e);
		}

		return(cds);
	}

	/**
	 * Reads both list sizes directly, so m_diskgroups and m_databases must both be set before this
	 * is called.
	 */
	public EmChartImageMapDataSource getImageMapDataSource()
	{
		EmChartImageMapDataSource imds = new EmChartImageMapDataSource();
		// Rows are one per disk group; columns are the databases plus two, as in getImageMapItems,
		// to match the column headers.
		EmChartImageMapItem [][]emcImOALoc = new EmChartImageMapItem[m_diskgroups.size()][m_databases.size()+2];
		String []columnHeaders = getDGUsageColumnHeaders();
		ResourceBundle bundle = ResourceBundle.getBundle(OsmObjectMsg.class.getName(), getLocale());

		for(int i=0; i<m_diskgroups.size(); i++)
		{
			Vector tmpFields = (Vector)m_diskgroups.elementAt(i);
			String dgName = (String)tmpFields.elementAt(0);
			Hashtable onameHash = new Hashtable();
			onameHash.put("oname", dgName);
			onameHash.put("event", "edit");
			String diskgroupPageURL = OsmUtil.getURL(getContextPath()+"/console/database/osm/diskGroup", getPageProperties(), onameHash);

			// Column j is labelled with header j and the stored field string at j+1, followed by
			// the MB_UOM text. With header "Free" and row ["DATA","100",...], item 0 reads "Free:
			// 100" plus the unit.
			for(int j=0; j<tmpFields.size()-1; j++)
			{
				emcImOALoc[i][j] =
				 new EmChartImageMapItem(columnHeaders[j]+": "+tmpFields.elementAt(j+1) +" "+bundle.getString("MB_UOM"),
															 diskgroupPageURL);
			}
		}
		imds.setDataItems(emcImOALoc);

		return(imds);
	}

	/**
	 * Builds the same tooltip grid as getImageMapDataSource but returns the bare array, or null
	 * when either list is null. A row with more values than databases plus two would overrun the
	 * array.
	 */
	public EmChartImageMapItem [][]getImageMapItems()
	{
		EmChartImageMapItem [][]emcImOALoc =
		 (EmChartImageMapItem[][])null;

		if(m_diskgroups!=null && m_databases!=null)
		{
			emcImOALoc =
			 new EmChartImageMapItem[m_diskgroups.size()][m_databases.size()+2];

			String []columnHeaders = getDGUsageColumnHeaders();
			ResourceBundle bundle = ResourceBundle.getBundle(OsmObjectMsg.class.getName(), getLocale());

			for(int i=0, dgsize=m_diskgroups.size(); i<dgsize; i++)
			{
				Vector tmpFields = (Vector)m_diskgroups.elementAt(i);
				String dgName = (String)tmpFields.elementAt(0);
				Hashtable onameHash = new Hashtable();
				onameHash.put("oname", dgName);
				onameHash.put("event", "edit");
				String diskgroupPageURL = OsmUtil.getURL(getContextPath()+"/console/database/osm/diskGroup",
																								 getPageProperties(), onameHash);

				for(int j=0, tfsize=tmpFields.size()-1; j<tfsize; j++)
				{
					emcImOALoc[i][j] =
					 new EmChartImageMapItem(columnHeaders[j]+": "+tmpFields.elementAt(j+1) +" "+bundle.getString("MB_UOM"),
																	 diskgroupPageURL);
				}
			}
		}

		return(emcImOALoc);
	}

	/**
	 * Returns two headers, Free and System, when m_databases is null. Otherwise it returns one
	 * more header per database, taken from element 0 of its String[].
	 */
	public String[] getDGUsageColumnHeaders()
	{
		String []rc = null;

		if(m_databases != null)
			rc = new String[m_databases.size()+2];
		else
			rc = new String[2];

		ResourceBundle bundle = ResourceBundle.getBundle(OsmObjectMsg.class.getName(), getLocale());
		rc[0] = bundle.getString("FREE");
		rc[1] = bundle.getString("SYSTEM");
		for(int i=0; m_databases != null && i<m_databases.size(); i++)
		{
			rc[i+2] = ((String[])m_databases.get(i))[0];
		}

		return(rc);
	}

	/**
	 * Any count up to one, including zero, picks a pie chart. A null m_diskgroups throws here.
	 */
	public String getChartType()
	{
		String ret = null;
		if(m_diskgroups.size() > 1)
			ret = "barChart";
		else
			ret = "pieChart";

		return(ret);
	}

	public String getAvgRespIsStr()
	{
		if(m_response < 0)
			return("true");
		else
			return("false");
	}

	public String getAvgResp()
	{
		if(m_response < 0)
			return(getNotAvailableMsg());
		else
			return(formatDouble(m_response));
	}

	/**
	 * Also stores the severity in m_responseSeverity. Below 130 gives 15, 130 up to but not
	 * including 150 gives 20, and higher gives 25, so 140 maps to 20. A missing response (-1) maps
	 * to 15.
	 */
	public String getAveRespSeverity()
	{
		if(m_response < 130)
			m_responseSeverity = 15;
		else if(m_response >= 130 && m_response < 150)
			m_responseSeverity = 20;
		else
			m_responseSeverity = 25;

		return(getSeverityImage(m_responseSeverity));
	}

	public String getSinceTime()
	{
		String superSinceTimeValue = super.getSinceTime();

		String osmSinceTimeValue = superSinceTimeValue;
		// Uses the instance start string only when the parent reports not available,
		// m_startTimestamp is set, and the string is neither null nor the single-space
		// placeholder.
		if(superSinceTimeValue.equals(getNotAvailableMsg()) &&
			 m_startTimestamp!=null && m_instanceStartStr!=null && !m_instanceStartStr.equals(" "))
		{
			osmSinceTimeValue = m_instanceStartStr;
		}

		return(osmSinceTimeValue);
	}

	public void setShowLast(boolean show)
	{
		m_showLast = show;
	}

	/**
	* Returns a legend number format with a precision of 2 decimal places.
	*/
	public NumberFormat getPieChartLegendFormat()
	{
		NumberFormat nf = NumberFormat.getInstance(getLocale());
		// A minimum of one integer digit makes 0.5 print as "0.50", using the locale's separators.
		nf.setMinimumIntegerDigits(1);
		nf.setMinimumFractionDigits(2);
		nf.setMaximumFractionDigits(2);

		return(nf);
	}
}
