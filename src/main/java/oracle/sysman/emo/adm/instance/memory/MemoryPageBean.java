package oracle.sysman.emo.adm.instance.memory;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.creds.DBComboCredsBean;

import org.apache.log4j.Category;

/**
 * Session state of the memory parameters pages: the Memory object being edited, whether the
 * instance runs from an spfile, the advice links that are available, the PGA usage details
 * chart settings, and the checks that turn the Memory object's error codes into page messages.
 */
public class MemoryPageBean extends DBComboCredsBean
{
  protected static Category s_log = Category.getInstance("em.db.adm.memory");

  /**
   * Field names of the memory init parameters, by the positions of
   * MemoryAttributes.sgaInitParamNames; they name the message entries and page anchors.
   */
  public static final String[] labelNames =
  {
    "sharedPoolSize",         // shared_pool_size
    "dbBlockBuffers",         // db_block_buffers
    "largePoolSize",          // large_pool_size
    "javaPoolSize",           // java_pool_size
    "dbBlockSize",            // db_block_size
    "bufferCacheSize",        // db_cache_size
    "SGAMaxSize",             // sga_max_size
    "logBuffer",              // log_buffer
    "processes",              // processes
    "sortAreaSize",           // sort_area_size
    "aggregatePGATarget",     // pga_aggregate_target
    "mtsDispatchers",         // mts_dispatchers
    "dispatchers",            // dispatchers
    "maxConcurrentUsers",     // sessions
    "mtsMaxServers",          // mts_max_servers
    "maxSharedServers",       // max_shared_servers
    "pgaMode",                // workarea_size_policy
    "SGATargetSize"           // sga_target
  };

  private Object memObj = null;
  private Object useSPFile = null;
  private Object spfile = null;
  private Object restartFlag = null;
  private Object msgBundle = null;
  private String connectingRole = null;
  private String contextPath = null;
  private String targetName = null;
  private String targetType = null;

  private Object pgaUsageDetailsImageSrc = null;
  /**
   * "t" by default: percentages are shown until the mode is changed.
   */
  private String executionMode = "t";
  private String detailsSize = null;

  private boolean isSgaAdviceAvailable = false;
  private boolean isBufferCacheAdviceAvailable = false;
  private boolean isPGATargetAdviceAvailable = false;
  private boolean isSharedPoolAdviceAvailable = false;
  private boolean isJavaPoolAdviceAvailable = false;

  private SGAComponentsDataSource sgaComponentsDataSource = null;

  public MemoryPageBean()
  {
  }

  public Object getMemObj() { return memObj; }

  /** A new Memory object also becomes the model of the SGA components table. */
  public void setMemObj(Object memory)
  {
    memObj = memory;
    // Only a table that already exists is updated; otherwise it picks up memObj when it is first
    // made.
    if (sgaComponentsDataSource != null)
      sgaComponentsDataSource.setMemoryObject((Memory)memory);
  }

  /** The SGA components table over the current Memory object, made on first use. */
  public SGAComponentsDataSource getSGAComponentsUIDataSource()
  {
    if (sgaComponentsDataSource == null)
    {
      sgaComponentsDataSource = new SGAComponentsDataSource();
      sgaComponentsDataSource.setMemoryObject((Memory)memObj);
      // The bundle is taken only here; a later setMsgBundle does not reach an existing table.
      sgaComponentsDataSource.setMsgBundle(msgBundle);
    }
    return sgaComponentsDataSource;
  }

  /** Null until the controller looked up whether an spfile is used. */
  public Object getUseSPFile() { return useSPFile; }
  public void setUseSPFile(Boolean b) { useSPFile = b; }

  public Object getSPFile() { return spfile; }
  public void setSPFile(String file) { spfile = file; }

  public Object getRestartFlag() { return restartFlag; }
  public void setRestartFlag(Boolean restart) { restartFlag = restart; }

  public Object getMsgBundle() { return msgBundle; }
  public void setMsgBundle(ResourceBundle bundle) { msgBundle = bundle; }

  public String getConnectingRole() { return connectingRole; }
  public void setConnectingRole(String role) { connectingRole = role; }

  public String getContextPath() { return contextPath; }
  public void setContextPath(String path) { contextPath = path; }

  public String getTargetName() { return targetName; }
  public void setTargetName(String name) { targetName = name; }

  public String getTargetType() { return targetType; }
  public void setTargetType(String type) { targetType = type; }

