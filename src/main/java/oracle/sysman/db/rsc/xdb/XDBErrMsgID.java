/*
 * Defines the string keys under which each language bundle in this package stores its messages, so
 * callers and bundles name a message by constant instead of by literal. Every value equals its
 * field name, and a bundle lookup matches on the value; the bundles key their rows with these
 * constants, so they follow any change to a value.
 */
package oracle.sysman.db.rsc.xdb;

/**
 * XDBErrMsgID contains constants which represent IDs of messages
 * to be used for referencing localized messages in
 * XDBErrMsg_<lang>.java resource classes.
 */
public class XDBErrMsgID
{
    private XDBErrMsgID() {} // constants only, not instantiable

    /**
     * Input checks for the connection, attributes, reading a resource file or URL, access control
     * entries, and positive or non-negative numbers.
     */
    public static final String NULL_CONNECTION = "NULL_CONNECTION";
    public static final String NULL_ATTRIBUTES = "NULL_ATTRIBUTES";
    public static final String INVALID_RESOURCE_FILE = "INVALID_RESOURCE_FILE";
    public static final String INVALID_RESOURCE_URL = "INVALID_RESOURCE_URL";
    public static final String ERROR_READING_FROMURL = "ERROR_READING_FROMURL";
    public static final String ERROR_SETTING_ACES = "ERROR_SETTING_ACES";
    public static final String SCHEMA_MUST_SPECIFY = "SCHEMA_MUST_SPECIFY";
    public static final String INTEGER_GREATER_THAN_ZERO = "INTEGER_GREATER_THAN_ZERO";
    public static final String INTEGER_NON_NEGATIVE = "INTEGER_NON_NEGATIVE";
    public static final String NUMBER_GREATER_THAN_ZERO = "NUMBER_GREATER_THAN_ZERO";
    public static final String ACLFOLDER_MUST_SPECIFY = "ACLFOLDER_MUST_SPECIFY";
    public static final String ACLFILENAME_MUST_SPECIFY = "ACLFILENAME_MUST_SPECIFY";
    public static final String ACLACEDATA_MUST_SPECIFY = "ACLACEDATA_MUST_SPECIFY";
    public static final String ACLFILENAME_EXTN_XML = "ACLFILENAME_EXTN_XML";

    /**
     * Required inputs for a resource: name, folder, URL, local file path and contents.
     */
    public static final String RESNAME_MUST_SPECIFY = "RESNAME_MUST_SPECIFY";
    public static final String RESLOCATION_MUST_SPECIFY = "RESLOCATION_MUST_SPECIFY";
    public static final String RESURL_MUST_SPECIFY = "RESURL_MUST_SPECIFY";
    public static final String RESLOCALFILE_MUST_SPECIFY = "RESLOCALFILE_MUST_SPECIFY";
    public static final String RESCONTENTS_MUST_SPECIFY = "RESCONTENTS_MUST_SPECIFY";

    public static final String XMLSCHEMAURLNAME_MUST_SPECIFY = "XMLSCHEMAURLNAME_MUST_SPECIFY";
    public static final String XMLSCHEMAURL_MUST_SPECIFY = "XMLSCHEMAURL_MUST_SPECIFY";
    public static final String XMLSCHEMALOCALFILE_MUST_SPECIFY = "XMLSCHEMALOCALFILE_MUST_SPECIFY";
    public static final String XMLSCHEMACONTENTS_MUST_SPECIFY = "XMLSCHEMACONTENTS_MUST_SPECIFY";
    public static final String XMLSCHEMARES_MUST_SPECIFY = "XMLSCHEMARES_MUST_SPECIFY";
    public static final String XMLSCHEMAURL_INVALID = "XMLSCHEMAURL_INVALID";

    /**
     * Configuration checks: a MIME mapping extension that holds a number, and a missing HTTP
     * server name.
     */
    public static final String XDBCONFIG_MIMEMAP_EXTN_NONUM = "XDBCONFIG_MIMEMAP_EXTN_NONUM";
    public static final String XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY = "XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY";

    /**
     * Environment failures rather than bad input.
     */
    public static final String XDB_SETUP_ERROR = "XDB_SETUP_ERROR";
    public static final String XDB_NOT_INSTALLED = "XDB_NOT_INSTALLED";
}
