package oracle.sysman.emo.adm.osm;

/**
 * A file template of a disk group being created or edited: its name, redundancy (MIRROR,
 * HIGH or UNPROT as the dictionary shows it) and striping (FINE or COARSE). The values loaded
 * from the dictionary are kept apart so a revert can restore them.
 */
public class MemberTemplate
{
  public static final String MODE_CREATE = "CREATE";
  public static final String MODE_EDIT = "EDIT";

  private String m_diskGroupName;
  private String m_mode = MODE_CREATE;
  private String m_name = "";
  private String m_redundancy;
  private String m_striped = "COARSE";
  private String m_oriRedundancy;
  private String m_oriStriped = "COARSE";

  /**
   * @param diskGroupName the disk group the template belongs to
   * @param dgRedundancy the redundancy of the disk group (EXTERN, NORMAL or HIGH); templates of
   *        an external redundancy group are unprotected, others mirrored by default
   */
  public MemberTemplate(String diskGroupName, String dgRedundancy)
  {
    m_diskGroupName = diskGroupName;
    // Case-insensitive prefix match, so EXTERNAL gives UNPROT and HIGH gives HIGH; null, NORMAL or
    // anything else gives MIRROR.
    if (dgRedundancy != null && dgRedundancy.toUpperCase().startsWith("EXTERN"))
      m_redundancy = "UNPROT";
    else if (dgRedundancy != null && dgRedundancy.toUpperCase().startsWith("HIGH"))
      m_redundancy = "HIGH";
    else
      m_redundancy = "MIRROR";
    // The original value starts as this derived default, so a revert before any sync returns to
    // it; m_oriStriped already matches the COARSE default.
    m_oriRedundancy = m_redundancy;
  }

  public String getDiskGroupName() { return m_diskGroupName; }

  /** CREATE for a new template, EDIT for an existing one. */
  public String getMode() { return m_mode; }
  public void setMode(String mode) { m_mode = mode; }

  public String getName() { return m_name; }
  public void setName(String name) { m_name = name; }

  public String getRedundancy() { return m_redundancy; }
  public void setRedundancy(String redundancy) { m_redundancy = redundancy; }

  public String getStriped() { return m_striped; }
  public void setStriped(String striped) { m_striped = striped; }

  public String getOriRedundancy() { return m_oriRedundancy; }
  public String getOriStriped() { return m_oriStriped; }

  /** The current values become the original ones. */
  public void sync()
  {
    m_oriRedundancy = m_redundancy;
    m_oriStriped = m_striped;
  }

  /** Back to the original values. */
  public void revert()
  {
    m_redundancy = m_oriRedundancy;
    m_striped = m_oriStriped;
  }

  /**
   * The statement that adds (CREATE mode) or changes (EDIT mode) the template.
   */
  public String getSQLText()
  {
    StringBuffer sb = new StringBuffer("ALTER DISKGROUP ");
    sb.append(m_diskGroupName);
    // Only EDIT, in any case, alters; any other mode, including null, adds the template.
    sb.append(MODE_EDIT.equalsIgnoreCase(m_mode) ? " ALTER TEMPLATE " : " ADD TEMPLATE ");
    sb.append(m_name);
    sb.append(" ATTRIBUTES (");
    // A null redundancy yields MIRROR, and the UNPROT prefix is written as the full keyword
    // UNPROTECTED. Example: group DG, EDIT, template T1, HIGH, FINE gives "ALTER DISKGROUP DG
    // ALTER TEMPLATE T1 ATTRIBUTES (HIGH FINE)".
    String redundancy = (m_redundancy == null) ? "" : m_redundancy.toUpperCase();
    if (redundancy.startsWith("UNPROT"))
      sb.append("UNPROTECTED");
    else if (redundancy.startsWith("HIGH"))
      sb.append("HIGH");
    else
      sb.append("MIRROR");
    sb.append(" ");
    // Anything but FINE, null included, is written as COARSE.
    sb.append("FINE".equalsIgnoreCase(m_striped) ? "FINE" : "COARSE");
    sb.append(")");
    return sb.toString();
  }
}
