/*
 * Holds default settings for gathering optimizer statistics as strings, one field per option with
 * a plain getter and setter, plus a locale and a message bundle. The percentage and degree options
 * each pair a mode string with a value. Their value getters turn the DBMS_STATS sentinel strings,
 * or NULL in any case, into null, so callers see null unless a concrete value was stored. The
 * matching Display getters return the stored text unchanged. A copy constructor builds a new bean
 * from another one through its getters, and m_resources holds a bundle only after setLocale has
 * run.
 */
package oracle.sysman.emo.util.stats;

import java.util.Locale;
import java.util.ResourceBundle;

public class StatsDefaultParamBean
{
  // variable value which used on percentage
  private String m_defaultOrEstimatePercentage;
  
  // variable value which used on percentage
  private String m_defaultPercentage;
  
  // variable value which used on parallel degree
  private String m_defaultOrDefinedDegree;
  
  // variable value which used on parallel degree
  private String m_defaultDegree;
  
  // variable value which used on granularity
  private String m_defaultGranularity;
  
  // variable value which used on cascade
  private String m_defaultCascade;
  
  // variable value which used on invalidating cursor
  private String m_defaultDepCursors;
  
  // Create Histogram
  private String m_defaultCreateHist;
  
  // Create Histogram on columns 
  private String m_defaultCreateHistColumns;
  
  // Create Histogram on columns 
  private String m_defaultCreateHistSize;
  
  // Create Histogram on columns 
  private String m_defaultCreateHistSizeValue;

  // variable value which used on target object class
  private String m_defaultTargetObjectClass;
  
  // variable value which used on retention period
  private String m_defaultRetentionPeriod;

  /**
   * Starts as the JVM default locale in both constructors and is replaced by setLocale.
   */
  private Locale m_locale;
  /**
   * Stays null until setLocale loads the bundle for m_locale; neither constructor sets it, so a
   * copy has none either.
   */
  private ResourceBundle m_resources;
  
  /**
   * Lazily filled cache of the message class, shared by every instance; the first setLocale call
   * loads it and later calls reuse it.
   */
  static Class statsMsgClass;
  
  /**
   * Sets the percentage mode to defaultPercentage and the degree mode to autoParallelDegree; every
   * value field, including the percentage and degree values, stays null until a setter runs.
   */
  public StatsDefaultParamBean(){
      m_locale = Locale.getDefault();
      m_defaultOrEstimatePercentage = "defaultPercentage";
      
      m_defaultOrDefinedDegree = "autoParallelDegree";

      
  }
  
  /**
   * Reads the source through its getters, so a source percentage of DBMS_STATS.AUTO_SAMPLE_SIZE or
   * NULL, and a source degree of DBMS_STATS.DEFAULT_DEGREE, DBMS_STATS.AUTO_DEGREE or NULL, arrive
   * here as null; a null argument throws NullPointerException.
   */
  public StatsDefaultParamBean (StatsDefaultParamBean defaultParamDataBean){
      m_locale = Locale.getDefault();
      m_defaultOrEstimatePercentage = defaultParamDataBean.getDefaultOrEstimatePercentage();
      m_defaultPercentage = defaultParamDataBean.getDefaultPercentage();
      
      m_defaultOrDefinedDegree = defaultParamDataBean.getDefaultOrDefinedDegree();      
      m_defaultDegree = defaultParamDataBean.getDefaultDegree();
      
      m_defaultGranularity= defaultParamDataBean.getDefaultGranularity();
      
      m_defaultCascade = defaultParamDataBean.getDefaultCascade();
      m_defaultDepCursors = defaultParamDataBean.getDefaultDepCursors();
      
      m_defaultCreateHist = defaultParamDataBean.getDefaultCreateHist();
      m_defaultCreateHistColumns = defaultParamDataBean.getDefaultCreateHistColumns();
      m_defaultCreateHistSize = defaultParamDataBean.getDefaultCreateHistSize();
      m_defaultCreateHistSizeValue = defaultParamDataBean.getDefaultCreateHistSizeValue();

      m_defaultTargetObjectClass = defaultParamDataBean.getDefaultTargetObjectClass();
      m_defaultRetentionPeriod = defaultParamDataBean.getDefaultRetentionPeriod();

  }
  
  
  public void setLocale(Locale loc){
      m_locale = loc;
      
      // Resolves the bundle by the message class's name for the new locale. A missing class
      // surfaces as NoClassDefFoundError from loadClass and a missing bundle as
      // MissingResourceException, in both cases after m_locale has already changed.
      m_resources = ResourceBundle.getBundle((statsMsgClass == null ? (statsMsgClass = loadClass("oracle.sysman.db.rsc.stats.StatsMsg")) : statsMsgClass).getName(), m_locale);
  }
  
