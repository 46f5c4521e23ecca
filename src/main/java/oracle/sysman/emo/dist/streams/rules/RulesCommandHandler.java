/*
 * Runs the rule-related SQL held in RulesSQLList over a caller-supplied EMConnection. It searches
 * for tables, schemas and rules, reads rule conditions stored as CLOBs, and looks up the queues of
 * a capture, propagation or apply process. It also creates, alters, removes and deletes rules and
 * rule transformations. One shared instance is handed out by getInstance; apart from it and the
 * logger the class holds no state, so each method works only from its arguments and the database.
 * The create methods first call getCaptureQueue, getApplyQueue or getPropagationQueue for the
 * named stream, then choose one statement variant by kind and by the begin and end flags, and bind
 * the stream name, queue names and per-item values into it. Each method prepares and closes its
 * own statements and passes SQLException on to the caller, in most methods after logging it at
 * debug level.
 */
package oracle.sysman.emo.dist.streams.rules;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

import oracle.sysman.db.rsc.streams.RulesMsg;

/**
 * Extends DBObjectCommandHandler; getDeleteSQL near the end returns null, and every other method
 * reaches the database only through the connection passed to it.
 */
public class RulesCommandHandler extends DBObjectCommandHandler {

    /**
     * Log4j category shared by all callers; each debug call below is guarded by isDebugEnabled, so
     * the message string is only built when debug logging is on.
     */
    private static final Category s_log = Category.getInstance("emo.streams");
    /**
     * Lazily created singleton, set once by getInstance and never reset.
     */
    private static RulesCommandHandler handler = null;
    /**
     * Private, so getInstance is the only way to obtain a handler.
     */
    private RulesCommandHandler() {

    }

    /**
     * Synchronized on the class, so two threads calling at the same time cannot both see null and
     * create two instances; after the first call the same object is returned every time.
     */
    public synchronized static RulesCommandHandler getInstance() {
        if (handler == null)
            handler = new RulesCommandHandler();
        return handler;
    }

