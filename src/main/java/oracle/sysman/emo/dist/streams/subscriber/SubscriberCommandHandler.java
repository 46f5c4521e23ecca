/*
 * Builds and runs the PL/SQL blocks that remove Advanced Queuing subscribers, and builds the add
 * and remove blocks returned by the ...ForNPSQL methods. Each builder fills a String array whose
 * positions match the %s placeholders of its template in order, and hands both to doSubs. onDelete
 * drives the delete path: it validates, asks getDeleteSQL for the block, and executes it.
 * getDeleteSQL switches to the secure variant when the context carries SECURE_USER. One shared
 * instance is handed out through getInstance.
 */
package oracle.sysman.emo.dist.streams.subscriber;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * SubscriberCommandHandler
 * 
 * The responsibilities of this class include:
 * 1. retrieve the delete SQL definition for adm object subscriber
 * 2. Execute the SQL definition
 */
public class SubscriberCommandHandler extends DBObjectCommandHandler
{
  private final static Category s_log = Category.getInstance("emo.streams");

  /**
   * Lazily created shared instance. Only getInstance writes it, under the class lock, so
   * concurrent first calls still yield one object.
   */
  private static SubscriberCommandHandler thisInstance = null;

  /**
   * Private so that getInstance is the only way to obtain a handler.
   */
  private SubscriberCommandHandler()
  {
    
  }

  public static synchronized SubscriberCommandHandler getInstance()
  {
    if (thisInstance == null) {
      thisInstance = new SubscriberCommandHandler();
    }
    return thisInstance;
  }

