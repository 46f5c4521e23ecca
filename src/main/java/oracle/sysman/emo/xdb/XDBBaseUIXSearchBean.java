/*
 * Search-bean base that offers the two selection-mode choices as a UIX list and holds a row-limit
 * flag for subclasses to set. The list is built on first request from the DBObjectMsg bundle,
 * loaded lazily for the bean's locale, and the same list is returned on later calls.
 */
package oracle.sysman.emo.xdb;

import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emo.util.UIXDataSource;

public class XDBBaseUIXSearchBean extends UIXDataSource
{
  private ResourceBundle m_objDBMsgBundle;
  private ListDataObjectList m_objSelModes;
	protected boolean m_bExceededRowCount = false;

  public XDBBaseUIXSearchBean(int iUniqueId)
  {
    super(iUniqueId);
  }

  public ListDataObjectList getSelectionModeOptions()
  {
    // Each entry pairs a fixed valueKey with a localized textKey read from bundle keys SINGLE and
    // MULTIPLE. The list is built only once, so a later locale change does not relabel it.
    if(m_objSelModes == null)
    {
      initDBMsgBundle();
      m_objSelModes = new ListDataObjectList();
      String strTextKeys[] = new String[2];
      strTextKeys[0] = m_objDBMsgBundle.getString("SINGLE");
      strTextKeys[1] = m_objDBMsgBundle.getString("MULTIPLE");
      String strValKeys[] = new String[2];
      strValKeys[0] = "SINGLE_SELECTION";
      strValKeys[1] = "MULTIPLE_SELECTION";
      for(int i = 0; i < 2; i++)
      {
        DictionaryData objDictData = new DictionaryData();
        objDictData.put("valueKey", strValKeys[i]);
        objDictData.put("textKey", strTextKeys[i]);
        m_objSelModes.addItem(objDictData);
      }

    }
    return m_objSelModes;
  }
	public boolean isExceedRowCount() {
		return m_bExceededRowCount;
	}

  private void initDBMsgBundle()
  {
    if(m_objDBMsgBundle == null)
    {
      // Loaded once per bean, using getLocale() at that moment.
      m_objDBMsgBundle = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());
    }
  }

  static Class dbObjectMsgClass;

  static Class classForName(String className)
  {
    try
      {
	      return Class.forName(className);
      }
      catch(ClassNotFoundException e)
	  {
	      throw new NoClassDefFoundError(e.getMessage());
	  }
  }

}
