package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Mediates between the plan bean, which owns the selected directives, the parent bean, which owns
 * the available directives, and the table data source built over the selected list.
 */
public class RsrcplnGeneralTableBean extends AdminObject {
	private EMConnection m_emConnection = null;
	private String m_destination = null;
	private RsrcplnGeneralTableDataSource m_directiveTableDataSource = null;
	private RsrcplnGeneralTableUIDataSource m_directiveTableUIDataSource = null;
	private RsrcplnPlanBean m_planBean = null;
	private RsrcplnBean m_parentBean = null;
	private String m_availDirectiveList = null;
	private String m_selDirectiveList = null;

	/**
	 * <p>Public no-arg constructor required for JavaBeans.</p>
	 **/
	public RsrcplnGeneralTableBean() {
		super();
	}

	/**
	 * <p>Set the <code>EMConnection</code> object to use when connecting to the system.</p>
	 **/
	public void setEMConnection(EMConnection theConnection) {
		m_emConnection = theConnection;
	}

	/**
	 * <p>Read the destination property.</p>
	 **/
	public String getDestination() {
		return m_destination;
	}

	/**
	 * <p>Set the destination property.</p>
	 **/
	public void setDestination(String strDestination) {
		m_destination = strDestination;
	}

	/**
	 * <p>Set the pageName property; the value is ignored.</p>
	 **/
	public void setPageName(String strPageName) {
   }

	/**
	 * <p>Read the selected Directive at the given index (zero-based) in the directive table.</p>
	 **/
	public RsrcplnDirectiveAttributes getSelDirective(int nIndex) {
		// Throws on an index outside the selected list, and fails on null if no plan bean is set.
		return (RsrcplnDirectiveAttributes)getSelDirectives().get(nIndex);
	}

	/**
	 * <p>Set the selected Directive table.</p>
	 **/
	public void setSelDirectives(Vector vDirectives) {
		// Both targets are updated so the plan bean and the table share the same Vector; either
		// may still be unset.
		if (null != m_planBean) 
			m_planBean.setSelDirectives(vDirectives);

		if (null != m_directiveTableDataSource)
			m_directiveTableDataSource.setDirectives(vDirectives);
	}

	/**
	 * <p>Read the selected Directive table.</p>
	 **/
	public Vector getSelDirectives() {
		// Fails on null if called before setPlanBean.
		return m_planBean.getSelDirectives();
	}

	/**
	 * <p>Set the available Directive table.</p>
	 **/
	public void setAvailDirectives(Vector vDirectives) {
		m_parentBean.setAvailDirectives(vDirectives);
	}

	/**
	 * <p>Read the available directive table.</p>
	 **/
	public Vector getAvailDirectives() {
		return m_parentBean.getAvailDirectives();
	}

	/**
	 * <p>Set the semicolon-separated list of available directive names.</p>
	 **/
	public void setAvailDirectiveList(String strAvailDirectiveList) {
		m_availDirectiveList = strAvailDirectiveList;
	}

	/**
	 * <p>Apply any saved, deferred property settings.</p>
	 **/
	public void setDeferredProperties() {
	 // Apply the list of selected directives first, so the available list is checked against it. 
	 if (null != m_selDirectiveList && !m_selDirectiveList.equals("undefined"))
	  setSelDirectiveNames(getShuttleItems(m_selDirectiveList));
	 
	 // Apply the list of available directives.
	 if (null != m_availDirectiveList && !m_availDirectiveList.equals("undefined"))
	  setAvailDirectiveNames(getShuttleItems(m_availDirectiveList));
	}

	/**
	 * <p>Set the list of available directive table.</p>
	 **/
	public void setAvailDirectiveNames(Vector vDirectives) {
		// reset model data
		setAvailDirectives(new Vector());

		// add directives
		Enumeration enumDirectives = vDirectives.elements();
		// Duplicates in the input are each added, since only the selected list is checked.
		while (enumDirectives.hasMoreElements()) {
			String strDirectives = (String)enumDirectives.nextElement();
			
			// add directive iff it is not a selected group or sub plan
			int nGroupVectorIndex = RsrcplnDirectiveAttributes.getDirectiveIndex(getSelDirectives(), strDirectives);
			if (-1 == nGroupVectorIndex) 
				addAvailDirective(strDirectives);
		}

	}

	/**
	 * <p>Return the names of the available Directive table.</p>
	 **/
	public Vector getAvailDirectiveNames() {
		return getDirectiveNames(getAvailDirectives());
	}

	/**
	 * <p>Set the semicolon-separated list of selected directive names.</p>
	 **/
	public void setSelDirectiveList(String strSelDirectiveList) {
		m_selDirectiveList = strSelDirectiveList;
	}

