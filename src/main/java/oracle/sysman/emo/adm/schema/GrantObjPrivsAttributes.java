/*
 * Attributes for object privilege grants, starting with empty schema and object type.
 */
package oracle.sysman.emo.adm.schema;

public class GrantObjPrivsAttributes extends SchemaAttributes
{

  String m_objectType = "";

  public GrantObjPrivsAttributes()
  {
    super();
    m_schemaName = "";
  }
}
