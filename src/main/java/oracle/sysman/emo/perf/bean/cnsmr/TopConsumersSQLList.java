/*
 * Holds, as string constants, the PL/SQL blocks and queries that callers bind and run to turn
 * statistics aggregation and SQL trace on or off through DBMS_MONITOR. The scopes are
 * service/module/action, service/module, whole service, client identifier and session.
 * Trace-enable constants come in four variants whose suffix fixes the waits and binds flags in
 * that order: _TT is both TRUE, _TF is waits TRUE and binds FALSE, and so on. Because the flags
 * are written into the SQL, a caller picks a constant rather than binding them. The class keeps no
 * state, and every statement is an immutable string.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

/**
 * This class defines SQL statements for enabling and disabling statistics
 * aggregation and SQL trace.
 */
public class TopConsumersSQLList
{
//
// I. SQL statements are grouped by their intended uses
//    (1). EnableXXStat
//    (2). DisbleXXStat
//    (3). EnableXXSQLTrace
//    (4). DisableXXSQLTrace
//    (5). GetServiceNames - has two versions: Non-RAC and RAC
//
// II. Parameter markers for a SQL statement are numbered in the sequence of '?'
//     appearing in the SQL
//

//
// (1). Enable STAT statements
//

  public static final String EnableSMAStat =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_STAT_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?,\n" +
    "       action_name => ?);\n" +
    "END;";

  /**
   * Binds the same three markers in the same order as EnableSMAStat (service 1, module 2, action
   * 3), so one binding routine can drive both the enable and the disable call.
   */
  public static final String DisableSMAStat =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_STAT_DISABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?,\n" +
    "       action_name => ?);\n" +
    "END;";

  /**
   * Has four markers: service 1, module 2, action 3, instance 4. Both flags are TRUE in the text.
   * Wanting waits but no binds means choosing _TF instead of binding different values.
   */
  public static final String EnableSMASQLTrace_TT =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?,\n" +
    "       action_name => ?,\n" +
    "       waits => TRUE,\n" +
    "       binds => TRUE,\n" +
    "       instance_name => ?);\n" +
    "END;";

  /**
   * The markers match _TT, so the same four binds work here. Only binds is set to FALSE, so waits
   * are traced and bind values are not.
   */
  public static final String EnableSMASQLTrace_TF =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?,\n" +
    "       action_name => ?,\n" +
    "       waits => TRUE,\n" +
    "       binds => FALSE,\n" +
    "       instance_name => ?);\n" +
    "END;";

  /**
   * Traces bind values but not waits. The four markers keep the order service, module, action,
   * instance.
   */
  public static final String EnableSMASQLTrace_FT =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?,\n" +
    "       action_name => ?,\n" +
    "       waits => FALSE,\n" +
    "       binds => TRUE,\n" +
    "       instance_name => ?);\n" +
    "END;";

  /**
   * Both flags are FALSE, yet all four markers must still be bound, including instance as marker
   * 4.
   */
  public static final String EnableSMASQLTrace_FF =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?,\n" +
    "       action_name => ?,\n" +
    "       waits => FALSE,\n" +
    "       binds => FALSE,\n" +
    "       instance_name => ?);\n" +
    "END;";

//
// (2). Disable SQL trace statements
//
  public static final String DisableSMASQLTrace =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_DISABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?,\n" +
    "       action_name => ?,\n" +
    "       instance_name => ?);\n" +
    "END;";

//
// (2). Enable STAT statements
//
  public static final String EnableClientStat =
    "BEGIN\n" +
    "   DBMS_MONITOR.CLIENT_ID_STAT_ENABLE(\n" +
    "       client_id => ?);\n" +
    "END;";

//
// (3). Disable STAT statements
//
  public static final String DisableClientStat =
    "BEGIN\n" +
    "   DBMS_MONITOR.CLIENT_ID_STAT_DISABLE(\n" +
    "       client_id => ?);\n" +
    "END;";

//
// (3a). Client SQL Trace
//
  public static final String EnableClientSQLTrace_TT =
    "BEGIN\n" +
    "   DBMS_MONITOR.CLIENT_ID_TRACE_ENABLE(\n" +
    "       client_id => ?,\n" +
    "       waits => TRUE,\n" +
    "       binds => TRUE);\n" +
    "END;";

