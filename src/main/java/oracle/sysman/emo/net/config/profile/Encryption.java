/*
 * Reads the encryption settings of a network profile, holds them for editing, and writes them
 * back. The caller must call initialize first: it loads the profile through the config context,
 * decides from the installed components whether the server side, the client side or both apply,
 * and parses the seed, the per-side negotiation type and the per-side algorithm lists. Algorithms
 * are held as display names, and the static table converts them to and from the profile tokens, in
 * both directions. save writes only the sides that apply, then stores the profile and turns a
 * failure into an AdminObjectException.
 */
package oracle.sysman.emo.net.config.profile;

import java.util.ArrayList;
import java.util.StringTokenizer;

import oracle.net.config.Config;
import oracle.net.config.Profile;
import oracle.net.config.ProfileException;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.net.common.ConfigContext;
import oracle.sysman.emo.net.common.NetProperties;
import oracle.sysman.emo.net.config.NetworkObjectAttributes;

import org.apache.log4j.Category;

public class Encryption extends NetworkObjectAttributes implements Cloneable
{

    private static final Category s_log = Category.getInstance(
        "emo.net");

    /**
     * Keeps the context for loadEcryptionInfo, which reads it at once, so the context must be set
     * up before this call.
     */
    public void initialize(ConfigContext configContext) {
        m_context = configContext;
        loadEcryptionInfo();
    }

    /**
     * Returns "true" only when loading found the server component installed, or found neither
     * component. Both load and save skip the server parameters otherwise.
     */
    public String getServerConfig() {
        if (m_server != null && m_server.trim().equals("SERVER")) {
            return "true";
        }
        return "false";
    }

    public String getClientConfig() {
        if (m_client != null && m_client.trim().equals("CLIENT")) {
            return "true";
        }
        return "false";
    }

    public String getEncSeed() {
        return m_encSeed;
    }

    public void setEncSeed(String encryptionseed) {
        m_encSeed = encryptionseed;
    }

    /**
     * Never returns null: an unset list is returned as an empty array, which isModified relies on
     * when it compares lengths.
     */
    public String[] getServerEncAlgorithms() {
        if (m_serverEncAlgorithms == null) {
            return new String[0];
        } else {
            return m_serverEncAlgorithms;
        }
    }

    public String getServerEncType() {
        return m_serverEncType;
    }

    public void setServerEncAlgorithms(String[] serverEncAlgorithms) {
        m_serverEncAlgorithms = serverEncAlgorithms;
    }

    public void setServerEncType(String serverEncType) {
        m_serverEncType = serverEncType;
    }

    public String[] getClientEncAlgorithms()
    {
        if (m_clientEncAlgorithms == null) {
            return new String[0];
        } else {
            return m_clientEncAlgorithms;
        }
    }

    public String getClientEncType() {
        return m_clientEncType;
    }

    public void setClientEncAlgorithms(String[] clientEncAlgorithms) {
        m_clientEncAlgorithms = clientEncAlgorithms;
    }

    public void setClientEncType(String clientEncType) {
        m_clientEncType = clientEncType;
    }

    /**
     * Returns the table's display names minus those already chosen for the server, in table order,
     * to fill the list of choices not yet picked. For example, with "AES 128-bit key" chosen, 10
     * of the 11 names are returned. Matching is exact on the trimmed chosen name, so a name not in
     * the table removes nothing.
     */
    public String[] getAvailableServerAlgorithms()
    {
        ArrayList l = new ArrayList();

        for (int i = 0; i < m_availableAlgorithms.length; i++) {
            l.add(m_availableAlgorithms[i][0]);
        }

        if (m_serverEncAlgorithms != null) {
            int i = 0;
            while (i < m_serverEncAlgorithms.length) {
                int index = l.indexOf(m_serverEncAlgorithms[i].trim());
                if (index != -1) {
                    l.remove(index);
                }
                i++;
            }
        }

        String[] availableAlgorithms = new String[l.size()];
        availableAlgorithms = (String[])l.toArray(availableAlgorithms);

        return availableAlgorithms;
    }

    /**
     * Works like getAvailableServerAlgorithms but removes the names chosen for the client.
     */
    public String[] getAvailableClientAlgorithms() {
        ArrayList l = new ArrayList();

        for (int i = 0; i < m_availableAlgorithms.length; i++) {
            l.add(m_availableAlgorithms[i][0]);
        }

        if (m_clientEncAlgorithms != null) {
            int size = m_clientEncAlgorithms.length;
            for (int i = 0; i < size; i++) {
                int index = l.indexOf(m_clientEncAlgorithms[i].trim());
                if (index != -1) {
                    l.remove(index);
                }
            }
        }

        String[] availableAlgorithms = new String[l.size()];
        availableAlgorithms = (String[])l.toArray(availableAlgorithms);

        return availableAlgorithms;
    }

