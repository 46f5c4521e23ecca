package oracle.sysman.emo.adm.instance.initparam;

import java.util.ArrayList;

/**
 * One initialization parameter row; fields are public and mutated directly by the data sources.
 */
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
   * Shallow copy: validParameterValues is shared with the clone. Returns null only if cloning were
   * unsupported, which Cloneable rules out.
   */
  public Object clone()
  {
    Object localObject = null;
    try
    {
      localObject = super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
    }
    return localObject;
  }

  /**
   * Copies the editable state only; name, type, category, isDynamic, isReadOnly and related fields
   * stay as they were. The value list is shared, not copied.
   */
  public void copyValue(OneInitParameterAttribute paramOneInitParameterAttribute)
  {
    this.sid = paramOneInitParameterAttribute.sid;
    this.value = paramOneInitParameterAttribute.value;
    this.updateComment = paramOneInitParameterAttribute.updateComment;
    this.displayValue = paramOneInitParameterAttribute.displayValue;
    this.isDefault = paramOneInitParameterAttribute.isDefault;
    this.editStatus = paramOneInitParameterAttribute.editStatus;
    this.isSpecified = paramOneInitParameterAttribute.isSpecified;
    this.historicalChanges = paramOneInitParameterAttribute.historicalChanges;
    this.isBasic = paramOneInitParameterAttribute.isBasic;
    this.helpID = paramOneInitParameterAttribute.helpID;
    this.hasValidParameterValues = paramOneInitParameterAttribute.hasValidParameterValues;
    this.validParameterValues = paramOneInitParameterAttribute.validParameterValues;
  }
}
