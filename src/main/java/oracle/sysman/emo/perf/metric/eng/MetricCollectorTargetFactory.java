package oracle.sysman.emo.perf.metric.eng;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheBindingListener;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

/**
 * Target factory for getting target connection related information.
 * Depending on the intended target, a specific target class will
 * be constructed.  Each of these classes can define optional
 * packages to import to the metric object package.
 * 
 */

public class MetricCollectorTargetFactory
{

   // variables to provide a timeout mechanism for targets
   private Hashtable       m_sharedObjects;

   private CacheManager    m_cacheMgr;

   private ConnectionService m_connSvc;

   private ServletContext  m_servletContext;

   private boolean         m_useMonitoringCred = true;
   
   private HashSet         m_tracedTargets;
   private boolean         m_traceAll = false;
   private int             m_maxTraceFileCount = 30;

   /**
    * Name of the property in emd.properties which decides whether we use
    * monitoring credentials of the target or not.
    */
   private static final String _sUSEMONITORINGCRED_PROP_NAME          = "oracle.sysman.emSDK.emd.rt.useMonitoringCred";
   
   // Constants for tracing
   /**
    * Name of the property in emd.properties which decides for which target to enable tracing.
    */
   private static final String _sTRACE_TARGETS_PROP_NAME          = "oracle.sysman.db.mce.traceTargets";
   /**
    * Name of the property in emd.properties which decides how many trace file are allowed
    */
   private static final String _sTRACE_FILE_COUNT_PROP_NAME        = "oracle.sysman.db.mce.maxTraceFileCount";

   private static MetricCollectorTargetFactory s_factory  = null;

   // identifier for creating targets
   private static int      _targetId     = 0;

   // concrete target class names
   final private static String [][] s_targetTypes =
   {
        {"oracle_database", "oracle.sysman.emo.perf.metric.rt.DbMetricCollectorTarget"},
        {"oracle_database_sga", "oracle.sysman.emo.perf.metric.rt.SgaMetricCollectorTarget"},
        {"oracle_database_ha", "oracle.sysman.emo.perf.metric.rt.HangAnalyzeMetricCollectorTarget"},// Added for Hang Analysis
        {"rac_database", "oracle.sysman.emo.rac.perform.metric.rt.RacMetricCollectorTarget"},
        {"host", "oracle.sysman.emo.perf.metric.eng.EmdTarget"}
   };

   /**
    * Static singleton access method
    * @param _servletContext
    * @return MetricCollectorTargetFactory factory instance
    */
   public static MetricCollectorTargetFactory getFactory(ServletContext _servletContext)
   {
      /*
       * There is one and only one instance of the factory.  All clients
       * will access this only factory.
       */
      boolean useMonitoringCred;
     
      // This lazy singleton check is not synchronized. Only the first call's servlet context
      // configures the factory, and later arguments are ignored.
      if (s_factory == null)
      {
          CacheManager    cacheMgr = null;
          ConnectionService connSvc = null;
          
         // Without a servlet context, a private cache manager is created, no connection service is
         // looked up, and monitoring credentials are always used.
         if(_servletContext == null)
         {
             // create our own cache manager
             cacheMgr = new CacheManager();
             useMonitoringCred = true; 
         } else
         {
             // get cache manager from servlet context .. the
             // web application scope servlet context will keep track of the session
             // for us via a HttpSessionBindingListener.
             cacheMgr = (CacheManager)ServiceUtil.getService(_servletContext, CacheManager.class.getName());
             connSvc =
                (ConnectionService)ServiceUtil.getService(_servletContext,ConnectionService.class.getName());
             useMonitoringCred = (Boolean.valueOf(ConfigManager.getInstance(_servletContext).
                     getProperty(_sUSEMONITORINGCRED_PROP_NAME, "true"))).booleanValue();
         }
      
         // Create the singleton factory
         s_factory = new MetricCollectorTargetFactory(_servletContext,
                                                      cacheMgr, connSvc,
                                                      useMonitoringCred);
      }

      return s_factory;
   }


   /**
    * Constructor for TargetFactory
    * @param _servletContext
    */
   private MetricCollectorTargetFactory(ServletContext _servletContext, CacheManager _cacheMgr, ConnectionService _connSvc,
                                        boolean _bUseMonitoringCred)
   {
      m_servletContext = _servletContext;
      m_sharedObjects = new Hashtable();
      m_cacheMgr = _cacheMgr;
      m_connSvc = _connSvc;
      m_useMonitoringCred = _bUseMonitoringCred;
      m_tracedTargets = new HashSet(7);
      ConfigManager config = ConfigManager.getInstance(_servletContext);
      String tmp = config.getProperty(_sTRACE_TARGETS_PROP_NAME,"");
      // A value of "*" traces every target. Otherwise the value is a comma-separated list of exact
      // target names, and an empty value traces none.
      if("*".equals(tmp))
      {
          m_traceAll=true;
      }else
      {
        StringTokenizer st = new StringTokenizer(tmp,",");
        while(st.hasMoreTokens())
        {
            String tmpTgt = st.nextToken();
            m_tracedTargets.add(tmpTgt);
        }
      }
      m_maxTraceFileCount = config.getIntProperty(_sTRACE_FILE_COUNT_PROP_NAME, 30);
   }
   
