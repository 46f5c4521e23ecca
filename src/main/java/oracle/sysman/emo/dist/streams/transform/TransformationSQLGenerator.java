/*
 * Builds the PL/SQL text that creates, modifies and drops a transformation from the current
 * attributes of a Transformation object, using the templates in TransformationSQLList.
 * getCreateSQL, getEditSQL and the two ForCommit methods wrap their statements in one BEGIN ...
 * END; block. Create first emits CREATE_TRANSFORMATION, then one MODIFY_TRANSFORMATION per
 * attribute expression when individual attributes were chosen. Edit emits only MODIFY statements,
 * and only when current and original attributes differ. Every schema, name and expression passes
 * through escapeQuotes before substitution.
 */
package oracle.sysman.emo.dist.streams.transform;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

import org.apache.log4j.Category;

/**
 * Shared generator, obtained through getInstance; it holds no per-object state, so one instance
 * serves every Transformation.
 */
public class TransformationSQLGenerator extends DBObjectSQLGenerator
{
	private static final Category s_log = Category.getInstance("emo.streams");

	private static TransformationSQLGenerator thisInstance = null;
	private static final String BEGIN = "BEGIN ";
	private static final String END = "END;";

	public static synchronized TransformationSQLGenerator getInstance()
	{
		if (thisInstance == null)
		{
			thisInstance = new TransformationSQLGenerator();
		}

		return thisInstance;
	}

	/**
	 * Returns a one-element Vector; the DROP_TRANSFORMATION template already carries its own
	 * begin/end, so no BEGIN/END wrapping is added here.
	 */
	public Vector getDropSQLs(DBObject theObject)
	{
		if(s_log.isDebugEnabled())
		{
			s_log.debug("TransformationSQLGenerator.getDropSQLs:IN");
		}
		Vector returnStrings = new Vector();
		TransformationAttributes attrs =
				(TransformationAttributes) ((Transformation) theObject).
				getCurrentAttributes();

		// params follow the placeholder order of DROP_TRANSFORMATION: schema, then name.
		String params[] = new String[2];
		params[0] = escapeQuotes(attrs.getSchemaName());
		params[1] = escapeQuotes(attrs.getTransformationName());

		String returnStr =
				doSubs(TransformationSQLList.DROP_TRANSFORMATION, params);
		returnStrings.add(returnStr);

		if(s_log.isDebugEnabled())
		{
			s_log.debug("TransformationSQLGenerator.getDropSQLs:OUT: DropSQL is: " + returnStr);
		}
		return returnStrings;
	}

	/**
	 * In "entireObject" mode the implementation rides inside CREATE_TRANSFORMATION and the false
	 * flag suppresses a duplicate MODIFY. In "individualAttributes" mode CREATE gets a null
	 * transformation and the per-attribute MODIFY calls follow it inside the same block.
	 */
	public String getCreateSQL(BaseAdminObject baseObject)
	{
		if(s_log.isDebugEnabled())
		{
			s_log.debug("TransformationSQLGenerator.getCreateSQL: IN");
		}
		Transformation transformation = (Transformation)baseObject;

		StringBuffer sql = new StringBuffer();

		sql.append(BEGIN);

		// Get SQL statements to create transformation
		String returnStr = getCreateTransformationSQL(transformation);

		// next handle multiple ADD functions in IndividualAttributes
		String modifySQLStr = getModifyTransformationSQLs(transformation,false);

		sql.append(returnStr);
		sql.append(modifySQLStr);
		sql.append(END);

		if(s_log.isDebugEnabled())
		{
			s_log.debug("TransformationSQLGenerator.getCreateSQL: OUT: " + sql.toString());
		}
		return sql.toString();
	}

	/**
	 * Returns an empty string instead of an empty BEGIN END; block when the create statement is
	 * blank.
	 */
	protected String getCreateTransSQLForCommit(Transformation transformation)
	{
		if(s_log.isDebugEnabled())
		{
			s_log.debug("TransformationSQLGenerator.getCreateTransSQLForCommit: IN. Transformation:"+transformation);
		}
		StringBuffer sql = new StringBuffer();
		String returnStr = getCreateTransformationSQL(transformation);

		if(returnStr!=null && !returnStr.trim().equals(""))
		{
			sql.append(BEGIN);
			sql.append(returnStr);
			sql.append(END);
		}

		if(s_log.isDebugEnabled())
		{
			s_log.debug("TransformationSQLGenerator.getCreateTransSQLForCommit: OUT: " + sql.toString());
		}
		return sql.toString();
	}

