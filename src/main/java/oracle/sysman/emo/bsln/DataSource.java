package oracle.sysman.emo.bsln;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.TreeMap;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/** 
   A datasource corresponds to a stream of metric observations that
   baselines can be computed for. It is identified by a target name,
   a baseline metric and a key value, or by a baseline and a GUID.

   Datasources belong to either 0 or 1 baselines. In the 1 case, the
   value of getBaseline() identifies this baseline.
*/
public class DataSource implements BaselineMetricMetadata
{
	/** Returns the GUID attribute, a unique identifier assigned by
	    the BaselineEngine when this DataSource is registered and
	    null otherwise. */
	public String getGuid()
	{
		return m_guid;
	} // getGuid


	/* Sets the GUID attribute. */
	void _setGuid(String guid)
	{
		m_guid = guid;
	} // _setGuid


	/** Returns true if this datasource is registered in the
	    repository. */
	public boolean isRegistered()
	{
		return m_guid != null;
	} // isRegistered


	/** Returns true if this datasource is currently baselined. */
	public boolean isBaselined()
	{
		return m_bsln != null;
	} // isBaselined


	/** Returns the baseline that this datasource is currently
	    baselined by (may be null). */
	public Baseline getBaseline()
	{
		return m_bsln;
	} // getBaseline


	/** Sets the baseline identifying this datasource's baseline. A
	    datasource that is currently baselined cannot be baselined by
	    a different baseline. */
	public void setBaseline(Baseline bsln)
	{
		// INVARIANT: a baseline instance will either be the same as the
		// current (return silently), or replacing a null current (return
		// silently and replace), or replacing a non-null current (throw an
		// illegal state exception).
		if ((m_bsln != null) && !m_bsln.equals(bsln))
		{
			throw new IllegalStateException
				("changing baseline for baselined data source");
		}
		m_bsln = bsln;
	} // setBaseline


	/** Returns the name of the target this datasource applies to,
	    e.g., the name of a host or weblogic server. */
	public String getTargetName()
	{
		return m_targetName;
	}


	/** Datasources are equal if this one is registered and both
	    have the same GUID. Unregistered datasources are never equal. */
	public boolean equals(Object o)
	{
		boolean result = false;
		// An unregistered datasource is not equal even to itself, because equality depends only on
		// the GUID.
		if ((o instanceof DataSource) && (m_guid != null))
		{
			result = m_guid.equals(((DataSource) o).getGuid());
		}
		return result;
	} // equals


	/** Returns the targetType attribute, e.g., the value
	    "oracle_emd". */
	public String getTargetType()
	{
		return m_bslnMet.getTargetType();
	} // getTargetType


	/** Returns the metricName attribute, e.g., the value
	    "Space_Usage". */
	public String getMetricName()
	{
		return m_bslnMet.getMetricName();
	} // getMetricName


	/** Returns the metricColumn attribute, e.g., the value
	    "Used_MB". */
	public String getMetricColumn()
	{
		return m_bslnMet.getMetricColumn();
	} // getMetricColumn


	/** Returns the category attribute, e.g., the value
	    "predefined". */
	public String getCategory()
	{
		return m_bslnMet.getCategory();
	} // getCategory


	/** Returns true if the metric has a metricId attribute. */
	public boolean supportsMetricId()
	{
		return m_bslnMet.supportsMetricId();
	} // supportsMetricId


	/** Returns the metricId attribute, e.g., 32. */
	public int getMetricId()
	{
		return m_bslnMet.getMetricId();
	} // getMetricId


	/** Returns the keyValue attribute (may be null). */
	public String getKeyValue()
	{
		return m_keyValue;
	} // getKeyValue


	/** Clears entries in 'display' and, if there is an engine,
	    populates it with metric display information for the data
	    source from the engine. */
	public void getMetricDisplay(ArrayList display,
				     String[] chartXAxisArray,
				     String[] chartHeightArray)
	{
		display.clear();
		// Without an engine, 'display' is simply left empty.
		if (m_engine != null)
		{
			m_engine._getMetricDisplay(m_bslnMet, display,
						   chartXAxisArray,
						   chartHeightArray);
                }
	}


