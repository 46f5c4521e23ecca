/*
 * Drives the pages of a multi-step change-manager wizard by routing each posted event to a handler
 * that returns the next page name. handleEvent first enforces target login, except for a nav move
 * from a source or target page that fails validation, which simply stays put. It then copies
 * posted checkbox and field values into the session wizard bean and its sub-beans, and only after
 * that dispatches the event, so every handler sees the updated bean. The wizard bean from getBean
 * is expected to be a CMWizBean, and its SpecifyScope, AddScopeItems, ScheduleBean and CMCreds
 * parts are the shared state. Subclasses supply the page names, the nav source name, the login
 * rule and step-to-step navigation.
 */
package oracle.sysman.dbTarget.db.changemgr.controller;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.capture.Capture;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.AddScopeItems;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMCreds;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMWizBean;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.SpecifyScope;
import oracle.sysman.dbTarget.db.changemgr.emo.compare.Compare;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public abstract class CMWizController extends CMBaseController
{

  protected String getDefaultPage(PageInfo pageInfo)
  {
    return null;
  }

  protected String getCompartmentKey(PageInfo pageInfo)
  {
    // Scopes cached state per specification and per concrete controller: a specGuid of "abc" in a
    // subclass named X yields "abc@@X", so two wizards on the same spec keep separate
    // compartments.
    return getCMCompartmentKey(pageInfo) + "@@" + getClass().getName();
  }

  protected String getCMCompartmentKey(PageInfo pageInfo)
  {
    // The compartment part comes only from the specGuid request parameter.
    return CMUIUtils.getParameterValue(pageInfo.getServletRequest(),
                                       "specGuid");
  }

  protected String getCMRefererUrl(HttpServletRequest request)
  {
    return CMLinkUtils.getReConstructedURL(request);
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    // Put on the request so the page can render its Cancel link.
    String cancelUrl = getDefaultCancelURL(pageInfo);
    request.setAttribute("cancelURL", cancelUrl);

    // get the beans to set the WizBean parts
    Object wbean = getBean(pageInfo);
    SpecifyScope specifyBean = null;
    ScheduleBean sBean = null;
    CMCreds cmCredsBean = null;
    // Any bean other than a CMWizBean leaves all three parts null, so none of the attributes below
    // are set.
    if ((wbean != null) && (wbean instanceof CMWizBean))
    {
      specifyBean = ((CMWizBean) wbean).getSpecifyScope();
      sBean = ((CMWizBean) wbean).getScheduleBean();
      cmCredsBean = ((CMWizBean) wbean).getCMCreds();
    }

    // Each attribute is set only when its part exists, so pages must cope with a missing bean
    // attribute.
    if (specifyBean != null)
    {
      request.setAttribute("specifyScopeBean", specifyBean);

      // set the add items bean
      AddScopeItems addBean = specifyBean.getAddScopeItems();
      if (addBean != null)
      {
        request.setAttribute("addItemsBean", addBean);
      }
    }

    if (sBean != null)
    {
      request.setAttribute("scheduleBean", sBean);
    }

    if (cmCredsBean != null)
    {
      request.setAttribute("cmCredsBean", cmCredsBean);
    }

  }

  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException,
                                                              IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = CMUIUtils.getParameterValue(request, "event");
    String currentPage = CMUIUtils.getParameterValue(request, "pageName");

    HttpSession session = request.getSession(true);

    boolean redirect = true;
    String newPage = null;
    PageForward pf = null;

    // The login check runs unless the subclass exempts this event and page.
    if (!tgtLoginNotRequired(event, currentPage, pageInfo))
    {
      // when called from the nav on a source/target page and the
      // source and target are not validated, stay on the current page
      if ("goto".equals(event) &&
          ("/database/changemgr/capture/captureWizSource".equals(currentPage) ||
           "/database/changemgr/compare/compareWizLHS".equals(currentPage) ||
           "/database/changemgr/compare/compareWizRHS".equals(currentPage)) &&
          !sourceTargetValidated(pageInfo))
      {
        // Staying on the current page skips both the login redirect and the event dispatch below;
        // sourceTargetValidated has already applied the posted form.
        newPage = currentPage;
      }
      else if ((pf = redirectIfNotLoggedIn(pageInfo)) != null)
        {
          // The cancel URL survives the login redirect in the session and is removed on the next
          // request that gets past this check.
          session.setAttribute("cancelURL", getDefaultCancelURL(pageInfo));
          return pf;
        }
    }

    // Removed on every request that reaches here, including the stay-on-page case.
    session.removeAttribute("cancelURL");
    // Bean updates run before any handler so that handlers and validation read the values just
    // posted.
    handleCMCheckBoxes(pageInfo, currentPage);
    handleSetSubBeanProperties(pageInfo, currentPage);

    if (newPage == null)
    {
      if ("cancel".equals(event))
      {
        newPage = onCancel(pageInfo);
      }
      else if ("sort".equals(event))
      {
        newPage = handleSort(pageInfo);
      }
      else
      {
        // When the cache manager timeout check reports true, no handler runs and newPage stays
        // null.
        newPage =
            handleCacheMgrTimeout(pageInfo,
                                  request.getParameter("otype")) ? null : onEvent(event,
                                                                                  pageInfo);
      }
    }

    // A forward set during handling takes precedence over newPage, and one without a path is
    // treated as a session timeout.
    pf = getPageForward(pageInfo);

    if (pf != null)
    {
      return (pf.getPath() == null) ? new PageForward(request.getContextPath() +
                                                      "/console/database/sessionTimeout",
                                                      true) : pf;
    }

    // Unknown events, failed handlers and timeouts all leave null here and fall back to
    // getNewPage.
    if (newPage == null)
      newPage = getNewPage(pageInfo);

    // An invalid page name ends in a redirect to the session timeout page, which carries any main
    // error text through the cache and the target and type parameters in the URL.
    if (!validateFileNameState(newPage, pageInfo))
    {
      if (request.getAttribute("errors") != null)
        setCachedError(pageInfo,
                       "sessionctrller_mainerrorkey",
                       ((Hashtable) request.getAttribute("errors")).get("mainText"));
      String cmTimeoutURL = request.getContextPath() +
                            "/console/database/sessionTimeout";
      cmTimeoutURL = ParamUtil.appendParams(cmTimeoutURL,
                                            "target" + "," + "type",
                                            request);
      return new PageForward(cmTimeoutURL, redirect);
    }

    // Returning null after setting the file name renders newPage in this request instead of
    // forwarding.
    pageInfo.setFileName(newPage);
    setRequestAttributes(pageInfo);

    return null;
  }

  /**
   * Decides whether the wizard may leave the current source or target page for the requested step.
   * Requests that do not come from this wizard's nav pass. Otherwise the posted form is applied
   * and only forward moves are checked: at step 2, a request for step 3 asks the Capture or
   * Compare bean to validate, while a request for step 1 returns true. A bean that is not a
   * CMWizBean fails.
   */
  protected boolean sourceTargetValidated(PageInfo pageInfo)
  {
    boolean retVal = true;
    HttpServletRequest request = pageInfo.getServletRequest();
    String navSrc = CMUIUtils.getParameterValue(request, "source");

    // return true if we are not being called from nav
    if (!getNavSourceName().equals(navSrc))
      return retVal;

    String stepNo = CMUIUtils.getParameterValue(request, "value");
    int iValue = 0;
    try
    {
      // A missing or non-numeric step becomes 0, which is never ahead of a current step of 0 or
      // more, so it passes.
      iValue = Integer.parseInt(stepNo);
    }
    catch (NumberFormatException nfe)
    {
      iValue = 0;
    }

    onSubmitForm(pageInfo);

    Object wbean = getBean(pageInfo);
    // check for the CMWizBean instead of Capture or Compare,
    // because the other wizard beans extend CMWizBean too
    if ((wbean != null) && (wbean instanceof CMWizBean))
    {
      if (((CMWizBean) wbean).getStepValue() < iValue)
      {
        // CMWizBean subclasses other than Capture and Compare are not validated and pass.
        if ((wbean != null) && (wbean instanceof Capture))
        {
          retVal =
              ((Capture) wbean).validated(request, pageInfo.getServletContext());
        }
        else if ((wbean != null) && (wbean instanceof Compare))
          {
            retVal =
                ((Compare) wbean).validated(request, pageInfo.getServletContext());

          }
      }
    }
    else
      return false;

    return retVal;
  }


  /**
   * The four wizard tables are sorted here, and any other source goes to the base controller.
   */
  protected String handleSort(PageInfo pageInfo) throws ServletException,
                                                        IOException
  {

    // get source param
    HttpServletRequest req = pageInfo.getServletRequest();
    String source = req.getParameter("source");

    if ("selectedItemsTable".equals(source) ||
        "itemsTable".equals(source) ||
        "selectBLVersionTable".equals(source) ||
        "listOfValuesTable".equals(source))
    {
      return handleUIXTableSort(pageInfo, source);
    }
    else
    {
      return super.handleSort(pageInfo);
    }
  }

  protected String onEvent(String event,
                           PageInfo pageInfo) throws ServletException,
                                                     IOException
  {
    String newPage = null;

    if ("goto".equals(event))
    {
      newPage = handleGoto(pageInfo);
    }
    else if ("addScopeItems".equals(event))
    {
      newPage = handleAddScopeItems(pageInfo);
    }
    else if ("addItemsSearch".equals(event))
    {
      newPage = handleAddItemsSearch(pageInfo);
    }
    else if ("addItemsOk".equals(event))
    {
      newPage = handleAddItemsOk(pageInfo);
    }
    else if ("addItemsCancel".equals(event))
    {
      newPage = handleAddItemsCancel(pageInfo);
    }
    else if ("changeSpecifyMethod".equals(event))
    {
      newPage = handleChangeSpMethod(pageInfo);
    }
    else if ("removeSelectedItemRow".equals(event))
    {
      newPage = handleRemoveSelectedItemRow(pageInfo);
    }

    return newPage;
  }

  // handling for uix table components
  protected String handleUIXTableSort(PageInfo pageInfo, String source)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String currPage = CMUIUtils.getParameterValue(request, "pageName");
    // source is non-null here because handleSort already matched it against fixed names.
    String tgtSource = source.trim();

    if (!"selectedItemsTable".equals(tgtSource) &&
        !"itemsTable".equals(tgtSource))
    {
      return currPage;
    }

    String newPage = null;
    // check the bean and then get the list to sort
    Object wbean = getBean(pageInfo);
    SpecifyScope specifyBean = null;
    if ((wbean != null) && (wbean instanceof CMWizBean) &&
        ((specifyBean = ((CMWizBean) wbean).getSpecifyScope()) != null))
    {

      GenDataObjectList list = null;
      GenDataObjectList headerList = null;
      if ("selectedItemsTable".equals(tgtSource))
      {
        list = (GenDataObjectList) specifyBean.getSelectedItems();
        headerList = (GenDataObjectList) specifyBean.getColumnHeaders();
        specifyBean.setValue(1);
      }
      else if ("itemsTable".equals(tgtSource))
      {
        AddScopeItems addBean = null;
        // Without an add-items bean there is no list to sort.
        if ((addBean = specifyBean.getAddScopeItems()) == null)
          return currPage;
        addBean.setValue(1);
        list = (GenDataObjectList) addBean.getItems();
        headerList = (GenDataObjectList) addBean.getColumnHeaders();
      }

      // do the sorting
      if (list != null)
        CMUIUtils.sort(list, headerList, request);
    }

    return currPage;
  }

  /**
   * Passes table paging requests to the bean that owns the table, and handleGoto still calls the
   * base handleGoto afterwards.
   */
  protected void handleUIXTableNavigate(PageInfo pageInfo, String source)
  {
    Object wbean = getBean(pageInfo);
    SpecifyScope specifyBean = null;
    if ((wbean != null) && (wbean instanceof CMWizBean) &&
        ((specifyBean = ((CMWizBean) wbean).getSpecifyScope()) != null))
    {

      if ("selectedItemsTable".equals(source))
      {
        specifyBean.handleSelectedItemsTableNavigation(pageInfo);
      }
      else if ("itemsTable".equals(source))
      {
        AddScopeItems addBean = null;
        if ((addBean = specifyBean.getAddScopeItems()) == null)
          return;
        addBean.handleItemsTableNavigation(pageInfo);
      }
    }
    return;
  }

  /**
   * Handles "goto" in two ways. When the source equals this wizard's nav name and page and step
   * are present, the posted form is applied and the subclass's handleWizardNav picks the page from
   * the current and requested step, with a non-numeric step taken as 0. Otherwise paging is
   * applied for the four wizard tables before falling back to the base handleGoto.
   */
  protected String handleGoto(PageInfo pageInfo) throws ServletException,
                                                        IOException
  {

    HttpServletRequest request = pageInfo.getServletRequest();

    String navSrc = CMUIUtils.getParameterValue(request, "source");
    String currPage = CMUIUtils.getParameterValue(request, "pageName");
    String stepNo = CMUIUtils.getParameterValue(request, "value");

    if (currPage != null &&
        stepNo != null &&
        navSrc != null &&
        getNavSourceName().equals(navSrc))
    {
      // process nav
      onSubmitForm(pageInfo);
      Object wbean = getBean(pageInfo);
      // check for the CMWizBean instead of Capture or Compare,
      // because the other wizard beans extend CMWizBean too
      if ((wbean != null) && ((wbean instanceof CMWizBean)))
      {
        int rVal = -1;
        int iValue = 0;
        try
        {
          iValue = Integer.parseInt(stepNo);
        }
        catch (NumberFormatException nfe)
        {
          iValue = 0;
        }
        return handleWizardNav(pageInfo, wbean, ((CMWizBean) wbean).getStepValue(),
                               iValue);
      }
      // A bean that is not a CMWizBean returns null, so handleEvent uses getNewPage.
      return null;
    }

    if ("selectedItemsTable".equals(navSrc) ||
        "itemsTable".equals(navSrc) ||
        "selectBLVersionTable".equals(navSrc) ||
        "listOfValuesTable".equals(navSrc))
    {
      handleUIXTableNavigate(pageInfo, navSrc);
    }

    return super.handleGoto(pageInfo);
  }

  /**
   * Value of the "source" parameter that marks a request as coming from this wizard's step nav.
   */
  protected abstract String getNavSourceName();

  protected abstract String getWizObjectPage();

  protected abstract String getWizAddItemPage();

  protected abstract String getWizJobOptPage();

  /**
   * Returning true skips the login check in handleEvent for this event and page.
   */
  protected abstract boolean tgtLoginNotRequired(String event, String currPage,
                                                 PageInfo pageInfo);

  /**
   * Chooses the page for moving from oldStep to newStep, and is called after the posted form was
   * applied.
   */
  protected abstract String handleWizardNav(PageInfo pageInfo, Object wbean,
                                            int oldStep, int newStep);

  protected void handleBack(PageInfo pageInfo, Object wbean, int oldStep)
  {
  }

  /**
   * Removes one row from the selected items by the posted rowIndex and always redisplays the
   * object page; a missing or non-numeric index removes nothing. After removal, a value above
   * list.getMax() resets paging: with value 21 and getMax now 20, start goes to 0 and value to 1,
   * so the table no longer points past its end.
   */
  protected String handleRemoveSelectedItemRow(PageInfo pageInfo)
  {

    // get the row index of the item to remove
    String index = null;
    int rowIndex = -1;

    HttpServletRequest request = pageInfo.getServletRequest();
    index = CMUIUtils.getParameterValue(request, "rowIndex");
    try
    {
      rowIndex = Integer.parseInt(index);
      Object wbean = getBean(pageInfo);
      SpecifyScope specifyBean = null;
      if ((wbean != null) && (wbean instanceof CMWizBean) &&
          ((specifyBean = ((CMWizBean) wbean).getSpecifyScope()) != null))
      {

        GenDataObjectList list =
          (GenDataObjectList) specifyBean.getSelectedItems();

        // now try removing the selected item
        if (list != null)
        {
          (list).removeItem(rowIndex);
          // handle corner case -- where you are say on row 21-25
          // -- rows per page 5 -- so page links
          // 1,6,11,16,21, and removing objects resulting in only
          // 4 rows
          if (list != null && specifyBean.getValue() > list.getMax())
          {
            list.setStart(0);
            specifyBean.setValue(1);
          }
        }
      }
    }
    catch (NumberFormatException nfe)
    {
    }

    return getWizObjectPage(); // returning the same page
  }

  /**
   * Opens the add-items branch: initAddItems receives the bean's connection, guid and version,
   * then the step is flagged as branched and the add-item page is shown. Any exception, or a bean
   * without a SpecifyScope, returns null without setting the flag, so handleEvent falls back to
   * getNewPage.
   */
  protected String handleAddScopeItems(PageInfo pageInfo)
  {

    Object wbean = getBean(pageInfo);

    SpecifyScope specifyBean = null;
    if ((wbean != null) && (wbean instanceof CMWizBean) &&
        ((specifyBean = ((CMWizBean) wbean).getSpecifyScope()) != null))
    {

      // call specifyBean's method
      try
      {
        specifyBean.initAddItems(pageInfo.getServletRequest(),
                                 pageInfo.getServletContext(),
                                 ((CMWizBean) wbean).getSSConnection(),
                                 ((CMWizBean) wbean).getGuid(),
                                 ((CMWizBean) wbean).getVersion());
      }
      catch (Exception e)
      {
        return null;
      }

      // set the branched step to true
      ((CMWizBean) wbean).setIsBranchedStep(true);
    }
    else
    {
      return null;
    }

    return getWizAddItemPage();
  }

  /**
   * Runs the add-items search through populateItems. When the result hit the row limit, the
   * SearchUtil message goes under "mainText" in the request's "messageTable". Exceptions are
   * printed and the add-item page still shows.
   */
  protected String handleAddItemsSearch(PageInfo pageInfo)
  {

    Object wbean = getBean(pageInfo);
    SpecifyScope specifyBean = null;
    if ((wbean != null) && (wbean instanceof CMWizBean) &&
        ((specifyBean = ((CMWizBean) wbean).getSpecifyScope()) != null))
    {

      try
      {
        // call specify's populate method
        HttpServletRequest req = pageInfo.getServletRequest();
        req.getParameter("pageName");
        specifyBean.populateItems(((CMWizBean) wbean).getSSConnection(),
                                  pageInfo);
        AddScopeItems addItemsBean = specifyBean.getAddScopeItems();
        if ((addItemsBean != null) && addItemsBean.isMaxRowsExceeded())
        {
          String maxRowsFetchedMsg =
            SearchUtil.getMaxRowsExceededMsg(pageInfo.getServletContext(), req,
                                             null);
          if (maxRowsFetchedMsg != null)
          {
            Hashtable errTable = new Hashtable(1, 1.0f);
            errTable.put("mainText", maxRowsFetchedMsg);
            req.setAttribute("messageTable", errTable);
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      return null;
    }

    return getWizAddItemPage();
  }

  /**
   * Copies the choices from the add-item page into the selected items and ends the branch; the
   * flag is cleared even when there is no SpecifyScope.
   */
  protected String handleAddItemsOk(PageInfo pageInfo)
  {
    // get the selected items from the add items page
    // the page forward says to go to the obj selection page
    Object wbean = getBean(pageInfo);
    SpecifyScope specifyBean = null;

    if ((wbean != null) && (wbean instanceof CMWizBean))
    {
      if ((specifyBean = ((CMWizBean) wbean).getSpecifyScope()) != null)
      {
        specifyBean.populateSelectedItems(pageInfo.getServletRequest());
      }
      ((CMWizBean) wbean).setIsBranchedStep(false);
    }
    else
    {
      return null;
    }
    return getWizObjectPage();
  }

  /**
   * Ends the branch without copying any selections and returns to the object page.
   */
  protected String handleAddItemsCancel(PageInfo pageInfo)
  {
    Object wbean = getBean(pageInfo);
    if ((wbean != null) && (wbean instanceof CMWizBean))
    {
      ((CMWizBean) wbean).setIsBranchedStep(false);
    }
    else
    {
      return null;
    }

    return getWizObjectPage();
  }

  // update the properties of the checkbox selects
  protected void handleCMCheckBoxes(PageInfo pageInfo, String currPage)
  {
    if (pageInfo == null)
      return;
    // Only a post from the object page updates the checkboxes, and object mode uses the
    // three-argument updateCkBoxes.
    if (getWizObjectPage().equals(currPage))
    {
      Object wbean = getBean(pageInfo);
      if (wbean != null && wbean instanceof CMWizBean)
      {
        SpecifyScope ss = ((CMWizBean)wbean).getSpecifyScope();
        if (ss != null)
        {
           if (ss.getObjectMode())
              ss.updateCkBoxes(pageInfo.getServletRequest(),true,false);
           else
              ss.updateCkBoxes(pageInfo.getServletRequest());
           // update grants property for handling the "Include object 
           // permissions" checkbox
           if ( ss.getShowGrantsOption() )
           {
              // Any non-empty value sets grant to true, and a missing or empty parameter sets it
              // to false.
              String grants = pageInfo.getServletRequest().getParameter("grant");
              ((CMWizBean)wbean).setGrant(((grants == null) || grants.equals("")) ? false : true);
           }

        }
      }
    }
  }
  
  // handle setting the sub bean's properties from the posted attributes
  protected void handleSetSubBeanProperties(PageInfo pageInfo, String currPage)
  {
    if (pageInfo == null)
      return;
    
    Object wBean = getBean(pageInfo);
    if( (wBean != null) && (wBean instanceof CMWizBean) )
    {
      // Request parameters are copied only into the sub-beans of the page that was posted:
      // credentials and schedule for the job options page, add-items for the add-item page, and
      // SpecifyScope for the object page. An empty exceptions table is passed each time.
      Hashtable exceptions = new Hashtable(1, 1.0f);
      
      if(getWizJobOptPage().equals(currPage))
      {
        CMCreds beanToSet = ((CMWizBean) wBean).getCMCreds();
        if(beanToSet != null)
        {
         BeanUtil.setPropertiesFromRequest(beanToSet, pageInfo.getServletRequest(), 
                                      exceptions); 
        }

        ScheduleBean sBeanToSet = ((CMWizBean) wBean).getScheduleBean();
        if(sBeanToSet != null)
        {
         BeanUtil.setPropertiesFromRequest(sBeanToSet, pageInfo.getServletRequest(), 
                                      exceptions); 
        }
      }
      else if (getWizAddItemPage().equals(currPage))
      {
        SpecifyScope specifyBean;
        if( (specifyBean = ((CMWizBean) wBean).getSpecifyScope()) != null)
        {
          AddScopeItems beanToSet = specifyBean.getAddScopeItems();
          if(beanToSet != null)
            BeanUtil.setPropertiesFromRequest(beanToSet, pageInfo.getServletRequest(), exceptions);
        }
      }
      else if (getWizObjectPage().equals(currPage))
      {
        SpecifyScope specifyBean;
        if( (specifyBean = ((CMWizBean) wBean).getSpecifyScope()) != null)
        {
          BeanUtil.setPropertiesFromRequest(specifyBean, pageInfo.getServletRequest(), exceptions);
        }
      }
    }
    return;
  }

  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // Collects the tab links from DBObjectLinkFactory and returns them as an array.
    Vector result = new Vector();
    DBObjectLinkFactory.addTabsInfo(pageInfo, result);
    Link[] links = new Link[result.size()];
    result.copyInto(links);
    return links;
  }
  
  protected String handleChangeSpMethod(PageInfo pageInfo)
  {
    // Only redisplays the object page; a value posted from the object page reaches the
    // SpecifyScope through handleSetSubBeanProperties before this runs.
    return getWizObjectPage();
  }
}
