/*
 * Gathers statistics for one buffered queue: its name and schema, five LCR counters, and two
 * lazily created tables for publishers and subscribers. populate hands this object and the stored
 * connection to the shared SQLCommandUtil instance. The two URL methods build links to the queue
 * page from the current servlet request, so setPageInfo must be called before either of them.
 */
package oracle.sysman.emo.dist.streams;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class BufferedQueueStats
{
  private static final Category s_log = Category.getInstance("emo.streams");
  private BufferedQueuePubStats    pubStats  = null;
  private BufferedQueueSubsStats   subsStats = null;
  private String                   queueName = null;
  private String                   schemaName = null;
  /**
   * All counters start at 0 and change only through their setters.
   */
  private int                      currMemLCRs = 0;
  private int                      currLCRs = 0;
  private int                      cummLCRs = 0;
  private int                      currSpillLCRs = 0;
  private int                      cummSpillLCRs = 0;  
  private Locale                   locale = null;
  private EMConnection             emConnection = null;
  private PageInfo                 _pageInfo = null;
  
   /**
    * Stores the four values through their setters; neither table is created here.
    */
   public BufferedQueueStats( EMConnection emConnection, Locale locale, String queueName, String schemaName )
  {
    s_log.debug("**********Inside ctror of BufferedQueueStats");
    setEMConnection(emConnection);
    setLocale(locale);
    setQueueName(queueName);
    setSchemaName(schemaName);
  }
  
  public void populate() throws SQLException
  {
    if( s_log.isDebugEnabled() )
    {
    }
    s_log.debug("BufferedQueueStats.populate : IN");
    // Uses the connection given at construction or by setEMConnection; an SQLException from this
    // call reaches the caller unchanged.
    oracle.sysman.emo.dist.streams.SQLCommandUtil.getInstance().populateBufferedQStats( 
                                                    getEMConnection(), this );     
  }  
  
  public BufferedQueuePubStats getPubStats()
  {
    // Created on first request and then reused, so every caller shares the same rows and sorting
    // state.
    if( pubStats == null )
    {
      pubStats = new BufferedQueuePubStats();
    }
    return pubStats;
  }



  public BufferedQueueSubsStats getSubsStats()
  {
    if( subsStats == null )
    {
      // Takes the locale current at the first call; a later setLocale does not reach an existing
      // subscriber table.
      subsStats = new BufferedQueueSubsStats( getLocale() );
    }
    return subsStats;
  }


  public String getQueueName()
  {
    return queueName;
  }

  public void setQueueName(String name)
  {
    queueName = name;
  }

  public String getSchemaName()
  {
    return schemaName;
  }

  public void setSchemaName(String name)
  {
    schemaName = name;
  }

  public EMConnection getEMConnection()
  {
    return emConnection;
  }

  public void setEMConnection( EMConnection connection )
  {
    emConnection = connection;
  }

  public int getCurrMemLCRs()
  {
    return currMemLCRs;
  }

  public void setCurrMemLCRs(int i)
  {
    currMemLCRs = i;
  }

  public int getCummLCRs()
  {
    return cummLCRs;
  }

  public void setCummLCRs(int i)
  {
    cummLCRs = i;
  }

  public int getCurrSpillLCRs()
  {
    return currSpillLCRs;
  }

  public void setCurrSpillLCRs(int i)
  {
    currSpillLCRs = i;
  }

  public int getCummSpillLCRs()
  {
    return cummSpillLCRs;
  }

  public void setCummSpillLCRs(int i)
  {
    cummSpillLCRs = i;
  }

public int getCurrLCRs()
{
	return currLCRs;
}

public void setCurrLCRs(int i)
{
	currLCRs = i;
}

  public Locale getLocale()
  {
    return locale;
  }

  public void setLocale( Locale locale )
  {
    this.locale = locale;
  }


  public String getQueueMessageStatsPageURL()
  {
    String contextPath = null;
    String queueMessagesStatsURL;
    Map params;
    // Throws NullPointerException if no PageInfo has been set.
    HttpServletRequest request = getPageInfo().getServletRequest();

    contextPath = request.getContextPath();
    params = new HashMap();
    params.put("sname", getSchemaName());
    params.put("oname", getQueueName());
    params.put("event", "showQueueMsgStats");

    // target and type are added only when present in the request, so the built link carries them
    // over from the current page request.
    if (request.getParameter("target") != null) // pass the target parameter on if supplied
      params.put("target", request.getParameter("target"));
    if (request.getParameter("type") != null) // pass the type parameter on if supplied
      params.put("type", request.getParameter("type"));

    params.put("otype", "schema");

    // Copied even when the request lacks it, so the map may then hold a null value.
    params.put("isBufferQueue",request.getParameter("isBufferQueue"));
    // With context path /em, the base becomes /em/console/database/dist/streams/queue, and the
    // parameter map goes to URLUtil.getURL along with it.
    queueMessagesStatsURL = URLUtil.getURL(contextPath + "/console/database/dist/streams/queue", params);
    if( s_log.isDebugEnabled() )
    {
      s_log.debug("BufferedQueueStats:getQueueMessageStatsPageURL() "+queueMessagesStatsURL);
    }
    return queueMessagesStatsURL;  
  }  
  
  /**
   * Builds the same link as getQueueMessageStatsPageURL except that the event is
   * showPropagationStats.
   */
  public String getPropagationStatsPageURL()
  {
    String contextPath = null;
    String queueMessagesStatsURL;
    Map params;
    HttpServletRequest request = getPageInfo().getServletRequest();

    contextPath = request.getContextPath();
    params = new HashMap();
    params.put("sname", getSchemaName());
    params.put("oname", getQueueName());
    params.put("event", "showPropagationStats");

    if (request.getParameter("target") != null) // pass the target parameter on if supplied
      params.put("target", request.getParameter("target"));
    if (request.getParameter("type") != null) // pass the type parameter on if supplied
      params.put("type", request.getParameter("type"));

    params.put("otype", "schema");

       params.put("isBufferQueue",request.getParameter("isBufferQueue"));
    queueMessagesStatsURL = URLUtil.getURL(contextPath + "/console/database/dist/streams/queue", params);
    if( s_log.isDebugEnabled() )
    {
      s_log.debug("BufferedQueueStats:getPropagationStatsPageURL() "+queueMessagesStatsURL);
    }
    return queueMessagesStatsURL;  
  }   
  
  public PageInfo getPageInfo()
  {
    return _pageInfo;
  }
  public void setPageInfo( PageInfo pageInfo )
  {
      _pageInfo = pageInfo;
  }  
}
