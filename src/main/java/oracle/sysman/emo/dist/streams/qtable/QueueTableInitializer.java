/*
 * Loads one queue table's stored settings from the database dictionary views into a
 * QueueTableAttributes object. initialize runs one query keyed by schema and queue table name,
 * copies the decoded columns onto the attributes and turns the sort-order text into one of the
 * sort-option constants, using -1 for combinations it does not match. A SQLException becomes an
 * AdminObjectException, and the statement and result set are handed to JDBCUtil.close in a finally
 * block.
 */
package oracle.sysman.emo.dist.streams.qtable;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class initializes the values of Queue Table objects. Called
 * by the admin object's initialize() method.
 */
public class QueueTableInitializer  extends EMObjectInitializer
{

  private static final Category s_log = Category.getInstance("emo.streams");

  /**
   * This constructor takes locale parameter
   */
  public QueueTableInitializer(Locale locale)
  {
     this.setLocale(locale);
  }

  /**
   * Initialize the queue table object
   * @param attributes The attributes object to initialize with database values
   * @param  conn  A active jdbc connection to the database
   */
  public void initialize(Attributes attributes, EMConnection conn)
    throws AdminObjectException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("QueueTableInitializer.initialize IN");
    }

    // The caller must pass a QueueTableAttributes whose schema name and queue table name are
    // already set, because both feed the query's bind parameters.
    QueueTableAttributes queueTableAttributes = (QueueTableAttributes)attributes;
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    // The DECODEs normalise values in SQL: compatibility becomes "8.0", "8.1" or otherwise "10.0",
    // and payload type becomes RAW 0, OBJECT 1 or otherwise 2, matching the QueueTableAttributes
    // constants. The (+) outer joins keep the queue-table row when DBA_TABLES has no match, so the
    // tablespace is then null.
    try
    {
     /*
      * Fetch the Queue Table attributes such as compatibility
      */
      pstmt = conn.prepareStatement("SELECT " +
                    "T.TABLESPACE_NAME, " +
                    "DECODE(SUBSTR(Q.COMPATIBLE,1,3), '8.0', '8.0', '8.1', '8.1', '10.0'), " +
                     "DECODE(Q.TYPE, 'RAW', 0, 'OBJECT', 1, 2), " +
                    "Q.OBJECT_TYPE, " +
                    "DECODE(Q.RECIPIENTS, 'MULTIPLE',1,0), " +
                    "DECODE(Q.MESSAGE_GROUPING ,'TRANSACTIONAL',1,0)," +
                    "TRIM(Q.SORT_ORDER)," +
                    "Q.USER_COMMENT, " +
                    "Q.PRIMARY_INSTANCE, " +
                    "Q.SECONDARY_INSTANCE " +
                    "FROM SYS.DBA_QUEUE_TABLES Q, SYS.DBA_TABLES T " +
                    "WHERE Q.OWNER = ? " +
                    "AND Q.QUEUE_TABLE = ? " +
                    " AND Q.OWNER = T.OWNER(+) " +
                    "AND Q.QUEUE_TABLE = T.TABLE_NAME(+)");

      pstmt.setString(1, queueTableAttributes.getSchemaName());
      pstmt.setString(2, queueTableAttributes.getQTableName());


      rs = pstmt.executeQuery();
      // Only the first matching row is read.
      if (rs.next())
      {
        queueTableAttributes.setTablespace(rs.getString (1));
        queueTableAttributes.setCompatible(rs.getString (2));
        queueTableAttributes.setPayloadType(rs.getInt(3));
        queueTableAttributes.setPayloadObjectType(rs.getString(4));
        // MULTIPLE recipients decodes to 1 and enables subscribers; any other value, including
        // null, gives 0.
        if (rs.getInt(5) == 1)
          queueTableAttributes.setAllowSubs(true);
        else
          queueTableAttributes.setAllowSubs(false);

        // TRANSACTIONAL grouping decodes to 1 and enables message grouping; any other value gives
        // 0.
        if (rs.getInt(6) == 1)
          queueTableAttributes.setMessageGroup(true);
        else
          queueTableAttributes.setMessageGroup(false);

        // A null or blank sort order leaves the sort option as it was, ENQ_TIME by default.
        // Otherwise it is a comma list, e.g. "PRIORITY, ENQUEUE_TIME" splits into PRIORITY and
        // ENQUEUE_TIME, which maps to PRIO_ENQ_TIME (3).
        String sortOption = rs.getString(7);
        if ((sortOption != null) && !sortOption.trim().equals(""))
        {
          String firstToken = null, secondToken = null;

          // Only the first two tokens are read; any further tokens are ignored.
          StringTokenizer strTokenizer = new StringTokenizer(sortOption, ",");
          if (strTokenizer.hasMoreTokens())
            firstToken = strTokenizer.nextToken().trim();
          if (strTokenizer.hasMoreTokens())
            secondToken = strTokenizer.nextToken().trim();

          if (firstToken != null)
          {
            // ENQUEUE_TIME alone gives ENQ_TIME (0), and followed by PRIORITY gives ENQ_PRIO_TIME
            // (5); any other second token sets -1, which matches no constant.
            if (firstToken.equalsIgnoreCase("ENQUEUE_TIME"))
            {
              if (secondToken != null)
              {
                if (secondToken.equalsIgnoreCase("PRIORITY"))
                  queueTableAttributes.setSortOption(QueueTableAttributes.ENQ_PRIO_TIME);
                else
                  queueTableAttributes.setSortOption(-1);
              }
              else
                queueTableAttributes.setSortOption(QueueTableAttributes.ENQ_TIME);
            }
            else if (firstToken.equalsIgnoreCase("PRIORITY"))
            {
              // PRIORITY alone gives PRIORITY (1); a second token of ENQUEUE_TIME gives 3,
              // COMMIT_TIME gives 4, and anything else gives -1.
              if (secondToken != null)
              {
                if (secondToken.equalsIgnoreCase("ENQUEUE_TIME"))
                  queueTableAttributes.setSortOption(QueueTableAttributes.PRIO_ENQ_TIME);
                else if (secondToken.equalsIgnoreCase("COMMIT_TIME"))
                  queueTableAttributes.setSortOption(QueueTableAttributes.PRIO_COMMIT_TIME);
                else
                  queueTableAttributes.setSortOption(-1);
              }
              else
                queueTableAttributes.setSortOption(QueueTableAttributes.PRIORITY);
            }
            else if (firstToken.equalsIgnoreCase("COMMIT_TIME"))
            {
              // COMMIT_TIME is mapped only when it stands alone; any second token gives -1.
              if (secondToken != null)
                queueTableAttributes.setSortOption(-1);
              else
                queueTableAttributes.setSortOption(QueueTableAttributes.COMMIT_TIME);
            }
            else
              queueTableAttributes.setSortOption(-1);
          }
        }
      }

      queueTableAttributes.setDescription(rs.getString(8));
    }
    catch (SQLException e)
    {
      // The driver message is appended with no separator after the fixed text.
      throw new AdminObjectException("Failed to initialize Queue Table" + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("QueueTableInitializer.initialize  OUT");
    }
 }
}
