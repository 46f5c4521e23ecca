package oracle.sysman.emo.adm.security.audit;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.sec.AuditMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
  * This class maintain an item.  
  * This super class maintain common attributes and relative methods.
  */

public class BaseAuditItem extends DBObject implements AuditConstants
{
    public static final String TEXT_KEY = "textKey";

    public static final String VALUE_KEY = "valueKey";

    /**
     * The delete mode value is handed to setMode; isDeleting compares getMode against this same
     * constant.
     */
    public static final int MODE_DELETING = 2;

    // SQL generator, created on first use.
    AuditSQLGenerator m_auditSQLGenerator = null;
    
    // Headers of the audit item.
    private String m_header = "";

    // Login name.
    private String m_loginName = "";

   // Flag of show SQL statement.
    private boolean m_bShowDeleteSQL = false;

    // Flag of show User/Proxy Controll
    protected boolean m_showUserProxy = true;    

    // Flag of show Session Access Option
    protected boolean m_showSessionAccessOpt = true;

    // The list of SQL delete statement.
    private Vector m_deleteSqlList = new Vector();
    
    /**
     * Constructor of <code>BaseAuditItem</code> class.
     */
    public BaseAuditItem()
    {
        setCurrentAttributes(new AuditAttributes());
        setOriginalAttributes(new AuditAttributes());
    }

    /**
     * Get whether the object is created in context.
     */
    public boolean isCreateInContext()
    {
        return false;
    }
    
    /**
     * Initialize the values of the object from the database
     * unless it is being created.
     */
    public void initializeAll() throws AdminObjectException
    {
        if ( ! isCreating())
        {
            initialize();
        }
    }

    /**
     * This method overrides method in superclass.
     */
    
    public EMObjectSQLGenerator getSQLGenerator()
    {
        // The generator is fetched from the shared singleton on first use and cached in this item.
        if (m_auditSQLGenerator == null)
        {
            m_auditSQLGenerator = AuditSQLGenerator.getInstance();
        }
        return m_auditSQLGenerator;
    }

    /**
     * This method overrides method in superclass.
     */
    
    public EMObjectInitializer getInitializer()
    {
        // We only use the general initializer.
        return DBAuditInitializer.getInstance();
    } 

    /**
     * This method overrides method in superclass.
     */
    
    public Vector getSqlList()
    {
        // In delete mode only the statements given to setDeleteSQLs are returned, not the
        // generator's list.
        if (isDeleting())
        {
            return m_deleteSqlList;
        }
        return super.getSqlList();
    }

    /**
     * Sets the SQL statements used when deleting.
     */
    
    public void setDeleteSQLs(String [] sqls)
    {
        // The list is replaced, not added to; a null array throws NullPointerException after the
        // old entries are already cleared.
        m_deleteSqlList.clear();
        for (int i = 0; i < sqls.length; i ++)
        {
            m_deleteSqlList.add(sqls[i]);
        }
    }    
    
    /**
     * Get and set the methods for items' header.
     */
    public void setHeader(String header)
    {
        m_header = header;
    }

    public String getHeader()
    {
        return m_header;
    }   

    /**
     * Get and set the methods for showUserProxy flag.
     */

    // Set the flag of showUserProxy.
    public void setShowUserProxyControll(boolean showUserProxy)
    {
        m_showUserProxy = showUserProxy;
    }

    /**
     * Get the flag of showUserProxy.
     */
    public boolean getShowUserProxyControll()
    {
        return m_showUserProxy;
    }

    /* Set the flag of showSessionAccessOpt. */
    public void setShowSessionAccessOption(boolean showSessionAccessOpt)
    {
        m_showSessionAccessOpt = showSessionAccessOpt;        
    }

    /**
     * Get the flag of showSessionAccessOpt.
     */
    public boolean getShowSessionAccessOption()
    {
        return m_showSessionAccessOpt;
    }    

    public AuditCommandHandler getCommandHandler()
    {
        return AuditCommandHandler.getInstance();
    }

    /**
     * Get and set the methods for mode.
     */
    public void setDeleteMode()
    {
        setMode(MODE_DELETING);
    }

    public boolean isDeleting()
    {
        return getMode() == MODE_DELETING;
    }

    public String getDeleteWarning()
    {
        // Any other subclass gets an empty message.
        String message = "";
        ResourceBundle b = ResourceBundle.getBundle
            (AuditMsg.class.getName(), getLocale());

        if (this instanceof AuditObjectItem)
        {
            message = b.getString("NO_LONGER_AUDIT_OBJS_TXT");
        }
        else if (this instanceof AuditStatementItem)
        {
            message = b.getString("NO_LONGER_AUDIT_STMTS_TXT");
        }
        else if (this instanceof AuditPrivilegeItem)
        {
            message = b.getString("NO_LONGER_AUDIT_PRIVS_TXT");
        }
        
        return message;
    }

    /**
     * Get and set the methods for attributes.
     */


    public void setUseUserProxy(String useUserProxy)
    {
        ((AuditAttributes )getCurrentAttributes()).m_useUserProxy = useUserProxy;
    }

    public String getUseUserProxy()
    {
        return ((AuditAttributes )getCurrentAttributes()).m_useUserProxy;
    }

    public void setByUserName(String byUserName)
    {
        ((AuditAttributes )getCurrentAttributes()).m_byUserName = byUserName;        
    }

    public String getByUserName()
    {
        return ((AuditAttributes )getCurrentAttributes()).m_byUserName;        
    }

    public void setByProxyName(String byProxyName)
    {
        ((AuditAttributes )getCurrentAttributes()).m_byProxyName = byProxyName;        
    }

    public String getByProxyName()
    {
        return ((AuditAttributes )getCurrentAttributes()).m_byProxyName;        
    }


    public void setSessAccBy(String sessAccBy)
    {
        ((AuditAttributes )getCurrentAttributes()).m_sessAccBy = sessAccBy;            
    }

    public String getSessAccBy()
    {
        return ((AuditAttributes )getCurrentAttributes()).m_sessAccBy;            
    }

    public void setWhenEver(String whenEver)
    {
        ((AuditAttributes )getCurrentAttributes()).m_whenEver = whenEver;                
    }

    public String getWhenEver()
    {
        return ((AuditAttributes )getCurrentAttributes()).m_whenEver;                
    }                            
    
    public void setLoginName(String loginName)
    {
        // The login name is stored already passed through prepForSQL, so the getter returns that
        // value.
        this.m_loginName = BeanUtils.prepForSQL(loginName);
    }
    public String getLoginName()
    {
        return m_loginName;
    }

    public void setShowDeleteSQL(boolean bShowDeleteSQL)
    {
        m_bShowDeleteSQL = bShowDeleteSQL;
    }

    public boolean getShowDeleteSQL()
    {
        return m_bShowDeleteSQL;
    }
}
