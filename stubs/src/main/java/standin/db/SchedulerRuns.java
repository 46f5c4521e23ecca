// Stand-in for the scheduler's run of a PL/SQL block job that a recorded block creates and enables to start at once (driver not available).
package standin.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Category;

/**
 * A block that calls dbms_scheduler.create_job for a job of type PLSQL_BLOCK, with no start date or one of now
 * (systimestamp, sysdate), and enables it (enabled => TRUE, or dbms_scheduler.enable of the job in the same block)
 * stays recorded, and the job's action runs once, as the scheduler would run it: when it is a call or block the
 * stand-in evaluates (StoredCall), else it is only logged. A failing run is logged as the job's failure; the caller
 * is not told, as with the server's scheduler.
 */
class SchedulerRuns
{
  private static final Pattern CREATE = Pattern.compile("(?is)\\bdbms_scheduler\\s*\\.\\s*create_job\\s*\\(");
  private static Category s_log = Category.getInstance(SchedulerRuns.class.getName());

  static void block(Connection raw, String sql)
  {
    Matcher m = CREATE.matcher(sql);
    if (!m.find())
      return;
    int end = SqlRewriter.closing(sql, m.end() - 1);
    String[] args = StoredCall.split(sql.substring(m.end(), end < 0 ? sql.length() : end), ',');
    String name = null, type = null, action = null, start = null, enabled = null;
    for (int i = 0; i < args.length; i++)
    {
      // Positional arguments stop the run here, though the server's create_job accepts them.
      Matcher a = Pattern.compile("(?is)^\\s*(\\w+)\\s*=>\\s*(.*?)\\s*$").matcher(args[i]);
      if (!a.matches())
        return;
      String n = a.group(1).toLowerCase(), v = a.group(2);
      if (n.equals("job_name"))
        name = text(v);
      else if (n.equals("job_type"))
        type = text(v);
      else if (n.equals("job_action"))
        action = text(v);
      else if (n.equals("start_date"))
        start = v;
      else if (n.equals("enabled"))
        enabled = v;
    }
    if (name == null || action == null || !"PLSQL_BLOCK".equalsIgnoreCase(type)
        || start != null && !start.matches("(?is)(null|systimestamp|sysdate)\\b.*"))
      return;
    String bare = name.replace("\"", "").replaceFirst("^.*\\.", "");
    if (!"TRUE".equalsIgnoreCase(enabled) && !Pattern.compile("(?is)\\bdbms_scheduler\\s*\\.\\s*enable\\s*\\(\\s*(name\\s*=>\\s*)?'[^']*\\b"
                                                               + Pattern.quote(bare) + "\\b").matcher(sql).find())
      return;
    StoredCall call = StoredCall.parse(action, raw);
    if (call == null)
    {
      s_log.info("scheduler job " + name + " run: its action is recorded only: " + action);
      return;
    }
    try
    {
      // Runs at once, before block returns; the server's scheduler runs the job later in its own
      // session.
      call.run(null);
      s_log.info("scheduler job " + name + " ran: " + action);
    }
    catch (SQLException e)
    {
      s_log.warn("scheduler job " + name + " failed: " + e.getMessage());
    }
  }

  /** A string literal's text ('' read as '), or null for anything else. */
  private static String text(String v)
  {
    return v.matches("(?s)'.*'") ? v.substring(1, v.length() - 1).replace("''", "'") : null;
  }
}
