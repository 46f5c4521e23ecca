package oracle.sysman.emo.adm;

/**
    Class used ot remember a row in a multi-select object view. Holds
    the important information about the row such as type, schema
    and object name. The rest of the columns in the view for this row are
    consolidated into an array.
 */
public class DBObjectMultiSelItem
{

  String m_otype = "";
  String m_sname = "";
  String m_oname = "";
  String[] m_oneRowValues = null;
  public boolean m_isSelected = false;

  /**
   * Copies the array so later changes by the caller do not alter the stored row. A null array
   * leaves the values null. Type, schema and name stay empty here.
   */
  public DBObjectMultiSelItem(String[] array)
  {
    if(array != null)
    {
      int len = array.length;
      m_oneRowValues = new String[len];
      for(int i = 0; i < len; i++)
        m_oneRowValues[i] = array[i];
    }
  }
    
  public String[] getOneRowValues()
  {
    return m_oneRowValues;
  }
   
}
