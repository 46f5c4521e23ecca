/*
 * A SAX content handler that pulls the owner name, object name and modification time out of a
 * metadata XML document. It watches for elements whose local names equal the suffixes in
 * CMMDDescriptors. startElement raises one capture flag, characters appends text to the matching
 * field while that flag is up, and endElement lowers every flag. startDocument clears fields and
 * flags, so one instance can parse several documents in turn, and the getters report the last one.
 * main parses a file named on the command line with this handler.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import oracle.sysman.emSDK.xml.XmlUtil;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * CMMDDocumentHandler is an extended default handler
 * with the following functions:
 * 
 * <p>
 * (1) Obtain the schema name
 * </p>
 * <p>
 * (2) Obtain the object name
 * </p>
 * <p>
 * (3) Obtain the modification time
 * </p>
 *  
 */
public class CMMDDocumentHandler extends DefaultHandler
{
	Locator locator;
	
	// Working variables
	private String	m_schemaName = null;
	private String	m_objectName = null;
	private String	m_mtime 	 = null;
	
	private boolean m_settingSchemaName = false;
	private boolean m_settingObjectName = false;
	private boolean m_settingMtime 		= false;

	public static void main(String[] args)
	{
		try
		{
			if (args.length != 1)
			{
				System.err.println("Usage: CMMDDocumentHandler <xmlFileName>");
				System.exit(1);    	
			}
		    
			InputSource input = new InputSource(new FileInputStream(new File(args[0])));
		    
			CMMDDocumentHandler handler = new CMMDDocumentHandler();
			try
			{
		    
				// Only the content handler is registered on the reader; the error callbacks below
				// are not attached here.
				XMLReader xr = XmlUtil.createrXMLReader();
		        xr.setContentHandler(handler);
		        
		        xr.parse(input);
			}
			catch (IOException e)
			{
				System.out.println(e.getMessage());
			}
			catch (SAXParseException e)
			{
				System.out.println(e.getMessage());
			}
			catch (SAXException e)
			{
				System.out.println(e.getMessage());
			}    
    
		}
		catch (Exception e)
		{
			System.out.println(e.toString());
		}

	}
  
	/**
	 * Retrieve schema name
	 */
	public String getSchemaName()
	{
		return m_schemaName;
	}
	
	/**
	 * Retrieve object name
	 */
	public String getObjectName()
	{
		return m_objectName;
	}
	
	/**
	 * Retrieve modification time
	 */
	public String getMtime()
	{
		return m_mtime;
	}
	
	public void setDocumentLocator(Locator locator)
	{
		this.locator = locator;
	}

	public void startDocument()
	{
		m_schemaName = null;
		m_objectName = null;
		m_mtime 	 = null;

		m_settingSchemaName = false;
		m_settingObjectName = false;
		m_settingMtime		= false;
	}

	public void endDocument() throws SAXException {}

	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{    	
		// Only a field that is still null can be claimed, so the first same-named element with
		// text wins. For example, the first NAME element with text fills m_objectName and later
		// NAME elements are ignored. An element with no text leaves the field null, so a later one
		// can still fill it. The else-if chain raises at most one flag per element.
		if (m_schemaName == null && CMMDDescriptors.s_ownerXpathSuffix.equals(localName))
			m_settingSchemaName = true;
		else if (m_objectName == null && CMMDDescriptors.s_objectXpathSuffix.equals(localName))
			m_settingObjectName = true;
		else if (m_mtime == null && CMMDDescriptors.s_mtimeXpathSuffix.equals(localName))
			m_settingMtime = true;
    }

	public void endElement(String qName) throws SAXException {}

	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		// The flags drop at the end of any element, including a child nested inside a flagged
		// element, so text after such a child is not captured.
		m_settingSchemaName = false;
		m_settingObjectName = false;
		m_settingMtime		= false;
	}

	/**
	 * characters() chunks are joined until the element ends, so a value the parser splits
	 * across chunks is kept whole. An element with no text leaves its value unset.
	 */
	public void characters(char[] ch, int start, int length)
	{    	
		if (m_settingSchemaName)
		{
	    	m_schemaName = (m_schemaName == null ? "" : m_schemaName) + new String(ch, start, length);
		}
		else if (m_settingObjectName)
		{
	    	m_objectName = (m_objectName == null ? "" : m_objectName) + new String(ch, start, length);
		}
		else if (m_settingMtime)
		{
	    	m_mtime	= (m_mtime == null ? "" : m_mtime) + new String(ch, start, length);
		}
	}

	public void ignorableWhitespace(char[] ch, int start, int length) {}

	public void processingInstruction(String target, String data) throws SAXException {}
  
	public InputSource resolveEntity(String publicId, String systemId) throws SAXException {return null;}

	public void notationDecl(String name, String publicId, String systemId) {}

	public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName) {}

	public void warning(SAXParseException exception) throws SAXException {}

	/**
	 * When this object serves as the error handler, recoverable and fatal errors both stop parsing
	 * with a SAXException carrying only the message, while warnings are ignored.
	 */
	public void error(SAXParseException exception) throws SAXException
	{
		throw new SAXException(exception.getMessage());
	}

	public void fatalError(SAXParseException exception) throws SAXException
	{
		throw new SAXException(exception.getMessage());
	}

}
