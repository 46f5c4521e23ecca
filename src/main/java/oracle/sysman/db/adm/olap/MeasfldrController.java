package oracle.sysman.db.adm.olap;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.schm.SchemaObjectController;
import oracle.sysman.db.rsc.olap.MeasfldrMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.olap.Message;
import oracle.sysman.emo.adm.olap.PageEvent;
import oracle.sysman.emo.adm.olap.measfldr.MeasfldrBean;
import oracle.sysman.emo.adm.olap.measfldr.MeasureFolderEvent;
import oracle.sysman.emo.adm.olap.measfldr.MeasureFolderSQLGenerator;
import oracle.sysman.emo.adm.olap.util;

/**
 *
 * The MeasfldrController provides logic (mainly in onEvent method) to create
 * a measure folder, modify measure folder properties, view measure folder SQL
 * statements and modify measure folder associated measures.
 *
 */
public class MeasfldrController extends SchemaObjectController 
{
  private static final String SESSION_ATTR_MEASURE_FOLDER_BEAN = "measureFolderBean";
  private static final String DEFAULT_PAGE = MeasureFolderEvent.GENERAL_PROPERTY.getPageName();

  /*
   * Handles the measure folder events.
   *
   * @param eventName the event name
   * @param info      the PageInfo object
   *
   * @return the pageName which should be forwarded to
   */
  protected String onEvent(String eventName, PageInfo info) 
    throws ServletException, java.io.IOException 
  {
    String currentPage         = DEFAULT_PAGE;
    HttpServletRequest request = info.getServletRequest();
    String pageName            = request.getParameter("pageName");
    String selected;
    int startIndex, selectedIndex;
    String value               = request.getParameter("value");
    int intVal                 = 0;
    PageEvent event;

    //
    // Read bean for new event handling
    //
    event = MeasureFolderEvent.getEvent(eventName);
    MeasfldrBean measureFolderBean = getMeasureFolderBean(info);
    // Every request starts in general property mode. Only the ADD event switches to add-measure
    // mode below.
    measureFolderBean.setModeGeneralProperty();

    //
    // Handle view and create like
    //
    if (!MeasureFolderEvent.isValidEvent(eventName) || (event == null)) 
    {
      if (util.isValidString(eventName) && eventName.equals("view")) 
      {
        currentPage = "/database/olap/measfldr/measureFolderView";
      } 
      else if (util.isValidString(eventName) && eventName.equals("createLike")) 
      {
        measureFolderBean.setCreateLike(request.getParameter("oname"));
        // Puts the bean in the same state that a "create" event forces in getMeasureFolderBean.
        measureFolderBean.setState(-1);
      }
    } 
    else
    // Handle for new event model
    {
      // When the general property page's save succeeds, the same page is shown again and the event
      // itself is not handled.
      if (pageName.equals(MeasureFolderEvent.GENERAL_PROPERTY.getPageName()))
      {
        // general property case, need to set current page as itself;
        if (measureFolderBean.saveData(info))
          return pageName;
      }

      currentPage    = event.getPageName();
      selected       = request.getParameter("UITable:selected");
      startIndex     = util.stringToInt(request.getParameter("startIndex"), 1);
      // Converts the row picked on the visible table page to an index in the whole list. For
      // example, row 2 on a page starting at 11 gives 2 + 11 - 1 = 12. With neither parameter
      // present, it gives 0 + 1 - 1 = 0.
      selectedIndex  = util.stringToInt(selected, 0) + startIndex - 1;

      if (MeasureFolderEvent.MEASURE_FOLDER_DELETE.equals(event) ||
          MeasureFolderEvent.MEASURE_FOLDER_DELETE_EXEC.equals(event))
      {
        // do delete operation
        measureFolderBean.getItem(selectedIndex);
        // A new item is deleted at once with no confirmation. An existing item is deleted only
        // once the DELETE_EXEC event arrives.
        if (MeasureFolderEvent.MEASURE_FOLDER_DELETE_EXEC.equals(event) || measureFolderBean.isNewItem())
        {
          // if this is a new record, or user has confirmed deletion on this
          // object, then continue to delete it.
          if (MeasureFolderEvent.MEASURE_FOLDER_DELETE_EXEC.equals(event))
          {
            // On the confirmed delete, the index comes from the "selectedIndex" parameter, which
            // the confirmation step stored through setSelectedIndex. The table selection no longer
            // applies at this point.
            selectedIndex = util.stringToInt(request.getParameter("selectedIndex"));
          }
          measureFolderBean.deleteItem(selectedIndex);
          measureFolderBean.showSelectIndex(selectedIndex);
          currentPage = MeasureFolderEvent.GENERAL_PROPERTY.getPageName(); // forward to the general property page
        }
        else
        {
          // forward to confirmation page
          measureFolderBean.setSelectedIndex(selectedIndex);
          measureFolderBean.setBreadcrumb("DELETE_MEASURE");
        }
      }
      else if (MeasureFolderEvent.MEASURE_FOLDER_ADD.equals(event))
      {
        // go to add measures page
        measureFolderBean.setModeAddMeasure();
        measureFolderBean.setBreadcrumb("ADD_MEASURES");
      }
      else if (MeasureFolderEvent.MEASURE_FOLDER_ADD_OK.equals(event))
      {
        // add to main view
        measureFolderBean.addMeasureSelection(info);
      }
      else if (MeasureFolderEvent.MEASURE_FOLDER_ADD_GO.equals(event))
      {
        // search for measures
        measureFolderBean.onSearch(info);
        measureFolderBean.setBreadcrumb("ADD_MEASURES");
      }
    }

    return currentPage;
  }
  
