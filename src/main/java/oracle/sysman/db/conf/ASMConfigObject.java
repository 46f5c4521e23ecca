package oracle.sysman.db.conf;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rsc.conf.DBConfigMsg;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class contains the attributes and methods for the
 * ASM Configuration wizard.
 */
public class ASMConfigObject implements Cloneable {
  private ResourceBundle m_dbconfigBundle;
  
  /**
   * Null means getClientLocale falls back to the JVM default locale.
   */
  private Locale m_clientLocale = null;
  
  // connection factory
  private static ConnectionFactory m_connFactory = new ConnectionFactory();
  /**
   * These two fields are written by the connection thread and polled by getConnection; each holds
   * at most one pending result or error until it is consumed.
   */
  private volatile EMConnection m_threadedGetConnectionResult = null;
  private volatile SQLException m_threadedGetConnectionException = null;
  /**
   * Connection threads whose getConnection call timed out; such a thread closes its late
   * connection instead of storing it. Guarded by this object's lock.
   */
  private ArrayList m_abandonedConnectThreads = new ArrayList();

  // monitor user information array    
  protected ArrayList m_propsReqList = new ArrayList ();
  protected ArrayList m_propsNameList = new ArrayList ();
 
  private GenDataObjectList m_paramChangeList = null;

  /**
   * m_current holds the attribute values that are changed in the
   * config properties wizard.
   */
  protected ASMConfigAttributes m_current = new ASMConfigAttributes();
  /**
   * m_original is a snapshot taken in initialize, kept for change detection against m_current.
   */
  protected ASMConfigAttributes  m_original = new ASMConfigAttributes();

  /**
   * Default constructor.
   *
   */

  public ASMConfigObject() { }

  /**
   * Initial constructor; sets target information to the given values.
   *
   * @param target DictionaryData representing target properties, the initial values
   */
  public ASMConfigObject(DictionaryData target, String emdURL, Locale clientLocale) 
  {
    // Loads the bundle, seeds both password fields from the target's "password" value and
    // snapshots the original attributes.
    initialize(target, emdURL, clientLocale);
  }
 
  /**
   * Sets the target data.
   *
   * @param dictionaryData a DictionaryData type object that contains the target data.
   */
  protected void setTarget(DictionaryData dictionaryData) {
    m_current.m_target = dictionaryData;  
     }
  
  
  /**
   * Gets the target data.
   *
   * @return DictionaryData target.
   */
  protected DictionaryData getTarget() {
    return m_current.m_target;
  }

 
  /**
   * Gets the Name attribute of the ASMConfigObject object
   *
   * @return    The Name value
   */
  public String getTargetName() {
    return (String) getCurrentTargetValue("name");
  }

  /**
   * Gets the current target values.
   *
   */
  protected Object getCurrentTargetValue( String item)
  {
    Object retval = null;
    if( null != m_current )
      retval = m_current.selectTargetValue( item );
    return retval;
  }
    
 /**
  * Returns true when both passwords are null or when they are equal.
  */
 public boolean validateConfirmMonitorUserPassword()
  {
    // compare these two text strings
    String confirm = getConfirmMonitorUserPassword();
    return (null == confirm) ? (null == getMonitorUserPassword())
                             : confirm.equals(getMonitorUserPassword());
  }

  /**
   * Validates the monitoring user connection.
   *
   * @return true if successful connection
   */
  public boolean validateConnection() throws SQLException  {
    // get monitor user information
    EMConnection conn = null;
    int recCount = 0;
    String monitorUserName = getMonitorUserName();
    String monitorUserPwd = getMonitorUserPassword();
    String monitorUserRole = getMonitorUserRole();
    // An empty role or "NORMAL" is sent as no role, so the login is an ordinary user connection.
    if(ASMConfigUI.isEmpty(monitorUserRole) || "NORMAL".equals(monitorUserRole))
      monitorUserRole = null;
    try
    {  
      // get connection
      conn = getConnection(monitorUserName, monitorUserPwd, monitorUserRole);  
      // if conn succeeds, return success
      if (null != conn)
        return true;
      else
        return false;
    }
    catch(SQLException e)
    {
      throw e;
    }
    finally
    {
      // The test connection is closed on every path; only success or failure is reported to the
      // caller.
      JDBCUtil.close (conn);
    }
  }

