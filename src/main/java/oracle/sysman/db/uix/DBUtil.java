package oracle.sysman.db.uix;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.metric.eng.MetricCollRequest;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorSession;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorTarget;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorTargetFactory;

import org.apache.log4j.Category;

/**
 * DBUtil class is a repository of various common methods used by the DB
 * metric pages
 *
 */
public class DBUtil implements oracle.sysman.db.uix.DBConstants
{
  /**
   * Holds only static helpers and is never instantiated.
   */
  private DBUtil()
  {
  }

  //////////////////////////////////////////////////////////////////////////
  //                                                                      //
  //                              Metrics                                 //
  //                                                                      //
  //////////////////////////////////////////////////////////////////////////

  /**
   * This method queries the targets metric cache and returns a Vector of
   * metric results for the specified metricIds.
   *
   * @param req		 The current servlet request
   * @param targetName  The name of the target
   * @param targetType  The type of the target
   * @param metricIds   Array of metricIds
   *
   * @return A Vector of MetricResults for the specified metricIds or null if
   *         no results were found.
   */
  public static Vector getMetricResults(HttpServletRequest req, String targetName,
    String targetType, String[] metricIds) throws Exception
  {
    return getMetricResults(req, targetName, targetType, metricIds, null);
  }


  /**
   * This method queries the targets metric cache and returns a Vector of
   * metric results for the specified metricIds, based on the specified option.
   *
   * @param req         The current servlet request
   * @param targetName  The name of the target
   * @param targetType  The type of the target
   * @param metricIds   Array of metricIds
   * @param options     Array of option values
   *
   * @return A Vector of MetricResults for the specified metricIds or null if
   *         no results were found.
   */
  public static Vector getMetricResults(HttpServletRequest req, String targetName,
    String targetType, String[] metricIds, Object[] options) throws Exception
  {
    // Passing true creates an HTTP session if the request has none, so the collector session
    // always has one to wrap.
    MetricCollectorSession session = getCollectorSession(req.getSession(true));
    MetricCollectorTarget  target  = getCollectorTarget(req, targetName, targetType);
    Vector                 results = null;
    // A null target yields null rather than an exception, matching the documented contract.
    if (null != target)
      results = target.getMetricResults(session, metricIds, options);
    return results;
  }

  /**
   * This method queries the targets metric cache and returns the metric result
   * for the specified metricId
   *
   * @param req		 The current servlet request
   * @param targetName	 The name of the target
   * @param targetType	 The type of the target
   * @param metricId	 The metric to query for
   *
   * @return The MetricResult or null if not found
   */
  public static MetricResult getMetricResult(HttpServletRequest req, String targetName,
    String targetType, String metricId) throws Exception
  {
    return(getMetricResult(req, targetName, targetType, metricId, null));
  }


  /**
   * This method queries the targets metric cache and returns the metric result
   * for the specified metricId, using the specified option
   *
   * @param req		 The current servlet request
   * @param targetName	 The name of the target
   * @param targetType	 The type of the target
   * @param metricId	 The metric to query for
   * @param option	 The metric option to use for query results
   *
   * @return The MetricResult or null if not found
   */
  public static MetricResult getMetricResult(HttpServletRequest req, String targetName,
    String targetType, String metricId, Object option) throws Exception
  {
    MetricCollectorSession   session = DBUtil.getCollectorSession(req);
    MetricCollectorTarget    target  = DBUtil.getCollectorTarget(req, targetName, targetType);
    MetricResult             result  = null;
    if (null != target)
      result = target.getMetricResult(session, metricId, option);
    return result;
  }

