/*
 * Processing page for the existing-setup path: execute is inherited, so addConfig still does the
 * work, while the cancel button is hidden from construction, the cancel warning is off, and two
 * steps are shown.
 */
package oracle.sysman.db.dg.crt;

import java.util.ResourceBundle;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.svlt.PageInfo;

public class CreateProcBeanExisting extends CreateProcBean
{
  // ------------------------- Constructor

  public CreateProcBeanExisting(ResourceBundle aBundle, PageInfo aPageInfo, CreateConfigBean aCreateBean)
  {
    super(aBundle, aPageInfo, aCreateBean);

    // set cancel button as unavailable
    setShowCancel(false);
  }

  // ---------------------- ProcessBean APIs

  public String getDescription()
  {
    return StandbyUtil.getMessage("CREATE_PROC_DESC_EXSISTING", m_DGBundle);
  }

  public String getLongDescription()
  {
    return StandbyUtil.getMessage("CREATE_PROC_LONG_DESC_EXISTING", m_DGBundle);
  }

  protected String[] initSteps()
  {
    String[] steps = new String[2];

    // As in the parent, the first step follows the add-site choice; only the second step is
    // specific to this path.
    if (createBean.isAddSite())
    {
      steps[0] = m_DGBundle.getString("CREATE_PROC_STEP1_ADD");
    }
    else
    {
      steps[0] = m_DGBundle.getString("CREATE_PROC_STEP1_CREATE");
    }
    steps[1] = m_DGBundle.getString("CREATE_PROC_STEP2_EXISTING");

    return steps;
  }

  public boolean getShowCancelWarn()
  {
    return false;
  }

}
