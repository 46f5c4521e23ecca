package oracle.sysman.emo.adm;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
* Data source for database objects
* @see DBObjectsMCWInfo
*/
public class DatabaseObjectsDataSource extends AbstractTwoDDataSource {
  private String [] columnNames;
  protected String sql;
  protected String [] bindings;
  protected DBObjectsMCWInfo mcwInfo;
  protected List rows;
  protected EMConnection emConnection;

  // overall state of sorting (ascending, descending, not sorted)
  protected int [] sortingStatus = null;
  // column comparators, one per column
  protected BaseComparator [] columnComparator = null;
  // index of last column that was sorted, used to optimize resorting
  protected int sortedColumnIndex = -1;
  // ascending flag, valid if sortedColumnIndex != -1
  protected boolean sortedColumnAscending = true;

  private boolean bExceedMaxRowCount = false;
  private int iMaxRowCount = 0;

  public DatabaseObjectsDataSource() {
    this(null, null);
  }

  /**
   * Construct a new DatabaseObjectsDataSource with the following state:
   * @param sql SQL statement used to fetch table contents
   * @param colNames
   * @see oracle.sysman.emo.adm.DatabaseObjectsDataSource
   */
  public DatabaseObjectsDataSource(String sql, String [] colNames) {
    columnNames = colNames;
    this.sql = sql;
    rows = null;
    emConnection = null;
  }

  /**
   * associate an EMConnection used to fetch table's contents
   * @param emConn
   * @see oracle.sysman.util.jdbc.EMConnection
   */
  public void setEMConnection(EMConnection emConn) {
    emConnection = emConn;
  }

  /**
   * @return connection used to fetch data from database
   */
  public EMConnection getEMConnection() {
    return emConnection;
  }

  /**
   * @return SQL statement used to fetch table's contents
   */
  public String getSql() {
    return sql;
  }

  /**
   * set the sql statement used to retrieve table's contents
   */ 
  public void setSql(String sql) {
    this.sql = sql;
  }

  /** set the bindings
   * @param bind string array of bindvariables
   */
  public void setBindings(String [] bind) {
    bindings = bind;
  }

  /**
   * associate specific MCWInfo (multiple column widget information) block
   * @param mcw
   * @see oracle.sysman.emo.adm.DBObjectsMCWInfo
   */
  public void setMCWInfo(DBObjectsMCWInfo mcw) {
    mcwInfo = mcw;
  }

  /**
   * @return MCW information block
   */
  public DBObjectsMCWInfo getMCWInfo() {
    return mcwInfo;
  }

  /**
   * populate the model using sql statement, connection and MCW information
   * @throws SQLException
   */
  public void populate() throws SQLException {
    populate(-1, 100);
  }

