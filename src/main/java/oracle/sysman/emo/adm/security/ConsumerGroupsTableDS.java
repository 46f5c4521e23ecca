/*
 * Serves a two-column table of the consumer groups granted to one grantee, plus a list of groups
 * still available to grant. In edit mode initPrivs loads cloned granted and available lists and
 * snapshots both. addRow, removeRowAt and setDataAt change the working entries and call the
 * grantee's grant or revoke at once; apply retakes the snapshots and revert restores them. In view
 * mode only the granted list is loaded and every cell is read-only. sort and setSelectedPrivNames
 * share the sort state held in sortingStatus, sortedColumnIndex and sortedColumnAscending.
 */
package oracle.sysman.emo.adm.security;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.security.role.Role;

public class ConsumerGroupsTableDS extends AbstractTwoDDataSource
{

	public static final int CONSUMERGRP_COLUMN_INDEX = 0;
	public static final int ADMIN_COLUMN_INDEX = 1;

    /**
     * Column headers of this instance, filled by setColumnNames in its locale.
     */
    private String[] m_columnNames = new String[2];
    /**
     * Edit mode and view mode report different types only for the grant-option column, and
     * getColumnType picks the array by mode.
     */
    private int[] m_columnTypes = {0, 3};
    private int[] m_viewColumnTypes = {0, 0};
   
	private Grantee			m_grantee;    
	/**
	 * Snapshot taken at load and at each apply; revert copies it back into m_currentPrivs.
	 */
	private ConsumerGroupPrivList  m_originalPrivs;
	/**
	 * Working list of granted groups; its element order is the table's row order, and row indexes
	 * point into it.
	 */
	private ConsumerGroupPrivList  m_currentPrivs;

	/**
	 * Groups not yet granted, kept as a snapshot and a working copy in the same way as the granted
	 * lists; both stay null in view mode.
	 */
	private ConsumerGroupPrivList  m_originalAvailablePrivs;
	private ConsumerGroupPrivList  m_currentAvailablePrivs;

    /**
     * The UI object associated with this data source.
     */
    private ConsumerGroupsTableUI m_consumerGrpTableUI;

    /**
     * Keeps track of the sorting status for each column.
     */
    protected int[] sortingStatus = null;

    /**
     * Keeps track of the comparator associated with each column.
     */
    protected BaseComparator[] columnComparator = null;

    /**
     * Keeps track of the last sorted column index.
     */
    protected int sortedColumnIndex = -1;

    /**
     * Keeps track of whether the last sorted column was sorted in ascending
     * order or not.
     */
    protected boolean sortedColumnAscending = true;
	
	/**
	 * Set by setSelectedPrivNames when the grantee's original default group is no longer granted,
	 * so that getConsumerGroups again offers "None" as a choice.
	 */
	protected boolean defaultconsgrpremoved = false;
    
	private boolean m_isView = false;
    
	/**
	 * The constructor loads all lists through setDefault, so the grantee must already be able to
	 * return its granted and available groups.
	 */
	public ConsumerGroupsTableDS(Grantee grantee, boolean isView) throws AdminObjectException
	{
		m_grantee = grantee;
		m_isView = isView;
		setDefault();
	}
	
	public boolean isView()
	{
		return m_isView;
	}
	
	
	public void setDefaultconsgrp(String value)
	{
		 GranteeAttributes ua = (GranteeAttributes) m_grantee.getCurrentAttributes();
		ua.defaultconsgrp = value;		
	}
	
    public  String getDefaultconsgrp() 
    {
 		GranteeAttributes ua = (GranteeAttributes) m_grantee.getCurrentAttributes();
		return ua.defaultconsgrp;
    }
	
