/*
 * Builds navigation links for the net services pages and appends them to a caller's Vector. Each
 * link kind has two overloads. The PageInfo overload wraps the page path in a temporary Link and
 * passes it, with the servlet context and request, to the second overload, which does the work.
 * That overload reads a bean from the HTTP session, or in one case a String from the request. When
 * the bean is present it copies the bean's header into the link's text and name, and some kinds
 * also get a destination URL. Every second overload appends exactly one Link per call, even when
 * text and destination stay unset.
 */
package oracle.sysman.db.net.srvc;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.net.NetLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.net.LoginBean;
import oracle.sysman.emo.net.config.listener.ListenerLogin;
import oracle.sysman.emo.net.config.srvc.Address;
import oracle.sysman.emo.net.config.srvc.AliasAdminObject;
import oracle.sysman.emo.net.config.srvc.ConnectData;
import oracle.sysman.emo.net.config.srvc.ConnectionTester;
import oracle.sysman.emo.net.config.srvc.DirectoryServices;
import oracle.sysman.emo.net.config.srvc.NetServiceAdminObject;
import oracle.sysman.emo.net.config.srvc.NetServicesImportUI;
import oracle.sysman.emo.net.config.srvc.Services;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This class is an extension of NetLinkFactory.
 * It gives access to service-specific navigation.
 *
 */

public class SrvcLinkFactory extends NetLinkFactory
{
    /**
     * Shared by all methods; each debug message is built only inside an isDebugEnabled check, so
     * the string concatenation is skipped when debug logging is off.
     */
    private static final Category s_log = Category.getInstance("eml.net");

    /**
     * add Services link
     */
    public static void addServicesResultsLink(PageInfo pageInfo,
                                              Vector linkVector, String defURL)
    {
        // The temporary link carries the current page path as its name and is handed to the
        // request-based overload below.
        Link tmpLink = new Link();
        tmpLink.setName(pageInfo.getPath());

        // Unpacks the context and request from the PageInfo so callers holding only a servlet
        // request can use the other overload directly.
        addServicesResultsLink(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                               tmpLink, linkVector, defURL);
    }

    /**
     * add Services link
     */
    public static void addServicesResultsLink(ServletContext context,
                                              HttpServletRequest request,
                                              Link tmpLink,
                                              Vector linkVector, String defURL)
    {
        Link link = new Link();
        // The no-argument getSession creates a session when none exists, so session stays non-null
        // here.
        HttpSession session = request.getSession();

        if (s_log.isDebugEnabled())
            s_log.debug("defURL =" + defURL);
        Services services = null;
        // Matches by substring, so a defURL carrying a query string still hits this branch. The
        // local check runs first and wins if both paths appear. A null defURL, or one matching
        // neither path, leaves services null, so the link is appended with no destination and no
        // text.
        if (defURL != null && defURL.indexOf("net/srvc/localServices") != -1)
        {
            // The local services list is kept in the session under "netServices"; a missing
            // attribute yields null and only the destination is set.
            services = (Services)session.getAttribute("netServices");
            if (s_log.isDebugEnabled())
                s_log.debug("LOCAL_SERVICES_PATH services=" + services);
            link.setDestination(ServletUtil.getServletContextPath(request, "net/srvc/localServices"));
        }

        else if (defURL != null && defURL.indexOf("net/srvc/directoryServices") != -1)
        {
            // The directory branch goes through a DirectoryServices bean and takes its currently
            // selected services object. If the bean is absent, services stays null.
            DirectoryServices directoryServices = (DirectoryServices)session.getAttribute("directoryServices");
            if (directoryServices != null)
                services = directoryServices.getSelectedServicesObject();
            if (s_log.isDebugEnabled())
                s_log.debug("DIRECTORY_SERVICES_PATH services=" + services);
            link.setDestination(ServletUtil.getServletContextPath(request, "net/srvc/directoryServices"));
        }

        // Text and name are filled only when a services object was resolved; the destination
        // chosen above is kept either way.
        if (services != null)
        {
         link.setText(services.getHeader());
         // The name mirrors the displayed text, so both show the services header.
         link.setName(link.getText());
        }

        // Appended even when empty, so callers can count on one entry per call when building the
        // trail.
        linkVector.addElement(link);
        if (s_log.isDebugEnabled())
            s_log.debug("addServicesResultsLink dest=[" + link.getDestination() +
                   "] name=" + link.getText());
    }