	/**
	 * Same as the create variant but for the per-attribute MODIFY statements only. The false flag
	 * means an "entireObject" transformation yields an empty string here.
	 */
	protected String getModifyTransSQLForCommit(Transformation transformation)
	{
		if(s_log.isDebugEnabled())
		{
			s_log.debug("TransformationSQLGenerator.getModifyTransSQLForCommit: IN. Transformation:"+transformation);
		}
		StringBuffer sql = new StringBuffer();
		String modifySQLStr = getModifyTransformationSQLs(transformation,false);
		if(modifySQLStr!=null && !modifySQLStr.trim().equals(""))
		{
			sql.append(BEGIN);
			sql.append(modifySQLStr);
			sql.append(END);
		}

		if(s_log.isDebugEnabled())
		{
			s_log.debug("TransformationSQLGenerator.getModifyTransSQLForCommit: OUT: " + sql.toString());
		}
		return sql.toString();
	}

	/**
	 * The true flag makes "entireObject" mode emit a MODIFY with attribute_number 0, since no
	 * CREATE statement carries the implementation on edit.
	 */
	public final String getEditSQL(BaseAdminObject baseObject)
	{
		if(s_log.isDebugEnabled())
		{
			s_log.debug("TransformationSQLGenerator.getEditSQL: IN");
		}
		Transformation transformation = (Transformation)baseObject;

		TransformationAttributes currentAttrs =
				(TransformationAttributes)transformation.getCurrentAttributes();

		TransformationAttributes origAttrs =
				(TransformationAttributes)transformation.getOriginalAttributes();

		if(currentAttrs.equals(origAttrs))
		{
			if(s_log.isDebugEnabled())
			{
				s_log.debug("TransformationSQLGenerator.getEditSQL: OUT . Current and Original Attributes are same. Returning Null");
			}
			return "";
		}

		StringBuffer sql = new StringBuffer();

		// next handle multiple ADD functions in IndividualAttributes
		String modifySQLStr = getModifyTransformationSQLs(transformation,true);
		if(modifySQLStr!=null && !modifySQLStr.trim().equals(""))
		{
			sql.append(BEGIN);
			sql.append(modifySQLStr);
			sql.append(END);
		}

		return sql.toString();
	}

	/**
	 * params follow CREATE_TRANSFORMATION's seven placeholders: schema, name, from schema, from
	 * type, to schema, to type, transformation.
	 */
	private String getCreateTransformationSQL(Transformation transformation)
	{
		TransformationAttributes attrs  =
			(TransformationAttributes)transformation.getCurrentAttributes();

		String[] params = new String[7];
		params[0] = escapeQuotes(attrs.getSchemaName());
		params[1] = escapeQuotes(attrs.getTransformationName());

		String fromTypeFull = attrs.getTransformFrom();
		if(fromTypeFull != null && !fromTypeFull.trim().equals(""))
		{
			fromTypeFull = fromTypeFull.trim();
			// Splits "SCOTT.EMP_T" into "SCOTT" and "EMP_T". Without a dot only the schema slot is
			// filled and params[3] stays null; tokens after the second are ignored.
			StringTokenizer st = new StringTokenizer(fromTypeFull,".");
			if(st.hasMoreTokens())
				params[2] = escapeQuotes(st.nextToken()); // From_Type Schema
			if(st.hasMoreTokens())
				params[3] = escapeQuotes(st.nextToken());	// From_Type Name
		}

		String toTypeFull = attrs.getTransformTo();
		if(toTypeFull != null && !toTypeFull.trim().equals(""))
		{
			toTypeFull = toTypeFull.trim();
			StringTokenizer st = new StringTokenizer(toTypeFull,".");
			if(st.hasMoreTokens())
				params[4] = escapeQuotes(st.nextToken());	// To_Type Schema
			if(st.hasMoreTokens())
				params[5] = escapeQuotes(st.nextToken());	// To_Type Name
		}

		String theImplementation = null;

		// implementation converted to string
		String selectRadioBtn =
				attrs.getSelectTransformationAttribute();

		// The implementation is set only for "entireObject" mode. In "individualAttributes" mode
		// params[6] stays null and the attribute expressions are added later as MODIFY calls.
		if (selectRadioBtn != null && selectRadioBtn.
				equals("entireObject"))
		{
			String selectRadioRadioTEO =
					attrs.getTransformationExpression();
			if (selectRadioRadioTEO != null && selectRadioRadioTEO.
					equals("userDefinedFunction"))
			{
				theImplementation =
						appendDefaultArguments(attrs.getTransformationFunction());
			}
			else if (selectRadioRadioTEO != null && selectRadioRadioTEO.equals("sqlExpression"))
			{
				theImplementation = attrs.getSqlExpression();
			}
		}

		if (theImplementation != null && !theImplementation.trim().equals(""))
		{
			// The template leaves transformation unquoted, so the quotes are added here; for
			// example my_fn becomes 'my_fn(source.user_data)'.
			params[6] = new StringBuffer().append("'").append(escapeQuotes(theImplementation)).
					append("'").toString();
		}
		else
		{
			params[6] = null;
		}

		String returnStr = doSubs(TransformationSQLList.CREATE_TRANSFORMATION,params);

		if(s_log.isDebugEnabled())
		{
			s_log.debug("TransformationSQLGenerator.getCreateTransformationSQL: OUT.The return str is "+returnStr);
		}
		return returnStr;

	} // getCreateTransformationSQL

