/*
 * Reads a database user's attributes from the XML node held by the superclass. Each getter passes
 * a path under "USER/" to CMXMLUtils.selectTextValue, so nothing is cached and every call looks
 * the value up again on the node. toString joins these values onto the superclass text, and only
 * the global username goes through nin.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

/**
 * pointer to an XML document describing an User 
 */

public class XMLUserAccessor extends XMLGranteeAccessor
{

	public XMLUserAccessor (XMLNode node)
	{
		super (node);
	}

	
	public String getDefaultTablespace()
	{
		return CMXMLUtils.selectTextValue (this.getXmlNode(), X_DEFAULT_TS);
	}
	
	
	public String getTemporaryTablespace()
	{
		return CMXMLUtils.selectTextValue (this.getXmlNode(), X_TEMP_TS);
	}
	
	
	public String getPassword()
	{
		return CMXMLUtils.selectTextValue (this.getXmlNode(), X_PASSWORD);
	}
	
	
	public String getPasswordExpiration()
	{
		return CMXMLUtils.selectTextValue (this.getXmlNode(), X_PASSWORD_STATUS);
	}
    
	
	public String getAccountStatus()
	{
		return CMXMLUtils.selectTextValue (this.getXmlNode(), X_ACCOUNT_STATUS);
	}
	
	
	public String getGlobalUsername()
	{
		return CMXMLUtils.selectTextValue (this.getXmlNode(), X_GLOBAL_NAME);
	}
	
	
	public String getDefaultConsumerGroup()
	{
		return CMXMLUtils.selectTextValue (this.getXmlNode(), X_DEF_CONS_GROUP);
	}
	
	
	public String getProfile()
	{
		return CMXMLUtils.selectTextValue (this.getXmlNode(), X_PROFILE);
	}
	
	
	/**
	 * Returns the same "USER" string that is the first step of every path in this class.
	 */
	protected String getTypePathElement()
	{
		return USER;
	}
	

	private static String USER = "USER";
    
	/**
	 * Every path below is X_BASE plus an element name; for example, X_DEFAULT_TS becomes
	 * "USER/DEFAULT_TS". USER must stay declared above this line because static initializers read
	 * it in textual order.
	 */
	private static String X_BASE = USER + "/";
    private static String X_DEFAULT_TS = X_BASE + "DEFAULT_TS";
    private static String X_TEMP_TS = X_BASE + "TEMP_TS";
    private static String X_PASSWORD = X_BASE + "PASSWORD";
	private static String X_PASSWORD_STATUS = X_BASE + "PASSWORD_STATUS";
    private static String X_ACCOUNT_STATUS = X_BASE + "ACCOUNT_STATUS";
    private static String X_GLOBAL_NAME = X_BASE + "GLOBAL_NAME";
    private static String X_DEF_CONS_GROUP = X_BASE + "DEF_CONS_GROUP";
    private static String X_PROFILE = X_BASE + "PROFILE";

	
	public String toString()
	{
		// Each getter runs again here, so every line shows a fresh lookup. Each label after the
		// first follows the two spaces left by the previous "\n  ".
		return super.toString() +
			"  Default tablespace: " + getDefaultTablespace() + "\n  " +
			"Temporary tablespace: " + getTemporaryTablespace() + "\n  " +
			"Profile: " + getProfile() + "\n  " +
			"Password: " + getPassword() + "\n  " +
			"Password expiration: " + getPasswordExpiration() + "\n  " +
			"Account status: " + getAccountStatus() + "\n  " +
			"Global username: " + nin(getGlobalUsername()) + "\n  " +
			"Default consumer group: " + getDefaultConsumerGroup() + "\n";
	}
}
