/*
 * Serves the rules and recommended-settings report pages. The page is chosen from the rulesType
 * and rule request parameters. The controller builds either a RulesBean, cached per target and
 * rules type, or a RuleGroupBean, kept in the HTTP session when only a rule is named.
 * setRequestAttributes puts that bean, the RulesMsg bundle and a refresh image path on the
 * request. getNavigatorPath builds different breadcrumbs for rule-group pages and
 * configuration-advice pages, with RAC variants. The setSession event caches target and type, then
 * forwards to the rulesGeneral page with them.
 */
package oracle.sysman.db.rprt.rules;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.rac.RacLinkFactory;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rprt.search.SearchConfigUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class RulesController
  extends DBController implements RulesConstants
{

  /**
   * A Logger used to log messages for this class.
   */
   private static Category s_log =
   Category.
      getInstance("oracle.sysman.db.rprt.rules.RulesController");
    
  /**
   * Maps a rulesType value to a help topic; rulesGeneral is the only key, so any other value gives
   * no topic.
   */
  private static HashMap s_helpMap = new HashMap();

  static
  {
    s_helpMap.put("rulesGeneral", "invrecommended_settings_page");
  }

  public RulesController()
  {
    super();
  }

  /**
   * Returning null means this controller issues no login forward itself, replacing the base class
   * check.
   */
  protected PageForward redirectIfNotLoggedIn(PageInfo pageInfo) 
    throws ServletException, IOException
  {
    return null;
  }

  protected String getNewPage(PageInfo pageInfo)
  {
    return getDefaultPage(pageInfo);
  }

  /**
   * Example: with no rulesType and rule=r1 the result is the ruleGroup page; with neither it is
   * null. A rulesType that still differs from rulesGeneral after trimReqParam also gives null, as
   * does a null pageInfo.
   */
  protected String getDefaultPage(PageInfo pageInfo)
  {
    if (pageInfo != null)
    {
      HttpServletRequest httpreq = pageInfo.getServletRequest();
      // Source is unused
      String fid = httpreq.getParameter("rulesType");
      String source = httpreq.getParameter("target");
      String ruleName = httpreq.getParameter("rule");
      if (fid == null)
      {
        if(ruleName != null)
        {
          return "database/reports/rules/ruleGroup";
        }
        else
        {
          return null;
        }
      }
      // trimReqParam runs before the comparison, so only the normalised parameter has to match
      // rulesGeneral.
      fid = SearchConfigUtil.trimReqParam(fid);
      if(fid.equals("rulesGeneral"))
      {
        return "database/reports/rules/rulesGeneral";
      }
    }
    return null;
  }

  /**
   * Looks up the raw rulesType parameter. A missing parameter looks up null, which HashMap answers
   * with null, so no topic is returned.
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    if(s_helpMap != null && !s_helpMap.isEmpty())
    {
      return (String)s_helpMap.get((String)getHelpKey(pageInfo));
    }
    return null;    
  }

  /**
   * pageInfo must not be null; only the request is checked.
   */
  protected Object getHelpKey(PageInfo pageInfo)
  {
    HttpServletRequest httpreq = pageInfo.getServletRequest();
    if( httpreq != null )
      return (httpreq.getParameter("rulesType"));
    
    return null;
  }

  /**
   * With target and rulesType present, reuses or builds a RulesBean. Otherwise it falls back to
   * the session-held group bean when a rule is named. As a side effect it sets either an errors or
   * an info attribute on the request.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest httpreq = pageInfo.getServletRequest();
    String fid = httpreq.getParameter("rulesType");

    String source = httpreq.getParameter("target");
    String ruleName = httpreq.getParameter("rule");
    String targetType = httpreq.getParameter("type");
    // String concatenation turns a missing parameter into "null". For example, target=db1 and
    // rulesType=rulesGeneral gives the key db1rulesGeneralrulesBean.
    RulesBean bean = (RulesBean)getCachedObject(pageInfo, source+fid+"rulesBean");

    if(fid == null || source == null)
    {
      return (ruleName != null) ? getGroupBean(pageInfo) : null;
    }


    // This table is filled only by a newly built bean's data source, so for a cached bean it stays
    // empty and only the row-count check applies.
    Hashtable errors = new Hashtable();

    if(bean == null)
    {
      String trimfid = SearchConfigUtil.trimReqParam(fid);

      String trimsrc = SearchConfigUtil.trimReqParam(source);
      
      //Create the bean
      bean = new RulesBean(trimfid, trimsrc);

      // Set the target type only when one is given
      if( targetType != null && targetType.length() > 0)
        bean.setTargetType(targetType);
      
      // The repository connection, console path, locale and context path come from this request
      // and stay with the cached bean for later requests.
      bean.setRepConnection(SearchConfigUtil.getRepConnection(pageInfo));
      bean.setConsolePath(SearchConfigUtil.getConsolePath(pageInfo));
      bean.setBeanLocale(httpreq.getLocale());
      bean.setContextPath(httpreq.getContextPath());

      bean.setRulesUIDataSource(errors);
      
      // Last-collected configuration data is shown only when the servlet context runs in
      // enterprise mode.
      if(EMServletUtil.isEnterpriseMode(pageInfo.getServletContext()) )
      {
        bean.setShowLastConfigData(true);
      }
      else
      {
        bean.setShowLastConfigData(false);
      }
      // Stored under the trimmed target and type, while the lookup above and resetBean use the raw
      // parameters.
      setCachedObject( pageInfo, trimsrc+trimfid+"rulesBean", bean);
    }

    if(errors != null && !errors.isEmpty())
    {
      httpreq.setAttribute("errors", errors);
    }
    else if(((RulesDataSource)bean.getRulesTable().getTwoDDataSource()).getRowCount() <= 0)
    {
      // An empty rules table with no errors yields a localized title and message under the info
      // attribute instead of an empty table.
      Hashtable infos= new Hashtable();
      ResourceBundle rb =
        NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.rprt.RulesMsg").getName(), httpreq);
      infos.put("titleText", rb.getString("CONFIG_SETTINGS_STATUS"));
      infos.put("mainText",  rb.getString("NO_RECOMMENDED_SETTINGS"));
      httpreq.setAttribute("info",infos);
    }

    return bean;
  }

  /**
   * Builds the same raw-parameter key as the lookup in getBean and drops that cached bean, so the
   * next getBean call rebuilds it.
   */
  protected void resetBean (PageInfo pageInfo)
  {
    HttpServletRequest httpreq = pageInfo.getServletRequest();
    String fid = httpreq.getParameter("rulesType");

    String source = httpreq.getParameter("target");

    removeCachedObject(pageInfo, source+fid+"rulesBean");
  }
  
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
  	
    ServletContext servletcontext = pageInfo.getServletContext();
    HttpServletRequest httpreq = pageInfo.getServletRequest();
    Vector v = new Vector();
    // A rule parameter marks a rule-group page. Its breadcrumb is the database or RAC tabs, then a
    // database-group link, then a plain "rule" entry.
    if(httpreq.getParameter("rule") != null)
    {
      Link link1 = new Link();
      link1.setName(pageInfo.getPath());
      //
      // Adding Database/Cluster Database/RAC Cluster Database Node Tabs/Links
      if(RacTargetUtil.isLaunchedFromRac(servletcontext, httpreq))
      {
        // RAC launches take their links from RacLinkFactory, so link1 is only used by the non-RAC
        // branch.
        RacLinkFactory.addRACTargetLinks(servletcontext, httpreq,v, 1);
      }
      else if (RacTargetUtil.isLaunchedFromRacInstance(servletcontext, httpreq))
      {
        RacLinkFactory.addCompositeLinks(servletcontext, httpreq, v, 1);
      }
      else {
        DBMonitoringLinkFactory.addTabsInfo(pageInfo.getServletContext(), pageInfo.getServletRequest(), link1, v);
      }
  
      ResourceBundle rb = ResourceBundle.getBundle
        (classForName("oracle.sysman.db.rsc.rprt.RulesMsg").getName(), httpreq.getLocale());

      // Query parameters are merged after page properties, so on a shared key the query value wins
      // in the group URL.
      HashMap hmap = new HashMap();
      Map props = pageInfo.getProperties();
      Map queryParams = pageInfo.getQueryParams();
      if (props != null)
        hmap.putAll(props);
      if (queryParams != null)
        hmap.putAll(queryParams);
      
      String groupName =  httpreq.getParameter("target");
      // A missing target still yields a label such as "<DATABASE_GROUP text>:" with an empty group
      // name.
      groupName = (groupName == null)?"":groupName;
      String label =  rb.getString("DATABASE_GROUP")+":"+groupName;
      // The group page URL is the context path plus servlet path plus /database/group, carrying
      // the merged parameters.
      String groupPath = httpreq.getContextPath() + httpreq.getServletPath() + "/" + "database/group"; 
      String url =  URLUtil.getURL(groupPath, hmap, null,true);
      Link link  =createLink(label, url, label);
      v.addElement(link);
      DBMonitoringLinkFactory.addPlainTextLink(pageInfo, v,
                      rb.getString("RULE"));
    }
    else
    {
      // Configuration-advice pages take the breadcrumb label from the DBMsg bundle rather than
      // RulesMsg.
      ResourceBundle rb = ResourceBundle.getBundle
        (classForName("oracle.sysman.db.rsc.inst.DBMsg").getName(), httpreq.getLocale());

      if(RacTargetUtil.isLaunchedFromRac(servletcontext, httpreq))
      {
        RacLinkFactory.addRACTargetLinks(servletcontext, httpreq,v, 1);
      }
      else if (RacTargetUtil.isLaunchedFromRacInstance(servletcontext, httpreq))
      {
        RacLinkFactory.addCompositeLinks(servletcontext, httpreq, v, 1);
      }
      else {
        DBMonitoringLinkFactory.addTargetLinksNoLogin(pageInfo, v, 1);
      }
      DBMonitoringLinkFactory.addPlainTextLink(pageInfo, v,
                       rb.getString("CONFIGURATION_ADVICE"));
    }

    // The Vector is copied into an array of exactly its size, keeping the order the links were
    // added.
    Link links[] = new Link[v.size()];
    v.copyInto(links);
    return links;

  }
  
   protected String onEvent(String event, PageInfo pageInfo)
                           throws ServletException, IOException
   {
     // The event name is trimmed before comparison. Every other event is ignored, and null is
     // returned in all cases, since any navigation goes through setPageForward.
     if ( event != null && event.trim().equals("setSession") )
     {
	  _handleSetSession(pageInfo);
     }
     
     return null;
   }


   private void _handleSetSession(PageInfo pageInfo)
   {
     if(pageInfo != null)
     {
       HttpServletRequest httpReq = pageInfo.getServletRequest();

       String target = httpReq.getParameter("target");
       String type = httpReq.getParameter("type");
       

       //add the parameters for target for setting the session
       setCachedObject(pageInfo, "target", target);
       setCachedObject(pageInfo, "type", type);

       //Forward to rules Page
       HashMap params = new HashMap();
       // The forward goes to the rules page with rulesType fixed to rulesGeneral, so
       // getDefaultPage selects the general rules view.
       String currentPage = SearchConfigUtil.getConsolePath(pageInfo)+
                          "/database/reports/rules/rules"; 
               
       params.put("rulesType",  "rulesGeneral");
       params.put("target",  target);
       params.put("type", type);
       
       String url = URLUtil.getURL(currentPage, params);
       setPageForward(pageInfo, new PageForward(url, true));
     }
   }
  
   public Object getGroupBean(PageInfo pageInfo)
   {
     HttpServletRequest httpreq = pageInfo.getServletRequest();
     // getSession(true) creates a session if none exists, so the group bean can always be stored.
     HttpSession httpSession = httpreq.getSession(true);
     String sTarget = httpreq.getParameter("target");
     if(sTarget == null)
       sTarget = "";
     String sRuleName = httpreq.getParameter("rule");
     if(sRuleName == null)
       sRuleName = "";
     // Missing target or rule become empty strings. For example, target=grp1 and rule=r2 gives
     // grp1r2_ followed by the RuleGroupBean class name.
     String key = sTarget+sRuleName+"_"+ RuleGroupBean.class.getName();
     RuleGroupBean bean = (RuleGroupBean)httpSession.getAttribute(key);
     if(bean == null)
     {
       bean = new RuleGroupBean(pageInfo);
       httpSession.setAttribute(key, bean);
     }
 
     return bean;

   }

   /**
	 * Sets the rules bean, the rules resource bundle and the refresh image
	 * path as request attributes. Subclasses overriding this should call
	 * super.setRequestAttributes().
    * 
    * @param pageInfo The page info container.
	 */
	protected void setRequestAttributes(PageInfo pageInfo) 
	{
      // First call the super
      super.setRequestAttributes(pageInfo);
    
		// get the request
		HttpServletRequest httpreq = pageInfo.getServletRequest ();
		// getBean can return null when neither rules type with target nor a rule is given, so
		// rulesBean may be set to null.
		if (httpreq != null)
		{
			// set the bean as request attribute
			httpreq.setAttribute ("rulesBean", getBean(pageInfo));
			// set the resource bundle as a request attribute
			ResourceBundle rb = NLSUtil.getBundle
                        (classForName("oracle.sysman.db.rsc.rprt.RulesMsg").getName(), httpreq);
            
			httpreq.setAttribute ("rulesBundle", new BundleDataObject (rb));
            // The image path is prefixed with the context path so it resolves under the
            // application's root.
            httpreq.setAttribute ("refreshImage", httpreq.getContextPath() + "/images/refresh.gif");
		  }
	}
  	
	
	
	    /**
	     * Creates a link object
	     *
	     * @param  text          the link text
	     * @param  destination   the link destination
	     * @param  name          the link name
	     *
	     * @return link     the link object
	     */
	   public static Link createLink(String text, String destination,String name)
	    {
	        // getNavigatorPath passes the same label as both text and name.
	        Link link  = new Link();
	        link.setText(text);
	        link.setDestination(destination);
	        link.setName(name);
	          
	        return link;
	    }
	
	    // Loads a class by name; a missing class is rethrown as NoClassDefFoundError
	    static Class classForName(String name)
		 {
		     try
		     {
		          return Class.forName(name);
		     }
		     catch(ClassNotFoundException cnfe)
		      {
		          // Turning the checked exception into an Error lets callers without throws
		          // clauses use this, but a missing bundle class then escapes handlers that catch
		          // only Exception.
		          throw new NoClassDefFoundError(cnfe.getMessage());
		      }
		  }
  }
