package oracle.sysman.emo.perf.comm.ptrn;

/**
 * <p>General exception that pattern templates or their supporting
 * objects can throw when the template's requirements cannot be satisfied by
 * the applied-to form.</p>
 */
public class TemplateMismatchException extends Exception
{
  protected String m_missedFieldName;
  
  private TemplateMismatchException()
  {
    ; // N/A
  }
  
  private TemplateMismatchException(String s)
  {
    super(s);
  }
  
  public TemplateMismatchException(Template tmpl, String fieldName)
  {
    // Fields are given an empty name when the form itself, rather than a named field, was
    // rejected.
    this("Template type " + tmpl.getClass().getName() +
         " failed to match field named " + fieldName);
    // Not exposed by any accessor here; only subclasses and this package can read it.
    m_missedFieldName = fieldName;
  }
}
