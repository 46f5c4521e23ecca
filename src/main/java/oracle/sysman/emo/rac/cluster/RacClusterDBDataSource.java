/*
 * Table data source for a list of cluster databases, with name, availability status and alert
 * count columns. The status column shows an availability icon and label, and links to the daily
 * availability page. The alert column holds a "warnings:criticals" string that is shown as two
 * items, each styled and linked to the alert details page for its severity. Other columns link to
 * the database's RAC site map and fall back to the base class for text and alignment.
 */
package oracle.sysman.emo.rac.cluster;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.rac.RacCommonMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emo.rac.RacBaseDataSource;
import oracle.sysman.util.cabo.PageUtil;

/*
 *<DL>
 *The datasource for the cluster database list table.
 *</DL>
 */
public class RacClusterDBDataSource extends RacBaseDataSource
{
  public static final int NAMECOL     = 0;
  public static final int STATUSCOL   = 1;
  public static final int ALERTNUMCOL   = 2;
	public static final int ALL_COLS   = 5;
	/**
	 * Needed for alert links; until setPageInfo is called, those links are empty strings.
	 */
	private PageInfo pageInfo;

	public RacClusterDBDataSource(ArrayList objects) {
		super(objects);
	}

  private static final String[] columnNames = {"NAME", "STATUS", "NUM_OF_ALERTS"};
  private static final int[] columnTypes = { 100, // 0 NAME
                                             102, // 1 STATUS
                                             103 // 2 NUM_OF_ALERTS
                                           };    
 
  private int[] sortingStatus  = {1, 1, 1};
  
  public String[] myGetColumnNames(){ return columnNames; }
  public int[] myGetColumnTypes(){ return columnTypes; }
  public int[] myGetSortingStatus() {  return sortingStatus; }

  // -----------------------------------------------------------------------

	public String getUrlAt(int nRow, int nCol) {
		// Both branches point at the rac_database named in the row; only the status link passes
		// doLoad as an event parameter to PageUtil.
		String dPath = getContextPath();
		String url = "";

		String target = (String)getDataAt(nRow, RacClusterDBDataSource.NAMECOL);
		String type = "rac_database";

		if (nCol == RacClusterDBDataSource.STATUSCOL) {
			Hashtable parameters = new Hashtable();
			parameters.put("pageType", "byDay");
			parameters.put("type", type);
			parameters.put("target", target);
			Hashtable eventParams = new Hashtable();
			eventParams.put("event", "doLoad");
			url = dPath + "/console/monitoring/availOverview";
			url = PageUtil.getDestination(url, parameters, eventParams);
		}
		else {
			Hashtable parameters = new Hashtable();
			parameters.put("target", target);
			parameters.put("type", type);
			parameters.put("event", "doLoad");
			url = dPath + "/console/rac/racSitemap";
			url = URLUtil.getURL(url, parameters);
		}
		return url;
	}
	
	//for status in two lines of one column
	//number of items (one code for availability state, another for number of alerts)
	public int getItemCount(int rowData) 
	{
		return 2;
	}	


	public int getItemLayout (int rowData) 
	{
		return 500;
	}
	
	public int getItemSpacing (int rowData) 
	{
		return 10;
	}
	
	public int getItemType (int rowData, int index) 
	{
		return 100;
	}

	//number of alerts in one column, splitted by ":"
	public Object getDataAt(int rowData, int columnData, int childIndex) 
	{
		Object data = null;
		
		if (columnData == RacClusterDBDataSource.ALERTNUMCOL) 
		{
			// Reads the raw cell from the row array; the value must be a String or the cast below
			// fails.
			data = ((Object[])getObjects().get(rowData))[columnData];
			//splitted by ":"
			int colonIndex = ((String)data).indexOf(":");
			
			// Example: "3:1" gives "3" for child 0 and "1" for any other child; a value without a
			// colon is returned whole for both. Other columns give null.
			if (colonIndex != -1)
			{
				if (childIndex == 0)
  				data = ((String)data).substring(0, colonIndex);
				else
					data = ((String)data).substring(colonIndex+1, ((String)data).length());
			}
		}

		return data; 
	}

	public void setPageInfo(PageInfo pageInfo)
	{
			this.pageInfo = pageInfo;
	}

	public String getUrlAt(int rowData, int columnData, int childIndex) 
	{
			String target = (String)getDataAt(rowData, RacClusterDBDataSource.NAMECOL);
			String type = "rac_database";
			String url = "";
			
			// Only the alert column links; a child index other than 0 or 1 gets no alertType
			// parameter.
			if (columnData == RacClusterDBDataSource.ALERTNUMCOL) 
			{

					Locale locale = null;
					NumberFormat nf = null;

					HashMap params = new HashMap();
					params.put("target", target);
					params.put("type", type);
					params.put("memberStatus", "true");
					params.put("timePeriod", "current");
			
					if (childIndex == 0)
					{	
						params.put("alertType", "warning");
					}	
					else if (childIndex == 1)
					{
						params.put("alertType", "critical");			
					}
	
					// Without page info the alert items stay unlinked, with an empty URL.
					if(pageInfo != null)
						  url = IntegrationManager.getPageURL(pageInfo.getServletContext(), pageInfo.getServletRequest(), "ALERT_DETAILS", params); 
			}

			return url;
	}
	
	//warning style for the first alert item, critical style for the second
	public Object getInlineStyleAt(int rowData, int columnData, int childIndex)
	{
			Object data = null;
			
			if (columnData == RacClusterDBDataSource.ALERTNUMCOL) 
			{
					if (childIndex == 0)
							data = getWarningStyle ();
					else
							data = getCriticalStyle ();
			}

			return data; 
	}

	
	/** 
  * Returns the image source for the corresponding status.
  **/
  public String getStatusIconDest(int status)
  {
    String imgPath = getContextPath();
    imgPath += MetricUtil.getAvailClickableShortIconSource(status);
    return imgPath;
  }

	public String getImageAt(int rowData, int columnData)
	{
		Object data = null;

		if (columnData == RacClusterDBDataSource.STATUSCOL)
		{
				// The status cell holds an Integer availability code, mapped to a clickable icon
				// path under the context path.
				data = this.getStatusIconDest(((Integer)super.getDataAt(rowData, columnData)).intValue());
		}
		else
		{
				data = (String)getDataAt(rowData, columnData);
		}
		
		return (String)data;
	}	
	
	public int getColumnAlignment(int columnData)
  {
		
		if (columnData == RacClusterDBDataSource.STATUSCOL)
		{
			// Status gets its own fixed alignment code; other columns keep the base class
			// alignment.
			return 203;
		}
		else
		{
    	return super.getColumnAlignment(columnData);
		}
  }	

	public String getShortDescAt(int rowData, int columnData)
  {
    String data = "";

    if (columnData == RacClusterDBDataSource.STATUSCOL)
    {
      Integer statusInt = (Integer)super.getDataAt(rowData, columnData);
      // Any failure in finding the label, including a null status, falls back to the localized
      // not-available text.
      try
      {
        data = MetricUtil.getAvailabilityLabel(getLocale(), statusInt.intValue());
      }
      catch (Exception ignore)
      {
        data = this.getUnvailableString();
      }
    }  
    else
    {
      data = super.getShortDescAt(rowData, columnData);
    }
		return data;
  }

	protected String getUnvailableString()
  {
    String str = "";
    // Loads the bundle for the current locale on each call.
    ResourceBundle rb = ResourceBundle.getBundle(RacCommonMsg.class.getName(), getLocale() );
    str = rb.getString ("NOT_AVALIABLE"); 
    return(str);
  }
}
