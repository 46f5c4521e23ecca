package oracle.sysman.emo.perf.hist;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;

import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * The DataGatherer class is the parent of all data gatherer classes.  All data gatherers are created and returned by the HistoricalDataService class name getDataGatherer().  If the gathering mechanism for a particular data gatherer depends on the version and/or type of the database being monitored an instance of HistoricalDataService, it should override the getDataGatherer method.
 */
public class DataGatherer
{
    protected DataService m_dataService = null;

    /**
     * Sets the dataService for this DataGatherer
     */
    public void setDataService(DataService dataService)
    {
        m_dataService = dataService;
    }
    
    public DataService getDataService()
    {
        return m_dataService;
    }

    /**
     * Gets the values of the named statistic over the interval for a target instance.
     * This default implementation always throws StatisticNameNotFoundException.
     */
    public IntervalDataSeries getIntervalData(String statisticName, Interval interval, long targetId, 
        int targetInstanceNumber, short statisticType)
        throws StatisticNameNotFoundException, SQLException, NoSuchInstanceException
    {
        throw new StatisticNameNotFoundException(statisticName);
    }

    /**
     * Returns key/value pairs of the named metric over the interval for a target instance.
     * This default implementation always throws MetricNotFoundException.
     */
    public String[][] getKeyValues(String metricName, Interval interval, long targetId, 
        int targetInstanceNumber, short metricType)
			      throws MetricNotFoundException, SQLException, 
			InstanceShutdownException, NotEnoughSnapshotsException, NoSuchInstanceException
		{
        throw new MetricNotFoundException(metricName);
		}
    
    /**
     * This default implementation always throws NoSuchInstanceException.
     */
    public String[][] getKeyValues(Interval interval, TopSpecification topSpecification)
        throws SQLException, NoSuchInstanceException
    {
        throw new NoSuchInstanceException();
    }

    /**
     * Gets the time series slice of a non-scalar metric over the interval for a target instance.
     * This default implementation always throws MetricNotFoundException.
     */
    public IntervalDataSeries getIntervalData(String[] specKeys, String metricName, Interval interval,
        long targetId, int targetInstanceNumber, short metricType)
        throws MetricNotFoundException, SQLException, NotEnoughSnapshotsException, NoSuchInstanceException
    {
        throw new MetricNotFoundException(metricName);
    }

    /**
     * Returns a DataGatherer of the given class.  A HistoricalDataService supplies its
     * own gatherer; otherwise a new instance is created if the class extends DataGatherer.
     *
     * @return the DataGatherer, or null if none could be created
     */
    public static DataGatherer getDataGatherer(Class dataGathererClass,
                                               DataService dataService)
    {
        DataGatherer dataGatherer = null;
        // A HistoricalDataService decides the gatherer itself, even when the class does not extend
        // DataGatherer; only other services fall through to reflection.
        if(dataService instanceof HistoricalDataService)
            dataGatherer = ((HistoricalDataService) dataService).getDataGatherer(dataGathererClass);
        else
        {
            // Without this check the cast below could throw ClassCastException; a class that is
            // not a DataGatherer yields null instead.
            if(DataGatherer.class.isAssignableFrom(dataGathererClass))
            {
                try
                {
                    // newInstance needs an accessible no-argument constructor; any failure is
                    // logged and turns into a null result rather than an exception.
                    dataGatherer = (DataGatherer) dataGathererClass.newInstance();
                }
                catch(Exception e)
                {                    
                    (new ExceptionLogger(HistoricalDataService.s_log)).logStackTrace(e);
                    dataGatherer = null;
                }
            }

        }
        return dataGatherer;
    }

    protected static void logStackTrace(Category log,Exception e,Priority priority)
    {
        // Check first so the stack trace is only formatted when the priority would actually be
        // written.
        if(log.isEnabledFor(priority))
        {
            java.io.StringWriter sw = new java.io.StringWriter(1000);
            java.io.PrintWriter pw = new java.io.PrintWriter(sw);
            e.printStackTrace(pw);
            log.log(priority,sw.toString());
        }
    }

    /**
     * Logs the stack trace of the exception at error level into the given log
     */
    protected static void logStackTrace(Category log, Exception e)
    {
        logStackTrace(log,e,Priority.ERROR);
    }

    /**
     * Hidden from users, but accessible to subclasses.
     */
    protected DataGatherer(){}
    
    protected String _getStatspackSchemaName()
    {
        // Assumes the data service is a HistoricalDataService; any other service, or none, makes
        // this cast or call fail.
        return ((HistoricalDataService) m_dataService).getStatspackSchemaName();
    }
    
    protected EMConnection _getConnection()
    {
        EMConnection connection = null;
        // Other data services give no connection, so callers must handle a null result.
        if(m_dataService instanceof HistoricalDataService)
            connection = ((HistoricalDataService) m_dataService)._getConnection();
        return connection;
    }

    /**
     * Gets the data of a metric over the interval for a target instance.
     * This default implementation returns null.
     */
    public Object getData(Object metricName, long targetId, int targetInstNum,
        oracle.sysman.emo.perf.hist.Interval oracleBATInterval)
            throws  Exception
    {
        return null;
    }
}
