/*
 * Holds the default English labels, headings, hints and confirmation prompts for the XML Database
 * resource, ACL and XML schema pages, as a java.util.ListResourceBundle. The class name has no
 * locale suffix, so it is the root bundle of its family. ResourceBundle.getBundle falls back to it
 * whenever no locale-specific bundle with the same base name supplies a key. Callers fetch each
 * string by key. Entries that contain {0} are java.text.MessageFormat patterns and need one
 * argument filled in before display.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle asks getContents for the rows on the first lookup and keeps them in a map.
 * getKeys and handleGetObject then answer from that map. A key absent from this root table makes
 * getString throw MissingResourceException.
 */
public class XDBResMsg extends ListResourceBundle
{
 /**
  * Returns the shared static table as it is, without building a new array. ListResourceBundle
  * copies the rows into its lookup map. In that map a later row with a key already seen replaces
  * the earlier one, and a null key or value throws NullPointerException.
  */
 public Object[][] getContents()
 {
  // Some keys carry the same English text, for example XDBRES_SEARCH and XDBRES_COL_HEADER, or
  // XDBRES_ACL_CREATEFILE and XDBRES_ACL_CREATEHEADER. Because the keys are separate, a locale
  // bundle can word each one differently.
  return contents;
 }
 
 /**
  * Rows are {key, text} pairs. For example, MessageFormat.format applied to the XDBRES_EDIT_HEADER
  * text with the argument "/public/a.xml" gives "Edit XML Database Resource: /public/a.xml". The
  * multiple-delete prompts place the whole list of names into that single {0}. The privilege rows
  * from XDBRES_ACL_ALL through XDBRES_ACL_DAVUNLOCK hold the privilege names themselves, such as
  * dav:read or update-acl, as their English text.
  */
 static final Object[][] contents = { 
 
 {"XDBRES_RESOURCE_NAME", "Name"},
 {"XDBRES_RESOURCE_OWNER","Owner"},
 {"XDBRES_BEGINSWITH","Begins With"},
 {"XDBRES_EXACTLYMATCHES","Exactly Matches"},
 {"XDBRES_SEARCHWITHINFOLDER","Search Within Folder"},
 {"XDBRES_SEARCHWITHINSUBFOLDERS","Search Within SubFolders"},
 {"XDBRES_SEARCHCRITERIA","Search Criteria"},
 {"XDBRES_SEARCHINFO","To find an XML Database Resource optionally enter an owner and the resource name. Search can be restricted within a XML Database Resource folder by specifying the folder name." },
 {"XDBRES_SEARCHANDSELECT","Search and Select: XML Database Resources"} ,
 {"XDBRES_SEARCHANDSELECT_FILE","Search and Select: XML Database Resource (Files)"} ,
 {"XDBRES_SEARCHANDSELECT_FOLDER","Search and Select: XML Database Resource (Folders)"} ,
 {"XDBRES_SEARCH", "XML Database Resource"},
 {"XDBRES_SEARCH_FILE", "XML Database Resource File"},
 {"XDBRES_SEARCH_FOLDER", "XML Database Resource Folder"},
 {"XDBRES_SEARCH_HELP","To find your item, enter a word in the text field, then select \"Go\". To view all items, clear the search box and click \"Go\"." },
 {"XDBRES_COL_HEADER", "XML Database Resource"},
 {"XDBRES_FILE_COL_HEADER", "XML Database Resource File"},
 {"XDBRES_FOLDER_COL_HEADER", "XML Database Resource Folder"},
 {"XDBRES_SEARCH_COL_HEADER","Selected"},
 {"XDBRES_TYPE_COL_HEADER","Type"},
 {"XDBRES_FILE_COL_VALUE","File"},
 {"XDBRES_FOLDER_COL_VALUE","Folder"},
 {"XDBRES_BOTH_COL_VALUE","File or Folder"},
 {"XDBRES_SEARCHANDSELECT_SCHEMA","Search and Select: XML Schemas"} ,
 {"XDBRES_SEARCH_XMLSCHEMA", "XML Schema"},
 {"XDBRES_SCHEMAURL", "XML Schema URL"},
 {"XDBRES_NAME_COL_HEADER", "XML Database Resource Name"},
 {"XDBRES_NODATA_FOUND", "No XML Database Resources found"},
 {"XDBRES_NOSEARCH_CONDUCTED", "No Search conducted"},
 {"XDBRES_CREATE_HEADER", "Create XML Database Resource"},
 {"XDBRES_EDIT_HEADER", "Edit XML Database Resource: {0}"},
 {"XDBRES_VIEW_HEADER", "View XML Database Resource: {0}"},
 {"XDBRES_DELETE_HEADER", "Delete XML Database Resource: {0}"},
 {"XDBRES_SECURITY", "Security"},
 {"XDBRES_LOCATION", "Location"},
 {"XDBRES_CREATE_ACL", "Create ACL"},
 {"XDBRES_EDIT_ACL", "Edit ACL"},
 {"XDBRES_ACL_FILE", "ACL File"},
 {"XDBRES_RELATED_LINK", "Related Link"},
 {"XDBRES_USEFILEATURL", "Use a file at the URL"},
 {"XDBRES_URL", "URL"},
 {"XDBRES_USEFILEINFS", "Use a file in local file system"},
 {"XDBRES_PATHTOFILE", "Path to file"},
 {"XDBRES_SPECIFY_FILECONTENTS", "Specify the file contents"},
 {"XDBRES_CREATOR", "Creator"},
 {"XDBRES_LASTMODIFIER", "Last Modifier"},
 {"XDBRES_LANGUAGE", "Language"},
 {"XDBRES_COMMENT", "Comment"},
 {"XDBRES_AUTHOR", "Author"},
 {"XDBRES_DELETE_FILE", "Are you sure you want to delete XML Database Resource File {0}?" },
 {"XDBRES_DELETE_FOLDER", "Are you sure you want to delete XML Database Resource Folder {0}?" },
 {"XDBRES_DELETE_MULTIPLE", "Are you sure you want to delete the following XML Database Resources? {0}" },
 {"XDBRES_DELETE_FOLDER_INFO", "Deleting XML Database Resource folders will also delete the contents of the folder." },
 {"XDBRES_SOURCE_OF_RESOURCE","Source"},
 {"XDBRES_CONTENTS","Contents"},
 {"XDBRES_PATHNAME","Path Name"},
 {"XDBRES_DISPNAME","Display Name"},
 {"XDBRES_CONTENTTYPE","Content Type"},
 {"XDBRES_CHARACTERSET","Character Set"},
 {"XDBRES_DISPCONTENT_HEADER","Display Contents for XML Database Resource: {0}"},
 {"XDBRES_CONTENTS_TYPEFILE","File Contents"},
 {"XDBRES_CONTENTS_TYPEFOLDER","Folder Contents"},
 {"XDBRES_SHOWFORMATTED_XML","Show Formatted XML Content"},
 {"XDBRES_TABLE_OF_RESOURCES","This table lists only those XML Database Resources for which the logged in user has SELECT permission"},
 {"XDBRES_CREATE_RES_TYPE_HINT","Selecting a new Type changes the controls below"},
 {"XDBRES_CREATE_RES_SOURCE_HINT","Selecting a new Source changes the controls below"},
 {"XDBRES_HGRID_SUMMARY","Only those XML Databases Resources for which the logged in user has permission will be shown."},
 {"XDBRES_HGRID_HINT","By default, the search returns all the XML Databae Resources for which the logged in user has privileges. The search can be restricted for a resource name pattern."},
 {"XDBRES_SWITCH_TO_HGRID","Switch to Tree Mode"},
 {"XDBRES_SWITCH_TO_SEARCH","Switch to Search Mode"},
 {"XDBRES_VIEW_FULL_HIERARCHY","View Full Hierarchy"},
 {"XDBRES_VIEW_FLAT_LIST","View Flat List"},
 {"XDBRES_ACL_NODATAFOUND","No XML Database ACLs found"}, 
 {"XDBRES_ACL_CREATEFILE","Create ACL File"},
 {"XDBRES_ACL_PRINCIPAL","Principal"}, 
 {"XDBRES_ACL_CREATEHEADER","Create ACL File"},
 {"XDBRES_ACL_DELETEHEADER","Delete ACL File: {0}"},
 {"XDBRES_ACL_EDITHEADER","Edit ACL File: {0}"},
 {"XDBRES_ACL_VIEWHEADER","View ACL File: {0}"},
 {"XDBRES_ACL_FILENAME","ACL File Name"},
 {"XDBRES_ACL_ACE_PLURAL","Access Control Entries"},
 {"XDBRES_ACL_ADD_ACES", "Add 5 ACE's"},
 {"XDBRES_ACL_PRIVILEGE", "Privilege"},
 {"XDBRES_ACL_GRANTED", "Granted"},
 {"XDBRES_ACL_FOLDER", "ACL Folder"},
 {"XDBRES_ACL_DESCRIPTION", "Description"},
 {"XDBRES_ACL_SHOWDEPRESOURCES", "Show Dependent Resources"},
 {"XDBRES_ACL_SHOWDEPRESOURCE_HDR", "Show Dependent Resources: {0}"},
 {"XDBRES_ACL_DELETE_FILE", "Are you sure you want to delete the ACL file {0}?"},
 {"XDBRES_ACL_DELETE_MULTIPLE","Are you sure you want to delete the following ACL files? {0}"},
 {"XDBRES_ACL_TABLE_OF_ACES","This table lists the Access Control Entries for an ACL file"},
 {"XDBRES_ACL_TABLE_OF_ACLS","This table lists only those Access Control Files for which the logged in user has SELECT permission"},
 {"XDBRES_ACL_TABLE_OF_SHOWDEPRES","This table lists all the XML Database Resources for a given ACL file"},
 {"XDBRES_ACL_FILENAME_HINT","Specify filename with .xml extension"},
 {"XDBRES_ACL_ALL","all"},
 {"XDBRES_ACL_DAVALL","dav:all"},
 {"XDBRES_ACL_DAVREAD", "dav:read"},
 {"XDBRES_ACL_DAVWRITE", "dav:write"},
 {"XDBRES_ACL_DAVREADACL", "dav:read-acl"},
 {"XDBRES_ACL_DAVWRITEACL", "dav:write-acl"},
 {"XDBRES_ACL_READPROPS", "read-properties"},
 {"XDBRES_ACL_READCONTENTS", "read-contents"},
 {"XDBRES_ACL_UPDATE", "update"},
 {"XDBRES_ACL_LINK", "link"},
 {"XDBRES_ACL_UNLINK", "unlink"},
 {"XDBRES_ACL_LINKTO", "link-to"},
 {"XDBRES_ACL_UNLINKFROM", "unlink-from"},
 {"XDBRES_ACL_READACL", "read-acl"},
 {"XDBRES_ACL_WRITEACL_REF", "write-acl-ref"},
 {"XDBRES_ACL_UPDATEACL", "update-acl"},
 {"XDBRES_ACL_RESOLVE", "resolve"},
 {"XDBRES_ACL_DAVLOCK", "dav:lock"},
 {"XDBRES_ACL_DAVUNLOCK", "dav:unlock"}
  
 }; //Object[][]
 
} //XDBResMsg
