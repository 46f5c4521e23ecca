/*
 * Adapts the single-instance top sessions controller to a RAC cluster database through a
 * TopSessionDS bean. Each request picks the 10i or older sessions page from the bean's version and
 * publishes refresh, consumer navigation, customize-cancel and refresh URLs. Actions on a selected
 * session first map the selected row to an instance target name, built from the cluster database
 * name plus "_[INST]" plus the instance name. Reload and save-customize both go through onDoLoad,
 * which refreshes the bean with its own connection before delegating to the base class. The bean
 * is cached under a name prefixed with "RAC".
 */
package oracle.sysman.db.rac;

import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.inst.TopSessionsController;
import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.rac.perform.TopSessionDS;

import org.apache.log4j.Category;

public class RacTopSessionsController extends TopSessionsController
{
  private static Category s_log = Category.getInstance("db.rac");
  /**
   * Filled on first use by classForName and reused afterwards.
   */
  static Class topSessionDsClass;
  
  /**
   * Needs a resolvable bean, since the page choice depends on the bean's version check.
   */
  public String getDefaultPage(PageInfo pageInfo)
  {  if ( getRacTopSessionsBean(pageInfo).isVersion10iOrHigher() )
       return "/database/instance/session/topSessions10i"; 
     else 
       return "/database/instance/session/topSessions";
  }
 
  public Class getBeanClass(PageInfo pageInfo)
    { return (topSessionDsClass ==null)? (topSessionDsClass=classForName("oracle.sysman.emo.rac.perform.TopSessionDS")) :topSessionDsClass;
  }

  public String getDefaultBeanName(PageInfo pageInfo)
  {
    return "topSessionsBean";
  }

  /**
   * Reads the bean via super.getBean and casts it to TopSessionDS.
   */
  protected TopSessionDS getRacTopSessionsBean(PageInfo pageInfo)
  {
    return (TopSessionDS)super.getBean(pageInfo);
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    // Creates a session if absent because cancelURL is stored there at the end of this method.
    HttpSession session = request.getSession(true);
    
    try {
	  request.setAttribute("dataSourceBean",getRacTopSessionsBean(pageInfo));
      
	// Handle the refresh icon
      String refreshChoice = request.getParameter("refreshChoice");
      String currContext  = request.getContextPath();
      String target       = request.getParameter("target");
      String targetType   = request.getParameter("type");

      // Without a parameter the bean's manual flag maps to "-1" (manual) or "15". With one, only
      // "-1" turns manual on, so "30" clears it and a later request without the parameter shows
      // "15", not "30".
      if (refreshChoice==null)
	{
	  request.setAttribute("refreshChoice",
			       (getRacTopSessionsBean(pageInfo).getManualRefresh() ? "-1" : "15"));
	} else {
	  request.setAttribute("refreshChoice", refreshChoice);
	  getRacTopSessionsBean(pageInfo).setManualRefresh(refreshChoice.equals("-1"));
	}

      // Handle the consumer Nav links
      TopSessionDS racTopSessionDS = getRacTopSessionsBean(pageInfo);
      // setPageInfo is called before the null check on the next line. The consumer navigation URLs
      // are published only for 10i or higher.
      racTopSessionDS.setPageInfo(pageInfo);
      if (racTopSessionDS != null &&  racTopSessionDS.isVersion10iOrHigher())  {
	request.setAttribute("overviewDest",
			     RacLinkingUtil.getTopConsumersOverviewURL(currContext, 
								       "doLoad",
								       target,
								       targetType,
								       refreshChoice));
	// Indexes 0 to 3 select the services, SM, SMA and clients consumer pages.
	request.setAttribute("topServicesDest",
			     RacLinkingUtil.getTopConsumerURL(0, 
							      currContext,
							      "doLoad",
							      target,
							      targetType,
							      refreshChoice));
	
	request.setAttribute("topSMDest",
			     RacLinkingUtil.getTopConsumerURL(1, 
							      currContext,
							      "doLoad",
							      target,
							      targetType,
							      refreshChoice));
	
	request.setAttribute("topSMADest",
			     RacLinkingUtil.getTopConsumerURL(2, 
							      currContext,
							      "doLoad",
							      target,
							      targetType,
							      refreshChoice));
	
	request.setAttribute("topClientsDest",
			     RacLinkingUtil.getTopConsumerURL(3, 
							      currContext,
							      "doLoad",
							      target,
							      targetType,
							      refreshChoice));
	
	request.setAttribute("topSessionsDest",
			     RacLinkingUtil.getTopSessionsURL(currContext,
							      "doLoad",
							      target,
							      targetType));
	
      }
    }
    catch (Exception e) {
      // The exception is dropped after an info message, and the attributes below are still set
      // because they sit outside the try.
      s_log.info("Can't set request attributes");
    }

    request.setAttribute("cancelCustomizeDest", getCancelCustomizeDest(pageInfo));
    request.setAttribute("refreshDest", getRefreshDest(pageInfo));
    request.setAttribute("showSql","false");
    request.setAttribute("backToRac", "true");
    // The cancel URL kept in the session is the same reload URL published as refreshDest.
    session.setAttribute("cancelURL",getRefreshDest(pageInfo));
    
  }

