/*
 * Runs two checks of RdbmsBaseline against the repository opened through StandInDatabase, for
 * baseline MONTH_END of target DB1, DBID 1234567890, instance 1. The engine helper subclasses
 * RdbmsBaselineEngine so every connection request gets the test's connection. The first test reads
 * the baselined data sources and checks that sources without thresholds keep null parameters. The
 * second creates a history table and a subinterval function, and wraps the connection to rewrite
 * one SQL fragment. It then asks for trends twice in one session, whose attributes live in a
 * shared map.
 */
package oracle.sysman.emo.bsln;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.ConnectionWrapper;
import oracle.sysman.util.jdbc.EMConnection;

import org.junit.Test;

import standin.db.StandInDatabase;

/**
 * The baselined metrics of MONTH_END (J109) that have no threshold row: their warning, critical
 * and occurrence parameters are unset (null), not zero thresholds; trends of MONTH_END in one
 * session: a second request inside the first one's interval that adds a metric gets that metric's
 * observations too.
 */
public class RdbmsBaselineTest
{
  /**
   * Shared prefix of the data source keys built below; each key is T followed by a four-character
   * suffix.
   */
  private static final String T = "0F0D0C0D0E0F1011121314151617";

  @Test
  public void metricsWithoutThresholdsHaveNoParameters() throws Exception
  {
    // ConnectionWrapper turns the raw JDBC connection into the EMConnection the engine expects. It
    // is closed in finally because the engine's return hook never closes it.
    final EMConnection conn = new ConnectionWrapper(StandInDatabase.open(StandInDatabase.REPOSITORY, "SYSMAN", null),
      ConnectionFactory.getSharedFactory());
    try
    {
      RdbmsBaselineEngine engine = engine(conn);
      DataSource[] sources = new RdbmsBaseline(engine, "MONTH_END", "DB1", 1234567890L, "db1", 1).getBaselinedDataSources();
      // Counts sources without statistical thresholds; the final assertion needs at least one, so
      // the null checks cannot pass vacuously.
      int unset = 0;
      for (int i = 0; i < sources.length; i++)
      {
        if (!sources[i].hasStatisticalThresholds())
        {
          unset++;
          assertNull(sources[i].getWarningParameter());
          assertNull(sources[i].getCriticalParameter());
          assertNull(sources[i].getOccurrences());
        }
        else if ("PCTMAX".equals(sources[i].getThresholdMethod()))
        {
          // A PCTMAX source must carry critical parameter 110 and 3 occurrences; the delta of 0
          // demands an exact float match.
          assertEquals(110f, sources[i].getCriticalParameter().floatValue(), 0f);
          assertEquals(3, sources[i].getOccurrences().intValue());
        }
      }
      // The message carries the number of sources read, so a failure shows whether any came back
      // at all.
      assertTrue(sources.length + " data sources", unset > 0);
    }
    finally
    {
      conn.close();
    }
  }

