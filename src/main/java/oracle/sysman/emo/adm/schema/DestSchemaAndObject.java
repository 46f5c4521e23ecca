package oracle.sysman.emo.adm.schema;

/**
 * A schema and object name pair used as one row of the destination object list.
 */
public class DestSchemaAndObject
{
  //
  // Class members
  //

  String m_schema = "";
  String m_objectName = "";

  /**
   * A public field that is never read or set inside this class.
   */
  public boolean isSelected = false;

  //
  // Class Constructors
  //

  public DestSchemaAndObject(String schema, String objectName)
  {
    super();
    m_schema = schema;
    m_objectName = objectName; 
  }

  //
  // Public Methods
  //

  public String getObjectName()
  {
    return m_objectName;
  }
  public String getSchema()
  {
    return m_schema;
  }

  // Compares by object name or by schema, for sorting the Vector elements
  public int compare(DestSchemaAndObject val, boolean sortByObject)
  {
    // Schema comparison is the default; any column other than the object column sorts by schema.
    String cmpStr = val.getSchema();  // compared to
    if (sortByObject)
    {
      cmpStr = val.getObjectName();  // compared to
      // Plain case-sensitive String order; a null name throws NullPointerException.
      return ((m_objectName).compareTo(cmpStr));
    } // end if
    return ((m_schema).compareTo(cmpStr));
  }

}
