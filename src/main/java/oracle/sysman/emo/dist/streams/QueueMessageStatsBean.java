package oracle.sysman.emo.dist.streams;

import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Class Name       :   QueueMessageStatsBean
 * Purpose          :   This class holds the Oracle Streams Queues 'Message' Statistics..
 * Usage Notes      :   This class holds the Statistics information related to an Oracle Streams Queue.
 *
 */

public class QueueMessageStatsBean
{
    
    // logger Ref :
    // --------------
    private static final Category  s_log = Category.getInstance("emo.streams");
    /**
     * Must be set before populate(), which hands this connection on through getEMConnection().
     */
    private EMConnection    _emConn = null;
    /**
     * All counters start at 0. A bean built with the no-argument constructor reports zeros until
     * populate() or the setters fill them.
     */
    private int             _numOfMessagesWaiting = 0;
    private int             _numOfMessagesReady = 0;
    private int             _numOfMessagesExpired = 0;
    private int             _totalWaitTime = 0;
    private int             _averageWaitTime = 0;
    private String          _selectedQueueName = null;
    private String          _selectedSchemaName = null;
    /**
     * Starts as TRUE, and the setter only ever stores TRUE or FALSE. isBufferQueue() therefore
     * never returns null, and the toString() calls in both URL builders always have an object to
     * work on.
     */
    private Boolean         _bufferLinkRendered  = new Boolean("true");  // By default the link 'Buffer Queue Statistics' is enabled for all the Queues
    private String          queueType = null;
    private PageInfo _pageInfo = null;
      
    /****************
     * Constructor:
     *****************
     */
    public  QueueMessageStatsBean ()
    {
    
    }
    
    /********************************************************
     * Constructor:
     *
     * Input Params:
     *       -- EMConnection Ref
     *       -- selected queue name and schema name
     *       -- 1 if the Buffer Queue Stats link is rendered
     *       -- queue type
     * Usage:
     *       -- This method stores the given values in the bean.
     *          Call populate() to load the Statistics Data.
     *********************************************************
     */
    public QueueMessageStatsBean(EMConnection emConn, String SelectedQueueName, String SelectedSchemaName, Integer BufferLinkRendered, String queueType) 
    {

        if (s_log.isDebugEnabled()) 
        	s_log.debug("********** QueueMessageStatsBean:QueueMessageStatsBean() ***************");
        setEMConnection(emConn);
        setSelectedQueueName(SelectedQueueName);
        setSelectedSchemaName(SelectedSchemaName);
        // The setter unboxes the Integer, so a null BufferLinkRendered throws NullPointerException
        // here. Only the value 1 marks a buffered queue; 0, 2 or any other number gives FALSE.
        setBufferQueueStatsLinkRendered(BufferLinkRendered);  // depending upon if the Queue is Buffer Queue or not the Loading of the Page is set..
        setQueueType(queueType);
    }
 
    /********************************************************
     * Method Name                       :   populate
     * Input Params                 :
     * Description                  :   This method queries the database  and stores the result in this bean
     *                              :   again, All-Methods GET & SET will work on this Bean
     *
     * Output                       :   None
     ***************************************************/
    public void populate() 
        throws SQLException
    {
        if (s_log.isDebugEnabled()) 
        	s_log.debug("QueueMessageStatsBean:populate : IN");
        // Uses whichever connection is currently set on this bean, including null if none was
        // given.
        SQLCommandUtil.getInstance().populateQueueMessageStats(this.getEMConnection(), this);
    }

    /**********************************************************************
     * Method Name                                 :   setEMConnection
     * Input Params                 :   EMConnection Ref
     * Description                  :   This method is a setter method to set the EMConnection Reference
     * Usage                        :   
     * Output                       :   None
     *
     ***********************************************************************/
    public void setEMConnection (EMConnection emConn)
    {
        _emConn = emConn;
    }
    
    /*******************************************************************
     * Method Name                  :   getEMConnection
     * Input Params                 :   None
     * Description                  :   This method is a getter method for the emConnection Ref parameter
     * Usage                        :
     * Output                       :   EMConnection Ref
     *******************************************************************/
    public EMConnection getEMConnection ()
    {
        return _emConn;
    }
  
    /*******************************************************************
     * Method Name                  :   setNumOfMessagesWaiting
     * Input Params                 :   int
     * Description                  :   This method is a setter method for the int parameter
     * Usage                        :
     * Output                       :   None
     *******************************************************************/
    public void setNumOfMessagesWaiting (int numOfMessagesWaiting)
    {
        _numOfMessagesWaiting = numOfMessagesWaiting;
    }
    
