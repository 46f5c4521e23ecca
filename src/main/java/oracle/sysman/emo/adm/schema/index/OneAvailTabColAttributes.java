/*
 * Plain field holder for one column that can be picked, with its selection, sort order and
 * position.
 */
package oracle.sysman.emo.adm.schema.index;

public class OneAvailTabColAttributes
{

	public boolean m_selected;
	public String m_name;
	public String m_datatype;
	public boolean m_bDesc;
	public int m_position;
	{
		m_selected = false;
		m_name = null;
		m_datatype = null;
		m_bDesc = false;
		m_position = 0;
	}
}