  /**
   * populate with optional limit on number of rows, fetchSize is used to set FetchSize on statement
   * @param maxRow limit the number of rows
   * @param fetchSize used to set FetchSize
   * @throws SQLException
   */
  public void populate(int maxRow, int fetchSize) throws SQLException {

    bExceedMaxRowCount = false;

    // add PUBLIC user
    if ( mcwInfo != null &&
         "USERS".equals(mcwInfo.getId()) &&
         bindings != null &&
         bindings[0] != null &&
         sql.indexOf(" UNION ALL SELECT 'PUBLIC'") < 0 &&
         ( "%%".equals(bindings[0]) || 
           "%".equals(bindings[0]) || 
           bindings[0].startsWith("P") ||
           bindings[0].indexOf('U',1) >= 0 ||
           bindings[0].indexOf('B',1) >= 0 ||
           bindings[0].indexOf('L',1) >= 0 ||
           bindings[0].indexOf('I',1) >= 0 ||
           bindings[0].indexOf('C',1) >= 0 ) ) {

      // The USERS query must contain "ORDER BY"; otherwise indexOf returns -1 and substring
      // throws. Everything from ORDER BY on is replaced, so the PUBLIC row is appended and the
      // whole result is re-sorted by its first column. This rewrites the sql field itself, so a
      // statement that already holds the PUBLIC row is left as it is.
      sql = sql.substring(0, sql.indexOf("ORDER BY")) +
            " UNION ALL " +
            "SELECT 'PUBLIC','OPEN', " + 
            "TO_CHAR(TO_DATE(null),'YYYY-MM-DD HH24:MI:SS'), " +
            "'', '', '', " + 
            "TO_CHAR(TO_DATE(null),'YYYY-MM-DD HH24:MI:SS') " +
            "from dual ORDER BY 1";
    }

    // if we have mcwInfo, populate rows from columns configured there
    if ( mcwInfo != null ) {
      mcwInfo.setLocale(getLocale());

      // get TSARBS and DATAFILES tablespace data
      if ( "DATAFILES".equals(mcwInfo.getId()) ) {
        // DATAFILES runs two queries and concatenates them; the first depends on the server
        // version, the second does not.
        String sql_1 = ( emConnection.isVersionEqualOrHigher("10.1") ) ? 
            DBObjectsSQLList.df_1_sql_10g :
              DBObjectsSQLList.df_1_sql;
        String sql_2 = DBObjectsSQLList.df_2_sql;
        // executeQuery resets the overflow flag, so it is checked right after the first query, and
        // the second query may only fill the rows that remain. For example, with maxRow 100 and 60
        // rows from the first query, the second is capped at 40.
        rows = executeQuery(sql_1, maxRow, fetchSize);
        if ( ! isExceedMaxRowCount() )
          rows.addAll(executeQuery(sql_2, maxRow-rows.size(), fetchSize));
      } else if ( "RAC_RESOURCE_PLANS".equals(mcwInfo.getId()) ) {
        rows = mcwInfo.getRows(emConnection, sql, bindings, columnNames.length);
        // limit the number of indexes
      } else if ( "INDEXES".equals(mcwInfo.getId()) ) {
        // Indexes are fetched without a row limit; mcwInfo applies maxRow afterwards and reports
        // whether it overflowed.
        rows = executeQuery(sql, fetchSize);
        rows = mcwInfo.getIndexesRows(rows, maxRow);

        setMaxRowCount(maxRow);
        bExceedMaxRowCount = mcwInfo.isExceedMaxRowCount();
      } else {
        rows = executeQuery(sql, maxRow, fetchSize); 
      }
    } else {   // if we don't have mcw info, just create the list
      rows = executeQuery(sql, maxRow, fetchSize); 
    }
    /* set the sorting status of the table model */
    initializeColumnSortStatus();
    // The comparators depend on the column types and the locale, so they are rebuilt on every
    // populate, after the sort status is reset.
    setColumnComparators();
    if ( mcwInfo != null && mcwInfo.getId().equals("DATAFILES")) {
        //sort tablespace
    	sort(0, true);
    } 
   }

  /** execute sql statement to populate the model
   * @param stmt sql statement
   * @param fetchSize
   */
  private List executeQuery(String stmt, int fetchSize) throws SQLException {
    return executeQuery(stmt, -1, fetchSize);
  }

  /**
   * A maxRow of zero or less means no limit. Each row is a String array of columnNames.length
   * entries, and the result columns are read by position from 1. If there is no connection, an
   * empty list is returned.
   */
  private List executeQuery(String stmt, int maxRow, int fetchSize) throws SQLException {
    PreparedStatement ps = null;
    ResultSet rs = null;
    List list = new ArrayList();
    int nCol = columnNames.length;
    String [] row;

    try {
      // The flag is per query; populate reads it after each call.
      bExceedMaxRowCount = false;

      if ( maxRow > 0 ) setMaxRowCount(maxRow);

      if (getEMConnection() != null) {
        ps = getEMConnection().prepareStatement(stmt);
        if (bindings != null) {
          for (int i = 0; i < bindings.length; i++) {
            // Bindings are bound in array order to parameters 1..n, so their order must match the
            // placeholders in the statement.
            ps.setString(i + 1, bindings[i]);
          }
        }
        // set fetch size
        if ( fetchSize > 0 ) {
          ps.setFetchSize(fetchSize);
        }
        rs = ps.executeQuery();
        int [] numberIndexes = null;
        if ( mcwInfo != null ) numberIndexes = mcwInfo.getSqlNumberIndexes();
        // The flag is tested after rs.next(), so when the limit is reached one extra row has
        // already been advanced past but is not added.
        while (rs.next() && ! isExceedMaxRowCount() ) {
          row = new String[nCol];
          for (int i = 0; i < nCol; i++) {
            if (numberIndexes != null && isNumberField(numberIndexes, i)  ) {
              // Numeric columns listed by mcwInfo are formatted for the locale here, so sorting
              // must parse them back with the same locale.
              row[i] = formatNumber(rs.getDouble(i + 1), i);
            } else {
              row[i] = rs.getString(i + 1);
            }
          }
          list.add(row);
          // set overflow flag if max row number is set, and reach it
          if ( (maxRow>0) && (list.size() >= maxRow) ) 
            bExceedMaxRowCount = true;
          else
            bExceedMaxRowCount = false;
        }
      }
    } finally {
      JDBCUtil.close(ps, rs);
    }
    return list;
  }

