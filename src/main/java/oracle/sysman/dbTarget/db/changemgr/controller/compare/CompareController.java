/*
 * Drives the multi-step database comparison wizard. Events from the base wizard controller are
 * matched by name to handlers that read request parameters, update a Compare bean kept in the
 * cache, and return the page path to forward to, or return null after setting a redirect. getBean
 * creates the Compare bean lazily and reuses it across requests, pointing it at the current
 * request and context each time. Two pickers, one for baseline versions and one for schema values,
 * each keep their own cached bean. A lovSelect event saves the picked value into the wizard cache,
 * and a later lovUpdate event applies it to the Compare bean. Wizard steps 1 to 6 map to the
 * left-side, right-side, object, option, job option and review pages, with validation and
 * connection capture on forward moves.
 */
package oracle.sysman.dbTarget.db.changemgr.controller.compare;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.dbTarget.db.changemgr.controller.CMWizController;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMListOfValuesBean;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.SpecListDescriptors;
import oracle.sysman.dbTarget.db.changemgr.emo.compare.Compare;
import oracle.sysman.dbTarget.db.changemgr.emo.compare.SelectBLVersionUI;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * Comparison-specific wizard controller; most overrides either run the base implementation first
 * or fall back to it for event, table or page names they do not recognise.
 */
public class CompareController extends CMWizController
{

  /**
   * Cache key for the Compare bean; getBean, handleLaunchCompare and handleLaunchCompareLike all
   * use it, so one cache entry is read, replaced and removed.
   */
  protected String getDefaultCMBeanName()
  {

    return "compareBean";
  } //  getDefaultCMBeanName

  
  /**
   * Returns the cached Compare bean, creating and caching a new one when the entry is missing or
   * holds another type. A reused bean is given the current request and context, since the cached
   * instance still refers to those of an earlier request. If construction throws SQLException, the
   * error is only logged at debug level and null is returned, so every caller checks for null
   * before use.
   */
  protected Object getBean(PageInfo   pi)
  {
    HttpServletRequest    req = pi.getServletRequest();
    ServletContext        ctx = pi.getServletContext();
    
    Object bean = getCachedObject(pi, getDefaultCMBeanName());    

    // The instanceof test already fails for null; any non-Compare object stored under the key is
    // replaced by a new Compare.
    if (bean == null || !(bean instanceof Compare))      
    {

      // instantiate the bean
      // init the bean here
      try
      {
        // A new bean gets the request and context through its constructor, while a cached bean
        // gets them through updateRequest and updateContext in the else branch.
        bean = new Compare(req, ctx);
      }
      catch (SQLException ex)
      {
        if(s_log.isDebugEnabled())
         s_log.debug("~~ Unable to instantiate compareBean, "+
                           "encountering SQLException:"+ex.getMessage());
      }

      // Only a successfully built bean is cached, so after a failed construction the next request
      // tries again.
      if (bean != null)
      {
              
        // set to session
        setCachedObject(pi, getDefaultCMBeanName(), bean);         
      }
    }
    else
    {
     // update request and context only 
     ((Compare)bean).updateRequest(req);
     ((Compare)bean).updateContext(ctx); 
    }    
      
    return bean;    
  }

  /**
   * Gives the base controller the first chance to handle the event; only when it returns null are
   * the compare-specific events matched by exact name. Each handler returns the page to forward
   * to, or null when it has already set a redirect. An unrecognised event is logged at debug level
   * and yields null.
   */
  protected String onEvent(String event,  PageInfo   pi) throws ServletException,
                                                              IOException
  {
    String retVal = super.onEvent(event, pi);
    if (retVal != null)
    {
      // already handled by the base controller
      return retVal;
    }                              
                            
    if ("launchCompare".equals(event))
    {
      retVal = handleLaunchCompare(pi);
    }
    else if ("launchCompareLike".equals(event))
    {
      retVal = handleLaunchCompareLike(pi);
    }
    else if ("cancelCompare".equals(event))
    {
      retVal = handleCancelCompare(pi);
    }
    else if ("finishCompare".equals(event))
    {
      retVal = handleFinish(pi);
    }
    else if ("addScopeItemsRedirect".equals(event))
    {
      retVal = handleAddItemsRedirect(pi);
    }
    else if ("lovFilter".equals(event))
    {
      retVal = handleLovFilter(pi);
    }
    else if ("lovSelect".equals(event))
    {
      retVal = handleLovSelect(pi);
    }
    else if ("lovUpdate".equals(event))
    {
      retVal = handleLovUpdate(pi);
    }
    else if ("removeSchmMapRow".equals(event))
    {
      retVal = handleRemoveSchmMapRow(pi);
    }
    else if ("show".equals(event) || "hide".equals(event))
    {
      // Both show and hide go to one handler, which discloses the schema map for show and
      // collapses it for hide.
      retVal = handleHideShow(event, pi);
    }
    else if ("addRows".equals(event))
    {
      retVal = handleAddRows(pi);
    }    
    else
    {
      if(this.s_log.isDebugEnabled())
       this.s_log.debug("~ Unexpected event: "+event);
    }

    return retVal;

  } // onEvent


