/*
 * Declares the page-type key and value for chain topology pages, plus a method that sets that type
 * through a servlet context.
 */
package oracle.sysman.emo.adm.instance.scheduler.chain;

import javax.servlet.ServletContext;

public interface IChainTopoManager
{
    public static final String TOPO_PAGE_TYPE = "topoPageType";
    public static final String CHAIN_TOPO_PAGE_TYPE = "chainTopoPageType";

    public void setTopoPageType(ServletContext ctx);
}
