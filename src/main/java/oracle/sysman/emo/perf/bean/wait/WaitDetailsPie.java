package oracle.sysman.emo.perf.bean.wait;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshData;

/**
 * Base for the wait detail pies: turns the top AshData entries into percentage slices with an
 * image map of links.
 */
public abstract class WaitDetailsPie extends WaitDetailsPieJspBean
{

  private ResourceBundle m_resBundle = null;

  protected AshData[] m_pieData;

  protected DBMonitoringObject m_parentBean = null;

  public WaitDetailsPie(DBMonitoringObject parentBean)
  {
    m_parentBean = parentBean;
  }

  // Sets the pie data without an "other" slice
  void setData(AshData[] pie_data, int sample_count)
  {
    m_pieData = pie_data;
    m_sampleCount = sample_count;
    // This variant never adds an "other" slice, whatever the sample count.
    m_otherCount = 0;
  }

  // Sets the pie data; the samples not covered by the top entries form an "other" slice
  public void setData(AshData[] pie_data, int sample_count, int top_count)
  {
    m_pieData = pie_data;
    m_sampleCount = sample_count;
    m_topCount = top_count;

    // If the size of the array is equal to topCount, then the overall number may be greater than
    // that accounted for by the pie.
    if (m_pieData.length == m_topCount)
    {
      int sum = 0;
      for(int i=0; i<m_pieData.length; i++)
      {
        sum += m_pieData[i].getCount();
      }
      m_otherCount = m_sampleCount - sum;
    }
    else
      m_otherCount = 0;
  }

  public void reset()
  {
    super.reset();
    m_pieData = null;
  }

  public ChartDataSource getPieDataSource() throws Exception
  {
    if(m_pieData != null && m_pieData.length != 0)
    {
      // do some parsing of the array and place it into a 2d string array
      String[][] stringLabelsValues;

      boolean valuePresent = false;

      // Make a String labels/values array just large enough to write
      if (m_otherCount > 0)
        stringLabelsValues = new String[m_pieData.length+1][2];
      else
        stringLabelsValues = new String[m_pieData.length][2];
      
      // make a seperate array just for the imagemap
      EmChartImageMapItem[][] imageMapArray = new EmChartImageMapItem[1][m_pieData.length];


      for(int i=0; i<m_pieData.length; i++)
      {
        stringLabelsValues[i][0] = getKeyDisplayValue(i);
        // Each value is a percentage of all samples, e.g. 25 of 200 samples gives 12.5; a zero
        // sample count yields NaN or Infinity.
        stringLabelsValues[i][1] = String.valueOf(((double)100*m_pieData[i].getCount())/m_sampleCount);

        imageMapArray[0][i] = new EmChartImageMapItem(getKeyDisplayValue(i), getUrlForKey(i));

        if (!valuePresent)
          valuePresent = true;
      }
      m_imageMap.setDataItems(imageMapArray);

      // Cat the "other" category on to the end
      if (m_otherCount > 0)
      {
        stringLabelsValues[m_pieData.length][0] = getBundle().getString("ALL_OTHERS");
        stringLabelsValues[m_pieData.length][1] = String.valueOf(((double)100*m_otherCount)/m_sampleCount);
      }

      if(valuePresent)
      {
        SimpleChartDataSource pieDS = new SimpleChartDataSource(stringLabelsValues);

        return pieDS;
      }
      else
      {
        // return an empty array
        SimpleChartDataSource pieDS = new SimpleChartDataSource(new String[0][0]);
        return pieDS;
      }
    }
    else
    {
      // return an empty array.
      SimpleChartDataSource pieDS = new SimpleChartDataSource(new String[0][0]);
      return pieDS;
    }
  }

  protected ResourceBundle getBundle()
  {
    if (m_resBundle == null)
      m_resBundle = ResourceBundle.getBundle((dbMsgClass == null ? dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(), m_parentBean.getLocale());

    return(m_resBundle);
  }

  // Method which allows inheriting classes to override the default sample count message
  protected String getSampleCountMessageId()
  {
    return "TOTAL_SAMPLE_COUNT";
  }

  protected boolean _isDataAvailable()
  {
    // Null data means nothing was loaded; an empty array means data exists but no matching
    // activity.
    return(m_pieData != null);
  }

  // Cached message bundle class and its loader
  static Class dbMsgClass;
  static Class loadClass(String className)
  {
    try
    {
      return(Class.forName(className));
    }catch(ClassNotFoundException ex)
    {
      // A missing message class becomes an Error, because pages cannot render without their
      // strings.
      throw(new NoClassDefFoundError(ex.getMessage()));
    }
  }
}
