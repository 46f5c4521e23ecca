/*
 * Validation contract that checks a remote I/O handler against a host, credentials and extra named
 * inputs.
 */
package oracle.sysman.emo.net.common;

import java.util.Hashtable;

import oracle.sysman.emo.adm.Validation;

public interface ValidateWebIO extends Validation 
{      
  void validateWebIOHandle (WebIOHandler webIOHandler,
                            Host host, 
                            String[] credentials, 
                            Hashtable moreInputs);
}
