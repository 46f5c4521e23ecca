/*
 * Properties a JSP page reads from the wait details bean: target identity, the detail time window,
 * the selected wait class, the area chart and its colors, and a pie or bar with a table for each
 * breakdown dimension. It also covers refresh choice, slider updates and SVG and chart display
 * flags.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.util.Date;
import java.util.HashMap;

public interface WaitDetailsJspBean
{
    // Properties
    public String  getTargetName() ;
    public String  getTargetType() ;
    
    public Date    getDate() ;
    
    public String  getDetailStartTime() ;
    public String  getDetailIntervalHeader() ;

    /**
     * Start and interval as raw numbers, alongside the formatted start time and interval header
     * strings.
     */
    public long    getDetailStartLong() ;
    public long    getDetailIntervalLength() ;
    
    public String  getWaitClass() ;
    public void    setWaitClass(String waitClass) ;

    public boolean getIsUserIOWaitClass() ;
    
    public WaitEventAreaChart getWaitAreaChart() ;
    public HashMap     getMasterChartColors() ;
    
    /**
     * SQL, session and object breakdowns pair a pie with a table, files pair a bar with a table,
     * and service, module and action have only a table.
     */
    public WaitDetailsPieJspBean    getSqlPie()    ;
    public WaitDetailsTableJspBean  getSqlTable()  ;
    
    public WaitDetailsPieJspBean    getSessionPie()   ;
    public WaitDetailsTableJspBean  getSessionTable()   ;
    
    public WaitDetailsFileBarJspBean  getFileBar()   ;
    public WaitDetailsTableJspBean    getFileTable() ;

    public WaitDetailsPieJspBean    getObjPie()   ;
    public WaitDetailsTableJspBean  getObjTable() ;

    public WaitDetailsTableJspBean    getServiceTable() ;
    public WaitDetailsTableJspBean    getModuleTable()  ;
    public WaitDetailsTableJspBean    getActionTable()  ;
    
    public String  getHeader()     ;
    
    public String  getSampleCountMessage() ;

    public String  getRefreshChoice()        ;
    public void    setRefreshChoice(String choice)  ;

    /**
     * Takes boxed Long values and may fail with any Exception.
     */
    public void    updateSlider( Long startTime , Long interval ) throws Exception ;
    
    public boolean isStuckRight() ;
    
    public boolean getUseSVG() ;
    public void    setUseSVG(boolean flag) ;
    /**
     * Separate getter for the negated SVG flag, so pages can test either case directly.
     */
    public boolean getNotUseSVG() ;

    public boolean getShowChart() ;
    public boolean getShowTopObj() ;
 
    public boolean isCpu();
}