	/** Returns the BaselineEngine that this datasource is
	    registered with (may be null). */
	public BaselineEngine getBaselineEngine()
	{
		return m_engine;
	} // getBaselineEngine


	/** Returns true if the data source has a thresholding method
	    other than NULL. */
	public boolean hasStatisticalThresholds()
	{
		// Only the exact string "NULL" means no statistical thresholds. A null method counts as
		// having them.
		return !"NULL".equals(m_threshMethod);
	} // hasStatisticalThresholds


	/** Returns the threshold method for this data source. */
	public String getThresholdMethod()
	{
		return m_threshMethod;
	} // getThresholdMethod


	/** Allows (re)configuration of the threshold method for this
	    data source. */
	public void setThresholdMethod(String threshMethod)
	{
		m_threshMethod = threshMethod;
	} // setThresholdMethod


	/** Returns the warning parameter for this data source. */
	public Float getWarningParameter()
	{
		return m_warningParam;
	} // getWarningParameter


	/** Allows (re)configuration of the warning parameter for this
	    data source. */
	public void setWarningParameter(Float warn)
	{
		m_warningParam = warn;
	} // setWarningParameter


	/** Returns the critical parameter for this data source. */
	public Float getCriticalParameter()
	{
		return m_criticalParam;
	} // getCriticalParameter


	/** Allows (re)configuration of the critical parameter for this
	    data source. */
	public void setCriticalParameter(Float crit)
	{
		m_criticalParam = crit;
	} // setCriticalParameter


	/** Returns the occurrences parameter for this data source. */
	public Integer getOccurrences()
	{
		return m_occurrences;
	} // getOccurrences


	/** Allows (re)configuration of the occurrences parameter for this
	    data source. */
	public void setOccurrences(Integer occ)
	{
		m_occurrences = occ;
	} // setOccurrences


	/** Returns the noDataAction attribute (may be null). */
	public String getNoDataAction()
	{
		return m_noDataAction;
	} // getNoDataAction


	/** Allows (re)configuration of the noDataAction attribute. */
	public void setNoDataAction(String a)
	{
		m_noDataAction = a;
	} // setNoDataAction:


	/** Replaces the observations of 'ds' with those observations of
	    this datasource whose timestamps lie within [lower, upper].
	    Does nothing if 'ds' is this datasource. */
	public void cropInto(DataSource ds, Timestamp lower, Timestamp upper)
	{
		// Copying into itself would clear the source before reading it, so the self case returns
		// early.
		if (this == ds) return;

		// m_values, m_times and m_subintervalCodes are parallel lists of equal length, and index i
		// in each describes one observation.
		int count = m_values.size();
		// Any observations already in ds are discarded, not merged.
		ds._clearObservations();
		for (int i=0; i < count; i++)
		{
			Timestamp stamp = (Timestamp) m_times.get(i);
			// Both bounds are inclusive: a timestamp equal to lower or upper is kept.
			if ((!stamp.before(lower)) && (!stamp.after(upper)))
			{
				ds._addObservation(
					((Double) m_values.get(i)).doubleValue(),
					(Timestamp) m_times.get(i),
					(String) m_subintervalCodes.get(i));
			}
		}
	} // cropInto