	/**
	 * Builds the choices for the default group. With granted groups A and B, an original default
	 * of "None" or a removed default gives {"None", "A", "B"}; otherwise the result is {"A", "B"}.
	 */
	public String[] getConsumerGroups()
	{
		
		GranteeAttributes origua = (GranteeAttributes) m_grantee.getOriginalAttributes();
		GranteeAttributes currentua = (GranteeAttributes) m_grantee.getCurrentAttributes();
	 
		String[] consgrps = null;
		if (origua.defaultconsgrp.equals("None") || defaultconsgrpremoved)
		{
			consgrps = new String[m_currentPrivs.size()+1];
			consgrps[0] = "None";
			for (int i=0; i< m_currentPrivs.size(); i++)
	   		{
	    		ConsumerGroupPriv curPriv = (ConsumerGroupPriv) m_currentPrivs.elementAt(i);
	    		consgrps[i+1] = curPriv.groupName;
	    	}
	   	}
		else
		{
			consgrps = new String[m_currentPrivs.size()];
			for (int i=0; i< m_currentPrivs.size(); i++)
    		{
    			ConsumerGroupPriv curPriv = (ConsumerGroupPriv) m_currentPrivs.elementAt(i);
    			consgrps[i] = curPriv.groupName;
    		}
		}
		
	    return consgrps;

	}
	
    /**
     * Fills the two header slots from the message bundle in the data source's locale; until it
     * runs both names are null, though getColumnCount already reports 2.
     */
    public void setColumnNames()
    {
		ResourceBundle resourceBndle = ResourceBundle.getBundle(
								(granteeMsgClass == null ? (granteeMsgClass = classForName("oracle.sysman.db.rsc.sec.GranteeMsg")) : granteeMsgClass).getName(),
								getLocale());
								
		m_columnNames[CONSUMERGRP_COLUMN_INDEX] = resourceBndle.getString("CONSUMERGRP_COLUMN");
	    m_columnNames[ADMIN_COLUMN_INDEX] = resourceBndle.getString("ADMIN_COLUMN");
	    
    }

	/**
	 * In view mode the granted list is used as returned, without cloning, and no snapshot or
	 * available list is built. In edit mode both lists are cloned, so table edits change only the
	 * copies. Each granted group is then removed from the available list by case-insensitive name,
	 * so at load a group sits in only one of the two lists.
	 */
	private void initPrivs() throws AdminObjectException
	{
		if (isView())
		{
			m_currentPrivs = m_grantee.getAllGrantedConsumerGroupPrivs();
			return;
		}
		else
		{
			m_currentAvailablePrivs =(ConsumerGroupPrivList) m_grantee.getAllConsumerGroups().clone();
			m_currentPrivs = (ConsumerGroupPrivList) m_grantee.getAllGrantedConsumerGroupPrivs().clone();
		}

		if ((m_currentPrivs == null) || (m_currentPrivs.size() == 0))
		{
			// ignore, done
		}
		else
		{
			for (int i=0; i< m_currentPrivs.size(); i++)
			{
				ConsumerGroupPriv curPriv = (ConsumerGroupPriv) m_currentPrivs.elementAt(i);
				ConsumerGroupPriv removerPriv = m_currentAvailablePrivs.findByName(curPriv.groupName);
				if (removerPriv != null)
					m_currentAvailablePrivs.remove(removerPriv);
			}
		}

		// Snapshots are clones, so later edits to the working lists leave them intact.
		m_originalPrivs = (ConsumerGroupPrivList) m_currentPrivs.clone();
		m_originalAvailablePrivs = (ConsumerGroupPrivList) m_currentAvailablePrivs.clone();
	}

	/************************************
			For UI, add/remove actions
	************************************/ 
	public Vector getAvailablePrivNames()
	{
		Vector names = new Vector();
		for (int i=0; i< m_currentAvailablePrivs.size(); i++)
    	{
    		names.addElement(((ConsumerGroupPriv)m_currentAvailablePrivs.elementAt(i)).groupName);
    	}
    	
    	return names;
	}

	public Vector getSelectedPrivNames()
	{
		Vector names = new Vector();
		for (int i=0; i< m_currentPrivs.size(); i++)
		{
			names.addElement(((ConsumerGroupPriv)m_currentPrivs.elementAt(i)).groupName);
		}
    	
		return names;
	}
	