  /**
   * Builds connection string.
   *
   * @return db connection string
   */
  protected String getConnectString() 
  {
    // Yields "host:port:sid", for example "dbhost:1521:orcl"; a missing value appears as the text
    // "null".
    String machineName = (String)getCurrentTargetValue( "MachineName" );
    String sid = (String)getCurrentTargetValue( "SID" );
    String port = (String)getCurrentTargetValue( "Port" );
    return  new StringBuffer().append(machineName).append(":")
      .append(port).append(":").append(sid).toString();
  }

  /**
   * Gets the db connection.
   *
   * The connection is opened in a separate thread so that the
   * attempt can time out.
   *
   * @param username the user name for the connection
   * @param passwd the password for the user
   * @param role the connection role
   * @return the requested connection
   */
  public EMConnection getConnection (final String username,
                                     final String passwd,
                                     final String role)
    throws SQLException {
    Thread connThread;
    EMConnection connection = null;
    int timer = 0;
    // 30 ticks of 100 ms give the connection attempt about 3 seconds before it is reported as
    // timed out.
    int maxTimer = 30;  // number of 100 ms ticks before the connection times out

    // Clears leftovers from an earlier call so a stale result or error is not taken as this
    // attempt's outcome.
    m_threadedGetConnectionException = null;
    m_threadedGetConnectionResult =  null;

    // Run this in a separate thread
    Runnable connector = new ASMConnectionThread( this,
                                               username, passwd, role);
    connThread = new Thread(connector);

    // Wait for the thread to finish
    connThread.start();
    // The loop ends as soon as a connection arrives, an error is seen, or the tick limit is
    // reached.
    while ((timer < maxTimer) && (null == m_threadedGetConnectionResult)) 
    {
      // Rethrow the error if we got one
      if (null != m_threadedGetConnectionException) 
      {
        SQLException e = m_threadedGetConnectionException;
        // clears the exception after throwing once
        m_threadedGetConnectionException = null;
        // The error is cleared before it is rethrown, so a later call does not see it again.
        throw e;
      }

      try 
      {
        // milliseconds, size of a timer tic.
        Thread.sleep(100, 0);
      }
      catch (InterruptedException ie) 
      {
        // An interrupt only shortens one tick; the tick still counts toward the timeout.
        ;// Just ignore, fall through to timeout error handling
      }
      timer++;
    }

    // Reached only when no connection arrived in time; an error that landed during the final sleep
    // is rethrown in place of the generic firewall message.
    if (maxTimer == timer) 
    {
      synchronized (this)
      {
        // A thread still running closes its connection itself when it finishes; a connection
        // that arrived just now is closed here.
        if (null == m_threadedGetConnectionResult && null == m_threadedGetConnectionException)
          m_abandonedConnectThreads.add(connThread);
        JDBCUtil.close(m_threadedGetConnectionResult);
        m_threadedGetConnectionResult = null;
      }
      // Timed out, throw exception
      if (null == m_threadedGetConnectionException)
      {  
              // Needs m_dbconfigBundle, which is set only by initialize, so this object must be
              // initialized before a timeout can be reported.
              String msg =  m_dbconfigBundle.getString("CONNECT_FAIL_FIREWALL");
	m_threadedGetConnectionException =new  SQLException(msg);
      }
      // clears the exception after throwing once
      SQLException e = m_threadedGetConnectionException;
      m_threadedGetConnectionException = null;
      throw e;
    }

    // clear the results after returning exactly once
    connection = m_threadedGetConnectionResult; 
    // The result is handed out once and then cleared, so a later call cannot return the same
    // connection.
    m_threadedGetConnectionResult = null;
    return connection;
  }
  
  /**
   * Wraps the connection process in its own thread.
   *
   * If this returns without exception, you can pull the connection via
   * the m_threadedGetConnectionResult member variable.
   * @param username the user name for the connection
   * @param passwd the password for the user
   * @param role the connection role
   */
  public EMConnection threadedGetConnection(String username, String passwd, String role) 
  {
    String connectString;
    EMConnection connection = null;

    // The connect string is read from the current target data at the moment the thread runs.
    connectString = getConnectString();
    
    // clear the results for the return values, unless the caller has already timed out
    SQLException error = null;
    synchronized (this)
    {
      if (!m_abandonedConnectThreads.contains(Thread.currentThread()))
      {
        m_threadedGetConnectionException = null;
        m_threadedGetConnectionResult = null;
      }
    }
    // only SYSDBA and SYSOPER are passed on as roles
    if(null != role &&
      !role.equalsIgnoreCase("SYSDBA") &&
      !role.equalsIgnoreCase("SYSOPER"))
      role = null;
    
    try {
      // Create the connection
      
      connection = (EMConnection) m_connFactory.createConnection(connectString,
                                                                 username, passwd, role);   
    }
    catch(SQLException e) 
    {
      error = e;
    }
    synchronized (this)
    {
      // A thread whose caller has timed out closes its late connection instead of storing it.
      if (m_abandonedConnectThreads.remove(Thread.currentThread()))
      {
        JDBCUtil.close(connection);
        return null;
      }
      m_threadedGetConnectionException = error;
      // This should return null if an exception is thrown:
      m_threadedGetConnectionResult = connection;
    }
    return connection;
  }  


