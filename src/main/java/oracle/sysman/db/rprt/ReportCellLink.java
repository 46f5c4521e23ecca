/*
 * Builds the navigation links and the destination URL used on the configuration reports pages.
 * getReportPageLinks picks where its leading links come from: cluster tabs, cluster-instance
 * links, or database tabs plus a database link to the sitemap. In every case it then appends one
 * last report link. The two message-bundle classes are looked up by name on first use and cached
 * in static fields. getDiffDetailDest turns its arguments into query parameters on a fixed report
 * path under the console servlet.
 */
package oracle.sysman.db.rprt;

import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.rac.RacLinkFactory;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/*
 *
 * Utility class for creating all the links and their destinations
 * on reports page.
 *
 */

public class ReportCellLink implements ReportConstants
{  

   /**
    * Both fields stay null until the first call that needs them; the ternaries in
    * getReportPageLinks fill them through classForName and reuse them afterwards.
    */
   static Class dbConfigCommonMsgClass;
   static Class dbObjectMsgClass;
   
   /**
    * classForName
    * This method looks up the class and in case there's an exception, throws
    * a runtime error.
    * @param name full qualified name of the class
    * @return Class
    */
   static Class classForName(String name)
   {
       try {
           return Class.forName(name);
       } catch (ClassNotFoundException e) {
           // Turns the checked exception into an Error, so callers need no throws clause and a
           // missing bundle class fails with the original message.
           throw new NoClassDefFoundError(e.getMessage());
       }
   }
   /************************************
    *
    * Builds the destination URL of the diff detail report page.
    * Returns null when no report type is given.
    */
   static String getDiffDetailDest (  
                                   ServletContext context,                       
                                   String     reportType,
                                   String     firstSelectedDb,
                                   String     secondSelectedDb,
                                   String     firstCompareTarget,
                                   String     secondCompareTarget,
                                   String     keyValue,
                                   String     side,
                                   String     reportCxt,
                                   String     options)
                                   
  {

     // create the destination link
     if (reportType != null) {
       // With capacity 11 and load factor 1.0, the map holds exactly the eleven entries put below
       // without resizing.
       HashMap hashMap = new HashMap(11, 1.0F);
       hashMap.put("reportType", reportType);
       hashMap.put("firstSelectedDb", firstSelectedDb);
       hashMap.put("secondSelectedDb", secondSelectedDb);
       hashMap.put("firstCompareTarget", firstCompareTarget);
       hashMap.put("secondCompareTarget", secondCompareTarget);
       hashMap.put("keyValue", keyValue);
       hashMap.put("side", side);
       hashMap.put("reportCxt", reportCxt);
       hashMap.put("options", options);
       // target repeats firstSelectedDb and type is fixed, so the report page always opens on the
       // first selected database as an oracle_database target.
       hashMap.put("target", firstSelectedDb);
       hashMap.put("type", "oracle_database");
       // The map is passed to URLUtil.getURL along with the console servlet path plus the fixed
       // reports path.
       return URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/database/reports/reports", hashMap);
     }
     return null;
   }


   /**
    * Gets links for the comparison page.
    * @param app the PageInfo object
    */
   public static Link[] getComparisonPageLinks(PageInfo app, Link parentLink)
   {

        Vector v = new Vector();


        Link thisLink = new Link();
        thisLink.setName("/");
        v.addElement(thisLink);        
        
        thisLink = new Link(); 
        thisLink.setName("functions");
        v.addElement(thisLink);

        // The array keeps insertion order, so "/" comes before "functions"; neither link gets text
        // or a destination.
        Link[] links = new Link[v.size()];
        v.copyInto(links);
         
        return links;  

  }

   /**
    * Gets links for database report page.
    * @param app the PageInfo object
    */
   public static Link[] getReportPageLinks(PageInfo app, Link parentLink)
   {

        
        Vector v       = new Vector();
        Link   thisLink;

        ServletContext ctx = app.getServletContext();
        HttpServletRequest servletRequest = app.getServletRequest();

        // Bundle lookup is localized for the request; the message class is resolved once and then
        // reused from dbConfigCommonMsgClass.
        ResourceBundle boundle = NLSUtil.getBundle(
                              (dbConfigCommonMsgClass != null ? dbConfigCommonMsgClass : (dbConfigCommonMsgClass = classForName("oracle.sysman.db.rsc.rprt.DBConfigCommonMsg"))
                              ).getName(), servletRequest);


        servletRequest.getParameter("reportType");
    
        // RAC Support
    	boolean isRACRequest = RacTargetUtil.isLaunchedFromRac(ctx, servletRequest);

    	HashMap params = null;
    	// The checks run in order: a cluster launch wins, then a cluster-instance launch, and only
    	// otherwise the single-database tabs and link are added.
    	if (isRACRequest) 
    	{
			// add the cluster target tabs
			RacLinkFactory.addRACTargetLinks(ctx, servletRequest, v, 3);
    	} 
    	else if (RacTargetUtil.isLaunchedFromRacInstance(ctx, servletRequest)) {
			//
			// add the composite links for a cluster instance
			//
			RacLinkFactory.addCompositeLinks(ctx, servletRequest, v);
    	} 
    	else {
    	    // add the additional links
    	    DBObjectLinkFactory.addTabsInfo(app, v);
    	
	        // The database link reuses the parent link's name, and its text is the localized
	        // DATABASE label plus ": " and the target parameter, e.g. "Database: orcl" for
	        // target=orcl.
	        thisLink = new Link();
            String target = servletRequest.getParameter("target");
            thisLink.setName(parentLink.getName());
	    
	    
	        // Capacity 4 with load factor 1.0 fits the four parameters exactly.
	        params = new HashMap(4, 1.0F);
            params.put("target",target);
	        params.put("type", "oracle_database");
	        params.put("event", "doLoad");
	        params.put("pageNum", "3");

	        ResourceBundle databaseBundle = NLSUtil.getBundle(
                                                      (dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
	                                              ).getName(), servletRequest);
	        thisLink.setText(databaseBundle.getString("DATABASE")
	                         + ": " + target);                                      
            thisLink.setDestination(URLUtil.getURL(EMServletUtil.getConsoleServletPath(ctx) + "/database/instance/sitemap", params));
            v.addElement(thisLink);
    	}
          
        // This report link is appended after whichever branch ran, so it always ends the array; it
        // has an empty destination and header text from the common bundle.
        thisLink = new Link();
        thisLink.setName("rprt");
        thisLink.setDestination("");
        thisLink.setText(boundle.getString("LAST_COLLECTED_CONFIGURATION_HEADER"));
        v.addElement(thisLink);
            
        if(v != null && !v.isEmpty())
        {    
            // Copies the links in the order they were added, so the branch's links come first and
            // the report link comes last.
            Link links[] = new Link[v.size()];
            v.copyInto(links);
            return links;
        } 
        else 
        {
            return null;
        }

    }
  
}
