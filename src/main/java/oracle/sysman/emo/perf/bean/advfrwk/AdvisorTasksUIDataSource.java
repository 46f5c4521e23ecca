package oracle.sysman.emo.perf.bean.advfrwk;

import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * Table model for the advisor task list. Column 1 links to the task; columns 9 to 15 are hidden;
 * column 2, the instance, shows only when the data source asks for it.
 */
public class AdvisorTasksUIDataSource extends SimpleTableUIDataSource {
  private boolean m_showInst = false;
  
  public AdvisorTasksUIDataSource(AdvisorTasksDataSource tds) {
    super(tds);
    setIndexOfFirstVisibleRow(0);
    // Read once at construction; later changes in the data source are not seen.
    m_showInst = tds.showInst();  
  }

  /**
   * Get the type of the column specified
   *
   * @param track The column number starting from 0
   * @return the type of the the column
   */
  public int getColumnType(int track) 
  { if ( track==1 ) 
       return 100; // URL column
     else
       return super.getColumnType(track); 
  }

  /**
   * Get the URL in the specified row and column number starting at 0.
   *
   * @param row the row number starting at 0.
   * @param column the column number starting at 0.
   * @return the HREF of a URL column.
   */
  public String getUrlAt(int row, int column) {
    // Only the task name column has a link; every other column returns null.
    if ( column==1 ) {
      AdvisorTasksDataSource atds = (AdvisorTasksDataSource)getAdvisorTasksDS();
      String advisoryType = atds.getAdvisoryType(row);
      String taskID = atds.getTaskID(row);
      String taskStatus = atds.getTaskStatus(row);
      HashMap params = new HashMap();
      // Finished or interrupted tasks link to the results page; all other states link to the task
      // page. Throws if the status is null.
      if ( taskStatus.equals("COMPLETED") || taskStatus.equals("INTERRUPTED") )
        params.put("event", "viewResultTask");
      else
        params.put("event", "viewTask");
      params.put("advisoryType", advisoryType);
      params.put("taskID", taskID);
      
      // instance name for the URL
      String instName = null;
      // Column 2 holds the INSTANCE parameter as text; it is a number for a real instance or
      // 'UNUSED'.
      String instPK = (String) atds.getDataAt(row, 2);
      // Any failure in the lookup, such as a non-numeric value like 'UNUSED', leaves the name
      // unset, so the check below can take over.
      try{
        if (atds.getInstNames()!=null)
           instName = (String)atds.getInstNames().get(new Integer(instPK));
      }catch(Exception e){
        instName = null;
      }
      // Passes 'UNUSED' through as the instance name, so such tasks still get a link on a cluster
      // target.
      if (instName==null && instPK!=null && instPK.equals("UNUSED"))
         instName = instPK;
      if ( instName!=null)
           params.put("instName", instName);
      
      String url = URLUtil.getURL("/em/console/database/instance/advisorTasks", params);
      
      // A cluster target uses its own page, and it needs an instance. If none was found, the row
      // gets no link.
      if ( (atds.getTargetType()!=null) && (atds.getTargetType().equals("rac_database")) )
        {url = URLUtil.getURL("/em/console/rac/racAdvisorTasks", params);
         if (instName == null)
           url=null;
        }

      return url;
    }
    else
      return null;    
  }

  public TwoDDataSource getAdvisorTasksDS() {
    return getTwoDDataSource();
  }
  
    /**
     *  Method that determines when certain columns will be hidden.
     *
     */
  public boolean isColumnHidden(int trackNumber) {
    // Columns 9 to 15 carry task id, count, job state and dates that are used for logic but not
    // displayed.
    if ( trackNumber==9 ||trackNumber==10 || trackNumber==11||trackNumber==12||
         trackNumber==13||trackNumber==14||trackNumber==15) {
      return true;
    } else if ( trackNumber==2 && ( m_showInst==false)) {
        return  true;
    } else {
      return false;
    }
  }

  public Object getDataAt(int row, int column) {
    Object ret = super.getDataAt(row, column);
    // Looked up for every cell even when no translation is needed.
    ResourceBundle resourceBundle = ((AdvisorTasksDataSource)getAdvisorTasksDS()).getResourceBundle();
    // Column 5 is the task or job status. Known codes are replaced with localized labels; unknown
    // codes are shown as they are.
    if ( column == 5 ) {
      if ("INITIAL".equals(ret)) {
          ret = resourceBundle.getString("CREATED");
      } else if ("SCHEDULED".equals(ret)) {
          ret = resourceBundle.getString("SCHEDULED");
      } else if ("EXECUTING".equals(ret)) {
          ret = resourceBundle.getString("RUNNING");
      } else if ("INTERRUPTED".equals(ret)) {
          ret = resourceBundle.getString("INTERRUPTED");
      } else if ("CANCELLED".equals(ret)) {
          ret = resourceBundle.getString("CANCELLED");
      } else if ("COMPLETED".equals(ret)) {
          ret = resourceBundle.getString("COMPLETED");
      } else if ("FATAL ERROR".equals(ret)) {
          ret = resourceBundle.getString("ERROR");
      } else if ("JOB FAILURE".equals(ret)) {
          ret = resourceBundle.getString("JOB_FAILED");
      } else if ("JOB STOPPED".equals(ret)) {
          ret = resourceBundle.getString("JOB_STOPPED");
      }
    }
    else if ( column==8 && (new Integer((String)ret)).intValue()<0 )
        ret = resourceBundle.getString("EXPIRED");   
    return ret;
  }

  /**
   * Get the maximum length of the specified column.
   *
   * @param column The column number starting from 0
   * @return the maximum length of the specified column
   */
  public int getMaximumLength(int column)
  { if ( column==3 )
      return 30;
    else
      return super.getMaximumLength(column);
  }
  
}
