// Stand-in for the console's database connection interface with its helpers (console framework not available).
package oracle.sysman.util.jdbc;

import java.sql.SQLException;
import java.util.List;
import java.util.TimeZone;

import oracle.jdbc.OracleConnection;
import oracle.sysman.util.jdk.RingBuffer;

public interface EMConnection extends OracleConnection
{
  /** Passed in a slot of setE2EMetrics to leave that metric as it is. */
  String E2E_METRIC_NOCHANGE = "\u0000NOCHANGE";

  void addConnectionListener(ConnectionListener listener);
  boolean checkSysPrivs() throws SQLException;
  void clearSqlHistory();
  void executeDDL(String sql) throws SQLException;
  List executeQuery(String sql, int columns) throws SQLException;
  List executeQuery(String sql, int columns, int maxRows) throws SQLException;
  List executeQuery(String sql, String[] binds, int columns) throws SQLException;
  List executeQuery(String sql, String[] binds, int columns, int maxRows) throws SQLException;
  String getCompatibleVersion();
  String getConnectingRole();
  String getConnectionDescriptor();
  int getDBBlockSize() throws SQLException;
  long getDBID() throws SQLException;
  String getDBTimeZone() throws SQLException;
  String getDBVersion();
  String getDatabaseParameter(String name) throws SQLException;
  boolean getDatabaseParameterBoolean(String name) throws SQLException;
  Integer getDatabaseParameterInt(String name) throws SQLException;
  long getDeltaTime() throws SQLException;
  String getInstanceName() throws SQLException;
  String getInstanceName(int instanceNumber);
  int getInstanceNumber() throws SQLException;
  TimeZone getInstanceTimeZone() throws SQLException;
  String getPassword();
  int getSID();
  int getSessionSerialNumber();
  RingBuffer getSqlHistory();
  String getSqlType(int commandType);
  long getStartupTime();
  int getStmtCacheSize();
  int getThreadNumber();
  OracleConnection getUnWrappedConnection();
  String getUsername();
  boolean hasAdditionalDbappsPrivs();
  boolean hasOEMMonitorRole();
  boolean isCompatibleVersionEqualOrHigher(String version);
  boolean isEnterpriseEdition();
  boolean isFeatureEnabled(int feature);
  boolean isOptionSupported(short option);
  boolean isStandardEdition();
  boolean isVersionEqualOrHigher(String version);
  void refresh() throws SQLException;
  void setCurrentURL(String url);
  void setE2EMetrics(String[] metrics);
  void setSessionParameter(String name, String value) throws SQLException;
  void setStmtCacheSize(int size, boolean clearMetaData) throws SQLException;
}