  protected String handleSort(PageInfo info) 
    throws ServletException, java.io.IOException 
  {
    super.handleSort(info);
    
    HttpServletRequest request  = info.getServletRequest();
    String pageName             = request.getParameter("pageName");
    // Sorting keeps the user on the page the request came from.
    return pageName;
  }

  protected String handleApply(PageInfo info)
    throws ServletException, java.io.IOException 
  {
    Hashtable errors          = new Hashtable();
    HttpServletRequest request = info.getServletRequest();
    String currentPage   = request.getParameter("pageName");
    MeasfldrBean measureFolderBean = getMeasureFolderBean(info);

    // Returns true only for a successful save on the general property page. In that case the page
    // is redisplayed and the apply does not run.
    if (saveData(info))
    {
      // works both add New Measure Folder and Modify Property
      currentPage = MeasureFolderEvent.GENERAL_PROPERTY.getPageName();
    }
    else
    {
      MeasureFolderSQLGenerator sqlGenerator = (MeasureFolderSQLGenerator)measureFolderBean.getSQLGenerator();
      try
      {
        sqlGenerator.setEvent("apply");

        // A null error table and an empty one both count as success.
        if ((errors = onApply(info)) == null || errors.isEmpty())
        {
          if (measureFolderBean .isAddMeasureFolder())
          {
            // After a create, control returns to the caller's cancelURL with createOK=true and the
            // new catalog name as oname.
            String url = appendURLParam(request.getParameter("cancelURL"), "createOK", "true");  // after creation
            url        = appendURLParam(url, "oname", measureFolderBean.getGeneralProperty().getCatalogName());
            setPageForward(info, new PageForward(url, true));
          }
          else
          {
            // Modify successful
            measureFolderBean.setName(measureFolderBean.getGeneralProperty().getCatalogName());
            // After a modify, the bean is renamed to the saved catalog name and its state is set
            // to 0. It is then reloaded through onRevert.
            measureFolderBean.setState(0);

            String message = new MessageFormat(measureFolderBean.getString("MSG_TEXT_SUCCESSFUL_MODIFIED")).
                                                    format(new Object[]{measureFolderBean.getGeneralProperty().getCatalogName()});
            Message.setConfirmationMessage(info, message);
            onRevert(info);
          }
        }
        else
        {
          // Set user input error
          Message.setMessage(info, errors, "error");
        }
      }
      catch (Exception e)
      {
        //Set User Error. Other than user input error
        Message.setSQLErrorMessage(info, e.toString());
      }
      sqlGenerator.setEvent("showSql");
    }

    return currentPage;
  }

  protected String handleGoto(PageInfo info)
    throws ServletException, java.io.IOException 
  {
    HttpServletRequest request = info.getServletRequest();
    String nextPage       = request.getParameter("pageName");
    MeasfldrBean measureFolderBean = null;
    super.handleGoto(info);

    if (MeasureFolderEvent.MEASURE_FOLDER_ADD.getPageName().equals(nextPage))
    {
      // go to add measures page
      measureFolderBean = getMeasureFolderBean(info);
      measureFolderBean.setBreadcrumb("ADD_MEASURES");
      // The current selection is saved before leaving for the add measures page.
      measureFolderBean.saveSelection(info);
    }
    else if ("/database/olap/measfldr/measureFolderView".equals(nextPage))
    {
      request.setAttribute("viewmode", "true");
    }

    return nextPage;
  }

  protected Hashtable onSubmitForm(PageInfo info)
  {
    HttpServletRequest request  = info.getServletRequest();
    String event = request.getParameter("event");
    // Only events MeasureFolderEvent does not recognize are saved and passed on to the SQL
    // generator. An empty table is always returned, so this step never reports errors.
    if (!MeasureFolderEvent.isValidEvent(event))
    {
      saveData(info);

      // pass the submitted event on to the SQL generator
      MeasfldrBean measureFolderBean = getMeasureFolderBean(info);
      MeasureFolderSQLGenerator sqlGenerator = (MeasureFolderSQLGenerator)measureFolderBean.getSQLGenerator();
      sqlGenerator.setEvent(event);
    }

    return (new Hashtable());
  }

  protected Object getBean(PageInfo info)
  {
    return getMeasureFolderBean(info);
  }

