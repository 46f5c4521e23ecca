/*
 * Builds DROP TYPE statements for table types: one statement for the single object in a context,
 * or an array for a batch delete. The handler is a shared instance, created lazily behind a
 * private constructor.
 */
package oracle.sysman.emo.adm.schema.objtype.tabletype;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

public class TableTypeCommandHandler
		  extends SchemaObjectCommandHandler
{

	private static TableTypeCommandHandler s_TableTypeCommandHandler;

	/**
	 * TableTypeCommandHandler
	 */
	private TableTypeCommandHandler() {}

	/**
	 * getDeleteSQL
	 *
	 * @param context
	 * @return
	 * @exception DBObjectCommandException
	 */
	protected String getDeleteSQL(AdminObjectContext context) throws DBObjectCommandException
	{
		// Schema and name are wrapped in literal double quotes, so HR and ADDR give DROP TYPE
		// "HR"."ADDR".
		return doSubs("DROP %s \"%s\".\"%s\"", new String[] {"TYPE", this.getSchemaName(context), this.getObjectName(context)});
	}

	/**
	 * getDeleteSQLs
	 *
	 * @param context
	 * @return
	 * @exception DBObjectCommandException
	 */
	protected String[] getDeleteSQLs(AdminObjectContext context) throws DBObjectCommandException
	{
		String[] sql = null;
		Vector m_oNames;
		Vector m_sNames;
		int countOfSql;

		m_sNames = (Vector)context.getContextAttribute("snames");
		m_oNames = (Vector)context.getContextAttribute("onames");

		// One DROP statement per schema/object name pair on the context
		countOfSql = m_oNames.size();
		sql = new String[countOfSql];

		for (int i = 0; i < countOfSql; i++)
			sql[i] = (doSubs("DROP %s \"%s\".\"%s\"", new String[] {"TYPE", (String)m_sNames.elementAt(i), (String)m_oNames.elementAt(i)}));

		return (sql);
	}

	/**
	 * getInstance
	 *
	 * @return
	 */
	public static TableTypeCommandHandler getInstance()
	{
		if (s_TableTypeCommandHandler == null)
		{
			s_TableTypeCommandHandler = new TableTypeCommandHandler();
		}
		return (s_TableTypeCommandHandler);
	}
}
