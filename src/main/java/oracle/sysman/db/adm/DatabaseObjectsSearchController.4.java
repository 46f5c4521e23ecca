package oracle.sysman.db.adm;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.stor.DatafileMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectMultiSelItem;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.adm.DBObjectsTwoDUIDataSource;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.xdb.schema.XMLSchemaObject;

public class DatabaseObjectsSearchController extends DBController
{
  private final static String C_DFTABLESPACE = "dfTablespace";

  boolean m_bShowResults = true;

  public boolean operationAvailableForDatafile(PageInfo info) throws ServletException, IOException 
  {
    boolean bRC = true;
    HttpServletRequest request = info.getServletRequest();

    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    DBObjectDescriptor descriptor = bean.getDescriptor();
    // The tablespace and schema are read from the two columns right after the name column, so this
    // assumes the descriptor's column order is name, tablespace, schema.
    String objectName = (String)bean.getDataAt(getSelectedIndex(info), descriptor.getNameColumnIndex());
    String tablespaceName = (String)bean.getDataAt(getSelectedIndex(info), descriptor.getNameColumnIndex()+1);
    String schemaName = (String)bean.getDataAt(getSelectedIndex(info), descriptor.getNameColumnIndex()+2);
    // A datafile in the SYSTEM schema is refused before the droppability check runs. The error is
    // stored as the request attribute "info", the page is redisplayed, and the method returns
    // false.
    if ("SYSTEM".equals(schemaName))
    {
      ResourceBundle messageBundle = NLSUtil.getBundle(DatafileMsg.class.getName(), request);
      Hashtable errorhash = new Hashtable();
      MessageFormat mf = new MessageFormat(messageBundle.getString("ERR_SYSTEM_TS"));
      errorhash.put("titleText", messageBundle.getString("CANT_DROP"));
      errorhash.put("mainText", mf.format(new Object[] { objectName }));
      request.setAttribute("info", errorhash);

      setRequestAttributes(info);
      info.setFileName(onRedisplay(info));
      bRC = false;
    }
    else
    {
      boolean dfDroppable = true;
      dfDroppable = isDatafileDroppable(info, objectName);

      if (!dfDroppable)
      {
        ResourceBundle messageBundle = NLSUtil.getBundle(DatafileMsg.class.getName(), request);
        Hashtable errorhash = new Hashtable();
        MessageFormat mf = new MessageFormat(messageBundle.getString("ERR_CANT_DROP"));
        errorhash.put("titleText", messageBundle.getString("CANT_DROP"));
        errorhash.put("mainText", mf.format(new Object[] { objectName }));
        request.setAttribute("info", errorhash);

        setRequestAttributes(info);
        info.setFileName(onRedisplay(info));
        bRC = false;
      }
      else
      {
        // The tablespace is cached only when the operation may go ahead. getContextForOperation
        // reads it back later to fill dfTablespace and to choose between TEMPFILE and DATAFILE.
        setCachedObject(info, C_DFTABLESPACE, tablespaceName);
      }
    }
    return(bRC);
  }

  protected PageForward onCreate(PageInfo info) throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
   
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    String otypeCreate = bean.getRealObjectType();
 
    // With no object type there is nothing to create, so returning null leaves the current page in
    // place.
    if (otypeCreate == null)
      return(null);

    // The form is submitted before the rollback segment check, so the bean holds the posted values
    // even when that check stops the create.
    onSubmitForm(info);

    // Rollback segments cannot be created while undo management is on, so the create is abandoned
    // and null is returned.
    if (otypeCreate.equalsIgnoreCase("RB_SEGMENT"))
      if (isUndoMgmt(info))
        return(null);

    DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(otypeCreate, getEMConnection(info));

    HashMap args = new HashMap();
    args.put("cancelURL", getCreateCancelURL(info));
    args.put("event", "create");
    args.put("otype", otypeCreate);

