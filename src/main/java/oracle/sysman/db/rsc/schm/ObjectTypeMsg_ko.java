package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Has to stay public with a public no-argument constructor, which the implicit one provides,
 * because getBundle instantiates it reflectively.
 */
public class ObjectTypeMsg_ko extends ListResourceBundle
{
  /**
   * The result is only read while the bundle builds its map, so key order inside it does not
   * matter. A row whose key or text is null makes that build throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the same static array each time; after loading, the bundle answers from its own map
    // and does not consult the array again.
    return contents;
  }

  /**
   * Values are used verbatim, including trailing punctuation. EDIT_OBJ_TYPE and EDIT_METHOD end
   * with a colon and no space, so any text a caller appends follows the colon directly.
   * EDIT_OBJ_HEADER and VIEW_OBJ_HEADER hold two MessageFormat placeholders and EDIT_OBJ_METHOD
   * one. Their patterns contain no apostrophes, so no quote doubling is needed. getString casts
   * each found value to String, so every right-hand entry must stay a String. A duplicate key
   * would silently let its later row replace the earlier one when the map is built.
   */
  static final Object[][]  contents =
  {
    { /*00*/ "NAME",           "\uC774\uB984" },
    { /*01*/ "SCHEMA",         "\uC2A4\uD0A4\uB9C8" },
    { /*02*/ "TYPE",           "\uC720\uD615" },
    { /*03*/ "LENGTH",         "\uAE38\uC774" },
    { /*04*/ "PRECISION",      "\uC804\uCCB4 \uC790\uB9BF\uC218" },
    { /*05*/ "REF",            "\uCC38\uC870" },
    { /*06*/ "NUMBER_PARAMS",  "\uB9E4\uAC1C\uBCC0\uC218 \uC218" },
    { /*07*/ "TYPE_REF",       "\uC0AC\uC6A9\uC790 \uC815\uC758 \uAC1D\uCCB4\uB294 \uCC38\uC870\uB428" },
    { /*08*/ "APPLIES_LENGTH", "CHAR, VARCHAR, NUM, FLOAT \uBC0F RAW\uC5D0\uB9CC \uC801\uC6A9\uB428" },
    { /*09*/ "APPLIES_NUMBER", "NUMBER\uC5D0\uB9CC \uC801\uC6A9\uB428" },
    { /*10*/ "SCHEMA_TYPE",    "Schema.TypeName" },
    { /*11*/ "DIRECTION",      "\uBC29\uD5A5" },
    { /*12*/ "RETURN_TYPE",    "\uBC18\uD658 \uC720\uD615" },
    { /*13*/ "GENERAL",        "\uC77C\uBC18 \uC0AC\uD56D" },
    { /*14*/ "BODY",           "\uBCF8\uBB38" },
    { /*15*/ "PRAGMA",         "\uD504\uB798\uADF8\uB9C8" },
    { /*16*/ "PARAMETERS",     "\uB9E4\uAC1C\uBCC0\uC218" },
    { /*17*/ "METHODS",        "\uBA54\uC18C\uB4DC" },
    { /*18*/ "ATTRIBUTES",     "\uC18D\uC131" },
    { /*19*/ "CREATE_OBJ_TYPE","\uAC1D\uCCB4 \uC720\uD615 \uC0DD\uC131" },

    { /*20*/ "EDIT_OBJ_TYPE",  "\uAC1D\uCCB4 \uC720\uD615 \uD3B8\uC9D1:"},
    { /*21*/ "VIEW_OBJ_TYPE",  "\uAC1D\uCCB4 \uC720\uD615 \uBCF4\uAE30"},
    { /*22*/ "OBJECT_TYPE",    "\uAC1D\uCCB4 \uC720\uD615"},
    { /*23*/ "METHOD_TYPE",    "\uBA54\uC18C\uB4DC \uC720\uD615"},
    { /*24*/ "PREDEF_TYPE",    "\uBBF8\uB9AC \uC815\uC758\uB41C \uC720\uD615"},
    { /*25*/ "USER_TYPE",      "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC720\uD615"},
    { /*26*/ "ATTRIB_TYPE",    "\uC18D\uC131 \uC720\uD615"},
    { /*27*/ "PLSQL_TYPE",     "PL/SQL \uC720\uD615"},
    { /*28*/ "PARAMETER_TYPE", "\uB9E4\uAC1C\uBCC0\uC218 \uC720\uD615"},

    { /*29*/ "WNDS", "WNDS(\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0C1\uD0DC \uC4F0\uC9C0 \uC54A\uC74C)"},
    { /*30*/ "WNPS", "WNPS(\uD328\uD0A4\uC9C0 \uC0C1\uD0DC \uC4F0\uC9C0 \uC54A\uC74C)"},
    { /*31*/ "RNDS", "RNDS(\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0C1\uD0DC \uC77D\uC9C0 \uC54A\uC74C)"},
    { /*32*/ "RNPS", "RNPS(\uD328\uD0A4\uC9C0 \uC0C1\uD0DC \uC77D\uC9C0 \uC54A\uC74C)"},

    { /*33*/ "CHOOSE_PREDEF_TYPE",      "\uBBF8\uB9AC \uC815\uC758\uB41C \uC720\uD615 \uC120\uD0DD"},
    { /*34*/ "CHOOSE_USER_TYPE",        "\uC0AC\uC6A9\uC790 \uC815\uC758 \uAC1D\uCCB4 \uC720\uD615 \uC120\uD0DD"},
    { /*35*/ "NOT_PROCEDURE",           "\uD504\uB85C\uC2DC\uC800\uC5D0 \uC801\uC6A9\uB418\uC9C0 \uC54A\uC74C"},
    { /*36*/ "ERROR_LENGTH",            "\uAE38\uC774\uB294 \uC815\uC218\uC5EC\uC57C \uD568"},
    { /*37*/ "ERROR_PRECISION",         "\uC804\uCCB4 \uC790\uB9BF\uC218\uB294 \uC815\uC218\uC5EC\uC57C \uD568"},
    { /*38*/ "ERROR_TYPE",              "\uC720\uD615\uC744 \uC9C0\uC815\uD574\uC57C \uD568"},
    { /*39*/ "ADD_PREDEFINED_ATR",      "\uBBF8\uB9AC \uC815\uC758\uB41C \uC720\uD615 \uC18D\uC131 \uCD94\uAC00"},
    { /*40*/ "ADD_USERDEFINED_ATR",     "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC720\uD615 \uC18D\uC131 \uCD94\uAC00"},
    { /*41*/ "EDIT_PREDEFINED_ATR",     "\uBBF8\uB9AC \uC815\uC758\uB41C \uC720\uD615 \uC18D\uC131 \uD3B8\uC9D1"},
    { /*42*/ "EDIT_USERDEFINED_ATR",    "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC720\uD615 \uC18D\uC131 \uD3B8\uC9D1"},
    { /*43*/ "ADD_PREDEFINED_PARAM",    "\uBBF8\uB9AC \uC815\uC758\uB41C \uC720\uD615 \uB9E4\uAC1C\uBCC0\uC218 \uCD94\uAC00"},
    { /*44*/ "ADD_USERDEFINED_PARAM",   "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC720\uD615 \uB9E4\uAC1C\uBCC0\uC218 \uCD94\uAC00"},
    { /*45*/ "ADD_PLSQL_PARAM",         "PL/SQL \uC720\uD615 \uB9E4\uAC1C\uBCC0\uC218 \uCD94\uAC00"},
    { /*46*/ "ADD_METHOD",              "\uBA54\uC18C\uB4DC \uCD94\uAC00"},
    { /*47*/ "EDIT_METHOD",             "\uBA54\uC18C\uB4DC \uD3B8\uC9D1:"},
    { /*48*/ "MUST_SPECIFY_AT_LEAST_ONE_ATTRIB",   "\uAC1D\uCCB4\uB294 \uC801\uC5B4\uB3C4 \uD558\uB098\uC758 \uC18D\uC131\uC744 \uAC00\uC838\uC57C \uD568"},
    { /*49*/ "EDIT_OBJ_HEADER",         "\uAC1D\uCCB4 \uC720\uD615 \uD3B8\uC9D1: {0}.{1}"},
    { /*50*/ "VIEW_OBJ_HEADER",         "\uAC1D\uCCB4 \uC720\uD615 \uBCF4\uAE30: {0}.{1}"},
    { /*51*/ "EDIT_PREDEFINED_PARAM",   "\uBBF8\uB9AC \uC815\uC758\uB41C \uC720\uD615 \uB9E4\uAC1C\uBCC0\uC218 \uD3B8\uC9D1"},
    { /*52*/ "EDIT_USERDEFINED_PARAM",  "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC720\uD615 \uB9E4\uAC1C\uBCC0\uC218 \uD3B8\uC9D1"},
    { /*53*/ "EDIT_PLSQL_PARAM",        "PL/SQL \uC720\uD615 \uB9E4\uAC1C\uBCC0\uC218 \uD3B8\uC9D1"},
    { /*54*/ "EDIT_OBJ_METHOD",         "\uBA54\uC18C\uB4DC \uD3B8\uC9D1: {0}"},
    { /*55*/ "INVALID_UD_TYPE_NAME",    "\uBD80\uC801\uD569\uD55C \uC0AC\uC6A9\uC790 \uC815\uC758 \uC720\uD615 \uC774\uB984\uC785\uB2C8\uB2E4." },
    { /*56*/ "COMPILATION_ERROR",       "\uCEF4\uD30C\uC77C \uC624\uB958" },
    { /*57*/ "LOSE_ATTR_WARNING",     "\uB2E4\uC74C \uC624\uB958\uB85C \uC778\uD574 \uD604\uC7AC\uC758 \uBAA8\uB4E0 \uC18D\uC131\uACFC \uBA54\uC18C\uB4DC\uAC00 \uC190\uC2E4\uB420 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uC190\uC2E4\uC744 \uBC29\uC9C0\uD558\uB824\uBA74 \uC624\uB958\uB97C \uC218\uC815\uD55C \uB2E4\uC74C \uBCC0\uACBD \uC0AC\uD56D\uC744 \uC801\uC6A9\uD558\uC2ED\uC2DC\uC624." },

  };    
}
