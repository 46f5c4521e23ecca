/*
 * Runs an import in SHOW mode on a target host through a remote agent operation and parses what it
 * prints. init stores the repository connection, the target and the host login. doImport builds a
 * Perl script that loads import.pl, sets home, SID and options, and calls import with the database
 * login. It sends the script as standard input to the agent's perl and keeps a reader over the
 * remote output. readImportLogFile must follow doImport: it consumes that reader, collects
 * schemas, tables, skipped tables and ORA-/IMP- error lines, and returns one list chosen by read
 * type. main drives the whole sequence from the command line.
 */
package oracle.sysman.emo.util.data;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class does the importing in the target agent from the (Exported) dump file.
 *
 *
**/

public class ImportRead extends DBVerify
{
    // Log4j logger
    private static final Category m_logger = Category.getInstance("em.jobs.datapump");

    private static final int BUFFERSIZE = (32 * 1024);

    // expected Database connection
    private Connection repConn = null;

    // database being operated upon
    private String targetName = null;

    // type of target
    private String targetType = null;

    // hosts username/password
    private String hostUsername = null;
    private String hostPassword = null;

    // name of temp dest URL
    private String tempDestURL = null;

    // buffered reader containing output of import
    private BufferedReader reader = null;

    /**
     * Must be called before doImport, which returns without doing anything if targetName or
     * targetType is still null.
     */
    public void init(Connection repConn, String targetName, String targetType, String hostUsername,
                     String hostPassword)
    {
        this.targetName = targetName;
        this.targetType = targetType;

        this.hostUsername = hostUsername;
        this.hostPassword = hostPassword;

        this.repConn = repConn;
    }

    public void doImport(String dbUserName, String password, String sourceDumpFile,
                         String oracleHome, String oracleSid, String role) throws Exception
    {
        doImport(dbUserName, password, sourceDumpFile, oracleHome, oracleSid, role,false);
    }
    
