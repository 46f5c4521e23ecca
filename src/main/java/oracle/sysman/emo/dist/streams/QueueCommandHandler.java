/*
 * Runs queue administration commands against the database through a single shared handler
 * instance. Deleting a queue builds two PL/SQL blocks from templates, first stopping the queue and
 * then dropping it, and runs them in that order. Start and stop actions arrive as an action name
 * plus a Hashtable of parameters and are routed to methods that fill a template the same way.
 * Creating a propagation and the two existence checks use bound parameters instead of templates.
 * Queue names placed inside template string literals first have their single quotes doubled.
 */
package oracle.sysman.emo.dist.streams;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class QueueCommandHandler extends SchemaObjectCommandHandler
{
    private static final Category s_log = Category.getInstance("emo.streams");
    /**
     * Created lazily on the first getInstance call and kept for the life of the class, so every
     * caller shares the same handler.
     */
    private static QueueCommandHandler thisInstance = null;
    
    /**
     * Private so the only way to get a handler is getInstance.
     */
    private QueueCommandHandler() 
    {
    	super();
    }

    /**
     * Synchronized so two threads calling at the same time cannot each see null and build separate
     * instances.
     */
    public static synchronized QueueCommandHandler getInstance() 
    {
        if (thisInstance == null) 
        {
            thisInstance = new QueueCommandHandler();
        }
        return thisInstance;
    }	

    public Object onDelete(EMConnection connection, AdminObjectContext context) throws SQLException, DBObjectCommandException 
    {
        // Runs before any SQL is built, so bad input stops the delete before anything runs against
        // the database.
        validateParameters(connection, context);
       
        Vector deleteStmts = getQueueDeleteSQLs(context);
        // The statements run in list order, stop before drop, because Oracle Advanced Queuing
        // refuses to drop a queue that is still enabled for enqueue or dequeue.
        for (int i = 0; i < deleteStmts.size(); i++) 
        {
            String stmt = (String)deleteStmts.get(i);
            executeDDL(connection, stmt);
        }
        return null;
    }


    /**
     * The objective of this private method is to construct a list of
     * strings each of which represents a command to delete the current object 
     * from the database. The queue is stopped first and then dropped.
     *
     * @return Vector  The sql statements to delete this object.
     **/
    private Vector getQueueDeleteSQLs (AdminObjectContext context) throws DBObjectCommandException 
    {
    	// Holds exactly two statements: the stop block at index 0 and the drop block at index 1.
    	Vector sqls = new Vector ();
        
        /*Construct the stop queue statement*/
        String template = "begin DBMS_AQADM.STOP_QUEUE (queue_name => '%s', enqueue => %s, dequeue => %s, wait => %s); end;";
        
        // One entry for each %s in the template, in order: queue name, enqueue, dequeue, wait.
        String inArgs[] = {"","","",""};
        // Joins the quoted schema name and the quoted queue name with a dot, so the queue is
        // addressed by owner rather than by the session's default schema.
        String fullName  = (new StringBuffer()).append(BeanUtils.addQuotes(this.getSchemaName(context))).append(".").append(BeanUtils.addQuotes(this.getObjectName(context))).toString();
        
        // The name sits inside a quoted PL/SQL literal, so its single quotes are doubled first.
        inArgs[0] = escapeLiteral(fullName);

        // Enqueue and dequeue TRUE stop both directions, and wait FALSE returns without waiting
        // for outstanding transactions, which is the state the drop needs.
        inArgs[1] = "TRUE";
        inArgs[2] = "TRUE";
        inArgs[3] = "FALSE";

        String sql = doSubs(template,inArgs);

        if (s_log.isDebugEnabled())
            s_log.debug("QueueCommandHandler.getQueueDeleteSQLs:The stop stmt is "+sql);
         
        sqls.add(sql);

        
        /*Construct the drop queue statement*/
        template = "begin DBMS_AQADM.DROP_QUEUE (queue_name => '%s'); end;";
        
       	// The drop template has a single placeholder, so it gets its own one-entry array.
       	String inArgsDrop[] = {""};
       
       	// Uses the same escaped owner-qualified name as the stop block, so both statements act on
       	// the same queue.
       	inArgsDrop[0] = escapeLiteral(fullName);

        sql = doSubs(template,inArgsDrop);
        
        if (s_log.isDebugEnabled())
            s_log.debug("QueueCommandHandler.getQueueDeleteSQLs:The drop stmt is "+sql);

        sqls.add(sql);

        
       if (s_log.isDebugEnabled())
         s_log.debug("QueueCommandHandler.getQueueDeleteSQLs:OUT");
    	
       return sqls;
    }


    public Object handleAction(String actionDef, EMConnection conn, Hashtable params) throws SQLException,
                                                DBObjectCommandException
    {
   
        
        if (s_log.isDebugEnabled())
            s_log.debug("QueueCommandHandler.handleActionIN. The command is " + actionDef);
    	// Any action name other than QUEUE_START or QUEUE_STOP falls through and returns null
    	// without running anything.
    	if(actionDef.equals("QUEUE_START"))
    	  {
        	// QNAME is passed through as given, so it must already be the name DBMS_AQADM expects,
        	// owner-qualified if needed.
        	String queueName = (String)params.get("QNAME");
        	Boolean qEnq = (Boolean)params.get("ENQENABLE");
        	Boolean qDeq = (Boolean)params.get("DEQENABLE");
            executeQueueStart(conn,queueName,qEnq,qDeq);    		
            return null;
    	  }
    	if(actionDef.equals("QUEUE_STOP"))
    	  {
        	String queueName = (String)params.get("QNAME");
        	Boolean qEnq = (Boolean)params.get("ENQENABLE");
        	Boolean qDeq = (Boolean)params.get("DEQENABLE");
            // The wait flag is the inverse of NO_WAIT: NO_WAIT TRUE gives wait FALSE, and NO_WAIT
            // FALSE gives wait TRUE.
            Boolean qWait =  new Boolean(!((Boolean)params.get("NO_WAIT")).booleanValue());
  
            executeQueueStop(conn, queueName,qEnq,qDeq,qWait);    
            return null;
    	 }
    	return null;
    }
    
    public void executeQueueStart(EMConnection conn, String queueName, Boolean queueEnq, Boolean queueDeq)
        throws SQLException, DBObjectCommandException
    {
      
        if (s_log.isDebugEnabled())
            s_log.debug("QueueCommandHandler.executeQueueStart IN.");  

        String template = "begin DBMS_AQADM.START_QUEUE (queue_name => '%s', enqueue => %s, dequeue => %s); end;";
        
        String inArgs[] = {"","",""};
    	        
        // Only the name is escaped; the flags below are Boolean.toString values, so they can only
        // be true or false, which PL/SQL accepts as boolean literals.
        inArgs[0] = escapeLiteral(queueName);
        inArgs[1] = queueEnq.toString();
        inArgs[2] = queueDeq.toString();

        String sql = doSubs(template,inArgs);
    
        if (s_log.isDebugEnabled())
            s_log.debug("QueueCommandHandler.executeQueueStart:The basic start queue stmt is "+sql);
        executeDDL(conn, sql);    	
    }

    public void executeQueueStop(EMConnection conn, String queueName, Boolean queueEnq, Boolean queueDeq, Boolean queueWait)
        throws SQLException, DBObjectCommandException
    {
       
        if (s_log.isDebugEnabled())
            s_log.debug("QueueCommandHandler.executeQueueStop IN");
     
        
        String template = "begin DBMS_AQADM.STOP_QUEUE (queue_name => '%s', enqueue => %s, dequeue => %s, wait => %s); end;";
        
        String inArgs[] = {"","","",""};
        // Same escaping as the start path, so a name such as O'Q becomes O''Q inside the literal.
        inArgs[0] = escapeLiteral(queueName);
        inArgs[1] = queueEnq.toString();
        inArgs[2] = queueDeq.toString();
        inArgs[3] = queueWait.toString();

        String sql = doSubs(template,inArgs);
  
        if (s_log.isDebugEnabled())
            s_log.debug("QueueCommandHandler.executeQueueStop:The basic stop queue stmt is "+sql);

        executeDDL(conn, sql);    	
    }

    /**
     * Doubles single quotes so the value can be placed inside a
     * PL/SQL string literal.
     */
    private static String escapeLiteral(String value)
    {
        // A null value passes through as null rather than becoming an empty string.
        if (value == null)
            return null;
        StringBuffer sb = new StringBuffer(value.length() + 8);
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            // Each quote is written twice: the extra one here and the original below, so the input
            // it's becomes it''s.
            if (c == '\'')
                sb.append('\'');
            sb.append(c);
        }
        return sb.toString();
    }

    public int createPropagation (EMConnection conPerm, 
            String propName, 
            String dbLinkName, 
            String srcFullQueueName, 
            String dstFullQueueName, 
            String ruleSetName,
            String negRuleSetName) throws SQLException 
{
// Stays at -1 only if execution never finishes, and in that case the exception is rethrown, so
// callers only see the driver's reported count.
int createStatus=-1;
PreparedStatement createStmt=null;

try
{
    // Every value is bound by position, so names go to the database as parameters and need no
    // quote escaping.
    createStmt=conPerm.prepareStatement("BEGIN \n  DBMS_PROPAGATION_ADM.CREATE_PROPAGATION( \n"+
                                        "     propagation_name      => ?,   \n"+
                                        "    source_queue          => ?,   \n"+
                                        "    destination_queue     => ?,   \n"+
                                        "    destination_dblink   => ?,   \n"+
                                        "    rule_set_name         => ?,   \n"+
                                        "    negative_rule_set_name    => ?);  \n"+
                                        "END; ");

    // Bind the propagation parameters
    createStmt.setString(1,propName);
    createStmt.setString(2,srcFullQueueName);
    createStmt.setString(3,dstFullQueueName);
    createStmt.setString(4,dbLinkName);
    createStmt.setString(5,ruleSetName);
    createStmt.setString(6,negRuleSetName);

    createStatus=createStmt.executeUpdate();
}
catch(SQLException e)
{
    // Rethrown unchanged; the finally block still closes the statement first.
    throw e;
}
finally
{
    JDBCUtil.close(createStmt);
}

   return createStatus;
}

 public void checkForDuplicateQueue(EMConnection conPerm, String queueOwner, String queueName) throws AdminObjectException
    {
        if (s_log.isDebugEnabled())
        s_log.debug("QueueCommandHandler.checkForDuplicateQueue:IN");
         
        PreparedStatement prepStmt=null;
        ResultSet rs = null;
          
    try 
    {     
        // When the owner or the name is null no query runs and the method returns normally, as if
        // no duplicate exists.
        if(queueOwner!=null && queueName!=null )
        {
                prepStmt = conPerm.prepareStatement("select name from sys.dba_queues where owner=? and name=?");

                // Both values are trimmed before lookup, so a padded name such as " Q1 " matches a
                // stored Q1.
                prepStmt.setString(1,BeanUtils.prepForSQL(queueOwner.trim()));
                prepStmt.setString(2,BeanUtils.prepForSQL(queueName.trim()));

                rs = prepStmt.executeQuery();

                // Any matching row means the owner already has a queue with this name, and that is
                // reported by throwing rather than by a return value.
                if(rs.next())
                {
                    if(s_log.isDebugEnabled())
                        s_log.debug("Queue "+queueOwner+"."+queueName+" already exists in the database");
                     throw new AdminObjectException("Queue already exists");
                }                
        }
    } 
    catch (SQLException e) 
    {
                
 	} finally
    {
        JDBCUtil.close(prepStmt,rs);
    }
              
    if(s_log.isDebugEnabled())
      s_log.debug("QueueCommandHandler.checkForDuplicateQueue:OUT");
    }
    
    /**
     * The name parameter is compared against the queue_table column, so callers pass a queue table
     * name, not a queue name.
     */
    public boolean queueTableExists(EMConnection conPerm, String queueOwner, String queueName) throws SQLException
    {
    	boolean rc = false;
        if (s_log.isDebugEnabled())
        s_log.debug("QueueCommandHandler.checkForQueueTable:IN");
         
        PreparedStatement prepStmt=null;
        ResultSet rs = null;
          
	    try
	    {     
	        // Returns false without querying when either argument is null.
	        if(queueOwner!=null && queueName!=null )
	        {
	                prepStmt = conPerm.prepareStatement("select queue_table from sys.dba_queue_tables where owner=? and queue_table=?");
	
	                prepStmt.setString(1,BeanUtils.prepForSQL(queueOwner.trim()));
	                prepStmt.setString(2,BeanUtils.prepForSQL(queueName.trim()));
	
	                rs = prepStmt.executeQuery();
	
	                if(rs.next())
	                {
	                    if(s_log.isDebugEnabled())
	                        s_log.debug("Queue Table "+queueOwner+"."+queueName+" already exists in the database");
	                    rc = true;
	                }                
	        }
	    }
	    catch (SQLException sqle) 
	    {
	       // Unlike the duplicate check, SQL errors here reach the caller, so a failed query is
	       // not mistaken for an absent table.
	       throw sqle;           
	 	} finally
	    {
	        JDBCUtil.close(prepStmt,rs);
	    }
	              
		if(s_log.isDebugEnabled())
			s_log.debug("QueueCommandHandler.checkForQueueTable:OUT");
		
		return rc;
    }
}
