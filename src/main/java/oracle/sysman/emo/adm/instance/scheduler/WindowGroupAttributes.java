/*
 * Holds the window group's enabled flag as a string, defaulting to "FALSE".
 */
package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

public class WindowGroupAttributes extends SchemaAttributes
{
  String m_enabled;
  public WindowGroupAttributes()
  {
    m_enabled = "FALSE";
  }
}
