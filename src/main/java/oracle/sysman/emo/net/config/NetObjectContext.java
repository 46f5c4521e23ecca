/*
 * Admin-object context that carries the web configuration context and the locale as named
 * attributes, which NetworkObject reads back under the same keys.
 */
package oracle.sysman.emo.net.config;

import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.net.common.WebConfigContext;

//-----------------------------------------------------------------------------
/**
 * used for contaxt env var(s) within AdminObject
 */

public class NetObjectContext extends AdminObjectContext
{
  //---------------------------------------------------------
  // constants
  //---------------------------------------------------------
  public static final String WEB_CONTEXT = "WEB_CONTEXT";

  //---------------------------------------------------------
  // constructors
  //---------------------------------------------------------
  public NetObjectContext(WebConfigContext context, Locale locale)
  {
    // Stored under WEB_CONTEXT so that NetworkObject.getWebContext can fetch and cast it.
    setContextAttribute(WEB_CONTEXT, context);
    // NetworkObject.getLocale looks up this key and falls back to the default locale when the
    // stored value is null.
    setContextAttribute("java.util.Locale", locale);
  }
}
