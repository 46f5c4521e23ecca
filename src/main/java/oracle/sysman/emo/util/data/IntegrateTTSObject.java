/*
 * Builds and submits a job that imports transported tablespaces into a target database.
 * getJobParameters fills a fixed array of named job parameters from the inherited m_ttsAttributes
 * and target settings, and leaves the two script parameters without a value;
 * getLargeJobParameterNames and getLargeJobParameterValues then supply those scripts, built by
 * getRmanScript, getJobScript and getTablespaceRWScript as Perl calls that refer to other job
 * parameters through $variables. getJobParameters sets m_convert, which getRmanScript reads, so it
 * must run before the script values are built for the convert call to be chosen. main is a
 * command-line driver that opens connections, fills a TTSAttributes and calls submitJob.
 */
package oracle.sysman.emo.util.data;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Priority;

/**
 * Builds the parameters and scripts of the Integrate TTS job.
 */
public class IntegrateTTSObject extends TTSObject
{

    //Integrate TTS job type
    private final String INT_TTS_JOBTYPE = "IntegrateTTS";

    /**
     * Set to true by getJobParameters whenever copy_or_convert becomes convertDatafile, and read
     * by getRmanScript to pick the convert call over the copy call; nothing shown sets it back to
     * false.
     */
    boolean m_convert = false;

    public String getJobType()
    {
        return INT_TTS_JOBTYPE;
    }

