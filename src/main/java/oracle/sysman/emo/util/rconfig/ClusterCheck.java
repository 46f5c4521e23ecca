package oracle.sysman.emo.util.rconfig;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/** 
 *  This step checks the listener status and returns the existing listener port number to the caller.
 *  For the AddInstanceToRAC request it reads the local storage options instead.
 */
public class ClusterCheck extends Step
{  
  private boolean           _listenerStatus   = false;
  private String            _nodesToConfigure = null;
  private String            _existingPort     = null;
  
  //-- only used for the AddInstanceToRAC request
  private String            _localStorageType;
  private String            _localStorageState;
  private String            _existingrecoveryArea;
  private boolean           _isShared;  
  
  /** Creates a new <code>ClusterCheck</code> step for the 
   *  specified request.
   *  @param request String specifying the name of the Rconfig command of type <code>Request</code> to be sent in the RConfig XML document.
   *  @param configInfo RconfigObject describing the intended operation.
   */
  public ClusterCheck(RconfigObject configInfo, String request) 
  {
    super(request, configInfo);
  }

  public boolean getListenerStatus()
  {
    return _listenerStatus;
  }

  /**
   * Stays null until parseReturnValue has run for a request other than AddInstanceToRAC.
   */
  public String getExistingPort()
  {
    return _existingPort;
  }

  protected void parseReturnValue(Document returnValueXmlDoc) throws TransformerException
  {
    String rvPath = _xpBase + "/ReturnValue";
    
    // For AddInstanceToRAC only the storage fields are filled, so _existingPort stays null and
    // _listenerStatus stays false.
    if (_requestName.equals("AddInstanceToRAC"))
    {
      _localStorageType = OptionsCheck.evaluateLocalStorageType(returnValueXmlDoc, rvPath, _prefixResolver); 
      _isShared = OptionsCheck.evaluateIsShared(returnValueXmlDoc, rvPath, _prefixResolver);
      _localStorageState = OptionsCheck.evaluateLocalStorageState(returnValueXmlDoc, rvPath, _prefixResolver);
      _existingrecoveryArea = OptionsCheck.evaluateExistingRecoveryArea(returnValueXmlDoc, rvPath, _prefixResolver);
    }
    else
    {
      String evalStr = rvPath + "/ExistingListenerPort";
      XObject xobj = null;
      Node node = returnValueXmlDoc.getDocumentElement();
      xobj = XPathAPI.eval(node, evalStr, _prefixResolver);
      // str() of an XPath result that matched nothing is an empty string, so the port ends up
      // empty rather than null.
      _existingPort = xobj.str().trim();
      RConfigLogger.debug("Existing Listener Port in XObject:" + _existingPort);
      // A listener counts as found only when a non-blank port came back. For example, " 5000 "
      // trims to "5000" and gives true, while "   " gives false.
      _listenerStatus = _existingPort.length() != 0;
    }    
  }
  
  public String getNodesToConfigure()
  {
    return _nodesToConfigure;
  }

  public boolean isLocalStorageShared()
  {
    return _isShared;
  }

  public String getLocalStorageState()
  {
    return _localStorageState;
  }

  public String getLocalStorageType()
  {
    return _localStorageType;
  }

  public String getRecoveryArea()
  {
    return _existingrecoveryArea;
  }

}
