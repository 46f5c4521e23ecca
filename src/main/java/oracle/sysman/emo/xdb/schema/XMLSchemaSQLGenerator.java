package oracle.sysman.emo.xdb.schema;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

import org.apache.log4j.Priority;

/**
 * Class for generating the XMLSchema Sqls.
 * 
 */

public class XMLSchemaSQLGenerator extends DBObjectSQLGenerator
{

	private static final org.apache.log4j.Category m_logger = 
		org.apache.log4j.Category.getInstance("em.xdb");

	/**
	   No specific drop SQLs for this code.
	 */
	public java.util.Vector getDropSQLs(DBObject object)
	{
		// Returns null, not an empty vector, so callers must handle null.
		return null;
	}

	/**
	   Get slightly different call for registerschema depending as to whether
	   the resource is from a URL/XMLDB file versus a local file, user input
	   or FS file.
	 */
	public String getCreateSQL(BaseAdminObject object)  
	{

		XMLSchemaObject xmlSchemaObj = (XMLSchemaObject)object;
		String strResSource =  xmlSchemaObj.getResSource();
		logDebugMessage(" ####### XMLSchemaSQLGenerator.getCreateSQL() called for source: "+ strResSource);

		String strSQL = "";          

		// A null source throws NullPointerException. An unknown source falls through and yields an
		// empty string.
		if (strResSource.equalsIgnoreCase("URLSOURCE") ||
			strResSource.equalsIgnoreCase("XMLDBSOURCE"))
		{
			strSQL = getRegSchemaCreateSQLUsingURI(xmlSchemaObj);
		}
		else if (strResSource.equalsIgnoreCase("USERSOURCE") ||
							strResSource.equalsIgnoreCase("FILESOURCE"))
		{
			strSQL = getRegSchemaCreateSQLUsingCLOB(xmlSchemaObj);
		}
		return strSQL;
	}  

	/*=========================================================================
	 * logmessage using the Log4j framework..
	 * @param message The log message.
	 * @priority The  log4j priority for the message.
	 *=========================================================================*/
	protected void logMessage(String message , Priority priority)
	{
		// DEBUG goes through logDebugMessage, so it is written only when debug is enabled for
		// "em.xdb".
		if(priority.equals(Priority.DEBUG))
		{
			logDebugMessage(message);
		}
		else
		{
			m_logger.log( priority, message);
		}
	}


	/*==========================================================================
	 * logException into LOG4J framework, allows stack trace to be logged.
	 * @param message The log message
	 * @praram exception The exception to dump stack trace of.
	 * @param The  log4j priority of message
	 *==========================================================================*/
	protected void logException(String message, Throwable exception, Priority priority)
	{
		if(priority.equals(Priority.DEBUG))
		{
			logDebugMessage(message, exception);
		}
		else
		{
			m_logger.log( priority, message,  exception);
		}
	}


	/*=========================================================================
	 * logmessage using the Log4j framework in DEBUG mode.
	 * @param message The log message.
	 *=========================================================================*/
	protected void logDebugMessage(String message )
	{
		if (m_logger.isDebugEnabled()) {
			m_logger.log( Priority.DEBUG, message);
		}
	}



