package oracle.sysman.emo.perf.metric.eng;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

import org.apache.log4j.Category;

//-----------------------------------------------------------------------------
// This thread starts up with a single metric (or more) and continues on
// to collect any metric data that is requested of it.  Its lifetime is
// associated with the completion of these requests.  Upon expiration of
// its wait, it will coordinate timeouts and start collections again.
//-----------------------------------------------------------------------------
public class MetricCollectorThread implements Runnable
{
  /**
   * Nulled when run() exits, so calls that reach m_target after the collector has stopped meet a
   * null target.
   */
  private MetricCollectorTarget m_target;
  /**
   * Changed at run time by calculateNextWait, which moves it between the preferred periods.
   */
  private long m_periodMilliSeconds;    // Collect data every nth milliseconds
  private List m_listenerList;
  /**
   * Counts consecutive overrunning cycles; reset by any cycle that finishes early.
   */
  private int m_backoffOccur;
  /**
   * Counts early cycles short enough to fit the next shorter preferred period.
   */
  private int m_speedupOccur;
  /**
   * Every access holds this list's own monitor; readers outside the lock work on copies.
   */
  private ArrayList m_collectedMetrics = new ArrayList();
  private Object m_dedicatedConnection;
  private String m_threadId;
  private int m_internalId;
  /**
   * Keyed by Class for reflectively built state and by String for state stored directly.
   */
  private Hashtable m_threadState;
  private boolean m_isShutdown = false;
  private boolean m_isSleeping = false;
  /**
   * -1 until the first wait, so wakeup() skips its pause until then.
   */
  private long m_sleepTime = -1;
  /**
   * Cleared at the start of each cycle and read by getMetricResult to rethrow a failure to
   * cached-data callers.
   */
  private Exception m_cachedCollectionException = null;
  private long m_collectionTimestamp;
  private Thread m_thread;  
  private String m_name;
  
  public static final Category s_log = Category.getInstance("em.MetricEngine");
  /**
   * Floor on every computed wait, so an overrunning collection still leaves 500 ms between cycles.
   */
  private static final long MINIMUM_RECUPERATION_TIME = 500;  //.5 seconds  
    
  /**
   * Three consecutive overruns or early finishes are needed before the period changes, so one odd
   * cycle never does.
   */
  private static final int s_OCCURRENCE_THRESHOLD = 3;
  
  // Multiplier applied to the collection period to get the wait timeout
  private static final short INTERVAL_WAIT_FACTOR = 2;
 
