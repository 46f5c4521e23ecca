// Stand-in for the condition under which a metric applies (agent metadata not available).
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

public class ValidIf
{
  private Vector m_categoryProps = new Vector();

  public Vector getCategoryProps() { return m_categoryProps; }
}
