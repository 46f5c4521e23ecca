package oracle.sysman.emo.rac;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;

/**
 * Table data source for the alerts of a RAC target.
 **/
public class RacAlertsDataSource extends RacBaseDataSource
{
	//  ----------------------------------------------------------    
	//	column indices of an alert row
	//  ----------------------------------------------------------    
	public static final int SEVERITYCOL	 = 0;
	public static final int TARGETCOL	 = 1;
	public static final int TYPECOL		 = 2;
	public static final int CATEGORYCOL	 = 3;
	public static final int METRICNAMECOL	 = 4;
	public static final int MSGCOL		 = 5;
	public static final int TRIGGERTIMECOL = 6;
	public static final int LASTVALUECOL	 = 7;
	public static final int UPLOADTIMECOL   = 8;
	public static final int ITYPECOL    = 9;
	public static final int METRICCOL    = 10;
	public static final int METRICCOLCOL    = 11;
	public static final int KEYVALUECOL = 12;
	/**
	 * ALL_ALERTS_COLS is the row width, one past the last index; rows hold more values than the
	 * seven displayed columns.
	 */
	public static final int ALL_ALERTS_COLS  = 13;

	public RacAlertsDataSource( final ArrayList objects)
	{
		super(objects);
	}
	
	/**
	 * Only the first seven indices, SEVERITYCOL through TRIGGERTIMECOL, are shown as columns, so
	 * this array, columnTypes and sortingStatus must stay the same length and order.
	 */
	private static final String[] columnNames = new String[]{
		"ALERTS_SEVERITY",  
		"ALERTS_TARGET",
		"ALERTS_TYPE",
		"ALERTS_CATEGORY",
		"ALERTS_METRIC_NAME",
		"ALERTS_MESSAGE",
		"ALERTS_TRIGGERED",
	};
	
	/**
	 * Type 100 makes the message column sort numerically when its text parses as a number and as
	 * text otherwise, in both cases ignoring anything after a '|'.
	 */
	private static final int[] columnTypes = new int[]{
		101,		//severity
		0,		//target
		0,		//type
		0,		//category
		0,		//metric name
		100,		//message
		2,		//triggered
	};
	
	/**
	 * Every column starts at status 1; sort() sets the chosen column to 2 or 3 and resets the rest
	 * to 1.
	 */
	private int[] sortingStatus = new int[]{1,1,1,1,1,1,1};
	
	/**
	 * Returns the column names array.
	 * @return the resource keys of the column names
	 **/
	public String[] myGetColumnNames()
	{
		return columnNames;
	}//end of myGetColumnNames()	
	
	/**
	 * Returns the column type array.
	 * @return the column types
	 */
	public int[] myGetColumnTypes()
	{								
		return columnTypes;
	}//end of myGetColumnTypes()

	public int[] myGetSortingStatus()
	{
		return sortingStatus;
	}//end of myGetSortingStatus()
	
	public String getImageAt(int row, int column) 
	{
		// The row comes from the filtered list, so row indexes the visible rows, not getObjects().
		Object[] oo = getObjectAt(row);
		return RacTargetUtil.getSeveritySource
			((Integer)oo[SEVERITYCOL],getContextPath()); 
		
	}//end of getImageAt(int, int)
	
	public String getUrlAt(int row, int column) 
	{
		Object[] oo = getObjectAt(row);
		// keyValue is added only when the alert has one, so the page gets no keyValue parameter
		// for alerts without a key.
		HashMap params = new HashMap();
		params.put("target", (String)oo[TARGETCOL]);
		params.put("type",(String)oo[ITYPECOL]);
		params.put("metric", (String)oo[METRICCOL]);
		params.put("metricColumn", (String)oo[METRICCOLCOL]);
		if(oo[KEYVALUECOL] != null)
			params.put("keyValue", (String)oo[KEYVALUECOL]);
		params.put("timePeriod", "byDay");
		return IntegrationManager.
			getPageURL(getServletContext(),getServletRequest(), "METRIC_DETAILS", params);
	}//end of getUrlAt(int, int)
	
	/**
	 * Counts the alerts with the given severity.
	 * @return the number of alerts with severity s
	 */
	public int getSeverityCount(final int s)
	{
		int size = 0;
		int count = 0;
		
		//iterate through the objects list and get count
		//of alerts for each severity
		size = getObjects().size();
		// This counts over all rows in getObjects(), ignoring any filter set on the data source.
		for (int i = 0; i<size; ++i)
		{
			Object[] oo = (Object[]) getObjects().get(i);
			// Column 0 is SEVERITYCOL; a row whose severity is null throws NullPointerException
			// here.
			if (s == ((Integer)oo[0]).intValue())
			{
				++count;
			}
		}
		return count;
	}//end of getSeverityCount(int)

}//end of RacAlertsDataSource
