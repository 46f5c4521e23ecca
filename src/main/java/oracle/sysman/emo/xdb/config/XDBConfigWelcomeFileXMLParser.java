package oracle.sysman.emo.xdb.config;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that collects the text of each welcome-file element into a list.
 */
public class XDBConfigWelcomeFileXMLParser	extends	DefaultHandler
{
	public XDBConfigWelcomeFileXMLParser()
	{
	}
	 //  Parsing of XML file content
	public	ArrayList	parseWelcomeFileData(Reader readerAdvTblData)
	{
		try
		{
			//1.	Get the	instance of	the	SAX	parser factory.
			//2.	Create a new SAX	parser.
			//   *.	Parse the file:
			//     i.	the first arg being	the	InputFile.
			//     ii. the second arg being	this handler.
			if( readerAdvTblData != null)
			{
				// A new factory on each call, so the feature settings below apply only to this
				// parse.
				SAXParserFactory factory = SAXParserFactory.newInstance();
				disableExternalEntities(factory);
				factory
					.newSAXParser()
					.parse(	new	InputSource(readerAdvTblData),this);
			}
		}	//	End of try block.
		catch(ParserConfigurationException excep)
		{
			//   *.	Errors are not reported; an empty list is returned.
			m_arrFileList = new	ArrayList();
		}
		catch(SAXException excep)
		{
			//   *.	Errors are not reported; an empty list is returned.
			m_arrFileList = new	ArrayList();
		}
		catch(IOException excep)
		{
			//   *.	Errors are not reported; an empty list is returned.
			m_arrFileList = new	ArrayList();
		}
		catch (Throwable t)
		{
		}
		// With a null reader nothing is parsed and the list from the last parse, or the initial
		// empty list, is returned; a Throwable other than the three caught types leaves whatever
		// was collected so far.
		return m_arrFileList;
	}	//	End of parseWelcomeFileData(Reader).

	//	Turns off resolving of external entities where the parser supports it.
	private	static	void	disableExternalEntities(SAXParserFactory factory)
	{
		// Each feature is set on its own so a parser that rejects one still gets the other.
		try
		{
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		}
		catch (Exception e)
		{
		}
		try
		{
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (Exception e)
		{
		}
	}

	//
	//  Implement	org.xml.sax.ContentHandler
	//
	public	void startDocument()	throws SAXException
	{
	}	//	End of startDocument()	method.

	public	void endDocument()	throws SAXException
	{
	}	//	End of endDocument()	method.

	public	void startElement(String uri, String	localname,
		String qname, Attributes attributes)	throws SAXException
	{
		if(qname.equalsIgnoreCase(WELCOMEFILELIST_STR))
		{
			// Each welcome-file-list element starts a fresh list, so a document with several lists
			// returns only the last one.
			m_arrFileList = new ArrayList();
		}
		else if(qname.equalsIgnoreCase(WELCOMEFILE))
		{
			m_bFileName	= true;
		}
	}	//	End of startElement()	method.

	public	void endElement(String uri, String	localname,
		String qname)	throws	SAXException
	{
		// Any closing tag after a welcome-file start adds the current name, even a nested child's.
		if(m_bFileName)
		{
			m_arrFileList.add(m_strCurrFileName);
			m_bFileName	= false;
		}
	}	//	End of endElement()	method.

	public  void characters(	char	ch[],	int	start,	int	last)
		throws SAXException
	{
		// The third argument is a length, not an end index; characters may arrive in several
		// chunks, and only the last chunk is kept.
		if(m_bFileName)
			m_strCurrFileName = new String(ch,start,last);
	}	//	End of characters()	method.

	////////////////////////////////////////////////////////////////////////
	//  Instance Variables  //
	////////////////////////////////////////////////////////////////////////
	// member data
	private int	m_iMapType;
	private static final String	WELCOMEFILELIST_STR	= "welcome-file-list";
	private static final String	WELCOMEFILE	= "welcome-file";
	private ArrayList     m_arrFileList =	new	ArrayList();
	private	boolean	m_bFileName	=	false;
	private String m_strCurrFileName = null;
}	//	End of class XDBConfigWelcomeFileXMLParser.
