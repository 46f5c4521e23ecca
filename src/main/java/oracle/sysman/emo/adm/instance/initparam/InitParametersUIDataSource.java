/*
 * Keeps a filtered and sorted view over the parameter rows of a table source and hands it to a UI
 * table. The constructor copies every row object into sortingList. The filters either rebuild that
 * vector from ds or prune it, and sort reorders it with a comparator supplied by ds. getRowAt,
 * getDataAt, setDataAt and isReadOnly turn a view index into a row object before delegating to ds.
 * The source must implement TwoDDataSourceRowAccess and be an InitParametersTwoDDataSource,
 * because message-bundle lookups cast ds to that type.
 */
package oracle.sysman.emo.adm.instance.initparam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.regexp.RE;

public class InitParametersUIDataSource extends SimpleTableUIDataSource
{
  private String yesImage = "/em/images/true.gif";
  private String noImage = null;

  protected String HELP_ICON = "/em/images/infoicon_active.gif";
  protected String alpha = "*";

  /**
   * Row objects of ds in display order; every view-index method reads from it, so any filter or
   * sort changes which row a given index reaches.
   */
  protected Vector sortingList;
  protected int[] sortingStatus = null;
  protected TwoDDataSourceRowAccess ds = null;
  protected String m_dbVersion = null;
  protected ArrayList m_categories = null;

  /**
   * Records column 0 as ascending but does not sort, so the view starts in the order that getRows
   * returns.
   */
  public InitParametersUIDataSource(TwoDDataSource source)
  {
    super(source);
    this.ds = ((TwoDDataSourceRowAccess)source);
    this.sortingList = new Vector(this.ds.getRows());
    this.sortingStatus = new int[this.ds.getColumnCount()];
    initializeColumnSortStatus(source);
    setIndexOfFirstVisibleRow(0);
    initUINodeBeans();
  }

  /**
   * Builds the category choice list once and caches it, so later category changes on rows are not
   * picked up. Each entry maps "text" to the bundle translation of the key and "value" to the key
   * itself. The HashSet keeps one entry per key, and the list is sorted by text. The "ALL" entry
   * is inserted at index 0 after the sort so that it stays first: keys translating to "Memory",
   * "Cursors", "Memory" give ALL, Cursors, Memory.
   */
  public ArrayList getCategories()
  {
    ResourceBundle messageResouceBundle=null;

    if(this.m_categories == null )
    {
      messageResouceBundle=((InitParametersTwoDDataSource)(this.ds)).getMsgBundle();

      this.m_categories = new ArrayList(50);
      HashSet tempHashSet = new HashSet(50);

      for(int i = 0; i < this.ds.getRowCount(); i++)
      {
        OneInitParameterAttribute attrib = (OneInitParameterAttribute)this.ds.getRowAt(i);

        if(!tempHashSet.contains(attrib.category))
        {
          HashMap categoryHash = new HashMap();
          categoryHash.put("text", messageResouceBundle.getString(attrib.category));
          categoryHash.put("value", attrib.category);
          this.m_categories.add(categoryHash);
          tempHashSet.add(attrib.category);
        }
      }

      Collections.sort(this.m_categories, new CategoryComparator() );

      // add the "ALL" element at beginning
      HashMap all_categoryHash = new HashMap();
      all_categoryHash.put("text", messageResouceBundle.getString("ALL"));
      all_categoryHash.put("value", "ALL");

      this.m_categories.add(0, all_categoryHash);


    }

    return this.m_categories;
  }


  /**
   * Orders category maps by their "text" entry with String.compareTo, which is case-sensitive, so
   * "Zone" sorts before "apple".
   */
  class CategoryComparator implements Comparator
  {
    public CategoryComparator() {
    }

    public boolean equals(Object obj)
    {
        //to see if obj imp the same comparator
        return (obj instanceof CategoryComparator);
    }

    public int compare(Object obj1, Object obj2)
    {
        HashMap category_HashMap1=(HashMap) obj1;
        HashMap category_HashMap2=(HashMap) obj2;
        return ((String)category_HashMap1.get("text")).compareTo((String)category_HashMap2.get("text"));
    }

  }

  public void setDBVersion(String dbvstr)
  {
    this.m_dbVersion = dbvstr;
  }

  public void initializeColumnSortStatus(TwoDDataSource source)
  {
    initializeColumnSortStatus(0, 2);
  }

