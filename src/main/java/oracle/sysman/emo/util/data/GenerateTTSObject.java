/*
 * Builds the parameter set and export arguments for a job of type GenerateTTS, which exports
 * transportable tablespaces, and offers a command-line entry point that fills in the attributes
 * and submits such a job. getJobParameters turns the inherited attribute object and the target
 * details into a fixed-size array of named parameters, choosing values by database version, and
 * records in m_convert whether datafiles are to be converted. getLargeJobParameterValue later
 * reads that flag to choose between an rman_convert call and a do_copy call over the from and to
 * file lists, so it relies on getJobParameters having run first on the same object. getJobScript
 * supplies the export arguments stored in export_script: a directory object for 10 and above, a
 * plain file path otherwise. main reads 22 arguments, opens repository and target connections,
 * configures an instance and calls submitJob.
 */
package oracle.sysman.emo.util.data;

import java.sql.SQLException;
import java.util.ResourceBundle;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rsc.inst.JobsMsg;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Priority;

//======================================================================================
//NAME
//      GenerateTTSObject.java
//
//DETAIL
//      Implement the GenerateTTSObject class, it generates job parameters for
//      Generate transportable tablespaces job and submit the job.
//
//======================================================================================
public class GenerateTTSObject extends TTSObject {
    private final String GEN_TTS_JOBTYPE = "GenerateTTS";
    /**
     * Set to true by getJobParameters when the copy_or_convert value is convertDatafile, and read
     * by getLargeJobParameterValue to choose which script call to build.
     */
    private boolean m_convert = false;

    public String getJobType() {
        return GEN_TTS_JOBTYPE;
    }

