package oracle.sysman.emo.dist.streams.qtable;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Queue table admin object; current and original attribute sets start as separate instances so
 * edits can be compared against the loaded state.
 */
public class QueueTable extends SchemaObject
{
  
  private static final Category s_log = Category.getInstance("emo.streams");
  private QueueTableInitializer queueTableInitializer = null;
  private QueueTableSQLGenerator sqlGenerator = null;
  private QueueTableSegment qTableSegment = null;
  private QueueTablePayloadLOBs qTablePayloadLOBs = null;
  private ResourceBundle qTableMsgs = null;

  /**
   * Constructor for the QueueTable object.
   */
  public QueueTable() {
    super();

    setCurrentAttributes(new QueueTableAttributes());
    setOriginalAttributes(new QueueTableAttributes());
  }

  /**
   * Gets the queueTableInitializer attribute for the QueueTable object.
   *
   * @return The initializer value
   */
  public EMObjectInitializer getInitializer()
  {
    if (queueTableInitializer == null) {
      // Created lazily with the locale in effect at first call; later locale changes do not reach
      // it.
      queueTableInitializer = new QueueTableInitializer(getLocale());
    }
    return queueTableInitializer;
  }

  /**
   * Initializes all attributes unless the object is being created.
   */
  public void initializeAll() throws AdminObjectException {
    if (!isCreating()) {
      initialize();
    }
  }

  public EMObjectSQLGenerator getSQLGenerator() {
    if (sqlGenerator == null) {
      sqlGenerator = new QueueTableSQLGenerator();
    }
    return sqlGenerator;
  }

  /**
   * Gets the segment attribute for the QueueTable object.
   *
   * @return The segment value
   */
  public QueueTableSegment getQueueTableSegment()
  {
    if (qTableSegment == null) {
      qTableSegment = new QueueTableSegment();
      // setup links the segment back to this table before first use.
      qTableSegment.setup(this);
    }

    return qTableSegment;
  }

  public QueueTablePayloadLOBs getQueueTablePayloadLOBs()
  {
    // Drops the cached LOB info when its object type no longer matches the payload type: 0 expects
    // "RAW", 1 the user object type, anything else "VARIANT". Both attribute sets are cleared so
    // neither keeps stale LOB data.
    if (qTablePayloadLOBs != null) {
       // drop the cached LOB info when it no longer matches the payload type
      if (getPayloadType() == 0 ) {
        if (!qTablePayloadLOBs.getPayloadObjectType().equals("RAW")) {
          qTablePayloadLOBs= null;
          ((QueueTableAttributes)getCurrentAttributes()).setQueueTablePayloadLOBsAttributes(null);
          ((QueueTableAttributes)getOriginalAttributes()).setQueueTablePayloadLOBsAttributes(null);
        }
      } else if (getPayloadType() == 1 ){
        // Throws NullPointerException if the cached object type is null.
        if (!qTablePayloadLOBs.getPayloadObjectType().equals(getPayloadObjectType())) {
          qTablePayloadLOBs= null;
          ((QueueTableAttributes)getCurrentAttributes()).setQueueTablePayloadLOBsAttributes(null);
          ((QueueTableAttributes)getOriginalAttributes()).setQueueTablePayloadLOBsAttributes(null);
        }
      } else {
        if (!qTablePayloadLOBs.getPayloadObjectType().equals("VARIANT")) {
          qTablePayloadLOBs= null;
          ((QueueTableAttributes)getCurrentAttributes()).setQueueTablePayloadLOBsAttributes(null);
          ((QueueTableAttributes)getOriginalAttributes()).setQueueTablePayloadLOBsAttributes(null);
        }
      }
    }
    
    // Rebuilt with the object type matching the current payload type.
    if (qTablePayloadLOBs == null) {
      qTablePayloadLOBs = new QueueTablePayloadLOBs();
      qTablePayloadLOBs.setup(this);
      if (getPayloadType() == 0 )
        qTablePayloadLOBs.setPayloadObjectType("RAW");
      else if (getPayloadType() == 1 )
        qTablePayloadLOBs.setPayloadObjectType(getPayloadObjectType());
      else
        qTablePayloadLOBs.setPayloadObjectType("VARIANT");
    }
    return qTablePayloadLOBs;

  }

