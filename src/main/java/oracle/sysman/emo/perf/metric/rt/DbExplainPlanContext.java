/*
 * Carries the parameters that select one explain plan, in one of three modes set by its
 * constructors. A cursor can be named by address, hash value and child number, optionally flagged
 * 9i; by sql_id and plan hash value, which sets both version flags; or an advisor task, object and
 * plan type can be named, which sets the advisory flag. DbExplainPlan.getData checks the advisory
 * flag first, then the 9i flag. A map of already fetched plans can be attached with setPlans for
 * the cached lookup path.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.util.HashMap;

public class DbExplainPlanContext
{
    public DbExplainPlanContext(String address, String hashValue, int childNum,
                                    String sqlText, String schema)
    {
        m_address = address;
        m_hashValue = hashValue;
        m_childNum  = childNum;
        m_sqlText = sqlText;
        m_schema = schema;
        m_bFromAdvisory = false;
        m_b10i = false;
    }

    public DbExplainPlanContext(String address, String hashValue, int childNum,
                                    String sqlText, String schema,
                                    boolean b9i)
    {
        m_address = address;
        m_hashValue = hashValue;
        m_childNum  = childNum;
        m_sqlText = sqlText;
        m_schema = schema;
        m_bFromAdvisory = false;
        m_b9i = b9i;
        m_b10i = false;
    }

    /**
     * Sets both version flags, so getData sends this context to getPlan9i, which then queries by
     * sql_id and plan hash.
     */
    public DbExplainPlanContext(String sqlId, long planhashValue)
    {
        m_sqlId = sqlId;
        m_planHashValue  = planhashValue;
        m_bFromAdvisory = false;
        m_b9i           = true;
        m_b10i          = true;
    }

    /**
     * Leaves both version flags false; the advisory flag alone routes getData to the tuning
     * advisor reader.
     */
    public DbExplainPlanContext(int taskId, int objectId, String planType)
    {
        m_taskId = taskId;
        m_objectId = objectId;
        m_planType = planType;
        m_bFromAdvisory = true;
    }

    /**
     * Child number -1 means none is known, and getData then leaves ChildNumber out of its
     * settings.
     */
    public DbExplainPlanContext(String address, String hashValue,
                                    String sqlText, String schema)
    {
        this(address, hashValue, -1, sqlText, schema);
    }
    
    public String getAddress()
    {
        return m_address;
    }

    public String getHashValue()
    {
        return m_hashValue;
    }
    
    public int getChildNumber()
    {
        return m_childNum;
    }

    public String getSchema()
    {
        return m_schema;
    }

    public String  getSqlText()
    {
        return m_sqlText;
    }

    /**
     * getData looks up keys of the form address_hash_child and casts each value to an ArrayList
     * array.
     */
    public void setPlans(HashMap plans)
    {
        m_plans = plans;
    }
    
    public HashMap getPlans()
    {
        return m_plans;
    }

    public int getTaskId()
    {
        return m_taskId;
    }

    public void setTaskId(int taskId)
    {
        m_taskId = taskId;
    }

    public int getObjectId()
    {
        return m_objectId;
    }

    public void setObjectId(int objectId)
    {
        m_objectId = objectId;
    }

    public String getPlanType()
    {
        return m_planType;
    }

    public void setPlanType(String planType)
    {
        m_planType = planType;
    }

    public boolean isPlanFromAdvisory()
    {
        return m_bFromAdvisory;
    }

    public String getSqlId()
    {
        return m_sqlId;
    }

    public void setSqlId(String sqlId)
    {
        m_sqlId = sqlId;
    }

    public long getPlanHashValue()
    {
        return m_planHashValue;
    }

    public void setPlanHashValue(long planHashValue)
    {
        m_planHashValue = planHashValue;
    }

    public boolean is10i()
    {
        return m_b10i;
    }

    public boolean is9i()
    {
        return m_b9i;
    }

    private String      m_address;
    private String      m_hashValue;
    private int         m_childNum;
    private String      m_sqlText;
    private String      m_schema;
    private HashMap     m_plans = null;

    private boolean m_b10i = false;
    private boolean m_b9i  = false;
    private String  m_sqlId = null;
    /**
     * Stays -1 until the sql_id constructor or setPlanHashValue supplies a real value.
     */
    private long    m_planHashValue = -1;
    
    private int m_taskId;
    private String m_planType;
    private int m_objectId;
    private boolean m_bFromAdvisory = false;
}
