/*
 * Builds the PL/SQL that deletes registered XML schemas through DBMS_XMLSCHEMA.DELETESCHEMA, for
 * one schema or a batch, from a single shared instance. Both entry points read the deleteOption
 * context attribute and hand each object name, which serves as the schema URL, to a private
 * builder. The builder returns one anonymous block per schema.
 */
package oracle.sysman.emo.xdb.schema;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

import org.apache.log4j.Category;

public class XMLSchemaCommandHandler extends SchemaObjectCommandHandler
  {
    private static XMLSchemaCommandHandler instance = null;
    private static final Category m_logger = Category.getInstance("em.xdb");

    /**
     * Synchronized so that concurrent first calls create only one instance; the private
     * constructor stops other code from creating more.
     */
    public static synchronized XMLSchemaCommandHandler getInstance()
    {
      if (instance == null)
      {
        instance = new XMLSchemaCommandHandler();
      }
      return instance;
    }

    protected String getDeleteSQL(AdminObjectContext obctx)
        throws DBObjectCommandException
    {
      return getDeleteSQL(getObjectName(obctx), getSchemaName(obctx),
          (String) obctx.getContextAttribute("deleteOption"));
    }

    protected String[] getDeleteSQLs(AdminObjectContext obctx)
        throws DBObjectCommandException
    {
      // Parallel lists: entry i of onames pairs with entry i of snames, and the result holds one
      // block per object name, so an empty onames gives an empty array.
      Vector objNames = (Vector)obctx.getContextAttribute("onames");
      Vector schemaNames = (Vector)obctx.getContextAttribute("snames");
      String deleteOption = (String) obctx.getContextAttribute("deleteOption");

      String[] sqlArray = new String[objNames.size()];
      for (int i = 0; i < sqlArray.length; i++)
      {
        // If snames is shorter than onames, Vector.get throws ArrayIndexOutOfBoundsException.
        sqlArray[i] = getDeleteSQL(objNames.get(i).toString(),
        schemaNames.get(i).toString(), deleteOption);
      }

      
      return sqlArray;
    }

    private String getDeleteSQL(String name, String schemaName,
                                String deleteOption)
    {
      // For name a'b and option "2", the result is BEGIN, then a tab and
      // DBMS_XMLSCHEMA.DELETESCHEMA('a''b', DBMS_XMLSCHEMA.DELETE_CASCADE);, then END;, each on
      // its own line.
      StringBuffer strSqlBuf = new StringBuffer();

      // deleting a schema is a little different from users/tablespace.
      // We must use the procedure and give the correct options

      // appending the sql statement
      strSqlBuf.append("BEGIN\n");
      strSqlBuf.append("\tDBMS_XMLSCHEMA.DELETESCHEMA('");
      // quotes in the schema URL are doubled inside the SQL literal
      strSqlBuf.append(name == null ? null : name.replace("'", "''"));
      // The option string picks the deletion mode: "0" restrict, "1" invalidate, "2" cascade and
      // "3" cascade force.
      strSqlBuf.append("', ");

      // giving it the delete options
      if (deleteOption.equals("0"))
      {
        strSqlBuf.append("DBMS_XMLSCHEMA.DELETE_RESTRICT");
      }
      else if (deleteOption.equals("1"))
      {
        strSqlBuf.append("DBMS_XMLSCHEMA.DELETE_INVALIDATE");
      }
      else if (deleteOption.equals("2"))
      {
        strSqlBuf.append("DBMS_XMLSCHEMA.DELETE_CASCADE");
      }
      else if (deleteOption.equals("3"))
      {
        strSqlBuf.append("DBMS_XMLSCHEMA.DELETE_CASCADE_FORCE");
      }

      // appending ')' and 'end;'
      strSqlBuf.append(");\n");
      strSqlBuf.append("END;\n");

      return strSqlBuf.toString();
    }

    private XMLSchemaCommandHandler()
    {
    }
    
  }
