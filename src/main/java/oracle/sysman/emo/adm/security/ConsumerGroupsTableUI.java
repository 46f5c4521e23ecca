package oracle.sysman.emo.adm.security;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * UI wrapper that sends descriptions to the table data source and hides the grant option column
 * for roles.
 */
public class ConsumerGroupsTableUI extends SimpleTableUIDataSource
{
	/**
	 * Only ConsumerGroupsTableDS creates this, within the same package, so the cast in the methods
	 * below holds.
	 */
	ConsumerGroupsTableUI(ConsumerGroupsTableDS tableDS)
	{
		super(tableDS);
        indexOfFirstVisibleRow = 0;		
	}
   
    /**
     * This method indicates whether a column should be hidden when rendered 
     * to a view. 
     *
     * @param column The index of the column to check.
     *
     * @return true if the column should not be rendered for a view.
     */
    public boolean isColumnHidden(int column)
    {
    	// Column 1 is the admin column.
    	ConsumerGroupsTableDS tableDS = (ConsumerGroupsTableDS) getTwoDDataSource();
        //don't show grant option column for role
        return column == 1 && tableDS.isRoleObj();        
    }
    
    /**
     * Returns the short description for a specific text field, text area, or 
     * combo box at a the specified row and column .
     *
     * @param row The index of the desired text field's row.
     * @param column The index of the desired text field's column.
     *
     * @return The short description of the specified text field
     */
    public String getShortDescAt(int row, int column)
    {
    	return ((ConsumerGroupsTableDS) getTwoDDataSource()).getShortDescAt(row, column);
    }
    
}
