package oracle.sysman.emo.rac.perform.cnsmr;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.inst.TopConsumersMsg;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerEnableInfo;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * <p>
 * The SQLTraceDisableDataSource class is the abstract class definition for disabling SQL_TRACE 
 * for RAC top consumers.
 * </p>
 */
public abstract class SQLTraceDisableDataSource extends DBMonitoringTwoDDataSource
{

  protected final static Category m_log = Category.getInstance("em.rac.perform.cnsmr");
  
  /**
   * execute() leaves STATUS_NOP when no row had SQL trace enabled, STATUS_SUCCEED once any row was
   * disabled, and STATUS_FAILED on the first exception.
   */
  public final static int STATUS_NOP       = 0;
  public final static int STATUS_SUCCEED   = 1;
  public final static int STATUS_FAILED    = 2;
  
  
  protected RacTopConsumers m_topConsumers;
  protected EMConnection  m_conn;
  
  protected int m_status;
  protected String m_errorMsg;
  
  public SQLTraceDisableDataSource(RacTopConsumers topConsumers)
  {
    m_topConsumers = topConsumers;
  }

  public String getHeader()
  {
    return getTitle();
  }
  
  public String getTitle()
  {  
    return ResourceBundle.getBundle(TopConsumersMsg.class.getName(), getLocale()).getString("DISABLE_SQL_TRACE");
  }

  protected void init(EMConnection conn) throws Exception
  {
    m_conn = conn;
    super.init(conn);
  }

  public MetricResult collectMetricResult() throws Exception
  {
    // No metric is collected here; m_metricResult must be filled by other means before setDataAt
    // or execute is called.
    return null;
  }
  
  /**
   * Get column indexes that have a link.
   * 
   * @return column indexes.
   */
  protected int[] getLinkColIndex()
  {
    return new int[0];
  }

  /**
   * Get array of columns of the top consumers.
   */
  protected String[][] getColumns()
  {
    // Column keys come from the owning top-consumers bean, so setDataAt indexes into the same
    // layout shown in its table.
    return m_topConsumers.getColumns();
  }

  /**
   * Updates the DataSource, indicating what Row and Column it is related to. 
   * It will set a new value to the related rows
   * 
   * @param row Row.
   * @param col Column.
   * @param value New Value.
   */
  public void setDataAt(int row, int col, Object value)
  {
    Vector rows = m_metricResult.getValueRows();
    ValueRow theRow = (ValueRow)rows.elementAt(row);
    // The column index selects the ValueRow field name from column 0 of getColumns(); value must
    // be a String.
    theRow.setValue(getColumns()[col][0],(String)value);
  }

  /**
   * Disable SQL trace for the rows where it was enabled.
   */
  public void execute()
  {
    // Status is reset on each run so a previous result never leaks into this one.
    m_status = STATUS_NOP;
    Vector v = m_metricResult.getValueRows();
    
    try
    {
      for(int i=0; i<v.size(); i++)
      {
        ValueRow row = (ValueRow)v.get(i);
        ConsumerEnableInfo initInfo = getOriginalInfo(row);
        ConsumerEnableInfo enableInfo = getCurrentInfo(row);
        // The original state decides whether to disable, while the current state supplies the
        // settings passed to disableSQLTrace.
        if(initInfo.getSQLTraceEnabled().equals("TRUE"))
        {
          disableSQLTrace(enableInfo);
          m_status = STATUS_SUCCEED;
        }
      }
    }
    catch(Exception e)
    {
      // The first failure stops the loop, so rows after it are left untouched even if earlier ones
      // were already disabled.
      m_status = STATUS_FAILED;
      m_errorMsg = e.getMessage();
    }
  }
  
  /**
   * Get the result of the disable process.
   *
   * @return Either SQLTraceDisableDataSource.STATUS_NOP, 
   * SQLTraceDisableDataSource.STATUS_SUCCEED or SQLTraceDisableDataSource.STATUS_FAILED
   */
  public int getStatus()
  {
    return m_status;
  }
  
  /**
   * Exception message if failed
   */
  public String getErrorMessage()
  {
    return m_errorMsg;
  }
  
  /**
   * Reset status to SQLTraceDisableDataSource.STATUS_NOP
   */
  public void resetStatus()
  {
    m_status = STATUS_NOP;
  }
    
  protected abstract ConsumerEnableInfo getOriginalInfo(ValueRow row);
  protected abstract ConsumerEnableInfo getCurrentInfo(ValueRow row);
  
  protected abstract void disableSQLTrace(ConsumerEnableInfo enableInfo) throws Exception;
}
