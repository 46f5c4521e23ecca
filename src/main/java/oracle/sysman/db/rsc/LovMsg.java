/*
 * Holds the English text for list-of-values search dialogs: window titles for each kind of
 * database object to pick, labels for fields and result columns, button captions, and help and
 * error messages. The class name has no locale suffix, so this is the base bundle that
 * ResourceBundle.getBundle uses for oracle.sysman.db.rsc.LovMsg when no more specific locale class
 * matches. It is also where the lookup ends for any key that a locale-specific bundle of that name
 * does not hold. getContents hands the whole table to ListResourceBundle, which turns it into a
 * key lookup on first use.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * English language specific messages.
 *  
 */
public class LovMsg extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this lazily, once per instance, on the first getObject, getString
     * or getKeys call, and copies every pair into a hash map that later lookups use instead of the
     * array. A null key or value in any row makes that load throw NullPointerException, and a key
     * listed twice would keep only the text from its last row. A key found neither in that map nor
     * in a parent bundle makes getString throw MissingResourceException; keys match
     * case-sensitively, so "title_tag" would not find TITLE_TAG.
     */
    public Object[][] getContents()
    {
        // Returns the static table itself rather than a copy, so every instance of this class, and
        // every lookup that resolves to it, reads the same rows.
        return contents;
    }
    /**
     * Each row pairs a key with its English text. TITLE_ keys read as dialog titles such as
     * "Search And Select: Tablespace", bare nouns such as OWNER or TABLE_NAME as field and column
     * labels, BUTTON_ keys as button captions, and MSG_ keys as help and no-result text. Distinct
     * keys may share text: TITLE_PROCEDURE and TITLE_ALL_PROCEDURES both give "Search And Select:
     * Procedure", and TYPE, STRM_TYPE and XDBRES_TYPE all give "Type", so editing one leaves the
     * others as they are. SEARCH_FOR ends in a space, so text appended to it stays a separate
     * word.
     */
    static final Object[][] contents = {
      { "TITLE_GENERIC"                 , "Search And Select" },
      { "TITLE_DIMENSION_OBJECT"        , "Search And Select: Dimension Object" },
      { "TITLE_DIMENSION_OWNER"         , "Search And Select: Dimension Owner" },
      { "TITLE_FACT_SCHEMA"             , "Search And Select: Fact Schema" },
      { "TITLE_FACT_TABLE"              , "Search And Select: Fact Table" },
      { "TITLE_SCHEMA"                  , "Search And Select: Schema" },
      { "TITLE_SCHEMA_TABLE"            , "Search And Select: Schema And Table" },
      { "TITLE_USER_OPEN"               , "Search And Select: User" },
      { "TITLE_RESTORE_POINT"           , "Search And Select: Restore Point" },
      { "TITLE_TAG"                     , "Search And Select: Tag" },
      { "TITLE_BACKUP_JOB"              , "Search And Select: Backup Job" },
      { "TITLE_TABLESPACE"              , "Search And Select: Tablespace" },
      { "TITLE_SCHEMA_TRANSFORMATION"   , "Search And Select: Transformation" },
      { "TITLE_SCHEMA_DBLINK"           , "Search And Select: Database Link"},
      { "TITLE_SCHEMA_QTABLE"           , "Search And Select: Queue Table"},
      { "TITLE_QUEUE"                   , "Search And Select: Queue" },
      { "TITLE_PROXY_USER"              , "Search And Select: Proxy User" },
      { "TITLE_DIRECTORY"               , "Search And Select: Directory" },
      { "TITLE_TABLE"                   , "Search And Select: Table" },
      { "TITLE_CONTEXT"                 , "Search And Select: Context" },
      { "TITLE_VIEW"                    , "Search And Select: View" },
      { "TITLE_SEQUENCE"                , "Search And Select: Sequence" },
      { "TITLE_PROCEDURE"               , "Search And Select: Procedure"},
      { "TITLE_FUNCTION"                , "Search And Select: Function"},
      { "TITLE_PACKAGE"                 , "Search And Select: Package"},
      { "TITLE_MVIEW"                   , "Search And Select: Materialized View"},
      { "TITLE_LIBRARY"                 , "Search And Select: Library" },
      { "TITLE_OBJECTTYPE"              , "Search And Select: Object Type" },
      { "TITLE_SYNONYM"                 , "Search And Select: Synonym" },
      { "TITLE_TABLE_SYNONYM"           , "Search And Select: Synonym For Table" },
      { "TITLE_VIEW_SYNONYM"            , "Search And Select: Synonym For View" },
      { "TITLE_SEQUENCE_SYNONYM"        , "Search And Select: Synonym For Sequence" },
      { "TITLE_PROCEDURE_SYNONYM"       , "Search And Select: Synonym For Procedure" },
      { "TITLE_FUNCTION_SYNONYM"        , "Search And Select: Synonym For Function" },
      { "TITLE_PACKAGE_SYNONYM"         , "Search And Select: Synonym For Package" },
      { "TITLE_MVIEW_SYNONYM"           , "Search And Select: Synonym For Materialized View" },
      { "TITLE_ARRAYTYPE_SYNONYM"       , "Search And Select: Synonym For Array Type" },
      { "TITLE_OBJECTTYPE_SYNONYM"      , "Search And Select: Synonym For Object Type" },
      { "TITLE_TABLETYPE_SYNONYM"       , "Search And Select: Synonym For Table Type" },
      { "TITLE_CLUSTER"                 , "Search And Select: Cluster" },
      { "TITLE_ALL_PROCEDURES"          , "Search And Select: Procedure" },
      { "TITLE_STRM_TYPE"               , "Search And Select: Type" },
      { "TITLE_RULESET"                 , "Search And Select: Rule Set" },

      { "DIMENSION_OBJECT"              , "Dimension Object" },
      { "DIMENSION_OWNER"               , "Dimension Owner" },
      { "EXTENT_MANAGEMENT"             , "Extent Management" },
      { "FACT_SCHEMA"                   , "Fact Schema" },
      { "FACT_TABLE"                    , "Fact Table" },
      { "FACT_TYPE"                     , "Fact Type" },
      { "SCHEMA"                        , "Schema" },
      { "USER"                          , "User" },
      { "RESTORE_POINT_NAME"            , "Restore Point Name" },
      { "CREATION_TIME"                 , "Creation Time" },
      { "GUARANTEED"                    , "Guaranteed" },
      { "STORAGE_SIZE"                  , "Storage Size" },
      { "CREATION_SCN"                  , "Creation SCN" },
      { "TAG"                           , "Tag" },
      { "BACKUP_JOB_NAME"               , "Backup Job Name" },
      { "START_TIME"                    , "Start Time" },
      { "SESSION_KEY"                   , "Session Key" },
      { "SEGMENT_MANAGEMENT"            , "Segment Management" },
      { "STATUS"                        , "Status" },
      { "OWNER"                         , "Owner" },
      { "TABLE"                         , "Table" },
      { "TABLE_NAME"                    , "Table Name" },
      { "TABLESPACE"                    , "Tablespace" },
      { "TABLESPACE_NAME"               , "Tablespace Name" },
      { "TYPE"                          , "Type" },
      { "TRANSFORMATION"                , "Transformation" },
      { "DBLINK"                        , "Database Link" },
      { "QTABLE"                        , "Queue Table" },
      { "QUEUE"                         , "Queue" },
      { "PROXY"                         , "Proxy" },
      { "CLIENT"                        , "Client" },
      { "NAME"                          , "Name" },
      { "NAMESPACE"                     , "Namespace" },
      { "PACKAGE"                       , "Package" },
      { "PATH"                          , "Path" },
      { "OBJECT_SCHEMA"                 , "Object Schema" },
      { "REF_OBJECT_NAME"               , "Ref. Object Name"},
      { "REF_OBJECT_TYPE"               , "Ref. Object Type"},

      { "BUTTON_GO"                     , "Go" },
      { "BUTTON_CANCEL"                 , "Cancel" },
      { "BUTTON_SELECT"                 , "Select" },
      { "MSG_NO_ITEMS_FOUND"            , "No items found." },
      { "MSG_TEXT_SEARCH_ITEM"          , "To filter the list or to search for a specific item in the list, enter text in the text field and click Go. To see all items, clear the search box and click Go." }, 
      { "MSG_TEXT_SEARCH_TIP"           , "By default, the search returns all uppercase matches beginning with the string you entered. To run an exact or case-sensitive match, double quote the search string. You can use the wildcard symbol (%, *) in a double-quoted string." }, 
      { "SEARCH_FOR"                    , "Search for " }, 
      { "SEARCH_FOR_FACT_SCHEMA"        , "Search for Fact Schema" },
      { "SEARCH_FOR_FACT_TABLE"         , "Search for Fact Table" },
      { "SEARCH_FOR_SCHEMA"             , "Search for Schema" },
      { "SEARCH_FOR_TABLESPACE"         , "Search for Tablespace" },
      
      { "SEARCH"                        , "Search" },
      { "SELECT"                        , "Select" },
      { "RESULT"                        , "Result" }, 
      
      // Disk Group
      { "SEARCH_SELECT_DISKGROUP"       , "Search and Select: Disk Group" } ,
      { "SEARCH_DISKGROUP"              , "Search For Disk Group" },

      { "DISK_GROUP_NAME"               , "Disk Group" } ,
      { "STATE"                         , "State" } ,
      { "REDUNDANCY"                    , "Redundancy" } ,
      { "SIZE_MB"                       , "Size (MB)" } ,
      { "PHYSICAL_FREE"                 , "Physical Free (MB)" } ,
      { "LOGICAL_FREE"                  , "Logical Free (MB)" } ,
      
      // Directory Object
      { "SEARCH_SELECT_DIRECTORY_OBJECT", "Search and Select: Directory Object" } ,
      { "SEARCH_DIRECTORY_OBJECT"       , "Search For Directory Object" },
      { "DIRECTORY_NAME"                , "Directory Name" } ,
      { "DIRECTORY_PATH"                , "Directory Path" } ,
      
      // Streams Type, Streams Rule Set
      { "STRM_TYPE"                     , "Type" },
      { "STRM_OWNER"                    , "Owner" },
      { "RULESET_OWNER"                 , "Rule Set Owner" },
      { "RULESET_NAME"                  , "Rule Set Name" },
      { "ERROR_LOV_DESC"                , "Invalid LOV collection" },     
  
      // Xml Database Resource
      { "XDBRES"                        , "XML Database Resource" } ,
      { "XDBRES_OWNER"                  , "Schema Name" } ,
      { "XDBRES_TYPE"                   , "Type" } ,
      { "XDBRES_FILE"                   , "XML Database Resource File" },
      { "XDBRES_FOLDER"                 , "XML Database Resource Folder" },
      { "XDBRES_SCHEMAURL"              , "XML Schema URL" },
      { "XDBACL_PRINCIPAL_NAME"         , "Principal Name" },
      { "XDBACL_PRINCIPAL_TYPE"         , "Principal Type" },
      
      // XDB
      { "TITLE_XDBRES"                  , "Search and Select: XML Database Resource" } ,
      { "TITLE_XDBRES_FILE"             , "Search and Select: XML Database Resource File" },
      { "TITLE_XDBRES_FOLDER"           , "Search and Select: XML Database Resource Folder" },
      { "TITLE_XDBRES_XMLSCH"           , "Search and Select: XML Schema" },
      { "TITLE_XDBACL_PRINCIPAL"         , "Search and Select: Principal" },
      { "XDBRES_DISPNAME"               , "Display Name" },

      // Program, Chain, Event Schedule
      { "OWNER_NAME"                    , "Owner Name" } ,
      { "OBJECT_NAME"                   , "Object Name" } ,
      { "PROCEDURE_NAME"                , "Procedure" } ,
      { "TITLE_PROGRAM_OPEN"            , "Search And Select: Program" },
      { "PROGRAM"                       , "Program" } ,
      { "TITLE_CHAIN_OPEN"              , "Search And Select: Chain" },
      { "CHAIN"                         , "Chain" } ,
      { "TITLE_EVSCHD_OPEN"             , "Search And Select: Event Schedule" },
      { "EVENT_SCHEDULE"                , "Event Schedule" } ,
      { "TITLE_USERS"                   , "Search And Select: Users" },
      { "TITLE_STS"                     , "Search And Select: SQL Tuning Set" },
      { "DESCRIPTION"                   , "Description" },
      { "TITLE_USER_WORKLOAD"           , "Search And Select: User-Defined Workload" },
    };
}
