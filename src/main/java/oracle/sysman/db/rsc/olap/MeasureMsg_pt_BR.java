package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Property resource bundle for Measure_pt_BR
 *
 */
public class MeasureMsg_pt_BR extends ListResourceBundle
{

  /**
   * Returns the contents of this ListResourceBundle.
   *
   * @return    the contents of this ListResourceBundle.
   */
  public Object[][] getContents()
  {
    // getContents hands back the shared static array itself, so any caller that writes into it
    // changes the strings for every lookup of this locale.
    return contents;
  }

  /**
   * Keys must match the base Measure bundle exactly; a key missing here falls back to the parent
   * bundle's text rather than failing.
   */
  static final Object[][] contents =
  {

    {"MEASURE", "Medida"},

    {"ERR_MEASURE_INIT", "Falha ao inicializar objeto de medida: {0}."}

  }; // end contents

} // end MeasureMsg_pt_BR
