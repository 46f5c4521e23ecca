/*
 * A page bean for the Show Dependencies page. It keeps its dependency data in a DependObject
 * created the first time initializeDependencies runs. The table, title, count and truncation
 * getters read m_dependObject directly and throw a NullPointerException if called before that. The
 * bean also holds simple page state: the selected subtab, instruction text, destination and a
 * PageInfo.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 * <p/>
 * <b>ShowdepBean</b> holds the values displayed in the Show Dependencies page. </br>
 * </p>
 */
public class ShowdepBean extends DBObject {

	/**
	 * Installs fresh ShowdepAttributes as both the current and original attributes.
	 */
	public ShowdepBean() {
		super();
		this.setCurrentAttributes(new ShowdepAttributes());
		this.setOriginalAttributes(new ShowdepAttributes());
	}

	public EMObjectInitializer getInitializer() {
		return null;
	}

	public EMObjectSQLGenerator getSQLGenerator() {
		return null;
	}

	public void initializeAll() throws oracle.sysman.emSDK.admObj.AdminObjectException {
	}
	
	private DependObject m_dependObject = null;
	
     /*
     * Initialize Dependency data
     */
    public void initializeDependencies(String objectType, String objectName, boolean flag)
        throws AdminObjectException
    {
        getContext();
        // The DependObject is built only on the first call. Later calls reuse it even if
        // objectType or objectName differ, and only pass the new flag on.
        if(m_dependObject == null)
        {
            m_dependObject = new DependObject(this, getLocale(), objectType, objectName);
            // The object type is recorded only when the DependObject is first created.
            setDBObjectType(objectType);
        }
        // Runs on every call, so the tables are rebuilt each time with the given flag.
        m_dependObject.initializeDependenciesTable(flag);
    }

    public SimpleTableUIDataSource getDependenciesTable()
    {
        return m_dependObject.getDependenciesTable();
    }

    
    public SimpleTableUIDataSource getDependentsTable()
    {
        return m_dependObject.getDependentsTable();
    }

    public boolean getTableTruncated()
    {
        return m_dependObject.getTableTruncated();
    }

    public String getDependenciesTitle()
    {
        return m_dependObject.getDependenciesTitle();
    }

    public String getDependentsTitle()
    {
        return m_dependObject.getDependentsTitle();
    }


    public String getNumDependencies()
    {
        return m_dependObject.getNumDependencies();
    }

    public String getNumDependents()
    {
        return m_dependObject.getNumDependents();
    }


	/**
	 * Returns a one-element array holding a General link made by createLink.
	 */
	public Link[] getSubTabBarLinks() {
		Link[] links = {
				createLink("General",
						"/console/database/storage/rbsegment?event=goto&value=general",
						"d") };
		return links;
	}

	// Helper method to create a Link object
	private Link createLink(String text, String destination, String name) {
		Link link = new Link();
		link.setText(text);
		link.setDestination(destination);
		link.setName(name);
		return link;
	}

	/**
	 * Starts at 0, the first subtab.
	 */
	private int m_subTabBarSelectedIndex = 0;

	/**
	 * The selected subtab index.
	 */
	public int getSubTabBarSelectedIndex() {
		return m_subTabBarSelectedIndex;
	}

	public void setSubTabBarSelectedIndex(int selectedIndex) {
		m_subTabBarSelectedIndex = selectedIndex;
	}

	/**
	 * Starts as an empty string rather than null.
	 */
	private String m_instructionText = "";

	/**
	 * Instructions for the current page.
	 */
	public String getInstructionText() {
		return m_instructionText;
	}

	public void setInstructionText(String instructionText) {
		m_instructionText = instructionText;
	}

	/**
	 * Starts as an empty string rather than null.
	 */
	private String m_destination = "";

	public String getDestination() {
		return m_destination;
	}

	public void setDestination(String destination) {
		m_destination = destination;
	}

	/**
	 * Starts as null until setPageInfo is called.
	 */
	private PageInfo m_pageInfo = null;

	/**
	 * The PageInfo helper object.
	 */
	public PageInfo getPageInfo() {
		return m_pageInfo;
	}

	public void setPageInfo(PageInfo pageInfo) {
		m_pageInfo = pageInfo;
	}
}
