/*
 * Supplies a fixed table of display strings for one locale, keyed by constant names such as
 * button, tab, label, column-header and error-message keys. ResourceBundle.getBundle with the base
 * name oracle.sysman.db.rsc.olap.CubeMsg and a locale whose language is "ko" selects this class by
 * its name suffix. The runtime then calls getContents to read the key/value pairs, and callers
 * fetch text with getString(key). Some values are message patterns with numbered placeholders, so
 * callers must fill in arguments before display.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written, because the superclass
 * does lookup, key enumeration and parent fallback. A key missing from this table is looked for in
 * the parent bundle chain, and getString throws MissingResourceException when no bundle in the
 * chain has it. Callers depend on the exact key spellings. A renamed or removed key here is found
 * only through the parent chain, if at all, so key changes must be matched in every caller that
 * asks for that key.
 */
public class CubeMsg_ko extends ListResourceBundle
{
  /**
   * Each row must be a two-element pair of a String key and a non-null value. ListResourceBundle
   * casts the key to String and rejects null keys or values when it builds its lookup, so a bad
   * row makes the first lookup fail for every key, not just that row. If a key appeared twice, the
   * later row would replace the earlier one, since pairs are put into a map in order. Values
   * containing {0}, {1} or {2} are java.text.MessageFormat patterns. For example, formatting
   * BREAD_EDIT_CUBE with the single argument SALES puts SALES where {0} was, while getString alone
   * returns the braces unchanged. The dimension delete question needs three arguments, indices 0
   * through 2, and any index not supplied is printed back literally as {n}. The escaped double
   * quotes are part of the displayed text.
   */
  static final Object[][] contents =
  {
    // **************** Common messages ***********************************
    {"MESSAGE_TYPE_CONFIRMATION"        , "\uD655\uC778"},
    {"MESSAGE_TYPE_ERROR"               , "\uC624\uB958"},
    {"MESSAGE_TYPE_INFORMATION"         , "\uC815\uBCF4"},
    {"MESSAGE_TYPE_WARNING"             , "\uACBD\uACE0"},
    {"MESSAGE_TYPE_VALIDATION_ERROR"    , "\uAC80\uC99D \uC624\uB958"},
    {"MESSAGE_TYPE_EXCEPTION_ERROR"     , "\uC608\uC678 \uC0AC\uD56D \uC624\uB958"},

    // **************** Titles ********************************************
    {"TITLE_AGGREGATION"                , "Oracle Enterprise Manager - \uD050\uBE0C \uD569\uACC4"},
    {"TITLE_DIMENSIONS"                 , "Oracle Enterprise Manager - \uD050\uBE0C \uCC28\uC6D0"},
    {"TITLE_GENERAL"                    , "Oracle Enterprise Manager - \uD050\uBE0C \uC77C\uBC18 \uC0AC\uD56D"},
    {"TITLE_MEASURES"                   , "Oracle Enterprise Manager - \uD050\uBE0C \uCE21\uC815 \uB2E8\uC704"},

    // **************** Notebook tabs *************************************
    {"TAB_AGGREGATION"                  , "\uD569\uACC4"},
    {"TAB_DIMENSIONS"                   , "\uCC28\uC6D0"},
    {"TAB_GENERAL"                      , "\uC77C\uBC18 \uC0AC\uD56D"},
    {"TAB_MEASURES"                     , "\uCE21\uC815 \uB2E8\uC704"},

    // **************** Breadcrumbs ***************************************
    {"BREAD_CREATE_CUBE"                , "\uD050\uBE0C \uC0DD\uC131"},
    {"BREAD_EDIT_CUBE"                  , "\uD050\uBE0C \uD3B8\uC9D1: {0}"},

    // **************** Buttons *******************************************
    {"BUTTON_ADD"                       , "\uCD94\uAC00"},
    {"BUTTON_ADD_AGGREGATION"           , "\uD569\uACC4 \uCD94\uAC00"},
    {"BUTTON_CANCEL"                    , "\uCDE8\uC18C"},
    {"BUTTON_DELETE"                    , "\uC0AD\uC81C"},
    {"BUTTON_EDIT"                      , "\uD3B8\uC9D1"},
    {"BUTTON_GO"                        , "\uC2E4\uD589"},
    {"BUTTON_HIDE_ERROR"                , "\uC624\uB958 \uC228\uAE30\uAE30"},
    {"BUTTON_OK"                        , "\uD655\uC778"},
    {"BUTTON_POPULATE_PROPERTY"         , "\uC18D\uC131 \uCC44\uC6B0\uAE30"},
    {"BUTTON_SHOW_ERROR"                , "\uC624\uB958 \uD45C\uC2DC"},
    {"BUTTON_SELECT"                    , "\uC120\uD0DD"},
    {"BUTTON_YES"                       , "\uC608"},
    {"BUTTON_NO"                        , "\uC544\uB2C8\uC624"},

    // **************** Section headers ***********************************
    {"SEC_HEADER_ADD_AGGREGATION"       , "\uD569\uACC4 \uCD94\uAC00"},
    {"SEC_HEADER_ADD_DIMENSION"         , "\uCC28\uC6D0 \uCD94\uAC00"},
    {"SEC_HEADER_ADD_MEASURE"           , "\uCE21\uC815 \uB2E8\uC704 \uCD94\uAC00"},
    {"SEC_HEADER_DELETE_AGGREGATION"    , "\uD569\uACC4 \uC0AD\uC81C"},
    {"SEC_HEADER_DELETE_DIMENSION"      , "\uCC28\uC6D0 \uC0AD\uC81C"},
    {"SEC_HEADER_DELETE_MEASURE"        , "\uCE21\uC815 \uB2E8\uC704 \uC0AD\uC81C"},
    {"SEC_HEADER_EDIT_AGGREGATION"      , "\uD569\uACC4 \uD3B8\uC9D1"},
    {"SEC_HEADER_EDIT_DIMENSION"        , "\uCC28\uC6D0 \uD3B8\uC9D1"},
    {"SEC_HEADER_EDIT_MEASURE"          , "\uCE21\uC815 \uB2E8\uC704 \uD3B8\uC9D1"},
    {"SEC_HEADER_FACT_OBJECT"           , "\uC0AC\uC2E4 \uAC12 \uAC1D\uCCB4"},
    {"SEC_HEADER_JOIN_MAP"              , "\uC870\uC778 \uB808\uBCA8 \uBC0F \uD0A4 \uC5F4 \uB9E4\uD551"},
    {"SEC_HEADER_NEW_MEASURE"           , "\uC0C8 \uCE21\uC815 \uB2E8\uC704"},
    {"SEC_HEADER_RESULTS"               , "\uACB0\uACFC"},
    {"SEC_HEADER_SEARCH"                , "\uAC80\uC0C9"},
    {"SEC_HEADER_SEARCH_SELECT_DIMENSION" , "\uAC80\uC0C9 \uBC0F \uC120\uD0DD: \uCC28\uC6D0 \uAC1D\uCCB4"},
    {"SEC_HEADER_SEARCH_SELECT_DIMENSION_OWNER", "\uAC80\uC0C9 \uBC0F \uC120\uD0DD: \uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uCC28\uC6D0 \uC18C\uC720\uC790"},
    {"SEC_HEADER_SEARCH_SELECT_SCHEMA"  , "\uAC80\uC0C9 \uBC0F \uC120\uD0DD: \uC2A4\uD0A4\uB9C8"},
    {"SEC_HEADER_SEARCH_SELECT_FACT_SCHEMA", "\uAC80\uC0C9 \uBC0F \uC120\uD0DD: \uC0AC\uC2E4 \uAC12 \uC2A4\uD0A4\uB9C8"},
    {"SEC_HEADER_SEARCH_SELECT_FACT_TABLE", "\uAC80\uC0C9 \uBC0F \uC120\uD0DD: \uC0AC\uC2E4 \uAC12 \uD14C\uC774\uBE14"},
    {"SEC_HEADER_STATUS"                , "\uC0C1\uD0DC"},

    // **************** Labels ********************************************
    {"LABEL_NAME"                       , "\uC774\uB984"},
    {"LABEL_CUBE_NAME"                  , "\uD050\uBE0C \uC774\uB984"},
    {"LABEL_DISPLAY_NAME"               , "\uD45C\uC2DC \uC774\uB984"},
    {"LABEL_DESCRIPTION"                , "\uC124\uBA85"},
    {"LABEL_SCHEMA"                     , "\uC2A4\uD0A4\uB9C8"},
    {"LABEL_FACT_SCHEMA"                , "\uC0AC\uC2E4 \uAC12 \uC2A4\uD0A4\uB9C8"},
    {"LABEL_FACT_TABLE"                 , "\uC0AC\uC2E4 \uAC12 \uD14C\uC774\uBE14"},
    {"LABEL_FACT_TYPE"                  , "\uC0AC\uC2E4 \uAC12 \uC720\uD615"},
    {"LABEL_STATUS"                     , "\uC0C1\uD0DC"},
    {"LABEL_INVALID_CAUSE"              , "\uBB34\uD6A8\uC131 \uC6D0\uC778"},
    {"LABEL_DIMENSION_ALIAS"            , "\uCC28\uC6D0 \uBCC4\uCE6D"},
    {"LABEL_DIMENSION_OWNER"            , "\uCC28\uC6D0 \uC18C\uC720\uC790"},
    {"LABEL_DIMENSION_SCHEMA"           , "\uC2A4\uD0A4\uB9C8"},
    {"LABEL_DIMENSION_OBJECT"           , "\uCC28\uC6D0 \uAC1D\uCCB4"},
    {"LABEL_CAL_HIERARCHY"              , "\uACC4\uC0B0 \uACC4\uCE35"},
    {"LABEL_JOIN_LEVEL"                 , "\uC870\uC778 \uB808\uBCA8"},
    {"LABEL_DIMENSION_TABLE"            , "\uCC28\uC6D0 \uD14C\uC774\uBE14"},

    // **************** Columns headers ***********************************
    {"COL_HEADER_SELECT"                , "\uC120\uD0DD"},
    {"COL_HEADER_STATE"                 , "\uC0C1\uD0DC"},
    {"COL_HEADER_ALIAS"                 , "\uCC28\uC6D0 \uBCC4\uCE6D"},
    {"COL_HEADER_SCHEMA"                , "\uC2A4\uD0A4\uB9C8"},
    {"COL_HEADER_DIMENSION"             , "\uCC28\uC6D0"},
    {"COL_HEADER_DIM_OBJECT"            , "\uCC28\uC6D0 \uAC1D\uCCB4"},
    {"COL_HEADER_DIM_TABLE"             , "\uCC28\uC6D0 \uD14C\uC774\uBE14"},
    {"COL_HEADER_DEPENDS_UPON"          , "\uCC28\uC6D0 \uC885\uC18D\uC131"},
    {"COL_HEADER_DIMENSION_NAME"        , "\uCC28\uC6D0 \uC774\uB984"},
    {"COL_HEADER_MEASURE_NAME"          , "\uCE21\uC815 \uB2E8\uC704 \uC774\uB984"},
    {"COL_HEADER_DISPLAY_NAME"          , "\uD45C\uC2DC \uC774\uB984"},
    {"COL_HEADER_SOURCE_NAME"           , "\uC18C\uC2A4 \uC5F4"},
    {"COL_HEADER_DATA_TYPE"             , "\uB370\uC774\uD130 \uC720\uD615"},
    {"COL_HEADER_KEY_COLUMN"            , "\uCC28\uC6D0 \uD14C\uC774\uBE14\uC758 \uD0A4 \uC5F4"},
    {"COL_HEADER_FKEY_COLUMN"           , "\uC0AC\uC2E4 \uAC12 \uD14C\uC774\uBE14\uC758 FKey \uC5F4"},
    {"COL_HEADER_MAP"                   , "\uB9F5"},
    {"COL_HEADER_ARGUMENT_COLUMN"       , "\uC778\uC218 \uC5F4"},
    {"COL_HEADER_OPERATOR"              , "\uC5F0\uC0B0\uC790"},

    // **************** Data **********************************************
    {"DATA_VALID"                       , "\uC801\uD569"},
    {"DATA_INVALID"                     , "\uBD80\uC801\uD569"},
    {"DATA_EQUAL"                       , "="},
    {"DATA_NONE"                        , "\uC5C6\uC74C"},
    {"CUBE_UNKNOWN_CAUSE"               , "\uC54C \uC218 \uC5C6\uB294 \uC6D0\uC778"},
    {"CUBE_NO_DIMENSIONS"               , "\uD050\uBE0C\uC5D0 \uCC28\uC6D0\uC774 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"CUBE_NO_MEASURES"                 , "\uD050\uBE0C\uC5D0 \uCE21\uC815 \uB2E8\uC704\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"CUBE_INVALID_DIMENSION"           , "\uBD80\uC801\uD569\uD55C \uCC28\uC6D0"},
    {"CUBE_INVALID_MEASURE_MAPPING"     , "\uCE21\uC815 \uB2E8\uC704\uAC00 \uC801\uD569\uD55C \uC5F4\uC5D0 \uB9E4\uD551\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."},
    {"CUBE_INVALID_FACT_DIM_MAPPING"    , "\uCC28\uC6D0\uC774 \uC801\uD569\uD55C \uC678\uB798 \uD0A4\uB97C \uAC00\uC9C4 \uC0AC\uC2E4 \uAC12 \uD14C\uC774\uBE14\uC5D0 \uB9E4\uD551\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."},
    {"CUBE_NO_FACT"                     , "\uD050\uBE0C\uAC00 \uC0AC\uC2E4 \uAC12 \uD14C\uC774\uBE14\uC5D0 \uB9E4\uD551\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."},
    {"CUBE_INVALID_FACT"                , "\uBD80\uC801\uD569\uD55C \uC0AC\uC2E4 \uAC12 \uD14C\uC774\uBE14"},
    {"MSG_CHOOSE_AN_ARGUMENT"           , "\uC778\uC218 \uC120\uD0DD"},
    {"MSG_DELETE_CONFIRMATION_AGGREGATION_BODY" , "\uD569\uACC4\uB97C \uC0AD\uC81C\uD558\uBA74 \uC120\uD0DD\uB41C \uD569\uACC4\uAC00 \uC774 \uD050\uBE0C\uC5D0\uC11C \uC81C\uAC70\uB429\uB2C8\uB2E4."},
    {"MSG_DELETE_CONFIRMATION_AGGREGATION_QUESTION", "\"(\uCE21\uC815 \uB2E8\uC704: {0}, \uCC28\uC6D0: {1})\" \uD569\uACC4\uB97C \uC0AD\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
    {"MSG_DELETE_CONFIRMATION_DIMENSION_BODY"   , "\uCC28\uC6D0\uC744 \uC0AD\uC81C\uD558\uBA74 \uD574\uB2F9 \uCC28\uC6D0 \uBC0F \uC774 \uD050\uBE0C\uC640 \uC5F0\uAD00\uB41C \uBAA8\uB4E0 \uB370\uC774\uD130\uAC00 \uC81C\uAC70\uB429\uB2C8\uB2E4."},
    {"MSG_DELETE_CONFIRMATION_DIMENSION_QUESTION", "\"{0}(\uC18C\uC720\uC790:{1}, \uAC1D\uCCB4:{2})\" \uCC28\uC6D0\uC744 \uC0AD\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
    {"MSG_DELETE_CONFIRMATION_MEASURE_BODY"     , "\uCE21\uC815 \uB2E8\uC704\uB97C \uC0AD\uC81C\uD558\uBA74 \uD574\uB2F9 \uCE21\uC815 \uB2E8\uC704 \uBC0F \uC774 \uD050\uBE0C\uC640 \uC5F0\uAD00\uB41C \uBAA8\uB4E0 \uB370\uC774\uD130\uAC00 \uC81C\uAC70\uB429\uB2C8\uB2E4."},
    {"MSG_DELETE_CONFIRMATION_MEASURE_QUESTION" , "\"{0}(\uCE21\uC815 \uB2E8\uC704 \uC774\uB984: {1})\" \uCE21\uC815 \uB2E8\uC704\uB97C \uC0AD\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
    {"MSG_NO_OBJECT_FOUND"              , "\uAC1D\uCCB4\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"MSG_SELECT_DIMENSION"             , "\uD558\uB098\uC758 \uCC28\uC6D0 \uC120\uD0DD"},
    {"MSG_SELECT_SOURCE_COLUMN"         , "\uC18C\uC2A4 \uC5F4 \uC120\uD0DD"},
    {"MSG_STATE_EDIT"                   , "\uD3B8\uC9D1"},
    {"MSG_STATE_NEW"                    , "\uC0C8\uB85C \uB9CC\uB4E4\uAE30"},
    {"MSG_TEXT_CONFIRM_TIP"             , "\uC774 \uC791\uC5C5\uC5D0 \uB300\uD55C SQL\uC744 \uC0DD\uC131\uD569\uB2C8\uB2E4. SQL\uC740 \uD050\uBE0C \uC18D\uC131 \uD398\uC774\uC9C0\uC5D0\uC11C \"\uC801\uC6A9\" \uB2E8\uCD94\uB97C \uB20C\uB7EC\uC57C \uC2E4\uD589\uB429\uB2C8\uB2E4."},
    {"MSG_TEXT_SEARCH_ITEM"             , "\uD56D\uBAA9\uC744 \uCC3E\uC73C\uB824\uBA74 \uD14D\uC2A4\uD2B8 \uD544\uB4DC\uC5D0 \uB2E8\uC5B4\uB97C \uC785\uB825\uD55C \uB2E4\uC74C \"\uC2E4\uD589\" \uB2E8\uCD94\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624. \uBAA8\uB4E0 \uD56D\uBAA9 \uBAA9\uB85D\uC744 \uBCF4\uB824\uBA74 \uAC80\uC0C9 \uC0C1\uC790\uB97C \uC9C0\uC6B0\uACE0 \"\uC2E4\uD589\" \uB2E8\uCD94\uB97C \uB204\uB974\uC2ED\uC2DC\uC624."},
    {"MSG_TEXT_SEARCH_DIMENSION"        , "\uCC28\uC6D0 \uAC80\uC0C9"},
    {"MSG_TEXT_SEARCH_SCHEMA"           , "\uC2A4\uD0A4\uB9C8 \uAC80\uC0C9"},
    {"MSG_TEXT_SEARCH_FACT_SCHEMA"      , "\uC0AC\uC2E4 \uAC12 \uC2A4\uD0A4\uB9C8 \uAC80\uC0C9"},
    {"MSG_TEXT_SEARCH_FACT_TABLE"       , "\uC0AC\uC2E4 \uAC12 \uD14C\uC774\uBE14 \uAC80\uC0C9"},
    {"MSG_TEXT_SEARCH_DIMENSION_OBJECT" , "\uCC28\uC6D0 \uAC1D\uCCB4 \uAC80\uC0C9"},
    {"MSG_TEXT_SEARCH_DIMENSION_OWNER"  , "\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uCC28\uC6D0 \uC18C\uC720\uC790 \uAC80\uC0C9"},
    {"MSG_TEXT_SUCCESSFUL_SQL"          , "PL/SQL \uD504\uB85C\uC2DC\uC800\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},

    // **************** Error Messages ************************************
    {"ERROR_MSG_CORRECT_ERROR"          , "\uC218\uC815\uD574\uC57C \uD560 \uC624\uB958:"},
    {"ERROR_MSG_CAUGHT_EXCEPTION"       , "\uC608\uC678 \uC0AC\uD56D \uBC1C\uC0DD: "},
    {"ERROR_MSG_DUPLICATED_CUBE_NAME"   , "\uB3D9\uC77C\uD55C \uC2A4\uD0A4\uB9C8\uB97C \uAC00\uC9C0\uB294 \uC911\uBCF5\uB41C \uD050\uBE0C \uC774\uB984\uC785\uB2C8\uB2E4."},
    {"ERROR_MSG_EXISTS_DIMENSION"       , "\uC9C0\uC815\uB41C \uC774\uB984\uACFC \uCC28\uC6D0 \uC18C\uC720\uC790\uB97C \uAC00\uC9C4 \uCC28\uC6D0 \uBCC4\uCE6D\uC774 \uC874\uC7AC\uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_EXISTS_MEASURE"         , "\uC9C0\uC815\uB41C \uC774\uB984\uC744 \uAC00\uC9C4 \uCE21\uC815 \uB2E8\uC704\uAC00 \uC874\uC7AC\uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_INVALID_CUBE_SCHEMA"    , "\uBD80\uC801\uD569\uD55C \uD56D\uBAA9\uC785\uB2C8\uB2E4. \uC801\uD569\uD55C \uC2A4\uD0A4\uB9C8 \uC774\uB984\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_INVALID_DIMENSION"      , "\uBD80\uC801\uD569\uD55C \uD56D\uBAA9\uC785\uB2C8\uB2E4. \uC801\uD569\uD55C \uCC28\uC6D0 \uAC1D\uCCB4 \uC774\uB984\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_INVALID_DIMENSION_OWNER" , "\uBD80\uC801\uD569\uD55C \uD56D\uBAA9\uC785\uB2C8\uB2E4. \uC801\uD569\uD55C \uCC28\uC6D0 \uC18C\uC720\uC790\uB97C \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_INVALID_FACT_SCHEMA"    , "\uBD80\uC801\uD569\uD55C \uD56D\uBAA9\uC785\uB2C8\uB2E4. \uC801\uD569\uD55C \uC0AC\uC2E4 \uAC12 \uC2A4\uD0A4\uB9C8 \uC774\uB984\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_INVALID_FACT_TABLE"     , "\uBD80\uC801\uD569\uD55C \uD56D\uBAA9\uC785\uB2C8\uB2E4. \uC801\uD569\uD55C \uC0AC\uC2E4 \uAC12 \uD14C\uC774\uBE14 \uC774\uB984\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_INVALID_SELECTION_CHOICE" , "\uBD80\uC801\uD569\uD55C \uC120\uD0DD \uC0AC\uD56D\uC785\uB2C8\uB2E4. \uD558\uB098\uC758 \uC801\uD569\uD55C \uC120\uD0DD \uC0AC\uD56D\uC744 \uC120\uD0DD\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_INVALID_SELECTION"      , "\uBD80\uC801\uD569\uD55C \uC120\uD0DD \uC0AC\uD56D\uC744 \uC81C\uCD9C\uD588\uC2B5\uB2C8\uB2E4. \uC774 \uC0C8 \uAE30\uBCF8 \uC18D\uC131 \uC124\uC815\uC744 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},
    {"ERROR_MSG_NO_DIMENSION_BEAN"      , "\uCC28\uC6D0 \uAC1D\uCCB4 \uCD08\uAE30\uD654\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4."},
    {"ERROR_MSG_NO_GENERAL_BEAN"        , "\uC77C\uBC18 \uAC1D\uCCB4 \uCD08\uAE30\uD654\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4."},
    {"ERROR_MSG_NO_MEASURE_BEAN"        , "\uCE21\uC815 \uB2E8\uC704 \uAC1D\uCCB4 \uCD08\uAE30\uD654\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4."},
    {"ERROR_MSG_SELECT_SOURCE_COLUMN"   , "\uC18C\uC2A4 \uC5F4 \uC774\uB984\uC744 \uC120\uD0DD\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_SPECIFIED_CUBE_NAME"    , "\uD050\uBE0C \uC774\uB984\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_SPECIFIED_CUBE_SCHEMA"  , "\uC801\uD569\uD55C \uC2A4\uD0A4\uB9C8 \uC774\uB984\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_SPECIFIED_DIM_ALIAS"    , "\uCC28\uC6D0 \uBCC4\uCE6D\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_SPECIFIED_DIM_OBJECT"   , "\uC801\uD569\uD55C \uCC28\uC6D0 \uAC1D\uCCB4\uB97C \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_SPECIFIED_DIM_OWNER"    , "\uC801\uD569\uD55C \uCC28\uC6D0 \uC18C\uC720\uC790\uB97C \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_SPECIFIED_FACT_SCHEMA"  , "\uC801\uD569\uD55C \uC0AC\uC2E4 \uAC12 \uC2A4\uD0A4\uB9C8 \uC774\uB984\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_SPECIFIED_FACT_TABLE"   , "\uC801\uD569\uD55C \uC0AC\uC2E4 \uAC12 \uD14C\uC774\uBE14 \uC774\uB984\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_SPECIFIED_MEASURE_NAME" , "\uCE21\uC815 \uB2E8\uC704 \uC774\uB984\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_SQL_CUBE_NO_DIMENSION"  , "\uC774 \uD050\uBE0C\uC5D0 \uB300\uD574 \uC815\uC758\uB41C \uCC28\uC6D0\uC774 \uC5C6\uC2B5\uB2C8\uB2E4. \uD050\uBE0C\uAC00 \uC801\uD569\uD558\uB824\uBA74 \uC801\uC5B4\uB3C4 \uD558\uB098\uC758 \uCC28\uC6D0\uC774 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_SQL_CUBE_NO_MEASURE"    , "\uC774 \uD050\uBE0C\uC5D0 \uB300\uD574 \uC815\uC758\uB41C \uCE21\uC815 \uB2E8\uC704\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4. \uD050\uBE0C\uAC00 \uC801\uD569\uD558\uB824\uBA74 \uC801\uC5B4\uB3C4 \uD558\uB098\uC758 \uCE21\uC815 \uB2E8\uC704\uAC00 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_MSG_SQL_ERROR"              , "SQL \uC624\uB958"}
  };

  /**
   * Returns the static array itself, with no copy, and allocates nothing per call.
   * ListResourceBundle calls this lazily, on the first key lookup or enumeration, and copies the
   * pairs into its own map. Row order therefore matters only when a key is duplicated, and the
   * grouping comments inside the table have no effect on lookup.
   */
  public Object[][] getContents(){ return contents; }
}