  // In milliseconds ...
  private static final long[] s_preferredPeriods = {15000, 60000};

//-----------------------------------------------------------------------------
// Constructor
//-----------------------------------------------------------------------------  
  public MetricCollectorThread(MetricCollectorTarget target, String threadId, int pollingInterval, int internalId)
  {
    m_target = target;
    // Widened to long before multiplying, so a large interval in seconds does not overflow int.
    m_periodMilliSeconds = pollingInterval * 1000L;  // milliseconds
    m_threadId = threadId;
    m_threadState = new Hashtable(3);

    m_internalId = internalId;
    // The id and internal id are joined with no separator, e.g. "ab" and 12 give
    // "MetricCollector:ab12:30".
    setName("MetricCollector:" + threadId + internalId + ":" +  pollingInterval);

    if (s_log.isDebugEnabled()) {
      s_log.debug("MetricCollectorThread " + getName() + " created.");
    }

    // See whether any of the metrics have the automatic start setting
    boolean startCollectingData = false;
    // With no metric details the constructor returns before the thread could start.
    if (target.getMetricDetails() != null)
    {
      for (int i = 0; i < target.getMetricDetails().length; i++)
      {
        String[] details = target.getMetricDetails()[i];
        // Matching is by prefix: details[2] is compared with the first characters of threadId, cut
        // to the shorter length.
        int detailLen = details[2].length();
        int threadIDLen = threadId.length();
        if( threadIDLen < detailLen) {
          detailLen = threadIDLen;
        }
        // The null check on details comes after details[2] has already been read above.
        if (details != null && details[2].equals(threadId.substring(0, detailLen)))
        {
          // Column 5 equal to "true" marks an automatic metric; one match is enough to start the
          // thread.
          if ("true".equals(details[5]))
          {
            // Always collect data!
            startCollectingData = true;
            break;
          }
        }
      }
    } else {
      return;
    }
    if ( startCollectingData)
    {
      startThread();
    }
  }

//-----------------------------------------------------------------------------
// Return boolean value to indicate whether input thread is what we think it is
//-----------------------------------------------------------------------------  
  public boolean isCollectorThread(Thread t)
  {
    return (t != null && t == m_thread);
  }

//-----------------------------------------------------------------------------
// This creates automated metrics as defined in the polling engine XML
//-----------------------------------------------------------------------------  
  private void _createAutostartMetrics()
  {
    MetricCollectorTarget target = m_target;
    String threadId = m_threadId;
    
    if (target.getMetricDetails() == null) {
      return;
    }

    for (int i = 0; i < target.getMetricDetails().length; i++)
    {
      String[] details = target.getMetricDetails()[i];
      int detailLen = details[2].length();
      int threadIDLen = threadId.length();
      if( threadIDLen < detailLen) {
        detailLen = threadIDLen;
      }
      if (details != null && details[2].equals(threadId.substring(0, detailLen)))
      {
        if ("true".equals(details[5]))
        {
          // If an automatic polling metric and we have no cached data
          // initiate data collection.
          MetricCached thisMetric = null;
  
          // A null from createMetric is skipped, so the metric is never registered.
          if ((thisMetric = target.createMetric(this, details[0], null)) != null)
          {
            _collectMetric(thisMetric);
          }
        }
      }
    }
  }

//-----------------------------------------------------------------------------
// Add an object to this thread to listen for data collection threads
//-----------------------------------------------------------------------------  
  public void addCollectionListener(CollectionListener cl)
  {
    // The list is created lazily without a lock, so two first callers can each create one.
    if (m_listenerList == null)
    {
      m_listenerList = new ArrayList();
    }

    synchronized (m_listenerList)
    {
      m_listenerList.add(cl);
    }
  }

//-----------------------------------------------------------------------------
// Remove an object from this thread that's listening for data collection
//-----------------------------------------------------------------------------  
  public void removeCollectionListener(CollectionListener cl)
  {
    if (m_listenerList != null && cl != null)
    {
      synchronized (m_listenerList)
      {
        // Walks backwards so removing by index does not skip the element after it.
        for (int i=m_listenerList.size() -1 ;i>=0;i--)
        {
          CollectionListener clHolder = (CollectionListener)m_listenerList.get(i);
          if (cl.equals(clHolder))
          {
            m_listenerList.remove(i);
          }
        }
      }
    }

    return;
  }

//-----------------------------------------------------------------------------
// Returns the collection period in milliseconds
//-----------------------------------------------------------------------------  
  long getPeriodMillis()
  {
    return m_periodMilliSeconds;
  }

//-----------------------------------------------------------------------------
// Collects metric data in an interval
//-----------------------------------------------------------------------------  
  public synchronized void run()
  {    
    if (s_log.isInfoEnabled()) {
      s_log.info("MetricCollectorThread[" + getName() + "] started.");
    }
    
    long collectionStart = 0, collectionEnd = 0, sleepFor = 0;

    _createAutostartMetrics();

    while (!isShutdown())
    {
      try
      {
        // Listeners are told before every collection, not after.
        if (m_listenerList != null && m_listenerList.size() > 0)
        {
          fireCollectionEvent(new CollectionEvent(this));
        }
            
        collectionStart = System.currentTimeMillis();
  
        // Reset the cached collection exception
        m_cachedCollectionException = null;
  
        try
        {
          if (s_log.isDebugEnabled())
          {
            s_log.debug("MetricCollectorThread[" + getName() + "] capturing registered metrics.");
          }

          // Only updated on success; a failed cycle leaves the previous timestamp in place.
          m_collectionTimestamp = _collectCachedData();
        }
        catch (Exception ex)
        {
          if (s_log.isInfoEnabled())
          {
            s_log.info("MetricCollectorThread[" + getName() + "] failed metric collection: " + ex.getMessage());
            
            if (s_log.isDebugEnabled())
            {
              s_log.debug(ex, ex);
            }
          } 
          
          m_cachedCollectionException = ex;
        }
        
        // Signal any exception that occurred anywhere in data collection
        if (m_cachedCollectionException != null)
        {
          // The exception is passed to the target in the same cycle; the loop goes on.
          m_target.handleCollectionException(m_cachedCollectionException);
        }
  
        sleepFor = calculateNextWait(collectionStart, System.currentTimeMillis());
  
        try
        {
          if (s_log.isDebugEnabled())
          {
            s_log.debug("MetricCollectorThread[" + getName() + "] waiting(" + sleepFor + ")...");
          }

          // Set just before the wait so getMetricResult and getMetricHistory can see an idle
          // collector and wake it.
          m_isSleeping = true;
          m_sleepTime = System.currentTimeMillis();
          // Returns early when wakeup() calls notifyAll, which starts the next cycle sooner.
          wait(sleepFor);
          m_isSleeping = false;
        }
        catch (InterruptedException ie)
        {
          // Interruption does not stop the loop; only setShutdown ends it.
          s_log.warn("MetricCollectorThread[" + getName() + "] was interrupted.");
        }
      }
      catch (Throwable t)
      {
        // Catches Throwable so one failing cycle never kills the collector.
        s_log.error("MetricCollectorThread[" + getName() + "] encountered " + t.getClass() + " -- " + t.getMessage(), t);
      }
    }
    
    if (s_log.isInfoEnabled())
    {
      s_log.info("MetricCollectorThread[" + getName() + "] stopped.");
    }    

    // Tell our metric manager what happened
    m_target.cleanup(m_threadId);

    // Release the target and the thread
    m_target = null;
    // Cleared last, so isStarted and isAlive report false only once cleanup has run.
    m_thread = null;
  }

//-----------------------------------------------------------------------------
// Calculate how long we need to wait before starting next collection
//-----------------------------------------------------------------------------  
  protected long calculateNextWait(long collectionStart, long collectionEnd)
  {
    long elapsed = collectionEnd - collectionStart;
    long nextWait = m_periodMilliSeconds - elapsed;
    
    // Back off to a longer preferred period when collections repeatedly
    // overrun, speed up to a shorter one when they repeatedly finish early.
    long[] preferredPeriods = getPreferredPeriods();

    // Overrun: the collection took at least the whole period.
    if (nextWait <= 0)
    {
      m_backoffOccur++;
      m_speedupOccur = 0;

      if (m_backoffOccur >= s_OCCURRENCE_THRESHOLD)
      {
        // Already at the longest preferred period, so only the counter is reset.
        if (m_periodMilliSeconds < preferredPeriods[preferredPeriods.length - 1])
        {
          int preferred = 0;
  
          // Picks the first preferred period strictly greater than the current one, e.g. 20000
          // moves to 60000.
          while (preferred < preferredPeriods.length && preferredPeriods[preferred] <= m_periodMilliSeconds)
          {
            preferred++;
          }
          
          if (preferred < preferredPeriods.length) 
          {
            m_periodMilliSeconds = preferredPeriods[preferred];     
            // Use new interval...
            nextWait = m_periodMilliSeconds - elapsed;
          }
          else
          {
            m_periodMilliSeconds = preferredPeriods[preferredPeriods.length - 1];
          }
  
          if (s_log.isDebugEnabled()) s_log.debug("Backed off to " + m_periodMilliSeconds);
        }
      
        m_backoffOccur = 0;
      }
    }
    else
    {
      // That's an occurrence of being able to turn up the refresh rate
      m_backoffOccur = 0;
      // Defaults to the current period, so a period at or below the shortest preferred value never
      // speeds up.
      long lowerTarget = m_periodMilliSeconds;
      int preferred = 0;
        
      // Finds the first preferred period not below the current one; the entry just before it is
      // the speed-up target.
      while (preferred < preferredPeriods.length && preferredPeriods[preferred] < m_periodMilliSeconds) {
        preferred++;
      }
          
      // preferred of 0 means no shorter period exists, and past the end means the period is above
      // all preferred values; in both cases the target stays as it is.
      if (preferred < preferredPeriods.length && preferred > 0)
      {
        lowerTarget = preferredPeriods[preferred - 1];
      }
      
      // See if the collection fits into the next shorter period,
      // and increment occurrences if so
      if (elapsed < lowerTarget)
      {
        m_speedupOccur++;
      }
  
      if (m_speedupOccur >= s_OCCURRENCE_THRESHOLD)
      {
        if (m_periodMilliSeconds > lowerTarget)
        {
          m_periodMilliSeconds = lowerTarget;
          nextWait = m_periodMilliSeconds - elapsed;
          if (s_log.isDebugEnabled()) s_log.debug("Speed up to " + m_periodMilliSeconds);
        }
  
        m_speedupOccur = 0;
      }
    }

    if (nextWait < MINIMUM_RECUPERATION_TIME)
    {
      // Always wait for the minimum!
      nextWait = MINIMUM_RECUPERATION_TIME;
    }
    
    return nextWait;
  }    

//-----------------------------------------------------------------------------
// Return preferred collection periods
//-----------------------------------------------------------------------------  
  protected long[] getPreferredPeriods()
  {
    return s_preferredPeriods;
  }

//-----------------------------------------------------------------------------
// This is the guts of manual and automatic caching of metrics data
//-----------------------------------------------------------------------------  
  private long _collectCachedData() throws Exception
  {
    MetricCached thisMetric;
    Object tempMetric;
    
    Date usedDate = getCollectionDate();
    
    // Step 1: Find and suspend metrics whose timeout has expired
    synchronized (m_collectedMetrics)
      {
      // Walks backwards because _suspendMetric removes entries from this list.
      for (int metricLoop = m_collectedMetrics.size() - 1; metricLoop >= 0; metricLoop--)
      {
        tempMetric = m_collectedMetrics.get(metricLoop);

        if (tempMetric instanceof MetricCached) {
          thisMetric = (MetricCached)tempMetric;
        } else {
          continue;
        }
          
        if (thisMetric._hasTimedOut())
        {
          if (s_log.isInfoEnabled()) s_log.info("MetricCollectorThread[" + getName() + "] processing timeout for metric " + thisMetric.getMetricId());
          _suspendMetric(thisMetric);
        }
      }
    }
    
    // Step 2: Iterate through metrics registered for this thread.
    Vector listOfMetrics = getMetrics();

    for (int i = 0, numInputs = listOfMetrics.size(); i < numInputs; i++)
    {
      tempMetric = listOfMetrics.elementAt(i);

      if (tempMetric instanceof MetricCached)
      {
        // Got a leg up on things, this one's cached
        if ((thisMetric = (MetricCached)tempMetric).prePopulateOnce() == false && 
            thisMetric.isCacheAvailable())
        {
          if (s_log.isDebugEnabled())
          {
            s_log.debug("MetricCollectorThread[" + getName() + "] now capturing metric " + thisMetric.getMetricId() + "...");
          }
          
          thisMetric.collectCachedData(usedDate);
        }
      }

      // Check termination status
      if (isShutdown())
      {
        if (s_log.isInfoEnabled())
        {
          s_log.info("MetricCollectorThread[" + getName() + "] aborting scheduled collections.");
        }

        break;
      }
    } // for
    
    return usedDate.getTime();
  }

//-----------------------------------------------------------------------------
// Return a cached metric registered with this collector thread
//-----------------------------------------------------------------------------  
  private MetricCached _getMetric(String metricId, Object context)
  {
    MetricCached interestingMetric = null;

    if (metricId != null)
    {
      synchronized (m_collectedMetrics)
      {
        int numMetrics = m_collectedMetrics.size();
        Object tempMetric;

        for (int iLoop = 0; iLoop < numMetrics; iLoop++)
        {
          tempMetric = m_collectedMetrics.get(iLoop);
      
          if (tempMetric instanceof MetricCached)
          {
            interestingMetric = (MetricCached)tempMetric;
            if (metricId.equals(interestingMetric.getMetricId()) &&
                ((context == null) ? (interestingMetric.getContext() == null) : context.equals(interestingMetric.getContext())))
            {
              return interestingMetric;
            }
          }
        }
      }
    }

    return null; // No match to that, chief
  }

//-----------------------------------------------------------------------------
// This tells this collector thread what a metric does, and tells it to collect
//-----------------------------------------------------------------------------  
  private void _collectMetric(MetricCached thisMetric)
  {
    if (thisMetric == null) return;
    
    if (s_log.isDebugEnabled())
    {
      s_log.debug("MetricCollectorThread[" + getName() + "] processing metric " + thisMetric.getMetricId() + " collection registration.");
    }
      
    synchronized (m_collectedMetrics)
    { 
      m_collectedMetrics.add(thisMetric);
      // Stamped on registration so a new metric does not time out at once.
      thisMetric._setLastAccessTime(new Date());
    }
    
    return;
  }

//-----------------------------------------------------------------------------
// This tells this collector thread to suspend a registered metric
//-----------------------------------------------------------------------------  
  private void _suspendMetric(MetricCached thisMetric)
  {
    // Only cached metrics are suspended; anything else is logged and stays registered.
    if (thisMetric == null || thisMetric.isCacheAvailable() == false)
    {
        s_log.warn("MetricCollectorThread[" + getName() + "] attempting to suspend non-automated metric...");
    }
    else
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("MetricCollectorThread[" + getName() + "] suspending metric " + thisMetric.getMetricId() + " collection.");
      }
      
