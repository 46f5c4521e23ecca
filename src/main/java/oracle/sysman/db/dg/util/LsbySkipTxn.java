/*
 * Detects a failed transaction in a logical standby's apply, reads and splits its
 * LsbyFailedTxnInfo property for display, and can skip that transaction. The two-argument
 * constructor runs getFailedTxn, which calls checkForFailedTxn and on success fills
 * parsedFailedTxn and the status, reason and SQL strings. skipTransaction uses the three
 * transaction id fields from parsedFailedTxn, so it needs a successful getFailedTxn first. The
 * no-argument constructor leaves dbInfo null, so checkForFailedTxn returns false.
 */
package oracle.sysman.db.dg.util;

import java.text.MessageFormat;
import java.util.Hashtable;

import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.util.jdbc.EMConnection;

public class LsbySkipTxn
{

  private DBInfo dbInfo = null;
  private ConfigBean configBean = null;

  private String m_failedTxnSQL = "";
  private String m_failedTxnStatus = "";
  private String m_failedTxnReason = "";
  private boolean m_showFailedTxn = false;

  private String parsedFailedTxn[];
  /**
   * Indexes into the array returned by parseFailedTxn: three transaction id parts, then the fields
   * named STATUS_CODE, STATUS and FAILED_SQL.
   */
  public static final int XIDUSN_COLUMN = 0;
  public static final int XIDSLT_COLUMN = 1;
  public static final int XIDSQN_COLUMN = 2;
  public static final int NUM_COLUMNS = 3;

  public static final int STATUS_CODE = 3;
  public static final int STATUS = 4;
  public static final int FAILED_SQL = 5;
  public static final int NUM_FIELDS = 6;

  public LsbySkipTxn()
  {
    m_showFailedTxn = false;
  }

  public LsbySkipTxn(DBInfo dbInfo, ConfigBean configBean)
  {
    m_showFailedTxn = false;
    this.dbInfo = dbInfo;
    this.configBean = configBean;

    getFailedTxn();
  }

  public boolean checkForFailedTxn()
  {
    // True only for an enabled logical standby whose status is FAILURE, in any case, and whose
    // upper-cased error string does not start with ORA-01034.
    if (dbInfo == null || !dbInfo.isLogicalStandby() || !dbInfo.isEnabled())
      {
        return false;
      }

    String status = dbInfo.getStatus();
    if (!status.equalsIgnoreCase("FAILURE"))
      {
        return false;
      }

    String msg = dbInfo.getErrorString().toUpperCase();
    if (msg.startsWith("ORA-01034"))
      {
        return false;
      }

    return true;
  }

  public boolean getShowFailedTxn()
  {
    return m_showFailedTxn;
  }

  public String getFailedTxnSQL()
  {
    return m_failedTxnSQL;
  }

  public String getFailedTxnReason()
  {
    return m_failedTxnReason;
  }

  public String getFailedTxnStatus()
  {
    return m_failedTxnStatus;
  }

  public String getFailedTxnReasonDest()
  {
    // A returned code of "0" is replaced by ORA-00000. The code then becomes the search term of a
    // fixed error-search URL, and the request's target and type parameters are appended.
    String target = StandbyUtil.getOracleErrorFromString(m_failedTxnReason);
    if (target.equals("0"))
      {
        target = "ORA-00000";
      }

    target = "http://otn.oracle.com/pls/db10g/db10g.error_search?search=" + target;
    target = ParamUtil.appendParams(target, "target,type", configBean.getPageInfo().getServletRequest());
    return target;
  }

  /**
   * Checks if there are any failed transactions
   */
  public void getFailedTxn()
  {
    if (!checkForFailedTxn())
      return;

    try
      {
        EMConnection conn = (EMConnection) configBean.getConfigImpl().getConnection();
        String dbObjectID = dbInfo.getDBObjectID();
        // Read through the config implementation's connection for this database's object ID; a
        // null or malformed value fails to parse and leaves the display fields unchanged.
        String failedTxn = configBean.getConfigImpl().getPropertyUsingID("LsbyFailedTxnInfo",dbObjectID, conn);
        parsedFailedTxn = parseFailedTxn(failedTxn);

        if (parsedFailedTxn != null)
          {
            m_showFailedTxn = true;
            // Fills the LOGICAL_APPLY_FAILED_TXN pattern's {0} to {2} with the three id fields;
            // the reason comes from index FAILED_SQL - 1 = 4, the STATUS field.
            m_failedTxnStatus = MessageFormat.format(configBean.getBundle().getString("LOGICAL_APPLY_FAILED_TXN"), new Object[] { parsedFailedTxn[XIDUSN_COLUMN], parsedFailedTxn[XIDSLT_COLUMN], parsedFailedTxn[XIDSQN_COLUMN] });
            m_failedTxnReason = parsedFailedTxn[FAILED_SQL - 1];
            m_failedTxnSQL = parsedFailedTxn[FAILED_SQL];
          }
      }
    catch (VxxStandbyException ent)
      {
        StandbyUtil.logger.error("DBInfo.getFailedTxn(): VxxStandbyException: " + ent.getMessage());
        // An error whose message contains ORA-16757 is only logged and ends the method; any other
        // goes to the page's error handling.
        if (ent.getMessage().indexOf("ORA-16757") != -1)
          {
            return;
          }
        StandbyUtil.handleError(configBean.getPageInfo(),ent,configBean.getBundle());
      }

    // Reads and parses the property again with the same steps; when that parse succeeds, its
    // values replace those set above.
    try
      {
        EMConnection conn = (EMConnection) configBean.getConfigImpl().getConnection();
        String dbObjectID = dbInfo.getDBObjectID();
        String failedTxn = configBean.getConfigImpl().getPropertyUsingID("LsbyFailedTxnInfo",dbObjectID, conn);
        parsedFailedTxn = parseFailedTxn(failedTxn);

        if (parsedFailedTxn != null)
          {
            m_showFailedTxn = true;
            m_failedTxnStatus = MessageFormat.format(configBean.getBundle().getString("LOGICAL_APPLY_FAILED_TXN"), new Object[] { parsedFailedTxn[XIDUSN_COLUMN], parsedFailedTxn[XIDSLT_COLUMN], parsedFailedTxn[XIDSQN_COLUMN] });
            m_failedTxnReason = parsedFailedTxn[FAILED_SQL - 1];
            m_failedTxnSQL = parsedFailedTxn[FAILED_SQL];
          }
      }
    catch (VxxStandbyException ent)
      {
        StandbyUtil.logger.error("DBInfo.getFailedTxn(): VxxStandbyException: " + ent.getMessage());
        if (ent.getMessage().indexOf("ORA-16757") != -1)
          {
            return;
          }
        StandbyUtil.handleError(configBean.getPageInfo(),ent,configBean.getBundle());
      }
  }

