/*
 * Wraps one reply from an external process as either a parsed DOM document or plain error text.
 * The string constructor drops anything before the XML declaration and parses the rest with
 * external entities turned off. It sets isXML only when parsing succeeds; otherwise the filtered
 * text is kept as the client exception. The two-argument constructor only records an exit code and
 * exception text, so isXML stays false and getDocument returns null.
 */
package oracle.sysman.emo.util.rconfig;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Response
{

	
	private int _exitCode;		//from process
	private String _exception;	//from process
	private Document _document;	//from process
	private boolean _isXML;  
	private String _clientException;

	public Response(String inputStream)
	{
		RConfigLogger.debug("parsing inputString");
		parse(inputStream);
	}

	public Response(int _exitCode, String _exception)
	{
		this._exitCode = _exitCode;
		this._exception = _exception;
		RConfigLogger.debug("_exitCode=" +this._exitCode);
		RConfigLogger.debug("_exception=" +this._exception);
	}

	public void setExitValue(int exitValue) {
		_exitCode=exitValue;
	}
	
	public boolean isXML()
	{
		return _isXML;
	}

	public String getException()
	{
		// Null, empty and whitespace-only text all come back as null, so callers need only a null
		// check.
		if(_exception==null||_exception.trim().length()==0)
			return null;
		return _exception;
	}

	public Document getDocument()
	{
		return _document;
	}

	public String getClientException()
	{
		return _clientException;
	}

    private void parse(String inputString)
	{
		try
		{
			// Only this exact declaration text is matched; a declaration with an encoding
			// attribute or different spacing gives -1.
			int xmlIndex=inputString.indexOf("<?xml version=\"1.0\" ?>");
			//ignore part of string; that's probably warnings 
			if(xmlIndex!=-1) 
			{
				inputString=inputString.substring(xmlIndex,inputString.length());
			}
			//random error; during a hiccup, a print has gone wrong
			else if(inputString.toUpperCase().indexOf("ERROR") == -1 && inputString.toUpperCase().indexOf("EXCEPTION")==-1) {
				inputString="Please see rconfig logs for error";
			}
			RConfigLogger.debug("Response after filtering noise if any=" +inputString);
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities from the process output
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			_document = documentBuilder.parse(new InputSource(new StringReader(inputString)));
			// Set only after parse returns, so a parse that throws part way never reports XML.
			_isXML=true;
	    }
		catch(ParserConfigurationException pce)
		{
        	RConfigLogger.debug("Caught ParserConfigurationException during parsing responseStream:" +pce);
		}
		catch(SAXException se)
		{
        	RConfigLogger.debug("Caught SAXException during parsing responseStream:" +se);
		}
		catch(IOException ioe)
		{
        	RConfigLogger.debug("Caught IOException during parsing responseStream:" +ioe);
		}
		finally
		{
			// Runs on every exit path, so whenever parsing did not finish, the text as filtered so
			// far is stored as the client exception.
			if(_isXML==false)
			{
				_clientException=inputString;
				RConfigLogger.debug("in finally, Setting _clientException:" +_clientException);
			}
		}
		RConfigLogger.debug("parsed inputStream, isXML=" +_isXML
				+" _exception=" +_exception+" _clientException=" +_clientException);
	}
}