  /**
   * The sentinel check is case-sensitive but the NULL check is not: DBMS_STATS.AUTO_SAMPLE_SIZE,
   * null, Null or NULL give null, while 25 gives 25 and dbms_stats.auto_sample_size comes back as
   * stored.
   */
  public String getDefaultPercentage(){
      if ((m_defaultPercentage != null) && ((m_defaultPercentage.equals("DBMS_STATS.AUTO_SAMPLE_SIZE")) || (m_defaultPercentage.equalsIgnoreCase("NULL"))))
          return null;
      else
          return m_defaultPercentage;
  }

  /**
   * Unlike getDefaultPercentage, this keeps sentinel strings, so DBMS_STATS.AUTO_SAMPLE_SIZE comes
   * back as is.
   */
  public String getDefaultPercentageDisplay()
  {
      return m_defaultPercentage;
  }

  public void setDefaultPercentage(String defaultPercentage)
  {
      m_defaultPercentage = defaultPercentage;
  }

  public String getDefaultOrEstimatePercentage()
  {
      return m_defaultOrEstimatePercentage;
  }

  public void setDefaultOrEstimatePercentage(String defaultOrEstimatePercentage)
  {
      m_defaultOrEstimatePercentage = defaultOrEstimatePercentage;
  }

  public String getDefaultDegree()
  {
      // Same mapping as getDefaultPercentage with two sentinels: DBMS_STATS.DEFAULT_DEGREE and
      // DBMS_STATS.AUTO_DEGREE must match exactly, NULL in any case; a stored 4 returns 4.
      if ((m_defaultDegree != null)  && ((m_defaultDegree.equals("DBMS_STATS.DEFAULT_DEGREE")) || (m_defaultDegree.equals("DBMS_STATS.AUTO_DEGREE"))
              || (m_defaultDegree.equalsIgnoreCase("NULL")))) // default parallel degree , or auto parallel degree
          return null;
      else
          return m_defaultDegree;
  }
  
  /**
   * Keeps the sentinel strings that getDefaultDegree maps to null.
   */
  public String getDefaultDegreeDisplay()
  {
      return m_defaultDegree;
  }

  public void setDefaultDegree(String defaultDegree)
  {
      m_defaultDegree = defaultDegree;
  }

  public String getDefaultOrDefinedDegree()
  {
      return m_defaultOrDefinedDegree;
  }

  public void setDefaultOrDefinedDegree(String defaultOrDefinedDegree)
  {
      m_defaultOrDefinedDegree = defaultOrDefinedDegree;
  }

  public String getDefaultGranularity()
  {
      return m_defaultGranularity;
  }

  public void setDefaultGranularity(String defaultGranularity)
  {
      m_defaultGranularity = defaultGranularity;
  }

  public String getDefaultCascade()
  {
      return m_defaultCascade;
  }

  public void setDefaultCascade(String defaultCascade)
  {
      m_defaultCascade = defaultCascade;
  }

  public String getDefaultTargetObjectClass()
  {
      return m_defaultTargetObjectClass;
  }

  public void setDefaultTargetObjectClass(String defaultTargetObjectClass)
  {
      m_defaultTargetObjectClass = defaultTargetObjectClass;
  }

  public String getDefaultDepCursors()
  {
      return m_defaultDepCursors;
  }

  public void setDefaultDepCursors(String defaultDepCursors)
  {
      m_defaultDepCursors = defaultDepCursors;
  }

  public String getDefaultRetentionPeriod()
  {
      return m_defaultRetentionPeriod;
  }

  public void setDefaultRetentionPeriod(String defaultRetentionPeriod)
  {
      m_defaultRetentionPeriod = defaultRetentionPeriod;
  }

  public String getDefaultCreateHist()
  {
      return m_defaultCreateHist;
  }

  public void setDefaultCreateHist(String defaultCreateHist)
  {
      m_defaultCreateHist = defaultCreateHist;
  }

  public String getDefaultCreateHistColumns()
  {
      return m_defaultCreateHistColumns;
  }

  public void setDefaultCreateHistColumns(String defaultCreateHistColumns)
  {
      m_defaultCreateHistColumns = defaultCreateHistColumns;
  }

  public String getDefaultCreateHistSize()
  {
      return m_defaultCreateHistSize;
  }

  public void setDefaultCreateHistSize(String defaultCreateHistSize)
  {
      m_defaultCreateHistSize = defaultCreateHistSize;
  }
  
  public String getDefaultCreateHistSizeValue()
  {
      return m_defaultCreateHistSizeValue;
  }

  public void setDefaultCreateHistSizeValue(String defaultCreateHistSizeValue)
  {
      m_defaultCreateHistSizeValue = defaultCreateHistSizeValue;
  }

  /**
   * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError carrying
   * the same message, so setLocale needs no throws clause.
   */
  static Class loadClass(String className) {
      try
      {
        return Class.forName(className);
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }

}
}
