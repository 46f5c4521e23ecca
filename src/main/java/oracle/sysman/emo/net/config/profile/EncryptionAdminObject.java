/*
 * Admin object for the encryption page, pairing an original Encryption loaded from the profile
 * with a current copy that the page edits. initialize loads the original and then installs a clone
 * of it as current, so the two begin equal. Every getter and setter passes through to the current
 * copy. isModified compares current against original field by field, validate checks the seed, and
 * getEncryptionType supplies the four negotiation levels with localized labels.
 */
package oracle.sysman.emo.net.config.profile;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

public class EncryptionAdminObject extends NetworkObject implements NetObjectInitializer
{
    /**
     * These are the keys of each entry in the list built by getEncryptionType: the raw level under
     * valueKey and its localized label under textKey.
     */
    public static final String TEXT_KEY = "textKey";
    public static final String VALUE_KEY = "valueKey";
    private static final Category s_log = Category.getInstance(
        "emo.net");

    /**
     * Both slots hold unloaded Encryption objects until initialize replaces the current one and
     * loads the original.
     */
    public EncryptionAdminObject()
    {
        setCurrentAttributes(new Encryption());
        setOriginalAttributes(new Encryption());
    }

    public NetObjectInitializer getInitializer() {
        return this;
    }

    /**
     * The original must be loaded before it is cloned. Cloning first would leave current with no
     * loaded values and no profile. The attr argument is cast but not otherwise used.
     */
    public void initialize(Attributes attr) throws AdminObjectException {
        Encryption scr = (Encryption)getOriginalAttributes();

        Encryption clone = (Encryption)attr;

        scr.initialize(getWebContext());

        Attributes copy = (Attributes)scr.clone();
        setCurrentAttributes(copy);
    }

    public String getServerConfig() {
        return ((Encryption)getCurrentAttributes()).getServerConfig();
    }

    public String getClientConfig() {
        return ((Encryption)getCurrentAttributes()).getClientConfig();
    }

    public String getEncSeed()
    {
        return ((Encryption)getCurrentAttributes()).getEncSeed();
    }

    public void setEncSeed(String sSeed) {
        ((Encryption)getCurrentAttributes()).setEncSeed(sSeed);
    }

    public String[] getServerEncAlgorithms()
    {
        return ((Encryption)getCurrentAttributes()).getServerEncAlgorithms();
    }

    public String getServerEncType() {
        return ((Encryption)getCurrentAttributes()).getServerEncType();
    }

    public void setServerEncAlgorithms(String[] sAlgorithms) {
        ((Encryption)getCurrentAttributes()).setServerEncAlgorithms(sAlgorithms);
    }

    public void setServerEncType(String sType) {
        ((Encryption)getCurrentAttributes()).setServerEncType(sType);
    }

    public String[] getClientEncAlgorithms()
    {
        return ((Encryption)getCurrentAttributes()).getClientEncAlgorithms();
    }

    public String getClientEncType() {
        return ((Encryption)getCurrentAttributes()).getClientEncType();
    }

    public void setClientEncAlgorithms(String[] sAlgorithms) {
        ((Encryption)getCurrentAttributes()).setClientEncAlgorithms(sAlgorithms);
    }

    public void setClientEncType(String sType) {
        ((Encryption)getCurrentAttributes()).setClientEncType(sType);
    }

    public String[] getAvailableServerAlgorithms()
    {
        return ((Encryption)getCurrentAttributes()).getAvailableServerAlgorithms();
    }

    public String[] getAvailableClientAlgorithms()
    {
        return ((Encryption)getCurrentAttributes()).getAvailableClientAlgorithms();
    }

