/*
 * Abstract base controller for the RAC database pages: it routes page events, fills the servlet
 * request with localized message bundles, SVG/GIF chart flags, refresh-interval choices and
 * message boxes, and copies request parameters onto the page bean obtained from getBean.
 * Subclasses provide the page bean and default page, and the inherited hooks in BaseController
 * call onEvent and setRequestAttributes. Credential handling runs in two steps:
 * haveLoginCredentials saves and checks the credentials held by a RacCommonFlowBean, and
 * getLoginErrors builds localized field errors for the empty ones. The instance-customization flow
 * turns the checkboxes of the top-N instances table into a selection list and the list of
 * unselected instances on a RacDB bean. The static Class fields are filled lazily by classForName
 * and are shared by every method that loads a resource bundle.
 */
package oracle.sysman.db.rac;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SVGController;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.creds.DBCredsBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.rac.RacCommonFlowBean;
import oracle.sysman.emo.rac.RacDB;
import oracle.sysman.emo.rac.RacTopNInstsDS;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public abstract class RacBaseController extends BaseController 
{ 
  /**
   * Shared log4j category for every RAC controller; haveLoginCredentials writes its swallowed
   * exceptions here.
   */
  private static Category s_log = Category.getInstance("db.rac");
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException 
  { 
      // Only "customizeInsts" has its own handler; any other event falls through to the default
      // page. A null event throws a NullPointerException here.
      if (event.equals("customizeInsts"))
      {
          
          return onCustomizeInsts(pageInfo);
      }
      return getDefaultPage(pageInfo); 
  } 


  protected void setRequestAttributes(PageInfo pageInfo) 
  {
    super.setRequestAttributes(pageInfo);
    
    HttpServletRequest request = pageInfo.getServletRequest();
    
    // Each bundle's class is loaded once and cached in its static field; only its name is used, so
    // NLSUtil can pick the bundle for the request's locale.
    request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));
    request.setAttribute("racMsgBundle", new BundleDataObject(NLSUtil.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request)));
    request.setAttribute("SDKBundle", new BundleDataObject(NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request)));

     // The two flags are stored as the strings "true"/"false", not Booleans, and always as
     // opposite values so pages can test either one.
     if(!(usingSVG(pageInfo))) {
	    request.setAttribute("svgPluginURL","http://www.adobe.com/svg/viewer/install/main.html");
	    request.setAttribute("notUseSVG","true");
	    request.setAttribute("useSVG","false");
     }
     else{
		request.setAttribute("notUseSVG","false");
		request.setAttribute("useSVG","true");
     }
     // Runs after the SVG flags are stored, so every path through this method ends here.
     SVGController.setShowSVGMsg(pageInfo);
     
      
  }

  // set message in the request, attribute names prefixed with msgBoxName
  public Hashtable setMessage( HttpServletRequest request, String type, String dialogTitle, String msgText, String msgBoxName)
  { 

      // Each call makes a new table with the keys titleText and mainText; with msgBoxName "top"
      // the attributes are "topmessageType" and "topmsgBox", so several message boxes can sit on
      // one page.
      Hashtable testMessage = new Hashtable();
      testMessage.put("titleText",dialogTitle);
      testMessage.put("mainText",msgText);
      request.setAttribute(msgBoxName+"messageType",type);
      request.setAttribute(msgBoxName+"msgBox",testMessage);
      return testMessage;
  }
  
  //set message in the request
  public Hashtable setMessage( HttpServletRequest request, String type, String dialogTitle, String msgText)
  {

      Hashtable testMessage = new Hashtable();
      testMessage.put("titleText",dialogTitle);
      testMessage.put("mainText",msgText);
      request.setAttribute("messageType",type);
      request.setAttribute("msgBox",testMessage);
      return testMessage;
  }

  //  setMessage in session
  public Hashtable setMessage( HttpSession session, String type, String dialogTitle, String msgText)
  {

      // Stored in the session rather than the request, so the message outlives a redirect until
      // resetMessage clears it.
      Hashtable testMessage = new Hashtable();
      testMessage.put("titleText",dialogTitle);
      testMessage.put("mainText",msgText);
      session.setAttribute("messageType",type);
      session.setAttribute("msgBox",testMessage);
      return testMessage;
  }

  // reset the session messages
  public void resetMessage(HttpSession session, String type, String dialogTitle, String msgText)
  {
      // Clears the same two session keys that the session overload of setMessage sets: the type
      // becomes an empty string and the box becomes null.
      session.setAttribute("messageType","");
      session.setAttribute("msgBox",null);
  }



  protected Hashtable onSubmitForm(PageInfo pageInfo) 
  { 
      Object bean = getBean(pageInfo); 

      // Returning null here, unlike an empty table, tells the caller that there was no bean to
      // fill, not that there were no errors.
      if (bean == null) 
          return null; 

      HttpServletRequest request = pageInfo.getServletRequest(); 

      Hashtable errors = new Hashtable(); 
      // Conversion failures are collected into errors instead of being thrown, so an empty table
      // means every property was set.
      BeanUtils.setPropertiesFromRequest(bean, request, errors); 

       
      return errors;  
  } 

  protected Hashtable onSubmitForm(PageInfo pageInfo, Vector propertyNames) 
  { 
      Object bean = getBean(pageInfo); 

      if (bean == null) 
          return null; 

      HttpServletRequest request = pageInfo.getServletRequest(); 

      Hashtable errors = new Hashtable(); 
      // A null list binds all request properties; otherwise only the named properties are bound.
      if (propertyNames != null) 
        BeanUtils.setPropertiesFromRequest(bean, request, errors, propertyNames);  
      else 
          BeanUtils.setPropertiesFromRequest(bean, request, errors);  

      return errors;  
  } 
  
  protected boolean checkSessionTimeout(PageInfo pageInfo){
    boolean ret = false;
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    // Compares the time since the session was last accessed with the cache expiration limit; when
    // it is exceeded the page forward is replaced by the session-timeout page and true is
    // returned, so callers should stop their normal handling.
    if( System.currentTimeMillis() - session.getLastAccessedTime()>BaseController.CACHE_EXPIRATION_TIME){
	   PageForward mainPageFwd = new PageForward(request.getContextPath()+"/console/database/sessionTimeout",true);
       setPageForward(pageInfo,mainPageFwd);
	   ret = true;
	}
   return ret;
  }

  protected String onChangeRefreshChoice(PageInfo pageInfo) throws ServletException, IOException
  {
      String choice;
      HttpServletRequest request = pageInfo.getServletRequest();
      choice = request.getParameter("refreshChoice");
      // refreshChoice follows the parameter and defaults to 15 when it is missing; manualSelected
      // is false just for -1.
      if(choice==null){
					// The choice is stored as the string "15", while manualSelected is set to
					// true.
					request.setAttribute("refreshChoice","15");
					request.setAttribute("manualSelected",new Boolean(true));
      }
      else{

          request.setAttribute("refreshChoice",choice);
          request.setAttribute("manualSelected",choice.equals("-1")?new Boolean(false):new Boolean(true));
      }
      return getDefaultPage(pageInfo);
  }
  // User defined manOption, default is false
  protected void setRefreshRequest(HttpServletRequest request, String defaultChoice){
       setRefreshRequest(request,defaultChoice,false);
  }
  
  /**
   * A present parameter is copied unchanged to all three refreshChoice attributes. Here "-1" sets
   * manualSelected to true, the reverse of onChangeRefreshChoice. A missing parameter, or the
   * literal text "null", falls back to "-1" when manOption is set and to defaultChoice otherwise,
   * with manualSelected equal to manOption.
   */
  protected void setRefreshRequest(HttpServletRequest request, String defaultChoice, boolean manOption){
      String choice;
      boolean manualChoice;

      choice = request.getParameter("refreshChoice");
      if(choice!=null && !choice.equals("null")){
          request.setAttribute("refreshChoice",choice);
          request.setAttribute("refreshChoiceGIF",choice);
		  request.setAttribute("refreshChoiceSVG",choice);
          manualChoice = choice.equals("-1")?true:false;
          request.setAttribute("manualSelected",manualChoice?new Boolean(true):new Boolean(false));
      }
      else{
          if(manOption){
            request.setAttribute("refreshChoice", "-1");
            request.setAttribute("refreshChoiceGIF", "-1");
            request.setAttribute("refreshChoiceSVG", "-1");
          }
          else{
			request.setAttribute("refreshChoice", defaultChoice);
			request.setAttribute("refreshChoiceGIF", defaultChoice);
			request.setAttribute("refreshChoiceSVG", defaultChoice);
          }
          
          request.setAttribute("manualSelected",new Boolean(manOption));

      }

  }
  /**
   * Reads the symbolic choice codes instead of raw seconds: "RT_60" gives "60", "RT_15" gives
   * "15", and any other value gives "-1". Only "RT_MAN" sets manualSelected, so an unknown code
   * such as "RT_5" yields "-1" with manualSelected false.
   */
  protected void setRefreshRequest(PageInfo pageInfo){
      String choice;
      String refresh;
      boolean manualChoice;
      HttpServletRequest request = pageInfo.getServletRequest();
      choice = request.getParameter("refreshChoice");
      if(choice!=null && !choice.equals("null")){
          if (choice.equals("RT_15"))		// default
           refresh = "15";
          else if (choice.equals("RT_60"))
           refresh = "60";
          else
           refresh = "-1";
          request.setAttribute("refreshChoiceSVG",refresh);
          request.setAttribute("refreshChoiceGIF",refresh);
          request.setAttribute("refreshChoiceSelected",choice);
          manualChoice = choice.equals("RT_MAN")?true:false;
          request.setAttribute("manualSelected",manualChoice?new Boolean(true):new Boolean(false));
      }
      else{
		  // With no parameter the page shows the 15-second choice, stored both as seconds and as
		  // its code.
		  request.setAttribute("refreshChoiceSVG","15");
          request.setAttribute("refreshChoiceGIF","15");
		  request.setAttribute("refreshChoiceSelected","RT_15");
		  request.setAttribute("manualSelected",new Boolean(false));
      }

  }

  /**
   * The bean name also serves as the cache key, so resetBean and getShareableCompartmentKey
   * address the same cached entry unless a subclass overrides this.
   */
  protected String getCacheName(PageInfo pageInfo){
   return getDefaultBeanName(pageInfo);
  }

  protected void resetBean(PageInfo pageInfo){
   // Storing null under the cache name removes the cached bean, so the next getBean has to build a
   // new one.
   setCachedObject(pageInfo, getCacheName(pageInfo), null);
  }

  protected EMConnection getRepConnection(PageInfo pageInfo){
   return RacTargetUtil.getRepConnection(pageInfo);
  }
    // key built from the target and type request parameters and the cache name
    protected String getShareableCompartmentKey(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

		String target         = request.getParameter("target");
		if (target ==null ) target = "defaultTarget";
		String type           = request.getParameter("type");  
		if (type == null)   type = "defaultType";   
        
        // Example: target "db1", no type parameter and cache name "RacBean" give
        // "compartment@@db1@@defaultType@@RacBean".
        return "compartment@@" + target + "@@" + type + "@@" + getCacheName(pageInfo);
    }

  protected String loadCredsPage(PageInfo pageInfo, String destination, String pageHeader, String pageDesc, 
                                 String cancelEvent, String okEvent, 
                     boolean showSingleInstURL, String singleInstURL,
                     boolean needDBCredentials) 
  {
      // Only request attributes are set here; the caller must forward to the returned path for the
      // credentials page to read them.
      String forwardPage = "/rac/credentials";
  
      HttpServletRequest svlet = pageInfo.getServletRequest();
     
          svlet.setAttribute("credsDest", destination); 
      svlet.setAttribute("credsPageHeader", pageHeader); 
      svlet.setAttribute("credsPageDesc", pageDesc); 
      svlet.setAttribute("credsCancelEvent", cancelEvent);
      svlet.setAttribute("credsOKEvent",okEvent);
      
      // The single-instance URL is stored only when it is shown; otherwise the attribute is left
      // unset.
      if (showSingleInstURL){
          svlet.setAttribute("showSingleInstURL", "true");
          svlet.setAttribute("singleInstURL", singleInstURL);
      } else {
        svlet.setAttribute("showSingleInstURL", "false");
      }

      if (needDBCredentials){
          svlet.setAttribute("needDBCredentials", "true");
      } else {
          svlet.setAttribute("needDBCredentials", "false");
      }

      return forwardPage;
  }

  protected void setCredsBeanInRequest(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      
      // The page bean must be a RacCommonFlowBean, or this cast throws; binding errors go into a
      // throwaway table and are ignored.
      RacCommonFlowBean bean = (RacCommonFlowBean)getBean(pageInfo);
      DBCredsBean credsBean = bean.getDBCredsBean();

      
      if (credsBean != null) 
      {
          BeanUtils.setPropertiesFromRequest(credsBean, request, new Hashtable()); 
      }
  }

  
  //check whether login Credentials are entered or not.
  protected boolean haveLoginCredentials(PageInfo pageInfo) 
  {
      return haveLoginCredentials(pageInfo, true);
  }

  /**
   * With forDB false only the OS user name and password are required.
   */
  protected boolean haveLoginCredentials(PageInfo pageInfo, boolean forDB) 
  {
    RacCommonFlowBean bean = (RacCommonFlowBean)getBean(pageInfo);
	try{
		bean.setPageInfo(pageInfo);
		// A failure while saving is logged and swallowed, so the check below still runs on
		// whatever values the bean holds.
		bean.saveCreds();
	}
	catch(Exception e){
		RacTargetUtil.logStackTrace(s_log,"ERROR in RacBaseController.haveLoginCredentials(): "+e.toString(),e);	
	}
    // Null is tested first so that the equals calls on the following line cannot throw.
    if(bean.getOsUserName()==null || bean.getOsUserPassword()==null ||
      (forDB && (bean.getDbUserName()==null || bean.getDbUserPassword()==null)))
      return false; 
    if(bean.getOsUserName().equals("") || bean.getOsUserPassword().equals("") ||
       (forDB && (bean.getDbUserName().equals("") || bean.getDbUserPassword().equals(""))))
      return false;
      
    return true;
  }

  // get the Errors if some credentials are not entered.
  protected Hashtable getLoginErrors(PageInfo pageInfo)
  {
    return getLoginErrors(pageInfo, true);
  }

  /**
   * Only empty strings are flagged; a null field produces no entry, so an empty table can still go
   * with haveLoginCredentials returning false. Each key is the localized field label and each
   * value is the shared ERROR_EMPTY text.
   */
  protected Hashtable getLoginErrors(PageInfo pageInfo, boolean forDB)
  {
     Hashtable errors = null;
	 RacCommonFlowBean bean = (RacCommonFlowBean)getBean(pageInfo);
	 errors = new Hashtable();
	 HttpServletRequest svlet = pageInfo.getServletRequest();
	 ResourceBundle rb = ResourceBundle.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), svlet.getLocale());
	 String errorText = rb.getString("ERROR_EMPTY");
	 if(bean.getOsUserName()!=null && bean.getOsUserName().equals(""))
	  errors.put(rb.getString("OS_USER_NAME"),errorText);
	
	 if(bean.getOsUserPassword()!=null && bean.getOsUserPassword().equals(""))
      errors.put(rb.getString("OS_USER_PASS"),errorText);

     if (forDB)
     {
        if(bean.getDbUserName()!=null && bean.getDbUserName().equals(""))
        errors.put(rb.getString("DB_USER_NAME"),errorText);
       
         if(bean.getDbUserPassword()!=null && bean.getDbUserPassword().equals(""))
           errors.put(rb.getString("DB_USER_PASS"),errorText);
     }
	
     return errors;
  }
    /////////////////  CUSTOMIZE INSTANCES ////////////////////////////////////////////////////
