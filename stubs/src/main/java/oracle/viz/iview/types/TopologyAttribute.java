// Stand-in for the topology library's whole-topology keys (the library is a renderer and is not rebuilt).
package oracle.viz.iview.types;

/** Keys (and some values) for whole-topology settings; each key is a distinct instance. */
public final class TopologyAttribute
{
  public static final TopologyAttribute MARGIN_TOP = new TopologyAttribute("MARGIN_TOP");
  public static final TopologyAttribute BACKGROUNDCOLOR = new TopologyAttribute("BACKGROUNDCOLOR");

  private final String m_name;

  private TopologyAttribute(String name)
  {
    m_name = name;
  }

  public String toString()
  {
    return "TopologyAttribute." + m_name;
  }
}
