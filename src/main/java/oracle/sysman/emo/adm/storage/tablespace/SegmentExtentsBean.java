package oracle.sysman.emo.adm.storage.tablespace;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.rsc.stor.TablespaceMsg;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 ** A data source bean (i.e. table model) that implements the data model for
 ** the extents of a particular segment.
 */
public class SegmentExtentsBean extends UIXDataSource 
{
  /**
   ** Column and column type definition.
   */
  private static final int S_EXTENT_ID_COL_IDX  = 0;    ///< Index for Extent ID column
  private static final int S_BLOCK_ID_COL_IDX   = 1;    ///< Index for Block ID column
  private static final int S_SIZE_COL_IDX       = 2;    ///< Index for Extent Size column
  private static final int S_DATAFILE_COL_IDX   = 3;    ///< Index for Datafile column
  private static final int S_NUM_COLS           = 4;    ///< Number of columns

  /**
   * Passed to the superclass constructor as the column types, one entry per column, in the order
   * of the S_*_COL_IDX indexes.
   */
  private static int[] m_colTypes               = { 5,  ///< Extent ID column
                                                    5,  ///< Block ID column
                                                    5,  ///< Extent Size column
                                                    0 };///< Datafile column

  /**
   * Upper bound on rows pulled per round trip when loading extents.
   */
  private static final int S_FETCH_SIZE         = 1000; ///< JDBC fetch size for query

  private String m_urlPrefix        = null;   ///< URL prefix
  private String m_header           = null;   ///< COREC page title
  private String m_destination      = null;   ///< Page destination (this corec or it's parent)

  ResourceBundle m_rb               = null;   ///< Resource bundle for NLS text
  // NLS text loaded in init()

  private String m_blockId          = null;   ///< NLS text
  private String m_extentId         = null;   ///< NLS text
  private String m_sizeBlocks       = null;   ///< NLS text
  private String m_datafile         = null;   ///< NLS text

  private String m_sqlErr           = null;   ///< NLS text for SQL error

  private boolean m_bLoadDatafilesDone = false; ///< Set to true if datafiles loaded from database
  private HashMap m_datafileHash       = null;  ///< HashMap storing list of datafiles

  /**
   ** Constructor. Creates table model object and sets up column types.
   */
  public SegmentExtentsBean()
  {
    // The static m_colTypes array must be in place before the superclass is built, so its length
    // has to stay equal to S_NUM_COLS.
    super(m_colTypes);
    // Set page size
    setBlockSize(25);
  }

  /**
   ** Returns the COREC page header.
   **
   ** @return Page header.
   */
  public String getHeader()
  {
    // Returns an empty string rather than null when init() has not run yet.
    return (m_header == null ? "" : m_header);
  } // getHeader()

  /**
   ** Initializes the bean with the URL prefix and loads the extent list.
   **
   ** @param connection     An EMConnection.
   ** @param locale         The current user's locale.
   ** @param urlPrefix      URL prefix for COREC destinations.
   ** @param tablespaceName Tablespace name.
   ** @param dictMgd        True if tablespace is DMT.
   ** @param rowCount       Number of extents for this segment.
   ** @param segName        Segment name.
   ** @param segNum         Segment number.
   ** @param fileNum        Start file number containing segment.
   ** @param errors         Errors stored in this Hashtable in action class.
   */
  public void init(EMConnection connection, Locale locale, String urlPrefix, 
      String tablespaceName, boolean dictMgd, long rowCount, String segName, 
      int segNum, int fileNum, Hashtable errors)
  {
    // With no prefix the destination is the bare path; otherwise the prefix is put in front of it
    // unchanged.
    m_destination = 
      urlPrefix == null ?
        "/console/database/storage/tablespace" :
        urlPrefix + "/console/database/storage/tablespace";

    setLocale(locale);

    // Initialize resource bundle for NLS text
    Object[] value = { segName };
    // The bundle must be loaded before the title and error messages below are formatted, because
    // they read from it.
    m_rb = ResourceBundle.getBundle(TablespaceMsg.class.getName(), locale);
    // The segment name fills the first placeholder of both the title and the SQL error message.
    m_header = new MessageFormat(m_rb.getString("SEGMENT_EXTENTS_TITLE")).format(value);
    m_sqlErr = new MessageFormat(m_rb.getString("ERR_SHOW_SEGMENT_EXTENTS")).format(value);

    // Column NLS text
    m_blockId = m_rb.getString("BLOCK_ID");
    m_extentId = m_rb.getString("EXTENT_ID");
    m_sizeBlocks = m_rb.getString("SIZE_BLOCKS");
    m_datafile = m_rb.getString("DATAFILE");

    // Initialize extent list. 
    initSegmentExtents(connection, tablespaceName, dictMgd, rowCount, segNum, 
        fileNum, errors);

    // Runs only after the rows are loaded, so paging restarts at the first row of the new data.
    setStartIndex(1);
    // Every column gets the same sorting status first; the extent ID column is then marked on its
    // own.
    for (int i = 0; i < S_NUM_COLS; i++)
    {
      setColumnSortingStatus(i, 1);
    }
    setColumnSortingStatus(S_EXTENT_ID_COL_IDX, 2);
    setShowAll(false);       
  } // init()


