package oracle.sysman.emo.util.convert;

import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.ConnectionHelper;

import org.apache.log4j.Category;

/** <p> The purpose of this class is used to test the convertToCluster operation.
 */
public class ConvertTest {

  // The logger.
  private static final Category m_logger = Category.getInstance( "em.jobs.convert" );

  //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  // Private Members //////////////////////////////////////////////////////////////////////////////////////////////////
  //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  private ConvertAttributes m_convertAttr = null;
  private ConvertObject m_convertObj = null;

  /** Constructor
   */
  public ConvertTest() {
    // The attributes object is shared with the ConvertObject built on the next line, so values set
    // later through setDefault are seen by the job submission.
    m_convertAttr = new ConvertAttributes();
    // instantiate the ConvertObject
    m_convertObj = new ConvertObject( m_convertAttr );
  }

  /**
   * Fills every attribute with fixed sample values. The ":::" strings are empty lists in the same
   * delimiter format that convertStringArrayToString writes.
   */
  public void setDefault( String hostUsername, String hostPassword,
			  String dbUsername, String dbPassword,
			  String jobName, String repUsername )
  {
    m_convertAttr.setTargetAttributes(// host name
            "dbhost01.example",
				      hostUsername, 
				      hostPassword, 
				      // db name
				      "V10102",
				      dbUsername, 
				      dbPassword, 
				      // db oracle home
              "/private2/oracle/10.1.0.2",
				      // db sid
              "v10102", 
				      // db version
              "10.1.0.2.0", 
				      // archive log mode
				      "NOARCHIVELOG", 
				      // backup set
				      "N", 
				      // block change tracking
				      "N",
				      // db type single
				      "database",
				      // database feature
				      "oracle_database",
				      // tablespace namesd
				      ":::",
				      // tablespace initial sizes
				      ":::");
    
    m_convertAttr.setConversionOptions(// prefer ASM
				       "Y", 
				       // use OCFS
				       "Y", 
				       // database instances
				       "ALL",
				       // expect disk space error
				       "N",
				       // initialization file
              "/private2/oracle/10.1.0.2/dbs/initv10102.ora",
				       // ASM disk group names
				       "+DATA1",
				       // cluster database asm disk group
				       ":::", 
				       // cluster database asm disk group multiplex
				       ":::", 
				       // node location
				       "N",
				       // node locations
				       ":::",
				       // assign ORACLE_BASE home
				       "N",
				       // LISTENER Names
				       ":::",
				       // ASM disk group names
				       "+DATA2",
				       // deleted disk size
				       "1073741824",
				       // redo log file size
				       "N",
				       // redo log groups (no, member, name)
              "/private2/oracle/10.1.0.2/dbs/v10102_121",
				       // import from existing database
				       "N", 
				       // import archive log mode
				       "N", 
				       // import block change tracking
				       "N",
				       // cluster database CRS profile
				       // enableHAOption
				       "Y",
				       // useOCFS
				       "Y"
				       );

    m_convertAttr.setJobAttributes(// job name
				   jobName,
				   // user name
				   repUsername,
				   // job description
				   "This is a default job for testing purpose only!",
				   // exec name
				   null
				   );
  }
  
/** Used in standlone to test the convert operation.
    @param repHost hostname of the repository
    @param repPort port number of the repository
    @param repSid sid of the repository
    @param repUsername username used to log in the repository
    @param repPassword password used to log in the repository 
  */
  public void setDefault( String hostUsername, String hostPassword,
			  String dbUsername, String dbPassword,
			  String jobName, String repHost, String repPort, String repSid, String repUsername, String repPassword)
  {
    // Sets the fixed attributes first, then attaches the repository connection. If the driver or
    // the connection fails, only a log entry is written, and no connection is set.
    setDefault(hostUsername, hostPassword, dbUsername, dbPassword, jobName,
	       repUsername);

    // set the repository connection in the attribute
    try {
      Class.forName( "oracle.jdbc.driver.OracleDriver" );
      StringBuffer url = new StringBuffer( "jdbc:oracle:thin:@" );
      // Builds a thin URL of the form host:port:sid, for example
      // jdbc:oracle:thin:@dbhost01.example:15091:0429.
      url.append( repHost ).append( ":" ).append( repPort ).append( ":" ).append( repSid );
      OracleConnection repConn = ( OracleConnection ) ConnectionHelper.getConnection( url.toString(), 
										      repUsername,
										      repPassword );
      m_convertAttr.setRepConnection( repConn );
    }
    catch( ClassNotFoundException cnfe ) {
      m_logger.error( "ConvertTest.setDefault(): ClassNotFoundException: " + cnfe );
    }
    catch( SQLException sqle ) {
      m_logger.error( "ConvertTest.setDefault(): SQLException: " + sqle );
    }

  }
  
  /** Submits the convert job and returns its exec id.
   */
  public String submitConvertJob()
    throws Exception
  {
    return m_convertObj.submitConvertJob();
  }
  
  /** Main function.
      @param args An array of arguments that tells the details of the database instance to 
      be converted.
   */
  public static void main(String[] args) {

    // check the arguments
    int i = 0;
    int param_num = args.length;

    // Four arguments are required: repHost, repPort, repSID and jobName. The rest are optional in
    // a fixed order, and any that are absent stay null.
    if ( param_num < 4 ) {
      DBVerify._printMesg( "ConvertTest.main(): Usage: runclass em oracle.sysman.emo.util.convert.ConvertTest <repHost> <repPort> <repSID> <jobName> <repUsername> <repPassword> <hostUsername> <hostPassword> <dbUsername> <dbPassword>\nExample: runclass em oracle.sysman.emo.util.convert.ConvertTest dbhost01.example 15091 0429 job20 repUsername repPassword targetHostUsername targetHostPassword dbUsername dbPassword\n" );
      return;
    }

    String repHost = args[i++];
    String repPort = args[i++];
    String repSid = args[i++];
    String jobName = args[ i++ ];

    // parse the arguments
    String repUsername = null;
    String repPassword = null;
    String hostUsername = null;
    String hostPassword = null;
    String dbUsername = null;
    String dbPassword = null;

    if ( i < param_num ) repUsername = args[ i++ ];
    if ( i < param_num ) repPassword = args[ i++ ];
    if ( i < param_num ) hostUsername = args[ i++ ];
    if ( i < param_num ) hostPassword = args[ i++ ];
    if ( i < param_num ) dbUsername = args[ i++ ];
    if ( i < param_num ) dbPassword = args[ i++ ];

    // test the submitConvertJob function
    try {
      ConvertTest test = new ConvertTest();
      test.setDefault(hostUsername, hostPassword,
		      dbUsername, dbPassword,
		      jobName, repHost, repPort, repSid, repUsername, repPassword);
      String execId = test.submitConvertJob();
      DBVerify._printMesg( "Got the Exec Id: " + execId + " for the job:" + jobName );
    }
    catch( Exception e ) {
      // The exception's details are dropped here, and only a failure line is printed.
      DBVerify._printMesg( "FAILED: ConvertTest:main()" );
    }
  }
}
