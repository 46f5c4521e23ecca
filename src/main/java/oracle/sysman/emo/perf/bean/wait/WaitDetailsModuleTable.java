/*
 * Lists activity per service and module: column 0 is activity from the superclass, column 1 the
 * service and column 2 the module. Rows are AshSMAClassData in CPU or overview mode and
 * AshSMAEventData otherwise, and every cast depends on that mode check. Service ids are turned
 * into names through the ValueResolver, falling back to the id as text. Each setData call rebuilds
 * the row list and then the two-dimensional data source. Module and service cells link to their
 * detail pages, and _compareEvents drives sorting.
 */
package oracle.sysman.emo.perf.bean.wait;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshDataList;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassData;
import oracle.sysman.emo.perf.metric.ash.AshSMAEventData;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;

public class WaitDetailsModuleTable extends WaitDetailsTable
{
    /**
     * Column 0, activity, is left to the superclass.
     */
    protected static final int COLUMN_SERVICE               = 1 ;
    protected static final int COLUMN_MODULE                = 2 ;

    protected WaitDetailsModuleTable( DBMonitoringObject parent )
    {
        super( parent ) ;
    }

    /**
     * Replaces the whole row list on each call and adds each entry with the same second argument
     * of 1. initTwoDDataSource runs last, after the list and sample count are set.
     */
    void setData( AshData ashData[] , int sampleCount )
    {
        m_ashDataList = new AshDataList() ;
        for ( int i = 0 ; i < ashData.length ; i++ )
        {
            m_ashDataList.add( ashData[i] , 1 ) ;
        }
        m_sampleCount = sampleCount ;
        initTwoDDataSource() ;
    }

    /**
     * Flattens the nested array row by row, so inner arrays may differ in length.
     */
    void setData( AshData ashData[][] , int sampleCount )
    {
        m_ashDataList = new AshDataList() ;
        for ( int i = 0 ; i < ashData.length ; i++ )
        {
            for ( int j = 0 ; j < ashData[i].length ; j++ )
            {
                m_ashDataList.add( ashData[i][j] , 1 ) ;
            }
        }
        m_sampleCount = sampleCount ;
        initTwoDDataSource() ;
    }

    
    public String getHeader()
    {
        return ( getBundle().getString( "TOP_SM" ) ) ;
    }
    
    /**
     * The key link is the module link for the row.
     */
    protected String getUrlForKey( int row )
    {
        return getUrlAt(row, COLUMN_MODULE) ;
    }

    public String getUrlAt( int row, int col )
    {
        if ( col == COLUMN_MODULE )
        {
            // The service and module values come from getDataAt, so the service is already
            // resolved to a name. The remaining arguments are fixed strings.
            return LinkingUtil.getSMDetailsURL(m_parentBean.getContextPath(),
                                               "doLoad",
                                               m_parentBean.getTargetName(),
                                               m_parentBean.getTargetType(),
                                               (String)getDataAt(row, COLUMN_SERVICE),
                                               (String)getDataAt(row, COLUMN_MODULE),
                                               "1",
                                               "RT_15");
        }
        else if (col == COLUMN_SERVICE)
        {
            return LinkingUtil.getServiceDetailsURL(m_parentBean.getContextPath(),
                                                    "doLoad",
                                                    m_parentBean.getTargetName(),
                                                    m_parentBean.getTargetType(),
                                                    (String)getDataAt(row, COLUMN_SERVICE),
                                                    "1",
                                                    "RT_15");
        }
        else
        {
            return null ;
        }
    }

    /**
     * Public accessor for the raw row, which callers may cast to the class or event row type.
     */
    public AshData getAshData( int row )
    {
        return ((AshData)m_ashDataList.getAshData(row)) ;
    }

    protected String getColumnNameForKey()
    {
        return getBundle().getString("MODULE_HEADER") ;
    }

    /**
     * No key display value is supplied; the module text is served directly by getDataAt.
     */
    protected String getDisplayValueForKey( int row )
    {
        return null ;
    }

    /**
     * Index 0 matches no case in the four-argument form, so this overload always returns 0.
     */
    protected int compareKeys( AshData o1 , AshData o2 , boolean asc )
    {
        return compareKeys( o1 , o2 , asc , 0);
    }