protected void setDefaultTopChart(RacDB bean, int maxSel){
		// Example: maxSel 4 and 6 rows mark rows 0 to 3 as selected and put the first column of
		// rows 4 and 5 into availInsts. The selection list always has one entry per row.
		RacTopNInstsDS summaryDS = bean.getRacTopNInstsDS();
		java.util.ArrayList selectList = new java.util.ArrayList();
		Vector availInsts = new Vector();
		for(int i=0; i<summaryDS.getRowCount(); i++){
           HashMap temp = new HashMap();
		   if(i<maxSel){
              temp.put("selected", new Boolean(true));
		   }
           else{
              temp.put("selected", new Boolean(false));
              availInsts.add((summaryDS.getDataAt(i, 0)));
		   }
           selectList.add(temp);
	    }
        bean.setSelection(selectList);
	    bean.setAvailInsts(availInsts);
	}          
       
protected String onCustomizeInsts(PageInfo pageInfo) 
  {
      //get the values of presentation table as set at UI and
      //set the RacTopNInstsDS rows as selected/unselected
      //accordingly.
     String forwardPage = ""; 
     HttpServletRequest svlet = pageInfo.getServletRequest();
     ResourceBundle rb = null;
     String pageMsg="", messageType="";
     svlet.getParameter("drillDown");
     int count=0;
     RacDB bean = (RacDB)getBean(pageInfo);
     // The table length parameter is required: a missing or non-numeric value makes parseInt throw
     // a NumberFormatException.
     int length = Integer.parseInt(svlet.getParameter("racTopNInstsDS:length"));
     int maxInst = 4;
     java.util.ArrayList selectList = new java.util.ArrayList();
     Vector availInsts = new Vector();
     RacTopNInstsDS summaryDS = bean.getRacTopNInstsDS();
     // The posted length is capped at the data source's row count, so getDataAt is never asked for
     // a row past the end.
     if (length > summaryDS.getRowCount())
        length = summaryDS.getRowCount();
     for(int i=0; i<length; i++){
           String temp = svlet.getParameter("racTopNInstsDS:selected:"+i);
           HashMap selMap = new HashMap(); //stores selected field for the DS

           // An unchecked checkbox is not posted, so a null parameter means the row is unselected,
           // and its first column is added to the available instances.
           if(temp!=null){
		      selMap.put("selected", new Boolean(true));
              count++;
           }
           else{
              selMap.put("selected", new Boolean(false));
              availInsts.add(summaryDS.getDataAt(i, 0));
           }
           selectList.add(selMap);
    }

    String maxInstStr = svlet.getParameter("instNum");
    // The limit comes from instNum when it is posted, otherwise the default of 4.
    if(maxInstStr!=null){
       maxInst = Integer.valueOf(maxInstStr);
	}
    //0 instances are selected, issue a 
    //warning.
    if(count==0){
      svlet.setAttribute("showWarning","true");
      rb = NLSUtil.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), svlet);
      messageType = "warning";
      pageMsg = rb.getString("NO_SELECTION_WARNING_TEXT");  
      svlet.setAttribute("msgBox",setMessage(svlet,messageType,rb.getString("SCALABILITY_WARNING_TITLE"),pageMsg));
	  forwardPage = getDefaultPage(pageInfo);
    }
        
    //More than maxInst are selected, issue a 
    //warning.
    else if(count> maxInst){
       svlet.setAttribute("showWarning","true");
       rb = NLSUtil.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), svlet);
       messageType = "warning";
       pageMsg = java.text.MessageFormat.format(rb.getString("SCALABILITY_WARNING_TEXT"), new Object[]{new Integer(maxInst)});  
       svlet.setAttribute("msgBox",setMessage(svlet,messageType,rb.getString("SCALABILITY_WARNING_TITLE"),pageMsg));
       forwardPage = getDefaultPage(pageInfo); 
	}
    //Between 1 and max inst, allow user to 
     //continue.
     else{
        svlet.setAttribute("showWarning","false");
		// The bean is updated only when between 1 and maxInst rows are checked.
		bean.setAvailInsts(availInsts);
        bean.setSelection(selectList);
		
		String instURL = bean.getCustomizeCancelUrl();
		// When the bean has a return URL, a page forward to it is set; the default page name is
		// still returned.
		if (instURL != null)
		{
			PageForward pageForward = new PageForward(instURL,true);
			setPageForward(pageInfo,pageForward); 
        }
  	    forwardPage = getDefaultPage(pageInfo);
  	 }
   	 return forwardPage;
  }

  static Class dbMsgClass;
  static Class racCommonMsgClass;
  static Class sdkUiMsgClass;

  /**
   * Wraps Class.forName so the bundle-class lookups can run inside expressions; a class that
   * cannot be found becomes a NoClassDefFoundError, an unchecked error, instead of a checked
   * exception.
   */
  static Class classForName(String name)
  {
      try
      {
          return Class.forName(name);
      }
      catch(ClassNotFoundException e)
      {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
