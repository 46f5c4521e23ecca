/*
 * Bundles a target name, target type, metric name and collection name into one value whose fields
 * are set only in the constructor and afterwards only read back through the getters.
 */
package oracle.sysman.db.conf;

/*
 * Class file that contains the target name, target type,
 * metric name and the collection name
 *
 */


class CollectionIdObj {
  private String m_targetName;
  private String m_targetType;
  private String m_metricName;
  private String m_collectionName;

  /**
   * Stores each argument as given, with no null or empty check, so a getter returns null whenever
   * the caller passed null for that field.
   */
  public CollectionIdObj( String targetName
                   , String targetType
                   , String metricName
                   , String collectionName ){
    m_targetName = targetName;
    m_targetType = targetType;
    m_metricName = metricName;
    m_collectionName = collectionName;
  }

  public String getTargetName(){
    return m_targetName;
  }

  public String getTargetType(){
    return m_targetType;
  }

  public String getMetricName(){
    return m_metricName;
  }

  public String getCollectionName(){
    return m_collectionName;
  }
}
