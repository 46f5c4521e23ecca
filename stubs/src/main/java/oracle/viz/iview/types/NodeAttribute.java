// Stand-in for the topology library's node appearance keys (the library is a renderer and is not rebuilt).
package oracle.viz.iview.types;

/** Keys (and some values) for node appearance settings; each key is a distinct instance. */
public final class NodeAttribute
{
  public static final NodeAttribute BACKGROUNDCOLOR = new NodeAttribute("BACKGROUNDCOLOR");
  public static final NodeAttribute HIGHLIGHTCOLOR = new NodeAttribute("HIGHLIGHTCOLOR");
  public static final NodeAttribute DRAWONTOP = new NodeAttribute("DRAWONTOP");
  public static final NodeAttribute DROPSHADOWCOLOR = new NodeAttribute("DROPSHADOWCOLOR");
  public static final NodeAttribute OUTLINECOLOR = new NodeAttribute("OUTLINECOLOR");
  public static final NodeAttribute STYLE = new NodeAttribute("STYLE");
  public static final int STYLE_NO_BORDER = 1;

  private final String m_name;

  private NodeAttribute(String name)
  {
    m_name = name;
  }

  public String toString()
  {
    return "NodeAttribute." + m_name;
  }
}
