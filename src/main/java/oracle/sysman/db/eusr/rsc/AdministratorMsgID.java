/*
 * Defines the string keys shared with the AdministratorMsg bundle: zero-padded four-digit codes
 * from 0001 to 0013 and a facility name.
 */
package oracle.sysman.db.eusr.rsc;

public interface AdministratorMsgID {
  /**
   * Interface fields are implicitly public, static and final, so implementing classes such as
   * AdministratorMsg use these names unqualified.
   */
  final static String facility = "Administrator";
  final static String NNFLERROR_NNFGECONN = "0001"; 
  final static String NNFLERROR_NNFGEINIT = "0002"; 
  final static String NNFLERROR_NNFGENINIT = "0003"; 
  final static String NNFLERROR_NNFGEAUTH = "0004"; 
  final static String NNFLERROR_NNFGETIME = "0005";
  final static String NNFLERROR_NNFGENOENT = "0006";
  final static String NNFLERROR_NNFGEBUF = "0007";
  final static String NNFLERROR_NNFGEPERM = "0008";
  final static String NNFLERROR_NNFGENOATTR = "0009";
  final static String NNFLERROR_NNFGENOVALS = "0010";
  final static String NNFLERROR_NNFGEEXIST = "0011";
  final static String NNFLERROR_NNFGEGEN = "0012";
  final static String NNFLERROR_NNFG_NOTIMP = "0013";
}