    /*******************************************************************
     * Method Name                  :   getNumOfMessagesWaiting
     * Input Params                 :   None
     * Description                  :   This method is a getter method for the int parameter
     * Usage                        :
     * Output                       :   integer
     *******************************************************************/
    public int  getNumOfMessagesWaiting ()
    {
        return _numOfMessagesWaiting;
    }
    
    /*******************************************************************
     * Method Name                  :   setNumOfMessagesReady
     * Input Params                 :   int
     * Description                  :   This method is a setter method for the int parameter
     * Usage                        :
     * Output                       :   None
     *******************************************************************/
    public void setNumOfMessagesReady (int numOfMessagesReady)
    {
        _numOfMessagesReady = numOfMessagesReady;
    }
    
    /*******************************************************************
     * Method Name                  :   getNumOfMessagesReady
     * Input Params                 :   None
     * Description                  :   This method is a getter method for the int parameter
     * Usage                        :
     * Output                       :   integer
     *******************************************************************/
    public int getNumOfMessagesReady ()
    {
        return _numOfMessagesReady;
    }

    /*******************************************************************
     * Method Name                  :   setNumOfMessagesExpired
     * Input Params                 :   int
     * Description                  :   This method is a setter method for the int parameter
     * Usage                        :
     * Output                       :   None
     *******************************************************************/
    public void setNumOfMessagesExpired (int numOfMessagesExpired)
    {
        _numOfMessagesExpired = numOfMessagesExpired;
    }
    
    /*******************************************************************
     * Method Name                  :   getNumOfMessagesExpired
     * Input Params                 :   None
     * Description                  :   This method is a getter method for the int parameter
     * Usage                        :
     * Output                       :   integer
     *******************************************************************/
    public int getNumOfMessagesExpired ()
    {
        return _numOfMessagesExpired;
    }

    /*******************************************************************
     * Method Name                  :   setTotalWaitTime
     * Input Params                 :   int
     * Description                  :   This method is a setter method for the int parameter
     * Usage                        :
     * Output                       :   None
     *******************************************************************/
    public void setTotalWaitTime (int totalWowaitedtime)
    {
        _totalWaitTime = totalWowaitedtime;
    }
    
    /*******************************************************************
     * Method Name                  :   getTotalWaitTime
     * Input Params                 :   None
     * Description                  :   This method is a getter method for the int parameter
     * Usage                        :
     * Output                       :   integer
     *******************************************************************/
    public int getTotalWaitTime ()
    {
        return _totalWaitTime;
    }
    
    /*******************************************************************
     * Method Name                  :   setAverageWaitTime
     * Input Params                 :   int
     * Description                  :   This method is a setter method for the int parameter
     * Usage                        :
     * Output                       :   None
     *******************************************************************/
    public void setAverageWaitTime (int totalWaitTime)
    {
        _averageWaitTime = totalWaitTime;
    }
    
    /*******************************************************************
     * Method Name                  :   getAverageWaitTime
     * Input Params                 :   None
     * Description                  :   This method is a getter method for the int parameter
     * Usage                        :
     * Output                       :   integer
     *******************************************************************/
    public int getAverageWaitTime ()
    {
        return _averageWaitTime;
    }
         
    /*******************************************************************
     * Method Name                  :   setSelectedQueueName
     * Input Params                 :   String
     * Description                  :   This method is a setter method for the String param
     * Usage                        :
     * Output                       :   None
     *******************************************************************/
    public void setSelectedQueueName (String SelectedQueueName)
    {
        _selectedQueueName = SelectedQueueName;
    }
    
    /*******************************************************************
     * Method Name                  :   getSelectedQueueName
     * Input Params                 :   None
     * Description                  :   This method is a getter method for the String parameter
     * Usage                        :
     * Output                       :   String
     *******************************************************************/
    public String getSelectedQueueName ()
    {
        return _selectedQueueName;
    }
    
    /*******************************************************************
     * Method Name                  :   setSelectedSchemaName
     * Input Params                 :   String
     * Description                  :   This method is a setter method for the String param
     * Usage                        :
     * Output                       :   None
     *******************************************************************/
    public void setSelectedSchemaName (String SelectedSchemaName)
    {
        _selectedSchemaName = SelectedSchemaName;
    }    
    