    public Parameter[] getJobParameters() throws Exception {
        // Every path below fills exactly 29 entries, because each branch adds one parameter, or
        // two for the platforms. Adding a parameter therefore means raising this count, or the
        // next assignment overflows the array.
        int numOfParameters = 29;
        int i = 0;
        Parameter[] parameters = new Parameter[numOfParameters];

        //1. host user, host password:
        parameters[i++] = new Parameter("host_username", getHostUserName());
        parameters[i++] = new Parameter("host_password", getHostPassword());

        //3. database user, password:
        parameters[i++] = new Parameter("db_username", getTargetUserName());
        parameters[i++] = new Parameter("db_password", getTargetPassword());
        parameters[i++] = new Parameter("db_role_suffix", getTargetRole());

        //4. determine if is rac instance:
        String clusterName = RacTargetUtil.isRacInstance(getRepConnection(), m_targetName, m_targetType);
        // Any non-empty cluster name marks the target as a cluster instance. A null or empty
        // result gives "false".
        String isRac = (((clusterName == null) || clusterName.equals("")) ? "false" : "true");

        parameters[i++] = new Parameter("is_rac", isRac);

        //5. db jobname
        parameters[i++] = new Parameter("job_name", m_ttsAttributes.jobName);

        //6. 9i or up/10 or up
        if (this.isDB901orHigher()) {
            parameters[i++] = new Parameter("db_9i_or_higher", "true");
        } else {
            parameters[i++] = new Parameter("db_9i_or_higher", "false");
        }

        if (this.isDB10orHigher()) {
            parameters[i++] = new Parameter("db_10_or_higher", "true");
        } else {
            parameters[i++] = new Parameter("db_10_or_higher", "false");
        }

        if (m_ttsAttributes.includeConstraints) {
            parameters[i++] = new Parameter("incl_constraints", "true");
        } else {
            parameters[i++] = new Parameter("incl_constraints", "false");
        }

        if (m_ttsAttributes.fullCheck) {
            parameters[i++] = new Parameter("full_check", "true");
        } else {
            parameters[i++] = new Parameter("full_check", "false");
        }

        //8. tablespace list
        parameters[i++] = new Parameter("ts_list", m_ttsAttributes.tablespaces);

        //10. copy datafile, datafile locations
        if (this.isDB10orHigher() &&
                (m_ttsAttributes.copyDatafile || m_ttsAttributes.convertDatafile)) { //to copy or convert
            //always convert for 10g/up
            parameters[i++] = new Parameter("copy_or_convert", "convertDatafile");
            m_convert = true;
        } else if (m_ttsAttributes.copyDatafile) {
            parameters[i++] = new Parameter("copy_or_convert", "copyDatafile");
        } else if (m_ttsAttributes.convertDatafile) {
            parameters[i++] = new Parameter("copy_or_convert", "convertDatafile");
            m_convert = true;
        } else {
            parameters[i++] = new Parameter("copy_or_convert", "none");
        }

        //12. from_platform, to_platform
        if (this.isDB10orHigher()) {
            parameters[i++] = new Parameter("from_platform", m_ttsAttributes.fromPlatform);
            parameters[i++] = new Parameter("to_platform", m_ttsAttributes.toPlatform);
        } else {
            ResourceBundle m_jobRB =
                        ResourceBundle.getBundle(JobsMsg.class.getName(), getLocale());
            String NA = m_jobRB.getString("NA");
            parameters[i++] = new Parameter("from_platform", NA);
            parameters[i++] = new Parameter("to_platform", NA);
        }

        //13. parallelism
        parameters[i++] = new Parameter("parallelism", m_ttsAttributes.parallelism);

        //14. alter tablespace RW
        if (m_ttsAttributes.alterTablespaceRW) {
            parameters[i++] = new Parameter("make_ts_rw", "true");
        } else {
            parameters[i++] = new Parameter("make_ts_rw", "false");
        }

        //15. generate log
        if (m_ttsAttributes.generateLog) {
            parameters[i++] = new Parameter("generate_log", "true");
        } else {
            parameters[i++] = new Parameter("generate_log", "false");
        }

        parameters[i++] = new Parameter("log_file_name", m_ttsAttributes.expLogfile);


        //export directory:
        parameters[i++] = new Parameter("directory_path", TTSObject.removeTrailingSlashForPerl(m_ttsAttributes.dumpfileDir));
        parameters[i++] = new Parameter("directory_object_name", "EM_TTS_DIR_OBJECT");

        //directory to create:
        //datafile dirs + dump file dir
        String dfDirsToCreate = TTSObject.removeTrailingSlashForPerl(m_ttsAttributes.dfDirsToCreate);
        String dmpDirToCreate = TTSObject.removeTrailingSlashForPerl(m_ttsAttributes.dmpDirToCreate);

        // The datafile directories come first, then the dump directory, joined by a comma. For
        // example, "/u01/df" and "/u02/dmp" give "/u01/df,/u02/dmp". If both are blank after
        // trimming, the dump file directory itself is used.
        String createDirsList = null;
        if (dfDirsToCreate == null || dfDirsToCreate.trim().equals("")) {
            if (dmpDirToCreate == null || dmpDirToCreate.trim().equals("")) {
                //nothing to create
                //use dumpfile dir
                createDirsList = TTSObject.removeTrailingSlashForPerl(m_ttsAttributes.dumpfileDir);
            } else {
                createDirsList = dmpDirToCreate;
            }
        } else {
            createDirsList = dfDirsToCreate;
            //append the dmpDirToCreate if any

            if (!(dmpDirToCreate == null || dmpDirToCreate.trim().equals(""))) {
                createDirsList = createDirsList + "," + dmpDirToCreate;
            }
        }
        parameters[i++] = new Parameter("create_df_dirs", createDirsList);


        parameters[i++] = new Parameter("parse_errors", "true");

        parameters[i++] = new Parameter("smp_ignore", "false");

        // getJobScript also logs the attributes and the resulting script at debug level.
        parameters[i++] = new Parameter("export_script", this.getJobScript());

        //target tns connect string
        parameters[i++] = new Parameter("oracle_home", m_oracleHome);
        parameters[i++] = new Parameter("oracle_sid", m_sid);
        // The connect descriptor is built from the host, port and SID of the target this object
        // was set up with.
        String tnsDescriptor =
                (getTNSDescriptor(m_host, m_port, m_sid));
        parameters[i++] = new Parameter("tns_connect", tnsDescriptor);

        //rman_script:
        parameters[i++] = new Parameter("rman_script");
        this.printJobParameters(parameters);
        return parameters;
    }