      thisMetric.suspending();
      
      synchronized (m_collectedMetrics)
      { 
        m_collectedMetrics.remove(thisMetric);
      }
    }

    return;
  }

//-----------------------------------------------------------------------------
// Disconnect the target from this metric collection thread
//-----------------------------------------------------------------------------  
  protected void disconnect(boolean isShutdown) throws Exception
  {
    if (m_target == null) return;
    
    m_target.disconnect(this, isShutdown);
    
    if (s_log.isInfoEnabled()) {
      s_log.info("MetricCollectorThread[" + getName() + "] registering target disconnect");
    }
    
    // Shutdown this collector thread if one has been started
    if (m_thread != null && m_thread.isAlive()) {
      if (isShutdown) {
        if (s_log.isInfoEnabled()) {
          s_log.info("Shutting down MetricCollectorThread[" + getName() + "]");
        }
        setShutdown();
      }
    }
  }
   
//-----------------------------------------------------------------------------
// This manages a collected metric, creating it if necessary
//-----------------------------------------------------------------------------  
  private MetricCached getMetric(MetricCollectorSession session,
                                 MetricCollectorTarget target,
                                 String metricId,
                                 Object context,
                                 boolean createMetricThread)  throws Exception 
  {
    String idStr = metricId;
    MetricCached thisMetric = null;
    
    thisMetric = _getMetric(idStr, context);
    
    try
    {
      if (thisMetric == null) {
        thisMetric = createMetric(target, metricId, context, createMetricThread);
      }
    }
    catch (Exception ex)
    {
      s_log.error(ex, ex);
      throw ex;
    }

    return thisMetric;
  }