  /**
   ** Initializes the segment extents. If there is an SQL exception getting the
   ** information from the database, an error message is added to the specified errors
   ** Hashtable.
   **
   ** @param  connection      EMConnection.
   ** @param  tablespaceName  Tablespace name.
   ** @param  dictMgd         Set to true if tablespace is DMT.
   ** @param  rowCount        Number of extents row count.
   ** @param  fileNum         File number.
   ** @param  segNum          Segment number.
   ** @param  errors          hashtable where to put any exceptions
   */
  private void initSegmentExtents(EMConnection connection, String tablespaceName,
      boolean dictMgd, long rowCount, int fileNum, int segNum, Hashtable errors)
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;
    // Stays -1 if no tablespace has this name; the extent query then simply returns no rows.
    int tsn = -1;

    try
    {
      // Get tablespace number.
      stmt = connection.prepareStatement(
        "SELECT ts# FROM sys.ts$ WHERE NAME = ?");
      stmt.setString(1, tablespaceName);
      rs = stmt.executeQuery();
      if (rs.next())
      {
        tsn = rs.getInt(1);
      }
      // Closed here so the same variables can hold the extent query's statement and result set.
      JDBCUtil.close(stmt, rs);

      // Datafiles are loaded once per bean; later calls reuse the cached map.
      if (m_bLoadDatafilesDone == false)
      {
        loadDatafiles(connection, errors, tablespaceName);

        // If exception retrieving datafiles from database, stop processing.
        if (errors.size() > 0)
        {
          // Any entry in the errors table stops the work here, including entries that were there
          // before this call. The flag stays false, so a later call tries the load again.
          return;
        }

        m_bLoadDatafilesDone = true;
      }

      // Starts at -1 so that the first ++cnt writes row 0.
      int cnt = -1;
      if (dictMgd)
      {
        // For dictionary managed tablespaces rank by file ID, then extent ID.
        stmt = connection.prepareStatement("SELECT EXT#, BLOCK#, LENGTH, " +
            "FILE# FROM SYS.UET$ WHERE TS# = ? AND SEGBLOCK# = ? ORDER BY 4,1");
      }
      else
      {
        // For locally managed tablespaces rank by file #.
        stmt = connection.prepareStatement("SELECT EXTENT_ID, BLOCK, LENGTH, " +
            "FILEID FROM SYS.DBA_LMT_USED_EXTENTS DL WHERE TABLESPACE_ID = ? AND " +
            "SEGMENT_BLOCK = ? ORDER BY 4,1");
      }

      // Do partial fetches if # or extents greater than S_FETCH_SIZE.
      if (rowCount > S_FETCH_SIZE)
      {
        // Example: with 5000 extents the rows arrive in batches of 1000.
        stmt.setFetchSize(S_FETCH_SIZE);
      }
      else
      {
        // cast OK since # rows <= S_FETCH_SIZE
        stmt.setFetchSize((int) rowCount);
      }

      // These bind values are used by both query texts, because each one keeps the tablespace
      // number first and the segment block second.
      stmt.setInt(1, tsn);
      stmt.setInt(2, segNum);
      rs = stmt.executeQuery();

      // delete all rows
      removeAllRows();
      // The old rows are cleared before the new result set is read, so a call that fails partway
      // leaves only the rows read so far.
      setRowCountInteger(0);

      // add all of the new extents
      while (rs.next())
      {
        // A row is added before its cells are set; setDataAt writes to the row just added.
        addRows(1);
        setDataAt(++cnt, S_EXTENT_ID_COL_IDX, new Long(rs.getLong(1)));
        setDataAt(cnt, S_BLOCK_ID_COL_IDX, new Long(rs.getLong(2)));
        setDataAt(cnt, S_SIZE_COL_IDX, new Long(rs.getLong(3)));

        // Look up the datafile path by datafile ID.
        setDataAt(cnt, S_DATAFILE_COL_IDX, 
            (String)m_datafileHash.get(rs.getString(4)));
      }

    }
    catch(SQLException s)
    {
      // The error is stored under "mainText", the key the progress beans read back.
      errors.put("mainText", m_sqlErr + s.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  } // initSegmentExtents()


  /**
   ** Loads datafiles for a given tablespace from the database.
   **
   ** @param  connection      EMConnection.
   ** @param  errors          Errors stored in this Hashtable in action class.
   ** @param  tablespaceName  Tablespace name.
   */
  private void loadDatafiles(EMConnection connection, Hashtable errors, 
      String tablespaceName)
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;

    // A new map replaces any earlier one, so a reload never keeps stale file names.
    m_datafileHash = new HashMap(10);

    try
    {
      stmt = connection.prepareStatement(
        "SELECT /*+ all_rows use_concat */ file_id, " +
        "file_name,blocks FROM sys.dba_data_files " +
        "WHERE tablespace_name = ? ORDER BY 1");
      stmt.setString(1, tablespaceName);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        // Maps the file ID, as text, to the file name; the block count is fetched but not stored.
        m_datafileHash.put(rs.getString(1), rs.getString(2));
      }
    }
    catch(SQLException s)
    {
      // The caller checks the size of this table to decide whether to go on.
      errors.put("mainText", m_sqlErr + s.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  } // loadDatafiles()


  /**
   ** Handles table model queries for selectValue.
   **
   ** @param context  RenderingContext.
   ** @param key      Column name.
   **
   ** @return Value at specified index and column name.
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    Object value = null;
    
    // The superclass gets the key first; the keys below are tried only when it returns null.
    value = super.selectValue(context, key);
    
    if (value == null)
    {
      if (key.equals(ShowSegmentsConstants.S_EXTENT_ID_COL))
      {
        value = getDataAt(m_rowIndex, S_EXTENT_ID_COL_IDX);
      }
      else if (key.equals(ShowSegmentsConstants.S_BLOCK_ID_COL))
      {
        value = getDataAt(m_rowIndex, S_BLOCK_ID_COL_IDX);
      }
      else if (key.equals(ShowSegmentsConstants.S_EXTSIZE_COL))
      {
        // Size is returned formatted, while the other data columns return the raw cell value.
        value = getFormatDataAt(m_rowIndex, S_SIZE_COL_IDX);
      }
      else if (key.equals(ShowSegmentsConstants.S_DATAFILE_COL))
      {
        value = getDataAt(m_rowIndex, S_DATAFILE_COL_IDX);
      }
      else if (key.equals(ShowSegmentsConstants.S_SORT_EXTENT_ID_COL))
      {
        value = getColumnSortingStatusString(S_EXTENT_ID_COL_IDX);
      }
      else if (key.equals(ShowSegmentsConstants.S_SORT_BLOCK_ID_COL))
      {
        value = getColumnSortingStatusString(S_BLOCK_ID_COL_IDX);
      }
      else if (key.equals(ShowSegmentsConstants.S_SORT_EXTSIZE_COL))
      {
        value = getColumnSortingStatusString(S_SIZE_COL_IDX);
      }
      else if (key.equals(ShowSegmentsConstants.S_SORT_DATAFILE_COL))
      {
        value = getColumnSortingStatusString(S_DATAFILE_COL_IDX);
      }
      else if (key.equals(ShowSegmentsConstants.S_PAGE_HEADER))
      {
        value = m_header;
      }
      else if (key.equals(ShowSegmentsConstants.S_PAGE_DESTINATION))
      {
        value = m_destination;
      }
    }
    
    return value;
  } // selectValue()
  
  
  /**
   ** Sets appropriate values for columns to be sorted.
   **
   ** @param column     Column name.
   ** @param ascending  True if sort order is ascending.
   */
  public void sort(int column, boolean ascending) 
  {
    super.sort(column, ascending);
    // After a sort the view goes back to the first page.
    setStartIndex(1);  
    
  } // sort()
} // class SegmentExtentsBean
