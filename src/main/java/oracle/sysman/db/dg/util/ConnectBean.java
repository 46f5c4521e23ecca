package oracle.sysman.db.dg.util;

import java.sql.SQLException;

import oracle.sysman.emSDK.creds.CredsBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Extends OMS CredsBean for entering SYSDBA credentials for connecting to a DB
 * Can be used for confirming host credentials also
 */

public class ConnectBean extends CredsBean
{
  /**
   * One factory is shared by every ConnectBean.
   */
  private static ConnectionFactory s_connFactory = new ConnectionFactory(); 

  private String connectString = null;  
  private boolean dbLogin = true;
  private boolean handleSkipOnErrors = false;

  private String connectMsg;  // Dialog header message to display at top of input form 
  private String title;       // Dialog title
  private String header;      // Dialog header
  
  private String connectTarget; // Target on which connection is being made

  private boolean isReady;

  private DBInfo dbInfo = null;

  private String credType; // db or host

/**
 * Initialize connect credentials for the target specified
 *
 * @param pageInfo     Page context object
 * @param credsName    Name of credentials stored in the repository
 * @param credType     Credential type (db or host)
 * @param dbLogin      Whether this is a database connection. If false, host credentials only
 *
 */
  public void initCreds(PageInfo pageInfo, String credsName, String credType, boolean dbLogin)
  {
    // Both fields are set before delegating to initCreds, so the delegate sees the new values.
    this.dbLogin = dbLogin;
    this.credType = credType;
    initCreds( pageInfo, credsName);
  }

  public String getConnectTarget()
  {
    return connectTarget;
  }

  public void setConnectTarget(String c)
  {
    connectTarget = c;
  }
  
  public DBInfo getDBInfo()
  {
    return dbInfo;
  }

  public void setDBInfo(DBInfo info)
  {
    this.dbInfo = info;
  }
  
  public boolean getDBLogin()
  {
    return dbLogin;
  }

  public void setDBLogin(boolean b)
  {
    dbLogin = b;
  }
  
  public boolean getHandleSkipOnErrors()
  {
    return handleSkipOnErrors;
  }

  public void setHandleSkipOnErrors(boolean b)
  {
    handleSkipOnErrors = b;
  }

  public String getTitle()
  {
    return title;
  }
  
  public void setTitle(String s)
  {
    title = s;
  }

  public String getHeader()
  {
    return header;
  }
  
  public void setHeader(String s)
  {
    header = s;
  }

  public String getConnectString()
  {
    return connectString;
  }
  
  public void setConnectString(String s)
  {
    connectString = s;
  }

  public boolean isReady()
  {
    return isReady;
  }

  public void setReady(boolean b)
  {
    isReady = b;
  }

  public String getCredType()
  {
    return credType;
  }

  /**
   * credType must be set first, or equals throws. Only an exact, case-sensitive "host" selects
   * host credentials. Any other value is treated as DB, where dbLogin chooses SYSDBA or DB host
   * credentials.
   */
  public String getDefaultCredSet()
  {
    if (credType.equals("host"))
      return "HostCredsNormal";
    else
    {
      // DB Normal
      if (dbLogin)
        return "DBCredsSYSDBA";
      else return "DBHostCreds";
    }
  }


  /////////////////////////////////////////////////////////////////////////////
  //                   Methods to be overridden
  /////////////////////////////////////////////////////////////////////////////
  protected void validateTypeCreds() throws CredsException
  {
  }

  /////////////////////////////////////////////////////////////////////////////
  //                        Login interface methods 
  /////////////////////////////////////////////////////////////////////////////

  /////////////////////////////////////////////////////////////////////////////
  // login
  /////////////////////////////////////////////////////////////////////////////
  public EMConnection login(PageInfo pageInfo) throws ConnectException
  {
    // A non-null validation result is a failure. Role "normal" connects with a null role, and any
    // other role is passed as given. Every exception becomes a ConnectException carrying only its
    // message.
    EMConnection conn=null;
    try
    {
      String validateException = validateCreds(pageInfo);
      if (validateException != null )
        throw new ConnectException(validateException);

      if (this.getRole().equalsIgnoreCase("normal"))
        conn = (EMConnection)s_connFactory.createConnection(connectString,
                                       getUserName(), getPassword(), null);
      else
        conn = (EMConnection)s_connFactory.createConnection(connectString,
                          getUserName(), getPassword(), this.getRole());
    }
    catch (SQLException e)
    {
      throw new ConnectException(e.getMessage());
    }
    catch (Exception e)
    {
      throw new ConnectException(e.getMessage());
    }
    // Reached only after a connection is made, so failed logins neither clear isReady nor save
    // credentials.
    isReady = false;
    saveCreds(pageInfo);
    return conn;
  }

}
