package oracle.sysman.emo.perf.metric.eng;

import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.svc.cache.CacheBindingEvent;
import oracle.sysman.emSDK.svc.cache.CacheBindingListener;

import org.apache.log4j.Category;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

/**
 * <p>It stores the metric objects and their cache objects for the same target.</p>
 * 
 */

public abstract class MetricCollectorTarget implements CacheBindingListener
{
    /**
     * Constructor for MetricCollectorTarget.
     */
    public MetricCollectorTarget()
    {
        // The map is keyed by thread id plus interval, and every read or write of it after
        // construction goes through synchronized (m_collectorThreads), except the clone taken in
        // disconnectAll.
        m_collectorThreads = new HashMap();
    }

    /**
     * Set target details
     * @param _targetName name of this target
     * @param _targetType target type
     */
    public void setTargetDetails(String _targetName, String _targetType,
                                 String[] _credentials)
    {
        m_targetName = _targetName;
        m_targetType = _targetType;
        m_credentials = _credentials;
    }

    /**
     * Sets the targetId
     * @param _targetId The targetId to set
     */
    protected void setTargetId(String _targetId)
    {
        m_targetId = _targetId;
    }

    /**
     * Returns the targetId
     * @return String
     */
    protected String getTargetId()
    {
        return m_targetId;
    }

    /**
     * Sets the targetFactoryId
     * @param _targetFactoryId The targetFactoryId to set
     */
    protected void setTargetFactoryId(Object _targetFactoryId)
    {
        m_targetFactoryId = _targetFactoryId;
    }

    /**
     * Returns the targetFactoryId
     * @return Object
     */
    protected Object getTargetFactoryId()
    {
        return m_targetFactoryId;
    }

