// Stand-in for the agent client's stream over a remote command's or file's output (agent not available).
package oracle.sysman.emSDK.emd.comm;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RemoteOperationInputStream extends InputStream
{
  private InputStream m_in;
  private int m_exitVal;

  public RemoteOperationInputStream(InputStream in, int exitVal)
  {
    m_in = (in == null) ? new ByteArrayInputStream(new byte[0]) : in;
    m_exitVal = exitVal;
  }

  public int read() throws IOException
  {
    return m_in.read();
  }

  public int read(byte[] b, int off, int len) throws IOException
  {
    return m_in.read(b, off, len);
  }

  public void close() throws IOException
  {
    m_in.close();
  }

  /** The exit value of the remote command; commands are recorded, not run, so 0. */
  public int getExitVal()
  {
    return m_exitVal;
  }
}
