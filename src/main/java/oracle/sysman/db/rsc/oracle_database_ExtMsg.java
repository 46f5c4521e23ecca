package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Base bundle for the database target extension messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class oracle_database_ExtMsg extends ListResourceBundle
{
  /**
   * Returns the shared table itself rather than a copy; ListResourceBundle reads it once into its
   * own lookup map, so changing the array after first use has no effect on loaded bundles.
   */
  public Object[][] getContents()
  {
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
     {"CREDS_DATABASE_HOSTTYPE_PASSWORD", "Password of Host"},
     {"CREDS_DATABASE_DBCREDS", "CREDS_DATABASE_DBCREDS"},
     {"CREDS_DATABASE_DBHOSTCREDS", "CREDS_DATABASE_DBHOSTCREDS"},
     {"CREDS_NORMAL_USER", "Normal User"},
     {"CREDS_NORMAL_PASSWORD", "Normal Password"},
     {"CREDS_NORMAL_ROLE", "Normal Role"},
     {"CREDS_SYSDBA_USER", "User SYSDBA"},
     {"CREDS_SYSDBA_PASSWORD", "Password SYSDBA"},
     {"CREDS_SYSDBA_ROLE", "Role SYSDBA"},
     {"CREDS_DATABASE_NORMAL", "CREDS_DATABASE_NORMAL"},
     {"CREDS_DATABASE_SYSDBA", "CREDS_DATABASE_SYSDBA"},
     {"CREDS_HOST_USER", "Host Username"},
     {"CREDS_HOST_PASSWORD", "Password of Host"},
     {"CREDS_HOST", "Host Credentials"},
     {"2000", "has detected  an error of instantaneous too ancient: Identifier SQL {0}, SCN of Instantaneous {1}, SCN Recent {2}, Tablespace to Undo {3}, Retention to Undo Current {4}."},
     {"2001", "It has detected  an error of instantaneous too ancient: Identifier SQL {0}, SCN of Instantaneous {1}, SCN Recent {2}, Segment of Rollback {3}."},
     {"2002", "It execute the Aide to Undo."},
     {"2003", "It check the use of segment of rollback."},
     {"2004", "It has suspended  the operation in the session reanudable {0} with the identifier of session {1} because of errors in the tablespace {2}. The message of error is {3}"},
     {"2005", "has suspended  the operation in the session reanudable {0} with the identifier of session {1} because of errors in the segment of rollback {2}. The message of error is {3}"},
     {"2006", "has suspended  the operation in the session reanudable {0} with the identifier of session {1} because of errors in {2}. The message of error is {3}"},
     {"2007", "has suspended  the operation in the session reanudable {0} with the identifier of session {1} because of errors in the quota of user. The message of error is {2}"},
     {"2008", "Check the view dba_resumable."},
     {"2009", "It define the parameter of initialization undo_retention in %d"},
     {"2010", "Adjust the size of tablespace to undo in %d MB"},
     {"3000", "The tablespace {0} is a {1} full"},
     {"3001", "Add space to the tablespace"},
     {"3500", "The metric \"{0}\" are in {1}"},
     {"3501", "The metric \"{0}\" are in {1} for the archive \"{2}\""},
     {"3502", "The metric \"{0}\" are in {1} for the service \"{2}\""},
     {"3503", "The metric \"{0}\" are in {1} for the class of event \"{2}\""},
     {"3504", "Execute ADDM to obtain more analysis of performance on the system."},
     {"3505", "The session {0} is blocking {1} sessions"},
     {"3506", "The threshold has updated  in the metric \"{0}\" for the instance \"{1}\""},
     {"3507", "Check the view DBA_THRESHOLDS to verify the result"},
     {"3508", "The threshold has updated  in the metric \"Use of Space of Tablespace\""},
     {"UNDO_TABLESPACE", "Tablespace to Undo"},
     {"ROLLBACK_SEGMENT", "Rollback Segments"},
     {"TABLESPACE", "Tablespace"},
     {"DATA_OBJECT", "Object of Total"},
     {"QUOTA", "Quota (512B)"},
     {"CLUSTER_DATABASE_INSTANCE", "Cluster Database Instance"},
     {"instance_throughput_tabscanall_ps", "Data of Explorations of Table - pre10g (by second)"},
     {"instance_throughput_tabscanall_pt", "Total of Explorations of Table - pre10g (by transaction)"},
     {"instance_throughput_tabscansall_ps", "Total of Explorations of Table - Obsolete (by second)"},
     {"instance_throughput_tabscansall_pt", "Total of Explorations of Table - Obsolete (by transaction)"},
     {"instance_efficiency_pxdwngrd25_pt", "Parallel Execution Reduced in 25% or more - Obsolete (by transaction)"},
     {"instance_efficiency_pxdwngrd25_pt_sht", "Reduction of PX >=25% - Obsolete (by transaction)"},
     {"instance_efficiency_pxdwngrd50_pt", "Parallel Execution Reduced in 50% or more - Obsolete (by transaction)"},
     {"instance_efficiency_pxdwngrd50_pt_sht", "Reduction of PX >=50% - Obsolete (by transaction)"},
     {"instance_efficiency_pxdwngrd75_pt", "Parallel Execution Reduced in 75% or more - Obsolete (by transaction)"},
     {"instance_efficiency_pxdwngrd75_pt_sht", "Reduction of PX >=75% - Obsolete (by transaction)"},
     {"instance_efficiency_pxdwngrd99_ps", "Parallel Execution Reduced - Obsolete (by second)"},
     {"instance_efficiency_pxdwngrd99_ps_sht", "Reduction of PX - Obsolete - Obsolete (by second)"},
     {"instance_efficiency_pxdwngrd99_pt", "Parallel Execution Reduced - Obsolete (by transaction)"},
     {"instance_efficiency_pxdwngrd99_pt_sht", "Reduction of PX - Obsolete (by transaction)"}
  };
}
