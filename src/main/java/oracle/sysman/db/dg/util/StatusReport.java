/*
 * Builds a read-only, three-column table of status rows (name, image, text) for one database, for
 * a table UI to read. The constructor chooses how the rows are fetched: a 10i database reads the
 * broker's StatusReport table, and before that the LogXPTStatus table when the primary's error
 * string carries one of the listed codes; any other database parses a comma-separated LogXPTStatus
 * property. Every fetch path appends Status objects to statusList, and the data source methods
 * then read that list by row index. A fetch failure is logged and passed to
 * StandbyUtil.handleError, and the rows gathered up to that point stay in the list.
 */
package oracle.sysman.db.dg.util;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class StatusReport extends SimpleTableUIDataSource
{
    // static integers
    public static final int NAME_COLUMN_INDEX = 0;
    public static final int SEVERITY_COLUMN_INDEX = 1;
    public static final int STATUS_COLUMN_INDEX = 2;
    public static final int ERROR_COLUMN_INDEX = 4;
    /**
     * Sizes m_columnNames, so getColumnCount reports 3 even though ERROR_COLUMN_INDEX is 4.
     */
    public static final int MAX_COLS = 3;

    public String[] m_columnNames;
    /**
     * Rows in fetch order; the row index used by getDataAt, getImageAt and getUrlAt is a position
     * in this list.
     */
    private Vector statusList = new Vector();

    private DBInfo dbInfo; // helps fetch required data.
    private ConfigInfo config = null;
    private ConfigBean configBean;

    /**
     * Stays empty when the property read in getData fails, which makes the tokenizer yield no
     * tokens and so no rows.
     */
    private String logStatusStr = "";

    /**
     * Creates a status report for the given database.
     */
    public StatusReport( ConfigBean cb, DBInfo dbI )
    {
        // A null bean returns at once, leaving the column names, config and dbInfo unset and the
        // list empty.
        configBean = cb;
        if ( configBean == null )
            return;

        // Needs configBean's resource bundle, so it can only run after the null check.
        initializeStrings();

        config = configBean.getConfig();
        dbInfo = dbI;
        
        setTwoDDataSource( this );       
        
        // Rows are fetched here, in the constructor, so the report is complete as soon as it is
        // built; a second call to getData10i or getData appends duplicate rows.
        if ( dbInfo.is10i() )
            getData10i();
        else
            getData();    
    }

    /**
     * Fills the status list for a 10i database: log transport status on a
     * primary with log transport problems, followed by the status report.
     */
    public void getData10i()
    {
        if ( configBean == null )
            return;

        String errString = dbInfo.getErrorString();

        if ( dbInfo.isPrimary() )
        {
            // The transport rows are added only for a primary whose error string contains one of
            // these codes, and they go in before the status report rows.
            if ( ( errString.indexOf( "16778" ) != -1 )
                    || ( errString.indexOf( "16810" ) != -1 ) || ( errString.indexOf( "16825" ) != -1 )
                    || ( errString.indexOf( "16801" ) != -1 ) )
            {
                    // Log transport Problems
                getLogXPT();
            }
        }

        getStatusRpt();

    }

    public void getLogXPT()
    {
        TableInfo table;
        try
        {
            // to initialize the connection
            configBean.getConfigImpl().getConnection();
            String dbID = dbInfo.getDBObjectID();
            table = configBean.getConfigImpl().getTable( "LogXPTStatus",
                    dbID );
        }
        catch ( VxxStandbyException e )
        {

            if ( StandbyUtil.logger.isInfoEnabled() )
            {
                StandbyUtil.logger
                        .info( "DBInfo.getLogXPTStatus(): VxxStandbyException: "
                                + e.getMessage() );
            }

            oracle.sysman.db.dg.util.StandbyUtil.handleError(
                    configBean.getPageInfo(), e, configBean.getBundle() );
            return;

        }

        Vector rows = table.getAllRows();

        Status status;
        for ( int i = 0; i < rows.size(); i++ )
        {
            String[] singleStat = ( String[] ) rows.elementAt( i );

            // Column 1 holds the destination and column 2 the transport text.
            String dest = singleStat[ 1 ];
            String text = singleStat[ 2 ];

            // A row with no destination is only logged, and one with a destination but no text is
            // logged too, so neither adds a row.
            if ( dest == null )
            {
                if ( StandbyUtil.logger.isInfoEnabled() )
                {
                    StandbyUtil.logger.info( "DBInfo.getLogXPT(): empty logXptStatus" );
                }
            }
            else
            {
                if ( text != null )
                {
                    String oerr = StandbyUtil.getOracleErrorFromString( text );
                    // Transport problems are always shown with the critical image, which is stored
                    // in the severity field.
                    status = new Status( dest, text, oerr,
                            "images/critical.gif" );
                    statusList.add( status );
                }
                else
                {
                    if ( StandbyUtil.logger.isInfoEnabled() )
                    {
                        StandbyUtil.logger.info( "DBInfo.getLogXPT(): no status for "
                                + dest );
                    }
                }
            }
        }

    }

    public void getStatusRpt()
    {
        TableInfo table;

        try
        {
            // to initialize the connection
            configBean.getConfigImpl().getConnection();
            String dbID = dbInfo.getDBObjectID();
            table = configBean.getConfigImpl().getTable( "StatusReport",
                    dbID );
        }
        catch ( VxxStandbyException e )
        {

            if ( StandbyUtil.logger.isInfoEnabled() )
            {
                StandbyUtil.logger
                        .info( "DBInfo.getStatusRpt(): VxxStandbyException: "
                                + e.getMessage() );
            }

            oracle.sysman.db.dg.util.StandbyUtil.handleError(
                    configBean.getPageInfo(), e, configBean.getBundle() );
            return;

        }

        // 0 - inst_name
        // 4 - severity
        // 5 - error_text

        Vector rows = table.getAllRows();
        Status status;
        for ( int i = 0; i < rows.size(); i++ )
        {
            String[] singleStat = ( String[] ) rows.elementAt( i );
            // Rows are named after the database; on RAC the instance from column 0 is appended,
            // e.g. db "sales" and instance "sales2" give "sales(sales2)".
            String dest = dbInfo.getName();
            if ( dbInfo.isRAC() )
                dest += "(" + singleStat[ 0 ] + ")";
            String text = singleStat[ 5 ];
            String severity = singleStat[ 4 ];

            String imagePath = "images/critical.gif";
            // Only a severity equal to "Warning", in any case, gets the warning image; every other
            // value, "Error" included, gets the critical one.
            if ( severity.equalsIgnoreCase( "Warning" ) )
            {
                imagePath = "images/warning.gif";
            }

            String oerr = StandbyUtil.getOracleErrorFromString( text );
            status = new Status( dest, text, oerr, imagePath );

            statusList.add( status );
        }
    }

    public void getData()
    {
        if ( configBean == null )
            return;

        try
        {
            OracleConnection conn = configBean.getConfigImpl().getConnection();
            String dbID = dbInfo.getDBObjectID();

            // The property value is a comma-separated list of dest=text pairs that the loop below
            // splits.
            logStatusStr = configBean.getConfigImpl().getPropertyUsingID(
                    "LogXPTStatus", dbID, conn );
        }
        catch ( VxxStandbyException e )
        {
            if ( StandbyUtil.logger.isInfoEnabled() )
            {
                StandbyUtil.logger
                        .info( "DBInfo.getLogXPTStatus(): VxxStandbyException: "
                                + e.getMessage() );
            }

            oracle.sysman.db.dg.util.StandbyUtil.handleError(
                    configBean.getPageInfo(), e, configBean.getBundle() );
        }

        int previndx = 0;
        // For "a=x,b=,=y,c,d=z" this yields a row for a only: b has empty text, =y has an empty
        // destination, and c has no '=', which ends the loop before d is read.
        StringTokenizer strTokens = new StringTokenizer( logStatusStr, "," );
        int count = strTokens.countTokens();
        Hashtable errTable = new Hashtable();

        while ( strTokens.hasMoreTokens() )
        {
            String msg = strTokens.nextToken();
            int indx = msg.indexOf( '=' );

            int end = msg.length();

            // entries have the form dest=text; stop at an entry without '='
            if ( ( end == -1 ) || ( indx == -1 ) )
            {
                break;
            }
            String dest = msg.substring( 0, indx );

            // An empty destination or empty text skips just that entry; parsing goes on with the
            // next token.
            if ( dest.equals( "" ) )
            {
                continue;
            }

            msg = msg.substring( indx + 1, end );

            if ( msg.equals( "" ) )
            {
                continue;
            }

            String oerr = StandbyUtil.getOracleErrorFromString( msg );

            Status status;
            status = new Status( dest, msg, oerr, "images/critical.gif" );

            statusList.add( status );
        }
    }

    public ConfigInfo getConfig()
    {
        return config;
    }

    public int getColumnCount()
    {
        return m_columnNames.length;
    }

    public int getColumnType( int columnId )
    {
        return columnTypes[ columnId ];
    }

    public String[] getColumnNames()
    {
        return m_columnNames;
    }

    public int getColumnSortingStatus( int columnIndex)
    {
        return 0;
    }

    public int getRowCount()
    {
        return statusList.size();
    }

    /**
     * Reads one stored field per column; the severity column returns the stored image path, column
     * 4 returns the error code, and any other index returns null.
     */
    public Object getDataAt( int rowIndex, int columnIndex )
    {
        Status status = ( Status ) statusList.elementAt( rowIndex );
        switch ( columnIndex )
        {
            case NAME_COLUMN_INDEX:
                return status.name;
            case SEVERITY_COLUMN_INDEX:
                return status.severity;
            case STATUS_COLUMN_INDEX:
                return status.text;
            case ERROR_COLUMN_INDEX:
                return status.oerr;
        }
        return null;
    }

    public boolean isReadOnly( int rowIndex, int columnIndex )
    {
        return true;
    }

    private int sortingStatus[] =
    { 1, 1, 1};
    /**
     * Indexed by getColumnType with a column ID; only IDs 0 to 2 have entries.
     */
    public final int columnTypes[] =
    { 0, 101, 100};

    public int getMaximumLength( int columnIndex)
    {
        return 5;
    }

    /**
     * Only the three display columns get a header; the error column has none.
     */
    private void initializeStrings()
    {
        m_columnNames = new String[ MAX_COLS ];
        m_columnNames[ NAME_COLUMN_INDEX ] = configBean.getBundle().getString(
                "NAME" );
        m_columnNames[ SEVERITY_COLUMN_INDEX ] = configBean.getBundle()
                .getString( "SEVERITY" );
        m_columnNames[ STATUS_COLUMN_INDEX ] = configBean.getBundle()
                .getString( "STATUS" );
    }

    /**
     * Every column index goes to the default case, so the image depends only on the row's stored
     * image path.
     */
    public String getImageAt( int rowIndex, int columnIndex )
    {
        Status status = ( Status ) statusList.elementAt( rowIndex );
        switch ( columnIndex )
        {
            default:
                return StandbyUtil.getImagePath( configBean.getPageInfo(),
                        status.severity );
        }
    }

    /**
     * Only the status column links: the row's error code is appended to a fixed error search
     * address, and other columns return null.
     */
    public String getUrlAt( int rowIndex, int columnIndex )
    {
        Status status = ( Status ) statusList.elementAt( rowIndex );
        switch ( columnIndex )
        {
            case STATUS_COLUMN_INDEX:

                return "http://otn.oracle.com/pls/db10g/db10g.error_search?search="
                        + status.oerr;
        }
        return null;
    }

    /**
     * Scans in list order and returns the text of the first row whose name is exactly dest, or
     * null when none matches; on RAC the name includes the "(instance)" suffix.
     */
    public String getStatusByName( String dest )
    {
        Status status;

        String value;
        for ( int i = 0; i < statusList.size(); i++ )
        {
            status = ( Status ) statusList.elementAt( i );
            if ( status.name.equals( dest ) )
            {
                value = status.text;
                return value;
            }
        }
        return null;

    }

    /**
     * One report row; severity holds an image path, not a severity word.
     */
    private class Status
    {

        public Status( String name, String text, String oerr, String severity )
        {
            this.name = name;
            this.text = text;
            this.oerr = oerr;
            this.severity = severity;
        }
        public String name;
        public String text;
        public String oerr;
        public String severity;
    }// end of Status

}// end of class StatusReport
