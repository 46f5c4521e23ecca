package oracle.sysman.emo.perf.bean.sql.plan;

import java.util.ArrayList;

import oracle.sysman.emo.perf.bean.sql.SqlEntity;

/**
 * The <b><i>SqlPlanStepEntity</i></b> class represents the physical contents of an
 * explained plan's row from the plan table.
 */
public class SqlPlanStepEntity
{
    /** The SQL statement this step's plan belongs to. */
    protected SqlEntity m_sql;

    /** The parent of this row in the prepared query plan. */
    protected SqlPlanStepEntity m_parent;

    /** The children of this row in the prepared query plan. */
    protected ArrayList m_children = new ArrayList(2);

    /** The row's ID within the query plan. */
    protected int       m_id;

    /** The row's order among its siblings. */
    protected int       m_order;

    /** The operation comprising this step. */
    protected String    m_operation;

    /** The options used to perform the comprising operation. */
    protected String    m_options;

    /** The cost of this step being performed. */
    protected long      m_cost;

    /** The number of data rows used in this step. */
    protected long      m_cardinality;

    /** The number of bytes of data returned by this step. */
    protected long      m_bytes;

    /** The owner of the object used by the comprising operation. */
    protected String    m_objectOwner;

    /** The name of the object used by the comprising operation. */
    protected String    m_objectName;

    /** The optimizer used in preparing this step. */
    protected String    m_optimizer;

    /** The amount of temporary tablespace required by this step. */
    protected long      m_tempSpace;

    /** The node on which this step will be performed. */
    protected String    m_objectNode;

    /** The type of the object used by the comprising operation. */
    protected String    m_objectType;

    /** The amount of CPU used by this step. */
    protected long      m_cpuCost;

    /** The amount of I/O used by this step. */
    protected long      m_ioCost;

    /** The elapsed time reported by this step. */
    protected long      m_time;

    /** Utility constructor to ensure that the class cannot be instantiated with
     *  an empty data set. */
    private SqlPlanStepEntity()
    {
    }

    /**
     * Instantiate this class and register it as a child of its parent.
     *
     * @param   sql     The SQL statement this row explains.
     * @param   parent  The parent step, or <code>null</code> for none.
     * @param   id      The ID of the step.
     * @param   operation   The name of the operation (and options)
     *                      associated with this step.
     */
    public SqlPlanStepEntity(SqlEntity sql, SqlPlanStepEntity parent, int id, String operation)
    {
        // The children list is not copied or cleared; it stays empty until other steps name this
        // one as parent.
        m_sql = sql;
        m_parent = parent;
        m_id = id;
        m_operation = operation;
        if (parent != null)
        {
            // Registration happens in the constructor, so children keep creation order, which
            // isYoungestSibling depends on.
            parent.m_children.add(this);
        }
    }

    /**
     * Instantiate this class without a parent.
     *
     * @param   sql     The SQL statement this row explains.
     * @param   id      The ID of the step.
     * @param   operation   The name of the operation (and options)
     *                      associated with this step.
     */
    public SqlPlanStepEntity(SqlEntity sql, int id, String operation)
    {
        // A step built this way has no parent, so isYoungestSibling must not be called on it.
        this(sql, null, id, operation);
    }

    /** @return The SQL statement this row explains. */
    public SqlEntity getSql()
    {
        return m_sql;
    }

    /** @return The parent of this row in the prepared query plan. */
    public SqlPlanStepEntity getParent()
    {
        // Null for a root step.
        return m_parent;
    }

    /** @param parent   The new parent of this row in the prepared query plan. */
    public void setParent(SqlPlanStepEntity parent)
    {
        // Changes only this reference; the old parent's and new parent's children lists are left
        // as they were, so the tree can disagree with getParent.
        m_parent = parent;
    }

    /** @return The children of this row in the prepared query plan. */
    public ArrayList getChildren()
    {
        // The live list is returned, so changes made by callers alter the tree itself.
        return m_children;
    }

    /** @return The row's ID within the query plan. */
    public int getId()
    {
        return m_id;
    }

    /** @return The operation comprising this step. */
    public String getOperation()
    {
        return m_operation;
    }

