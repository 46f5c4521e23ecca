/*
 * Holds one materialized view row of a refresh group: owner schema, name, status, next date text
 * and job id. The two-argument constructor leaves the last three null, equals compares only schema
 * and name, and clone copies every field.
 */
package oracle.sysman.emo.adm.schema.refgroup;

public class MViewInfo
{
    public String m_schema = null;
    public String m_name = null;
    public String m_status = null;
    public String m_nextDate = null;
	public String m_jobID = null;

    public MViewInfo(String schema,String name,String status,String date,String job)
    {
        m_schema = schema;
        m_name = name;
        m_status = status;
        m_nextDate = date;
		m_jobID = job;
    }

    public MViewInfo(String schema,String name)
    {
        m_schema = schema;
        m_name = name;
    }

    public boolean equals(MViewInfo mvi)
    {
        return m_schema.equals(mvi.m_schema)&&m_name.equals(mvi.m_name);
    }

    public Object clone()
    {
        MViewInfo mvi = new MViewInfo(m_schema,m_name,m_status,m_nextDate,m_jobID);
        return mvi;
    }
}
