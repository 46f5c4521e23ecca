/*
 * Supplies the English texts for the database target: credential field labels, numbered alert and
 * advice messages, object type names and metric names, some of them marked obsolete.
 * ResourceBundle reads the rows through getContents, and callers look a text up by key and fill
 * the numbered messages with arguments. Keys are strings even when they look like numbers, so a
 * caller must pass "3000". Credential keys such as CREDS_DATABASE_USERNAME map to their own key
 * text.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Base bundle for the database target extension messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class oracle_database_ExtMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle reads these rows once into a map keyed by the first column. Texts 2009 and
   * 2010 use %d, which MessageFormat leaves alone, so they take a value only through
   * String.format. For example, "Set the undo tablespace size to %d MB" with 512 gives "Set the
   * undo tablespace size to 512 MB". The other numbered texts use {n} positions and go through
   * MessageFormat.
   */
  public Object[][] getContents()
  {
    // Returns the static table that all instances share. MessageFormat formats a Number argument
    // with the locale's grouping, so an SCN of 1234567 passed to 2000 as a Long prints as
    // 1,234,567 in English, while the same value passed as a String prints as 1234567. Text 3505
    // with "42" and "3" gives "Session 42 is blocking 3 other sessions".
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"CREDS_DATABASE_USERNAME", "CREDS_DATABASE_USERNAME"},
     {"CREDS_DATABASE_PASSWORD", "CREDS_DATABASE_PASSWORD"},
     {"CREDS_DATABASE_ROLE", "CREDS_DATABASE_ROLE"},
     {"CREDS_DATABASE_HOSTTYPE_USERNAME", "Host Username"},
     {"CREDS_DATABASE_HOSTTYPE_PASSWORD", "Host Password"},
     {"CREDS_DATABASE_DBCREDS", "CREDS_DATABASE_DBCREDS"},
     {"CREDS_DATABASE_DBHOSTCREDS", "CREDS_DATABASE_DBHOSTCREDS"},
     {"CREDS_NORMAL_USER", "Normal User Name"},
     {"CREDS_NORMAL_PASSWORD", "Normal Password"},
     {"CREDS_NORMAL_ROLE", "Normal Role"},
     {"CREDS_SYSDBA_USER", "SYSDBA User Name"},
     {"CREDS_SYSDBA_PASSWORD", "SYSDBA Password"},
     {"CREDS_SYSDBA_ROLE", "SYSDBA Role"},
     {"CREDS_DATABASE_NORMAL", "CREDS_DATABASE_NORMAL"},
     {"CREDS_DATABASE_SYSDBA", "CREDS_DATABASE_SYSDBA"},
     {"CREDS_HOST_USER", "Host Username"},
     {"CREDS_HOST_PASSWORD", "Host Password"},
     {"CREDS_HOST", "Host Credentials"},
     {"2000", "Snapshot too old error detected: SQL ID {0}, snapshot SCN {1}, recent SCN {2}, undo tablespace {3}, current undo retention {4}."},
     {"2001", "Snapshot too old error detected: SQL ID {0}, snapshot SCN {1}, recent SCN {2}, rollback segment {3}."},
     {"2002", "Run the undo advisor."},
     {"2003", "Check the rollback segment usage."},
     {"2004", "Operation on RESUMABLE session {0}, session ID {1}, suspended because of errors in tablespace {2}. Error message: {3}"},
     {"2005", "Operation on RESUMABLE session {0}, session ID {1}, suspended because of errors in rollback segment {2}. Error message: {3}"},
     {"2006", "Operation on RESUMABLE session {0}, session ID {1}, suspended because of errors in {2}. Error message: {3}"},
     {"2007", "Operation on RESUMABLE session {0}, session ID {1}, suspended because of errors in the user quota. Error message: {2}"},
     {"2008", "Check the dba_resumable view."},
     {"2009", "Set the undo_retention initialization parameter to %d"},
     {"2010", "Set the undo tablespace size to %d MB"},
     {"3000", "Tablespace {0} is {1} full"},
     {"3001", "Add space to the tablespace"},
     {"3500", "Metrics \"{0}\": {1}"},
     {"3501", "Metrics \"{0}\": {1} for file \"{2}\""},
     {"3502", "Metrics \"{0}\": {1} for service \"{2}\""},
     {"3503", "Metrics \"{0}\": {1} for event class \"{2}\""},
     {"3504", "Run ADDM to get a more precise analysis of system performance."},
     {"3505", "Session {0} is blocking {1} other sessions"},
     {"3506", "The threshold was updated on metrics \"{0}\" for instance \"{1}\""},
     {"3507", "Check the DBA_THRESHOLDS view to verify the result."},
     {"3508", "The threshold was updated on the tablespace space usage metrics"},
     {"UNDO_TABLESPACE", "Undo Tablespace"},
     {"ROLLBACK_SEGMENT", "Rollback Segments"},
     {"TABLESPACE", "Tablespace"},
     {"DATA_OBJECT", "Data Object"},
     {"QUOTA", "Quota"},
     {"CLUSTER_DATABASE_INSTANCE", "Cluster Database Instance"},
     {"instance_throughput_tabscanall_ps", "Total Table Scans (per second) - pre-10g"},
     {"instance_throughput_tabscanall_pt", "Total Table Scans (per transaction) - pre-10g"},
     {"instance_throughput_tabscansall_ps", "Total Table Scans (per second) - Obsolete"},
     {"instance_throughput_tabscansall_pt", "Total Table Scans (per transaction) - Obsolete"},
     {"instance_efficiency_pxdwngrd25_pt", "Parallel Degree Reduced by 25% or More (per transaction) - Obsolete"},
     {"instance_efficiency_pxdwngrd25_pt_sht", "Parallel Degree Reduced >=25% (per trans.) - Obsolete"},
     {"instance_efficiency_pxdwngrd50_pt", "Parallel Degree Reduced by 50% or More (per transaction) - Obsolete"},
     {"instance_efficiency_pxdwngrd50_pt_sht", "Parallel Degree Reduced >=50% (per trans.) - Obsolete"},
     {"instance_efficiency_pxdwngrd75_pt", "Parallel Degree Reduced by 75% or More (per transaction) - Obsolete"},
     {"instance_efficiency_pxdwngrd75_pt_sht", "Parallel Degree Reduced >=75% (per trans.) - Obsolete"},
     {"instance_efficiency_pxdwngrd99_ps", "Parallel Degree Reduced (per second) - Obsolete"},
     {"instance_efficiency_pxdwngrd99_ps_sht", "Parallel Degree Reduced (per sec) - Obsolete"},
     {"instance_efficiency_pxdwngrd99_pt", "Parallel Degree Reduced (per transaction) - Obsolete"},
     {"instance_efficiency_pxdwngrd99_pt_sht", "Parallel Degree Reduced (per trans.) - Obsolete"}
  };
}
