/*
 * Event-level row that adds the client ID of the raw sample it was built from to the event data.
 */
package oracle.sysman.emo.perf.metric.ash;

//------------------------------------------------------------------------
public class AshClientEventData extends AshEventData
//------------------------------------------------------------------------
{
    //------------------------------------------------------
    protected String m_clientID;
    //------------------------------------------------------
    public
    AshClientEventData (AshRawData rawData)
    //------------------------------------------------------
    {
        super(rawData);
        // The ID is read once here; later changes to the raw row do not update this field.
        m_clientID = rawData.getClientID();
    }
    //------------------------------------------------------
    public String getClientID() { return m_clientID; }
}
