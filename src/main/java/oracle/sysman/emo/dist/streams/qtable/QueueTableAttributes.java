package oracle.sysman.emo.dist.streams.qtable;

import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;

import org.apache.log4j.Category;

/**
 * Attributes for Queue Table.
 */
public class QueueTableAttributes extends SchemaAttributes
{
 /**
  * Sort option codes. The initializer maps the database sort order text onto these and stores -1
  * for a combination it does not recognise, so callers of getSortOption must allow for -1.
  */
 public static final int ENQ_TIME         = 0;    // Values of sort option.
 public static final int PRIORITY         = 1;
 public static final int COMMIT_TIME      = 2;
 public static final int PRIO_ENQ_TIME    = 3;
 public static final int PRIO_COMMIT_TIME = 4;
 public static final int ENQ_PRIO_TIME    = 5;

 /**
  * Payload type codes that match the DECODE in the initializer: 'RAW' gives 0, 'OBJECT' gives 1,
  * and any other type gives 2.
  */
 public static final int RAW              = 0;    //Values of payload type
 public static final int OBJECT           = 1;
 public static final int VARIANT          = 2;

 /**
  * Compatibility values as the initializer reports them. It takes the first three characters of
  * the database value: "8.0" and "8.1" are kept, and any other prefix becomes "10.0".
  */
 public static final String COMPAT_8_0    = "8.0";  // Values of compatiblity
 public static final String COMPAT_8_1    = "8.1";
 public static final String COMPAT_10_0   = "10.0";

 private static final Category s_log = Category.getInstance("emo.streams");

 private QueueTablePayloadLOBsAttributes qTablePayloadLobsAttrs = null;
 private String tablespace              = null;
 private String description             = null;
 private String compatible              = null;
 private String payloadObjectType       = null;
 /**
  * Defaults for a new queue table are enqueue time ordering, a RAW payload, and both message
  * grouping and multiple subscribers turned on.
  */
 private int    sortOption              = ENQ_TIME;
 private int    payloadType             = RAW;
 private boolean messageGroup       = true;
 private boolean allowSubs          = true;

  /**
   *  Default Constructor
   */
  public QueueTableAttributes()
  {
  }

  /**
   * Overridden clone() for cloning and attributes..
   *
   * @return object. Cloned Attributes.
   */
  public Object clone()
  {
    QueueTableAttributes newQTableAttrs = null;
    newQTableAttrs = (QueueTableAttributes) super.clone();

    // super.clone copies only the field references, so the nested segment and payload LOB
    // attributes are cloned again here. Without this the copy and the original would share and
    // change the same nested objects.
    if ( newQTableAttrs.getSegmentAttributes() != null)
    {
      newQTableAttrs.setSegmentAttributes((SchemaObjectSegmentAttributes)getSegmentAttributes().clone());
    }

    if (newQTableAttrs.qTablePayloadLobsAttrs != null)
    {
      newQTableAttrs.qTablePayloadLobsAttrs = (QueueTablePayloadLOBsAttributes)this.qTablePayloadLobsAttrs.clone();
    }

    return newQTableAttrs;
  }

  /**
   * Get the queue table name
   *
   * @return String QueueTable name
   */
  public String getQTableName()
  {
    // The queue table name is stored in the inherited schema object name field, so setQTableName
    // and the inherited name accessors change the same value.
    return this.name;
  }

  /**
   * Set the queue table name
   *
   * @param name The name to set
   */
  public void setQTableName(String name)
  {
    this.name = name;
  }

  /**
   * Get the name of the tablespace where Queue Table will be created.
   *
   * @return String ID of the tablespace where Queue Table will be created
   */
  public String getTablespace()
  {
    return this.tablespace;
  }

  /**
   * Sets the name of the tablespace where Queue Table will be created.
   *
   * @param tablespace name of the tablespace where Queue Table will be created
   */
  public void setTablespace(String tablespace)
  {
    this.tablespace = tablespace;
  }

  /**
   * Get the compatible string.
   *
   * @return  String compatible whether it is 8.0, 8.1, or 10.0
   */
  public String getCompatible()
  {
    return this.compatible;
  }

  /**
   * Set the compatible string
   *
   * @param   compatible - String compatible whether it is 8.0,8.1,or 10.0
   */
  public void setCompatible(String compatible)
  {
    this.compatible = compatible;
  }

  /**
   * Get the sort option. Valid options are ENQ_TIME, PRIORITY, COMMIT_TIME
   * PRIO_ENQ_TIME, PRIO_COMMIT_TIME, ENQ_PRIO_TIME .
   *
   * @return integer indicating the sort option. Valid options are ENQ_TIME,
   * PRIORITY,COMMIT_TIME, PRIO_ENQ_TIME, PRIO_COMMIT_TIME, ENQ_PRIO_TIME .
   */
  public int getSortOption()
  {
    return this.sortOption;
  }

