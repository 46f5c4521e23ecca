package oracle.sysman.emo.rac.cluster;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.cabo.ui.beans.ImageBean;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emo.rac.RacBaseDataSource;

/**
 * Table of cluster member targets. Each row also holds a hidden target type at HIDDEN_TYPE_COL,
 * which is not listed in columnNames.
 */
public class RacClusterTargetsDataSource extends RacBaseDataSource {

	// ===============================================================
	// CLASS VARIABLES
	// ===============================================================

	private static final int NAME_COL = 0;
	private static final int HOST_COL = 1;
	private static final int LOCATION_COL = 2;
	private static final int STATUS_COL = 3;
	private static final int ALERTS_COL = 4;
	private static final int TYPE_COL = 5;
	private static final int LAST_LOAD_TIME_COL = 6;
	private static final int HIDDEN_TYPE_COL = 7;

	private static final String[] columnNames = { "NAME", "TARGETS_HOST",
			"TARGETS_LOCATION", "STATUS", "NUM_OF_ALERTS", "ALERTS_TYPE",
			"TARGETS_LAST_LOAD_TIME" };

	/**
	 * The alerts column is type 103, read as two items: warnings first, then criticals.
	 */
	private static final int[] columnTypes = { 100,
			0, 100,
			108, 103,
			0, 0 };

	private int[] sortingStatus = { 1, 1,
			1, 1, 1,
			1, 1 };

	// ===============================================================
	// Object VARIABLES
	// ===============================================================	
	private PageInfo pageInfo = null;
	private ResourceBundle racMsg     = null;
	private ResourceBundle mntrMsg     = null;

	private ImageBean statusBean;	  

	/**
	 * 
	 * @param obj
	 *            target object.
	 */
	public RacClusterTargetsDataSource(ArrayList obj) {
		super(obj);
	}

	/**
	 * return the column names associated with the targets.
	 */
	public String[] myGetColumnNames() {
		return columnNames;
	}

	/**
	 * get the column types
	 */
	public int[] myGetColumnTypes() {
		return columnTypes;
	}

	/**
	 * get th sorting status
	 */
	public int[] myGetSortingStatus() {
		return sortingStatus;
	}
	


	public ResourceBundle getRacMsg() {
	  if( racMsg == null )
	  {
	     // Built on first use for this data source's locale and then reused.
	     racMsg = ResourceBundle.getBundle( (racCommonMsgClass == null ? racCommonMsgClass = classForName( "oracle.sysman.db.rsc.rac.RacCommonMsg") : racCommonMsgClass).getName(),
		  	this.getLocale() );
	  }
	  return racMsg;
	}

	public ResourceBundle getMntrMsg() {
	  if( mntrMsg == null )
	  {
	     mntrMsg = ResourceBundle.getBundle( (mntrResourceBundleClass == null ? mntrResourceBundleClass = classForName( "oracle.sysman.resources.MntrResourceBundle") : mntrResourceBundleClass).getName(),
		  	this.getLocale() );
	  }
	  return mntrMsg;
	}
	
	
	/*
	 * This is the default
	 * implementation.
	 */
	public Object getDataAt(int row, int col, int item) {

		if ( col == ALERTS_COL ) {			

			// Alerts cells hold "warning|critical"; for "3|1", item 0 is "3" and any other item is
			// "1". Without a "|" both items are null. A null cell throws here.
			String tmp = (String) ((Object[])(getObjects().get(row)))[ col];
			
			String crit = null; 
			String warn = null;
			
			int delimiterIndex = tmp.indexOf( "|" );

			if( item == 0 && delimiterIndex != -1 ) {
				warn = tmp.substring( 0, delimiterIndex);
				return warn;

			} else if (delimiterIndex != -1 ){

				crit = tmp.substring(delimiterIndex+1, tmp.length());
				return crit;

			} else {
				return null;
			}			
		}

		else {
			// Other columns give the text before "|" for item 0 and the whole raw value for any
			// other item.
			String temp = (String) ((Object[])(getObjects().get(row)))[ col];

			int delimiterIndex = temp.indexOf( "|" );

			if( item == 0 && delimiterIndex != -1 ) {
				temp = temp.substring( 0, delimiterIndex);
			}

			return temp;
		}
	}
	
	
	/*
	 * get the type of the target
	 */
	public String getTargetType(int row) {
		return (String) super.getDataAt(row, HIDDEN_TYPE_COL);
	}