	/*=========================================================================
	 * logmessage using the Log4j framework in DEBUG mode,
	 * @param message The log message.
	 * @param exception Throwable object to get stack trace information from.
	 *=========================================================================*/
	protected void logDebugMessage(String message, Throwable exception )
	{
		if (m_logger.isDebugEnabled()) {
			m_logger.log( Priority.DEBUG, message,  exception);
		}
	}

	
	private String getRegSchemaCreateSQLUsingURI(XMLSchemaObject xmlSchemaObj ) 
	{
		String strSQL = "";
		// propagates textual info from all the forms.
    
		String xmlSchemaData[] = new String[8];
		// Element order must match the parameter list documented above REGISTERXMLSCHEMA_USINGURI
		// (0 to 7).
		xmlSchemaData[0] = "'" +  escapeLiteral(xmlSchemaObj.getResURLName()) + "'";
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("sys.UriFactory.getUri('");
		// The schemadoc argument here is a sys.UriFactory.getUri(...) expression, not a quoted
		// document, so the database fetches the content itself.
		if ( xmlSchemaObj.getResSource().equalsIgnoreCase("XMLDBSOURCE")) {
			strBuff.append(escapeLiteral(xmlSchemaObj.getXmlDBResName()));

		}
		else if (xmlSchemaObj.getResSource().equalsIgnoreCase("URLSOURCE") ) {
			strBuff.append(escapeLiteral(xmlSchemaObj.getResURL()));
		}
		strBuff.append("')");
		xmlSchemaData[1] = strBuff.toString();
		xmlSchemaData[2] = getBooleanString( xmlSchemaObj.isSchemaLocal() );
		xmlSchemaData[3] = getBooleanString( xmlSchemaObj.isGenObjTypes() );
		// for Java bindings use false
		xmlSchemaData[4] = getBooleanString( false );
		xmlSchemaData[5] = getBooleanString( xmlSchemaObj.isGenObjTables() );
		xmlSchemaData[6] = getBooleanString( xmlSchemaObj.isIgnoreRegErrors() );
		// A null owner is emitted as the unquoted SQL keyword null, not the string 'null'.
		xmlSchemaData[7] = xmlSchemaObj.getSchemaName() == null ? "null" : "'" + escapeLiteral(xmlSchemaObj.getSchemaName())+"'";
        
		strSQL =  doSubs(XMLSchemaSQLList.REGISTERXMLSCHEMA_USINGURI, xmlSchemaData);
		return strSQL;        
	}


	private String getRegSchemaCreateSQLUsingCLOB( XMLSchemaObject xmlSchemaObj)
	{
		String strSQL = "";
		
		// propagates textual info from all the forms.
		String xmlSchemaData[] = new String[7];

		// Order must match the parameter list above REGISTERXMLSCHEMA_USINGCLOB. It has no
		// schemadoc slot because that value is bound later as a CLOB.
		xmlSchemaData[0] = "'" + escapeLiteral(xmlSchemaObj.getResURLName()) + "'";
    		xmlSchemaData[1] = getBooleanString( xmlSchemaObj.isSchemaLocal() );
    		xmlSchemaData[2] = getBooleanString( xmlSchemaObj.isGenObjTypes() );
    		// for java bindings use false
		xmlSchemaData[3] = getBooleanString( false );
		xmlSchemaData[4] = getBooleanString( xmlSchemaObj.isGenObjTables() );
		xmlSchemaData[5] = getBooleanString( xmlSchemaObj.isIgnoreRegErrors() );
		xmlSchemaData[6] = xmlSchemaObj.getSchemaName() == null ? "null" : "'" + escapeLiteral(xmlSchemaObj.getSchemaName())+"'";
        
		strSQL =  doSubs(XMLSchemaSQLList.REGISTERXMLSCHEMA_USINGCLOB, xmlSchemaData);
		return strSQL;
	}

	/**
	 * Doubles each single quote for use inside a SQL string literal, for example it's becomes
	 * it''s. A null value returns the bare word null.
	 */
	private String escapeLiteral(String strValue)
	{
		if (strValue == null) {
			return "null";
		}
		StringBuffer strBuff = new StringBuffer(strValue.length());
		for (int i = 0; i < strValue.length(); i++) {
			char c = strValue.charAt(i);
			if (c == '\'') {
				strBuff.append('\'');
			}
			strBuff.append(c);
		}
		return strBuff.toString();
	}

	/**
	 * Yields PL/SQL boolean literals TRUE or FALSE, placed into the SQL unquoted.
	 */
	private String getBooleanString(boolean bValue)
	{
	    String s = "FALSE";
	    if (bValue) s = "TRUE";
	    return s;
	}
}
