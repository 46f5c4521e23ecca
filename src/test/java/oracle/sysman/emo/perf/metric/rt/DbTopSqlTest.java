/*
 * Collects the Top SQL metric from the target database opened through StandInDatabase as SYS. It
 * checks that the row with SQL hash value 1234567001 carries plan hash value 2083865914. The
 * anonymous DbMetricCollectorTarget opens a new connection on each request and reports version
 * 1020. DbTopSql reaches it through the MetricCollectorThread it is given.
 */
package oracle.sysman.emo.perf.metric.rt;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;

import org.junit.Test;

import standin.db.StandInDatabase;

/**
 * The Top SQL metric over the seeded V$SQL: each row keeps the plan hash value of its cursor.
 */
public class DbTopSqlTest
{
  @Test
  public void rowsKeepTheirPlanHashValue() throws Exception
  {
    DbMetricCollectorTarget target = new DbMetricCollectorTarget()
    {
      public synchronized Object getConnection(MetricCollectorThread thread) throws Exception
      {
        return StandInDatabase.open(StandInDatabase.TARGET, "SYS", "SYSDBA");
      }

      public int getVersion()
      {
        return 1020;
      }
    };
    DbTopSql metric = new DbTopSql();
    // The metric reads its target only through this thread, so it must be set before getData.
    metric.setCollectorThread(new MetricCollectorThread(target, "TOPSQL_TEST", 15, 0));
    MetricResult result = metric.getData(new Date(), new DbFilter(4, 20));
    Vector rows = result.getValueRows();
    int found = 0;
    for (int i = 0; i < rows.size(); i++)
    {
      ValueRow row = (ValueRow) rows.elementAt(i);
      // Values are compared as strings, so the hash must match the row's text exactly.
      if ("1234567001".equals(row.getValue("sqlHashValue")))
      {
        assertEquals("2083865914", row.getValue("sqlPlanHashValue"));
        found++;
      }
    }
    // Exactly one row must match, so a missing row and a duplicated one both fail.
    assertEquals(1, found);
  }
}