  /**
   * Method to get a MeasureFolderBean instance, either from the cache or
   * create a new one.  Method also inspects the request parameter for an event
   * and sets the bean accordingly.
   *
   * @param  info  PageInfo Object
   *
   * @return MeasureFolderBean instance
   */
  private MeasfldrBean getMeasureFolderBean(PageInfo info)
  {
    //
    // If event is a create, force the state to create
    //
    HttpServletRequest request = info.getServletRequest();
    String event         = request.getParameter("event");
    MeasfldrBean measureFolderBean =
      (MeasfldrBean)getCachedObject(info, SESSION_ATTR_MEASURE_FOLDER_BEAN);

    // One bean per session, kept under SESSION_ATTR_MEASURE_FOLDER_BEAN. It is created with its
    // message bundle on first use.
    if (measureFolderBean == null)
    {
      measureFolderBean = (MeasfldrBean) super.getBean(info);
      measureFolderBean.setResourceBundle(NLSUtil.getBundle(MeasfldrMsg.class.getName(), request));
    }
    if ( event != null &&
         event.equals("create") &&
         measureFolderBean != null )
    {
      // A "create" event sets the state to -1 on every call within the request, not only when the
      // bean is first created.
      measureFolderBean.setState(-1);
    }
    setCachedObject(info, SESSION_ATTR_MEASURE_FOLDER_BEAN, measureFolderBean);

    return measureFolderBean;
  }

  /**
   * Return the navigator path for measure folder editor
   *
   * @param info  the PageInfo object
   * @return the navigator path in the Link type
   *
   */
  public Link[] getNavigatorPath(PageInfo info)
  {
    MeasfldrBean measureFolderBean = getMeasureFolderBean(info);
    String header = getHeader(info,
                            getString("MEASFLDR", info),
                            measureFolderBean.getName());

    return measureFolderBean.getNavigatorPath(info, header);
  }

  /**
   * Set attributes to the request scope for JSP
   *
   * @param info  the PageInfo object
   */
  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request       = info.getServletRequest();
    String event               = request.getParameter("event");
    boolean onRevertEvent      = event != null && event.equals("revert");
    PageEvent crEvent          = MeasureFolderEvent.getEvent(event);
    int currentRow             = util.stringToInt(request.getParameter("value"), 1);
    MeasfldrBean measureFolderBean   = getMeasureFolderBean(info);

    // Except on ADD_OK, the row named by the "value" parameter (default 1) is marked as selected.
    if (!MeasureFolderEvent.MEASURE_FOLDER_ADD_OK.equals(crEvent))
    {
      measureFolderBean.makeSelectIndex(currentRow);
    }

    // The session key doubles as the request attribute name used by the JSP.
    request.setAttribute(SESSION_ATTR_MEASURE_FOLDER_BEAN, measureFolderBean);
    request.setAttribute("mainEmoBean", measureFolderBean);

    Message.sendMessage(info);
  }

  protected void onRevert(PageInfo info)
    throws ServletException, java.io.IOException
  {
    MeasfldrBean measureFolderBean = getMeasureFolderBean(info);
    measureFolderBean.onRevert();
  }

  protected void resetBean(PageInfo info)
  {
    super.resetBean(info);
    // Dropping the cached bean means the next request builds a new one.
    removeCachedObject(info, SESSION_ATTR_MEASURE_FOLDER_BEAN);
    Message.resetMessage(info);
  }

  private boolean saveData(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String currentPage   = request.getParameter("pageName");
    boolean ret          = false;

    //
    // Only need to save if the current page is the general property page
    //
    if (util.isValidString(currentPage) &&
        currentPage.equals(MeasureFolderEvent.GENERAL_PROPERTY.getPageName()) )
    {
      ret = getMeasureFolderBean(info).saveData(info);
    }

    return ret;
  }

  protected String getHelpTopic(PageInfo info)
  {
    String helpTopic      = null;
    // Reads the page name from the cached object, not from the request. When none is cached, no
    // help topic is returned.
    String currentPage    = (String)getCachedObject(info, "pageName");
    MeasfldrBean measureFolderBean = getMeasureFolderBean(info);
    if (currentPage == null)
    {
      helpTopic = null;
    }
    else if (MeasureFolderEvent.GENERAL_PROPERTY.getPageName().equals(currentPage))
    {
       helpTopic = measureFolderBean.isCreating() ?
                   "oracle_olap_cs_mf_create" :
                   "oracle_olap_cs_mf_edit";
    }
    else if (MeasureFolderEvent.MEASURE_FOLDER_ADD.getPageName().equals(currentPage))
    {
      helpTopic = "oracle_olap_cs_mf_add_measures";
    }
    else if ("/database/olap/measfldr/measureFolderView".equals(currentPage))
    {
      helpTopic = "oracle_olap_cs_mfview";
    }

    return helpTopic;
  }

  /**
   * isViewMode() determines if viewmode is true/false, i.e. whether the
   * current page is the measure folder view page.
   *
   */
  protected boolean isViewMode(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    String currentPage = request.getParameter("pageName");
    if (currentPage != null && currentPage.equals("/database/olap/measfldr/measureFolderView"))
    {
      return true;
    }
    return false;
  }
}
