/*
 * Holds one set of statistics-gathering choices as mode strings, with a setter and getter for
 * each. Display getters translate modes into DBMS_STATS argument text. The percentage and degree
 * modes return either the stored value or a DBMS_STATS constant, the sampling mode becomes TRUE or
 * FALSE, and the object mode becomes a GATHER option string. The no-argument constructor fills
 * defaults for most options. The copy constructor copies the other options and resets sampling,
 * object choice and the system-stats flag to defaults, and setLocale loads a message bundle
 * through the shared statsMsgClass cache.
 */
package oracle.sysman.emo.util.stats;

import java.util.Locale;
import java.util.ResourceBundle;

public class StatsGatherOptions
{
    // values which used on percentage
    private String m_percentageMethod;

    /**
     * Percentage value returned by getPercentageMethodDisplay when the mode is estimatePercentage;
     * null until set.
     */
    private String m_currentEstimate;

    // values which used on parallel degree
    private String m_parallelDegree;

    /**
     * Degree value returned by getParallelDegreeDisplay when the mode is definedParallelDegree;
     * null until set.
     */
    private String m_degreeValue;
    
    /**
     * getBlockSampleMethod reduces this to TRUE for blockSample and FALSE for anything else.
     */
    private String m_samplingMethod;
    
    // Create Histogram on columns 
    private String m_createHist;
    
    // values which used on granularity
    private String m_currentGranularity;

    // values which used on gathering objects
    private String m_gatherObjects;

    // values which used cascade
    private String m_cascade;

    // values which used on invalidating cursor
    private String m_invalidateCur;

    // values which used on gathering system stats
    private boolean m_gatherSys;
    
    // variable value which used on target object class
    private String m_targetObjectClass;
    
    // variable value which used on retention period
    private String m_retentionPeriod;
    
    private Locale m_locale;
    private ResourceBundle m_resources;
  
    /**
     * Shared lazy cache of the message class, filled by the first setLocale call on any instance.
     */
    static Class statsMsgClass;

/**
 * Leaves m_currentEstimate, m_degreeValue, m_targetObjectClass and m_retentionPeriod null; with
 * these defaults getPercentageMethodDisplay gives DBMS_STATS.AUTO_SAMPLE_SIZE and
 * getParallelDegreeDisplay gives DBMS_STATS.DEFAULT_DEGREE.
 */
public StatsGatherOptions()
    {
        m_locale = Locale.getDefault();
        m_percentageMethod = "defaultPercentage";
        m_parallelDegree = "defaultParallelDegree";
        m_samplingMethod = "rowSample";
        m_currentGranularity = "DEFAULT";
        m_gatherObjects = "gatherObjectsAll";
        m_cascade = "TRUE";
        m_invalidateCur = "DBMS_STATS.AUTO_INVALIDATE";
        m_gatherSys = false;
        m_createHist = "FOR ALL COLUMNS SIZE 1";
    }
    
    public void setLocale(Locale loc){
        m_locale = loc;
        // m_locale changes before the lookup, so a failing lookup (NoClassDefFoundError or
        // MissingResourceException) leaves the new locale paired with the old bundle.
        m_resources = ResourceBundle.getBundle((statsMsgClass == null ? (statsMsgClass = loadClass("oracle.sysman.db.rsc.stats.StatsMsg")) : statsMsgClass).getName(), m_locale);
    }
    
    /**
     * A null argument throws NullPointerException once the defaults are set; the copy gets no
     * bundle, since m_resources is not copied.
     */
    public StatsGatherOptions(StatsGatherOptions statsOptions)
    {
        // defaults for the values not copied from statsOptions
        m_locale = Locale.getDefault();
        m_samplingMethod = "rowSample";
        m_gatherObjects = "gatherObjectsAll";
        m_gatherSys = false;

        m_percentageMethod = statsOptions.getPercentageMethod();
        m_currentEstimate = statsOptions.getCurrentEstimate();
        m_parallelDegree = statsOptions.getParallelDegree();
        m_degreeValue = statsOptions.getDegreeValue();
        m_currentGranularity = statsOptions.getCurrentGranularity();

        m_cascade = statsOptions.getCascade();
        m_invalidateCur = statsOptions.getInvalidateCur();
        m_createHist = statsOptions.getCreateHist();
        
        m_targetObjectClass = statsOptions.getTargetObjectClass();
        m_retentionPeriod = statsOptions.getRetentionPeriod();
    }

    public String getPercentageMethod()
    {
        return m_percentageMethod;
    }

