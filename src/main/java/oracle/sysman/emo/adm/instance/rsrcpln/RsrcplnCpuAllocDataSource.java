package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.IntegerComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

/**
 * Table model with a group/subplan column and eight CPU level columns, one directive per row. Rows
 * are the Vector passed in, not a copy of it.
 */
public class RsrcplnCpuAllocDataSource extends AbstractTwoDDataSource
{
   // Instance variables to know if the model is in view or edit mode
   private RsrcplnCpuAllocBean m_bean = null;
   private boolean m_viewOnly = false;
   /**
    * One entry per column: 1 means unsorted, 2 ascending, 3 descending. getColumnSortingStatus
    * reports 0 in view-only mode.
    */
   private int[] sortingStatus = null;
   private BaseComparator[] columnComparator = null;
   private int sortedColumnIndex = -1;
   private boolean sortedColumnAscending = true;

   private static final int GROUP_COL = 0,
                            CPU_P1_COL = 1,
                            CPU_P2_COL = 2,
                            CPU_P3_COL = 3,
                            CPU_P4_COL = 4,
                            CPU_P5_COL = 5,
                            CPU_P6_COL = 6,
                            CPU_P7_COL = 7,
                            CPU_P8_COL = 8;
   /**
    * Nine columns in all: group plus levels 1 to 8.
    */
   private static final int NUM_COLUMNS = CPU_P8_COL + 1;

   private Vector m_tableData = new Vector();

   public RsrcplnCpuAllocDataSource(Vector dirs, RsrcplnCpuAllocBean bean)
   {
      setDirectives(dirs);
      // m_bean must be set before the sort setup below, because that setup calls getColumnNames,
      // which reads labels from the bean.
      m_bean = bean;

      // Initialize sorting status for all columns
      initializeColumnSortStatus();
      setColumnComparators();
   }

   public void setDirectives(Vector dirs)
   {
      m_tableData = dirs;
   }

   public Vector getDirectives()
   {
      return m_tableData;
   }

   /**
    * Returns the number of columns in the model.
    *
    * @return the number of columns in the model
    */
   public int getColumnCount()
   {
      return getColumnNames().length;
   }

  /**
    * Returns the type of the column at the given index: the group column
    * gets type 0, all level columns type 1.
    *
    * @return the type.
    */
   public int getColumnType(int column)
   {
      int typ = 1;

      if (GROUP_COL == column)
         typ = 0;

      return typ;
   }


   /**
    * Returns the name of each column
    *
    * @return the values of each column
    */
   public String[] getColumnNames()
   {
      String[] colNames = new String[NUM_COLUMNS];

      colNames[GROUP_COL]     = m_bean.getString("GROUP_SUBPLAN");
      colNames[CPU_P1_COL]    = m_bean.getString("LEVEL1");
      colNames[CPU_P2_COL]    = m_bean.getString("LEVEL2");
      colNames[CPU_P3_COL]    = m_bean.getString("LEVEL3");
      colNames[CPU_P4_COL]    = m_bean.getString("LEVEL4");
      colNames[CPU_P5_COL]    = m_bean.getString("LEVEL5");
      colNames[CPU_P6_COL]    = m_bean.getString("LEVEL6");
      colNames[CPU_P7_COL]    = m_bean.getString("LEVEL7");
      colNames[CPU_P8_COL]    = m_bean.getString("LEVEL8");

      return colNames;
   }

   /**
    * Gets the ViewOnly attribute of this data source
    *
    * @return   The ViewOnly value
    */
   public boolean getViewOnly()
   {
      return m_viewOnly;
   }

   /**
    * Sets the ViewOnly attribute of this data source
    *
    * @param flag  The new ViewOnly value
    */
   public void setViewOnly(boolean flag)
   {
      m_viewOnly = flag;
   }

   /**
    * Returns the number of rows in the model.
    *
    * @return the number of rows in the model
    */
   public int getRowCount()
   {
      return m_tableData.size();
   }

   /**
    * Returns the value for the cell at columnIndex and rowIndex.
    *
    * @param rowIndex the row whose value is to be queried
    * @param columnIndex the column whose value is to be queried
    * @return the value Object at the specified cell
    */
   public Object getDataAt(int rowIndex, int columnIndex)
   {
      RsrcplnDirectiveAttributes dir = (RsrcplnDirectiveAttributes) m_tableData.get(rowIndex);
      Object retVal = null;

      if (GROUP_COL == columnIndex)
         retVal = dir.group_or_subplan;

      else if (CPU_P1_COL == columnIndex)
         retVal = dir.getIntAsString(dir.cpu_p1);

      else if (CPU_P2_COL == columnIndex)
         retVal = dir.getIntAsString(dir.cpu_p2);

      else if (CPU_P3_COL == columnIndex)
         retVal = dir.getIntAsString(dir.cpu_p3);

      else if (CPU_P4_COL == columnIndex)
         retVal = dir.getIntAsString(dir.cpu_p4);

      else if (CPU_P5_COL == columnIndex)
         retVal = dir.getIntAsString(dir.cpu_p5);

      else if (CPU_P6_COL == columnIndex)
         retVal = dir.getIntAsString(dir.cpu_p6);

      else if (CPU_P7_COL == columnIndex)
         retVal = dir.getIntAsString(dir.cpu_p7);

      else if (CPU_P8_COL == columnIndex)
         retVal = dir.getIntAsString(dir.cpu_p8);

      return retVal;
   }

