package oracle.sysman.emo.adm.instance.initparam.em2go;

import oracle.sysman.emo.adm.instance.initparam.ConfiguredInitParametersUIDS;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;

/**
 *
 * This is the UI Data Source class for the Editor to display a list of database
 * initialization parameters.
 *
 */

public class ConfiguredInitParametersUIDSEm2go extends ConfiguredInitParametersUIDS
{
  protected String HELP_ICON_EM2GO = "/em/images/em2go/help.gif";
  protected String m_targetName = null;
  /**
   * Indexed by column number, so a column index outside 0..1 throws
   * ArrayIndexOutOfBoundsException.
   */
  protected static int   columnTypes[] = {100,
                                          108};

  public ConfiguredInitParametersUIDSEm2go(ConfiguredInitParametersTwoDDSEm2go ds,
                                            String targetName)
  {
    super(ds, targetName);
    m_targetName = targetName;
  }

   /**
   * Get type of the column at index "column".
   *
   * @param column the column of interest.
   * @return a value indicating the type of column
   */
  public int getColumnType(int column)
  {
    return columnTypes[column];
  }

  /**
   * @return the alignment of the text for this column; always left aligned
   */
  public int getColumnAlignment(int col)
  {
    return 201;
  }


  /**
   * @return most appropriate to be shown in cell [row, column]
   */
  public Object getDataAt(int row, int column)
  {
    // Column 1 (value) is rendered as an editable form control; every other column is returned as
    // plain data.
    if ((column == 1))
    {
      // The control's name is the column index as text, here "1".
      String name = String.valueOf(column);
      OneInitParameterAttribute attr = (OneInitParameterAttribute)sortingList.get(row);
      // A null parameter type throws NullPointerException here.
      if (attr.type.equalsIgnoreCase("boolean"))
      {
        return getUINodeForTYPE_BOOLEAN(name, (String)ds.getRowDataAt(sortingList.get(row), column), isReadOnly(row, column));
      }
      else
      {
        // Text inputs in this view are 60 columns wide.
        return getUINodeForTYPE_TEXT(name, (String)ds.getRowDataAt(sortingList.get(row), column), 60, isReadOnly(row, column));
      }
    }
    else
    {
      return ds.getRowDataAt(sortingList.get(row), column);
    }
  }

  /**
   * Gets the URL which is linked to the image for cell [row, column].
   *
   * @return always null; no cell is linked
   */
  public String getUrlAt(int row, int column)
  {
    return null;
  }

  /**
   * @return the image which represents row, column cell of the datasource.
   */
  public String getImageAt(int row, int column)
  {
    //show image in the row cell, e.g. to show some context help per row
    if(column == 1)
    {
      Object data = getDataAt(row, column);
      // This calls getDataAt, which for column 1 returns a form bean rather than a string, so the
      // equality test is against that bean.
      if(!data.equals(""))
        return HELP_ICON_EM2GO;
      else return null;
    }
    return super.getImageAt(row, column);
  }
}