    /**
     * Needs a non-null mode or equals throws NullPointerException. Example: mode
     * estimatePercentage with estimate 15 returns 15; defaultPercentage returns
     * DBMS_STATS.AUTO_SAMPLE_SIZE; any other mode returns the text NULL.
     */
    public String getPercentageMethodDisplay()
    {
        if (m_percentageMethod.equals("estimatePercentage"))
            return getCurrentEstimate();
        else if (m_percentageMethod.equals("defaultPercentage"))
            return "DBMS_STATS.AUTO_SAMPLE_SIZE";
        else
            return "NULL";
    }
    
    public void setPercentageMethod(String percentageMethod)
    {
        m_percentageMethod = percentageMethod;
    }

    public String getCurrentEstimate()
    {
        return m_currentEstimate;
    }

    public void setCurrentEstimate(String currentEstimate)
    {
        m_currentEstimate = currentEstimate;
    }

    public String getParallelDegree()
    {
        return m_parallelDegree;
    }

    /**
     * Same null rule as the percentage display; definedParallelDegree with degree value 8 returns
     * 8, but with no degree value set it returns null rather than the text NULL.
     */
    public String getParallelDegreeDisplay()
    {
        if (m_parallelDegree.equals("definedParallelDegree"))
            return m_degreeValue;
        else if (m_parallelDegree.equals("defaultParallelDegree"))
            return "DBMS_STATS.DEFAULT_DEGREE";
        else if (m_parallelDegree.equals("autoParallelDegree"))
            return "DBMS_STATS.AUTO_DEGREE";
        else
            return "NULL";
    }

    public void setParallelDegree(String parallelDegree)
    {
        m_parallelDegree = parallelDegree;
    }

    public String getDegreeValue()
    {
        return m_degreeValue;
    }

    public void setDegreeValue(String degreeValue)
    {
        m_degreeValue = degreeValue;
    }

    public String getCreateHist()
    {
        return m_createHist;
    }

    public void setCreateHist(String createHist)
    {
        m_createHist = createHist;
    }

    public String getSamplingMethod()
    {
        return m_samplingMethod;
    }

    /**
     * Exact, case-sensitive match: only blockSample gives TRUE, so the default rowSample and any
     * unknown text give FALSE.
     */
    public String getBlockSampleMethod()
    {
        if (m_samplingMethod.equals("blockSample"))
            return "TRUE";
        else
            return "FALSE";
    }

    public void setSamplingMethod(String samplingMethod)
    {
        m_samplingMethod = samplingMethod;
    }

    public String getCurrentGranularity()
    {
        return m_currentGranularity;
    }

    public void setCurrentGranularity(String currentGranularity)
    {
        m_currentGranularity = currentGranularity;
    }

    public String getGatherObjects()
    {
        return m_gatherObjects;
    }
    
    /**
     * The default gatherObjectsAll, like any unrecognised mode, falls through to plain GATHER; a
     * null mode throws NullPointerException.
     */
    public String getGatherObjectsDisplay()
    {
        if (m_gatherObjects.equals("gatherObjectsDefault"))
            return "GATHER AUTO";
        else if (m_gatherObjects.equals("gatherObjectsStale"))
            return "GATHER STALE";
        else if (m_gatherObjects.equals("gatherObjectsEmpty"))
            return "GATHER EMPTY";
        else
            return "GATHER";
    }

    public void setGatherObjects(String gatherObjects)
    {
        m_gatherObjects = gatherObjects;
    }

    public String getCascade()
    {
        return m_cascade;
    }

    public void setCascade(String cascade)
    {
        m_cascade = cascade;
    }

    public String getInvalidateCur()
    {
        return m_invalidateCur;
    }

    public void setInvalidateCur(String invalidateCur)
    {
        m_invalidateCur = invalidateCur;
    }

    /**
     * Kept outside the string options; the copy constructor resets it to false instead of reading
     * the source.
     */
    public boolean getGatherSys()
    {
        return m_gatherSys;
    }

    public void setGatherSys(boolean gatherSys)
    {
        m_gatherSys = gatherSys;
    }
    
    public String getTargetObjectClass()
    {
        return m_targetObjectClass;
    }

    public void setTargetObjectClass(String targetObjectClass)
    {
      m_targetObjectClass = targetObjectClass;
    }
    
    public String getRetentionPeriod()
    {
        return m_retentionPeriod;
    }

    public void setRetentionPeriod(String retentionPeriod)
    {
      m_retentionPeriod = retentionPeriod;
    }
    
    /**
     * ClassNotFoundException becomes NoClassDefFoundError with the same message, leaving setLocale
     * free of checked exceptions.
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
