/*
 * Builds the navigation elements a page renders: global header links, tab bar, global buttons,
 * breadcrumb trail and a tablespace link, all as Link objects. Most are built through createLink,
 * which sets text, destination and a short name. The global buttons are built by hand because each
 * also carries an icon. The two selected-index getters return fixed positions into the lists from
 * the matching link getters, so the two must change together. An instance is created for one
 * servlet context and request.
 */
package oracle.sysman.db.adm.stg;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;

/** Helper class supplying the navigation elements used by the JSP pages.
 *
 *  <p> Most of these return fixed placeholder values.
 **/
public class GuiElements
{

    ServletContext servletContext;
    HttpServletRequest request;

    /**
     * Sets the three properties the named links here need; names "a" through "i" are each used
     * once across all the groups.
     */
    Link createLink( String aText, String aDestination, String aName)
    {
        Link lLink = new Link();
        lLink.setText( aText);
        lLink.setDestination( aDestination);
        lLink.setName( aName);

        return lLink;
    }

    /**
     * Package-private, so only classes in this package create instances; it only records the
     * context and request.
     */
    GuiElements( ServletContext aContext, HttpServletRequest aRequest)
    {
        servletContext = aContext;
        request = aRequest;
    }


    // Navigation ================================================

    public Vector getGlobalHeaderLinks()
    {
        Vector vecLinks = new Vector();
        vecLinks.addElement( createLink( "All Targets", "/console/targets", "a"));
        vecLinks.addElement( createLink( "Applications", "/console/applications", "b"));
        vecLinks.addElement( createLink( "Databases", "/console/databases", "c"));
        return vecLinks;
    }

    /**
     * Index 2 selects the third header entry, "Databases", from getGlobalHeaderLinks; reordering
     * that list without updating this number would highlight the wrong entry.
     */
    public int getGlobalHeaderSelectedIndex() { return 2; }

    public Link[] getTabBarLinks()
    {
        return new Link[]
        {
            createLink( "Targets", "/console/targets", "d"),
            createLink( "Events", "/console/events", "e")
        };
    }

    /**
     * Index 0 marks "Targets" as the active tab from getTabBarLinks.
     */
    public int getTabBarSelectedIndex() { return 0; }

    // Global buttons with their icons
    public Link[] getGlobalButtonBarLinks()
    {
        // Built without createLink because each button needs an image and no name; all three point
        // to the same external destination.
        Link[] optLinks = new Link[3];

        optLinks[0] = new Link();
        optLinks[0].setText( "Administration");
        optLinks[0].setDestination( "http://www.vendor.example" );
        optLinks[0].setImage( "images/globaladmin.gif");

        optLinks[1] = new Link();
        optLinks[1].setText( "Preference");
        optLinks[1].setDestination( "http://www.vendor.example" );
        optLinks[1].setImage( "images/globalprefs.gif");

        optLinks[2] = new Link();
        optLinks[2].setText( "Help");
        optLinks[2].setDestination( "http://www.vendor.example" );
        optLinks[2].setImage( "images/globalhelp.gif");

        return optLinks;
    }

    public Vector getBreadCrumbsLinks()
    {
        Vector vecLinks = new Vector();
        vecLinks.addElement( createLink( "Storage", "/servlet/StorageController", "f"));
        vecLinks.addElement( createLink( "Datafiles", "/servlet/DatafilesController", "g"));
        // The last crumb stands for the current page, so it gets an empty destination.
        vecLinks.addElement( createLink( "Create Datafile", "", "h"));
        return vecLinks;
    }

    public Link getTablespaceLink()
    {
        // The id serves both as link text and as the query value, e.g. "SYSTEM" gives
        // /servlet/TablespaceController?id=SYSTEM.
        String tablespaceId = "SYSTEM";
        return createLink( tablespaceId,
                    getTablespaceUrl( "tablespace", tablespaceId), "i");
    }

    // pid is not part of the resulting URL
    private String getTablespaceUrl( String pid, String tablespaceId)
    {
        // tablespaceId is appended as given with no encoding, so it must already be valid inside a
        // query string.
        return new StringBuffer()
                .append( "/servlet/TablespaceController?id=")
                .append( tablespaceId)
                .toString();
    }

}
