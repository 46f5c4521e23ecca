package oracle.sysman.emo.perf.metric.rt;

import java.util.Date;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;

/**
 * Metric that retrieves all columns from v$sysstat.
 **/
public class DbSystatAll extends MetricCached
{
   private static final String SYSTAT_PREFIX = "SYSTAT_";

   public static final String NAME = "statName";

   public static final String CURRENT = "statCurrent";

   public static final String DELTA = "statDelta";

   public static final String PERSEC = "statPerSec";

   public static final String PERTRANS = "statPerTran";

   public static final String CLASS = "statClass";

   /**
    * Filled once by the static block below and shared by every instance and by getHeader.
    */
   private static TypeHeader s_header = new TypeHeader();
   /**
    * Constructor.
    **/
   public DbSystatAll(String __name,
         MetricCollectorThread __collector)
   {
      super(__name, __collector);
   }

   /**
    * Retrieve the latest metric data.
    **/
   protected MetricResult getData(Date __tm,
         Object __userObj) throws Exception
   {
      MetricResult metRes = new MetricResult();

      metRes.setTypeHdr(s_header);

      // Get all the default systat metric stats
      DbMetricStatsCollector mStats = (DbMetricStatsCollector) getCollectorThread()
            .getThreadState(DbMetricStatsCollector.class, __tm);

      String metricId = getMetricId();
      // A metric id of the form SYSTAT_<stat name> selects one statistic; for example "SYSTAT_user
      // commits" yields the name "user commits". Any other id lists every statistic.
      if (metricId.startsWith(SYSTAT_PREFIX))
      {
         // Single systat metric instance
         // Get stat name
         String name = metricId.substring(SYSTAT_PREFIX.length(), metricId
               .length());

         // Create value row
         ValueRow valRow = addValueRow(metRes);

         // Set name
         valRow.setValue(NAME, name);

         // Set current value
         valRow.setValue(CURRENT, Double.toString(mStats
               .getCurrValueByName(name)));

         // Set delta value
         valRow.setValue(DELTA, Double.toString(mStats
               .getDeltaValueByName(name)));

         // Set per second value
         float perSecVal = mStats.getRateValueByName(name);
         // A negative rate is left unset, so the row carries no per second value instead of a
         // negative number.
         if (perSecVal >= 0)
         {
            valRow.setValue(PERSEC, perSecVal);
         } // end if

         // Set per transaction value
         float perTranVal = mStats.getTranValueByName(name);
         // A negative per transaction value is also left unset, as with the rate above.
         if (perTranVal >= 0)
         {
            valRow.setValue(PERTRANS, perTranVal);
         } // end if
      } // end if
      else
      {
         // Add all values.
         String[] allStatNames = mStats.getAllStatNames();
         // These arrays are indexed in parallel with allStatNames, so entry i of each belongs to
         // the same statistic and each must be at least as long as the name array.
         double[] allCurVals = mStats.getCurrValues();
         float[] allDeltaVals = mStats.getDeltaValues();
         float[] allRateVals = mStats.getRateValues();
         float[] allTrnVals = mStats.getTranValues();
         String[] allClasses = mStats.getAllStatClasses();
         for (int i = 0; i < allStatNames.length; i++)
         {
            // Add all values.
            String name = allStatNames[i];
            // Only the multi row branch fills the class column; the single statistic row leaves it
            // unset.
            String cls = allClasses[i];
            // Create row.
            ValueRow valRow = addValueRow(metRes);

            // Set name
            valRow.setValue(NAME, name);

            // Set current value
            valRow.setValue(CURRENT, Double.toString(allCurVals[i]));

            // Set delta value
            valRow.setValue(DELTA, Double.toString(allDeltaVals[i]));

            // Set per second value
            valRow.setValue(PERSEC, Double.toString(allRateVals[i]));

            // Set per Transaction value
            valRow.setValue(PERTRANS, Double.toString(allTrnVals[i]));

            // Set class
            valRow.setValue(CLASS, cls);
         } // end for
      }

      setMetricResult(metRes);

      return metRes;
   } // end getData()

   /**
    * Convenience routine to translate a metric result from this metric
    * into a Double value representing the value for a given stat name.
    **/
   public static Double getStatValue(MetricResult metRes, String name,
         String col)
   {
      Double dbl = null;

      Vector valRows = metRes.getValueRows();
      if (valRows != null)
      {
         for (int i = 0; i < valRows.size(); i++)
         {
            ValueRow valRow = (ValueRow) valRows.elementAt(i);
            // The first row whose name matches wins; a row without a name value fails here.
            // Returns null when no row matches or there are no rows.
            if (valRow.getValue(NAME).compareTo(name) == 0)
            {
               float fValue = valRow.getNumValue(col);
               dbl = new Double(fValue);
               break;
            } // end if
         } // end for
      } // end if

      return (dbl);
   } // end getStatValue()

   /**
    * Convenience routine to translate a metric result from this metric
    * into a Double value representing the value at a particular row index.
    **/
   public static Double getStatValue(MetricResult metRes, int index,
         String col)
   {
      Double dbl = null;

      Vector valRows = metRes.getValueRows();
      if (valRows != null)
      {
         // The index must be within the row vector, since elementAt throws for an out of range
         // index instead of returning null.
         ValueRow valRow = (ValueRow) valRows.elementAt(index);
         if (valRow != null)
         {
            float fValue = valRow.getNumValue(col);
            dbl = new Double(fValue);
         } // end if
      } // end if

      return (dbl);
   } // end getStatValue()

   /**
    * Indicate that this metric doesnt require a waiting period.
    */
   protected long getDataWaitPeriod()
   {
      // Returns -1 to signal that no waiting period applies before collecting.
      return -1;
   }
   
   
   /**
    * Return the metric header
    */
   public static TypeHeader getHeader() {
     return s_header;
   }
   static
   {

      // create the TypeHeader
      // NAME column
      s_header.addColType(new ColType(NAME, Metric.TYPES[1]));

      // CURRENT column
      s_header.addColType(new MetricColType(CURRENT,
            Metric.TYPES[0],
            2));

      // DELTA column
      s_header.addColType(new MetricColType(DELTA,
            Metric.TYPES[0],
            2));

      // PERSEC column
      s_header.addColType(new MetricColType(PERSEC,
            Metric.TYPES[0],
            2));

      // PERTRANS column
      s_header.addColType(new MetricColType(PERTRANS,
            Metric.TYPES[0],
            2));

      // CLASS column
      s_header.addColType(new ColType(CLASS, Metric.TYPES[1]));
   } // end static

} // end class
