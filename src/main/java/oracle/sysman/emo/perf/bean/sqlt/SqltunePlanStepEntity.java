/*
 * A SQL plan step extended with a plan type and the original overall, CPU and I/O costs, for
 * comparison with the base step's own values. The plan type is written through setPlayType and
 * read through getPlanType.
 */
package oracle.sysman.emo.perf.bean.sqlt;

import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.bean.sql.plan.SqlPlanStepEntity;

public class SqltunePlanStepEntity extends SqlPlanStepEntity
{
    protected String  m_planType;
    /**
     * -1 marks a cost that has not been set.
     */
    protected long m_origCost = -1, 
                   m_origCpuCost = -1,
                   m_origIoCost = -1;
                   
    public SqltunePlanStepEntity(SqlEntity parentEntity, SqlPlanStepEntity parentStep, 
      int id, String operation )
    {
      super(parentEntity, parentStep, id, operation);
    }  

    /**
     * Builds a top-level step with no parent step.
     */
    public SqltunePlanStepEntity(SqlEntity parentEntity, int id, String operation )
    {
      super(parentEntity, null, id, operation);
    }

    public String getPlanType()
    {
      return m_planType;
    }
    
    public void setPlayType(String planType)
    {
      m_planType = planType;
    }
    
    public long getOrigCost()
    {
      return m_origCost;
    }
    
    public void setOrigCost(long cost)
    {
      m_origCost = cost;
    }

    public long getOrigCpuCost()
    {
      return m_origCpuCost;
    }
    
    public void setOrigCpuCost(long cost)
    {
      m_origCpuCost = cost;
    }
    
    public long getOrigIoCost()
    {
      return m_origIoCost;
    }
    
    public void setOrigIoCost(long cost)
    {
      m_origIoCost = cost;
    }
}
