/*
 * Fills in the request for a compact active SQL page. It first lets the parent set its attributes,
 * then adds a message resource bundle, the page bean, a Top SQL link and one breadcrumb leading to
 * the target's sitemap, all built from the bean's target name and type. getNavigatorPath builds a
 * separate link trail from the link factories and adds the active SQL entry only when a bean is
 * present. The message and bean classes are loaded by name on first use and kept in static fields.
 */
package oracle.sysman.db.adm.inst.em2go;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.inst.ActiveSqlsController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.sesn.em2go.ActiveSqlsEm2go;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
* This class implements the page which represents the active sql overview page.
*/

public class ActiveSqlsControllerEm2go extends ActiveSqlsController
{
	/**
	 * Logger that receives any exception raised while request attributes are being set.
	 */
	private static final Category s_log =
		Category.getInstance("em.db.perf.sql");
	
	public ActiveSqlsControllerEm2go()
	{
		//Default Constructor
	}
	
	public String getDefaultPage(PageInfo pageInfo)
	{
		// Path of the page this controller renders when no other page is chosen.
		return "/database/em2go/instance/session/activeSqls";
	}
	
	protected void setRequestAttributes(PageInfo pageInfo) 
	{
		// The parent runs first, so this method only adds attributes on top of the ones it sets.
		super.setRequestAttributes(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		// Any exception in this block is logged at error level and then dropped, so the page still
		// renders with whichever attributes were set before the failure.
		try
		{
			//Load ResourceBundle
			request.setAttribute("ResourceBundle", new BundleDataObject(NLSUtil.getBundle(
				(dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));
			
			//Load BeanData
			request.setAttribute("dataSourceBean", (ActiveSqlsEm2go)getActiveSqlsBean(pageInfo));
			
			//Load bean for accessing target specific property
			ActiveSqlsEm2go beanInstanceProperties = (ActiveSqlsEm2go)getActiveSqlsBean(pageInfo);
			
			// When the bean is null, neither topSqlUrl nor the breadcrumb attributes are set.
			if (beanInstanceProperties != null)
			{
				//Top Sql Url
				String topSqlUrl = LinkingUtil.getTopSqlURL(request.getContextPath(),
					beanInstanceProperties.getTargetName(), beanInstanceProperties.getTargetType(),
					"doLoad");
				request.setAttribute("topSqlUrl", topSqlUrl);
				
				// Generate the BreadCrumbs
				String ConsoleServletRoot = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
		
				String crumbText = "Database: " + beanInstanceProperties.getTargetName();
				// For target "orcl" of type "db", this gives root +
				// "/database/em2go/instance/sitemap?event=doLoad&target=orcl&type=db&pageNum=1".
				String crumbURL = ConsoleServletRoot + "/database/em2go/instance/sitemap?event=doLoad&target="
					+ beanInstanceProperties.getTargetName()
					+ "&type=" + beanInstanceProperties.getTargetType()+ "&pageNum=1";
		
				request.setAttribute("bc1Str", crumbText);
				request.setAttribute("bc1Dest", crumbURL);
			}
		}
		catch (Exception ex)
		{
			if (s_log.isEnabledFor(Priority.ERROR))
				s_log.error("Can't set request attributes : ", ex);
		}
	}
	
	public Class getBeanClass(PageInfo pageInfo)
	{
		// Loads the bean class once and caches it; later calls return the cached Class.
		return activeSqlsEm2goClass == null ? (activeSqlsEm2goClass = loadClass("oracle.sysman.emo.perf.bean.sesn.em2go.ActiveSqlsEm2go")) : activeSqlsEm2goClass;
	}
	
	
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		// Passing true creates a session when the request has none, so the session is never null
		// here.
		HttpSession session = pageInfo.getServletRequest().getSession(true);
		Vector crumbs = new Vector();
		DBObjectLinkFactory.addEm2GoTargetLinks(pageInfo, crumbs);
		String targetName = (String)session.getAttribute("target");
		String targetType = (String)session.getAttribute("type");
		DBMonitoringLinkFactory.addTopSessionsLinkEm2go(pageInfo, crumbs);
		// The trail order is target links, then top sessions, then active SQLs; the last entry is
		// added only if a bean exists.
		ActiveSqlsEm2go activeSqlsEm2go = (ActiveSqlsEm2go)getBean(pageInfo);
		if (activeSqlsEm2go != null)
		{
			activeSqlsEm2go.getHeader();
			//add link for active sqls page
			DBMonitoringLinkFactory.addActiveSqlsLinkEm2go(pageInfo, crumbs);
		}
		// The Vector is copied into an array of exactly its size, so an empty trail yields an
		// empty array rather than null.
		Link [] links = new Link[crumbs.size()];
		crumbs.copyInto(links);

		return links;
	}
	
	
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so it can be called
	 * inside the caching expressions without a try block.
	 */
	private static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	///////////////////   Global Variables         //////////////////////////////
	static Class dbMsgClass;
	/**
	 * Shared by all instances; each stays null until its first use.
	 */
	static Class activeSqlsEm2goClass;
}