  /**
   * Deletes one row of the schema mapping table and redisplays the page named in pageName. If
   * rowIndex is missing or not a number, parseInt throws, the NumberFormatException is swallowed,
   * nothing is removed, and the page is still redisplayed.
   */
  protected String handleRemoveSchmMapRow(PageInfo pi)
  {
    HttpServletRequest    req = pi.getServletRequest();

    String          pageName = CMUIUtils.getParameterValue(req, "pageName");
    String      rowIndexStr = CMUIUtils.getParameterValue(req, "rowIndex");
    int         rowIndex = -1;
    
    try
    {
      // retrieve the row index
      rowIndex = Integer.parseInt(rowIndexStr); 
    
      // get the compare bean
      Compare compareBean = (Compare)getBean(pi);
      // getBean returns null when building the bean failed, in which case the removal is skipped.
      if (compareBean != null)
      {
        
        // get the map schema table from compare bean
        GenDataObjectList schemaMap = (GenDataObjectList)compareBean.getSchemaMap();
        if (schemaMap != null)
        {
          
          // remove the row at row index
          schemaMap.removeItem(rowIndex);
          // After the removal, the bean's table value is compared with the list maximum. If the
          // bean value is now larger, the list start goes back to 0 and the bean value to 1, which
          // returns the view to the first page.
          int max = compareBean.getMapSchemasTableValue(); 
          if (max > schemaMap.getMax())
          {
            // reset the navigation table to the first page
            schemaMap.setStart(0);
            compareBean.setValue(1);
          }              
        }
      }
    }catch (NumberFormatException ex)
    {
    }
    // all done, forward to the page
    return pageName;
    
  }
  
  /**
   * Asks the Compare bean to add rows and redisplays the calling page; with no bean, the page is
   * redisplayed unchanged.
   */
  private String handleAddRows(PageInfo pi)
  {   
    HttpServletRequest    req = pi.getServletRequest();
    String          pageName = CMUIUtils.getParameterValue(req, "pageName");
    Compare   compareBean = (Compare)getBean(pi);
    
    if (compareBean != null)
    {
      compareBean.addRows();
      
    }
     
    return pageName;                       
  }                            
                            
        
  /**
   * Passes true to discloseSchemaMap only for the show event, so hide collapses the map. The
   * calling page is then redisplayed.
   */
  private String handleHideShow(String event, PageInfo pi)
  {
   
    HttpServletRequest    req = pi.getServletRequest();
    String          pageName = CMUIUtils.getParameterValue(req, "pageName");
    
    Compare   compareBean = (Compare)getBean(pi);
    
    if (compareBean != null)
    {
      compareBean.discloseSchemaMap("show".equals(event));
      
    }
     
    return pageName;                       
  }                            
  
  /**
   * Creates a new SelectBLVersionUI and caches it in the session.
   */                            
  private SelectBLVersionUI getNewSelectBLVersionBean(PageInfo  pi)
  {
    // Always builds a fresh picker from the current request and context, replacing any earlier
    // picker state cached under selectBLVersionBean.
    SelectBLVersionUI bean = new SelectBLVersionUI(pi.getServletRequest(), pi.getServletContext());
    
    // add bean into session
    setCachedObject(pi, "selectBLVersionBean", bean);
        
    return bean;  
  }

  /**
   * Fetches the cached baseline picker and points it at the current request and context. It
   * returns null when no picker has been created yet, and every caller treats that as nothing to
   * do.
   */
  private SelectBLVersionUI getExistingBLVersionBean(PageInfo   pi)
  {
    SelectBLVersionUI ret = (SelectBLVersionUI)getCachedObject(pi, "selectBLVersionBean");
    
    if (ret != null)
    {
      ret.updateRequestNContext(pi.getServletRequest(), pi.getServletContext());
    }
    return ret;   
  }


 /*
  * ListOfValuesBean 
  */
  private CMListOfValuesBean getNewListOfValuesBean(PageInfo  pi)
  {
    HttpServletRequest    req = pi.getServletRequest();
    ServletContext        ctx = pi.getServletContext();    
    // get source
    String source = CMUIUtils.getParameterValue(req, "source");

    // retrieve the row index
    int rowIndex = -1;
    try
    {
      // The row index parameter name is prefixed by the source, e.g. source lschema reads
      // lschema:rowIndex. A missing or malformed value leaves rowIndex at -1, because every
      // Throwable from the lookup and parse is discarded.
      rowIndex = Integer.parseInt(CMUIUtils.getParameterValue(req, source + ":" + "rowIndex")); 
    }catch (Throwable e)
    {
    }
                             
    // The picker keeps the source, the row index and the Compare bean; handleSelectSchemaLovUpdate
    // later reads the source and row index back to know which schema map row to overwrite.
    CMListOfValuesBean bean = new CMListOfValuesBean(req, ctx, source, rowIndex, (Compare)getBean(pi));
    
    // set to session
    setCachedObject(pi, "cmListOfValuesBean", bean);
        
    return bean;  
  }

