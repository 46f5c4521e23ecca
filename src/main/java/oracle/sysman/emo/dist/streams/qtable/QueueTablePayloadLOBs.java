package oracle.sysman.emo.dist.streams.qtable;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class QueueTablePayloadLOBs extends ComponentDBObject
{
  private static final Category s_log				= Category.getInstance("emo.streams");

  public static final int DEFAULT_LOB				= 0;
  public static final int SPECIFIC_LOB				= 1;

  private QueueTableLob lob                          = null;
  private QueueTableLob defaultLob                   = null;
  private QueueTablePayloadLOBsInitializer lobsInitializer       = null;
  private PayloadLobList lobListUI                   = null;
  private String payloadObjectType                   = null;

  public EMObjectInitializer	getInitializer()
  {
	  if ( lobsInitializer == null )
	  {
	    lobsInitializer = new QueueTablePayloadLOBsInitializer();
	  }

	  return lobsInitializer;
  }

  public void initialize()
  throws AdminObjectException
  {
    // Initialization runs only once per object.
    if( !isInitialized() )
    {
      super.initialize();
    
      /*--------------------------------------------------------------*/
      /* When creating, build the list of payload LOB items from the  */
      /* attributes of the owning queue table.                        */
      /*--------------------------------------------------------------*/
      if ( isCreating())
      {
        DBObject ao = (DBObject)getParentAdminObject();
        EMConnection conn = ao.getEMConnection();
        this.getInitializer().initialize(ao.getCurrentAttributes(), conn);
      }
    
      QueueTablePayloadLOBsAttributes lobsAttrs					= (QueueTablePayloadLOBsAttributes)
                                              getCurrentAttributes();
      QueueTableOnePayloadLOBAttributes tempAttrs                   = null;


      int numOfLobs = lobsAttrs.getLobCount();
      for (int i = 0; i < numOfLobs; i++)
      {
        tempAttrs = lobsAttrs.getLobAt(i);

        if ( isCreating())
          {
            // The same shared QueueTableLob is re-initialized for every index. getLobSegment
            // changes only the selected index, not the object.
            initLob(getLobSegment(i), true);
          }
        else
        {
          initLob(getLobSegment(i), false);
        }
      }
      // Snapshot taken after every item is initialized, so later edits can be compared against
      // these values.
      setOriginalAttributes((ComponentAttributes)lobsAttrs.clone());

    }

  }

  /**
   * This method is for getting the QueueTableLob objects created for each payload
   * LOB item.
   *@param iLob  index of the LOB item for which the QueueTableLob object is to be obtained
   */
   public QueueTableLob getLobSegment(int iLob)
  {

    QueueTablePayloadLOBsAttributes lobsAttrs  = null;
    QueueTableOnePayloadLOBAttributes tempAttrs = null;

    // One QueueTableLob is created lazily and reused for all items. Callers tell items apart
    // through the selected index it sets.
    if (lob == null)
    {
      lob = new QueueTableLob((SchemaObject)getParentAdminObject());

    }

    // An out-of-range index leaves the selection untouched but still returns the shared object.
    if ( iLob > -1 && iLob < getNumberOfLobs())
    {
      lobsAttrs = (QueueTablePayloadLOBsAttributes)getCurrentAttributes();
      lobsAttrs.setSelectedLob(iLob);

      tempAttrs = getLobAt(iLob);
      tempAttrs = getOrigLob(iLob);
    }

    return lob;
  }


  /**
   * The user's choice for the payload LOB segments - default or specific
   * @return 0 for DEFAULT_LOB, 1 for SPECIFIC_LOB
   */
  public int getLobChoice()
  {
    return ((QueueTablePayloadLOBsAttributes)
            getCurrentAttributes()).getLobChoice();
  }

  /**
   * Sets the user's choice for the payload LOB segments - default or specific
   * @param lobChoice 0 for DEFAULT_LOB, 1 for SPECIFIC_LOB
   */
  public void setLobChoice(int lobChoice)
  {
    ((QueueTablePayloadLOBsAttributes)
     getCurrentAttributes()).setLobChoice(lobChoice);
  }

  /**
   * Get the number of LOBs in the payload
   */
  public int getNumberOfLobs()
  {
    QueueTablePayloadLOBsAttributes lobsAttrs
         = ((QueueTablePayloadLOBsAttributes) getCurrentAttributes());
    return lobsAttrs.getLobCount();
  }

  /**
   * Get the i'th LOB's attributes from the payload
   * @param i  the index of the LOB item which has to be returned
   */
  public QueueTableOnePayloadLOBAttributes getLobAt(int i)
  {
    return ((QueueTablePayloadLOBsAttributes)
            getCurrentAttributes()).getLobAt(i);

  }

  /**
   * Get the i'th LOB's original attributes from the payload
   * @param i  the index of the LOB item which has to be returned
   */
  public QueueTableOnePayloadLOBAttributes getOrigLob(int i)
  {
    QueueTableOnePayloadLOBAttributes tempAttrs  = null;

    QueueTablePayloadLOBsAttributes lobsAttrs =
      (QueueTablePayloadLOBsAttributes) getOriginalAttributes();

    if ( i > -1 && i < lobsAttrs.getLobCount())
    {
      tempAttrs = lobsAttrs.getLobAt(i);
      // This also moves the selection in the original attributes, not only the current ones.
      lobsAttrs.setSelectedLob(i);
    }

    return (tempAttrs);

  }


  /**
   * This method is for getting the QueueTableLob object created for
   * default LOB item.
   */
   public QueueTableLob getDefaultLob()
  {

    // Created and initialized once. It is treated as new, and its name field is disabled.
    if (defaultLob == null)
    {
      defaultLob = new QueueTableLob((SchemaObject)getParentAdminObject());
      defaultLob.setDefaultQueueTableLob(true);
      initLob(defaultLob, true);
      defaultLob.setLobNameDisabled(true);
    }

    return defaultLob;
  }

  /**
   * Get the default attributes of LOB segment
   */
  public LobSegmentAttributes getLobDefaultAttrs()
  {
    return ((QueueTablePayloadLOBsAttributes)
            getCurrentAttributes()).getLobDefaultAttrs();
  }


  /**
   * Set the default attribute of LOB segment
   * @param lobDefaultAttrs  The value of the default LobSegmentAttributes
   */
  public void setLobDefaultAttrs(LobSegmentAttributes lobDefaultAttrs )
  {
    ((QueueTablePayloadLOBsAttributes)
     getCurrentAttributes()).setLobDefaultAttrs(lobDefaultAttrs);
  }

  /**
   * Get current attributes of a QueueTablePayloadLOBs object
   */
  public ComponentAttributes getCurrentAttributes()
  {
    // Current and original attributes live on the parent queue table. This object holds no copy of
    // its own, so the parent must be a QueueTable.
    ComponentAttributes componentAttrs           = null;

    QueueTableAttributes qtAttrs                 = (QueueTableAttributes)
                               ((QueueTable)
                                getParentAdminObject()).getCurrentAttributes();
    componentAttrs = qtAttrs.getQueueTablePayloadLOBsAttributes();

    return componentAttrs;
  }

  /**
   * Set current attributes for QueueTablePayloadLOBs
   * @param obj  New current attributes of the QueueTablePayloadLOBS object
   */
  public void setCurrentAttributes(ComponentAttributes obj)
  {
     QueueTableAttributes qtAttrs                 = null;

     qtAttrs  =(QueueTableAttributes)
              ((QueueTable)getParentAdminObject()).getCurrentAttributes();
     qtAttrs.setQueueTablePayloadLOBsAttributes((QueueTablePayloadLOBsAttributes)obj);
  }

  /**
   * Get original attributes for QueueTablePayloadLOBs
   * @return  The value of the original attributes
   */
  public ComponentAttributes getOriginalAttributes ()
  {
    QueueTableAttributes qtableAttrs             = null;
    ComponentAttributes componentAttrs           = null;

    qtableAttrs = (QueueTableAttributes)
               ((QueueTable)getParentAdminObject()).getOriginalAttributes();

    componentAttrs = qtableAttrs.getQueueTablePayloadLOBsAttributes();

    return componentAttrs;
  }

  /**
   * Set original attributes for QueueTablePayloadLOBs
   * @param obj New original attributes of the QueueTablePayloadLOBs object
   */
  public void setOriginalAttributes (ComponentAttributes obj)
  {
     QueueTableAttributes qtableAttrs             = null;

     qtableAttrs  = (QueueTableAttributes)
               ((QueueTable)getParentAdminObject()).getOriginalAttributes();

     qtableAttrs.setQueueTablePayloadLOBsAttributes((QueueTablePayloadLOBsAttributes)obj);
  }

  /**
   * Get the list of lob segments in a UI friendly format
   */
  public PayloadLobList getLobListUI()
  {
    String  lobAttrName                                 = null;

    // The UI list is built once. LOBs added later do not appear in it.
    if (lobListUI == null)
    {
      lobListUI = new PayloadLobList();

      for (int i = 0; i < getNumberOfLobs(); i++)
      {
        lobAttrName = getLobAt(i).getLobAttrName();

        lobListUI.addARow();
        lobListUI.putDataAt(i, 0, lobAttrName);

      }
    }

    return lobListUI;
  }

  /**
   * Get currently selected lob
   */
  public int getSelectedLob()
  {
    int selLob = ((QueueTablePayloadLOBsAttributes) getCurrentAttributes()).getSelectedLob();

    // Any value below 1 or out of range maps to 0, so index 0 is also the fallback.
    if ( selLob < 1 || selLob >= getNumberOfLobs())
    {
      selLob = 0;
    }

    return selLob;
  }

  /**
   * Set currently selected lob
   * @param selLob Currently selected LOB
   */
  public void setSelectedLob(int selLob)
  {
    ((QueueTablePayloadLOBsAttributes)getCurrentAttributes()).setSelectedLob(selLob);
  }

  /*
   * Resets all of the lob segments to use the default attributes
   */
  public void saveLobDefaults()
  {
    QueueTablePayloadLOBsAttributes lobsAttrs = (QueueTablePayloadLOBsAttributes)
                                                 getCurrentAttributes();
    QueueTableOnePayloadLOBAttributes tempAttrs = null;
    QueueTableLob tempLob = null;

    int numOfLobs = lobsAttrs.getLobCount();
    for (int i = 0; i < numOfLobs; i++)
    {
      tempAttrs = lobsAttrs.getLobAt(i);
      tempLob = getLobSegment(i);
      LobSegmentAttributes segAttrs = (LobSegmentAttributes)tempLob.getCurrentAttributes();
      LobSegmentAttributes defaultAttrs = lobsAttrs.getLobDefaultAttrs();
      LobSegmentAttributes applyAttrs   = null;
      String savedSegName = null;

      // Each item keeps its existing segment name and takes everything else from a fresh clone of
      // the defaults. The defaults must be non-null, or the clone fails.
      if ( segAttrs != null )
        {
          savedSegName = segAttrs.getSegmentName();
        }

      applyAttrs = (LobSegmentAttributes) defaultAttrs.clone();
      applyAttrs.setSegmentName(savedSegName);
      tempLob.setCurrentAttributes(applyAttrs);
    }

  }

  /**
   * Sets the lob attributes if they are null
   */
  protected void setCurrentAndOriginal()
  {
    QueueTableAttributes currentQTAttrs;
    QueueTableAttributes originalQTAttrs;
    QueueTable parentAdminObject = (QueueTable)getParentAdminObject();

    currentQTAttrs = (QueueTableAttributes)
      parentAdminObject.getCurrentAttributes();

    // Ensures neither the current nor the original attribute set lacks a payload LOB container.
    if (currentQTAttrs.getQueueTablePayloadLOBsAttributes() == null)
      currentQTAttrs.setQueueTablePayloadLOBsAttributes(new QueueTablePayloadLOBsAttributes());

    originalQTAttrs = (QueueTableAttributes)
      parentAdminObject.getOriginalAttributes();

    if (originalQTAttrs.getQueueTablePayloadLOBsAttributes() == null)
      originalQTAttrs.setQueueTablePayloadLOBsAttributes(new QueueTablePayloadLOBsAttributes());
  }  

  /**
   * Initializes a QueueTableLob object
   * @param lob QueueTableLob object to be initialized
   * @param create true if the QueueTable is being created and false otherwise.
   */

  private void initLob(QueueTableLob lob, boolean create)
  {
    LobSegmentAttributes lobSegAttrs;

    lobSegAttrs = (LobSegmentAttributes) lob.getCurrentAttributes();

    // A fresh segment takes the queue table's tablespace. Only in create mode is it marked new and
    // allowed to change tablespace.
    if ( lobSegAttrs == null )
    {
      lobSegAttrs = new LobSegmentAttributes();
      lob.setCurrentAttributes(lobSegAttrs);

      /* The new LOB segment takes the tablespace of the queue table. */
      lob.setTablespace(((QueueTable)getParentAdminObject()).getTablespace());
      lobSegAttrs.setNew(create);
      lobSegAttrs.setChangeTablespaceAvail(create);
    }

    try
    {
      lob.storageNeedsInit();

      lob.initialize();
    }
    catch (AdminObjectException ex)
    {
      // Initialization failures are logged at debug level only and never reach the caller.
      if ( s_log.isDebugEnabled())
      {
        s_log.debug("Exception thrown while initializing lob " + ex.toString());
      }
    }
  }

  /**
   * Returns the object type of the payload.
   */
  public String getPayloadObjectType()
  {
    return payloadObjectType;
  }

   /**
   * Sets the object type of the payload.
   */
  public void setPayloadObjectType(String payloadObjectType)
  {
    this.payloadObjectType = payloadObjectType;
  }

    /**
   * Checks whether setting a default storage is relevant or not
   * If we are creating the object and we have atleast one lob
   * then it is not. 
   * Otherwise, we will show the Default LOB Storage option.
   */
  public boolean isDefaultLobNotShown()
  {
    // Returns false only when creating with at least one LOB. In every other case it returns true.
    if(isCreating()&&getNumberOfLobs()>0)
      {
        return false;
      }
    else
      {
        return true;
      }
  }


}
