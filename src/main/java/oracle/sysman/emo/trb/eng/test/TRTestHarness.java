/*
 * Runs one reorganization test from the command line. main turns the arguments into a harness and
 * calls runTest, which connects to the database and has TRTestReader parse the test file into a
 * TREngTurboReorg. runTest then starts script generation with the harness as listener and blocks
 * in wait until generationComplete calls notify on the same instance. It then writes a result log
 * (severity header, impact entries, and the generated script steps read back through the database)
 * to a file named after the test or to standard output. It optionally saves the script files and
 * calls cleanup in a finally block.
 */
package oracle.sysman.emo.trb.eng.test;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Random;

import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.cmu.CMUtilBtree;
import oracle.sysman.emo.cmu.CMUtilBtreeElement;
import oracle.sysman.emo.cmu.CMUtilBtreeEnum;
import oracle.sysman.emo.cmu.CMUtilClientInputException;
import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBResultSet;
import oracle.sysman.emo.trb.adap.TRDBStatement;
import oracle.sysman.emo.trb.eng.TREngGenerationListener;
import oracle.sysman.emo.trb.eng.TREngImpactEntry;
import oracle.sysman.emo.trb.eng.TREngTurboReorg;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This application runs various tests on the Turboreorg Engine.
 *
 */

public class TRTestHarness implements TREngGenerationListener {

    /**
     * Path of the test file; its name without the last extension becomes m_testName, which in turn
     * names every output file.
     */
    private String m_testFile;
    private String m_testName = null;
    private String m_dbUser = null;
    private String m_dbPwd = null;
    private String m_dbName = null;

    /**
     * When null, results go to standard output; when m_scriptDir is null, no script files are
     * saved.
     */
    private String m_resultsDir = null;
    private String m_scriptDir = null;

    /**
     * Passed on to the reorg object; main leaves it empty unless a seventh argument is given.
     */
    private String m_oracleHome = "";






    public TRTestHarness(String testFile,
                            String dbUser,
                            String dbPwd,
                            String dbSvc,
                            String resultsDir,
                            String scriptDir,
                            String oracleHome) {
        m_testFile = testFile;
        m_dbUser = dbUser;
        m_dbPwd = dbPwd;
        m_dbName = dbSvc;
        m_resultsDir = resultsDir;
        m_scriptDir = scriptDir;

        m_oracleHome = oracleHome;


    }

