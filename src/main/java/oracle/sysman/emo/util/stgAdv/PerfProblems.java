/*
 * Reads the latest wasted-space findings for one target, groups them into DBObject entries and
 * builds a DetectedProblem for each row, with a localized message and parsed sizes. getData runs
 * the query and calls getProblem for every row. getProblem splits the semicolon-separated
 * parameter string, parses numbers with a shared formatter that uses '.' as decimal separator,
 * rewrites selected parameters in the caller's locale and fills the bundle message. getData also
 * adds each wasted-space row's reclaimable or unused size into a caller-supplied per-tablespace
 * map, and ORs the recommendation bits into the flags that getHasShrinkRec and getHasReorgRec
 * return, so those getters only mean something after getData. getLastCollectionTime is a separate
 * static lookup of the newest marker timestamp.
 */
package oracle.sysman.emo.util.stgAdv;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Implements StgAdvConstants to use its constants, such as WASTED_SPACE and S_SHRINK_REC, without
 * qualification.
 */
public class PerfProblems implements StgAdvConstants
{
    // Constants
    private static final Category s_log = Category.getInstance(S_LOG_CAT); 
    
    // Member Vars
    private boolean m_hasShrinkRec = false;
    /**
     * getData only ever sets this flag and the shrink flag above to true, so repeated calls on one
     * instance accumulate them.
     */
    private boolean m_hasReorgRec = false;
    /**
     * getProblem clears this when the shared server formatter is null; nothing here sets it back
     * to true.
     */
    private boolean m_canSortRec = true;
    /**
     * Controls whether getProblem rewrites numeric parameters into the caller's locale. getData
     * clears it when the locale already uses '.' as decimal separator, and getProblem clears it on
     * a null formatter or on the first parse failure. Once false, it stays false for the life of
     * the instance.
     */
    private boolean m_needsFormat = true;
    
    

    /**
     * Separates the tokens of the parameter string in column 7 of the wasted-space query, so
     * "12.5;300;2400" gives three tokens.
     */
    private static final String S_PARAM_DELIMITER = ";";
    
    /**
     * Per-problem-code settings: the bundle key of the message and the token positions that hold
     * decimal numbers.
     */
    public static class ProblemType
    {
        public String m_msgID;
        public int m_sortParamPos;
        public int m_sortParamType;
        /**
         * Token positions that getProblem reformats into the caller's locale; null means none.
         */
        public int[] m_floatCols;
        
        public ProblemType( String msgID,int sortParamPos,int sortParamType, 
            int[] floatCols )
        {
            m_msgID = msgID;
            m_sortParamPos = sortParamPos;
            m_sortParamType = sortParamType;
            m_floatCols = floatCols;
        }
    }
    
    final public static int SORT_DOUBLE = 1;
    final public static int SORT_LONG = 2;
    /**
     * Indexed directly by problem code, so slot 0 is unused and WASTED_SPACE (1) and ROW_CHAINING
     * (2) map to slots 1 and 2.
     */
    public final static ProblemType [] s_problemTypes = new ProblemType [ 3 ];
    static
    {
        s_problemTypes[0] = null; // Dummy
        // Wasted-space parameters 1, 2, 4, 5 and 6 are reformatted; row chaining has no
        // reformatted positions.
        int[] floatCols = { 1,2,4,5,6 };
        s_problemTypes[1] = new ProblemType ("P_WASTED_SPACE", 1, SORT_DOUBLE, floatCols );
        s_problemTypes[2] = new ProblemType ("P_ROW_CHAIN", 1, SORT_LONG, null );
    }

    private static NumberFormat s_serverFormat;
    static
    {
        // Parses numbers as the server writes them, with '.' as decimal separator whatever the
        // default locale is, so "1234.5" reads as 1234.5.
        s_serverFormat = NumberFormat.getNumberInstance( );
        try
        {
          // The cast fails if the platform returns a formatter that is not a DecimalFormat. The
          // catch then leaves s_serverFormat null, which getProblem treats as no sorting and no
          // reformatting.
          DecimalFormatSymbols symbols = ((DecimalFormat)s_serverFormat).getDecimalFormatSymbols();
          symbols.setDecimalSeparator( '.' );
          ((DecimalFormat)s_serverFormat).setDecimalFormatSymbols( symbols );
        }
        catch ( Exception e )
        {
            s_log.error( "Error creating server decimal formatter" );
            s_log.error( e.toString( ) );
            s_serverFormat = null;
        }
    }
     
      
    
