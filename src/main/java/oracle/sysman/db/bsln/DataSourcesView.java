package oracle.sysman.db.bsln;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.bsln.Baseline;
import oracle.sysman.emo.bsln.DataSource;

/**
 * DataSourcesView contains a collection of DataSourceView objects.
 * 
 */
public class DataSourcesView 
   extends BaselineContentView
   implements DataObjectList
{
   /** Constants used to compute height of area chart **/
   static final int _CHART_OVERHEAD_HEIGHT = 62;
   static final int _CHART_MEMBER_HEIGHT = 21;
   
   /** Offset added to normalized chart values **/ 
   static final float _NORMALIZATION_OFFSET = 0.5f;
   
   public static final String ATTR_EMPTY = "empty"; // This page contains no data sources?
   public static final String ATTR_PLURAL = "plural"; // This page contains multiple data sources?
   public static final String ATTR_METRICLIST = "metricList"; // list of metrics
   public static final String ATTR_DATASOURCEGUIDS = "dataSourceGuids"; // comma-separated list of data source guids
   public static final String ATTR_DETAILURI = "detailURI"; // link to the statistics page for these data sources

   protected DataSourceView[] m_dataSourceViews;
   protected String m_dsGuid;
   
   /**
    * Constructor stores array of views based on the contents of the array of data sources
    *
    * @param viewContainer      object that contains this view
    * @param dataSources        array of data sources
    */
   public DataSourcesView(BaselinePageView viewContainer, DataSource[] dataSources)
   {
      super(viewContainer);

      m_dataSourceViews = new DataSourceView[dataSources.length];
      for (int i = 0; i < dataSources.length; i++)
         m_dataSourceViews[i] = new DataSourceView(viewContainer, dataSources[i]);
   }
   
   // methods for views to access
   public Boolean getEmpty() { return new Boolean(m_dataSourceViews.length == 0); }
   public Boolean getPlural() { return new Boolean(m_dataSourceViews.length > 1); }
   /**
    * Chart height grows linearly with the number of data sources; for example, 3 sources give 62 +
    * 21*3 = 125.
    */
   public String getHeight() {return Integer.toString(_CHART_OVERHEAD_HEIGHT + _CHART_MEMBER_HEIGHT * m_dataSourceViews.length);}
   public String getAxisMax() { 
      // Each curve is stacked in a band 1.5 high above the offset, so the axis top for 3 sources
      // is 0.5 + 3*1.5 = 5.0.
      return Float.toString(_NORMALIZATION_OFFSET + m_dataSourceViews.length * 1.5f);
   }
   
   /**
    * Returns the data source view with the specified guid, or the first one if
    * no guid matches, or null if there are no data sources.
    * 
    * @return a DataSourceView instance
    */
   public DataSourceView getDataSource()
   {
      DataSourceView dataSourceView = null;
      if (m_dataSourceViews.length > 0)
      {
         // Falls back to the first view when no guid is set or none matches, so a stale guid still
         // yields a data source.
         int iSelect = 0;    // default
         if (null != m_dsGuid)
         {
            for (int i = 0; i < m_dataSourceViews.length; i++)
               if (m_dsGuid.equals(m_dataSourceViews[i].getGuid()))
               {
                  iSelect = i;
                  break;
               }
         }

         // Only reached when at least one view exists, so index 0 is always valid here.
         dataSourceView = m_dataSourceViews[iSelect];
      }
      
      return dataSourceView;
   }
   /**
    * Sets the guid of a specified data source
    * 
    * @param guid       Guid of the data source to be set to selected
    */
   public void setDataSource (String guid)
   {
      // Only the guid is stored; it is resolved against the views on each getDataSource call, and
      // a null guid selects the first view.
      m_dsGuid = guid;
   }
   
   /**
    * @return the array of DataSource objects.
    */
   public DataSource[] getDataSources()
   {
      int count = m_dataSourceViews.length;
      DataSource[] result = new DataSource[count];
      for (int i = 0; i < count; i++)
         result[i] = m_dataSourceViews[i].getDataSource();
      return result;
   }
   
   /**
    * @return the array of DataSourceView objects.
    */
   public DataSourceView[] getDataSourceViews()
   {
      return m_dataSourceViews;
   }
   
   /**
    * Find data sources with the specified comma-separated guids.
    * 
    * @param dataSourceGuids        list of data source guids for which to search
    * @return                       found data sources, or empty array if none were found
    */
   public DataSource[] getDataSources(String dataSourceGuids)
   {
      ArrayList foundDataSources = new ArrayList();
      if (dataSourceGuids != null && dataSourceGuids.length() > 0)
      {
         DataSource dataSource = null;
         boolean matchFound;
         // Results follow the order of the requested guids, not the order of the views; a guid
         // listed twice adds its data source twice.
         ArrayList guidList = BaselineController._decomposeDataSourceList(dataSourceGuids);
         int guidCount = guidList.size();
         for (int i = 0; i < guidCount; i++) {
            // Reset for each guid because dataSource keeps the last view examined, which must not
            // be added when nothing matched.
            matchFound = false;
            for (int j = 0; j < m_dataSourceViews.length; j++) {
            	dataSource = m_dataSourceViews[j].getDataSource();
            	if (guidList.get(i).equals(dataSource.getGuid())) {
            		matchFound = true;
            		break;
            	}
            }
            if (matchFound)
               foundDataSources.add(dataSource);  
         }
      }
      // Returns an empty array, never null, for null, empty or unmatched input.
      return (DataSource[]) foundDataSources.toArray(new DataSource[0]);
   }

   // methods to access data from views
   public DataObjectList getMetricList() { return this; }

   /**
    * Returns a comma-separated list of data source guids
    * 
    * @return the comma-separated list
    */
   public String getDataSourceGuids()
   {
      int i = 0;
      StringBuffer sb = new StringBuffer();
      int nDataSourceViews = m_dataSourceViews.length;
      // The first guid is written without a leading comma, and the loop then continues from index
      // 1; no views gives an empty string.
      if (nDataSourceViews > 0)
         sb.append(m_dataSourceViews[i++].getGuid());
      
      for (; i < nDataSourceViews; i++)
         sb.append(",").append(m_dataSourceViews[i].getGuid());
      
      return sb.toString();
   }
   
   /**
    * Returns a url that links to the metric statistics page for the data
    * sources in this view.
    * 
    * @return the url, or an empty string if there are no data sources
    */
   public String getDetailURI()
   {
      // Stays empty when there are no views, because the baseline type is read from the first data
      // source.
      String sURL = "";
      if (m_dataSourceViews.length > 0)
      {
         HashMap bindings = new HashMap();
         bindings.put("tgnm", m_pageView.getTargetName());
         bindings.put("tgtp", m_pageView.getTargetType());
         bindings.put("bsln", m_pageView.getResults().selectValue(null, "bsln"));
         bindings.put("mtrx", getDataSourceGuids());
         
         // baseline type
         DataSource dataSource = m_dataSourceViews[0].getDataSource(); 
         Baseline  baseline = dataSource.getBaseline();
         boolean bRolling = !baseline.isStatic();
         bindings.put("bltp", bRolling ? "R" : "S");
         // Rolling baselines pass their length in days, while static ones pass the first
         // interval's begin and end dates instead.
         if (bRolling)
            bindings.put("ivdy", (new Integer(baseline.getIntervalDays())).toString());
         else
         {
            Timestamp[] beginDates = baseline.getIntervalBegins();
            Timestamp[] endDates = baseline.getIntervalEnds();
            // Sanity check -- these arrays should have the same number of elements
            if ((beginDates.length > 0) && (endDates.length > 0))
            {
               // Dates are formatted in the page locale, so the statistics page receives
               // locale-dependent text.
               DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
               bindings.put("ivdb", df.format(beginDates[0]));
               bindings.put("ivde", df.format(endDates[0]));
            }
         }
         
         bindings.put("sivk", baseline.getSubdividedBy());
         bindings.put("bgid", baseline.getGuid());
      
         sURL = URLUtil.getURL(m_pageView.getContextPath() + "/console/" + "baselines/metricStatistics", bindings);
      }
      return sURL;
   }
   
   /** 
    * Returns a DataObject of property values related to this data source.
    * 
    * @param i  the 0-based index of the item 
    * @return the DataObject 
    * @see oracle.cabo.ui.data.DataObjectList#getItem(int) 
    */
   public DataObject getItem(int i)
   {
      DataObject dataObject = null;
      
      // An out-of-range index returns null instead of throwing.
      if (0 <= i && i < m_dataSourceViews.length)
         dataObject = m_dataSourceViews[i].getDataObject();
      
      return dataObject;
   }

   /** 
    * @see oracle.cabo.ui.data.DataObjectList#getLength() 
    */
   public int getLength()
   {
      return m_dataSourceViews.length;
   }
}
