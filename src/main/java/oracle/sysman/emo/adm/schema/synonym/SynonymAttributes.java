/*
 * Holds the synonym form's values, defaulting to a local, private synonym with empty strings, so
 * unset fields read as empty rather than null.
 */
package oracle.sysman.emo.adm.schema.synonym;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

public class SynonymAttributes extends SchemaAttributes 
{

  boolean m_bLocalDatabase;
  boolean m_isSynPublic;
  String m_synObjectType;
  String m_synSchemaName;
  String m_synObjectName;
  String m_synDBLink;

  public SynonymAttributes()
  {
    m_bLocalDatabase = true;
    m_isSynPublic = false;
    m_synObjectType = "";
    m_synSchemaName = "";
    m_synObjectName = "";
    m_synDBLink = "";
    m_schemaName = "";

  }


}
