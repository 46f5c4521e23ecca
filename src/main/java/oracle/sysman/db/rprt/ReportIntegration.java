/*
 * Wires the database reports pages into the console: on init it gets the page handler manager for
 * the servlet context, maps three report paths to one controller, then fetches the integration
 * manager for the same context.
 */
package oracle.sysman.db.rprt;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;

/**
 * Registers the page handlers for the database reports pages.
 */

public class ReportIntegration extends Integration
{
    public ReportIntegration() {
        super();
    }

    public void init(ServletContext sc) {
        PageHandlerManager pageHandlerMgr = null;
        ControllerResolver controller = null;

        /* --------------------------
           * Set the controller
           * --------------------------
           */

        pageHandlerMgr = PageHandlerManager.getInstance(sc);
        // One resolver instance is registered for the base reports path and its rules and search
        // sub-paths, so all three share the same object.
        controller = new ControllerResolver();
        pageHandlerMgr.setPageHandler("database/reports", controller);
        pageHandlerMgr.setPageHandler("database/reports/rules", controller);
        pageHandlerMgr.setPageHandler("database/reports/search", controller);


        /* --------------------------------
           * obtain the integration manager
           * --------------------------------
           */
        IntegrationManager.getInstance(sc);

    }

    public void destroy(ServletContext sc) {
    }
}
