package oracle.sysman.db.adm.inst;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.LineGraphDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * A data source that returns advices on view V$DB_CACHE_ADVICE.
 *
 */
class BufferCacheAdviceDataSource extends LineGraphDataSource
{
    // the result set or advices available.
    private List result = null;

    // a highlight point including the current db_cache_size_MB and the estimted
    // physical read factor.
    private float db_cache_size_MB = 0;
    /**
     * Cache size as first computed, kept apart from db_cache_size_MB, which setHighlightPoint may
     * overwrite.
     */
    private float originalDBCacheSizeMB = 0;
    // original (estimated) physical read factor
    private float physicalReadFactor = 1;

    private ResourceBundle msgBundle;

    // indexes in an array. result variable
    private static final int SIZE_FOR_ESTIMATE = 2; //NO I18N

    // indexes in an array. result variable
    private static final int ESTD_PHYSICAL_READ_FACTOR = 4; //NO I18N

    // indexes in an array. cacheSizes array variable
    private static final int DB_BLOCK_BUFFERS_INDEX = 1; //NO I18N
    /**
     * Slots of the array returned by querySubCacheSizes; the array has exactly eight entries, with
     * DB_CACHE_SIZE last.
     */
    static final int DB_2K_CACHE_SIZE = 0;
    static final int DB_4K_CACHE_SIZE = 1;
    static final int DB_8K_CACHE_SIZE = 2;
    static final int DB_16K_CACHE_SIZE = 3;
    static final int DB_32K_CACHE_SIZE = 4;
    static final int DB_KEEP_CACHE_SIZE = 5;
    static final int DB_RECYCLE_CACHE_SIZE = 6;
    static final int DB_CACHE_SIZE = 7;

    private static Category s_log = Category.getInstance ("em.db.perf.sga"); //NO I18N

    static Class memoryMsgClass;

    /**
     * Construct the data source.
     *
     * @param Locale - the locale
     */
    BufferCacheAdviceDataSource (Locale a_locale)
    {
        // Messages are loaded for the caller's locale from the MemoryMsg bundle class name.
        msgBundle = ResourceBundle.getBundle((memoryMsgClass == null ? (memoryMsgClass = loadClass("oracle.sysman.db.rsc.inst.MemoryMsg")) :memoryMsgClass).getName(), a_locale);
    }

    /**
     * Initialize the default db_cache_size.
     *
     * @param EMConnection - a connection to the database.
     * @param int - size of a data block in bytes
     */
    private void initCacheSize (EMConnection em_connection, int blockSize)
    {
        // Reset first so a failed query leaves the size at 0 rather than a stale value.
        db_cache_size_MB = 0;

        try
        {
            // if no subcaches, then use the default cache
            long [] sizes = querySubCacheSizes (em_connection, blockSize);
            if (sizes == null)
            {
                String parm = em_connection.getDatabaseParameter ("db_block_buffers");
                // Converts buffers to MB: 4096 buffers of 8192 bytes gives 32 MB. The product is
                // taken as a long so very large buffer counts do not wrap before the float division.
                db_cache_size_MB = (Integer.valueOf (parm).intValue () * (long) blockSize / 1024f) / 1024f;
            }
            else
                db_cache_size_MB = (sizes [DB_CACHE_SIZE] / 1024f ) / 1024f;
        }
        catch (SQLException SQLex)
        {
            logStackTrace(SQLex);
        }

        // Recorded after both the success and failure paths, so it is 0 if the size could not be
        // determined.
        originalDBCacheSizeMB = db_cache_size_MB;

        return;
    }

    public float getOriginalDBCacheSizeMB()
    {
        return originalDBCacheSizeMB;
    }
    /**
     * Retrieve the cache advices from the database and save them in a
     * list.
     *
     * @param EMConnection - a connection to the database.
     */
    void populate (EMConnection em_connection)
    {
        int blockSize = 0;
        try
        {
          // A failed block size query leaves blockSize at 0 and result null, and initCacheSize
          // still runs with that 0.
          blockSize = Integer.valueOf (em_connection.getDatabaseParameter ("db_block_size")).intValue ();

          StringBuffer query = new StringBuffer ();
          query.append ("SELECT name, block_size, size_for_estimate, buffers_for_estimate, "); //NO I18N
          query.append (" estd_physical_read_factor, estd_physical_reads FROM v$db_cache_advice "); //NO I18N
          query.append (" WHERE block_size = ");//NO I18N
          query.append (blockSize);

          // Each row is a six-element String array in the column order of the SELECT;
          // SIZE_FOR_ESTIMATE and ESTD_PHYSICAL_READ_FACTOR index into it.
          result = em_connection.executeQuery (query.toString (), 6);
        }
        catch (SQLException SQLex)
        {
            logStackTrace(SQLex);
        }


        // initializ the default db_cache_size
        initCacheSize (em_connection, blockSize);

        // place the highlight point where the current db_cache_size is
        setOriginalHighlightPoint (getHighlightPoint ());

        return;
    }


