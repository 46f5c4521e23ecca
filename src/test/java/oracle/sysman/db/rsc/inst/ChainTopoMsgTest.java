package oracle.sysman.db.rsc.inst;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * Looks the icon legend header of the chain topology up by its ChainTopoMsgID constant, as the
 * chain pages look their texts up, in English and in German (whose bundle leaves it to the base).
 */
public class ChainTopoMsgTest
{
  @Test
  public void iconLegendHeader()
  {
    ResourceBundle en = ResourceBundle.getBundle(ChainTopoMsg.class.getName(), Locale.ENGLISH);
    ResourceBundle de = ResourceBundle.getBundle(ChainTopoMsg.class.getName(), Locale.GERMAN);
    assertEquals("Icon Key", en.getString(ChainTopoMsgID.ICON_LEGEND_HEADER));
    assertEquals("Icon Key", de.getString(ChainTopoMsgID.ICON_LEGEND_HEADER));
  }
}
