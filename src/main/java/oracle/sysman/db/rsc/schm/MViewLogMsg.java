/*
 * Holds the English text for a materialized view log create, edit and view screen, as a
 * ListResourceBundle that the locale-specific classes build on. ResourceBundle.getBundle falls
 * back to this table when no closer locale class exists. It is also the parent of MViewLogMsg_de
 * in the lookup chain, so keys missing there resolve here.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class MViewLogMsg extends ListResourceBundle
{
 /**
  * Returns the static table directly; ListResourceBundle copies its pairs into a map on the first
  * lookup.
  */
 public Object[][] getContents()
 {
   return contents;
 }

 /**
  * Keys are the values of the MViewLogMsgID constants, one row per constant. EDIT_MVLOG_HEADER and
  * VIEW_MVLOG_HEADER take two arguments, so A and B give View Materialized View Log: A.B.
  */
 static final Object[][] contents = {
   {
     "SCHEMA_TABLE_LABEL",    "Schema.Table"
   },
   {
     "LOG_TABLE",    "Log Table"
   },
   {
     "MASTER_TABLE",    "Master Table"
   },
   {
     "REFRESH_TYPES",    "Refresh Types"
   },
   {
     "VALUE_OPTIONS",    "Value Options"
   },
   {
     "SELECT_COLUMN_INST",    "Select columns from the source table column list that need to be filtered"
   },
   {
     "SELECT_TABLE_INST",    "Use the flash light to select the master table, then hit Go button to setup the proper state"
   },
   {
     "ROW_ID",    "Row ID"
   },
   {
     "PRIMARY_KEY",    "Primary Key"
   },
   {
     "INCLUDE_NEW_VALUES",    "Include New Values"
   },
   {
     "WITH_SEQUENCE_VALUES",    "With Sequence Values"
   },
   {
     "FILTER_COLUMNS",    "Filter Columns"
   },
   {
     "DEFAULT",    "default"
   },
   {
     "CREATE_HEADER",    "Create Materialized View Log"
   },
   {
     "EDIT_HEADER",    "Edit Materialized View Log:"
   },
   {
     "VIEW_HEADER",    "View Materialized View Log:"
   },
   {
     "PARALLEL_OPTION",    "Parellel - Allow you to create a materialized view log and load it in parallel."
   },
   {
     "LOGGING_OPTION",    "Logging - Generate redo logs. Updates are slower, but recoverable."
   },
   {
     "CACHE_OPTION",    "Cache - Place frequently accessed data to the top of the buffer cache."
   },
   {
     "MVLOG_NEW_VALUE_OPT",    "Can't change use new values option unless new filter columns has been added."
   },
   {
     "MVLOG_NEED_MTABLE_NAME",    "Secify the master table name."
   },
   {
     "MVLOG_NEED_SCHEMA_NAME",    "Secify the schema name."
   },
   {
     "MVLOG_NEED_TBSP_NAME",    "Secify the tablespace name."
   },
   {
     "MVLOG_NEED_REFRESH_TYPE",    "Select at least one of the refresh types."
   },
   {
     "MVLOG_NEED_FILTER_COLUMNS",    "Specify some filter columns first."
   },
   {
     "MVLOG_POPULATE_COLUMNS",    "Populate Columns"
   },
   {
     "EDIT_MVLOG_HEADER",    "Edit Materialized View Log: {0}.{1}"
   },
   {
     "VIEW_MVLOG_HEADER",    "View Materialized View Log: {0}.{1}"
   }
 };
}