	/**
	 * <p>Set the list of selected directive names.</p>
	 **/
	public void setSelDirectiveNames(Vector vDirectiveNames) {
		// The clone keeps the old directives with their settings reachable after the selected list
		// is replaced below.
		Vector vSavedDirectives = getSelDirectives();
		Vector vDirectives = (Vector)vSavedDirectives.clone();
		
		// Always add "OTHER_GROUPS" if not already there
		// Make sure to have a directive with OTHER_GROUPS first
		Object ogDirective = null;
		int nOGIndex = RsrcplnDirectiveAttributes.getDirectiveIndex(vSavedDirectives, "OTHER_GROUPS");
		if (-1 == nOGIndex) 
			ogDirective = new RsrcplnDirectiveAttributes(m_planBean.getPlanName(), "OTHER_GROUPS", m_planBean.hasUnlimited());
		else 
			ogDirective = (RsrcplnDirectiveAttributes)vSavedDirectives.get(nOGIndex);

		// setting saved directives to attributes which include OTHER_GROUPS
		Vector vNewSelDirs = new Vector();
		vNewSelDirs.addElement(((RsrcplnDirectiveAttributes)ogDirective).clone());
		// This replaces the selected list, so names absent from vDirectiveNames are dropped.
		setSelDirectives(vNewSelDirs);

		// add directives
		Enumeration enumDirectives = vDirectiveNames.elements();
		while (enumDirectives.hasMoreElements()) {
			String strDirectives = (String)enumDirectives.nextElement();
			
			// reuse the saved directive if there is one, otherwise create a new one
			Object directive = null;
			// Saved directives are reused by name, keeping their CPU and quota values; unknown
			// names get defaults. A name given twice is added twice.
			nOGIndex = RsrcplnDirectiveAttributes.getDirectiveIndex(vDirectives, strDirectives);
			if (-1 == nOGIndex) 
				addSelDirective(strDirectives);
			else { 
				directive = vDirectives.get(nOGIndex);
				addSelDirective(directive);
			}
		}
	}

	/**
	 * <p>Return a Vector of String names of the selected Directive table.</p>
	 **/
	public Vector getSelDirectiveNames() {
		return getDirectiveNames(getSelDirectives());
	}

	/**
	 * <p>Return a Vector of Names of the given Directive table.</p>
	 **/
	private Vector getDirectiveNames(Vector vDirectives) {
		// An empty plan name means no directive is skipped as the parent plan.
		String strParentName = ""; 
		if (null != m_planBean && null != m_planBean.getPlanName()) 
			strParentName = m_planBean.getPlanName();
		Vector vDirectiveNames = new Vector();

		Enumeration enumDirectives = vDirectives.elements();
		while (enumDirectives.hasMoreElements()) {
			String strGroupSubPlan = ((RsrcplnDirectiveAttributes)enumDirectives.nextElement()).group_or_subplan;
			
			// don't include the other groups group
			if (strGroupSubPlan.equals("OTHER_GROUPS"))
				continue;
			// don't include the parent resource plan name
			if (strGroupSubPlan.equals(strParentName))
				continue;

			vDirectiveNames.addElement(strGroupSubPlan);
		}

		return vDirectiveNames;
	}

	/**
	 * <p>Add a selected Directive with the given name.</p>
	 **/
	public void addSelDirective(String strGroupSubPlan) {
		RsrcplnDirectiveAttributes newDirective = new RsrcplnDirectiveAttributes(m_planBean.getPlanName(), strGroupSubPlan, m_planBean.hasUnlimited());

		// mark the directive as a sub plan if the name is an available plan
		boolean bIsPlan = m_parentBean.getAvailPlans().contains(strGroupSubPlan);
		newDirective.setIsPlan(bIsPlan);
		
		// Save
		addSelDirective(newDirective);
	}

	/**
	 * <p>Add a selected Directive with the given attributes</p>
	 **/
	public void addSelDirective(Object directive) {
		// Objects of other types and null are ignored without error.
		if (null != directive && directive instanceof RsrcplnDirectiveAttributes) {
			RsrcplnDirectiveAttributes newDirective = (RsrcplnDirectiveAttributes)directive;
	
			Vector vDirectives = getSelDirectives();
			vDirectives.addElement(newDirective);
			// The list is set back so the table data source sees the same Vector.
			setSelDirectives(vDirectives);
		}
	}