    public void save(Config cfg) throws AdminObjectException
    {
        if (s_log.isDebugEnabled()) {
            s_log.debug("Integrity : save : IN");
        }

        // The profile is null only before initialize has run; then nothing is written and no
        // error is raised.
        if (m_profile == null) {
            return;
        }

        // The seed is removed every time and set again only when it is not blank, so clearing the
        // field deletes the parameter from the profile.
        m_profile.remParameter("SQLNET.CRYPTO_SEED");
        if ((m_encSeed != null) && (m_encSeed.trim().length() > 0)) {
            m_profile.setParameter("SQLNET.CRYPTO_SEED", m_encSeed);
        }

        // A side that does not apply is not touched, and its existing parameters stay in the
        // profile as they were.
        if (getServerConfig().equals("true")) {
            m_profile.remParameter("SQLNET.ENCRYPTION_SERVER");
            m_profile.remParameter("SQLNET.ENCRYPTION_TYPES_SERVER");

            if ((m_serverEncType != null) && (m_serverEncType.trim().length() > 0)) {
                m_profile.setParameter("SQLNET.ENCRYPTION_SERVER", m_serverEncType);
            }

            // Builds the token list from the display names. For example, {"AES 256-bit key", "RC4
            // 40-bit key"} gives "(AES256,RC4_40)". The length check ensures there is at least one
            // trailing comma for deleteCharAt to remove.
            if ((m_serverEncAlgorithms != null) && (m_serverEncAlgorithms.length > 0)) {
                StringBuffer multipleStringValues = new StringBuffer();
                multipleStringValues.append("(");
                for (int i = 0; i < m_serverEncAlgorithms.length; i++) {
                    multipleStringValues = multipleStringValues.append(getAlgorithmValue(m_serverEncAlgorithms[i])).append(",");
                }
                multipleStringValues.deleteCharAt(multipleStringValues.length() - 1);
                multipleStringValues.append(")");
                m_profile.setParameter("SQLNET.ENCRYPTION_TYPES_SERVER", multipleStringValues.toString());
            }
        }

        if (getClientConfig().equals("true")) {
            m_profile.remParameter("SQLNET.ENCRYPTION_CLIENT");
            m_profile.remParameter("SQLNET.ENCRYPTION_TYPES_CLIENT");

            if ((m_clientEncType != null) && (m_clientEncType.trim().length() > 0)) {
                m_profile.setParameter("SQLNET.ENCRYPTION_CLIENT", m_clientEncType);
            }

            if ((m_clientEncAlgorithms != null) && (m_clientEncAlgorithms.length > 0)) {
                StringBuffer multipleStringValues = new StringBuffer();
                multipleStringValues.append("(");
                for (int i = 0; i < m_clientEncAlgorithms.length; i++) {
                    multipleStringValues = multipleStringValues.append(getAlgorithmValue(m_clientEncAlgorithms[i])).append(",");
                }
                multipleStringValues.deleteCharAt(multipleStringValues.length() - 1);
                multipleStringValues.append(")");
                m_profile.setParameter("SQLNET.ENCRYPTION_TYPES_CLIENT", multipleStringValues.toString());
            }

        }

        try
        {
            // The profile is written only after every parameter for both sides has been updated in
            // memory.
            m_profile.save(cfg, true);
        } catch (ProfileException e) {
            String errorMessage = e.getMessage();
            int pos = -1;
            if (errorMessage != null) {
                pos = errorMessage.indexOf("java.io.FileNotFoundException");
                if (pos >= 0) {
                    if (pos > 0) {
                        pos--;
                    }
                    // cut the exception class name and the separators around it out of the message
                    errorMessage = new StringBuffer().append(errorMessage.substring(0, pos)).append(errorMessage.substring(pos + 31)).toString();
                }

            }

            throw new AdminObjectException(errorMessage);
        }
        if (s_log.isDebugEnabled())
            s_log.debug("Encryption : save : OUT");
    }