  /**
   * A reload performs the same refresh and load as doLoad.
   */
  protected String onReload(PageInfo pageInfo)
  { return onDoLoad(pageInfo);
  }  

  /**
   * Refresh errors are swallowed so super.onDoLoad always runs, even when the bean could not be
   * refreshed.
   */
  protected String onDoLoad(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    try {
      getRacTopSessionsBean(pageInfo).refresh(getRacTopSessionsBean(pageInfo).getConnection());
    } catch (Exception e) 
      {}
    return super.onDoLoad(pageInfo);
  }
  
  /**
   * A missing parameter leaves the selected index unchanged; a non-numeric one throws
   * NumberFormatException to the caller.
   */
  protected void updateSelectedIndex(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String selectedIndexStr = request.getParameter("twoDUIDataSource:selected");
    if (selectedIndexStr != null)
    {
      int selectedIndex = Integer.parseInt(selectedIndexStr);
      getRacTopSessionsBean(pageInfo).setSelectedIndex(selectedIndex);
    }
  }
  
  /**
   * For cluster database "racdb" and selected instance "racdb1" the lookup key is
   * "racdb_[INST]racdb1".
   */
  protected String getSelectedTargetName(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    TopSessionDS rs = getRacTopSessionsBean(pageInfo);
    return  RacTargetUtil.getRacInstTargetName(pageInfo,
            // instance target key: cluster database name + "_[INST]" + instance name
	    rs.getTargetName()+"_[INST]"+rs.getSelectedInstName(), 
	    "oracle_database");
  }

  /**
   * Selected rows always resolve to single-instance database targets.
   */
  protected String getSelectedTargetType(PageInfo pageInfo)
  {
    return "oracle_database";
  }

  /**
   * Points the kill-session action at the single-instance topSessions page with event killSession,
   * the resolved instance target and the selected row's SID and serial number; the other
   * attributes fill the confirmation page.
   */
  protected void setKillSessAttributes (PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    TopSessionDS rs  = getRacTopSessionsBean(pageInfo);
    String target = RacTargetUtil.getRacInstTargetName(pageInfo,
            // instance target key: cluster database name + "_[INST]" + instance name
	    rs.getTargetName()+"_[INST]"+rs.getSelectedInstName(), 
	    "oracle_database");

    String type = "oracle_database";
    
    request.setAttribute("killSessDest", "/em/console/database/instance/topSessions?event=killSession&target="+target+"&type="+type+"&SID="+rs.getSelectedSID()+"&serialNum="+rs.getSelectedSerialNumber());
    request.setAttribute("target", target);
    request.setAttribute("type", type);
    request.setAttribute("killSessionCancelURL", rs.getKillSessionCancelURL());
    request.setAttribute("killSessSID",rs.getSelectedSID());
    request.setAttribute("killSessSerialNum",rs.getSelectedSerialNumber());
    request.setAttribute("killSessDBUser",rs.getSelectedDBUser());
    request.setAttribute("killSessProgram",rs.getSelectedProgram());
    request.setAttribute("confirmationIcon", getImagePath(pageInfo, "images/confirmation.gif"));
    request.setAttribute("killSessMode", rs.getKillSessMode());
  }

