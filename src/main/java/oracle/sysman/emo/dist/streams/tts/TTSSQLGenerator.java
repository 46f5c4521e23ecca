/*
 * Builds the SQL text that sets up Oracle Streams tablespace replication from a source database to
 * a destination database, and submits that text as a scheduled job. getSrcUserSQL and
 * getDestUserSQL write the per-side setup: an optional new Streams admin user, a database link to
 * the other side and a queue. getReplicateSQL writes the directory objects and the
 * DBMS_STREAMS_ADM.MAINTAIN_TABLESPACES call. executeScriptsNow packs these three scripts into job
 * parameters and schedules a "ReplicateTTS" job. generateSaveSQL writes one standalone script that
 * prompts for passwords instead of embedding them. All data comes from a TTSBean, which must be
 * prepared before its descriptors are read; the methods that take a connection prepare it on
 * demand, but getReplicateSQL does not.
 */
package oracle.sysman.emo.dist.streams.tts;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.dist.streams.DBDescriptor;
import oracle.sysman.emo.dist.streams.StreamSetupCommandHandler;
import oracle.sysman.emo.dist.streams.StreamsRemoteHelper;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Holds no per-request state, only the shared logger and the singleton reference, so one instance
 * can serve every caller; every script is rebuilt from the TTSBean on each call.
 */
public class TTSSQLGenerator {
  
   /**
    * Only executeScriptsNow writes to this log, and only at debug level when job submission fails.
    */
   private static final Category s_log = Category.getInstance("emo.streams");
    /**
     * Created on the first getInstance call and kept for the life of the class loader.
     */
    private static TTSSQLGenerator sqlGen = null;

    private TTSSQLGenerator(){
    
    }

    /**
     * Synchronized so that two threads making the first call at the same moment cannot each create
     * an instance; later calls return the stored object.
     */
    public static synchronized TTSSQLGenerator getInstance(){
        if(sqlGen == null){
            sqlGen = new TTSSQLGenerator();
        }
        return sqlGen;
    }

    /**
     * Doubles every single quote so the value can sit inside a '...' SQL string literal, e.g.
     * O'Brien becomes O''Brien. A null value comes back as null, and string concatenation then
     * writes the word null into the script.
     */
    private static String quoteLiteral(String value){
        if(value == null)
            return value;
        return value.replaceAll("'", "''");
    }

    /**
     * Uppercases the name, removes every double quote from it and wraps the result in double
     * quotes, e.g. dest.World becomes "DEST.WORLD" and a"b becomes "AB". This gives a quoted
     * identifier with a fixed case for the link name; null is returned unchanged.
     */
    private static String quoteIdentifier(String name){
        if(name == null)
            return name;
        return "\"" + name.toUpperCase().replaceAll("\"", "") + "\"";
    }

