package oracle.sysman.emo.util.rconfig;

import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

import org.apache.log4j.Category;
import org.apache.xpath.XPathAPI;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/** 
 *  This step checks the nodes of the cluster and collects the host list
 *  returned by the agent.
 */
public class LocalNodeCheck extends Step
{  
  private static final Category m_logger = Category.getInstance("em.jobs");

  /**
   * Holds HostListItem objects. Parsing only appends to this list and never clears it.
   */
  private ArrayList _hostlistConfig = new ArrayList();

  public static final String SOFTWARE_INSTALLED = "Software Installed";

  /** Creates a new <code>LocalNodeCheck</code> step for the 
   *  specified request.
   *  @param request String specifying the name of the Rconfig command of type <code>Request</code> to be sent in the RConfig XML document.
   *  @param configInfo RconfigObject describing the intended operation.
   */
  public LocalNodeCheck(RconfigObject configInfo, String request) 
  {
    super(request, configInfo);
  }

  public List getHostListConfig()
  {
    // Returns the live list, not a copy.
    return _hostlistConfig;
  }

  protected void parseReturnValue(Document returnValueXmlDoc) throws TransformerException
  {
    //The hostlist info format returned by the agent differs between
    //the Convert request and the Add and Delete requests

    // -- RAC Convert: the node status is the text of each Node element
    if(_requestName.equals("ConvertToRAC"))
    {
      // Any request other than ConvertToRAC takes the attribute-based path below.
      getHostListForConvert(returnValueXmlDoc);
    }

    // -- Delete/Add instance: each Node element carries name and instance attributes
    else 
    {
      getHostListForAddAndDelete(returnValueXmlDoc);
    }
  }

  
  /**
   * Builds one item per requested cluster host, in _clusterHosts order, including hosts missing
   * from the reply. A missing host trims to an empty string and so reads as not installed.
   */
  private void getHostListForConvert(Document returnValueXmlDoc)throws TransformerException{
 
// the node status is attached to the Node string element.
              
    String evalStr = _xpBase + "/ReturnValue/NodeList";
    XObject xobj = null;
    Node node = returnValueXmlDoc.getDocumentElement();
    // A null node list means the reply has a different shape, and the host list is left unchanged.
    xobj = XPathAPI.eval(node, evalStr, _prefixResolver);

    //if it's still null here, then maybe there is a node level error. the output has different format
    if(xobj.nodelist() == null)
      return;
              
    for(int i = 0; i < _clusterHosts.size(); i++)
    {
      // Finds the host by its name attribute. The text of the matched Node is its status.
      evalStr = _xpBase + "/ReturnValue/NodeList/Node" + "[@name='" + _clusterHosts.get(i) + "']";
      xobj = XPathAPI.eval(node, evalStr, _prefixResolver);
      String sInstall = xobj.str().trim();
      RConfigLogger.debug(i + "th node, xpath got Value=" + sInstall);
      // Case is ignored, so "software installed" also counts. Any other text, including none,
      // means not installed.
      boolean bInstall = sInstall.equalsIgnoreCase(SOFTWARE_INSTALLED);
      RConfigLogger.debug("bInstall =" + bInstall);
      HostListItem hlItem = new HostListItem();
      hlItem.setName((String) _clusterHosts.get(i));
      hlItem.setIsSoftwareInstalled(bInstall);
      RConfigLogger.debug("getIsSoftwareInstalled=" + hlItem.getIsSoftwareInstalled());
      _hostlistConfig.add(hlItem);
    }
    RConfigLogger.debug("Parsed HostList, length=" + _hostlistConfig.size());

  } 

  //create hostlist nodelist info for both add and delete, since they have the same format
  
  private void getHostListForAddAndDelete(Document returnValueXmlDoc)throws TransformerException{

// the node status is in the Node element attributes list.
// the difference is that it has instance name with it
       
       NodeList hosts = XPathAPI.selectNodeList(returnValueXmlDoc,_xpBase + "/ReturnValue/NodeList/Node");
       //if it's still null here, then maybe there is a node level error. the output has different format
       if(hosts == null)
              return;
       RConfigLogger.debug("nodes.length=" + hosts.getLength() );
       
  
       for (int i=0; i < hosts.getLength(); i++)
       {
         // The cast holds because the XPath selects only Node elements.
         Element hostListElement = (Element) hosts.item(i);
               
         String sHostName=hostListElement.getAttribute("name");
         RConfigLogger.debug("Node Name=" + sHostName);
         
         // getAttribute returns an empty string, not null, when the attribute is absent.
         String sInstName = hostListElement.getAttribute("instance");
         RConfigLogger.debug("Instance Name=" + sInstName);
         
         HostListItem hlItem = new HostListItem();
         hlItem.setName(sHostName);
         hlItem.setInstanceName(sInstName);
         
         // Only AddInstanceToRAC filters, keeping just the nodes whose text says the software is
         // installed. The other requests keep every node.
         if(_requestName.equals("AddInstanceToRAC")) 
         {

           // when adding instance, only return accessible nodes and software installed
           String sInstall = ((Text)hostListElement.getFirstChild()).getNodeValue().trim();
           RConfigLogger.debug("sInstall=" + sInstall);
           boolean bInstall = sInstall.equalsIgnoreCase(SOFTWARE_INSTALLED);
           RConfigLogger.debug("bInstall =" + bInstall);
           hlItem.setIsSoftwareInstalled(bInstall);
           if(bInstall == true) {
                 _hostlistConfig.add(hlItem);
           }
         } else {
           _hostlistConfig.add(hlItem);
         }
       }
         RConfigLogger.debug("Parsed HostList, length=" + _hostlistConfig.size());

  }

  
  /** 
   *  Creates a Node element for each cluster host in the RConfig XML document of the Localnodecheck reqeuest
   */

  protected void createNodeList(Document xmlDoc, Element parentElement)
  {
      // Sends one Node per cluster host, in _clusterHosts order, with only a name attribute.
      RConfigLogger.debug("Creating NodeList for LocalNodeCheck");
     RConfigLogger.debug("_clusterHosts.size()=" + _clusterHosts.size());
     for (int i = 0; i < _clusterHosts.size(); i++)
     {
          Element nodeElement = XMLHelper.createElement(xmlDoc, "Node", parentElement);
          nodeElement.setAttribute("name", (String)_clusterHosts.get(i));
      RConfigLogger.debug("_clusterHost=" + _clusterHosts.get(i));
     }
     RConfigLogger.debug("Leaving createNodeList of LocalNodeCheck.java");
  }

}
