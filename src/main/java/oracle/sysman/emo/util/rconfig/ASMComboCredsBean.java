/*
 * Extends the database credentials bean with a second pair of credentials for the host. While the
 * credential set is "DBHostCreds", the user-name and password accessors read and write the host
 * fields; otherwise they use the inherited database fields. loadCreds, saveCreds and
 * getIsPrefCreds first handle the database credentials through super. They then switch the set to
 * "DBHostCreds" for the CredsUtil call and restore it afterwards. Validation checks the host pair
 * and then the database pair, and either check can be skipped with its flag.
 */
package oracle.sysman.emo.util.rconfig;

import java.sql.SQLException;

import oracle.sysman.emSDK.creds.DBCredsBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;
import oracle.sysman.eml.creds.CredsUtil;

public class ASMComboCredsBean extends DBCredsBean
{
	//-----------------------------------------------------
	//-- Member variables 
	//-----------------------------------------------------
	private String hostUserName;
	private String hostPassword;
	private String hostUserNameError;
	private String hostPasswordError;
	private boolean skipHostVal;
	private boolean skipDBVal;
  
	//-----------------------------------------------------
	//-- Constructors 
	//-----------------------------------------------------
	public ASMComboCredsBean()
	{
	}
	
	public ASMComboCredsBean(PageInfo info, String targetName)
	{
		super(info, targetName);
	}

	public ASMComboCredsBean(PageInfo info, String targetName, String targetType)
	{
		super(info, targetName, targetType);
	}
	
	//-----------------------------------------------------
	//-- Methods 
	//-----------------------------------------------------
	
  public void setUserName(String userName)
  {
    if(getCredSet().equals("DBHostCreds"))
      setHostUserName(userName);
    else
      super.setUserName(userName);
  }
  
  public String getUserName()
  {
    if(getCredSet().equals("DBHostCreds"))
      return getHostUserName();
    else
      return super.getUserName();
  }
  
  public void setSecretPassword(String password)
  {
    if(getCredSet().equals("DBHostCreds"))
      setHostSecretPassword(password);
    else
      super.setSecretPassword(password);
  }
  
    /**
     * In "DBHostCreds" mode this returns the stored host password unmasked, unlike
     * getHostSecretPassword.
     */
    public String getPassword()
  {
    if(getCredSet().equals("DBHostCreds"))
    return getHostPassword();
    else
      return super.getPassword();
  }

  
	public String getHostUserName()
	{
		return hostUserName;
	}

	public void setHostUserName(String userName)
	{
		hostUserName = userName;
	}

	public String getHostUserNameError()
	{
		return hostUserNameError;
	}

	public void setHostUserNameError(String error)
	{
		hostUserNameError = error;
	}

	public String getHostUserNameErrorType()
	{
		if(hostUserNameError != null)
			return "error";
		else
			return null;
	}

	/**
	 * Any non-empty password is returned as a fixed ten-asterisk mask, so the real value is not
	 * rendered; null and empty are returned as they are.
	 */
	public String getHostSecretPassword()
	{
		if(hostPassword != null && !hostPassword.equals(""))
			return "**********";
		else
			return hostPassword;
	}

	public void setHostSecretPassword(String password)
	{
		// Null and the exact mask are ignored, so a form that posts back the mask from
		// getHostSecretPassword keeps the stored password; an empty string is accepted and clears
		// it.
		if(password != null && !password.equals("**********"))
			hostPassword = password;
	}

	public String getHostPassword()
	{
		return hostPassword;
	}

	public String getHostPasswordError()
	{
		return hostPasswordError;
	}

	public void setHostPasswordError(String error)
	{
		hostPasswordError = error;
	}

	public String getHostPasswordErrorType()
	{
		if(hostPasswordError != null)
			return "error";
		else
			return null;
	}
	
	public void loadCreds(PageInfo info) {
		super.loadCreds(info);
		// The current set is saved before the switch and restored in finally, so later accessor
		// calls go back to the database fields even if loading fails; a SQLException is only
		// logged.
		String originalCredSet = this.getCredSet();
		this.setCredSet("DBHostCreds");
		try
		{
			CredsUtil.loadCreds(this);
		}
		catch (SQLException e) {
			m_log.debug("CredsBean.loadCreds(): Error loading credentials: "
					+ e.getMessage());
		} finally {
			this.setCredSet(originalCredSet);
		}
	}
	
	/**
	 * Declared final, so subclasses cannot change the database-then-host save order; a failure to
	 * save the host credentials is logged, not rethrown.
	 */
	public final void saveCreds(PageInfo info)
	{
		super.saveCreds(info);
		
		String originalCredSet = this.getCredSet();
		this.setCredSet("DBHostCreds");
		try
		{
			CredsUtil.saveCreds(this);
		}
		catch(SQLException e)
		{
			m_log.debug("CredsBean.saveCreds(): Error saving credentials: " + e.getMessage());
		}
		finally
		{
			this.setCredSet(originalCredSet);
		}
	} 

	public void setSkipHostValidation(boolean skipHostVal)	{
		this.skipHostVal = skipHostVal;
	}
	public boolean getSkipHostValidation() {
		return skipHostVal;
	}
	public void setSkipDBValidation(boolean skipDBVal)	{
		this.skipDBVal = skipDBVal;
	}
	public boolean getSkipDBValidation() {
		return skipDBVal;
	}
	protected void validateTypeCreds() throws CredsException
	{
			// The host checks run first and stop at the first empty value. They store the message
			// in the matching error field before throwing, so the page can show it next to the
			// field.
			if(!skipHostVal) {
				if(hostUserName == null || hostUserName.equals(""))
				{
					hostUserNameError = msgBundle.getString("userNameError");
					throw new CredsException(hostUserNameError);
				}
				if(hostPassword == null || hostPassword.equals(""))
				{
					hostPasswordError = msgBundle.getString("passwordError");
					throw new CredsException(hostPasswordError);
				}
			}
			if(!skipDBVal) {
				super.validateTypeCreds();
			}
			
			m_log.debug("ASMComboCredsBean, hostuserName=" +getHostUserName());
			if(!skipHostVal) {
				String hostCreds[] = new String[2];
				hostCreds[0]= getHostUserName();
				hostCreds[1]=getHostPassword();
				m_log.debug("Entering validateHostCreds");
				// A false result only records dbaError; no exception is thrown, so the method
				// returns normally.
				if(!validateHostCreds(hostCreds))
					dbaError = msgBundle.getString("OSDBA_REQUIRED");
	    			}
	}
	
	public boolean getIsPrefCreds(PageInfo info) throws SQLException
	{
		// The result is true only if the database credentials match and then, under "DBHostCreds",
		// the host credentials match too; a database mismatch returns false without changing the
		// credential set.
		if(!super.getIsPrefCreds(info))
			return false;
		
	        String originalCredSet = getCredSet();
	        setCredSet("DBHostCreds");
	        try
	        {
	                return CredsUtil.matchCreds(this);
	        }
	        finally
	        {
	                setCredSet(originalCredSet);
	        }

	}	
}
