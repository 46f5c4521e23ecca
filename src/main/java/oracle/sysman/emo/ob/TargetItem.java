package oracle.sysman.emo.ob;

/**
* The TargetItem class is a helper class for the TargetObject class.
* It holds information about the name of a target and whether it is selected.
*/
public class TargetItem
{
  /**
   * Both fields stay null until set. The selection flag is held as a String, not a boolean.
   */
  private String m_target;
  private String m_selected;

  public void setTarget(String v)
  {
    m_target  = v;
  }

  public String getTarget()
  {
    return m_target;
  }

  public void setSelected(String v)
  {
    m_selected  = v;
  }

  public String getSelected()
  {
    return m_selected;
  }
}
