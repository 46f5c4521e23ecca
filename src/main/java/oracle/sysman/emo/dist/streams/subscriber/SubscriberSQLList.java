/*
 * Holds the SQL and PL/SQL text used to list, read, add, alter and remove AQ subscribers and their
 * rules. Most templates take %s slots filled in order from a String array, while SUBS_LIST and
 * GET_80_SUBSCRIBERS_PLSQL use ? bind markers instead. The add and remove blocks build a
 * sys.aq$_agent with protocol 0 and pass it to dbms_aqadm. The secure variants also create or drop
 * the AQ agent and its database access. The temp-table statements let an 8.0 subscriber list,
 * returned as a PL/SQL collection, be read back with an ordinary SELECT.
 */
package oracle.sysman.emo.dist.streams.subscriber;

/**
 * This class contains all the SQL templates and some SQL needed for AQ subscribers.
 */
public class SubscriberSQLList 
{

	// SQL used to get subscribers of a queue together with their rules.
	public static final String SUBS_LIST = 
    "SELECT S.NAME, S.ADDRESS, R.RULE, S.TRANSFORMATION from ? S, ? R WHERE S.QUEUE = ? AND S.QUEUE = R.QUEUE(+) AND S.NAME = R.NAME(+) AND S.ADDRESS = R.ADDRESS(+) AND S.PROTOCOL = R.PROTOCOL(+) ORDER BY 1";

  // SQL for getting details of a subscriber.
  public static final String GET_SUBSCR_INFO = 
  "SELECT S.ADDRESS, R.RULE, S.TRANSFORMATION from %s S, %s R WHERE S.NAME ='%s' AND S.QUEUE = '%s' AND S.QUEUE = R.QUEUE(+) AND S.NAME = R.NAME(+) AND S.ADDRESS = R.ADDRESS(+) AND S.PROTOCOL = R.PROTOCOL(+)";
  
  // SQL used to edit a subscriber.
  public static final String EDIT_SUBSCR = 
  "declare subscriber sys.aq$_agent; begin subscriber := sys.aq$_agent('%s', '%s', 0); dbms_aqadm.alter_subscriber(queue_name => '%s', subscriber=> subscriber, rule => '%s', transformation => '%s'); end;";
  
  // SQL used to create subscribers
  public static final String CREATE_SUBSCR =
    "declare subscriber sys.aq$_agent; begin subscriber := sys.aq$_agent('%s', '%s', 0); dbms_aqadm.add_subscriber(queue_name => '%s', subscriber=> subscriber, rule=> '%s' , transformation=> '%s'); end; ";

  // SQL used to create subscribers of secure queues
  public static final String CREATE_SECURE_SUBSCRIBER = 
  "DECLARE \nsubscriber sys.aq$_agent; \nBEGIN \nDBMS_AQADM.CREATE_AQ_AGENT(agent_name => '%s'); \nsubscriber := sys.aq$_agent('%s', '%s', 0); \ndbms_aqadm.add_subscriber(queue_name => '%s', subscriber=> subscriber, rule=> '%s' , transformation=> '%s'); \nDBMS_AQADM.ENABLE_DB_ACCESS(agent_name  => '%s', db_username => '%s'); \nEND;\n ";


  /**
   * Execute grants for the secure subscriber's database user; each template has one %s, which
   * receives the already quoted user name.
   */
  public static final String GRANT_SECUREQUEUE_PERM1 = "GRANT EXECUTE ON SYS.DBMS_STREAMS_MESSAGING TO %s \n";
  public static final String GRANT_SECUREQUEUE_PERM2 = "GRANT EXECUTE ON SYS.DBMS_AQ TO %s \n";

  // For 8.0 compatible subscribers
  public static final String CREATE_80_SUBSCRIBER = 
    "declare subscriber sys.aq$_agent; begin subscriber := sys.aq$_agent('%s', '%s', 0); dbms_aqadm.add_subscriber(queue_name => '%s', subscriber=> subscriber); end; ";

  /**
   * Takes the agent name, address and queue name, the same first three slots as
   * CREATE_80_SUBSCRIBER.
   */
  public static final String DELETE_SUBSCR =
    "declare subscriber sys.aq$_agent; begin subscriber := sys.aq$_agent('%s', '%s', 0); dbms_aqadm.remove_subscriber(queue_name => '%s', subscriber=> subscriber); end; ";
    
    /**
     * Eight slots: agent and user for DISABLE_DB_ACCESS, the agent to drop, agent name and address
     * for the aq$_agent, the queue for remove_subscriber, then the queue and grantee for the
     * revoke. Database access is disabled before the agent is dropped.
     */
    public static final String DELETE_SECURE_SUBSCRIBER =	
    // Disable, drop agent, drop_subscriber , revoke privileges
  "declare subscriber sys.aq$_agent; begin  DBMS_AQADM.DISABLE_DB_ACCESS(agent_name => '%s', db_username => '%s');  DBMS_AQADM.DROP_AQ_AGENT(agent_name => '%s'); subscriber := sys.aq$_agent('%s', '%s', 0); dbms_aqadm.remove_subscriber(queue_name => '%s', subscriber=> subscriber); DBMS_AQADM.REVOKE_QUEUE_PRIVILEGE(privilege   => 'ALL', queue_name => '%s', grantee => '%s'); end; ";


  public static final String DROP_TEMP_TABLE = "drop table SMP_OEM_DBAPP_$$_tmpTable"; 
  /**
   * The columns mirror the name, address and protocol fields of each subscriber entry that
   * GET_80_SUBSCRIBERS_PLSQL inserts, so the table must exist before that block runs.
   */
  public static final String CREATE_TEMP_TABLE = 
  "Create table SMP_OEM_DBAPP_$$_tmpTable(name VARCHAR2(30), address VARCHAR2(1024),protocol NUMBER NULL)";

  // following are useful when recipients are 8.0 queues
  public static final String GET_80_SUBSCRIBERS_PLSQL = 
  "DECLARE \nsubs dbms_aqadm.aq$_subscriber_list_t; \nnsubs BINARY_INTEGER; \ni BINARY_INTEGER; \nBEGIN \nsubs := dbms_aqadm.queue_subscribers(?); \nnsubs := subs.COUNT; \nFOR i IN 0..nsubs-1 LOOP \nINSERT into SMP_OEM_DBAPP_$$_tmpTable values(subs(i).name,subs(i).address,subs(i).protocol); \nEND LOOP; \nEND; \n";
  /**
   * Reads back the rows inserted by GET_80_SUBSCRIBERS_PLSQL, and DROP_TEMP_TABLE removes the
   * table.
   */
  public static final String GET_80_SUBSCRIBERS = "SELECT name,address,protocol from SMP_OEM_DBAPP_$$_tmpTable"; 

 
}
