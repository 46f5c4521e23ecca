/*
 * Carries the criteria of an initialization parameter search: a value match mode with its text and
 * a from/to time pair, layered on the criteria inherited from SearchConfigObject. Each setter
 * ignores null and stores the value returned by SearchConfigUtil.trimReqParam.
 */
package oracle.sysman.db.rprt.search;

/**
 * This bean captures search criteria for initialization parameter searches.
 *
 */
public class SearchConfigInitParamsBean extends SearchConfigObject {

    // private members
    // Criteria parameters
    private String m_valueCriteria = "CONTAINS";                    // Value criteria
    private String m_valueTextInput = "";                           // Value text
    private String m_deltaFromTime = "";                            // From time string
    private String m_deltaToTime = "";                              // To time string

    public void clearCriteriaParameters()
    {
        // The parent's criteria are cleared first, then these four fields return to the values
        // their initializers give, so a cleared bean matches a newly built one.
        super.clearCriteriaParameters();
        
        // Reset private fields to keep default values
        m_valueCriteria = "CONTAINS";
        m_valueTextInput = "";
        m_deltaFromTime = "";
        m_deltaToTime = "";
    }

    public String getDeltaFromTime()
    {
        return m_deltaFromTime;
    }

    public void setDeltaFromTime(String val)
    {
        if (val != null)
        {
            // With a null argument the current from time stays as it was.
            String newVal = SearchConfigUtil.
                            trimReqParam(val);
            if(!newVal.equals(m_deltaFromTime))
            {
                m_deltaFromTime = newVal;
            }
        }
    }

    public String getDeltaToTime()
    {
        return m_deltaToTime;
    }

    public void setDeltaToTime(String val)
    {
        if (val != null)
        {
            String newVal = SearchConfigUtil.
                            trimReqParam(val);
            if(!newVal.equals(m_deltaToTime))
            {
                m_deltaToTime = newVal;
            }
        }
    }

    public String getValueCriteria()
    {
        return m_valueCriteria;
    }

    public void setValueCriteria(String val)
    {
        if(val != null)
        {
            String newVal = SearchConfigUtil.trimReqParam(val);
            // Stored only when the trimmed text differs from the current mode; for example,
            // passing "CONTAINS" again leaves the field as it is.
            if(!newVal.equals(m_valueCriteria))
            {
                m_valueCriteria = newVal;
            }
        }
    }

    public String getValueTextInput()
    {
        return m_valueTextInput;
    }

    public void setValueTextInput(String val)
    {
        if(val != null)
        {
            String newVal = SearchConfigUtil.trimReqParam(val);
            if(!newVal.equals(m_valueTextInput))
            {
                m_valueTextInput = newVal;
            }
        }
    }
}
