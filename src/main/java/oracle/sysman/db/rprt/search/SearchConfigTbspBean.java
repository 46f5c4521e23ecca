package oracle.sysman.db.rprt.search;

/**
 * The SearchConfigTbspBean is the search bean for the tablespace search,
 * adding the status and extent management criteria.
 */

public class SearchConfigTbspBean extends SearchConfigObject
{
    private String  m_status    = "ANY";
    private String  m_extent    = "ANY";

    /**
     * The base filters are reset first, then status and extent go back to ANY.
     */
    public void       clearCriteriaParameters ()
    {
        // call super.clearCriteriaParameters ()
        super.clearCriteriaParameters ();

        // clear the bean variables below
        m_status    = "ANY";
        m_extent    = "ANY";
    } // end clearCriteriaParameters ()

    public String     getStatus ()
    {
        return m_status;
    } // end getStatus ()
    /**
     * Null is ignored, and other values are trimmed. ANY is the default meaning no status filter.
     */
    public void       setStatus (String status)
    {
        if (status != null)
        {
            String value = SearchConfigUtil.trimReqParam (status);
            if (! value.equals (m_status)) {m_status = value;}
        } // end if
    } // end setStatus (...)

    public String getExtent (){ return m_extent;}
    public void   setExtent       (String extent)
    {
        if (extent != null)
        {
            String value = SearchConfigUtil.trimReqParam (extent);
            if (! value.equals (m_extent)) {m_extent = value;}
        } // end if
    } // end setExtent (...)
} // end class SearchConfigTbspBean
