package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Collections;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Resource Plan Group Directive Bean - Handles all client communication for the Resource Group Directive form.
 */
public class RsrcplnGroupDirectiveBean extends AdminObject
{
	
	// EMConnection object.
	private EMConnection m_emConnection = null;
	
	// The destination of the services.
	private String m_destination = null;
	
	private RsrcplnGroupDirectiveDataSource m_groupSubplanTableDataSource = null;
	private RsrcplnGroupDirectiveUIDataSource m_groupSubplanTableUIDataSource = null;
	
	// This is a reference to the RsrcplnPlanBean. This is
	// optionally set to get access to Plan specific data.
	// Specifically, the list of plans or the list of groups.
	private RsrcplnPlanBean m_planBean = null;
	
	// This is a reference to the RsrcplnBean. This is
	// optionally set to get access to the analogous
	// property in the parent page.
	private RsrcplnBean m_parentBean = null;
	
	// The list of items for the Resource Plan Directives 
	// shuttle dialog.
	private String m_availDirectiveList = null;
	private String m_selDirectiveList = null;

	// Constructor
	public RsrcplnGroupDirectiveBean()
	{
	}
	
	/**
	 * Sets the EM connection object used by this bean.
	 * 
	 * @param emConnection The EM Connection.
	 */	
	public void setEMConnection(EMConnection emConnection)
	{
		m_emConnection = emConnection;
	}
	
	/**
	 * Gets the destination of the services.
	 * 
	 * @return The destination as a <code>String</code>.
	 */	
	public String getDestination()
	{
		return m_destination;
	}
	
	/**
	 * Sets the destination of the services.
	 * 
	 * @param destination The destination as a <code>String</code>.
	 */	
	public void setDestination(String destination)
	{
		m_destination = destination;
	}
	
	/**
	 * Sets the page name. The value is ignored by this bean.
	 * @param name A <code>String</code> representing the page name.
	 */
	public void setPageName(String name)
	{
		// Ignored.
	}
	
	/**
	 * Reads through getSelDirectives, so this fails unless a plan bean has been set and i is
	 * within the selected list.
	 */
	public RsrcplnDirectiveAttributes getSelDirective(int i)
	{
		return (RsrcplnDirectiveAttributes)getSelDirectives().get(i);
	}

	/**
	 * The plan bean holds the selected list, and the table data source is pointed at the same
	 * vector so edits in either are seen by both. Each target is skipped while it is unset.
	 */
	public void setSelDirectives(Vector directives)
	{
		if (null != m_planBean)
			m_planBean.setSelDirectives(directives);
		
		if (null != m_groupSubplanTableDataSource) 
		{
			m_groupSubplanTableDataSource.setDirectives(directives);
		}
	}

	/**
	 * Unlike setSelDirectives, this does not check for a missing plan bean.
	 */
	public Vector getSelDirectives()
	{
		return m_planBean.getSelDirectives();
	}

	/**
	 * The available directives live in the parent bean, so a parent bean must be set before this
	 * is called.
	 */
	public void setAvailDirectives(Vector directives)
	{
		m_parentBean.setAvailDirectives(directives);
	}

	public Vector getAvailDirectives()
	{
		return m_parentBean.getAvailDirectives();
	}

	public void setAvailDirectiveList(String s)
	{
		m_availDirectiveList = s;
	}

	/**
	 * The shuttle lists arrive as strings and are applied here, after all properties are set,
	 * because the name setters need the plan and parent beans. A null list or the literal
	 * "undefined" leaves that side unchanged.
	 */
	public void setDeferredProperties()
	{
		if (null != m_selDirectiveList && !m_selDirectiveList.equals("undefined"))
		{
			setSelDirectiveNames(getShuttleItems(m_selDirectiveList));
		}
		if (null != m_availDirectiveList && !m_availDirectiveList.equals("undefined"))
		{
			setAvailDirectiveNames(getShuttleItems(m_availDirectiveList));
		}
	}

	/**
	 * The available list is rebuilt from scratch. Names already in the selected list are skipped
	 * so that no group appears on both sides of the shuttle.
	 */
	public void setAvailDirectiveNames(Vector plNames)
	{
		setAvailDirectives(new Vector());
		for (Enumeration e = plNames.elements(); e.hasMoreElements();)
		{
			String groupName = (String)e.nextElement();
			if (-1 == RsrcplnDirectiveAttributes.getDirectiveIndex(getSelDirectives(), groupName))
			{
				addAvailDirective(groupName);
			}
		}
	}

	public Vector getAvailDirectiveNames()
	{
		return getDirectiveNames(getAvailDirectives());
	}

	public void setSelDirectiveList(String s)
	{
		m_selDirectiveList = s;
	}