    /**
     * Advice counts as available only if there are rows and every row has a read factor; populate
     * must have succeeded, or result is null.
     */
    public boolean isAdviceAvailable()
    {
        if (result == null)
            return false;
        int num_rows = result.size ();
        if (num_rows == 0)
            return false;

        for (int i = 0; i < num_rows; i++)
        {
            String prf = ((String []) result.get (i)) [ESTD_PHYSICAL_READ_FACTOR];
            if (prf == null || prf.equals (""))
                return false;
        }

        return true;
    }

    public int getCurveCount()
    {
        return 1;
    }

    public int getPointCount (int index)
    {
        return result.size ();
    }

    public float getCurveX (int curve, int a_index)
    {
        String strSIZE_FOR_ESTIMATE_MB = ((String []) result.get (a_index)) [SIZE_FOR_ESTIMATE];
        float size = 0;
        try
        {
            // Unparsable values plot as 0 rather than failing the whole graph.
            size = Float.valueOf (strSIZE_FOR_ESTIMATE_MB).floatValue ();
        }
        catch (NumberFormatException ex)
        {
        }
        return size;
    }

    public float getCurveY (int curve, int a_index)
    {
        String strESTD_PHYSICAL_READ_FACTOR = ((String []) result.get (a_index)) [ESTD_PHYSICAL_READ_FACTOR];
        float readFactor = 0;
        try
        {
            readFactor = Float.valueOf (strESTD_PHYSICAL_READ_FACTOR).floatValue ();
        }
        catch (NumberFormatException ex)
        {
        }

        return readFactor;
    }

    public Color getCurveColor (int curve)
    {
        return Color.blue;
    }

    public Point2D getHighlightPoint()
    {
        Point2D point = new Point2D.Float (db_cache_size_MB, physicalReadFactor);
        return point;
    }

    public void setHighlightPoint (float buffers, float readFactor)
    {
        db_cache_size_MB = buffers;
        physicalReadFactor = readFactor;
        return;
    }

    public Color getHighlightColor()
    {
        return Color.magenta;
    }

    public Format getXAxisFormat()
    {
        return new DecimalFormat ("####.#"); //NO I18N
    }

    public Format getYAxisFormat()
    {
        Format format = null;
        // Precision follows the first point's read factor: below 1.01 four decimals, below 1.1
        // three, otherwise two.
        float factor = getCurveY (0, 0);
        if (factor < 1.01)
            format = new DecimalFormat ("#0.0000"); //NO I18N
        else if (factor < 1.1)
            format = new DecimalFormat ("#0.000"); //NO I18N
        else
            format = new DecimalFormat ("#0.00"); //NO I18N

        return format;
    }

    public String getChartTitle()
    {
        // no chart title
        return null;
    }

    public String getXAxisTitle()
    {
        return msgBundle.getString ("CACHEADVICE_XAXIS_TITLE");
    }

    public String getYAxisTitle()
    {
        return msgBundle.getString ("CACHEADVICE_YAXIS_TITLE");
    }

    public String getCurveLegend (int curve)
    {
        return msgBundle.getString ("CACHEADVICE_CURVE_LEGEND");
    }

    public String getHighlightPointLegend()
    {
        return msgBundle.getString ("CACHEADVICE_HIGHLTPT_LEGEND");
    }

    public String getToolTip (int seriesId, float xValue, float yRatio)
    {
        String tooltipMessage;

        // yRatio is a read factor relative to 1; 1.25 gives +25 percent, 0.9 gives -10 percent.
        float percent = (yRatio - 1) * 100;

        StringBuffer xBuffer = new StringBuffer ();
        getXAxisFormat ().format (new Double (xValue), xBuffer, new FieldPosition (0));

        StringBuffer yBuffer = new StringBuffer ();
        getYAxisFormat ().format (new Double (Math.abs (percent)), yBuffer, new FieldPosition (0));

        // if the percent is 0
        if (Math.abs (percent) < .00001)
            tooltipMessage = msgBundle.getString ("CACHEADVICE_TOOLTIP_UNCHANGED");

        // increase percent
        else if (percent > 0)
            tooltipMessage = msgBundle.getString ("CACHEADVICE_TOOLTIP_INCREASE");

        // decrease percent
        else
            tooltipMessage = msgBundle.getString ("CACHEADVICE_TOOLTIP_DECREASE");

        return MessageFormat.format (tooltipMessage, new Object [] {xBuffer, yBuffer});
    }
 
