package oracle.sysman.emo.adm.olap.dimension;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.olap.DimensionMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * Defines OLAP data sources.
 */
public class DimOLAPOptionsDataSource extends AbstractTwoDDataSource
{

  // Default DM types
  private static final int[] s_columnTypes = { 0, 0, 0, 0 };
  /**
   * Despite the s_ prefix this is an instance field, and getColumnNames builds a new array into it
   * on every call.
   */
  private String[] s_columnNames;
  private DimOLAPOptionsUIDataSource m_olapOptsUIDS = null;

  // Private attributes
  private Vector m_levels = null;
  private Vector m_hierarchies = null;
  private Vector m_attributes = null;
  private int    m_numLevels  = 0;
  private int    m_numHiers   = 0;
  private int    m_numAttrs   = 0;
  private Vector m_allComponents = null;
  private Vector m_allComponentTypes = null;
  private int m_selectedIndex;
  private boolean m_updateable = false;

  // Indexes for column numbers
  private static final int DIM_COMP        = 0;
  private static final int COMP_TYPE       = 1;
  private static final int DISP_NAME       = 2;
  private static final int DESCRIPTION    = 3;

  private static final String LEVEL    = "level";
  private static final String HIER     = "hier";
  private static final String ATTR     = "attr";
  /**
   * Bound to the default locale when the object is built; setResourceBundle can replace it later.
   */
  private ResourceBundle m_rbDim = ResourceBundle.getBundle(DimensionMsg.class.getName(), getLocale());

  /**
   * Creates a DimOLAPOptionsDataSource
   */
  public DimOLAPOptionsDataSource (DimensionAttributes attributes)
  {

     // Store levels, hierarchies, and attributes vectors
     buildOlapOptions(attributes);
  }

  /**
   * Builds the OLAP options for levels, hierarchies and attributes
   */
  public void buildOlapOptions (DimensionAttributes attributes)
  {
     // Builds the row list from scratch, so calling it again drops rows from an earlier call and
     // takes in the new attributes.
     DimLevel level;
     DimHierarchy hierarchy;
     DimAttribute attribute;
     int index = 0;

     // Store levels, hierarchies, and attributes vectors
     m_levels            = attributes.m_levels;
     m_hierarchies       = attributes.m_hierarchies;
     m_attributes        = attributes.m_attributes;

     // A null vector in the attributes object causes a NullPointerException here.
     m_numLevels = m_levels.size();
     m_numHiers  = m_hierarchies.size();
     m_numAttrs  = m_attributes.size();

     // Vectors of all entites that will be shown in the OLAP tab
     // Levels, hierarchies and attributes that are not private
     m_allComponents = new Vector (m_numLevels+ m_numHiers + m_numAttrs);
     // m_allComponents and m_allComponentTypes are filled in step, so the same index gives a
     // component and its type tag.
     m_allComponentTypes = new Vector (m_numLevels+ m_numHiers + m_numAttrs);

     // Display only non-private levels, hierarchies and attributes
     for (int iLevel = 0; iLevel < m_numLevels; iLevel++)
     {
       // Show only non-private levels
       level = (DimLevel)m_levels.get(iLevel);
       // A null or empty name counts as private, and the level gets no row; rows keep their order
       // as levels, then hierarchies, then attributes.
       if (level.levelName != null && !level.levelName.equals(""))
       {
         // index counts only the rows added, so inserting at index is the same as appending.
         m_allComponents.add(index,level);
         m_allComponentTypes.add(index,LEVEL);
         index++;
       }
     }

     // Show only non-private hierarchies
     for (int iHier = 0; iHier < m_numHiers; iHier++)
     {
       hierarchy = (DimHierarchy)m_hierarchies.get(iHier);
       // A hierarchy with a null or empty name gets no row, as with levels.
       if (hierarchy.hierarchyName != null && !hierarchy.hierarchyName.equals(""))
       {
         m_allComponents.add(index,hierarchy);
         m_allComponentTypes.add(index,HIER);
         index++;
       }
     }

     // Show only non-private attributes
     for (int iAttr = 0; iAttr < m_numAttrs; iAttr++)
     {
       attribute = (DimAttribute)m_attributes.get(iAttr);
       // An attribute with a null or empty name gets no row, as with levels.
       if (attribute.attributeName != null && !attribute.attributeName.equals(""))
       {
         m_allComponents.add(index,attribute);
         m_allComponentTypes.add(index,ATTR);
         index++;
       }
     }
  }

