/*
 * Supplies localized display strings to code that looks them up by fixed identifiers, such as
 * XDBCONFIG_TITLE, through the standard ResourceBundle machinery. Under the library's naming rule,
 * the _ja suffix makes ResourceBundle.getBundle pick this class for a Japanese locale and chain it
 * to the base bundle of the same name as its parent, when one exists. The only data is the static
 * contents table. getContents hands that table to the ListResourceBundle superclass, which reads
 * it on the first lookup and then answers getString and getObject from its own map. No code in
 * this class writes to the table after class initialization.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be supplied, while key lookup, keySet
 * and parent fallback come from the superclass. A key absent from this table is looked up in the
 * parent bundle. If no bundle in the chain has it, getString throws MissingResourceException.
 * Every value here is a String literal, so callers may use getString for any key in the table.
 */
public class XDBConfigMsg_ja extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
   * constructor, so making this constructor non-public or giving it required parameters would stop
   * the lookup from loading this class. The body is empty because all of the bundle's state is the
   * static table.
   */
  public XDBConfigMsg_ja()
  {
  }
  /**
   * The superclass calls this method, not callers of the bundle, once on the first lookup. It
   * copies each row into a map keyed by the row's first element. Each row's first element must
   * therefore be a non-null String key and its second a non-null value, or loading throws. If a
   * key appeared twice, the later row would win, because each map put replaces the earlier entry.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy. Because the superclass copies the
    // pairs into its own map on first load, later changes to this array would not reach a bundle
    // that is already loaded.
    return contents;
  }
  static final Object[][] contents = {
    {"XDBCONFIG_TITLE",                        "XDB\u69cb\u6210"},
    {"XDBCONFIG_PAGEDESC",
     "\u3053\u3053\u306b\u793a\u3059\u30d1\u30e9\u30e1\u30fc\u30bf\u306f\u3001Oracle XML DB Protocol Server\u304c\u4f7f\u7528\u3057\u307e\u3059\u3002\u52d5\u7684\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u307f\u304c\u7de8\u96c6\u53ef\u80fd\u3067\u3059\u3002"},

    {"NOPARAMETERSFOUND",             "XDB\u69cb\u6210\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093"},
    {"XDBPARAMTABLE_COL_BASIC",                 "\u57fa\u672c"},
    {"XDBPARAMTABLE_COL_CATEGORY",              "\u30ab\u30c6\u30b4\u30ea"},
    {"XDBPARAMTABLE_COL_DEFAULT",               "\u30c7\u30d5\u30a9\u30eb\u30c8"},
    {"XDBPARAMTABLE_COL_DYNAMIC",               "\u52d5\u7684"},
    {"XDBPARAMTABLE_COL_HELP",                  "\u30d8\u30eb\u30d7"},
    {"XDBPARAMTABLE_COL_NAME",                  "\u540d\u524d"},
    {"XDBPARAMTABLE_COL_REVISIONS",             "\u6539\u8a02"},
    {"XDBPARAMTABLE_COL_TYPE",                  "\u30bf\u30a4\u30d7"},
    {"XDBPARAMTABLE_COL_VALUE",                 "\u5024"},
    {"XDBCONFIG_PAGEINFO",         "\u3053\u3053\u306b\u793a\u3059\u69cb\u6210\u30d1\u30e9\u30e1\u30fc\u30bf\u306f\u3001Oracle XML DB Protocol Server\u3092\u69cb\u6210\u3059\u308b\u305f\u3081\u306eXML\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30ea\u30bd\u30fc\u30b9/xdbConfig.xml\u304b\u3089\u306e\u3082\u306e\u3067\u3059\u3002"},
    {"XDBCONFIG_DYNAMICPARAM_INFO",          "*\u306f\u3001\u5909\u66f4\u3092\u6709\u52b9\u306b\u3059\u308b\u305f\u3081\u306b\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u518d\u8d77\u52d5\u304c\u5fc5\u8981\u306a\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u793a\u3057\u307e\u3059\u3002"},

    {"XDBCONFIG_COMMONPROTOCOLS_HDR",          "FTP\u3001HTTP\u304a\u3088\u3073WebDAV\u30d7\u30ed\u30c8\u30b3\u30eb\u306e\u5171\u901a\u30d1\u30e9\u30e1\u30fc\u30bf" },
    {"XDBCONFIG_FTPPROTOCOL_HDR",              "FTP\u30d7\u30ed\u30c8\u30b3\u30eb\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf" },
    {"XDBCONFIG_HTTPPROTOCOL_HDR",             "HTTP\u30d7\u30ed\u30c8\u30b3\u30eb\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf" },
    {"XDBCONFIG_RELATEDLINKS",                 "\u95a2\u9023\u30ea\u30f3\u30af" },
    {"XDBCONFIG_MIMEMAPPINGS",                 "MIME\u30de\u30c3\u30d4\u30f3\u30b0" },
    {"XDBCONFIG_OTHERMAPPINGS",                "\u8a00\u8a9e\u3001\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0\u304a\u3088\u3073\u30ad\u30e3\u30e9\u30af\u30bf\u30fb\u30bb\u30c3\u30c8\u30fb\u30de\u30c3\u30d4\u30f3\u30b0"},
    {"XDBCONFIG_WELCOMELIST",                  "\u521d\u671f\u30d5\u30a1\u30a4\u30eb\u30fb\u30ea\u30b9\u30c8" },

    {"XDBCONFIG_SESSION_POOL_SIZE",            "\u30bb\u30c3\u30b7\u30e7\u30f3\u30fb\u30d7\u30fc\u30eb\u30fb\u30b5\u30a4\u30ba"},
    {"XDBCONFIG_SESSPOOLSIZE_INFO",            "\u30d7\u30fc\u30eb\u5185\u306e\u30bb\u30c3\u30b7\u30e7\u30f3\u6570"},
    {"XDBCONFIG_CALLTIMEOUT",                  "\u30b3\u30fc\u30eb\u30fb\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(\u79d2)"},
    {"XDBCONFIG_SESSIONTIMEOUT",               "\u30bb\u30c3\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(\u79d2)"},
    {"XDBCONFIG_SESSIONTIMEOUT_INFO_1",        "\u30d7\u30ed\u30c8\u30b3\u30eb\u56fa\u6709\u306e\u5024\u304c\u4f7f\u7528\u53ef\u80fd\u3067\u306a\u3044\u5834\u5408\u306b"},
    {"XDBCONFIG_SESSIONTIMEOUT_INFO_2",        "\u4f7f\u7528\u3055\u308c\u308b\u30c7\u30d5\u30a9\u30eb\u30c8\u5024"},
    {"XDBCONFIG_DEFLOCKTIMEOUT",               "\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u30ed\u30c3\u30af\u30fb\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(\u79d2)"},
    {"XDBCONFIG_FTPPORT",                      "FTP\u30dd\u30fc\u30c8"},
    {"XDBCONFIG_HTTPPORT",                     "HTTP\u30dd\u30fc\u30c8"},
    {"XDBCONFIG_SERVERNAME",                   "\u30b5\u30fc\u30d0\u30fc\u540d"},
    {"XDBCONFIG_MAXHDRSIZE",                   "\u30d8\u30c3\u30c0\u30fc\u306e\u6700\u5927\u30b5\u30a4\u30ba(KB)"},
    {"XDBCONFIG_MAXREQBODY",                   "\u30ea\u30af\u30a8\u30b9\u30c8\u672c\u4f53\u306e\u6700\u5927\u30b5\u30a4\u30ba(MB)"},
    {"XDBCONFIG_MAXREQBODY_INFO",              "\u3053\u306e\u30b5\u30a4\u30ba\u3092\u8d85\u3048\u308b\u30c7\u30fc\u30bf\u306f\u7121\u8996\u3055\u308c\u307e\u3059"},
    {"XDBCONFIG_DEFCHARSET",                   "\u30c7\u30d5\u30a9\u30eb\u30c8\u306eURL\u30ad\u30e3\u30e9\u30af\u30bf\u30fb\u30bb\u30c3\u30c8"},
    {"XDBCONFIG_DEFCHARSET_INFO_1",            "\u4f7f\u7528\u3055\u308c\u3066\u3044\u308b\u30c7\u30d5\u30a9\u30eb\u30c8\u306eURL\u30ad\u30e3\u30e9\u30af\u30bf\u30fb\u30bb\u30c3\u30c8"},
    {"XDBCONFIG_DEFCHARSET_INFO_2",            "\u30ea\u30af\u30a8\u30b9\u30c8\u306b\u6307\u5b9a\u3055\u308c\u3066\u3044\u306a\u3044\u5834\u5408"},
    {"XDBCONFIG_STATIC_PARAMMSG",              "*\u306f\u3001\u305d\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u5909\u66f4\u3055\u308c\u305f\u5834\u5408\u3001\u5024\u3092\u6709\u52b9\u306b\u3059\u308b\u305f\u3081\u306b\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u518d\u8d77\u52d5\u304c\u5fc5\u8981\u3067\u3042\u308b\u3053\u3068\u3092\u793a\u3057\u307e\u3059\u3002"},
    {"XDBCONFIG_STATIC_PARAMTOKEN",            "*"},

    {"XDBCONFIG_NOUPDATE_MSG",                 "XDB\u69cb\u6210\u3092\u5909\u66f4\u3059\u308b\u66f4\u65b0\u6a29\u9650\u304c\u3042\u308a\u307e\u305b\u3093\u3002"},


    {"XDBCONFIG_MIMEMAP_INFO",                 "XML\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30ea\u30bd\u30fc\u30b9\u306bMIME\u30bf\u30a4\u30d7\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u306a\u3044\u5834\u5408\u306f\u3053\u308c\u3089\u306eMIME\u30bf\u30a4\u30d7\u304c\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002"},
    {"XDBCONFIG_EXTENSION",                    "\u62e1\u5f35\u5b50"},
    {"XDBCONFIG_MIMEMAP_MIMETYPE",             "MIME\u30bf\u30a4\u30d7"},

    {"XDBCONFIG_REMOVE",                       "\u524a\u9664"},
    {"XDBCONFIG_ADD5ROWS",                     "5\u884c\u8ffd\u52a0"},
    {"XDBCONFIG_DELETE",                       "\u524a\u9664"},

    {"XDBCONFIG_NOMAPPINGS_FOUND",             "\u30de\u30c3\u30d4\u30f3\u30b0\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"},
    {"XDBCONFIG_NOFILES_FOUND",                "\u30d5\u30a1\u30a4\u30eb\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"},

    {"XDBCONFIG_LANGMAP_HEADER",               "\u8a00\u8a9e\u30de\u30c3\u30d4\u30f3\u30b0"},
    {"XDBCONFIG_ENCODMAP_HEADER",              "\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0\u30fb\u30de\u30c3\u30d4\u30f3\u30b0"},
    {"XDBCONFIG_CHARSET_HEADER",               "\u30ad\u30e3\u30e9\u30af\u30bf\u30fb\u30bb\u30c3\u30c8\u30fb\u30de\u30c3\u30d4\u30f3\u30b0"},
    {"XDBCONFIG_LANGMAP_LANG",                 "\u8a00\u8a9e"},
    {"XDBCONFIG_LANGMAP_INFO",                 "XML\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30ea\u30bd\u30fc\u30b9\u306b\u8a00\u8a9e\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u306a\u3044\u5834\u5408\u306f\u3053\u308c\u3089\u306e\u8a00\u8a9e\u30de\u30c3\u30d4\u30f3\u30b0\u304c\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002"},
    {"XDBCONFIG_ENCODMAP_INFO",                "XML\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30ea\u30bd\u30fc\u30b9\u306b\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u306a\u3044\u5834\u5408\u306f\u3053\u308c\u3089\u306e\u30a8\u30f3\u30b3\u30fc\u30c9\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u304c\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002"},
    {"XDBCONFIG_ENCODMAP_ENCODING",            "\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0"},
    {"XDBCONFIG_CHARSET_INFO",                 "XML\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30ea\u30bd\u30fc\u30b9\u306b\u30ad\u30e3\u30e9\u30af\u30bf\u30fb\u30bb\u30c3\u30c8\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u306a\u3044\u5834\u5408\u306f\u3053\u308c\u3089\u306e\u30ad\u30e3\u30e9\u30af\u30bf\u30fb\u30bb\u30c3\u30c8\u30fb\u30de\u30c3\u30d4\u30f3\u30b0\u304c\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002"},
    {"XDBCONFIG_CHARMAP_CHARSET",              "\u30ad\u30e3\u30e9\u30af\u30bf\u30fb\u30bb\u30c3\u30c8"},
    {"XDBCONFIG_WELCOMEFILENAME",              "\u30d5\u30a1\u30a4\u30eb\u540d"},
    {"XDBCONFIG_WELCOMEFILE_INFO",             "\u30b5\u30fc\u30d0\u30fc\u304c\u4f7f\u7528\u3059\u308b\u521d\u671f\u30d5\u30a1\u30a4\u30eb\u306e\u30ea\u30b9\u30c8"},
    {"XDBCONFIG_WELCOMEFILEADD",               "\u521d\u671f\u30d5\u30a1\u30a4\u30eb\u306e\u8ffd\u52a0"},

    {"XDBCONFIG_MAINPAGESAVE",                 "XDB\u69cb\u6210\u306f\u6b63\u5e38\u306b\u5909\u66f4\u3055\u308c\u307e\u3057\u305f"},
    {"XDBCONFIG_MIMEPAGESAVE",                 "MIME\u30de\u30c3\u30d4\u30f3\u30b0\u306f\u6b63\u5e38\u306b\u5909\u66f4\u3055\u308c\u307e\u3057\u305f"},
    {"XDBCONFIG_OTHERMAPPAGESAVE",             "\u30de\u30c3\u30d4\u30f3\u30b0\u306f\u6b63\u5e38\u306b\u5909\u66f4\u3055\u308c\u307e\u3057\u305f"},
    {"XDBCONFIG_WELCOMEFILESAVE",              "\u521d\u671f\u30d5\u30a1\u30a4\u30eb\u306f\u6b63\u5e38\u306b\u5909\u66f4\u3055\u308c\u307e\u3057\u305f"},
    {"XDBCONFIG_NOCHANGES",                    "\u4f55\u3082\u5909\u66f4\u3055\u308c\u3066\u3044\u307e\u305b\u3093"}

  };
}
