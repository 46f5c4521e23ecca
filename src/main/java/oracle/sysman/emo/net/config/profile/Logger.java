/*
 * Holds the log directory and log file names for the server and client sides of a network profile.
 * initialize reads the installed components and the profile, filling defaults for blank values;
 * save later writes the held values back, so initialize must run first or save returns without
 * writing. Only sides whose component is installed are read and written, and when neither
 * component is detected both sides are handled. Setters change only fields of this object; nothing
 * reaches the profile until save.
 */
package oracle.sysman.emo.net.config.profile;

import oracle.net.config.Config;
import oracle.net.config.Profile;
import oracle.net.config.ProfileException;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.net.common.ConfigContext;
import oracle.sysman.emo.net.common.NetProperties;
import oracle.sysman.emo.net.config.NetworkObjectAttributes;

import org.apache.log4j.Category;

public class Logger extends NetworkObjectAttributes implements Cloneable {
    private static final Category s_log = Category.getInstance("emo.net");

    private static final String DEFAULT_NAME = "LOGGER"; // $NON-NLS-1$

    private String m_serverDirName = null;
    private String m_serverFileName = null;
    private String m_clientDirName = null;
    private String m_clientFileName = null;
    private String m_separator = null;
    private ConfigContext m_context = null;
    private oracle.net.config.Profile m_profile = null;
    private boolean m_isModified = false;

    //
    // Installed Components
    //
    private String m_server = null;
    private String m_client = null;

    public Logger() {
        if (s_log.isDebugEnabled()) {
            s_log.debug("Constuctor : Logger");
        }
    }

    /**
     * Initialize this logging information and load the logging from profile.
     *
     * @param  context a web context which has all things need
     */
    public void initialize(ConfigContext context) {
        m_context = context;

        //
        // Load configuration info
        //
        loadLogInfo();
    }

