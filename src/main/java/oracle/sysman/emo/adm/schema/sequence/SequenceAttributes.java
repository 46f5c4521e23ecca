/*
 * Holds a sequence's settings as package-visible fields that Sequence and both initializers read
 * and write directly. These defaults stand until an initializer or initCreating overwrites them.
 */
package oracle.sysman.emo.adm.schema.sequence;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

/**
 *  <P>  The Sequence Attributes represents the information about a Sequence</P>
 */
public class SequenceAttributes extends SchemaAttributes
{

  String m_minval = "1";
  String m_maxval = "99";
  String m_interval = "1";
  boolean m_cycle = false;
  boolean m_order = false;
  boolean m_useCache = true;
  boolean m_useUnlimitedMaxVal = false;
  boolean m_useUnlimitedMinVal = false;
  int m_cache = 20;
  String m_initial = "1";
  String m_last = "";

}
