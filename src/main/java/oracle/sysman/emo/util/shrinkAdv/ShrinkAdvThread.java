package oracle.sysman.emo.util.shrinkAdv;

import java.sql.SQLException;

import oracle.sysman.emSDK.svlt.PageInfo;

public class ShrinkAdvThread implements Runnable
{
    ShrinkAdvListener    m_advListener = null;
    private boolean      m_cancelled   = false;
    private static final int S_PARTIAL_RESULTS_ERROR_CODE = 13639;
    private PageInfo m_pageInfo = null;

    /**
     * Constructor
     **/
    public ShrinkAdvThread(PageInfo pageInfo)
    {
        m_pageInfo = pageInfo;
    }

    /**
     * Handles the call to the adviser framework.
     **/
    public void run()
    {
        // 1: completed, 2: error, 3: cancelled, 4: partial results
        int            status    = 1;
        Exception      exception = null;
        try
        {
            m_advListener.callAdvisor(m_pageInfo);
        }
        catch (SQLException e)
        {
          // Error 13639 is reported as partial results (status 4) instead of a plain error (status
          // 2), and the exception is still passed on.
          if ((e != null) && (e.getErrorCode() == S_PARTIAL_RESULTS_ERROR_CODE))
          {
	      status = 4;
	      exception = e;
          }
	  else
	  {
              status    = 2;
              exception = e;
	  }
        }
	catch (Exception e)
        {
            status    = 2;
            exception = e;
        }

	// Cancellation overrides every other outcome, even if the advisor call completed or failed.
	if (m_cancelled)
	{
	  status = 3;
	}

        /***********************************************************************
         * Notify listener the thread is about to end.
         **/
        m_advListener.callComplete(status, exception);
    }

    /**
     * Stores the listener and runs the adviser call in a new thread.
     *
     * @param listener reference to the "owner" of the  thread.
     **/
    public void callAdvisor(ShrinkAdvListener listener)
    {
        // The listener must be set before the thread starts, because run() dereferences it and
        // run() has no null check.
        m_advListener = listener;
        (new Thread(this)).start();
    }
}