    /**
     * Builds the source-side setup script. When a new admin is wanted, the script connects as the
     * DBA user, creates and grants the Streams admin, reconnects as that admin, creates the link
     * to the destination and sets up the capture queue. When an existing admin only needs a new
     * queue, the script holds just the reconnect and the queue. The two branches exclude each
     * other, and when neither flag is set the result is an empty string.
     */
    public String getSrcUserSQL(TTSBean ttsBean,PageInfo pageInfo,EMConnection conn){
        StringBuffer sb = new StringBuffer();
        
        // The bean fills its descriptors and names only once; the isPrepared guard keeps repeated
        // calls, such as those from executeScriptsNow, from redoing that work.
        if (!ttsBean.isPrepared())
            ttsBean.prepareDataForSQLGeneration(pageInfo,conn);

        ttsBean.getDestDescriptor();

        if(ttsBean.isSrcCreateAdmin()) {
            // A user named SYS, in any case, can only log in with AS SYSDBA; any other DBA user
            // connects plainly. These source connects carry no @connect string, unlike every
            // destination connect, so they reach the database that the running session points at
            // by default.
            if(ttsBean.getSrcSYSUser().equalsIgnoreCase("SYS"))
                sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcSYSUser(),true)+"/"+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcSYSPwd(),true)+" as SYSDBA;\n"); 
            else
                sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcSYSUser(),true)+"/"+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcSYSPwd(),true)+";\n");

            // Without serveroutput the DBMS_OUTPUT progress messages below would be produced but
            // never shown.
            sb.append("set serverout on; \n");
                    
            // The user name and password go in through prepForSQL and the password is embedded as
            // given, so the returned text contains the source admin credentials.
            sb.append("create user "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+" identified by "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmPwd(),true)+";");  
            sb.append("\n");
            sb.append("grant DBA, EXP_FULL_DATABASE, IMP_FULL_DATABASE to "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+";\n");
            sb.append("\n");
            // Each PL/SQL block ends with a line holding only "/", which makes the script runner
            // execute the block; without it the next statement would be read as part of the block.
            sb.append("BEGIN \n");
            sb.append("  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n");
            sb.append("    grantee => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"', \n");
            sb.append("    grant_privileges => true); \n");
            sb.append("END; \n");
            sb.append("/");
            sb.append("\n");
            sb.append("BEGIN \n");
            // Names are placed inside a quoted message, so quoteLiteral doubles any single quote
            // in them to keep the literal closed.
            sb.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message => Created user  "+ quoteLiteral(ttsBean.getSrcStrmUser()) + " at the source database "+ quoteLiteral(ttsBean.getDBName()) + " and granted the required streams administrator privileges ***');\n");
            sb.append("END; \n");
            sb.append("/");
            sb.append("\n");
            sb.append("COMMIT; \n");
            // Reconnecting as the new admin makes it the owner of the link and queue created next,
            // and the replication step later names the queue as srcStrmUser.captureName_Q.
            sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"/"+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmPwd(),true)+";\n"); 

            // The link is named after the destination global name, the same value later passed as
            // destination_database, and it logs in as the destination Streams admin.
            sb.append("CREATE DATABASE LINK " + quoteIdentifier(ttsBean.getDestGlobalName()) + " connect to  " + StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true) + " identified by "+ StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmPwd(),true) + " using"); 
            sb.append(" '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+ ttsBean.getDestDescriptor().getHostName() + ")(PORT=" + ttsBean.getDestDescriptor().getPort() + ")))"); 
            // The CONNECT_DATA key comes from retToken, while the reverse link built on the
            // destination side always uses SID.
            sb.append("(CONNECT_DATA=(" + ttsBean.retToken() + "=" + ttsBean.getDestDescriptor().getServiceName()+ ")(server=DEDICATED)))';");
            sb.append("\n");
          
            sb.append("\n");
            sb.append("BEGIN \n");
            sb.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
            // The queue names are derived from the capture name, e.g. capture CAP1 gives queue
            // table CAP1_QT and queue CAP1_Q. source_queue_name in the replication script is built
            // the same way, so both must change together.
            sb.append("    queue_table => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName()+ "_QT",true)+"', \n");
            sb.append("    queue_name  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName()+"_Q",true)+"', \n");
            sb.append("    queue_user  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"'); \n");
            sb.append("END; \n");
            sb.append("/");
            sb.append("\n");
            sb.append("COMMIT;");
            sb.append("\n");
        }    

        //adding the queue for the old user
        if(ttsBean.getOldUserNewQueue() && !ttsBean.isSrcCreateAdmin()){
            // This branch runs only for an existing admin (isSrcCreateAdmin false), so it
            // reconnects with the existing admin's password and adds the capture queue. No user,
            // grant or link is created here.
            sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"/"+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmPwd(),true)+";"); 
            sb.append("\n");
            sb.append("BEGIN \n");
            sb.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
            sb.append("    queue_table => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName()+ "_QT",true)+"', \n");
            sb.append("    queue_name  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName()+"_Q",true)+"', \n");
            sb.append("    queue_user  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"'); \n");
            sb.append("END; \n");
            sb.append("/");
            sb.append("\n");
        }

        // An empty string comes back when neither the create-admin flag nor the old-user-new-queue
        // flag is set.
        return new String(sb);

    }

    /**
     * Mirrors getSrcUserSQL for the destination, with two differences: every connect appends @ and
     * the destination descriptor so the session crosses to the destination over TCP, and the queue
     * is named after the apply name instead of the capture name.
     */
    public String getDestUserSQL(TTSBean ttsBean,PageInfo pageInfo,EMConnection conn){
        StringBuffer sb = new StringBuffer();
        
        if (!ttsBean.isPrepared())
            ttsBean.prepareDataForSQLGeneration(pageInfo,conn);

        DBDescriptor destDescriptor = ttsBean.getDestDescriptor();
        // Built once and reused for every connect below. For example, host h1, port 1521, token T
        // and service S give
        // (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=h1)(PORT=1521)))(CONNECT_DATA=(T=S)(server=DEDICATED))).
        String connectDescriptor = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+ destDescriptor.getHostName() + ")(PORT=" + destDescriptor.getPort() + ")))(CONNECT_DATA=(" + ttsBean.retToken() + "=" + destDescriptor.getServiceName()+ ")(server=DEDICATED)))";

        if(ttsBean.isDestCreateAdmin()){
            // As on the source, a user named SYS needs AS SYSDBA and any other DBA user connects
            // plainly.
            if(ttsBean.getDestSYSUser().equalsIgnoreCase("SYS"))
                sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getDestSYSUser(),true)+"/"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestSYSPwd(),true)+"@" + connectDescriptor + " as SYSDBA;\n");
            else
                sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getDestSYSUser(),true)+"/"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestSYSPwd(),true)+"@" + connectDescriptor + ";\n"); 

            sb.append("set serverout on; \n");
                    
            sb.append("create user "+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+" identified by "+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmPwd(),true)+";");  
            sb.append("\n");
            sb.append("grant DBA, IMP_FULL_DATABASE, EXP_FULL_DATABASE to "+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+";\n ");
            sb.append("\n");
            sb.append("BEGIN \n");
            sb.append("  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n");
            sb.append("    grantee => '"+ StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"', \n");
            sb.append("    grant_privileges => true); \n");
            sb.append("END; \n");
            sb.append("/");
            sb.append("\n");
            sb.append("BEGIN \n");
             sb.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message => Created user "+ quoteLiteral(ttsBean.getDestStrmUser()) + " at the destination database "+ quoteLiteral(ttsBean.getDestGlobalName()) + " and granted the required streams administrator privileges. ***');\n");
            sb.append("END; \n");
            sb.append("/");
            sb.append("\n");
            sb.append("COMMIT;");
            sb.append("\n");
            
            // Reconnects as the new destination admin so it owns the reverse link and the apply
            // queue; serveroutput is switched on again because each new connection starts with its
            // own settings.
            sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"/"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmPwd(),true)+"@" + connectDescriptor + ";\n");
            sb.append("set serverout on; \n");
           
            // The reverse link is named after the source database name and logs in as the source
            // Streams admin, so the source admin password is embedded here as well.
            sb.append("CREATE DATABASE LINK " + quoteIdentifier(ttsBean.getDBName()) + " connect to " + StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true) + " identified by ");
            sb.append(StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmPwd(),true) + " using"); 
            sb.append(" '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+ ttsBean.getSourceDescriptor().getHostName() + ")(PORT=" + ttsBean.getSourceDescriptor().getPort() + ")))"); 
            // Unlike the forward link, this descriptor hard-codes SID as the CONNECT_DATA key and
            // uses the source descriptor's service name as its value.
            sb.append("(CONNECT_DATA=(SID=" + ttsBean.getSourceDescriptor().getServiceName()+ ")(server=DEDICATED)))';");
            sb.append("\n");
            
            sb.append("BEGIN \n");
            sb.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
            // Apply name APP1 gives APP1_QT and APP1_Q. In one-way mode the replication script
            // points destination_queue_name at destStrmUser.APP1_Q.
            sb.append("    queue_table => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getApplyName()+"_QT",true)+"', \n");
            sb.append("    queue_name  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getApplyName()+"_Q",true)+"', \n");
            sb.append("    queue_user  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"'); \n");
            sb.append("END; \n");
            sb.append("/");
            sb.append("\n");
        }
        
        //adding the queue for the old user
        if(ttsBean.getOldUserNewQueue() && !ttsBean.isDestCreateAdmin()){ 
            // The existing-admin case: it reconnects to the destination and adds only the apply
            // queue, and is never combined with the create-admin block above.
            sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"/"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmPwd(),true)+"@" + connectDescriptor + ";\n");
            sb.append("BEGIN \n");
            sb.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
            sb.append("    queue_table => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getApplyName()+"_QT",true)+"', \n");
            sb.append("    queue_name  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getApplyName()+"_Q",true)+"', \n");
            sb.append("    queue_user  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"'); \n");
            sb.append("END; \n");
            sb.append("/");
            sb.append("\n");
        }

        return new String(sb);
    }

    /**
     * Does not call prepareDataForSQLGeneration, so the bean must already be prepared.
     * executeScriptsNow guarantees this by preparing first. The script connects as the source
     * admin, creates one directory object per selected datafile and runs MAINTAIN_TABLESPACES,
     * wrapped in progress messages.
     */
    public String getReplicateSQL(TTSBean ttsBean,PageInfo pageInfo){
        StringBuffer sb = new StringBuffer();
        

        DBDescriptor destDescriptor = ttsBean.getDestDescriptor();
        String connectDescriptor = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+ destDescriptor.getHostName() + ")(PORT=" + destDescriptor.getPort() + ")))(CONNECT_DATA=(" + ttsBean.retToken() + "=" + destDescriptor.getServiceName()+ ")(server=DEDICATED)))";
        
        // The replication script always runs as the source Streams admin, without a connect
        // string, as the source setup script does.
        sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"/"+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmPwd(),true)+";");  
        sb.append("\n"); 
        sb.append("set serverout on; \n");
        
        // Each element is a String[] whose index 1 holds a datafile path. A null or empty vector
        // skips directory creation entirely.
        Vector sv = ttsBean.getSelectedDF();
        if(sv != null && !sv.isEmpty()){
            int size = sv.size();
            // Directory objects are numbered by position, EMStrmTbleSpceDir_0, _1 and so on. Two
            // datafiles in one folder therefore get two objects, and "create or replace" lets a
            // rerun overwrite them.
            String EMStrmsDirObjPrefix = "EMStrmTbleSpceDir_";
            String EMStrmsDirObj = "";
            String dfPath = "";
            int lastSlashIndex = -1;
            for(int i=0;i<size;i++){
                EMStrmsDirObj = EMStrmsDirObjPrefix + i;
                String[] df = (String[])sv.elementAt(i);
                // The folder is the text before the last separator. /u01/data/ts1.dbf gives
                // /u01/data. A path with no forward slash falls back to backslash, so
                // C:\data\ts1.dbf gives C:\data.
                lastSlashIndex = df[1].lastIndexOf("/");
                if(lastSlashIndex == -1 )
                    lastSlashIndex = df[1].lastIndexOf("\\");
                dfPath = df[1].substring(0,lastSlashIndex);
                
                sb.append("create or replace directory "+StreamsRemoteHelper.prepForSQL(EMStrmsDirObj,true)+" AS '" + quoteLiteral(dfPath) + "'; \n"); 
            }
        }
       

        sb.append("BEGIN \n");
        String src_db = ttsBean.getDBName();
        String dest_db = ttsBean.getDestGlobalName(); 
        sb.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message => About to replicate tablespaces from " + quoteLiteral(src_db) + " to " + quoteLiteral(dest_db) + " ***');\n");
        sb.append("END; \n");
        sb.append("/");
        sb.append("\n");        

        sb.append("DECLARE  \n");
        // TABLESPACE_SET is filled from index 1, hence the loop runs from 1 to tSize and reads
        // elementAt(i-1). For example, [USERS, DATA] gives t_names(1) := 'USERS'; t_names(2) :=
        // 'DATA'.
        sb.append("    t_names DBMS_STREAMS_TABLESPACE_ADM.TABLESPACE_SET;\n");
        sb.append("BEGIN    \n");

        // size() is called without a null check, so the bean must return a vector here; an empty
        // one leaves t_names empty.
        Vector tsVector = ttsBean.getSelectedTS();
        int tSize = tsVector.size();
        for(int i=1;i<=tSize;i++)
            sb.append("t_names(" + i + ") := '"+ StreamsRemoteHelper.prepForSQL((String)tsVector.elementAt(i-1),true) + "';\n");

        sb.append("DBMS_STREAMS_ADM.MAINTAIN_TABLESPACES( \n");
        sb.append("   tablespace_names             => t_names, \n");
        sb.append("   source_directory_object       => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSourceDirectoryObject(),true)+"', \n");
        sb.append("   destination_directory_object  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestDirectoryObject(),true)+"', \n");
        sb.append("   destination_database          => '" + quoteLiteral(ttsBean.getDestGlobalName()) + "' , \n");
        
        // The mode string chooses the script arguments. "0" sets setup_streams true and adds no
        // script. "1" sets setup_streams true and also writes a script into the source directory
        // object. "2" sets setup_streams false and only writes the script. Any other value adds
        // none of these three arguments.
        String geneScript = ttsBean.getGenerateScript();
        
        if(geneScript.equals("0"))
            sb.append("   setup_streams                 => true, \n");
        else if(geneScript.equals("1")){
            sb.append("   setup_streams                 => true, \n");
            sb.append("   script_name                    => '" + quoteLiteral(ttsBean.getScriptName())+"', \n");
            sb.append("   script_directory_object        => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSourceDirectoryObject(),true)+"', \n");
        }    
        else if(geneScript.equals("2")){
            sb.append("   setup_streams                 => false, \n");
            sb.append("   script_name                    => '" + quoteLiteral(ttsBean.getScriptName()) + "', \n");
            sb.append("   script_directory_object        => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSourceDirectoryObject(),true)+"', \n");
        }

        sb.append("   dump_file_name                 => '" + quoteLiteral(ttsBean.getDumpFileName()) + "', \n");
        // The capture, propagation and apply names come straight from the bean. The queue names
        // below are derived from the capture and apply names, matching the queues the setup
        // scripts create.
        sb.append("   capture_name                  => '" + StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName(),true) + "', \n");
        sb.append("   propagation_name              => '"+ StreamsRemoteHelper.prepForSQL(ttsBean.getPropagateName(),true)+"', \n");
        sb.append("   apply_name                    => '" + StreamsRemoteHelper.prepForSQL(ttsBean.getApplyName(),true)+"', \n");
        sb.append("   source_queue_name             => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName() + "_Q",true)+"', \n");
        // In one-way mode the destination queue is destStrmUser.applyName_Q. In bidirectional mode
        // it is named after the capture name instead, e.g. capture CAP and destination user D give
        // D.CAP_Q.
        if(!ttsBean.isBiReplication())
            sb.append("   destination_queue_name        => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL(ttsBean.getApplyName() + "_Q",true)+"', \n");
        else
            sb.append("   destination_queue_name        => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName() + "_Q",true)+"', \n");  
        
        sb.append("   log_file                      => '" + quoteLiteral(ttsBean.getLogFileName())+ "', \n");

        // This argument is the last one and closes the MAINTAIN_TABLESPACES call with ");".
        if(ttsBean.isBiReplication())
            sb.append("   bi_directional                => true); \n");
        else
            sb.append("   bi_directional                => false); \n");

        sb.append("END; \n");
        // The slash runs the DECLARE block; only after it can the closing progress block be parsed
        // as a separate statement.
        sb.append("/ \n");

        sb.append("BEGIN \n");
        sb.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message => Replicated tablespaces from " + quoteLiteral(src_db) + " to " + quoteLiteral(dest_db) + " and setup streams successfully!!! ***');\n");
        sb.append("END; \n");
        sb.append("/");
        sb.append("\n");

        return new String(sb);
    }

    /**
     * Prepares the bean and fills 17 job parameters: paths, the connect string, credentials,
     * target, the two setup scripts with their flags, and the replication script. It then
     * schedules a "ReplicateTTS" job on a single target and returns the job ids from JobManager.
     * Any failure is logged at debug level and rethrown unchanged.
     */
    public String[] executeScriptsNow(TTSBean ttsBean, PageInfo pageInfo, EMConnection conn, String targetName, ScheduleBean scheduleBean, String subTime) throws Exception{

        // Preparing here, before getReplicateSQL is called below, satisfies that method's
        // requirement for a prepared bean.
        if (!ttsBean.isPrepared())
            ttsBean.prepareDataForSQLGeneration(pageInfo,conn);

        DBDescriptor destDescriptor = ttsBean.getDestDescriptor();

        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext sContext = pageInfo.getServletContext();
        OracleConnection con = null;
        // This placeholder array is replaced by whatever scheduleJob returns.
        String[] jobIds = new String[2];
        String dummySql = "set serverout on; \n select sysdate from dual;";
        try{

            Target[] jobTarget = new Target[1];
            // The target type comes from the request parameter "type", and the same value is
            // passed again as the target_type job argument.
            jobTarget[0] = new Target(targetName, request.getParameter("type"));
            
            // The job's database login is the current EM connection's own user and password, not
            // the Streams admin.
            String userName = conn.getUsername();
            String password = conn.getPassword();
            String host_username = ttsBean.getHostUsername();
            String host_password = ttsBean.getHostPassword();
            String connect_string = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+ destDescriptor.getHostName() + ")(PORT=" + destDescriptor.getPort() + ")))(CONNECT_DATA=(" + ttsBean.retToken() + "=" + destDescriptor.getServiceName()+ ")(server=DEDICATED)))";

            // Index 0 of the returned info is used for both emdroot and oracle_home, and index 1
            // as the SID; the lookup is keyed by the request's "target" parameter.
            String[] src_db_info = StreamSetupCommandHandler.getInstance().getSrcDBInfo(pageInfo.getServletRequest().getParameter("target"),pageInfo);
                
            //EMD_DIRECTORY and ORACLE_HOME is the same

            //Set the input arguments.
            Parameter[] inputArgs = new Parameter[17];
            inputArgs[0] = new Parameter("emdroot", src_db_info[0]);
            inputArgs[1] = new Parameter("oracle_home", src_db_info[0]); //oracle home
            inputArgs[2] = new Parameter("oracle_sid", src_db_info[1]); //oracle sid
            inputArgs[3] = new Parameter("connect_string", connect_string); // connect string
            inputArgs[4] = new Parameter("db_user", userName);
            inputArgs[5] = new Parameter("db_password", password); //db password for db_user
            // A sys login gets "as SYSDBA" as its role text; any other user gets a single space,
            // so the argument is never empty.
            if(userName.equalsIgnoreCase("sys"))    
                inputArgs[6] = new Parameter("db_role", "as SYSDBA");      //SYSDBA or blank
            else
                inputArgs[6] = new Parameter("db_role", " ");     //SYSDBA or blank
            inputArgs[7] = new Parameter("host_username", host_username); //host credentials
            inputArgs[8] = new Parameter("host_password", host_password); //host credentials
            inputArgs[9] = new Parameter("target_name", targetName);
            inputArgs[10] = new Parameter("target_type", request.getParameter("type"));
            
            // The create-admin and old-user-new-queue cases both send the generated script with
            // the flag true; getSrcUserSQL itself decides which statements the script holds.
            if(ttsBean.isSrcCreateAdmin()){
                inputArgs[11] = new Parameter("create_src_user_sql", getSrcUserSQL(ttsBean,pageInfo,conn));
                inputArgs[12] = new Parameter("create_src_strm_user", "true");
            }
            else if(ttsBean.getOldUserNewQueue()){
                inputArgs[11] = new Parameter("create_src_user_sql", getSrcUserSQL(ttsBean,pageInfo,conn));
                inputArgs[12] = new Parameter("create_src_strm_user", "true");
            }    
            else{
                // When nothing needs creating, a harmless query stands in for the script and the
                // flag is false.
                inputArgs[11] = new Parameter("create_src_user_sql", "select sysdate from dual");
                inputArgs[12] = new Parameter("create_src_strm_user", "false");
            }    

            if(ttsBean.isDestCreateAdmin()){
                inputArgs[13] = new Parameter("create_dest_user_sql", getDestUserSQL(ttsBean,pageInfo,conn));
                inputArgs[14] = new Parameter("create_dest_strm_user", "true");
            }
            else if(ttsBean.getOldUserNewQueue()){
                inputArgs[13] = new Parameter("create_dest_user_sql", getDestUserSQL(ttsBean,pageInfo,conn));
                inputArgs[14] = new Parameter("create_dest_strm_user", "true");
            }    

            else{
                inputArgs[13] = new Parameter("create_dest_user_sql", dummySql);
                inputArgs[14] = new Parameter("create_dest_strm_user", "false");
            }    

            inputArgs[15] = new Parameter("replicate_tts", "true"); 
            // Always sent, with replicate_tts fixed to true, so every submitted job includes the
            // replication step.
            inputArgs[16] = new Parameter("replicate_tts_sql", getReplicateSQL(ttsBean,pageInfo));
           
            // The connection used for scheduling comes from the ConnectionService for this
            // request, separate from the EMConnection passed in.
            con = ((ConnectionService) ServiceUtil.getService(sContext, ConnectionService.class.getName())).getConnection(request);
        
            Schedule sched = new ScheduleData(scheduleBean).getSchedule();

            // subTime, the job type name and the description are passed through as given.
            jobIds = JobManager.instance().scheduleJob(con,subTime,"ReplicateTTS","Streams TTS Replication Job",jobTarget,inputArgs,sched); 
            return jobIds;
        }
        catch (Exception e){
            // Only logs when debug is enabled; the exception is rethrown either way, so the caller
            // still sees the failure.
            if (s_log.isDebugEnabled())
                s_log.debug("TTSSQLGenerator => Error submitting job for TTS replication : " + e.toString());
            throw e;
        }
    }

    /**
     * Writes one standalone script that covers source setup, destination setup and replication.
     * Instead of embedding passwords, it asks for them up front with ACCEPT ... HIDE and refers to
     * them as &dba_pwd_src, &strm_pwd_src, &dba_pwd_dest and &strm_pwd_dest. It omits the progress
     * messages of the job scripts.
     */
    public String generateSaveSQL(TTSBean ttsBean,PageInfo pageInfo,EMConnection conn){
        StringBuffer sb = new StringBuffer();
        
        if (!ttsBean.isPrepared())
            ttsBean.prepareDataForSQLGeneration(pageInfo,conn);

        DBDescriptor destDescriptor = ttsBean.getDestDescriptor();
        String connectDescriptor = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+ destDescriptor.getHostName() + ")(PORT=" + destDescriptor.getPort() + ")))(CONNECT_DATA=(" + ttsBean.retToken() + "=" + destDescriptor.getServiceName()+ ")(server=DEDICATED)))";
        
        int streamUsers = 0;
        // Echo shows each statement as it runs, which serves in place of the progress messages.
        sb.append("set echo on;\n");
        
        // All prompts come before any connect. This is needed because the source-side link uses
        // &strm_pwd_dest before the destination section runs. A side creating an admin asks for
        // both the DBA and the new admin password; otherwise only the existing admin's password is
        // asked for.
        if(ttsBean.isSrcCreateAdmin()){
            // User names are written raw inside the prompt text, between double quotes within the
            // single-quoted prompt.
            sb.append(" ACCEPT dba_pwd_src PROMPT 'Enter Password of user \"" + ttsBean.getSrcSYSUser() + "\" to create Streams Admin at Source : '  HIDE  \n");
            sb.append(" ACCEPT strm_pwd_src PROMPT 'Enter Password of Streams Admin \"" + ttsBean.getSrcStrmUser() + "\" to be created at Source : '  HIDE \n");
            streamUsers = streamUsers+2;
        }  
        else{
            sb.append(" ACCEPT strm_pwd_src PROMPT 'Enter Password of Streams Admin \"" + ttsBean.getSrcStrmUser() + "\" at Source : '  HIDE  \n");
            streamUsers++;
        }    

        if(ttsBean.isDestCreateAdmin()){
            sb.append(" ACCEPT dba_pwd_dest PROMPT 'Enter Password of user \"" + ttsBean.getDestSYSUser() + "\" to create Streams Admin at Destination : ' HIDE  \n");
            sb.append(" ACCEPT strm_pwd_dest PROMPT 'Enter Password of Streams Admin \"" + ttsBean.getDestStrmUser() + "\" to be created at Destination : '  HIDE \n");
            streamUsers = streamUsers+2;
        }    

        else{
            sb.append(" ACCEPT strm_pwd_dest PROMPT 'Enter Password of Streams Admin \"" + ttsBean.getDestStrmUser() + "\" at Destination : '  HIDE \n");
            streamUsers++;
        }

        if(ttsBean.isSrcCreateAdmin()){
            // The same SYS-versus-other rule as getSrcUserSQL, with the password taken from the
            // accepted variable.
            if(ttsBean.getSrcSYSUser().equalsIgnoreCase("SYS"))
                sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcSYSUser(),true)+"/&dba_pwd_src as SYSDBA;\n"); 
            else
                sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcSYSUser(),true)+"/&dba_pwd_src;\n"); 

            sb.append("create user "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+" identified by &strm_pwd_src; \n");
            sb.append("\n");
            sb.append("grant DBA, IMP_FULL_DATABASE, EXP_FULL_DATABASE to "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+";\n");
            sb.append("\n");
            sb.append("BEGIN \n");
            sb.append("  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n");
            sb.append("    grantee => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"', \n");
            sb.append("    grant_privileges => true); \n");
            sb.append("END; \n");
            sb.append("/");
            sb.append("\n");
            sb.append("COMMIT; \n");
            // The new admin reconnects with the password entered at the prompt, so the link and
            // queue it creates are owned by it.
            sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"/&strm_pwd_src; \n"); 
            sb.append("set serverout on; \n");

            // The source-to-destination link uses the destination admin password from the prompt,
            // so the destination password must be known here even though the destination user is
            // created later in this script.
            sb.append("CREATE DATABASE LINK " + quoteIdentifier(ttsBean.getDestGlobalName()) + " connect to  " + StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser()) + " identified by &strm_pwd_dest using"); 
            sb.append(" '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+ ttsBean.getDestDescriptor().getHostName() + ")(PORT=" + ttsBean.getDestDescriptor().getPort() + ")))"); 
            sb.append("(CONNECT_DATA=(" + ttsBean.retToken() + "=" + ttsBean.getDestDescriptor().getServiceName()+ ")(server=DEDICATED)))';");
            sb.append("\n");

            sb.append("BEGIN \n");
            sb.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
            sb.append("    queue_table => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName() + "_QT",true)+"', \n");
            sb.append("    queue_name  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName() +"_Q",true)+"', \n");
            sb.append("    queue_user  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"'); \n");
            sb.append("END; \n");
            sb.append("/");
            sb.append("\n");
            sb.append("COMMIT;");
            sb.append("\n");
        }
        
        //adding the queue for the old user
        if(ttsBean.getOldUserNewQueue() && !ttsBean.isSrcCreateAdmin()){
            // The existing-admin queue case, with the same logic as getSrcUserSQL but using the
            // prompted password.
            sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"/&strm_pwd_src;"); 
            sb.append("\n");
            sb.append("BEGIN \n");
            sb.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
            sb.append("    queue_table => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName()+ "_QT",true)+"', \n");
            sb.append("    queue_name  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName()+"_Q",true)+"', \n");
            sb.append("    queue_user  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"'); \n");
            sb.append("END; \n");

            sb.append("/");
            sb.append("\n");
        }


        if(ttsBean.isDestCreateAdmin()){
            // The destination section mirrors getDestUserSQL: every connect appends @ and the
            // destination descriptor, and the passwords come from the prompted variables.
            if(ttsBean.getDestSYSUser().equalsIgnoreCase("SYS"))
                sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getDestSYSUser(),true)+"/&dba_pwd_dest@" + connectDescriptor + " as SYSDBA;\n"); 
            else
                sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getDestSYSUser(),true)+"/&dba_pwd_dest@" + connectDescriptor + ";\n"); 

            sb.append("create user "+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+" identified by &strm_pwd_dest;");  
            sb.append("\n");
            sb.append("grant DBA, IMP_FULL_DATABASE, EXP_FULL_DATABASE to "+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+";\n ");
            sb.append("\n");
            sb.append("BEGIN \n");
            sb.append("  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n");
            sb.append("    grantee => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"', \n");
            sb.append("    grant_privileges => true); \n");
            sb.append("END; \n");
            sb.append("/");
            sb.append("\n");
            sb.append("COMMIT;");
            sb.append("\n");
            
            sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"/&strm_pwd_dest@" + connectDescriptor + ";\n"); 
            sb.append("set serverout on; \n");

            // The reverse link to the source uses the prompted source admin password and the same
            // hard-coded SID key as in getDestUserSQL.
            sb.append("CREATE DATABASE LINK " + quoteIdentifier(ttsBean.getDBName()) + " connect to " + StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true) + " identified by ");
            sb.append("&strm_pwd_src using"); 
            sb.append(" '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+ ttsBean.getSourceDescriptor().getHostName() + ")(PORT=" + ttsBean.getSourceDescriptor().getPort() + ")))"); 

            sb.append("(CONNECT_DATA=(SID=" + ttsBean.getSourceDescriptor().getServiceName()+ ")(server=DEDICATED)))';");
            sb.append("\n");
            
            sb.append("BEGIN \n");
            sb.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
            sb.append("    queue_table => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getApplyName()+"_QT",true)+"', \n");
            sb.append("    queue_name  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getApplyName()+"_Q",true)+"', \n");
            sb.append("    queue_user  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"'); \n");
            sb.append("END; \n");
            sb.append("/");
            sb.append("\n");
        }


        // Runs only for an existing destination admin, adding the apply queue through the
        // destination connect string.
        if(ttsBean.getOldUserNewQueue() && !ttsBean.isDestCreateAdmin()){ 
            sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"/&strm_pwd_dest@" + connectDescriptor + ";\n");
            sb.append("BEGIN \n");
            sb.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
            sb.append("    queue_table => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getApplyName()+"_QT",true)+"', \n");
            sb.append("    queue_name  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getApplyName()+"_Q",true)+"', \n");
            sb.append("    queue_user  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"'); \n");
            sb.append("END; \n");
            sb.append("/");
            sb.append("\n");
        }


        // The script reconnects as the source admin before the replication part, because earlier
        // sections may have left the session on the destination database.
        sb.append("connect "+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"/&strm_pwd_src;"); 
        sb.append("\n");
        // Directory objects come from the selected datafiles, with the same numbering and
        // separator handling as getReplicateSQL.
        Vector sv = ttsBean.getSelectedDF();
        if(sv != null && !sv.isEmpty()){
            int size = sv.size();
            String EMStrmsDirObjPrefix = "EMStrmTbleSpceDir_";
            String EMStrmsDirObj = "";
            String dfPath = "";
            int lastSlashIndex = -1;
            for(int i=0;i<size;i++){
                EMStrmsDirObj = EMStrmsDirObjPrefix + i;
                String[] df = (String[])sv.elementAt(i);
                lastSlashIndex = df[1].lastIndexOf("/");
                if(lastSlashIndex == -1 )
                    lastSlashIndex = df[1].lastIndexOf("\\");
                dfPath = df[1].substring(0,lastSlashIndex);
                
                sb.append("create or replace directory "+StreamsRemoteHelper.prepForSQL(EMStrmsDirObj,true)+" AS '" + quoteLiteral(dfPath) + "'; \n"); 
            }
        }
       
        sb.append("DECLARE  \n");
        sb.append("    t_names DBMS_STREAMS_TABLESPACE_ADM.TABLESPACE_SET;\n");
        sb.append("BEGIN    \n");

        // Same non-null requirement and 1-based filling of t_names as getReplicateSQL.
        Vector tsVector = ttsBean.getSelectedTS();
       
        int tSize = tsVector.size();
        for(int i=1;i<=tSize;i++)
            sb.append("t_names(" + i + ") := '"+ StreamsRemoteHelper.prepForSQL((String)tsVector.elementAt(i-1),true) + "';\n");

        sb.append("DBMS_STREAMS_ADM.MAINTAIN_TABLESPACES( \n");
        sb.append("   tablespace_names             => t_names, \n");
        sb.append("   source_directory_object       => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSourceDirectoryObject(),true)+"', \n");
        sb.append("   destination_directory_object  => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestDirectoryObject(),true)+"', \n");
        sb.append("   destination_database          => '" + quoteLiteral(ttsBean.getDestGlobalName()) + "' , \n");
        
        String geneScript = ttsBean.getGenerateScript();
        
        // The same "0"/"1"/"2" mode mapping as getReplicateSQL; any other value adds none of the
        // script arguments.
        if(geneScript.equals("0"))
            sb.append("   setup_streams                 => true, \n");
        else if(geneScript.equals("1")){
            sb.append("   setup_streams                 => true, \n");
            sb.append("   script_name                    => '" + quoteLiteral(ttsBean.getScriptName()) + "', \n");
            sb.append("   script_directory_object        => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSourceDirectoryObject(),true)+"', \n");
        }    
        else if(geneScript.equals("2")){
            sb.append("   setup_streams                 => false, \n");
            sb.append("   script_name                    => '" + quoteLiteral(ttsBean.getScriptName()) + "', \n");
            sb.append("   script_directory_object        => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSourceDirectoryObject(),true)+"', \n");
        }

        sb.append("   dump_file_name                 => '" + quoteLiteral(ttsBean.getDumpFileName()) + "', \n");
        sb.append("   capture_name                  => '" + StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName(),true) + "', \n");
        sb.append("   propagation_name              => '"+ StreamsRemoteHelper.prepForSQL(ttsBean.getPropagateName(),true)+"', \n");
        sb.append("   apply_name                    => '" + StreamsRemoteHelper.prepForSQL(ttsBean.getApplyName(),true)+"', \n");
        sb.append("   source_queue_name             => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getSrcStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName() + "_Q",true)+"', \n");
        // The same one-way versus bidirectional choice of destination queue as getReplicateSQL.
        if(!ttsBean.isBiReplication())
            sb.append("   destination_queue_name        => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL(ttsBean.getApplyName() + "_Q",true)+"', \n");
        else
            sb.append("   destination_queue_name        => '"+StreamsRemoteHelper.prepForSQL(ttsBean.getDestStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL(ttsBean.getCaptureName() + "_Q",true)+"', \n");  
        
        sb.append("   log_file                      => '" + quoteLiteral(ttsBean.getLogFileName())+ "', \n");

        if(ttsBean.isBiReplication())
            sb.append("   bi_directional                => true); \n");
        else
            sb.append("   bi_directional                => false); \n");

        sb.append("END; \n");
        // The script ends right after the replication block runs, with no closing progress
        // message.
        sb.append("/ \n");

        return new String(sb);
    }


}