    /**
     * add individual service link
     */
    public static void addServiceLink(PageInfo pageInfo, Vector linkVector)
    {
        Link tmpLink = new Link();
        tmpLink.setName(pageInfo.getPath());

        addServiceLink(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                       tmpLink, linkVector);
    }

    /**
     * add individual service link
     */
    public static void addServiceLink(ServletContext context,
                                      HttpServletRequest request,
                                      Link tmpLink,
                                      Vector linkVector)
    {
        Link link = new Link();
        HttpSession session = request.getSession();
        // Both actions below target the netService servlet path resolved against the request's
        // context path; only the event parameter differs.
        String url = ServletUtil.getServletContextPath(request,
                                                       "net/srvc/netService");
        // The "service" session key is also read by addAliasLink, which casts it to
        // AliasAdminObject. The stored object must fit the cast of whichever method runs, or a
        // ClassCastException is thrown.
        NetServiceAdminObject service = (NetServiceAdminObject)
                                             session.getAttribute("service");

        // A service in creation mode yields ".../net/srvc/netService?event=add"; an existing
        // service or a missing bean both fall to "?event=edit".
        if (service != null && service.isCreating())
            link.setDestination(url + "?event=" + "add");
        else
            link.setDestination(url + "?event=" + "edit");

        // Without a session bean the link keeps its edit or add destination but has no text or
        // name.
        if (service != null)
        {
         link.setText(service.getHeader());
         link.setName(link.getText());
        }

        linkVector.addElement(link);

        if (s_log.isDebugEnabled())
            s_log.debug("addServiceLink dest=[" + link.getDestination() +
                   "] name=" + link.getText());
    }

    /**
     * add the Connect Data link
     */
    public static void addConnectDataLink(PageInfo pageInfo, Vector linkVector)
    {
        Link tmpLink = new Link();
        tmpLink.setName(pageInfo.getPath());

        addConnectDataLink(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                           tmpLink, linkVector);
    }

    /**
     * add the Connect Data link
     */
    public static void addConnectDataLink(ServletContext context,
                                          HttpServletRequest request,
                                          Link tmpLink,
                                          Vector linkVector)
    {
        Link link = new Link();
        String url = ServletUtil.getServletContextPath(request,
                                                       "net/srvc/netService");
        // The connect-data bean lives under its own session key, separate from the service bean,
        // so the two pages can be linked independently.
        ConnectData connectData = (ConnectData)request.getSession().getAttribute("connectData");

        // Same creating test as for services: true gives "?event=addConnectData", false or a null
        // bean gives "?event=editConnectData".
        if (connectData != null && connectData.isCreating())
            link.setDestination(url + "?event=" + "addConnectData");
        else
            link.setDestination(url + "?event=" + "editConnectData");

        if (connectData != null)
        {
         link.setText(connectData.getHeader());
         link.setName(link.getText());
        }

        linkVector.addElement(link);

        if (s_log.isDebugEnabled())
            s_log.debug("addConnectDataLink dest=[" + link.getDestination() +
                   "] name=" + link.getText());
    }

    /**
     * add address page
     */
    public static void addAddressLink(PageInfo pageInfo, Vector linkVector)
    {
        Link tmpLink = new Link();
        tmpLink.setName(pageInfo.getPath());

        addAddressLink(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                       tmpLink, linkVector);
    }

