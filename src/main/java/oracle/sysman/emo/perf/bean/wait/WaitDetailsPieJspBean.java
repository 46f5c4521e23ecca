package oracle.sysman.emo.perf.bean.wait;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;

/**
 * State and JSP-facing accessors shared by the pies; subclasses supply the data, labels, URLs and
 * messages.
 */
public abstract class WaitDetailsPieJspBean
{
  protected int m_sampleCount;
  protected int m_otherCount;
  protected int m_topCount;
  /**
   * Filled by getPieDataSource on each call, so it reflects only the most recent chart request.
   */
  protected EmChartImageMapDataSource m_imageMap = new EmChartImageMapDataSource();

  public String getNoDataMessage()
  {
    // The two messages tell apart data that was never loaded from loaded data with no matching
    // activity.
    if (!_isDataAvailable())
      return("Data for the chosen interval is not available.");
    else
      return("No activity of the relevant type occurred in the chosen interval.");
  }

  public int getTopCount()
  {
    return(m_topCount);
  }

  public void setTopCount(int topCount)
  {
    m_topCount = topCount;
  }

  public EmChartImageMapDataSource getImageMap()
  {
    return(m_imageMap);
  }

  void reset()
  {
    // The top count is kept on reset, so a configured limit survives a reload.
    m_sampleCount = 0;
    m_otherCount = 0;
  }

  int getSampleCount()
  {
    return(m_sampleCount);
  }

  public String getSampleCountMessage()
  {
    // The sample count is the single argument placed into the message pattern.
    return(MessageFormat.format(getBundle().getString(getSampleCountMessageId()),
                                new Object[]{new Integer(m_sampleCount)}));
  }

  public String getHeader()
  {
    return null;
  }

  /**
   *   Method called by JSP to get the pie data.
   */
  public abstract ChartDataSource getPieDataSource()
    throws Exception;

  protected abstract boolean _isDataAvailable();

  /**
   * Method called by getPieDataSource to get the key display value for a
   * given index in the pieData
   */
  protected abstract String getKeyDisplayValue(int index);

  /**
   * Method called by getPieDataSource to get the URL for a given index in the
   * pieData
   */
  protected abstract String getUrlForKey(int index);

  protected abstract ResourceBundle getBundle();

  /**
   * Method which allows inheriting classes to override the default sample
   *  count message
   */
  protected abstract String getSampleCountMessageId();

}
