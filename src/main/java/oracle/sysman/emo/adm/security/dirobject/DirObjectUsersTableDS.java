/*
 * Supplies a three-column table of user names and read/write access drawn from a UserAccessList,
 * either in view mode or in editable mode. The mode sets the column types, whether access cells
 * come back as "Yes"/"No" strings or as Boolean objects, and which cells are read-only. The SYS
 * row is never editable, and in view mode it always shows full access. Column labels come from a
 * resource bundle loaded for the set locale, and getDirObjectUsersTableUI wraps this source in a
 * single UI object made on first use.
 */
package oracle.sysman.emo.adm.security.dirobject;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * Table data source of the directory object users table
 */
public class DirObjectUsersTableDS extends AbstractTwoDDataSource 
{
	public static final short USER_NAME_INDEX = 0;
	public static final short READ_ACCESS_INDEX = 1;
	public static final short WRITE_ACCESS_INDEX = 2;
	private int[] viewModeColumnTypes;
	private String[] columnNames;
	private boolean viewMode;
	private UserAccessList list;
	private DirObjectUsersTableUI tableUI;

	public DirObjectUsersTableDS(UserAccessList list, boolean viewMode, Locale locale) 
	{
		this.list = list;
		this.viewMode = viewMode;
		// setLocale must run before initialize because the column labels are read for that locale.
		setLocale(locale);
	    initialize();
	}

	public int getColumnCount() 
	{
		// Both type arrays hold three entries, so the count is the same in either mode.
		return viewModeColumnTypes.length;
	}

	public int getColumnType(int col) 
	{
		if ( viewMode )
			return viewModeColumnTypes[ col ];
		else
			return columnTypes[ col ];
	}

	public String[] getColumnNames() 
	{
		return columnNames;
	}
	
	public int getRowCount() 
	{
		// Returns -1 rather than 0 when no list was given.
		if ( list != null )
			return list.size();
		else
			return -1;
	}
	
	public DirObjectUsersTableUI getDirObjectUsersTableUI() 
	{
		if ( tableUI == null )
			tableUI = new DirObjectUsersTableUI( this );
		return tableUI;
	}
	
	public Object getDataAt(int row, int col) 
	{
		UserAccess user;
		// SYS always shows full access in view mode
		boolean sysPropertyDisabled = true;
		
		// Rows past the end of the list, unknown columns or a missing list give an empty string.
		if ( list != null && row < list.size() )
		{
			user = (UserAccess)list.elementAt( row );
			switch ( col )
			{
				case USER_NAME_INDEX:
					return user.getUserName();
				
				case READ_ACCESS_INDEX:
					if(viewMode && user.getUserName().equals("SYS"))
						return massageBooleanValue( sysPropertyDisabled );
					else
						return massageBooleanValue( user.isReadAccess() );
				
				case WRITE_ACCESS_INDEX:
					if(viewMode && user.getUserName().equals("SYS"))
						return massageBooleanValue( sysPropertyDisabled );
					else
						return massageBooleanValue( user.isWriteAccess() );
				}
		}
		return "";
	}

	public boolean isReadOnly(int row, int col)
	{ 
		String userName = ((UserAccess)list.elementAt( row )).getUserName();
		// Edit mode still locks the name column and the whole SYS row.
		return ( viewMode || col == USER_NAME_INDEX || userName.equals("SYS") );
	}

	private void initialize() 
	{
		setColumnTypes();
		setViewModeColumnTypes();
		setColumnNames();
	}

	// column type 0 is a string column, 3 a boolean column
	private void setColumnTypes() 
	{
		columnTypes = new int[3];
		columnTypes[USER_NAME_INDEX]     = 0;
		columnTypes[READ_ACCESS_INDEX]   = 3;
		columnTypes[WRITE_ACCESS_INDEX] = 3;
	}

	private void setViewModeColumnTypes() 
	{
		viewModeColumnTypes = new int[3];
		viewModeColumnTypes[USER_NAME_INDEX]     = 0;
		viewModeColumnTypes[READ_ACCESS_INDEX]   = 0;
		// View mode shows access as text, so every column is a string column.
		viewModeColumnTypes[WRITE_ACCESS_INDEX] = 0;
	}

	private void setColumnNames() 
	{
		columnNames = new String[3];
		
		// The message class is looked up once and cached in directoryObjectMsgClass, and its name
		// selects the bundle.
		ResourceBundle labelRBDL = ResourceBundle.getBundle( directoryObjectMsgClass == null ? (directoryObjectMsgClass = classForName("oracle.sysman.db.rsc.sec.DirectoryObjectMsg")).getName() : directoryObjectMsgClass.getName(), getLocale());
		columnNames[USER_NAME_INDEX] = labelRBDL.getString( "USER_NAME" );
		columnNames[READ_ACCESS_INDEX] = labelRBDL.getString( "READ_ACCESS" );
		columnNames[WRITE_ACCESS_INDEX] = labelRBDL.getString( "WRITE_ACCESS" );
		
	}

	/**
	 * Edit mode returns Boolean values for the boolean columns; view mode returns text.
	 */
	private Object massageBooleanValue( boolean val )
	{
		if ( viewMode )
			return val ? "Yes" : "No";
		else
			return new Boolean( val );
	}

	static Class directoryObjectMsgClass;
	        /**
	         * A missing class is rethrown as the unchecked NoClassDefFoundError.
	         */
	        static Class classForName(String x0)
    {
        try
        {
            return Class.forName(x0);
        }
        catch(ClassNotFoundException x1)
        {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }
}
