/*
 * Reads consumer-group mapping rows from a query result into one slot of the mapping lists held by
 * a shared attributes object. Callers set the attributes and the slot index before running the
 * query, because getFromResultSet reads both.
 */
package oracle.sysman.emo.adm.instance.rsrcmap;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.util.jdbc.EMConnection;

public class RsrcmapSQLMappingHelper extends SQLHelper
{
  /**
   * Must hold an RsrcmapAttributes, because getFromResultSet casts it to reach its mapping
   * attributes.
   */
  private Attributes m_attributes = null;
  private int m_index = 0;

  public RsrcmapSQLMappingHelper()
  { super(); }

  public RsrcmapSQLMappingHelper(EMConnection conn)
  { super(conn); }

  public void setAttributes(Attributes attributes)
  { m_attributes = attributes; }

  public Attributes getAttributes()
  { return m_attributes; }

  public void setIndex(int index)
  { m_index = index; }

  protected Object getFromResultSet() throws SQLException
  {
    // Without attributes, the rows are left unread and the query yields null.
    if (null == m_attributes) return null;
    RsrcmapMapAttributes rmAttr = ((RsrcmapAttributes) m_attributes).m_rsrcmapMapAttributes;
    // An existing list in the slot is kept, so running the query twice for the same index appends
    // the rows a second time.
    if (null == rmAttr.mapLists[m_index]) 
    { rmAttr.mapLists[m_index] = new Vector(); }

    while ( m_result.next() )
    {
      RsrcmapMapRowAttributes rmrAttr = new RsrcmapMapRowAttributes();
      // Column 1 is the consumer group and column 2 is the mapped value.
      rmrAttr.consumer_group = m_result.getString(1);
      rmrAttr.value = m_result.getString(2);
      rmAttr.mapLists[m_index].addElement(rmrAttr);
    }
    return rmAttr.mapLists[m_index];
  }
  
}
