package oracle.sysman.emo.adm.osm;

import java.util.List;
import java.util.Locale;

/**
 * The templates of one disk group, one row per template as read from v$asm_template: name,
 * redundancy, striping and whether it is a system template.
 */
public class MemberTemplatesDataSource extends OSMObjectsDataSource
{
  /** Column name IDs; the template query selects its columns in this order. */
  public static final String[] columnIDs = {
    "NAME",
    "REDUNDANCY",
    "STRIPED",
    "SYSTEM"
  };

  private String m_contextPath = "";

  public MemberTemplatesDataSource(List rows, Locale locale)
  {
    // The sort status and comparators are set up only after the base class holds the rows and
    // column IDs.
    super(rows, columnIDs, locale);
    initializeColumnSortStatus();
    setColumnComparators();
  }

  /** Context path of the console, for links built from the rows. */
  public void setContextPath(String contextPath)
  {
    // Null is stored as an empty string, so the getter never returns null.
    m_contextPath = (contextPath == null) ? "" : contextPath;
  }

  public String getContextPath()
  {
    return m_contextPath;
  }
}
