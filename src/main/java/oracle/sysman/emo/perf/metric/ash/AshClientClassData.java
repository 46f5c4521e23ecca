/*
 * Class-level row that also carries a client ID, built from a client event row or copied from
 * another client class row. isMatching treats a row as the same group when it is a client class or
 * client event row with an equal client ID.
 */
package oracle.sysman.emo.perf.metric.ash;

//------------------------------------------------------------------------
public class AshClientClassData extends AshClassData
//------------------------------------------------------------------------
{
    //------------------------------------------------------
    protected String m_clientID;
    // Constructors from other AshData instances.
    //------------------------------------------------------
    public
    AshClientClassData (AshClientEventData clientEvent)
    //------------------------------------------------------
    {
        super(clientEvent);

        m_clientID = clientEvent.getClientID();
    }
    //------------------------------------------------------
    public
    AshClientClassData (AshClientClassData clientCls)
    //------------------------------------------------------
    {
        super(clientCls);

        m_clientID = clientCls.getClientID();
    }
    //------------------------------------------------------
    public String getClientID() { return m_clientID; }
    //------------------------------------------------------
    public boolean isMatching(AshData ash)
    //------------------------------------------------------
    {
        if (ash instanceof AshClientClassData)
        {
            AshClientClassData rhs = (AshClientClassData)ash;
            // Reference equality covers two null IDs and the same string; otherwise equals
            // decides, so "A" and a separate "A" match while null and "A" do not.
            return getClientID() == rhs.getClientID() ||
                   getClientID() != null && getClientID().equals(rhs.getClientID());
        }
        else if (ash instanceof AshClientEventData)
        {
            AshClientEventData rhs = (AshClientEventData)ash;
            return getClientID() == rhs.getClientID() ||
                   getClientID() != null && getClientID().equals(rhs.getClientID());
        }
        else
        {
            // Rows of any other AshData type never match.
            return false;
        }
    }
}
