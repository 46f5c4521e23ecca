/*
 * Holds the credentials for one named listener and checks them. A form binds the masked password
 * through the secret accessors, validate reports a missing password, and login hands the plain
 * password to a ListenerManager to test it. The page description and header texts are built from
 * locale bundles on first request and then cached, so setLocale must be called before either is
 * first read for it to take effect. The URL prefix and default controller URL are plain stored
 * values used when building links.
 */
package oracle.sysman.emo.net.config.listener;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.manager.ListenerManager;

public class ListenerLogin implements Validation
{
	/**
	 * Cached results of getHeader and getPageDescription; null means the text has not been built
	 * yet.
	 */
	private String        m_header = null;
    private String        m_listenerName;
    private String        m_pageDesc = null;
	private String 		  m_password = null;
    private String        m_urlPrefix = null;
    private String        m_defaultControllerURL = null;

    /**
     * Starts as the JVM default locale until setLocale replaces it.
     */
    private Locale        m_locale = Locale.getDefault();

    public ListenerLogin(String listenerName)
    {
        m_listenerName = listenerName;
    }

    public String getListenerName()
    {
        return m_listenerName;
    }

    /**
     * Returns a fixed ten-asterisk mask whenever a non-empty password is held, and an empty string
     * otherwise, so the real value is not what the page shows.
     */
    public String getSecretPassword()
    {
        if((m_password != null) && (!m_password.equals("")))
            return "**********";
        else
            return "";
    }

    /**
     * Ignores null and the exact mask string, so posting back an unchanged masked field keeps the
     * stored password instead of replacing it with asterisks.
     */
    public void setSecretPassword(String password)
    {
        if(password != null && !password.equals("**********"))
            setPassword(password);
    }

    public String getPassword()
    {
        return m_password;
    }

    public void setPassword(String password)
    {
        m_password = password;
    }

	/**
	 * Adds a NET_LOGIN_PSWD entry, with text from the NetMsg bundle, when the password is null or
	 * empty; otherwise it leaves the table untouched.
	 */
	public void validate(Hashtable validationResults)
	{
		ResourceBundle rb = ResourceBundle.getBundle(NetMsg.class.getName(),
												     m_locale);

		if((m_password == null) || m_password.equals(""))
			validationResults.put("NET_LOGIN_PSWD",
								  rb.getString("NO_NET_LOGIN_PSWD"));
	}

    /**
     * Fills the listener name into LSNR_PSWD_HDR as argument {0}; the result is kept, so a later
     * locale change does not alter it.
     */
    public String getPageDescription()
    {
        if(m_pageDesc == null)
        {
            ResourceBundle rb = ResourceBundle.getBundle(ListenerMsg.class.getName(),
                                                         getLocale());
            String []s = new String[1];
            s[0] = m_listenerName;
            MessageFormat mf = new MessageFormat(rb.getString("LSNR_PSWD_HDR"));
            m_pageDesc = mf.format(s);
        }
        return(m_pageDesc);
    }

    public void setURLPrefix(String urlPrefix)
    {
        m_urlPrefix = urlPrefix;
    }

    public String getURLPrefix()
    {
        return m_urlPrefix;
    }

    /**
     * Plain concatenation with no separator: prefix "/app/" and url "page" give "/app/page", while
     * a null prefix returns url unchanged.
     */
    public String resolveURLPrefix(String url)
    {
        return(m_urlPrefix != null ? (m_urlPrefix + url) : url);
    }

    public void setDefaultControllerURL(String defaultControllerURL)
    {
        m_defaultControllerURL = defaultControllerURL;
    }

    public String getDefaultControllerURL()
    {
        return m_defaultControllerURL;
    }

    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    protected Locale getLocale()
    {
        return m_locale;
    }

    /**
     * The SDKUIMsg bundle is loaded without a locale, so it follows the JVM default rather than
     * m_locale; the header fills the TITLE pattern.
     */
    public String getTitle()
    {
        ResourceBundle rb = ResourceBundle.getBundle(SDKUIMsg.class.getName());
        Object []val = new Object[1];
        val[0] = getHeader();
        MessageFormat mf = new MessageFormat(rb.getString("TITLE"));
        return mf.format(val);
    }

    /**
     * Returns null when the password is accepted; otherwise a table whose "mainText" holds the
     * INCORRECT_PASSWORD text or the message of the exception thrown while checking.
     */
    public Hashtable login(WebConfigContext context, WebIOHandler ioHandler, Listeners listeners)
    {
        Hashtable errors = null;

        try
        {
            ListenerManager listenerManager = new ListenerManager(context, ioHandler);
            // The listeners and the plain password must both be set on the manager before
            // isPasswordValid is asked.
            listenerManager.setListeners(listeners);
            listenerManager.setPlainPassword(getPassword());

            if(!listenerManager.isPasswordValid(getListenerName()))
            {
                ResourceBundle rb = ResourceBundle.getBundle(ListenerMsg.class.getName(),
                                                             getLocale());

                errors = new Hashtable();

                errors.put("mainText", rb.getString("INCORRECT_PASSWORD"));
            }
        }
        catch(Exception e)
        {
            errors = new Hashtable();
            errors.put("mainText", e.getMessage());
        }

        return(errors);
    }

	/**
	 * Built once from LISTENER_CREDENTIAL_TITLE in the locale current at the first call.
	 */
	public String getHeader()
	{
		if(m_header == null)
		{
			ResourceBundle rb = ResourceBundle.getBundle(ListenerMsg.class.getName(),
													     getLocale());

			m_header = rb.getString("LISTENER_CREDENTIAL_TITLE");
		}

		return(m_header);
	}
}
