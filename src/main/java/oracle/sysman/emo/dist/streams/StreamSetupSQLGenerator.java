package oracle.sysman.emo.dist.streams;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;
import java.util.Vector;

/**
 * This class generates the SQL scripts for setting up streams
 *
 * Builds SQL*Plus scripts of DBMS_STREAMS_ADM calls from a StreamSetupBean; every anonymous block
 * ends with a lone "/" line so the client executes it before reading the next one.
 *
 * Builds the SQL script used to create the destination user, grant streams
 * administrator privileges, and set up the database link and queue for a
 * streams setup.
 */
public class StreamSetupSQLGenerator 
{

    /**
     * Log4j category named emo.streams, static so it is shared by every use of the class.
     */
    static final Category s_log = Category.getInstance("emo.streams");
 
    /**
     * Holds the shared generator once getInstance has created it; it reads null until the first
     * getInstance call.
     */
    public static StreamSetupSQLGenerator sqlGen = null; 
     /**
      * Private so that instances come only through getInstance.
      */
     private StreamSetupSQLGenerator()
    {
    }
    
    /**
     * Creates the generator on the first call and hands back the same object on every later call;
     * the method is synchronized, so two first calls running at once cannot each create their own
     * instance.
     */
    public static synchronized StreamSetupSQLGenerator getInstance()
    {
	if ( sqlGen == null )
            sqlGen = new StreamSetupSQLGenerator();
        
        return sqlGen;
    }

    /**
     * Canonicalizes a dotted name string to contain fully prepped pieces
     *
     * @param name the dotted name
     * @return the canonicalized string
     */
    private String canonicalize(String name)
    {
	// Tokenize to get at the individual pieces
	StringTokenizer tk = new StringTokenizer(name, ".");
	
	// Only the first two dot-separated tokens are used, each prepped with the true flag: "HR.EMP"
	// gives prepped HR, a dot, then prepped EMP. A third token, as in "A.B.C", is dropped, and a
	// name without a dot makes the second nextToken call throw NoSuchElementException.
	String part1 = StreamsRemoteHelper.prepForSQL(tk.nextToken(), true);
	String part2 = StreamsRemoteHelper.prepForSQL(tk.nextToken(), true);
	return new StringBuffer().append(part1).append(".").append(part2).toString();
    }


    /**
     * Builds the source-side script for a new streams administrator: create the user with the
     * bean's source password, grant DBA, IMP_FULL_DATABASE and EXP_FULL_DATABASE plus Streams
     * admin privileges, print a progress line, reconnect as that user, create a database link to
     * the destination and set up the capture queue. Nothing connects before the create user
     * statement, so it runs in whatever session the script is started in.
     */
    public String getCreateSrcUserSQL(PageInfo pageInfo, StreamSetupBean bean)
    {
        
        StringBuffer sqlBuffer = new StringBuffer();
        //Prepare the data...
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);

        // Turning serverout on lets SQL*Plus display the DBMS_OUTPUT progress lines written
        // further down.
        sqlBuffer.append("set serverout on;\n");
       
