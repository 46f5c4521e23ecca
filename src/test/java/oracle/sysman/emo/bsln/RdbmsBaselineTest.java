package oracle.sysman.emo.bsln;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.ConnectionWrapper;
import oracle.sysman.util.jdbc.EMConnection;

import org.junit.Test;

import standin.db.StandInDatabase;

/**
 * The baselined metrics of MONTH_END (J109) that have no threshold row: their warning, critical
 * and occurrence parameters are unset (null), not zero thresholds.
 */
public class RdbmsBaselineTest
{
  @Test
  public void metricsWithoutThresholdsHaveNoParameters() throws Exception
  {
    final EMConnection conn = new ConnectionWrapper(StandInDatabase.open(StandInDatabase.REPOSITORY, "SYSMAN", null),
      ConnectionFactory.getSharedFactory());
    try
    {
      RdbmsBaselineEngine engine = new RdbmsBaselineEngine(1234567890L, null)
      {
        EMConnection _getConnection()
        {
          return conn;
        }

        void _putConnection(EMConnection c)
        {
        }
      };
      DataSource[] sources = new RdbmsBaseline(engine, "MONTH_END", "DB1", 1234567890L, "db1", 1).getBaselinedDataSources();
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
          assertEquals(110f, sources[i].getCriticalParameter().floatValue(), 0f);
          assertEquals(3, sources[i].getOccurrences().intValue());
        }
      }
      assertTrue(sources.length + " data sources", unset > 0);
    }
    finally
    {
      conn.close();
    }
  }
}
