/*
 * Holds the statistics of one table or index partition or subpartition for display. initialize
 * picks one of four dictionary queries by table or index and by partition or subpartition, then
 * binds the schema, object and partition name. From the first row it stores five columns in an
 * array whose meaning depends on the object kind, plus the sample size and last analysis time. The
 * getters read that array by position and return null for values that belong to the other object
 * kind.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The optimizer statistics of one table or index partition or subpartition, read from the
 * dictionary when first shown.
 */
public class PartitionStats
{
  private static Category s_log = Category.getInstance("oracle.sysman.emo.adm.schema.partitions");

  private static final String TAB_PART_SQL =
    "SELECT num_rows, blocks, empty_blocks, avg_space, avg_row_len, sample_size, last_analyzed " +
    "FROM dba_tab_partitions WHERE table_owner = ? AND table_name = ? AND partition_name = ?";
  private static final String TAB_SUBPART_SQL =
    "SELECT num_rows, blocks, empty_blocks, avg_space, avg_row_len, sample_size, last_analyzed " +
    "FROM dba_tab_subpartitions WHERE table_owner = ? AND table_name = ? AND subpartition_name = ?";
  private static final String IND_PART_SQL =
    "SELECT num_rows, leaf_blocks, distinct_keys, blevel, clustering_factor, sample_size, last_analyzed " +
    "FROM dba_ind_partitions WHERE index_owner = ? AND index_name = ? AND partition_name = ?";
  private static final String IND_SUBPART_SQL =
    "SELECT num_rows, leaf_blocks, distinct_keys, blevel, clustering_factor, sample_size, last_analyzed " +
    "FROM dba_ind_subpartitions WHERE index_owner = ? AND index_name = ? AND subpartition_name = ?";

  private boolean m_initialized = false;
  private boolean m_isTable = true;
  private boolean m_isSub = false;
  private String m_partitionName = null;
  /**
   * This default is kept when initialize receives a null locale.
   */
  private Locale m_locale = Locale.getDefault();

  // table: rows, blocks, empty blocks, avg space, avg row length
  // index: rows, leaf blocks, distinct keys, blevel, clustering factor
  private String[] m_values = new String[5];
  private String m_sampleSize = null;
  private Timestamp m_lastAnalyzed = null;

  public PartitionStats()
  {
  }

  /**
   * Reads the statistics of the named partition (or subpartition) of the table or index.
   */
  public void initialize(EMConnection conn, String schema, String objectName, String partitionName,
                         boolean isTable, boolean isSub, Locale locale)
    throws AdminObjectException
  {
    m_isTable = isTable;
    m_isSub = isSub;
    m_partitionName = partitionName;
    if (locale != null)
      m_locale = locale;

    // All four queries return the same seven column positions, so the reading code below serves
    // each of them.
    String sql = isTable ? (isSub ? TAB_SUBPART_SQL : TAB_PART_SQL)
                         : (isSub ? IND_SUBPART_SQL : IND_PART_SQL);
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = conn.prepareStatement(sql);
      ps.setString(1, schema);
      ps.setString(2, objectName);
      ps.setString(3, partitionName);
      rs = ps.executeQuery();
      // With no matching row, the values keep what they held before (null on a fresh object), yet
      // the statistics still count as initialized.
      if (rs.next())
      {
        // Slots 0 to 4 take columns 1 to 5. Slots 2 to 4 mean different things for tables and
        // indexes, so the getters below check m_isTable.
        for (int i = 0; i < m_values.length; i++)
          m_values[i] = rs.getString(i + 1);
        m_sampleSize = rs.getString(6);
        m_lastAnalyzed = rs.getTimestamp(7);
      }
      // Set whenever the query ran without error, whether or not a row was found.
      m_initialized = true;
    }
    catch (SQLException e)
    {
      // The failure is logged with the object and partition, then rethrown carrying only the SQL
      // message.
      s_log.error("partition statistics of " + schema + "." + objectName + " " + partitionName, e);
      throw new AdminObjectException(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }

  public boolean isStatsInitialized()
  {
    return m_initialized;
  }

  public boolean getIsTable()
  {
    return m_isTable;
  }

  public boolean getIsSubpartition()
  {
    return m_isSub;
  }

  public String getPartitionName()
  {
    return m_partitionName;
  }

  public String getNumRows()
  {
    return m_values[0];
  }

  /** Blocks of a table partition, leaf blocks of an index partition. */
  public String getBlocks()
  {
    return m_values[1];
  }

  public String getEmptyBlocks()
  {
    // Slot 2 holds distinct keys for an index, so an index gets null here rather than that value.
    return m_isTable ? m_values[2] : null;
  }

  public String getAvgSpace()
  {
    return m_isTable ? m_values[3] : null;
  }

  public String getAvgRowLen()
  {
    return m_isTable ? m_values[4] : null;
  }

  public String getDistinctKeys()
  {
    return m_isTable ? null : m_values[2];
  }

  public String getBlevel()
  {
    return m_isTable ? null : m_values[3];
  }

  public String getClusteringFactor()
  {
    return m_isTable ? null : m_values[4];
  }

  public String getSampleSize()
  {
    return m_sampleSize;
  }

  /** The time of the last analysis in the user's locale, or null if never analyzed. */
  public String getLastAnalyzed()
  {
    if (m_lastAnalyzed == null)
      return null;
    // A new formatter is made on each call, with medium date and medium time, in the locale given
    // to initialize.
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, m_locale).format(m_lastAnalyzed);
  }
}
