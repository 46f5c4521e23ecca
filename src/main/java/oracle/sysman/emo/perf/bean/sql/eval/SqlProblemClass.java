/*
 * Runs one kind of SQL diagnosis, chosen by the problem class code given at construction, and
 * returns a SqlProblem or null. The public check dispatches on that code. Two kinds look at
 * statistics of the SQL entity itself, and six walk its execution plan. The plan-based checks
 * first call filter, which recursively collects the plan steps matching the code's rule. They then
 * either rank the summed byte volume with SqlEvaluator.calcSeverityRanking, or report a fixed
 * severity whenever any step matched. Thresholds are read from the SqlEvaluator passed in, and
 * each flagged statistic or step is attached to the result as a SqlProblemFactor.
 */
package oracle.sysman.emo.perf.bean.sql.eval;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.bean.sql.plan.SqlPlanStepEntity;

/**
 * Class used to check for SQL problems
 */

public
class SqlProblemClass
{
    /**
     * The value -1 matches no case in check, so an object built by the protected no-argument
     * constructor finds nothing and returns null.
     */
    private int m_problemClassCode = -1;

    protected SqlProblemClass() {}
    
    public SqlProblemClass(int problemClassCode) {
        m_problemClassCode = problemClassCode;
    }
    
	/**
	 * Diagnose potential SQL problems.
	 * @param sqlEntity sql to check
	 */

    public SqlProblem check(SqlEntity sqlEntity, SqlEvaluator evaluator) {
        SqlProblem sqlProblem = null;
        // A code without a case here, such as PROBLEMCLASS_SQLREUSE, leaves the result null.
        switch (m_problemClassCode) {
            case SqlProblemConstants.PROBLEMCLASS_SHARABLEMEMWASTE:
                sqlProblem = checkSharableMemoryUsage(sqlEntity, evaluator);
                break;
            case SqlProblemConstants.PROBLEMCLASS_PARSERATIO:
                sqlProblem = checkParseRate(sqlEntity, evaluator);
                break;
            case SqlProblemConstants.PROBLEMCLASS_LARGETABLESCANS:
            case SqlProblemConstants.PROBLEMCLASS_LARGEINDEXSCANS:
            case SqlProblemConstants.PROBLEMCLASS_LARGECARTESIANJOINS:
            case SqlProblemConstants.PROBLEMCLASS_LARGEOUTERJOINS:
            case SqlProblemConstants.PROBLEMCLASS_UNANALYZEDOBJECTS:
            case SqlProblemConstants.PROBLEMCLASS_NONMERGEABLEVIEWS:
                // A SQL entity with no plan gives null for every plan-based code. Otherwise the
                // root plan step is passed to the private overload.
                SqlPlanStepEntity plan = sqlEntity.getPlan();
                if (plan != null)
                    sqlProblem = this.check(plan, evaluator);
                break;
        }
        return sqlProblem;
    }
    
    /**
     * This is called only from the public check, with the plan root. The individual checks, not
     * this method, walk the tree through filter.
     */
    private SqlProblem check(SqlPlanStepEntity sqlPlanStep, SqlEvaluator evaluator) {
        SqlProblem sqlProblem = null;
        switch (m_problemClassCode) {
            case SqlProblemConstants.PROBLEMCLASS_LARGETABLESCANS:
                sqlProblem = checkTableScanVolume(sqlPlanStep, evaluator);
                break;
            case SqlProblemConstants.PROBLEMCLASS_LARGEINDEXSCANS:
                sqlProblem = checkIndexScanVolume(sqlPlanStep, evaluator);
                break;
            case SqlProblemConstants.PROBLEMCLASS_LARGECARTESIANJOINS:
                sqlProblem = checkCartesianJoinVolume(sqlPlanStep, evaluator);
                break;
            case SqlProblemConstants.PROBLEMCLASS_LARGEOUTERJOINS:
                sqlProblem = checkOuterJoinVolume(sqlPlanStep, evaluator);
                break;
            case SqlProblemConstants.PROBLEMCLASS_UNANALYZEDOBJECTS:
                sqlProblem = checkObjectStatisticsPresence(sqlPlanStep, evaluator);
                break;
            case SqlProblemConstants.PROBLEMCLASS_NONMERGEABLEVIEWS:
                sqlProblem = checkNonmergeableViewUsage(sqlPlanStep, evaluator);
                break;
        }
        return sqlProblem;
    }
    
