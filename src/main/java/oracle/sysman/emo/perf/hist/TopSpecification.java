package oracle.sysman.emo.perf.hist;

/**
 * The bean for holding the parameters necessary to specify how to get the top
 * N elements from a result set.
 * For example: top 10 sql statements ordered by buffer_gets.
 */
public class TopSpecification implements TopSpecificationConstants
{
  /**
   * A set of values representing the data statistics, in order by which the result
   * set should be ordered.  An attempt to get the top elements of the sql statements
   * would use buffer_gets and disk_reads
   */
  private int[] m_orderBy;

  /**
   * Each values in this should correspond to the values in m_orderBy.
   * It represents the order.
   */
  private short[] m_orderByType;

  /**
   * The number of rows to get.  If -1, get all of them
   */
  private int m_count;

  /**
   * Opaque filter; SQLMet stores either a long[5] of thresholds or null here.
   */
  private Object m_attribute;

  /** constructor */
  public TopSpecification()
  {}

  /**
   * constructor, sets up the necessary members. Note that there is a public
   * set method for each of these.
   *
   * @param orderBy the objects upon which the ordering should be performed.
   * For example, for top sql statement, it could be TopSpecification.TOP_SQL_BY_GETS
   *    @param orderByType the type of the ordering for the objects specified above.
   * For example, for the top sql statements the ordering should be TopSpecification.DESCENDING.
   * @param count the max number of rows to be returned
   */
  public TopSpecification(int[] orderBy, short[] orderByType, int count)
  {
    m_orderBy = orderBy;
    m_orderByType = orderByType;
    m_count = count;
  }

  /**
   * set the statistics by which the result
   * set should be ordered.
   */
  public void setOrderBy(int[] orderBy)
  {
    m_orderBy = orderBy;
  }

  /**
   * get the statistics by which the result
   * set should be ordered.
   */
  public int[] getOrderBy()
  {
    return m_orderBy;
  }

  /**
   * set the ordering type associated with each statistics in orderBy[]
   */
  public void setOrderByType(short[] orderByType)
  {
    m_orderByType = orderByType;
  }

  /**
   * get the ordering type associated with each statistics in orderBy[]
   */
  public short[] getOrderByType()
  {
    return m_orderByType;
  }

  /**
   * set the max number of rows to be returned
   */
  public void setCount(int count)
  {
    m_count = count;
  }

  /**
   * get the max number of rows to be returned
   */
  public int getCount()
  {
    return m_count;
  }

  /**
   * get the Object used to filter data
   */
  public Object getAttribute()
  {
    return m_attribute;
  }

  /**
   * set the Object to filter data
   */
  public void setAttribute(Object attrib)
  {
    m_attribute = attrib;
  }
}
