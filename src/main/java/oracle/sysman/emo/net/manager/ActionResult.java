package oracle.sysman.emo.net.manager;

import java.text.MessageFormat;
import java.util.ResourceBundle;

// The ActionResult class represents the result of an action performed on the
// Network Manager. It holds the output of the action in addition to other
// information about the success or failure of the action.

public class ActionResult
{
  // The output of the action.

  private String m_output;

  // Flag indicating the success or failure of the action operation.

  private boolean m_bSuccess;

  // The operation state message for the action operation.

  private String m_operationMsg;

  // The action name and current status for the current state of the resource.

  private String m_actionName;

  /**
   * Null means there is no current status; getHasCurrentStatus tests exactly that.
   */
  private String m_currStatus;

  // A descriptive category header for the action result.

  private String m_header;

  // The operation.

  private String m_operation;

  // A description for the output.

  private String m_outputDesc;

  // Set to true for an operation error.
  
  private boolean m_operationError = false;

  // Constructor.

  public ActionResult(String output, boolean bSuccess)
  {
    // The output may be null; appendOutput on a null output yields text starting with "null".
    m_output = output;
    m_bSuccess = bSuccess;
  }

  // Get the operation state message.

  public String getOperationStateMsg()
  {
    return m_operationMsg;
  }

  // Set the operation state message.

  public void setOperationStateMsg(String operationMsg)
  {
    m_operationMsg = operationMsg;
  }

  // Get the output from the action.

  public String getOutput()
  {
    return m_output;
  }

  // Append more output onto the existing output.

  public void appendOutput(String s)
  {
    // Plain concatenation: appending "b" to "a" gives "ab", and a null argument appends the text
    // "null".
    m_output = m_output + s;
  }

  // Determines if the associated action was successful.

  public boolean wasSuccessful()
  {
    return m_bSuccess;
  }

  // Get the title for the action result.

  public String getTitle()
  {
    // Get the title that contains the category header type name embedded in it.

    String param = getHeader();
    // The header is the single argument {0} of the TITLE pattern; a null header is formatted as
    // "null".
    String params[] = { param };

    // Uses the default locale, unlike the services UI which passes an explicit one; a missing
    // TITLE key throws MissingResourceException.
    String titleStr = MessageFormat.format(ResourceBundle.getBundle(
        ((sdkUIMsgClass == null) ? (sdkUIMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName()).getString("TITLE"),
      params);

    return titleStr;
  }

  // Gets the category header type name for the action result.

  public String getHeader()
  {
    return m_header;
  }

  // Sets the category header type name for the action result.

  public void setHeader(String header)
  {
    m_header = header;
  }

  // Determines if the associated action resulted in an action (as opposed to
  // any other operation) being applied to the profile.

  public boolean getWasAction()
  {
    // Any non-null action name, even an empty one, counts as an action.
    return m_actionName != null;
  }

  // Gets the action name for the current resource status.

  public String getActionName()
  {
    return m_actionName;
  }

  // Sets the action name for the current resource status.

  public void setActionName(String actionName)
  {
    m_actionName = actionName;
  }

  // Determines if there is a current status to report to the user.

  public boolean getHasCurrentStatus()
  {
    return m_currStatus != null;
  }

  // Gets the current status about a service.

  public String getCurrentStatus()
  {
    return m_currStatus;
  }

  // Sets the current status about a service.

  public void setCurrentStatus(String currStatus)
  {
    m_currStatus = currStatus;
  }

  // Gets the operation that was performed by the action.

  public String getOperation()
  {
    return m_operation;
  }

  // Sets the operation that was performed by the action.

  public void setOperation(String operation)
  {
    m_operation = operation;
  }

  // Gets a description of the output from the action.

  public String getOutputDesc()
  {
    return m_outputDesc;
  }

  // Sets a description of the output from the action.

  public void setOutputDesc(String outputDesc)
  {
    m_outputDesc = outputDesc;
  }

  // Sets the operation error.
  
  public void setOperationError(boolean  bool)
  {
  	m_operationError = bool;
  }
  
  // Determines if this is an operation error.
  
  public boolean hasOperationError()
  {
  	return m_operationError;
  }

  /**
   * Cached on first use by getTitle so the class lookup runs at most once per class loader,
   * barring racing threads.
   */
  static Class sdkUIMsgClass;
  
  static Class classForName(String s)
  {
      try
      {
          return Class.forName(s);
      }
      catch(ClassNotFoundException e)
      {
          throw new NoClassDefFoundError(e.getMessage());
      }
  } 

}