	private SqlProblem checkSharableMemoryUsage(SqlEntity sqlEntity, SqlEvaluator evaluator)
	{
		SqlProblem sqlProblem = null;
        // Sharable memory is converted from bytes to megabytes to match the MB thresholds. For
        // example, 1,572,864 bytes is 1.5 MB, which ranks 22 with the default thresholds of 1.0
        // and 2.0.
        double sharablemem = (double)sqlEntity.getSharableMem() / (double)1024 /(double)1024;
        double severityRanking = 
            SqlEvaluator.calcSeverityRanking(evaluator.getSharableMbWarning(), evaluator.getSharableMbCritical(), sharablemem);
        if (severityRanking >= SqlProblemConstants.SEVERITY_WARNING) {
            sqlProblem = new SqlProblem(sqlEntity, m_problemClassCode, severityRanking, sharablemem);
            // The single factor is marked CRITICAL once the ranking reaches 25, and WARNING
            // otherwise, so a ranking of 22 gives WARNING.
            sqlProblem.addProblemFactor(
                new SqlProblemFactor(
                    sqlEntity,
                    SqlProblemConstants.ATTRIBUTE_SHARABLEMEMUSAGE, 
                    (severityRanking >= SqlProblemConstants.SEVERITY_CRITICAL ?
                        SqlProblemConstants.IMPORTANCE_CRITICAL :
                        SqlProblemConstants.IMPORTANCE_WARNING),
                    SqlProblemConstants.CONFIDENCE_PROBLEMATIC));
	    }
		return sqlProblem;
	}
	
	private SqlProblem checkParseRate(SqlEntity sqlEntity, SqlEvaluator evaluator)
	{
		SqlProblem sqlProblem = null;
		
		// The parse rate is judged only when all of these hold: executions exceed the
		// large-execution count (default 10000), the parsing schema is not SYS, the module is
		// non-empty, and either the application or the action is non-empty. In any other case the
		// check returns null.
		long executions = sqlEntity.getExecutions();

		//if the executions is not large, we may not have user info
		if (executions > evaluator.getLargeExecutionCount() && !("SYS".equals(sqlEntity.getParsingSchema())) &&
            (sqlEntity.getApplication().length()>0 || sqlEntity.getAction().length()>0)
            && sqlEntity.getModule().length()>0)
		{
			// Example: 10000 parse calls over 20000 executions is 0.5. With the defaults 0.2 and
			// 0.8, that passes 0.2 + 2/5 × 0.6 = 0.44 but not 0.56, so it ranks 22.
			double parseRate = (double)sqlEntity.getParseCalls() / (double)executions;
            double severityRanking = 
                SqlEvaluator.calcSeverityRanking(evaluator.getParseRateWarning(), evaluator.getParseRateCritical(), parseRate);
			if (severityRanking >= SqlProblemConstants.SEVERITY_WARNING) {
				sqlProblem = new SqlProblem(sqlEntity, m_problemClassCode, severityRanking, parseRate);
				sqlProblem.addProblemFactor(
                    new SqlProblemFactor(sqlEntity, 
                        SqlProblemConstants.ATTRIBUTE_PARSERATE, 
                        (severityRanking >= SqlProblemConstants.SEVERITY_CRITICAL ?
                            SqlProblemConstants.IMPORTANCE_CRITICAL :
                            SqlProblemConstants.IMPORTANCE_WARNING),
                        SqlProblemConstants.CONFIDENCE_PROBLEMATIC));
			}
		}
		return sqlProblem;
	}
    private SqlProblem checkTableScanVolume(SqlPlanStepEntity rootPlanStep, SqlEvaluator evaluator)
	{
		SqlProblem sqlProblem = null;

		// filter returns, in depth-first order, every TABLE ACCESS FULL step in the whole plan
		// whose bytes exceed getLargeTableScanBytes.
		LinkedList problemSteps = this.filter(rootPlanStep, evaluator);
        
        // a step without byte statistics (negative bytes) counts as LARGE bytes
        long LARGE = 200000;
		long bytes = 0;
        for(ListIterator li = problemSteps.listIterator(); li.hasNext();) {
            long stepBytes = ((SqlPlanStepEntity)li.next()).getBytes();
            bytes += stepBytes < 0 ? LARGE : stepBytes;
        }
		// The summed bytes are ranked against the volume thresholds (defaults 10240 and 10485760).
		// For example, two 3 MB steps total 6,291,456, which passes 10240 plus 2/5 of the span
		// (4,200,448) but not 3/5 (6,295,552), so the sum ranks 22. An empty step list sums to 0
		// and ranks 15, which gives null.
		double severityRanking = SqlEvaluator.calcSeverityRanking(evaluator.getLargeTableScanVolumeWarning(), evaluator.getLargeTableScanVolumeCritical(), bytes);
		if (severityRanking >= SqlProblemConstants.SEVERITY_WARNING) {
			sqlProblem = new SqlProblem(rootPlanStep.getSql(), m_problemClassCode, severityRanking, bytes);
			for(ListIterator li = problemSteps.listIterator(); li.hasNext();)
			{
				SqlPlanStepEntity planStep = (SqlPlanStepEntity)li.next();
				// Each step's own importance depends on its raw bytes: above 1 MB it is CRITICAL,
				// otherwise WARNING. So in the example above, both 3 MB steps are CRITICAL even
				// though the overall ranking is only a warning. A step with negative bytes gets
				// WARNING.
				sqlProblem.addProblemFactor(
                    new SqlProblemFactor(planStep,
                        SqlProblemConstants.ATTRIBUTE_OPERATION,
                        (planStep.getBytes() > 1024L * 1024L ? 
                            SqlProblemConstants.IMPORTANCE_CRITICAL :
                            SqlProblemConstants.IMPORTANCE_WARNING)));
			}
		}
		return sqlProblem;
	}

