package oracle.sysman.db.util;

//Manage the names that correspond to static images that cannot be put in Cabo web packs
public class ImageFactoryNames
{
  /**
   * Each value is a path name under which an image factory serves its images.
   */
  public static final String METRICDETAIL = "monitoring/metricDetail";
  public static final String AVAILABILITY = "monitoring/availOverview";
  public static final String HOST = "monitoring/host";
  public static final String COMP_TARGET = "target";
  public static final String USERMNTR = "monitoring/user";
  public static final String DATABASE_RT = "database/realtime";
  public static final String EMCHARTBEAN = "emSDK/chart/EmChartBean";
  public static final String JOBDETAILS ="admin/rep/JobChart";
  public static final String INSTANCE_ADVICE_CHARTS = "database/instance/charts";
  public static final String STORAGE_TOPOLOGY_GRAPHS = "database/storage/TopologyGraph";
  public static final String FILER="target/filer";
}
