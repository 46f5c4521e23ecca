/*
 * Builds the backup listing shown in a table. populate picks backup-set or copy SQL from the
 * MntBean filter state, fills in the view name and filter clauses with MessageFormat, runs the
 * query on the target or catalog connection, and folds the rows into row wrappers. Backup-set rows
 * arrive ordered by BS_KEY, so neighbouring rows with the same key become one BackupSetRowWrapper;
 * each copy row gets its own CopyRowWrapper. Every populate rebuilds the column names, types,
 * comparators and sort status, then sorts by completion time, newest first.
 */
package oracle.sysman.emo.util.rec;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.util.rec.MntBean;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The MaintenanceObject passed in must be a MntBean, since nearly every method casts it to that
 * type.
 */
public class RmanDataSource extends AbstractTwoDDataSource
{
      private static final Category m_logger = Category.getInstance("em.jobs");

      /**
       * Rows per page, as reported by getBlockSize.
       */
      protected final int BLOCK_SIZE = 25;

      /**
       * Created lazily by getRmanTwoDUIDataSource and kept so that populate can reset its first
       * visible row.
       */
      private RmanTwoDUIDataSource rmanTwoDUIDataSource = null;
      private MaintenanceObject obj = null;
      /**
       * Points at either the backup-set or the copy arrays; populate swaps them, and the
       * comparators and sort status are sized from columnNames.
       */
      private String[] columnNames;
      private int[] columnTypes;
      protected String[] bindings;
      /**
       * One wrapper per table row; sorting, selection and data lookups all index into it, so a
       * row's index changes after each sort.
       */
      protected Vector rowWrappers;
      protected EMConnection emConnection;
      /**
       * Null until populate runs.
       */
      protected int[] sortingStatus = null;
      protected BaseComparator[] columnComparator = null;
      protected int sortedColumnIndex = -1;
      protected boolean sortedColumnAscending = true;
      /**
       * Set once the catalog has been pointed at this database's DBID, so the dbms_rcvman call
       * runs at most once per instance.
       */
      protected boolean databaseSet = false;

      /**
       * Three states: null means getUseRC() has not been read from the bean yet, and setUseRCView
       * overrides the value.
       */
      protected Boolean useRCView = null;
      /**
       * Built lazily by getDateFormat and shared by all comparators and row wrappers.
       */
      protected DateFormat df = null;
      protected boolean populated = false;

        /**
         * {0} is the view name and {1} the extra AND clauses; the doubled quotes are MessageFormat
         * escapes that become single quotes. ORDER BY BS_KEY lets constructRowWrappers group the
         * rows of one backup set by comparing neighbouring rows.
         */
        public static final String backupSetSQL =
                 "SELECT BS_KEY, TAG, BS_COMPLETION_TIME, DEVICE_TYPE, BS_STATUS, KEEP, KEEP_UNTIL, BS_PIECES, PKEY, FILE_TYPE, DF_FILE#, FNAME, BYTES, STATUS, DF_TABLESPACE, DF_CREATION_CHANGE#, DF_CHECKPOINT_CHANGE#, DF_CKP_MOD_TIME, COMPRESSED, BS_DEVICE_TYPE FROM {0} WHERE NVL(BACKUP_TYPE, ''NULL'') = ''BACKUP SET'' {1} ORDER BY BS_KEY";

      /**
       * Used when a file-type filter is present: the subquery picks the backup sets that match,
       * and the outer query returns every row of those sets, so a set keeps all its files even if
       * only one of them matched. {0} is substituted in both places.
       */
      public static final String backupSetSQLWithContent =
          "SELECT BS_KEY, TAG, BS_COMPLETION_TIME, DEVICE_TYPE, BS_STATUS, KEEP, KEEP_UNTIL, BS_PIECES, PKEY, FILE_TYPE, DF_FILE#, FNAME, BYTES, STATUS, DF_TABLESPACE, DF_CREATION_CHANGE#, DF_CHECKPOINT_CHANGE#, DF_CKP_MOD_TIME, COMPRESSED, BS_DEVICE_TYPE FROM {0} WHERE NVL(BACKUP_TYPE, ''NULL'') = ''BACKUP SET'' AND NVL(BS_KEY, -1) IN (SELECT BS_KEY FROM {0} WHERE NVL(BACKUP_TYPE, ''NULL'') = ''BACKUP SET'' {1}) ORDER BY BS_KEY";