    /**
     * Returns the string "true" or "false", not a boolean; "true" only when loadLogInfo recorded
     * the server component.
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

    /**
     * Save the logging information back to the profile.
     *
     * @param  config a config from the web context
     * @exception  oracle.sysman.emSDK.admObj.AdminObjectException
     */
    public void save(Config config) throws AdminObjectException {

        if (s_log.isDebugEnabled()) {
            s_log.debug("Logger : save IN");
        }

        // Without a profile, either before initialize or after the profile could not be built,
        // nothing is written or saved.
        if (m_profile == null) {
            return;
        }

	// For each configured side, both parameters are removed first and only non-blank values are
	// set again, so a field cleared to empty or spaces drops the parameter from the profile
	// instead of storing a blank.
	if (getServerConfig().equals("true")) // $NON-NLS-1$
	    {
		// Remove the original log parameters
		m_profile.remParameter("LOG_DIRECTORY_SERVER"); // $NON-NLS-1$
		m_profile.remParameter("LOG_FILE_SERVER"); // $NON-NLS-1$

		// store the new values into the profile
		if (m_serverDirName != null && m_serverDirName.trim().length() > 0) {

		    m_profile.setParameter("LOG_DIRECTORY_SERVER", m_serverDirName); // $NON-NLS-1$
		}
		if (m_serverFileName != null && m_serverFileName.trim().length() > 0) {
		    m_profile.setParameter("LOG_FILE_SERVER", m_serverFileName); // $NON-NLS-1$
		}
	    }

	if(getClientConfig().equals("true"))
	    {
		// Remove the original log parameters
		m_profile.remParameter("LOG_DIRECTORY_CLIENT"); // $NON-NLS-1$
		m_profile.remParameter("LOG_FILE_CLIENT"); // $NON-NLS-1$

		// store the new values into the profile
		if (m_clientDirName != null && m_clientDirName.trim().length() > 0) {

		    m_profile.setParameter("LOG_DIRECTORY_CLIENT", m_clientDirName); // $NON-NLS-1$
		}
		if (m_clientFileName != null && m_clientFileName.trim().length() > 0) {
		    m_profile.setParameter("LOG_FILE_CLIENT", m_clientFileName); // $NON-NLS-1$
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
            // Strips the exception class name from the message together with the character before
            // it and the one after. For "Error: java.io.FileNotFoundException: x" the name starts
            // at 7, index becomes 6, and the result is "Error:" plus " x", giving "Error: x"; at
            // index 0 nothing precedes the name, so the name and the next two characters are
            // dropped.
            if (detailMessage != null && ((index = detailMessage.indexOf("java.io.FileNotFoundException")) >= 0)) {
                if (index > 0) {
                    index--;
                }
                detailMessage = detailMessage.substring(0, index) + detailMessage.substring(index + 2 + "java.io.FileNotFoundException".length()); // $NON-NLS-1$
            }

            // The cleaned message is rethrown as AdminObjectException, the only exception save
            // declares.
            throw new AdminObjectException(detailMessage);
        }

        if (s_log.isDebugEnabled()) {
            s_log.debug("Logger : save OUT");
        }
    }

    /**
     * Each setter also sets m_isModified; nothing in this class resets it.
     */
    public void setServerDirName(String value) {
        m_isModified = true;
        m_serverDirName = value;
    }

    public String getServerDirName() {
        return m_serverDirName;
    }

    public void setServerFileName(String value) {
        m_isModified = true;
        m_serverFileName = value;
    }

    public String getServerFileName() {
        return m_serverFileName;
    }
        public void setClientDirName(String value) {
        m_isModified = true;
        m_clientDirName = value;
    }

    public String getClientDirName() {
        return m_clientDirName;
    }

    public void setClientFileName(String value) {
        m_isModified = true;
        m_clientFileName = value;
    }

    public String getClientFileName() {
        return m_clientFileName;
    }

    //
    // Private methods
    //

    /**
     * Load Logger Information from the profile.
     *
     */
    private void loadLogInfo() {

        if (s_log.isDebugEnabled()) {
            s_log.debug("Logger : loadLoggingInfo IN");
        }

        Config config = m_context.getConfig();
        // The host's file separator and the Oracle home are read up front because the default log
        // directory below is built from them.
        m_separator = m_context.getHost().getFileSeparator();
        String ohome = m_context.getOracleHome();

        // get installed components info
        NetProperties netProperties = m_context.getNetProperties();
        // A null NetProperties leaves both sides unset, which the check below treats like no
        // component found.
        if ( netProperties != null ) {
            if ( netProperties.isComponentInstalled("SERVER") )
                m_server = "SERVER";
            if ( netProperties.isComponentInstalled("CLIENT") )
		m_client = "CLIENT";
            if ( s_log.isDebugEnabled() ) {
                s_log.debug("Logger : loadTraceInfo () :  Installed Component : " + m_server);
                s_log.debug("Logging : loadTraceInfo () :  Installed Component : " + m_client);
            }
        }

        // No installed component found, configure both server and client
        if ( m_server == null && m_client == null ) {
            m_server = "SERVER";
            m_client = "CLIENT";
        }

        // Get Profile
        try {
            // A ProfileException here is logged with its error number and printed rather than
            // thrown to the caller.
            m_profile = new oracle.net.config.Profile(config);
        } catch (ProfileException e) {
            if (s_log.isDebugEnabled()) {
                s_log.debug("ProfileException error num = " + e.errno); // $NON-NLS-1$
            }
            e.printStackTrace();
        }

        if (s_log.isDebugEnabled()) {
            if (m_profile != null)
                s_log.debug("Profile created : " + m_profile);
        }
	if (getServerConfig().equals("true")) // $NON-NLS-1$
	    {
		// Retrieve the curent log parameters from the profile
		m_serverDirName = m_profile.getParameter("LOG_DIRECTORY_SERVER"); // $NON-NLS-1$
		// A missing or blank directory falls back to the network/log folder under the Oracle home;
		// with home OH and separator "/" this gives "OH/network/log", which save later writes back
		// unless the user clears it.
		if (m_serverDirName == null || m_serverDirName.trim().length() == 0)
		    m_serverDirName = ohome + m_separator + "network" + m_separator + "log"; // $NON-NLS-1$

		m_serverFileName = m_profile.getParameter("LOG_FILE_SERVER"); // $NON-NLS-1$
		// The server file defaults to svrsqlnet.log, while the client side below defaults to
		// sqlnet.log.
		if (m_serverFileName == null || m_serverFileName.trim().length() == 0)
		    m_serverFileName = "svrsqlnet.log"; // $NON-NLS-1$
	    }

	if(getClientConfig().equals("true")) // $NON-NLS-1$
	    {
		// Retrieve the curent log parameters from the profile
		m_clientDirName = m_profile.getParameter("LOG_DIRECTORY_CLIENT"); // $NON-NLS-1$
		if (m_clientDirName == null || m_clientDirName.trim().length() == 0)
		    m_clientDirName = ohome + m_separator + "network" + m_separator + "log"; // $NON-NLS-1$

		m_clientFileName = m_profile.getParameter("LOG_FILE_CLIENT"); // $NON-NLS-1$
		if (m_clientFileName == null || m_clientFileName.trim().length() == 0)
		    m_clientFileName = "sqlnet.log"; // $NON-NLS-1$
	    }
        // Sides that were not configured log as null, since their fields are never loaded.
        if (s_log.isDebugEnabled()) {
            s_log.debug("LOG_DIRECTORY_SERVER :" + m_serverDirName); // $NON-NLS-1$
            s_log.debug("LOG_FILE_SERVER :" + m_serverFileName); // $NON-NLS-1$
            s_log.debug("LOG_DIRECTORY_CLIENT :" + m_clientDirName); // $NON-NLS-1$
            s_log.debug("LOG_FILE_CLIENT :" + m_clientFileName); // $NON-NLS-1$
            s_log.debug("Logger : loadLoggingInfo OUT");
        }

    }
}
