/*
 * Builds DROP TYPE statements for object types: one for the schema and object named by the
 * context, or one per entry of the context's "snames" and "onames" vectors, paired by index. A
 * single handler is created on first request and shared.
 */
package oracle.sysman.emo.adm.schema.objtype.objecttype;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

public class ObjectTypeCommandHandler extends SchemaObjectCommandHandler {
	private static ObjectTypeCommandHandler s_ObjectTypeCommandHandler = null;

	private       ObjectTypeCommandHandler()
	{
	    super();
	}

	/**
	 * Get the delete SQL statement for the object type in the given context
	 *
	 * @param header
	 * @return the DROP TYPE statement
	 * @throws DBObjectCommandException
	 */
	protected String getDeleteSQL(AdminObjectContext header) throws DBObjectCommandException
	{
		// Schema and object names are placed in double quotes, so SQL keeps their exact case.
		String tmpl = "DROP %s \"%s\".\"%s\"";
		String args[] = new String[] {"TYPE", getSchemaName(header), getObjectName(header)};
		String sql  = doSubs(tmpl, args);
		return sql;
	}

	protected String[] getDeleteSQLs(AdminObjectContext header) throws DBObjectCommandException
	{
		Vector schemas = (Vector)header.getContextAttribute("snames");
		Vector objects = (Vector)header.getContextAttribute("onames");
		// The count comes from the object names, so schemas must hold at least as many entries or
		// elementAt throws.
		int count = objects.size();
		String[] sqls = new String[count];
		String tmpl = "DROP %s \"%s\".\"%s\"";

		for (int i = 0; i < count; i++) {
			String args[] = new String[] {"TYPE", (String)schemas.elementAt(i), (String)objects.elementAt(i)};
			sqls[i] = doSubs(tmpl, args);
		}

		return sqls;
	}


	/**
	 * Get CommandHandler instance.
	 *
	 * @return the shared ObjectTypeCommandHandler
	 */
	public static ObjectTypeCommandHandler getInstance()
	{
		// Created on the first call; later calls return that instance.
		if (s_ObjectTypeCommandHandler == null) {
			s_ObjectTypeCommandHandler = new ObjectTypeCommandHandler();
		}

		return s_ObjectTypeCommandHandler;
	}
}
