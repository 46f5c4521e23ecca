package oracle.sysman.emo.perf.bean.sql.plan;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This abstract class defines the standard mechanism of acquiring a query plan
 * for a SQL statement. Derived classes must implement the methods which perform
 * query plan related operations.
 */
public abstract class PlanFactory
    implements PlanConstants
{
    /** Expected size of query plan. */
    private static final int EXPECTED_PLANSIZE = 32;

    /** Query plan contents. */
    protected ArrayList m_planTableRows[] = null;

    /** Instance of log4j Category - use for tracing. */
    protected Category m_log = Category.getInstance("em.db.perf.sql");

    /** Prepared statement instance executing the SELECT against the plan table. */
    protected PreparedStatement m_planSelectStmt = null;


    /** Default constructor which hides the implicit default constructor. */
    protected PlanFactory()
    {
    }

    /**
     * A getter method which conveniently extracts the query plan out of the
     * given <code>PlanFactory</code> instance.
     *
     * @return A <code>ArrayList[]</code> in which each member is an
     *         <code>ArrayList</code> representing a row within the query
     *         plan. Each row contains a <code>String</code> for each of the
     *         first 30 columns of the plan query.
     */
    public ArrayList[] getExplainPlanContent()
    {
        // Returns the same array the last refresh stored, not a copy, and null until a refresh has
        // completed.
        return m_planTableRows;
    }

    /**
     * Refresh the query plan of a single SQL statement.
     *
     * @param   determinant A <code>FeatureDeterminant</code> instance used to
     *                      extract information about the current SQL statement.
     *
     * @return A <code>ArrayList[]</code> in which each member is an
     *         <code>ArrayList</code> representing a row within the query
     *         plan. Each row contains a <code>String</code> for each of the
     *         first 30 columns of the plan query.
     *
     * @exception Exception
     */
    public final ArrayList[] refreshExplainPlan(FeatureDeterminant determinant)
        throws Exception
    {
        // The finally block runs undoExplainPlan even when establishing, explaining or fetching
        // fails, so any temporary setup is reversed, and an exception from the undo step replaces
        // the original one.
        try
        {
            // First establish the plan table if necessary.
            establishPlanTable(determinant);

            // Explain the plan into the plan table or do whatever it takes to get the plan.
            doExplainPlan(determinant);
            
            // Recreate the plan from the plan table using the query provided.
            m_planTableRows = buildPlan(determinant.getConnection(), getPlanSelectCommand(determinant), getPlanSelectVariables());
            // The level check avoids building the log call when INFO is off; the same pattern
            // recurs below.
            if (m_log.isEnabledFor(Priority.INFO))
            {
                m_log.info("Query plan fetched successfully.");
            }
        }
        finally
        {
            // Clean up in any case.
            undoExplainPlan(determinant);
        }
        
        // On failure m_planTableRows keeps the previous plan, because the assignment above never
        // happens.
        return m_planTableRows;
    }

    /**
     * Refresh the query plans of multiple SQL statements in a way comparable
     * to <b><i>refreshExplainPlan()</i></b>.
     *
     * @param   determinant A <code>FeatureDeterminant</code> instance used to
     *                      extract information about the current SQL statements.
     * @param   envKeys     Contains the address/hash/childNumber keys of the
     *                      statements which are relevant to the current task.
     *
     * @return A <code>HashMap</code> with keys of the form
     *         <code>&lt;address&gt;_&lt;hash&gt;_&lt;childNumber&gt;</code>
     *         against corresponding <code>ArrayList[]</code> values in which
     *         each member is an <code>ArrayList</code> representing a row
     *         within the query plan. Each row contains a <code>String</code>
     *         for each of the first 30 columns of the plan query.
     *
     * @exception Exception
     */
    public final HashMap refreshExplainPlans(FeatureDeterminant determinant, ArrayList envKeys)
        throws Exception
    {
        // Unlike the single-plan path, this has no doExplainPlan or undoExplainPlan step, so the
        // plans must already be readable through the select command the determinant builds.
        HashMap planLines = null;

        // First establish the plan table if necessary.
        establishPlanTable(determinant);
        
        // Recreate the plans from the plan table using the query provided.
        planLines = buildPlans(determinant.getConnection(), determinant.getPlansSelectCommand(envKeys), envKeys);
        if (m_log.isEnabledFor(Priority.INFO))
        {
            m_log.info("Query plan fetched successfully.");
        }
        
        return planLines;
    }

    /**
     * Opens a cursor for the given plan SELECT command with the specified
     * set of variables bound to it.
     * Reads all rows from this cursor and closes it before returning.
     * 
     * @param   conn    The <code>Connection</code> instance to use.
     * @param   planSelectCmd   The command to use to SELECT the generated plan.
     * @param   vars    The variables to bind for the plan's statement ID.
     * 
     * @return A <code>ArrayList[]</code> in which each member is an
     *         <code>ArrayList</code> representing a row within the query
     *         plan. Each row contains a <code>String</code> for each of the
     *         first 30 columns of the plan query.
     * 
     * @throws Exception
     */
    protected final ArrayList[] buildPlan(Connection conn, String planSelectCmd, String vars[])
        throws Exception
    {
        // The list starts with room for 32 rows so a typical plan fills it without growing.
        ArrayList planLines = new ArrayList(EXPECTED_PLANSIZE);

        // Initialize the SELECT statement to retrieve the plan if necessary.
        if (m_planSelectStmt == null)
        {
            // A statement left over in m_planSelectStmt is reused, but since the finally block
            // below always nulls it, every call normally prepares afresh.
            SqlCollectionUtils.debugJdbc(planSelectCmd);
            m_planSelectStmt = conn.prepareStatement(planSelectCmd);
            SqlCollectionUtils.infoJdbc("Query plan SELECT cursor opened.");
        }
    
        // Bind the variables
        if (vars != null)
        {
            // Binding is positional from 1, so vars must list values in the order of the command's
            // markers; with null vars, no parameters are set or cleared.
            m_planSelectStmt.clearParameters();
            for (int i=0; i < vars.length; i++)
            {
                SqlCollectionUtils.debugJdbc(":" + (i + 1) + " - " + vars[i]);
                m_planSelectStmt.setString(i + 1, vars[i]);
            }
            SqlCollectionUtils.infoJdbc("Query plan SELECT cursor variables bound.");
        }
        
        // Execute and read the plan rows
        ResultSet planResults = null;
        try
        {
            planResults = m_planSelectStmt.executeQuery();
            
            SqlCollectionUtils.infoJdbc("Query plan SELECT issued.");
            // An empty result is reported as an exception rather than returned as an empty array,
            // so callers never see a zero-length plan.
            if (!planResults.isBeforeFirst())
            {
                throw new Exception("This plan contains no rows!!!");
            }
            ArrayList planEntry;
            String message = null;
            while (planResults.next())
            {
                planEntry = new ArrayList(30);
                // Exactly the first 30 columns are read as strings; the select command must return
                // at least 30 columns.
                for (int i = 1; i <= 30; i++)
                {
                    planEntry.add(planResults.getString(i));
                }
                planLines.add(planEntry);
            }
        }
        finally
        {
            // Clean up no matter what has happened.
            JDBCUtil.close(m_planSelectStmt, planResults);
            // Clearing the field after closing keeps dispose from closing the same statement
            // twice.
            m_planSelectStmt = null;
        }

        // A typed ArrayList[] is returned instead of the list itself.
        return (ArrayList[])planLines.toArray(new ArrayList[0]);
    }

    /**
     * Opens a cursor for the given plan SELECT command with the
     * address/hash/childNumber of each key bound in sequence, and reads all
     * rows from this cursor, grouping them by the key columns which follow
     * the plan columns.
     * 
     * @param   conn    The <code>Connection</code> instance to use.
     * @param   planSelectCmd   The command to use to SELECT the generated plan.
     * @param   envKeys Contains the address/hash/childNumber keys of the
     *                  statements which are relevant to the current task.
     * 
     * @return A <code>HashMap</code> with keys of the form
     *         <code>&lt;address&gt;_&lt;hash&gt;_&lt;childNumber&gt;</code>
     *         against corresponding <code>ArrayList[]</code> values in which
     *         each member is an <code>ArrayList</code> representing a row
     *         within the query plan. Each row contains a <code>String</code>
     *         for each of the first 30 columns of the plan query.
     * 
     * @throws Exception
     */
    protected final HashMap buildPlans(Connection conn, String planSelectCmd, ArrayList envKeys)
        throws Exception
    {
        // Initialize the SELECT statement to retrieve the plan.
        HashMap planLines = new HashMap();
        SqlCollectionUtils.debugJdbc(planSelectCmd);
        // This statement is local and is never assigned to m_planSelectStmt, so dispose does not
        // touch it.
        PreparedStatement planSelectStmt = conn.prepareStatement(planSelectCmd);
        ResultSet planResults = null;
        try
        {
        SqlCollectionUtils.infoJdbc("Query plan SELECT cursor opened.");
    
        // Bind the variables
        planSelectStmt.clearParameters();
        // Each key takes three consecutive markers: key i binds address, hash and child number at
        // positions 3i+1 to 3i+3, so two keys use markers 1 to 6.
        int binds = envKeys.size();
        for (int i = 0; i < binds; i++)
        {
            // Address + hashValue + childNumber as a sequence
            String [] bindValues = (String [])envKeys.get(i);
            // For key index 2 the base is 6, giving bind positions 7, 8 and 9.
            int remarksSiblingBase = i * 3;
            planSelectStmt.setString(1 + remarksSiblingBase, bindValues[0]);
            planSelectStmt.setString(2 + remarksSiblingBase, bindValues[1]);
            planSelectStmt.setString(3 + remarksSiblingBase, bindValues[2]);
        }
        SqlCollectionUtils.infoJdbc("Query plan SELECT cursor variables bound.");
        
        // Execute and read the plan rows
        planResults = planSelectStmt.executeQuery();
        SqlCollectionUtils.infoJdbc("Query plan SELECT issued.");
        // As in buildPlan, a result with no rows at all raises an exception.
        if (!planResults.isBeforeFirst())
        {
            throw new Exception("This plan contains no rows!!!");
        }
        ArrayList planEntry;
        ArrayList planLine = new ArrayList(EXPECTED_PLANSIZE);
        String message = null;
        String remarksAddress = null;
        String remarksHashValue = null;
        String remarksChildNumber = null;
        int index;
        while (planResults.next())
        {
            planEntry = new ArrayList(30);
            // The key columns come right after the 30 plan columns, at positions 31, 32 and 33.
            index = 1;
            for (; index <= 30; index++)
            {
                planEntry.add(planResults.getString(index));
            }
            String address = planResults.getString(index++);
            if (address == null)
            {
                // Null key parts become empty strings so the equals comparisons below cannot throw
                // and the composite key never contains "null".
                address = "";
            }
            String hashValue = planResults.getString(index++);
            if (hashValue == null)
            {
                hashValue = "";
            }
            String childNumber = planResults.getString(index++);
            if (childNumber == null)
            {
                childNumber = "";
            }
            // All three remembered parts are null only before the first row, since the values
            // stored are never null.
            if ((remarksAddress == null) && (remarksHashValue == null) && (remarksChildNumber == null))
            {
                remarksAddress = address;
                remarksHashValue = hashValue;
                remarksChildNumber = childNumber;
                planLine.add(planEntry);
            }
            else if (address.equals(remarksAddress) && hashValue.equals(remarksHashValue) && childNumber.equals(remarksChildNumber))
            {
                planLine.add(planEntry);
            }
            else
            {
                // For address "A1", hash "42" and child "0" the key is "A1_42_0".
                StringBuffer compositeKey = new StringBuffer(remarksAddress);
                compositeKey.append("_").append(remarksHashValue).append("_").append(remarksChildNumber);
                planLines.put(compositeKey.toString(), (ArrayList[])planLine.toArray(new ArrayList[0]));
                remarksAddress = address;
                remarksHashValue = hashValue;
                remarksChildNumber = childNumber;
                planLine = new ArrayList(EXPECTED_PLANSIZE);
                planLine.add(planEntry);
            }
            // The current group is written after every row, not just at key changes, so the final
            // group ends up in the map; earlier writes of the same key are overwritten by the
            // longer array.
            if (!planLine.isEmpty())
            {
                StringBuffer compositeKey = new StringBuffer(remarksAddress);
                compositeKey.append("_").append(remarksHashValue).append("_").append(remarksChildNumber);
                planLines.put(compositeKey.toString(), (ArrayList[])planLine.toArray(new ArrayList[0]));
            }
        }
        }
        finally
        {
            // Clean up no matter what has happened.
            JDBCUtil.close(planSelectStmt, planResults);
        }
        
        return planLines;
    }

    /**
     * Allows the factory to clean up any open cursors and prepared statements,
     * and then dereference them.
     */
    public void dispose()
    {
        // Double-check that the statement is closed.
        if (m_planSelectStmt != null)
        {
            // A failure to close is only logged at DEBUG, and the field is still cleared
            // afterwards.
            try
            {
                m_planSelectStmt.close();
            }
            catch (SQLException e)
            {
                if (m_log.isEnabledFor(Priority.DEBUG))
                {
                    m_log.debug(e);
                }
            }
            m_planSelectStmt = null;
            SqlCollectionUtils.infoJdbc("Query plan SELECT cursor closed.");
        }
    }

    /**
     * If the query plan for the current SQL statement cannot be collected in
     * one step, implementers should perform the necessary steps in this method.
     *
     * @param   determinant A <code>FeatureDeterminant</code> instance used to
     *                      extract information about the current SQL statement.
     *
     * @exception SQLException
     */
    protected void doExplainPlan(FeatureDeterminant determinant)
        throws SQLException
    {
        // The default needs no separate explain step and only logs.
        if (m_log.isEnabledFor(Priority.INFO))
        {
            m_log.info("Query plan is available.");
        }
    }

    /**
     * If a series of steps must be executed in order to display the query
     * plan to the user (such as creating a plan table), implementers
     * of this method should perform those steps here.
     *
     * @param   determinant A <code>FeatureDeterminant</code> instance used to
     *                      extract information about the current SQL statement.
     *
     * @exception SQLException
     */
    protected void establishPlanTable(FeatureDeterminant determinant)
        throws SQLException
    {
        // The default needs no plan table and only logs.
        if (m_log.isEnabledFor(Priority.INFO))
        {
            m_log.info("Plan table is not required.");
        }
    }

    /**
     * Assemble the select command or command template needed to retrieve the
     * desired query plan.
     *
     * @param   determinant A <code>FeatureDeterminant</code> instance used to
     *                      extract information about the current SQL statement.
     *
     * @return A <code>String</code> containing the SQL statement to issue
     *         against the plan table in order to reveal the query plan.
     */
    protected abstract String getPlanSelectCommand(FeatureDeterminant determinant);

    /**
     * An accessor for the array of variables to replace the marker in the
     * command (if any) supplied by <code>getPlanSelectCommand()</code>.
     * The array can be <code>null</code> if <code>getPlanSelectCommand()</code>
     * returns a fully specified command.
     *
     * @return A <code>String[]</code> containing the required variables to be
     *         bound against the <code>getPlanSelectCommand()</code> fragment.
     *
     * @see PlanFactory#getPlanSelectCommand
     */
    protected abstract String[] getPlanSelectVariables();

    /**
     * If a series of steps must be undone (such as dropping a plan table)
     * after displaying the query plan to the user, implementers
     * of this method should perform those steps here.
     *
     * @param   determinant A <code>FeatureDeterminant</code> instance used to
     *                      extract information about the current SQL statement.
     *
     * @exception SQLException
     */
    protected void undoExplainPlan(FeatureDeterminant determinant)
        throws SQLException
    {
        // The default has nothing to undo and only logs.
        if (m_log.isEnabledFor(Priority.INFO))
        {
            m_log.info("Query plan need not be undone.");
        }
    }
}
