package oracle.sysman.emo.xdb.res;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.xdb.XDBUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Builds PL/SQL text for creating and editing XDB resources; every user value passes through
 * escapeLiteral before being placed between single quotes.
 */
public class XDBResourceSQLGenerator extends DBObjectSQLGenerator {

	// Logger assigned to the XDB package
	private static final Category m_logger = Category.getInstance("em.xdb");

	//Attributes for XDB Resource
	private static final String LANG_ATTR = "language";
	private static final String AUTHOR_ATTR = "author";
	private static final String COMMENT_ATTR = "comment";
	private static final String OWNER_ATTR = "owner";
	/**
	 * Maps each attribute key to the XPath that UPDATEXML rewrites; constructEditSQL returns an
	 * empty string for any key missing here.
	 */
	private static final Hashtable m_objXPathHash = new Hashtable();

	static {
		m_objXPathHash.put( LANG_ATTR, "/Resource/Language/text()");
		m_objXPathHash.put(AUTHOR_ATTR,"/Resource/Author/text()");
		m_objXPathHash.put( COMMENT_ATTR, "/Resource/Comment/text()");
		m_objXPathHash.put( OWNER_ATTR, "/Resource/Owner/text()");
	}

	/**
	 * Only "RESFILE" and "RESFOLDER" (any case) produce SQL; any other type is logged and an empty
	 * string is returned. A null type throws NullPointerException.
	 */
	public String getCreateSQL(BaseAdminObject baseobject)
	{
		logDebugMessage("######### XDBResourceSQLGenerator.getCreateSQL() called...");
		String strCreateSql="";
		XDBResourceObject obj = (XDBResourceObject)baseobject;

		if(obj.getResType().equalsIgnoreCase("RESFILE"))
		{
			strCreateSql = constructCreateResFileSQL(obj);
		}
		else if(obj.getResType().equalsIgnoreCase("RESFOLDER"))
		{
			strCreateSql = constructCreateResFolderSQL(obj);
		}
		else
		{
			//handle RESUNKNOWN type - log error
			logMessage("Unknown Resource Type", Priority.ERROR);
		}
		logDebugMessage("######### XDBResourceSQLGenerator.getCreateSQL() returned: " + strCreateSql);
		return strCreateSql;
	}
	public Vector getDropSQLs(DBObject arg1)
	{
		// Returns null rather than an empty Vector, so callers must check for null before
		// iterating.
		return null;
	}
	/**
	 * Emits one statement per changed attribute, so an unchanged object yields an empty Vector. If
	 * the argument is not an XDBResourceObject, the result is also empty.
	 */
	public Vector getEditSQLs(BaseAdminObject arg1)
	{
		logDebugMessage(" ###### XDBResourceSQLGenerator.getEditSQL() method called...");
		Vector vEditingSQLs=new Vector();

		if (arg1 instanceof XDBResourceObject)
		{
			logDebugMessage("###### XDBResourceSQLGenerator.getEditSQLs() method, object is instance of XDBResourceObject");

			//If it is instance of XDBResourceObject, then cast it
			XDBResourceObject obj = (XDBResourceObject)arg1;
			//Get reference of original attributes using getOriginalAttributes() method
			XDBResourceAttributes origAttrib = (XDBResourceAttributes)obj.getOriginalAttributes();
			//Get reference of current attributes using getCurrentAttributes() method
			XDBResourceAttributes currentAttrib = (XDBResourceAttributes)obj.getCurrentAttributes();

			if( !XDBUtil.isSame(origAttrib.getLanguage(),
								currentAttrib.getLanguage()))
			{
				//Since values are not same, so we need to edit the language attribute...
				vEditingSQLs.add( constructEditSQL(LANG_ATTR,
					currentAttrib.getLanguage(), obj.getResName()));
			}
			if( !XDBUtil.isSame(origAttrib.getAuthor(),
								currentAttrib.getAuthor()))
			{
				//Since values are not same, so we need to edit the author attribute...
				vEditingSQLs.add( constructEditSQL(AUTHOR_ATTR,
					currentAttrib.getAuthor(), obj.getResName()));
			}
			if( !XDBUtil.isSame(origAttrib.getComments(),
							    currentAttrib.getComments()))
			{
				//Since values are not same, so we need to edit the comment attribute...
				vEditingSQLs.add( constructEditSQL(COMMENT_ATTR,
					currentAttrib.getComments(), obj.getResName()));
			}

			// SetACL is a procedure call, not SQL, so it is wrapped in its own BEGIN/END to run as
			// a standalone block.
			if( !XDBUtil.isSame(origAttrib.getResACLFile(),
                                currentAttrib.getResACLFile()))
            {
                //Since values are not same, so we need to edit the ACL file...
                vEditingSQLs.add(constructACLSql(obj.getResName(),currentAttrib.getResACLFile(),true));
            }
		}

		logDebugMessage(" ###### XDBResourceSQLGenerator.getEditSQL() method returns vector of size: " +
										vEditingSQLs.size());
		return vEditingSQLs;
	}
	/**
	 * Logs a message at the specified priority level
	 * @param strMessage message to log
	 * @param priority priority of an exception
	 */
	protected void logMessage(String strMessage,Priority priority)
	{
		// DEBUG is routed through logDebugMessage so that the isDebugEnabled check applies.
		if(priority.equals(Priority.DEBUG))
		{
			logDebugMessage(strMessage);
		}
		else
		{
			m_logger.log(priority,strMessage);
		}
	}

