/*
 * Reads the DbLinkAttributes of a DbLink to build CREATE and DROP DATABASE LINK text. getEditSQLs
 * compares the current with the original attributes to decide whether anything is emitted, and
 * getEditSQL joins that same list into one string.
 */
package oracle.sysman.emo.adm.schema.dblink;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

/**
 * Statements that create, change and drop a database link. A link cannot be altered in place,
 * so a changed link is dropped and created again.
 */
public class DbLinkSQLGenerator extends DBObjectSQLGenerator
{
  private static DbLinkSQLGenerator s_instance = null;

  public DbLinkSQLGenerator()
  {
  }

  public static DbLinkSQLGenerator getInstance()
  {
    if (s_instance == null)
      s_instance = new DbLinkSQLGenerator();
    return s_instance;
  }

  /** The link name as an identifier; a global name keeps its dots inside the quotes. */
  static String linkName(String name)
  {
    return BeanUtils.addQuotes(name);
  }

  public String getCreateSQL(BaseAdminObject obj)
  {
    DbLink link = (DbLink) obj;
    DbLinkAttributes a = (DbLinkAttributes) link.getCurrentAttributes();
    StringBuffer sb = new StringBuffer("CREATE ");
    if (a.m_isPublic)
      sb.append("PUBLIC ");
    sb.append("DATABASE LINK ").append(linkName(link.getCurrentAttributes().name));
    // A connected-user link gets no CONNECT TO clause, only the USING part.
    if (DbLinkAttributes.CURRENT_USER.equals(a.m_connectAs))
      sb.append(" CONNECT TO CURRENT_USER");
    else if (DbLinkAttributes.FIXED_USER.equals(a.m_connectAs))
    {
      sb.append(" CONNECT TO ").append(BeanUtils.addQuotes(a.m_userName));
      // Double quotes are removed from the password so it cannot end the quoted literal early.
      sb.append(" IDENTIFIED BY \"").append(a.m_password == null ? "" : a.m_password.replace("\"", "")).append("\"");
    }
    // Single quotes in the service name are doubled for the string literal, so a'b becomes USING
    // 'a''b'.
    sb.append(" USING '").append(a.m_serviceName == null ? "" : a.m_serviceName.replace("'", "''")).append("'");
    return sb.toString();
  }

  /** Drop and create again, or nothing when the definition did not change. */
  public Vector getEditSQLs(BaseAdminObject obj)
  {
    DbLink link = (DbLink) obj;
    DbLinkAttributes cur = (DbLinkAttributes) link.getCurrentAttributes();
    DbLinkAttributes orig = (DbLinkAttributes) link.getOriginalAttributes();
    Vector v = new Vector();
    // With the same service, connect kind and user and no password typed, the link is left as it
    // is and an empty list is returned; a typed password alone forces a drop and create.
    if (orig != null && same(cur.m_serviceName, orig.m_serviceName) && same(cur.m_connectAs, orig.m_connectAs)
        && same(cur.m_userName, orig.m_userName) && (cur.m_password == null || cur.m_password.length() == 0))
      return v;
    // The drop uses the original attributes, so a link that was public is dropped with PUBLIC; it
    // is placed before the create, which reuses the same name.
    v.addElement(getDropSQL(orig == null ? cur : orig, link.getCurrentAttributes().name));
    v.addElement(getCreateSQL(obj));
    return v;
  }

  public String getEditSQL(BaseAdminObject obj)
  {
    Vector v = getEditSQLs(obj);
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < v.size(); i++)
    {
      // Statements are separated by newlines; an unchanged link yields an empty string.
      if (i > 0)
        sb.append("\n");
      sb.append(v.elementAt(i));
    }
    return sb.toString();
  }

  private static boolean same(String a, String b)
  {
    // Null and empty strings compare as equal.
    return (a == null ? "" : a).equals(b == null ? "" : b);
  }

  static String getDropSQL(DbLinkAttributes a, String name)
  {
    return "DROP " + (a.m_isPublic || "PUBLIC".equals(a.getSchemaName()) ? "PUBLIC " : "")
           + "DATABASE LINK " + linkName(name);
  }

  public Vector getDropSQLs(DBObject obj)
  {
    Vector v = new Vector();
    v.addElement(getDropSQL((DbLinkAttributes) obj.getCurrentAttributes(), obj.getCurrentAttributes().name));
    return v;
  }
}
