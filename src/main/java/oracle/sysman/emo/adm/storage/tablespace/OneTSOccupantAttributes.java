/*
 * Holds one tablespace occupant's name, description, schema, move procedure and space usage in MB;
 * OccupantComparator reads these package-private fields directly.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import oracle.sysman.emSDK.admObj.Attributes;

//occupants
   public class OneTSOccupantAttributes extends Attributes
   {
         String  m_occupantName = "";
         String  m_occupantDesc = "";
         String  m_schemaName = "";
         String  m_moveProcedure = null;
         double  m_spaceUsageMB = 0;

  }
