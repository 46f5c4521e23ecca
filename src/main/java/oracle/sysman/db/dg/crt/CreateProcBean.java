/*
 * Runs the standby creation work behind a processing page and supplies that page's title, steps
 * and cancel behaviour. execute calls addConfig on the CreateConfigBean passed to the constructor,
 * reports any failure through setError, and otherwise calls setProcessingDone. setNoCancel sets a
 * flag that makes cancelProcessing do nothing and switches the cancel tip and its type to the
 * warning variant.
 */
package oracle.sysman.db.dg.crt;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ResourceBundle;

import oracle.sysman.db.dg.ProcessBean;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Monitors cloning job for physical standby and drives processing page UI.<br>
 *
 */
public class CreateProcBean extends ProcessBean
{
  /**
   * Decides the first step's wording through isAddSite and does the real work through addConfig in
   * execute.
   */
  protected CreateConfigBean createBean;

  /**
   * flag to remove Cancel button and "tip" message
   */
  protected boolean noCancel;

  //-------------- constructor

  /**
   * Constructs a new createproc page
   */
  public CreateProcBean(ResourceBundle aBundle, PageInfo aPageInfo, CreateConfigBean aCreateBean)
  {
    super(aBundle, aPageInfo);

    createBean = aCreateBean;
  }

  //-------------- ProcessBean APIs

  public String getDestination()
  {
    return "/console/database/dataguard/create";
  }

  public String getPageName()
  {
    return "createNewPage";
  }

  public String getHeader()
  {
    return m_DGBundle.getString("CREATE_PROC_TITLE");
  }

  public String getTitle()
  {
    return StandbyUtil.formatOEMTitle(m_pageInfo.getServletRequest(), getHeader());
  }

  public String getDescription()
  {
    return m_DGBundle.getString("CREATE_PROC_DESC");
  }

  public String getLongDescription()
  {
    return m_DGBundle.getString("CREATE_PROC_LONG_DESC");
  }

  protected String[] initSteps()
  {
    // Four steps; only the first one's text depends on whether a site is added to an existing
    // configuration or a new one is created.
    String[] steps = new String[4];

    if (createBean.isAddSite())
    {
      steps[0] = m_DGBundle.getString("CREATE_PROC_STEP1_ADD");
    }
    else
    {
      steps[0] = m_DGBundle.getString("CREATE_PROC_STEP1_CREATE");
    }
    steps[1] = m_DGBundle.getString("CREATE_PROC_STEP2");
    steps[2] = m_DGBundle.getString("CREATE_PROC_STEP3");
    steps[3] = m_DGBundle.getString("CREATE_PROC_STEP4");

    return steps;
  }

  public void setNoCancel()
  {
    noCancel = true;
  }

  public void cancelProcessing()
  {
    // After setNoCancel, a cancel request is dropped here instead of reaching ProcessBean.
    if (noCancel)
      return;

    super.cancelProcessing();
  }

  public boolean getShowCancelWarn()
  {
    return true;
  }

  public String getCancelWarn()
  {
    if (noCancel)
      return m_DGBundle.getString("CREATE_PROC_NO_CANCEL_TIP");

    return m_DGBundle.getString("CREATE_PROC_CANCEL_TIP");
  }

  public String getCancelWarnType()
  {
    if (noCancel)
      return "warning";

    return "info";
  }

  //--------------- required method from ProcessWork

  protected void execute()
  {
    String errCause;

    try
    {
      createBean.addConfig();
    }
    catch (Exception e)
    {
      errCause = e.getMessage();
      // A null message is replaced by the full stack trace, so setError still gets a readable
      // cause.
      if (errCause == null)
      {
        StringWriter sw = new StringWriter(1000);
        e.printStackTrace(new PrintWriter(sw));
        errCause = sw.toString();
      }
      if (StandbyUtil.logger.isInfoEnabled())
      {
        StandbyUtil.logger.info("CreateProcBean.execute(): " + errCause);
      }
      setError(errCause);
      return;
    }
    catch (Throwable e)
    {
      // Errors and other throwables that are not Exceptions take the same path, so the page still
      // reports a failure for them.
      errCause = e.getMessage();
      if (errCause == null)
      {
        StringWriter sw = new StringWriter(1000);
        e.printStackTrace(new PrintWriter(sw));
        errCause = sw.toString();
      }
      if (StandbyUtil.logger.isInfoEnabled())
      {
        StandbyUtil.logger.info("CreateProcBean.execute(): " + errCause);
      }
      setError(errCause);
      return;
    }

    // Reached only when addConfig returned without throwing.
    setProcessingDone();
  }
}
