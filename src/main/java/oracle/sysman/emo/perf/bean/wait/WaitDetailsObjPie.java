/*
 * Draws a pie of the top database objects for a wait class and builds its clickable image map.
 * getObjMap resolves each slice's object number to an object page URL in one ValueResolver call
 * and caches the result. getImageMapSource then makes one map item per slice plus a final "all
 * others" item with no link when m_otherCount is positive. setData and reset clear both caches so
 * they are rebuilt for new data.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshObjClassData;
import oracle.sysman.emo.util.DbObjAttr;
import oracle.sysman.emo.util.ValueResolver;

import org.apache.log4j.Category;

public class WaitDetailsObjPie extends WaitDetailsPie
{
    // m_objMap maps object numbers to the object URLs which are needed
    // to generate the imagemap data
    private Map m_objMap ;

    /**
     * Image map built lazily by getImageMapSource; cleared together with m_objMap.
     */
    private EmChartImageMapDataSource m_imageMapDataSource ;
    
    public WaitDetailsObjPie( DBMonitoringObject parentBean )
    {
        super( parentBean ) ;
    }


    public EmChartImageMapDataSource getImageMapSource() throws Exception
    {
        if ( m_imageMapDataSource == null )
        {
            // Item count is the pie entries plus one for the others slice; for example, 5 entries
            // with a positive other count give 6 items.
            int x = (m_pieData == null ? 0 : m_pieData.length) ;
            if ( m_otherCount > 0 )
                ++ x ;
            
            // A single row of items, one per slice in pie order.
            EmChartImageMapItem[][] imageMapItems = new EmChartImageMapItem[1][x] ;

            if (x > 0)
            {
                Map objMap = getObjMap() ;

                for ( int i = 0 ; i < m_pieData.length ; i++ )
                {
                    AshObjClassData classData = (AshObjClassData)m_pieData[i] ;
                    Long        objNumLong = new Long(classData.getObjNum()) ;

                    // Objects missing from the map get null, and an empty URL is turned into null,
                    // so such slices have no link.
                    String url = (String)objMap.get(objNumLong) ;
                    if ( "".equals(url) )
                        url = null ;

                    imageMapItems[0][i] = new EmChartImageMapItem(null, url) ;
                }
                
                // The others slice is always the last item, labeled from the bundle and without a
                // link.
                if ( m_otherCount > 0 )
                    imageMapItems[0][m_pieData.length] = new EmChartImageMapItem(getBundle().getString("ALL_OTHERS"), null) ;
            }

            m_imageMapDataSource = new EmChartImageMapDataSource(imageMapItems, null, null) ;
        }
        
        return ( m_imageMapDataSource ) ;
    }
    
    protected String getKeyDisplayValue( int pieControl )
    {
        // The slice label is the raw object number.
        String objId = String.valueOf( ((AshObjClassData)m_pieData[pieControl]).getObjNum() ) ;

        return ( objId ) ;
    }

    protected String getUrlForKey( int pieControl )
    {
        // Slice links come from the image map, not from this key URL.
        return ( "" ) ;
    }

    /**
     * Built on first use and cached. If no resolver can be obtained, the failure is logged at
     * debug level and an empty map is cached until setData or reset clears it.
     */
    Map getObjMap()
    {
        if ( m_objMap == null )
        {
            HashMap myMap = new HashMap() ;
            ValueResolver valueResolver = null ;
            
            try
            {
                valueResolver = ValueResolver.getValueResolver(m_parentBean.getConnection()) ;
            }
            catch ( Exception e )
            {
                if ( s_log.isDebugEnabled() )
                    s_log.debug(e,e);
            }
        
            if ( valueResolver != null )
            {
                long[] objNums = new long[m_pieData.length] ;
            
                for ( int i = 0 ; i < objNums.length ; i++ )
                {
                    AshObjClassData classData = (AshObjClassData)m_pieData[i] ;
                    objNums[i] = classData.getObjNum() ;
                }

                // Results are paired with objNums by index; null entries are skipped, so those
                // objects have no map entry.
                DbObjAttr[] dbObjAttr = valueResolver.getDbObj(objNums) ;

                if ( dbObjAttr != null )
                {
                    String viewAction  = "view" ;
                    String contextPath = m_parentBean.getContextPath() ;
                    String returnPageName = LinkingUtil.getWaitDetailsURL(m_parentBean.getContextPath(),
                                                                          m_parentBean.getTargetName(),
                                                                          m_parentBean.getTargetType(),
                                                                          ((WaitDetails)m_parentBean).getWaitClass());
                                                         
                    for ( int i = 0 ; i < dbObjAttr.length ; i++ )
                    {
                        if ( dbObjAttr[i] != null )
                        {
                            String url = LinkingUtil.getObjectURL( viewAction , dbObjAttr[i].schema , dbObjAttr[i].name , dbObjAttr[i].type , contextPath, returnPageName, m_parentBean.getTargetName(), m_parentBean.getTargetType() );
                            if ( ( url == null || url.equals("") ) && s_log.isDebugEnabled())
                            {
                                s_log.debug( "can't find url for " + dbObjAttr[i].type ) ;
                            }
                            // add to the returned map even if there is no url
                            myMap.put(new Long(objNums[i]), url) ;
                        }
                    }
                }
            }

            m_objMap = myMap ;
        }
        
        return ( m_objMap ) ;
    }

    public void setData( AshData ashData[] , int totalCount , int bucketSize )
    {
        super.setData(ashData, totalCount, bucketSize);
        // Clears both caches so the next image map request rebuilds URLs for the new pie data.
        m_objMap = null ;
        m_imageMapDataSource = null ;
    }

    
    public void reset()
    {
        m_objMap = null ;
        m_imageMapDataSource = null ;
        super.reset() ;
    }


	/**
	 * Logger used only for debug messages when resolving objects and URLs.
	 */
	private static Category s_log = Category.getInstance(WaitDetailsObjPie.class);
}