	/**
	 * return the url for the cells This method returns the urls for the each
	 * target in the table i.e. the targets name
	 */
	public String getUrlAt(int row, int col) {
		String srv_target = (String) getDataAt(row, NAME_COL);
		String srv_type = getTargetType(row);

		if (col == NAME_COL)
			return getTargetUrl( srv_target, srv_type );
		else if (col == LOCATION_COL ) {
			// A location link is made only when a raw location exists; otherwise the cell shows
			// the "not applicable" text from getDataAt.
			if (super.getDataAt( row, col) != null) {
				return getOracleHomeDest((String) super.getDataAt( row, HOST_COL), (String) getDataAt( row, LOCATION_COL));
			}
		} else if ( col == STATUS_COL )
			return getStatusURL( srv_target, srv_type );
		else
			return null;

		return null;

	}
	

	/*
	 * return the url for the cells This method returns the urls for the each
	 * target in the table i.e. the alerts column
	 */
	public String getUrlAt(int row, int col, int item) {
		String output = null;

		String srv_target = (String) getDataAt(row, NAME_COL);
		String srv_type = getTargetType(row);
		
		if (col == ALERTS_COL ) {
			if (item == 0 ) 
				output = getAlertUrl( srv_target, srv_type, true);				
			else if (item == 1)
				output = getAlertUrl( srv_target, srv_type, false);
		}

		return output;
	}

	/**
	 * Without setPageInfo there is no target link, and likewise no image, short description or
	 * oracle home link.
	 */
	protected String getTargetUrl(String targetName, String targetType) {
		if (pageInfo != null)
			return TargetUtil.getTargetDest( pageInfo.getServletContext(), 
					pageInfo.getServletRequest(), null, targetName, targetType, null );
		return null;
	}
	
	/*
	 * get alert url This method returns the urls for the each
	 * target in the table i.e. the alerts column
	 */
	protected String getAlertUrl(String targetName, String targetType, boolean isWarningAlert ){
		String fname       = "ALERT_DETAILS";
		String output      = "";
		HashMap params = new HashMap();
        
		params.put("target", targetName );
		params.put("type", targetType );
        
		if( "rac_database".equals( targetType ) || 
			"cluster".equals( targetType ) ) { 
			params.put( "memberStatus", "true");
		}
        
		params.put( "timePeriod", "current");
        
		if ( !isWarningAlert ) 
			params.put("alertType", "critical" );
		else
			params.put("alertType", "warning" );

		// Unlike the other link helpers, this one does not check pageInfo, so setPageInfo must be
		// called before alert links are asked for.
		output = IntegrationManager.getPageURL( pageInfo.getServletContext(),
				pageInfo.getServletRequest(), fname, params );
		
		return output;
	}
	
	/*
	 * set the page info
	 */
	public void setPageInfo(PageInfo pi){
		pageInfo = pi;
	}

	/**
	 * overide the getDataAt method to return the localized the target type
	 */
	public Object getDataAt(int row, int col) {
		Object obj = super.getDataAt(row, col);
		if (col == TYPE_COL) {

			String s = getLocalizedDisplayType(row);
			if (s != null)
				obj = (Object) s;

		} else if (col == STATUS_COL) {
			// One ImageBean is shared by all rows and overwritten on every call, so the object
			// returned for one row changes when another row is read.
			if (statusBean == null)
				statusBean = new ImageBean();
			statusBean.setDestination(getUrlAt(row, col));
			statusBean.setSource(getImageAt(row, col));
			statusBean.setShortDesc(getShortDescAt(row, col));
			obj = (Object) statusBean;
		} else if (col == HOST_COL && ( "rac_database".equals( getTargetType( row)) ||
		    "cluster".equals( getTargetType( row) ) ) ) {
			obj = (Object) (obj + " *");
                }
	    else if ( col == LOCATION_COL && obj == null) {
			obj = ((Object) (getMntrMsg().getString("NOT_APPLICABLE")));
		} else if( col == LAST_LOAD_TIME_COL ) {
			if( obj == null )
				obj = (Object) ( getMntrMsg().getString( "NOT_AVAILABLE"));
		} 

		return obj;
	}

	/**
	 * return the localized label equivalent for the target type
	 */
	public String getLocalizedDisplayType(int row) {
		String s = null;
		if (pageInfo != null)
			s = TargetMetricUtil.getLocalizedTargetTypeLabel( pageInfo
					.getServletRequest(), getTargetType( row));
		return s;
	}

	/**
	 * get the image url for the cell
	 */
	public String getImageAt(int row, int col) {
		String rc = null;

		if (STATUS_COL == col && pageInfo != null) {
			rc = MetricUtil.getAvailClickableShortIconDest( pageInfo.getServletRequest(),
					(Integer) super.getDataAt(row, col));
		}
		return rc;
	}

	/**
	 * get the localized status label
	 */
	public String getShortDescAt(int row, int col) {
		String rc = null;
		if (STATUS_COL == col && pageInfo != null) {

			rc = MetricUtil.getAvailabilityLabel( pageInfo.getServletRequest(),
					((Integer) super.getDataAt(row, col)).intValue());

		}
		return rc;
	}

