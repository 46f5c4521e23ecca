package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.db.util.HashKey;

/**
 * The ASH Level for event level for Service and Module dimension.
 *
 */
public class AshSMEventLevel extends AshEventLevel
{
/**
 * Get the key for the given raw ASH data row
 *
 * @param   row   The row
 * @return  The key(HashKey)
 */
public Object getKey(AshData row)
{
  AshSMAEventData rawRow = (AshSMAEventData)row;
  // Input is an SMA event row; dropping the action merges all actions per wait event, service and
  // module.
  return new HashKey(new Object[] {rawRow.getWaitEvent(), new Long(rawRow.getService()), rawRow.getModule()});
}

/**
 * Get the event row from the given raw ASH data row and return the row
 *
 * @param   row   The row
 * @return  The row
 */
public AshData createRow(AshData row)
{
  // Narrows an SMA event row to an SM event row, dropping the action.
  AshSMAEventData rawRow = (AshSMAEventData)row;
  return new AshSMEventData(rawRow);
}

protected Object[] processData(Object[] inputData)
{
  // Input is a single WorkingMemory, the SMA event output, rather than raw rows.
  WorkingMemory input_memory = (WorkingMemory)inputData[0];
  // Each row is upserted under its own wait state, so states are never mixed.
  for (int wait_state = 0; wait_state < input_memory.getWaitStateCount(); ++ wait_state)
  {
    AshData[] list_of_events = input_memory.getAshData(wait_state);
    for (int i = 0; i < list_of_events.length; i ++)
      m_workingMem.upsertAshData(wait_state, list_of_events[i], this);
  }

  // Rows build up in m_workingMem, so a repeated call without a reset counts them again.
  return new Object[] {m_workingMem};
}

protected Object[][] processData(Object[][] inputData)
{
  // Only the first row of the two-dimensional input is processed.
  processData(inputData[0]);

  return new Object[][] {{m_workingMem}};
}

}
