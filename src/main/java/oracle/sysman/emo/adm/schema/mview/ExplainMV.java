/*
 * Holds one explain row for a materialized view: a boxed flag and three strings, read in that
 * order as columns 0 to 3 by ExplainMVDataSource.
 */
package oracle.sysman.emo.adm.schema.mview;

class ExplainMV

{

    public Boolean m_disabled;

    public String m_capability;

    public String m_explanation;

    public String m_relatedInfo;



    public ExplainMV(Boolean disabled, String capability, String explanation, String relatedInfo)

    {

        m_disabled = disabled;

        m_capability = capability;

        m_explanation = explanation;

        m_relatedInfo = relatedInfo;

    }

}
