// Stand-in for the standby broker behind dbms_drs.do_control_raw: answers the request documents from the seed's broker tables.
package standin.db;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Category;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The configuration is the row of STANDIN_BROKER_CONFIG, its databases the rows of
 * STANDIN_BROKER_MEMBERS, properties set through the broker STANDIN_BROKER_PROPS; every request
 * is kept in STANDIN_BROKER_REQUESTS, a logical standby's skip rules in STANDIN_BROKER_SKIP. The tables are the target's,
 * for every member database.
 * GET_DRC/ENUM_DRC, GET_SITE, PROPERTY, StatusSummary and a member's property table are answered from them (the log properties
 * from the member's database, BrokerLogs); a switchover or failover changes the members' roles; edits
 * (PROPERTY, or VALUE under a RESOURCE_ID) store what they set; ADD and REMOVE add and remove members.
 */
public class BrokerControl
{
  private static Category s_log = Category.getInstance(BrokerControl.class.getName());

  /** dbms_drs.do_control_raw(IN OUT request, IN OUT response, IN OUT pieces left, IN OUT piece): one piece. */
  public static String[] doControl(Connection c, byte[] req, byte[] resp, Integer left, Integer piece, String... context)
    throws SQLException
  {
    String r = req == null ? "" : new String(req, StandardCharsets.UTF_8);
    String answer;
    Connection b = configuration(c);
    try
    {
      if (!configured(b))
        answer = result("FAILURE", "16532", "ORA-16532: broker configuration does not exist");
      else
      {
        PreparedStatement ps = b.prepareStatement("INSERT INTO STANDIN_BROKER_REQUESTS (REQUEST) VALUES (?)");
        ps.setString(1, r);
        ps.executeUpdate();
        ps.close();
        s_log.info("broker request: " + r);
        // the page's statement list shows what the broker was asked, as for the statements the database only records
        StatementLog.record("-- broker request: " + r.replaceFirst("^<\\?xml[^>]*\\?>", "").trim());
        answer = answer(b, request(r));
      }
    }
    finally
    {
      if (b != c)
        b.close();
    }
    return new String[] { r, answer, "0", piece == null ? null : piece.toString() };
  }

  /**
   * The broker tables of the configuration the database of c belongs to. One configuration is kept
   * for all its members, in the target database (DB1) it is seeded in: a database of its own without
   * a configuration of its own that the target's lists as a member (db1sb) uses the target's.
   */
  private static Connection configuration(Connection c) throws SQLException
  {
    if (configured(c))
      return c;
    ResultSet rs = c.createStatement().executeQuery("SELECT DB_UNIQUE_NAME FROM V$DATABASE");
    String name = rs.next() ? rs.getString(1) : null;
    rs.close();
    Connection t = StandInDatabase.openRaw(StandInDatabase.TARGET);
    PreparedStatement ps = t.prepareStatement("SELECT COUNT(*) FROM STANDIN_BROKER_MEMBERS WHERE UPPER(NAME) = UPPER(?)");
    ps.setString(1, name);
    rs = ps.executeQuery();
    boolean member = rs.next() && rs.getInt(1) > 0;
    ps.close();
    if (member)
      return t;
    t.close();
    return c;
  }

  private static boolean configured(Connection c) throws SQLException
  {
    ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM STANDIN_BROKER_CONFIG");
    rs.next();
    boolean any = rs.getInt(1) > 0;
    rs.close();
    return any;
  }

