/*
 * Holds the thresholds for SQL diagnosis and runs a caller-built list of problem classes against
 * one SQL entity. Thresholds are read from a Properties object at construction, fall back to
 * built-in defaults, and can be changed later through the setters. evaluate passes itself to each
 * problem class so that class can read those thresholds, and it keeps every non-null problem the
 * class returns. calcSeverityRanking maps a measured value onto a 15-to-29 severity scale, which
 * the checks compare against the shared warning and critical constants.
 */
package oracle.sysman.emo.perf.bean.sql.eval;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Properties;

import oracle.sysman.emo.perf.bean.sql.SqlEntity;

/**
 * Diagnosis Engine used to evaluate SQL and determine whether there are any 
 * problems associated with the SQL.
 */

public class SqlEvaluator {

	//Severity boundaries
	private static final int CLEAR_LEVEL = 15;
	/**
	 * The warning and critical bands start at the shared severity constants, so rankings from this
	 * class compare directly with SqlProblemConstants values. With the values shown, the scale is
	 * 15 for clear, 20 to 24 for warning and 25 to 29 for critical.
	 */
	private static final int WARNING_LEVEL = SqlProblemConstants.SEVERITY_WARNING;
	private static final int CRITICAL_LEVEL = SqlProblemConstants.SEVERITY_CRITICAL;
	private static final int MAX_LEVEL = 30;
    
    /**
     * Each band is split into five steps, so the ranking rises by one point for each fifth of the
     * warning-to-critical span that the value passes.
     */
    private static final int NUM_WARNING_LEVELS = 5;
    private static final int NUM_CRITICAL_LEVELS = 5;	
    private static final int WARNING_DELTA = CRITICAL_LEVEL - WARNING_LEVEL;
	private static final int CRITICAL_DELTA = MAX_LEVEL - CRITICAL_LEVEL;
    
    /**
     * If the two thresholds are equal, any value ranks 25. If critical is below warning, any value
     * ranks 15. Otherwise a value below warning ranks 15. Inside a band, the ranking climbs one
     * point per fifth of (critical minus warning) past the band start, and the critical band
     * reuses that same span above the critical threshold. Example with thresholds 1.0 and 2.0: the
     * value 1.5 passes 1.4 but not 1.6, so it ranks 22. The value 3.0 passes 2.8, so it ranks 29.
     */
    public static double
    calcSeverityRanking(double warningThreshold, double criticalThreshold, double comparval)
    {
        double deltaVal = criticalThreshold - warningThreshold;
        double index = CLEAR_LEVEL;

        if (deltaVal == 0)
            index = CRITICAL_LEVEL;
        else if (deltaVal > 0) {
            if (comparval >= criticalThreshold) {
                index = CRITICAL_LEVEL;
                // The loop tests from the highest fifth downward, so the first threshold met
                // returns the largest step. If no fifth is reached, the value keeps the band base
                // of 25.
                for (int i = (NUM_CRITICAL_LEVELS - 1); i > 0 ; i--) {
                    if (comparval >= (criticalThreshold + (i/(float)NUM_CRITICAL_LEVELS * deltaVal)))
                        return CRITICAL_LEVEL + (i/(float)NUM_CRITICAL_LEVELS*(MAX_LEVEL-CRITICAL_LEVEL));
                }
            }
            else if (comparval >= warningThreshold) {
                index = WARNING_LEVEL;
                // The warning band steps the same way. A value between warning and warning plus
                // one fifth of the span stays at 20.
                for (int i = (NUM_WARNING_LEVELS - 1); i > 0 ; i--) {
                    if (comparval >= (warningThreshold + (i/(float)NUM_WARNING_LEVELS * deltaVal)))
                        return WARNING_LEVEL + (i/(float)NUM_WARNING_LEVELS*(CRITICAL_LEVEL-WARNING_LEVEL));
                }
            }
        }
        return index;
    }
    
    
	/**
	 * determine whether the given problem is tuning or maintenance related
	 * @param sqlProblem
	 * @return 1 if tuning, 2 if maintenance
	 */
	public static int categorize(SqlProblem sqlProblem)
	{
		int pcc = sqlProblem.getProblemClassCode();
		// Codes up to PROBLEMCLASS_PARSERATIO (3) return 1. With the constants shown, that covers
		// NONE, SQLREUSE, SHARABLEMEMWASTE and PARSERATIO. Every larger code, which includes all
		// the plan-based ones, returns 2.
		if (pcc <= SqlProblemConstants.PROBLEMCLASS_PARSERATIO)
			return 1;
		else
			return 2;
	}
	
    
	/**
	 * Reads a long setting. A null Properties, an absent key, or text that Long.parseLong rejects
	 * (such as a decimal) all leave defval, so bad configuration never throws.
	 */
	private static long getCustomization(Properties prefs, String propname, long defval)
	{
		long value = defval;
		if (prefs != null) {
			String str = prefs.getProperty (propname);
			if (str != null) {
				try { value = Long.parseLong(str); }
				catch(NumberFormatException nfex) {}
			}
		}
		return value;
	}
	
