package oracle.sysman.emo.adm.security.role;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rsc.sec.GranteeMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.security.RoleItem;
import oracle.sysman.emo.adm.security.RoleItemList;

/**
 *  Datasource for a GranttableEditor. 
 *  This class implements all the methods used by the Table UI. The data source implements the Sorting 
 *  appropriately.
 */
public class GranteeroleTableDS extends AbstractTwoDDataSource {

	public static final int ROLE_COLUMN_INDEX = 0;  

	// This array must have an entry for each column in the model
	private String m_columnNames[] = new String[1]; 

   // And this, too
   private int       m_columnTypes[]     = {0};
   private int       m_viewColumnTypes[] = {0};

	private GranteeRole          m_granteerole;
	private RoleItemList   m_currentroles;
	private RoleItemList   m_originalroles;
	private RoleItemList   m_modifiedRoles;
	private GranteeroleTableUI m_granteeroleTableUI;

   // Sorting related attributes.
   protected int[] sortingStatus = null;
   protected BaseComparator[] columnComparator = null;
   /**
    * The value -1 means no column has been sorted yet.
    */
   protected int sortedColumnIndex = -1; //indicates which is the currently sorted column.
                                         //a value less than zero means unsorted
   protected boolean sortedColumnAscending = true; // If a column is sorted, it indicates
                                                   // the direction in which it was sorted.

	private boolean m_isView = false; 

	public GranteeroleTableDS(GranteeRole granteerole) throws AdminObjectException {
		m_granteerole = granteerole;

		setColumnNames();

		setDefault();		
	}

	public void setColumnNames() { 

		ResourceBundle statuslabels = ResourceBundle.getBundle(GranteeMsg.class.getName(), getLocale());

		m_columnNames[ROLE_COLUMN_INDEX]              = statuslabels.getString("ROLE_COLUMN");
	
	}
	
	private void initRoles() throws AdminObjectException {
		// Two separate clones are made so the current list can be edited while the original stays
		// as it was loaded.
		m_currentroles= (RoleItemList) m_granteerole.getGrantedRoles().clone();	
		m_originalroles = (RoleItemList) m_granteerole.getGrantedRoles().clone();
		Collections.sort(m_currentroles);
		Collections.sort(m_originalroles);
		try {
			// A failure while copying the original list into the role is ignored; the table still
			// shows the roles loaded above.
			m_granteerole.originalrolelist =(RoleItemList) m_granteerole.getGrantedRoles().clone();
		}
		catch (AdminObjectException aoe) { }
	}

	/** 
	 *  Removes the selected rows.
	 */ 
	public void deleteSelectedRows() 
	{
		int size= m_currentroles.size();
		for (int i = 0; i < size; i++ )
		{
			RoleItem currentrole = (RoleItem)m_currentroles.elementAt(i);
			if (currentrole.isSelected)
			{
				currentrole.tobeDeleted = true;
			}
		}
		RoleItemList rolesToboeIncluded= new RoleItemList();
		RoleItemList rolesToboeExcluded= new RoleItemList();
		for (int k= 0 ; k< m_currentroles.size() ; k++) {
			if ( ((RoleItem) m_currentroles.elementAt(k)).tobeDeleted == false)
				rolesToboeIncluded.add((RoleItem) m_currentroles.elementAt(k));
			else
				rolesToboeExcluded.add((RoleItem) m_currentroles.elementAt(k));
		}

		// rolesToboeIncluded contains roles which will be part of the arraylist left after deleting roles from it.
		m_currentroles = rolesToboeIncluded; 
		// Roles that were added in this session and then deleted are taken out of the pending
		// list, so they produce neither a grant nor a revoke.
		if (m_modifiedRoles != null && m_modifiedRoles.size() > 0 ) { 
			for (int k= 0; k< rolesToboeExcluded.size(); k++) {
				// rolesToboeExcluded list is of roles which are selected to be deleted.
    			Collections.sort(m_modifiedRoles);
				int i = Collections.binarySearch(m_modifiedRoles, (RoleItem) rolesToboeExcluded.elementAt(k));
				if ( i >= 0 ) {
					m_modifiedRoles.removeElementAt(i);
				}
			}
		}
		// The excluded items keep tobeDeleted set, which is the flag the generator uses to build
		// the REVOKE for them.
		m_granteerole.updatemodifiedrolelist(rolesToboeExcluded);

	}

