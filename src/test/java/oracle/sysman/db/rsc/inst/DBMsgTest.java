package oracle.sysman.db.rsc.inst;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * Looks one DBMsg key up the way the controllers do (NLSUtil.getBundle hands on to
 * ResourceBundle.getBundle) and checks that English and German each get their own text.
 */
public class DBMsgTest
{
  @Test
  public void englishAndGermanTexts()
  {
    // The locales are given explicitly. The German assertion fails if the lookup falls back to the
    // English text.
    ResourceBundle en = ResourceBundle.getBundle(DBMsg.class.getName(), Locale.ENGLISH);
    ResourceBundle de = ResourceBundle.getBundle(DBMsg.class.getName(), Locale.GERMAN);
    assertEquals("SQL Error", en.getString("SQL_ERROR"));
    assertEquals("SQL-Fehler", de.getString("SQL_ERROR"));
  }
}