//-----------------------------------------------------------------------------
// Allow sub-metrics to register/share preloaded cache from their parents ...
//-----------------------------------------------------------------------------
  public void addNonRequestedMetric(MetricCached newMetricCache)
  {
    MetricCached oldMetricCache = _getMetric(newMetricCache.getMetricId(), newMetricCache.getContext());
    
    // Avoid adding something twice
    if (oldMetricCache != null)
    {
      s_log.warn("MetricCollectorThread[" + getName() + "] attempting to register collected metric " + 
                 oldMetricCache.getMetricId() + ": not added.");
      return;
    }
    
    _collectMetric(newMetricCache);

  }

//-----------------------------------------------------------------------------
// Allows multiple collection requests to be handled together
//-----------------------------------------------------------------------------
  public Vector getMetricResults(MetricCollectorSession session,
                                 MetricCollectorTarget target,
                                 Vector requests) throws Exception
  {
    boolean doStart = false, allDataValid = true;
    MetricCollRequest thisRequest;
  
    // First we need to validate all of the requests and creating running
    // metrics as necessary.
    for (int iLoop = 0; iLoop < requests.size(); iLoop++)
    {
      thisRequest = (MetricCollRequest)requests.elementAt(iLoop);
      
      MetricCached moi = getMetric(session, target, 
                                   thisRequest.getMetricId(), 
                                   thisRequest.getContext(),
                                   true);
      
      if (moi == null) {
        continue;
      }

      // One cached metric in the batch is enough to start polling.
      if (doStart == false && moi.isCacheAvailable()) {
        doStart = true;
      }
      
      // Track whether all metrics hold valid data
      allDataValid = allDataValid && moi.isDataValid();
    }
    
    // Now that we have all of our metrics registered, start the polling
    // collection (if it hasn't already started).
    if (doStart && m_thread == null)
    {
      startThread();
    }
    
    // Finally, retrieve the metric results
    for (int iLoop = 0; iLoop < requests.size(); iLoop++)
    {
      thisRequest = (MetricCollRequest)requests.elementAt(iLoop);

      thisRequest.setResult(getMetricResult(session, 
                                            target, 
                                            thisRequest.getMetricId(), 
                                            thisRequest.getContext()));
    }
    
    return requests;
  }

