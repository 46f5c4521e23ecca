package oracle.sysman.emo.net.config.listener;

import java.util.Locale;

import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.NetObjectContext;

/**
 * Context for listener admin objects: hosts the WebConfigContext and the Listeners of the
 * configuration, which ListenerAdminObject reads back under LISTENERS.
 */
public class ListenerAdminContext extends NetObjectContext
{
    public static final String LISTENERS = "LISTENERS";

    public ListenerAdminContext(WebConfigContext webContext, Listeners listeners, Locale locale)
    {
        super(webContext, locale);
        setContextAttribute(LISTENERS, listeners);
    }
}
