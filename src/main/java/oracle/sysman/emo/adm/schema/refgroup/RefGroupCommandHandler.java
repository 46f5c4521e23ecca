/*
 * Builds PL/SQL blocks that call DBMS_REFRESH.DESTROY to drop refresh groups: one block for a
 * single object, or one per entry for a batch. Schema and group names are double-quoted inside a
 * single-quoted string, and escapeLiteral doubles any single quotes in them. onDelete runs the
 * inherited delete and then commits, and getInstance hands out the one shared handler.
 */
package oracle.sysman.emo.adm.schema.refgroup;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Handles deletion of refresh groups.
 *
 */
public class RefGroupCommandHandler extends SchemaObjectCommandHandler
{
  private static RefGroupCommandHandler s_refGroupCommandHandler = null;

  private RefGroupCommandHandler()
  {

  }

  protected String getDeleteSQL(AdminObjectContext context) throws DBObjectCommandException
  {
	String [] values = new String [2];
	// A schema A'B and group RG end up as '"A''B"."RG"' in the generated call.
	values[0] = escapeLiteral(getSchemaName(context));
	values[1] = escapeLiteral(getObjectName(context));
	
        return doSubs("BEGIN\n   DBMS_REFRESH.DESTROY(name => '\"%s\".\"%s\"');\nEND; \n", values);
  }

  protected String[] getDeleteSQLs(AdminObjectContext context) throws DBObjectCommandException
  {
	// snames and onames are parallel vectors matched by index, and the number of statements
	// follows onames.
	Vector schemaNames = (Vector)context.getContextAttribute("snames");
	Vector objectNames = (Vector)context.getContextAttribute("onames");
        int    numSets = objectNames.size();
	String [] values = null;
	String [] deleteSQLs = new String[numSets];

	for (int i = 0; i<numSets; i++) {
		values = new String[2];
		values[0] = escapeLiteral((String)schemaNames.elementAt(i));
		values[1] = escapeLiteral((String)objectNames.elementAt(i));
		deleteSQLs[i] = doSubs("BEGIN\n   DBMS_REFRESH.DESTROY(name => '\"%s\".\"%s\"');\nEND; \n", values);
	}

        return deleteSQLs;
  }

  // doubles single quotes so the value stays inside a PL/SQL string literal
  private static String escapeLiteral(String value)
  {
        return value == null ? null : value.replace("'", "''");
  }

  // call super to execute the delete and then commit
  public Object onDelete(EMConnection conn,
                         AdminObjectContext context)
     throws SQLException, DBObjectCommandException
  {
     super.onDelete(conn, context);
     // The commit runs only after the inherited delete returns without throwing.
     executeDDL(conn,
                "COMMIT");
     return null;
  }


  /**
   * Lazily creates the single handler; because the constructor is private, this is the only way to
   * get one.
   */
  public static RefGroupCommandHandler getInstance()
  {
	if (s_refGroupCommandHandler == null) { 
		s_refGroupCommandHandler = new RefGroupCommandHandler(); 
	}
        return s_refGroupCommandHandler;
  }
}
