/*
 * Holds one short constant, value, set to 1.
 */
package oracle.sysman.emo.adm.security.user;

public final class BYTES
{
      /**
       * value
       */
      public static final short value = 1;

}