	public List getSelection() 
	{
		List selection = new ArrayList();

		int firstrow= getGranteeroleTableUI().getIndexOfFirstVisibleRow();
		// At most 10 rows from the first visible row are reported, e.g. 25 rows with firstrow 20
		// gives rows 20 to 24.
		if ( m_currentroles.size() - firstrow > 10 ) {

			for (int i=firstrow; i< firstrow+10; i++) {

				HashMap map = new HashMap();									
				if(((RoleItem)m_currentroles.elementAt(i)).isSelected)
				{	
					map.put("selected",new Boolean(true));									
				}
				else{
					map.put("selected",new Boolean(false));								
				}
				selection.add(map);
			}
		}
		else{
			int remainingrecords = m_currentroles.size()- firstrow ;
			for (int i=firstrow; i< firstrow+remainingrecords; i++) {
			
				HashMap map = new HashMap();									
				if(((RoleItem)m_currentroles.elementAt(i)).isSelected)
				{	
					map.put("selected",new Boolean(true));									
				}
				else{
					map.put("selected",new Boolean(false));								
				}
				selection.add(map);
			}	
		}

		return selection;
	}

	public void setSelectedRows(HttpServletRequest request, String table_id)
	{

		String length = request.getParameter(table_id + ":" + "length");
		int len = 0;

		if(length!= null)
			len = Integer.parseInt(length);									
		Vector list = new Vector();
		for (int i = 0; i < len; i++) 
		{
			// Every visible row starts unselected; indexes listed in the request are removed from
			// this list and marked selected.
			list.addElement(Integer.toString(i + getGranteeroleTableUI().getIndexOfFirstVisibleRow()));
		}
										
		Enumeration requestEnum  = request.getParameterNames();									
		while(requestEnum.hasMoreElements())		
		{
			String s = (String)requestEnum.nextElement();			
			StringTokenizer tokenizer = new StringTokenizer(s,":");
			// Only parameters named "<table_id>:selected..." are used; the value is a row offset
			// relative to the first visible row.
			if(!table_id.equals(tokenizer.nextToken()))
				continue;
			if(!"selected".equals(tokenizer.nextToken()))
				continue;
			int ind = Integer.parseInt(request.getParameter(s)) + getGranteeroleTableUI().getIndexOfFirstVisibleRow();
			list.remove(Integer.toString(ind));									
	
			((RoleItem)m_currentroles.elementAt(ind)).isSelected =true;
		}

		Enumeration listEnum = list.elements();

		while(listEnum.hasMoreElements())
		{
			String s = (String)listEnum.nextElement();
			((RoleItem)m_currentroles.elementAt(Integer.parseInt(s))).isSelected =false;
		}
	}

