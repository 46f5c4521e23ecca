package oracle.sysman.dbTarget.db.changemgr.controller.capture;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.dbTarget.db.changemgr.controller.CMWizController;
import oracle.sysman.dbTarget.db.changemgr.emo.capture.Capture;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Controller for the Capture wizard.
 */

public class CaptureController extends CMWizController
{
  // The default name that the wizard's bean will be cached under.
  protected String getDefaultCMBeanName()
  {
    return "captureBean";
  }

  /**
   * Retrieve the wizard bean. If one is already cached, refresh its
   * request and context and return it. Otherwise, create a new bean,
   * cache and return it.
   * @param pageinfo PageInfo that contains the current context
   * @return the bean currently cached for this function, or newly created bean
   */
  protected Object getBean(PageInfo pageinfo)
  {
    // Extract anything we need out of the context.
    HttpServletRequest req = pageinfo.getServletRequest();
    ServletContext ctxt = pageinfo.getServletContext();

    // Get any capture bean currently in cache
    Object oCaptureVO = this.getCachedObject(pageinfo, this.getDefaultCMBeanName());

    // A cached bean is reused across wizard steps but must be rebound to the current request and
    // context before use.
    if(oCaptureVO != null && oCaptureVO instanceof Capture)
    {
      ((Capture) oCaptureVO).updateRequest(req);
      ((Capture) oCaptureVO).updateContext(ctxt);
    }
    else
    {
      try
      {
        // On SQLException the bean stays null, nothing is cached, and callers get null back.
        oCaptureVO = new Capture(req, ctxt);
      }
      catch (SQLException e)
      {
        if (s_log.isDebugEnabled())
          s_log.debug(new StringBuffer()
                      .append("~~ Unable to instantiate captureBean, encountering SQLException:")
                      .append(e.getMessage())
                      .toString());
      }

      if (oCaptureVO != null)
      {
        // Cache the bean
        setCachedObject(pageinfo, this.getDefaultCMBeanName(), oCaptureVO);
      }
    }

    return oCaptureVO;
  }


  /*****************************************************************************
   * Handle wizard events
   *   - The superclass handles the event first; if it returns a page, that
   *     page is used.
   *   - Otherwise the events specific to this controller (launch capture,
   *     launch capture like, cancel capture, finish) are handled here.
   ****************************************************************************/
  protected String onEvent(String event, PageInfo pageinfo)
    throws ServletException, IOException
  {
    // The superclass decides first; a non-null page from it wins and this controller's own
    // handling is skipped.
    String retUrl = super.onEvent(event, pageinfo);

    if(retUrl != null)
      // Superclass has decided where the user must go.
      return retUrl;

    // Superclass has decided we're okay to process the event, handle it like normal
    if ("launchCapture".equals(event))
      retUrl = handleLaunchCapture(pageinfo);
    else if("launchCaptureLike".equals(event))
      retUrl = handleLaunchCaptureLike(pageinfo);
    else if ("cancelCapture".equals(event))
      retUrl = handleCancelCapture(pageinfo);
    else if ("finishCapture".equals(event))
      retUrl = handleFinish(pageinfo);
    else
      if (s_log.isDebugEnabled())
        s_log.debug(new StringBuffer().append("~ Unexpected event: ").append(event).toString());

    return retUrl;
  }

