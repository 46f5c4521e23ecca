package oracle.sysman.emo.adm;

import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * The business method for initializing enterprise manager objects is
 * placed in helper classes. Each object is associated with an initializer.
 * The initializer is responsible for getting object specific data from
 * database.
 */
public abstract class EMObjectInitializer {
  /**
   * Sets the attribute values from the database (using EMConnection).
   * @param atts
   * @param emConn
   * @throws oracle.sysman.emSDK.admObj.AdminObjectException
   */
  public abstract void initialize(Attributes atts,
                                  EMConnection emConn) throws AdminObjectException;

  /**
   * The version-aware form ignores currVersion by default; initializers that need it override this
   * method.
   */
  public void initialize(Attributes atts,
                         EMConnection emConn, int currVersion) throws AdminObjectException { 
    initialize(atts, emConn);
  }


  /**
   * Locale support.
   * The Locale information is used when the initializer is preparing
   * to get the data from database. It is used then when the result set
   * is returned to the initializer and attributes are populated with the
   * data.
   */
  protected Locale m_locale = Locale.getDefault();

  /**
   * Set the locale. This method can be used when it is known in advance that
   * not the default Locale.getDefault() will be used.
   * @param locale
   */
  public void setLocale(Locale locale) {
    // Call this before initialize so that queries and parsing use the caller's locale instead of
    // the JVM default.
    m_locale = locale;
  }

  /**
   * Get the locale (with which the initializer currently works).
   * @return the locale
   * @see #setLocale(java.util.Locale)
   */
  public Locale getLocale() {
    return m_locale;
  }
}
