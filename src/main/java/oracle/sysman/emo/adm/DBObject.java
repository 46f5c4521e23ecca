package oracle.sysman.emo.adm;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

import org.w3c.dom.Node;

/** <code>DBObject</code> is the base class of all
 *  DB objects in Database Control (OEM).
 */
public abstract class DBObject extends AdminObject implements Validation
{
    public static final int DB_INITIALIZATION_DATA_SOURCE = 0;
    public static final int NUMBER_OF_INITIALIZATION_TYPE = 1;
    private int m_initializerType = DB_INITIALIZATION_DATA_SOURCE;
    private Vector m_children = new Vector(); // component DB objects
    private EMConnection m_conn = null;
    private Locale m_locale = Locale.getDefault();
    private String m_defaultHeader = "";
    private int m_currentInit = 0;
    private String m_type = "";
    protected boolean m_isDefaultDisplayMode = true;

    private boolean  m_xmlInitialized = false;
    // URL prefix prepended to resolved URLs; null if not set.
    private String   m_urlPrefix = null;
    private String   m_defaultControllerURL = null;

    static Class dbObjectMsgClass;
    static Class sdkUIMsgClass;

    /**
     * Default initialization method. class is initialized using the mechanism defined 
     * by setInitializationType.
     * 
     * Base class implementation calls initialize methos in default initializer and caches the value
     * and sets bit. 
     *  
     *  Must be called to initialize DBObject.
     *
     * @exception AdminObjectException throws
     */
    public void initialize() throws AdminObjectException
    {
        // If edit do not re do initialization
        if (isEditing() && !isInitialized())
        {
            // Default initialization. Should be overridden if
            // multiple operations for initialization. Like 
            // initializer + xml initializer.
            getInitializer().initialize(getCurrentAttributes(), getEMConnection());
            // Runs only in edit mode and only once. A second call, or a call in any other mode,
            // does nothing.
            super.initialize();
        }
        else if (isCreating() && !isInitialized())
        {
            initCreating();
            setInitialized(true);
        }
    }

    /** 
     * Gets the type of the object. Eg: TABLE, INDEX.
     *  For some objects there can be more than one type. Eg: CONSTRAINT.
     *  
     * @return type of the DB object 
     */
    public String getMType()
    {
        return m_type;
    }


    /** 
     * sets the mode of the object to edit.
     */
    public void setEditMode()
    {
        setMode(1);
    }

    /** 
     * set the mode of object to create.
     */
    public void setCreateMode()
    {
        setMode(0);
    }

    /** A version of initialize method that takes a mask value. 
     *  The mask can be combination of defined mask values for the object. 
     */
    public void initialize(int mask) throws AdminObjectException
    {
        // Every mask, partial or full, is recorded here. The first masked load also marks the
        // whole object initialized and clears the dirty flag, because loading current attributes
        // is not a user edit.
        if (isEditing() && !isInitialized(mask))
        {
            getInitializer().initialize(getCurrentAttributes(), getEMConnection(), mask);
            setInitialized(mask);            
           
            if (!isInitialized())
            {
                // Object may be dirty because of this initialization. Remove the dirty mark if 
                // this initialization leads to component initialization.
                setModified(false);
                setInitialized(true);
            }
        }
        else
        {
             // Default
            initialize();
        }
    }



    /** Initialize it use XML mode. This method can be used
      * for wizard mode initialization using XML input.
      */
    public void initializeAll(Node root_node, EMConnection conn, String type, int mask) throws AdminObjectException
    {
        initialize(root_node, conn, type, mask);
    }

    /** Initialize it use XML mode. This method can be used
      * for wizard mode initialization using XML input.
      */
    public void initialize(Node root_node, EMConnection conn, String type, int mask) throws AdminObjectException
    {
        if (isEditing() && !isInitialized())
        {
            EMObjectXmlInitializer initializer = getXmlInitializer();
            if (initializer != null)
            {
                initializer.initialize(getCurrentAttributes(), root_node, conn, type, mask);
                super.initialize();
                setXmlInitialized(true);
                return;
            }
        }
        // Reached when the object is not editing, is already initialized, or has no XML
        // initializer.
        throw new AdminObjectException("Initializing with xml source is not supported for the object.");
        
    }