    private SqlProblem checkIndexScanVolume(SqlPlanStepEntity rootPlanStep, SqlEvaluator evaluator)
	{
		SqlProblem sqlProblem = null;

		// This uses the same volume scheme as the table-scan check, with two differences. filter
		// picks index full-scan steps above getLargeIndexScanBytes, and the ranking uses the
		// index-volume thresholds (defaults 40960 and 5242880).
		LinkedList problemSteps = this.filter(rootPlanStep, evaluator);
        
        // a step without byte statistics (negative bytes) counts as LARGE bytes
        long LARGE = 200000;
		long bytes = 0;
        for(ListIterator li = problemSteps.listIterator(); li.hasNext(); )
        {
            long stepBytes = ((SqlPlanStepEntity)li.next()).getBytes();
            bytes += stepBytes < 0 ? LARGE : stepBytes;
        }
		double severityRanking = SqlEvaluator.calcSeverityRanking(evaluator.getLargeIndexScanVolumeWarning(), evaluator.getLargeIndexScanVolumeCritical(), bytes);
		if (severityRanking >= SqlProblemConstants.SEVERITY_WARNING) {
			sqlProblem = new SqlProblem(rootPlanStep.getSql(), m_problemClassCode, severityRanking, bytes);
			for(ListIterator li = problemSteps.listIterator(); li.hasNext();)
			{
				SqlPlanStepEntity planStep = (SqlPlanStepEntity)li.next();
				sqlProblem.addProblemFactor(
                    new SqlProblemFactor(planStep,
                        SqlProblemConstants.ATTRIBUTE_OPERATION,
                        (planStep.getBytes() > 1024L * 1024L ? 
                            SqlProblemConstants.IMPORTANCE_CRITICAL :
                            SqlProblemConstants.IMPORTANCE_WARNING)));
            }    
		}
		return sqlProblem;
	}
    private SqlProblem checkCartesianJoinVolume(SqlPlanStepEntity rootPlanStep, SqlEvaluator evaluator)
	{
		SqlProblem sqlProblem = null;
		
		LinkedList problemSteps = this.filter(rootPlanStep, evaluator);
		// Qualifying Cartesian steps are reported at the fixed critical severity of 25, with the
		// number of such steps as the derived value. No volume ranking is done.
		int count = problemSteps.size();
		if (count > 0) {
			sqlProblem = new SqlProblem(rootPlanStep.getSql(), m_problemClassCode, SqlProblemConstants.SEVERITY_CRITICAL, count);
			for(ListIterator li = problemSteps.listIterator(); li.hasNext();) {
				SqlPlanStepEntity planStep = (SqlPlanStepEntity)li.next();
				sqlProblem.addProblemFactor(
                    new SqlProblemFactor(planStep,
                        SqlProblemConstants.ATTRIBUTE_OPERATION,
                        SqlProblemConstants.IMPORTANCE_CRITICAL));
			}
		}
		return sqlProblem;
	}
    
