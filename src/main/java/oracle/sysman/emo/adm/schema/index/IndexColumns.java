package oracle.sysman.emo.adm.schema.index;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;

/**
 * The IndexColumns class is used by the Index class to manage the key columns of an index. Its
 * attributes (IndexColumnsAttributes) live inside the index's current and original attributes.
 */
public class IndexColumns extends ComponentDBObject
{
  public String getDestination()
  {
    // The destination is the parent index's.
    return ((Index)getParentAdminObject()).getDestination();
  }

  /**
   * Only initialization type 0 reads the columns from the database.
   */
  public EMObjectInitializer getInitializer()
  {
    if (((Index)getParentAdminObject()).getInitializationType() == 0)
      return DBIndexColumnsInitializer.getInstance();
    return null;
  }

  public EMObjectXmlInitializer getXmlInitializer()
  {
    return DBIndexColumnsXmlInitializer.instance();
  }

  public ComponentAttributes getCurrentAttributes()
  {
    // The column list is a field of the parent index's attributes, so replacing those attributes
    // also replaces the columns seen here.
    return ((IndexAttributes)((Index)getParentAdminObject()).getCurrentAttributes()).m_indColAttr;
  }

  public void setCurrentAttributes(ComponentAttributes attrs)
  {
    ((IndexAttributes)((Index)getParentAdminObject()).getCurrentAttributes()).m_indColAttr = (IndexColumnsAttributes)attrs;
  }

  public ComponentAttributes getOriginalAttributes()
  {
    return ((IndexAttributes)((Index)getParentAdminObject()).getOriginalAttributes()).m_indColAttr;
  }

  public void setOriginalAttributes(ComponentAttributes attrs)
  {
    ((IndexAttributes)((Index)getParentAdminObject()).getOriginalAttributes()).m_indColAttr = (IndexColumnsAttributes)attrs;
  }

  /**
   * Creates empty column lists in the current and original index attributes where missing.
   */
  protected void setCurrentAndOriginal()
  {
    // Safe to call repeatedly: existing column lists are kept, and only missing ones are created.
    Index parent = (Index)getParentAdminObject();
    IndexAttributes attrs = (IndexAttributes)parent.getCurrentAttributes();
    if (attrs.m_indColAttr == null)
      attrs.m_indColAttr = new IndexColumnsAttributes();
    attrs = (IndexAttributes)parent.getOriginalAttributes();
    if (attrs.m_indColAttr == null)
      attrs.m_indColAttr = new IndexColumnsAttributes();
  }

  public int getNumberColumns()
  {
    // Needs the current column list to exist; setCurrentAndOriginal creates it.
    return ((IndexColumnsAttributes)getCurrentAttributes()).getNumberColumns();
  }

  /**
   * The key column at the index, or null when out of range.
   */
  public OneIndexColumnAttributes getColumnAt(int nth)
  {
    IndexColumnsAttributes attrs = (IndexColumnsAttributes)getCurrentAttributes();
    // An index out of range returns null instead of throwing.
    if (nth < 0 || nth >= attrs.m_columnList.size())
      return null;
    return (OneIndexColumnAttributes)attrs.m_columnList.elementAt(nth);
  }
}