    /**
     * Names the one parameter whose value is supplied separately through
     * getLargeJobParameterValue, and matches the name-only entry that closes getJobParameters.
     */
    protected String getLargeJobParameterName() {
        return "rman_script";
    }

    /**
     * Joins the from and to file lists with ":::", escapes the result and wraps it in a call to
     * the Perl script. The call is rman_convert when m_convert is set and do_copy otherwise, so
     * getJobParameters must run first to set the flag.
     */
    protected String getLargeJobParameterValue() {
        String largeJobParamsValue =
                TTSUtil.vector2String(m_ttsAttributes.fromFileList);
        // The job splits this value on ":::" into the source list and the destination list, so
        // neither list may contain that sequence.
        largeJobParamsValue +=
                ":::"; //the seperator between From file list + To file list
        String toFileListStr = TTSUtil.vector2String(m_ttsAttributes.toFileList);
        largeJobParamsValue += toFileListStr;

        //build the actual rman script:
        String quotedParamsValue = escapePerlSingleQuoted(largeJobParamsValue);
        StringBuffer rmanScript = new StringBuffer();
        if (m_convert) {
            // With m_convert set, the output reads &rman_convert('FALSE',$from_platform,
            // $to_platform, '<lists>', $parallelism); and the $ names are left as literal Perl
            // variable references.
            rmanScript.append("&rman_convert('FALSE',$from_platform, $to_platform, '").append(quotedParamsValue).
                    append("', $parallelism);");
        } else {
            rmanScript.append("&do_copy(" + "'" + quotedParamsValue + "');");
        }

        return rmanScript.toString();

    }

    /**
     * Puts a backslash before each backslash and each single quote and copies every other
     * character unchanged. For example, a'b\c becomes a\'b\\c. An empty input gives an empty
     * result.
     */
    private static String escapePerlSingleQuoted(String value) {
        StringBuffer escaped = new StringBuffer(value.length());
        for (int k = 0; k < value.length(); k++) {
            char c = value.charAt(k);
            if (c == '\\' || c == '\'') {
                escaped.append('\\');
            }
            escaped.append(c);
        }
        return escaped.toString();
    }

    /**
     * Builds the export argument string, which starts with a space. For 10 and above it names the
     * dump file, the EM_TTS_DIR_OBJECT directory object and the tablespaces, adding job_name and
     * logfile when they apply. For older targets it gives a full file path with
     * transport_tablespace=y.
     */
    public String getJobScript() {
        StringBuffer script = new StringBuffer();
        String dumpFileNameDir = null;

        this.showTTSAttributes();

        if (this.isDB10orHigher()) {
            // For example, dump file x.dmp and tablespaces USERS give " dumpfile=x.dmp
            // directory=EM_TTS_DIR_OBJECT transport_tablespaces=USERS".
            script.append(" dumpfile=" + m_ttsAttributes.dumpfileName).
                    append(" directory=" +
                           "EM_TTS_DIR_OBJECT") //directory object, only 10g or above 
                    .append(
                    " transport_tablespaces=" + m_ttsAttributes.tablespaces);
            // The job name is added only when it is not the empty string.
            if (!"".equals(m_ttsAttributes.jobName)) {
                script.append(" job_name=" + m_ttsAttributes.jobName);
            }
            if (m_ttsAttributes.generateLog) {
                // Here expLogfile goes through getFileNameFromDir before use, while the older
                // branch below passes it unchanged as log=.
                script.append(" logfile=" +
                              getFileNameFromDir(m_ttsAttributes.expLogfile));
            }
        } else { //for 9i, no directory object support
            // No separator is inserted between the two parts, so "/exp/" and "x.dmp" give
            // "/exp/x.dmp", but "/exp" would give "/expx.dmp".
            dumpFileNameDir =
                    m_ttsAttributes.dumpfileDir + m_ttsAttributes.dumpfileName;
            script.append(" file=" + dumpFileNameDir).
                    append(" transport_tablespace=y")
                    .append(" tablespaces=" + m_ttsAttributes.tablespaces);
            if (m_ttsAttributes.generateLog) {
                script.append(" log=" + m_ttsAttributes.expLogfile);
            }
        }
        this.printTTSMesg(m_logger, Priority.DEBUG, this.getClass().getName(),
                          " getJobScript()", "script: " + script.toString());

        return script.toString();
    }


