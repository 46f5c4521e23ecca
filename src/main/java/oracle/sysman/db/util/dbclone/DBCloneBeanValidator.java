package oracle.sysman.db.util.dbclone;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Checks the input of the Clone Database wizard page the bean is on (its page name): the fields a
 * page requires must be filled and names must use valid characters. Each failure goes into the
 * errors table under the field's prompt, and the field is marked "error" in the message types.
 */
public class DBCloneBeanValidator
{
  private static final Category m_logger = Category.getInstance("em.jobs.dbclone");

  /** Characters allowed in a database or instance name after the leading letter. */
  private static final String NAME_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_$#";

  private DBCloneBean m_bean;
  private ResourceBundle m_msg;

  public DBCloneBeanValidator(DBCloneBean bean)
  {
    m_bean = bean;
    m_msg = bean.getCloneBundle();
  }

  /**
   * Validates the current page.
   * @param errors receives prompt -> error message
   * @param warnings receives prompt -> warning message
   * @param messages receives prompt -> information message
   * @param messageTypes receives prompt -> "error" for each failing field
   */
  public void validate(Hashtable errors, Hashtable warnings, Hashtable messages, Hashtable messageTypes)
  {
    String pageName = m_bean.getPageName();
    // With no page name nothing is checked, and the tables are left as they are.
    if (pageName == null || pageName.length() == 0)
      return;
    // Set on every validated page, whether or not a check fails.
    m_bean.setMesgType("error");

    // Pages are matched by substring, in this order, so the first name found decides which checks
    // run; an unknown page checks nothing.
    if (pageName.indexOf("dbClone_SourceOptions") >= 0)
    {
      if ("EXISTING_BS".equals(m_bean.getBsUsage()))
        required(m_bean.getExistingSrcBsLocation(), "SOURCE_BACKUP_PROMPT", "EXISTING_BS_ERR", errors, messageTypes);
      else
        required(m_bean.getNewSrcBsLocation(), "BS_LOCATION_PROMPT", "BS_LOCATION_ERR", errors, messageTypes);
      required(m_bean.getSrcHostUserName(), "USERNAME_PROMPT", "HOST_USERNAME_ERR", errors, messageTypes);
      required(m_bean.getSrcHostPassword(), "PASSWORD_PROMPT", "HOST_PASSWORD_ERR", errors, messageTypes);
    }
    else if (pageName.indexOf("dbClone_SelectDest") >= 0)
    {
      required(m_bean.getDestOracleHome(), "ORACLE_HOME_PROMPT", "DEST_OH_ERR_MSG", errors, messageTypes);
      required(m_bean.getDestHostUserName(), "USERNAME_PROMPT", "HOST_USERNAME_ERR", errors, messageTypes);
      required(m_bean.getDestHostPassword(), "PASSWORD_PROMPT", "HOST_PASSWORD_ERR", errors, messageTypes);
      // The character check runs only on a filled-in value, so an empty field gets one "required"
      // error, not two.
      if (required(m_bean.getDestGlobalDbName(), "DESTINATION_GLOBAL_NAME_PROMPT", "DEST_DB_ERR", errors, messageTypes))
        validName(m_bean.getDestGlobalDbName(), true, "DESTINATION_GLOBAL_NAME_PROMPT", "DBNAME_CHAR_INVALID", errors, messageTypes);
      if (required(m_bean.getDestSid(), "DESTINATION_SID_PROMPT", "DEST_SID_ERR", errors, messageTypes))
        validName(m_bean.getDestSid(), false, "DESTINATION_SID_PROMPT", "SID_CHAR_INVALID", errors, messageTypes);
    }
    else if (pageName.indexOf("dbClone_Schedule") >= 0)
    {
      required(m_bean.getJobName(), "JOB_NAME_PROMPT", "JOB_NAME_EMPTY", errors, messageTypes);
    }

    // Title and main text are added once, only when a field failed and no title is there yet. They
    // share the table with the prompt keys.
    if (!errors.isEmpty() && errors.get("titleText") == null)
    {
      errors.put("titleText", m_msg.getString("ERR_TITLE_TEXT"));
      errors.put("mainText", m_msg.getString("ERR_MAIN_TEXT"));
    }
  }

