/*
 * Holds the English validation and setup error texts for XML DB resource, ACL, schema and
 * configuration input as key-to-message pairs read through ResourceBundle. Its name has no locale
 * suffix, so getBundle uses it as the root bundle for the base name XDBErrMsg, and it answers any
 * key that a locale-specific bundle lacks.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/** English XDB error messages **/
public class XDBErrMsg extends ListResourceBundle
{
  /**
   * Keys are the lookup names that callers pass to getString, and values come back verbatim,
   * including the trailing space some messages carry. A null in any pair makes the table load
   * throw NullPointerException, and a duplicate key keeps the later message.
   */
  static final Object[][] contents =
  {
    {"NULL_CONNECTION", "Connection is not specified"},
    {"NULL_ATTRIBUTES", "Attributes are not specified"},
    {"INVALID_RESOURCE_FILE", "Invalid Resource file is specified."},
    {"INVALID_RESOURCE_URL", "Invalid Resource URL is specified."},
    {"ERROR_READING_FROMURL", "Error while reading from URL."},
    {"ERROR_SETTING_ACES", "Error setting ACE Entries."},
    {"SCHEMA_MUST_SPECIFY", "Schema must be specified."},
    {"ACLFILENAME_MUST_SPECIFY", "ACL File Name must be specified."},
    {"ACLFOLDER_MUST_SPECIFY", "ACL Folder must be specified."},
    {"ACLACEDATA_MUST_SPECIFY", "At least one ACE entry must be specified."},
    {"ACLFILENAME_EXTN_XML", "ACL File Name must have .xml extension."},
    {"RESCONTENTS_MUST_SPECIFY", "Resource contents must be specified."},
    {"RESLOCALFILE_MUST_SPECIFY", "Resource local file path must be specified."},
    {"RESLOCATION_MUST_SPECIFY", "Resource folder must be specified."},
    {"RESNAME_MUST_SPECIFY", "Resource name must be specified."},
    {"RESURL_MUST_SPECIFY", "Resource URL must be specified."},
    {"XMLSCHEMACONTENTS_MUST_SPECIFY", "XML Schema Contents must be specified. "},
    {"XMLSCHEMALOCALFILE_MUST_SPECIFY", "XML Schema local file path must be specified. "},
    {"XMLSCHEMARES_MUST_SPECIFY", "XML Database Resource for XML Schema must be specified."},
    {"XMLSCHEMAURLNAME_MUST_SPECIFY", "XML Schema URL name must be specified. "},
    {"XMLSCHEMAURL_MUST_SPECIFY", "XML Schema URL path must be specified. "},
    {"XMLSCHEMAURL_INVALID", "XML Schema URL should start with either http:// or https://"},
    {"INTEGER_GREATER_THAN_ZERO", "Only integer values greater than zero are allowed."},
    {"INTEGER_NON_NEGATIVE", "Only integer values greater or equal to zero are allowed."},
    {"NUMBER_GREATER_THAN_ZERO", "Only numeric values greater than zero are allowed."},
    {"XDBCONFIG_MIMEMAP_EXTN_NONUM", "Mime mapping extension cannot have numeric value."},
    {"XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY", "Http Server Name must be specified."},
    {"XDB_SETUP_ERROR", "XML Database Setup Error"},
    {"XDB_NOT_INSTALLED", "XML Database is not installed. "}
  };

  /**
   * ListResourceBundle invokes this on the first lookup to build its cached key map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
