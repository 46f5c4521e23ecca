package oracle.sysman.emo.perf.bean.sql;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.bean.sql.plan.ExecutionPlan;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Holds the detail of one SQL statement in either a real-time or a historical view; which data
 * each accessor returns depends on isRealtime(). Which aspects are already loaded is tracked as
 * bit flags from SQLDetailInitializer in m_currentInit.
 */
public class SQLDetail extends DBMonitoringObject {
	
	// Managing init status of this object
	private int m_currentInit = 0;

	// Indicates whther this is a real-time view.
	// If false, it is a historical view.
	private boolean m_bRealtime = true;

	/**
	 * Filled lazily on the first init() call as the string "true" or "false" from
	 * isFeatureEnabled(0), and never changed after that.
	 */
	private String m_swrf = null;

	// collection of attributes associated with this 
	private SQLDetailAttributes m_attr = new SQLDetailAttributes();

	/**
	 * Built once per detail and bound to this instance, so the selected icon index set through
	 * setSelectedIndex stays with it.
	 */
	private ExecActivityBean m_histActivityBean = new ExecActivityBean(this);;
	
	//sql id
	public String getSqlId() {
		return m_attr.m_sqlId;
	}
	
	public void setSqlId(String aSqlId) {
		m_attr.m_sqlId = aSqlId;
	}
	
	//sql hash value
	public String getHashValue() {
		return m_attr.m_hashValue;
	}
	
	public void setHashValue(String aTmpHashValue) {
		m_attr.m_hashValue = aTmpHashValue;
	}
	
	//sql address
	public String getAddress() {
		return m_attr.m_address;
	}
	
	public void setAddress(String aTmpAddress) {
		m_attr.m_address = aTmpAddress;
	}
	
	//sql child number
	public String getChildNumber() {
		return m_attr.m_childNumber;
	}
	
	public void setChildNumber(String aChildNumber) {
		m_attr.m_childNumber = aChildNumber;
	}
	
	//plan hash value
	public String getPlanHashValue() {
		return m_attr.m_planHashValue;
	}
	
	// indicates if the plan hash value is usable
	public boolean isPlanHashValueValid() {
		// only positive plan hash values are valid
		return getPlanHashValueLong() > 0;
	}
	
	/**
	 * Falls back to the first entry of the sorted plan hash list that parses to a positive value;
	 * unparsable entries are skipped. For example, a current value of "-1" with the list
	 * ["0","123","456"] returns 123. Returns -1 when no positive value exists.
	 */
	public long getValidPlanHashValue(){
		long validPlanHash = getPlanHashValueLong();
		if( validPlanHash > 0 ){
			return validPlanHash;
		}
		ArrayList aList = getPlanHashList();
		int aListSize = aList.size();
		for( int i = 0; i < aListSize; i++ ){
			String aStringValue = (String)aList.get(i);
			// Reset on every pass so that a parse failure cannot reuse the previous entry's value.
			validPlanHash = -1;
			try{
				validPlanHash = Long.parseLong(aStringValue);
			}
			catch( Exception anError ){
				//DO Nothing
			}
			if( validPlanHash > 0 ){
				return validPlanHash;
			}
		}
		return -1;
	}

	// utility method to retrieve the plan hash value as a numeric value.
	public long getPlanHashValueLong() {
		// A null or unparsable value maps to -1, which isPlanHashValueValid() treats as invalid.
		long rlt = -1;
		// Use try catch to escape invalid value
		if( m_attr.m_planHashValue != null ){
			try {
				rlt = Long.parseLong(m_attr.m_planHashValue);
			}
			catch( Exception e ){
				// NFE or  asserts we cannot handle - Do nothing
			}
		}

		return rlt;
	}

	public void setPlanHashValue(String aTmpHashValue) {
		// Null and unchanged values are ignored, so reloading is triggered only by a real change
		// of plan.
		if ((aTmpHashValue != null) && !aTmpHashValue.equals(m_attr.m_planHashValue)) {
			m_attr.m_planHashValue = aTmpHashValue;
			// Plan, statistics, assessment and wait data all depend on the plan hash, so their
			// flags are cleared and the next init() reloads them. SQL text and the plan hash list
			// stay valid.
			resetInitialized(SQLDetailInitializer.EXPLAIN_PLAN_INIT | SQLDetailInitializer.STATISTICS_INIT | SQLDetailInitializer.ASSESSMENT_INIT | SQLDetailInitializer.WAIT_INIT);
		}
	}
	