  @Test
  public void metricAddedInsideTheCachedIntervalGetsItsObservations() throws Exception
  {
    // The observations of the two metrics: every 10 minutes from 10:00 to 12:00, with the
    // subinterval code of MONTH_END's subdivision (both dropped again at the end, as the seed has
    // neither).
    Connection raw = StandInDatabase.openRaw(StandInDatabase.REPOSITORY);
    Statement st = raw.createStatement();
    st.execute("CREATE TABLE DBA_HIST_SYSMETRIC_HISTORY (DBID NUMBER, INSTANCE_NUMBER NUMBER, GROUP_ID NUMBER,"
      + " METRIC_ID NUMBER, END_TIME DATE, VALUE NUMBER)");
    // SYSTEM_RANGE(0, 12) yields 13 values of X per metric, and X / 144.0 of a day is X times 10
    // minutes. END_TIME therefore runs 10:00, 10:10, up to 12:00, and VALUE is ID plus X; for
    // example metric 2004 at 11:00 (X = 6) has 2010.
    st.execute("INSERT INTO DBA_HIST_SYSMETRIC_HISTORY SELECT 1234567890, 1, 2, m.ID, TIMESTAMP '2027-01-10 10:00:00' + h.X / 144.0,"
      + " m.ID + h.X FROM (VALUES (2003), (2004)) AS m(ID) CROSS JOIN SYSTEM_RANGE(0, 12) h");
    // The alias formats the timestamp's hour as two digits followed by " XX" and returns its UTF-8
    // bytes. For example 11:10 gives "11 XX", so rows of the same hour share one code.
    st.execute("CREATE ALIAS MGMT_BSLN_SUBINTERVAL_CODE AS 'byte[] code(String by, java.sql.Timestamp t) {"
      + " return String.format(\"%02d XX\", t.getHours()).getBytes(java.nio.charset.StandardCharsets.UTF_8); }'");

    // One map backs both the context and the session proxies. The "context." and "session." key
    // prefixes keep their attributes apart, so the session's removeAttribute touches only session
    // keys.
    final Map attributes = new HashMap();
    final ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { ServletContext.class }, (proxy, method, args) -> {
        if (method.getName().equals("setAttribute"))
          attributes.put("context." + args[0], args[1]);
        if (method.getName().equals("getAttribute"))
          return attributes.get("context." + args[0]);
        return null;
      });
    final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { HttpSession.class }, (proxy, method, args) -> {
        if (method.getName().equals("getServletContext"))
          return context;
        if (method.getName().equals("setAttribute"))
          attributes.put("session." + args[0], args[1]);
        if (method.getName().equals("getAttribute"))
          return attributes.get("session." + args[0]);
        if (method.getName().equals("removeAttribute"))
          attributes.remove("session." + args[0]);
        return null;
      });
    // The request answers only getSession, so both getDataSourceTrends calls reach the same
    // session and whatever the first call stored there.
    HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { HttpServletRequest.class }, (proxy, method, args) -> {
        if (method.getName().equals("getSession"))
          return session;
        return null;
      });
    final EMConnection repository = new ConnectionWrapper(StandInDatabase.open(StandInDatabase.REPOSITORY, "SYSMAN", null),
      ConnectionFactory.getSharedFactory());
    // The stand-in names no nested package function, so the subinterval code is called by its alias.
    final EMConnection conn = (EMConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { EMConnection.class }, (proxy, method, args) -> {
        // Only single-argument prepareStatement calls are rewritten. The replacement keeps both
        // opening parentheses, so the arguments and closing parentheses after it still match.
        if (method.getName().equals("prepareStatement") && args.length == 1)
          args[0] = ((String) args[0]).replace("utl_raw.cast_to_varchar2(dbsnmp.mgmt_bsln.subinterval_code(",
            "UTL_RAW_CAST_TO_VARCHAR2(MGMT_BSLN_SUBINTERVAL_CODE(");
        try
        {
          // Every call, rewritten or not, is forwarded reflectively to the wrapped repository
          // connection.
          return method.invoke(repository, args);
        }
        catch (java.lang.reflect.InvocationTargetException e)
        {
          // Unwrapping InvocationTargetException rethrows the exception the real connection
          // raised, so the code under test sees the same failure type it would see without the
          // proxy.
          throw e.getCause();
        }
      });
    try
    {
      RdbmsBaselineEngine engine = engine(conn);
      RdbmsBaseline baseline = new RdbmsBaseline(engine, "MONTH_END", "DB1", 1234567890L, "db1", 1);

      // transactions_ps from 9:00 to 13:00 ...
      baseline.getDataSourceTrends(request, new DataSource[] { baseline.newDataSource(T + "0003") },
        Timestamp.valueOf("2027-01-10 09:00:00"), Timestamp.valueOf("2027-01-10 13:00:00"));
      // ... then transactions_ps and physreads_ps from 10:30 to 11:30
      DataSource physreads = baseline.newDataSource(T + "0004");
      // The second interval, 10:30 to 11:30, lies inside the first one, 9:00 to 13:00, and adds
      // physreads. The test requires physreads' rows to be fetched rather than only what the first
      // call left in the session.
      baseline.getDataSourceTrends(request, new DataSource[] { baseline.newDataSource(T + "0003"), physreads },
        Timestamp.valueOf("2027-01-10 10:30:00"), Timestamp.valueOf("2027-01-10 11:30:00"));

      ArrayList scores = new ArrayList();
      ArrayList times = new ArrayList();
      // Observations are read from the same physreads object passed to the second call, filling
      // parallel score and time lists.
      physreads.getNormalizedObservations(scores, times);
      // 11:00 lies inside both intervals and matches a seeded END_TIME, so it appears only if the
      // second call fetched physreads' own rows.
      assertTrue("physreads_ps observations: " + times, times.contains(Timestamp.valueOf("2027-01-10 11:00:00")));
    }
    finally
    {
      // The table and alias are dropped through the raw connection whether or not the assertions
      // pass, so later tests see the repository without them.
      repository.close();
      st.execute("DROP TABLE DBA_HIST_SYSMETRIC_HISTORY");
      st.execute("DROP ALIAS MGMT_BSLN_SUBINTERVAL_CODE");
      st.close();
      raw.close();
    }
  }

  /** A baseline engine whose repository connection is the one given. */
  private static RdbmsBaselineEngine engine(final EMConnection conn)
  {
    return new RdbmsBaselineEngine(1234567890L, null)
    {
      EMConnection _getConnection()
      {
        return conn;
      }

      // Empty, so the connection stays open across every engine call and both trend requests; each
      // test closes it in its own finally block.
      void _putConnection(EMConnection c)
      {
      }
    };
  }
}
