/*
 * Defines the ordering key for work items. A key holds a type, a schema and a name, either given
 * directly or copied from a work item. compareTo orders keys by type, then schema, then name,
 * which is the order a btree uses to place and find items.
 */
package oracle.sysman.emo.trb.eng;

import oracle.sysman.emo.cmu.CMUtilComparableObject;

/**
 * TREngWorkItemKey is a derivation of CMUtilComparableObject which is used
 * to uniquely identify TREngWorkItems in a btree.
 *
 */
public class TREngWorkItemKey extends CMUtilComparableObject {

    private String m_schema;
    private String m_name;
    private int    m_type;

    public TREngWorkItemKey() {

    }
    public TREngWorkItemKey(int type, String schema, String name) {
        m_type = type;
        m_schema = schema;
        m_name = name;
    }

    public TREngWorkItemKey(TREngWorkItem itm) {
        m_type = itm.getType();
        m_schema = itm.getSchema();
        m_name = itm.getName();
    }

    protected int getType() {
        return m_type;
    }
    void setType(int type) {
        m_type = type;
    }
    protected String getSchema() {
        return m_schema;
    }
    void setSchema(String schema) {
        m_schema = schema;
    }
    protected String getName() {
        return m_name;
    }
    void setName(String name) {
        m_name = name;
    }

    /**
     * Type decides first, whatever the strings: keys (2,"A","X") and (1,"Z","Z") give 2-1=1, so
     * the first sorts after. Equal types fall through to string order on schema, then name. A null
     * schema or name on this key throws NullPointerException.
     */
    public int compareTo(CMUtilComparableObject comparableObject) {
        TREngWorkItemKey key2 = (TREngWorkItemKey) comparableObject;


        int diff = m_type - key2.m_type;
        if(diff != 0)
           return diff;

        if(!m_schema.equals(key2.m_schema))
            return m_schema.compareTo(key2.m_schema);

        return m_name.compareTo(key2.m_name);
    }


}
