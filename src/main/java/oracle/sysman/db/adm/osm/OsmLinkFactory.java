/*
 * Builds the breadcrumb trail of navigation links for storage-management pages, and the URLs of
 * its admin and sitemap pages. addTargetLinks drives the trail: it appends the fixed root,
 * "targets" and "osm" links, then a host link found by a query against mgmt_targets, then the link
 * for the OSM instance itself, all into the caller's Vector. The disk group and disk methods each
 * append one more link, and each builds its URL from the page's property map plus an "event"
 * entry. Two static Class fields are filled on first use through loadClassByName, and only their
 * names are used afterwards.
 */
package oracle.sysman.db.adm.osm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.osm.OsmUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class OsmLinkFactory extends BaseLinkFactory
{
    /**
     * Shared logger; only addHostTargetLinks writes to it, and only to report query failures.
     */
    private static Category s_log =  Category.getInstance("db.adm.osm.OsmLinkFactory");



    /**
     * Public constructor
     */
    public OsmLinkFactory()
    {
        super();

        this.setName("osm");
    }

    public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link pageLink)
    {
        return null;
    }

    /**
     * Loaded on first use by the conditional expression in addHostTargetLinks; only getName() is
     * used, to look up the connection service.
     */
    static Class connectionServiceClass;
    /**
     * Loaded on first use in addOSMTargetLinks; its class name selects the resource bundle for the
     * "OSM" label.
     */
    static Class osmObjectMsgClass; // oracle.sysman.db.rsc.osm.OsmObjectMsg
    /**
     * @param pageInfo PageInfo object
     */
    public static void addTargetLinks(PageInfo pageInfo, Vector linkVector,
                                      boolean returnToInitialTarget)
    {
        // Wraps the page path in a bare Link so the four-argument overload can copy that name onto
        // the host and OSM links it creates.
        Link  pageLink = new Link();
        pageLink.setName(pageInfo.getPath());

        OsmLinkFactory.addTargetLinks(pageInfo, pageLink, linkVector, returnToInitialTarget);
    }

    /**
     * This method adds tabs to linkVector
     * @param pageInfo PageInfo object
     */
    public static void addTabsInfo(PageInfo pageInfo, Vector linkVector)
    {
        Link  pageLink = new Link();
        pageLink.setName(pageInfo.getPath());

        OsmLinkFactory.addTabsInfo(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                                                                       pageLink, linkVector);
    }

    public static void addTabsInfo(ServletContext ctxt, HttpServletRequest request, Link pageLink,
                                   Vector linkVector)
    {
        Link[] linkArray = null;

        LinkFactoryManager linkFactoryMgr =
            (LinkFactoryManager) ServiceUtil.getService(ctxt, LinkFactoryManager.class.getName());

        String pageName = null;
        if(linkArray != null && linkArray.length != 0)
        {
            for(int i = 0; i < linkArray.length; i++)
            {
                linkVector.addElement(linkArray[i]);
            }
            return;
        }

        // Appends the fixed prefix "/", "targets", "osm" in that order, so every trail built here
        // starts with those three links.
        Link root = new Link();
        root.setName("/");
        linkVector.addElement(root);
        Link target = new Link();
        target.setName("targets");
        linkVector.addElement(target);
        Link osm = new Link();
        osm.setName("osm");
        linkVector.addElement(osm);
    }

    public static void addTargetLinks(PageInfo pageInfo, Link pageLink, Vector linkVector,
                                      boolean returnToInitialTarget)
    {
        // Order sets the trail: tab links first, then the host link (enterprise mode only), then
        // the OSM instance link last.
        addTabsInfo(pageInfo.getServletContext(), pageInfo.getServletRequest(), pageLink, linkVector);

        addHostTargetLinks(pageInfo, pageLink, linkVector, returnToInitialTarget);

        addOSMTargetLinks(pageInfo, pageLink, linkVector, returnToInitialTarget);
    }

    public static void addHostTargetLinks(PageInfo pageInfo, Link pageLink,
                                          Vector linkVector, boolean returnToInitialTarget)
    {
        HttpServletRequest  req = pageInfo.getServletRequest();
        ServletContext      ctxt = pageInfo.getServletContext();
        EMConnection        conn = null;
        PreparedStatement   pStmt = null;
        ResultSet           rSet = null;
        Link                link = null;
        String[]            targetInfo = null;

        // Outside enterprise mode no host link is added and no query runs.
        if (EMServletUtil.isEnterpriseMode(ctxt))
        {
            //
            // Set up the hard-coded hostTargets branch for enterprise mode.
            //
            Link hostTargetLinks = null;

            hostTargetLinks = new Link();
            hostTargetLinks.setName(pageLink.getName());

            try
            {
                //
                // get connection
                //
                conn = (EMConnection) ((ConnectionService)
                        ServiceUtil.getService
                        (ctxt, (connectionServiceClass == null ? (connectionServiceClass = loadClassByName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName())).getConnection(req);

                // The subquery finds the host of the OSM target named on the page, and the outer
                // query returns the 'host' target on that host; only the first row is read.
                pStmt = conn.prepareStatement("select target_name, target_type, emd_url from mgmt_targets where " +
                                              " host_name = (select host_name from mgmt_targets where " +
                                              " target_name = ? and target_type = ? ) and target_type='host' ");

                int index = 1;

                // The index++ calls bind the page's target name to the first placeholder and the
                // type "osm_instance" to the second, matching the subquery's order.
                pStmt.setString(index++,
                                OsmUtil.getTargetName(pageInfo));
                pStmt.setString(index++, "osm_instance");

                rSet = pStmt.executeQuery();
                // Allocated only after executeQuery returns, so a failure while getting the
                // connection, preparing or executing leaves targetInfo null and no host link is
                // added.
                targetInfo = new String[3];


                if(rSet.next())
                {
                    targetInfo[0] = rSet.getString(1);
                    targetInfo[1] = rSet.getString(2);
                    targetInfo[2] = rSet.getString(3);
                }
            }
            catch (SQLException e)
            {
                String context = "addHostTargetLinks";

                // Target and type are added to the log context only when the array exists, and
                // each null entry is printed as "NULL".
                if (targetInfo != null)
                {
                    context += " target=" + ((targetInfo[0] == null) ? "NULL" : targetInfo[0]);
                    context += " type=" + ((targetInfo[1] == null) ? "NULL" : targetInfo[1]);
                }
                s_log.error(context, e);
            }
            finally
            {
                // Closes the connection, statement and result set whether or not the query failed;
                // any of them may still be null here.
                JDBCUtil.close(conn, pStmt, rSet);
            }

            // Add the host target to the breadcrumb trail
            //
            if (targetInfo != null)
            {
                hostTargetLinks.setText("Host: " + targetInfo[0]);

                // The target is joined to the path with "$" separators; for host "h1" and context
                // "/em" the destination is
                // "/em/console/monitoring/hostOverview$type=host$target=h1".
                hostTargetLinks.setDestination(req.getContextPath() + "/console/monitoring/hostOverview" +
                                          "$type=host" + "$target=" + targetInfo[0]);
                linkVector.addElement(hostTargetLinks);
            }
        }
    }

    public static void addOSMTargetLinks(PageInfo pageInfo, Link pageLink,
                                         Vector linkVector, boolean returnToInitialTarget)
    {
        HttpServletRequest  req = pageInfo.getServletRequest();
        Link                link;
        String              text = null;

        HttpSession         session = pageInfo.getServletRequest ().getSession ();

        // Label text comes from the bundle key "OSM" for the request's locale and prefixes the
        // link text in both branches below.
        String              osmLocTxt =
            NLSUtil.getBundle ((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClassByName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName (), req)
                .getString ("OSM");

        link = new Link();
        link.setName(pageLink.getName());


        // Standalone mode links to osmAdmin and labels the link with the descriptor of the
        // session's meta connection, looked up by an empty target name and a null type.
        if (!OsmUtil.isEnterpriseMode (pageInfo))
        {
            String targetName = "";

            link.setDestination(req.getContextPath() +
                                "/console/database/osm/osmAdmin");

            // Prepare the text for the link.
            //
            DBMetaConnection conn = DBMetaConnectionMgr.getMetaConnectionMgr(
                req.getSession()).getMetaConnection(targetName, null);

            text = osmLocTxt + ": " + conn.getDescriptor();
        }
        else
        {
            // Enterprise mode labels the link with the "target" page property, e.g. "OSM: +ASM"
            // when the label is "OSM" and the target is "+ASM".
            String  target = (String) pageInfo.getProperties().get("target");

            String  instLoc = null;

            Map                 pageInfoMap = pageInfo.getProperties();
            String              destURL = null;

            // When not returning to the initial target, "event=doLoad" is put into the property
            // map before the sitemap URL is built; otherwise the map is passed to the osmAdmin URL
            // as it is.
            if (!returnToInitialTarget)
            {
                pageInfoMap.put("event", "doLoad");

                destURL = URLUtil.getURL("/console/database/osm/osmSitemap", pageInfoMap);
            }
            else
            {
                destURL =  URLUtil.getURL("/console/database/osm/osmAdmin", pageInfoMap);
            }

            //
            // build link
            //
            link.setDestination(req.getContextPath() + destURL);

            text = osmLocTxt + ": " + target;
        }

        link.setText(text);
        linkVector.addElement(link);
    }

    public static void addDiskGroupLink(PageInfo pageInfo, Vector linkVector, String diskGroupName)
    {
        Link        link = new Link();
        link.setName("DiskGroup");

        Map pageInfoMap = pageInfo.getProperties();

        // The request attribute "lastEvent" chooses the tab; with no attribute the link opens the
        // disks tab.
        String  currentTab = (String) pageInfo.getServletRequest().getAttribute("lastEvent");

        if (currentTab == null)
        {
            currentTab = "disksTab";
        }

        String targetURL = "/console/database/osm/diskGroup";

        // Only "performanceTab" switches to the diskGroupHealth page; any other value, e.g.
        // "disksTab", keeps the diskGroup page, and the chosen value is passed on as the event.
        if (currentTab.equals("performanceTab"))
        {
            targetURL = "/console/database/osm/diskGroupHealth";
        }
        pageInfoMap.put("event", currentTab);

        // Unlike addOSMTargetLinks, the context path goes into the path given to getURL, not
        // before the URL it returns.
        String destURL =  URLUtil.getURL(pageInfo.getServletRequest().getContextPath() + targetURL,
                                         pageInfoMap);

        //
        // build link
        //
        link.setDestination(destURL);
        // With a null group name the link keeps no text of its own.
        if (diskGroupName != null) link.setText(diskGroupName);

        linkVector.addElement(link);
    }

    public static void addDiskLink(PageInfo pageInfo, Vector linkVector, String diskGroupName, String diskName)
    {
        Link        link = new Link();

        Map pageInfoMap = pageInfo.getProperties();

        // Both entries are written into the property map used for the URL, so the diskGroup page
        // opens on the named disk's properties via "mname".
        pageInfoMap.put("event", "diskProp");
        pageInfoMap.put("mname", diskName);

        String targetURL = "/console/database/osm/diskGroup";

        String  destURL =  URLUtil.getURL(pageInfo.getServletRequest().getContextPath() + targetURL,
                                          pageInfoMap);

        //
        // build link
        //
        link.setDestination(destURL);
        // The link is labelled with the disk group name, not the disk name, and gets no name.
        if (diskGroupName != null) link.setText(diskGroupName);

        linkVector.addElement(link);
    }

    public static void addDiskGroupPerformanceByInstanceLink(PageInfo pageInfo, Vector linkVector, String diskGroupName)
    {
        Link        link = new Link();
        link.setName("DiskGroup");

        Map pageInfoMap = pageInfo.getProperties();

        String  currentTab = (String) pageInfo.getServletRequest().getAttribute("lastEvent");

        if (currentTab == null)
        {
            currentTab = "disksTab";
        }

        String targetURL = "/console/database/osm/diskGroupHealth";

        // The event is always "performanceTab" and the page is always diskGroupHealth, whatever
        // "lastEvent" holds.
        pageInfoMap.put("event", "performanceTab");

        String destURL =  URLUtil.getURL(pageInfo.getServletRequest().getContextPath() + targetURL,
                                         pageInfoMap);

        //
        // build link
        //
        link.setDestination(destURL);
        if (diskGroupName != null) link.setText(diskGroupName);

        linkVector.addElement(link);
    }

  public static String getOsmSitemapLink( HttpServletRequest request, String targetName )
  {
      // Target and type go in one map and the event in another; both maps and the true flag go to
      // URLUtil.getURL.
      HashMap parameters = new HashMap();
      HashMap eventParameters = new HashMap();
      String destURL = null;

      parameters.put( "target", targetName );
      parameters.put( "type", "osm_instance" );
      eventParameters.put( "event", "doLoad" );

      destURL =  URLUtil.getURL( request.getContextPath() + "/console/database/osm/osmSitemap", parameters, eventParameters, true);

      return( destURL );
  }

  /**
   * Same pattern as getOsmSitemapLink, but it points at osmAdmin with the event "showDGs".
   */
  public static String getOsmAdminLink( HttpServletRequest request, String targetName )
  {
      HashMap     parameters = new HashMap();
      HashMap     eventParameters = new HashMap();
      String      destURL = null;

      parameters.put( "target", targetName );
      parameters.put( "type", "osm_instance" );

      eventParameters.put( "event", "showDGs" );

      destURL =  URLUtil.getURL( request.getContextPath() + "/console/database/osm/osmAdmin", parameters, eventParameters, true);

      return( destURL );
  }

/**
 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps the
 * message, so the inline lookups in this class need no throws clause.
 */
static Class loadClassByName(String name) {
try {
return Class.forName(name);
} catch  (ClassNotFoundException ex) {
throw new NoClassDefFoundError(ex.getMessage());
}
}



}
