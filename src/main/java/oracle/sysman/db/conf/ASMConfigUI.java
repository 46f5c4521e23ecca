package oracle.sysman.db.conf;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rsc.conf.DBConfigMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * This class contains the UI attributes and methods for the
 * ASM Configuration wizard.
 */
public class ASMConfigUI implements Cloneable {

  /**
   * Bean object
   */
  protected ASMConfigObject m_asmConfigObj;
  
  /** 
   * used for holding messages 
   **/
  protected ResourceBundle m_dbconfigBundle;
  
  private String m_currentHeader = "";
  private String m_returnUrl = "";
  private String m_ctxType = "";
  private Locale m_clientLocale = null;
  private int m_selectedIndex = -1;

  /**Drop down Password field error type */
  private String m_monUsrPwdErrorType = "none";
  private String m_confirmMonUsrPwdErrorType = "none";
  
  /**
   * Default constructor.
   *
   */
  public ASMConfigUI() 
  {
  }

  /**
   * Initial constructor; sets target information to the given values.
   *
   * @param target DictionaryData representing target properties, the initial values
   */
  public ASMConfigUI(DictionaryData target, int selectedIndex, String emdURL, PageInfo pageInfo) 
  {
    // set client locale
    HttpServletRequest request = pageInfo.getServletRequest();
    // The locale must be set before the bundle is loaded and before the config object is built,
    // because both read it.
    setClientLocale(NLSUtil.getClientLocale(request));
    // set resource bundles to this client locale.
    m_dbconfigBundle = getBundle(DBConfigMsg.class.getName());
    m_selectedIndex = selectedIndex;
    m_asmConfigObj = new ASMConfigObject(target, emdURL, getClientLocale());
    initialize(pageInfo, target);
  }


  /**
   * Makes this object a logical clone of itself.
   * To cleanly clone objects with internal references, 
   * overriding clone is not adequate. So this method 
   * also clones the ASM config object.
   *
   * @return a logical clone of this object
   */
  public Object clone() 
  {   
    Object clone = null;
    try {
      ASMConfigUI fullClone = (ASMConfigUI)super.clone();
      // clone mebers
      fullClone.setASMConfigObject((ASMConfigObject) m_asmConfigObj.clone());
      clone = fullClone;
    }
    catch (CloneNotSupportedException e) {
      // notify developer that clone method has been called where super.clone
      // throws a CloneNotSupportedException; this could happen in one of the subclasses
      // who does not implement Clonable Interface
    }
    return clone;
  }


  /**
   *Returns the selected index
   */
  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  /**
   * sets the ASM config object
   */
  protected void setASMConfigObject(ASMConfigObject asmConfigObj)
  {
    m_asmConfigObj = asmConfigObj;
  }

  /**
   * Initializes the internal data by looking up the connection service.
   * On failure the error is stored in the request attribute "errors".
   *
   *@param pageInfo  page information of the current request
   *@param target  target data
   *@return true if initialization succeeded
   */
  public boolean initialize(PageInfo pageInfo, 
                            DictionaryData target) 
  {
    boolean retval = true;
    HttpServletRequest sReq = pageInfo.getServletRequest();
    Exception ex = null;
    ConnectionService connSvc;
    // The service is only looked up to confirm it is reachable; the reference is not kept.
    try {
      // get the connection service
      connSvc = (ConnectionService)
        ServiceUtil.getService( pageInfo.getServletContext(),
                                ConnectionService.class.getName() );
    
    }
    catch( Exception se ) {
      ex = se;
    }
    if( null != ex ) {
      // set catch all errors up for display and return
      Hashtable errors = new Hashtable();
      // A failed lookup is reported through the request attribute "errors" with "titleText" and
      // "mainText" keys, and the method returns false.
      errors.put( "titleText", m_dbconfigBundle.getString( "ERROR" ) );
      errors.put( "mainText", ex.toString() );
       sReq.setAttribute( "errors", errors );
       retval = false;
    }
    
       
    return retval;
  }

  /**
   * Gets the UI header format.
   *
   * @return header string
   */
  protected String getHeaderFormat() 
  {
    return m_dbconfigBundle.getString("ASM_CONFIG_HDR");
  }
  
  /**
   * Gets the header.
   *
   * @return header string for this target type
   */
  public String getHeader() 
  {
    String headerFormat = getHeaderFormat();
    MessageFormat format = new MessageFormat(headerFormat);
    // The header pattern receives the target name as argument {0}.
    return format.format(new String[]{getTargetName()});
  }

  /**
   * Gets the Name attribute of the ASMConfigUI object
   *
   * @return    The Name value
   */
  public String getTargetName()
  {
    return m_asmConfigObj.getTargetName();
  }

  
  public void setMonitorUserPassword( String s )
  {  
    // The ten-asterisk mask is what the getter shows, so a posted mask means the password was not
    // changed and the stored value is kept.
    if(!"**********".equals(s))
     m_asmConfigObj.setMonitorUserPassword( s );
  }
  public  String  getMonitorUserName(){
    return    m_asmConfigObj.getMonitorUserName();
  }
  public  String  getMonitorUserRole() {
    return    m_asmConfigObj.getMonitorUserRole();
  }
  public String getMonitorUserPassword(){
    String retval =  getClearMonitorUserPassword();
    // A null or empty password is returned as is, so the field shows blank instead of the mask.
    if( null != retval && 0 != retval.length())
      retval = "**********";
    return retval;
  } 
  