  /**
   * Same lookup as getExistingBLVersionBean, for the schema picker; it returns null when no schema
   * picker has been created.
   */
  private CMListOfValuesBean getExistingListOfValuesBean(PageInfo   pi)
  {
    CMListOfValuesBean ret = (CMListOfValuesBean)getCachedObject(pi, "cmListOfValuesBean");
    
    if (ret != null)
    {
      ret.updateRequestNContext(pi.getServletRequest(), pi.getServletContext());
    }
    return ret;   
  }

  /**
   * Routes a picker filter request by its source and pageName. A baseline field source or the
   * baseline picker page goes to the baseline picker. A schema field source or the list-of-values
   * page goes to the schema picker. The baseline test is applied first, and a request matching
   * neither returns null.
   */
  private String handleLovFilter(PageInfo pi)
  {
  
    HttpServletRequest    req = pi.getServletRequest();
    String          source = req.getParameter("source");
    String          pageName = req.getParameter("pageName");  

    String fwdPage = null;
    
    if (isSelectBLEvent(source, pageName))
      fwdPage = handleSelectBLLovFilter(source, pi);
    else if (isListOfValueEvent(source, pageName))
      fwdPage = handleSelectSchemaLovFilter(source, pi);
      
    return fwdPage;    
  }
  
  private String handleSelectSchemaLovFilter(String source, PageInfo  pi)
  {
    CMListOfValuesBean bean = null;
    
    HttpServletRequest req = pi.getServletRequest();
                              
    // An empty or null source is treated as a search inside the open picker, so the cached bean is
    // searched again with searchText. A non-empty source builds a fresh bean that replaces any
    // earlier one.
    if (source == null || "".equals(source))
    {
      // no source given, get the bean from session
      bean = getExistingListOfValuesBean(pi);
      // update search criteria
      if (bean != null)
      {
        String searchTxt = CMUIUtils.getParameterValue(req, "searchText");
        bean.setSearchFieldValue(searchTxt);
        bean.doSearch();            
      }
    }
    else
    {
      // source given, new the bean .. 
      bean = getNewListOfValuesBean(pi);
    }                    
  
    // The bean is exposed to the picker page as a request attribute; it is null when a search
    // finds no cached picker.
    req.setAttribute("cmListOfValuesBean", bean);
  
    // set the bean and forward 
    return "/database/changemgr/cmListOfValues";
  } //  handleSelectSchemaLovFilter
  
  
  private String handleSelectBLLovFilter(String source, PageInfo  pi)
  {
    SelectBLVersionUI bean = null;
    
    HttpServletRequest req = pi.getServletRequest();
                              
    // Same split as the schema picker: an empty source re-searches the cached baseline picker, and
    // any other source builds a new one.
    if (source == null || "".equals(source))
    {
      // no source given, get the bean from session
      bean = getExistingBLVersionBean(pi);
      
      // update search 
      if (bean != null)
      {
        String searchTxt  = CMUIUtils.getParameterValue(req, "searchText");
        bean.setSearchFieldValue(searchTxt);
        bean.doSearch();            
      }
    }
    else
    {
      // source given, new the bean .. 
      bean = getNewSelectBLVersionBean(pi);
      
    }                    
  
    req.setAttribute("selectBLVersionBean", bean);
  
    // set the bean and forward 
    return "/database/changemgr/selectBLVersion";
  } //  handleSelectBLLovFilter

  /**
   * Sorts the two picker tables here and hands any other table name to the base controller. The
   * name is trimmed first, so padded names still match. For a picker table, the bean value is set
   * to 1 before sorting so the table shows its first page, and the call returns pageName. With no
   * cached bean, it returns pageName without sorting.
   */
  protected String handleUIXTableSort(PageInfo pi, String tableName)
  {
    tableName = tableName.trim();
    
    if ( "selectBLVersionTable".equals(tableName) ||
         "listOfValuesTable".equals(tableName))
    {
      HttpServletRequest req = pi.getServletRequest();
      String fwdPage = CMUIUtils.getParameterValue(req, "pageName");
    
      if ("selectBLVersionTable".equals(tableName))
      {
        // get the bean
        SelectBLVersionUI bean = getExistingBLVersionBean(pi);
        if (bean == null)
        {
          return fwdPage; 
        }
            
        // Both the rows and the column headers must be present; otherwise pageName is returned
        // with no sort and no request attribute set.
        GenDataObjectList table = (GenDataObjectList)bean.getSelectBLVersionTable();
        GenDataObjectList colHdrs = (GenDataObjectList)bean.getColumnHeaders();
                        
        if (table != null && colHdrs != null)
        {
          // reset to the first page of the navigation table
          int mapSchemaPage = 1;
          bean.setValue(mapSchemaPage);
          
          // sort the table 
          CMUIUtils.sort(table, colHdrs, req);
          req.setAttribute("selectBLVersionBean", bean);            
        } //  table != null
      }
      else if ("listOfValuesTable".equals(tableName))
      {
        // get the bean
        CMListOfValuesBean bean = getExistingListOfValuesBean(pi);
        if (bean == null)
        {
          return fwdPage; 
        }
            
        GenDataObjectList table = (GenDataObjectList)bean.getListOfValuesTable();
        GenDataObjectList colHdrs = (GenDataObjectList)bean.getColumnHeaders();
                        
        if (table != null && colHdrs != null)
        {
          // reset to the first page of the navigation table
          int mapSchemaPage = 1;
          bean.setValue(mapSchemaPage);
          
          // sort the table 
          CMUIUtils.sort(table, colHdrs, req);
          req.setAttribute("cmListOfValuesBean", bean);            
        } //  table != null
      }
      
      return fwdPage;
    }
    else
    {
      return super.handleUIXTableSort(pi, tableName);                
    }           
                                     
  }
  /**
   * Passes paging of a picker table to that picker's bean and puts the bean back on the request;
   * any other table goes to the base controller. Unlike the sort handler, the table name is
   * matched exactly as given.
   */
  protected void handleUIXTableNavigate(PageInfo pi, String tableName)
  {
    if ("selectBLVersionTable".equals(tableName))
    {
      // get the bean
      SelectBLVersionUI bean = getExistingBLVersionBean(pi);
      if (bean != null)
      {
        // handle the navigation
        bean.handleSelectBLVersionTableNavigate(pi);            
      
        // reset to bean
        HttpServletRequest req = pi.getServletRequest();
        req.setAttribute("selectBLVersionBean", bean);            
      }
    }
    else if ("listOfValuesTable".equals(tableName))
    {
      // get the bean
      CMListOfValuesBean bean = getExistingListOfValuesBean(pi);
      
      if (bean != null)
      {
      	// handle the navigation
        bean.handleListOfValuesTableNavigate(pi);            
      
        // reset to bean
        HttpServletRequest req = pi.getServletRequest();
        req.setAttribute("cmListOfValuesBean", bean);
      }            
    }
    else
    {
      super.handleUIXTableNavigate(pi, tableName);            
    }    
  }

