package oracle.sysman.emo.perf.metric.ash;

import java.math.BigInteger;

/**
 * The class containing raw ASH data. It is one row of ASH data.
 *
 */
public class AshRawData extends AshData
{
  /**
   * One sampled ASH row; count comes from the superclass and grows as rows are merged.
   */
  protected long m_time;
  protected String m_sqlId;
  protected long m_sqlPlanHash;
  protected int m_sqlOpcode;
  protected long m_sessionId;
  protected long m_service;
  protected String m_module;
  protected String m_action;
  protected String  m_clientID;
  protected int m_fileNum;
  protected long m_objNum;
  protected String m_waitEvent;
  protected int m_waitStateIdx;
  protected long m_sessionSerialNumber;
  protected long m_userId;
  protected String m_program;
  protected long m_sampleTime;
  protected BigInteger m_p1;
  protected BigInteger m_p2;
  protected BigInteger m_p3;
  protected long m_blockNum;
  protected long m_qcSessId;
  protected long m_qcInstId;

/**
 * Constructor
 */
public AshRawData()
{
  // Starts with count 0; fields keep Java defaults, so strings are null until set.
  super(0);
}

/**
 * Time, sample time, p1 to p3, block number and QC ids are not taken here and keep their defaults.
 */
public AshRawData(int count, String sqlId, long planHash, int sqlOpcode,
                  long sessionId, long service, String module, String action,
                  String clientID, int fileNum, int objNum,
                  String event, int waitStateIdx, long serialNum, long userId,
                  String program)
{
  super(count);
  m_sqlPlanHash = planHash;
  m_sqlOpcode = sqlOpcode;
  m_sessionId = sessionId;
  m_fileNum = fileNum;
  // objNum arrives as int and is widened to long.
  m_objNum = objNum;
  m_waitEvent = event;
  m_waitStateIdx = waitStateIdx;
  m_sessionSerialNumber = serialNum;
  m_userId = userId;

  // String fields go through their setters so nulls are replaced and values interned.
  setSqlId(sqlId);
  setService(service);
  setModule(module);
  setAction(action);
  setClientID(clientID);
  setProgram(program);
}

/**
 * Constructor
 *
 * @param   that     ASHData
 */
public AshRawData(AshRawData that)
{
  // Sample time, p1 to p3, block number and QC ids are not copied and keep their defaults.
  super(that);
  m_time = that.getTime();
  m_sqlId = that.getSqlId();
  m_sqlPlanHash = that.getSqlPlanHash();
  m_sqlOpcode = that.getSqlOpcode();
  m_sessionId = that.getSessionId();
  m_service = that.getService();
  m_module = that.getModule();
  m_action = that.getAction();
  m_clientID = that.getClientID();
  m_fileNum = that.getFileNum();
  m_objNum = that.getObjNum();
  m_waitEvent = that.getWaitEvent();
  m_waitStateIdx = that.getWaitStateIdx();
  m_sessionSerialNumber = that.getSessionSerialNumber();
  m_userId = that.getUserId();
  m_program = that.getProgram();
}
/**
 * Sets the data collection time for this row
 *
 * @param   time  The time to set
 */
public void setTime(long time)
{
  m_time= time;
}

/**
 * Returns the data collection time for this row
 *
 * @return  The time
 */
public long getTime()
{
  return m_time;
}

/**
 * Sets the SQL ID from this row
 *
 * @param   sqlId   The sql_id to set
 */
public void setSqlId(String sqlId)
{
  // Unlike module, action and client ID, a null SQL ID stays null.
  m_sqlId = (sqlId == null) ? null : sqlId.intern();
}

/**
 * Returns the SQL ID from this row
 *
 * @return  The sql_id
 */
public String getSqlId()
{
  return m_sqlId;
}

/**
 * Sets the SQL plan hash value from this row
 *
 * @param   planHash   The SQL Plan hash to set
 */
public void setSqlPlanHash(long planHash)
{
  m_sqlPlanHash = planHash;
}

/**
 * Returns the SQL plan hash value from this row
 *
 * @return  The planHash
 */
public long getSqlPlanHash()
{
  return m_sqlPlanHash;
}

/**
 * Sets the SQL opcode from this row
 *
 * @param   sqlOpcode    The SQL opcode to set
 */
public void setSqlOpcode(int sqlOpcode)
{
  m_sqlOpcode = sqlOpcode;
}

/**
 * Returns the SQL opcode from this row
 *
 * @return  The sql_opcode
 */
public int getSqlOpcode()
{
  return m_sqlOpcode;
}

/**
 * Sets the session id from this row
 *
 * @param   sessionId    The session id to set
 */
public void setSessionId(long sessionId)
{
  m_sessionId = sessionId;
}

/**
 * Returns the session id from this row
 *
 * @return  The sessionId
 */
public long getSessionId()
{
  return m_sessionId;
}

/**
 * Sets the service id from this row
 *
 * @param   service    The service id to set
 */
public void setService(long service)
{
  m_service = service;
}

/**
 * Returns the service id from this row
 *
 * @return  The service id
 */
public long getService()
{
  return m_service;
}

/**
 * Sets the module from this row
 *
 * @param module     The module to set
 */
public void setModule(String module)
{
  // A null module becomes a single space, so getModule never returns null.
  if (module == null)
  {
    m_module = " ";
  }
  else
  {
    // Interning lets equal modules share one instance, which saves memory across many rows and
    // lets the == test in the matching code succeed for equal values.
    m_module = module.intern();
  }
}

/**
 * Returns the module from this row
 *
 * @return The module
 */
public String getModule()
{
  return m_module;
}

/**
 * Sets the action from this row
 *
 * @param action  The action to set
 */
public void setAction(String action)
{
  // A null action becomes a single space, as for module.
  if (action == null)
  {
    m_action = " ";
  }
  else
  {
    m_action = action.intern();
  }
}

/**
 * Returns the action from this row
 *
 * @return The action
 */
public String getAction()
{
  return m_action;
}

/**
 * Sets the clientID from this row
 *
 * @param clientID The clientID to set
 */
public void setClientID(String clientID)
{
  // A null client ID also becomes a single space.
  if (clientID == null)
  {
    m_clientID = " ";
  }
  else
  {
    m_clientID = clientID.intern();
  }
}

/**
 * Returns the clientID from this row
 *
 * @return The clientID
 */
public String getClientID()
{
  return m_clientID;
}

/**
 * Sets the filenum from this row
 *
 * @param fileNum The fileNum to set
 */
public void setFileNum(int fileNum)
{
  m_fileNum = fileNum;
}

/**
 * Returns the fileNum from this row
 *
 * @return The fileNum
 */
public int getFileNum()
{
  return m_fileNum;
}

/**
 * Sets the Object number from this row
 *
 * @param objNum The object number to set
 */
public void setObjNum(long objNum)
{
  m_objNum = objNum;
}

/**
 * Returns the Object number from this row
 *
 * @return The Object number
 */
public long getObjNum()
{
  return m_objNum;
}

/**
 * Sets the wait event from this row
 *
 * @param event  The wait event to set
 */
public void setWaitEvent(String event)
{
  // Not interned and null kept as is, unlike the other string setters.
  m_waitEvent = event;
}

/**
 * Returns the wait event from this row
 *
 * @return The wait event
 */
public String getWaitEvent()
{
  return m_waitEvent;
}

/**
 * Sets the wait state index from this row
 *
 * @param waitStateIdx  The wait state Idx to set
 */
public void setWaitStateIdx(int waitStateIdx)
{
  m_waitStateIdx = waitStateIdx;
}

/**
 * Returns the wait state index from this row
 *
 * @return The wait state index
 */
public int getWaitStateIdx()
{
  return m_waitStateIdx;
}

/**
 * Sets the session serial number from this row
 *
 * @param serialNum  The serial number to set
 */
public void setSessionSerialNumber(long serialNum)
{
  m_sessionSerialNumber = serialNum;
}

/**
 * Returns the session serial number from this row
 *
 * @return The session serial number
 */
public long getSessionSerialNumber()
{
  return m_sessionSerialNumber;
}
/**
 * Sets the user id from this row
 *
 * @param userId The user id to set
 */
public void setUserId(long userId)
{
  m_userId = userId;
}

/**
 * Returns the user id from this row
 *
 * @return The user id
 */
public long getUserId()
{
  return m_userId;
}
/**
 * Sets the program from this row
 *
 * @param program The program to set
 */
public void setProgram(String program)
{
  // A null program becomes the empty string, not a space like module or action.
  if(program == null)
  {  
    m_program  = ""; 
  }
  else
  {     
    m_program = program.intern();
  }
}

/**
 * Returns the program from this row
 *
 * @return The program
 */
public String getProgram()
{
  return m_program;
}

/**
 * Sets the sample time from this row
 *
 * @param sampleTime The sample time to set
 */
public void setSampleTime(long sampleTime)
{
  m_sampleTime = sampleTime;
}

/**
 * Returns the sample time from this row
 *
 * @return The sample time
 */
public long getSampleTime()
{
  return m_sampleTime;
}

/**
 * Sets the p1 from this row
 *
 * @param   lock   p1
 */
public void setP1(BigInteger lock)
{
  m_p1 = lock;
}

/**
 * Returns the p1 from this row
 *
 * @return  lock   p1
 */
public BigInteger getP1()
{
  return m_p1;
}

/**
 * Sets the p2 from this row
 *
 * @param   lock   p2
 */
public void setP2(BigInteger lock)
{
  m_p2 = lock;
}

/**
 * Returns the p2 from this row
 *
 * @return  lock   p2
 */
public BigInteger getP2()
{
  return m_p2;
}

/**
 * Sets the p3 from this row
 *
 * @param   lock   p3
 */
public void setP3(BigInteger lock)
{
  m_p3 = lock;
}

/**
 * Returns the p3 from this row
 *
 * @return  lock   p3
 */
public BigInteger getP3()
{
  return m_p3;
}

/**
 * Sets the block_no from this row
 *
 * @param   blockNum   Block Number
 */
public void setBlockNum(long blockNum)
{
  m_blockNum = blockNum;
}

/**
 * Returns the block_no from this row
 *
 * @return  blockNum  Block Number
 */
public long getBlockNum()
{
  return m_blockNum;
}

/**
 * Sets the qc session ID from this row
 *
 * @param   qcSessId   QC Session ID
 */
public void setQCSessId(long qcSessId)
{
  m_qcSessId = qcSessId;
}

/**
 * Returns the qc session ID from this row
 *
 * @return  qcSessId  QC Session ID
 */
public long getQCSessId()
{
  return m_qcSessId;
}

/**
 * Sets the qc instance ID from this row
 *
 * @param   qcInstId   QC Instance ID
 */
public void setQCInstId(long qcInstId)
{
  m_qcInstId = qcInstId;
}

/**
 * Returns the qc instance ID from this row
 *
 * @return  qcInstId  QC Instance ID
 */
public long getQCInstId()
{
  return m_qcInstId;
}

/**
 * Output all the data in the row to one string
 *
 * @return  Data string
 */
public String toString()
{
  // Fields are joined with the separator "|*|"; sample time comes first, collection time last, and
  // null values print as "null".
  return new StringBuffer().append(m_sampleTime).append("|*|").append(m_sqlId).append("|*|").append(m_sqlPlanHash)
    .append("|*|").append(m_sqlOpcode).append("|*|").append(m_sessionId).append("|*|").append(m_service)
    .append("|*|").append(m_module).append("|*|").append(m_action).append("|*|").append(m_clientID).append("|*|")
    .append(m_fileNum).append("|*|").append(m_objNum).append("|*|").append(m_waitEvent).append("|*|").append(m_waitStateIdx)
    .append("|*|").append(m_sessionSerialNumber).append("|*|").append(m_userId).append("|*|").append(m_program)
    .append("|*|").append(m_p1).append("|*|").append(m_p2).append("|*|").append(m_p3)
    .append("|*|").append(m_blockNum).append("|*|").append(m_qcSessId).append("|*|").append(m_qcInstId)
    .append("|*|").append(m_time).toString();
}
}
