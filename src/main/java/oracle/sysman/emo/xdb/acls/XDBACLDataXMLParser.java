/*
 * Turns the ACL XML of an XDB resource into a list of XDBACEData entries, one for each principal,
 * privilege and grant combination. The SAX callbacks keep flags for the current element and the
 * principal, grant and privilege seen so far. characters fills in the principal and grant.
 * Privilege-name elements nested in a privilege element add entries. Because this state lives in
 * the instance, one parser handles one document at a time through parseACLData.
 */
package oracle.sysman.emo.xdb.acls;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Locale;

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
 * Parser for the ACEs returned for XDB ACL management
 */

public class XDBACLDataXMLParser extends DefaultHandler 
{
  private final static String ACL_STR  = "acl";
  private final static String ACE_STR  = "ace";
  private final static String PRINCIPAL_STR = "principal";
  private final static String PRINCIPALID_STR = "principalID";
  private final static String GRANT_STR = "grant";
  private final static String PRIVILEGE_STR = "privilege";
  private final static String PRIVNUM_STR = "privNum";
  private final static String FLAGS_STR = "flags";

  /**
   * Shared by all instances. The first instance sets it from its locale, and later instances reuse
   * that value whatever locale they are given.
   */
  private static String PRIVILEGES_STR = null;

  protected static final Category m_logger = Category.getInstance ("em.xdb");

  private ArrayList m_arrACE = new ArrayList();
  private boolean m_bIgnoreChars = true;
  private boolean m_bPrincipal = false;
  private boolean m_bGrant = false;
  private boolean m_bPrivilege = false;
  private boolean m_bAce = false;
  /**
   * Stays at -1 until a privNum element appears inside the current privilege element. It is reset
   * to -1 when that element closes, and it decides whether privilege names add entries as they are
   * met.
   */
  private int m_iPrivNumCount = -1;
  private String m_strCurrPrincipal = null;
  private String m_strCurrPrivilege = null;
  private boolean m_bCurrGranted ;

  public XDBACLDataXMLParser (Locale locale) 
    {
      if (PRIVILEGES_STR == null) 
        {
          PRIVILEGES_STR = XDBACLObject.getPrivilegeNames (locale);
        }
    }
  
  /**
   * Returns the ACEs collected during parsing. A null reader leaves the list empty. A
   * configuration, SAX or I/O error replaces it with a new empty list, so callers never get a
   * partial result after those failures.
   */
  public ArrayList parseACLData (Reader reader) 
    {
      try 
        {
          if (reader != null) 
            {
              SAXParserFactory factory = SAXParserFactory.newInstance ();
              try
                {
                  // Turns off external entity resolution before the parser is created, so the
                  // document cannot pull in outside content. A factory that rejects these features
                  // is used with its default settings.
                  factory.setFeature ("http://xml.org/sax/features/external-general-entities", false);
                  factory.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
                }
              catch (Exception e)
                {
                  // parser does not support these features; parse with its defaults
                }
              SAXParser saxParser = factory.newSAXParser ();
              saxParser.parse (new InputSource (reader), this);
            }
        }
      catch (ParserConfigurationException pce) 
        {
          logException ("ParserConfigurationException exception while parsing ACL Data, message is:" + 
                        pce.getMessage (), pce, Priority.ERROR);
          m_arrACE =  new ArrayList();
        }
      catch (SAXException se) 
        {
          logException ("SAXException exception while parsing ACL Data, message is:" + se.getMessage (), se, Priority.ERROR);
          m_arrACE =  new ArrayList();
        }
      catch (IOException ioe)
        {
          logException ("IOException exception while parsing ACL Data, message is:" + ioe.getMessage (), ioe, Priority.ERROR);
          m_arrACE =  new ArrayList();
        }
      catch (Throwable t) 
        {
        }
      return m_arrACE;
    }

  public void startDocument () throws SAXException
    {
    } 

  public void endDocument () throws SAXException
    {
    }
  
