/*
 * Handles commands on database dimensions by passing them to the shared DBObjectCommandHandler
 * logic and supplying only the dimension-specific pieces: no create page, and DROP DIMENSION
 * statements built from schema and object names read from the AdminObjectContext. Callers obtain
 * the single handler through getInstance, which creates it on first use and returns the same
 * object afterwards.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * The command handler for DBObject commands like "create", "delete" etc.
 */
public class DimensionCommandHandler extends DBObjectCommandHandler {

  // private constructor for singleton
  private DimensionCommandHandler() {
    super();
  }

  private static DimensionCommandHandler s_dimensionCommandHandler = null;

  public static DimensionCommandHandler getInstance() {
    // The handler is created on the first call only; later calls return the stored object.
    if (s_dimensionCommandHandler == null) {
      s_dimensionCommandHandler = new DimensionCommandHandler();
    }
    return s_dimensionCommandHandler;
  }

  public Object commandIssued (String command, EMConnection connection, AdminObjectContext context)
   throws SQLException,
   DBObjectCommandException,
   AdminObjectException
  {
    // Adds no dimension-specific handling; the base class drives the command and calls back into
    // the delete SQL builders below.
    return super.commandIssued(command, connection, context);
  }

  // no create page for dimensions; always returns null
  public String getCreateURL (PageInfo pageInfo) {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  protected String getDeleteSQL (AdminObjectContext context) throws DBObjectCommandException {
     String sname = (String)context.getContextAttribute("sname");
     // The "sname" attribute is optional; for example, schema SALES and object TIME give DROP
     // DIMENSION "SALES"."TIME", while a null schema gives just "TIME".
     String dimensionName = ((sname != null) ? quoteIdentifier(sname) + "." : "") + quoteIdentifier(getObjectName(context));
     String dropDim = "DROP DIMENSION " + dimensionName;
     return dropDim;
  }

  /**
   * {@inheritDoc}
   */
  protected String[] getDeleteSQLs (AdminObjectContext context) throws DBObjectCommandException {
     // snames and onames are parallel: the i-th schema qualifies the i-th dimension, and one DROP
     // statement is built per entry of onames.
     Vector snames = (Vector)context.getContextAttribute("snames");
     Vector onames = (Vector)context.getContextAttribute("onames");
     int total = onames.size();
     String[] sql = new String[total];
     String dimensionName = null;
     String sname = null;
     String onameTimeDim = null;
     for(int i = 0; i < total; i++) {
       sname = (String)snames.elementAt(i);
       onameTimeDim = (String)onames.elementAt(i);
       dimensionName = (((sname != null) ? quoteIdentifier(sname) + "." : "") + quoteIdentifier(onameTimeDim));
       sql[i] = "DROP DIMENSION " + dimensionName;
     }
     return sql;
  }

  // encloses a schema or object name in double quotes for use in DDL
  private static String quoteIdentifier (String name) {
     // Doubles any embedded double quote, so a"b becomes "a""b", keeping the name a single quoted
     // identifier.
     return "\"" + name.replace("\"", "\"\"") + "\"";
  }
}
