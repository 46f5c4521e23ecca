/*
 * Holds a scheduler program's type, enabled flag, per-type action and comment, defaulting to a
 * disabled PL/SQL block.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

public class ProgramAttributes extends SchemaAttributes
{
  String m_type = "PLSQL_BLOCK";
  String m_enabled = "FALSE";
  String m_PLSQLBlock = "";
  String m_storedProcedure = "";
  String m_executable = "";
  String m_comment = "";
}
