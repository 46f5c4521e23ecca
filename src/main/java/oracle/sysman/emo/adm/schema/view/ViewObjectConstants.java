/*
 * Shared keys and codes for view editing: the defineTypeUsing codes (object, XMLType, non-object),
 * the two object-identifier modes, parameter names, and ids telling the schema-view and XML-view
 * search pages apart.
 */
package oracle.sysman.emo.adm.schema.view;

import oracle.sysman.emo.adm.schema.table.XmlTypeConstants;

public interface ViewObjectConstants extends XmlTypeConstants {

    static final String DEFINE_TYPE_USING = "defineTypeUsing";
    public static final int DEF_TYPE_OBJ = 1;
    public static final int DEF_TYPE_XML = 2;
    public static final int DEF_TYPE_NON_OBJ = 0;

    /**
     * False selects WITH OBJECT IDENTIFIER DEFAULT and true selects an XPath list.
     */
    static final boolean USE_DEFAULT_QUERY = false;
    static final boolean USE_XPATH_EXPR = true;

    static final String OBJECT_IDENTIFIER = "objectIdentifier";
    static final String PAR_XPATH_QUERY = "xpathQuery";
    static final String XML_VIEW_OTYPE = "XMLVIEW";
    public static final short SCHEMA_VIEW_SEARCH_PG = 1;
    public static final short XML_VIEW_SEARCH_PG = 2;
}