	/**
	 * Logs an exception at the specified priority level
	 * @param strMessage message to log
	 * @param throwableobj an exception to be logged
	 * @param priority priority of an exception
	 */
	protected void logException(String strMessage,Throwable throwableobj,Priority priority)
	{
		if(priority.equals(Priority.DEBUG))
		{
			logDebugMessage(strMessage,throwableobj);
		}
		else
		{
			m_logger.log(priority,strMessage,throwableobj);
		}
	}
	/**
	 * Logs a message as a "DEBUG" message
	 * @param strMessage message to log
	 */
	protected void logDebugMessage(String strMessage)
	{
		if(m_logger.isDebugEnabled())
		{
			//Log the message as DEBUG message object
			m_logger.log(Priority.DEBUG,(Object)strMessage);
		}
	}
	/**
	 * Logs an exception as a "DEBUG" message
	 * @param strMessage message to log
	 * @param throwableobj an exception to be logged
	 */
	protected void logDebugMessage(String strMessage,Throwable throwableobj)
	{
		if(m_logger.isDebugEnabled())
		{
			//Log the message as DEBUG message object
			m_logger.log(Priority.DEBUG,(Object)strMessage,throwableobj);
		}
	}

	private String constructCreateResFileSQL(XDBResourceObject obj)
	{
		// Full path is location + "/" + name, e.g. "/home" and "a.xml" give "/home/a.xml". A
		// location ending in "/" gets no extra slash, so "/" and "a.xml" give "/a.xml".
		String strFullRefName = XDBUtil.getFullPath(obj.getResLocation(), obj.getResName());
		StringBuffer sql = new StringBuffer();

		//Prepare declaration for anonymous PL/SQL block - start
		sql.append("DECLARE\n");
		sql.append("retBool BOOLEAN;\n");
		sql.append("BEGIN\n");

		sql.append("retBool:=DBMS_XDB.CreateResource('");
		sql.append(escapeLiteral(strFullRefName) + "','");

		// A null content becomes the text "null" inside the literal, because escapeLiteral returns
		// null and string concatenation prints it.
		sql.append(escapeLiteral(obj.getResContents()) + "');\n");

		//Create ACL part
        sql.append(constructACLSql(strFullRefName,obj.getResACLFile(),false));

		//Add owner part now
		sql.append(constructEditSQL(OWNER_ATTR, obj.getSchemaName(), strFullRefName) + ";\n");

		//Prepare decalartion for anonymous PL/SQL block - end
		sql.append("END;\n");
		return sql.toString();

	}

