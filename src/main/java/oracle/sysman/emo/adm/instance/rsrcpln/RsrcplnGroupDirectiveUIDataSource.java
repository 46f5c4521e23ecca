/*
 * Adapts a group-directive table data source for a simple table page component, starting display
 * at the first row and giving every column one shared form value name.
 */
package oracle.sysman.emo.adm.instance.rsrcpln;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RsrcplnGroupDirectiveUIDataSource extends SimpleTableUIDataSource 
{
	
	//
	// Constructor
	//
	public RsrcplnGroupDirectiveUIDataSource(RsrcplnGroupDirectiveDataSource source)
	{
		super(source);
		indexOfFirstVisibleRow = 0;
	}
		
	/**
	 * This method returns the data stored in the given cell.
	 */
	public Object getDataAt(int row, int col)
	{
		Object ret = super.getDataAt(row, col);
		return(ret);
	}
	

	
	public String getFormValueName(int col)
	{
		// The col argument is ignored, so all columns of the table post under this single name.
		String name = "GroupDirective";
		return name;
	}
	
	public int getMaximumLength(int columnIndex)
	{
		return getTwoDDataSource().getMaximumLength(columnIndex);
	}
}
