/*
 * Builds breadcrumb navigator paths for the enterprise user administration pages and registers
 * under the name euser/userAdmin. getNavigatorPath picks the page from the suffix of the incoming
 * link's name. It appends, in order, the home and target links, then the administration page link,
 * then the current page's link. Home links come from the factory registered for "targets" when
 * that factory yields a path, and otherwise from three fixed entries. Each page link is made by
 * createSubLink, which copies the incoming link's target context into a new destination URL.
 */
package oracle.sysman.db.eusr.usradm;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.eusr.EuserConstants;
import oracle.sysman.db.eusr.rsc.EuserMsg;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class EuserLinkFactory extends BaseLinkFactory implements EuserConstants
{
    public EuserLinkFactory()
    {
        // Names this factory with the same euser/userAdmin prefix used by the action paths of its
        // sub links.
        setName("euser/userAdmin");
    }

    public Link[] getNavigatorPath(ServletContext inContext,
            HttpServletRequest inRequest,

            Link inLink)
    {
        Link links[] = null;
        Vector linkPath = new Vector();

        String linkName = inLink.getName();
        // A link without a name yields an empty path rather than a null array.
        if (linkName == null)
        {
            return new Link[0];
        }

        // Matching is by suffix, and euserAdmin gets only the home and target links. A name such
        // as euser/userAdmin/euserAdminView does not end with euserAdmin, so it falls through to
        // the next branch.
        if (linkName.endsWith("euserAdmin"))
        {
            addHomeLink(inContext, inRequest, inLink, linkPath, false);
        }
        else if (linkName.endsWith("euserAdminView"))
        {
            // Add Home(Targets) link
            addHomeLink(inContext, inRequest, inLink, linkPath, false);
            // Links are added in breadcrumb order, with home first and the current page last.
            addEuserAdminLink(inContext, inRequest, inLink, linkPath);
            addEuserAdminViewLink(inContext, inRequest, inLink, linkPath);
        }
        else if (linkName.endsWith("euserChangePwd"))
        {
            // Add Home(Targets) link
            addHomeLink(inContext, inRequest, inLink, linkPath, false);
            addEuserAdminLink(inContext, inRequest, inLink, linkPath);
            addEuserChangePwdLink(inContext, inRequest, inLink, linkPath);
        }
        else if (linkName.endsWith("euserEditRole"))
        {
            // Add Home(Targets) link
            addHomeLink(inContext, inRequest, inLink, linkPath, false);
            addEuserAdminLink(inContext, inRequest, inLink, linkPath);
            addEuserEditRoleLink(inContext, inRequest, inLink, linkPath);
        }
        else if (linkName.endsWith("eroleEditGrantees"))
        {
            // Add Home(Targets) link
            addHomeLink(inContext, inRequest, inLink, linkPath, false);
            addEuserAdminLink(inContext, inRequest, inLink, linkPath);
            addEroleEditGranteesLink(inContext, inRequest, inLink, linkPath);
        }
        else if (linkName.endsWith("eroleEditGlobalRoles"))
        {
            // Add Home(Targets) link
            addHomeLink(inContext, inRequest, inLink, linkPath, false);
            addEuserAdminLink(inContext, inRequest, inLink, linkPath);
            addEroleGlobalRolesLink(inContext, inRequest, inLink, linkPath);
        }

        // An unmatched suffix leaves linkPath empty, which gives a zero-length array.
        links = new Link[linkPath.size()];
        linkPath.copyInto(links);
        return links;
    }
 
    // ******************************************************************
    // addHomeLink()
    //
    // A function to get the Homepage
    // ******************************************************************
    private static void addHomeLink(ServletContext inContext,
            HttpServletRequest inRequest, Link inLink, Vector linkPath,

            boolean showHostInfo)
    {
        String targetsLinkName = "targets";
        // The manager is fetched from the servlet context on each call.
        LinkFactoryManager linkFactoryManager = (LinkFactoryManager) ServiceUtil
                .getService(inContext,
                        "oracle.sysman.emSDK.nav.LinkFactoryManager");
        // This is null when no factory is known for "targets", in which case the fixed home
        // entries below are used.
        LinkFactory landingFactory = linkFactoryManager
                .getLinkFactoryOfLink(targetsLinkName);
        Link links[] = null;

        if (landingFactory != null)
        {
            // The link is cloned so that renaming it to "targets" does not change the caller's
            // link, which is still passed to TargetUtil below.
            Link linkCopy = (Link) inLink.clone();
            linkCopy.setName(targetsLinkName);
            links = landingFactory.getNavigatorPath(inContext, inRequest,
                    linkCopy);
        }

        // Add Home links.

        Link link = new Link();

        // This is the fallback when no targets factory exists or it returns nothing: three fixed
        // entries named /, targets and pref.
        if (links == null || links.length == 0)
        {
            // Home link
            link.setName("/");
            linkPath.addElement(link);

            // Targets link
            link = new Link();
            link.setName(targetsLinkName);
            linkPath.addElement(link);

            // Preferences link
            link = new Link();
            link.setName("pref");
            linkPath.addElement(link);
        }
        else
        {
            // If initial link returned a target navigator path, use it.
            for (int i = 0; i < links.length; i++)
            {
                linkPath.addElement(links[i]);
            }
        }

        // Add target info
        TargetUtil.addTargetLinks(inContext, inRequest, inLink, linkPath,
                showHostInfo);        
    }

    // ******************************************************************
    // addEuserAdminLink()
    //
    // A function to get the user adminstration Hompage
    // ******************************************************************
    private static void addEuserAdminLink(ServletContext inContext,
            HttpServletRequest inRequest, Link inLink, Vector linkPath)
    {
        // Add sub link
        String label = s_bundle.getString("LABEL_EUS");
        // Every page except euserAdmin gets this link to the administration home action. With null
        // names and a null event, only the standard context properties are copied.
        linkPath.addElement(createSubLink(inRequest, inLink,
                (String[]) null, label, "euser/userAdmin/euserAdmin", null));
    }

    // ******************************************************************
    // addEuserAdminViewLink()
    //
    // A function to get the euser view page
    // ******************************************************************
    private static void addEuserAdminViewLink(ServletContext inContext,
            HttpServletRequest inRequest, Link inLink, Vector linkPath)
    {
        // Add sub link
        String label = s_bundle.getString("LINK_EUSER_ADMIN_VIEW");
        // Same pattern as the administration link, with the view action and its bundle label.
        linkPath.addElement(createSubLink(inRequest, inLink,
                (String[]) null, label, "euser/userAdmin/euserAdminView", null));
    }

    // ******************************************************************
    // addEuserChangePwdLink()
    //
    // A function to go to change password page
    // ******************************************************************
    private static void addEuserChangePwdLink(ServletContext inContext,
            HttpServletRequest inRequest, Link inLink, Vector linkPath)
    {
        // Add sub link
        String label = s_bundle.getString("LINK_EUSER_CHANGE_PWD");
        linkPath.addElement(createSubLink(inRequest, inLink,
                (String[]) null, label, "euser/userAdmin/euserChangePwd", null));
    }


    // ******************************************************************
    // addEuserEditRoleLink()
    //
    // A function to get euser Edit Role page
    // ******************************************************************
    private static void addEuserEditRoleLink(ServletContext inContext,
            HttpServletRequest inRequest, Link inLink, Vector linkPath)
    {
        // Add sub link
        String label = s_bundle.getString("LINK_EUSER_EDIT_ROLE");
        linkPath.addElement(createSubLink(inRequest, inLink,
                (String[]) null, label, "euser/userAdmin/euserEditRole", null));
    }

    // ******************************************************************
    // addEroleEditGranteesLink()
    //
    // A function to get eRole Edit Grantees page
    // ******************************************************************
    private static void addEroleEditGranteesLink(ServletContext inContext,
            HttpServletRequest inRequest, Link inLink, Vector linkPath)
    {
        // Add sub link
        String label = s_bundle.getString("LINK_EROLE_EDIT_GRANTEES");
        linkPath.addElement(createSubLink(inRequest, inLink,
                (String[]) null, label, "euser/userAdmin/eroleEditGrantees", null));
    }
     
    // ******************************************************************
    // addEroleGlobalRolesLink()
    //
    // A function to get eRole Edit GlobalRole page
    // ******************************************************************
    private static void addEroleGlobalRolesLink(ServletContext inContext,
            HttpServletRequest inRequest, Link inLink, Vector linkPath)
    {
        // Add sub link
        String label = s_bundle.getString("LINK_EROLE_EDIT_GLOBAL_ROLES");
        linkPath.addElement(createSubLink(inRequest, inLink,
                (String[]) null, label, "euser/userAdmin/eroleEditGlobalRoles", null));
    }


    // ******************************************************************
    // createSubLink()
    // A function to create link by parent link
    // ******************************************************************
    private static Link createSubLink(HttpServletRequest inRequest,
            Link inParentLink, String names[], String text,
            String action, String pageLoadEvent)
    {
        Link link = new Link();

        // Add the context properties
        Hashtable contextProps = new Hashtable();
        if (inParentLink != null)
        {
            // Hashtable rejects null values, so the parent must carry target and type properties
            // or put throws NullPointerException; ctxType is copied only when it is non-null.
            contextProps.put("target", inParentLink
                    .getProperty("target"));
            contextProps.put("type", inParentLink
                    .getProperty("type"));
            String szType = inParentLink.getProperty("ctxType");
            // Logs the parent's ctxType, including when it is null and not copied.
            s_log.debug("szType = " + szType);
            if (szType != null)
            {
                contextProps.put("ctxType", inParentLink
                        .getProperty("ctxType"));
            }
            // Hands ContextUtil the new property table together with the parent link's context.
            ContextUtil.setContext(contextProps, ContextUtil
                    .getContext(inParentLink));
        }

        // Add properties specified in the names array
        if (names != null)
        {
            // Each name is read from inParentLink. Every caller here passes null for names, so
            // this loop is skipped.
            for (int i = 0; i < names.length; i++)
            {
                contextProps.put(names[i], inParentLink.getProperty(names[i]));
            }
        }

        // Add the context properties, page load event, and destination to the
        // link
        Hashtable pageLoadEvents = new Hashtable(1);
        // With a null event, which all callers here pass, the event table stays empty.
        if (pageLoadEvent != null)
        {
            pageLoadEvents.put("event", pageLoadEvent);
        }

        // The destination combines the servlet context path for the action with the context
        // properties and events, assembled by PageUtil.
        link
                .setDestination(PageUtil.getDestination(ServletUtil
                        .getServletContextPath(inRequest, action),
                        contextProps, pageLoadEvents));
        // The sub link keeps the parent's name, so path entries differ only in text and
        // destination. The parent must be non-null here, and every caller passes the incoming
        // link.
        link.setName(inParentLink.getName());
        link.setText(text);

        return link;
    }

    private static final Category s_log = Category.getInstance(EuserLinkFactory.class
            .getName());
    /**
     * A single message bundle is shared by all link builders for their labels.
     */
    private static final EuserMsg s_bundle = new EuserMsg();
}