  public void startElement (String uri, String lName, String qName, Attributes atts) 
    throws SAXException 
    {
      if (qName.equalsIgnoreCase (ACE_STR)) 
        {
          m_bAce = true;
        }
      else if (qName.equalsIgnoreCase (PRINCIPAL_STR)) 
        {
          m_bPrincipal = true;
          m_bIgnoreChars = false;
        } 
      else if (qName.equalsIgnoreCase (PRINCIPALID_STR))
        {
          m_bIgnoreChars = true;
        }
      else if (qName.equalsIgnoreCase (GRANT_STR)) 
        {
          m_bGrant = true;
          m_bIgnoreChars = false;
        } 
      else if (qName.equalsIgnoreCase (PRIVILEGE_STR)) 
        {
          m_bPrivilege = true;
          m_bIgnoreChars = false;
        } 
      else if (qName.equalsIgnoreCase (PRIVNUM_STR))
        {
          m_bIgnoreChars = true;
          m_iPrivNumCount ++;
        }
      else if (qName.equalsIgnoreCase (FLAGS_STR))
        {
          m_bIgnoreChars = true;
        }
      else if ((PRIVILEGES_STR.indexOf (qName) != -1) && (m_bPrivilege)) 
        {
          // After a privNum has been seen, each name first records an entry for the name held
          // before it. For example, with privNum, A and B, reaching B records A, and closing the
          // privilege element records B.
          if (m_iPrivNumCount != -1)
            {
              XDBACEData xaData = new XDBACEData (m_strCurrPrincipal, this.m_strCurrPrivilege, m_bCurrGranted);
              m_arrACE.add (xaData);
            }
          m_strCurrPrivilege = qName;
        }
    }

  public void endElement (String uri, String lName, String qName) throws SAXException 
    {
      if (qName.equalsIgnoreCase (ACE_STR)) 
        {
          m_bAce = false;
          m_bIgnoreChars = true;
        }
      else if (qName.equalsIgnoreCase (PRINCIPAL_STR)) 
        {
          m_bPrincipal = false;
          m_bIgnoreChars = true;
        } 
      else if (qName.equalsIgnoreCase (PRINCIPALID_STR)) 
        {
          m_bIgnoreChars = true;
        } 
      else if (qName.equalsIgnoreCase (GRANT_STR)) 
        {
          m_bGrant = false;
          m_bIgnoreChars = true;
        } 
      else if (qName.equalsIgnoreCase (PRIVILEGE_STR)) 
        {
          // Closing a privilege element always records the last name held. With no privNum, names
          // A and B give a single entry for B.
          m_bPrivilege = false;
          m_bIgnoreChars = true;
          m_iPrivNumCount = -1;
          XDBACEData xaData = new XDBACEData (m_strCurrPrincipal, m_strCurrPrivilege, m_bCurrGranted);
          m_arrACE.add (xaData);
        } 
      else if ((qName.equalsIgnoreCase (PRIVNUM_STR)) || (qName.equalsIgnoreCase (FLAGS_STR))) 
        {
          m_bIgnoreChars = true;
        } 
    }
  
  public void characters (char ch[], int start, int length) throws SAXException
    {
      String strValue = new String (ch, start, length) ;
      if (!m_bIgnoreChars) 
        {
          if (m_bPrincipal) 
            {
              m_strCurrPrincipal = strValue;
            } 
          else if (m_bGrant) 
            {
              // Boolean parsing gives true only for "true" in any letter case; any other text
              // gives false.
              m_bCurrGranted = (new Boolean (strValue).booleanValue());
            } 
        }
    }

  protected void logException (String msg, Throwable t, Priority priority) 
    {
      if (priority.equals(Priority.DEBUG)) 
        logDebugMessage (msg, t);
      else
        m_logger.log (priority, msg, t);  
    }
  
  protected void logDebugMessage (String msg, Throwable t) 
    {
      if (m_logger.isDebugEnabled ()) 
        m_logger.log (Priority.DEBUG, msg, t);
    }
  
}