  /**
   * Returns the vector taken from the attributes object, private attributes included, not only the
   * shown rows.
   */
  public Vector getDimAttrs ()
  {
    return m_attributes;
  }

  public DimOLAPOptionsUIDataSource getDimOLAPOptionsUI()
  {
    // Made on first call and reused afterwards, so every caller gets the same UI data source for
    // this table.
    if(m_olapOptsUIDS==null)
    {
      m_olapOptsUIDS = new DimOLAPOptionsUIDataSource(this);
    }
    return m_olapOptsUIDS;
  }

  /**
   * Recommend maximum length for values in a column.
   *
   * @param  column
   * @return maximum number of characters
   */
  public int getMaximumLength(int column)
  {
    // Only the two editable columns get real limits: 60 characters for descriptions, 30 for
    // display names.
    if(column==DESCRIPTION)
      return 60;
    else
    if (column==DISP_NAME)
      return 30;
    else
      return 10;
  }

  /**
   * Method to set the selectedIndex property
   */
  public void setSelectedIndex(int index)
  {
    m_selectedIndex = index;
  }

  /**
   * Method to get the selectedIndex property
   */
  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  /**
   * Method to get the updateable property
   */
  public boolean getUpdateable()
  {
    return m_updateable;
  }

  /**
   * Method to set the updateable property
   */
  public void setUpdateable(boolean updateable)
  {
    m_updateable = updateable;
  }

  // ------------------- AbstractTwoDDataSource implementation ------------

  /**
   * Gets the number of columns in the model's table
   *
   * @return an integer column count
   */
  public int getColumnCount()
  {
      return getColumnNames().length ;
  }

  /**
   * Gets the column type for given column index
   *
   * @param column index
   * @return column type
   */
  public int getColumnType(int column)
  {
    return s_columnTypes[column];
  }

  /**
   * Gets the labels of all columns
   *
   * @return column labels
   */

  public String[] getColumnNames()
  {
    // Labels are read from the bundle on every call, so a bundle set later shows up in the next
    // header.
    s_columnNames = new String[4];
    s_columnNames[DIM_COMP]  = getMsgString("COMP");
    s_columnNames[COMP_TYPE] = getMsgString("TYPE");
    s_columnNames[DISP_NAME] = getMsgString("DISP_NAME");
    s_columnNames[DESCRIPTION]= getMsgString("DESCR");
    return s_columnNames ;
  }

  /**
   * Gets number of rows in the table
   * @return an integer row count
   */
  public int getRowCount()
  {
    if(m_allComponents != null)
        return m_allComponents.size();
    else
        return 0;
  }

