/*
 * Renders the running-parameter table for one target. Cell values come from the source in the view
 * order kept by the base class. The value and comments columns become input beans, and the help
 * column becomes an icon with a help link. The revisions column becomes a history link when the
 * parameter has changes.
 */
package oracle.sysman.emo.adm.instance.initparam;

public class RunningInitParametersUIDS extends InitParametersUIDataSource
{

  public RunningInitParametersUIDS(RunningInitParametersTwoDDS dataSource, String targetName) {
    super(dataSource);
    this.m_targetName = targetName;
  }

  public int getColumnType(int col)
  {
    return columnTypes[col];
  }

  public int getColumnAlignment(int col)
  {
    if ((col != 1) && (col != 2) && (col != 8) && (col != 6) && (col != 7))
      return 201;
    return 203;
  }

  public Object getDataAt(int row, int col)
  {
    // The input name is the column index as text, "3" or "4", which the base class uses to pick
    // the short description. In the value column, a type equal to "boolean" ignoring case gets the
    // TRUE/FALSE choice, and a parameter with valid values gets a dropdown. Everything else,
    // including every comments cell, gets a 25-column text input.
    if ((col == 3) || (col == 4))
    {
      String inputName = String.valueOf(col);

      OneInitParameterAttribute attr = (OneInitParameterAttribute)this.sortingList.get(row );
      if( (attr.type.equalsIgnoreCase("boolean")) && (col==3))
      {
        return getUINodeForTYPE_BOOLEAN(inputName,
		      	                (String)this.ds.getRowDataAt(this.sortingList.get(row), col),
				           isReadOnly(row, col));

      }
      else if( attr.hasValidParameterValues && col==3)
      {
         return  getUINodeForTYPE_DROPDOWN(inputName,
		      	                (String)this.ds.getRowDataAt(this.sortingList.get(row), col),
				                attr.validParameterValues,
				                isReadOnly(row, col));
      }
      else //text
      {
        return getUINodeForTYPE_TEXT(inputName,
		      	             (String)this.ds.getRowDataAt(this.sortingList.get(row), col),
				             25,
				             isReadOnly(row, col));
      }
    }
    return this.ds.getRowDataAt(this.sortingList.get(row), col);
  }

  public String getImageAt(int row, int col)
  {
    // The help icon appears only when the help ID is non-empty. Other columns fall back to the
    // Boolean image lookup, which needs a Boolean cell.
    if (col == 1)
    {
      if (!(getDataAt(row, col).equals("")))
        return this.HELP_ICON;
      return null;
    }

    return super.getImageAt(row, col);
  }

  public String getUrlAt(int row, int col)
  {
    StringBuffer url;
    if (col == 1)
      return getHelpIconURL(((OneInitParameterAttribute)this.sortingList.get(row)).helpID);
    if (col == 2)
    {
      OneInitParameterAttribute attr = (OneInitParameterAttribute)this.sortingList.get(row);

      // The history link carries the target name, parameter name and isDynamic. It is produced
      // only when the parameter has at least one recorded change.
      if (attr.historicalChanges >= 1)
      {
        url = new StringBuffer();
        url.append("initParameterHistory?event=doLoad&target=");
        url.append(this.m_targetName);
        url.append("&type=oracle_database");
        url.append("&showDefault=true");
        url.append("&paramName=");
        url.append(attr.name);
        url.append("&dynamic="); url.append(attr.isDynamic);

        return url.toString();
      }
    }

    return null;
  }

  protected String m_targetName = null;

  /**
   * One type code per column index, ten entries in all, matching the ten-column layout.
   */
  protected static int[] columnTypes = { 100, 102, 100, 108, 108, 0, 101, 101, 101, 0 };
}
