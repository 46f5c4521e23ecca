/*
 * Scans PL/SQL source text for function and procedure headers and collects each as a
 * PLSqlObjectMethod, with its lowercase kind, name, starting row and arguments. getMethods drives
 * a single state machine over tokens from a StringTokenizer that also returns its delimiters, so
 * each delimiter character arrives as its own token. Comment handling compares each punctuation
 * token with the one before it, and the header states step from a keyword to a name, a
 * parenthesis, then argument name, mode, type and separators. The tokenizer, row counter and state
 * live in fields that getMethods resets on each call.
 */
package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

import java.util.StringTokenizer;
import java.util.Vector;

public class PLSqlObjectSourceParser
{
  private String m_source;
  StringTokenizer m_st;
  /**
   * Count of CR and LF tokens seen so far, starting at 0; it is stored as the line of each method
   * found.
   */
  private int row;
  /**
   * Current parser state, one of the constants below.
   */
  private int status;
  private static final int COMMENT = 0;
  private static final int LINE_COMMENT = 1;
  private static final int LOOKING_FOR_METHOD_NAME = 2;
  private static final int LOOKING_FOR_ARGUMENT_NAME = 3;
  private static final int LOOKING_FOR_ARGUMENT_DATATYPE = 4;
  private static final int LOOKING_FOR_COMMA = 5;
  private static final int LOOKING_FOR_LEFT_PAREN = 6;
  private static final int OTHERS = 7;
  public static final String FUNCTION = "function";
  public static final String PROCEDURE = "procedure";
  private final String IN = "in";
  private final String OUT = "out";
  private final String NOCOPY = "nocopy";
  public PLSqlObjectSourceParser( String b_source )
  {
    m_source = b_source;
  }