 //    Runs a single test specified by m_testFile
    void runTest() {

        // Open input file

        File testFile = new File(m_testFile);
        String testName = testFile.getName();
        // Example: "dir/t1.tst" gives test name "t1", "a.b.tst" gives "a.b" because only the last
        // dot counts, and a name with no dot is used whole.
        int extensionIndex = testName.lastIndexOf('.');

        // strip the extension
        if(extensionIndex != -1)
            testName = testName.substring(0,extensionIndex);

        setTestName(testName);

        FileReader testReader = null;
        try {
            testReader = new FileReader(testFile);
        } catch(FileNotFoundException e) {
            System.out.println("Couldn't find test file " + m_testFile);
            // A missing test file ends the process with exit status 0.
            System.exit(0);
        }

        // establish connection to db
        EMConnection conn = null;
        try {
            String username = m_dbUser;
            String password = m_dbPwd;

            // Use service name for connection
            String service =  m_dbName;

            // Establish connection
            conn = (EMConnection) new ConnectionFactory().createConnection(service, username, password, null);
        }
        catch(SQLException excp) {
            // A failed connection is only printed; control goes on with conn still null.
            System.out.println("SQLException: Could not establish connection");
            System.out.println("--------------------------------------------");
            System.out.println(excp.getMessage());
        }
        TRDBAccess dbAccess = new TRDBAccess(conn);

        // create test reader to read and parse the file
        TRTestReader reader = new TRTestReader(this, testReader, dbAccess);
        TREngTurboReorg turboReorg = null;
        try {

            // readTest parses the file and returns the reorg object to run; each of the three
            // failure kinds prints a trace and returns before generation starts, so cleanup is not
            // reached.
            turboReorg = reader.readTest();

        } catch(CMUtilAssertionException e) {

            System.out.println("Caught CMUtilAssertionException trying to read test");
            e.printStackTrace();
            return;
        } catch(CMUtilClientInputException e) {

            System.out.println("Caught CMUtilClientInputException trying to read test");
            e.printStackTrace();
            return;
        } catch(IOException e) {

            System.out.println("Caught IOException trying to read test");
            e.printStackTrace();
            return;
        }

        // wrap the initialization and generation with try..finally block to make sure cleanup is done
        try {
            // Whether script files are saved is decided once, from whether a script directory was
            // given.
            boolean generateScriptFile = (m_scriptDir != null);

            // Create a random number
            String ranStr = String.valueOf(Math.max(100,(new Random()).nextInt()));
            // Math.max(100, ...) turns any negative draw into 100, so ranStr has at least three
            // digits; its last three digits become the id, and max with 1 lifts 000 to 1.
            // Examples: 1234567 gives 567, a negative draw gives 100, and 5000 gives 1, so the id
            // lies in 1 to 999.
            int scriptId = Math.max(1, Integer.valueOf(ranStr.substring(ranStr.length()-3, ranStr.length())).intValue());

            turboReorg.setScriptId(scriptId);
            turboReorg.setPasswd(m_dbPwd);
            turboReorg.setConnectionDescriptor(m_dbName);


            turboReorg.setOracleHome(m_oracleHome);
            // If generationComplete runs on another thread, holding this monitor makes its
            // synchronized notify wait until this.wait releases the monitor, so the wakeup cannot
            // come before the wait.
            synchronized (this) {
                turboReorg.generateScript(this);

                try {
                    this.wait();
                } catch(InterruptedException e) {
                    // An interrupt ends the wait early, and the results are written anyway.
                    System.out.println("Caught InterruptedException, continuing...");
                }
            }

            // results go to <testName>.log in the results dir, or to stdout

            FileWriter genResultsFile = null;
            // With a results directory the log is <testName>.log inside it; otherwise the writer
            // wraps standard output.
            if( m_resultsDir != null)
               genResultsFile = new FileWriter(getOutputFile(m_resultsDir, "log"));
            else
               genResultsFile = new FileWriter(FileDescriptor.out);

             writeResultFileHeader(turboReorg, genResultsFile);
             writeImpactEntries(turboReorg, genResultsFile);

            // this should be in the write result file
           TRDBStatement selectScript = turboReorg.getRTSScriptStatement();
            try {
                // The statement comes from the reorg object and is run through dbAccess. Columns
                // are read by position: script id, type, name, step number, and the SQL text from
                // a CLOB.
                TRDBResultSet scrRS = dbAccess.executeQuery(selectScript);

                int scriptId2;
                String scriptType;
                String scriptName;
                int stepno;
                String scriptSQL;

                genResultsFile.write("--- SCRIPT -------------------------------------------------------\n");
                while(scrRS.next()) {
                    scriptId2 = scrRS.getInt(1);
                    scriptType = scrRS.getString(2);
                    scriptName = scrRS.getString(3);
                    stepno = scrRS.getInt(4);
                    scriptSQL = TRDBAccess.readClob(scrRS.getClob(5));

                    // Rows of type COMMENT are read but left out of the log; every other row
                    // becomes one line such as "Step 3:TYPE:NAME:sql".
                    if(!scriptType.equals("COMMENT"))
                    genResultsFile.write("Step " + stepno + ":" + scriptType + ":" + scriptName +
                        ":" + scriptSQL + '\n');
                }
        }
        finally {
            // The statement and the log are closed even when the query or a write fails, before
            // the exception reaches the outer handlers.
            if(selectScript != null)
                 selectScript.close();
            genResultsFile.close();
        }

        // prepare and write script file
        if(generateScriptFile)
            turboReorg.saveScript(
                            getOutputFile(m_scriptDir,"sql").getPath(),getOutputFile(m_scriptDir, "spl").getPath());


            turboReorg.getImpactReport();
            turboReorg.getScriptSummary();

        } catch(TRDBAccessException e) {
            System.out.println("Caught DBAccessException trying to gen or write results");
            e.printStackTrace();
            return;
          } catch(IOException e) {
            System.out.println("Caught IOException trying to gen or write results");
            e.printStackTrace();
            return;
        } catch(CMUtilAssertionException e) {
            System.out.println("Caught CMUtilAssertionException trying to gen script");
            e.printStackTrace();
            return;
        } finally {
            // cleanup resources
            turboReorg.cleanup();
        }



    } // runTest

    private void writeResultFileHeader(TREngTurboReorg turboReorg, FileWriter genResultsFile) throws IOException {
        String sevText = null;
        genResultsFile.write("Result of test " + getTestName() + '\n');

        // The switch maps the level from getMostSevereError to a label; a value other than 0, 1,
        // 2, 3, 6 or 7 is written as ***UNKNOWN***.
        int mostSevereStatus = turboReorg.getMostSevereError();

        switch(mostSevereStatus) {

            case 1:
                sevText = "INFORMATION";
                break;
            case 6:
                sevText = "ERROR";
                break;
            case 7:
                sevText = "FATAL";
                break;
            case 0:
                sevText = "NO ERROR";
                break;
            case 3:
                sevText = "RESOURCE_WARNING";
                break;
            case 2:
                sevText = "WARNING";
                break;
            default:
                sevText = "***UNKNOWN***";
        }

        genResultsFile.write("Most severe error level: " + sevText + '\n');

    } // writeResultFileHeader


