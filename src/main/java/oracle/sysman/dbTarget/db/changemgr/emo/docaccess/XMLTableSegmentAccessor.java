package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

/**
 * Reads segment attributes beneath a configurable base and container, by default
 * TABLE/PHYSICAL_PROPERTIES, so one class can serve several segment kinds.
 */
public class XMLTableSegmentAccessor extends XMLSchemaObjAccessor
{
  private String m_base = TABLE;
  private String m_attsContainer = PHYSICAL_PROPERTIES;
  /**
   * Cached result of resolving m_base/m_attsContainer; null means it has not been looked up yet.
   */
  private XMLNode m_baseNode = null;

  /**
   * Constructs a transformation interface of base type definition in a xml table
   *
   * @param xmlNode the XMLNode of the table
   */
  public XMLTableSegmentAccessor(XMLNode xmlNode)
  {
    super(xmlNode);
  }

  public void setBase(String base)
  {
    m_base = base;
    // Clearing the cache makes the next getter resolve the node again under the new base.
    m_baseNode = null;

    return;
  }

  public void setAttsContainer(String attsContainer)
  {
    // This does not clear m_baseNode, so once a getter has run, the cached node keeps the old
    // container; call it before the first read, or call setBase after it.
    m_attsContainer = attsContainer;

    return;
  }

  private XMLNode getBaseNode()
  {
    // A lookup that finds nothing leaves the cache null, so it is retried on every call.
    if(m_baseNode == null)
    {
      // Example: with the defaults the node is looked up at "TABLE/PHYSICAL_PROPERTIES".
      String xPathBase = m_base + "/" + m_attsContainer;
      m_baseNode = CMXMLUtils.getNode(getXmlNode(), xPathBase);
    }
    return m_baseNode;
  }

  /**
   * Retrieves the tablespace name of the object
   *
   * @return the tablespace name
   */
  public String getTblspcName()
  { return CMXMLUtils.selectTextValue(getBaseNode(), X_TABLESPACE); }   

  /**
   * Retrieves the percentage free in tablespace
   *
   * @return the percentage free
   */   
  public String getPctFree()
  { return CMXMLUtils.selectTextValue(getBaseNode(), X_PCTFREE); }

  /**
   * Retrieves the percentage used in tablespace
   *
   * @return the percentage used
   */   
  public String getPctUsed()
  { 
    return CMXMLUtils.selectTextValue(getBaseNode(), X_PCTUSED); 
  }

  /**
   * Retrieves the initial transaction number 
   *
   * @return the initial transaction number
   */   
  public String getInitTrans()
  { return CMXMLUtils.selectTextValue(getBaseNode(), X_INITRANS); }

  /**
   * Retrieves the maximum transaction number 
   *
   * @return the maximum transaction number
   */   
  public String getMaxTrans()
  { return CMXMLUtils.selectTextValue(getBaseNode(), X_MAXTRANS); }

  /**
   * Retrieves the initial extent number 
   *
   * @return the initial extent number
   */   
  public String getInitExt()
  { return CMXMLUtils.selectTextValue(getBaseNode(), X_INITEXT); }

  /**
   * Retrieves the next extent number 
   *
   * @return the next extent number
   */   
  public String getNextExt()
  { return CMXMLUtils.selectTextValue(getBaseNode(), X_NEXT); }

  /**
   * Retrieves the minimum extent number 
   *
   * @return the minimum extent number
   */   
  public String getMinExt()
  { return CMXMLUtils.selectTextValue(getBaseNode(), X_MINEXT); }

  /**
   * Retrieves the maximum extent number in string
   *
   * @return the maximum extent number in string
   */   
  public String getMaxExt()
  { return CMXMLUtils.selectTextValue(getBaseNode(), X_MAXEXT); }

  /**
   * Retrieves the percentage of extent increase 
   *
   * @return the percentage of extent increase
   */   
  public String getPctInc()
  { return CMXMLUtils.selectTextValue(getBaseNode(), X_PCTINC); }

  /**
   * Retrieves the number of freelists 
   *
   * @return the number of freelists
   */   
  public String getLists()
  { return CMXMLUtils.selectTextValue(getBaseNode(), X_FREELISTS); }

  /**
   * Retrieves the number of freelist groups 
   *
   * @return the number of freelist groups
   */   
  public String getGroups()
  { return CMXMLUtils.selectTextValue(getBaseNode(), X_GROUPS); }