    /** 
     * Gets the Object's xml initializer. Return null if no xml initializer. Default
     * is null Override in sub classes to return initializer.
     *
     */
    public EMObjectXmlInitializer getXmlInitializer()
    {
        return null;
    }

    /** Returns true if initialized using xml.
      */
    public final boolean isXmlInitialized()
    {
        return m_xmlInitialized;
    }

    /** Mark xml initialization status.
      */
    protected final void setXmlInitialized(boolean status)
    {
        m_xmlInitialized = status;
    }


    /** 
         * Indicates whether the instance has been initialized with mask
         */
    public final boolean isInitialized(int  mask) 
    {
        return (m_currentInit & mask) == mask;
    }

    /*
     * Mark that current initialization type. 
     */
    protected final void setInitialized(int  mask) 
    {
        m_currentInit |= mask;
    }
    /**
     * Gets the Object's initializer.
     * @return the initializer
     */
    public abstract EMObjectInitializer getInitializer();

    /** Initializes all the information of the object.
     */
    public abstract void initializeAll() throws AdminObjectException;

    public abstract EMObjectSQLGenerator getSQLGenerator();

    /*
     * Gets SQL statements that need to be executed to create the Object. This adds initialization to
     * get All statements
     */
    public Vector getDefinitionSQLs() throws AdminObjectException
    {
        if (isEditing())
        {
            // Edit mode loads everything first, so the create SQL shows the whole existing
            // definition.
            initializeAll();
        }
        return getSQLGenerator().getCreateSQLs(this);
    }

    /* 
    * Create SQLs for an already initialized object.
    */
    public Vector getCreateSQLs()
    {
        if (isEditing())
            throw new RuntimeException("Calling getCreateSQLs in edit mode.");
        return getSQLGenerator().getCreateSQLs(this);
    }

    /* 
       * Gets the SQL statements needed to edit the object. No automatic initialization.
       * This methos should be called only when all the infromation
       * need for generating the SQL is initialized.
    */
    public Vector getEditSQLs()
    {
        return getSQLGenerator().getEditSQLs(this);
    }

    /** Method that will be called by derived class on object. This is called only when 
     * mode is CREATING. Do on demmand initialization during creation.
     */
    protected void initCreating()
    {
    }

    /** Sets the initialization type to be used.
     * @param initType
     */
    public void setInitializationType(int initType)
    {
        // Only values below NUMBER_OF_INITIALIZATION_TYPE are accepted, which today means only 0.
        // A negative value is not rejected.
        if (initType < NUMBER_OF_INITIALIZATION_TYPE)
        {
            m_initializerType = initType;
        }
        else
            throw new RuntimeException("Wrong initialization type.");
    }

    /** Returns the current initialization type.
         * @return number indicating current initialized type.
         */
    public int getInitializationType()
    {
        return m_initializerType;
    }

    /*******************************
    * Access Data methods.
    *******************************/

    /**
     * Get the database connection of the object.
     * @return the connection.
     */
    public EMConnection getEMConnection()
    {
        return m_conn;
    }

    public void setEMConnection(EMConnection conn)
    {
        m_conn = conn;
    }

    /** Commits the changes. If there are any SQLs, they are sent to the db. Any component db objects
   * committed after the statements are sent to DB.
   * @exception AdminObjectException when there is a failure with the SQL commands
   */
    public void commit() throws AdminObjectException
    {
        if (m_conn == null)
        {
            throw new AdminObjectException("There is no existing database connection");
        }
        
        try
        {
            // Execute the statements one by one.
            Vector sqls = null;
            if (isEditing())
            {
                sqls = getEditSQLs();
            }
            else if (isCreating())
            {
                sqls = getCreateSQLs();
            }
            
            // Null and empty statements are skipped. If nothing is executed,
            // AdminObjectInfoException carries the localized RESTORED_ORIGINAL message, and
            // neither super.commit nor the component pseudo-commits run.
            boolean someMemComponentExists = false; // Set to true once a non-empty statement is executed.
            if (null != sqls && !sqls.isEmpty())
            {
                for (int i = 0; i < sqls.size(); ++i)
                {
                    String sql = (String) sqls.elementAt(i);
                    if(null !=sql && 0 != sql.length()){
                    someMemComponentExists = true;
                    executeDDL(sql);
                    }
                }
            }

            // Nothing was executed: report that the original state is kept.
            if(someMemComponentExists == false)
            {  
                String msg = ResourceBundle.getBundle((dbObjectMsgClass==null?
                                        dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg"):
                                        dbObjectMsgClass).getName(), getLocale())
                .getString("RESTORED_ORIGINAL");
                throw new AdminObjectInfoException(msg);
            }

            // The base commit and the component pseudo-commits run only after every statement
            // succeeded. A SQLException part way through leaves the earlier DDL applied and skips
            // both.
            super.commit();

            // Every registered child must be a ComponentDBObject, or this cast throws
            // ClassCastException.
            Vector deps = getContainees();
            int depct = deps.size();

            for (int i = 0; i < depct; ++i)
            {
                ComponentDBObject obj = (ComponentDBObject) deps.elementAt(i);
                obj.pseudoCommit();
            }
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed to commit: " + e.getMessage());
        }
    }

