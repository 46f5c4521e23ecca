/*
 * Command-line driver for index recommendations. main parses options into the static fields, and
 * testIndex then connects, explains the SQL, and gathers the tables read by full scans from that
 * plan. It passes both to IndexRecommender and hands the resulting sets to presentIndexRecoms. All
 * results go to the debug log, so nothing is reported unless DEBUG is enabled for the logger.
 * printHelp ends the JVM with status 1, so any rejected or missing argument stops the run before
 * testIndex is reached.
 */
package oracle.sysman.emo.perf.comm.tune.idx;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.sysman.emo.perf.bean.sql.plan.SqlCollectionUtils;
import oracle.sysman.emo.perf.bean.sql.plan.SqlPlanStepEntity;
import oracle.sysman.util.jdbc.ConnectionWrapper;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Command-line interface for the IndexRecommender
 */
public class IndexTester
{
    /**
     * Every message below, including the usage text, is checked against DEBUG before it is logged;
     * only the error messages bypass that check.
     */
    static final Category s_log = Category.getInstance("em.db.perf.sql");

    /**
     * Credentials used when no -u option is given.
     */
    private static String m_user	  	 = "SYSTEM";
    private static String m_password   	 = "MANAGER";
    /**
     * Target and statement stay null until -t and -f set them; main refuses to continue unless
     * both were seen.
     */
    private static String m_host	  	 = null;
    private static String m_port       	 = null;
    private static String m_sid          = null;
    private static String m_sql		  	 = null;
    
    /**
     * Compared with equals against a plan step's operation and options, so case and spacing must
     * match exactly.
     */
    private static String TABLE_ACCESS   = "TABLE ACCESS";
    private static String ACCESS_FULL    = "FULL";

    public static void main(String[] args) 
    {
        // <-------------------------------------- get program args -------------------------------------->
        int targetSpecified = 0;
        // Set to 1 when the matching option is parsed; after the loop both must be 1 or the run
        // exits.
        int sqlSpecified = 0;

        try
        {
            for (int i=0; i< args.length; i++)
            {
                String arg = args[i];
                // Only the first character is inspected: anything not starting with '-' falls to
                // the default branch and exits through printHelp.
                char argChar = arg.charAt(0);
                switch (argChar)
                {
                case '-':
                    // argument is an option, decode which one it is
                    if (arg.length() == 1)
                    {
                        if (s_log.isEnabledFor(Priority.DEBUG))
                            s_log.debug(" - IndexTester.main error - Invalid option: -");			
                        
                        // printHelp exits, so a bare "-" never reaches the charAt(1) call below.
                        printHelp();		
                    }
                    // Only the second character selects the option, so "-user" is treated the same
                    // as "-u".
                    argChar = arg.charAt(1);
                    switch (argChar)
                    {
                    case 'h':
                    case 'H':
                        printHelp();
                        break;
                        
                    // Consumes the next two arguments, advancing i past them so they are not
                    // parsed as options; for example "-u scott tiger" sets user scott and password
                    // tiger.
                    case 'u':
                    case 'U':
                        // credentials
                        m_user = args[++i];
                        m_password = args[++i];
                        break;

                    // Consumes three values in the fixed order host, port, sid, for example "-t
                    // dbhost 1521 orcl".
                    case 't':
                    case 'T':
                        // target
                        m_host = args[++i];
                        m_port = args[++i];
                        m_sid = args[++i];
                        targetSpecified = 1;
                        break;

                    // The file is read as soon as the option is seen; a read failure exits inside
                    // getSqlFromFile.
                    case 'f':
                    case 'F':
                        // get sql
                        m_sql = IndexTester.getSqlFromFile(args[++i]);
                        sqlSpecified = 1;
                        break;

                    default:
                        printHelp();
                    }
                    break;

                default:
                    printHelp();
                    break;
                }
            }
        }
        catch( Error e)
        {
            printHelp();
        }

        // Both -t and -f are required; -u is optional.
        if( targetSpecified == 0 || sqlSpecified == 0)
            printHelp();

        IndexTester.testIndex();
    }