	private String constructCreateResFolderSQL(XDBResourceObject obj)
	{
		String strFull_Ref_Name = XDBUtil.getFullPath(obj.getResLocation(), obj.getResName());
		StringBuffer sql = new StringBuffer();
		//Prepare declaration for anonymous PL/SQL block - start
		sql.append("DECLARE\n");
		sql.append("retBool BOOLEAN;\n");
		sql.append("BEGIN\n");

		sql.append("retBool:=DBMS_XDB.CreateFolder('");
		// A folder takes only a path; unlike a file, no contents argument is passed.
		sql.append(escapeLiteral(strFull_Ref_Name));
		sql.append("');\n");

		//Create ACL part
        sql.append(constructACLSql(strFull_Ref_Name,obj.getResACLFile(),false));

		//Add owner part now
		sql.append(constructEditSQL(OWNER_ATTR, obj.getSchemaName(), strFull_Ref_Name) + ";\n");

		//Prepare decalartion for anonymous PL/SQL block - end
		sql.append("END;\n");
		return sql.toString();
	}

	/**
     * Create the ACL SQL string. This can have begin and end blocks
     * @param resPath Resource Path
     * @param aclFile ACL File
     * @param appendBlock append begin and end with part of the update string.
     * @return String DB SQL to be used in edit statements
     */
    private String constructACLSql (String resPath, String aclFile, boolean appendBlock){

        StringBuffer acl = new StringBuffer();
        // When true, the call is wrapped so it runs alone; when false, it must be embedded in an
        // enclosing block.
        if (appendBlock) {
            acl.append("BEGIN\n");
        }
        acl.append( "DBMS_XDB.SetACL('");
        acl.append( escapeLiteral(resPath) );
        acl.append( "','" );
        acl.append( escapeLiteral(aclFile) );
        acl.append( "');\n");
        if (appendBlock) {
            acl.append("END;\n");
        }
        return acl.toString();
    }


	/**
	* Construct the SQL for the edit scenario -- Exclusively for XDB Resource only
	* @param attrName Name of the attribute
	* @param value New value of the attribute
	* @param objectName Name of the object
	* @return String DB SQL to be used in edit statements
	*/
	private String constructEditSQL(String attrName,String value,String objectName)
	{
		// The UPDATE is returned without a terminating ";" so the caller decides how it is
		// terminated.
		StringBuffer updateSQL = new StringBuffer();

		//Check if attrName is in hash table
		if(m_objXPathHash.containsKey(attrName))
		{
			updateSQL.append("UPDATE resource_view ");
			updateSQL.append("SET res = UPDATEXML( res, '");
			updateSQL.append(m_objXPathHash.get(attrName).toString());
			updateSQL.append("', '");
			// A null value prints "null" inside the quotes instead of producing SQL NULL.
			updateSQL.append(escapeLiteral(value));
			updateSQL.append("') WHERE any_path = '");
			updateSQL.append(escapeLiteral(objectName));
			updateSQL.append("'");
		}

		logDebugMessage(" #### XDBResourceSQLGenerator.constructEditSQL() returned " +
			updateSQL.toString() + " for attribute name:" + attrName +
			" and object name:" + objectName);

		return updateSQL.toString();
	}

	/**
	 * Doubles single quotes so the value can be placed inside a SQL string literal
	 * @param value value to be placed in a literal
	 * @return String value with single quotes doubled
	 */
	private static String escapeLiteral(String value)
	{
		// Null is passed back unchanged, so callers appending it get the text "null".
		if (value == null)
		{
			return null;
		}
		StringBuffer buf = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			// Each quote is doubled, e.g. O'Brien becomes O''Brien, so the value cannot close the
			// literal early.
			if (c == '\'')
			{
				buf.append('\'');
			}
			buf.append(c);
		}
		return buf.toString();
	}
}
