package oracle.sysman.emo.bsln;

/**
 * RDBMS/EM baseline metric.
 */
class RdbmsSysMetric
  extends BaselineMetric
{
  /**
   * Constructs an RDBMS baseline metric, for Oracle-specific target types.
   *
   * @param  category           the metric category.
   * @param  name               the metric name.
   * @param  id                 the metric identifier.
   */
  public RdbmsSysMetric(String category,
                        String name,
                        int id)
  {
    // The target type is fixed to "oracle_database" whatever the caller's target type, and the
    // metric ID is kept in m_id.
    super("oracle_database", category, name);
    m_id = id;
  }

  /**
   * Constructs an RDBMS baseline metric, for Oracle-specific target types.
   *
   * @param  category           the metric category.
   * @param  name               the metric name.
   * @param  subcategory        the metric subcategory.
   * @param  id                 the metric identifier.
   */
  public RdbmsSysMetric(String category,
                        String name,
                        String subcategory,
                        int id)
  {
    // Same as the three-argument form, with a subcategory passed on to the base metric.
    super("oracle_database", category, name, subcategory);
    m_id = id;
  }
}
