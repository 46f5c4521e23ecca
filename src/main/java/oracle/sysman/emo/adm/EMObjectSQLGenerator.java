package oracle.sysman.emo.adm;

import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;

/**
 * The business method for generating creation SQL statements for database
 * objects is placed in helper classes. Each object should be associated with
 * a SQLGenerator.
 * The SQLGenerator is responsible for calculating the object create/update
 * script.
 */
public abstract class EMObjectSQLGenerator {
  /**
   * Returns the creation SQL statement for the object; empty by default.
   * @param obj
   * @return creation SQL statement
   */
  public String getCreateSQL(BaseAdminObject obj) { 
return ""; 
}

  /**
   * in case of multiple commands for creating the object
   * @param obj
   * @return
   * @see EMObjectSQLGenerator#getCreateSQL(oracle.sysman.emSDK.admObj.BaseAdminObject)
   */
  public Vector getCreateSQLs(BaseAdminObject obj) {
    // By default the list holds the single statement from getCreateSQL, which may be empty;
    // subclasses override whichever form they need.
    Vector result = new Vector(1);
    result.addElement(getCreateSQL(obj));
    return result;
  }

  /**
   * Returns the updating SQL statement for the object; empty by default.
   * @param obj
   * @return updating SQL statement
   */
  public String getEditSQL(BaseAdminObject obj) {
    return "";
  }

  /**
   * in case of multiple commands for updating the object
   * @see EMObjectSQLGenerator#getEditSQL(oracle.sysman.emSDK.admObj.BaseAdminObject)
   * @param obj
   * @return
   */
  public Vector getEditSQLs(BaseAdminObject obj) {
    // Same as for create: a single element taken from getEditSQL.
    Vector result = new Vector(1);
    result.addElement(getEditSQL(obj));
    return result;
  }

  /**
   * Replaces each "%s" in the template with the next argument.
   */
  protected String doSubs(String tmp, String args[]) {
    // A null args returns the template unchanged. Extra "%s" markers beyond the argument count are
    // removed, and extra arguments are ignored. For example, "A %s B %s" with ["x"] gives "A x B
    // ".
    if (args != null) {
      StringBuffer buffy = new StringBuffer();
      String temp = new String("");
      int argIndex = -1, index = 0, lastIndex = 0;
      argIndex = 0;
      lastIndex = index;
      index = tmp.indexOf("%s", index);
      while (index != -1) {
        buffy.append(tmp.substring(lastIndex, index));
        if (argIndex < args.length) buffy.append(args[argIndex]);
        index += 2;
        lastIndex = index;
        index = tmp.indexOf("%s", index);
        argIndex++;
      }
      buffy.append(tmp.substring(lastIndex));
      tmp = buffy.toString();
    }
    return tmp;
  }


  /**
   * Locale support.
   */
  protected Locale m_locale = Locale.getDefault();

  /**
   * Set the locale. This method can be used when it is known in advance that
   * not the default Locale.getDefault() will be used.
   * @param locale
   */
  public void setLocale(Locale locale) {
    m_locale = locale;
  }

  /**
   * Get the locale (with which the generator currently works).
   * @return locale
   * @see #setLocale(java.util.Locale)
   */
  public Locale getLocale() {
    return m_locale;
  }
}
