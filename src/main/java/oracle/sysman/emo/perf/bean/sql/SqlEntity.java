/*
 * Holds the statistics, identity and evaluation results for one SQL cursor, so that callers can
 * read and set each counter and derive per-execution ratios. A cursor can be identified by
 * address, hash value and child number, by signature and plan hash value, by a digest, or by its
 * text alone. Most numeric counters start at -1 to mean "not set", and the derived getters return
 * 0.0 unless their inputs pass a sign check. Problems found for the cursor go into a sorted set,
 * and a flat list is rebuilt from that set on demand. Each add empties the list, and the next
 * getSqlProblems or findSqlProblem call rebuilds it from the set.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

import oracle.sysman.emo.perf.bean.sql.eval.SqlProblem;
import oracle.sysman.emo.perf.bean.sql.eval.SqlProblemConstants;
import oracle.sysman.emo.perf.bean.sql.plan.SqlPlanStepEntity;

public class SqlEntity implements Cloneable {
  protected String m_sqlText;
  protected String m_digest;
  protected String m_address = "";
  protected String m_hashValue = "";
  /**
   * Stays -1 until a constructor or setChildNumber supplies a child number, so -1 can be told
   * apart from child 0.
   */
  protected int m_childNum = -1;
  protected long m_planHashValue = -1;
  protected String m_application = "";
  protected String m_parsingUser = "";
  protected String m_executingUser = "";
  protected String m_optimizerMode = "";
  protected boolean m_isStatsFound = false;
  protected long m_sharableMem = -1;
  protected long m_totalSharableMem = -1;
  protected long m_persistentMem = -1;
  protected long m_runtimeMem = -1;
  protected int m_sorts = -1;
  protected int m_loadedVersions = -1;
  protected long m_fetches = -1;
  protected long m_endFetchCount = -1;
  protected long m_executions = -1;
  protected int m_loads = -1;
  protected java.util.Date m_firstLoadTime = null;
  protected int m_invalidations = -1;
  protected long m_parseCalls = -1;
  protected long m_diskReads = -1;
  protected long m_directWrites = -1;
  protected long m_bufferGets = -1;
  protected long m_apWait;
  protected long m_ccWait;
  protected long m_clWait;
  protected long m_ioWait;
  protected long m_plsqlExecTime;
  protected long m_javaExecTime;
  protected long m_rowsProcessed = -1;
  protected int m_commandType = -1;
  protected int m_parsingUserId = -1;
  protected int m_parsingSchemaId = -1;
  protected int m_serialAborts = -1;
  protected String m_action = "";
  protected String m_module = "";
  protected long m_cpuTime = -1;
  protected long m_elapsedTime = -1;
  protected String m_isRemote = "";
  protected String m_isObsolete = "";
  protected int m_childLatch = -1;
  protected long m_programId = -1;
  protected long m_programLineNum = -1;
  protected String m_parsingSchema = "";
  protected int m_numberChildCorsors = -1;
  protected int m_sid = -1;
  protected int m_sessSerial = -1;
  /**
   * Starts at -1 so that the first setMaxSeverity call with any value of 0 or more raises it.
   */
  protected int m_severity = -1;
  protected String m_problemStatus = "";
  protected int m_openVersions = -1;
  protected long m_diskReadsPerExec = -1;
  protected long m_bufGetsPerExec = -1;
  protected double m_percentDiskReads = 0.0d;
  protected double m_percentBufGets = 0.0d;
  protected int m_sqlTextLength = -1;
  protected double m_percentElapsedTime = 0.0d;
  protected SqlPlanStepEntity m_plan = null;
  /**
   * A flat, sorted copy of m_problemMap. addSqlProblem empties it, and getSqlProblems refills it
   * from the set.
   */
  private ArrayList m_sqlProblems = new ArrayList();
  /**
   * Ordered by SqlProblemComparator: highest severity first, then by a fixed ranking of class
   * codes. Two problems that compare as 0 count as duplicates, and the set keeps only the first
   * one added.
   */
  protected TreeSet m_problemMap = new TreeSet(new SqlProblemComparator());
  protected boolean m_bEvaluated = false;
  protected java.util.Date m_lastLoadTime = null;
  protected String m_signature;
  protected String m_sqlProfile = "";
  protected String m_sqlProfileStatus = "";
  protected String m_sqlProfileCategory = "";
  protected int m_numPlans = -1;
  protected String m_programOwner = null;
  protected String m_programName = null;
  protected String m_programType = null;
  protected int m_planDataSource = -1;
  protected long m_planSnapId = -1;
  protected Timestamp m_planCaptureTime = null;
  protected boolean m_selected = false;
  
  public final static int CURSOR_CACHE_DATA_SOURCE = 1;
  public final static int SNAPSHOT_DATA_SOURCE = 2;
  
  public SqlEntity() {}
  /**
   * Identifies the cursor by address, hash value and child number, and leaves the signature and
   * the plan hash at their defaults.
   */
  public SqlEntity(String address, String hashValue, int childNum)
  {
    m_address = address;
    m_hashValue = hashValue;
    m_childNum = childNum;
  }

  /**
   * A null address leaves m_address at its "" default, so getAddress never returns null for
   * cursors built here.
   */
  public SqlEntity(String signature, long planHashValue, int childNum, String hashValue, String address)
  {
    m_signature = signature;
    m_planHashValue = planHashValue;
    m_childNum = childNum;
    m_hashValue = hashValue;
    if(address != null) {
      m_address = address;
    }
  }

  /**
   * Digest-based identity. The address and hash value keep their "" defaults.
   */
  public SqlEntity(String digest, int childNum)
  {
    m_digest = digest;
    m_childNum = childNum;
  }

  public SqlEntity(String sqlText)
  {
    m_sqlText = sqlText;
  }

  public String getSqlText()
  {
    return m_sqlText;
  }

  public void setSqlText(String text)
  {
    m_sqlText = text;
  }

  public String getDigest()
  {
    return m_digest;
  }

  public int getCommandType()
  {
    return m_commandType;
  }

  public void setCommandType(int type)
  {
    m_commandType = type;
  }

  public String getAddress()
  {
    return m_address;
  }

  public void setAddress(String address)
  {
    m_address = address;
  }

  public String getHashValue()
  {
    return m_hashValue;
  }

  public void setHashValue(String hashValue)
  {
    m_hashValue = hashValue;
  }

  public int getChildNumber()
  {
    return m_childNum;
  }

  public void setChildNumber(int childNum)
  {
    m_childNum = childNum;
  }

  public String getSignature()
  {
    return m_signature;
  }

  public String getSqlId() {   // SqlId is a synonym for signature
    return m_signature;
  }
  
  public long getPlanHashValue()
  {
    return m_planHashValue;
  }

  public void setPlanHashValue(long hashValue)
  {
    m_planHashValue = hashValue;
  }

  /**
   * Clears both the set and its cached list, so getSqlProblems cannot hand back stale entries
   * after the set is emptied.
   */
  public void removeAllSqlProblems(){
    m_problemMap.clear();
    m_sqlProblems.clear();
  }

  public void setEvaluated(boolean evaluated){
    m_bEvaluated = evaluated;
  }

  public boolean isEvaluated(){
    return  m_bEvaluated;
  }

  /**
   * Resets the measured counters, ratios, profile data and program data to their "not set" values.
   * It keeps the identity fields, the problem set, the max severity, the wait times, persistent,
   * runtime and total sharable memory, loaded versions, end fetch count, direct writes and first
   * load time.
   */
  public void resetStatistics(){
    m_sharableMem = -1;
    m_executions = -1;
    m_parseCalls = -1;
    m_openVersions = -1;
    m_diskReads = -1;
    m_bufferGets = -1;
    m_rowsProcessed = -1;
    m_sorts = -1;
    m_diskReadsPerExec = -1;
    m_bufGetsPerExec = -1;
    m_percentDiskReads = 0.0d;
    m_percentBufGets = 0.0d;
    m_cpuTime =-1;
    m_elapsedTime =-1;
    m_percentElapsedTime = 0.0d;

    m_loads = -1;
    m_invalidations = -1;
    m_lastLoadTime = null;

    m_fetches = -1;
    m_sqlProfile = "";
    m_sqlProfileStatus = "";
    m_sqlProfileCategory = "";
    m_numPlans = -1;
    m_numberChildCorsors = -1;
    m_programId = -1;
    m_programLineNum = -1;
    m_programOwner = null;
    m_programName = null;
    m_programType = null;
  }


  /**
   * Returns the first problem, in severity order, whose class code, severity and derived value all
   * equal the arguments, or null when none matches.
   */
  public SqlProblem findSqlProblem(int problem_class,double threshold, double actual){
    // Refills the cached list from the sorted set if an earlier addSqlProblem emptied it. Without
    // this the loop would see an empty list.
    getSqlProblems();
    for (int i = 0; i < m_sqlProblems.size(); i++) {
      SqlProblem sqlProblem = (SqlProblem)m_sqlProblems.get(i);
      // Compares doubles exactly, so a threshold that was computed differently from the stored
      // severity will not match.
      if (sqlProblem.getProblemClassCode() == problem_class &&
          sqlProblem.getProblemSeverity() == threshold &&
          sqlProblem.getProblemDerivedValue() == actual){
        return sqlProblem;
      }
    }
    return null;
  }
  public long getDiskReadsPerExec()
  {
    return m_diskReadsPerExec;
  }

  public void setDiskReadsPerExec(long diskReadsPerExec)
  {
    m_diskReadsPerExec = diskReadsPerExec;

  }



  public long getBufferGetsPerExec()
  {
    return m_bufGetsPerExec;
  }

  public void setBufferGetsPerExec(long bufGetsPerExec)
  {
    m_bufGetsPerExec = bufGetsPerExec;
  }

  public double getPercentDiskReads()
  {
    return m_percentDiskReads;
  }

  public void setPercentDiskReads(double percentDiskReads)
  {
    m_percentDiskReads = percentDiskReads;
  }

  public double getPercentElapsedTime()
  {
    return m_percentElapsedTime;
  }

  public void setPercentElapsedTime(double percentElapsedTime)
  {
    m_percentElapsedTime = percentElapsedTime;
  }


  public double getPercentBufferGets()
  {
    return m_percentBufGets;
  }

  public void setPercentBufferGets(double percentBufGets)
  {
    m_percentBufGets = percentBufGets;
  }

  public int getSqlTextLength() {
    return m_sqlTextLength;
  }


  public void setSqlTextLength(int value) {
    m_sqlTextLength = value;
  }

  public void setIsStatsFound(boolean isStatsFound){
      m_isStatsFound = isStatsFound;
  }

  public boolean getIsStatsFound(){
      return m_isStatsFound;
  }

  public int getMaxSeverity(){
    return m_severity;
  }

  // Only raises the stored severity, never lowers it
  public void setMaxSeverity(int max){
    // For example, a stored 3 stays 3 after setMaxSeverity(1) and becomes 5 after
    // setMaxSeverity(5). resetStatistics does not touch this value.
    if (max > m_severity)
      m_severity = max;
  }

  public SqlPlanStepEntity getPlan() {
    return m_plan;
  }

  public void setPlan(SqlPlanStepEntity plan) {
    m_plan = plan;
  }


  public String getApplication() {
    // A null application comes back as "", so callers can append it without a null check.
    return  (m_application == null) ? "" : m_application;
  }

  public void setApplication(String app) {
    // A single-space value is stored as "", so a blank column reads the same as an empty one.
    m_application = " ".equals(app) ? "" : app;
  }

  public String getParsingUser() {
    // Falls back to the parsing schema only when the user is null. An empty user string is still
    // returned as it is.
    return  (m_parsingUser != null) ? m_parsingUser : m_parsingSchema;
  }

  public void setParsingUser(String user){
     m_parsingUser = user;
  }

  public String getExecutingUser() {
    return m_executingUser;
  }

  public void setExecutingUser(String user){
    m_executingUser = user;
  }

  public String getOptimizerMode() {
    return m_optimizerMode;
  }

  public void setOptimizerMode(String optMode) {
    m_optimizerMode = optMode;
  }



  public java.util.Date getLastLoadTime() {
    return m_lastLoadTime;
  }

  public void setLastLoadTime(java.util.Date val) {
    m_lastLoadTime = val;
  }

  /**
   * Reads the same field as getSqlProfileName, so the hint-set name and the profile name are
   * always the same value.
   */
  public String getHintsetApplied() {
     return  m_sqlProfile;
  }

  public void setHintsetApplied(String val) {
     m_sqlProfile = val;
  }


  public String getSqlProfileName() {
     return  m_sqlProfile;
  }

  public void setSqlProfileName(String val) {
     m_sqlProfile = val;
  }

  public String getSqlProfileStatus() {
     return  m_sqlProfileStatus;
  }

  public void setSqlProfileStatus(String val) {
     m_sqlProfileStatus = val;
  }
  
  public String getSqlProfileCategory() {
     return  m_sqlProfileCategory;
  }
  
  public void setSqlProfileCategory(String val) {
     m_sqlProfileCategory = val;
  }

  public int getNumberOfPlans() {
     return m_numPlans;
  }

  public void setNumberOfPlans(int val) {
      m_numPlans = val;
  }

  public int getNumberOfChildCursors() {
      return m_numberChildCorsors;
  }

  public void setNumberOfChildCursors(int val) {
      m_numberChildCorsors = val;
  }
  public String getProgramOwner() {
     return m_programOwner;
  }

  public void setProgramOwner(String owner) {
      m_programOwner = owner;
  }

  public String getProgramName() {
      return m_programName;
  }

  public void setProgramName(String name) {
      m_programName = name;
  }

  public String getProgramType() {
      return m_programType;
  }

  public void setProgramType(String type) {
      m_programType = type;
  }
  public String getProgramIdAndLineNum() {
      String retVal = null;

      if (m_programId > 0) {
          StringBuffer programIdLineNum = new StringBuffer();
          programIdLineNum.append(m_programId);
          programIdLineNum.append(" (");
          programIdLineNum.append(m_programLineNum);
          programIdLineNum.append(')');
          retVal = programIdLineNum.toString();
      }

      return retVal;
  }

  public int getPlanDataSource() {
      return m_planDataSource;
  }

  public void setPlanDataSource(int val) {
      m_planDataSource = val;
  }

  public long getPlanSnapId() {
      return m_planSnapId;
  }

  public void setPlanSnapId(long val) {
      m_planSnapId = val;
  }
  
  public Timestamp getPlanCaptureTime() {
      return m_planCaptureTime;
  }
  
  public void setPlanCaptureTime(Timestamp val) {
      m_planCaptureTime = val;
  }
  
  
  public long getSharableMem()
  {
    return  m_sharableMem;
  }

  public void setSharableMem(long sharableMem)
  {
    m_sharableMem = sharableMem;
  }

  public long getTotalSharableMem()
  {
    return  m_totalSharableMem;
  }

  public void setTotalSharableMem(long totalSharableMem)
  {
    m_totalSharableMem = totalSharableMem;
  }
  public long getPersistentMem()
  {
    return  m_persistentMem;
  }

  public void setPersistentMem(long persistentMem)
  {
    m_persistentMem = persistentMem;
  }

  public long getRuntimeMem()
  {
    return  m_runtimeMem;
  }

  public void setRuntimeMem(long runtimeMem)
  {
    m_runtimeMem = runtimeMem;
  }

  public int getSorts()
  {
    return  m_sorts;
  }

  public void setSorts(int sorts)
  {
    m_sorts = sorts;
  }

  public int getLoadedVersions()
  {
    return  m_loadedVersions;
  }

  public void setLoadedVersions(int loadedVersions)
  {
    m_loadedVersions = loadedVersions;
  }

  public long getFetches()
  {
    return  m_fetches;
  }

  public void setFetches(long fetches)
  {
    m_fetches = fetches;
  }

  public long getEndFetchCount()
  {
    return  m_endFetchCount;
  }

  public void setEndFetchCount(long fetches)
  {
    m_endFetchCount = fetches;
  }
  public long getExecutions()
  {
    return  m_executions;
  }

  public void setExecutions(long executions)
  {
    m_executions = executions;
  }

  public int getLoads()
  {
    return  m_loads;
  }

  /**
   * Returns the value it just stored.
   */
  public int setLoads(int  loads)
  {
    m_loads = loads;
    return m_loads;
  }

  public java.util.Date getFirstLoadTime()
  {
    return  m_firstLoadTime;
  }

  public void setFirstLoadTime(java.util.Date firstLoadTime)
  {
    m_firstLoadTime = firstLoadTime;
  }

  public int getInvalidations()
  {
    return  m_invalidations;
  }

  public void setInvalidations(int  invalidations)
  {
    m_invalidations = invalidations;
  }

  public long getParseCalls()
  {
    return  m_parseCalls;
  }

  public void setParseCalls(long parseCalls)
  {
    m_parseCalls = parseCalls;
  }


  public long getDiskReads()
  {
    return  m_diskReads;
  }

  public void setDiskReads(long diskReads)
  {
    m_diskReads = diskReads;
  }

  public long getDirectWrites()
  {
    return  m_directWrites;
  }

  public void setDirectWrites(long directWrites)
  {
    m_directWrites = directWrites;
  }

  public long getBufferGets()
  {
    return  m_bufferGets;
  }

  public void setBufferGets(long bufferGets)
  {
    m_bufferGets = bufferGets;
  }

  public long getAPWait()
  {
    return  m_apWait;
  }

  // An application wait, such as a lock wait.
  public void setAPWait(long wait)
  {
    m_apWait = wait;
  }

  public long getCCWait()
  {
    return  m_ccWait;
  }

  //  A concurrency wait, such as latch free or library cache lock.
  public void setCCWait(long wait)
  {
    m_ccWait = wait;
  }

  public long getCLWait()
  {
    return  m_clWait;
  }

  // A cluster wait, such as global cache cr request.
  public void setCLWait(long wait)
  {
    m_clWait = wait;
  }


  public long getIOWait()
  {
    return  m_ioWait;
  }

  // An I/O wait, such as "db file sequential read".
  public void setIOWait(long wait)
  {
    m_ioWait = wait;
  }

  public long getPLSQLExecTime()
  {
    return  m_plsqlExecTime;
  }

  //time spent executing PL/SQL.
  public void setPLSQLExecTime(long wait)
  {
    m_plsqlExecTime = wait;
  }


  public long getJavaExecTime()
  {
    return  m_javaExecTime;
  }

  // time spent running Java.
  public void setJavaExecTime(long wait)
  {
    m_javaExecTime = wait;
  }


  public long getRowsProcessed()
  {
    return  m_rowsProcessed;
  }

  public void setRowsProcessed(long rows)
  {
    m_rowsProcessed = rows;
  }

  // The user identifier of the user that parsed the cursor.
  public int getParsingUserId()
  {
    return  m_parsingUserId;
  }

  public void setParsingUserId(int id)
  {
    m_parsingUserId = id;
  }
  // The user identifier of the user that owns the parsing schema for the cursor.

    public int getParsingSchemaId()
  {
    return  m_parsingSchemaId;
  }

  public void setParsingSchemaId(int id)
  {
    m_parsingSchemaId = id;
  }


  public int getSerialAborts()
  {
    return  m_serialAborts;
  }

  public void setSerialAborts(int serialAborts)
  {
    m_serialAborts = serialAborts;
  }


  public String getModule()
  {
    return  ( m_module == null ? "" :  m_module );
  }

  public void setModule(String module)
  {
    m_module =  " ".equals(module) ? "" :module;
  }
  public String getAction()
  {
    return  ( m_action == null ? "" :  m_action );
  }

  public void setAction(String action)
  {
    m_action = " ".equals(action) ? "" :action ;
  }

  public long getCpuTime()
  {
    return  m_cpuTime;
  }

  public void setCpuTime(long time)
  {
    m_cpuTime = time;
  }

  public long getElapsedTime()
  {
    return  m_elapsedTime;
  }

  public void setElapsedTime(long time)
  {
    m_elapsedTime = time;
  }

  public String getIsRemote()
  {
    return  m_isRemote;
  }

  public void setIsRemote(String isRemote)
  {
    m_isRemote = isRemote;
  }


  public String getIsObsolete()
  {
    return  m_isObsolete;
  }

  public void setIsObsolete(String isObsolete)
  {
    m_isObsolete = isObsolete;
  }

  public int getChildLatch()
  {
    return  m_childLatch;
  }

  public void setChildLatch(int latch)
  {
    m_childLatch = latch;
  }


  public long getProgramId()
  {
    return  m_programId;
  }

  public void setProgramId(long programId)
  {
    m_programId = programId;
  }

  public long getProgramLineNum()
  {
    return  m_programLineNum;
  }

  public void setProgramLineNum(long lineNumber )
  {
    m_programLineNum = lineNumber;
  }

  /**
   * The mirror of getParsingUser: it uses the schema when it is non-empty, otherwise the parsing
   * user. It returns "" when both are missing.
   */
  public String getParsingSchema()
  {
    String retVal = "";

    if (m_parsingSchema == null || m_parsingSchema.length() == 0) {  // check if value for m_parsingSchema exist
        if (m_parsingUser != null) {     // if not - check if m_parsingUser exist
            retVal = m_parsingUser;
        }
    }
    else {  // value for parsing schema exists, so use it
    retVal = m_parsingSchema;

    }
    return (retVal);
  }

  public void setParsingSchema(String parsingSchema)
  {
    m_parsingSchema = parsingSchema;
  }

    public int getOpenVersions()
  {
    return  m_openVersions;
  }

  public void setOpenVersions(int openVersions)
  {
    m_openVersions = openVersions;
  }

  public int getSid() {
      return m_sid;
  }

  public void setSid(int sid) {
      m_sid = sid;
  }

  public int getSessionSerialNumber() {
      return m_sessSerial;
  }

  public void setSessionSerialNumber(int serialNumber) {
      m_sessSerial = serialNumber;
  }

  public String getProblemStatus() {
      return m_problemStatus;
  }

   public void setProblemStatus(String status) {
      m_problemStatus = status;
  }

  /**
   * Divides elapsed time by executions and then by one million, rounding to three decimals. For
   * example, 2,500,000 over 4 executions gives 625 after the first division by 1000, so the result
   * is 0.625. With no executions, or an unset elapsed time of -1, it returns 0.0.
   */
  public double getElapsedTimeInSecPerExec()
  {
    double value = 0.0d;
    if ( (m_executions > 0)  && (m_elapsedTime >= 0)){
      value = (double)m_elapsedTime/m_executions/1000.0d;
      // Rounds the per-execution value, already divided by 1000, to a whole number, then divides
      // by 1000 again. This rounds the final figure to three decimal places.
      value = Math.round(value)/1000.0d;

    }
    return value;
  }

  /**
   * Uses the same scaling and rounding as getElapsedTimeInSecPerExec. For example, a CPU time of
   * 1,234,567 over 1 execution becomes 1234.567, rounds to 1235, and gives 1.235.
   */
  public double getCpuTimeInSecPerExec()
  {
    double value = 0.0d;
    if ( (m_executions > 0) && (m_cpuTime >= 0) ) {
      value = (double)m_cpuTime/m_executions/1000.0d;
      value = Math.round(value)/1000.0d;
    }
    return value;
  }

  /**
   * The share of elapsed time not spent on CPU, rounded to three decimals. For example, elapsed
   * 800 and CPU 200 give 600/800, which is 0.75. When CPU time exceeds elapsed time the result is
   * negative.
   */
  public double getWaitRatio()
  {
    double value = 0.0d;
    if ( (m_elapsedTime > 0)  && (m_cpuTime >= 0)  ) {
      value = ((double)(m_elapsedTime - m_cpuTime) / (double)m_elapsedTime) * 1000;
      value = Math.round(value)/1000.0d;
    }
    return value;
  }

  /**
   * Rounds to one decimal by scaling by 10. For example, 10 rows over 3 fetches is 3.333, which
   * becomes 33.33, rounds to 33, and gives 3.3. With zero fetches or unset rows it returns 0.0.
   */
  public double getRowsPerFetch()
  {
    double value = 0.0d;
    if ( (m_fetches > 0) && (m_rowsProcessed >= 0) ) {
      value = (double)m_rowsProcessed;
      value = value/m_fetches;
      value = Math.round(value*10)/10.0d;
    }
    return value;
  }

  /**
   * Uses the same one-decimal rounding as getRowsPerFetch, with executions as the divisor. For
   * example, 7 rows over 2 executions gives 3.5.
   */
  public double getRowsPerExec()
  {
    double value = 0.0d;
    if ( (m_executions > 0 ) && (m_rowsProcessed >= 0) ) {
      value = (double)m_rowsProcessed;
      value = value/m_executions;
      value = Math.round(value*10)/10.0d;
    }
    return value;
  }

  /**
   * Uses the same one-decimal rounding, with executions divided by parse calls. For example, 5
   * executions over 3 parses is 1.667, which gives 1.7.
   */
  public double getExecPerParse()
  {
    double value = 0.0d;
    if ( (m_parseCalls > 0) && (m_executions >= 0) ) {
      value = (double)m_executions;
      value = value/m_parseCalls;
      value = Math.round(value*10)/10.0d;
    }
    return value;
  }

  /**
   * Empties the cached list first, so the next getSqlProblems rebuilds it in sorted order,
   * including the new entry. A problem that compares equal to one already in the set is not added.
   */
  public void addSqlProblem(SqlProblem problem ){

      m_sqlProblems.clear();
      m_problemMap.add(problem);

  }

  // Rebuilds the cached list from the sorted set when the cache is empty
  public ArrayList getSqlProblems(){
      // Rebuilds only when the list is empty. If the set is also empty, each call walks the empty
      // set and returns an empty list.
      if (m_sqlProblems.size() == 0){
        Iterator keys = m_problemMap.iterator();
        while (keys.hasNext()){
           m_sqlProblems.add(keys.next());
        }
      }
      // Returns the internal list itself, not a copy. A later addSqlProblem or
      // removeAllSqlProblems clears the list the caller holds.
      return m_sqlProblems;
  }
  
  public void setSelected(boolean bSelected){
    m_selected = bSelected;
  }
  
  public boolean getSelected(){
    return m_selected;
  }

