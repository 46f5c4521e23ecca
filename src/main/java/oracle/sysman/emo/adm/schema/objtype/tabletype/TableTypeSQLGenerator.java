/*
 * Generates DROP, CREATE and CREATE OR REPLACE statements for a table type from the getters of a
 * TableType, through a shared instance that is created lazily. Create and edit share
 * getCompleteDatatype, which renders the element type that follows AS TABLE OF. The edit statement
 * is empty when isObjectChanged finds no difference.
 */
package oracle.sysman.emo.adm.schema.objtype.tabletype;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.objtype.TypeUtils;

public class TableTypeSQLGenerator extends DBObjectSQLGenerator
{
	//-----------------------------------------------------------------
	// Singleton
	//-----------------------------------------------------------------
	private static TableTypeSQLGenerator s_instance = null;

	/**
	 * getInstance
	 *
	 * @return
	 */
	public static TableTypeSQLGenerator getInstance()
	{
		if (s_instance == null)
			s_instance = new TableTypeSQLGenerator();
		return s_instance;
	}

	//=================================================================
	// SQL Generation methods
	//=================================================================

	private String getDropSQL(BaseAdminObject obj)
	{
		String SQLTemplate = "DROP TYPE %s.%s";
		TableType tableTypeObj = (TableType)obj;
		// Schema and object name each go through addQuotes before substitution into the template.
		return (doSubs(SQLTemplate, new String[] {BeanUtils.addQuotes(tableTypeObj.getAttrSchemaName()), BeanUtils.addQuotes(tableTypeObj.getName())}));
	}

	/**
	 * getDropSql
	 *
	 * @param obj
	 * @return drop sqls
	 */
	public Vector getDropSQLs(DBObject obj)
	{
		// Always returns a one-element list holding the single DROP statement.
		Vector drops = new Vector(1);
		drops.addElement(getDropSQL(obj));
		return (drops);
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emo.adm.EMObjectSQLGenerator#getCreateSQL(oracle.sysman.emSDK.admObj.BaseAdminObject)
	 */
	public String getCreateSQL(BaseAdminObject obj)
	{
		TableType tableTypeObj = (TableType)obj;
		String createSql = "CREATE TYPE " +
		                   BeanUtils.addQuotes(tableTypeObj.getAttrSchemaName()) + "." +
		                   BeanUtils.addQuotes(tableTypeObj.getName()) + " AS TABLE OF ";
		String completeTypeName = getCompleteDatatype(tableTypeObj);
		createSql += completeTypeName;
		return createSql;
	}

	private String getCompleteDatatype(TableType tableTypeObj)
	{
		String sSQLString = "";
		String sTypeName = tableTypeObj.getTypeName();
		String sTypeLength = tableTypeObj.getTypeLength();
		String sTypePrecision = tableTypeObj.getTypePrecision();
		boolean bTypeRef = tableTypeObj.getTypeRef();
		String sTypeSchema = tableTypeObj.getTypeSchema();

		// Predefined types are written by name with an optional size. Length 30 with no precision
		// gives VARCHAR2(30), and length 10 with precision 2 gives NUMBER(10, 2); a precision
		// without a length is dropped.
		if (TypeUtils.isPredefinedObjectType(sTypeName))
		{
			sSQLString = sSQLString + sTypeName;
			if (!sTypeLength.equals(""))
			{
				if (sTypePrecision.equals(""))
				{
					sSQLString = sSQLString + "(" + sTypeLength + ")";
				}
				else
					sSQLString = sSQLString + "(" + sTypeLength + ", " + sTypePrecision + ")";
			}
		}
		else
		{
			// User types get an optional REF prefix and an optional quoted schema with a dot,
			// followed by the quoted type name.
			if (bTypeRef)
			{
				sSQLString = sSQLString + "REF ";
			}
			if (!sTypeSchema.equals(""))
			{
				sSQLString = sSQLString + BeanUtils.addQuotes(sTypeSchema) + ".";
			}
			sSQLString = sSQLString + BeanUtils.addQuotes(sTypeName);
		}
		return sSQLString;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emo.adm.EMObjectSQLGenerator#getEditSQL(oracle.sysman.emSDK.admObj.BaseAdminObject)
	 */
	public String getEditSQL(BaseAdminObject obj)
	{
		TableType tableTypeObj = (TableType)obj;
		String sSQLString = "";
		String alterSQL = "";

		// An unchanged object produces an empty string instead of a statement.
		if (!tableTypeObj.isObjectChanged())
			return "";

		// create the first part of the alter statement
		alterSQL = "CREATE OR REPLACE TYPE " +
		           BeanUtils.addQuotes(tableTypeObj.getAttrSchemaName()) + "." +
		           BeanUtils.addQuotes(tableTypeObj.getName()) + " AS TABLE OF ";
		String fullTypeName = getCompleteDatatype(tableTypeObj);
		alterSQL += fullTypeName;

		return alterSQL;
	}
}
