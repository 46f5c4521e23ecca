package oracle.sysman.emo.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.Timestamped;
import oracle.sysman.emo.perf.metric.OrderingSpecification;
import oracle.sysman.emo.util.DbObjAttr;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * An object facade for segment information.
 */
public class OraSegment extends OraResource {

    protected String m_schema;
    protected String m_name;
    protected String m_objectType;


    /**
     * @return the actionable wait structures in instance
     */
    public static OraActionableWait[] getActionableWaits(OraInstance instance,
                                                         Interval interval)
        throws Exception
    {
        // get user I/O waits of database first
        OraActionableWait[] result = instance.getActionableClassifiedWaits(instance.getWaitClass("User I/O"), interval);


        // scan through the result to take only Segments
        int nResults = result.length;
        // Keeps only waits whose resource is an OraSegment; the other User I/O waits are dropped.
        ArrayList segWaits = new ArrayList(20); // segment waits
        for (int i = 0; i < nResults; i++)
        {
            OraResource resActionable = result[i].getResource();
            if (resActionable instanceof OraSegment) {
                segWaits.add(result[i]);
            }
        }

        // cast an array of type OraActionableWait
        return (OraActionableWait[]) segWaits.toArray(OraActionableWait._ACTIONABLEWAIT_LIST_TYPE);
    }


    /**
     * @param instance
     * @param interval
     * @return all OraSegments for the specified instance and time range
     */
    public static OraSegment[] getWaitedOnSegments(OraInstance instance, Interval interval, OraWaitClass owc, OrderingSpecification sort)
        throws Exception
    {
        return (OraSegment[]) OraResource.getWaitedOnResources(
            instance,
            (s_class == null)
                ? (s_class = classForName("oracle.sysman.emo.model.OraSegment"))
                : s_class,
            interval,
            owc,
            sort);
    }


    /**
     * Lookup database object names for an array of OraResource.
     */
    public static Map lookupObjectNames(OraInstance instance, Timestamped timestamped, ArrayList segments)
    {
        return instance._toObjectNames(segments, timestamped);
    }


    /**
     * Look up attributes names for a list of OraResource.
     */
    public static void lookupAttributes(List segments)
    {
        // Null or empty lists are ignored without touching any instance.
        if ( (segments == null) || (segments.size() == 0) )
            return;

        // Collect object numbers and the owning instance
        OraInstance inst = null;
        ValueResolver resolver = null;
        int cseg = segments.size();
        long oids[] = new long[cseg];
        for (int i = 0; i < cseg; i++) {
            OraSegment seg = (OraSegment) segments.get(i);
            oids[i] = seg.getNumber();
            // The instance of the first segment is used for all, so every segment in the list is
            // taken to belong to one instance.
            if (inst == null)
                inst = seg.m_instance;
        }

        // Create ValueResolver object
        if (inst != null) {
            EMConnection conn = inst._getConnection();
            try {
                // If the resolver cannot be built the failure is logged and no attributes are set.
                resolver= ValueResolver.getValueResolver(conn);
            }
            catch (Exception e) {
                // Resolver cannot be constructed
                ExceptionLogger el = new ExceptionLogger("em.database.historical");
                if (el.isErrorEnabled()) {
                    el.error(e + ": " + e.getMessage());
                    el.logStackTrace(e);
                }
            }
        }

        // Set name attributes for objects
        if (resolver != null) {
            // The result is read by position, so it must hold one entry per object number in the
            // same order.
            DbObjAttr attrs[] = resolver.getDbObj(oids);
            for (int i = 0; i < cseg; i++) {
                OraSegment seg = (OraSegment) segments.get(i);
                seg.m_schema = attrs[i].schema;
                seg.m_name = attrs[i].name;
                seg.m_objectType = attrs[i].type;
            }
        }
    }




    public String getObjectType()
    {
        if (m_objectType == null) {
            // A lookup result of length 2 or 3 sets only schema and name; a result
            // of 4 or more fills all three fields at once.
            String[] nameAttrs = m_instance._toObjectName(new Long(m_number).toString(), m_interval);
            if (nameAttrs.length >= 2) {
                m_schema = nameAttrs[0];
                m_name = nameAttrs[1];
                if (nameAttrs.length >= 4)
                    m_objectType = nameAttrs[3];
            }
        }
        return m_objectType;
    }


    /**
     *
     * @return the Owner of the segment
     */
    public String getSchema()
    {
        if (m_schema == null) {
            String[] nameAttrs = m_instance._toObjectName(new Long(m_number).toString(), m_interval);
            if (nameAttrs.length >= 2) {
                m_schema = nameAttrs[0];
                m_name = nameAttrs[1];
                if (nameAttrs.length >= 4)
                    m_objectType = nameAttrs[3];
            }
        }
        return m_schema;
    }

    /**
     *
     * @return the segment name
     */
    public String getName()
    {
        if (m_name == null) {
            String[] nameAttrs = m_instance._toObjectName(new Long(m_number).toString(), m_interval);
            if (nameAttrs.length >= 2) {
                m_schema = nameAttrs[0];
                m_name = nameAttrs[1];
                if (nameAttrs.length >= 4)
                    m_objectType = nameAttrs[3];
            }
        }
        return m_name;
    }

    /**
     *
     * @return the segment number
     */
    public long getNumber()
    {
        return m_number;
    }


    public String getFullName()
    {
        String schema;
        String name = null;
        StringBuffer buffer = null;

        schema = getSchema();
        name = getName();
        if (name != null) {
            // A null schema becomes the text "null" before the dot, since the StringBuffer
            // constructor rejects null only with an exception; String.valueOf supplies
            // that text when the schema is null.
            buffer = new StringBuffer(String.valueOf(schema));
            buffer.append('.').append(name);
            name = buffer.toString();
        }
        return name;
    }



    /**
     * Adapter for OraResource.getKey()
     * @return segment identifier
     */
    public String[] getKey()
    {
        // The segment number alone is the key.
        return new String[] { new Long(m_number).toString() };
    }


    /**
     * Constructor from segment name
     * @param name -- segment name
     */
    OraSegment(OraInstance instance, String name)
    {
        // Type id and metadata are both passed as null.
        super(null, instance, null);
        m_name = name;
    }


    /**
     * Constructor from segment number
     * @param number -- segment number
     */
    OraSegment(OraInstance instance, long number)
    {
        super(null, instance, null);
        m_name   = null;
        m_number = number;
    }


    /**
     * Cached class for getWaitedOnSegments, filled on first use.
     */
    static Class s_class = null;

    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
