/*
 * Class level grouped by client: rows arrive as client event rows, are keyed by their client ID,
 * and seed new client class rows.
 */
package oracle.sysman.emo.perf.metric.ash;

// ---------------------------------------------------------------------------
public class AshClientClassLevel extends AshClassLevel
//------------------------------------------------------------------------
{
    //------------------------------------------------------
    public Object getKey(AshData ash)
    //------------------------------------------------------
    {
        // Input must be an AshClientEventData; any other row type raises ClassCastException here
        // and in createRow.
        return ((AshClientEventData)ash).getClientID();
    }
    //------------------------------------------------------
    public AshData createRow(AshData ash)
    //------------------------------------------------------
    {
        AshClientEventData clientEvent = (AshClientEventData)ash;
        return new AshClientClassData(clientEvent);
    }
}