	/**
	 * Makes the granted set equal newPrivNames, revoking and granting at the backend as rows leave
	 * or join. Rows are removed walking backwards, so removing row i does not shift rows still to
	 * be checked.
	 */
	public void setSelectedPrivNames(Vector newPrivNames)
	{
		for (int i=m_currentPrivs.size()-1; i>=0; i--)
		{
			if (findNameIndex(newPrivNames, ((ConsumerGroupPriv) m_currentPrivs.elementAt(i)).groupName) < 0)
				removeRowAt(i);
		}
		
		int origSortedColIdx = this.sortedColumnIndex;
		boolean origSortedColAsc = this.sortedColumnAscending;
		
		// Collections.binarySearch below needs both lists in ConsumerGroupPriv's natural name
		// order, so any column sort on m_currentPrivs is dropped here.
		Collections.sort(m_currentPrivs);
		Collections.sort(m_currentAvailablePrivs);
		
		// The index stays unchanged and the flag is forced to true. The final sort call therefore
		// returns at once when the original order was ascending, and reverses the name order when
		// it was descending.
		this.sortedColumnAscending = true;

		for (int i=0; i<newPrivNames.size(); i++)
		{
			String name = (String) newPrivNames.elementAt(i);
			ConsumerGroupPriv findPriv = new ConsumerGroupPriv();
			findPriv.groupName = name;
			// A name already granted is skipped, and a name found in neither list is ignored.
			if (Collections.binarySearch(m_currentPrivs, findPriv)<0)
			{
				int idx = Collections.binarySearch(m_currentAvailablePrivs, findPriv);
				if (idx >= 0)
				{
					ConsumerGroupPriv availPriv = (ConsumerGroupPriv) m_currentAvailablePrivs.elementAt(idx);
					addRow(availPriv);
				}
			}
		}		
		
		sort(origSortedColIdx, origSortedColAsc);
		
		// If the original default group was dropped from the granted set, the current default
		// becomes "None". If it is still granted, it is restored, which also undoes an earlier
		// switch to "None".
		GranteeAttributes ua = (GranteeAttributes) m_grantee.getOriginalAttributes();
			
	    if (!ua.defaultconsgrp.equals("None"))
		{
			if (m_currentPrivs.findByName(ua.defaultconsgrp) == null)
			{
				setDefaultconsgrp("None");				 
				defaultconsgrpremoved = true;
			}			
			else
			{
				setDefaultconsgrp(ua.defaultconsgrp);
				defaultconsgrpremoved = false;
			}			
		}
	}

	/**
	 * Linear, case-sensitive match that returns the first index or -1. Names differing only in
	 * case count as different here, though the lists' findByName ignores case.
	 */
	private int findNameIndex(Vector names, String newName)
	{
		for (int i=0; i< names.size(); i++)
    	{
    		if (newName.equals((String)names.elementAt(i)))
    			return i;
    	}
    	return -1;
	}
	
	/**
	 * Grants at the backend first, then moves the same object, not a copy, from the available list
	 * into the granted list; removeRowAt does the reverse after a revoke.
	 */
	public void addRow(ConsumerGroupPriv privData)
	{
		grantPrivilegeToBackend(privData);

		m_currentAvailablePrivs.remove(privData);
		m_currentPrivs.insertElement(privData);
		
	}

	public void removeRowAt(int row)
	{
		// The row index refers to m_currentPrivs, so it must follow the current display order.
		ConsumerGroupPriv remPriv = (ConsumerGroupPriv) m_currentPrivs.elementAt(row);
		revokePrivilegeFromBackend(remPriv);
		
		m_currentPrivs.removeElementAt(row);
		m_currentAvailablePrivs.insertElement(remPriv);
	}

	/************************************
			OK/Apply/Revert actions
	************************************/
	public void apply()
	{
		// Only snapshots the working lists; addRow, removeRowAt and setDataAt have already made
		// the backend calls.
		m_originalPrivs = (ConsumerGroupPrivList) m_currentPrivs.clone();
		m_originalAvailablePrivs = (ConsumerGroupPrivList) m_currentAvailablePrivs.clone();				
	}

	
	public void revert()
	{
		// Replaces the working lists with clones of the snapshots; it calls neither grant nor
		// revoke, and it leaves the sort state as it was.
		m_currentPrivs = (ConsumerGroupPrivList) m_originalPrivs.clone();
		m_currentAvailablePrivs = (ConsumerGroupPrivList) m_originalAvailablePrivs.clone();			
	}

