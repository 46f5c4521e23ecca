package oracle.sysman.db.rprt;

import java.util.StringTokenizer;

//
// public class ControllerResolver
//
// Description : Resolves a request to an appropriate controller.
//             : This resolver maps ONLY a single request type to a controller.
//             : If a folder other than "search" or "rules" is present in the
//             : request URI, the controller is assumed to be a report controller.
//

public class ControllerResolver 
  extends oracle.sysman.db.adm.DBControllerResolver
{


    //
    // protected String constructClassNameFromPath
    //
    // Description : given the name of the request parsed into tokens, the method
    //             : determines if a folder in the request URI is one of:
    //             : search or rules. Based on this, the method constructs
    //             : the name of the controller class.
    //             :
    //             : For a request with a URI like below:
    //             :
    //             : /emwebapp/database/instance/search/database_config_system_update
    //             :
    //             : the controller class that gets constructed is:
    //             :
    //             : oracle.sysman.db.rprt.search.SearchConfigController
    //
    //  PARAMETERS :
    //             : path  - request URI
    //             :
    //  RETURNS    : 
    //             : className
    //

    protected String constructClassNameFromPath(String path)
    {
            String className = null;

            // Empty tokens are skipped, so "/a//b" yields three tokens and a leading slash adds
            // none.
            StringTokenizer stok = new StringTokenizer(path, "/", false);
            int numTokens = stok.countTokens();

            className = "oracle.sysman.db.rprt.";

            // The first element is always skipped, then the scan stops at the first "search" or
            // "rules" folder; "reports" folders are passed over.
            for (int i = 0; i < numTokens; i++) {
                if (i == 0) {
                    stok.nextToken(); // discard the first path element
                } else {
                    String token1 = stok.nextToken(); // extract parent folder
                    if (!"reports".equals(token1)) {
                        if ("search".equals(token1)) {
                            className += "search.";
                            break;
                        }
                        if ("rules".equals(token1)) {
                            className += "rules.";
                            break;
                        }
                    }
                }
            }

            // This tests the whole built name, not just the matched folder, so it relies on the
            // base package containing neither "search" nor "rules".
            if (className.indexOf("search") >= 0) {
                className += "SearchConfigController";
            } else if (className.indexOf("rules") >= 0) {
                className += "RulesController";
            } else {
                // Any path with no search or rules folder, including an empty one, resolves to the
                // reports controller.
                className += "ReportsController";
            }


	    return className;
    }
}
