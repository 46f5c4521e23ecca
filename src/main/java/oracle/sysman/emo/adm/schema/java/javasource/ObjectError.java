package oracle.sysman.emo.adm.schema.java.javasource;

// ---------------------------------------------------------------------------------------
// CLASS: ObjectError
//
// Class to hold one error item of a source object.
// ---------------------------------------------------------------------------------------

public class ObjectError
{
   /**
    * Fields are shorts, so positions above 32767 do not fit.
    */
   public short  lineNum;      // Line number of the error in the source
   public short  columnNum;    // Column number of error in the line
   public String errorText;    // The text of the error

   public ObjectError(short lineNum, short columnNum, String errorText)
   {
        this.lineNum   = lineNum;
        this.columnNum = columnNum;
        this.errorText = errorText;
    }

    public String toString()
    {
      return (new StringBuffer("Line # = "))
             .append(lineNum)
             .append(" Column # = ")
             .append(columnNum)
             .append(" Error Text = ")
             .append(errorText)
             .toString();
    }
}
