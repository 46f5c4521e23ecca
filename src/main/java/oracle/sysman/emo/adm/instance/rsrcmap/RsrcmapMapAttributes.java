package oracle.sysman.emo.adm.instance.rsrcmap;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emSDK.util.jdk.ObjUtil;

/**
 * Holds the priority order and the per-attribute mapping tables for the consumer group map page;
 * one instance hangs off the parent RsrcmapAttributes, reached through RsrcmapMapBean.
 */
public class RsrcmapMapAttributes extends ComponentAttributes
{
    /**
     * Indices for each group mapping, used to index into the mapLists array.
     * These map to the resource_consumer_group_map.attribute column. They are
     * in the same order as "m_mapAttributes" below.
     */
    // Indices go from 0 to NUM_MAPS - 1 to facilitate array operations.
    public final static int ORACLE_USER         = 0;
    public final static int CLIENT_OS_USER      = 1;
    public final static int CLIENT_PROGRAM      = 2;
    public final static int CLIENT_MACHINE      = 3;
    public final static int SERVICE_NAME        = 4;
    public final static int MODULE_NAME         = 5;
    public final static int MODULE_NAME_ACTION  = 6;
    public final static int NUM_MAPS            = 7;
    /**
     * EXPLICIT shares the value NUM_MAPS, so it is a valid index into m_mapAttributes (eight
     * entries) but one past the end of mapLists (seven slots); mapLists[EXPLICIT] throws.
     */
    public final static int EXPLICIT            = NUM_MAPS;

    /**
     * What is the priority for each of the mappings?
     * Changes to EXPLICIT priority are not allowed to be propagated to the
     * database, so EXPLICIT priorities require special handling.
     *
     * This is a vector of String, each a value from "attribute" column in the
     * the resource_consumer_group_map table. Order of the elements indicates
     * priority. Layout is:
     *
     * position:  0       1        2
     * value     "NAP"   "APN"    "PAN"
     * priority   top    middle   bottom
     */
    public Vector mapPriorities = new Vector();

    /**
     * For each mapping, what are the consumer groups and values?
     * This is an array of vectors, each element of which is the
     * set of mappings of one attribute type. Index of the element
     * maps 1-1 to the index given by the constants ORACLE_USER,
     * SERVICE_NAME, EXPLICIT, etc.
     */
    public Vector[] mapLists = new Vector[NUM_MAPS];

    /**
     * Maps the returned SQL string for a priority attribute to
     * a message catalog ID.
     */
    private static final String[][] m_prioritySQL_NameID =
    {
        { "ORACLE_USER",       "ORACLE_USER"                },
        { "CLIENT_OS_USER",    "CLIENT_OS_USER"             },
        { "CLIENT_PROGRAM",    "CLIENT_PROGRAM"             },
        { "CLIENT_MACHINE",    "CLIENT_MACHINE"             },
        { "SERVICE_NAME",      "SERVICE_NAME"               },
        { "MODULE_NAME",       "MODULE_NAME"                },
        { "SERVICE_MODULE",    "SERVICE_MODULE"             },
        { "MODULE_NAME_ACTION","MODULE_NAME_AND_ACTION"     },
        { "SERVICE_MODULE_ACTION","SERVICE_MODULE_ACTION"   },
        { "EXPLICIT",          "EXPLICIT"                   }
    };

    /**
     * Converts a priority SQL value to its message catalog ID;
     * returns "" if the value is unknown.
     */
    public static String getPriorityNameIDFromSQL(String prioritySQL)
    {
        // An unknown SQL value yields "" rather than null, so callers can call equals on the
        // result; a null argument throws in the loop.
        String nameID = "";

        int x = m_prioritySQL_NameID.length;
        for (int i = 0; i < x; i++)
        {
            // Matches on the first column, the SQL value, and returns the second; exact,
            // case-sensitive comparison.
            if (prioritySQL.equals(m_prioritySQL_NameID[i][0]))
            {
                nameID = m_prioritySQL_NameID[i][1];
                break;
            }
        }
        return nameID;
    }

    /**
     * Converts a priority message catalog ID to its SQL value;
     * returns "" if the ID is unknown.
     */
    public static String getPrioritySQLFromNameID(String nameID)
    {
        String sql = "";

        int x = m_prioritySQL_NameID.length;
        for (int i = 0; i < x; i++)
        {
            // Reverse lookup on the second column; for example "MODULE_NAME_AND_ACTION" gives
            // "MODULE_NAME_ACTION".
            if (nameID.equals(m_prioritySQL_NameID[i][1]))
            {
                sql = m_prioritySQL_NameID[i][0];
                break;
            }
        }
        return sql;
    }

    /**
     * Return the entire list of priority name IDs.
     */
    public static Vector getPriorityNameIDList()
    {
        Vector priorities   = new Vector();
        int    x            = m_prioritySQL_NameID.length;

        for (int i = 0; i < x; i++)
        {
            // The result keeps table order, so the last entry is always "EXPLICIT";
            // getPriorityNameID in the bean falls back to that last entry.
            priorities.add(i, m_prioritySQL_NameID[i][1]);
        }
        return priorities;
    }

