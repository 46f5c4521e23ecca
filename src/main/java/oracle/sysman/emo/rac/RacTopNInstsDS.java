package oracle.sysman.emo.rac;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;

/**
 * Table model of the top instances for a metric: current, average and maximum value per instance.
 */
public class RacTopNInstsDS extends RacBaseDataSource
{
    // column indexes of this data source
    // *** note: the actual values start at "0", NOT at "1"
    public static final int NAME_COL = 0;
    public static final int CURR_COL = 1;               
    public static final int AVG_COL = 2;               
    public static final int MAX_COL = 3;               
    public static final int ALL_COLS = 4;       

	
    public RacTopNInstsDS(ArrayList specs)
	{
		super(specs);
    }
	
	private final String[] columnNames = {"INSTANCE_NAME", "CURRENT_VALUE", "AVERAGE_VALUE", "MAX_VALUE"};
	/**
	 * Type 1 marks the Float columns formatted in getDataAt; they must hold Float values or the
	 * cast fails.
	 */
	private static final int[] columnTypes = {100, 1, 1, 1};
	private int[] sortingStatus = {1, 1, 1, 1};

	public String[] myGetColumnNames() {
		return columnNames;
	}
	public int[] myGetColumnTypes() {
		return columnTypes;
	}
	// all columns have sorting enabled
	public int[] myGetSortingStatus(){
		return sortingStatus;
    }

	// float columns are formatted with two decimals
    public Object getDataAt( int row, int col )
	{
		Object data = super.getDataAt( row, col);

		if (columnTypes[col] == 1) {
		    // Uses the default locale and always gives two decimals; for example, 3.14159 becomes
		    // "3.14".
		    java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
		    nf.setMinimumFractionDigits(2);
		    nf.setMaximumFractionDigits(2);
		    data = nf.format( ((Float) data).floatValue() );
		}
		return data;
    }

    

    // only the name column has an URL
    public String getUrlAt(int row, int col)
    {
	String url = null;

	if ( col == NAME_COL )
	{
		String instName = (String) getDataAt( row, NAME_COL );
	    
		// the name map is keyed with the instance names
	    if (m_nameMap != null) url = (String) m_nameMap.get( instName );
	}

	return url;

    } // getUrlAt()

    public void setNameMap( EmChartImageMapDataSource dataSource )
    {
		EmChartImageMapItem[] mapItems = dataSource.getLegendItems();
		// The description is the key and the destination the URL; a repeated description keeps the
		// last one.
		m_nameMap = new HashMap( mapItems.length );
		for ( int i = 0; i < mapItems.length; i++ )
		{
			m_nameMap.put( mapItems[i].getDescription(), mapItems[i].getDestination() );
		}
    }


    public void setNameMap( HashMap map )
    {
		m_nameMap = map;
    }


    public HashMap getNameMap()
    {
		return m_nameMap;
    }


    private HashMap m_nameMap = null;

} // class RacTopNInstsDS
