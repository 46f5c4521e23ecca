/*
 * Holds the editable description of a database dimension (its levels, hierarchies and attributes,
 * kept in three Vectors) together with static helpers that build default parts, grow or shrink the
 * fixed-size arrays inside those parts, and deep-copy them. Every append, insert or remove helper
 * builds a new array rather than changing the one passed in, so the caller must store the returned
 * array back into the owning field. The instance clone method calls the level, hierarchy and
 * dimension-attribute cloners, so the copy's parts can be edited without touching the original's.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.util.Vector;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

import org.apache.log4j.Category;

public class DimensionAttributes extends SchemaAttributes {

  private static final Category s_log = 
    Category.getInstance("oracly.sysman.emo.adm.olap.dimension.DimensionAttriubtes");

  public boolean m_olapServerInstalled = true;
  /**
   * Static, so a single array is shared by every instance rather than carried per object; the
   * instance clone method does not touch it.
   */
  public static int[] m_descriptorIds = null;
  public boolean m_valid = false;
  public String  m_pluralName = "";
  public String  m_displayName = "";
  public String  m_description = "";
  public String  m_short_description = "";
  public String  m_defaultDisplayHierarchy = "";
  /**
   * Starts at -1, the same value the create helpers give the id and type of a freshly built part.
   */
  public int     m_type = -1;
  public int     m_primaryDisplaySortOrder = -1;
  public int     m_secondaryDisplaySortOrder = -1;
  public boolean m_longDescExists = false;
  public boolean m_shortDescExists = false;
  public boolean m_endDateExists = false;
  public boolean m_timeSpanExists = false;
  public boolean m_descExists = false;
  /**
   * Holds DimLevel elements; clone casts each entry to DimLevel through cloneLevelVector, so
   * storing any other type here breaks cloning and toString.
   */
  public Vector            m_levels;
  /**
   * Holds DimHierarchy elements, cast as such by cloneHierarchyVector and toString.
   */
  public Vector            m_hierarchies;
  /**
   * Holds DimAttribute elements, cast as such by cloneDimAttributeVector.
   */
  public Vector            m_attributes;
  public String m_createdDate = "";
  public String m_modifiedDate = "";

  // constructor
  public DimensionAttributes () {
    // Allocates the three Vectors up front so toString and clone can iterate them on a brand-new
    // object without a null check.
    _setDefault(
      );
  }

  // static helper methods to create/append/remove/clone instances of certain structures
  // such as dimLevels, hierarchies, columns, etc.
  // create and return an instance of DimLevel with default values
  public static DimLevel createDimLevel(
    ) {
    // Array fields start as empty arrays rather than null, because the append helpers and
    // cloneLevel read .length on them directly.
    DimLevel dimLevel = new DimLevel();
    dimLevel.id = -1;
    dimLevel.levelName = "";
    dimLevel.levelColumns = new DimColumn[0];
    dimLevel.attrColumns = new LevelAttribute[0];
    dimLevel.displayName = "";
    dimLevel.description = "";
    dimLevel.type = -1;
    return dimLevel;
  }

  // create and return an instance of DimAttribute with default values
  public static DimAttribute createDimAttribute(
    ) {
    // Same pattern as createDimLevel: id and type start at -1, strings empty, and
    // levelAttributeNames an empty array that appendLevelAttributeName can grow.
    DimAttribute dimAttribute = new DimAttribute();
    dimAttribute.id = -1;
    dimAttribute.attributeName = "";
    dimAttribute.displayName = "";
    dimAttribute.description = "";
    dimAttribute.levelAttributeNames = new LevelAttributeName[0];
    dimAttribute.type = -1;
    return dimAttribute;
  }

  // create and return an instance of LevelAttributeName with default values
  public static LevelAttributeName createLevelAttributeName(
    ) {
    LevelAttributeName levelAttributeName = new LevelAttributeName();
    levelAttributeName.levelName = "";
    levelAttributeName.levelAttributeName = "";
    return levelAttributeName;
  }

  // create and return an instance of DimColumn with default values
  public static DimColumn createDimColumn(
    ) {
    DimColumn dimColumn = new DimColumn();
    dimColumn.tableName = "";
    dimColumn.columnName = "";
    return dimColumn;
  }

  // create and return an instance of LevelAttribute with default values
  public static LevelAttribute createLevelAttribute(
    ) {
    LevelAttribute levelAttribute = new LevelAttribute();
    levelAttribute.attributeName = "";
    // Gives each new attribute its own empty column object, since removeAttribute and
    // cloneAttribute read attrColumn.tableName and attrColumn.columnName directly.
    levelAttribute.attrColumn = createDimColumn();
    levelAttribute.displayName = "";
    levelAttribute.description = "";
    return levelAttribute;
  }

  // create and return an instance of DimHierarchy with default values
  public static DimHierarchy createDimHierarchy(
    ) {
    DimHierarchy dimHierarchy = new DimHierarchy();
    dimHierarchy.id = -1;
    dimHierarchy.hierarchyName = "";
    dimHierarchy.levelRollup = new String[0];
    dimHierarchy.joinKeys = new DimJoinKey[0];
    dimHierarchy.displayName = "";
    dimHierarchy.description = "";
    return dimHierarchy;
  }

  // create and return an instance of DimJoinKey with default values
  public static DimJoinKey createDimJoinKey(
    ) {
    DimJoinKey dimJoinKey = new DimJoinKey();
    dimJoinKey.parentLevelName = "";
    dimJoinKey.childKeyColumns = new DimColumn[0];
    return dimJoinKey;
  }

  // append a level attribute into an array of level attributes
  public static LevelAttribute[] appendAttribute (
    LevelAttribute[] levelAttribute,
    LevelAttribute newLevelAttribute
    ) {
    // Copies the existing entries and puts the new one in the extra last slot; for example, a
    // 2-element input yields a 3-element array with the new attribute at index 2.
    int count = levelAttribute.length;
    LevelAttribute[] output = new LevelAttribute[count + 1];
    System.arraycopy(
      levelAttribute,
      0,
      output,
      0,
      count);
    output[count] = newLevelAttribute;
    return output;
  }

  // append a level attribute name into an array of level attributes name
  public static LevelAttributeName[] appendLevelAttributeName (
    LevelAttributeName[] levelAttributeNames,
    LevelAttributeName newLevelAttributeName
    ) {
    // A null array is treated as empty, so the first append on an unset field yields a one-element
    // array.
    if (levelAttributeNames == null)
    {
      levelAttributeNames = new LevelAttributeName[0];
    }
    int count = levelAttributeNames.length;
    LevelAttributeName[] output = new LevelAttributeName[count + 1];
    System.arraycopy(
      levelAttributeNames,
      0,
      output,
      0,
      count);
    output[count] = newLevelAttributeName;
    return output;
  }

  // append an attribute into an array of attributes
  public static DimAttribute[] appendDimAttribute(
    DimAttribute[] dimAttributes,
    DimAttribute newDimAttribute
    ) {
    // Same copy-and-extend pattern as appendAttribute, applied to dimension attributes.
    int count = dimAttributes.length;
    DimAttribute[] output = new DimAttribute[count + 1];
    System.arraycopy(
      dimAttributes,
      0,
      output,
      0,
      count);
    output[count] = newDimAttribute;
    return output;
  }

  // remove a join key from array of join keys
  public static DimJoinKey[] removeJoinKey (
    DimJoinKey[] stuff,
    DimJoinKey element
    )
  {
    // The output is sized one smaller on the assumption that a match exists; if none is found,
    // this array is discarded and the method returns null.
    DimJoinKey[] output = new DimJoinKey[stuff.length - 1];
    int index = -1;
    for (int i = 0; i < stuff.length; i++)
    {
      DimJoinKey obj = stuff[i];
      // Matches on parentLevelName only, and the break means only the first join key with that
      // parent is removed.
      if (element.parentLevelName.equals(obj.parentLevelName))
      {
        index = i;
        break;
      }
    }
    if (index == -1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug( "can't find the join key to be removed");
      }
      // Null signals "not found", so callers must check for it before storing the result back, or
      // the field would be lost.
      return null;
    }
    int j = 0;
    // Copies every entry except the matched one in order; for example, [A,B,C] with B matched
    // gives index 1 and output [A,C].
    for (int i = 0; i < stuff.length; i++)
    {
      if (i == index) continue;
      output[j++] = stuff[i];
    }
    return output;
  }

  // remove a level from an array of levels (of a hierarchy)
  public static String[] removeLevelRollup (
    String[] stuff,
    String levelName
    )
  {
    String[] output = new String[stuff.length - 1];
    int index = -1;
    for (int i = 0; i < stuff.length; i++)
    {
      String obj = stuff[i];
      // Compares by string value; the first equal level name is the one dropped from the rollup.
      if (levelName.equals(obj))
      {
        index = i;
        break;
      }
    }
    if (index == -1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug( "can't find the level name to be removed");
      }
      // As with join keys, a missing level name yields null rather than the unchanged array.
      return null;
    }
    int j = 0;
    for (int i = 0; i < stuff.length; i++)
    {
      if (i == index) continue;
      output[j++] = stuff[i];
    }
    return output;
  }

  // remove an attribute from the given list of attributes
  public static LevelAttribute[] removeAttribute (
    LevelAttribute[] stuff,
    LevelAttribute element
    )
  {
    LevelAttribute[] output = new LevelAttribute[stuff.length - 1];
    int index = -1;
    for (int i = 0; i < stuff.length; i++)
    {
      LevelAttribute obj = stuff[i];
      // Attributes are identified by their backing table and column, not by attributeName, so two
      // attributes on the same column are indistinguishable here.
      if (element.attrColumn.tableName.equals(obj.attrColumn.tableName) &&
        element.attrColumn.columnName.equals(obj.attrColumn.columnName))
      {
        index = i;
        break;
      }
    }
    if (index == -1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug( "can't find the attribute to be removed");
      }
      return null;
    }
    int j = 0;
    for (int i = 0; i < stuff.length; i++)
    {
      if (i == index) continue;
      output[j++] = stuff[i];
    }
    return output;
  }

  // remove a level attribute name from the given list of level attribute names
  public static LevelAttributeName[] removeLevelAttributeName (
    LevelAttributeName[] stuff,
    LevelAttributeName element
  )
  {
    // An empty input is returned as is, before the one-smaller output array is allocated.
    if (stuff.length == 0)
    {
      return stuff;
    }
    LevelAttributeName[] output = new LevelAttributeName[stuff.length - 1];
    int index = -1;
    for (int i = 0; i < stuff.length; i++)
    {
      LevelAttributeName obj = stuff[i];
      // A name entry matches only when both its level name and its level attribute name are equal.
      if (element.levelName.equals(obj.levelName) &&
        element.levelAttributeName.equals(obj.levelAttributeName))
      {
        index = i;
        break;
      }
    }
    if (index == -1)
    {
      // Unlike the other remove helpers, a missing entry returns the input array unchanged rather
      // than null, so callers can always store the result back.
      return stuff;
    }
    int j = 0;
    for (int i = 0; i < stuff.length; i++)
    {
      if (i == index) continue;
      output[j++] = stuff[i];
    }
    return output;
  }

  // append a column to an array of columns
  public static DimColumn[] appendColumn (
    DimColumn[] stuff,
    DimColumn element)
  {
    // Same copy-and-extend pattern as the other append helpers.
    int count = stuff.length;
    DimColumn[] output = new DimColumn[count + 1];
    System.arraycopy(stuff, 0, output, 0, count);
    output[count] = element;
    return output;
  }

  // remove a column from given array of columns
  public static DimColumn[] removeColumn (
    DimColumn[] stuff,
    DimColumn element
  )
  {
    DimColumn[] output = new DimColumn[stuff.length - 1];
    int index = -1;
    for (int i = 0; i < stuff.length; i++)
    {
      DimColumn obj = stuff[i];
      // Columns are identified by table name plus column name; the first such pair found is
      // removed.
      if (element.tableName.equals(obj.tableName) &&
        element.columnName.equals(obj.columnName))
      {
        index = i;
        break;
      }
    }
    if (index == -1)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug( "can't find the column to be removed");
      }
      // Returns null when the column is absent, so callers must check before replacing a level's
      // column array.
      return null;
    }
    int j = 0;
    for (int i = 0; i < stuff.length; i++)
    {
      if (i == index) continue;
      output[j++] = stuff[i];
    }
    return output;
  }

  // append a level to an array of levels
  public static String[] appendLevelRollup (
    String[] stuff,
    String element)
  {
    // Adds the level to the end of the rollup order.
    int count = stuff.length;
    String[] output = new String[count + 1];
    System.arraycopy(stuff,0,output,0,count);
    output[count] = element;
    return output;
  }

  // insert a level into an array of levels (at specific position)
  public static String[] insertLevelRollup (
    String[] stuff,
    String element,
    int pos)
  {
    int count = stuff.length;
    String[] output = new String[count + 1];
    // pos may range from 0 to stuff.length; for example, [A,B,C] with X at pos 1 copies A, places
    // X at index 1, then shifts B and C to indexes 2 and 3, giving [A,X,B,C]; pos equal to the
    // length behaves like an append.
    System.arraycopy(stuff,0,output,0,pos);
    output[pos] = element;
    System.arraycopy(stuff,pos,output,pos+1,count-pos);
    return output;
  }

  // append a join key to an array of join keys
  public static DimJoinKey[] appendJoinKey (
    DimJoinKey[] stuff,
    DimJoinKey element)
  {
    int count = stuff.length;
    DimJoinKey[] output = new DimJoinKey[count + 1];
    System.arraycopy(stuff,0,output,0,count);
    output[count] = element;
    return output;
  }

  // cloners...

  // clone a given vector of levels
  public static Vector cloneLevelVector(
    Vector original
    ) {
    // Builds a new Vector holding a deep copy of each level, so edits to the copy's levels never
    // reach the original Vector's objects.
    Vector clone = new Vector();
    for (int i = 0; i < original.size(); i++)
    {
      clone.addElement(
        cloneLevel((DimLevel)original.elementAt(i)));
    }
    return clone;
  }
  // clone a given level
  public static DimLevel cloneLevel(
    DimLevel original
    ) {
    // Strings are shared as they are immutable, but both column arrays are rebuilt element by
    // element so the copy holds its own column and attribute objects.
    DimLevel clone = new DimLevel();
    clone.id = original.id;
    clone.levelName = original.levelName;
    clone.levelColumns = new DimColumn[original.levelColumns.length];
    for (int i = 0; i < original.levelColumns.length; i++)
    {
      clone.levelColumns[i] = cloneColumn(original.levelColumns[i]);
    }
    clone.attrColumns = new LevelAttribute[original.attrColumns.length];
    for (int i = 0; i < original.attrColumns.length; i++)
    {
      clone.attrColumns[i] = cloneAttribute(original.attrColumns[i]);
    }
    clone.displayName = original.displayName;
    clone.description = original.description;
    clone.type = original.type;
    return clone;
  }
  // clone a column
  public static DimColumn cloneColumn(
    DimColumn original
    ) {
    // A column holds only two strings, so copying the references is enough to make an independent
    // object.
    DimColumn clone = new DimColumn();
    clone.tableName = original.tableName;
    clone.columnName = original.columnName;
    return clone;
  }
  // clone an attribute
  public static LevelAttribute cloneAttribute(
    LevelAttribute original
    ) {
    // Copies the attribute's column through cloneColumn so that editing the copy's table or column
    // leaves the original untouched.
    LevelAttribute clone = new LevelAttribute();
    clone.attributeName = original.attributeName;
    clone.attrColumn = cloneColumn(original.attrColumn);
    clone.displayName = original.displayName;
    clone.description = original.description;
    return clone;
  }
  // clone a vector of attributes
  public static Vector cloneAttributeVector(
    Vector original
    ) {
    Vector clone = new Vector();
    for (int i = 0; i < original.size(); i++)
    {
      clone.addElement(
        cloneAttribute((LevelAttribute)original.elementAt(i)));
    }
    return clone;
  }
  // clone a dimension attribute
  public static DimAttribute cloneDimAttribute(
    DimAttribute original
    ) {
    DimAttribute clone = new DimAttribute();
    clone.id = original.id;
    clone.attributeName = original.attributeName;
    clone.displayName = original.displayName;
    clone.description = original.description;
    clone.type = original.type;
    // Each level attribute name entry is rebuilt as a fresh object rather than sharing the
    // original's entries.
    int levelAttributeNames = original.levelAttributeNames.length;
    clone.levelAttributeNames = new LevelAttributeName[levelAttributeNames];
    for (int i = 0; i < levelAttributeNames; i++) {
      clone.levelAttributeNames[i] = createLevelAttributeName();
      clone.levelAttributeNames[i].levelName = original.levelAttributeNames[i].levelName;
      clone.levelAttributeNames[i].levelAttributeName = original.levelAttributeNames[i].levelAttributeName;
    }
    return clone;
  }
  // clone a vector of dimension attributes
  public static Vector cloneDimAttributeVector(
    Vector original
    ) {
    Vector clone = new Vector();
    for (int i = 0; i < original.size(); i++)
    {
      clone.addElement(
        cloneDimAttribute((DimAttribute)original.elementAt(i)));
    }
    return clone;
  }
  // clone a vector of hierarchies
  public static Vector cloneHierarchyVector(
    Vector original
    ) {
    Vector clone = new Vector();
    for (int i = 0; i < original.size(); i++)
    {
      clone.addElement(
        cloneHierarchy((DimHierarchy)original.elementAt(i)));
    }
    return clone;
  }
  // clone a hierarchy
  public static DimHierarchy cloneHierarchy(
    DimHierarchy original
  ) {
    try {
      DimHierarchy clone = new DimHierarchy();
      clone.id = original.id;
      clone.hierarchyName = original.hierarchyName;
      // Cloning the String array gives the copy its own rollup order, so the insert and remove
      // helpers' results stored into the copy do not affect the original.
      clone.levelRollup = original.levelRollup.clone();
      // Join keys are copied one by one through cloneJoinKey, which in turn copies each child key
      // column.
      clone.joinKeys = new DimJoinKey[original.joinKeys.length];
      for (int i = 0; i < original.joinKeys.length; i++)
      {
        clone.joinKeys[i] = cloneJoinKey(original.joinKeys[i]);
      }
      clone.displayName = original.displayName;
      clone.description = original.description;
      return clone;
    }
    catch (Throwable e) {
      throw e;
    }
  }
  // clone a join key
  public static DimJoinKey cloneJoinKey(
    DimJoinKey original
    ) {
    DimJoinKey clone = new DimJoinKey();
    clone.parentLevelName = original.parentLevelName;
    clone.childKeyColumns = new DimColumn[original.childKeyColumns.length];
    for (int i = 0; i < original.childKeyColumns.length; i++)
    {
      clone.childKeyColumns[i] = cloneColumn(original.childKeyColumns[i]);
    }
    return clone;
  }

  // clone descriptor array into a 17-entry array, skipping the first entry
  // of the original
  public static int[] cloneDescriptorArray(int[] original) {
    // Copies original entries 1 through 17 into clone entries 0 through 16, dropping the first;
    // the original must therefore hold at least 18 entries. A null input gives a null result.
    int[] clone = new int[17];
    if (original != null) {
      System.arraycopy(original, 1, clone, 0, 17);
    }
    else {
      clone = null;
    }
    return clone;
  }

  ////////////////////////////////////////////////////////////////////////////

  // This method allocates space for the data members of this class
  private void _setDefault() {

    // Called only by the constructor, so the three Vectors start empty, never null.
    m_levels = new Vector();
    m_hierarchies = new Vector();
    m_attributes = new Vector();
  }

  ////////////////////////////////////////////////////////////////////////////

  public Object clone(
    ) {
    // super.clone gives a copy whose Vector fields would still point at this object's Vectors; the
    // three assignments below replace them with deep copies, while plain values and strings are
    // copied directly.
    DimensionAttributes classCopy = (DimensionAttributes)super.clone();
    classCopy.m_olapServerInstalled = m_olapServerInstalled;
    classCopy.m_valid = m_valid;
    classCopy.m_pluralName = m_pluralName;
    classCopy.m_displayName = m_displayName;
    classCopy.m_description = m_description;
    classCopy.m_type = m_type;
    classCopy.m_createdDate = m_createdDate;
    classCopy.m_modifiedDate = m_modifiedDate;
    classCopy.m_primaryDisplaySortOrder = m_primaryDisplaySortOrder;
    classCopy.m_secondaryDisplaySortOrder = m_secondaryDisplaySortOrder;
    classCopy.m_defaultDisplayHierarchy = m_defaultDisplayHierarchy;
    classCopy.m_levels = cloneLevelVector(m_levels);
    classCopy.m_hierarchies = cloneHierarchyVector(m_hierarchies);
    classCopy.m_attributes = cloneDimAttributeVector(m_attributes);
    classCopy.m_longDescExists = m_longDescExists;
    classCopy.m_shortDescExists = m_shortDescExists;
    classCopy.m_descExists = m_descExists;
    classCopy.m_endDateExists = m_endDateExists;
    classCopy.m_timeSpanExists = m_timeSpanExists;
    return classCopy;
  }

  public String toString(
    )
  {
    // Lists each level with its key columns as table.column, numbered from 0, followed by each
    // hierarchy name and its rollup levels in order, separated by spaces.
    String result = "";
    for (int i = 0; i < m_levels.size(); i ++)
    {
      DimLevel level = (DimLevel) m_levels.elementAt(i);
      result += "level name = " + level.levelName + "\n";
      for (int k = 0; k < level.levelColumns.length; k++)
      {
        DimColumn colm = level.levelColumns[k];
        result += "column " + k + " = " + colm.tableName + "." + colm.columnName + "\n";
      }
    }
    for (int i = 0; i < m_hierarchies.size(); i++)
    {
      DimHierarchy hier = (DimHierarchy) m_hierarchies.elementAt(i);
      result += "hier name = " + hier.hierarchyName + "\n";
      result += "levels:";
      for (int j = 0; j < hier.levelRollup.length; j++)
      {
        result += " " + hier.levelRollup[j];
      }
    }
    return result;
  }
}