//-----------------------------------------------------------------------------
// Gets the result of the metric ...
//-----------------------------------------------------------------------------
  public MetricResult getMetricResult(MetricCollectorSession session,
                                      MetricCollectorTarget target,
                                      String metricId, Object context)
                                      throws Exception
  {
    MetricCached thisMetric = null;
    
    try
    {
    
      // Check whether this metric is associated with the calling thread
      thisMetric = _getMetric(metricId, context);
      
      if (thisMetric == null)
      {
        // Not registered here yet, look it up or create it
        thisMetric = getMetric(session, target, metricId, context, false);

        if (thisMetric != null)
        {
          // Wake up the other thread if it's sleeping because of inactivity
          MetricCollectorThread otherThread = thisMetric.getCollectorThread();

          // Assumes a metric returned by getMetric always has a collector thread.
          if (otherThread.isSleeping())
          {
            otherThread.wakeup();
          }
        }
      }
      
      if (thisMetric != null)
      {
        Date accessTime = new Date();
        
        // Update collection activity
        thisMetric._setLastAccessTime(accessTime);

        // Non-cached metrics are fetched on demand with the caller's context; cached ones return
        // the last collected data.
        if (thisMetric.isCacheAvailable() == false)
        {
          thisMetric.setContext(context);
          return thisMetric.getData(accessTime, context);
        }
        else
        {
          if (m_cachedCollectionException != null)
          {
            // A cached read fails while the most recent cycle of this collector failed.
            throw(m_cachedCollectionException);
          }
          
          return thisMetric.getCachedData();
        }
      }
      else
      {
        s_log.error("MetricCollectorThread[" + getName() + "] unable to find metric " + metricId);
      }
    }
    catch (Exception ex)
    {
      // Signal any exception that occurred anywhere in data collection
      target.handleCollectionException(ex);
      
      if (s_log.isDebugEnabled())
      {
        s_log.debug("MetricCollectorTarget[" + getName() + "] unable to get cached data for metric " + metricId + " against target " + target.getTargetName() + ": " + ex.toString(), ex);
      }

      throw ex;
    }
    
    return null; // No metric found
  }

