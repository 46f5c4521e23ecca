/*
 * Event level that keys raw samples by wait event and client together and turns each raw sample
 * into a client event row.
 */
package oracle.sysman.emo.perf.metric.ash;

//------------------------------------------------------------------------
public class AshClientEventLevel extends AshEventLevel
//------------------------------------------------------------------------
{
    //------------------------------------------------------
    public Object getKey( AshData ashData )
    //------------------------------------------------------
    {
        // Rows must be AshRawData; other types fail this cast.
        AshRawData ashRawData = (AshRawData)ashData;

        // The key carries both the wait event and the client ID of the raw row, in that order.
        return new oracle.sysman.db.util.HashKey
        (
          new Object[]
          {
            ashRawData.getWaitEvent(),
            ashRawData.getClientID()
          }
        );
    }
    //------------------------------------------------------
    public AshData createRow( AshData ash )
    //------------------------------------------------------
    {
        AshRawData rawData = (AshRawData)ash;
        return new AshClientEventData(rawData);
    }
}
