/*
 * Drives a broker configuration through XML requests sent over one Oracle connection and mirrors
 * the results into ConfigInfo and DBInfo objects. Loading starts at initDRC, which fetches the
 * configuration, checks whether the primary can be reached, then fills in each database's status,
 * state and log details. It takes a per-site request path when the 10i flag is off and a
 * status-table path when it is on. Most other methods build one request document, send it with
 * executeSyncXML and read any table returned through the reader. The version flags fixed in the
 * constructor and the fromStandby flag are shared across calls and decide which requests and
 * parsers are used.
 */
package oracle.sysman.db.dg.xml;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.ConnectionUtil;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.EnumInfo;
import oracle.sysman.db.dg.util.InstanceInfo;
import oracle.sysman.db.dg.util.PropertyInfo;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.StatusReport;
import oracle.sysman.db.dg.util.TableInfo;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.XMLDocument;

public class ConfigImpl extends StandbyImpl {
	/**
	 * Message passed to the exception initDRC throws when it is given a null bean.
	 */
	public static final String NULL_INIT = "NULL_INIT";

	/**
	 * Every request in this class is sent over this connection; replacing it with setConnection
	 * leaves is10i and is102 as computed for the connection given to the constructor.
	 */
	OracleConnection oconn = null;

	Hashtable m_errors = new Hashtable();
	/**
	 * Fixed in the constructor. Both are false when the DG mode is 9i even on a newer server, and
	 * is102 can only be true when is10i is too.
	 */
	boolean is10i, is102;
	/**
	 * When true, checkPrimaryConnectionStatus returns at once and never marks the primary as
	 * failed.
	 */
	private boolean bypassPrmyCheck;
	/**
	 * Set by updateDatabaseList when status had to be taken from a standby. Nothing in this class
	 * clears it, so later updateState calls on the same instance still read status reports for
	 * standbys.
	 */
	boolean fromStandby = false;
	
/***
 * Creates a ConfigImpl instance with an OracleConnection.
 * 
 * @param conn oracle.jdbc.OracleConnection connection to be used.
 */

	public ConfigImpl(OracleConnection conn, ResourceBundle bundle) {
		super(bundle);
		oconn = conn;
		// A server at 10.0.0 or later gets the 10i request formats unless the global DG mode is
		// 9i; for example a 10.1 server yields is10i true and is102 false.
		is10i = ((EMConnection) oconn).isVersionEqualOrHigher("10.0.0") && !StandbyUtil.getDGMode("9i");
		is102 = ((EMConnection) oconn).isVersionEqualOrHigher("10.2.0") && !StandbyUtil.getDGMode("9i");
	}

	public OracleConnection getConnection() {
		return oconn;
	}

	public void setConnection(EMConnection con) {
		oconn = con;
	}

	/**
	 * initDRC creates a ConfigInfo object from a DRC. The ConfigBean
	 * passed to this method will be set with the ConfigInfo object created by
	 * this call. A null ConfigBean raises a VxxStandbyException.
	 * 
	 * @param bean ConfigBean
	 * @return ConfigInfo Object
	 */

	public ConfigInfo initDRC(ConfigBean bean) throws VxxStandbyException {
		ConfigInfo info = null;
		if (StandbyUtil.logger.isInfoEnabled()) {
			StandbyUtil.logger.info("ConfigImpl.initDRC()");
		}
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc;

		// With the 10i flag the configuration is fetched with the enumerate request; otherwise the
		// plain DRC request is used.
		if (is10i) {
			xmlDoc = RequestXMLDoc.buildEnumDRCRequest("??");
		} else {
			xmlDoc = RequestXMLDoc.buildDRCRequest("??");
		}
		executeSyncXML(reader, xmlDoc, null, oconn);
		// The null bean is only detected after the request has already been sent.
		if (bean == null) {
			throw new VxxStandbyException(NULL_INIT);
		}
		StandbyXMLDoc respObj = getXMLDoc(reader);
		// Only a ConfigXMLDoc response yields a ConfigInfo; any other response leaves info null
		// and does not call setConfig, so the bean keeps whatever config it had.
		if (respObj != null && respObj instanceof ConfigXMLDoc) {
			info = ((ConfigXMLDoc) respObj).getInfoObject();
			info.setConfigBean(bean);
			info.setVersion(is10i);
			info.setIs102(is102);
			bean.setConfig(info);
		}

		// Each listed DBInfo gets the same bundle as the config.
		if (info != null) {
			info.setBundle(m_DGBundle);
			Vector v = info.getDBList();
			if (v != null) {
				for (int i = 0; i < v.size(); i++) {
					((DBInfo) v.elementAt(i)).setBundle(m_DGBundle);
				}
			}
		}
		// check whether the primary can be reached
		checkPrimaryConnectionStatus(bean);
		
		// Runs after the reachability check because both paths read primaryError, which that check
		// may set. Without 10i each site is fetched and updated one by one; with 10i the databases
		// already listed are refreshed through updateDatabaseList.
		if (!is10i) {
			getDatabaseList(info);
		} else {
			updateDatabaseList(bean);
		}
		// Fast refresh lasts for one load only. updateDatabaseList has already skipped the
		// protection-mode parse, log info and PDL/RNA work while the flag was set, and it is
		// cleared here.
		bean.fastRefresh = false; // clear fast refresh atribute
		return info;
	}

	/**
	 * Check if the primary is reachable. If a connection to the primary cannot be made
	 * and the last connection error is 12505 or 12514 (before 10.2), the primary is
	 * marked as failed and primaryError is set.
	 * @param bean
	 */
	public void checkPrimaryConnectionStatus(ConfigBean bean)
	{
		if (bypassPrmyCheck){
			return;
		}
		// Nothing is checked without a config, a primary and a target name, or when the current
		// connection already points at the primary.
		ConfigInfo configInfo = bean.getConfig();
		if (configInfo == null || configInfo.getPrimary() == null ||
			bean.getTargetName() == null) {
			return;
		}
		if (StandbyUtil.isConnectedToPrimary(bean)) {
			return;
		}
		// A separate connection to the primary is opened only as a probe; when it succeeds it is
		// closed at the end and nothing is changed.
		EMConnection pconn = ConnectionUtil.getDBConnection(bean.getPageInfo(), bean, configInfo.getPrimary());
		if (pconn == null) {  //can't connect to primary
			DBInfo pri = configInfo.getPrimary();			
			String connExc = bean.getLastConnExc();
			// 12505 or 12514: mark the primary as failed and set primaryError
			if (!is102 && connExc != null && (connExc.indexOf("=12505") != -1 || connExc.indexOf("=12514") != -1)){
				pri.setStatus("FAILURE");
				pri.primaryError = true;
				pri.setErrorText(connExc);
				if (connExc.indexOf("=12505") != -1){
					pri.setErrorNum("12505");
				} else {
					pri.setErrorNum("12514");
				}			    
			}		    		 
			return ;
		}
		JDBCUtil.close(pconn);
	}
	
