/*
 * Presents a caller's Vector of LoadFile rows as a table with a single editable file-name column.
 * The constructor keeps the caller's Vector itself, so row adds, inserts and removals change that
 * same list. Cell edits write directly into the LoadFile objects. The header text is looked up by
 * key in a resource bundle for the current locale. setParamFileName changes the row chosen by
 * setSelectedIndex.
 */
package oracle.sysman.emo.adm.schema.java;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * Implements a data source for a list in LoadFile pages
 * 
 */

public class LoadFileDataSource extends AbstractTwoDDataSource
{
  private Vector m_paramlist;   
  private int    m_selectedIndex;
  
  /**
   * The column count is the length of this array, so adding a column means adding entries here and
   * in columnNames.
   */
  private static final int columnTypes[] =
    {
    0,      // 0
  };

  private static final String columnNames[] =
   {    "FILENAME"
  };
   
  public LoadFileDataSource(Vector paramlist)
  {
    m_paramlist=paramlist;
  }
    
    public void setObjects(Vector paramlist)
    {
      m_paramlist=paramlist;
    }

  public LoadFile getParamAt(int idx)
  {
        // Only an index at or past the end returns null; a negative index makes Vector throw.
        if (idx >= m_paramlist.size())
          return null;
    return (LoadFile) m_paramlist.elementAt(idx);
    }
  
    public void setParamFileName(String name)
    {
      // Uses the index last given to setSelectedIndex, which is 0 until it is set.
      LoadFile obj = getParamAt(m_selectedIndex);

      obj.filename = name;
    }
  
    public void setSelectedIndex(int s)
    {
      m_selectedIndex=s;
    }
  
    public int getSelectedIndex()
    {
      return m_selectedIndex;
    }

  public int getColumnType(int col)
  {
    return columnTypes[col];
  }

    /** Return the column header names for display.
     * @return The column headers to be displayed.
     */
    public String[] getColumnNames()
    {
    ResourceBundle msgBundle = ResourceBundle.getBundle(oracle.sysman.db.rsc.schm.JavaSourceTypeMsg.class.getName(), getLocale());
        String[] names = new String[columnNames.length];

        // now fill in the actual names for display
        for (int i = 0; i < columnNames.length; i++)
        {
            // An empty key gives a blank header without using the bundle; any other key must exist
            // in the bundle, or getString throws MissingResourceException.
            if (columnNames[i].equals(""))
            {
                names[i] = "";
            }
            else
            {
                names[i] = msgBundle.getString(columnNames[i]);
            }
        }
        return names;
    }

  public int getColumnCount()
  {
    return columnTypes.length;
  }

  public int getRowCount()
  {
    return m_paramlist.size();
  }

  public Object getDataAt(int r, int c)
  {
    LoadFile param=getParamAt(r);
    Object value = null;

    // Only column 0 holds data; any other column returns null.
    switch (c)
    {

    case 0:
      value = param.filename;
      break;

    default:
      value = null;
    }

    return value;
  }

  public void setDataAt(int r, int c, Object value)
  {
    LoadFile param = getParamAt(r);

    switch (c)
    {

    case 0:
      // The value must be a String, or the cast throws ClassCastException; other columns are
      // ignored.
      param.filename = (String)value;
      break;

    default:
      break;
    }
  }

    private boolean objectToBoolean(Object value)
    {
        boolean retValue;

        if (value instanceof Boolean)
        {
            retValue = (Boolean) value;
        }
        else if (value instanceof Integer)
        {
            retValue = ((Integer)value).intValue() != 0;
        }
        else
        {
            String str;

            str = value.toString();
            retValue = str.equalsIgnoreCase("true") || str.equalsIgnoreCase("on");
        }

        return retValue;
    }
    
    public void addRow(LoadFile param)
    {
      m_paramlist.addElement(param);
    }
    
    public void insertRowAt(LoadFile param, int index)
    {
      m_paramlist.insertElementAt(param, index);
    }
    
    public void removeRowAt(int index)
    {
      m_paramlist.removeElementAt(index);
    }
    
    public void removeAllRows()
    {
      m_paramlist.removeAllElements();
    }
    
    public int getMaximumLength(int index)
    {
      // Every column has the same limit of 60, whatever index is passed.
      return 60;
    }
    
    public boolean isColumnHidden(int columnIndex)
    {
        return false;
    }

    public boolean isReadOnly(int row, int col)
    {
        return false;
    }
}
