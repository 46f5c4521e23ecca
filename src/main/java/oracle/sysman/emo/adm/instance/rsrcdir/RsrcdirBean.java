package oracle.sysman.emo.adm.instance.rsrcdir;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLVecHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Bean for one resource directive; it keeps current and original attributes and lazily builds its
 * SQL generator, initializer and directive sub-bean.
 */
public class RsrcdirBean extends DBObject
{
    private RsrcdirSQLGenerator m_rsrcdirSQLGenerator = null;

    private RsrcdirDirectiveBean m_rsrcdirDirectiveBean = null;

    // A SQLVector helper kept on the bean and bound to its connection
    private SQLVecHelper m_sqlHelper = new SQLVecHelper();

    // A reference to the directive currently being tracked/edited
    private RsrcdirDirectiveAttributes m_currentDirectiveAttributes = null;

    static Class rsrcDirectiveMsgClass;

    public RsrcdirBean()
    {
        // The current and original attributes start as separate objects so edits to one do not
        // show up in the other.
        setCurrentAttributes(new RsrcdirAttributes());
        setOriginalAttributes(new RsrcdirAttributes());
    }

    // returns a SQLGenerator for resource directives.
    public EMObjectSQLGenerator getSQLGenerator()
    {
        EMObjectSQLGenerator emobjectsqlgenerator = null;
        if (null == m_rsrcdirSQLGenerator)
        {
            m_rsrcdirSQLGenerator = RsrcdirSQLGenerator.getInstance();
        }
        return m_rsrcdirSQLGenerator;
    }

    /**
     * @return an object that aids in populating the UI attributes.
     */
    public EMObjectInitializer getInitializer()
    {
        DBRsrcdirInitializer rsrcdirinitializer = null;
        // Only initialization type 0 has an initializer; any other type returns null.
        if (0 == getInitializationType())
            rsrcdirinitializer = DBRsrcdirInitializer.getInstance();
        return rsrcdirinitializer;
    }

    /**
     * Provides access to the available directive attributes that are currently
     * cached on the RsrcdirBean.
     * 
     * @return A vector of all the currently available directives for the
     *         active resource plan.
     */
    public Vector getAvailDirectives()
    {
        // Refresh the current directive attributes before the avail
        // directives are retrieved
        refreshCurrentDirectiveAttributes();
        // The refresh only updates the cached directive reference and does not touch the returned
        // vector.
        return ((RsrcdirAttributes) getCurrentAttributes()).availDirectives;
    }

    /**
     * Sets the available directives that are cached on the RsrcdirBean.
     * 
     * @param availDirectives
     *            Vector of all the currently available directives for the
     *            active resource plan.
     */
    public void setAvailDirectives(Vector availDirectives)
    {
        // Refresh the current directive attributes before the avail
        // directives are set
        refreshCurrentDirectiveAttributes();
        ((RsrcdirAttributes) getCurrentAttributes()).availDirectives = availDirectives;
    }

    public Vector getAvailGroupNames()
    {
        // Refresh the current directive attributes before the avail group
        // names are retrieved
        refreshCurrentDirectiveAttributes();
        return ((RsrcdirAttributes) getCurrentAttributes()).availGroupNames;
    }

    public String getRsrcdirName()
    {
        return getName();
    }

    public void setRsrcdirName(String name)
    {
        setName(name);
    }

    public void initializeAll() throws AdminObjectException
    {
        // An object still being created has nothing stored to load, so initialization is skipped.
        if (!isCreating())
        {
            initialize();

            // Init all of the sub beans now
            getRsrcdirDirectiveBean().initialize();
        }
    }

    public void initialize() throws AdminObjectException
    {
        super.initialize();
        // The helper is bound only after super.initialize, which is assumed to make the connection
        // available.
        m_sqlHelper.setEMConnection(getEMConnection());
        RsrcdirAttributes attributes = (RsrcdirAttributes) getCurrentAttributes();
        refreshCurrentDirectiveAttributes();
    }

    // returns the directive bean, creating it on first use
    public RsrcdirDirectiveBean getRsrcdirDirectiveBean()
    {
        if (null == m_rsrcdirDirectiveBean)
        {
            m_rsrcdirDirectiveBean = new RsrcdirDirectiveBean();
            // setup links the sub-bean back to this bean, and it runs only once, when the bean is
            // first created.
            m_rsrcdirDirectiveBean.setup(this);
        }
        return m_rsrcdirDirectiveBean;
    }

    /**
     * Looks up a localized string
     */
    public String getString(String key)
    {
        return getBundle().getString(key);
    }

    /**
     * Returns the bundle for internationalization lookup
     */
    private ResourceBundle getBundle()
    {
        ResourceBundle bundle = ResourceBundle.getBundle(
                ((rsrcDirectiveMsgClass == null) ? (rsrcDirectiveMsgClass = classForName("oracle.sysman.db.rsc.inst.RsrcDirectiveMsg"))
                        : rsrcDirectiveMsgClass).getName(), getLocale());
        return bundle;
    }

    /**
     * Updates the current directive attributes reference to match the one
     * stored in the RsrcdirAttributes object that is part of the current
     * Attributes object.
     * 
     * @return The updated reference to the current directive attributes for
     *         this bean.
     */
    private RsrcdirDirectiveAttributes refreshCurrentDirectiveAttributes()
    {
        m_currentDirectiveAttributes = ((RsrcdirAttributes) getCurrentAttributes()).m_rsrcdirDirectiveAttributes;
        // A null reference gets a fresh default object, but that object is not stored back into
        // the attributes.
        if (null == m_currentDirectiveAttributes)
            m_currentDirectiveAttributes = new RsrcdirDirectiveAttributes();
        return m_currentDirectiveAttributes;
    }

    public boolean getDbVersionPre10()
    {
        return(!getEMConnection().isCompatibleVersionEqualOrHigher("10.0.0"));
    }

    public boolean getDbVersion901to10()
    {
        return getEMConnection().isVersionEqualOrHigher("9.0.1")
                && getDbVersionPre10();
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // A missing bundle class is turned into an Error, so callers cannot recover from it as
            // a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