	public boolean isRoleObj()
	{
		// ConsumerGroupsTableUI uses this to hide the grant-option column for roles, and
		// getDestination uses it to pick the path.
		return m_grantee instanceof Role;
	}

	//------------------
	//
	// AbstractTwoDDataSource abstract method implementation
	//
	//------------------

	public int getColumnType(int column)
	{
		if (isView())
		{
			return m_viewColumnTypes[column];
		}
		else
		{
			return m_columnTypes[column];
		}
	}

	public int getColumnCount()
	{
		return m_columnNames.length;
	}

	public int getRowCount()
	{
		// Rows come from the working granted list, so adds and removes show at once.
		return m_currentPrivs.size();
	}

	public String[] getColumnNames()
	{
		return m_columnNames;
	}

	public boolean isReadOnly(int row, int column)
	{
		// In edit mode only the grant-option column is editable; the group name column is always
		// read-only.
		if (isView())
		{
			return true;
		}
		else if (column == CONSUMERGRP_COLUMN_INDEX)
		{
			return true;
		}
	
		return false;
	}

	/************************************
				data access
	************************************/
	
	public int getMaximumLength(int column)
	{
		return 50;
	}

	public String getShortDescAt(int row, int column)
	{
		// Only grant-option cells carry a tooltip, read from the message bundle on each call; all
		// other columns return null.
		if (column == ADMIN_COLUMN_INDEX)
		{
			ResourceBundle resourceBndle = ResourceBundle.getBundle(
								(granteeMsgClass == null ? (granteeMsgClass = classForName("oracle.sysman.db.rsc.sec.GranteeMsg")) : granteeMsgClass).getName(),
								getLocale());
			return resourceBndle.getString("ADMIN_COLUMN_TIP");
		}

		return null;
	}

	public Object getDataAt(int row, int column)
	{

		ConsumerGroupPriv curPriv = (ConsumerGroupPriv) m_currentPrivs.elementAt(row);

		// View mode shows the grant option as "Y" or "N" and edit mode as a Boolean; any other
		// column yields null.
		if (column == CONSUMERGRP_COLUMN_INDEX)
		{
			return curPriv.groupName;
		}
		else if (column == ADMIN_COLUMN_INDEX)
		{
		    if(isView())
		    {
		        return curPriv.isGrantable ? "Y" : "N" ;
		    }
		    else
			    return new Boolean(curPriv.isGrantable);
		}
			
		return null;
	}

	public void setDataAt(int row, int column, Object value)
	{
		String iname = (String)value;
		ConsumerGroupPriv curPriv = (ConsumerGroupPriv) m_currentPrivs.elementAt(row);
		// The old value is kept as a string so it can be compared with the string form of the new
		// value after the field is overwritten.
		String oldIsGrantable = String.valueOf(curPriv.isGrantable);

		if (column == CONSUMERGRP_COLUMN_INDEX)
		{
			// do nothing since this column is not editable
		}
		else if (column == ADMIN_COLUMN_INDEX)
		{
			curPriv.isGrantable = objectToBoolean(value);

			// Only a real change reaches the backend, as a revoke followed by a grant carrying the
			// new flag. Example: old false and value "on" give true; "false" differs from "true",
			// so both calls run.
			if (!oldIsGrantable.equals(String.valueOf(objectToBoolean(value))))
			{	
				revokePrivilegeFromBackend(curPriv);
				
				grantPrivilegeToBackend(curPriv);				
			}
		}
	}
	


	public void grantPrivilegeToBackend( ConsumerGroupPriv newPriv )
	{
		m_grantee.grantConsumerGroupPriv(newPriv);
	}
	
	public void revokePrivilegeFromBackend( ConsumerGroupPriv remPriv )
	{
		m_grantee.revokeConsumerGroupPriv(remPriv);
	}
	
