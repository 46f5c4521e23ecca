package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

public class AshSqlClassData extends AshClassData
{
  protected String m_sqlId;
  protected long   m_sqlPlanHash;
  protected int    m_sqlOpcode;

  /**
   * Constructs a new sql data.
   *
   * @param   row sql row to copy
   */
  public AshSqlClassData (AshSqlEventData row)
  {
    super(row);
    m_sqlId       = row.getSqlId();
    m_sqlPlanHash = row.getSqlPlanHash();
    m_sqlOpcode   = row.getSqlOpcode();
  }

  /**
   * Constructs a new sql data.
   *
   * @param   row sql row to copy
   */
  public AshSqlClassData (AshSqlClassData row)
  {
    super(row);
    m_sqlId       = row.getSqlId();
    m_sqlPlanHash = row.getSqlPlanHash();
    m_sqlOpcode   = row.getSqlOpcode();
  }

  /**
   * Returns the sql id
   *
   * @return  The sql id
   */
  public String getSqlId() {return(m_sqlId);}

  /**
   * Returns the sql plan hash
   *
   * @return  The sql plan hash
   */
  public long getSqlPlanHash() {return(m_sqlPlanHash);}

  /**
   * Returns the command type
   *
   * @return  The command type
   */
    public int getSqlOpcode() {return(m_sqlOpcode);}

  /**
   * Returns if an other AshData is matching this
   *
   * @return  True if the other data matches
   */
  boolean isMatching(AshData row)
  {
    boolean res = false;

    if (row instanceof AshSqlClassData)
    {
      AshSqlClassData otherRow = (AshSqlClassData) row;
      // Two null sql ids match on plan hash alone; a null id never matches a non-null one.
      if (m_sqlId!=null && otherRow.getSqlId()!=null)
        res = (m_sqlPlanHash==otherRow.getSqlPlanHash() && m_sqlId.equals(otherRow.getSqlId()));
      else if (m_sqlId==null && otherRow.getSqlId()==null)
        res = (m_sqlPlanHash==otherRow.getSqlPlanHash());
    }
    else if (row instanceof AshSqlEventData)
    {
      AshSqlEventData otherRow = (AshSqlEventData) row;
      if (m_sqlId!=null && otherRow.getSqlId()!=null)
        res = (m_sqlPlanHash==otherRow.getSqlPlanHash() && m_sqlId.equals(otherRow.getSqlId()));
      else if (m_sqlId==null && otherRow.getSqlId()==null)
        res = (m_sqlPlanHash==otherRow.getSqlPlanHash());
    }

    return(res);
  }

  /**
   * Returns the key
   *
   * @return  The key
   */
  public Object getKey() {return(new HashKey(new Object[] {this.getSqlId(), new Long(this.getSqlPlanHash())}));}
}
