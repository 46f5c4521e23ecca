/*
 * Initializer for subscriber attributes that stores the locale given to its constructor and leaves
 * the attributes themselves unchanged.
 */
package oracle.sysman.emo.dist.streams.subscriber;

import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * SubscriberInitializer is the initializer for SubscriberAttributes.
 */

public class SubscriberInitializer extends EMObjectInitializer 
{
  private final static Category s_log = Category.getInstance("emo.streams");

  public SubscriberInitializer(Locale locale)
  {
    setLocale(locale);
  }

  public void initialize(Attributes oAttrs, EMConnection connection)
    throws AdminObjectException
  {
    if (s_log.isDebugEnabled()) s_log.debug("SubscriberInitializer.initialize IN");
    // The cast requires a SubscriberAttributes instance; any other Attributes type throws
    // ClassCastException here.
    SubscriberAttributes attrs = (SubscriberAttributes)oAttrs;
    // No values are initialized here
    if (s_log.isDebugEnabled()) s_log.debug("SubscriberInitializer.initialize  OUT");
  }
}
