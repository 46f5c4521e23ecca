package oracle.sysman.emo.perf.metric.ash;

/**
 * ASH Level base class.
 *
 */
public abstract class AshLevel
{
  /**
   * Each level is started with beginProcessing and then fed through one of the processData
   * overloads by its dimension; getKey and createRow decide how rows of the level below are
   * grouped.
   */
  protected abstract void beginProcessing();
  protected abstract Object[] processData(Object[] inputData);
  protected abstract Object[] finishProcessing(Object[] inputData);
  protected abstract Object[][] processData(Object[][] inputData);
  protected abstract Object getKey(AshData row);
  protected abstract AshData createRow(AshData row);

/**
 * Determines if the row need to be aggregated
 *
 * @param   row  Raw data row
 * @return  true means the row need to be aggregated
 */
protected boolean needAggregated(AshRawData row)
{
  //always agg
  return true;
}

/**
 * Increases the row count from source to target
 *
 * @param   target  Target row
 * @param   source  Source row
 */
void incr(AshData target, AshData source)
{
  // Adds the whole count of the source row, so merging a row that already holds 5 samples raises
  // the target by 5, not by 1.
  target.incrCount(source.getCount());
}

/**
 * Decreases the row count from source to target
 *
 * @param   target  Target row
 * @param   source  Source row
 */
void decr(AshData target, AshData source)
{
  // Mirror of incr; subtracts the full source count from the target.
  target.decrCount(source.getCount());
}

}