	/**
	 * Replaces the selected list with OTHER_GROUPS plus the given names. A group that was already
	 * selected keeps its old directive object and settings, and a new name gets a default
	 * directive.
	 */
	public void setSelDirectiveNames(Vector grpNames)
	{
		// Save currently selected directives
		Vector origSelDirectives = getSelDirectives();
		// The copy is taken before the reset below, so the earlier directives can still be looked
		// up by name.
		Vector oldDirectives = (Vector)origSelDirectives.clone();

		// Then reset the selected directives to only the OTHER_GROUPS directive
		RsrcplnDirectiveAttributes currDirective = null;
		int idx = RsrcplnDirectiveAttributes.getDirectiveIndex(origSelDirectives, "OTHER_GROUPS");
		// OTHER_GROUPS is always kept as the first entry. It is created with the plan's defaults
		// if it was missing.
		if (-1 == idx)
			currDirective = new RsrcplnDirectiveAttributes(m_planBean.getPlanName(), "OTHER_GROUPS", m_planBean.hasUnlimited());
		else
			currDirective = (RsrcplnDirectiveAttributes)origSelDirectives.get(idx);
						
		Vector newDirectives = new Vector();
		// A clone is stored so the new list does not share the OTHER_GROUPS object with the old
		// list.
		newDirectives.addElement((RsrcplnDirectiveAttributes)currDirective.clone());
		setSelDirectives(newDirectives);

		for (Enumeration e = grpNames.elements(); e.hasMoreElements();)
		{
			String groupName = (String)e.nextElement();

			// If the group was previously defined, keep its previous state.
			// Otherwise add a new default directive to the list.
			idx = RsrcplnDirectiveAttributes.getDirectiveIndex(oldDirectives, groupName);
			if (-1 == idx)
			{
				addSelDirective(groupName);
			}
			else
			{
				addSelDirective(oldDirectives.get(idx));
			}
		}
		// Sort the selected directives.
		RsrcplnDirectiveAttributes.sort(getSelDirectives());
	}

	public Vector getSelDirectiveNames()
	{
		return getDirectiveNames(getSelDirectives());
	}
	
	/**
	 * Returns the names in the given list, leaving out OTHER_GROUPS and the current plan's own
	 * name, sorted case-insensitively. When no plan name is known, only OTHER_GROUPS is filtered.
	 */
	private Vector getDirectiveNames(Vector directives)
	{
		// Determine the current plan name. If there is no plan name
		// set the planName to the empty string.
		String planName = "";
		if (null != m_planBean && null != m_planBean.getPlanName())
		{
			planName = m_planBean.getPlanName();
		}
		
		// Add all the group names to the vector of names to be returned.
		// Note that if the current group/subplan name is the <OTHER_GROUPS>
		// group or the <currentPlanName>, those names are excluded from 
		// the list.
		Vector groups = new Vector();
		for (Enumeration enumeration = directives.elements(); enumeration.hasMoreElements();)
		{
			String name = ((RsrcplnDirectiveAttributes)enumeration.nextElement()).group_or_subplan;
			if (name.equals("OTHER_GROUPS") || name.equals(planName))
				continue;
			groups.addElement(name);
		}
		
		// Sort the vector using a case insensitive sort.
		Collections.sort(groups, String.CASE_INSENSITIVE_ORDER);
		
		return groups;
	}
	
	public void addSelDirective(String name)
	{
		RsrcplnDirectiveAttributes currDirective = 
			new RsrcplnDirectiveAttributes(m_planBean.getPlanName(), name, m_planBean.hasUnlimited());
		// The entry is marked as a subplan when its name is one of the parent bean's available
		// plans, and as a group otherwise.
		boolean isPlan = m_parentBean.getAvailPlans().contains(name);
		currDirective.setIsPlan(isPlan);
		addSelDirective(currDirective);
	}

	/**
	 * Anything that is null or not a directive is ignored silently.
	 */
	public void addSelDirective(Object obj)
	{
		if (null == obj || !(obj instanceof RsrcplnDirectiveAttributes))
			return;
		
		RsrcplnDirectiveAttributes addedDirective = (RsrcplnDirectiveAttributes)obj;
		Vector selDirectives = getSelDirectives();
		selDirectives.addElement(addedDirective);
		setSelDirectives(selDirectives);
	}

	/**
	 * The index found in the selected list is used on the table data, which assumes both hold the
	 * same vector in the same order. Before the table is built the row goes from the list itself.
	 */
	public void removeSelDirective(String name)
	{
		int idx = RsrcplnDirectiveAttributes.getDirectiveIndex(getSelDirectives(), name);
		if (-1 == idx)  // Directive does not exist, do nothing...
			return;
		
		if (null == m_groupSubplanTableDataSource)
		{
			getSelDirectives().removeElementAt(idx);
			return;
		}
		m_groupSubplanTableDataSource.removeRowAt(idx);
		setSelDirectives(m_groupSubplanTableDataSource.getDirectives());
	}
	
	public void addAvailDirective(String name)
	{
		RsrcplnDirectiveAttributes currDirective = 
			new RsrcplnDirectiveAttributes(m_planBean.getPlanName(), name, m_planBean.hasUnlimited());
		Vector availDirectives = getAvailDirectives();
		availDirectives.addElement(currDirective);
		setAvailDirectives(availDirectives);
	}

