package oracle.sysman.emo.adm.schema.java.javaclass;

/**
 * This class is used to keep track of the java objects errors.
 * 
 */

public class ObjectError
{
  /**
   * Line and column are shorts, so positions above 32767 cannot be stored.
   */
  public short       lineNum;
  public short       columnNum;
  public String      errorText;
  

  public ObjectError(short line, short column, String message)
  {
    lineNum   = line;
    columnNum = column;
    errorText = message;
  }
  
  public String toString()
  {
    return "Line # = " + lineNum + " Column # = " + columnNum + " Error Text = " + errorText;
  }
}
