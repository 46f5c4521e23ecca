package oracle.sysman.emo.adm.instance.initparam;

import oracle.sysman.util.jdk.VersionUtil;

/**
 * TableUIDataSource implementation for the configured InitParameters table
 */
public class ConfiguredInitParametersUIDS extends InitParametersUIDataSource
{
  protected String m_targetName = null;
  protected int columnTypes[] = null;

  /**
   * Creates a UIDataSource with the given twodds
   * 
   * @param twodds       ConfiguredInitParametersTwoDDS data bean
   * @param targetName   name of the database target
   */
  public ConfiguredInitParametersUIDS (ConfiguredInitParametersTwoDDS twodds, String targetName)
  {
    super (twodds);

    m_targetName = targetName;
    setDBVersion(twodds.getDBVersion());
    
    if(VersionUtil.compareVersion(twodds.getDBVersion(), "10") < 0)
    {
      // Both branches hold the same nine types, so the type lookup does not depend on the database
      // version.
      columnTypes =
        new int[]{ 100, 102, 100, 108, 108, 0, 101, 101, 0 };
    }
    else
    {
      columnTypes =
        new int[]{ 100, 102, 100, 108, 108, 0, 101, 101, 0 };
    }
  }
  
  public int getColumnType(int col)
  {
    return columnTypes[col];
  }

  /**
   * Help, revisions, basic and dynamic columns are centered, the rest left aligned
   */
  public int getColumnAlignment (int col)
  {
    if(VersionUtil.compareVersion(m_dbVersion, "10") < 0)
    {
      // 203 centers the column and 201 left aligns it, per the method comment.
      if (col == 1 || col == 2 || col == 5 || col == 6)
        return 203;
    }
    else // there is an extra column
    {
      if (col == 1 || col == 2 || col == 6 || col == 7)
        return 203;
    }
    
    return 201;
  }
  
  /**
   * Returns editable UI nodes for the value and comment columns, plain data otherwise
   */
 public Object getDataAt (int row, int col)
 {
   // The same version check as the data source decides which columns get editable UI nodes.
   if (col == 3 || (col == 4 && VersionUtil.compareVersion(m_dbVersion, "10") >= 0))
   {  String column = String.valueOf(col);
      OneInitParameterAttribute attr = (OneInitParameterAttribute) sortingList.get(row);

      // Boolean parameters get a boolean node and parameters with a list of valid values get a
      // dropdown; these apply only to the value column.
      if (attr.type.equalsIgnoreCase("boolean") && col == 3)
        return getUINodeForTYPE_BOOLEAN(column, (String) ds.getRowDataAt(sortingList.get(row), col), isReadOnly(row, col));
      else if (attr.hasValidParameterValues && col == 3)
        return getUINodeForTYPE_DROPDOWN(column, (String) ds.getRowDataAt(sortingList.get(row), col), attr.validParameterValues, isReadOnly(row, col));
      else if( VersionUtil.compareVersion(m_dbVersion, "10") < 0 )
        return getUINodeForTYPE_TEXT(column, (String) ds.getRowDataAt(sortingList.get(row), col), 60, isReadOnly(row, col));
      else
        return getUINodeForTYPE_TEXT(column, (String) ds.getRowDataAt(sortingList.get(row), col), 25, isReadOnly(row, col));
   }
   else
     return ds.getRowDataAt (sortingList.get(row), col);
 }
  
  /**
   * Returns a path to the image for this row/col cell.
   * The Help column shows the help icon when a help id is present.
   */
  public String getImageAt(int row, int col)
  {
    if (col == 1)
    {
      // Relies on getRowDataAt returning an empty string rather than null when there is no help
      // id.
      if ( ! getDataAt(row, col).equals("") )
        return HELP_ICON;
      else
        return null;
    }
    else
      return super.getImageAt(row, col);
  }

  /**
   * Returns the url for an hyper-linked text table cell
   */
  public String getUrlAt (int row, int col)
  {
    if (col == 1)
      return getHelpIconURL (((OneInitParameterAttribute) sortingList.get(row)).helpID);
    if (col != 2)
      return null;

    OneInitParameterAttribute attr = (OneInitParameterAttribute) sortingList.get(row);

    // return url for the param history link
    if (attr.historicalChanges >= 1)
      return "initParameterHistory?event=doLoad&target=" + m_targetName + "&type=oracle_database&showDefault=false&paramName=" + attr.name + "&dynamic=" + attr.isDynamic;

    return null;
  }
}
