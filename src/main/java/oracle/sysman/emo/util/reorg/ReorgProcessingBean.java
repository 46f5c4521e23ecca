package oracle.sysman.emo.util.reorg;

import java.text.MessageFormat;

/**
 * The ReorgProcessingBean class controls asynchronous
 * processing on the server for reorg.
 */
public class ReorgProcessingBean
{
  /**
   * The worker thread and the polling pages share these fields with no volatile or locking, so
   * they rely on the polling loop eventually seeing the new values.
   */
  private ReorgBean m_reorgBean;
  // flag to indicate whether processing done
  private boolean m_processingDone;
  // flag to indicate whether to cancel processing
  private boolean m_cancelProcessing;


  // processing thread (worker bee)
  private Thread m_processingThread;

  // processing error
  private String m_processingError;


  // display information for multi-step processing
  private String[] m_images;
  private String[] m_texts;

  /**
   * Must equal the number of Step getters and setters; the arrays are sized from it.
   */
  private static final int NUM_STEPS_SCHEMA = 3;




  /**
   * This constructor constructs the processing bean
   */
  public ReorgProcessingBean(ReorgBean reorgBean)
  {
    // Done starts true, so polling before any start reports no work pending.
    m_reorgBean = reorgBean;

    // start with processing done
    m_processingDone = true;

  }   // end constructor



  /**
   * This method starts a new processing thread.
   */
  private void startProcessing(Runnable processingThread)
  {
    // we are busy
    m_processingDone = false;
    // Cancel and error are reset before the thread starts, so earlier state cannot leak into the
    // new run.
    m_cancelProcessing = false;
    m_processingError = null;

    // and we start a new worker bee
    m_processingThread = new Thread(processingThread);
    // A second start while one is running replaces the reference without stopping the old thread.
    m_processingThread.start();
    
  }   // end startProcessing()



  /**
   * This method returns a flag to indicate whether
   * processing done.
   */
  public boolean isProcessingDone()
  {
    // Step getters throw NullPointerException before startProcessingSchema has filled the arrays.
    return m_processingDone;
  }

  /**
   * This method returns the error message of the last
   * processing, or null if there was none.
   */

  public String getProcessingError()
  {
    return m_processingError;
  }


  /**
   * This method requests cancellation of
   * asynchronous processing.
   */
  public void cancelProcessing()
  {
    // This only sets a flag; the work stops only if the running code checks isProcessingCanceled.
    m_cancelProcessing = true;

  }



  /**
   * This method returns an indication
   * of whether processing canceled.
   */
  public boolean isProcessingCanceled()
  {
    return m_cancelProcessing;
  }


  /**
   * This method starts to process/expand the schema.
   *
   * Setup the progress screen UI info, then start a thread
   * to do processing.
   */
  public void startProcessingSchema()
  {
    // The step arrays are filled before the thread starts so the progress page can read them at
    // once.
    m_images = new String[NUM_STEPS_SCHEMA];
    m_images[0] = "/em/images/blank.gif";
    m_images[1] = "/em/images/blank.gif";
    m_images[2] = "/em/images/blank.gif";

    m_texts = new String[NUM_STEPS_SCHEMA];
    m_texts[0] = m_reorgBean.getMessage("REORG_SCHEMA_STEP0");
    m_texts[1] = m_reorgBean.getMessage("REORG_SCHEMA_STEP1");
    m_texts[2] = m_reorgBean.getMessage("REORG_SCHEMA_STEP2");

    startProcessing(new ProcessingSchemaThread());
  }   // end startProcessingSchema()

  /**
   * This inner class defines the worker bee
   * that does processing for reorg schema
   */
  private class ProcessingSchemaThread implements Runnable
  {
    /**
     * This method does the work, in a separate thread.
     * When done, we set the "done" flag, so that
     * the polling pages know that we're done. We
     * also catch exceptions and store an error
     * message for the polling pages to report
     * to the user.
     */
    public void run()
    {
      try
      {
        // With a null bean nothing runs and the work is reported done with no error.
        if (m_reorgBean != null)
        {
          m_reorgBean.expandSchema();
        }
      }
      catch (Exception e)
      {
        // set an error message, if there was an exception,
        // so that the polling pages can report to the user
        MessageFormat format =
          new MessageFormat(
            m_reorgBean.getMessage("REORG_SCHEMA_ERR_EXAMINE"));
        // An exception without a message puts null into the formatted text.
        Object[] args = { e.getMessage() };
        m_processingError = format.format(args);
      }

      // Done is set even after a failure, so polling always ends; the error is set first so the
      // pages see it along with done.
      m_processingDone = true;

    }

  }   // end class ProcessingSchemaThread

  /**
   * This method returns the image icon to display
   * to the UI, for step 0.
   */
  public String getStep0Image()
  {
    return m_images[0];
  }
  
  /**
   * This method returns the text of the
   * first step.
   */
  public String getStep0Text()
  {
    return m_texts[0];
  }
  
  /**
   * This method is used to update the UI
   * status for step 0 done.
   */
  public void setStep0Done()
  {
    m_images[0] = "/em/images/completeind_status.gif";
    m_texts[0] = m_reorgBean.getMessage("REORG_SCHEMA_STEP0_DONE");
  }
  
  
  /**
   * This method returns the image icon to display
   * to the UI, for step 1.
   */
  public String getStep1Image()
  {
    return m_images[1];
  }
  
  /**
   * This method returns the text of the
   * second step.
   */
  public String getStep1Text()
  {
    return m_texts[1];
  }
  
  /**
   * This method is used to update the UI
   * status for step 1 done.
   */
  public void setStep1Done()
  {
    m_images[1] = "/em/images/completeind_status.gif";
    m_texts[1] = m_reorgBean.getMessage("REORG_SCHEMA_STEP1_DONE");
  }




  /**
   * This method returns the image icon to display
   * to the UI, for step 2.
   */
  public String getStep2Image()
  {
    return m_images[2];
  }
  
  /**
   * This method returns the text of the
   * third step.
   */
  public String getStep2Text()
  {
    return m_texts[2];
  }
  
  /**
   * This method is used to update the UI
   * status for step 2 done.
   */
  public void setStep2Done()
  {
    m_images[2] = "/em/images/completeind_status.gif";
    m_texts[2] = m_reorgBean.getMessage("REORG_SCHEMA_STEP2_DONE");
  }




}
