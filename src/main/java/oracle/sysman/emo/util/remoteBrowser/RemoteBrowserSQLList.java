package oracle.sysman.emo.util.remoteBrowser;

public interface RemoteBrowserSQLList
{
  // List of the SQL statements to prepare at initialization and run later on
  static final byte HOST_NAME = (byte)1;
  /**
   * Bind target name first, then target type. Column 1 is the host name.
   */
  static final String HOST_NAME_SQL = 
    "SELECT t.host_name " +
    "FROM mgmt_targets t " +
    "WHERE t.target_name = ? " +
    "AND t.target_type = ? ";
  
  /**
   * No row is returned when the target has no OracleHome property, which leaves getOracleHome
   * returning null.
   */
  static final byte ORACLE_HOME = (byte)2;
  /*
   * Reads the 'OracleHome' property of the target
   */
  static final String ORACLE_HOME_SQL = 
    "SELECT tp.property_value " + 
    "FROM mgmt_targets t, mgmt_target_properties tp " +
    "WHERE t.target_name = ? " +
    "AND t.target_type = ? " +
    "AND t.target_guid = tp.target_guid " +
    "AND tp.property_name = 'OracleHome'";
}
