/*
 * Controls the cluster lock-monitoring page by extending the single-instance lock controller with
 * a RacTopLock bean cached under "RaclockBean". Request setup builds the refresh and cancel URLs
 * from the bean's target name, target type and view-by choice, and flags which view is selected.
 * Viewing or killing a session splits the selected entry of the form "<instance>.<sid>" into its
 * parts. It then resolves the instance's target name and forwards to the session details page or
 * the kill-session page. The navigation path comes from the cluster link factory.
 */
package oracle.sysman.db.rac;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.inst.LockController;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.rac.perform.RacTopLock;

import org.apache.log4j.Category;

public class RacLockController extends LockController{

	private static Category s_log = Category.getInstance("db.rac");
	
	static Class racTopLockClass;
	
	protected Class getBeanClass(PageInfo pageInfo) {
		// Caches the RacTopLock class on first use; the parent uses it as the bean class.
		return (racTopLockClass == null ? (racTopLockClass = classForName("oracle.sysman.emo.rac.perform.RacTopLock")) : racTopLockClass);
	}
	
	protected String getCacheName(PageInfo pageInfo) {
		return "RaclockBean";
	}
	
	protected RacTopLock getRacLocksBean(PageInfo pageInfo) {
		pageInfo.getServletRequest();
		// Uses the cached bean when there is one; on a miss it falls back to getBean, which
		// delegates to the parent.
		RacTopLock bean = (RacTopLock) getCachedObject(pageInfo,getCacheName(pageInfo));
		if (bean == null)
			return (RacTopLock) getBean(pageInfo);
		return bean;
	}
	
	/**
	 * calls the super method and sets the header info
	 * 
	 * @param pageInfo PageInfo
	 */
	protected void setRequestAttributes(PageInfo pageInfo) {
		
		super.setRequestAttributes(pageInfo);
		
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		
		String thisUrl = request.getRequestURI();
		request.setAttribute("destURI", thisUrl);

		RacTopLock bean = getRacLocksBean(pageInfo);

		// The base ends in "&viewBy=" and gets the view choice appended, giving for example
		// ".../console/rac/racLock?event=doLoad&target=T&type=Y&viewBy=userLocks". The values are
		// appended without URL-encoding.
		String cancelURL = new StringBuffer().append(
				request.getContextPath()).append(
				"/console/rac/racLock?event=").append(
				"doLoad").append(
				getTargetInfoForLink(pageInfo)).append(
				"&viewBy=").toString();
		
		request.setAttribute("refreshDest",
				new StringBuffer().append(cancelURL).append(
				bean.getViewByChoice()).toString());
		
		session.setAttribute(
				"cancelURL",
				new StringBuffer().append(cancelURL).append(
				bean.getViewByChoice()).toString());
		
		request.setAttribute("userLocksSelected",
				new Boolean("userLocks".equals(bean.getViewByChoice())));
		// Both "allLocks" and "mostLocks" select the all-locks option.
		request.setAttribute("allLocksSelected",
				new Boolean("allLocks".equals(bean.getViewByChoice()) || "mostLocks".equals(bean.getViewByChoice())));

		// set showMREntry if it is passed
		request.setAttribute("showMR", request.getParameter("showMR"));
		// set showInstCol indicating the Instances col need to be shown
		request.setAttribute("showInstName","true");
	}

	protected Object getBean(PageInfo pageInfo) {
		RacTopLock bean = (RacTopLock)super.getBean(pageInfo);
		return bean;
	}

