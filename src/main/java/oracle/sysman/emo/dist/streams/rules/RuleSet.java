/*
 * Database object for a rule set that hands out a table data source for its rules, built lazily
 * with the object's locale.
 */
package oracle.sysman.emo.dist.streams.rules;

import java.util.Locale;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

import org.apache.log4j.Category;

public class RuleSet
  extends DBObject
{
  static private final Category s_log = Category.getInstance("emo.streams");

  private RuleSetUIDataSource uiDS = null;
  private RuleSetDataSource ds = null;

  private Locale locale = null;

  public Locale getLocale()
  {
    return locale;
  }

  public void setLocale(Locale locale)
  {
    this.locale = locale;
  }

  public SimpleTableUIDataSource getRuleSetDataSource()
  {
    // The data source is built once, on the first call. The locale in effect then fixes the column
    // headings, so setLocale must be called before this.
    if (uiDS == null)
    {
      ds = new RuleSetDataSource(this.locale);
      uiDS = new RuleSetUIDataSource(ds);
    }
    return uiDS;
  }



  public void initializeAll() {

  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    return null;
  }

  public EMObjectInitializer getInitializer()
  {
    return null;
  }
}