      /**
       * Has no ORDER BY; copy rows are ordered only by the later sort on completion time.
       */
      public static final String copySQL =
          "SELECT PKEY, FILE_TYPE, FNAME, BYTES, TAG, COMPLETION_TIME, STATUS, KEEP, KEEP_UNTIL, DF_FILE#, COMPRESSED, DF_TABLESPACE, DF_CREATION_CHANGE#, DF_CHECKPOINT_CHANGE#, DF_CKP_MOD_TIME FROM {0} WHERE NVL(BACKUP_TYPE, ''NULL'') = ''COPY'' {1}";
  // ---------
  /**
    The database view which contains backup metadata.
  */
  public static final String V_BACKUP_FILES = "V$BACKUP_FILES";
// ---------
  /**
    The recovery manager catalog database view which contains backup metadata.
  */
  public static final String RC_BACKUP_FILES = "RC_BACKUP_FILES";
  // column names for backup set
  protected String[] mntBackupSetColNames =
        {
           "Key",
           "Tag",
           "Completion Time",
           "Contents",
           "Device Type",
           "Status",
           "Keep",
           "Pieces"
        };

  // column types for backup set
  public static final int [] mntBackupSetColTypes =
    {
      1,     // key
      100,   // tag
      2,     // completion time
      0,     // contents
      0,     // device type
      0,     // status
      0,     // keep
      1,     // no of pieces
    };

  // column heads for copies
  protected String[] mntCopyColNames =
        {
           "Key",
           "Name",
           "File Type",
           "Tag",
           "Completion Time",
           "Status",
           "Keep"
        };

  // column types for copies
  public static final int [] mntCopyColTypes =
    {
      1,     // PKEY
      100,   // name
      0,     // file type
      0,     // tag
      2,     // completion time
      0,     // status
      0,     // keep
      0
    };

  // columns returned in backupset SQL
  public static final int BACKUPSET_SQL_COL_TOTAL = 20;

  // columns returned in copy SQL
  public static final int COPY_SQL_COL_TOTAL = 15;

  // column index for tag
  public static final int BACKUPSET_COL_TAG = 1;

  /**
   * This index and the next refer to the display columns in mntBackupSetColNames, not to the SQL
   * result columns.
   */
  public static final int BACKUPSET_COL_COMPLETION_TIME = 2;

  public static final int BACKUPSET_COL_CONTENTS = 3;

  public static final int BACKUPSET_COL_PIECES = 8;

  // column index for name
  public static final int COPY_COL_NAME = 1;

  /**
   * Index of the completion time in the copy display columns; populate sorts copies by this
   * column.
   */
  public static final int COPY_COL_COMPLETION_TIME = 4;

  /**
   * Codes that getStatusCode returns for a row's status text.
   */
  public static final int STATUS_AVAILABLE = 1;
  public static final int STATUS_UNAVAILABLE = 2;
  public static final int STATUS_EXPIRED = 3;
  public static final int STATUS_OTHER = 4;


// -------------------------------------------------------------------------
// Constructors
// -------------------------------------------------------------------------
  public RmanDataSource(MaintenanceObject obj)
  {
    // initColumns reads obj, so the field must be set first.
    this.obj = obj;
    // This also makes columnNames and columnTypes non-null before any populate.
    initColumns();
  }


  /**
   * Replaces the English default headings with localized ones from the bean's bundle. The order of
   * the assignments must match the index constants; for example, COL_TAG lands at index 1, which
   * is BACKUPSET_COL_TAG.
   */
  protected void initColumns()
  {
     // A MaintenanceObject that is not a MntBean throws ClassCastException here.
     ResourceBundle mntBundle = ((MntBean)obj).getMntBundle();

     // for backup sets
     int i = 0;
     mntBackupSetColNames[i++] = mntBundle.getString("COL_KEY");
     mntBackupSetColNames[i++] = mntBundle.getString("COL_TAG");
     mntBackupSetColNames[i++] = mntBundle.getString("COL_COMPLETION_TIME");
     mntBackupSetColNames[i++] = mntBundle.getString("COL_CONTENTS");
     mntBackupSetColNames[i++] = mntBundle.getString("COL_DEVICE_TYPE");
     mntBackupSetColNames[i++] = mntBundle.getString("COL_STATUS");
     mntBackupSetColNames[i++] = mntBundle.getString("COL_KEEP");
     mntBackupSetColNames[i++] = mntBundle.getString("COL_PIECES");

     // for copies
     int j = 0;
     mntCopyColNames[j++] = mntBundle.getString("COL_KEY");
     mntCopyColNames[j++] = mntBundle.getString("COL_NAME");
     mntCopyColNames[j++] = mntBundle.getString("COL_FILE_TYPE");
     mntCopyColNames[j++] = mntBundle.getString("COL_TAG");
     mntCopyColNames[j++] = mntBundle.getString("COL_COMPLETION_TIME");
     mntCopyColNames[j++] = mntBundle.getString("COL_STATUS");
     mntCopyColNames[j++] = mntBundle.getString("COL_KEEP");

     // initiate with BS columns
     columnNames = mntBackupSetColNames;
     // Backup-set columns are the default until populate chooses by filter.
     columnTypes = mntBackupSetColTypes;
  }

