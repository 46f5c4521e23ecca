package oracle.sysman.dbTarget.db.changemgr.emo.capture;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

/**
 * The capture wizard's background job submission (doCapture): a submission that fails is told to
 * the page that polls getIsProcessing, not taken for a submitted job.
 */
public class CaptureTest
{
  @Test(timeout = 60000)
  public void failedBackgroundSubmissionIsReported() throws Exception
  {
    HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(
      HttpServletRequest.class.getClassLoader(), new Class[] { HttpServletRequest.class },
      new InvocationHandler()
      {
        public Object invoke(Object proxy, Method method, Object[] args)
        {
          return "getLocale".equals(method.getName()) ? Locale.ENGLISH : null;
        }
      });
    // no repository connection: the job system refuses the submission
    Capture capture = new Capture(request, null);
    capture.doCapture();
    while (capture.getIsProcessing())
      Thread.sleep(50);
    assertEquals("CAPTURE_JOB_ERROR", capture.getCaptureError());
  }
}
