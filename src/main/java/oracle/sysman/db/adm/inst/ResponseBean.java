package oracle.sysman.db.adm.inst;

import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.sql.ResponseBaseline;
import oracle.sysman.emo.perf.bean.sql.ResponseBaselineEdit;
import oracle.sysman.emo.perf.bean.sql.ResponseBaselineEditUI;
import oracle.sysman.emo.perf.bean.sql.ResponseBaselineHistory;
import oracle.sysman.emo.perf.bean.sql.ResponseBaselineHistoryUI;
import oracle.sysman.emo.perf.bean.sql.ResponseBaselineUI;
import oracle.sysman.emo.perf.bean.sql.ResponseBaselineUtils;
import oracle.sysman.emo.perf.bean.sql.ResponseCaptureEntry;
import oracle.sysman.emo.perf.bean.sql.ResponseGeneral;
import oracle.sysman.emo.perf.bean.sql.ResponseStatistics;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * The <b>ResponseBean</b> contains methods for reading the response
 * data from the database and formatting it for presentation to
 * users.
 */
public class ResponseBean
{
    private static Category s_log = Category.getInstance("em.db.perf.sql");

    /** The EMConnection that shall be used when loading baseline response */
    EMConnection connection;        

    /** Localed used to format dates and times */
    Locale locale;                  

    /** Bean that holds the current response baseline data */
    TableUIDataSource dataSource;  

    /** Bean that edit the current response baseline data */
    TableUIDataSource editBaselineDataSource;  

    /** Bean that holds general information about the response baseline data */
    SimpleTableUIDataSource generalDataSource;

    /** Bean that holds statistics about the response baseline data */
    SimpleTableUIDataSource statisticsDataSource; 

    /** Bean that holds historic information about the response baseline data */
    TableUIDataSource historyDataSource;  

    /** Bean that holds general information about the response baseline data */
    SimpleTableUIDataSource historyGeneralDataSource;

    /** Bean that holds statistics about the response baseline data */
    SimpleTableUIDataSource historyStatisticsDataSource; 

    /**
     * Capture entries from the last initHistory call; null until then.
     */
    ResponseCaptureEntry[] captures;

    private String m_selectedHistCaptureTime = null;
    /**
     * Stored for the page only; history selection uses m_selectedHistCaptureTime instead.
     */
    private int    m_selectedIndex           = 0;

    /**
     * Public constructor for ResponseBean()
     * 
     * @param locale    the locale to use when formatting dates and times
     */
    public ResponseBean(Locale locale)
    {
        connection = null;
	dataSource = null;                         // Bean that holds the current response baseline data 
	editBaselineDataSource = null;             // Bean that edit the current response baseline data 
	historyDataSource = null;                  // Bean that holds historic information about the response baseline data 
	generalDataSource = null;                  // Bean that holds general information about the response baseline data 
	statisticsDataSource = null;               // Bean that holds statistics about the response baseline data 
	historyGeneralDataSource = null;           // Bean that holds general information about the response baseline data 
	historyStatisticsDataSource = null;        // Bean that holds statistics about the response baseline data 
        this.locale  = locale;
    }

    /**
     * Sets the EMConnection to use when fetching the response baseline data.
     * The connection will always be kept open, so it is up to the caller
     * to close it.
     * @param connection    the EMConnection to use
     */
    public void setEMConnection(EMConnection connection)
    {
        this.connection = connection;
    }