    public final ArrayList getData( EMConnection emStore,
        String targetGuid, ResourceBundle bundle, Locale locale, HashMap totalUnused,
        Boolean useReclaimable)
        throws SQLException
    {
        // A locale whose decimal separator is already '.' needs no rewriting, so reformatting is
        // turned off for this instance.
        NumberFormat localeFormat = NumberFormat.getNumberInstance( locale );
        if ( localeFormat instanceof DecimalFormat &&
             ((DecimalFormat)localeFormat).getDecimalFormatSymbols( ).getDecimalSeparator( ) == '.' )
        {
            m_needsFormat = false;
        }
     
        String sql = ProblemSQLList.s_wastedSpaceProblem_sql;
        
        ArrayList rec = new ArrayList( 30 );
        
        PreparedStatement ps = null;
        ResultSet rs = null;
        int recommendations = 0;
        int objCount = 0;
        try
        {
            ps = emStore.prepareStatement( sql );
            
            // Both bind variables take the target guid: one selects the findings and one feeds the
            // subquery that finds the newest marker timestamp.
            ps.setString( 1, targetGuid );
            ps.setString( 2, targetGuid );
            rs = ps.executeQuery( );
            String lastObject = null;
            DBObject lastDBObj = null;
            int lastSegmentType = -1;
            
            if ( rs != null )
            {
                while ( rs.next( ) )
                {
                    int problemType = rs.getInt( 1 );
                    String object = rs.getString( 2 );
                    String tblSpace = rs.getString( 3 );                
                    int segmentType = rs.getInt( 4 );
                    java.sql.Timestamp ts = rs.getTimestamp( 5 );
                    int rowRec = rs.getInt( 6 );
                    // The recommendation bits of all rows are ORed together; rows with 1 and 2
                    // leave 3, which sets both flags after the loop.
                    recommendations |= rowRec;
                    String params = rs.getString( 7 );
                    DetectedProblem wastedSpace = null;
                    
                    DBObject dbObject;
                    // The query orders rows by object, so rows for the same object and segment
                    // type arrive together and share one DBObject, and a change in either starts a
                    // new one. For example, three rows for one object with segment types 1, 1 and
                    // 2 give two DBObjects, with ids 0 and 1.
                    if ( lastObject != null &&
                         lastObject.equals( object ) &&
                         lastSegmentType == segmentType )
                    {
                        dbObject = lastDBObj;
                    }
                    else
                    {
                        dbObject = new DBObject( object, segmentType, tblSpace );
                        dbObject.setId( objCount++ );
                        rec.add ( dbObject );
                    }
                    lastObject = object;
                    lastDBObj = dbObject;
                    lastSegmentType = segmentType;
                    DetectedProblem problem;
                    // The shared server formatter is not thread-safe.
                    synchronized ( PerfProblems.class )
                    {
                        problem =  getProblem( problemType, params, bundle, rowRec,
                                         ts, localeFormat, useReclaimable);
                    }

                    // Only wasted-space rows add to the size totals; row-chaining rows just attach
                    // their problem.
                    if ( problemType == WASTED_SPACE )
                    {
                        
                        // With useReclaimable set, the reclaimable amount is summed, otherwise the
                        // unused amount. Two rows in one tablespace with 10.5 and 4.5 leave 15.0
                        // in the map. The map belongs to the caller and is not cleared here, so it
                        // also keeps totals from earlier calls.
                        if(useReclaimable.booleanValue() && problem.getReclaimable() != null){
                            // Sums per tablespace across calls; a wasted-space row without a
                            // parsed reclaimable amount is skipped.
                            Float size = ( Float )
                                totalUnused.get( tblSpace );
                            if ( size == null )
                            {   
                                size = new Float(problem.getReclaimable().floatValue());
                            }
                            else
                            {
                                size = new Float(size.floatValue( ) + problem.getReclaimable().floatValue());
                            
                            }
                            totalUnused.put( tblSpace, size );
                        }
                        else if ( !useReclaimable.booleanValue() && problem.getUnused() != null ){
                            Float size = ( Float )
                                    totalUnused.get( tblSpace );
                                if ( size == null )
                                {   
                                    size = new Float(problem.getUnused().floatValue());
                                }
                                else
                                {
                                    size = new Float(size.floatValue( ) + problem.getUnused().floatValue());
                                
                                }
                                totalUnused.put( tblSpace, size );
                            
                        }
                        
                        dbObject.setWastedSpaceProblem( problem );
                    }
                    else if ( problemType == ROW_CHAINING )
                    {
                        dbObject.setRowChainingProblem( problem );
                    }
                }
            }
        }
        finally
        {
            // Closes the statement and result set even when the query or a row throws.
            JDBCUtil.close( emStore, ps, rs );
        }

        // recommendation flags are bit positions in the collected value
        if ( ( recommendations & ( 1 << S_SHRINK_REC ) ) != 0 )
        {
            m_hasShrinkRec = true;
        }
        if ( ( recommendations & ( 1 << S_REORG_REC ) ) != 0 )
        {
            m_hasReorgRec = true;
        }
        
        return rec;
    }

    
    public boolean getHasShrinkRec( )
    {
        return m_hasShrinkRec;
    }
    
