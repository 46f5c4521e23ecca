package oracle.sysman.db.bsln;

import java.util.Locale;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emo.bsln.DataSource;

/**
 * Class MetricStatisticsPageView defines the message data and data
 * objects used by the Metric Statistics Visualization Page.
 * 
 */
public class MetricStatisticsPageView 
   extends BaselinePageView
{
   public static final String ATTR_DATASOURCE = "dataSource";
   
   /**
    * Constructor. Provide the message data and the resource
    * holder when the view is constructed.
    * 
    * @param messageData   rich data that contain text messages
    * @param commandData   a DataObject to be used for any command attributes
    * @param locale        default locale
    * @param contextPath   base path of the application in which this view resides
    */
   public MetricStatisticsPageView(MessageData messageData, DataObject commandData, Locale locale,
                   String contextPath)
   {
      super(messageData, commandData, locale, contextPath);
      // Starts with no baseline view, so both data source setters do nothing until one is assigned
      // elsewhere.
      m_baselineView = null;
   }
   
   /**
    * Default constructor with empty data and the default locale
    */
   public MetricStatisticsPageView() 
   {
      this(new MessageData(), new DictionaryData(), Locale.getDefault(), 
          "em/");
   }
   
   /**
    * @return the DataSourcesView object
    */
   public DataSourcesView getDataSources() { 

      DataSourcesView dataSourcesView = null;
      
      if (m_baselineView != null) {
         dataSourcesView = m_baselineView.getDataSources();
     }
      
      return dataSourcesView;
   }
   
   /**
    * @param leadDataSource data sources to set
    */
   public void setDataSources(DataSource[] leadDataSource)
   {
      // Rebuilds the whole baseline view on the same baseline; a null array becomes an empty one,
      // which drops any earlier selected guid.
      if (m_baselineView != null)
         m_baselineView = new BaselineView(this, m_baselineView.getBaseline(), (leadDataSource == null ? new DataSource[0] : leadDataSource));
   }
   
   /**
    * @return the DataSourceView object
    */
   public DataSourceView getDataSource()
   {
      // Returns null when no baseline view is set, because getDataSources returns
      // null in that case.
      DataSourcesView dsView = getDataSources();
      return (dsView == null ? null : dsView.getDataSource());
   }
   
   /**
    * @param leadDataSource lead data source to set
    */
   public void setDataSource(DataSource leadDataSource)
   {
      DataSourcesView dsView = getDataSources();
      // Only records the guid; if it matches no source, the first data source is shown.
      if (dsView != null && leadDataSource != null)
         dsView.setDataSource(leadDataSource.getGuid());
   }
   
   /**
    * Initialize method sets the help topic
    * */  
   protected void _initialize()
   {
      m_helpTopic = "oemdba_consens_baseline_statistics_visualization_page";
   }
}
