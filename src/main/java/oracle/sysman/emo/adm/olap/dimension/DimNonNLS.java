/*
 * Holds fixed, untranslated strings and integer codes for OLAP dimension options: attribute-name
 * keys, the string values each key may take, and a set of int codes from 0 to 16, one per value.
 * The codes are dense and zero-based, so all 17 of them fit an array sized by DESCRIPTORS_COUNT.
 */
package oracle.sysman.emo.adm.olap.dimension;

/**
 * Every String field here is static final and set from a literal, so it is a compile-time constant
 * that using classes copy in; changing one needs those classes recompiled.
 */
public class DimNonNLS
{
  // Attribute names
  public final static String DIMENSION_TYPE                     = "Dimension Type";
  /**
   * Its values are the Hierarchical and Level constants below.
   */
  public final static String DIMENSION_PRIMARY_DISPLAY_SORT_ORDER
                                                                = "Dimension Primary Display Sort Order";
  /**
   * Its values are the Ascending and Descending constants below.
   */
  public final static String DIMENSION_SECONDARY_DISPLAY_SORT_ORDER
                                                                = "Dimension Secondary Display Sort Order";
  /**
   * Its values are Description, Short Description and Long Description, spelled with spaces and
   * not the underscores of the DIMENSION_ATTRIBUTE_* names further down.
   */
  public final static String DIMENSIONAL_ATTRIBUTE_DESCRIPTOR   = "Dimensional Attribute Descriptor";
  /**
   * Its values are Day, Month, Quarter and Year.
   */
  public final static String TIME_DIMENSION_LEVEL_TYPE          = "Time Dimension Level Type";
  /**
   * Its values are End Date, Time Span, Prior Period and Year Ago Period.
   */
  public final static String TIME_DIMENSION_ATTRIBUTE_TYPE      = "Time Dimension Attribute Type";

  // Attribute values
  public final static String DIMENSION_TYPE_TIME                = "Time";
  public final static String DIMENSION_PRIMARY_DISPLAY_SORT_ORDER_HIERARCHICAL
                                                                = "Hierarchical";
  public final static String DIMENSION_PRIMARY_DISPLAY_SORT_ORDER_LEVEL
                                                           = "Level";
  public final static String DIMENSION_SECONDARY_DISPLAY_SORT_ORDER_ASCENDING
                                                                = "Ascending";
  public final static String DIMENSION_SECONDARY_DISPLAY_SORT_ORDER_DESCENDING
                                                                = "Descending";

  public final static String DIMENSIONAL_ATTRIBUTE_DESCRIPTOR_DESCRIPTION
                                                                = "Description";
  public final static String DIMENSIONAL_ATTRIBUTE_DESCRIPTOR_SHORT_DESCRIPTION
                                                                = "Short Description";
  public final static String DIMENSIONAL_ATTRIBUTE_DESCRIPTOR_LONG_DESCRIPTION
                                                                = "Long Description";
  public final static String TIME_DIMENSION_LEVEL_TYPE_DAY      = "Day";
  public final static String TIME_DIMENSION_LEVEL_TYPE_MONTH    = "Month";
  public final static String TIME_DIMENSION_LEVEL_TYPE_QUARTER  = "Quarter";
  public final static String TIME_DIMENSION_LEVEL_TYPE_YEAR     = "Year";

