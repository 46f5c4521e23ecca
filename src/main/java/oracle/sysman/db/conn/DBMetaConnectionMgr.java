package oracle.sysman.db.conn;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.log4j.Category;

/**
 * Keeps the meta connections (connection information and the connections
 * opened with it) of one HTTP session, one per target name and type.
 * The manager lives in the session; when the session ends every cached
 * connection is closed.
 */
public class DBMetaConnectionMgr implements HttpSessionBindingListener
{
  /** Session attribute under which the manager is kept. */
  public static final String SESSION_ATTR = "oracle.sysman.db.conn.DBMetaConnectionMgr";

  /**
   * Returns the manager of the session, creating and storing it on first use.
   */
  public static DBMetaConnectionMgr getMetaConnectionMgr(HttpSession session)
  {
    synchronized (session)
    {
      DBMetaConnectionMgr mgr = (DBMetaConnectionMgr)session.getAttribute(SESSION_ATTR);
      if (mgr == null)
      {
        mgr = new DBMetaConnectionMgr();
        session.setAttribute(SESSION_ATTR, mgr);
      }
      return mgr;
    }
  }

  protected DBMetaConnectionMgr()
  {
    m_metaConnections = new Hashtable();
  }

  /**
   * Returns the meta connection stored for the target, or null. A null
   * target type matches the first meta connection of that target name.
   */
  public DBMetaConnection getMetaConnection(String targetName, String targetType)
  {
    if (targetName == null)
    {
      return null;
    }

    if (targetType != null)
    {
      return (DBMetaConnection)m_metaConnections.get(_getKey(targetName, targetType));
    }

    synchronized (m_metaConnections)
    {
      for (Enumeration e = m_metaConnections.elements(); e.hasMoreElements();)
      {
        DBMetaConnection mc = (DBMetaConnection)e.nextElement();
        if (targetName.equals(mc.getTargetName()))
        {
          return mc;
        }
      }
    }
    return null;
  }

  /**
   * Stores the meta connection under its target name and type. A different
   * meta connection stored before for the same target is replaced; its
   * connections are closed.
   */
  public void putMetaConnection(DBMetaConnection metaConnection)
  {
    if (metaConnection == null || metaConnection.getTargetName() == null)
    {
      return;
    }

    String key = _getKey(metaConnection.getTargetName(), metaConnection.getTargetType());
    DBMetaConnection old = (DBMetaConnection)m_metaConnections.put(key, metaConnection);

    if (old != null && old != metaConnection)
    {
      try
      {
        old.disconnect();
      }
      catch (SQLException sqle)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug(sqle.getMessage(), sqle);
        }
      }
    }
  }

  /**
   * Removes the meta connection of the target and closes its connections.
   *
   * @return the removed meta connection, or null if none was stored
   * @throws SQLException if closing a connection failed (the meta connection
   *         is removed all the same)
   */
  public DBMetaConnection removeMetaConnection(String targetName, String targetType)
    throws SQLException
  {
    DBMetaConnection mc = getMetaConnection(targetName, targetType);
    if (mc == null)
    {
      return null;
    }

    m_metaConnections.remove(_getKey(mc.getTargetName(), mc.getTargetType()));
    mc.disconnect();
    return mc;
  }

  /**
   * Closes every connection of every meta connection and forgets them.
   */
  public void removeAll()
  {
    synchronized (m_metaConnections)
    {
      for (Enumeration e = m_metaConnections.elements(); e.hasMoreElements();)
      {
        DBMetaConnection mc = (DBMetaConnection)e.nextElement();
        try
        {
          mc.disconnect();
        }
        catch (SQLException sqle)
        {
          if (s_log.isDebugEnabled())
          {
            s_log.debug(sqle.getMessage(), sqle);
          }
        }
      }
      m_metaConnections.clear();
    }
  }

  public void valueBound(HttpSessionBindingEvent event)
  {
  }

  /**
   * The session ended or dropped the manager: close all connections.
   */
  public void valueUnbound(HttpSessionBindingEvent event)
  {
    removeAll();
  }

  private static String _getKey(String targetName, String targetType)
  {
    return new StringBuffer().append(targetName).append('\u0000').append(targetType).toString();
  }

  private Hashtable m_metaConnections;

  private static Category s_log = Category.getInstance("oracle.sysman.db.conn.DBMetaConnectionMgr");
}
