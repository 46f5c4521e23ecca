/*
 * Holds the shared state and SQL-building logic for Java schema objects in an Oracle database
 * admin console. Most settings are stored on the JavaObjectAttributes returned by
 * getCurrentAttributes, so edits can be compared against getOriginalAttributes. The clause helpers
 * return space-padded DDL fragments built from those attributes. commit() takes one of three
 * paths. In load or drop mode, it runs the single statement from getLoadFileSQL or getDropFileSQL
 * with DBMS_OUTPUT capture around it, and any captured text becomes an AdminObjectException.
 * Otherwise, it runs the SchemaObject commit. The load-file dialog is backed by a lazily created
 * LoadFileDataSource seeded with blank rows, whose non-blank entries feed getFilesList and
 * grantPermission, while onCompile runs getCompileSQL and then reloads status and errors for the
 * error-display methods.
 */
package oracle.sysman.emo.adm.schema.java;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * The JavaObject class is the base class for all Java related objects.
 * It contains the common pieces for all java objects.
 */
public abstract class JavaObject extends SchemaObject
{
    // "public" constants
    public static final String SCHEMA_NAME_TYPE = "schemaName";
    public static final String FILE_NAMES_TYPE = "fileNames";

    // "private" instance variables
    private boolean showErrors;

    /**
     * The data source for the load file dialog.
     */
    private LoadFileDataSource m_LoadFileDataSource = null;

    /**
     * The data source with selected row for the Load File UI panel.
     */
    private LoadFileUIDataSource  m_LoadFileUIDataSource = null;

    // these flags are set on the admin objects before commit().
    // When one is set, commit() runs the load or drop sql instead of
    // the base SchemaObject commit.
    private boolean m_bLoadMode = false;
    private boolean m_bDropMode = false;

    // cached message bundle classes
    static Class jsTypeMsgClass;
    /**
     * Both caches are filled on first use through classForName and are shared by all instances:
     * jsTypeMsgClass by onCompile and dbObjectMsgClass by getErrorButtonName.
     */
    static Class dbObjectMsgClass;

    /**
     * Both mode flags start false, so commit() and getSqlList() take the SchemaObject path until
     * setLoadMode or setDropMode is called.
     */
    public JavaObject()
    {
        m_bLoadMode = false;
        m_bDropMode = false;
    }


    /**
     * The argument is ignored and nothing is set, so every field keeps its declared initial value
     * and both mode flags are false, as with the no-argument constructor.
     */
    public JavaObject(int pJavaIType)
    {

    }



    /**
     * Get where this object navigates to from the listview
     */
    public String getDestination()
    {
        return "";
    }


    /**
     * Method to build the "launch a dialog and return a String" javascript.  Used for "Synchronize" (aka Load/Drop) java classes dialog
     */
    public String getLoadDropJavaDestination()
    {
        // If resolveURLPrefix returns U, the result is
        // javascript:launchLov('U?event=selectSchemaName&mode=createMode',700,500); the quote
        // opened in the first append is closed by the second append.
        StringBuffer javaSB = new StringBuffer();
        javaSB.append("javascript:launchLov('");
        String genericUrl = resolveURLPrefix("/javaSource");
        javaSB.append(genericUrl + "?event=selectSchemaName&mode=createMode',700,500)");

        return javaSB.toString();
    }

    /**
     * getResolversPageTitle - override me.
     */
    public String getResolversPageTitle()
    {
        return "";
    }

    /**
     * initializeAll - initializes only when not creating
     */
    public void initializeAll() throws AdminObjectException
    {
        // Skipped while isCreating() is true, so a new object's current attributes are left
        // exactly as they are instead of being loaded.
        if (!isCreating())
        {
            initialize();
        }
    }

    /**
     * Add OR REPLACE if needed
     */
    public String replaceClause()
    {
        // The leading and trailing spaces let the fragment be joined straight into DDL text; with
        // replace false it contributes nothing.
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        if (jattrs.replace)
            return " OR REPLACE ";
        else
            return "";
    }

    /**
     * Load mode is checked before drop mode, so if both flags are set only the load runs. In
     * either mode the DBMS_OUTPUT buffer is enabled and Java output is redirected before the DDL,
     * then drained afterwards. getOutput throws if anything was printed, so printed text counts as
     * failure even when the DDL returned without a SQLException.
     */
    public void commit() throws AdminObjectException
    {
        if( this.isLoadMode() )
        {
            // Order matters here: the buffer is enabled and the Java output routed to it before
            // the statement runs, so lines written during the load are kept for getOutput to read.
            setOutputEnable();
            setOutput();
            loadCommit();
            getOutput();
        }
        else if( this.isDropMode() )
        {
            setOutputEnable();
            setOutput();
            dropCommit();
            getOutput();
        }
        else
        {
            super.commit();
        }
    }

