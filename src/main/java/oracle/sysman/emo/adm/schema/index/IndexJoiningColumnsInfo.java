/*
 * A pair of inner and outer column names that link two tables in a bitmap join index, with a clone
 * that copies both strings.
 */
package oracle.sysman.emo.adm.schema.index;

public class IndexJoiningColumnsInfo
{

    public String  m_innerColumn;
    public String  m_outerColumn;

    public IndexJoiningColumnsInfo ()
    {
    }

    public IndexJoiningColumnsInfo (String in, String out)
    {
        m_innerColumn = in;
        m_outerColumn = out;
    }

    public Object clone ()
    {
        IndexJoiningColumnsInfo  j = new IndexJoiningColumnsInfo();

        // new String(null) throws, so both columns must be set before clone() is called.
        j.m_innerColumn = new String(m_innerColumn);
        j.m_outerColumn = new String(m_outerColumn);

        return j;
    }

} // end of class IndexJoiningColumnsInfo
