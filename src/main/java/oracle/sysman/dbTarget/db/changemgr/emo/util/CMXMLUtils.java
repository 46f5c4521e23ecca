/*
 * Static helpers run XPath lookups on parsed XML, parse XML from a reader or a stream, and apply
 * an XSL stylesheet to a document. Each lookup trims the path and returns null or false on blank
 * input. Each lookup also turns an XSLException into a debug log entry, so null means both "not
 * found" and "lookup failed". The two parseXMLDocument overloads share one factory setup.
 * Stylesheet locations pass through createURL, which accepts either a URL or a plain file path.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XSLException;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.apache.log4j.Category;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CMXMLUtils
{
	/**
	 * Errors caught in this class are logged only when debug logging is enabled.
	 */
	private static final Category s_log = Category.getInstance(CMXMLUtils.class);

	/**
	 * Returns the value of the first child of the single element that xPath matches, e.g.
	 * <a>hi</a> gives "hi". A matched attribute or text node gives null, and so do an empty
	 * element and a first child that is itself an element.
	 */
	public static String getTextNodeValue(Document xmlDoc, String xPath)
	{
		String textNodeValue = null;
		if (xmlDoc == null || xPath == null || xPath.trim().length() == 0)
		{
			return null;
		}
		xPath = xPath.trim();
		try {
			// The cast throws ClassCastException for any other Document implementation, and that
			// exception is not caught here.
			Node node = ((XMLDocument) xmlDoc).selectSingleNode(xPath);
			if (node != null)
			{
				if ( node.getNodeType() == Node.ELEMENT_NODE )
				{
					NodeList child_nodes = node.getChildNodes();
					if ( child_nodes != null && child_nodes.getLength() > 0 )
					{
						textNodeValue = child_nodes.item(0).getNodeValue();
					}
				}
			}
		} catch ( XSLException e ) {
			if ( s_log.isDebugEnabled() )
			{
				s_log.debug("XSLException: " + e.getMessage());
			}
		}
		return textNodeValue;
	}

	/**
	 * Same lookup as getTextNodeValue, but evaluated from any node, so a relative path can start
	 * at a row element rather than at the document root.
	 */
	public static String selectTextValue(XMLNode xmlNode, String xPath)
	{
		String textNodeValue = null;
		if (xmlNode == null || xPath == null || xPath.trim().length() == 0)
		{
			return null;
		}
		xPath = xPath.trim();
		try {
			Node node = xmlNode.selectSingleNode(xPath);
			if (node != null)
			{
				if ( node.getNodeType() == Node.ELEMENT_NODE )
				{
					NodeList child_nodes = node.getChildNodes();
					if ( child_nodes != null && child_nodes.getLength() > 0 )
					{
						textNodeValue = child_nodes.item(0).getNodeValue();
					}
				}
			}
		} catch ( XSLException e ) {
			if ( s_log.isDebugEnabled() )
			{
				s_log.debug("XSLException: " + e.getMessage());
			}
		}
		return textNodeValue;
	}
	
	/**
	 * Returns one slot per match, in match order, e.g. three matches whose second element is empty
	 * give {x, null, z}. No match gives null rather than an empty array, and a non-element match
	 * leaves its slot null.
	 */
	public static String[] selectTextValues(XMLNode xmlNode, String xPath)
	{
		String[] textNodeValues = null;
		if (xmlNode == null || xPath == null || xPath.trim().length() == 0)
		{
			return null;
		}
		xPath = xPath.trim();
		try {
			NodeList nodes = xmlNode.selectNodes(xPath);
			if (nodes.getLength() > 0)
			{				
				textNodeValues = new String[nodes.getLength()];
				for (int i=0; i<nodes.getLength(); i++)
				{
					Node node = nodes.item(i);
					if ( node != null && node.getNodeType() == Node.ELEMENT_NODE )
					{
						NodeList child_nodes = node.getChildNodes();
						if ( child_nodes != null && child_nodes.getLength() > 0 )
						{
							textNodeValues[i] = child_nodes.item(0).getNodeValue();
						}
					}
				}
			}
		} catch ( XSLException e ) {
			if ( s_log.isDebugEnabled() )
			{
				s_log.debug("XSLException: " + e.getMessage());
			}
		}
		return textNodeValues;
	}
	
	/**
	 * Returns the first processing-instruction child of the element at xPath, passing over text
	 * and element children. Any Throwable yields null, including a failed cast or a bad path, and
	 * the stack trace is printed only in debug mode.
	 */
	public static Node getPINode(Document doc, String xPath)
	{
		int i;
		int length = 0;
		try {
			Node node = ((XMLDocument) doc).selectSingleNode(xPath);
			if ( node != null )
			{
				NodeList node_list = node.getChildNodes();
				Node piNode = null;
				for (i=0, length=node_list.getLength(); i<length; i++)
				{
					piNode = node_list.item(i);
					if (piNode == null) continue;
					if ( piNode.getNodeType() == org.w3c.dom.Node.PROCESSING_INSTRUCTION_NODE )
					{
						return piNode;
					}
				}
			}
		} catch (Throwable t) {
			if ( s_log.isDebugEnabled() )
			{
				t.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * Only the blank check uses the trimmed path; the untrimmed xPath is what gets evaluated.
	 */
	public static boolean nodeExists(XMLNode node, String xPath)
	{
		boolean ret = false;
		if (node != null && xPath != null && xPath.trim().length() > 0)
		{
			try {
				ret = node.selectSingleNode(xPath) != null;
			} catch (XSLException e) {
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("XSLException: " + e.getMessage());
				}
			}
		}
		return ret;
	}

	/**
	 * The match is cast to XMLNode so callers can run further XPath selections on it. The result
	 * is null on no match, a blank path or a lookup error.
	 */
	public static XMLNode getNode(XMLNode node, String xPath)
	{
		XMLNode ret = null;
		if (node != null && xPath != null && xPath.trim().length() > 0)
		{
			try {
				ret = (XMLNode) node.selectSingleNode(xPath);
			} catch (XSLException e) {
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("XSLException: " + e.getMessage());
				}
			}
		}
		return ret;
	}

	// Factory that refuses external entities where the parser supports it
	private static DocumentBuilderFactory newDocumentBuilderFactory()
	{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// Both features sit in one try, so if the first is refused the second is never set.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// parser does not support these features; keep its defaults
		}
		return dbf;
	}

	/**
	 * Unlike the stream overload, this one passes every configuration, parse and I/O failure to
	 * the caller.
	 */
	public static Document parseXMLDocument(Reader reader)
			throws FactoryConfigurationError, ParserConfigurationException,
			SAXException, IOException
	{
		DocumentBuilderFactory dbf = newDocumentBuilderFactory();
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(new InputSource(reader));
		return doc;
	}

	/**
	 * Returns null on any configuration, parse or I/O failure, with the cause only in the debug
	 * log; runtime exceptions are not caught.
	 */
	public static Document parseXMLDocument(InputStream is)
	{
		Document document = null;
		DocumentBuilderFactory documentbuilderfactory = null;
		DocumentBuilder documentbuilder = null;
		try
		{
			documentbuilderfactory = newDocumentBuilderFactory();
			documentbuilder = documentbuilderfactory.newDocumentBuilder();
			document = documentbuilder.parse(is);
		} catch (FactoryConfigurationError factoryconfigurationerror)
		{
			if ( s_log.isDebugEnabled() )
			{
				s_log.debug("FactoryConfigurationError: " + factoryconfigurationerror.getMessage());
			}
		} catch (ParserConfigurationException parserconfigurationexception)
		{
			if ( s_log.isDebugEnabled() )
			{
				s_log.debug("ParserConfigurationException: " + parserconfigurationexception.getMessage());
			}
		} catch (SAXException saxe)
		{
			if ( s_log.isDebugEnabled() )
			{
				s_log.debug("SAXException: " + saxe.getMessage());
			}
		} catch (IOException ioe)
		{
			if ( s_log.isDebugEnabled() )
			{
				s_log.debug("IOException: " + ioe.getMessage());
			}
		}
		return document;
	}

	/**
	 * Parses the stylesheet at xslUrl, which may be a URL or a file path, and resolves its
	 * relative references against that location. The transform output of xmldocument comes back as
	 * a string decoded with the platform default charset.
	 */
	public static String processMDXML(XMLDocument xmldocument, String xslUrl) throws Throwable
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try
		{
			DOMParser domParser = new DOMParser();
			// Keeps whitespace-only text nodes of the stylesheet document instead of dropping
			// them.
			domParser.setPreserveWhitespace(true);
			URL xslurl= createURL(xslUrl);
			domParser.parse(xslurl);
			XMLDocument docxsl = domParser.getDocument();
			XSLProcessor processor = new XSLProcessor();
			processor.setBaseURL(xslurl);
			processor.showWarnings(true);
			XSLStylesheet sheet = processor.newXSLStylesheet(docxsl);
			processor.processXSL(sheet, xmldocument, baos);
		} catch (Exception e )
		{
			throw e;
		}
		return baos.toString();
	}

	// Falls back to a file:// URL when the location is a plain file path
	public static URL createURL(String location)
	{
		URL url = null;
		try
		{
			// A string with a recognised scheme such as http: or file: is used as given; a
			// relative or absolute file path throws and falls through to the file branch.
			url = new URL(location);
		} catch (MalformedURLException exception1)
		{
			File file = new File(location);
			try
			{
				// A relative path is resolved against the current working directory.
				String absolutePath = file.getAbsolutePath();
				String separator = System.getProperty("file.separator");
				if (separator.length() == 1)
				{
					char sepChar = separator.charAt(0);
					if (sepChar != '/')
						absolutePath = absolutePath.replace(sepChar, '/');
					if (absolutePath.charAt(0) != '/')
						absolutePath = '/' + absolutePath;
				}
				absolutePath = "file://" + absolutePath;
				url = new URL(absolutePath);
			} catch (MalformedURLException exception)
			{
				// Null is returned when even the file form cannot be built.
				if ( s_log.isDebugEnabled() )
				{
					s_log.debug("Cannot create url for: " + location);
				}
			}
		}
		return url;
	}

	/**
	 * Command-line entry point: transforms the second file using the first as the stylesheet,
	 * writing the result to standard output and warnings to standard error.
	 */
	public static void main(String[] args)
    {
		if (args.length != 2)
        {
            System.err.println("Usage: CMXMLUtils xslfile xmlfile");
            System.exit(1);
        }
        try {
            DOMParser parser = new DOMParser();
            parser.setPreserveWhitespace(true);
            URL url = createURL(args[0]);
            parser.parse(url);
            // The one parser is reused for both files, so the stylesheet document is taken before
            // the second parse replaces it.
            XMLDocument doc = parser.getDocument();
            URL xmlurl = createURL(args[1]);
            parser.parse(xmlurl);
            XMLDocument docxml = parser.getDocument();
            XSLProcessor processor = new XSLProcessor();
            processor.setBaseURL(url);
            XSLStylesheet sheet = processor.newXSLStylesheet(doc);
            processor.showWarnings(true);
            processor.setErrorStream(System.err);
            processor.processXSL(sheet, docxml, System.out);
        } catch (Exception e) {
                e.printStackTrace();
        }
    }
}
