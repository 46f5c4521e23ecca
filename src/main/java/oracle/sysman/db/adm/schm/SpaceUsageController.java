package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.SubController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.schm.SchemaMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.index.Index;
import oracle.sysman.emo.adm.schema.mview.MView;
import oracle.sysman.emo.adm.schema.mvlog.MViewLog;
import oracle.sysman.emo.adm.schema.spaceusage.SpaceUsage;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.adm.schema.utilities.RelatedSegmentAttrs;
import oracle.sysman.emo.adm.schema.utilities.RelatedSegmentsUI;

/**
 * 
 * SpaceUsageController handles all actions corresponding to Space Usage under schema module.
 *
 */
public class SpaceUsageController extends SubController
{

  /**
   * Constructor 
   * @param schemaController parent controller
   */
  SpaceUsageController(DBController schemaController)
  {
    super(schemaController);
  }  

  /*
   * This method will populate the 'main' attributes of the request object
   * with the space usage bean and the related segments table bean.
   */
  public void setRequestAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("spaceUsageBean", getSpaceUsageBean(pageInfo));
    request.setAttribute("relatedSegsBean", getRelatedSegsTableBean(pageInfo));
  }

  private static final String SPACE_USAGE_BEAN  = "spaceUsageBean";

  /**
   * Method to get SpaceUsage Bean 
   * @param pageInfo - page object
   * @return SpaceUsage - SpaceUsage bean 
   */
  public SpaceUsage getSpaceUsageBean(PageInfo pageInfo)
  {
    SpaceUsage su = (SpaceUsage)getCachedObject(pageInfo, SPACE_USAGE_BEAN);
    //If space usage bean is already cached restore it
    if (su != null)
    {
      // A cached bean may be reused by a request with a different client locale, so its locale is
      // refreshed each time it is taken from the cache.
      su.setLocale(NLSUtil.getClientLocale(pageInfo.getServletRequest()));     
      return su;
    } 

    // Otherwise create a new one.

    // Get the request object
    HttpServletRequest request = pageInfo.getServletRequest();  

    // Get the related segments list bean
    RelatedSegmentsUI rsUI  = getRelatedSegsTableBean(pageInfo);
    // The selected index saved by saveSingleTableSelection decides which segment the new chart
    // bean starts with; a null segment leaves all three names null.
    int relatedselectedrownum = rsUI.getSelectedIndex();
    // initialize variables to NULL values, we will set them off from one relatedSegMnt if it is not NULL
    String schemaName = null;
    String objectName = null;
    String dependentSegName = null;
    RelatedSegmentAttrs relatedSegMnt = rsUI.getSegment(relatedselectedrownum);
    if(relatedSegMnt != null)
    {
      schemaName = relatedSegMnt.getSchemaName();
      objectName = relatedSegMnt.getObjectName();
      dependentSegName = relatedSegMnt.getDependentSegName();
    }
    SchemaObject schObj = getSchemaObjectBean(pageInfo);

    // The space usage bean is built only on a cache miss, so a later change of selection only
    // reaches it through initChartData.
    su = new SpaceUsage( schObj,schemaName,objectName,rsUI.getBackendBean().getFinalSegmentType(relatedSegMnt),dependentSegName);
    setCachedObject(pageInfo, SPACE_USAGE_BEAN, su);
    return su;
  }

  public void initChartData(PageInfo pageInfo)
  {
    // Get the request object
    HttpServletRequest request = pageInfo.getServletRequest();

    //Obtain the schema & segment name
    RelatedSegmentsUI rSUI = getRelatedSegsTableBean(pageInfo);
    int selTableRow =0;
    String sTableSelection = request.getParameter("relatedSegsTable:selected");
    if (sTableSelection != null)
      selTableRow  = Integer.parseInt(sTableSelection); 

    // Returning here when there are no segments avoids indexing into an empty list; the chart is
    // then left uninitialized.
    if (rSUI.getSegmentsCount() ==0 )
      return;

    // selTableRow is used as an index into the segments list without a range check; an empty list
    // is handled above, but an out-of-range or non-numeric parameter is not.
    RelatedSegmentAttrs segmentAttr = (RelatedSegmentAttrs)rSUI.getSegmentsList().getItem(selTableRow).selectValue(null,"relatedSegment");

    // initialize variables to NULL values, we will set them off from one relatedSegMnt if it is not NULL
    String schemaName = null;
    String objectName = null;
    String dependentSegName = null;

    if(segmentAttr != null)
    {
      schemaName = segmentAttr.getSchemaName();
      objectName = segmentAttr.getObjectName();
      dependentSegName = segmentAttr.getDependentSegName();
    }

    try{
      SpaceUsage su = getSpaceUsageBean(pageInfo);
      su.initChartData(schemaName,objectName,rSUI.getBackendBean().getFinalSegmentType(segmentAttr),dependentSegName);
    }
    catch (SQLException sqle)
    {
      // set up table error
      setChartInitSQLError(pageInfo,  sqle.getMessage());
    }
    catch (RuntimeException re){
      // set up table error
      setChartInitRuntimeError(pageInfo,  re.getMessage());
    }

  }

  /**
   * Method to get RelatedSegmentsUI table bean 
   * @param pageInfo - page object
   * @return RelatedSegmentsUI - RelatedSegmentsUI bean 
   */
  public RelatedSegmentsUI getRelatedSegsTableBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();   
    SchemaObject schObj = getSchemaObjectBean(pageInfo);

    ResourceBundle dbObjectBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), pageInfo.getServletRequest());

    RelatedSegmentsUI rsUI  = (RelatedSegmentsUI)getCachedObject(pageInfo, "relatedSegsBean");

    if(rsUI == null)
    {
      String objName = schObj.getOrigObjName();

      if(objName == null)
        objName = schObj.getName();

      // Schema and original object names come from the current attributes, not from objName
      // computed above.
      rsUI = new RelatedSegmentsUI(NLSUtil.getClientLocale(request),((SchemaAttributes)schObj.getCurrentAttributes()).getSchemaName(),((SchemaAttributes)schObj.getCurrentAttributes()).getOrigObjName(),schObj.getDBObjectType(),schObj.getEMConnection(),true);

      //Perform error checking
      Hashtable info = new Hashtable();

      String errorMsg = rsUI.getInitFailedError();
      if (errorMsg !=null)
      {
        //Determine the message details
        if (errorMsg.indexOf("ORA-00942") !=-1)
        {
          // If it is privileged error (insufficient privileges)
          ResourceBundle schemaBundle = NLSUtil.getBundle(SchemaMsg.class.getName(), request);
          errorMsg = schemaBundle.getString("SPACE_USAGE_INFO_NONE_PRIV_USER");
          info.put("titleText", dbObjectBundle.getString("INFORMATION"));
        }
        else
        {
          info.put("titleText", dbObjectBundle.getString("SQL_ERROR"));
        }

        info.put("mainText", errorMsg);  

      }

      // Error occured
      if (info.size() !=0)
      {
        request.setAttribute("info",info);
      }

      // Columns must be configured before initColumnsInfo so the space columns and single
      // selection are included.
      rsUI.setMultiSelectUsed(false);
      rsUI.setSpaceColsUsed(true);
      rsUI.initColumnsInfo();
      setCachedObject(pageInfo, "relatedSegsBean", rsUI);
      // A freshly built table starts with the first row selected.
      setSingleTableSelectionToRequest(pageInfo, 0);        
    }

    // The bean is re-read from the cache instead of returning rsUI, so callers always get the same
    // cached instance the other handlers later modify.
    return (RelatedSegmentsUI)getCachedObject(pageInfo, "relatedSegsBean");
  }

  private SchemaObject getSchemaObjectBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SchemaObject schemaObject = (SchemaObject)getCachedObject(pageInfo, "objectBean");

    // The concrete type of the cached object bean picks which parent controller supplies the
    // current bean; any other type, or no cached bean, gives null.
    if (schemaObject instanceof Table)
    {
      TableController mainController = (TableController)getMainController();
      return mainController.getTableBean(pageInfo);
    } 
    else if(schemaObject instanceof Index)
    {
      IndexController mainController = (IndexController)getMainController();
      return mainController.getIndexBean(pageInfo);
    }
    else if(schemaObject instanceof MView)
    {
      MViewController mainController = (MViewController)getMainController();
      return mainController.getMViewBean(pageInfo);
    }
    else if(schemaObject instanceof MViewLog)
    {
      MViewLogController mainController = (MViewLogController)getMainController();
      return mainController.getMViewLogBean(pageInfo);
    }
    return null;
  }

  /**
   * Method to get Page name
   * @return pagename
   */
  public String getPageName()
  {
    return "/database/schema/utilities/spaceUsageInclude";
  }

  /**
   * 
   * This method sorts the table bean object and resets the selection to 0
   */
  protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
  {

    RelatedSegmentsUI rsUI = getRelatedSegsTableBean(pageInfo);
    // handle sort and reset index to 0, so that previous selection will be lost
    rsUI.onSort(pageInfo);
    setSingleTableSelectionToRequest(pageInfo, 0);

    // return requesting page name
    HttpServletRequest request = pageInfo.getServletRequest();
    return request.getParameter("pageName");
  }

  /**
   * This method handles goto a certain page of the table and resets
   * single selection to 0 index
   */
  public String handleGoto(PageInfo pageInfo){
    HttpServletRequest request = pageInfo.getServletRequest();

    // return requesting page name
    String pageName = request.getParameter("pageName");

    RelatedSegmentsUI rsUI = getRelatedSegsTableBean(pageInfo);

    // If the table bean is missing, the page is redisplayed without changing paging or selection.
    if(rsUI == null) return pageName;
    setSingleTableSelectionToRequest(pageInfo, 0);        

    // apply current goto page request to the page bean
    rsUI.onGoto(pageInfo);

    return pageName;
  }

  /**
   * Method for controller to handle submit action
   * @param operationName Current Button Name
   * @param pageInfo Current Page Object
   * @return Next Level/Current Level page name
   */
  public String onEvent(String operationName, PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    //Details of errors, if occur
    Hashtable errors = new Hashtable();

    //Handle submit form 
    onSubmitForm(pageInfo, errors);


    if(operationName.equals("refreshTrend"))
    {
      // Get SpaceUsageBean
      SpaceUsage spaceUsageBean = getSpaceUsageBean(pageInfo);
      if (spaceUsageBean ==null)
        return null;

      // validate dates
      if (spaceUsageBean.isDateInvalid())
      {
        // invalid dates
        ResourceBundle messageBundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), NLSUtil.getClientLocale(request));
        ResourceBundle schemaMessageBundle = ResourceBundle.getBundle(SchemaMsg.class.getName(), NLSUtil.getClientLocale(request));
        spaceUsageBean.resetChartData();
        Hashtable info = new Hashtable();
        info.put("titleText", messageBundle.getString("VALIDATION_ERROR"));
        info.put("mainText", schemaMessageBundle.getString("SPACE_USAGE_INVALID_DATE"));

        // Set Chart Error
        request.setAttribute("chartInfo", info);
        return pageName;
      } 
      // The chart is marked visible before loading its data, so a load failure still shows the
      // chart area with the error set below.
      spaceUsageBean.setShowChart(true);  

      // Get RelatedSegmentsUI bean from cache
      RelatedSegmentsUI rSUI = getRelatedSegsTableBean(pageInfo);


      String sTableSelection;
      try
      {
        // Get the selected row
        sTableSelection = request.getParameter("relatedSegsTable:selected");
        // Without a selection parameter or with an empty table, the page returns early and the
        // trend title and "errors" attribute are not set.
        if (sTableSelection == null)
          return pageName;
        if (rSUI.getSegmentsCount() ==0 )
          return pageName;

        // A non-numeric selection throws NumberFormatException, a RuntimeException, which is
        // reported through the chart runtime error.
        Integer iTableSelection = new Integer(sTableSelection);
        int selTableRow   = iTableSelection.intValue();
        //Obtain the schema & segment name
        String schemaName = null;
        String objectName = null;

        RelatedSegmentAttrs segmentAttr = (RelatedSegmentAttrs)rSUI.getSegmentsList().getItem(selTableRow).selectValue(null,"relatedSegment");


        if(segmentAttr != null)
        {
          schemaName = segmentAttr.getSchemaName();
          objectName = segmentAttr.getObjectName();
          spaceUsageBean.initChartData(schemaName,objectName,rSUI.getBackendBean().getFinalSegmentType(segmentAttr),segmentAttr.getDependentSegName());

        }
      } 
      catch (SQLException sqle)
      {
        // set up table error
        setChartInitSQLError(pageInfo,  sqle.getMessage());
      }
      catch (RuntimeException re){
        // set up table error
        setChartInitRuntimeError(pageInfo,  re.getMessage());
      }


      // The title is rebuilt from the same selection; a blank value keeps the previous title.
      if(rSUI != null && rSUI.getSegmentsCount() > 0)
      {
        int selTableRow   =0;
        sTableSelection = request.getParameter("relatedSegsTable:selected");
        if (sTableSelection != null && sTableSelection.trim().length() > 0)
        {
          Integer iTableSelection = new Integer(sTableSelection);
          selTableRow   = iTableSelection.intValue();
          String schemaName = rSUI.getSchemaName(selTableRow);
          String objectName = rSUI.getObjectName(selTableRow);
          String sObjectType = rSUI.initCap(rSUI.getObjectType(selTableRow));
          String sObjectName = new StringBuffer().append(schemaName).append(".").append(objectName).toString();
          ResourceBundle schemaMessageBundle = ResourceBundle.getBundle(SchemaMsg.class.getName(), NLSUtil.getClientLocale(request));
          String title = schemaMessageBundle.getString("SPACE_USAGE_TREND_TITLE");
          // SPACE_USAGE_TREND_TITLE takes {0} as the init-capped object type and {1} as
          // "schema.object".
          MessageFormat mf = new MessageFormat(title);
          rSUI.setSegmentUsageTrendTitle(mf.format(new Object[]{sObjectType,sObjectName}));
        }
      }
      // The submitted selection is echoed back so the same radio button stays checked.
      setSingleTableSelectionToRequest(pageInfo);

      if(errors.size() != 0)
        request.setAttribute("errors", errors);

    }
    return pageName;
  }

  /*
   * Set Chart initialization on error
   */
  private void setChartInitSQLError(PageInfo pageInfo, String chartInitSQLError)
  {
    // Get the request object
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle messageBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
    ResourceBundle schemaMessageBundle = NLSUtil.getBundle(SchemaMsg.class.getName(),request);
    Hashtable info = new Hashtable();

    //Prepare the error message
    String errorMsg = chartInitSQLError;

    if (errorMsg !=null)
    {
      //Determine the message details
      if (errorMsg.indexOf("ORA-00942") !=-1)
      {
        // If it is privileged error (insufficient privileges)
        errorMsg = schemaMessageBundle.getString("SPACE_USAGE_TREND_NONE_PRIV_USER");
        info.put("titleText", messageBundle.getString("INFORMATION"));
      }
      else
      {
        info.put("titleText", messageBundle.getString("SQL_ERROR"));
      }

      info.put("mainText", errorMsg);
      // Error occured
      if (info.size() !=0)
      {
        request.setAttribute("chartInfo",info);
      }
    }
  }

  /*
   *   error encountered while intitializing chart
   */
  private void setChartInitRuntimeError(PageInfo pageInfo, String chartInitRuntimeError)
  {
    // Get the request object
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle messageBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
    Hashtable info = new Hashtable();

    //Prepare the error message
    String errorMsg = chartInitRuntimeError;

    // A runtime exception with a null message leaves "chartInfo" unset, so no error is shown.
    if (errorMsg !=null)
    {
      info.put("titleText", messageBundle.getString("INFORMATION"));
      info.put("mainText", errorMsg);
      // Runtime info
      request.setAttribute("chartInfo",info);
    }
  }

  public void setSingleTableSelectionToRequest(PageInfo pageInfo)
  {
    HttpServletRequest request  = pageInfo.getServletRequest();
    String sTableSelection      = request.getParameter("relatedSegsTable:selected");
    // An absent or blank selection means the first row.
    if ((sTableSelection == null) || (sTableSelection.trim().equals("")))
      request.setAttribute("selectedIndex", new Integer(0));
    else
      request.setAttribute("selectedIndex", new Integer(Integer.parseInt(sTableSelection)));
  }

  private void setSingleTableSelectionToRequest(PageInfo pageInfo, int selectedIndex)
  {
    HttpServletRequest request  = pageInfo.getServletRequest();
    request.setAttribute("selectedIndex", new Integer(selectedIndex));
  }

  /**
   * This method handles radio button change and save its selection
   */
  public void saveSingleTableSelection(PageInfo pageInfo){
    HttpServletRequest request = pageInfo.getServletRequest();

    RelatedSegmentsUI rSUI = getRelatedSegsTableBean(pageInfo);
    if(rSUI == null) return;

    String sTableSelection = request.getParameter("relatedSegsTable:selected");

    // save its selection, offset by the start index of the current page
    if ((sTableSelection != null) && !sTableSelection.trim().equals(""))
      rSUI.setSelectedIndex(Integer.parseInt(sTableSelection) + rSUI.getStartIndex() - 1);
    return;
  }



  /**
   * Copies the request parameters into the related segments and space usage beans,
   * collecting any errors.
   *
   */
  public void onSubmitForm(PageInfo pageInfo,Hashtable errors)
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    String sPageName           = request.getParameter("pageName");

    // get related segments bean
    RelatedSegmentsUI rSUI = getRelatedSegsTableBean(pageInfo);
    if(rSUI == null) return;

    BeanUtils.setPropertiesFromRequest(rSUI, request, errors);

    SpaceUsage suBean = getSpaceUsageBean(pageInfo);

    BeanUtils.setPropertiesFromRequest(suBean, request, errors);
    return;
  }

  /**
   * This method is accountable for object reset
   */ 
  public void resetBean(PageInfo pageInfo){
    // Both beans are dropped together; the space usage bean depends on the selection in the
    // related segments bean.
    removeCachedObject(pageInfo, SPACE_USAGE_BEAN);
    removeCachedObject(pageInfo, "relatedSegsBean");
  }
}