    /**
     * Names and types match regardless of case, using upper-case forms, so "db1" and "DB1" name
     * the same target. m_targetName and m_targetType must be set first, or this throws
     * NullPointerException.
     */
    public boolean isFor(String _targetName, String _targetType)
    {
        // case insensitive name and type compares
        if ((m_targetName.toUpperCase()).compareTo(_targetName.toUpperCase()) == 0
            && (m_targetType.toUpperCase()).compareTo(_targetType.toUpperCase()) == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Disconnects all collector threads of this target.
     * @param _bTargetRemoved boolean indicating whether the Target is being removed or not.
     * @throws Exception
     */
    public void disconnectAll(boolean _bTargetRemoved) throws Exception
    {
        MetricCollectorThread mct;
        /*obtain a copy of the map of collector threads for this target*/
        Map threadMap = (Map) m_collectorThreads.clone();
        Iterator iter1 = threadMap.values().iterator();
        while (iter1.hasNext())
        {
            /*for each MetricCollectorThread Close the connection.
             * @see MetricCollectorThread
             */
            mct = (MetricCollectorThread) iter1.next();
            mct.disconnect(_bTargetRemoved);
        }
    }

    /**
     * Method to be called to allow the target to clean up references
     * to cache collector threads.
     */
    public boolean cleanup(String strCollThread) {
        // The return value is true when the map is now empty, or when none of the remaining
        // threads has been started. The caller can then treat the target as idle.
        boolean bCollThreadsEmpty;

        // synchronize access to m_collectorThread since it can
        // also be modified in getCollectorThread.
        synchronized (m_collectorThreads)
        {
            m_collectorThreads.remove(strCollThread);
            bCollThreadsEmpty = m_collectorThreads.isEmpty();
            if (!bCollThreadsEmpty)
            {
                /* there are threads. Check if each of these threads are already started or not.
                 * We don't want hashmap to contain entries for target for which all the threads
                 * have been stopped and none of them were started again.
                 */
                Iterator threads = m_collectorThreads.values().iterator();
                // The flag ends true if at least one remaining thread is started. It ends false
                // only when every remaining thread reports not started.
                boolean bThreadsStarted = true;
                while (threads.hasNext())
                {
                    if (((MetricCollectorThread) threads.next()).isStarted())
                    {
                        // atleast one collector thread started
                        bThreadsStarted = true;
                        break;
                    }
                    bThreadsStarted = false;
                }
                if (!bThreadsStarted)
                {
                    /* There is no started thread for this metric collector target, hence
                     * report it as empty.
                     */
                    bCollThreadsEmpty = true;
                }
            }
        }

        /*
         * to remove the log4j appender object created for this target
         */
        if (m_category != null) {
            // The trace appenders are removed whether or not threads remain, so a later
            // getTracingCategory call on this target will attach a fresh file appender.
            m_category.removeAllAppenders();
        }

        return bCollThreadsEmpty;
    } // cleanup

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.svc.cache.CacheBindingListener#cacheRemoved(oracle.sysman.emSDK.svc.cache.CacheBindingEvent)
     */
    public void cacheRemoved(CacheBindingEvent _evt)
    {
        try
        {
            // Passing true asks each thread to disconnect and also remove its metrics, because the
            // whole target is leaving the cache. A failure is logged and not rethrown.
            disconnectAll(true);	// true to disconnect & remove metrics, false to just close connection
        } catch (Exception e)
        {
            s_log.error("MetricCollectorTarget.cacheRemoved" + ": disconnect exception! "+e.toString(), e);
        }
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.svc.cache.CacheBindingListener#cacheAdded(oracle.sysman.emSDK.svc.cache.CacheBindingEvent)
     */
    public void cacheAdded(CacheBindingEvent _evt)
    {
    }

    /*
     * Method required to obtain a connection to the target
     */
    public abstract Object getConnection(MetricCollectorThread _thread)
        throws Exception;

    /*
     * Method required to disconnect from target
     */
    public abstract void disconnect(MetricCollectorThread _thread,
                                    boolean _bMetricCached) throws Exception;

    /*
     * Authenticate the current user against the target.
     */
    public abstract boolean authenticate() throws Exception;

    /**
     * retrieves history information for a metric using the default
     * collection period of the metric's thread.
     *
     * @param _session
     * @param _strMetric
     * @return Vector - vector of metric Samples
     */
    public Vector getMetricHistory(MetricCollectorSession _session,
                                   String _strMetric) throws Exception
    {
        // use the "default" metric collection period using the specified metric id & context
        return getMetricHistory(_session, _strMetric, null,
                                getThreadInterval(getThreadId(_strMetric)));
    }

    /** retrieves history information for a metric using the passed in
     * context information.
     *
     * @param _session
     * @param _strMetric
     * @param _Context
     * @return Vector - vector of metric Samples
     */
    public Vector getMetricHistory(MetricCollectorSession _session,
                                   String _strMetric, Object _Context)
        throws Exception
    {

        // use the "default" metric collection period
        return getMetricHistory(_session, _strMetric, _Context,
                                getThreadInterval(getThreadId(_strMetric)));
    }

    // fetch history
    public Vector getMetricHistory(MetricCollectorSession _session,
                                   String _strMetric, Object _Context,
                                   int _iCollPeriod) throws Exception
    {
        // set target factory reference for this thread
        MetricCollectorTargetFactory.setTargetReference(_session, this);

        // obtain the metric thread
        MetricCollectorThread thread =
            getCollectorThread(_strMetric, _iCollPeriod);

        // A null thread is logged and reported to the caller as a null result, not as an
        // exception.
        if (thread != null)
        {
            // obtain the metric
            return thread.getMetricHistory(_session, this, _strMetric,
                                           _Context);
        } else
        {
            s_log.error("MetricCollectorTarget.getMetricHistory" + ": " +
                        _strMetric + " ERROR, no collector thread found!");
        }

        // unknown error
        return null;
    }

    /**
     * Obtains a set of metric results objects for the specified input vector of metrics.
     */
    public Vector getMetricResults(MetricCollectorSession _session,
                                   String[] _strMetrics) throws Exception
    {
        return getMetricResults(_session, _strMetrics, null);
    }

    /**
     * Obtains a set of metric results objects for the specified input vector of metrics.
     *
     * This routine supports the ability to obtain results for a set of metrics
     * using the appropriate collector threads.  This allows multiple metrics
     * to be grouped into a single collector thread, reducing system overhead.
     * The metrics may specify different intervals.
     *
     * This routine must sort the metrics into the appropriate collector threads,
     * then call the "thread" level API to obtain the resulting sets of metrics.
     * It consolidates these sets into a single vector.
     *
     * @param session the HTTP response session to use
     * @param strMetrics the vector of metric id's to obtain
     * @return Vector results (database results for this metric)
     */
    public Vector getMetricResults(MetricCollectorSession _session,
                                   String[] _strMetrics,
                                   Object[] _arrContextInfo) throws Exception
    {

        // organize the requested metrics into the appropriate collector threads
        Hashtable ThreadMetricHash = new Hashtable(1);

        // Context entries pair with metrics by index. A missing or short context array leaves the
        // extra metrics with a null context.
        for (int m = 0; m < _strMetrics.length; m++)
        {
            String strMetricId = _strMetrics[m];
            Object oContextInfo = null;
            // get the corresponding context info according to the metric id if there's any
            if ((_arrContextInfo != null) && (m < _arrContextInfo.length))
            {
                oContextInfo = _arrContextInfo[m];
            }
            // obtain the collector thread for this metric
            MetricCollectorThread thread =
                getCollectorThread(strMetricId);
            // check for a Vector of metrics to process with this thread
            Vector vMetrics = (Vector) ThreadMetricHash.get(thread);

            // Metrics are grouped per collector thread, so each thread gets one batched
            // getMetricResults call. Two metrics that share a thread id and an interval share a
            // thread.
            if (vMetrics == null)
            {
                // first vector of metrics for this thread (normal case)
                vMetrics = new Vector();
                vMetrics.addElement(new MetricCollRequest(strMetricId,
                                                          oContextInfo));
                ThreadMetricHash.put(thread, vMetrics);
            } else
            {
                // more than one metric uses this same thread (also a common case)
                vMetrics.addElement(new MetricCollRequest(strMetricId,
                                                          oContextInfo));
            }
     }	// for each metric

        // now request results from each thread for the specific vector of metrics
        Vector vMetricResults = new Vector();

        // Results come back grouped by thread, in Hashtable key order, not in request order.
        // Callers must match results to metrics by their content, not by position.
        Enumeration e = ThreadMetricHash.keys();

        while (e.hasMoreElements())
        {
            // obtain the vector of metrics for this thread, call getResults
            MetricCollectorThread thread =
                (MetricCollectorThread) e.nextElement();
            Vector vThreadMetricsResults =
                thread.getMetricResults(_session, this,
                                        (Vector) ThreadMetricHash.get(thread));
            // add all results to return result vector
            for (int r = 0; r < vThreadMetricsResults.size(); r++)
            {
                vMetricResults.addElement(vThreadMetricsResults.elementAt(r));
            }
        }
        // OK its all collected, return the results
        return vMetricResults;
    }

    /**
     * Returns the metrics referenced by the given metric id.
     * The caller must synchronize these metrics for exclusive access.
     *
     * @param _session the HTTP response session to use
     * @param _strMetric the metric id to retrieve
     * @return MetricResult results (database results for this metric)
     */
    public MetricResult getMetricResult(MetricCollectorSession _session,
                                        String _strMetric)
        throws Exception
    {
        return getMetricResult(_session, _strMetric, null);
    }

    /**
     * Returns the metrics referenced by the given metric id.
     * The caller must synchronize these metrics for exclusive access.
     *
     * @param _session the HTTP response session to use
     * @param _strMetric the metric id to retrieve
     * @return MetricResult results (database results for this metric)
     */
    public MetricResult getMetricResult(MetricCollectorSession _session,
                                        String _strMetric,
                                        Object _contextInfo) throws Exception
    {
        // obtain the metric thread
        MetricCollectorThread thread = getCollectorThread(_strMetric);

        // A missing thread is logged and reported as a null result.
        if (thread != null)
        {
            // obtain the metric
            return thread.getMetricResult(_session, this, _strMetric, _contextInfo);
        } else
        {
            s_log.error("MetricCollectorTarget.getMetric" + ": " +
                        _strMetric + " ERROR, no collector thread found!");
        }

        // unknown error
        return null;
    }

    /**
     * Returns the metrics referenced by the given metric id and given context info,
     * and it's value at this timestamp.
     * The caller must synchronize these metrics for exclusive access.
     *
     * @param _session the HTTP response session to use
     * @param _strMetric the metric id to retrieve
     * @param _contextInfo context info for this metric
     * @param _nTimestamp the timestamp that this result is wanted
     * @return MetricResult results (database results for this metric)
     */
    public MetricResult getMetricResultAtTime(MetricCollectorSession _session,
                                        String _strMetric,
                                        Object _contextInfo,
                                        long _nTimestamp)
        throws Exception
    {
        // obtain the metric thread
        MetricCollectorThread thread = getCollectorThread(_strMetric);

        if (thread != null)
        {
            // obtain the metric
            return thread.getMetricResultAtTime(_session, this, _strMetric, _contextInfo, _nTimestamp);
        } else
        {
            s_log.error("MetricCollectorTarget.getMetric" + ": " +
                        _strMetric + " ERROR, no collector thread found!");
        }

        // unknown error
        return null;
    }

    /**
     * Sets a metric collection option for the specified metric.
     * @param _httpSession the http servlet session context
     * @param _strMetric the metric to set options for
     * @param _sCollectionOption the option name
     * @param _oValue the option value to be assigned.
     */
    public void setMetricOption(HttpSession _httpSession, String _strMetric,
                                Object _sCollectionOption, Object _oValue)
    {
        // obtain the metric thread
        MetricCollectorThread thread = null;

        // Any lookup failure is swallowed here, so setting an option for an unknown or failing
        // metric does nothing.
        try
        {
            thread = getCollectorThread(_strMetric);
        } catch (Exception e)
        {
        }

        if (thread != null)
        {
            thread.setMetricOption(_httpSession, _strMetric,
                                   _sCollectionOption, _oValue);
        }
    }

    /**
     * Gets the metric collection period on this target
     * @param _strMetric the metric to get the collection period for
     * @returns the collection period (in seconds) on this target.
     */
    public long getCollectionPeriod(String _strMetric)
    {

        // obtain the metric thread
        MetricCollectorThread thread = null;

        try
        {
            thread = getCollectorThread(_strMetric);
        } catch (Exception e)
        {
        }

        // The period is returned in whole seconds. For example, 60000 ms becomes 60. It is -1 when
        // no thread can be found.
        return (thread == null) ? -1 : thread.getPeriodMillis() / 1000;

    }

    protected MetricCollectorThread
    getCollectorThread(String _strMetric) throws Exception
    {
        return getCollectorThread(_strMetric,
                                  getThreadInterval(getThreadId(_strMetric)));
    }

    /**
     * The map key is the thread id with the interval appended. For example, "METRICCOLL" at 30
     * seconds gives "METRICCOLL30", so collectors of the same id but a different interval stay
     * separate.
     */
    private MetricCollectorThread getCollectorThread(String _strMetric,
             int _nInterval)
        throws Exception
    {
        MetricCollectorThread collector = null;
        // obtain internal MetricCollectorThread thread id value specified for this metric
        String strThreadId = getThreadId(_strMetric);

        // A non-positive interval falls back to 30 seconds.
        if (_nInterval <= 0)
        {
            _nInterval = 30;
        }
        // append interval to ID to make sure RealTime and Historical collectors don't interfere with each other
        strThreadId += (_nInterval + "");
        // check if it obtain metric thrread exists for this thread id
        if (strThreadId == null)
        {
            // provide a default id if necessary
            strThreadId = "ONE_AND_ONLY";
        }
        // Lookup and creation happen under one lock, so two concurrent requests for the same key
        // get the same thread and never create two.
        synchronized (m_collectorThreads) {
            collector = (MetricCollectorThread)m_collectorThreads.get(strThreadId);
            if (collector == null)
            {
                if (MetricCollectorThread.s_log.isDebugEnabled())
                {
                    MetricCollectorThread.s_log.debug(
                            "MetricCollectorTarget.getMetricResult" +
                            ": creating new collector thread, id = " +
                            strThreadId + "[target=" + this + ";metric=" + _strMetric +
                            ";interval=" + _nInterval + "]");
                }
                // create the metric colletor thread for this id
                collector = createThread(strThreadId, _nInterval, m_threadId);

                // The numeric id increments under the map lock, so each created thread gets a
                // distinct number within this target.
                m_threadId++;
                // be sure we can access this thread for future requests
                m_collectorThreads.put(strThreadId, collector);
            }
        }
        return collector;
    }

    protected MetricCollectorThread createThread(String _strThreadId, int _nInterval, int _nThreadId)
    {
        return new MetricCollectorThread(this, _strThreadId, _nInterval, _nThreadId);
    }

    /**
     * Column 2 of the metric's details row gives the thread id. Metrics not in the table use the
     * default id.
     */
    public String getThreadId(String _strMetric)
    {
        String strThreadId = getDefaultThreadId();
        String [] arrMetricDetails = getMetricDetails(_strMetric);
        if (arrMetricDetails != null)
        {
            strThreadId = arrMetricDetails[2];
        }
        return strThreadId;
    }

    public String getDefaultThreadId()
    {
        return "METRICCOLL";
    }

    /*
     * Default collection interval for Historical Collectors is 60 seconds,
     * while default intervals for RealTime Collectors are 30 seconds.
     */
    private static int RT_INTERVAL = 30;
    private static int HIST_INTERVAL = 60;

    /**
     * Historical targets use 60-second collection, and real-time targets use 30 seconds.
     */
    public int getDefaultThreadInterval()
    {

        if (isHistoricalCollector())
        {
            // use 60 seconds
            return HIST_INTERVAL;
        } else
        {
            // use 30 seconds
            return RT_INTERVAL;
        }
    }

    /**
     * Every thread id gets the same default interval here. Subclasses can override to vary it per
     * id.
     */
    public int getThreadInterval(String _strThreadId) 
    {
        return getDefaultThreadInterval();
    }

    /**
     * Strange cache size calculation
     */
    public int calcCacheSize(String _strMetric, int _iCacheSize)
    {
        // For any non-zero size this evaluates to 120, and a size of 0 throws ArithmeticException.
        return (_iCacheSize * (2 * 60) / _iCacheSize);
    }

    /**
     * This returns null when the metric has no details row or no class name, or when the class
     * cannot be instantiated. The metric's setters are called only after instantiation succeeds.
     */
    public MetricCached createMetric(MetricCollectorThread _thread,
                                     String _strMetricId,
                                     Object _contextInfo)
    {
        MetricCached metric = null;
        String strClassShortName = null;
        String [] arrMetricDetails = getMetricDetails(_strMetricId);
        if (arrMetricDetails != null)
        {
            strClassShortName = arrMetricDetails[CLASSNAME_IDX];
        }
        // create and init new metric object
        if (strClassShortName != null)
        {
             String strClassName = strClassShortName;
            // construct fully applicable class name
            // if the passed "class name" is already qualified don't use the prefix
            if(!strClassName.startsWith("oracle.sysman."))
            {
                // Short class names are resolved under the subclass's package prefix. Names
                // already starting with "oracle.sysman." are used as given.
                strClassName = getPackagePrefix() + strClassShortName;
            }

            // attempt to allocate the metric Object
            metric = getMetricObjectByClassName(strClassName, _thread, _strMetricId);
            if (metric == null)
            {
                return null;
            }

            // Columns 3 and 4 must hold a boolean string and an integer. A non-numeric point count
            // throws NumberFormatException.
            metric.setCacheAvailable(Boolean.valueOf(arrMetricDetails[CACHED_IDX]).booleanValue());
            metric.setCacheSize(Integer.parseInt(arrMetricDetails[POINTCOUNT_IDX]));
            // get the cache duration value if present in metricDataTable
            if(arrMetricDetails.length > CACHEDURATION_IDX)
            {
               String strCachDuration = arrMetricDetails[CACHEDURATION_IDX];
                metric.setCacheDuration(Integer.parseInt(strCachDuration));
            }
            metric.setContext(_contextInfo);

        }
        return metric;
}

    /**
     * This does a linear search by exact, case-sensitive metric id. Null rows are skipped, and the
     * first match wins.
     */
    private String[] getMetricDetails(String _strMetricId)
    {
        if (getMetricDetails() == null)
        {
            return null;
        }

        //check the metricid with the first entry in the table
        for (int m = 0; m < getMetricDetails().length; m++)
        {
            String [] arrMetric = getMetricDetails()[m];
            if(arrMetric == null)
            {
                continue;
            }
            if (arrMetric[METRICID_IDX].compareTo(_strMetricId) == 0)
            {
                return arrMetric;
              }
        }
        // this metricId was not found this target
        return null;
    }
    public abstract String getPackagePrefix();

    public abstract String[][] getMetricDetails();

    public abstract void handleCollectionException(Exception e);

    public MetricCached getMetricObjectByClassName(String _strClassName,
                                                   MetricCollectorThread _mcThread,
                                                   String _strMetricId)
    {
        MetricCached metric = null;
        try
        {
            // A reflection failure is only debug-logged and yields null, so createMetric's callers
            // must handle a null metric.
            metric = (MetricCached)Class.forName(_strClassName).newInstance();
        } catch (ClassNotFoundException cnf)
        {
            s_log.debug(cnf,cnf);
        } catch (InstantiationException ie)
        {
            s_log.debug(ie,ie);
        } catch (IllegalAccessException ila)
        {
            s_log.debug(ila,ila);
        }

        if (metric != null)
        {
            // init the metric collector thread
            metric.setCollectorThread(_mcThread);
            // set the corresponding metricId
            metric.setMetricId(_strMetricId);
        }

        return metric;
    }

    /**
     * Set target version
     * @param _versionStr target version string
     */
    public void setVersion(String _versionStr, int _version) {
        m_versionStr = _versionStr;
        m_version = _version;
    }

    /**
     * List the target's version
     */
    public String getVersionString() throws Exception {
        return m_versionStr;
    }

    /**
     * List the target's version
     */
    public int getVersion() throws Exception {
        return m_version;
    }

    /**
     * Gets the m_targetName
     * @return Returns a String
     */
    public String getTargetName() {
        return m_targetName;
    }

    /**
     * Gets the m_targetType
     * @return Returns a String
     */
    public String getTargetType() {
        return m_targetType;
    }

    /**
     * Sets the m_credentials
     * @param _credentials The m_credentials to set
     */
    void setCredentials(String[] _credentials)
    {
        // once the (real-time credentials) are set they are not
        // changed for this target
        if(m_credentials == null)
        {
            m_credentials = _credentials;
        }
    }

    /**
     * Gets the m_credentials
     * @return Returns a String[]
     */
    public String[] getCredentials()
    {
        return m_credentials;
    }

    /**
     * sets the last accessed timestamp to the current time
     */
    public void setLastAccessed()
    {
        setLastAccessed(new java.util.Date());
    }

    /**
     * sets the last accessed timestamp
     */
    public void setLastAccessed(java.util.Date _ts)
    {
        m_lastAccessed = _ts;
    }

    /**
     * gets the last accessed timestamp
     * @return Timestamp
     */
    public java.util.Date getLastAccessed()
    {
        return m_lastAccessed;
    }

    /**
     * Returns the historicalCollector.
     * @return boolean
     */
    public boolean isHistoricalCollector()
    {
        return m_historicalCollector;
    }

    /**
     * Sets the historicalCollector.
     *
     * @param _historicalCollector The historicalCollector to set
     * Controls the collection period of metric collectors used for accessing this target
     */
    public void setHistoricalCollector(boolean _historicalCollector)
    {
        m_historicalCollector = _historicalCollector;
    }

    public String toString()
    {
        return m_targetName + ":" + m_targetType;
    }


    /**
     * Sets the factory which created this target.
     * @param factory The factory to set.
     */
    void setTargetFactory(MetricCollectorTargetFactory factory)
    {
        m_factory = factory;
    }

    /**
     * Returns the timeout value for this target in milliseconds.
     * Called from the MetricCollectorTargetFactory when this target is placed in the cache.
     * SPECIFIED TO RETURN A DEFAULT OF 5mins (300000ms)
     * Derived classes should override this method if necessary.
     */
    public long getTimeout()
    {
        return 300000;
    }

    /**
     * Returns the factory which created this target.
     * @return MetricCollectorTargetFactory
     */
    public MetricCollectorTargetFactory getTargetFactory()
    {
        return m_factory;
    }

    // the target clock time - specified here to allow derivations
    // to return the target time (if different from local system time for some reason).
    public long getTargetTime()
    {
        return System.currentTimeMillis();
    }

    /**
    This method creates an instance of a log4j Category if required.
    It then returns the same to the calling method.
    If for some reason such an instance cannot be created, then
    null might be returned.
    @return Category
    */
    public Category getTracingCategory() {
        // The trace category is created at most once per target, and only for targets the factory
        // lists as traced.
        if( m_category == null && getTargetFactory().isTracedTarget(m_targetName)) { //create only if required
            MetricCollectorTargetFactory factory = getTargetFactory();
            //Check whether ConfigManager provides a getFullConfigFilePath(),
            //which can be used here in order to avoid the code below
            String configDirectoryPath = ConfigManager.getInstance(
                                                                factory.getServletContext()).getConfigDirectory();
            // The trace file is placed in a "log" directory beside the last "config" segment of
            // the config path, named emmce_<target>.trc.
            int idx = configDirectoryPath.lastIndexOf("config");
            String rootDir = configDirectoryPath.substring(0,
                                                          configDirectoryPath.lastIndexOf("config"));
            String tracePath;
            tracePath =  rootDir + "log" + File.separator + "emmce_" +
                        m_targetName + ".trc";
            //Create the new Category object for this target
            m_category = Category.getInstance("metricCollectionEngine." + m_targetName );
            /*
             * attach a trace file appender only if none is attached yet
			 */
			if (!m_category.getAllAppenders().hasMoreElements()) {
			    PatternLayout lp = new PatternLayout("%d [%t] %-5p - %m\n");
			    RollingFileAppender rfa = null;

			    try {
				    rfa = new RollingFileAppender(lp,tracePath,true);
		        } catch (java.io.IOException e) {
                    s_log.debug(e,e);
                }
				if(rfa != null)
				{
				    // Each file is capped at 5,000,000 bytes, and the number of rolled backups
				    // comes from factory configuration.
				    rfa.setMaximumFileSize(5*1000*1000);
				    rfa.setMaxBackupIndex(factory.getMaxTraceFileCount());
				    m_category.addAppender(rfa);
	    		}
		    }
	    }
	    return m_category;
    }

	// target version
	private int m_version = -1;

	// flag set for target which use a single, high-level collector
	private boolean m_historicalCollector = false;

	// collector threads associated with this target
	private HashMap m_collectorThreads;

	// last accessed timestamp
	private java.util.Date m_lastAccessed;

	// targetId
	private String m_targetId;

	// targetFactoryId
	private Object m_targetFactoryId;

	// auto incrementing thread id
	private int m_threadId = 0;

	// stored here for access by threads to target-specific timeout values
	private MetricCollectorTargetFactory m_factory;

	// target logging support
	private Category m_category;

    /**
     * Metric details table format constants
     */
    protected static final int METRICID_IDX = 0;
    protected static final int CLASSNAME_IDX = 1;
    protected static final int THREADID_IDX = 2;
    protected static final int CACHED_IDX = 3;
    protected static final int POINTCOUNT_IDX = 4;
    protected static final int AUTOCOLLECT_IDX = 5;

    protected static final int CACHEDURATION_IDX = 6;

    // logging info
    private static Category s_log = Category.getInstance(MetricCollectorTarget.metricCollectorTargetClass == null ? (MetricCollectorTarget.metricCollectorTargetClass = loadClass("oracle.sysman.emo.perf.metric.eng.MetricCollectorTarget")) : MetricCollectorTarget.metricCollectorTargetClass);
    static Class metricCollectorTargetClass;

    static Class  loadClass(String s) {
        try {
            return Class.forName(s);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // target details
    private String m_targetName;
    private String m_targetType;
    private String[] m_credentials;
    private String m_versionStr;

}