  /**
   * Status codes as set by sort: 1 unsorted, 2 ascending, 3 descending. column must be a valid
   * column index.
   */
  protected void initializeColumnSortStatus(int column, int status)
  {
    for (int i = 0; i < this.sortingStatus.length; i++)
      this.sortingStatus[i] = 1;
    this.sortingStatus[column] = status;
  }

  public int getColumnSortingStatus(int column)
  {
    return this.sortingStatus[column];
  }

  public void setYesImagePath(String path)
  {
    this.yesImage = path;
  }

  public void setNoImagePath(String path)
  {
    this.noImage = path;
  }

  /**
   * The given vector becomes the view itself. The sort status goes back to column 0 ascending
   * without the rows being sorted.
   */
  public void setSortingList(Vector rows)
  {
    this.sortingList = rows;
    initializeColumnSortStatus((TwoDDataSource)this.ds);
    setIndexOfFirstVisibleRow(0);
  }

  public Vector getSortingList()
  {
    return this.sortingList;
  }

  /**
   * These column indices are fixed here, so which column they sort depends on the layout chosen by
   * the source.
   */
  public void sortByBasic(boolean ascending)
  {
    sort(5, ascending);
  }

  public void sortByDefault(boolean ascending)
  {
    sort(6, ascending);
  }

  /**
   * The pattern ".*" restores every row instead of running the regular expression. Any other
   * pattern rebuilds the view by matching column 0, then sorts it ascending on that column.
   */
  public void filterByName(String nameFilter)
  {
    String pattern = nameFilter;
    if (pattern.equals(".*"))
    {
      reinitializeSortingList();
    }
    else
    {
      filterByRegExp(pattern, 0);
      sort(0, true);
      setIndexOfFirstVisibleRow(0);
    }
  }

  /**
   * The flag and category filters prune the current view rather than rebuilding from ds, so they
   * combine with earlier filters; call reinitializeSortingList first to filter all rows.
   */
  public void filterBasic(boolean basic)
  {
    Iterator iterator = this.sortingList.iterator();
    while (iterator.hasNext())
      if (((OneInitParameterAttribute)iterator.next()).isBasic != basic)
        iterator.remove();
  }

  /**
   * Removes rows whose isDefault equals the argument, so passing true keeps only rows with
   * isDefault false.
   */
  public void filterDefault(boolean nonDefault)
  {
    Iterator iterator = this.sortingList.iterator();
    while (iterator.hasNext())
      if (((OneInitParameterAttribute)iterator.next()).isDefault == nonDefault)
        iterator.remove();
  }

  /**
   * Any nonzero isDynamic, including the negative error code, counts as dynamic.
   */
  public void filterDynamic(boolean dynamic)
  {
    Iterator iterator = this.sortingList.iterator();
    while (iterator.hasNext())
      if (dynamic != (((OneInitParameterAttribute)iterator.next()).isDynamic != 0))
        iterator.remove();
  }

  /**
   * Compares against the raw category key, the "value" entry of getCategories, not its
   * translation.
   */
  public void filterCategory(String category)
  {
    Iterator iterator = this.sortingList.iterator();
    while (iterator.hasNext())
      if (!(category.equals(((OneInitParameterAttribute)iterator.next()).category)))
        iterator.remove();
  }