    /*******************************************************************
     * Method Name                  :   getSelectedSchemaName
     * Input Params                 :   None
     * Description                  :   This method is a getter method for the String parameter
     * Usage                        :
     * Output                       :   String
     *******************************************************************/
    public String getSelectedSchemaName ()
    {
        return _selectedSchemaName;
    }
    
    /*******************************************************************
     * Method Name                  :   isBufferQueue
     * Input Params                 :   None
     * Description                  :   This method is a getter method if the Queue is Buffered(it has value true) or not (value false)
     * Usage                        :                                               
     * Output                       :   the statistics details are ,depending upon if the Queue is Buffered the Buffer Queue Stats 
     *                                  link in the Queue Wizard is displayed or not..           
     *******************************************************************/
    public Boolean isBufferQueue ()
    {
        return _bufferLinkRendered;
    }
    
    /*******************************************************************
     * Method Name                  :   getBufferQueue
     * Input Params                 :   None
     * Description                  :   This method is a getter method that detects if the Queue is Buffered (and other Qtypes also)
     *                              :   this method will be called for deciding if a particular link on the Wizard should be rendered or not
     * Usage                        :                       
     * Output                       :   the statistics details are ,depending upon if the Queue is Buffered,Propagated(Normal) the Statistics
     *                                  link in the Queue Wizard is displayed or not..
     *******************************************************************/
    public Boolean getBufferQueue ()
    {
        if (s_log.isDebugEnabled()) s_log.debug("@@ QueueMessageStatsBean:getBufferQueue:IN...");
        // Comparing by identity works here because getPropStatsTabRendered() hands back the
        // Boolean.TRUE constant itself and never a new Boolean instance. Any other result, FALSE
        // or null, is passed through unchanged, so callers must handle null.
        if(getPropStatsTabRendered() == Boolean.TRUE) //this is normal Q
            return _bufferLinkRendered;
        else
            return (getPropStatsTabRendered());//returns FALSE, or null when the queue type is not set
            

    }

    /*******************************************************************
     * Method Name                  :   setBufferQueueStatsLinkRendered
     * Input Params                 :   Integer
     * Description                  :   This method is a setter method for the Boolean var param
     * Usage                        :   decides if the Command link 'showBuffQStats' should be ENABLED or DISABLED..
     * Output                       :   None.                                                    
     *******************************************************************/
    public void setBufferQueueStatsLinkRendered (Integer linkRendered)
    {
        //Any value other than 1 means the Queue is NOT a Buffered One.
         if(linkRendered.intValue() ==  1)
             _bufferLinkRendered = Boolean.TRUE;
         else 
             _bufferLinkRendered = Boolean.FALSE;

    }

    /***********************************************************************
     * Method Name                  :   getBufferQueueStatsPageURL
     * Input Params                 :   none
     * Description                  :   This method generates the Valid Page Url so that it can be specified as the action attr which gets triggered 
     *                              :   from the Command buttons in JSF Tags..
     *                              :   In this process , it picks up the params that should go as request parameters with the actions, command links are pointing to..                          
     * Output                       :   the generated page url
     **********************************************************************/    
   
    public String   getBufferQueueStatsPageURL()
    {
        // Requires setPageInfo() to have been called first; without a PageInfo this line throws
        // NullPointerException.
        HttpServletRequest httpreq = this.getPageInfo().getServletRequest();
        HashMap hMap = new HashMap();
      
        // This map and the one in getPropagationStatsPageURL() carry the same keys and differ only
        // in "event". Keep the two in step when adding a parameter.
        hMap.put("sname", this.getSelectedSchemaName());
        hMap.put("oname", this.getSelectedQueueName());
        hMap.put("event", "showBuffQStats");
       
        // The 'target' & 'type' request parameters are passed on when present
        String str = null;
        String URL = null;
        
        
        // The target and type parameters are copied only when the current request carries them.
        // Absent parameters are left out of the map rather than sent empty.
        if ((str = httpreq.getParameter("target")) != null)
        {
            hMap.put("target", str);
        }

        if ((str = httpreq.getParameter("type")) != null)
        {
            hMap.put("type", str);
        }
        // otype is always "schema" for these links, whatever the incoming request held.
        hMap.put("otype", "schema");
       
        // Sent as the text "true" or "false".
        hMap.put("isBufferQueue",this.isBufferQueue().toString());        
        // QTYPE is the queue type string exactly as stored, untrimmed. It is null if
        // setQueueType() was never called.
        hMap.put("QTYPE",getQueueType());
        
        // Both statistics links point at the same queue page; only the "event" value tells them
        // apart.
        URL = URLUtil.getURL(httpreq.getContextPath()+"/console/database/dist/streams/queue", hMap);

        if (s_log.isDebugEnabled()) s_log.debug("QueueMessageStatsBean:getBufferQueueStatsPageURL() "+ URL);

        return URL;

    }
    