    /** @return The options used to perform the comprising operation. */
    public String getOptions()
    {
        return m_options;
    }

    /** @param options  The new options used to perform the comprising
     *         operation. */
    public void setOptions(String options)
    {
        m_options = options;
    }

    /**@return The cost of this step being performed.  */
    public long getCost()
    {
        return m_cost;
    }

    /**@param cost     The new cost of this step being performed. */
    public void setCost(long cost)
    {
        m_cost = cost;
    }

    /**@return The number of data rows used in this step.    */
    public long getCardinality()
    {
        return m_cardinality;
    }

    /**@param rowCount     The new number of data rows used in this step. */
    public void setCardinality(long rowCount)
    {
        m_cardinality = rowCount;
    }

    /** @return The number of bytes of data returned by this step. */
    public long getBytes()
    {
        return m_bytes;
    }

    /** @param bytes    The new number of bytes of data returned by this step. */
    public void setBytes(long bytes)
    {
        m_bytes = bytes;
    }

    /** @return The owner of the object used by the comprising operation. */
    public String getObjectOwner()
    {
        return m_objectOwner;
    }

    /** @param owner    The new owner of the object used by the comprising
     *         operation. */
    public void setObjectOwner(String owner)
    {
        m_objectOwner = owner;
    }

    /** @return The name of the object used by the comprising operation. */
    public String getObjectName()
    {
        return m_objectName;
    }

    /** @param name     The new name of the object used by the comprising
     *         operation. */
    public void setObjectName(String name)
    {
        m_objectName = name;
    }

    /** @return The optimizer used in preparing this step. */
    public String getOptimizer()
    {
        return m_optimizer;
    }

    /** @param optimizer The new optimizer used in preparing this step. */
    public void setOptimizer(String optimizer)
    {
        m_optimizer = optimizer;
    }

    /** @return The amount of temporary space required by this step. */
    public long getTempSpace()
    {
        return m_tempSpace;
    }

    /** @param bytes    The new amount of temporary space required by this
     *         step. */
    public void setTempSpace(long bytes)
    {
        m_tempSpace = bytes;
    }

    /** @return The node on which this step will be performed.*/
    public String getObjectNode()
    {
        return m_objectNode;
    }

    /** @param node     The new node on which this step will be performed.  */
    public void setObjectNode(String node)
    {
        m_objectNode = node;
    }

    /** @return The type of the object used by the comprising operation.  */
    public String getObjectType()
    {
        return m_objectType;
    }

    /** @param type     The new type of the object used by the comprising
     *         operation. */
    public void setObjectType(String type)
    {
        m_objectType = type;
    }

    /** @return The amount of CPU used by this step. */
    public long getCpuCost()
    {
        return m_cpuCost;
    }

    /** @param cost     The new amount of CPU used by this step. */
    public void setCpuCost(long cost)
    {
        m_cpuCost = cost;
    }

    /** @return The amount of I/O used by this step. */
    public long getIoCost()
    {
        return m_ioCost;
    }

    /** @param cost     The new amount of I/O used by this step. */
    public void setIoCost(long cost)
    {
        m_ioCost = cost;
    }

    /** @return The elapsed time reported by this step. */
    public long getTime()
    {
        return m_time;
    }

    /** @param time     The new elapsed time reported by this step. */
    public void setTime(long time)
    {
        m_time = time;
    }

    /** @return The row's order among its siblings. */
    public int getOrder()
    {
        // Defaults to 0 until setOrder is called; nothing here derives it from the children list.
        return m_order;
    }

    /** @param order    The new order among its siblings. */
    public void setOrder(int order)
    {
        m_order = order;
    }

    /** @return <code>true</code> if this step is the last child of its
     * parent. */
    public boolean isYoungestSibling()
    {
        // Throws NullPointerException for a root step, because m_parent is null there.
        ArrayList parentsChildren = m_parent.m_children;
        // Compares identity with the last registered child; if it was built with another parent,
        // or setParent was used, the answer follows the parent's list.
        return (this == parentsChildren.get(parentsChildren.size() - 1));
    }
}