  /**
   * Returns 202 only for the pieces column while backup sets are shown, and 200 for every other
   * column; RmanTwoDUIDataSource forwards its calls here.
   */
  public int getColumnAlignment(int col)
  {
    MntBean obj = (MntBean) this.obj;
    if(col == BACKUPSET_COL_PIECES &&  obj.isBackupTypeSelected()) {
      return 202;
    }
    return 200;
  }

  public int getColumnType(int col)
  {
    // Code 1 selects the numeric comparator and code 2 the date comparator in
    // setColumnComparators; any other code, such as 100, sorts as a string.
    return columnTypes[col];
  }

  public RmanTwoDUIDataSource getRmanTwoDUIDataSource()
  {
    // Created once and cached, so the UI source and populate's reset act on the same object.
    if (rmanTwoDUIDataSource == null)
      rmanTwoDUIDataSource = new RmanTwoDUIDataSource(this);

    return rmanTwoDUIDataSource;
  }

  private void resetUIDataSourceIndex()
  {
    // There is nothing to reset when no UI data source has been requested yet.
    if (rmanTwoDUIDataSource != null)
      rmanTwoDUIDataSource.setIndexOfFirstVisibleRow(0);
  }

  public int getBlockSize() {return BLOCK_SIZE;}

  public void setEMConnection(EMConnection emConnection)
  {
    this.emConnection = emConnection;
  }

  public void setBindings(String[] bindings)
  {
    this.bindings = bindings;
  }

  /**
   * Runs the query chosen by the filter and rebuilds the rows, columns, comparators and sort
   * state. When no content type is selected, sql stays null, nothing is queried, and the table
   * ends up empty but still configured. The finally block does this setup even after a
   * SQLException, which still reaches the caller.
   */
  public void populate() throws SQLException
  {
      String sql = null;
      int columnTotal = 0;
      // get entire data
      MntBean obj = (MntBean) this.obj;

      if (obj.isAnyContentSelected())
      {
              if(obj.isBackupTypeSelected()) {
                sql = getBackupSQL();
                // columnTotal tells executeQuery how many columns to read per row; 20 and 15 match
                // the select lists of the backup-set and copy templates.
                columnTotal = BACKUPSET_SQL_COL_TOTAL;
              }
              else {
                sql = getCopySql();
                columnTotal = COPY_SQL_COL_TOTAL;
              }
      }

      List tableRows = new Vector();
      EMConnection emConnection = this.emConnection;
      PreparedStatement myPs = null;

      // All steps are executed inside the try..finally block so that
      // the row wrappers and columns are set up and resources are closed
      // even when an SQLException is thrown

      try
      {
        // In catalog mode the bean's catalog connection replaces the target connection before any
        // statement is prepared.
        if(getUseRCView())
        {
          emConnection = obj.getRcConnection();
        }
        if(sql != null)
        {
          if(getUseRCView() && (! databaseSet))
          {
            // select the current database in the RMAN catalog before
            // querying the backup view
            String dbmnSql = "begin dbms_rcvman.setDatabase(null,null,null,"+
                               String.valueOf(obj.getDbid())+"); end;";
            myPs = emConnection.prepareStatement(dbmnSql);
            myPs.execute();
            myPs.close();
            // The flag is set only after execute succeeds, so a failed call is tried again on the
            // next populate.
            databaseSet = true;
          }
          // Each returned row is cast to a String array in constructRowWrappers.
          tableRows = emConnection.executeQuery(sql, columnTotal);
        }
      }
      finally
      {
        // Covers the case where execute threw before the explicit close above.
        JDBCUtil.close(myPs);

        // If the query failed or was skipped, tableRows is still the empty Vector, giving zero
        // rows.
        rowWrappers = constructRowWrappers(tableRows);

        // Here the column layout follows the filter's backup-type string, while the SQL and the
        // sort column follow isBackupTypeSelected.
        if ("copy".equals(this.obj.getFilterBackupType()))
        {
            setColumnTypes(mntCopyColTypes);
            setColumnNames(mntCopyColNames);
        }
        else
        {
            setColumnTypes(mntBackupSetColTypes);
            setColumnNames(mntBackupSetColNames);
        }

        // The status array and comparators are sized from the column names just set, so they must
        // come after the column switch.
        initializeColumnSortStatus();
        // set the right sorter each time when display options change
        setColumnComparators();
        // Returns to the first page, since the row count may have shrunk.
        resetUIDataSourceIndex();
        if(obj.isBackupTypeSelected()) {
          // A descending sort on completion time puts the newest backups first.
          sort(BACKUPSET_COL_COMPLETION_TIME, false);
        }
        else {
          sort(COPY_COL_COMPLETION_TIME, false);
        }
        populated = true;
      }
  }

