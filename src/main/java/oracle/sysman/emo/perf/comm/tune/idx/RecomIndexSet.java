package oracle.sysman.emo.perf.comm.tune.idx;

import java.util.HashSet;
import java.util.Iterator;

import oracle.sysman.emo.perf.bean.sql.plan.SqlPlanStepEntity;

/**
 * A wrapper for a group of recommendations generate for a query. Offers set-like
 * functionality too, and can return the cost of a query with/without the indexes
 * this class represents.
 *
 * @see RecomIndex
 * @see IndexRecommender
 */
public class RecomIndexSet extends HashSet
{

    /** Explain plan for query, given the recommended indexes */
    private SqlPlanStepEntity m_plan;
    
    /** Original explain plan for query, without the recommended indexes */
    private SqlPlanStepEntity m_origPlan;
    
    /** Whether index recommendations were generated for the query */
    private boolean m_hasRecoms;
    
    /** Reason index recommendations were not generated for the query if any */
    private String m_reason;
    
    /**
     * Both cost getters throw NullPointerException until the matching plan has been set.
     */
    public long getCost()
    {
        return m_plan.getCost();
    }

    public long getOrigCost()
    {
        return m_origPlan.getCost();
    }

    public SqlPlanStepEntity getExplainPlan()
    {
        return m_plan;
    }

    public SqlPlanStepEntity getOrigExplainPlan()
    {
        return m_origPlan;
    }

    /** Returns whether index recommendations were generated for the query */
    public boolean hasRecoms() 
    { 
        return m_hasRecoms; 
    }

    /** Returns the reason index recommendations were not generated for the query if any */
    public String  getReason() 
    { 
        return m_reason; 
    }

    /**
     * Percentage improvement in cost as a result of using the recommended
     * indexes.
     */
    public double percentImprovement()
    {
        long costWithIdx    = m_plan.getCost();
        long costWithoutIdx = m_origPlan.getCost();

        // A negative cost with indexes or a non-positive original cost yields 0, which also avoids
        // division by zero. E.g. original 200 and indexed 50 give (200-50)*100/200 = 75.0; a worse
        // plan gives a negative value.
        if (costWithIdx < 0 || costWithoutIdx <= 0)
            // cost with indexes is negative or original cost is not positive, return 0
            return 0.0;

        double cIdx = (double) costWithIdx;
        double cNoIdx = (double) costWithoutIdx;
        return ((cNoIdx - cIdx) * 100) / cNoIdx;
    }

    /* Only add distinct entries to this set */
    protected void add(RecomIndex addition)
    {
        Iterator it = this.iterator();
        while (it.hasNext())
        {
            RecomIndex current = (RecomIndex) it.next();
            if (current.equals(addition))
                // Don't add it.
                return;

        }

        super.add(addition);

    }

    protected void setExplainPlan(SqlPlanStepEntity plan)
    {
        m_plan = plan;
    }

    protected void setOrigExplainPlan(SqlPlanStepEntity origPlan)
    {
        m_origPlan = origPlan;
    }

    protected void setReason(String reason)
    {
        m_reason = reason;
    }

    protected void setHasRecoms(boolean hasRecoms)
    {
        m_hasRecoms = hasRecoms;
    }

}
