package oracle.sysman.emo.util.shrinkAdv;

import java.text.DateFormat;
import java.util.Comparator;

/**
 * Column definition for one column in ShrinkAdvUID
 */
public class ShrinkAdvUIDColumn
{
  // alignment
  public static final int ALIGN_LEFT = 200;

  // sorting status
  public static final int SORTING_NO = 0;
  public static final int SORTING_YES = 1;
  public static final int SORTING_ASC = 2;
  public static final int SORTING_DESC = 3;

  public static final String SELECT_MULTI = "multiSelect";

  // column types
  public static final int COL_TYPE_COMPOSITE = 103;

  // layout
  public static final int LAYOUT_HORIZONTAL = 500;

  // ----------------------------------------------------
  // Properties
  // ----------------------------------------------------

  // comparator used by sort()
  Comparator comparator;

  // Date format
  DateFormat dateFormat;

  // Column Name
  String name = null;

  // enum values
  String[] enumValues;

  // composite column item types
  int[] itemTypes;

  // Form value name
  String formValueName;

  // alignment
  int alignment;

  // number of items in the composite column
  int itemCount;

  // item spacing - used only in composite column
  int itemSpacing;

  //  max length
  int maximumLength;

  // sorting status - SORTING_YES, SORTING_NO or SORTING_ASC or SORTING_DESC
  int sortingStatus;

  // type
  int type = 0;

  // layout of composite column
  int layout;

  // is hidden ?
  boolean hidden;

  /**
   * New columns start sortable, left aligned, horizontal, maximum length 15 and item spacing 10;
   * itemCount -1 marks "not set" until a composite count is given.
   */
  ShrinkAdvUIDColumn()
  {
    sortingStatus = SORTING_YES;
    itemCount = -1;
    maximumLength = 15;
    enumValues = null;
    alignment = ALIGN_LEFT;
    itemSpacing = 10;
    comparator = null;
    dateFormat = null;
    hidden = false;
    layout = LAYOUT_HORIZONTAL;
    itemTypes = null;
    formValueName = null;
  }
}
