/*
 * Hands out one ProfileAdminContext per WebConfigContext and caches it in a static Hashtable keyed
 * by that context. The locale matters only on the first call for a given context; later calls
 * return the cached object whatever locale they pass.
 */
package oracle.sysman.emo.net.config.profile;

import java.util.Hashtable;
import java.util.Locale;

import oracle.sysman.emo.net.common.WebConfigContext;

public class ProfileAdminContextFactory
{
    private static Hashtable contextHash = new Hashtable();

    public static ProfileAdminContext getProfileAdminContext(WebConfigContext aConfigContext, Locale aLocale)
    {
        ProfileAdminContext profileAdminContext = (ProfileAdminContext)contextHash.get(aConfigContext);

        if (profileAdminContext == null)
        {
            profileAdminContext = new ProfileAdminContext(aConfigContext, aLocale);
            contextHash.put(aConfigContext, profileAdminContext);
        }

        return profileAdminContext;
    }

}
