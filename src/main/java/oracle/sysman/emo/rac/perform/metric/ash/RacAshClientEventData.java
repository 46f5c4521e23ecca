package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshClientEventData;

/**
 * Client event row that keeps the instance ID of the raw sample it came from.
 */
public class RacAshClientEventData extends AshClientEventData
{
    protected String  m_instID;

    /**
     * convert a 'RacAshRawData' to a 'RacAshClientEventData' formatted data
     * 
     * @param rd
     *            'RacAshRawData' data to be converted
     */
    public RacAshClientEventData(RacAshRawData rd)
    {
        super (rd);
        // The instance ID is read from the raw row, which must be a RacAshRawData.
        m_instID = rd.getInstID();
    }

    /**
     * @return  instance ID
     */
    public String getInstID()
    {
        return m_instID;
    }
}