  /**
   * <p>Called by the CMWizController superclass to move between wizard steps.
   * If the passed-in object is not the expected Capture wizard bean
   * or the step is out of range, this method returns null.</p>
   * @param pageinfo object that contains the request
   * @param bean should be a reference to the Capture wizard bean.
   * @param wizStep the current step
   * @param nextStep used to determine which page to send user to next
   * @return String - target page to send user to at conclusion of this method
   */
  protected String handleWizardNav(PageInfo pageinfo, Object bean, int wizStep, int nextStep)
  {
    // Steps run from 1 to 4; any other target step, or a missing or wrong bean, gives null.
    if(bean == null || nextStep > 4 || nextStep < 1 || !(bean instanceof Capture))
      // Not enough information to continue processing.
      return null;
    else
    {
      HttpServletRequest req = pageinfo.getServletRequest();
      Capture captureVO = (Capture) bean;
      // If the current step is less than the desired step, we'll do full
      // validation of the current step before allowing the user to advance.
      if (wizStep < nextStep)
      {
        // Moving forward requires the current step to validate; on failure the same page, named by
        // the "pageName" parameter, is shown again.
        if(!captureVO.validated(req, pageinfo.getServletContext()))
        {
          return CMUIUtils.getParameterValue(req, "pageName");
        }

        // Handle all related processing for the target step
        this.handleForward(pageinfo, captureVO, nextStep);
      }
      else if (wizStep > nextStep)
      {
        this.handleBack(pageinfo, captureVO, nextStep);
      }

      // The step is recorded for moves in either direction and when the step is unchanged.
      captureVO.setStepValue(nextStep);
      if (nextStep == 1)
        return "/database/changemgr/capture/captureWizSource";
      if(nextStep == 2)
        return "/database/changemgr/capture/captureWizObject";
      if(nextStep == 3)
        return "/database/changemgr/capture/captureWizJobOpt";
      if(nextStep == 4)
        return "/database/changemgr/capture/captureWizReview";

      return null;
    }
  }

  private void handleForward(PageInfo pageinfo, Capture captureVO, int stepValue)
  {
    if(captureVO == null)
      // Can't handle a request if we don't have a Capture to do it!
      return;

    // Entering step 2 sets the connection and scope and then also runs the step 3 work, so
    // credentials and schedule are set on either forward entry.
    switch(stepValue)
    {
      case 2:
        captureVO.setTgtConnection(this.getEMConnection(pageinfo));
        captureVO.setSpecifyScope();
        // falls through to also set credentials and schedule
      case 3:
        captureVO.setCMCreds();
        captureVO.setScheduleBean();
        break;
      default:
        break;
    }
  }

  /**
   * Handles launching the capture wizard. When launched from an instance,
   * the target is stored in the bean.
   * @param pageinfo contains information from the request
   * @return String target page to display to user
   */
  private String handleLaunchCapture(PageInfo pageinfo)
  {
    HttpServletRequest req = pageinfo.getServletRequest();
    // First, find out what kind of context this request is specific to
    String cmCtxType = CMUIUtils.getParameterValue(req, "cmCtxType");

    if("instance".equals(cmCtxType))
    {
      // Launched from an instance, store the target in the bean.
      String target = CMUIUtils.getParameterValue(req, "target");
      String targetType = CMUIUtils.getParameterValue(req, "type");
      // The target is stored only for an instance context of type "oracle_database"; otherwise the
      // wizard starts without one.
      if(target != null && "oracle_database".equals(targetType))
      {
        Object bean = getBean(pageinfo);
        if(bean != null && bean instanceof Capture)
            ((Capture) bean).setTarget(target);
      }
    }

    return "/database/changemgr/capture/captureWizSource";
  }


  private String handleLaunchCaptureLike(PageInfo pageinfo)
  {
    HttpServletRequest req = pageinfo.getServletRequest();
    ServletContext ctxt = pageinfo.getServletContext();

    // The cached bean is removed first so getBean builds a fresh one instead of reusing an earlier
    // wizard's state.
    removeCachedObject(pageinfo, this.getDefaultCMBeanName());

    String configGuid = CMUIUtils.getParameterValue(req, "guid");
    String specGuid = CMUIUtils.getParameterValue(req, "specGuid");
    Object bean = getBean(pageinfo);

    // Both GUIDs are needed to copy an existing capture; without them the wizard opens with a
    // fresh bean.
    if(bean != null && (bean instanceof Capture) && configGuid != null && specGuid != null)
    {
      try {
        ((Capture)bean).initCreateLike(req,
                                       ctxt,
                                       configGuid,
                                       specGuid);
      } catch (SQLException e) {
        if (s_log.isDebugEnabled()) {
          e.printStackTrace();
        }
      }
    }

    return "/database/changemgr/capture/captureWizSource";
  }

  /**
   * The handler for the event for user cancel button click.
   * The cleanup includes:
   *   1 - clean up capture bean from Cache
   *   2 - forward to the default cancel URL
   * @param pageinfo
   */
  private String handleCancelCapture(PageInfo pageinfo)
  {
    // Delete the stored object so that anything that was cancelled isn't
    // returned to the user for any reason.
    resetBean(pageinfo);
    // Returning null together with a page forward lets the forward decide where the user goes.
    setPageForward(pageinfo, new PageForward(getDefaultCancelURL(pageinfo), true));

    return null;
  }