  /*****************************************************************************
  * Retrieves the sizes of multiple block size caches.
  *
  * @param em_connection the database connection.
  * @param blockSize the default block size.
  * @return an array of sizes of different cache sizes, or null if
  * db_cache_size is not set. The default size is stored at DB_CACHE_SIZE
  * and at the index matching the default block size.
  *
  *****************************************************************************/
  static long [] querySubCacheSizes (EMConnection em_connection, int blockSize)
  {
    // initalize all elements to 0
    long [] cacheSize = {0, 0, 0, 0, 0, 0, 0, 0};

    String query = "SELECT name, value FROM v$parameter WHERE name like 'db%cache_size'"; // NO I18N
    try
    {
      List result = em_connection.executeQuery (query, 2);
      int rowCount = result.size ();
      for (int i = 0; i < rowCount; i++)
      {
        String [] row = (String []) result.get (i);
        String name = row [0];
        String value = row [1];
        // A non-numeric value throws NumberFormatException, which the SQLException catch does not
        // handle.
        long cSize = new Long (value).longValue();
        if (name.equals ("db_2k_cache_size"))// NO I18N
        {
          // if we'll be querying a v$db_cache_advice table that has
          // the same size, we do not put the size in this result
          if (blockSize == 2048)
          {
            continue;
          }
          cacheSize [DB_2K_CACHE_SIZE] = cSize;
        }
        else if (name.equals ("db_4k_cache_size"))// NO I18N
        {
          if (blockSize == 4096)
          {
            continue;
          }
          cacheSize [DB_4K_CACHE_SIZE] = cSize;
        }
        else if (name.equals ("db_8k_cache_size"))// NO I18N
        {
          if (blockSize == 8192)
          {
            continue;
          }
          cacheSize [DB_8K_CACHE_SIZE] = cSize;
        }
        else if (name.equals ("db_16k_cache_size"))// NO I18N
        {
          if (blockSize == 16384)
          {
            continue;
          }
          cacheSize [DB_16K_CACHE_SIZE] = cSize;
        }
        else if (name.equals ("db_32k_cache_size"))// NO I18N
        {
          if (blockSize == 32768)
          {
            continue;
          }
          cacheSize [DB_32K_CACHE_SIZE] = cSize;
        }

        else if (name.equals ("db_cache_size"))// NO I18N
        {
          // NOTE a db_cache_size of 0 means it is not set.
          // Do not return what's been queried so far, because it
          // may result in a partial result, i.e. null results for
          // some cache sizes.
          if (cSize == 0)
          {
            return null;
          }
          cacheSize [DB_CACHE_SIZE] = cSize;
          if (blockSize == 2048)
          {
            cacheSize [DB_2K_CACHE_SIZE] = cSize;
          }
          else if (blockSize == 4096)
          {
            cacheSize [DB_4K_CACHE_SIZE] = cSize;
          }
          else if (blockSize == 8192)
          {
            cacheSize [DB_8K_CACHE_SIZE] = cSize;
          }
          else if (blockSize == 16384)
          {
            cacheSize [DB_16K_CACHE_SIZE] = cSize;
          }
          else if (blockSize == 32768)
          {
            cacheSize [DB_32K_CACHE_SIZE] = cSize;
          }
        }

        else if (name.equals ("db_keep_cache_size"))// NO I18N
          cacheSize [DB_KEEP_CACHE_SIZE] = cSize;
        else if (name.equals ("db_recycle_cache_size"))// NO I18N
          cacheSize [DB_RECYCLE_CACHE_SIZE] = cSize;
      }  // end iterate rows
    }
    catch (SQLException SQLex)
    {
      logStackTrace(SQLex);
      return null;
    }

    // NOTE: if db_cache_size is = 0 then we do not get sub-cache information
    if (cacheSize [DB_CACHE_SIZE] == 0)
      return null;

    return cacheSize;
  } // querySubCacheSizes()

  /**
  * Logs Throwable with Category instance s_log
  */
  protected static final void logStackTrace(Throwable thrown)
  {
    StringWriter strWrite = new StringWriter(1000);
    thrown.printStackTrace(new PrintWriter(strWrite));
    s_log.error(strWrite.toString());
  } //  logStackTrace()


  static Class loadClass(String className)
  {
      try {
          return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
