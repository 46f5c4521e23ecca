package oracle.sysman.emo.adm.schema.utilities;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Page-facing wrapper around EstimateSize; every result shows the localized unavailable text until
 * reinitialize succeeds.
 */
public class EstimateSizeUI
{

  private ResourceBundle m_dbMsgs 	= null;
  EstimateSize m_estimateSize 		= null;
  private AdminObjectException m_estimateSizeError = null;

  private String 				m_tablespaceName = null;
  private String                m_estimatedTableSize = "N/A";
  private String                m_freeSpaceAfterAllocationPct = "N/A";
  private String                m_spaceAllocated = "N/A";
  private SchemaObject               m_schemaObject;
  private SchemaObjectSegment        m_segmentBean;

	/**
	 * 
	 *  Constructor for the size estimate of the given schema object and segment.
	 * 
	 * @param schobject
	 * @param schsegment
	 * @param conn
	 * @param locale
	 */
  public EstimateSizeUI(SchemaObject schobject, SchemaObjectSegment schsegment, EMConnection  conn,Locale locale)
  {
    m_schemaObject = schobject;
    m_segmentBean = schsegment;
    m_tablespaceName = schsegment.getRealTablespace(); 
    // A construction failure is kept, so the page still builds; reinitialize rethrows it, and
    // estimateSize() attaches it as the cause.
    try
    {
    	m_estimateSize = new EstimateSize(schobject, schsegment,conn,locale);
    }
    catch(AdminObjectException e)
    {
    	m_estimateSizeError = e;
    }
    
    // The bundle class is looked up once and cached in the static field for later instances.
    Class dbObjectMsgBundleClass;
    if (dbObjectMsgClass == null) {
        dbObjectMsgBundleClass = dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    } else {
        dbObjectMsgBundleClass = dbObjectMsgClass;
    }
    m_dbMsgs = ResourceBundle.getBundle(dbObjectMsgBundleClass.getName(), locale);
    // Replaces the "N/A" field defaults with the localized unavailable text.
    m_estimatedTableSize = m_dbMsgs.getString("IO_TOP_UNAVAILABLE");
    m_freeSpaceAfterAllocationPct = m_dbMsgs.getString("IO_TOP_UNAVAILABLE");
    m_spaceAllocated = m_dbMsgs.getString("IO_TOP_UNAVAILABLE");
	}

	
	/**
	 * The bundle pattern is filled with msgArgs, so {0} takes msgArgs[0]. An unknown key throws
	 * MissingResourceException.
	 */
	public String getNLSMsg(String msgName, Object[] msgArgs)
	{
	    MessageFormat formatter = new MessageFormat("");
		formatter.applyPattern(m_dbMsgs.getString(msgName));
	    return formatter.format(msgArgs);
	}

  /**
   * Reinitialize the result of the estimate table size and space allocated as
   * you make changes to the table attributes data.
   */
  public void reinitialize() throws AdminObjectException
  {
    // Rethrows the error kept from construction.
    if (m_estimateSize == null)
      throw m_estimateSizeError;
    m_estimateSize.reinitialize();
    // Only these two values are refreshed; the free-space percentage keeps its unavailable text.
    m_estimatedTableSize = m_estimateSize.getEstimatedTableSize();
    m_spaceAllocated     = m_estimateSize.getSpaceAllocated();
  }

  /**
   * Returns the estimated table size
   * @return String The estimated table size
   */
  public String getEstimatedTableSize()
  {
    return m_estimatedTableSize;
  }

  /**
   *  Resets the estimated table size to the not available locale string
   */
  public void resetEstimateTableSize()
  {
    m_estimatedTableSize = m_dbMsgs.getString("IO_TOP_UNAVAILABLE");
  }

  /**
   * Returns the space allocated in this table.
   * @return String The space allocated in this table.
   */
  public String getSpaceAllocated()
  {
    return m_spaceAllocated;
  }

  /**
   *  Resets the space allocated table size to the not available locale string
   */
  public void resetSpaceAllocated()
  {
    m_spaceAllocated = m_dbMsgs.getString("IO_TOP_UNAVAILABLE");
  }

  /**
   * Returns the free space percentage after allocation.
   */
  public String getFreeSpaceAfterAllocationPct()
  {
    return m_freeSpaceAfterAllocationPct;
  }
  
  public int getProjectedRowCount()
  {
	 return estimateSize().getProjectedRowCount();
  }
  public void setProjectedRowCount( int count)
  {
    estimateSize().setProjectedRowCount(count);
  }

  /**
   * Throws IllegalStateException, with the construction error as cause, when no estimator exists.
   */
  private EstimateSize estimateSize()
  {
    if (m_estimateSize == null)
    {
      IllegalStateException ise = new IllegalStateException("Size estimate is not available");
      ise.initCause(m_estimateSizeError);
      throw ise;
    }
    return m_estimateSize;
  }

  /* --------------------
   * Start Passthrus
   * -------------------- */
  public String getEstimateSizeResultHeader()
  {
     // The tablespace name fills {0} of the header message.
     return getNLSMsg("RESULT_OF_CREATING_TABLE", new Object[] {m_tablespaceName});
  }

  public String getTablespaceName()
  {
    return m_tablespaceName;
  }
  
  public void setTablespaceName (String name)
  {
	  // The local name is set before estimateSize() can throw, so it changes even when no
	  // estimator exists.
	  m_tablespaceName = name;
	  estimateSize().setTablespaceName(name);
	  
  }    

    static Class dbObjectMsgClass;

    /**
     * Turns a missing class into an Error, so callers need no checked exception handling.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