	private String getModifyTransformationSQLs(Transformation transformation,
			boolean	addEntireObject)
	{
		StringBuffer  sql = new StringBuffer();

		TransformationAttributes attrs =
				(TransformationAttributes)transformation.getCurrentAttributes();

		// selectRadioBtn is dereferenced directly, so callers must ensure the mode attribute is
		// set.
		String selectRadioBtn = attrs.getSelectTransformationAttribute();
		if(selectRadioBtn.equals("entireObject"))
		{
			if(addEntireObject)
			{
				sql.append(getModifySQLForEntireObject(transformation));
			}
		}
		else if(selectRadioBtn.equals("individualAttributes"))
		{
			getModifySQLForIndividualAttributes(transformation,sql);
		}

		if(s_log.isDebugEnabled())
		{
			s_log.debug("FINAL MODIFY SQL IS: " + sql.toString());
		}

		return sql.toString();
	}

	private String getModifySQLForEntireObject(Transformation transformation)
	{
		TransformationAttributes attrs =
				(TransformationAttributes)transformation.getCurrentAttributes();

		ObjectExpression objExprObj = null;

		String params[] = new String[4];

		params[0] = escapeQuotes(attrs.getSchemaName());
		params[1] = escapeQuotes(attrs.getTransformationName());
		// Attribute number 0 addresses the whole object, matching the attribute = 0 rows the list
		// query labels 'ENTIRE'.
		params[2] = "0";

		String theImplementation = null;

		String selectRadioRadioTEO = attrs.getTransformationExpression();
		if (selectRadioRadioTEO.equals("userDefinedFunction"))
		{
			theImplementation = appendDefaultArguments(attrs.getTransformationFunction());
		}
		else if (selectRadioRadioTEO.equals("sqlExpression"))
		{
			theImplementation = attrs.getSqlExpression();
		}

		if (theImplementation != null && !theImplementation.trim().equals(""))
		{
			params[3] = new StringBuffer().append("'").append(escapeQuotes(theImplementation)).
					append("'").toString();
		}
		else
		{
			params[3] = null;
		}

		return doSubs(TransformationSQLList.MODIFY_TRANSFORMATION,params);
	}

	private void getModifySQLForIndividualAttributes(Transformation transformation,StringBuffer sql)
	{
		TransformationAttributes attrs =
				(TransformationAttributes)transformation.getCurrentAttributes();

		Vector objExpressionList = attrs.getObjExpressionList();

		String returnStr = null;

		// Each ObjectExpression becomes one MODIFY_TRANSFORMATION call targeting its attribute
		// number. The statements are appended to the caller's buffer in list order.
		for(int i=0;i<objExpressionList.size();i++)
		{
			returnStr = null;

			String params[] = new String[4];
			params[0] = escapeQuotes(attrs.getSchemaName());
			params[1] = escapeQuotes(attrs.getTransformationName());

			ObjectExpression objExprObj =
				(ObjectExpression)attrs.getObjExpressionList().elementAt(i);

			params[2] = new Integer(objExprObj.getAttributeNumber()).toString();

			String theImplementation = null;

			String selectRadioRadioTEO = objExprObj.getSelectedExpressionType();
			if (selectRadioRadioTEO.equals("userDefinedFunction"))
			{
				theImplementation =	appendDefaultArguments(objExprObj.getFunctionName());
			}
			else if (selectRadioRadioTEO.equals("sqlExpression"))
			{
				theImplementation = objExprObj.getSqlExpression();
			}

			if (theImplementation != null && !theImplementation.trim().equals(""))
			{
				params[3] = new StringBuffer().append("'").append(escapeQuotes(theImplementation)).
						append("'").toString();
			}
			else
			{
				params[3] = null;
			}

			// Attributes with a blank or unrecognised expression type produce no statement rather
			// than a MODIFY with a null transformation.
			if(params[3]!=null)
			{
				returnStr = doSubs(TransformationSQLList.MODIFY_TRANSFORMATION,params);
				sql.append(returnStr);
			}

			if(s_log.isDebugEnabled())
			{
				s_log.debug("TransformationSQLGenerator.getModifySQLForIndividualAttributes: returnStr SQL: "+returnStr);
			}
		}

		if(s_log.isDebugEnabled())
		{
			s_log.debug("TransformationSQLGenerator.getModifySQLForIndividualAttributes: OUT. Generated SQL: "+sql);
		}
	}

	/**
	 * Turns a bare function name into a call on the message payload, for example "conv" becomes
	 * "conv(source.user_data)". Null or blank input is returned unchanged, so callers test for
	 * blank afterwards.
	 */
	private String appendDefaultArguments(String inputString)
	{
		String rString = new String ("(source.user_data)");

		if( inputString != null && !inputString.trim().equals("") )
			return inputString.concat(rString);

		return inputString;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, for example
	 * O'Brien becomes O''Brien. Null stays null.
	 */
	private static String escapeQuotes(String value)
	{
		if (value == null)
			return null;

		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}
}