    /**
     * Reads the whole file as one statement. Lines are joined with a line break between them, so
     * tokens on adjacent lines stay separate.
     */
    private static String getSqlFromFile( String fileName)
    {
        String sql = null;

        try
        {
            BufferedReader br = new BufferedReader( new FileReader( fileName));
            StringBuffer sb = new StringBuffer();
            String str = null;
            // readLine strips line terminators, so one newline is appended per line.
            while( ((str = br.readLine()) != null) )
                sb.append( str).append( '\n');
            br.close();

            // Trailing whitespace is trimmed first so a final semicolon is found; "select 1 from
            // dual;\n" becomes "select 1 from dual". Only one semicolon is removed, so ";;" leaves
            // one behind.
            sql = sb.toString().trim();

            // cut trailing ';' if any
            if( sql.endsWith( ";"))
                sql = sql.substring(0, sql.length() - 1);
        }
        catch( Exception e)
        {
            // Read failures are logged with their stack trace and the program exits, so callers
            // never receive the null initial value.
            IndexTester.s_log.error(" - IndexTestor.getSQLFromFile failed with exception: " + e.toString());
            StringWriter strWriter = new StringWriter(1000);
            e.printStackTrace( new PrintWriter(strWriter));
            IndexTester.s_log.error(strWriter.toString());
            IndexTester.printHelp();
        }
        catch( Error e)
        {
            IndexTester.s_log.error(" - IndexTestor.getSQLFromFile failed with exception: " + e.toString());
            StringWriter strWriter = new StringWriter(1000);
            e.printStackTrace( new PrintWriter(strWriter));
            IndexTester.s_log.error(strWriter.toString());
            IndexTester.printHelp();
        }
        
        return sql;
    }

    private static void printHelp()
    {
        // Usage text is only logged at DEBUG, but the exit below happens in every case, including
        // an explicit -h.
        if (s_log.isEnabledFor(Priority.DEBUG))
        {
            StringBuffer buf = new StringBuffer("- IndexTester.printHelp");
            buf.append("\nIndexTester Usage:\n");
            buf.append("\n\t -t host port sid          Target information (required)");
            buf.append("\n\t -u user password          User credentials (optional, defaults to: system manager)");
            buf.append("\n\t -f filename               File with the SQL statement (required)");
            s_log.debug(buf.toString());
        }
        
        System.exit( 1);
    }
    
    /** Given a SQL statement and a database instance, generate index recommendations*/
    private static void testIndex()
    {
        if (s_log.isEnabledFor(Priority.DEBUG))
        {
            s_log.debug(" - IndexTester.testIndex "
                        + "Generating recommendations for: "
                        + m_user + "@" + m_host + ":" + m_port + ":" + m_sid
                        + " for SQL statement: " + "\n\t" + m_sql);
        }

        try
        {
            // Every later step in this method runs on this one connection.
            ConnectionWrapper cw = (ConnectionWrapper)SqlCollectionUtils.establishConnection(m_user, m_password, m_host, m_port, m_sid);

            // The unmodified plan serves both as the source of full scans and as the baseline
            // handed to the recommender.
            SqlPlanStepEntity costlyPlanStep = VirtualIndexTester.getExplainPlan(m_sql, cw);
            // Holds upper-case "OWNER.NAME" strings; being a set, a table scanned fully more than
            // once is counted once.
            HashSet             fullAccessSet   = new HashSet();
            IndexTester.getFullTableScans(costlyPlanStep, fullAccessSet);
            if (s_log.isEnabledFor(Priority.DEBUG))
                s_log.debug(" - IndexTester.testIndex Number of tables with full table scan: " + fullAccessSet.size());

            IndexRecommender indexRecom = new IndexRecommender();
            RecomIndexSet[] recomIndexSets = indexRecom.generateRecommendations(m_sql, cw, true, null, fullAccessSet, costlyPlanStep);
            // A null or empty result only produces a debug message; presentIndexRecoms is never
            // given an empty array from here.
            if (recomIndexSets != null && recomIndexSets.length > 0)
                IndexTester.presentIndexRecoms(recomIndexSets, cw);
            else
            if (s_log.isEnabledFor(Priority.DEBUG))
                s_log.debug(" - IndexTester.testIndex "
                            + " No recommendations generated");
        }
        catch( Exception e)
        {
            // Failures are logged but not rethrown, so main returns normally after an error.
            IndexTester.s_log.error(" - IndexTestor.testIndex failed with exception: " + e.toString());
            StringWriter strWriter = new StringWriter(1000);
            e.printStackTrace( new PrintWriter(strWriter));
            IndexTester.s_log.error(strWriter.toString());
        }
    }

