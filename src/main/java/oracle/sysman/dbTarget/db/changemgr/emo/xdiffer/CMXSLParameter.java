/*
 * An unchangeable name and value pair. The constructor rejects a null name or value with
 * NullPointerException, so neither getter returns null.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

public class CMXSLParameter
{
  public CMXSLParameter(String _name, String _value)
    throws NullPointerException
  {
    if (_name==null || _value==null)
      throw new NullPointerException();

    m_name = _name;
    m_value = _value;
   }

  public String getName()
  {
    return m_name;
  }

  public String getValue()
  {
    return m_value;
  }

  private String m_name;
  private String m_value;
}