  /** The first element below the request's root (GET_DRC, DO_COMMAND, EDIT_DRC ...), or null. */
  private static Element request(String r)
  {
    try
    {
      Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream(r.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
      for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
        if (n.getNodeType() == Node.ELEMENT_NODE)
          return (Element) n;
      return root;
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private static String answer(Connection c, Element e) throws SQLException
  {
    if (e == null)
      return result("FAILURE", "16500", "ORA-16500: the request was not a valid document");
    String tag = e.getTagName();
    if (tag.equals("GET_DRC") || tag.equals("ENUM_DRC"))
      return drc(c);
    if (tag.equals("GET_SITE"))
    {
      String site = site(c, e.getAttribute("site_id"), true);
      return site != null ? site : result("FAILURE", "16541", "ORA-16541: site is not enabled");
    }
    if (tag.equals("PROPERTY") && BrokerLogs.isLogProperty(e.getAttribute("name")))
      return BrokerLogs.answer(c, e.getAttribute("object_id"), e.getAttribute("name"));
    if (tag.equals("PROPERTY") && e.getAttribute("name").equalsIgnoreCase("StatusSummary"))
      return statusSummary(c);
    if (tag.equals("PROPERTY") && e.getAttribute("name").equalsIgnoreCase("XMLCONFIGURATIONPROPERTIES"))
      return properties(c, siteOf(c, e.getAttribute("object_id")));
    if (tag.equals("PROPERTY") && e.getAttribute("name").equalsIgnoreCase("LsbySkipTable"))
      return skipTable(c, siteOf(c, e.getAttribute("object_id")));
    if (tag.equals("ADD") && child(e, "DATABASE") != null)
      return add(c, child(e, "DATABASE"));
    if (tag.equals("REMOVE") && child(e, "SITE_ID") != null)
      return remove(c, child(e, "SITE_ID").getAttribute("site_id"));
    if (tag.equals("PROPERTY"))
      return "<VALUE property_name=\"" + esc(e.getAttribute("name")) + "\" value=\""
        + esc(property(c, e.getAttribute("object_id"), e.getAttribute("name"))) + "\"/>";
    if (tag.equals("DO_MOVE"))
      return roleChange(c, e.getAttribute("site_id"));
    if (tag.equals("DO_COMMAND"))
    {
      String type = e.getAttribute("type");
      if (type.equalsIgnoreCase("SWITCHOVER") || type.equalsIgnoreCase("FAILOVER"))
        return roleChange(c, e.getAttribute("object_id"));
      if (e.getAttribute("intended_state").length() > 0)
        member(c, e.getAttribute("object_id"), "INTENDED_STATE", e.getAttribute("intended_state"));
      else if (type.equalsIgnoreCase("Enable") || type.equalsIgnoreCase("Disable"))
        member(c, e.getAttribute("object_id"), "ENABLED", type.equalsIgnoreCase("Enable") ? "YES" : "NO");
      return result("SUCCESS", null, null);
    }
    if (tag.equals("EDIT_DRC"))
    {
      if (e.getAttribute("protect_mode").length() > 0)
      {
        PreparedStatement ps = c.prepareStatement("UPDATE STANDIN_BROKER_CONFIG SET PROTECT_MODE = ?");
        ps.setString(1, e.getAttribute("protect_mode"));
        ps.executeUpdate();
        ps.close();
      }
      set(c, "CONFIG", "FAST_START_FAILOVER", e.getAttribute("fast_start_failover"));
    }
    // property edits of the configuration, a database or an instance: kept under the nearest object id
    org.w3c.dom.NodeList props = e.getElementsByTagName("PROPERTY");
    for (int i = 0; i < props.getLength(); i++)
    {
      Element p = (Element) props.item(i);
      String object = "CONFIG";
      for (Node a = p; a instanceof Element; a = a.getParentNode())
        if (((Element) a).getAttribute("object_id").length() > 0 || ((Element) a).getAttribute("site_id").length() > 0)
        {
          object = ((Element) a).getAttribute("object_id").length() > 0 ? ((Element) a).getAttribute("object_id")
                                                                          : ((Element) a).getAttribute("site_id");
          break;
        }
      set(c, object, p.getAttribute("name"), p.getAttribute("value"));
    }
    // a site's edit (EDIT with RESOURCE_ID res_id and EDIT_PROPERTY_LIST of VALUE elements): kept under the database's id
    Element resource = child(e, "RESOURCE_ID");
    org.w3c.dom.NodeList values = e.getElementsByTagName("VALUE");
    for (int i = 0; resource != null && i < values.getLength(); i++)
    {
      Element v = (Element) values.item(i);
      if (!skipRule(c, siteOf(c, resource.getAttribute("res_id")), v.getAttribute("name"), v.getAttribute("value")))
        set(c, siteOf(c, resource.getAttribute("res_id")), v.getAttribute("name"), v.getAttribute("value"));
    }
    return result("SUCCESS", null, null);
  }

  private static Element child(Element e, String tag)
  {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && ((Element) n).getTagName().equals(tag))
        return (Element) n;
    return null;
  }

  /** The site id of a member's database or resource id; another id as it is. */
  private static String siteOf(Connection c, String id) throws SQLException
  {
    PreparedStatement ps = c.prepareStatement("SELECT SITE_ID FROM STANDIN_BROKER_MEMBERS WHERE SITE_ID = ? OR RES_ID = ?");
    ps.setString(1, id);
    ps.setString(2, id);
    ResultSet rs = ps.executeQuery();
    String site = rs.next() ? rs.getString(1) : id;
    ps.close();
    return site;
  }

  /**
   * ADD of a DATABASE (name, host, sid, connect, role, explicit_disable): a new member with the next
   * site id (and that id + 1 for its resource), disabled when asked, in its role's apply-on state.
   */
  private static String add(Connection c, Element db) throws SQLException
  {
    String name = db.getAttribute("name");
    PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM STANDIN_BROKER_MEMBERS WHERE UPPER(NAME) = UPPER(?)");
    ps.setString(1, name);
    ResultSet rs = ps.executeQuery();
    rs.next();
    boolean known = rs.getInt(1) > 0;
    ps.close();
    if (name.length() == 0 || known)
      return result("FAILURE", "16603", "ORA-16603: database " + name + " is already a member of the configuration");
    rs = c.createStatement().executeQuery("SELECT NVL(MAX(CAST(SITE_ID AS BIGINT)), 0) FROM STANDIN_BROKER_MEMBERS");
    rs.next();
    long site = (rs.getLong(1) / 16777216 + 1) * 16777216 + 65536;
    rs.close();
    String role = db.getAttribute("role").toUpperCase();
    boolean primary = role.equals("PRIMARY");
    String state = primary ? "READ-WRITE-XPTON" : role + "-APPLY-ON";
    ps = c.prepareStatement("INSERT INTO STANDIN_BROKER_MEMBERS (SITE_ID, NAME, DEFAULT_STATE, INTENDED_STATE, ENABLED, CONNECT_ID,"
                            + " STANDBY_TYPE, HOST, SID, RES_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
    ps.setString(1, String.valueOf(site));
    ps.setString(2, name);
    ps.setString(3, primary ? "PRIMARY" : state);
    ps.setString(4, state);
    ps.setString(5, db.getAttribute("explicit_disable").equalsIgnoreCase("yes") ? "NO" : "YES");
    ps.setString(6, db.getAttribute("connect"));
    ps.setString(7, primary ? "" : role);
    ps.setString(8, db.getAttribute("host"));
    ps.setString(9, db.getAttribute("sid"));
    ps.setString(10, String.valueOf(site + 1));
    ps.executeUpdate();
    ps.close();
    return result("SUCCESS", null, null);
  }

  /** REMOVE of a SITE_ID: the member and the properties kept for it leave the configuration; the primary stays. */
  private static String remove(Connection c, String siteId) throws SQLException
  {
    PreparedStatement ps = c.prepareStatement("SELECT DEFAULT_STATE FROM STANDIN_BROKER_MEMBERS WHERE SITE_ID = ?");
    ps.setString(1, siteId);
    ResultSet rs = ps.executeQuery();
    String role = rs.next() ? rs.getString(1) : null;
    ps.close();
    if (role == null)
      return result("FAILURE", "16541", "ORA-16541: site is not enabled");
    if (role.equals("PRIMARY"))
      return result("FAILURE", "16602", "ORA-16602: the primary database cannot be removed from the configuration");
    String[] sql = { "DELETE FROM STANDIN_BROKER_PROPS WHERE OBJECT_ID = ?", "DELETE FROM STANDIN_BROKER_SKIP WHERE SITE_ID = ?",
                     "DELETE FROM STANDIN_BROKER_MEMBERS WHERE SITE_ID = ?" };
    for (int i = 0; i < sql.length; i++)
    {
      ps = c.prepareStatement(sql[i]);
      ps.setString(1, siteId);
      ps.executeUpdate();
      ps.close();
    }
    return result("SUCCESS", null, null);
  }

  /**
   * StatusSummary: a row a member (its name, SUCCESS as GetStatus answers it, no error text), then
   * the configuration's protection level (from its protection mode) and fast-start failover.
   */
  private static String statusSummary(Connection c) throws SQLException
  {
    StringBuffer b = new StringBuffer("<TABLE name=\"StatusSummary\"><DESCRIPTION>");
    String[] cols = { "NAME", "STATUS", "ERROR_TEXT" };
    for (int i = 0; i < cols.length; i++)
      b.append("<COLUMN name=\"").append(cols[i]).append("\" type=\"STRING\" max_length=\"64\"/>");
    b.append("</DESCRIPTION>");
    ResultSet rs = c.createStatement().executeQuery("SELECT NAME FROM STANDIN_BROKER_MEMBERS ORDER BY SITE_ID");
    while (rs.next())
      b.append("<TR><TD>").append(esc(rs.getString(1))).append("</TD><TD>SUCCESS</TD><TD></TD></TR>");
    rs.close();
    rs = c.createStatement().executeQuery("SELECT PROTECT_MODE FROM STANDIN_BROKER_CONFIG");
    String mode = rs.next() ? rs.getString(1) : null;
    rs.close();
    String[] levels = { "MAXIMUM PROTECTION", "MAXIMUM AVAILABILITY", "MAXIMUM PERFORMANCE" };
    int m = "1".equals(mode) ? 0 : "2".equals(mode) ? 1 : "3".equals(mode) ? 2 : -1;
    if (m >= 0)
      b.append("<TR><TD>PROTECTION LEVEL</TD><TD>").append(levels[m]).append("</TD><TD></TD></TR>");
    b.append("<TR><TD>FAST START FAILOVER</TD><TD>").append(esc(property(c, "CONFIG", "FAST_START_FAILOVER")))
      .append("</TD><TD></TD></TR>");
    return b.append("</TABLE>").toString();
  }

  /**
   * XMLCONFIGURATIONPROPERTIES: a row (name, value) a property kept for the member, its edits included, and
   * a row a property of its role (STANDIN_BROKER_ROLE_PROPS) it keeps none of, with the role's default.
   */
  private static String properties(Connection c, String siteId) throws SQLException
  {
    StringBuffer b = new StringBuffer("<TABLE name=\"XMLCONFIGURATIONPROPERTIES\"><DESCRIPTION>"
                                      + "<COLUMN name=\"name\" type=\"STRING\" max_length=\"64\"/>"
                                      + "<COLUMN name=\"value\" type=\"STRING\" max_length=\"256\"/></DESCRIPTION>");
    PreparedStatement ps = c.prepareStatement("SELECT NAME, VALUE FROM STANDIN_BROKER_PROPS WHERE OBJECT_ID = ? UNION ALL"
                                              + " SELECT R.NAME, R.VALUE FROM STANDIN_BROKER_ROLE_PROPS R WHERE R.ROLE = " + ROLE
                                              + " AND NOT EXISTS (SELECT 1 FROM STANDIN_BROKER_PROPS P WHERE P.OBJECT_ID = ?"
                                              + " AND UPPER(P.NAME) = UPPER(R.NAME)) ORDER BY 1");
    ps.setString(1, siteId);
    ps.setString(2, siteId);
    ps.setString(3, siteId);
    ResultSet rs = ps.executeQuery();
    while (rs.next())
      b.append("<TR><TD>").append(esc(rs.getString(1))).append("</TD><TD>").append(esc(rs.getString(2))).append("</TD></TR>");
    ps.close();
    return b.append("</TABLE>").toString();
  }

  /**
   * LsbySkipTable: a row a skip rule stored for the logical standby (its type, 0 skip or 1 skip on error, statement,
   * schema, object name and procedure), as the rules were added.
   */
  private static String skipTable(Connection c, String siteId) throws SQLException
  {
    StringBuffer b = new StringBuffer("<TABLE name=\"LsbySkipTable\"><DESCRIPTION>");
    String[] cols = { "SKIP_ERROR", "STATEMENT_OPT", "OWNER", "NAME", "PROC" };
    for (int i = 0; i < cols.length; i++)
      b.append("<COLUMN name=\"").append(cols[i]).append("\" type=\"STRING\" max_length=\"128\"/>");
    b.append("</DESCRIPTION>");
    PreparedStatement ps = c.prepareStatement("SELECT SKIP_ERROR, STATEMENT_OPT, OWNER, NAME, PROC FROM STANDIN_BROKER_SKIP"
                                              + " WHERE SITE_ID = ? ORDER BY ID");
    ps.setString(1, siteId);
    ResultSet rs = ps.executeQuery();
    while (rs.next())
    {
      b.append("<TR>");
      for (int i = 1; i <= cols.length; i++)
        b.append("<TD>").append(esc(rs.getString(i))).append("</TD>");
      b.append("</TR>");
    }
    ps.close();
    return b.append("</TABLE>").toString();
  }

  /**
   * A skip rule property of a logical standby: LsbyASkipCfgPr (LsbyASkipErrorCfgPr) adds the rule of its value
   * ('statement', 'schema', 'object', 'procedure', each quoted or null), LsbyDSkipCfgPr (LsbyDSkipErrorCfgPr) removes the
   * rules of its statement, schema and object. Another property: false.
   */
  private static boolean skipRule(Connection c, String siteId, String name, String value) throws SQLException
  {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)Lsby([AD])Skip(Error)?CfgPr").matcher(name);
    if (!m.matches())
      return false;
    String[] args = new String[4];
    java.util.regex.Matcher a = java.util.regex.Pattern.compile("\\s*(?:'((?:[^']|'')*)'|null)\\s*(?:,|$)").matcher(value);
    for (int i = 0; i < args.length && a.find(); i++)
      args[i] = a.group(1) == null ? null : a.group(1).replace("''", "'");
    PreparedStatement ps;
    if (m.group(1).equalsIgnoreCase("A"))
    {
      ps = c.prepareStatement("INSERT INTO STANDIN_BROKER_SKIP (SITE_ID, SKIP_ERROR, STATEMENT_OPT, OWNER, NAME, PROC)"
                              + " VALUES (?, ?, ?, ?, ?, ?)");
      ps.setString(6, args[3]);
    }
    else
      ps = c.prepareStatement("DELETE FROM STANDIN_BROKER_SKIP WHERE SITE_ID = ? AND SKIP_ERROR = ? AND STATEMENT_OPT IS NOT DISTINCT FROM ?"
                              + " AND OWNER IS NOT DISTINCT FROM ? AND NAME IS NOT DISTINCT FROM ?");
    ps.setString(1, siteId);
    ps.setString(2, m.group(2) == null ? "0" : "1");
    for (int i = 0; i < 3; i++)
      ps.setString(3 + i, args[i]);
    ps.executeUpdate();
    ps.close();
    return true;
  }

  /** A switchover or failover to the database of the site: it becomes the primary, the primary its standby. */
  private static String roleChange(Connection c, String siteId) throws SQLException
  {
    PreparedStatement ps = c.prepareStatement("SELECT DEFAULT_STATE, INTENDED_STATE FROM STANDIN_BROKER_MEMBERS WHERE SITE_ID = ?");
    ps.setString(1, siteId);
    ResultSet rs = ps.executeQuery();
    if (!rs.next())
    {
      ps.close();
      return result("FAILURE", "16541", "ORA-16541: site is not enabled");
    }
    String role = rs.getString(1), state = rs.getString(2);
    ps.close();
    if (role.equals("PRIMARY"))
      return result("FAILURE", "16571", "ORA-16571: the database is already the primary database");
    ps = c.prepareStatement("UPDATE STANDIN_BROKER_MEMBERS SET DEFAULT_STATE = ?, INTENDED_STATE = ?, STANDBY_TYPE ="
                            + " (SELECT STANDBY_TYPE FROM STANDIN_BROKER_MEMBERS WHERE SITE_ID = ?) WHERE DEFAULT_STATE = 'PRIMARY'");
    ps.setString(1, role);
    ps.setString(2, state);
    ps.setString(3, siteId);
    ps.executeUpdate();
    ps.close();
    ps = c.prepareStatement("UPDATE STANDIN_BROKER_MEMBERS SET DEFAULT_STATE = 'PRIMARY', INTENDED_STATE = 'READ-WRITE-XPTON',"
                            + " STANDBY_TYPE = '' WHERE SITE_ID = ?");
    ps.setString(1, siteId);
    ps.executeUpdate();
    ps.close();
    return result("SUCCESS", null, null);
  }

  private static void set(Connection c, String object, String name, String value) throws SQLException
  {
    if (name == null || name.length() == 0 || value == null || value.length() == 0)
      return;
    PreparedStatement ps = c.prepareStatement("DELETE FROM STANDIN_BROKER_PROPS WHERE OBJECT_ID = ? AND NAME = ?");
    ps.setString(1, object);
    ps.setString(2, name);
    ps.executeUpdate();
    ps.close();
    ps = c.prepareStatement("INSERT INTO STANDIN_BROKER_PROPS (OBJECT_ID, NAME, VALUE) VALUES (?, ?, ?)");
    ps.setString(1, object);
    ps.setString(2, name);
    ps.setString(3, value);
    ps.executeUpdate();
    ps.close();
  }

  /** The role of the member whose site id is the query's next parameter: PRIMARY, else its standby type. */
  private static final String ROLE = "(SELECT CASE WHEN DEFAULT_STATE = 'PRIMARY' THEN 'PRIMARY' ELSE STANDBY_TYPE END"
    + " FROM STANDIN_BROKER_MEMBERS WHERE SITE_ID = ?)";

  /** Sets a column (INTENDED_STATE or ENABLED) of the member with the site id. */
  private static void member(Connection c, String siteId, String column, String value) throws SQLException
  {
    PreparedStatement ps = c.prepareStatement("UPDATE STANDIN_BROKER_MEMBERS SET " + (column.equals("ENABLED") ? "ENABLED" : "INTENDED_STATE")
                                              + " = ? WHERE SITE_ID = ?");
    ps.setString(1, value);
    ps.setString(2, siteId);
    ps.executeUpdate();
    ps.close();
  }

  /**
   * A property kept by the broker, else the member's own column of that name (ENABLED, INTENDED_STATE ...), its role's
   * default or, for DbDisplayName, its NAME.
   */
  private static String property(Connection c, String object, String name) throws SQLException
  {
    String[] cols = { "ENABLED", "INTENDED_STATE", "DEFAULT_STATE", "STANDBY_TYPE", "HOST", "SID", "NAME" };
    for (int i = 0; i < cols.length; i++)
      if (cols[i].equalsIgnoreCase(name) && object != null)
      {
        PreparedStatement ps = c.prepareStatement("SELECT " + cols[i] + " FROM STANDIN_BROKER_MEMBERS WHERE SITE_ID = ?");
        ps.setString(1, object);
        ResultSet rs = ps.executeQuery();
        String v = rs.next() ? rs.getString(1) : null;
        ps.close();
        if (v != null)
          return v;
      }
    PreparedStatement ps = c.prepareStatement("SELECT VALUE FROM STANDIN_BROKER_PROPS WHERE OBJECT_ID = ? AND UPPER(NAME) = UPPER(?)");
    ps.setString(1, object == null || object.length() == 0 ? "CONFIG" : object);
    ps.setString(2, name);
    ResultSet rs = ps.executeQuery();
    String v = rs.next() ? rs.getString(1) : null;
    ps.close();
    // else the default of the member's role
    if (v == null && object != null)
    {
      ps = c.prepareStatement("SELECT VALUE FROM STANDIN_BROKER_ROLE_PROPS WHERE ROLE = " + ROLE + " AND UPPER(NAME) = UPPER(?)");
      ps.setString(1, siteOf(c, object));
      ps.setString(2, name);
      rs = ps.executeQuery();
      v = rs.next() ? rs.getString(1) : null;
      ps.close();
    }
    if (v == null)
      v = "";
    // a database's display name is its broker name until the code sets one
    if (v.length() == 0 && name.equalsIgnoreCase("DbDisplayName"))
      return property(c, object, "NAME");
    return v;
  }

  /** <DRC ...><SITE ...><DATABASE ...><RESOURCE .../></DATABASE></SITE>...</DRC> */
  private static String drc(Connection c) throws SQLException
  {
    ResultSet rs = c.createStatement().executeQuery("SELECT NAME, INTENDED_STATE, ENABLED, PROTECT_MODE FROM STANDIN_BROKER_CONFIG");
    rs.next();
    StringBuffer b = new StringBuffer("<DRC name=\"" + esc(rs.getString(1)) + "\" intended_state=\"" + esc(rs.getString(2))
                                      + "\" enabled=\"" + esc(rs.getString(3)) + "\" protect_mode=\""
                                      + esc(rs.getString(4)) + "\" fast_start_failover=\""
                                      + esc(property(c, "CONFIG", "FAST_START_FAILOVER")) + "\">");
    rs.close();
    rs = c.createStatement().executeQuery("SELECT SITE_ID FROM STANDIN_BROKER_MEMBERS ORDER BY SITE_ID");
    while (rs.next())
      b.append(site(c, rs.getString(1), false));
    rs.close();
    return b.append("</DRC>").toString();
  }

  /**
   * One member: a SITE with its DATABASE (role, id, INSTANCE) and RESOURCE; alone (GET_SITE's
   * answer) the SITE carries the database's attributes.
   */
  private static String site(Connection c, String siteId, boolean alone) throws SQLException
  {
    PreparedStatement ps = c.prepareStatement("SELECT NAME, DEFAULT_STATE, INTENDED_STATE, ENABLED, CONNECT_ID, STANDBY_TYPE,"
                                              + " HOST, SID, RES_ID FROM STANDIN_BROKER_MEMBERS WHERE SITE_ID = ?");
    ps.setString(1, siteId);
    ResultSet rs = ps.executeQuery();
    if (!rs.next())
    {
      ps.close();
      return null;
    }
    String name = rs.getString(1);
    String role = "PRIMARY".equals(rs.getString(2)) ? "PRIMARY" : rs.getString(6);
    // the display name the code set (dbDisplayName), else the database's broker name; the console's own properties it set
    String display = property(c, siteId, "DbDisplayName");
    String db = "name=\"" + esc(name) + "\" site_id=\"" + esc(siteId) + "\" id=\"" + esc(siteId) + "\" default_state=\""
      + esc(rs.getString(2)) + "\" intended_state=\"" + esc(rs.getString(3)) + "\" enabled=\"" + esc(rs.getString(4))
      + "\" connect=\"" + esc(rs.getString(5)) + "\" standby_type=\"" + esc(rs.getString(6)) + "\" role=\"" + esc(role)
      + "\" DbDisplayName=\"" + esc(display) + "\" host=\"" + esc(rs.getString(7)) + "\" sid=\"" + esc(rs.getString(8))
      + "\" GUIProperty2=\"" + esc(property(c, siteId, "GUIProperty2")) + "\" GUIProperty3=\"" + esc(property(c, siteId, "GUIProperty3")) + "\"";
    String res = "<RESOURCE name=\"" + esc(rs.getString(8)) + "\" res_id=\"" + esc(rs.getString(9)) + "\"/>";
    String inst = "<INSTANCE id=\"" + esc(rs.getString(9)) + "\" host=\"" + esc(rs.getString(7)) + "\" sid=\""
      + esc(rs.getString(8)) + "\"/>";
    ps.close();
    if (alone)
      return "<SITE " + db + ">" + res + "</SITE>";
    return "<SITE name=\"" + esc(name) + "\" site_id=\"" + esc(siteId) + "\"><DATABASE " + db + ">" + inst + res
      + "</DATABASE></SITE>";
  }

  private static String result(String kind, String num, String text)
  {
    return "<RESULT><MESSAGE><" + kind + (num == null ? "/>" : " error_num=\"" + num + "\"><ERROR_TEXT>" + esc(text)
                                          + "</ERROR_TEXT></" + kind + ">") + "</MESSAGE></RESULT>";
  }

  private static String esc(String v)
  {
    return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
}