   /**
    * Check whether tracing is on for this target.
    */
   public boolean isTracedTarget(String _targetName)
   {
       return (m_traceAll || m_tracedTargets.contains(_targetName));
   }

   /**
    * Get the default value for the maximum number of trace files.
    */
   public int getMaxTraceFileCount()
   {
       return m_maxTraceFileCount;
   }
   
   /**
    * Get the servlet context object for building relative paths
    * @return ServletContext
    */
   public ServletContext getServletContext()
   {
      return m_servletContext;
   }

   /**
    * Returns the target object specified by name, type and credentials.
    *
    * getTarget creates, if necessary, the target connection Object.
    * @param _session the user's httpSession object passed for authenticated access
    * @param _targetName the target name
    * @param _type the target type
    * @param _creds the target credentials
    * @returns MetricCollectorTarget the target
    */
   public MetricCollectorTarget getTarget(HttpSession _session, String _targetName,
                                          String _type, String [] _creds)
                                          throws Exception
   {
       return getTarget(_session, _targetName, _type, _creds, true);
   }
   
   /**
    * Returns the target object specified by name, type and credentials.
    *
    * getTarget creates, if necessary, the target connection Object.
    * @param _session the user's httpSession object passed for authenticated access
    * @param _targetName the target name
    * @param _type the target type
    * @param _creds the target credentials
    * @param _boolCreateTop whether the target is created if it does not exist yet
    * @returns MetricCollectorTarget the target
    */
   public MetricCollectorTarget getTarget(HttpSession _session, String _targetName,
                                          String _type, String [] _creds, boolean _boolCreateTop)
                                          throws Exception
   {
      // An HttpSession is required, because the shared cache entry keeps a reference to the
      // session that last used it.
      if (_session == null)
      {
         throw new Exception("Invalid context; must supply an HttpSession to obtain a target connection.");
      }
      /*
       * retrieve shared - cached object using the target connection id
       * The TargetFactoryId class is based on the targetNAme and targetType.
       * Thus, obtaining this target connection for a unique targetName
       * and targetType will return THE SAME target connection object.
       */
      Object targetFactoryId = new MetricCollectorTargetId(_targetName, _type,
                                                           _creds, m_useMonitoringCred);
      // Targets are shared across sessions under a key built from the name, type, credentials and
      // monitoring-credential flag, so equal keys return the same target object.
      return (MetricCollectorTarget)getSharedObject(_session, targetFactoryId, _boolCreateTop);
   }

   /**
    * Sets the factory instance related instance variables of a target object.
    * @param _session the metric collector session
    * @param _target the target to set the factory values for.
    * @see getSharedObject
    */
   protected static void setTargetReference(MetricCollectorSession _session,
                                            MetricCollectorTarget _target)
                                            throws Exception
   {
       // parameter checking
      if((_session == null)||(_session.getHttpSession() == null))
      {
        // s_factory must already exist, meaning getFactory was called, or this throws
        // NullPointerException.
        throw new Exception ("Invalid context; must supply an HttpSession to obtain a target connection.");
      }

      /* call getSharedObject with the HTTPSession and the factoryTargetId
       */
      s_factory.getSharedObject(_session.getHttpSession(), _target.getTargetFactoryId());
   }


