/*
 * Client dimension made of one hierarchy of three levels, event, then class, then system, created
 * when the dimension is built. getData packages the three levels' working memories as hierarchy 0
 * of a ClientData, so it reflects whatever those levels hold at the time of the call.
 */
package oracle.sysman.emo.perf.metric.ash;

//------------------------------------------------------------------------
public class AshClientDimension extends AshDimension
//------------------------------------------------------------------------
{
    //------------------------------------------------------
    AshClientEventLevel m_clientEventLevel;
    AshClientClassLevel m_clientClassLevel;
    AshClientSystemLevel m_clientSystemLevel;
    //------------------------------------------------------
    {
        m_clientEventLevel   = new AshClientEventLevel();
        m_clientClassLevel  = new AshClientClassLevel();
        m_clientSystemLevel  = new AshClientSystemLevel();

        // The order matches the row types each level's createRow expects: raw rows into the event
        // level, client event rows into the class level, client class rows into the system level.
        java.util.ArrayList hierarchy = new java.util.ArrayList(3);

        hierarchy.add(m_clientEventLevel);
        hierarchy.add(m_clientClassLevel);
        hierarchy.add(m_clientSystemLevel);

        // Only one hierarchy is supported by this dimension.

        m_hierarchies = new java.util.ArrayList(1);
        m_hierarchies.add(hierarchy);
    }
    //------------------------------------------------------
    public Object getData()
    //------------------------------------------------------
    {
        ClientData clientData = new ClientData(1);
        clientData.setDataForHierarchy(0, m_clientEventLevel.getWorkingMemory(),
                                          m_clientClassLevel.getWorkingMemory(),
                                          m_clientSystemLevel.getWorkingMemory());
        return clientData;
    }
    //------------------------------------------------------
    // The hierarchy index is ignored.
    //------------------------------------------------------
    public Object getData(int hierarchyIdx) { return getData(); }
    //------------------------------------------------------
}
