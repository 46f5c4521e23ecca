/*
 * Holds the datafile search's status criterion on top of the shared SearchConfigObject criteria,
 * defaulting to "ANY" both at construction and after each clear.
 */
package oracle.sysman.db.rprt.search;

public class SearchConfigDatafileBean extends SearchConfigObject
{

private String m_status;
public SearchConfigDatafileBean()
{
    m_status = "ANY";
}

public void clearCriteriaParameters()
{
    super.clearCriteriaParameters();
    m_status = "ANY";
}

public String getStatus()
{
    return m_status;
}

public void setStatus(String val)
{
    // A null argument leaves the current status unchanged.
    if (val != null)
    {
        String newVal = SearchConfigUtil.
                        trimReqParam(val);
        if(!newVal.equals(m_status))
        {
            m_status = newVal;
        }
    }
}
}
