package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * The class and its implicit no-argument constructor must both be public for getBundle to create
 * it by reflection. The class name without _ja has to match the base name passed to getBundle, or
 * this bundle is never chosen.
 */
public class ObjectTypeMsg_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it builds its lookup map on first use. Because the static
   * array is returned as is, the texts are fixed for the life of a loaded bundle, and rebuilding
   * the array afterwards changes nothing for it.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][]  contents =
  {
    { /*00*/ "NAME",           "\u540D\u524D" },
    { /*01*/ "SCHEMA",         "\u30B9\u30AD\u30FC\u30DE" },
    { /*02*/ "TYPE",           "\u30BF\u30A4\u30D7" },
    { /*03*/ "LENGTH",         "\u9577\u3055" },
    { /*04*/ "PRECISION",      "\u7CBE\u5EA6" },
    { /*05*/ "REF",            "\u53C2\u7167" },
    { /*06*/ "NUMBER_PARAMS",  "\u30D1\u30E9\u30E1\u30FC\u30BF\u6570" },
    { /*07*/ "TYPE_REF",       "\u30E6\u30FC\u30B6\u30FC\u5B9A\u7FA9\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306F\u53C2\u7167\u306B\u306A\u308A\u307E\u3059" },
    { /*08*/ "APPLIES_LENGTH", "CHAR\u3001VARCHAR\u3001NUM\u3001FLOAT\u304A\u3088\u3073RAW\u306B\u306E\u307F\u9069\u7528\u3055\u308C\u307E\u3059" },
    { /*09*/ "APPLIES_NUMBER", "NUMBER\u306B\u306E\u307F\u9069\u7528\u3055\u308C\u307E\u3059" },
    { /*10*/ "SCHEMA_TYPE",    "Schema.TypeName" },
    { /*11*/ "DIRECTION",      "\u30C7\u30A3\u30EC\u30AF\u30B7\u30E7\u30F3" },
    { /*12*/ "RETURN_TYPE",    "\u623B\u308A\u578B" },

    { /*13*/ "GENERAL",        "\u4E00\u822C" },
    { /*14*/ "BODY",           "\u672C\u4F53" },
    { /*15*/ "PRAGMA",         "\u30D7\u30E9\u30B0\u30DE" },
    { /*16*/ "PARAMETERS",     "\u30D1\u30E9\u30E1\u30FC\u30BF" },
    { /*17*/ "METHODS",        "\u30E1\u30BD\u30C3\u30C9" },
    { /*18*/ "ATTRIBUTES",     "\u5C5E\u6027" },
    { /*19*/ "CREATE_OBJ_TYPE","\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30d7\u306E\u4F5C\u6210" }, 

    { /*20*/ "EDIT_OBJ_TYPE",  "\u30AA\u30D6\u30B8\u30A7\u30af\u30C8\u30FB\u30BF\u30A4\u30D7\u306E\u7DE8\u96C6: "}, 
    { /*21*/ "VIEW_OBJ_TYPE",  "\u30AA\u30D6\u30B8\u30A7\u30af\u30C8\u30FB\u30BF\u30A4\u30D7\u306E\u8868\u793A"}, 
    { /*22*/ "OBJECT_TYPE",    "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7"}, 
    { /*23*/ "METHOD_TYPE",    "\u30E1\u30BD\u30C3\u30C9\u30FB\u30BF\u30A4\u30D7"}, 
    { /*24*/ "PREDEF_TYPE",    "\u4E8B\u524D\u5B9A\u7FA9\u6E08\u30BF\u30A4\u30d7"}, 
    { /*25*/ "USER_TYPE",      "\u30E6\u30FC\u30B6\u30FC\u5B9A\u7FA9\u30BF\u30A4\u30D7"}, 
    { /*26*/ "ATTRIB_TYPE",    "\u5C5E\u6027\u30BF\u30A4\u30D7"}, 
    { /*27*/ "PLSQL_TYPE",     "PL/SQL\u30BF\u30A4\u30D7"}, 
    { /*28*/ "PARAMETER_TYPE", "\u30D1\u30E9\u30E1\u30FC\u30BF\u30FB\u30BF\u30A4\u30D7"}, 

    { /*29*/ "WNDS", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3078\u306E\u66F8\u8FBC\u307F\u7981\u6B62\u72B6\u614B(WNDS)"}, 
    { /*30*/ "WNPS", "\u30D1\u30C3\u30B1\u30FC\u30B8\u3078\u306E\u66F8\u8FBC\u307F\u7981\u6B62\u72B6\u614B(WNPS)"}, 
    { /*31*/ "RNDS", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u8AAD\u8FBC\u307F\u7981\u6B62\u72B6\u614B(RNDS)"}, 
    { /*32*/ "RNPS", "\u30D1\u30C3\u30B1\u30FC\u30B8\u306E\u8AAD\u8FBC\u307F\u7981\u6B62\u72B6\u614B(RNPS)"}, 

    { /*33*/ "CHOOSE_PREDEF_TYPE",      "\u4E8B\u524D\u5B9A\u7FA9\u6E08\u30BF\u30A4\u30D7\u3092\u9078\u629E"}, 
    { /*34*/ "CHOOSE_USER_TYPE",        "\u30E6\u30FC\u30B6\u30FC\u5B9A\u7FA9\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7\u3092\u9078\u629E"}, 
    { /*35*/ "NOT_PROCEDURE",           "PROCEDURE\u306B\u306F\u9069\u7528\u3055\u308C\u307E\u305B\u3093"}, 
    { /*36*/ "ERROR_LENGTH",            "\u9577\u3055\u306F\u6574\u6570\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059"}, 
    { /*37*/ "ERROR_PRECISION",         "\u7CBE\u5EA6\u306F\u6574\u6570\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059"}, 
    { /*38*/ "ERROR_TYPE",              "\u30BF\u30A4\u30D7\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059"}, 
    { /*39*/ "ADD_PREDEFINED_ATR",      "\u4E8B\u524D\u5B9A\u7FA9\u6E08\u30BF\u30A4\u30d7\u5C5E\u6027\u306E\u8FFD\u52A0"},
    { /*40*/ "ADD_USERDEFINED_ATR",     "\u30E6\u30FC\u30B6\u30FC\u5B9A\u7FA9\u30BF\u30A4\u30d7\u5C5E\u6027\u306E\u8FFD\u52A0"},
    { /*41*/ "EDIT_PREDEFINED_ATR",     "\u4E8B\u524D\u5B9A\u7FA9\u6E08\u30BF\u30A4\u30d7\u5C5E\u6027\u306E\u7DE8\u96C6"},
    { /*42*/ "EDIT_USERDEFINED_ATR",    "\u30E6\u30FC\u30B6\u30FC\u5B9A\u7FA9\u30BF\u30A4\u30d7\u5C5E\u6027\u306E\u7DE8\u96C6"},
    { /*43*/ "ADD_PREDEFINED_PARAM",    "\u4E8B\u524D\u5B9A\u7FA9\u6E08\u30BF\u30A4\u30d7\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF\u306E\u8FFD\u52A0"},
    { /*44*/ "ADD_USERDEFINED_PARAM",   "\u30E6\u30FC\u30B6\u30FC\u5B9A\u7FA9\u30BF\u30A4\u30d7\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF\u306E\u8FFD\u52A0"},
    { /*45*/ "ADD_PLSQL_PARAM",         "PL/SQL\u30BF\u30A4\u30d7\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF\u306E\u8FFD\u52A0"},
    { /*46*/ "ADD_METHOD",              "\u30E1\u30BD\u30C3\u30C9\u306E\u8FFD\u52A0"},
    { /*47*/ "EDIT_METHOD",             "\u30E1\u30BD\u30C3\u30C9\u306E\u7DE8\u96C6:"},
    { /*48*/ "MUST_SPECIFY_AT_LEAST_ONE_ATTRIB",   "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306B\u306F\u5C11\u306A\u304F\u3068\u30821\u3064\u306E\u5C5E\u6027\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059"},
    { /*49*/ "EDIT_OBJ_HEADER",         "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7\u306E\u7DE8\u96C6: {0}.{1}"},
    { /*50*/ "VIEW_OBJ_HEADER",         "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7\u306E\u8868\u793A: {0}.{1}"},
    { /*51*/ "EDIT_PREDEFINED_PARAM",   "\u4E8B\u524D\u5B9A\u7FA9\u6E08\u30BF\u30A4\u30D7\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF\u306E\u7DE8\u96C6"},
    { /*52*/ "EDIT_USERDEFINED_PARAM",  "\u30E6\u30FC\u30B6\u30FC\u5B9A\u7FA9\u30BF\u30A4\u30D7\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF\u306E\u7DE8\u96C6"},
    { /*53*/ "EDIT_PLSQL_PARAM",        "PL/SQL\u30BF\u30A4\u30D7\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF\u306E\u7DE8\u96C6" },
    { /*54*/ "EDIT_OBJ_METHOD",         "\u30E1\u30BD\u30C3\u30C9\u306E\u7DE8\u96C6: {0}"},
    { /*55*/ "INVALID_UD_TYPE_NAME",    "\u3053\u308c\u306f\u7121\u52b9\u306a\u30e6\u30fc\u30b6\u30fc\u5b9a\u7fa9\u30bf\u30a4\u30d7\u540d\u3067\u3059" },
    { /*56*/ "COMPILATION_ERROR",       "\u30b3\u30f3\u30d1\u30a4\u30eb\u30fb\u30a8\u30e9\u30fc" },
    { /*57*/ "LOSE_ATTR_WARNING",       "\u6b21\u306e\u30a8\u30e9\u30fc\u306e\u305f\u3081\u3001\u73fe\u884c\u306e\u3059\u3079\u3066\u306e\u5c5e\u6027\u304a\u3088\u3073\u30e1\u30bd\u30c3\u30c9\u304c\u5931\u308f\u308c\u3088\u3046\u3068\u3057\u3066\u3044\u307e\u3059\u3002\u5931\u308f\u308c\u306a\u3044\u3088\u3046\u306b\u3059\u308b\u306b\u306f\u3001\u30a8\u30e9\u30fc\u306e\u4fee\u6b63\u5f8c\u3001\u5909\u66f4\u3092\u9069\u7528\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },


  };    
}