	public void removeAvailDirective(String name)
	{
		Vector availDirectives = getAvailDirectives();
		int idx = RsrcplnDirectiveAttributes.getDirectiveIndex(availDirectives, name);
		if (-1 == idx)  // Directive does not exist, do nothing...
			return;
		
		availDirectives.removeElementAt(idx);
		setAvailDirectives(availDirectives);
	}

	public Vector getSelGroups()
	{
		return m_planBean.getSelGroups();
	}
	
	/**
	 * This method returns a <code>RsrcplnGroupDirectiveUIDataSource</code> object for
	 * the Group Directive or Subplan Directive SimpleTable page component, with the
	 * ViewOnly flag set to the supplied value.
	 * 
	 * @param viewOnly Whether the table is presented read only.
	 * 
	 * @return A <code>RsrcplnGroupDirectiveUIDataSource</code> object with the Table definition.
	 */	
	public RsrcplnGroupDirectiveUIDataSource getGroupDirectiveTable(boolean viewOnly)
	{
		// Make sure the OTHER_GROUPS directive is present for the current plan...
        Vector selDirectives = getSelDirectives();
        // OTHER_GROUPS is added for the current plan before the table is built or refreshed, so it
        // always shows up as a row.
        String currentPlanName = "";
		if (null != m_planBean && null != m_planBean.getPlanName())
			currentPlanName = m_planBean.getPlanName();
        RsrcplnDirectiveAttributes.forceOtherGroups(selDirectives, currentPlanName, m_parentBean.hasUnlimited());
        setSelDirectives(selDirectives);
        
		// The table data source is made once and reused, and later calls only refresh its rows,
		// mode and choices. Its rows come from getSelGroups, not from getSelDirectives.
		if (m_groupSubplanTableUIDataSource == null)
		{
			m_groupSubplanTableDataSource = new RsrcplnGroupDirectiveDataSource(getSelGroups(), this);
			m_groupSubplanTableDataSource.setViewOnly(viewOnly);
			m_groupSubplanTableUIDataSource = new RsrcplnGroupDirectiveUIDataSource(m_groupSubplanTableDataSource);
			m_groupSubplanTableDataSource.setAvailGroupDirectives(getAvailGroupDirectives());
		}
		else
		{
			m_groupSubplanTableDataSource.setDirectives(getSelGroups());
			m_groupSubplanTableDataSource.setViewOnly(viewOnly);
			m_groupSubplanTableDataSource.setAvailGroupDirectives(getAvailGroupDirectives());
		}
		return m_groupSubplanTableUIDataSource;
	}

	public Vector getAvailGroupDirectives()
	{
		return m_planBean.getAvailGroupDirectives();
	}

	public RsrcplnGroupDirectiveUIDataSource getGroupDirectiveViewTable()
	{
		return getGroupDirectiveTable(true);
	}
	
	/**
	 * This method returns a <code>RsrcplnGroupDirectiveUIDataSource</code> object for
	 * the Group Directive or Subplan Directive SimpleTable page component. This UIDataSource is 
	 * functionally the same, except that it does not set the ViewOnly flag. It presents the data
	 * in an editable format that is better for selecting options or values.
	 * 
	 * @return A <code>RsrcplnGroupDirectiveUIDataSource</code> object with the Table definition.
	 */	
	public RsrcplnGroupDirectiveUIDataSource getGroupDirectiveTable()
	{
		return getGroupDirectiveTable(false);
	}
	
	/**
	 * This method sets the optional Plan Bean that contains the selected Group Directives.
	 * 
	 * @param planBean A <code>RsrcplnPlanBean</code> with the selected plan.
	 */	
	public void setPlanBean(RsrcplnPlanBean planBean)
	{
		this.m_planBean = planBean;
	}
	
	/**
	 * This method sets the optional Resource Plan bean that contains the selected plan.
	 * 
	 * @param parent A <code>RsrcplnBean</code> with the selected plan.
	 */	
	public void setParentBean(RsrcplnBean parent)
	{
		this.m_parentBean = parent;
	}

	/**
	 * This method returns a resource bundled string with the specified key.
	 * 
	 * @param key The resource key of the specified string.
	 * 
	 * @return The requested string.
	 */	
	public String getString(String key)
	{
		return m_parentBean.getString(key);
	}

	/**
	 * This method parses the items for the shuttle dialog boxes into a Vector. The array
	 * checks for the semicolon delimiter and constructs a vector containing discrete elements
	 * in the original string.
	 * 
	 * @param items A <code>String</code> with all items of the shuttle list combined.
	 *
	 * @return A vector containing discrete items in the supplied string.
	 */
	private Vector getShuttleItems(String items)
	{
		Vector ret = new Vector();
		// A null input gives an empty vector. Empty tokens are dropped, so "A;;B" gives [A, B].
		if (null != items)
		{
			StringTokenizer tok = new StringTokenizer(items, ";");
			while (tok.hasMoreTokens())
			{
				ret.addElement(tok.nextToken());
			}
		}
		return ret;
	}
}