	/**
	 * <p>Remove a selected Directive with the given name.</p>
	 **/
	public void removeSelDirective(String strName) {
		Vector vDirectives = getSelDirectives();
		
		int nDirectiveIndex = RsrcplnDirectiveAttributes.getDirectiveIndex(vDirectives, strName);
		if (-1 != nDirectiveIndex) {
			// The row index matches the list index only while the table holds the same Vector as
			// the plan bean; before the table is built the row goes from the list itself.
			if (null != m_directiveTableDataSource) {
				m_directiveTableDataSource.removeRowAt(nDirectiveIndex);
				setSelDirectives(m_directiveTableDataSource.getDirectives());
			}
			else
				vDirectives.removeElementAt(nDirectiveIndex);
		}
	}
		
	/**
	 * <p>Add an available Directive with the given name.</p>
	 **/
	public void addAvailDirective(String strName) {
		RsrcplnDirectiveAttributes newDirective = new RsrcplnDirectiveAttributes(m_planBean.getPlanName(), strName, m_planBean.hasUnlimited());

		Vector vDirectives = getAvailDirectives();
		vDirectives.addElement(newDirective);
		setAvailDirectives(vDirectives);
	}
		
	/**
	 * <p>Remove an available Directive with the given name.</p>
	 **/
	public void removeAvailDirective(String strName) {
		Vector vDirectives = getAvailDirectives();
		
		int nDirectiveIndex = RsrcplnDirectiveAttributes.getDirectiveIndex(vDirectives, strName);
		if (-1 != nDirectiveIndex) {
			vDirectives.removeElementAt(nDirectiveIndex);
		
			setAvailDirectives(vDirectives);
		}
	}

	/**
	 * <p>Return a <code>RsrcplnGeneralTableUIDataSource</code> for the selected
	 * directives, creating it on first use.  OTHER_GROUPS is forced into the
	 * selected directives first.</p>
	 **/
	public RsrcplnGeneralTableUIDataSource getDirectiveTable(boolean bViewOnly) {
		// make sure the selected directives contain OTHER_GROUPS
		Vector vDirectives = getSelDirectives();
		String strPlanName = ""; 
		if (null != m_planBean && null != m_planBean.getPlanName()) 
			strPlanName = m_planBean.getPlanName();
		// The CPU columns and the unlimited flag come from the parent bean here, while the other
		// constructors in this class take the flag from the plan bean.
		RsrcplnDirectiveAttributes.forceOtherGroups(vDirectives, strPlanName, m_parentBean.hasUnlimited());
		setSelDirectives(vDirectives);

		if (m_directiveTableUIDataSource == null) {
			m_directiveTableDataSource = new RsrcplnGeneralTableDataSource(getSelDirectives(), this);
			m_directiveTableDataSource.setViewOnly(bViewOnly);
			m_directiveTableUIDataSource = new RsrcplnGeneralTableUIDataSource(m_directiveTableDataSource);
		} else {
			m_directiveTableDataSource.setDirectives(getSelDirectives());
			m_directiveTableDataSource.setViewOnly(bViewOnly);
		}
		return m_directiveTableUIDataSource;
	}

	/**
	 * <p>Return a read-only <code>RsrcplnGeneralTableUIDataSource</code> of the
	 * selected directives.</p>
	 **/
	public RsrcplnGeneralTableUIDataSource getDirectiveViewTable() {
		return getDirectiveTable(true);	
	}

	/**
	 * <p>Return an editable <code>RsrcplnGeneralTableUIDataSource</code> of the
	 * selected directives.</p>
	 **/
	public RsrcplnGeneralTableUIDataSource getGeneralTable() {
		return getDirectiveTable(false);	
	}

	public void setPlanBean(RsrcplnPlanBean bean) {
		m_planBean = bean;
		// The link is two-way so the plan bean can reach this table bean.
		if (null != m_planBean) 
			m_planBean.setGeneralTableBean(this);
	}
	
	/**
	 * Returns 0 when no parent bean is set; the data source then still shows one CPU column.
	 */
	public int getNumNonZeroCPUCols () {
		int nNumCPUCols = 0;
		if (null != m_parentBean) 
			nNumCPUCols = m_parentBean.getNumNonZeroCPUCols();
		return nNumCPUCols;
	}
	
	public void setParentBean(RsrcplnBean bean) {
		m_parentBean = bean;
	}

	public String getString(String strKey) {
		return m_parentBean.getString(strKey);
	}

	/**
	 * <p>Parse a token list delimited by semicolons into
	 * a Vector.</p>
	 **/
	private Vector getShuttleItems(String strItems) {
		Vector vItems = new Vector();

		if (null != strItems) {
			// parse item list
			StringTokenizer stRsrcplns = new StringTokenizer(strItems, ";");
			while (stRsrcplns.hasMoreTokens())
				vItems.addElement(stRsrcplns.nextToken());
		}
		
		return vItems;
	}
}