   /**
    * Sets the value for the cell at columnIndex and rowIndex.
    *
    * @param value the value to be used to set the cell on "rowIndex" and "columnIndex"
    * @param rowIndex the row whose value is to be set
    * @param columnIndex the column whose value is to be set
    */
   public void setDataAt(int rowIndex, int columnIndex, Object value)
   {
      // Rows past the end are ignored without error.
      if ((rowIndex + 1) > getRowCount())
         return;

      RsrcplnDirectiveAttributes dir = (RsrcplnDirectiveAttributes) m_tableData.get(rowIndex);
      if (GROUP_COL == columnIndex)
         dir.group_or_subplan = (String) value;

      else if (CPU_P1_COL == columnIndex)
         dir.cpu_p1 = cpuObjectAsInt(value);

      else if (CPU_P2_COL == columnIndex)
         dir.cpu_p2 = cpuObjectAsInt(value);

      else if (CPU_P3_COL == columnIndex)
         dir.cpu_p3 = cpuObjectAsInt(value);

      else if (CPU_P4_COL == columnIndex)
         dir.cpu_p4 = cpuObjectAsInt(value);

      else if (CPU_P5_COL == columnIndex)
         dir.cpu_p5 = cpuObjectAsInt(value);

      else if (CPU_P6_COL == columnIndex)
         dir.cpu_p6 = cpuObjectAsInt(value);

      else if (CPU_P7_COL == columnIndex)
         dir.cpu_p7 = cpuObjectAsInt(value);

      else if (CPU_P8_COL == columnIndex)
         dir.cpu_p8 = cpuObjectAsInt(value);
     }

   /**
    * Null, non-String or empty input becomes 0. Text that is not a number makes parseInt throw
    * NumberFormatException, for example "12a".
    */
   private int cpuObjectAsInt(Object obj)
   {
      // default value to 0
      int retVal = 0;

      if (   null != obj
          && obj instanceof String)
      {
         String str = (String) obj;

         if (0 != str.length())
            retVal = Integer.parseInt(str);
      }

      return retVal;
   }

   public void removeRowAt(int idx)
   {
      m_tableData.removeElementAt(idx);
   }

   /**
    * Tells whether the cell is read-only.
    *
    * @param rowIndex the row whose value is to be queried
    * @param colIndex the column whose value is to be queried
    */
   public boolean isReadOnly(int rowIndex, int colIndex)
   {
      // The group name can never be edited. In view-only mode no cell can.
      boolean ret = GROUP_COL == colIndex;
      if (   getViewOnly())
         ret = true;

      return ret;
   }

   protected void setColumnComparators()
   {
       int colCount = getColumnCount();
       columnComparator = new BaseComparator[colCount];

       BaseComparator comp = null;

       for (int col = 0; col < colCount; col ++)
       {
           if (GROUP_COL == col)
               comp = new StringComparator(col);
           else
               comp = new IntegerComparator(col);

           columnComparator[col] = comp;
       }
   }

   public void sort(int colIdx, boolean isAscending)
   {
       columnComparator[colIdx].setAscending(isAscending);
       // Sorts the shared directive Vector in place, so the selected order in the beans changes
       // too.
       Collections.sort(m_tableData, columnComparator[colIdx]);

       // save the sorted information
       sortedColumnIndex = colIdx;
       sortedColumnAscending = isAscending;

       // Resets every column to unsorted, then marks the sorted one.
       for (int i=0; i < sortingStatus.length; i++)
           sortingStatus[i] = 1;

       if (isAscending)
           sortingStatus[colIdx] = 2;
       else
           sortingStatus[colIdx] = 3;
   }

   protected void initializeColumnSortStatus()
   {
       int size = getColumnNames().length;
       sortingStatus = new int[size];
       for(int i=0; i<size; i++)
           sortingStatus[i] = 1;
   }

   public int getColumnSortingStatus (int colIndex)
   {
       int result = sortingStatus[colIndex];
       if(getViewOnly())
           result = 0;
       return result;
   }

   public int getMaximumLength(int colIdx)
   {
      int maxLen = super.getMaximumLength(colIdx);

      // Level cells are limited to 3 characters, enough for values up to 100 or 999.
      if (GROUP_COL != colIdx)
         maxLen = 3;

      return maxLen;
   }
}
