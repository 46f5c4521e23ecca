package oracle.sysman.db.eusr.pkid.esma;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;

/** Base class of the policy pages; adds the policy sub tabs to the page. */
public class EsmaPolicy extends EsmaHeader
{
    /**
     * Values match the order of the links added in getSubHeaderTabs.
     */
    protected static final int EDIT_POLICY_TAB = 0;
    protected static final int ADD_POLICY_TAB = 1;
    protected static final int DEL_POLICY_TAB = 2;

    public EsmaPolicy(ServletRequest req)
    {
        super(req);
    }

    public EsmaPolicy()
    {
        this(null);
    }

    /**
     * Empty by default; pages override it to add their content.
     */
    protected void setBody() {}

    /**
     * Prints the sub tabs on each page that are used to navigate
     * through the policy pages.
     *
     * @param selectedTab Used to keep track of which tab is highlighted.
     *
     * @return The GlobalHeaderBean the represents the subtabs.
     */
    protected BaseMutableUINode
    getSubHeaderTabs(int selectedTab)
    {
        GlobalHeaderBean  tabs = new GlobalHeaderBean();

        // Exactly one link is marked selected when selectedTab is 0, 1 or 2; any other value marks
        // none.
        if (selectedTab == EDIT_POLICY_TAB)
            tabs.addLink("Edit Policy", "editPolicies.jsp", true);
        else
            tabs.addLink("Edit Policy", "editPolicies.jsp", false);

        if (selectedTab == ADD_POLICY_TAB)
            tabs.addLink("Add Policy", "addPolicy.jsp", true);
        else
            tabs.addLink("Add Policy", "addPolicy.jsp", false);

        if (selectedTab == DEL_POLICY_TAB)
            tabs.addLink("Delete Policy", "delPolicies.jsp", true);
        else
            tabs.addLink("Delete Policy", "delPolicies.jsp", false);

        return tabs;
    }

    protected void
    setSubHeader(int selectedTab)
    {
        // pageLayout must already exist, so setHeader has to be called before this.
        pageLayout.setPageHeader(getSubHeaderTabs(selectedTab));
    }
}
