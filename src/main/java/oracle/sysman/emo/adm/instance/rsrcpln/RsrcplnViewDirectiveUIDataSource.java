package oracle.sysman.emo.adm.instance.rsrcpln;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * This class serves as an interface between the controller servlet (or bean)
 * and the data needed to display the table.
 * The only function users should need to use is getDataAt to get the data
 * for a particular row and column.
 *
 * This is the datasource used for directive attributes report
 */
public class RsrcplnViewDirectiveUIDataSource extends SimpleTableUIDataSource
{
    /**
     * Constructor for a table.
     * <p>
     * @param p_dataSource - the DataSource to use.
     */
    public RsrcplnViewDirectiveUIDataSource(RsrcplnViewDirectiveDataSource p_dataSource)
    {
        // The table starts showing from row zero.
        super(p_dataSource);
        indexOfFirstVisibleRow = 0;
    }

    /**
     * This is the main method used by the controller to get the data
     * it needs for a particular row/column.
     * @param p_row - the row of data needed.
     * @param p_column - the header/column of the row.
     * @return Object - the cell data from the underlying table data source.
     */
    public Object getDataAt(int p_row, int p_column)
    {
        return super.getDataAt(p_row,p_column);
    }

    public String getFormValueName(int p_column)
    {
    	// Every column reports the same form value name.
    	return "ViewDirective";
    }
    

}
