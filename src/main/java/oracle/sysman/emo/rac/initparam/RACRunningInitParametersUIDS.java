package oracle.sysman.emo.rac.initparam;

import java.util.Vector;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emo.adm.instance.initparam.InitParametersUIDataSource;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.util.jdk.VersionUtil;

public class RACRunningInitParametersUIDS
  extends InitParametersUIDataSource
{

  /**
   * Per instance, so each model keeps the layout for its own database version.
   */
  private int[] columnTypes = null;

  private ChoiceBean sidChoiceBean;
private String m_targetName=null;

  public RACRunningInitParametersUIDS
      (RACRunningInitParametersTwoDDS ds,
       Vector allSIDs,
       String targetName)
  {
    super(ds);
    this.initSidChoiceBean(allSIDs);
    this.m_targetName=targetName;
    setDBVersion(ds.getDBVersion());
      // Entries follow the column order of RACRunningInitParametersTwoDDS, including the extra
      // Comments entry at index 5 from 10 on.
      if(VersionUtil.compareVersion(ds.getDBVersion(),"10")<0)
      {
	      columnTypes = new int[] {
		      108,//Instance Column
        		100,//Name
        		102,//Help
        		100,//Revisions
        		108,//Value
        		0,//Type
        		101,//Basic
        		101,//Default
        		101,//Dynamic
        		0 //Category
      		};
      }
else
      {
	      columnTypes = new int[] {
		      108,//Instance Column
        		100,//Name
        		102,//Help
        		100,//Revisions
        		108,//Value
        		108,//Comments
        		0,//Type
        		101,//Basic
        		101,//Default
        		101,//Dynamic
        		0 //Category
      		};

      }

  }


  /**
   * Method to initialize the sorting status of the table columns
   */

  public void initializeColumnSortStatus(TwoDDataSource model)
  {
    // The model argument is not used; the fixed arguments 1 and 2 are passed on.
    this.initializeColumnSortStatus(1, 2);
  }

  /**
   * @return col type for cendhtml
   */
  public int getColumnType(int a_col)
  {
    return columnTypes[a_col];
  }

  /**
   * Get alignment of columns.
   *
   * @return int alignment.
   */
  public int getColumnAlignment(int theColumn)
  {
	  // The second branch never returns anything new, since every column it tests is already
	  // covered by the first; from 10 on every column gets 201.
	  if(VersionUtil.compareVersion(m_dbVersion,"10")<0)
	  {
      		if (theColumn == 2 || theColumn == 3 || theColumn == 8 || theColumn == 6 || theColumn == 7)
      		{
        		return 203;
      		}
      		else if (theColumn == 2 || theColumn == 3 || theColumn == 9 || theColumn == 7 || theColumn == 8)
      		{
        		return 203;
      		}
	  }
        return 201;

  }


  /**
   * Table cell data retriever
   *
   * @param a_row row number
   * @param a_col column number
   *
   * @return contents of the specified cell
   */

  public Object getDataAt(int a_row, int a_col)
  {
    Object text = null;
    String columnIndexStr = String.valueOf(a_col);

    // Value column (and Comments column for 10g) get editable UI nodes

    if ( (a_col!=4) && (a_col!=5)|| (VersionUtil.compareVersion(m_dbVersion,"10")<0 && a_col!=4) )
    {
      text = this.ds.getRowDataAt(this.sortingList.get(a_row), a_col);
      if(a_col==0)
        text=this.getUINodeForSID(columnIndexStr, (String)text, isReadOnly(a_row, a_col));
    }
    else
    {
      OneInitParameterAttribute currParam = (OneInitParameterAttribute)this.sortingList.get(a_row);

      // we do not want a List display as the value, if the value is read-only
      if (  !(isReadOnly(a_row, a_col) ) && ( currParam.type ).equalsIgnoreCase("boolean") &&
            (a_col==4))
      {
        text = this.getUINodeForTYPE_BOOLEAN(columnIndexStr, currParam.value, false);
      }
      else if (currParam.hasValidParameterValues &&
               (a_col==4))
      {
        text = this.getUINodeForTYPE_DROPDOWN(columnIndexStr,
                                              (String)this.ds.getRowDataAt(
                                                  this.sortingList.get(a_row), a_col),
                                              currParam.validParameterValues,
                                              isReadOnly(a_row, a_col));
      }
      else
      {
	      // Text fields are 60 wide before 10 and 20 wide from 10 on, where Value and Comments
	      // share the row.
	      if(VersionUtil.compareVersion(m_dbVersion,"10")<0)
	      {
		      text = this.getUINodeForTYPE_TEXT(columnIndexStr, (String) this.ds.
			      getRowDataAt(this.sortingList.get(a_row), a_col), 60, isReadOnly(a_row, a_col));
	      }
	      else
	      {
         		text = this.getUINodeForTYPE_TEXT(columnIndexStr, (String) this.ds.
			       getRowDataAt(this.sortingList.get(a_row), a_col), 20, isReadOnly(a_row, a_col));
	      }
      }
    }
    return text;
  }


  protected Object getUINodeForSID(String columnIndexStr, String inst, boolean	readOnlyFlag)
  {
    // One ChoiceBean is shared by every row, so its selection and name are reset each time before
    // it is returned.
    this.sidChoiceBean.setSelectedValue(inst);
    this.sidChoiceBean.setName(columnIndexStr);
    this.sidChoiceBean.setReadOnly(readOnlyFlag);
    return sidChoiceBean;
  }

  protected void initSidChoiceBean(Vector allSids)
  {
    sidChoiceBean = new ChoiceBean();

    // A null SID list gives a choice with no options.
    if (allSids != null)
    {
      for (int i = 0; i < allSids.size(); i++)
      {
        sidChoiceBean.addIndexedChild(new OptionBean((String)allSids.get(i)));
      }
    }
  }

  /**
   * Filter by name.
   *
   * @param regexpStr Regular Expression String
   */
  public void filterByName(String regexpStr)
  {
    // ".*" matches everything, so the full list is restored rather than filtered; a null argument
    // throws here.
    if (regexpStr.equals(".*"))
    {
      this.reinitializeSortingList();
    }
    else
    {
      this.filterByRegExp(regexpStr, 1);
      this.sort(1, true);
      this.setIndexOfFirstVisibleRow(0);
    }
  }

  /**
   * Filter by setting set basic/advanced.
   *
   * @param isBasic Basic/Advanced
   */
  public void filterBasic(boolean isBasic)
  {
    try
    {
      // Basic column moves one to the right for 10g
      int basicColumn = 6;
      // Basic is at 6 before 10 and at 7 from 10 on, after Comments.
      if(VersionUtil.compareVersion(m_dbVersion,"10")>=0)
        basicColumn = 7;
      this.sortingList.clear();
      for (int i=0; i<ds.getRowCount(); i++)
      {
        Object row = ds.getRowAt(i);
        // With isBasic false, rows that are not basic are skipped, so only basic rows are kept;
        // with isBasic true every row is kept.
        if (! ((Boolean)ds.getRowDataAt(row, basicColumn)).booleanValue() && !isBasic)
          continue;
        else
          sortingList.addElement(ds.getRowAt(i));
      }
      this.sort(1, true);
      this.setIndexOfFirstVisibleRow(0);
    }
    catch (Exception e) {}
  }

  /**
   * Sort basic/advanced checkbox column
   *
   * @param ascending if false set to descending order.
   */
  public void sortByBasic(boolean ascending)
  {
    if(VersionUtil.compareVersion(m_dbVersion,"10")<0)
		    this.sort(6, ascending);
	  else
		    this.sort(7, ascending);
  }
  public String getImageAt(int row, int info)
  {
    if (info == 2)
    {
      // The Help cell is an empty string when a parameter has no help ID, so no icon is shown.
      String helpID = (String)getDataAt(row, info);

      if (!helpID.equals(""))
      {
        return HELP_ICON;
      }

      return null;
    }
    else
    {
      return super.getImageAt(row, info);
    }
  }


  public String getUrlAt(int row, int col)
  {
    if (col == 2)
    {
      String helpID = ((OneInitParameterAttribute)this.sortingList.get(row)).helpID;
      return getHelpIconURL(helpID);
    }
    else if (col == 3)
    {
      OneInitParameterAttribute param = (OneInitParameterAttribute)this.sortingList.get(row);
      // The history link is shown only when the Revisions cell shows a count, that is one or more
      // changes.
      if (param.historicalChanges >= 1)
        return "racInitParameterHistory?event=doLoad&"
            + "target=" + m_targetName
            + "&type=rac_database"
            + "&showDefault=true"
            + "&paramName=" + param.name
            + "&paramSid=" + param.sid
            + "&dynamic="+ param.isDynamic;
    }
    return super.getUrlAt(row, col);
  }

  /**
   * Return value column number
   */
  public static int getValueColumnNumber()
  {
    return 4;
  }

}