  /**
   * @return true if total number of fetched rows exceeds max allowed # of rows
   * @see setMaxRowCount
   * @see getMaxRowCount
   * @see oracle.sysman.emo.adm.DBObjectsMCWInfo#isExceedMaxRowCount
   * @see getMaxRowCount
   */
  public boolean isExceedMaxRowCount() {
    return bExceedMaxRowCount;
  }

  /**
   * @return max allowed # of rows
   * @see setMaxRowCount
   * @see isExceedMaxRowCount
   */
  public int getMaxRowCount() {
    return iMaxRowCount;
  }

  /** 
   * set max allowed # of rows
   * @param maxRow max allowed # of rows
   * @see getMaxRowCount
   * @see isExceedMaxRowCount
   */
  public void setMaxRowCount(int maxRow) {
    this.iMaxRowCount = maxRow;
  }

  /* initialize the sorting status of columns */
  protected void initializeColumnSortStatus() {
    // create an array for sorting status, default is not sorted (1)
    sortingStatus = new int[columnNames.length];
    // Status codes used throughout: 1 means not sorted, 2 ascending, 3 descending.
    for (int i = 0; i < columnNames.length; i++) {
      sortingStatus[i] = 1;
    }

    // overwrite with mcwInfo, if it's available
    if (mcwInfo != null) {
      int psc = mcwInfo.getPrimarySortingColumn(); 
      // An out-of-range primary column from mcwInfo is ignored, leaving every column at 1.
      if (psc != -1 && psc >= 0 && psc < columnNames.length) {
        // ascending (2)
        sortingStatus[psc] = 2; 
      }
    }
  }

  /**
   * Assumes columnNames is set; one comparator per column index, chosen by getColumnType.
   */
  protected void setColumnComparators() {
    columnComparator = new BaseComparator[columnNames.length];

    for (int i = 0; i < columnNames.length; i++) {
      // column type 1 is numeric, 2 is date
      if (getColumnType(i) == 1) {
        columnComparator[i] = new NumericComparator(i);
      } else if (getColumnType(i) == 2) {
        columnComparator[i] = new DateComparator(i);
      } else {
        columnComparator[i] = new StringComparator(i);
      }
      columnComparator[i].setLocale(getLocale());
    }
  }

  /**
   * get sorting status for column at specified index
   * @param columnIndex index in columnNames, starting with 0 up to columnCount-1
   * @see oracle.sysman.emSDK.data.AbstractTwoDDataSource
   */
  public int getColumnSortingStatus(int columnIndex) {
    // Before populate, every column reports the not sorted status.
    if (sortingStatus == null) {
      return 1;
    } else {
      return sortingStatus[columnIndex];
    }
  }

  /**
   * @return array of column names
   */
  public String [] getColumnNames() {
    return columnNames;
  }

  public void setColumnNames(String [] m) {
    columnNames = m;
  }

  /**
   * @return number columns in the model
   */
  public int getColumnCount() {
    return columnNames!=null?columnNames.length:0;
  }

  /** @return number of rows in the model
   */
  public int getRowCount() {
    if (rows == null) return 0;
    else  return rows.size();
  }

  /**
   * get data string at specific row/col position
   * @param row
   * @param col
   * @return an object representing the data at given position
   */
  public Object getDataAt(int row, int col) {
    String data = "";
    String [] list = null;
    // An out-of-range row or column yields an empty string instead of throwing; a null cell is
    // still returned as null. rows must not be null here.
    if ((row > -1) && (row < rows.size())) {
      list = (String [])rows.get(row);
      if ((col > -1) && (col < list.length)) {
        data = list[col];
      }
    }
    return data;
  }

