/*
 * Drives creating and editing a service alias, using AliasAttributes for the current and original
 * state and the "SERVICES" context attribute for lookups and persistence. Either initialize fills
 * attributes from the named service object, or initCreating seeds blank ones; callers then set the
 * aliased name and Oracle context. validate collects errors keyed by field and records the
 * original alias name. commit then replaces or adds the alias in Services and saves it. On edit,
 * validate must precede commit, because commit removes the entry stored under the name that
 * validate recorded.
 */
package oracle.sysman.emo.net.config.srvc;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.net.common.netObject.NetObject;
import oracle.net.common.netObject.ServiceAlias;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.srvc.ServiceMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emSDK.admObj.BaseAttributes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

public class AliasAdminObject extends NetworkObject implements NetObjectInitializer
{
    private static final Category s_log = Category.getInstance("emo.net.config.srvc");
    private String[] m_names;
    /**
     * Set only by validate, from the original attributes' name; commit's edit branch removes the
     * entry stored under this name.
     */
    private String oldAliasName;

    /**
     * Both attribute sets start empty; real values arrive through initialize or initCreating.
     */
    public AliasAdminObject()
    {
        this.setCurrentAttributes(new AliasAttributes());
        this.setOriginalAttributes(new AliasAttributes());
    }

    public void initializedWithAttributes()
    {
        this.setModified(false);
        this.setInitialized(true);
    }

    public NetObjectInitializer getInitializer()
    {
        return this;
    }

