/*
 * Models one PL/SQL schema object for an editing page. Its type, source text, validity and compile
 * errors live in a PLSqlObjectAttributes set as the current attributes, with a second set as the
 * original, and most accessors cast the current set and delegate to it. Display helpers derive
 * text-area row counts, localized labels and a wrapped-source flag from that text. compile and
 * refreshStatus work through the object's EMConnection: they run DDL from PLSqlObjectSQLGenerator
 * and reload status through DBPLSqlObjectInitializer. commit compares current and original source,
 * so a compile event with unchanged source skips the superclass commit.
 */
package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public abstract class PLSqlObject extends SchemaObject
{
    private PLSqlObjectSQLGenerator m_PLSqlObjectSQLGenerator = null;
    /**
     * Set by refreshStatus to true exactly when the object is invalid; it also picks the label of
     * the error toggle button.
     */
    private boolean m_showErrors = false;
    /**
     * Holds the last result of isSourceCodeWrapped; getDisabledFlag reads it, so it stays false
     * until that method has run.
     */
    private boolean m_isWrapped = false;
    protected String m_eventType = "";
    protected String m_header = "";
    /**
     * Static, so one value is shared by every instance; setCounterPartSourceCode changes what all
     * of them return.
     */
    protected static String counterpart_sourceCode = "";
    private boolean m_isEditCreate = false;

    public boolean getShowErrors()
    {
        return m_showErrors;
    }

    public void setShowErrors(boolean showErrors)
    {
        m_showErrors = showErrors;
    }

    public String getErrorButtonName()
    {
        // The key flips with the flag: HIDE_ERRORS while errors are shown, otherwise SHOW_ERRORS,
        // read from the DBObjectMsg bundle in the object's locale.
        return ResourceBundle.getBundle((dbObjectMsgClass == null
            ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
            : dbObjectMsgClass).getName(), getLocale()).getString(
            m_showErrors?"HIDE_ERRORS":"SHOW_ERRORS");
    }

    public void setEventType(String eventType)
    {
        m_eventType = eventType;
    }

    public boolean getIsViewing()
    {
        // The event type starts as "", which counts as not viewing unless the object was loaded
        // through the XML initializer.
        return m_eventType.equals("view") || isXmlInitialized();
    }

    /**
     * Both attribute sets are fresh, but the object type is written only into the current set; the
     * schema name starts empty, so validate reports it until it is set.
     */
    public PLSqlObject(String objectType)
    {
        setCurrentAttributes(new PLSqlObjectAttributes());
        setOriginalAttributes(new PLSqlObjectAttributes());
        ((PLSqlObjectAttributes)getCurrentAttributes()).plSqlObjectType = objectType;
        setSchemaName("");
    }

    public String getPlSqlObjectType()
    {
        return ((PLSqlObjectAttributes)getCurrentAttributes()).getPlSqlObjectType();
    }

    public String getDisplayName()
    {
        // For example, type PROCEDURE, schema HR and name ADD_JOB give "PROCEDURE HR.ADD_JOB",
        // with the name in its display form.
        return getPlSqlObjectType() + " " + getSchemaName() + "." + getObjectName();
    }

    public boolean isValid()
    {
        return ((PLSqlObjectAttributes)getCurrentAttributes()).isValid();
    }

    public void setValid(boolean valid)
    {
        ((PLSqlObjectAttributes)getCurrentAttributes()).setValid(valid);
    }

    public String getStatus()
    {
        // The status text is the fixed English word "Valid" or "Invalid", not a bundle message.
        return ((PLSqlObjectAttributes)getCurrentAttributes()).isValid()? "Valid" : "Invalid";
    }

    public String getErrors()
    {
        return ((PLSqlObjectAttributes)getCurrentAttributes()).getErrorsString();
    }

    public void addError(PLSqlObjectError plsqlobjecterror)
    {
        ((PLSqlObjectAttributes)getCurrentAttributes()).addError(plsqlobjecterror);
    }

    public void removeAllErrors()
    {
        ((PLSqlObjectAttributes)getCurrentAttributes()).removeAllErrors();
    }

    public void setFromEditCreate(boolean fromEditCreate)
    {
        m_isEditCreate = fromEditCreate;
    }

    public boolean isFromEditCreate()
    {
        return m_isEditCreate;
    }

    public String getSourceCodeTemplate()
    {
        return "";
    }

    public String getSourceCode()
    {
        return ((PLSqlObjectAttributes)getCurrentAttributes()).getSourceCode();
    }

    public String getMethodsText()
    {
        return ((PLSqlObjectAttributes)getCurrentAttributes()).getMethodsText();
    }

    public String getNumProcFunc()
    {
        PLSqlObjectAttributes plsqlobjectattributes = (PLSqlObjectAttributes)getCurrentAttributes();
        ResourceBundle bundle = ResourceBundle.getBundle((plSqlObjectMsgClass == null
            ? (plSqlObjectMsgClass = loadClass("oracle.sysman.db.rsc.schm.PLSqlObjectMsg"))
            : plSqlObjectMsgClass).getName(), getLocale());
        // Argument 0 is the procedure count and argument 1 the function count, both passed as
        // strings so MessageFormat inserts them without number formatting.
        MessageFormat messageformat = new MessageFormat(bundle.getString("NUM_PROC_FUNC"));
        Object args[] = {
            "" + plsqlobjectattributes.procedureCnt, "" + plsqlobjectattributes.functionCnt
        };
        return messageformat.format(args);
    }

    public void setWrappedSourceCode()
    {
        // Replaces the current source text with a localized placeholder message, so the real
        // source no longer sits in the current attributes.
        setSourceCode(ResourceBundle.getBundle((plSqlObjectMsgClass == null
            ? (plSqlObjectMsgClass = loadClass("oracle.sysman.db.rsc.schm.PLSqlObjectMsg"))
            : plSqlObjectMsgClass).getName(), getLocale()).getString(
            "SOURCECODE_WRAPPED_TXT"));
    }

    public boolean isSourceCodeWrapped()
    {
        String source = ((PLSqlObjectAttributes)getCurrentAttributes()).getSourceCode();
        int start = 0;
        // With no newline at all the flag is not updated and the earlier result is returned; the
        // match on "wrapped" is case-sensitive.
        int i = source.indexOf("\n");
        // Only the first line is checked for the "wrapped" marker
        if(i != -1)
            m_isWrapped = source.substring(start, i).indexOf("wrapped") != -1;
        return m_isWrapped;
    }

    public boolean getDisabledFlag()
    {
        return m_isWrapped;
    }

    /**
     * Counts newlines by cutting the text after its first newline until none is left, then returns
     * rows as newlines + 1 with a floor of 6: 2 newlines give "6", 20 give "21".
     */
    public String getNumRows()
    {
        int newlines = 0;
        if(!isXmlInitialized())
        {
            String source = ((PLSqlObjectAttributes)getCurrentAttributes()).getSourceCode();
            int j = source.indexOf("\n");
            for(int k = source.length(); j != -1; j = source.indexOf("\n"))
            {
                source = source.substring(j + 1, k);
                k = source.length();
                newlines++;
            }

        } else
        {
            // XML-initialized objects skip counting; -1 is raised to 5 below, which again gives 6
            // rows.
            newlines = -1;
        }
        if(newlines < 5)
            newlines = 5;
        return (new Integer(newlines + 1)).toString();
    }

    public boolean getDisplayMethods()
    {
        String objectType = getPlSqlObjectType();
        // Methods are shown only for PACKAGE or PACKAGE BODY, and only when the methods text is
        // not blank.
        if(!objectType.equals("PACKAGE") && !objectType.equals("PACKAGE BODY"))
            return false;
        else
            return getMethodsText().trim().length() > 0;
    }

    /**
     * Uses the same newline count as getNumRows but clamps it differently: under 5 newlines gives
     * "4", 5 to 10 gives newlines + 1 (7 gives "8"), and over 10 gives "11".
     */
    public String getNumMethodRows()
    {
        PLSqlObjectAttributes plsqlobjectattributes = (PLSqlObjectAttributes)getCurrentAttributes();
        int newlines = 0;
        String methodsText = plsqlobjectattributes.getMethodsText();
        int j = methodsText.indexOf("\n");
        for(int k = methodsText.length(); j != -1; j = methodsText.indexOf("\n"))
        {
            methodsText = methodsText.substring(j + 1, k);
            k = methodsText.length();
            newlines++;
        }

        if(newlines < 5)
            newlines = 3;
        else
        if(newlines > 10)
            newlines = 10;
        return (new Integer(newlines + 1)).toString();
    }

    public void setSourceCode(String sourceCode)
    {
        ((PLSqlObjectAttributes)getCurrentAttributes()).setSourceCode(sourceCode);
    }

    public String getObjectName()
    {
        // The name is stored in SQL form by setObjectName and converted back to display form here.
        return BeanUtils.prepForDisplay(getName());
    }


    public void setObjectName(String objectName)
    {
        setName(BeanUtils.prepForSQL(objectName));
    }

    public void appendSource(String source)
    {
        ((PLSqlObjectAttributes)getCurrentAttributes()).appendSourceCode(source);
    }

    public void removeAllSource()
    {
        ((PLSqlObjectAttributes)getCurrentAttributes()).sourceCode = "";
    }

    public EMObjectSQLGenerator getSQLGenerator()
    {
        if(m_PLSqlObjectSQLGenerator == null)
            m_PLSqlObjectSQLGenerator = PLSqlObjectSQLGenerator.getInstance();
        return m_PLSqlObjectSQLGenerator;
    }

    public EMObjectInitializer getInitializer()
    {
        // Only initialization type 0 gets the database initializer; any other type returns null,
        // so callers must handle null.
        if(getInitializationType() == 0)
            return DBPLSqlObjectInitializer.getInstance();
        else
            return null;
    }

    public void compile()
        throws AdminObjectException
    {
        // With no connection the method fails before any SQL is generated.
        EMConnection conn = getEMConnection();
        if(conn == null)
            throw new AdminObjectException("There is no existing database connection");
        PLSqlObjectSQLGenerator plsqlobjectsqlgenerator = (PLSqlObjectSQLGenerator)getSQLGenerator();
        Vector vector = plsqlobjectsqlgenerator.getCompileSQLs(this);
        try
        {
            // Statements run in order, and the first SQLException stops the rest; statements
            // already executed are not undone here, and a null vector runs nothing.
            for(int i = 0; vector != null && i < vector.size(); i++)
                conn.executeDDL((String)vector.elementAt(i));

        }
        catch(SQLException e)
        {
            throw new AdminObjectException(e.getMessage());
        }
    }

    public void refreshStatus()
        throws AdminObjectException
    {
        EMConnection conn = getEMConnection();
        conn.getDBVersion();
        DBPLSqlObjectInitializer dbplsqlobjectinitializer = DBPLSqlObjectInitializer.getInstance();
        // Status and errors are reloaded into the current attributes, and showErrors is then set
        // from the refreshed validity.
        dbplsqlobjectinitializer.initializeStatusAndErrors(getCurrentAttributes(), getEMConnection());
        setShowErrors(!isValid());
    }

    public String getHeader()
    {
        return "";
    }

    public String getDestination()
    {
        return "";
    }

    public String getSelectSchemaDest()
    {
        // Builds a JavaScript link that opens the schema list of values at this object's
        // destination with event selectSchema.
        return "javascript:launchLov('" + getDestination() + "?event=selectSchema',700,500)";
    }

    public void initializeAll()
        throws AdminObjectException
    {
        initialize();
    }


    public EMObjectXmlInitializer getXmlInitializer()
    {
        return DBPLSqlXmlInitializer.instance();
    }

    public String getEditButtonText()
    {
        return "";
    }

    public String getEditEventName()
    {
        return "";
    }

    /**
     * Uses the create SQL for a new object and the edit SQL otherwise, each statement followed by
     * a newline; a null list gives "".
     */
    public String getSQLText()
    {
        String sqlText = "";
        Vector sqls;
        if(isCreating())
            sqls = getCreateSQLs();
        else
            sqls = getEditSQLs();
        if(sqls != null)
        {
            for(int i = 0; i < sqls.size(); i++)
                sqlText = sqlText + (String)sqls.elementAt(i) + "\n";

        }
        return sqlText;
    }

    /**
     * Counts matching rows in sys.dba_objects; owner and name go through prepForSQL, but the type
     * is bound as given. A null connection becomes an AdminObjectException, and the statement and
     * result set are closed in every case.
     */
    public static boolean objectExists(EMConnection conn, String owner, String name, String type)
        throws AdminObjectException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        boolean exists = false;
        try
        {
            if(conn == null)
                throw new SQLException();
            stmt = conn.prepareStatement("SELECT count(*) FROM sys.dba_objects WHERE owner = ? AND object_name = ? AND object_type = ?");
            stmt.setString(1, BeanUtils.prepForSQL(owner));
            stmt.setString(2, BeanUtils.prepForSQL(name));
            stmt.setString(3, type);
            rs = stmt.executeQuery();
            if(rs.next())
                exists = rs.getInt(1) != 0;

        }
        catch(SQLException e)
        {
            throw new AdminObjectException(e.getMessage());
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return exists;
    }

    /**
     * Adds one message per missing field, keyed by its form field name; when all three are present
     * the table is left untouched.
     */
    public void validate(Hashtable errors)
    {
        if(getSourceCode() == null || getSourceCode().equals(""))
            errors.put("sourceCode", getNLSMsg("PLSQLOBJ_NEED_SOURCE_CODE"));
        if(getSchemaName() == null || getSchemaName().equals(""))
            errors.put("schemaName", getNLSMsg("PLSQLOBJ_NEED_SCHEMA"));
        if(getObjectName() == null || getObjectName().equals(""))
            errors.put("objectName", getNLSMsg("PLSQLOBJ_NEED_NAME"));
    }

    /**
     * Static, so the value set here is seen by every instance.
     */
    public static void setCounterPartSourceCode(String sourceCode)
    {
        counterpart_sourceCode = sourceCode;
    }

    public String getCounterPartSourceCode()
    {
        return counterpart_sourceCode;
    }

    /**
     * The net rule is that super.commit runs unless the event is "compile" and the source is
     * unchanged. A compile with untouched source skips the commit, a compile after an edit
     * commits, and any other event always commits.
     */
    public void commit()
        throws AdminObjectException
    {
        boolean isCompile = m_eventType.equals("compile");
        // diff() returns true when the source code is unchanged
        boolean unchanged = PLSqlObjectAttributes.diff(getCurrentAttributes(), getOriginalAttributes());
        if(!isCompile || isCompile && !unchanged)
        {
            if(!unchanged || !isCompile)
                super.commit();
        }
    }

    /**
     * Filled on first use by loadClass and then reused by every instance.
     */
    static Class dbObjectMsgClass;

    static Class plSqlObjectMsgClass;

    /**
     * Both NLS overloads look keys up in the PLSqlObjectMsg bundle.
     */
    public String getNLSMsg(String key)
    {
        return super.getNLSMsg((plSqlObjectMsgClass == null
            ? (plSqlObjectMsgClass = loadClass("oracle.sysman.db.rsc.schm.PLSqlObjectMsg"))
            : plSqlObjectMsgClass).getName(), key);
    }

    public String getNLSMsg(String key, Object args[])
    {
        return super.getNLSMsg((plSqlObjectMsgClass == null
            ? (plSqlObjectMsgClass = loadClass("oracle.sysman.db.rsc.schm.PLSqlObjectMsg"))
            : plSqlObjectMsgClass).getName(), key, args);
    }

    /**
     * Returns false only when a matching row exists with a status other than VALID. A missing row,
     * a missing connection or any SQLException all yield true, and the finally block still closes
     * the statement.
     */
    public boolean isCreatedObjectValid(String owner, String name, String type)
        throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        boolean valid = true;
        EMConnection conn = getEMConnection();
        try
        {
            if(conn == null)
                throw new SQLException();
            stmt = conn.prepareStatement("SELECT decode(status, 'VALID', 1, 0) FROM sys.dba_objects WHERE owner = ? AND object_name = ? AND object_type = ?");
            // Owner and name are bound unchanged here, unlike objectExists, which passes them
            // through prepForSQL.
            stmt.setString(1, owner);
            stmt.setString(2, name);
            stmt.setString(3, type);
            rs = stmt.executeQuery();
            if(rs.next())
                valid = rs.getInt(1) != 0;
            else
                valid = true;

        }
        catch(SQLException e)
        {
            return valid;
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return valid;
    }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError, an Error, so the bundle getters
     * need no checked exception.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
