/*
 * Keeps UserAccess entries in a SortedList ordered by user name, and compareWithMask compares them
 * by name, read flag or write flag. findByName finds a user by building a probe entry and
 * searching for it. equals compares entries position by position. clone copies each entry so the
 * copy can be changed on its own.
 */
package oracle.sysman.emo.adm.security.dirobject;

import oracle.sysman.util.jdk.SortedList;

/**
 * Sorted list of the users' access to a directory object
 */
public class UserAccessList extends SortedList implements Cloneable 
{
	public static final int NAME_MASK = 1; 		
	public static final int READ_ACCESS_MASK = 2; 		
	public static final int WRITE_ACCESS_MASK = 3; 		
    private final short VALUE_IS_LESS = -1;
	private final short VALUE_IS_EQUAL = 0;
	private final short VALUE_IS_MORE = 1;

	public UserAccessList() 
	{
		// NAME_MASK makes the user name the sort key.
		super( NAME_MASK );
	}

	public int compareWithMask(Object o1, Object o2, int mask) 
	{
		UserAccess user1 = (UserAccess) o1;
		UserAccess user2 = (UserAccess) o2;
		if ( mask == NAME_MASK )
		{
			String name1  = user1.getUserName();
			String name2  = user2.getUserName();
			
			// A null name sorts before a non-null one and two null names are equal; otherwise
			// String.compareTo gives the order.
			if(name1 == null && name2 != null)
				return VALUE_IS_LESS;
			else
				return (name1 != null )? name1.compareTo(name2): VALUE_IS_EQUAL;
		}
		else if ( mask == READ_ACCESS_MASK )
		{
			boolean val1 = user1.isReadAccess(); 
			boolean val2 = user2.isReadAccess();
			return compareBooleanValues( val1, val2 );
		}
		else if ( mask == WRITE_ACCESS_MASK )
		{
			boolean val1 = user1.isWriteAccess(); 
			boolean val2 = user2.isWriteAccess();
			return compareBooleanValues( val1, val2 );
		}
		else
			return VALUE_IS_EQUAL;
	}

	public void checkInstanceOf(Object o) throws ClassCastException 
	{
		// The cast throws ClassCastException for anything that is not a UserAccess; the result is
		// not used.
		UserAccess user = (UserAccess) o;
	}
	
	public UserAccess findByName(String name)
	{
		UserAccess dummyUsr = new UserAccess();
		int index;

		dummyUsr.setUserName(name);
		index = search( dummyUsr );
		// A negative search result means no entry has that name, so null is returned.
		if ( index >= 0 )
			return (UserAccess) elementData[ index ];
		else
			return null;
	}
	
	public boolean equals(Object o)
	{
		if ( o instanceof UserAccessList )
		{
			UserAccessList otherList = (UserAccessList) o;
			int count = size();
		
			// Lists of different sizes differ; lists of the same size must match entry by entry in
			// the same order.
			if ( o == null || count != otherList.size() )
				return false;
		
			for ( int i = 0; i < count; i++ )
			{
				if ( !((UserAccess) elementAt( i )).equals( 
					(UserAccess)otherList.elementAt( i ) ) )
					return false;
			}
			return true;
		}
		
		else
				return false;
	}

	public String toString()
	{
		StringBuffer buff = new StringBuffer();
		int count = size();
		for ( int i = 0; i < count; i++ )
		{
			buff.append( "UserAccessList[" );
			buff.append( i );
			buff.append( "] " );
			UserAccess user = (UserAccess) elementAt( i );
			if( user == null )
				buff.append("null");
			else
				buff.append( user.toString() );
		}
		return buff.toString();
	}
	
	public Object clone()
	{
		UserAccessList rtrnList = new UserAccessList();
		UserAccess newUser;
		int count = size();
		for ( int i = 0; i < count; i++ )
		{
			UserAccess user = (UserAccess)elementAt( i );
			if ( user == null )
				rtrnList.add( null );
			else
			{
				newUser = (UserAccess)user.clone();
				rtrnList.add( newUser );
			}
		}
		return rtrnList;
	}

	private int compareBooleanValues( boolean val1, boolean val2 )
	{
		// true ranks above false, so (true, false) gives 1 and (false, true) gives -1.
		if ( val1 == true && val2 == false )
			return VALUE_IS_MORE;
		else if ( ( val1 == true && val2 == true ) ||  
				   ( val1 == false && val2 == false ) )
			return VALUE_IS_EQUAL;
		else
			return VALUE_IS_LESS;
	}
}
