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

/**
 * Table view over a TwoDDataSourceRowAccess that keeps its own row list (sortingList); filters and
 * sorts change only that list, never the underlying rows. Row indexes passed to the accessors
 * below are positions in sortingList, not in the source.
 */
public class InitParametersUIDataSource extends SimpleTableUIDataSource
{
  private String yesImage = "/em/images/true.gif";
  private String noImage = null;

  protected String HELP_ICON = "/em/images/infoicon_active.gif";
  protected String alpha = "*";

  protected Vector sortingList;
  protected int[] sortingStatus = null;
  protected TwoDDataSourceRowAccess ds = null;
  protected String m_dbVersion = null;
  protected ArrayList m_categories = null;

  public InitParametersUIDataSource(TwoDDataSource paramTwoDDataSource)
  {
    super(paramTwoDDataSource);
    // The constructor argument must also implement TwoDDataSourceRowAccess, and later casts assume
    // an InitParametersTwoDDataSource, or a ClassCastException follows.
    this.ds = ((TwoDDataSourceRowAccess)paramTwoDDataSource);
    // Starts with every source row visible.
    this.sortingList = new Vector(this.ds.getRows());
    this.sortingStatus = new int[this.ds.getColumnCount()];
    initializeColumnSortStatus(paramTwoDDataSource);
    setIndexOfFirstVisibleRow(0);
    initUINodeBeans();
  }

  /**
   * Built once and cached, so categories of rows added later are not picked up. Each entry is a
   * map with "text" (localized label) and "value" (raw category key); duplicates are dropped with
   * the set.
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
          // Each category key must exist in the message bundle, or getString throws
          // MissingResourceException.
          categoryHash.put("text", messageResouceBundle.getString(attrib.category));
          categoryHash.put("value", attrib.category);
          this.m_categories.add(categoryHash);
          tempHashSet.add(attrib.category);
        }
      }

      // Sorted by localized text before "ALL" is inserted, so "ALL" always stays first regardless
      // of its label.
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
   * Orders category maps by their "text" entry; a missing "text" would throw NullPointerException.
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

  /**
   * Default sort state is column 0 ascending; the argument is not used.
   */
  public void initializeColumnSortStatus(TwoDDataSource paramTwoDDataSource)
  {
    initializeColumnSortStatus(0, 2);
  }

  /**
   * Status codes as set by sort: 1 unsorted, 2 ascending, 3 descending. paramInt1 must be a valid
   * column index.
   */
  protected void initializeColumnSortStatus(int paramInt1, int paramInt2)
  {
    for (int i = 0; i < this.sortingStatus.length; i++)
      this.sortingStatus[i] = 1;
    this.sortingStatus[paramInt1] = paramInt2;
  }

  public int getColumnSortingStatus(int paramInt)
  {
    return this.sortingStatus[paramInt];
  }

  public void setYesImagePath(String paramString)
  {
    this.yesImage = paramString;
  }

  public void setNoImagePath(String paramString)
  {
    this.noImage = paramString;
  }

  /**
   * Replaces the visible rows with the given vector and resets sort state and scrolling; the
   * vector itself is kept, not copied.
   */
  public void setSortingList(Vector paramVector)
  {
    this.sortingList = paramVector;
    initializeColumnSortStatus((TwoDDataSource)this.ds);
    setIndexOfFirstVisibleRow(0);
  }

  public Vector getSortingList()
  {
    return this.sortingList;
  }

  public void sortByBasic(boolean paramBoolean)
  {
    sort(5, paramBoolean);
  }

  public void sortByDefault(boolean paramBoolean)
  {
    sort(6, paramBoolean);
  }

  public void filterByName(String paramString)
  {
    String str = paramString;
    // ".*" matches everything, so it restores the full list instead of running a regular
    // expression.
    if (str.equals(".*"))
    {
      reinitializeSortingList();
    }
    else
    {
      filterByRegExp(str, 0);
      sort(0, true);
      setIndexOfFirstVisibleRow(0);
    }
  }

