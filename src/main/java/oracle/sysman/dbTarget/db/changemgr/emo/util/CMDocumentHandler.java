package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.io.StringReader;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * CMDocumentHandler reads one fetched metadata row (rowXml) and reports it to
 * the registered CMProcessor:
 * <p>(1) the schema, object name and modification time are taken from the
 * first OWNER_NAME, NAME and MTIME elements of the row;</p>
 * <p>(2) at the end of the document the parse is stopped with the message
 * "Done parsing", upon which the caller calls processDocument(), which reports
 * the object with the status flag set by setFlag().</p>
 */
public class CMDocumentHandler extends DefaultHandler
{
  private static Category s_log =
    Category.getInstance(CMDocumentHandler.class.getName());

  /** The row being parsed, wrapped with the shared header and tail. */
  public String rowXml = null;

  private CMProcessor  m_cmp = null;
  private EMConnection m_srcConn = null;
  private boolean      m_isSchemaType = false;
  /**
   * Passed to MDAPITypeToIntType as it is when no type was set.
   */
  private String       m_oneType = "";
  private int          m_flag = 0;

  // Working variables
  private String  m_schemaName = null;
  private String  m_objectName = null;
  private String  m_mtime      = null;
  private StringBuffer m_text  = null;

  public void setIsSchemaType(boolean isSchemaType)
  {
    m_isSchemaType = isSchemaType;
  }

  public void setOneType(String oneType)
  {
    m_oneType = oneType;
  }

  public void setFlag(int flag)
  {
    m_flag = flag;
  }

  public void setSourceConnection(EMConnection conn)
  {
    m_srcConn = conn;
  }

  public void registerCMProcessor(CMProcessor cmp)
  {
    m_cmp = cmp;
  }

  public boolean getIsSchemaType()
  {
    return m_isSchemaType;
  }

  public EMConnection getSourceConnection()
  {
    return m_srcConn;
  }

  /**
   * Clears the captured values so that one handler can parse row after row.
   */
  public void startDocument()
  {
    m_schemaName = null;
    m_objectName = null;
    m_mtime      = null;
    m_text       = null;
  }

  public void startElement(String uri, String localName, String qName, Attributes attributes)
    throws SAXException
  {
    // A parser that is not namespace-aware leaves localName empty; qName is used instead.
    String name = (localName == null || localName.length() == 0) ? qName : localName;
    // Only the first occurrence of each wanted element is captured. Any element that starts inside
    // it drops the text collected so far.
    if ( (m_schemaName == null && CMMDDescriptors.s_ownerXpathSuffix.equals(name)) ||
         (m_objectName == null && CMMDDescriptors.s_objectXpathSuffix.equals(name)) ||
         (m_mtime == null && CMMDDescriptors.s_mtimeXpathSuffix.equals(name)) )
      m_text = new StringBuffer();
    else
      m_text = null;
  }

  public void characters(char[] ch, int start, int length)
  {
    if ( m_text != null )
      m_text.append(ch, start, length);
  }

  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    String name = (localName == null || localName.length() == 0) ? qName : localName;
    if ( m_text != null )
    {
      String value = m_text.toString().trim();
      if ( m_schemaName == null && CMMDDescriptors.s_ownerXpathSuffix.equals(name) )
        m_schemaName = value;
      else if ( m_objectName == null && CMMDDescriptors.s_objectXpathSuffix.equals(name) )
        m_objectName = value;
      else if ( m_mtime == null && CMMDDescriptors.s_mtimeXpathSuffix.equals(name) )
        m_mtime = value;
    }
    m_text = null;
  }

  /** Stops the parser so that the caller processes the document. */
  public void endDocument() throws SAXException
  {
    // The exception marks a normal end. The caller must tell "Done parsing" apart from real errors
    // before calling processDocument().
    throw new SAXException("Done parsing");
  }

  public void error(SAXParseException exception) throws SAXException
  {
    // Errors and fatal errors end the parse, keeping only the message.
    throw new SAXException(exception.getMessage());
  }

  public void fatalError(SAXParseException exception) throws SAXException
  {
    throw new SAXException(exception.getMessage());
  }

  /**
   * Reports the parsed object to the processor: its type (from the metadata
   * type name), schema, name, modification time, the hash key of its DDL and
   * the row itself. A repository error is logged.
   */
  public void processDocument()
  {
    if ( m_cmp == null || rowXml == null )
      return;

    int objType = CMProcessor.MDAPITypeToIntType(m_oneType);

    Timestamp mtime = null;
    if ( m_mtime != null )
    {
      try
      {
        // Timestamp.valueOf accepts only yyyy-mm-dd hh:mm:ss[.f...]. Any other form leaves the
        // modification time null.
        mtime = Timestamp.valueOf(m_mtime);
      }
      catch (IllegalArgumentException e)
      {
        mtime = null;
      }
    }

    String hashKey = null;
    try
    {
      String ddl = m_cmp.generateDDL(new StringReader(rowXml));
      // Falls back to hashing the row XML when no DDL is generated. Such a key will not match a
      // key made from DDL for the same object.
      hashKey = CMIOUtils.getEncodedKey(ddl != null ? ddl : rowXml);
    }
    catch (Throwable t)
    {
      if ( s_log.isDebugEnabled() )
        s_log.debug("CMDocumentHandler: no DDL for " + m_objectName + ": " + t.getMessage());
      hashKey = CMIOUtils.getEncodedKey(rowXml);
    }

    try
    {
      m_cmp.reportParseResult(m_flag, objType, m_schemaName, m_objectName,
                              mtime, hashKey, rowXml);
    }
    catch (SQLException e)
    {
      // Logged and not rethrown, so the caller goes on with the next row.
      s_log.error("CMDocumentHandler: cannot record " + m_schemaName + "." + m_objectName, e);
    }
  }
}
