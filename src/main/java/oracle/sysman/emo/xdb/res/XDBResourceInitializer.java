/*
 * Loads the details of one XDB repository resource into an XDBResourceAttributes object using two
 * queries against resource_view, both keyed by the resource path and owner already held on the
 * attributes. initialize runs the general query first, filling path, owner, creator, dates, type,
 * language, author, comment, content type, character set and display name. It then runs the
 * security query, which stores the path of the resource's ACL document. SQL failures are logged at
 * ERROR and rethrown as AdminObjectException. The statement and result set are closed in finally
 * blocks, and debug output passes through an isDebugEnabled guard.
 */
package oracle.sysman.emo.xdb.res;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.xdb.XDBUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Initializer class for the XDB Resources
 * @see oracle.sysman.emo.adm.EMObjectInitializer EMObjectInitializer
 */
public class XDBResourceInitializer extends EMObjectInitializer
{
    /** Category for logging. */
    private static final Category m_logger = Category.getInstance("em.xdb");

    /**
     * Both steps cast rsrcAttrs to XDBResourceAttributes, so passing any other Attributes type
     * fails with ClassCastException before any query runs.
     */
    public void initialize(Attributes rsrcAttrs,
               EMConnection con) throws AdminObjectException
    {
        logDebugMessage("##### XDBResourceInitializer.initialize() called .....");
        // Call subroutines to set the different sets
        // of attributes
        initializeGeneralDetails(rsrcAttrs, con);
        // Runs after the general step and binds the schema name that step may have rewritten. The
        // rewritten value equals the one bound there, because the general query only returns rows
        // whose Owner matches it.
        initializeSecurityDetails(rsrcAttrs, con);
    }

    /**
     * Logs the given string with the given priority.
     * 
     */
    protected void logMessage(String msg, Priority priority)
    {
        // DEBUG messages go through logDebugMessage so they get the isDebugEnabled check. Other
        // priorities go straight to the logger, which applies its own threshold.
        if (priority.equals(Priority.DEBUG))
        {
            logDebugMessage(msg);
        }
        else
            m_logger.log(priority, msg);
    }

    /**
     * Logs the given string and exception with the given priority. Debug messages are only
     * logged if debug logging is enabled.
     * 
     */
    protected void logException(String msg, Throwable t, Priority priority)
    {
        // Same routing as logMessage, with the throwable passed along so the logger can print its
        // stack trace.
        if (priority.equals(Priority.DEBUG))
        {
            logDebugMessage(msg, t);
        }
        else
            m_logger.log(priority, msg, t);
    }

    /**
     * Logs the given debug message if debug logging is enabled.
     * 
     * 
     */
    protected void logDebugMessage(String dbgMsg)
    {
        // The guard skips the log call, but callers have already built the message string by this
        // point.
        if (m_logger.isDebugEnabled())
            m_logger.log(Priority.DEBUG, dbgMsg);
    }

    /**
     * Logs the given debug message and exception if debug logging is enabled.
     * 
     * 
     */
    protected void logDebugMessage(String dbgMsg, Throwable t)
    {
        if (m_logger.isDebugEnabled())
            m_logger.log(Priority.DEBUG, dbgMsg, t);
    }