	private boolean objectToBoolean(Object obj)
	{
		// Accepts a Boolean, an Integer where any non-zero value is true, or any object whose
		// string form is "true" or "on" in any case; the string "1" therefore gives false.
		if (obj instanceof Boolean)
			return ((Boolean)obj).booleanValue();
		
		if (obj instanceof Integer)
			return (((Integer)obj).intValue() != 0);

		String is = obj.toString();	
		return (is.equalsIgnoreCase("true") || is.equalsIgnoreCase("on"));
	}
	
	
	
	/**
     * Returns the UI object associated with this data source. The instance is
     * created on first use.
     * 
     * @return The table UI object for this data source.
     */
    public ConsumerGroupsTableUI getConsumerGrpsTableUI()
    {
        if (m_consumerGrpTableUI == null)
            m_consumerGrpTableUI = new ConsumerGroupsTableUI(this);

        return m_consumerGrpTableUI;
    }

	// lifecycle
	public void setDefault() throws AdminObjectException
	{
		// Reloads everything from the grantee and discards unapplied edits in the lists. Sort
		// status and comparators are built only in edit mode, so sortingStatus and
		// columnComparator stay null in view mode.
		initPrivs();
		if (!isView())
		{
			initializeColumnSortStatus();
			setColumnComparators();
		}
	}


    /**
     * Used to initialize the array that form the column sort states.
     */
    protected void initializeColumnSortStatus()
    {
        sortingStatus = new int[m_columnNames.length];

        for(int i = 0; i < m_columnNames.length; i++)
            sortingStatus[i] = 1; // Assume all
                                  // columns can
                                  // be sorted.
    }
    
    /**
     * Returns if the specifies column has been sorted and in which order.
     * 
     * @param column
     *            The column number.
     * 
     * @return A integer that can be one of the following values:
     *         <ul>
     *         <li>SORTABLE_COLUMN - The column can be sorted.
     *         <li>SORTED_ASCENDING_COLUMN - The column has been sorted
     *         alphabetically.
     *         <li>SORTED_DESCENDING_COLUMN - The column has been sorted
     *         reversed alphabetically.
     *         <li>UNSORTABLE_COLUMN - The column cannot be sorted.
     *         </ul>
     */
    public int getColumnSortingStatus(int column)
    {
        // View mode answers 0 before touching sortingStatus, which is never created in that mode.
        if (isView())
            return 0;
        
        return sortingStatus[column];
    }
    
    /**
     * Used to set the comparator that is used for the column sort feature.
     */
    protected void setColumnComparators()
    {
        // Both columns get a StringComparator. For the grant-option column it compares "false"
        // with "true", so ascending order lists groups without the grant option first.
        columnComparator = new BaseComparator[m_columnNames.length];

        for(int i = 0; i < m_columnNames.length; i++)
        {
            switch (i)
            {
                case CONSUMERGRP_COLUMN_INDEX:
                    columnComparator[i] = new StringComparator(i);
                    break;
                case ADMIN_COLUMN_INDEX:
                    columnComparator[i] = new StringComparator(i);
                    break;
            }
        }
    }
    
    /**
     * Returns the header or column name for this data source.
     * 
     * @return A String corresponding to this data source's column name.
     */
    public String getHeader()
    {
        ResourceBundle resourceBndle = ResourceBundle.getBundle(
												(granteeMsgClass == null ? (granteeMsgClass = classForName("oracle.sysman.db.rsc.sec.GranteeMsg")) : granteeMsgClass).getName(),
												getLocale());

        return  resourceBndle.getString("CONSUMER_GROUP_HEADER");
    }
    
    /**
     * Returns the title to include to beside the table UI.
     * 
     * @return A String corresponding the table UI's title.
     */
    public String getTitle()
    {
        ResourceBundle resourceBndle = ResourceBundle.getBundle(
												(granteeMsgClass == null ? (granteeMsgClass = classForName("oracle.sysman.db.rsc.sec.GranteeMsg")) : granteeMsgClass).getName(),
												getLocale());
												
        return  resourceBndle.getString("CONSUMER_GROUP_TITLE");        
    }
    