    /**
     * Maps to the tables related to the GUI-level components. Order
     * ought to be the same as the order of the constants above; see
     * getMapAttribute() to see what a change in this order would imply.
     */
    private static final String m_mapAttributes[] =
    {
        "ORACLE_USER",
        "CLIENT_OS_USER",
        "CLIENT_PROGRAM",
        "CLIENT_MACHINE",
        "SERVICE_NAME",
        "MODULE_NAME",
        "MODULE_NAME_ACTION",
        "EXPLICIT"
    };

    /**
     * null ctor
     */
    public RsrcmapMapAttributes()
    {
        // setDefaults currently does nothing, so a new instance has an empty mapPriorities and all
        // mapLists slots null.
        RsrcmapMapBean.setDefaults(this);
    }

    /**
     * Given an index, what mapping is intended?
     */
    public static String getMapAttribute(int mapIndex)
    {
        String mapAttribute = null;

        // Returns null for anything outside 0..7, so getMapAttribute(EXPLICIT) gives "EXPLICIT"
        // but getMapAttribute(8) gives null.
        if (0 <= mapIndex && mapIndex < m_mapAttributes.length)
        {
            mapAttribute = m_mapAttributes[mapIndex];
        }
        return mapAttribute;
    }

    /**
     * Given a mapping, what is the index used internally by OEM for it?
     */
    public static int getMapAttributeIndex(String mapAttribute)
    {
        // Stays -1 when the name matches none of the eight entries; a null argument throws on the
        // first equals.
        int index = -1;

        // Each branch returns the literal position, so reordering m_mapAttributes changes which
        // constant a name maps to.
        if      (mapAttribute.equals(m_mapAttributes[0]))
        {
            index = 0;
        }
        else if (mapAttribute.equals(m_mapAttributes[1]))
        {
            index = 1;
        }
        else if (mapAttribute.equals(m_mapAttributes[2]))
        {
            index = 2;
        }
        else if (mapAttribute.equals(m_mapAttributes[3]))
        {
            index = 3;
        }
        else if (mapAttribute.equals(m_mapAttributes[4]))
        {
            index = 4;
        }
        else if (mapAttribute.equals(m_mapAttributes[5]))
        {
            index = 5;
        }
        else if (mapAttribute.equals(m_mapAttributes[6]))
        {
            index = 6;
        }
        else if (mapAttribute.equals(m_mapAttributes[7]))
        {
            index = 7;
        }
        return index;
    }

    /**
     * Given the index of a map table, return the message catalog ID for
     * the table's panel title.
     */
    public static String getMapTableNameMsgID(int idx)
    {
        // Stays null for an index with no table, and getString in the bean then receives null.
        String msgID = null;

        switch (idx) {
        case ORACLE_USER:
            msgID = "ORACLE_USER_MAP";
            break;
        case CLIENT_OS_USER:
            msgID = "CLIENT_OS_USER_MAP";
            break;
        case CLIENT_PROGRAM:
            msgID = "CLIENT_PROGRAM_MAP";
            break;
        case CLIENT_MACHINE:
            msgID = "CLIENT_MACHINE_MAP";
            break;
        case SERVICE_NAME:
            msgID = "SERVICE_NAME_MAP";
            break;
        case MODULE_NAME:
            msgID = "MODULE_NAME_MAP";
            break;
        case MODULE_NAME_ACTION:
            msgID = "MODULE_NAME_AND_ACTION_MAP";
            break;
        case EXPLICIT:
            msgID = "EXPLICIT_MAP";
            break;
        // Unknown indices fall through and leave msgID null.
        default:
        }
        return msgID;
    }

    /**
     * Clone
     */
    public Object clone()
    {
        Object                      retval  = null;

        // super.clone copies the field references, so both vectors are replaced below to keep the
        // copy from sharing them with this object.
        RsrcmapMapAttributes attributes    =
            (RsrcmapMapAttributes)super.clone();

        // clone priorities
        attributes.mapPriorities    = (Vector)mapPriorities.clone();

        // clone maps
        attributes.mapLists         = new Vector[mapLists.length];
        for (int i = 0; i < mapLists.length; i++)
        {
            // Each row is cloned as well, so editing a row in the copy leaves this object's rows
            // untouched.
            attributes.mapLists[i] = mapListVectorClone (mapLists[i]);
        }

        retval = attributes;
        return retval;
    }

    /**
     * Returns null for a null list, keeping empty slots empty in the copy; every element must be a
     * RsrcmapMapRowAttributes or the cast throws.
     */
    private Vector mapListVectorClone(Vector v)
    {
        Vector clone = null;
        if ((null != v))
        {
            clone = new Vector();
            for (Enumeration e = v.elements(); e.hasMoreElements();)
            {
                clone.addElement(
                        ((RsrcmapMapRowAttributes)e.nextElement()).clone());
            }
        }
        return clone;
    }

    /**
     * Equality
     */
    public boolean equals(Object obj)
    {
        if (null == obj)
        {
            return false;
        }
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof RsrcmapMapAttributes))
        {
            return false;
        }

        RsrcmapMapAttributes attributes = (RsrcmapMapAttributes)obj;

        // compare mapPriorities
        if (!mapPriorities.equals(attributes.mapPriorities))
        {
            return false;
        }

        // compare mapLists
        for (int i = 0; i < mapLists.length; i++)
        {
            // Compared by contents per slot; two null slots are equal.
            if (!ObjUtil.equals(mapLists[i], attributes.mapLists[i]))
            {
                return false;
            }
        }
        return true;
    }
}
