/*
 * Shows per-datafile wait activity as a four-column table: each row wraps an AshFileClassData. The
 * file number is turned into a display name through the bar's filename map, and into a tablespace
 * through a ValueResolver. getDataAt fills the cells and getUrlAt builds datafile and tablespace
 * links whose return page is the wait details "userIOFile" tab. compareKeys and _compareEvents
 * order rows by the chosen column. The column index constants, getColumnNames and getColumnTypes
 * must all agree on the same column order.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.share.util.IntegerUtils;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshFileClassData;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;
import oracle.sysman.emo.util.DbFileAttr;
import oracle.sysman.emo.util.ValueResolver;

public class WaitDetailsFileTable extends WaitDetailsTable
{
    
	/**
	 * Column indexes used by getDataAt, getUrlAt and compareKeys, and as the orientation value in
	 * _compareEvents; they must match the order of the names in getColumnNames.
	 */
	private static final int COLUMN_ACTIVITY        = 0 ;
    private static final int COLUMN_FILE_NAME       = 1 ;
    private static final int COLUMN_TABLESPACE_NAME = 2 ;
    private static final int COLUMN_WAIT_TIME       = 3 ;
    
    /**
     * Bar whose filename map supplies the names shown for file numbers, so the table and the bar
     * resolve files from the same map.
     */
    private WaitDetailsFileBar m_fileBar ;
    
    protected WaitDetailsFileTable( DBMonitoringObject parentBean , WaitDetailsFileBar bar )
    {
        super( parentBean ) ;
        m_fileBar = bar ;
    }

    public String getHeader()
    {
        return ( getBundle().getString( "TOP_OBJ_FOR_EVENT" ) ) ;
    }
    
    protected String getUrlForKey( int row )
    {
        // Rows are expected to hold AshFileClassData; any other row type fails here with
        // ClassCastException.
        AshFileClassData ashData = (AshFileClassData)m_ashDataList.getAshData(row);
        int fileNum = ashData.getfileNum() ;

        // The map is keyed by Integer file number; an unknown number falls back to its text, so
        // file 7 with no entry yields the name "7".
        DbFileAttr attr = (DbFileAttr)m_fileBar._getFilenameMap().get( IntegerUtils.getInteger(fileNum) );
        String fileName = null ;
        if ( attr == null )
            fileName = String.valueOf(fileNum) ;
        else
            fileName = attr.name ;

        // check to see if the key is valid first
        if ( fileName == null )
            return null ;
        
        String waitClassStr = ((WaitDetails)m_parentBean).getWaitClass();    
        String contextPath  = m_parentBean.getContextPath()  ;
        String targetName   = m_parentBean.getTargetName()   ;
        String targetType   = m_parentBean.getTargetType()   ;
        
        String viewAction  = "view" ;
        // The return page points back at the user I/O file tab for the current wait class, so the
        // object page can link back here.
        String returnPageName = LinkingUtil.getWaitDetailsTabURL(contextPath,
                                                                 targetName,
                                                                 targetType,
                                                                 waitClassStr,
                                                                 "userIOFile");

        // Schema is passed as null and the object type as DATAFILE, with the resolved file name as
        // the object name.
        return LinkingUtil.getObjectURL( viewAction,
                                         null,
                                         fileName,
                                         "DATAFILE",
                                         contextPath,
                                         returnPageName,
                                         targetName,
                                         targetType);
    }

    public String getUrlAt( int row, int col )
    {
        // Only the file name and tablespace columns are links; every other column returns null.
        if ( col == COLUMN_FILE_NAME )
            return getUrlForKey(row) ;
        else if ( col == COLUMN_TABLESPACE_NAME )
        {
            // return link to tablespace 
            String viewAction  = "view" ;
            String contextPath = m_parentBean.getContextPath() ;
            String waitClassStr = ((WaitDetails)m_parentBean).getWaitClass();    
            String returnPageName = LinkingUtil.getWaitDetailsTabURL(contextPath,
                                                                     m_parentBean.getTargetName(),
                                                                     m_parentBean.getTargetType(),
                                                                     waitClassStr,
                                                                     "userIOFile");

            // The tablespace name comes from getDataAt, which can be null when resolving the file
            // failed.
            return LinkingUtil.getObjectURL( viewAction ,
                                             null ,
                                             (String)getDataAt(row,col) ,
                                             "TABLESPACE",
                                             contextPath ,
                                             returnPageName,
                                             m_parentBean.getTargetName(),
                                             m_parentBean.getTargetType() );
        }
        else
            return null ;
    }

    /**
     * Same lookup and fallback as getUrlForKey; used for both the cell text and the tooltip.
     */
    protected String getDisplayValueForKey( int row )
    {
        int fileNum = ((AshFileClassData)m_ashDataList.getAshData( row)).getfileNum() ;
        Map fileNameMap = m_fileBar._getFilenameMap();
        
        DbFileAttr attr = (DbFileAttr)fileNameMap.get( IntegerUtils.getInteger(fileNum) );
        String retVal = null ;
        if ( attr == null )
            // if we can't find the attr, fall back to display the filenum
        {
            retVal = String.valueOf(fileNum) ;
        }
        else
            retVal = attr.name ;

        return retVal ;
    }

    public Object[] getColumnHeaderFormat()
    {
        // Built once and cached in m_columnHeaderNowrap. With four columns, indexes 0 to 2 share
        // the no-wrap map and index 3 gets the wrapping map.
        if ( m_columnHeaderNowrap == null )
        {
            HashMap singleMap = new HashMap( 1 ) ;
            singleMap.put("cellNoWrapFormat", Boolean.TRUE);

            HashMap doubleMap = new HashMap( 1 ) ;
            doubleMap.put("cellNoWrapFormat", Boolean.FALSE);

            Object[] retVal = new Object[getColumnCount()];

            for ( int i = 0 ; i < retVal.length ; i++ )
            {
                // last column is always allowed to wrap
                if ( i < retVal.length-1 )
                    retVal[i] = singleMap ;
                else
                    retVal[i] = doubleMap ;
            }

            m_columnHeaderNowrap = retVal;
        }

        return ( m_columnHeaderNowrap ) ;
    }
    
    /**
     * A tooltip is given only for the file name column and carries the display value before
     * formatFile is applied; other columns return null.
     */
    public String getShortDescAt ( int row , int col )
    {
        String retVal = null ;
        
        if ( col == COLUMN_FILE_NAME  )
        {
            retVal = getDisplayValueForKey(row);
        }

        return ( retVal ) ;
    }
    
    public String[] getColumnNames()
    {
        // Built on the first call and cached; the order must match the column index constants.
        if ( m_columnNames  == null )
        {
            m_columnNames  = new String[] { 
                                            getBundle().getString("ACTIVITY_PER")  ,
                                            getColumnNameForKey()                  ,
                                            getBundle().getString("TBLUSE_TABLESPACE")     ,
                                            getBundle().getString("AVERAGE_WAIT_TIME")
                                          } ;
        }
        
        return ( m_columnNames ) ;
    }

    public int[] getColumnTypes()
    {
        if ( m_columnTypes == null )
        {
            // One type code per column, in the same order as the column constants.
            m_columnTypes = new int[] { 103 ,
                                        100 ,
                                        100 ,
                                        1   } ;
        }
        return m_columnTypes;
    }

    public Object getDataAt( int row, int col )
    {
        Object retObj = null ;

        switch ( col )
        {
        // This method supplies no value for the activity column.
        case COLUMN_ACTIVITY:
            break ;
            
        case COLUMN_FILE_NAME:
            retObj = formatFile( getDisplayValueForKey(row) ) ;
            break ;
            
        case COLUMN_TABLESPACE_NAME:
            try
            {
                // Any failure, including a null DbFileAttr for an unknown file number, is caught,
                // so the cell stays null.
                ValueResolver valueResolver = _getValueResolver();
                AshFileClassData ashData = (AshFileClassData)m_ashDataList.getAshData(row);
                int fileNum = ashData.getfileNum() ;
                DbFileAttr dbFile = valueResolver.getDbFile(fileNum) ;
                retObj = dbFile.tablespaceName ;
            }
            catch (Exception ex)
            {
                // swallow it, <NULL> will be reported as the value
            }
            break ;
            
        case COLUMN_WAIT_TIME:
            AshFileClassData ashData = (AshFileClassData)m_ashDataList.getAshData(row);
            // Cell shows average wait in seconds computed from total time and sample count.
            retObj = getAvgTime(ashData.getTime(), ashData.getCount());
            break;
        }
        
        return retObj ;
    }

    public Object getDataAt( int row, int col, int orientation )
    {
        return ( super.getDataAt( row , col , orientation , Color.blue ) ) ;
    }
    
    /**
     * Integer division truncates, so 4500 ms over 2 samples gives 4500/2000 = 2; a count of 0
     * throws ArithmeticException.
     */
    private String getAvgTime(long time, int count)
    {
        //time in ms and count to avg time in sec
        return String.valueOf(time/(1000*count));
    }
    
    protected String getColumnNameForKey()
    {
        return getBundle().getString("NAME");
    }

    /**
     * Index 0 is the activity column, which falls to the final branch and compares total time.
     */
    protected int compareKeys( AshData o1 , AshData o2 , boolean asc )
    {
        return compareKeys( o1 , o2 , asc , 0);
    }

    protected int compareKeys( AshData o1       ,
                               AshData o2       ,
                               boolean asc      ,
                               int colIndex)
    {
        // The file name column is ordered by file number, not by the displayed name.
        if ( colIndex == COLUMN_FILE_NAME )
        {
            int fileNum1 = ((AshFileClassData)o1).getfileNum() ;
            int fileNum2 = ((AshFileClassData)o2).getfileNum() ;
            if ( asc )
                return ( fileNum1 > fileNum2 ? 1 :
                         fileNum1 < fileNum2 ? -1 : 0 ) ;
            else
                return ( fileNum2 > fileNum1 ? 1 :
                         fileNum2 < fileNum1 ? -1 : 0 ) ;
        }
        else if ( colIndex == COLUMN_TABLESPACE_NAME )
        {
            try
            {
                ValueResolver valueResolver = _getValueResolver();
                int fileNum1 = ((AshFileClassData)o1).getfileNum() ;
                int fileNum2 = ((AshFileClassData)o2).getfileNum() ;
                DbFileAttr dbFile1 = valueResolver.getDbFile(fileNum1) ;
                DbFileAttr dbFile2 = valueResolver.getDbFile(fileNum2) ;
                // Unresolved files sort before resolved ones when ascending and after them when
                // descending; two unresolved files tie.
                if ( dbFile1 == null || dbFile2 == null )
                {
                    if ( dbFile1 == null )
                    {
                        return ( dbFile2 == null ? 0 : (asc ? -1 : 1) ) ;
                    }

                    return ( asc ? 1 : -1 ) ;
                }
                
                // A null tablespace name throws here, which the catch turns into a tie.
                if ( asc )
                    return ( dbFile1.tablespaceName.compareTo( dbFile2.tablespaceName )) ;
                else
                    return ( dbFile2.tablespaceName.compareTo( dbFile1.tablespaceName )) ;
            }
            catch (Exception ex)
            {
                // swallow it,the sort will be ignored
                return 0 ;
            }
        }
        else
        {
            // Activity, wait time and any other index compare the total time from getTime().
            long value1 = ((AshFileClassData)o1).getTime() ;
            long value2 = ((AshFileClassData)o2).getTime() ;
            if ( asc )
                return ( value1 > value2 ? 1 :
                         value1 < value2 ? -1 : 0 ) ;
            else
                return ( value2 > value1 ? 1 :
                         value2 < value1 ? -1 : 0 ) ;
        }
        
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
            
        // Activity compares the total sample count of each key; every other column compares only
        // the first AshData of each key through compareKeys.
        case COLUMN_ACTIVITY:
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
    
}
