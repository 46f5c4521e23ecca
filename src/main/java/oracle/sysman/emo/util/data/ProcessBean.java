/*
 * Runs an import read or a job submission for a DBJobObject on a new background thread and exposes
 * status flags that callers poll. startProcessing clears the error and the no-objects flag, marks
 * processing as not done, then starts the thread, so the target and read type must be set before
 * starting. The caller then polls processingDone until it is true and checks getError or
 * noObjectsError. The read path fills the ImportBean's available and selected lists of users,
 * tablespaces or tables. The submit path validates Data Pump parameters on 10g or higher and then
 * submits the job.
 */
package oracle.sysman.emo.util.data;

import java.util.Vector;

import oracle.sysman.emo.util.DBJobObject;

/**
 Runs the import read and the export/import job submission of a DBJobObject
 (an ImportBean or ExportBean) in a separate progress thread.
 */
public class ProcessBean
{

  private String m_target = "";
  /**
   * Volatile because the worker thread writes it while the polling caller reads it.
   */
  private volatile String m_error = null;
  private boolean m_noObjects = false;
  
  private Thread progressThread = null;

  private volatile boolean m_processingDone = true; //initially done, flag is reset if processing started
  private DBJobObject m_bean = null; //the ImportBean or ExportBean given on construction
  
  public ProcessBean(DBJobObject bean)
  {
    m_bean=bean;
  }

  /**
   * Calling this again while a thread is still running starts a second thread and replaces the
   * progressThread reference.
   */
  private void startProcessing(Runnable r)
  {
    m_processingDone = false; //processing is started
    m_error = null;
    m_noObjects = false;
    progressThread = new Thread(r);
    progressThread.start();
  }

  private String m_readType=null;
  public String getReadType(){return m_readType;}
  public void startProcessingRead(String readType)
  {
    // Stored before the thread starts because run reads it on the worker thread.
    m_readType=readType;
    startProcessing(new ProgressReadThread());
  }

  public void startProcessingSubmit()
  {
    startProcessing(new ProgressSubmitThread());
  }

  public final boolean processingDone() {return m_processingDone;}
  public final void setProcessingDone(){m_processingDone = true;}
  public final String getError(){return m_error;}
  public final boolean noObjectsError(){ return m_noObjects; }
  public final boolean processingError(){ return (m_error != null || m_noObjects); }

  public void setTarget(String target) {m_target = target;}

  private class ProgressReadThread
    implements Runnable
  {
    public void run()
    {
      try
      {
        // If the bean is an ExportBean this cast throws ClassCastException, which the catch below
        // records as the error.
        ImportBean bean=(ImportBean)m_bean;
        if(bean!=null)
        {
          // A null read type throws here; the exception is caught and recorded as the
          // error.
          if(m_readType.equals("USER"))
          {
            Vector username = bean.performImportRead(m_target,"USER");
            bean.setAvailableFromUsers(username);
            bean.refreshSelectedFromUsers();
          }
          else if(m_readType.equals("TABLESPACES"))
          {
            Vector tablespaces = bean.performImportRead(m_target, "TABLESPACES");
            // An empty or null list sets noObjects and returns early. processingError is then true
            // while getError stays null.
            if ((tablespaces == null) || (tablespaces.size() <= 0))
            {
              m_noObjects = true;
              m_processingDone = true;
              return;
            }
            else
            {
              bean.setAvailableTablespaces(tablespaces);
              bean.refreshSelectedTablespaces();
            }
          }
          else
          {
            // Any read type other than USER or TABLESPACES reads tables.
            Vector tables = bean.performImportRead(m_target, "TABLE");
            if ((tables == null) || (tables.size() <= 0))
            {
              m_noObjects = true;
              m_processingDone = true;
              return;
            }

            // for 10.1 and higher, also get the list of user schemas of the tables
            if (bean.isDB10orHigher())
            {
              bean.setAvailableTables(tables);
              bean.refreshSelectedTables();
              // The schemas of the tables just stored become the available source users, so the
              // user list matches the table list.
              tables = bean.getSchemasOfAvailableTables();
              bean.setAvailableFromUsers(tables);
              bean.refreshSelectedFromUsers();
            }
            else
            {
              bean.setAvailableTables(tables);
              bean.refreshSelectedTables();
            }

          }
        }
      }
      catch (Exception ex)
      {
        // For example, an exception with a null message is recorded through its toString, which
        // gives its class name.
        m_error = (ex.getMessage() != null) ? ex.getMessage() : ex.toString();
      }
      m_processingDone = true;
    }
  }

  private class ProgressSubmitThread
    implements Runnable
  {
    public void run()
    {
      try
      {
        if(m_bean!=null)
        {
          // A bean of any other type submits nothing and finishes without an error.
          if(m_bean instanceof ExportBean)
          {
            ExportBean bean=(ExportBean)m_bean;

            if (bean.isDB10orHigher())
            {
              bean.validateDatapumpParameters();
            }

            bean.submitJob();          
          }
          else if(m_bean instanceof ImportBean)
          {
            ImportBean bean=(ImportBean)m_bean;

            if (bean.isDB10orHigher())
            {
              bean.validateDatapumpParameters();
            }

            bean.submitJob();
          }
        }
      }
      catch (Exception ex)
      {
        m_error = (ex.getMessage() != null) ? ex.getMessage() : ex.toString();
      }
      m_processingDone = true;
    }
  }
}