  /**
   * Records the row chosen in a picker, using the same source and pageName routing as
   * handleLovFilter; returns null when neither picker matches.
   */
  private String handleLovSelect(PageInfo pi)
  {
    HttpServletRequest    req = pi.getServletRequest();
    String          source = req.getParameter("source");
    String          pageName = req.getParameter("pageName");  
    
    String fwdPage = null;
    if ( isSelectBLEvent(source, pageName))
    {
      fwdPage = handleSelectBLLovSelect(pi);
    }
    else if (isListOfValueEvent(source, pageName))
    {
      fwdPage = handleSelectSchemaLovSelect(pi);
    }
    
    return fwdPage;     
                                                        
  }                            

  private String handleSelectSchemaLovSelect(PageInfo pi)
  {
    
    HttpServletRequest    req = pi.getServletRequest();
    
    // Takes the sname value of the selected row in listOfValuesTable and caches it. The schema map
    // is not changed here but by a later lovUpdate event, and control returns to the object page.
    String nameWithTypeSelected = CMUIUtils.getFromValueAtSelectedIndex(req, "listOfValuesTable", "sname");
    
    // save selected value in wiz context
    saveIntoCache(pi, s_cachedSelectedListOfValuesKey, nameWithTypeSelected);
            
    return getWizObjectPage();                        
   
  } 

  private String handleSelectBLLovSelect(PageInfo pi)
  {
    
    HttpServletRequest    req = pi.getServletRequest();
    
    // The baseline name and version from the selected row are joined by getNameWithVersion and
    // cached under the baseline key. The Compare bean's left or right name is only set by a later
    // lovUpdate event.
    String  blName = CMUIUtils.getFromValueAtSelectedIndex(req, "selectBLVersionTable", "blname");
    String  blVersion = CMUIUtils.getFromValueAtSelectedIndex(req, "selectBLVersionTable", "selversion");

    String fwdPage = null;
    Compare compare = (Compare)getBean(pi);
    // Without a Compare bean, nothing is cached and null is returned.
    if (compare != null)
    {
                      
      // save selected Baseline Name in wiz context
      saveIntoCache(pi, s_cachedSelectedBLKey, CMUIUtils.getNameWithVersion(blName,blVersion));
    
      // go back to the side being edited
      if (compare.getStepValue() == 1)
      {
        // Step value 1 means the left side; any other step value returns to the right-side page.
        fwdPage = "/database/changemgr/compare/compareWizLHS";
      }
      else      
      {
        fwdPage = "/database/changemgr/compare/compareWizRHS";
      }
    }      
  
    // set the bean and forward 
    return fwdPage;                        
   
  } 

  /**
   * Applies the value saved by lovSelect, choosing where it goes by the wizard step. Steps 1 and 2
   * set a baseline name, and step 3 sets a schema map entry. Any other step, or a missing bean,
   * returns null.
   */
  private String handleLovUpdate(PageInfo pi)
  {
    
    Compare compare = (Compare)getBean(pi);
    if (compare != null)
    {
      if(compare.getStepValue() == 1 ||
          compare.getStepValue() == 2)
      {
        return handleSelectBLLovUpdate(compare, pi);
      }
      else if (compare.getStepValue() == 3)
      {
        return handleSelectSchemaLovUpdate(compare, pi);  
      }
    }
    return null; 
  }         
    
