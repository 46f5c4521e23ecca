/*
 * Holds the scheduler's global attributes as a list of dictionaries, one per attribute, starting
 * empty. Cloning rebuilds that list with a fresh dictionary for each entry, so editing the clone's
 * entries leaves the source's entries unchanged.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Enumeration;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emo.adm.schema.SchemaAttributes;

public class AttributesAttributes extends SchemaAttributes implements Cloneable
{
  // Attributes
  GenDataObjectList  m_attributesList = null;

  public AttributesAttributes() {
    m_attributesList = new GenDataObjectList();
  }

  public Object clone()
  {

    AttributesAttributes attrs = (AttributesAttributes)super.clone();
    // The clone must never keep the source's list object, and stays null when the source list is
    // null.
    attrs.m_attributesList = null;
    if (m_attributesList != null)
    {
      attrs.m_attributesList = new GenDataObjectList();
      int item;
      for (item = 0; item < m_attributesList.getMax(); item++)
      {
        DictionaryData attrDef = (DictionaryData)m_attributesList.getItem(item);
        attrs.m_attributesList.addItem(cloneDictionaryData(attrDef));
      }
    }
    return attrs;
  }

  private DictionaryData cloneDictionaryData(DictionaryData dictData)
  {
    if (dictData == null) return null;

    DictionaryData attrData = new DictionaryData();


    // Each key and its value reference are copied into the new dictionary; the value objects
    // themselves are shared.
    for(Enumeration e = dictData.keys(null); e.hasMoreElements(); )
    {
      Object key = e.nextElement();
      Object value = dictData.selectValue(null, key);
      attrData.put(key, value);
    }
    return attrData;
  }
}