    /**
     * Returns a Vector of TableObject, one per row, built from the first two columns of
     * RulesSQLList.searchTables, with the schema bound first and the table pattern second. Neither
     * argument is altered, so case and wildcards reach the query exactly as given; an empty result
     * gives an empty Vector, never null.
     */
    public Vector searchTables(EMConnection conn, String schema, String tablePattern) throws SQLException
    {
        Vector tables = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(RulesSQLList.searchTables);
            ps.setString(1, schema);
            ps.setString(2, tablePattern);
            rs = ps.executeQuery();

            while (rs.next()) {
                tables.addElement(new TableObject(rs.getString(1), rs.getString(2)));
            }
            // Closing here and again in finally does no harm, because closing an already closed
            // JDBC ResultSet or Statement has no effect.
            rs.close();
            ps.close();
        } catch (SQLException exception) {
            if (s_log.isDebugEnabled())
                s_log.debug("Exception gettting tables : " + exception.toString());
            // Rethrown after logging so the caller sees the original error; the finally block
            // still runs and closes both resources.
            throw exception;
        }
        finally {
            // Close failures are only logged, so they neither hide the returned Vector nor replace
            // an exception already leaving the try block.
            try {
                if (rs != null) rs.close();
                if (ps != null) ps.close();
            }
            catch (SQLException exception) {
                if (s_log.isDebugEnabled())
                    s_log.debug("Exception closing statement :  " + exception.toString());
            }
        }
        return tables;
    }

    /**
     * Chooses one of seven statements. With all set, showAllRules is bound to the name pattern
     * only. With a null or empty schema, the WithoutOwner variant for ruleType is used. Otherwise
     * the searchView variant gets the upper-cased schema first and the pattern second. Each row
     * becomes a Rule whose required privilege depends on the type column.
     */
    public Vector searchViewRules(EMConnection conn, String namePattern, String schema, int ruleType, boolean all) throws SQLException
    {
        Vector rules = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {

            // ruleType: 0 = schema rules, 1 = global rules, 2 = table rules
            if (all) {
                // The all flag takes priority; schema and ruleType are ignored in this branch.
                ps = conn.prepareStatement(RulesSQLList.showAllRules);
                ps.setString(1,namePattern);
            }
            else if (schema == null || schema.equals("")) {
                // An empty string counts the same as null here, so both select the statements that
                // take no owner.
                if (ruleType == 0) {
                    ps = conn.prepareStatement(RulesSQLList.searchSchemaRulesWithoutOwner);
                }
                else if (ruleType == 1)
                    ps = conn.prepareStatement(RulesSQLList.searchGlobalRulesWithoutOwner);
                else if (ruleType == 2)
                    ps = conn.prepareStatement(RulesSQLList.searchTableRulesWithoutOwner);
                // Bound once after whichever of the three statements was chosen; in this branch
                // the pattern is the only marker.
                ps.setString(1,namePattern);
            }
            else {
                if (ruleType == 0) {
                    ps = conn.prepareStatement(RulesSQLList.searchViewSchemaRule);
                }
                else if (ruleType == 1)
                    ps = conn.prepareStatement(RulesSQLList.searchViewGlobalRule);
                else if (ruleType == 2)
                    ps = conn.prepareStatement(RulesSQLList.searchViewTableRule);
                // Only the schema is upper-cased and the name pattern is bound as given, e.g.
                // schema "sales" becomes "SALES" while the pattern "r%" stays lower case.
                ps.setString(1,schema.toUpperCase());
                ps.setString(2,namePattern);
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                // Columns are read by position, so every statement chosen above must return owner,
                // name, condition, type, subset owner, subset name and evaluation context in this
                // order.
                String ruleOwner = rs.getString(1);
                String ruleName = rs.getString(2);
                String ruleCondition = rs.getString(3);
                String ruleTypeReturned = rs.getString(4);
                String ruleSubsetOwner = rs.getString(5);
                String ruleSubsetName = rs.getString(6);
                String ruleEvaluationContext = rs.getString(7);
                // Stays null when the type column is none of TABLE, SCHEMA or GLOBAL.
                String requiredPrivilege = null;

                // Compared case-sensitively with upper-case literals. Example: a row with type
                // TABLE, subset owner SALES and subset name ORDERS gets ORDERS as required
                // privilege; with type SCHEMA it would get SALES; with GLOBAL it gets the literal
                // N/A.
                if (ruleTypeReturned.equals("TABLE"))
                    requiredPrivilege = ruleSubsetName;
                else if (ruleTypeReturned.equals("SCHEMA"))
                    requiredPrivilege = ruleSubsetOwner;
                else if (ruleTypeReturned.equals("GLOBAL"))
                    requiredPrivilege = "N/A";

                // The evaluation context from column 7 goes in as the sixth constructor argument.
                rules.add(new Rule(ruleOwner, ruleName, ruleCondition, ruleTypeReturned, requiredPrivilege, ruleEvaluationContext));
            }
            rs.close();
            ps.close();
        }catch (SQLException exception) {
            if (s_log.isDebugEnabled())
                s_log.debug("Exception gettting schemas : " + exception.toString());
            throw exception;
        }
        finally {
            try {
                if (rs != null) rs.close();
                if (ps != null) ps.close();
            }
            catch (SQLException exception) {
                if (s_log.isDebugEnabled())
                    s_log.debug("Exception closing statement :  " + exception.toString());
            }
        }
        return rules;
    }

    /**
     * Binds the pattern unchanged into RulesSQLList.searchSchemas and collects the first column of
     * each row as a String; no match gives an empty Vector.
     */
    public Vector searchSchemas(EMConnection conn, String namePattern) throws SQLException {
        Vector schemas = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(RulesSQLList.searchSchemas);
            ps.setString(1, namePattern);
            rs = ps.executeQuery();
            while (rs.next()) {
                schemas.addElement(rs.getString(1));
            }
            rs.close();
            ps.close();
        } catch (SQLException exception) {
            if (s_log.isDebugEnabled())
                s_log.debug("Exception gettting schemas : " + exception.toString());
            throw exception;
        }
        finally {
            try {
                if (rs != null) rs.close();
                if (ps != null) ps.close();
            }
            catch (SQLException exception) {
                if (s_log.isDebugEnabled())
                    s_log.debug("Exception closing statement :  " + exception.toString());
            }
        }
        return schemas;
    }

    /**
     * Lists rules of matching owners and names, reading each condition from the CLOB in column 3.
     * A null or empty schema or pattern is widened to the SQL wildcard %, so calling with both
     * empty asks for every rule the query can see; neither value is upper-cased.
     */
    public Vector getRules(EMConnection conn, String schema, String rulePattern) throws SQLException {
        StringBuffer contArr = null;
        Reader rd = null;
        Vector rules = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;
        String pattern = null;
        String schemaName = null;

        try {
            ps = conn.prepareStatement(RulesSQLList.searchRulesForOwnerWithPattern);

            pattern = rulePattern;
            schemaName = schema;
            // Example: schema "SALES" with rulePattern "" binds SALES and %.
            if (rulePattern == null || rulePattern.equals(""))
                pattern = "%";
            if (schema == null || schema.equals(""))
                schemaName = "%";

            ps.setString(1,schemaName);
            ps.setString(2,pattern);

            rs = ps.executeQuery();
            while (rs.next()) {
                String owner = rs.getString(1);
                String ruleName = rs.getString(2);
                Clob clob = rs.getClob(3);
                // A fresh reader and buffer are made per row, so the text of one rule never
                // carries into the next.
                rd = clob.getCharacterStream();

                contArr = new StringBuffer();
                int bytesread = 0;
                // The CLOB is copied ten characters at a time; append uses the count returned by
                // read, so a short last chunk adds only what was read, e.g. a 23-character
                // condition arrives as 10, 10 and 3.
                char [] buf = new char[10];
                try {
                    while ((bytesread = rd.read(buf)) != -1) {
                        contArr.append(buf, 0, bytesread);
                    }
                    if (rd != null) rd.close();
                } catch (IOException e) {
                    if (s_log.isDebugEnabled())
                        s_log.debug("Exception reading rule condition as a CLOB : " + e.toString());
                }

                String condition = new String(contArr);
                // Type, privilege and the sixth field are left as empty strings, whereas
                // searchViewRules fills them from the query.
                rules.add(new Rule(owner, ruleName, condition, "", "",""));
            }
            rs.close();
            ps.close();
        } catch (SQLException exception) {
             if (s_log.isDebugEnabled())
                s_log.debug("Exception getting Rules :: " + exception.toString());
            throw exception;
        }
        finally {
            try {
                if (rs != null) rs.close();
                if (ps != null) ps.close();
            }
            catch (SQLException exception) {
                if (s_log.isDebugEnabled())
                    s_log.debug("Exception closing the statement");
            }
        }
        return rules;
    }

    /**
     * Same shape as searchTables, but the query is inline against DBA_TABLES with LIKE, so % and _
     * in the arguments act as wildcards. Null or empty arguments become %, and both are
     * upper-cased before binding, e.g. ("sales", "ord%") matches owner SALES and tables whose
     * names start with ORD.
     */
    public Vector getTables(EMConnection conn, String schema, String tableName) throws SQLException {
        Vector tables = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT OWNER, TABLE_NAME FROM DBA_TABLES WHERE OWNER LIKE ? AND TABLE_NAME LIKE ?");

            // Reassigns the parameters only; the caller's strings are untouched, and upper-casing
            // % leaves it as %.
            if (schema == null || schema.equals(""))
                schema = "%";
            if (tableName == null || tableName.equals(""))
                tableName = "%";

            ps.setString(1,schema.toUpperCase());
            ps.setString(2,tableName.toUpperCase());
            rs = ps.executeQuery();

            while (rs.next()) {
                String owner = rs.getString(1);
                String table_name = rs.getString(2);
                tables.addElement(new TableObject(owner, table_name));
            }
            rs.close();
            ps.close();
        } catch (SQLException exception) {
            // No logging in this method; errors go straight to the caller.
            throw exception;
        }
        finally {
            try {
                if (rs != null) rs.close();
                if (ps != null) ps.close();
            } catch (SQLException exception) {
                // Unlike the other search methods, a close failure is rethrown here, and a throw
                // from finally replaces any exception already leaving the try block.
                throw exception;
            }
        }
        return tables;
    }

    /**
     * Runs RulesSQLList.getSchemas through a plain Statement, as it takes no parameters, and
     * returns the first column of each row as a String.
     */
    public Vector getSchemas(EMConnection conn) throws SQLException {
        Vector schemas = new Vector();
        Statement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.createStatement();
            rs = ps.executeQuery(RulesSQLList.getSchemas);
            while (rs.next()) {
                schemas.addElement(rs.getString(1));
            }
            rs.close();
            ps.close();
        } catch (SQLException exception) {
            if (s_log.isDebugEnabled())
                s_log.debug("Exception gettting schemas : " + exception.toString());
            throw exception;
        }
        finally {
            try {
                if (rs != null) rs.close();
                if (ps != null) ps.close();
            }
            catch (SQLException exception) {
                if (s_log.isDebugEnabled())
                    s_log.debug("Exception closing statement :  " + exception.toString());
            }
        }
        return schemas;
    }

    /**
     * Returns a two-element array: index 0 is the source queue as owner.name from columns 1 and 2,
     * index 1 the destination as owner.name@link from columns 3, 4 and 5. Example: a row SRC, Q1,
     * DST, Q2, LINK2 gives SRC.Q1 and DST.Q2@LINK2. With no row both slots stay null; with several
     * rows the last one wins; a null column is concatenated as the text null.
     */
    public String [] getPropagationQueue(EMConnection DBconn, String streamName) throws SQLException {
        String [] propQueues = new String[2];
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = DBconn.prepareStatement(RulesSQLList.getPropagateQueueInfo);
            ps.setString(1,streamName);
            rs = ps.executeQuery();

          while (rs.next()) {
            propQueues[0] = rs.getString(1) + "." + rs.getString(2);
            propQueues[1] = rs.getString(3) + "." + rs.getString(4) + "@" + rs.getString(5);
          }
          rs.close();
          ps.close();
        }
        catch (SQLException e) {
            // Rethrown without logging; only a close failure in finally is logged.
            throw e;
        }
        finally
        {
          try {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
          }catch (SQLException e2) {
            if (s_log.isDebugEnabled()) {
                s_log.debug("Exception closing the preparedStatement " + e2.toString());
            }
          }
        }
        return propQueues;
    }

    /**
     * Builds owner.name from the first two columns of RulesSQLList.getCaptureQueueInfo for the
     * stream, e.g. SRC and Q1 give SRC.Q1. Returns null if no row matches, and the last row's
     * value if several do.
     */
    public String getCaptureQueue(EMConnection DBconn, String streamName) throws SQLException {
        String queue = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = DBconn.prepareStatement(RulesSQLList.getCaptureQueueInfo);
            ps.setString(1,streamName);
            rs = ps.executeQuery();

          while (rs.next()) {
            queue = rs.getString(1) + "." + rs.getString(2);
          }
          rs.close();
          ps.close();
        }
        catch (SQLException e) {
            throw e;
        }
        finally
        {
          try {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
          }catch (SQLException e2) {
            if (s_log.isDebugEnabled()) {
                s_log.debug("Exception closing the preparedStatement " + e2.toString());
            }
          }
        }
        return queue;
    }

    /**
     * Works like getCaptureQueue but with RulesSQLList.getApplyQueueInfo; the result feeds the
     * apply branches of the create methods and createMessageRule.
     */
    public String getApplyQueue(EMConnection DBconn, String streamName) throws SQLException {
        String queue = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = DBconn.prepareStatement(RulesSQLList.getApplyQueueInfo);
            ps.setString(1,streamName);
            rs = ps.executeQuery();

          while (rs.next()) {
            queue = rs.getString(1) + "." + rs.getString(2);
          }
          rs.close();
          ps.close();
        }
        catch (SQLException e) {
            throw e;
        }
        finally
        {
          try {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
          }catch (SQLException e2) {
            if (s_log.isDebugEnabled()) {
                s_log.debug("Exception closing the preparedStatement " + e2.toString());
            }
          }
        }
        return queue;
    }

    /**
     * Looks up the queue or queues for the stream, then picks one of sixteen statements: capture
     * or apply versus propagation, positive versus negative, and the begin/end pair named by the
     * suffix, T for true and F for false, begin first. Example: a negative apply rule with begin
     * true and end false uses createNegativeGlobalRuleTF. Returns the update count of the single
     * execution, or -1 when streamType is none of the three.
     */
    public int createGlobalRule(EMConnection DBconn, boolean begin, boolean end, String streamName,
                String streamType, String kind, String ruleName) throws SQLException {

        // -1 is returned when no statement ran.
        int rc = -1;
        String queue = null;
        String [] queues = null;
        PreparedStatement ps = null;
        try {
            // Matched case-insensitively, so Capture and CAPTURE behave alike; the queue lookup is
            // its own query, run before the create statement on the same connection.
            if (streamType.equalsIgnoreCase("capture")) {
                queue = getCaptureQueue(DBconn, streamName);
            } else if (streamType.equalsIgnoreCase("propagation")) {
                queues = getPropagationQueue(DBconn, streamName);
            } else if (streamType.equalsIgnoreCase("apply")) {
                queue = getApplyQueue(DBconn, streamName);
            }
            // Capture and apply share statements; they differ only in the stream type string bound
            // first and in which lookup produced the queue.
            if (streamType.equalsIgnoreCase("capture") ||
                streamType.equalsIgnoreCase("apply")) {
                if (kind.equalsIgnoreCase("positive")) {
                    if (begin)
                        if (end)
                            ps = DBconn.prepareStatement(RulesSQLList.createPositiveGlobalRuleTT);
                        else
                            ps = DBconn.prepareStatement(RulesSQLList.createPositiveGlobalRuleTF);
                     else
                        if (end)
                            ps = DBconn.prepareStatement(RulesSQLList.createPositiveGlobalRuleFT);
                        else
                            ps = DBconn.prepareStatement(RulesSQLList.createPositiveGlobalRuleFF);
                 } else if (kind.equalsIgnoreCase("negative")) {
                    if (begin)
                        if (end)
                            ps = DBconn.prepareStatement(RulesSQLList.createNegativeGlobalRuleTT);
                        else
                            ps = DBconn.prepareStatement(RulesSQLList.createNegativeGlobalRuleTF);
                     else
                        if (end)
                            ps = DBconn.prepareStatement(RulesSQLList.createNegativeGlobalRuleFT);
                        else
                            ps = DBconn.prepareStatement(RulesSQLList.createNegativeGlobalRuleFF);
                 }
                // Markers for capture and apply: stream type, stream name, queue, rule name.
                ps.setString(1, streamType);
                ps.setString(2, streamName);
                // Both branches bind the same looked-up queue to the third marker.
                if (streamType.equalsIgnoreCase("capture")) {
                    ps.setString(3, queue);
                } else if (streamType.equalsIgnoreCase("apply")) {
                    ps.setString(3, queue);
                }
                ps.setString(4,ruleName);
                rc = ps.executeUpdate();
                // Closed here and again in finally; the second close has no effect.
                ps.close();
            } else if (streamType.equalsIgnoreCase("propagation")) {
                if (kind.equalsIgnoreCase("positive")) {
                    if (begin)
                        if (end)
                            ps = DBconn.prepareStatement(RulesSQLList.createPositiveGPTT);
                        else
                            ps = DBconn.prepareStatement(RulesSQLList.createPositiveGPTF);
                     else
                        if (end)
                            ps = DBconn.prepareStatement(RulesSQLList.createPositiveGPFT);
                        else
                            ps = DBconn.prepareStatement(RulesSQLList.createPositiveGPFF);
                 } else if (kind.equalsIgnoreCase("negative")) {
                    if (begin)
                        if (end)
                            ps = DBconn.prepareStatement(RulesSQLList.createNegativeGPTT);
                        else
                            ps = DBconn.prepareStatement(RulesSQLList.createNegativeGPTF);
                     else
                        if (end)
                            ps = DBconn.prepareStatement(RulesSQLList.createNegativeGPFT);
                        else
                            ps = DBconn.prepareStatement(RulesSQLList.createNegativeGPFF);
                 }
                // Propagation statements take no stream type: the markers are stream name, source
                // queue, destination queue and rule name, with the queue strings from
                // getPropagationQueue in the forms owner.name and owner.name@link.
                ps.setString(1, streamName);
                ps.setString(2, queues[0]);
                ps.setString(3, queues[1]);
                ps.setString(4,ruleName);
                rc = ps.executeUpdate();
                ps.close();
            }
        }
        catch (SQLException exception) {
            throw exception;
        }
        finally {
            // This close is not wrapped in its own try, so a failure to close reaches the caller
            // as SQLException.
            if (ps != null) {
                ps.close();
            }
        }
        return rc;
    }

    /**
     * Runs one subset-rule statement per entry of ruleConditions; each entry is a String array
     * whose element 0 fills the first marker and element 1 the fifth. The kind and begin/end
     * choices of the other create methods do not apply here. The return value is the update count
     * of the last execution only; an empty Vector leaves it at -1 after the statement has been
     * prepared and closed.
     */
    public int createSubsetRule(EMConnection DBconn,
            String streamName, String streamType, Vector ruleConditions) throws SQLException {
        int rc = -1;
        String queue = null;
        String [] queues = null;
        PreparedStatement ps = null;
        try {
            if (streamType.equalsIgnoreCase("capture")) {
                queue = getCaptureQueue(DBconn, streamName);
            } else if (streamType.equalsIgnoreCase("propagation")) {
                queues = getPropagationQueue(DBconn, streamName);
            } else if (streamType.equalsIgnoreCase("apply")) {
                queue = getApplyQueue(DBconn, streamName);
            }
            if (streamType.equalsIgnoreCase("capture") ||
                streamType.equalsIgnoreCase("apply")) {
                    ps = DBconn.prepareStatement(RulesSQLList.createSubsetRule);
                    int ruleConditionsSize = ruleConditions.size();
                    // One prepared statement serves every entry; all markers are rebound on each
                    // pass, so no value carries over from the previous entry.
                    for (int i = 0; i < ruleConditionsSize; i++) {
                        String[] ruleCondition = (String[])ruleConditions.elementAt(i);
                        ps.setString(1, ruleCondition[0]);
                        ps.setString(2, streamType);
                        ps.setString(3, streamName);
                        if (streamType.equalsIgnoreCase("capture")) {
                            ps.setString(4, queue);
                        } else if (streamType.equalsIgnoreCase("apply")) {
                            ps.setString(4, queue);
                        }
                        ps.setString(5,ruleCondition[1]);
                        rc = ps.executeUpdate();
                    }
                    ps.close();
            } else if (streamType.equalsIgnoreCase("propagation")) {
                // For propagation, the stream name and the two queue strings from
                // getPropagationQueue take markers 2 to 4.
                ps = DBconn.prepareStatement(RulesSQLList.createSubsetPropRule);
                int ruleConditionsSize = ruleConditions.size();
                for (int i = 0; i < ruleConditionsSize; i++) {
                    String[] ruleCondition = (String[])ruleConditions.elementAt(i);
                    ps.setString(1, ruleCondition[0]);
                    ps.setString(2, streamName);
                    ps.setString(3, queues[0]);
                    ps.setString(4, queues[1]);
                    ps.setString(5,ruleCondition[1]);
                    rc = ps.executeUpdate();
                }
                ps.close();
            }
        } catch (SQLException exception) {
            throw exception;
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        return rc;
    }

    /**
     * Creates one rule per table name in tables; all of them share the stream, the kind, the
     * begin/end statement variant and the ruleCondition string bound to the fifth marker. The
     * statement is chosen as in createGlobalRule, with the TableRule statements for capture and
     * apply and the TP statements for propagation. Returns the last update count, or -1 if tables
     * is empty or streamType matches nothing.
     */
    public int createTableRule(EMConnection conn, boolean begin, boolean end, String streamName,
            String streamType, String kind, String ruleCondition, Vector tables) throws SQLException {
        int rc = -1;
        String queue = null;
        String [] queues = null;
        PreparedStatement ps = null;
        try {
            if (streamType.equalsIgnoreCase("capture")) {
                queue = getCaptureQueue(conn, streamName);
            } else if (streamType.equalsIgnoreCase("propagation")) {
                queues = getPropagationQueue(conn, streamName);
            } else if (streamType.equalsIgnoreCase("apply")) {
                queue = getApplyQueue(conn, streamName);
            }
            if (streamType.equalsIgnoreCase("capture") ||
                streamType.equalsIgnoreCase("apply")) {
                if (kind.equalsIgnoreCase("positive")) {
                    if (begin)
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createPositiveTableRuleTT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createPositiveTableRuleTF);
                     else
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createPositiveTableRuleFT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createPositiveTableRuleFF);
                 } else if (kind.equalsIgnoreCase("negative")) {
                    if (begin)
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createNegativeTableRuleTT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createNegativeTableRuleTF);
                     else
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createNegativeTableRuleFT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createNegativeTableRuleFF);
                 }
                 // Each element must be a String and goes into the first marker; e.g. tables
                 // {"ORDERS", "ITEMS"} executes twice and returns the count of the second run.
                 int tablesLen = tables.size();
                 for (int i = 0; i < tablesLen; i++) {
                        String table = (String)tables.elementAt(i);
                        ps.setString(1, table);
                        ps.setString(2, streamType);
                        ps.setString(3, streamName);
                        if (streamType.equalsIgnoreCase("capture")) {
                            ps.setString(4, queue);
                        } else if (streamType.equalsIgnoreCase("apply")) {
                            ps.setString(4, queue);
                        }
                        ps.setString(5,ruleCondition);
                        rc = ps.executeUpdate();
                 }
                 ps.close();
            } else if (streamType.equalsIgnoreCase("propagation")) {
                if (kind.equalsIgnoreCase("positive")) {
                    if (begin)
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createPositiveTPTT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createPositiveTPTF);
                     else
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createPositiveTPFT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createPositiveTPFF);
                 } else if (kind.equalsIgnoreCase("negative")) {
                    if (begin)
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createNegativeTPTT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createNegativeTPTF);
                     else
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createNegativeTPFT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createNegativeTPFF);
                 }
                 // Propagation markers: table, stream name, source queue, destination queue,
                 // condition.
                 int tablesLen = tables.size();
                 for (int i = 0; i < tablesLen; i++) {
                    String table = (String)tables.elementAt(i);
                    ps.setString(1, table);
                    ps.setString(2, streamName);
                    ps.setString(3, queues[0]);
                    ps.setString(4, queues[1]);
                    ps.setString(5,ruleCondition);
                    rc = ps.executeUpdate();
                 }
                 ps.close();
            }
        }
        catch (SQLException exception) {
            throw exception;
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        return rc;
    }

    /**
     * Always uses the apply queue of the stream and binds the literal apply as stream type. kind
     * is compared case-insensitively with positive, and any other value selects the negative
     * statement. Markers: rule owner, rule name, stream name, apply, queue.
     */
    public int createMessageRule(EMConnection conn, String streamName,
            String kind, String ruleOwner,
            String ruleName) throws SQLException {
        int rc = -1;
        String queue = null;
        PreparedStatement ps = null;
        try {
            // getApplyQueue returns null when the stream has no matching row, and that value is
            // then bound as the fifth marker.
            queue = getApplyQueue(conn, streamName);
            if (kind.equalsIgnoreCase("positive")) {
                  ps = conn.prepareStatement(RulesSQLList.createPositiveMsgRule);
            } else {
                  ps = conn.prepareStatement(RulesSQLList.createNegativeMsgRule);
            }
            ps.setString(1,ruleOwner);
            ps.setString(2,ruleName);
            ps.setString(3,streamName);
            ps.setString(4,"apply");
            ps.setString(5,queue);
            rc = ps.executeUpdate();
            ps.close();
        }
        catch (SQLException e) {
            throw e;
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        return rc;
    }

    /**
     * Returns a two-element array: [0] is column 1 of RulesSQLList.editRuleInfo and [1] the full
     * text of the CLOB in column 2. The rule name is bound first and the owner second, the reverse
     * of the argument order. If several rows come back, the last row's values are kept.
     */
    public String[] editRuleInfo(EMConnection conn, String owner, String ruleName) throws SQLException {
        String result[] = new String[2];
        PreparedStatement ps = null;
        ResultSet rs = null;
        Clob clob=null;
        try {
            ps = conn.prepareStatement(RulesSQLList.editRuleInfo);
            ps.setString(1,ruleName);
            ps.setString(2,owner);
            rs = ps.executeQuery();
            while(rs.next()){
                 result[0] = rs.getString(1);
                 clob = rs.getClob(2);
            }
            // The CLOB is read after the loop, so it comes from the last row; the copy runs ten
            // characters at a time, as in getRules.
            Reader rd = clob.getCharacterStream();
            StringBuffer contArr = new StringBuffer();
            int bytesread = 0;
            char [] buf = new char[10];
            try {
               while ((bytesread = rd.read(buf)) != -1) {
                  contArr.append(buf, 0, bytesread);
               }
               rd.close();
            } catch (IOException e) {
                if (s_log.isDebugEnabled())
                    s_log.debug("Exception reading rule condition as a CLOB : " + e.toString());
            }
            result[1] = new String(contArr);

            rs.close();
            ps.close();
        }catch (SQLException e) {
            throw e;
        }
        finally{
            if(rs!=null)
                rs.close();
            if(ps!=null)
               ps.close();
        }
        return result;
    }

    /**
     * Binds only the rule name into RulesSQLList.removeTransformation and returns its update
     * count.
     */
    public int removeTransformation(EMConnection conn, String ruleName) throws SQLException {
        int result = -1;
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(RulesSQLList.removeTransformation);
            ps.setString(1,ruleName);
            result = ps.executeUpdate();
            ps.close();
        }
        catch (SQLException e) {
            throw e;
        }
        finally{
            if(ps!=null){
                ps.close();
            }
        }
         return result;
    }

    /**
     * Binds the transformation first and the rule name second, the reverse of the parameter order.
     */
    public int addTransformation(EMConnection conn, String ruleName,String transformation) throws SQLException {
        int result = -1;
        PreparedStatement ps = null;
        try {
              ps = conn.prepareStatement(RulesSQLList.addTransformation);
            ps.setString(1,transformation);
            ps.setString(2,ruleName);
            result = ps.executeUpdate();
            ps.close();
        }
        catch (SQLException e) {
            throw e;
        }
        finally{
            if(ps!=null){
                ps.close();
            }
        }
        return result;
    }

    /**
     * Binds the new condition first and the rule name second into RulesSQLList.alterRule; the name
     * goes in as given, with no owner prefix added.
     */
    public int editRule(EMConnection conn, String ruleCond, String ruleName) throws SQLException {
          int result = -1;
            PreparedStatement ps = null;
            try {
                  ps = conn.prepareStatement(RulesSQLList.alterRule);
                  ps.setString(1,ruleCond);
                  ps.setString(2,ruleName);
                  result = ps.executeUpdate();
                ps.close();
            }
            catch (SQLException e) {
                throw e;
            }
            finally{
                if(ps!=null){
                    ps.close();
                }
            }
            return result;
    }

    /**
     * Joins schema and rule name with a dot, e.g. SALES and R1 give SALES.R1, and binds that after
     * the condition. A null schema becomes the text null before the dot.
     */
    public int addRule(EMConnection conn, String schema, String ruleName, String ruleCond) throws SQLException {
        int result = -1;
        PreparedStatement ps = null;
        try {
            String fullRuleName = schema + "." + ruleName;
            ps = conn.prepareStatement(RulesSQLList.addRule);
            ps.setString(1,ruleCond);
            ps.setString(2,fullRuleName);
            result = ps.executeUpdate();
            ps.close();
        }
        catch (SQLException e) {
            throw e;
        }
        finally{
            if(ps!=null){
                ps.close();
            }
        }
        return result;
    }

    /**
     * Overload that runs RulesSQLList.addRule once per condition in the Vector, each element cast
     * to String, against the same qualified rule name. Returns the count of the last execution, or
     * -1 when the Vector is empty.
     */
    public int addRule(EMConnection conn, String schema, String ruleName, Vector ruleCondition) throws SQLException {
        int result = -1;
        PreparedStatement ps = null;
        try {
              ps = conn.prepareStatement(RulesSQLList.addRule);
              int size = ruleCondition.size();
              String fullRuleName = schema + "." + ruleName;
              for(int i=0;i<size;i++) {
                  String ruleCond=(String)ruleCondition.elementAt(i);
                  ps.setString(1,ruleCond);
                  ps.setString(2,fullRuleName);
                  result = ps.executeUpdate();
              }
            ps.close();
        }
        catch (SQLException e) {
            throw e;
        }
        finally{
            if(ps!=null){
                ps.close();
            }
        }
        return result;
    }

    /**
     * Binds owner, then rule name, into RulesSQLList.createUserRule, with no stream or queue
     * lookup.
     */
    public int createUserRule(EMConnection DBconn, String owner, String ruleName) throws SQLException{
          PreparedStatement ps = null;
          int rc = -1;
        try {
              ps = DBconn.prepareStatement(RulesSQLList.createUserRule);
              ps.setString(1,owner);
              ps.setString(2,ruleName);
              rc = ps.executeUpdate();
            ps.close();
        }
        catch (SQLException e) {
            throw e;
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        return rc;
    }

    /**
     * Propagation counterpart of createMessageRule: it looks up both queues, uses the positive
     * statement only when kind equals positive ignoring case and the negative one otherwise, and
     * binds owner, name, stream, source queue and destination queue.
     */
    public int createMessagePropagationRule(EMConnection DBconn, String streamName, String kind,
            String ruleOwner, String ruleName) throws SQLException{
        int rc = -1;
        String [] queues = null;
        PreparedStatement ps = null;
        try {
            queues = getPropagationQueue(DBconn, streamName);
            if (kind.equalsIgnoreCase("positive")) {
                    ps = DBconn.prepareStatement(RulesSQLList.createPositiveMP);
            } else {
                    ps = DBconn.prepareStatement(RulesSQLList.createNegativeMP);
            }
            ps.setString(1, ruleOwner);
            ps.setString(2, ruleName);
            ps.setString(3, streamName);
            ps.setString(4, queues[0]);
            ps.setString(5, queues[1]);
            rc = ps.executeUpdate();
            ps.close();
        }
        catch (SQLException exception) {
            throw exception;
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        return rc;
    }

    /**
     * Same flow as createTableRule, but it loops over schema names instead of tables, using the
     * SchemaRule statements for capture and apply and the SP statements for propagation. One rule
     * condition is shared by all schemas and bound to the fifth marker.
     */
    public int createSchemaRule(EMConnection conn, boolean begin, boolean end, String streamName,
            String streamType, String kind, String ruleCondition, Vector schemas) throws SQLException {
        int rc = -1;
        String queue = null;
        String [] queues = null;
        PreparedStatement ps = null;
        try {
            if (streamType.equalsIgnoreCase("capture")) {
                queue = getCaptureQueue(conn, streamName);
            } else if (streamType.equalsIgnoreCase("propagation")) {
                queues = getPropagationQueue(conn, streamName);
            } else if (streamType.equalsIgnoreCase("apply")) {
                queue = getApplyQueue(conn, streamName);
            }
            if (streamType.equalsIgnoreCase("capture") ||
                streamType.equalsIgnoreCase("apply")) {
                if (kind.equalsIgnoreCase("positive")) {
                    if (begin)
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createPositiveSchemaRuleTT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createPositiveSchemaRuleTF);
                     else
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createPositiveSchemaRuleFT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createPositiveSchemaRuleFF);
                 } else if (kind.equalsIgnoreCase("negative")) {
                    if (begin)
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createNegativeSchemaRuleTT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createNegativeSchemaRuleTF);
                     else
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createNegativeSchemaRuleFT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createNegativeSchemaRuleFF);
                 }
                 // One execution per schema name, each cast to String; rc keeps only the count of
                 // the final execution.
                 int schemasLen = schemas.size();
                 for (int i = 0; i < schemasLen; i++) {
                        String schemaOwner = (String)schemas.elementAt(i);
                        ps.setString(1, schemaOwner);
                        ps.setString(2, streamType);
                        ps.setString(3, streamName);
                        if (streamType.equalsIgnoreCase("capture")) {
                            ps.setString(4, queue);
                        } else if (streamType.equalsIgnoreCase("apply")) {
                            ps.setString(4, queue);
                        }
                        ps.setString(5,ruleCondition);
                        rc = ps.executeUpdate();
                 }
                 ps.close();
            } else if (streamType.equalsIgnoreCase("propagation")) {
                if (kind.equalsIgnoreCase("positive")) {
                    if (begin)
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createPositiveSPTT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createPositiveSPTF);
                     else
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createPositiveSPFT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createPositiveSPFF);
                 } else if (kind.equalsIgnoreCase("negative")) {
                    if (begin)
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createNegativeSPTT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createNegativeSPTF);
                     else
                        if (end)
                            ps = conn.prepareStatement(RulesSQLList.createNegativeSPFT);
                        else
                            ps = conn.prepareStatement(RulesSQLList.createNegativeSPFF);
                 }
                 // Propagation markers: schema, stream name, source queue, destination queue,
                 // condition.
                 int schemasLen = schemas.size();
                 for (int i = 0; i < schemasLen; i++) {
                    String schemaOwner = (String)schemas.elementAt(i);
                    ps.setString(1, schemaOwner);
                    ps.setString(2, streamName);
                    ps.setString(3, queues[0]);
                    ps.setString(4, queues[1]);
                    ps.setString(5,ruleCondition);
                    rc = ps.executeUpdate();
                 }
                 ps.close();
            }
        }
        catch (SQLException exception) {
            throw exception;
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        return rc;
    }

    /**
     * Binds the single rule string into RulesSQLList.deleteRule; unlike removeRule it takes no
     * separate owner.
     */
    public int deleteRule(EMConnection conn, String rule) throws SQLException {
        PreparedStatement ps = null;
        int result = -1;
        try {
            ps = conn.prepareStatement(RulesSQLList.deleteRule);
            ps.setString(1,rule);
            result = ps.executeUpdate();
            ps.close();
        } catch (SQLException exception) {
            if (s_log.isDebugEnabled())
                s_log.debug("RulesCommandHandler.deleteRule => Exception in deleting a rule : " + exception.toString());
            throw exception;
        }
        finally {
            try {
                if (ps != null) ps.close();
            }
            catch (SQLException exception) {
                if (s_log.isDebugEnabled())
                    s_log.debug("Exception closing statement : " + exception.toString());
            }
        }
        return result;
    }

    /**
     * Binds the rule first and the owner second, the reverse of the argument order; close failures
     * are logged, not thrown.
     */
    public int removeRule(EMConnection conn, String ownerRemove, String rule) throws SQLException {
        PreparedStatement ps = null;
        int result = -1;
        try {
            ps = conn.prepareStatement(RulesSQLList.removeRule);
            ps.setString(1,rule);
            ps.setString(2,ownerRemove);
            result = ps.executeUpdate();
            ps.close();
        } catch (SQLException exception) {
            if (s_log.isDebugEnabled())
                s_log.debug("RulesCommandHandler :: removeRule() , Exception removing a rule : " + exception.toString());
            throw exception;
        }
        finally {
            try {
                if (ps != null) ps.close();
            }
            catch (SQLException exception) {
                if (s_log.isDebugEnabled())
                    s_log.debug("Exception closing statement : " + exception.toString());
            }
        }
        return result;
    }

    /**
     * Returns null for every context; no delete SQL is built from an AdminObjectContext here.
     */
    public String getDeleteSQL(AdminObjectContext context) throws DBObjectCommandException {
        return null;
    }

    /**
     * Lists every rule returned by the parameterless RulesSQLList.getAllRules and maps the
     * required privilege from the type column as searchViewRules does: TABLE to subset name,
     * SCHEMA to subset owner, GLOBAL to N/A, anything else null. The query must return six columns
     * in that order; the sixth Rule argument is an empty string because no evaluation context is
     * read.
     */
    public Vector getAllRules(EMConnection conn) throws SQLException {
        Vector rules = new Vector();
        Statement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.createStatement();
            rs = ps.executeQuery(RulesSQLList.getAllRules);
            while (rs.next()) {
                String ruleOwner = rs.getString(1);
                String ruleName = rs.getString(2);
                String ruleCondition = rs.getString(3);
                String ruleTypeReturned = rs.getString(4);
                String ruleSubsetOwner = rs.getString(5);
                String ruleSubsetName = rs.getString(6);
                String requiredPrivilege = null;

                if (ruleTypeReturned.equals("TABLE"))
                    requiredPrivilege = ruleSubsetName;
                else if (ruleTypeReturned.equals("SCHEMA"))
                    requiredPrivilege = ruleSubsetOwner;
                else if (ruleTypeReturned.equals("GLOBAL"))
                    requiredPrivilege = "N/A";

                rules.add(new Rule(ruleOwner, ruleName, ruleCondition, ruleTypeReturned, requiredPrivilege,""));
            }
            if (rs != null) rs.close();
            if (ps != null) ps.close();
        } catch (SQLException exception) {
            if (s_log.isDebugEnabled())
                s_log.debug("Exception while getting all the rules from the database : " + exception.toString());
            throw exception;
        }
        finally {
            try {
                if (rs != null) rs.close();
                if (ps != null) ps.close();
            } catch (SQLException exception) {
                if (s_log.isDebugEnabled())
                    s_log.debug("Exception closing the statement : " + exception.toString());
            }
        }
        return rules;
    }

    /**
     * Returns a three-element Vector holding the rule set owner, the rule set name and a Vector of
     * Rule objects for that set, or an empty Vector when no usable rule set is found. streamType
     * must be exactly capture, propagation or apply, and ruleType exactly positive or negative;
     * both are compared case-sensitively here, unlike in the create methods. The stream name
     * selects the rule set, then a second query per rule row fills in its details.
     */
    public Vector getRulesInRuleSet(String streamType, String streamName, String ruleType, EMConnection conn) throws SQLException {
        if (s_log.isDebugEnabled()) {
            s_log.debug("RulesCommandHandler :: getRulesInRuleSet");
            s_log.debug("Rule type is " + ruleType);
            s_log.debug("Stream type is " + streamType);
            s_log.debug("Stream Name is " + streamName);
        }
        Vector ruleSet = new Vector();
        Vector ruleInfo = new Vector();
        PreparedStatement ps = null;
        PreparedStatement ps1 = null;
        ResultSet rs = null;
        ResultSet rs1 = null;
        String streamSQL = null;
        String rulesetOwner = null;
        String rulesetName = null;

        try {

            // Example: streamType apply with ruleType negative selects
            // RulesSQLList.negativeSQLForApply.
            if (streamType.equals("capture")) {
                if (ruleType.equals("positive")) {
                    streamSQL = RulesSQLList.positiveSQLForCapture;
                } else if (ruleType.equals("negative")) {
                    streamSQL = RulesSQLList.negativeSQLForCapture;
                }
            } else if (streamType.equals("propagation")) {
                if (ruleType.equals("positive")) {
                    streamSQL = RulesSQLList.positiveSQLForPropagation;
                } else if (ruleType.equals("negative")) {
                    streamSQL = RulesSQLList.negativeSQLForPropagation;
                }
            } else if (streamType.equals("apply")) {
                if (ruleType.equals("positive")) {
                    streamSQL = RulesSQLList.positiveSQLForApply;
                } else if (ruleType.equals("negative")) {
                    streamSQL = RulesSQLList.negativeSQLForApply;
                }
            }
            ps = conn.prepareStatement(streamSQL);
            ps.setString(1,streamName);
            rs = ps.executeQuery();

            // Only the last row is kept, so with several rows the final owner and name are used.
            while (rs.next()) {
                rulesetOwner = rs.getString(1);
                rulesetName = rs.getString(2);
            }

            // A missing rule set, or one whose owner is "N/A", yields an empty result
            if (rulesetOwner == null)
                return new Vector();
            if (rulesetOwner.equals("N/A"))
                return new Vector();

            // Owner and name are added before the rule list, so callers find them at indexes 0 and
            // 1.
            ruleSet.addElement(rulesetOwner);
            ruleSet.addElement(rulesetName);

            rs.close();
            // The first statement is closed before it is replaced. The latest ps and ps1 are
            // closed below.
            ps.close();
            // The rules are looked up by the rule set owner alone, bound as the only marker.
            ps = conn.prepareStatement(RulesSQLList.ruleInfo);
            ps.setString(1,rulesetOwner);
            rs = ps.executeQuery();

            // One statement serves every rule row; it is closed below.
            ps1 = conn.prepareStatement(RulesSQLList.getRuleInfo);
            // Columns per row: rule owner, rule name, condition.
            while (rs.next()) {
                String owner = rs.getString(1);
                String ruleName = rs.getString(2);
                String ruleCondition = rs.getString(3);
                String ruleTypeReturned = null;
                String ruleSubsetOwner = null;
                String ruleSubsetName = null;
                String requiredPrivilege = null;

                // The detail query is keyed by the rule's owner; the marker is rebound on each
                // pass so the one prepared statement is reused.
                ps1.setString(1,owner);
                rs1 = ps1.executeQuery();

                // The message bundle for the default locale is fetched on every row;
                // ResourceBundle caches loaded bundles, so repeat calls do not reload it.
                ResourceBundle bundle = ResourceBundle.getBundle(RulesMsg.class.getName(), Locale.getDefault());

                while (rs1.next()) {
                    ruleTypeReturned = rs1.getString(1);
                    ruleSubsetOwner = rs1.getString(2);
                    ruleSubsetName = rs1.getString(3);
                    String tempRequiredPrivilege = rs1.getString(4);

                    // The subset-owner column is matched against the localized TABLE and SCHEMA
                    // texts from RulesMsg: TABLE keeps the subset name as privilege, SCHEMA takes
                    // column 4, and anything else also falls back to the subset name. When several
                    // detail rows come back, the last one decides.
                    if (ruleSubsetOwner.equals(bundle.getString("TABLE")))
                        requiredPrivilege = ruleSubsetName;
                    else if (ruleSubsetOwner.equals(bundle.getString("SCHEMA")))
                        requiredPrivilege = tempRequiredPrivilege;
                    else
                        requiredPrivilege = ruleSubsetName;
                }
                // Only the result set is closed here; ps1 stays open for the next rule row.
                rs1.close();
                // In this call the type and subset owner are passed third and fourth and the
                // condition last.
                ruleInfo.add(new Rule(owner, ruleName, ruleTypeReturned, ruleSubsetOwner, requiredPrivilege, ruleCondition));
            }
            if (rs != null) rs.close();
            if (ps != null) ps.close();
            if (ps1 != null) ps1.close();
            // The rule list is added only after every row has been read, making it the third
            // element.
            ruleSet.addElement(ruleInfo);
        } catch (SQLException exception) {
            if (s_log.isDebugEnabled())
                s_log.debug("RulesCommandHandler : getRulesInRuleSet(), Exception getting rules in the rule set => " + exception.toString());
            throw exception;
        }
        finally {
            // Close failures here are logged, not thrown, so they do not replace the result or a
            // pending exception.
            try {
                if (ps != null) ps.close();
                if (ps1 != null) ps1.close();
            }
            catch (SQLException exception) {
                if (s_log.isDebugEnabled())
                    s_log.debug(" RulesCommandHandler :: getRulesInRuleset => " + exception.toString());
            }
        }
        return ruleSet;
    }

    /**
     * Reports true when RulesSQLList.checkFunction returns at least one row for the given name;
     * only the first row's presence is checked and its columns are not read. The name is bound as
     * given, with no change of case.
     */
    public boolean isValidFunction(String function, EMConnection conn) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        // Stays false when the query returns no row.
        boolean result = false;
        try {
            ps = conn.prepareStatement(RulesSQLList.checkFunction);
            ps.setString(1,function);
            rs = ps.executeQuery();

            if (rs.next()) {
                result = true;
            }
        } catch (SQLException exception) {
            if (s_log.isDebugEnabled())
                s_log.debug("RulesCommandHandler : isValidFunction(), Exception  => " + exception.toString());
            throw exception;
        }
        finally {
            // The statement is closed before its result set; close failures are logged and do not
            // change the returned value.
            try {
                if (ps != null) ps.close();
                if (rs != null) rs.close();
            }
            catch (SQLException exception) {
                if (s_log.isDebugEnabled())
                    s_log.debug(" RulesCommandHandler :: getRulesInRuleset => " + exception.toString());
            }
        }
        return result;
    }

}
