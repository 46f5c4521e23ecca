/*
 * Adapts a propagation table data source for UI rendering, deciding the alignment of each column
 * and the link behind each cell. getUrlAt builds links to the propagation detail, schedule and
 * error pages and to the positive and negative rule-set pages. Each link is identified by the
 * propagation name read from column 0 of the same row. Callers must set the database name and type
 * before any link is rendered, because both go into a Hashtable, which rejects a null value with
 * NullPointerException.
 */
package oracle.sysman.emo.dist.streams.propagate;

import java.util.Hashtable;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class PropagateUIDataSource extends SimpleTableUIDataSource {

    String dbName = null;
    String dbType = null;
    String path = null;

    public PropagateUIDataSource (PropagateDataSource srcData, String path) {
    	super(srcData);
    	this.path = path;
    	// Starts the visible range at the first row of the data.
    	indexOfFirstVisibleRow = 0;
    }

    public int getColumnAlignment(int colIdx) {
      // Only columns 6 and 7 use the second alignment code; every other index, including an
      // out-of-range one, falls to the default.
      switch (colIdx) {
        case 6:
        case 7:
          return 202;
        default:
          return 201;
      }
    }
  
    public String getUrlAt(int row, int colIndex) {
        String url = null;
        // Columns 0, 5 and 7 link to the same propagate page and differ only in the event value:
        // viewDetails, propagateSchedule and propagateError.
        if (colIndex == 0) {
          url = "/console/database/dist/streams/propagate";
          Hashtable parameters = new Hashtable();
          parameters.put("type", getDbType());
          parameters.put("target", getDbName());
          parameters.put("event", "viewDetails");
          // Column 0 holds the propagation name, so every link in a row names the same
          // propagation, whichever column is clicked.
          parameters.put("propagateName", getDataAt(row, 0));
          return URLUtil.getURL(url, parameters);
        } else if (colIndex == 5) {
          url = "/console/database/dist/streams/propagate";
          Hashtable parameters = new Hashtable();
          parameters.put("type", getDbType());
          parameters.put("target", getDbName());
          parameters.put("event", "propagateSchedule");
          parameters.put("propagateName", getDataAt(row, 0));
          return URLUtil.getURL(url, parameters);
        } else if (colIndex == 1) {
    	  // Columns 1 and 2 open the rule-set page for this propagation; they differ only in the
    	  // rule_type value, positive or negative.
    	  url = "/console/database/dist/streams/rules";
          Hashtable parameters = new Hashtable();
          parameters.put("type", getDbType());
          parameters.put("ctxType", "Databases");
          parameters.put("previousPage", "propagateMain");
          parameters.put("target", getDbName());
          parameters.put("event", "viewRuleSet");
          parameters.put("stream_name", getDataAt(row, 0));
          parameters.put("stream_type", "propagation");
          StringBuffer sbUrl = new StringBuffer(URLUtil.getURL(url, parameters));
          // rule_type is appended by hand after the parameters that getURL builds, so it always
          // ends the URL, joined with & and encoded as UTF-8.
          sbUrl.append("&");
          sbUrl.append("rule_type");
          sbUrl.append("=");
          String ruleType = URLUtil.encode("positive", "UTF-8");
          sbUrl.append(ruleType);
          return sbUrl.toString();
        } else if (colIndex == 2) {
          url = "/console/database/dist/streams/rules";
          Hashtable parameters = new Hashtable();
          parameters.put("type", getDbType());
          parameters.put("ctxType", "Databases");
          parameters.put("previousPage", "propagateMain");
          parameters.put("target", getDbName());
          parameters.put("event", "viewRuleSet");
          parameters.put("stream_name", getDataAt(row, 0));
          parameters.put("stream_type", "propagation");
          StringBuffer sbUrl = new StringBuffer(URLUtil.getURL(url, parameters));
          sbUrl.append("&");
          sbUrl.append("rule_type");
          sbUrl.append("=");
          String ruleType = URLUtil.encode("negative", "UTF-8");
          sbUrl.append(ruleType);
          return sbUrl.toString();
  	    }
        else if (colIndex == 7) {
            url = "/console/database/dist/streams/propagate";
            Hashtable parameters = new Hashtable();
            parameters.put("type", getDbType());
            parameters.put("target", getDbName());
            parameters.put("event", "propagateError");
            parameters.put("propagateName", getDataAt(row, 0));
            return URLUtil.getURL(url, parameters);
          }

          // Any other column, such as 3, 4 or 6, returns null, which means the cell has no link.
          return null;
    }


      public void setDbName(String dbName) {
    	this.dbName = dbName;
      }

      public String getDbName() {
   	  return this.dbName;
      }

      public void setDbType(String dbType) {
    	 this.dbType = dbType;
      }
 
      public String getDbType() {
    	  return this.dbType;
      }
}
