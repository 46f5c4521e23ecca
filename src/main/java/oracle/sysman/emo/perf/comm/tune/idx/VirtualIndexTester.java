package oracle.sysman.emo.perf.comm.tune.idx;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.bean.sql.plan.FeatureDeterminant;
import oracle.sysman.emo.perf.bean.sql.plan.SqlCollectionUtils;
import oracle.sysman.emo.perf.bean.sql.plan.SqlPlanStepEntity;
import oracle.sysman.emo.perf.bean.sql.plan.VetoableFeature;
import oracle.sysman.util.jdbc.ConnectionWrapper;

/**
 * VirtualIndexTester provides functionality to enable/disable use of 
 * nosegment indexes in a database instance        
 */
class VirtualIndexTester
{
    /** Statement to enable use of virtual indexes */
    private static String SQL_ENABLE_VIRTUAL_INDEX = "ALTER SESSION SET \"_use_nosegment_indexes\" = true";

    /** Statement to disable use of virtual indexes */
    private static String SQL_DISABLE_VIRTUAL_INDEX = "ALTER SESSION SET \"_use_nosegment_indexes\" = false";
    
    /** Marker value meaning that no index-creation sort step was found in the explain plan */
    private static long NOT_THE_STEP_MARKER = -999;
    
    /** Step option for creating an index*/
    private static String CREATE_INDEX_OPTION = "CREATE INDEX";

    /** Step name for sort*/
    private static String SORT_OPERATION = "SORT";

    /**
     * Session-scoped: affects only this connection until disableVirtualIndex runs on it.
     */
    protected static void enableVirtualIndex(ConnectionWrapper conn) throws SQLException
    {
        Statement stmt = conn.createStatement();
        stmt.execute(VirtualIndexTester.SQL_ENABLE_VIRTUAL_INDEX);
        stmt.close();
    }

    protected static void disableVirtualIndex(ConnectionWrapper conn) throws SQLException
    {
        Statement stmt = conn.createStatement();
        stmt.execute(VirtualIndexTester.SQL_DISABLE_VIRTUAL_INDEX);
        stmt.close();
    }

    /** Given statement sql, assuming recommended indexes, stores the explain plan for the sql in the index set */
    protected static void costForIndex( ConnectionWrapper cw, String sql, RecomIndexSet idxSet) throws Exception
    {
        // The empty-set return also keeps pstmt from being null when the finally block closes it.
        if( idxSet.size() == 0)
            return;

        // create indexes
        Iterator it = null;
        RecomIndex index = null;
        PreparedStatement pstmt = null;
        ArrayList created = new ArrayList();
        try
        {
            it = idxSet.iterator();
            while( it.hasNext())
            {
                index = (RecomIndex)it.next();
                // Every index must be created before the explain so the plan sees all of them
                // together.
                pstmt = cw.prepareStatement( index.getCreateSql( true));
                pstmt.execute();
                created.add( index);
                pstmt.clearParameters();
                pstmt.close();
            }

            // get explain plan for statement
            SqlPlanStepEntity planStep = VirtualIndexTester.getExplainPlan( sql, cw);
            
            idxSet.setExplainPlan( planStep);

            // drop the virtual indexes
            it = idxSet.iterator();
            while( it.hasNext())
            {
                index = (RecomIndex)it.next();
                pstmt = cw.prepareStatement( index.getDropSql());
                pstmt.execute();
                created.remove( index);
                pstmt.clearParameters();
                pstmt.close();
            }
        }
        finally
        {
            pstmt.close();
            // drop any virtual index still left when an earlier step did not complete
            for( int i=0; i<created.size(); i++)
            {
                PreparedStatement dropStmt = null;
                try
                {
                    dropStmt = cw.prepareStatement( ((RecomIndex)created.get( i)).getDropSql());
                    dropStmt.execute();
                }
                catch( SQLException e)
                {
                    // continue with the remaining indexes; the original exception is propagated
                }
                finally
                {
                    if( dropStmt != null)
                        dropStmt.close();
                }
            }
        }
    }

    /** Sets the sort space of each index in the set from the explain plan of its CREATE INDEX statement (9.0 or higher only) */
    protected static void getTempSpace( RecomIndexSet idxSet, ConnectionWrapper cw) throws Exception
    {
        // Older versions are skipped, so tempSpace keeps whatever value it already had.
        if( !cw.isVersionEqualOrHigher( "9.0"))
            return;

        if( idxSet.size() == 0)
            return;

        Iterator it = null;
        RecomIndex index = null;
        it = idxSet.iterator();
        while( it.hasNext())
        {
            index = (RecomIndex)it.next();
            
            // Explains the real CREATE INDEX, not the NOSEGMENT form, so the plan includes the
            // index-build sort step.
            long tempSpace = VirtualIndexTester.getTempSpace( VirtualIndexTester.getExplainPlan( index.getCreateSql( false), cw));
            if( tempSpace != VirtualIndexTester.NOT_THE_STEP_MARKER) 
            { 
                // A step reporting -1 is stored as 0; when no sort step is found the previous
                // value is kept.
                index.setTempSpace( tempSpace == -1 ? 0 : tempSpace);
            }
        }
    }

    protected static SqlPlanStepEntity getExplainPlan( String sql, ConnectionWrapper cw) throws Exception
    {
        // The cached-cursor plan feature is vetoed, so the explain is always freshly computed
        // against the current indexes.
        FeatureDeterminant featDetermine = new FeatureDeterminant( new Properties(), cw);
        featDetermine.vetoFeature( VetoableFeature.CACHEDCURSORPLAN);
        SqlEntity stmtEntity = new SqlEntity( sql);
        SqlCollectionUtils.explainSql( featDetermine, stmtEntity);
        return stmtEntity.getPlan();
    }

    /**
     * Depth-first search returning the temp space of the first SORT step whose option is CREATE
     * INDEX, or -999 if there is none.
     */
    private static long getTempSpace( SqlPlanStepEntity planStep)
    {
        long tempSpace = VirtualIndexTester.NOT_THE_STEP_MARKER;
        if( planStep.getOptions() != null && planStep.getOptions().equals( VirtualIndexTester.CREATE_INDEX_OPTION) &&
            planStep.getOperation() != null && planStep.getOperation().equals( VirtualIndexTester.SORT_OPERATION))
            return planStep.getTempSpace();

        ArrayList children = planStep.getChildren();
        if( children != null)
        {
            for( int i=0; i<children.size(); i++)
            {
                tempSpace = VirtualIndexTester.getTempSpace( (SqlPlanStepEntity)children.get( i));
                if( tempSpace != VirtualIndexTester.NOT_THE_STEP_MARKER) 
                    return tempSpace;
            }
        }
        return tempSpace;
    }
}
