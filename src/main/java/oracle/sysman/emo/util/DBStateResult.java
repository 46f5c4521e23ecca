package oracle.sysman.emo.util;

import oracle.sysman.db.rac.util.SrvctlDatabaseInfo;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;

/**
 * Class to store the operation result.
 */
public class DBStateResult extends RemoteOperationResult
{
  /**
   * Set only by parseDBStatus for rac_database targets; stays null otherwise.
   */
  private SrvctlDatabaseInfo m_racInfo;

  private boolean m_hasParseErr = false;

  /**
   * Starts at 1; parseDBStatus sets 2 on a parse failure and getErrorType may overwrite it with 6.
   */
  private int m_errType = 1;

  /**
   * Used when parseDBStatus is called without a version and parseSRVCTLVersion found no match.
   */
  private String m_srvctlVersion = "10";

  /**
   * default constructor for subclass
   */
  public DBStateResult()
  {
    super();
  }

  /**
   * method to construct based on sqlplus results.
   */
  public DBStateResult(String commandStr, int statusCode)
  {
    super(commandStr, statusCode);
  }

  /**
   * method to construct based on sqlplus results.
   */
  public DBStateResult(String commandStr, int statusCode, int errType)
  {
    super(commandStr, statusCode);
    m_errType = errType;
  }


  /**
   * does this result contain an error
   */
  public boolean hasErr()
  {
      // A zero exit status still counts as an error when the srvctl output could not be parsed.
      return getExitVal() != 0 || m_hasParseErr;
  }

  /**
   * Get the error type
   */
  public int getErrorType()
  {
      // These exit codes force type 6 and overwrite any type set earlier, so the check runs on
      // every call.
      if (getExitVal() == -4096 || getExitVal() == -2048 ||
          getExitVal() == 4101 || getExitVal() == 4102  ||
          getExitVal() == 4103 || getExitVal() == 2056  ||
          getExitVal() == 2057 || getExitVal() == 2058  ||
          getExitVal() == 2060)
          m_errType =  6;
      return m_errType;
  }

  /**
   * Set the error type
   */
  public void setErrorType(int errType)
  {
      m_errType = errType;
  }

  /**
   * Get the DB Parsed Result
   */
  public SrvctlDatabaseInfo getDBInfo()
  {
      return m_racInfo;
  }


  /**
   * Get the SRVCTL version
   */
  public String getSRVCTLVersion()
  {
      return m_srvctlVersion;
  }

  /**
   * Parse the database result from srvctl
   */
  public void parseDBStatus(String targetType, String srvctlVersion)
  {
      if( targetType.equalsIgnoreCase("rac_database"))
      {
          m_racInfo = new SrvctlDatabaseInfo(super.getOutput(), 1);
          System.out.println("srvctl vers = " + srvctlVersion);
          m_hasParseErr = m_racInfo.doParse(srvctlVersion);
          if (m_hasParseErr)
              setErrorType(2);
      }
  }
  /**
   * Parse the database result from srvctl
   */
  public void parseDBStatus(String targetType)
  {
      parseDBStatus(targetType, m_srvctlVersion);
  }

  /**
   * Parse the SRVCTL version
   */
  public void parseSRVCTLVersion()
  {
      String output = getOutput();
      // Order matters: "8" matches almost any output, so it is tested last and more specific
      // versions come first.
      if( output.indexOf("10.1") >= 0 )
          m_srvctlVersion = "10.1";
      else if( output.indexOf("10.2") >= 0 )
          m_srvctlVersion = "10.2";
      else if( output.indexOf("9.2") >= 0 )
        m_srvctlVersion = "9.2";
      else if( output.indexOf("9.0") >= 0 )
          m_srvctlVersion = "9.0";
      else if( output.indexOf("8") >= 0)
          m_srvctlVersion = "8";

  }
}