  /**
   * Selection is updated first so the SID, serial number and instance come from the row the user
   * picked. Navigation happens through the page forward, so null is returned.
   */
  protected String onViewDetail(PageInfo pageInfo)
  {
    updateSelectedIndex(pageInfo);
    TopSessionDS rs = getRacTopSessionsBean(pageInfo);
    HttpServletRequest req = pageInfo.getServletRequest();
    String contextPath = req.getContextPath();
    String targetType  = "oracle_database";

    String target = "";
    target = RacTargetUtil.getRacInstTargetName(pageInfo,
            // instance target key: cluster database name + "_[INST]" + instance name
	    rs.getTargetName()+"_[INST]"+rs.getSelectedInstName(), 
	    "oracle_database");


    String backURL     = LinkingUtil.getSessionDetailsURL(contextPath, "/console/database/instance/sessionDetails", "doLoad",
                                      target, targetType, rs.getSelectedSID(), rs.getSelectedSerialNumber(), "topSessions", "1");
    PageForward pageForward = new PageForward(backURL, true);
    setPageForward(pageInfo, pageForward);
    return null;
  }

  protected String onCustomize(PageInfo pageInfo)
  {
    return getCustomizePage();
  }

  /**
   * Stores the chosen category and stays on the customize page.
   */
  protected String onChangeStatCategory(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String selectedCategory = request.getParameter("categoryChoice");
    getRacTopSessionsBean(pageInfo).setSelectedStatCategory(selectedCategory);
    return getCustomizePage();
  }
  
  /**
   * Rows are parsed only when topNChoice is "topN", e.g. "topN" with rows "10" calls setRows(10);
   * a null topNChoice throws NullPointerException. The page then reloads with the new sort
   * settings.
   */
  protected String onSaveCustomize(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String stat = request.getParameter("statChoice");
    String topNOptionStr = request.getParameter("topNChoice");
    String topNRowsStr = request.getParameter("rows");
    TopSessionDS rs = getRacTopSessionsBean(pageInfo);
    rs.setSelectedSortStat(stat);
    rs.setTopNChoice(topNOptionStr);
    if (topNOptionStr.equals("topN"))
      rs.setRows(Integer.parseInt(topNRowsStr));
    return onDoLoad(pageInfo);
  }
  
  /**
   * Leaves the bean unchanged and returns to the sessions page.
   */
  protected String onCancelCustomize(PageInfo pageInfo)
  {
    return getDefaultPage(pageInfo);
  }
  
  /**
   * The version decides whether the breadcrumb treats sessions as a consumer view; both builders
   * start at level 2.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector links = new Vector();
    
    if (getRacTopSessionsBean(pageInfo).isVersion10iOrHigher()) {
      RacLinkFactory.addRACSessionAsConsumerTargetLinks(pageInfo, links, 2);
    } else {
      RacLinkFactory.addRACSessionTargetLinks(pageInfo, links, 2);
    }

    Link[] racLinks = new Link[links.size()];
    links.copyInto(racLinks);
    return racLinks;
  }

  /**
   * Yields "RACtopSessionsBean".
   */
  protected String getCacheName(PageInfo pageInfo) {
    return "RAC"+getDefaultBeanName(pageInfo);
  }
    
  /**
   * Hashtable rejects null values, so target and type are added only when the bean has them; the
   * URL fires cancelCustomize on the RAC sessions page.
   */
  private String getCancelCustomizeDest(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    TopSessionDS ds = getRacTopSessionsBean(pageInfo);
    Hashtable parms     = new Hashtable();
    if (ds!= null && ds.getTargetName() != null)
      parms.put("target", ds.getTargetName());
    if (ds!= null && ds.getTargetType() != null)
      parms.put("type", ds.getTargetType());
    parms.put("event","cancelCustomize");
    return URLUtil.getURL(request.getContextPath()+"/console/rac/racTopSessions", parms);
  }

  /**
   * Builds the same base URL with event reload and carries an incoming refreshChoice so the chosen
   * refresh mode survives the round trip.
   */
  private String getRefreshDest(PageInfo pageInfo) {
   HttpServletRequest request = pageInfo.getServletRequest();
   TopSessionDS ds = getRacTopSessionsBean(pageInfo);
   Hashtable parms     = new Hashtable();
   if (ds!= null && ds.getTargetName() != null)
    parms.put("target", ds.getTargetName());
   if (ds!= null && ds.getTargetType() != null)
    parms.put("type", ds.getTargetType());
   parms.put("event","reload");

   String refreshChoice = request.getParameter( "refreshChoice" );
   if ( refreshChoice != null ) 
    parms.put("refreshChoice",refreshChoice);
   
   return URLUtil.getURL(request.getContextPath()+"/console/rac/racTopSessions", parms);
  }
  
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError so the lazy Class lookup can be used
   * inside an expression.
   */
  static Class classForName (String className)
  { try        { return Class.forName(className); }
    catch (ClassNotFoundException e)
    { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
