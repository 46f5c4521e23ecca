package oracle.sysman.emo.dist.streams.schedule;

import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.rsc.streams.QueueScheduleMsg;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * List of propagation schedules of a queue
 */


public class SchedulesList extends UIXDataSource
{
    
    private String qName = null;
    private Locale locale = null;
    private String schema = null;

    // Column indices
    public static final int DESTINATION_INDEX = 0;     
    public static final int STATUS_INDEX = 1;      

    private static final Category s_log = 
        Category.getInstance( "emo.streams" );
    
    private static final int NUM_COLS = 2;
    /**
     * Holds one entry per column, in DESTINATION then STATUS order, matching NUM_COLS.
     */
    private static int[] m_colTypes = { 0,  // DESTINATION
                                        1,  // STATUS                  
                                      };
    /**
     * Constructor for SchedulesList
     */
    public SchedulesList(String qName, String schema, Locale locale)
    {
        // NUM_COLS must match the number of column index constants, since both index the same row.
        super(NUM_COLS);
        setLocale(locale);
        setBlockSize(25);
        setQName(qName);
        setSchema(schema);

        // STATUS holds Long values, so it needs the numeric comparator; DESTINATION holds strings.
        setComparator(SchedulesList.STATUS_INDEX, 
                      new UIXDataSourceComparatorLong(SchedulesList.STATUS_INDEX));
        setComparator(SchedulesList.DESTINATION_INDEX, 
                      new UIXDataSourceComparatorString(SchedulesList.DESTINATION_INDEX));

        // DESTINATION and STATUS start with different sorting status values, 2 and 1.
        setColumnSortingStatus(SchedulesList.DESTINATION_INDEX, 2);
        setColumnSortingStatus(SchedulesList.STATUS_INDEX, 1);

    }

    /**
     *  Populate the table from the given EMConnection. Note that repeated 
     *  calls to populate are allowed; the list is refreshed each time.
     */
    public void populate(EMConnection conn) throws SQLException
    {
        // Clearing the rows first is what lets repeated calls refresh the list instead of
        // appending to it.
        reset();
        ScheduleSQLCommandUtil.getInstance().populateSchedulesList(conn, this);
    }
    /**
     * Returns qName
     * @return String
     */
    public String getQName() 
    {
        return qName;
    }

    /**
     * Returns schema
     * @return String
     */
    public String getSchema() 
    {
        return schema;
    }
    /**
     * Sets qName
     * @param pqName The name to set
     */
    public void setQName(String pqName) 
    {
        qName = pqName;
    }

    /**
     * Sets schema
     * @param pschema
     */
    public void setSchema(String pschema) 
    {
        schema = pschema;
    }

    
    /**
     *  Gets data to display according to its type and the given key value. 
     */
    public Object selectValue(RenderingContext arg0, Object key)
    {
        Object value = null;
        // Keys are matched exactly and case-sensitively; an unknown key yields null.
        if ( key.equals("DESTINATION") ) 
        {
            value = (String)getDataAt(m_rowIndex, DESTINATION_INDEX);
        }
        else if ( key.equals("ENABLED") )
        {
            // The ENABLED key returns the raw Long status for the current row.
            value = (getDataAt(m_rowIndex, STATUS_INDEX));
        }
        else if ( key.equals("STATUS_IMAGE_URL") )
        {
            // A null status here throws, because longValue is called without a null check.
            Long status = (Long)getDataAt(m_rowIndex, STATUS_INDEX);
            // Only status 1 gets an image; any other status leaves the value null, so no image is
            // shown.
            if(status.longValue() == 1L)
            {
                value = "/em/images/true.gif";
            }
        }
        else if ( key.equals("blockTab") )
        {
            // The paging keys below describe the whole table rather than the current row.
            value = super.getBlockSizeInteger();
        }
        else if ( key.equals("numRows") )
        {
            value = new Integer(getRowCount());
        }
        else if ( key.equals("startIndex") )
        {
            value = new Integer(getStartIndex());
        }
        else if ( key.equals("selected") )
        {
            value = super.getSelected(m_rowIndex);
        }
        else if ( key.equals("rowData") )
        {
            value = getRowData();
        }
        return value;
    }

    //-------------------------------------------------------------------------
    //functions to set values

    public void putDataAt(int rowIndex, int colIndex, Object value )
    {
        setDataAt( rowIndex, colIndex, value) ;
    }

    /*
     * Add a row to this data source
     */
    public void addARow()
    {
        addRows( 1 );
    }

    public Object getDataAt(int rowIndex, int colIndex)
    {
        if (colIndex == DESTINATION_INDEX)
        {
            // Values stored in this column are expected to be strings, so the cast fails on
            // anything else.
            String value = (String)super.getDataAt(rowIndex, colIndex);
            // The local queue destination is shown by its localized name
            if (value != null && value.equalsIgnoreCase("AQ$_LOCAL"))
            {
                // The bundle is looked up on every call with the current locale, so a locale
                // change takes effect at once.
                ResourceBundle rb = ResourceBundle.
                    getBundle(QueueScheduleMsg.class.getName(), getLocale());
                return rb.getString("LOCAL_DATABASE");
            }
            else
                return value;
            
        }
        else
        {
            return super.getDataAt(rowIndex, colIndex);
        }
    }

    public String getHeader()
    {
        ResourceBundle rb = ResourceBundle.
                  getBundle(QueueScheduleMsg.class.getName(), getLocale());
        // With qName null the header begins with "null: ".
        return getQName()+": "+rb.getString("PROPAGATIONSCHEDULES");
    }

    /**
     * Returns locale
     * @return Locale
     */
    public Locale getLocale() 
    {
        return locale;
    }

    /**
     * Sets locale
     * @param locale The locale to set
     */
    public void setLocale(Locale locale) 
    {
        this.locale = locale;
    }

} // end class definition
