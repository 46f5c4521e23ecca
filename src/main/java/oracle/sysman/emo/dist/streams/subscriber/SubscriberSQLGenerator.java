/*
 * Builds the PL/SQL text that creates or alters an AQ subscriber from a Subscriber's attribute
 * beans, by filling the templates in SubscriberSQLList through the inherited doSubs. getCreateSQLs
 * picks one of three builders: the 8.0-compatible form, the secure form for a secure queue table
 * at location 0, or the ordinary add_subscriber form. getEditSQL first compares current with
 * original attributes. Each builder prepares names with BeanUtils, splits schema.queue strings on
 * dots to quote each part, and fills a String array in the order of the template's %s slots.
 * Callers share one instance obtained from getInstance.
 */
package oracle.sysman.emo.dist.streams.subscriber;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

import org.apache.log4j.Category;

/**
 * This class is a SQL generator for Streams Subscriber Objects.
 */
public class SubscriberSQLGenerator extends DBObjectSQLGenerator
{

  /**
   * Debug tracing goes to the emo.streams log4j category; every call is guarded by isDebugEnabled
   * so the message strings are only built when debug is on.
   */
  private static final Category s_log = Category.getInstance("emo.streams");

  /**
   * Lazily created by getInstance and then shared by all callers; it is only written inside that
   * synchronized static method, so the class lock guards it.
   */
  private static SubscriberSQLGenerator thisInstance = null;

  /**
   * Returns a SQL Generator for subscriber.
   */
  public static synchronized SubscriberSQLGenerator getInstance()
  {
    // The synchronized modifier keeps two first callers from each creating and storing their own
    // instance.
    if (null == thisInstance)
    {
      thisInstance = new SubscriberSQLGenerator();
    }
    return thisInstance;
  }

  /**
   * Not supported for subscribers; always returns null.
   */
  public Vector getDropSQLs(DBObject mtLink)
  {
    return null;
  }

