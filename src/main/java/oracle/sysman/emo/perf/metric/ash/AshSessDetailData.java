package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

public class AshSessDetailData extends AshEventData
{
  protected String m_sqlId;
  protected long   m_sqlPlanHash;
  protected int    m_sqlOpcode;
  protected String m_module;
  protected String m_action;
  protected String m_clientID;
  protected long   m_service;

  /**
   * Constructs a new session detail data.
   *
   * @param   row raw row to copy
   */
  public AshSessDetailData (AshRawData row)
  {
    super(row);
    m_sqlId       = row.getSqlId();
    m_sqlOpcode   = row.getSqlOpcode();
    m_sqlPlanHash = row.getSqlPlanHash();
    m_service     = row.getService();
    m_module      = row.getModule();
    m_action      = row.getAction();
    // Copies the sql and session fields so the row outlives the raw row.
    m_clientID    = row.getClientID();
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
   * @return  The plan hash value
   */
   public long getSqlPlanHash() {return(m_sqlPlanHash);}

  /**
   * Returns the command type
   *
   * @return  The command type
   */
  public int getSqlOpcode() {return(m_sqlOpcode);}

  /**
   * Returns the service id
   *
   * @return  The service id
   */
  public long getService() {return(m_service);}

  /**
   * Returns the module
   *
   * @return  The module
   */
  public String getModule() {return(m_module);}

  /**
   * Returns the action
   *
   * @return  The action
   */
  public String getAction() {return(m_action);}

  /**
   * Returns the client ID
   *
   * @return  The client ID
   */
  public String getClientID() {return(m_clientID);}

  /**
   * Returns a string which represents the row
   *
   * @return  The string representation
   */
  public String toString() {return(new StringBuffer().append(this.getCount()).append(" ").append(this.getWaitEvent()).append(" ").append(this.getWaitStateIdx()).append(" ").append(m_sqlId).append(" ").append(m_sqlPlanHash).append(" ").append(m_sqlOpcode).append(" ").append(m_module).append(" ").append(m_action).append(" ").append(m_clientID).toString());}

  /**
   * Returns the key
   *
   * @return  The key
   */
  public Object getKey() {return(new HashKey(new Object[] {this.getSqlId(), new Long(this.getSqlPlanHash()), this.getModule(), this.getAction(), this.getClientID()}));}
}