    /**
     * Returns an array of job parameters.
     */
    public Parameter[] getJobParameters() throws Exception
    {
        // The array has exactly 28 slots, one per parameter, and every if/else below adds one
        // entry on each branch, so a new parameter needs size raised or the extra assignment
        // throws ArrayIndexOutOfBoundsException.
        int param = 0;
        int size = 28;
        Parameter[] jobParams = new Parameter[size];

        jobParams[param++] = new Parameter("host_username",
                                           getHostUserName());
        jobParams[param++] = new Parameter("host_password",
                                           getHostPassword());
        jobParams[param++] = new Parameter("db_username",
                                           getTargetUserName());
        jobParams[param++] = new Parameter("db_password",
                                           getTargetPassword());
        jobParams[param++] = new Parameter("db_role_suffix", getTargetRole());

        // Is the targetName a RACTarget?
        String refTargetName = RacTargetUtil.isRacInstance(getRepConnection(),
                                                           m_targetName,
                                                           m_targetType
                                                           );

        // Any non-null, non-empty string from isRacInstance sets is_rac to true; both null and the
        // empty string leave it false.
        String isRac = "false";
        if (refTargetName != null && !refTargetName.equals(""))
        {
            isRac = "true";
        }

        jobParams[param++] = new Parameter("is_rac", isRac);
        jobParams[param++] = new Parameter("job_name", m_ttsAttributes.jobName);

        // isDB10orHigher is checked three times here: for db_10_or_higher, for the copy_or_convert
        // mapping, and for whether real platform names are sent.
        if (isDB10orHigher())
            jobParams[param++] = new Parameter("db_10_or_higher", "true");
        else
            jobParams[param++] = new Parameter("db_10_or_higher", "false");

        // df_list always comes from the source file list, whichever of copy, convert or none is
        // chosen below.
        jobParams[param++] = new Parameter("df_list", 
                                           TTSUtil.vector2String(m_ttsAttributes.fromFileList));

        // On a 10-or-higher database either flag yields convertDatafile and sets m_convert, so
        // copyDatafile is never sent there; below 10, copy wins when both flags are set. E.g. copy
        // true and convert false gives convertDatafile on a 10 database but copyDatafile on a 9
        // one, and both false gives none.
        if (isDB10orHigher() &&
            (m_ttsAttributes.copyDatafile || m_ttsAttributes.convertDatafile))
        {
            jobParams[param++] = new Parameter("copy_or_convert",
                                               "convertDatafile");
            m_convert = true;
        }
        else
        if (m_ttsAttributes.copyDatafile)
        {
             jobParams[param++] = new Parameter("copy_or_convert",
                                                "copyDatafile");
        }
        else
        if (m_ttsAttributes.convertDatafile)
        {
            jobParams[param++] = new Parameter("copy_or_convert",
                                               "convertDatafile");
            m_convert = true;
        }
        else
        {
            jobParams[param++] = new Parameter("copy_or_convert",
                                               "none");
        }
        if (isDB10orHigher())
        {
            jobParams[param++] = new Parameter("from_platform",
                                               m_ttsAttributes.fromPlatform);
            jobParams[param++] = new Parameter("to_platform",
                                               m_ttsAttributes.toPlatform);
        }
        else
        {
            // Below 10 both platform parameters get the bundle's NA string for the current locale
            // instead of the attribute values. The bundle base name comes from the class loaded by
            // classForName and cached in the static jobsMsgClass on first use; a missing class
            // surfaces as NoClassDefFoundError.
            String NA = ResourceBundle.getBundle((jobsMsgClass == null
                                                  ? (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                                  jobsMsgClass).getName(), getLocale()).getString("NA");

            jobParams[param++] = new Parameter("from_platform", NA);
            jobParams[param++] = new Parameter("to_platform", NA);
        }

        jobParams[param++] = new Parameter("parallelism",
                                           m_ttsAttributes.parallelism);

        jobParams[param++] = new Parameter("ts_list",
                                           m_ttsAttributes.tablespaces);
        if (m_ttsAttributes.generateLog)
            jobParams[param++] = new Parameter("generate_log",
                                               "true");
        else
            jobParams[param++] = new Parameter("generate_log",
                                               "false");
        String logFile = "";

        // log_file_name is sent even when generateLog is false, because the Perl calls built in
        // getRmanScript and getJobScript always pass $log_file_name.
        jobParams[param++] = new Parameter("log_file_name",
                                           m_ttsAttributes.impLogfile);

        // The dump directory is paired with the fixed object name EM_TTS_DIR_OBJECT, the same name
        // getJobScript writes as directory= in the 10g import arguments.
        jobParams[param++] = new Parameter("directory_path",
                                           TTSObject.
                                           removeTrailingSlashForPerl(m_ttsAttributes.
                                           dumpfileDir));
        jobParams[param++] = new Parameter("directory_object_name",
                                           "EM_TTS_DIR_OBJECT");
        
        String removeTrailingSlashFromm_ttsAttributesdumpfileDir= TTSObject.
            removeTrailingSlashForPerl(m_ttsAttributes.dumpfileDir);

        String removeTrailingSlashFromdfDirsToCreate= TTSObject.
            removeTrailingSlashForPerl(m_ttsAttributes.dfDirsToCreate);

        String removeTrailingSlashFromdmpDirToCreate= TTSObject.
            removeTrailingSlashForPerl(m_ttsAttributes.dmpDirToCreate);
        
        String m_create_df_dirs=null;

        // Chooses create_df_dirs from the helper's results, where blank means null or only
        // whitespace: both directories non-blank gives them joined by a comma, exactly one
        // non-blank gives that one, and neither falls back to the dump file directory. E.g.
        // /u01/df and /u02/dmp give /u01/df,/u02/dmp; a blank datafile directory with /u02/dmp
        // gives /u02/dmp.
        if( (removeTrailingSlashFromdfDirsToCreate != null) && (!removeTrailingSlashFromdfDirsToCreate.trim().equals(""))){
            if((removeTrailingSlashFromdmpDirToCreate != null) && (!removeTrailingSlashFromdmpDirToCreate.trim().equals(""))){
                m_create_df_dirs=removeTrailingSlashFromdfDirsToCreate+","+removeTrailingSlashFromdmpDirToCreate;
            }
            else{
                m_create_df_dirs=removeTrailingSlashFromdfDirsToCreate;
            }
        }
        else if( (removeTrailingSlashFromdmpDirToCreate != null) && (!removeTrailingSlashFromdmpDirToCreate.trim().equals(""))){
            m_create_df_dirs=removeTrailingSlashFromdmpDirToCreate;
        }
        else{
            // take the dir where the dump file is located. 
            m_create_df_dirs=removeTrailingSlashFromm_ttsAttributesdumpfileDir;
        }

	        jobParams[param++] = new Parameter("create_df_dirs",
                                               m_create_df_dirs);
	
        // These fixed values feed $parse_errors and $smp_ignore, which the tts_import call built
        // in getJobScript passes on.
        jobParams[param++] = new Parameter("parse_errors", "true"); 
        jobParams[param++] = new Parameter("smp_ignore", "false"); 
        jobParams[param++] = new Parameter("oracle_home", m_oracleHome); 
        jobParams[param++] = new Parameter("oracle_sid", m_sid); 
        // The connect descriptor is built from the inherited m_host, m_port and m_sid.
        jobParams[param++] = new Parameter("tns_connect",
                                           getTNSDescriptor(m_host, m_port, m_sid));
        // Both script parameters are created with no value; their bodies come from
        // getLargeJobParameterValues under the same names.
        jobParams[param++] = new Parameter("rman_script");
        jobParams[param++] = new Parameter("tts_import_script");
        if (m_ttsAttributes.alterTablespaceRW)
            jobParams[param++] = new Parameter("make_ts_rw", "true");
        else
            jobParams[param++] = new Parameter("make_ts_rw", "false");

        if (m_ttsAttributes.dmpFileFormat10g)
            jobParams[param++] = new Parameter("dmpfile_format10g", "true");
        else
            jobParams[param++] = new Parameter("dmpfile_format10g", "false");
        
        /** Print the job parameters obtained */
        printJobParameters(jobParams);
        return jobParams;
    }

    /**
     * Names pair with getLargeJobParameterValues by index, slot 0 for the rman script and slot 1
     * for the import script, so both arrays must keep the same length and order.
     */
    protected String[] getLargeJobParameterNames()
    {
        String[] largeJobParamNames = new String[2];
        largeJobParamNames[0] = "rman_script";
        largeJobParamNames[1] = "tts_import_script";
        return largeJobParamNames;
    }

    protected String[] getLargeJobParameterValues()
    {
        String[] largeJobParamValues = new String[2];

        largeJobParamValues[0] = getRmanScript();
        // The tablespace read-write block is appended after the import call, so in the job script
        // it is reached only after tts_import.
        largeJobParamValues[1] = getJobScript() + getTablespaceRWScript();

        return largeJobParamValues;
    }

    //
    // Generate rman script
    //
    private String getRmanScript()
    {
        // Both list strings are joined with ::: and escaped as one value for a single-quoted Perl
        // argument; the other arguments stay Perl variables named like the job parameters. E.g.
        // lists giving a.dbf and b.dbf with m_convert false produce &do_copy('a.dbf:::b.dbf');
        String fromFiles = TTSUtil.vector2String(m_ttsAttributes.fromFileList);
        String toFiles = TTSUtil.vector2String(m_ttsAttributes.toFileList);

        StringBuffer script = new StringBuffer();

        // m_convert reflects the last getJobParameters call; if that has not run, the copy call is
        // emitted even when convertDatafile is set.
        if (m_convert)
        {
            // rman_convert();
            script.append("&rman_convert('TRUE'," +
                          "$from_platform, $to_platform, '" +
                          quoteForPerl(fromFiles + ":::" + toFiles) + "', " +
                          "$parallelism, $log_file_name);");
        }
        else
        {
            // do_copy();
            script.append("&do_copy('" + quoteForPerl(fromFiles + ":::" + toFiles) +  "');");
        }

        return script.toString();
    }

    /**
     * Escapes backslashes and single quotes so that the value can be
     * placed inside a single-quoted Perl string literal.
     */
    private static String quoteForPerl(String value)
    {
        // Null passes through as null. Each backslash or single quote gets a backslash in front
        // and every other character, newlines included, is copied as is; e.g. a'b\c becomes
        // a\'b\\c, which reads back as a'b\c inside '...'.
        if (value == null)
            return null;
        StringBuffer buf = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'')
                buf.append('\\');
            buf.append(c);
        }
        return buf.toString();
    }


    private String getTablespaceRWScript()
    {
        // Emits a Perl if block that calls make_ts_rw with $ts_list when $ts_rw matches TRUE in
        // any case; the test happens when the job script runs, not here.
        StringBuffer script = new StringBuffer();

        // check flag and call make_tablespace_rw()
        script.append("\n" + " if($ts_rw =~ /TRUE/i) " + "\n")  
              .append("{" + "\n")  
              .append(" " + " &make_ts_rw($ts_list);" + "\n")  
              .append("}" + "\n");

        return script.toString();
    }

    public String getJobScript()
    {
        StringBuffer script = new StringBuffer();
        String dumpFile;
        String fromUsers;
        String toUsers;
                
        showTTSAttributes();
        /**
         * Use the destination datafile names if the
         * datafiles are copied or converted, otherwise
         * the source names.
         */
        String dataFiles;
        if (m_ttsAttributes.copyDatafile ||
            m_ttsAttributes.convertDatafile)
        {
            dataFiles = TTSUtil.vector2String(m_ttsAttributes.toFileList);
        }
        else
        {
            dataFiles = TTSUtil.vector2String(m_ttsAttributes.fromFileList);
        }

        // When the chosen list is blank and neither copy nor convert is set, the free-form
        // datafiles string is used instead; with copy or convert set, a blank destination list
        // stays blank.
        if ((dataFiles.trim().equals("")) && (!m_ttsAttributes.copyDatafile) && 
            (!m_ttsAttributes.convertDatafile))
            dataFiles = m_ttsAttributes.datafiles;
    
        // Two argument syntaxes: the 10g form finds the dump file by name through the
        // EM_TTS_DIR_OBJECT directory object and remaps schemas in one remap_schema value, while
        // the other form takes a full file path and separate fromuser and touser lists.
        if (m_ttsAttributes.dmpFileFormat10g) //10g
        {
            script.append(" dumpfile=" + m_ttsAttributes.dumpfileName)  
                  .append(" directory=EM_TTS_DIR_OBJECT") 
                  .append(" transport_datafiles=" + dataFiles);

            // Only a jobName equal to the empty string leaves job_name out.
            if (!"".equals(m_ttsAttributes.jobName))//not blank
                script.append(" job_name=" + m_ttsAttributes.jobName);

            if (m_ttsAttributes.generateLog)
                //just take the filename and not the whole path
                script.append(" logfile=" + getFileNameFromDir(m_ttsAttributes.impLogfile));

            if (m_ttsAttributes.remapSchema)
            {
                String fromToSchema = getFromToSchema();
                printTTSMesg("getJobScript: fromToSchema: " + fromToSchema);
                // getFromToSchema gives null when either schema list is null or empty, and then no
                // remap_schema is written.
                if (fromToSchema != null)
                {
                    script.append(" remap_schema=" + fromToSchema);
                }
            }
        }
        else //9i
        {
            // The directory and file name are joined with no separator added, e.g. /u02/dmp/ and
            // tts.dmp give /u02/dmp/tts.dmp, so dumpfileDir needs its trailing separator here.
            dumpFile = m_ttsAttributes.dumpfileDir + 
                       m_ttsAttributes.dumpfileName;
            script.append(" file=" + dumpFile)
                  .append(" transport_tablespace=y")
                  .append(" datafiles=" + dataFiles); 

            if (m_ttsAttributes.generateLog)
                script.append(" log=" + m_ttsAttributes.impLogfile); 

            if (m_ttsAttributes.remapSchema)
            {
                fromUsers = TTSUtil.vector2String(m_ttsAttributes.sourceSchemaName);
                toUsers = TTSUtil.vector2String(m_ttsAttributes.destinationSchemaName);

                // fromuser and touser are written together or not at all, only when both list
                // strings are non-null.
                if (fromUsers != null && toUsers != null)
                {
                    script.append(" fromuser=" + fromUsers)
                          .append(" touser=" + toUsers); 
                }
            }
        }

        // The whole argument string is escaped once and becomes the first quoted argument, e.g.
        // tts_import(' dumpfile=x.dmp directory=EM_TTS_DIR_OBJECT ...', $smp_ignore,
        // $generate_log, $parse_errors, $log_file_name); plus a newline; every option was appended
        // with a leading space, so the quoted text starts with one.
        String importArgs = script.toString();
        script = new StringBuffer("tts_import(\'").append(quoteForPerl(importArgs));

        script.append("', $smp_ignore, $generate_log, $parse_errors, $log_file_name);" + "\n"); 

        printTTSMesg(m_logger, Priority.DEBUG, getClass().getName(), " getJobScript()",
                     "script: " + script.toString());        

        
        return script.toString();
    }

    /**
     * Pairs source and destination names by index as source:destination, separated by commas, e.g.
     * [A, B] and [X, Y] give A:X,B:Y. The loop runs over the source size, so a shorter destination
     * list throws ArrayIndexOutOfBoundsException and extra destination entries are ignored.
     */
    private String getFromToSchema()
    {
        Vector sourceSchemaNames = m_ttsAttributes.sourceSchemaName;
        Vector destinationSchemaNames = m_ttsAttributes.destinationSchemaName;

        if (sourceSchemaNames == null || sourceSchemaNames.size() == 0 ||
            destinationSchemaNames == null || destinationSchemaNames.size() == 0)
           return null;
        else
        { 
           StringBuffer fromToSchema = new StringBuffer();
           for (int i = 0; i < sourceSchemaNames.size(); i++)
           {
              fromToSchema.append(sourceSchemaNames.elementAt(i))
                          .append(":")
                          .append(destinationSchemaNames.elementAt(i));
                          if (i < sourceSchemaNames.size() - 1)
                              fromToSchema.append(",");
                          
           }
           return fromToSchema.toString();
        }

    }

    /**
     * Takes 21 positional arguments in the order they are read below, plus two optional schema
     * arguments.
     */
    public static void main(String[] args)
    {
        String repConnStr = null;
        String targetConnStr = null;
        String hostUser = null;
        String targetDatabaseName = null;
        String targetDatabaseType = null;
        String databaseUserName = null;
        String databasePassword = null;
        String databaseRole = null;
        String dumpfileDir = null;
        String dumpfileName = null;
        String impLogfile = null;
        String jobName = null;
        String dfList = null;
        String fromFileList = null;
        String toFileList = null;
        String copyDatafile = null;
        String convertDatafile = null;
        String hostPassword = "";
        String remapSchema = null;
        String fromSchema = null;
        String toSchema = null;
        String repUser = null;
        String repPassword = null;
 
        int numarg = 0;
        int argc = args.length;

        // 21 arguments are required, the schemas are optional
        if (argc < 21)
        {
            printTTSMesg("Usage: $SRCHOME/emdw/bin/runclass em oracle.sysman.emo.util.data.tts.GenerateTTS " + " <Repository host:port:sid>" +
                                                                                                               " <Tar1get host:port:sid> " +
                                                                                                               " <hostUser>" +
                                                                                                               " <hostPassword>" +
                                                                                                               " <targetDatabaseName>" +
                                                                                                               " <targetDatabaseType>" +
                                                                                                               " <databaseUserName>" +
                                                                                                               " <databasePassword>" +
                                                                                                               " <databaseRole>" +
                                                                                                               " <dumpfileDir>" +
                                                                                                               " <dumpfileName>" + 
                                                                                                               " <impLogfile>" + 
                                                                                                               " <repUser>" + 
                                                                                                               " <repPassword>" + 
                                                                                                               " <jobName>" +
                                                                                                               " <df_list>" + 
                                                                                                               " <fromFileList>" + 
                                                                                                               " <toFileList>" +
                                                                                                               " <copyDatafile>" +
                                                                                                               " <convertDatafile>" +
                                                                                                               " <remapSchema>" +
                                                                                                               " (fromSchema)" +
                                                                                                               " (toSchema)");
            return;
        }

        repConnStr = args[numarg++];
        targetConnStr = args[numarg++];
        hostUser = args[numarg++];
        hostPassword = args[numarg++];
        targetDatabaseName = args[numarg++];
        targetDatabaseType = args[numarg++];
        databaseUserName = args[numarg++];
        databasePassword = args[numarg++];
        databaseRole = args[numarg++];
        dumpfileDir = args[numarg++];
        dumpfileName = args[numarg++];
        impLogfile = args[numarg++];
        repUser = args[numarg++];
        repPassword = args[numarg++];
        jobName = args[numarg++];
        dfList = args[numarg++];
        fromFileList = args[numarg++];
        toFileList = args[numarg++];
        copyDatafile = args[numarg++];
        convertDatafile = args[numarg++];
        remapSchema = args[numarg++];
        fromSchema = "";
        toSchema = "";

        // Each optional schema argument is read only if present and otherwise stays the empty
        // string.
        if (numarg < argc)
        {
            fromSchema = args[numarg++];    
        }
        if (numarg < argc)
        {
           toSchema = args[numarg++];
        } 
        // The echoed values leave out every password.
        StringBuffer buf = new StringBuffer();
        buf.append("\nrepConnStr: " + repConnStr)
           .append("\ntargetConnStr: " + targetConnStr)
           .append("\nhostUser: " + hostUser)
           .append("\ntargetDatabaseName: " + targetDatabaseName)
           .append("\ntargetDatabaseType: " + targetDatabaseType)
           .append("\ndatabaseUserName: " + databaseUserName)
           .append("\ndatabaseRole: " + databaseRole)
           .append("\ndumpfileDir: " + dumpfileDir)
           .append("\ndumpfileName: " + dumpfileName)
           .append("\nimpLogfile: " + impLogfile)
           .append("\njobName: " + jobName)
           .append("\ndf_list: " + dfList)
           .append("\nfromFileList: " + fromFileList)
           .append("\ntoFileList: " + toFileList)
           .append("\ncopyDatafile: " + copyDatafile)
           .append("\nconvertDatafile: " + convertDatafile);

        printTTSMesg(buf.toString());


        EMConnection conn = null;
        EMConnection dbConn = null;
        ConnectionFactory connFactory = new ConnectionFactory();

        // A failed connection is only logged; the method goes on to build and submit the job with
        // whatever connections were made.
        try
        {
            conn = (EMConnection) connFactory.createConnection(repConnStr,
                                                               repUser,
                                                               repPassword,
                                                               null);
            dbConn = (EMConnection) connFactory.createConnection(targetConnStr,
                                                               databaseUserName,
                                                               databasePassword,
                                                               databaseRole);
        }
        catch(SQLException ex)
        {
           printTTSMesg("Connection: SQLException: " + ex);
        }

        if (dbConn == null || conn == null)
            printTTSMesg("Null Target or Repository connection");
        try
        {
            TTSAttributes ttsAttributes;
            ttsAttributes = new TTSAttributes();
            // Platforms and parallelism are fixed here rather than taken from arguments, and
            // generateLog is always turned on.
            String fromPlatform = "Solaris[tm] OE (32-bit)";
            String toPlatform = "Linux IA (32-bit)";
            String parallelism = "1";

            // A copyDatafile of true in any case wins; convertDatafile is read only when copy is
            // not true, so at most one flag is set.
            if (copyDatafile.equalsIgnoreCase("true"))
                ttsAttributes.copyDatafile = true;
            else
            if (convertDatafile.equalsIgnoreCase("true"))
                ttsAttributes.convertDatafile = true;

            ttsAttributes.generateLog = true;
            ttsAttributes.jobName = jobName;
            ttsAttributes.fromPlatform = fromPlatform;
            ttsAttributes.toPlatform = toPlatform;
            ttsAttributes.fromFileList = TTSUtil.string2Vector(fromFileList);
            ttsAttributes.toFileList = TTSUtil.string2Vector(toFileList);
            ttsAttributes.parallelism = parallelism;
            ttsAttributes.datafiles = dfList;
            ttsAttributes.dumpfileDir = dumpfileDir;
            ttsAttributes.dumpfileName = dumpfileName;
            ttsAttributes.impLogfile = impLogfile; 

            if (remapSchema.equalsIgnoreCase("true"))
                ttsAttributes.remapSchema = true;

            IntegrateTTSObject ttsObject = new IntegrateTTSObject();

            ttsObject.init(dbConn, conn, targetDatabaseName, targetDatabaseType);

            ttsObject.setTargetUserName(databaseUserName);
            ttsObject.setTargetPassword(databasePassword);
            ttsObject.setTargetRole(databaseRole);
            ttsObject.setHostUserName(hostUser);

            ttsObject.setEMUserName(repUser);
            ttsObject.setHostPassword(hostPassword);
            // The same host password goes to both setHostPassword and setSecretHostPassword.
            ttsObject.setSecretHostPassword(hostPassword);
            ttsObject.setDBJobName(jobName);


            printTTSMesg("Submitting Integrate TTS Job...");
            ttsObject.submitJob(ttsAttributes);
        }
        catch(Exception ex)
        {
           printTTSMesg("Exception: " + ex);
           ex.printStackTrace();
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * it can be called inside the bundle lookup expression in getJobParameters with no try/catch.
     */
    static Class classForName (String clsName)
    {
        Class cls;
        try
        {
            cls = Class.forName (clsName);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return cls;
    }

    /**
     * Cache for the class whose name is the bundle base name; null until the first
     * getJobParameters call on a database below 10.
     */
    static Class jobsMsgClass;
}