  /**
   * Keeps only rows whose isBasic equals the argument. Filters remove from the current list, so
   * calls narrow each other cumulatively.
   */
  public void filterBasic(boolean paramBoolean)
  {
    Iterator localIterator = this.sortingList.iterator();
    while (localIterator.hasNext())
      if (((OneInitParameterAttribute)localIterator.next()).isBasic != paramBoolean)
        localIterator.remove();
  }

  /**
   * Keeps only rows whose isDefault differs from the argument, so true keeps the non-default rows.
   */
  public void filterDefault(boolean paramBoolean)
  {
    Iterator localIterator = this.sortingList.iterator();
    while (localIterator.hasNext())
      if (((OneInitParameterAttribute)localIterator.next()).isDefault == paramBoolean)
        localIterator.remove();
  }

  /**
   * Any nonzero isDynamic, including the error value -1, counts as dynamic here.
   */
  public void filterDynamic(boolean paramBoolean)
  {
    Iterator localIterator = this.sortingList.iterator();
    while (localIterator.hasNext())
      if (paramBoolean != (((OneInitParameterAttribute)localIterator.next()).isDynamic != 0))
        localIterator.remove();
  }

  public void filterCategory(String paramString)
  {
    Iterator localIterator = this.sortingList.iterator();
    while (localIterator.hasNext())
      if (!(paramString.equals(((OneInitParameterAttribute)localIterator.next()).category)))
        localIterator.remove();
  }

  /**
   * The pattern is matched against the given column for every source row; flag 1 makes the match
   * case-independent. An invalid pattern or non-String column leaves the list cleared or partly
   * filled with no error.
   */
  public void filterByRegExp(String paramString, int paramInt)
  {
    if (paramString == null)
      return;
    try
    {
      RE localRE = new RE(paramString, 1);

      this.sortingList.clear();
      for (int i = 0; i < this.ds.getRowCount(); i++)
      {
        Object localObject = this.ds.getRowAt(i);
        if (localRE.match((String)this.ds.getRowDataAt(localObject, paramInt)))
	  this.sortingList.addElement(this.ds.getRowAt(i));
      }
    }
    catch (Exception localException)
    {
    }
  }

  /**
   * Accepts a prefix such as "M" or a range such as "A-F". For a range, rows are kept when the
   * column value lies between the two bounds ignoring case, the upper bound being compared as a
   * prefix, so "A-F" keeps both "DB_NAME" and "FAST_START". "*" alone restores every row.
   */
  public void filterByAlpha(String paramString, int paramInt)
  {
    if (paramString == null)
      return;
    this.sortingList.clear();

    StringTokenizer localStringTokenizer = new StringTokenizer(paramString.trim(), "-");

    // A blank or all-dash argument leaves no token, and nextToken throws NoSuchElementException.
    String str1 = localStringTokenizer.nextToken();
    String str2 = null;

    if (localStringTokenizer.hasMoreTokens())
      str2 = localStringTokenizer.nextToken();

    if ((str2 == null) || (str2.equals("")))
    {
      if (str1.equals("*"))
      {
        reinitializeSortingList();
      }
      else
      {
        String str3 = null;
        str3 = str1.toUpperCase();
        for (int i = 0; i < this.ds.getRowCount(); i++)
        {
          Object localObject = this.ds.getRowAt(i);
          if (!(((String)this.ds.getRowDataAt(localObject, paramInt)).toUpperCase().startsWith(str3)))
            continue;
          this.sortingList.addElement(this.ds.getRowAt(i));
        }

        sort(paramInt, true);
      }
    }
    else
    {
      for (int j = 0; j < this.ds.getRowCount(); j++)
      {
        Object localObject = this.ds.getRowAt(j);
        String str4 = (String)this.ds.getRowDataAt(localObject, paramInt);
        if ((str4.compareToIgnoreCase(str1) < 0) || (str4.substring(0, Math.min(str4.length(), str2.length())).compareToIgnoreCase(str2) > 0))
          continue;
        this.sortingList.addElement(this.ds.getRowAt(j));
      }

      sort(paramInt, true);
    }
    setIndexOfFirstVisibleRow(0);
  }