  /**
   * Rebuilds the view from every row of ds and leaves ordering to the caller. The view is cleared
   * only after the expression has been built, so a pattern that fails to compile leaves the view
   * unchanged.
   */
  public void filterByRegExp(String pattern, int column)
  {
    if (pattern == null)
      return;
    try
    {
      RE regExp = new RE(pattern, 1);

      this.sortingList.clear();
      for (int i = 0; i < this.ds.getRowCount(); i++)
      {
        Object row = this.ds.getRowAt(i);
        if (regExp.match((String)this.ds.getRowDataAt(row, column)))
	  this.sortingList.addElement(this.ds.getRowAt(i));
      }
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Accepts a prefix such as "M" or a range such as "A-F". For a range, rows are kept when the
   * column value lies between the two bounds ignoring case, the upper bound being compared as a
   * prefix, so "A-F" keeps both "DB_NAME" and "FAST_START". "*" alone restores every row.
   */
  public void filterByAlpha(String range, int column)
  {
    if (range == null)
      return;
    this.sortingList.clear();

    // StringTokenizer skips empty tokens, so "M-" yields only "M" and is handled as a prefix.
    StringTokenizer tokenizer = new StringTokenizer(range.trim(), "-");

    String lower = tokenizer.nextToken();
    String upper = null;

    if (tokenizer.hasMoreTokens())
      upper = tokenizer.nextToken();

    if ((upper == null) || (upper.equals("")))
    {
      if (lower.equals("*"))
      {
        reinitializeSortingList();
      }
      else
      {
        // Both sides are upper-cased, so "m" keeps every name that starts with M.
        String prefix = null;
        prefix = lower.toUpperCase();
        for (int i = 0; i < this.ds.getRowCount(); i++)
        {
          Object row = this.ds.getRowAt(i);
          if (!(((String)this.ds.getRowDataAt(row, column)).toUpperCase().startsWith(prefix)))
            continue;
          this.sortingList.addElement(this.ds.getRowAt(i));
        }

        sort(column, true);
      }
    }
    else
    {
      for (int j = 0; j < this.ds.getRowCount(); j++)
      {
        Object row = this.ds.getRowAt(j);
        String value = (String)this.ds.getRowDataAt(row, column);
        // Drops values below the lower bound, and values whose leading characters, cut to the
        // length of the upper bound, sort above it. With "A-F", "GLOBAL_NAMES" is cut to "G",
        // which is above "F", so it is dropped.
        if ((value.compareToIgnoreCase(lower) < 0) || (value.substring(0, Math.min(value.length(), upper.length())).compareToIgnoreCase(upper) > 0))
          continue;
        this.sortingList.addElement(this.ds.getRowAt(j));
      }

      sort(column, true);
    }
    setIndexOfFirstVisibleRow(0);
  }

  /**
   * Replaces the view with a fresh copy of all rows, so rows added by insertAfter are lost and
   * rows removed by deleteAt come back.
   */
  public void reinitializeSortingList()
  {
    this.sortingList = new Vector(this.ds.getRows());
    initializeColumnSortStatus((TwoDDataSource)this.ds);
  }

  public Object getRowAt(int row)
  {
    return this.sortingList.get(row);
  }

  public void setDataAt(int row, int column, Object value)
  {
    this.ds.setRowDataAt(this.sortingList.get(row), column, value);
  }

  public Object getDataAt(int row, int column)
  {
    return this.ds.getRowDataAt(this.sortingList.get(row), column);
  }

  public int getRowCount()
  {
    return this.sortingList.size();
  }

  public boolean isReadOnly(int row, int column)
  {
    return this.ds.isRowReadOnlyAt(this.sortingList.get(row), column);
  }

  public String getUrlAt(int row, int column)
  {
    return null;
  }

  public String getImageAt(int row, int column)
  {
    if (((Boolean)getDataAt(row, column)).booleanValue())
      return this.yesImage;
    return this.noImage;
  }

  /**
   * The direction is stored in ds before the comparator is fetched, so ds carries it as shared
   * state. Only the view is reordered.
   */
  public void sort(int column, boolean ascending)
  {
    this.ds.setComparatorAscending(column, ascending);
    Comparator comparator = this.ds.getRowComparatorByColumn(column);

    Collections.sort(this.sortingList, comparator);

    for (int i = 0; i < this.sortingStatus.length; i++)
      this.sortingStatus[i] = 1;
    this.sortingStatus[column] = (ascending ? 2 : 3);
  }

  /**
   * Changes only the view; ds keeps its rows. index + 1 must not exceed the view size.
   */
  public void insertAfter(int index, Object row)
  {
    this.sortingList.add(index + 1, row);
  }

  public void deleteAt(int index)
  {
    this.sortingList.remove(index);
  }

  /**
   * Builds a script link that calls openWindow in the top frame with the base help address
   * followed by helpId. When no database version has been set, it returns null.
   */
  protected String getHelpIconURL(String helpId)
  {
    if (this.m_dbVersion != null)
    {
      StringBuffer buffer = new StringBuffer();
      buffer.append("javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '");
      buffer.append(getHelpURL()).append(helpId);
      buffer.append("','helpWindow', {width:650, height:450, menubar:0, location:0, status:0, directories:0})");
      return buffer.toString();
    }
    return null;
  }

  /**
   * Picks one of two base addresses by comparing m_dbVersion with "10.1.0"; getHelpIconURL calls
   * it only after checking that the version is set.
   */
  protected String getHelpURL()
  {
    if (VersionUtil.compareVersion(this.m_dbVersion, "10.1.0") < 0)
    {
      return "http://otn.oracle.com/pls/db92/db92.to_xlink?xlink=";
    }
    return "http://otn.oracle.com/pls/db10g/db10g.to_xlink?xlink=";
  }

  /**
   * Reuses the one textInputBean made by initUINodeBeans, so each call overwrites the previous
   * cell's state and the result must be used before the next call. The names "3" and "4" are
   * column indices in text form, as RunningInitParametersUIDS.getDataAt passes them. For any other
   * name the short description keeps its earlier value.
   */
  protected Object getUINodeForTYPE_TEXT(String name, String value, int columns, boolean readOnly)
  {
    this.textInputBean.setText(value);
    this.textInputBean.setName(name);
    this.textInputBean.setReadOnly(readOnly);
    this.textInputBean.setColumns(columns);

    // set the short desc
    ResourceBundle messageResouceBundle= ((InitParametersTwoDDataSource)(this.ds)).getMsgBundle();

    if("3".equals(name))
      this.textInputBean.setShortDesc(messageResouceBundle.getString("VALUE"));
    else if("4".equals(name))
      this.textInputBean.setShortDesc(messageResouceBundle.getString("COMMENTS"));


    return this.textInputBean;
  }

  /**
   * An empty value selects the shared bean whose first option is the unspecified label with value
   * "", so the cell can stay unset. Any other value uses the bean that offers only TRUE and FALSE.
   */
  protected Object getUINodeForTYPE_BOOLEAN(String name, String value, boolean readOnly)
  {
    ChoiceBean choice = value.equals("") ? this.choiceBeanBTF : this.choiceBeanTF;
    choice.setSelectedValue(value);
    choice.setName(name);
    choice.setReadOnly(readOnly);

    // set the short desc
    ResourceBundle messageResouceBundle= ((InitParametersTwoDDataSource)(this.ds)).getMsgBundle();

    if("3".equals(name))
      choice.setShortDesc(messageResouceBundle.getString("VALUE"));
    else if("4".equals(name))
      choice.setShortDesc(messageResouceBundle.getString("COMMENTS"));


    return choice;
  }

  /**
   * Makes a new choice on each call, with each option's label and value both set to the string
   * from options.
   */
  protected Object getUINodeForTYPE_DROPDOWN(String name, String value, ArrayList options, boolean readOnly)
  {
    int i = 0;
    ChoiceBean choice = new ChoiceBean();
    OptionBean option = null;
    String optionValue = null;

    for (i = 0; i < options.size(); i++)
    {
      optionValue = (String)options.get(i);
      option = new OptionBean(optionValue, optionValue);
      choice.addIndexedChild(option);
    }

    choice.setSelectedValue(value);
    choice.setName(name);
    choice.setReadOnly(readOnly);

    // set the short desc
    ResourceBundle messageResouceBundle= ((InitParametersTwoDDataSource)(this.ds)).getMsgBundle();
    choice.setShortDesc(messageResouceBundle.getString("VALUE"));

    return choice;

  }

  /**
   * labels and booleanChoiceValues are parallel arrays. Index 0 pairs the translated
   * "UNSPECIFIED", or "" when there is no bundle, with the value "". choiceBeanTF starts at index
   * 1, so it offers only TRUE and FALSE.
   */
  protected void initUINodeBeans()
  {
    String unspecString = null;
    ResourceBundle bundle = ((InitParametersTwoDDataSource)this.ds).getMsgBundle();

    if (bundle != null)
    {
      unspecString = bundle.getString("UNSPECIFIED");
    }
    if (unspecString == null)
      unspecString = "";
    String[] labels = new String[] { unspecString, "TRUE", "FALSE" };

    this.textInputBean = new TextInputBean();

    this.choiceBeanTF = new ChoiceBean();
    for (int i = 1; i < labels.length; i++)
    {
      OptionBean option = new OptionBean(labels[i], booleanChoiceValues[i]);
      this.choiceBeanTF.addIndexedChild(option);
    }

    this.choiceBeanBTF = new ChoiceBean();
    for (int i = 0; i < labels.length; i++)
    {
      OptionBean option = new OptionBean(labels[i], booleanChoiceValues[i]);
      this.choiceBeanBTF.addIndexedChild(option);
    }
  }

  public static int getValueColumnNumber()
  {
    return 3;
  }

  private static final String[] booleanChoiceValues = { "", "TRUE", "FALSE" };
  protected TextInputBean textInputBean;
  protected ChoiceBean choiceBeanTF;
  protected ChoiceBean choiceBeanBTF;
}