    /**
     * Stores a clone of the other object's original attributes rather than the same instance.
     */
    protected void initializeCreating(BaseAdminObject object)
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("AliasAdminObject.initializeCreating IN ");
        }

        super.initializeCreating(object);
        this.setOriginalBaseAttributes((BaseAttributes)object.getOriginalBaseAttributes().clone());

        if (s_log.isDebugEnabled())
        {
            s_log.debug("AliasAdminObject.initializeCreating OUT ");
        }
    }

    protected void initCreating()
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("AliasAdminObject.initCreating IN ");
        }

        try
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("initializing attribute...");
            }

            // The blank attributes are cloned as the original state, so later comparisons start
            // from the freshly seeded values. Any exception here is only logged and the object
            // keeps its current attributes.
            AliasAttributes attributes = (AliasAttributes)this.getCurrentAttributes();

            if (s_log.isDebugEnabled())
            {
                s_log.debug("attrNetService.initCreating called");
            }

            Services services = (Services)this.getContext().getContextAttribute("SERVICES");
            attributes.initializeCreate();
            this.setOriginalAttributes((Attributes)attributes.clone());
        }
        catch (Exception e)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("Exception " + e.getMessage());
            }
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug("AliasAdminObject.initCreating OUT");
        }
    }

    /**
     * Looks up the service object by attributes.name and fills the passed attributes, which must
     * be an AliasAttributes. Every failure, including a failed cast, is rethrown as an
     * AdminObjectException carrying the original message.
     */
    public void initialize(Attributes attributes) throws AdminObjectException
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("AliasAdminObject.initialize IN : name-->" + attributes.name);
        }

        try
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("initializing attribute...");
            }

            Services services = (Services)this.getContext().getContextAttribute("SERVICES");
            NetObject serviceObject = services.getServiceObject(attributes.name);

            if (s_log.isDebugEnabled())
            {
                s_log.debug("netObject =" + serviceObject);
            }

            AliasAttributes aliasAttributes = (AliasAttributes)attributes;

            if (s_log.isDebugEnabled())
            {
                s_log.debug("attrNetService.initialize called");
            }

            aliasAttributes.initialize(serviceObject);
        }
        catch (Exception e)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("Exception " + e.getMessage());
            }

            throw new AdminObjectException(e.getMessage());
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug("AliasAdminObject.initialize OUT");
        }
    }

    public String getTitle()
    {
        String[] params = new String[]
        {
            this.getHeader()
        };
        ResourceBundle bundle = ResourceBundle.getBundle(SDKUIMsg.class.getName());
        // The header text is substituted as the single argument of the SDK "TITLE" pattern.
        return MessageFormat.format(bundle.getString("TITLE"), (Object[])params);
    }

    public String getHeader()
    {
        ResourceBundle bundle = ResourceBundle.getBundle(ServiceMsg.class.getName(), this.getLocale());
        // When creating, the fixed create header is used; when editing, the object's name is
        // formatted into the edit pattern.
        return this.isCreating() ? bundle.getString("ALIAS_HDR_CREATE") : (new MessageFormat(bundle.getString("ALIAS_HDR_EDIT"))).format(new Object[]
        {
            this.getName()
        });
    }

    public void commit(WebIOHandler handler) throws AdminObjectException
    {
        // Read before super.commit runs, so the branch below uses the state the commit began with.
        boolean creating = this.isCreating();

        if (s_log.isDebugEnabled())
        {
            s_log.debug("In AliasAdminObject.commit: for isCreating=" + creating);
        }

        super.commit(handler);

        try
        {
            AliasAttributes attributes = (AliasAttributes)this.getCurrentAttributes();
            Services services = (Services)this.getContext().getContextAttribute("SERVICES");
            // A new ServiceAlias is built from the current name, aliased name and context each
            // time.
            ServiceAlias alias = attributes.getAlias();

            if (s_log.isDebugEnabled())
            {
                s_log.debug("@@@@@@@ Setting net service:=" + alias.getName());
                s_log.debug("@@@@@@@@@@ OLD net service:=" + this.oldAliasName);
            }

            if (creating)
            {
                services.add(alias);
            }
            else
            {
                // When editing, the alias is stored under its original name, so drop that entry first.
                services.remove(this.oldAliasName);
                services.add(alias);
            }

            if (s_log.isDebugEnabled())
            {
                s_log.debug("Saving net service:=" + alias);
            }

            // Saved under the alias's current name, which after a rename differs from
            // oldAliasName.
            services.saveService(handler, alias.getName());

            if (s_log.isDebugEnabled())
            {
                s_log.debug("Saved net service:=" + alias);
            }
        }
        catch (Exception e)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("In AliasAdminObject.commit:=exception =" + e.getMessage());
            }

            // This is reached after super.commit has already run; only the message of the cause is
            // kept.
            throw new AdminObjectException(e.getMessage());
        }
    }

    public String getOracleContext()
    {
        return ((AliasAttributes)this.getCurrentAttributes()).getOracleContextDN();
    }

    public void setOracleContext(String oracleContext)
    {
        ((AliasAttributes)this.getCurrentAttributes()).setOracleContextDN(oracleContext);
    }

    public String[] getOracleContexts()
    {
        Services services = (Services)this.getContext().getContextAttribute("SERVICES");
        // The offered contexts come from the Services search object, not from the attributes.
        return services.getSearchObject().getContexts();
    }

    public String getAliasedName()
    {
        return ((AliasAttributes)this.getCurrentAttributes()).getAliasedName();
    }

    public void setAliasedName(String aliasedName)
    {
        ((AliasAttributes)this.getCurrentAttributes()).setAliasedName(aliasedName);
    }

    public String[] getAliasedNames()
    {
        Services services = (Services)this.getContext().getContextAttribute("SERVICES");
        // The result is cached per current Oracle context inside the attributes; see
        // AliasAttributes.getAliasedNames.
        return ((AliasAttributes)this.getCurrentAttributes()).getAliasedNames(services.getDataStore());
    }

    /**
     * Picks the first name available under the current context, or an empty string when there is
     * none. validate then reports an empty string under REF_SERVICE_NAME.
     */
    public void resetAliasesName()
    {
        String[] aliasedNames = this.getAliasedNames();
        this.setAliasedName(aliasedNames.length > 0 ? aliasedNames[0] : "");
    }

    /**
     * Errors go into the table keyed by field: ALIAS_NAME, REF_SERVICE_NAME or ORACLE_CONTEXT. A
     * later put on the same key overwrites an earlier one, so a duplicate-name message replaces an
     * invalid-characters message for the same name.
     */
    public void validate(Hashtable errors)
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("AliasAdminObject.validate IN");
            s_log.debug("@@@@@ AliasAdminObject.CurrentAttributes().name" + this.getCurrentAttributes().name);
            s_log.debug("@@@@@ AliasAdminObject.OriginalAttributes().name" + this.getOriginalAttributes().name);
        }

        // Recorded here because commit needs the pre-edit name in order to remove the old entry.
        this.oldAliasName = this.getOriginalAttributes().name;
        ResourceBundle bundle = ResourceBundle.getBundle(ServiceMsg.class.getName(), this.getLocale());
        String name = this.getName();

        // A null or whitespace-only name gets NO_NAME. Otherwise the trimmed name is checked; for
        // example, " db(1) " becomes "db(1)" and fails on '('.
        if (name != null && name.trim().length() != 0)
        {
            name = name.trim();

            boolean invalid = false;

            // Reject the characters '@', '(', ')', '+', '#' and '='.
            char[] chars = name.toCharArray();

            for (int i = 0; i < chars.length; ++i)
            {
                if (chars[i] == 64 || chars[i] == 40 || chars[i] == 41 || chars[i] == 43 || chars[i] == 35 || chars[i] == 61)
                {
                    invalid = true;
                    break;
                }
            }

            if (!invalid)
            {
                // Any non-ASCII character makes the UTF-8 form longer than the string.
                byte[] bytes = null;

                try
                {
                    bytes = name.getBytes("UTF-8");
                    // For example, "café" has no reserved character, but it has 4 chars and 5
                    // UTF-8 bytes, so it is flagged.
                    invalid = bytes.length != name.length();
                }
                catch (UnsupportedEncodingException e)
                {
                    invalid = true;
                }

                if (s_log.isDebugEnabled())
                {
                    s_log.debug("@@@@@ byt.length " + bytes.length);
                    s_log.debug("@@@@@ name.length() " + name.length());
                }
            }

            if (invalid)
            {
                String[] params = new String[]
                {
                    name
                };
                errors.put("ALIAS_NAME", MessageFormat.format(bundle.getString("NAME_INVALID_CHARS"), (Object[])params));
            }
        }
        else
        {
            errors.put("ALIAS_NAME", bundle.getString("NO_NAME"));
        }

        // The existence check runs only when creating, and uses the trimmed name when the name was
        // not blank.
        if (this.isCreating())
        {
            Services services = (Services)this.getContext().getContextAttribute("SERVICES");

            if (services.exists(name))
            {
                String[] params = new String[]
                {
                    name
                };
                errors.put("ALIAS_NAME", MessageFormat.format(ResourceBundle.getBundle(NetMsg.class.getName(), this.getLocale()).getString("NAME_ALREADY_EXISTS"), (Object[])params));
            }
        }

        // The aliased service name and the Oracle context are both required; a blank value gets
        // NO_NAME under its own key.
        String aliasedName = this.getAliasedName();

        if (aliasedName == null || aliasedName.trim().length() == 0)
        {
            errors.put("REF_SERVICE_NAME", bundle.getString("NO_NAME"));
        }

        String oracleContext = this.getOracleContext();

        if (oracleContext == null || oracleContext.trim().length() == 0)
        {
            errors.put("ORACLE_CONTEXT", bundle.getString("NO_NAME"));
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug("AliasAdminObject.validate OUT: errors.isEmpty()=" + errors.isEmpty());
        }
    }
}
