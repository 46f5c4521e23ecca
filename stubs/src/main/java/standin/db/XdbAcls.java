// Stand-in for the XML repository's access check DBMS_XDB.CheckPrivileges: the ACL of a resource, as the seed keeps resources and ACL documents.
package standin.db;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XdbAcls
{
  /** The DAV: privileges that stand for several others; all and dav:all stand for every privilege. */
  private static final String[][] AGGREGATES = {
    { "dav:read", "read-properties", "read-contents", "resolve" },
    { "dav:write", "write-properties", "write-contents", "update", "link", "unlink", "unlink-from" },
  };

  /**
   * DBMS_XDB.CheckPrivileges(path, privileges): 1 when the ACL that protects the resource at the path (its ACLOID, the
   * object id of an ACL document's XMLRef) grants the session's user each privilege of the privilege document, else 0.
   * An ACE applies to its principal: the user, a role granted to it (DBA_ROLE_PRIVS, also through roles), PUBLIC, or
   * dav:owner for the resource's owner; a denying ACE (grant false) wins over a granting one. A path that names no
   * resource is the server's ORA-31001.
   */
  public static int checkPrivileges(Connection c, String path, String privileges) throws Exception
  {
    Element res = resource(c, "SELECT RES FROM RESOURCE_VIEW WHERE ANY_PATH = ?", path);
    if (res == null)
      res = resource(c, "SELECT RES FROM PATH_VIEW WHERE PATH = ?", path);
    if (res == null)
      throw new SQLException("ORA-31001: Invalid resource handle or path name \"" + path + "\"", "99999", 31001);
    String user = user(c);
    Hashtable principals = roles(c, user);
    principals.put("PUBLIC", "");
    if (user != null && user.equalsIgnoreCase(text(res, "Owner")))
      principals.put("DAV:OWNER", "");
    Element acl = acl(c, text(res, "ACLOID"));
    Vector wanted = names(parse(privileges));
    if (acl == null || wanted.isEmpty())
      return 0;
    for (int i = 0; i < wanted.size(); i++)
    {
      boolean granted = false;
      for (Node ace = acl.getFirstChild(); ace != null; ace = ace.getNextSibling())
      {
        if (!"ace".equals(ace.getLocalName()) || !principals.containsKey(text((Element) ace, "principal").toUpperCase())
          || !covers(names(child((Element) ace, "privilege")), (String) wanted.get(i)))
          continue;
        if (!"true".equalsIgnoreCase(text((Element) ace, "grant")))
          return 0;
        granted = true;
      }
      if (!granted)
        return 0;
    }
    return 1;
  }

  /** Whether one of the ACE's privileges is the privilege or an aggregate holding it. */
  private static boolean covers(Vector held, String privilege)
  {
    for (int i = 0; i < held.size(); i++)
    {
      String p = (String) held.get(i);
      if (p.equals(privilege) || p.equals("all") || p.equals("dav:all"))
        return true;
      for (int a = 0; a < AGGREGATES.length; a++)
        if (AGGREGATES[a][0].equals(p))
          for (int k = 1; k < AGGREGATES[a].length; k++)
            if (AGGREGATES[a][k].equals(privilege))
              return true;
    }
    return false;
  }

  /** The ACL document (acl element) of the resource whose XMLRef names the object id. */
  private static Element acl(Connection c, String aclOid) throws Exception
  {
    if (aclOid.length() == 0)
      return null;
    PreparedStatement p = c.prepareStatement("SELECT RES FROM RESOURCE_VIEW");
    try
    {
      ResultSet r = p.executeQuery();
      while (r.next())
      {
        Element res = parse(r.getString(1));
        String ref = text(res, "XMLRef");
        if (ref.length() >= 42 && ref.substring(10, 42).equalsIgnoreCase(aclOid.trim()))
          return child(child(res, "Contents"), "acl");
      }
      return null;
    }
    finally
    {
      p.close();
    }
  }

  /** The first resource document the query finds for the path. */
  private static Element resource(Connection c, String sql, String path) throws Exception
  {
    PreparedStatement p = c.prepareStatement(sql);
    try
    {
      p.setString(1, path);
      ResultSet r = p.executeQuery();
      return r.next() ? parse(r.getString(1)) : null;
    }
    finally
    {
      p.close();
    }
  }

  /** The session's user (upper case). */
  private static String user(Connection c) throws SQLException
  {
    PreparedStatement p = c.prepareStatement("SELECT CAST(@STANDIN_USER AS VARCHAR)");
    try
    {
      ResultSet r = p.executeQuery();
      return r.next() && r.getString(1) != null ? r.getString(1).toUpperCase() : null;
    }
    finally
    {
      p.close();
    }
  }

  /** The user and the roles granted to it, directly or through other roles. */
  private static Hashtable roles(Connection c, String user) throws SQLException
  {
    Hashtable all = new Hashtable();
    if (user == null)
      return all;
    Vector todo = new Vector();
    todo.add(user);
    PreparedStatement p = c.prepareStatement("SELECT GRANTED_ROLE FROM DBA_ROLE_PRIVS WHERE GRANTEE = ?");
    try
    {
      while (!todo.isEmpty())
      {
        String grantee = (String) todo.remove(0);
        if (all.containsKey(grantee))
          continue;
        all.put(grantee, "");
        p.setString(1, grantee);
        ResultSet r = p.executeQuery();
        while (r.next())
          todo.add(r.getString(1).toUpperCase());
      }
    }
    finally
    {
      p.close();
    }
    return all;
  }

  /** The names of an element's child elements: dav:name in the DAV: namespace, else the local name. */
  private static Vector names(Element e)
  {
    Vector v = new Vector();
    for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == Node.ELEMENT_NODE)
        v.add(("DAV:".equals(n.getNamespaceURI()) ? "dav:" : "") + n.getLocalName());
    return v;
  }

  /** The first child element of that local name, or null. */
  private static Element child(Element e, String name)
  {
    for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getLocalName()))
        return (Element) n;
    return null;
  }

  /** The trimmed text of the first child element of that local name, or "". */
  private static String text(Element e, String name)
  {
    Element c = child(e, name);
    return c == null ? "" : c.getTextContent().trim();
  }

  private static Element parse(String xml) throws Exception
  {
    if (xml == null)
      return null;
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document d = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    return d.getDocumentElement();
  }
}
