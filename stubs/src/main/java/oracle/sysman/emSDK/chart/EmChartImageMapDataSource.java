// Stand-in for the console framework's chart image-map data (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

/**
 * Image-map entries of a chart: per series and point, per legend entry, and per annotation.
 */
public class EmChartImageMapDataSource
{
  private EmChartImageMapItem[][] m_dataItems;
  private EmChartImageMapItem[]   m_legendItems;
  private EmChartImageMapItem[]   m_annotationItems;

  public EmChartImageMapDataSource()
  {
    this(null, null, null);
  }

  public EmChartImageMapDataSource(EmChartImageMapItem[][] dataItems)
  {
    this(dataItems, null, null);
  }

  public EmChartImageMapDataSource(EmChartImageMapItem[][] dataItems, EmChartImageMapItem[] legendItems,
                                   EmChartImageMapItem[] annotationItems)
  {
    m_dataItems = dataItems;
    m_legendItems = legendItems;
    m_annotationItems = annotationItems;
  }

  public void setDataItems(EmChartImageMapItem[][] items)
  {
    m_dataItems = items;
  }

  public EmChartImageMapItem[][] getDataItems()
  {
    return m_dataItems;
  }

  public void setLegendItems(EmChartImageMapItem[] items)
  {
    m_legendItems = items;
  }

  public EmChartImageMapItem[] getLegendItems()
  {
    return m_legendItems;
  }

  public EmChartImageMapItem[] getAnnotationItems()
  {
    return m_annotationItems;
  }

  public String toString()
  {
    return "EmChartImageMapDataSource(data=" + ChartFormat.cell(m_dataItems) + ", legend="
      + ChartFormat.cell(m_legendItems) + ", annotations=" + ChartFormat.cell(m_annotationItems) + ")";
  }
}