  /**
   * sort the model according the specified column array
   * @param columnIndex 
   * @param ascending indicates if sorting is in ascending order
   */
  public void sort(int columnIndex, boolean ascending) {
    if ( mcwInfo != null ) mcwInfo.setLocale(getLocale());

    // Repeating the last column only reverses the list when the direction changes. This relies on
    // rows being unchanged since that sort. sortedColumnIndex is never updated in this class, so
    // this shortcut only applies if a subclass sets it.
    if (columnIndex == sortedColumnIndex) {
      // already sorted this column?
      if (sortedColumnAscending == ascending) {
        // same sorting - do nothing
        return;
      } else {
        // reverse existing sort
        Collections.reverse(rows);
      }
    } else {
      // default
      columnComparator[columnIndex].setAscending(ascending);
      // Throws if columnIndex is out of range, or if the comparators were not built by populate.
      Collections.sort(rows, columnComparator[columnIndex]);
    }

    // reset all to not sorted (1), set ascending/descending state for our column
    for (int i = 0; i < sortingStatus.length; i++) {
      sortingStatus[i] = 1;
    }

    // set sorting status for the column: ascending (2) or descending (3)
    sortingStatus[columnIndex] = (ascending) 
      ? 2
      : 3;
  }

  // BaseComparator class, base class for all comparators
  abstract class BaseComparator implements java.util.Comparator {
    Locale m_locale = null;
    protected int columnIndex;
    protected boolean ascending; 

    public BaseComparator(int index, boolean ascend) {
      columnIndex = index;
      ascending = ascend;
    }

    public BaseComparator(int index) {
      this(index, true);
    }

    public void setAscending(boolean ascend) {
      ascending = ascend;
    }

    public void setLocale(Locale l) {
      m_locale = l;
    }

    public Locale getLocale() {
      return m_locale;
    }

    abstract public int compare(Object o1, Object o2);
  }

  // StringComparator: handles generic string column
  class StringComparator extends BaseComparator {
    public StringComparator(int index, boolean ascend) {
      super(index, ascend);
    }

    public StringComparator(int index) {
      super(index);
    }

    public int compare(Object o1, Object o2) {
      List l1 = null;
      List l2 = null;
      String[] firstRow, secondRow;

      // Rows may be plain String arrays or DBObjectMultiSelItem wrappers.
      if (o1 instanceof DBObjectMultiSelItem) {
        firstRow = ((DBObjectMultiSelItem)o1).getOneRowValues();
      } else {
        firstRow = (String[])o1;
      }
      if (o2 instanceof DBObjectMultiSelItem) {
        secondRow = ((DBObjectMultiSelItem)o2).getOneRowValues();
      } else {
        secondRow = (String[])o2;
      }
      String s1 = firstRow[columnIndex];
      String s2 = secondRow[columnIndex];

      // s1 or s2 might be null, which causes npe in String.compareTo(),
      // set null to empty string 
      if ( s1 == null ) s1 = "";
      if ( s2 == null ) s2 = "";

      if (ascending) {
        return s1.compareTo(s2);
      } else {
        return s2.compareTo(s1);
      }
    }
  }

  // NumericComparator: handles numeric columns
  class NumericComparator extends BaseComparator {
    public NumericComparator(int index, boolean ascend) {
      super(index, ascend);
    }

    public NumericComparator(int index) {
      super(index);
    }

    public int compare(Object o1, Object o2) {
      List l1 = null;
      List l2 = null;
      String[] firstRow, secondRow;

      if (o1 instanceof DBObjectMultiSelItem) {
        firstRow = ((DBObjectMultiSelItem)o1).getOneRowValues();
      } else {
        firstRow = (String[])o1;
      }
      if (o2 instanceof DBObjectMultiSelItem) {
        secondRow = ((DBObjectMultiSelItem)o2).getOneRowValues();
      } else {
        secondRow = (String[])o2;
      }
      String s1 = firstRow[columnIndex];
      String s2 = secondRow[columnIndex];

      BigDecimal n1 = null;
      BigDecimal n2 = null;

      // parseNumber already maps unparsable text to 0, so only null cells stay null. A
      // NumberFormatException here leaves n2 null even when s2 holds a number.
      try {
        if ( s1 != null ) {
          String decl = parseNumber(s1.trim()).toString();
          n1 = new BigDecimal(decl);
        }
        if ( s2 != null ) {
          String decl = parseNumber(s2.trim()).toString();
          n2 = new BigDecimal(decl);
        }
      } catch(NumberFormatException nfe) {
      }

      // A null value sorts first in either direction. Two null values compare as equal.
      if (ascending) {
        if (n1 == null || n2 == null)
          return ( (n1 == n2) ? 0 : ((n1 == null) ? -1 : 1) );
        else
          return n1.compareTo(n2);
      } else {
        if (n2 == null || n1 == null)
          return ( (n1 == n2) ? 0 : ((n2 == null) ? -1 : 1) );
        else
          return n2.compareTo(n1);
      }
    }
  }

