package oracle.sysman.db.eusr.pkid.esma;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.cabo.ui.beans.nav.TabBarBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.sysman.db.eusr.pkid.esmc.EsmcClient;
import oracle.sysman.db.eusr.pkid.esmt.EsmtTrace;

/**
 * Base of all pages: holds the request, the page layout and the top tabs with the brand image.
 */
public class EsmaHeader
{
    //My request.
    protected ServletRequest request;

    //Generic layout.
    protected PageLayoutBean pageLayout;

    // The path to the brand image.
    protected static final String BRAND_IMG = "images/brand.gif";

    // Some table tab indexes.
    protected static final int PKI_CONFIG_TAB     = 0;
    /**
     * Tab indexes follow the order of addLink calls in getTabs; reordering the links changes what
     * each constant selects.
     */
    protected static final int URL_TAB            = 1;
    protected static final int MANAGE_ADMIN_TAB   = 2;

    protected HTMLWebBean brRow;

    protected EsmcClient client;

    public EsmaHeader(ServletRequest req)
    {
        request = req;
        brRow = new HTMLWebBean("BR");
	client = new EsmcClient();
    }

    public EsmaHeader()
    {
        this(null);
    }

    /*
      Gets the Value of the parameter with the given name, or an empty
      string if there is no request or no such parameter.
    */
    protected String
    getRequestParam(String name)
    {
        // Print out the request for debug purposes.
        EsmtTrace.debugRequest(request);

        // Pages built with the no-argument constructor have no request.
        if(request == null)
            return "";
        if(request.getParameter(name) != null)
            return request.getParameter(name);
        return "";
    }

    /** This sets up the top left corner of page with the Brand Image. */
    private BaseMutableUINode
    getBranding()
    {
        return new ImageBean(BRAND_IMG, "Product Brand");
    }

    private BaseMutableUINode
    getTabs(int selectedIndex)
    {
        TabBarBean tabs = new TabBarBean();
        tabs.addLink("PKI Deployment", "editPolicies.jsp");
	tabs.addLink("URL", "updateRaCaUrl.jsp");
        tabs.addLink("Manage Administrators", "addAdmin.jsp");

        tabs.setSelectedIndex(selectedIndex);

        return tabs;
    }

    protected void
    setHeader(int selectedTab)
    {
        // Each call replaces pageLayout, so anything added before is dropped; it must precede all
        // other additions.
        pageLayout = new PageLayoutBean();

        pageLayout.setProductBranding(getBranding());
        // The same brRow instance is reused on every call of this object.
        pageLayout.addIndexedChild(brRow);
        pageLayout.setTabs(getTabs(selectedTab));
    }

    protected void
    debug(String msg)
    {
        EsmtTrace.writeTrace("EsmaHeader :: " + msg);
    }
}