	public void setBypassPrmyCheck(boolean bypassPrmyCheck) {
		this.bypassPrmyCheck = bypassPrmyCheck;
	}

	public void updateDatabaseList(ConfigBean bean) throws VxxStandbyException {
		// Refreshes status for every database in the bean's config. On 10.2 one status table is
		// fetched for the primary's DB object, or for a standby when the primary is flagged in
		// error or the request fails with a message containing 16625. That table then supplies
		// each database's status, and a per-database getStatus request is the fallback.
		ConfigInfo configInfo = bean.getConfig();

		if (configInfo == null) {
			return;
		}
		TableInfo statusTable = null;
		boolean statusTableExists = false;

		DBInfo pri = configInfo.getPrimary();
		if (is102) {
			String primList = configInfo.getPrimary().getDBObjectID();
			// A primary already flagged by checkPrimaryConnectionStatus is not asked. A standby
			// chosen by StandbyUtil supplies the table instead, and with no such standby the
			// method returns with nothing refreshed.
			if (pri.primaryError) { // use standby for super status
				DBInfo pinfo = StandbyUtil.getStandbyDBInfoForSuperStatus(bean);
				if (pinfo == null){
					return;
				}
				primList = pinfo.getDBObjectID();
				fromStandby = true;
			}
			try {
				statusTable = getStatusDetails(oconn, primList);
			} catch (VxxStandbyException vse) {
				// Only a message containing 16625 triggers the retry against a standby. Any other
				// failure leaves statusTable null, so every database falls back to getStatus
				// below. A failure on the retry is only logged.
				String errMsg = vse.getMessage();				
				if (errMsg.indexOf("16625") != -1) {
					DBInfo pinfo = StandbyUtil.getStandbyDBInfoForSuperStatus(bean);
					if (pinfo == null){
						return;
					}					
					String stdby = pinfo.getDBObjectID();
					if (StandbyUtil.logger.isInfoEnabled()) {
						StandbyUtil.logger.info("ConfigImpl.updateDatabaseList: getting StatusSummary from standby " + stdby + " due to primary unreachbable");
					}
					fromStandby = true;
					try {						
						statusTable = getStatusDetails(oconn, stdby);
					} catch (VxxStandbyException vse2) {
						if (StandbyUtil.logger.isInfoEnabled()) {
							StandbyUtil.logger.info("ConfigImpl.updateDatabaseList: error getting StatusSummary from standby " + stdby + ": " + vse2.getMessage());
						}
					}
				}
			}
			if (statusTable != null) {
				statusTableExists = true;
				// During a fast refresh the protection level and fast-start failover text are not
				// re-read.
				if (!configInfo.getConfigBean().fastRefresh) {
					parseProtMode(configInfo, statusTable);
				}
			}
		}

		Vector dbs = configInfo.getDBList();
		for (int j = 0; j < dbs.size(); j++) {
			DBInfo dbInfo = (DBInfo) dbs.elementAt(j);
			// DBInfo objects without a bean inherit the config's bean. The bundle and the 10.2
			// flag are set on every entry on each refresh.
			if (dbInfo.getConfigBean() == null) {
				dbInfo.setConfigBean(configInfo.getConfigBean());
			}
			dbInfo.setBundle(m_DGBundle);
			dbInfo.setIs102(is102);
			String dbId = dbInfo.getObjectID();
			if (!dbInfo.isEnabled()) {
				checkDisabled(dbInfo, dbId);
			} else {
				// A primary marked in error keeps the FAILURE status and error text set earlier
				// instead of being queried.
				if (dbInfo.isPrimary() && dbInfo.primaryError) {
					if (StandbyUtil.logger.isInfoEnabled()) {
						StandbyUtil.logger.info("ConfigImpl.updateDatabaseList: skipping primary getStatus due to error...");
					}
				} else {
					String[] status = null;
					if (statusTableExists) {
						// When the table came from a standby, each standby's own status report is
						// used; the primary, or any database when the table came from the primary,
						// is looked up by name in the table.
						if (fromStandby && !dbInfo.isPrimary()) {
							status = getStatusFromRpt(dbInfo, statusTable);
						} else {
							status = getStatusFromDetails(dbInfo, statusTable);
						}
					}
					// A missing table, or a database not found in it, costs one getStatus request.
					// The result is read as severity, error text and error number.
					if (!statusTableExists || status == null) {
						status = getStatus(dbId, oconn);
					}

					String errText = status[1];
					// Error text containing ORA-16821 is replaced by a load-progress message built
					// from the LogApplyInitStatus property.
					if (errText != null && errText.indexOf("ORA-16821") != -1) {
						String response = getProperty("LogApplyInitStatus", dbId, oconn);
						errText = formatLoadPercentage(errText, response, dbId);
					}
					dbInfo.setStatus(status[0]);
					dbInfo.setErrorText(errText);
					dbInfo.setErrorNum(status[2]);

					if (!configInfo.getConfigBean().fastRefresh) {
						// A log-info failure already handled for this database is ignored. One
						// containing ORA-16757 ends the whole refresh, so later databases are not
						// refreshed. Any other failure is rethrown.
						try {
							updateLogInfo(dbInfo);
						} catch (VxxStandbyException ve) {
							// check if error due to primary being down
							if (!StandbyUtil.alreadyHandledError(ve, dbInfo)) {
								if (ve.getMessage().indexOf("ORA-16757") != -1) {
									return;
								}
								throw ve;
							}
						}
					}
				}
			}
		}
		// Potential data loss and redo not applied are read as separate properties only when is102
		// is off and fast refresh is not set.
		if (!configInfo.getConfigBean().fastRefresh && !is102) {
			getPDLandRNA(configInfo);
		}
	}

	public void parseProtMode(ConfigInfo config, TableInfo status) {
		// Scans the name/value rows of the status table. PROTECTION LEVEL is matched ignoring
		// case, and only a RESYNCHRONIZATION value changes the config. For FAST START FAILOVER the
		// value must be exactly NOT READY in upper case to set the AFO level. Other rows and
		// values leave the config as it was.
		Vector rows = status.getAllRows();
		for (int i = 0; i < rows.size(); i++) {
			String[] result = (String[]) rows.elementAt(i);
			String name = result[0];
			if (name.equalsIgnoreCase("PROTECTION LEVEL")) {
				String val = result[1];
				if (val != null && val.equalsIgnoreCase("RESYNCHRONIZATION")) {
					config.setProtectionLevel(m_DGBundle.getString("RESYNC"));
				}
			}
			if (name.equalsIgnoreCase("FAST START FAILOVER")) {
				String val = result[1];
				if (val != null && val.equals("NOT READY")) {
					StandbyUtil.logger.error("ConfigImpl::parseProtMode: FSFO Status: "+val);
					config.setAFOLevel(m_DGBundle.getString("NOTREADY"));					
				}
			}			
		}
	}

