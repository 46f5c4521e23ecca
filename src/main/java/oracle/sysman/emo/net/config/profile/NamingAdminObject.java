package oracle.sysman.emo.net.config.profile;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

/**
 * Admin object for the naming section of the profile; wraps a Naming as original and current
 * attributes, and every accessor reads or writes the current copy only.
 */
public class NamingAdminObject extends NetworkObject implements NetObjectInitializer
{

    private static final Category s_log = Category.getInstance("emo.net");
    static Class profileMsgClass;
    static Class netMsgClass;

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
     * The argument is cast but not used; the original Naming is loaded from the web context and
     * the current one becomes its clone, so later edits never touch the original.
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

    public void setCellName(String s)
    {
        Naming naming = (Naming)getCurrentAttributes();
        naming.setCellName(s);
    }

    public String getMetaMap()
    {
        Naming naming = (Naming)getCurrentAttributes();
        return naming.getMetaMap();
    }

    public void setDefaultDomain(String s)
    {
        Naming naming = (Naming)getCurrentAttributes();
        naming.setDefaultDomain(s);
    }

    public String getDefaultDomain()
    {
        Naming naming = (Naming)getCurrentAttributes();
        return naming.getDefaultDomain();
    }

    public void setMetaMap(String s)
    {
        Naming naming = (Naming)getCurrentAttributes();
        naming.setMetaMap(s);
    }

    public String[] getNamingMethods()
    {
        Naming naming = (Naming)getCurrentAttributes();
        return naming.getNamingMethods();
    }

    public void setNamingMethods(String as[])
    {
        Naming naming = (Naming)getCurrentAttributes();
        naming.setNamingMethods(as);
    }

    public String[] getAvailableMethods()
    {
        Naming naming = (Naming)getCurrentAttributes();
        return naming.getAvailableMethods();
    }

    /**
     * Available methods are read only here; the value passed in is ignored.
     */
    public void setAvailableMethods(String as[])
    {
    }

    /**
     * Refills the given table from empty with one entry per failing field, keyed by the localized
     * field label and holding the localized error; an empty table means no errors.
     */
    public void validate(Hashtable hashtable)
    {
        String s = "";
        if(s_log.isDebugEnabled())
            s_log.debug("NamingAdminObject  :validate IN");
        hashtable.clear();
        // Bundle classes are looked up once and cached in static fields.
        if(profileMsgClass == null)
            profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg");
        ResourceBundle bundle = ResourceBundle.getBundle(profileMsgClass.getName(), getLocale());
        s = getDefaultDomain();
        // A later failing check for the same label replaces this entry, so the special-character
        // message wins over the name-format message for that field.
        if(!isValidDomainName(s))
            hashtable.put(bundle.getString("DEFAULT_DOMAIN"), bundle.getString("INVLAID_DOMAIN"));
        s = getMetaMap();
        if(!isValidMetaMap(s))
            hashtable.put(bundle.getString("META_MAP"), bundle.getString("INVLAID_METAMAP"));
        if(netMsgClass == null)
            netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg");
        ResourceBundle bundle1 = ResourceBundle.getBundle(netMsgClass.getName(), getLocale());
        s = getDefaultDomain();
        // Null or blank values are skipped, so an empty field never fails these checks.
        if(s != null && s.trim().length() > 0 && invalidSpecialCharsFound(s))
            hashtable.put(bundle.getString("DEFAULT_DOMAIN"), bundle1.getString("INVALID_INPUT_SPECIAL_CHARS_FOUND"));
        s = getCellName();
        if(s != null && s.trim().length() > 0 && invalidSpecialCharsFound(s))
            hashtable.put(bundle.getString("CELL_NAME"), bundle1.getString("INVALID_INPUT_SPECIAL_CHARS_FOUND"));
        s = getMetaMap();
        if(s != null && s.trim().length() > 0 && invalidSpecialCharsFound(s))
            hashtable.put(bundle.getString("META_MAP"), bundle1.getString("INVALID_INPUT_SPECIAL_CHARS_FOUND"));
        if(s_log.isDebugEnabled())
            s_log.debug("NamingAdminObject  :validate OUT");
    }

