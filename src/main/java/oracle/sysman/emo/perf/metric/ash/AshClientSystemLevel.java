/*
 * Top level of the client hierarchy: takes client class rows, keys them by client ID alone and
 * copies each into a new client class row.
 */
package oracle.sysman.emo.perf.metric.ash;

// ---------------------------------------------------------------------------
public class AshClientSystemLevel extends AshSystemLevel
//------------------------------------------------------------------------
{
    //------------------------------------------------------
    public Object getKey(AshData ash)
    //------------------------------------------------------
    {
        return ((AshClientClassData)ash).getClientID();
    }
    //------------------------------------------------------
    public AshData createRow(AshData ash)
    //------------------------------------------------------
    {
        AshClientClassData clientCls = (AshClientClassData)ash;
        // Returns a new row so the input row is not shared with this level.
        return new AshClientClassData(clientCls);
    }
}