  /**
   * This method sets the specified value for the specified option of
   * the specified (targer,metric)
   *
   * @param req                 The current servlet request
   * @param targetName   The name of the target
   * @param targetType   The type of the target
   * @param metricId            The metric id to set the option upon
   * @param optionName          The name of the option
   * @param optionValue         The option value
   */
  public static void setMetricOption(HttpServletRequest req, String targetName,
    String targetType, String metricId, Object optionName, Object optionValue)
    throws Exception
  {
    MetricCollectorTarget target = DBUtil.getCollectorTarget(req, targetName, targetType);
    // Unlike the readers above, there is no null check here, so a missing target raises
    // NullPointerException; getSession() without an argument may also return null when no session
    // exists.
    target.setMetricOption(req.getSession(), metricId, optionName, optionValue);
  }

  /**
   * This method queries the target's metric cache and returns the entire history
   * of metric results for the specified metricId
   *
   * @param req		 The current servlet request
   * @param targetName	 The name of the target
   * @param targetType	 The type of the target
   * @param metricId	 The metric to query for
   *
   * @return The Vector of MetricResult objects or null if none was found
   */
  public static Vector getMetricHistory(HttpServletRequest req, String targetName,
    String targetType, String metricId) throws Exception
  {
    return getMetricHistory(req, targetName, targetType, metricId, null);
  }


  /**
   * This method queries the target's metric cache and returns the entire history
   * of metric results for the specified metricId and the passed parameter
   *
   * @param req		 The current servlet request
   * @param targetName	 The name of the target
   * @param targetType	 The type of the target
   * @param metricId	 The metric to query for
   * @param context      The parameter with which to call the metric engine
   *
   * @return The Vector of MetricResult objects or null if none was found
   */
  public static Vector getMetricHistory(HttpServletRequest req, String targetName,
    String targetType, String metricId, Object context) throws Exception
  {
    MetricCollectorSession   session = null;
    HttpSession              session2 = null;
    // A failure obtaining the session is printed and turns into a null result instead of
    // propagating.
    try {
       session2 = req.getSession(true);
    }
    catch (Exception e) {
       e.printStackTrace();
       return null;
    }
    session = DBUtil.getCollectorSession(session2);
    MetricCollectorTarget    target  = DBUtil.getCollectorTarget(req, targetName, targetType);
    Vector                   results = null;
    if (null != target)
      results = target.getMetricHistory(session, metricId, context);

    return results;

  }

  /**
   * This method queries the target's metric cache and returns the metric result
   * for the specified metricId and the closest time match
   *
   * @param req		 The current servlet request
   * @param targetName	 The name of the target
   * @param targetType	 The type of the target
   * @param metricId	 The metric to query for
   * @param context      The parameter with which to call the metric engine
   * @param timestamp    The collection time to query for
   * @param window       The detection window size
   *
   * @return The MetricResult objects or null if none was found
   */
   public static MetricResult getMetricForTimestamp(HttpServletRequest req, 
    String targetName, String targetType, String metricId, Object context, 
    long timestamp, long window) throws Exception {
    // Binary search over the history, which must be sorted by ascending compute time for the
    // search to be meaningful.
    int left, right, i;
    boolean found = false;
    MetricResult result = null;
    Vector results;
    long collTime;   

    try {
    	results = getMetricHistory(req, targetName, targetType, metricId, context);
    	// An empty or null history leaves found false, so the method returns null.
    	if (results != null && results.size() > 0) {
       		left = 0;
                right = results.size() - 1;
       		i = 0;
       		// The midpoint is taken at the lower middle for even-sized ranges and the exact middle
       		// for odd ones: left 0 and right 3 give i = 1, while left 0 and right 4 give i = 2.
       		while (left <= right) {
               		if ((right - left + 1) % 2 == 0)
                    		i = left + (right - left + 1)/2 - 1;
               	else
                    		i = left + (right - left + 1)/2;
                    result = (MetricResult)results.elementAt(i);
                    collTime = (new Long(result.getComputeTime())).longValue();
                    // A sample matches when it is strictly within window of the timestamp on
                    // either side; with window 60000, compute times 30000 before or after the
                    // timestamp are accepted and 60000 away is not.
                    if (collTime == timestamp) {
                       found = true;
                       break;
                    }
                    else if (collTime < timestamp) {
                       if (timestamp - collTime < window) {
                          found = true;
                          break;
                       }
                       else if (i == results.size() - 1) {
                                found = false;
                                break;
                            }
                            else {
                               left = i + 1;
                               continue;
                            }
                    }
                    else if (collTime - timestamp < window) {
                            found = true;
                            break;
                         }
                         else if (i == 0) {
                                 found = false;
                                 break;
                              }
                              else {
                                 right = i - 1;
                                 continue;
                              }            			
       		}
        }         
    }
    catch(Exception e){
        s_log.error(e);
    }
      
    if (found)
       return result;
    return null;
  }  
  