  private String handleSelectSchemaLovUpdate(Compare compare, PageInfo pi)
  {
    // The saved value is read first, then onSubmitForm commits the page fields. Because the map
    // update comes after onSubmitForm, the picked value is written to the picker's source and row
    // on top of what the form submitted.
    String selectedLov = (String)getFromCache(pi, s_cachedSelectedListOfValuesKey);
            
    // commit from page
    onSubmitForm(pi);
    
     // update the schemaMap
     CMListOfValuesBean  listOfValuesBean = getExistingListOfValuesBean(pi);
     // The update needs both beans, since the row to change comes from the cached schema picker.
     if (compare != null && listOfValuesBean != null)
     {
       compare.updateSchemaMapAt(listOfValuesBean.getSource(), 
                                 listOfValuesBean.getRowIndex(),
                                       selectedLov);
     }
                                 
    return getWizObjectPage();
  }

  /**
   * Reached only for steps 1 and 2 with a non-null bean. Step 1 sets the left baseline name and
   * returns to the left page; step 2 sets the right name and returns to the right page.
   */
  private String handleSelectBLLovUpdate(Compare compare, PageInfo pi)
  {    
    // retrieve the selected result from cache 
    String selectedBL = (String)getFromCache(pi, s_cachedSelectedBLKey);
              
    // commit from page
    onSubmitForm(pi);
    
    // update the bean   
    if (compare.getStepValue() == 1)
    {
      // set the selection result to the bean
      compare.setLeftBLName(selectedBL);      
      return "/database/changemgr/compare/compareWizLHS";
    }
    else
    {
      // set the selection result to the bean
      compare.setRightBLName(selectedBL);     
      return "/database/changemgr/compare/compareWizRHS";
    }         
      
  } 

  /**
   * Redirects back into the compare page with event addScopeItems, passing the left database name
   * and source target type as target and type. Returning null tells onEvent that the forward is
   * already set.
   */
  private String handleAddItemsRedirect(PageInfo pi)
  {
    String dbName = "";
    String dbType = "";
    
    // With no bean, target and type stay empty strings and are still added to the URL, since
    // getRedirectURL leaves out only null values.
    Compare cmBean = (Compare)getBean(pi);
    if (cmBean != null)
    {
      dbName = cmBean.getLeftDBName();
      dbType = cmBean.getLeftSourceTargetType();
    } 
    
    String redirect = getRedirectURL(pi, dbName, dbType);
    this.setPageForward(pi, new PageForward(redirect, true));
    return null; 
  } 
   
  /**
   * Builds the console URL for the compare page from the servlet path and a parameter map. The map
   * holds the wizard context parameters cmCtxType, guid, specGuid and pageName, the given target
   * and type, and the addScopeItems event. Any parameter that is null is left out.
   */
  private static String getRedirectURL(PageInfo pi, String target, String targetType)
  {
    HttpServletRequest          req = pi.getServletRequest();
    ServletContext              ctx = pi.getServletContext();
    
    // assume Context is the same as current context!!!!
    String url = EMServletUtil.getConsoleServletPath(ctx)+
                              "/database/changemgr/compare/compare";

    String ctxType = CMUIUtils.getParameterValue(req, "cmCtxType");
    String guid    = CMUIUtils.getParameterValue(req, "guid");
    String specGuid = CMUIUtils.getParameterValue(req, "specGuid");
    String pageName = CMUIUtils.getParameterValue(req, "pageName");
            
    // A capacity of 20 with load factor 1.0 lets the map hold 20 entries before it resizes.
    HashMap paramMap = new HashMap(20,1.0f);
    if (ctxType != null) paramMap.put("cmCtxType", ctxType);
    if (guid != null) paramMap.put("guid", guid);
    if (specGuid != null) paramMap.put("specGuid", specGuid);
    if (pageName != null) paramMap.put("pageName", pageName);
    
    if (target != null) paramMap.put("target", target);
    if (targetType != null) paramMap.put("type", targetType);
    
    // addScopeItems is not among the names matched in this class's onEvent, so on the redirected
    // request only the base controller's onEvent can act on it.
    paramMap.put("event", "addScopeItems");   
    String pageNameStr = null;
    String pageNameVal = null;

    // Every scope type id, non-schema here and schema in the next loop, that appears as a request
    // parameter is copied into the URL under the same name.
    for (int i = 0; i < SpecListDescriptors.S_NONSCHEMA_TYPE_IDS.length; i++)
    {
      pageNameStr = SpecListDescriptors.S_NONSCHEMA_TYPE_IDS[i]; 
      if ((pageNameVal = req.getParameter(pageNameStr)) != null)
       paramMap.put(pageNameStr, pageNameVal);
    }  
    
    for (int i = 0; i < SpecListDescriptors.S_SCHEMA_TYPE_IDS.length; i++)
    {
      pageNameStr = SpecListDescriptors.S_SCHEMA_TYPE_IDS[i]; 
      if ((pageNameVal = req.getParameter(pageNameStr)) != null)
       paramMap.put(pageNameStr, pageNameVal);
    }      

    // add cached GC Uri
    CMLinkUtils.putDBGblCtx(paramMap);
        
    url = URLUtil.getURL(url, paramMap);
    return url;
    
     
         
  } 
  
  
  /**
   * For the mapSchemasTable source, the Compare bean handles the table paging first; the base goto
   * handling then runs for every source.
   */
  protected String handleGoto(PageInfo pi) throws ServletException,
                                                  IOException
  {
    HttpServletRequest req = pi.getServletRequest();
    String source = CMUIUtils.getParameterValue(req, "source");
    if ("mapSchemasTable".equals(source))
    {
      Compare compare = (Compare)getBean(pi);
      if (compare != null)
      {
        compare.handleMapSchemasTableNav(pi, source);
      }
    }
    
    return super.handleGoto(pi);
    
  } 
  
