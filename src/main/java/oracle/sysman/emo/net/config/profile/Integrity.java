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

/**
 * This class is the Model component of the Integrity tab.
 * It provides attributes with which the view integrates itself and
 * provides operations are available when integrity values change.
 *
 */
public class Integrity extends NetworkObjectAttributes implements Cloneable {
    private static final Category s_log = Category.getInstance("emo.net");

    /**
     * Each row pairs a display name shown in the view with the key value written to the profile.
     * Loading maps key values to names and saving maps names back, so both lookups depend on these
     * rows.
     */
    private static final String[][] m_availableAlgorithms = {
     {"Secure Hash Algorithm(SHA-1)", "SHA1"},
     {"Message Digest 5(MD5)", "MD5"}
    };

    private oracle.net.config.Profile m_profile = null;
    private ConfigContext m_context = null;

    // Data
    private String      m_serverCheckSum = null;
    /**
     * Holds display names rather than profile key values. It stays null until the profile holds a
     * types list, and the getter turns null into an empty array.
     */
    private String []   m_serverAlgorithms = null;
    private String      m_clientCheckSum = null;
    private String []   m_clientAlgorithms = null;

    //
    // Installed Components
    //
    private String m_server = null;
    private String m_client = null;


    public Integrity() {
    }

    public void initialize(ConfigContext context) {
        m_context = context;

        //
        // Load configuration info
        //
        loadIntegrityInfo();
    }
      /**
       * Returns null when the profile has no server checksum level set.
       */
      public String getServerCheckSum() {
      return m_serverCheckSum;
    }
    /**
     * Returns the string "true" or "false" rather than a boolean, and callers compare it with
     * equals("true"). The value is true only when loading recorded the server as installed, or
     * when neither component was found.
     */
    public String getServerConfig() {
	if (m_server != null && m_server.trim().equals("SERVER"))
	    return "true";
	return "false";

    }
    public String getClientConfig() {
	if (m_client != null && m_client.trim().equals("CLIENT"))
	    return "true";
	return "false";
    }
    public void setServerCheckSum(String value) {
      m_serverCheckSum = value;
    }

    /**
     * Never returns null. An empty array stands for "no algorithms chosen", and the mutable
     * internal array is returned directly.
     */
    public String [] getServerAlgorithms() {
      if (m_serverAlgorithms == null)
	return new String[0];
      else
	return m_serverAlgorithms;
    }

    public void setServerAlgorithms(String [] value) {
      m_serverAlgorithms = value;
    }

    public String getClientCheckSum() {
      return m_clientCheckSum;
    }

    public void setClientCheckSum(String value) {
      m_clientCheckSum = value;
    }

    public String [] getClientAlgorithms() {
      if (m_clientAlgorithms == null)
	return new String[0];
      else
      return m_clientAlgorithms;
    }

    public void setClientAlgorithms(String [] value) {
      m_clientAlgorithms = value;
    }

