/*
 * Holds one variable name and its value for a backup or recover operation, with a type and a
 * selection flag. The setters turn null into an empty string, so getName and getValue never return
 * null.
 */
package oracle.sysman.emo.ob;

/**
* The VarsItem class is a helper class for VarsObject.
* It holds information about each variable and its value for 
* a backup or recover operation.
*/
public class VarsItem
{
  public final static int VAR_TYPE_BACKUP = 0;
  public final static int VAR_TYPE_RECOVER = 1;
  private int m_type = VAR_TYPE_BACKUP;
  private String m_name       = "";
  private String m_value   = "";
  private boolean m_selected;

  public void setName(String v)
  {
    if(null == v) v = "";

    m_name = v;
  }

  public String getName()
  {
    return m_name;
  }

  public void setValue(String v)
  {
    if(null == v) v = "";

    m_value = v;
  }

  public String getValue()
  {
    return m_value;
  }

  public boolean getSelected()
  {
    return m_selected;
  }

  public void setSelected(boolean v)
  {
    m_selected  = v;
  }

  /**
   * Values other than the two type constants are ignored and the current type is kept, for example
   * setType(5) leaves BACKUP.
   */
  public void setType(int v)
  {
    if(VAR_TYPE_BACKUP == v || VAR_TYPE_RECOVER == v)
      m_type = v;
  }

  public int getType()
  {
    return m_type;
  }

  /**
   * The copy gets name, value and type but not the selected flag, so it starts unselected.
   */
  public VarsItem copy()
  {
    VarsItem tmpVarsItem = new VarsItem();

    tmpVarsItem.setName(m_name);
    tmpVarsItem.setValue(m_value);
    tmpVarsItem.setType(m_type);

    return tmpVarsItem;
  }

  /**
   * A name of MODE and a value of full give 'MODE'='full'.
   */
  public String toString()
  {
    StringBuffer outbuf = new StringBuffer();
    outbuf.append("'");
    outbuf.append(m_name);
    outbuf.append("'");
    outbuf.append("=");
    outbuf.append("'");
    outbuf.append(m_value);
    outbuf.append("'");

    return outbuf.toString();

  }

}
