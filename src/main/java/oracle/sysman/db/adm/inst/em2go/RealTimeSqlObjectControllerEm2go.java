/*
 * Builds the detail view for one real-time SQL statement, using a pageNum parameter to pick among
 * four pages: explain plan, statistics, execution history and assessment. handleEvent first lets
 * the superclass handle every event. For doLoad it asks onDoLoad for a page and checks it with
 * validateFileNameState, then either redirects to the session timeout page or records the page and
 * request attributes. setRequestAttributes builds tab links that carry pageNum back into onDoLoad,
 * and publishes the SQL bean, adding a notice when its text is empty.
 */
package oracle.sysman.db.adm.inst.em2go;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.em2go.LinkingUtilEm2go;
import oracle.sysman.db.adm.inst.RealTimeSqlObjectController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.bean.sql.SqlObject;

import org.apache.log4j.Category;

public class RealTimeSqlObjectControllerEm2go extends RealTimeSqlObjectController
{

private static final Category m_log = Category.getInstance("em.db.perf.session");

protected PageForward handleEvent(PageInfo info) throws ServletException, IOException
{
	 // The superclass runs once for every event first, and its result is returned in the
	 // non-doLoad branch.
	 PageForward superForward = super.handleEvent(info);
     HttpServletRequest request = info.getServletRequest();
     String eventName = Em2goUtil.getParameterFromRequest(request, "event");
     if(eventName == null)
     {
        // Defaulting to an empty string lets the equals checks below run without guarding against
        // null.
        eventName = "";
     }
     System.out.println("## " + getClass().getName() + ": event=\"" + eventName + "\"");

     String newPage = null;
     if (eventName.equals("doLoad"))
     {
     }
     if(eventName.equals("doLoad"))
     {
         newPage = onDoLoad(info);
         // newPage is null for a pageNum other than empty, 1, 2, 3 or 4, and that result goes to
         // validateFileNameState, which decides whether to send the user to the session timeout
         // page.
         if (!validateFileNameState(newPage, info))
         {
           // Session timed out
           String sessionTimeout = request.getContextPath()
              + "/console/database/sessionTimeout";
           return new PageForward(sessionTimeout, true);
         }
         else
         {
             request.setAttribute("newPage", newPage);
             // The chosen page goes on info as its file name as well as into the newPage request
             // attribute.
             info.setFileName(newPage);
             // This runs after the page is chosen, so the tab links and SQL bean are present
             // whichever of the four pages renders.
             setRequestAttributes(info);
         }
     }else
         return superForward;
     // The doLoad path ends with null instead of a forward, leaving the page choice in the file
     // name set on info.
     return null;
  
}

protected String onDoLoad(PageInfo info)
{
    // The superclass's page name is discarded, keeping only its request preparation; pageNum alone
    // picks the page here.
    super.onDoLoad(info);
    HttpServletRequest request = info.getServletRequest();
    // For example, pageNum "2" yields the statistics page, while "5" yields null and goes to the
    // timeout check in handleEvent.
    String pageName = request.getParameter("pageNum");
    if(pageName == null || pageName.equals("") || pageName.equals("1"))
    {
         // A missing or empty pageNum, or page 1, shows the explain plan page; page 3 shows the
         // execution history page that super.onDoLoad prepared.
         return getDefaultPage(info);
    }else
    if(pageName.equals("2"))
        return getStatisticsPage();
    else
    if(pageName.equals("3"))
        return getExecHistoryPage(info);
    else
    if(pageName.equals("4"))
        return getAssessmentPage();
    else
        return null;
}


protected String onEvent(String event, PageInfo info)
throws ServletException, IOException
{
 // The superclass handles every event; for doLoad its page name is replaced by the explain plan
 // page.
 String superPage = super.onEvent(event, info);
 HttpServletRequest request = info.getServletRequest();
 if (event.equals("doLoad"))
 {
     return getDefaultPage();
 } else
 {
     return superPage;
 }
}

public String getDefaultPage(PageInfo info)
{
 return getDefaultPage();
}

public String getDefaultPage()
{
 return "/database/em2go/instance/sql/sqlExplainPlan";
}

public String getStatisticsPage()
{
 return "/database/em2go/instance/sql/sqlStatistics";
}

public String getAssessmentPage()
{
 return "/database/em2go/instance/sql/sqlAssessment";
}

protected void setRequestAttributes(PageInfo info)
{
 super.setRequestAttributes(info);
 HttpServletRequest request = info.getServletRequest();
 HttpSession session = request.getSession(true);
 // Relative link shared by all four tabs; the page number 1 to 4 is appended, and onDoLoad maps
 // each number to its page.
 String commonLinkWithoutPageNum = "realTimeSqlObject?event=doLoad" + getTargetInfoForLink(info) + "&pageNum=";
 request.setAttribute("explainDest", commonLinkWithoutPageNum + "1");
 request.setAttribute("statDest", commonLinkWithoutPageNum + "2");
 request.setAttribute("execHisDest", commonLinkWithoutPageNum + "3");
 request.setAttribute("assessDest", commonLinkWithoutPageNum + "4");
 
 // With no bean, neither sqlBean nor the info table is set.
 SqlObject bean = getSqlObjectBean(info);
 if(bean != null)
 {
     SqlEntity sqlBean = bean.getSqlEntityObject();
     request.setAttribute("sqlBean", sqlBean);
     String sqlText = sqlBean.getSqlText();
     if(sqlText == null || sqlText.length() == 0)
     {
         // The notice takes its title from the INFORMATION key of DBObjectMsg and its body from
         // SQL_TEXT_NOT_FOUND_IN_CACHE in DBMsg, both in the request locale.
         Hashtable info_table = new Hashtable();
         // The bundle class is looked up once and cached in a static field; later calls reuse it.
         ResourceBundle dbMsgBundle = ResourceBundle.getBundle((dbMsgClass != null ? dbMsgClass : (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))).getName(), request.getLocale());
         info_table.put("titleText", ResourceBundle.getBundle((dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), request.getLocale()).getString("INFORMATION"));
         info_table.put("mainText", dbMsgBundle.getString("SQL_TEXT_NOT_FOUND_IN_CACHE"));
         request.setAttribute("info", info_table);
     }
 }
}


public Link[] getNavigatorPath(final PageInfo info)
{
    Vector linkVector = new Vector();

    HttpServletRequest req = info.getServletRequest();
    HttpSession session = req.getSession(true);

    String currentPage = Em2goUtil.getParameterFromRequest(req, "event");
    DBObjectLinkFactory.addEm2GoTargetLinks(info, linkVector);

    // Target name and type come from the session, not the request, and build the Top SQL link with
    // event doLoad.
    String targetName = (String)session.getAttribute("target");
    String targetType = (String)session.getAttribute("type");
    String url = LinkingUtilEm2go.getTopSqlURL(req.getContextPath(), targetName, targetType, "doLoad");

    Link topSqlLink = new Link();
    topSqlLink.setName("Top SQL");
    topSqlLink.setDestination(url);
    topSqlLink.setText("Top SQL");
    linkVector.addElement(topSqlLink);

    // Order is kept: target links first, then Top SQL last.
    Link links[] = new Link[linkVector.size()];
    linkVector.copyInto(links);
    return links;
    }
static Class dbMsgClass;
static Class dbObjectMsgClass;
/**
 * A ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError, so the lazy class
 * lookups need no try block or throws clause.
 */
static Class classForName(String s)
{
    try
    {
        return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
        throw new NoClassDefFoundError(e.getMessage());
    }
}
}
