/*
 * Holds one compile error as line, column and message text strings, which getErrorsVector formats.
 */
package oracle.sysman.emo.adm.schema.objtype;

public class TypeError
{
	public String line = "";
	public String col  = "";
	public String err  = "";

	public TypeError(String i_line, String i_col, String i_err)
	{
		line = i_line;
		col  = i_col;
		err  = i_err;
	}
}
