/*
 * Holds one dependency result: object type, schema, name, whether the link is hard, an optional
 * foreign-key constraint name and a reason. Rows are built straight from a positioned DependQuery.
 * The static helpers walk a query with nextDependency to collect rows into a Vector, or into a
 * Hashtable of Vectors keyed by owner and name. Reason strings are normalized to one of the
 * class's constants on construction and after deserialization.
 */
package oracle.sysman.emo.adm.showdep;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class DependRow
    implements Serializable
{

    String m_objectType;
    String m_objectSchema;
    String m_objectName;
    boolean m_isHard;
    /**
     * Stays null unless passed to the first constructor or taken from a query whose
     * isConstrRelevant is true.
     */
    String m_FKName;
    String m_reason;
    /**
     * Reason codes. getStaticReasonEquivalent returns these same String instances, since equal
     * string literals share one object.
     */
    public static final String OWNER = "OWNER";
    public static final String ON_OBJECT = "ON_OBJECT";
    public static final String ON_OBJECT_OWNER = "ON_OBJECT_OWNER";
    public static final String FK_REF_OWNER = "FK_REF_OWNER";
    public static final String FK_REF_OBJECT = "FK_REF_OBJECT";
    public static final String REFERENCED = "REFERENCED";
    public static final String DEF_TABLESPACE = "DEF_TABLESPACE";
    public static final String TEMP_TABLESPACE = "TEMP_TABLESPACE";
    public static final String DEF_AND_TEMP_TABLESPACE = "DEF_AND_TEMP_TABLESPACE";
    public static final String STORAGE = "STORAGE";
    public static final String CLUSTER = "CLUSTER";
    public static final String DBLINK = "DBLINK";
    public static final String PROFILE = "PROFILE";
    public static final String UNIQUE = "UNIQUE";
    public static final String CHECK = "CHECK";
    public static final String PACKAGE = "PACKAGE";
    public static final String UNKNOWN = "UNKNOWN";
    public static final String SNAPSHOT = "SNAPSHOT";
    public static final String SNAPSHOT_LOG = "SNAPSHOT_LOG";
    public static final String PK_COLUMN = "PK_COLUMN";
    public static final String NON_PK_COLUMN = "NON_PK_COLUMN";
    public static final String TYPE = "TYPE";
    public static final String REFERENCES = "REFERENCES";
    public static final String LOB_STORAGE = "LOB_STORAGE";
    public static final String LOB_INDEX_STORAGE = "LOB_INDEX_STORAGE";
    public static final String PARTITION_STORAGE = "PARTITION_STORAGE";
    public static final String IOT_OVERFLOW_STORAGE = "IOT_OVERFLOW_STORAGE";
    public static final String TABLESPACE_QUOTA = "TABLESPACE_QUOTA";
    /**
     * Object type labels. CLUSTER_TYPE_STR and DBLINK_TYPE_STR share their text with the CLUSTER
     * and DBLINK reasons.
     */
    public static final String CLUSTER_TYPE_STR = "CLUSTER";
    public static final String DBLINK_TYPE_STR = "DBLINK";
    public static final String FUNCTION_TYPE_STR = "FUNCTION";
    public static final String INDEX_TYPE_STR = "INDEX";
    public static final String PACKAGE_TYPE_STR = "PACKAGE";
    public static final String PACKAGE_BODY_TYPE_STR = "PACKAGE BODY";
    public static final String PROCEDURE_TYPE_STR = "PROCEDURE";
    public static final String ROLLBACK_SEGMENT_TYPE_STR = "ROLLBACK SEGMENT";
    public static final String SEQUENCE_TYPE_STR = "SEQUENCE";
    public static final String SYNONYM_TYPE_STR = "SYNONYM";
    public static final String TABLE_TYPE_STR = "TABLE";
    public static final String TRIGGER_TYPE_STR = "TRIGGER";
    public static final String USER_TYPE_STR = "USER";
    public static final String VIEW_TYPE_STR = "VIEW";
    public static final String TYPE_TYPE_STR = "TYPE";
    static final long serialVersionUID = -6816357705183335425L;

    /**
     * The reason is normalized, so an unrecognized string is stored as UNKNOWN and a null one
     * raises NullPointerException.
     */
    public DependRow(String objectType, String objectSchema, String objectName, boolean isHard, String fkName, String reason)
    {
        m_objectType = null;
        m_objectSchema = null;
        m_objectName = null;
        m_FKName = null;
        m_reason = null;
        m_objectName = objectName;
        m_objectSchema = objectSchema;
        m_objectType = objectType;
        m_isHard = isHard;
        m_reason = getStaticReasonEquivalent(reason);
        m_FKName = fkName;
    }

    /**
     * Copies the query's current result, as the static helpers do right after nextDependency
     * returns true. The FK name is taken only when isConstrRelevant is true; otherwise it stays
     * null.
     */
    public DependRow(DependQuery query)
    {
        m_objectType = null;
        m_objectSchema = null;
        m_objectName = null;
        m_FKName = null;
        m_reason = null;
        m_objectType = query.getDepType();
        m_objectSchema = query.getDepSchema();
        m_objectName = query.getDepName();
        m_isHard = query.isDepHard();
        m_reason = getStaticReasonEquivalent(query.getDepReason());
        if(query.isConstrRelevant())
            m_FKName = query.getFKConstraintName();
    }

    /**
     * Returns the matching constant itself rather than the argument, so rows with the same reason
     * hold the same String object and can be compared by reference. For example, new
     * String("CHECK") comes back as the CHECK constant, and any unlisted text comes back as
     * UNKNOWN. The comparison is case-sensitive, and a null reason throws NullPointerException.
     */
    public String getStaticReasonEquivalent(String reason)
    {
        if(reason.equals("OWNER"))
            return "OWNER";
        if(reason.equals("ON_OBJECT_OWNER"))
            return "ON_OBJECT_OWNER";
        if(reason.equals("ON_OBJECT"))
            return "ON_OBJECT";
        if(reason.equals("FK_REF_OWNER"))
            return "FK_REF_OWNER";
        if(reason.equals("FK_REF_OBJECT"))
            return "FK_REF_OBJECT";
        if(reason.equals("REFERENCED"))
            return "REFERENCED";
        if(reason.equals("SNAPSHOT"))
            return "SNAPSHOT";
        if(reason.equals("DEF_TABLESPACE"))
            return "DEF_TABLESPACE";
        if(reason.equals("TEMP_TABLESPACE"))
            return "TEMP_TABLESPACE";
        if(reason.equals("STORAGE"))
            return "STORAGE";
        if(reason.equals("CLUSTER"))
            return "CLUSTER";
        if(reason.equals("UNIQUE"))
            return "UNIQUE";
        if(reason.equals("CHECK"))
            return "CHECK";
        if(reason.equals("REFERENCES"))
            return "REFERENCES";
        if(reason.equals("PROFILE"))
            return "PROFILE";
        if(reason.equals("PACKAGE"))
            return "PACKAGE";
        if(reason.equals("DBLINK"))
            return "DBLINK";
        if(reason.equals("SNAPSHOT"))
            return "SNAPSHOT";
        if(reason.equals("SNAPSHOT_LOG"))
            return "SNAPSHOT_LOG";
        if(reason.equals("PK_COLUMN"))
            return "PK_COLUMN";
        if(reason.equals("NON_PK_COLUMN"))
            return "NON_PK_COLUMN";
        if(reason.equals("LOB_STORAGE"))
            return "LOB_STORAGE";
        if(reason.equals("LOB_INDEX_STORAGE"))
            return "LOB_INDEX_STORAGE";
        if(reason.equals("PARTITION_STORAGE"))
            return "PARTITION_STORAGE";
        if(reason.equals("IOT_OVERFLOW_STORAGE"))
            return "IOT_OVERFLOW_STORAGE";
        if(reason.equals("TABLESPACE_QUOTA"))
            return "TABLESPACE_QUOTA";
        else
            return "UNKNOWN";
    }

    /**
     * Default field reading must run first, because the reason field is only filled once it has
     * completed.
     */
    private void readObject(ObjectInputStream stream)
        throws ClassNotFoundException, IOException
    {
        stream.defaultReadObject();
        // Map the deserialized reason back onto one of the shared constants
        m_reason = getStaticReasonEquivalent(m_reason);
    }

    public String getType()
    {
        return m_objectType;
    }

    public String getSchema()
    {
        return m_objectSchema;
    }

    public String getName()
    {
        return m_objectName;
    }

    public boolean isHard()
    {
        return m_isHard;
    }

    public String getFKName()
    {
        return m_FKName;
    }

    public String getReason()
    {
        return m_reason;
    }

    /**
     * Returns a new Vector, which is empty when the query yields no result.
     */
    public static Vector getDependVector(DependQuery query)
    {
        Vector rows = new Vector();
        addToDependVector(rows, query);
        return rows;
    }

    public static void addToDependVector(Vector rows, DependQuery query)
    {
        // The loop body is empty. The update step appends a row for the current result after each
        // nextDependency that returns true, and the loop stops at the first false, leaving any
        // existing elements of rows in place.
        for(; query.nextDependency(); rows.addElement(new DependRow(query)));
    }

    public static Hashtable getHashedDependVectors(DependQuery query)
    {
        Hashtable rowsByKey = new Hashtable();
        do
        {
            // This is the loop's only exit; it ends when nextDependency reports no further result.
            if(!query.nextDependency())
                break;
            // Groups by owner and name, so owner SCOTT and name EMP give the key SCOTT.EMP. Rows
            // sharing a key land in one Vector, in the order the query returns them.
            String key = new StringBuffer().append(query.getOwner()).append(".").append(query.getName()).toString();
            Vector rows = (Vector)rowsByKey.get(key);
            if(rows == null)
            {
                rows = new Vector();
                rowsByKey.put(key, rows);
            }
            rows.addElement(new DependRow(query));
        } while(true);
        return rowsByKey;
    }
}
