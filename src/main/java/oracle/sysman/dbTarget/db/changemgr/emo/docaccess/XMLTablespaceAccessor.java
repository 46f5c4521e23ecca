package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

/**
 * Reads tablespace properties; every path starts at TABLESPACE under the node given to the
 * constructor, and absent elements come back as whatever selectTextValue returns.
 */
public class XMLTablespaceAccessor extends XMLAccessor
{
  /**
   * Constructs a transformation interface of base type definition in a xml tablespace
   *
   * @param xmlNode the XMLNode of the tablespace
   */
  public XMLTablespaceAccessor(XMLNode xmlNode)
  {
    super(xmlNode);
  }

  /**
   * Retrieves the name of the tablespace
   *
   * @return the name of the tablespace
   */
  public String getName()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_NAME); }   

  /**
   * Retrieves the status of tablespace
   *
   * @return the status of tablespace
   */   
  public String getStatus()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_STATUS); }

  /**
   * Retrieves the BlockSize of tablespace
   *
   * @return the BlockSize of tablespace
   */   
  public String getBlockSize()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_BLOCKSIZE); }

  /**
   * Retrieves the Type of tablespace
   *
   * @return the Type of tablespace
   */   
  public String getType()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_TYPE); }

  /**
   * Retrieves the AllocationType of tablespace
   *
   * @return the AllocationType of tablespace
   */   
  public String getAllocationType()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_ALLOCATION_TYPE); }

  /**
   * Retrieves the AllocationSize of tablespace
   *
   * @return the AllocationSize of tablespace
   */   
  public String getAllocationSize()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_ALLOCATION_SIZE); }

  /**
   * Retrieves the ExtentManagement of tablespace
   *
   * @return the ExtentManagement of tablespace
   */   
  public String getExtentManagement()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_EXTENT_MANAGEMENT); }

  /**
   * Retrieves the Logging of tablespace
   *
   * @return the Logging of tablespace
   */   
  public String getLogging()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_LOGGING); }

  /**
   * Retrieves the SegmentSpaceManagement of tablespace
   *
   * @return the SegmentSpaceManagement of tablespace
   */   
  public String getSegmentSpaceManagement()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_SEGMENT_SPACE_MANAGEMENT); }

  /**
   * Retrieves the InitialSize of tablespace
   *
   * @return the InitialSize of tablespace
   */   
  public String getInitialSize()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_INITIAL_SIZE); }

  /**
   * Retrieves the NextSize of tablespace
   *
   * @return the NextSize of tablespace
   */   
  public String getNextSize()
  { return CMXMLUtils.selectTextValue(getXmlNode(), X_NEXT_SIZE); }

  /**
   * Retrieves the MinimumExtent of tablespace
   *
   * @return the MinimumExtent of tablespace
   */   
  public String getMinimumExtent()
  { 
    return CMXMLUtils.selectTextValue(getXmlNode(), X_MINIMUM_EXTENT); 
  }

  /**
   * Retrieves the MaximumExtent of tablespace
   *
   * @return the MaximumExtent of tablespace
   */   
  public String getMaximumExtent()
  { 
    return CMXMLUtils.selectTextValue(getXmlNode(), X_MAXIMUM_EXTENT); 
  }

  /**
   * Retrieves the PctIncrease of tablespace
   *
   * @return the PctIncrease of tablespace
   */   
  public String getPctIncrease()
  { 
    return CMXMLUtils.selectTextValue(getXmlNode(), X_PCT_INCREASE); 
  }

  /**
   * Unlike the schema-object accessors this is public.
   */
  public String getTypePathElement()
  {
    return TABLESPACE;
  }

  private static String TABLESPACE = "TABLESPACE";

  private static String X_BASE = TABLESPACE+"/";
  private static String X_NAME = X_BASE+"NAME";
  private static String X_TYPE = X_BASE+"TYPE";
  private static String X_EXTENT_MANAGEMENT = X_BASE+"EXTENT_MANAGEMENT";
  private static String X_ALLOCATION_TYPE = X_BASE+"ALLOCATION_TYPE";
  /**
   * The allocation size is held in the element named SIZE, not ALLOCATION_SIZE.
   */
  private static String X_ALLOCATION_SIZE = X_BASE+"SIZE";
  private static String X_BLOCKSIZE = X_BASE+"BLOCKSIZE";
  private static String X_STATUS = X_BASE+"STATUS";
  /**
   * Logging is returned as raw text here, whereas the table accessors map it to 0 or 1.
   */
  private static String X_LOGGING = X_BASE+"LOGGING";
  private static String X_SEGMENT_SPACE_MANAGEMENT = X_BASE+"SEGMENT_SPACE_MANAGEMENT";
  /**
   * The extent sizes sit under a nested STORAGE element, for example TABLESPACE/STORAGE/INITIAL.
   */
  private static String X_INITIAL_SIZE = X_BASE+"STORAGE"+"/"+"INITIAL";
  private static String X_NEXT_SIZE = X_BASE+"STORAGE"+"/"+"NEXT";
  private static String X_MINIMUM_EXTENT = X_BASE+"STORAGE"+"/"+"MINEXTENTS";
  private static String X_MAXIMUM_EXTENT = X_BASE+"STORAGE"+"/"+"MAXEXTENTS";
  private static String X_PCT_INCREASE = X_BASE+"STORAGE"+"/"+"PCTINCREASE";

  public String toString()
  {
    String businessId = super.toString();
    StringBuffer st = new StringBuffer();
    st.append(businessId).append("  Name: ").append(getName())
      .append("\n");
    return st.toString();
  }
}