  /**
   * Returns the value for a table cell
   * @param row
   * @param column
   * @return cell value
   */
  public Object getDataAt(int row, int column)
  {
    // If level
    Object value;
    // The type tag picks the cast; a tag that matches none of the three gives null.
    if (((String)m_allComponentTypes.elementAt(row)).equals(LEVEL))
    {
      value = null;
      DimLevel level = (DimLevel)m_allComponents.elementAt(row);
      // Row and column ranges are not checked; a row past the end throws from elementAt.
      if(level == null)
        return null;

      // An unknown column index gives null, not an exception.
      switch(column)
      {
        case DIM_COMP:
          value = level.levelName;
          break;

        case COMP_TYPE:
          // The type column is a translated label, not the internal tag string.
          value = getMsgString("LEVEL");
          break;

        case DISP_NAME:
          value = level.displayName;
          break;

        case DESCRIPTION:
          value = level.description;
          break;

        default:
          value = null;
      }
      return value;
    }
    else
      // If hierarchy
    if (((String)m_allComponentTypes.elementAt(row)).equals(HIER))
    {
      value = null;
      DimHierarchy hierarchy = (DimHierarchy)m_allComponents.elementAt(row);
      if(hierarchy == null)
        return null;

      switch(column)
      {
        case DIM_COMP:
          value = hierarchy.hierarchyName;
          break;

        case COMP_TYPE:
          value = getMsgString("HIERARCHY");
          break;

        case DISP_NAME:
          value = hierarchy.displayName;
          break;

        case DESCRIPTION:
          value = hierarchy.description;
          break;

        default:
          value = null;
      }
      return value;
    }
    else
      // If attribute
    if (((String)m_allComponentTypes.elementAt(row)).equals(ATTR))
    {
      value = null;
      DimAttribute attr = (DimAttribute)m_allComponents.elementAt(row);
      if(attr == null)
        return null;

      switch(column)
      {
        case DIM_COMP:
          value = attr.attributeName;
          break;

        case COMP_TYPE:
          value = getMsgString("ATTRIBUTE");
          break;

        case DISP_NAME:
          value = attr.displayName;
          break;

        case DESCRIPTION:
          value = attr.description;
          break;

        default:
          value = null;
      }
      return value;
    }
    return null;
  }

  /**
   * Tells if editing is allowed for a table cell
   * @param row
   * @param column
   * @return is cell value readonly
   */
  public boolean isReadOnly(int row, int column)
  {
    // The name and type columns never accept edits, whatever m_updateable says.
    if(column == DIM_COMP || column == COMP_TYPE)
      return true;

    if(m_updateable)
      return false;
    return true;
  }

    /**
     * Sets the value for a table cell
     * @param row
     * @param column
     * @param value
     */
    public void setDataAt(int row, int column, Object value)
    {
      /* Get all data elements in the corresponding vectors of all components
         and update them */
      if (((String)m_allComponentTypes.elementAt(row)).equals(LEVEL))
      {
         // Writes straight into the shared level object, so the change appears in
         // attributes.m_levels too.
         DimLevel level;
         level = (DimLevel)m_allComponents.elementAt(row);
         // COMP_TYPE and unknown columns are ignored; value must be a String or null, or the cast
         // fails.
         switch(column)
         {
           // Although isReadOnly blocks this column, a direct call still renames the component.
           case DIM_COMP:
             level.levelName = ((String)value);
             break;

           case DISP_NAME:
             level.displayName = ((String)value);
             break;

           case DESCRIPTION:
             level.description = ((String)value);
             break;
         }
      }
      else
      if (((String)m_allComponentTypes.elementAt(row)).equals(HIER))
      {
         DimHierarchy hier;
         // As with levels, this edits the shared hierarchy object in place.
         hier = (DimHierarchy)m_allComponents.elementAt(row);
         switch(column)
         {
           case DIM_COMP:
             hier.hierarchyName = ((String)value);
             break;

           case DISP_NAME:
             hier.displayName = ((String)value);
             break;

           case DESCRIPTION:
             hier.description = ((String)value);
             break;
         }
      }
      else
      if (((String)m_allComponentTypes.elementAt(row)).equals(ATTR))
      {
         DimAttribute attr;
         // As with levels, this edits the shared attribute object in place.
         attr = (DimAttribute)m_allComponents.elementAt(row);
         switch(column)
         {
           case DIM_COMP:
             attr.attributeName = ((String)value);
             break;

           case DISP_NAME:
             attr.displayName = ((String)value);
             break;

           case DESCRIPTION:
             attr.description = ((String)value);
             break;
         }
      }
    }

    /**
     * All four columns are always visible.
     */
    public boolean isColumnHidden(int column)
    {
      return false;
    }

  /**
   * Set the ResourceBundle that contains the messages
   */
  public void setResourceBundle(ResourceBundle rb)
  {
    // A null argument is ignored, so the bundle already set stays in use.
    if(rb != null)
      m_rbDim = rb;
  }

  /**
   * Get a message string from the ResourceBundle
   */
  public String getMsgString(String key)
  {
    // A key missing from the bundle throws MissingResourceException.
    return m_rbDim.getString(key);
  }

}