  /**
   * Splits the failed transaction info into its fields. Each of the first
   * fields ends at a '#', and the next field starts three characters later;
   * the remainder is the failed SQL.
   */
  public static String[] parseFailedTxn(String in)
  {
    String[] out = new String[NUM_FIELDS];

    for (int i = 0; i < out.length; i++)
      {
        out[i] = "";
      }
    out[XIDUSN_COLUMN] = "0";

    // Null or empty input yields null.
    if (in == null || in.length() == 0)
      {
        return null;
      }

    int index = 0;

    // Worked case: a#..b#..c#..d#..e#..SQL gives the fields a, b, c, d, e and SQL, since the two
    // characters after each '#' are skipped.
    for (int field = 0; field < NUM_FIELDS - 1; field++)
      {
        int lastIndex = in.indexOf('#', index);
        // Fewer than five '#' separators yields null.
        if (lastIndex == -1)
          {
            return null;
          }
        out[field] = in.substring(index, lastIndex);

        index = lastIndex + 3;

        // Also yields null when no character remains after a separator, so the SQL part is at
        // least one character long.
        if (index > in.length() - 1)
          {
            return null;
          }
      }

    out[FAILED_SQL] = in.substring(index);

    for (int i = 0; i < NUM_FIELDS; i++)
      {
        if (StandbyUtil.logger.isInfoEnabled())
          {
            StandbyUtil.logger.info(out[i]);
          }
      }

    return out;
  }

  public boolean skipTransaction()
  {
    boolean result = false;
    try
      {
        // The value is the three id fields joined by ", ", e.g. 5, 12, 7.
        String sProp = "" + parsedFailedTxn[XIDUSN_COLUMN] + ", " + parsedFailedTxn[XIDSLT_COLUMN] + ", " + parsedFailedTxn[XIDSQN_COLUMN] + "";

        if (StandbyUtil.logger.isInfoEnabled())
          {
            StandbyUtil.logger.info("Setting LsbyASkipTxnCfgPr to: " + sProp);
          }

        String propName = "LsbyASkipTxnCfgPr";
        PropertyInfo pInfo = new PropertyInfo(propName, sProp, 0, "");
        String dbObjectID =dbInfo.getDBObjectID();
        configBean.getConfigImpl().setDBProperty(dbInfo,pInfo,dbObjectID);
        // result turns true once the property is written; a later failure in setState or
        // verifyObject goes to handleError but does not reset it.
        result = true;

        String onlineState = (String) dbInfo.getOnlineStateValue();

        if (StandbyUtil.logger.isInfoEnabled())
          {
            StandbyUtil.logger.info("Setting state online to " + onlineState);
          }
        // The database is set to the state that dbInfo reports as its online value, then the
        // configuration is verified over the config implementation's connection.
        configBean.getConfigImpl().setState(dbObjectID,onlineState);

        if (StandbyUtil.logger.isInfoEnabled())
          {
            StandbyUtil.logger.info("Running verify");
          }
        EMConnection conn = (EMConnection) configBean.getConfigImpl().getConnection();
        configBean.getConfigImpl().verifyObject(conn);
      }
    catch (VxxStandbyException ent)
      {
        StandbyUtil.logger.error("DBInfo.skipTransaction: VxxStandbyException: " + ent.getMessage());
        StandbyUtil.handleError(configBean.getPageInfo(),ent,configBean.getBundle());
      }

    if (result)
      {
        // Success is shown through an info request attribute holding a title from the SUCCESS
        // message and fixed main text.
        Hashtable pageInfo = new Hashtable();
        pageInfo.put("titleText", configBean.getBundle().getString("SUCCESS"));
        pageInfo.put("mainText", "Transaction skipped.");
        configBean.getPageInfo().getServletRequest().setAttribute("info", pageInfo);
      }

    return result;
  }
}
