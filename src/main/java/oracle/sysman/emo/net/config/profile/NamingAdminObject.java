/*
 * Wraps a pair of Naming attribute objects, an original and a working copy, as a network admin
 * object that serves as its own initializer. initialize fills the original from the web context
 * and makes the current side a clone of it, so every getter and setter afterwards reads or edits
 * only the copy. validate checks the copy's default domain, meta map and cell name and fills the
 * caller's table with localized messages. isModified compares the copy against the original.
 */
package oracle.sysman.emo.net.config.profile;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

public class NamingAdminObject extends NetworkObject implements NetObjectInitializer
{

    private static final Category s_log = Category.getInstance("emo.net");
    /**
     * Message bundle classes are resolved on the first validate call and then reused by every
     * instance through these static fields.
     */
    static Class profileMsgClass;
    static Class netMsgClass;

    /**
     * Both sides start as empty Naming objects, so the getters have something to cast before
     * initialize runs.
     */
    public NamingAdminObject()
    {
        setCurrentAttributes(new Naming());
        setOriginalAttributes(new Naming());
    }

    public NetObjectInitializer getInitializer()
    {
        return this;
    }

    /**
     * Fills the original from the web context, then replaces the current side with a clone of it,
     * so edits made before this call are discarded and both sides start equal.
     */
    public void initialize(Attributes attributes)
        throws AdminObjectException
    {
        Naming naming = (Naming)getOriginalAttributes();
        Naming naming1 = (Naming)attributes;
        naming.initialize(getWebContext());
        setCurrentAttributes((Attributes)naming.clone());
    }

    public String getCellName()
    {
        Naming naming = (Naming)getCurrentAttributes();
        return naming.getCellName();
    }

    public void setCellName(String cellName)
    {
        Naming naming = (Naming)getCurrentAttributes();
        naming.setCellName(cellName);
    }

    public String getMetaMap()
    {
        Naming naming = (Naming)getCurrentAttributes();
        return naming.getMetaMap();
    }

    public void setDefaultDomain(String defaultDomain)
    {
        Naming naming = (Naming)getCurrentAttributes();
        naming.setDefaultDomain(defaultDomain);
    }

    public String getDefaultDomain()
    {
        Naming naming = (Naming)getCurrentAttributes();
        return naming.getDefaultDomain();
    }

    public void setMetaMap(String metaMap)
    {
        Naming naming = (Naming)getCurrentAttributes();
        naming.setMetaMap(metaMap);
    }

    public String[] getNamingMethods()
    {
        Naming naming = (Naming)getCurrentAttributes();
        return naming.getNamingMethods();
    }

    public void setNamingMethods(String namingMethods[])
    {
        Naming naming = (Naming)getCurrentAttributes();
        naming.setNamingMethods(namingMethods);
    }

    public String[] getAvailableMethods()
    {
        Naming naming = (Naming)getCurrentAttributes();
        return naming.getAvailableMethods();
    }

    public void setAvailableMethods(String availableMethods[])
    {
    }

    /**
     * Clears errors first, so afterwards the table holds only this run's problems, keyed by
     * localized field label. A later put under the same label replaces an earlier one, so if a
     * default domain fails both the character-set check and the special-character check, only the
     * special-character message remains.
     */
    public void validate(Hashtable errors)
    {
        String value = "";
        if(s_log.isDebugEnabled())
            s_log.debug("NamingAdminObject  :validate IN");
        errors.clear();
        if(profileMsgClass == null)
            profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg");
        // The bundle follows this object's locale, so both labels and messages are localized the
        // same way.
        ResourceBundle bundle = ResourceBundle.getBundle(profileMsgClass.getName(), getLocale());
        value = getDefaultDomain();
        if(!isValidDomainName(value))
            errors.put(bundle.getString("DEFAULT_DOMAIN"), bundle.getString("INVLAID_DOMAIN"));
        value = getMetaMap();
        if(!isValidMetaMap(value))
            errors.put(bundle.getString("META_MAP"), bundle.getString("INVLAID_METAMAP"));
        if(netMsgClass == null)
            netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg");
        ResourceBundle netBundle = ResourceBundle.getBundle(netMsgClass.getName(), getLocale());
        // Null or blank values skip the special-character check entirely.
        value = getDefaultDomain();
        if(value != null && value.trim().length() > 0 && invalidSpecialCharsFound(value))
            errors.put(bundle.getString("DEFAULT_DOMAIN"), netBundle.getString("INVALID_INPUT_SPECIAL_CHARS_FOUND"));
        value = getCellName();
        if(value != null && value.trim().length() > 0 && invalidSpecialCharsFound(value))
            errors.put(bundle.getString("CELL_NAME"), netBundle.getString("INVALID_INPUT_SPECIAL_CHARS_FOUND"));
        value = getMetaMap();
        if(value != null && value.trim().length() > 0 && invalidSpecialCharsFound(value))
            errors.put(bundle.getString("META_MAP"), netBundle.getString("INVALID_INPUT_SPECIAL_CHARS_FOUND"));
        if(s_log.isDebugEnabled())
            s_log.debug("NamingAdminObject  :validate OUT");
    }

