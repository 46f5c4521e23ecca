/*
 * Holds a tablespace's datafile rows as a Vector of OneTSDatafileAttributes. clone() builds a new
 * Vector of cloned entries, so the copy's list is separate from the source's, and getAttribute
 * finds an entry by m_id.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

public class TSDatafilesAttributes extends ComponentAttributes
{
    public Vector    m_datafileList = new Vector();

    // Deep copy: each datafile entry is cloned as well.
    public Object clone() 
    {
        Object o = null;
        TSDatafilesAttributes attr = (TSDatafilesAttributes) super.clone();
        // A fresh Vector keeps the copy from sharing the source's list object.
        attr.m_datafileList = new Vector();
        int size = m_datafileList.size();
        for (int i=0; i<size; i++)
        {
          OneTSDatafileAttributes oneDatafileAttr = (OneTSDatafileAttributes)m_datafileList.elementAt(i);
          attr.m_datafileList.addElement(oneDatafileAttr.clone());
        }
        return attr;
     }

    // returns null if not found
    OneTSDatafileAttributes getAttribute(int id)
    {
      OneTSDatafileAttributes originalOneTSDatafileAttr ;

      for (int i=0; i<m_datafileList.size(); i++)
      {
        originalOneTSDatafileAttr = (OneTSDatafileAttributes)m_datafileList.elementAt(i);
        // Matches on m_id, not on position, and returns the first match.
        if (originalOneTSDatafileAttr.m_id == id)
          return originalOneTSDatafileAttr;
      }
      return null;
    }
}