  /**
   * Reads the subscriber name, address, database link and queue from the context and returns the
   * remove_subscriber block. Throws DBObjectCommandException when QSCHEMA or QNAME is missing.
   */
  protected String getDeleteSQL(AdminObjectContext context)
    throws DBObjectCommandException
  {
    String user = (String)context.getContextAttribute("SECURE_USER");
    if (s_log.isDebugEnabled()) 
      s_log.debug("$$$$ getDeleteSQL: secureUser 1: "+user);
    // A non-null SECURE_USER hands the whole job to the secure variant, which also drops the agent
    // and revokes queue privileges for that user.
    if (user != null) return getDeleteSQLForSecureSubscribers(context,user);
    String sqlDelWCA =
      "declare subscriber sys.aq$_agent; begin"+
      " subscriber := sys.aq$_agent('%s', '%s', 0);"+
      " dbms_aqadm.remove_subscriber(queue_name => '%s', subscriber=> subscriber); end; ";

    String[] args = new String[3];
    String oname    = (String)context.getContextAttribute("oname");
    String address  = (String)context.getContextAttribute("ADDRESS");
    String dblink   = (String)context.getContextAttribute("DBLINK");

    String qname    = (String)context.getContextAttribute("QNAME"); // since the required parameters are sent as this
    String qschema  = (String)context.getContextAttribute("QSCHEMA");

    // Validations
    if (qschema != null && qname != null)
    {
      // A missing subscriber name becomes an empty string rather than null in the block.
      args[0] = oname==null?"":BeanUtils.prepForSQL(oname);
      // The agent address is empty when ADDRESS is blank, the address alone when DBLINK is blank,
      // and otherwise address@dblink; for example ADDRESS Q2 with DBLINK DB2 gives Q2@DB2 before
      // prepForSQL.
      args[1] = address == null || address.trim().equals("")?"":BeanUtils.prepForSQL(dblink == null || dblink.trim().equals("")?address: address + "@" + dblink);
      String queueFullName = qschema +"."+ qname;
      StringBuffer reqdQueueName = new StringBuffer();
      // Splitting schema.name back on dots lets each part go through addQuotes separately. For
      // QSCHEMA STRMADMIN and QNAME MY_Q the tokens are STRMADMIN and MY_Q, joined again with one
      // dot. Only the first two tokens are used, so any further dot-separated parts are dropped.
      StringTokenizer st = new StringTokenizer(queueFullName, ".");
      if (st.hasMoreElements()) 
      {
        reqdQueueName.append(BeanUtils.addQuotes(st.nextToken()));
        reqdQueueName.append(".");
      }
      if (st.hasMoreElements())
      {
        reqdQueueName.append(BeanUtils.addQuotes(st.nextToken()));
      }
      args[2] = BeanUtils.escapeQuote(reqdQueueName.toString());
      String retVal = doSubs(sqlDelWCA, args);
      if (s_log.isDebugEnabled()) s_log.debug("SubscriberCommandHandler.getDeleteSQLs:OUT. The SQL is " + retVal);
      return retVal;
    } else {
      // The message bundle's class is loaded on first need and cached in DBObjectCommandMsgClass.
      // The bundle is then looked up by that class name for the handler's locale.
      ResourceBundle bundle = ResourceBundle.getBundle((DBObjectCommandMsgClass == null
          ? (DBObjectCommandMsgClass = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg"))
          : DBObjectCommandMsgClass).getName(), getLocale());
      throw new DBObjectCommandException(bundle.getString("PARAMETER_NOT_AVAILABLE"));
    }
  }

  /**
   * Runs validateParameters before building the SQL, so a throw there stops the delete before any
   * statement is executed. Returns null because a delete yields no value.
   */
  public Object onDelete(EMConnection connection, AdminObjectContext context) 
    throws SQLException, DBObjectCommandException 
  {
    validateParameters(connection, context);
    executeDDL(connection, getDeleteSQL(context));
    return null;   // no return value
  }

  /**
   * Builds an add_subscriber block for the given queue. The address, rule and transformation
   * arguments are always empty strings, and a null OName stays null rather than becoming an empty
   * string.
   */
  public String getCreateSubsForNPSQL(String QSchema, String QName, String OName)
  {
    if (s_log.isDebugEnabled()) s_log.debug("QueueCommandHandler.getCreateSubsForNPSQL:IN");

    String sql = "declare subscriber sys.aq$_agent; begin"+
                 " subscriber := sys.aq$_agent('%s', '%s', 0);"+
                 " dbms_aqadm.add_subscriber(queue_name => '%s',"+
                 " subscriber=> subscriber, rule=> '%s' , transformation=> '%s'); end; ";

    String[] args = new String[5];
    args[0] = OName == null ? OName : BeanUtils.prepForSQL(OName);
    args[1] = "";
    
    String queueFullName = QSchema+"."+QName;
    StringBuffer reqdQueueName = new StringBuffer();
    StringTokenizer st = new StringTokenizer(queueFullName, ".");
    if (st.hasMoreElements()) {
      reqdQueueName.append(BeanUtils.addQuotes(st.nextToken()));
      reqdQueueName.append(".");
    }
    if (st.hasMoreElements()) {
      reqdQueueName.append(BeanUtils.addQuotes(st.nextToken()));
    }
    args[2] = BeanUtils.escapeQuote(reqdQueueName.toString());

    args[3] = "";
    args[4] = "";

    String batchSQL =  doSubs(sql, args);
    if (s_log.isDebugEnabled()) s_log.debug("QueueCommandHandler.getCreateSubsForNPSQL:OUT. The SQL is " + batchSQL);
    return batchSQL;
  }

  /**
   * Counterpart of getCreateSubsForNPSQL that builds a remove_subscriber block with the same name
   * handling and an empty address.
   */
  public String getDeleteSubsForNPSQL(String QSchema, String QName, String OName)
  {
    if (s_log.isDebugEnabled()) s_log.debug("QueueCommandHandler.getDeleteSubsForNPSQL:IN");

    String sql = "declare subscriber sys.aq$_agent; begin"+
                 " subscriber := sys.aq$_agent('%s', '%s', 0);"+
                 " dbms_aqadm.remove_subscriber(queue_name => '%s',"+
                 " subscriber=> subscriber); end; ";

    String[] args = new String[3];
    args[0] = OName == null ? OName : BeanUtils.prepForSQL(OName);
    args[1] = "";

    String queueFullName = QSchema+"."+QName;
    StringBuffer reqdQueueName = new StringBuffer();
    StringTokenizer st = new StringTokenizer(queueFullName, ".");
    if (st.hasMoreElements()) {
      reqdQueueName.append(BeanUtils.addQuotes(st.nextToken()));
      reqdQueueName.append(".");
    }
    if (st.hasMoreElements()) {
      reqdQueueName.append(BeanUtils.addQuotes(st.nextToken()));
    }
    args[2] = BeanUtils.escapeQuote(reqdQueueName.toString());
    
    String batchSQL =  doSubs(sql, args);
    if (s_log.isDebugEnabled()) s_log.debug("QueueCommandHandler.getDeleteSubsForNPSQL:OUT. The SQL is " + batchSQL);
    return batchSQL;
  }

  /**
   * Builds a single block that runs four steps in order: it disables database access for the agent
   * named by oname and the secure user, drops that agent, removes it as a subscriber of the queue,
   * and revokes ALL queue privileges from the user. A missing QSCHEMA or QNAME throws as in
   * getDeleteSQL.
   */
  private String getDeleteSQLForSecureSubscribers(AdminObjectContext context,
                                                  String secureUser)
    throws DBObjectCommandException
  {
    String sqlDelWCA=
      "declare subscriber sys.aq$_agent; begin "+
      " DBMS_AQADM.DISABLE_DB_ACCESS(agent_name => '%s', db_username => '%s');"+
      "  DBMS_AQADM.DROP_AQ_AGENT(agent_name => '%s');"+
      " subscriber := sys.aq$_agent('%s', '%s', 0);"+
      " dbms_aqadm.remove_subscriber(queue_name => '%s', subscriber=> subscriber);"+
      " DBMS_AQADM.REVOKE_QUEUE_PRIVILEGE(privilege   => 'ALL', queue_name => '%s', grantee => '%s'); end; ";
    String[] args = new String[8];

    String oname = (String)context.getContextAttribute("oname");
    String address = (String)context.getContextAttribute("ADDRESS");
    String dblink = (String)context.getContextAttribute("DBLINK");

    String qname = (String)context.getContextAttribute("QNAME");
    String qschema = (String)context.getContextAttribute("QSCHEMA");
    // Validations
    if (qschema != null && qname != null)
    {
      // The secure user is prepared once and reused as both db_username and grantee.
      String user = BeanUtils.addQuotes(BeanUtils.prepForSQL(secureUser));
      args[0] = oname==null?"":BeanUtils.prepForSQL(oname);
      args[1] = user;
      // oname fills agent_name for DISABLE_DB_ACCESS and DROP_AQ_AGENT as well as the subscriber
      // name.
      args[2] = args[0];
      args[3] = args[0];
      args[4] = address == null || address.trim().equals("")?"":BeanUtils.prepForSQL(dblink == null || dblink.trim().equals("")?address:address+"@"+dblink);
      String queueFullName = qschema +"."+qname;
      StringBuffer reqdQueueName = new StringBuffer();
      StringTokenizer st = new StringTokenizer(queueFullName, ".");
      if (st.hasMoreElements()) 
      {
        reqdQueueName.append(BeanUtils.addQuotes(st.nextToken()));
        reqdQueueName.append(".");
      }
      if (st.hasMoreElements())
      {
        reqdQueueName.append(BeanUtils.addQuotes(st.nextToken()));
      }
      args[5] = BeanUtils.escapeQuote(reqdQueueName.toString());
      // The quoted queue name serves both remove_subscriber and the privilege revoke.
      args[6] = args[5]; // same
      args[7] = user;
      String retVal = doSubs(sqlDelWCA, args);
      if (s_log.isDebugEnabled()) s_log.debug("SubscriberCommandHandler.getDeleteSQLForSecureSubscribers:OUT. The SQL is " + retVal);
      return retVal;
    } else {
      ResourceBundle bundle = ResourceBundle.getBundle((DBObjectCommandMsgClass == null
          ? (DBObjectCommandMsgClass = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg"))
          : DBObjectCommandMsgClass).getName(), getLocale());
      throw new DBObjectCommandException(bundle.getString("PARAMETER_NOT_AVAILABLE"));
    }
  }

  // Loads a class by name, rethrowing a missing class as NoClassDefFoundError
  static Class classForName(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Cache for the message-bundle class, filled through classForName the first time either delete
   * builder finds a required parameter missing.
   */
  static Class DBObjectCommandMsgClass = null;
}
