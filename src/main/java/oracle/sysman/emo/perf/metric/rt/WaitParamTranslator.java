/*
 * Fills the p1, p2 and p3 columns of a wait-event ValueRow, turning raw wait parameters into
 * readable names where it can. translateParams picks a handler by the event's wait class, and each
 * handler writes all three parameters: either raw (isPnTrans "false") or translated (isPnTrans
 * "true" plus a pnType tag). Handlers that query the database write the raw value back when the
 * lookup yields nothing or throws. One translator exists per EMConnection and stays in a static
 * map until that connection closes. It caches data file names, temp file names, the db_files value
 * and latch names read through that connection.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.util.jdbc.ConnectionEvent;
import oracle.sysman.util.jdbc.ConnectionListener;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class WaitParamTranslator implements ConnectionListener
{
  /**
   * Returns the translator for this connection and makes it on first use. It also registers it as
   * a listener so the map entry goes away when the connection closes. The lookup and insert are
   * under the s_translators lock that connectionClosing takes.
   */
  public static WaitParamTranslator getWaitParamTranslator(EMConnection connection)
  {
    synchronized (s_translators)
    {
      WaitParamTranslator translator = (WaitParamTranslator) s_translators.get(connection);

      if (translator == null)
      {
        translator = new WaitParamTranslator();
        s_translators.put(connection, translator);
        connection.addConnectionListener(translator);
      }

      return translator;
    }
  }


  public void connectionOpened(ConnectionEvent event)
  {

  }


  /**
   * After removal, the next getWaitParamTranslator call for the same connection makes a fresh
   * translator with empty caches.
   */
  public void connectionClosing(ConnectionEvent event)
  {
    synchronized (s_translators)
    {
      s_translators.remove(event.getConnection());
    }
  }


  /**
   * Dispatches on the wait class that WaitsList reports for the row's waitEvent; any class other
   * than the four named here, including null, gets all three params written raw. Exceptions from
   * the database lookups reach the caller only after the handler has already written the row.
   */
  public void translateParams(EMConnection connection, ValueRow row, BigInteger p1, BigInteger p2, BigInteger p3) throws Exception
  {
    String waitEvent = row.getValue("waitEvent");
    String waitClass = WaitsList.getWaitClass(waitEvent, connection);

    if ("Application".equals(waitClass))
    {
      processApplicationEvent(connection, row, p1, p2, p3);
    }
    else if ("User I/O".equals(waitClass))
    {
      processUserIOEvent(connection, row, p1, p2, p3);
    }
    else if ("Concurrency".equals(waitClass))
    {
      processConcurrencyEvent(connection, row, p1, p2, p3);
    }
    else if ("Configuration".equals(waitClass))
    {
      processConfigurationEvent(connection, row, p1, p2, p3);
    }
    else
    {
      setRawParams(row, p1, p2, p3);
    }
  }


  private void setRawParams(ValueRow row, BigInteger p1, BigInteger p2, BigInteger p3)
  {
    setRawParam(row, p1, 1);
    setRawParam(row, p2, 2);
    setRawParam(row, p3, 3);
  }


  /**
   * Writes the decimal string of p and marks it untranslated; the pNType key is left as it was. A
   * pNum outside 1..3 writes nothing, and a null p throws NullPointerException.
   */
  private void setRawParam(ValueRow row, BigInteger p, int pNum)
  {
    switch (pNum)
    {
      case 1:
      {
        row.setValue(P1, p.toString());
        row.setValue(IS_P1_TRANS, TRANS_FALSE);
        break;
      }

      case 2:
      {
        row.setValue(P2, p.toString());
        row.setValue(IS_P2_TRANS, TRANS_FALSE);
        break;
      }

      case 3:
      {
        row.setValue(P3, p.toString());
        row.setValue(IS_P3_TRANS, TRANS_FALSE);
        break;
      }
    }
  }


  /**
   * Marks parameter pNum translated and records in type what kind of value trans is, one of the
   * type constants below; a pNum outside 1..3 is ignored.
   */
  private void setTranslatedParam(ValueRow row, String trans, String type, int pNum)
  {
    switch (pNum)
    {
      case 1:
      {
        row.setValue(P1, trans);
        row.setValue(IS_P1_TRANS, TRANS_TRUE);
        row.setValue(P1_TYPE, type);
        break;
      }

      case 2:
      {
        row.setValue(P2, trans);
        row.setValue(IS_P2_TRANS, TRANS_TRUE);
        row.setValue(P2_TYPE, type);
        break;
      }

      case 3:
      {
        row.setValue(P3, trans);
        row.setValue(IS_P3_TRANS, TRANS_TRUE);
        row.setValue(P3_TYPE, type);
        break;
      }
    }
  }


  /**
   * Blanks parameter pNum and marks it translated with type REDUNDANT; processApplicationEvent
   * uses it for p3 once p2 holds the resolved object.
   */
  private void setRedundantParam(ValueRow row, int pNum)
  {
    switch (pNum)
    {
      case 1:
      {
        row.setValue(P1, "");
        row.setValue(IS_P1_TRANS, TRANS_TRUE);
        row.setValue(P1_TYPE, REDUNDANT);
        break;
      }

      case 2:
      {
        row.setValue(P2, "");
        row.setValue(IS_P2_TRANS, TRANS_TRUE);
        row.setValue(P2_TYPE, REDUNDANT);
        break;
      }

      case 3:
      {
        row.setValue(P3, "");
        row.setValue(IS_P3_TRANS, TRANS_TRUE);
        row.setValue(P3_TYPE, REDUNDANT);
        break;
      }
    }
  }


  private void processApplicationEvent(EMConnection connection, ValueRow row, BigInteger p1, BigInteger p2, BigInteger p3) throws Exception
  {
    String event = row.getValue("waitEvent");

    // Only the generic enqueue event and these three enqueue events are translated; every other
    // Application event keeps its raw params.
    if (!"enqueue".equals(event) && !"enqueue: DML - contention".equals(event)
        && !"enqueue: Transaction - row lock contention".equals(event) && !"enqueue: User-defined - contention".equals(event))
    {
      setRawParams(row, p1, p2, p3);
    }
    else
    {
      // get lock type from p1
      char lockType[] = new char[2];
      // The first char comes from p1's bits 24 and up, the second from bits 16 to 23, each divided
      // down by one less than its bit weight. For a byte value b under 256, b times 2^24 divided
      // by 2^24 - 1 still floors to b, and the same holds with 2^16, so each char equals its byte.
      lockType[0] = (char) (p1.and(S_LOCK_AND_VAL1_BINT).divide(S_LOCK_DIV_VAL1_BINT).intValue());
      lockType[1] = (char) (p1.and(S_LOCK_AND_VAL2_BINT).divide(S_LOCK_DIV_VAL2_BINT).intValue());
      String l = new String(lockType);
      // p1 is written as translated before any query runs, so it stays a lock type even if the
      // object lookup below fails.
      setTranslatedParam(row, l, LOCK_TYPE, 1);

      // get the object
      BigDecimal oid = BigDecimal.valueOf(-1);
      String name = null;
      String owner = null;
      int type = -1;

      PreparedStatement pstmtFromOid = null;
      PreparedStatement pstmtWaitOidForSess = null;
      PreparedStatement pstmtOidForTX = null;
      ResultSet rs = null;
      ResultSet rsWaitOid = null;
      ResultSet rsOidTX = null;

      try
      {
        String sessId = row.getValue("sessId");

        // For TX, p3 is bound as the transaction sequence in the fallback query, while other lock
        // types take p2 as the object id directly. A sessId that is not an integer throws
        // NumberFormatException, and the finally block then writes p2 and p3 raw.
        if ("TX".equals(l) && sessId != null)
        {
          // look up the object the session is waiting on; if none is
          // found, look up the object id by transaction id
          pstmtWaitOidForSess = connection.prepareStatement(WaitSQLList.waitOidForSessSql);
          pstmtWaitOidForSess.setInt(1, Integer.parseInt(sessId));
          rsWaitOid = pstmtWaitOidForSess.executeQuery();
          if (rsWaitOid.next())
            oid = rsWaitOid.getBigDecimal(1);

          // Any id of -1 or below counts as not found and triggers the transaction lookup; only
          // the first row of either query is used.
          if (oid.compareTo(BigDecimal.valueOf(-1)) <= 0)
          {
            pstmtOidForTX = connection.prepareStatement(WaitSQLList.oidForTXSql);
            pstmtOidForTX.setBigDecimal(1, new BigDecimal(p3));
            rsOidTX = pstmtOidForTX.executeQuery();
            if (rsOidTX.next())
              oid = rsOidTX.getBigDecimal(1);
          }
        }
        else
          oid = new BigDecimal(p2);

        // When both TX lookups found nothing, this query still runs, with -1 as the object number.
        pstmtFromOid = connection.prepareStatement(WaitSQLList.objFromOidSql);

        pstmtFromOid.setBigDecimal(1, oid);
        rs = pstmtFromOid.executeQuery();
        if (rs.next())
        {
          name = rs.getString(1);
          owner = rs.getString(2);
          type = rs.getInt(3);
        }
      }
      finally
      {
        JDBCUtil.close(pstmtFromOid, rs);
        JDBCUtil.close(pstmtWaitOidForSess, rsWaitOid);
        JDBCUtil.close(pstmtOidForTX, rsOidTX);

        // The row is written in finally, so it is filled even when a query throws, and the
        // exception still propagates afterwards. A resolved object becomes type.owner.name, for
        // example type 2, owner APP and name ORDERS give 2.APP.ORDERS, and p3 is then blanked as
        // redundant.
        if (name != null && owner != null && type != -1)
        {
          setTranslatedParam(row, (new StringBuffer()).append(type).append(".").append(owner).append(".").append(name).toString(),
              SCHEMA_OBJECT, 2);
          if (s_log.isDebugEnabled())
            s_log.debug((new StringBuffer()).append("- WaitParamTranslator: object is ").append(type).append(".").append(owner).append(".")
                .append(name).toString());
          setRedundantParam(row, 3);
        }
        else
        {
          // didn't get it, put the original params back in the row
          setRawParam(row, p2, 2);
          setRawParam(row, p3, 3);
        }
      }
    }
  }


  private void processUserIOEvent(EMConnection connection, ValueRow row, BigInteger p1, BigInteger p2, BigInteger p3) throws Exception
  {
    // p2 and p3 are written raw first so only p1 depends on the file lookup; if
    // translateIdToFileName throws, finally still writes p1 raw before the exception propagates.
    setRawParam(row, p2, 2);
    setRawParam(row, p3, 3);

    // translate p1 from fileid to filename
    String name = null;

    try
    {
      name = translateIdToFileName(connection, p1.longValue());
    }
    finally
    {
      if (name != null)
      {
        setTranslatedParam(row, name, DATA_FILE_NAME, 1);
      }
      else
      {
        // didn't get it, put the original param back in the row
        setRawParam(row, p1, 1);
      }
    }
  }


  /**
   * "latch free" resolves p2 to a latch name and "buffer busy waits" resolves p1 to a file name.
   * Any other Concurrency event gets all three params written raw.
   */
  private void processConcurrencyEvent(EMConnection connection, ValueRow row, BigInteger p1, BigInteger p2, BigInteger p3) throws Exception
  {
    String event = row.getValue("waitEvent");

    if ("latch free".equals(event))
    {
      setRawParam(row, p1, 1);
      setRawParam(row, p3, 3);

      // query v$latchname for str value of latch
      String name = null;

      try
      {
        ensureLatchNames(connection);
        // p2 indexes the latch names in latch# order; a p2 beyond the array throws
        // ArrayIndexOutOfBoundsException, after which finally writes p2 raw.
        name = m_latchNames[p2.intValue()];
      }
      finally
      {
        if (name != null)
        {
          setTranslatedParam(row, name, LATCH_NAME, 2);
          if (s_log.isDebugEnabled())
            s_log.debug((new StringBuffer()).append("- WaitParamTranslator: latchName resolved ").append(name).toString());
        }
        else
        {
          // didn't get it, put the original param back in the row
          setRawParam(row, p2, 2);
          if (s_log.isDebugEnabled())
            s_log.debug((new StringBuffer()).append("- WaitParamTranslator: latchName not resolved ").append(p2).toString());
        }
      }
    }
    else if ("buffer busy waits".equals(event))
    {
      setRawParam(row, p2, 2);
      setRawParam(row, p3, 3);

      String name = null;

      try
      {
        name = translateIdToFileName(connection, p1.longValue());
      }
      finally
      {
        if (name != null)
        {
          setTranslatedParam(row, name, DATA_FILE_NAME, 1);
        }
        else
        {
          // didn't get it, put the original param back in the row
          setRawParam(row, p1, 1);
        }
      }
    }
    else
    {
      setRawParams(row, p1, p2, p3);
    }
  }


  /**
   * Loads latch names once per translator, and unlike the file name caches they never expire. An
   * empty result still leaves a non-null empty array, so the query is not repeated, while a query
   * that throws leaves the field null so the next call tries again.
   */
  private synchronized void ensureLatchNames(EMConnection connection) throws SQLException
  {
    if (m_latchNames == null)
    {
      PreparedStatement pstmt = null;
      ResultSet rs = null;

      try
      {
        ArrayList names = new ArrayList();

        pstmt = connection.prepareStatement(WaitSQLList.latchNameSql);
        pstmt.setFetchSize(100);
        rs = pstmt.executeQuery();
        while (rs.next())
        {
          names.add(rs.getString(1));
        }
        m_latchNames = new String[names.size()];
        names.toArray(m_latchNames);
      }
      finally
      {
        JDBCUtil.close(pstmt, rs);
      }
    }
  }


  /**
   * Only "free buffer wait" is translated; other Configuration events get all three params
   * written raw.
   */
  private void processConfigurationEvent(EMConnection connection, ValueRow row, BigInteger p1, BigInteger p2, BigInteger p3) throws Exception
  {
    String event = row.getValue("waitEvent");

    if ("free buffer wait".equals(event))
    {
      setRawParam(row, p2, 2);
      setRawParam(row, p3, 3);

      String name = null;

      try
      {
        name = translateIdToFileName(connection, p1.longValue());
      }
      finally
      {
        if (name != null)
        {
          setTranslatedParam(row, name, DATA_FILE_NAME, 1);
        }
        else
        {
          // didn't get it, put the original param back in the row
          setRawParam(row, p1, 1);
        }
      }
    }
    else
    {
      setRawParams(row, p1, p2, p3);
    }
  }


  /**
   * Looks a file number up first among data files, then among temp files, whose key is fileNum
   * minus db_files. With db_files 200, fileNum 203 maps to temp file 3, while fileNum 150 never
   * reaches the temp map. If both miss, the caches are reloaded subject to CACHE_MIN_REFRESH_TIME
   * and both are tried again; null is returned when nothing matches.
   */
  private String translateIdToFileName(EMConnection connection, long fileNum) throws Exception
  {
    String ret = null;

    ensureFileNames(connection, false);
    ret = (String) m_fileNames.get(new Long(fileNum));
    if (ret == null)
    {
      // m_dbFile is loaded only here, just before the first temp file lookup needs the offset.
      ensureDbFileParam(connection);
      ensureTempFileNames(connection, false);
      long tempFile = fileNum - m_dbFile;
      if (tempFile > 0)
        ret = (String) m_tempFileNames.get(new Long(tempFile));
    }

    if (ret == null)
    {
      if (s_log.isDebugEnabled())
        s_log.debug((new StringBuffer()).append("- WaitParamTranslator: file ").append(fileNum)
            .append(" *** name not resolved on first pass *** db file ").append(m_dbFile).toString());

      // not found in the cached names; refresh the caches and look again
      ensureFileNames(connection, true);
      ret = (String) m_fileNames.get(new Long(fileNum));
      if (ret == null)
      {
        ensureTempFileNames(connection, true);
        long tempFile = fileNum - m_dbFile;
        if (tempFile > 0)
          ret = (String) m_tempFileNames.get(new Long(tempFile));
      }
    }

    if (s_log.isDebugEnabled())
      s_log.debug((new StringBuffer()).append("- WaitParamTranslator: file ").append(ret).toString());

    return ret;
  }


  /**
   * Reloads the file number to name map when it has never been loaded, when the last load is older
   * than CACHE_TIMEOUT_LIMIT, or on a forced refresh when the last load is older than
   * CACHE_MIN_REFRESH_TIME. After a load at minute 0, forced refreshes at minutes 10 and 20
   * requery only at minute 20.
   */
  private synchronized void ensureFileNames(EMConnection connection, boolean clearNames) throws SQLException
  {
    long currTime = System.currentTimeMillis();
    if ((m_fileNames == null) || ((currTime - m_lastFileNameQueryTime) > CACHE_TIMEOUT_LIMIT) || (clearNames && (currTime - m_lastFileNameQueryTime) > CACHE_MIN_REFRESH_TIME))
    {
      if (s_log.isDebugEnabled())
        s_log.debug((new StringBuffer()).append("- WaitParamTranslator: ensureFileNames issue query ").append(m_fileNames).toString());

      // The map is cleared before the query, so a query that throws leaves it empty while
      // m_lastFileNameQueryTime keeps its earlier value.
      if (m_fileNames == null)
        m_fileNames = new HashMap();
      else
        m_fileNames.clear();

      PreparedStatement pstmt = null;
      ResultSet rs = null;

      try
      {
        pstmt = connection.prepareStatement(WaitSQLList.fileNameSql);
        pstmt.setFetchSize(100);
        rs = pstmt.executeQuery();
        while (rs.next())
        {
          m_fileNames.put(new Long(rs.getLong(2)), rs.getString(1));
        }

        // The timestamp is set only after every row has been read.
        m_lastFileNameQueryTime = System.currentTimeMillis();
      }
      finally
      {
        JDBCUtil.close(pstmt, rs);
      }
    }
  }


  /**
   * Same refresh rules as ensureFileNames, applied to temp files with their own timestamp, so the
   * two maps can be reloaded at different times.
   */
  private synchronized void ensureTempFileNames(EMConnection connection, boolean clearNames) throws SQLException
  {
    long currTime = System.currentTimeMillis();
    if ((m_tempFileNames == null) || ((currTime - m_lastTempFileNameQueryTime) > CACHE_TIMEOUT_LIMIT)
            || (clearNames && (currTime - m_lastTempFileNameQueryTime) > CACHE_MIN_REFRESH_TIME))
    {
      if (m_tempFileNames == null)
        m_tempFileNames = new HashMap();
      else
        m_tempFileNames.clear();

      PreparedStatement pstmt = null;
      ResultSet rs = null;

      try
      {
        pstmt = connection.prepareStatement(WaitSQLList.tempFileNameSql);
        pstmt.setFetchSize(100);
        rs = pstmt.executeQuery();
        while (rs.next())
        {
          m_tempFileNames.put(new Long(rs.getLong(2)), rs.getString(1));
        }

        m_lastTempFileNameQueryTime = System.currentTimeMillis();
      }
      finally
      {
        JDBCUtil.close(pstmt, rs);
      }
    }
  }


  /**
   * 0 means not loaded, so the query repeats on each call while it returns no row or a value of 0;
   * once nonzero the value is never read again.
   */
  private synchronized void ensureDbFileParam(EMConnection connection) throws SQLException
  {
    if (m_dbFile == 0)
    {
      PreparedStatement pstmt = null;
      ResultSet rs = null;

      try
      {
        pstmt = connection.prepareStatement(WaitSQLList.dbFileParamSql);
        pstmt.setFetchSize(100);
        rs = pstmt.executeQuery();
        if (rs.next())
        {
          m_dbFile = rs.getLong(1);
        }
      }
      finally
      {
        JDBCUtil.close(pstmt, rs);
      }
    }
  }


  /**
   * Instances come only from getWaitParamTranslator.
   */
  private WaitParamTranslator()
  {
  }

  /**
   * Data file number to file name, filled by ensureFileNames; null until the first load.
   */
  private HashMap m_fileNames = null;
  /**
   * Temp file number, as numbered in v$tempfile, to file name.
   */
  private HashMap m_tempFileNames = null;
  /**
   * The db_files setting, used as the offset between a wait's file number and a temp file number;
   * 0 until loaded.
   */
  private long m_dbFile = 0;
  private long m_lastFileNameQueryTime = 0;
  private long m_lastTempFileNameQueryTime = 0;
  /**
   * Longest time a file name cache is used before any lookup reloads it.
   */
  private static final long CACHE_TIMEOUT_LIMIT = 86400000; // 24 hrs
  /**
   * Shortest gap between forced reloads triggered by unresolved file numbers.
   */
  private static final long CACHE_MIN_REFRESH_TIME = 900000; // 15 min

  /**
   * Latch names in latch# order, indexed by a latch free wait's p2; null until ensureLatchNames
   * loads them.
   */
  private String m_latchNames[] = null;

  /**
   * Key names under which this class writes into the ValueRow.
   */
  public static final String IS_P1_TRANS = "isP1Trans";
  public static final String IS_P2_TRANS = "isP2Trans";
  public static final String IS_P3_TRANS = "isP3Trans";
  public static final String P1_TYPE = "p1Type";
  public static final String P2_TYPE = "p2Type";
  public static final String P3_TYPE = "p3Type";
  public static final String P1 = "p1";
  public static final String P2 = "p2";
  public static final String P3 = "p3";
  /**
   * Values written under the isPnTrans keys.
   */
  public static final String TRANS_TRUE = "true";
  public static final String TRANS_FALSE = "false";
  /**
   * Values written under the pNType keys, naming what a translated parameter holds.
   */
  public static final String DATA_FILE_NAME = "dataFileName";
  public static final String LATCH_NAME = "latchName";
  public static final String LOCK_TYPE = "lockType";
  public static final String SCHEMA_OBJECT = "schemaObject";
  public static final String REDUNDANT = "redundant";

  private static Category s_log = Category.getInstance("em.db.perf.waits");

  /**
   * Masks and divisors that pull the two lock type characters out of p1 in
   * processApplicationEvent.
   */
  private static final long S_LOCK_AND_VAL1 = 0xFF000000;
  private static final long S_LOCK_DIV_VAL1 = 0x00FFFFFF;
  private static final long S_LOCK_AND_VAL2 = 0x00FF0000;
  private static final long S_LOCK_DIV_VAL2 = 0x0000FFFF;

  private static final BigInteger S_LOCK_AND_VAL1_BINT = BigInteger.valueOf(S_LOCK_AND_VAL1);
  private static final BigInteger S_LOCK_DIV_VAL1_BINT = BigInteger.valueOf(S_LOCK_DIV_VAL1);
  private static final BigInteger S_LOCK_AND_VAL2_BINT = BigInteger.valueOf(S_LOCK_AND_VAL2);
  private static final BigInteger S_LOCK_DIV_VAL2_BINT = BigInteger.valueOf(S_LOCK_DIV_VAL2);

  /**
   * Key is the EMConnection. It is a plain HashMap, so all access is synchronized on the map
   * itself.
   */
  private static HashMap s_translators = new HashMap();
}