    /**
     * This is a convenience overload that always creates the target if it is missing.
     */
    public Object getSharedObject(HttpSession _session, Object _factoryId) throws Exception
    {
        return getSharedObject(_session, _factoryId, true);
    }
   /**
    * retrieves either the existing or a new instance of the Cacheable Object specified.
    * Side effect: this call will reset the httpsession referenced by the CachedSharedObject
    *
    * @param _session the http session context
    * @param _factoryId the Object to create if not already cached
    * @return Object - the existing or new instance of the _factoryId
    */
   public synchronized Object getSharedObject(HttpSession _session, Object _factoryId, boolean _boolCreateTop)
                                              throws Exception
   {
      // obtain object
      CachedSharedObject cso = (CachedSharedObject)m_sharedObjects.get(getObjectKey(_factoryId));
      Object cachedObject = null;
      if (cso == null)
      {
         // create a new empty CachedSharedObject instance
         /*
          * the target is only created when requested by the caller
          */
          if(_boolCreateTop)
          {
          cachedObject = createTargetConnection(_factoryId);
          } else
          {
              return null;
          }   
          
         // The cache entry's timeout comes from the target itself, 300000 ms by default.
         cso = new CachedSharedObject(getObjectKey(_factoryId), cachedObject, this,
                                      ((MetricCollectorTarget)cachedObject).getTimeout());
         m_sharedObjects.put(getObjectKey(_factoryId), cso);
      } else
      {
         // obtain value object
         cachedObject = cso.getSharedObject();
      }
      // Each access rebinds the entry to the caller's session, even for existing entries.
      cso.setSessionReference(_session);
      // Set the credentials of CollectorTarget instance.
      if(cachedObject != null)
      {
        if(cachedObject instanceof MetricCollectorTarget)
        {
            MetricCollectorTarget collectorTarget = (MetricCollectorTarget)cachedObject;
            MetricCollectorTargetId targetId = (MetricCollectorTargetId)_factoryId;
            // Credentials are filled in only if the target has none yet. setCredentials also
            // refuses to overwrite existing credentials.
            if(collectorTarget.getCredentials() == null)
            {
                if(targetId.getCreds() != null)
                    collectorTarget.setCredentials(targetId.getCreds());
            }
        }   
      }
      return cachedObject;
   }

    public boolean getUseMonitoringCred()
    {
        return m_useMonitoringCred;
    }   

   /**
    * validates type of factory Id
    * @param factoryId the factory id object to get the Id String from.
    * @return Object
    */
   private Object getObjectKey(Object _factoryId)
   {
      Object key = _factoryId;

      if (_factoryId instanceof MetricCollectorTargetId)
      {
         return ((MetricCollectorTargetId)_factoryId).getCachedObjectKey();
      }

      return key;
   }

   /**
    * called by CachedSharedObject to allow for cleanup of the Target
    * this generic implementation simply removes the cache-able object.
    */
   protected void setObjectUnreferenced(CachedSharedObject _cso)
   {
      // The target is notified before removal so it can disconnect its threads. It receives a null
      // event.
      Object obj = _cso.getSharedObject();

      if (obj instanceof CacheBindingListener)
      {
         // give the target a chance to cleanup its resources
         ((CacheBindingListener)obj).cacheRemoved(null);
      }

      // remove this object from the cache
      m_sharedObjects.remove(_cso.getKey());
      // Nulling the entry's object stops a stale CachedSharedObject from handing out the removed
      // target.
      _cso.setSharedObject(null);
   }

   /**
    * Return the cache manager used by this target factory.
    * @return CacheManager
    */
   protected CacheManager getCacheManager()
   {
      return m_cacheMgr;
   }
   /**
    * Returns the ConnectionService object
    * @return ConnectionService
    */
   public ConnectionService getConnectionService()
   {
      return m_connSvc;
   }
   // targetFactoryId is another identifier for the target class
   // needs to provide interface for talking to different real targets
   public static MetricCollectorTarget createTargetConnection(Object _targetFactoryId) throws Exception
   {
      MetricCollectorTargetId targetId = (MetricCollectorTargetId)_targetFactoryId;
      MetricCollectorTarget target = null;

         // map target type to target class name
         String targetClsName = getClassByType(targetId.getType(), targetId.getCreds());
         // getClassByType always returns a non-null name, so the exception branch is not reached
         // with the shown lookup.
         if(targetClsName != null)
         {
            // using this class name instantiate a new target object.
            target = (MetricCollectorTarget)Class.forName(targetClsName).newInstance();
         } else
         {
             throw new Exception("TargetFactory.createTargetConnection" +
                                 ": ERROR locating target class file for target type " +
                                 targetId.getType());
         }
         // store the target details + credentials
         target.setTargetDetails(targetId.getName(), targetId.getType(), targetId.getCreds());

         // Assign target an id string
         target.setTargetId("MetricTarget:" + targetId.getName() + ":" + targetId.getType() +
                            ":" + _targetId);

         // set the factory target id
         target.setTargetFactoryId(_targetFactoryId);

         // store reference to factory
         target.setTargetFactory(s_factory);

         // ready for another target
         _targetId++;
      return target;
   }

   /*
    * search the target types to retrieve the class
    *
    * @return the target class name, or the EMD target class name if the type is unknown
    */
   private static String getClassByType(String _type, String[] _creds)
   {
      for (int t = 0; t < s_targetTypes.length; t++)
      {
         // Type matching is exact and case-sensitive. Unknown types fall back to the EMD target
         // class name.
         if (s_targetTypes[t][0].compareTo(_type) == 0)
         {
            return s_targetTypes[t][1];
         }
      }

      // default return value is the EMD target (least functional)
      return "oracle.sysman.emSDK.emd.rt.EmdTarget";
   }


}