  public boolean isPopulated() {return populated;}

  // ------------------------------------------------------------------------
  // Used to set the checkbox status
  // ------------------------------------------------------------------------
  public void setSelectedAt(int i, boolean b)
  {
      // Out-of-range indexes are ignored instead of throwing.
      if (i >= 0 && rowWrappers.size() > i)
          ((RowWrapper) rowWrappers.get(i)).setSelected(b);
  }

  // ------------------------------------------------------------------------
  // get the checkbox status
  // ------------------------------------------------------------------------
  public boolean getSelectedAt(int i)
  {
      // A row outside the range reads as unselected.
      if (i >= 0 && rowWrappers.size() > i)
          return ((RowWrapper) rowWrappers.get(i)).isSelected();
      return false;
  }
// -------------------------------------------------------------------------
// Column sorting methods
// -------------------------------------------------------------------------
  /**
    Initialize the sorting status of every column to unsorted.
  */
  protected void initializeColumnSortStatus()
  {
    // Recreated on every populate to match the current column count.
    sortingStatus = new int[columnNames.length];
    for(int i = 0; i < columnNames.length; i++)
    {
      sortingStatus[i] = 1;
    }
  }

   protected DateFormat getDateFormat()
   {
     if(df == null)
     {
       // Uses the medium date and time style in the bean's locale; the same instance goes to every
       // comparator and wrapper.
       df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, ((MntBean)obj).getLocale());
     }
     return df;
   }

  protected void setColumnComparators()
  {
    // One comparator per column, chosen by column type and told its column index.
    columnComparator = new BaseComparator[columnNames.length];
    for(int i = 0; i < columnNames.length; i++)
    {
        if(getColumnType(i) == 1)
        {
          columnComparator[i] = new NumericComparator(i);
        }
        else if(getColumnType(i) == 2)
        {
          columnComparator[i] = new DateComparator(i, getDateFormat());
        }
        else
          columnComparator[i] = new StringComparator(i);
    }
  }

  /**
    Return the column sorting status of the specified column at index col:
    1 unsorted, 2 ascending, 3 descending.
  */
  public int getColumnSortingStatus(int col)
  {
    return sortingStatus[col];
  }

  public String[] getColumnNames() { return columnNames; }
  
  public void setColumnNames(String[] columnNames) { this.columnNames = columnNames; }

  public int[] getColumnTypes() { return columnTypes; }
  
  public void setColumnTypes(int[] columnTypes) { this.columnTypes = columnTypes; }

  public int getColumnCount() { return columnNames.length; }

  /**
   * Returns zero before the first populate, while rowWrappers is still null.
   */
  public int getRowCount()
  {
    if (rowWrappers == null)
      return 0;
    return rowWrappers.size();
  }

  /**
   * i is a row position in the current sorted order; the row wrapper resolves display column j.
   */
  public Object getDataAt(int i, int j) { return ((RowWrapper) rowWrappers.get(i)).getColumnDataAt(j); }

  /**
   * Returns a javascript link that submits the row index as selectedBackupSetIndex with the event
   * showContent. For backup sets the link is on the tag column; for copies it is on the name
   * column, and only when the row's contents are DATAFILE. Every other cell gets null. Because i
   * is the sorted position, the handler must look rows up in the same order.
   */
  public String getUrlAt(int i, int j)
  {
    if (((MntBean) obj).isBackupTypeSelected()) {
        return (j == BACKUPSET_COL_TAG) ? "javascript:submitForm('foo',1,{'event':'showContent', 'selectedBackupSetIndex':"+i+"})" : null;
    }
    else {
      if(j == COPY_COL_NAME) {
        return "DATAFILE".equals(getContents(i)) ? "javascript:submitForm('foo',1,{'event':'showContent', 'selectedBackupSetIndex':"+i+"})" : null;
      }
    }
    return null;
  }

  public int getStatusCode(int idx)
  {
    // AVAILABLE is matched case-sensitively and the other two case-insensitively; any other text,
    // including null, gives STATUS_OTHER.
    String status = ((RowWrapper) rowWrappers.get(idx)).getStatus();
    if ("AVAILABLE".equals(status))
      return STATUS_AVAILABLE;
    else if ("UNAVAILABLE".equalsIgnoreCase(status))
      return STATUS_UNAVAILABLE;
    else if ("EXPIRED".equalsIgnoreCase(status))
      return STATUS_EXPIRED;
    return STATUS_OTHER;
  }

  public String getContents(int idx)
  {
    return ((RowWrapper) rowWrappers.get(idx)).getContents();
  }


  /**
   * For the same column, a change of direction only reverses the list in place, and a repeated
   * request returns without touching the status. For a new column, it sets that comparator's
   * direction and runs Collections.sort, which is stable. Example: sort(2, false) after populate
   * orders backup sets newest first and leaves the status as {1,1,3,1,...}.
   */
  public void sort(int col, boolean ascending)
  {
    if (col == sortedColumnIndex)
    {
      if (sortedColumnAscending == ascending)
        return;

      // reversing
      Collections.reverse(rowWrappers);
    }
    else
    {
      columnComparator[col].setAscending(ascending);
      Collections.sort(rowWrappers, columnComparator[col]);
    }

    for(int i = 0; i < sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }

    sortingStatus[col] = ascending ? 2 : 3;
  }