//-----------------------------------------------------------------------------
// returns the metricresult at the passed time
//-----------------------------------------------------------------------------
  public MetricResult getMetricResultAtTime(MetricCollectorSession session,
                                            MetricCollectorTarget target,
                                            String metricId, 
                                            Object context, long metricTime)
                                            throws Exception
  {
    MetricCached thisMetric = null;
    
    try
    {
      thisMetric = getMetric(session, target, metricId, context, false);
      
      if (thisMetric != null)
      {
        return thisMetric.getMetricResultAtTime(context, metricTime);
      }
      else
      {
        s_log.error("MetricCollectorThread[" + getName() + "] unable to find metric " + metricId);
      }
    }
    catch (Exception ex)
    {
      // Signal any exception that occurred anywhere in data collection
      target.handleCollectionException(ex);
      
      if (s_log.isDebugEnabled())
      {
        s_log.debug("MetricCollectorTarget[" + getName() + "] unable to get cached data for metric " + metricId + " against target " + target.getTargetName() + ": " + ex.toString(), ex);
      } 
      
      throw ex;
    }

    return null; // No metric found
  }

//-----------------------------------------------------------------------------
// Sets a preference about a metric on this collector thread
//-----------------------------------------------------------------------------      
  public void setMetricOption(HttpSession session, String metricId,
                                      Object context, Object opt)
  {
    MetricCached thisMetric = null;
    
    // Check whether this metric is associated with the calling thread
    thisMetric = _getMetric(metricId, context);
    if (thisMetric != null)
    {
      thisMetric.setOption(session, opt);
    }
  }

//-----------------------------------------------------------------------------
// Return metric history
//-----------------------------------------------------------------------------
  public Vector getMetricHistory(MetricCollectorSession session,
                                 MetricCollectorTarget target,
                                 String metricId)
                                 throws Exception
  {
    return getMetricHistory(session, target, metricId, null);
  }
    
//-----------------------------------------------------------------------------
// Return metric history
//-----------------------------------------------------------------------------
  public Vector getMetricHistory(MetricCollectorSession session,
                                 MetricCollectorTarget target,
                                 String metricId,
                                 Object context)
                                 throws Exception
  {
    MetricCached thisMetric = null;

    // Check whether this metric is associated with the calling thread
    thisMetric = _getMetric(metricId, context);
    
    if (thisMetric == null)
    {
      // Not registered here yet, look it up or create it
      thisMetric = getMetric(session, target, metricId, context, false);
      
      if (thisMetric != null)
      {
        // Wake up the other thread if it's sleeping because of inactivity
        MetricCollectorThread otherThread = thisMetric.getCollectorThread();

        if (otherThread.isSleeping())
        {
          otherThread.wakeup();
        }
      }
    }
    
    if (thisMetric != null)
    {
      thisMetric._setLastAccessTime(new Date());
        
      return thisMetric.getMetricHistory();
    }
    else
    {
      s_log.error("MetricCollectorThread.getMetricHistory: " + metricId + " ERROR, unable to find metric for this id");
    }

    return null; // No metric found
  }

//-----------------------------------------------------------------------------
// Create a metric and register it for collection
//-----------------------------------------------------------------------------  
  private MetricCached createMetric(MetricCollectorTarget target,
                                    String metricId, Object context,
                                    boolean collectData) throws Exception
  {
    MetricCached thisMetric = null;
    
    thisMetric = target.createMetric(this, metricId, context);
    
    _collectMetric(thisMetric);

    // Despite its name, collectData being false is what allows this to start the thread.
    if (thisMetric != null && 
        thisMetric.isCacheAvailable() && 
        m_thread == null && !collectData)
    {
      // An automatic metric
      startThread();
    }

    return thisMetric;
  }
  
//-----------------------------------------------------------------------------
// Get a collected metrics list
//-----------------------------------------------------------------------------  
  public Vector getMetrics()
  {
    // Copied without holding the list lock, unlike the other accesses.
    return new Vector(m_collectedMetrics);
  }

//-----------------------------------------------------------------------------------
// Put a stop to this automatic collection for a metric
//-----------------------------------------------------------------------------------
  public boolean suspendCollecting(MetricCached stopMe)
  {
    MetricCached interestingMetric = _getMetric(stopMe.getMetricId(),
                                                stopMe.getContext());

    boolean returnVal = (interestingMetric != null);

    _suspendMetric((returnVal)? interestingMetric : stopMe);

    return returnVal;
  }

