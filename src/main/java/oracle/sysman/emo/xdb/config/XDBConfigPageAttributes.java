/*
 * Holds a page's row count as a string, which starts as "25".
 */
package oracle.sysman.emo.xdb.config;

public class XDBConfigPageAttributes
{
	private String numRows = "25";

	public String getNumRows()
	{
		return numRows;
	}

	public void setNumRows(String numRows)
	{
		this.numRows = numRows;
	}
}