  public final static String TIME_DIMENSION_ATTRIBUTE_TYPE_END_DATE
                                                                = "End Date";
  public final static String TIME_DIMENSION_ATTRIBUTE_TYPE_TIME_SPAN
                                                                = "Time Span";
  public final static String TIME_DIMENSION_ATTRIBUTE_TYPE_PRIOR_PERIOD
                                                                = "Prior Period";
  public final static String TIME_DIMENSION_ATTRIBUTE_TYPE_YEAR_AGO_PERIOD
                                                                = "Year Ago Period";
  /**
   * "Long_Description" never equals "Long Description", so a comparison only matches if it uses
   * the constant with the same spelling.
   */
  public final static String DIMENSION_ATTRIBUTE_LONG_DESCRIPTION = "Long_Description";
  public final static String DIMENSION_ATTRIBUTE_SHORT_DESCRIPTION = "Short_Description";
  /**
   * Same text as TIME_DIMENSION_LEVEL_TYPE_DAY, so equals() cannot tell them apart; Month, Quarter
   * and Year below pair up the same way.
   */
  public final static String TIME_DIMENSION_LEVEL_DAY = "Day";
  public final static String TIME_DIMENSION_LEVEL_MONTH = "Month";
  public final static String TIME_DIMENSION_LEVEL_QUARTER = "Quarter";
  public final static String TIME_DIMENSION_LEVEL_YEAR = "Year";
  /**
   * Uses underscores, unlike TIME_DIMENSION_ATTRIBUTE_TYPE_END_DATE; Prior Period and Year Ago
   * Period have no underscore form here.
   */
  public final static String TIME_DIMENSION_ATTRIBUTE_END_DATE = "End_Date";
  public final static String TIME_DIMENSION_ATTRIBUTE_TIME_SPAN = "Time_Span";
  /**
   * No other non-time dimension type string is defined; L_DIMENSION_TYPE_NORMAL is the matching
   * code 0.
   */
  public final static String NORMAL = "Normal";


  // General init
  public final static int GENERAL_INIT = 1;
  // Special init for OLAP options tab
  public final static int OLAP_INIT = 2;

  // Count of the descriptors of the different OLAP options
  public final static int DESCRIPTORS_COUNT  = 17;
  /**
   * The codes follow a different order from the strings: Long comes before Short at 3 and 4, and
   * the sort orders come last at 13 to 16.
   */
  public final static int L_DIMENSION_TYPE_NORMAL= 0;
  public final static int L_DIMENSION_TYPE_TIME = 1;
  public final static int L_DIMENSIONAL_ATTRIBUTE_DESCRIPTOR_DESCRIPTION = 2;
  public final static int L_DIMENSIONAL_ATTRIBUTE_DESCRIPTOR_LONG_DESCRIPTION = 3;
  public final static int L_DIMENSIONAL_ATTRIBUTE_DESCRIPTOR_SHORT_DESCRIPTION = 4;
  /**
   * Day to Year take consecutive codes 5 to 8, so code minus 5 gives the position in that order,
   * e.g. Quarter 7 - 5 = 2.
   */
  public final static int L_TIME_DIMENSION_LEVEL_TYPE_DAY = 5;
  public final static int L_TIME_DIMENSION_LEVEL_TYPE_MONTH = 6;
  public final static int L_TIME_DIMENSION_LEVEL_TYPE_QUARTER = 7;
  public final static int L_TIME_DIMENSION_LEVEL_TYPE_YEAR = 8;
  public final static int L_TIME_DIMENSION_ATTRIBUTE_TYPE_END_DATE = 9;
  public final static int L_TIME_DIMENSION_ATTRIBUTE_TYPE_TIME_SPAN = 10;
  public final static int L_TIME_DIMENSION_ATTRIBUTE_TYPE_PRIOR_PERIOD = 11;
  public final static int L_TIME_DIMENSION_ATTRIBUTE_TYPE_YEAR_AGO_PERIOD = 12;
  public final static int L_DIMENSION_PRIMARY_DISPLAY_SORT_ORDER_HIERARCHICAL
                                                                = 13;
  public final static int L_DIMENSION_PRIMARY_DISPLAY_SORT_ORDER_LEVEL = 14;
  public final static int L_DIMENSION_SECONDARY_DISPLAY_SORT_ORDER_ASCENDING
                                                                = 15;
  /**
   * Highest code; DESCRIPTORS_COUNT is this plus one, so adding a code means raising that count as
   * well.
   */
  public final static int L_DIMENSION_SECONDARY_DISPLAY_SORT_ORDER_DESCENDING
                                                                = 16;
}
