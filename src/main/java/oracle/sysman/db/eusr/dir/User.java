/*
 * Holds one directory user's attributes as plain fields with getters and setters: user name, user
 * ID, surname, password, password reminder, telephone, email and wallet status. The text shown for
 * a user is the name from CommonNameRec.
 */
package oracle.sysman.db.eusr.dir;

public class User extends CommonNameRec
{
	
	protected String m_commonName = null;
	protected String m_reminder = null;
	protected String m_telephone = null;
	protected String m_password = null;
	protected String m_username = null;
	protected String m_email = null;
	protected String m_userID = null;
	protected String m_surname = null;
	/**
	 * False until setWalletStatus is called.
	 */
	protected boolean m_walletStatus = false;
	
	public User()
	{
	    super();
	}
	
	public User(String name)
	{
		super(name);
	}
	  
	public String getPasswordReminder()
	{
		return m_reminder;
	}

	public String getTelephone()
	{
		return m_telephone;
	}
	
	public String getUserName()
	{
		return m_username;
	}

	public void setUserName(String username)
	{
		m_username = username;
	}

	public String getUserID()
	{
		return m_userID;
	}

	public void setUserID(String userid)
	{
		m_userID = userid;
	}

	public String getSurname()
	{
		return m_surname;
	}

	public void setSurname(String surname)
	{
		m_surname = surname;
	}

	
	
	/**
	 * Returns the password exactly as setPassword stored it; no hashing happens here.
	 */
	public String getPassword()
	{
		return m_password;
	}

	public String getEmail()
	{
		return m_email;
	}

	public boolean getWalletStatus()
	{
		return m_walletStatus;
	}

	public void setPasswordReminder(String reminder)
	{
		m_reminder = reminder;
	}
	
	public void setTelephone(String telephone)
	{
		m_telephone = telephone;
	}
	
	public void setPassword(String password)
	{
		m_password = password;
	}

	public void setEmail(String email)
	{
		m_email = email;
	}


	public void setWalletStatus(boolean walletStatus)
	{
		m_walletStatus = walletStatus;
	}

	

	/**
	 * Shows the CommonNameRec name, not m_commonName or the user name.
	 */
	public String toString()
	{
		return getName();
	}
}