  /**
   * Gets the queueTableName attribute for the QueueTable object.
   *
   * @return The queueTableName value
   */
  public String getQTableName()
  {
    String name = ((QueueTableAttributes)getCurrentAttributes()).getQTableName();
    // The stored name is in SQL form; prepForDisplay and prepForSQL convert between the two forms.
    return BeanUtils.prepForDisplay(name);
  }

  /**
   * Sets the queueTableName attribute for the QueueTable object.
   *
   * @param qTableName
   */
  public void setQTableName(String qTableName)
  {
    ((QueueTableAttributes)getCurrentAttributes()).setQTableName(BeanUtils.prepForSQL(qTableName));
  }

  /**
   * Gets the tablespace attribute for the QueueTable object.
   *
   * @return The tablespace value
   */
  public String getTablespace()
  {
    return getQueueTableSegment().getTablespace();
  }

  /**
   * Sets the tablespace attribute for the QueueTable object.
   *
   * @param tablespace
   */
  public void setTablespace(String tablespace)
  {
    // Changing tablespace marks storage for reinitialization before the new value is set; setting
    // the same value keeps existing storage settings. A null current tablespace throws here.
    if (!getQueueTableSegment().getTablespace().equals(tablespace)) {
      getQueueTableSegment().storageNeedsInit();
      getQueueTableSegment().setTablespace(tablespace);
    }
  }

  /**
   * Gets the description attribute for the QueueTable object.
   *
   * @return The description value
   */
  public String getDescription()
  {
    return ((QueueTableAttributes)getCurrentAttributes()).getDescription();
  }

  /**
   * Sets the description attribute for the QueueTable object.
   *
   * @param entry
   */
  public void setDescription(String entry)
  {
    ((QueueTableAttributes)getCurrentAttributes()).setDescription(entry);
  }

  /**
   * Gets the compatible attribute for the QueueTable object.
   *
   * @return Compatible
   */
  public String getCompatible()
  {
    String compatible = ((QueueTableAttributes)getCurrentAttributes()).getCompatible();
    // With no explicit value, the default follows the connected database version: "10.0" for 10.2
    // and later, "8.1" for 8.1 and later, otherwise "8.0". Without a connection every check is
    // false, so "8.0" results.
    if (compatible == null) {
      if (isVersionEqualOrHigher102() == true) {
        compatible = "10.0";
      } else if (isVersionEqualOrHigher81() == true) {
        compatible = "8.1";
      } else {
        compatible = "8.0";
      }
    }

    return compatible;
  }

  /**
   * Returns false when there is no connection.
   */
  public boolean isVersionEqualOrHigher102() {
    boolean b = false;

    EMConnection con = getEMConnection();
    if (con != null) {
      b = con.isVersionEqualOrHigher("10.2");
    }

    return b;
  }

  public boolean isVersionEqualOrHigher81() {
    boolean b = false;

    EMConnection con = getEMConnection();
    if (con != null) {
      b = con.isVersionEqualOrHigher("8.1");
    }

    return b;
  }

  public boolean isVersionEqualOrHigher80() {
    boolean b = false;

    EMConnection con = getEMConnection();
    if (con != null) {
      b = con.isVersionEqualOrHigher("8.0");
    }

    return b;
  }
  /**
   * Sets the compatible attribute for the QueueTable object.
   *
   * @param entry
   */
  public void setCompatible(String entry)
  {
    ((QueueTableAttributes)getCurrentAttributes()).setCompatible(entry);
  }

  /**
   * Gets the payloadType attribute for the QueueTable object.
   *
   * @return The payloadType value
   */
  public int getPayloadType()
  {
    return ((QueueTableAttributes)getCurrentAttributes()).getPayloadType();
  }

  /**
   * Gets the payloadTypeString attribute for the QueueTable object.
   *
   * @return The payloadTypeString value
   */
  public String getPayloadTypeString()
  {
    return ((QueueTableAttributes)getCurrentAttributes()).getPayloadTypeString();
  }
  
  /**
   * Sets the payloadType attribute for the QueueTable object.
   *
   * @param type
   */
  public void setPayloadType(int type)
  {
    ((QueueTableAttributes)getCurrentAttributes()).setPayloadType(type);
  }