  /**
   * Sets the client locale.
   *
   *@param clientLocale the client locale
   */
  protected void setClientLocale (Locale clientLocale) 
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
  
  /**
   * Makes this object a logical clone of itself.
   * To cleanly clone objects with internal references, 
   * overriding clone is not adequate. So this method 
   * also clones the current and original attributes.
   *
   * @return a logical clone of this object
   */
  public Object clone() 
  {   
    Object clone = null;
    try {
      ASMConfigObject fullClone = (ASMConfigObject) super.clone();
      // The attribute holders are cloned too, so edits to the clone's current or original values
      // do not reach this object; the holders' own references stay shared.
      fullClone.setCurrentAttribute( (ASMConfigAttributes)m_current.clone() );
      fullClone.setOriginalAttribute( (ASMConfigAttributes)m_original.clone() );
      clone = fullClone;
    }
    catch (CloneNotSupportedException e) {
      // notify developer that clone method has been called where super.clone
      // throws a CloneNotSupportedException; this could happen in one of the subclasses
      // who does not implement Clonable Interface
      ;
    }
    return clone;
  }
  public void setCurrentAttribute( ASMConfigAttributes clone ){
    this.m_current = clone;
  } 
  public void setOriginalAttribute( ASMConfigAttributes clone ){
    this.m_original = clone;
  }
 
  public  String  getMonitorUserName(){
    return m_current.m_monitorUserName ;
  }
  public String getMonitorUserRole(){
    return m_current.m_monitorUserRole;
  }
  public void setMonitorUserPassword(String p){
    m_current.m_monitorUserPwd = p;
  } 
  public String getMonitorUserPassword(){
    return m_current.m_monitorUserPwd;
  } 
  public void setConfirmMonitorUserPassword( String p ){
    m_current.m_confirmMonitorUserPwd = p;
  } 
  public String getConfirmMonitorUserPassword(){
    return m_current.m_confirmMonitorUserPwd;
  }
  
  public String  getTargetType() {
     return m_current.m_targetType ;
  }

  public void setTargetType( String s ) {
    m_current.m_targetType = s;
  }
  
  
  
  public void initialize(DictionaryData target, String emdURL, Locale clientLocale) 
  {
    // set emdURL.
   m_current.m_emdURL = emdURL;
    
    setTarget(target);
    setClientLocale(clientLocale);
    // The bundle follows the client locale set just above, so setClientLocale must come before
    // this call.
    m_dbconfigBundle = getBundle(DBConfigMsg.class.getName());
    
    // Both the password and its confirmation start from the stored target password, so validation
    // passes until the user edits one of them.
    String temp = (String)getCurrentTargetValue( "password" );
    setMonitorUserPassword( temp );
    setConfirmMonitorUserPassword( temp );
    // save a copy of the original for change detection
    makeOriginalCopy();

  }

  private void makeOriginalCopy()
  {
    // first make a copy of the attribute values
    setOriginalAttribute((ASMConfigAttributes)m_current.clone());
}

  ResourceBundle getBundle(String className)
  {
    return ResourceBundle.getBundle(className, getClientLocale());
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
      // A missing class is turned into an Error, so callers need no checked exception handling.
      throw new NoClassDefFoundError(e.getMessage());
    }
    return c;
  }
  /**
   * Inner class to thread the connection task.
   */
  private class ASMConnectionThread  implements Runnable
  {
    private ASMConfigObject m_bean;

    private String m_username;
    private String m_password;
    private String m_role;
    ASMConnectionThread(ASMConfigObject bean, 
                         String username, String password, String role) 
    {
      m_bean = bean;
      m_username = username;
      m_password = password;
      m_role = role;
 
    }
    public void run() 
    {
      // The return value is ignored; the outcome is passed back only through the bean's shared
      // result and exception fields.
      m_bean.threadedGetConnection(m_username, m_password, m_role);
    }
  }
}