	/**
	 * Float counterpart of the long reader, with the same fallback to defval for null, missing or
	 * unparsable values.
	 */
	private static float getCustomization(Properties prefs, String propname, float defval)
	{
		float value = defval;
		if (prefs != null) {
			String str = prefs.getProperty (propname);
			if (str != null) {
				try { value = Float.parseFloat(str); }
				catch(NumberFormatException nfex) {}
			}
		}
		return value;
	}
	
		
	/**
	 * Problem classes are kept in the order they were added. evaluate runs them in this order, so
	 * its results come back in the same order.
	 */
	private LinkedList m_problemClasses = new LinkedList();
    
    /**
     * SqlProblemClass reads these values through the getters. The byte and cardinality limits
     * select individual plan steps, while each Warning/Critical pair is passed to
     * calcSeverityRanking. SharableMb values are in megabytes, and ParseRate values are parse
     * calls per execution.
     */
    private long m_largeTableScanBytes;
    private long m_largeIndexScanBytes;
    private long m_largeCartesianJoinCardinality;
    private long m_largeOuterJoinCardinality;
    private float m_sharableMbWarning;
    private float m_sharableMbCritical;
    private long m_largeExecutionCount;
    private float m_parseRateWarning;
    private float m_parseRateCritical;
    private long m_largeTableScanVolumeWarning;
    private long m_largeTableScanVolumeCritical;
    private long m_largeIndexScanVolumeWarning;
    private long m_largeIndexScanVolumeCritical;

	/**
	 * Each key falls back to its own default, so prefs may set any subset. For example, a
	 * Properties holding only ParseRate.Critical=0.5 leaves every other setting at the default
	 * shown.
	 */
	public SqlEvaluator(Properties prefs)
	{
        m_largeTableScanBytes = getCustomization(prefs, "LargeTableScan", 10240L);
        m_largeIndexScanBytes = getCustomization(prefs, "LargeIndexScan", 40960L);
        m_largeCartesianJoinCardinality = getCustomization(prefs, "LargeCartesianJoin", 1000000L);
        m_largeOuterJoinCardinality = getCustomization(prefs, "LargeOuterJoin", 1000000L);
        m_largeExecutionCount = getCustomization(prefs, "LargeExecutionCount", 10000L);
        m_sharableMbWarning = getCustomization(prefs, "SharableMemory.Warning", 1.0F);
        m_sharableMbCritical = getCustomization(prefs, "SharableMemory.Critical", 2.0F);
        m_parseRateWarning = getCustomization(prefs, "ParseRate.Warning", 0.20F);
        m_parseRateCritical = getCustomization(prefs, "ParseRate.Critical", 0.80F);
        m_largeTableScanVolumeWarning = getCustomization(prefs, "LargeTableScanVolume.Warning", 10240L);
        m_largeTableScanVolumeCritical = getCustomization(prefs, "LargeTableScanVolume.Critical", 10485760L);
        m_largeIndexScanVolumeWarning = getCustomization(prefs, "LargeIndexScanVolume.Warning", 40960L);
        m_largeIndexScanVolumeCritical = getCustomization(prefs, "LargeIndexScanVolume.Critical", 5242880L);
	}