    private static void getFullTableScans( SqlPlanStepEntity planStep, Set fullAccessSet)
    {
        // Visits steps depth-first, parent before children. getOperation must be non-null because
        // equals is called on it; options may be null. A step with owner scott and name emp adds
        // "SCOTT.EMP".
        if( planStep.getOperation().equals( IndexTester.TABLE_ACCESS) &&
            planStep.getOptions() != null &&
            planStep.getOptions().equals( IndexTester.ACCESS_FULL))
            fullAccessSet.add( (planStep.getObjectOwner() + "." + planStep.getObjectName()).toUpperCase());

        ArrayList children = planStep.getChildren();
        if( children != null && children.size() > 0)
        {
            SqlPlanStepEntity child = null;
            for( int i=0; i<children.size(); i++)
            {
                child = (SqlPlanStepEntity)children.get( i);
                getFullTableScans( child, fullAccessSet);
            }
        }
    }

    /** Given a SQL statement and a database instance, generate index recommendations
     *  without getting an explain plan ( for test only) */
    private static void testIndexWithoutExplainPlan()
    {
        if (s_log.isEnabledFor(Priority.DEBUG))
        {
            s_log.debug(" - IndexTester.testIndexWithoutExplainPlan "
                        + "Creating IndexTester for: "
                        + m_user + "@" + m_host + ":" + m_port + ":" + m_sid
                        + "\n\tfor SQL statement: " + m_sql );
        }
        
        IndexRecommender indexRecom = new IndexRecommender();

       try
       {
           ConnectionWrapper cw = (ConnectionWrapper)SqlCollectionUtils.establishConnection(m_user, m_password, m_host, m_port, m_sid);
           
           // Uses the four-argument overload, which receives neither a full-scan set nor an
           // original plan.
           RecomIndexSet[] recomIndexSet = indexRecom.generateRecommendations( m_sql, cw, true, null);
           IndexTester.presentIndexRecoms( recomIndexSet, cw);
        }
        catch( Exception e)
        {
            IndexTester.s_log.error(" - IndexTestor.testIndexWithoutExplainPlan failed with exception: " + e.toString());
            StringWriter strWriter = new StringWriter(1000);
            e.printStackTrace( new PrintWriter(strWriter));
            IndexTester.s_log.error(strWriter.toString());
        }
    }
    
