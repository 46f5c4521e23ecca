/*
 * Serves page data for a monitoring view: a localized header, a retrieval timestamp, refresh and
 * view choices held as strings, and the formats and headers of a seven-column numeric table. init
 * hands the object to OsmHealthInitializer, and the tree, error and destination getters return
 * fields this class never assigns itself. Refresh behaviour depends on two inputs, the refresh
 * choice and the SVG flag, which getPageRefreshRate combines.
 */
package oracle.sysman.emo.adm.osm;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;

public class OsmHealth extends DBMonitoringObject
{
	/**
	 * Default refresh choice; the same literal is what isAutoSelected treats as not auto and what
	 * getPageRefreshRate returns whenever SVG is on.
	 */
	public String m_refreshChoice = "100000000";
	/**
	 * "DEFAULT" matches neither "reads_opt" nor "writes_opt", so a new object starts in the
	 * summary view.
	 */
	public String m_viewChoice = "DEFAULT";

	/**
	 * Package-visible fields with null defaults; this class only reads them through its getters.
	 */
	String m_errMsg = null;
	String m_destination = null;
	DataObject m_rootNode = null;
	String m_nodeValue = null;

	/**
	 * False by default, so the page refresh rate follows m_refreshChoice until setUseSVG(true) is
	 * called.
	 */
	boolean m_useSVG = false;
	static Class osmObjectMsgClass;
	static Class sdkUiMsgClass;

	public OsmHealth()
	{
	}


	// initialize object from the given connection
	public void init(EMConnection pConn)
      throws SQLException
	{
		// Any SQLException from the initializer propagates unchanged to the caller.
		OsmHealthInitializer.initialize(this, pConn);
	}

