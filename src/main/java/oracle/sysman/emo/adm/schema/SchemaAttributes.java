/*
 * Adds a schema name, an original object name and segment attributes to the shared attribute base,
 * each read and written through plain accessors. All three are null until set, and the getters
 * return whatever was last stored.
 */
package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.admObj.Attributes;

/**
 * The attributes for a Schema Object
 */
abstract public class SchemaAttributes extends Attributes
{
    ///////////////////////////////////////////////////////////////////////////
    //  DATA MEMBERS                                                         //
    ///////////////////////////////////////////////////////////////////////////
    public String
        m_schemaName = null;
    private String
        m_origObjName = null;
    /**
     * Stored by reference, so getSegmentAttributes returns the same object the caller set.
     */
    private SchemaObjectSegmentAttributes
        m_segmentAttr = null;


    public SchemaObjectSegmentAttributes getSegmentAttributes()
    {
        return this.m_segmentAttr;
    }

    public void setSegmentAttributes(SchemaObjectSegmentAttributes segmentAttr)
    {
        this.m_segmentAttr = segmentAttr;
    }

    public String getSchemaName()
    {
        return this.m_schemaName;
    }

    public void setSchemaName(String schemaName)
    {
        this.m_schemaName = schemaName;
    }

    public String getOrigObjName()
    {
        return this.m_origObjName;
    }

    public void setOrigObjName(String origObjName)
    {
        this.m_origObjName = origObjName;
    }
}
