/*
 * Defines string keys shared by the Streams pages to name beans, message texts, error tables,
 * paging values and selection state. StreamsErrorsList matches selectValue keys against NUM_ROWS
 * and START_INDEX, so changing those values changes the keys a page must request.
 */
package oracle.sysman.emo.dist.streams;

public class StreamsConstants
{

  public static final String STREAM_BEAN          = "STREAM_BEAN";
  public static final String STREAM_SETUP_BEAN    = "STREAM_SETUP_BEAN";
  public static final String TITLE_TEXT           = "titleText";
  public static final String MAIN_TEXT            = "mainText";
  public static final String ERROR_TABLE_KEY            = "errors";
  public static final String MSG_TYPE             = "messageType";
  
  public static final String NUM_ROWS = "numRows";
  public static final String BLOCK_SIZE = "blockTab";
  public static final String START_INDEX = "startIndex";
  
  public static final String SELECTED             = "selected";
  public static final String SEL_COND             = "selCond";

  public static final String INVOCATION_PAGE      = "invocationPage";

  public static final String SOURCE_PAGE          = "sourcePage";
}