	/*
	 * Get the status info from the database's StatusReport. Without a status
	 * report, null is returned. An empty report falls back to the status
	 * details table, more than one row reports multiple errors, and a single
	 * row supplies severity, message and error number.
	 */
	public String[] getStatusFromRpt(DBInfo dbInfo, TableInfo statusDetails) {
		String[] status = new String[3];
		StatusReport sr = dbInfo._getStatusReport();
		if (sr == null) {
			return null;
		}

		// With an empty report the status-table row is used. updateState passes a null table, so
		// there this yields null and the caller falls back to getStatus.
		if (sr.getRowCount() == 0) {
			status = getStatusFromDetails(dbInfo, statusDetails);
		} else if (sr.getRowCount() > 1) {
			// Several report rows collapse into one FAILURE with the multiple-errors text and
			// error number 16810.
			status[0] = "FAILURE";
			status[1] = m_DGBundle.getString("MUTLIPLE_ERRORS");
			status[2] = "16810";
		} else {
			// A single row is read by column. Column 1 is the severity, where only Warning (any
			// case) maps to WARNING and anything else to FAILURE; column 2 is the message and
			// column 4 the error number.
			String sev = (String) sr.getDataAt(0, 1);
			status[0] = sev.equalsIgnoreCase("Warning") ? "WARNING" : "FAILURE";
			status[1] = (String) sr.getDataAt(0, 2);
			status[2] = (String) sr.getDataAt(0, 4);
		}
		return status;
	}

	public String[] getStatusFromDetails(DBInfo dbInfo, TableInfo statusDetails) {
		if (statusDetails == null) {
			return null;
		}

		// First look for it by broker name
		String name = dbInfo.getBrokerName();
		// The broker name is tried first, then the database name. Null comes back only when
		// neither matches a row or there is no table.
		String[] status = getStatusFromName(name, statusDetails);
		if (status != null) {
			return status;
		}

		if (StandbyUtil.logger.isInfoEnabled()) {
			StandbyUtil.logger.info("ConfigImpl:getStatusDetails: name not found using broker name " + dbInfo.getBrokerName());
		}

		// now try by database name
		return getStatusFromName(dbInfo.getName(), statusDetails);
	}

	public String[] getStatusFromName(String name, TableInfo statusDetails) {
		Vector rows = statusDetails.getAllRows();
		for (int i = 0; i < rows.size(); i++) {
			String[] result = (String[]) rows.elementAt(i);
			// Column 0 is compared ignoring case. The first matching row gives the status from
			// column 1 and the text from column 2, with the error number fixed at 0; for example a
			// row [stby1, SUCCESS, ''] matched by STBY1 returns {SUCCESS, '', 0}.
			if (name.equalsIgnoreCase(result[0])) {
				String[] status = new String[3];
				status[0] = result[1];
				status[1] = result[2];
				status[2] = "0";
				return status;
			}
		}
		return null;
	}

	/*
	 * Convert an ORA-16821 error message to one that indicates the percentage
	 * complete for the load dictionary command. The load percentage is found in
	 * LogApplyInitStatus, a comma separated String such as 0,15, where the
	 * percentage is the second value. If it is missing then just return the
	 * string we passed in as the default.
	 */
	public String formatLoadPercentage(String errmsg, String loadStatus, String primLst) {
		// A null or empty load status keeps the original message.
		if (loadStatus == null || loadStatus.equals("")) {
			return errmsg;
		}
		StringTokenizer tokenizer = new StringTokenizer(loadStatus, ",");
		// The first token is skipped. Tracing 0,15: val is 15, the percentage is not 100, and the
		// LOADING_DICTIONARY message with 15 is returned. A value that does not parse as a number
		// returns the original message.
		tokenizer.nextToken();
		String val = tokenizer.nextToken();

		try {
			if (val == null || val.equals("")) {
				return errmsg;
			} else {
				double perComplete = Double.valueOf(val).doubleValue();
				try {
					// check if finished
					if (perComplete == 100) {
						verifyObject(oconn);
					}
				} catch (Exception e) {
					StandbyUtil.logger.error("ConfigImpl::verifyException..." + e.getMessage());
				}
				return StandbyUtil.getMessage("LOADING_DICTIONARY", new Object[] { val }, m_DGBundle);
			}
		} catch (NumberFormatException e) {
			StandbyUtil.logger.error("ConfigImpl::formatLoadPercentage: NumberFormatException");
			return errmsg;
		}
	}

	public void getPDLandRNA(ConfigInfo configInfo) throws VxxStandbyException {
		DBInfo pinfo = configInfo.getPrimary();
		if (pinfo == null) {
			return;
		}
		// Nothing is read unless the primary has valid property status and no primaryError; this
		// early return also skips every standby's redo figure.
		if (pinfo.validDBPropStatus() && !pinfo.primaryError) { // an unusable primary can't report potential loss
			String pid = pinfo.getObjectID();
			try {
				// A failed PotentialDataLoss read is logged, and the standbys are still processed.
				String val = getProperty("PotentialDataLoss", pid, oconn);
				setPotentialDataLoss(configInfo, pinfo, val);
			} catch (Exception e) {
				StandbyUtil.logError("ConfigImpl.getPDLandRNA: PDL Exception: " + e.getMessage());
			}
		} else {
			return;
		}

		Vector dbs = configInfo.getDBList();
		for (int j = 0; j < dbs.size(); j++) {
			DBInfo dbInfo = (DBInfo) dbs.elementAt(j);
			// Each standby with valid property status gets its RedoNotApplied property. Failures
			// are logged per database and do not stop the loop.
			if (!dbInfo.isPrimary() && dbInfo.validDBPropStatus()) {
				try {
					String val = getProperty("RedoNotApplied", dbInfo.getObjectID(), oconn);
					setRedoNotApplied(dbInfo, val);
				} catch (Exception e) {
					StandbyUtil.logError("ConfigImpl.getPDLandRNA:  RNA Exception: " + e.getMessage());
				}
			}
		}
	}

	public void setPotentialDataLoss(ConfigInfo configInfo, DBInfo pinfo, String npstring) {
		// Reads comma-separated tokens in pairs: a token holding '=' names the site by the text
		// before '=', and the following token is the value. For example 3=,12 gives site 3 the
		// value 12. A token without '=' ends parsing. When no database has the site ID, the value
		// token is not consumed and is read as the next entry.
		StringTokenizer tokenizer = new StringTokenizer(npstring, ",");
		while (tokenizer.hasMoreTokens()) {
			String npvalue = tokenizer.nextToken();
			int sitestart = npvalue.indexOf('=');
			if (npvalue.length() == -1 || sitestart == -1) {
				break;
			}
			String siteID = npvalue.substring(0, sitestart);
			DBInfo info = configInfo.getDBBySiteID(siteID);
			if (info != null) {
				info.setPotentialDataLoss(tokenizer.nextToken());
			} else {
				StandbyUtil.logger.error("ConfigImpl.setPotentialDataLoss:  DB not found:" + siteID);
			}
		}
	}