    public String getAddConsumerGrpPageTitle()
    {
    
    	ResourceBundle resourceBndle = ResourceBundle.getBundle(
												(granteeMsgClass == null ? (granteeMsgClass = classForName("oracle.sysman.db.rsc.sec.GranteeMsg")) : granteeMsgClass).getName(),
												getLocale());
												
        return  resourceBndle.getString("ADD_CONSUMER_GROUP_TITLE");
    
    }
    /**
     * Returns the destination for the "Add" button
     */
	public String getDestination()
	{
		// Picks the role or the user path by the grantee's type and passes it to the grantee's
		// resolveURLPrefix.
		String ret = "";
		if (isRoleObj())
		{
			ret = m_grantee.resolveURLPrefix("/database/security/role");
		}
		else
		{
			ret = m_grantee.resolveURLPrefix("/database/security/user");
		}

		return  ret;
	}
	
	// construct the sorting class for each of the sortable columns, then call the 
    // sort method
	//
	public void sort(int index, boolean ascending) {
		// Sorting the already-sorted column again only reverses the list, and only when the
		// direction changes. A new column sets its comparator's direction and runs
		// Collections.sort, which is stable, so rows equal on that column keep their previous
		// relative order.
		if (index == sortedColumnIndex) {
			if(sortedColumnAscending == ascending)
				return;
			Collections.reverse(m_currentPrivs);
		}
		else {
			columnComparator[index].setAscending(ascending);
            Collections.sort(m_currentPrivs, columnComparator[index]);
		}
		// Every column is reset to 1, then the sorted one is set to 2 for ascending or 3 for
		// descending, the values getColumnSortingStatus reports.
		for (int i=0; i < sortingStatus.length; i++)  sortingStatus[i] = 1;     
		sortingStatus[index]  = ascending ? 2 : 3;		
		sortedColumnIndex = index;
		sortedColumnAscending = ascending;
	}	
	
	
	class StringComparator extends BaseComparator
    {
		public StringComparator(int column, boolean ascending)
        {
            super(column, ascending);
        }
        public StringComparator(int column)
        {
            super(column);
        }
        /**
         * Compares two objects. The columns's data represented by the index
         * specified in the constructor is converted to strings and then
         * compared.
         * 
         * @param firstColumn
         *            The first object.
         * @param secondColumn
         *            The second object.
         * 
         * @return A negative integer, zero, or a positive integer as the first
         *         argument is less than, equal to, or greater than the second.
         */
        public int compare(Object firstColumn, Object secondColumn)
        {
            ConsumerGroupPriv firstPriv     = (ConsumerGroupPriv)firstColumn;
            ConsumerGroupPriv secondPriv    = (ConsumerGroupPriv)secondColumn; 
            
            String first = null;
			String second = null;
            
            if (this.columnIndex == CONSUMERGRP_COLUMN_INDEX) 
            {
                first = firstPriv.groupName;
                second = secondPriv.groupName;         
            }
            else if (this.columnIndex == ADMIN_COLUMN_INDEX) 
            {
            	first = (String.valueOf (firstPriv.isGrantable));
                second = (String.valueOf (secondPriv.isGrantable));
            }

            // Descending order swaps the operands rather than negating the result.
            if (ascending) 
            {
                return first.compareTo(second);
            }
            return second.compareTo(first);
        }
    }
    /**
     * Holds the column index and a direction that sort changes in place through setAscending, so
     * each column's single comparator keeps the last direction used; the one-argument constructor
     * starts ascending.
     */
    abstract class BaseComparator implements Comparator 
    {
        protected int columnIndex;
        protected boolean ascending;
        
        public BaseComparator(int columnIndex, boolean ascending)
        {
            this.columnIndex = columnIndex;
            this.ascending = ascending;
        }
        
        public BaseComparator(int columnIndex)
        {
            this(columnIndex, true);
        }
        
        public void setAscending(boolean ascending)
        {
            this.ascending = ascending;
        }
        public abstract int compare(Object first, Object second);
    }
    
	/**
	 * Message bundle class shared by all instances, looked up on first use by each bundle-loading
	 * method and cached here.
	 */
	static Class granteeMsgClass;
	
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the bundle-loading
     * methods need no try block.
     */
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