  public void reinitializeSortingList()
  {
    // Makes a new vector from the source rows, so earlier filters and a list passed to
    // setSortingList are discarded.
    this.sortingList = new Vector(this.ds.getRows());
    initializeColumnSortStatus((TwoDDataSource)this.ds);
  }

  public Object getRowAt(int paramInt)
  {
    return this.sortingList.get(paramInt);
  }

  public void setDataAt(int paramInt1, int paramInt2, Object paramObject)
  {
    this.ds.setRowDataAt(this.sortingList.get(paramInt1), paramInt2, paramObject);
  }

  public Object getDataAt(int paramInt1, int paramInt2)
  {
    return this.ds.getRowDataAt(this.sortingList.get(paramInt1), paramInt2);
  }

  public int getRowCount()
  {
    return this.sortingList.size();
  }

  public boolean isReadOnly(int paramInt1, int paramInt2)
  {
    return this.ds.isRowReadOnlyAt(this.sortingList.get(paramInt1), paramInt2);
  }

  public String getUrlAt(int paramInt1, int paramInt2)
  {
    return null;
  }

  /**
   * The cell value must be a Boolean, or the cast throws.
   */
  public String getImageAt(int paramInt1, int paramInt2)
  {
    if (((Boolean)getDataAt(paramInt1, paramInt2)).booleanValue())
      return this.yesImage;
    return this.noImage;
  }

  /**
   * Sets the comparator direction on the source before fetching it, then marks only this column as
   * sorted.
   */
  public void sort(int paramInt, boolean paramBoolean)
  {
    this.ds.setComparatorAscending(paramInt, paramBoolean);
    Comparator localComparator = this.ds.getRowComparatorByColumn(paramInt);

    Collections.sort(this.sortingList, localComparator);

    for (int i = 0; i < this.sortingStatus.length; i++)
      this.sortingStatus[i] = 1;
    this.sortingStatus[paramInt] = (paramBoolean ? 2 : 3);
  }

  /**
   * Inserts into the visible list only; the source rows are unchanged.
   */
  public void insertAfter(int paramInt, Object paramObject)
  {
    this.sortingList.add(paramInt + 1, paramObject);
  }

  public void deleteAt(int paramInt)
  {
    this.sortingList.remove(paramInt);
  }

  protected String getHelpIconURL(String paramString)
  {
    // Without a database version no help link is produced.
    if (this.m_dbVersion != null)
    {
      StringBuffer localStringBuffer = new StringBuffer();
      localStringBuffer.append("javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '");
      localStringBuffer.append(getHelpURL()).append(paramString);
      localStringBuffer.append("','helpWindow', {width:650, height:450, menubar:0, location:0, status:0, directories:0})");
      return localStringBuffer.toString();
    }
    return null;
  }

  protected String getHelpURL()
  {
    // Versions below 10.1.0 use the older documentation base URL.
    if (VersionUtil.compareVersion(this.m_dbVersion, "10.1.0") < 0)
    {
      return "http://otn.oracle.com/pls/db92/db92.to_xlink?xlink=";
    }
    return "http://otn.oracle.com/pls/db10g/db10g.to_xlink?xlink=";
  }

