/*
 * Holds the attributes of one parameter as public fields that the data sources read and write
 * directly. The constants give the values used by isDynamic, editStatus and valueUniqueness. The
 * defaults of 0 for editStatus and valueUniqueness match STATUS_EXISTING and VALUE_NOLIMIT.
 */
package oracle.sysman.emo.adm.instance.initparam;

import java.util.ArrayList;

public class OneInitParameterAttribute
  implements Cloneable
{
  public static final int ISDYN_ERROR = -1;
  public static final int ISDYN_NOTDYNAMIC = 0;
  public static final int ISDYN_IMMEDIATE = 1;
  public static final int ISDYN_DEFERRED = 2;

  public static final short STATUS_EXISTING = 0;
  public static final short STATUS_NEW = 1;

  public static final short VALUE_NOLIMIT = 0;
  public static final short VALUE_UNIQUE = 1;
  public static final short VALUE_IDENTICAL = 2;

  public String name;
  public String sid;
  public String type;
  public String value;
  public String updateComment = null;
  public String displayValue;
  public boolean isDefault;
  public int isDynamic;
  public String category;
  public boolean isQuoted = false;
  public int historicalChanges = 0;
  public String helpID;

  public boolean isMultiValue = false;
  public boolean isReadOnly = false;
  public boolean isBasic = false;
  public boolean isSpecified = true;

  public String description;
  public boolean hasValidParameterValues = false;
  public ArrayList validParameterValues = null;
  public short valueUniqueness = 0;

  public short editStatus = 0;

  /**
   * Makes a shallow copy: validParameterValues and the strings are shared with the original.
   * Returns null only if cloning is refused.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }

  /**
   * Copies only the value-related state. name, type, category, isDynamic, isReadOnly, description
   * and the remaining descriptive fields keep their own values. validParameterValues ends up
   * pointing to the same list object as in source.
   */
  public void copyValue(OneInitParameterAttribute source)
  {
    this.sid = source.sid;
    this.value = source.value;
    this.updateComment = source.updateComment;
    this.displayValue = source.displayValue;
    this.isDefault = source.isDefault;
    this.editStatus = source.editStatus;
    this.isSpecified = source.isSpecified;
    this.historicalChanges = source.historicalChanges;
    this.isBasic = source.isBasic;
    this.helpID = source.helpID;
    this.hasValidParameterValues = source.hasValidParameterValues;
    this.validParameterValues = source.validParameterValues;
  }
}
