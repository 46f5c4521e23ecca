/*
 * Manages a target database's recovery catalog settings for a page. It records the catalog choice
 * in repository tables, runs register, unregister and resync operations, and edits the
 * control_file_record_keep_time parameter. The constructor loads the message bundles and builds a
 * catalog list, and initialize must then be called with the target and repository connections to
 * fill the catalog arrays and read the current keep time. Remote operations go through
 * rmanScriptRemoteOp: the first element of its result is parsed as a status, where 0 or 1 means
 * success, and the second element holds the error text. Each outcome is reported through the
 * inherited error title and message plus the success-display flag, and setting that flag also
 * closes the repository connection.
 */
package oracle.sysman.emo.util.rec;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.crypt.Crypt;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CatalogObject extends RmanObject {
    /**
     * Shared logger under the em.jobs category; debug messages are built only when debug logging
     * is enabled.
     */
    private static final Category m_logger = Category.getInstance(
            "em.jobs");

    private boolean bShowJobLink = false;

    private static ConnectionFactory s_connFactory = new ConnectionFactory();

    // Localized Message Bundle
    private ResourceBundle catalogBundle;

    /**
     * Supplies the generic ERROR and INFORMATION titles, while catalogBundle supplies the
     * catalog-specific texts.
     */
    private ResourceBundle commonBundle;

    /**
     * Created on the first saveRcvcatCredOld call and reused by later calls on the same object.
     */
    private Crypt crypt;

    // Catalog List.
    private CatalogListObject m_catalogListObject;

    /**
     * Display names of the configured catalogs, matched by index to m_recoveryCatalogGUIDList.
     * Both arrays stay null until a catalog list table with at least one row has been loaded.
     */
    private String m_recoveryCatalogNameList[];

    /**
     * Catalog GUIDs taken from column 6 of the catalog list table, at the same index as their
     * names.
     */
    private String m_recoveryCatalogGUIDList[];

    // Catalog Operation
    public static final int CATALOG_OPERATION_REGISTER = 0;

    public static final int CATALOG_OPERATION_UNREGISTER = 1;

    public static final int CATALOG_OPERATION_RESYNC = 2;

    /**
     * Set by callers to one of the CATALOG_OPERATION_* codes and returned unchanged by
     * getCatalogOperation.
     */
    private int m_catalogOperation;

    // RMAN controlfile record keep time.
    private int m_controlFileRecordKeepTime;

    /**
     * Keep time as it was last read from or written to the database. getUpdateRmanRecords compares
     * it with the edited value to tell whether an update is needed.
     */
    private int m_controlFileRecordKeepTimeOrig;

    private boolean m_bSuccessDisplay;

    /**
     * True only when setSelectedRecoveryCatalog replaced an earlier real catalog GUID with a
     * different one.
     */
    private boolean m_bRcChange;

    private boolean m_bBack2MPage = false;

    /**
     * Cached Class for the catalog message bundle, loaded on the first construction and reused
     * afterwards; only its name is used, as the bundle base name.
     */
    static Class catalogMsgClass;

    /**
     * Both bundles and the client locale come from the page's servlet request. The catalog list
     * object is created here but loaded only when initialize calls initConfiguredRecoveryCatalogs.
     */
    public CatalogObject(PageInfo pi) {
        super();

        HttpServletRequest request = pi.getServletRequest();

        /*
         * Localized message resource bundle
         */
        catalogBundle = NLSUtil.getBundle(
                (catalogMsgClass == null ? (catalogMsgClass = loadClass(
                "oracle.sysman.db.rsc.rec.CatalogMsg")) : catalogMsgClass)
                .getName(), request);

        setLocale(NLSUtil.getClientLocale(request));

        commonBundle = getCommonMsgBundle();

        // Construct catalogListObject.
        m_catalogListObject = new CatalogListObject(pi);
    }

    /**
     * The registration check against the catalog runs only when a catalog is in use and
     * verifyRcvcatSchema returns true. The configured catalog list is read over aRepCon and the
     * keep time over conn in every case.
     */
    public void initialize(EMConnection conn, EMConnection aRepCon, String aTargetGUID,
            String aTargetName) {
        super.initialize(conn, aRepCon, aTargetGUID, aTargetName);

        if (getUseRC()) {
            if (verifyRcvcatSchema(aRepCon))
                verifyTargetInRC(aRepCon);
        }

        initConfiguredRecoveryCatalogs(aRepCon);

        // conn must reach the target database, because initCFRecordKeepTime queries its
        // v$parameter view.
        initCFRecordKeepTime(conn);
    }

    /**
     * Add recovery catalog information about current target.
     */
    public boolean saveRcvcatCredOld(EMConnection aConn) {
        // Writes the catalog username, encrypted password, connect string and catalog GUID to
        // mgmt_rcvcat_cred. It updates the target's row when a catalog is in use and the target is
        // registered, and inserts a row otherwise. It returns true only if the statement ran
        // without SQLException; on failure the SQL error text is stored through setErrMsg.
        boolean bSuccess = false;
        PreparedStatement pstmt = null;
        
        ResultSet rs = null;

        if (crypt == null)
            crypt = new Crypt();

        // Only the encrypted form is written to the table; the plain password from getRcPassword
        // is never bound to the statement.
        String encryptedPassword = crypt.encrypt(getRcPassword(), "mgmt_recovery_catalog");

        try {
            // Both statements bind the same five values in the same order, so target_guid is the
            // fifth placeholder in each: the WHERE key of the update and the last column of the
            // insert.
            if (getUseRC() && getTargetRegistered())
            {
                pstmt = aConn
                        .prepareStatement("UPDATE mgmt_rcvcat_cred set rcvcat_username = ?, "
                                + "rcvcat_password = ?, rcvcat_connect_str = ?, "
                                + "rcvcat_guid = ? WHERE target_guid = ?");
                if (m_logger.isDebugEnabled())
                    m_logger
                            .debug("CatalogObject saveRcvcatCredOld updateRcvcat for target: " + m_targetGUID);
            }
            else
            {
                pstmt = aConn
                        .prepareStatement("INSERT INTO mgmt_rcvcat_cred "
                                + "(rcvcat_username, rcvcat_password, rcvcat_connect_str, "
                                + "rcvcat_guid, target_guid) values (?, ?, ?, ?, ?)");
                if (m_logger.isDebugEnabled())
                    m_logger
                            .debug("CatalogObject saveRcvcatCredOld createRcvcat for target: " + m_targetGUID);
            }

            pstmt.setString(1, getRcUsername());
            pstmt.setString(2, encryptedPassword);
            pstmt.setString(3, getRcConnStr());

            // When connect internal, the already discovered GUID will be null.
            if (getRcDiscovered())
                pstmt.setString(4, getSelectedGUID());
            else
                pstmt.setString(4, null);

            pstmt.setString(5, m_targetGUID);

            pstmt.execute();
            // Success means the statement ran. An update that matched zero rows still returns
            // true, as the logged update count would show.
            bSuccess = true;

            if (m_logger.isDebugEnabled())
                m_logger.debug("CatalogObject.saveRcvcatCredOld() updated rows: " + pstmt.getUpdateCount());
            
            pstmt.close();

        } catch (SQLException e) {
            // !!! Here error should be from repository.
            m_logger.error("CatalogObject.saveRcvcatCredOld() SQLException: " + e);
            setErrMsg(e.toString());

        } finally {
            // Runs on both the success and the exception path; rs is never assigned in this method
            // and stays null.
            JDBCUtil.close(pstmt, rs);
        }

        return bSuccess;
    }
    
    /**
     * Add recovery catalog information about current target.
     */
    public boolean saveRcvcatCred(EMConnection aConn) {
        // Records in mgmt_rcvcat_repos whether the target uses a catalog (YES or NO) and which
        // catalog GUID, choosing insert or update by getTargetConfigured. After a successful write
        // the target is marked configured, so the next call updates the row instead of inserting
        // it again.
        boolean bSuccess = false;
        PreparedStatement pstmt = null;
        
        ResultSet rs = null;

        try {
            if (!getTargetConfigured())
            {
                // There is no mgmt_rcvcat_repos record for this target. Do an insert.
                pstmt = aConn
                        .prepareStatement("INSERT INTO mgmt_rcvcat_repos "
                                + "(use_rcvcat, rcvcat_guid, target_guid) values (?, ?, ?)");
                if (m_logger.isDebugEnabled())
                    m_logger
                            .debug("CatalogObject saveRcvcatCred createRcvcatRepos for target: " 
                            		+ m_targetGUID);
            }
            else
            {
                // There is already a mgmt_rcvcat_repos record for this target. Do an update.
                pstmt = aConn
                        .prepareStatement("UPDATE mgmt_rcvcat_repos set "
                                + "use_rcvcat = ?, rcvcat_guid = ? WHERE target_guid = ?");
                if (m_logger.isDebugEnabled())
                    m_logger
                            .debug("CatalogObject saveRcvcatCred updateRcvcatRepos for target: " + m_targetGUID);
            }

            // The order matches both statements: the flag, the catalog GUID, then the target GUID
            // as the key.
            pstmt.setString(1, (getUseRC() ? "YES" : "NO"));
            pstmt.setString(2, getRcGUID());
            pstmt.setString(3, m_targetGUID);
            
            pstmt.execute();
            bSuccess = true;
            this.setTargetConfigured(true);
            
            if (m_logger.isDebugEnabled())
                m_logger.debug("CatalogObject.saveRcvcatCred() updated rows: " + pstmt.getUpdateCount());
            
            pstmt.close();

        } catch (SQLException e) {
            // !!! Here error should be from repository.
            m_logger.error("CatalogObject.saveRcvcatCred() SQLException: " + e);
            setErrMsg(e.toString());

        } finally {
            JDBCUtil.close(pstmt, rs);
        }

        return bSuccess;
    }    
  
    /**
     * Remove recovery catalog information about current target.
     */
    public boolean deleteRcvcatCred(EMConnection aConn) {
        // Deletes the target's mgmt_rcvcat_cred row, and deleting no rows still counts as success.
        // On SQLException it sets the ERROR title as well as the message, which the save methods
        // leave to their callers.
        boolean bSuccess = false;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {

            pstmt = aConn
                    .prepareStatement("DELETE FROM mgmt_rcvcat_cred WHERE target_guid = ?");

            pstmt.setString(1, m_targetGUID);

            pstmt.execute();
            bSuccess = true;

            /*
             * Ex: CatalogObject.deleteRcvcatCred() updated rows: 0
             */

            if (m_logger.isDebugEnabled())
                m_logger.info("CatalogObject.deleteRcvcatCred() updated rows: " + pstmt.getUpdateCount());
            pstmt.close();

        } catch (SQLException e) {
            m_logger.error("CatalogObject.deleteRcvcatCred() SQLException: " + e);
            setErrMsg(e.toString());
            setErrTitle(commonBundle.getString("ERROR"));

        } finally {

            JDBCUtil.close(pstmt, rs);
        }

        return bSuccess;
    }

    /**
     * Full Resync the catalog.
     */
    public void resyncDatabase() {
        // Sends a full resync as a script. A status of 0 or 1 shows the RESYNC_SUCCESS text, and
        // any other status shows the second result element as the error. Nothing is written to the
        // repository.
        ArrayList opResults = rmanScriptRemoteOp("resync catalog;\n");

        // The status arrives as a string, so a non-numeric first element throws
        // NumberFormatException to the caller.
        int op_status = Integer.parseInt((String) opResults.get(0));

        if (op_status == 0 || op_status == 1) {
            setErrTitle(commonBundle.getString("INFORMATION"));
            setErrMsg(catalogBundle.getString("RESYNC_SUCCESS"));
            setSuccessDisplay(true);
        } else {
            setErrTitle(commonBundle.getString("ERROR"));
            setErrMsg((String) opResults.get(1));
            setSuccessDisplay(false);
        }
    }

    /**
     * Register the current database in the Recovery Catalog
     * 
     * If registration is successful, need to call
     * saveRcvcatCred to write to database that it is registered with recovery
     * catalog.
     * 
     */
    public void registerDatabase() {

        // The registration is recorded in the repository only after the remote step reports status
        // 0 or 1. If that write fails, saveRcvcatCred has already stored the SQL error text, so
        // only the title is set here.
        ArrayList opResults = rmanScriptRemoteOp("register database;\n");

        int op_status = Integer.parseInt((String) opResults.get(0));

        if (op_status == 0 || op_status == 1) {
            // register database is successful, write to database
            if (saveRcvcatCred((EMConnection) getRepositoryConnection())) {
                // The target is marked registered only after both the catalog step and the
                // repository write have succeeded.
                setTargetRegistered(true);
                setErrTitle(commonBundle.getString("INFORMATION"));
                setErrMsg(catalogBundle.getString("REGISTER_SUCCESS"));
                setSuccessDisplay(true);
            } else {
                // error message is already set.
                setErrTitle(commonBundle.getString("ERROR"));
                setSuccessDisplay(false);
            }
        } else {
            setErrTitle(commonBundle.getString("ERROR"));
            setErrMsg((String) opResults.get(1));
            setSuccessDisplay(false);
        }

    }

    /**
     * Unregister the current database with the Recovery Catalog
     * 
     * If unregistration is successful, need to call
     * saveRcvcatCred to write to database that it is NOT registered with
     * recovery catalog.
     * 
     */
    public void unregisterDatabase10i() {

        // The noprompt form runs the unregister without waiting for a confirmation.
        ArrayList opResults = rmanScriptRemoteOp("unregister database noprompt;\n");

        int op_status = Integer.parseInt((String) opResults.get(0));

        if (op_status == 0 || op_status == 1) {
            // unregister database is successful, write to database
            setUseRC(false);
            if (saveRcvcatCred((EMConnection) getRepositoryConnection())) {
                setTargetRegistered(false);
                setErrTitle(commonBundle.getString("INFORMATION"));
                setErrMsg(catalogBundle.getString("UNREGISTER_SUCCESS"));
                setSuccessDisplay(true);
            } else {
                // error message is already set.
                setErrTitle(commonBundle.getString("ERROR"));
                setSuccessDisplay(false);
            }
        } else {
            setErrTitle(commonBundle.getString("ERROR"));
            setErrMsg((String) opResults.get(1));
            setSuccessDisplay(false);
        }

    }

    /**
     * Unregister the current database with the Recovery Catalog
     * 
     * If unregistration is successful, need to call
     * saveRcvcatCred to write to database that it is NOT registered with
     * recovery catalog.
     * 
     */
    public void unregisterDatabasePre10() {

        // Instead of running a script, looks up the target's db_key in the catalog's db table by
        // m_dbid and calls dbms_rcvcat.unregisterdatabase directly over the catalog connection. It
        // then records the change in the repository as the script-based path does.
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        // Overwritten by the queried key before use, so the initial 1 is never sent.
        int db_key = 1;

        boolean bSuccess = false;

        try {
            EMConnection rcConn = getRcConnection();
            pstmt = rcConn
                    .prepareStatement("SELECT db_key FROM db WHERE db_id = ?");

            pstmt.setLong(1, m_dbid);

            rs = pstmt.executeQuery();

            // Only the first matching row is used. With no row the catalog has no record of this
            // database, and the NO_DB_KEY_ERROR message is shown.
            if (rs.next()) {
                db_key = rs.getInt(1);
                pstmt.close();

                pstmt = rcConn
                        .prepareStatement("begin dbms_rcvcat.unregisterdatabase(?, ?); end;");

                pstmt.setInt(1, db_key);
                pstmt.setLong(2, m_dbid);

                pstmt.execute();
                pstmt.close();

                setUseRC(false);
                if (saveRcvcatCred((EMConnection) getRepositoryConnection())) {
                    setTargetRegistered(false);
                    setErrTitle(commonBundle.getString("INFORMATION"));
                    setErrMsg(catalogBundle.getString("UNREGISTER_SUCCESS"));
                    bSuccess = true;
                }

                else {
                    // error message is already set.
                    setErrTitle(commonBundle.getString("ERROR"));
                    bSuccess = false;
                }

            } else {
                m_logger.error("CatalogObject.unregisterDatabase() Unable to get DB_KEY from recovery catalog.");
                setErrTitle(catalogBundle.getString("RC_ERROR_TITLE"));
                setErrMsg(catalogBundle.getString("NO_DB_KEY_ERROR"));
            }
            pstmt.close();

        } catch (SQLException e) {
            m_logger.error("CatalogObject.unregisterDatabase() SQLException: " + e);
            setErrTitle(catalogBundle.getString("RC_ERROR_TITLE"));
            setErrMsg(e.toString());

        } finally {
            JDBCUtil.close(pstmt, rs);
        }

        // The flag is set once, at the end, so every exit other than a successful repository save,
        // including the SQL error and missing-key cases, shows as a failure.
        setSuccessDisplay(bSuccess);

    }

    /**
     * Chooses the script-based unregister for targets that isDB10orHigher accepts, and the direct
     * catalog call otherwise.
     */
    public void unregisterDatabase() {
        if (isDB10orHigher()) {
            unregisterDatabase10i();
        } else {
            unregisterDatabasePre10();
        }
    }

    public String getScriptName() {
        return "rman_script";
    }

    public String getJobType() {
        return "Rman";
    }

    public void setCatalogOperation(int aoperation) {
        m_catalogOperation = aoperation;
    }

    public int getCatalogOperation() {
        return m_catalogOperation;
    }

    /**
     * Reloads the catalog list over the repository connection and copies column 0 (name) and
     * column 6 (GUID) of each row into the two arrays. When the table is null or has no rows, the
     * arrays keep their previous contents, which are null on a fresh object, and the getters then
     * fall back to the NO_CATALOGS_DROPLIST text.
     */
    public void initConfiguredRecoveryCatalogs(EMConnection aRepCon) {
        m_catalogListObject.initialize(aRepCon);

        CatalogListTable aTable = m_catalogListObject.getCatalogListTable();
        if (aTable != null) {
            int rowCount = aTable.getRowCount();
            if (rowCount > 0) {
                m_recoveryCatalogNameList = new String[rowCount];
                m_recoveryCatalogGUIDList = new String[rowCount];
                for (int i = 0; i < rowCount; i++) {
                    m_recoveryCatalogNameList[i] = (String) aTable.getDataAt(i, 0);
                    m_recoveryCatalogGUIDList[i] = (String) aTable.getDataAt(i, 6);
                }
            }
        }

    }

    /**
     * When no catalogs were loaded, returns a one-element list holding the localized no-catalogs
     * text, so the returned list always has at least one entry.
     */
    public String[] getConfiguredRecoveryCatalogs() {
        if (m_recoveryCatalogNameList == null) {
            String[] returnList = new String[1];
            String noCatalog = catalogBundle.getString("NO_CATALOGS_DROPLIST");
            returnList[0] = noCatalog;
            return returnList;
        }
        return m_recoveryCatalogNameList;

    }

    /**
     * Maps the current catalog GUID back to its name by index, and returns the no-catalogs text if
     * nothing matches or no catalogs were loaded. For example, with GUIDs [g1, g2], names [A, B]
     * and getRcGUID() equal to g2, the loop stops at index 1 and returns B.
     */
    public String getSelectedRecoveryCatalog() {
        String selectedCatalogName = catalogBundle.getString("NO_CATALOGS_DROPLIST");
        if (m_recoveryCatalogNameList == null || m_recoveryCatalogGUIDList == null)
            return selectedCatalogName;
        String selectedGUID = getRcGUID();
        for (int i = 0; i < m_recoveryCatalogGUIDList.length; i++) {
            if (m_recoveryCatalogGUIDList[i].equals(selectedGUID)) {
                selectedCatalogName = m_recoveryCatalogNameList[i];
                break;
            }
        }
        return selectedCatalogName;

    }

    /**
     * Looks up the chosen name in the name array and adopts the GUID at the same index; an unknown
     * name leaves the GUID unchanged. The change flag is then computed by comparing the new GUID
     * with the one held before.
     */
    public void setSelectedRecoveryCatalog(String aSelectedRecoveryCatalog) {
        String oldGUID = getRcGUID();
        if (m_recoveryCatalogGUIDList != null && m_recoveryCatalogNameList != null) {
            for (int i = 0; i < m_recoveryCatalogNameList.length; i++) {
                if (m_recoveryCatalogNameList[i].equals(aSelectedRecoveryCatalog)) {
                    setRcGUID(m_recoveryCatalogGUIDList[i]);
                    break;
                }
            }
        }

        // check for RC changed
        String newGUID = getRcGUID();

        // A null, blank or literal "null" previous GUID counts as a first selection and never as a
        // change. For example, old "" and new g1 gives false, while old g1 and new g2 gives true.
        if (oldGUID == null || oldGUID.trim().length() == 0 || oldGUID.equals("null")){
        	// initial selection, not changed
            m_bRcChange = false;
        }
        else {
        	if (oldGUID.equals(newGUID)) {
        		// no change
                m_bRcChange = false;
        	} else {
        		// there is a change
                m_bRcChange = true;
        	}
        }

    }

    public boolean isRcChange() {
        return m_bRcChange;
    }

    /**
     * Finds the first table row whose column 6 GUID equals the current catalog GUID and passes
     * that row's columns to initRCInfo as a discovered catalog. Nothing changes when the table is
     * null or no row matches.
     */
    public void updateSelectedRecoveryCatalog() {
        CatalogListTable aTable = m_catalogListObject.getCatalogListTable();

        if (aTable != null) {
            int rowCount = aTable.getRowCount();
            String selectedCatalogGUID = getRcGUID();
            for (int i = 0; i < rowCount; i++) {
                if (((String) aTable.getDataAt(i, 6)).equals(selectedCatalogGUID)) {
                    initRCInfo(true, // Discovered
                            (String) aTable.getDataAt(i, 4), // Recovery Catalog
                                                                // Version
                            (String) aTable.getDataAt(i, 7), // Discovering
                                                                // Database
                                                                // Version
                            (String) aTable.getDataAt(i, 8), // Discovering
                                                                // Database
                                                                // Name
                            (String) aTable.getDataAt(i, 6), // GUID
                            (String) aTable.getDataAt(i, 9), // Global Name
                            (String) aTable.getDataAt(i, 0), // Discovery
                                                                // Query="Alias"
                            (String) aTable.getDataAt(i, 10), // DB_ID
                            (String) aTable.getDataAt(i, 1)); // UserName
                    break;
                }
            }
        }
    }

    public void setRmanRecordsOrig(int aRmanR) {
        m_controlFileRecordKeepTimeOrig = aRmanR;
    }

    public int getRmanRecordsOrig() {
        return m_controlFileRecordKeepTimeOrig;
    }

    public void setRmanRecords(int aRmanR) {
        m_controlFileRecordKeepTime = aRmanR;
    }

    public int getRmanRecords() {
        return m_controlFileRecordKeepTime;
    }
    
    /**
     * True when the edited keep time differs from the value last read or written. For example, an
     * original of 7 and an edited value of 14 gives true, which means updateCFRecordKeepTime needs
     * to run.
     */
    public boolean getUpdateRmanRecords() {
    	if (getRmanRecordsOrig() != getRmanRecords()) return true;
    	else return false;
    }

    /**
     * Stores the parameter's current value as both the edited and the original keep time, so
     * getUpdateRmanRecords starts out false. If the query fails or returns no row, both keep their
     * previous values and the failure is only logged, with no error shown to the user.
     */
    protected void initCFRecordKeepTime(EMConnection aConn) {
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            pstmt = aConn.prepareStatement("SELECT value from v$parameter where name = 'control_file_record_keep_time'");
            rs = pstmt.executeQuery();
            if (rs.next()) {
                setRmanRecords(rs.getInt(1));
                setRmanRecordsOrig(rs.getInt(1));
            }
        } catch (SQLException e) {
            m_logger.error("CatalogObject.initCFRecordKeepTime() SQLException: " + e);
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * Issues ALTER SYSTEM with the edited int appended to the text; for example, an edited value
     * of 14 builds a statement ending in "= 14". On success the original is set to match, so
     * getUpdateRmanRecords turns false. On SQLException the original is left unchanged and the
     * ERROR title and SQL text are set.
     */
    public boolean updateCFRecordKeepTime(EMConnection aConn) {
        PreparedStatement pstmt = null;

        boolean bSuccess = false;
        String errMsg = "";
        String errTitle = "";
        try {
            pstmt = aConn.prepareStatement("alter system set control_file_record_keep_time = "
                    + getRmanRecords());

            pstmt.executeUpdate();
            setRmanRecordsOrig(getRmanRecords());
            bSuccess = true;

        } catch (SQLException e) {
            errTitle = commonBundle.getString("ERROR");
            errMsg = e.toString();
            setErrTitle(errTitle);
            setErrMsg(errMsg);
            m_logger.error("CatalogObject.updateCFRecordKeepTime() SQLException: " + e);
        } finally {
            JDBCUtil.close(pstmt);
        }

        return bSuccess;
    }

    
    /**
     * Recording the outcome also closes the repository connection, so each operation must finish
     * its repository work before calling this. For that reason, register and unregister call
     * saveRcvcatCred before it.
     */
    public void setSuccessDisplay (boolean bSuccess) {
    	closeRepConnection();
    	m_bSuccessDisplay = bSuccess;
    }
    
    public boolean getSuccessDisplay() {
    	return m_bSuccessDisplay;
    }
    
    /*
     * Getters and setters
     */
    public boolean getBack2MPage()
    {
    	return m_bBack2MPage;
    }

    public void setBack2MPage(boolean back2MPage)
    {
    	m_bBack2MPage = back2MPage;
    }

    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     * 
     * @param className ClassName
     */
    static Class loadClass(final String className)
    {
        // Used to resolve the catalog message class in the constructor. A missing class becomes an
        // Error, so construction fails instead of throwing a checked exception.
        try {
            return Class.forName(className);

        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
