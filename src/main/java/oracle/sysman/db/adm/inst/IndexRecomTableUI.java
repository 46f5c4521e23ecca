package oracle.sysman.db.adm.inst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emo.adm.DBHistoricalTwoDDataSource;
import oracle.sysman.emo.perf.bean.sqlt.Action;

/**
 * Read-only table of index recommendations, backed by the Action vector given to the constructor;
 * one row per action, sorting not implemented.
 */
public class IndexRecomTableUI extends DBHistoricalTwoDDataSource{

    Vector         m_actions;

    public ArrayList   selection = new ArrayList();

    String[]                   columnNames  = null;

    private static final int COLUMN_COUNT   = 4;

    public IndexRecomTableUI(Vector actions)
    {
        // Keep the list
        m_actions       = actions;
        // Initialize the sorting status of the columns
        _setupSortingStatus();
        // Start from the top of the data
        setIndexOfFirstVisibleRow(0);
    }

    public int getColumnCount()
    {
        return COLUMN_COUNT;
    }

    public String[] getColumnNames(){
        if (columnNames == null)
        {
            // Headers are looked up once for the data source locale and kept, so a later locale
            // change is not reflected.
            ResourceBundle  sb = ResourceBundle.getBundle((sqlMsgClass == null
                                     ? sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg") : sqlMsgClass).getName(),
                                     getLocale());

            columnNames = new String[COLUMN_COUNT];

            // Header order must match the column cases in getDataAt.
            columnNames[0] = sb.getString("IDX_IDX_NAME");
            columnNames[1] = sb.getString("IDX_IDX_TYPE");
            columnNames[2] = sb.getString("IDX_TABLE_NAME");
            columnNames[3] = sb.getString("IDX_IDX_COLUMNS");
        }

        return columnNames;
    }

    public int getColumnType(int column) {
        return 0;
    }

    public int getRowCount(){
        return m_actions.size();
    }

    public Object getDataAt(int row, int column){
        // The row is an absolute index into the action list, not relative to the visible page.
        Action    action = (Action)m_actions.elementAt(row);

        switch( column ){

            case 0:
                // Column 0 displays the name of the index
                return action.getAttr1();

            case 1:
                // Column 1 displays the type of the index
                return action.getAttr4();

            case 2:
                // Column 2 displays the name of the table associated with the index
                return action.getAttr3();

            case 3:
                // Column 3 displays the index columns, without the enclosing characters
                String columnMatches=action.getAttr5();
                // Strips the first and last character, for example "(A,B)" gives "A,B". Values of
                // two characters or fewer give an empty string, and a null attribute throws.
                int strLen = columnMatches.length();
                String result = "";
                if(strLen > 2)
                    result = columnMatches.substring(1,strLen-1);
                return result;
            default:
        }

        return null;
    }

    /**
     * sort
     *
     * Not implemented
     */
    public void sort(int iColumn, boolean bAscending)
    {
    }

    /**
     * getSelection
     *
     * Public method to get a list with the selection state of each
     * visible row.
     */
    public List getSelection()
    {
      // Assumes a fixed page size of 25 rows. The list holds one map per visible row that exists,
      // so a final page has fewer entries.
      final int    ROW_COUNT = 25;

      ArrayList   list = new ArrayList();

      int i = 0;
      // Initialize row offsets
      int offset = 0;

      offset = getIndexOfFirstVisibleRow();

      for (i=0; i < ROW_COUNT; i++)
      {
        HashMap selected = new HashMap();
        if ((i+offset) < m_actions.size())
        {
          Action   act = (Action) m_actions.get(i+offset);
          selected.put("selected", new Boolean(act.getSelected()));
          list.add(selected);
        }
      }

      return list;
    }

    /**
     * setSelection
     *
     * Marks the given visible rows as selected.
     *
     * @param rowIndices the row indices
     *
     */
    public void setSelection(int [] rowIndices)
    {
      saveSelection(rowIndices);
    }

    /**
     * saveSelection
     *
     * Public method to store the selected rows (which are represented as
     * indices relative to the first visible row)
     *
     */
    public void saveSelection (int [] rows)
    {
      // Clears selection on the visible page only, so choices on other pages survive paging.
      final int    ROW_COUNT = 25;
      int i = 0;

      for (i=0; i < ROW_COUNT; i++)
      {
        if ((i+getIndexOfFirstVisibleRow()) < m_actions.size())
          ((Action)m_actions.get(i+getIndexOfFirstVisibleRow())).setSelected(false);
      }

      if (rows == null || rows.length == 0)
        return;

      for (i=0; i<rows.length;i++)
      {
        // Save the selection
        ((Action)m_actions.get(rows[i]+getIndexOfFirstVisibleRow())).setSelected(true);
      }
    }


    /**
     * Scans every action, not just the visible page, so selections from all pages are returned in
     * list order.
     */
    public ArrayList getSelectedRows()
    {
      ArrayList selectedRows = new ArrayList();

      for (int ii=0; ii<m_actions.size(); ii++)
      {
        Action   act = (Action) m_actions.get(ii);
        if (act.getSelected())
          selectedRows.add(act);
      }

      return selectedRows;
    }

   public TwoDDataSource getTwoDUIDataSource() {
    return this;
   }

   /**
    * doGetData
    *
    * The data is supplied through the constructor, so nothing is fetched here
    */
   public void doGetData() throws Exception
   {
   }

   public String getHeader()
   {
      return "";
   }

   private void _setupSortingStatus()
   {
      // One sort state per column, all 0; this is required by the base class even though sort does
      // nothing.
      m_sortingStatus = new int[COLUMN_COUNT];

      // Default all columns to no sorting
      for (int ii=0; ii<COLUMN_COUNT; ii++)
         m_sortingStatus[ii] = 0;
   }


   public boolean isRowSelectable(int row)
   {
     return true;
   }

   static Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException classNotFoundException)
      {
         throw new NoClassDefFoundError(classNotFoundException.getMessage());
      }
   }

   static Class sqlMsgClass;

}
