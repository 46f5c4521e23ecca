/*
 * One compile error: its line, its column and its message text. toString renders all three on a
 * single line for the error listing.
 */
package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

public class PLSqlObjectError
{
    public int lineNum;
    public int columnNum;
    public String errorText;

    public PLSqlObjectError(int i, int j, String s)
    {
        lineNum = i;
        columnNum = j;
        errorText = s;
    }

    public String toString()
    {
        return "Line # = " + lineNum + " Column # = " + columnNum + " Error Text = " + errorText;
    }
}