	public void setRedoNotApplied(DBInfo info, String npstring) {
		// Keeps everything after the first comma, so 4,27 stores 27; a value with no comma leaves
		// the database unchanged.
		int comma = npstring.indexOf(',');
		int length = npstring.length();
		if (length == -1 || comma == -1) {
			return;
		}
		String sub = npstring.substring(comma + 1, length);
		info.setRedoNotApplied(sub);
	}

	/**
	 * Initialize the site list for the current DB. For each enumerated
	 * database a getSite request is sent, and the resulting DBInfo is added
	 * to the ConfigInfo object and has its state updated.
	 * 
	 */
	public void getDatabaseList(ConfigInfo configInfo) throws VxxStandbyException {
		if (configInfo == null) {
			return;
		}

		int dbCount = configInfo.dbEnum.length;
		if (dbCount == 0) {
			return;
		}

		// For each database name, create a DBInfo object and add it to the
		// Config object
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = null;
		DBInfo info = null;
		// Sends one getSite request per enumerated database, reusing one reader. Only a DBXMLDoc
		// response adds a DBInfo, which gets the enum ID as its site ID before updateState sends
		// further property and status requests for it.
		for (int i = 0; i < dbCount; i++) {
			EnumInfo next = configInfo.dbEnum[i];
			if (StandbyUtil.logger.isInfoEnabled()) {
				StandbyUtil.logger.info("ConfigImpl:getDatabaseList: getting info for " + next.name);
			}
			xmlDoc = RequestXMLDoc.buildGetSiteRequest(next.id);
			executeSyncXML(reader, xmlDoc, null, oconn);
			StandbyXMLDoc respObj = getXMLDoc(reader);
			info = null;
			if (respObj != null && respObj instanceof DBXMLDoc) {
				info = ((DBXMLDoc) respObj).getInfoObject();
				info.setBundle(m_DGBundle);
				configInfo.addDB(info);
				info.setSiteID(next.id);
				updateState(info);
			}
		}
	}

	public void updateState(DBInfo dbInfo) throws VxxStandbyException {
		// Databases with primaryError keep what was set on them and send no requests; those
		// without a DB object ID are skipped too.
		if (dbInfo.primaryError) {
			return;
		}
		InstanceInfo inst = dbInfo.getSingleInstance();
		String id = dbInfo.getDBObjectID();
		if (id == null) {
			if (StandbyUtil.logger.isInfoEnabled()) {
				StandbyUtil.logger.info("ConfigImpl.updateState(): No instance object found in site");
			}
			return;
		}
		// ENABLED is copied to the single instance, when present, and to the database, so the two
		// agree.
		String enabledval = getProperty("ENABLED", id, oconn);
		if (inst != null) {
			inst.setEnabled(enabledval);
		}
		dbInfo.setEnabled(enabledval);

		// Disabled 10i databases read their intended state before checkDisabled, which may then
		// reset it.
		if (!dbInfo.isEnabled()) {
			if (dbInfo.is10i()) {
				dbInfo.setState(getProperty("INTENDED_STATE", id, oconn));
			}
			checkDisabled(dbInfo, id);
		} else {
			String[] status = null;
			// The per-database status report is used only for 10i standbys once status has come
			// from a standby. Otherwise, or when there is no report, getStatus is sent.
			if (dbInfo.is10i() && fromStandby && !dbInfo.isPrimary()) {
				status = getStatusFromRpt(dbInfo, null);
			} 			
			if (status == null){
				status = getStatus(id, oconn);
			}
			dbInfo.setStatus(status[0]);
			dbInfo.setErrorText(status[1]);
			dbInfo.setErrorNum(status[2]);
			String state = getProperty("INTENDED_STATE", id, oconn);
			if (inst != null) {
				inst.setState(state);
			}
			dbInfo.setState(state);
			// Log failures follow the same rule as in updateDatabaseList, except that ORA-16757
			// only ends this database's update, and getDatabaseList carries on with the next site.
			try {
				updateLogInfo(dbInfo);
			} catch (VxxStandbyException ve) {
				StandbyUtil.logger.error("ConfigImpl.updateState:  Standby Exception: " + ve.getMessage());
				// check if error due to primary being down
				if (StandbyUtil.alreadyHandledError(ve, dbInfo)) {
					return;
				}
				if (ve.getMessage().indexOf("ORA-16757") != -1) {
					return;
				}
				throw ve;
			}
		}
	}

	/* This method needs objectId of db to get status */
	private void checkDisabled(DBInfo dbInfo, String objectId) {
		// getStatus is sent only for its error number; whatever the status, the displayed status
		// and error text become the disabled label.
		String[] status = getStatus(objectId, oconn);
		// always show disabled as the status
		dbInfo.setStatus(m_DGBundle.getString("DISABLED_STATE"));
		dbInfo.setErrorText(m_DGBundle.getString("DISABLED_STATE"));
		/*
		 * Error 16661: an OFFLINE intended state is reset to Unknown.
		 * Error 16631: the intended state is set to OFFLINE and the db enabled.
		 * Otherwise an OFFLINE intended state is reset to Unknown unless the
		 * creation of the db failed or is in progress.
		 */
		if (status[2] != null && status[2].equals("16661")) {
			if (dbInfo.is10i() && dbInfo.getState().equals("OFFLINE")) {
				dbInfo.setState("Unknown");
			}
			// Only 16661 is stored as the error number; 16631 and other outcomes leave the earlier
			// error number in place.
			dbInfo.setErrorNum(status[2]);
		} else if (status[2] != null && status[2].equals("16631")) {
			dbInfo.setState("OFFLINE");
			// This overrides the ENABLED value read earlier, while the disabled status text set
			// above stays.
			dbInfo.setEnabled("Yes");
		} else {
			if (StandbyUtil.logger.isInfoEnabled()) {
				StandbyUtil.logger.info("ConfigImpl:checkDisabled:");
			}
			if (dbInfo.is10i() && dbInfo.getState().equals("OFFLINE")) {
				if (!dbInfo.isCreateFailed() && !dbInfo.isCreating() && dbInfo.isCreateUnknown()) {
					dbInfo.setState("Unknown");
				}
			}
		}
	}