	public String getSignatureForSqlProfile() {
		return m_attr.m_sigForProfile;
	}
	
	public void setSqlProfileSignature(String tmpSignature) {
		m_attr.m_sigForProfile = tmpSignature;
	}
	
	public String getSignatureForOutline() {
		return m_attr.m_sigForOutln;
	}
	
	public void setSqlProfileOutline(String tmpSignature) {
		m_attr.m_sigForOutln = tmpSignature;
	}
	
	public ArrayList getSQLTuningRecomms() {
		return m_attr.m_tuningRecomms;
	}
	
	public void setSQLTuningRecomms(ArrayList tmpsetSQLTuningRecomms) {
		m_attr.m_tuningRecomms = tmpsetSQLTuningRecomms;
	}
	
	public ArrayList getSQLProfAndOutlines() {
		return m_attr.m_sqlPOutlns;
	}
	
	public void setSQLProfAndOutlines(ArrayList tmpProfAndOutline) {
		m_attr.m_sqlPOutlns = tmpProfAndOutline;
	}
	
	//realtime or not
	public boolean isRealtime() {
		return m_bRealtime;
	}

	public void setRealtime(boolean aTmpRealTime) {
		m_bRealtime = aTmpRealTime;
	}
	
	//sql text
	public String getSqlText() {
		return m_attr.m_sqlText;
	}
	
	public String getSqlTextSubset(){
		return m_attr.m_sqlTextSubset;
	}
	
	public void setSqlText(String tmpSqlText) {
		m_attr.m_sqlText = tmpSqlText;
	}

	//master time interval
	public TimeInterval getMasterTimeInterval() {
		// only history view has master time interval
		if (m_bRealtime) {
			return null;
		} else {
			return m_attr.m_histMaterTimeInterval;
		}
	}

	public void setMasterTimeInterval(TimeInterval aTmpTime) {
		// only history view has master time interval
		if (!m_bRealtime) {
			m_attr.m_histMaterTimeInterval = aTmpTime;
		}
	}
	
	//detail time interval
	public TimeInterval getDetailTimeInterval() {
		if (m_bRealtime) {
			return m_attr.m_rtDetailTimeInterval;
		} else {
			return m_attr.m_histDetailTimeInterval;
		}
	}

	public void setDetailTimeInterval(TimeInterval aTmpTime) {
		if (m_bRealtime) {
			m_attr.m_rtDetailTimeInterval = aTmpTime;
		} else {
			m_attr.m_histDetailTimeInterval = aTmpTime;
		}
	}
	
	//detail begin interval
	public Timestamp getDetailBeginTimestamp() {
		TimeInterval tmpDetailTimeInterval = getDetailTimeInterval();
		Timestamp rlt = null;
		if( tmpDetailTimeInterval != null ){
			rlt = tmpDetailTimeInterval.getInterval().getStartTime();
		}
		return rlt;
	}

	//detail end interval
	public Timestamp getDetailEndTimestamp() {
		TimeInterval tmpDetailTimeInterval = getDetailTimeInterval();
		Timestamp rlt = null;
		if( tmpDetailTimeInterval != null ){
			rlt = tmpDetailTimeInterval.getInterval().getEndTime();
		}
		return rlt;
	}
	
	//snapshot id interval
	public long getBeginSnapId() {
		return m_attr.m_beginSnapId;
	}

	public void setBeginSnapId(long tmpBeginSnapId) {
		m_attr.m_beginSnapId = tmpBeginSnapId;
	}
	
	public long getEndSnapId() {
		return m_attr.m_endSnapId;
	}

	public void setEndSnapId(long tmpEndSnapId) {
		m_attr.m_endSnapId = tmpEndSnapId;
	}
	
