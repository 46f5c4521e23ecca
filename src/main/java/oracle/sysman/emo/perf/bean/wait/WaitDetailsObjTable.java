/*
 * Builds the table of activity rows keyed by database object number, turning each number into a
 * schema-qualified name and an object type through a ValueResolver and hiding the raw number
 * column. Each row's data is read as AshObjClassData when the parent WaitDetails bean reports
 * overview mode, and as AshObjEventData otherwise, so the parent's mode must match the data held
 * in the list. Row links come from the object map of the pie passed to the constructor, so the
 * table and that pie share one number-to-URL map. Sorting on the name or type column resolves both
 * objects and compares the text; other columns go to the superclass.
 */
package oracle.sysman.emo.perf.bean.wait;

import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;
import oracle.sysman.emo.perf.metric.ash.AshObjClassData;
import oracle.sysman.emo.perf.metric.ash.AshObjEventData;
import oracle.sysman.emo.util.DbObjAttr;
import oracle.sysman.emo.util.ValueResolver;

public class WaitDetailsObjTable extends WaitDetailsTable
{
  /**
   * Supplies the object-number-to-URL map read by getUrlForKey; it must be non-null before any URL
   * is requested.
   */
  private WaitDetailsObjPie m_objPie;

  /**
   * Indexes follow getColumnNames: 0 is activity percent, 1 is the hidden object number key, 2 is
   * the name and 3 is the type.
   */
  protected static final int COLUMN_OBJECT_NAME = 2;
  protected static final int COLUMN_OBJECT_TYPE = 3;


  /**
   * Constructor to create new instance
   * @param objMonitoringObj The parent monitoring object
   */
  protected WaitDetailsObjTable(DBMonitoringObject objMonitoringObj, WaitDetailsObjPie objPie)
  {
    super(objMonitoringObj);
    m_objPie = objPie;
  }

  /**
   * Returns the header string.
   */
  public String getHeader()
  {
    return getBundle().getString("TOP_OBJ_FOR_EVENT");
  }

  /**
   * Returns the column types.
   */
  public int[] getColumnTypes()
  {
    // Built on first call and cached after that; the order must stay in step with getColumnNames.
    if (m_columnTypes == null)
     m_columnTypes =  new int[]{103,
                                100,
                                100,
                                0};
    return m_columnTypes;
  }

  /**
   * Returns the column names.
   */
  public String[] getColumnNames()
  {
    if (m_columnNames == null)
      m_columnNames  =  new String[]{getBundle().getString("ACTIVITY_PER"),
                                     getColumnNameForKey(),
                                     getBundle().getString("LOCK_OBJECT_NAME"),
                                     getBundle().getString("LOCK_OBJECT_TYPE")};
    return m_columnNames;
  }
  /**
   * Returns the data to be rendered for the given table cell.
   */
  public Object getDataAt(int rowIndex, int columnIndex)
  {
    // Only the name and type columns are resolved here; for them, any lookup failure falls through
    // to the UNAVAILABLE text at the end.
    if (columnIndex != COLUMN_OBJECT_NAME && columnIndex != COLUMN_OBJECT_TYPE)
      return(super.getDataAt(rowIndex, columnIndex));
    else
    {
      long objNum = -1;

      // This cast depends on the parent's mode and sits outside the try, so a mismatched data type
      // throws ClassCastException to the caller.
      if (_isOverview())
        objNum = ((AshObjClassData)m_ashDataList.getAshData(rowIndex)).getObjNum();
      else
        objNum = ((AshObjEventData)m_ashDataList.getAshData(rowIndex)).getObjNum();

      // An object number of zero or less is treated as no object and shows UNAVAILABLE.
      if (objNum > 0)
      {
        try
        {
          ValueResolver resolver = _getValueResolver();
          if (resolver != null)
          {
            DbObjAttr dbObj = resolver.getDbObj(objNum);

            if (dbObj != null)
            {
              // A name needs both schema and name parts, e.g. schema HR and name EMPLOYEES give
              // "HR.EMPLOYEES"; if either part is missing, the cell shows UNAVAILABLE rather than
              // a partial name.
              if (columnIndex == COLUMN_OBJECT_NAME && dbObj.name != null && dbObj.schema != null)
                return(dbObj.schema+"."+dbObj.name);
              else if (columnIndex == COLUMN_OBJECT_TYPE && dbObj.type != null)
                return(dbObj.type);
            }
          }
        }catch(Exception e)
        {}
      }
    }

    // Reached when the number is not positive, the resolver or object is null, a needed field is
    // null, or the lookup threw.
    return getBundle().getString("UNAVAILABLE");
  }


  /**
   * Method that returns true if the given column should not  be rendered.
   */
  public boolean isColumnHidden(int columnIndex)
  {
    // Hides the raw object number key; columns 2 and 3 show the resolved name and type instead.
    if(columnIndex == 1)
      return(true);
    return false;
  }