//-----------------------------------------------------------------------------------
// Tell us about the automatic collection for that metric!
//-----------------------------------------------------------------------------------
  public boolean resumeCollecting(MetricCached yesCollectMe)
  {
    _collectMetric(yesCollectMe);

    return false;
  }

//-----------------------------------------------------------------------------------
// Coordinate activities for metrics on separate threads that differ
//-----------------------------------------------------------------------------------
  public void coordinate(MetricCached baseThreadMetric, MetricCached childMetric)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("MetricCollectorThread " + getName() + " coordinating collection of " + childMetric.getMetricId() + " with " + baseThreadMetric.getMetricId());
    } 
    
    // Take on the activity timestamp of the other metric
    baseThreadMetric._shareAccessTime(childMetric);
  }

//-----------------------------------------------------------------------------------
// Starts up the thread associated with this collector
//-----------------------------------------------------------------------------------
  private void startThread()
  {
    (m_thread = new Thread(this, getName())).setDaemon(true);
    m_thread.start();
  }

//-----------------------------------------------------------------------------------
// Returns the target this collector serves
//-----------------------------------------------------------------------------------
  public MetricCollectorTarget getTarget()
  {
    return m_target;
  }

//-----------------------------------------------------------------------------------
// Set a connection for this thread
//-----------------------------------------------------------------------------------
  public void setDedicatedConnection(Object dedicatedConnection)
  {
    m_dedicatedConnection = dedicatedConnection;
  }

//-----------------------------------------------------------------------------------
// Get a connection for this thread, obtaining one from the target if needed
//-----------------------------------------------------------------------------------
  public Object getDedicatedConnection() throws Exception
  {
    return getDedicatedConnection(true);
  }

  /**
   * With create false, returns the current connection or null without asking the target.
   */
  public Object getDedicatedConnection(boolean create) throws Exception
  {
    if (m_dedicatedConnection == null &&
        create)
    {
      m_dedicatedConnection = m_target.getConnection(this);
    }

    return m_dedicatedConnection;
  }

//-----------------------------------------------------------------------------------
// Gets a connection from the target
//-----------------------------------------------------------------------------------
  public Object getConnection() throws Exception
  {
    return m_target.getConnection(this);
  }

//-----------------------------------------------------------------------------------
// Returns thread state for passed-in identifier ...
//-----------------------------------------------------------------------------------
  public Object getThreadState(Class identifier, Date threadCollectionTime) throws Exception
  {
    return getThreadState(identifier, threadCollectionTime, true);
  }

//-----------------------------------------------------------------------------------
// Returns thread state for passed-in identifier ...
//-----------------------------------------------------------------------------------
  public Object getThreadState(Class identifier, Date threadCollectionTime, boolean doSample) 
                               throws Exception
  {
    Object oRetval = m_threadState.get(identifier);
    
    // Create the state object on first request, passing this collector
    if (oRetval == null)
    {
      // The Class is loaded once and cached in a static field, without a lock.
      Constructor cons = identifier.getConstructor(metricCollectorThreadClass == null ? (metricCollectorThreadClass = loadClass("oracle.sysman.emo.perf.metric.eng.MetricCollectorThread")) : metricCollectorThreadClass);
      Object[] args = {this};

      try 
      {
        oRetval = cons.newInstance(args);
      }
      catch (InvocationTargetException ite)
      {
        // Only the cause's text is kept; its stack trace is lost.
        throw new Exception(ite.getTargetException().toString());
      }

      m_threadState.put(identifier, oRetval);
    }

    // Sample internal state on each get operation if requested
    if (oRetval instanceof SubMetric && doSample)
    {
      ((SubMetric)oRetval).sample(threadCollectionTime);
    }
    
    return oRetval;
  }

  /****************************************************************************
  * cached class object of this collector
  ****************************************************************************/
  static Class metricCollectorThreadClass;
  
  /****************************************************************************
  * dynamically load class based on passed-in class name ...
  ****************************************************************************/
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class is turned into an Error, so callers' catch of Exception does not catch it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
//-----------------------------------------------------------------------------------
// Clear a containers thread storage
//-----------------------------------------------------------------------------------
  public void clearThreadState(Class identifier)
  {
    m_threadState.remove(identifier);
  }

//-----------------------------------------------------------------------------------
// Returns thread state for passed-in String identifier ...
//-----------------------------------------------------------------------------------
  public Object getThreadState(String identifier)
  {
    return m_threadState.get(identifier);
  }
  