  /**
   * Handles moves between wizard steps 1 to 6 for a Compare bean; anything else returns null. A
   * forward move validates first and, on failure, stays on pageName with the step unchanged. A
   * backward move runs handleBack, and a move to the same step runs neither. For example, going
   * from step 2 to 3 validates, then runs handleForward with 3, which stores the right connection
   * and sets the scope, then stores step 3 and returns the object page.
   */
  protected String handleWizardNav(PageInfo pi, Object wizBean, int prevStep, int currStep)
  {
    if (wizBean != null  && 
        wizBean instanceof Compare    && 
        currStep <= 6 &&
        currStep >= 1)    
    {
      //======================================
      // check current step on the compareWizBean
      //======================================
      
      String fwdPage = null;
      HttpServletRequest req = pi.getServletRequest();
      Compare compareBean = (Compare)wizBean;
      
      //======================================
      // check whether set property successful
      //======================================    
      if (prevStep < currStep )   //forward
      {
        if (!compareBean.validated(req, pi.getServletContext()))    // validation
        {
          // can not set property successful
          // remain in the same page
          return CMUIUtils.getParameterValue(req, "pageName");
        }
        //======================================
        // there maybe change needed to do before forward  
        //======================================
        handleForward(pi, compareBean, currStep);
      }
      else if (prevStep > currStep )   // backward
      {
        //======================================
        // there maybe change needed to do before backward 
        //======================================
        handleBack(pi, compareBean, currStep);       
      }
        
      // The step is stored only after validation has passed, so a failed forward move keeps the
      // previous step.
      compareBean.setStepValue(currStep);
      
      //======================================
      // forward to current step page 
      //======================================
      
      if (currStep == 1)
      {
        fwdPage = "/database/changemgr/compare/compareWizLHS";
      }
      else if (currStep == 2)
      {
        fwdPage = "/database/changemgr/compare/compareWizRHS";
      }
      else if (currStep == 3)
      {
        fwdPage = getWizObjectPage();
      }
      else if (currStep == 4)
      {
        fwdPage = "/database/changemgr/compare/compareWizOption";
      }
      else if (currStep == 5)
      {
        fwdPage = getWizJobOptPage();
      }
      else if (currStep == 6)
      {
        fwdPage = "/database/changemgr/compare/compareWizReview";
      }

      return fwdPage;    
    }
    else
    {
      return null;
    }
  } //  handleWizardNav
  
  /**
   * Receives the step being entered. Entering step 2 stores the current connection as the left
   * target connection, then falls into case 3, which also stores it as the right connection and
   * sets the scope. Entering step 3 does only the right-side work. Entering step 5 sets
   * credentials and the schedule bean. A jump that skips a step, e.g. from 1 to 4, runs none of
   * these cases.
   */
  private void handleForward(PageInfo pi, Compare compareBean, int currStep)
  {
    // if compareBean is null
    if (compareBean == null) return;
    
    switch (currStep)
    {
    case 2:
      {
        // leaving the left-hand step: keep the left target connection
        compareBean.setLeftTgtConnection(getEMConnection(pi));
      }

      // falls through
    case 3:
      {
        // leaving the right-hand step: keep the right target connection
        compareBean.setRightTgtConnection(getEMConnection(pi));
        compareBean.setSpecifyScope();
        break;
      }
    case 5:
      {
        compareBean.setCMCreds();
        compareBean.setScheduleBean();
        break;                 
      }
    }
    
    // do nothing for other steps
  } // handleForward 

  /**
   * True for the leftBLName or rightBLName source, or for a request from the baseline picker page.
   * Both routers test this before isListOfValueEvent.
   */
  private static boolean isSelectBLEvent(String source, String pageName)
  {
    if ( "leftBLName".equals(source) ||
         "rightBLName".equals(source) ||
         "/database/changemgr/selectBLVersion".equals(pageName))
    {
      return true;
    }
    else
    {
      return false;                             
    }
  }

  /**
   * True for the lschema or rschema source, or for a request from the list-of-values page.
   */
  private static boolean isListOfValueEvent(String source, String pageName)
  {
    if ( "lschema".equals(source) ||
         "rschema".equals(source) ||
         "/database/changemgr/cmListOfValues".equals(pageName))
    {
      return true;
    }
    else
    {
      return false;                             
    }
  }    

