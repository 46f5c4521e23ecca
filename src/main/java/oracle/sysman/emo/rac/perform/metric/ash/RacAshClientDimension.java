package oracle.sysman.emo.rac.perform.metric.ash;

import java.util.ArrayList;

/**
 * A dimension for client data. 
 *
 */
public class RacAshClientDimension extends RacAshDimension {

	RacAshClientEventLevel m_clientEventLevel;
	RacAshClientClassLevel m_clientClassLevel;
	RacAshClientSystemLevel m_clientSystemLevel;
	RacAshClientDatabaseLevel m_clientDatabaseLevel;
	
	public RacAshClientDimension()
	{
		m_clientEventLevel = new RacAshClientEventLevel();
		m_clientClassLevel = new RacAshClientClassLevel();
		m_clientSystemLevel = new RacAshClientSystemLevel();
		m_clientDatabaseLevel = new RacAshClientDatabaseLevel();
		// Order runs from finest to coarsest, event, class, system, database, and getData reads
		// the levels in that same order.
		ArrayList hierarchy = new ArrayList(4);
		hierarchy.add(m_clientEventLevel);
		hierarchy.add(m_clientClassLevel);
		hierarchy.add(m_clientSystemLevel);
		hierarchy.add(m_clientDatabaseLevel);
		// Create Hierarchies List. Only one hierarchy in this dimension
		m_hierarchies = new ArrayList(1);
		m_hierarchies.add(hierarchy);
	}
	
	/**
	 * Retrieve the processed Client data and return it in a RacClientData object
	 */
	public Object getData()
	{
		RacClientData racClientData = new RacClientData(1);
		
		// For a single hierarchy we get data from each child node
		racClientData.setDataForHierarchy(0,
				m_clientEventLevel.getWorkingMemory(),
				m_clientClassLevel.getWorkingMemory(), 
				m_clientSystemLevel.getWorkingMemory(),
				m_clientDatabaseLevel.getWorkingMemory());
		return racClientData;
	}

	
    public Object getData(int hierarchyIdx)
    {
        return getData();
    }
}
