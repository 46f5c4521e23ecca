// Stand-in for the SQL parser's callback: told of the parse tree or of the syntax error.
package oracle.qsma;

import java.util.Vector;

public abstract class QsmaParserCallback
{
  private Vector m_params = new Vector();

  /** Called with the parse tree (a QsmaSqlTopEntity). */
  public void processResults(Object tree) throws Exception
  {
  }

  public void processError(ParseException e) throws Exception
  {
  }

  /** Parameter 0 is the parser the callback is set on. */
  public Object getParameter(int i)
  {
    return i < m_params.size() ? m_params.elementAt(i) : null;
  }

  public void setParameter(int i, Object value)
  {
    if (m_params.size() <= i)
      m_params.setSize(i + 1);
    m_params.setElementAt(value, i);
  }
}
