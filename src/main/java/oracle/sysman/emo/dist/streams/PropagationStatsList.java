/*
 * Serves the rows of a paged, sortable UIX table of a queue's propagation statistics, holding them
 * together with one PropagationStats bean per row. The five-argument constructor stores the
 * connection, queue, schema, buffer-link flag and queue type, and sets up paging and sorting.
 * populate() then clears the superclass data and passes this list to SQLCommandUtil to be filled.
 * selectValue resolves the page's binding keys to cell values, navigation URLs and rendering
 * flags. A PageInfo must be set before addARow, selectValue's target, URL and rendering-flag keys,
 * or either URL builder is called, because each of them reads the servlet request from it.
 */
package oracle.sysman.emo.dist.streams;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.emo.util.UIXDataSourceRow;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class PropagationStatsList extends UIXDataSource
{
	/**
	 * Shared log4j category; most logging is guarded by isDebugEnabled so messages are only built
	 * when debug output is on.
	 */
	private static final Category s_log = Category.getInstance("emo.streams");
	private  String          selectedQueueName    = null;
	private  String          selectedSchemaName   = null;
	private  String          destination          = null;
	private  String          propagationEnabled   = null;
	private  int             totalNumberOfMessages= 0;
	private  int             totalBytesPropagated = 0;
	private  int             totalTimeForMessages = 0;
	/**
	 * Beans kept in step with the table rows: addARow appends one bean for each row it adds.
	 */
	private  Vector          propagationStatsBeanList = new Vector();
	private  EMConnection    emConn               = null;
	private  PageInfo        pageInfo             = null;
	/**
	 * Starts as true, but the five-argument constructor always overwrites it from its integer
	 * flag.
	 */
	private  Boolean         bufferLinkRendered   = new Boolean("true");
	private  String          queueType            = null;

    // Column indexes
	private static final int NUM_COLS = 6;

    /**
     * Column positions used for setDataAt/getDataAt and for the sort setup, so they must stay
     * within 0..NUM_COLS-1.
     */
    public static final int PROP_TARGET_INDEX      = 0;
    public static final int PROP_ENABLED_INDEX     = 1;
    public static final int PROPAGATION_START_TIME_INDEX     = 2;
    public static final int NEXT_SCHEDULED_TIME_INDEX     = 3;
    public static final int SESSION_ID_INDEX     = 4;
    public static final int CLUSTER_DATABASE_INSTANCE_INDEX     = 5;

    // 0: compared as string, 1: compared as number
    private static int[] m_colTypes =
    {
		0,
		1,
		0,
		0,
		1,
		1
    };
	/**
	 * Leaves the connection, names and page info null, and sets no block size or comparators.
	 */
	public PropagationStatsList()
	{
	}

    /**
     * bufferLinkRndrd must not be null, because setBufferQueueStatsLinkRendered calls intValue on
     * it.
     */
    public PropagationStatsList(EMConnection emcnctn, String sQueueName, String sSchemaName, Integer bufferLinkRndrd, String sQueueType)
    {
        super(NUM_COLS);

        // Ten rows per page; selectValue's "SelectedRow" and "blockTab" keys depend on this value.
        setBlockSize(10);
        if(s_log.isDebugEnabled())
          s_log.debug("********** PropagationStatsList:PropagationStatsList() ***************");
        this.setEMConnection(emcnctn);
        this.setSelectedQueueName(sQueueName);
        this.setSelectedSchemaName(sSchemaName);
        this.setBufferQueueStatsLinkRendered(bufferLinkRndrd);
        this.setQueueType(sQueueType);

        // Set the sorting status and comparator of each column
        for(int i=0;i<NUM_COLS;i++)
		{
			setColumnSortingStatus(i, 1);

			// Columns marked 1 in m_colTypes (enabled, session id, instance) sort with the Long
			// comparator, and the rest sort as strings.
			if( m_colTypes[i] == 1 )
			{
				setComparator(i, new UIXDataSourceComparatorLong(i));
			}
			else
			{
				setComparator(i, new UIXDataSourceComparatorString(i));
			}
		}
		// Overrides the loop's status for the target column only, giving it 2 while every other
		// column keeps 1.
		setColumnSortingStatus(PROP_TARGET_INDEX, 2);
    }

		// calls the super classes reset method and
		// populates the list with propagation statistics

    public void populate() throws SQLException
    {
		// Superclass state is reset before SQLCommandUtil adds rows.
		super.reset();
		SQLCommandUtil.getInstance().populatePropagationStats(getEMConnection(),this);
    }

	/**
	 * Matches the key against fixed names; value must not be null, and an unrecognised key returns
	 * null. Cell keys read the row at m_rowIndex, the row the superclass is currently rendering.
	 */
	public Object selectValue(RenderingContext context, Object value)
    {
      Object retObj         = null;

	  if (value.equals("PROPAGATION_TARGET"))
      {
        retObj = getDataAt( m_rowIndex, PROP_TARGET_INDEX );

        String pTarget = (String)getDataAt(m_rowIndex, PROP_TARGET_INDEX);
        if(pTarget!=null && pTarget.equalsIgnoreCase("AQ$_LOCAL"))
        {
    	     // The local target AQ$_LOCAL is replaced by the LOCAL_DATABASE text from the AQMsg
    	     // bundle in the client's locale; the class is looked up once and cached in
    	     // aqMsgClass.
    	     retObj = ResourceBundle.getBundle((aqMsgClass==null ? (aqMsgClass=classForName("oracle.sysman.db.rsc.streams.AQMsg")):  aqMsgClass).getName(), NLSUtil.getClientLocale(this.getPageInfo().getServletRequest())).getString( "LOCAL_DATABASE" );
        }
      }
      else if (value.equals("PROPAGATION_ENABLED"))
      {
        String propEnabled = (String)getDataAt(m_rowIndex, PROP_ENABLED_INDEX);
    	// Only a flag of "N" (in any case) yields the image path; any other value, null or blank
    	// leaves retObj null, so no image is shown.
    	if(propEnabled!=null && ! propEnabled.trim().equals("") && propEnabled.equalsIgnoreCase("N"))
          retObj = "/em/images/true.gif";
      }
      else if (value.equals("PROPAGATION_START_TIME"))
      {
        retObj = getDataAt( m_rowIndex, PROPAGATION_START_TIME_INDEX );
      }
      else if (value.equals("NEXT_SCHEDULED_TIME"))
      {
        retObj = getDataAt( m_rowIndex, NEXT_SCHEDULED_TIME_INDEX );
      }
      else if (value.equals("SESSION_ID"))
      {
        retObj = getDataAt( m_rowIndex, SESSION_ID_INDEX );
      }
      else if (value.equals("CLUSTER_DATABASE_INSTANCE"))
      {
        retObj = getDataAt( m_rowIndex, CLUSTER_DATABASE_INSTANCE_INDEX );
      }
      else if(value.equals("MessageQueueStatsURL")) // for Message Queue Statistics Link
      {
          retObj = getQueueMessageStatsPageURL();
      }
      else if(value.equals("BufferedQueueStatsURL")) // for Buffered Queue Statistics Link
      {
          retObj = getBufferQueueStatsPageURL();
      }
      else if(value.equals("PropStatsRendered")) // for Propagation Statistics Table
      {
          retObj = isPropStatsRendered();
      }
      else if(value.equals("IsBufferQRendered")) // for Buffered Queue Statistics Link
      {
          retObj = isBufferQueue();
      }
      else if(value.equals("IsPropStatsTabRendered")) // for Propagation Statistics Table rendering check
      {
          retObj = isPropStatsTabRendered();
      }
      else if( value.equals("SelectedRow") )
      {
          // Searches all rows for the first selected one and turns it into a 1-based position
          // within the current page, or 0 when none is selected.
          int rowSelection = 0;
        int selectedRowInList=-1;

        for(int ii=0;ii<m_rows.size();ii++)
        {
         if(((UIXDataSourceRow)m_rows.get(ii)).getSelected().equals(Boolean.TRUE))
          {
                    selectedRowInList=ii;
            break;
          }
        }

        if(selectedRowInList!=-1)
        {
          // Example: start index 20 and selected row 24 give nos = 5, the fifth row on the page.
          int nos = selectedRowInList - getStartIndex() + 1;

          // A selection before the start index or above the block size resets selection to row
          // 0 and returns 0; with block size 10 the last row of a block (position 10) is kept.
          if (!((selectedRowInList - getStartIndex()) < 0) && (nos <= getBlockSize()))
          {
            rowSelection=nos;
          }
          else
          {
            setSelected(0);
          }
        }

        retObj = new Integer(rowSelection);
      }
      else if(value.equals("blockTab")) // Get Block size
      {
          retObj = super.getBlockSizeInteger();
      }
      else if(value.equals("numRows")) // Get Number or Rows
      {
          retObj = new Integer(getRowCount());
      }
      else if(value.equals("startIndex"))
      {
          retObj = new Integer(getStartIndex());
      }
      else if(value.equals("selected"))
      {
          // Selection state of the row currently being rendered.
          retObj = super.getSelected(m_rowIndex);
      }
      else if(value.equals("rowData"))
      {
        retObj = getRowData();
      }

      // Logs every lookup, including those whose key matched nothing.
      if(s_log.isDebugEnabled())
      {
    	  s_log.debug("PropagationStatsList:selectValue(): select: "+value.toString());
          s_log.debug("PropagationStatsList:selectValue(): Object Returned "+retObj);
      }

	  return retObj;
    }

	/**
    *setSelectedQueueName() sets the name of selected queue to  local String variable
    *
    **/
    public void setSelectedQueueName(String sQueueName)
    {
      selectedQueueName = sQueueName;
    }

    public String getSelectedQueueName()
    {
      return(selectedQueueName);
    }

    public void setSelectedSchemaName(String sSchemaName)
    {
      selectedSchemaName = sSchemaName;
    }

    public String getSelectedSchemaName()
    {
      return(selectedSchemaName);
    }

    public void setEMConnection(EMConnection emc)
    {
       emConn = emc;
    }

    public EMConnection getEMConnection()
    {
      return (emConn);
    }

    /**
     * On a 10.2 or later database this always answers TRUE and ignores the constructor flag;
     * otherwise it returns that flag.
     */
    public Boolean isBufferQueue()
    {
     if(this.isDBVersionEqualOrHigher102(this.getEMConnection()))
      return Boolean.TRUE;

      return bufferLinkRendered;
    }

    /**
     * Only a value of 1 turns the link on; any other number turns it off.
     */
    public void setBufferQueueStatsLinkRendered(Integer flag)
    {
     if(flag.intValue() == 1)
       this.bufferLinkRendered = Boolean.TRUE;
     else
       this.bufferLinkRendered = Boolean.FALSE;
    }

    /**
     * Builds the queue page URL with event showBuffQStats. It keeps the request's target and type
     * parameters only when they are present, and passes isBufferQueue as "true" or "false".
     */
    public String getBufferQueueStatsPageURL()
    {
      HttpServletRequest request = this.getPageInfo().getServletRequest();
      HashMap params = new HashMap();
      params.put ("sname", this.getSelectedSchemaName());
      params.put ("oname", this.getSelectedQueueName());
      params.put("event","showBuffQStats");
      String targetTab = request.getParameter("target");
      if (targetTab != null)
        params.put ("target", targetTab);
      String displayType = request.getParameter("type");
      if(displayType != null)
        params.put("type",displayType);
      params.put ("otype", "schema");
      params.put("isBufferQueue",this.isBufferQueue().toString());
      params.put("QTYPE", getQueueType());
      String retVal =  URLUtil.getURL(request.getContextPath() + "/console/database/dist/streams/queue",params) ;
      if(s_log.isDebugEnabled())
        s_log.debug("PropagationStatsList:getBufferQueueStatsPageURL() " + retVal);
      return retVal;
    }

    /**
     * Builds the same URL as getBufferQueueStatsPageURL, except that the event is
     * showQueueMsgStats.
     */
    public String getQueueMessageStatsPageURL()
    {
      HttpServletRequest request = this.getPageInfo().getServletRequest();
      HashMap params = new HashMap();
      params.put ("sname", this.getSelectedSchemaName());
      params.put ("oname", this.getSelectedQueueName());
      params.put("event","showQueueMsgStats");
      String targetTab = request.getParameter("target");
      if (targetTab != null)
        params.put ("target", targetTab);
      String displayType = request.getParameter("type");
      if(displayType != null)
        params.put("type",displayType);
      params.put ("otype", "schema");
      params.put("isBufferQueue",this.isBufferQueue().toString());
      params.put("QTYPE", getQueueType());
      String retVal =  URLUtil.getURL(request.getContextPath() + "/console/database/dist/streams/queue",params) ;
      if(s_log.isDebugEnabled())
        s_log.debug("PropagationStatsList:getQueueMessageStatsPageURL() " + retVal);
      return retVal;
    }

    public void setPageInfo(PageInfo pi)
    {
     pageInfo=pi;
    }

    public PageInfo getPageInfo()
    {
     return pageInfo;
    }
    public void setDestination(String dest)
    {
      destination = dest;
    }

    public String getDestination()
    {
      return (destination);
    }

    public void setPropagationEnabled(String propEnbled)
    {
      propagationEnabled = propEnbled;
    }

    public String getPropagationEnabled()
    {
      return (propagationEnabled);
    }

    public void setTotalNumberOfMessages(int totalMsgs)
    {
      totalNumberOfMessages = totalMsgs;
    }

    public int getTotalNumberOfMessages()
    {
      return (totalNumberOfMessages);
    }

    public void setTotalBytesPropagated(int totalBytes)
    {
      totalBytesPropagated = totalBytes;
    }

    public int getTotalBytesPropagated()
    {
      return (totalBytesPropagated);
    }

    public void setTotalTimeForMessages(int totalTime)
    {
      totalTimeForMessages = totalTime;
    }

    public int getTotalTimeForMessages()
    {
      return (totalTimeForMessages);
    }

    /**
     * Unlike the other logging, this has no isDebugEnabled guard, so the message string is built
     * on every call even when debug output is off.
     */
    public void putDataAt(int row, int column, Object data)
    {
      s_log.debug("Adding data at "+row+" "+column+"   "+data);
      setDataAt(row, column, data);
    }

    /**
     * Adds one table row and one bean together, keeping row index and bean index equal. The bean
     * gets the client locale and the 10.2 version check.
     */
    public void addARow()
    {
      addRows(1);
      propagationStatsBeanList.addElement(new PropagationStats(NLSUtil.getClientLocale(this.getPageInfo().getServletRequest()), isDBVersionEqualOrHigher102(this.getEMConnection())));
    }

    /**
     * Returns null for an empty list or an index past the end, so an index is only usable after
     * the matching addARow.
     */
    public PropagationStats getPropStatsAt(int index)
    {
      try
      {
        if(propagationStatsBeanList.size() <= 0)
          return null;

        if(index>=propagationStatsBeanList.size())
          return null; // index out of range

        // On 10.2 or later a bean not yet fully initialized is completed through an extra query at
        // the moment it is read; older versions return the bean unchanged.
        if(this.isDBVersionEqualOrHigher102(this.getEMConnection()))
        {
         PropagationStats propStatus = (PropagationStats)propagationStatsBeanList.elementAt(index);
         if((propStatus!=null) && (!propStatus.isIsFullyInitialized()))
          propStatus = SQLCommandUtil.getInstance().populateDifferentPropStatsFor102(this.getEMConnection(),this,propStatus);

          return propStatus;

        }
        else
         return (PropagationStats)propagationStatsBeanList.elementAt(index);

      }
      catch(SQLException se)
      {
        // A query failure is logged only at debug level and also yields null, so a caller cannot
        // tell it apart from an out-of-range index.
        if(s_log.isDebugEnabled())
        s_log.debug("SQLException in PropagationStatsList:getPropStatsAt(): Message=> "+se.getLocalizedMessage());
        return null;
      }
    }

    // Tells whether the propagation statistics table is rendered,
    // which is the case when any propagation statistics exist.
    public Boolean isPropStatsRendered()
    {
      // TRUE once at least one row's bean exists, so the table shows only after rows have been
      // added.
      if (propagationStatsBeanList.size()> 0)
        return new Boolean("true");
      else
        return new Boolean("false");
    }

    /**
     * Yields null when no queue type was given. Otherwise it yields TRUE only for exactly
     * "NORMAL_QUEUE_ID" after trimming, compared case-sensitively.
     */
    public Boolean isPropStatsTabRendered()
    {
      Boolean boolReturn = null;
      String queueType = this.getQueueType();

      if(s_log.isDebugEnabled())
        s_log.debug("@@PropagationStatsList:isPropStatsTabRendered. getQueueType()  RETURNED => "+queueType);


      if(queueType !=null)
      {
        if(queueType.trim().equals("NORMAL_QUEUE_ID"))
          boolReturn = Boolean.TRUE;
        else
         boolReturn = Boolean.FALSE;
      }

      return boolReturn;
    }

    /**
     * Public entry to the superclass selection, used by the "SelectedRow" branch to move the
     * selection back to row 0.
     */
    public void setSelected(int i)
    {
      super.setSelected(i);
    }

   	public String getQueueType()
	{
	  return this.queueType;
	}

	public void setQueueType(String qType)
	{
	  this.queueType=qType;
	}

  /**
   * A null connection counts as older than 10.2, so every version-dependent branch takes the
   * pre-10.2 path.
   */
  private boolean isDBVersionEqualOrHigher102(EMConnection connection)
  {
    if(connection!=null)
    {
      if(connection.isVersionEqualOrHigher("10.2"))
        return true;
    }
    return false;
  }

/**
 * Cache for the AQMsg resource class, filled the first time a local target is rendered.
 */
static Class aqMsgClass;

/**
 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lookup can be used
 * inline inside an expression.
 */
static Class classForName( String s )
    {
        try
        {
            return Class.forName( s );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

}
