/*
 * Supplies key-to-text pairs for a search-and-select list-of-values screen: window titles, column
 * headings, button labels and help messages. ResourceBundle.getBundle finds this class when the
 * base name oracle.sysman.db.rsc.LovMsg is requested with a locale whose language is ko, because
 * the class name is the base name plus the _ko suffix. ListResourceBundle calls getContents to
 * build its key lookup, and getString(key) returns the matching value. A key missing here is
 * looked up in the parent bundles of the locale chain, and MissingResourceException is thrown when
 * no bundle in the chain has it.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, so it must stay public with a public
 * no-argument constructor, here the implicit one. Renaming it or changing its package or the _ko
 * suffix means the ko lookup no longer finds it, and callers quietly get text from a parent bundle
 * or an exception instead.
 */
public class LovMsg_ko extends ListResourceBundle
{
/**
 * getContents
 *
 * * @return Object[][]
 **/
   public Object [][] getContents()
   {
        // Hands back the shared static table itself on every call, without building a new array,
        // so any change made to the returned rows would be seen by every later caller.
        // ListResourceBundle reads this result when it builds its key lookup, so callers normally
        // get strings through getString or getObject rather than calling this method themselves.
        return contents;
   }

   static final Object[][] contents = {

      {"TITLE_GENERIC",               "\uac80\uc0c9 \ubc0f \uc120\ud0dd"},
      {"TITLE_DIMENSION_OBJECT",      "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ucc28\uc6d0 \uac1d\uccb4"},
      {"TITLE_DIMENSION_OWNER",       "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ucc28\uc6d0 \uc18c\uc720\uc790"},
      {"TITLE_FACT_SCHEMA",           "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uc0ac\uc2e4 \uac12 \uc2a4\ud0a4\ub9c8"},
      {"TITLE_FACT_TABLE",            "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uc0ac\uc2e4 \uac12 \ud14c\uc774\ube14"},
      {"TITLE_SCHEMA",                "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uc2a4\ud0a4\ub9c8"},
      {"TITLE_SCHEMA_TABLE",          "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uc2a4\ud0a4\ub9c8 \ubc0f \ud14c\uc774\ube14"},
      {"TITLE_USER_OPEN",             "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uc0ac\uc6a9\uc790"},
      {"TITLE_RESTORE_POINT",         "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ubcf5\uc6d0 \uc9c0\uc810"},
      {"TITLE_TAG",                   "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud0dc\uadf8"},
      {"TITLE_BACKUP_JOB",            "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ubc31\uc5c5 \uc791\uc5c5"},
      {"TITLE_TABLESPACE",            "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud14c\uc774\ube14\uc2a4\ud398\uc774\uc2a4"},
      {"TITLE_SCHEMA_TRANSFORMATION",       "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ubcc0\ud658"},
      {"TITLE_SCHEMA_DBLINK",               "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9c1\ud06c"},
      {"TITLE_SCHEMA_QTABLE",               "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ub300\uae30\uc5f4 \ud14c\uc774\ube14"},
      {"TITLE_QUEUE",                       "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ub300\uae30\uc5f4"},
      {"TITLE_PROXY_USER",                  "\uac80\uc0c9 \ubc0f \uc120\ud0dd: Proxy \uc0ac\uc6a9\uc790"},
      {"TITLE_DIRECTORY",                   "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ub514\ub809\ud1a0\ub9ac"},
      {"TITLE_TABLE",                       "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud14c\uc774\ube14"},
      {"TITLE_CONTEXT",                     "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ucee8\ud14d\uc2a4\ud2b8"},
      {"TITLE_VIEW",                        "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ubdf0"},
      {"TITLE_SEQUENCE",                    "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uc2dc\ud000\uc2a4"},
      {"TITLE_PROCEDURE",                   "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud504\ub85c\uc2dc\uc800"},
      {"TITLE_FUNCTION",                    "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud568\uc218"},
      {"TITLE_PACKAGE",                     "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud328\ud0a4\uc9c0"},
      {"TITLE_MVIEW",                       "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uad6c\uccb4\ud654\ub41c \ubdf0"},
      {"TITLE_LIBRARY",                     "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ub77c\uc774\ube0c\ub7ec\ub9ac"},
      {"TITLE_OBJECTTYPE",                  "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uac1d\uccb4 \uc720\ud615"},
      {"TITLE_SYNONYM",                     "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ub3d9\uc758\uc5b4"},
      {"TITLE_TABLE_SYNONYM",               "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud14c\uc774\ube14\uc5d0 \ub300\ud55c \ub3d9\uc758\uc5b4"},
      {"TITLE_VIEW_SYNONYM",                "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ubdf0\uc5d0 \ub300\ud55c \ub3d9\uc758\uc5b4"},
      {"TITLE_SEQUENCE_SYNONYM",            "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uc2dc\ud000\uc2a4\uc5d0 \ub300\ud55c \ub3d9\uc758\uc5b4"},
      {"TITLE_PROCEDURE_SYNONYM",           "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud504\ub85c\uc2dc\uc800\uc5d0 \ub300\ud55c \ub3d9\uc758\uc5b4"},
      {"TITLE_FUNCTION_SYNONYM",            "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud568\uc218\uc5d0 \ub300\ud55c \ub3d9\uc758\uc5b4"},
      {"TITLE_PACKAGE_SYNONYM",             "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud328\ud0a4\uc9c0\uc5d0 \ub300\ud55c \ub3d9\uc758\uc5b4"},
      {"TITLE_MVIEW_SYNONYM",               "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uad6c\uccb4\ud654\ub41c \ubdf0\uc5d0 \ub300\ud55c \ub3d9\uc758\uc5b4"},
      {"TITLE_ARRAYTYPE_SYNONYM",           "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ubc30\uc5f4 \uc720\ud615\uc5d0 \ub300\ud55c \ub3d9\uc758\uc5b4"},
      {"TITLE_OBJECTTYPE_SYNONYM",          "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uac1d\uccb4 \uc720\ud615\uc5d0 \ub300\ud55c \ub3d9\uc758\uc5b4"},
      {"TITLE_TABLETYPE_SYNONYM",           "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud14c\uc774\ube14 \uc720\ud615\uc5d0 \ub300\ud55c \ub3d9\uc758\uc5b4"},
      {"TITLE_CLUSTER",                     "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud074\ub7ec\uc2a4\ud130"},
      {"TITLE_ALL_PROCEDURES",        "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud504\ub85c\uc2dc\uc800"},
      {"TITLE_STRM_TYPE",             "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uc720\ud615"},
      {"TITLE_RULESET",               "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uaddc\uce59 \uc9d1\ud569"},


    {"DIMENSION_OBJECT",            "\ucc28\uc6d0 \uac1d\uccb4"},
    {"DIMENSION_OWNER",             "\ucc28\uc6d0 \uc18c\uc720\uc790"},
    {"EXTENT_MANAGEMENT",           "\ud655\uc7a5 \uc601\uc5ed \uad00\ub9ac"},
    {"FACT_SCHEMA",                 "\uc0ac\uc2e4 \uac12 \uc2a4\ud0a4\ub9c8"},
    {"FACT_TABLE",                  "\uc0ac\uc2e4 \uac12 \ud14c\uc774\ube14"},
    {"FACT_TYPE",                   "\uc0ac\uc2e4 \uac12 \uc720\ud615"},
    {"SCHEMA",                      "\uc2a4\ud0a4\ub9c8"},
    {"USER",                        "\uc0ac\uc6a9\uc790"},
    {"RESTORE_POINT_NAME",          "\ubcf5\uc6d0 \uc9c0\uc810 \uc774\ub984"},
    {"CREATION_TIME",               "\uc0dd\uc131 \uc2dc\uac04"},
    {"GUARANTEED",                  "\ubcf4\uc7a5\ub428"},
    {"STORAGE_SIZE",                "\uc800\uc7a5 \uc601\uc5ed \ud06c\uae30"},
    {"CREATION_SCN",                "\uc0dd\uc131 SCN"},
    {"TAG",                         "\ud0dc\uadf8"},
    {"BACKUP_JOB_NAME",             "\ubc31\uc5c5 \uc791\uc5c5 \uc774\ub984"},
    {"START_TIME",                  "\uc2dc\uc791 \uc2dc\uac04"},
    {"SESSION_KEY",                 "\uc138\uc158 \ud0a4"},
    {"SEGMENT_MANAGEMENT",          "\uc138\uadf8\uba3c\ud2b8 \uad00\ub9ac"},
    {"STATUS",                      "\uc0c1\ud0dc"},
    {"OWNER",                       "\uc18c\uc720\uc790"},
    {"TABLE",                       "\ud14c\uc774\ube14"},
    {"TABLE_NAME",                  "\ud14c\uc774\ube14 \uc774\ub984"},
    {"TABLESPACE",                  "\ud14c\uc774\ube14\uc2a4\ud398\uc774\uc2a4"},
    {"TABLESPACE_NAME",             "\ud14c\uc774\ube14\uc2a4\ud398\uc774\uc2a4 \uc774\ub984"},
    {"TYPE",                        "\uc720\ud615"},
    {"TRANSFORMATION",              "\ubcc0\ud658"},
    {"DBLINK",                      "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9c1\ud06c"},
    {"QTABLE",                      "\ub300\uae30\uc5f4 \ud14c\uc774\ube14"},
    {"QUEUE",                       "\ub300\uae30\uc5f4"},
    {"PROXY",                       "Proxy"},
    {"CLIENT",                      "\ud074\ub77c\uc774\uc5b8\ud2b8"},
    {"NAME",                        "\uc774\ub984"},
    {"NAMESPACE",                   "\ub124\uc784\uc2a4\ud398\uc774\uc2a4"},
    {"PACKAGE",                     "\ud328\ud0a4\uc9c0"},
    {"PATH",                        "\uacbd\ub85c"},
    {"OBJECT_SCHEMA",               "\uac1d\uccb4 \uc2a4\ud0a4\ub9c8"},
    {"REF_OBJECT_NAME",             "\ucc38\uc870 \uac1d\uccb4 \uc774\ub984"},
    {"REF_OBJECT_TYPE",             "\ucc38\uc870 \uac1d\uccb4 \uc720\ud615"},

   {"BUTTON_GO",                    "\uc2e4\ud589"},
   {"BUTTON_CANCEL",                "\ucde8\uc18c"},
   {"BUTTON_SELECT",                "\uc120\ud0dd"},
   {"MSG_NO_ITEMS_FOUND",           "\ud56d\ubaa9\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
   {"MSG_TEXT_SEARCH_ITEM",         "\ubaa9\ub85d\uc744 \ud544\ud130\ub9c1\ud558\uac70\ub098 \ubaa9\ub85d\uc5d0\uc11c \ud2b9\uc815 \ud56d\ubaa9\uc744 \uac80\uc0c9\ud558\ub824\uba74 \ud14d\uc2a4\ud2b8 \ud544\ub4dc\uc5d0 \ud14d\uc2a4\ud2b8\ub97c \uc785\ub825\ud558\uace0 [\uc2e4\ud589]\uc744 \ub204\ub974\uc2ed\uc2dc\uc624. \ubaa8\ub4e0 \ud56d\ubaa9\uc744 \ubcf4\ub824\uba74 \uac80\uc0c9 \uc0c1\uc790\ub97c \uc9c0\uc6b0\uace0 [\uc2e4\ud589]\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."},
   {"MSG_TEXT_SEARCH_TIP",          "\uae30\ubcf8\uc801\uc73c\ub85c \uac80\uc0c9\uc740 \uc0ac\uc6a9\uc790\uac00 \uc785\ub825\ud55c \ubb38\uc790\uc5f4\ub85c \uc2dc\uc791\ub418\ub294 \ubaa8\ub4e0 \ub300\ubb38\uc790 \uc77c\uce58 \ud56d\ubaa9\uc744 \ubc18\ud658\ud569\ub2c8\ub2e4. \uc815\ud655\ud558\uac8c \uc77c\uce58\ud558\ub294 \uac80\uc0c9\uc744 \uc2e4\ud589\ud558\uac70\ub098 \ub300\uc18c\ubb38\uc790\ub97c \uad6c\ubd84\ud558\uc5ec \uac80\uc0c9\uc744 \uc2e4\ud589\ud558\ub824\uba74 \uac80\uc0c9 \ubb38\uc790\uc5f4\uc744 \ud070 \ub530\uc634\ud45c\ub85c \ubb36\uc73c\uc2ed\uc2dc\uc624. \ud070 \ub530\uc634\ud45c\ub85c \ubb36\uc740 \ubb38\uc790\uc5f4\uc5d0\uc11c \ub300\uccb4 \ubb38\uc790 \uc2ec\ubcfc(%, *)\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},

   {"SEARCH_FOR",                   "\uac80\uc0c9 \ub300\uc0c1"},
   {"SEARCH_FOR_FACT_SCHEMA",       "\uc0ac\uc2e4 \uac12 \uc2a4\ud0a4\ub9c8 \uac80\uc0c9"},
   {"SEARCH_FOR_FACT_TABLE",        "\uc0ac\uc2e4 \uac12 \ud14c\uc774\ube14 \uac80\uc0c9"},
   {"SEARCH_FOR_SCHEMA",            "\uc2a4\ud0a4\ub9c8 \uac80\uc0c9"},
   {"SEARCH_FOR_TABLESPACE",        "\ud14c\uc774\ube14\uc2a4\ud398\uc774\uc2a4 \uac80\uc0c9"},
   {"SEARCH",                       "\uac80\uc0c9"},
   {"SELECT",                       "\uc120\ud0dd"},
   {"RESULT",                       "\uacb0\uacfc"},
   {"SEARCH_SELECT_DISKGROUP",      "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ub514\uc2a4\ud06c \uadf8\ub8f9"},
   {"SEARCH_DISKGROUP",             "\ub514\uc2a4\ud06c \uadf8\ub8f9 \uac80\uc0c9"},
   {"DISK_GROUP_NAME",              "\ub514\uc2a4\ud06c \uadf8\ub8f9"},
   {"STATE",                        "\uc0c1\ud0dc"},
   {"REDUNDANCY",                   "\uc911\ubcf5"},
   {"SIZE_MB",                      "\ud06c\uae30(MB)"},
   {"PHYSICAL_FREE",                "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \ubb3c\ub9ac\uc801 \uba54\ubaa8\ub9ac(MB)"},
   {"LOGICAL_FREE",                 "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \ub17c\ub9ac\uc801 \uba54\ubaa8\ub9ac(MB)"},
   {"SEARCH_SELECT_DIRECTORY_OBJECT",     "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ub514\ub809\ud1a0\ub9ac \uac1d\uccb4"},
   {"SEARCH_DIRECTORY_OBJECT",      "\ub514\ub809\ud1a0\ub9ac \uac1d\uccb4 \uac80\uc0c9"},
   {"DIRECTORY_NAME",               "\ub514\ub809\ud1a0\ub9ac \uc774\ub984"},
   {"DIRECTORY_PATH",               "\ub514\ub809\ud1a0\ub9ac \uacbd\ub85c"},
   {"STRM_TYPE",                    "\uc720\ud615"},
   {"STRM_OWNER",                   "\uc18c\uc720\uc790"},
   {"RULESET_OWNER",                "\uaddc\uce59 \uc9d1\ud569 \uc18c\uc720\uc790"},
   {"RULESET_NAME",                 "\uaddc\uce59 \uc9d1\ud569 \uc774\ub984"},
   {"ERROR_LOV_DESC",               "LOV \uc218\uc9d1\uc774 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4."},

   {"XDBRES",                       "XML \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9ac\uc18c\uc2a4"},
   {"XDBRES_OWNER",                 "\uc2a4\ud0a4\ub9c8 \uc774\ub984"},
   {"XDBRES_TYPE",                  "\uc720\ud615"},
   {"XDBRES_FILE",                  "XML \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9ac\uc18c\uc2a4 \ud30c\uc77c"},
   {"XDBRES_FOLDER",                "XML \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9ac\uc18c\uc2a4 \ud3f4\ub354"},
   {"XDBRES_SCHEMAURL",             "XML \uc2a4\ud0a4\ub9c8 URL"},
   {"XDBACL_PRINCIPAL_NAME",        "\uc8fc\uccb4 \uc774\ub984"},
   {"XDBACL_PRINCIPAL_TYPE",        "\uc8fc\uccb4 \uc720\ud615"},

   {"TITLE_XDBRES",                       "\uac80\uc0c9 \ubc0f \uc120\ud0dd: XML \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9ac\uc18c\uc2a4"},
   {"TITLE_XDBRES_FILE",                  "\uac80\uc0c9 \ubc0f \uc120\ud0dd: XML \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9ac\uc18c\uc2a4 \ud30c\uc77c"},
   {"TITLE_XDBRES_FOLDER",                "\uac80\uc0c9 \ubc0f \uc120\ud0dd: XML \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9ac\uc18c\uc2a4 \ud3f4\ub354"},
   {"TITLE_XDBRES_XMLSCH",                "\uac80\uc0c9 \ubc0f \uc120\ud0dd: XML \uc2a4\ud0a4\ub9c8"},
   {"TITLE_XDBACL_PRINCIPAL",             "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uc8fc\uccb4"},


   {"XDBRES_DISPNAME",              "\ud45c\uc2dc \uc774\ub984"},
   {"OWNER_NAME",                   "\uc18c\uc720\uc790 \uc774\ub984"},
   {"OBJECT_NAME",                  "\uac1d\uccb4 \uc774\ub984"},
   {"PROCEDURE_NAME",               "\ud504\ub85c\uc2dc\uc800"},

   {"TITLE_PROGRAM_OPEN",                "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud504\ub85c\uadf8\ub7a8"},
   {"PROGRAM",                           "\ud504\ub85c\uadf8\ub7a8"},
   {"TITLE_CHAIN_OPEN",                  "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uccb4\uc778"},
   {"CHAIN",                             "\uccb4\uc778"},
   {"TITLE_EVSCHD_OPEN",                 "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uc774\ubca4\ud2b8 \uc77c\uc815"},
   {"EVENT_SCHEDULE",                    "\uc774\ubca4\ud2b8 \uc77c\uc815"},
   {"TITLE_USERS",                  "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uc0ac\uc6a9\uc790"},
   {"TITLE_STS",                    "\uac80\uc0c9 \ubc0f \uc120\ud0dd: SQL \ud29c\ub2dd \uc9d1\ud569"},

   {"DESCRIPTION",                  "\uc124\uba85"},

   {"TITLE_USER_WORKLOAD",                "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uc0ac\uc6a9\uc790 \uc815\uc758 \uc791\uc5c5 \ub85c\ub4dc"},


};
}
