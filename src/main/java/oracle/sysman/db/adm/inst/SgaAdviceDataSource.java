/*
 * Supplies one curve of SGA-size advice to the shared line-graph code. populate queries
 * v$sga_target_advice and reads the sga_target and sga_max_size parameters through the same
 * EMConnection. After that, getRowCount, getCurveX and getCurveY serve each result row as a point.
 * The current target is the highlight point, which setHighlightPoint can move, while
 * getOriginalSgaTargetMB keeps the value read at populate time. The maximum size is a second
 * marker and the reference for compareMaxSGA, and labels come from the MemoryMsg bundle for the
 * constructor's locale.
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

// chart data source for the SGA advice line graph
class SgaAdviceDataSource extends LineGraphDataSource
{
   /**
    * Rows of String[] returned by executeQuery. It stays null if the query throws, and getRowCount
    * treats that as zero rows.
    */
   private List  result           = null;
   private float maxSgaSizeMB     = 0.0f;
   private float sgaTargetMB      = 0.0f;
   private float originalSgaTargetMB      = 0.0f;
   /**
    * Y coordinate of the highlight point; it stays 0 until setHighlightPoint changes it.
    */
   private float timeSavedFactor  = 0.0f;
   private ResourceBundle msgBundle;

   /**
    * Column indexes into each result row, in the order of the SELECT in populate.
    */
   private static final int SGA_SIZE                  = 0;
   private static final int ESTD_DB_TIME_FACTOR       = 1;
   private static Category s_log = Category.getInstance("em.db.perf.sga");

   SgaAdviceDataSource(Locale locale)
   {
     msgBundle = 
     	ResourceBundle.getBundle((memoryMsgClass==null?(memoryMsgClass=classForName("oracle.sysman.db.rsc.inst.MemoryMsg")):memoryMsgClass).getName(), locale);
   }

   private void initSgaTargetSize(EMConnection conn) {
      // Reset first so a failed lookup leaves 0 rather than an older value. Bytes become MB, e.g.
      // 536870912 / 1024 / 1024 = 512.0.
      sgaTargetMB = 0.0f;
      try {
         String sgaSize = conn.getDatabaseParameter("sga_target");
         sgaTargetMB = Long.parseLong(sgaSize)/1024.0f/1024.0f;
      } catch(SQLException e) {
         logStackTrace(e);
      }
      // Kept apart because setHighlightPoint later overwrites sgaTargetMB.
      originalSgaTargetMB = sgaTargetMB;
   }

   float getOriginalSgaTargetMB() { return originalSgaTargetMB; }

   void populate(EMConnection conn)
   {
      // The second column turns the time factor into percent of DB time saved, e.g. a factor of
      // 0.9 gives (1-0.9)*100 = 10. Rows come back by ascending size, so points run left to right.
      String sql = "SELECT sga_size, (1-estd_db_time_factor)*100 "+
                      "FROM v$sga_target_advice order by 1";
      try {        
         result = conn.executeQuery(sql,2);
      } catch(SQLException e) {
         logStackTrace(e);
      }
      initSgaTargetSize(conn);
      initMaxSgaSize(conn);
   }

   public boolean isAdviceAvailable()
   {
      // Advice counts as available only when there is at least one row and every row has a
      // non-null, non-empty Y value.
      int count = getRowCount();
      if (count == 0) return (false);

      for (int i=0; i < count; i++)
      {
        String[] row = (String[]) result.get(i);
        String  valuesFactor= row[ESTD_DB_TIME_FACTOR];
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
      // The size string is parsed as a float; a value that does not parse is logged and the point
      // is placed at x 0.
      String[] row = (String[]) result.get(iPoint);
      String  valuesStr= row[SGA_SIZE];
      float ret=0;
      try {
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
      String  valuesStr= row[ESTD_DB_TIME_FACTOR];
      try {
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
      // Pairs the current target in MB with timeSavedFactor, so the point sits at y 0 until
      // setHighlightPoint supplies a value.
      return new Point2D.Float(this.sgaTargetMB, this.timeSavedFactor);
   }

   public void setHighlightPoint(float newSgaSizeMB, float newTimeSavedFactor) 
   {
     this.sgaTargetMB = newSgaSizeMB;
     this.timeSavedFactor = newTimeSavedFactor;
   }

   public Color getHighlightColor()
   {
      return Color.magenta;
   }

   public Format getXAxisFormat()
   {
      // At most one decimal place, so 512.0 prints as 512; the Y format always shows four
      // decimals.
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
      return msgBundle.getString("TOTAL_SGA_SIZE_MB");
   }

   public String getYAxisTitle()
   {
      return msgBundle.getString("SGA_ADVICE_CHART_Y_AXIS");
   }

   public String getCurveLegend(int iCurve)
   {
      return msgBundle.getString("SGA_ADVICE_CURVE_LEGEND");
   }

   public String getHighlightPointLegend()
   {
      return msgBundle.getString("SGA_ADVICE_HIGHLTPT_LEGEND");
   }
   /**
    * Renders the whole stack trace into a string and logs it as a single error on the
    * em.db.perf.sga category.
    */
   protected static final void logStackTrace(Throwable e) {
      StringWriter sw = new StringWriter(1000);
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      s_log.error(sw.toString());
   }
  /*
    return the Max SGA size and color for highlight max SGA
  */

   private void initMaxSgaSize(EMConnection conn) {
      // Uses the same bytes-to-MB conversion as initSgaTargetSize; it stays 0 if the lookup throws
      // SQLException.
      maxSgaSizeMB = 0.0f;
      try {
         String sgaSize = conn.getDatabaseParameter("sga_max_size");
         maxSgaSizeMB = Long.parseLong(sgaSize)/1024.0f/1024.0f;
      } catch(SQLException e) {
         logStackTrace(e);
      }
   }
   public Point2D getMaxSgaHighlightPoint() {
     // We use a zero value for y-point.
     return new Point2D.Float(this.maxSgaSizeMB, 0f);
   }

   public Color getMaxSgaHighlightColor() {
      return Color.red;
   }
   public String getMaxSgaLegend() {
      return msgBundle.getString("MAX_SGA_SIZE_LEGEND");
   }
 /*
  * Check if a particular SGA size is higher than the max SGA size

    @param size a new SGA size
    @return 0 if size == maxSize
            -1 if size > maxSize
            1 if size < maxSize


  */
   public int compareMaxSGA(float size) {
     // Uses exact float comparison, e.g. with a maximum of 1024 MB, a size of 1200 gives -1 and
     // 1024 gives 0.
     if (size > this.maxSgaSizeMB) return -1;
     if (size == this.maxSgaSizeMB) return 0;
     return 1;
    
   }
   /**
    * Loads a class by name and turns a missing class into NoClassDefFoundError.
    */
   static Class classForName(String name) {
     try {
       return Class.forName(name);
     } catch(ClassNotFoundException ce) {
      throw new NoClassDefFoundError(ce.getMessage());
     } 
   }

   /**
    * Cached Class whose name locates the MemoryMsg bundle; it is filled on first construction and
    * reused afterwards.
    */
   static Class memoryMsgClass;
}
