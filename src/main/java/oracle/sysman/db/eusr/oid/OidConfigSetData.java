/*
 * Loads one OID configuration set for a page. setConfigSetData reads the target and type from the
 * page properties and the instance and set numbers from the request. It builds a localized title,
 * then fetches the agent's configuration-set metric and copies the matching row's columns into
 * fields. The page reads those fields through the getters, so setConfigSetData must run first;
 * until then, or when no row matches, every value is an empty string. Failures during the metric
 * fetch are not thrown but recorded in isError and errorMsg.
 */
package oracle.sysman.db.eusr.oid;

import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.eusr.rsc.OidMsg;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * This class handles configsets data, get it by configset number
 * from the instance. Used for the config set page
 */

public class OidConfigSetData
  implements OidConstants
{
  /**
   * @param pageInfo
   *
   * Gets the lop confoburation set data for the config set page
   */
  public void setConfigSetData(PageInfo pageInfo) {
    s_log.debug("setConfigSetData:entered...");
    HttpServletRequest request = pageInfo.getServletRequest();

    Map props =pageInfo.getProperties();
    // When page properties or the request are missing, every field keeps its default, including
    // the title, and no error flag is set.
    if(props==null || request==null) return;

    String target = (String)props.get(TARGET_PAGE_PROPERTY);
    String targetTypeProp = (String)props.get(TARGET_TYPE_PAGE_PROPERTY);
    String instNum = request.getParameter(INSTANCE_NUM);
    String configSetNumParam = request.getParameter(CONFIG_SET_NUM);

    s_log.debug("setConfigSetData:target="+target);
    s_log.debug("setConfigSetData:targetType = "+targetTypeProp);
    s_log.debug("setConfigSetData:instNUm="+instNum);
    s_log.debug("setConfigSetData:configSetNum = "+configSetNumParam);

    //set a title
    setConfigSetTitle(instNum);

    //get config set from the instance
    retriveConfigSet(pageInfo,target,targetTypeProp,instNum,configSetNumParam);
  }


  /*****************************************************************************
   * Methos to get the configuration set data for the page
   ****************************************************************************/

  public String getConfigSetTitle() { return configSetTitle; }

  public String getConfigSetNum() { return configSetNum; }

  public String getNonSSLPort() { return nonSSLPort; }

  public String getMaxDBConnect() { return maxDBConnect; }

  public String getNumServerProcess() { return numServerProcess; }

  public String getSslEnable() { return sslEnable; }

  public String getSslPort() { return sslPort; }

  public String getSslVersion() { return sslVersion; }

  public String getsslWalletUrl() { return sslWalletUrl; }

  public String getSslAuthType() { return sslAuthType; }

  /**
   * True only after the metric fetch or the row matching threw; errorMsg then holds the localized
   * label text followed by the exception message.
   */
  public boolean getIsError() { return isError; }

  public String getErrorMsg() { return errorMsg; }

  /*****************************************************************************
   * Private methods
   ****************************************************************************/

  private void retriveConfigSet(PageInfo pageInfo,
                                String target,
                                String targetType,
                                String pInstNum,
                                String pConfigSetNum)
  {
    s_log.debug("retriveConfigSet: entered");

    //1. get emd client
    EMDClient emd = OidAdmin.getEmdClient(pageInfo.getServletRequest(),
                                       pageInfo.getServletContext(),
                                       target, targetType);
    s_log.debug("retriveConfigSet:EMDClient ="+ emd);

    // When no agent client can be created, nothing is fetched and no error is flagged, so the page
    // shows empty values.
    if(emd!=null) {
      //2. query on configuration set
      new ArrayList();
      Vector metricQueries = new Vector();
      // A single query for the configuration-sets metric, so result 0 below is its answer.
      MetricQuery query = new MetricQuery(targetType, target, "OIDserverConfigurationSets");
      metricQueries.addElement(query);

      MetricResultSet metricRS=null;
      try{
        s_log.debug("retriveConfigSet:getting configset data..");
        metricRS = emd.getMetrics(metricQueries,false);
        s_log.debug("retriveConfigSet:rsEmd = "+ metricRS);

        //3. get data for the selected set based on conf set number
        MetricResult metricRes= metricRS.getResult(0);
        s_log.debug("retriveConfigSet:Metric Result = "+ metricRes);

        // Called inside the try, so a null result set, or a null set number in a row, ends in the
        // catch below and flags the error instead of escaping to the page.
        getConfigSetData(metricRes, pConfigSetNum);

      } catch (Exception ex) {
          s_log.debug("retriveConfigSet: exception:"+ex.getMessage());
          ex.printStackTrace();

          OidMsg loc = new OidMsg();
          // The label text and the exception message are joined directly, with no separator added
          // here.
          errorMsg = loc.getString("LABEL_GETMETRIC_ERR")+ ex.getMessage();
          isError = true;

      }
    }
  }


  /**
   * Scans rows in order and copies the first row whose column 0 equals the requested set number as
   * text, so "1" does not match "01". Columns 1 to 8 map to non-SSL port, max DB connections,
   * server processes, SSL enable, SSL port, wallet URL, SSL version and auth type, in that order.
   * A null requested number matches nothing.
   */
  private void getConfigSetData(MetricResult metricRes, String pSetNum) {

    if (metricRes != null) {
      Vector rows = metricRes.getValueRows();
      if(rows!=null) {
       s_log.debug("getConfigSetData:row size ="+rows.size());
       int numRows = rows.size();

       for (int i =0; i<numRows; i++) {
        ValueRow oneRow = (ValueRow)rows.elementAt(i);

        //set config set data
        if(oneRow!=null) {
          s_log.debug("getConfigSetData: ValueRow not null");
          String setNumTmp = oneRow.getValue(0);
          //set only if it is found
          if (setNumTmp.equals(pSetNum)) {
             configSetNum = setNumTmp;
             nonSSLPort = oneRow.getValue(1);
             maxDBConnect = oneRow.getValue(2);
             numServerProcess = oneRow.getValue(3);
             sslEnable = oneRow.getValue(4);
             sslPort = oneRow.getValue(5);
             sslWalletUrl = oneRow.getValue(6);
             sslVersion = oneRow.getValue(7);
             sslAuthType = oneRow.getValue(8);
             // Stopping here keeps the first match if set numbers repeat.
             break;
          }
        }
      }
     }
    }
  }

  //set a coonfiguration set title
  private void setConfigSetTitle(String prInstNum) {

    //set title clased on instance
    configSetTitle = new OidMsg().getString("LABEL_CONFIG_SET")+":"+" ";
    // For instance "2" the title is the LABEL_CONFIG_SET text, a colon and a space, then the
    // LABEL_INSTANCE text, a space and 2; a null instance number appears as "null".
    configSetTitle += new OidMsg().getString("LABEL_INSTANCE")+" "+prInstNum;
  }

  /*****************************************************************************
   * Instance variables
   ****************************************************************************/

   private String configSetTitle = "";
   /**
    * All fields start as empty strings, so unmatched or failed lookups show blanks to the page.
    */
   private String configSetNum = "";
   private String nonSSLPort = "";
   private String maxDBConnect = "";
   private String numServerProcess = "";
   private String sslEnable = "";
   private String sslPort = "";
   private String sslWalletUrl = "";
   private String sslVersion = "";
   private String sslAuthType = "";
   private String errorMsg = "";
   private boolean isError = false;

   private static final Category s_log = Category.getInstance(OidConfigSetData.class);
}