	/**
	 * get the status url This will be invoked when the status in clicked
	 */
	public String getStatusURL(String targetName, String targetType) {
		String srvDest = null;
		String fname = "monitoring/availOverview";
		String refreshInterval = "byDay";

		srvDest = TargetUtil.getDestination( null, null, targetName,
				targetType, null, fname, refreshInterval, null, true,
				getContextPath() + "/console/" + fname);
		return srvDest;
	}

	/**
	 * used by the data source to determine whether the column will constitute
	 * an item
	 */
	public int getItemCount(int col) {	
		return 2;
	}

	/**
	 * item layout for the given column
	 */
	public int getItemLayout(int col) {
		return 500;
	}

	/**
	 * gets the item spacing
	 */
	public int getItemSpacing(int col) {
		return 10;
	}

	/**
	 * gets the item type
	 */
	public int getItemType(int col, int item) {
		switch (col) {
		case ALERTS_COL:
			return 100;
		default:
			return super.getItemType(col, item);
		}
	}

	/**
	 * Returns the style sheet for this type of item. The value returned in here
	 * will be set to cell elements
	 */
	public Object getInlineStyleAt(int row, int col, int item) {
		Object syle = null;
		switch (col) {
		case ALERTS_COL:
			if (item == 0)
				syle = getWarningStyle();
			else
				syle = getCriticalStyle();
			break;
		default:
			break;
		}
		return syle;
	}

	/**
	 * get the short text for the alerts count the return string will be
	 * formatted and return get the actual number of the alerts
	 */

	public String getShortDescAt(int row, int col, int item) {
		String shortDesc = null;
		String value = null;
		ResourceBundle rb = null;
		

		if (col == ALERTS_COL) {		
			rb = getRacMsg();
				
			// $ The short Desc of item format text
			if (item == 0) {
				
				// item is already 0 in this branch, so only the text before "|" is used; without a
				// "|" the message shows "null".
				String tmp = (String) ((Object[])(getObjects().get(row)))[ col];
				
				int delimiterIndex = tmp.indexOf( "|" );;
	
				if( item == 0 && delimiterIndex != -1 )  {
					value = tmp.substring( 0, delimiterIndex );
	
				} else if (delimiterIndex != -1 ){
	
					value = tmp.substring(delimiterIndex+1, tmp.length());
				} 
				shortDesc = MessageFormat.format( rb
						.getString("WARNING_ALERT"), value + "");	
			}
			// @ The Short Desc of the item format text
			else if (item == 1) {
				
				String tmp = (String) ((Object[])(getObjects().get(row)))[ col];
				
				int delimiterIndex = tmp.indexOf( "|" );
	
				// Without a "|" the whole value is counted as the critical number, which differs
				// from getDataAt, where that item would be null.
				if (delimiterIndex != -1 ){
	
					value = tmp.substring(delimiterIndex+1, tmp.length());
				} else {
					value = tmp;
				}
				
				shortDesc = MessageFormat.format(rb
						.getString("CRITICAL_ALERT"), value + "");
			} 			
		}
		return shortDesc;
	}

	/**get the oracle home url*/
	protected String getOracleHomeDest( String hostTarget, String oracleHome) {
		String url = null;
		if (pageInfo != null) {
			HashMap params = new HashMap();

			String fname = "ORACLE_HOME";

			params.put( "target", hostTarget);
			params.put( "type", "host");
			params.put( "location", oracleHome);

			url = IntegrationManager.getPageURL( pageInfo.getServletContext(), pageInfo.getServletRequest(), fname, params);
		}
		return url;
	}
	
//	 get the grid column alignment 
	public int getColumnAlignment( int column )
	{
		// Code 203 maps to the icon button format in the grid header.
		if( column == STATUS_COL)
		   return 203;
		else
		   return super.getColumnAlignment( column);
	}
	
	  /**
	   * Overide this method in order to protect against sort on nulls i.e. getColDataForSort returns null.
	   */
	  protected Object getColDataForSort( Object[] data, int col)
	  {
	     // Null sort keys are replaced by an empty string so that comparing rows does not fail.
	     Object obj = super.getColDataForSort( data, col);

	     if( obj == null )
	     {
		obj = "";
	     }

	     return obj;
	  }

   static Class racCommonMsgClass;
   static Class mntrResourceBundleClass;

   static Class classForName(String p0)
   {
	   try
	   {
		   return Class.forName( p0);
	   }
	   catch (ClassNotFoundException ex)
	   {
		   throw new NoClassDefFoundError( ex.getMessage());
	   }
   }


}
