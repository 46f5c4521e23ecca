package oracle.sysman.db.adm.xdb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.SelectSchemaObject;
import oracle.sysman.emo.xdb.XDBRequestParams;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * The XDB controller class.
 */

public abstract class XDBRootController extends DBController
{
  /**
     * logger
     */
  protected static final Category m_logger = Category.getInstance("em.xdb");

    public static final String SEARCH_PG_PARAMS = "target,type,objectType,otype";
    public static final String DB_PARAMS = "target,type" ;

    public static final String STORE_PARAMS_LIST = "target,type,objectType,otype,oname,sname,cancelURL,event,source,pageName" ;

  // possible values of the member variable
  private static final int XDB_CHECK_DONE = 0;
  private static final int XDB_INSTALLED = 1;
  private static final int XDB_NOT_INSTALLED = 16;

  // member variable to hold the xdb installed value..
  private int m_iXDBCheckValue = -1;

  /**
   * Returns links in the navigator panel
   *
   * @return Link[]  an array containing the link path
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // The target links are added before the page breadcrumbs, so the target always comes first in
    // the navigator path.
    Vector path = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    path = new Vector();

    // go to target
      // The following line code will add the target to navigator
        DBObjectLinkFactory.addTargetLinks(pageInfo,path);

    //add all the pages in the history
    addPageBreadCrumbs(pageInfo,pageInfo.getFileName(),path);

    // convert the vector to array
    Link [] returnPath = new Link[path.size()];
    // copyInto needs the array to be at least as long as the vector, so the array is sized from
    // path.size().
    path.copyInto(returnPath);
    return returnPath;
  }

// following methods are added to this root controller
// to have common objects used for checking whether the
// current DB target has XDB.

  /**
	  * Whether the DB has XDB installed
	  * @param pageInfo
	  * @return
	  */
	 public boolean isXDBInstalled(PageInfo pageInfo)
	 {
	   boolean xdbReturn = false;
	   // The connection is asked whether the database option with this code is supported. Any
	   // other answer leaves the result false.
	   if(getEMConnection(pageInfo).isOptionSupported((short) 22))
	   {
		xdbReturn = true;
	   }

	   logDebugMessage("XDBRootController.isXDBInstalled() returns: "+ xdbReturn);
	   return xdbReturn;
	 }

	 /**
	  * handleEvent method overrides the existing definition in DBController
	  */
	  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	  {

      logDebugMessage("########### XDBRootController.handlEvent() called...");
	     HttpServletRequest request = pageInfo.getServletRequest();

	     if(MultipartFormHandler.isMultipartRequest(request))
	     {
	        logDebugMessage(" ####### XDBRootController.handleEvent(), request is multi-part......");
	      MultipartFormHandler upLoadFileData = new MultipartFormHandler(request);

	        // set the character encoding...  UTF-8 is a unicode compliant charset
        upLoadFileData.setCharacterEncoding("UTF-8");

	      MultipartFormItem item = null;
	      HashMap hashMap = new HashMap();
	      File tmpFile = null;
	      while((item = upLoadFileData.getNextPart()) != null)
	      {
	       String itemName = item.getName();
	       logDebugMessage(" ####### XDBRootController.handleEvent(), item name is: "+itemName);

	       if(isParameter(item))
	       {
	           hashMap.put(itemName, item.getValue());
	       }
	   else if(isFile(item))
	       {
	     logDebugMessage(" ####### XDBRootController.handleEvent(), item name is type of file ");
	           // import an XML schema file from the local file system
	           tmpFile = File.createTempFile("xdb", ".xsd");
	           FileOutputStream outPut = new FileOutputStream(tmpFile);

	     logDebugMessage(" ###### XDBRootController.handleEvent(), temp file created with name:"+ tmpFile.getCanonicalPath());
	           // The stream is closed in finally so the temp file handle is released even if
	           // writeFile throws. The exception still propagates out of handleEvent.
	           try
	           {
	     logDebugMessage(" ###### XDBRootController.handleEvent(), writing to file......");

	               item.writeFile(outPut);

	     logDebugMessage(" ###### XDBRootController.handleEvent(), writing over......");
	           }
	           finally
	           {
	               outPut.close();
	           }

	           // put the importLocalFile and its full canonical file path to the
	           // hashtable
	           hashMap.put(itemName,tmpFile.getCanonicalPath());
	           hashMap.put(itemName+"_FILENAME",item.getFilename());
	       }
	      }

	      // now build the URL and return to it..
            hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));

