/*
 * Checked exception for standby operations that can carry a numeric id, a String array of extra
 * data, or a Hashtable of errors alongside its message; exceptionId stays -1 and data stays an
 * empty array unless a constructor sets them.
 */
package oracle.sysman.db.dg.util;

import java.util.Hashtable;

public class VxxStandbyException extends Exception {
        public int exceptionId = -1;
        public String[] data = new String[0];
	/**Used to save the list of errors */
	public Hashtable errors;

        /**
         * Sets no message, so getMessage() returns null; errors stays null with every other
         * constructor.
         */
        public VxxStandbyException(Hashtable errors){
                this.errors = errors;
        }

	/**
	 * Create an exception containing <CODE>errorMessage</CODE> as the description
	 */
        public VxxStandbyException(String errorMessage) {
                super(errorMessage);
        }

        public VxxStandbyException(int exceptionId, String errorMessage) {
                super(errorMessage);
                this.exceptionId = exceptionId;
        }

        public VxxStandbyException(int exceptionId, String errorMessage,String[] data) {
                super(errorMessage);
                this.exceptionId = exceptionId;
                this.data = data;
        }

}
