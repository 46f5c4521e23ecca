package oracle.sysman.emo.adm.instance.rsrcmap;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.Attributes;

/**
 * RsrcmapAttributes holds all the attributes of the Resource Map: the map
 * attributes and the lists of available consumer groups, service names and
 * users.
 */


public class RsrcmapAttributes extends Attributes
{
    public RsrcmapMapAttributes m_rsrcmapMapAttributes = null;

    // List of avail consumer groups
    public Vector availGroupNames = new Vector();

    // List of service names
    public Vector serviceNames = new Vector();

    // List of available users
    public Vector availUsers = new Vector();

    public RsrcmapAttributes()
    {
		m_rsrcmapMapAttributes = new RsrcmapMapAttributes();
     }


    /**
    * Returns a clone of this object
    */
    public Object clone()
    {
        Object clone = null;

        // super.clone copies field references only, so every mutable field below must be replaced
        // to avoid sharing state with the original.
        RsrcmapAttributes newAttrs = (RsrcmapAttributes)super.clone();

        if( null != newAttrs.m_rsrcmapMapAttributes  )
          newAttrs.m_rsrcmapMapAttributes   = (RsrcmapMapAttributes)m_rsrcmapMapAttributes.clone();

        // A shallow copy: the vector is new but its elements are shared. That is fine only while
        // they are not changed in place.
        newAttrs.availGroupNames = ( Vector )availGroupNames.clone();
        newAttrs.serviceNames = ( Vector )serviceNames.clone();
        // Users are cloned one by one because their attributes can be edited.
        newAttrs.availUsers = userVectorClone( availUsers );

        clone = newAttrs;
        return( clone );
    }


    /**
    * Clones a Vector of RsrcmapUserAttributes Objects
    * @param users Vector of RsrcmapUserAttributes objects to clone
    */
    public static Vector userVectorClone( Vector users )
    {
        Vector result = null;

        if( null != users )
        {
            result = new Vector();
            Enumeration e = users.elements();

            while(e.hasMoreElements() )
            {
                RsrcmapUserAttributes orig = (RsrcmapUserAttributes)e.nextElement();
                Object clone = orig.clone();
                result.addElement( clone );
            }
        }

        return result;
    }
}
