/*
 * Loads the stored settings of one queue, identified by its name and schema, from sys.dba_queues
 * into a QueueAttributes object. The query decodes type and flag strings into integers, and the
 * single matching row is copied field by field through the attribute setters. When no row matches,
 * the attributes stay as they were.
 */
package oracle.sysman.emo.dist.streams;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class QueueInitializer extends EMObjectInitializer
{
  private static final Category s_log =
    Category.getInstance("emo.streams");

  /**
   * Constructor
   * 
   */
  public QueueInitializer(Locale locale)
  {
      setLocale(locale);
  }
  
  
  /**
   * Initialize an <code>Attributes</code> object.
   *
   * @param attributes    The attributes object to be populated.
   * @param connection    The connection to use to retrieve the data.
   */
  public void initialize(Attributes attributes,
                         EMConnection connection)
    throws AdminObjectException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("QueueInitializer.initialize IN");
    
    // The cast requires callers to pass a QueueAttributes; any other Attributes type throws
    // ClassCastException.
    QueueAttributes queueAttr = (QueueAttributes)attributes;

    PreparedStatement pstmt = null;
    ResultSet rs = null;

    try
    {

        // The DECODEs give queue type 0 for NORMAL_QUEUE, 1 for NON_PERSISTENT_QUEUE and 2
        // otherwise, and give 1 or 0 for the enable flags. The eight select-list positions are
        // read back by index below.
        pstmt = connection.prepareStatement(
             "select queue_table, " +
             "DECODE(TRIM(queue_type), 'NORMAL_QUEUE', 0," +
                                    " 'NON_PERSISTENT_QUEUE', 1," +
                                    " 2),"  +
             "max_retries, "  +
             "retry_delay, " +
             "DECODE(TRIM(enqueue_enabled), 'YES', 1, 0)," +
             "DECODE(TRIM(dequeue_enabled), 'YES', 1, 0), " +
             "retention, "  +
             "user_comment "  +
             "from sys.dba_queues " +
             "where name = ? AND owner = ? ");


        pstmt.setString
            (1, BeanUtils.prepForSQL(queueAttr.getName()));
        pstmt.setString
            (2, BeanUtils.prepForSQL(queueAttr.getSchemaName()));


      rs = pstmt.executeQuery();

      if (rs.next())
      {

        queueAttr.setQueueTableName
            (BeanUtils.prepForDisplay(rs.getString(1)));

        queueAttr.setQueueType(rs.getInt(2));

        queueAttr.setMaxRetries(rs.getInt(3));

        queueAttr.setRetryDelay(rs.getInt(4));

        // The enable flags are only ever cleared here, never set true, so a queue reported enabled
        // keeps whatever value the attributes object already held.
        if (rs.getInt(5) == 0)
          queueAttr.setEnqueueEnabled(false);

        if (rs.getInt(6) == 0)
          queueAttr.setDequeueEnabled(false);

        queueAttr.setRetentionTime(rs.getInt(7));
        
        queueAttr.setDescription(rs.getString(8) );

      }
    }
    catch (SQLException sqle)
    {
      // SQL failures are rethrown as AdminObjectException carrying the driver message, and the
      // finally block still closes the statement and result set.
      throw new AdminObjectException(
                "Failed initialize Queue " +
                sqle.getMessage());
    }
    finally
    {
        JDBCUtil.close(pstmt, rs);
    }
    
    if (s_log.isDebugEnabled())
      s_log.debug("QueueInitializer.initialize  OUT");
  }

}