	public SqlEvaluator()
	{
        // An empty Properties makes every setting take its default.
        this(new Properties());
	}
    
    public void addProblemClass(SqlProblemClass problemClass){
		// Duplicates are not filtered, so adding the same class twice runs it twice and can report
		// the same problem twice.
		m_problemClasses.addLast(problemClass);
    }
    
    public void removeAllProblemClasses(){
		m_problemClasses.clear();
    }
    public long getLargeTableScanBytes() {return m_largeTableScanBytes;}
    public void setLargeTableScanBytes(long val) {m_largeTableScanBytes = val;}
    public long getLargeIndexScanBytes() {return m_largeIndexScanBytes;}
    public void setLargeIndexScanBytes(long val) {m_largeIndexScanBytes = val;}
    public long getLargeCartesianJoinCardinality() {return m_largeCartesianJoinCardinality;}
    public void setLargeCartesianJoinCardinality(long val) {m_largeCartesianJoinCardinality = val;}
    public long getLargeOuterJoinCardinality() {return m_largeOuterJoinCardinality;}
    public void setLargeOuterJoinCardinality(long val) {m_largeOuterJoinCardinality = val;}
    public float getSharableMbWarning() {return m_sharableMbWarning;}
    public void setSharableMbWarning(float val) {m_sharableMbWarning = val;}
    public float getSharableMbCritical() {return m_sharableMbCritical;}
    public void setSharableMbCritical(float val) {m_sharableMbCritical = val;}
    public long getLargeExecutionCount() {return m_largeExecutionCount;}
    public void setLargeExecutionCount(long val) {m_largeExecutionCount = val;}
    public float getParseRateWarning() {return m_parseRateWarning;}
    public void setParseRateWarning(float val) {m_parseRateWarning = val;}
    public float getParseRateCritical() {return m_parseRateCritical;}
    public void setParseRateCritical(float val) {m_parseRateCritical = val;}
    public long getLargeTableScanVolumeWarning() {return m_largeTableScanVolumeWarning;}
    public void setLargeTableScanVolumeWarning(long val) {m_largeTableScanVolumeWarning = val;}
    public long getLargeTableScanVolumeCritical() {return m_largeTableScanVolumeCritical;}
    public void setLargeTableScanVolumeCritical(long val) {m_largeTableScanVolumeCritical = val;}
    public long getLargeIndexScanVolumeWarning() {return m_largeIndexScanVolumeWarning;}
    public void setLargeIndexScanVolumeWarning(long val) {m_largeIndexScanVolumeWarning = val;}
    public long getLargeIndexScanVolumeCritical() {return m_largeIndexScanVolumeCritical;}
    public void setLargeIndexScanVolumeCritical(long val) {m_largeIndexScanVolumeCritical = val;}
   
	/**
	 * Diagnose potential SQL problems.  Analyzes sql entity in its entirety
	 * including the execution plan
	 * @param sqlEntity sql to evaluate
	 * @return a linked-list of problems
	 */
	public LinkedList evaluate(SqlEntity sqlEntity)
	{
		// With no problem classes added, this returns an empty list, never null. A class whose
		// check finds nothing returns null, and that class is skipped.
		LinkedList problemsList = new LinkedList();
		ListIterator li = m_problemClasses.listIterator(0);
		while(li.hasNext())
		{
			SqlProblemClass pc = (SqlProblemClass)li.next();
			// Passing this lets each check read the current thresholds, including any changed
			// through setters after construction.
			SqlProblem problems = pc.check(sqlEntity, this);
			if (problems != null)
				problemsList.addLast(problems);
			
		}
		return problemsList;
	}

	
}
