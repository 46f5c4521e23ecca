package oracle.sysman.db.dg.util;

/**
 * JSP destination key and page paths. Page values omit the file extension.
 */
public interface Constants
{
    //key names to be used to add the destination jsps.
    public static final String DESTINATION_KEY = "destination";

    //simple constants for the jsps
    public static final String SIMPLESERVER_PAGE = "samples/simpleserver/simpleServer";
    public static final String PERFORMANCE_PAGE = "samples/simpleserver/performance";
    public static final String CONFIG_PAGE = "samples/simpleserver/config";
    public static final String ERROR_PAGE = "error";
}
