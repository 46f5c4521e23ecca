/*
 * Holds one user's name and read and write access flags on a directory object; the list, table and
 * SQL code read and set these, compare them with equals and copy them with clone.
 */
package oracle.sysman.emo.adm.security.dirobject;

public class UserAccess implements Cloneable
{
	private String userName;
	private boolean readAccess;
	private boolean writeAccess;
	
	public UserAccess()
	{
	}
	
	public UserAccess(String name)
	{
		userName = name;
	}
	public void setUserName(String name)
	{
		userName = name;
	}
	
	public String getUserName()
	{
		return userName;
	}
	
	public void setReadAccess(boolean value)
	{
		readAccess = value;
	}
	
	public boolean isReadAccess()
	{
		return readAccess;
	}
	
	public void setWriteAccess(boolean value)
	{
		writeAccess = value;
	}
	
	public boolean isWriteAccess()
	{
		return writeAccess;
	}
	
	/**
	 * Equal only to another UserAccess with the same name and the same two flags; two null names
	 * count as equal through Validator.
	 */
	public boolean equals(Object o)
	{
		if ( o instanceof UserAccess )
		{
			UserAccess  user = (UserAccess)o;
			
			if (!Validator.checkObjectsForEqual(userName, user.getUserName()) )
				return false;
			if ( readAccess != user.isReadAccess() )
				return false;
			if ( writeAccess != user.isWriteAccess() )
				return false;
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Builds a new object with the same three fields, so changes to the copy leave this one
	 * untouched.
	 */
	public Object clone()
	{
		UserAccess rtrnVal = new UserAccess();
		rtrnVal.setUserName( userName );
		rtrnVal.setReadAccess( readAccess );
		rtrnVal.setWriteAccess( writeAccess );
		
		return rtrnVal;
	}
	
	public String toString()
	{
		StringBuffer buff = new StringBuffer();
		buff.append( "User Name : " );
		buff.append( userName );
		buff.append( "Read Access : " );
		buff.append( String.valueOf( readAccess ) );
		buff.append( "Write Access : " );
		buff.append( String.valueOf(  writeAccess ) );

		return buff.toString();
	}
}
