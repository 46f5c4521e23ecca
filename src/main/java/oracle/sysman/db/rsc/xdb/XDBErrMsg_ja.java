package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * The class name must stay exactly the base name plus _ja, with a public no-argument constructor
 * (the implicit one here). ResourceBundle.getBundle finds and instantiates the class reflectively
 * by that name, so renaming it makes Japanese lookups quietly fall back to another bundle instead
 * of failing.
 */
public class XDBErrMsg_ja extends ListResourceBundle
{
   /**
    * Each row is a pair: column 0 is the String key callers pass to getString, and column 1 is the
    * message returned. ListResourceBundle throws NullPointerException for a null key or value and
    * ClassCastException for a non-String key. If a key appeared twice, the later row would
    * overwrite the earlier one. The 29 keys here match those in the _ko and _pt_BR bundles, so a
    * new key belongs in each of them, or that locale falls through to its parent. No message uses
    * {0}-style arguments, so none needs MessageFormat.
    */
   static final Object[][] contents = 
   {
      { "NULL_CONNECTION", "\u63a5\u7d9a\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },
      { "NULL_ATTRIBUTES", "\u5c5e\u6027\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },
      { "INVALID_RESOURCE_FILE", "\u7121\u52b9\u306a\u30ea\u30bd\u30fc\u30b9\u30fb\u30d5\u30a1\u30a4\u30eb\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u3059\u3002" },
      { "INVALID_RESOURCE_URL", "\u7121\u52b9\u306a\u30ea\u30bd\u30fc\u30b9URL\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u3059\u3002" },
      { "ERROR_READING_FROMURL", "URL\u304b\u3089\u306e\u8aad\u8fbc\u307f\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },
      { "ERROR_SETTING_ACES", "ACE\u30a8\u30f3\u30c8\u30ea\u306e\u8a2d\u5b9a\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },
      { "SCHEMA_MUST_SPECIFY", "\u30b9\u30ad\u30fc\u30de\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "ACLFILENAME_MUST_SPECIFY", "ACL\u30d5\u30a1\u30a4\u30eb\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "ACLFOLDER_MUST_SPECIFY", "ACL\u30d5\u30a9\u30eb\u30c0\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "ACLACEDATA_MUST_SPECIFY", "1\u3064\u4ee5\u4e0a\u306eACE\u30a8\u30f3\u30c8\u30ea\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "ACLFILENAME_EXTN_XML", "ACL\u30d5\u30a1\u30a4\u30eb\u540d\u306b\u306f.xml\u62e1\u5f35\u5b50\u304c\u5fc5\u8981\u3067\u3059\u3002" },
      { "RESCONTENTS_MUST_SPECIFY", "\u30ea\u30bd\u30fc\u30b9\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "RESLOCALFILE_MUST_SPECIFY", "\u30ea\u30bd\u30fc\u30b9\u306e\u30ed\u30fc\u30ab\u30eb\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30d1\u30b9\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "RESLOCATION_MUST_SPECIFY", "\u30ea\u30bd\u30fc\u30b9\u30fb\u30d5\u30a9\u30eb\u30c0\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "RESNAME_MUST_SPECIFY", "\u30ea\u30bd\u30fc\u30b9\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "RESURL_MUST_SPECIFY", "\u30ea\u30bd\u30fc\u30b9URL\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "XMLSCHEMACONTENTS_MUST_SPECIFY", "XML\u30b9\u30ad\u30fc\u30de\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "XMLSCHEMALOCALFILE_MUST_SPECIFY", "XML\u30b9\u30ad\u30fc\u30de\u306e\u30ed\u30fc\u30ab\u30eb\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30d1\u30b9\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "XMLSCHEMARES_MUST_SPECIFY", "XML\u30b9\u30ad\u30fc\u30de\u306eXML\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30ea\u30bd\u30fc\u30b9\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "XMLSCHEMAURLNAME_MUST_SPECIFY", "XML\u30b9\u30ad\u30fc\u30de\u306eURL\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "XMLSCHEMAURL_MUST_SPECIFY", "XML\u30b9\u30ad\u30fc\u30de\u306eURL\u30d1\u30b9\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "XMLSCHEMAURL_INVALID", "XML\u30b9\u30ad\u30fc\u30de\u306eURL\u306fhttp://\u307e\u305f\u306fhttps://\u3067\u59cb\u307e\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059" },
      { "INTEGER_GREATER_THAN_ZERO", "\u8a31\u53ef\u3055\u308c\u3066\u3044\u308b\u306e\u306f\u30bc\u30ed\u3088\u308a\u5927\u304d\u3044\u6574\u6570\u5024\u306e\u307f\u3067\u3059\u3002" },
      { "INTEGER_NON_NEGATIVE", "\u8a31\u53ef\u3055\u308c\u3066\u3044\u308b\u306e\u306f\u30bc\u30ed\u4ee5\u4e0a\u306e\u6574\u6570\u5024\u306e\u307f\u3067\u3059\u3002" },
      { "NUMBER_GREATER_THAN_ZERO", "\u8a31\u53ef\u3055\u308c\u3066\u3044\u308b\u306e\u306f\u30bc\u30ed\u3088\u308a\u5927\u304d\u3044\u6570\u5024\u306e\u307f\u3067\u3059\u3002" },
      { "XDBCONFIG_MIMEMAP_EXTN_NONUM", "Mime\u30de\u30c3\u30d4\u30f3\u30b0\u306e\u62e1\u5f35\u5b50\u306b\u6570\u5024\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002" },
      { "XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY", "HTTP\u30b5\u30fc\u30d0\u30fc\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },

      { "XDB_SETUP_ERROR", "XML\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u8a2d\u5b9a\u30a8\u30e9\u30fc" },
      { "XDB_NOT_INSTALLED", "XML\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u304c\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002" }

   };

   /**
    * ListResourceBundle calls this lazily, on the first key lookup rather than on every getString,
    * and copies the rows into its own map at that point.
    */
   public Object[][] getContents()
   { 
      // The static array itself is returned, so every instance of this bundle reads the same
      // table.
      return contents; 
   } 
}