	public void updateLogInfo(DBInfo dbInfo) throws VxxStandbyException {
		// Databases whose property status is not valid are skipped without any request.
		if (!dbInfo.validDBPropStatus()) {
			if (StandbyUtil.logger.isInfoEnabled()) {
				StandbyUtil.logger.info("ConfigImpl:updateLogInfo: skipping update LogInfo.");
			}
			return;
		}
		String dbId = dbInfo.getDBObjectID();
		// With 10i the primary's PrimaryLogSeqNumbers is parsed here and a standby delegates to
		// its DBInfo. Without 10i a single instance and a DB object ID are both required.
		if (dbInfo.is10i()) {
			if (dbInfo.isPrimary()) {
				getCurrentLog10i(dbInfo);
			} else {
				dbInfo.getStbyLogInfo();
			}

		} else {
			InstanceInfo inst = dbInfo.getSingleInstance();
			if (inst == null || dbId == null) {
				return;
			}
			// getting primary log is easy, it's stored in one property
			if (dbInfo.isPrimary()) {
				inst.setCurrentLog(getCurrentLog(dbId));
			} else {
				// standby is more complex
				if (StandbyUtil.getDGMode("9i")) {
					dbInfo.getStbyLogInfo();
				} else {
					getLastLogInfo(inst, dbId);
				}
			}
		}
	}

	/**
	 * Initialize the site list for the current DB without updating the
	 * state of each database.
	 * 
	 */
	public void getSiteList(ConfigInfo configInfo) throws VxxStandbyException {
		if (configInfo == null) {
			return;
		}

		int dbCount = configInfo.dbEnum.length;
		if (dbCount == 0) {
			return;
		}

		// For each database name, create a DBInfo object and add it to the
		// Config object
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = null;
		DBInfo info = null;
		// Same request loop as getDatabaseList, but the added DBInfo gets no site ID and no state,
		// status or log refresh.
		for (int i = 0; i < dbCount; i++) {
			EnumInfo next = configInfo.dbEnum[i];
			if (StandbyUtil.logger.isInfoEnabled()) {
				StandbyUtil.logger.info("ConfigImpl:getSiteList: getting info for " + next.name);
			}
			xmlDoc = RequestXMLDoc.buildGetSiteRequest(next.id);
			executeSyncXML(reader, xmlDoc, null, oconn);
			StandbyXMLDoc respObj = getXMLDoc(reader);
			info = null;
			if (respObj != null && respObj instanceof DBXMLDoc) {
				info = ((DBXMLDoc) respObj).getInfoObject();
				info.setBundle(m_DGBundle);
				configInfo.addDB(info);
			}
		}
	}

	public String getSiteID(ConfigInfo configInfo, String siteName) throws VxxStandbyException {
		if (configInfo == null) {
			return null;
		}

		int dbCount = configInfo.dbEnum.length;
		if (dbCount == 0) {
			return null;
		}
		// find the enumerated database with the given name
		for (int i = 0; i < dbCount; i++) {
			EnumInfo next = configInfo.dbEnum[i];
			if (next.name.equals(siteName)) {
				return next.id;
			}
		}
		return null;
	}

	public String getCurrentLog(String dbid) throws VxxStandbyException {
		// Returns the text before the first comma of PrimaryLogSeqNumbers, with -1 mapped to 0. So
		// 57,12 gives 57, -1,0 gives 0, and a null value or one without a comma gives 0.
		String lopValue = getProperty("PrimaryLogSeqNumbers", dbid, oconn);

		int comma = -1;
		String result = "0";
		if (lopValue != null) {
			comma = lopValue.indexOf(",");
		}
		if (comma != -1) {
			result = lopValue.substring(0, comma);
			if (result.equals("-1")) {
				result = "0";
			}
		}
		return result;
	}

	/*
	 * Parses PrimaryLogSeqNumbers as thread,sequence,percentage triples.
	 */
	private void getCurrentLog10i(DBInfo dbInfo) throws VxxStandbyException {
		dbInfo.resetCurrentLogs();
		String value = getProperty("PrimaryLogSeqNumbers", dbInfo.getObjectID(), oconn);
		if (value==null){
			StandbyUtil.logger.error("ConfigImpl::getCurrentLog10i() PrimaryLogSeqNumbers is null");
			return;
		}
		String threadNum = "";
		String sequenceNum = "";
		String percentage = "";
		int currStartLoc = 0;
		int length = value.length();
		int currIndex = 0;
		StringTokenizer tokenizer = new StringTokenizer(value, ",");
		// More than three tokens means more than one thread triple, so the primary is flagged
		// multi-threaded; for example 1,120,45,2,88,30 has six tokens.
		if (tokenizer.countTokens() > 3){
			dbInfo.setMultiThreadedPrimary(true);
		}
		// Each pass takes the thread and sequence up to the next two commas and the percentage up
		// to the third comma or the end. Tracing 1,120,45: thread 1, sequence 120, no comma after
		// 45, so the percentage is 45 and currIndex becomes the length, ending the loop. With
		// 1,120,45,2,88,30 the first pass stops after 45 and the second reads thread 2, sequence
		// 88, percentage 30.
		while (currIndex < length && currIndex != -1) {
			currIndex = value.indexOf(",", currStartLoc);
			if (currIndex != -1) {
				threadNum = value.substring(currStartLoc, currIndex);
				int startLoc1 = currIndex + 1;
				currIndex = value.indexOf(",", startLoc1);
				if (currIndex != -1) {
					sequenceNum = value.substring(startLoc1, currIndex);
					int startLoc2 = currIndex + 1;
				}
				currStartLoc = currIndex + 1;
				currIndex = value.indexOf(",", currStartLoc);
				if (currIndex != -1) {
					percentage = value.substring(currStartLoc, currIndex);
					currStartLoc = currIndex + 1;
				} else {
					if (currStartLoc < length) {
						percentage = value.substring(currStartLoc, length);
					}
					currIndex = length; // terminate loop
				}
				// A multi-threaded primary records every triple. Otherwise each pass overwrites
				// the single instance's current log and percent completed, so the last triple
				// wins. An unparsable percentage is logged and the sequence is still kept.
				if (dbInfo.isMultiThreadedPrimary()){
					dbInfo.setCurrentLogs(threadNum, sequenceNum, percentage);
				} else {
					InstanceInfo inst = dbInfo.getSingleInstance();
					inst.setCurrentLog(sequenceNum);
					try {
						if (percentage != null && !percentage.equals("")) {
							inst.setPercentCompleted(Double.valueOf(percentage));
						}
					} catch (NumberFormatException e) {
						StandbyUtil.logger.error("ConfigImpl::getCurrentLog10i: NumberFormatException");
					}
				}				
			}
		}
	}