  /**
   * Always opens the left-side page. Only an instance context with a named oracle_database target
   * discards the cached bean and rebuilds it with that target as the left database; otherwise any
   * cached bean is kept as it is.
   */
  private String handleLaunchCompare(PageInfo pi)
  {
    HttpServletRequest req = pi.getServletRequest();
    String cmCtxType = CMUIUtils.getParameterValue(req, "cmCtxType");
    String target = null;
    String targetType = null;
    if ("instance".equals(cmCtxType))
    {
      target = CMUIUtils.getParameterValue(req, "target");
      targetType = CMUIUtils.getParameterValue(req, "type");
      if (target != null && "oracle_database".equals(targetType))
      {
        // Removing the entry first forces getBean to build a new Compare instead of returning the
        // previous wizard's bean.
        removeCachedObject(pi,getDefaultCMBeanName());
        Object bean = getBean(pi);  
        if (bean != null && bean instanceof Compare)
        {
          ((Compare)bean).setLeftDBName(target);
        }
      }
    }
    return "/database/changemgr/compare/compareWizLHS";
  }

  /**
   * Starts a wizard pre-filled from an existing comparison, always on a freshly built bean.
   * initCreateLike runs only when both guid and specGuid are present. An SQLException there leaves
   * the bean as built and prints the stack trace only in debug mode.
   */
  private String handleLaunchCompareLike(PageInfo pi)
  {
    HttpServletRequest req = pi.getServletRequest();
    ServletContext     ctx = pi.getServletContext();

    // remove cached object, the page should always be the first step.
    removeCachedObject( pi,getDefaultCMBeanName());
    
    String cmmGuid = CMUIUtils.getParameterValue(req, "guid");
    String jobName = CMUIUtils.getParameterValue(req, "specGuid");

    Object bean = getBean(pi);  
    if (bean != null && bean instanceof Compare &&
        cmmGuid != null && jobName != null)
    {
      try
      {
        ((Compare)bean).initCreateLike(req, ctx, cmmGuid, jobName);
      }      
      catch (SQLException ex)
      {
       if(this.s_log.isDebugEnabled())
         ex.printStackTrace();
      }    
    }
    return "/database/changemgr/compare/compareWizLHS";
  }

  /**
   * Resets the wizard bean and redirects to the default cancel URL. The null return means the
   * forward is already set; handleFinish also uses this method on failure.
   */
  private String handleCancelCompare(PageInfo pi)
  {
    resetBean(pi);
    
    // set forward to the cancel URL
    setPageForward(pi, new PageForward(getDefaultCancelURL(pi), true));
    return null;
  }


  /**
   * Submits the comparison job. Any Throwable from the submission becomes the COMPARE_JOB_ERROR
   * key, which is saved as info before the wizard is cancelled. On success, onCompareCompleted
   * redirects to the comparisons list. A missing or non-Compare bean is also handled as a cancel.
   */
  private String handleFinish(PageInfo pi)
  {
    String retVal = null;

    HttpServletRequest req = pi.getServletRequest();
    // submit Job
    String errMsgKey = null;
    Object bean = getBean(pi);
    if (bean != null && bean instanceof Compare)
    {
      try
      {
        ((Compare)bean).doSubmitCompareJob();
      }
      catch (Throwable t)
      {
        errMsgKey = "COMPARE_JOB_ERROR";
      }
        
      // errMsgKey can only be null or the fixed error key here, so this branch means the
      // submission returned normally.
      if (errMsgKey == null || errMsgKey.equals(""))
      {
        // job submitted
        retVal = onCompareCompleted(pi);
      }
      else
      {
        // error go to summary page 
        saveInfoIntoCache(pi, errMsgKey);
        retVal = handleCancelCompare(pi);
      }      
    } 
    else
    {
    	if(this.s_log.isDebugEnabled())
       this.s_log.debug("Invalid compare bean on finish."); 
      retVal = handleCancelCompare(pi);  
    }
    
    return retVal;   
  } // handleFinish

  /**
   * Saves a success message and a link built from the job name and execution id, then redirects to
   * the spec list for COMPARISONS with the refreshSpec event. In the central context, target and
   * type are passed as null; otherwise they come from the request. The bean is reset even when it
   * was null.
   */
  private String onCompareCompleted(PageInfo pi)
  {
    Compare compare = (Compare)getBean(pi);
    
    if (compare != null)
    {
      // set parameter for the successful create a job
      String jobName = compare.getJobName();
      String cmmGuid = compare.getExecId();
      String jobURL = CMLinkUtils.getCMJobNameURL(pi.getServletContext(), cmmGuid, jobName);
      saveInfoIntoCache(pi, "SUBMIT_JOB_SUCC");    
      saveIntoCache(pi, "oracle.sysman.dbTarget.db.changemgr.controller.JOBNAME", jobURL);
      
      // forward to list page
      HttpServletRequest req = pi.getServletRequest();
      String cmCtxType = CMUIUtils.getParameterValue(req, "cmCtxType");
      boolean gbl = "central".equals(cmCtxType);
      String target = null;
      String type = null;
      if (!gbl)
      {
        target = CMUIUtils.getParameterValue(req, "target");
        type = CMUIUtils.getParameterValue(req, "type");
      }

      String forwardURL = CMLinkUtils.getSpecListURL(pi.getServletContext(),
                                                     target,
                                                     type,
                                                     cmCtxType,
                                                     "COMPARISONS",
                                                     "refreshSpec");
      setPageForward(pi, new PageForward(forwardURL, true));
    }
    
    resetBean(pi);  
    return null;
  }

