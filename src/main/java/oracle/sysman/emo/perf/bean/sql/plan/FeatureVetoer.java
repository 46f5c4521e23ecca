package oracle.sysman.emo.perf.bean.sql.plan;

/**
 * Something that can forbid the use of a SQL feature (plan table
 * configuration, cached cursor plans, changing the current schema ...) on
 * the current connection, for instance because the database version or the
 * user's privileges do not allow it. Consulted by FeatureDeterminant.
 */
interface FeatureVetoer
{
    /**
     * @param   feature     The feature to be examined for vetoing.
     *
     * @return  <code>true</code> if the <code>feature</code> should <b>not</b>
     *          be used.
     */
    public boolean vetoFeature(VetoableFeature feature);
}