  /**
   * This method queries the targets metric cache and returns the metric result
   * for the specified metricId, at the given time, using the specified option
   *
   * @param req		 The current servlet request
   * @param targetName	 The name of the target
   * @param targetType	 The type of the target
   * @param metricId	 The metric to query for
   * @param option       The parameter with which to call the metric engine
   * @param timestamp    The timestamp for which to return the metric result
   *
   * @return The MetricResult or null if not found
   */
  public static MetricResult getMetricResultAtTime(HttpServletRequest req, 
    String targetName, String targetType, String metricId, Object option,
    long timestamp) throws Exception
  {
    MetricCollectorSession   session = DBUtil.getCollectorSession(req);
    MetricCollectorTarget    target  = DBUtil.getCollectorTarget(req, targetName, targetType);
    MetricResult             result  = null;
    if (null != target)
      result = target.getMetricResultAtTime(session, metricId, option, timestamp);
    return result;
  }  

  //////////////////////////////////////////////////////////////////////////
  //                                                                      //
  //                              Targets                                 //
  //                                                                      //
  //////////////////////////////////////////////////////////////////////////

  /**
   * This method returns the MetricCollectorTarget object for a (targetName, targetType)
   * couple, or, if needed, instantiates it
   *
   * @param req          The current servlet request
   * @param targetName   The name of the target
   * @param targetType   The type of the target
   *
   * @return An MetricCollectorTarget object or null
   */
  public static MetricCollectorTarget getCollectorTarget(HttpServletRequest req,
                                                         String targetName,
                                                         String targetType) throws Exception
  {
    return getCollectorTarget(req, targetName, targetType, true);
  }

  /**
   * This method returns the MetricCollectorTarget object
   * for a (targetName, targetType) couple,
   * or, if necessary, instantiates it.
   *
   * @param req          The current servlet request
   * @param targetName   The name of the target
   * @param targetType   The type of the target
   * @param create       Whether a new collector may be created
   *
   * @return An MetricCollectorTarget object or null
   */
  public static MetricCollectorTarget getCollectorTarget(HttpServletRequest req,
                                                         String targetName,
                                                         String targetType,
                                                         boolean create)
    throws Exception
  {
	     
    // The credentials choose the collector the factory returns, so they are resolved before
    // calling it.
    HttpSession     session = req.getSession(true);
    ServletContext  ctxt    = session.getServletContext();
    String[]        cred    = getCredential(req, targetName, targetType);
    MetricCollectorTarget mc =
   	  MetricCollectorTargetFactory.getFactory(ctxt).getTarget(session, targetName, targetType, 
    	cred, create);

    return mc;
  }
  
  public static String[] getCredential(HttpServletRequest req,
  		String targetName, String targetType) {
	  HttpSession     session = req.getSession(true);
	  ServletContext  ctxt    = session.getServletContext();
	  String[] cred = null;
	  // Database targets identified as RAC use the cluster target name and instance credentials;
	  // host targets get a one-element array holding the located agent URL, and any other type
	  // gets null credentials.
	  if ((targetType.compareTo("oracle_database") == 0)
			  || (targetType.compareTo("rac_database") == 0)) {
		  // Check if is RAC or single-instance
		  if (RacTargetUtil.isRac(ctxt, req, targetName, targetType))
			  cred = DBCredentialsManager.getCredentials(session,
		  			  RacTargetUtil.getRacTargetName(ctxt, req, targetName, targetType, false), "rac_database",
		  			  RacTargetUtil.getRacInstName(ctxt, req, targetName, targetType, false),
		  			  false);
		  else
			  cred = DBCredentialsManager.getCredentials(session,
		  			  targetName, targetType);
		  
	  } else if (targetType.compareTo("host") == 0) {
		  cred = new String[1];
		  cred[0] = EMDLocator.locateEMD(ctxt, req, targetName, targetType);
	  }
	  return cred;
  }
  
