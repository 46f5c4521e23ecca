/*
 * Turns the attributes of a Queue into PL/SQL anonymous blocks that drop, create or alter an
 * Advanced Queuing queue. Each statement is built by filling the %s placeholders of a fixed
 * template through the inherited doSubs, in the order of a subs array whose length matches the
 * template. Schema, queue and table names go through BeanUtils.addQuotes and are joined as
 * schema.name, while free-text comments have their single quotes doubled by quoteLiteralText. Drop
 * and create return their statements in the order they must run; edit returns one statement.
 */
package oracle.sysman.emo.dist.streams;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

import org.apache.log4j.Category;

public class QueueSQLGenerator extends DBObjectSQLGenerator
{
    private static final Category s_log = Category.getInstance("emo.streams");

    /**
     * Doubles every single quote so the text can sit inside a '...' SQL literal, for example it's
     * becomes it''s; other characters are copied as they are, and null gives null.
     */
    private static String quoteLiteralText(String text)
    {
        if (text == null)
            return null;
        // The buffer is sized to the input length only as a starting capacity; it grows when
        // quotes are doubled.
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            sb.append(c);
            if (c == '\'')
                sb.append('\'');
        }
        return sb.toString();
    }
    
    public Vector getDropSQLs(DBObject dbObject)
    {
        if (s_log.isDebugEnabled()) s_log.debug("QueueSQLGenerator.getDropSQLs:IN");
        Vector drops = new Vector();
        String template = null;
        String rt = null;
        
        // Reads the current attributes, so the dbObject passed in must be a Queue whose attributes
        // are QueueAttributes, or the casts throw ClassCastException.
        QueueAttributes currentAttributes = (QueueAttributes)((Queue)dbObject).getCurrentAttributes();


        //stop the queue
        {
        // The queue is stopped before it is dropped, so the stop statement is added to the vector
        // first; enqueue and dequeue are both stopped and wait is FALSE.
        template = "begin DBMS_AQADM.STOP_QUEUE (queue_name => '%s', enqueue => %s, dequeue => %s, wait => %s); end;";
        
        String[] subs = new String[4];
        subs[0] = BeanUtils.addQuotes(currentAttributes.getSchemaName()) + "." + BeanUtils.addQuotes(currentAttributes.getName());
        subs[1] = "TRUE";
        subs[2] = "TRUE";
        subs[3]= "FALSE";
        
        rt = doSubs(template, subs);
        
        if(s_log.isDebugEnabled()) s_log.debug("QueueSQLGenerator.getDropSQLs:The stop stmt is "+rt);
        
        drops.add(rt);
        }

        //drop the queue
        {
        // Added second, after the stop, using the same schema-qualified name.
        template = "begin DBMS_AQADM.DROP_QUEUE (queue_name => '%s'); end;";
        
        String[] subs = new String[1];
        subs[0] = BeanUtils.addQuotes(currentAttributes.getSchemaName()) + "." + BeanUtils.addQuotes(currentAttributes.getName());
        
        rt = doSubs(template, subs);
        
        if(s_log.isDebugEnabled()) s_log.debug("QueueSQLGenerator.getDropSQLs:The drop stmt is "+rt);
        
        drops.add(rt);
        }
 
        if (s_log.isDebugEnabled()) s_log.debug("QueueSQLGenerator.getDropSQLs:OUT");
        
        return drops;
    }
    
    public Vector getCreateSQLs(BaseAdminObject baseAdminObject)
    {
        if (s_log.isDebugEnabled()) s_log.debug("QueueSQLGenerator.getCreateSQL: IN");
        
        String template = null;
        String rt = null;
        String[] subs = null;
        
        Vector creates = new Vector();

        Queue q = (Queue)baseAdminObject;
        
        QueueAttributes currentAttributes = (QueueAttributes)q.getCurrentAttributes();
        
        // Creation branches on getQueueTypeForCreate, whereas getEditSQL uses getQueueType.
        int queueType = currentAttributes.getQueueTypeForCreate();
        
        // 3: streams queue, 4: normal queue, 2: exception queue, otherwise non-persistent queue
        if(queueType == 3)
        {
            // Streams queues are set up by one DBMS_STREAMS_ADM call, and this branch returns
            // right after adding it, so no START_QUEUE statement follows.
            template = "begin DBMS_STREAMS_ADM.SET_UP_QUEUE(queue_table => '%s', storage_clause => '%s', queue_name => '%s', " +
                       "queue_user => '%s', comment  => '%s'); end;";
            subs = new String[5];
            
            // With a null or blank table name, streams_queue_table in the same schema is used as
            // the queue table.
            if (((currentAttributes.getQueueTableName()) != null) && !(currentAttributes.getQueueTableName().trim().equals("")))
                subs[0] = BeanUtils.addQuotes(currentAttributes.getSchemaName()) + "." +
                                BeanUtils.addQuotes(currentAttributes.getQueueTableName());
            else
                subs[0] = BeanUtils.addQuotes(currentAttributes.getSchemaName()) + "." +
                                BeanUtils.addQuotes("streams_queue_table");
            
            // The storage clause comes from the queue table segment; a null or blank result is
            // replaced by an empty string.
            String qsc = q.getQueueTableSegment().getCreateSQL();
            
            if((qsc != null) && !(qsc.trim().equals("")))
                subs[1] = qsc;
            else
                subs[1] = "";
            
            subs[2] = BeanUtils.addQuotes(currentAttributes.getName());
            
            // A null or blank queue user becomes an empty string rather than a quoted name.
            if((currentAttributes.getQueueUser() != null) && !(currentAttributes.getQueueUser().trim().equals("")))
                subs[3] = BeanUtils.addQuotes(currentAttributes.getQueueUser());
            else
                subs[3] = "";
            
            // In this branch a null description is mapped to an empty string before quoting.
            if((currentAttributes.getDescription()) == null)
                subs[4] = "";
            else
                subs[4] = quoteLiteralText(currentAttributes.getDescription());
            
            rt = doSubs(template, subs);
            
            if(s_log.isDebugEnabled()) s_log.debug("QueueSQLGenerator.getCreateSQL:The basic create stmt is "+rt);
        
            creates.add(rt);
            
            return creates;
        }
        else if(queueType == 4)
        {
            
            // Normal queues pass the retry and retention settings as unquoted integers, together
            // with the comment.
            template = "begin DBMS_AQADM.CREATE_QUEUE (queue_name => '%s', queue_table => '%s', queue_type => %s, " +
                       "max_retries => %s, retry_delay => %s, retention_time => %s, " +
                       "comment       => '%s'); end;";
            
            subs = new String[7];
            
            subs[0] = BeanUtils.addQuotes(currentAttributes.getName());
            
            subs[1] = BeanUtils.addQuotes(currentAttributes.getSchemaName()) + "."
                            + BeanUtils.addQuotes(currentAttributes.getQueueTableName());
            
            if(queueType == 4)
                subs[2] = "DBMS_AQADM.NORMAL_QUEUE";
            else
            if(queueType == 2)
                subs[2] = "DBMS_AQADM.EXCEPTION_QUEUE";
            
            subs[3] = Integer.toString(currentAttributes.getMaxRetries());
            
            subs[4] = Integer.toString(currentAttributes.getRetryDelay());
            
            subs[5] = Integer.toString(currentAttributes.getRetentionTime());
            
            subs[6] = quoteLiteralText(currentAttributes.getDescription());
            
        }
        else if(queueType == 2)
        {
            // Exception queues are created with only name, table, type and comment; retry and
            // retention settings are not passed.
            template = "begin DBMS_AQADM.CREATE_QUEUE (queue_name => '%s', queue_table => '%s', queue_type => %s, " +
                       "comment       => '%s'); end;";
            
            subs = new String[4];
            
            subs[0] = BeanUtils.addQuotes(currentAttributes.getName());
            
            subs[1] = BeanUtils.addQuotes(currentAttributes.getSchemaName()) + "."
                            + BeanUtils.addQuotes(currentAttributes.getQueueTableName());
            
            subs[2] = "DBMS_AQADM.EXCEPTION_QUEUE";
            
            subs[3] = quoteLiteralText(currentAttributes.getDescription());
        }
        else
        {
            // Any other type creates a non-persistent queue, named schema.name in one argument and
            // without a queue table.
            template = "begin DBMS_AQADM.CREATE_NP_QUEUE (queue_name => '%s', multiple_consumers => %s, comment => '%s'); end;";
            
            subs = new String[3];
            
            subs[0] = BeanUtils.addQuotes(currentAttributes.getSchemaName()) + "." + BeanUtils.addQuotes(currentAttributes.getName());
            
            Boolean mcs = new Boolean(currentAttributes.isMultiSubsAllowed());
            
            // Boolean.toString gives true or false, written unquoted as the PL/SQL boolean for
            // multiple_consumers.
            subs[1] = mcs.toString();
            
            subs[2] = quoteLiteralText(currentAttributes.getDescription());
        }
        
        // The create statement built by the normal, exception or non-persistent branch is added
        // first, then the START_QUEUE statement is appended so the new queue is started after it
        // exists.
        rt = doSubs(template, subs);
        
        if(s_log.isDebugEnabled()) s_log.debug("QueueSQLGenerator.getCreateSQL:The basic create stmt is "+rt);
        
        creates.add(rt);
        
        //start the queue
        template = "begin DBMS_AQADM.START_QUEUE (queue_name => '%s', enqueue => %s, dequeue => %s); end;";
        
        subs = new String[3];
        
        subs[0] = BeanUtils.addQuotes(currentAttributes.getSchemaName()) + "."
                        + BeanUtils.addQuotes(currentAttributes.getName());
        
        // For exception queues enqueue is always false whatever the attributes say, e.g.
        // isEnqueueEnabled true still yields enqueue => false; dequeue still follows the
        // attributes.
        if(queueType == 2)
        {
            Boolean enqueueE = new Boolean(false);//exception queue cant be enqueued to.
            
            subs[1] = enqueueE.toString();
        }
        else
        {
            Boolean enqueueE = new Boolean(currentAttributes.isEnqueueEnabled());
            
            subs[1] = enqueueE.toString();
        }
        
        Boolean dequeueE = new Boolean(currentAttributes.isDequeueEnabled());
        
        subs[2] = dequeueE.toString();        
                
        rt = doSubs(template, subs);
        
        if(s_log.isDebugEnabled()) s_log.debug("QueueSQLGenerator.getCreateSQL:The basic start queue stmt is "+rt);                    
        creates.add(rt); 
       
         return creates;
    }
    
    /**
     * Returns one ALTER_QUEUE statement for the current attributes, or an empty string when they
     * match the original ones.
     */
    public final String getEditSQL(BaseAdminObject baseAdminObject)
    {

        if (s_log.isDebugEnabled()) s_log.debug("QueueSQLGenerator.getEditSQL: IN");
        
        String rt = null;
        
        Vector edits = new Vector();
        
        Queue q = (Queue)baseAdminObject;
        
        QueueAttributes currentAttributes = (QueueAttributes)q.getCurrentAttributes();
        QueueAttributes originalAttributes = (QueueAttributes)q.getOriginalAttributes();
        
        // The comparison relies on QueueAttributes.equals; when it reports equal, no statement is
        // produced and callers get an empty string, not null.
        if(currentAttributes.equals(originalAttributes))
        {
            if(s_log.isDebugEnabled()) s_log.debug("QueueSQLGenerator.getEditSQL: OUT . Current and Original Attributes are same.Returning Null");
            return "";
        }
        
        int queueType = currentAttributes.getQueueType();
        
        String[] subs = null;
        
        // exception queues only allow the comment to be altered
        if(queueType == 2)
        {
            // Exception queues only get their comment altered; a null description becomes an empty
            // comment.
            subs = new String[2];
            
            subs[0] = BeanUtils.addQuotes(currentAttributes.getSchemaName()) + "."
                            + BeanUtils.addQuotes(currentAttributes.getName());
            
            subs[1] = (currentAttributes.getDescription() == null)?"":quoteLiteralText(currentAttributes.getDescription());
            
            rt =  doSubs("begin DBMS_AQADM.ALTER_QUEUE(queue_name => '%s', " + "comment => '%s');"
                            + "  end; ", subs);
        }
        else
        {
            // Other queues send all three integer settings and the comment together, even if only
            // one of them changed, so unchanged values are written back as they are.
            subs = new String[5];
            subs[0] = BeanUtils.addQuotes(currentAttributes.getSchemaName()) + "."
                            + BeanUtils.addQuotes(currentAttributes.getName());
            
            subs[1] = Integer.toString(currentAttributes.getMaxRetries());
	
            subs[2] = Integer.toString(currentAttributes.getRetryDelay());
	
            subs[3] = Integer.toString(currentAttributes.getRetentionTime());
            
            subs[4] = (currentAttributes.getDescription() == null)?"":quoteLiteralText(currentAttributes.getDescription());	
            
            rt = doSubs("begin DBMS_AQADM.ALTER_QUEUE(queue_name => '%s', " 
                            + "max_retries => %s, "
                            + "retry_delay => %s, "
                            + "retention_time => %s, "
                            + "comment => '%s');"
                            + "  end; ", subs);
        }
            
            if(s_log.isDebugEnabled()) s_log.debug("QueueSQLGenerator.getEditSQL: OUT.The return str is "+rt);
		
            return rt;
    }
}
