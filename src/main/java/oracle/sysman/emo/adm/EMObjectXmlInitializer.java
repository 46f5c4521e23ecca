package oracle.sysman.emo.adm;

import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.util.jdbc.EMConnection;

import org.w3c.dom.Node;

/** The business method for initializing enterprise manager objects from
 * XML file is placed in helper classes. Each object is associated with
 * a XML initializer.
 * The initializer is responsible for getting object specific data from
 * XML file.
 */

public abstract class EMObjectXmlInitializer {
  /* locale support */
  private Locale m_locale = Locale.getDefault();

  public void setLocale(Locale locale) {
    m_locale = locale;
  }

  public Locale getLocale() {
    return m_locale;
  }

  /**
   * By default the node-only form is used, and the connection, object id and version are ignored.
   */
  public void initialize(Attributes atts, Node node,
                         EMConnection emConn, String objectId, int currVersion) throws AdminObjectException {
    initialize(atts, node);
  }

  /**
   * Does nothing by default; subclasses that read XML override it.
   */
  public void initialize(Attributes atts,
                         Node node) throws AdminObjectException { }
}
