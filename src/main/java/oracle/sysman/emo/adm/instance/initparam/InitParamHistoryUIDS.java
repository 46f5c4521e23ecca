package oracle.sysman.emo.adm.instance.initparam;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Class InitParamHistoryUIDS provides the bridge interface between the   
 * InitParamHistoryDS and the UI. 
 * This object sits on top of the data source InitParamHistoryDS.
 */
public class InitParamHistoryUIDS extends SimpleTableUIDataSource
{
	/**
	 * Constructor
	 * @param ds the history data source
	 */
	public InitParamHistoryUIDS(InitParamHistoryDS ds)
	{
		// The -1 set right after this call replaces whatever first-visible-row index the
		// superclass sets.
		super(ds);
		// no index of first visible row
		indexOfFirstVisibleRow = -1;
	}

	/**
	 *  Return the data for particular row and colunm
	 */
	public Object getDataAt(int rowIndex, int columnIndex)
	{
		return super.getDataAt(rowIndex, columnIndex);
	}

	/**
	 * Return a name of form value used to print this column
	 *@param  columnIndex  is the column index
	 */
	public String getFormValueName(int columnIndex)
    {
        // Every column returns the same form value name, whatever its index.
        return "Object";
    }
}
