// Stand-in for the topology library's layout settings base (the library is a renderer and is not rebuilt).
package oracle.viz.iview.layout;

import java.awt.Point;

/**
 * Settings shared by layouts: the alignment of the layout in the image (0 = at the alignment
 * point, 1 = centred on the focus node, 2..5 = left, right, top, bottom edge).
 */
public class LayoutDesc
{
  int   m_alignment = 0;
  Point m_alignmentPoint = new Point(0, 0);

  public LayoutDesc()
  {
  }

  public void setAlignment(int alignment)
  {
    m_alignment = alignment;
  }

  public String toString()
  {
    return getClass().getName() + "(alignment=" + m_alignment + ")";
  }
}