// -------------------------------------------------------------------------
// SQL methods
// -------------------------------------------------------------------------
  public String getPopulateSql()
  {
      // Makes the same choice as populate but only returns the SQL text; the result is null when
      // no content type is selected.
      String sql = null;
      // get entire data
      MntBean obj = (MntBean) this.obj;

      if (obj.isAnyContentSelected())
      {
              if(obj.isBackupTypeSelected())
                sql = getBackupSQL();
              else
                sql = getCopySql();
      }
      return sql;
  }

  protected String getStatusClause()
  {
    MntBean obj = (MntBean) this.obj;
    // The filter value is either "all", which gives no clause, or a status compared against
    // BS_STATUS for backup sets and STATUS for copies.
    String statusClause = obj.getFilterStatus();

    if ("all".equals(statusClause))
    {
      statusClause = "";
    }
    else
    {
      // escape quotes so the filter value stays a literal
      String status = statusClause == null ? null : statusClause.replace("'", "''");
      if(obj.isBackupTypeSelected())
      {
        // Example: the filter AVAILABLE yields AND NVL(BS_STATUS, 'NULL') = 'AVAILABLE' with a
        // trailing space, so the next clause can be appended directly.
        statusClause = "AND NVL(BS_STATUS, 'NULL') = '"+status+"' ";
      }
      else
      {
        statusClause = "AND NVL(STATUS, 'NULL') = '"+status+"' ";
      }
    }

    return statusClause;
  }

  protected String getTimeClause(String timeColumnName)
  {
    // A row with no completion time counts as 1000 days old, so it falls outside every time window
    // below.
    String completionTime = "NVL("+timeColumnName+", SYSDATE - 1000)";
    String timeClause = "";
    String timeClauseBuffer = obj.getFilterTime();
    // Each window subtracts a fraction of a day from SYSDATE: 1/24 is one hour, 1/12 two hours and
    // 1/3 eight hours. An unrecognized or null filter leaves the clause empty, meaning no time
    // limit.
    if ("oneHour".equals(timeClauseBuffer))
    {
        timeClause = "AND ( " + completionTime + " > (SYSDATE - (1/24)) ) ";
    }
    else if ("twoHours".equals(timeClauseBuffer))
    {
        timeClause = "AND ( " + completionTime + " > (SYSDATE - (1/12)) ) ";
    }
    else if ("eightHours".equals(timeClauseBuffer))
    {
        timeClause = "AND ( " + completionTime + " > (SYSDATE - (1/3)) ) ";
    }
    else if ("oneDay".equals(timeClauseBuffer))
    {
        timeClause = "AND ( " + completionTime + " > (SYSDATE - 1) ) ";
    }
    else if ("twoDays".equals(timeClauseBuffer))
    {
        timeClause = "AND ( " + completionTime + " > (SYSDATE - 2) ) ";
    }
    else if ("oneWeek".equals(timeClauseBuffer))
    {
        timeClause = "AND ( " + completionTime + " > (SYSDATE - 7) ) ";
    }
    else if ("oneMonth".equals(timeClauseBuffer))
    {
        timeClause = "AND ( " + completionTime + " > (SYSDATE - 30) ) ";
    }
    return timeClause;
  }

  /**
   * Returns an IN list of the selected file types, or an empty string when all types are selected
   * or none is added; bAdded decides whether a comma is needed. Example: with datafile and control
   * file selected, the result is AND NVL(FILE_TYPE, 'NULL') IN ('DATAFILE', 'CONTROLFILE')
   * followed by a space.
   */
  protected String getContentClause()
  {
    MntBean obj = (MntBean) this.obj;
    String fileTypeClauseBuffer = "";
    boolean bAdded = false;
    if (!obj.areAllContentSelected())
    {
      fileTypeClauseBuffer += "AND NVL(FILE_TYPE, 'NULL') IN (";
      if (obj.isDatafileSelected())
      {
        fileTypeClauseBuffer += "'DATAFILE'";
        bAdded = true;
      }
      if (obj.isRedoLogSelected())
      {
        if (bAdded)
          fileTypeClauseBuffer += ", 'ARCHIVED LOG'";
        else
        {
          fileTypeClauseBuffer += "'ARCHIVED LOG'";
          bAdded = true;
        }
      }
      if (obj.isControlFileSelected())
      {
          if (bAdded)
            fileTypeClauseBuffer += ", 'CONTROLFILE'";
          else
          {
            fileTypeClauseBuffer += "'CONTROLFILE'";
            bAdded = true;
          }
      }
      // SPFILE enters the list only for backup sets.
      if(obj.isBackupTypeSelected() && obj.isSpfileSelected())
      {
          if (bAdded)
            fileTypeClauseBuffer += ", 'SPFILE'";
          else
          {
            fileTypeClauseBuffer += "'SPFILE'";
            bAdded = true;
          }
      }
      if (bAdded)
        return fileTypeClauseBuffer + ") ";
      else
        return "";
    }
    else
    {
      return "";
    }
  }

  protected String getBackupTimeClause()
  {
    return getTimeClause("BS_COMPLETION_TIME");
  }

  protected String getBackupSQL()
  {
    String statusClause = getStatusClause();
    String contentClause = getContentClause();
    // The clauses are appended in the order status, content, time, each starting with AND, after
    // the BACKUP_TYPE test in the template.
    String backupClause = statusClause + contentClause;
    backupClause += getBackupTimeClause();
    String view = getViewName();
    // An empty content clause selects the simpler template; otherwise the nested template returns
    // whole backup sets. The clause string goes in as an argument, so its single quotes are kept
    // as they are.
    if( "".equals(contentClause))
      return MessageFormat.format(
              backupSetSQL,
              new String[] { view, backupClause });
    else
      return MessageFormat.format(
              backupSetSQLWithContent,
              new String[] { view, backupClause });
  }

