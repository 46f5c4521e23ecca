package oracle.sysman.emo.adm.storage.tablespace;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rsc.stor.TablespaceMsg;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TSThresholds extends ComponentDBObject
{

  public static final String THRESHOLDS_OPT_USE_DEFAULTS = "defaults";
  public static final String THRESHOLDS_OPT_USE_SPECIFIED = "percent";
  public static final String THRESHOLDS_OPT_DISABLE = "disable";
  public static final String BYTES_FREE_KEY = "bytesFree";

  public static final Integer OPERATOR_GE = new Integer(4);
  public static final Integer OPERATOR_LE = new Integer(3);
  public static final Integer OPERATOR_DISABLED = new Integer(0);

  /** Number of decimal places to use when displaying values for thresholds */
  public static final int NUM_DEC_PLACES = 2;

  private PageInfo m_pageInfo = null;

  private ResourceBundle m_tbspMsgs = null;
  private NumberFormat m_nFormat = null;

  // Generates the SQL for TSThresholds obj
  private TSThresholdsSQLGenerator m_tsThresholdsSQLGenerator = null;

  private TSMetricsTable m_tsMetricsTable = null;

  // Returns self's current attributes (stored in
  // parent tablespace object's current attributes)
  public ComponentAttributes getCurrentAttributes()
  {
    // The attributes live on the parent tablespace rather than on this object. This means the
    // parent must already hold TablespaceAttributes, or the cast fails.
    ComponentAttributes attrs =
      ((TablespaceAttributes)
        ((Tablespace) getParentAdminObject()).getCurrentAttributes()).m_tsThresholdsAttr;
    return attrs;
  }

  /**
   * Returns self's original attributes (stored in parent tablespace's original attributes)
   *
   * @return the Original Attributes
   */
  public ComponentAttributes getOriginalAttributes()
  {
    return ((TablespaceAttributes) ((Tablespace) getParentAdminObject()).getOriginalAttributes()).
      m_tsThresholdsAttr;
  }

  // Sets self's current attributes (to be stored in
  // parent tablespace's current attributes)
  public void setCurrentAttributes(ComponentAttributes tsThresholdsAttributes)
  {
    ((TablespaceAttributes)
      ((Tablespace) getParentAdminObject()).getCurrentAttributes()).m_tsThresholdsAttr =
      (TSThresholdsAttributes) tsThresholdsAttributes;
  }

  /** Sets self's original attributes (to be stored in parent tablespace's original attributes) */
  public void setOriginalAttributes(ComponentAttributes tsThresholdsAttributes)
  {
    ((TablespaceAttributes) ((Tablespace) getParentAdminObject()).getOriginalAttributes()).
      m_tsThresholdsAttr = (TSThresholdsAttributes) tsThresholdsAttributes;
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    // The generator is fetched once and then reused for later calls.
    if (m_tsThresholdsSQLGenerator == null)
    {
      m_tsThresholdsSQLGenerator = TSThresholdsSQLGenerator.getInstance();
    }

    return m_tsThresholdsSQLGenerator;
  }

  /** @return null since self is component */
  public EMObjectInitializer getInitializer()
  {
    return null;
  }

  /**
   * Makes sure the parent's current and original attributes both hold a thresholds object. The
   * getters in this class read through them without null checks.
   */
  protected void setCurrentAndOriginal()
  {
    Tablespace m_parent = (Tablespace) getParentAdminObject();

    TablespaceAttributes currentAttr = (TablespaceAttributes) m_parent.getCurrentAttributes();
    TablespaceAttributes originalAttr = (TablespaceAttributes) m_parent.getOriginalAttributes();

    if (currentAttr.m_tsThresholdsAttr == null)
    {
      currentAttr.m_tsThresholdsAttr = new TSThresholdsAttributes();
    }

    if (originalAttr.m_tsThresholdsAttr == null)
    {
      originalAttr.m_tsThresholdsAttr = new TSThresholdsAttributes();
    }
  }

  /**
   * Convenience method used by the JSP page to determine whether or not to display the 'Details'
   * link to the current page's table of Tablespace metrics.  If the parent tablespace is DB admin
   * only, the link is not displayed.
   */
  public boolean isDisplayDetailsLink()
  {
    if (((Tablespace) getParentAdminObject()).isDBAdminOnly())
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  /**
   * Returns the tablespace size, formatted and ready for display in the metrics table
   *
   * @return the Tablespace Size
   */
  public String getTablespaceSize()
  {
    return formatNumber(getCurrThresholdAttrs().m_size, NUM_DEC_PLACES, NUM_DEC_PLACES);
  }

  /**
   * Returns the tablespace used space, formatted and ready for display in the metrics table
   *
   * @return the Tablespace Used
   */
  public String getTablespaceUsed()
  {
    return formatNumber(getCurrThresholdAttrs().m_used, NUM_DEC_PLACES, NUM_DEC_PLACES);
  }

  /**
   * Returns the percentage full, formatted and ready for display in the metrics table
   *
   * @return the Percent full
   */
  public String getTablespacePerc()
  {
    return formatNumber(getCurrThresholdAttrs().m_perc, NUM_DEC_PLACES, NUM_DEC_PLACES);
  }

  /**
   * Returns the free space in MB, formatted and ready for display in the metrics table
   *
   * @return the Tablespace free
   */
  public String getTablespaceFree()
  {
    return formatNumber(getCurrThresholdAttrs().m_free, NUM_DEC_PLACES, NUM_DEC_PLACES);
  }

  /**
   * Returns the threshold value for space used warning metric alert, pre-formatted for
   * display in the JSP
   *
   * @return the Db Space threshold warn
   */
  public String getSpaceThresholdDbWarning()
  {
    return getMetricThreshold(getCurrThresholdAttrs().m_spaceThresholdDbWarning, 0, 0);
  }

  /**
   * Returns the threshold value for space used critical metric alert, pre-formatted for
   * display in the JSP
   *
   * @return the Db Space threshold critical
   */
  public String getSpaceThresholdDbCritical()
  {
    return getMetricThreshold(getCurrThresholdAttrs().m_spaceThresholdDbCritical, 0, 0);
  }

  /**
   * Returns the threshold value for free space warning metric alert, pre-formatted for
   * display JSP
   *
   * @return the Db Free Space Warning
   */
  public String getFreeSpaceDbWarning()
  {
    return getMetricThreshold(getCurrThresholdAttrs().m_freeSpaceDbWarning, 0, 0);
  }

  /**
   * Returns the threshold value for free space critical metric alert, pre-formatted for
   * display in the JSP
   *
   * @return the Db Free Space Critical
   */
  public String getFreeSpaceDbCritical()
  {
    return getMetricThreshold(getCurrThresholdAttrs().m_freeSpaceDbCritical, 0, 0);
  }

  /**
   * Formats a threshold for display, or returns the "not defined" message if it is zero
   */
  private final String getMetricThreshold(double threshold,
                                          int minFractDigits,
                                          int maxFractDigits)
  {
    String retVal = "";
    if (threshold == 0)
    {
      retVal = getTbspMsg("NOT_DEFINED");
    }
    else
    {
      retVal = formatNumber(threshold, minFractDigits, maxFractDigits);
    }

    return retVal;
  }

  /**
   * Returns the threshold value for space used warning metric alert, pre-formatted for display
   * in the JSP
   *
   * @return the Db Space Used threshold warn
   */
  public String getDbSpaceUsedWarning()
  {
    return formatNumber(getCurrThresholdAttrs().m_spaceThresholdDbWarning, 0, 0, true);
  }

  /**
   * Returns the threshold value for space used critical metric alert, pre-formatted for
   * display in the JSP
   *
   * @return the Db Space used threshold critical
   */
  public String getDbSpaceUsedCritical()
  {
    return formatNumber(getCurrThresholdAttrs().m_spaceThresholdDbCritical, 0, 0, true);
  }

  /**
   * Returns the threshold value (MB) for free space warning metric alert, pre-formatted for display
   * JSP
   *
   * @return the Db Free space warning
   */
  public String getDbFreeSpaceWarning()
  {
    return formatNumber(getCurrThresholdAttrs().m_freeSpaceDbWarning, 0, 0, true);
  }

  /**
   * Returns the threshold value (MB) for free space critical metric alert, pre-formatted for
   * display in the JSP
   *
   * @return the Db Free Space Critical
   */
  public String getDbFreeSpaceCritical()
  {
    return formatNumber(getCurrThresholdAttrs().m_freeSpaceDbCritical, 0, 0, true);
  }

  /**
   * Users Modified value of DB Space Used Warning
   *
   * @param warningString
   */
  public void setDbSpaceUsedWarning(String warningString)
  {
    int oldVal = getCurrThresholdAttrs().m_spaceThresholdDbWarning;
    int m_intVal = parseNumber(warningString, 0, 0, oldVal).intValue();

    getCurrThresholdAttrs().m_spaceThresholdDbWarning = m_intVal;
  }

  /**
   * User modified value of DB Space Used Critical
   *
   * @param criticalString
   */
  public void setDbSpaceUsedCritical(String criticalString)
  {
    int oldVal = getCurrThresholdAttrs().m_spaceThresholdDbCritical;
    int m_intVal = parseNumber(criticalString, 0, 0, oldVal).intValue();

    getCurrThresholdAttrs().m_spaceThresholdDbCritical = m_intVal;
  }

  /**
   * User modified value of DB Free Space Warning
   *
   * @param warningString
   */
  public void setDbFreeSpaceWarning(String warningString)
  {
    int oldVal = getCurrThresholdAttrs().m_freeSpaceDbWarning;
    int m_intVal = parseNumber(warningString, 0, 0, oldVal).intValue();

    getCurrThresholdAttrs().m_freeSpaceDbWarning = m_intVal;
  }

  /**
   * User Modified Value of DB Free Space Critical
   *
   * @param criticalString
   */
  public void setDbFreeSpaceCritical(String criticalString)
  {
    int oldVal = getCurrThresholdAttrs().m_freeSpaceDbCritical;
    int m_intVal = parseNumber(criticalString, 0, 0, oldVal).intValue();

    getCurrThresholdAttrs().m_freeSpaceDbCritical = m_intVal;
  }

  /**
   * Reverts DB Level Space Thresholds to Last Orig Values
   */
  public void revertSpaceThresholdsDb()
  {
    // This restores only the four database-level default thresholds. The options and the
    // tablespace-specific values are not touched.
    int origValInt = ((TSThresholdsAttributes) getOriginalAttributes()).m_spaceThresholdDbWarning;

    getCurrThresholdAttrs().m_spaceThresholdDbWarning = origValInt;

    origValInt = ((TSThresholdsAttributes) getOriginalAttributes()).m_spaceThresholdDbCritical;
    getCurrThresholdAttrs().m_spaceThresholdDbCritical = origValInt;

    origValInt = ((TSThresholdsAttributes) getOriginalAttributes()).m_freeSpaceDbWarning;
    getCurrThresholdAttrs().m_freeSpaceDbWarning = origValInt;

    origValInt = ((TSThresholdsAttributes) getOriginalAttributes()).m_freeSpaceDbCritical;
    getCurrThresholdAttrs().m_freeSpaceDbCritical = origValInt;
  }

  /**
   * Returns the option specified by user for the space thresholds for Db radio/text fields one of
   * {<code>THRESHOLDS_OPT_USE_DEFAULTS</code>, <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>
   *       THRESHOLDS_OPT_DISABLE</code>}
   * @return one of {<code>THRESHOLDS_OPT_USE_DEFAULTS</code>,
   *       <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>THRESHOLDS_OPT_DISABLE</code>}
   */
  public String getSpaceThresholdsTbspcOption()
  {
    return getCurrThresholdAttrs().m_spaceUsedOption;
  }

  /**
   * Sets the option specified by user for the space thresholds for Db radio/text fields one of
   * {<code>THRESHOLDS_OPT_USE_DEFAULTS</code>, <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>
   *       THRESHOLDS_OPT_DISABLE</code>}
   * @param option one of {<code>THRESHOLDS_OPT_USE_DEFAULTS</code>,
   *       <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>THRESHOLDS_OPT_DISABLE</code>}
   */
  public void setSpaceThresholdsTbspcOption(String option)
  {
    getCurrThresholdAttrs().m_spaceUsedOption = option;
  }

  /**
   * Returns the option chosen by user for the free space thresholds for Db radio/text fields one of
   * {<code>THRESHOLDS_OPT_USE_DEFAULTS</code>, <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>
   *       THRESHOLDS_OPT_DISABLE</code>}
   * @return one of {<code>THRESHOLDS_OPT_USE_DEFAULTS</code>,
   *       <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>THRESHOLDS_OPT_DISABLE</code>}
   */
  public String getFreeSpaceTbspcOption()
  {
    return getCurrThresholdAttrs().m_freeSpaceOption;
  }

  /**
   * Sets the option specified by user for the free space thresholds for Db radio/text fields one of
   * {<code>THRESHOLDS_OPT_USE_DEFAULTS</code>, <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>
   *       THRESHOLDS_OPT_DISABLE</code>}
   * @param option one of {<code>THRESHOLDS_OPT_USE_DEFAULTS</code>,
   *       <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>THRESHOLDS_OPT_DISABLE</code>}
   */
  public void setFreeSpaceTbspcOption(String option)
  {
    getCurrThresholdAttrs().m_freeSpaceOption = option;
  }

  /**
   * Returns the option specified by user for Db space used option radio/text fields one of
   * {<code>THRESHOLDS_OPT_USE_DEFAULTS</code>, <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>
   *       THRESHOLDS_OPT_DISABLE</code>}
   * @return one of {<code>THRESHOLDS_OPT_USE_DEFAULTS</code>,
   *       <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>THRESHOLDS_OPT_DISABLE</code>}
   */
  public String getDbSpaceUsedTbspcOption()
  {
    return getCurrThresholdAttrs().m_dbSpaceUsedOption;
  }

  /**
   * Sets the option specified by user for Db space used option radio/text fields one of {<code>
   *        THRESHOLDS_OPT_USE_DEFAULTS</code>, <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>
   *                              THRESHOLDS_OPT_DISABLE</code>}
   * @param option one of {<code>THRESHOLDS_OPT_USE_DEFAULTS</code>,
   *       <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>THRESHOLDS_OPT_DISABLE</code>}
   */
  public void setDbSpaceUsedTbspcOption(String option)
  {
    getCurrThresholdAttrs().m_dbSpaceUsedOption = option;
  }

  /**
   * Returns the option specified by user for free space used option radio/text fields one of {<code>
   *        THRESHOLDS_OPT_USE_DEFAULTS</code>, <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>
   *                              THRESHOLDS_OPT_DISABLE</code>}
   * @return one of {<code>THRESHOLDS_OPT_USE_DEFAULTS</code>,
   *       <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>THRESHOLDS_OPT_DISABLE</code>}
   */
  public String getDbFreeSpaceTbspcOption()
  {
    return getCurrThresholdAttrs().m_dbFreeSpaceOption;
  }

  /**
   * Sets the option specified by user for free space used option radio/text fields one of {<code>
   *        THRESHOLDS_OPT_USE_DEFAULTS</code>, <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>
   *                              THRESHOLDS_OPT_DISABLE</code>}
   * @param option one of {<code>THRESHOLDS_OPT_USE_DEFAULTS</code>,
   *       <code>THRESHOLDS_OPT_USE_SPECIFIED</code>, <code>THRESHOLDS_OPT_DISABLE</code>}
   */
  public void setDbFreeSpaceTbspcOption(String option)
  {
    getCurrThresholdAttrs().m_dbFreeSpaceOption = option;
  }

  /**
   * Returns the percentage used warning specified by the user, formatted for display in the JSP
   *
   * @return the Space threshold perc warn
   */
  public String getSpaceThresholdPercWarning()
  {
    return formatNumber(getCurrThresholdAttrs().m_spaceThresholdPercWarning, 0, 0, true);
  }

  /**
   * Returns the percentage used critical specified by the user, formatted for display in the JSP
   *
   * @return the Space threshold perc critical
   */
  public String getSpaceThresholdPercCritical()
  {
    return formatNumber(getCurrThresholdAttrs().m_spaceThresholdPercCritical, 0, 0, true);
  }

  /**
   * Returns the MB free warning specified by the user, formatted for display in the JSP
   *
   * @return the Free space User warning
   */
  public String getFreeSpaceUserWarning()
  {
    return formatNumber(getCurrThresholdAttrs().m_freeSpaceWarning, 0, 0, true);
  }

  /**
   * Returns the MB free critical specified by the user, formatted for display in the JSP
   *
   * @return the Free space User Critical
   */
  public String getFreeSpaceUserCritical()
  {
    return formatNumber(getCurrThresholdAttrs().m_freeSpaceCritical, 0, 0, true);
  }

  /**
   * Returns the current MB free warning
   *
   * @return the Curr free space warning
   */
  public int getCurrFreeSpaceWarning()
  {
    return getCurrThresholdAttrs().m_freeSpaceWarning;
  }

  /**
   * Returns the currentMB free critical
   *
   * @return the Curr free space critical
   */
  public int getCurrFreeSpaceCritical()
  {
    return getCurrThresholdAttrs().m_freeSpaceCritical;
  }

  /**
   * User modified value of Percent Space Used Warning
   *
   * @param warnValue
   */
  public void setSpaceThresholdPercWarning(String warnValue)
  {
    int oldVal = getCurrThresholdAttrs().m_spaceThresholdPercWarning;
    int m_intVal = parseNumber(warnValue, 0, 0, oldVal).intValue();

    getCurrThresholdAttrs().m_spaceThresholdPercWarning = m_intVal;
  }

  /**
   * User modified value of percent space used critical
   *
   * @param critValue
   */
  public void setSpaceThresholdPercCritical(String critValue)
  {
    int oldVal = getCurrThresholdAttrs().m_spaceThresholdPercCritical;
    int m_intVal = parseNumber(critValue, 0, 0, oldVal).intValue();

    getCurrThresholdAttrs().m_spaceThresholdPercCritical = m_intVal;
  }

  /**
   * User modified value of MB free warning
   *
   * @param warnValue
   */
  public void setFreeSpaceUserWarning(String warnValue)
  {
    int oldVal = getCurrThresholdAttrs().m_freeSpaceWarning;
    int m_intVal = parseNumber(warnValue, 0, 0, oldVal).intValue();

    getCurrThresholdAttrs().m_freeSpaceWarning = m_intVal;
  }

  /**
   * User modified value of MB free critical
   *
   * @param critValue
   */
  public void setFreeSpaceUserCritical(String critValue)
  {
    int oldVal = getCurrThresholdAttrs().m_freeSpaceCritical;

    int m_intVal = parseNumber(critValue, 0, 0, oldVal).intValue();

    getCurrThresholdAttrs().m_freeSpaceCritical = m_intVal;
  }

  /**
   * Returns the user-displayable string representation of the space-used warning threshold to
   * display in the View Thresholds section of the JSP page
   *
   * @return Bytes UsedWarning
   */
  public String getViewSpaceUsedWarning()
  {
    String retVal = "";

    // The view shows the database-wide default when the tablespace uses defaults and its own value
    // when one is specified. Any other option string, including an unexpected one, falls to the
    // disabled branch, which shows "not defined". The option is dereferenced, so a null option
    // would throw here.
    if (getSpaceThresholdsTbspcOption().equals(THRESHOLDS_OPT_USE_DEFAULTS))
    {
      retVal = getMetricThreshold(getCurrThresholdAttrs().m_spaceThresholdDbWarning, 0, 0);
    }
    else if (getSpaceThresholdsTbspcOption().equals(THRESHOLDS_OPT_USE_SPECIFIED))
    {
      retVal = getMetricThreshold(getCurrThresholdAttrs().m_spaceThresholdPercWarning, 0, 0);
    }
    else // case THRESHOLDS_OPT_DISABLE
    {
      retVal = getMetricThreshold(0.0, 0, 0);
    }
    return retVal;
  }

  /**
   * Returns the user-displayable string representation of the space-used critical threshold to
   * display in the View Thresholds section of the JSP page
   *
   * @return the View Space Used Critical
   */
  public String getViewSpaceUsedCritical()
  {
    String retVal = "";

    if (getSpaceThresholdsTbspcOption().equals(THRESHOLDS_OPT_USE_DEFAULTS))
    {
      retVal = getMetricThreshold(getCurrThresholdAttrs().m_spaceThresholdDbCritical, 0, 0);
    }
    else if (getSpaceThresholdsTbspcOption().equals(THRESHOLDS_OPT_USE_SPECIFIED))
    {
      retVal = getMetricThreshold(getCurrThresholdAttrs().m_spaceThresholdPercCritical, 0, 0);
    }
    else // case THRESHOLDS_OPT_DISABLE
    {
      retVal = getMetricThreshold(0.0, 0, 0);
    }

    return retVal;
  }

  /**
   * Returns the user-displayable string representation of the free space warning threshold to
   * display in the View Thresholds section of the JSP page
   *
   * @return the View Free Space Warning
   */
  public String getViewFreeSpaceWarning()
  {
    String retVal = "";

    if (getFreeSpaceTbspcOption().equals(THRESHOLDS_OPT_USE_DEFAULTS))
    {
      retVal = getMetricThreshold(getCurrThresholdAttrs().m_freeSpaceDbWarning, 0, 0);
    }
    else if (getFreeSpaceTbspcOption().equals(THRESHOLDS_OPT_USE_SPECIFIED))
    {
      retVal = getMetricThreshold(getCurrThresholdAttrs().m_freeSpaceWarning, 0, 0);
    }
    else // case THRESHOLDS_OPT_DISABLE
    {
      retVal = getMetricThreshold(0.0, 0, 0);
    }
    return retVal;
  }

  /**
   * Returns the user-displayable string representation of the free space critical threshold to
   * display in the View Thresholds section of the JSP page
   *
   * @return the View Free Space Critical
   */
  public String getViewFreeSpaceCritical()
  {
    String retVal = "";

    if (getFreeSpaceTbspcOption().equals(THRESHOLDS_OPT_USE_DEFAULTS))
    {
      retVal = getMetricThreshold(getCurrThresholdAttrs().m_freeSpaceDbCritical, 0, 0);
    }
    else if (getFreeSpaceTbspcOption().equals(THRESHOLDS_OPT_USE_SPECIFIED))
    {
      retVal = getMetricThreshold(getCurrThresholdAttrs().m_freeSpaceCritical, 0, 0);
    }
    else // case THRESHOLDS_OPT_DISABLE
    {
      retVal = getMetricThreshold(0.0, 0, 0);
    }

    return retVal;
  }

  /**
   * Returns true if the Free space section of view thresholds should be displayed to the user and
   * that the free space thresholds are set to use the default values
   *
   * @return the Show free space default msg
   */
  public boolean isShowFreeSpaceDefaultMsg()
  {
    return isShowViewThresholds() &&
      (getFreeSpaceTbspcOption().equals(THRESHOLDS_OPT_USE_DEFAULTS));
  }

  /**
   * Returns true if the Space Used section of view thresholds should be displayed to the user and
   * that the Space Used thresholds are set to use the default values
   *
   * @return the Show space used default msg
   */
  public boolean isShowSpaceUsedDefaultMsg()
  {
    return isShowViewThresholds() &&
      (getSpaceThresholdsTbspcOption().equals(THRESHOLDS_OPT_USE_DEFAULTS));
  }

  /**
   * Returns true if the view thresholds should be displayed to the user
   *
   * @return the Show view thresholds
   */
  public boolean isShowViewThresholds()
  {
    return (isShowThresholds() && (((Tablespace) getParentAdminObject()).isLocallyManaged()));
  }

  /**
   * Validates that the selected percent thresholds are between 1 and 100 and that the warning
   * threshold is less than the critical threshold, and validates the specified free space
   * thresholds
   *
   * @param errors
   */
  public void validate(Hashtable errors)
  {
    // Both options are dereferenced without a null check, so the attributes must already hold an
    // option string before validation runs.
    String spaceUsedOpt = getSpaceThresholdsTbspcOption();
    String freeSpaceOpt = getFreeSpaceTbspcOption();

    if (spaceUsedOpt.equals(THRESHOLDS_OPT_USE_SPECIFIED))
    {
      validateSpaceUsed(getCurrThresholdAttrs().m_spaceThresholdPercWarning,
                        getCurrThresholdAttrs().m_spaceThresholdPercCritical,
                        errors);
    }

    // Free space thresholds are checked only when the metric exists for this database version and
    // the thresholds section is shown. Otherwise their values are ignored.
    if ((isFreeSpaceMetricAvail()) &&
        (freeSpaceOpt.equals(THRESHOLDS_OPT_USE_SPECIFIED)))
    {
      validateFreeSpace(getCurrThresholdAttrs().m_freeSpaceWarning,
                        getCurrThresholdAttrs().m_freeSpaceCritical,
                        errors);
    }
  }

  /**
   * This validates only the default metric being edited, chosen by the same modify-free-space flag
   * that modifyDefaultThresholds uses, so validation and save always apply to the same pair of
   * values.
   */
  public void validateDefaults(Hashtable errors)
  {
    String optionStr = null;
    if (isModifyDbFreeSpace() == true)
    {
      optionStr = getDbFreeSpaceTbspcOption();
      if (THRESHOLDS_OPT_USE_SPECIFIED.equals(optionStr))
      {
        validateFreeSpace(getCurrThresholdAttrs().m_freeSpaceDbWarning,
                          getCurrThresholdAttrs().m_freeSpaceDbCritical,
                          errors);
      }
    }
    else
    {
      optionStr = getDbSpaceUsedTbspcOption();
      if (THRESHOLDS_OPT_USE_SPECIFIED.equals(optionStr))
      {
        validateSpaceUsed(getCurrThresholdAttrs().m_spaceThresholdDbWarning,
                          getCurrThresholdAttrs().m_spaceThresholdDbCritical,
                          errors);
      }
    }
  }

  /**
   * The order of the checks matters. The 1..100 range check runs first, so at most one error is
   * recorded under SPACE_USED_OPTION, and it is reported even when warning is also greater than or
   * equal to critical. For example, 80/90 passes and 90/90 fails.
   */
  private final void validateSpaceUsed(int warnVal, int critVal, Hashtable errors)
  {
    if (warnVal < 1 || warnVal > 100 || critVal < 1 || critVal > 100)
    {
      putErrorOnList(errors, "SPACE_USED_OPTION", "ERR_THRESHOLD_PERC_RANGE");
    }
    else if (warnVal >= critVal)
    {
      putErrorOnList(errors, "SPACE_USED_OPTION", "ERR_THRESHOLD_PERC_VALUES");
    }
  }

  /**
   * Free space thresholds are megabytes with no upper bound. Warning must be strictly greater than
   * critical because the alert fires as free space shrinks. For example, 500/100 passes, 100/100
   * fails, and 0 for either value reports the "less than or equal to zero" error first.
   */
  private final void validateFreeSpace(int warnVal, int critVal, Hashtable errors)
  {
    if (warnVal < 1 || critVal < 1)
    {
      putErrorOnList(errors, "FREE_SPACE_OPTION", "ERR_THRESHOLD_MB_LEQ_ZERO");
    }
    else if (warnVal <= critVal)
    {
      putErrorOnList(errors, "FREE_SPACE_OPTION", "ERR_THRESHOLD_MB_VALUES");
    }
  }

  /**
   * Modifies the specified defaults for both warning and critical thresholds of either the free
   * space or the space used metric.
   *
   * @throws  SQLException thrown by method called from this method
   */
  public void modifyDefaultThresholds() throws SQLException
  {
    OracleCallableStatement ocstmt = null;

    try
    {
      EMConnection dbConn = ((DBObject) getParentAdminObject()).getEMConnection();
      String option = null;
      String strWarning = null;
      String strCritical = null;

      Integer intWarning = null;
      Integer intCritical = null;
      Integer compOp = null;


      // Only one default metric is changed per call, chosen by the modify-free-space flag. The
      // first argument selects the metric: 9001 is used on the free-space path and 9000 on the
      // space-used path. Everything after the four bound parameters is fixed in the SQL text.
      if (isModifyDbFreeSpace() == true)
      {

        ocstmt = (OracleCallableStatement)
          dbConn.prepareCall("begin dbms_server_alert.set_threshold" +
                             "(9001,?,?,?,?,1,1,null,5,null); end;");
        // Free space alerts when the value falls to or below the threshold, so this path uses
        // OPERATOR_LE. On this path the disable option does not change the operator; only the two
        // values are set to zero below.
        compOp = OPERATOR_LE;
        intWarning = new Integer(getCurrThresholdAttrs().m_freeSpaceDbWarning);
        intCritical = new Integer(getCurrThresholdAttrs().m_freeSpaceDbCritical);
        strWarning = intWarning.toString();
        strCritical = intCritical.toString();
        option = getDbFreeSpaceTbspcOption();
      }
      else
      {

        ocstmt = (OracleCallableStatement)
          dbConn.prepareCall("begin dbms_server_alert.set_threshold" +
                             "(9000,?,?,?,?,1,1,null,5,null); end;");
        // Space used alerts when the value reaches or exceeds the threshold, so this path uses
        // OPERATOR_GE. Choosing the disable option replaces it with OPERATOR_DISABLED, which is 0.
        compOp = OPERATOR_GE;
        intWarning = new Integer(getCurrThresholdAttrs().m_spaceThresholdDbWarning);
        intCritical = new Integer(getCurrThresholdAttrs().m_spaceThresholdDbCritical);

        strWarning = intWarning.toString();
        strCritical = intCritical.toString();

        option = getDbSpaceUsedTbspcOption();
        if (option.equals(THRESHOLDS_OPT_DISABLE))
        {
          compOp = OPERATOR_DISABLED;
        }
      }
      ocstmt.clearParameters();
      // For either metric, disabling sends "0" as both thresholds. The same zeros are written back
      // to the attributes below, so afterwards the UI shows them as not defined or empty.
      if (option.equals(THRESHOLDS_OPT_DISABLE))
      {
        strWarning = "0";
        strCritical = "0";
        intWarning = new Integer(0);
        intCritical = new Integer(0);

      }

      // Parameters 1 and 3 are the warning and critical operators and both get the same value.
      // Parameters 2 and 4 are the thresholds, bound as strings.
      ocstmt.setInt(1, compOp.intValue());
      ocstmt.setString(2, strWarning);
      ocstmt.setInt(3, compOp.intValue());
      ocstmt.setString(4, strCritical);
      ocstmt.execute();

      // The current and original copies are updated only after execute() returns. If it throws,
      // neither copy changes, so the original values still reflect the database and
      // revertSpaceThresholdsDb can restore them.
      if (isModifyDbFreeSpace() == true)
      {
        getCurrThresholdAttrs().m_freeSpaceDbWarning = intWarning.intValue();
        getCurrThresholdAttrs().m_freeSpaceDbCritical = intCritical.intValue();
        ((TSThresholdsAttributes) getOriginalAttributes()).m_freeSpaceDbWarning = intWarning.
          intValue();
        ((TSThresholdsAttributes) getOriginalAttributes()).m_freeSpaceDbCritical =
          intCritical.intValue();
      }
      else
      {
        getCurrThresholdAttrs().m_spaceThresholdDbWarning = intWarning.intValue();
        getCurrThresholdAttrs().m_spaceThresholdDbCritical = intCritical.intValue();
        ((TSThresholdsAttributes) getOriginalAttributes()).m_spaceThresholdDbWarning =
          intWarning.intValue();
        ((TSThresholdsAttributes) getOriginalAttributes()).m_spaceThresholdDbCritical =
          intCritical.intValue();
      }

    }
    finally
    {
      // The statement is closed on every path, including when prepareCall or execute throws.
      // ocstmt may still be null at this point.
      JDBCUtil.close(ocstmt);
    }
  }

  /**
   * Adds an error, keyed by the localized field message, with the localized error message
   */
  private void putErrorOnList(Hashtable errors, String value, String resource)
  {
    // Errors are keyed by the localized field label, so a second error on the same field replaces
    // the first in the table.
    errors.put(getTbspMsg(value), getTbspMsg(resource));
  }

  /**
   * Returns the link to the metric details page for problem tablespaces.
   *
   * @return the Problem tbsp link
   */
  public String getProblemTbspLink(PageInfo pageInfo, String metricColumn)
  {
    Hashtable pageParams = new Hashtable();
    Hashtable urlBindings = new Hashtable();
    pageParams.put("event", "doLoad");

    String type = ((Tablespace) getParentAdminObject()).getTargetType();
    String target = ((Tablespace) getParentAdminObject()).getTargetName();
    // pass in a RAC targetname if a RAC instance exists, in order to correctly
    // resolve the link
    if (type.equals("oracle_database"))
    {
      // An empty result means the target is not a RAC instance, and then the original type and
      // name are kept. The lookup uses the stored m_pageInfo, not the pageInfo argument, so
      // setPageInfo must have been called first.
      String t = RacTargetUtil.isRacInstance(m_pageInfo, target, type);
      if (t.length() > 0)
      {
        type = "rac_database";
        target = t;
      }
    }
    urlBindings.put("metricColumn", metricColumn);
    urlBindings.put("metric", "problemTbsp");
    urlBindings.put("type", type);
    urlBindings.put("target", target);
    urlBindings.put("pageType", "byDay");
    urlBindings.put("keyValue", ( (Tablespace) getParentAdminObject()).getName());
    Tablespace m_parent = (Tablespace) getParentAdminObject();
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest req = pageInfo.getServletRequest();

    IntegrationManager integrationManager = IntegrationManager.getInstance(context);

    String tbspLink = integrationManager.getPageURLGenerator(context, req,
      "METRIC_DETAILS",
      urlBindings).getURL(context, req, urlBindings);
    return tbspLink;
  }

  /**
   * Returns true if the TS Thresholds section should be displayed to the user
   *
   * @return the Show thresholds
   */
  public boolean isShowThresholds()
  {

    // An object initialized from XML never shows the thresholds section. The same check then runs
    // before the version and editing checks.
    if (isXmlInitialized())
    {
      return false;
    }
    boolean retVal = false;
    Tablespace m_parent = (Tablespace) getParentAdminObject();
    if (m_parent.isVersion10iOrHigher() && (isAlertsPackageAvailable()) && m_parent.isEditing())
    {
      retVal = true;
    }
    return retVal;
  }

  /**
   * Returns true if the TS Free Space thresholds are available for the TS(version check)
   *
   * @return the Free Space Metric Avail
   */
  public boolean isFreeSpaceMetricAvail()
  {
    if (isXmlInitialized())
    {
      return false;
    }
    boolean retVal = false;
    // Free space thresholds need version 10.2.0 or later, on top of every condition that
    // isShowThresholds requires.
    if (((Tablespace) getParentAdminObject()).isVersionEqualOrHigher(
      "10.2.0") && isShowThresholds())
    {
      retVal = true;
    }

    return retVal;
  }

  /**
   * Returns true if the DB_SPACE_USED metric is being modified
   *
   * @return the Modify DB Space Used
   */
  public boolean isModifyDbSpaceUsed()
  {
    // The two modes are exclusive: whichever metric is not free space is treated as space used.
    return !isModifyDbFreeSpace();
  }

  /**
   * Returns true if the DB_FREE_SPACE metric is being modified
   *
   * @return the Modify DB Free Space
   */
  public boolean isModifyDbFreeSpace()
  {
    return getCurrThresholdAttrs().m_bModifyDbFreeSpace;
  }

  /**
   * Sets the DB_FREE_SPACE metric as being modified
   *
   * @param bVal the new Modify DB Free Space
   */
  public void setModifyDbFreeSpace(boolean bVal)
  {
    getCurrThresholdAttrs().m_bModifyDbFreeSpace = bVal;
  }

  /**
   * Returns a string describing the reason, if any, of why the Thresholds section is not available.
   *
   * @return the Thresholds page option
   */
  public String getThresholdsPageOption()
  {
    if (!isAlertsPackageAvailable())
    {
      return "noalertspackage";
    }
    else if (!((Tablespace) getParentAdminObject()).isLocallyManaged())
    {
      return "notlocallymanaged";
    }

    return "ok";
  }

  /**
   * Returns true if Alerts package is available
   *
   * @return the Alerts Package Available
   */
  public boolean isAlertsPackageAvailable()
  {
    return getCurrThresholdAttrs().m_alertsPackageAvailable;
  }

  /**
   * Returns this TSThresholds' metrics table
   *
   * @return the Metrics Table
   */
  public TSMetricsTable getMetricsTable()
  {
    if (m_tsMetricsTable == null)
    {
      m_tsMetricsTable = new TSMetricsTable(this);
    }

    return m_tsMetricsTable;
  }

  /**
   * Used by JSP page to determine if it should include a tip (read only help)
   *
   * @return the Display thresholds tip
   */
  public boolean isDisplayThresholdsTip()
  {
    // The tip is empty in mode 5 and in any mode other than 6 or 7, and in those cases no tip is
    // displayed.
    if (getThresholdsTip().equals(""))
    {
      return false;
    }

    return true;
  }

  /**
   * Returns a message to be displayed in the JSP page header context
   *
   * @return the Thresholds tip
   */
  public String getThresholdsTip()
  {
    String tip = "";
    Tablespace parentObj = (Tablespace) getParentAdminObject();

    // The JSP requires a tip entry whether or not it is displayed, so an empty
    // tip is returned for modes that need no message.
    if (parentObj.getMode() == 5)
    {
      tip = "";
    }
    else if (parentObj.getMode() == 6)
    {
      tip = ResourceBundle.getBundle(TablespaceMsg.class.getName(),parentObj.getLocale())
                          .getString("THRESHOLDS_TBSPC_READONLY");
    }
    else if (parentObj.getMode() == 7)
    {
      tip = ResourceBundle.getBundle(TablespaceMsg.class.getName(),parentObj.getLocale())
                          .getString("THRESHOLDS_TBSPC_OFFLINE");
    }

    return tip;
  }

  /**
   * Returns title for the Modify Default Thresholds page
   *
   * @return the Modify Default Thresholds title
   */
  public String getModifyDefaultThresholdsTitle()
  {
    Object args[] = new Object[1];
    args[0] = getModifyDefaultThresholdsHeader();
    String msgVal =
      ResourceBundle.getBundle(SDKUIMsg.class.getName())
                    .getString("TITLE");
    // The TITLE pattern receives the header text as argument {0}.
    msgVal = MessageFormat.format(msgVal, args);
    return msgVal;
  }

  /**
   * Returns the aux title for the Modify Default Thresholds page
   *
   * @return the Modify Default Thresholds Header
   */
  public String getModifyDefaultThresholdsHeader()
  {
    return getTbspMsg("MOD_DEF_SPACE_USED_THRESHOLDS");
  }

  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }

  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }

  private final String formatNumber(double n,
                                    int minFractDigits,
                                    int maxFractDigits)
  {
    return formatNumber(n, minFractDigits, maxFractDigits, false);
  }

  private final String formatNumber(double n,
                                    int minFractDigits,
                                    int maxFractDigits,
                                    boolean bShowEmptyString)
  {
    // The formatter is created lazily and shared with parseNumber. Each call resets both
    // fraction-digit limits before use, so no call depends on the settings left by the previous
    // one.
    if (m_nFormat == null)
    {
      m_nFormat = DecimalFormat.getInstance(((Tablespace) getParentAdminObject()).getLocale());
    }
    m_nFormat.setMinimumFractionDigits(minFractDigits);
    m_nFormat.setMaximumFractionDigits(maxFractDigits);

    // This check follows the digit-limit setup, so those limits are set even when the method
    // returns early. A zero value shows as an empty input field instead of "0", which also means
    // zero cannot be told apart from an unset value.
    if (bShowEmptyString && n == 0)
    {
      return "";
    }

    return m_nFormat.format(n);
  }

  /**
   * Parses a user-entered number with the tablespace's locale. A null or blank string is read as
   * "0", so clearing a field stores zero, which the display getters show as empty and the view
   * getters show as "not defined". Text that cannot be parsed at all keeps defVal, which callers
   * pass as the field's previous value, so a typo leaves the old threshold in place.
   * DecimalFormat.parse stops at the first character it cannot use, so "85abc" yields 85 rather
   * than an error.
   */
  private final Number parseNumber(String n,
                                   int minFractDigits,
                                   int maxFractDigits,
                                   double defVal)
  {
    Number retVal = null;
    if (m_nFormat == null)
    {
      m_nFormat = DecimalFormat.getInstance(((Tablespace) getParentAdminObject()).getLocale());
    }
    m_nFormat.setMinimumFractionDigits(minFractDigits);
    m_nFormat.setMaximumFractionDigits(maxFractDigits);

    if ((n == null) || "".equals(n.trim()))
    {
      n = "0";
    }
    try
    {
      // With maximum fraction digits of zero the parsed Number can still carry a fraction, because
      // the digit limits affect formatting only. Callers take intValue(), which truncates, so
      // "85.9" becomes 85.
      retVal = m_nFormat.parse(n.trim());
    }
    catch (ParseException pe)
    {
      // The fallback is a Double, so callers must convert with intValue() rather than cast to Long
      // or Integer.
      retVal = new Double(defVal);
    }
    return retVal;
  }

  private final String getTbspMsg(String msgKey)
  {
    if (m_tbspMsgs == null)
    {
      m_tbspMsgs = ResourceBundle.getBundle(TablespaceMsg.class.getName(),
                                            ((Tablespace) getParentAdminObject()).getLocale());
    }

    return m_tbspMsgs.getString(msgKey);
  }

  private TSThresholdsAttributes getCurrThresholdAttrs()
  {
    return (TSThresholdsAttributes) getCurrentAttributes();
  }

}
