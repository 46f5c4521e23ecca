/*
 * Extends activity details with a session's SQL id, plan hash value, PL/SQL flag and two detail
 * tables, one plain and one aggregated.
 */
package oracle.sysman.emo.perf.bean.sql;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emo.perf.bean.ActivityDetails;

public interface SessActivityDetails
       extends ActivityDetails
{   
   String getSqlId();
   String getPlanHashValue();
   
   TableUIDataSource getDetailsTable();
   SessActivityDetailsTableUIDS getAggregatedDetailsTable(); 
   
   boolean isPLSQL();
}
