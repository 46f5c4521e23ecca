// Stand-in for the topology library's node label keys (the library is a renderer and is not rebuilt).
package oracle.viz.iview.types;

/** Keys (and some values) for node label settings; each key is a distinct instance. */
public final class LabelAttribute
{
  public static final LabelAttribute LABEL = new LabelAttribute("LABEL");
  public static final LabelAttribute FONT = new LabelAttribute("FONT");
  public static final LabelAttribute SLICELENGTH = new LabelAttribute("SLICELENGTH");
  public static final LabelAttribute TRUNCLENGTH = new LabelAttribute("TRUNCLENGTH");
  public static final LabelAttribute TRUNCPOSITION = new LabelAttribute("TRUNCPOSITION");
  public static final int TRUNCPOSITION_SHOW_SPLIT = 2;

  private final String m_name;

  private LabelAttribute(String name)
  {
    m_name = name;
  }

  public String toString()
  {
    return "LabelAttribute." + m_name;
  }
}
