package oracle.sysman.emo.util.rconfig;

import javax.xml.transform.TransformerException;

import org.apache.log4j.Category;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 *  This step sends the check request that precedes the deletion of instances,
 *  with the source ORACLE_HOME, the instance and the node list.
 */
public class DeleteCheck extends Step
{  
  private static final Category m_logger = Category.getInstance("em.jobs");

  /** Creates a new <code>DeleteCheck</code> step for the 
   *  specified request.
   *  @param configInfoVersion String specifying the name of the Rconfig command of type <code>Request</code> to be sent in the RConfig XML document.
   *  @param configInfo RconfigObject describing the intended operation.
   */
  public DeleteCheck(RconfigObject configInfo, String configInfoVersion) 
  {
    // Unlike DeleteInstance, nothing is read from configInfo here.
    super(configInfoVersion, configInfo);
  }

  /**
   * The check reply is not parsed, and this step keeps nothing from it.
   */
  protected void parseReturnValue(Document returnValueXmlDoc) throws TransformerException
  {
  }

  /** 
   *  Creates the child elements for the RConfig XML document corresponding to the DeleteRAC request
   */
  protected void createChildren(Document xmlDoc, Element parentElement) throws StepExecutionException
  {
    // Create the element corresponding to the intended ORACLE_HOME
    
    Element oracleHomeElement = XMLHelper.createElement(xmlDoc, "SourceDBHome", parentElement);  
    // Same layout as DeleteInstance: home, then instance info, then the nodes to remove.
    XMLHelper.createTextNode(xmlDoc, _oraclehome, oracleHomeElement);
    
    //Create Instance Element
    createInstanceElement(xmlDoc, "SourceDBInfo", _sid, getDBCredentials(), parentElement); 

    // Create the elements corresponding to the nodes to be removed
    
    Element nlElement = XMLHelper.createElement(xmlDoc, "NodeList", parentElement);
    createNodeList(xmlDoc, nlElement);
  }
}
