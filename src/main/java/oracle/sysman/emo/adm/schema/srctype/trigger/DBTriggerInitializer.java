package oracle.sysman.emo.adm.schema.srctype.trigger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.srctype.plsqlobject.PLSqlObjectError;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class refreshes the contents of a trigger attributes instance by getting
 * values from the db.
 */
public class DBTriggerInitializer extends EMObjectInitializer {
    // ---------------------------- attributes
    /** This instance of the class. */
    private static DBTriggerInitializer s_instance = null;

    /** Constant used to detect that the object was an existing valid object */
    private static int VALID = 1;

    // ----------------------------
    // getInstance()
    // ----------------------------

    /**
     * Get the instance of this singleton class.
     */
    public static DBTriggerInitializer getInstance() {
        // The singleton is created lazily without synchronization, so two threads calling this at
        // once may each build an instance; the class keeps no per-call state, so either instance
        // behaves the same.
        if (s_instance == null)
            s_instance = new DBTriggerInitializer();
        return s_instance;
    }

    // ----------------------------
    // initializeForDDL()
    // ----------------------------

    /**
     * Reads the source text of the trigger.
     * 
     * @param attributes
     * @param con
     * @throws AdminObjectException
     */
    public void initializeForDDL(Attributes attributes, EMConnection con) throws AdminObjectException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        TriggerAttributes plsqlAttrs = (TriggerAttributes) attributes;
        try {
            int i = 1;
            // Initialize source
            if (con == null)
                throw new SQLException();
            // The trigger text comes back as several rows of dba_source; they are appended in
            // line order.
            pstmt = con.prepareStatement("SELECT text FROM sys.dba_source WHERE type='TRIGGER' and owner=? and name=? ORDER BY line");
            pstmt.setString(i++, plsqlAttrs.m_schemaName);
            pstmt.setString(i++, plsqlAttrs.name);
            rs = pstmt.executeQuery();
            // Source is reset to empty before reading, so a trigger with no source rows ends up
            // with "" rather than text left from an earlier call.
            plsqlAttrs.source = "";
            while (rs.next()) {
                plsqlAttrs.source += rs.getString(1);
            }
        } catch (SQLException e) {
            // Every SQL failure, including the missing connection signalled by the empty
            // SQLException above, is turned into an AdminObjectException carrying the driver
            // message.
            throw new AdminObjectException("Failed initialize Trigger object: " + e.getMessage());
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
    }

    // ----------------------------
    // initialize()
    // ----------------------------

    /**
     * This method initializes a trigger attributes instance: status and errors,
     * general information and the columns of the UPDATE OF clause.
     * 
     * @param attributes
     *            the TriggerAttributes object to initialize.
     */
    public void initialize(Attributes attributes, EMConnection con) throws AdminObjectException {
        // Order matters: general info sets beforeAfterInsteadof and the insert/update flags that
        // initializeOnUpdateColumns checks before it queries any columns.
        initializeStatusAndErrors(attributes, con);
        initializeGeneralInfo(attributes, con);
        initializeOnUpdateColumns(attributes, con, true);
    }

    // ----------------------------
    // initializeStatusAndErrors()
    // ----------------------------

    /**
     * Fills in the status of the trigger and, if it is not valid, its
     * compilation errors.
     * 
     * @param attributes
     *            the TriggerAttributes object to fill in.
     */
    public void initializeStatusAndErrors(Attributes attributes, EMConnection con) throws AdminObjectException {
        // Remove all elements from the attributes
        TriggerAttributes plsqlAttrs = (TriggerAttributes) attributes;
        // Errors are cleared first so a trigger that is now valid does not keep compile errors
        // from an earlier refresh.
        plsqlAttrs.removeAllErrors();
        // Initialize status
        if (!initializeStatus(attributes, con)) // Initialize errors only if status is not
                                                // VALID
            initializeErrors(attributes, con);
    }

    // ----------------------------
    // initializeStatus()
    // ----------------------------

