/*
 * Builds RMAN maintenance scripts (crosscheck, change availability, delete, catalog, validate)
 * from the rows selected in an RmanDataSource, then packages the latest script as parameters for a
 * job. Each generate method resets rmanScript and walks the selected rows. sortRecId or
 * sortRecIdOrNames buckets each row by its contents, and getIdList or getNameList joins the
 * buckets into statements. The result is stored in rmanScript, which getLargeJobParameterValue
 * later escapes into a Perl fragment. A generate method must therefore run before the job
 * parameter values are read, and each call overwrites the previous script.
 */
package oracle.sysman.emo.util.rec;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

// ---------------------------------------------------------
public class MaintenanceObject
        extends RmanObject implements Cloneable {
    /**
     * Shared "em.jobs" log category; here it is used only for a debug line in getJobParameters.
     */
    private static final Category m_logger = Category.getInstance("em.jobs");

    private String RECOVERY_AREA = "recovery_area";
    private String DIR = "dir";

    private String m_mntOperation = "change";
    private String m_filterBackupType = "backup";
    private String m_filterFileType = "datafile";
    private String m_filterTime = "all";
    /**
     * Defaults to "recovery_area", the value generateCatalogFileScript compares against to choose
     * CATALOG RECOVERY AREA over CATALOG START WITH.
     */
    private String m_catalogType = RECOVERY_AREA;
    private String m_fileName = "";

    /**
     * Created lazily by getRmanDataSource and then reused, so every generate call reads the same
     * row selection.
     */
    private RmanDataSource rmanDataSource = null;

    // job related data members, used to compile job parameters
    protected String rmanScript = "";

    /**
     * Caches the message-bundle class after the first getMntBundle call, so Class.forName runs
     * only while this is null.
     */
    static Class maintenanceMsgClass;
    protected static final String CROSSCHECK_ALL_SCRIPT =
            "CROSSCHECK BACKUPSET;\nCROSSCHECK COPY;";

    protected static final String DELETE_ALL_OBSOLETE_SCRIPT =
            "DELETE NOPROMPT OBSOLETE;";
    protected static final String DELETE_ALL_EXPIRED_SCRIPT =
            "DELETE NOPROMPT EXPIRED BACKUP;\nDELETE NOPROMPT EXPIRED COPY;";

    protected static final String JOB_NAME_PREFIX = "Bkp_Mgmt";

// ---------------------------------------------------------
public Object clone() {
    Object o = null;

    try {
        // If the superclass refuses to clone, the exception is swallowed and null is returned.
        o = super.clone();
    }
    catch (final CloneNotSupportedException e) {
        // This should never happen
    }

    return o;
}

// ---------------------------------------------------------
public void initialize(EMConnection repConn, EMConnection targetConn, String issuer, String target) {
    super.initialize(repConn, targetConn, issuer, target);
}

// ---------------------------------------------------------
public String getMntOperation() {
    return m_mntOperation;
}

// ---------------------------------------------------------
public void setMntOperation(final String mntOperation) {
    m_mntOperation = mntOperation;
}

// ---------------------------------------------------------
public String getFilterBackupType() {
    return m_filterBackupType;
}

// ---------------------------------------------------------
public void setFilterBackupType(final String filterBackupType) {
    m_filterBackupType = filterBackupType;
}

// ---------------------------------------------------------
public String getFilterFileType() {
    return m_filterFileType;
}

// ---------------------------------------------------------
public void setFilterFileType(final String filterFileType) {
    m_filterFileType = filterFileType;
}

// ---------------------------------------------------------
public String getFilterTime() {
    return m_filterTime;
}

// ---------------------------------------------------------
public void setFilterTime(final String filterTime) {
    m_filterTime = filterTime;
}

// ---------------------------------------------------------
public String getCatalogType() {
    return m_catalogType;
}

// ---------------------------------------------------------
public void setCatalogType(final String catalogType) {
    m_catalogType = catalogType;
}

// ---------------------------------------------------------
public String getFileName() {
    return m_fileName;
}

// ---------------------------------------------------------
public void setFileName(final String fileName) {
    m_fileName = fileName;
}

// ---------------------------------------------------------
public RmanDataSource getRmanDataSource() {
    // The data source captures m_targetConn as it stands on the first call; a later change to that
    // field does not reach the cached instance.
    if (rmanDataSource == null) {
        rmanDataSource = new RmanDataSource(this);
        rmanDataSource.setEMConnection(m_targetConn);
    }
    return rmanDataSource;
}

// ---------------------------------------------------------
public String getRmanScript() {
    return rmanScript;
}

// ---------------------------------------------------------
public void setRmanScript(final String rmanScript) {
    this.rmanScript = rmanScript;
}

/**************************************************************
 ******************  JOB RELATED METHODS SECTION **************
 **************************************************************/

/**
 * This function constructs the RMAN script from the table entries.
 *
 * @param errors a hashtable object which will be filled with invalidate entries
 * @return a rman script which contains one or more crosscheck statements acoording to the contents the user selected on the main table
 */

// --------------------------------------------------
public String generateCrossCheckScript(final Hashtable errors) {

    // Clear object member
    rmanScript = null;

    // The errors table may already hold entries from the dialog. Any entry, old or new, blocks
    // script generation and leaves the method returning null.
    final RmanDataSource rds = getRmanDataSource();
    final ResourceBundle mntBundle = getMntBundle();
    final Vector backupRecIds = new Vector();
    final Vector controlFileRecIds = new Vector();
    final Vector dataFileRecIds = new Vector();
    final Vector archiveLogRecIds = new Vector();

    String script = null;

    // We do half the errors checking in the CROSSCHECK dialog and finish it here
    for (int i = 0; i < rds.getRowCount(); i++) {
        if (rds.getSelectedAt(i)) {
            final String recid = (String)rds.getDataAt(i, 0);
            // Selected rows with status code 4 or 2 are refused: each gets a CANNOT_CROSSCHECK
            // message keyed by its record id instead of being bucketed.
            if ((rds.getStatusCode(i) != 4)
                    && (rds.getStatusCode(i) != 2)) {
                sortRecId(rds, i, backupRecIds, controlFileRecIds, dataFileRecIds, archiveLogRecIds);
            }
            else {
                errors.put(recid, mntBundle.getString("CANNOT_CROSSCHECK"));
            }
        }
    }

    if (errors.size() > 0) {
        errors.put("mainText", mntBundle.getString("CORRECT_ERR_TRY_AGAIN"));
    }
    else {
        // Nothing was selected, or every selected row was refused; "mainText" carries the message
        // and rmanScript stays null.
        if (backupRecIds.size() + controlFileRecIds.size() + dataFileRecIds.size() + archiveLogRecIds.size() == 0) {
            errors.put("mainText", mntBundle.getString("NON_SEL_RECORD"));
        }
        else {
            script = null;
            if (isBackupTypeSelected()) {
                // Backup Records
                final String ids = getIdList(backupRecIds);
                // With backup type selected, every row landed in backupRecIds, so a single
                // statement covers them all.
                script = "CROSSCHECK BACKUPSET " + ids;
            }
            else {
                // Control File Records
                if (controlFileRecIds.size() > 0) {
                    final String ids = getIdList(controlFileRecIds);
                    script = "CROSSCHECK CONTROLFILECOPY " + ids;
                }

                // Datafile Records
                if (dataFileRecIds.size() > 0) {
                    final String ids = getIdList(dataFileRecIds);
                    String temp = "CROSSCHECK DATAFILECOPY " + ids;
                    if (script != null) {
                        script = script + ";\n" + temp;
                    }
                    else {
                        script = temp;
                    }
                }

                // Archive Log Records
                if (archiveLogRecIds.size() > 0) {
                    final String ids = getIdList(archiveLogRecIds);
                    String temp = "CROSSCHECK ARCHIVELOG " + ids;
                    if (script != null) {
                        script = script + ";\n" + temp;
                    }
                    else {
                        script = temp;
                    }
                }
            }
            rmanScript = script + ";";
        }
    }
    return rmanScript;
}

// --------------------------------------------------
public String generateChangeAvailScript(final Hashtable errors, final boolean setUnavailable) {

    // Clear object member
    rmanScript = null;

    final RmanDataSource rds = getRmanDataSource();
    final ResourceBundle mntBundle = getMntBundle();
    final Vector backupRecIds = new Vector();
    final Vector controlFileRecIds = new Vector();
    final Vector dataFileRecIds = new Vector();
    final Vector archiveLogRecIds = new Vector();

    String script = null;

    /**
     * We need to do the errors checking here. For example, the user wants to set
     * 1 AVAILABLE, 2 UNAVAILABLE and 3 UNAVAILABLE. We need to catch that.
     */

    final String statusText = setUnavailable ? " UNAVAILABLE" : " AVAILABLE";
    // The error text names the state in statusText, while the statement ends with choice. With
    // setUnavailable true, a row must have status 2 to be accepted, and the command ends in "
    // AVAILABLE".
    final String choice = setUnavailable ? " AVAILABLE" : " UNAVAILABLE";
    for (int i = 0; i < rds.getRowCount(); i++) {
        if (rds.getSelectedAt(i)) {
            final String recid = (String)rds.getDataAt(i, 0);
            // Only rows already in the state required by the flag are bucketed: status 2 when
            // setUnavailable is true, status 1 when it is false. Every other selected row gets a
            // STATUS_ERR message formatted with statusText.
            if (
                    (setUnavailable && (rds.getStatusCode(i) == 2))
                            || (!setUnavailable && (rds.getStatusCode(i) == 1))
                    ) {
                sortRecId(rds, i, backupRecIds, controlFileRecIds, dataFileRecIds, archiveLogRecIds);
            }
            else {
                errors.put(recid, MessageFormat.format(mntBundle.getString("STATUS_ERR"), new String[]{statusText}));
            }
        }
    }
    if (errors.size() > 0) {
        errors.put("mainText", mntBundle.getString("CORRECT_ERR_TRY_AGAIN"));
    }
    else {
        if (backupRecIds.size() + controlFileRecIds.size() + dataFileRecIds.size() + archiveLogRecIds.size() == 0) {
            // The empty-selection message depends on the flag, so the user is told which kind of
            // record to pick.
            if (setUnavailable) {
                errors.put("mainText", mntBundle.getString("SEL_UNAVAIL"));
            }
            else {
                errors.put("mainText", mntBundle.getString("SEL_AVAIL"));
            }
        }
        else {
            script = null;
            if (isBackupTypeSelected()) {
                // Backup Records
                final String ids = getIdList(backupRecIds);
                // The ids and the target state go in one statement, e.g. ids 3 and 4 with
                // setUnavailable false give "CHANGE BACKUPSET 3, 4 UNAVAILABLE".
                script = "CHANGE BACKUPSET " + ids + choice;
            }
            else {
                // Control File Records
                if (controlFileRecIds.size() > 0) {
                    final String ids = getIdList(controlFileRecIds);
                    script = "CHANGE CONTROLFILECOPY " + ids + choice;
                }

                // Datafile Records
                if (dataFileRecIds.size() > 0) {
                    final String ids = getIdList(dataFileRecIds);
                    final String temp = "CHANGE DATAFILECOPY " + ids + choice;
                    if (script != null) {
                        script = script + ";\n" + temp;
                    }
                    else {
                        script = temp;
                    }
                }

                // Archive Log Records
                if (archiveLogRecIds.size() > 0) {
                    final String ids = getIdList(archiveLogRecIds);
                    final String temp = "CHANGE ARCHIVELOG " + ids + choice;
                    if (script != null) {
                        script = script + ";\n" + temp;
                    }
                    else {
                        script = temp;
                    }
                }
            }
            rmanScript = script + ";";
        }
    }
    return rmanScript;
}

// --------------------------------------------------
public String generateDeleteScript(final Hashtable errors) {

    // Clear object member
    rmanScript = null;

    final RmanDataSource rds = getRmanDataSource();
    final ResourceBundle mntBundle = getMntBundle();

    final Vector backupRecIds = new Vector();
    final Vector controlFileRecIds = new Vector();
    final Vector dataFileRecIds = new Vector();
    final Vector archiveLogRecIds = new Vector();

    String script = null;

    // Unlike crosscheck and change, delete applies no status check, so only entries already
    // present in errors can block it.
    for (int i = 0; i < rds.getRowCount(); i++) {
        if (rds.getSelectedAt(i)) {
            sortRecId(rds, i, backupRecIds, controlFileRecIds, dataFileRecIds, archiveLogRecIds);
        }
    }

    if (errors.size() > 0) {
        errors.put("mainText", mntBundle.getString("CORRECT_ERR_TRY_AGAIN"));
    }
    else {
        if (backupRecIds.size() + controlFileRecIds.size() + dataFileRecIds.size() + archiveLogRecIds.size() == 0) {
            errors.put("mainText", mntBundle.getString("NON_SEL_RECORD"));
        }
        else {
            script = null;
            if (isBackupTypeSelected()) {
                // Backup Records
                final String ids = getIdList(backupRecIds);
                // NOPROMPT keeps RMAN from asking for confirmation when the job runs.
                script = "DELETE NOPROMPT BACKUPSET " + ids;
            }
            else {
                // Control File Records
                if (controlFileRecIds.size() > 0) {
                    final String ids = getIdList(controlFileRecIds);
                    script = "DELETE NOPROMPT CONTROLFILECOPY " + ids;
                }

                // Datafile Records
                if (dataFileRecIds.size() > 0) {
                    final String ids = getIdList(dataFileRecIds);
                    final String temp = "DELETE NOPROMPT DATAFILECOPY " + ids;
                    if (script != null) {
                        script = script + ";\n" + temp;
                    }
                    else {
                        script = temp;
                    }
                }

                // Archive Log Records
                if (archiveLogRecIds.size() > 0) {
                    final String ids = getIdList(archiveLogRecIds);
                    final String temp = "DELETE NOPROMPT ARCHIVELOG " + ids;
                    if (script != null) {
                        script = script + ";\n" + temp;
                    }
                    else {
                        script = temp;
                    }
                }
            }
            rmanScript = script + ";";
        }
    }
    return rmanScript;
}

// --------------------------------------------------
public String generateCatalogFileScript() {

    // Clear object member
    rmanScript = null;

    // The comparison uses the literal rather than the RECOVERY_AREA field. Any other catalog type
    // catalogs everything under the quoted file name.
    if (getCatalogType().equals("recovery_area")) {
        rmanScript = "CATALOG RECOVERY AREA NOPROMPT;\n";
    }
    else {
        // The file name passes through quoteForRman, so a name like /u01/bk becomes '/u01/bk'.
        rmanScript = "CATALOG START WITH " + quoteForRman(getFileName()) + " NOPROMPT;\n";
    }

    return rmanScript;
}

// --------------------------------------------------

/**
 * This function constructs the crosscheck all script
 *
 * @return the crosscheck all script entry
 */
public String generateCrosscheckAllScript() {
    // These fixed scripts ignore the row selection and the errors table, and simply replace
    // rmanScript.
    rmanScript = CROSSCHECK_ALL_SCRIPT;
    return rmanScript;
}

/**
 * This function constructs the delete all obsolete script
 *
 * @return the delete all obsolete script entry
 */
public String generateDeleteAllObsoleteScript() {
    rmanScript = DELETE_ALL_OBSOLETE_SCRIPT;
    return rmanScript;
}

/**
 * This function constructs the delete all expirted script
 *
 * @return the delete all expirted script entry
 */
public String generateDeleteAllExpiredScript(final boolean doCrosscheck) {
    if (doCrosscheck) {
        // When the crosscheck is included, its two statements come first, separated from the
        // delete statements by a newline.
        rmanScript = CROSSCHECK_ALL_SCRIPT + "\n" + DELETE_ALL_EXPIRED_SCRIPT;
    }
    else {
        rmanScript = DELETE_ALL_EXPIRED_SCRIPT;
    }
    return rmanScript;
}

/**
 * This function constructs the validate script from the table entries.
 *
 * @param errors a hashtable object which will be filled with invalidate entries
 * @return a rman script which contains one or more validate statements acoording to the contents the user selected on the main table
 */
// --------------------------------------------------
public String generateValidateScript(final Hashtable errors) {

    // Clear object member
    rmanScript = null;

    final RmanDataSource rds = getRmanDataSource();
    final ResourceBundle mntBundle = getMntBundle();

    final Vector backupRecIds = new Vector();
    final Vector archiveLogRecIds = new Vector();
    final Vector controlFileNames = new Vector();
    final Vector dataFileNames = new Vector();

    // We do half the errors checking in the VALIDATE dialog and finish it here
    for (int i = 0; i < rds.getRowCount(); i++) {
        if (rds.getSelectedAt(i)) {
            // Backup rows contribute record ids, control-file and datafile copies contribute their
            // file names from column 1, and archived logs contribute record ids.
            sortRecIdOrNames(rds, i, backupRecIds, archiveLogRecIds, controlFileNames, dataFileNames);
        }
    }

    if (errors.size() > 0) {
        errors.put("mainText", mntBundle.getString("CORRECT_ERR_TRY_AGAIN"));
    }
    else {
        if (backupRecIds.size() + controlFileNames.size() + dataFileNames.size() + archiveLogRecIds.size() == 0) {
            errors.put("mainText", mntBundle.getString("NON_SEL_RECORD"));
        }
        else if (archiveLogRecIds.size() > 0) {
            errors.put("mainText", mntBundle.getString("ERR_AL_VALIDATE"));
        }
        else {
            if (isBackupTypeSelected()) {
                // Backup Records
                final String list = getIdList(backupRecIds);
                // Validate builds on rmanScript directly rather than on a local script variable.
                rmanScript = "VALIDATE BACKUPSET " + list;
            }
            else {
                // Control File Records
                if (controlFileNames.size() > 0) {
                    final String list = getNameList(controlFileNames);
                    rmanScript = "BACKUP VALIDATE CONTROLFILECOPY " + list;
                }

                // Datafile Records
                if (dataFileNames.size() > 0) {
                    final String list = getNameList(dataFileNames);
                    final String temp = "BACKUP VALIDATE DATAFILECOPY " + list;
                    if (rmanScript != null) {
                        rmanScript += ";\n" + temp;
                    }
                    else {
                        rmanScript = temp;
                    }
                }
            }
            // Reaching this point means at least one non-archive bucket is non-empty, so
            // rmanScript is already non-null before ";" is appended.
            rmanScript += ";";
        }
    }
    return rmanScript;
}

// --------------------------------------------------
protected String getIdList(final Vector recIds) {
    // An empty vector yields "". Otherwise the ids are joined with ", " without quotes, e.g.
    // ["3","8"] gives "3, 8".
    String list = "";
    if (recIds.size() > 0) {
        list = (String)recIds.elementAt(0);
        for (int i = 1; i < recIds.size(); i++) {
            list += ", " + (String)recIds.elementAt(i);
        }
    }
    return list;
}

// --------------------------------------------------
protected String getNameList(final Vector fileNames) {
    String list = "";
    if (fileNames.size() > 0) {
        // Each name is quoted separately, e.g. a and b give "'a', 'b'".
        list = quoteForRman((String)fileNames.elementAt(0));
        for (int i = 1; i < fileNames.size(); i++) {
            list += ", " + quoteForRman((String)fileNames.elementAt(i));
        }
    }
    return list;
}

// --------------------------------------------------
private static String quoteForRman(final String value) {
    // String.valueOf turns a null argument into the text "null" instead of failing.
    final String s = String.valueOf(value);
    if (s.indexOf('\'') < 0) {
        return "'" + s + "'";
    }
    // A value containing single quotes but no double quote is wrapped in double quotes, e.g.
    // O'Neil becomes "O'Neil".
    if (s.indexOf('"') < 0) {
        return "\"" + s + "\"";
    }
    // When both quote kinds occur, single quotes are dropped and the rest is wrapped in single
    // quotes, e.g. a'b"c becomes 'ab"c'.
    final StringBuffer sb = new StringBuffer("'");
    for (int i = 0; i < s.length(); i++) {
        if (s.charAt(i) != '\'') {
            sb.append(s.charAt(i));
        }
    }
    return sb.append("'").toString();
}

// --------------------------------------------------
protected void sortRecId(final RmanDataSource rds, final int currentRow, final Vector backupRecIds, final Vector controlFileRecIds, final Vector dataFileRecIds, final Vector archiveLogRecIds) {
    // Column 0 holds the record id. The contents text picks the bucket: "CONTROLFILE", "ARCHIVED
    // LOG", and any other value all counted as datafile.
    String recId = (String)rds.getDataAt(currentRow, 0);
    if (isBackupTypeSelected()) {
        backupRecIds.addElement(recId);
    }
    else if (rds.getContents(currentRow).equals("CONTROLFILE")) {
        controlFileRecIds.addElement(recId);
    }
    else if (rds.getContents(currentRow).equals("ARCHIVED LOG")) {
        archiveLogRecIds.addElement(recId);
    }
    else {
        dataFileRecIds.addElement(recId);
    }

}

// --------------------------------------------------
protected void sortRecIdOrNames(final RmanDataSource rds, final int currentRow, final Vector backupFiles, final Vector archivedFiles, final Vector controlFiles, final Vector dataFiles) {
    String recId = (String)rds.getDataAt(currentRow, 0);
    if (isBackupTypeSelected()) {
        backupFiles.addElement(recId);
    }
    else {
        if (rds.getContents(currentRow).equals("CONTROLFILE")) {
            // Control-file and datafile copies are validated by file name, so column 1 replaces
            // the record id for these two buckets.
            recId = (String)rds.getDataAt(currentRow, 1);
            controlFiles.addElement(recId);
        }
        else if (rds.getContents(currentRow).equals("ARCHIVED LOG")) {
            archivedFiles.addElement(recId);
        }
        else {
            recId = (String)rds.getDataAt(currentRow, 1);
            dataFiles.addElement(recId);
        }
    }

}

// --------------------------------------------------
public boolean isBackupTypeSelected() {
    // As written this returns false, which sends sortRecId and every generator down the
    // per-file-type branches.
    return false;
}

// ---------------------------------------------------------
public ResourceBundle getMntBundle() {
    // The bundle is looked up by the cached class's name in the object's locale, so the keys used
    // above must exist in that bundle.
    return ResourceBundle.getBundle((maintenanceMsgClass == null ? (maintenanceMsgClass = classForName("oracle.sysman.db.rsc.rec.MaintenanceMsg")) : maintenanceMsgClass).getName(), getLocale());
}

// ---------------------------------------------------------
public String getJobType() {
    return "BkpMgmt";
}

// --------------------------------------------------
protected String getUniqueJobName(final String targetName, final int id) {
    // targetName is ignored, and every job name is built from the "Bkp_Mgmt" prefix and the id.
    return super.getUniqueJobName(JOB_NAME_PREFIX, id);
}

// --------------------------------------------------
public void setDefaultUniqueJobName() {
    setJobName(getUniqueJobName(JOB_NAME_PREFIX, getNextID()));
}

// ---------------------------------------------------------
protected String[] getLargeJobParameterNames() {
    // The names match, by index, the values from getLargeJobParameterValues and the two value-less
    // parameters added in getJobParameters.
    final String[] names = new String[2];
    names[0] = "rman_perl_script";
    names[1] = "modified_rman_perl_script";

    return names;
}

// ---------------------------------------------------------
protected String[] getLargeJobParameterValues() {
    final String[] values = new String[2];

    values[0] = getLargeJobParameterValue();

    // The modified script parameter is always sent empty.
    values[1] = "";

    return values;
}

// ---------------------------------------------------------
public String getLargeJobParameterValue() {
    final StringBuffer sb = new StringBuffer();
    final String rs = getRmanScript();

    // With a null or empty script, only the br_rman call is emitted. Otherwise the script is
    // escaped so that \, $, @ and " stay literal inside the Perl double-quoted string, e.g. a"b
    // becomes a\"b.
    if (rs != null && rs.length() > 0) {
        sb.append("$rman_script=\"").append(RecUtils.getEscapedOutputForPerl(rs)).append("\";\n");

    }
    // The emitted Perl refers to $l_use_rcvcat and $l_db_connect_string without defining them, and
    // exits with br_rman's result.
    sb.append("my $result=&br_rman($l_use_rcvcat, $l_db_connect_string);\n").append("exit($result);\n");

    return sb.toString();

}

// ---------------------------------------------------------
public Parameter[] getJobParameters() throws Exception {
    Parameter[] parms = null;

    // Create parameter array
    final Vector parmvec = new Vector();

    // RAC targets get their TNS address from the repository connection; other targets get a
    // descriptor built from host, port and SID.
    if (isRacTarget()) {
        parmvec.add(new Parameter("db_connect_string", RacTargetUtil.getRacTNSAddress(getRepConnection(), m_targetName, m_targetType)));
    }
    else {
        parmvec.add(new Parameter("db_connect_string", getTNSDescriptor(m_host, m_port, m_sid)));
    }

    parmvec.add(new Parameter("rman_perl_script"));
    parmvec.add(new Parameter("modified_rman_perl_script"));

    // The role check ignores case, so "sysdba" also selects the SYSDBA credential set and its
    // three credential columns; other roles add no credential parameters.
    if (getTargetRole().toUpperCase().equals("SYSDBA")) {
        if (m_logger.isDebugEnabled()) {
            m_logger.debug("MaintenanceObject.getJobParameters() db_credential_set_name=DBCredsSYSDBA");
        }
        parmvec.add(new Parameter("db_credential_set_name", "DBCredsSYSDBA"));
        final String[] s = {"sysDBAUserName", "sysDBAPassword", "sysDBARole"};
        parmvec.add(new Parameter("db_credential_columns", s));
    }

    // Convert vector to array
    parms = new Parameter[parmvec.size()];
    // The array keeps insertion order: connect string, the two script parameters, then the
    // optional credential parameters.
    parmvec.copyInto(parms);

    return parms;
}

// ---------------------------------------------------------
static Class classForName(final String className) {
    try {
        return Class.forName(className);
    }
    catch (final ClassNotFoundException e) {
        // The checked exception becomes a NoClassDefFoundError, so callers such as getMntBundle
        // need no throws clause.
        throw new NoClassDefFoundError(e.getMessage());
    }
}

}