    /**
     * add address page link
     */
    public static void addAddressLink(ServletContext context,
                                      HttpServletRequest request,
                                      Link tmpLink,
                                      Vector linkVector)
    {
        Link link = new Link();
        String url =
            ServletUtil.getServletContextPath(request, "net/srvc/netService");
        // The address bean is read from the "address" session key and picks between the addAddress
        // and editAddress events.
        Address address = (Address)request.getSession().getAttribute("address");

        // For example, a new address being entered gives
        // ".../net/srvc/netService?event=addAddress"; otherwise the edit event is used.
        if (address != null && address.isCreating())
            link.setDestination(url + "?event=" + "addAddress");
        else
            link.setDestination(url + "?event=" + "editAddress");

        if (address != null)
        {
         link.setText(address.getHeader());
         link.setName(link.getText());
        }

        linkVector.addElement(link);

        if (s_log.isDebugEnabled())
            s_log.debug("addAddressLink dest=[" + link.getDestination() +
                   "] name=" + link.getText());
    }

    /**
     * add alias
     */
    public static void addAliasLink(PageInfo pageInfo, Vector linkVector)
    {
        Link tmpLink = new Link();
        tmpLink.setName(pageInfo.getPath());

        addAliasLink(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                     tmpLink, linkVector);
    }

    /**
     * add the alias link
     */
    public static void addAliasLink(ServletContext context,
                                    HttpServletRequest request,
                                    Link tmpLink, Vector linkVector)
    {
        Link link = new Link();
        HttpSession session = request.getSession();
        String url =
            ServletUtil.getServletContextPath(request, "net/srvc/netService");
        // Reads the same "service" key as addServiceLink, here expecting an alias object; its
        // creating flag selects the add or edit event.
        AliasAdminObject alias = (AliasAdminObject)
                                        session.getAttribute("service");

        // Uses the plain add and edit events, the same ones the service link sends, on the same
        // netService path.
        if (alias != null && alias.isCreating())
            link.setDestination(url + "?event=" + "add");
        else
            link.setDestination(url + "?event=" + "edit");

        if (alias != null)
        {
         link.setText(alias.getHeader());
         link.setName(link.getText());
        }

        linkVector.addElement(link);

        if (s_log.isDebugEnabled())
            s_log.debug("addServiceLink dest=[" + link.getDestination() +
                   "] name=" + link.getText());

    }

    /**
     * add the page where selected services from directory will be imported
     * into Directory Naming
     */
    public static void addNSNImportLink(PageInfo pageInfo, Vector linkVector)
    {
        Link tmpLink = new Link();
        tmpLink.setName(pageInfo.getPath());

        addNSNImportLink(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                         tmpLink, linkVector);
    }

    /**
     * add the page where selected services from directory will be imported
     * into Directory Naming
     */
    public static void addNSNImportLink(ServletContext context,
                                        HttpServletRequest request,
                                        Link tmpLink,
                                        Vector linkVector)
    {
        Link link = new Link();
        // The import page's header comes from the "ldapServices" bean, not from the
        // DirectoryServices bean used by addServicesResultsLink.
        Services services = (Services)request.getSession().getAttribute("ldapServices");

        // The destination is fixed to the directoryServices servlet with event importNetSrvcs and
        // is set whether or not the bean exists.
        link.setDestination(ServletUtil.getServletContextPath(request, "net/srvc/directoryServices")
                            + "?event=" + "importNetSrvcs");

        if (services != null)
        {
         link.setText(services.getHeader());
         link.setName(link.getText());
        }

        linkVector.addElement(link);

        if (s_log.isDebugEnabled())
            s_log.debug("addNSNImportLink dest=[" + link.getDestination() +
                   "] name=" + link.getText());
    }

    /**
     * Wraps the current page path in a temporary link and forwards to the request-based overload
     * for the add-for-import step.
     */
    public static void addAddNSNForImportLink(PageInfo pageInfo, Vector linkVector)
    {
        Link tmpLink = new Link();
        tmpLink.setName(pageInfo.getPath());

        addAddNSNForImportLink(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                               tmpLink, linkVector);
    }