    /**
     * The row type depends on the page mode: class data in CPU or overview mode, event data
     * otherwise; a mismatch throws ClassCastException. A null module name is taken as an empty string.
     */
    protected int compareKeys( AshData o1       ,
                               AshData o2       ,
                               boolean asc      ,
                               int colIndex)
    {
        int retVal = 0 ;
        
        switch (colIndex)
        {
        case COLUMN_MODULE:
        {
            // A null module name is taken as an empty string so compareTo never sees null.
            String name1 = _isCpuOrOverview() ? ((AshSMAClassData)o1).getModule() : ((AshSMAEventData)o1).getModule() ;
            String name2 = _isCpuOrOverview() ? ((AshSMAClassData)o2).getModule() : ((AshSMAEventData)o2).getModule() ;
            if ( name1 == null ) name1 = "" ;
            if ( name2 == null ) name2 = "" ;
            retVal =  ( asc ?
                        name1.compareTo( name2 ) :
                        name2.compareTo( name1 ) ) ;
            break ;
        }
        case COLUMN_SERVICE:
        {
            // Service names are never null, because _getServiceName falls back to the id.
            String name1 = _isCpuOrOverview() ? _getServiceName(((AshSMAClassData)o1).getService()) : _getServiceName(((AshSMAEventData)o1).getService()) ;
            String name2 = _isCpuOrOverview() ? _getServiceName(((AshSMAClassData)o2).getService()) : _getServiceName(((AshSMAEventData)o2).getService()) ;
            retVal =  ( asc ?
                        name1.compareTo( name2 ) :
                        name2.compareTo( name1 ) ) ;
            break ;
        }
        // Activity and any unknown column compare as equal here.
        default:
            break ;
        }

        return ( retVal ) ;
    }

    protected int _compareEvents(Object left , Object right , boolean ascending, int orientation )
    {
        // Null keys always sort last, whatever the sort direction.
        if ( left == null && right == null )
            return ( 0 ) ;

        if ( left == null && right != null )
            return ( 1  ) ;

        if ( left != null && right == null )
            return ( -1 ) ;

        int retVal = 0 ;

        AshKeyAndData evnt1 = (AshKeyAndData)left  ;
        AshKeyAndData evnt2 = (AshKeyAndData)right  ;

        switch ( orientation )
        {
            
        // Orientation 0 is the activity column, ordered by total sample count; other columns
        // compare the first AshData of each key.
        case 0:
            int value1 = evnt1.getTotalCount() ;
            int value2 = evnt2.getTotalCount() ;
            if ( ascending )
                retVal = (value1 > value2 ? 1 : value1 < value2 ? -1 : 0) ;
            else
                retVal = (value2 > value1 ? 1 : value2 < value1 ? -1 : 0) ;
            break ;
            
        default:
            retVal = compareKeys(evnt1.getFirstAshData(), evnt2.getFirstAshData(), ascending, orientation);
            break;
        }
        return ( retVal ) ;
    }
    
    public int[] getColumnTypes()
    {
        if ( m_columnTypes == null )
        {
            // One type code for each of the three columns, in column order.
            m_columnTypes = new int[] { 103 ,
                                        100 ,
                                        100 } ;
        }
        return m_columnTypes;
    }

    public String[] getColumnNames()
    {
        if ( m_columnNames  == null )
        {
            m_columnNames  = new String[] { getBundle().getString("ACTIVITY_PER")  ,
                                            getBundle().getString("SERVICE") ,
                                            getColumnNameForKey() } ;
        }
        
        return m_columnNames ;
    }

    public Object getDataAt( int row , int col )
    {
        if ( col == COLUMN_MODULE )
        {
            // The module value may be null, unlike the service value.
            return ( _isCpuOrOverview() ? ((AshSMAClassData)m_ashDataList.getAshData(row)).getModule() : ((AshSMAEventData)m_ashDataList.getAshData(row)).getModule() ) ;
        }
        else if ( col == COLUMN_SERVICE )
        {
            return ( _isCpuOrOverview() ? _getServiceName(((AshSMAClassData)m_ashDataList.getAshData(row)).getService()) : _getServiceName(((AshSMAEventData)m_ashDataList.getAshData(row)).getService()) ) ;
        }
        else
        {
            return ( super.getDataAt(row , col) ) ;
        }
    }

    public Object getDataAt( int row , int col , int orientation )
    {
        // CPU mode draws the activity bar in the CPU color; otherwise the superclass default
        // applies.
        if ( _isCpu() )
        {
            return ( super.getDataAt( row , col , orientation , PerfColorUtil.CPU_COLOR ) ) ;
        }
        else
        {
            return ( super.getDataAt( row , col , orientation  ) ) ;
        }
    }

    /**
     * Any resolver failure or null result falls back to the id as text, so service 42 shows as
     * "42".
     */
    private String _getServiceName( long serviceId )
    {
        String retVal = null ;
        
        try
        {
            retVal = _getValueResolver().getServiceName( serviceId ) ;
        }
        catch ( Exception ex )
        {
            // We do not want to disrupt the table
        }

        if ( retVal == null )
        {
            retVal = String.valueOf( serviceId ) ;
        }
        return ( retVal ) ;
    }

    protected boolean _isCpu()
    {
        return ((WaitDetails)m_parentBean).isCpu() ;
    }

    protected boolean _isOverview()
    {
        return ((WaitDetails)m_parentBean).isOverview() ;
    }

    /**
     * Decides which row type every cast in this class uses.
     */
    protected boolean _isCpuOrOverview()
    {
        return _isCpu() || _isOverview() ;
    }

}
