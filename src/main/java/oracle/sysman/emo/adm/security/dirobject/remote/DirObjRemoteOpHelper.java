/*
 * Turns the status lists from DBVerify into plain answers for callers such as the host login
 * helper. Each list carries an error message at index 2. verifyCredentials throws an
 * AdminObjectException when that message is non-empty, while verifyDirectory decides from the
 * status at index 3.
 */
package oracle.sysman.emo.adm.security.dirobject.remote;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.util.DBVerify;

public class DirObjRemoteOpHelper {

    /**
     * Returns true when DBVerify reports no error and throws otherwise, so it never returns false;
     * a normal return means the credentials were verified.
     */
    public static boolean verifyCredentials( Connection     conn
                                           , String         user
                                           , String         password
                                           , String         host
                                           , String         inst
                                           , Locale         locale
                                           ) throws AdminObjectException {
      ArrayList statusList = DBVerify.verifyCredentials( conn, user, password, host, inst, locale);
      // The cast expects index 2 to hold a String; an empty string means the check passed.
      String errorMsg = (String) statusList.get(2);
      if( errorMsg.length() != 0 )
      {
        throw new AdminObjectException(errorMsg);
      }
      return true;
    }

    public static boolean verifyDirectory( Connection   conn
                                         , String       loginUser
                                         , String       password
                                         , String       hostname
                                         , String       configDir
                                         , String       dirName
                                         , Locale       loc
                                         ) {
      // Stays false unless the status entry equals "OK" exactly, so "ok" or any other status gives
      // false.
      boolean valid = false;
      ArrayList statusList = DBVerify.dirExists( conn
                                               , hostname
                                               , configDir
                                               , loginUser
                                               , password
                                               , dirName
                                               , loc
                                               );
      String errorMsg = (String) statusList.get(2);
      if (errorMsg.length() != 0)
      {

      }
      // the status entry alone decides whether the directory exists
      if (((String)statusList.get(3)).equals("OK"))
      {
        valid = true;
      }
      return valid;
    }

}
