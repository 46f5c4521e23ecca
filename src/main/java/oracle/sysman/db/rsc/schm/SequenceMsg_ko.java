/*
 * Holds the Korean (ko) strings for the sequence dialogs: window titles, type and limit labels,
 * cache options and validation messages. ResourceBundle.getBundle picks this class by its _ko
 * suffix for Korean locales. ListResourceBundle reads the table through getContents and maps it by
 * key on first use. A key missing here is sought in the parent bundle, ending in
 * MissingResourceException when no bundle has it.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class extends ListResourceBundle.
 *  This class contains translateable string of sequence with Korean properties.
 *
 */

public class SequenceMsg_ko extends ListResourceBundle
{
  static final Object[][] contents =
  {
    {"SEQUENCE", "\uC2DC\uD000\uC2A4"}, 
    {"GENERAL", "\uC77C\uBC18 \uC0AC\uD56D"},
    {"CREATE_SEQUENCE", "\uC2DC\uD000\uC2A4 \uC0DD\uC131"},
    {"VIEW_SEQUENCE", "\uC2DC\uD000\uC2A4 \uBCF4\uAE30"},
    {"EDIT_SEQUENCE", "\uC2DC\uD000\uC2A4 \uD3B8\uC9D1"},
    {"EDIT_SEQ_HEADER", "\uC2DC\uD000\uC2A4 \uD3B8\uC9D1: {0}.{1}"},
    {"VIEW_SEQ_HEADER", "\uC2DC\uD000\uC2A4 \uBCF4\uAE30: {0}.{1}"},
    {"TYPE", "\uC720\uD615"},
    {"ASCENDING", "\uC624\uB984\uCC28\uC21C"},
    {"DESCENDING", "\uB0B4\uB9BC\uCC28\uC21C"},
    {"MINIMUM", "\uCD5C\uC18C\uAC12"},
    {"MAXIMUM", "\uCD5C\uB300\uAC12"},
    {"VALUE", "\uAC12"},
    {"UNLIMITED", "\uBB34\uC81C\uD55C"},
    {"INITIAL", "\uCD08\uAE30\uAC12"},
    {"INTERVAL", "\uAC04\uACA9"},
    {"LAST_NUMBER", "\uB9C8\uC9C0\uB9C9 \uBC88\uD638"},
    {"CYCLE_VALUES_CHECKBOX", "\uC8FC\uAE30 \uAC12 - \uC2DC\uD000\uC2A4\uAC00 \uC81C\uD55C\uC5D0 \uB3C4\uB2EC\uD558\uBA74 \uC21C\uD658\uB428"},
    {"ORDER_VALUES_CHECKBOX", "\uC21C\uC11C \uAC12 - \uC2DC\uD000\uC2A4 \uBC88\uD638\uAC00 \uC21C\uC11C\uB300\uB85C \uC0DD\uC131\uB428"},
    {"CACHE_OPTIONS", "\uCE90\uC2DC \uC635\uC158"},
    {"USE_CACHE", "\uCE90\uC2DC \uC0AC\uC6A9"},
    {"NO_CACHE", "\uCE90\uC2DC \uC5C6\uC74C"},
    {"CACHE_SIZE", "\uCE90\uC2DC \uD06C\uAE30"},
    {"CACHE_DEFAULT_OPTION", "\uAE30\uBCF8 \uCE90\uC2DC \uD06C\uAE30 \uC0AC\uC6A9"},
    {"CACHE_SPECIFIC_OPTION", "\uD2B9\uC815 \uCE90\uC2DC \uD06C\uAE30 \uC0AC\uC6A9"},
    {"CACHE_NONE_OPTION", "\uCE90\uC2DC\uB97C \uC0AC\uC6A9\uD558\uC9C0 \uB9C8\uC2ED\uC2DC\uC624."},
    {"NO_NAME_ERROR", " \uC774\uB984\uC744 \uC9C0\uC815\uD574\uC57C \uD568"},
    {"NO_SCHEMA_ERROR", " \uC2A4\uD0A4\uB9C8\uB97C \uC9C0\uC815\uD574\uC57C \uD568"},
    {"MAXVAL_NOT_INT_ERROR", " \uCD5C\uB300\uAC12\uC740 \uC815\uC218\uC5EC\uC57C \uD568"},
    {"MINVAL_NOT_INT_ERROR", " \uCD5C\uC18C\uAC12\uC740 \uC815\uC218\uC5EC\uC57C \uD568"},
    {"INITIAL_NOT_INT_ERROR", " \uCD08\uAE30\uAC12\uC740 \uC815\uC218\uC5EC\uC57C \uD568"},
    {"INTERVAL_NOT_INT_ERROR", " \uAC04\uACA9\uC740 \uC815\uC218\uC5EC\uC57C \uD568"},
    {"INTERVAL_ZERO_ERROR", " \uAC04\uACA9\uC740 0\uC77C \uC218 \uC5C6\uC74C"},
    {"CACHE_NEG_ERROR", " \uCE90\uC2DC\uB294 0 \uB610\uB294 \uC591\uC218\uC5EC\uC57C \uD568"},
  };

  /**
   * Returns the shared static array, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