  // DateComparator: handles DateTableColumn
  class DateComparator extends BaseComparator {
    public DateComparator(int index, boolean ascend) {
      super(index, ascend);
    }

    public DateComparator(int index) {
      super(index);
    }

    /**
     * Text that cannot be parsed, including an empty cell, becomes the current time, so such rows
     * sort as "now" rather than first or last.
     */
    public Date parseNLSDate(String txt) {
      Date date = new Date();
      try {
        // medium date style, long time style
        DateFormat df = DateFormat.getDateTimeInstance(+
            DateFormat.MEDIUM,
            DateFormat.LONG,
            getLocale() );
        date = df.parse(txt.trim());
      } catch(ParseException pe) {
      }
      return date;
    }

    public int compare(Object o1,Object o2){
      // Unlike the other comparators, this one accepts only String array rows.
      String [] firstRow = (String [])o1;
      String [] secondRow = (String [])o2;
      String s1 = firstRow [columnIndex];
      String s2 = secondRow [columnIndex];
      if ( s1 == null ) s1 = "";
      if ( s2 == null ) s2 = "";

      Date d1 = parseNLSDate(s1);
      Date d2 = parseNLSDate(s2);

      if (ascending) {
        return d1.compareTo(d2);
      } else {
        return d2.compareTo(d1);
      }
    }
  }

  protected final String formatNumber(double value) {
    return formatNumber(value, 1, 1);
  }

  protected final String formatNumber(double value, int minDig, int maxDig) {
    NumberFormat nf = DecimalFormat.getInstance(getLocale());
    nf.setMaximumFractionDigits(maxDig);
    nf.setMinimumFractionDigits(minDig);
    return nf.format(value);
  }

  /**
   * Requires mcwInfo to be non-null. For a DATAFILES column other than 3, 4 or 5, the result is an
   * empty string. For example, 1234.5 in column 5 gives "1,234.50" in an English locale.
   */
  protected final String formatNumber(double value, int columnIndex) {
    // number of fraction digits depends on the object type and column
    String formatted = "";
    String id = mcwInfo.getId(); 
    if ( "DATAFILES".equals(id) ) {
      if ( columnIndex == 3 ||
          columnIndex == 4  ) {
        formatted = formatNumber(value, 3, 3);
      } else if ( columnIndex == 5 ) {
        formatted = formatNumber(value, 2, 2);
      }
    } else if ( "RB_SEGMENTS".equals(id) ) {
      formatted = formatNumber(value, 3, 3);
    } else {
      formatted = formatNumber(value, 1, 1);
    }
    return formatted;
  }

  /**
   * Unparsable text yields 0, not an exception. The digit limits do not affect how NumberFormat
   * parses.
   */
  protected final Number parseNumber(String txt, int maxDig, int minDig) {
    Number n = null;
    NumberFormat nf = DecimalFormat.getInstance(getLocale());
    nf.setMaximumFractionDigits(maxDig);
    nf.setMinimumFractionDigits(minDig);
    try {
      n = nf.parse(txt);
    } catch(ParseException pe) {
      n = new Double("0");
    }
    return n;
  }

  protected final Number parseNumber(String txt) {
    return parseNumber(txt, 1, 1);
  }

  private final boolean isNumberField(int indexes[], int index) {
    if ( indexes == null ) return false;
    // A byte counter would overflow if indexes held more than 127 entries.
    for ( byte b=0; b<indexes.length; b++ ) {
      if ( indexes[b] == index ) return true;
    }
    return false;
  }

}
