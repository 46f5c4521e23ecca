/*
 * Turns an XML list of extension-to-value mappings into an ArrayList of XDBConfigMappingData
 * objects through SAX callbacks. The kind of list (mime, lang, encoding or charset, numbered 0 to
 * 3) is fixed when the parser is built. parseExtData runs a JAXP SAX parser with this object as
 * handler. startElement clears the text buffer and routes each tag to the method for the map type,
 * which starts a new list, starts a new mapping, or raises the extension or value flag. characters
 * fills the current mapping while a flag is up, and endElement lowers the flags and appends the
 * finished mapping. All of this state lives in instance fields shared across one parse.
 */
package oracle.sysman.emo.xdb.config;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * DefaultHandler callback methods for parsing the xml data for Extension,value pair
 *
 */
public class XDBConfigMapDataParser extends DefaultHandler
{
  // static symbols for xml tags
  private static final String s_MIMEMAPPINGSStr  = "mime-mappings";
  private static final String s_MIMEMAPPINGStr  = "mime-mapping";
  private static final String s_EXTENSIONStr  = "extension";
  private static final String s_MIMETYPEStr  = "mime-type";
  
  private static final String s_LANGMAPPINGSStr  = "lang-mappings";
  private static final String s_LANGMAPPINGStr  = "lang-mapping";
  private static final String s_LANGStr  = "lang";
  
  private static final String s_ENCODINGMAPPINGSStr  = "encoding-mappings";
  private static final String s_ENCODINGMAPPINGStr  = "encoding-mapping";
  private static final String s_ENCODINGStr  = "encoding";
  
  private static final String s_CHARSETMAPPINGSStr  = "charset-mappings";
  private static final String s_CHARSETMAPPINGStr  = "charset-mapping";
  private static final String s_CHARSETStr  = "charset";
  
  protected final static Category m_logger = Category.getInstance("em.xdb");

  
  //  map type 
  private int m_iMapType;
  
                
  // temp objects for holding data
  private ArrayList m_arrExtData = new ArrayList();
  /**
   * The mapping being filled between its start and end tags; it is reset to null once added to the
   * list.
   */
  private XDBConfigMappingData m_objCurrMapData = null;
  
  // Flags used by the parser
  private boolean m_bMapData = false, m_bExtension = false, m_bValue = false;
  
  // text of the open extension or value element, gathered across characters() calls
  private StringBuffer m_sbText = new StringBuffer();
  
  public XDBConfigMapDataParser(int iMapType) 
  {
    // Any value other than 0 to 3 makes startElement ignore every tag, so parseExtData returns the
    // list unchanged, which is empty for a new instance.
    m_iMapType = iMapType;
  }
  
   /**
    * This method parses the XML stream and invokes the call back methods for
    * the different SAX events.
    * The result is array list of extension, value pair
    * @param objReader reader to be passed to parser
    * @return Unmarshalled extension, value pair
    */
   public ArrayList parseExtData(Reader objReader)
   {
     
      // On a configuration, SAX or IO error, the result is a new empty list and partial results
      // are dropped. Any other throwable, such as a runtime exception from a callback, is
      // swallowed, and the mappings gathered so far are returned.
      try
      {
        // A null reader skips parsing and returns the current list as it is.
        if (objReader != null)
        {
           SAXParserFactory objSAXPrsFact = SAXParserFactory.newInstance();
           SAXParser objParser = objSAXPrsFact.newSAXParser();
           objParser.parse(new InputSource(objReader), this);
        }
       
      }
      catch (ParserConfigurationException objPCExcp)
      {
        logException(
          "ParserConfigurationException exception occured in parseExtData method, " + "message is:" + objPCExcp.getMessage(),
          objPCExcp,
          Priority.ERROR);
        m_arrExtData = new ArrayList(); 
      }
      catch (SAXException objSAXExcp)
      {
        logException(
          "SAXException exception occured in parseExtData method, " + "message is:" + objSAXExcp.getMessage(),
          objSAXExcp,
          Priority.ERROR);
        m_arrExtData = new ArrayList(); 
      }
      catch (IOException objIOExcp)
      {
        logException(
          "IOException exception occured in parseExtData method, " + "message is:" + objIOExcp.getMessage(),
          objIOExcp,
          Priority.ERROR);
        m_arrExtData = new ArrayList(); 
      }
      catch (Throwable e)
      {
        // Just swallow unhandled errors/exceptions
      }  
     
   
     return m_arrExtData;
   }

  /**
   * External entities are never loaded; they resolve to empty content.
   */
  public InputSource resolveEntity(String publicId, String systemId)
      throws SAXException
  {
      // Each external entity reads as an empty stream, so a reference to one adds no characters to
      // a mapping.
      return new InputSource(new StringReader(""));
  }
  
  public void startDocument()
      throws SAXException
  {
       // nothing to be done here
  
  }
 
  public void endDocument()
      throws SAXException
  {
      // nothing to be done here
  
  }
 