/**
 * Object.clone makes a shallow copy, so the clone shares the problem set, the cached list, the
 * plan and the Date and Timestamp objects with the original. Adding a problem to one also changes
 * the other.
 */
public Object clone() {
    Object retVal = null;
    try {
        retVal = super.clone();
    }
    catch (CloneNotSupportedException e) {
        retVal = null;
    }

    return retVal;
}

/**
 * Clears only the owner, name and type. The program id and line number stay, so
 * getProgramIdAndLineNum still returns a value afterwards.
 */
public void resetProgramInfo() {
    m_programOwner = null;
    m_programName = null;
    m_programType = null;
}

/**
 * Treats type as 1-based: type 1 reads element 0 of PerfIssueLabels. Only types below the array's
 * length are looked up, and any other type returns null.
 */
public static String getTypeLabel(int type) {
    String retVal = null;

    if (type < SqlProblemConstants.PerfIssueLabels.length) {
        retVal = SqlProblemConstants.PerfIssueLabels[type-1];
    }

    return retVal;
}

/**
 * Orders SqlProblem objects for m_problemMap. It is an inner class, so each instance is tied to
 * the SqlEntity that created it.
 */
private class SqlProblemComparator implements  Comparator{
   public int compare(Object o1, Object o2){
     int result = 0;
     if (o1 instanceof SqlProblem && o2 instanceof SqlProblem){
       SqlProblem prob1 = (SqlProblem)o1 ;
       SqlProblem prob2 = (SqlProblem)o2 ;
       double sev1 = prob1.getProblemSeverity();
       double sev2 = prob2.getProblemSeverity();
       // Reverses the natural order so that higher severity sorts first. For example, severities 5
       // and 3 give -1, which puts the 5 ahead.
       result = sev1 < sev2 ? 1 :sev1 > sev2 ? -1 : 0;
       // Breaks a severity tie only between objects that are not equal. Equal objects keep 0, so
       // the TreeSet drops the second of them.
       if (result == 0 && !o1.equals(o2)){
           int problemId1 = prob1.getProblemClassCode();
           int problemId2 = prob2.getProblemClassCode();
           // Array of problem item ids in a specific sorted order
           final int[] fixedIndices = { 0,10,8,5,7,6,9,3,2,1,4};
           try{
              // Maps each class code to its rank in the array and subtracts in reverse, so a
              // higher rank sorts first. For example, code 1 has rank 10 and code 4 has rank 7, so
              // comparing code 1 with code 4 gives 7 - 10 = -3, and code 1 comes first. Two
              // problems with the same class code give 0 and are treated as duplicates.
              result = fixedIndices[problemId2] - fixedIndices[problemId1];
           }catch (ArrayIndexOutOfBoundsException e){
              // A class code outside the 0 to 10 range of the array falls back to ascending order
              // by class code.
              result = problemId1 - problemId2;  
           }
       } 
     }
     // Returns 0 when either argument is not a SqlProblem, so the set treats such an object as a
     // duplicate of whatever it is compared with.
     return result;
   }

}



}