    /***********************************************************************
     * Method Name                  :   getPropagationStatsPageURL
     * Input Params                 :   none
     * Description                  :   This method generates the Valid Page Url so that it can be specified as the action attr which gets triggered 
     *                              :   from the Command buttons in JSF Tags..
     *                              :   In this process , it picks up the params that should go as request parameters with the actions, command links are pointing to..                          
     * Output                       :   the generated page url
     **********************************************************************/    
   
    public String   getPropagationStatsPageURL()
    {
        // Same precondition as the buffer statistics URL: setPageInfo() must have been called.
        HttpServletRequest httpreq = this.getPageInfo().getServletRequest();
        HashMap hMap = new HashMap();
      
        hMap.put("sname", this.getSelectedSchemaName());
        hMap.put("oname", this.getSelectedQueueName());
        // The only entry that differs from the buffer statistics URL.
        hMap.put("event", "showPropagationStats");
       
        // The 'target' & 'type' request parameters are passed on when present
        String str = null;
        String URL = null;
        
        
        if ((str = httpreq.getParameter("target")) != null)
        {
            hMap.put("target", str);
        }

        if ((str = httpreq.getParameter("type")) != null)
        {
            hMap.put("type", str);
        }
        hMap.put("otype", "schema");
       
        hMap.put("isBufferQueue",this.isBufferQueue().toString());
        hMap.put("QTYPE",getQueueType());
        
        URL = URLUtil.getURL(httpreq.getContextPath()+"/console/database/dist/streams/queue", hMap);

        if (s_log.isDebugEnabled()) s_log.debug("QueueMessageStatsBean:getPropagationStatsPageURL() "+ URL);

        return URL;

    }
          
    /****************************************************************************************************************
     * getPageInfo: 
     * REMARKS: Holds the cached _pageInfo value whose servlet request is used
     *          to build the statistics page URLs.
     *****************************************************************************************************************/
    public PageInfo getPageInfo()
    {
        return _pageInfo;
    }

    /**
     * Must be called before either URL builder, since both read the servlet request from this
     * object.
     */
    public void setPageInfo(PageInfo pageInfo)
    {
        _pageInfo = pageInfo;
    }
    
    /************************************************************************
     * Method Name                  :   getPropStatsTabRendered
     * Input Params                 :   None
     * Description                  :   This method is a getter method which detects if the Propagation stats tab should be displayed or not based on the QType
     * Usage                        :                       
     * Output                       :   true;if the Queue is normal queue. null if the queue type is not set.
     *************************************************************************/
    public Boolean getPropStatsTabRendered ()
    {
       // Stays null when no queue type has been set. This gives three outcomes: null for unknown,
       // TRUE for a normal queue and FALSE for every other type.
       Boolean tabRendered = null;
      
        String qtype = this.getQueueType();
         if (s_log.isDebugEnabled()) s_log.debug("@@QueueMsgStatsBean:getPropStatsTabRendered getQueueType()  RETURNED => "+qtype);
       
        if(qtype != null)
        {
            // Only the exact, case-sensitive text NORMAL_QUEUE_ID counts as a normal queue, after
            // trimming. So " NORMAL_QUEUE_ID " gives TRUE, while "normal_queue_id" or any other
            // type gives FALSE.
            if(qtype.trim().equals("NORMAL_QUEUE_ID"))
            {
                tabRendered = Boolean.TRUE;
            }
            else
            {
                tabRendered = Boolean.FALSE;
            }
        }
         if (s_log.isDebugEnabled()) {s_log.debug("@@ QueueMsgStatsBean:getPropStatsTabRendered()  RETURNED => "+tabRendered);}
        return tabRendered;
    }

    public String getQueueType() 
    {
        return queueType;
    }

    /**
     * Stored without trimming. Trimming happens only inside getPropStatsTabRendered(), so the
     * QTYPE URL parameter keeps any surrounding blanks.
     */
    public void setQueueType(String queueType) 
    {
        this.queueType = queueType;
    }

};
