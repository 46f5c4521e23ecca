/*
 * Backs the chain rules table by mirroring the rule list of a ChainRules object's current
 * ChainRulesAttributes as four-column table rows. It keeps rows and list aligned when rules are
 * added, edited, deleted or sorted. A page first picks a working rule with setCreateBean or
 * setEditBean, then commits it with addRule or editRule. deleteRule and setEditBean act on the
 * entry at m_selectedIndex. selectValue answers the UI's data keys for cells, sort state, header
 * text and mode.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;

import org.apache.log4j.Category;

public class

ChainRuleDataSource extends UIXDataSource
{
	private static Category 	logger              =
    	    Category.getInstance("oracle.sysman.emo.adm.instance.scheduler");

    private ChainRules			m_rules = null;
    /**
     * Index into the whole rule list, not into the visible block; getSelectedIndexUI converts it
     * to a block position.
     */
    private int			        m_selectedIndex = 0;
    /**
     * Working rule for the add or edit dialog. After setEditBean it is the very object held in the
     * rule list, so setter calls change the stored rule even before editRule runs.
     */
    private ChainRuleAttributes	m_ruleBean = null;
    private String              m_mode = null;
    /**
     * Counter for system-generated names. It starts at the loaded rule count and advances with
     * each system-generated addRule.
     */
    private int default_name_index;

	/**
	 * Column positions shared by setDataAt, getDataAt, the sort state keys and the comparator.
	 */
	public static final int NAME   	 	= 0;
	public static final int CONDITION   = 1;
	public static final int ACTION   	= 2;
	public static final int DESCRIPTION = 3;

	/**
	 * One type entry per column, four in all, handed to the superclass.
	 */
	private static int[] m_colTypes = {	0,
                                        0,
                                        0,
										0
										};
    static Class chainsMsgClass;    

  	public
  	ChainRuleDataSource(ChainRules rules)
  	{
    	// Rows are loaded from the rule list before the block size is set.
    	super (m_colTypes);
    	m_rules = rules;
    	populate ();
    	setBlockSize(ChainConstants.RULE_BLOCKSIZE);
  	}      

  	protected Integer getRowCountInteger()
        {
    	// A null count from the superclass is reported as zero rows.
    	Integer rowCount = super.getRowCountInteger();
    	return (rowCount == null)?new Integer(0):rowCount;
        }        

  	private void
  	populate()
  	{
    	// Empties the table so that row i can be filled from list element i.
    	reset();

    	ChainRulesAttributes attBean = (ChainRulesAttributes)m_rules.getCurrentAttributes();
    	List ruleList = attBean.getRuleList();

    	for (int i = 0; i < ruleList.size(); i++) 
    	{
    	    addRow((ChainRuleAttributes)ruleList.get(i), i);
    	}
    	default_name_index = ruleList.size();

  	}

	private void
    addRow(ChainRuleAttributes ruleBean, int index)
    {
    	// Adds one empty row, then fills the row at index; this relies on index being the new last
    	// row. populate passes the loop counter, and addRule passes the length read before the row
    	// is added.
    	addRows(1);
	logger.debug("addRow index " + index);
	logger.debug("addRow m_rows.size " + m_rows.size());
	logger.debug("addRow getStartIndex " + getStartIndex());
	logger.debug("addRow getSelectedIndex " + getSelectedIndex());
    	setRowDataAt(ruleBean, index);
    }

	private void
    setRowDataAt(ChainRuleAttributes ruleBean, int index)
    {

	setDataAt(index, NAME, ruleBean.getRuleName());
	setDataAt(index, CONDITION, ruleBean.getCondition());
	setDataAt(index, ACTION, ruleBean.getRuleAction());
	setDataAt(index, DESCRIPTION, ruleBean.getComment());
    }

	public void
    addRule()
    {
        // Example: with three rules loaded, the first system-generated addition is named
        // System_Assigned_3 and the counter moves to 4. m_ruleBean must already be set, by
        // setCreateBean or setRuleBean.
        if (ChainConstants.TRUE.equals(m_ruleBean.getSystemGeneratedFlag())) {
            m_ruleBean.setRuleName(ChainConstants.RULE_NAME_PREFIX + default_name_index++);
        }
    	// Appends the table row and the list entry at the same end, keeping row i aligned with
    	// list element i.
    	addRow(m_ruleBean, getLength());
    	ChainRulesAttributes attBean = (ChainRulesAttributes)m_rules.getCurrentAttributes();
    	attBean.getRuleList().add(m_ruleBean);
    }

    public void
    deleteRule()
    {
    	ChainRulesAttributes attBean = (ChainRulesAttributes)m_rules.getCurrentAttributes();
    	List ruleList = attBean.getRuleList();
    	// Removes the same index from the table and the list so they stay aligned.
    	removeRow(m_selectedIndex);
    	ruleList.remove(m_selectedIndex);
    }

	public void
    editRule()
    {
    	
    	ChainRulesAttributes attBean = (ChainRulesAttributes)m_rules.getCurrentAttributes();
    	List ruleList = attBean.getRuleList();
    	
    	// Replaces the list entry, then refreshes the row's four cells from the working bean.
    	ruleList.set(m_selectedIndex, m_ruleBean);
    	setRowDataAt(m_ruleBean, m_selectedIndex);
    }

	public void
    setCreateBean()
    {
    	m_ruleBean = new ChainRuleAttributes();
    	// New rules start as system-generated, so unless the flag is changed before addRule,
    	// validate skips the name check and addRule assigns a name.
    	m_ruleBean.setSystemGeneratedFlag(ChainConstants.TRUE);
    	m_mode =  ChainConstants.ADD_RULE;
    }

    public void
    setEditBean()
    {
        ChainRulesAttributes attBean = (ChainRulesAttributes)m_rules.getCurrentAttributes();
        List ruleList = attBean.getRuleList();

    	m_ruleBean = (ChainRuleAttributes) ruleList.get(m_selectedIndex);
        m_mode = ChainConstants.EDIT_RULE;
    }

    public String 
    getHeader() {
        String result = ""; 
        Chain chain =  (Chain)m_rules.getParentAdminObject();
        // The messages come from the bundle for the parent chain's locale.
        ResourceBundle chainBundle =  ResourceBundle.getBundle((chainsMsgClass == null ? (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg")):chainsMsgClass).getName(), chain.getLocale()); 
        // Any mode other than ADD_RULE, including null, gives the edit header followed by the
        // working rule's name.
        if (ChainConstants.ADD_RULE.equals(m_mode)) {
            result = chainBundle.getString("ADD_RULE");
        } else {
            result = chainBundle.getString("EDIT_RULE") + m_ruleBean.getRuleName();
        }
        return result;
    }    
    
    /**
     * @param key identifier for the data value being requested.
     * @param context the rendering context associated with this request
     * Provides the UI customization library with the named data value
     * requested.
     *
     * @return the value associated with the key provided.
     */
    public Object
    selectValue(RenderingContext context, Object key)
    {
    	// Cell keys read the row at m_rowIndex; keys that match nothing here fall through to the
    	// superclass.
    	if (key.equals(ChainConstants.RULE_NAME_COL))
	    return getDataAt(m_rowIndex, NAME);
    	if (key.equals(ChainConstants.RULE_COND_COL))
	    return getDataAt(m_rowIndex, CONDITION);
    	if (key.equals(ChainConstants.RULE_ACTION_COL))
	    return getDataAt(m_rowIndex, ACTION);
    	if (key.equals(ChainConstants.RULE_DESC_COL))
	    return getDataAt(m_rowIndex, DESCRIPTION);
    	if (key.equals(ChainConstants.IS_ENABLED))
                return new Boolean(getEnabled());
        if (key.equals(ChainConstants.SELECTEDINDEX_UI))
            return new Integer(getSelectedIndexUI());
    	if (key.equals(ChainConstants.UI_RULE_HEADER))
            return getHeader();
        if (key.equals(ChainConstants.UI_RULE_BEAN))
            return getRuleBean();
        if (key.equals(ChainConstants.UI_RULE_MODE))
            return m_mode;
            
    	if (key.equals(ChainConstants.UI_RULE_NAME_SORT))
    	    return getColumnSortingStatusString(NAME);
    	if (key.equals(ChainConstants.UI_RULE_COND_SORT))
    	    return getColumnSortingStatusString(CONDITION);
    	if (key.equals(ChainConstants.UI_RULE_ACTION_SORT))
    	    return getColumnSortingStatusString(ACTION);
        if (key.equals(ChainConstants.UI_RULE_DESC_SORT))
            return getColumnSortingStatusString(DESCRIPTION);
    	return super.selectValue(context, key);
    }


    public boolean
    getEnabled()
    {
    	// False only when the parent chain's mode is 2.
    	return (((Chain)m_rules.getParentAdminObject()).getMode() != 2);
    }    


    public int
    getSelectedIndexUI()
    {
    	logger.debug("selectedIndex in getSelectedIndexUI" + getSelectedIndex());
        // Converts to a 1-based position in the current block: selected 12 with start index 10
        // gives 3. Results below zero, above the block size or above the row count become 0.
        int retVal = m_selectedIndex - getStartIndex() + 1;
	if(retVal < 0 || retVal > getBlockSize() || retVal > getRowCount())
	    retVal = 0;
        return retVal;
    }
    

	/**
	 * @return
	 */
	public int getSelectedIndex() {
		return m_selectedIndex;
	}

	/**
	 * @param selectedIndex
	 */
	public void setSelectedIndex(int selectedIndex) {
		m_selectedIndex = selectedIndex;
	}

	/**
	 * @return the ruleBean
	 */
	public ChainRuleAttributes getRuleBean() {
		return m_ruleBean;
	}

	/**
	 * @param ruleBean the m_ruleBean to set
	 */
	public void setRuleBean(ChainRuleAttributes ruleBean) {
		this.m_ruleBean = ruleBean;
	}

	
	public String getMode() {
		return m_mode;
	}

	/**
	 * @param mode the m_mode to set
	 */
	public void setMode(String mode) {
		m_mode = mode;
	}

    /**
     * @see oracle.sysman.emo.util.UIXDataSource#sort(int, boolean)
     */
    public void sort(int column, boolean ascending) {
    	// The rows are sorted first. The backing list is then sorted on the same column and
    	// direction, because add, edit and delete address rows and list by one shared index.
    	super.sort(column, ascending);
		ChainRulesAttributes attBean = (ChainRulesAttributes)m_rules.getCurrentAttributes();    	
    	Collections.sort(attBean.getRuleList(), new ChainRuleComparator(column,
        		        ascending));    	
    }

    class ChainRuleComparator implements Comparator{
    	private int m_columnIndex = 0;
    	private boolean m_bAscending = true;
    	public ChainRuleComparator(int columnIndex, boolean bAscending){
    		m_columnIndex = columnIndex;
    		m_bAscending = bAscending;
    	}
    	/**
    	 * Compares the chosen column as case-sensitive Strings, treating null as empty. An unknown
    	 * column index leaves both values empty, so every pair compares equal.
    	 */
    	public int compare(Object obj1, Object obj2){
    		ChainRuleAttributes rule1 = (ChainRuleAttributes)obj1;
    		ChainRuleAttributes rule2 = (ChainRuleAttributes)obj2; 
    		String value1 = "";
    		String value2 = "";
    		if (m_columnIndex == NAME){
    		    value1 = rule1.getRuleName();
    		    value2 = rule2.getRuleName();	
    		} else if (m_columnIndex == CONDITION){
    		    value1 = rule1.getCondition();
    		    value2 = rule2.getCondition();
    		} else if (m_columnIndex == DESCRIPTION){
    			value1 = rule1.getComment();
    			value2 = rule2.getComment();
            } else if (m_columnIndex == ACTION){
                value1 = rule1.getRuleAction();
                value2 = rule2.getRuleAction();
    		}
    		if (value1 == null) value1 = "";
    		if (value2 == null) value2 = "";
            if (m_bAscending)
                return value1.compareTo(value2);
            else
                return value2.compareTo(value1);
    	}
    	
    }    


     /**
      * Turns a missing class into an unchecked NoClassDefFoundError with the same message, so
      * getHeader needs no checked exception.
      */
     static Class classForName(String className) {
        try {
          return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
        }
     }
}