  public Vector getMethods()
  {
    Vector methods = new Vector();
    methods.removeAllElements();
    m_st = new StringTokenizer( m_source, " \t\r\n/*()-,", true );
    String token = "";
    String previousToken = "";
    PLSqlObjectArgument argument = null;
    Vector argList = null;
    PLSqlObjectMethod method = null;
    row = 0;
    status = OTHERS;
    // State to restore once a comment ends, so a comment inside a header does not lose the parse
    // position.
    int oldStatus = OTHERS;
    while (m_st.hasMoreTokens())
    {
      token = m_st.nextToken();       
        if (token.equals(" ") || token.equals("\t"))
        {
          continue;
        }
        token.trim();
        char separator = token.charAt(0);
        // A line break ends a "--" comment. Every CR and every LF token adds one to row.
        if (separator == '\r' || separator == '\n')
        {
          if (status == LINE_COMMENT)
          {
            status = oldStatus;
          }
          row++; 
          continue;
        }
        if (separator == '-')
        {
          if (status != COMMENT && status != LINE_COMMENT)
          {
            if (previousToken.equals("-"))
            {
              oldStatus = status;   
              status = LINE_COMMENT;
              previousToken = "";
              continue;
            }
          }
          previousToken = token; 
            continue;
        }
        if (separator == '/')
        {
          // Inside a block comment, a "*" falls through to set previousToken, so a following "/"
          // closes the comment.
          if (status == COMMENT && previousToken.equals("*"))
          {
             status = oldStatus; 
             previousToken = "";
             continue;
          }
          previousToken = token; 
          continue;
        }
        if (separator == '*') 
        {
          if (status != COMMENT && status != LINE_COMMENT)
          {
            if (previousToken.equals("/"))
            {
              oldStatus = status;  
              status = COMMENT;
              previousToken = "";
              continue;
            }
          }
          previousToken = token; 
            continue;
        }
        if (separator == '(')
        {
          // Argument collection starts only when "(" directly follows a method name; any other
          // parenthesis is ignored.
          if (status == LOOKING_FOR_LEFT_PAREN)
          {
            argList = new Vector();
            status = LOOKING_FOR_ARGUMENT_NAME;
          }
          previousToken = token; 
            continue;
        }
        if (separator == ')')
        {
          // Closing parenthesis stores the last argument and finishes the method. For "procedure
          // p(a in out number, b varchar2)" this gives p with a ("in out", number) and b ("",
          // varchar2).
          if (status == LOOKING_FOR_COMMA)
          {
            argList.addElement(argument);
            argument = null;
            PLSqlObjectArgument[] arguments1 = new PLSqlObjectArgument[argList.size()];
            argList.copyInto(arguments1);
            argList = null;
            method.m_arguments=arguments1;
            methods.addElement(method);   
            status = OTHERS;
          }
          previousToken = token; 
            continue;
        }
        if (separator == ',')
        {
          if (status == LOOKING_FOR_COMMA)
          {
            argList.addElement(argument);
            argument = null;
            status = LOOKING_FOR_ARGUMENT_NAME;
          }
          previousToken = token; 
            continue;
        }
        if ((token.equalsIgnoreCase(FUNCTION)) || (token.equalsIgnoreCase(PROCEDURE)))
        {
          switch (status)
          {        
          // A second keyword while still waiting for "(" means the previous method had no argument
          // list. That method is stored with an empty array before the new one is started.
          case LOOKING_FOR_LEFT_PAREN:      
            method.m_arguments = new PLSqlObjectArgument[0]; 
            methods.addElement(method);
            method = new PLSqlObjectMethod();
            method.m_methodType = token.toLowerCase();
            method.m_lineNum = (short)row; 
            status = LOOKING_FOR_METHOD_NAME;
            previousToken = token; 
            continue;
          case OTHERS:
            method = new PLSqlObjectMethod();
            method.m_methodType = token.toLowerCase();
            method.m_lineNum = (short)row; 
            status = LOOKING_FOR_METHOD_NAME;
            previousToken = token; 
            continue;
          }
        }
        // The first token after the keyword becomes the method name, whatever it is.
        if (status == LOOKING_FOR_METHOD_NAME && method != null)
        {
          method.m_methodName = token;
          status = LOOKING_FOR_LEFT_PAREN;
          previousToken = token; 
            continue;
        }
        // Any other token after the name, such as "return" in "function f return number", means no
        // parameter list. The method is stored with no arguments, and scanning goes back to
        // OTHERS.
        if (status == LOOKING_FOR_LEFT_PAREN && method != null)
        {
          method.m_arguments = new PLSqlObjectArgument[0];
          methods.addElement(method);
          status = OTHERS;
        }
        if (status == LOOKING_FOR_ARGUMENT_NAME && method != null)
        {
          argument = new PLSqlObjectArgument();
          argument.m_argName = token;
          argument.m_inOrOut = "";
          status = LOOKING_FOR_ARGUMENT_DATATYPE;
          previousToken = token; 
            continue;
        }
        if (status == LOOKING_FOR_ARGUMENT_DATATYPE && method != null && argument != null)
        {
          // Mode words gather in order, separated by single spaces, so "in out nocopy" is kept as
          // written.
          if (token.equalsIgnoreCase(IN) || token.equalsIgnoreCase(OUT) || token.equalsIgnoreCase(NOCOPY))
          {
              if(!argument.m_inOrOut.equals("")) 
                  argument.m_inOrOut += " ";
              argument.m_inOrOut +=  token;
              previousToken = token; 
              continue;
          }        
          // The first word that is not a mode is the data type. Later words before the next comma
          // or ")", such as a default value, are skipped while waiting for the comma.
          argument.m_dataType = token;
          status = LOOKING_FOR_COMMA;         
        }
        previousToken = token; 
    }
    // Input that ends right after a method name still yields that method, with no arguments.
    if (status == LOOKING_FOR_LEFT_PAREN && method != null)
    {                    
      method.m_arguments = new PLSqlObjectArgument[0];
      methods.addElement(method);
      method = null;
    }
        return methods;
  }

}
