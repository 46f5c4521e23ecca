package oracle.sysman.emo.adm.usage;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * UIDataSource for Usage Statistics Table
 *@see  UsageStatisticsTableDataSource
 */

public class UsageStatisticsTableUIDataSource extends SimpleTableUIDataSource
{
	
	/**
	   *The constructor of UsageStatisticsTableUIDataSource class, calls its super class({@link SimpleTableUIDataSource}constructor) and 
	   *sets indexOfFirstVisibleRow to 0 by default.	
	  
	 * @param dataSource the table data source
	 * @see UsageStatisticsTableDataSource
	 * @see SimpleTableUIDataSource
	 */
	public UsageStatisticsTableUIDataSource(
			UsageStatisticsTableDataSource dataSource)
	{
		// The super constructor binds the data source, and then the visible window is reset to the
		// first row.
		super(dataSource);
		//options start at row 0
		indexOfFirstVisibleRow = 0;
	}

	/**
	   *It overrides the method in its Super class {@link SimpleTableUIDataSource#getDataAt(int, int)} and it returns 
	   * column data at a specified row and a column position.
	   *
	   *@param  row - row index
	   *
	   *@param  column - column index 
	   *
	   * @return Object
	   *
	   * @see  SimpleTableUIDataSource

	 */
	
	public Object getDataAt(int row, int column)
	{
		// Delegates to the base class unchanged.
		return super.getDataAt(row, column);
	}
	
	/**
	 * Returns the image at the given cell of the underlying {@link UsageStatisticsTableDataSource}.
	 * @param row
	 * @param column
	 * @return String
	 */

	public String getImageAt(int row, int column)
	{
		// The cast requires the bound data source to be a UsageStatisticsTableDataSource. Another
		// type fails with ClassCastException.
		return ((UsageStatisticsTableDataSource) this.getTwoDDataSource())
				.getImageAt(row, column);
	}

/**
	   *The getFormValueName()method returns a string form element name.
	   * 
	   * @param index
	   *
	   * @return String
	   
	 */
	
	public String getFormValueName(int index)
	{
		// Every index gets the same form element name.
		return "StatisticsTable";
	}

	
	 /**
	   *Returns the URL at the given cell of the underlying {@link UsageStatisticsTableDataSource}.
	  
	     
	   @param row
	   @param column  
	
	    @return String
	   
	*/	
	
	public String getUrlAt(int row, int column)
	{
		
		return ((UsageStatisticsTableDataSource) this.getTwoDDataSource())
				.getUrlAt(row, column);
	}
}