  /**
   * This method returns the database credentials
   * for a (targetName, targetType) couple,
   *
   * @param req          The current servlet request
   * @param targetName   The name of the target
   * @param targetType   The type of the target
   *
   * @return An String object or null
   */
  public static String getDbCredentialsString(HttpServletRequest req,
                                              String targetName,
                                              String targetType) throws Exception
  {
    String credentials = null;
    
    String cred[] = DBCredentialsManager.getCredentials(req, targetName, targetType);
    
    // Assumes the credential array has at least four entries; they are joined with commas in
    // order, without escaping.
    if (cred != null)
    	credentials = cred[0] + ","+ cred[1] + ","+ cred[2] + ","+ cred[3];
    
    return credentials;
  }

  //////////////////////////////////////////////////////////////////////////
  //                                                                      //
  //                               Sessions                               //
  //                                                                      //
  //////////////////////////////////////////////////////////////////////////

  /**
   * This method returns the MetricCollectorSession object from a
   * particular HttpServletRequest (and its surrounding HttpSession)
   *
   * @param req		 An HttpServletRequest object to probe
   *
   * @return An MetricCollectorSession object
   */
  public static MetricCollectorSession getCollectorSession(HttpServletRequest req)
  {
    // Each call wraps the current HTTP session in a fresh collector session object, creating the
    // HTTP session if it is missing.
    return(new MetricCollectorSession(req.getSession(true)));
  }


  /**
   * This method returns the MetricCollectorSession object from a
   * particular HttpSession
   *
   * @param session		 An HttpSession object to probe
   *
   * @return An MetricCollectorSession object
   */
  public static MetricCollectorSession getCollectorSession(HttpSession session)
  {
    return(new MetricCollectorSession(session));
  }

  //////////////////////////////////////////////////////////////////////////
  //                                                                      //
  //                           Miscellaneous                              //
  //                                                                      //
  //////////////////////////////////////////////////////////////////////////

  /**
   * This method queries a Vector of MetricCollRequests until it finds a
   * matching metricId or until the entire set was queried.
   *
   * @param metricId		 An metricId to query for
   * @param resSet		 A Vector of MetricCollRequests
   *
   * @return A MetricResult for the specified metricId or null if not found
   */
  public static MetricResult getResultFromSet(String metricId, Vector resSet)
  {
    // A null id or set short-circuits to null before any element is cast.
    if((null == metricId) || (null == resSet))
      return null;

    MetricResult       res = null;
    MetricCollRequest  req = null;
    // Every element must be a MetricCollRequest or the cast throws; the first matching id wins.
    for(int i=0; i < resSet.size(); i++) {
      req = (MetricCollRequest)resSet.elementAt(i);
      if((metricId.equals(req.getMetricId())) == true) {
		res = req.getResult();
		break;
      }
      res = null;
    }
    return(res);
  }

  private static Category s_log = Category.getInstance("em.db.perf.misc");
  /**
   * Refresh rates are kept as strings, with "-1" used for manual mode.
   */
  private static String AUTO_REFRESH_RATE	= "15";
  private static String MANUAL_REFRESH_RATE = "-1";
  private static String REFRESH_MODE		= "REFRESH_MODE";
  private static String AUTO_MODE			= "AUTO";
  private static String MANUAL_MODE			= "MANUAL";
}