    /**
     * Method initializeStatus.
     * 
     * @param attributes
     * @param con
     * @throws AdminObjectException
     */
    private boolean initializeStatus(Attributes attributes, EMConnection con) throws AdminObjectException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // If no dba_objects row matches, valid stays false and setValid is never called, so the
        // caller goes on to load errors for a trigger that may not exist.
        boolean valid = false; // default valid is false
        TriggerAttributes plsqlAttrs = (TriggerAttributes) attributes;
        try {
            int i = 1;
            // Initialize status
            if (con == null)
                throw new SQLException();
            pstmt = con.prepareStatement(getStatusInitializationSQL());
            pstmt.setString(i++, plsqlAttrs.m_schemaName);
            pstmt.setString(i++, plsqlAttrs.name);
            pstmt.setString(i++, "TRIGGER");
            rs = pstmt.executeQuery();
            if (rs.next()) {
                // The query decodes status to 1 for VALID and 0 for anything else, so only an
                // exact 1 counts as valid.
                valid = rs.getInt(1) == VALID ? true : false;
                plsqlAttrs.setValid(valid);
            }
        } catch (SQLException e) {
            throw new AdminObjectException("Failed initialize Trigger object: " + e.getMessage());
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        return valid;
    }

    // ----------------------------
    // initializeErrors()
    // ----------------------------

    /**
     * Method initializeErrors.
     * 
     * @param attributes
     * @param con
     * @throws AdminObjectException
     */
    private void initializeErrors(Attributes attributes, EMConnection con) throws AdminObjectException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        TriggerAttributes plsqlAttrs = (TriggerAttributes) attributes;
        try {
            int i = 1;
            // Initialize errors
            if (con == null)
                throw new SQLException();
            pstmt = con.prepareStatement(getErrorsInitializationSQL());
            pstmt.setString(i++, plsqlAttrs.m_schemaName);
            pstmt.setString(i++, plsqlAttrs.name);
            pstmt.setString(i++, "TRIGGER");
            rs = pstmt.executeQuery();
            while (rs.next())
                initializeError(plsqlAttrs, rs);
        } catch (SQLException e) {
            throw new AdminObjectException("Failed initialize Trigger object: " + e.getMessage());
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
    }

    // ----------------------------
    // initializeError()
    // ----------------------------

    /**
     * Method initializeError.
     * 
     * @param attributes
     * @param rs
     * @throws AdminObjectException
     * @throws SQLException
     */
    private void initializeError(TriggerAttributes attributes, ResultSet rs) throws AdminObjectException, SQLException {
        // The columns are line, position and text from dba_errors; line and position are read as
        // short, so values above 32767 would not fit.
        attributes.addError(new PLSqlObjectError(rs.getShort(1), rs.getShort(2), rs.getString(3)));
    }

    // ----------------------------
    // initializeGeneralInfo()
    // ----------------------------

    /**
     * Method initializeGeneralInfo.
     * 
     * @param attributes
     * @param con
     * @throws AdminObjectException
     */
    private void initializeGeneralInfo(Attributes attributes, EMConnection con) throws AdminObjectException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        TriggerAttributes plsqlAttrs = (TriggerAttributes) attributes;
        try {
            int i = 1;
            // Initialize general info
            if (con == null)
                throw new SQLException();
            getTriggerInfoSQL(con);
            // The SELECT list differs by version: from 8.1 on base_object_type sits at column 9
            // and description moves to 10, which initializeGeneralInfo(TriggerAttributes, ...)
            // relies on.
            pstmt = con.prepareStatement(getTriggerInfoSQL(con));

            pstmt.setString(i++, plsqlAttrs.m_schemaName);
            pstmt.setString(i++, plsqlAttrs.name);
            rs = pstmt.executeQuery();
            // Owner plus trigger name should match at most one row; if several did, each row would
            // overwrite the fields set by the one before.
            while (rs.next())
                initializeGeneralInfo(plsqlAttrs, rs, con);
        } catch (SQLException e) {
            throw new AdminObjectException("Failed initialize Trigger object: " + e.getMessage());
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
    }

    // ----------------------------
    // initializeGeneralInfo()
    // ----------------------------

