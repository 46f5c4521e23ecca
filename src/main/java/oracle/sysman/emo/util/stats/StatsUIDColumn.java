/*
 * Holds one column's type, display settings and optional comparator, which StatsUID reads when
 * building rows, sorting and formatting.
 */
package oracle.sysman.emo.util.stats;

import java.text.DateFormat;
import java.util.Comparator;

public class StatsUIDColumn
{
  String name;
  int type;
  int itemCount;
  String[] enumValues;
  int alignment;
  int sortingStatus;
  int itemSpacing;
  Comparator comparator;
  DateFormat dateFormat;
  boolean hidden;
  int layout;
  int[] itemTypes;
  int maximumLength;
  String formValueName;

  StatsUIDColumn()
  {
    this.name = null;
    this.type = 0;
    // Status 1 matches what sort assigns to unsorted columns; createRow reads itemCount for type
    // 103 columns.
    this.sortingStatus = 1;
    this.itemCount = -1;
    this.maximumLength = 15;
    this. enumValues = null;
    this.alignment = 200;
    this.itemSpacing = 10;
    this.comparator = null;
    this.dateFormat = null;
    this.hidden = false;
    this.layout = 500;
    this.itemTypes = null;
    this.formValueName = null;
  }

}
