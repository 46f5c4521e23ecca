/*
 * French measure texts; when formatted with java.text.MessageFormat, each doubled apostrophe
 * becomes one, where a lone quote would start a quoted span and swallow {0}.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

public class MeasureMsg_fr extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { MeasureMsgID.MEASURE, "Indicateur" },
    { MeasureMsgID.ERR_MEASURE_INIT, "Echec de l''initialisation de l''objet d''indicateur : {0}."}
  };

}
