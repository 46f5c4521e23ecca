/*
 * Registers the database utility pages with the servlet context's page handler manager and adds an
 * invalid-objects related link to metric detail pages. init maps each page path to a controller,
 * sending most paths to one shared UtilControllerResolver. It then adds a DynamicLink whose URL
 * the nested generator builds from the metric's application data.
 */
package oracle.sysman.db.util.intg;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.db.adm.intg.InvalidObjsMetricCondition;
import oracle.sysman.db.util.UtilControllerResolver;
import oracle.sysman.db.util.rman.AccessController;
import oracle.sysman.db.util.rman.CreateController;
import oracle.sysman.db.util.sqlaccess.SqlAccessController;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class UtilIntegration extends Integration
  {
    public void   init( ServletContext servletContext )
      {
        PageHandlerManager phMgr = PageHandlerManager.getInstance(servletContext);
			// This single resolver instance serves every path registered with it below, so any
			// state it keeps is shared across those pages.
			UtilControllerResolver utilController = new UtilControllerResolver();

        phMgr.setPageHandler("database/data", utilController);
        phMgr.setPageHandler("database/rec", utilController);
        phMgr.setPageHandler("database/reorg", utilController);
			phMgr.setPageHandler("database/remoteBrowser", utilController);
			phMgr.setPageHandler("database/sqlaccess", new SqlAccessController());
			phMgr.setPageHandler("database/dbclone", utilController);
			phMgr.setPageHandler("database/shrinkAdv", utilController);
			phMgr.setPageHandler("database/stgAdv", utilController);
			// Convert to Cluster DB
        phMgr.setPageHandler("database/convert", utilController);
			// DB Stats Metric Detail
        phMgr.setPageHandler("database/stats", utilController);

			// Invalid Objects Metric Detail
        phMgr.setPageHandler("database/invalidObj", utilController);

			// rman pages
			phMgr.setPageHandler("database/rman/jobScheduleDef", new CreateController());
			// Each rman path gets its own controller object, unlike the shared resolver above.
			phMgr.setPageHandler("database/rman/jobCreateDef", new CreateController());
			phMgr.setPageHandler("database/rman/accessPage", new AccessController());
			phMgr.setPageHandler("database/rman/addAccessPage", new AccessController());

			// Convert to RAC/Add-Instance
			phMgr.setPageHandler("database/rconfig", utilController);

			// add invalid objects Related Links
        IntegrationManager intgMgr = IntegrationManager.getInstance( servletContext );
        DynamicLink         link = new DynamicLink( new InvalidObjectsURLGenerator(this) );
        link.setName( "INVALID_OBJECTS" );
        link.setProperty( "bundleClass", "oracle.sysman.db.rsc.inst.DBMsg" );
        link.setProperty( "textKey", "INVALID_OBJECTS" );
        link.setProperty( "pageType", "INVALID_OBJECTS" );
        // The link is registered under METRIC_DETAILS, with an InvalidObjsMetricCondition passed
        // along as its condition.
        intgMgr.addRelatedLink( "METRIC_DETAILS", 
                                link, 
                                new InvalidObjsMetricCondition() );
      }
    public void   destroy( ServletContext arg0 )
      {
      }

    static class InvalidObjectsURLGenerator extends URLGenerator {
        private final UtilIntegration integration;
        public InvalidObjectsURLGenerator( UtilIntegration integration ) {
            
            // save our outer class
            this.integration = integration;
            
            // setup our properties
            setEncodeType( "PATHINFO" );
            // The INVALID_OBJECTS page name here matches the pageType property that init sets on
            // the link.
            setPageName  ( "INVALID_OBJECTS" );
        }
        /**
         * Builds the launch URL from the link's application data: the target and type entries are
         * passed through and keyValue becomes sname. For example, target db1, type t1 and keyValue
         * SCOTT give event=launch, target=db1, type=t1 and sname=SCOTT on
         * /console/database/invalidObj/invalidObj.
         */
        public String getURL( ServletContext servletContext,
                              ServletRequest servletRequest, Map appData ) {

				String targetName = (String) appData.get("target");
				String targetType = (String) appData.get("type");

            Map params = new HashMap();
            params.put("event","launch");
            params.put("target", targetName);
            params.put("type", targetType);
            params.put("sname", appData.get("keyValue"));
            
            return URLUtil.getURL("/console/database/invalidObj/invalidObj",
                                  null,
                                  params);
        }
    }
  }
