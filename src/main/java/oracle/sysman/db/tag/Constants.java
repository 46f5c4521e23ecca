/*
 * Holds the attribute names, and the matching AttributeKey objects, shared by the custom tags and
 * beans in this package. Each name constant is paired with a key built from it by
 * AttributeKey.getAttributeKey. Tags store values under a key with setAttributeValue or
 * setBoundAttributeValue, and beans read them back with getAttributeValue, as ButtonTag, FormTag,
 * ButtonBean and FormBean do with COPY_PARAMS_ATTR.
 */
package oracle.sysman.db.tag;

import oracle.cabo.ui.AttributeKey;

public class Constants
{
  /**
   * The String names are compile-time constants, so the compiler copies their text into every
   * class that uses them. After changing one, recompile those classes or they keep the old name.
   */
  public static final String VERSION_AT_LEAST_KEY = "versionAtLeast";
  /**
   * The AttributeKey fields are not compile-time constants. Each one is created once, when this
   * class is initialised, by passing the name just above it to AttributeKey.getAttributeKey.
   */
  public static final AttributeKey VERSION_AT_LEAST_ATTR =
    AttributeKey.getAttributeKey(VERSION_AT_LEAST_KEY);

  public static final String CONNECTION_KEY = "emConnection";
  public static final AttributeKey CONNECTION_ATTR =
    AttributeKey.getAttributeKey(CONNECTION_KEY);
  public static final String SQL_LIST_KEY = "sqlList";
  public static final AttributeKey SQL_LIST_ATTR =
    AttributeKey.getAttributeKey(SQL_LIST_KEY);

  public static final String IMAGE_KEY_KEY = "imageKey";
  public static final AttributeKey IMAGE_KEY_ATTR =
    AttributeKey.getAttributeKey(IMAGE_KEY_KEY);
  public static final String HOTAREAS_KEY = "hotAreas";
  public static final AttributeKey HOTAREAS_ATTR =
    AttributeKey.getAttributeKey(HOTAREAS_KEY);
  
  // for ButtonBean and FormBean
  public static final String COPY_PARAMS_KEY = "copyParams";
  /**
   * Set from a tag's copyParams or copyParamsBinding. ButtonBean.render and FormBean.render
   * resolve a bound value first, then throw a RuntimeException unless the result is null or a
   * String.
   */
  public static final AttributeKey COPY_PARAMS_ATTR =
    AttributeKey.getAttributeKey(COPY_PARAMS_KEY);

  public static final String CHART_NAME_KEY = "chartName";
  public static final AttributeKey CHART_NAME_ATTR =
    AttributeKey.getAttributeKey(CHART_NAME_KEY);

  public static final String RESOURCE_BUNDLE_KEY = "resourceBundle";
  public static final AttributeKey RESOURCE_BUNDLE_ATTR =
    AttributeKey.getAttributeKey(RESOURCE_BUNDLE_KEY);
  public static final String ERROR_TABLE_KEY = "errorTable";
  public static final AttributeKey ERROR_TABLE_ATTR =
    AttributeKey.getAttributeKey(ERROR_TABLE_KEY);
  public static final String ERROR_TABLE_DESTINATIONS_KEY = "errorTableDestinations";
  public static final AttributeKey ERROR_TABLE_DESTINATIONS_ATTR =
    AttributeKey.getAttributeKey(ERROR_TABLE_DESTINATIONS_KEY);

  public static final String OPTIONS_KEY = "options";
  public static final AttributeKey OPTIONS_ATTR =
    AttributeKey.getAttributeKey(OPTIONS_KEY);

  public static final String SELECTED_VALUES_KEY = "selectedValues";
  public static final AttributeKey SELECTED_VALUES_ATTR =
    AttributeKey.getAttributeKey(SELECTED_VALUES_KEY);

  /**
   * The name string here, dataSrcKey, differs from emTableDataSrc used by DATASRC_KEY below, so
   * these are two separate attributes despite their similar constant names.
   */
  public static final String DATASRC_KEY_KEY = "dataSrcKey";
  public static final AttributeKey DATASRC_KEY_ATTR =
    AttributeKey.getAttributeKey(DATASRC_KEY_KEY);

  public static final String WINDOW_WIDTH_KEY  = "windowWidth";
  public static final AttributeKey WINDOW_WIDTH_ATTR =
    AttributeKey.getAttributeKey(WINDOW_WIDTH_KEY);
  public static final String WINDOW_HEIGHT_KEY  = "windowHeight";
  public static final AttributeKey WINDOW_HEIGHT_ATTR =
    AttributeKey.getAttributeKey(WINDOW_HEIGHT_KEY);

  public static final String VIEWPORT_WIDTH_KEY  = "viewportWidth";
  public static final AttributeKey VIEWPORT_WIDTH_ATTR =
    AttributeKey.getAttributeKey(VIEWPORT_WIDTH_KEY);
  public static final String VIEWPORT_HEIGHT_KEY  = "viewportHeight";
  public static final AttributeKey VIEWPORT_HEIGHT_ATTR =
    AttributeKey.getAttributeKey(VIEWPORT_HEIGHT_KEY);

  public static final String STACKED_KEY  = "stacked";
  public static final AttributeKey STACKED_ATTR =
    AttributeKey.getAttributeKey(STACKED_KEY);
  public static final String HIDE_X_LABELS_KEY  = "hideXLabels";
  public static final AttributeKey HIDE_X_LABELS_ATTR =
    AttributeKey.getAttributeKey(HIDE_X_LABELS_KEY);
  public static final String LEGEND_COLUMNS_KEY  = "legendColumns";
  public static final AttributeKey LEGEND_COLUMNS_ATTR =
    AttributeKey.getAttributeKey(LEGEND_COLUMNS_KEY);
  public static final String UPDATE_INTERVAL_KEY  = "updateInterval";
  public static final AttributeKey UPDATE_INTERVAL_ATTR =
    AttributeKey.getAttributeKey(UPDATE_INTERVAL_KEY);
  public static final String PRESERVE_ASPECT_RATIO_KEY  = "preserveAspectRatio";
  public static final AttributeKey PRESERVE_ASPECT_RATIO_ATTR =
    AttributeKey.getAttributeKey(PRESERVE_ASPECT_RATIO_KEY);
  public static final String LEGEND_POS_KEY  = "legendPos";
  public static final AttributeKey LEGEND_POS_ATTR =
    AttributeKey.getAttributeKey(LEGEND_POS_KEY);
  public static final String TIME_CLICK_KEY = "timeClick";
  public static final AttributeKey TIME_CLICK_ATTR =
    AttributeKey.getAttributeKey(TIME_CLICK_KEY);

  public static final String DATASRC_KEY = "emTableDataSrc";
  public static final AttributeKey DATASRC_ATTR =
    AttributeKey.getAttributeKey(DATASRC_KEY);
  
  public static final String IS_MOBILE_KEY = "isMobile";
  public static final AttributeKey IS_MOBILE_ATTR =
    AttributeKey.getAttributeKey(IS_MOBILE_KEY);

  public static final String NO_DEFAULT_FORMATTING_KEY = "noDefaultFormatting";
  public static final AttributeKey NO_DEFAULT_FORMATTING_ATTR=
    AttributeKey.getAttributeKey(NO_DEFAULT_FORMATTING_KEY);
}