	/** 
	 *  Finds the name of a role/user by name to check if it exists
	 */ 
	private int findNameIndex(Vector list, String item)
	{
		for (int i = 0; i<list.size(); i++)
		{
			if (item.equals((String) list.elementAt(i)))
			{
				return i;
			}
		}
		return -1;
	} 
	/** 
	 *  Receives a list of roles and adds those not yet in the table.
	 */ 
	public void setGranteeRoles(RoleItemList roles) 
	{
		RoleItemList templist = new RoleItemList();
		for (int i =0 ; i < roles.size(); i++) {
			RoleItem role = new RoleItem();
			role.name = ((RoleItem)roles.elementAt(i)).name;
			role.isDefault=true;
			role.isAdmin=false;
			role.newone = true; 
			templist.add(role);
		}

	    // if the currentroles arraylist is in sorted order, keep it that way
		// else sort it to search.
		if ( sortedColumnAscending == false || sortedColumnIndex == -1) 
 			 Collections.sort(m_currentroles); 
		if ( m_modifiedRoles == null ) {
			m_modifiedRoles = new RoleItemList();
		}
		for (int k= 0; k< templist.size() ; k++ ) {
			 Collections.sort(m_currentroles);
			 int i =  Collections.binarySearch(m_currentroles,(RoleItem) templist.elementAt(k));
			 // Roles already shown in the table are skipped, so adding the same role twice gives
			 // one row.
			 if ( i <  0) // role is not in current list
			 {
				// add the role to the m_currentRoles arraylist and the modifiedRoles list.
				// if it is a new role it will be added to the addedRoles list when we call 
				// setAddedGranteeRoles below.
				RoleItem role = new RoleItem();
				role.name = ((RoleItem)templist.elementAt(k)).name;
				role.isDefault =true;
				role.isAdmin=false;
				role.newone = true; 
			 
			 	// New rows are default and non-admin by default and are also kept in
			 	// m_modifiedRoles, which is handed over as the added-role list.
			 	m_currentroles.add(role);
				m_modifiedRoles.add(role);
			 }
		}
		m_granteerole.setAddedGranteeRoles(m_modifiedRoles);
	}


	/** 
	 *  Adds a row to the table.
	 */ 
	public void addRow(RoleItem row) 
	{
		grantPrivilegeToBackend(row);
		m_currentroles.insertElement(row);
	}



	/** 
	 *  Removes a row from the table.
	 */ 
	public void removeRowAt(int row_index) 
	{
		revokePrivilegeFromBackend((RoleItem) m_currentroles.elementAt(row_index));
		m_currentroles.removeElementAt(row_index);
	}	

	/**
	 * Returns the type of the specified column.
	 * This will be one of the datatypes defined in the TWODDataSource interface.
	 *
	 * @param columnIndex the index of the column whose type is to be queried.
	 *
	 */
	public int getColumnType(int columnIndex) {
		return m_columnTypes[columnIndex];
	}

	
	/** 
	 *  Get column count.
	 */ 
	public int getColumnCount() 
	{
		return m_columnNames.length;
	}
	
	/** 
	 *  Get row count.
	 */ 
	public int getRowCount() 
	{
		return m_currentroles.size(); 
	}
	
	/** 
	 *  Get column names.
	 */ 
	public String [] getColumnNames()
	{
		return m_columnNames;
	}

	/** 
	 *  Returns true for the read-only role column.
	 */ 
	public boolean isReadOnly(int row, int column)
	{
		if (column == ROLE_COLUMN_INDEX) {

			return true;
		}
		return false;
	}

	/** 
	 *  Returns the maximum length for the specified column.
	 */ 
	public int getMaximumLength(int column)      
	{
		return 50;
	}
	
	public Object getDataAt(int rowIndex, int columnIndex)
	{
		RoleItem temp =(RoleItem) m_currentroles.elementAt(rowIndex);

		Object value = null;
		switch (columnIndex)
		{
			case ROLE_COLUMN_INDEX:
				value = temp.name;
				break;
		}
    
        return value;
			
	}	


	/** 
	 *  The role column is read-only, so no value is changed here.
	 */ 
	public void setDataAt(int rowIndex, int columnIndex, Object aValue)  { 

		String x=(String)aValue;
		RoleItem temp =(RoleItem) m_currentroles.elementAt(rowIndex);
	}
	
	public void grantPrivilegeToBackend(RoleItem  item)
	{
		m_granteerole.grantRoleItem (item);
	}


	public void revokePrivilegeFromBackend( RoleItem item)
	{
		m_granteerole.revokeRoleItem(item);
	}

