package oracle.sysman.emo.perf.comm.tune.idx;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.qsma.QsmaSqlColumnRef;
import oracle.sysman.util.jdbc.ConnectionWrapper;

/**
 * Column located in where clause criteria
 */
class IRWhereCol extends IRCol
{
  private long m_numDistinct;
  private double m_weight;
  private int m_numEqual;
  private int m_numUnequal;
  private int m_numJoin;

  /**
   * Create a new where column
   *
   * @param colRef      QsmaSqlColumnRef
   * @param table      IRTable
   */
  IRWhereCol(QsmaSqlColumnRef colRef, IRTable table)
  {
    super(colRef, table);

    // Each reference counts in exactly one bucket, with join taking precedence over the operator
    // kind.
    if (colRef.getAnalysisJoin())
    {
      m_numJoin = 1;
      m_numEqual = 0;
      m_numUnequal = 0;
    }
    else if (isOperatorEqual(colRef.getAnalysisOperator()))
    {
      m_numJoin = 0;
      m_numEqual = 1;
      m_numUnequal = 0;
    }
    else
    {
      m_numJoin = 0;
      m_numEqual = 0;
      m_numUnequal = 1;
    }
 }

  // Utility function for determining the equality of the operator passed
  private static boolean isOperatorEqual(int operator)
  {
    // Only operator codes 1 and 12 count as equality, and every other code counts as unequal.
    return operator == 1 || operator == 12 // operator codes treated as equality
      ? true :  false;
  }

  /**
   * Set interim computed weight value
   * @param weight double
   */
  protected void setWeight(double weight)
  {
    m_weight = weight;
  }

  /**
   * Get computed weight value
   * @return double
   */
  protected double getWeight()
  {
    return m_weight;
  }

  /**
   * Return number of distinct values for this column
   * @return  long
   */
  protected long getNumDistinct() { return m_numDistinct;}

  /**
   * Let return number of equality comparison in SQL referencing this column
   * @return  int
   */
  protected int getNumEqual() { return m_numEqual;}

  /**
   * Let return number of join comparison in SQL referencing this column
   * @return  int
   */
  protected int getNumJoin() { return m_numJoin;}

  /**
   * Let return number of unequality comparison in SQL referencing this column
   * @return  int
   */
  protected int getNumUnequal() { return m_numUnequal;}

  /**
   * Get statistics
   * @param connWrap ConnectionWrapper
   * @throws SQLException
   */
  protected void getStats(ConnectionWrapper connWrap) throws SQLException
  {
    if (m_queryDone)
      return;

    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
      stmt = connWrap.prepareStatement(m_statsQuery);
      stmt.setString(1, getTable().getSchema());
      stmt.setString(2, getTable().getName());
      stmt.setString(3, getName());
      rset = stmt.executeQuery();
      if (rset.next()) 
      {
        m_dataType = rset.getString(1);
        long numDistinct = rset.getLong(2);
        // A zero NUM_DISTINCT falls back to the optimizer default, keeping selectivity math away
        // from division by zero.
        m_numDistinct  = numDistinct == 0 ? setDefaultNumDistinct() : numDistinct;
        m_avgColLen = rset.getInt(3);
      }
    }
    finally
    {
      try
      {
        if (stmt != null) stmt.close();
        if (rset != null) rset.close();
      }
      catch (Exception ex){}
    }
    // This is skipped when the query throws, so a failed column can be queried again.
    m_queryDone = true;
  }


  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append(getName());
    buf.append(" avgLen=").append(m_avgColLen);
    buf.append(" dataType=").append(m_dataType);
    buf.append(" numDistinct=").append(m_numDistinct).append("\n\t");
    buf.append("numEqual=").append(m_numEqual);
    buf.append(" numUnequal=").append(m_numUnequal);
    buf.append(" numJoin=").append(m_numJoin);

    return buf.toString();
  }

  /**
   * Implement comparison based on the weight, higher weight first
   *
   * @param o Object
   * @return int
   */
  public int compareTo(Object o)
  {
    // Sorts by descending weight, and this is not consistent with the name-based IRCol ordering or
    // with equals.
    IRWhereCol wcol = (IRWhereCol)o;
    double oweight = wcol.getWeight();
    if (m_weight > oweight) return -1;
    else if (m_weight < oweight) return 1;
    else return 0;
  }
  /**
   * Increment frequency value based on operator
   * @param colRef QsmaSqlColumnRef
   */
  protected void add(QsmaSqlColumnRef colRef)
  {
    // Keep this in step with the constructor, since the first reference is counted there and not
    // here.
    if (colRef.getAnalysisJoin())
      m_numJoin++;
    else if (isOperatorEqual(colRef.getAnalysisOperator()))
      m_numEqual++;
    else
      m_numUnequal++;
  }

  private long setDefaultNumDistinct()
  {
    return OptimizerDefaults.getColNumDistinct(8.1);
  }

  private static String m_statsQuery =
   "SELECT DATA_TYPE, NUM_DISTINCT, AVG_COL_LEN FROM DBA_TAB_COLUMNS " +
    "WHERE OWNER = ? AND TABLE_NAME = ? AND COLUMN_NAME =?";

}