    private void loadEcryptionInfo()
    {
        if (s_log.isDebugEnabled()) {
            s_log.debug("Integrity : loadEncryptionInfo(): IN");
        }
        // The context must already hold a config, which is used below to build the Profile.
        Config cfg = m_context.getConfig();

        m_context.getHost();

        NetProperties netProperties = m_context.getNetProperties();

        if (netProperties != null) {
            if (netProperties.isComponentInstalled("SERVER")) {
                m_server = "SERVER";
            }
            if (netProperties.isComponentInstalled("CLIENT")) {
                m_client = "CLIENT";
            }

            if (s_log.isDebugEnabled()) {
                s_log.debug(new StringBuffer().append("Encryption : loadEncryptionInfo() : Installedcomponent : ").append(m_server).toString());
                s_log.debug(new StringBuffer().append("Encryption : loadEncryptionInfo() : Installedcomponent : ").append(m_client).toString());
            }
        }

        // When neither component is reported installed, or there are no net properties at all,
        // both sides are treated as configured.
        if ((m_server == null) && (m_client == null)) {
            m_server = "SERVER";
            m_client = "CLIENT";
        }
        try
        {
            // On failure the error is rethrown unchecked, so no page is built on empty values that
            // save would then drop.
            m_profile = new Profile(cfg);
        }
        catch (ProfileException profileE) {
            if (s_log.isDebugEnabled()) {
                s_log.debug(new StringBuffer().append("ProfileException error num = ").append(profileE.errno).toString());
            }
            profileE.printStackTrace();
            throw new RuntimeException("Unable to read the network profile: " + profileE.getMessage(), profileE);
        }

        // Unlike save, this runs only when the constructor returned normally.
        if (m_profile == null) {
            return;
        }

        // The seed is read whatever the component flags are. A missing parameter leaves the field
        // as the profile returns it.
        m_encSeed = m_profile.getParameter("SQLNET.CRYPTO_SEED");
        if (getServerConfig().equals("true")) {
            m_serverEncType = m_profile.getParameter("SQLNET.ENCRYPTION_SERVER");
            String serverEncryptionAlgorithmsMultiple = m_profile.getParameter("SQLNET.ENCRYPTION_TYPES_SERVER");
            // When the types parameter is absent, the list stays null, and the getters then report
            // it as empty.
            if (serverEncryptionAlgorithmsMultiple != null) {
                m_serverEncAlgorithms = getAlgorithmNames(serverEncryptionAlgorithmsMultiple);
            }
        }
        if (getClientConfig().equals("true")) {
            m_clientEncType = m_profile.getParameter("SQLNET.ENCRYPTION_CLIENT");
            String clientEncryptionAlgorithmsMultiple = m_profile.getParameter("SQLNET.ENCRYPTION_TYPES_CLIENT");
            if (clientEncryptionAlgorithmsMultiple != null) {
                m_clientEncAlgorithms = getAlgorithmNames(clientEncryptionAlgorithmsMultiple);
            }
        }
        if (s_log.isDebugEnabled())
            s_log.debug("Encryption : loadEncryptionInfo () : OUT");
    }

    /**
     * Maps a parenthesized profile list such as "(AES128, RC4_40)" to the display names of its
     * known tokens. A token not in the table is skipped, so no null entry is stored.
     */
    private String[] getAlgorithmNames(String types)
    {
        StringBuffer typesBuffer = new StringBuffer(types.trim());
        // strip the enclosing parentheses
        StringTokenizer st = new StringTokenizer(typesBuffer.substring(1, typesBuffer.length() - 1), ",");
        ArrayList names = new ArrayList();
        while (st.hasMoreTokens()) {
            String name = getAlgorithmName(st.nextToken());
            if (name != null)
                names.add(name);
        }
        return (String[])names.toArray(new String[names.size()]);
    }

    /**
     * Maps a profile token such as "AES128" to its display name, or returns null when the token is
     * unknown. Matching ignores case after the token is trimmed.
     */
    private String getAlgorithmName(String key)
    {
        String value = null;
        String traversalKey = key.trim();
        for (int i = 0; i < m_availableAlgorithms.length; i++) {
            if (m_availableAlgorithms[i][1].equalsIgnoreCase(traversalKey)) {
                value = m_availableAlgorithms[i][0];
                break;
            }
        }
        return value;
    }

    /**
     * The reverse of getAlgorithmName: it maps a display name to its profile token, for example
     * "3-key 3DES" to "3DES168". The trimmed name must match exactly, including case, and the
     * method returns null when no entry matches.
     */
    private String getAlgorithmValue(String key)
    {
        String value = null;
        String traversalKey = key.trim();
        for (int i = 0; i < m_availableAlgorithms.length; i++) {
            if (m_availableAlgorithms[i][0].equals(traversalKey)) {
                value = m_availableAlgorithms[i][1];
                break;
            }
        }
        return value;
    }

    /**
     * Each row is {display name, profile token}. Column 0 is shown in the page and stored in the
     * algorithm arrays, and column 1 is what the profile file holds. The order of the rows sets
     * the order of getAvailable*Algorithms.
     */
    private static final String[][] m_availableAlgorithms = { { "RC4 256-bit key", "RC4_256" }, { "RC4 128-bit key", "RC4_128" }, { "RC4 56-bit key", "RC4_56" }, { "RC4 40-bit key", "RC4_40" }, { "AES 256-bit key", "AES256" }, { "AES 192-bit key", "AES192" }, { "AES 128-bit key", "AES128" }, { "3-key 3DES", "3DES168" }, { "2-key 3DES", "3DES112" }, { "DES 56-bit key", "DES" }, { "DES 40-bit key", "DES40" } };
    private Profile m_profile;
    private ConfigContext m_context;
    private String m_encSeed;
    private String m_serverEncType;
    private String[] m_serverEncAlgorithms;
    private String m_clientEncType;
    private String[] m_clientEncAlgorithms;
    /**
     * These hold "SERVER" or "CLIENT" when that side applies, and null otherwise. They are set
     * once during load and tested by getServerConfig and getClientConfig.
     */
    private String m_server;
    private String m_client;

    /**
     * Every field starts null, so until initialize runs, save does nothing and the getters return
     * null or empty arrays.
     */
    public Encryption()
    {
        m_profile = null;

        m_context = null;

        m_encSeed = null;

        m_serverEncType = null;

        m_serverEncAlgorithms = null;

        m_clientEncType = null;

        m_clientEncAlgorithms = null;

        m_server = null;

        m_client = null;
    }
}
