/*
 * Adapts a SqlSetDataSource for a UI table by keeping its own filtered and sorted copy of the rows
 * in sortingList, while the row arrays themselves stay shared. The constructor copies all rows and
 * sorts them. filterByName rebuilds the copy from the rows whose name matches a case-insensitive
 * regular expression. sort reorders the copy with RowComparator and records the chosen column in
 * the underlying data source's sort state. getDataAt formats timestamp cells with m_locale, and
 * getUrlAt builds a link from the SqlSet passed to setSTS, so setLocale and setSTS must be called
 * before those cells and links are asked for.
 */
package oracle.sysman.emo.adm.instance.sqlset;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.regexp.RE;

public class SqlSetUIDataSource extends SimpleTableUIDataSource
{
  /**
   * Read only by getUrlAt, which dereferences it without a check.
   */
  private SqlSet m_STS = null;

  public void setSTS(SqlSet sqlset)
  {
    m_STS = sqlset;
  }

  protected Locale m_locale;
  public void setLocale(Locale l)
  {
    m_locale = l;
  }

  protected SqlSetDataSource ds = null;
  /**
   * Independent list of the data source's row arrays; all row indexes of this class refer to it,
   * not to the data source's own order.
   */
  protected ArrayList sortingList;
  
  public static final int BLOCKSIZE = 25;

    public SqlSetUIDataSource(SqlSetDataSource ds)
    {
        super(ds);
        this.ds = ds;
        // Copying keeps filtering and sorting from changing the list that the data source holds.
        sortingList = new ArrayList(this.ds.getObjects());
        // initial order: last modified column (4), descending
        if (sortingList != null) sort(4, false);

        // Starts display at the first row.
        setIndexOfFirstVisibleRow(0);
    }

    public void filterByName(String regExp)
    {
      // The match-everything pattern skips the regular expression and restores every row sorted by
      // name.
      if (regExp.equals(".*"))
      {
        reinitializeSortingList();
      }
      else
      {
        filterByRegExp(regExp, 0);
        sort(0,true);
        // After filtering, display restarts at the first row because the old position may exceed
        // the shorter list.
        setIndexOfFirstVisibleRow(0);
      }        
    }

    public void filterByRegExp(String regExp, int columnIndex)
    {
        if (regExp == null) return;

        try
        {
          // An invalid pattern throws here, before clear, so the exception is swallowed and the
          // list keeps its previous rows.
          RE match = new RE(regExp,RE.MATCH_CASEINDEPENDENT);          
          sortingList.clear();
          // Scans the data source's full row set rather than the current list, so each filter
          // starts from all rows; match finds the pattern anywhere in the name, so "emp" matches
          // "MY_EMP_SET".
          for (int i=0; i<ds.getRowCount(); i++)
          {
            Object[] row = ds.getObjectAt(i);
            if (match.match(SqlSetDataSource.getName(row)))
              sortingList.add(row);
          }
        }
        catch (Exception e) { }
    }

    public void reinitializeSortingList()
    {
      sortingList = new ArrayList(ds.getObjects());
      sort(0, true);
    }

    public Object getDataAt(int rowIndex, int columnIndex)
    {
        // rowIndex refers to the filtered, sorted order in sortingList.
        Object[] objArray = (Object[])sortingList.get(rowIndex);
        // columns 3 and 4 hold timestamps, column 5 shows the set name
        if ((columnIndex == 3) || (columnIndex == 4))
          return DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM,m_locale).format((Timestamp)objArray[columnIndex]);
        else if (columnIndex == 5)
        {
          // The checkbox column returns the set name, which is submitted under the form field name
          // given by getFormValueName.
          return objArray[0];
        }
        return objArray[columnIndex];
    }

    public String getFormValueName(int columnIndex)
    {
      return "sqlsetName";
    }

    public int getRowCount() {
        return sortingList.size();
    }

    public void sort(int colIndex, boolean isSortingClick) {
        // The flag acts as "ascending" in RowComparator and is passed on unchanged as
        // isDescending, so sort(0, true) orders names from A to Z and records status 2 for column
        // 0.
        Collections.sort(sortingList, new RowComparator(colIndex,isSortingClick));

        ((SqlSetDataSource)getTwoDDataSource()).setSortingStatus(colIndex, isSortingClick);
    }

    /**
     * Orders row arrays by one column in one direction.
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

        /** comparators are equal when they sort the same column in the same direction */
        public boolean equals(Object obj)
        {
            if (!(obj instanceof RowComparator)) return false;

            RowComparator rc = (RowComparator)obj;
            return rc.columnIndex==columnIndex && rc.ascending==ascending;
        }

        /**
         * Columns 0 to 2 compare as Strings and every other column as Timestamps, each by natural
         * ordering (case-sensitive for strings, so "B" sorts before "a"); descending simply swaps
         * the operands.
         */
        public int compare(Object o1, Object o2)
        {
            Object[] row1 = (Object[])o1;
            Object[] row2 = (Object[])o2;  

            // columns 0-2 are strings, the rest are timestamps
            if ((columnIndex==0)||
                (columnIndex==1)||
                (columnIndex==2))
            {
              String value1 = (String)row1[columnIndex];
              String value2 = (String)row2[columnIndex];
              if (ascending) return value1.compareTo(value2);
              else           return value2.compareTo(value1);
            }
            else
            {
              Timestamp value1 = (Timestamp)row1[columnIndex];
              Timestamp value2 = (Timestamp)row2[columnIndex];
              if (ascending) return value1.compareTo(value2);
              else           return value2.compareTo(value1);
            }

        }
    }

     public String getUrlAt(int row, int column)
     {
       // Builds the view link from the SqlSet's context path, target name and type, with the cell
       // text from getDataAt as the set name.
       StringBuffer URLtoFollow = new StringBuffer(m_STS.getContextPath());

       URLtoFollow.append("/console/database/instance/sqlSet");
       URLtoFollow.append("?event=view");
       URLtoFollow.append("&target=").append(m_STS.getTargetName());
       URLtoFollow.append("&type=").append(m_STS.getTargetType());
       URLtoFollow.append("&sqlsetName=").append((String)getDataAt(row,column));
       return URLtoFollow.toString();
     }

}