  /**
   * Returns sort option as String.
   */
  public String getSortOptionString()
  {
    // Returns the numeric code as text, not the option name. For example, PRIO_ENQ_TIME gives "3".
    return String.valueOf(this.sortOption);
  }

  /**
   * Sets the sort option  of the Queue Table
   *
   * @param sortOption the sort option of the Queue Table.
   */
  public void setSortOption(int sortOption)
  {
    this.sortOption = sortOption;
  }

  /**
   * Is messageGroup enabled for the Queue Table.
   *
   * @return boolean.
   */
  public boolean isMessageGroup()
  {
    return this.messageGroup;
  }

  /**
   * Set the messageGroup attribute for the Queue Table.
   *
   * @param messageGroup attribute true or false.
   */
  public void setMessageGroup(boolean messageGroup)
  {
    this.messageGroup = messageGroup;
  }

  /**
   * Is Allow Subscribers enabled for the Queue Table.
   *
   * @return boolean.
   */
  public boolean isAllowSubs()
  {
    return this.allowSubs;
  }

  /**
   * Sets AllowSubs for the Queue Table.
   *
   * @param allowSubs attribute for the Queue Table.
   */
  public void setAllowSubs(boolean allowSubs)
  {
    this.allowSubs = allowSubs;
  }

  /**
   * Get the payload type of the QueueTable.
   *
   * @return An integer indicating the payload type of Queue Table.
   */
  public int getPayloadType()
  {
    return this.payloadType;
  }

  /**
   * Get the payload type of the QueueTable.
   *
   * @return A string indicating the type of Queue Table.
   */
  public String getPayloadTypeString()
  {
    // Returns the numeric code as text. For example, OBJECT gives "1".
    return String.valueOf(this.payloadType);
  }

  /**
   * Sets the payload  of the Queue Table
   *
   * @param payloadType the payload type of the Queue Table.
   */
  public void setPayloadType(int payloadType)
  {
    this.payloadType = payloadType;
  }

  /**
   * Get the payload object type of the QueueTable.
   *
   * @return A string indicating the type of Queue Table.
   */
  public String getPayloadObjectType()
  {
    return this.payloadObjectType;
  }

  /**
   * Sets the payload  object type of the Queue Table
   *
   * @param payloadObjectType indicates the object type of the payload of the Queue Table.
   */
  public void setPayloadObjectType(String payloadObjectType)
  {
    this.payloadObjectType = payloadObjectType;
  }

  /**
   * Returns the description of Queue Table.
   *
   * @return string description of Queue Table.
   */
  public String getDescription()
  {
    return this.description;
  }

  /**
   * Sets the description of queue table.
   *
   * @param description the description of the Queue Table.
   */
  public void setDescription(String description)
  {
    this.description = description;
  }

  /**
   * Get queue table payload LOBs attributes.
   *
   * @return QueueTablePayloadLOBsAttributes .
   */
  public QueueTablePayloadLOBsAttributes getQueueTablePayloadLOBsAttributes()
  {
    return this.qTablePayloadLobsAttrs;
  }

  /**
   * Sets queue table payload LOBs attributes.
   * @param qTablePayloadLobsAttrs .
   */
  public void setQueueTablePayloadLOBsAttributes(
     QueueTablePayloadLOBsAttributes  qTablePayloadLobsAttrs)
  {
    this.qTablePayloadLobsAttrs = qTablePayloadLobsAttrs;
  }

 /**
  * Function to determine if two Queue Table objects are equal for edit.
  * Objects are evaluated for equality against a subset of the values initialized
  * for the object.  For Queue Table edit, we only modify the description
  * as Other attributes such as tablespace, queues .. can be modified using
  * Queue Table Storage tab. So we will considered object as changed only if
  * the description has been modified.
  *
  * @param qTableAttrs The object to be checked for equality against this object
  * @return true if the two objects are equal, false otherwise
  */
 public boolean equalsForEdit(QueueTableAttributes qTableAttrs)
 {
   // A null description and a blank description count as equal, so null compared with "  " gives
   // true. Non-blank descriptions are compared exactly, including case and surrounding spaces.
   // qTableAttrs must not be null on either branch.
   if ((this.getDescription() != null) && !(this.getDescription().trim().equals("")) )
   {
      if (!this.getDescription().equals(qTableAttrs.getDescription()))
      {
        return false;
      }
    }
    else if ((qTableAttrs.getDescription() != null) &&
             !(qTableAttrs.getDescription().trim().equals("")))
    {
       return false;
    }
    return true;
 }
}
