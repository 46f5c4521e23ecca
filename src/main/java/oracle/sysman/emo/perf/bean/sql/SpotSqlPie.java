/*
 * Turns the leading SQL rows of the top-SQL table into pie-chart data. setData stores the rows
 * along with the share left over from 100 percent. getPieDataSource builds one label and percent
 * row per SQL, plus an all-others slice, and fills the image map with a details link for each SQL.
 * Labels come from a resource bundle cached on first use with the locale given by setLocale, so
 * setLocale has to come before any text is fetched.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emo.adm.DBMonitoringObject;

/**
 * bean for Top Sql pie chart
 * 
 */


public class SpotSqlPie     {
	
    public SpotSqlPie(DBMonitoringObject parentBean) {
    	m_parentBean=parentBean;
	    m_imageMap = new EmChartImageMapDataSource();
    }    

	public String getNoDataMessage() {		
		return getBundle().getString("NO_DATA_FOR_INTERVAL");
	}
	
	public EmChartImageMapDataSource getImageMap() {
		return m_imageMap;
	}
	
	/**
	 * Rows of 40, 20, 15, 10 and 8 percent leave m_otherPercent at 7. Null or empty input leaves
	 * m_pieData null, which makes the chart empty.
	 */
	public void setData(ArrayList TheDocs, int colToSortOn) {
		m_pieData=null;		
		m_sortingCol=colToSortOn;
		if(TheDocs!=null && TheDocs.size()>0) {
			m_pieData = new SpotSqlTableDS.SqlValue[TheDocs.size()];
			SpotSqlTableDS.SqlValue _total=null;
			m_otherPercent=100;

			for (int i=0;i<TheDocs.size();i++) {
				m_pieData[i] = (SpotSqlTableDS.SqlValue)TheDocs.get(i);
				m_otherPercent=m_otherPercent-m_pieData[i].m_percent;
			}
		}		
	} 
   
	public ChartDataSource getPieDataSource() throws Exception {
		
		// Without data the chart source has no rows.
		if(m_pieData==null) {
			return new SimpleChartDataSource(new String[0][0]);
		} else {
			// an extra slice holds the remaining percentage when it is noticeable
			String [][] out_s=new String[m_otherPercent>=0.01?m_pieData.length+1:m_pieData.length][2]; 
			// The image map has one row with an item per SQL only, so the all-others slice gets no
			// link.
			EmChartImageMapItem [][] mapItems = new EmChartImageMapItem[1][m_pieData.length];
			for(int i=0;i<m_pieData.length;i++) {					
				out_s[i][0]=String.valueOf(m_pieData[i].m_sqlId);
				out_s[i][1]=String.valueOf(m_pieData[i].m_percent);
				mapItems[0][i] = new EmChartImageMapItem(m_pieData[i].m_sqlId, getUrlForSql(m_pieData[i].m_sqlId, m_pieData[i].m_sqlPlanHash));
			}	
			m_imageMap.setDataItems(mapItems);
			if(m_otherPercent>=0.01){
				// With the example above, this adds a sixth row with the localized all-others
				// label and 7.0.
				out_s[m_pieData.length][0]=getBundle().getString("ALL_OTHERS");
				out_s[m_pieData.length][1]=String.valueOf(m_otherPercent);
			}
			
			return new SimpleChartDataSource(out_s);	
		}		
	}

	String getUrlForSql(String sqlId, Long planHash) {
		// A link is built only when the SQL id is present and not "0" and the plan hash is known;
		// otherwise the slice has no target URL.
		if (sqlId!=null && !"0".equals(sqlId) && planHash!=null) {
			return LinkingUtil.getSQLDetailsURL10g(m_parentBean.getContextPath(), m_parentBean.getTargetName(),m_parentBean.getTargetType(), sqlId,String.valueOf(planHash.longValue()), null, null,null, null, null,null, null);
		}		
	
		return null;
	}
	
	public String getChartHeader() {	
		String _chartHeader=null;	
		// Column indexes 2, 3 and 4 map to activity, CPU and wait ordering; any other index gives
		// null.
		switch (m_sortingCol) {
			case 2: _chartHeader=getBundle().getString("TOP_SQL_ORD_BY_ACTIVITY");break;
			case 3:{ _chartHeader=getBundle().getString("TOP_SQL_ORD_BY_CPU");break;}
			case 4:{ _chartHeader=getBundle().getString("TOP_SQL_ORD_BY_WAIT");break;}
			default:;
		}
		return _chartHeader;		
	}	
	
	void setLocale(Locale locale) {
	 this.m_locale = locale;
   }
	
	private boolean m_hasNull; 
	/**
	 * 100 minus each stored row's percent; below 0.01 no extra slice is drawn.
	 */
	private double m_otherPercent=0.0;	
	private SpotSqlTableDS.SqlValue [] m_pieData;
    private int m_sortingCol;
	private DBMonitoringObject m_parentBean;
	private EmChartImageMapDataSource m_imageMap;
	private ResourceBundle m_resBundle;
	private Locale m_locale;	
	
	/**
	 * The bundle is cached with m_locale on the first call; ResourceBundle.getBundle throws
	 * NullPointerException if that locale is still null.
	 */
	private ResourceBundle getBundle() {
		if (m_resBundle == null) {			
			Class clazz = dbMsgClass==null?(dbMsgClass=SpotSqlPie.classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass;					
			m_resBundle = ResourceBundle.getBundle(clazz.getName(), m_locale);
		}
		return m_resBundle;
	}		

	static Class classForName(String cls) {
		try {
			return Class.forName(cls);
		} catch(ClassNotFoundException e) {						
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Shared by all instances and filled by the first getBundle call.
	 */
	static Class dbMsgClass;
	
}
