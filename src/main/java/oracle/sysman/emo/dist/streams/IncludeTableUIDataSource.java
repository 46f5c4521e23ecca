/*
 * Adds the presentation layer for IncludeTableDataSource's rows. It supplies a form field name and
 * alignment per column and a clickable remove image in column 2 that links to a deleteRow event
 * for that row. Column 0 gets an onclick that opens a list-of-values picker, and the selection
 * column 3 shows the table name by reading column 0.
 */
package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class IncludeTableUIDataSource extends SimpleTableUIDataSource
{
	private static final Category s_log = Category.getInstance("emo.streams");

	private String contextPath = null;
	private String targetName = null;
	private String targetType = null;
	
	public IncludeTableUIDataSource(IncludeTableDataSource ds, String contextPath, String targetName, String targetType)
	{
		super(ds);
		this.contextPath = contextPath;
		this.targetName = targetName;
		this.targetType = targetType;
		// Makes rendering begin at the first row of the data source.
		indexOfFirstVisibleRow = 0;

	}

	public int getColumnAlignment(int columnIndex)
	{
		// Column 2 (remove) gets alignment code 203; every other column gets 201.
		if(columnIndex == 2)
			return 203;
		else
			return 201;
	}

	public String getFormValueName(int col)
	{
		String name = "Selected";

		if(col == 0)
			name = "Table";
		else if(col == 1)
			name = "Subset Condition";
		else if (col == 2)
			name = "Remove";


		return name;
	}

	public Object getDataAt (int row, int col)
	{

		//the selection column shows the table column's value
		if(3 == col)
		{
			col = 0;
		}
		return super.getDataAt(row, col);
	}

	public String getUrlAt(int row, int col)
	{
		StringBuffer hrefTarget = new StringBuffer();

		// The target suffix is built before the column checks but is only used by the column 2
		// link. For row 3 with target "t" and type "x", the URL ends
		// "...&tablerow=3&target=t&type=x".
		if (targetName != null)
			hrefTarget.append("&target=").append(targetName);
		if (targetType != null)
			hrefTarget.append("&type=").append(targetType);
		if(col == 0 )
			return null;
		if (col == 2)
		{
			return contextPath + "/console/database/dist/streams/setup?pageName=/database/dist/streams/setup/tableRule&event=deleteRow&tablerow=" +
					   				row + hrefTarget.toString();
		}
		return null;
	}

	public String getImageAt(int row, int col)
	{
			if (col == 2)
			return contextPath + "/images/remove_enabled.gif";
		else
			return null;
	}

	public String getOnClickAt(int row, int col)
	{
		if (col == 0)
		{
			StringBuffer onClick = new StringBuffer();
		  onClick.append("startLov('");
			// The fixed 0 names the table column. For row 4 the result is
			// startLov('includeTableDataSource:0:4','ListSchemaTable').
			onClick.append("includeTableDataSource:"+0+":");

			onClick.append(row);
			onClick.append("','ListSchemaTable')");
			return onClick.toString();
		}
		else
			return null;

	}

}