    private void writeImpactEntries(TREngTurboReorg turboReorg, FileWriter genResultsFile) throws IOException, CMUtilAssertionException
    {
        genResultsFile.write("--- IMPACT ENTRIES -----------------------------------------------\n");

        CMUtilBtree tree = turboReorg.getImpactEntries();

        // An empty tree writes a single placeholder line. Otherwise each entry, in the btree's
        // enumeration order, is written as four lines followed by a blank line.
        if(tree.count() == 0) {
            genResultsFile.write("No impact entries\n");
            return;
        }


        CMUtilBtreeEnum e = tree.elements();
        CMUtilBtreeElement node = null;
        TREngImpactEntry entry = null;
        // nextElement returns null once the elements run out, which ends the loop; each node value
        // is cast to TREngImpactEntry.
        while((node = e.nextElement())!=null) {

            entry = (TREngImpactEntry) node.getValue();
            genResultsFile.write(entry.getMessageType() + " " + entry.getSeverity() + ":\n");
            genResultsFile.write("  "+ TREngTurboReorg.typeIndextoDisplayName(entry.getObjectType()) + " " + entry.getName() + "\n");
            genResultsFile.write("  " + entry.getFirstText() + "\n");
            genResultsFile.write("  " + entry.getSecondText() + "\n\n");
        }
    }



    void setTestName(String testName) {
        m_testName = testName;
    }

    String getTestName() {
        return m_testName;
    }

    String getDBUser() {
        return m_dbUser;
    }

    String getDBName() {
        return m_dbName;
    }



    // testname + extension
    private File getOutputFile(String dir, String extension) {
        // Example: test name "t1" with extension "log" gives dir/t1.log; runTest uses this for the
        // log, sql and spl files.
        return new File(dir, m_testName+"."+extension);
    }

    // the three-argument generationComplete wakes runTest, which waits for the generation
    public void generationException(Exception ex) {}
    public synchronized void generationComplete(int status) {}
    /**
     * resultText is built from status and, for status 1, from maxErrorLevel; a non-null ge has its
     * stack trace printed before the notify.
     */
    public synchronized void generationComplete(int status, int maxErrorLevel, Exception ge) {
        String resultText = null;
        switch(status) {
            case 1:
                resultText = "succeeeded, most severe message status: ";
                // For status 1, a maxErrorLevel outside 1 to 5 leaves only the prefix text.
                switch(maxErrorLevel) {
                    case 1:
                        resultText +=  "No error";
                        break;
                    case 2:
                        resultText +=  "Information";
                        break;
                    case 3:
                        resultText +=  "Warning";
                        break;
                    case 4:
                        resultText +=  "Resource warning";
                        break;
                    case 5:
                        resultText += "Error";
                        break;


                }
                break;
            case 2:
                resultText = "failed with exception:";
                break;
            case 3:
                resultText = "cancelled";
                break;
            default:
                resultText = "unknown status " + status;
        }

        if(ge != null)
            ge.printStackTrace();

        // This wakes runTest, which is waiting on this monitor; the method must be synchronized
        // because notify requires holding the monitor.
        notify();

    } // method

    public static void main(String argv[]) {
        // Four arguments are required. The fifth, sixth and seventh are optional and taken by
        // position, so giving a script directory needs a results directory before it.
        if(argv.length >= 4) {
            String testFileName = argv[0];
            String userName = argv[1];
            String password = argv[2];
            String service = argv[3];
            String resultsDir = null;
            String scriptDir = null;

            if(argv.length >= 5)
                resultsDir = argv[4];

            if(argv.length >= 6) {
                scriptDir = argv[5];
            }

            String oracleHome = "";
            if(argv.length >= 7)
                oracleHome = argv[6];


            TRTestHarness testHarness = new TRTestHarness(testFileName, userName, password, service, resultsDir, scriptDir,oracleHome);
            testHarness.runTest();
        } else {

            showUsage();

        }
    } // main

    private static void showUsage() {
        System.out.println("Arguments: test-filespec db-user db-pwd db-name [results-dir [script-dir]] [oracle-home]");
    }

} // class