    private void initializeGeneralInfo(TriggerAttributes attributes, ResultSet rs, EMConnection con) throws AdminObjectException, SQLException {
        // This must give the same answer as the check in getTriggerInfoSQL, or columns 9 and 10
        // would be read from the wrong positions.
        boolean versionEqOrHigher = con.isVersionEqualOrHigher("8.1");

        // Columns 1 and 2
        attributes.setOnSchema(rs.getString(1));
        String onObject = rs.getString(2);
        // A null table name, as for a database or schema trigger, is stored as "" so later string
        // handling does not meet null.
        attributes.setOnObject(onObject == null ? "" : onObject);
        attributes.setReplace(true);

        // Column 3
        attributes.setEnable(rs.getString(3).indexOf("ENABLED") != -1);

        // Column 4
        String triggerBody = rs.getString(4);

        // Column 5
        String dbEvent = rs.getString(5);

        // Column 6
        String triggeringEvent = rs.getString(6).trim();

        // The trigger type tells whether the trigger fires before, after or instead of the event
        if (dbEvent.indexOf("BEFORE") != -1) {
            // Codes for beforeAfterInsteadof: 0 is BEFORE, 1 is AFTER, 2 is INSTEAD OF, taken from
            // the trigger_type text.
            attributes.setBeforeAfterInsteadof((short) 0);
        } else if (dbEvent.indexOf("AFTER") != -1) {
            attributes.setBeforeAfterInsteadof((short) 1);
        } else { // InsteadOf
            attributes.setBeforeAfterInsteadof((short) 2);
        }

        // The triggering events are separated by " OR "
        String delimiter = " OR ";
        // The event list is rebuilt from scratch on each call, so events never pile up across
        // refreshes.
        attributes.events = new Vector<>();
        attributes.events.removeAllElements();
        int start = 0;
        int orIndex;
        // Splits on " OR ": "INSERT OR UPDATE OR DELETE" gives INSERT, UPDATE, DELETE. ERROR is
        // renamed SERVERERROR so it matches the event names the UI offers.
        while ((orIndex = triggeringEvent.indexOf(delimiter, start)) != -1) {
            String oneEvent = triggeringEvent.substring(start, orIndex);
            if (oneEvent.equalsIgnoreCase("ERROR"))
                oneEvent = "SERVERERROR";
            attributes.events.addElement(oneEvent);
            start = orIndex + delimiter.length();
        }

        String oneEvent = triggeringEvent.substring(start);
        // Only one trailing space is removed from the last event; the whole string was already
        // trimmed when it was read.
        if (oneEvent.endsWith(" "))
            oneEvent = oneEvent.substring(0, oneEvent.length() - 1);
        if (oneEvent.equalsIgnoreCase("ERROR"))
            oneEvent = "SERVERERROR";
        attributes.events.addElement(oneEvent);

        // Column 9 or 10 depending on version
        String plsql_block = rs.getString(versionEqOrHigher ? 10 : 9);
        // Any "--" comment found in the description is put in front of the body, so a leading
        // comment is kept when the trigger is shown again.
        String comment = getInitialComment(plsql_block);
        attributes.setTriggerBody(comment + triggerBody);

        // For deciding for each row or statement
        if (attributes.beforeAfterInsteadof == 2)
            attributes.forEachRow = plsql_block.indexOf("EACH ROW") != -1;
        else
            attributes.forEachRow = dbEvent.indexOf("EACH ROW") != -1;

        // REFERENCING and WHEN only apply to row-level triggers, so statement-level triggers keep
        // whatever values those fields already had.
        if (attributes.forEachRow) {
            // Column 7 and 8
            String referencing = rs.getString(7);
            if (rs.wasNull() == false) {
                // Take NEW and OLD aliases from the referencing clause
                String newPrefix = "REFERENCING NEW AS ";
                // Expects "REFERENCING NEW AS n OLD AS o": gives newRef "n" and oldRef "o". With
                // no OLD part, oldRef becomes "". A clause that does not start with NEW is
                // ignored.
                if (referencing.indexOf(newPrefix) != -1) {
                    String aliases = referencing.substring(newPrefix.length());
                    String oldSeparator = " OLD AS ";
                    int ind = aliases.indexOf(oldSeparator);
                    if (ind != -1) {
                        attributes.newRef = aliases.substring(0, ind);
                        attributes.oldRef = aliases.substring(ind + oldSeparator.length());
                    } else {
                        attributes.newRef = aliases;
                        attributes.oldRef = "";
                    }
                }
            }

            String condition = rs.getString(8);
            if (rs.wasNull() == false) {
                attributes.condition = condition;
            }
        } // if (attributes.forEachRow)

        if (versionEqOrHigher) {
            // Column 9
            attributes.objectType = rs.getString(9).trim();
        }
    }

    /**
     * Method getInitialComment.
     * 
     * @param buff
     * @return String
     */
    public String getInitialComment(String buff) {

        // A null or blank description gives an empty comment, so the body is stored unchanged.
        if ((buff == null) || (buff.trim().equals("")))
            return "";

        int searchComment = -1;

        searchComment = buff.indexOf("--");
        if (searchComment != -1) {
            // Returns everything from the first "--" to the end, so any text after the comment is
            // returned too.
            return buff.substring(searchComment);
        }
        return "";

    }