  /**
   * Client variants take a single marker, the client identifier. This one traces waits but not
   * bind values.
   */
  public static final String EnableClientSQLTrace_TF =
    "BEGIN\n" +
    "   DBMS_MONITOR.CLIENT_ID_TRACE_ENABLE(\n" +
    "       client_id => ?,\n" +
    "       waits => TRUE,\n" +
    "       binds => FALSE);\n" +
    "END;";

  /**
   * Traces bind values only, and takes the same single client identifier marker as the other
   * client variants.
   */
  public static final String EnableClientSQLTrace_FT =
    "BEGIN\n" +
    "   DBMS_MONITOR.CLIENT_ID_TRACE_ENABLE(\n" +
    "       client_id => ?,\n" +
    "       waits => FALSE,\n" +
    "       binds => TRUE);\n" +
    "END;";

  /**
   * Neither waits nor binds are traced. The client identifier is still the only marker to bind.
   */
  public static final String EnableClientSQLTrace_FF =
    "BEGIN\n" +
    "   DBMS_MONITOR.CLIENT_ID_TRACE_ENABLE(\n" +
    "       client_id => ?,\n" +
    "       waits => FALSE,\n" +
    "       binds => FALSE);\n" +
    "END;";

  /**
   * The disable call takes only the client identifier. There are no flags, so one statement undoes
   * whichever of the four enable variants was used.
   */
  public static final String DisableClientSQLTrace =
    "BEGIN\n" +
    "   DBMS_MONITOR.CLIENT_ID_TRACE_DISABLE(\n" +
    "       client_id => ?);\n" +
    "END;";

  //
  // Session SQL Trace, one variant per waits/binds combination
  //
  public static final String EnableSessionSQLTrace_TT =
    "BEGIN\n" +
    "   DBMS_MONITOR.SESSION_TRACE_ENABLE(\n" +
    "       session_id => ?,\n" +
    "       serial_num => ?,\n" +
    "       waits => TRUE,\n" +
    "       binds => TRUE);\n" +
    "END;";

  /**
   * Session variants bind session_id as marker 1 and serial_num as marker 2. This one traces waits
   * but not binds.
   */
  public static final String EnableSessionSQLTrace_TF =
    "BEGIN\n" +
    "   DBMS_MONITOR.SESSION_TRACE_ENABLE(\n" +
    "       session_id => ?,\n" +
    "       serial_num => ?,\n" +
    "       waits => TRUE,\n" +
    "       binds => FALSE);\n" +
    "END;";

  /**
   * Traces binds but not waits. The binding order is the same: session id first, serial number
   * second.
   */
  public static final String EnableSessionSQLTrace_FT =
    "BEGIN\n" +
    "   DBMS_MONITOR.SESSION_TRACE_ENABLE(\n" +
    "       session_id => ?,\n" +
    "       serial_num => ?,\n" +
    "       waits => FALSE,\n" +
    "       binds => TRUE);\n" +
    "END;";

  /**
   * Both flags are FALSE, and the two markers are bound exactly as in the other session variants.
   */
  public static final String EnableSessionSQLTrace_FF =
    "BEGIN\n" +
    "   DBMS_MONITOR.SESSION_TRACE_ENABLE(\n" +
    "       session_id => ?,\n" +
    "       serial_num => ?,\n" +
    "       waits => FALSE,\n" +
    "       binds => FALSE);\n" +
    "END;";

  /**
   * Takes the same two markers in the same order as the session enable variants, so one pair of
   * values identifies the session for both calls.
   */
  public static final String DisableSessionSQLTrace =
    "BEGIN\n" +
    "   DBMS_MONITOR.SESSION_TRACE_DISABLE(\n" +
    "       session_id => ?,\n" +
    "       serial_num => ?);\n" +
    "END;";

  /**
   * Calls SYS.DBMS_SYSTEM with positional arguments instead of named ones. The two markers are the
   * session id and serial number, and the literal TRUE turns trace on. There is no waits or binds
   * control.
   */
  public static final String EnableSessionSQLTracePre10g =
    "BEGIN\n" +
    "   SYS.DBMS_SYSTEM.SET_SQL_TRACE_IN_SESSION(?,?,TRUE);\n" +
    "END;";

  /**
   * Same positional form as the enable statement, with FALSE as the third argument, so the same
   * two bound values switch trace off.
   */
  public static final String DisableSessionSQLTracePre10g =
    "BEGIN\n" +
    "   SYS.DBMS_SYSTEM.SET_SQL_TRACE_IN_SESSION(?,?,FALSE);\n" +
    "END;";



//
// (4). Enable STAT statements
//
  public static final String EnableServiceStat =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_STAT_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => DBMS_MONITOR.ALL_MODULES);\n" +
    "END;";