  public String getClearMonitorUserPassword() {
    return    m_asmConfigObj.getMonitorUserPassword();
  }
  public void setConfirmMonitorUserPassword( String s )
  {
    if(!"**********".equals(s))
      m_asmConfigObj.setConfirmMonitorUserPassword( s );
  }


  public String getConfirmMonitorUserPassword()
  {
    String retval =  m_asmConfigObj.getConfirmMonitorUserPassword();
    if( null != retval && 0 != retval.length())
      retval = "**********";
    return retval;
  }

  // Validate methods.

  /**
   * Validates the monitoring password.
   *
   * @param pageInfo page information of the current request
   * @param errors a Hashtable of errors
   *
   * @return true if monitoring password
   */
   public boolean validateMonitorUserPassword( PageInfo pageInfo, Hashtable errors)
    {
      boolean retval = true;
      String passwd = m_asmConfigObj.getMonitorUserPassword();
      // Null and the empty string both count as a missing password.
      retval = !isEmpty( passwd );
      if( !retval ) {
        String errorStr = m_dbconfigBundle.getString( "PASSWORD" );
        // When errors is null, the message goes into a new local table that the caller never sees.
        if( null == errors )
          errors = new Hashtable();
        errors.put( errorStr, m_dbconfigBundle.getString( "PWD_SPECIFIED" ) );
      }
      // Records "none" or "error" for the password field so the page can mark it.
      m_monUsrPwdErrorType = getErrorType( retval );
      return retval;
    }
  
  /**
   * Validates the monitoring password.
   *This function not only validate the confirm monitoring password but also set the error type of
   *confirm monitoring password dropdown
   *
   * @param pageInfo page information of the current request
   * @param errors a Hashtable of errors
   *
   * @return true if the confirmation matches the monitoring password
   */
    public boolean validateConfirmMonitorUserPassword( PageInfo pageInfo,
                                                       Hashtable errors)
    {
  boolean retval = true;
  // With no config object the check passes.
  if( ( null != m_asmConfigObj ) &&
      !m_asmConfigObj.validateConfirmMonitorUserPassword() ) {
    retval = false;
    if( null == errors ) errors = new Hashtable();
    String cField
      = m_dbconfigBundle.getString( "CONFIRM_PASSWORD" );
    errors.put( cField, m_dbconfigBundle.getString( "PWD_DIFF" ) );
 } 
  m_confirmMonUsrPwdErrorType = getErrorType( retval );
  return retval;
}
 

    /**
     * Validates the monitoring connection.
     *
     * @param pageInfo page information of the current request
     * @param errors a Hashtable of errors
     *
     * @return true if the connection succeeds
     */
  public boolean validateConnection(PageInfo pageInfo, Hashtable errors) {
    boolean retval = false;
    SQLException sqle = null; 
    if( null != m_asmConfigObj ) {
      try {
        retval = m_asmConfigObj.validateConnection();
      } catch( SQLException se ) {
        sqle = se;
      }
      if( null == errors ) errors = new Hashtable();
      // Only a thrown SQLException adds an error entry; a plain false result adds none.
      String errMsg = (( null != sqle ) ? sqle.getMessage() : null );
      if( null != errMsg ) {
        String cField = m_dbconfigBundle.getString( "ASM_CONNECTION_FAILURE" );
        errors.put( cField, 
                    m_dbconfigBundle.getString( "TEST_CONN_ERR_MSG" ) + errMsg );
      }
    }
    return retval;
  }
    

    /**
     * Gets the error type of the drop down menu.
     * 
     *@return  errorstring Error type of drop down menu
     */
    public String getMonitorUserPasswordErrorType()
    {
      return m_monUsrPwdErrorType;
    } 
    /**
     * Gets the error type of the drop down menu.
     * 
     *@return  errorstring Error type of drop down menu
     */
    public String getConfirmMonitorUserPasswordErrorType()
    {
      return m_confirmMonUsrPwdErrorType;
    }

    /**
     * Resets both password fields to "none", for example before a page is shown again.
     */
    public void initErrorTypes()  {
      m_confirmMonUsrPwdErrorType = getErrorType(true);
      m_monUsrPwdErrorType = getErrorType(true);
    }


    private String getErrorType( boolean success ) {
      String error = "none";
      if( !success ) {
        error = "error";
      }
      return error;
    }

  // internal methods -------------------------
  /**
   * Sets the client locale.
   *
   *@param clientLocale the client locale
   */
  public void setClientLocale (Locale clientLocale) 
  {
    m_clientLocale = clientLocale;
  }

 /**
   * Gets the client locale.
   *
   */
  public Locale getClientLocale() 
  {
    Locale locale = m_clientLocale;
    if (null == locale)
      locale = Locale.getDefault();
    return locale;
  }
 
  ResourceBundle getBundle(String className)
  {
    return ResourceBundle.getBundle(className, getClientLocale());
  } 

  public static boolean isEmpty( String t )
  {
    // Only null or length zero count as empty; whitespace does not.
    return ( ( null == t )|| ( (0 == t.length() ) ) );
  } 
  

    
  static Class classForName(String className)
  {
    Class c;
    try 
    {
      c = Class.forName(className);
    } 
    catch (ClassNotFoundException e) 
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return c;
  }
}
