/*
 * Base for one step of an rconfig request: it builds the XML sent to an external process and reads
 * the XML that comes back. toXML nests the step inside RConfig and request elements, and
 * createChildren fills in the homes, database and optional ASM credentials, and the selected
 * nodes; subclasses extend createChildren with their own inputs. parseDocument reads the Result
 * code, warnings, error details and return value, and hands a non-exception return value to the
 * subclass's parseReturnValue. isSuccess, getError and getWarnings report what parseDocument
 * stored, so they mean something only after it has run.
 */
package oracle.sysman.emo.util.rconfig;

import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xml.utils.PrefixResolver;
import org.apache.xml.utils.PrefixResolverDefault;
import org.apache.xpath.XPathAPI;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public abstract class Step
{
	public static String SUCCESS = "Operation Succeeded";
	public static String FAILURE = "Operation Failed";
	public static String EXCEPTION = "Got Exception";
	public static String UNKNOWN_FAILURE = "Unknown Failure";
	public static String NO_RETURN_VALUE = "There is no return value for this step";

    protected String _sid = null;
    private String _asmSID = null;
	private Credentials _dbCreds = null;
	private Credentials _asmCreds = null;
	protected String _oraclehome = null;
    protected List _hostItemlist;
	protected Vector _clusterHosts;
	protected boolean _isSuccess;
	protected PrefixResolver _prefixResolver = null;
	protected String _xpBase = null;
	protected String _requestName = null;
	private String _stepName = null;
	private String _error = null;
	private List _warnings = null;
	private boolean _isASM;
	private ResourceBundle _rconfigBundle;
	private String _addInstance = null;
	/**
	 * Starts non-zero and is replaced by the code parsed from the response.
	 */
	private int _resultCode = 1;

    /**
	 * request name eg: CloneDatabase
	 * stepName is calculated using class name (eg: LocalCleanUp step in CloneDatabase request).
     */
    public Step(String requestName, RconfigObject info)
	{
		// The step name is the class name with its package prefix removed, so
		// oracle.sysman.emo.util.rconfig.SharedStorageCheck gives SharedStorageCheck. That name
		// becomes the step element in the request and in the response paths.
		_stepName = this.getClass().getName().replaceFirst(this.getClass().getPackage().getName()+".","");
		_requestName = requestName;	//ex: CloneDatabase
        this._sid = info.getSID();
        this._asmSID = info.getASMSID();
		this._oraclehome = info.getOracleHome();   
		// Database credentials come from the target user, password and role and name the key file
		// rconfig.key.
		this._dbCreds = new Credentials(info.getTargetUserName(),info.getTargetPassword(),info.getTargetRole(),
											info.getOracleHome(), "rconfig.key");
		this._clusterHosts=info.getClusterHosts();
		this._hostItemlist=info.getSelectedHostList();
        this._isASM = info.getIsASMDatabase();
		this._addInstance = info.getNewInstanceName();
		// ASM credentials exist only for ASM databases, always with role sysdba and key file
		// rconfig_asm.key; otherwise getASMCredentials returns null.
		if(_isASM)
			this._asmCreds = new Credentials(info.getUserName(),info.getPassword(),"sysdba",
												info.getOracleHome(), "rconfig_asm.key");
		this._rconfigBundle = info.getMsgBundle();
        // This log line calls size() on both host lists, so info must supply non-null lists.
        RConfigLogger.debug("initialized parameters to be sent: _sid=" + _sid +"_orahome=" + _oraclehome  
				+ "_isASM="+_isASM + "_hostItemlist.length" +_hostItemlist.size() 
				+ "_clusterHosts.length" + _clusterHosts.size());
    }

	public boolean isSuccess()
	{
		return _isSuccess;
	}

	public String getError()
	{
		return _error;
	}

	public List getWarnings()
	{
		return _warnings;
	}

	/**
	* Steps which dont need any input except the basics required for any step, dont need to implement this.
	*/
	public String toXML() throws StepExecutionException
	{
		try
		{
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			// A null parent makes this element the document root.
			Element rootElement = XMLHelper.createElement(doc, "RConfig", null);
			// Every element name gets the "n:" prefix from XMLHelper, and that prefix is declared
			// here on the root.
			rootElement.setAttribute("xmlns:n", "http://www.oracle.com/rconfig"); 
			rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			rootElement.setAttribute("xsi:schemaLocation","http://www.oracle.com/rconfig rconfig.xsd");
			Element requestElement = XMLHelper.createElement(doc, _requestName, rootElement);
			Element currentStepElement = XMLHelper.createElement(doc, _stepName, requestElement);

			// Subclasses override createChildren to add their own inputs under the step element,
			// after calling the base version.
			createChildren(doc, currentStepElement);
			// A transformer with no stylesheet copies the DOM unchanged into the string writer.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			DOMSource source = new DOMSource(doc);
			StringWriter xmlString = new StringWriter();
			StreamResult result = new StreamResult(xmlString);
			transformer.transform(source, result);      
			String inputXMLString = (((StringWriter) result.getWriter()).getBuffer().toString());
			RConfigLogger.debug("Created Output XML with new changes:" +inputXMLString);
			return inputXMLString;
		}
		catch(ParserConfigurationException pce)
		{
			RConfigLogger.debug("Exception during creation of XML:",pce);
			throw new StepExecutionException(pce);
		}
		catch(TransformerConfigurationException tce)
		{
			RConfigLogger.debug("Exception during creation of XML:",tce);
			throw new StepExecutionException(tce);
		}
		catch(TransformerException te)
		{
			RConfigLogger.debug("Exception during creation of XML:",te);
			throw new StepExecutionException(te);
		}		
	}

	public void parseDocument(Document doc) throws StepExecutionException
	{
		try
		{
        	// Namespace prefixes in the XPath expressions resolve against the declarations on the
        	// response root.
        	_prefixResolver = new PrefixResolverDefault(doc.getDocumentElement());

			// The base path is extended with the request name, and then the step name, only when
			// the probe at the current level finds no Response node. For request CloneDatabase and
			// step CopyFiles the normal result is /RConfig/CloneDatabase/CopyFiles.
			_xpBase = "/RConfig/";
			XObject responseObject = XPathAPI.eval(doc.getDocumentElement(), _xpBase+"/Response", _prefixResolver);
			if(responseObject!=null && responseObject.nodelist().getLength()>0)
			{
				RConfigLogger.debug("Parsed error upfront before getting request name");
			}
			else
			{
				_xpBase += _requestName; // CloneDatabase...
				responseObject = XPathAPI.eval(doc.getDocumentElement(), _xpBase+"/Response", _prefixResolver);
				if(responseObject!=null && responseObject.nodelist().getLength()>0)
				{
					RConfigLogger.debug("Parsed error upfront before getting step name");
				}
				else
				{
					_xpBase = _xpBase+"/"+ _stepName; //../CloneDatabase/CopyFiles
				}
			}
			String responseXPathPrefix=_xpBase + "/Response"; //..../CloneDatabase/CopyFiles/Response


			String result = XPathAPI.eval(
                                    doc.getDocumentElement(), responseXPathPrefix+"/Result", 
			                        _prefixResolver) .str() .trim();
			RConfigLogger.debug("Parsed Result:" +result);

			String resultCode = XPathAPI.eval(
                                    doc.getDocumentElement(), responseXPathPrefix+"/Result/@code", 
			                        _prefixResolver) .str() .trim();
			// A missing or non-numeric code attribute makes parseInt throw an unchecked
			// NumberFormatException, which is not wrapped in StepExecutionException.
			_resultCode=Integer.parseInt(resultCode);
			RConfigLogger.debug("Parsed Result:" +_resultCode);

			// Only code 0 counts as success; any other value goes to the ErrorDetails branch.
			if(_resultCode==0)
			{
				_isSuccess=true;

				// warnings
				NodeList nodes = XPathAPI.selectNodeList(doc, responseXPathPrefix+"/Warnings/Warning");
				if(nodes==null) 
				{
					// no warnings
					return; 
				}
				// The warnings list is created only on the success path, so getWarnings returns
				// null after a failed result.
				_warnings = new LinkedList();
				RConfigLogger.debug("nodes.length="+nodes.getLength());
				for(int i=0; i< nodes.getLength(); i++)
				{
					Element nodeElement = (Element) nodes.item(i);
					// Each Warning element must have a child node; only the first child's value is
					// kept.
					String warning = nodeElement.getFirstChild().getNodeValue();
					_warnings.add(warning);
					RConfigLogger.debug("warning="+warning);
				}
				RConfigLogger.debug("Parsed Warnings, no of warnings=" +_warnings.size());

				//Step-specific
				String returnValueType = XPathAPI.eval(
                                            doc.getDocumentElement(), _xpBase+"/ReturnValue/@type", _prefixResolver
                                        ) .str();

				// A return value of type "exception", in any letter case, turns the step into a
				// failure even though the code was 0. The error is the localized prefix followed
				// by the returned text. Note that ReturnValue is read under the base path, not
				// under Response.
				if(returnValueType.equalsIgnoreCase("exception")) 
				{
					XObject error = XPathAPI.eval(doc.getDocumentElement(), _xpBase+"/ReturnValue", _prefixResolver);
					_error = _rconfigBundle.getString("ERROR_GETTING_RETURN_VALUE")+ error.str();
					_isSuccess = false;
				}
				else // means parseReturnValue will be called
				{
					parseReturnValue(doc);
				}
			}
			else //if genuinely not successful operation
			{
				// On failure parseReturnValue is not called, the warnings stay null and isSuccess
				// stays false.
				_error = XPathAPI.eval(doc.getDocumentElement(), responseXPathPrefix+
						"/ErrorDetails", _prefixResolver)	.str();
				RConfigLogger.debug("Parsed ErrorDetails:" +_error);
			}
		}
		catch(TransformerException te)
		{
			RConfigLogger.debug("Exception during xpath evaluation:",te);
			throw new StepExecutionException(te);
		}
		RConfigLogger.debug("Document successfully parsed");
	}

	protected static class XMLHelper
	{
		public static Element createElement(Document doc, String nodeName, Element parent)
		{
			// Names are built with the "n:" prefix through createElement rather than a
			// namespace-aware call. They rely on the xmlns:n attribute that toXML puts on the
			// root.
			Element element = doc.createElement("n:"+ nodeName);
			if(parent==null)
			{
				doc.appendChild(element);
			}
			else
			{
				parent.appendChild(element);
			}
			return element;
		}

		public static Node createTextNode(Document doc, String nodeValue, Element parent)
		{	
			// Null values become empty text, so the element is still written, just empty.
			nodeValue=replaceNullValue(nodeValue);
			Text text = doc.createTextNode(nodeValue);
			parent.appendChild(text);
			return text;
		}

		public static String replaceNullValue(String nodeValue)
		{
			String updatedValue=nodeValue;
			if(nodeValue==null)
				updatedValue="";
			return updatedValue;
		}
	}

	protected void createChildren(Document doc, Element currentStepElement) 
										throws StepExecutionException
	{
		RConfigLogger.debug("Entering createChildren of Step.java");
		// Both home elements are filled from the same Oracle home. The order here (homes,
		// SourceDBInfo, optional ASMInfo, NodeList) is the order the elements appear inside the
		// step.
		final Element sourceDBHome = XMLHelper.createElement(doc, "SourceDBHome", currentStepElement);
		XMLHelper.createTextNode(doc, _oraclehome, sourceDBHome);

		final Element targetDBHome = XMLHelper.createElement(doc, "TargetDBHome", currentStepElement);
		XMLHelper.createTextNode(doc, _oraclehome, targetDBHome);

		createInstanceElement(doc, "SourceDBInfo", _sid, _dbCreds, currentStepElement);
		if(_isASM)
		{
			RConfigLogger.debug("isASM is true ");
			createInstanceElement(doc, "ASMInfo", _asmSID, _asmCreds, currentStepElement);
		}
		final Element nodeInfoElement = XMLHelper.createElement(doc, "NodeList", currentStepElement);
		createNodeList(doc, nodeInfoElement);
		RConfigLogger.debug("Leaving createChildren of Step.java");
	}

	/**
	 * Only selected hosts become Node elements. For DeleteInstanceFromRAC each node carries its
	 * own instance name when that name is known. For AddInstanceToRAC every selected node carries
	 * the single new instance name, and other requests get only the name attribute.
	 */
	protected void createNodeList(Document doc, Element currentStepElement)
	{
		RConfigLogger.debug("HostItemList.size()="+ _hostItemlist.size());
		for(int i=0;i<_hostItemlist.size();i++)
		{
			RConfigLogger.debug("HostItemlist.get="+_hostItemlist.get(i));
			HostListItem rSelectedItem = (HostListItem)_hostItemlist.get(i);
			if(rSelectedItem.getSelected())
			{
				RConfigLogger.debug("Selected:::"+rSelectedItem.getName()+"::"+rSelectedItem.getInstanceName());
				Element nodeInfoElement = XMLHelper.createElement(doc, "Node", currentStepElement);
				nodeInfoElement.setAttribute("name", rSelectedItem.getName());
				if(this._requestName.equals("DeleteInstanceFromRAC"))
				{
					if(rSelectedItem.getInstanceName()!=null)	//only set the instance when it is known
					{
						nodeInfoElement.setAttribute("instance", rSelectedItem.getInstanceName());
					}
				}
				else if(this._requestName.equals("AddInstanceToRAC"))	
				{
					nodeInfoElement.setAttribute("instance", _addInstance);
				}
			}
			else
				RConfigLogger.debug("Not Selected:::"+rSelectedItem.getName());
		}
		RConfigLogger.debug("Leaving createNodeList of Step.java");
	}

	protected Element createInstanceElement(Document doc, String instanceName, String sid, Credentials credential,
				Element parent) throws StepExecutionException
	{
		try
		{
			Element instanceElement = XMLHelper.createElement(doc, instanceName, parent);
			// The SID is the one set at construction or by setExecutionSID, whichever came last
			// before toXML.
			instanceElement.setAttribute("SID", sid);

			final Element credentialsElement = XMLHelper.createElement(doc, "Credentials", instanceElement);
			Element userElement = XMLHelper.createElement(doc, "User", credentialsElement);
			XMLHelper.createTextNode(doc, credential.getUser(), userElement);
			Element passwordElement = XMLHelper.createElement(doc, "Password", credentialsElement);
			passwordElement.setAttribute("encrypted", "true"); 
			// The encrypted password goes in a CDATA section, so its characters need no escaping.
			passwordElement.appendChild(doc.createCDATASection(credential.getEncryptedPassword()));
			Element passwordKeyFile = XMLHelper.createElement(doc, "PasswordKeyFile", credentialsElement);
			XMLHelper.createTextNode(doc, credential.getRemoteKeyFile(), passwordKeyFile);

			Element roleElement = XMLHelper.createElement(doc, "Role", credentialsElement);
			XMLHelper.createTextNode(doc, credential.getRole(), roleElement);

			return instanceElement;
		}
		catch(Exception ex)
		{
			throw new StepExecutionException(ex);
		}
	}

	public Credentials getDBCredentials()
	{
		return this._dbCreds;
	}

    public Credentials getASMCredentials()
    {
        return this._asmCreds;
    }

    /**
     * Changes the SID written into SourceDBInfo; it takes effect only if called before toXML.
     */
    public void setExecutionSID(String sid)
    {
        _sid=sid;
    }

	public String getRequestName()
	{
		return _requestName;
	}

	/**
	 * Called by parseDocument only when the result code is 0 and the return value type is not
	 * "exception". TransformerExceptions thrown here are wrapped in StepExecutionException.
	 */
	protected abstract void parseReturnValue(Document doc) throws TransformerException;
}