    /**
     * Builds the user-locks and target links at level 2 and copies them into an array in insertion
     * order.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo) {
        // declare local variables
        Vector linksVector = new Vector();
        
        // Get user locks link & target links
        RacLinkFactory.addRACLockTargetLinks(pageInfo, linksVector, 2);
        
        // convert vector to an array
        Link[] navlinks = new Link[linksVector.size()];
        linksVector.copyInto(navlinks);
        
        // return the array
        return navlinks;
    }
    
	
	/**
	 * returns the target information required for 
	 * setting the cancelURL & refreshURL 
	 * @param pageInfo
	 * @return target information for the selected row
	 */
	protected String getTargetInfoForLink(PageInfo pageInfo) {
		// get locks bean
		RacTopLock bean = getRacLocksBean(pageInfo);

		// The target name and type go in as they are, so the result starts with "&" and is meant
		// to follow an existing query string.
		return new StringBuffer().
				append("&target=").
				append(bean.getTargetName()).
				append("&type=").
				append(bean.getTargetType())
				.toString();
	}
	
	/**
	 * forwards to the session details page of the selected session
	 * @param pageInfo PageInfo
	 */
	
	
	protected void onViewSession(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		
		// get the bean instance for access to the table
		RacTopLock bean = getRacLocksBean(pageInfo);
		
		String sid = getSelectedSID(pageInfo);
		
		if (sid != null) {

			// the selection has the form <instance>.<sid>
			int lastIndexOfDot = sid.lastIndexOf(".");
			// lastIndexOf keeps dots inside the instance name: "a.b.42" gives instance "a.b" and
			// SID "42". A value with no dot forwards nowhere.
			if(lastIndexOfDot != -1) {
				String instName = sid.substring(0, lastIndexOfDot);
				String actualSid = sid.substring( lastIndexOfDot+1 , sid.length());
				
				// The instance target name takes the form "<target>_[INST]<instance>" and is then
				// resolved through RacTargetUtil.
				String targName = new StringBuffer().
									append(bean.getTargetName()).append("_[INST]").append(instName).toString();
				
				String viewSessionUrl = LinkingUtil.getSessionDetailsURL(
					request.getContextPath(),
					actualSid,
					RacTargetUtil.getRacInstTargetName(pageInfo, targName, "oracle_database"),
					"oracle_database");
				
				setPageForward(pageInfo, new PageForward(viewSessionUrl,true));
			}
		}
	}

	 
	
	protected void onKillSession(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		
		// get the bean instance for access to the table
		RacTopLock bean = getRacLocksBean(pageInfo);
		
		String contextName = request.getContextPath();
		
		String sid = getSelectedSID(pageInfo);
		// A null selection becomes -1, so neither the string is split nor any forward set.
		int lastIndexOfDot = sid == null ? -1 : sid.lastIndexOf(".");
		if(lastIndexOfDot != -1) {
			String instName = sid.substring(0, lastIndexOfDot);
			String actualSid = sid.substring( lastIndexOfDot+1 , sid.length());
			
			String t_n = new StringBuffer().
									append(bean.getTargetName()).append("_[INST]").append(instName).toString();

			String targetName = RacTargetUtil.getRacInstTargetName(pageInfo, t_n, "oracle_database");
			
			String targetType = "oracle_database";
			// The view-by value is nested in cancelURL, which is itself a parameter of the kill
			// URL, so it is encoded twice. The "%26" separators are encoded ampersands that stay
			// inside cancelURL instead of splitting the outer query.
			String cancelURL = request.getParameter("viewBy");
			
			String killUrl = new StringBuffer().
			append(LinkingUtil.getKillSessionURL(
					contextName, actualSid,
					targetName, targetType)).
					append("&cancelURL=").
					append(contextName).
					append("/console/rac/racLock?event=doLoad").
					append("%26viewBy=").
					append(URLUtil.encode(URLUtil.encode(cancelURL))).
					append("%26target=").
					append(bean.getTargetName()).
					append("%26type=").
					append(bean.getTargetType()).
					toString();
			
			if (actualSid != null)
				setPageForward(pageInfo, new PageForward(killUrl, true));							
		}
	}
	
	  /**
	   * Turns ClassNotFoundException into NoClassDefFoundError with the same message.
	   */
	  static Class classForName(String s)
	  {
	    try{
	      return Class.forName(s);
	    }catch(ClassNotFoundException e){
	      throw new NoClassDefFoundError(e.getMessage());
	    }
	  }
}