    /**
     * Reads the current response baseline data from the database.
     * @exception           SQLException thrown if data could not be read from the database
     */
    public void init()
        throws SQLException
    {
        // Every init method requires setEMConnection first and fails with an unchecked exception
        // otherwise.
        if (connection == null)
        {
            throw new RuntimeException("ResponseBean: EMConnection not set");
        }


        ResponseBaseline baseline = new ResponseBaseline(locale);
        ResponseGeneral  general = new ResponseGeneral(locale);
        ResponseStatistics statistics = new ResponseStatistics(locale);


        // Created before populating, so the general and statistics sources exist even when loading
        // fails.
        generalDataSource = new SimpleTableUIDataSource(general);
        statisticsDataSource = new SimpleTableUIDataSource(statistics);

        try
        {
            baseline.populate(connection);

            dataSource = new ResponseBaselineUI(baseline);  

            // Populate the history with empty values (if appropriate)

            if (isViewHistoryEnabled())
              {
                // -1 asks for empty values rather than a real capture.
                general.populate(connection, -1);
                statistics.populate(connection, -1);
              }
        }
        catch(SQLException e)
        {
               // A data source is still set on failure so the page can render, but the
               // SQLException is rethrown.
               dataSource = new ResponseBaselineUI(baseline);
               throw e;
        }
    }

    public void initEditBaseline()
        throws SQLException
    {
        if (connection == null)
        {
            throw new RuntimeException("ResponseBean: EMConnection not set");
        }

        ResponseBaselineEdit baseline = new ResponseBaselineEdit(locale);

        try
        {
            baseline.populate(connection);

            editBaselineDataSource = new ResponseBaselineEditUI(baseline);  

        }
        catch(SQLException e)
        {
               editBaselineDataSource = new ResponseBaselineEditUI(baseline);
               throw e;
        }
    }

    /**
     * Reads the response baseline history data from the database.
     * The history data is only populated when capture times
     * are available.
     * @exception           SQLException thrown if data could not be read from the database
     */

    public void initHistory()
        throws SQLException
    {
        if (connection == null)
        {
            throw new RuntimeException("ResponseBean: EMConnection not set");
        }

        ResponseBaselineHistory historyBaseline = null;
        ResponseGeneral         historyGeneral  = null;
        ResponseStatistics      historyStats    = null;

        historyBaseline = new ResponseBaselineHistory(locale);
        historyGeneral  = new ResponseGeneral(locale);
        historyStats    = new ResponseStatistics(locale);

        historyGeneralDataSource = new SimpleTableUIDataSource(historyGeneral);
        historyStatisticsDataSource = new SimpleTableUIDataSource(historyStats);

        try
        {
            captures = ResponseBaselineUtils.getCaptureTimes(connection);

            // With no captures the history baseline only gets the connection and remains empty.
            if (captures != null && captures.length > 0)
            {
              // Falls back to index 0 (the first capture) when the selected time does not match
              // any capture.
              int captureIndex = getSelectedHistCaptureTimeIndex(); // selected index
              historyBaseline.populate(connection, captures[captureIndex].captureID);
              historyGeneral.populate(connection, captures[captureIndex].captureID);
              historyStats.populate(connection, captures[captureIndex].captureID);
            }
            else
            {
              historyBaseline.setEMConnection(connection);
            }

            historyDataSource = new ResponseBaselineHistoryUI(historyBaseline);  
        }
        catch(SQLException e)
        {
            historyDataSource = new ResponseBaselineHistoryUI(historyBaseline);
            throw e;
        }
    }

    /**
     * @return          datasource for response baseline table
     * @exception       SQLException thrown if data could not be read from the database
     */
    public TableUIDataSource getBaselineDataSource()
        throws SQLException
    {
        return dataSource;
    }

    /**
     * @return          datasource for edit response baseline table
     * @exception       SQLException thrown if data could not be read from the database
     */
    public TableUIDataSource getEditBaselineDataSource()
        throws SQLException
    {
        return editBaselineDataSource;
    }

    /**
     * @return          datasource for general table of the latest response
     * baseline data
     * @exception       SQLException thrown if data could not be read from the database
     */
    public SimpleTableUIDataSource getGeneralDataSource()
        throws SQLException
    {
        return generalDataSource;
    }

    /**
     * @return          datasource for statistics table of the latest response baseline data
     * @exception       SQLException thrown if data could not be read from the database
     */
    public SimpleTableUIDataSource getStatisticsDataSource()
        throws SQLException
    {
        return statisticsDataSource;
    }

