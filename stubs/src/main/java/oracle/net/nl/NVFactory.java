// Stand-in for the network parameter library's parser of (NAME=VALUE) texts into NVPair trees.
package oracle.net.nl;

public class NVFactory
{
  private String m_text;
  private int m_pos;

  public NVFactory()
  {
  }

  /** Parses one (NAME=VALUE) text; the value is an atom or a run of nested pairs. */
  public NVPair createNVPair(String text) throws NLException
  {
    if (text == null)
      throw new InvalidSyntaxException("null NV string");
    m_text = text;
    m_pos = 0;
    skip();
    NVPair p = pair();
    skip();
    if (m_pos < m_text.length())
      throw new InvalidSyntaxException("Unexpected text after NV pair at " + m_pos + ": " + m_text);
    return p;
  }

  private void skip()
  {
    while (m_pos < m_text.length() && Character.isWhitespace(m_text.charAt(m_pos)))
      m_pos++;
  }

  private char peek()
  {
    return m_pos < m_text.length() ? m_text.charAt(m_pos) : (char) 0;
  }

  private void expect(char c) throws InvalidSyntaxException
  {
    skip();
    if (peek() != c)
      throw new InvalidSyntaxException("Expected '" + c + "' at " + m_pos + ": " + m_text);
    m_pos++;
  }

  private NVPair pair() throws InvalidSyntaxException
  {
    expect('(');
    skip();
    int start = m_pos;
    while (m_pos < m_text.length() && "=()".indexOf(peek()) < 0)
      m_pos++;
    String name = m_text.substring(start, m_pos).trim();
    if (name.length() == 0)
      throw new InvalidSyntaxException("Missing name at " + start + ": " + m_text);
    NVPair p = new NVPair(name);
    skip();
    if (peek() == ')')
    {
      m_pos++;
      return p;
    }
    expect('=');
    skip();
    if (peek() == '(' && !atomList())
    {
      while (true)
      {
        skip();
        if (peek() != '(')
          break;
        p.addListElement(pair());
      }
    }
    else
      p.setAtom(atom());
    expect(')');
    return p;
  }

  /** True when the parenthesis ahead opens a list of plain values such as (A, B) rather than a pair. */
  private boolean atomList()
  {
    for (int i = m_pos + 1; i < m_text.length(); i++)
    {
      char c = m_text.charAt(i);
      if (c == '=')
        return false;
      if (c == ')' || c == '(')
        return true;
    }
    return true;
  }

  private String atom() throws InvalidSyntaxException
  {
    int start = m_pos;
    int depth = 0;
    char quote = 0;
    while (m_pos < m_text.length())
    {
      char c = m_text.charAt(m_pos);
      if (quote != 0)
      {
        if (c == quote)
          quote = 0;
      }
      else if (c == '"' || c == '\'')
        quote = c;
      else if (c == '(')
        depth++;
      else if (c == ')')
      {
        if (depth == 0)
          break;
        depth--;
      }
      m_pos++;
    }
    if (quote != 0 || depth != 0)
      throw new InvalidSyntaxException("Unbalanced value at " + start + ": " + m_text);
    return m_text.substring(start, m_pos).trim();
  }
}
