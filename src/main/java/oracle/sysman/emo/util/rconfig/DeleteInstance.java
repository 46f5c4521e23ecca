package oracle.sysman.emo.util.rconfig;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 *  This step sends the request to delete instances of a database according to the selected upon parameters.
 */
public class DeleteInstance extends Step
{
  private String _port;
  private String _prefix;
  private String _recoveryAreaLocation;
  private String _datafilesLocation;
  private String _newStorageType;

  /** Creates a new <code>DeleteInstance</code> step for the 
   *  specified <code>RconfigObject</code> and request.
   *  @param configInfo RconfigObject describing the intended operation.
   */
  public DeleteInstance(RconfigObject configInfo, String configInfoVersion) 
  {
    super(configInfoVersion, configInfo);
    _port               = configInfo.getListenerPort();
    _prefix             = configInfo.getInstancePrefix();
    _recoveryAreaLocation   = configInfo.getRecoveryArea();
    _datafilesLocation  = configInfo.getDatabaseArea();
    _newStorageType     = configInfo.getLocalStorageType();

      }
 
  /**
   * Nothing from the reply is kept by this step.
   */
  protected void parseReturnValue(Document returnValueXmlDoc) throws TransformerException
  {
    String rvPath = _xpBase + "/ReturnValue";
  }

  /** 
   *  Creates the child elements for the RConfig XML document corresponding to the DeleteInstance reqeuest
   */
  protected void createChildren(Document xmlDoc, Element parentElement) throws StepExecutionException
  {
    // Create the element corresponding to the intended ORACLE_HOME
    Element oracleHomeElement = XMLHelper.createElement(xmlDoc, "SourceDBHome", parentElement);  
    // The source home comes first, followed by the instance connect info and the node list.
    XMLHelper.createTextNode(xmlDoc, _oraclehome, oracleHomeElement);

    //Create Instance Element
    createInstanceElement(xmlDoc, "SourceDBInfo", _sid, getDBCredentials(), parentElement);
    
    //Create NodeList Element
    Element nlElement = XMLHelper.createElement(xmlDoc, "NodeList", parentElement);
    createNodeList(xmlDoc, nlElement);
  }
}