  /**
   * Method called by the super class helper methods (getUrlAt,
   * _compareEvents) to get the URL for a given key.
   */
  protected String getUrlForKey(int rowIndex)
  {
    String url = null;

    long objNum = -1;

    if (_isOverview())
      objNum = ((AshObjClassData)m_ashDataList.getAshData(rowIndex)).getObjNum();
    else
      objNum = ((AshObjEventData)m_ashDataList.getAshData(rowIndex)).getObjNum();

    // Non-positive numbers get no link; positive ones are looked up in the pie's map under a Long
    // key, and null comes back when there is no entry.
    if (objNum > 0)
    {
      url = (String)m_objPie.getObjMap().get(new Long(objNum));
    }
    return url;
  }

  /**
   * Returns the URL for the given event. Used by the JSP table renderer to
   * create the link.
   */
  public String getUrlAt(int rowIndex, int columnIndex)
  {
    // The column is ignored, so every cell in a row links to that row's object URL.
    return getUrlForKey(rowIndex);
  }

  /**
   * Method called by getDataAt to get the key display value
   */
  protected String getDisplayValueForKey(int rowIndex)
  {
    // The key text is the object number in decimal, e.g. 1234 becomes "1234".
    if (_isOverview())
      return(String.valueOf(((AshObjClassData)m_ashDataList.getAshData(rowIndex)).getObjNum()));
    else
      return(String.valueOf(((AshObjEventData)m_ashDataList.getAshData(rowIndex)).getObjNum()));
  }

  /**
   * Method called by getColumnNames to get the column name for the column
   * that specifies the key display value.
   */
  protected String getColumnNameForKey()
  {
    return(getBundle().getString("OBJECT_NUMBER"));
  }
  
  /**
   * Method called for sort by key.
   */
  protected int compareKeys(AshData one, AshData two, boolean ascending)
  {
    long objNum1 = -1;
    long objNum2 = -1;

    if (_isOverview())
    {
      objNum1 = ((AshObjClassData)one).getObjNum();
      objNum2 = ((AshObjClassData)two).getObjNum();
    }
    else
    {
      objNum1 = ((AshObjEventData)one).getObjNum();
      objNum2 = ((AshObjEventData)two).getObjNum();
    }

    // Relational tests avoid the int overflow a long subtraction could cause; e.g. 5 against 9
    // gives -1 ascending and 1 descending.
    if (ascending)
      return(objNum1 > objNum2 ? 1 : (objNum1 < objNum2 ? -1 : 0));
    else
      return(objNum2 > objNum1 ? 1 : (objNum2 < objNum1 ? -1 : 0));
  }

  /**
   * Method called by compareEvents
   */
  protected int _compareEvents(Object one, Object two, boolean ascending, int columnIndex)
  {
    if (columnIndex != COLUMN_OBJECT_NAME && columnIndex != COLUMN_OBJECT_TYPE)
      return(super._compareEvents(one, two, ascending, columnIndex));
    else
    {
      // Handle nulls, put last
      if (one == null && two == null)
        return(0);

      // These null checks ignore ascending, so null rows sort last in both directions.
      if (one == null && two != null)
        return(1);

      if (one != null && two == null)
        return(-1);

      int cmp = 0;

      AshKeyAndData eventOne = (AshKeyAndData)one;
      AshKeyAndData eventTwo = (AshKeyAndData)two;

      long objNum1 = -1;
      long objNum2 = -1;

      if (_isOverview())
      {
        objNum1 = ((AshObjClassData)eventOne.getFirstAshData()).getObjNum();
        objNum2 = ((AshObjClassData)eventTwo.getFirstAshData()).getObjNum();
      }
      else
      {
        objNum1 = ((AshObjEventData)eventOne.getFirstAshData()).getObjNum();
        objNum2 = ((AshObjEventData)eventTwo.getFirstAshData()).getObjNum();
      }

      // If either number is not positive, or resolution fails or lacks a field, cmp stays 0 and
      // the two rows count as equal.
      if (objNum1 > 0 && objNum2 > 0)
      {
        try
        {
          ValueResolver resolver = _getValueResolver();
          if (resolver != null)
          {
            DbObjAttr dbObj1 = resolver.getDbObj(objNum1);
            DbObjAttr dbObj2 = resolver.getDbObj(objNum2);

            if (dbObj1 != null && dbObj2 != null)
            {
              if (columnIndex == COLUMN_OBJECT_NAME && dbObj1.name != null
                  && dbObj1.schema != null && dbObj2.name != null && dbObj2.schema != null)
              {
                // String.compareTo orders by UTF-16 code unit, so uppercase sorts before
                // lowercase.
                String name1 = dbObj1.schema+"."+dbObj1.name;
                String name2 = dbObj2.schema+"."+dbObj2.name;

                if (ascending)
                  cmp = name1.compareTo(name2);
                else
                  cmp = name2.compareTo(name1);
              }
              else if (columnIndex == COLUMN_OBJECT_TYPE && dbObj1.type != null && dbObj2.type != null)
              {
                if (ascending)
                  cmp = dbObj1.type.compareTo(dbObj2.type);
                else
                  cmp = dbObj2.type.compareTo(dbObj1.type);
              }
            }
          }
        }catch(Exception e)
        {}
      }

      return(cmp);
    }
  }

  private boolean _isOverview()
  {
    // Expects m_parentBean to be a WaitDetails; any other type throws ClassCastException.
    return(((WaitDetails)m_parentBean).isOverview());
  }

}