    /**
     * Null or blank is accepted; otherwise the name must pass isValidName.
     */
    private boolean isValidDomainName(String s)
    {
        boolean flag = false;
        if(s != null && s.trim().length() > 0)
            flag = isValidName(s);
        else
            flag = true;
        return flag;
    }

    private boolean isValidCellName(String s)
    {
        boolean flag = false;
        if(s != null && s.trim().length() > 0)
            flag = true;
        else
            flag = true;
        return flag;
    }

    private boolean isValidMetaMap(String s)
    {
        boolean flag = false;
        if(s != null && s.trim().length() > 0)
            flag = isValidName(s);
        else
            flag = true;
        return flag;
    }

    /**
     * Accepts only ASCII digits, letters, '.', '_' and '-'; the ranges are exclusive bounds, so
     * '0'..'9', 'A'..'Z', 'a'..'z'. Stops at the first bad character, e.g. "my.dom" passes and "my
     * dom" fails. An empty string yields false, but callers filter blanks before calling.
     */
    private boolean isValidName(String s)
    {
        boolean flag = false;
        StringBuffer buffer = new StringBuffer(s);
        for(int i = 0; i < buffer.length(); i++)
        {
            char c = buffer.charAt(i);
            flag = false;
            if(c > '/' && c < ':')
                flag = true;
            if(c > '@' && c < '[')
                flag = true;
            if(c > '`' && c < '{')
                flag = true;
            if(c == '.')
                flag = true;
            if(c == '_')
                flag = true;
            if(c == '-')
                flag = true;
            if(!flag)
                break;
        }

        return flag;
    }

    /**
     * Debug summary of the current values; sections are run together with "**" markers.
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
     * Every element is followed by a comma, so {"a","b"} prints "[a,b,]"; null prints "[]".
     */
    private String arrayToString(String as[])
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        if(as != null)
        {
            for(int i = 0; i < as.length; i++)
            {
                buffer.append(as[i]);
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
     * Compares current against original. A null original field counts as changed only if the
     * current value is non-blank; otherwise the trimmed current must equal the original exactly.
     * Current fields and both method arrays must not be null.
     */
    public boolean isModified()
    {
        Naming naming = (Naming)getOriginalAttributes();
        Naming naming1 = (Naming)getCurrentAttributes();
        if(naming.getCellName() == null)
        {
            if(naming1.getCellName().trim().length() != 0)
                return true;
        } else
        if(!naming1.getCellName().trim().equals(naming.getCellName()))
            return true;
        if(naming.getMetaMap() == null)
        {
            if(naming1.getMetaMap().trim().length() != 0)
                return true;
        } else
        if(!naming1.getMetaMap().trim().equals(naming.getMetaMap()))
            return true;
        if(naming.getDefaultDomain() == null)
        {
            if(naming1.getDefaultDomain().trim().length() != 0)
                return true;
        } else
        if(!naming1.getDefaultDomain().trim().equals(naming.getDefaultDomain()))
            return true;
        String as[] = naming.getNamingMethods();
        String as1[] = naming1.getNamingMethods();
        // Same length and each original method present in current; order does not matter.
        if(as.length != as1.length)
            return true;
        for(int i = 0; i < as.length; i++)
        {
            boolean flag = false;
            for(int j = 0; j < as1.length; j++)
                if(as[i].equals(as1[j]))
                    flag = true;

            if(!flag)
                return true;
        }

        return false;
    }

    /**
     * Resolves a class by name, turning ClassNotFoundException into NoClassDefFoundError.
     */
    static Class classForName(String s)
    {
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch(ClassNotFoundException _ex)
        {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
        return class1;
    }
}