//-----------------------------------------------------------------------------------
// Sets thread state for passed-in String identifier ...
//-----------------------------------------------------------------------------------
  public void setThreadState(String identifier, Object threadState)
  {
    m_threadState.put(identifier, threadState);
  }

//-----------------------------------------------------------------------------------
// Shutdown flag accessors
//-----------------------------------------------------------------------------------
  private boolean isShutdown() 
  {
    return m_isShutdown;
  }

  private void setShutdown() 
  {
    m_isShutdown = true;
  }
  
//-----------------------------------------------------------------------------------
// Fire listener event
//-----------------------------------------------------------------------------------
  private void fireCollectionEvent(CollectionEvent ce) 
  {
    if (m_listenerList != null && ce != null) 
    {
      int listenerSize = m_listenerList.size();
      
      // The size is read once, so a listener removed during the loop shows up as an index error
      // that ends the loop early.
      for (int i = 0; i < listenerSize; i++)
      {
        try
        {
          ((CollectionListener)m_listenerList.get(i)).startCollecting(ce);
        }
        catch (IndexOutOfBoundsException ioob)
        { 
          // A listener was removed while iterating
          break;
        }
      }
    }         
  }

//-----------------------------------------------------------------------------------
// Returns the wait timeout in milliseconds ...
//-----------------------------------------------------------------------------------
  protected long getWaitTimeoutInterval()
  {
    // Twice the current period, e.g. 30000 ms for a 15000 ms period.
    return m_periodMilliSeconds * INTERVAL_WAIT_FACTOR;
  }

//-----------------------------------------------------------------------------------
// Returns normal collection interval in seconds ...
//-----------------------------------------------------------------------------------
  public int getCollectionInterval()
  {
    // The int cast comes before the division; for example 60000 ms gives 60.
    return ((int)m_periodMilliSeconds)/1000;
  }

//-----------------------------------------------------------------------------------
// Returns timestamp
//-----------------------------------------------------------------------------------
  public long getCollectionTimestamp()
  {
    return m_collectionTimestamp;
  }

//-----------------------------------------------------------------------------------
// Returns thread ID string
//-----------------------------------------------------------------------------------
  protected String getThreadId()
  {
    return m_threadId;
  }

//-----------------------------------------------------------------------------------
// Sets the name of the thread
//-----------------------------------------------------------------------------------
  public void setName(String name)
  {
    m_name = name;
  }

//-----------------------------------------------------------------------------------
// Gets the name of the thread
//-----------------------------------------------------------------------------------
  public String getName()
  {
    return m_name;
  }

//-----------------------------------------------------------------------------------
// returns true if this collector thread was started
//-----------------------------------------------------------------------------------
  public boolean isStarted()
  {
    return m_thread != null;
  }

//-----------------------------------------------------------------------------------
// returns true if this collector thread is alive
//-----------------------------------------------------------------------------------
  public boolean isAlive()
  {
    return (m_thread != null) && m_thread.isAlive();
  }

//-----------------------------------------------------------------------------------
// Wait for this collector thread to stop
//-----------------------------------------------------------------------------------
  public void join(long millis) throws InterruptedException
  {
    final Thread t = m_thread;
    if (t != null) {
        t.join(millis);
    }
  }

//-----------------------------------------------------------------------------------
// Returns true if this collector thread is sleeping.
//-----------------------------------------------------------------------------------
  private boolean isSleeping()
  {
    return m_isSleeping;
  }

//-----------------------------------------------------------------------------------
// Wakes up the thread when sleeping (primarily due to lack of data access)
//-----------------------------------------------------------------------------------
  private void wakeup()
  {
    long sleepMillis = 0;

    if (m_sleepTime != -1)
    {
      if ((System.currentTimeMillis() - m_sleepTime) < 1000) 
      {
        sleepMillis = 1000; 
      }
    }
    
    // Pause briefly if the collector only just went to sleep
    if (sleepMillis > 0) 
    {
      try
      {
        // sleep is static, so this pauses the calling thread, not the collector.
        Thread.currentThread().sleep(sleepMillis);
      }
      catch (InterruptedException ie)
      {
        if (s_log.isDebugEnabled()) s_log.debug(ie, ie);
      }
    }

    synchronized (this)
    {  
      // Needs this object's monitor, which run() releases only while it is waiting.
      notifyAll();
    }
  }

//-----------------------------------------------------------------------------------
// Returns our log4j category
//-----------------------------------------------------------------------------------
  protected Category getTracingCategory()
  {
    return m_target.getTracingCategory();
  }

//-----------------------------------------------------------------------------------
// Gets time from the target
//-----------------------------------------------------------------------------------
  protected Date getCollectionDate()
  {
    // Uses the target's clock rather than the local one.
    return new Date(m_target.getTargetTime());
  }
} // MetricCollectorThread
