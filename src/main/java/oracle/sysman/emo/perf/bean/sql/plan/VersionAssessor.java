/*
 * Adapts plan-table and cursor SQL to the database release it is connected to. The constructor
 * reads the release string once from V$INSTANCE, and every version-dependent method compares it
 * against thresholds such as 7.3, 8.0, 8.1, 8.2, 9.0 and 10.0 through compareVersion. From that
 * comparison it checks or builds plan-table column lists, assembles SELECT text for a named plan
 * table, for V$SQL_PLAN and for V$SQL, and answers feature vetoes. One lazily created Statement is
 * shared by the two ALTER SESSION methods and is released by dispose or after a failed ALTER
 * SESSION.
 */
package oracle.sysman.emo.perf.bean.sql.plan;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 *  Uses dbversion to advise if a feature may be used and to modify query text.
 *
 */
class VersionAssessor implements FeatureVetoer,
                                 PlanConstants, SqlConstants
{
    /**
     * Release string read by the constructor, such as a dotted number list, and passed as the
     * first argument of every compareVersion call in this class.
     */
    private String m_databaseVersion = "";
    /**
     * Statement shared by applyOutlineCategory and applyCurrentSchema. It is created on first use,
     * kept open between calls, and set back to null whenever it is closed, so a null value means
     * the next ALTER SESSION opens a new one.
     */
    private Statement m_alterSessionStmt = null;

    /**
     * Debug calls on this category are guarded by isEnabledFor, so message strings are only built
     * when DEBUG output is on.
     */
    private static Category s_log = Category.getInstance("em.db.perf.sql");

    /**
     * Private, so code outside the class must use the Connection constructor, which calls this
     * before loading the version.
     */
    private VersionAssessor()
    {
    }
    
    /**
     * Runs one query on the given connection and keeps only the first column of the first row as
     * the release string. The statement and result set are opened here and closed in the finally
     * block; the connection itself stays open and belongs to the caller.
     */
    VersionAssessor(Connection conn) throws SQLException
    {
	this();

	Statement stmt = null;
	ResultSet rset = null;
	try
	{
	    stmt = conn.createStatement();
	    rset = stmt.executeQuery("SELECT VERSION FROM V$INSTANCE");
	    // The cursor has to be moved onto the first row before getString can read it.
	    rset.next();
	    m_databaseVersion = rset.getString(1);
	}
	finally
	{
	    // The result set is closed before the statement that produced it, and an SQLException
	    // raised by either close propagates out of the constructor.
	    if (rset != null)
	    {
		try
		{
		    rset.close();
		}
		catch (SQLException e)
		{
		    throw e;
		}
	    }
	    if (stmt != null)
	    {
		try
		{
		    stmt.close();
		}
		catch (SQLException se)
		{
		    throw se;
		}
	    }
	}
    }


    /**
     * Returns the release string exactly as read from V$INSTANCE, with no trimming or parsing.
     */
    String getDatabaseVersion()
    {
	return m_databaseVersion;
    }

    public static int compareVersion(String ver1, String ver2)
    {
        int comp = 0;
        String sep = new String(".");
        StringTokenizer st1 = new StringTokenizer(ver1.trim(), sep);
        StringTokenizer st2 = new StringTokenizer(ver2.trim(), sep);

        // The loop stops at the first unequal part; if every compared part is equal, comp stays 0.
        while (st1.hasMoreTokens() && st2.hasMoreTokens())
        {
            // Each part must be a decimal integer; a part such as "1a" makes Integer.parseInt
            // throw NumberFormatException out of this method.
            int num1 = Integer.parseInt(st1.nextToken());
            int num2 = Integer.parseInt(st2.nextToken());
            if (num1 < num2)
            {
                comp = -1;
                break;
            }
            else if (num1 > num2)
            {
                comp = 1;
                break;
            }
        }

        return comp;
    }

    /**
     *  Verifies the plan table columns against the columns expected for
     *  the database version.
     *
     *  @return 0 (no columns given)
     *          1 (table same structure)
     *          -1 (table needs to be recreated)
     */
    int verifyPlanTableColumns(ArrayList columns)
    {
        // Walks the 30 expected plan-table column positions in order and matches each one that
        // applies to this release against the next entry of columns. A position applies when the
        // release reaches its threshold: 7.3 for positions without a case, 8.0 for 20 to 22, 8.1
        // for 24, 8.2 for 25 to 27 and 10.0 for 30, while 28 and 29 never apply. For release
        // "8.1.7" that means positions 1 to 24 must appear as the first 24 entries, in that order.
        int result = 1;
    
        // A null or empty list returns 0 before any comparison, so callers can tell "no columns"
        // apart from a mismatch.
        if ((columns == null) || (columns.size() == 0))
        {
            result = 0;
            return result;
        }

        // Index into columns; it advances only on a match, so skipped positions consume no entry.
        int y = 0;
        // The loop ends at the first mismatch, because result is then -1 and the loop condition
        // fails.
        for (int i = 0; (i < 30) && (result == 1); i++) {
            switch (i + 1)
            {
            case 20:
            case 21:
            case 22:
                if (compareVersion(m_databaseVersion, "8.0") >= 0)
                {
                    if ((y < columns.size()) && ((String) columns.get(y)).equals(
                            PlanConstants.PLANTABLE_COLUMNNAMES[i]))
                    {
                        y++;
                    }
                    else
                    {
                        result = -1;
                    }
                }
                break;
            case 24:
                if (compareVersion(m_databaseVersion, "8.1") >= 0)
                {
                    if ((y < columns.size()) && ((String) columns.get(y)).equals(
                            PlanConstants.PLANTABLE_COLUMNNAMES[i]))
                    {
                        y++;
                    }
                    else
                    {
                        result = -1;
                    }
                }
                break;
            case 25:
            case 26:
            case 27:
                if (compareVersion(m_databaseVersion, "8.2") >= 0)
                {
                    if ((y < columns.size()) && ((String) columns.get(y)).equals(
                            PlanConstants.PLANTABLE_COLUMNNAMES[i]))
                    {
                        y++;
                    }
                    else
                    {
                        result = -1;
                    }
                }
                break;
            // Positions 28 and 29 are never expected here, whatever the release.
            case 28:
            case 29:
                break;
            case 30:
                if (compareVersion(m_databaseVersion, "10.0") >= 0)
                {
                    if ((y < columns.size()) && ((String) columns.get(y)).equals(
                            PlanConstants.PLANTABLE_COLUMNNAMES[i]))
                    {
                        y++;
                    }
                    else
                    {
                        result = -1;
                    }
                }
                break;
            // Positions without their own case need 7.3; below that release the first such
            // position sets -1 at once.
            default:
                if (compareVersion(m_databaseVersion, "7.3") >= 0)
                {
                    if ((y < columns.size()) && ((String) columns.get(y)).equals(
                            PlanConstants.PLANTABLE_COLUMNNAMES[i]))
                    {
                        y++;
                    }
                    else
                    {
                        result = -1;
                    }
                }
                else
                    result = -1;
                break;
            }
        }

        return result;
    }


    /*
     * @return createSpec
     */
    String getPlanTableCreateSpec()
    {
        // Builds the parenthesised column list for a plan-table CREATE statement, as "(NAME
        // TYPE,NAME TYPE,...)" with names and types taken from the PlanConstants arrays. Positions
        // 20 to 27 are included only when the release reaches the threshold for that case,
        // positions 28 and 29 are always left out, and every other position is written
        // unconditionally.
        StringBuffer createSpec = new StringBuffer("(");

        for (int i = 0; i < 30; ++i)
        {
            // Length before this position's text; comparing with it afterwards shows whether
            // anything was appended.
            int k = createSpec.length();
            switch (i + 1)
            {
                case 20:
                case 21:
                case 22:
                    if (compareVersion(m_databaseVersion, "8.0") >= 0)
                    {
                        createSpec.append(PlanConstants.PLANTABLE_COLUMNNAMES[i]);
                        createSpec.append(' ');
                        createSpec.append(PlanConstants.PLANTABLE_COLUMNTYPES[i]);
                    }
                    break;
                case 24:
                    if (compareVersion(m_databaseVersion, "8.1") >= 0)
                    {
                        createSpec.append(PlanConstants.PLANTABLE_COLUMNNAMES[i]);
                        createSpec.append(' ');
                        createSpec.append(PlanConstants.PLANTABLE_COLUMNTYPES[i]);
                    }
                    break;
                case 25:
                case 26:
                case 27:
                    if (compareVersion(m_databaseVersion, "8.2") >= 0)
                    {
                        createSpec.append(PlanConstants.PLANTABLE_COLUMNNAMES[i]);
                        createSpec.append(' ');
                        createSpec.append(PlanConstants.PLANTABLE_COLUMNTYPES[i]);
                    }
                    break;
		case 28:
		case 29:
		    break;
                // Positions with no case of their own, 30 among them, are written for every
                // release.
                default:
                    createSpec.append(PlanConstants.PLANTABLE_COLUMNNAMES[i]);
                    createSpec.append(' ');
                    createSpec.append(PlanConstants.PLANTABLE_COLUMNTYPES[i]);
                    break;
            }
            // A comma follows only positions that produced text, so skipped columns leave no empty
            // entries between commas.
            if (createSpec.length() > k)
                createSpec.append(',');
        }

        // clean up and complete paren
        int l = createSpec.length();
        // Drops the comma left after the last written column before closing the parenthesis.
        if (createSpec.charAt(l - 1) == ',')
            createSpec.delete(l - 1, l);

        createSpec.append(')');

        return createSpec.toString();
    }


    /**
     * Builds a query for plan rows from a named plan table, with the select list built with
     * noAlias set to true. The only bind variable, :1, is matched against STATEMENT_ID.
     */
    String getPlanSelectCommand(String planOwnerSchema, String planTableName)
    {
        StringBuffer query = new StringBuffer("SELECT ");
        query.append(buildPlanSelectList(true));
        query.append(" FROM ");
        // The owner prefix is written only for a non-empty schema, otherwise the table name stands
        // alone.
        if ((planOwnerSchema != null) && (planOwnerSchema.length() > 0))
        {
            query.append(planOwnerSchema);
            query.append('.');
        }
        query.append(planTableName);
        query.append(" WHERE STATEMENT_ID = :1");

        return query.toString();
    }


    /**
     * Builds a query for the plan of one cursor in V$SQL_PLAN, with the select list built with
     * noAlias set to false. Bind :1 is the address as a hex string converted by HEXTORAW, :2 the
     * hash value and :3 the child number.
     */
    String getPlanSelectCommand()
    {
        String q1 = new String("SELECT ");

        StringBuffer query = new StringBuffer(q1);
        query.append(buildPlanSelectList(false));
        query.append(" FROM v$sql_plan WHERE address = HEXTORAW(:1)");
        query.append(" AND hash_value = :2");
        query.append(" AND child_number = :3");

        return query.toString();
    }

    // Generate the query that will return the execution plans for multiple cursors.
    //
    // For each entry of arr, this function adds address, hash_value, child_number
    // bind variables.  For "n" cursors, "n" address, "n" hash_value, "n" child_number
    // variables are required.
    //
    // The resultant query will return multiple rows to the client.
    //
    String getPlansSelectCommand(ArrayList arr)
    {
        // Only the size of arr is used, not its elements, to decide how many bind triples the IN
        // list gets. The three cursor key columns are added after the plan columns so each
        // returned row can be matched to its cursor.
        String q1 = new String("SELECT ");

        StringBuffer query = new StringBuffer(q1);
        query.append(buildPlanSelectList(false));
	// These three columns follow the plan columns built by buildPlanSelectList.
	query.append(", address, hash_value, child_number");

        query.append(" FROM v$sql_plan WHERE");
        query.append(" (address, hash_value, child_number) IN (");

	int size = arr.size();
	int i = 0;
	while( i < size )
	{
	    // Bind numbers run on across triples: entry 0 gets :1, :2, :3 and entry 1 gets :4, :5, :6,
	    // so the caller must bind address, hash value and child number of entry i at positions
	    // 3i+1, 3i+2 and 3i+3. With an empty list nothing is written between the IN parentheses.
	    int k = (i*3) + 1;
	    if( i > 0 )
		query.append(", ");

	    query.append("(:"+k++);
	    query.append(", :"+k++);
	    query.append(", :"+k);
	    query.append(")");

	    i++;
	}

	// Sorting by the cursor key and then id keeps each cursor's plan rows together and in step
	// order.
	query.append(") ORDER BY address, hash_value, child_number, id");

        return query.toString();
    }


    /**
     * Runs ALTER SESSION SET USE_STORED_OUTLINES with the given category, but only when the
     * release is 8.1 or later; for earlier releases the call returns without doing anything.
     */
    public void applyOutlineCategory(Connection conn, String outlineCategory)
        throws SQLException
    {
        if (compareVersion(m_databaseVersion, "8.1") >= 0)
        {
	    if( s_log.isEnabledFor( Priority.DEBUG ) )
		s_log.debug("Applying outline category: " + outlineCategory);
            // The category is placed in the statement text as given, so it has to pass
            // isOutlineCategory first; a failing value raises SQLException before any statement is
            // created.
            if (!isOutlineCategory(outlineCategory))
            {
                throw new SQLException("Invalid outline category: "
                                       + outlineCategory);
            }
            try
            {
                String ALTER_SESSION =
                    "ALTER SESSION SET USE_STORED_OUTLINES = ";

                StringBuffer statement = new StringBuffer(ALTER_SESSION);
                statement.append(outlineCategory);

                // The first ALTER SESSION from either method opens the shared statement; later
                // calls reuse it.
                if (m_alterSessionStmt == null)
		{ // lazy instantiation
                    m_alterSessionStmt =
                        conn.createStatement();
		    SqlCollectionUtils.infoJdbc("ALTER SESSION cursor opened.");
		}

		String sql = statement.toString();
		SqlCollectionUtils.debugJdbc(sql);
                m_alterSessionStmt.execute(sql);
		SqlCollectionUtils.infoJdbc("Session altered.");
            }
            catch (SQLException se)
            {
                // close the cursor before rethrowing
                if (m_alterSessionStmt != null)
                {
                    try
                    {
                        m_alterSessionStmt.close();
                    }
                    catch (SQLException se2)
                    {
                        if( s_log.isEnabledFor(Priority.DEBUG ) )
			{
                            s_log.debug(se2);
			}
                    }
                    // Clearing the field after closing makes the next ALTER SESSION open a fresh
                    // statement instead of reusing the closed one.
                    m_alterSessionStmt = null;
		    SqlCollectionUtils.infoJdbc("ALTER SESSION cursor closed.");
                }
                // The original exception is rethrown; a failure while closing is only written to
                // the debug log.
                throw se;
            }    
        }
    }


    /**
     *  To set schema to <i>schema</i>
     */
    public void applyCurrentSchema(Connection conn, String schema)
    throws SQLException
    {
        // Runs ALTER SESSION SET CURRENT_SCHEMA with the name wrapped in double quotes, only when
        // the release is 7.3 or later, through the same shared statement and failure handling as
        // applyOutlineCategory.
        if (compareVersion(m_databaseVersion, "7.3") >= 0)
        {
	    if( s_log.isEnabledFor( Priority.DEBUG ) )
		s_log.debug("Applying current_schema: " + schema);
            // The name goes inside double quotes, so any quote character in it is rejected. A null
            // schema passes this check, and StringBuffer then appends the text null between the
            // quotes.
            if ((schema != null) && (schema.indexOf('"') >= 0))
            {
                throw new SQLException("Invalid schema name: " + schema);
            }
            try
            {
                String ALTER_SESSION = "ALTER SESSION SET CURRENT_SCHEMA = \"";

                StringBuffer statement = new StringBuffer(ALTER_SESSION);
                statement.append(schema);
                statement.append('\"');

                if (m_alterSessionStmt == null)
		{ // lazy instantiation
                    m_alterSessionStmt =
                        conn.createStatement();
		    SqlCollectionUtils.infoJdbc("ALTER SESSION cursor opened.");
		}

		String sql = statement.toString();
		SqlCollectionUtils.debugJdbc(sql);
                m_alterSessionStmt.execute(sql);
		SqlCollectionUtils.infoJdbc("Session altered.");
            }
            catch (SQLException se)
            {
                // close the cursor before rethrowing
                if (m_alterSessionStmt != null)
                {
                    try
                    {
                        m_alterSessionStmt.close();
                    }
                    catch (SQLException se2)
                    {
                        if( s_log.isEnabledFor(Priority.DEBUG ) )
			{
                            s_log.debug(se2);
			}
                    }
                    m_alterSessionStmt = null;
		    SqlCollectionUtils.infoJdbc("ALTER SESSION cursor closed.");
                }
                throw se;
            }    
        }
    }


    /**
     * Accepts either a name wrapped in double quotes with no quote inside, or a bare name made
     * only of letters, digits, '_', '$' and '#'. For example, "\"My Cat\"" and "DEFAULT" pass,
     * while "A-B" and "" fail.
     */
    private static boolean isOutlineCategory(String value)
    {
        if ((value == null) || (value.length() == 0))
            return false;
        int len = value.length();
        // Needs more than two characters, so a lone pair of quotes falls through to the character
        // check and fails there on the quote character.
        if ((len > 2) && (value.charAt(0) == '"') && (value.charAt(len - 1) == '"'))
            return value.substring(1, len - 1).indexOf('"') < 0;
        for (int i = 0; i < len; i++)
        {
            char c = value.charAt(i);
            if (!Character.isLetterOrDigit(c) && (c != '_') && (c != '$') && (c != '#'))
                return false;
        }
        return true;
    }


    /*
     * Returns an empty string for database versions before 7.3.
     */
    String getSqlGroupsCursorCommand(String whereClause)
    {
	// Builds a query that groups V$SQL rows by ADDRESS and HASH_VALUE for the listed command
	// types, summing buffer gets, disk reads, parse calls, executions and shared memory and
	// counting the rows as VERSION_COUNT. whereClause is applied to the grouped rows, so it can
	// test those SUM_ aliases and VERSION_COUNT. The clause text is placed in the query unchanged.
	if (compareVersion(m_databaseVersion, "7.3") >= 0)
	{
	    // only use is_obsolete column if DB version 9.0 or later
	    int version90 = 0;
	    // restrict query to statements that we support
	    String commandTypes = "2,3,6,7,47,189";

	    // From 9.0 on, only rows with IS_OBSOLETE = 'N' are counted.
	    if (compareVersion(m_databaseVersion, "9.0") >= 0)
	    {
		version90 = 1;
	    }

	    StringBuffer query = new StringBuffer("SELECT ADDRESS, HASH_VALUE, VERSION_COUNT FROM ");
	    query.append("(SELECT SUM(BUFFER_GETS) SUM_BUFFER_GETS, " ); 
	    query.append("SUM(DISK_READS) SUM_DISK_READS, "); 
	    query.append("SUM(PARSE_CALLS) SUM_PARSE_CALLS, "); 
	    query.append("SUM(EXECUTIONS) SUM_EXECUTIONS, "); 
	    query.append("SUM(SHARABLE_MEM) SUM_SHARABLE_MEM, "); 
	    query.append("COUNT(1) VERSION_COUNT, "); 
	    query.append("ADDRESS, HASH_VALUE ");
	    query.append("FROM V$SQL ");
	    query.append("WHERE COMMAND_TYPE IN (");
	    query.append(commandTypes);
	    query.append(") ");
	    
	    if (version90 == 1)
	    {
		query.append("AND IS_OBSOLETE = 'N' ");
	    }

	    // The outer WHERE wraps the caller's clause in parentheses so that its OR terms stay
	    // separate from the rest of the query.
	    query.append("GROUP BY ADDRESS, HASH_VALUE) ");
	    query.append("WHERE (");
	    query.append(whereClause);
	    query.append(')');

	    return query.toString();
	}
	else
	{
	    // applicable only for 7.3 and above
	    return "";
	}
    }

    /*
     * Returns an empty string for database versions before 7.3.
     */
    String getSqlCursorCommand(String whereClause)
    {
        // Builds a select over V$SQL whose column count and order are the same for every release
        // from 7.3 on. A column the release lacks is replaced by a constant, -1 or a blank, with
        // the column name written after it as its alias. From 9.0 on, every column is wrapped in
        // its entry from SQLCURSOR_AGGREGATES, and the rows are grouped by PLAN_HASH_VALUE and
        // limited to PLAN_HASH_VALUE > 0. Below 7.3 it returns an empty string.
        if (compareVersion(m_databaseVersion, "7.3") >= 0)
        {
	    // These flags control which columns may be selected;
	    //     some were added with version 8.0, 8.1... as version
	    //     goes up, columns are summed, i.e. more columns are selected
	    boolean props80 = true;
	    boolean props81 = true;
	    boolean version90 = false;

            if (compareVersion(m_databaseVersion, "9.0") >= 0)
            {
		version90 = props80 = props81 = true;
            }

	    // Traced by release: for 9.x all three flags are true; for 8.1.x props81 is true and
	    // props80 keeps its initial true; for 8.0.x only props80 is true; for 7.3 both are false.
	    if( version90 == false ){
		props81 = (compareVersion( m_databaseVersion, "8.1") >= 0);
		if( props81 == false )
		    props80 = (compareVersion( m_databaseVersion, "8.0") >= 0);
	    }

	    String aggStr;
	    StringBuffer query = new StringBuffer( "SELECT ");

	    // Columns 0 to 29 are selected on every supported release, aggregated from 9.0 on.
	    for( int k = 0; k < 30; k++ )
	    {
		if( version90 == true ){
		    aggStr = SqlConstants.SQLCURSOR_AGGREGATES[k];
		    query.append(aggStr + '(');
		}

		query.append(SqlConstants.SQLCURSOR_COLUMNNAMES[k]);

		if( version90 == true )
		    query.append(')');
		
		query.append(',');
		query.append(' ');
	    }

	    // Columns 30 and 31 need props80 and column 32 needs props81; otherwise -1 or a blank is
	    // written in front of the name, so the name becomes the alias of that constant.
	    if( props80 == false )
		query.append("-1 ");
	    else if( version90 == true )
		query.append(SqlConstants.SQLCURSOR_AGGREGATES[30] + '(');

	    query.append(SqlConstants.SQLCURSOR_COLUMNNAMES[30]);

	    if( version90 == true )
		query.append(')');

	    query.append(',');
	    query.append(' ');

	    if( props80 == false )
		query.append("' ' ");
	    else if( version90 == true )
		query.append(SqlConstants.SQLCURSOR_AGGREGATES[31] + '(');

	    query.append(SqlConstants.SQLCURSOR_COLUMNNAMES[31]);

	    if( version90 == true )
		query.append(')');

	    query.append(',');
	    query.append(' ');

	    if( props81 == false )
		query.append("' ' ");
	    else if( version90 == true )
		query.append(SqlConstants.SQLCURSOR_AGGREGATES[32] + '(');

	    query.append(SqlConstants.SQLCURSOR_COLUMNNAMES[32]);

	    if( version90 == true )
		query.append(')');

	    // Columns 33 to 38 are numeric and exist only from 9.0 on; earlier releases select -1
	    // under each name.
	    for( int k = 33; k <= 38; k++ ){
		query.append(',');
		query.append(' ');
		if( version90 == false )
		    query.append("-1 ");
		else {
		    aggStr = SqlConstants.SQLCURSOR_AGGREGATES[k];
		    query.append(aggStr + '(');
		}
		query.append(SqlConstants.SQLCURSOR_COLUMNNAMES[k]);
		if( version90 == true )
		    query.append(')');
	    }

	    // Columns 39 to 42 are text and exist only from 9.0 on; earlier releases select a blank
	    // under each name.
	    int k = 39;
	    int m = 42;
	    for(; k <= m; k++ ){
		query.append(',');
		query.append(' ');
		if( version90 == false )
		    query.append("' ' ");
		else {
		    aggStr = SqlConstants.SQLCURSOR_AGGREGATES[k];
		    query.append(aggStr + '(');
		}
		query.append(SqlConstants.SQLCURSOR_COLUMNNAMES[k]);
		if( version90 == true )
		    query.append(')');
	    }

	    query.append(" FROM V$SQL ");
	    if( version90 == true )
		query.append("WHERE PLAN_HASH_VALUE > 0 AND (");
	    else
		query.append("WHERE (");
            query.append( whereClause );
            query.append(')');

            // Grouping is needed from 9.0 on because every selected column is then an aggregate.
            if( version90 == true )
		query.append("  GROUP BY PLAN_HASH_VALUE");

	    return query.toString();
        }
	else // not supported because version is not 7.3 or higher
        return "";
    }

    
    /**
     * Gives the select-list text for one plan column position, numbered from 1, for releases
     * before 8.0. When noAlias is false, positions 1, 3, 10, 2, 9 and 12 become a blank, SYSDATE
     * or -1 aliased with the column name; when true, they read the real column, with NVL mapping
     * nulls in 9 and 12 to -1. Positions 20 to 30, except 23, are constants for either flag.
     * Numbers outside 1 to 30 return null, and buildPlanSelectList only passes 1 to 30.
     */
    private StringBuffer get73ColumnSpec(int col, boolean noAlias)
    {
        StringBuffer cspec = null;

        switch (col)
        {
            case 1:
            case 3:
            case 10:
            {
                cspec = new StringBuffer("");
                if( noAlias == false )
                    cspec.append("' ' \"");
                cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                if( noAlias == false )
                    cspec.append('"');
            }
            break;

            case 2: // use SYSDATE
            {
                cspec = new StringBuffer("");
                if( noAlias == false )
                    cspec.append("SYSDATE \"");
                cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                if( noAlias == false )
                    cspec.append('"');
            }
            break;

            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
                cspec = new StringBuffer(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                break;

            case 9:
            case 12:
            {
                if( noAlias == false )
                {
                    cspec = new StringBuffer("-1 \"");
                    cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                    cspec.append('"');
                }
		else
		{
                    cspec = new StringBuffer("NVL(");
                    cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                    cspec.append(", -1) \"");
                    cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                    cspec.append('"');
		}
            }
            break;

            // These numeric columns are read for either flag, with NVL turning a null into -1
            // under the same name.
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            {
                cspec = new StringBuffer("NVL(");
                cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                cspec.append(", -1) \"");
                cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                cspec.append('"');
            }
            break;

            case 19:
                cspec = new StringBuffer(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                break;

            // Positions 20, 21 and 24 have no 7.3 column, so a blank is selected under that name.
            case 20:
            case 21:
            case 24:
            {
                cspec = new StringBuffer("\' \' \"");
                cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                cspec.append('"');
            }
            break;

            // Numeric positions not present in 7.3 select -1 under the column name; later layers
            // replace them as their releases add them.
            case 22:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            {
                cspec = new StringBuffer("-1 \"");
                cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                cspec.append('"');
            }
            break;

            case 23:
            {
                cspec = new StringBuffer(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
            }
            break;
        }

        return cspec;
    }


    /**
     * Adds the columns that come with 8.0 on top of the 7.3 layer: 20 and 21 are read directly and
     * 22 through NVL with -1 for null. Every other position is handled by get73ColumnSpec.
     */
    private StringBuffer get80ColumnSpec(int col, boolean noAlias)
    {
        StringBuffer cspec;

        switch (col)
        {
            case 20:
            case 21:
            {
                cspec = new StringBuffer(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
            }
            break;

            case 22:
            {
                cspec = new StringBuffer("NVL(");
                cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                cspec.append(", -1) \"");
                cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                cspec.append('"');
            }
            break;

            default:
                cspec = get73ColumnSpec(col, noAlias);
        }

        return cspec;
    }


    /**
     * Adds position 24, which comes with 8.1, and passes every other position down to
     * get80ColumnSpec.
     */
    private StringBuffer get81ColumnSpec(int col, boolean noAlias)
    {
        StringBuffer cspec;

        switch (col)
        {
            case 24:
            {
                cspec = new StringBuffer(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
            }
            break;

            default:
                cspec = get80ColumnSpec(col, noAlias);
        }

        return cspec;
    }


    /**
     * Adds positions 25 to 29 for 8.2 and passes the rest down to get81ColumnSpec. Positions 25 to
     * 27 are always read through NVL.
     */
    private StringBuffer get82ColumnSpec(int col, boolean noAlias)
    {
        StringBuffer cspec;

        switch (col)
        {
            case 25:
            case 26:
            case 27:
            {
                cspec = new StringBuffer("NVL(");
                cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                cspec.append(", -1) \"");
                cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                cspec.append('"');
            }
            break;

            case 28:
            case 29:
            {
		// For 28 and 29 the choice runs opposite to positions 9 and 12 in the 7.3 layer: with
		// noAlias true a constant -1 is selected, and with false the column is read through NVL.
		if( noAlias == true ){
		    cspec = new StringBuffer("-1 \"");
		    cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
		    cspec.append('"');
		}
		else {
		    cspec = new StringBuffer("NVL(");
		    cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
		    cspec.append(", -1) \"");
		    cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
		    cspec.append('"');
		}
            }
            break;

            default:
                cspec = get81ColumnSpec(col, noAlias);
        }

        return cspec;
    }

    /**
     * Adds position 30, read through NVL with -1 for null, and passes every other position down to
     * get82ColumnSpec. Together the five methods form a chain in which each layer overrides only
     * the positions its release adds.
     */
    private StringBuffer get10iColumnSpec(int col, boolean noAlias)
    {
        StringBuffer cspec;

        switch (col)
        {
            case 30:
            {
                cspec = new StringBuffer("NVL(");
                cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                cspec.append(", -1) \"");
                cspec.append(PlanConstants.PLANTABLE_COLUMNNAMES[col - 1]);
                cspec.append('"');
            }
            break;

            default:
                cspec = get82ColumnSpec(col, noAlias);
        }

        return cspec;
    }


    /**
     * Build parameterized select list
     */
    private String buildPlanSelectList(boolean noAlias)
    {
        StringBuffer query = new StringBuffer();

        // constructing select clause
        if (compareVersion(m_databaseVersion, "8.0") == -1)
        {
            for (int i = 0; i < 30; ++i)
            {
                if (i != 0)
                {
                    query.append(',');
                    query.append(' ');
                }
                query.append(get73ColumnSpec(i + 1, noAlias).toString());
            }
        }
        else if (compareVersion(m_databaseVersion, "8.1") == -1)
        {
            for (int i = 0; i < 30; ++i)
            {
                if (i != 0)
                {
                    query.append(',');
                    query.append(' ');
                }
                query.append(get80ColumnSpec(i + 1, noAlias).toString());
            }
        }
        else if (compareVersion(m_databaseVersion, "8.2") == -1)
        {
            for (int i = 0; i < 30; ++i)
            {
                if (i != 0)
                {
                    query.append(',');
                    query.append(' ');
                }
                query.append(get81ColumnSpec(i + 1, noAlias).toString());
            }
        }
	else if (compareVersion(m_databaseVersion, "10.0") == -1)
        {
            for (int i = 0; i < 30; ++i)
            {
                if (i != 0)
                {
                    query.append(',');
                    query.append(' ');
                }
                query.append(get82ColumnSpec(i + 1, noAlias).toString());
            }
        }
        else
        {
            for (int i = 0; i < 30; ++i)
            {
                if (i != 0)
                {
                    query.append(',');
                    query.append(' ');
                }

                query.append(get10iColumnSpec(i+1, noAlias).toString());
            }
        }

        return query.toString();
    }


    /**
     * Closes the shared ALTER SESSION statement if one is open. A close failure is only logged at
     * debug level, and the field is cleared either way, so a second call does nothing.
     */
    void dispose()
    {
        if (m_alterSessionStmt != null)
        {
            try
            {
                m_alterSessionStmt.close();
            }
            catch (SQLException se2)
            { 
                if (s_log.isEnabledFor(Priority.DEBUG))
                    s_log.debug(se2); 
            }
            m_alterSessionStmt = null;
            SqlCollectionUtils.infoJdbc("ALTER SESSION cursor closed.");
        }
    }

    /**
     * Assesses version information to advise if a feature is not available
     * for use.
     */
    public boolean vetoFeature(VetoableFeature feature)
    {
        // Returns true when the release is below the one a feature needs: ids 0 and 7 need 7.3,
        // ids 3 and 5 need 8.1, and id 6 needs 8.2. Any other id is never vetoed.
        boolean veto = false;

        switch (feature.getId())
        {
            case 0:
                veto = compareVersion(m_databaseVersion, "7.3") == -1;
                break;

            case 3:
                veto = compareVersion(m_databaseVersion, "8.1") == -1;
                break;

            case 5:
                veto = compareVersion(m_databaseVersion, "8.1") == -1;
                break;

            case 6:
                veto = compareVersion(m_databaseVersion, "8.2") == -1;
                break;

            case 7:
                veto = compareVersion(m_databaseVersion, "7.3") == -1;
                break;
        }

        return veto;
    }

}

// end of VersionAssessor