    /**
     * Sets no destination; the link holds only the header text of the import UI bean stored under
     * "srvcsToImportUI", or nothing when that bean is absent.
     */
    public static void addAddNSNForImportLink(ServletContext context,
                                              HttpServletRequest request,
                                              Link tmpLink,
                                              Vector linkVector)
    {
        Link link = new Link();
        NetServicesImportUI importUI = (NetServicesImportUI)request.getSession().getAttribute("srvcsToImportUI");

        if (importUI != null)
        {
         link.setText(importUI.getHeader());
         link.setName(link.getText());
        }

        linkVector.addElement(link);
    }


    /**
     * add test connection link
     */
    public static void addTestConnLink(PageInfo pageInfo, Vector linkVector)
    {
        Link tmpLink = new Link();
        tmpLink.setName(pageInfo.getPath());

        addTestConnLink(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                        tmpLink, linkVector);
    }

    /**
     * add test connection link
     */
    public static void addTestConnLink(ServletContext context,
                                       HttpServletRequest request,
                                       Link tmpLink,
                                       Vector linkVector)
    {
        Link link = new Link();
        // The connection test page link has no destination and takes its label from the
        // "connectionTester" session bean when present.
        ConnectionTester tester = (ConnectionTester)request.getSession().getAttribute("connectionTester");

        if (tester != null)
        {
         link.setText(tester.getHeader());
         link.setName(link.getText());
        }

        linkVector.addElement(link);
    }

    /**
     * Add login link for all net services
     */
    public static void addLoginLink(PageInfo pageInfo, Vector linkVector)
    {
        Link tmpLink = new Link();
        tmpLink.setName(pageInfo.getPath());

        addLoginLink(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                     tmpLink, linkVector);
    }

    /**
     * Add login link for all net services
     */
    public static void addLoginLink(ServletContext context,
                                    HttpServletRequest request,
                                    Link tmpLink,
                                    Vector linkVector)
    {
        Link link = new Link();
        // The login bean shared by the net services pages is kept under "netLoginBean"; its header
        // becomes the link label.
        LoginBean loginBean = (LoginBean)request.getSession().getAttribute("netLoginBean");
        if (loginBean != null)
        {
         link.setText(loginBean.getHeader());
         link.setName(link.getText());
        }

        linkVector.addElement(link);
    }

    /**
     * Add login link for Listener
     */
    public static void addListenerLoginLink(PageInfo pageInfo, Vector linkVector)
    {
        Link tmpLink = new Link();
        tmpLink.setName(pageInfo.getPath());

        addListenerLoginLink(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                             tmpLink, linkVector);
    }

    /**
     * Add login link for Listener
     */
    public static void addListenerLoginLink(ServletContext context,
                                            HttpServletRequest request,
                                            Link tmpLink,
                                            Vector linkVector)
    {
        Link link = new Link();
        // The listener login uses a separate session key, "netLsnrLoginBean", and a ListenerLogin
        // cast, apart from the general login bean.
        ListenerLogin listenerLogin = (ListenerLogin)request.getSession().getAttribute("netLsnrLoginBean");
        if (listenerLogin != null)
        {
         link.setText(listenerLogin.getHeader());
         link.setName(link.getText());
        }

        linkVector.addElement(link);
    }

    /**
     * add link to save TnsNames Tree
     */
    public static void addSaveTnsnamesFileLink(PageInfo pageInfo, Vector linkVector)
    {
        Link tmpLink = new Link();
        tmpLink.setName(pageInfo.getPath());

        addSaveTnsnamesFileLink(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                                tmpLink, linkVector);
    }

    /**
     * Builds the link for saving the tnsnames tree. Unlike the other builders, it takes its label
     * from the current request rather than the session.
     */
    public static void addSaveTnsnamesFileLink(ServletContext context,
                                               HttpServletRequest request,
                                               Link tmpLink,
                                               Vector linkVector)
    {
        Link link = new Link();

        // Read from the request attributes, so the "header" value must be set earlier while
        // handling the same request; a missing attribute leaves the link without text.
        String text = (String)request.getAttribute("header");

        if (text != null)
        {
            link.setText(text);
            link.setName(link.getText());
        }

        linkVector.addElement(link);
    }


}