    /**
     * Find the available columns from the selected table.
     * 
     * @param attributes
     *            is the attribute to be set
     */
    public void initializeOnUpdateColumns(Attributes attributes, EMConnection con, boolean inIni) throws AdminObjectException {
        TriggerAttributes attr = (TriggerAttributes) attributes;
        // The list is cleared before the early returns, so a trigger that is not an UPDATE
        // trigger, or is INSTEAD OF, ends with an empty column list.
        attr.onUpdColumns.removeAllColumns();
        if (!attr.isUpdate())
            return;
        if (attr.beforeAfterInsteadof == 2)
            return;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int i = 1;
        try {
            if (con == null)
                throw new SQLException();
            pstmt = con.prepareStatement(getColumnListSQL());
            pstmt.setString(i++, attr.onSchema);
            pstmt.setString(i++, attr.onObject);
            rs = pstmt.executeQuery();
            boolean hasRows = false;
            while (rs.next()) {
                hasRows = true;
                attr.addColumnToOnUpdColumnList(rs.getString(1));
            }
            // If there are no columns found, the table must not exist
            // Display error to user
            if (!hasRows) {
                throw new AdminObjectException("the table doesn't exist or no column found " + "in the table.");
            }
        } catch (SQLException e) {
            throw new AdminObjectException("Failed initialize Trigger object: " + e.getMessage());
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        // When the caller is not initializing, such as after the target table changes, the columns
        // are only listed and none is marked from the stored trigger.
        if (inIni) {
            pstmt = null;
            rs = null;
            try {
                i = 1;
                if (con == null)
                    throw new SQLException();
                pstmt = con.prepareStatement(getOnUpdColumnsListSQL());

                pstmt.setString(i++, attr.m_schemaName);
                pstmt.setString(i++, attr.name);
                rs = pstmt.executeQuery();
                while (rs.next()) {
                    // Only columns named in the trigger's UPDATE OF list (COLUMN_LIST = 'YES') are
                    // marked; a column not already in the list from the first query is passed to
                    // setColumnFireTrigger as is.
                    attr.onUpdColumns.setColumnFireTrigger(rs.getString(1), true);
                }
            } catch (SQLException e) {
                throw new AdminObjectException("Failed initialize Trigger object: " + e.getMessage());
            } finally {
                JDBCUtil.close(pstmt, rs);
            }
        }
    }

    // ----------------------
    // Utils
    // -----------------------
    /**
     * Gets the status initialization SQL statement.
     */
    protected String getStatusInitializationSQL() {
        // Decodes status in SQL so the caller compares a single integer against VALID.
        return ("SELECT decode(status, 'VALID', 1, 0) FROM sys.dba_objects WHERE owner = ? AND object_name = ? AND object_type = ?");
    }

    /**
     * Gets the errors initialization SQL statement.
     */
    protected String getErrorsInitializationSQL() {
        return ("SELECT line, position, text FROM sys.dba_errors WHERE owner = ? AND name = ? AND type = ? ORDER BY line");
    }

    /**
     * Gets the trigger info SQL statement.
     */
    protected String getTriggerInfoSQL(EMConnection con) {
        if (con.isVersionEqualOrHigher("8.1") ) {
            return ("SELECT table_owner, table_name, status, trigger_body, trigger_type, "
                    + "triggering_event, referencing_names, when_clause, base_object_type, description "
                    + "FROM sys.dba_triggers WHERE owner = ? AND trigger_name = ?");
        } else {
            return ("SELECT table_owner, table_name, status, trigger_body, trigger_type, "
                    + "triggering_event, referencing_names, when_clause, description "
                    + "FROM sys.dba_triggers WHERE owner = ? AND trigger_name = ?");
        }
    }

    /**
     * Returns the SQL statement for getting the column list.
     */
    protected String getColumnListSQL() {
        return ("SELECT column_name FROM sys.dba_tab_columns WHERE owner = ? AND table_name = ? ORDER BY column_name");
    }

    /**
     * Returns the SQL statement for getting the columns of the trigger's UPDATE OF list.
     */
    protected String getOnUpdColumnsListSQL() {
        return ("SELECT column_name FROM sys.dba_trigger_cols WHERE trigger_owner = ? AND trigger_name = ? AND COLUMN_LIST = 'YES'");
    }
}
