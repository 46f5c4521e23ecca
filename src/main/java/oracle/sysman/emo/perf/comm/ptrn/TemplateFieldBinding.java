package oracle.sysman.emo.perf.comm.ptrn;

/**
 * A data container binding a <code>Template</code>'s field to
 * the sub-form which it has matched.
 */
public class TemplateFieldBinding
{
  /** Name of the source field. */
  protected String m_fieldName;

  /** Binding's sub-form. */
  protected Object m_subForm;
  
  /**
   * No checks are made; name and sub-form are stored as given, nulls included.
   */
  public TemplateFieldBinding(String name, Object sub)
  {
    m_fieldName = name;
    m_subForm = sub;
  }
  
  /**
   * @return the name of the field that was matched.
   */
  public  String   getFieldName()
  {
    return m_fieldName;
  }
  
  
  /**
   * @return the portion of the target form that the field matched.
   */
  public Object    getSubForm()
  {
    return m_subForm;
  }
}