    private SqlProblem checkOuterJoinVolume(SqlPlanStepEntity rootPlanStep, SqlEvaluator evaluator)
	{
		SqlProblem sqlProblem = null;
		
		LinkedList problemSteps = this.filter(rootPlanStep, evaluator);
		// Outer joins use the same count-based scheme as Cartesian joins, but at the fixed warning
		// severity of 20.
		int count = problemSteps.size();
		if (count > 0) {
			sqlProblem = new SqlProblem(rootPlanStep.getSql(), m_problemClassCode, SqlProblemConstants.SEVERITY_WARNING, count);
			for(ListIterator li = problemSteps.listIterator(); li.hasNext();) {
                SqlPlanStepEntity planStep = (SqlPlanStepEntity)li.next();
				sqlProblem.addProblemFactor(new SqlProblemFactor(planStep,
                    SqlProblemConstants.ATTRIBUTE_OPERATION,
                    SqlProblemConstants.IMPORTANCE_WARNING));
			}
		}
		return sqlProblem;
	}
		
	private SqlProblem checkObjectStatisticsPresence(SqlPlanStepEntity rootPlanStep, SqlEvaluator evaluator) {
		SqlProblem sqlProblem = null;
		// Unanalyzed objects are searched for only when the root step has a positive cost. If the
		// root cost is zero or negative, the check returns null without walking the tree.
		if (rootPlanStep.getCost() > 0) {
            LinkedList problemSteps = this.filter(rootPlanStep, evaluator);
            int count = problemSteps.size();
            if (count > 0) {
                sqlProblem = new SqlProblem(rootPlanStep.getSql(), m_problemClassCode, SqlProblemConstants.SEVERITY_WARNING, count);
                for(ListIterator li = problemSteps.listIterator(); li.hasNext();) {
                    SqlPlanStepEntity planStep = (SqlPlanStepEntity)li.next();
                    // These factors carry only the OBJECT attribute, with no importance or
                    // confidence.
                    sqlProblem.addProblemFactor(new SqlProblemFactor(planStep, SqlProblemConstants.ATTRIBUTE_OBJECT));
                }
            }
		}
		return sqlProblem;
	}
		
    private SqlProblem checkNonmergeableViewUsage(SqlPlanStepEntity rootPlanStep, SqlEvaluator evaluator)
	{
		SqlProblem sqlProblem = null;
		
		// filter flags each VIEW step that sits directly under a nested-loops, hash or merge join.
		// The count of such steps becomes the derived value, at warning severity.
		LinkedList problemSteps = this.filter(rootPlanStep, evaluator);
		int count = problemSteps.size();
		if (count > 0) {
			sqlProblem = new SqlProblem(rootPlanStep.getSql(), m_problemClassCode, SqlProblemConstants.SEVERITY_WARNING, count);
			for(ListIterator li = problemSteps.listIterator(); li.hasNext();) {
    			SqlPlanStepEntity planStep = (SqlPlanStepEntity)li.next();
				sqlProblem.addProblemFactor(
                    new SqlProblemFactor(planStep,
                        SqlProblemConstants.ATTRIBUTE_OPERATION,
                        SqlProblemConstants.IMPORTANCE_WARNING));
			}
		}
		return sqlProblem;
	}
		