    /** Presents message about recommended indexes */
    private static void presentIndexRecoms( RecomIndexSet[] recomIndexSets, ConnectionWrapper cw)
    {
        // The original cost and plan are read from element 0 only, so the array must be non-empty;
        // testIndex checks this before calling.
        if (recomIndexSets != null && s_log.isEnabledFor(Priority.DEBUG))
        {
            RecomIndexSet recomIndexSet = null;
            RecomIndex index = null;
            Iterator it = null;
            s_log.debug(" - IndexTester.presentIndexRecoms "
                        + " Cost without the recommended index(es)=" + recomIndexSets[0].getOrigCost());
            // The baseline plan is printed once, then each set is reported against it.
            SqlPlanStepEntity explainPlan = recomIndexSets[0].getOrigExplainPlan();
            if( explainPlan != null)
            {
                s_log.debug(" - IndexTester.presentIndexRecoms\tExplain plan without the recommended index(es):");
                IndexTester.printExplainPlan( explainPlan, 1);
            }
            // Each set lists its indexes as real CREATE INDEX statements (without NOSEGMENT),
            // followed by either its cost, plan and improvement or the reason it has none.
            for( int i=0; i<recomIndexSets.length; i++)
            {
                recomIndexSet = recomIndexSets[i];
                it = recomIndexSet.iterator();

                while( it.hasNext())
                {
                    index = (RecomIndex)it.next();
                    s_log.debug(" - IndexTester.presentIndexRecoms "
                                + index.getCreateSql( false));        
                    
                    // print virtual index temp space only for version 9.0 or higher
                    if( cw.isVersionEqualOrHigher( "9.0"))
                        s_log.debug(" - IndexTester.presentIndexRecoms\tSort space required=" + index.getTempSpace());
                }

                if( recomIndexSet.hasRecoms() == true)
                {
                    s_log.debug(" - IndexTester.presentIndexRecoms\tCost with the recommended index(es)=" + recomIndexSet.getCost());
    
                    explainPlan = recomIndexSet.getExplainPlan();
                    if( explainPlan != null)
                    {
                        s_log.debug(" - IndexTester.presentIndexRecoms\tExplain plan with the recommended index(es):");
                        IndexTester.printExplainPlan( explainPlan, 1);
                    }
    
                    // With an original cost of 200 and a new cost of 50, percentImprovement gives
                    // 75.0, printed as "75%". Values below 1, such as 0.5, use two decimals
                    // ("0.50%"), and so does any negative value.
                    double improvement = recomIndexSet.percentImprovement();
                    DecimalFormat df = null;
                    if( improvement >= 1)
                        df = new DecimalFormat( "##0");
                    else
                        df = new DecimalFormat( "##0.00");
                    s_log.debug(" - IndexTester.presentIndexRecoms\tImprovement=" + df.format( improvement) + "%");
                }
                else
                {
                    s_log.debug(" - IndexTester.presentIndexRecoms\tNo new indexes recommended");
                    // The reason may be null, in which case only the no-recommendation line is
                    // logged.
                    String msg = recomIndexSet.getReason();
                    if( msg != null)
                        s_log.debug(" - IndexTester.presentIndexRecoms\tReason: " + msg);
                }
            }
        }
        else
        if (s_log.isEnabledFor(Priority.DEBUG))
            s_log.debug("IndexTester.presentIndexRecoms\tNo new indexes recommended");
    }

    private static void printExplainPlan( SqlPlanStepEntity explainPlan, int depth)
    {
        if( s_log.isEnabledFor(Priority.DEBUG))
        {
            // Null options, owner or name are printed as empty strings; cost and operation are
            // printed as returned.
            s_log.debug("IndexTester.printExplainPlan\t\t" +
                        explainPlan.getCost() + " " +
                        explainPlan.getOperation() + " " +
                        (explainPlan.getOptions() == null ? "" : explainPlan.getOptions()) + " " +
                        (explainPlan.getObjectOwner() == null ? "" : explainPlan.getObjectOwner()) + " " +
                        (explainPlan.getObjectName() == null ? "" : explainPlan.getObjectName()));
        }
        // Children are visited in list order after their parent, so the log lines follow the plan
        // tree in pre-order.
        ArrayList children = explainPlan.getChildren();
        if( children != null)
        {
            depth++;
            for( int i=0; i<children.size(); i++)
            {
                SqlPlanStepEntity currChild = (SqlPlanStepEntity)children.get( i);
                IndexTester.printExplainPlan( currChild, depth);
            }
        }
    }
}