    /**
     * Only starts the remote operation; the output is read later, when readImportLogFile pulls
     * from the stored reader. Failures in creating the agent client or starting the operation are
     * logged and rethrown.
     */
    public void doImport(String dbUserName, String password, String sourceDumpFile,
                         String oracleHome, String oracleSid, String role, boolean transportableTablespace) throws Exception
    {
        BufferedReader stdResult = null;

        String cmd0 = null;
        String cmd1 = null;

        // When no target has been set, reader keeps its old value; if it was never set,
        // readImportLogFile later returns null.
        if (null == targetName || null == targetType)
        {
            return;
        }

        StringBuffer perlScriptBuff = new StringBuffer();
        // With dump file exp.dmp the options are SHOW=y FULL=y FILE=exp.dmp, or in the
        // transportable form SHOW=y TRANSPORT_TABLESPACE=y FILE=exp.dmp with a leading space,
        // where FULL is dropped.
        String script = "SHOW=y FULL=y FILE=" + sourceDumpFile;
        
        if(transportableTablespace) {
            script = " SHOW=y" + " TRANSPORT_TABLESPACE=y FILE=" + sourceDumpFile;
        }
        perlScriptBuff.append("require \"$ENV{EMDROOT}/sysman/admin/scripts/db/dataUtilities/import.pl\";\n");
        // Every value placed between Perl double quotes is first passed through
        // ExportBean.getEscapedOutputForPerl.
        perlScriptBuff.append("$oracle_home = \"" + ExportBean.getEscapedOutputForPerl(oracleHome)
                              + "\";\n");
        perlScriptBuff.append("$oracle_sid = \"" + ExportBean.getEscapedOutputForPerl(oracleSid)
                              + "\";\n");
        perlScriptBuff.append("$script = \"" + ExportBean.getEscapedOutputForPerl(script)
                              + "\";\n");
        perlScriptBuff.append("$generate_log = \"true\";\n");
        perlScriptBuff.append("$parse_errors = \"false\";\n");

        // credentials are left out of the logged script
        int scriptLengthWithoutCredentials = perlScriptBuff.length();

        // The import call carrying the database login is appended after the length was recorded,
        // so the debug log below prints only the text before it.
        perlScriptBuff.append("import(\"" + ExportBean.getEscapedOutputForPerl(dbUserName)
                              + "\", \"" + ExportBean.getEscapedOutputForPerl(password)
                              + "\", \"" + ExportBean.getEscapedOutputForPerl(role)
                              + "\");\n");

        // Build the command string and args and script
        String command = "%perlbin%/perl";
        // perl gets one empty argument and reads its script from standard input; the %perlbin%
        // placeholder is passed on unchanged.
        String[] commandArgs = {""};
        
        if (m_logger.isEnabledFor(org.apache.log4j.Priority.DEBUG))
        {
            m_logger.debug("ImportRead: doImport: TargetName: " + targetName);
            m_logger.debug("ImportRead: doImport: TargetType: " + targetType);
            m_logger.debug("ImportRead: doImport: Oraclehome: " + oracleHome);
            m_logger.debug("ImportRead: doImport: OracleSid: " + oracleSid);
            m_logger.debug("ImportRead: doImport: UserName:" + hostUsername);
            m_logger.debug("ImportRead: doImport: command:" + command);
            m_logger.debug("ImportRead: doImport: script:"
                           + perlScriptBuff.substring(0, scriptLengthWithoutCredentials));
        }

        EMDClient emdClient = null;
        try
        {
            // Create a connection to remoteoperation
            emdClient = this.createRemoteEMDClient(repConn, targetName, targetType);

            // The perl script is passed as standard input
            ByteArrayInputStream stdinArgument = new ByteArrayInputStream(perlScriptBuff.toString().getBytes());

            // Call the remoteOperation routine with appropriate args.
            RemoteOperationInputStream stdoutPipe = null;
            // Only the standard-output stream of the remote operation is kept.
            stdoutPipe = emdClient.remoteOperation(hostUsername, hostPassword, command, commandArgs,
                                                   stdinArgument);

            // The script bytes above and this reader both use the platform default charset.
            InputStreamReader converter = new InputStreamReader(stdoutPipe);
            reader = new BufferedReader(converter);
        }
        catch (Exception e)
        {
            if (m_logger.isEnabledFor(org.apache.log4j.Priority.ERROR))
            {
                m_logger.error("ImportRead: doImport: " + e);
            }

            throw e;
        }
    }


    /**
     * Returns the same reader that readImportLogFile consumes, so lines read through one are gone
     * for the other.
     */
    public BufferedReader getLogFileContents()
    {
        return reader;
    }
    
