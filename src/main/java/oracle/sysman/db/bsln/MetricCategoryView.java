/*
 * Builds the chart data for the metrics of one category, or of two categories merged into one, for
 * a baseline page. The constructors filter the given data sources by category and wrap each match
 * in a DataSourceView. That list then feeds two outputs: getChartDataSource, which flattens every
 * observation into rows, and SVGDataSource, which keeps per-curve time and value lists. Each curve
 * is stacked in its own band of height 1.5 above a 0.5 offset, so normalized curves do not
 * overlap. Colors, legend labels and the chart header are looked up by the stored category key, so
 * that key must match the keys in colorTable.
 */
package oracle.sysman.db.bsln;

import java.awt.Color;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.AreaChartDataSource3;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.bsln.BaselineMetric;
import oracle.sysman.emo.bsln.BaselineMetricMetadata;
import oracle.sysman.emo.bsln.DataSource;

/**
 * MetricCategoryView contains a set of data sources within a single category.  
 * It also has a SVG data source for these DataSourceView instances.
 * 
 */
public class MetricCategoryView
   extends DataSourcesView
{
   public static final String ATTR_CATEGORY = "category";

   public static final String ATTR_SVGDATA_SOURCE = "svgDataSource";
   
   /**
    * Maps a category key to an ordered list of three curve colors. It is read by
    * SVGDataSource.getCurveColor using the m_category of the enclosing view.
    */
   private static HashMap colorTable = new HashMap();
   static 
   {   
      ArrayList colors = new ArrayList();
      colors.add(new Color(0, 74, 231));
      colors.add(new Color(0, 148, 231));
      colors.add(new Color(148, 181, 255));     
      colorTable.put("performance", colors);  
      
      colors = new ArrayList();
      colors.add(new Color(148, 33, 0));
      colors.add(new Color(214, 107, 0));
      colors.add(new Color(214, 156, 0));      
      // The key is built with the same helper as the two-category constructor, so it equals the
      // m_category of a view made from "demand-inbound" and "demand-outbound", which is "demand".
      colorTable.put(_combineCategories("demand-inbound","demand-outbound"), colors); 
      
      colors = new ArrayList();
      colors.add(new Color(0, 82, 41));
      colors.add(new Color(0, 132, 0));
      colors.add(new Color(99, 165, 0));      
      colorTable.put("workload", colors);
      
      colors = new ArrayList();
      colors.add(Color.black);
      colors.add(Color.black);
      colors.add(Color.black);      
      colorTable.put("other", colors); 
   }
   
   /**
    * The slider fill is the color (51, 51, 102) with alpha 40, so it is mostly transparent.
    */
   private static Color s_sliderColor = new Color(51, 51, 102, 40);
   private static Color s_sliderEdgeColor = Color.black;
    
   protected String m_category;
   protected SVGDataSource m_svgDataSource;

   /**
    * Constructor stores array of views based on the contents of the array of data sources
    * for the specified metric category.
    *
    * @param viewContainer      object that contains this view
    * @param category           metric category for all the data sources in this view
    * @param dataSources        array of data sources
    */
   public MetricCategoryView(
         BaselinePageView viewContainer,
         String category,
         DataSource[] dataSources)
   {
      // The superclass is given an empty array only so that it can run; the filtered views
      // assigned just below replace its array.
      super(viewContainer, new DataSource[0]);

      m_category = category;
      // Only data sources of this category survive the filter, and each is cast back to DataSource
      // to build its view.
      BaselineMetricMetadata[] metricData = BaselineMetric.filterByCategory(dataSources, m_category);
      m_dataSourceViews = new DataSourceView[metricData.length];
      for (int i = 0; i < metricData.length; i++)
         m_dataSourceViews[i] = new DataSourceView(viewContainer, (DataSource)metricData[i]);
   }

   /**
    * Constructor that combines two categories.
    *
    * @param viewContainer      object that contains this view
    * @param category1          metric category for all the data sources in this view
    * @param category2          another category to combine
    * @param dataSources        array of data sources
    */
   public MetricCategoryView(
         BaselinePageView viewContainer,
         String category1,
         String category2, 
         DataSource[] dataSources)
   {
      super(viewContainer, new DataSource[0]);

      // The stored key is the shared prefix of both names, which is what getCurveColor and
      // getChartHeader look up.
      m_category = _combineCategories(category1, category2);
      BaselineMetricMetadata[] metricData = BaselineMetric.filterByCategories(dataSources, new String[] {category1,category2});
      m_dataSourceViews = new DataSourceView[metricData.length];
      for (int i = 0; i < metricData.length; i++)
         m_dataSourceViews[i] = new DataSourceView(viewContainer, (DataSource)metricData[i]);   }
   
   /**
    * @return category name
    */
   public String getCategory()
   {
      // Builds the resource key from the upper-cased category; for example, "performance" gives
      // "CATEGORY_PERFORMANCE".
      return getBundle().getString("CATEGORY_"+m_category.toUpperCase());
   }
   
   public SVGDataSource getSvgDataSource()
   {
      // The chart source is created once on first call and cached. It reads the observations of
      // the views that exist at that moment.
      if(null == m_svgDataSource)
         m_svgDataSource = new SVGDataSource();
      return m_svgDataSource;
   }
   
   /**
    * Emits one row {metric label, time, stacked value} for each observation of each view. Row
    * order runs through the views in array order.
    */
   public ChartDataSource getChartDataSource() {
      ArrayList tmpData=new ArrayList();
      ArrayList curveValues=new ArrayList();
      ArrayList curveTimes=new ArrayList();
      
      int  curveCount =  m_dataSourceViews.length;
      String metricName = null;
      for (int i=0;i<curveCount;i++) {
         // The two lists are reused for every view, so they are cleared before each fill;
         // otherwise one metric's samples would carry into the next.
         curveValues.clear();
         curveTimes.clear();
         metricName = m_dataSourceViews[i].getMetricLabel();
         m_dataSourceViews[i].getDataSource().getNormalizedObservations(curveValues,curveTimes);     
         int sampleCount = curveTimes.size();
         for (int j=0; j<sampleCount; j++) {
             // The stacking uses this view's index out of all views, including views with no
             // samples, so the bands match getAxisMax in DataSourcesView.
             tmpData.add(new Object[] {metricName, curveTimes.get(j),curvedValue((Float)curveValues.get(j),i)} );   
         }
      }
      
      SimpleChartDataSource ds=null;
      
      try {
          ds= new SimpleChartDataSource(tmpData);
      } catch (Exception e)
      {            
         // If the rows cannot be turned into a chart source, the error is logged and the method
         // returns null.
         BaselinePageView.s_log.error(e.getMessage(), e);
      }
     
      return ds;    
   }

   /**
    * utility method for combining two category names
    * 
    * @param category1     category name 1
    * @param category2     category name 2
    * @return              string with common piece of category names
    */
   static String _combineCategories(String category1, String category2)
   {
      // If either name is null, null is returned. If the names share no first character, the
      // result is an empty string.
      String combinedName = null;
      if (null != category1 && null != category2)
      {
         int index = 0;
         StringBuffer combined = new StringBuffer();
         char[] chars1 = category1.toCharArray();
         char[] chars2 = category2.toCharArray();
         int length = Math.min(chars1.length, chars2.length);
         // Copies the common leading characters; for "demand-inbound" and "demand-outbound" this
         // yields "demand-", stopping where 'i' and 'o' differ.
         while (index < length && chars1[index] == chars2[index])
            combined.append(chars1[index++]);

         // get rid of unpaired punctuation
         while (index > 0)
         {
            char c = combined.charAt(--index);
            if (Character.isLetterOrDigit(c))
               break;
            combined.deleteCharAt(index);
         }
         combinedName = combined.toString();
      }
      return combinedName;
   }
   
   private Float curvedValue(Float rawValue, int iCurve) {
      return curvedValue(rawValue, iCurve, m_dataSourceViews.length);
   }

   private Float curvedValue(Float rawValue, int iCurve, int iCurveCount) {
       // Adds 0.5 plus 1.5 times the number of curves after this one. With three curves, index 0
       // gets +3.5, index 1 gets +2.0 and index 2 gets +0.5.
       return new Float(DataSourcesView._NORMALIZATION_OFFSET + rawValue.floatValue() + 1.5f * (iCurveCount - iCurve - 1));       
   }
   
   /**
    * Holds one time list and one value list for each curve that has observations. The chart
    * library asks for curves by display index i, which maps to stored index m_curveCount-i-1, so
    * display curve 0 is the last stored curve.
    */
   class SVGDataSource extends AreaChartDataSource3 {
      protected ArrayList[] m_times;
      protected ArrayList[] m_values;
      protected ArrayList  m_names = new ArrayList();
      protected ArrayList m_dataSources = new ArrayList();
      protected int m_curveCount = 0;
      protected double m_maxValue = -1.0;
      protected String m_chartName = "baselineDataSourceChart";
      protected String m_svgKey;
      
      protected SVGDataSource()
      {        
         // The cache key joins the first view's target name, target type and category with '*' and
         // is then URL-encoded. With no views it is the fixed prefix alone.
         StringBuffer svgKey = new StringBuffer("oracle.sysman.db.MetricCategoryView.SVGDataSource*key*");
         if (m_dataSourceViews.length > 0)
         {
            svgKey.append(m_dataSourceViews[0].getTargetName()).append("*");
            svgKey.append(m_dataSourceViews[0].getTargetType()).append("*");
            svgKey.append(m_dataSourceViews[0].getCategory());
         }
         m_svgKey = URLUtil.encode(svgKey.toString());

         int iCurveCount = m_dataSourceViews.length;
         // The arrays are sized for all views, but only the first m_curveCount slots are filled.
         // m_names and m_dataSources are filled at the same positions.
         m_times = new ArrayList[iCurveCount];
         m_values = new ArrayList[iCurveCount];
         for (int i = 0; i < iCurveCount; i++) {
            ArrayList times = new ArrayList();
            ArrayList values = new ArrayList();
            DataSource ds = m_dataSourceViews[i].getDataSource();
            
            ds.getNormalizedObservations(values, times);
            
            // Views whose data source returns no observations are skipped, so they get no curve,
            // legend entry or color.
            if(times.size()>0) {
               m_times[m_curveCount] = times;
               m_values[m_curveCount] = values;
               m_names.add(m_dataSourceViews[i].getMetricLabel());
               m_dataSources.add(ds);
               m_curveCount++;
            }          
         }               
      }
    
      /**
       * @return the key identifying this chart data
       */
      public String getKey()
      {
         return m_svgKey; 
      }

      /**
       * @return whether or not chart grid lines should be drawn for the maximum level parameter
       */
      public boolean hideMaxLevel() {return true;}
      /**
       * With n curves this is n + 0.5(n+1); for n = 3 it is 5.0, which is the top of the highest
       * band from curvedValue (0.5 + 3 × 1.5).
       */
      public Object getMaxLevelValue() {return new Float(1.0*m_curveCount+0.5*(m_curveCount+1));}
      public void setNames(ArrayList alNames) {m_names = alNames;}
      public void    setCurveCount   (int iCurveCount) {m_curveCount = iCurveCount;}
      public int     getCurveCount   ()      { return m_curveCount; }
      public Color   getCurveColor   (int i) { 
         // Each color list has three entries, so the stored index m_curveCount-i-1 must fall
         // between 0 and 2.
         ArrayList colors = (ArrayList)colorTable.get(m_category);
         Color color = (Color)colors.get(m_curveCount-i-1);
         return color;
      }

      public String  getCurveLegend  (int i) { 
         // When the index is out of range, the chart state is logged and null is returned instead
         // of a label.
         if(i>=m_names.size()) {
        	 BaselineController.s_log.error("curveindex " + i);
        	 logChartDetails();
        	 return null;
         }
         return (String)m_names.get(m_curveCount-i-1);
         
      }

    
      /**
       * @return number format to use on the Y axis of the chart.  Every value formats as a blank string
       */
      public Format getYAxisLabelFormat()
      {
         // A fresh formatter is returned on each call; it prints every number as a single blank,
         // which hides the Y axis values.
         return new EmptyDecimalFormat(MetricCategoryView.this);
      }      
      public int     getPointCount       (int i) { 
         if(m_times[i]==null) return 0;
         return m_times[m_curveCount-i-1].size();
      }
      
      public String  getChartHeader (){
         // Maps the stored category key to a header resource and returns null for any other key,
         // such as "other".
         if ("performance".equals(m_category)) return getBundle().getString("CATEGORYPERFORMANCE");
         if ("workload".equals(m_category)) return getBundle().getString("CATEGORYWORKLOAD");
         String demand = _combineCategories("demand-inbound","demand-outbound");
         if (demand.equals(m_category)) return getBundle().getString("CATEGORYDEMAND");
         return null;
      }   
      
      public ArrayList getChartLegend() {return m_names;}
      
      public Object getCurvePointX(int i, int j) {
         // If j is past the last sample, the last timestamp is returned, so every curve reaches
         // the same right edge. The value is milliseconds as a Long.
         int maxIndex = m_times[m_curveCount-i-1].size();
         long point;
         if(j>=maxIndex) {
            point = ((java.sql.Timestamp)m_times[m_curveCount-i-1].get(maxIndex-1)).getTime();
         } else {
            point = ((java.sql.Timestamp)m_times[m_curveCount-i-1].get(j)).getTime();
         }
         return new Long(point);
      }

      public long getBeginTime() {
     
         // The range comes from display curve 0, which is stored curve m_curveCount-1.
         return (Long)getCurvePointX(0, 0);   
      }
      
      public long getEndTime() {
         return  (Long)getCurvePointX(0, getPointCount(0)-1);
      }
      public String  getCurveLegendURL(int i) {
         return getCurveURL(i);
      }      
      public void setMaxValue(double maxValue) {m_maxValue = maxValue;}
      /**
       * Because the Y axis format blanks all numbers, this always returns " ".
       */
      public String getMaxValueString() {return ((NumberFormat)getYAxisLabelFormat()).format(m_maxValue);} 
      public int getLeftMargin() {return 20;}
      public int getRightMargin() {return 300;}
      public void setChartName(String name) {m_chartName = name;}
      public String 	getChartName()	{return m_chartName;}
      public String getCurveTooltip(int i) { return " ";
      }
      public void populate(ServletContext servletContext, HttpServletRequest request)
         throws Exception
      {         
         // Refreshing happens only for normalized baseline pages. The baseline view is populated
         // first, and then each kept data source refills the lists at its own stored index, which
         // matches the order used in the constructor.
         if(m_pageView instanceof NormalizedBaselinePageView) {
            BaselineView baselineView = ((NormalizedBaselinePageView)m_pageView).getBaselineView();
            baselineView.populate(servletContext, request);
            int dataSourceCount = m_dataSources.size();
            for(int i=0;i<dataSourceCount;i++) {
               DataSource ds = (DataSource)m_dataSources.get(i);
               ds.getNormalizedObservations(m_values[i], m_times[i]);
            }
         }        
      }
              
         /**
          * @return no Y axis title
          */
         public String getYAxisTitle()
         {    
            return null;
         }  

         public Object  getCurvePointY (int i, int j) { 
            Float val;
            int pointCount = m_times[m_curveCount-i-1].size();
            // Past the last sample the raw value is 0. It is still offset, so the point sits at
            // the bottom of its band.
            if(j>=pointCount) {
               val = new Float(0.0);
            } else {
               val = (Float)m_values[m_curveCount-i-1].get(j);
           }
            // Passes the stored index, so display curve i gets offset 0.5 + 1.5i; display curve 0
            // lies in the lowest band.
            return curvedValue(val, (m_curveCount-i-1), m_curveCount);
         }       
      
         
         /**
          * @return false, legends are not highlighted
          */
         public boolean highlightLegends() { return false;
         }
         public Color getSliderColor() {return s_sliderColor;}
         public Color getSliderEdgeColor() {return s_sliderEdgeColor;}
         /**
          * Logs the object and the sizes of the names, times and values next to the curve count,
          * to show when they disagree.
          */
         protected void logChartDetails() {
        	 BaselineController.s_log.error(this);
        	 BaselineController.s_log.error("chart name " + m_chartName);
        	 BaselineController.s_log.error("number of names " + m_names.size());
        	 BaselineController.s_log.error("number of times " + m_times.length);
        	 BaselineController.s_log.error("number of values " + m_values.length);
        	 BaselineController.s_log.error("curve count " + m_curveCount);
         }
   }
   static class EmptyDecimalFormat extends DecimalFormat
   {
      private final MetricCategoryView categoryView;

      /**
       * EmptyDecimalFormat constructor.
       *
       * @param categoryView    MetricCategoryView instance
       */
      EmptyDecimalFormat(MetricCategoryView categoryView)
      {
         super();
         this.categoryView = categoryView;
      }

      /**
       * switch off format
       *
       * @param number     double to format
       * @param result     StringBuffer
       * @param fieldPosition  FieldPosition
       * @return the buffer holding a single blank
       */
      public StringBuffer format(double number, StringBuffer result, FieldPosition fieldPosition)
      {
         // The buffer is cleared rather than appended to, so the result is exactly one blank
         // whatever it held before.
         result.delete(0, result.length());
         result.append(" ");
         return result;
      }
      /**
       * switch off format
       *
       * @param number     long to format
       * @param result     StringBuffer
       * @param fieldPosition  FieldPosition
       * @return the buffer holding a single blank
       */
      public StringBuffer format(long number, StringBuffer result, FieldPosition fieldPosition)
      {
         // Unlike the double overload, a null buffer is allowed here and returned as null.
         if (result != null)
         {
            result.delete(0, result.length());
            result.append(" ");
         }
         return result;
      }
   }
}
