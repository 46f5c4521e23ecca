/*
 * Configuration context for web use, adding credential loading, checking and storing through a
 * WebIOHandler, and a stream for reading administration files.
 */
package oracle.sysman.emo.net.common;

import java.io.InputStream;

public interface WebConfigContext extends ConfigContext
{

  void loadDefaultCredentials( WebIOHandler webIOHandler );

  String[] getCredentials();

  boolean verifyExistingCredentials( WebIOHandler webIOHandler ) 
      throws ContextException;

  boolean verifyCredentials( WebIOHandler webIOHandler, String[] credentials ) 
      throws ContextException;

  void setCredentials( WebIOHandler webIOHandler, String[] credentials ) 
      throws ContextException;

  /**
   * configFileChoice selects which administration file the stream is opened on.
   */
  InputStream getAdminStream( IOHandler ioHandler, int configFileChoice ) 
      throws ContextException;

}
