/*
 * Interface for rebuilding a chain topology for a page, given a connection, the chain owner and
 * name, rule and step-type arrays, and lookup maps.
 */
package oracle.sysman.emo.adm.instance.scheduler.chain;

import java.util.HashMap;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

public interface IChainTopo
{
   void refreshChain(PageInfo pi, EMConnection conn, String owner, String name, 
                     Object rules[], HashMap ruleInfo, Object stepTypes[], 
                     HashMap stepInfo, HashMap idstateMap);
}