    /**
     * A null or blank domain counts as valid, so an unset domain passes; only non-blank names go
     * to the character check.
     */
    private boolean isValidDomainName(String domainName)
    {
        boolean valid = false;
        if(domainName != null && domainName.trim().length() > 0)
            valid = isValidName(domainName);
        else
            valid = true;
        return valid;
    }

    private boolean isValidCellName(String cellName)
    {
        boolean valid = false;
        if(cellName != null && cellName.trim().length() > 0)
            valid = true;
        else
            valid = true;
        return valid;
    }

    /**
     * Same rule as the domain check: a blank meta map passes.
     */
    private boolean isValidMetaMap(String metaMap)
    {
        boolean valid = false;
        if(metaMap != null && metaMap.trim().length() > 0)
            valid = isValidName(metaMap);
        else
            valid = true;
        return valid;
    }

    /**
     * Returns true only if every character is an ASCII digit, letter, '.', '_' or '-', and stops
     * at the first other character. The bounds are exclusive: between '/' and ':' is '0' to '9',
     * between '@' and '[' is 'A' to 'Z', and between '`' and '{' is 'a' to 'z'. So "db_1.test"
     * passes and "my host" fails at the space. An empty string returns false because the loop
     * never runs, which the callers avoid by testing for blank first.
     */
    private boolean isValidName(String name)
    {
        boolean valid = false;
        StringBuffer buffer = new StringBuffer(name);
        for(int i = 0; i < buffer.length(); i++)
        {
            char c = buffer.charAt(i);
            valid = false;
            if(c > '/' && c < ':')
                valid = true;
            if(c > '@' && c < '[')
                valid = true;
            if(c > '`' && c < '{')
                valid = true;
            if(c == '.')
                valid = true;
            if(c == '_')
                valid = true;
            if(c == '-')
                valid = true;
            if(!valid)
                break;
        }

        return valid;
    }

    /**
     * Renders the current side only.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("**Available Methods :" + arrayToString(getAvailableMethods()));
        buffer.append("**Naming Methods : " + arrayToString(getNamingMethods()));
        buffer.append("**Default Domain : " + getDefaultDomain());
        buffer.append("**Cell Name :" + getCellName());
        buffer.append("**Meta Map : " + getMetaMap());
        return buffer.toString();
    }

    /**
     * Puts a comma after each value, so {"a","b"} becomes "[a,b,]"; null gives "[]".
     */
    private String arrayToString(String values[])
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        if(values != null)
        {
            for(int i = 0; i < values.length; i++)
            {
                buffer.append(values[i]);
                buffer.append(",");
            }

        }
        buffer.append("]");
        return buffer.toString();
    }

    public String getOriginalValues()
    {
        return ((Naming)getOriginalAttributes()).toString();
    }

    public String getCurrentValues()
    {
        return ((Naming)getCurrentAttributes()).toString();
    }

    /**
     * Returns true at the first difference. For each text field, a null original counts as changed
     * only if the trimmed current value is non-empty; otherwise the trimmed current value must
     * equal the original as stored.
     */
    public boolean isModified()
    {
        Naming original = (Naming)getOriginalAttributes();
        Naming current = (Naming)getCurrentAttributes();
        if(original.getCellName() == null)
        {
            if(current.getCellName().trim().length() != 0)
                return true;
        } else
        if(!current.getCellName().trim().equals(original.getCellName()))
            return true;
        if(original.getMetaMap() == null)
        {
            if(current.getMetaMap().trim().length() != 0)
                return true;
        } else
        if(!current.getMetaMap().trim().equals(original.getMetaMap()))
            return true;
        if(original.getDefaultDomain() == null)
        {
            if(current.getDefaultDomain().trim().length() != 0)
                return true;
        } else
        if(!current.getDefaultDomain().trim().equals(original.getDefaultDomain()))
            return true;
        String originalMethods[] = original.getNamingMethods();
        String currentMethods[] = current.getNamingMethods();
        if(originalMethods.length != currentMethods.length)
            return true;
        // Method arrays of equal length are compared ignoring order: each original entry only has
        // to appear somewhere in the current array, so {A,B} against {B,A} is unchanged, and so is
        // {A,A} against {A,B}.
        for(int i = 0; i < originalMethods.length; i++)
        {
            boolean found = false;
            for(int j = 0; j < currentMethods.length; j++)
                if(originalMethods[i].equals(currentMethods[j]))
                    found = true;

            if(!found)
                return true;
        }

        return false;
    }

    /**
     * Turns a missing class into the unchecked NoClassDefFoundError, so validate need not declare
     * ClassNotFoundException.
     */
    static Class classForName(String className)
    {
        Class cls;
        try
        {
            cls = Class.forName(className);
        }
        catch(ClassNotFoundException _ex)
        {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
        return cls;
    }
}