  /**
   * Returns true when no target login is needed. Only goto events can require one. Going to a step
   * at or before the current one never does, and a missing or malformed value parses to -1, which
   * counts as going back when the current step is at least -1. Going forward from the left or
   * right page first commits the form, then requires login only when that side is a named database
   * rather than a baseline. For example, on step 1 of the left page with value 3 and a left
   * database name set, it returns false.
   */
  protected boolean tgtLoginNotRequired(String event, String pageName, PageInfo pi)
  {
    // true means no need to login
    if ("goto".equals(event))
    {
      Compare compareBean = (Compare)getBean(pi);
      int curStepVal = compareBean.getStepValue();
      
      HttpServletRequest req = pi.getServletRequest();
      int value = -1;
      try
      {
        value = Integer.parseInt(CMUIUtils.getParameterValue(req, "value"));
      }catch (NumberFormatException e)
      {
      }          
      
      if (value <= curStepVal)
        return true;
      else if ("/database/changemgr/compare/compareWizLHS".equals(pageName))
      {
        onSubmitForm(pi);
        if (!compareBean.isLeftSourceBaseline() && compareBean.getLeftDBName() != null && !compareBean.getLeftDBName().equals(""))
        {
          return false;
        }
      }
      else if ("/database/changemgr/compare/compareWizRHS".equals(pageName))
      {
        onSubmitForm(pi);
        if (!compareBean.isRightSourceBaseline() && compareBean.getRightDBName() != null && !compareBean.getRightDBName().equals(""))
          return false;
      }
    }          
      
    return true;    
  }
  
  /**
   * After the base handling, on the option page the Compare bean's own check boxes are set from
   * the request. The names in S_COMPARE_OPTION_CKBOXNAMES are copied into a Vector sized to the
   * array and passed with an empty Hashtable.
   */
  protected void handleCMCheckBoxes(PageInfo pi, String pageName)
  {
    super.handleCMCheckBoxes(pi, pageName);

    // the compare option page has its own check boxes on the compare bean
    if ("/database/changemgr/compare/compareWizOption".equals(pageName))
    {
      Object bean = getBean(pi);
      if (bean != null && bean instanceof Compare)
      {
        int length = Compare.S_COMPARE_OPTION_CKBOXNAMES.length;
        
        Vector ckBoxNames = new Vector(length);
        for (int i = 0; i < length; i++)
        {
          ckBoxNames.add(Compare.S_COMPARE_OPTION_CKBOXNAMES[i]);
        }
        Compare compareBean = (Compare)bean;
        BeanUtil.setPropertiesFromRequest(compareBean,
                                          pi.getServletRequest(),
                                          new Hashtable(1, 1.0f),
                                          ckBoxNames);
      }
    } 
    
  }
  /**
   * The base sub-bean handling always runs first, so updateSchemaMap reads the request after the
   * base properties have been set.
   */
  protected void handleSetSubBeanProperties(PageInfo pi, String pageName)
  {
    // on the object page also update the schema map from the request
    super.handleSetSubBeanProperties(pi, pageName);
    if (getWizObjectPage().equals(pageName))
    {
      Compare compareBean = (Compare)getBean(pi); 
      if (compareBean != null)
      {
        compareBean.updateSchemaMap(pi.getServletRequest());
      }
    }
  } //  handleSetSubBeanProperties

/**
 * Returned to the base wizard as this wizard's navigation source name.
 */
protected String getNavSourceName()
{
  return "compareNav";
} //  getNavSourceName

      
  /**
   * Page for step 3; it is also returned after schema picker select and update events, and
   * compared with pageName to trigger the schema map update.
   */
  protected String getWizObjectPage()
  {
    return "/database/changemgr/compare/compareWizObject";
  }
  
  /**
   * Page path for adding scope items, supplied to the base wizard through this override.
   */
  protected String getWizAddItemPage()
  {
    return "/database/changemgr/compare/compareWizAddScopeItems";
  }
  
/**
 * Page for step 5, returned by handleWizardNav.
 */
protected String getWizJobOptPage()
{
  return "/database/changemgr/compare/compareWizJobOpt";
} //  getWizJobOptPage 

/*=====================================
F I E L D S
=====================================*/

  private static final Category s_log = Category.getInstance((CompareController.compareControllerClass == null ? (CompareController.compareControllerClass = 
	loadClass("oracle.sysman.dbTarget.db.changemgr.controller.compare.CompareController"))
	: CompareController.compareControllerClass));
  /**
   * Wizard-cache key for the baseline full name chosen in the baseline picker; written on
   * lovSelect and read on lovUpdate.
   */
  private static final String s_cachedSelectedBLKey = "selectedBLVersionFullName";
  /**
   * Wizard-cache key for the schema value chosen in the schema picker; written on lovSelect and
   * read when step 3 handles lovUpdate.
   */
  private static final String s_cachedSelectedListOfValuesKey = "selectedValue";
  
  // Class references needed by s_log 
  static Class compareControllerClass; static Class loadClass(String className) { try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

}
