/*
 * Adapts an export or import bean's per-file vectors into an editable two-dimensional table of
 * dump or import files. The constructor picks one bean, and every later call branches on isExport
 * to decide which bean to use. Each call also checks is10i, the bean's DB 10-or-higher flag, to
 * choose the layout: a single file-name column, or directory, file name and, for export only, a
 * maximum size column. Row count follows the file name vector alone. Edits, adds, removes and
 * moves change the bean's vectors in place, keep directory, name and size entries aligned by index
 * where those vectors exist, pass the file name vector back to the bean's setter, and move
 * m_selectedIndex. Header and size-unit labels are looked up in the ExportMsg resource bundle for
 * the current locale.
 */
package oracle.sysman.emo.util.data;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.impexp.ExportMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class FilesTableDS extends AbstractTwoDDataSource
{
  /**
   * Holds the headers from the most recent getColumnNames call, which rebuilds them every time.
   */
  private String[] m_columnNames       = null;

/**
 * Message keys for the layout used below DB 10, resolved through the ExportMsg bundle.
 */
private static String[] m_columnNameIDs =
{
  "FILE_NAME" 
  };
 
      /**
       * Export keys for DB 10 or higher; their order matches the column indices 0, 1 and 2 that
       * getVectorAt maps to directory, file name and max size vectors.
       */
      private static String m_columnNameIDsExport10i[] = { 
      "FILE_DIRECTORY",
      "FILE_NAME",
      "MAX_FILE_SIZE"
    };
   /**
    * Import at DB 10 or higher has no max size header, so getColumnCount reports two columns for
    * import.
    */
   private static String[] m_columnNameIDsImport10i =
  {
  "FILE_DIRECTORY",
  "FILE_NAME" 
   };



  /**
   * getColumnType indexes this one-entry array directly when is10i is false, so only column 0 is
   * valid there.
   */
  private int[] m_columnTypes = { 106 };


  /**
   * Message keys for the size unit labels, translated by getMaxSizeUnits.
   */
  private static String[] SIZE_UNITS = { "K_BYTES",
                                  "M_BYTES",
                                  "G_BYTES"};

  /**
   * Used instead of m_columnTypes whenever is10i returns true; indexed by column number.
   */
  private int[] m_columnTypes10i= {4, 0, 0, 4};
  private ExportBean       m_exportbean;
  private ImportBean       m_importbean;
  /**
   * Row that the table should show as selected, moved by addRow, removeRow and the move methods.
   */
  private int              m_selectedIndex = 0;
  /**
   * Starts as the JVM default and is replaced in each constructor by the bean's locale.
   */
  private Locale           m_locale        = Locale.getDefault();
  /**
   * Chooses which of the two bean fields is used; the constructors set exactly one bean and null
   * the other.
   */
  private boolean             isExport=true;
  /**
   * Translated size units, filled on the first getMaxSizeUnits call and then reused, so a later
   * setLocale does not change them.
   */
  private String[]            m_sizeUnits;

  public FilesTableDS(ExportBean bean)
  {
    m_exportbean = bean;
    m_importbean = null;
    isExport=true;
    // The bean's locale drives the bundle lookups, so headers match the language the bean was
    // created for.
    setLocale(bean.getLocale());
  }

  public FilesTableDS(ImportBean bean)
  {
    m_exportbean = null;
    m_importbean = bean;
    isExport=false;
    setLocale(bean.getLocale());
  }

  protected Locale getLocale()
  {
    return m_locale;
  }

  public void setLocale(Locale locale)
  {
    m_locale     = locale;
  }


  public int getColumnType(int i)
  {
      // The DB version flag is read on every call, so the column layout follows the bean rather
      // than being fixed at construction.
      if (is10i()) return m_columnTypes10i[i];
      else
      return m_columnTypes[i];
  }

  public int getColumnCount()
  {
      if (is10i())
      {
        if (isExport)
          return m_columnNameIDsExport10i.length;
        else
          return  m_columnNameIDsImport10i.length;
      }
      else return m_columnNameIDs.length;
  }

  public int getRowCount()
  {
    if (isExport)
    {
        // Rows are counted from the file name vector only, so a null vector yields an empty table
        // even if directory or size vectors have entries.
        if (m_exportbean.getDumpFileNames() == null)
          return 0;
        else
          return m_exportbean.getDumpFileNames().size();

    }
    else
    {
        if (m_importbean.getImportFile() == null)
          return 0;
        else
          return m_importbean.getImportFile().size();
    }
  }

  public String[] getColumnNames()
  {
      String columns[]=null;
      if (is10i())
      {
        if (isExport)
          columns=m_columnNameIDsExport10i;
        else
          columns= m_columnNameIDsImport10i;
      }
      else
         columns = m_columnNameIDs;
    // Translating on each call means a setLocale made after construction affects the headers.
    m_columnNames = getTranslatedText(columns);

    return m_columnNames;
  }

  private String[] getTranslatedText(String[] msgIds)
  {
    if (msgIds == null)
      return null;

    int      len     = msgIds.length;
    String[] newText = new String[len];
    // ResourceBundle.getString throws MissingResourceException for a key absent from the bundle,
    // so every ID passed here must exist in ExportMsg.
    ResourceBundle NLSMsg = ResourceBundle.getBundle(ExportMsg.class.getName(), getLocale());

    for (int i = 0; i < len; i++)
    {
      newText[i] = NLSMsg.getString(msgIds[i]);
    }

    return newText;
 }


  /**
   * Every cell is reported as editable, whatever the layout.
   */
  public boolean isReadOnly(int row, int col)
  {
    return false;
  }

  public int getMaximumLength(int col)
  {
      // At DB 10 or higher the directory column allows 25 characters, the file name 80 and any
      // later column 10; the single pre-10 column allows 80.
      if (is10i())
      {
        if (col == 0)
          return 25;
        else if (col == 1)
          return 80;
        else
          return 10;
      }
      else
        return 80;
  }

    // Returns the bean vector backing the given column, or null if there is none.
    private Vector getVectorAt(int col)
    {
        // Export at DB 10+: 0 directory, 1 file name, 2 max size; import at DB 10+: same mapping;
        // below DB 10 only column 0, the file name vector, exists.
        Vector columnData = null;
        if (isExport)
        {
            if(is10i())
            {
                if (col == 0)
                     columnData = m_exportbean.getFileDirectoryObjects();
                else if (col == 1)
                     columnData = m_exportbean.getDumpFileNames();
                else if (col == 2)
                     columnData = m_exportbean.getFileMaxSizes();
            }
            else
            {
                if (col == 0)
                     columnData = m_exportbean.getDumpFileNames();
            }
        }
        else
        {
            if(is10i())
            {
                if (col == 0)
                     columnData = m_importbean.getFileDirectoryObjects();
                else if (col == 1)
                     columnData = m_importbean.getImportFile();
                else if (col == 2)
                     columnData = m_importbean.getFileMaxSizes();
            }
            else
            {
                if (col == 0)
                   columnData = m_importbean.getImportFile();
            }
        }
        return columnData;
    }
    public Object getDataAt(int row, int col)
  {
    Object value = null;
    Vector columnData = getVectorAt(col);
    // An unmapped column, or a bean vector that is null, yields a null cell; an out-of-range row
    // still throws from elementAt.
    if(columnData == null)
        return null;
    value=columnData.elementAt(row);
    return value;
  }
    private boolean is10i()
   {
    // Reads the flag from whichever bean the constructor chose.
    return(isExport?m_exportbean.isDB10orHigher():m_importbean.isDB10orHigher());
    }

    public void setDataAt(int row, int col, Object value)
  {
      Vector columnData = getVectorAt(col);
      if(columnData == null)
          return;
      // The value must be a String, or the cast throws ClassCastException before anything changes.
      columnData.setElementAt((String)value, row);
      if (isExport)
      {
          // Reference comparison: only an edit to the file name vector itself is handed back to
          // the bean's setter.
          if (columnData == m_exportbean.getDumpFileNames())
              m_exportbean.setDumpFileNames(columnData);
      }
      else
      {
          if (columnData == m_importbean.getImportFile())
              m_importbean.setImportFile(columnData);
      }
  }

  /**
   * Adds one empty row across the parallel vectors and selects it; for example, with two files the
   * vector grows to three and m_selectedIndex becomes 2.
   */
  public void addRow()
  {
      Vector direcs = null;
      Vector files = null;
    Vector maxsize = null;
    String dummy  = "";
    if (isExport)
    {
      direcs = m_exportbean.getFileDirectoryObjects();
        files=m_exportbean.getDumpFileNames();
        maxsize = m_exportbean.getFileMaxSizes();
    }
    else
    {
        direcs = m_importbean.getFileDirectoryObjects();
        files=m_importbean.getImportFile();
        maxsize = m_importbean.getFileMaxSizes();
    }
    // Directory and max size vectors only grow if the bean already has them; a null one stays
    // null.
    if (direcs != null)
      direcs.add(dummy);
    if (files == null)
      files = new Vector();
    files.add(dummy);
    if (maxsize != null)
        maxsize.add("");
    // A missing file name vector is created above and handed to the bean below, so files is never
    // null here.
    m_selectedIndex = files.size()-1;
    // Passing the vector back matters when it was created just above, because the bean otherwise
    // would not hold it.
    if (isExport)
    {
        m_exportbean.setDumpFileNames(files);
    }
    else
    {
        m_importbean.setImportFile(files);
    }
  }

  public void removeRow(int position)
  {
      Vector direcs = null;
      Vector files = null;
    Vector maxsize = null;
    if (isExport)
    {
      direcs = m_exportbean.getFileDirectoryObjects();
        files=m_exportbean.getDumpFileNames();
        maxsize = m_exportbean.getFileMaxSizes();
    }
    else
    {
        direcs = m_importbean.getFileDirectoryObjects();
        files=m_importbean.getImportFile();
        maxsize = m_importbean.getFileMaxSizes();
    }
    // The last remaining row is never removed, so the table always keeps at least one file entry.
    if(files.size() <= 1)
    {
      return;
    }

    if (direcs != null)
      direcs.removeElementAt(position);
    if (files != null)
      files.removeElementAt(position);
    if (maxsize != null)
      maxsize.removeElementAt(position);
    // With three rows, removing position 2 leaves two rows and selects 1; removing position 0
    // leaves two and selects 0.
    if (position < files.size())
    {
      m_selectedIndex = position;
    }
    else
    {
      m_selectedIndex = position - 1;
    }
    if (isExport)
    {
        m_exportbean.setDumpFileNames(files);
    }
    else
    {
        m_importbean.setImportFile(files);
    }
  }
 public void moveRowUp(int position)
  {
    Vector direcs = null;
    Vector files = null;
      Vector maxsize = null;
      if (isExport)
      {
          direcs = m_exportbean.getFileDirectoryObjects();
          files=m_exportbean.getDumpFileNames();
          maxsize = m_exportbean.getFileMaxSizes();
      }
      else
      {
          direcs = m_importbean.getFileDirectoryObjects();
          files=m_importbean.getImportFile();
          maxsize = m_importbean.getFileMaxSizes();
      }

      // Row 0 cannot move up, and positions past the end are ignored.
      if ((position <= 0) || (position >= files.size()))
      {
        return;
      }

    Object element = null;

    if (direcs != null)
    {
        // Each present vector moves its element by removing it and reinserting one slot earlier,
        // so directory, name and size stay paired; moving row 2 up puts it at index 1 and selects
        // 1.
        element = direcs.elementAt(position);
        direcs.removeElementAt(position);
        direcs.insertElementAt(element, position - 1);
    }

    if (files != null)
    {
        element = files.elementAt(position);
       files.removeElementAt(position);
       files.insertElementAt(element, position - 1);
    }
    if (maxsize != null)
    {
        element = maxsize.elementAt(position);
        maxsize.removeElementAt(position);
        maxsize.insertElementAt(element, position - 1);
    }
      m_selectedIndex = position - 1;
      if (isExport)
      {
          m_exportbean.setDumpFileNames(files);
      }
      else
      {
          m_importbean.setImportFile(files);
      }
 }

  public void moveRowDown(int position)
  {
    Vector direcs = null;
    Vector files = null;
    Vector maxsize = null;
     if (isExport)
      {
          direcs = m_exportbean.getFileDirectoryObjects();
          files=m_exportbean.getDumpFileNames();
          maxsize = m_exportbean.getFileMaxSizes();
      }
      else
      {
          direcs = m_importbean.getFileDirectoryObjects();
          files=m_importbean.getImportFile();
          maxsize = m_importbean.getFileMaxSizes();
      }

      // The last row cannot move down; with three rows, positions 0 and 1 are accepted and
      // position 2 is ignored.
      if ((position < 0) || (position >= (files.size() - 1)))
      {
        return;
      }

      Object element = null;

      if (direcs != null)
      {
          element = direcs.elementAt(position);
          direcs.removeElementAt(position);
          direcs.insertElementAt(element, position + 1);
      }

      if (files != null)
      {
          element = files.elementAt(position);
          files.removeElementAt(position);
          files.insertElementAt(element, position + 1);
      }
      if (maxsize != null)
      {
          element = maxsize.elementAt(position);
          maxsize.removeElementAt(position);
          maxsize.insertElementAt(element, position + 1);
      }
      // Moving row 1 down in three rows puts it at index 2 and selects 2.
      m_selectedIndex = position + 1;
      if (isExport)
      {
          m_exportbean.setDumpFileNames(files);
      }
      else
      {
          m_importbean.setImportFile(files);
      }
 }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public void setSelectedIndex(int i)
  {
    m_selectedIndex = i;
  }
    public String[] getMaxSizeUnits()
  {
    // Translated once and cached in m_sizeUnits.
    if(m_sizeUnits==null)
        m_sizeUnits = getTranslatedText(SIZE_UNITS);
    return m_sizeUnits;
  }
    public String[] getEnumValues(int col)
    {
        // Only column 0 offers a choice list, the bean's directory objects; every other column
        // returns null.
        switch (col)
        {
        case 0:
            if (isExport)
                return m_exportbean.getAllDirectoryObjects();
            else
                return m_importbean.getAllDirectoryObjects();
        }
        return null;
    }
     public String getUrlAt(int row, int col)
  {
    // If this datasource has a UI that needs a javascript URL
    // implementation the appropriate javascript URL goes here.
    // For proper javascript functioning of the UI components the
    // javascript call must conform to the appropriate conventions
    // used by the existing EM javascript code.

    String objId;
    //for DB10 or higher, return empty string
    if(!is10i())
    {
        // For example, column 0, row 3 gives "javascript:startFileBrowser('filesTableUI:0:3')".
        objId = "filesTableUI" + ":" + col + ":" + row;
        return "javascript:startFileBrowser('" + objId + "')";
    }
    else
        return "";
  }
}
