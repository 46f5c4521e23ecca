package oracle.sysman.db.util.rec;

import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rsc.rec.CommonMsg;
import oracle.sysman.db.rsc.rec.RecoveryMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.rec.BmrDataSource;
import oracle.sysman.emo.util.rec.RecoverObject;

/**
 * Java bean for the Recovery Wizard. The recovery parameters and wizard state are kept in the
 * base class; this class adds the message bundles of the client request, the table data sources
 * of the wizard pages, their titles and the show/hide state of the advanced options.
 */
public class RecoveryBean extends RecoverObject
{
  private ResourceBundle m_recoveryBundle;
  private ResourceBundle m_commonBundle;
  private TablespacesDS  m_tablespacesDataSource;
  private DatafilesDS    m_datafilesDataSource;

  /**
   * Both advanced sections start hidden; only their setters change them.
   */
  private boolean m_showAdvBackupSelection = false;
  private boolean m_showAdvAltName = false;
  private boolean m_ignoreRelogin = false;

  public RecoveryBean(PageInfo pageInfo)
  {
    super();
    HttpServletRequest request = pageInfo.getServletRequest();
    // The locale is set before the bundles are used, so every string is in the client's language.
    setLocale(NLSUtil.getClientLocale(request));
    m_recoveryBundle = NLSUtil.getBundle(RecoveryMsg.class.getName(), request);
    m_commonBundle = NLSUtil.getBundle(CommonMsg.class.getName(), request);
  }

  public ResourceBundle getMsgBundle()
  {
    return m_recoveryBundle;
  }

  public ResourceBundle getCommonMsgBundle()
  {
    return m_commonBundle;
  }

  // Datasource of the tablespaces page
  public TablespacesDS getTablespacesDataSource()
  {
    // Created on first use and kept for the rest of the bean's life, so every later call returns
    // the same data source.
    if (m_tablespacesDataSource == null)
      m_tablespacesDataSource = new TablespacesDS(this, m_commonBundle);
    return m_tablespacesDataSource;
  }

  // Datasource of the datafiles page
  public DatafilesDS getDatafilesDataSource()
  {
    // Built once and then reused, like the tablespaces data source.
    if (m_datafilesDataSource == null)
      m_datafilesDataSource = new DatafilesDS(this, m_commonBundle);
    return m_datafilesDataSource;
  }

  /**
   * A new block media recovery table; context is bmrDatafilesDataSource or
   * bmrTablespacesDataSource. The controller caches it.
   */
  public BmrDataSource getBmrDataSource(String context)
  {
    return new BmrDataSource(this, m_recoveryBundle, context);
  }

  // ---- page titles: whole database or object level recovery

  private boolean isWholeDatabase()
  {
    // Case-sensitive. A null or any other object type gives the object-level titles.
    return "database".equals(getObjectType());
  }

  private String getTitle(String dbKey, String objKey)
  {
    // Both keys must exist in the recovery bundle, or getString throws MissingResourceException.
    return m_recoveryBundle.getString(isWholeDatabase() ? dbKey : objKey);
  }

  public String getRenamePageTitle()
  {
    return getTitle("RECOVERY_DB_RENAME", "RECOVERY_RENAME");
  }

  public String getBackupPageTitle()
  {
    return getTitle("RECOVERY_DB_BACKUP", "RECOVERY_BACKUP");
  }

  public String getSchedulePageTitle()
  {
    return getTitle("RECOVERY_DB_SCHEDULE", "RECOVERY_SCHEDULE");
  }

  public String getReviewPageTitle()
  {
    return getTitle("RECOVERY_DB_REVIEW", "RECOVERY_REVIEW");
  }

  public String getRecoveryScriptPageTitle()
  {
    return getTitle("RECOVERY_DB_REVIEW_RMAN_SCRIPT", "RECOVERY_REVIEW_RMAN_SCRIPT");
  }

  /** The RMAN script, one line per element, as the script pages show it. */
  public Vector getRmanScriptForDisplay()
  {
    Vector lines = new Vector();
    String script = getRmanScript();
    // With no script the result is an empty list, never null.
    if (script == null)
      return lines;
    // StringTokenizer skips empty tokens, so blank lines drop out: "a\n\nb" gives two lines. A
    // "\r" before each "\n" stays at the line ends.
    StringTokenizer tk = new StringTokenizer(script, "\n");
    while (tk.hasMoreTokens())
      lines.addElement(tk.nextToken());
    return lines;
  }

  /**
   * The recovery runs as a job unless the console's repository lives in the target database
   * (embedded console) and that database is not open: then it runs directly.
   */
  public boolean getShowJob()
  {
    // Not embedded: always a job. Embedded: a job only when the status equals "OPEN" exactly; any
    // other status, or null, runs directly.
    return !getEmbeddedDBConsoleMode() || "OPEN".equals(getDbStatus());
  }

  /** The Oracle home field is shown, and checked, once the original home is no longer valid. */
  public boolean getShowOracleHome()
  {
    return getNewHomeRequired();
  }

  /** Validating the whole database before block media recovery needs 10g or higher. */
  public boolean getShowValidateDatabase()
  {
    return isDB10orHigher();
  }

  public boolean getShowAdvBackupSelection()
  {
    return m_showAdvBackupSelection;
  }

  public void setShowAdvBackupSelection(boolean show)
  {
    m_showAdvBackupSelection = show;
  }

  public boolean getShowAdvAltName()
  {
    return m_showAdvAltName;
  }

  public void setShowAdvAltName(boolean show)
  {
    m_showAdvAltName = show;
  }

  /** Set once the credentials are known, so later pages skip the relogin check. */
  public boolean getIgnoreRelogin()
  {
    return m_ignoreRelogin;
  }

  public void setIgnoreRelogin(boolean ignore)
  {
    m_ignoreRelogin = ignore;
  }
}