/**
      backup view to use:
      RC_BACKUP_FILES    when reading through the RMAN catalog,
      V$BACKUP_FILES     otherwise.
*/
  protected String getViewName()
  {
    MntBean obj = (MntBean) this.obj;

    String view = null;
    if(getUseRCView())
    {
      view = RC_BACKUP_FILES;
    }
    else
    {
      view = V_BACKUP_FILES;
    }

    return view;
  }


  public boolean getUseRCView()
  {
    // The bean's choice is read once and cached; a later change in the bean takes effect only
    // through setUseRCView.
    if(useRCView == null)
    {
      MntBean obj = (MntBean) this.obj;
      useRCView = new Boolean(obj.getUseRC());
    }
    return useRCView.booleanValue();
  }

  public void setUseRCView(boolean b)
  {
    this.useRCView = new Boolean(b);
  }



  protected String getCopyTimeClause()
  {
    return getTimeClause("COMPLETION_TIME");
  }

  /**
   * Builds the clauses the same way as getBackupSQL, but on COMPLETION_TIME and always with the
   * flat copy template.
   */
  protected String getCopySql()
  {
    String statusClause = getStatusClause();
    String contentClause = getContentClause();
    String copyClause = statusClause + contentClause;
    copyClause += getCopyTimeClause();
    String view = getViewName();
    return MessageFormat.format(copySQL, new String[] { view, copyClause });
  }

  /**
   * In backup-set mode, walks the rows in BS_KEY order and starts a new group whenever a key
   * differs from the first row of the current group. A null key never matches, so each such row
   * stands alone. The last group is added after the loop. Example: keys 5, 5, 7 give one wrapper
   * built from the two key-5 rows and one from the key-7 row.
   */
  protected Vector constructRowWrappers(List tableRows)
  {
    Vector vTableRows = new Vector();
    String[] currentRecord = null;
    String[] tableRow = null;

    // Null or empty input returns an empty Vector, so the first-row read below never runs on an
    // empty list.
    if(tableRows == null || tableRows.size() == 0)
      return vTableRows;

    MntBean obj = (MntBean) (this.obj);

    if(obj.isBackupTypeSelected())
    {
      Vector recordsForABackupSet = new Vector();

      String[] firstRecord = (String[]) tableRows.get(0);
      recordsForABackupSet.addElement(firstRecord);
      currentRecord = firstRecord;

      int cnt = 1;
      while(cnt < tableRows.size())  // for each row
      {
        String[] record = (String[]) tableRows.get(cnt);
        if(record[0] != null && record[0].equals(currentRecord[0]))
        {
          recordsForABackupSet.addElement(record);
        }
        else
        {
            vTableRows.addElement( new BackupSetRowWrapper (recordsForABackupSet, obj.getMntBundle(), getDateFormat()));
            recordsForABackupSet.clear();
            recordsForABackupSet.addElement(record);
            currentRecord = record;
        }
        cnt++;
      } // end loop
      vTableRows.addElement( new BackupSetRowWrapper (recordsForABackupSet, obj.getMntBundle(), getDateFormat()));
    }
    else
    {
      int cnt = 0;
      while(cnt < tableRows.size())
      {
        currentRecord = (String[]) tableRows.get(cnt);
        vTableRows.addElement( new CopyRowWrapper(currentRecord, obj.getMntBundle(), getDateFormat()));
        cnt++;
      }
    }

    return vTableRows;
  }


