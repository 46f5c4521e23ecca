/*
 * Controls the cluster-level initialization parameters pages by extending the single-instance
 * parameters controller and overriding its hooks. The running-parameters table is built over all
 * parameters, with one choice for "*" and one for each instance name that the database query
 * returns. Setup is refused when the connection is null or reports option code 2 as unsupported.
 * After SQL is applied, the saved search filter, sort column and first visible row are put back on
 * the running table. Restart and error messages pass between requests through the "msgBox" and
 * "messageType" attributes, first in the session and then in the request.
 */
package oracle.sysman.db.rac;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.inst.InitParametersController;
import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.adm.instance.initparam.InitParamSqlList;
import oracle.sysman.emo.adm.instance.initparam.InitParameters;
import oracle.sysman.emo.adm.instance.initparam.InitParametersPageBean;
import oracle.sysman.emo.adm.instance.initparam.InitParametersUIDataSource;
import oracle.sysman.emo.rac.initparam.RACInitParameters;
import oracle.sysman.emo.rac.initparam.RACRunningInitParametersTwoDDS;
import oracle.sysman.emo.rac.initparam.RACRunningInitParametersUIDS;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RacInitParametersController extends InitParametersController {
	// class attributes
	public static final String RacInitParametersControllerPath = "/console/rac/racInitParameters";
	public static final String RACStateControllerPath          = "/console/rac/racState";
	
	// lazily resolved classes
	static Class racInitParametersClass;
	static Class connectionServiceClass;
	static Class initParametersMsgClass;

	// class methods
	protected InitParametersUIDataSource createRunningUIDS(InitParameters ip, ResourceBundle bundle, PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		// Creates the session if it is absent; the returned session is not kept here.
		request.getSession(true);

		String target = request.getParameter("target");

		// A missing target parameter becomes the empty string, so the data source never gets a
		// null target.
		if (target == null)
			target = "";
		
		// Wraps a two-dimensional source over every parameter together with the SID list read
		// through this request's connection; getEMConnection is called again below to read the
		// database version.
		InitParametersUIDataSource ds = new RACRunningInitParametersUIDS(new RACRunningInitParametersTwoDDS(ip.getAllParameterList(), bundle), getAllRunningRACSids(getEMConnection(pageinfo))
				, target
				);

		ds.setYesImagePath(getAbsolutePath(pageinfo, "/images/true.gif"));
		
		ds.setDBVersion(getEMConnection(pageinfo).getDBVersion());

		return ds;
	}

	// this method fills in the SIDS which are used in RAC

	public Vector getAllRunningRACSids(EMConnection connection) {
		Vector allRACRunningRACSIDS = new Vector();

		// "*" is always the first element, so the list is never empty, even when preparing the
		// query fails.
		allRACRunningRACSIDS.add("*");

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = connection.prepareStatement(InitParamSqlList
					.getSQLItem("GetRacAllInstanceNames"));
			rs = pstmt.executeQuery();
			while (rs.next()) {
				String sidname = rs.getString(1);
				allRACRunningRACSIDS.add(sidname);
			}
		}
		catch (SQLException e) {
			// no error is shown; the SIDS read so far are returned
			return allRACRunningRACSIDS;
		} finally {
			// Runs on every path, including the early return in the catch block, so the statement
			// and result set are always released.
			JDBCUtil.close(pstmt, rs);
		}
		return allRACRunningRACSIDS;
	}

	protected InitParameters getInitParametersObject() throws AdminObjectException {

		// The class object is looked up on first use and cached in the static field; the existing
		// admin object is found under that class name with an empty name and a fresh context. If
		// the returned object is not a RACInitParameters, the cast below throws
		// ClassCastException.
		Object retrievedAdminObject = AdminObjectFactory.getExistingObject((racInitParametersClass == null ? (racInitParametersClass = classForName("oracle.sysman.emo.rac.initparam.RACInitParameters")) : racInitParametersClass).getName(),
				"",
				new AdminObjectContext(),
				false);
		return (RACInitParameters)retrievedAdminObject;
	}

	protected void initializeInitParametersObject(InitParameters ip,
			boolean isRunningInitParmsRequired, EMConnection emConnection, EMConnection emReposConnection, String userName)
	throws AdminObjectException {


		// Does not support in non-RAC databases
		if (emConnection == null || !emConnection.isOptionSupported((short) 2)) {
			// Thrown before the base initialization runs, so a rejected connection never reaches
			// the parent's setup.
			throw new AdminObjectException("Real Application Clusters is not supported in this database.");
		}

		super.initializeInitParametersObject(ip, isRunningInitParmsRequired,
				emConnection, emReposConnection, userName);
	}

	protected String getControllerURI(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();

		String contextName = request.getContextPath();
		// With context path "/em" this yields "/em/console/rac/racInitParameters".
		return new StringBuffer().append(contextName).append(RacInitParametersControllerPath).toString();
	}

 	protected boolean applySqls(PageInfo pageInfo) {
		EMConnection conn = null;

		// the connection stays null for DB admin only logins
		if(!LoginUtil.isDBAdminOnly(pageInfo)){
			// A SQLException while getting the connection is only logged; conn stays null and is
			// still passed on below.
			try {
				ConnectionService cs =  (ConnectionService) ServiceUtil.getService(
						pageInfo.getServletContext(), (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
				conn = (EMConnection) cs.getConnection(pageInfo.getServletRequest());
			} catch (SQLException e) {
				logStackTrace(e);
			}
		}
		
		// set the repository connection
		InitParameters obj = (InitParameters)getInitParameters(pageInfo);
		// Set before the base apply runs, so the parameters object holds this request's
		// connection, or null, while the SQL is applied.
		obj.setRepositoryConnection(conn);

		// call super method
		boolean error = super.applySqls(pageInfo);
		
		// Restore the running search name 
		InitParametersPageBean pageBean = (InitParametersPageBean)getPageBean(pageInfo);
		// State is restored only when a running data source already exists in the page bean;
		// otherwise the base result is returned untouched.
		InitParametersUIDataSource runningUIDS = (InitParametersUIDataSource)pageBean.getUIDataSource("RUNNING");
		if (runningUIDS != null) {
			// Captured before filtering and sorting, which rebuild the rows, and written back
			// afterwards to keep the user's scroll position.
			int indexOfFirstVisibleRow = runningUIDS.getIndexOfFirstVisibleRow();
			int orderBy = -1;
			int dir = -1;

			// find the first sorted column (2 = ascending, 3 = descending)
			for (int i=0; i< runningUIDS.getColumnCount();i++)
			{
				// If no column is sorted, dir keeps the last column's status, but orderBy stays
				// -1, so no sort is applied.
				dir = runningUIDS.getColumnSortingStatus(i) ;
				if (dir == 2 || dir == 3 )
				{
					orderBy = i;
					break;
				}
			}

			String searchName = (String)pageBean.getSearchName("RUNNING");
			// A null or empty search resets the view through filterByAlpha("*", 0). Otherwise
			// SQL-style % wildcards become regex ".*", so "db%" filters by "db.*".
			if (searchName == null || searchName.equals(""))
				runningUIDS.filterByAlpha( "*", 0);
			else
				runningUIDS.filterByName(replace(searchName, "%", ".*"));
			
			// sort the uiDataSource
     		if (orderBy != -1)			
				runningUIDS.sort(orderBy, dir == 2) ;
			
			// Restored last, after both the filter and the sort have run.
			runningUIDS.setIndexOfFirstVisibleRow(indexOfFirstVisibleRow);
			
			// Called only when the running data source was refreshed.
			setUniqueUIDataSourceID(pageInfo);
		}
		// Returns the base apply's result unchanged, whatever happened during the restore.
		return error;
	}
	
	protected Object getPageBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		request.getSession(true);

		// Looks in the cache under "InitParamPageBean"; only on a miss is a bean built by the
		// parent and flagged for cluster database level.
		InitParametersPageBean pageBean = (InitParametersPageBean)getCachedObject(pageInfo, "InitParamPageBean");
		if (pageBean == null) {
			pageBean = (InitParametersPageBean)super.getPageBean(pageInfo);
			pageBean.setIsRacDatabaseLevel(isRACSupported(pageInfo));

		}
		return pageBean;
	}
	
	  /**
	   * Adds the target links first, then an Initial Parameters link that redisplays this
	   * controller. Its text comes from the InitParametersMsg bundle in the request's locale.
	   */
	  protected void addLinksUpToInitParamPage(PageInfo pageInfo, Vector linksVector) {
		    	// add links to the target and target home page (cluster page)
		        DBObjectLinkFactory.addTargetLinks(pageInfo, linksVector);
		    	
				Link initParamlink = new Link();
				initParamlink.setName("InitialParameters");
				initParamlink.setDestination(
					new StringBuffer().append(getControllerURI(pageInfo))
						.append("?event=redisplay")
						.toString());

				ResourceBundle bundle = ResourceBundle.getBundle((initParametersMsgClass == null ? (initParametersMsgClass = classForName("oracle.sysman.db.rsc.inst.InitParametersMsg")) : initParametersMsgClass).getName() ,
				pageInfo.getServletRequest().getLocale());
					
				initParamlink.setText(bundle.getString("INITPARAMETERSTITLE"));
				linksVector.addElement(initParamlink);
	  }	

	  /**
	   * This is called when a DB restart apply is pressed
	   * when SPFile is being used.
	   *
	   * @param pageInfo  the pageInfo
	   * @return          always null; the forward is set on the pageInfo
	   */
	  protected String onApplyRestartDB(PageInfo pageInfo) {
	    HttpServletRequest request = pageInfo.getServletRequest();
	    HttpSession session = request.getSession(true);
	    // The cancel URL saved in the session points back to this controller with event
	    // "afterRestartDB".
	    session.setAttribute("cancelURL",
	        new StringBuffer().append(getControllerURI(pageInfo))
	            .append("?event=afterRestartDB").toString());

	    String target_name = request.getParameter("target");
	    String target_type = request.getParameter("type");
	    
	    boolean useSPFile = useSPFile(pageInfo); 	
	    // A forward is set only when an SPFile is in use; otherwise nothing forwards and the
	    // caller still gets null.
	    if (useSPFile) {
		    // Either target value may be null if the request lacks the parameter; it is passed to
		    // the state URL as it is.
		    String dest = RacLinkingUtil.getStateURL(request.getContextPath(), "doRestartAllNoConfirm", target_name, target_type);	    	
	
		    // clear any earlier restart message before forwarding
		    clearDBRestartMessage(pageInfo);
		    setPageForward(pageInfo, new PageForward(dest, true));
	    }
	    
	    return null;
	  }
	  /**
	   * This is called when a DB restart apply completes.
	   *
	   * @param pageInfo  the pageInfo
	   */
	  protected void setAfterRestartDBMessageBox(PageInfo pageInfo) {
	    HttpServletRequest request = pageInfo.getServletRequest();
	    HttpSession session = request.getSession(true);
	    // Copies the session's message into the request so that setDBErrorMessageBox can find it
	    // under "msgBox".
	    request.setAttribute("msgBox",session.getAttribute("msgBox"));
	    request.setAttribute("messageType",
	        session.getAttribute("messageType"));
	  }
	  
	  /**
	   * Puts the database error into the message box of the request.
	   * On "afterRestartDB" an earlier main text is kept beside the error.
	   * 
	   * @param pageInfo  the pageInfo
	   * @param event     the event
	   * @param exception exception
	   * @return          the database error page
	   */
	  protected String setDBErrorMessageBox(PageInfo pageInfo, String event,
	      Exception exception) {
	    HttpServletRequest request = pageInfo.getServletRequest();
	    ResourceBundle bundle = ResourceBundle.getBundle((initParametersMsgClass == null ? (initParametersMsgClass = classForName("oracle.sysman.db.rsc.inst.InitParametersMsg")) : initParametersMsgClass).getName() ,
	        request.getLocale());
	    // A message box from an earlier step is reused only for the "afterRestartDB" event, which
	    // is compared ignoring case; event must not be null.
	    Hashtable msgBox = null;
	    if (event.equalsIgnoreCase("afterRestartDB"))
	        msgBox = (Hashtable)request.getAttribute("msgBox");
	    String prevMainText = null;
	    if (msgBox == null) {
	        msgBox = new Hashtable();
	    } else {
	    	prevMainText = (String)msgBox.get("mainText");
	    	// Removed so that an earlier main text appears only under the restart prompt key
	    	// below.
	    	msgBox.remove("mainText");
	    }
	    
	    msgBox.put("titleText", bundle.getString("DATABASEERROR"));
	    if (prevMainText == null) {
			msgBox.put("mainText", exception.toString());
	    } else {
			// Example: a kept main text such as "restart done" becomes the value under the
			// DBRESTARTPROMPT text, with the exception's text under the DBEXCEPTIONPROMPT text.
			msgBox.put(bundle.getString("DBRESTARTPROMPT"), prevMainText);
			msgBox.put(bundle.getString("DBEXCEPTIONPROMPT"), exception.toString());
	    }
	    request.setAttribute("msgBox",msgBox);
	    request.setAttribute("messageType", "error");

	    setPageTitle(pageInfo, (short) 3);
	    return "/database/instance/initparam/dbError.jsp";
	  }
	  
	  /**
	   * Clears any error messages after a DB restart
	   * 
	   * @param pageInfo  the pageInfo
	   */
	  protected void clearDBRestartMessage(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
		// Setting a session attribute to null removes it, so no earlier restart message remains.
		session.setAttribute("msgBox",null);
		session.setAttribute("messageType", null);
	  }
	  
		@SuppressWarnings("unchecked")
		public Link[] getNavigatorPath(PageInfo pageInfo) {
			Vector linksVector = new Vector();
			RacLinkFactory.addRACTargetLinks(pageInfo,linksVector,3);
			
			Link initParamlink = new Link();
			initParamlink.setName("InitialParameters");
			initParamlink.setDestination(
				new StringBuffer().append(getControllerURI(pageInfo))
					.append("?event=redisplay")
					.toString());

			ResourceBundle bundle = ResourceBundle.getBundle((initParametersMsgClass == null ? (initParametersMsgClass = classForName("oracle.sysman.db.rsc.inst.InitParametersMsg")) : initParametersMsgClass).getName() ,
					pageInfo.getServletRequest().getLocale());
				
			initParamlink.setText(bundle.getString("INITPARAMETERSTITLE"));			
			linksVector.addElement(initParamlink);
			
			Link[] links = new Link[linksVector.size()];
			linksVector.copyInto(links);
			return links;
		}
	  
	  protected void setRequestAttributes(PageInfo pageInfo) {
          super.setRequestAttributes(pageInfo);
	      HttpServletRequest request = pageInfo.getServletRequest();
		  // Set after the parent's attributes, so this topic replaces any help topic the parent
		  // set.
		  Help.setHelpTopic(request, "rac_cs_initialization_parameters_page");
	  }
	  
	  /**
	   * Turns ClassNotFoundException into NoClassDefFoundError with the same message, so a missing
	   * class surfaces as an Error, not a checked exception.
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
