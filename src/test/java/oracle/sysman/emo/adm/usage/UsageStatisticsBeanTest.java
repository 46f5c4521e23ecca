package oracle.sysman.emo.adm.usage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The printable feature usage table (J208's printable page) asked for again after the statistics
 * were loaded anew, before the screen table: it shows the feature rows, not an empty table.
 */
public class UsageStatisticsBeanTest
{
  @Test
  public void printableTableKeepsItsRowsAfterInitialize() throws Exception
  {
    UsageBean usageBean = new UsageBean();
    ((UsageAttributes)usageBean.getCurrentAttributes()).featureUsageStatistics.addElement(new UsageStatisticsAttributes());
    UsageStatisticsBean bean = usageBean.getUsageStatisticsBean();
    assertEquals(1, bean.getPrintableStatisticsTable().getRowCount());
    bean.initialize();
    assertEquals(1, bean.getPrintableStatisticsTable().getRowCount());
  }
}