	      // to debug, print values in hashMap
	      Iterator hashIterator = hashMap.keySet().iterator();

	      while(hashIterator.hasNext())
	      {
	      Object tempItemObj = hashIterator.next();
	      Object itemVal = hashMap.get(tempItemObj);
	      logDebugMessage(" ###### XDBRootController.handlEvent(), item name:"+tempItemObj+"with value:"+itemVal+" added to hashMap");
	      }
	      // path is fixed now....
	      String fwdURL = new StringBuffer().append(request.getContextPath()).append("/console").append(getFwdControllerPath()).toString();

        // The upload fields go into the query string first. Then the target, type, objectType and
        // otype values are copied from the current request.
        String forwardURL = ParamUtil.appendParams(
    URLUtil.getURL(fwdURL, hashMap), SEARCH_PG_PARAMS, request);

	       logDebugMessage(" ###### XDBRootController.handleEvent(), forwarding the request to url: "+forwardURL);
	         return new PageForward(forwardURL, true);
	     }
	     else
	     {
	       logDebugMessage(" ######## XDBRootController.handleEvent(), request is not for Multipart.....");
	     }
	      // Only multipart requests are rewritten into a forward. All other requests go to the
	      // normal DBController event handling.
	      return super.handleEvent(pageInfo);
	  }


	  protected void logMessage(String message, Priority logLevel)
	  {
	      // DEBUG messages go through the debug-enabled check. Other levels are logged directly.
	      if (logLevel.equals(Priority.DEBUG)) {
	          logDebugMessage(message);
	      }
	      else {
	          m_logger.log(logLevel, message);
	      }
	  }


	    protected void logException(String msg, Throwable e, Priority logLevel)
	    {
	        // This uses the same routing as logMessage, and the throwable is passed along at every
	        // level.
	        if (logLevel.equals(Priority.DEBUG)) {
	            logDebugMessage(msg, e);
	        }
	        else {
	            m_logger.log(logLevel, msg, e);
	        }
	    }


	    protected void logDebugMessage(String msg)
	    {
	        // The check skips logging when debug is off, but callers have already built the
	        // message string.
	        if (m_logger.isDebugEnabled())
	            m_logger.log(Priority.DEBUG, msg);
	    }


	    protected void logDebugMessage(String msg, Throwable e)
	    {
	        if (m_logger.isDebugEnabled())
	            m_logger.log(Priority.DEBUG, msg,e);
	    }



    /**
     * Abstract method... implemented by subclasses
     * @param pageInfo
     * @param pagePath
     * @param path
     */
    protected abstract void addPageBreadCrumbs(PageInfo pageInfo,
                                   String pagePath, Vector path);

    /**
     * Default implementation of the controller path that handleEvent
     * forwards to; override in the subclass.
     *
     * @return String
     */
    protected String getFwdControllerPath()
    {
	    return "/database/xdb/XDBRoot";
    }

    /**
     * creates this objects
     * @param pageInfo
     * @return
     */
    protected XDBRequestParams getRequestParams(PageInfo pageInfo)
    {
	    // Passing null keeps whatever cancelURL the request carried.
	    return getRequestParams(pageInfo, null);
    }

    /**
     * creates this object
     * @param pageInfo
     * @param cancelURL
     * @return
     */
    protected XDBRequestParams getRequestParams(PageInfo pageInfo, String cancelURL)
    {
	    HttpServletRequest req = pageInfo.getServletRequest() ;
	    String confPageLink = req.getContextPath();

    Hashtable table = new Hashtable();
    Enumeration paramNames = req.getParameterNames() ;

    while( paramNames.hasMoreElements())
    {
        Object paramName = paramNames.nextElement();

        // Matching is by substring against the comma-separated list, not by whole names. Any
        // request parameter whose name appears inside the list is kept. So "name" and "type"
        // match, and so does "o", because it occurs inside "oname".
        if(STORE_PARAMS_LIST.indexOf(paramName.toString()) != -1)
        {
            table.put(paramName, req.getParameter(paramName.toString())) ;
        }
     }

     // A non-null argument replaces any cancelURL that was taken from the request. A null argument
     // keeps the request's value, if there is one.
     if(cancelURL != null)
     {
         table.put("cancelURL", cancelURL);
     }

    XDBRequestParams request = new XDBRequestParams(table, NLSUtil.getClientLocale(req),confPageLink);

    logDebugMessage("XDBRequestParams created is: " + request);
    return request;
    }

    /**
     * checks if the item is a file or not...
     * @param item
     * @return
     */
    protected boolean isFile(MultipartFormItem item)
    {
	    // An item only counts as a file when it has a non-empty file name. An item whose file name
	    // is the empty string is neither a file nor a parameter, so handleEvent drops it.
	    return (item.getFilename() != null) && ( item.getFilename().length() > 0);
    }

    /**
     * checks if the item is a parameter or not...
     * @param item
     * @return
     */
    protected boolean isParameter(MultipartFormItem item)
    {
	    // A null file name marks a plain form field. An empty file name does not, so an empty file
	    // input is not taken as a parameter.
	    return (item.getFilename() == null);
     }


	// following methods added for using Select-Schema lov structure
	 protected String onXDBResourceSelectSchemaEvent(PageInfo pageInfo)
	    {
		  HttpServletRequest req = null;

	       // The cached bean is dropped first, so getSelectSchemaBean always builds a new one with
	       // the current connection and destination.
	       resetSelectSchemaBean(pageInfo);
	       req = pageInfo.getServletRequest();
	       req.setAttribute("selectSchemaBean",getSelectSchemaBean(pageInfo));
	       req.setAttribute("selectSchemaDestination", getSelectSchemaDestination());

	       return "/database/selectSchema";
	    }

	   protected  String onXDBResourceChangeSchemaEvent(PageInfo pageInfo)
	    {
		  HttpServletRequest req = null;

	       // This uses the same reset-then-build order as the select event, so the change event
	       // also gets a fresh bean.
	       resetSelectSchemaBean(pageInfo);
	       req = pageInfo.getServletRequest();
	       req.setAttribute("selectSchemaBean",getSelectSchemaBean(pageInfo));
	       req.setAttribute("selectSchemaDestination", getSelectSchemaDestination());
	       return "/database/selectSchema";
	    }


		/**
		 * Method to set up all the information need for the SelectSchema UI Bean.
		 */
		protected SelectSchemaObject getSelectSchemaBean(PageInfo pageInfo)
		{


		  /* Cached SelectSchema UI bean for later use.  */
		  SelectSchemaObject selectSchemaObject = null;
		// Getting the SelectSchema's UI cache bean. If it is not available,
	    // new object is created.
	    selectSchemaObject = (SelectSchemaObject) getCachedObject(pageInfo, "selectSchemaBean");

	    // If no bean is available, create one and set up the necessary information.
	    if (selectSchemaObject == null)
	    {
	      try
	      {
	        selectSchemaObject = (SelectSchemaObject) AdminObjectFactory.getObjectForCreate(
	                                            "oracle.sysman.emo.adm.SelectSchemaObject");

	        selectSchemaObject.setEMConnection(getEMConnection(pageInfo));
	        selectSchemaObject.setDestination(resolveURLPrefix(pageInfo, "/database/xdb/XDBResource"));
	      }
	      catch (AdminObjectException ex)
	      {
         logException("Exception in creating admin object", ex, Priority.ERROR);
	      }
	    }
	    // If creation failed, selectSchemaObject is still null here. In that case null is cached
	    // and returned, and callers get a null bean.
	    setCachedObject(pageInfo, "selectSchemaBean", selectSchemaObject);
	    return selectSchemaObject;
	   }

	  /**
	   * return the javascript for the SelectSchema LOV
	   *
		   */
	  protected String getSelectSchemaDestination()
	  {
	    // This only works when the opener window has a form named searchPage with a field named
	    // schemaName.
	    String getSchemaDestination = "javascript:lovSelect( window.opener.document.searchPage.schemaName )";
	    return getSchemaDestination;
	  }


	  /**
	   * Method to remove the Select Schema Bean from the cache.
	   * @param pageInfo
	   */
	  protected void resetSelectSchemaBean(PageInfo pageInfo)
	  {
	    removeCachedObject(pageInfo, "selectSchemaBean");
	  }
}
