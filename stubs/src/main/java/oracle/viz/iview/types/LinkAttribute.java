// Stand-in for the topology library's link appearance keys (the library is a renderer and is not rebuilt).
package oracle.viz.iview.types;

/** Keys (and some values) for link appearance settings; each key is a distinct instance. */
public final class LinkAttribute
{
  public static final LinkAttribute DRAWARROW = new LinkAttribute("DRAWARROW");
  public static final LinkAttribute LINKCOLOR = new LinkAttribute("LINKCOLOR");

  private final String m_name;

  private LinkAttribute(String name)
  {
    m_name = name;
  }

  public String toString()
  {
    return "LinkAttribute." + m_name;
  }
}