    /**
     * Reads the output to its end, so it yields data once per doImport; a second call finds the
     * stream exhausted and returns empty lists. Returns null when no reader exists.
     */
    public Vector readImportLogFile(String type) throws Exception
    {
        String exportVersion = "";
        String expConnect = "";
        String schemaName = "";
        // ORA Errors
        String oraErrors = "";
        String IMPErrors = "";     

        Vector schemaList = new Vector();
        Vector importTableNames = new Vector();
        Vector userSchemaList = new Vector();
        Vector skippedTableNames = new Vector();
        Vector errorValues  = new Vector();
        

        String endString = "";

        if (null == reader)
        {
            if (m_logger.isEnabledFor(org.apache.log4j.Priority.ERROR))
            {
                m_logger.error("ImportRead: readImportLogFile: No Output From Agent\n");
            }

            return null;
        }

        try
        {
            String line;

            while ((line = reader.readLine()) != null)
            {

                // Each trimmed line is tested against every pattern below, not just the first that
                // matches, so one line can feed several lists.
                String s = line.trim();

                // Parse Export Version Information :EXPORT:V08.01.07ORACLE8iEXPOR
                int startIndex1 = s.indexOf("EXPORT:V");

                // Each marker test here and below uses indexOf greater than zero, so a marker at
                // the very start of the trimmed line is not taken.
                if (startIndex1 > 0)
                {
                    int startIndex2 = "EXPORT:V".length() + startIndex1;
                    int endIndex = s.substring(startIndex2).indexOf(" ");

                    if (endIndex > 0)
                    {
                        // The version is the text after EXPORT:V up to the next space: x
                        // EXPORT:V08.01.07 y gives 08.01.07. If no space follows, or the space
                        // comes right after the marker, the value stays unchanged.
                        exportVersion = s.substring(startIndex2, startIndex2 + endIndex);
                    }
                }

                // Schema whose objects are being imported
                startIndex1 = s.indexOf("importing");

                if (startIndex1 > 0)
                {
                    // For the line . importing SCOTT's objects into SCOTT, the text is cut at
                    // objects and then at 's, giving SCOTT; a match with no 's makes substring
                    // throw, which ends the read through the catch below.
                    String importing = s.substring(startIndex1 + "importing".length()); // " SYSMAN's objects into SYSMAN";
                    startIndex1 = importing.indexOf("objects");

                    if (startIndex1 > 0)
                    {
                        schemaName = importing.substring(0, startIndex1).trim(); //"SYSMAN 's"
                        schemaName = schemaName.substring(0, schemaName.indexOf("'s"));

                        // check for CAP vs Non Cap processing
                        if(schemaName.toUpperCase() != schemaName)
                           schemaName = "\"" + schemaName + "\"" ;                
                        
                        // schemaList keeps each schema once, in first-seen order, and never SYS.
                        if ((!schemaList.contains(schemaName))
                                && !schemaName.equalsIgnoreCase("SYS"))
                        {
                            schemaList.add(schemaName);
                        }
                    }
                }


                // For ALTER SCHEMA
                if (s
                        .indexOf("\"ALTER SCHEMA =") > 0)
                {
                    // ALTER SCHEMA ="SRC_SCHEMA" RENAME TO "SRC_SCHEMA_TARGET"
                    String alterSchema = s.substring("\"ALTER SCHEMA = ".length() + 1); // "=\"SRC_SCHEMA\" RENAME TO \"SRC_SCHEMA_TARGET

                    // The text after the fixed-length prefix is split on double quotes; its first
                    // token, trimmed, becomes the current schema.
                    StringTokenizer st = new StringTokenizer(alterSchema, "\"");

                    if (st.hasMoreTokens())
                    {
                        schemaName = st.nextToken();

                        if (null != schemaName)
                        {
                            schemaName = schemaName.trim();

                            
                        }

                        // expConnect records the schema behind the @EXP_CONNECT@ marker but is
                        // used only in the debug log.
                        expConnect = "\"@EXP_CONNECT@\"" + "." + schemaName;
                    }
                }
                
                // CREATE TABLE lines are credited to the schema from the most recent importing or
                // ALTER SCHEMA line, so the order of the output lines matters.
                if (s.indexOf("CREATE TABLE") > 0)
                {
                    // get the string as CREATE TABLE "tablesfile1" (COL NUMBER)
                    // remove first part
                    String createTable = s.substring("CREATE TABLE".length());
                    int index  = createTable.indexOf("\"");
                    if(index > 0)
                    {
                        String quoted = createTable.substring(index + 1);
                        int secondQuote = quoted.indexOf("\"");
                        // if only one quote found condition does nt hold
                        if (secondQuote > 0)
                        {
                            // Parse to Get "tablesfile1" without quotes
                            String tableName = quoted.substring(0, secondQuote);
                            if (!(schemaName == "") && !schemaName.equalsIgnoreCase("SYS"))
                            {
                                // check for CAP vs Non Cap processing
                                if(tableName.toUpperCase() != tableName)
                                    tableName = "\"" + tableName + "\"" ;                
                                                                
                                // Entries have the form SCOTT.EMP, and unlike the schema lists the
                                // same entry can be added twice; userSchemaList gets only schemas
                                // that contributed a table.
                                importTableNames.add(schemaName + "." + tableName);
                                
                                if (!userSchemaList.contains(schemaName)
                                    && !schemaName.equalsIgnoreCase("SYS"))
                                {
                                    userSchemaList.add(schemaName);
                                }
                            }
                        }                    
                    }
                }
                
                // Skipped tables, e.g.
                // skipping table "POffeDrApplLiSetCol"
                startIndex1 = s.indexOf("skipping table");
                if(startIndex1 > 0)
                {
                    // The first quote-delimited token is discarded and the second is taken as the
                    // name, prefixed with the current schema; skippedTableNames is only written to
                    // the debug log.
                    String skipped = s.substring(startIndex1 + 1); // skipping table "POffeDrApplLiSetCol
                    StringTokenizer st = new StringTokenizer(skipped, "\"");
                    if (st.hasMoreTokens())
                    {
                        // skip the text before the quoted table name
                        st.nextToken();
                        String tableName = st.nextToken();
                        skippedTableNames.add(schemaName + "." + tableName);                          
                    }                    
                }

                if (s.startsWith("ORA-0"))
                {
                    // ORA and IMP lines share one list, errorValues: a line starting ORA-0 is
                    // stored as "@ORA_ERROR@"." followed by the line, IMP-0 lines likewise with
                    // @IMP_ERROR@, and an identical line is kept once.
                    oraErrors = "\"@ORA_ERROR@\"" + "." + "\"" + s;
                    if(!errorValues.contains(oraErrors))
                        errorValues.add(oraErrors);
                }
                
                if (s.startsWith("IMP-0"))
                {
                    IMPErrors = "\"@IMP_ERROR@\"" + "." + "\"" + s;
                    if(!errorValues.contains(IMPErrors))                    
                        errorValues.add(IMPErrors);
                }                
            }


            if (m_logger.isEnabledFor(org.apache.log4j.Priority.DEBUG))
            {
                m_logger.debug("ImportRead: readImportLogFile: readType: " + type);
                m_logger.debug("ImportRead: readImportLogFile: Version: " + exportVersion);             
                m_logger.debug("ImportRead: readImportLogFile: Schemas: "
                               + schemaList.toString());
                m_logger.debug("ImportRead: readImportLogFile: ExpConnect: " + expConnect);
                m_logger.debug("ImportRead: readImportLogFile: TableNames: "
                               + importTableNames.toString());
                m_logger.debug("ImportRead: readImportLogFile: SkippedTableNames: "
                                + skippedTableNames.toString());
                m_logger.debug("ImportRead: readImportLogFile: ORAErrors: " + errorValues.toString());                
                m_logger.debug("ImportRead: readImportLogFile: IMPErrors: " + errorValues.toString());
            }
            
        }
        catch (Exception e)
        {
            // Read or parse failures are logged with their message and rethrown, so the caller
            // gets no partial result.
            if (m_logger.isEnabledFor(org.apache.log4j.Priority.ERROR))
            {
                m_logger.error("ImportRead: readImportLogFile: " + e.getMessage());
            }

            throw e;
        }

        Vector returnValue = null;

	// USER and FULL return schemas: the errors if no table was found and errors exist, the
	// table-owning schemas if any table was found, else schemaList. Any other type returns the
	// table names, or the errors if no table was found. For example, type TABLE with one ORA- line
	// and no CREATE TABLE line returns the error list.
	if (type.equals("USER") || type.equals("FULL"))
	{
	    if (userSchemaList.isEmpty() && !errorValues.isEmpty())
	    {
		returnValue = errorValues;
	    }
	    else if(!importTableNames.isEmpty())
	    {
		returnValue = userSchemaList;
	    }
	    else
	    {
		returnValue = schemaList;
	    }
	}
	else
	{
	    if (importTableNames.isEmpty() && !errorValues.isEmpty())
	    {
		returnValue = errorValues;
	    }
	    else
	    {
		returnValue = importTableNames;
	    }
	}
        return returnValue;
    }