	/*
	 * Strings of the form Received_Seq_Number,Applied_Seq_Number
	 */
	public void getLastLogInfo(InstanceInfo inst, String dbid) throws VxxStandbyException {
		// Splits at the first comma into received and applied sequence numbers, with each -1
		// becoming 0. So 120,118 sets 120 and 118, and -1,-1 sets 0 and 0. With a null value or no
		// comma the instance is not touched.
		String lopValue = getProperty("SbyLogSeqNumbers", dbid, oconn);
		int comma = -1;
		String strreceived = "0";
		String strapplied = "0";
		if (lopValue != null) {
			comma = lopValue.indexOf(",");
		}
		if (comma != -1) {
			strreceived = lopValue.substring(0, comma);
			if (strreceived.equals("-1")) {
				strreceived = "0";
			}
			strapplied = lopValue.substring(comma + 1, lopValue.length());
			if (strapplied.equals("-1")) {
				strapplied = "0";
			}
			inst.setLastReceivedLog(strreceived);
			inst.setLastAppliedLog(strapplied);
		}
	}

	/**
	 * getTable is a generic method for retrieving a property and storing it in
	 * a TableInfo object.
	 */
	public TableInfo getTable(String property, String objectID) throws VxxStandbyException {
		// Falls back to an empty table when the response is not a TableXMLDoc, so callers get a
		// table rather than null.
		TableInfo tableInfo = new TableInfo(m_DGBundle);
		StandbyXMLReader reader = new StandbyXMLReader();

		XMLDocument xmlDoc = RequestXMLDoc.buildPropertyRequest(property, objectID);
		executeSyncXML(reader, xmlDoc, null, oconn);
		StandbyXMLDoc respObj = getXMLDoc(reader);
		if (respObj != null && respObj instanceof TableXMLDoc) {
			tableInfo = ((TableXMLDoc) respObj).getInfoObject();
		}
		return tableInfo;
	}

	public void initLogXptMode(ConfigInfo configInfo) {
		StandbyUtil.logger.info("ConfigImpl::initLogXptMode()");
		if (configInfo == null) {
			return;
		}

		// The first failed LogXptMode read ends the method, so databases after it keep their
		// earlier mode.
		Vector dbs = configInfo.getDBList();
		for (int i = 0; i < dbs.size(); i++) {
			DBInfo dbInfo = (DBInfo) dbs.elementAt(i);
			String objectID = dbInfo.getDBObjectID();
			String logXptMode = "";
			try {
				logXptMode = getProperty("LogXptMode", objectID, oconn);
			} catch (VxxStandbyException e) {
				StandbyUtil.logger.error("ConfigImpl::initLogXptMode() VxxStandbyException: " + e.getMessage());
				return;
			}
			if (StandbyUtil.logger.isInfoEnabled()) {
				StandbyUtil.logger.info("ConfigImpl::initLogXptMode() logXptMode=" + logXptMode);
			}
			dbInfo.setLogXptMode(logXptMode);
		}
	}

	public void updateLogXptModeToSYNC(ConfigInfo configInfo, Vector changedStandbys) throws VxxStandbyException {
		if (StandbyUtil.logger.isInfoEnabled()) {
			StandbyUtil.logger.info("ConfigImpl::updateLogXptModeToSYNC()");
		}
		if (configInfo == null) {
			return;
		}
		// An empty list changes nothing, not even the primary.
		if (changedStandbys.isEmpty()) {
			return;
		}

		// The primary is always included, and standbys only when their name is in changedStandbys.
		// A property edit is sent only for a database whose cached mode is not already SYNC, and
		// the cached mode is updated before the request is sent.
		Vector dbs = configInfo.getDBList();
		for (int i = 0; i < dbs.size(); i++) {
			DBInfo dbInfo = (DBInfo) dbs.elementAt(i);
			if (dbInfo.isPrimary() || changedStandbys.contains(dbInfo.getName())) {
				String objectID = dbInfo.getDBObjectID();
				String logXptMode = dbInfo.getLogXptMode();
				if (!logXptMode.equals("SYNC")) {
					logXptMode = "SYNC";
					dbInfo.setLogXptMode(logXptMode);
					setDBProperty(dbInfo, "LogXptMode", logXptMode, objectID);
				}
			}
		}
	}

	public void updateLogXptModeToASYNC(ConfigInfo configInfo) throws VxxStandbyException {
		// With no source mode given, only databases currently cached as SYNC are switched.
		updateLogXptModeToASYNC(configInfo, "SYNC");
	}

	public void updateLogXptModeToASYNC(ConfigInfo configInfo, String fromLogXptMode)
			throws VxxStandbyException {
		if (StandbyUtil.logger.isInfoEnabled()) {
			StandbyUtil.logger.info("ConfigImpl::updateLogXptModeToASYNC()");
		}
		if (configInfo == null) {
			return;
		}

		Vector dbs = configInfo.getDBList();
		for (int i = 0; i < dbs.size(); i++) {
			DBInfo dbInfo = (DBInfo) dbs.elementAt(i);
			// Every database whose cached mode equals fromLogXptMode, the primary included, is set
			// to ASYNC locally and then on the broker.
			if (dbInfo.getLogXptMode().equals(fromLogXptMode)) {
				String objectID = dbInfo.getDBObjectID();
				String logXptMode = "ASYNC";
				dbInfo.setLogXptMode(logXptMode);
				setDBProperty(dbInfo, "LogXptMode", logXptMode, objectID);
			}
		}
	}

	public TableInfo updateProtectionMode(ConfigInfo config) throws VxxStandbyException {
		if (StandbyUtil.logger.isInfoEnabled()) {
			StandbyUtil.logger.info("ConfigImpl:updateProtectionMode()");
		}
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = new XMLDocument();
		ConfigXMLDoc doc = new ConfigXMLDoc(config);
		// The request is built from the config's current settings. A table in the response is
		// returned; no table gives null.
		doc.buildEditDRCProtModeRequest(xmlDoc, config);
		executeSyncXML(reader, xmlDoc, null, oconn);

		StandbyXMLDoc respObj = getXMLDoc(reader);
		TableInfo tableInfo = new TableInfo(m_DGBundle);

		if (respObj != null && respObj instanceof TableXMLDoc) {
			tableInfo = ((TableXMLDoc) respObj).getInfoObject();
			return tableInfo;
		}
		if (StandbyUtil.logger.isInfoEnabled()) {
			StandbyUtil.logger.info("ConfigImpl.updateProtectionMode() - no bounce list to return...");
		}
		return null;
	}

	public void updateAfoMode(ConfigInfo config) throws VxxStandbyException {
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = new XMLDocument();
		ConfigXMLDoc doc = new ConfigXMLDoc(config);
		doc.buildEditDRCAfoModeRequest(xmlDoc, config);
		executeSyncXML(reader, xmlDoc, null, oconn);
	}

	public void stopObserver() throws VxxStandbyException {
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = new XMLDocument();
		// A fresh, empty ConfigInfo is used to build the stop-observer request.
		ConfigXMLDoc doc = new ConfigXMLDoc(new ConfigInfo());
		doc.buildStopObserverRequest(xmlDoc);
		executeSyncXML(reader, xmlDoc, null, oconn);
	}

