/*
 * Holds the MBYTES size-unit code, 4, as a shared constant.
 */
package oracle.sysman.emo.adm.security.user;

public final class MBYTES {
    public final static short value = 4;
}