  /** The changes go to the spfile only (true) or to both the spfile and memory. */
  public boolean getApplyToSPFILEOnly()
  {
    // With no Memory object this is false.
    return memObj != null && !((Memory)memObj).getApplyToBothModes();
  }

  public void setApplyToSPFILEOnly(boolean b)
  {
    // Ignored when there is no Memory object yet.
    if (memObj != null)
      ((Memory)memObj).setApplyToBothModes(!b);
  }

  public Object getPgaUsageDetailsImageSrc() { return pgaUsageDetailsImageSrc; }
  public void setPgaUsageDetailsImageSrc(String src) { pgaUsageDetailsImageSrc = src; }

  /** "t" shows execution percentages, otherwise numbers of executions. */
  public String getExecutionMode() { return executionMode; }
  public void setExecutionMode(String mode) { executionMode = mode; }

  public String getDetailsSize() { return detailsSize; }
  public void setDetailsSize(String size) { detailsSize = size; }

  public boolean getIsSgaAdviceAvailable() { return isSgaAdviceAvailable; }
  public void setIsSgaAdviceAvailable(boolean b) { isSgaAdviceAvailable = b; }

  public boolean getIsBufferCacheAdviceAvailable() { return isBufferCacheAdviceAvailable; }
  public void setIsBufferCacheAdviceAvailable(boolean b) { isBufferCacheAdviceAvailable = b; }

  public boolean getIsPGATargetAdviceAvailable() { return isPGATargetAdviceAvailable; }
  public void setIsPGATargetAdviceAvailable(boolean b) { isPGATargetAdviceAvailable = b; }

  public boolean getIsSharedPoolAdviceAvailable() { return isSharedPoolAdviceAvailable; }
  public void setIsSharedPoolAdviceAvailable(boolean b) { isSharedPoolAdviceAvailable = b; }

  public boolean getIsJavaPoolAdviceAvailable() { return isJavaPoolAdviceAvailable; }
  public void setIsJavaPoolAdviceAvailable(boolean b) { isJavaPoolAdviceAvailable = b; }

  /**
   * Checks the edited values of the main memory page and takes them over into the Memory
   * object when valid.
   * @param errors error messages by field name
   * @param errorLinks page anchors by field name
   */
  public void validate(Hashtable errors, Hashtable errorLinks)
  {
    // memObj must be set to a Memory before any of the validate methods is called.
    Hashtable errorCodes = new Hashtable();
    ((Memory)memObj).populateChanges(errorCodes);
    toMessages(errorCodes, errors, errorLinks);
  }

  /** Same for the page that turns automatic SGA tuning off. */
  public void validateDisableSGAAutoTuningInput(Hashtable errors, Hashtable errorLinks)
  {
    Hashtable errorCodes = new Hashtable();
    ((Memory)memObj).populateDisableSGAAutoTuningInput(errorCodes);
    toMessages(errorCodes, errors, errorLinks);
  }

  /** Same for the page that turns automatic SGA tuning on. */
  public void validateEnableSGAAutoTuningInput(Hashtable errors, Hashtable errorLinks)
  {
    Hashtable errorCodes = new Hashtable();
    ((Memory)memObj).populateEnableSGAAutoTuningInput(errorCodes);
    toMessages(errorCodes, errors, errorLinks);
  }

  /**
   * The Memory object reports errors as parameter position -> message number; message n is
   * ERRORMSGNOn of the memory bundle and the link is the anchor of the field.
   */
  private void toMessages(Hashtable errorCodes, Hashtable errors, Hashtable errorLinks)
  {
    ResourceBundle bundle = (ResourceBundle)msgBundle;
    for (Enumeration keys = errorCodes.keys(); keys.hasMoreElements();)
    {
      Object key = keys.nextElement();
      // Keys must be Integer positions and values Integer message numbers, or the casts fail.
      int index = ((Integer)key).intValue();
      int msgNo = ((Integer)errorCodes.get(key)).intValue();
      // A position outside labelNames is used as the label in its decimal form.
      String label = (index >= 0 && index < labelNames.length) ? labelNames[index] : String.valueOf(index);
      // For example, message number 3 gives the key "ERRORMSGNO3".
      String msg = "ERRORMSGNO" + msgNo;
      try
      {
        if (bundle != null)
          msg = bundle.getString(msg);
      }
      catch (java.util.MissingResourceException e)
      {
        // The key itself stays as the message when the bundle lacks it.
        s_log.warn("no message " + msg);
      }
      errors.put(label, msg);
      // The anchor is the label, for example "#sharedPoolSize" for position 0.
      errorLinks.put(label, "#" + label);
    }
  }
}