    /** Removes the object in DB - that is it drops the object.
   *	
   * @exception AdminObjectException
   */
    public void remove() throws AdminObjectException
    {
        if (m_conn == null)
        {
            throw new AdminObjectException("There is no existing database connection");
        }
        // getSQLGenerator must return a DBObjectSQLGenerator, or this cast throws. Null entries in
        // the drop list are not skipped here as they are in commit.
        Vector tmp = ((DBObjectSQLGenerator) getSQLGenerator()).getDropSQLs(this);

        try
        {
            if (tmp != null)
            {
                for (int i = 0; i < tmp.size(); ++i)
                {
                    m_conn.executeDDL((String) tmp.elementAt(i));
                }
            }
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed to remove the table: " + e.getMessage());
        }
    }

    /*
     * Register the component - saves only the reference in components.
     */
    protected void register(ComponentDBObject obj)
    {
        m_children.addElement(obj);
    }

    /*
     * Remembers that the component is deregistered.
     */
    protected void deregister(ComponentDBObject obj)
    {
        m_children.removeElement(obj);
    }

    /** Returns the children for the object.
     * @return the component db objects
     */
    protected Vector getContainees()
    {
        return m_children;
    }

    /** 
         * Reinitializes the Objects - that is it calls reinitilze for all children.
         */
    public void reinitialize() throws AdminObjectException
    {
        if (isEditing()) // re inittialzie works only in edit mode
        {
            super.reinitialize();
            Vector deps = getContainees();
            int depct = deps.size();
            for (int i = 0; i < depct; ++i)
            {
                ComponentDBObject obj = (ComponentDBObject) deps.elementAt(i);
                obj.reinitialize();
            }
        }
    }

    /**
    * Generates the SQL statements for the object 
    * @return vector containing SQL statements .
    *       
    */
    public Vector getSqlList()
    {
        Vector result = null;
        Vector stmts = null;
        if (isCreating())
        {
            stmts = getCreateSQLs();
        }
        else
        {
            stmts = getEditSQLs();
        }

        if (stmts == null)
        {
            // A null statement list becomes a one-element list holding "", so callers always get a
            // non-null Vector.
            result = new Vector(1);
            result.addElement("");
        }
        else
            result = stmts;

        return result;
    }

    /**
      *  Gets the locale of the db object. Reuse Java locale.
      * @return locale set on the object
      */
    public Locale getLocale()
    {
        return m_locale;
    }

    /** Sets locale on the object. 
     * @param loc value of locale
     */
    public void setLocale(Locale loc)
    {
        m_locale = loc;
    }

    /** Validate the object. This is the default imple. 
     * 
     */
    public void validate(Hashtable map_arg)
    {
    }

    /*
     * Exectes the SQL command 
     */
    public void executeDDL(String sql) throws SQLException
    {
        m_conn.executeDDL(sql);
    }


    /** 
     *  Sets the server url prefix used when resolving urls of the object.
     */
    public void setURLPrefix(String prefix)
    {
        m_urlPrefix = prefix;
    }

    /*
     * Gets the server url prefix where the object is running.
     */
    public String getURLPrefix()
    {
        return m_urlPrefix;
    }