    /**
     * The stored value is the raw level, such as "REQUIRED", and the label comes from the
     * ProfileMsg bundle for the object's locale, under the same key.
     */
    public ListDataObjectList getEncryptionType()
    {
        String[] encTypeKeys = { "ACCEPTED", "REJECTED", "REQUESTED", "REQUIRED" };

        ListDataObjectList encTypeList = new ListDataObjectList();

        ResourceBundle rb = ResourceBundle.getBundle((profileMsgClass == null ? (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) : profileMsgClass).getName(), getLocale());

        for (int i = 0; i < encTypeKeys.length; i++) {
            DictionaryData encType = new DictionaryData();
            encType.put("valueKey", encTypeKeys[i]);

            encType.put("textKey", rb.getString(encTypeKeys[i]));

            encTypeList.addItem(encType);
        }

        return encTypeList;
    }

    /**
     * The table is cleared first so that errors from an earlier call do not remain. A seed is
     * accepted when its trimmed length is from 10 to 70 inclusive: 9 characters fails and 10
     * passes. The special-character check runs only when the length is in range, and its error is
     * stored under the localized field label instead of "VALIDATION_ERROR".
     */
    public void validate(Hashtable error)
    {
        if (s_log.isDebugEnabled())
            s_log.debug("EncryptionAdminObject : validate : IN");
        error.clear();
        ResourceBundle profileRb = ResourceBundle.getBundle((profileMsgClass == null ? (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) : profileMsgClass).getName(), getLocale());

        ResourceBundle netRb = ResourceBundle.getBundle((netMsgClass == null ? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(), getLocale());

        String seed = getEncSeed();
        if (seed == null || seed.trim().length() < 10 || seed.trim().length() > 70) {
            error.put("VALIDATION_ERROR", profileRb.getString("INVALID_ENC_SEED"));
        }
        else if (invalidSpecialCharsFound(seed)) {
            error.put(profileRb.getString("ENCRYPTION_SEED"), netRb.getString("INVALID_INPUT_SPECIAL_CHARS_FOUND"));
        }

        if (s_log.isDebugEnabled())
            s_log.debug("EncryptionAdminObject  : validate : OUT");
    }

    public boolean isModified()
    {
        Encryption orig = (Encryption)getOriginalAttributes();
        Encryption current = (Encryption)getCurrentAttributes();

        // Current values are trimmed before the comparison and original values are not, so a seed
        // that differs only by surrounding spaces from what was loaded counts as changed.
        if (!current.getEncSeed().trim().equals(orig.getEncSeed()))
        {
            return true;
        }if (!current.getServerEncType().trim().equals(orig.getServerEncType()))
        {
            return true;
        }
        String[] origServerAlgorithms = orig.getServerEncAlgorithms();
        String[] currentServerAlgorithms = current.getServerEncAlgorithms();
        // Algorithm lists are compared as sets: equal lengths, and every original name found in
        // the current list. So {"A","B"} against {"B","A"} is not a change.
        if (origServerAlgorithms.length != currentServerAlgorithms.length)
        {
            return true;
        }

        for (int i = 0; i < origServerAlgorithms.length; i++) {
            boolean isPresent = false;
            for (int j = 0; j < currentServerAlgorithms.length; j++) {
                if (origServerAlgorithms[i].equals(currentServerAlgorithms[j])) {
                    isPresent = true;
                }
            }
            if (!isPresent) {
                return true;
            }
        }if (!current.getClientEncType().trim().equals(orig.getClientEncType()))
        {
            return true;
        }
        String[] origClientAlgorithms = orig.getClientEncAlgorithms();
        String[] currentClientAlgorithms = current.getClientEncAlgorithms();
        if (origClientAlgorithms.length != currentClientAlgorithms.length)
        {
            return true;
        }

        for (int i = 0; i < origClientAlgorithms.length; i++) {
            boolean isPresent = false;
            for (int j = 0; j < currentClientAlgorithms.length; j++) {
                if (origClientAlgorithms[i].equals(currentClientAlgorithms[j])) {
                    isPresent = true;
                }
            }
            if (!isPresent) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns a missing class into an Error, so that callers need no checked exception.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    /**
     * These are filled lazily on first use in getEncryptionType or validate and shared by every
     * instance.
     */
    static Class profileMsgClass = null;
    static Class netMsgClass = null;
}