        //Create src streams admin user
	sqlBuffer.append("create user " +StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+" identified by "+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmPwd(),true)+";");
        // Ends the create user statement; both the user name and the password went through
        // prepForSQL with the true flag.
        sqlBuffer.append("\n");
        
        //Grant required Privs
        sqlBuffer.append("grant DBA, IMP_FULL_DATABASE, EXP_FULL_DATABASE to "+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+";\n");
        sqlBuffer.append("\n");
        
        // GRANT_ADMIN_PRIVILEGE with grant_privileges true grants the Streams administrator
        // privileges directly to the new user; the grantee here goes through the one-argument
        // prepForSQL, while the create user and grant lines pass true.
        sqlBuffer.append("BEGIN \n");
        sqlBuffer.append("  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n");
        sqlBuffer.append("    grantee => '"+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser())+"', \n");
        sqlBuffer.append("    grant_privileges => true); \n");
        sqlBuffer.append("END; \n");
        sqlBuffer.append("/");
        sqlBuffer.append("\n");
        
        // A separate anonymous block whose only job is to print the progress message, which shows
        // because serverout was turned on at the top.
        sqlBuffer.append("BEGIN \n");
        sqlBuffer.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Created user "+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser())+" at the source database "+StreamsRemoteHelper.prepForSQL(bean.getSourceName())+"  and granted the required  Streams Administrator privileges. ***');\n");
        sqlBuffer.append("END; \n");
        sqlBuffer.append("/");
        sqlBuffer.append("\n");
        
        // Commits before the connect that follows, which ends the current session.
        sqlBuffer.append("COMMIT; \n");
        
	// Reconnects as the new administrator so the database link and the queue below belong to that
	// user; the connect carries no @ connect identifier.
	sqlBuffer.append("connect "+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+"/"+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmPwd(),true)+";");
        sqlBuffer.append("\n");
        // Serverout is set again right after the connect.
        sqlBuffer.append("set serverout on; \n");
        
        //Create DB Link for src db user
        sqlBuffer.append("CREATE DATABASE LINK "+bean.getDestGlobalName()+" connect to  "+StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(),true)
                         +" identified by "+StreamsRemoteHelper.prepForSQL(bean.getDestStrmPwd(),true)+" using");
        
            // The USING clause is a complete connect descriptor built from the bean's destination
            // host, port and service name, so no alias has to be resolved. The link takes the
            // destination global name, the same name that new propagation rules append after '@'
            // in the destination queue name.
            sqlBuffer.append(" '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+StreamsRemoteHelper.prepForSQL(bean.destDescriptor.getHostName())+")(PORT="+StreamsRemoteHelper.prepForSQL(String.valueOf(bean.destDescriptor.getPort()))+")))");
            // retToken supplies the key written in front of the service name inside CONNECT_DATA,
            // and server=DEDICATED asks for a dedicated server; the closing "';" ends both the
            // quoted descriptor and the statement.
            sqlBuffer.append("(CONNECT_DATA=("+StreamsRemoteHelper.prepForSQL(String.valueOf(bean.retToken()))+"="+StreamsRemoteHelper.prepForSQL(bean.destDescriptor.getServiceName())+")(server=DEDICATED)))';");
            sqlBuffer.append("\n");
        
        //Create local src SQ
        
        sqlBuffer.append("BEGIN \n");
        // Queue table and queue are named after the capture name with _QT and _Q suffixes, so
        // capture CAP1 gives CAP1_QT and CAP1_Q. When the capture object is new, the rule
        // generators build the queue name as streams user dot capture name plus _Q, so those
        // suffixes have to stay in step with these.
        sqlBuffer.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
        sqlBuffer.append("    queue_table  => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName()+"_QT",true)+"', \n");
        sqlBuffer.append("    queue_name   => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName()+"_Q",true)+"', \n");
        // queue_user is the streams administrator itself, which lets that user enqueue to and
        // dequeue from the new queue.
        sqlBuffer.append("    queue_user   => '"+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+"'); \n");
        sqlBuffer.append("END; \n");
        sqlBuffer.append("/");
        sqlBuffer.append("\n");
        sqlBuffer.append("COMMIT;");
        sqlBuffer.append("\n");
       
        // Copies the buffer into an independent String.
        return new String(sqlBuffer);
    }
    
    
    
    
    /**
     * For an existing source streams admin who needs a fresh queue: connects as that user with the
     * bean's password and sets up the capture-named queue table and queue, without creating users
     * or links.
     */
    public String getSrcOldUserNewQueueSQL(PageInfo pageInfo, StreamSetupBean bean)
    {
        
        StringBuffer sqlBuffer = new StringBuffer();
        //Prepare the data...
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);
        
	//Connect to the src DB as the streams admin user
	sqlBuffer.append("connect "+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+"/"+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmPwd(),true)+";");
        
        // Ends the connect line, which, as in the user-creation script, names no connect
        // identifier.
        sqlBuffer.append("\n");
        sqlBuffer.append("BEGIN \n");
        sqlBuffer.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
        // Same _QT and _Q naming as the user-creation script, so the capture rules' default queue
        // name points at this queue.
        sqlBuffer.append("    queue_table => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName()+"_QT",true)+"', \n");
        sqlBuffer.append("    queue_name  => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName()+"_Q",true)+"', \n");
        // The queue user is prepped with the one-argument prepForSQL here, while queue_table and
        // queue_name pass true.
        sqlBuffer.append("    queue_user  => '"+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser())+"'); \n");
        sqlBuffer.append("END; \n");
        sqlBuffer.append("/");
        sqlBuffer.append("\n");
        // The commit follows the block's "/" line, so it runs only after SET_UP_QUEUE has
        // executed.
        sqlBuffer.append("COMMIT;");
        sqlBuffer.append("\n");
       
        return new String(sqlBuffer);
    }  
 
  
    /**
     * Emits positive capture schema rules for the included schemas, at most five per call starting
     * at currPos, so covering a list of twelve takes calls with 0, 5 and 10. A progress block
     * follows whatever batch was emitted.
     */
    public String getSrcSchemaSQL(PageInfo pageInfo, StreamSetupBean bean, int currPos)
    {
        StringBuffer sqlBuffer = new StringBuffer();
        
        // Prepares the bean's data only if that has not happened yet, so repeated batch calls
        // share one preparation.
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);
	     
        // With no included schemas the method writes no rule blocks and returns the one query in
        // the else branch instead of an empty string.
        if(!(bean.getIncludedSchemas().isEmpty()))
        {
            int noSch = bean.getIncludedSchemas().size();
            int i = 0;
            int limit = 0;
            Object src = null;    
            
            // limit is the smaller of the list size and currPos + 5: with 12 schemas and currPos
            // 10 it is 12, giving indices 10 and 11. With currPos at 12 or beyond the loop writes
            // nothing, yet the progress block is still appended.
            if(noSch < (currPos+5))
                limit = noSch;
            else
                limit = currPos+5;
            
            // A negative currPos makes elementAt throw ArrayIndexOutOfBoundsException on the first
            // pass.
            for(i=currPos; i<limit; i++)
            {
                
                sqlBuffer.append("BEGIN \n");
                sqlBuffer.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n");
                // Each schema name is cast from the Vector element to String and prepped with the
                // true flag before being quoted as a PL/SQL string.
                sqlBuffer.append("    schema_name        => '"+StreamsRemoteHelper.prepForSQL( (String)bean.getIncludedSchemas().elementAt(i), true )+"', \n");
                sqlBuffer.append("    streams_type       => 'capture', \n");
                // The streams name is the capture process the rule is attached to.
                sqlBuffer.append("    streams_name       => '"+StreamsRemoteHelper.prepForSQL( bean.getCaptureName(), true )+"', \n");
		
		String queueName = null;

		// An existing capture keeps the queue it already uses, written as owner.name from
		// captureObj; a new capture gets the source streams user dot the capture name plus _Q, the
		// queue the source setup scripts create.
		if (!bean.captureObj.isNew())
		  {
		    queueName = StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true)+"."+
			        StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true);
		  }
		else
		  {
		    queueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+"."+
		           StreamsRemoteHelper.prepForSQL(bean.getCaptureName()+"_Q",true);	
		  }
                // queueName is already prepped, so it is only wrapped in quotes here.
                sqlBuffer.append("    queue_name         => '"+queueName+"', \n");
                // getDMLChanges and getDDLChanges are concatenated without quotes, so their string
                // forms become the PL/SQL argument values directly.
                sqlBuffer.append("    include_dml        => "+bean.getDMLChanges()+", \n");
                sqlBuffer.append("    include_ddl        => "+bean.getDDLChanges()+", \n");
                // include_tagged_lcr false keeps changes that carry a non-NULL Streams tag out of
                // the rule.
                sqlBuffer.append("    include_tagged_lcr => false, \n");
                // inclusion_rule true places the rule in the capture's positive rule set.
                sqlBuffer.append("    inclusion_rule     => true); \n");
                sqlBuffer.append("END; \n");
                sqlBuffer.append("/");
                sqlBuffer.append("\n");
            }
            
            // Progress block written once per batch, after the last rule block of that batch.
            sqlBuffer.append("BEGIN \n");
            sqlBuffer.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configure Schema Rule at the source database "+StreamsRemoteHelper.prepForSQL(bean.getSourceName())+". Added schema rules to the positive ruleset of the capture process: "+StreamsRemoteHelper.prepForSQL(bean.getCaptureName())+" successfully. ***');\n"); 
            sqlBuffer.append("END; \n");
            sqlBuffer.append("/");
            sqlBuffer.append("\n");
        }
        else{
            // Returned when the list is empty, so the script always holds one statement that can
            // be executed.
            sqlBuffer.append("select sysdate from dual;");
        }
        // Converts the buffer to a String for the caller.
        return new String(sqlBuffer);
    }
   
    /**
     * Adds every excluded table as a negative capture table rule, all of them in one call rather
     * than in batches of five.
     */
    public String getSrcSchemaRuleExcludeTableSQL(PageInfo pageInfo, StreamSetupBean bean)
    {
        StringBuffer sqlBuffer = new StringBuffer();
        
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);

        // No excluded tables means no rule blocks and the single query from the else branch.
        if(!(bean.getExcludedTables().isEmpty()))
        {
            int noExcTab = bean.getExcludedTables().size();
            int i;
            for(i = 0; i <noExcTab; i++)
            {
                
                sqlBuffer.append("BEGIN \n");
                sqlBuffer.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                // Table names pass through canonicalize, so each entry must contain at least
                // schema.table.
                sqlBuffer.append("    table_name         => '"+canonicalize((String)bean.getExcludedTables().elementAt(i))+"', \n");
                sqlBuffer.append("    streams_type       => 'capture', \n");
                sqlBuffer.append("    streams_name       => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName(),true)+"', \n");
		
		String queueName = null;

		// Queue choice follows the same rule as the schema batches: existing capture's queue, or
		// the default streams user dot capture name plus _Q.
		if (!bean.captureObj.isNew())
		  {
		    queueName = StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true)+"."+
			        StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true);
		  }
		else
		  {
		    queueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+"."+
		           StreamsRemoteHelper.prepForSQL(bean.getCaptureName()+"_Q",true);	
		  }
                sqlBuffer.append("    queue_name         => '"+queueName+"', \n");
                sqlBuffer.append("    include_dml        => "+bean.getDMLChanges()+", \n");
                sqlBuffer.append("    include_ddl        => "+bean.getDDLChanges()+", \n");
                sqlBuffer.append("    include_tagged_lcr => false, \n");
                // inclusion_rule false sends the rule to the capture's negative rule set, so
                // changes to these tables are discarded even when a schema rule would include
                // them.
                sqlBuffer.append("    inclusion_rule     => false); \n");
                sqlBuffer.append("END; \n");
                sqlBuffer.append("/");
                sqlBuffer.append("\n");
            }
           
            sqlBuffer.append("BEGIN \n");
            // One progress message covers all the excluded tables written above.
            sqlBuffer.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Added tables rules to the negative ruleset of the capture process: "+StreamsRemoteHelper.prepForSQL(bean.getCaptureName())+" successfully. ***');\n"); 
            sqlBuffer.append("END; \n");
            sqlBuffer.append("/");
            sqlBuffer.append("\n");
        }
        else{
            sqlBuffer.append("select sysdate from dual;");
        }
        return new String(sqlBuffer);
    }
  
 
   /**
    * Positive capture table rules for the included tables, at most five per call from currPos,
    * followed by a progress block.
    */
   public String getSrcTableSQL(PageInfo pageInfo,StreamSetupBean bean, int currPos)
    {
        StringBuffer sqlBuffer = new StringBuffer();
        // Bean data is prepared at most once across the batch calls.
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);
        
        if(!(bean.getIncludedTables().isEmpty()))
        {
            int noTab = bean.getIncludedTables().size();
            int i = 0;
            int limit = 0;
            Object src = null;    
            // Same window as the schema batches: 7 tables with currPos 5 gives limit 7 and emits
            // indices 5 and 6.
            if(noTab < (currPos+5))
                limit = noTab;
            else
                limit = currPos+5;
            for(i=currPos; i<limit; i++)
            {
                
                sqlBuffer.append("BEGIN \n");
                sqlBuffer.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                // canonicalize preps the schema and table parts separately, so each table entry
                // needs a dot.
                sqlBuffer.append("    table_name         => '"+canonicalize((String)bean.getIncludedTables().elementAt(i))+"', \n");
                sqlBuffer.append("    streams_type       => 'capture', \n");
                sqlBuffer.append("    streams_name       => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName(),true)+"', \n");

		String queueName = null;

		// An existing capture keeps its own queue owner and name; a new one falls back to the
		// default capture queue name.
		if (!bean.captureObj.isNew())
		  {
		    queueName = StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true)+"."+
			        StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true);
		  }
		else
		  {
		    queueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+"."+
		           StreamsRemoteHelper.prepForSQL(bean.getCaptureName()+"_Q",true);	
		  }
                // queueName has already been prepped by the branch above.
                sqlBuffer.append("    queue_name         => '"+queueName+"', \n");

                sqlBuffer.append("    include_dml        => "+bean.getDMLChanges()+", \n");
                sqlBuffer.append("    include_ddl        => "+bean.getDDLChanges()+", \n");
                sqlBuffer.append("    include_tagged_lcr => false, \n");
                // inclusion_rule true adds the table to the capture's positive rule set.
                sqlBuffer.append("    inclusion_rule     => true); \n");
                sqlBuffer.append("END; \n");
                sqlBuffer.append("/");
                sqlBuffer.append("\n");
            }
            sqlBuffer.append("BEGIN \n");
            // Progress line names the source and the capture process; both go through the
            // one-argument prepForSQL.
            sqlBuffer.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configured Table Rule at the source database "+StreamsRemoteHelper.prepForSQL(bean.getSourceName())+" for the capture process : "+StreamsRemoteHelper.prepForSQL(bean.getCaptureName())+" successfully. ***');\n"); 
            sqlBuffer.append("END; \n");
            sqlBuffer.append("/");
            sqlBuffer.append("\n");
        }
        else{
            // Empty table list yields only the single query.
            sqlBuffer.append("select sysdate from dual;");
        }
        return new String(sqlBuffer);
    }
   
   /**
    * Builds propagation schema rules that forward the included schemas from the capture queue to
    * the apply queue across a database link, at most five per call from currPos.
    */
   public String getSrcSchemaPropSQL(PageInfo pageInfo, StreamSetupBean bean, int currPos)
    {
        StringBuffer sqlBuffer = new StringBuffer();
        // Bean data is prepared only when not already done.
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);
        
        if(!(bean.getIncludedSchemas().isEmpty()))
        {
            int noSch = bean.getIncludedSchemas().size();
            int i = 0;
            int limit = 0;
            Object src = null;
            
            // Window of five: 3 schemas and currPos 0 give limit 3, so all three are emitted in
            // one call.
            if(noSch < (currPos+5))
                limit = noSch;
            else
                limit = currPos+5;
            
            for(i=currPos; i<limit; i++)
            {
                
                sqlBuffer.append("BEGIN \n");
                sqlBuffer.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES( \n");
                // The schema name is prepped with the true flag; the streams name below is the
                // propagation, not the capture.
                sqlBuffer.append("   schema_name            => '"+StreamsRemoteHelper.prepForSQL((String)bean.getIncludedSchemas().elementAt(i),true)+"', \n");
                sqlBuffer.append("    streams_name           => '"+StreamsRemoteHelper.prepForSQL(bean.getPropagateName(),true)+"', \n");
		
		String srcQueueName = null;
		// An existing propagation reuses its recorded source queue; a new one starts from the
		// capture queue name that the capture rules also use.
		if (!bean.propagateObj.isNew())
		  {
		    srcQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true)+"."+
		                   StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true);
		  }
		else
		  {
		    srcQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+"."+
		           StreamsRemoteHelper.prepForSQL(bean.getCaptureName()+"_Q",true);	
		  }
		sqlBuffer.append("    source_queue_name      => '"+srcQueueName+"', \n");

		String destQueueName = null;
		if (!bean.propagateObj.isNew())
		  {
		    destQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true)+"."+
		                   StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true)+"@"+
		                   StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestDBLink());
		  }
		else
		  {
		    destQueueName = StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(),true)+"."+
		           StreamsRemoteHelper.prepForSQL(bean.getApplyName()+"_Q",true)+"@"+StreamsRemoteHelper.prepForSQL(bean.getDestGlobalName());
		  }
                sqlBuffer.append("    destination_queue_name => '"+destQueueName+"', \n");

                // DML and DDL flags are written unquoted, as in the capture rules, so propagation
                // and capture share the same change types.
                sqlBuffer.append("    include_dml            => "+bean.getDMLChanges()+", \n");
                sqlBuffer.append("    include_ddl            => "+bean.getDDLChanges()+", \n");
                // source_database names where the changes originate, taken from getDBName through
                // the one-argument prepForSQL.
                sqlBuffer.append("    source_database        => '"+StreamsRemoteHelper.prepForSQL(bean.getDBName())+"', \n");
                // inclusion_rule true adds the schema to the propagation's positive rule set.
                sqlBuffer.append("    inclusion_rule         => true );\n");
                sqlBuffer.append("END; \n");
                sqlBuffer.append("/");
                sqlBuffer.append("\n");
            }
            // Progress line for the whole batch, naming the propagation.
            sqlBuffer.append("BEGIN \n");
            sqlBuffer.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configured Schema Propagation Rule at the source database "+StreamsRemoteHelper.prepForSQL(bean.getSourceName())+" for the propagation : "+StreamsRemoteHelper.prepForSQL(bean.getPropagateName())+" successfully. ***');\n");
            sqlBuffer.append("END; \n");
            sqlBuffer.append("/");
            sqlBuffer.append("\n");
        }   
        else{
            sqlBuffer.append("select sysdate from dual;");
        }
        return new String(sqlBuffer);
    }
   
   /**
    * Negative propagation table rules for every excluded table in one call, matching the negative
    * capture table rules built by getSrcSchemaRuleExcludeTableSQL.
    */
   public String getSrcSchemaRuleExcludeTablePropSQL(PageInfo pageInfo, StreamSetupBean bean)
    {
        StringBuffer sqlBuffer = new StringBuffer();
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);
        
        Object src = null; 
        // An empty excluded-table list produces only the single query.
        if(!(bean.getExcludedTables().isEmpty()))
        {
            int noExTab = bean.getExcludedTables().size();
            int i = 0;        
            for(i=0; i<noExTab; i++)
            {
                sqlBuffer.append("BEGIN \n");
                sqlBuffer.append("  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n");
                // Same canonicalize step as the capture-side negative rules, so the rule targets
                // the same table name.
                sqlBuffer.append("    table_name             => '"+canonicalize((String)bean.getExcludedTables().elementAt(i))+"', \n");
                sqlBuffer.append("    streams_name           => '"+StreamsRemoteHelper.prepForSQL(bean.getPropagateName(),true)+"', \n");
		
		String srcQueueName = null;
		// Existing propagation: keep its recorded source queue; otherwise the default capture
		// queue.
		if (!bean.propagateObj.isNew())
		  {
		    srcQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true)+"."+
		                   StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true);
		  }
		else
		  {
		    srcQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+"."+
		           StreamsRemoteHelper.prepForSQL(bean.getCaptureName()+"_Q",true);	
		  }
		sqlBuffer.append("    source_queue_name      => '"+srcQueueName+"', \n");
		

		String destQueueName = null;
		// The destination link part is getDestDBLink for an existing propagation, or the
		// destination global name for a new one, both through the one-argument prepForSQL here.
		if (!bean.propagateObj.isNew())
		  {
		    destQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true)+"."+
		                   StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true)+"@"+
		                   StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestDBLink());
		  }
		else
		  {
		    destQueueName = StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(),true)+"."+
		           StreamsRemoteHelper.prepForSQL(bean.getApplyName()+"_Q",true)+"@"+StreamsRemoteHelper.prepForSQL(bean.getDestGlobalName());
		  }
                sqlBuffer.append("    destination_queue_name      => '"+destQueueName+"', \n");
		

                sqlBuffer.append("    include_dml            => "+bean.getDMLChanges()+", \n");
                sqlBuffer.append("    include_ddl            => "+bean.getDDLChanges()+", \n");
                sqlBuffer.append("    source_database        => '"+StreamsRemoteHelper.prepForSQL(bean.getDBName())+"', \n");
                // inclusion_rule false puts the table in the propagation's negative rule set, so
                // its changes are not forwarded.
                sqlBuffer.append("    inclusion_rule         => false );\n");
                sqlBuffer.append("END; \n");
                sqlBuffer.append("/");
                sqlBuffer.append("\n");
            }
            
            // A single progress message follows all the excluded-table blocks.
            sqlBuffer.append("BEGIN \n");
            sqlBuffer.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Added table rules to the negative ruleset of the propagation: "+StreamsRemoteHelper.prepForSQL(bean.getPropagateName())+" successfully. ***');\n");
            sqlBuffer.append("END; \n");
            sqlBuffer.append("/");
            sqlBuffer.append("\n");
        }   
        else{
            sqlBuffer.append("select sysdate from dual;");
        }
        return new String(sqlBuffer);
    }  
   

	
	/*****************************************************************
	 * Doubles single quotes so the text can be placed inside a
	 * PL/SQL string literal.
	 *****************************************************************
	 */
	private static String escapeLiteralText(String text)
		{
		// A null input comes back as null, and concatenating that null into the script writes the
		// four letters null.
		if (text == null)
			return null;
		// Each ' becomes '', so a condition such as region = 'EU' is written as region = ''EU''
		// and reads back as the original text once inside the quoted dml_condition argument.
		return text.replace("'", "''");
		}

	
	
	/*****************************************************************
	 * This function returns the table propagation rules for the
	 * included tables, at most five starting at index i.
	 *****************************************************************
	 */
	public String getSrcTablePropSQL(PageInfo page_info, StreamSetupBean streambean, int i)
		{
		
		// Builds propagation table rules for the included tables, at most five per call from index
		// i, with a progress block after them.
		StringBuffer retval = new StringBuffer();
		
		// Bean data is prepared only if not yet done, as in the other batch generators.
		if (streambean.getPrepareForSQLGeneration() == false)
			streambean.prepareDataForSQLGeneration(page_info);
		
		if (!streambean.getIncludedTables().isEmpty())
			{
			int len = streambean.getIncludedTables().size();
			
			int end=0;
			// end is the smaller of the list size and i + 5: 8 tables with i 5 give end 8,
			// emitting indices 5, 6 and 7.
			if ( len < (i+5))
				{
				end = len;
				}
			else
				{
				end = i+5;
				}
			
			String tabName = null;

			for (int cnt=i; cnt<end; cnt++ )
				{		
				retval.append("BEGIN "+"\n");
				retval.append("  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( "+"\n");				
				// The table name is canonicalized so its schema and table parts are prepped
				// separately.
				retval.append("    table_name             => '"+this.canonicalize((String)streambean.getIncludedTables().elementAt(cnt)) + "', "+"\n");
				retval.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(streambean.getPropagateName(),true) + "', "+"\n");
				
				String source_queue_name = null;
				String destination_queue_name = null;
				// One check chooses both queue names together, since both depend on whether the
				// propagation already exists.
				if (streambean.propagateObj.isNew() == false)
					{
					source_queue_name = StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueName(),true);
					// For an existing propagation the link name from getDestDBLink is appended as
					// returned, without prepForSQL.
					destination_queue_name = StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueName(),true) + "@" + streambean.propagateObj.getDestDBLink();
					}
				else
					{
					source_queue_name = StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL((streambean.getCaptureName()+"_Q"),true);
					// For a new propagation the link part is the destination global name as
					// returned by the bean, the name of the link the source script creates.
					destination_queue_name = StreamsRemoteHelper.prepForSQL(streambean.getDestStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL((streambean.getApplyName()+"_Q"), true) + "@" + streambean.getDestGlobalName();
					}
				retval.append("    source_queue_name      => '" + source_queue_name + "', "+"\n");
				retval.append("    destination_queue_name      => '" + destination_queue_name + "', "+"\n");
				retval.append("    include_dml            => " + streambean.getDMLChanges()+", "+"\n");
				retval.append("    include_ddl            => " + streambean.getDDLChanges()+", "+"\n");
				// source_database is getDBName appended as returned.
				retval.append("    source_database        => '" + streambean.getDBName()+"', "+"\n");		
				// inclusion_rule true puts each table in the propagation's positive rule set.
				retval.append("    inclusion_rule         => true );"+"\n");
				retval.append("END; "+"\n");
				retval.append("/");		
				retval.append("\n");

				}
			
			retval.append("BEGIN "+"\n");
			// The progress text inserts the source and propagation names as returned by the bean.
			retval.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configured Table Rule at the source database " + streambean.getSourceName() + " for the propagation: " + streambean.getPropagateName() + " successfully. ***');"+"\n");
			retval.append("END; "+"\n");
			retval.append("/");		
			retval.append("\n");
	


			}
		else
			{
			// An empty included-table list yields the single query.
			retval.append("select sysdate from dual;");
			}
		return new String(retval);
		}

	
	/*****************************************************************
	 * This function returns the subset propagation rules to 
	 * be included at the source.
	 *****************************************************************
	 */
	public String getSrcSubsetPropSQL(PageInfo page_info, StreamSetupBean streambean, int idx)
		{
		// Each element of getIncludedSubset is a String array: element 0 holds the qualified table
		// name and element 1 the row condition.
		StringBuffer retval = new StringBuffer();
		
		if (streambean.getPrepareForSQLGeneration() == false)
			streambean.prepareDataForSQLGeneration(page_info);
		
		if (!streambean.getIncludedSubset().isEmpty())
			{
			int len = streambean.getIncludedSubset().size();
			int end = 0;
			// Window of five: 4 subset entries with idx 0 give end 4, so all four are written at
			// once.
			if (len < (idx+5))
				{
				end = len;
				}
			else
				{
				end = idx+5;
				}
			String[] curr = null;
			for (int i = idx; i <end; i++)
				{
				// The cast requires every subset entry to be a String[]; any other element type
				// throws ClassCastException.
				curr = (String[])streambean.getIncludedSubset().get(i);
				retval.append("BEGIN "+"\n");
				retval.append("  DBMS_STREAMS_ADM.ADD_SUBSET_PROPAGATION_RULES( "+"\n");		
				// The subset's table name is canonicalized like the plain table names.
				retval.append("    table_name             => '" + this.canonicalize(curr[0]) + "', "+"\n");
				// The condition has its single quotes doubled so it stays inside the quoted
				// dml_condition argument.
				retval.append("    dml_condition          => '" + escapeLiteralText(curr[1]) + "', "+"\n");				
				retval.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(streambean.getPropagateName(),true) + "', "+"\n");		
				
				String source_queue_name = null;
				String destination_queue_name = null;
				// Queue names follow the same existing-or-default choice as the plain table
				// propagation rules.
				if (streambean.propagateObj.isNew() == false)
					{
					source_queue_name = StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueName(),true);
					destination_queue_name = StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueName(),true) + "@" + streambean.propagateObj.getDestDBLink();
					}
				else
					{
					source_queue_name = StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL((streambean.getCaptureName()+"_Q"),true);
					destination_queue_name = StreamsRemoteHelper.prepForSQL(streambean.getDestStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL((streambean.getApplyName()+"_Q"),true) + "@" + streambean.getDestGlobalName();
					}				
				
				retval.append("    source_queue_name      => '" + source_queue_name + "', "+"\n");
				retval.append("    destination_queue_name => '" + destination_queue_name + "', "+"\n");				
				// source_database is getDBName as returned by the bean.
				retval.append("    source_database        => '" + streambean.getDBName() + "', "+"\n");
				// The subset propagation call passes no include_dml, include_ddl or inclusion_rule
				// arguments.
				retval.append("    include_tagged_lcr     => false); "+"\n");
				retval.append("END; "+"\n");
				retval.append("/");		
				retval.append("\n");

				}
			retval.append("BEGIN "+"\n");
            // One progress message for the batch, naming the source and the propagation.
            retval.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configured Subset Rule at the source database " + streambean.getSourceName() + " for the propagation: " + streambean.getPropagateName() + " successfully. ***');"+"\n");
            retval.append("END; "+"\n");
			retval.append("/");		
			retval.append("\n");

			}
		else
			{
			// With no subset entries only the single query is returned.
			retval.append("select sysdate from dual;");
			}
		return new String(retval);
		
		}

	
	
	/*****************************************************************
	 * This function returns the subset rules to be included
	 * for the capture process.
	 *****************************************************************
	 */
	public String getSrcSubsetSQL(PageInfo page_info, StreamSetupBean streambean, int idx)
		{
		// Capture-side subset rules: one ADD_SUBSET_RULES call per subset entry, at most five per
		// call from idx, each carrying the entry's table and row condition.
		StringBuffer retval = new StringBuffer();
		
		if (streambean.getPrepareForSQLGeneration() == false)
			streambean.prepareDataForSQLGeneration(page_info);
		
		if (!streambean.getIncludedSubset().isEmpty())
			{
			int len = streambean.getIncludedSubset().size();
			int end = 0;
			// end is the smaller of the subset count and idx + 5; with 6 entries and idx 5 only
			// index 5 is written.
			if (len < (idx+5))
				{
				end = len;
				}
			else
				{
				end = idx+5;
				}
			String[] curr = null;
			for (int i = idx; i <end; i++)
				{
				// Element 0 of the array is the table, element 1 the condition.
				curr = (String[])streambean.getIncludedSubset().get(i);
				retval.append("BEGIN "+"\n");
				retval.append("  DBMS_STREAMS_ADM.ADD_SUBSET_RULES( "+"\n");											
				retval.append("    table_name         => '" + this.canonicalize(curr[0]) + "', "+"\n");
				// escapeLiteralText doubles quotes in the condition; a null condition would be
				// written as null.
				retval.append("    dml_condition      => '" + escapeLiteralText(curr[1]) + "', "+"\n");
				// streams_type capture attaches the subset rule to the capture process named
				// below.
				retval.append("    streams_type       => 'capture', "+"\n");
				retval.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(streambean.getCaptureName(),true) + "', "+"\n");
				String queuename = null;
				// Existing capture: its own queue; new capture: the default streams user dot
				// capture name plus _Q.
				if (streambean.captureObj.isNew() == false)
					{
					queuename = StreamsRemoteHelper.prepForSQL(streambean.captureObj.getQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.captureObj.getQueueName(),true);
					}
				else
					{
					queuename = StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL((streambean.getCaptureName()+"_Q"),true);
					}
				retval.append("    queue_name         => '" + queuename + "', "+"\n");
				// Unlike the table rules, the subset call sets only include_tagged_lcr and passes
				// no DML, DDL or inclusion flags.
				retval.append("    include_tagged_lcr => false); "+"\n");
				retval.append("END; "+"\n");
				retval.append("/");		
				retval.append("\n");

				}
			
			retval.append("BEGIN "+"\n");
            // Progress message naming the source and the capture process.
            retval.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configured Subset Rule at the source database " + streambean.getSourceName() + " for the capture process : " + streambean.getCaptureName() + " successfully. ***');"+"\n");
            retval.append("END; "+"\n");
			retval.append("/");		
			retval.append("\n");

			}
		else
			{
			// Empty subset list: only the single query.
			retval.append("select sysdate from dual;");
			}
		return new String(retval);
		
		}

	
	
	/****************************************************************************************************
	 * Adds rules to exclude changes for the excluded schemas
	 * to the negative rule set of a propagation.
	 ****************************************************************************************************
	 */
	public String getSrcGlobalRuleExcludeSchemaPropSQL(PageInfo page_info, StreamSetupBean streambean, int idx)
		{
		// Negative propagation schema rules for the excluded schemas, which exclude them from a
		// propagation whose global rule would otherwise forward everything; at most five per call
		// from idx.
		StringBuffer retval = new StringBuffer();
		
		if (streambean.getPrepareForSQLGeneration() == false)
			streambean.prepareDataForSQLGeneration(page_info);
		
		if (!streambean.getExcludedSchemas().isEmpty())
			{
			int len = streambean.getExcludedSchemas().size();
			int end = 0;
			// Window of five: 2 excluded schemas with idx 0 give end 2.
			if (len < (idx+5))
			{
			end = len;
			}
			else
			{
			end = idx+5;
			}
			for(int cnt =idx; cnt< end ;cnt++)				
				{
				retval.append("BEGIN "+"\n");
				retval.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES( "+"\n");
				// Each excluded schema name is cast to String and prepped with the true flag.
				retval.append("    schema_name            => '" + StreamsRemoteHelper.prepForSQL((String)(streambean.getExcludedSchemas().elementAt(cnt)),true) + "', "+"\n");
				retval.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(streambean.getPropagateName(),true) + "', "+"\n");				
				// The source and destination queue lines each check isNew separately, but both
				// read the same propagation object, so they always take matching branches.
				if (streambean.propagateObj.isNew() == false)
					{
					retval.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueName(),true) + "', "+"\n");
					}
				else
					{					
					retval.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true) + "." + StreamsRemoteHelper.prepForSQL((streambean.getCaptureName()+"_Q"),true) + "', "+"\n");					
					}
				if (streambean.propagateObj.isNew() == false)
					{
					// Existing propagation: its destination queue plus '@' and getDestDBLink as
					// returned.
					retval.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueName(),true) + "@" + streambean.propagateObj.getDestDBLink() + "', "+"\n");
					}
				else
					{
					
					// New propagation: destination streams user dot apply name plus _Q, then '@'
					// and the destination global name as returned.
					retval.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.getDestStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL((streambean.getApplyName()+"_Q"),true) + "@" + streambean.getDestGlobalName() + "', "+"\n");
					}
				retval.append("    include_dml            => " + streambean.getDMLChanges()+", "+"\n");
				retval.append("    include_ddl            => " + streambean.getDDLChanges()+", "+"\n");
				// source_database is getDBName as returned.
				retval.append("    source_database        => '" + streambean.getDBName()+"', "+"\n");	
				// inclusion_rule false puts each excluded schema into the propagation's negative
				// rule set.
				retval.append("    inclusion_rule         => false );"+"\n");
				retval.append("END; "+"\n");
				retval.append("/");		
				retval.append("\n");

				}
			
			retval.append("BEGIN "+"\n");
            // Progress text reports the negative schema rules for the propagation.
            retval.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configure Global Rule at the source database " + streambean.getSourceName() + ". Added schema rules to the negative ruleset of the propagation: " + streambean.getPropagateName() + " successfully. ***');"+"\n");
            retval.append("END; "+"\n");
			retval.append("/");		
			retval.append("\n");

			}
		else
			{
			// Nothing excluded: only the single query.
			retval.append("select sysdate from dual;");
			}
		return new String(retval);
		
		}

	
	
	
	
	
	/***************************************************************************************************
	 * Adds rules to exclude changes for the excluded schemas
	 * to the negative rule set of a capture process.
	 ***************************************************************************************************
	 */
	public String getSrcGlobalRuleExcludeSchemaSQL(PageInfo page_info, StreamSetupBean streambean, int idx)
		{
		// Negative capture schema rules for the excluded schemas, used together with a global
		// capture rule, at most five per call from idx.
		StringBuffer retval = new StringBuffer();
		
		if (streambean.getPrepareForSQLGeneration() == false)
			streambean.prepareDataForSQLGeneration(page_info);
		
		if (!streambean.getExcludedSchemas().isEmpty())
			{
			int len = streambean.getExcludedSchemas().size();
			int end = 0;
			// end is the smaller of the list size and idx + 5: 11 schemas with idx 10 write index
			// 10 only.
			if (len < (idx+5))
			{
			end = len;
			}
			else
			{
			end = idx+5;
			}
			
			
			for(int cnt =idx; cnt< end ;cnt++)				
				{
				retval.append("BEGIN "+"\n");
				retval.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( "+"\n");
				// Excluded schema names are cast from the Vector and prepped with the true flag.
				retval.append("    schema_name        => '" + StreamsRemoteHelper.prepForSQL((String)(streambean.getExcludedSchemas().elementAt(cnt)),true) + "', "+"\n");
				retval.append("    streams_type       => 'capture', "+"\n");
				retval.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(streambean.getCaptureName(),true) + "', "+"\n");
				// Existing capture: its own queue; new capture: the default capture queue name.
				if (streambean.captureObj.isNew() == false)
					{
					retval.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(streambean.captureObj.getQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.captureObj.getQueueName(),true) + "', "+"\n");
					}
				else
					{
					retval.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true) + "." +StreamsRemoteHelper.prepForSQL( (streambean.getCaptureName()+"_Q"),true) + "', "+"\n");
					}
				retval.append("    include_dml        => " +streambean.getDMLChanges()+ ", "+"\n");
				retval.append("    include_ddl        => " + streambean.getDDLChanges()+ ", "+"\n");
				retval.append("    include_tagged_lcr => false, "+"\n");
				// inclusion_rule false adds the schema to the capture's negative rule set.
				retval.append("    inclusion_rule     => false); "+"\n");
				retval.append("END; "+"\n");
				retval.append("/");		
				retval.append("\n");

				}
			
			retval.append("BEGIN "+"\n");
            // Progress message naming the source and the capture process.
            retval.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configure Global Rule at the source database " + streambean.getSourceName() + ". Added schema rules to the negative ruleset of the capture process: " + streambean.getCaptureName() + " successfully. ***');"+"\n");
            retval.append("END; "+"\n");
			retval.append("/");		
			retval.append("\n");

			}
		else
			{
			// Empty list: only the single query.
			retval.append("select sysdate from dual;");
			}
		return new String(retval);
		
		}

	
	
	
	/** This function returns the string for the Global Rule
	 *  Action.
	 * 
	 * @return The string script
	 ***************************************************************************************************
	 */
	public String getSrcGlobalSQL(PageInfo page_info, StreamSetupBean streambean)
		{
		// Always writes two rule calls, a global capture rule and then a global propagation rule,
		// followed by one progress block; this method has no empty-list branch.
		StringBuffer retval = new StringBuffer();
		
		// Bean data is prepared only if not already done.
		if (streambean.getPrepareForSQLGeneration() == false)
			streambean.prepareDataForSQLGeneration(page_info);		
		
		retval.append("BEGIN "+"\n");
		retval.append("  DBMS_STREAMS_ADM.ADD_GLOBAL_RULES( "+"\n");
		retval.append("    streams_type => 'capture', "+"\n");
		retval.append("    streams_name => '" + StreamsRemoteHelper.prepForSQL(streambean.getCaptureName(),true) + "', "+"\n");
		
		// Existing capture: its own queue; new capture: the default capture queue name.
		if (streambean.captureObj.isNew() == false)
			{
			retval.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.captureObj.getQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.captureObj.getQueueName(),true) + "', "+"\n");
			}
		else
			{
			retval.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true) + "." + StreamsRemoteHelper.prepForSQL((streambean.getCaptureName()+"_Q"),true) + "', "+"\n");
			}
		retval.append("    include_dml => " + streambean.getDMLChanges() + ", "+"\n");
		retval.append("    include_ddl => " + streambean.getDDLChanges() + ", "+"\n");
		retval.append("    include_tagged_lcr => false, "+"\n");
		// The global capture rule passes NULL for source_database, while the propagation rule
		// below names getDBName.
		retval.append("    source_database => NULL, "+"\n");
		// inclusion_rule true makes the global rule a positive rule, so every change matching the
		// DML and DDL flags is captured.
		retval.append("    inclusion_rule => true );"+"\n");
		retval.append("END; "+"\n");
		retval.append("/");		
		retval.append("\n");		
		
		retval.append("BEGIN "+"\n");
		// The global propagation rule forwards from the capture queue to the apply queue, with one
		// streams name shared by all propagation rules.
		retval.append("  DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES( "+"\n");
		
		retval.append("    streams_name => '" + StreamsRemoteHelper.prepForSQL(streambean.getPropagateName(),true) + "', "+"\n");
		// Existing propagation: its recorded source queue; new one: the default capture queue.
		if (streambean.propagateObj.isNew() == false)
			{
			retval.append("    source_queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueName(),true) + "', "+"\n");
			}
		else
			{
			retval.append("    source_queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true) + "." + StreamsRemoteHelper.prepForSQL((streambean.getCaptureName()+"_Q"),true) + "', "+"\n");
			}
		
		if (streambean.propagateObj.isNew() == false)
			{
			// Existing propagation: recorded destination queue plus '@' and getDestDBLink as
			// returned.
			retval.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueName(),true) + "@" + streambean.propagateObj.getDestDBLink() + "', "+"\n");
			}
		else
			{
			// New propagation: destination streams user dot apply name plus _Q, then '@' and the
			// destination global name.
			retval.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.getDestStrmUser(),true) + "." + StreamsRemoteHelper.prepForSQL((streambean.getApplyName() + "_Q") ,true)+ "@" + streambean.getDestGlobalName() + "', "+"\n");
			}
		retval.append("    include_dml => " + streambean.getDMLChanges() + ", "+"\n");
		retval.append("    include_ddl => " + streambean.getDDLChanges() + ", "+"\n");
		// source_database is getDBName as returned.
		retval.append("    source_database => '" + streambean.getDBName()+ "', "+"\n") ;
		retval.append("    inclusion_rule => true );"+"\n");
		retval.append("END; "+"\n");
		retval.append("/");		
		retval.append("\n");
		
		retval.append("BEGIN "+"\n");
		// One progress message covers both global rules.
		retval.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configured Global Rules and Global Propagation Rule at the source database " + streambean.getSourceName() + ", successfully!!! ***');"+"\n");
		retval.append("END; "+"\n");
		retval.append("/");		
		retval.append("\n");
		
		return new String(retval);
		}

    /**
     * Builds the whole setup as one script meant to be saved and run later: password prompts, the
     * source admin and queue, capture and propagation rules for the chosen rule type, the
     * destination admin, link and queue, then the apply rules. Passwords are not written into it;
     * they are asked for when the script runs.
     */
    public String getSaveConstructSetupSQL(PageInfo pageInfo, StreamSetupBean bean) {
        StringBuffer saveSQL = new StringBuffer();
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);
        // dstDescriptor is used only by the branch that connects to an existing destination admin;
        // the create branch below builds the same descriptor again as tmpDestDescriptor.
        String dstDescriptor = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" + bean.destDescriptor.getHostName() + ")(PORT=" + bean.destDescriptor.getPort() + ")))(CONNECT_DATA=(" + bean.retToken() + "=" + bean.destDescriptor.getServiceName() + ")(server=DEDICATED)))";
        int passwordInputCount = 0;
        // set echo on makes SQL*Plus print each command as it runs.
        saveSQL.append("set echo on;\n");
        // ACCEPT with HIDE asks for a value without echoing it and stores it in a substitution
        // variable that later lines read as &dba_pwd_src or &strm_pwd_src. The DBA password is
        // asked for only when a new source admin is to be created.
        if(bean.getCreateSrcStrmUser()) {
            passwordInputCount = 3;
            saveSQL.append(" ACCEPT dba_pwd_src PROMPT 'Enter Password of user \"" + bean.getSrcSYSUser() + "\" to create Streams Admin at Source : ' HIDE  \n");
            saveSQL.append(" ACCEPT strm_pwd_src PROMPT 'Enter Password of Streams Admin \"" + bean.getSrcStrmUser() + "\" to be created at Source : ' HIDE  \n");
        } else {
            passwordInputCount = 2;
            saveSQL.append(" ACCEPT strm_pwd_src PROMPT 'Enter Password of Streams Admin \"" + bean.getSrcStrmUser() + "\" at Source : ' HIDE  \n");
        }
        // Destination prompts follow the same pattern, asking for the DBA password only when a
        // destination admin is to be created.
        if(bean.getCreateDestStrmUser()) {
            saveSQL.append(" ACCEPT dba_pwd_dest PROMPT 'Enter Password of user \"" + bean.getDestSYSUser() + "\" to create Streams Admin at Destination : ' HIDE  \n");
            saveSQL.append(" ACCEPT strm_pwd_dest PROMPT 'Enter Password of Streams Admin \"" + bean.getDestStrmUser() + "\" to be created at Destination : ' HIDE \n");
        } else {
            saveSQL.append(" ACCEPT strm_pwd_dest PROMPT 'Enter Password of Streams Admin \"" + bean.getDestStrmUser() + "\" at Destination : ' HIDE  \n");
        }
        // A user named SYS, compared ignoring case, connects AS SYSDBA; any other DBA user
        // connects normally. Neither connect names a connect identifier.
        if(bean.getCreateSrcStrmUser()) {
            if(bean.getSrcSYSUser().equalsIgnoreCase("SYS"))
                saveSQL.append("connect " + StreamsRemoteHelper.prepForSQL(bean.getSrcSYSUser(), true) + "/&dba_pwd_src as SYSDBA;\n");
            else
                saveSQL.append("connect " + StreamsRemoteHelper.prepForSQL(bean.getSrcSYSUser(), true) + "/&dba_pwd_src;\n");
            // The new admin's password is whatever is typed at the strm_pwd_src prompt, so the
            // generated text holds only the variable reference.
            saveSQL.append("create user " + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + " identified by &strm_pwd_src;");
            saveSQL.append("\n");
            saveSQL.append("grant DBA, IMP_FULL_DATABASE, EXP_FULL_DATABASE to  " + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser()) + "; \n");
            // Streams admin privileges are granted through GRANT_ADMIN_PRIVILEGE in addition to
            // the roles granted above.
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n");
            saveSQL.append("    grantee => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "', \n");
            saveSQL.append("    grant_privileges => true); \n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
            saveSQL.append("COMMIT; \n");
            // Reconnects as the new source admin with the prompted password so the link and queue
            // below belong to that user.
            saveSQL.append("connect  " + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser()) + "/&strm_pwd_src;");
            saveSQL.append("\n");
            // The source-to-destination link authenticates with &strm_pwd_dest. The destination
            // admin is created later in this script; creating a link does not connect, so the
            // remote account is needed only when the link is first used.
            saveSQL.append("CREATE DATABASE LINK " + bean.getDestGlobalName() + " connect to  " + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser()) + " identified by &strm_pwd_dest");
            saveSQL.append(" using");
            saveSQL.append(" '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" + bean.destDescriptor.getHostName() + ")(PORT=" + bean.destDescriptor.getPort() + ")))");
            // retToken sets the key in front of the destination service name, as in the other
            // destination descriptors.
            saveSQL.append("(CONNECT_DATA=(" + bean.retToken() + "=" + bean.destDescriptor.getServiceName() + ")(server=DEDICATED)))';");
            saveSQL.append("\n");
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
            // Capture queue table and queue take the capture name with _QT and _Q, the names the
            // new-capture rule defaults point at.
            saveSQL.append("    queue_table => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_QT", true) + "', \n");
            saveSQL.append("    queue_name  => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
            saveSQL.append("    queue_user  => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "'); \n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
            saveSQL.append("COMMIT;");
            saveSQL.append("\n");
        } else {
            // An existing source admin is connected with the prompted password and no user or link
            // is created.
            saveSQL.append("connect   " + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser()) + "/&strm_pwd_src;");
            saveSQL.append("\n");
            // Only when getOldUserNewQueue is set does the existing admin also get a new capture
            // queue.
            if(bean.getOldUserNewQueue()) {
                saveSQL.append("BEGIN \n");
                saveSQL.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
                saveSQL.append("    queue_table => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_QT", true) + "', \n");
                saveSQL.append("    queue_name  => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
                saveSQL.append("    queue_user  => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "'); \n");
                saveSQL.append("END; \n");
                saveSQL.append("/");
                saveSQL.append("\n");
            }
        }
        // Table-rule mode: each included table gets a positive capture rule immediately followed
        // by its propagation rule, so both halves for one table sit together in the script.
        if(bean.isTableRule()) {
            if(!bean.getIncludedTables().isEmpty()) {
                for(int count = 0; count < bean.getIncludedTables().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                    // canonicalize preps the schema and table parts; an entry without a dot throws
                    // NoSuchElementException.
                    saveSQL.append("    table_name         => '" + canonicalize((String)bean.getIncludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_type       => 'capture', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
                    String captureQueueName = null;
                    // Existing capture: its own queue; new capture: source streams user dot
                    // capture name plus _Q.
                    if(!bean.captureObj.isNew())
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true);
                    else
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    saveSQL.append("    queue_name         => '" + captureQueueName + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => true); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                    saveSQL.append("BEGIN \n");
                    // The propagation rule for the same table goes right after its capture rule.
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n");
                    saveSQL.append("    table_name             => '" + canonicalize((String)bean.getIncludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
                    String srcQueueName = null;
                    // Existing propagation: its recorded source queue; new one: the default
                    // capture queue.
                    if(!bean.propagateObj.isNew())
                        srcQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true);
                    else
                        srcQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    saveSQL.append("    source_queue_name      => '" + srcQueueName + "', \n");
                    String destQueueName = null;
                    // Destination queue: recorded owner.name@getDestDBLink for an existing
                    // propagation, or destination streams user dot apply name plus _Q at the
                    // destination global name for a new one.
                    if(!bean.propagateObj.isNew())
                        destQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink();
                    else
                        destQueueName = StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName();
                    saveSQL.append("    destination_queue_name      => '" + destQueueName + "', \n");
                    saveSQL.append("    include_dml            => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl            => " + bean.getDDLChanges() + ", \n");
                    // source_database is getDBName as returned.
                    saveSQL.append("    source_database        => '" + bean.getDBName() + "', \n");
                    saveSQL.append("    inclusion_rule         => true );\n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            // Subset entries follow the plain tables, each as a subset capture rule plus a subset
            // propagation rule carrying the same condition.
            if(!bean.getIncludedSubset().isEmpty()) {
                String table[] = null;
                for(int count = 0; count < bean.getIncludedSubset().size(); count++) {
                    // Element 0 is the qualified table name, element 1 the row condition.
                    table = (String[])bean.getIncludedSubset().get(count);
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SUBSET_RULES( \n");
                    saveSQL.append("    table_name         => '" + canonicalize(table[0]) + "', \n");
                    // quoteLiteral doubles single quotes, so a condition like dept = 'HR' is
                    // written as dept = ''HR''.
                    saveSQL.append("    dml_condition      => '" + quoteLiteral(table[1]) + "', \n");
                    saveSQL.append("    streams_type       => 'capture', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
                    String captureQueueName = null;
                    if(!bean.captureObj.isNew())
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true);
                    else
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    saveSQL.append("    queue_name         => '" + captureQueueName + "', \n");
                    saveSQL.append("    include_tagged_lcr => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                    saveSQL.append("BEGIN \n");
                    // The subset propagation rule repeats the table and condition of the capture
                    // rule just written.
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SUBSET_PROPAGATION_RULES( \n");
                    saveSQL.append("    table_name             => '" + canonicalize(table[0]) + "', \n");
                    saveSQL.append("    dml_condition          => '" + quoteLiteral(table[1]) + "', \n");
                    saveSQL.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
                    String srcQueueName = null;
                    if(!bean.propagateObj.isNew())
                        srcQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true);
                    else
                        srcQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    saveSQL.append("    source_queue_name      => '" + srcQueueName + "', \n");
                    String destQueueName = null;
                    if(!bean.propagateObj.isNew())
                        destQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink();
                    else
                        destQueueName = StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName();
                    saveSQL.append("    destination_queue_name => '" + destQueueName + "', \n");
                    // source_database is getDBName as returned.
                    saveSQL.append("    source_database        => '" + bean.getDBName() + "', \n");
                    saveSQL.append("    include_tagged_lcr     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            // One COMMIT closes the table-rule section.
            saveSQL.append("COMMIT;");
            saveSQL.append("\n");
        }
        // Schema-rule mode: each included schema gets a positive capture rule and a positive
        // propagation rule.
        if(bean.isSchemaRule()) {
            if(!bean.getIncludedSchemas().isEmpty()) {
                for(int count = 0; count < bean.getIncludedSchemas().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n");
                    // Schema names are cast from the Vector and prepped with the true flag.
                    saveSQL.append("    schema_name        => '" + StreamsRemoteHelper.prepForSQL((String)bean.getIncludedSchemas().elementAt(count), true) + "', \n");
                    saveSQL.append("    streams_type       => 'capture', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
                    String captureQueueName = null;
                    if(!bean.captureObj.isNew())
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true);
                    else
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    // queue name was chosen by the existing-or-new capture check above.
                    saveSQL.append("    queue_name         => '" + captureQueueName + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => true); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                    saveSQL.append("BEGIN \n");
                    // Propagation schema rule for the same schema, written right after its capture
                    // rule.
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES( \n");
                    saveSQL.append("   schema_name            => '" + StreamsRemoteHelper.prepForSQL((String)bean.getIncludedSchemas().elementAt(count), true) + "', \n");
                    saveSQL.append("   streams_name           => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
                    String srcQueueName = null;
                    if(!bean.propagateObj.isNew())
                        srcQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true);
                    else
                        srcQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    saveSQL.append("    source_queue_name      => '" + srcQueueName + "', \n");
                    String destQueueName = null;
                    if(!bean.propagateObj.isNew())
                        destQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink();
                    else
                        destQueueName = StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName();
                    // Destination queue text was built by the existing-or-new propagation check
                    // above.
                    saveSQL.append("    destination_queue_name => '" + destQueueName + "', \n");
                    saveSQL.append("    include_dml            => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl            => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    source_database        => '" + bean.getDBName() + "', \n");
                    saveSQL.append("    inclusion_rule         => true );\n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            // Schema mode also turns each excluded table into negative capture and propagation
            // rules, so those tables are left out of the replicated schemas.
            if(!bean.getExcludedTables().isEmpty()) {
                for(int count = 0; count < bean.getExcludedTables().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                    saveSQL.append("    table_name         => '" + canonicalize((String)bean.getExcludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_type       => 'capture', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
                    String captureQueueName = null;
                    if(!bean.captureObj.isNew())
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true);
                    else
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    saveSQL.append("    queue_name         => '" + captureQueueName + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    // inclusion_rule false puts the table in the capture's negative rule set.
                    saveSQL.append("    inclusion_rule     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n");
                    saveSQL.append("    table_name             => '" + canonicalize((String)bean.getExcludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
                    // Source and destination queue lines check isNew separately, but both read the
                    // same propagation object, so they take matching branches.
                    if(!bean.propagateObj.isNew())
                        saveSQL.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
                    if(!bean.propagateObj.isNew())
                        saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink() + "', \n");
                    else
                        saveSQL.append("   destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName() + "', \n");
                    saveSQL.append("    include_dml            => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl            => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    source_database        => '" + bean.getDBName() + "', \n");
                    // inclusion_rule false keeps the excluded table out of the propagation as
                    // well.
                    saveSQL.append("    inclusion_rule         => false );\n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            // One COMMIT closes the schema-rule section.
            saveSQL.append("COMMIT;");
            saveSQL.append("\n");
        }
        // Global-rule mode: a global capture rule and a global propagation rule, then negative
        // rules for excluded schemas and tables.
        if(bean.isGlobalRule()) {
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_ADM.ADD_GLOBAL_RULES( \n");
            saveSQL.append("    streams_type => 'capture', \n");
            saveSQL.append("    streams_name => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
            if(!bean.captureObj.isNew())
                saveSQL.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true) + "', \n");
            else
                saveSQL.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
            saveSQL.append("    include_dml => " + bean.getDMLChanges() + ", \n");
            saveSQL.append("    include_ddl => " + bean.getDDLChanges() + ", \n");
            saveSQL.append("    include_tagged_lcr => false, \n");
            // The global capture rule passes NULL for source_database.
            saveSQL.append("    source_database => NULL, \n");
            saveSQL.append("    inclusion_rule => true );\n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES( \n");
            // Global propagation uses the propagation name shared by all propagation rules.
            saveSQL.append("    streams_name => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
            if(!bean.propagateObj.isNew())
                saveSQL.append("    source_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true) + "', \n");
            else
                saveSQL.append("    source_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
            if(!bean.propagateObj.isNew())
                saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink() + "', \n");
            else
                saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName() + "', \n");
            saveSQL.append("    include_dml => " + bean.getDMLChanges() + ", \n");
            saveSQL.append("    include_ddl => " + bean.getDDLChanges() + ", \n");
            // The global propagation rule names getDBName as its source database.
            saveSQL.append("    source_database => '" + bean.getDBName() + "', \n");
            saveSQL.append("    inclusion_rule => true );\n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
            // Each excluded schema gets a negative capture rule and a negative propagation rule.
            if(!bean.getExcludedSchemas().isEmpty()) {
                for(int count = 0; count < bean.getExcludedSchemas().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n");
                    saveSQL.append("    schema_name        => '" + StreamsRemoteHelper.prepForSQL((String)bean.getExcludedSchemas().elementAt(count), true) + "', \n");
                    saveSQL.append("    streams_type       => 'capture', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
                    if(!bean.captureObj.isNew())
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    // inclusion_rule false places the schema in the capture's negative rule set.
                    saveSQL.append("    inclusion_rule     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES( \n");
                    saveSQL.append("    schema_name            => '" + StreamsRemoteHelper.prepForSQL((String)bean.getExcludedSchemas().elementAt(count), true) + "', \n");
                    saveSQL.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
                    if(!bean.propagateObj.isNew())
                        saveSQL.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
                    if(!bean.propagateObj.isNew())
                        saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink() + "', \n");
                    else
                        saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName() + "', \n");
                    saveSQL.append("    include_dml            => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl            => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    source_database        => '" + bean.getDBName() + "', \n");
                    // Negative propagation rule for the same schema.
                    saveSQL.append("    inclusion_rule         => false );\n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            // Excluded tables are handled the same way in global mode as in schema mode.
            if(!bean.getExcludedTables().isEmpty()) {
                for(int count = 0; count < bean.getExcludedTables().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                    saveSQL.append("    table_name         => '" + canonicalize((String)bean.getExcludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_type       => 'capture', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
                    if(!bean.captureObj.isNew())
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    // Negative capture rule for the table.
                    saveSQL.append("    inclusion_rule     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n");
                    saveSQL.append("    table_name             => '" + canonicalize((String)bean.getExcludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
                    if(!bean.propagateObj.isNew())
                        saveSQL.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
                    if(!bean.propagateObj.isNew())
                        saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink() + "', \n");
                    else
                        saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName() + "', \n");
                    saveSQL.append("    include_dml            => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl            => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    source_database        => '" + bean.getDBName() + "', \n");
                    // Negative propagation rule for the table.
                    saveSQL.append("    inclusion_rule         => false );\n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            // One COMMIT closes the global-rule section.
            saveSQL.append("COMMIT;");
            saveSQL.append("\n");
        }
        // Destination section: every later statement must run at the destination, so connects here
        // go through the full descriptor after '@'.
        if(bean.getCreateDestStrmUser()) {
            String tmpDestDescriptor = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" + bean.destDescriptor.getHostName() + ")(PORT=" + bean.destDescriptor.getPort() + ")))(CONNECT_DATA=(" + bean.retToken() + "=" + bean.destDescriptor.getServiceName() + ")(server=DEDICATED)))";
            // SYS, compared ignoring case, connects AS SYSDBA, with the password from the
            // dba_pwd_dest prompt.
            if(bean.getDestSYSUser().equalsIgnoreCase("SYS"))
                saveSQL.append("connect   " + StreamsRemoteHelper.prepForSQL(bean.getDestSYSUser()) + "/&dba_pwd_dest@" + StreamsRemoteHelper.prepForSQL(tmpDestDescriptor, true) + " as SYSDBA;\n");
            else
                saveSQL.append("connect   " + StreamsRemoteHelper.prepForSQL(bean.getDestSYSUser()) + "/&dba_pwd_dest@" + StreamsRemoteHelper.prepForSQL(tmpDestDescriptor, true) + ";\n");
            // The destination admin's password is the value typed at the strm_pwd_dest prompt, the
            // same one the source link was created with.
            saveSQL.append("create user  " + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser()) + " identified by &strm_pwd_dest;");
            saveSQL.append("\n");
            saveSQL.append("grant DBA, IMP_FULL_DATABASE, EXP_FULL_DATABASE to " + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser()) + ";\n");
            saveSQL.append("\n");
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n");
            // The grantee is prepped with the true flag, while the create user and grant lines use
            // the one-argument prepForSQL.
            saveSQL.append("    grantee => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "', \n");
            saveSQL.append("    grant_privileges => true); \n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
            saveSQL.append("COMMIT;");
            saveSQL.append("\n");
            // Reconnects to the destination as the new admin so the link and apply queue below
            // belong to that user.
            saveSQL.append("connect " + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser()) + "/&strm_pwd_dest@" + StreamsRemoteHelper.prepForSQL(tmpDestDescriptor, true) + ";\n");
            saveSQL.append("\n");
            // The destination-to-source link is named after getDBName, the same value the
            // source-side rules pass as source_database, and it authenticates with &strm_pwd_src.
            saveSQL.append("CREATE DATABASE LINK " + bean.getDBName() + " connect to " + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser()) + " identified by &strm_pwd_src");
            saveSQL.append(" using");
            saveSQL.append(" '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" + bean.sourceDescriptor.getHostName() + ")(PORT=" + bean.sourceDescriptor.getPort() + ")))");
            // The source descriptor always uses SID= with the source service name, while
            // destination descriptors use the key from retToken.
            saveSQL.append("(CONNECT_DATA=(SID=" + bean.sourceDescriptor.getServiceName() + ")(server=DEDICATED)))';");
            saveSQL.append("\n");
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
            // Apply queue table and queue take the apply name with _QT and _Q, the names the
            // new-apply rule defaults and the destination part of new propagation rules point at.
            saveSQL.append("    queue_table => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_QT", true) + "', \n");
            saveSQL.append("    queue_name  => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
            saveSQL.append("    queue_user  => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "'); \n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
        } else {
            // An existing destination admin is connected through dstDescriptor with the prompted
            // password.
            saveSQL.append("connect " + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser()) + "/&strm_pwd_dest@" + StreamsRemoteHelper.prepForSQL(dstDescriptor, true) + ";");
            saveSQL.append("\n");
            // Only when getOldUserNewQueue is set does the existing destination admin get a new
            // apply queue.
            if(bean.getOldUserNewQueue()) {
                saveSQL.append("BEGIN \n");
                saveSQL.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
                saveSQL.append("    queue_table => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_QT", true) + "', \n");
                saveSQL.append("    queue_name  => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
                saveSQL.append("    queue_user  => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "'); \n");
                saveSQL.append("END; \n");
                saveSQL.append("/");
                saveSQL.append("\n");
            }
        }
        // Apply rules are written after the destination connect so they run at the destination;
        // global mode comes first.
        if(bean.isGlobalRule()) {
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_ADM.ADD_GLOBAL_RULES( \n");
            // streams_type apply attaches these rules to the apply process named by getApplyName.
            saveSQL.append("    streams_type => 'apply', \n");
            saveSQL.append("    streams_name => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) + "', \n");
            // Existing apply: its own queue; new apply: destination streams user dot apply name
            // plus _Q.
            if(!bean.applyObj.isNew())
                saveSQL.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true) + "', \n");
            else
                saveSQL.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
            saveSQL.append("    include_dml => " + bean.getDMLChanges() + ", \n");
            saveSQL.append("    include_ddl => " + bean.getDDLChanges() + ", \n");
            saveSQL.append("    include_tagged_lcr => false, \n");
            // The global apply rule passes NULL for source_database.
            saveSQL.append("    source_database => NULL, \n");
            saveSQL.append("    inclusion_rule => true );\n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
            // Excluded schemas become negative apply rules, so the apply process skips them.
            if(!bean.getExcludedSchemas().isEmpty()) {
                for(int count = 0; count < bean.getExcludedSchemas().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n");
                    saveSQL.append("    schema_name        => '" + StreamsRemoteHelper.prepForSQL((String)bean.getExcludedSchemas().elementAt(count), true) + "', \n");
                    saveSQL.append("    streams_type       => 'apply', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) + "', \n");
                    if(!bean.applyObj.isNew())
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            // Excluded tables also become negative apply rules in global mode.
            if(!bean.getExcludedTables().isEmpty()) {
                for(int count = 0; count < bean.getExcludedTables().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                    saveSQL.append("    table_name         => '" + canonicalize((String)bean.getExcludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_type       => 'apply', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) + "', \n");
                    if(!bean.applyObj.isNew())
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
        }
        // Schema mode at the destination: positive apply rules for the included schemas, then
        // negative ones for excluded tables.
        if(bean.isSchemaRule()) {
            if(!bean.getIncludedSchemas().isEmpty()) {
                for(int count = 0; count < bean.getIncludedSchemas().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n");
                    saveSQL.append("    schema_name        => '" + StreamsRemoteHelper.prepForSQL((String)bean.getIncludedSchemas().elementAt(count), true) + "', \n");
                    saveSQL.append("    streams_type       => 'apply', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) + "', \n");
                    if(!bean.applyObj.isNew())
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    // inclusion_rule true adds the schema to the apply process's positive rule
                    // set.
                    saveSQL.append("    inclusion_rule     => true); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            // Excluded tables become negative apply rules in schema mode too.
            if(!bean.getExcludedTables().isEmpty()) {
                for(int count = 0; count < bean.getExcludedTables().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                    saveSQL.append("    table_name         => '" + canonicalize((String)bean.getExcludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_type       => 'apply', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) + "', \n");
                    if(!bean.applyObj.isNew())
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
        }
        // Apply table rules cover only the plain included tables; this script writes no apply rule
        // for subset entries, which the export/import scripts add after their import.
        if(bean.isTableRule() && !bean.getIncludedTables().isEmpty()) {
            for(int count = 0; count < bean.getIncludedTables().size(); count++) {
                saveSQL.append("BEGIN \n");
                saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                saveSQL.append("    table_name         => '" + canonicalize((String)bean.getIncludedTables().elementAt(count)) + "', \n");
                saveSQL.append("    streams_type       => 'apply', \n");
                saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) + "', \n");
                if(!bean.applyObj.isNew())
                    saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true) + "', \n");
                else
                    saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
                saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                saveSQL.append("    include_tagged_lcr => false, \n");
                // inclusion_rule true adds each table to the apply process's positive rule set.
                saveSQL.append("    inclusion_rule     => true); \n");
                saveSQL.append("END; \n");
                saveSQL.append("/");
                saveSQL.append("\n");
            }

        }
        // No COMMIT follows the apply rules at the end of the script.
        return new String(saveSQL);
    }

    /**
     * Doubles single quotes in a dml_condition; a null value is returned as null.
     */
    private static String quoteLiteral(String value) {
        if(value == null)
            return null;
        // String.replace swaps every ' for '', so O'X becomes O''X.
        return value.replace("'", "''");
    }

  /**
   * Builds the whole setup as one script to run directly, with the same order as
   * getSaveConstructSetupSQL: source admin and capture queue, capture and propagation rules,
   * destination admin, link and apply queue, then apply rules. Instead of prompts it writes the
   * bean's passwords into the connect, create user and create link statements, and it turns
   * serverout on after each connect.
   */
  public String getConstructSetupSQL( PageInfo info, StreamSetupBean bean )
  {
    StringBuffer sb = new StringBuffer();

    // Bean data is prepared only if not already done.
    if ( !bean.getPrepareForSQLGeneration() )
    {
      bean.prepareDataForSQLGeneration( info );
    }

    // get TNS
    String tns = "(DESCRIPTION="
        + "(ADDRESS_LIST=" + "(ADDRESS=(PROTOCOL=TCP)" + "(HOST="
        + bean.destDescriptor.getHostName() + ")" + "(PORT="
        + bean.destDescriptor.getPort() + ")))" + "(CONNECT_DATA="
        + "("+bean.retToken()+"=" + bean.destDescriptor.getServiceName()
        + ")(server=DEDICATED)))";

    // Create user
    if ( bean.getCreateSrcStrmUser() )
    {
      // Connect with the source SYS credentials
      if ( bean.getSrcSYSUser().equalsIgnoreCase( "SYS" ) )
      {
	// SYS, compared ignoring case, connects AS SYSDBA with the bean's source DBA password; the
	// connect names no connect identifier.
	sb.append( "connect " + StreamsRemoteHelper.prepForSQL( bean
					   .getSrcSYSUser(), true ) + "/"
	    + StreamsRemoteHelper.prepForSQL( bean.getSrcSYSPwd()
			      , true ) + " as SYSDBA;\n" );
      }
      else
      {
	// Any other DBA user connects normally with the same password.
	sb.append( "connect " + StreamsRemoteHelper.prepForSQL( bean
					   .getSrcSYSUser(), true ) + "/"
	    + StreamsRemoteHelper.prepForSQL( bean.getSrcSYSPwd()
		      , true ) + ";\n" );
      }

      // Serverout is turned on right after the DBA connect.
      sb.append( "set serverout on; \n" );
      // The new source admin is created with the bean's source streams password, prepped with the
      // true flag.
      sb.append( "create user " + StreamsRemoteHelper.prepForSQL( bean
		     .getSrcStrmUser(), true )
	  + " identified by "
	  + StreamsRemoteHelper.prepForSQL( bean.getSrcStrmPwd()
		    , true ) + ";" );
      sb.append( "\n" );
      // The same three roles are granted as in the other creation scripts, in a different order.
      sb.append( "grant DBA, "
	  + "EXP_FULL_DATABASE, IMP_FULL_DATABASE to "
	  + StreamsRemoteHelper.prepForSQL( bean.getSrcStrmUser()
				, true ) + ";\n" );

      // Grant an admin privilege
      sb.append( "\n" );
      // GRANT_ADMIN_PRIVILEGE adds the Streams administrator privileges to the roles just granted.
      sb.append( "BEGIN \n" );
      sb.append( "  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n" );
      sb.append( "    grantee => '"
	  + StreamsRemoteHelper.prepForSQL( bean
			.getSrcStrmUser(), true ) + "', \n" );
      sb.append( "    grant_privileges => true); \n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );
      // Commit before connecting as the new user.
      sb.append( "COMMIT; \n" );

      // Connect as the new user
      sb.append( "connect " + StreamsRemoteHelper.prepForSQL( bean
		     .getSrcStrmUser(), true ) + "/"
	  + StreamsRemoteHelper.prepForSQL( bean.getSrcStrmPwd()
		    , true ) + ";" );
      sb.append( "\n" );

      // Create DB Link
      sb.append( "CREATE DATABASE LINK " + bean.getDestGlobalName()
	  + " connect to "
	  + StreamsRemoteHelper.prepForSQL( bean.getDestStrmUser()
		    , true ) + " identified by " );
      // The link authenticates as the destination admin with the bean's destination password,
      // prepped with the true flag.
      sb.append(
	  StreamsRemoteHelper.prepForSQL( bean.getDestStrmPwd()
		  , true ) + " using" );
      // Host and port are written as returned by the destination descriptor, without prepForSQL.
      sb.append( " '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="
	  + bean.destDescriptor.getHostName()
	  + ")(PORT="
	  + bean.destDescriptor.getPort()
	  + ")))" );
      // retToken sets the key before the destination service name; the descriptor ends with "';"
      // to close the quoted USING text and the statement.
      sb.append( "(CONNECT_DATA=("+bean.retToken()+"="
	  + bean.destDescriptor.getServiceName()
	  + ")(server=DEDICATED)))';" );
      sb.append( "\n" );

      // Create Capture queue
      sb.append( "BEGIN \n" );
      sb.append( "  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n" );
      // Queue table and queue use the capture name with _QT and _Q.
      sb.append( "    queue_table => '"
	  + StreamsRemoteHelper.prepForSQL( bean.getCaptureName() + "_QT"
			, true ) + "', \n" );
      sb.append( "    queue_name  => '"
	  + StreamsRemoteHelper.prepForSQL( bean.getCaptureName() + "_Q"
			, true ) + "', \n" );
      // The source admin becomes the queue user.
      sb.append( "    queue_user  => '"
	  + StreamsRemoteHelper.prepForSQL( bean.getSrcStrmUser(),
					    true ) + "'); \n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );
      // Commit after the capture queue is created.
      sb.append( "COMMIT;" );
      sb.append( "\n" );
    }
    else // else if not create user, add steps necessary for existing user that
    // doesn't have a queue they want to use.
    {
      // Connect as the existing user
      sb.append( "connect " + StreamsRemoteHelper.prepForSQL( bean
		     .getSrcStrmUser(), true ) + "/"
	  + StreamsRemoteHelper.prepForSQL( bean.getSrcStrmPwd()
		    , true ) + ";" );
      // Ends the connect line for the existing admin, which has no connect identifier.
      sb.append( "\n" );

      // Serverout is turned on for this session too.
      sb.append( "set serverout on; \n" );

      // Only when getOldUserNewQueue is set does the existing admin get a new capture queue.
      if ( bean.getOldUserNewQueue() )
      {
	// Create Capture queue
	sb.append( "BEGIN \n" );
	sb.append( "  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n" );
	sb.append( "    queue_table => '"
	    + StreamsRemoteHelper.prepForSQL(
		bean.getCaptureName() + "_QT", true ) + "', \n" );
	sb.append( "    queue_name  => '"
	    + StreamsRemoteHelper.prepForSQL(
		bean.getCaptureName() + "_Q", true ) + "', \n" );
	sb.append( "    queue_user  => '"
	    + StreamsRemoteHelper.prepForSQL(
		bean.getSrcStrmUser(), true ) + "'); \n" );
	sb.append( "END; \n" );
	sb.append( "/" );
	sb.append( "\n" );
      }
    }

    // Now add table rules, if any.
    if ( bean.isTableRule() )
    {
      // Add capture table rules, starting with nonSubset...
      //
      if ( !(bean.getIncludedTables().isEmpty()) )
      {
	// Each included table gets a capture rule immediately followed by its propagation rule.
	for ( int i = 0; i < bean.getIncludedTables().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  // ADD_TABLE_RULES with streams_type capture attaches the rule to the capture process named
	  // below.
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( (String)bean.getIncludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_type       => 'capture', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL(
		bean.getCaptureName(), true
	      ) + "', \n" );

	  // Existing capture queue, or the one set up above
	  Object queueNameSlot = null;

	  // queueNameSlot is declared as Object but always holds a String; the concatenation below
	  // writes its toString text.
	  if ( !bean.captureObj.isNew() )
	  {
	    queueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.captureObj.getQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		bean.captureObj.getQueueName(), true );
	  }
	  else
	  {
	    queueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.getSrcStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		  bean.getCaptureName() + "_Q", true );
	  }

	  // The queue text is already prepped, so it is only quoted here.
	  sb.append( "    queue_name         => '" + queueNameSlot + "', \n" );

	  sb.append( "    include_dml        => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + bean.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  // inclusion_rule true places the table in the capture's positive rule set.
	  sb.append( "    inclusion_rule     => true); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );

	  sb.append( "BEGIN \n" );
	  // Propagation rule for the same table, so both rules for one table sit next to each other.
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n" );
	  sb.append( "    table_name             => '"
	      + canonicalize(
		  (String)bean.getIncludedTables().elementAt( i ) ) + "', \n" );
	  sb.append( "    streams_name           => '"
	      + StreamsRemoteHelper.prepForSQL(
		bean.getPropagateName(), true ) + "', \n" );

	  Object sourceQueueNameSlot = null;

	  // Existing propagation: its recorded source queue; new one: the default capture queue.
	  if ( !bean.propagateObj.isNew() )
	  {
	    sourceQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.propagateObj.getSourceQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		bean.propagateObj.getSourceQueueName(), true );
	  }
	  else
	  {
	    sourceQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.getSrcStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		  bean.getCaptureName() + "_Q", true );
	  }

	  Object destQueueNameSlot = null;

	  // Destination queue: recorded owner.name@getDestDBLink, or destination streams user dot
	  // apply name plus _Q at the destination global name.
	  if ( !bean.propagateObj.isNew() )
	  {
	    destQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.propagateObj.getDestQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		bean.propagateObj.getDestQueueName(), true ) + "@"
	      + bean.propagateObj.getDestDBLink();
	  }
	  else
	  {
	    destQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.getDestStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		bean.getApplyName() + "_Q", true ) + "@"
	      + bean.getDestGlobalName();
	  }

	  sb.append( "    source_queue_name      => '" + sourceQueueNameSlot + "', \n" );
	  sb.append( "    destination_queue_name      => '" + destQueueNameSlot + "', \n" );
	  sb.append( "    include_dml            => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl            => " + bean.getDDLChanges() + ", \n" );
	  // source_database is getDBName as returned.
	  sb.append( "    source_database        => '" + bean.getDBName() + "', \n" );
	  sb.append( "    inclusion_rule         => true );\n" );

	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      // Subset entries follow the plain tables; each becomes a subset capture rule and a subset
      // propagation rule.
      if ( !(bean.getIncludedSubset().isEmpty()) )
      {
	for ( int i = 0; i < bean.getIncludedSubset().size(); i++ )
	{
	  // Element 0 holds the qualified table name and element 1 the row condition.
	  String [] temp = (String []) bean.getIncludedSubset().get( i );

	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SUBSET_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( temp[0] ) + "', \n" );
	  // escapeLiteral doubles quotes in the condition; a null condition is written as null.
	  sb.append( "    dml_condition      => '" + escapeLiteral( temp[1] ) + "', \n" );
	  sb.append( "    streams_type       => 'capture', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( bean.getCaptureName()
		    , true ) + "', \n" );

	  Object queueNameSlot = null;

	  if ( !bean.captureObj.isNew() )
	  {
	    queueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.captureObj.getQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		bean.captureObj.getQueueName(), true );
	  }
	  else
	  {
	    queueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.getSrcStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		  bean.getCaptureName() + "_Q", true );
	  }

	  sb.append( "    queue_name         => '" + queueNameSlot + "', \n" );

	  // The subset capture call sets only include_tagged_lcr, with no DML, DDL or inclusion flags.
	  sb.append( "    include_tagged_lcr => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );

	  sb.append( "BEGIN \n" );
	  // The propagation rule repeats the same table and condition.
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SUBSET_PROPAGATION_RULES( \n" );
	  sb.append( "    table_name             => '" + canonicalize( temp[0] ) + "', \n" );
	  sb.append( "    dml_condition          => '" + escapeLiteral( temp[1] ) + "', \n" );
	  sb.append( "    streams_name           => '"
	      + StreamsRemoteHelper.prepForSQL( bean.getPropagateName()
		    , true ) + "', \n" );

	  Object sourceQueueNameSlot = null;

	  if ( !bean.propagateObj.isNew() )
	  {
	    sourceQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.propagateObj.getSourceQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		bean.propagateObj.getSourceQueueName(), true );
	  }
	  else
	  {
	    sourceQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.getSrcStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		  bean.getCaptureName() + "_Q", true );
	  }

	  Object destQueueNameSlot = null;

	  if ( !bean.propagateObj.isNew() )
	  {
	    destQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.propagateObj.getDestQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		bean.propagateObj.getDestQueueName(), true ) + "@"
	      + bean.propagateObj.getDestDBLink();
	  }
	  else
	  {
	    destQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.getDestStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		bean.getApplyName() + "_Q", true ) + "@"
	      + bean.getDestGlobalName();
	  }

	  sb.append( "    source_queue_name      => '" + sourceQueueNameSlot + "', \n" );
	  sb.append( "    destination_queue_name => '" + destQueueNameSlot + "', \n" );

	  // source_database is getDBName as returned.
	  sb.append( "    source_database        => '" + bean.getDBName() + "', \n" );
	  sb.append( "    include_tagged_lcr     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      // One COMMIT closes the table-rule section.
      sb.append( "COMMIT;" );
      sb.append( "\n" );
    }

    // Now add schema rules, if any.
    if ( bean.isSchemaRule() )
    {
      // Add capture schema rules
      //
      if ( !(bean.getIncludedSchemas().isEmpty()) )
      {
	// Schema mode: each included schema gets a capture rule and then a propagation rule.
	for ( int i = 0; i < bean.getIncludedSchemas().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n" );
	  // Schema names are cast from the Vector and prepped with the true flag.
	  sb.append( "    schema_name        => '"
	      + StreamsRemoteHelper.prepForSQL(
		(String)bean.getIncludedSchemas().elementAt(
		  i ), true ) + "', \n" );
	  sb.append( "    streams_type       => 'capture', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( bean.getCaptureName()
		    , true ) + "', \n" );

	  Object queueNameSlot = null;

	  if ( !bean.captureObj.isNew() )
	  {
	    queueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.captureObj.getQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		bean.captureObj.getQueueName(), true );
	  }
	  else
	  {
	    queueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.getSrcStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		  bean.getCaptureName() + "_Q", true );
	  }

	  sb.append( "    queue_name         => '" + queueNameSlot + "', \n" );

	  sb.append( "    include_dml        => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + bean.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  // inclusion_rule true places the schema in the capture's positive rule set.
	  sb.append( "    inclusion_rule     => true); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );

	  sb.append( "BEGIN \n" );
	  // Propagation schema rule for the same schema.
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES( \n" );
	  sb.append( "   schema_name            => '"
	      + StreamsRemoteHelper.prepForSQL(
		(String)bean.getIncludedSchemas()
		.elementAt( i ), true ) + "', \n" );
	  sb.append( "   streams_name           => '"
	      + StreamsRemoteHelper.prepForSQL( bean.getPropagateName()
		    , true ) + "', \n" );

	  Object sourceQueueNameSlot = null;

	  if ( !bean.propagateObj.isNew() )
	  {
	    sourceQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.propagateObj.getSourceQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		bean.propagateObj.getSourceQueueName(), true );
	  }
	  else
	  {
	    sourceQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.getSrcStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		  bean.getCaptureName() + "_Q", true );
	  }

	  Object destQueueNameSlot = null;

	  if ( !bean.propagateObj.isNew() )
	  {
	    destQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.propagateObj.getDestQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		bean.propagateObj.getDestQueueName(), true ) + "@"
	      + bean.propagateObj.getDestDBLink();
	  }
	  else
	  {
	    destQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      bean.getDestStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		bean.getApplyName() + "_Q", true ) + "@"
	      + bean.getDestGlobalName();
	  }

	  sb.append( "    source_queue_name      => '" + sourceQueueNameSlot + "', \n" );
	  sb.append( "    destination_queue_name => '" + destQueueNameSlot + "', \n" );
	  sb.append( "    include_dml            => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl            => " + bean.getDDLChanges() + ", \n" );
	  // source_database is getDBName as returned.
	  sb.append( "    source_database        => '" + bean.getDBName() + "', \n" );
	  sb.append( "    inclusion_rule         => true );\n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      // Excluded tables become negative capture and propagation rules, carving them out of the
      // included schemas.
      if ( !(bean.getExcludedTables().isEmpty()) )
      {
	for ( int i = 0; i < bean.getExcludedTables().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( (String)bean.getExcludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_type       => 'capture', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( bean.getCaptureName()
		    , true ) + "', \n" );

	  // Existing capture: its own queue; new capture: the default capture queue name.
	  if ( !bean.captureObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.captureObj.getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		  bean.captureObj.getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getSrcStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getCaptureName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + bean.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  // inclusion_rule false places the table in the capture's negative rule set.
	  sb.append( "    inclusion_rule     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );

	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n" );
	  sb.append( "    table_name             => '"
	      + canonicalize( (String)bean.getExcludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_name           => '"
	      + StreamsRemoteHelper.prepForSQL(
		bean.getPropagateName(), true ) + "', \n" );

	  // Source and destination queue lines check isNew separately, but both read the same
	  // propagation object, so the branches match.
	  if ( !bean.propagateObj.isNew() )
	  {
	    sb.append( "    source_queue_name      => '"
		+ StreamsRemoteHelper.prepForSQL( bean.propagateObj
		      .getSourceQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( bean.propagateObj
		      .getSourceQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    source_queue_name      => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getSrcStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getCaptureName() + "_Q", true ) + "', \n" );
	  }

	  if ( !bean.propagateObj.isNew() )
	  {
	    sb.append( "    destination_queue_name => '"
		+ StreamsRemoteHelper.prepForSQL( bean.propagateObj
		      .getDestQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( bean.propagateObj
		      .getDestQueueName(), true ) + "@"
		+ bean.propagateObj.getDestDBLink() + "', \n" );
	  }
	  else
	  {
	    sb.append( "   destination_queue_name => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getApplyName() + "_Q", true ) + "@"
		+ bean.getDestGlobalName() + "', \n" );
	  }

	  sb.append( "    include_dml            => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl            => " + bean.getDDLChanges() + ", \n" );
	  sb.append( "    source_database        => '" + bean.getDBName() + "', \n" );
	  // inclusion_rule false keeps the table out of the propagation too.
	  sb.append( "    inclusion_rule         => false );\n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      // One COMMIT closes the schema-rule section.
      sb.append( "COMMIT;" );
      sb.append( "\n" );
    }

    // Global mode: a global capture rule and a global propagation rule, then negative rules for
    // excluded schemas and tables.
    if ( bean.isGlobalRule() )
    {
      // Add capture global rules
      sb.append( "BEGIN \n" );
      sb.append( "  DBMS_STREAMS_ADM.ADD_GLOBAL_RULES( \n" );
      sb.append( "    streams_type => 'capture', \n" );
      sb.append( "    streams_name => '"
	  + StreamsRemoteHelper.prepForSQL( bean.getCaptureName()
		    , true ) + "', \n" );

      // Existing capture: its own queue; new capture: the default capture queue name.
      if ( !bean.captureObj.isNew() )
      {
	sb.append( "    queue_name => '"
	    + StreamsRemoteHelper.prepForSQL( bean.captureObj
		  .getQueueOwner(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL( bean.captureObj.getQueueName()
		  , true ) + "', \n" );
      }
      else
      {
	sb.append( "    queue_name => '"
	    + StreamsRemoteHelper.prepForSQL(
	      bean.getSrcStrmUser(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL(
		bean.getCaptureName() + "_Q", true ) + "', \n" );
      }

      sb.append( "    include_dml => " + bean.getDMLChanges() + ", \n" );
      sb.append( "    include_ddl => " + bean.getDDLChanges() + ", \n" );
      sb.append( "    include_tagged_lcr => false, \n" );

      // The global capture rule passes NULL for source_database.
      sb.append( "    source_database => NULL, \n" );

      sb.append( "    inclusion_rule => true );\n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );

      // Then add_global_propagation rule
      sb.append( "BEGIN \n" );
      sb.append( "  DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES( \n" );
      sb.append( "    streams_name => '"
	  + StreamsRemoteHelper.prepForSQL( bean.getPropagateName()
		, true ) + "', \n" );

      // Existing propagation: its recorded source queue; new one: the default capture queue.
      if ( !bean.propagateObj.isNew() )
      {
	sb.append( "    source_queue_name => '"
	    + StreamsRemoteHelper.prepForSQL( bean.propagateObj
		  .getSourceQueueOwner(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL( bean.propagateObj
		  .getSourceQueueName(), true ) + "', \n" );
      }
      else
      {
	sb.append( "    source_queue_name => '"
	    + StreamsRemoteHelper.prepForSQL(
	      bean.getSrcStrmUser(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL(
		bean.getCaptureName() + "_Q", true ) + "', \n" );
      }

      // Destination queue: existing propagation's owner.name@getDestDBLink, or the default apply
      // queue at the destination global name.
      if ( !bean.propagateObj.isNew() )
      {
	sb.append( "    destination_queue_name => '"
	    + StreamsRemoteHelper.prepForSQL( bean.propagateObj
		  .getDestQueueOwner(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL( bean.propagateObj
		  .getDestQueueName(), true ) + "@"
	    + bean.propagateObj.getDestDBLink() + "', \n" );
      }
      else
      {
	sb.append( "    destination_queue_name => '"
	    + StreamsRemoteHelper.prepForSQL(
	      bean.getDestStrmUser(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL(
		bean.getApplyName() + "_Q", true ) + "@"
	    + bean.getDestGlobalName() + "', \n" );
      }

      sb.append( "    include_dml => " + bean.getDMLChanges() + ", \n" );
      sb.append( "    include_ddl => " + bean.getDDLChanges() + ", \n" );
      // The global propagation rule names getDBName as its source database.
      sb.append( "    source_database => '" + bean.getDBName() + "', \n" );
      sb.append( "    inclusion_rule => true );\n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );

      // Each excluded schema gets a negative capture rule and a negative propagation rule.
      if ( !(bean.getExcludedSchemas().isEmpty()) )
      {
	for ( int i = 0; i < bean.getExcludedSchemas().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n" );
	  sb.append( "    schema_name        => '"
	      + StreamsRemoteHelper.prepForSQL(
		(String)bean.getExcludedSchemas().elementAt(
		  i ), true ) + "', \n" );
	  sb.append( "    streams_type       => 'capture', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( bean.getCaptureName()
		    , true ) + "', \n" );

	  if ( !bean.captureObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL( bean.captureObj
		      .getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( bean.captureObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getSrcStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getCaptureName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + bean.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  // inclusion_rule false places the schema in the capture's negative rule set.
	  sb.append( "    inclusion_rule     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );

	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES( \n" );
	  sb.append( "    schema_name            => '"
	      + StreamsRemoteHelper.prepForSQL(
		(String)bean.getExcludedSchemas()
		.elementAt( i ), true ) + "', \n" );
	  sb.append( "    streams_name           => '"
	      + StreamsRemoteHelper.prepForSQL(
		bean.getPropagateName(), true ) + "', \n" );

	  if ( !bean.propagateObj.isNew() )
	  {
	    sb.append( "    source_queue_name      => '"
		+ StreamsRemoteHelper.prepForSQL( bean.propagateObj
		      .getSourceQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( bean.propagateObj
		      .getSourceQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    source_queue_name      => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getSrcStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getCaptureName() + "_Q", true ) + "', \n" );
	  }

	  if ( !bean.propagateObj.isNew() )
	  {
	    sb.append( "    destination_queue_name => '"
		+ StreamsRemoteHelper.prepForSQL( bean.propagateObj
		      .getDestQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( bean.propagateObj
		      .getDestQueueName(), true ) + "@"
		+ bean.propagateObj.getDestDBLink() + "', \n" );
	  }
	  else
	  {
	    sb.append( "    destination_queue_name => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getApplyName() + "_Q", true ) + "@"
		+ bean.getDestGlobalName() + "', \n" );
	  }

	  sb.append( "    include_dml            => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl            => " + bean.getDDLChanges() + ", \n" );
	  sb.append( "    source_database        => '" + bean.getDBName() + "', \n" );
	  // inclusion_rule false keeps the schema out of the propagation.
	  sb.append( "    inclusion_rule         => false );\n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      // Excluded tables are handled here the same way as in schema mode.
      if ( !(bean.getExcludedTables().isEmpty()) )
      {
	for ( int i = 0; i < bean.getExcludedTables().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( (String)bean.getExcludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_type       => 'capture', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( bean.getCaptureName()
		    , true ) + "', \n" );

	  if ( !bean.captureObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL( bean.captureObj
		      .getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( bean.captureObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getSrcStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getCaptureName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + bean.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  // inclusion_rule false places the table in the capture's negative rule set.
	  sb.append( "    inclusion_rule     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );

	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n" );
	  sb.append( "    table_name             => '"
	      + canonicalize( (String)bean.getExcludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_name           => '"
	      + StreamsRemoteHelper.prepForSQL(
		bean.getPropagateName(), true ) + "', \n" );

	  if ( !bean.propagateObj.isNew() )
	  {
	    sb.append( "    source_queue_name      => '"
		+ StreamsRemoteHelper.prepForSQL( bean.propagateObj
		      .getSourceQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( bean.propagateObj
		      .getSourceQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    source_queue_name      => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getSrcStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getCaptureName() + "_Q", true ) + "', \n" );
	  }

	  if ( !bean.propagateObj.isNew() )
	  {
	    sb.append( "    destination_queue_name => '"
		+ StreamsRemoteHelper.prepForSQL( bean.propagateObj
		      .getDestQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( bean.propagateObj
		      .getDestQueueName(), true ) + "@"
		+ bean.propagateObj.getDestDBLink() + "', \n" );
	  }
	  else
	  {
	    sb.append( "    destination_queue_name => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getApplyName() + "_Q", true ) + "@"
		+ bean.getDestGlobalName() + "', \n" );
	  }

	  sb.append( "    include_dml            => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl            => " + bean.getDDLChanges() + ", \n" );
	  sb.append( "    source_database        => '" + bean.getDBName() + "', \n" );
	  // inclusion_rule false keeps the table out of the propagation.
	  sb.append( "    inclusion_rule         => false );\n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      // One COMMIT closes the global-rule section.
      sb.append( "COMMIT;" );
      sb.append( "\n" );
    }

    // Destination section; the descriptor rebuilt here is identical to the one built at the top,
    // which the existing-user branch below uses.
    if ( bean.getCreateDestStrmUser() )
    {
      // Create user to propagate to: destStrmUser

      // Connect string of the destination database
      tns = "(DESCRIPTION="
	  + "(ADDRESS_LIST=" + "(ADDRESS=(PROTOCOL=TCP)" + "(HOST="
	  + bean.destDescriptor.getHostName() + ")" + "(PORT="
	  + bean.destDescriptor.getPort() + ")))" + "(CONNECT_DATA="
	  + "("+bean.retToken()+"=" + bean.destDescriptor.getServiceName()
	  + ")(server=DEDICATED)))";

      // SYS, compared ignoring case, connects AS SYSDBA with the bean's destination DBA password
      // through the prepped descriptor.
      if ( bean.getDestSYSUser().equalsIgnoreCase( "SYS" ) )
      {
	sb.append( "connect " + StreamsRemoteHelper.prepForSQL( bean
		       .getDestSYSUser(), true ) + "/"
	    + StreamsRemoteHelper.prepForSQL( bean.getDestSYSPwd()
		      , true )
	    + "@" + StreamsRemoteHelper.prepForSQL( tns, true )
	    + " as SYSDBA;\n" );
      }
      else
      {
	sb.append( "connect " + StreamsRemoteHelper.prepForSQL( bean
		       .getDestSYSUser(), true ) + "/"
	    + StreamsRemoteHelper.prepForSQL( bean.getDestSYSPwd()
		      , true )
	    + "@" + StreamsRemoteHelper.prepForSQL( tns, true )
	    + ";\n" );
      }

      // Serverout is turned on after the destination DBA connect.
      sb.append( "set serverout on; \n" );
      // The destination admin is created with the bean's destination password, the same one the
      // source link authenticates with.
      sb.append( "create user " + StreamsRemoteHelper.prepForSQL(
	  bean.getDestStrmUser(), true ) + " identified by "
	  + StreamsRemoteHelper.prepForSQL( bean.getDestStrmPwd()
		    , true ) + ";" );
      sb.append( "\n" );

      // The same three roles as at the source.
      sb.append( "grant DBA, "
	  + "IMP_FULL_DATABASE, EXP_FULL_DATABASE to "
	  + StreamsRemoteHelper.prepForSQL(
	    bean.getDestStrmUser(), true ) + ";\n" );

      sb.append( "\n" );
      sb.append( "BEGIN \n" );
      // GRANT_ADMIN_PRIVILEGE adds the Streams administrator privileges at the destination.
      sb.append( "  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n" );
      sb.append( "    grantee => '"
	  + StreamsRemoteHelper.prepForSQL( bean
		.getDestStrmUser(), true ) + "', \n" );
      sb.append( "    grant_privileges => true); \n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );

      // Commit before reconnecting as the new destination admin.
      sb.append( "COMMIT;" );
      sb.append( "\n" );

      // Connect as the new user.
      sb.append( "connect " + StreamsRemoteHelper.prepForSQL( bean
		     .getDestStrmUser(), true ) + "/"
	  + StreamsRemoteHelper.prepForSQL( bean.getDestStrmPwd()
		    , true )
	  + "@" + StreamsRemoteHelper.prepForSQL( tns, true ) + ";\n" );
      // Reconnecting as the destination admin means the link and the apply queue below belong to
      // that user.
      sb.append( "\n" );

      // Create DB Link to the source database
      sb.append( "CREATE DATABASE LINK " + bean.getDBName()
	  + " connect to "
	  + StreamsRemoteHelper.prepForSQL( bean.getSrcStrmUser()
		    , true ) + " identified by " );
      // The link authenticates as the source admin with the bean's source password.
      sb.append(
	  StreamsRemoteHelper.prepForSQL( bean.getSrcStrmPwd()
		  , true ) + " using" );
      sb.append( " '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="
	  + bean.sourceDescriptor.getHostName() + ")(PORT="
	  + bean.sourceDescriptor.getPort() + ")))" );
      // The source descriptor uses SID= with the source service name, unlike the destination
      // descriptor's retToken key.
      sb.append( "(CONNECT_DATA=(SID=" + bean.sourceDescriptor.getServiceName()
	  + ")(server=DEDICATED)))';" );
      sb.append( "\n" );

      // Create apply queue
      sb.append( "BEGIN \n" );
      sb.append( "  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n" );
      // Apply queue table and queue use the apply name with _QT and _Q, the names new-apply rules
      // and new propagation destinations point at.
      sb.append( "    queue_table => '"
	  + StreamsRemoteHelper.prepForSQL( bean.getApplyName() + "_QT"
			, true ) + "', \n" );
      sb.append( "    queue_name  => '"
	  + StreamsRemoteHelper.prepForSQL( bean.getApplyName() + "_Q"
			, true ) + "', \n" );
      // The destination admin becomes the apply queue user.
      sb.append( "    queue_user  => '"
	  + StreamsRemoteHelper.prepForSQL( bean.getDestStrmUser(),
					    true ) + "'); \n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );
    }
    else // else if not create user, add steps necessary for existing user that
    // doesn't have a queue they want to use.
    {
      // Connect as the existing user
      sb.append( "connect " + StreamsRemoteHelper.prepForSQL( bean
		     .getDestStrmUser(), true ) + "/"
	  + StreamsRemoteHelper.prepForSQL( bean.getDestStrmPwd()
		    , true )
	  + "@" + StreamsRemoteHelper.prepForSQL( tns
			, true ) + ";" );
      // Ends the connect line of the existing destination admin, made through the descriptor built
      // at the top.
      sb.append( "\n" );

      sb.append( "set serverout on; \n" );

      // Only when getOldUserNewQueue is set does the existing destination admin get a new apply
      // queue.
      if ( bean.getOldUserNewQueue() )
      {
	// Create Apply queue
	sb.append( "BEGIN \n" );
	sb.append( "  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n" );
	sb.append( "    queue_table => '"
	    + StreamsRemoteHelper.prepForSQL(
	      bean.getApplyName() + "_QT", true ) + "', \n" );
	sb.append( "    queue_name  => '"
	    + StreamsRemoteHelper.prepForSQL( bean.getApplyName() + "_Q"
		  , true ) + "', \n" );
	sb.append( "    queue_user  => '"
	    + StreamsRemoteHelper.prepForSQL( bean.getDestStrmUser(),
					      true ) + "'); \n" );
	sb.append( "END; \n" );
	sb.append( "/" );
	sb.append( "\n" );
      }
    }

    // Apply rules: the same whether or not a new user was created on the
    // destination, they go to the apply queue.
    if ( bean.isGlobalRule() )
    {
      // Add global rules for "apply"
      sb.append( "BEGIN \n" );
      sb.append( "  DBMS_STREAMS_ADM.ADD_GLOBAL_RULES( \n" );
      // streams_type apply attaches the global rule to the apply process named by getApplyName.
      sb.append( "    streams_type => 'apply', \n" );
      sb.append( "    streams_name => '"
	  + StreamsRemoteHelper.prepForSQL( bean.getApplyName()
		    , true ) + "', \n" );

      // Existing apply: its own queue; new apply: destination streams user dot apply name plus _Q.
      if ( !bean.applyObj.isNew() )
      {
	sb.append( "    queue_name => '"
	    + StreamsRemoteHelper.prepForSQL( bean.applyObj
		  .getQueueOwner(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL( bean.applyObj.getQueueName()
		  , true ) + "', \n" );
      }
      else
      {
	sb.append( "    queue_name => '"
	    + StreamsRemoteHelper.prepForSQL(
	      bean.getDestStrmUser(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL(
		bean.getApplyName() + "_Q", true ) + "', \n" );
      }

      sb.append( "    include_dml => " + bean.getDMLChanges() + ", \n" );
      sb.append( "    include_ddl => " + bean.getDDLChanges() + ", \n" );
      sb.append( "    include_tagged_lcr => false, \n" );

      // The global apply rule passes NULL for source_database.
      sb.append( "    source_database => NULL, \n" );

      sb.append( "    inclusion_rule => true );\n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );

      // Excluded schemas become negative apply rules.
      if ( !(bean.getExcludedSchemas().isEmpty()) )
      {
	for ( int i = 0; i < bean.getExcludedSchemas().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n" );
	  sb.append( "    schema_name        => '"
	      + StreamsRemoteHelper.prepForSQL(
		(String)bean.getExcludedSchemas()
		.elementAt( i ), true ) + "', \n" );
	  sb.append( "    streams_type       => 'apply', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( bean.getApplyName()
		    , true ) + "', \n" );

	  if ( !bean.applyObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL( bean.applyObj
		      .getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( bean.applyObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getApplyName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + bean.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  // inclusion_rule false places the schema in the apply process's negative rule set.
	  sb.append( "    inclusion_rule     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      // Excluded tables also become negative apply rules in global mode.
      if ( !(bean.getExcludedTables().isEmpty()) )
      {
	for ( int i = 0; i < bean.getExcludedTables().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( (String)bean.getExcludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_type       => 'apply', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( bean.getApplyName()
		    , true ) + "', \n" );

	  if ( !bean.applyObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL( bean.applyObj
		      .getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( bean.applyObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getApplyName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + bean.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  // inclusion_rule false places the table in the apply process's negative rule set.
	  sb.append( "    inclusion_rule     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }
    }

    // Schema mode at the destination: positive apply rules for the included schemas, then negative
    // ones for excluded tables.
    if ( bean.isSchemaRule() )
    {
      // Add "apply" schema rules
      if ( !(bean.getIncludedSchemas().isEmpty()) )
      {
	for ( int i = 0; i < bean.getIncludedSchemas().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n" );
	  sb.append( "    schema_name        => '"
	      + StreamsRemoteHelper.prepForSQL(
		(String)bean.getIncludedSchemas().elementAt(
		  i ), true ) + "', \n" );
	  sb.append( "    streams_type       => 'apply', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( bean.getApplyName()
		    , true ) + "', \n" );

	  if ( !bean.applyObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL( bean.applyObj
		      .getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( bean.applyObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getApplyName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + bean.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  // inclusion_rule true adds the schema to the apply process's positive rule set.
	  sb.append( "    inclusion_rule     => true); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      // Excluded tables become negative apply rules in schema mode.
      if ( !(bean.getExcludedTables().isEmpty()) )
      {
	for ( int i = 0; i < bean.getExcludedTables().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( (String)bean.getExcludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_type       => 'apply', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( bean.getApplyName()
		    , true ) + "', \n" );

	  if ( !bean.applyObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL( bean.applyObj
		      .getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( bean.applyObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getApplyName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + bean.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  sb.append( "    inclusion_rule     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }
    }

    // Table mode at the destination covers only the plain included tables; no apply rule is
    // written here for subset entries.
    if ( bean.isTableRule() )
    {
      // Add "apply" table rules
      if ( !(bean.getIncludedTables().isEmpty()) )
      {
	for ( int i = 0; i < bean.getIncludedTables().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( (String)bean.getIncludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_type       => 'apply', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( bean.getApplyName()
		    , true ) + "', \n" );

	  if ( !bean.applyObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.applyObj.getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( bean.applyObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  bean.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    bean.getApplyName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + bean.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + bean.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  // inclusion_rule true adds each table to the apply process's positive rule set.
	  sb.append( "    inclusion_rule     => true); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }
    }

    // No COMMIT follows the apply rules at the end of this script.
    return new String( sb );
  }

  /**
   * Doubles every single quote for use inside a PL/SQL string literal; null is returned unchanged.
   */
  private static String escapeLiteral( String value )
  {
    if ( value == null )
    {
      return value;
    }
    // Capacity is the input length plus 8, room for a few doubled quotes before the buffer has to
    // grow.
    StringBuffer out = new StringBuffer( value.length() + 8 );
    for ( int i = 0; i < value.length(); i++ )
    {
      char c = value.charAt( i );
      // Each character is copied first and a quote gets a second one after it, so it's becomes
      // it''s.
      out.append( c );
      if ( c == '\'' )
      {
	out.append( '\'' );
      }
    }
    return out.toString();
  }

    /**
     * Generates the script that sets the instantiation SCN at the destination and
     * starts the apply and capture processes. The Streams admin passwords are
     * prompted for when the script runs.
     */
    public String getSaveConstructStartupSQL(PageInfo pageInfo, StreamSetupBean bean)
    {

    	// Bean data is prepared only if not already done.
    	if (!(bean.getPrepareForSQLGeneration()))
    		bean.prepareDataForSQLGeneration(pageInfo);

    	// The instantiation SCN is read through getFlashbackSCN over the bean's EM connection when
    	// the script is generated, not when it runs, and the same number goes into every
    	// instantiation call below.
    	long theScn = StreamSetupCommandHandler.getInstance().getFlashbackSCN(bean.getEMConnection());
        // Destination descriptor built from the bean's host, port, retToken key and service name;
        // it goes after '@' in the destination connect.
        String destListener = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+bean.destDescriptor.getHostName()+")(PORT="+bean.destDescriptor.getPort()+")))(CONNECT_DATA=("+bean.retToken()+"="+bean.destDescriptor.getServiceName()+")(server=DEDICATED)))";

        StringBuffer tempBuffer = new StringBuffer();
        // Both admin passwords are asked for at the start with hidden input and read back later as
        // &strm_pwd_src and &strm_pwd_dest.
        tempBuffer.append(" ACCEPT strm_pwd_src PROMPT 'Enter Password of Streams Admin \"" + bean.getSrcStrmUser() + "\" at Source : ' HIDE  \n");
        tempBuffer.append(" ACCEPT strm_pwd_dest PROMPT 'Enter Password of Streams Admin \"" + bean.getDestStrmUser() + "\" at Destination : ' HIDE  \n");

        // The first part runs at the destination, where instantiation SCNs are set and the apply
        // process is started.
        tempBuffer.append("connect "+StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true)+"/&strm_pwd_dest@"+StreamsRemoteHelper.prepForSQL(destListener, true)+";");
        tempBuffer.append("\n");

        tempBuffer.append("set serverout on; \n");

        // Rule modes are checked in the order global, schema, table, and only the first true one
        // writes instantiation calls.
        if (bean.isGlobalRule())
        {
        	tempBuffer.append("BEGIN \n");
        	// recursive true also sets the SCN for the schemas and tables beneath; that reaches
        	// the source through a database link named like source_database_name, the name the
        	// destination scripts give their link from getDBName.
        	tempBuffer.append("DBMS_APPLY_ADM.SET_GLOBAL_INSTANTIATION_SCN(\n ");
        	tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(bean.getDBName(), true)+"', \n");
	        tempBuffer.append("   instantiation_scn    => "+theScn+",\n");
	        tempBuffer.append("   recursive            => true); \n");
	        tempBuffer.append("END; \n");
        	tempBuffer.append("/");
        	tempBuffer.append("\n");
        }
        else if (bean.isSchemaRule())
        {
        	// One schema-level instantiation call per included schema; an empty list writes none.
        	Vector includedSchemas = bean.getIncludedSchemas();
        	for (int i=0; i < includedSchemas.size(); i++)
        	{
        		tempBuffer.append("BEGIN \n");
            	tempBuffer.append("DBMS_APPLY_ADM.SET_SCHEMA_INSTANTIATION_SCN(\n ");
            	tempBuffer.append("   source_schema_name   => '"+StreamsRemoteHelper.prepForSQL((String)includedSchemas.elementAt(i), true)+"', \n");
        		tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(bean.getDBName(), true)+"', \n");
		        tempBuffer.append("   instantiation_scn    => "+theScn+",\n");
		        tempBuffer.append("   recursive            => true); \n");
		        tempBuffer.append("END; \n");
            	tempBuffer.append("/");
            	tempBuffer.append("\n");
        	}
        }
        else if (bean.isTableRule())
        {
            Vector includedTables = bean.getIncludedTables();
        	// The null check guards the loop, and an empty list writes no calls.
        	for (int i=0; includedTables != null && i < includedTables.size(); i++)
        	{
        		tempBuffer.append("BEGIN \n");
            	tempBuffer.append("DBMS_APPLY_ADM.SET_TABLE_INSTANTIATION_SCN(\n ");
		        // source_object_name is the qualified name prepped as one string, not split by
		        // canonicalize as in the rule calls.
		        tempBuffer.append("   source_object_name   => '"+StreamsRemoteHelper.prepForSQL((String)includedTables.elementAt(i), true)+"', \n");
		        tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(bean.getDBName(), true)+"', \n");
		        // Table-level calls pass no recursive argument.
		        tempBuffer.append("   instantiation_scn    => "+theScn+"); \n");
		        tempBuffer.append("END; \n");
            	tempBuffer.append("/");
            	tempBuffer.append("\n");
        	}
            // Subset tables get the same table-level instantiation as the plain tables, using
            // element 0 of each entry.
            Vector subsetTables = bean.getIncludedSubset();
        	for (int i=0; subsetTables != null && i < subsetTables.size(); i++)
        	{
        		String []table = (String[])subsetTables.elementAt(i);
        		tempBuffer.append("BEGIN \n");
            	tempBuffer.append("DBMS_APPLY_ADM.SET_TABLE_INSTANTIATION_SCN(\n ");
		        tempBuffer.append("   source_object_name   => '"+StreamsRemoteHelper.prepForSQL(table[0], true)+"', \n");
		        tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(bean.getDBName(), true)+"', \n");
		        tempBuffer.append("   instantiation_scn    => "+theScn+"); \n");
		        tempBuffer.append("END; \n");
            	tempBuffer.append("/");
            	tempBuffer.append("\n");
        	}
        }

        // Before starting apply process, first check if it has not been started already.
        tempBuffer.append("DECLARE \n");
        // An anonymous block that starts the apply process only when it is not already enabled.
        tempBuffer.append("   v_started number; \n");
        tempBuffer.append("BEGIN \n");
        // DECODE maps ENABLED to 1 and every other status to 0; SELECT INTO raises NO_DATA_FOUND
        // when no apply process has that name, so the block ends in an error then.
        tempBuffer.append("SELECT DECODE(status, 'ENABLED', 1, 0) INTO v_started \n");
        tempBuffer.append(" FROM DBA_APPLY where apply_name = '"+StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true)+"'; \n");

        // Starting only when v_started is 0 lets the script run again without trying to start an
        // apply that is already running.
        tempBuffer.append(" if (v_started = 0) then \n");
        tempBuffer.append("  DBMS_APPLY_ADM.START_APPLY(apply_name => '"+StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true)+"'); \n");
        tempBuffer.append(" end if; \n");
        tempBuffer.append("END; \n");

        tempBuffer.append("/");
        tempBuffer.append("\n");

        // Before starting capture process, first check if it has not been started already.
        tempBuffer.append("connect "+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true)+"/&strm_pwd_src; \n");
        // The capture part runs at the source; its connect above names no connect identifier.
        tempBuffer.append("\n");

        tempBuffer.append("set serverout on; \n");
        tempBuffer.append("DECLARE \n");
        tempBuffer.append("   v_started number; \n");
        tempBuffer.append("BEGIN \n");
        // Same ENABLED check for the capture process, read from DBA_CAPTURE.
        tempBuffer.append("SELECT DECODE(status, 'ENABLED', 1, 0) INTO v_started \n");
        tempBuffer.append(" FROM DBA_CAPTURE where CAPTURE_NAME = '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true)+"'; \n");

        tempBuffer.append(" if (v_started = 0) then \n");
        // START_CAPTURE runs only when the capture is not enabled yet.
        tempBuffer.append("  DBMS_CAPTURE_ADM.START_CAPTURE(capture_name => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true)+"'); \n");
        tempBuffer.append(" end if; \n");
        tempBuffer.append("END; \n");
        tempBuffer.append("/");
        tempBuffer.append("\n");

        // Print progress message
        tempBuffer.append("BEGIN \n");
        // Final progress message names the capture, the source and the apply process, each prepped
        // with the true flag.
        tempBuffer.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Started the capture process "+ StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) +" at source database "+StreamsRemoteHelper.prepForSQL(bean.getSourceName(), true) +" and the apply process "+ StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) +" at the destination database successfully. ***');\n");
        tempBuffer.append("END; \n");
        tempBuffer.append("/");
        tempBuffer.append("\n");

        return new String(tempBuffer);
    }


    /**
     * Generates the script that sets the instantiation SCN at the destination and
     * starts the apply and capture processes, connecting with the Streams admin
     * passwords held in the bean.
     */
    public String getConstructStartupSQL(PageInfo pageInfo, StreamSetupBean bean)
    {
        // Bean data is prepared only if not already done.
        if (!(bean.getPrepareForSQLGeneration()))
        {
            bean.prepareDataForSQLGeneration(pageInfo);
        }

        // The SCN is read once at generation time and written into every instantiation call.
        long theScn = StreamSetupCommandHandler.getInstance().getFlashbackSCN(bean.getEMConnection());
        // Destination descriptor placed after '@' in the destination connect.
        String destListener = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+bean.destDescriptor.getHostName()+")(PORT="+bean.destDescriptor.getPort()+")))(CONNECT_DATA=("+bean.retToken()+"="+bean.destDescriptor.getServiceName()+")(server=DEDICATED)))";

        StringBuffer tempBuffer = new StringBuffer();
        // connect to destination

        tempBuffer.append("connect "+StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true)+"/"+StreamsRemoteHelper.prepForSQL(bean.getDestStrmPwd(), true)+"@" + StreamsRemoteHelper.prepForSQL(destListener, true)+";");
        // Ends the destination connect line, which carries the bean's destination password instead
        // of a prompt variable.
        tempBuffer.append("\n");

        tempBuffer.append("set serverout on; \n");

        // Global mode takes precedence over schema mode, and schema mode over table mode.
        if (bean.isGlobalRule())
        {
        	tempBuffer.append("BEGIN \n");
        	// recursive true also instantiates the objects beneath the database, through the link
        	// at the destination named like source_database_name.
        	tempBuffer.append("DBMS_APPLY_ADM.SET_GLOBAL_INSTANTIATION_SCN(\n ");
        	tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(bean.getDBName(), true)+"', \n");
	        tempBuffer.append("   instantiation_scn    => "+theScn+",\n");
	        tempBuffer.append("   recursive            => true); \n");
	        tempBuffer.append("END; \n");
        	tempBuffer.append("/");
        	tempBuffer.append("\n");
        }
        else if (bean.isSchemaRule())
        {
        	// One schema-level call per included schema; an empty list writes none.
        	Vector includedSchemas = bean.getIncludedSchemas();
        	for (int i=0; i < includedSchemas.size(); i++)
        	{
        		tempBuffer.append("BEGIN \n");
            	tempBuffer.append("DBMS_APPLY_ADM.SET_SCHEMA_INSTANTIATION_SCN(\n ");
            	tempBuffer.append("   source_schema_name   => '"+StreamsRemoteHelper.prepForSQL((String)includedSchemas.elementAt(i), true)+"', \n");
        		tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(bean.getDBName(), true)+"', \n");
		        tempBuffer.append("   instantiation_scn    => "+theScn+",\n");
		        tempBuffer.append("   recursive            => true); \n");
		        tempBuffer.append("END; \n");
            	tempBuffer.append("/");
            	tempBuffer.append("\n");
        	}
        }
        else if (bean.isTableRule())
        {
            Vector includedTables = bean.getIncludedTables();
        	// Plain included tables first, each prepped as one qualified string.
        	for (int i=0; includedTables != null && i < includedTables.size(); i++)
        	{
        		tempBuffer.append("BEGIN \n");
            	tempBuffer.append("DBMS_APPLY_ADM.SET_TABLE_INSTANTIATION_SCN(\n ");
		        tempBuffer.append("   source_object_name   => '"+StreamsRemoteHelper.prepForSQL((String)includedTables.elementAt(i), true)+"', \n");
		        tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(bean.getDBName(), true)+"', \n");
		        tempBuffer.append("   instantiation_scn    => "+theScn+"); \n");
		        tempBuffer.append("END; \n");
            	tempBuffer.append("/");
            	tempBuffer.append("\n");
        	}
            Vector subsetTables = bean.getIncludedSubset();
        	for (int i=0; subsetTables != null && i < subsetTables.size(); i++)
        	{
        		// Subset entries are instantiated by their table name in element 0.
        		String []table = (String[])subsetTables.elementAt(i);
        		tempBuffer.append("BEGIN \n");
            	tempBuffer.append("DBMS_APPLY_ADM.SET_TABLE_INSTANTIATION_SCN(\n ");
		        tempBuffer.append("   source_object_name   => '"+StreamsRemoteHelper.prepForSQL(table[0], true)+"', \n");
		        tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(bean.getDBName(), true)+"', \n");
		        tempBuffer.append("   instantiation_scn    => "+theScn+"); \n");
		        tempBuffer.append("END; \n");
            	tempBuffer.append("/");
            	tempBuffer.append("\n");
        	}
        }

        // Before starting apply process, first check if it has not been started already.
        tempBuffer.append("DECLARE \n");
        tempBuffer.append("   v_started number; \n");
        tempBuffer.append("BEGIN \n");
        // DECODE returns 1 only for ENABLED; a missing apply process raises NO_DATA_FOUND from the
        // SELECT INTO.
        tempBuffer.append("SELECT DECODE(status, 'ENABLED', 1, 0) INTO v_started \n");
        tempBuffer.append(" FROM DBA_APPLY where apply_name = '"+StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true)+"'; \n");

        // Starts the apply only when it is not enabled, so repeated runs leave a running apply
        // alone.
        tempBuffer.append(" if (v_started = 0) then \n");
        tempBuffer.append("  DBMS_APPLY_ADM.START_APPLY(apply_name => '"+StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true)+"'); \n");
        tempBuffer.append(" end if; \n");
        tempBuffer.append("END; \n");

        tempBuffer.append("/");
        tempBuffer.append("\n");

        // Before starting capture process, first check if it has not been started already.
        tempBuffer.append("connect "+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true)+"/"+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmPwd(), true)+";");
        // Ends the source connect line, which carries the bean's source password and no connect
        // identifier.
        tempBuffer.append("\n");

        tempBuffer.append("set serverout on; \n");

        tempBuffer.append("DECLARE \n");
        tempBuffer.append("   v_started number; \n");
        tempBuffer.append("BEGIN \n");
        tempBuffer.append("SELECT DECODE(status, 'ENABLED', 1, 0) INTO v_started \n");
        // Same status check for the capture process at the source.
        tempBuffer.append(" FROM DBA_CAPTURE where CAPTURE_NAME = '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true)+"'; \n");

        tempBuffer.append(" if (v_started = 0) then \n");
        // START_CAPTURE runs only when the capture is not enabled.
        tempBuffer.append("  DBMS_CAPTURE_ADM.START_CAPTURE(capture_name => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true)+"'); \n");
        tempBuffer.append(" end if; \n");
        tempBuffer.append("END; \n");
        tempBuffer.append("/");
        tempBuffer.append("\n");


        // Print progress message
        tempBuffer.append("BEGIN \n");
        // Progress message naming the capture, the source and the apply process.
        tempBuffer.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Started the capture process "+ StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) +" at source database "+StreamsRemoteHelper.prepForSQL(bean.getSourceName(), true) +" and the apply process "+ StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) +" at the destination database successfully. ***');\n");
        tempBuffer.append("END; \n");
        tempBuffer.append("/");
        tempBuffer.append("\n");

        return new String(tempBuffer);
    }

  /**
   * Builds a script, saved and run later, that connects to the destination with a prompted
   * password, runs a Data Pump import pulling the chosen objects from the source as of one SCN,
   * follows the job until it completes or stops, and then adds apply subset rules for each subset
   * entry.
   */
  public String getSaveExportImportScript(PageInfo pInfo,StreamSetupBean bean)
  {
    if(!bean.getPrepareForSQLGeneration())
        bean.prepareDataForSQLGeneration(pInfo);
    // The flashback SCN is fetched at generation time and written into the FLASHBACK_SCN
    // parameter.
    long scn = StreamSetupCommandHandler.getInstance().getFlashbackSCN(bean.getEMConnection());
    String fileNamePrefix = "StreamImport_";
    // The millisecond timestamp makes each generated name differ, so the log file is StreamImport_
    // followed by the current milliseconds and .log.
    String timeStamp    = String.valueOf(System.currentTimeMillis());

    String dmpFileName  = new StringBuffer().append(fileNamePrefix).append(timeStamp).append(".dmp").toString();
    String logFileName  = new StringBuffer().append(fileNamePrefix).append(timeStamp).append(".log").toString();
    String jobName      = new StringBuffer().append(fileNamePrefix).append(timeStamp).toString();

    // Destination descriptor built from host, port, retToken key and service name, used after '@'
    // in the connect.
    String connStr      = new StringBuffer()
                              .append("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)")
                              .append("(HOST=")
                              .append(bean.destDescriptor.getHostName())
                              .append(")(PORT=")
                              .append(bean.destDescriptor.getPort())
                              .append(")))(CONNECT_DATA=(")
                              .append(bean.retToken())
                              .append("=")
                              .append(bean.destDescriptor.getServiceName())
                              .append(")(server=DEDICATED)))")
                              .toString();

    StringBuffer script = new StringBuffer();

    // the passwords are asked for when the script is run
    script.append(
            new StringBuffer()
                .append(" ACCEPT strm_pwd_src PROMPT 'Enter Password of Streams Admin \"")
                .append(bean.getSrcStrmUser())
                .append("\" at Source : ' HIDE  \n")
                .toString()
        );
    // The destination password is asked for as well, with hidden input, and read as
    // &strm_pwd_dest.
    script.append(
            new StringBuffer()
                .append(" ACCEPT strm_pwd_dest PROMPT 'Enter Password of Streams Admin \"")
                .append(bean.getDestStrmUser())
                .append("\" at Destination : ' HIDE  \n")
                .toString()
        );

    // Connects to the destination as its streams admin, so the import and the apply subset rules
    // run there.
    script.append(new StringBuffer()
                              .append("connect ")
                              .append(StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true)).append("/&strm_pwd_dest@")
                              .append(StreamsRemoteHelper.prepForSQL(connStr, true)).append(";").toString());
    script.append("\n");

    script.append("set serverout on; \n");

    // The block declares the Data Pump status types ku$_LogEntry, ku$_JobStatus and ku$_Status
    // that the polling loop fills.
    script.append("DECLARE \n");
    script.append("  handle1 number; \n");
    script.append("  ind number; \n");
    script.append("  percent_done number; \n");
    script.append("  job_state VARCHAR2(30); \n");
    script.append("  le ku$_LogEntry; \n");
    script.append("  js ku$_JobStatus; \n");
    script.append("  jd ku$_JobDesc; \n");
    script.append("  sts ku$_Status; \n");

    script.append("BEGIN   \n");

    // The third positional argument of DBMS_DATAPUMP.OPEN is the remote link; naming getDBName
    // makes this a network import pulled through the destination link of that name, so only a log
    // file is written.
    script.append("  handle1 := DBMS_DATAPUMP.OPEN('IMPORT',");

    // Import mode follows the rule type, checked in the order schema, global, table.
    if (bean.isSchemaRule()){
      script.append("'SCHEMA', ")
            .append("'")
            .append(bean.getDBName())
            .append("'); \n");
    }else if (bean.isGlobalRule()){
      script.append("'FULL', ")
            .append("'")
            .append(bean.getDBName())
            .append("'); \n");
    }else if (bean.isTableRule()){
      script.append("'TABLE',")
            .append("'")
            .append(bean.getDBName())
            .append("'); \n");
    }
    // Only a log file is added, in the bean's destination directory object; '' is passed as the
    // file size.
    script.append("  DBMS_DATAPUMP.ADD_FILE(handle1, '")
          .append(logFileName)
          .append("', '")
          .append(bean.getDestDirectoryObject())
          .append("', '',  DBMS_DATAPUMP.KU$_FILE_TYPE_LOG_FILE); \n");

   // FLASHBACK_SCN makes the import read source data as of the SCN fetched above.
   script.append("  DBMS_DATAPUMP.SET_PARAMETER(handle1, 'FLASHBACK_SCN', ")
         .append(scn)
         .append("); \n");



    // Schema mode limits the import to the included schemas through a SCHEMA_EXPR filter.
    if (bean.isSchemaRule())
    {
        StringBuffer schemaPart = new StringBuffer();
        Vector chosenSchemas         = bean.getIncludedSchemas();
        for(int ii = 0, ss= chosenSchemas.size(); ii<ss; ii++)
        {
            // Each name is escaped twice because it sits inside a SQL string that itself sits
            // inside the PL/SQL literal: O'X becomes O''''X in the script, the literal reads IN
            // ('O''X'), and that SQL string yields O'X.
            schemaPart.append("''")
                      .append(escapeQuotes(escapeQuotes((String)chosenSchemas.elementAt(ii))))
            .append("''");
            // Commas go between names only: HR and SALES give ''HR'',''SALES''.
            if(ii < ss-1)
            {
                schemaPart.append(",");
            }
        }
        // In the PL/SQL literal, ''HR'',''SALES'' reads as IN ('HR','SALES'), the expression Data
        // Pump receives.
        script.append("   DBMS_DATAPUMP.METADATA_FILTER(handle1, 'SCHEMA_EXPR', 'IN (" + schemaPart.toString()+ ")'); ");
    }

    // Table mode filters by both schema and table name, covering plain and subset tables.
    if(bean.isTableRule())
    {
        StringBuffer tablePart = new StringBuffer();
        StringBuffer schemaPart = new StringBuffer();
        String schemaName = new String();

        Vector chosenTables         = bean.getIncludedTables();
        for(int ii = 0, ss= chosenTables.size(); ii<ss; ii++)
        {
            String strQualTableName = (String)chosenTables.elementAt(ii);
            // Splits at the last dot: HR.EMP gives schema HR and table EMP; a name without a dot
            // makes substring throw StringIndexOutOfBoundsException.
            int indexPos = strQualTableName.lastIndexOf(".");
            schemaName = strQualTableName.substring(0, indexPos);
            // Each table's schema is added with a trailing comma, so HR.EMP and HR.DEPT give
            // ''HR'',''HR'', before the closing entry below.
            schemaPart.append("''").append(escapeQuotes(escapeQuotes(schemaName))).append("'',");
            String tableName = strQualTableName.substring(indexPos+1, strQualTableName.length());

            tablePart.append("''")
                     .append(escapeQuotes(escapeQuotes(tableName)))
                     .append("''");
            // Table names are joined by commas without a trailing one.
            if(ii < ss-1)
            {
                tablePart.append(",");
            }//end if(ii < ss-1)
        }//end for
        // Subset entries add their table names from element 0 of each array.
        Vector chosenSubsettedTables = bean.getIncludedSubset();
        int limit = chosenSubsettedTables.size();
        // The comma between the two lists is written only when both are non-empty, so neither list
        // starts or ends with a stray comma.
        if(chosenTables.size()>0 && limit>0)
          tablePart.append(",");
        for(int ii = 0, ss= limit; ii<ss; ii++)
        {
            // Subset tables are split at the last dot like the plain tables.
            String strQualTableName = ((String[])chosenSubsettedTables.elementAt(ii))[0];
            int indexPos = strQualTableName.lastIndexOf(".");
            schemaName = strQualTableName.substring(0, indexPos);
            schemaPart.append("''").append(escapeQuotes(escapeQuotes(schemaName))).append("'',");
            String tableName = strQualTableName.substring(indexPos+1, strQualTableName.length());

            tablePart.append("''")
                     .append(escapeQuotes(escapeQuotes(tableName)))
                     .append("''");
            if(ii < ss-1)
            {
                tablePart.append(",");
            }//end if(ii < ss-1)
        }//end for
        // Each table's schema was listed in the loops above; the last one is appended again here
        // to close the list.
        schemaPart.append("''")
               .append(escapeQuotes(escapeQuotes(schemaName)))
               .append("''");
        // With tables A.T1 and B.T2 the schema list reads ''A'',''B'',''B'', which Data Pump sees
        // as IN ('A','B','B').
        script.append("\n")
              .append("   DBMS_DATAPUMP.METADATA_FILTER(handle1, 'SCHEMA_EXPR', 'IN (" + schemaPart.toString()+ ")'); ");
        // NAME_EXPR limits the import to the listed table names within the filtered schemas.
        script.append("\n")
              .append("   DBMS_DATAPUMP.METADATA_FILTER(handle1, 'NAME_EXPR', 'IN (" + tablePart.toString()+ ")'); ");
    }//end if(tableLevel)
    script.append("\n");

    // Both branches include metadata; when getCopyData is false the INCLUDE_ROWS filter of 0
    // additionally leaves the rows out, so only object definitions arrive.
    if(bean.getCopyData())
    {
        script.append("  DBMS_DATAPUMP.SET_PARAMETER(handle1, 'INCLUDE_METADATA', 1); \n");
    }
    else
    {
        script.append("  DBMS_DATAPUMP.SET_PARAMETER(handle1, 'INCLUDE_METADATA', 1); \n");
        script.append("  DBMS_DATAPUMP.DATA_FILTER(handle1, 'INCLUDE_ROWS', 0); \n");
    }

    // The job starts only after all filters and parameters are set.
    script.append("  DBMS_DATAPUMP.START_JOB(handle1);  \n");

    // percent_done starts at 0 so the first status that reports progress is printed.
    script.append("  percent_done :=0; \n");
    script.append("  job_state := 'UNDEFINED'; \n");

    // The loop polls until the job reports COMPLETED or STOPPED.
    script.append("  while (job_state != 'COMPLETED') and (job_state != 'STOPPED') loop \n");
    // get_status asks for error, job status and work-in-progress information, with a timeout of -1
    // that waits without limit for new status.
    script.append("  dbms_datapump.get_status(handle1, dbms_datapump.ku$_status_job_error + dbms_datapump.ku$_status_job_status + dbms_datapump.ku$_status_wip,-1,job_state,sts); \n");
    script.append("  js := sts.job_status; \n");
    // The percentage is printed only when it changes from the last printed value.
    script.append("  if js.percent_done != percent_done \n");
    script.append("  then \n");
    script.append("     dbms_output.put_line('*** Job percent done = ' || to_char(js.percent_done)); \n");
    script.append("     percent_done := js.percent_done; \n");
    script.append("  end if; \n");
    // Work-in-progress entries are chosen over error entries when both mask bits are set.
    script.append("  if(bitand(sts.mask, dbms_datapump.ku$_status_wip) != 0) \n");
    script.append("  then \n");
    script.append("    le := sts.wip; \n");
    script.append("  else \n");
    script.append("     if(bitand(sts.mask,dbms_datapump.ku$_status_job_error) != 0) \n");
    script.append("     then \n");
    script.append("       le := sts.error; \n");
    script.append("     else \n");
    script.append("       le := null; \n");
    script.append("     end if; \n");
    script.append("  end if; \n");
    script.append("  if le is not null \n");
    script.append("  then \n");
    // The log entries are walked with FIRST and NEXT, printing each LogText line.
    script.append("    ind := le.FIRST; \n");
    script.append("    while ind is not null loop \n");
    script.append("      dbms_output.put_line(le(ind).LogText); \n");
    script.append("      ind := le.NEXT(ind); \n");
    script.append("    end loop; \n");
    script.append("  end if; \n");
    script.append("  end loop; \n");
    script.append("  dbms_output.put_line('Job has completed'); \n");
    script.append("  dbms_output.put_line('Final job state = ' || job_state); \n");
    // Detaching after the loop releases the job handle.
    script.append("  dbms_datapump.detach(handle1); \n");

    script.append("END;   \n");
    script.append("/");
    script.append("\n");

    // Each subset entry gets an apply-side subset rule at the destination after the import.
    if(!bean.getIncludedSubset().isEmpty()){
        Vector temp = bean.getIncludedSubset();

        for (int i=0;i<temp.size();i++){
            String[] subset_rule = (String[]) temp.get(i);

            script.append("BEGIN \n");

            script.append("  DBMS_STREAMS_ADM.ADD_SUBSET_RULES( \n");
            script.append("    table_name         => ")
                  .append("'")
                  .append(canonicalize(subset_rule[0]))
                  .append("', \n");
            // The condition is escaped once with escapeQuotes, since it sits in a single literal
            // level.
            script.append("    dml_condition      => ")
                  .append("'")
                  .append(escapeQuotes(subset_rule[1]))
                  .append("', \n");
            // streams_type apply attaches the rule to the apply process named by getApplyName.
            script.append("    streams_type       => 'apply',")
                  .append(" \n");
            script.append("    streams_name       => ")
                  .append("'")
                  .append(StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true))
                  .append("', \n");
            // Existing apply: its own queue; new apply: destination streams user dot apply name
            // plus _Q.
            if(!bean.applyObj.isNew()){
                script.append("    queue_name         => ")
                .append("'")
                .append(StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true))
                .append(".")
                .append(StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true))
                .append("', \n");

            }else{
                script.append("   queue_name         => ")
                      .append("'")
                      .append(StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true))
                      .append(".")
                      .append(StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true))
                      .append("', \n");
            }
            // source_database is getDBName as returned, followed by include_tagged_lcr false.
            script.append("    source_database    => ")
                  .append("'")
                  .append(bean.getDBName())
                  .append("', \n")
                  .append("    include_tagged_lcr => false); \n");

            script.append("END; \n");
            script.append("/");
            script.append("\n");
        }
    }

    // The string returned holds the whole import script.
    return new String(script);
   }

   /**
    * Same import script as getSaveExportImportScript, with the bean's destination password written
    * into the connect instead of a prompt, and no ACCEPT lines.
    */
   public String getExportImportScript(PageInfo pInfo,StreamSetupBean bean)
  {
    if(!bean.getPrepareForSQLGeneration())
        bean.prepareDataForSQLGeneration(pInfo);
    // SCN fetched at generation time, written into FLASHBACK_SCN below.
    long scn = StreamSetupCommandHandler.getInstance().getFlashbackSCN(bean.getEMConnection());
    String fileNamePrefix = "StreamImport_";
    // Millisecond timestamp that makes the log file name differ per generation.
    String timeStamp    = String.valueOf(System.currentTimeMillis());

    String dmpFileName  = new StringBuffer().append(fileNamePrefix).append(timeStamp).append(".dmp").toString();
    String logFileName  = new StringBuffer().append(fileNamePrefix).append(timeStamp).append(".log").toString();
    String jobName      = new StringBuffer().append(fileNamePrefix).append(timeStamp).toString();

    String connStr      = new StringBuffer()
                              .append("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)")
                              .append("(HOST=")
                              .append(bean.destDescriptor.getHostName())
                              .append(")(PORT=")
                              .append(bean.destDescriptor.getPort())
                              .append(")))(CONNECT_DATA=(")
                              .append(bean.retToken())
                              .append("=")
                              .append(bean.destDescriptor.getServiceName())
                              .append(")(server=DEDICATED)))")
                              .toString();

    StringBuffer script = new StringBuffer();


    // Connects as the destination admin with the bean's password; the line ends with ";\n" and the
    // next append adds a blank line.
    script.append(new StringBuffer()
                              .append("connect ")
                              .append(StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true)).append("/")
                              .append(StreamsRemoteHelper.prepForSQL(bean.getDestStrmPwd(), true)).append("@")
                              .append(StreamsRemoteHelper.prepForSQL(connStr, true)).append(";\n").toString());
    script.append("\n");

    // Serverout lets the job's DBMS_OUTPUT progress lines show.
    script.append("set serverout on; \n");

    script.append("DECLARE \n");
    script.append("  handle1 number; \n");
    script.append("  ind number; \n");
    script.append("  percent_done number; \n");
    script.append("  job_state VARCHAR2(30); \n");
    script.append("  le ku$_LogEntry; \n");
    script.append("  js ku$_JobStatus; \n");
    script.append("  jd ku$_JobDesc; \n");
    script.append("  sts ku$_Status; \n");

    script.append("BEGIN   \n");

    // The third positional argument names the remote link getDBName, so the import pulls from the
    // source over that destination link.
    script.append("  handle1 := DBMS_DATAPUMP.OPEN('IMPORT',");

    // Mode follows the rule type in the order schema, global, table.
    if (bean.isSchemaRule()){
      script.append("'SCHEMA', ")
            .append("'")
            .append(bean.getDBName())
            .append("'); \n");
    }else if (bean.isGlobalRule()){
      script.append("'FULL', ")
            .append("'")
            .append(bean.getDBName())
            .append("'); \n");
    }else if (bean.isTableRule()){
      script.append("'TABLE',")
            .append("'")
            .append(bean.getDBName())
            .append("'); \n");
    }

    // Only a log file is added, in the bean's destination directory object.
    script.append("  DBMS_DATAPUMP.ADD_FILE(handle1, '")
          .append(logFileName)
          .append("', '")
          .append(bean.getDestDirectoryObject())
          .append("', '',  DBMS_DATAPUMP.KU$_FILE_TYPE_LOG_FILE); \n");

   // The import reads source data as of the SCN fetched above.
   script.append("  DBMS_DATAPUMP.SET_PARAMETER(handle1, 'FLASHBACK_SCN', ")
         .append(scn)
         .append("); \n");



    // Schema mode filters the import to the included schemas.
    if (bean.isSchemaRule())
    {
        StringBuffer schemaPart = new StringBuffer();
        Vector chosenSchemas         = bean.getIncludedSchemas();
        for(int ii = 0, ss= chosenSchemas.size(); ii<ss; ii++)
        {
            // Names are escaped twice because they sit two literal levels deep: O'X is written as
            // O''''X.
            schemaPart.append("''")
                      .append(escapeQuotes(escapeQuotes((String)chosenSchemas.elementAt(ii))))
            .append("''");
            if(ii < ss-1)
            {
                schemaPart.append(",");
            }
        }
        script.append("   DBMS_DATAPUMP.METADATA_FILTER(handle1, 'SCHEMA_EXPR', 'IN (" + schemaPart.toString()+ ")'); ");
    }

    // Table mode builds a schema list and a table-name list from plain and subset tables.
    if(bean.isTableRule())
    {
        StringBuffer tablePart = new StringBuffer();
        StringBuffer schemaPart = new StringBuffer();
        Vector chosenTables         = bean.getIncludedTables();
        String schemaName = new String();

        for(int ii = 0, ss= chosenTables.size(); ii<ss; ii++)
        {
            String strQualTableName = (String)chosenTables.elementAt(ii);
            // Split at the last dot: SALES.ORDERS gives schema SALES and table ORDERS.
            int indexPos = strQualTableName.lastIndexOf(".");
            schemaName = strQualTableName.substring(0, indexPos);
            // Every table's schema is appended with a trailing comma; the closing entry below ends
            // the list.
            schemaPart.append("''").append(escapeQuotes(escapeQuotes(schemaName))).append("'',");
            String tableName = strQualTableName.substring(indexPos+1, strQualTableName.length());

            tablePart.append("''")
                     .append(escapeQuotes(escapeQuotes(tableName)))
                     .append("''");
            if(ii < ss-1)
            {
                tablePart.append(",");
            }//end if(ii < ss-1)
        }//end for
        Vector chosenSubsettedTables = bean.getIncludedSubset();
        int limit = chosenSubsettedTables.size();
        // The comma joining the two table lists is written only when both have entries.
        if(chosenTables.size()>0 && limit>0)
          tablePart.append(",");
        for(int ii = 0, ss= limit; ii<ss; ii++)
        {
            // Subset tables contribute the table name from element 0 of each entry.
            String strQualTableName = ((String[])chosenSubsettedTables.elementAt(ii))[0];
            int indexPos = strQualTableName.lastIndexOf(".");
            schemaName = strQualTableName.substring(0, indexPos);
            schemaPart.append("''").append(escapeQuotes(escapeQuotes(schemaName))).append("'',");
            String tableName = strQualTableName.substring(indexPos+1, strQualTableName.length());

            tablePart.append("''")
                     .append(escapeQuotes(escapeQuotes(tableName)))
                     .append("''");
            if(ii < ss-1)
            {
                tablePart.append(",");
            }//end if(ii < ss-1)
        }//end for
        // The last schema seen is appended once more without a comma, closing the list: tables
        // A.T1 and B.T2 give ''A'',''B'',''B''.
        schemaPart.append("''")
               .append(escapeQuotes(escapeQuotes(schemaName)))
               .append("''");
        script.append("\n")
              .append("   DBMS_DATAPUMP.METADATA_FILTER(handle1, 'SCHEMA_EXPR', 'IN (" + schemaPart.toString()+ ")'); ");
        // NAME_EXPR restricts the import to the listed table names.
        script.append("\n")
              .append("   DBMS_DATAPUMP.METADATA_FILTER(handle1, 'NAME_EXPR', 'IN (" + tablePart.toString()+ ")'); ");
    }//end if(tableLevel)
    script.append("\n");

    // Metadata is always included; without getCopyData the rows are filtered out.
    if(bean.getCopyData())
    {
        script.append("  DBMS_DATAPUMP.SET_PARAMETER(handle1, 'INCLUDE_METADATA', 1); \n");
    }
    else
    {
        script.append("  DBMS_DATAPUMP.SET_PARAMETER(handle1, 'INCLUDE_METADATA', 1); \n");
        script.append("  DBMS_DATAPUMP.DATA_FILTER(handle1, 'INCLUDE_ROWS', 0); \n");
    }

    // Starts the job after the filters are in place.
    script.append("  DBMS_DATAPUMP.START_JOB(handle1);  \n");

    script.append("  percent_done :=0; \n");
    script.append("  job_state := 'UNDEFINED'; \n");

    // Polls until the job state is COMPLETED or STOPPED.
    script.append("  while (job_state != 'COMPLETED') and (job_state != 'STOPPED') loop \n");
    script.append("  dbms_datapump.get_status(handle1, dbms_datapump.ku$_status_job_error + dbms_datapump.ku$_status_job_status + dbms_datapump.ku$_status_wip,-1,job_state,sts); \n");
    script.append("  js := sts.job_status; \n");
    script.append("  if js.percent_done != percent_done \n");
    script.append("  then \n");
    script.append("     dbms_output.put_line('*** Job percent done = ' || to_char(js.percent_done)); \n");
    script.append("     percent_done := js.percent_done; \n");
    script.append("  end if; \n");
    // Work-in-progress log entries take precedence over error entries.
    script.append("  if(bitand(sts.mask, dbms_datapump.ku$_status_wip) != 0) \n");
    script.append("  then \n");
    script.append("    le := sts.wip; \n");
    script.append("  else \n");
    script.append("     if(bitand(sts.mask,dbms_datapump.ku$_status_job_error) != 0) \n");
    script.append("     then \n");
    script.append("       le := sts.error; \n");
    script.append("     else \n");
    script.append("       le := null; \n");
    script.append("     end if; \n");
    script.append("  end if; \n");
    script.append("  if le is not null \n");
    script.append("  then \n");
    script.append("    ind := le.FIRST; \n");
    script.append("    while ind is not null loop \n");
    script.append("      dbms_output.put_line(le(ind).LogText); \n");
    script.append("      ind := le.NEXT(ind); \n");
    script.append("    end loop; \n");
    script.append("  end if; \n");
    script.append("  end loop; \n");
    script.append("  dbms_output.put_line('Job has completed'); \n");
    script.append("  dbms_output.put_line('Final job state = ' || job_state); \n");
    // Detach after the loop releases the handle.
    script.append("  dbms_datapump.detach(handle1); \n");

    script.append("END;   \n");
    script.append("/");
    script.append("\n");

    // After the import, each subset entry gets an apply subset rule at the destination.
    if(!bean.getIncludedSubset().isEmpty()){
        Vector temp = bean.getIncludedSubset();

        for (int i=0;i<temp.size();i++){

            String [] subset_rule = (String []) temp.get(i);

            script.append("BEGIN \n");

            script.append("  DBMS_STREAMS_ADM.ADD_SUBSET_RULES( \n");
            script.append("    table_name         => ")
                  .append("'")
                  .append(canonicalize(subset_rule[0]))
                  .append("', \n");
            // The condition is escaped once, since it sits in a single literal level.
            script.append("    dml_condition      => ")
                  .append("'")
                  .append(escapeQuotes(subset_rule[1]))
                  .append("', \n");

            script.append("    streams_type       => 'apply',")
                  .append(" \n");
            script.append("    streams_name       => ")
                  .append("'")
                  .append(StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true))
                  .append("', \n");
            // Existing apply: its own queue; new apply: the default apply queue.
            if(!bean.applyObj.isNew()){
                script.append("    queue_name         => ")
                .append("'")
                .append(StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true))
                .append(".")
                .append(StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true))
                .append("', \n");

            }else{
                script.append("   queue_name         => ")
                      .append("'")
                      .append(StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true))
                      .append(".")
                      .append(StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true))
                      .append("', \n");
            }
            // source_database is getDBName as returned.
            script.append("    source_database    => ")
                  .append("'")
                  .append(bean.getDBName())
                  .append("', \n")
                  .append("    include_tagged_lcr => false); \n");

            script.append("END; \n");
            script.append("/");
            script.append("\n");
         }
    }

    // The string returned holds the whole import script.
    return new String(script);
   }

   // returns a fixed placeholder query
   public String getDestSubsetSQL(PageInfo pInfo,StreamSetupBean bean, int diff)
   {
     StringBuffer str = new StringBuffer();
     // The bean is still prepared when needed, though nothing from it is written into the query.
     if(!bean.getPrepareForSQLGeneration())
        bean.prepareDataForSQLGeneration(pInfo);
     str.append("select sysdate from dual;");
     return new String(str);
   }

   // doubles single quotes so the value stays inside a SQL string literal
   private static String escapeQuotes(String value)
   {
     if (value == null)
       return null;
     // Capacity starts at the input length; the buffer grows as quotes are doubled.
     StringBuffer buf = new StringBuffer(value.length());
     for (int i = 0; i < value.length(); i++)
     {
       char c = value.charAt(i);
       // The extra quote is written before the original, which gives the same text as writing it
       // after: O'X becomes O''X.
       if (c == '\'')
         buf.append('\'');
       buf.append(c);
     }
     return buf.toString();
   }

	/**
	 * This method will generate the table rules for destination
	 */
	public String getDestTableSQL(PageInfo pageInfo, StreamSetupBean sBean,
										int start)
	{
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if
		// it is done already
		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		// With no included tables only the single query in the else branch is returned.
		if(!sBean.getIncludedTables().isEmpty())
		{
			// Generate SQL for setting up table rules
			// for at most five included tables, beginning at start
			int count = 0;
			int i = 0;

			int siz = sBean.getIncludedTables().size();

			// count is the smaller of the size and start + 5: 9 tables with start 5 emit indices 5
			// to 8.
			if(siz < start + 5)
				count = siz;
			else
				count = start + 5;

			for(i = start ; i < count; i++)
			{
				sb.append("BEGIN ");
				sb.append("\n");
				sb.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( ");
				sb.append("\n");
				// canonicalize preps schema and table separately; an entry without a dot throws
				// NoSuchElementException.
				sb.append("    table_name         => '" +
							canonicalize((String)sBean.getIncludedTables().elementAt(i)) + "', ");
				sb.append("\n");
				// streams_type apply attaches the rule to the destination's apply process.
				sb.append("    streams_type       => 'apply', ");
				sb.append("\n");
				sb.append("    streams_name       => '" +
							StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + "', ");
				sb.append("\n");

				// if apply already exists then use its queue owner and queue name
				if(!sBean.applyObj.isNew())
					sb.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueOwner(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueName(), true) + "', ");
				else
					// use strmUser and applyName_Q as queue
					sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");

				sb.append("\n");
				// DML and DDL flags are written unquoted, matching the capture and propagation
				// rules.
				sb.append("    include_dml        => " + sBean.getDMLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_ddl        => " + sBean.getDDLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_tagged_lcr => false, ");
				sb.append("\n");
				// inclusion_rule true adds the table to the apply process's positive rule set.
				sb.append("    inclusion_rule     => true); ");
				sb.append("\n");
				sb.append("END; ");
				sb.append("\n");
				sb.append("/");
				sb.append("\n");
			}

			// One progress block after the batch.
			sb.append("BEGIN ");
			sb.append("\n");
			sb.append("DBMS_OUTPUT." + "PUT_LINE(");
			sb.append(
						"'*** Progress Message ===> Configured table at the destination database for the apply process : " +
						StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + " successfully. ***');\n");
			sb.append("END; ");
			sb.append("\n");
			sb.append("/");
			sb.append("\n");
		}
		else
		{
			// An empty list yields only the single query.
			sb.append("select sysdate from dual;");
		}

		return new String(sb);
	}


	/**
	 * Negative apply table rules for the excluded tables, at most five per call from start, run at
	 * the destination.
	 */
	public String getDestSchemaRuleExcludeTableSQL(PageInfo pageInfo, StreamSetupBean sBean,
														int start)
	{
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if it is done already
		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		// Nothing excluded: only the single query.
		if(!sBean.getExcludedTables().isEmpty())
		{
			// Generate SQL for setting up negative table rules
			// for the excluded tables
			int count = 0;
			int i = 0;

			int siz = sBean.getExcludedTables().size();

			// count is the smaller of the size and start + 5: 3 excluded tables with start 0 emit
			// all three.
			if(siz < start + 5)
				count = siz;
			else
				count = start + 5;

			for(i = start ; i < count; i++)
			{
				sb.append("BEGIN ");
				sb.append("\n");
				sb.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( ");
				sb.append("\n");
				// The excluded table name is canonicalized like the included ones.
				sb.append("    table_name         => '" +
							canonicalize((String)sBean.getExcludedTables().elementAt(i)) + "', ");
				sb.append("\n");
				sb.append("    streams_type       => 'apply', ");
				sb.append("\n");
				sb.append("    streams_name       => '" +
							StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + "', ");
				sb.append("\n");

				// if apply already exists then use its queue owner and queue name
				if(!sBean.applyObj.isNew())
					sb.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueOwner(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueName(), true) + "', ");
				else
					// use strmUser and applyName_Q as queue
					sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");

				sb.append("\n");
				sb.append("    include_dml        => " + sBean.getDMLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_ddl        => " + sBean.getDDLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_tagged_lcr => false, ");
				sb.append("\n");
				// inclusion_rule false puts the table in the apply process's negative rule set.
				sb.append("    inclusion_rule     => false); ");
				sb.append("\n");
				sb.append("END; ");
				sb.append("\n");
				sb.append("/");
				sb.append("\n");
			}

			// One progress block for the batch.
			sb.append("BEGIN ");
			sb.append("\n");
			sb.append("DBMS_OUTPUT." + "PUT_LINE(");
			sb.append(
						"'*** Progress Message ===> Added table rule to the negative ruleset at the destination database for the apply process : " +
						StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + " successfully. ***');\n");
			sb.append("END; ");
			sb.append("\n");
			sb.append("/");
			sb.append("\n");
		}
		else
		{
			sb.append("select sysdate from dual;");
		}

		return new String(sb);
	}


	/**
	 * This method will generate the schema rules for destination
	 */
	public String getDestSchemaSQL(PageInfo pageInfo, StreamSetupBean sBean,
										int start)
	{
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if
		// it is done already
		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		// With no included schemas only the single query is returned.
		if(!sBean.getIncludedSchemas().isEmpty())
		{
			// Generate SQL for adding schema rules for each included schema
			int i = 0;
			int count = 0;

			int siz = sBean.getIncludedSchemas().size();

			// count is the smaller of the size and start + 5: 5 schemas with start 0 give count 5,
			// so all fit in one call.
			if(siz < start + 5)
				count = siz;
			else
				count = start + 5;

			for(i = start ; i < count; i++)
			{
				sb.append("BEGIN ");
				sb.append("\n");
				sb.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( ");
				sb.append("\n");
				sb.append(
							"    schema_name        => '" +
							StreamsRemoteHelper.prepForSQL((String)sBean.getIncludedSchemas().elementAt(i), true) +
							"', ");
				sb.append("\n");
				sb.append("    streams_type       => 'apply', ");
				sb.append("\n");
				sb.append("    streams_name       => '" +
							StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + "', ");
				sb.append("\n");

				// if apply already exists then use its queue owner and queue name
				if(!sBean.applyObj.isNew())
					sb.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueOwner(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueName(), true) + "', ");
				else
					// use strmUser and applyName_Q as queue
					sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");

				sb.append("\n");
				sb.append("    include_dml        => " + sBean.getDMLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_ddl        => " + sBean.getDDLChanges() + ", ");
				sb.append("\n");

				sb.append("    include_tagged_lcr => false, ");
				sb.append("\n");
				// inclusion_rule true adds the schema to the apply process's positive rule set.
				sb.append("    inclusion_rule     => true); ");
				sb.append("\n");
				sb.append("END; ");
				sb.append("\n");
				sb.append("/");
				sb.append("\n");
			}

			// Progress block after the batch.
			sb.append("BEGIN ");
			sb.append("\n");
			sb.append("DBMS_OUTPUT." + "PUT_LINE(");
			sb.append(
						"'*** Progress Message ===> Configured schema rule at the destination database for the apply process : " +
						StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + " successfully. ***');\n");
			sb.append("END; ");
			sb.append("\n");
			sb.append("/");
			sb.append("\n");
		}
		else
		{
			sb.append("select sysdate from dual;");
		}

		return new String(sb);
	}


	/**
	 * Writes the same text as getDestSchemaRuleExcludeTableSQL, progress message included:
	 * negative apply table rules for the excluded tables, five per call from start.
	 */
	public String getDestGlobalRuleExcludeTableSQL(PageInfo pageInfo, StreamSetupBean sBean,
														int start)
	{
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if it is done already
		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		// Nothing excluded: only the single query.
		if(!sBean.getExcludedTables().isEmpty())
		{
			// Generate SQL for setting up negative table rules
			// for the excluded tables
			int count = 0;
			int i = 0;

			int siz = sBean.getExcludedTables().size();

			// Window of five: 6 excluded tables with start 5 emit index 5 only.
			if(siz < start + 5)
				count = siz;
			else
				count = start + 5;

			for(i = start ; i < count; i++)
			{
				sb.append("BEGIN ");
				sb.append("\n");
				sb.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( ");
				sb.append("\n");
				sb.append("    table_name         => '" +
							canonicalize((String)sBean.getExcludedTables().elementAt(i)) + "', ");
				sb.append("\n");
				sb.append("    streams_type       => 'apply', ");
				sb.append("\n");
				sb.append("    streams_name       => '" +
							StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + "', ");
				sb.append("\n");

				// if apply already exists then use its queue owner and queue name
				if(!sBean.applyObj.isNew())
					sb.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueOwner(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueName(), true) + "', ");
				else
					// use strmUser and applyName_Q as queue
					sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");
				sb.append("\n");
				sb.append("    include_dml        => " + sBean.getDMLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_ddl        => " + sBean.getDDLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_tagged_lcr => false, ");
				sb.append("\n");
				// inclusion_rule false puts the table in the apply process's negative rule set.
				sb.append("    inclusion_rule     => false); ");
				sb.append("\n");
				sb.append("END; ");
				sb.append("\n");
				sb.append("/");
				sb.append("\n");
			}

			sb.append("BEGIN ");
			sb.append("\n");
			sb.append("DBMS_OUTPUT." + "PUT_LINE(");
			sb.append(
						"'*** Progress Message ===> Added table rule to the negative ruleset at the destination database for the apply process : " +
						StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + " successfully. ***');\n");
			sb.append("END; ");
			sb.append("\n");
			sb.append("/");
			sb.append("\n");
		}
		else
		{
			sb.append("select sysdate from dual;");
		}
		return new String(sb);
	}


	/**
	 * Negative apply schema rules for the excluded schemas, at most five per call from start, used
	 * beside a global apply rule.
	 */
	public String getDestGlobalRuleExcludeSchemaSQL(PageInfo pageInfo, StreamSetupBean sBean,
														int start)
	{
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if it is done already
		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		// Nothing excluded: only the single query.
		if(!sBean.getExcludedSchemas().isEmpty())
		{
			// Generate SQL for setting up schema rules
			// for all the schemas that need to be excluded from sync.
			int count = 0;
			int i = 0;

			int siz = sBean.getExcludedSchemas().size();

			// count is the smaller of the size and start + 5.
			if(siz < start + 5)
				count = siz;
			else
				count = start + 5;

			for(i = start ; i < count; i++)
			{
				sb.append("BEGIN ");
				sb.append("\n");
				sb.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( ");
				sb.append("\n");
				sb.append(
							"    schema_name        => '" +
							StreamsRemoteHelper.prepForSQL((String)sBean.getExcludedSchemas().elementAt(i), true) +
							"', ");
				sb.append("\n");
				sb.append("    streams_type       => 'apply', ");
				sb.append("\n");
				sb.append("    streams_name       => '" +
							StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + "', ");
				sb.append("\n");

				// if apply already exists then use its queue owner and queue name
				if(!sBean.applyObj.isNew())
					sb.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueOwner(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueName(), true) + "', ");
				else
					// use strmUser and applyName_Q as queue
					sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");
				sb.append("\n");
				sb.append("    include_dml        => " + sBean.getDMLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_ddl        => " + sBean.getDDLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_tagged_lcr => false, ");
				sb.append("\n");
				// inclusion_rule false puts the schema in the apply process's negative rule set.
				sb.append("    inclusion_rule     => false); ");
				sb.append("\n");
				sb.append("END; ");
				sb.append("\n");
				sb.append("/");
				sb.append("\n");
			}

			// Progress block for the batch.
			sb.append("BEGIN ");
			sb.append("\n");
			sb.append("DBMS_OUTPUT." + "PUT_LINE(");
			sb.append(
						"'*** Progress Message ===> Added schema rule to the negative ruleset at the destination database for the apply process : " +
						StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + " successfully. ***');\n");
			sb.append("END; ");
			sb.append("\n");
			sb.append("/");
			sb.append("\n");
		}
		else
		{
			sb.append("select sysdate from dual;");
		}
		return new String(sb);
	}


	/**
	 * This method will generate the Global rule for destination
	 */
	public String getDestGlobalSQL(PageInfo pageInfo, StreamSetupBean sBean)
	{

		// Always writes one global apply rule and a progress block; there is no empty-list branch.
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if
		// it is done already

		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		sb.append("BEGIN ");
		sb.append("\n");
		sb.append("  DBMS_STREAMS_ADM.ADD_GLOBAL_RULES( ");
		sb.append("\n");
		sb.append("    streams_type => 'apply', ");
		sb.append("\n");
		// The global rule belongs to the apply process named by getApplyName.
		sb.append("    streams_name => '" +
					StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + "', ");
		sb.append("\n");

		// if apply already exists then use its queue owner and queue name
		if(!sBean.applyObj.isNew())
			sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueOwner(), true) + "." +
						StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueName(), true) + "', ");
		else
			// use strmUser and applyName_Q as queue
			sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) +
						"." +
						StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");
		sb.append("\n");

		sb.append("    include_dml => " + sBean.getDMLChanges() + ", ");
		sb.append("\n");
		sb.append("    include_ddl => " + sBean.getDDLChanges() + ", ");
		sb.append("\n");
		sb.append("    include_tagged_lcr => false, ");
		sb.append("\n");
		// source_database NULL, as in the global capture rule.
		sb.append("    source_database => NULL, ");
		sb.append("\n");
		// inclusion_rule true makes it a positive rule, so every change matching the DML and DDL
		// flags is applied.
		sb.append("    inclusion_rule => true );");
		sb.append("\n");
		sb.append("END; ");
		sb.append("\n");
		sb.append("/");
		sb.append("\n");

		// Progress block for the global apply rule.
		sb.append("BEGIN ");
		sb.append("\n");
		sb.append("DBMS_OUTPUT." + "PUT_LINE(");
		sb.append(
					"'*** Progress Message ===> Configured Global Rule at the destination database for the apply process : " +
					StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + " successfully. ***');\n");

		sb.append("END; ");
		sb.append("\n");
		sb.append("/");
		sb.append("\n");


		return new String(sb);
	}


	/**
	 * This method will generate the sql to connect as the existing streams
	 * admin and set up a new queue, qtable and queueuser
	 */
	public String getDestOldUserNewQueueSQL(PageInfo pageInfo, StreamSetupBean sBean)
	{

		// The connect through a full descriptor makes the queue set-up run at the destination,
		// whatever database the session started on.
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if
		// it is done already

		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		// Construct connect alias.
		String connectString = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=";

		// Host and port come from the destination descriptor, as returned.
		connectString = connectString + sBean.destDescriptor.getHostName() + ")(PORT=" +
						sBean.destDescriptor.getPort() + ")))(CONNECT_DATA=(";

		// retToken supplies the key in front of the service name; the descriptor is prepped with
		// the true flag when it is placed in the connect.
		connectString = connectString + sBean.retToken() + "=" + sBean.destDescriptor.getServiceName() + ")(server=DEDICATED)))";

		// Connects with the bean's destination admin password.
		sb.append("connect " + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) + "/" +
					StreamsRemoteHelper.prepForSQL(sBean.getDestStrmPwd(), true) + "@" +
					StreamsRemoteHelper.prepForSQL(connectString, true) + ";\n");

		sb.append("\n");

		// Then add queue, qtable and queueuser using strm

		sb.append("BEGIN ");
		sb.append("\n");
		sb.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( ");
		sb.append("\n");
		// Queue table and queue use the apply name with _QT and _Q, the names new-apply rules
		// point at.
		sb.append("    queue_table => '" +
					StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_QT", true) + "', ");
		sb.append("\n");
		sb.append("    queue_name  => '" +
					StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");
		sb.append("\n");
		// The destination admin becomes the queue user.
		sb.append("    queue_user  => '" +
					StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) + "'); ");
		sb.append("\n");
		sb.append("END; ");
		sb.append("\n");
		sb.append("/");
		sb.append("\n");


		// No COMMIT follows the queue set-up in this script.
		return new String(sb);
	}

  /**
   * This method generates Create Destination Users SQL
   */
  public String getCreateDestUserSQL(PageInfo pageInfo, StreamSetupBean streamsBean)
  {
    // Builds the destination script for a new admin: connect as the destination DBA, create and
    // grant the admin, print a progress line, reconnect as the admin, create the link back to the
    // source and set up the apply queue.
    StringBuffer createUserSQL = new StringBuffer();

    // Bean data is prepared only if not already done.
    if (!streamsBean.getPrepareForSQLGeneration() )
    {
    	streamsBean.prepareDataForSQLGeneration(pageInfo);
    }
    // Create a connect string
    String connectString = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" +
      streamsBean.destDescriptor.getHostName() +
      ")(PORT="+
      streamsBean.destDescriptor.getPort() +
      ")))" +
      "(CONNECT_DATA=("+ streamsBean.retToken() + "=" +
      streamsBean.destDescriptor.getServiceName() +
      ")(server=DEDICATED)))";

      // SYS, compared ignoring case, connects AS SYSDBA with the bean's destination DBA password
      // through the prepped descriptor.
      if (streamsBean.getDestSYSUser().equalsIgnoreCase("SYS"))
      {
          createUserSQL.append(
                  "connect " +
                  StreamsRemoteHelper.prepForSQL(streamsBean.getDestSYSUser(), true) +
                  "/" +
                  StreamsRemoteHelper.prepForSQL(streamsBean.getDestSYSPwd(), true) +
                  "@" +
                  StreamsRemoteHelper.prepForSQL(connectString, true) +
                  " as SYSDBA;\n");
      }
      else
      {
          // Any other DBA user connects normally through the same descriptor.
          createUserSQL.append(
                  "connect "+
                  StreamsRemoteHelper.prepForSQL(streamsBean.getDestSYSUser(), true) +
                  "/"+
                  StreamsRemoteHelper.prepForSQL(streamsBean.getDestSYSPwd(), true) +
                  "@"+
                  StreamsRemoteHelper.prepForSQL(connectString, true) +
                  "; \n");
      }

      createUserSQL.append(
              "set serverout on; \n");

      // The admin is created with the bean's destination password, the one the source link
      // authenticates with.
      createUserSQL.append(
        "create user " + StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmUser(), true)  + " identified by "
      + StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmPwd(), true) + ";");

      createUserSQL.append("\n");

      // DBA, IMP_FULL_DATABASE and EXP_FULL_DATABASE are granted before the Streams admin
      // privilege.
      createUserSQL.append(
        "grant DBA, IMP_FULL_DATABASE, EXP_FULL_DATABASE to " + StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmUser(), true) + ";\n");

      createUserSQL.append("\n");

      createUserSQL.append(
  	    "BEGIN \n");

      // GRANT_ADMIN_PRIVILEGE with grant_privileges true adds the Streams administrator
      // privileges.
      createUserSQL.append(
  	    "  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n");

      createUserSQL.append(
  		"    grantee => '" + StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmUser(), true) + "', \n");

      createUserSQL.append(
  		"    grant_privileges => true); \n");

      createUserSQL.append(
  		"END; \n");

      createUserSQL.append(
		  "/");

      createUserSQL.append("\n");
      
      // Commit after the grants, before the progress block and the reconnect.
      createUserSQL.append(
      "COMMIT;");
      
      createUserSQL.append("\n");

      createUserSQL.append(
  	    "BEGIN \n");

      // Progress message naming the new destination admin.
      createUserSQL.append(
	    "DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Created user " +
	     StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmUser(), true) +
        " at the destination database and granted the required  Streams Administrator privileges. ***');\n");

      createUserSQL.append(
  	    "END; \n");

      createUserSQL.append(
  		"/");

      createUserSQL.append("\n");

      // Reconnects as the new admin so the link and the queue below belong to that user.
      createUserSQL.append("connect "+
              StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmUser(), true) +
              "/"+
              StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmPwd(), true) +
              "@"+
              StreamsRemoteHelper.prepForSQL(connectString, true) + ";\n");
      
      createUserSQL.append("\n");

      // The link name is getDBName prepped with the true flag, the name the recursive
      // instantiation calls and the network import expect for the link back to the source.
      createUserSQL.append(
      "CREATE DATABASE LINK " + StreamsRemoteHelper.prepForSQL(streamsBean.getDBName(), true) + " connect to ");
      createUserSQL.append(StreamsRemoteHelper.prepForSQL(streamsBean.getSrcStrmUser(), true) + " identified by ");
      // The link authenticates as the source admin with the bean's source password.
      createUserSQL.append(StreamsRemoteHelper.prepForSQL(streamsBean.getSrcStrmPwd(), true) + " using");
      // String.valueOf turns a null host into the text null before prepping; the port is written
      // as returned.
      createUserSQL.append(" '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" +
      StreamsRemoteHelper.prepForSQL(String.valueOf(streamsBean.sourceDescriptor.getHostName()), true) +
      ")(PORT="+
      streamsBean.sourceDescriptor.getPort() +
      ")))");

      // The source descriptor uses SID= with the source service name, also passed through
      // String.valueOf and prepForSQL.
      createUserSQL.append(
      "(CONNECT_DATA=(SID=" +
      StreamsRemoteHelper.prepForSQL(String.valueOf(streamsBean.sourceDescriptor.getServiceName()), true) +
      ")(server=DEDICATED)))';");
      createUserSQL.append("\n");

      createUserSQL.append(
  	    "BEGIN \n");

      createUserSQL.append(
  	    "  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");

      // Apply queue table and queue take the apply name with _QT and _Q.
      createUserSQL.append(
  		"    queue_table => '" + StreamsRemoteHelper.prepForSQL(streamsBean.getApplyName()
  				+ "_QT",true) + "', \n");

      createUserSQL.append(
  		"    queue_name  => '" + StreamsRemoteHelper.prepForSQL( streamsBean.getApplyName()
  				+ "_Q",true)+ "', \n");

      // The destination admin becomes the apply queue user.
      createUserSQL.append(
  		"    queue_user  => '" + StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmUser(), true) + "'); \n");

      createUserSQL.append(
  		"END; \n");

      createUserSQL.append(
  		"/");

      createUserSQL.append("\n");
           
      // No COMMIT follows the queue set-up at the end of this script.
      return new String(createUserSQL);
  }
} // end class StreamSetupSQLGenerator
// End Of oracle.sysman.emo.dist.streams.StreamSetupSQLGenerator