    /** Resolves an url with the prefix set on the object. If
     *  prefix is not set (NULL) then returns "/console" followed by the passed URL.
     *  Example: if the prefix is /emd the 
     *  the following example will return /emd/console/page  
     *  
     *  DBObject o = ...
     *  o.resolveURLPrefix("/page")  
     */
    public String resolveURLPrefix(String url)
    {
        if (m_urlPrefix != null)
        {
            // For example, prefix "/emd" and url "/page" give "/emd/console/page". Without a
            // prefix the result is "/console/page".
            return m_urlPrefix + "/console" + url;
        }
        return "/console" + url;
    }

    /** Sets the controller URL on the object.
     */
    public void setDefaultControllerURL(String controller_url)
    {
        m_defaultControllerURL = controller_url;
    }


    /** Gets the controller URL of the object.
     */
    public String getDefaultControllerURL()
    {
        return m_defaultControllerURL;
    }

    /**
     * Sets the header used by getTitle().
     */
    public void setHeader(String text)
    {
        m_defaultHeader = text;
    }

    /**
     * Gets the header used by getTitle().
     */
    public String getHeader()
    {
        return m_defaultHeader;
    }

    private ResourceBundle getBundle(String className)
    {
        return ResourceBundle.getBundle(className, getLocale());
    }

    public String getTitle()
    {
        Object[] titlePlace = new Object[1];
        titlePlace[0] = getHeader();
        // Unlike the other bundle lookups, this one ignores the object's locale and uses the JVM
        // default.
        String pattern = ResourceBundle.getBundle((sdkUIMsgClass==null?
                            sdkUIMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg"):
                            sdkUIMsgClass).getName()).getString("TITLE");
        return MessageFormat.format(pattern, titlePlace);
    }

    /** Set the type of this object so that it may be rendered accordingly.
     */
    public void setDBObjectType(String type)
    {
        m_type = type;
    }

    public String getDBObjectType()
    {
        return m_type;
    }

    /**
     * For Index and Materialized views only we display the option to submit job
     * based on the type
     * 
     * @return if to display or not
     */
    public boolean getDisplaySubmitJob()
    {
        if("INDEX".equalsIgnoreCase(m_type) || "MATERIALIZED_VIEW".equalsIgnoreCase(m_type))
            return true;
        return false;
    }
    
    
    public boolean isFileMapSupported()
    {
        // 23: file mapping option
        return getEMConnection().isOptionSupported((short) 23);
    }   
    
    public boolean isDefaultDisplayMode()
    {
        return m_isDefaultDisplayMode;
    }
    
    public void switchTopologyDisplayMode()
    {
        this.m_isDefaultDisplayMode = !this.m_isDefaultDisplayMode;
    }
    
    /**
     * Return button text based on the mode. 
     * 
     * @return the button text
     */
    public String getDisplayModeText()
    {
        String text;
        ResourceBundle dbObjBundle = ResourceBundle.getBundle((dbObjectMsgClass==null?
                                            dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg"):
                                            dbObjectMsgClass).getName(), m_locale);
        if(m_isDefaultDisplayMode)
            text = dbObjBundle.getString("TABULAR_TOPO_BUTTON_TEXT");  
        else
            text = dbObjBundle.getString("GRAPHICAL_TOPO_BUTTON_TEXT");
        return text;
    }
    
    public String getTopologyHeaderText()
    {
        String text;
        ResourceBundle dbObjBundle = ResourceBundle.getBundle((dbObjectMsgClass==null?
                                                dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg"):
                                                dbObjectMsgClass).getName(), m_locale);
        if(m_isDefaultDisplayMode)
            text = dbObjBundle.getString("TABULAR_TOPO_HEADER_TEXT");
        else
            text = dbObjBundle.getString("GRAPHICAL_TOPO_HEADER_TEXT");
        return text;
    }
    
    /**
     * Check the connecting role, regular and mapped users should not 
     * be able to manage file mappings
     * 
     * @return if the connecting role is SYSDBA return false otherwise
     * return true
     */
    public boolean getMappingDisabled()
    {
        // Only a SYSDBA connection enables mapping, matched without regard to case. A null role
        // throws here.
        return !getEMConnection().getConnectingRole().equalsIgnoreCase("SYSDBA");
    }
        

    /**
     * A missing class is turned into NoClassDefFoundError, an Error rather than a checked
     * exception. The static class fields are cached without synchronization, so the first lookup
     * may run more than once.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