  // map types: 0 mime, 1 lang, 2 encoding, 3 charset
  public void startElement(String uri, String localName, String qName, Attributes attrList)
      throws SAXException
  {
    // Clearing here means characters sees only text that follows the latest start tag, so
    // whitespace between elements never reaches an extension or value.
    m_sbText.setLength(0);
    if(0 == m_iMapType) 
    {
      startElementForMimeMappings(uri, localName, qName, attrList);
    }
    else if(1 == m_iMapType) 
    {
        startElementForLangMappings(uri, localName, qName, attrList);
    }
    else if(2 == m_iMapType) 
    {
        startElementForEncodingMappings(uri, localName, qName, attrList);
    }
    else if(3 == m_iMapType) 
    {
        startElementForCharSetMappings(uri, localName, qName, attrList);
    }
    
  }
   
  public void startElementForMimeMappings(String uri, String localName, String qName, Attributes attrList)
      throws SAXException
  {
      // Tags are matched by qualified name ignoring case, so <MIME-MAPPING> matches. The container
      // tag replaces the list and drops anything gathered before it.
      if(qName.equalsIgnoreCase(s_MIMEMAPPINGSStr))
      {
          m_arrExtData = new ArrayList();
      }
      else if(qName.equalsIgnoreCase(s_MIMEMAPPINGStr))
      {
          // A new mapping starts with an empty extension and value, so a mapping that lacks one
          // child keeps "" for it.
          m_objCurrMapData = new XDBConfigMappingData(m_iMapType);
          m_bMapData = true;
      }
      else if(qName.equalsIgnoreCase(s_MIMETYPEStr))
      {
          m_bValue = true;
      }
      else if(qName.equalsIgnoreCase(s_EXTENSIONStr))
      {
          m_bExtension = true;
      }
  }
  
  /**
   * Follows the same scheme as the mime method; only the container, mapping and value tag names
   * differ, and <extension> is shared by all four types.
   */
  public void startElementForLangMappings(String uri, String localName, String qName, Attributes attrList)
      throws SAXException
  {
      if(qName.equalsIgnoreCase(s_LANGMAPPINGSStr))
      {
          m_arrExtData = new ArrayList();
      }
      else if(qName.equalsIgnoreCase(s_LANGMAPPINGStr))
      {
          m_objCurrMapData = new XDBConfigMappingData(m_iMapType);
          m_bMapData = true;
      }
      else if(qName.equalsIgnoreCase(s_LANGStr))
      {
          m_bValue = true;
      }
      else if(qName.equalsIgnoreCase(s_EXTENSIONStr))
      {
          m_bExtension = true;
      }
  }
  public void startElementForEncodingMappings(String uri, String localName, String qName, Attributes attrList)
      throws SAXException
  {
      if(qName.equalsIgnoreCase(s_ENCODINGMAPPINGSStr))
      {
          m_arrExtData = new ArrayList();
      }
      else if(qName.equalsIgnoreCase(s_ENCODINGMAPPINGStr))
      {
          m_objCurrMapData = new XDBConfigMappingData(m_iMapType);
          m_bMapData = true;
      }
      else if(qName.equalsIgnoreCase(s_ENCODINGStr))
      {
          m_bValue = true;
      }
      else if(qName.equalsIgnoreCase(s_EXTENSIONStr))
      {
          m_bExtension = true;
      }
  }
  
  public void startElementForCharSetMappings(String uri, String localName, String qName, Attributes attrList)
      throws SAXException
  {
      if(qName.equalsIgnoreCase(s_CHARSETMAPPINGSStr))
      {
          m_arrExtData = new ArrayList();
      }
      else if(qName.equalsIgnoreCase(s_CHARSETMAPPINGStr))
      {
          m_objCurrMapData = new XDBConfigMappingData(m_iMapType);
          m_bMapData = true;
      }
      else if(qName.equalsIgnoreCase(s_CHARSETStr))
      {
          m_bValue = true;
      }
      else if(qName.equalsIgnoreCase(s_EXTENSIONStr))
      {
          m_bExtension = true;
      }
  }
  
  public void endElement(String uri, String localName, String qName)
      throws SAXException
  {

      // The end of an extension or value tag arrives with its flag still up, so only the mapping's
      // own end tag passes this test. For
      // <mime-mapping><extension>htm</extension><mime-type>text/html</mime-type></mime-mapping>,
      // the object is added once, at </mime-mapping>.
      if(m_bMapData && !m_bExtension && !m_bValue)
      {
          m_arrExtData.add(m_objCurrMapData);
          m_objCurrMapData = null;
          m_bMapData = false;
      }
      
      // Both flags drop at every end tag, so text after </extension> is not written into the
      // mapping.
      m_bValue = (m_bValue ? false:m_bValue);
      m_bExtension = (m_bExtension ? false:m_bExtension);

  }
  // character data goes to the extension or the value, depending on the open element
  public void characters(char[] ch, int start, int length)
      throws SAXException
  {
      // One element's text can arrive in several calls, and the buffer joins them. Calls with "ht"
      // and then "ml" set the extension to "ht" and then to "html".
      String strData = new String(ch, start,length);
      if(m_bExtension)
      {
          m_objCurrMapData.setExtension(m_sbText.append(strData).toString());
      }
      else if(m_bValue)
      {
          m_objCurrMapData.setValue(m_sbText.append(strData).toString());
      }      
  }
    /**
     * Logs the exception
     * @param strErrMsg Error message
     * @param objThrowable exception
     * @param pd priority value
     */
    protected void logException(String strErrMsg, Throwable objThrowable, Priority pd) 
    {
      // DEBUG messages go through logDebugMessage and are kept only when debug logging is on;
      // every other priority is logged at once along with its throwable.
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
