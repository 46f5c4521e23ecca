package oracle.sysman.emo.dist.streams;

/**
 * Holds the shared request parameter names.
 */
public class StreamsParams
{
  /* Parameter to redirect properly on submit
   */
  public static final String PAGE_NAME = "pageName";

}