    // main is purely for testing
    public static void main(String args[])
    {
        // Expects eleven arguments in the order of the usage text; any extra ones are ignored.
        if (args.length < 11)
        {
            DBJobObject._printMesg(
                    "Usage: <rephost:port:sid> <targetDBName> <targetName> <targetType>  <hostUserName> <hostPassword>  <dbUserName> <password> <readType> <exportDumpFile> <role>");

            return;
        }

        int index = 0;

        String repHost = args[index++];
        String targetDBName = args[index++];
        String targetName = args[index++];
        String targetType = args[index++];
        String hostUserName = args[index++];
        String hostPassword = args[index++];
        String dbUserName = args[index++];
        String password = args[index++];
        String readType = args[index++];
        String exportDumpFile = args[index++];
        String role = args[index++];

        PreparedStatement statement = null;
        ResultSet resultSet = null;
        String oraHome = null;
        String oraSid = null;

        OracleConnection moConn = null;

        ImportRead importRead = new ImportRead();

        // Connect to the repository
        ConnectionFactory connFactory = new ConnectionFactory();

        try
        {
            // Connects to the repository with a fixed login; on failure only a message is printed
            // and moConn stays null.
            moConn = (OracleConnection)connFactory.createConnection(repHost, "SYSMAN", "SYSMAN",
                                                                    null);
        }
        catch (SQLException e)
        {
            DBJobObject._printMesg("Repository SQLException: " + e);
        }

        try
        {
            // Look up the Oracle home and SID of the target database
            statement =
                    moConn.prepareStatement(
                            "SELECT p.property_name, p.property_value FROM mgmt_targets t, mgmt_target_properties p "
                            + " WHERE t.target_guid = p.target_guid and t.target_name = :1");

            DBJobObject._printMesg("TargetDBName: " + targetDBName);

            statement.setString(1, targetDBName);
            resultSet = statement.executeQuery();

            if (resultSet != null)
            {
                while (resultSet.next())
                {
                    String propName = resultSet.getString(1);

                    if (propName.equals("OracleHome"))
                    {
                        oraHome = resultSet.getString(2);
                    }
                    else if (propName.equals("SID"))
                    {
                        oraSid = resultSet.getString(2);
                    }
                }
            }
        }
        catch (SQLException e)
        {
            DBJobObject._printMesg("Exception: Getting Export privilege" + e);
        }
        finally
        {
            // Runs whether the query succeeded or not, so the statement and result set are always
            // handed to JDBCUtil.close.
            JDBCUtil.close(statement, resultSet);            
        }

        DBJobObject._printMesg("Oraclehome: " + oraHome);
        DBJobObject._printMesg("OracleSid: " + oraSid);

        importRead.init(moConn, targetName, targetType, hostUserName, hostPassword);
        DBJobObject._printMesg("Started Importing....: " + exportDumpFile);

        Vector envVector = null;

        try
        {
            // Uses the non-transportable form. An exception from the import or the parse is caught
            // without a message, leaving envVector null so Output == null is printed.
            importRead.doImport(dbUserName, password, exportDumpFile, oraHome, oraSid, role);

            // Parse the import log file now
            envVector = importRead.readImportLogFile(readType);
        }
        catch (Exception e)
        {}

        if (envVector != null)
        {
            Enumeration en = envVector.elements();
            int oraErrorFound = 0;

            while (en.hasMoreElements())
            {
                // Results are printed only if no element contains ORA past its first character; an
                // ORA error entry always does, because of its marker.
                if (((String)en.nextElement()).indexOf("ORA")
                    > 0)
                {
                    oraErrorFound = 1;
                }
            }

            if (oraErrorFound == 0)
            {
                // Any read type other than USER is labelled Tables, including FULL, which returns
                // schemas.
                if (readType.equals("USER"))
                {
                    DBJobObject._printMesg("Schemas:" + envVector.toString());
                }
                else
                {
                    DBJobObject._printMesg("Tables:" + envVector.toString());
                }
            }
        }
        else
        {
            DBJobObject._printMesg("Output == null");
        }
    }
}
