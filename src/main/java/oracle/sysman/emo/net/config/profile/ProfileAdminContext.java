/*
 * A profile-administration context built from a web config context and a locale, both handed to
 * the shared network object context; the five string constants each hold a value equal to their
 * own name.
 */
package oracle.sysman.emo.net.config.profile;

import java.util.Locale;

import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.NetObjectContext;

public class ProfileAdminContext extends NetObjectContext
{
    public static final String CLIENT_LOGGER = "CLIENT_LOGGER";
    public static final String SERVER_LOGGER = "SERVER_LOGGER";
    public static final String CLIENT_TRACER = "CLIENT_TRACER";
    public static final String SERVER_TRACER = "SERVER_TRACER";
    public static final String NAMING_METHOD = "NAMING_METHOD";
    
    public ProfileAdminContext(WebConfigContext aConfigContext, Locale aLocale)
    {  
        super(aConfigContext, aLocale);
        
    }
}
