/*
 * Builds the link for each cell of a datafile search results table. The first column opens the
 * datafile's view page, the second opens the tablespace that owns it, and other columns use the
 * parent's links. Both links carry a cancelURL back to the search page, and its path depends on
 * whether the request comes from the em2go application.
 */
package oracle.sysman.emo.adm.storage.datafile;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.adm.DBObjectsMCWInfo;
import oracle.sysman.emo.adm.DBObjectsTwoDUIDataSource;
import oracle.sysman.emo.adm.em2go.DBObjectDescriptorsEm2go;

public class DatafileDescriptor extends DBObjectDescriptor {
	public DatafileDescriptor(String id, String name, int type, String task, String defaultTask, String[] values, DBObjectCommandHandler commandHandler, DBObjectsMCWInfo mcwInfo, int quotaWarning, int spaceCriticalThreshold) {
		super(id, name, type, task, defaultTask, values, commandHandler, mcwInfo, quotaWarning, spaceCriticalThreshold);
	}

	public String getUrlAt(int row, int column, DBObjectsTwoDUIDataSource source) {
        // column 0 links to the datafile, column 1 to its tablespace
	    HttpServletRequest request = ((DBObjectsDataSource) source.getTwoDDataSource()).getPageInfo().getServletRequest();
		HashMap hm = new HashMap();
        String desURL="";
       
        // Parameters for the target page are collected in hm and joined onto desURL at the end;
        // oname is the cell's own text.
        if(column == 0){       
            hm.put("oname",source.getDataAt(row,column));
            hm.put("event","view");
            hm.put("otype",this.getId());          
            String cancelURL= null;
            boolean isEm2goApp = EMServletUtil.isEm2goApp(((DBObjectsDataSource) source.getTwoDDataSource()).getPageInfo().getServletRequest());	
            if(isEm2goApp)
            	cancelURL = request.getContextPath()+"/console/database/em2go/databaseObjectsSearch?event=redisplay";
            else
            	cancelURL = request.getContextPath()+"/console/database/databaseObjectsSearch?event=redisplay";
            // Carries target, type, objectType and otype over from the current request, so the
            // redisplay event gets the same search parameters.
            cancelURL = ParamUtil.appendParams(cancelURL, "target,type,objectType,otype", request);
            hm.put("cancelURL", cancelURL);
            desURL = this.getUrl();
        } else if(column == 1){                 
            hm.put("oname",source.getDataAt(row,column));
            hm.put("event","view");
            hm.put("otype","TABLESPACE");
            hm.put("fromDatafile", "fromDatafile");
            String cancelURL= null;
            boolean isEm2goApp = EMServletUtil.isEm2goApp(((DBObjectsDataSource) source.getTwoDDataSource()).getPageInfo().getServletRequest());	
            if(isEm2goApp)
            	cancelURL = request.getContextPath()+"/console/database/em2go/databaseObjectsSearch?event=redisplay";
            else
            	cancelURL = request.getContextPath()+"/console/database/databaseObjectsSearch?event=redisplay";
            cancelURL = ParamUtil.appendParams(cancelURL, "target,type,objectType,otype", request);
            hm.put("cancelURL", cancelURL);
            // em2go uses its own descriptors
            if(EMServletUtil.isEm2goApp(((DBObjectsDataSource) source.getTwoDDataSource()).getPageInfo().getServletRequest())) 
            	desURL =  DBObjectDescriptorsEm2go.getDescriptor("TABLESPACE").getUrl();
            else
            	desURL =  DBObjectDescriptors.getDescriptor("TABLESPACE").getUrl();
        } else {
            return super.getUrlAt(row,column,source);
        }
        
        
        // The chosen base URL and the collected parameters are combined into the final link.
        String url = URLUtil.getURL(desURL,hm);
        return url;
    }

}
