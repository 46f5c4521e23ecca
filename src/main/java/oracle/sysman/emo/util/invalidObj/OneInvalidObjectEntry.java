/*
 * Holds one entry as four public strings, which callers may read or overwrite directly, and gives
 * it value equality over all four.
 */
package oracle.sysman.emo.util.invalidObj;

/**
 * This class represents one invalid object entry
 */
public class OneInvalidObjectEntry
{

  public String m_sname  = "";
  public String m_oname  = "";
  public String m_otype  = "";
  public String m_status = "";


  public OneInvalidObjectEntry(String sname, String oname, String otype)
  {
    // Status defaults to an empty string, so this entry equals only entries whose status is also
    // empty.
    this (sname, oname, otype, "");
  }

  public OneInvalidObjectEntry(String sname, String oname, String otype, String status)
  {
    m_sname  = sname;
    m_oname  = oname;
    m_otype  = otype;
    m_status = status;
  }

  public boolean equals(Object other)
  {
    OneInvalidObjectEntry another = (OneInvalidObjectEntry) other;

    // This compare is case sensitive

    return (m_sname.equals(another.m_sname)   &&
            m_oname.equals(another.m_oname)   &&
            m_otype.equals(another.m_otype)   &&
            m_status.equals(another.m_status));
  }

}
