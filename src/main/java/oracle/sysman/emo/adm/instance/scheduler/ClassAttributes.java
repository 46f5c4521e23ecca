/*
 * Holds a scheduler class's attribute values as package-visible strings, all empty by default
 * except the logging level.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

public class ClassAttributes extends SchemaAttributes implements Cloneable
{
  String m_rscGroup    = "";
  String m_service     = "";
  String m_comments    = "";
  String m_purgePolicy = "";
  String m_loggingLevel = "DBMS_SCHEDULER.LOGGING_RUNS";
  String m_logHistory  = "";
}
