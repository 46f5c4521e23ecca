// Stand-in for the topology library's layout settings helper (the library is a renderer and is not rebuilt).
package oracle.viz.iview.layout;

import java.awt.Point;

/** Reads the alignment of a layout description. */
public class InternalLayoutUtil
{
  public static int getAlignment(LayoutDesc ld)
  {
    return ld.m_alignment;
  }

  public static Point getAlignmentPoint(LayoutDesc ld)
  {
    return new Point(ld.m_alignmentPoint);
  }
}