  /** False, with the error recorded, when the value is empty. */
  private boolean required(String value, String promptKey, String errKey, Hashtable errors, Hashtable messageTypes)
  {
    // A value made only of blanks counts as empty.
    if (value != null && value.trim().length() > 0)
      return true;
    String prompt = m_msg.getString(promptKey);
    // Keyed by prompt text, so a later failure under the same prompt replaces the earlier message.
    errors.put(prompt, m_msg.getString(errKey));
    messageTypes.put(prompt, "error");
    return false;
  }

  /**
   * A name starts with a letter and holds letters, digits, _, $ and #; a global name may have
   * dot-separated domain parts made the same way.
   */
  private void validName(String value, boolean global, String promptKey, String errKey, Hashtable errors, Hashtable messageTypes)
  {
    String name = value.trim();
    boolean ok = true;
    boolean partStart = true;
    // Stops at the first bad character. An empty name passes, which is why callers check it with
    // required first.
    for (int i = 0; i < name.length() && ok; i++)
    {
      char c = name.charAt(i);
      if (global && c == '.')
      {
        // A dot may not begin the name, follow another dot or end it. "db1.dom" passes; ".db1",
        // "db1..dom" and "db1." fail. In a SID a dot is not special and fails the NAME_CHARS test.
        ok = !partStart && i < name.length() - 1;
        partStart = true;
      }
      else if (partStart)
      {
        // isLetter also accepts letters outside ASCII; c < 128 limits the first character of each
        // part to a-z and A-Z, so "1db" and "édb" fail.
        ok = Character.isLetter(c) && c < 128;
        partStart = false;
      }
      else
        ok = NAME_CHARS.indexOf(c) >= 0;
    }
    if (!ok)
    {
      String prompt = m_msg.getString(promptKey);
      errors.put(prompt, m_msg.getString(errKey));
      messageTypes.put(prompt, "error");
    }
  }

  /**
   * Checks in the repository that a target of the name and type is managed. Records INVALID_TGT
   * when it is not, VERIFY_ERROR when the repository cannot be asked.
   */
  public static void verifyTargetExists(String target, String type, Hashtable errors, DBCloneBean bean)
  {
    ResourceBundle msg = bean.getCloneBundle();
    Connection conn = bean.getBeanEMConnection();
    // Without a repository connection the query is not tried, and the failure is reported as
    // VERIFY_ERROR.
    if (conn == null)
    {
      errors.put(msg.getString("GENERAL_ERROR"), msg.getString("VERIFY_ERROR"));
      return;
    }
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(DBCloneSqlList.GET_MANAGED_TARGET_NAME);
      stmt.setString(1, target);
      stmt.setString(2, type);
      rs = stmt.executeQuery();
      // No row means the target is not managed. Hashtable rejects null values, hence the "" for a
      // null target and the toString() fallback below.
      if (!rs.next())
        errors.put(msg.getString("INVALID_TGT"), target == null ? "" : target);
    }
    catch (SQLException e)
    {
      m_logger.error("DBCloneBeanValidator.verifyTargetExists(): " + e);
      errors.put(msg.getString("SQL_EXCEPTION_ERR"), e.getMessage() == null ? e.toString() : e.getMessage());
    }
    finally
    {
      // Statement and result set are closed on both paths. The connection belongs to the bean and
      // stays open.
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * The bean's text properties (public getters without arguments that return a String), by
   * property name, for logging; passwords are left out.
   */
  public static Hashtable _readParamsFromBean(DBCloneBean bean) throws Exception
  {
    Hashtable params = new Hashtable();
    Method[] methods = bean.getClass().getMethods();
    for (int i = 0; i < methods.length; i++)
    {
      Method m = methods[i];
      String name = m.getName();
      // Skipped: names that are not "get" plus at least one more character, getters with
      // arguments, non-String or static ones, and any name holding "password" in any case. So
      // getSrcHostPassword and getDestHostPassword never reach the result.
      if (!name.startsWith("get") || name.length() < 4 || m.getParameterTypes().length != 0
          || m.getReturnType() != String.class || Modifier.isStatic(m.getModifiers())
          || name.toLowerCase().indexOf("password") >= 0)
        continue;
      Object value;
      try
      {
        // A getter that throws is left out rather than ending the read.
        value = m.invoke(bean, new Object[0]);
      }
      catch (Exception e)
      {
        continue;
      }
      // Null values are left out because Hashtable rejects them. The key drops "get": getJobName
      // gives JobName.
      if (value != null)
        params.put(name.substring(3), value);
    }
    return params;
  }
}