	// get header
	public String getHeader()
	{
		ResourceBundle osmObjectMsg = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), getLocale());

		// Produces the localized label, a colon and a space, then the target name.
		return osmObjectMsg.getString("OSM") + ": " + getTargetName();
	}

	public String getLastUpdatedTime()
	{
		// The time is taken when the method is called, not when data was fetched, and is formatted
		// in LONG date and time style for getLocale() before filling the single placeholder of
		// DATA_RETRIEVED.
		Date date = new Date();
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, getLocale());

		ResourceBundle sdkUiMsg = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), getLocale());

		MessageFormat mf = new MessageFormat(sdkUiMsg.getString("DATA_RETRIEVED"));

		return mf.format(new String[]{df.format(date)});
	}

	// get the page refresh rate
	public String getPageRefreshRate()
	{
		// With SVG on, the stored refresh choice is ignored here but still returned by
		// getRefreshChoice.
		if(m_useSVG)
			return "100000000";
		else
			return m_refreshChoice;
	}

	// get the current refresh choice
	public String getRefreshChoice()
	{
		return m_refreshChoice;
	}

	// set the refresh choice
	public void setRefreshChoice(String pRefreshChoice)
	{
		m_refreshChoice = pRefreshChoice;
	}

	public boolean isAutoSelected()
	{
		// Comparing from the literal side means a null choice does not throw and counts as auto
		// selected, like any value other than the exact literal.
		return !("100000000".equals(m_refreshChoice));
	}

	public void setUseSVG(boolean pUseSVG)
	{
		m_useSVG = pUseSVG;
	}

	// get the current view choice
	public String getViewChoice()
	{
		return m_viewChoice;
	}

	// set the view  choice
	public void setViewChoice(String pViewChoice)
	{
		m_viewChoice = pViewChoice;
	}

	// is reads view selected
	public boolean isReads()
	{
		// Exact, case-sensitive match; "Reads_opt" would fall through to the summary view.
		return ("reads_opt".equals(m_viewChoice));
	}

	// is writes view selected
	public boolean isWrites()
	{
		return ("writes_opt".equals(m_viewChoice));
	}

	// is summary view selected
	public boolean isSummary()
	{
		// Summary is the fallback: any value other than the two options, including null or
		// "DEFAULT", selects it.
		return (!isReads() && !isWrites());
	}

	// get the column formats for the response and throughput table
	public DataObjectList  getColumnFormats()
	{
		// Seven entries, all numberFormat: the first is 15% wide and the other six 10% each, for
		// 75% in total. getColumnHeaderData also builds seven entries in the same positional
		// order.
		GenDataObjectList  columnFormats = new GenDataObjectList(false);

		DictionaryData  data = new DictionaryData();
		data.put( "columnDataFormat", "numberFormat");
		data.put( "width", "15%");
		columnFormats.addItem(data);

		data = new DictionaryData();
		data.put( "columnDataFormat", "numberFormat");
		data.put( "width", "10%");
		columnFormats.addItem(data);

		DictionaryData data1 = new DictionaryData();
		data1.put( "columnDataFormat", "numberFormat");
		data1.put( "width", "10%");
		columnFormats.addItem(data1);

		DictionaryData data2 = new DictionaryData();
		data2.put( "columnDataFormat", "numberFormat");
		data2.put( "width", "10%");
		columnFormats.addItem(data2);

		DictionaryData data3 = new DictionaryData();
		data3.put( "columnDataFormat", "numberFormat");
		data3.put( "width", "10%");
		columnFormats.addItem(data3);


		DictionaryData data4 = new DictionaryData();
		data4.put( "columnDataFormat", "numberFormat");
		data4.put( "width", "10%");
		columnFormats.addItem(data4);


		DictionaryData data5 = new DictionaryData();
		data5.put( "columnDataFormat", "numberFormat");
		data5.put( "width", "10%");
		columnFormats.addItem(data5);

		return  columnFormats;
	}

	// get the column headers for the response and throughput table
	public DataObjectList getColumnHeaderData()
	{
       // Seven headers in fixed order: average response time, average throughput, total I/O,
       // reads, writes, read errors and write errors, with each text taken from the bundle for
       // getLocale().
       GenDataObjectList columnHeaderData = new GenDataObjectList(false);
       ResourceBundle osmObjectMsg = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), getLocale());


       DictionaryData  data = new DictionaryData();
       data.put( "text", osmObjectMsg.getString("AVG_RESPONSE_TIME"));
           columnHeaderData.addItem(data);

           data = new DictionaryData();
           data.put( "text", osmObjectMsg.getString("AVG_THROUGHPUT"));
           columnHeaderData.addItem(data);

           data = new DictionaryData();
       data.put( "text", osmObjectMsg.getString("TOTAL_IO"));
           columnHeaderData.addItem(data);

           data = new DictionaryData();
       data.put( "text", osmObjectMsg.getString("TOTAL_READS"));
           columnHeaderData.addItem(data);

           data = new DictionaryData();
       data.put( "text", osmObjectMsg.getString("TOTAL_WRITES"));
       columnHeaderData.addItem(data);

           data = new DictionaryData();
       data.put( "text", osmObjectMsg.getString("TOTAL_READ_ERRS"));
           columnHeaderData.addItem(data);

           data = new DictionaryData();
       data.put( "text", osmObjectMsg.getString("TOTAL_WRITE_ERRS"));
           columnHeaderData.addItem(data);


       return columnHeaderData;

   }

	// return the root of the tree
	public DataObject getTreeData()
	{
		return m_rootNode;
	}


	// return the node value
	private String getNodeValue()
	{
		return m_nodeValue;
	}

	// return an error message if any
	public String getErrorMessage()
	{
		return m_errMsg;
	}

	// the reload destination
	public String getDestination()
	{
		return m_destination;
	}

    /**
     * Same wrapper as in the change-state class: a missing bundle class surfaces as
     * NoClassDefFoundError carrying the original message.
     */
    static Class classForName(String pClassName)
    {
      // helper that simply calls Class.forName()
      try
      {
        return Class.forName(pClassName);
      } catch (ClassNotFoundException cnfe)
      {
        throw new NoClassDefFoundError(cnfe.getMessage());
      }
    }
}