	public void addConfig(ConfigInfo config) throws VxxStandbyException {
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = new XMLDocument();
		ConfigXMLDoc doc = new ConfigXMLDoc(config);
		doc.buildAddDRCRequest(xmlDoc);
		executeSyncXML(reader, xmlDoc, null, oconn);
	}

	/**
	 * removeConfig
	 * 
	 * @param config Data Object
	 * @param removeDest
	 *            -also remove the standby destinations
	 */

	public void removeConfig(ConfigInfo config, boolean removeDest) throws VxxStandbyException {
		if (StandbyUtil.logger.isInfoEnabled()) {
			StandbyUtil.logger.info("ConfigImpl:removeConfig()");
		}
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = new XMLDocument();
		ConfigXMLDoc doc = new ConfigXMLDoc(config);
		// With 10i the request itself carries the remove-destination flag. Without 10i the broker
		// request is sent without it, and every active standby archive destination is cleared
		// afterwards over SQL.
		doc.buildRemoveConfigRequest(xmlDoc, is10i && removeDest);
		executeSyncXML(reader, xmlDoc, null, oconn);
		if (!is10i && removeDest) {
			removeDestination(true, null);
		}
	}

	public void addSite(DBInfo info) throws VxxStandbyException {
		// With 10i sites are added as DATABASE resources through addDB; the site request is used
		// only when the 10i flag is off.
		if (is10i) {
			addDB(info);
			return;
		}
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = new XMLDocument();
		DBXMLDoc doc = new DBXMLDoc(info);
		doc.buildAddSiteRequest(xmlDoc);
		executeSyncXML(reader, xmlDoc, null, oconn);
	}

	public void addDBDisabled(DBInfo info) throws VxxStandbyException {
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = new XMLDocument();
		DBXMLDoc doc = new DBXMLDoc(info, "DATABASE");
		// Differs from addDB only in passing true to buildAddDBRequest.
		doc.buildAddDBRequest(xmlDoc, true);
		executeSyncXML(reader, xmlDoc, null, oconn);
	}

	public void addDB(DBInfo info) throws VxxStandbyException {
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = new XMLDocument();
		DBXMLDoc doc = new DBXMLDoc(info, "DATABASE");
		doc.buildAddDBRequest(xmlDoc, false);
		executeSyncXML(reader, xmlDoc, null, oconn);
	}

	/**
	 * removeSite
	 * 
	 * @param dbInfo
	 * @param removeDest
	 *            -also remove the standby destination
	 */
	public void removeSite(DBInfo dbInfo, boolean removeDest) throws VxxStandbyException {
		if (StandbyUtil.logger.isInfoEnabled()) {
			StandbyUtil.logger.info("ConfigImpl:removeSite()");
		}

		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = new XMLDocument();

		DBXMLDoc doc = new DBXMLDoc(dbInfo);
		// Mirrors removeConfig: with 10i the flag travels in the request; without it, only
		// destinations matching this database's connect descriptor are cleared afterwards.
		doc.buildRemoveSiteRequest(xmlDoc, is10i && removeDest);
		executeSyncXML(reader, xmlDoc, null, oconn);
		if (!is10i && removeDest) {
			removeDestination(false, dbInfo);
		}
	}