  /**
   * Retrieves the BufferPool
   *
   * @return the name of BufferPool
   */   
  public String getBufferPool()
  { 
    String val = CMXMLUtils.selectTextValue(getBaseNode(), X_BUFFER_POOL); 
    // An absent buffer pool is reported as "DEFAULT" instead of null.
    if(val == null)
      val = "DEFAULT";
    return val;
  }

  /**
   * Retrieves the logging attribute 
   *
   * @return 1 if logging is ON; 0 if logging is OFF or not present
   */   
  public int getLogging()
  { 
    int result = -1;
    String resultStr = CMXMLUtils.selectTextValue(getBaseNode(), X_LOGGING); 
    // Only an exact "Y" gives 1; a missing value or any other text gives 0, and -1 is never
    // returned.
    result = ((resultStr == null) || !resultStr.equals("Y"))? 0:1; 
    return result;
  }

  /**
   * Retrieves the compress attribute 
   *
   * @return the compress value of the segment; "0" if not present
   */   
  public String getCompress()
  { 
    // Unlike the IOT accessor this returns the raw text, with "0" when absent, not a 0/1 int.
    String retval = CMXMLUtils.selectTextValue(getBaseNode(), X_COMPRESS); 
    if(retval == null)
      retval = "0";
    return retval;
  }

  /**
   * Retrieves PCTTHRESHOLD 
   *
   * @return the PCTTHRESHOLD value
   */   
  public String getPctThreshold()
  { 
    return CMXMLUtils.selectTextValue(getBaseNode(), X_PCTTHRESHOLD); 
  }

  /**
   * Follows setAttsContainer, so the type path changes with the configured container.
   */
  protected String getTypePathElement()
  {
    return m_attsContainer;
  }

  private static String TABLE                       = "TABLE";
  private static String PHYSICAL_PROPERTIES         = "PHYSICAL_PROPERTIES";
  private static String SEGMENT_ATTRIBUTES          = "SEGMENT_ATTRIBUTES";
  private static String STORAGE                     = "STORAGE";

  /**
   * Paths are relative to the base node, not to the document node, so they do not repeat TABLE.
   */
  private static String X_SEGATT_BASE 
             = SEGMENT_ATTRIBUTES+"/";
  private static String X_STORAGE_BASE 
             = X_SEGATT_BASE+STORAGE+"/";
  private static String X_TABLESPACE 
             = X_SEGATT_BASE+"TABLESPACE";
  private static String X_PCTFREE 
             = X_SEGATT_BASE+"PCTFREE";
  private static String X_PCTUSED 
             = X_SEGATT_BASE+"PCTUSED";
  private static String X_INITRANS 
             = X_SEGATT_BASE+"INITRANS";
  private static String X_MAXTRANS 
             = X_SEGATT_BASE+"MAXTRANS";
  private static String X_INITEXT 
             = X_STORAGE_BASE+"INITIAL";
  private static String X_NEXT 
             = X_STORAGE_BASE+"NEXT";
  private static String X_MINEXT 
             = X_STORAGE_BASE+"MINEXTENTS";
  private static String X_MAXEXT 
             = X_STORAGE_BASE+"MAXEXTENTS";
  private static String X_PCTINC 
             = X_STORAGE_BASE+"PCTINCREASE";
  private static String X_FREELISTS 
             = X_STORAGE_BASE+"FREELISTS";
  private static String X_GROUPS 
             = X_STORAGE_BASE+"FREELIST_GROUPS";
  private static String X_BUFFER_POOL
             = X_STORAGE_BASE+"BUFFER_POOL";
  private static String X_LOGGING 
             = X_SEGATT_BASE+"LOGGING";
  /**
   * COMPRESS and PCTTHRESHOLD are looked up at base/PHYSICAL_PROPERTIES/..., one level below the
   * base node rather than under SEGMENT_ATTRIBUTES; with the defaults that is
   * TABLE/PHYSICAL_PROPERTIES/PHYSICAL_PROPERTIES/COMPRESS.
   */
  private static String X_COMPRESS 
             = PHYSICAL_PROPERTIES+"/"+"COMPRESS";
  private static String X_PCTTHRESHOLD 
             = PHYSICAL_PROPERTIES+"/"+"PCTTHRESHOLD";

  public String toString()
  {
    String businessId = super.toString();
    StringBuffer st = new StringBuffer();
    st.append(businessId).append(" Tablespace Name: ").append(getTblspcName())
      .append("\n").append("  ");
    return st.toString();
  }
}