    /**
     * Wraps the single statement from getLoadFileSQL in a one-element list and runs it through
     * executeDDL. A SQLException is rethrown as an AdminObjectException carrying only its message.
     */
    public void loadCommit() throws AdminObjectException
    {
        try
        {
            String sql = null;
            Vector sqlList = new Vector(1);
            sqlList.addElement(getLoadFileSQL());
            for (int i = 0; sqlList != null && i < sqlList.size(); i++)
            {
                executeDDL((String)sqlList.elementAt(i));
            }
        }
        catch(SQLException se)
        {
            throw new AdminObjectException(se.getMessage());
        }
    }


    /**
     * Same flow as loadCommit, with the statement taken from getDropFileSQL.
     */
    public void dropCommit() throws AdminObjectException
    {
        try
        {
            String sql = null;
            Vector sqlList = new Vector(1);
            sqlList.addElement(getDropFileSQL());

            for (int i = 0; sqlList != null && i < sqlList.size(); i++)
            {
                executeDDL((String)sqlList.elementAt(i));
            }
        }
        catch(SQLException se)
        {
            throw new AdminObjectException(se.getMessage());
        }
    }



    /**
     * Calls dbms_java.set_output with a buffer size of 10000, which routes standard output of Java
     * code running inside the database into DBMS_OUTPUT, where getOutput reads it. The statement
     * and result set are closed whether or not the call fails.
     */
    private void setOutput() throws AdminObjectException
    {
        String sql = "call dbms_java.set_output( 10000)";
        OracleCallableStatement stmt = null;
        ResultSet rs = null;

        try
        {
            stmt = (OracleCallableStatement)getEMConnection().prepareCall(sql);
            rs = stmt.executeQuery();
        }
        catch(SQLException se)
        {
            throw new AdminObjectException(se.getMessage());
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Enables the DBMS_OUTPUT buffer for this session with a 20000-byte limit. Without this call,
     * lines written during the load or drop would not be kept.
     */
    private void setOutputEnable() throws AdminObjectException
    {
        String sql = "call dbms_output.enable(20000)";
        OracleCallableStatement stmt = null;
        ResultSet rs = null;

        try
        {
            stmt = (OracleCallableStatement)getEMConnection().prepareCall(sql);
            rs = stmt.executeQuery();
        }
        catch(SQLException se)
        {
            throw new AdminObjectException(se.getMessage());
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }



    /**
     * Reads DBMS_OUTPUT one line per call until get_line reports a status other than 0, where 0
     * means a line was returned. Lines are joined with no separator, and a new statement is
     * prepared for each line. Any collected text becomes the message of the thrown
     * AdminObjectException. With an empty buffer, the first call returns status 1 and the method
     * returns normally.
     */
    private void getOutput() throws AdminObjectException
    {
        String sql = "";
        String output = "";
        String outputLine = null;
        int status = 0;
        OracleCallableStatement stmt = null;
        ResultSet rs = null;

        // Need to setOutputEnabled
        while (status == 0)
        {
            try
            {
                sql = "begin dbms_output.get_line(?, ?); end;";
                stmt = (OracleCallableStatement)getEMConnection().prepareCall(sql);
                stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(2, java.sql.Types.INTEGER);
                rs = stmt.executeQuery();
                outputLine = stmt.getString(1);
                status = stmt.getInt(2);
                // A null line adds nothing, rather than appending the text "null" to the message.
                if( outputLine != null )
                    output += outputLine;

                if( stmt != null )
                {
                    stmt.close();
                }
            }
            catch (SQLException se)
            {
                throw new AdminObjectException(se.getMessage());
            }
            finally
            {
                JDBCUtil.close(stmt, rs);
            }
        } // end while

        if( !output.equals(""))
        {
            throw new AdminObjectException(output);
        }
    }



    /*
   * Load Options DIALOG
   */

    /**
     * Flag to determine if the advanced load file options panel should be shown.
     */
    public boolean isResolveOptions()
    {
        // Like the other load-option accessors below, this reads the attribute set that
        // getCurrentAttributes returns at call time, not the original attributes.
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();

        return  jattrs.m_bResolveOptions;
    }


    public void setResolveOptions( boolean b )
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        jattrs.m_bResolveOptions = b;
    }


    /**
     * The string is stored as given, with no check against a set of allowed choices.
     */
    public void setResolveChoiceOption( String s )
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        jattrs.m_bResolveChoiceOption = s;
    }

    public String getResolveChoiceOption()
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        return  jattrs.m_bResolveChoiceOption;
    }


