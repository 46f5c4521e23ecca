/*
 * Supplies one curve of shared pool advice to the shared line-graph code. populate queries
 * v$shared_pool_advice and reads the shared_pool_size parameter. Each result row then becomes a
 * point: X is the estimated pool size and Y is the estimated library cache time-saved factor. The
 * current pool size is the highlight point, which setHighlightPoint can move, while
 * getOriginalSharedPoolSizeMB keeps the value read at populate time. Labels come from the
 * MemoryMsg bundle for the constructor's locale.
 */
package oracle.sysman.db.adm.inst;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.LineGraphDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

class SharedPoolAdviceDataSource extends LineGraphDataSource
{
   /**
    * Rows of four strings in the SELECT's column order. It stays null if the query throws, which
    * getRowCount reports as zero rows.
    */
   private List  result           = null;
   private float sharedPoolSizeMB = 0.0f;
   private float originalSharedPoolSizeMB = 0.0f;
   /**
    * Y coordinate of the highlight point. It starts at 1.0 and changes only through
    * setHighlightPoint.
    */
   private float timeSavedFactor  =1.0f;
   private ResourceBundle msgBundle;
 
   /**
    * Column indexes matching the four selected columns; the curve reads the first and the last.
    */
   private static final int SIZE_FOR_ESTIMATE        = 0;
   private static final int SIZE_FACTOR              = 1;
   private static final int ESTD_LC_TIME_SAVED       = 2;
   private static final int ESTD_LC_TIME_SAVED_FACTOR= 3;
  private static Category s_log = Category.getInstance("em.db.perf.sga");

   SharedPoolAdviceDataSource(Locale locale)
   {
     msgBundle = 
     	ResourceBundle.getBundle((memoryMsgClass==null?(memoryMsgClass=classForName("oracle.sysman.db.rsc.inst.MemoryMsg")):memoryMsgClass).getName(), locale);
   }

   private void initCacheSize(EMConnection conn) {
      // Reset first so a failed lookup leaves 0. The byte value becomes MB, e.g. 134217728 / 1024
      // / 1024 = 128.0, and that result is also kept as the original.
      sharedPoolSizeMB = 0.0f;
      try {
         String cacheSize = conn.getDatabaseParameter("shared_pool_size");
         sharedPoolSizeMB = Long.parseLong(cacheSize)/1024.0f/1024.0f;
      } catch(SQLException e) {
         logStackTrace(e);
      }
      originalSharedPoolSizeMB = sharedPoolSizeMB;
   }
  
   float getOriginalSharedPoolSizeMB() { return originalSharedPoolSizeMB; }

   void populate(EMConnection conn)
   {
      String sql = "SELECT shared_pool_size_for_estimate, shared_pool_size_factor, "+
                    "estd_lc_time_saved, estd_lc_time_saved_factor "+
                    "FROM v$shared_pool_advice ORDER BY shared_pool_size_for_estimate";
      try {        
         // Four columns are requested, and rows are sorted by estimated size so points run left to
         // right.
         result = conn.executeQuery(sql,4);
      } catch(SQLException e) {
         logStackTrace(e);
      }
      initCacheSize(conn);
   }

   public boolean isAdviceAvailable()
   {
      // True only when there is at least one row and every row has a non-null, non-empty
      // time-saved factor.
      int count = getRowCount();
      if (count == 0) return (false);

      for (int i=0; i < count; i++)
      {
        String[] row = (String[]) result.get(i);
        String  valuesFactor= row[ESTD_LC_TIME_SAVED_FACTOR];
        if (valuesFactor == null)
          return (false);
        if (valuesFactor.equals(""))
          return (false);
      }
      return (true);
   }

   public int getRowCount()
   {
      return (result == null) ? 0 : result.size();
   }

   public int getCurveCount()
   {
      return 1;
   }

   public int getPointCount(int iCurve)
   {
      return getRowCount() ;
   }

   public float getCurveX(int iCurve, int iPoint)
   {
      String[] row = (String[]) result.get(iPoint);
      String  valuesStr= row[SIZE_FOR_ESTIMATE];
      float ret=0;
      try {
         // A size that does not parse is logged and the point is placed at x 0.
         ret = Float.valueOf(valuesStr).floatValue();
      } catch (NumberFormatException e) {
		logStackTrace(e);
      }
      return ret;
   }

   public float getCurveY(int iCurve, int iPoint)
   {
      float ret = 0;
      String[] row = (String[]) result.get(iPoint);
      String  valuesStr= row[ESTD_LC_TIME_SAVED_FACTOR];
      try {
         // A factor that does not parse is logged and the point drops to y 0.
         ret = Float.valueOf(valuesStr).floatValue();
      } catch (NumberFormatException e) {
		logStackTrace(e);
      }
      return ret;
   }

   public Color getCurveColor(int iCurve)
   {
      return Color.blue;
   }

   public Point2D getHighlightPoint()
   {
      return new Point2D.Float(this.sharedPoolSizeMB, this.timeSavedFactor);
   }

   public void setHighlightPoint(float newCacheSizeMB, float newTimeSavedFactor) {
      this.sharedPoolSizeMB = newCacheSizeMB;
      this.timeSavedFactor = newTimeSavedFactor;
   }

   public Color getHighlightColor()
   {
      return Color.magenta;
   }

   public Format getXAxisFormat()
   {
      // X labels show at most one decimal, while Y labels always show four, e.g. 1.0 prints as
      // 1.0000.
      return new DecimalFormat("####.#");
   }

   public Format getYAxisFormat()
   {
      return new DecimalFormat("###0.0000");
   }

   public String getChartTitle()
   {
      return null;
   }

   public String getXAxisTitle()
   {
      return msgBundle.getString("SHAREDPOOL_ADVICE_XAXIS_TITLE");
   }

   public String getYAxisTitle()
   {
      return msgBundle.getString("SHAREDPOOL_ADVICE_YAXIS_TITLE");
   }

   public String getCurveLegend(int iCurve)
   {
      return msgBundle.getString("SHAREDPOOL_ADVICE_CURVE_LEGEND");
   }

   public String getHighlightPointLegend()
   {
      return msgBundle.getString("SHAREDPOOL_ADVICE_HIGHLTPT_LEGEND");
   }
   /**
    * Renders the full stack trace into one string and logs it as a single error on em.db.perf.sga.
    */
   protected static final void logStackTrace(Throwable e) {
	  StringWriter sw = new StringWriter(1000);
	  PrintWriter pw = new PrintWriter(sw);
	  e.printStackTrace(pw);
	  s_log.error(sw.toString());
  }
  /**
   * Turns a missing class into NoClassDefFoundError, so the constructor's bundle lookup fails with
   * an Error rather than a checked exception.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch(ClassNotFoundException ce) {
      throw new NoClassDefFoundError(ce.getMessage());
    } 
  }

  /**
   * Cached Class for the MemoryMsg bundle, filled on first construction and reused afterwards.
   */
  static Class memoryMsgClass;
}
