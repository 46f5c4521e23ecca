/*
 * Models one database Java source object: the constructor sets separate current and original
 * JavaSourceAttributes, and the SQL for each action comes from a JavaSourceSQLGenerator built on
 * first use. getSQLText picks load, drop, create or edit statements by mode, and validate records
 * missing input as field-key-to-message entries. commit runs the superclass commit and then, for
 * an object that already existed, reloads status, time and errors through DBJavaSourceInitializer.
 * Messages come from a resource bundle whose class is resolved by name once and cached in a static
 * field.
 */
package oracle.sysman.emo.adm.schema.java.javasource;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.java.JavaObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class JavaSource extends JavaObject
{
    public static final String JAVASOURCE_NAME_TYPE = "javaObjectName";
    public static final String JAVASOURCE_CODE_TYPE = "source";

    /**
     * Null until the first getSQLGenerator call, then reused for the life of this object.
     */
    private JavaSourceSQLGenerator m_javasourceSQLGenerator = null;

    public static String NONE = "none";

    private boolean showErrors;

    /**
     * Constructor.
     */
    public JavaSource()
    {
        // Initialize the current and original attribute objects for the
        // JavaSource type.
        setCurrentAttributes(new JavaSourceAttributes());
        // A separate original copy lets isSourceUpdated compare what was loaded with what the user
        // edited.
        setOriginalAttributes(new JavaSourceAttributes());

        // Intialize the schema selection list for resolves options.
        setSelectSchemasList(new Vector());
    }

    public String getDestination()
    {
        return resolveURLPrefix("/javaSource");
    }

    public String getResolversPageTitle()
    {
        return "Java Source - Resolvers Page";
    }

    public EMObjectSQLGenerator getSQLGenerator()
    {
        // The generator does not depend on the DB version.
        String dbVersion = null;

        // JavaSourceSQLGenerator.getSQLGenerator ignores its version argument and returns a new
        // instance on each call, so caching here keeps a single generator per object.
        if (m_javasourceSQLGenerator == null)
        {
            m_javasourceSQLGenerator = 
                JavaSourceSQLGenerator.getSQLGenerator(dbVersion);
        }
        return m_javasourceSQLGenerator;
    }

    /**
     * Get the object initializer for the java source object
     *
     * @return oracle sysman emo adm EMObjectInitializer
     */
    public EMObjectInitializer getInitializer()
    {
        // Only initialization type 0 yields an initializer; any other type returns null, and
        // commit's instanceof check then skips the reload.
        int             type = getInitializationType();
        getEMConnection().getDBVersion();
        if (type == 0)
        {
            return DBJavaSourceInitializer.getInstance();
        }
        return null;
    }

    /**
     * Superset of initialize method in the Common Administrative Object
     *
     * @exception oracle.sysman.emSDK.admObj.AdminObjectException
     */
    public void initializeAll() throws AdminObjectException
    {
        // An object still being created has nothing in the database to load.
        if (!isCreating())
            initialize();
    }

    public void commit() throws AdminObjectException
    {
        // The superclass commit runs first, and a newly created object stops right after it.
        super.commit();

        if (isCreating()) return;

        EMConnection emConn                 = getEMConnection();
        EMObjectInitializer initializer  = getInitializer(); // Get the initializer

        // The instanceof test also fails on a null initializer, so no refresh is tried then.
        if (initializer instanceof DBJavaSourceInitializer)
        {
            DBJavaSourceInitializer dbInitializer = (DBJavaSourceInitializer)initializer;

             //  SOURCE HAS BEEN UPDATED -- RE-INITIALIZE THE STATUS AND TIME!!!
            dbInitializer.initializeTypeStatusAndTime(getCurrentAttributes(), emConn);
            // Changed source changes the stored status, timestamp and compile errors, so both are
            // re-read into the current attributes, status first and errors second.
            dbInitializer.initializeErrors(getCurrentAttributes(), emConn);
        }

        return;
    }

    /**
     * @return SQL text statement to load a java file.
     */
    public String getLoadFileSQL()
    {
        // The cast holds because getSQLGenerator only ever returns a JavaSourceSQLGenerator.
        return  ((JavaSourceSQLGenerator)getSQLGenerator()).getLoadFileSQL(this);
    }

    /***
     * @return SQL text statement to drop a java file.
     */
    public String getDropFileSQL()
    {
        return  ((JavaSourceSQLGenerator)getSQLGenerator()).getDropFileSQL(this);
    }

    public void executeDDL(String sql) throws SQLException
    {
       EMConnection  emConn = getEMConnection();
       Statement     stmt   = null;

       try
       {
           // Now execute the statement
           stmt = emConn.createStatement();
           // Escape processing is off so that braces in Java source text reach the database
           // verbatim instead of being read as JDBC escape syntax.
           stmt.setEscapeProcessing(false);

           // The returned update count is ignored.
           stmt.executeUpdate(sql);
       }
       finally
       {
           // The statement is closed even when executeUpdate fails; the SQLException still
           // propagates to the caller.
           JDBCUtil.close(stmt);
       }
    }

    public String getSQLText()
    {
        Vector  ddl = null;
        // Starts empty, so an empty statement list yields an empty string.
        String  sql = "";

        // Select the appropriate set of statements
        if (isLoadMode())
        {
            // Load and drop each produce exactly one statement, and they are checked before create
            // and edit.
            ddl = new Vector(1);
            ddl.addElement(getLoadFileSQL());
        }
        else if (isDropMode())
        {
            ddl = new Vector(1);
            ddl.addElement(getDropFileSQL());
        }
        else
        {
            if (isCreating())
            {
                ddl = getCreateSQLs();
            }
            else
            {
                ddl = getEditSQLs();
            }
        }

        // Each statement is followed by a newline, so two statements A and B give "A\nB\n".
        for (int i=0; i<ddl.size(); i++)
            sql += ((String)ddl.elementAt(i)) + "\n";

        return sql;
    }

    /**
     * Create a header message for the html
     */
    public String getHeader()
    {
        // Load and drop modes take precedence over the object mode and use fixed messages with no
        // schema or name.
        if (isLoadMode())
            return getNLSMsg("LOADJAVA")  ;
        else if (isDropMode())
            return getNLSMsg("DROPJAVA");

        Object[] msgObjs = new Object[] { getSchemaName(), getJavaObjectName() };
        String msg = "";
        // Mode 0 gets the create message and mode 2 the view header; any other mode gets the edit
        // header, and only view and edit insert schema and object name.
        if (getMode() == 0)
            msg = getNLSMsg("CREATE_JAVA_SOURCE");
        else if (getMode() == 2)
            msg = getNLSMsg("VIEW_JAVA_SOURCE_HEADER", msgObjs);
        else
            msg = getNLSMsg("EDIT_JAVA_SOURCE_HEADER", msgObjs);
        return msg;
    }

    /**
     * Shared by all instances; filled by the first message lookup or validation and reused
     * afterwards.
     */
    static Class javaSourceTypeMsgClass;

    /**
     * Get the message from the specific schema type
     */
    public String getNLSMsg(String msgKey)
    {
        // The class name is the bundle base name passed to the superclass lookup.
        return super.getNLSMsg(
            (javaSourceTypeMsgClass != null ? javaSourceTypeMsgClass : (javaSourceTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg"))).getName(),
            msgKey
        );
    }

    public String getNLSMsg(String msgKey, Object[] msgObjs)
    {
        return super.getNLSMsg(
            (javaSourceTypeMsgClass != null ? javaSourceTypeMsgClass : (javaSourceTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg"))).getName(),
            msgKey,
            msgObjs
        );
    }

    public boolean isObjectSupported()
    {
        EMConnection emConn = getEMConnection();
        // With no connection the object is reported as unsupported; otherwise the connection's
        // option check decides.
        if (emConn != null)
            return emConn.isOptionSupported((short) 1);
        else
            return false;
    }

    /*
     * Returns the ALTER source SQL statement..
     *
     */
    public String getCompileSQL()
    {
        return  ((JavaSourceSQLGenerator)getSQLGenerator()).getCompileSQL(this);
    }

    public String getSourceCode()
    {
        // Reads the current attributes, so it returns the edited text rather than the loaded
        // original.
        return((JavaSourceAttributes)getCurrentAttributes()).source;
    }

    public void setSourceCode(String source)
    {
        ((JavaSourceAttributes)getCurrentAttributes()).source = source;
    }

    public boolean isSourceUpdated()
    {
        // True when the original and current source differ under SearchKeyUtils' text comparison;
        // getEditSQLs uses this to decide whether to resend the CREATE statement.
        return !SearchKeyUtils.areTextFieldStringsEqual(
            ((JavaSourceAttributes)getOriginalAttributes()).source
            ,
            ((JavaSourceAttributes)getCurrentAttributes()).source
        );
    }

    /**
     * A blank value means null or whitespace only; for each blank required field one entry keyed
     * by field name is put into ht, and nothing is added when every check passes.
     */
    public void validate(Hashtable ht)
    {
        ResourceBundle rb = ResourceBundle.getBundle(
            (javaSourceTypeMsgClass != null ? javaSourceTypeMsgClass : (javaSourceTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg"))).getName(),
            getLocale()
        );
        String msg;

        // Create and edit check the object fields, while load and drop check schema and file list.
        if (!isDropMode() && !isLoadMode())
        {
            if (isCreating())
            {
                msg = getJavaObjectName();
                if (msg == null || msg.trim().length() == 0)
                    ht.put(JAVASOURCE_NAME_TYPE, rb.getString("NAME_MUST_SPECIFY"));

                msg = getSchemaName();
                if (msg == null || msg.trim().length() == 0)
                    ht.put("schemaName", rb.getString("SCHEMA_MUST_SPECIFY"));

                msg = getSourceCode();
                if (msg == null || msg.trim().length() == 0)
                    ht.put(JAVASOURCE_CODE_TYPE, rb.getString("SOURCE_MUST_SPECIFY"));
            }
            else if (isEditing())
            {
                // Editing checks only the source text; any other mode in this branch, such as
                // viewing, adds no entries.
                msg = getSourceCode();
                if (msg == null || msg.trim().length() == 0)
                    ht.put(JAVASOURCE_CODE_TYPE, rb.getString("SOURCE_MUST_SPECIFY"));
            }
        }
        else
        {
             msg = getSchemaName();
             if (msg == null || msg.trim().length() == 0)
                ht.put("schemaName", rb.getString("SCHEMA_MUST_SPECIFY"));

            msg = getFilesList();
            // The file list is required for both load and drop; only the message differs by mode.
            if (msg == null || msg.trim().length() == 0)
            {
                if (isLoadMode())
                    ht.put("fileNames", rb.getString("FILES_MUST_SPECIFY_LOAD"));
                else
                    ht.put("fileNames", rb.getString("FILES_MUST_SPECIFY_DROP"));
            }
        }
    }

    /**
     * ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError so callers need not
     * declare it; the original message is kept.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