  protected Object getUINodeForTYPE_TEXT(String paramString1, String paramString2, int paramInt, boolean paramBoolean)
  {
    this.textInputBean.setText(paramString2);
    this.textInputBean.setName(paramString1);
    this.textInputBean.setReadOnly(paramBoolean);
    this.textInputBean.setColumns(paramInt);

    // set the short desc
    ResourceBundle messageResouceBundle= ((InitParametersTwoDDataSource)(this.ds)).getMsgBundle();

    // Names "3" and "4" are the value and comment columns as passed by subclasses; other names get
    // no short description.
    if("3".equals(paramString1))
      this.textInputBean.setShortDesc(messageResouceBundle.getString("VALUE"));
    else if("4".equals(paramString1))
      this.textInputBean.setShortDesc(messageResouceBundle.getString("COMMENTS"));


    return this.textInputBean;
  }

  protected Object getUINodeForTYPE_BOOLEAN(String paramString1, String paramString2, boolean paramBoolean)
  {
    // An empty value uses the choice that includes the unspecified entry, so a blank setting can
    // still be shown and kept.
    ChoiceBean localChoiceBean = paramString2.equals("") ? this.choiceBeanBTF : this.choiceBeanTF;
    localChoiceBean.setSelectedValue(paramString2);
    localChoiceBean.setName(paramString1);
    localChoiceBean.setReadOnly(paramBoolean);

    // set the short desc
    ResourceBundle messageResouceBundle= ((InitParametersTwoDDataSource)(this.ds)).getMsgBundle();

    if("3".equals(paramString1))
      localChoiceBean.setShortDesc(messageResouceBundle.getString("VALUE"));
    else if("4".equals(paramString1))
      localChoiceBean.setShortDesc(messageResouceBundle.getString("COMMENTS"));


    return localChoiceBean;
  }

  protected Object getUINodeForTYPE_DROPDOWN(String paramString1, String paramString2, ArrayList paramArrayList, boolean paramBoolean)
  {
    int i = 0;
    // A new ChoiceBean each call, unlike the shared text and boolean beans, which are reused and
    // reconfigured on every call.
    ChoiceBean localChoiceBean = new ChoiceBean();
    OptionBean localOptionBean = null;
    String str = null;

    for (i = 0; i < paramArrayList.size(); i++)
    {
      str = (String)paramArrayList.get(i);
      localOptionBean = new OptionBean(str, str);
      localChoiceBean.addIndexedChild(localOptionBean);
    }

    localChoiceBean.setSelectedValue(paramString2);
    localChoiceBean.setName(paramString1);
    localChoiceBean.setReadOnly(paramBoolean);

    // set the short desc
    ResourceBundle messageResouceBundle= ((InitParametersTwoDDataSource)(this.ds)).getMsgBundle();
    localChoiceBean.setShortDesc(messageResouceBundle.getString("VALUE"));

    return localChoiceBean;

  }

  /**
   * The TRUE/FALSE choice starts at index 1 to skip the unspecified entry; option values come from
   * booleanChoiceValues, so the unspecified entry always submits "".
   */
  protected void initUINodeBeans()
  {
    String unspecString = null;
    ResourceBundle localResourceBundle = ((InitParametersTwoDDataSource)this.ds).getMsgBundle();

    if (localResourceBundle != null)
    {
      unspecString = localResourceBundle.getString("UNSPECIFIED");
    }
    if (unspecString == null)
      unspecString = "";
    String[] arrayOfString = new String[] { unspecString, "TRUE", "FALSE" };

    this.textInputBean = new TextInputBean();

    this.choiceBeanTF = new ChoiceBean();
    for (int i = 1; i < arrayOfString.length; i++)
    {
      OptionBean localOptionBean = new OptionBean(arrayOfString[i], booleanChoiceValues[i]);
      this.choiceBeanTF.addIndexedChild(localOptionBean);
    }

    this.choiceBeanBTF = new ChoiceBean();
    for (int i = 0; i < arrayOfString.length; i++)
    {
      OptionBean localOptionBean = new OptionBean(arrayOfString[i], booleanChoiceValues[i]);
      this.choiceBeanBTF.addIndexedChild(localOptionBean);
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