	//get master Interval Begin Timestamp
	public Timestamp getMasterBeginTimestamp() {
		TimeInterval tmpMasterTimeInterval = getMasterTimeInterval();
		Timestamp rlt = null;
		if( tmpMasterTimeInterval != null ){
			rlt = tmpMasterTimeInterval.getInterval().getStartTime();
		}
		return rlt;
	}

	//get Master Interval End Timestamp
	public Timestamp getMasterEndTimestamp() {
		TimeInterval tmpMasterTimeInterval = getMasterTimeInterval();
		Timestamp rlt = null;
		if( tmpMasterTimeInterval != null ){
			rlt = tmpMasterTimeInterval.getInterval().getEndTime();
		}
		return rlt;
	}
	
	// SqlEntity of the current (real-time or historical) view
	public SqlEntity getSqlEntity() {
		if (isRealtime()) {
			return m_attr.m_rtSql;
		} else {
			return m_attr.m_histSql;
		}
	}

	public final int getInitFlag() {
		return m_currentInit;
	}

	// Is the flag already set?
	public final boolean isInitialized(int aInit) {
		// True only when every bit in aInit is set; a mask of several flags needs all of them.
		return (m_currentInit & aInit) == aInit;
	}

	// Turning on the bit associated with the flag
	protected final void setInitialized(int aInit) {
		m_currentInit |= aInit;
	}

	// Turning off the bit associated with the flag
	public final void resetInitialized(int aInit) {
		m_currentInit &= (~aInit);
	}

	public String getHeader() {
		return null;
	}

	// All initializations types SQLDetailInitializer defined.
	public void init(EMConnection aConnection) throws Exception {
		// -1 has every bit set, so this requests every initialization type.
		init(aConnection, -1);
	}

	// init the given aspect of SQLDetail.
	public void init(EMConnection aConnection, int aInit) throws Exception {
		if (m_swrf == null) {
			// Cached after the first call; later calls do not query the connection again.
			m_swrf = new Boolean(aConnection.isFeatureEnabled(0)).toString();
		}
		// The factory method determine if it is realtime or not.
		SQLDetailInitializerFactory.getSQLDetailInitializer(isRealtime()).init(this, aConnection, aInit);
	}

	public String getSWRF() {
		return m_swrf;
	}
	
	//get planHashList
	public ArrayList getPlanHashList(){
		return m_attr.m_planHashList;
	}
	
	//clear plan hash list
	public void clearPlanHashList(){
		m_attr.m_planHashList.clear();
	}
	
	// Set the plan hash list
	//   After setting planHashList is assummed to be sorted in ascending order and have no duplicates
	public void setPlanHashList(Long[] aTmpPlanHashList){
		// The current plan hash is read before the list is cleared, so it survives the rebuild.
		// Only a value that parses to 0 or more is re-added; null, "-1" and unparsable text are
		// dropped.
		String tmpPlanHash = getPlanHashValue();
		clearPlanHashList();
		if( tmpPlanHash != null ){
			long tmpPlanHashLong = -1;
			try{
				tmpPlanHashLong = Long.parseLong(tmpPlanHash);
			}
			catch( Exception anE ){
				//DO Nothing
			}
			if( tmpPlanHashLong >= 0 ){
				addPlanHash(tmpPlanHashLong);
			}
		}
		// Each element is unboxed, so a null element throws NullPointerException.
		if ((aTmpPlanHashList != null) && (aTmpPlanHashList.length > 0)) {
			for( int i=0; i < aTmpPlanHashList.length; i++ ){
				addPlanHash(aTmpPlanHashList[i].longValue());
			}
		}
		// No plan hash value set yet and exactly one known: use it as the current one
		if( ((tmpPlanHash == null) || (tmpPlanHash.length() == 0) || (tmpPlanHash.equals("-1"))) &&
			( aTmpPlanHashList != null ) && (aTmpPlanHashList.length == 1)
		  ){
			// This goes through setPlanHashValue, so the dependent init flags are cleared as well.
			setPlanHashValue(aTmpPlanHashList[0].toString());
		}

	}
	
	public java.util.Vector getExecActivityData(){
		return m_attr.m_execActivityData;
	}
	