	/**
	 * Collects matching steps depth-first. The current step is tested first, then each child's
	 * matches are appended in child order, so a parent always comes before its descendants. A code
	 * without a case returns an empty list at once and does not recurse.
	 */
	private LinkedList filter(SqlPlanStepEntity rootPlanStep, SqlEvaluator evaluator) {
		LinkedList problemSteps = new LinkedList();
        ArrayList children = null;
		
		switch (m_problemClassCode) {
			case SqlProblemConstants.PROBLEMCLASS_LARGETABLESCANS:
            {
				String operation = rootPlanStep.getOperation();
				String options = rootPlanStep.getOptions();
				long bytes = rootPlanStep.getBytes();
			
				// Calling equals on the literal keeps a null operation or options from throwing.
				// Only the exact pair TABLE ACCESS and FULL counts, and bytes must be strictly
				// above the limit (default 10240).
				if (("TABLE ACCESS".equals(operation)) &&
				("FULL". equals(options)) &&
				(bytes > evaluator.getLargeTableScanBytes()))
					problemSteps.add(rootPlanStep);
                break;
            }
			case SqlProblemConstants.PROBLEMCLASS_LARGEINDEXSCANS:
            {
				String operation = rootPlanStep.getOperation();
				String options = rootPlanStep.getOptions();
				long bytes = rootPlanStep.getBytes();
			
				// The substring tests accept any operation containing INDEX and any options
				// containing FULL SCAN, so FAST FULL SCAN also matches. Bytes must exceed the
				// limit (default 40960).
				if ((operation != null && options != null) 
                    && (operation.indexOf("INDEX") >= 0) 
				    && (options.indexOf("FULL SCAN") >= 0) 
                    && (bytes > evaluator.getLargeIndexScanBytes()))
					problemSteps.add(rootPlanStep);
				break;
            }
			case SqlProblemConstants.PROBLEMCLASS_LARGECARTESIANJOINS:
            {
				String options = rootPlanStep.getOptions();
				long cardinality = rootPlanStep.getCardinality();
	
				// Here the cardinality limit is inclusive (>=), unlike the outer-join test. The
				// step also counts only if more than one child has a cardinality other than 1. For
				// example, children with cardinalities 1 and 500000 give a count of 1 and no
				// match, while 200 and 500000 give 2 and a match.
				if (("CARTESIAN".equals(options)) && (cardinality >= evaluator.getLargeCartesianJoinCardinality())) {
					//check the cardinality of children
					int largeChildFlowCount = 0;
					children = rootPlanStep.getChildren();
					for(int ii = 0; ii < children.size(); ii++)
						if (((SqlPlanStepEntity)children.get(ii)).getCardinality() != 1)
							largeChildFlowCount++;
					if (largeChildFlowCount > 1)
						problemSteps.add(rootPlanStep);
				}
				break;
            }
			case SqlProblemConstants.PROBLEMCLASS_LARGEOUTERJOINS:
            {
				String options = rootPlanStep.getOptions();
				long cardinality = rootPlanStep.getCardinality();
			
				// The cardinality must be strictly above the limit (default 1000000), so exactly
				// 1000000 does not match.
				if (("OUTER".equals(options)) && (cardinality > evaluator.getLargeOuterJoinCardinality()))
					problemSteps.add(rootPlanStep);
				break;
            }
			case SqlProblemConstants.PROBLEMCLASS_UNANALYZEDOBJECTS:
            {
				String operation = rootPlanStep.getOperation();
				// Table access and any INDEX operation count when the optimizer field is not
				// ANALYZED and the owner is not SYS. Because of that, a null optimizer or a null
				// owner also counts.
				if (((operation != null) && (operation.equals("TABLE ACCESS") || operation.indexOf("INDEX") >= 0)) && 
                    !("ANALYZED".equals(rootPlanStep.getOptimizer())) && 
                    !("SYS".equals(rootPlanStep.getObjectOwner())))
					problemSteps.add(rootPlanStep);
				break;
            }
			case SqlProblemConstants.PROBLEMCLASS_NONMERGEABLEVIEWS:
            {
                String operation = rootPlanStep.getOperation();
                if (operation != null && operation.indexOf("VIEW") >= 0) {
                    // A VIEW step with no parent is not collected. Neither is one whose parent
                    // operation is anything other than the three join operations below.
                    SqlPlanStepEntity parentPlanStep = rootPlanStep.getParent();
                    if (parentPlanStep != null) {
                        String parentOperation = parentPlanStep.getOperation();
                        if (parentOperation != null && 
                            (parentOperation.equals("NESTED LOOPS") || 
                             parentOperation.equals("HASH JOIN") || 
                             parentOperation.equals("MERGE JOIN"))) {
                            problemSteps.add(rootPlanStep);
                        }
                    }
				}
				break;
            }
			default:
				// Nothing to do here.
                return problemSteps;
		}
		// Recursion runs for every handled code, so children are searched even when the current
		// step did not match.
		children = rootPlanStep.getChildren();
		for(int ii = 0; ii < children.size(); ii++)
			problemSteps.addAll(this.filter((SqlPlanStepEntity)children.get(ii), evaluator));
		
		return problemSteps;
		
	}
}
