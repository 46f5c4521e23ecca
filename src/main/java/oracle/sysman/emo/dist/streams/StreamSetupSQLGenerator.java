package oracle.sysman.emo.dist.streams;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class StreamSetupSQLGenerator 
{

    static final Category s_log = Category.getInstance("emo.streams");
 
    public static StreamSetupSQLGenerator sqlGen = null; 
     private StreamSetupSQLGenerator()
    {
    }
    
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
	
	String part1 = StreamsRemoteHelper.prepForSQL(tk.nextToken(), true);
	String part2 = StreamsRemoteHelper.prepForSQL(tk.nextToken(), true);
	return new StringBuffer().append(part1).append(".").append(part2).toString();
    }


    public String getCreateSrcUserSQL(PageInfo pageInfo, StreamSetupBean bean)
    {
        
        StringBuffer sqlBuffer = new StringBuffer();
        //Prepare the data...
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);

        sqlBuffer.append("set serverout on;\n");
       
        //Create src streams admin user
	sqlBuffer.append("create user " +StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+" identified by "+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmPwd(),true)+";");
        sqlBuffer.append("\n");
        
        //Grant required Privs
        sqlBuffer.append("grant DBA, IMP_FULL_DATABASE, EXP_FULL_DATABASE to "+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+";\n");
        sqlBuffer.append("\n");
        
        sqlBuffer.append("BEGIN \n");
        sqlBuffer.append("  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n");
        sqlBuffer.append("    grantee => '"+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser())+"', \n");
        sqlBuffer.append("    grant_privileges => true); \n");
        sqlBuffer.append("END; \n");
        sqlBuffer.append("/");
        sqlBuffer.append("\n");
        
        sqlBuffer.append("BEGIN \n");
        sqlBuffer.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Created user "+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser())+" at the source database "+StreamsRemoteHelper.prepForSQL(bean.getSourceName())+"  and granted the required  Streams Administrator privileges. ***');\n");
        sqlBuffer.append("END; \n");
        sqlBuffer.append("/");
        sqlBuffer.append("\n");
        
        sqlBuffer.append("COMMIT; \n");
        
	sqlBuffer.append("connect "+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+"/"+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmPwd(),true)+";");
        sqlBuffer.append("\n");
        sqlBuffer.append("set serverout on; \n");
        
        //Create DB Link for src db user
        sqlBuffer.append("CREATE DATABASE LINK "+bean.getDestGlobalName()+" connect to  "+StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(),true)
                         +" identified by "+StreamsRemoteHelper.prepForSQL(bean.getDestStrmPwd(),true)+" using");
        
            sqlBuffer.append(" '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+StreamsRemoteHelper.prepForSQL(bean.destDescriptor.getHostName())+")(PORT="+StreamsRemoteHelper.prepForSQL(String.valueOf(bean.destDescriptor.getPort()))+")))");
            sqlBuffer.append("(CONNECT_DATA=("+StreamsRemoteHelper.prepForSQL(String.valueOf(bean.retToken()))+"="+StreamsRemoteHelper.prepForSQL(bean.destDescriptor.getServiceName())+")(server=DEDICATED)))';");
            sqlBuffer.append("\n");
        
        //Create local src SQ
        
        sqlBuffer.append("BEGIN \n");
        sqlBuffer.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
        sqlBuffer.append("    queue_table  => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName()+"_QT",true)+"', \n");
        sqlBuffer.append("    queue_name   => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName()+"_Q",true)+"', \n");
        sqlBuffer.append("    queue_user   => '"+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+"'); \n");
        sqlBuffer.append("END; \n");
        sqlBuffer.append("/");
        sqlBuffer.append("\n");
        sqlBuffer.append("COMMIT;");
        sqlBuffer.append("\n");
       
        return new String(sqlBuffer);
    }
    
    
    
    
    public String getSrcOldUserNewQueueSQL(PageInfo pageInfo, StreamSetupBean bean)
    {
        
        StringBuffer sqlBuffer = new StringBuffer();
        //Prepare the data...
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);
        
	//Connect to the src DB as the streams admin user
	sqlBuffer.append("connect "+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(),true)+"/"+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmPwd(),true)+";");
        
        sqlBuffer.append("\n");
        sqlBuffer.append("BEGIN \n");
        sqlBuffer.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
        sqlBuffer.append("    queue_table => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName()+"_QT",true)+"', \n");
        sqlBuffer.append("    queue_name  => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName()+"_Q",true)+"', \n");
        sqlBuffer.append("    queue_user  => '"+StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser())+"'); \n");
        sqlBuffer.append("END; \n");
        sqlBuffer.append("/");
        sqlBuffer.append("\n");
        sqlBuffer.append("COMMIT;");
        sqlBuffer.append("\n");
       
        return new String(sqlBuffer);
    }  
 
  
    public String getSrcSchemaSQL(PageInfo pageInfo, StreamSetupBean bean, int currPos)
    {
        StringBuffer sqlBuffer = new StringBuffer();
        
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);
	     
        if(!(bean.getIncludedSchemas().isEmpty()))
        {
            int noSch = bean.getIncludedSchemas().size();
            int i = 0;
            int limit = 0;
            Object src = null;    
            
            if(noSch < (currPos+5))
                limit = noSch;
            else
                limit = currPos+5;
            
            for(i=currPos; i<limit; i++)
            {
                
                sqlBuffer.append("BEGIN \n");
                sqlBuffer.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n");
                sqlBuffer.append("    schema_name        => '"+StreamsRemoteHelper.prepForSQL( (String)bean.getIncludedSchemas().elementAt(i), true )+"', \n");
                sqlBuffer.append("    streams_type       => 'capture', \n");
                sqlBuffer.append("    streams_name       => '"+StreamsRemoteHelper.prepForSQL( bean.getCaptureName(), true )+"', \n");
		
		String queueName = null;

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
                sqlBuffer.append("    inclusion_rule     => true); \n");
                sqlBuffer.append("END; \n");
                sqlBuffer.append("/");
                sqlBuffer.append("\n");
            }
            
            sqlBuffer.append("BEGIN \n");
            sqlBuffer.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configure Schema Rule at the source database "+StreamsRemoteHelper.prepForSQL(bean.getSourceName())+". Added schema rules to the positive ruleset of the capture process: "+StreamsRemoteHelper.prepForSQL(bean.getCaptureName())+" successfully. ***');\n"); 
            sqlBuffer.append("END; \n");
            sqlBuffer.append("/");
            sqlBuffer.append("\n");
        }
        else{
            sqlBuffer.append("select sysdate from dual;");
        }
        return new String(sqlBuffer);
    }
   
    public String getSrcSchemaRuleExcludeTableSQL(PageInfo pageInfo, StreamSetupBean bean)
    {
        StringBuffer sqlBuffer = new StringBuffer();
        
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);

        if(!(bean.getExcludedTables().isEmpty()))
        {
            int noExcTab = bean.getExcludedTables().size();
            int i;
            for(i = 0; i <noExcTab; i++)
            {
                
                sqlBuffer.append("BEGIN \n");
                sqlBuffer.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                sqlBuffer.append("    table_name         => '"+canonicalize((String)bean.getExcludedTables().elementAt(i))+"', \n");
                sqlBuffer.append("    streams_type       => 'capture', \n");
                sqlBuffer.append("    streams_name       => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName(),true)+"', \n");
		
		String queueName = null;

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
                sqlBuffer.append("    inclusion_rule     => false); \n");
                sqlBuffer.append("END; \n");
                sqlBuffer.append("/");
                sqlBuffer.append("\n");
            }
           
            sqlBuffer.append("BEGIN \n");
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
  
 
   public String getSrcTableSQL(PageInfo pageInfo,StreamSetupBean bean, int currPos)
    {
        StringBuffer sqlBuffer = new StringBuffer();
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);
        
        if(!(bean.getIncludedTables().isEmpty()))
        {
            int noTab = bean.getIncludedTables().size();
            int i = 0;
            int limit = 0;
            Object src = null;    
            if(noTab < (currPos+5))
                limit = noTab;
            else
                limit = currPos+5;
            for(i=currPos; i<limit; i++)
            {
                
                sqlBuffer.append("BEGIN \n");
                sqlBuffer.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                sqlBuffer.append("    table_name         => '"+canonicalize((String)bean.getIncludedTables().elementAt(i))+"', \n");
                sqlBuffer.append("    streams_type       => 'capture', \n");
                sqlBuffer.append("    streams_name       => '"+StreamsRemoteHelper.prepForSQL(bean.getCaptureName(),true)+"', \n");

		String queueName = null;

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
                sqlBuffer.append("    inclusion_rule     => true); \n");
                sqlBuffer.append("END; \n");
                sqlBuffer.append("/");
                sqlBuffer.append("\n");
            }
            sqlBuffer.append("BEGIN \n");
            sqlBuffer.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configured Table Rule at the source database "+StreamsRemoteHelper.prepForSQL(bean.getSourceName())+" for the capture process : "+StreamsRemoteHelper.prepForSQL(bean.getCaptureName())+" successfully. ***');\n"); 
            sqlBuffer.append("END; \n");
            sqlBuffer.append("/");
            sqlBuffer.append("\n");
        }
        else{
            sqlBuffer.append("select sysdate from dual;");
        }
        return new String(sqlBuffer);
    }
   
   public String getSrcSchemaPropSQL(PageInfo pageInfo, StreamSetupBean bean, int currPos)
    {
        StringBuffer sqlBuffer = new StringBuffer();
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);
        
        if(!(bean.getIncludedSchemas().isEmpty()))
        {
            int noSch = bean.getIncludedSchemas().size();
            int i = 0;
            int limit = 0;
            Object src = null;
            
            if(noSch < (currPos+5))
                limit = noSch;
            else
                limit = currPos+5;
            
            for(i=currPos; i<limit; i++)
            {
                
                sqlBuffer.append("BEGIN \n");
                sqlBuffer.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES( \n");
                sqlBuffer.append("   schema_name            => '"+StreamsRemoteHelper.prepForSQL((String)bean.getIncludedSchemas().elementAt(i),true)+"', \n");
                sqlBuffer.append("    streams_name           => '"+StreamsRemoteHelper.prepForSQL(bean.getPropagateName(),true)+"', \n");
		
		String srcQueueName = null;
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

                sqlBuffer.append("    include_dml            => "+bean.getDMLChanges()+", \n");
                sqlBuffer.append("    include_ddl            => "+bean.getDDLChanges()+", \n");
                sqlBuffer.append("    source_database        => '"+StreamsRemoteHelper.prepForSQL(bean.getDBName())+"', \n");
                sqlBuffer.append("    inclusion_rule         => true );\n");
                sqlBuffer.append("END; \n");
                sqlBuffer.append("/");
                sqlBuffer.append("\n");
            }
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
   
   public String getSrcSchemaRuleExcludeTablePropSQL(PageInfo pageInfo, StreamSetupBean bean)
    {
        StringBuffer sqlBuffer = new StringBuffer();
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);
        
        Object src = null; 
        if(!(bean.getExcludedTables().isEmpty()))
        {
            int noExTab = bean.getExcludedTables().size();
            int i = 0;        
            for(i=0; i<noExTab; i++)
            {
                sqlBuffer.append("BEGIN \n");
                sqlBuffer.append("  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n");
                sqlBuffer.append("    table_name             => '"+canonicalize((String)bean.getExcludedTables().elementAt(i))+"', \n");
                sqlBuffer.append("    streams_name           => '"+StreamsRemoteHelper.prepForSQL(bean.getPropagateName(),true)+"', \n");
		
		String srcQueueName = null;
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
                sqlBuffer.append("    destination_queue_name      => '"+destQueueName+"', \n");
		

                sqlBuffer.append("    include_dml            => "+bean.getDMLChanges()+", \n");
                sqlBuffer.append("    include_ddl            => "+bean.getDDLChanges()+", \n");
                sqlBuffer.append("    source_database        => '"+StreamsRemoteHelper.prepForSQL(bean.getDBName())+"', \n");
                sqlBuffer.append("    inclusion_rule         => false );\n");
                sqlBuffer.append("END; \n");
                sqlBuffer.append("/");
                sqlBuffer.append("\n");
            }
            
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
   
}