  /**
   * Gets the payloadObjectType attribute for the QueueTable object.
   *
   * @return The payloadObjectType value
   */
  public String getPayloadObjectType()
  {
    return ((QueueTableAttributes)getCurrentAttributes()).getPayloadObjectType();
  }

  /**
   * Sets the payloadObjectType attribute for the QueueTable object.
   *
   * @param type
   */
  public void setPayloadObjectType(String type)
  {
    ((QueueTableAttributes)getCurrentAttributes()).setPayloadObjectType(type);
  }

  /**
   * Gets the messageGroup attribute for the QueueTable object.
   *
   * @return The messageGroup value
   */
  public boolean isMessageGroup()
  {
    return ((QueueTableAttributes)getCurrentAttributes()).isMessageGroup();
  }

  /**
   * Sets the messageGroup attribute for the QueueTable object.
   *
   * @param entry
   */
  public void setMessageGroup(boolean entry)
  {
    ((QueueTableAttributes)getCurrentAttributes()).setMessageGroup(entry);
  }

  /**
   * Gets the allowSubs attribute for the QueueTable object.
   *
   * @return The allowSubs value
   */
  public boolean isAllowSubs()
  {
    return ((QueueTableAttributes)getCurrentAttributes()).isAllowSubs();
  }

  /**
   * Sets the allowSubs attribute for the QueueTable object.
   *
   * @param entry
   */
  public void setAllowSubs(boolean entry)
  {
    ((QueueTableAttributes)getCurrentAttributes()).setAllowSubs(entry);
  }

  /**
   * Gets the sortOption attribute for the QueueTable object.
   *
   * @return The sortOption value
   */
  public int getSortOption()
  {
    return ((QueueTableAttributes)getCurrentAttributes()).getSortOption();
  }

  /**
   * Gets the sortOptionString attribute for the QueueTable object.
   *
   * @return The sortOptionString value
   */
  public String getSortOptionString()
  {
    return ((QueueTableAttributes)getCurrentAttributes()).getSortOptionString();
  }
  
  /**
   * Sets the sortOption attribute for the QueueTable object.
   *
   * @param option
   */
  public void setSortOption(int option)
  {
    ((QueueTableAttributes)getCurrentAttributes()).setSortOption(option);
  }

  public String getQTableNLSMsg(String name) {
    if (qTableMsgs == null) {
      // The bundle is cached on first use with the locale current at that time.
      qTableMsgs = ResourceBundle.getBundle((queueTableMsgClass == null ? (queueTableMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueTableMsg")) : queueTableMsgClass).getName(), getLocale());
    }
    return qTableMsgs.getString(name);
  }

  public String getQTableNLSMsg(String key, Object args[])
  {
      if(qTableMsgs == null)
      {
          qTableMsgs = ResourceBundle.getBundle((queueTableMsgClass == null ? (queueTableMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueTableMsg")) : queueTableMsgClass).getName(), getLocale());
      }
      // Arguments fill {0}, {1} and so on in the message pattern.
      MessageFormat mf = new MessageFormat(qTableMsgs.getString(key));
      return mf.format(args);
  }
  
  /**
   * Validates the QueueTable Object
   *
   * @param errorTable
   */
  public void validate(Hashtable errorTable) {
    // Queue Table name
    String s = ((QueueTableAttributes)getCurrentAttributes()).getQTableName();
    // Errors are keyed by field name; a later check on the same key would replace the earlier
    // message.
    if (s == null || s.trim().equals(""))
      errorTable.put("QTableName", getQTableNLSMsg("V_QTABLE_NAME"));

    // Schema name
    s = ((QueueTableAttributes)getCurrentAttributes()).getSchemaName();
    if (s == null || s.trim().equals(""))
      errorTable.put("schemaName", getQTableNLSMsg("V_SCHEMA_NAME"));

    // The object type is required only for payload type 1.
    if (((QueueTableAttributes)getCurrentAttributes()).getPayloadType() == 1)
    {
      s = ((QueueTableAttributes)getCurrentAttributes()).getPayloadObjectType();
      if (s == null || s.trim().equals(""))
        errorTable.put("payloadObjectType", getQTableNLSMsg("V_OBJECT_TYPE"));
    }
  }

   /**
    * Converts ClassNotFoundException to an Error so the message class lookup fits in one
    * expression.
    */
   static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
  
   static Class queueTableMsgClass;

}
