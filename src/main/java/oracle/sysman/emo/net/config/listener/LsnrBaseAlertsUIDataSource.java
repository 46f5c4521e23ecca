/*
 * Holds a table of alerts as string arrays and answers the table's queries for a cell's link or
 * image. populate must run first, because it is the only place that creates the row list and both
 * lookup tables; add on fresh fields would hit null tables. Each add keeps the row array in m_rows
 * and uses that same array as the key for its message link and severity image. getUrlAt and
 * getImageAt fetch the row by index and look it up again.
 */
package oracle.sysman.emo.net.config.listener;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.sysman.emo.net.common.CommonDataSource;

import org.apache.log4j.Category;

public class LsnrBaseAlertsUIDataSource extends CommonDataSource
{

    private static final Category s_log = Category.getInstance( "emo.net" );
    protected Hashtable m_messageLink;
    protected Hashtable m_severityImage;
    
    /**
     * SEVERITY and MESSAGE are positions in the stored row. Index 0 is the severity image and
     * index 3 is the message, because the message link is kept out of the row array.
     */
    protected int SEVERITY = 0;
    protected int MESSAGE = 3;
    
    
    protected LsnrBaseAlertsUIDataSource( int[] i_columnTypes )
    {
        super( i_columnTypes );
    }
    
    protected void populate( String[] i_columnNames )
    {
        m_rows = new ArrayList();
        m_messageLink = new Hashtable();
        m_severityImage = new Hashtable();

        m_columnNames = i_columnNames;
        initializeColumnSortStatus();
        setColumnComparators();
    }
    
    protected void add( String i_severityImage, String i_src, String i_severity, 
            String i_message, String i_messageLink, String i_set, 
            String i_impact, String i_action )
    {
        if( s_log.isDebugEnabled() )
            s_log.debug(  "LsnrAlertsUIDataSource.add alert" );
        
        // Arrays don't override equals or hashCode, so the Hashtables key on this exact instance.
        // Two alerts with equal text stay separate entries, and a lookup works only with the array
        // taken from m_rows.
        String[] row = {i_severityImage, i_src, i_severity, i_message, i_set, i_impact, i_action};
        m_rows.add( row );
        m_messageLink.put( row, i_messageLink );
        m_severityImage.put( row, i_severityImage );
    }
    
    
    public String getUrlAt( int i_row, int i_column)
    {
        if ( s_log.isDebugEnabled() ) s_log.debug ( "LsnrAlertsUIDataSource.getUrlAt(" + " " + i_row + "," + i_column + ")" );
        if(i_column == MESSAGE)
        {
            String rowData[] = (String[])m_rows.get( i_row );
            return (String)m_messageLink.get(rowData);
        }
        
        return null;
    }
    
    public int getColumnAlignment(int i_column)
    {
        if(i_column == SEVERITY)
            return 203;
        
        return 201;
    }
    
    
    public String getImageAt( int i_row, int i_column)
    {
        if ( s_log.isDebugEnabled() ) s_log.debug ( "LsnrAlertsUIDataSource.getImageAt(" + " " + i_row + "," + i_column + ")" );
        if(i_column == SEVERITY)
        {
            String rowData[] = (String[])m_rows.get( i_row );
            return (String)m_severityImage.get(rowData);
        }
        
        return null;
    }
    
}