    public boolean isForceLoadOption()
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();

        return  jattrs.m_bForceLoadOption;
    }


    public void setForceLoadOption( boolean b )
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        jattrs.m_bForceLoadOption= b;
    }

    public boolean isGrantExecuteLoadOption()
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();

        return  jattrs.m_bGrantExecuteLoadOption;
    }


    public void setGrantExecuteLoadOption( boolean b )
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        jattrs.m_bGrantExecuteLoadOption= b;
    }



    /**
     * Replaces the stored list, but getAvailableSchemasList re-queries and overwrites it on every
     * successful call.
     */
    public void setAvailableSchemasList( Vector v )
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        jattrs.m_availSchemasList = v;
    }

    /**
     * Queries sys.dba_users for all user names in alphabetical order on every call. The result is
     * stored in the current attributes, and the stored list is then returned. If the query fails,
     * the SQLException is swallowed and the caller receives whatever was stored before.
     */
    public Vector getAvailableSchemasList()
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();


        Vector sList = new Vector();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            String sql = "SELECT username FROM sys.dba_users ORDER BY username";
            ps = getEMConnection().prepareStatement(sql);
            rs = ps.executeQuery();
            while (rs.next())
            {
                sList.addElement(rs.getString(1));
            }
            // Set the instance var to auto init next time
            jattrs.m_availSchemasList = sList;
        }
        catch (java.sql.SQLException sqle)
        {
            // on failure the previous list is returned
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }

        return jattrs.m_availSchemasList;
    }


    public void setSelectSchemasList( Vector v )
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        jattrs.m_selectSchemasList = v;
    }

    public Vector getSelectSchemasList()
    {

        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        return jattrs.m_selectSchemasList;
    }



    public boolean isCreateSynonymLoadOption()
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();

        return  jattrs.m_bSynonymOption;
    }


    public void setCreateSynonymLoadOption( boolean b )
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        jattrs.m_bSynonymOption= b;
    }


    /**
     * Reads the same m_bSynonymOption flag as isCreateSynonymLoadOption. Setting either the create
     * pair or the drop pair therefore changes what both getters report.
     */
    public boolean isDropCreatedSynonymOption()
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();

        return  jattrs.m_bSynonymOption;
    }


    public void setDropCreatedSynonymOption( boolean b )
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        jattrs.m_bSynonymOption = b;
    }



    public boolean isOtherOptionsLoadOption()
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();

        return  jattrs.m_bOtherOptionsLoadOption;
    }


    public void setOtherOptionsLoadOption( boolean b )
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        jattrs.m_bOtherOptionsLoadOption = b;
    }

    public void setOtherOptionsLoadOptionInput( String s )
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        jattrs.m_bOtherOptionsLoadOptionInput = s;
    }

    public String getOtherOptionsLoadOptionInput()
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        return  jattrs.m_bOtherOptionsLoadOptionInput;
    }


    /*
  Load File table list dialog methods
   */

    /**
     * Set up the load file ui data source.  The table has its properties
     * set up with the specification of the columns, etc.
     */
    public LoadFileUIDataSource getLoadFileUIDataSource()
    {
        // Built once per object. The first call fetches or creates the file data source, applies
        // the current locale, wraps it and scrolls to row 0. Later calls return the same wrapper,
        // so a locale change after that point is not applied to it.
        if( m_LoadFileUIDataSource == null )
        {
            // getLoadFileDataSource also stores its result into m_LoadFileDataSource, so this
            // assignment keeps the same object.
            m_LoadFileDataSource = getLoadFileDataSource();
            m_LoadFileDataSource.setLocale(getLocale());
            m_LoadFileUIDataSource = new LoadFileUIDataSource(m_LoadFileDataSource);
            m_LoadFileUIDataSource.setIndexOfFirstVisibleRow(0);
        }
        return m_LoadFileUIDataSource;
    }


    /***
     * Return the load file data source, created on first use.
     */
    public LoadFileDataSource getLoadFileDataSource()
    {
        // initialize the DataSource with five empty rows
        if (m_LoadFileDataSource == null)
        {
            // The blank rows give the dialog empty file slots to fill in. getFilesList and
            // grantPermission skip entries equal to the empty string, so unfilled slots are
            // ignored there.
            m_LoadFileDataSource = new LoadFileDataSource(new Vector());
            m_LoadFileDataSource.addRow(new LoadFile(""));
            m_LoadFileDataSource.addRow(new LoadFile(""));
            m_LoadFileDataSource.addRow(new LoadFile(""));
            m_LoadFileDataSource.addRow(new LoadFile(""));
            m_LoadFileDataSource.addRow(new LoadFile(""));
        }
        return m_LoadFileDataSource;
    }



    /**
     * Selection state lives in the data source, so reading it creates the data source, with its
     * blank rows, if it does not exist yet.
     */
    public int getSelectedIndex()
    {
        return getLoadFileDataSource().getSelectedIndex();
    }

    public void setSelectedIndex(int index)
    {
        getLoadFileDataSource().setSelectedIndex(index);
    }


    /**
     * Return the count of rows in the data source.
     */
    public int getLoadFileRowCount()
    {
        // Blank rows are counted too, so a freshly created data source reports 5.
        return getLoadFileDataSource().getRowCount();
    }


    /*
   * removeRowAt
   * delete the specified row from the load file data source
   */
    public void removeLoadFileRowAt( int index )
    {
        // Uses the field directly rather than going through getLoadFileDataSource. The data source
        // must therefore already exist, for example after getLoadFileRowCount or
        // getLoadFileUIDataSource has been called.
        this.m_LoadFileDataSource.removeRowAt( index );
    }



    /**
     * LOAD FILE DIALOG
     */
    public boolean isLoadMode()
    {
        return m_bLoadMode;
    }

    /**
     * Set this before commit() or getSqlList() to switch both to the load path; the flag stays set
     * until it is cleared here.
     */
    public void setLoadMode( boolean b )
    {
        m_bLoadMode = b;
    }

    /**
     * DROP FILE DIALOG
     */
    public boolean isDropMode()
    {
        return m_bDropMode;
    }

    /**
     * Set this before commit() or getSqlList() to switch both to the drop path. Load mode still
     * wins if both flags are set.
     */
    public void setDropMode( boolean b )
    {
        m_bDropMode = b;
    }

    /**
     * If loading/dropping, show just one piece of sql to represent the work done.
     */
    public Vector getSqlList()
    {
        // Mirrors the branching in commit(). With neither flag set, the SchemaObject list is used.
        // Otherwise a one-element list holds the load statement, or the drop statement when only
        // drop mode is set, so the SQL shown matches what commit() runs.
        Vector sqlList = null;

        if( !isLoadMode() && !isDropMode())
        {
            sqlList = super.getSqlList();
        }
        else
        {
            if( isLoadMode() )
            {
                sqlList = new Vector(1);
                sqlList.addElement(getLoadFileSQL());
            }
            else if (isDropMode())
            {
                sqlList = new Vector(1);
                sqlList.addElement(getDropFileSQL());
            }
        }

        return sqlList;
    }

    public String getFilesList()
    {
        // Joins non-blank first-column entries with commas and no spaces. For example, rows "",
        // "a.jar", "", "b.class", "" give "a.jar,b.class". The first loop finds the first
        // non-blank entry so no leading comma is written. If every row is blank, it ends with i
        // equal to the row count, the second loop does not run, and "" is returned.
        String filesList = "";
        String file = "";

        LoadFileDataSource lds = getLoadFileDataSource();
        int numFiles = lds.getRowCount();

        if( numFiles == 0 )
        {
            return "";
        }

        int i = 0;
        for( i = 0; i < numFiles; i++ )
        {
            file = (String)lds.getDataAt( i, 0);
            if( !file.equals("") )
            {
                filesList = file;
                break;
            }
        }

        for( int j = i+1; j < numFiles; j++ )
        {
            file = (String)lds.getDataAt( j, 0);
            if( !file.equals("") )
                filesList += "," + file;
        }

        return filesList;
    }



    /**
     * For each non-blank file row, grants read FilePermission on that path to the upper-cased
     * schema name, then commits and checks DBMS_OUTPUT. An empty data source throws "No files
     * entered", but one holding only blank rows, such as the initial five, grants nothing and
     * returns normally. The first failing row throws, and later rows are not processed.
     */
    public void grantPermission() throws AdminObjectException
    {
        String call = "";
        String grant = "";
        String sql = "";

        String file = "";
        // getSchemaName() must return a non-null value, since it is upper-cased before any row is
        // examined.
        String schemaName = getSchemaName().toUpperCase();

        LoadFileDataSource lds = getLoadFileDataSource();
        int numFiles = lds.getRowCount();
        if( numFiles == 0 )
        {
            throw new AdminObjectException("No files entered");
        }

        for( int i = 0; i < numFiles; i++ )
        {
            file = (String)lds.getDataAt( i, 0);
            if( !file.equals("") )
            {
                OracleCallableStatement ocs_grant = null;
                OracleCallableStatement ocs_commit = null;
                try
                {
                    // set the output before each grant
                    setOutput();
                    // Schema and path are bound as parameters, so a path containing quotes needs
                    // no escaping. The permission type and the read action are fixed literals.
                    grant = "call dbms_java.grant_permission(?," +
                            "'SYS:java.io.FilePermission'," +
                            "?," +
                            "'read'" + ")";

                    sql = "commit";
                    ocs_grant = (OracleCallableStatement)getEMConnection().prepareCall(grant);
                    ocs_grant.setString(1, schemaName);
                    ocs_grant.setString(2, file);
                    ocs_grant.execute();
                    ocs_commit = (OracleCallableStatement)getEMConnection().prepareCall(sql);
                    // The grant is committed before getOutput runs, so it stays in effect even if
                    // getOutput then throws because something was printed.
                    ocs_commit.execute();
                    getOutput();

                }
                catch(SQLException sqle)
                {
                    throw new AdminObjectException(sqle.getMessage());
                }
                finally
                {
                    JDBCUtil.close(ocs_grant);
                    JDBCUtil.close(ocs_commit);
                }
            }
        }
    }



    /**
     * Returns the empty string in this class. loadCommit and getSqlList use whatever this method
     * returns as the load statement.
     */
    public  String getLoadFileSQL()
{
    return "";
}

    /**
     * Returns the empty string in this class. dropCommit and getSqlList use whatever this method
     * returns as the drop statement.
     */
    public  String getDropFileSQL()
{
    return "";
}

    /**
     * Add COMPILE if needed.
     */
    public String compileClause()
    {
        // Padded with spaces like replaceClause so the fragments can be concatenated directly;
        // empty when compile is false.
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        if (jattrs.compile)
            return " AND COMPILE ";
        else
            return "";
    }

    /**
     * Add NOFORCE if needed
     */
    public String noForceClause()
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        if (jattrs.noForce)
            return " NOFORCE ";
        else
            return "";
    }

    /**
     * Add RESOLVER (...) clause if one exists
     */
    public String resolverClause()
    {
        // Builds one parenthesized pair per resolver entry, match name then schema name, inside
        // RESOLVER ( ... ). For example, entries (*, APP) and (*, PUBLIC) give " RESOLVER ((*
        // APP)(* PUBLIC))". With no entries the result is "", so no empty RESOLVER () is produced.
        // Names are inserted as stored, without quoting.
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        String resolverClause = "";
        if (jattrs.resolvers.size() > 0)
        {
            resolverClause += " RESOLVER (";
            for (short i = 0; i < jattrs.resolvers.size(); i++)
            {
                resolverClause += "(" + jattrs.resolvers.resolverAtIndex(i).matchname +
                        " " + jattrs.resolvers.resolverAtIndex(i).schemaname + ")";
            }
            resolverClause += ")";
        }
        return resolverClause;
    }

    /**
     * Add -resolve option for loadjava
     */
    public String getResolverOptionClause()
    {

        // Uses the same pairs as resolverClause, formatted as a loadjava command-line option with
        // the list wrapped in double quotes. The two example entries give -resolver "((* APP)(*
        // PUBLIC))" with a leading space.
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        String resolverOption = "";
        if (jattrs.resolvers.size() > 0)
        {
            resolverOption += " -resolver \"(";
            for (short i = 0; i < jattrs.resolvers.size(); i++)
            {
                resolverOption += "(" + jattrs.resolvers.resolverAtIndex(i).matchname +
                        " " + jattrs.resolvers.resolverAtIndex(i).schemaname + ")";
            }
            resolverOption += ")\"";
        }
        return resolverOption;
    }

    /**
     * getResolversChanged - did any of the resolvers change 
     */
    public boolean isResolversChanged()
    {
        // Compares the current and original resolver lists entry by entry at the same index, so
        // reordering identical entries counts as a change. A difference in size returns true
        // before the loop, which keeps every index within both lists.
        JavaObjectAttributes oattrs = (JavaObjectAttributes)getOriginalAttributes();
        JavaObjectAttributes attrs = (JavaObjectAttributes)getCurrentAttributes();
        if (oattrs.resolvers.size() != attrs.resolvers.size())
        {
            return true;
        }
        else
        {
            for (short i = 0; i < attrs.resolvers.size(); i++)
            {
                if (!(attrs.resolvers.resolverAtIndex(i).matchname.
                        equals(oattrs.resolvers.resolverAtIndex(i).matchname)) ||
                        !(attrs.resolvers.resolverAtIndex(i).schemaname.
                        equals(oattrs.resolvers.resolverAtIndex(i).schemaname)))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the display form of the name through BeanUtils.prepForDisplay, or "" for a null
     * name. getAttrJavaObjectName below returns the stored name unchanged.
     */
    public String getJavaObjectName()
    {
        String n = getName();
        if (n == null)
            return "";
        else
            return BeanUtils.prepForDisplay(n);
    }

    public String getAttrJavaObjectName()
    {
        String n = getName();

        if (n == null)
            return "";
        else
            return n; //treat schema element names as case sensitive
    }

    public String getAttrSchemaName()
    {
        return getSchemaName();
    }

    public String getSchemaName()
    {
        return ((JavaObjectAttributes)getCurrentAttributes()).getSchemaName();
    }

    /**
     * Stores the name after BeanUtils.prepForSQL, so the getters may return something different
     * from the string passed in here.
     */
    public void setJavaObjectName(String pTypeName)
    {
        setName(BeanUtils.prepForSQL(pTypeName));
    }

    public boolean isValid()
    {
        // Uses an exact, case-sensitive match against "Valid"; any other status text counts as not
        // valid.
        return( ((JavaObjectAttributes)getCurrentAttributes()).status.equals("Valid") );
    }

    /**
     * Get the String value of the current status of the java object
     * @return String
     */
    public String getStatus()
    {
        return ((JavaObjectAttributes)getCurrentAttributes()).status;
    }

    /**
     * Get the String value of the current status of the java object
     * @return String
     */
    public String getDisplayStatus()
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        // Concatenating with "" turns a null status into the text "null" instead of returning
        // null.
        return  ("" + jattrs.status);
    }

    public void setStatus(String pStatus)
    {
        ((JavaObjectAttributes)getCurrentAttributes()).status = pStatus;
    }

    public boolean isReplace()
    {
        return ((JavaObjectAttributes)getCurrentAttributes()).replace;
    }

    public void setReplace(boolean pReplace)
    {
        ((JavaObjectAttributes)getCurrentAttributes()).replace = pReplace;
    }

    public boolean isNoForce()
    {
        return ((JavaObjectAttributes)getCurrentAttributes()).noForce;
    }

    public void setNoForce(boolean pNoForce)
    {
        ((JavaObjectAttributes)getCurrentAttributes()).noForce = pNoForce;
    }

    /**
     * Return the Vector of errors associated with the java object in its current state
     * @return java.util.Vector
     * @see #getErrorsDisplay
     */
    public Vector getErrors()
    {
        // Returns the Vector held by the current attributes itself, so changes to it affect
        // getCompileError, hasErrors and isViewShowErrors.
        return ((JavaObjectAttributes)getCurrentAttributes()).errors;
    }

    /**
     * Return the String representation of the errors associated with the java object in its current state,
     *                              the errors are delimited by newline characters.
     * @return java.lang.String
     */
    public String getErrorsDisplay()
    {
        String compError = getCompileError();

        if (compError == null)
        {
            return "";
        }

        return compError;
    }

    /**
     * Return the String representation of errors associated with the java object in its current state.
     * @return java.lang.String
     */
    public String getCompileError()
    {
        // Appends each error followed by a newline, so errors "e1" and "e2" give "e1\ne2\n". A
        // null or empty error list gives "". Elements are appended through their string form.
        StringBuffer s = new StringBuffer();
        int errorSize ;
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        if(jattrs.errors != null)
        {
            errorSize = jattrs.errors.size();
            for(int i = 0;i < errorSize; i++)
            {
                s.append(jattrs.errors.elementAt(i));
                s.append("\n");
            }
        }
        return s.toString();
    }

    /**
     * Get all the SQL text for the SQLCreate text area in the create wizard
     * @return String
     */
    public String getSQLText()
    {
        // Chooses the create or edit statements based on isCreating(), and ends each statement
        // with a newline.
        String sql = "";
        Vector sqlList;
        if (isCreating())
        {
            sqlList = getCreateSQLs();
        }
        else
        {
            sqlList = getEditSQLs();
        }
        for (int i = 0; i < sqlList.size(); i++)
        {
            sql = sql + (String)sqlList.elementAt(i) + "\n";
        }
        return sql;
    }

    public String getHeader()
    {
        return "";
    }

    public String getCompileSQL()
    {
        return "";
    }

    /**
     * Compile the object, then reload its status and errors
     */
    public void onCompile() throws AdminObjectException
    {
        // localized resource bundle for messages
        ResourceBundle nlsMsg = null;
        // Looks up the message class once and caches it in the static field, then loads the bundle
        // for this object's locale. This happens before the connection check so the NO_CONNECTION
        // message can be localized.
        Class c = jsTypeMsgClass == null ? (jsTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg")) : jsTypeMsgClass;
        nlsMsg = ResourceBundle.getBundle(c.getName(), getLocale());
        EMConnection conn = getEMConnection();
        if (conn == null)
        {
            throw new AdminObjectException(nlsMsg.getString("NO_CONNECTION"));
        }
        try
        {
            // A SQL failure throws here before the refresh below, so status and errors keep their
            // pre-compile values.
            conn.executeDDL(getCompileSQL());
        }
        catch (SQLException e)
        {
            throw new AdminObjectException(e.getMessage());
        }
        // Reload status duration and errors
        EMObjectInitializer ei = getInitializer();
        // Status, time and errors are reloaded into the current attributes only when the
        // initializer is a DBJavaObjectInitializer. Otherwise they keep their previous values
        // after a successful compile.
        if (ei instanceof DBJavaObjectInitializer)
        {
            DBJavaObjectInitializer ti = (DBJavaObjectInitializer) ei;
            ti.initializeTypeStatusAndTime(getCurrentAttributes(), conn);
            ti.initializeErrors(getCurrentAttributes(), conn);
        }
    }

    public boolean isObjectSupported()
    {
        // Returns false when there is no connection, rather than throwing.
        EMConnection c = getEMConnection();
        if (c != null)
            return c.isOptionSupported((short) 1);
        else
            return false;
    }

    public boolean getShowErrors()
    {
        return showErrors;
    }

    /**
     * Depends only on the error list, unlike isShowErrorsUI, which also requires the showErrors
     * toggle.
     */
    public boolean isViewShowErrors()
    {
        boolean showErrorsUI = false;
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        if(jattrs.errors != null && jattrs.errors.size() > 0)
        {
            showErrorsUI = true;
        }
        return showErrorsUI;
    }

    public boolean isShowErrorsUI()
    {
        // True only when the toggle is on and at least one error exists.
        if(showErrors)
            return hasErrors();
        else
            return false;
    }

    public boolean hasErrors()
    {
        boolean hasErrors = false;
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        if(jattrs.errors != null && jattrs.errors.size() > 0)
        {
            hasErrors = true;
        }
        return hasErrors;
    }

    public boolean getHasNoErrors()
    {
        if(!hasErrors())
            return true;
        else
            return false;
    }

    public void setShowErrors(boolean showErrors)
    {
        this.showErrors = showErrors;
    }

    /**
     * Picks the label for the error toggle: HIDE_ERRORS while errors are shown and SHOW_ERRORS
     * otherwise. Both are read through the DBObjectMsg class cached in dbObjectMsgClass.
     */
    public String getErrorButtonName()
    {
        if(showErrors)
        {
            return getNLSMsg((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), "HIDE_ERRORS");
        }
        else
        {
            return getNLSMsg((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), "SHOW_ERRORS");
        }
    }

    public boolean isCompile()
    {
        return ((JavaObjectAttributes)getCurrentAttributes()).compile;
    }

    public void setCompile(boolean pCompile)
    {
        ((JavaObjectAttributes)getCurrentAttributes()).compile = pCompile;
    }

    /**
     * returns true if the compile flag differs from its original value
     */
    public boolean isCompileModified()
    {
        // True after setCompile changes the flag away from its original value, and false again
        // once it is set back.
        return (((JavaObjectAttributes)getCurrentAttributes()).compile !=
                ((JavaObjectAttributes)getOriginalAttributes()).compile);
    }

    /**
     * Marks resolversNeedRefresh on every call, including when the same name is stored again.
     */
    public void setResolverName(short i, String pResolverName)
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        jattrs.resolvers.setResolverName(i, pResolverName);
        jattrs.resolversNeedRefresh = true;
    }

    public void setResolverSchema(short i, String pResolverSchema)
    {
        JavaObjectAttributes jattrs = (JavaObjectAttributes)getCurrentAttributes();
        jattrs.resolvers.setResolverSchema(i, pResolverSchema);
        jattrs.resolversNeedRefresh = true;
    }

    public JavaResolverList getResolverList()
    {
        return ((JavaObjectAttributes)getCurrentAttributes()).resolvers;
    }

    /**
     * getSchemaList
     * get the list of schemas on the target database
     */
    public Vector getSchemaList()
    {
        // Fills the schema list through the initializer only while schemaListInitialized is false
        // and the initializer is a DBJavaObjectInitializer. Failures are ignored, so the caller
        // gets whatever list the attributes currently hold.
        if (!((JavaObjectAttributes)getCurrentAttributes()).schemaListInitialized)
        {
            EMConnection conn = getEMConnection();
            EMObjectInitializer ei = getInitializer();
            if (ei instanceof DBJavaObjectInitializer)
            {
                DBJavaObjectInitializer ti = (DBJavaObjectInitializer) ei;
                try
                {
                    ti.initializeSchemaList(getCurrentAttributes(), conn);
                }
                catch (AdminObjectException e)
                { }
            }
        }
        return ((JavaObjectAttributes)getCurrentAttributes()).schemaList;
    }

    public void addResolverRow()
    {
        ((JavaObjectAttributes)getCurrentAttributes()).resolvers.addResolver("");
    }

    public void removeResolverAt(short i)
    {
        ((JavaObjectAttributes)getCurrentAttributes()).resolvers.removeResolver(i);
    }

    public boolean isForceFiles()
    {
        return ((JavaObjectAttributes)getCurrentAttributes()).forceFiles;
    }

    public void setForceFiles(boolean forceFiles)
    {
        ((JavaObjectAttributes)getCurrentAttributes()).forceFiles = forceFiles;
    }

    public boolean isGrant()
    {
        return ((JavaObjectAttributes)getCurrentAttributes()).grant;
    }

    public void setGrant(boolean grant)
    {
        ((JavaObjectAttributes)getCurrentAttributes()).grant = grant;
    }

    public boolean isSynonym()
    {
        return ((JavaObjectAttributes)getCurrentAttributes()).synonym;
    }

    public void setSynonym(boolean synonym)
    {
        ((JavaObjectAttributes)getCurrentAttributes()).synonym = synonym;
    }

    public boolean isOtherOptions()
    {
        return ((JavaObjectAttributes)getCurrentAttributes()).otherOptions;
    }

    public void setOtherOptions(boolean otherOptions)
    {
        ((JavaObjectAttributes)getCurrentAttributes()).otherOptions = otherOptions;
    }

    public String getErrorsNumRows()
    {
        String errors = getErrorsDisplay();
        return getNumRowsUtil(errors);
    }

    public String getNumRows()
    {
        // getSourceCode returns null in this class, and getNumRowsUtil calls indexOf on its
        // argument, so this method needs a source text to count.
        String errors = getSourceCode();
        return getNumRowsUtil(errors);
    }

    /**
     * Counts newline characters by repeatedly cutting the string just after the next one. Counts
     * below 3 are raised to 3, and the count plus one is returned as text. For example, "a\nb\n"
     * has 2 newlines, is raised to 3, and gives "4"; five newlines give "6". The smallest possible
     * result is "4".
     */
    public String getNumRowsUtil(String errors)
    {
        int rowCount = 0;
        String remain = errors;
        int si = remain.indexOf("\n");
        int s = remain.length();
        while(si != -1)
        {
            // Get the remain part after the next index
            remain = remain.substring(si + 1, s);
            s = remain.length();
            si = remain.indexOf("\n");
            rowCount++;
        }
        if(rowCount < 3)
            rowCount = 3;
        Integer newRowCount = new Integer(rowCount + 1);
        return newRowCount.toString();
    }

    /**
     * Get Original source - Override me
     */
    protected String getSourceCode()
    {
        return null;
    }

    /**
     * Loads a class by name, turning a ClassNotFoundException into a NoClassDefFoundError.
     */
    static Class classForName( String pClassName )
    {
        // Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
        // the cached-class lookups can be written inside expressions without a try block.
        try
        {
            return Class.forName( pClassName );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }


}