	/*
	 * Clears the active standby archive destinations, either all of them or
	 * the one matching the given database.
	 */
	private void removeDestination(boolean removeAll, DBInfo dbInfo) {
		if (StandbyUtil.logger.isInfoEnabled()) {
			StandbyUtil.logger.info("ConfigImpl:removeDestination()");
		}
		try {
			String destId = "";
			String dest = "";

			// get the active standby destinations
			PreparedStatement ps = oconn.prepareStatement("select destination, dest_id from v$archive_dest where status != 'INACTIVE' and target = 'STANDBY'");
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				dest = rs.getString(1);
				destId = rs.getString(2);
				// Both sides are reduced to connect strings before comparison; with no DBInfo the
				// comparison string stays empty.
				String currDest = StandbyUtil.getConnectString(dest);
				String basDest = "";
				if (dbInfo != null) {
					basDest = StandbyUtil.getConnectString(dbInfo.getConnectDescriptor());
					if (StandbyUtil.logger.isInfoEnabled()) {
						StandbyUtil.logger.info("ConfigImpl:removeDestination() comparing " + currDest + " and " + basDest);
					}

				}
				// Each chosen destination is cleared by setting log_archive_dest_N to an empty
				// string with SCOPE=BOTH, which applies to both the running instance and the
				// server parameter file. For example dest_id 2 gives ALTER SYSTEM SET
				// log_archive_dest_2 = '' SCOPE=BOTH.
				if (removeAll
						|| (!removeAll && StandbyUtil.compareDestinations(currDest, basDest))) {
					if (StandbyUtil.logger.isInfoEnabled()) {
						StandbyUtil.logger.info("ConfigImpl:removeDestination() removing destination " + destId);
					}
					String sql = "ALTER SYSTEM SET log_archive_dest_";
					sql += destId;
					sql += " = '' SCOPE=BOTH";
					ps = oconn.prepareStatement(sql);
					ps.executeUpdate();
				}

			}
		} catch (Exception e) {
			// Any failure here is logged and ends the scan, so removeConfig and removeSite still
			// return normally.
			StandbyUtil.logger.error("ConfigImpl:removeDestination() Exception " + e.toString());
		}
	}

	public void addDBRes(InstanceInfo inst, String resName) throws VxxStandbyException {
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = new XMLDocument();
		InstanceXMLDoc doc = new InstanceXMLDoc(inst);
		doc.buildAddDBResourceRequest(xmlDoc, resName);
		executeSyncXML(reader, xmlDoc, null, oconn);
	}

	public void initLogSummary(ConfigInfo config) throws VxxStandbyException {
		if (config == null) {
			return;
		}

		Vector dbs = config.getDBList();
		DBInfo info = null;
		TableInfo primStatus = null;
		String objectID = "";
		TableInfo logTable = null;
		for (int i = 0; i < dbs.size(); i++) {
			info = (DBInfo) dbs.elementAt(i);
			objectID = info.getDBObjectID();
			// Only the first primary found supplies the SendQEntries table that every standby
			// summary uses.
			if (info.isPrimary()) {
				primStatus = getTable("SendQEntries", objectID); // get logs at primary
				break;
			}
		}
		TableInfo stbyStatus = null;
		for (int i = 0; i < dbs.size(); i++) {
			Vector summary = new Vector();
			info = (DBInfo) dbs.elementAt(i);
			objectID = info.getDBObjectID();
			// Invalid databases get neither log entries nor LogShipping and DelayMins.
			if (!info.isDBValid()) {
				if (StandbyUtil.logger.isInfoEnabled()) {
					StandbyUtil.logger.info("ConfigImpl.initLogSummary: db not valid : " + info.getName());
				}
			} else {
				if (!info.isPrimary()) {
					// 10i standbys read RecvQEntries and 9i standbys read SbyLogQueue. The summary
					// is built from that table and, when the primary table exists, extended with
					// the primary's entries.
					if (info.is10i()) {
						stbyStatus = getTable("RecvQEntries", objectID);
					} else {
						if (info.is9i()) {
							stbyStatus = getTable("SbyLogQueue", objectID);
						}
					}
					if (stbyStatus != null) {
						/*
						 * Set the config bean's Locale so that convertToLogSummary()
						 * can localize the column headers and cell contents.
						 */
						stbyStatus.setLocale(config.getConfigBean().getLocale());
						stbyStatus.convertToLogSummary(summary, info, config.getPrimary().isMultiThreadedPrimary());	
						if (primStatus != null) {
							stbyStatus.appendPrimaryToLogSummary(summary, primStatus, info, config.getPrimary().isMultiThreadedPrimary());
						}
						info.setLogEntries(summary);
					}
				}
				// Both properties are read for every valid database, the primary included; a
				// failure skips the rest of that database's properties and is only logged.
				try {
					String val = getProperty("LogShipping", objectID, oconn);
					info.setLogShipping(val);
					val = getProperty("DelayMins", objectID, oconn);
					info.setApplyDelay(val);
				} catch (VxxStandbyException ve) {
					StandbyUtil.logger
							.error("ConfigImpl::initLogSummary() VxxStandbyException retrieving propertyies: "
									+ ve.getMessage());
				}
			}
		}
	}

	public void setDBProperty(DBInfo info, String propname, String propValue, String dbObjectID)
			throws VxxStandbyException {
		// Wraps the name and value in a PropertyInfo with 0 and an empty string for its other
		// fields.
		PropertyInfo prop = new PropertyInfo(propname, propValue, 0, "");
		setDBProperty(info, prop, dbObjectID);
	}

	public void setDBProperty(DBInfo info, PropertyInfo prop, String dbObjectId)
			throws VxxStandbyException {
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = new XMLDocument();
		DBXMLDoc.buildEditResourcePropertiesRequest(xmlDoc, info, prop, dbObjectId);
		executeSyncXML(reader, xmlDoc, null, oconn);
	}

	public void setConfigProperty(String propname, String propValue) throws VxxStandbyException {
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = new XMLDocument();
		ConfigXMLDoc.buildEditConfigRequest(xmlDoc, propname, propValue);
		executeSyncXML(reader, xmlDoc, null, oconn);
	}

	public TableInfo enable(String id) throws VxxStandbyException {
		// The Enable command is sent, the response is not read, and null is returned in every
		// case.
		XMLDocument xmlDoc = RequestXMLDoc.buildDoCommandRequest("Enable", id);
		StandbyXMLReader reader = new StandbyXMLReader();
		executeSyncXML(reader, xmlDoc, null, oconn);
		return null;
	}

	public void toggleHC(String siteId, String heartBeat) throws VxxStandbyException {
		StandbyXMLReader reader = new StandbyXMLReader();
		// The heartbeat value is sent as an interval in seconds for the given site.
		XMLDocument xmlDoc = RequestXMLDoc.buildSetIntervalRequest(siteId, "seconds", heartBeat);
		executeSyncXML(reader, xmlDoc, null, oconn);
	}

	public void disable(String id) throws VxxStandbyException {
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = RequestXMLDoc.buildDoCommandRequest("Disable", id);
		executeSyncXML(reader, xmlDoc, null, oconn);
	}

	public TableInfo reinstateDB(String dbId) throws VxxStandbyException {
		StandbyXMLReader reader = new StandbyXMLReader();
		// Reinstatement is sent as a Reinst-Enable command in manual mode; a returned table is
		// passed back, and anything else gives null.
		XMLDocument xmlDoc = RequestXMLDoc.buildDoCommandRequest("Reinst-Enable", dbId, "manual");
		executeSyncXML(reader, xmlDoc, null, oconn);

		StandbyXMLDoc respObj = getXMLDoc(reader);
		TableInfo tableInfo = new TableInfo(m_DGBundle);
		if (respObj != null && respObj instanceof TableXMLDoc) {
			tableInfo = ((TableXMLDoc) respObj).getInfoObject();
			return tableInfo;
		}
		if (StandbyUtil.logger.isInfoEnabled()) {
			StandbyUtil.logger.info("ConfigImpl.setState: - no bounce list to return...");
		}
		return null;
	}

	public TableInfo setState(String dbId, String state) throws VxxStandbyException {
		// An empty apply argument is passed when none is given.
		return setState(dbId, state, "");
	}

	public TableInfo setState(String dbId, String state, String apply)
			throws VxxStandbyException {
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = RequestXMLDoc.buildSetStateRequest(dbId, state, apply);
		// ignore_session is handed to executeSyncXML for state changes. A table in the response is
		// returned; otherwise null.
		executeSyncXML(reader, xmlDoc, "ignore_session", oconn);

		StandbyXMLDoc respObj = getXMLDoc(reader);
		TableInfo tableInfo = new TableInfo(m_DGBundle);
		if (respObj != null && respObj instanceof TableXMLDoc) {
			tableInfo = ((TableXMLDoc) respObj).getInfoObject();
			return tableInfo;
		}
		if (StandbyUtil.logger.isInfoEnabled()) {
			StandbyUtil.logger.info("ConfigImpl.setState: - no bounce list to return...");
		}
		return null;
	}

	public TableInfo doMove(DBInfo dbInfo, boolean swotchover, boolean safe) throws VxxStandbyException {
		// The flag named swotchover picks Failover when true and Switchover when false; safe picks
		// graceful over forced.
		String moveType = "Switchover";
		String mode = "forced";
		if (swotchover) {
			moveType = "Failover";
		}
		if (safe) {
			mode = "graceful";
		}
		String habackup = null;
		StandbyXMLReader reader = new StandbyXMLReader();
		XMLDocument xmlDoc = new XMLDocument();
		DBXMLDoc doc = new DBXMLDoc(dbInfo);
		doc.buildDoMoveRequest(xmlDoc, moveType, mode);
		// Only a graceful switchover (swotchover false, safe true) passes switchover to
		// executeSyncXML; other moves pass null.
		if (!swotchover && safe) { // graceful switchover
			habackup = "switchover";
		}
		executeSyncXML(reader, xmlDoc, habackup, oconn);

		StandbyXMLDoc respObj = getXMLDoc(reader);
		TableInfo tableInfo = new TableInfo(m_DGBundle);
		if (respObj != null && respObj instanceof TableXMLDoc) {
			tableInfo = ((TableXMLDoc) respObj).getInfoObject();
			return tableInfo;
		}
		if (StandbyUtil.logger.isInfoEnabled()) {
			StandbyUtil.logger.info("ConfigImpl.doMove: - no bounce list to return...");
		}
		return null;
	}

}
