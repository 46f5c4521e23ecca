/*
 * Turns a monitoring request into one PL/SQL block that switches SQL tracing or statistics
 * aggregation on or off in the database through DBMS_MONITOR, or through DBMS_SYSTEM for session
 * tracing on a connection older than 10.1.0.1. The public methods are overloads chosen by the
 * request type: ServiceEnableInfo, SMEnableInfo and SMAEnableInfo carry service, service plus
 * module, or service plus module plus action, ClientEnableInfo carries a client identifier and
 * SessionEnableInfo a SID and serial number. Each method reads its request, picks the block text,
 * prepares it on the caller's EMConnection, binds values, executes, logs and rethrows on failure,
 * and closes its statement in finally. No state is kept between calls and no call order is needed.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Stateless holder of static overloads, so it is never instantiated for use; the caller owns the
 * connection and its transaction, and no method here commits, rolls back or closes the connection
 * itself.
 */
public class ConsumerActionHandler {


  /**
   * Enables SQL trace for every module and action of one service, on one instance or on all of
   * them. The waits and binds flags are written into the PL/SQL text as literals rather than
   * bound, so four fixed texts cover the four flag combinations.
   */
  public static void enableSQLTrace(EMConnection con, 
				    ServiceEnableInfo serviceEnableInfo,
				    Category category)
    throws Exception {

    // Declared outside the try block so that the finally block can still close whatever was opened
    // when preparing, binding or executing fails part way through.
    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String service = serviceEnableInfo.getService();
      String waits = serviceEnableInfo.getWaits();
      String binds = serviceEnableInfo.getBinds();
      String instance = serviceEnableInfo.getInstanceName();

      // The display value "All Instances" is replaced with an empty string before binding; any
      // other name, and null, is passed through unchanged to the second placeholder.
      if ((instance != null) && (instance.equals("All Instances")))
      instance = "";

      // The comparison is case-sensitive, so only exactly "TRUE" selects waits => TRUE and any
      // other text, "true" included, selects FALSE. A null waits or binds throws inside the try
      // block, so it is logged and rethrown like any database error.
      if (waits.equals("TRUE")) {
	if (binds.equals("TRUE")) {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
	    "       service_name => ?,\n" +
	    "       module_name => DBMS_MONITOR.ALL_MODULES,\n" +
	    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
	    "       waits => TRUE,\n" +
	    "       binds => TRUE,\n" +
	    "       instance_name => ?);\n" +
	    "END;";
	}
	else {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
	    "       service_name => ?,\n" +
	    "       module_name => DBMS_MONITOR.ALL_MODULES,\n" +
	    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
	    "       waits => TRUE,\n" +
	    "       binds => FALSE,\n" +
	    "       instance_name => ?);\n" +
	    "END;";
	}
      }
      else {
	if (binds.equals("TRUE")) {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
	    "       service_name => ?,\n" +
	    "       module_name => DBMS_MONITOR.ALL_MODULES,\n" +
	    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
	    "       waits => FALSE,\n" +
	    "       binds => TRUE,\n" +
	    "       instance_name => ?);\n" +
	    "END;";
	}
	else {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
	    "       service_name => ?,\n" +
	    "       module_name => DBMS_MONITOR.ALL_MODULES,\n" +
	    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
	    "       waits => FALSE,\n" +
	    "       binds => FALSE,\n" +
	    "       instance_name => ?);\n" +
	    "END;";
	}
      }

      // Only service and instance are placeholders here; module and action are fixed to the
      // package's ALL_MODULES and ALL_ACTIONS constants inside the text, so the indexes are 1 for
      // the service and 2 for the instance.
      ps = con.prepareStatement(plsql);
      ps.setString(1, service);
      ps.setString(2, instance);

      // The anonymous block is run through executeQuery; the returned result set is not read and
      // is kept only so the finally block can close it.
      rs = ps.executeQuery();

    }
    catch (Exception e) {
      // The level check skips building the message string when ERROR logging is off; the exception
      // itself is still rethrown either way.
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.enableSQLTrace got error " + e.toString(), e);
      // The same exception object is rethrown, so callers see the original type and stack while
      // the log entry names the method that failed.
      throw e;
    }
    finally {
      // Runs on both success and failure; the statement and result set are released here whether
      // or not execution reached them.
      JDBCUtil.close(ps, rs);
      // These locals go out of scope when the method returns, so clearing them does not change
      // behaviour.
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Disables SQL trace for the service as a whole. Unlike enabling, a single-space instance name
   * is also mapped to an empty string, so both "All Instances" and " " bind as empty while null
   * stays null.
   */
  public static void disableSQLTrace(EMConnection con, 
				     ServiceEnableInfo serviceEnableInfo,
				     Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String service = serviceEnableInfo.getService();
      String instance = serviceEnableInfo.getInstanceName();

      if (instance != null) {
        if ((instance.equals("All Instances")) || (instance.equals(" ")))
          instance = "";
      }

      // No module or action is named, so this block passes only the service and instance to
      // SERV_MOD_ACT_TRACE_DISABLE.
      plsql = 
        "BEGIN\n" +
	"   DBMS_MONITOR.SERV_MOD_ACT_TRACE_DISABLE(\n" +
	"       service_name => ?,\n" +
	"       instance_name => ?);\n" +
	"END;";

      ps = con.prepareStatement(plsql);
      ps.setString(1, service);
      ps.setString(2, instance);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.disableSQLTrace got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Enables statistics aggregation for all modules of a service. There is no instance parameter
   * and no waits or binds choice, so one fixed text with a single placeholder is enough.
   */
  public static void enableStatAggr(EMConnection con, 
				    ServiceEnableInfo serviceEnableInfo,
				    Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String service = serviceEnableInfo.getService();

      plsql = 
        "BEGIN\n" +
	"   DBMS_MONITOR.SERV_MOD_ACT_STAT_ENABLE(\n" +
	"       service_name => ?,\n" +
	"       module_name => DBMS_MONITOR.ALL_MODULES);\n" +
	"END;";

      ps = con.prepareStatement(plsql);
      ps.setString(1, service);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.enableStatAggr got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Reverses the call above with the same service and ALL_MODULES, using
   * SERV_MOD_ACT_STAT_DISABLE.
   */
  public static void disableStatAggr(EMConnection con, 
				     ServiceEnableInfo serviceEnableInfo,
				     Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String service = serviceEnableInfo.getService();

      plsql = 
        "BEGIN\n" +
	"   DBMS_MONITOR.SERV_MOD_ACT_STAT_DISABLE(\n" +
	"       service_name => ?,\n" +
	"       module_name => DBMS_MONITOR.ALL_MODULES);\n" +
	"END;";

      ps = con.prepareStatement(plsql);
      ps.setString(1, service);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.disableStatAggr got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Enables SQL trace for one module of a service across all its actions. Compared with the
   * service-level overload, the module becomes a bound placeholder, which shifts the instance to
   * index 3.
   */
  public static void enableSQLTrace(EMConnection con, 
				    SMEnableInfo smEnableInfo,
				    Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String service = smEnableInfo.getService();
      String module = smEnableInfo.getModule();
      String waits = smEnableInfo.getWaits();
      String binds = smEnableInfo.getBinds();
      String instance = smEnableInfo.getInstanceName();

      // Only "All Instances" is mapped to an empty string here; a single space is bound as it is,
      // unlike in the matching disable overload.
      if ((instance != null) && (instance.equals("All Instances")))
        instance = "";

      if (waits.equals("TRUE")) {
	if (binds.equals("TRUE")) {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
	    "       service_name => ?,\n" +
	    "       module_name => ?,\n" +
	    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
	    "       waits => TRUE,\n" +
	    "       binds => TRUE,\n" +
	    "       instance_name => ?);\n" +
	    "END;";
	}
	else {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
	    "       service_name => ?,\n" +
	    "       module_name => ?,\n" +
	    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
	    "       waits => TRUE,\n" +
	    "       binds => FALSE,\n" +
	    "       instance_name => ?);\n" +
	    "END;";
	}
      }
      else {
	if (binds.equals("TRUE")) {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
	    "       service_name => ?,\n" +
	    "       module_name => ?,\n" +
	    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
	    "       waits => FALSE,\n" +
	    "       binds => TRUE,\n" +
	    "       instance_name => ?);\n" +
	    "END;";
	}
	else {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
	    "       service_name => ?,\n" +
	    "       module_name => ?,\n" +
	    "       action_name => DBMS_MONITOR.ALL_ACTIONS,\n" +
	    "       waits => FALSE,\n" +
	    "       binds => FALSE,\n" +
	    "       instance_name => ?);\n" +
	    "END;";
	}
      }

      ps = con.prepareStatement(plsql);
      ps.setString(1, service);
      // A null or whitespace-only module is bound as SQL NULL of type VARCHAR rather than as text;
      // for example a module of "   " trims to an empty string and becomes NULL, while " APP " is
      // bound untrimmed as " APP ".
      if (isEmpty(module)) 
        ps.setNull(2, Types.VARCHAR);
      else
        ps.setString(2, module);
      // The instance is bound with setString even when null, without the isEmpty check used for
      // the module.
      ps.setString(3, instance);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.enableSQLTrace got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Disables SQL trace for one module of a service, with the same instance mapping ("All
   * Instances" or " " to empty) as the service-level disable and the same NULL rule for a blank
   * module.
   */
  public static void disableSQLTrace(EMConnection con, 
				     SMEnableInfo smEnableInfo,
				     Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String service = smEnableInfo.getService();
      String module = smEnableInfo.getModule();

      String instance = smEnableInfo.getInstanceName();

      if (instance != null) {
        if ((instance.equals("All Instances")) || (instance.equals(" ")))
          instance = "";
      }

      plsql = 
        "BEGIN\n" +
	"   DBMS_MONITOR.SERV_MOD_ACT_TRACE_DISABLE(\n" +
	"       service_name => ?,\n" +
	"       module_name => ?,\n" +
	"       instance_name => ?);\n" +
	"END;";

      // Placeholders are service (1), module (2) and instance (3); the order must match the named
      // parameters as written in the block text above.
      ps = con.prepareStatement(plsql);
      ps.setString(1, service);
      if (isEmpty(module)) 
        ps.setNull(2, Types.VARCHAR);
      else
        ps.setString(2, module);
      ps.setString(3, instance);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.disableSQLTrace got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Enables statistics aggregation for one module of a service; the module takes the second
   * placeholder and is bound as NULL when isEmpty reports it blank.
   */
  public static void enableStatAggr(EMConnection con, 
				    SMEnableInfo smEnableInfo,
				    Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String service = smEnableInfo.getService();
      String module = smEnableInfo.getModule();

      plsql = 
        "BEGIN\n" +
	"   DBMS_MONITOR.SERV_MOD_ACT_STAT_ENABLE(\n" +
	"       service_name => ?,\n" +
	"       module_name => ?);\n" +
	"END;";

      ps = con.prepareStatement(plsql);
      ps.setString(1, service);
      if (isEmpty(module)) 
        ps.setNull(2, Types.VARCHAR);
      else
        ps.setString(2, module);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.enableStatAggr got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Disables statistics aggregation for one module of a service, binding exactly as the enable
   * overload does so the same service and module pair is addressed.
   */
  public static void disableStatAggr(EMConnection con, 
				     SMEnableInfo smEnableInfo,
				     Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String service = smEnableInfo.getService();
      String module = smEnableInfo.getModule();

      plsql = 
        "BEGIN\n" +
	"   DBMS_MONITOR.SERV_MOD_ACT_STAT_DISABLE(\n" +
	"       service_name => ?,\n" +
	"       module_name => ?);\n" +
	"END;";

      ps = con.prepareStatement(plsql);
      ps.setString(1, service);
      if (isEmpty(module)) 
        ps.setNull(2, Types.VARCHAR);
      else
        ps.setString(2, module);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.disableStatAggr got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Enables SQL trace for one action of one module of a service. Module and action are each bound,
   * so four placeholders are used: service, module, action and instance.
   */
  public static void enableSQLTrace(EMConnection con, 
				    SMAEnableInfo smaEnableInfo,
				    Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String service = smaEnableInfo.getService();
      String module = smaEnableInfo.getModule();
      String action = smaEnableInfo.getAction();
      String waits = smaEnableInfo.getWaits();
      String binds = smaEnableInfo.getBinds();
      String instance = smaEnableInfo.getInstanceName();

      // Same instance rule as the other enable overloads: only "All Instances" becomes an empty
      // string.
      if ((instance != null) && (instance.equals("All Instances")))
        instance = "";

      if (waits.equals("TRUE")) {
	if (binds.equals("TRUE")) {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
	    "       service_name => ?,\n" +
	    "       module_name => ?,\n" +
	    "       action_name => ?,\n" +
	    "       waits => TRUE,\n" +
	    "       binds => TRUE,\n" +
	    "       instance_name => ?);\n" +
	    "END;";
	}
	else {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
	    "       service_name => ?,\n" +
	    "       module_name => ?,\n" +
	    "       action_name => ?,\n" +
	    "       waits => TRUE,\n" +
	    "       binds => FALSE,\n" +
	    "       instance_name => ?);\n" +
	    "END;";
	}
      }
      else {
	if (binds.equals("TRUE")) {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
	    "       service_name => ?,\n" +
	    "       module_name => ?,\n" +
	    "       action_name => ?,\n" +
	    "       waits => FALSE,\n" +
	    "       binds => TRUE,\n" +
	    "       instance_name => ?);\n" +
	    "END;";
	}
	else {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.SERV_MOD_ACT_TRACE_ENABLE(\n" +
	    "       service_name => ?,\n" +
	    "       module_name => ?,\n" +
	    "       action_name => ?,\n" +
	    "       waits => FALSE,\n" +
	    "       binds => FALSE,\n" +
	    "       instance_name => ?);\n" +
	    "END;";
	}
      }

      // Module and action are checked independently, so either one may be bound as NULL while the
      // other is bound as text; for example module "APP" with action "" binds "APP" at index 2 and
      // NULL at index 3.
      ps = con.prepareStatement(plsql);
      ps.setString(1, service);
      if (isEmpty(module)) 
        ps.setNull(2, Types.VARCHAR);
      else
        ps.setString(2, module);
      if (isEmpty(action)) 
        ps.setNull(3, Types.VARCHAR);
      else
        ps.setString(3, action);
      // The instance moves to index 4 because the action occupies index 3.
      ps.setString(4, instance);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.enableSQLTrace got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Disables SQL trace for one action of one module of a service; blank module or action become
   * NULL, and "All Instances" or " " become an empty instance name.
   */
  public static void disableSQLTrace(EMConnection con, 
				     SMAEnableInfo smaEnableInfo,
				     Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String service = smaEnableInfo.getService();
      String module = smaEnableInfo.getModule();
      String action = smaEnableInfo.getAction();

      String instance = smaEnableInfo.getInstanceName();

      if (instance != null) {
        if ((instance.equals("All Instances")) || (instance.equals(" ")))
          instance = "";
      }

      // The parameter order in this text (service, module, action, instance) sets the bind indexes
      // 1 to 4 used below.
      plsql = 
        "BEGIN\n" +
	"   DBMS_MONITOR.SERV_MOD_ACT_TRACE_DISABLE(\n" +
	"       service_name => ?,\n" +
	"       module_name => ?,\n" +
	"       action_name => ?,\n" +
	"       instance_name => ?);\n" +
	"END;";

      ps = con.prepareStatement(plsql);
      ps.setString(1, service);
      if (isEmpty(module)) 
        ps.setNull(2, Types.VARCHAR);
      else
        ps.setString(2, module);
      if (isEmpty(action)) 
        ps.setNull(3, Types.VARCHAR);
      else
        ps.setString(3, action);
      ps.setString(4, instance);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.disableSQLTrace got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Enables statistics aggregation for a service, module and action; there is no instance or flag,
   * so three placeholders are bound.
   */
  public static void enableStatAggr(EMConnection con, 
				    SMAEnableInfo smaEnableInfo,
				    Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String service = smaEnableInfo.getService();
      String module = smaEnableInfo.getModule();
      String action = smaEnableInfo.getAction();

      plsql = 
        "BEGIN\n" +
	"   DBMS_MONITOR.SERV_MOD_ACT_STAT_ENABLE(\n" +
	"       service_name => ?,\n" +
	"       module_name => ?,\n" +
	"       action_name => ?);\n" +
	"END;";

      ps = con.prepareStatement(plsql);
      ps.setString(1, service);
      if (isEmpty(module)) 
        ps.setNull(2, Types.VARCHAR);
      else
        ps.setString(2, module);
      if (isEmpty(action)) 
        ps.setNull(3, Types.VARCHAR);
      else
        ps.setString(3, action);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.enableStatAggr got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Disables statistics aggregation for the same service, module and action triple, using the same
   * blank-to-NULL rule for module and action.
   */
  public static void disableStatAggr(EMConnection con, 
				     SMAEnableInfo smaEnableInfo,
				     Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String service = smaEnableInfo.getService();
      String module = smaEnableInfo.getModule();
      String action = smaEnableInfo.getAction();

      plsql = 
        "BEGIN\n" +
	"   DBMS_MONITOR.SERV_MOD_ACT_STAT_DISABLE(\n" +
	"       service_name => ?,\n" +
	"       module_name => ?,\n" +
	"       action_name => ?);\n" +
	"END;";

      ps = con.prepareStatement(plsql);
      ps.setString(1, service);
      if (isEmpty(module)) 
        ps.setNull(2, Types.VARCHAR);
      else
        ps.setString(2, module);
      if (isEmpty(action)) 
        ps.setNull(3, Types.VARCHAR);
      else
        ps.setString(3, action);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.disableStatAggr got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }
  

  /**
   * Enables SQL trace for every session carrying the given client identifier. The waits and binds
   * flags again pick one of four literal texts, and only the client identifier is bound.
   */
  public static void enableSQLTrace(EMConnection con, 
				    ClientEnableInfo clientEnableInfo,
				    Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String client = clientEnableInfo.getClient();
      String waits = clientEnableInfo.getWaits();
      String binds = clientEnableInfo.getBinds();

      // Only exactly "TRUE" counts as true; any other value, including lowercase, produces FALSE
      // in the chosen text.
      if (waits.equals("TRUE")) {
	if (binds.equals("TRUE")) {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.CLIENT_ID_TRACE_ENABLE(\n" +
	    "       client_id => ?,\n" +
	    "       waits => TRUE,\n" +
	    "       binds => TRUE);\n" +
	    "END;";
	}
	else {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.CLIENT_ID_TRACE_ENABLE(\n" +
	    "       client_id => ?,\n" +
	    "       waits => TRUE,\n" +
	    "       binds => FALSE);\n" +
	    "END;";
	}
      }
      else {
	if (binds.equals("TRUE")) {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.CLIENT_ID_TRACE_ENABLE(\n" +
	    "       client_id => ?,\n" +
	    "       waits => FALSE,\n" +
	    "       binds => TRUE);\n" +
	    "END;";
	}
	else {
          plsql = 
            "BEGIN\n" +
	    "   DBMS_MONITOR.CLIENT_ID_TRACE_ENABLE(\n" +
	    "       client_id => ?,\n" +
	    "       waits => FALSE,\n" +
	    "       binds => FALSE);\n" +
	    "END;";
	}
      }

      // The client identifier is bound as given, with no isEmpty check, so null or blank values
      // reach the database unchanged.
      ps = con.prepareStatement(plsql);
      ps.setString(1, client);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.enableSQLTrace got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Disables client-identifier tracing; it takes only the identifier, since the waits and binds
   * choices are not part of disabling.
   */
  public static void disableSQLTrace(EMConnection con, 
				     ClientEnableInfo clientEnableInfo,
				     Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String client = clientEnableInfo.getClient();

      plsql = 
        "BEGIN\n" +
	"   DBMS_MONITOR.CLIENT_ID_TRACE_DISABLE(\n" +
	"       client_id => ?);\n" +
	"END;";

      ps = con.prepareStatement(plsql);
      ps.setString(1, client);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.disableSQLTrace got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Enables statistics aggregation keyed on a client identifier, with one placeholder.
   */
  public static void enableStatAggr(EMConnection con, 
				    ClientEnableInfo clientEnableInfo,
				    Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String client = clientEnableInfo.getClient();

      plsql = 
        "BEGIN\n" +
	"   DBMS_MONITOR.CLIENT_ID_STAT_ENABLE(\n" +
	"       client_id => ?);\n" +
	"END;";

      ps = con.prepareStatement(plsql);
      ps.setString(1, client);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.enableStatAggr got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Disables statistics aggregation for the client identifier, with the same single binding as the
   * enable call.
   */
  public static void disableStatAggr(EMConnection con, 
				     ClientEnableInfo clientEnableInfo,
				     Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String client = clientEnableInfo.getClient();

      plsql = 
        "BEGIN\n" +
	"   DBMS_MONITOR.CLIENT_ID_STAT_DISABLE(\n" +
	"       client_id => ?);\n" +
	"END;";

      ps = con.prepareStatement(plsql);
      ps.setString(1, client);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.disableStatAggr got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }
  

  /**
   * Enables SQL trace for one session identified by SID and serial number. The text depends on the
   * connected database: DBMS_MONITOR.SESSION_TRACE_ENABLE with the waits and binds flags, or the
   * older DBMS_SYSTEM call, which has no such flags.
   */
  public static void enableSQLTrace(EMConnection con, 
				    SessionEnableInfo sessionEnableInfo,
				    Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String sid = sessionEnableInfo.getSID();
      String serial = sessionEnableInfo.getSerialNumber();
      String waits = sessionEnableInfo.getWaits();
      String binds = sessionEnableInfo.getBinds();

      if (con.isVersionEqualOrHigher("10.1.0.1")) {

	if (waits.equals("TRUE")) {
	  if (binds.equals("TRUE")) {
	    plsql = 
	      "BEGIN\n" +
	      "   DBMS_MONITOR.SESSION_TRACE_ENABLE(\n" +
	      "       session_id => ?,\n" +
	      "       serial_num => ?,\n" +
	      "       waits => TRUE,\n" +
	      "       binds => TRUE);\n" +
	      "END;";
	  }
	  else {
	    plsql = 
	      "BEGIN\n" +
	      "   DBMS_MONITOR.SESSION_TRACE_ENABLE(\n" +
	      "       session_id => ?,\n" +
	      "       serial_num => ?,\n" +
	      "       waits => TRUE,\n" +
	      "       binds => FALSE);\n" +
	      "END;";
	  }
	}
	else {
	  if (binds.equals("TRUE")) {
	    plsql = 
	      "BEGIN\n" +
	      "   DBMS_MONITOR.SESSION_TRACE_ENABLE(\n" +
	      "       session_id => ?,\n" +
	      "       serial_num => ?,\n" +
	      "       waits => FALSE,\n" +
	      "       binds => TRUE);\n" +
	      "END;";
	  }
	  else {
	    plsql = 
	      "BEGIN\n" +
	      "   DBMS_MONITOR.SESSION_TRACE_ENABLE(\n" +
	      "       session_id => ?,\n" +
	      "       serial_num => ?,\n" +
	      "       waits => FALSE,\n" +
	      "       binds => FALSE);\n" +
	      "END;";
	  }
	}
      }
      else {
	// Fallback for older releases: SET_SQL_TRACE_IN_SESSION takes SID, serial and a boolean, with
	// TRUE written into the text to switch tracing on.
	plsql = 
	  "BEGIN\n" +
	  "   SYS.DBMS_SYSTEM.SET_SQL_TRACE_IN_SESSION(?,?,TRUE);\n" +
	  "END;";
      }

      // Both texts take SID at index 1 and serial at index 2, so one binding sequence serves
      // either branch; both values are bound as strings exactly as the request holds them.
      ps = con.prepareStatement(plsql);
      ps.setString(1, sid);
      ps.setString(2, serial);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.enableSQLTrace got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Disables SQL trace for one session, choosing SESSION_TRACE_DISABLE or the older DBMS_SYSTEM
   * call by the same version test used when enabling.
   */
  public static void disableSQLTrace(EMConnection con, 
				     SessionEnableInfo sessionEnableInfo,
				     Category category)
    throws Exception {

    PreparedStatement ps = null;
    ResultSet rs = null;
    String plsql = null;

    try {

      String sid = sessionEnableInfo.getSID();
      String serial = sessionEnableInfo.getSerialNumber();

      if (con.isVersionEqualOrHigher("10.1.0.1")) {

	plsql = 
	  "BEGIN\n" +
	  "   DBMS_MONITOR.SESSION_TRACE_DISABLE(\n" +
	  "       session_id => ?,\n" +
	  "       serial_num => ?);\n" +
	  "END;";
      }
      else {
	// Same DBMS_SYSTEM procedure as the enable fallback, with FALSE in the text to switch tracing
	// off.
	plsql = 
	  "BEGIN\n" +
	  "   SYS.DBMS_SYSTEM.SET_SQL_TRACE_IN_SESSION(?,?,FALSE);\n" +
	  "END;";
      }

      ps = con.prepareStatement(plsql);
      ps.setString(1, sid);
      ps.setString(2, serial);

      rs = ps.executeQuery();

    }
    catch (Exception e) {
      if (category.isEnabledFor(Priority.ERROR))
        category.error("ConsumerActionHandler.disableSQLTrace got error " + e.toString(), e);
      throw e;
    }
    finally {
      JDBCUtil.close(ps, rs);
      ps = null;
      rs = null;
      plsql = null;
    }

  }


  /**
   * Shared by every overload that binds a module or action: true for null or for a string that is
   * empty after trimming, so "" and "  " both give true and " x " gives false.
   */
  protected static boolean isEmpty(String arg) {
    if (arg == null) return true;
    return(arg.trim().equals(""));
  }


}
