package oracle.sysman.emo.xdb.config;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This is the bean which contains extension value pair for XDB 
 */
public class XDBConfigMappingData implements Cloneable
{
    protected static final Category m_logger = Category.getInstance("em.xdb");
    
    public static final String MIMEMAPPINGS = "mime-mappings";
    /**
     * The container tags are built from the names above, so a start tag and its matching end tag
     * always agree.
     */
    public static final String MIMEMAPPINGS_XML_FRAG_BEGIN = "<" +
      MIMEMAPPINGS + ">";
    public static final String MIMEMAPPING_XML_FRAG_BEGIN = "<mime-mapping>";
    public static final String EXTENSION_XML_FRAG_BEGIN = "<extension>";
    public static final String MIMETYPE_XML_FRAG_BEGIN = "<mime-type>";
    
    public static final String MIMEMAPPINGS_XML_FRAG_END = "</" + 
      MIMEMAPPINGS + ">";
    public static final String MIMEMAPPING_XML_FRAG_END = "</mime-mapping>";
    public static final String EXTENSION_XML_FRAG_END = "</extension>";
    public static final String MIMETYPE_XML_FRAG_END = "</mime-type>"; 
    
    
    public static final String LANGMAPPINGS = "lang-mappings";
    public static final String LANGMAPPINGS_XML_FRAG_BEGIN = "<" +
      LANGMAPPINGS + ">";
    public static final String LANGMAPPING_XML_FRAG_BEGIN = "<lang-mapping>";
    public static final String LANG_XML_FRAG_BEGIN = "<lang>";
    
    public static final String LANGMAPPINGS_XML_FRAG_END = "</" + 
      LANGMAPPINGS + ">";
    public static final String LANGMAPPING_XML_FRAG_END = "</lang-mapping>";
    public static final String LANG_XML_FRAG_END = "</lang>";
    
    public static final String CHARSETMAPPINGS = "charset-mappings";
    public static final String CHARSETMAPPINGS_XML_FRAG_BEGIN = "<" +
      CHARSETMAPPINGS + ">";
    public static final String CHARSETMAPPING_XML_FRAG_BEGIN = "<charset-mapping>";
    public static final String CHARSET_XML_FRAG_BEGIN = "<charset>";
    
    public static final String CHARSETMAPPINGS_XML_FRAG_END = "</" + 
      CHARSETMAPPINGS + ">";
    public static final String CHARSETMAPPING_XML_FRAG_END = "</charset-mapping>";
    public static final String CHARSET_XML_FRAG_END = "</charset>";
    
    public static final String ENCODINGMAPPINGS = "encoding-mappings";
    public static final String ENCODINGMAPPINGS_XML_FRAG_BEGIN = "<" +
      ENCODINGMAPPINGS + ">";
    public static final String ENCODINGMAPPING_XML_FRAG_BEGIN = "<encoding-mapping>";
    public static final String ENCODING_XML_FRAG_BEGIN = "<encoding>";
    
    public static final String ENCODINGMAPPINGS_XML_FRAG_END = "</" + 
      ENCODINGMAPPINGS + ">";
    public static final String ENCODINGMAPPING_XML_FRAG_END = "</encoding-mapping>";
    public static final String ENCODING_XML_FRAG_END = "</encoding>";

    // map type which holds value for mapping data which this object is instance of
    private int m_iMapType;
    
    // Extension value 
    private String m_strExtension = "";
    
    // mapped value
    private String m_strValue = "";
    

  /**
   * Constructor
   * @param iMapType  map type
   */
  public XDBConfigMappingData(int iMapType)
  {
    // Starts with empty strings, so a new instance reports isEmpty() true and equals() has
    // non-null fields to compare.
    this("", "", iMapType);
  }
   
  /**
   * Constructor
   * @param strExtension extension value
   * @param strValue     mapped value
   * @param iMapType     map type
   */
  public XDBConfigMappingData(String strExtension, String strValue, int iMapType)
  {
      m_strExtension = strExtension;
      m_strValue = strValue;
      m_iMapType = iMapType;
  }
  

  /** 
   * Gets the map type 
   * @return gets the map type  
   */   
  public int getMapType()
  {
    return m_iMapType;
  }
  
  /** 
   * Gets the extension 
   * @return gets the extension string  
   */   
  public String getExtension()
  {
    return m_strExtension;
  }
   
  /**
   * Sets the extension.
   * 
   * @param strExtension extension value
   */
  public void setExtension(String strExtension)
  {
    m_strExtension = strExtension;
  }
  
  /** 
   * Gets the value string
   * @return value
   */   
  public String getValue()
  {
    return m_strValue;
  }
  
  /**
   * Sets the value.
   * 
   * @param strValue value
   */
  public void setValue(String strValue)
  {
    m_strValue = strValue;
  }
   
  /**
   * Debug Function to display contents of XDBConfigMappingData object
   * @return string containing contents of mapping data
   */   
  public String toString()
  {
    StringBuffer objDesc = new StringBuffer();
    objDesc.append("Map type: " + m_iMapType);
    objDesc.append(",extension is: " + m_strExtension);
    objDesc.append(",value is: " + m_strValue);
      
    return objDesc.toString();
  }
  
