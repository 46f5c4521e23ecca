package oracle.sysman.emo.perf.bean.sesn;

import static org.junit.Assert.assertNull;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.db.uix.TopSessViewData;
import oracle.sysman.emSDK.emd.dtd.MetricResult;

import org.junit.Test;

/**
 * The top sessions page (J011) when the collection keeps answering no result: the poll gives up after its
 * tries and the page gets no result, instead of holding the request for ever.
 */
public class TopSessionsTest
{
  @Test(timeout = 60000)
  public void collectionThatNeverAnswersEndsWithNoResult() throws Exception
  {
    final TopSessViewData never = new TopSessViewData("CPU used by this session", 2, null, null)
    {
      public MetricResult collectData(BajaContext context, String target, String targetType, boolean isDelta,
                                      int filterType, boolean ascending, boolean activeOnly)
      {
        return null;
      }
    };
    TopSessions bean = new TopSessions()
    {
      protected TopSessViewData getSessViewData(String viewName)
      {
        return never;
      }
    };
    bean.setCredentials(new Object[3]);
    assertNull(bean.collectMetricResult());
  }
}