    public boolean getHasReorgRec( )
    {
        return m_hasReorgRec;
    }
    
    public boolean getCanSortRec( )
    {
        return m_canSortRec;
    }

    
    /**
     * Returns the timestamp of the newest marker row for the target, because the query sorts
     * newest first and only the first row is read; returns null when there is no row.
     */
    public final static Timestamp getLastCollectionTime( EMConnection emStore,
        String targetGuid)
        throws SQLException
    {
        String sql = ProblemSQLList.s_wastedSaceCollectionTime_sql;
        
        PreparedStatement ps = null;
        ResultSet rs = null;
        java.sql.Timestamp ts = null;
        try
        {
            ps = emStore.prepareStatement( sql );
            ps.setFetchSize(100);
            ps.setString( 1, targetGuid );
            rs = ps.executeQuery( );
            if ( rs != null  && rs.next( ) )
            {
                ts = rs.getTimestamp( 1 );
            }
        }
        finally
        {
            JDBCUtil.close( emStore, ps , rs );
        }
            

        return ts;
        }

    
        
    /**
     * Builds one DetectedProblem from a row. The numeric fields are parsed from the raw tokens
     * before any token is rewritten into the locale, because the server formatter expects '.'
     * decimals. A parse failure is logged and leaves that field null, and a null params string
     * gives the bare message with every numeric field null.
     */
    private DetectedProblem getProblem( int problemType,
        String params, ResourceBundle bundle, 
        int rec, java.sql.Timestamp ts, NumberFormat localeFormat, Boolean useReclaimable )
    {
        String message = null;
        String timestamp = null;
        Number percentage = null;;
        Number unused = null;;
        Float  used = null;
        Number total = null;
        Number reclaimable = null;
        Integer reclaimablePercentage=null;
        // Without a server formatter no value can be parsed for sorting or reformatting, so both
        // features are turned off.
        if ( s_serverFormat == null )
        {
            m_canSortRec = false;
            m_needsFormat = false;
        }
        
        String msgID = s_problemTypes[problemType].m_msgID;
        
        if ( params != null )
        {
            // StringTokenizer skips empty tokens, so "5;;7" gives two entries and the later
            // positions shift down.
            StringTokenizer st = new StringTokenizer( params, 
                S_PARAM_DELIMITER );
            int count = st.countTokens( );
            String[] array = new String[count];
            for ( int i = 0; i < count; i++ )
            {
                array[i] = st.nextToken( );
            }
            try
            {
                // When useReclaimable is set, wasted-space rows read percentage, unused and total
                // from positions 3, 4 and 5, otherwise from 0, 1 and 2; other problem types always
                // use 0, 1 and 2.
                if(problemType== WASTED_SPACE){
                    if ( useReclaimable.booleanValue()){
                        percentage = s_serverFormat.parse( array[3] );
                    }
                    else{
                        percentage = s_serverFormat.parse( array[0] );
                    }
                }
                else{
                    percentage = s_serverFormat.parse( array[0] );
                }
            }
            catch ( ParseException e )
            {
                s_log.warn( "Tried to parse percentage param as float" );
              }
              try
              {
                if(problemType== WASTED_SPACE){
                  if ( useReclaimable.booleanValue()){
                      unused = s_serverFormat.parse( array[4] );
                  }
                  else{
                      unused = s_serverFormat.parse( array[1] );
                  }
              }
              else{
                  unused = s_serverFormat.parse( array[1] );
              } 
                
              }
              catch ( ParseException e )
              {
                  s_log.warn( "Tried to parse percentage param as float" );
              }
            try
            {
                if(problemType== WASTED_SPACE){
                    if ( useReclaimable.booleanValue()){
                        total = s_serverFormat.parse( array[5] );
                    }
                    else{
                        total= s_serverFormat.parse( array[2] );
                    }
                }
                else{
                    total= s_serverFormat.parse( array[2] );
                }
                
            }
            catch ( ParseException e )
            {
                s_log.warn( "Tried to parse total param as float" );
            }
            
            // A total of 2400 and unused of 600 give used 1800.
            if ( total != null && unused != null )
            {
                used = new Float( total.floatValue( ) - unused.floatValue( ) );
            }
            
            if(useReclaimable.booleanValue()&& problemType== WASTED_SPACE){
                try 
                {
                    reclaimable = s_serverFormat.parse(array[6]);
                }
                catch ( ParseException e )
                {
                    s_log.warn( "Tried to parse reclaimable param as float "+array[6]);
                }
                // The percentage is truncated: reclaimable 30 of a total of 120 gives 25, and 33.9
                // percent gives 33. A total of 0 makes the float quotient infinity or NaN, which
                // intValue maps to Integer.MAX_VALUE or 0.
                if(reclaimable!=null&&total!=null){
                    reclaimablePercentage = new Integer(new Float(reclaimable.floatValue() /
                        total.floatValue() * 100).intValue());
                }
                
            }
            
            int[] floatCols = s_problemTypes[problemType].m_floatCols;
            // Each listed position that exists is parsed with the server format and rendered with
            // the locale format, so "1234.5" becomes "1.234,5" for a German locale. The first
            // failure stops the loop, which leaves the later positions raw and the earlier ones
            // already converted.
            if ( m_needsFormat && floatCols != null)
            {
                for ( int i = 0; i < floatCols.length && m_needsFormat; i++ )
                {
                    try
                    {
                        int index = floatCols[i];
                        if ( index < count )
                        {
                            array[index] = localeFormat.format( 
                                s_serverFormat.parse( array[index] ) );
                        }
                    }
                    catch ( ParseException e )
                    {
                        s_log.warn( "Tried to parse as float " +
                            array[i] );
                        m_needsFormat = false;
                    }
                }
            }            
            // The tokens fill the {0}, {1} and later placeholders of the bundle message, so their
            // order must match the message text.
            MessageFormat formatMsg = new MessageFormat( bundle.getString( 
                msgID ) );
            message = formatMsg.format( array );
        }
        else
        {
            message = bundle.getString( msgID );
        }
        
        DetectedProblem problem = new DetectedProblem(  problemType, message, 
            rec, ts );
        problem.setPercentage( percentage );
        problem.setTotal( total );
        problem.setUnused( unused );
        problem.setUsed( used );
        problem.setReclaimable(reclaimable);
        problem.setReclaimablePercentage(reclaimablePercentage);
        return problem;
    }
}
