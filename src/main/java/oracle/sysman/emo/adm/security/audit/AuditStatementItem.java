/*
 * Represents one statement-audit entry while it is being created or edited. The constructor
 * installs statement-specific attribute holders, and the option accessors read and write the
 * available and selected statement vectors on the current holder. When creating, initCreating asks
 * the statement initializer singleton to fill those current attributes over the item's connection.
 * validate checks the user/proxy choice and the selected statements, putting localized messages
 * into the caller's table under field-name keys.
 */
package oracle.sysman.emo.adm.security.audit;

import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.sec.AuditMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;

/**
  * This class overrides methods in superclass.
  */

public class AuditStatementItem extends BaseAuditItem implements AuditConstants
{
    /**
     * Has the same value as the BaseAuditItem constant of the same name, which it hides.
     */
    public static final String TEXT_KEY  = "textKey";

    public static final String VALUE_KEY = "valueKey";

    /**
     * Constructor of <code>AuditStatementItem</code> class.
     */

    public AuditStatementItem()
    {
        // Current and original get separate instances, and the setters below write only the
        // current set, so the original stays as constructed.
        setCurrentAttributes(new  AuditStmtItemAttributes());
        setOriginalAttributes(new AuditStmtItemAttributes());
    }
    
    /**
     * This method overrides method in superclass.
     */

    public String getDeleteHeader()
    {
        ResourceBundle b = ResourceBundle.getBundle
            (AuditMsg.class.getName(), getLocale());
        
        // ResourceBundle.getString throws MissingResourceException if the key is absent from the
        // bundle for this locale.
        return b.getString("DELETE_STMT_AUDIT_OPTION_HDR");
    }
        
    /**
     * This method overrides method in superclass.
     */
    
    protected void initCreating()
    {
        // The cast relies on getInitializer below returning the statement-specific initializer
        // rather than the base audit one.
        try
        {
            ((DBAuditStatementInitializer )getInitializer()).
                initStmtAuditOptions
                (getCurrentAttributes(), getEMConnection());
        }
        catch (AdminObjectException e)
        {
        }

    }

    /**
     * This method overrides method in superclass.
     */
    
    public EMObjectInitializer getInitializer()
    {
        // Replaces the base class's DBAuditInitializer, so initCreating's cast to
        // DBAuditStatementInitializer holds.
        return DBAuditStatementInitializer.getInstance();
    }

    /**
     * Get and set the methods for attributes.
     */

    public void setAvailStatementOptions(Vector options)
    {
        ((AuditStmtItemAttributes )getCurrentAttributes()).m_availStmtOptions =
            options;
    }

    /**
     * Reads the vector held by the current attributes, which starts empty rather than null.
     */
    public Vector getAvailStatementOptions()
    {
        return ((AuditStmtItemAttributes )getCurrentAttributes()).
             m_availStmtOptions;
    }

    /**
     * Replaces the vector reference held by the current attributes; the original attributes keep
     * their own vector.
     */
    public void setSelectedStatementOptions(Vector options)
    {
        ((AuditStmtItemAttributes )getCurrentAttributes()).
            m_selectedStmtOptions =  options;           
    }

    /**
     * validate calls size() on this result, so a null set through the setter above would fail
     * there.
     */
    public Vector getSelectedStatementOptions()
    {
        return ((AuditStmtItemAttributes )getCurrentAttributes()).
            m_selectedStmtOptions;           
    }


    /**
     * This method overrides method in superclass.
     *
     * @param errors Table receiving the validation errors.
     */
    
    public void validate(Hashtable errors)
    {
        // Both name checks call equals on getUseUserProxy(), so it must be non-null; any value
        // other than byUser or byProxy skips both checks.
        ResourceBundle b = ResourceBundle.getBundle
            (AuditMsg.class.getName(), getLocale());
        

        // Verify by user.
        if (getUseUserProxy().equals("byUser"))
        {
            // A name that is null or only whitespace counts as missing; for example, "  " trims to
            // length 0.
            String name = getByUserName();

            if (name == null || name.trim().length() == 0)
            {
                // Errors are keyed by field name, so a later put for the same key replaces an
                // earlier message.
                errors.put("byUserName", b.getString("NEED_USER_NAME"));
            }
        }

        // Verify by proxy.
        if (getUseUserProxy().equals("byProxy"))
        {
            // Same missing-name rule as the user check, applied to the proxy name.
            String name = getByProxyName();
            if (name == null || name.trim().length() == 0)
            {   
                // This check and the user check exclude each other, because getUseUserProxy holds
                // only one value.
                errors.put("byProxyName", b.getString("NEED_PROXY_NAME"));
            }
        }

        // Verify selected Statements.
        if (getSelectedStatementOptions().size() == 0)
        {   
            // The three checks are independent, so one call can add up to three entries to the
            // table.
            errors.put("selectedStatementOptions",
                       b.getString("NEED_STATEMENTS"));
        }
    }
    

}
