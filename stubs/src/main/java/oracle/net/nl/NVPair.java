// Stand-in for the network parameter library's name/value pair: NAME=atom or NAME=(child pairs).
package oracle.net.nl;

import java.util.Vector;

public class NVPair
{
  private String m_name;
  private String m_atom;
  private Vector m_list;

  public NVPair(String name)
  {
    m_name = name;
  }

  public NVPair(String name, String atom)
  {
    m_name = name;
    m_atom = atom;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  /** The atom value, or null when the value is a list of pairs. */
  public String getAtom()
  {
    return m_atom;
  }

  public void setAtom(String atom)
  {
    m_atom = atom;
    m_list = null;
  }

  public boolean isList()
  {
    return m_list != null;
  }

  public int getListSize()
  {
    return m_list == null ? 0 : m_list.size();
  }

  public NVPair getListElement(int i)
  {
    return (NVPair) m_list.elementAt(i);
  }

  public void addListElement(NVPair pair)
  {
    if (m_list == null)
      m_list = new Vector();
    m_atom = null;
    m_list.addElement(pair);
  }

  public void removeListElement(int i)
  {
    if (m_list != null && i >= 0 && i < m_list.size())
      m_list.removeElementAt(i);
  }

  /** The value side only: the atom, or the children written one after the other. */
  public String valueToString()
  {
    if (m_list == null)
      return m_atom == null ? "" : m_atom;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < m_list.size(); i++)
      sb.append(m_list.elementAt(i).toString());
    return sb.toString();
  }

  /** (NAME=VALUE) on one line. */
  public String toString()
  {
    return "(" + m_name + "=" + valueToString() + ")";
  }

  /** Parameter file layout: NAME = value, nested pairs indented on lines of their own. */
  public String toFormattedString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(m_name).append(" =");
    if (m_list == null)
      sb.append(" ").append(m_atom == null ? "" : m_atom).append("\n");
    else
    {
      sb.append("\n");
      for (int i = 0; i < m_list.size(); i++)
        ((NVPair) m_list.elementAt(i)).format(sb, "  ");
    }
    return sb.toString();
  }

  private boolean flat()
  {
    if (m_list == null)
      return true;
    for (int i = 0; i < m_list.size(); i++)
      if (((NVPair) m_list.elementAt(i)).isList())
        return false;
    return true;
  }

  private void format(StringBuffer sb, String indent)
  {
    if (flat())
    {
      sb.append(indent).append("(").append(m_name).append(" = ");
      if (m_list == null)
        sb.append(m_atom == null ? "" : m_atom);
      else
        for (int i = 0; i < m_list.size(); i++)
        {
          NVPair c = (NVPair) m_list.elementAt(i);
          sb.append("(").append(c.m_name).append(" = ").append(c.valueToString()).append(")");
        }
      sb.append(")\n");
      return;
    }
    sb.append(indent).append("(").append(m_name).append(" =\n");
    for (int i = 0; i < m_list.size(); i++)
      ((NVPair) m_list.elementAt(i)).format(sb, indent + "  ");
    sb.append(indent).append(")\n");
  }
}