	private boolean objectToBoolean(Object obj) {
		
		boolean val = false;
		
		if(obj instanceof Boolean)
			val = ((Boolean)obj).booleanValue();
		else if(obj instanceof Integer)
			val = ((Integer)obj).intValue() != 0;
		else {
			// Strings other than "true" or "on", in any case, count as false; a null argument
			// would throw here.
			String str = obj.toString();
			val = str.equalsIgnoreCase("true") || str.equalsIgnoreCase("on");
		}
		
		return val;
	}

	public GranteeroleTableUI getGranteeroleTableUI()
	{
		if (m_granteeroleTableUI== null)
		m_granteeroleTableUI= new GranteeroleTableUI (this);  
		return m_granteeroleTableUI;
	}

 

	private void setDefault() throws AdminObjectException {
		
		// And populate it
		initRoles();

		// Set the column sorting/comparing related stuff
		initializeColumnSortStatus();
		setColumnComparators();    
	}

	
	//Utility methods for sorting
	protected void initializeColumnSortStatus()
	{
		sortingStatus = new int [m_columnNames.length];
		for (int i = 0; i < m_columnNames.length ; i++)
		{
			// Status 1 means unsorted, 2 ascending and 3 descending.
			sortingStatus[ i ] = 1; // No sort indicated.
		}
	}

	public int getColumnSortingStatus( int column )
	{
		return sortingStatus[ column ];
	}

	protected void setColumnComparators()
	{
		columnComparator = new  BaseComparator[m_columnNames.length] ;
		for( int i = 0; i < m_columnNames.length; i++ )
		{
			columnComparator[ i ] = new StringComparator( i );
		}
	}

	public void sort( int columnIndex, boolean ascending )
	{
		// Sorting the same column again in the opposite direction only reverses the list instead
		// of sorting it again.
		if(columnIndex == sortedColumnIndex )
		{
			// are we toggling the existing sort order?
			if(sortedColumnAscending == ascending)
				return;
			else
				java.util.Collections.reverse(m_currentroles);
		}
		else
		{
			columnComparator[ columnIndex ].setAscending( ascending );
			java.util.Collections.sort( m_currentroles,columnComparator[ columnIndex ]);
		}
		for( int i = 0 ;i < sortingStatus.length ;i++ )
			sortingStatus[ i ] = 1; // No sort indicated.
        // 2 marks ascending, 3 descending
        sortingStatus[ columnIndex ]  = (ascending ? 2 : 3);

	}


	class StringComparator extends BaseComparator
	{
		public StringComparator( final int columnIndex, final boolean ascending )
		{
			super( columnIndex, ascending );
		}

		public StringComparator( final int columnIndex )
		{
			super (columnIndex);
		}

		public int compare( final Object valOne, final Object valTwo )
		{   
			RoleItem temp1 = ( RoleItem ) valOne;
			RoleItem temp2 = ( RoleItem ) valTwo;

			String value1 = null;
			String value2 = null;
			             
			switch(columnIndex)
			{   
				case ROLE_COLUMN_INDEX:
					value1 = temp1.name;
					value2 = temp2.name;
					break;
 
			}
			// Role names are compared as Java strings, so ordering is case sensitive; a null name
			// would throw here.
			if ( ascending )
				return value1.compareTo( value2 );
			else
				return value2.compareTo( value1 );
		}
	}// end of StringComparator class


	abstract class BaseComparator implements Comparator
	{
	
		protected int columnIndex;
		protected boolean ascending;

		public BaseComparator( final int columnIndex, final boolean ascending )
		{
			this.columnIndex = columnIndex;
			this.ascending   = ascending;
		}

		public BaseComparator( final int columnIndex )
		{
			this( columnIndex, true );
		}

		public void setAscending( final boolean ascending ) 
		{
			this.ascending   = ascending;
		}

		public abstract int compare( final Object valOne, final Object valTwo );

	}// end of Comparator class
	 
 
}
