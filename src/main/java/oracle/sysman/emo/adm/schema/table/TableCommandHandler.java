/*
 * Builds the statements that drop, empty or truncate tables, either for one table named by the
 * context's schema and object names or for a batch given as parallel name vectors, and hands them
 * out through one lazily created shared handler. The "deleteOption" context value picks the
 * statement: "0" or absent gives DROP TABLE (adding CASCADE CONSTRAINTS only when "deleteCascade"
 * is "on"), "1" gives DELETE, and "2" gives TRUNCATE TABLE. Every name passes through
 * escapeIdentifier before it is placed into the double-quoted format.
 */
package oracle.sysman.emo.adm.schema.table;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

import org.apache.log4j.Category;

/**
 * Table Command Handler. Creates and later runs the appropriate command to
 * modify table. Will be given the appropriate attributes (along with originals)
 * to modify DB object.
 */
public class TableCommandHandler extends SchemaObjectCommandHandler implements TableConst
{
  private static TableCommandHandler s_tableCommandHandler = null;
  private static Category cat;
  
  static {
	    cat = Category.getInstance("oracle.sysman.emo.adm.schema.table");
	}

  private TableCommandHandler()
  {
    // Singleton
  }

  /**
   * Get the SQL for delete of database object.
   */
  protected String getDeleteSQL(AdminObjectContext aContext) throws DBObjectCommandException
  {
      String deleteOptStr = (String)aContext.getContextAttribute("deleteOption");
      String deleteCascadeStr = (String)aContext.getContextAttribute("deleteCascade");
      String []subs = new String[2];
      subs[0] = escapeIdentifier(this.getSchemaName(aContext));
      subs[1] = escapeIdentifier(this.getObjectName(aContext));
      if(deleteOptStr==null){
    	  deleteOptStr = "0";
      }
      String s = "";
      // Any option other than "0", "1" or "2" leaves s empty, so the method returns an empty
      // string instead of failing.
      if(deleteOptStr.equals("0")){
        if(deleteCascadeStr != null && deleteCascadeStr.equals("on"))
    	    s = this.doSubs("DROP TABLE \"%s\".\"%s\" CASCADE CONSTRAINTS", subs);
        else
        	s = this.doSubs("DROP TABLE \"%s\".\"%s\"", subs);
      }
      else if(deleteOptStr.equals("1"))
        s = this.doSubs("DELETE \"%s\".\"%s\"", subs);
      else if(deleteOptStr.equals("2"))
        s = this.doSubs("TRUNCATE TABLE \"%s\".\"%s\"", subs);
      return s;
  }

  /**
   * Get the SQL list for delete of database objects.
   */
  protected String[] getDeleteSQLs(AdminObjectContext aContext) throws DBObjectCommandException
  {
      String deleteOptStr = (String)aContext.getContextAttribute("deleteOption");
      String deleteCascadeStr = (String)aContext.getContextAttribute("deleteCascade");
      if(deleteOptStr==null){
    	  deleteOptStr = "0";
      }
      Vector snames = (Vector)aContext.getContextAttribute("snames");
      Vector onames = (Vector)aContext.getContextAttribute("onames");
      // The array is sized from onames, and snames is read at the same index, so snames must hold
      // at least as many entries as onames.
      int size = onames.size();
      String[] sql = new String[size];
      String formatStr = "";
      if(deleteOptStr.equals("0")){
          if(deleteCascadeStr != null && deleteCascadeStr.equals("on"))
        	  formatStr = "DROP TABLE \"%s\".\"%s\" CASCADE CONSTRAINTS";
          else
        	  formatStr = "DROP TABLE \"%s\".\"%s\"";
      }
      else if(deleteOptStr.equals("1"))
        formatStr = "DELETE \"%s\".\"%s\"";
      else if(deleteOptStr.equals("2"))
        formatStr = "TRUNCATE TABLE \"%s\".\"%s\"";
      for(int i=0; i<size; i++)
      {
        String []subs = new String[2];
        subs[0] = escapeIdentifier((String)snames.elementAt(i));
        subs[1] = escapeIdentifier((String)onames.elementAt(i));
        sql[i] = this.doSubs(formatStr, subs);
      }
      return sql;
  }
  /**
   * Doubles each double quote so the name stays inside the quoted identifier; for example a"b
   * becomes a""b. A null name is returned as null.
   */
  private static String escapeIdentifier(String name)
  {
    if (name == null)
    {
      return null;
    }
    StringBuffer sb = new StringBuffer(name.length());
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if (c == '"')
      {
        sb.append('"');
      }
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Creates the handler on the first call and returns that same instance afterwards; the private
   * constructor stops other code from making more.
   */
  public static TableCommandHandler getInstance() // Singleton
  {
    if (s_tableCommandHandler == null)
    {
      s_tableCommandHandler = new TableCommandHandler();
    }
    
    return s_tableCommandHandler;
  }

}