    /**
     * Lists the display names not yet assigned to the server, in table order. Assigned names are
     * trimmed before matching, and names absent from the table are ignored.
     */
    public String [] getAvailableServerAlgorithms() {
      // Build a list of all algorithms
      ArrayList list = new ArrayList();
      for (int i = 0; i < m_availableAlgorithms.length; i++) {
          list.add(m_availableAlgorithms[i][0]);
      }
      // Remove assigned algorithms
      if (m_serverAlgorithms != null) {
      for (int i = 0; i < m_serverAlgorithms.length; i++) {
        String algorithm = m_serverAlgorithms[i].trim();
        int index = list.indexOf(algorithm);
        if (index != -1)
            list.remove(index);
      }
      }
      // With both algorithms assigned this yields an empty array.
      return (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * Does the same as getAvailableServerAlgorithms, but against the client selection.
     */
    public String [] getAvailableClientAlgorithms() {
      // Build a list of all algorithms
      ArrayList list = new ArrayList();
      for (int i = 0; i < m_availableAlgorithms.length; i++) {
          list.add(m_availableAlgorithms[i][0]);
      }
      // Remove assigned algorithms
      if (m_clientAlgorithms != null) {
      for (int i = 0; i < m_clientAlgorithms.length; i++) {
          String algorithm = m_clientAlgorithms[i].trim();
          int index = list.indexOf(algorithm);
          if (index != -1)
              list.remove(index);
      }
      }
      return (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * Writes only the sections for configured components, then saves the profile. Does nothing
     * when the profile could not be created during loading.
     */
    public void save(Config config) throws AdminObjectException {

        if (s_log.isDebugEnabled()) {
            s_log.debug("Integrity : save : IN");
        }

        if (m_profile == null) {
            return;
        }
	if (getServerConfig().equals("true"))
	    {
		// Existing entries are removed first, so a blank checksum or an empty algorithm list
		// clears the setting instead of leaving the old value.
		m_profile.remParameter("SQLNET.CRYPTO_CHECKSUM_SERVER"); // $NON-NLS-1$
		m_profile.remParameter("SQLNET.CRYPTO_CHECKSUM_TYPES_SERVER"); // $NON-NLS-1$

		// store the values into the profile
		if (m_serverCheckSum != null && m_serverCheckSum.trim().length() > 0) {

		    m_profile.setParameter("SQLNET.CRYPTO_CHECKSUM_SERVER", m_serverCheckSum); // $NON-NLS-1$
		}
		if ( m_serverAlgorithms != null && m_serverAlgorithms.length > 0 ) {
		    StringBuffer algorithms  = new StringBuffer();
		    // Builds a parenthesized list, for example {"Message Digest 5(MD5)", "Secure Hash
		    // Algorithm(SHA-1)"} becomes "(MD5,SHA1)". The trailing comma is dropped before the
		    // closing parenthesis. A name not in the table maps to null and is appended as the
		    // text "null".
		    algorithms  = algorithms.append("(");
		    for (int i = 0; i < m_serverAlgorithms.length; ++i) {
			algorithms = algorithms.append(getAlgorithmValue(m_serverAlgorithms[i])).append(",");
		    }
		    algorithms.deleteCharAt(algorithms.length()-1);
		    algorithms.append(")");
		    m_profile.setParameter("SQLNET.CRYPTO_CHECKSUM_TYPES_SERVER",algorithms.toString());
		}
	    }


	if (getClientConfig().equals("true"))
	    {
		m_profile.remParameter("SQLNET.CRYPTO_CHECKSUM_CLIENT"); // $NON-NLS-1$
		m_profile.remParameter("SQLNET.CRYPTO_CHECKSUM_TYPES_CLIENT"); // $NON-NLS-1$
		// store the values into the profile
		if (m_clientCheckSum != null && m_clientCheckSum.trim().length() > 0) {

		    m_profile.setParameter("SQLNET.CRYPTO_CHECKSUM_CLIENT", m_clientCheckSum); // $NON-NLS-1$
		}
		if ( m_clientAlgorithms != null && m_clientAlgorithms.length > 0 ) {
		    StringBuffer algorithms  = new StringBuffer();
		    algorithms  = algorithms.append("(");
		    for (int i = 0; i < m_clientAlgorithms.length; ++i) {
			algorithms = algorithms.append(getAlgorithmValue(m_clientAlgorithms[i])).append(",");
		    }
		    algorithms.deleteCharAt(algorithms.length()-1);
		    algorithms.append(")");
		    m_profile.setParameter("SQLNET.CRYPTO_CHECKSUM_TYPES_CLIENT", algorithms.toString()); // $NON-NLS-1$
		}
	    }

        try {
            // Save the profile
            m_profile.save(config, true);
        } catch (ProfileException e) {
            // get the detail Exception info
            String detailMessage = e.getMessage();

            // get rid of java.io.FileNotFoundException from the message
            int index;
            // Removes the exception class name plus the character before it and one character
            // after it. For example "x: java.io.FileNotFoundException: y" becomes "x:y"; when the
            // name is at index 0, two characters after it are removed instead.
            if (detailMessage != null && ((index = detailMessage.indexOf("java.io.FileNotFoundException")) >= 0)) {
                if (index > 0) {
                    index--;
                }
                detailMessage = detailMessage.substring(0, index) + detailMessage.substring(index + 2 + "java.io.FileNotFoundException".length()); // $NON-NLS-1$
            }

            throw new AdminObjectException(detailMessage);
        }

        if (s_log.isDebugEnabled()) {
            s_log.debug("Integrity : save : OUT");
        }
    }

    //
    // Private methods
    //


    /**
     * Load Integrity Information from the profile.
     */
    private void loadIntegrityInfo() {

        if (s_log.isDebugEnabled()) {
            s_log.debug("Integrity : loadIntegrityInfo: IN");
        }

        // Requires initialize to have set the context. Otherwise this throws a
        // NullPointerException.
        Config config = m_context.getConfig();
        m_context.getHost();

        NetProperties netProperties = m_context.getNetProperties();
        if ( netProperties != null ) {
            if ( netProperties.isComponentInstalled("SERVER") )
                m_server = "SERVER";
            if ( netProperties.isComponentInstalled("CLIENT") )
		m_client = "CLIENT";
            if ( s_log.isDebugEnabled() ) {
                s_log.debug("Integrity : loadIntegrityInfo () : installedComponent : " + m_server);
                s_log.debug("Integrity : loadIntegrityInfo () : installedComponent : " + m_client);
            }
        }

        // No installed component found, configure both server and client
        if ( m_server == null && m_client == null ) {
            m_server = "SERVER";
            m_client = "CLIENT";
        }

        // Get Profile
        try {
            // If construction fails, the error is only printed and m_profile stays null. The
            // parameter reads below would then throw, because the server or client section is
            // always enabled here.
            m_profile = new oracle.net.config.Profile(config);
        } catch (ProfileException e) {
            if (s_log.isDebugEnabled()) {
                s_log.debug("ProfileException error num = " + e.errno); // $NON-NLS-1$
            }
            e.printStackTrace();
        }
	if (getServerConfig().equals("true"))
	    {
		// Retrieve the curent values from the profile
		m_serverCheckSum = m_profile.getParameter("SQLNET.CRYPTO_CHECKSUM_SERVER"); // $NON-NLS-1$

		// Carve up a comma delimited list of algorithms
		String algorithms_server_string = m_profile.getParameter("SQLNET.CRYPTO_CHECKSUM_TYPES_SERVER"); // $NON-NLS-1$
		if (algorithms_server_string != null) {
		    StringBuffer buffer = new StringBuffer(algorithms_server_string.trim());
		    // Assumes the value is wrapped in one character on each side, as save writes it, for
		    // example "(SHA1,MD5)". A value shorter than two characters makes substring throw.
		    algorithms_server_string = buffer.substring(1, buffer.length()-1);

		    StringTokenizer st = new StringTokenizer(algorithms_server_string, ",");
		    ArrayList names = new ArrayList();
		    while ( st.hasMoreTokens()) {
			// Store algorithms by display name, not by key value; a value not in the table is
			// skipped, so no null entry is stored
			String name = getAlgorithmName(st.nextToken());
			if (name != null)
			    names.add(name);
		    }
		    m_serverAlgorithms = (String[]) names.toArray(new String[names.size()]);
		}
	    }

	if(getClientConfig().equals("true"))
	    {
		m_clientCheckSum = m_profile.getParameter("SQLNET.CRYPTO_CHECKSUM_CLIENT"); // $NON-NLS-1$
		// Carve up a comma delimited list of algorithms
		String algorithms_client_string = m_profile.getParameter("SQLNET.CRYPTO_CHECKSUM_TYPES_CLIENT"); // $NON-NLS-1$
		if (algorithms_client_string != null) {
		    // Parses the client list the same way as the server list above, with the same
		    // two-character wrapping assumption.
		    StringBuffer buffer = new StringBuffer(algorithms_client_string.trim());
		    algorithms_client_string = buffer.substring(1, buffer.length()-1);

		    StringTokenizer st = new StringTokenizer(algorithms_client_string, ",");
		    ArrayList names = new ArrayList();
		    while ( st.hasMoreTokens()) {
			// Store algorithms by display name, not by key value; a value not in the table is
			// skipped, so no null entry is stored
			String name = getAlgorithmName(st.nextToken());
			if (name != null)
			    names.add(name);
		    }
		    m_clientAlgorithms = (String[]) names.toArray(new String[names.size()]);
		}
	    }

        if (s_log.isDebugEnabled()) {
            s_log.debug("Integrity: Profile created : "+m_profile);
        }

        if ( s_log.isDebugEnabled() ) {
            s_log.debug("Integrity : loadIntegrityInfo : OUT");
        }
    }

    /**
     * Maps a given algorithm value to its algorithm name, ignoring case; null for a value not in
     * the table
     *
     * @param v algorithm value
     * @return algorithm name
     */
    private String getAlgorithmName(String v) {
        String value = v.trim();
        String name = null;
        for (int i = 0; i < m_availableAlgorithms.length; i++) {
            if (m_availableAlgorithms[i][1].equalsIgnoreCase(value)) {
                name = m_availableAlgorithms[i][0];
                break;
            }
        }
        return name;
    }

    /**
     * Maps a given algorithm name to its algorithm value
     *
     * @param n algorithm name
     * @return algorithm value
     */
    private String getAlgorithmValue(String n) {
        String name = n.trim();
        String value = null;
        for (int i = 0; i < m_availableAlgorithms.length; i++) {
            if (m_availableAlgorithms[i][0].equals(name)) {
                value = m_availableAlgorithms[i][1];
                break;
            }
        }
        return value;
    }
}
