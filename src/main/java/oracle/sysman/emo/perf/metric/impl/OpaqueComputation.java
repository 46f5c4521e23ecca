package oracle.sysman.emo.perf.metric.impl;

import java.util.HashSet;
import java.util.Set;

import oracle.sysman.emo.perf.ds.Dimensioned;
import oracle.sysman.emo.perf.ds.Segmented;
import oracle.sysman.emo.perf.ds.Selected;
import oracle.sysman.emo.perf.ds.StructuredResult;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalAttributeSeries;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.TimestampedData;
import oracle.sysman.emo.perf.metric.DeltaMetricComputation;
import oracle.sysman.emo.perf.metric.Measurable;
import oracle.sysman.emo.perf.metric.MetricGrouping;

/**
 * This class provides access to a StructuredResult as a MetricComputation.
 */
public class OpaqueComputation implements DeltaMetricComputation
{
   private MetricGrouping      m_grouping;
   private StructuredResult    m_result;
   
   private Object              m_timeframe;

   OpaqueComputation(MetricGrouping grouping, StructuredResult result, Object timeframe)
   {
      m_grouping = grouping;
      m_result = result;
      m_timeframe = timeframe;   
   }
   
    public Set getMeasurables()
    {
        return m_grouping.getMeasurables();
    }

    /**
       Returns a set of keys for a given measurable.
       </br></br>
       Implements a DeltaMetricComputation.getKeys method.
    */
    public Set getKeys(Measurable item)
    {
       Set keySet = new HashSet();
       
       // Dimensioned items are keyed by their own components; all others get every key in the
       // result.
       if (item instanceof Dimensioned)
       {
          try 
          {
             keySet.addAll(m_result.getKeys(((Dimensioned)item).getKeyComponents()));
          }
          catch (UnsupportedOperationException e)
          {
             ExceptionLogger logger = new ExceptionLogger("em.Database." + item.getName());
          
             if(logger.isInfoEnabled())
			    {
				   logger.info("key components have not been specified");
			    }
          }
       }
       else
       {
          keySet.addAll(m_result.getKeys());
       }
       
       return keySet;
    }


    /**
       Returns a metric value at a point in time.
       </br></br>
       Implements a DeltaMetricComputation.getMetricValue method.
    */
    public TimestampedData getMetricValue(Measurable item, String[] keyComponent)
    {
       IntervalDataSeries metric = null;
       
       // Items that are not Dimensioned always get null.
       if (item instanceof Dimensioned)
       {
          try
    	  {
             metric = m_result.getDataSeries(null,
                                             ((Dimensioned)item).getKeyComponents(),
                                             keyComponent,
                                             item.getName());
    	  }
    	  catch (UnsupportedOperationException e)
    	  {
             ExceptionLogger logger = new ExceptionLogger("em.Database." + item.getName());
          
             if(logger.isInfoEnabled())
    		 {
    		    logger.info("key components have not been specified");
    		 }
		  
    		 // Falls back to the lookup without key component names, passing the key values alone.
    		 metric = m_result.getDataSeries(null,
                 	                        keyComponent,
                 	                        item.getName());
    	  }
       }
       
       return metric;
    }


   /**
      Convenience form of getMetricValue(Measurable, String[]) with no key values.
      </br></br>
      Implements a DeltaMetricComputation.getMetricValue method.
   */
    public TimestampedData getMetricValue(Measurable metric)
    {
       return getMetricValue(metric, new String[0]);
    }


    /**
       Returns a metric value for a time interval.
       </br></br>
       Implements a DeltaMetricComputation.getMetricDeltaValue method.
    */
   public IntervalData getMetricDeltaValue(Measurable metric, String[] keyValues)
   {
      IntervalDataSeries series = null;
      
      // Only an Interval time frame gives delta values; otherwise the result is null.
      if (m_timeframe instanceof Interval)
      {
    	  try
    	  {
            // The order matters when an item implements more than one interface: Segmented wins
            // over Dimensioned, which wins over Selected.
            if (metric instanceof Segmented)
            {
               series = m_result.getDataSeries((Interval)m_timeframe, (Segmented)metric);
            }
            else if (metric instanceof Dimensioned)
            {
               series = m_result.getDataSeries((Interval)m_timeframe, (Dimensioned)metric, keyValues);
            }
            else if (metric instanceof Selected)
            {
               series = m_result.getDataSeries((Interval)m_timeframe, (Selected)metric, keyValues);
            }
            else
            {
               series = m_result.getDataSeries((Interval)m_timeframe, keyValues, metric.getName());
            }
    	  }
          catch (Exception e)
    	  {
             ExceptionLogger logger = new ExceptionLogger("em.Database." + metric.getName());
              
             if(logger.isErrorEnabled())
		     {
                logger.logStackTrace(e);	  
		     }
    	  }
         
      }
      
      return series;
   }
    
 
   /**
      Convenience form of getMetricDeltaValue(Measurable, String[]) with no key values.
      </br></br>
      Implements a DeltaMetricComputation.getMetricDeltaValue method.
   */
   public IntervalData getMetricDeltaValue(Measurable metric)
   {
      return getMetricDeltaValue(metric, new String[0]);
   }
    
 
   /**
      Returns an attribute value for a time interval.
      
      @param attribute    the desired attribute.
      @param keyComponent the key components.
      @param keyValues    the key values.
    
      @return A time series of the desired attribute.
    */

    public IntervalAttributeSeries getAttributeDelta(String attribute, String[] keyComponent, String[] keyValues)
    {
       // Throws ClassCastException when this computation was built with a point in time instead of
       // an Interval.
       return m_result.getAttributeSeries((Interval)m_timeframe, keyComponent , keyValues, attribute);
    }

}
