package oracle.sysman.emo.util.rconfig;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 *  This step sends the ConvertToRAC request to convert a database instance to RAC according to the selected upon parameters.
 */
public class Convert extends Step
{
  private String _port;
  private String _prefix;
  private String _recoveryAreaLocation;
  private String _datafilesLocation;
  private String _newStorageType;
  private String _agentHome; 
  private String _clusterName; 
  
  /** Creates a new <code>Convert</code> step for the 
   *  specified <code>RconfigObject</code> and request.
   *  @param configInfo RconfigObject describing the intended operation.
   */
  public Convert(RconfigObject configInfo, String configInfoVersion) 
  {
    // Every option is copied from configInfo when the step is built. Changes made to configInfo
    // afterwards do not reach this request.
    super(configInfoVersion, configInfo);
    _port               = configInfo.getListenerPort();
    _prefix             = configInfo.getInstancePrefix();
    _recoveryAreaLocation   = configInfo.getRecoveryArea();
    _datafilesLocation  = configInfo.getDatabaseArea();
    _newStorageType     = configInfo.getLocalStorageType();
    _agentHome      = configInfo.getAgentHome();
    _clusterName = configInfo.getClusterName();

  }

  /**
   * Nothing from the reply is kept by this step.
   */
  protected void parseReturnValue(Document returnValueXmlDoc) throws TransformerException
  {
    String rvPath = _xpBase + "/ReturnValue";
  }

  /** 
   *  Creates the child elements for the RConfig XML document corresponding to the ConvertToRAC reqeuest
   */
  protected void createChildren(Document xmlDoc, Element parentElement) throws StepExecutionException
  {
    // Create the common child elements
    
    super.createChildren(xmlDoc,parentElement);

    // Set the elements for instance pfefix, listener port, storage type
    Element prefixElement = XMLHelper.createElement(xmlDoc, "InstancePrefix", parentElement);
    XMLHelper.createTextNode(xmlDoc,_prefix, prefixElement);
    
    // Create the listener port element
    Element listenerElement = XMLHelper.createElement(xmlDoc, "Listener", parentElement);
    listenerElement.setAttribute("port", _port);
    //Create the shared storage element
    Element ssElement = XMLHelper.createElement(xmlDoc, "SharedStorage", parentElement);
    // The storage type is an attribute of SharedStorage. Both target areas below are nested inside
    // SharedStorage rather than under the request element.
    ssElement.setAttribute("type", _newStorageType);

    // Create the elements corresponding to the datafiles location and the recovery 
    // area location

    Element dfeElement = XMLHelper.createElement(xmlDoc, "TargetDatabaseArea", ssElement);
    XMLHelper.createTextNode(xmlDoc, _datafilesLocation, dfeElement);

    Element rale = XMLHelper.createElement(xmlDoc, "TargetFlashRecoveryArea", ssElement);
    XMLHelper.createTextNode(xmlDoc, _recoveryAreaLocation, rale);

    // Agent_Home and ClusterName go back under the request element, after SharedStorage.
    Element agHomel = XMLHelper.createElement(xmlDoc, "Agent_Home", parentElement);
    XMLHelper.createTextNode(xmlDoc,_agentHome, agHomel);

    Element clusterl = XMLHelper.createElement(xmlDoc, "ClusterName", parentElement);
    XMLHelper.createTextNode(xmlDoc,_clusterName, clusterl);  
    
  }
}
