package oracle.sysman.emo.adm.usage;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 * This bean is used to generate and summarize data for High Water Marks.
 */
public class UsageHighWaterBean extends AdminObject
{
  // dependencies
  UsageBean m_usageBean = null;

  String m_selectedPlan = null;

  private UsageStatisticsSQLGenerator m_usageStatisticsSQLGenerator = null;
  private UsageHighWaterTableDataSource m_highWaterTableDataSource = null;
  private UsageHighWaterTableUIDataSource m_highWaterTableUIDataSource = null;
  private UsageHighWaterTableUIDataSource m_printableHighWaterTableUIDataSource = null;

  /**
   * Constructs the UsageHighWaterBean.
   */
  public UsageHighWaterBean(UsageBean usagebean)
  {
    m_usageBean = usagebean;
  }

  /**
   * This function is used to initialize the object when it is loaded from database
   */
  public void initialize() throws AdminObjectException
  {
    // Only an object loaded from the database runs the base initialization; one still being
    // created skips it.
    if (!isCreating())
    {
      super.initialize();
    }

    // Dropping the cached sources makes the next getHighWaterTable call rebuild them from the
    // current high water marks.
    m_highWaterTableDataSource = null;
    m_highWaterTableUIDataSource = null;
    m_printableHighWaterTableUIDataSource = null;
  }

  /**
   * Get a SQLGenerator for the object.
   *
   */
  public EMObjectSQLGenerator getSQLGenerator()
  {
    EMObjectSQLGenerator usageStatisticsSQLGenerator = null;
    // The generator is looked up once and then reused by this bean.
    if (null == m_usageStatisticsSQLGenerator)
    {
      m_usageStatisticsSQLGenerator = UsageStatisticsSQLGenerator.getInstance();
    }
    usageStatisticsSQLGenerator = m_usageStatisticsSQLGenerator;
    return usageStatisticsSQLGenerator;
  }

  /**
   * Get an EMObjectInitializer for the object
   */
  public EMObjectInitializer getInitializer()
  {
    DBUsageStatisticsInitializer dbUsageStatisticsInitializer = null;
    // Any initialization type other than 0 returns null, so callers must allow for no initializer.
    int initType = m_usageBean.getInitializationType();
    // initialization type 0 uses the database initializer
    if (0 == initType)
    {
      dbUsageStatisticsInitializer = DBUsageStatisticsInitializer.getInstance();
    }
    return dbUsageStatisticsInitializer;
  }

  /*
   * This function is used to get the high water marks from the usage bean
   */
  public Vector getHighWaterMarks()
  {
    return m_usageBean.getHighWaterMarks();
  }

  /**
   * Gets the table for the high water mark data
   */
  public UsageHighWaterTableUIDataSource getHighWaterTable()
  {
    // The data source and its UI wrapper are built together on first use and reused until
    // initialize clears them.
    if (null == m_highWaterTableUIDataSource)
    {
      m_highWaterTableDataSource = new UsageHighWaterTableDataSource(this);
      m_highWaterTableUIDataSource = new UsageHighWaterTableUIDataSource(m_highWaterTableDataSource);
    }
    return m_highWaterTableUIDataSource;
  }

  public UsageHighWaterTableUIDataSource getPrintableHighWaterTable()
  {
    if (null == m_printableHighWaterTableUIDataSource)
    {
      // The printable table shares the interactive table's data source when one exists, so both
      // show the same rows in the same sort order.
      if (null == m_highWaterTableDataSource)
      {
        m_highWaterTableDataSource = new UsageHighWaterTableDataSource(this);
      }
      m_printableHighWaterTableUIDataSource = new UsageHighWaterTableUIDataSource(m_highWaterTableDataSource);
    }

    // Rebinding and scrolling to the first row on every call makes the printable view always start
    // at row 0, whatever paging was done.
    m_printableHighWaterTableUIDataSource.setTwoDDataSource(m_highWaterTableDataSource);
    m_printableHighWaterTableUIDataSource.setIndexOfFirstVisibleRow(0);
    return m_printableHighWaterTableUIDataSource;
  }

  public int getRowCount()
  {
    int rowCount = 0;
    // Asking for the row count builds the table if it does not exist yet.
    UsageHighWaterTableUIDataSource currentPlanSummary = getHighWaterTable();
    if (null != currentPlanSummary)
    {
      rowCount = currentPlanSummary.getRowCount();
    }
    return rowCount;
  }

  /**
   * This function returns the string that corresponds to the key passed in.
   *
   */
  public String getString(String key)
  {
    String string = m_usageBean.getString(key);
    return string;
  }

  public boolean getDbVersionPre10()
  {
    boolean versionPre10 = m_usageBean.getDbVersionPre10();
    return versionPre10;
  }

  public String resolveURLPrefix(String simpleURL)
  {
    String completeURL = null;
    // Without a usage bean the URL is null.
    if (null != m_usageBean)
    {
      completeURL = m_usageBean.resolveURLPrefix(simpleURL);
    }
    return completeURL;
  }
}