    /**
     * Method to initialize the general details of the XDB Resource passed
     * @param attributes XDBResourceAttributes fully qualified name of the Resource with the
     *            Resource Name, OwnerName and the Resource Schema
     * @param con EMConnection EM connection
     */
    private void initializeGeneralDetails(Attributes attributes,
                                          EMConnection con) throws AdminObjectException
    {
        // The cast result is used for both reading the lookup keys and writing back the fetched
        // values.
        XDBResourceAttributes rsrcAttr = (XDBResourceAttributes) attributes;

        logDebugMessage("##### XDBResourceInitializer.initializeGeneralDetails() called "
                + "for object name: " + rsrcAttr.getResName() + ".....");

        logDebugMessage("Attributes are: " + rsrcAttr.toString());

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {     
          

            // get the general attributes of the resource
            String move_attr_qry = "SELECT "
                    + " any_path \"resNameCol\","
                    + " extractValue( res, '/Resource/Owner' ) \"resOwnerCol\","
                    + " extractValue( res, '/Resource/Creator' ) \"resCreatorCol\","
                    + " extractValue( res, '/Resource/LastModifier' ) \"lastModifierCol\","
                    + " extractValue( res, '/Resource/CreationDate' ) \"crDateCol\","
                    + " extractValue( res, '/Resource/ModificationDate') \"modDateCol\","
                    + " extract( res, '/Resource/@Container' ).getStringVal() \"typeCol\","
                    + " extractValue( res, '/Resource/Language' ) \"langCol\","
                    + " extractValue( res, '/Resource/Author' ) \"authorCol\","
                    + " extractValue( res, '/Resource/Comment' ) \"commentCol\","
                    + " extractValue( res, '/Resource/ContentType' ) \"contTypeCol\","
                    + " extractValue( res, '/Resource/CharacterSet' ) \"charSetCol\","
                    + " extractValue( res, '/Resource/DisplayName' ) \"dispNameCol\""
                    + " FROM resource_view"
                    + " WHERE EQUALS_PATH( res, ? ) = 1"
                    + " AND extractValue( res, '/Resource/Owner' ) = ?";

            logDebugMessage("Preparing sql [ " + move_attr_qry + "]");
            // Parameter 1 is the path compared by EQUALS_PATH. Parameter 2 must equal the
            // resource's Owner, so a wrong schema name matches no row.
            ps = con.prepareStatement(" " + move_attr_qry);

            logDebugMessage("Setting res name as:" + rsrcAttr.name + " and owner as:"
                    + rsrcAttr.getSchemaName());
            // Binds the public name field rather than getResName(), so the lookup uses whatever
            // name holds when this runs.
            ps.setString(1, rsrcAttr.name);
            ps.setString(2, rsrcAttr.getSchemaName());

            rs = ps.executeQuery();

            if (null != rs)
            {
                // Zero rows leave the attributes untouched and raise no error. If several rows
                // match, each overwrites the previous values, so the last row wins.
                while (rs.next())
                {

                    logDebugMessage("Setting name....");
                    rsrcAttr.setResName(rs.getString("resNameCol"));
                    
                    logDebugMessage("Setting owner...");
                    // Reads the owner back from the row. Since the WHERE clause required it to
                    // equal the bound schema name, the value stays the same.
                    rsrcAttr.setSchemaName(rs.getString("resOwnerCol"));
                    
                    logDebugMessage("Setting creator...");
                    rsrcAttr.setCreator(rs.getString("resCreatorCol"));
                    
                    logDebugMessage("Setting last modifier...");
                    rsrcAttr.setLastModifier(rs.getString("lastModifierCol"));
                    
                    logDebugMessage("Setting date created...");
                    // Timestamps are stored as strings formatted by XDBUtil for the locale
                    // returned by getLocale(), not as date objects.
                    rsrcAttr.setDateCreated(XDBUtil.getFormattedDate(rs.getTimestamp("crDateCol"),
                            getLocale()));
                    
                    logDebugMessage("Setting date modified...");
                    rsrcAttr.setDateModified(XDBUtil.getFormattedDate(rs.getTimestamp("modDateCol"),
                            getLocale()));
                    
                    logDebugMessage("Setting res type...");
                    // The Boolean(String) constructor yields true only for "true" in any case. For
                    // example, "true" gives RESFOLDER, while "false", null or any other text gives
                    // RESFILE.
                    Boolean resType = new Boolean((rs.getString("typeCol")));
                    if (resType.booleanValue())
                        rsrcAttr.setResType("RESFOLDER");
                    else
                        rsrcAttr.setResType("RESFILE");
                    
                    logDebugMessage("Setting language...");
                    rsrcAttr.setLanguage(rs.getString("langCol"));
                    
                    logDebugMessage("Setting author...");
                    rsrcAttr.setAuthor(rs.getString("authorCol"));
                    
                    logDebugMessage("Setting comment...");
                    rsrcAttr.setComments((rs.getString("commentCol")));
                    
                    logDebugMessage("Setting content type...");
                    rsrcAttr.setContentType(rs.getString("contTypeCol"));
                    
                    logDebugMessage("Setting character set...");
                    rsrcAttr.setCharacterSet(rs.getString("charSetCol"));
                    
                    logDebugMessage("Setting display name..");
                    rsrcAttr.setDisplayName(rs.getString("dispNameCol"));
                }
            }
        } catch (SQLException exp)
        {
            logException("SQL Exception while getting XDB Resource details", exp, Priority.ERROR);
            // The SQLException is wrapped as the cause, so callers see only AdminObjectException
            // from this method.
            throw new AdminObjectException(exp);
        } finally
        {
            // Runs on success and failure alike. ps or rs may still be null here if
            // prepareStatement or executeQuery threw.
            JDBCUtil.close(ps, rs);
        }

    } // end of method initializeGeneralDetails

    /**
     * Method to intialize the security attributes of the XDB Resource passed
     * @param attributes XDBResourceAttributes the fullyqualified resource name
     * @param con EMConnection em connection
     */
    private void initializeSecurityDetails(Attributes attributes,
                                           EMConnection con) throws AdminObjectException
    {
        XDBResourceAttributes rsrcAttr = (XDBResourceAttributes) attributes;
        logDebugMessage("##### XDBResourceInitializer.initializeSecurityDetails() called "
                + "for name: " + rsrcAttr.name + ".....");

        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            // The inner query finds the ACLOID of the resource matched by path and owner. The
            // outer query returns the path of the resource whose XMLRef, passed through
            // sys_op_r2o, equals that ACLOID. If the inner query finds no row, the comparison is
            // against null and the outer query returns nothing.
            String sql = "SELECT a.any_path FROM resource_view a"
                    + " WHERE sys_op_r2o( extractValue( a.res, '/Resource/XMLRef' ) ) = "
                    + "( SELECT extractValue( r.res, '/Resource/ACLOID')"
                    + " FROM resource_view r"
                    + " WHERE EQUALS_PATH( r.res, ? ) = 1"
                    + " AND extractValue( r.res, '/Resource/Owner' ) = ? )";
            logDebugMessage("Preparing SQL Statement: [ " + sql + " ]");
            ps = con.prepareStatement(" " + sql);

            logDebugMessage("Setting res name as:" + rsrcAttr.name + " and owner as:"
                    + rsrcAttr.getSchemaName());
            // Binds the same two keys as the general query, in the same order.
            ps.setString(1, rsrcAttr.name);
            ps.setString(2, rsrcAttr.getSchemaName());

            rs = ps.executeQuery();

            // Only the first matching row is read. With no row, the ACL file stays at its previous
            // value.
            if (null != rs && rs.next())
            {
                rsrcAttr.setResACLFile(rs.getString(1));
            }
        } catch (SQLException exp)
        {
            // Uses the same log text as the general step, so the log alone does not show which of
            // the two queries failed.
            logException("SQL Exception while getting XDB Resource details", exp, Priority.ERROR);
            throw new AdminObjectException(exp);
        } finally
        {
            // Closes the statement and result set as the general step does, including when the
            // query threw.
            JDBCUtil.close(ps, rs);
        }
    } // end of method initializeSecurityDetails

} // end of class XDBResourceInitializer
