/*
 * Formats SQL text to fit a column width for display. It tries the QSMA pretty-printer first; if
 * that throws anything, it removes the newlines and hands the text to a tokenizer that wraps it at
 * the same width. It also holds shared display constants and a number format capped at three
 * fraction digits.
 */
package oracle.sysman.db.uix;

import java.text.DecimalFormat;
import java.util.ResourceBundle;

import oracle.cabo.style.CSSStyle;
import oracle.qsma.QsmaSql;
import oracle.sysman.util.jdk.StringEncoder;

public
class SqlPresentationUtils
{
  public static final String DEFAULT_DATE_FORMAT = "'HH:MI:SS PM Mon DD YYYY'";
  public static final String EMPHASIS_SUFFIX = "Emphasis";
  public static final String UNKNOWN_MESSAGE = "(???)";

  private static final String COLOR_STYLE_PROPERTY = "color";
  private static final String FONTSTYLE_STYLE_PROPERTY = "font-style";

  private static final String ATTENTION_COLOR_VALUE = "#0000ff";
  private static final String UNMEASURABLE_FONTSTYLE_VALUE = "italic";
  private static final String UNMEASURABLE_COLOR_VALUE = "#9999ff";

  private static final int STANDARD_COMMAND_WIDTH = 65;  // standard columns available

  private static CSSStyle   s_attentionStyle = null;
  private static CSSStyle   s_unmeasurableStyle = null;


  private static ResourceBundle   s_msgBundle = null;
  private static DecimalFormat    s_numFormat = new DecimalFormat();
  static
  {
    // With at most three fraction digits, 1.23456 formats as "1.235".
    s_numFormat.setMaximumFractionDigits(3);
  }


  /**
   * Any Exception from building or running the pretty-printer is caught and answered by the
   * fallback, so callers get text either way. The width reaches both paths unchanged.
   */
  public static
  String     format ( String                sqlText
                      , int                 width
                      )
  {
    String  result      = null;
    
    try
    {
      QsmaSql     prettyPrinter = new QsmaSql();
      result = prettyPrinter.prettyPrint(sqlText, 0, width);
    }
    catch ( Exception tmpExc )
    {
      // fall back to stripping newlines and tokenizing the raw text
      StringBuffer  stripped = new StringBuffer();
      int           cPos = 0;
      int           cLen = sqlText.length();
      
      // Only '\n' characters are dropped, and nothing is put in their place, so "SELECT a\nFROM t"
      // becomes "SELECT aFROM t". Carriage returns and other whitespace stay.
      while ( cPos < cLen )
      {
        char  cChar = sqlText.charAt(cPos);
        
        if ( cChar != '\n' )
          stripped.append(cChar);
        cPos++;
      }
      
      result = StringEncoder.SQLStringTokenizer(stripped.toString(), width, true);
      
    }
    return(result);
  }
  /**
   * Uses the standard width of 65 columns.
   */
  public static
  String     format ( String                sqlText
                      )
  {
    return(format(sqlText, STANDARD_COMMAND_WIDTH));
  }
  
  

}// end class SqlPresentationUtils
