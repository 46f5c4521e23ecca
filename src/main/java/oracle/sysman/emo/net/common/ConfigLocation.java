package oracle.sysman.emo.net.common;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.Validation;

/**
 * This class maintains the location of the configuration files.
 */

public class ConfigLocation
		implements Validation
{

	// Home location
	private String m_oracleHome = null;

	// TNS_ADMIN location
	private String m_tnsAdminLoc = null;

	private Locale m_locale = null;

	private String m_header = null;

	/**
	 * Class constructor.
	 * 
	 * @param oracleHome
	 *            the Oracle Home directory.
	 * @param tnsAdminLoc
	 *            the Net config directory.
	 */
	public ConfigLocation(String oracleHome, String tnsAdminLoc)
	{
		m_oracleHome = oracleHome;
		m_tnsAdminLoc = tnsAdminLoc;
	}

	/**
	 * Gets the Oracle Home directory.
	 * 
	 * @return the Oracle Home directory.
	 */
	public String getOracleHome()
	{
		return m_oracleHome;
	}

	/**
	 * Sets the TNS administration directory.
	 * 
	 * @param tnsAdminLoc
	 *            the location to set.
	 */
	public void setTnsAdminLocation(String tnsAdminLoc)
	{
		m_tnsAdminLoc = tnsAdminLoc;
	}

	/**
	 * Gets the TNS administration directory.
	 * 
	 * @return the TNS administration directory.
	 */
	public String getTnsAdminLocation()
	{
		return m_tnsAdminLoc;
	}

	/**
	 * Validate the fields.
	 * 
	 * @param errors
	 *            the hashtable containing the validation errors.
	 */
	public void validate(Hashtable errors)
	{
		// With a null locale this getBundle overload throws NullPointerException, so setLocale
		// must be called before validate.
		ResourceBundle resources = ResourceBundle.getBundle((netMsgClass != null
				? netMsgClass
				: (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))).getName(), m_locale);

		// Only the TNS_ADMIN location is checked; a null or empty Oracle Home is accepted.
		if (m_tnsAdminLoc == null || m_tnsAdminLoc.equals(""))
			errors.put("CONFIG_LOC", resources.getString("NO_CONFIG_LOC"));

	}

	/**
	 * Sets the locale.
	 * 
	 * @param l
	 *            the locale
	 */
	public void setLocale(Locale l)
	{
		m_locale = l;
	}

	/**
	 * Gets the locale
	 * 
	 * @return the locale
	 */
	protected Locale getLocale()
	{
		return m_locale;
	}

	public String getTitle()
	{
		String tmpStr = MessageFormat.format(ResourceBundle.getBundle((sdkUiMsgClass != null
				? sdkUiMsgClass
				: (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg"))).getName())
				.getString("TITLE"), new Object[]
				{ getHeader() });
		return tmpStr;
	}

	public String getHeader()
	{
		// The header is resolved once with the locale current at first call; later setLocale calls
		// do not change it.
		if (m_header == null)
		{
			m_header = ResourceBundle.getBundle((netMsgClass != null
					? netMsgClass
					: (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))).getName(),
					getLocale()).getString("CHANGE_CONFIG_LOC_TITLE");
		}
		return m_header;
	}

	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class netMsgClass;

	static Class sdkUiMsgClass;

}
