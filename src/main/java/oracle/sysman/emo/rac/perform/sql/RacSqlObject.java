/*
 * Holds the SQL text and database user for one SQL viewed across cluster instances, together with
 * the per-instance statistics data source. init hands the object to RacSqlObjectInitializer, which
 * passes the text and user to the data source and records the load time. The text and user must
 * therefore be set before init for the data source to receive them.
 */
package oracle.sysman.emo.rac.perform.sql;

import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.rac.RacCommonMsg;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;

public class RacSqlObject extends DBMonitoringObject
{
  public String m_sqlText = null;
  public String m_dbUser;
  public HashMap m_breadCrumbs; // breadcrumbs for the SQL detail pages
  public Date m_lastUpdatedTime;

  /**
   * Created eagerly so the initializer can configure it without a null check; setSqlByInstDS
   * replaces it.
   */
  public RacSqlByInstDS m_sqlByInstDS = new RacSqlByInstDS();

  public void init(EMConnection emConn)
  {
    // Any exception from initialization is swallowed, so callers get no signal that the data
    // source failed to load.
    try
    {
      RacSqlObjectInitializer.initialize(this, emConn);
    }
    catch(Exception e)
    {
      // initialization failures are ignored
    }
  }

  public String getSqlText()
  {
    return m_sqlText;
  }

  public void setSqlText(String sqlText)
  {
    m_sqlText = sqlText;
  }

  public String getDbUser()
  {
    return m_dbUser;
  }

  public void setDbUser(String dbUser)
  {
    m_dbUser = dbUser;
  }

  public void setBreadCrumbs(HashMap hm)
  {
    m_breadCrumbs = hm;
  }

  public HashMap getBreadCrumbs()
  {
    return m_breadCrumbs;
  }

  public void setProperties(String dbUser, String sqlText)
  {
    m_dbUser = dbUser;

    m_sqlText = sqlText;
  }

  public RacSqlByInstDS getSqlByInstDS()
  {
    return m_sqlByInstDS;
  }

  public void setSqlByInstDS(RacSqlByInstDS m_sqlByInstDS)
  {
    this.m_sqlByInstDS = m_sqlByInstDS;
  }

  public String getHeader()
  {
    // The bundle is looked up on every call for the object's current locale.
    ResourceBundle tmp = ResourceBundle.getBundle(RacCommonMsg.class.getName(), getLocale());
    return tmp.getString("SQL_OBJECT");
  }

  public Date getLastUpdatedTime()
  {
    return m_lastUpdatedTime;
  }

  /**
   * Always one element, which is null when no SQL text has been set.
   */
  public Vector getSqlTexts()
  {
    Vector texts = new Vector(1);
    texts.addElement(getSqlText());
    return texts;
  }
}