    // must insure prefix with context root
    String forwardUrl = request.getContextPath() + descriptor.getUrl();
    forwardUrl=URLUtil.getURL(forwardUrl,args );
    // must append target/type fields if open in framework
    forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);

    PageForward forward = new PageForward(forwardUrl, true);
    return forward;
  }

  public PageForward onLoadJava(PageInfo info) throws ServletException, IOException
  {
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    HttpServletRequest request = info.getServletRequest();

    // Loading Java always goes to the JAVASOURCE page. The type actually being searched travels
    // separately as trueOtype.
    String otype = "JAVASOURCE";

    HashMap args = new HashMap();
    args.put("trueOtype", bean.getRealObjectType());
    args.put("cancelURL", getSearchRedisplayUrl(info));
    args.put("event", "loadjava");
    args.put("otype", otype);

    // The previous page and cancel URL are cached so the Java page can return to this search.
    setCachedObject(info, "prevPage", request.getParameter("pageName"));
    setCachedObject(info, "cancelURL", getSearchRedisplayUrl(info));

    String path = DBObjectDescriptors.getDescriptor(otype, getEMConnection(info)).getUrl();
    String uri = request.getContextPath()+path;
    uri = URLUtil.getURL(uri, args);
    // must append target/type fields if open in framework
    uri = ParamUtil.appendParams(uri, "target,type", request);
    PageForward forward = new PageForward(uri, true);

    return(forward);
  }

  public PageForward onDropJava(PageInfo info) throws ServletException, IOException
  {
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    HttpServletRequest request = info.getServletRequest();

    String otype = "JAVASOURCE";

    HashMap args = new HashMap();
    args.put("trueOtype", bean.getRealObjectType());
    args.put("cancelURL", getSearchRedisplayUrl(info));
    args.put("event", "dropjava");
    args.put("otype", otype);

    setCachedObject(info, "prevPage", request.getParameter("pageName"));
    setCachedObject(info, "cancelURL", getSearchRedisplayUrl(info));

    String path = DBObjectDescriptors.getDescriptor(otype, getEMConnection(info)).getUrl();
    String uri = request.getContextPath()+path;
    uri = URLUtil.getURL(uri, args);
    // must append target/type fields if open in framework
    uri = ParamUtil.appendParams(uri, "target,type", request);
    PageForward forward = new PageForward(uri, true);

    return(forward);
  }

  protected int getSelectedIndex(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    // Turns the row number posted for the visible page into an absolute row in the bean's data by
    // adding the first visible row's offset. For example, row 3 on a page that starts at row 20
    // gives 23. A missing or non-numeric parameter makes parseInt throw NumberFormatException.
    int selNum = (Integer.parseInt(request.getParameter("objectsTwoDUIDataSource:selected")) +
                  bean.getObjectsTwoDUIDataSource().getIndexOfFirstVisibleRow());
    return(selNum);
  }

  protected Vector getSelectedIndexes(PageInfo info)
  {
    Vector selnums = new Vector();
    
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    Vector selList = bean.getObjectsSelectionList();
    
    for (int i=0; i<selList.size(); i++)
    {
      DBObjectMultiSelItem msi = (DBObjectMultiSelItem)selList.elementAt(i);
      if (msi.m_isSelected)
          selnums.add(new Integer(i));
    }
    return(selnums);
  }
  
  protected String handleSearch(PageInfo info) throws ServletException, IOException 
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable errorhash = onSubmitForm(info);
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
	// A request coming from a table page searches for that exact table. Name and schema are
	// wrapped in double quotes, and the search mode is switched to index-by value 1.
	if (request.getParameter("fromTable")!=null) {
		bean.setObjectName("\""+request.getParameter("oname")+"\"");
		bean.setSchemaName("\""+request.getParameter("sname")+"\"");
        bean.setIndexSearchBy(1);
	}
    if (errorhash == null || errorhash.isEmpty())
    {
      errorhash = onSearch(info);
      // an ORA-942 error is not reported
      if (errorhash != null && !errorhash.isEmpty())
      {
        // An ORA-942 error is swallowed by clearing the errors, and the list page is shown without
        // an error message. This assumes mainText is a String whenever errors are present.
        if(((String)errorhash.get("mainText")).indexOf("ORA-942")!=-1)
        {
          errorhash=null;
        }
      }
    }
    // Both branches return the same page. Errors only add request attributes for the page to
    // display.
    if (errorhash != null && !errorhash.isEmpty())
    {
      request.setAttribute("errors", errorhash);
      request.setAttribute("objectSearchBean", bean);
      request.setAttribute("operationsChoiceBean", getOperationsChoiceBean(info));
      return("/database/dbObjectsList");
    }
    return("/database/dbObjectsList");
  }

  protected String handleNoSearch(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    removeCachedObject(info, "DBObjectsList");

    onSubmitForm(info);
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    bean.setEMConnection(getEMConnection(info));
    setSchemaNameForRepMode(info,bean);
    String otype = BeanUtils.convertObjType(getRealOType(info));
    // When Java is not enabled in the database, a Java class or source type is replaced by the
    // first available object type, and an informational message names the type that was requested.
    // If there are no type ids, the Java type is kept and no message is shown.
    if ((otype.equals("JAVACLASS") || otype.equals("JAVASOURCE")) && !DBObjectsDataSource.isEnabledJAVA(getEMConnection(info)))
    {
      String [] s = bean.getObjectTypesId();
      if (s != null)
      {
        ResourceBundle messageBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
        MessageFormat mf = new MessageFormat(messageBundle.getString("JAVA_NOT_AVAIL_MSG"));
        Object []args = new Object[1];
        args[0] = messageBundle.getString(otype);
        Hashtable errorhash = new Hashtable();
        errorhash.put("titleText", messageBundle.getString("UPDATE_MESSAGE"));
        errorhash.put("mainText", mf.format(args));
        request.setAttribute("info", errorhash);
        otype = s[0];
      }
    }

    bean.setRealObjectType(otype);
    // The bean is set up without results, so the list page opens with empty search criteria.
    bean.setShowResults(false);
    bean.onNoSearch();

    DBObjectsTwoDUIDataSource twoDUIDataSource = new DBObjectsTwoDUIDataSource(bean);

    // Store the list of objects in request scope for jsp
    request.setAttribute("DBObjectsList", twoDUIDataSource);

    request.setAttribute("objectSearchBean", bean);
    request.setAttribute("operationsChoiceBean", getOperationsChoiceBean(info));

    // Set cache attributes
    setCachedObject(info, "DBObjectsList", twoDUIDataSource);

    setCachedObject(info, "objectSearchBean", bean);

    bean.setRequest(request);
    bean.setPageInfo(info);

    return("/database/dbObjectsList");
  }
  //-------------------------------------------------------------------------
  // ACTION HANDLERS

  /**
  * Validates the search bean and populates it; returns the errors, or null.
  */
  protected Hashtable onSearch(PageInfo info) throws ServletException, IOException   {
    Hashtable errorhash = null;
    HttpServletRequest request = info.getServletRequest();
    removeCachedObject(info, "DBObjectsList");

    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    // The option choice is cleared before validating, so an operation chosen earlier is not
    // carried into a new search.
    bean.setOptionChoice("");
    errorhash = bean.validate();
    ResourceBundle messageBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
    if (errorhash == null)
    {
      bean.setEMConnection(getEMConnection(info));
      // need to set the real descriptor here
      DBObjectsOperationsChoiceInfo opBean = getOperationsChoiceBean(info);
      // The operations choice gets the descriptor for the type actually searched, so the available
      // operations match the result rows.
      opBean.setDescriptor(bean.getDescriptorfromDescriptors());

      try
      {
        bean.populate();
      }
      catch (SQLException e)
      {
        // A database failure during populate is returned as a DB_ERROR entry whose main text is
        // the SQL message. handleSearch checks that text for ORA-942.
        errorhash = new Hashtable();
        errorhash.put("titleText", messageBundle.getString("DB_ERROR"));
        errorhash.put("mainText", e.getMessage());
      }
    }
    if (errorhash == null)
    {
      DBObjectsTwoDUIDataSource twoDUIDataSource =
        new DBObjectsTwoDUIDataSource(bean);

      // Store the list of objects in request scope for jsp
      request.setAttribute("DBObjectsList", twoDUIDataSource);

      request.setAttribute("objectSearchBean", bean);
      request.setAttribute("operationsChoiceBean", getOperationsChoiceBean(info));

      // Set cache attributes
      setCachedObject(info, "DBObjectsList", twoDUIDataSource);

      setCachedObject(info, "objectSearchBean", bean);

      bean.setRequest(request);
      bean.setPageInfo(info);
    }
    // Results are marked as shown even when the search fails. refresh checks this flag before
    // repopulating schemas.
    m_bShowResults = true;
    return errorhash;
  }

  protected String getNewPage(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    // previous search criteria stored in this bean
    if (request.getParameter("objectSearchBean") != null)
    {
      String evParam = request.getParameter("event");
      if (evParam != null && !evParam.equals(""))
        return(null);
   
      return(getDefaultURL());
    }

    request.setAttribute("objectSearchBean", (DBObjectsDataSource) getBean(info));

    return(getDefaultURL());
  }

  // set default return page
  protected String getDefaultURL()
  {
    return("/database/dbObjectsList");
  }
  
  protected DBObjectDescriptor getObjectDescriptor(PageInfo info) throws ServletException, IOException 
  {
	  DBObjectsDataSource searchBean = (DBObjectsDataSource) getCachedObject(info, "objectSearchBean");
      return (searchBean.getDescriptor());
  }
  
  protected AdminObjectContext getContextForOperation(PageInfo info)
  {
    AdminObjectContext ctx = new AdminObjectContext();
    HttpServletRequest request = info.getServletRequest();

    String sname = request.getParameter("sname");
    String oname = request.getParameter("oname");

    // This relies on a search having cached "objectSearchBean". Without one, the next line throws
    // NullPointerException.
    DBObjectsDataSource searchBean = (DBObjectsDataSource) getCachedObject(info, "objectSearchBean");

    String otype = searchBean.getRealObjectType();
    ctx.setContextAttribute("otype", otype);

    boolean showSchema = searchBean.isMultipleSelection();
    
    Object objectBean = getCachedObject(info, "", "objectBean");

    if (otype != null)
    {
      // Need to store delete_option and delete_cascade_option here because the operation controller
      // extracts these using values in admin context attributes.
      if (otype.equals("TABLE"))
      {
        // The cached objectBean must be a Table here, or an XMLSchemaObject in the next branch.
        // Any other type throws ClassCastException.
        Table table = (Table) objectBean;
        ctx.setContextAttribute("deleteOption", table.getDeleteOption());
        ctx.setContextAttribute("deleteCascade", table.getDeleteCascade());
      }
      else if (otype.equals("XMLSCHEMA"))
      {
        XMLSchemaObject xmlschema = (XMLSchemaObject) objectBean;
        ctx.setContextAttribute("deleteOption", xmlschema.getDeleteOption());
      }

      // Check if it is a datafile
      if (otype.equals("DATAFILE"))
      {
        String tablespaceName = (String) getCachedObject(info, C_DFTABLESPACE);
        // A missing cached tablespace becomes an empty string so the context attribute is never
        // null.
        if (tablespaceName == null)
          tablespaceName = "";

        ctx.setContextAttribute(C_DFTABLESPACE, tablespaceName);
  
        if (isTempDatafile(info, tablespaceName))
          ctx.setContextAttribute("dfType", "TEMPFILE");
        else
          ctx.setContextAttribute("dfType", "DATAFILE");
      }      
    }

    // For multiple selection, the schema and object name lists are read from cache keys built from
    // the object type plus "@@". For a single selection, the object name list is removed so an
    // earlier multi-select does not leak into this operation.
    if (showSchema)
    {
      // Multiple Selection
      Vector multiOpSnames = (Vector) getCachedObject(info, "", otype+"@@"+"multiOpSnames");
      Vector multiOpOnames = (Vector) getCachedObject(info, "", otype+"@@"+"multiOpOnames");
      if (multiOpSnames != null)
        ctx.setContextAttribute("snames", multiOpSnames);
      if (multiOpOnames != null)
        ctx.setContextAttribute("onames", multiOpOnames);
    }
    else
    {
      // Single Selection
      removeCachedObject(info, otype+"@@"+"multiOpOnames");
      if (sname != null && !sname.equals(""))
        ctx.setContextAttribute("sname", sname);
      if (oname != null && !oname.equals(""))
        ctx.setContextAttribute("oname", oname);
    }

    return(ctx);
  }

  protected void refresh(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    boolean flagSetBean = false;

    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    bean.setEMConnection(getEMConnection(info));
    String otype = (String) request.getParameter("otype");

    if (otype != null && otype.equalsIgnoreCase("schema"))
    {
      String createOK = request.getParameter("createOK");
      // For schemas, nothing is repopulated while results are hidden, unless the refresh follows a
      // create.
      if (!m_bShowResults
          && createOK==null)
       return; //Lets not re-populate the bean
      String sname = request.getParameter("sname");
      
      // Object set 1 is selected before setObjectType so the type is resolved against that set.
      bean.setObjectSet(1);
      setObjectType(info);
    	  
      if (createOK != null) {
       if (sname != null) {
         bean.setSchemaName(sname);
       }
      }
      
      if (bean.getDescriptor() == null)
      {
       setSchemaNameForRepMode(info,bean);
       flagSetBean = true;
      }
      
    }
    else 
    {
      // A bean with no type ids or no descriptor is rebuilt from scratch, and only a rebuilt bean
      // is republished to the request and cache.
      if (bean.getObjectTypesId() == null || bean.getDescriptor() == null)
      {
        bean = setupSearchBean(info);
        flagSetBean = true;
      }
    }
    
    try
    {
      bean.populate(); 
      if (flagSetBean)
      {  
        DBObjectsTwoDUIDataSource twoDUIDataSource =
          new DBObjectsTwoDUIDataSource(bean);
   
        // Store the list of objects in request scope for jsp
        request.setAttribute("DBObjectsList", twoDUIDataSource);
   
        request.setAttribute("objectSearchBean", bean);
        request.setAttribute("operationsChoiceBean", getOperationsChoiceBean(info));
   
        // Set cache attributes
        setCachedObject(info, "DBObjectsList", twoDUIDataSource);
   
        setCachedObject(info, "objectSearchBean", bean);
   
        bean.setRequest(request);
        bean.setPageInfo(info);
      }
    }
    catch (SQLException e)
    {
      // The SQL failure is shown through the "operation_failed" attribute rather than thrown, and
      // the old cached list is left as it is.
      request.setAttribute("operation_failed", e.toString());
    }
  }
}
