/*
 * Adapts a schema data source into a three-column table: column 0 shows the schema name, column 1
 * a remove link with an icon, and column 2 ("Selected") shows the schema name again. The per-cell
 * methods choose their output by column index. The row index is used to read data, to build the
 * delete URL and to build the list-of-values reference. The context path, target name and target
 * type given to the constructor are built into the generated links and image paths.
 */
package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class SchemaUIDataSource extends SimpleTableUIDataSource
{
  private static final Category s_log = Category.getInstance("emo.streams");
  private String contextPath = null;
  private String targetName = null;
  private String targetType = null;

  public SchemaUIDataSource(SchemaDataSource ds, String path, String targetName, String targetType)
  {
    super(ds);
    this.contextPath   = path;
    this.targetName = targetName;
    this.targetType = targetType;
    this.indexOfFirstVisibleRow = 0;
  }


  /**
   * Column 1, the remove icon, gets one alignment code and every other column gets another.
   */
  public int getColumnAlignment(int colIdx)
  {
    if(colIdx == 1)
      return 203;
    else
      return 201;
  }


  public String getFormValueName(int colIdx)
  {
    // Any index other than 0 or 1 maps to "Selected", including negative ones.
    String colName = "";

    if(colIdx == 0)
    {
      colName = "Schema";
    }
    else if (colIdx == 1)
    {
      colName = "Remove";
    }
    else
    {
      colName = "Selected";
    }
    return colName;
  }


  public Object getDataAt(int rowIdx, int colIdx)
  {
    // the "Selected" column shows the schema name
    if (colIdx == 2)
    {
      // Column 2 is read from column 0 of the underlying source, so that source only needs the
      // schema name and remove columns.
      colIdx = 0;
    }
    Object rowData = super.getDataAt(rowIdx,colIdx);
    return rowData;
  }

  public String getUrlAt(int rowIdx, int colIdx)
  {
    // Each suffix is added only when its value is non-null; target "db1" with type
    // "oracle_database" gives "&target=db1&type=oracle_database".
    StringBuffer addTarget = new StringBuffer();

    if(targetName != null)
    {
      addTarget.append("&target=").append(targetName);
    }
    if(targetType != null)
    {
      addTarget.append("&type=").append(targetType);
    }


    if(colIdx == 0)
      return null;
    else if(colIdx == 1)
    {
      // Only column 1 links anywhere: for row 3 the URL ends in "event=deleteRow&tablerow=3",
      // followed by the target suffix.
      return new StringBuffer()
                .append(contextPath)
                .append("/console/database/dist/streams/setup?pageName=/database/dist/streams/setup/globalRule&event=deleteRow&tablerow=")
                .append(rowIdx)
                .append(addTarget.toString() )
                .toString();
    }

    return null;
  }

  public String getImageAt( int rowIdx, int colIdx )
  {
    if(colIdx == 1)
    {
      return ( new StringBuffer()
         .append(contextPath )
         .append("/images/remove_enabled.gif")
         .toString());
    }

    return null;
  }
  public String getOnClickAt( int rowIdx, int colIdx)
  {
    if (colIdx == 0)
    {
      // For row 2 this builds startLov('excludeSchemaDataSource:0:2','ListSchema'), and only
      // column 0 gets a click handler.
      StringBuffer excRefIdx = new StringBuffer()
                              .append("'")
                              .append("excludeSchemaDataSource")
                              .append(":")
                              .append("0")
                              .append(":")
                              .append(rowIdx)
                              .append("','")
                              .append("ListSchema")
                              .append("')");

      StringBuffer excString = (new StringBuffer()).append("startLov(");
      excString.append(excRefIdx);
      return excString.toString();
     }
    else
    {
      return null;
    }
  }

  /**
   * Every cell reports the same destination text, whatever its row or column.
   */
  public String getShortDestAct(int rowIdx, int colIdx)
  {
    return "Schema";
  }
}