    /**
     * @return     true if there is summary information for the latest response baseline data
     * @exception  SQLException thrown if data could not be read from the database
     */
    public boolean getLatestSummaryAvailable()
      throws SQLException
    {
      return ((ResponseGeneral)getGeneralDataSource().getTwoDDataSource()).getSummaryAvailable();
    }

    /**
     * @return          datasource for history table of response baseline data
     * @exception       SQLException thrown if data could not be read from the database
     */
    public TableUIDataSource getBaselineHistoryDataSource()
        throws SQLException
    {
        return historyDataSource;
    }

    /**
     * @return          datasource for general table of the history data of response baseline data
     * @exception       SQLException thrown if data could not be read from the database
     */
    public SimpleTableUIDataSource getHistoryGeneralDataSource()
        throws SQLException
    {
        return historyGeneralDataSource;
    }

    /**
     * @return          datasource for statistics table of the history data of response baseline data
     * @exception       SQLException thrown if data could not be read from the database
     */
    public SimpleTableUIDataSource getHistoryStatisticsDataSource()
        throws SQLException
    {
        return historyStatisticsDataSource;
    }

    /**
     * @return     true if there is summary information for the history of response baseline data
     * @exception  SQLException thrown if data could not be read from the database
     */
    public boolean getHistorySummaryAvailable()
      throws SQLException
    {
      return ((ResponseGeneral)getHistoryGeneralDataSource().getTwoDDataSource()).getSummaryAvailable();
    }

    /**
     * @return     true if response baseline data is available
     */
    public boolean getHistoryAvailable()
    {
      // True only after initHistory has found at least one capture.
      return (captures != null && captures.length > 0) ? true : false;
    }

    /**
     * @return     true unless response baseline data is available
     */
    public boolean getHistoryNotAvailable()
    {
      return (!getHistoryAvailable());
    }


    public void setSelectedIndex(int selectedIndex)
    {
      m_selectedIndex = selectedIndex;
    }


    public int getSelectedIndex()
    {
      return m_selectedIndex;
    }

    /**
     * Is "view history" enabled ?
     * @return true if enabled
     */
    public boolean isViewHistoryEnabled()
    {
      try
      {
        // Versions below 10.2.0.0.0, or any SQL error while reading the version, disable history.
        return VersionUtil.compareVersion(ResponseBaselineUtils.getPackageVersion(connection),
                                          "10.2.0.0.0") >= 0;
      }
      catch(SQLException e)
      {
        return false;
      }
    }



    public boolean isDBVersion10gOrHigher() {
        // Throws NullPointerException if called before setEMConnection.
        return connection.isVersionEqualOrHigher("10");
    }

    /**
     * @return     all available capture times as strings for the history data of response baseline data
     */
    public String[] getHistCaptureTimes()
    {
      // Returns an empty array before initHistory or when there are no captures, never null.
      if (captures != null)
      {
        String[] captureTimes = new String[captures.length];
      
        for(int i=0; i<captureTimes.length; i++)
          captureTimes[i] = NLSUtil.getFormattedDate(locale, captures[i].captureTime);
      
        return captureTimes;
      }
      else
        return new String[0];
    }


    public String getSelectedHistCaptureTime()
    {
      // Defaults to the first capture's formatted time, which keeps it consistent with
      // getSelectedHistCaptureTimeIndex.
      if (m_selectedHistCaptureTime == null && captures != null && captures.length > 0)
        m_selectedHistCaptureTime = NLSUtil.getFormattedDate(locale, captures[0].captureTime);

      return m_selectedHistCaptureTime;
    }

    public void setSelectedHistCaptureTime(String captureTime)
    {
      m_selectedHistCaptureTime = captureTime;
    }

    /**
     * Matching uses formatted strings, so the selection must be made with the same locale; if two
     * captures format the same, the first one wins.
     */
    public int getSelectedHistCaptureTimeIndex()
    {
      String[] captureTimes = getHistCaptureTimes();

      for(int i=0; i<captureTimes.length; i++)
        if (captureTimes[i].equals(getSelectedHistCaptureTime()))
          return i;

      return 0;
    }



}
