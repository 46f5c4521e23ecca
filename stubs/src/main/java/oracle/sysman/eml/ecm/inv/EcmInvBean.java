// Stand-in for the configuration pages' inventory bean of a target (framework not available).
package oracle.sysman.eml.ecm.inv;

import java.util.Vector;

import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.sysman.eml.ecm.Repository;
import oracle.sysman.eml.ecm.patch.critical.PatchAdvisories;
import oracle.sysman.emSDK.svlt.PageInfo;

public class EcmInvBean
{
  private String m_targetName;
  private String m_targetType;
  private String m_compositeName;
  private String m_compositeType;
  private String m_hostName;
  private String m_home;
  private String m_formName;
  private Vector m_categories = new Vector();

  public void setTargetName(String s) { m_targetName = s; }
  public void setTargetType(String s) { m_targetType = s; }
  public void setCompositeTargetName(String s) { m_compositeName = s; }
  public void setCompositeTargetType(String s) { m_compositeType = s; }
  public void setHostName(String s) { m_hostName = s; }
  public void setOracleHomeLocation(String s) { m_home = s; }
  public void setFormName(String s) { m_formName = s; }
  public String getFormName() { return m_formName; }

  /** Adds an inventory category (OS, HW, ...) to the table. */
  public void register(String category)
  {
    register(category, false);
  }

  public void register(String category, boolean first)
  {
    if (first)
      m_categories.insertElementAt(category, 0);
    else
      m_categories.addElement(category);
  }

  /** One line per registered category with the number of inventory rows the repository holds. */
  public UINode createInventoryTable(PageInfo info)
  {
    String name = m_compositeName != null ? m_compositeName : m_targetName;
    String type = m_compositeName != null ? m_compositeType : m_targetType;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < m_categories.size(); i++)
    {
      String cat = (String) m_categories.elementAt(i);
      String[] r = Repository.row(null,
        "SELECT COUNT(*) FROM mgmt_inventory WHERE target_name = ? AND target_type = ? AND category = ?",
        new String[] { name, type, cat });
      sb.append(cat).append(": ").append(r == null ? "0" : r[0]).append(i + 1 < m_categories.size() ? "; " : "");
    }
    return new TextNode(sb.toString());
  }

  /** A warning text when the home has a critical patch advisory, else null. */
  public String getCriticalPatchWarning(PageInfo info)
  {
    if (m_hostName != null && m_home != null && PatchAdvisories.hasCriticalPatchAdvisory(info, m_hostName, m_home))
      return "Critical patch advisories exist for " + m_home + " on " + m_hostName + ".";
    return null;
  }
}
