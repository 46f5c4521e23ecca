package oracle.sysman.emo.adm.instance.initparam.em2go;

import java.util.ResourceBundle;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.sysman.emo.adm.instance.initparam.InitParametersTwoDDataSource;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.emo.adm.instance.initparam.RunningInitParametersUIDS;

/**
 *
 * This is the UI Data Source class for the Editor to display a list of database
 * initialization parameters of the running instance.
 *
 */

public class RunningInitParametersUIDSEm2go extends RunningInitParametersUIDS
{
  protected String m_targetName = null;
  /**
   * Indexed by column number; the last two entries are 0, and an index above 4 throws.
   */
  protected static int   columnTypes[] = {100,
                                          102,
                                          108,
                                          0, 0};

  public RunningInitParametersUIDSEm2go(RunningInitParametersTwoDDSEm2go ds,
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
   * @return the alignment of the text for this column; the help column is
   * centered, all others are left aligned
   */
  public int getColumnAlignment(int col)
  {
    if(col == 1)
      return 203;
    else return 201;
  }


  /**
   * @return most appropriate to be shown in cell [row, column]
   */
  public Object getDataAt(int row, int column)
  {
    // Column 2 (value) is rendered as a form control; the other columns are returned as plain
    // data.
    if ((column == 2))
    {
      String name = String.valueOf(column);
      OneInitParameterAttribute attr = (OneInitParameterAttribute)sortingList.get(row);
      if (attr.type.equalsIgnoreCase("boolean"))
      {
        return getUINodeForTYPE_BOOLEAN(name, (String)ds.getRowDataAt(sortingList.get(row), column), isReadOnly(row, column));
      }
      else
      {
        // Text inputs are 40 columns wide here, narrower than the 60 used by the configured view.
        return getUINodeForTYPE_TEXT(name, (String)ds.getRowDataAt(sortingList.get(row), column), 40, isReadOnly(row, column));
      }
    }
    else
    {
      return ds.getRowDataAt(sortingList.get(row), column);
    }
  }

  /**
   * @return the image which represents row, column cell of the datasource.
   */
  public String getImageAt(int row, int column)
  {
    //show image in the row cell, e.g. to show some context help per row
    if(column == 1)
    {
      // Column 1 holds the help ID; an empty ID means no icon is drawn.
      Object data = getDataAt(row, column);
      if(!data.equals(""))
        return HELP_ICON;
      else return null;
    }
    return super.getImageAt(row, column);
  }

  /**
   * Gets the URL which is linked to the image for cell [row, column].
   *
   * @return the help link for the "help" column, otherwise null.
   */
  public String getUrlAt(int row, int column)
  {
    // show url only in "help" column
    if(column == 1)
    {
      OneInitParameterAttribute attr = (OneInitParameterAttribute)sortingList.get(row);
      // Column 1 takes its link from the row's help ID.
      return getHelpIconURL(attr.helpID);
    }
    return null;
  }


  /////////////////////////////////////////////////////////////////////
  //////////// Begin Edit Ahead Support Methods ///////////////////////
  /////////////////////////////////////////////////////////////////////

  /**
   * Set the value of a data cell at a given row, column.
   */

  public void setDataAt(int row, int column, Object value)
  {
    // The UI column is shifted by one before reaching the data source, so UI column 1 writes data
    // column 2.
    ds.setRowDataAt(sortingList.get(row), column+1, value);
  }

  /**
   * Filter by the given regular expression. All rows matching the regular
   * expression are preserved. All other rows are removed.
   */
  public void filterByName(String regex)
  {
    // ".*" matches every row, so the sorting list is rebuilt instead of filtering; a null regex
    // throws here.
    if (regex.equals(".*"))
      {  reinitializeSortingList(); }
    else
      {
        // Filters on column 0, the parameter name.
        filterByRegExp(regex, 0);
        // focus on first row after filtering
        setIndexOfFirstVisibleRow(0);
      }
  }

  /**
   * Add an object after a specified "row" in this datasource.
   */
  public void insertAfter(int row, Object data)
  {
    // Inserts only into the view's sorting list, not into the underlying attribute list; row -1
    // inserts at the front.
    sortingList.add(row+1, data);
  }

  public void deleteAt(int row)
  {
    sortingList.remove(row);
  }


  /**
   * A single shared bean is mutated and returned for every cell, so each call overwrites the
   * previous cell's settings.
   */
  protected Object getUINodeForTYPE_TEXT(String name, String txt, int size, boolean ro)
  {
    textInputBean.setText(txt);
    textInputBean.setName(name);
    textInputBean.setReadOnly(ro);
    textInputBean.setColumns(size);
    return textInputBean;
  }

  /**
   * @return a ChoiceBean for displaying type_boolean
   *         parameters, i.e values of TRUE, FALSE, etc.
   */
  protected Object getUINodeForTYPE_BOOLEAN(String name, String v, boolean ro)
  {
    // An empty value selects the three-option bean, so "unspecified" stays selectable; a null v
    // throws.
    ChoiceBean bean = (v.equals("")) ? choiceBeanBTF : choiceBeanTF;
    bean.setSelectedValue(v);
    bean.setName(name);
    bean.setReadOnly(ro);
    return bean;
  }

  protected void initUINodeBeans()
  {
    InitParametersTwoDDataSource tdds = (InitParametersTwoDDataSource) ds;
    java.util.ResourceBundle msgBundle = tdds.getMsgBundle();
    String unspecified = null;
    // A bundle without the UNSPECIFIED key makes getString throw rather than return null.
    if (msgBundle != null) unspecified = msgBundle.getString("UNSPECIFIED");
    if (unspecified == null) unspecified = "";

    String[] choiceLabels = { unspecified, "TRUE", "FALSE" };

    textInputBean = new TextInputBean();

    choiceBeanTF = new ChoiceBean();
    // Starting at 1 skips the unspecified option, leaving only TRUE and FALSE.
    for (int i = 1; i < choiceLabels.length; i++)
      choiceBeanTF.addIndexedChild(new OptionBean(choiceLabels[i], booleanChoiceValues[i]));

    choiceBeanBTF = new ChoiceBean();
    for (int i = 0; i < choiceLabels.length; i++)
      choiceBeanBTF.addIndexedChild(new OptionBean(choiceLabels[i], booleanChoiceValues[i]));
  }

  public int getMaximumLength(int columnIdx)
  {
    return 5;
  }


  /**
   * Parallel to choiceLabels: the same index pairs a label with the value that is submitted.
   */
  private static final String[] booleanChoiceValues = {"", "TRUE", "FALSE"};

  protected TextInputBean textInputBean;
  protected ChoiceBean choiceBeanTF;
  protected ChoiceBean choiceBeanBTF;

}
