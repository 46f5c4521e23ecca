package oracle.sysman.emo.dist.streams.qtable;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;

/**
 * Attributes for one payload LOB item.
 */
public class QueueTableOnePayloadLOBAttributes extends ComponentAttributes
{
  /**
   * Parent attributes of this component
   */
  private QueueTablePayloadLOBsAttributes parentAttrs		= null;

  /**
   * LobSegmentAttributes which contain the LOB item specific attributes
   */
  private LobSegmentAttributes lobAttrs						= null;

  /**
   * Name of the LOB item
   */
  private		String		lobAttrName			= null;

  /**
   * The constructor
   */
  public QueueTableOnePayloadLOBAttributes()
  {
  }

  /**
   *  The constructor
   */
  public QueueTableOnePayloadLOBAttributes(
    QueueTablePayloadLOBsAttributes parentAttrs)
  {
    this.parentAttrs = parentAttrs;

  }

  /**
   * Clones this object
   *
   */
  public Object clone()
  {
    // Deep-copies the segment attributes so edits on the clone do not reach the original. The
    // parent link is still shared.
    QueueTableOnePayloadLOBAttributes clonedObject = null;

    clonedObject = (QueueTableOnePayloadLOBAttributes) super.clone();

    if (clonedObject.lobAttrs != null)
    {
      clonedObject.lobAttrs = (LobSegmentAttributes)lobAttrs.clone();
    }

    return (clonedObject);
  }


  /**
   * Get LOB attributes.
   * @return LOB attributes.
   */
  public  LobSegmentAttributes	getLobAttrs()
  {
    // On first access, the parent's default LOB attributes are cloned in, so each item starts from
    // the defaults without sharing them.
    if (lobAttrs == null && getQueueTablePayloadLOBsAttrs() != null
        && getQueueTablePayloadLOBsAttrs().getLobDefaultAttrs() != null )
    {
      setLobAttrs((LobSegmentAttributes)
                  parentAttrs.getLobDefaultAttrs().clone());
    }
    else if (lobAttrs != null)
    {
      // Re-stamps the item name on every read, so the segment attributes always name this LOB
      // column.
      lobAttrs.setLobItem(getLobAttrName());
    }

    return lobAttrs;

  }

  /**
   * Set LOB attributes.
   * @param	lobAttrs	LOB attributes.
   */
  public  void	setLobAttrs(LobSegmentAttributes lobAttrs)
  {
    this.lobAttrs = lobAttrs;
    if( this.lobAttrs != null )
    {
      // Ties the segment attributes to this item's column name. If the name is set later, the next
      // getLobAttrs call refreshes it.
      this.lobAttrs.setLobItem(getLobAttrName());
    }
  }

  /**
   * Get LOB attribute name
   * @return value of private member "lobAttrName"
   */
  public String getLobAttrName()
  {
    return this.lobAttrName;
  }

  /**
   * Set LOB attribute name
   * @param  lobAttrName the new value of the private member "lobAttrName"
   */
  public void setLobAttrName(String lobAttrName)
  {
    this.lobAttrName = lobAttrName;
  }

  /**
   * Get the QueueTablePayloadLOBsAttributes attributes this component belongs to
   * @return the QueueTablePayloadLOBsAttributes attributes this component belongs to
   */
  public QueueTablePayloadLOBsAttributes getQueueTablePayloadLOBsAttrs()
  {
    return this.parentAttrs ;
  }

  /**
   * Sets the QueueTablePayloadLOBsAttributes attributes this component belongs to
   * @param  parentAttrs  The QueueTablePayloadLOBsAttributes attributes this component belongs to
   */
  public void setQueueTablePayloadLOBsAttrs(QueueTablePayloadLOBsAttributes parentAttrs)
  {
    this.parentAttrs = parentAttrs;
  }

}