//
// (5). Disable STAT statements
//
  public static final String DisableServiceStat =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_STAT_DISABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => DBMS_MONITOR.ALL_MODULES);\n" +
    "END;";

//
// (5a). Service SQL Trace
//
  public static final String EnableServiceSQLTrace_TT =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => DBMS_MONITOR.ALL_MODULES,\n" +
    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
    "       waits => TRUE,\n" +
    "       binds => TRUE,\n" +
    "       instance_name => ?);\n" +
    "END;";

  /**
   * Module and action are fixed to DBMS_MONITOR.ALL_MODULES and ALL_ACTIONS, which leaves two
   * markers: service 1 and instance 2. Waits on, binds off.
   */
  public static final String EnableServiceSQLTrace_TF =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => DBMS_MONITOR.ALL_MODULES,\n" +
    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
    "       waits => TRUE,\n" +
    "       binds => FALSE,\n" +
    "       instance_name => ?);\n" +
    "END;";

  /**
   * Covers all modules and actions of the bound service, with waits off and binds on. Markers are
   * service then instance.
   */
  public static final String EnableServiceSQLTrace_FT =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => DBMS_MONITOR.ALL_MODULES,\n" +
    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
    "       waits => FALSE,\n" +
    "       binds => TRUE,\n" +
    "       instance_name => ?);\n" +
    "END;";

  /**
   * Both flags are off. It still needs the service and instance markers bound, in that order.
   */
  public static final String EnableServiceSQLTrace_FF =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => DBMS_MONITOR.ALL_MODULES,\n" +
    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
    "       waits => FALSE,\n" +
    "       binds => FALSE,\n" +
    "       instance_name => ?);\n" +
    "END;";

  /**
   * Binds service as marker 1 and instance as marker 2, the same order as the service enable
   * variants. It names no module or action argument.
   */
  public static final String DisableServiceSQLTrace =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_DISABLE(\n" +
    "       service_name => ?,\n" +
    "       instance_name => ?);\n" +
    "END;";

//
// (6). Enable STAT statements
//
  public static final String EnableSMStat =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_STAT_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?);\n" +
    "END;";

//
// (7). Disable STAT statements
//
  public static final String DisableSMStat =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_STAT_DISABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?);\n" +
    "END;";

//
// (7a). Module SQL Trace
//
  public static final String EnableSMSQLTrace_TT =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?,\n" +
    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
    "       waits => TRUE,\n" +
    "       binds => TRUE,\n" +
    "       instance_name => ?);\n" +
    "END;";

  /**
   * Module variants fix action to ALL_ACTIONS and bind three markers: service 1, module 2,
   * instance 3. Waits on, binds off.
   */
  public static final String EnableSMSQLTrace_TF =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?,\n" +
    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
    "       waits => TRUE,\n" +
    "       binds => FALSE,\n" +
    "       instance_name => ?);\n" +
    "END;";

  /**
   * Waits off and binds on, with the same three-marker order of service, module, instance.
   */
  public static final String EnableSMSQLTrace_FT =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?,\n" +
    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
    "       waits => FALSE,\n" +
    "       binds => TRUE,\n" +
    "       instance_name => ?);\n" +
    "END;";

  /**
   * Both flags are off, and all three markers (service, module, instance) must still be bound.
   */
  public static final String EnableSMSQLTrace_FF =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?,\n" +
    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
    "       waits => FALSE,\n" +
    "       binds => FALSE,\n" +
    "       instance_name => ?);\n" +
    "END;";

  /**
   * Takes the same three markers in the same order as the module enable variants, so the binding
   * code can be shared between enable and disable.
   */
  public static final String DisableSMSQLTrace =
    "BEGIN\n" +
    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_DISABLE(\n" +
    "       service_name => ?,\n" +
    "       module_name => ?,\n" +
    "       instance_name => ?);\n" +
    "END;";

//
//(8). Get each service name for Non-RAC
//
  public static final String GetServiceNames =
    "SELECT UNIQUE service_name FROM v$service_stats";
//
//(9). Get each service name for RAC
//
  public static final String GetRacServiceNames =
    "SELECT UNIQUE service_name FROM gv$service_stats";

}
