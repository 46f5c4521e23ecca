/*
 * Renders a list of SQL statements as colour-coded HTML. At render time it reads the statement
 * list from the node's attribute, then tokenizes each statement with SqlTokenizer. Each token is
 * wrapped in a styled span chosen by its token type, with its text HTML-escaped by appendSql. The
 * instance field column is shared between getHtml and appendSql, so tab stops line up within one
 * statement.
 */
package oracle.sysman.db.tag;

import java.io.IOException;
import java.util.Vector;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
  Displays the text of sql statements in HTML with simple colors for
  keywords, strings, comments, hints and other tokens.
*/
public class SqlDisplayBean extends BaseMutableUINode
{
 
 /**
  * Node name and namespace passed to the superclass constructor, which identify this UI node type.
  */
 protected static final String LOCALNAME = "sqldisplay2";
 protected static final String NAMESPACE = "http://xmlns.oracle.com/oem/ui/beans";

 /**
  * Each token class has an opening span that sets its colour and weight, and a matching close tag;
  * getHtml puts every token's escaped text between exactly one such pair.
  */
 protected static final String BEGIN_KEYWORD_HTML="<span style=\"font-size:11pt;color:#4444DD;font-weight:bold\">";
 protected static final String END_KEYWORD_HTML="</span>";
 protected static final String BEGIN_STRING_HTML="<span style=\"font-size:11pt;color:#CC0000\">";
 protected static final String END_STRING_HTML="</span>";
 protected static final String BEGIN_COMMENT_HTML="<span style=\"font-size:11pt;color:#00AA00\">";
 protected static final String END_COMMENT_HTML="</span>";
 protected static final String BEGIN_HINT_HTML="<span style=\"font-size:11pt;color:#CC00CC\">";
 protected static final String END_HINT_HTML="</span>";
 protected static final String BEGIN_OTHER_HTML="<span style=\"font-size:11pt;color:#000000\">";
 protected static final String END_OTHER_HTML="</span>";

 /**
  * Filled from the attribute on every render; getHtml casts each element to String, so the vector
  * must hold only strings.
  */
 protected Vector   sqlStatements    = null;
 /**
  * Output column on the current line, counted in source characters rather than emitted HTML;
  * getHtml resets it per statement, a newline resets it, and tab expansion reads it.
  */
 protected int      column;



  public
  SqlDisplayBean()
  { 
    super( NAMESPACE, LOCALNAME );
  }

  /**
   * Escapes one token's text into out and advances column per source character; compact true turns
   * spaces into &nbsp; so they keep their width inside tokens, while false leaves ordinary
   * breakable spaces.
   */
  protected void appendSql(StringBuffer out,String s,boolean compact)
  {
    int    m = s.length();
    for (int j=0;j<m;j++)
    {
      char c = s.charAt(j);

      switch (c)
      {
        case '<':
            out.append("&lt;");
          column++;
          break;
        case '>':       
          out.append("&gt;");
          column++;
          break;
        case '&':      
          out.append("&amp;");
          column++;
          break;
        case ' ':
          if (compact)
            out.append("&nbsp;");
          else
            out.append(" ");
          column++;
          break;
        case '\t':     
          out.append("&nbsp;");
          column++;
          // Pads to the next multiple of four; for example, a tab at column 5 emits one &nbsp;
          // (column 6) and then two more, stopping at column 8.
          while ((column%4)!=0) { out.append("&nbsp;"); column++; }
          break;
        case '\n':
          // Source line breaks become HTML breaks, so multi-line statements keep their layout; a
          // carriage return falls through to the default case and is copied as-is.
          out.append("<br>\n");
          column = 0;
          break;
        default:
          out.append(c);
          column++;
      }
    }
  }

  /**
   * Requires sqlStatements to be set first, as render does; the whole result is wrapped in one
   * <tt> block, and each statement is followed by a line break.
   */
  protected String getHtml()
  {
    StringBuffer out = new StringBuffer();
    String[]        str = new String[1];
    int             i;
    int             tokenType;
    SqlTokenizer    sqlTokenizer;

    out.append("<tt>");

    int count = sqlStatements.size();

    for (i=0;i<count;i++)
    {
      sqlTokenizer = new SqlTokenizer((String)sqlStatements.elementAt(i));
      // A new tokenizer per statement, and column restarts at zero, so tab stops are measured from
      // each statement's start.
      column = 0;
      while ((tokenType=sqlTokenizer.nextToken(str))!=SqlTokenizer.NO_MORE_TOKENS)
      {
        switch (tokenType)
        {
          case SqlTokenizer.KEYWORD:
            out.append(BEGIN_KEYWORD_HTML);
            appendSql(out, str[0], true);
            out.append(END_KEYWORD_HTML);
            break;

          case SqlTokenizer.STRING:

            out.append(BEGIN_STRING_HTML);
            appendSql(out, str[0], true);
            out.append(END_STRING_HTML);
            break;

          case SqlTokenizer.COMMENT:

            out.append(BEGIN_COMMENT_HTML);
            appendSql(out, str[0], true);
            out.append(END_COMMENT_HTML);
            break;

          case SqlTokenizer.HINT:

            out.append(BEGIN_HINT_HTML);
            appendSql(out, str[0], true);
            out.append(END_HINT_HTML);
            break;

          case SqlTokenizer.WHITE_SPACE:

            // process whitespace token
            out.append(BEGIN_OTHER_HTML);
            // Only whitespace tokens pass compact as false, so blank runs between tokens stay
            // breakable while spaces inside tokens do not.
            appendSql(out, str[0], false);
            out.append(END_OTHER_HTML);
            break;

          // QUOTED_TEXT and OTHER tokens both land here and share the plain black style.
          default:

            // process other tokens
            out.append(BEGIN_OTHER_HTML);
            appendSql(out, str[0], true);
            out.append(END_OTHER_HTML);
            break;
        }
      }
      out.append("<br>\n");
    }

    out.append("</tt>");

    return out.toString();
  }

  public void setSqlStatements(Vector sqlStatements)
  {
    this.sqlStatements = sqlStatements;
  }


  private void setupAttributes(RenderingContext context)
  {
    Object obj;

    Object sqlList = null;

    // The attribute may hold a literal value or a BoundValue resolved against the current context;
    // if the result is null or not a Vector, a RuntimeException is thrown before any output is
    // written.
    obj = getAttributeValue(Constants.SQL_LIST_ATTR);

    if (obj instanceof BoundValue)
      sqlList = ((BoundValue)obj).getValue(context);
    else
      sqlList = obj;

    if (sqlList == null)
      throw new RuntimeException("sqlList not set");

    if (!(sqlList instanceof Vector))
      throw new RuntimeException("sqlList is not an instance of "+Vector.class.getName());

    setSqlStatements((Vector)sqlList);
    
 }  

  /**
   * Attributes are re-read on every render, then the complete HTML string is built and written
   * raw, so escaping depends entirely on appendSql.
   */
  public void render(RenderingContext context,UINode node)
          throws   IOException
  {  
    setupAttributes(context);
    context.getOutputMethod().writeRawText(getHtml());
  }

}
