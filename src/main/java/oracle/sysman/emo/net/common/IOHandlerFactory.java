/*
 * Picks the IOHandler implementation for a host from its RAC flag.
 */
package oracle.sysman.emo.net.common;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class IOHandlerFactory
{
    public static WebIOHandler getWebIOHandler(Host host,
                                                  ServletContext servletContext,
                                                  HttpServletRequest request)
    {
        // Hosts that support RAC get null, so callers must check the result.
        if (!host.supportsRAC())
        {
            return new WebIOHandler(servletContext, request);
        }

        return null;
    }
}
