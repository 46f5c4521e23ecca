/*
 * Holds one detected problem: its number, severity, description and time, a bit set of
 * recommendations, and optional size figures such as total, used, unused and reclaimable amounts
 * that comparators and display code read through getters. Problems order first by number, then by
 * a per-type sort setting looked up in PerfProblems.
 */
package oracle.sysman.emo.util.stgAdv;

import java.util.Date;

/**
 *  This class represents a detected problem.
 */
public class DetectedProblem implements StgAdvConstants
{
	// problem num
	public int	  m_problemNum;

	// problem severity
	public int	  m_severity;

	// problem description
	public String m_problemDesc;

	// problem timestamp
	public Date   m_timestamp;

	// Recommendations bit vector.
	private int m_recommendations;

	// Unused space
	private Number m_unused = null;

	// used % and unused %
	private Number m_percentage = null;

	// Total allocated bytes
	private Number m_total = null;

	// Reclaimable bytes
	private Number m_reclaimable = null;

	// Reclaimable %
	private Number m_reclaimablePercentage = null;

	// Used bytes
	private Number m_used = null;

	/**
	 * The constructor does not set m_severity, so it stays 0 and toString reports Info until the
	 * public field is assigned.
	 */
	public DetectedProblem (int num, String pdesc, int rec_bit_vector, Date timestamp)
	{
		m_problemNum = num;
		m_timestamp = timestamp;
		m_problemDesc = pdesc;
		m_recommendations = rec_bit_vector;
	}

	public Number getPercentage ()
	{
		return m_percentage;
	}

	public void setPercentage (Number percentage)
	{
		m_percentage = percentage;
	}

	public Number getUnused ()
	{
		return m_unused;
	}

	public void setUnused (Number unused)
	{
		m_unused = unused;
	}

	public Number getUsed ()
	{
		return m_used;
	}

	public void setUsed (Number used)
	{
		m_used = used;
	}

	public Number getReclaimable ()
	{
		return m_reclaimable;
	}

	public void setReclaimable (Number reclaimable)
	{
		m_reclaimable = reclaimable;
	}

	public Number getReclaimablePercentage ()
	{
		return m_reclaimablePercentage;
	}

	public void setReclaimablePercentage (Number reclaimablePercentage)
	{
		m_reclaimablePercentage = reclaimablePercentage;
	}

	public Number getTotal ()
	{
		return m_total;
	}

	public void setTotal (Number total)
	{
		m_total = total;
	}

	public String toString ()
	{
		String bufStr = "Wasted space\n";
		String level = null;

		// 2 is warning, 1 is critical
		if (m_severity == 2)
			level = "Warning";
		else if (m_severity == 1)
			level = "Critical";
		else
			level = "Info";

		bufStr += "   Level = " + level + "\n";
		return bufStr;
	}

	/**
	 * Tests bit number recommendation of the vector, so recommendation 3 checks the value 8; Java
	 * masks int shift counts to five bits, so 32 would check bit 0 again.
	 */
	public boolean hasRecommendation (int recommendation)
	{
		boolean hasRec = false;

		if ((m_recommendations & (1 << recommendation)) != 0)
			hasRec = true;

		return hasRec;
	}

	public int compareTo (DetectedProblem prb)
	{
		if (m_problemNum > prb.m_problemNum)
			return 1;
		else if (m_problemNum < prb.m_problemNum)
			return -1;

		// Same problem type: compare by the type's sort parameter.
		switch (PerfProblems.s_problemTypes[m_problemNum].m_sortParamType)
		{
			case 1 :
				// Sort type 1 compares the unused figures as Double and type 2 as Long; both
				// problems must hold that exact Number class, and any other type falls through to
				// 0.
				return (((Double) m_unused).compareTo ((Double) prb.getUnused ()));

			case 2 :
				return (((Long) m_unused).compareTo ((Long) prb.getUnused ()));
		}

		return 0;
	}
}