  /**
   * Handle event from clicking "Finish" in the wizard
   * @param pageinfo
   * @return String next page url
   */
  private String handleFinish(PageInfo pageinfo)
  {
    String errMsg = null;

    // Submit the job
    Object bean = getBean(pageinfo);

    // A missing or wrong bean at finish is handled as a cancel, so the wizard is cleared rather
    // than submitting nothing.
    if (bean == null || !(bean instanceof Capture))
    {
      if (s_log.isDebugEnabled())
        s_log.debug("Invalid capture bean on finish.");
      return handleCancelCapture(pageinfo);
    }

    try
    {
      ((Capture) bean).doSubmitCaptureJob();
    }
    catch (Throwable ex)
    {
      // Any failure during submission, including errors, is reduced to this message key; the
      // exception detail is not kept.
      errMsg = "CAPTURE_JOB_ERROR";
    }

    if(errMsg != null && !errMsg.equals(""))
    {
      // Job submission failed; save the message and leave the wizard.
      this.saveInfoIntoCache(pageinfo, errMsg);

      return handleCancelCapture(pageinfo);
    }

    return onCaptureCompleted(pageinfo);
  }


  /**
   * Handles a successful capture job submission: saves the confirmation
   * and job link into cache, forwards to the spec list and clears the bean.
   */
  private String onCaptureCompleted(PageInfo pageinfo)
  {
    String retUrl = null;
    // getBean can return null here if the bean cannot be rebuilt; then no forward is set but the
    // bean is still reset.
    Capture captureVO = (Capture) getBean(pageinfo);

    if(captureVO != null)
    {
      String jobName = captureVO.getJobName();
      String jobGuid = captureVO.getExecId();
      String cmJobNameURL = CMLinkUtils.getCMJobNameURL(pageinfo.getServletContext(),
                                                        jobGuid,
                                                        jobName);
      this.saveInfoIntoCache(pageinfo, "SUBMIT_JOB_SUCC");
      this.saveIntoCache(pageinfo, "oracle.sysman.dbTarget.db.changemgr.controller.JOBNAME", cmJobNameURL);

      // Forward to the baselines spec list in the current context.
      HttpServletRequest req = pageinfo.getServletRequest();

      String cmCtxType = CMUIUtils.getParameterValue(req, "cmCtxType");
      // For a central capture the target parameters are left null so the spec list URL is built
      // without a target.
      boolean isCentralCapture = "central".equals(cmCtxType);
      String target = null;
      String targetType= null;
      if(!isCentralCapture){
        target = CMUIUtils.getParameterValue(req, "target");
        targetType = CMUIUtils.getParameterValue(req, "type");
      }

      String successURL = CMLinkUtils.getSpecListURL(pageinfo.getServletContext(),
                                                     target, targetType, cmCtxType,
                                                     "BASELINES", "refreshSpec");

      this.setPageForward(pageinfo, new PageForward(successURL, true));
    }

    // The bean is cleared after a successful submit so a new wizard starts fresh.
    resetBean(pageinfo);
    return retUrl;
  }

  protected boolean tgtLoginNotRequired(String event, String eventSource, PageInfo pageinfo)
  {
    // These events work without a target login, since they only open or leave the wizard.
    return ("launchCapture".equals(event) ||
            "launchCaptureLike".equals(event) ||
            "cancelCapture".equals(event));
  }

  protected String getNavSourceName()
  {
    return "captureNav";
  }

  protected String getWizObjectPage()
  {
    return "/database/changemgr/capture/captureWizObject";
  }

  protected String getWizAddItemPage()
  {
    return "/database/changemgr/capture/captureWizAddScopeItems";
  }

  protected String getWizJobOptPage()
  {
    return "/database/changemgr/capture/captureWizJobOpt";
  }

  static Class captureControllerClass;
  private static final Category s_log = Category.getInstance(captureControllerClass == null ? (captureControllerClass = loadClass("oracle.sysman.dbTarget.db.changemgr.controller.capture.CaptureController")) : captureControllerClass);

  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
