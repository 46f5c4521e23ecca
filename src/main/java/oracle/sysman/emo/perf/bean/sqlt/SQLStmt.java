/*
 * Describes one SQL statement by its sql id and keeps the first part of its text, its parsing
 * schema and, for repository data, its plan hash value and snapshot range. Text and schema come
 * from the constructors, the setters, or from init and initAll. Those two read from the cursor
 * cache when the data source is CURSOR_CACHE and from the workload repository when it is SWRF.
 * Setting a begin or end snapshot of zero or more switches the data source to SWRF, so those
 * setters must run before init or initAll for the repository path to be taken. initAll groups
 * statements so that repository text and schema are fetched with one generated query per group
 * when a group holds two or more statements.
 */
package oracle.sysman.emo.perf.bean.sqlt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SQLStmt
{

    // SQL constants
    public static final int PORTION_LENGTH = 1000;

    /**
     * Data source code for the cursor cache, and the default value of m_dataSource.
     */
    public static final int CURSOR_CACHE = 0;

    /**
     * Data source code for the workload repository; it is selected on its own once a snapshot ID
     * of zero or more is set.
     */
    public static final int SWRF = 1;


    private EMConnection conn = null;

    /**
     * Leading part of the statement text; null means not loaded yet, and that is what makes init
     * and initAll query for it.
     */
    String firstPortion;

    /**
     * Text length, -1 until known. The four- and six-argument constructors take it from the
     * caller, while setFirstPortion and init set it to the length of the stored portion, so a
     * 5000-character statement cut to 1000 characters ends up with 1000.
     */
    long length = -1;

    /**
     * Holds the sql id; getSqlId returns this field and every query binds it as the statement key.
     */
    String signature;

    String parsingSchema;

    /**
     * advisorObjectId and taskId are set only by the six-argument constructor and stay -1
     * otherwise.
     */
    int advisorObjectId = -1;

    int taskId = -1;

    private String m_childNumber;

    /**
     * Plan hash value; zero or less counts as no plan, which selects the repository schema query
     * that has no plan hash bind.
     */
    private long m_planHashValue = -1;

    private int m_dataSource = CURSOR_CACHE;

    /**
     * Begin and end snapshot IDs, -1 when unset; repository schema queries bind them as the
     * snapshot range.
     */
    private int m_endSnapId = -1;

    private int m_beginSnapId = -1;

    boolean statisticsRecommendation;

    boolean hintsetRecommendation;

    boolean indexRecommendation;

    boolean rewriteRecommendation;

    boolean miscRecommendation;

    boolean error;

    static final Category s_log =
            Category.getInstance( "em.db.perf.sql" );

    public SQLStmt()
    {
    }

    /**
     * Builds a statement whose text is already known, so init runs no query for it.
     */
    public SQLStmt( String signature, long length, String firstPortion,
            String parsingSchema )
    {
        this.signature = signature;
        this.length = length;
        this.firstPortion = firstPortion;
        this.parsingSchema = parsingSchema;
    }

    /**
     * Builds a cursor-cache statement keyed by sql id, child number and plan hash; text and schema
     * stay null until init or initAll loads them.
     */
    public SQLStmt( String sqlId, String childNumber, long planHashValue )
    {
        this.signature = sqlId;
        this.m_childNumber = childNumber;
        this.m_planHashValue = planHashValue;
        this.m_dataSource = CURSOR_CACHE;
    }

    public SQLStmt( String signature, long length, String firstPortion,
            int objectId, int tid, String parsingSchema )
    {
        this.signature = signature;
        this.length = length;
        this.firstPortion = firstPortion;
        advisorObjectId = objectId;
        taskId = tid;
        this.parsingSchema = parsingSchema;
    }

    public int getDataSource()
    {
        return m_dataSource;
    }

    public void setDataSource( int dataSource )
    {
        this.m_dataSource = dataSource;
    }


    public String getParsingSchema()
    {
        return parsingSchema;
    }

    public void setParsingSchema( String parsingSchema )
    {
        this.parsingSchema = parsingSchema;
    }

    public String getFirstPortion()
    {
        return firstPortion;
    }

    /**
     * Also resets length to the length of the given text, so the argument must not be null.
     */
    public void setFirstPortion( String firstPortion )
    {
        this.firstPortion = firstPortion;
        length = this.firstPortion.length();
    }

    public String getSqlId()
    {
        return signature;
    }

    public String getChildNumber()
    {
        return m_childNumber;
    }

    public void setPlanHashValue( long planHashValue )
    {
        this.m_planHashValue = planHashValue;
    }

    public long getPlanHashValue()
    {
        return m_planHashValue;
    }

    /**
     * Any value of zero or more switches the source to SWRF; a negative value leaves the source as
     * it was and never switches it back to CURSOR_CACHE.
     */
    public void setBeginSnapId( int beginSnapID )
    {
        this.m_beginSnapId = beginSnapID;
        if ( beginSnapID >= 0 )
            this.m_dataSource = SWRF;
    }

    public int getBeginSnapId()
    {
        return m_beginSnapId;
    }

    /**
     * Same switching rule as setBeginSnapId.
     */
    public void setEndSnapId( int endSnapID )
    {
        this.m_endSnapId = endSnapID;
        if ( endSnapID >= 0 )
            this.m_dataSource = SWRF;
    }

    public int getEndSnapId()
    {
        return m_endSnapId;
    }

    public EMConnection getEMConnection()
    {
        return conn;
    }

    /**
     * Stores the connection and, only while firstPortion is still null, loads text and schema for
     * this one statement. A statement built with its text runs no query at all.
     */
    public void init( EMConnection conn ) throws SQLException
    {
        this.conn = conn;

        PreparedStatement psmt = null;

        ResultSet rs = null;

        try
        {
            String getSQLFromCache = TuningSQL.getSQLInfoFromCursorCache;

            String getSQLTextFromSWRF = TuningSQL.getSqlTextFromSWRF;

            String getParsingSchemaFromSWRF =
                    TuningSQL.getParsingSchemaForSqlFromSWRF;

            // The cursor cache query binds the sql id alone and returns the text in column 1 and
            // the parsing schema in column 2.
            if ( m_dataSource == CURSOR_CACHE && firstPortion == null )
            {
                psmt = conn.prepareStatement( getSQLFromCache );

                int i = 1;

                psmt.setString( i++, signature );

                rs = psmt.executeQuery();

                // With no row, text and schema stay null, so a later init queries again.
                if ( rs.next() )
                {
                    firstPortion = rs.getString( 1 );

                    length = firstPortion.length();

                    parsingSchema = rs.getString( 2 );
                }
            }
            else if ( m_dataSource == SWRF && firstPortion == null )
            {
                int i;

                // The repository path needs two queries: the text first, then the schema for the
                // snapshot range.
                psmt = conn.prepareStatement( getSQLTextFromSWRF );

                i = 1;

                psmt.setString( i++, signature );

                rs = psmt.executeQuery();

                if ( rs.next() )
                {
                    // Only the first PORTION_LENGTH characters of the CLOB are kept.
                    firstPortion =
                            rs.getClob( 1 ).getSubString( 1, PORTION_LENGTH );
                    length = firstPortion.length();
                }
                // Releases the text query before psmt and rs are reused for the schema query; the
                // finally block closes only the last pair.
                JDBCUtil.close( psmt, rs );

                String getSqlText = getParsingSchemaFromSWRF;

                // Without a plan hash, the query without the plan bind is used. The binds then
                // become sql id, begin snap, end snap instead of sql id, plan hash, begin snap,
                // end snap.
                if ( m_planHashValue <= 0 )
                    getSqlText = TuningSQL.getParsingSchemaForSqlFromSWRFWithoutPlanHashValue;


                psmt = conn.prepareStatement( getSqlText );

                i = 1;

                psmt.setString( i++, signature );

                if ( m_planHashValue > 0 )
                    psmt.setLong( i++, m_planHashValue );

                psmt.setInt( i++, m_beginSnapId );

                psmt.setInt( i++, m_endSnapId );

                rs = psmt.executeQuery();

                if ( rs.next() )
                    parsingSchema = rs.getString( 1 );
            }
        }
        finally
        {
            JDBCUtil.close( psmt, rs );
        }
    }

    /**
     * Loads text and schema for many statements. Cursor cache statements are always queried one at
     * a time, even when their text is set. SWRF statements that already have text are skipped
     * entirely, schema included. The other SWRF statements get batch queries when there are two or
     * more and the single-statement query when there is one.
     */
    public static void initAll( EMConnection conn, SQLStmt[] stmts )
            throws SQLException
    {
        ArrayList cacheStmts = new ArrayList();

        ArrayList swrfStmts = new ArrayList();

        ArrayList swrfStmtsWithPlan = new ArrayList();

        ArrayList swrfStmtsWithoutPlan = new ArrayList();

        // Each SWRF statement without text goes into swrfStmts and into exactly one of the plan
        // lists, chosen by whether its plan hash is above zero.
        for ( int i = 0; i < stmts.length; i++ )
        {
            if ( stmts[i].getDataSource() == CURSOR_CACHE )
                cacheStmts.add( stmts[i] );
            else if ( stmts[i].getFirstPortion() == null )
            {
                swrfStmts.add( stmts[i] );
                if ( stmts[i].getPlanHashValue() <= 0 )
                    swrfStmtsWithoutPlan.add( stmts[i] );
                else
                    swrfStmtsWithPlan.add( stmts[i] );
            }
        }

        PreparedStatement psmt = null;

        ResultSet rs = null;

        try
        {
            String getSQLFromCache;

            String getSQLTextFromSWRF;

            String getParsingSchemaFromSWRF;

            if ( cacheStmts.size() > 0 )
            {
                getSQLFromCache = TuningSQL.getSQLInfoFromCursorCache;

                // One statement serves every loop turn; each turn closes the previous result set.
                psmt = conn.prepareStatement( getSQLFromCache );

                for ( int i = 0; i < cacheStmts.size(); i++ )
                {
                    SQLStmt stmt = (SQLStmt) cacheStmts.get( i );

                    JDBCUtil.close( rs );

                    int j = 1;

                    psmt.setString( j++, stmt.getSqlId() );

                    rs = psmt.executeQuery();

                    if ( rs.next() )
                    {
                        stmt.setFirstPortion( rs.getString( 1 ) );

                        stmt.setParsingSchema( rs.getString( 2 ) );
                    }
                }
            }

            if ( swrfStmts.size() > 0 )
            {
                // Releases the cursor-cache statement before psmt is reassigned.
                JDBCUtil.close( psmt, rs );

                if ( swrfStmts.size() == 1 )
                {
                    SQLStmt stmt = (SQLStmt) swrfStmts.get( 0 );

                    getSQLTextFromSWRF = TuningSQL.getSqlTextFromSWRF;

                    psmt = conn.prepareStatement( getSQLTextFromSWRF );

                    int i = 1;

                    psmt.setString( i++, stmt.getSqlId() );

                    rs = psmt.executeQuery();

                    if ( rs.next() )
                    {
                        stmt.setFirstPortion( rs.getClob( 1 ).getSubString( 1,
                                SQLStmt.PORTION_LENGTH ) );
                    }
                }
                else
                {
                    // The batch command is generated by TuningSQL from the whole list and runs
                    // without binds. Each row is matched back by the sql id in column 1, using -1
                    // so that any plan matches, and the text comes from the CLOB in column 2.
                    String getSQL = TuningSQL.getSqlsTextFromSWRFCmd( (SQLStmt[]) swrfStmts
                            .toArray( new SQLStmt[0] ) );

                    psmt = conn.prepareStatement( getSQL );

                    rs = psmt.executeQuery();

                    while ( rs.next() )
                    {
                        SQLStmt stmt =
                                locateSQLStmt( swrfStmts, rs.getString( 1 ),
                                        -1 );
                        stmt.setFirstPortion( rs.getClob( 2 ).getSubString( 1,
                                SQLStmt.PORTION_LENGTH ) );
                    }
                }
            }

            if ( swrfStmtsWithPlan.size() > 0 )
            {
                JDBCUtil.close( psmt, rs );

                if ( swrfStmtsWithPlan.size() == 1 )
                {
                    SQLStmt stmt = (SQLStmt) swrfStmtsWithPlan.get( 0 );

                    getParsingSchemaFromSWRF =
                            TuningSQL.getParsingSchemaForSqlFromSWRF;

                    psmt = conn.prepareStatement( getParsingSchemaFromSWRF );

                    int i = 1;

                    psmt.setString( i++, stmt.getSqlId() );

                    psmt.setLong( i++, stmt.getPlanHashValue() );

                    psmt.setInt( i++, stmt.getBeginSnapId() );

                    psmt.setInt( i++, stmt.getEndSnapId() );

                    rs = psmt.executeQuery();

                    if ( rs.next() )
                    {
                        stmt.setParsingSchema( rs.getString( 1 ) );
                    }
                }
                else
                {
                    // The whole batch is queried with the snapshot range of the first statement in
                    // the list, so a batch covers only that one range.
                    SQLStmt stmtWithPlan = (SQLStmt) swrfStmtsWithPlan.get( 0 );

                    String sqlCmd =
                            TuningSQL.getParsingSchemaForSqlsFromSWRFCmd( (SQLStmt[]) swrfStmtsWithPlan
                                    .toArray( new SQLStmt[0] ) );

                    psmt = conn.prepareStatement( sqlCmd );

                    int i = 1;

                    psmt.setInt( i++, stmtWithPlan.getBeginSnapId() );

                    psmt.setInt( i++, stmtWithPlan.getEndSnapId() );

                    rs = psmt.executeQuery();

                    while ( rs.next() )
                    {
                        // Rows are matched by sql id and plan hash from columns 1 and 2, so a sql
                        // id with two plans sets the schema of each statement separately; the
                        // schema is column 3.
                        SQLStmt stmt =
                                locateSQLStmt( swrfStmtsWithPlan, rs
                                        .getString( 1 ), rs.getLong( 2 ) );
                        stmt.setParsingSchema( rs.getString( 3 ) );
                    }
                }
            }

            if ( swrfStmtsWithoutPlan.size() > 0 )
            {
                JDBCUtil.close( psmt, rs );
                if ( swrfStmtsWithoutPlan.size() == 1 )
                {
                    SQLStmt stmt = (SQLStmt) swrfStmtsWithoutPlan.get( 0 );

                    getParsingSchemaFromSWRF =
                            TuningSQL.getParsingSchemaForSqlFromSWRFWithoutPlanHashValue;

                    psmt = conn.prepareStatement( getParsingSchemaFromSWRF );

                    int i = 1;

                    psmt.setString( i++, stmt.getSqlId() );

                    psmt.setInt( i++, stmt.getBeginSnapId() );

                    psmt.setInt( i++, stmt.getEndSnapId() );

                    rs = psmt.executeQuery();

                    if ( rs.next() )
                    {
                        stmt.setParsingSchema( rs.getString( 1 ) );
                    }
                }
                else
                {
                    // As with the plan batch, only the first statement's snapshot range is bound.
                    SQLStmt stmtWithoutPlan =
                            (SQLStmt) swrfStmtsWithoutPlan.get( 0 );

                    String sqlCmd =
                            TuningSQL.getParsingSchemaForSqlsFromSWRFWithoutPlanHashValueCmd( (SQLStmt[]) swrfStmtsWithoutPlan
                                    .toArray( new SQLStmt[0] ) );

                    psmt = conn.prepareStatement( sqlCmd );

                    int i = 1;

                    psmt.setInt( i++, stmtWithoutPlan.getBeginSnapId() );

                    psmt.setInt( i++, stmtWithoutPlan.getEndSnapId() );

                    rs = psmt.executeQuery();

                    while ( rs.next() )
                    {
                        // With no plan to match, the first statement in the list with this sql id
                        // gets the schema from column 2.
                        SQLStmt stmt =
                                locateSQLStmt( swrfStmtsWithoutPlan, rs
                                        .getString( 1 ), -1 );
                        stmt.setParsingSchema( rs.getString( 2 ) );
                    }
                }
            }
        }
        finally
        {
            JDBCUtil.close( psmt, rs );
        }
    }

    // a plan value <= 0 matches any plan hash value of the statement
    private static SQLStmt locateSQLStmt( ArrayList arrList, String sqlId,
            long plan )
    {
        // Linear scan that returns the first match, or null when nothing matches. For a list
        // holding (abc, plan 7) and (abc, plan 9), plan 9 returns the second entry and plan -1
        // returns the first.
        for ( int i = 0; i < arrList.size(); i++ )
        {
            SQLStmt stmt = (SQLStmt) arrList.get( i );

            if ( ( stmt.getSqlId().equals( sqlId ) )
                    && ( ( ( plan > 0 ) && ( stmt.getPlanHashValue() == plan ) ) || ( plan <= 0 ) ) )
                return stmt;
        }
        return null;
    }
}