  /**
   * Used to determine if two XDBConfigMappingData objects are equal.
   * @param objData the object to be compared to.
   * @return if the XDBConfigMappingData objects are equal.
   */
  public boolean equals(Object objData)
  {
    boolean bMatch = false;
    
    // 1. See if two references are equal
    if (this == objData)
    {
      bMatch = true;
    }
    // 2. If the objects are of the same type
    else if (objData instanceof XDBConfigMappingData)
    {
        XDBConfigMappingData objMapData =
        (XDBConfigMappingData) objData;
        
        // 3. Check all state of interest
        if ( (objMapData.m_strExtension.equals(m_strExtension)) &&
             (objMapData.m_strValue.equals(m_strValue)) &&
             (objMapData.m_iMapType == m_iMapType) )
        {
          bMatch = true;
        }
    }
    
    return bMatch;
 }
 
 /**
  * Used to create a clone of itself
  * @return clone of itself 
  */
 public Object clone()
 {
     Object objClone = null;
     try 
     {
       // super.clone() copies every field. The lines below set the same values explicitly.
       objClone = super.clone();
       XDBConfigMappingData objMapData = (XDBConfigMappingData)objClone;
       objMapData.m_iMapType = this.m_iMapType;
       objMapData.m_strExtension = new String(this.m_strExtension);
       objMapData.m_strValue = new String(this.m_strValue);
     }
     catch (CloneNotSupportedException objCNSExcp)
     {
       // Returns null only if super.clone() refuses; this class implements Cloneable, so that does
       // not happen for it.
       objClone = null;
        logException(
          "CloneNotSupportedException exception occured in clone() method, " + "message is:" + objCNSExcp.getMessage(),
          objCNSExcp,
          Priority.ERROR);
     }
     return objClone;
 }
 
 // map types: 0 mime, 1 lang, 2 encoding, 3 charset
 public String getXMLString()
 {
    StringBuffer strbufData = new StringBuffer();
    // Produces one mapping element for the map type. For example, type 0 with extension "txt" and
    // value "text/plain" gives
    // "<mime-mapping>\n<extension>txt</extension>\n<mime-type>text/plain</mime-type>\n</mime-mapping>\n".
    // Any type other than 0 to 3 gives "".
    switch (m_iMapType)
    {
        case 0:
            strbufData.append(MIMEMAPPING_XML_FRAG_BEGIN + "\n");
                strbufData.append(EXTENSION_XML_FRAG_BEGIN);
                strbufData.append(m_strExtension);
                strbufData.append(EXTENSION_XML_FRAG_END + "\n");
                strbufData.append(MIMETYPE_XML_FRAG_BEGIN);
                strbufData.append(m_strValue);
                strbufData.append(MIMETYPE_XML_FRAG_END + "\n");
            strbufData.append(MIMEMAPPING_XML_FRAG_END + "\n");
        break;
        case 1:
            strbufData.append(LANGMAPPING_XML_FRAG_BEGIN + "\n");
                strbufData.append(EXTENSION_XML_FRAG_BEGIN);
                strbufData.append(m_strExtension);
                strbufData.append(EXTENSION_XML_FRAG_END + "\n");
                strbufData.append(LANG_XML_FRAG_BEGIN);
                strbufData.append(m_strValue);
                strbufData.append(LANG_XML_FRAG_END + "\n");
            strbufData.append(LANGMAPPING_XML_FRAG_END + "\n");
        break;
        case 2:
            strbufData.append(ENCODINGMAPPING_XML_FRAG_BEGIN + "\n");
                strbufData.append(EXTENSION_XML_FRAG_BEGIN);
                strbufData.append(m_strExtension);
                strbufData.append(EXTENSION_XML_FRAG_END + "\n");
                strbufData.append(ENCODING_XML_FRAG_BEGIN);
                strbufData.append(m_strValue);
                strbufData.append(ENCODING_XML_FRAG_END + "\n");
            strbufData.append(ENCODINGMAPPING_XML_FRAG_END + "\n");
        break;
        // This is the last case, so it needs no break.
        case 3:
            strbufData.append(CHARSETMAPPING_XML_FRAG_BEGIN + "\n");
                strbufData.append(EXTENSION_XML_FRAG_BEGIN);
                strbufData.append(m_strExtension);
                strbufData.append(EXTENSION_XML_FRAG_END + "\n");
                strbufData.append(CHARSET_XML_FRAG_BEGIN);
                strbufData.append(m_strValue);
                strbufData.append(CHARSET_XML_FRAG_END + "\n");
            strbufData.append(CHARSETMAPPING_XML_FRAG_END + "\n");
        
    }

     return strbufData.toString();
 }
 
 public boolean isEmpty()
{
    // An entry counts as empty when either the extension or the value is empty. It is not enough
    // for only one of them to be blank.
    if (m_strExtension.length() <= 0 ||
              m_strValue.length() <= 0) 
              return true;
    else
              return false;
	
}
 
    /**
     * Logs the exception
     * @param strErrMsg Error message
     * @param objThrowable exception
     * @param pd priority value
     */
    protected void logException(String strErrMsg, Throwable objThrowable, Priority pd) 
    {
      // Same routing as in the parser: DEBUG is filtered by isDebugEnabled, and all other
      // priorities are logged directly.
      if( pd.equals(Priority.DEBUG) )
      {
        logDebugMessage( strErrMsg, objThrowable);
      }
      else
      {
        m_logger.log(pd, strErrMsg, objThrowable);
      }
    }
    
    /**
     * Logs the DEBUG message if debugging is enabled
     * for example throwable exception is printed to logger only if debugging is enabled
     * @param strMsg 
     * @param objThrowable exception
     */
    protected void logDebugMessage(String strMsg, Throwable objThrowable)
    {
      if( m_logger.isDebugEnabled() )
      {
        m_logger.log(Priority.DEBUG, strMsg, objThrowable);
      }
    }
}
