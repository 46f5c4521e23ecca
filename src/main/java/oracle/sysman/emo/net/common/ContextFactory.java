package oracle.sysman.emo.net.common;

/** 
 *    Context Factory creates context instances. The factory is split into several methods
 * depending on the type of required context.
 */
 
 public class ContextFactory
 {
   
   public static WebConfigContext getWebConfigContext(final Host host)
   {
      WebConfigContext webConfigContext = null;
      // Returns null for hosts that support RAC, so callers must check for null.
      if (!host.supportsRAC())
      {
         webConfigContext = new BaseWebConfigContext(host);
      }
      return webConfigContext;
   }
 
 }
