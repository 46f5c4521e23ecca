/*
 * Builds a drilldown URL for one wait event. generateDrilldown assembles the request parameters
 * and the doLoad event. getTimeDrilldownLink then tries the redo, latch and lock pages in that
 * order and falls back to the top consumers page. Each checker returns null for events it does not
 * handle, which passes control to the next one, and the first match ends the chain.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.util.Map;

import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.util.cabo.PageUtil;

public class WaitEventDrilldowns
{
    /**
     * Prefix shared by every destination page path.
     */
    private final static String CONTEXT_PATH = "/em/console/";

    protected static String generateDrilldown(String targetName, String targetType,Map context, String waitEvent)
    {
        String drilldownURL = null;
        
        // put some information in the ArrayMap
        ArrayMap requestParams = new ArrayMap();
        ContextUtil.setContext(requestParams, context);
        requestParams.put("target",targetName);
        requestParams.put("type",targetType);
        
        // A wait name is added only when it is longer than one character. The checkers still call
        // equals on waitEvent, so it must not be null even when it is left out here.
        if (waitEvent != null && waitEvent.length() > 1)
        {
            requestParams.put("wait", waitEvent);
        }
        
        ArrayMap eventParams = new ArrayMap(1); 
        eventParams.put("event", "doLoad");
        
        drilldownURL = getTimeDrilldownLink(waitEvent, requestParams, eventParams);    
        
        return drilldownURL;
    }
    
    /**
     * A checker adds its extra parameter to the shared map only when it matches. Because a match
     * ends the chain, no later page sees another checker's parameter.
     */
    private static String getTimeDrilldownLink(String waitEvent, ArrayMap params, ArrayMap eventParams)
    {
        String drilldownURL = null;
        
        drilldownURL = checkGotoRedoAnalysis(waitEvent, params, eventParams);
        if (drilldownURL == null)
            drilldownURL = checkGotoLatchAnalysis(waitEvent, params, eventParams);        
        if (drilldownURL == null)
            drilldownURL = checkGotoLocks(waitEvent, params, eventParams);        
        if (drilldownURL == null)
        {
            // Fallback for every unmatched event: the top consumers page, with tsqlvb set to
            // sqlDisk and tsvb set to physical reads.
            String baseURL = CONTEXT_PATH + "database/topConsumers";
            params.put("tsqlvb", "sqlDisk");
            params.put("tsvb", "physical reads");
          
            drilldownURL = PageUtil.getDestination(baseURL, params, eventParams);      
        }
      
        return drilldownURL;
    }
    
    /**
     * Maps data-file reads, direct path I/O and buffer waits to the objects-wait page without
     * adding a parameter.
     */
    private static String checkGotoObjectsWait(String waitEvent, ArrayMap params, ArrayMap eventParams)
    {
        String drilldownURL = null;
        
        if (waitEvent.equals("db file sequential read") ||
            waitEvent.equals("direct path read") ||
            waitEvent.equals("direct path write") ||            
            waitEvent.equals("buffer read retry") ||
            waitEvent.equals("db file scattered read") ||
            waitEvent.equals("buffer busy waits") ||
            waitEvent.equals("free buffer waits"))
        {
            String baseURL = CONTEXT_PATH + "database/objectsWaitFor";
          
            drilldownURL = PageUtil.getDestination(baseURL, params, eventParams);       
        }
        return drilldownURL;
    }

    private static String checkGotoRedoAnalysis(String waitEvent, ArrayMap params, ArrayMap eventParams)
    {
        String drilldownURL = null;
        
        if (waitEvent.equals("log buffer space") || 
            waitEvent.equals("log file space/switch") ||
            waitEvent.equals("log file sync") ||
            waitEvent.equals("log file parallel write") ||
            waitEvent.equals("log file switch completion") ||
            waitEvent.equals("write complete waits") ||
            waitEvent.equals("checkpoint completed"))
        {
            String baseURL = CONTEXT_PATH + "database/redoAnalysis";
            
            // The event name itself is passed as metricId to the redo analysis page.
            params.put("metricId", waitEvent);
          
            drilldownURL = PageUtil.getDestination(baseURL, params, eventParams);      
        }
        
        return drilldownURL;
    }
    
    private static String checkGotoLatchAnalysis(String waitEvent, ArrayMap params, ArrayMap eventParams)
    {
        String drilldownURL = null;

        // Only the exact, case-sensitive name "latch free" matches.
        if (waitEvent.equals("latch free"))
        {
            String baseURL = CONTEXT_PATH + "database/latchAnalysis";

            drilldownURL = PageUtil.getDestination(baseURL, params, eventParams);      
        }
        
        return drilldownURL;
    }

    private static String checkGotoLocks(String waitEvent, ArrayMap params, ArrayMap eventParams)
    {
        String drilldownURL = null;
        
        if (waitEvent.equals("enqueue"))
        {
            String baseURL = CONTEXT_PATH + "database/instance/lock";
            
            // The lock page opens on the blocking locks view for the "enqueue" event.
            params.put("viewBy", "blockingLocks");
          
            drilldownURL = PageUtil.getDestination(baseURL, params, eventParams);      
        }
        
        return drilldownURL;
    }
}
