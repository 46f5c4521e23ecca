package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

/**
 * Reads the overflow segment of an index-organized table; every path is relative to the node given
 * to the constructor and starts at TABLE/PHYSICAL_PROPERTIES/OVERFLOW.
 */
public class XMLTableIOTAccessor extends XMLSchemaObjAccessor
{
  /**
   * Constructs a transformation interface of base type definition in a xml table
   *
   * @param xmlNode the XMLNode of the table
   */
  public XMLTableIOTAccessor(XMLNode xmlNode)
  {
    super(xmlNode);
  }

  /**
   * Retrieves the tablespace name of the object
   *
   * @return the tablespace name
   */
  public String getTblspcName()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_TABLESPACE); }   

  /**
   * Retrieves the percentage free in tablespace
   *
   * @return the percentage free
   */   
  public String getPctFree()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_PCTFREE); }

  /**
   * Retrieves the percentage used in tablespace
   *
   * @return the percentage used ("40" if not present)
   */   
  public String getPctUsed()
  { 
    String sPctUsed = CMXMLUtils.selectTextValue(getXmlNode(), X_PCTUSED); 
    // Only a missing element falls back to "40"; an empty element is returned as it stands.
    return (sPctUsed != null)?sPctUsed:"40";
  }

  /**
   * Retrieves the initial transaction number 
   *
   * @return the initial transaction number
   */   
  public String getInitTrans()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_INITRANS); }

  /**
   * Retrieves the maximum transaction number 
   *
   * @return the maximum transaction number
   */   
  public String getMaxTrans()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_MAXTRANS); }

  /**
   * Retrieves the initial extent number 
   *
   * @return the initial extent number
   */   
  public String getInitExt()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_INITEXT); }

  /**
   * Retrieves the next extent number 
   *
   * @return the next extent number
   */   
  public String getNextExt()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_NEXT); }

  /**
   * Retrieves the minimum extent number 
   *
   * @return the minimum extent number
   */   
  public String getMinExt()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_MINEXT); }

  /**
   * Retrieves the maximum extent number 
   *
   * @return the maximum extent number
   */   
  public String getMaxExt()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_MAXEXT); }

  /**
   * Retrieves the percentage of extent increase 
   *
   * @return the percentage of extent increase
   */   
  public String getPctInc()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_PCTINC); }

  /**
   * Retrieves the number of freelists 
   *
   * @return the number of freelists
   */   
  public String getLists()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_FREELISTS); }

  /**
   * Retrieves the number of freelist groups 
   *
   * @return the number of freelist groups
   */   
  public String getGroups()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_GROUPS); }

  /**
   * Retrieves the BufferPool
   *
   * @return the name of BufferPool
   */   
  public String getBufferPool()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_BUFFER_POOL); }

  /**
   * Retrieves the logging attribute 
   *
   * @return 1 if logging is ON; 0 if logging is OFF or not present
   */   
  public int getLogging()
  { 
    int result = -1;
    String resultStr = CMXMLUtils.selectTextValue(getXmlNode(), X_LOGGING); 
    // Only the exact, case-sensitive "Y" counts as on, so "y" or "YES" yields 0; the initial -1 is
    // never returned.
    result = ((resultStr == null) || !resultStr.equals("Y"))? 0:1; 
    return result;
  }

  /**
   * Retrieves the compress attribute 
   *
   * @return 1 if compression is ON; 0 if compression is OFF or not present
   */   
  public int getCompress()
  { 
    int result = -1;
    String resultStr = CMXMLUtils.selectTextValue(getXmlNode(), X_COMPRESS); 
    // Same rule as logging: only an exact "Y" gives 1, anything else or absence gives 0.
    result = ((resultStr == null) || !resultStr.equals("Y"))? 0:1; 
    return result;
  }

  /**
   * Retrieves the overflow-column including attribute
   * 
   * @return name of the column that the overflow segment begins
   */
  public String getIncluding()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_INCLUDING); }

  /**
   * The type path element is PHYSICAL_PROPERTIES here, not TABLE, although all lookups start at
   * TABLE.
   */
  protected String getTypePathElement()
  {
    return PHYSICAL_PROPERTIES;
  }

  private static String TABLE               = "TABLE";
  private static String PHYSICAL_PROPERTIES = "PHYSICAL_PROPERTIES";
  private static String SEGMENT_ATTRIBUTES  = "SEGMENT_ATTRIBUTES";
  private static String OVERFLOW            = "OVERFLOW";

  /**
   * INCLUDING sits directly under OVERFLOW, while every other attribute sits one level deeper
   * under SEGMENT_ATTRIBUTES; that is why two bases exist.
   */
  private static String X_BASE 
             = TABLE+"/"+PHYSICAL_PROPERTIES+"/"+OVERFLOW+"/";
  /**
   * Example: the tablespace path resolves to
   * TABLE/PHYSICAL_PROPERTIES/OVERFLOW/SEGMENT_ATTRIBUTES/TABLESPACE.
   */
  private static String X_IOV_BASE 
             = TABLE+"/"+PHYSICAL_PROPERTIES+"/"+OVERFLOW+"/"+SEGMENT_ATTRIBUTES+"/";
  private static String X_TABLESPACE 
             = X_IOV_BASE+"TABLESPACE";
  private static String X_PCTFREE 
             = X_IOV_BASE+"PCTFREE";
  private static String X_PCTUSED 
             = X_IOV_BASE+"PCTUSED";
  private static String X_INITRANS 
             = X_IOV_BASE+"INITRANS";
  private static String X_MAXTRANS 
             = X_IOV_BASE+"MAXTRANS";
  private static String X_INITEXT 
             = X_IOV_BASE+"INITIAL";
  private static String X_NEXT 
             = X_IOV_BASE+"NEXT";
  private static String X_MINEXT 
             = X_IOV_BASE+"MINEXTENTS";
  private static String X_MAXEXT 
             = X_IOV_BASE+"MAXEXTENTS";
  private static String X_PCTINC 
             = X_IOV_BASE+"PCTINCREASE";
  private static String X_FREELISTS 
             = X_IOV_BASE+"FREELISTS";
  private static String X_GROUPS 
             = X_IOV_BASE+"FREELIST_GROUPS";
  private static String X_BUFFER_POOL
             = X_IOV_BASE+"BUFFER_POOL";
  private static String X_LOGGING 
             = X_IOV_BASE+"LOGGING";  
  private static String X_COMPRESS 
             = X_IOV_BASE+"COMPRESS";  
  private static String X_INCLUDING 
             = X_BASE+"INCLUDING";  

  public String toString()
  {
    String businessId = super.toString();
    StringBuffer st = new StringBuffer();
    // Only the tablespace name is added; a null name prints as "null".
    st.append(businessId).append(" Tablespace Name: ").append(getTblspcName())
      .append("\n").append("  ");
    return st.toString();
  }
}
