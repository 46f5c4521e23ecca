/*
 * Processing page for the backup-only path: execute is inherited, so the same addConfig call runs,
 * but the cancel button is hidden from construction, the cancel warning is off, and backup-only
 * descriptions and steps are shown.
 */
package oracle.sysman.db.dg.crt;

import java.util.ResourceBundle;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.svlt.PageInfo;

public class CreateProcBeanBackup extends CreateProcBean
{
  //------------- constructor

  public CreateProcBeanBackup(ResourceBundle aBundle, PageInfo aPageInfo, CreateConfigBean aCreateBean)
  {
    super(aBundle, aPageInfo, aCreateBean);

    // set cancel button as unavailable
    setShowCancel(false);
  }

  // ------------- ProcessBean APIs

  public String getDescription()
  {
    return StandbyUtil.getMessage("CREATE_PROC_DESC_BU_ONLY", m_DGBundle);
  }

  public String getLongDescription()
  {
    return StandbyUtil.getMessage("CREATE_PROC_LONG_DESC_EXISTING", m_DGBundle);
  }

  protected String[] initSteps()
  {
    // Two steps instead of the parent's four, and neither depends on the add-site choice.
    String[] steps = new String[2];

    steps[0] = m_DGBundle.getString("CREATE_PROC_STEP1_BU_ONLY");
    steps[1] = m_DGBundle.getString("CREATE_PROC_STEP2_BU_ONLY");

    return steps;
  }

  public boolean getShowCancelWarn()
  {
    return false;
  }

}
