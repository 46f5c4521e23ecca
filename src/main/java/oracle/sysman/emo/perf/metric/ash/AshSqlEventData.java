package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

public class AshSqlEventData extends AshEventData
{
  protected String m_sqlId;
  protected long   m_sqlPlanHash;
  protected int    m_sqlOpcode;

  /**
   * Constructs a new sql data.
   *
   * @param   row raw row to copy
   */
  public AshSqlEventData (AshRawData row)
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
   * Returns the key
   *
   * @return  The key
   */
  public Object getKey() {return(new HashKey(new Object[] {this.getSqlId(), new Long(this.getSqlPlanHash())}));}
}
