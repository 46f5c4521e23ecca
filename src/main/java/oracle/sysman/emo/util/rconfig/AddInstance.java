package oracle.sysman.emo.util.rconfig;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 *  This step sends the AddInstance request to add an instance to a database according to the selected upon parameters.
 */
public class AddInstance extends Step
{
  private String _port;
  private String _prefix;
  private String _recoveryAreaLocation;
  private String _datafilesLocation;
  private String _newStorageType;


  /** Creates a new <code>AddInstance</code> step for the 
   *  specified <code>RconfigObject</code> and request.
   *  @param configInfo RconfigObject describing the intended operation.
   */
  public AddInstance(RconfigObject configInfo, String configInfoVersion) 
  {
    // Unlike Convert, this step copies nothing from configInfo. The request carries only the home,
    // the instance info and the node list.
    super(configInfoVersion, configInfo);
  }


  /**
   * Nothing from the reply is kept by this step.
   */
  protected void parseReturnValue(Document returnValueXmlDoc) throws TransformerException
  {
    String rvPath = _xpBase + "/ReturnValue";
  }

  /** 
   *  Creates the child elements for the RConfig XML document corresponding to the AddInstance request
   */
  protected void createChildren(Document xmlDoc, Element parentElement) throws StepExecutionException
  {
    // Create the element corresponding to the intended ORACLE_HOME
    
    Element oracleHomeElement = XMLHelper.createElement(xmlDoc, "SourceDBHome", parentElement);

    // Set the text node with the ORACLE_HOME name

    XMLHelper.createTextNode(xmlDoc, _oraclehome, oracleHomeElement);

    // Create the elements corresponding to the database instance connect 
    // information for the current database

    createInstanceElement(xmlDoc, "SourceDBInfo", _sid, getDBCredentials(),parentElement); 

    // Create the elements corresponding to the nodes to be added

    Element nlElement = XMLHelper.createElement(xmlDoc, "NodeList", parentElement);
    // The Node children of NodeList are written by createNodeList.
    createNodeList(xmlDoc, nlElement);

  }
}
