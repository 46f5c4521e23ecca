package oracle.sysman.emo.rac.initparam;

import java.util.Vector;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emo.adm.instance.initparam.InitParametersUIDataSource;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.util.jdk.VersionUtil;

/**
 * UI wrapper that renders the Value and Comments cells as editors and Instance as a SID dropdown,
 * while every other column passes through from the data source.
 */
public class RACConfiguredInitParametersUIDS extends InitParametersUIDataSource
{
  /**
   * Per instance; each constructor sets it to the array for its own database version.
   */
  private int[] columnTypes = null;
  private ChoiceBean sidChoiceBean;

  public RACConfiguredInitParametersUIDS(RACConfiguredInitParametersTwoDDS ds, Vector sidColVector)
  {
    super(ds);

    // A single ChoiceBean is reused for every row, so getUINodeForSID changes its state on each
    // call.
    initSidChoiceBean(sidColVector);

    setDBVersion(ds.getDBVersion());

    // data type of each column, depending on the db version
    if (VersionUtil.compareVersion(ds.getDBVersion(), "10") < 0)
      columnTypes = new int[]{108, 100, 102, 108, 0, 0, 101, 101, 0};
    else
      columnTypes = new int[]{108, 100, 102, 108, 108, 0, 0, 101, 101, 0};


  }



  public void initializeColumnSortStatus(TwoDDataSource ds)
  {
    super.initializeColumnSortStatus(1, 2);
  }

  public int getColumnType(int col)
  {
    return columnTypes[col];
  }


  public int getColumnAlignment(int col)
  {
    // For 9i 
    if (VersionUtil.compareVersion(m_dbVersion, "10") < 0)
    {
      // 203 means centered and 201 means left-aligned; the indexes of Basic and Dynamic move up by
      // one from version 10 on.
      if (col == 2 || col == 6 || col == 7) //help, basic and dynamic are centered and others are left-aligned
        return 203;
    }

 
    // for 10g and above
    else
    {
      if (col == 2 || col == 7 || col == 8) //help, basic and dynamic are centered and others are left-aligned
        return 203;
    }

    return 201;
  }


  public String getImageAt(int row, int col)
  {
    String imageUrl = null;
    if (col == 2)
    {
      // Shows the help icon only when the Help cell is not empty.
      if (!getDataAt(row, col).equals(""))
        imageUrl = HELP_ICON;
    }
    else 
      imageUrl = super.getImageAt(row, col);
      
    return imageUrl;
  }

  public String getUrlAt(int row, int col)
  {
    String imageURL = "";
    if (col == 2)
    {
      imageURL = getHelpIconURL(((OneInitParameterAttribute) sortingList.get(row)).helpID);
    }
    else
      imageURL = super.getUrlAt(row, col);
      
    return imageURL;
  }
  
  
  
  public Object getDataAt(int row, int col)
  {
    Object retVal = "";
    String rowStr = String.valueOf(col);
    OneInitParameterAttribute attr = (OneInitParameterAttribute) sortingList.get(row);

    // (1) For col = 3  (value column ) OR col = 4 ( comments for 10g ), create the ui nodes as desired
    if (col == 3 || col == 4 && VersionUtil.compareVersion(m_dbVersion, "10") >= 0)
    { // value column
      // Boolean and dropdown editors apply only to Value; Comments always uses a text field, 25
      // wide from 10 on and 60 wide otherwise.
      if (!isReadOnly(row, col) && attr.type.equalsIgnoreCase("boolean") && (col == 3))
      {
        retVal = getUINodeForTYPE_BOOLEAN(rowStr, (String) ds.getRowDataAt(sortingList.get(row), col), false);
      }
      else if (attr.hasValidParameterValues && (col == 3))
      {
        retVal = getUINodeForTYPE_DROPDOWN(rowStr, (String) ds.getRowDataAt(sortingList.get(row), col), attr.validParameterValues, isReadOnly(row, col));
      }
      else if (VersionUtil.compareVersion(m_dbVersion, "10") < 0)
      {
        retVal = getUINodeForTYPE_TEXT(rowStr, (String) ds.getRowDataAt(sortingList.get(row), col), 60, isReadOnly(row, col));
      }
      else
      {
        retVal = getUINodeForTYPE_TEXT(rowStr, (String) ds.getRowDataAt(sortingList.get(row), col), 25, isReadOnly(row, col));
      }
    }
    else if (col == 0)
    {//sid column
      retVal = getUINodeForSID(rowStr, (String) ds.getRowDataAt(sortingList.get(row), col), isReadOnly(row, col));
    }
    //return the columns of data that require no UI nodes
    else
    {
      retVal = ds.getRowDataAt(sortingList.get(row), col);

    }
    return retVal;
  }

  protected Object getUINodeForSID(String columnId, String value, boolean isReadOnly)
  {
    // Returns the shared bean, so the caller must consume it before the next row overwrites its
    // selected value, name and read-only flag.
    sidChoiceBean.setSelectedValue(value);
    sidChoiceBean.setName(columnId);
    sidChoiceBean.setReadOnly(isReadOnly);
    return sidChoiceBean;
  }

  protected void initSidChoiceBean(Vector sidColVector)
  {
    sidChoiceBean = new ChoiceBean();
    // With a null vector the SID dropdown has no options.
    if (sidColVector != null)
    {
      for (int i = 0; i < sidColVector.size(); i++)
      {
        sidChoiceBean.addIndexedChild(new OptionBean((String) sidColVector.get(i)));
      }
    }
  }

  public void filterByName(String filterString)
    {
      // ".*" matches everything, so the list is rebuilt instead of filtered.
      if (filterString.equals(".*"))   
      {
        reinitializeSortingList();
      }
      else 
      {// use reg exp applied to name          
        filterByRegExp(filterString, 1);
        sort(1, true); 
        setIndexOfFirstVisibleRow((short)0);
      }
    }


  /**
   * With filter false only rows whose Basic column is true are kept; with true all rows are. Any
   * exception leaves the list partly filled.
   */
  public void filterBasic(boolean filter)
  {
    try
    {     
      sortingList.clear();
      // the basic column moves by one for 10g and above
      int basicCol = (VersionUtil.compareVersion(m_dbVersion, "10") < 0) ? 6 : 7;
      for (int i = 0; i < ds.getRowCount() ; i++)
      {
        Object currData = ds.getRowAt(i);
        //only return basic parameters, unless filter is set
        if ((((Boolean)ds.getRowDataAt(currData, basicCol)).booleanValue()) || filter == true)
        {
          sortingList.addElement(ds.getRowAt(i));
        }
      }
      sort(0, true);
    }catch (Exception e) 
    {
      return;
    }
  }
  
  public void sortByBasic(boolean ascending)
  {
    // For 9i
    if (VersionUtil.compareVersion(m_dbVersion, "10") < 0)
    {
      sort(6, ascending);
    }

    // For 10g
    else
    {
      sort(7, ascending);
    }
      
  }

}
