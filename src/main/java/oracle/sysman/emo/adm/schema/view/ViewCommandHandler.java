/*
 * Builds the compile and drop statements for views, using a single shared handler. The batch
 * methods read two parallel vectors from the context, "snames" for schemas and "onames" for view
 * names, matched by index. Each name is passed through BeanUtils.addQuotes, and doSubs fills the
 * %s slots of a template.
 */
package oracle.sysman.emo.adm.schema.view;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

public class ViewCommandHandler
     extends SchemaObjectCommandHandler
{
  /**
   * Created on the first getInstance call and reused after that; the private constructor blocks
   * any other instances.
   */
  private static ViewCommandHandler s_viewCommandHandler;

  private ViewCommandHandler () {
  }

  public static ViewCommandHandler getInstance () {
    if (s_viewCommandHandler == null)
      s_viewCommandHandler = new ViewCommandHandler ();
    return s_viewCommandHandler;
  }

  protected String[] getCompileSQLs (AdminObjectContext adminObjContext) throws DBObjectCommandException
    {
      Vector schemas = (Vector) adminObjContext.getContextAttribute ("snames");
      Vector onames = (Vector) adminObjContext.getContextAttribute ("onames");
      // The array is sized from onames, so the schema vector must hold at least as many entries or
      // elementAt throws. An empty onames gives an empty array.
      String [] SQLs = new String [onames.size ()];
      for (int i = 0; i < onames.size (); i++) {
	String [] args = new String [2];
	args [0] = BeanUtils.addQuotes ((String) schemas.elementAt (i));
	args [1] = BeanUtils.addQuotes ((String) onames.elementAt (i));
	// For schema HR and view EMP_V, this yields ALTER VIEW followed by the quoted HR and EMP_V
	// joined by a dot, then COMPILE.
	SQLs [i] = doSubs ("ALTER VIEW %s.%s COMPILE", args);
      }
      return SQLs;
    }

  /**
   * Single-object form: the schema and name come from the context getters rather than the vectors,
   * giving DROP VIEW schema.name.
   */
  protected String getDeleteSQL (AdminObjectContext adminObjContext) throws DBObjectCommandException {
    String sql = "";
    String [] parameters = new String [3];
    parameters [0] = "VIEW";
    parameters [1] = BeanUtils.addQuotes (getSchemaName (adminObjContext));
    parameters [2] = BeanUtils.addQuotes (getObjectName (adminObjContext));
    sql = doSubs ("DROP %s %s.%s", parameters);
    return sql;
  }

  protected String [] getDeleteSQLs (AdminObjectContext adminObjContext) throws DBObjectCommandException {
    Vector snames = (Vector) adminObjContext.getContextAttribute ("snames");
    Vector onames = (Vector) adminObjContext.getContextAttribute ("onames");
    String [] SQLs = new String [onames.size ()];
    for (int i = 0; i < onames.size (); i++) {
      String [] parameters = new String [3];
      parameters [0] = "VIEW";
      parameters [1] = BeanUtils.addQuotes ((String) snames.elementAt (i));
      parameters [2] = BeanUtils.addQuotes ((String) onames.elementAt (i));
      // The template's first slot is always VIEW, so each entry reads DROP VIEW followed by the
      // quoted schema and name.
      SQLs [i] = doSubs ("DROP %s %s.%s", parameters);
    }
    return SQLs;
  }

}