    /**
     * Command-line driver. It reads 22 positional arguments, logs every argument except the
     * passwords, connects to the repository and the target, and submits a Generate TTS job with a
     * fixed parallelism of 1 and with log generation turned on.
     */
    public static void main(String[] args) {
        String repConnStr;
        String targetConnStr;
        String hostUser;
        String hostPassword;
        String targetDatabaseName;
        String targetDatabaseType;
        String databaseUserName;
        String databasePassword;
        String databaseRole;
        String dumpfileDir;
        String dumpfileName;
        String expLogFile;
        String repUser;
        String repPassword;
        String jobName;
        String tsList;
        String fromFileList;
        String toFileList;
        String copyDatafile;
        String convertDatafile;
        String includeConstraints;
        String fullCheck;

        int arg_idx = 0;
        // Exactly 22 arguments are read below, at indexes 0 to 21, so fewer than 22 would fail on
        // array access. That case is stopped here with a usage message.
        if (args.length < 22) {
            TTSObject.printTTSMesg("Usage: $SRCHOME/emdw/bin/runclass em oracle.sysman.emo.util.data.tts.GenerateTTSObject  <Repository host:port:sid> <Target host:port:sid> " +
                                   " <hostUser>" +
                                   " <hostPassword> <targetDatabaseName> <targetDatabaseType> <databaseUserName> <databasePassword>" +
                                   " <databaseRole> <dumpfileDir>" +
                                   " <dumpfileName> <repUser> <repPassword> <jobName> "
                                   + "<ts_list> <from_file_list>" +
                                   " <to_file_list>");
            return;
        }

        //command line parameters
        repConnStr = args[arg_idx++];
        targetConnStr = args[arg_idx++];
        hostUser = args[arg_idx++];
        hostPassword = args[arg_idx++];
        targetDatabaseName = args[arg_idx++];

        targetDatabaseType = args[arg_idx++];
        databaseUserName = args[arg_idx++];
        databasePassword = args[arg_idx++];
        databaseRole = args[arg_idx++];
        dumpfileDir = args[arg_idx++];

        dumpfileName = args[arg_idx++];
        expLogFile = args[arg_idx++];
        repUser = args[arg_idx++];
        repPassword = args[arg_idx++];
        jobName = args[arg_idx++];
        tsList = args[arg_idx++];

        fromFileList = args[arg_idx++];
        toFileList = args[arg_idx++];
        copyDatafile = args[arg_idx++];
        convertDatafile = args[arg_idx++];
        includeConstraints = args[arg_idx++];

        fullCheck = args[arg_idx++];

        StringBuffer mesg = new StringBuffer();
        mesg.append("\nrepConnStr: " + repConnStr).
                append("\ntargetConnStr: " + targetConnStr).
                append("\nhostUser: " + hostUser).
                append("\ntargetDatabaseName: " + targetDatabaseName).
                append("\ntargetDatabaseType: " + targetDatabaseType).
                append("\ndatabaseUserName: " + databaseUserName).
                append("\ndatabaseRole: " + databaseRole).
                append("\ndumpfileDir: " + dumpfileDir).
                append("\ndumpfileName: " + dumpfileName).
                append("\nexpLogFile: " + expLogFile).
                append("\njobName: " + jobName).
                append("\nts_list: " + tsList).
                append("\nfromFileList: " + fromFileList).
                append("\ntoFileList: " + toFileList).
                append("\ncopyDatafile: " + copyDatafile).
                append("\nconvertDatafile: " + convertDatafile).
                append("\nincludeConstraints: " + includeConstraints).
                append("\nfullCheck: " + fullCheck);
        TTSObject.printTTSMesg(mesg.toString());

        //connection to the target, repository
        EMConnection repConnection = null;
        EMConnection targetConnection = null;
        ConnectionFactory connFactory = new ConnectionFactory();
        try //for connection
        {
            // The repository connection is opened with no role, and the target connection with the
            // given database role. A SQLException from either call is printed here.
            repConnection =
                    (EMConnection)connFactory.createConnection(repConnStr, repUser,
                                                               repPassword,
                                                               null/*don't set role for repository connection*/);
            targetConnection =
                    (EMConnection)connFactory.createConnection(targetConnStr,
                                                               databaseUserName,
                                                               databasePassword,
                                                               databaseRole);
        } catch (SQLException se) {
            TTSObject.printTTSMesg("Connection: SQLException: " + se);
        }
        if ((targetConnection == null) || (repConnection == null)) {
            TTSObject.printTTSMesg("Null Target or Repository connection");
        }
        try {
            TTSAttributes ttsAttributes = new TTSAttributes();

            String parallelism = "1";
            //then construct
            if (includeConstraints.equalsIgnoreCase("true")) {
                ttsAttributes.includeConstraints = true;
            }
            if (fullCheck.equalsIgnoreCase("true")) {
                ttsAttributes.fullCheck = true;
            }
            ttsAttributes.generateLog = true;

            // When both copy and convert are "true", only copyDatafile is set. On a 10 or higher
            // target, getJobParameters still turns either flag into a conversion.
            if (copyDatafile.equalsIgnoreCase("true")) {
                ttsAttributes.copyDatafile = true;
            } else if (convertDatafile.equalsIgnoreCase("true")) {
                ttsAttributes.convertDatafile = true;
            }
            // The source and destination platforms are fixed values here and are sent to the job
            // only for 10 and higher targets.
            String fromPlatform = "Linux IA (32-bit)";
            String toPlatform = "Microsoft Windows IA (32-bit)";
            ttsAttributes.jobName = jobName;
            ttsAttributes.fromPlatform = fromPlatform;
            ttsAttributes.toPlatform = toPlatform;
            // The raw from list is kept in datafiles. Both lists are also split into vectors,
            // which getLargeJobParameterValue joins again.
            ttsAttributes.datafiles = fromFileList;

            ttsAttributes.fromFileList = TTSUtil.string2Vector(fromFileList);
            ttsAttributes.toFileList = TTSUtil.string2Vector(toFileList);
            ttsAttributes.parallelism = parallelism;
            ttsAttributes.tablespaces = tsList;

            ttsAttributes.dumpfileDir = dumpfileDir;
            ttsAttributes.dumpfileName = dumpfileName;
            ttsAttributes.expLogfile = expLogFile;

            GenerateTTSObject genTTSObject = new GenerateTTSObject();
            // init binds the connections and the target name and type. It comes before the
            // credential setters, and submitJob comes last with the attributes built above.
            genTTSObject.init(targetConnection,
                              repConnection, targetDatabaseName,
                              targetDatabaseType);


            genTTSObject.setTargetUserName(databaseUserName);
            genTTSObject.setTargetPassword(databasePassword);
            genTTSObject.setTargetRole(databaseRole);
            genTTSObject.setHostUserName(hostUser);
            genTTSObject.setHostPassword(hostPassword);
            genTTSObject.setSecretHostPassword(hostPassword);

            genTTSObject.setDBJobName(jobName);
            TTSObject.printTTSMesg("Submitting Generate TTS Job...");
            genTTSObject.submitJob(ttsAttributes);
        }

        //all kinds of exceptions
        catch (Exception ce) {
            TTSObject.printTTSMesg("Exception: " + ce);
            ce.printStackTrace();
        }
        finally {
            // The target connection is closed before the repository connection. A SQLException
            // raised while closing either one is ignored.
            try {
                if (targetConnection != null) {
                    targetConnection.close();
                }
                if (repConnection != null) {
                    repConnection.close();
                }
            } catch (SQLException se) {
            }
        }
    }
}
