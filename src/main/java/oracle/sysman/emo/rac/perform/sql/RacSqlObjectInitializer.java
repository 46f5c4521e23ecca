/*
 * Copies the SQL object's text and user into a new client-context map under the SqlUtil keys,
 * stamps the object's last-updated time, and gives the map to the per-instance data source before
 * calling its init. Exceptions propagate to the caller.
 */
package oracle.sysman.emo.rac.perform.sql;

import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emo.perf.bean.sql.SqlUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class RacSqlObjectInitializer
{
  /*****************************************************************************************
   * main initializer
   ****************************************************************************************/
  public static void initialize(RacSqlObject sqlObject, EMConnection emConn) throws Exception
  {
    // Initialize SqlByInstDS
    initSqlByInstDS(sqlObject, emConn);
  }

  /**
   * A null text or user is stored as a null map value, since HashMap accepts nulls.
   */
  private static void initSqlByInstDS(RacSqlObject sqlObject, EMConnection emConn) throws Exception
  {
    HashMap clientContext = new HashMap();
    clientContext.put(SqlUtil.SQL_TEXT, sqlObject.m_sqlText);
    clientContext.put(SqlUtil.DB_USER, sqlObject.m_dbUser);

    // Set before init runs, so the time is recorded even when init then throws.
    sqlObject.m_lastUpdatedTime = new Date();
    sqlObject.m_sqlByInstDS.setClientContext(clientContext);
    sqlObject.m_sqlByInstDS.init();
  }

  private static Category s_log = Category.getInstance("db.rac");
}
