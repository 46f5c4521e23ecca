package oracle.sysman.db.rprt.search;

/**
 * The SearchConfigRulesBean is the search bean for the rules search,
 * adding the rule, level and value criteria.
 */

public class SearchConfigRulesBean extends SearchConfigObject
{
    /**
     * "ANY" means no filter on the rule name; clearCriteriaParameters sets it back to this value.
     */
    private String    m_rule              = "ANY";
    private String    m_level             = "ANY";
    private String    m_valueCriteria     = "CONTAINS";
    private String    m_valueTextInput    = "";

    /**
     * The base filters are reset first, then the rules filters go back to ANY, ANY, CONTAINS and
     * empty text.
     */
    public void       clearCriteriaParameters ()
    {
        // call super.clearCriteriaParameters ()
        super.clearCriteriaParameters ();

        // clear the bean variables below
        m_rule          = "ANY";
        m_level         = "ANY";
        m_valueCriteria = "CONTAINS";
        m_valueTextInput= "";
    } // end clearCriteriaParameters ()

    public String     getRule (){ return m_rule;}
    public void       setRule (String rule)
    {
        if (rule != null)
        {
            String value = SearchConfigUtil.trimReqParam (rule);
            if (! value.equals (m_rule)) {m_rule = value;}
        } // end if
    } // end setRule (...)

    public String     getValueCriteria ()
    {
        return m_valueCriteria;
    } // end getValueCriteria ()
    public void       setValueCriteria (String valueCriteria)
    {
        if (valueCriteria != null)
        {
            String value = SearchConfigUtil.trimReqParam (valueCriteria);
            if (! value.equals (m_valueCriteria)) {m_valueCriteria = value;}
        } // end if
    } // end  setValueCriteria (...)

    public String     getValueTextInput ()
    {
        return m_valueTextInput;
    } // end getValueTextInput ()

    public void       setValueTextInput (String valueTextInput)
    {
        if (valueTextInput != null)
        {
            String     value = SearchConfigUtil.trimReqParam (valueTextInput);
            if (! value.equals (m_valueTextInput)) {m_valueTextInput = value;}
        } // end if
    } // end setValueTextInput (...)

    public String getLevel (){ return m_level;}
    public void   setLevel (String level)
    {
        if (level != null)
        {
            String value = SearchConfigUtil.trimReqParam (level);
            if (! value.equals (m_level)) {m_level = value;}
        } // end if
    } // end setLevel (...)

    // Rule names offered as options for the rule criteria
    public String[] getRuleOptions ()
    {
        // The options are read through the data source using the page info, which may still be
        // null if setPageInfo was never called with a value.
        return SearchConfigDataSource.getRuleNames(m_pageInfo);
    } // end getRuleOptions ()
} // end class SearchConfigRulesBean