  /**
   * Returns the SQL that would alter the current object. This is used for editing streams object.
   * Returns an empty string if the current and original attributes are equal.
   */
  public String getEditSQL(BaseAdminObject dbo)
  {

    if (s_log.isDebugEnabled()) s_log.debug("SubscriberSQLGenerator.getEditSQL: IN");
    // The cast assumes dbo is a Subscriber whose attribute beans are SubscriberAttributes; any
    // other type fails here with a ClassCastException.
    Subscriber subs = (Subscriber) dbo;
    SubscriberAttributes currAttributes = (SubscriberAttributes) subs.getCurrentAttributes();
    SubscriberAttributes origAttributes = (SubscriberAttributes) subs.getOriginalAttributes();
    // An unchanged subscriber produces no statement: an empty string is returned instead of an
    // alter_subscriber block.
    if (currAttributes.equals(origAttributes))
    {
      if (s_log.isDebugEnabled()) s_log.debug("SubscriberSQLGenerator.getEditSQL: OUT . Current and Original Attributes are same.Returning Null");
      return "";
    }

    // Five values for the five %s slots of EDIT_SUBSCR, in order: agent name, address, queue name,
    // rule, transformation.
    String[] params = new String[5];
    params[0] = currAttributes.getName();
    params[0] = BeanUtils.prepForSQL(params[0]);
    params[0] = BeanUtils.addQuotes(params[0]);

    String address = currAttributes.getAddress();
    String dbLink = currAttributes.getDbLink();
    // Unlike the create paths, the address is not split and quoted here; the db link is appended
    // as address@link and the whole string is prepared once. A blank address leaves the slot empty
    // even when a link is set.
    if (address != null && !address.trim().equals(""))
    {

      if (dbLink != null && !dbLink.trim().equals(""))
        address += "@" + dbLink;
      params[1] = BeanUtils.prepForSQL(address);
    }
    else
    {
      params[1] = "";
    }

    // Quote the schema and queue names
    String fullQName = currAttributes.getQSchema() + "." + currAttributes.getQName();

    StringBuffer quotedFullQName = new StringBuffer();
    // Splits schema.queue on dots and keeps at most two tokens, each prepared and quoted, rejoined
    // with a dot; schema SCOTT and queue Q1 give the tokens SCOTT and Q1. When only one token
    // exists the result ends with the appended dot.
    StringTokenizer st = new StringTokenizer(fullQName, ".");
    if (st.hasMoreElements())
    {
      quotedFullQName.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(st.nextToken())));
      quotedFullQName.append(".");
    }
    if (st.hasMoreElements())
    {
      quotedFullQName.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(st.nextToken())));
    }

    // The joined name goes through escapeQuote before it lands inside the quoted queue_name
    // argument of the template.
    params[2] = BeanUtils.escapeQuote(quotedFullQName.toString());
    params[3] = currAttributes.getRule();
    // A null rule or transformation becomes an empty string, so the template never receives null
    // in these slots.
    if (params[3] == null) params[3] = "";
    params[3] = BeanUtils.prepForSQL(params[3]);

    params[4] = currAttributes.getTransformation();
    if (params[4] == null) params[4] = "";
    params[4] = BeanUtils.prepForSQL(params[4]);

    String editSQL = doSubs(SubscriberSQLList.EDIT_SUBSCR, params);
    if (s_log.isDebugEnabled()) s_log.debug("SubscriberSQLGenerator.getEditSQL: OUT.The return str is " + editSQL);
    return editSQL;

  }

  /**
   * Returns vector of SQLs that would create this subscriber.
   */
  public Vector getCreateSQLs(BaseAdminObject dbo)
  {
    if (s_log.isDebugEnabled()) s_log.debug("SubscriberSQLGenerator.getCreateSQL: IN");
    // The 8.0 flag decides which template family is used; the 8.0 template carries no rule or
    // transformation.
    Subscriber subscr = (Subscriber) dbo;
    SubscriberAttributes currAttributes = (SubscriberAttributes) subscr.getCurrentAttributes();
    if (s_log.isDebugEnabled()) s_log.debug("SubscriberSQLGenerator.getCreateSQL: currAttributes.isCompatibleWith80(): "
        + currAttributes.isCompatibleWith80());
    // If subscriber is of 80
    if (true == currAttributes.isCompatibleWith80()) { return getCreateSQLFor80Subscribers(currAttributes); }
    // Otherwise use the newer SQL.
    return getCreateSQLForSubscribers(currAttributes);
  }

  /**
   * Creates SQL for subscribers that are not 8.0 compatible.
   */
  private Vector getCreateSQLForSubscribers(final SubscriberAttributes currAttributes)
  {

    String[] params = null;
    Vector vCreateSQLs = new Vector();

    // Secure queue tables in the local database need an AQ agent
    boolean isSecureQ = currAttributes.isSecureQueueTable();
    int locn = currAttributes.getDbLocation();
    // Only the combination of a secure queue table and location 0 is diverted; a secure queue at
    // any other location falls through to the plain add_subscriber path below.
    if(isSecureQ && locn == 0)
      return getCreateSQLForSecureSubscribers(currAttributes);

    params = new String[5];
    String name = currAttributes.getName();
    name = BeanUtils.prepForSQL(name);

    name = BeanUtils.addQuotes(name);
    params[0] = name;
    String address = currAttributes.getAddress();

    // Quote the Schema & Queue Names in Address
    StringBuffer quotedAddress = new StringBuffer();
    // A null address is tokenized as empty, leaving quotedAddress empty; otherwise it is read as
    // schema.queue and quoted part by part like the queue name, with tokens past the second
    // dropped.
    StringTokenizer st = new StringTokenizer(address == null ? "" : address, ".");
    if (st.hasMoreElements())
    {
      quotedAddress.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(st.nextToken())));
      quotedAddress.append(".");
    }

    if (st.hasMoreElements())
      quotedAddress.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(st.nextToken())));
    address = quotedAddress.toString();

    // Use the local DB link if the queue location is local
    String actualDBLink = null;

    // Any nonzero location uses the attribute's own db link instead.
    if (currAttributes.getDbLocation() == 0)
      actualDBLink = currAttributes.getLocalDBLink();
    else
      actualDBLink = currAttributes.getDbLink();

    // The link is appended after quoting, so address A.B with link L yields the two quoted parts
    // joined by a dot followed by @ and the prepared L. A blank address leaves the slot empty and
    // ignores the link.
    if (address != null && !address.trim().equals(""))
    {
      if (actualDBLink != null && !actualDBLink.trim().equals("")) address += "@" + BeanUtils.prepForSQL(actualDBLink);
      params[1] = address;

    }
    else
      params[1] = ""; // instead of null

    // Quote the queue name
    String quotedFullQName = currAttributes.getQSchema() + "." + currAttributes.getQName();
    StringBuffer sbQuotedName = new StringBuffer();
    StringTokenizer stToken = new StringTokenizer(quotedFullQName, ".");

    if (stToken.hasMoreElements())
    {
      sbQuotedName.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(stToken.nextToken())));
      sbQuotedName.append(".");
    }
    if (stToken.hasMoreElements())
      sbQuotedName.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(stToken.nextToken())));

    params[2] = BeanUtils.escapeQuote(sbQuotedName.toString());

    params[3] = currAttributes.getRule();
    if (params[3] == null) params[3] = "";
    params[3] = BeanUtils.prepForSQL(params[3]);

    params[4] = currAttributes.getTransformation();
    if (params[4] == null) params[4] = "";
    params[4] = BeanUtils.prepForSQL(params[4]);

    // CREATE_SUBSCR also passes the rule and transformation, which the 8.0 template omits.
    String createSQL = doSubs(SubscriberSQLList.CREATE_SUBSCR, params);
    if (s_log.isDebugEnabled()) s_log.debug("SubscriberSQLGenerator.getCreateSQLForSubscribers: OUT.The return str is " + createSQL);

    // The Vector holds exactly one statement on this path.
    vCreateSQLs.add(createSQL);
    return vCreateSQLs;
  }

  /**
   * Creates SQL for 8.0 subscribers
   */
  private Vector getCreateSQLFor80Subscribers(final SubscriberAttributes currAttributes)
  {
    String[] params = null;
    Vector vCreateSQLs = new Vector();

    // Five slots are allocated, but CREATE_80_SUBSCRIBER has only three %s slots, so only
    // params[0] to params[2] are filled below.
    params = new String[5];
    String name = currAttributes.getName();
    name = BeanUtils.prepForSQL(name);

    name = BeanUtils.addQuotes(name);

    params[0] = name;
    String address = currAttributes.getAddress();

    // Quote the Schema & Queue Names in Address
    StringBuffer quotedAddress = new StringBuffer();
    StringTokenizer st = new StringTokenizer(address == null ? "" : address, ".");
    if (st.hasMoreElements())
    {
      quotedAddress.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(st.nextToken())));
      quotedAddress.append(".");
    }

    if (st.hasMoreElements())
      quotedAddress.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(st.nextToken())));
    address = quotedAddress.toString();

    String actualDBLink = null;
    // Same link choice as the non-8.0 path: the local link for location 0, otherwise the
    // subscriber's db link.
    if (currAttributes.getDbLocation() == 0)
      actualDBLink = currAttributes.getLocalDBLink();
    else
      actualDBLink = currAttributes.getDbLink();

    if (address != null && !address.trim().equals(""))
    {

      if (actualDBLink != null && !actualDBLink.trim().equals("")) address += "@" + BeanUtils.prepForSQL(actualDBLink);
      params[1] = address;
    }
    else
      params[1] = ""; // instead of null

    // Quote the queue name
    String quotedFullQName = currAttributes.getQSchema() + "." + currAttributes.getQName();
    StringBuffer sbQuotedName = new StringBuffer();
    StringTokenizer stToken = new StringTokenizer(quotedFullQName, ".");
    if (stToken.hasMoreElements())
    {
      sbQuotedName.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(stToken.nextToken())));
      sbQuotedName.append(".");
    }
    if (stToken.hasMoreElements())
      sbQuotedName.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(stToken.nextToken())));

    params[2] = BeanUtils.escapeQuote(sbQuotedName.toString());

    String createSQL = doSubs(SubscriberSQLList.CREATE_80_SUBSCRIBER, params);
    if (s_log.isDebugEnabled()) s_log.debug("SubscriberSQLGenerator.getCreateSQLFor80Subscribers: OUT.The return str is " + createSQL);

    vCreateSQLs.add(createSQL);
    return vCreateSQLs;
  }

  /**
   * Creates the grants and the SQL that adds a subscriber to a secure queue.
   */
  private Vector getCreateSQLForSecureSubscribers(final SubscriberAttributes currAttributes)
  {
    Vector vCreateSQLs = new Vector();

    // The database user who receives the execute grants and is later bound to the agent through
    // ENABLE_DB_ACCESS.
    String userName = currAttributes.getUserName();
    userName = BeanUtils.prepForSQL(userName);
    userName = BeanUtils.addQuotes(userName);

    String[] params = new String[1];
   
    params[0] = userName;

    // The same one-element array feeds both GRANT templates, each of which has a single %s, and
    // the two grants are placed ahead of the create block in the Vector.
    if (params[0] == null) params[0] = "";
    vCreateSQLs.add(doSubs(SubscriberSQLList.GRANT_SECUREQUEUE_PERM1, params));
    vCreateSQLs.add(doSubs(SubscriberSQLList.GRANT_SECUREQUEUE_PERM2, params));

    // Eight slots in CREATE_SECURE_SUBSCRIBER order: agent to create, agent in aq$_agent, address,
    // queue, rule, transformation, agent to enable, database user; the subscriber name fills all
    // three agent slots.
    params = new String[8];

    String name = currAttributes.getName();
    name = BeanUtils.prepForSQL(name);
    name = BeanUtils.addQuotes(name);
    params[0] = name;
    params[1] = name;
    String address = currAttributes.getAddress();

    // Quote the Schema & Queue Names in Address

    StringBuffer quotedAddress = new StringBuffer();
    StringTokenizer st = new StringTokenizer(address == null ? "" : address, ".");
    if (st.hasMoreElements())
    {
      quotedAddress.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(st.nextToken())));
      quotedAddress.append(".");
    }

    if (st.hasMoreElements())
      quotedAddress.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(st.nextToken())));
    address = quotedAddress.toString();

    // This path is reached only for location 0, so the local db link is used without checking the
    // location.
    String actualDBLink = currAttributes.getLocalDBLink();

    if (address != null && !address.trim().equals(""))
    {

      if (actualDBLink != null && !actualDBLink.trim().equals("")) address += "@" + BeanUtils.prepForSQL(actualDBLink);
      params[2] = address;
    }
    else
      params[2] = ""; // instead of null

    // Quote the queue name
    String fullQName = currAttributes.getQSchema() + "." + currAttributes.getQName();
    StringBuffer quotedFullQName = new StringBuffer();
    StringTokenizer tokens = new StringTokenizer(fullQName, ".");
    if (tokens.hasMoreElements())
    {
      quotedFullQName.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(tokens.nextToken())));
      quotedFullQName.append(".");
    }
    if (tokens.hasMoreElements())
      quotedFullQName.append(BeanUtils.addQuotes(BeanUtils.prepForSQL(tokens.nextToken())));

    params[3] = BeanUtils.escapeQuote(quotedFullQName.toString());

    params[4] = currAttributes.getRule();
    if (params[4] == null) params[4] = "";
    params[4] = BeanUtils.prepForSQL(params[4]);

    params[5] = currAttributes.getTransformation();
    if (params[5] == null) params[5] = "";
    params[5] = BeanUtils.prepForSQL(params[5]);

    params[6] = name;
    params[7] = userName;
    if (params[7] == null) params[7] = "";

    String createSecureSQL = doSubs(SubscriberSQLList.CREATE_SECURE_SUBSCRIBER, params);
    vCreateSQLs.add(createSecureSQL);
    if (s_log.isDebugEnabled()) s_log.debug("SubscriberSQLGenerator.getCreateSQLForSecureSubscribers: OUT.The return str is " + vCreateSQLs.toString());

    return vCreateSQLs;
  }

}
