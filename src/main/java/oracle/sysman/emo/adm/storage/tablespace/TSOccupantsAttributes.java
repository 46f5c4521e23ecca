/*
 * Holds two vectors of OneTSOccupantAttributes for a tablespace's occupants view: the full
 * occupant list and the list used for charts. The constructor starts both empty, so readers such
 * as TSOccupants can call size() without null checks.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

/**
 * Class holding information for the tablespace's occupants information view.
 */
public class TSOccupantsAttributes extends ComponentAttributes
{
    public Vector m_occupantList;
    public Vector m_chartOccupantList;

    public TSOccupantsAttributes()
    {
      super();
      m_occupantList = new Vector();
      m_chartOccupantList = new Vector();
    }

    public Object clone()
    {
        // Whatever vector fields super.clone leaves in the copy are replaced below, so the clone
        // never shares a vector with this object.
        TSOccupantsAttributes clone = (TSOccupantsAttributes)super.clone();
        int i;

        // deep copy occupant list
        clone.m_occupantList = new Vector();
        int occupantSize = m_occupantList.size();
        OneTSOccupantAttributes occupant;
        for ( i = 0; i < occupantSize; i++)
        {
          occupant = (OneTSOccupantAttributes) m_occupantList.elementAt(i);
          // Each element goes in through its own clone(), so the copy holds what each element's
          // clone returns rather than the same entries as this object's list.
          clone.m_occupantList.addElement(occupant.clone());
        }

        // deep copy chart occupant list
        clone.m_chartOccupantList = new Vector();
        int chartOccupantSize = m_chartOccupantList.size();
        for ( i = 0; i < chartOccupantSize; i++)
        {
          occupant = (OneTSOccupantAttributes) m_chartOccupantList.elementAt(i);
          clone.m_chartOccupantList.addElement(occupant.clone());
        }

        return clone;
    }
}
