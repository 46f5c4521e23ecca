/*
 * Exposes a Vector of DestSchemaAndObject rows as a read-only three-column table: schema, object
 * name, and an unlabelled column that shows both as "schema.object". Sorting reorders the shared
 * Vector in place through RowComparator. The sortingStatus array remembers the last sort so that
 * setObjects can apply it again to a new list. Selection lives in each row's isSelected flag:
 * setSelectedRows writes it from request parameters for one page, and getSelectedObjects,
 * getSelection and getSelectedObjectNames read it back.
 */
package oracle.sysman.emo.adm.schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class SchemaObjectDataSource extends AbstractTwoDDataSource
{
//Column indexes
  public static final int SCHEMA_COL = 0;
  public static final int OBJECT_NAME_COL = 1;

  /**
   * Type of each column in column order; the third entry differs from the first two and belongs to
   * the combined "schema.object" column.
   */
  private static final int[] columnTypes =
  { 0,
    0,
    105};

  /**
   * Resource keys for the headers; the empty key marks the combined column, which gets an empty
   * header instead of a bundle lookup.
   */
  private static final String[] columnNames =
  { "SCHEMA",
    "OBJECT_NAME",
    ""};

  // 1 = not sorted, 2 = ascending, 3 = descending
  private int[] sortingStatus =
  { 1,
    1,
    1};

  /**
   * The constructor and setObjects store the caller's Vector itself, so sort and setDataAt change
   * the caller's list too.
   */
  private Vector m_objects = null;
  /**
   * Rebuilt on every call to getSelectedObjects and holds the result of the latest call.
   */
  private Vector m_selectedObjects = null;

  public SchemaObjectDataSource(Vector objects)
  {
    m_objects = objects;       
  }

  /**
   * Re-sorts the new rows by the column sorted last, so a replaced list keeps the order the user
   * chose.
   */
  public void setObjects(Vector objects)
  {
    m_objects = objects;
    resort();
  }
  public int getColumnCount()
  {
    return columnTypes.length;
  }
  
  public int getColumnType(int colIndex)
  {
    return columnTypes[colIndex];
  }

  /**
   * Looks up each header key in the DBObjectMsg bundle for this data source's locale; keys come
   * from the static array, so a key set through setColumnObjectTypeHeader shows up here.
   */
  public String[] getColumnNames()
  {
    ResourceBundle rsrc = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale());
    String[] names = new String[columnNames.length];
    for (int i = 0; i < columnNames.length; i++)
      if (columnNames[i].equals(""))
        names[i] = "";
      else
        names[i] = rsrc.getString(columnNames[i]);

    return names;
  }

  // Replaces the resource key used for the object name column header
  public static void setColumnObjectTypeHeader(String columnName)
  {
    // The array is static, so the new key applies to every instance, and it must exist in the
    // DBObjectMsg bundle or getColumnNames throws MissingResourceException.
    columnNames[ OBJECT_NAME_COL ] = columnName;
  }

  public int getColumnSortingStatus(int colIndex)
  {
    return sortingStatus[colIndex];
  }

  public int getRowCount()
  {
    if (m_objects == null)
      return 0;
    else
      return m_objects.size();
  }
  
  /**
   * Columns 0 and 1 return the raw values, column 2 joins both after BeanUtils.prepForDisplay, and
   * any other index yields null.
   */
  public Object getDataAt(int rowIndex, int colIndex)
  {
    DestSchemaAndObject ob = (DestSchemaAndObject)m_objects.elementAt(rowIndex);    
    String objectName = ob.getObjectName();
    String schema = ob.getSchema();
    
    if (colIndex == SCHEMA_COL)
      return schema;
    else if (colIndex == OBJECT_NAME_COL)
      return objectName;
    else if (colIndex == 2)
    {
      return BeanUtils.prepForDisplay(schema) + "." + BeanUtils.prepForDisplay(objectName);
    }
    else
      return null;

  }

  public void setDataAt(int rowIndex, int colIndex, Object value)
  {
    // Replaces the whole row at rowIndex with value, whatever colIndex is.
    m_objects.setElementAt(value, rowIndex);
  }

  public boolean isReadOnly(int rowIndex, int colIndex)
  {
    return true;
  }

  public void sort(int colIndex, boolean ascending)
  {
    Collections.sort(m_objects, new RowComparator(colIndex, ascending));

    // Reset column sorting status, if it's ascending then set to
    // "ascending" else set to "descending"
    for (int i = 0; i < sortingStatus.length; i++)
      sortingStatus[i] = 1;

    // Every column is reset first so only one is marked sorted; for example, sort(1, false) leaves
    // the status {1, 3, 1}.
    sortingStatus[colIndex] = ascending ? 2
        : 3;
  }

  /**
   * Applies the sort again on the first column whose status is not 1, which, because sort marks
   * only one column, is the last sort done; a list never sorted is left as is.
   */
  private void resort()
  {
    for (int i = 0; i < sortingStatus.length; i++)
      if (sortingStatus[i] != 1)
        {
          sort(i, sortingStatus[i] == 2);
          break;
        }
  }

  /**
   * Applies one page of checkbox state. Rows startIndex to startIndex+length-1 start out pending,
   * where length comes from "name:length" (0 if absent). Each parameter whose first two
   * colon-separated parts are name and "selected" holds a page-relative row number; that row is
   * selected and leaves the pending list, and all still pending are deselected. Example: name "t",
   * t:length=3, startIndex=10, t:selected=1 selects row 11 and deselects rows 10 and 12. Rows
   * outside the page keep their flags.
   */
  public void setSelectedRows(HttpServletRequest req, String name, int startIndex)
  {
    String lengthStr = req.getParameter(name + ":length");
    int length = 0;
    if (lengthStr != null)
      length = Integer.parseInt(lengthStr);

    Vector list = new Vector();
    for (int i = 0; i < length; i++)
      list.addElement(Integer.toString(i+startIndex));

    // Set the value
    Enumeration e = req.getParameterNames();
    while (e.hasMoreElements())
      {
        String paramName = (String)e.nextElement();
        StringTokenizer st = new StringTokenizer(paramName, ":");
        String tableName = st.nextToken();
        if (  (name.equals(tableName) )
            &&("selected".equals(st.nextToken())))
          {
            int index = Integer.parseInt(req.getParameter(paramName)) + startIndex;
            list.remove(Integer.toString(index));
            DestSchemaAndObject result = (DestSchemaAndObject)m_objects.elementAt(index);
            result.isSelected = true;
          }
      }

    //
    // Deselect the unselected
    //
    Enumeration ulist = list.elements();
    while (ulist.hasMoreElements())
      {
        String index = (String)ulist.nextElement();
        DestSchemaAndObject result = 
          (DestSchemaAndObject)m_objects.elementAt(Integer.parseInt(index));
        result.isSelected = false;
      }
  }

  /**
   * Scans all rows, not one page, in list order; indexOf uses equals, so rows that are equal to
   * one already collected are added only once.
   */
  public Vector getSelectedObjects()
  {       
    m_selectedObjects = new Vector();

    int originalSize = m_objects.size();
    for (int i = 0; i < originalSize; i++)
      {
        DestSchemaAndObject ob = (DestSchemaAndObject)m_objects.elementAt(i);
        if (  (ob.isSelected)
            &&(m_selectedObjects.indexOf(ob) < 0) )
          m_selectedObjects.addElement(ob);
      }

    return m_selectedObjects;       
  }

  /**
   * One map per row from startIdx, each with a Boolean under "selected", at most 10. Example: with
   * 25 rows, startIdx 10 gives 10 maps and startIdx 20 gives 5; exactly 10 remaining takes the
   * second branch and still gives 10.
   */
  public ArrayList getSelection(int startIdx)
  {
    ArrayList list = new ArrayList();

    int firstIdx = startIdx;

    if (m_objects.size() - firstIdx > 10) {
      for (int i = 0; i < 10; i++)
        {
          HashMap record = new HashMap();

          if (((DestSchemaAndObject)m_objects.elementAt(firstIdx + i)).isSelected)
            {
              record.put("selected", new Boolean(true));
            }
          else 
            {
              record.put("selected", new Boolean(false));
            }

          list.add(record);
        }
    }
    else {    
      for (int i = 0; i < m_objects.size() - firstIdx; i++)
        {
          HashMap record = new HashMap();

          if (((DestSchemaAndObject)m_objects.elementAt(firstIdx + i)).isSelected)
            {
              record.put("selected", new Boolean(true));
            }
          else 
            {
              record.put("selected", new Boolean(false));
            }

          list.add(record);
        }
    }

    return list;

  }

  /**
   * Joins the selected rows as "schema.name" with a comma after each, such as "A.X,B.Y,"; only the
   * object name goes through prepForDisplay, and no selection yields "".
   */
  public String getSelectedObjectNames()
  {
    Vector selectedObjects = getSelectedObjects();

    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < selectedObjects.size(); i++)
      {
        if (buf.length() != 0)
          buf.append(",");
        buf.append(((DestSchemaAndObject)selectedObjects.elementAt(i)).getSchema() 
                   + "." 
                   + BeanUtils.prepForDisplay(((DestSchemaAndObject)selectedObjects.elementAt(i)).getObjectName()));
      }
    if (selectedObjects.size() > 0)
      buf.append(",");

    return buf.toString();
  }

  /**
   * Orders rows by one column and direction; descending swaps the operands passed to
   * DestSchemaAndObject.compare.
   */
  class RowComparator implements Comparator
  {
    private int columnIndex;
    private boolean ascending;

    public RowComparator(int columnIndex, boolean ascending)
    { 
      this.columnIndex = columnIndex;
      this.ascending = ascending;
    }

    public int compare(Object o1, Object o2)
    {
      DestSchemaAndObject r1 = (DestSchemaAndObject)o1;
      DestSchemaAndObject r2 = (DestSchemaAndObject)o2;
      // The flag given to DestSchemaAndObject.compare is true only when sorting the object name
      // column.
      boolean isInt = (columnIndex == OBJECT_NAME_COL);
      int result = ascending ? r1.compare(r2, isInt) : r2.compare(r1, isInt);
      return result;
    }

    public boolean equals(Object o)
    {
      if(!(o instanceof RowComparator))
        return false;
      else {
        RowComparator r = (RowComparator)o;
        return (r.columnIndex == columnIndex) && (r.ascending == ascending);
      }
    }
  } // end RowComparator      

}