	/** Retrieves descriptive statistics and quantile information for
	    the data source from the repository and adds one
	    SubdivisionSummary per returned row. Loads the baseline if
	    needed. Throws an IllegalStateException if the data source is
	    not baselined or not registered. */
	public void retrieveStatistics()
	    throws Exception
	{
		if (!isBaselined())
		{
			throw new IllegalStateException
				("retrieving statistics for a non-baselined data source "+
				 m_guid);
		}

		if (!m_bsln.isLoaded())
		{
			m_bsln.load();
		}
		
		if (!isRegistered())
		{
			throw new IllegalStateException
				("retrieving statistics for unregistered data source "+
				 m_guid);
		}

 		EMConnection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			conn = m_engine._getConnection();
			ps = conn.prepareStatement
				("select utl_raw.cast_to_varchar2(s.subinterval_code), "+
				 "s.sample_count, "+
				 "s.minimum, "+
				 "s.average, "+
				 "s.sdev, "+
				 "s.maximum, "+
				 "s.pctile_25, "+
				 "s.pctile_50, "+
				 "s.pctile_75, "+
				 "s.pctile_90, "+
				 "s.pctile_95, "+
				 "s.est_pctile_99, "+
				 "s.est_sample_count, "+
				 "s.est_fit_quality, "+
				 "nvl(s.est_pctile_999, -1), "+
				 "nvl(s.est_pctile_9999, -1) "+
				 "from dbsnmp.mgmt_bsln_statistics s "+
				 "where s.bsln_guid = hextoraw(?) "+ // 1:bsln_guid
				 "and s.datasource_guid = hextoraw(?) "+ // 2:datasource_guid
				 "order by s.compute_date"
				 );
			ps.setString(1, m_bsln.getGuid());
			ps.setString(2, m_guid);

			rs = ps.executeQuery();
			while (rs.next())
			{
				_addSubdivisionSummary(new SubdivisionSummary
					(new WeeklySubdivision(m_bsln.getSubdividedBy(),
							       rs.getString(1)),
						       rs.getLong(2), // 1
						       rs.getDouble(3), // 2
						       rs.getDouble(4), // 3
						       rs.getDouble(5), // 4
						       rs.getDouble(6), // 5
						       rs.getDouble(7), // 6
						       rs.getDouble(8), // 7
						       rs.getDouble(9), // 8
						       rs.getDouble(10), // 9
						       rs.getDouble(11), // 10
						       rs.getDouble(12), // 11
						       rs.getLong(13), // 12
						       rs.getDouble(14), // 13
						       rs.getDouble(15), // 14
						       rs.getDouble(16))); // 15
			}
		}
		finally
		{
			JDBCUtil.close(ps, rs);
			m_engine._putConnection(conn);
		}
	} // retrieveStatistics


	/** Accessor reports true if and only if the summaries attribute
	    has one or more elements. */
	public boolean hasSummaries()
	{
		return (m_summaries.size() > 0);
	} // hasSummaries


	/** Accessor returns a fresh copy of the result of retrieving
	    SubdivisionSummary's for all codes of this data source's
	    subdivision figure. If it is not currently baselined,
	    returns an empty array. */
	public SubdivisionSummary[] getSummaries()
	{
		SubdivisionSummary[] result = new SubdivisionSummary[0];

		if (isBaselined())
		{
			String sb = m_bsln.getSubdividedBy();
			String[] codes = m_engine._getSubdivisionCodes(sb);
			result = new SubdivisionSummary[codes.length];
			for (int i=0; i < codes.length; i++)
			{
				WeeklySubdivision key = new WeeklySubdivision(sb, codes[i]);
				// Codes that have no stored summary get an empty SubdivisionSummary. The array
				// therefore always has one entry per code, in the engine's code order.
				Object maybe = m_summaries.get(key);

				result[i] = (maybe instanceof SubdivisionSummary) ?
					(SubdivisionSummary) maybe :
					new SubdivisionSummary(key);
			}
		}

		return result;
	} // getSummaries


	/** Returns the significance level of the observation at the given
	    timestamp (0.95, 0.99, 0.999 or 0.9999, or 0 if none applies or
	    no observation matches). Throws an IllegalStateException if the
	    data source is not baselined. */
	public float getSignificanceLevel(Timestamp t)
	{
		if (!isBaselined())
		{
			throw new IllegalStateException();
		}

		float result = 0f;
		// A null timestamp matches nothing and yields 0.
		if (t != null)
		{
			// A linear search. When timestamps repeat, the first matching observation decides the
			// result.
			for (int i=0; i < m_times.size(); i++)
			{
				if (t.equals(m_times.get(i)))
				{
					result = _getSignificanceLevel(i);
					break;
				}
			}
		}

		return result;
	} // getSignificanceLevel


	/** Returns the damping level used by getNormalizedObservations():
	    'high', 'medium' or 'low'. Defaults to 'low'. */
	public String getDamp()
	{
		return m_damp;
	} // getDamp


	/** Sets the damping level. See getDamp() for details. */
	public void setDamp(String s)
	{
		m_damp = s;
	} // setDamp


	/** Fills 'y' with damped, normalized significance scores and 'x'
	    with the matching timestamps. Zero scores are added at the
	    interval boundaries if they lie outside the observations. */
	public void getNormalizedObservations(ArrayList y,
					      ArrayList x)
	{
		if ((y == null) || (x == null))
		{
			throw new IllegalArgumentException();
		}

		// Both interval ends must be set through _setObservationInterval before calling this
		// method.
		if ((m_intervalBegin == null) || (m_intervalEnd == null))
		{
			throw new IllegalStateException();
		}

		y.clear();
		x.clear();

		int size = m_values.size();
		// With no observations, x and y are left empty, and no edge padding is added.
		if (size > 0)
		{
			// Zero padding at the interval edges lets a chart span the whole interval even when
			// observations start late or end early.
			if (m_intervalBegin.before((Timestamp) m_times.get(0)))
			{
				x.add(m_intervalBegin);
				y.add(new Float(0.));
			}

			// scores has one entry per observation, because m_times and m_values always grow and
			// shrink together.
			float[] scores = _normalizeObservations();
			for (int i=0; i < size; i++)
			{
				x.add(m_times.get(i));
				y.add(new Float(scores[i]));
			}

			if (m_intervalEnd.after((Timestamp) m_times.get(size-1)))
			{
				x.add(m_intervalEnd);
				y.add(new Float(0.));
			}
		}
	} // getNormalizedObservations


	/** Accessor returns a plausible beginning timestamp for the last
	    accumulation of metric values reported to this data source. */
	public Timestamp getIntervalBegin()
	{
		return m_intervalBegin;
	} // getIntervalBegin


	/** Accessor returns a plausible ending timestamp for the last
	    accumulation of metric values reported to this data source. */
	public Timestamp getIntervalEnd()
	{
		return m_intervalEnd;
	} // getIntervalEnd


	DataSource(BaselineEngine engine,
		   String targetName, /* key column */
		   BaselineMetric bslnMet, /* key column, not null, exists */
		   String keyValue) /* key column, not null */
	{
		m_engine = engine;
		m_targetName = targetName;
		m_bslnMet = bslnMet;
		m_keyValue = keyValue;

		m_guid = null;
		m_bsln = null;
		// New datasources start unregistered and unbaselined, with the "NULL" threshold method and
		// 'low' damping.
		m_threshMethod = "NULL";
		m_warningParam = null;
		m_criticalParam = null;
		m_occurrences = null;
		m_noDataAction = null;
		m_summaries = new TreeMap();
		m_intervalBegin = null;
		m_intervalEnd = null;
		m_values = new ArrayList();
		m_times = new ArrayList();
		m_subintervalCodes = new ArrayList();
		m_damp = "low";
	} // DataSource (database)


	DataSource(BaselineEngine engine, Baseline bsln, String guid)
	{
		m_engine = engine;
		// Here the target name comes from the baseline, and the metric and key value are left
		// null. The metric accessors read m_bslnMet.
		m_targetName = (bsln != null) ? bsln.getTargetName() : null;
		m_bslnMet = null;
		m_keyValue = null;

		// A GUID passed here makes the datasource registered at once, since isRegistered only
		// tests m_guid.
		m_guid = guid;
		m_bsln = bsln;
		m_threshMethod = "NULL";
		m_warningParam = null;
		m_criticalParam = null;
		m_occurrences = null;
		m_noDataAction = null;
		m_summaries = new TreeMap();
		m_intervalBegin = null;
		m_intervalEnd = null;
		m_values = new ArrayList();
		m_times = new ArrayList();
		m_subintervalCodes = new ArrayList();
		m_damp = "low";
	} // DataSource (datacache or other non-builtin source)


	/* Stores a summary keyed by its subdivision. */
	void _addSubdivisionSummary(SubdivisionSummary ss)
	{
		// A later summary for the same subdivision replaces the earlier one.
		m_summaries.put(ss.getSubdivision(), ss);
	} // _addSubdivisionSummary


	/** Appends an observation. Logs a debug message if its timestamp
	    is before the last stored one. */
	void _addObservation(double value, Timestamp valTs,
			     String subintervalCode)
	{
		int size = m_times.size();
		// An out-of-order timestamp is only logged; it is still appended. This breaks the
		// ascending order that the windowing in _normalizeObservations relies on.
		if (BaselineEngine.s_log.isDebugEnabled() &&
		    (size > 0) &&
		    (valTs.before((Timestamp) m_times.get(size - 1))))
		{
			BaselineEngine.s_log.debug
				("inserting a new timestamp:"+valTs+
				 " that is before the last one:"+
				 m_times.get(size - 1));
		}

		// All three lists are appended together to keep them parallel.
		m_values.add(new Double(value));
		m_times.add(valTs);
		m_subintervalCodes.add(subintervalCode);
	} // _addObservation


	/**
	 * Clears all three parallel lists together so their lengths stay equal. m_summaries and the
	 * interval are left untouched.
	 */
	void _clearObservations()
	{
		m_values.clear();
		m_times.clear();
		m_subintervalCodes.clear();
	} // _clearObservations


	/** Allows caller to set an interval timestamp. */
	void _setObservationInterval(Timestamp begin, Timestamp end)
	{
		m_intervalBegin = begin;
		m_intervalEnd = end;
	} // _setObservationInterval


	/** Scores an observation against the high percentiles of its
	    subdivision summary. */
	private float _getSignificanceScore(int i)
	{
		float result = 0f;
		double z = ((Double) m_values.get(i)).doubleValue();
		String subicov = (String) m_subintervalCodes.get(i);
		SubdivisionSummary ss = (SubdivisionSummary)
			m_summaries.get(new WeeklySubdivision
				(m_bsln.getSubdividedBy(), subicov));
		// Without a summary for the subdivision, or with zero samples, there is nothing to compare
		// against, so the score is 0.
		if ((ss != null) && (ss.getSamples() > 0))
		{
			// Returns 0f if z is less than high percentile
			if (z >= ss.getPct9999())
			{
				result = _EXTREME_SCORE;
			}
			else if (z >= ss.getPct999())
			{
				result = _SEVERE_SCORE;
			}
			else if (z >= ss.getPct99())
			{
				result = _VERYHIGH_SCORE;
			}
		}

		return result;
	} // _getSignificanceScore


	/** Returns the highest percentile level of its subdivision
	    summary that an observation reaches. */
	private float _getSignificanceLevel(int i)
	{
		float result = 0f;
		double z = ((Double) m_values.get(i)).doubleValue();
		String subicov = (String) m_subintervalCodes.get(i);
		SubdivisionSummary ss = (SubdivisionSummary)
			m_summaries.get(new WeeklySubdivision
				(m_bsln.getSubdividedBy(), subicov));
		if ((ss != null) && (ss.getSamples() > 0))
		{
			// Same ordering as _getSignificanceScore, with one extra 95th percentile step.
			if (z >= ss.getPct9999())
			{
				result = 0.9999f;
			}
			else if (z >= ss.getPct999())
			{
				result = 0.999f;
			}
			else if (z >= ss.getPct99())
			{
				result = 0.99f;
			}
			else if (z >= ss.getPct95())
			{
				result = 0.95f;
			}
		}

		return result;
	} // _getSignificanceLevel


	private float[] _normalizeObservations()
	{
		float[] result;
		int count = m_times.size();
		if (count > 0)
		{
			float[] scores = new float[count];
			long[] times = new long[count];
			for (int i=0; i < count; i++)
			{
				scores[i] = _getSignificanceScore(i);
				times[i] = ((Timestamp) m_times.get(i)).getTime();
			}

			result = new float[count];
			for (int i=0; i < count; i++)
			{
				float denominator = 0f;
				int zeros = 0;
				int j;
				for (j=i; j >= 0; j--)
				{
					// Only observations within _WINDOW_MINS before observation i are summed, i.e.
					// 5 * 60 * 1000 = 300000 ms. Because the loop stops at the first older
					// observation outside the window, it relies on m_times being in ascending
					// order.
					if ((times[i] - times[j]) <= _WINDOW_MINS * 60 * 1000)
					{
						result[i] += scores[j];
						// Each in-window observation adds the maximum score (2) to the
						// denominator, so a result always lies in [0, 1]. For example, window
						// scores 2, 1 and 0 give 3 / 6 = 0.5.
						denominator += _EXTREME_SCORE;
						if (scores[j] > 0.)
						{
							zeros++;
						}
					}
					else
					{
						break;
					}
				}
				result[i] = (denominator > 0.) ?
					result[i] / denominator :
					0f;
				// After the loop, j is one below the earliest in-window index, or -1 when the
				// window reached the first observation. Incrementing it yields that earliest
				// index, and 0 marks the start of the series.
				if (++j == 0)
				{
					// very beginning of series
				}
				else if (zeros == 0)
				{
					// don't allow small positives to effectively float through
					result[j] = 0f;
				}
			}
		}
		else // count <= 0
		{
			result = new float[0];
		}

		// An unrecognized damping level leaves solid at 0. Scores are never negative, so nothing
		// gets zeroed in that case.
		float solid = 0f;
		if ("high".equals(m_damp))
		{
			solid = _DAMPEN_THRESHOLD_HIGH;
		}
		else if ("medium".equals(m_damp))
		{
			solid = _DAMPEN_THRESHOLD_MEDIUM;
		}
		else if ("low".equals(m_damp))
		{
			solid = _DAMPEN_THRESHOLD_LOW;
		}
		for (int i=0; i < result.length; i++)
		{
			// Scores under the damping threshold are zeroed. With 'medium', a score of 0.4 becomes
			// 0 and 0.5 is kept.
			if (result[i] < solid)
			{
				result[i] = 0f;
			}
		}
		return result;
	} // _normalizeObservations


	/** Scores for observations at or above the 99.99th, 99.9th and
	    99th percentiles. */
	private static final float _EXTREME_SCORE = 2f;
	private static final float _SEVERE_SCORE = 1f;
	private static final float _VERYHIGH_SCORE = 0.5f;

	private static final int _WINDOW_MINS = 5;

	/** The intensity below which normalized scores are set to zero. */
	private static final float _DAMPEN_THRESHOLD_HIGH = 0.8f;
	private static final float _DAMPEN_THRESHOLD_MEDIUM = 0.5f;
	private static final float _DAMPEN_THRESHOLD_LOW = 0.2f;

	// Parameters of the constructor
	protected BaselineEngine m_engine;
	protected String m_targetName;
	protected BaselineMetric m_bslnMet;
	protected String m_keyValue;

	// Internal state
	protected String m_guid;
	protected Baseline m_bsln;
	protected String m_threshMethod;
	protected Float m_warningParam;
	protected Float m_criticalParam;
	protected Integer m_occurrences;
	protected String m_noDataAction;
	protected TreeMap m_summaries;
	protected Timestamp m_intervalBegin;
	protected Timestamp m_intervalEnd;
	protected ArrayList m_values;
	protected ArrayList m_times;
	protected ArrayList m_subintervalCodes;
	protected String m_damp;
} // class DataSource