	public void setExecActivityData( java.util.Vector aTmpValue ){
		if( aTmpValue == null ){
			m_attr.m_execActivityData = new java.util.Vector();
		}
		else{
			m_attr.m_execActivityData = aTmpValue;
		}
	}
	
	/**
	 * Keeps the list sorted ascending by numeric value with no duplicates, stored as strings. For
	 * example, adding 5 to ["3","9"] gives ["3","5","9"], and adding 9 changes nothing. An entry
	 * that cannot be parsed compares as -1.
	 */
	public void addPlanHash( long aTmpPlanHash ){
		int planHashListSize = m_attr.m_planHashList.size();
		if( planHashListSize == 0 ){
			String aTmpPlanHashString = aTmpPlanHash + "";
			m_attr.m_planHashList.add( aTmpPlanHashString );
		}
		else{
			//find the index where the planHash value should be added
			for( int i = 0; i < planHashListSize; i++ ){
				String aTmpValue = (String)m_attr.m_planHashList.get(i);
				long aPlanHash = -1;
				try{
					aPlanHash = Long.parseLong(aTmpValue);
				}
				catch( Exception anE ){
					//DO Nothing
				}
				if( aTmpPlanHash == aPlanHash ){
					return;
				}
				if( aPlanHash > aTmpPlanHash ){
					String aTmpPlanHashString = aTmpPlanHash + "";
					m_attr.m_planHashList.add(i, aTmpPlanHashString);
					return;
				}
			}
			String aTmpPlanHashString = aTmpPlanHash + "";
			m_attr.m_planHashList.add(aTmpPlanHashString);
		}
	}

	public ExecActivityBean getExecActivityBean() {
		return m_histActivityBean;
	}
	
	public void setSelectedIndex(int value){
		m_histActivityBean.setIndexOfSelectedIcon(value);
	}
	
	// Get the SAVED rules for the given plan hash value string.
	public ExecutionPlan getExecutionPlan(String aPlanHashValue) {
		// Looked up by the exact string key, so "0123" does not match "123".
		return (ExecutionPlan)m_attr.m_plans.get(aPlanHashValue);
	}

	// Get the current rules
	public ExecutionPlan getExecutionPlan() {
		return (ExecutionPlan)m_attr.m_plans.get(m_attr.m_planHashValue);
	}

	public void addExecutionPlan(ExecutionPlan aExecutionPlan) {
		// A plan with the same plan hash value replaces the earlier entry.
		m_attr.m_plans.put(aExecutionPlan.getPlanHashValue(), aExecutionPlan);
	}
	
	public boolean getIsAsh(){
		return m_attr.m_isAsh;
	}
	
	public void setIsAsh( boolean aValue ){
		m_attr.m_isAsh = aValue;
	}
	
	public String getDbUser(){
		// A null or empty user falls back to the parsing schema of the current view's SqlEntity,
		// or "" when there is no entity.
		if( (m_attr.m_dbUser == null) || ("".equals(m_attr.m_dbUser)) ){
			SqlEntity aSqlEntity = getSqlEntity();
			if( aSqlEntity != null ){
				return aSqlEntity.getParsingSchema();
			}
			else{
				return "";
			}
		}
		else{
			return m_attr.m_dbUser;
		}
	}
	
	public void setDbUser( String aValue ){
		m_attr.m_dbUser = aValue;
	}
	
	public int getCommandType(){
		return m_attr.m_commandType;
	}

	public void setCommandType( int aValue ){
		m_attr.m_commandType = aValue;
	}
	
	public String getSqlTypeName(){
		return m_attr.m_sqlTypeName;
	}
	
	public void setSqlTypeName(String tmpValue){
		m_attr.m_sqlTypeName = tmpValue;
	}
	
	public boolean isPLSQL() {
		// PL/SQL statements have no execution plan; the initializer gives them a single dummy plan
		// hash of 0.
		return "PL/SQL EXECUTE".equals( getSqlTypeName() );
	}
	
	//////////////////////////////////////////////////////////
	//    Row Source Operation and Execution Plan Methods   //
	//////////////////////////////////////////////////////////

	public HashMap getPlans() {
		return m_attr.m_plans;
	}
}
