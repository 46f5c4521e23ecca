package oracle.sysman.emo.perf.comm.tune.idx;

/**
 * Default values for selectivity and table properties used in the
 * cost-based optimizer model.
 */
class OptimizerDefaults
{
    // Selectivity values
    private static double v8_1_SELECTIVITY_INEQUALITY          = 0.05;
    private static double v8_1_SELECTIVITY_EQUALITY            = 0.01;
    private static double v8_1_SELECTIVITY_REL_INDEXED_COL     = 0.009;
    private static double v8_1_SELECTIVITY_REL_INDEXED_COL_BV  = 0.009;
    private static double v8_1_SELECTIVITY_EQUALITY_INDEXED_COL= 0.004;
    
    // Table defaults
    private static long v8_1_TAB_CARD                          = 100;
    private static int  v8_1_TAB_AVG_ROW_LEN                   = 20;
    private static long v8_1_TAB_CARD_REMOTE                   = 2000;
    private static int  v8_1_TAB_AVG_ROW_LEN_REMOTE            = 100;
    private static long v8_1_TAB_NUM_BLOCKS                    = 100;
    

    /**
     * Gets the selectivity for the comparison performed on a column
     *
     * @param comparisonOp comparision operator. If the comparison is '=', the
     *                     equality selectivity is returned, otherwise the
     *                     inequality selectivity is returned.
     * @param comparandListSize size of list of column values
     *
     * @return selectivity of comparison in comparisonOp
     */
    protected static double getSelectivity( double comparandListSize, char comparisonOp)
    {
            if( comparisonOp == '=')
                return v8_1_SELECTIVITY_EQUALITY;
            else
                return v8_1_SELECTIVITY_INEQUALITY;
    }
    
    /**
     * Calculates number of distinct values of specified column in table
     *
     * @return number of distinct values of a column
     * @param comparandListSize size of list of column values
     */
    protected static long getColNumDistinct( double comparandListSize)
    {
        double selectivity = OptimizerDefaults.getSelectivity( comparandListSize, '=');
        return (long)( OptimizerDefaults.v8_1_TAB_CARD * 100 * selectivity);
    }
    
    /** Gets the cardinality of specified table */
    protected static long getTabCardinality( double comparandListSize)
    {
        return OptimizerDefaults.v8_1_TAB_CARD;
    }
    
    
    /** Gets the average row length of specified table */
    protected static int getTabAvgRowLen( double comparandListSize)
    {
        return OptimizerDefaults.v8_1_TAB_AVG_ROW_LEN;
    }
}
