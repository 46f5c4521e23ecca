package oracle.sysman.emo.perf.bean.sql.eval;

import java.util.LinkedList;

import oracle.sysman.emo.perf.bean.sql.SqlEntity;

/**
 * Class used to pinpoint a SQL problem.  The object is created initially when a problem 
 * is detected and a primary problem class and severity indicated.  Subsequently, 
 * further details about the exact factors associated with the problem is added.
 */

public class SqlProblem
{
	/**
	 * A problem is built once with its class and severity, then gains one factor for each
	 * contributing item.
	 */
	private SqlEntity m_sql;
	private int m_problemClassCode;
	private double m_problemDerivedValue;
	private double m_problemSeverity;
	private LinkedList m_problemFactors = new LinkedList();
	
	private SqlProblem()
	{
		// Nothing to be done right now.
	}
	
	public SqlProblem(SqlEntity sqlEntity, int problemClassCode, double problemSeverity, double problemDerivedValue)
	{
		m_sql = sqlEntity;
		m_problemClassCode = problemClassCode;
		m_problemSeverity = problemSeverity;
		m_problemDerivedValue = problemDerivedValue;
	}
	
	public SqlProblem(SqlEntity sqlEntity, int problemClassCode, double problemSeverity)
	{
		// -1 marks the derived value as not supplied.
		this(sqlEntity, problemClassCode, problemSeverity, -1);
	}
	
	public SqlEntity getSql()
	{
		return m_sql;
	}
	
	public int getProblemClassCode()
	{
		return m_problemClassCode;
	}
	
	public double getProblemDerivedValue()
	{
		return m_problemDerivedValue;
	}
	
	public double getProblemSeverity()
	{
		return m_problemSeverity;
	}
	
	public LinkedList getProblemFactors()
	{
		// Returns the live list, so callers see and can change the factors stored here.
		return m_problemFactors;
	}
	
	public void addProblemFactor(SqlProblemFactor problemFactor){
		m_problemFactors.addLast(problemFactor);
	}
}