// -------------------------------------------------------------------------
// Backup set detail methods
// -------------------------------------------------------------------------
  public SimpleTableUIDataSource getBSContentDS(int rowIndex)
  {
    // For a backup set, lists every record of the set at rowIndex; for a copy, wraps its single
    // df_rec, so one content data source type serves both modes.
    RmanBSContentDS rmanBSContentDS;
    MntBean obj = (MntBean) this.obj;

    if(obj.isBackupTypeSelected()) {
      BackupSetRow row = ((BackupSetRowWrapper) rowWrappers.get(rowIndex)).getRow();
      Vector bs_records = row.bs_records;
      rmanBSContentDS = new RmanBSContentDS(bs_records, obj.getMntBundle(), getDateFormat());
    } else {
      CopyRow row = ((CopyRowWrapper) rowWrappers.get(rowIndex)).getRow();
      Vector bs_records = new Vector();
      bs_records.addElement(row.df_rec);
      rmanBSContentDS = new RmanBSContentDS(bs_records, obj.getMntBundle(), getDateFormat());
    }

    return rmanBSContentDS;
  }

  public SimpleTableUIDataSource getBSPieceDS(int rowIndex)
  {
    // Valid only in backup-set mode, where rowIndex points at a BackupSetRowWrapper; otherwise the
    // cast fails.
    BackupSetRow row = ((BackupSetRowWrapper) rowWrappers.get(rowIndex)).getRow();
    Vector bs_pieces = row.bs_pieces;
    return new RmanBSPieceDS(bs_pieces,
                             ((MntBean)obj).getMntBundle(),
                             getDateFormat());
  }

  public SimpleTableUIDataSource getBSDetailsDS()
  {
    // Delegates to the bean, since this object holds no detail data.
    return ((MntBean) obj).getBSDetailsDS();
  }


}
