/*
 * Holds the size-unit code 2, the unit DBUserXmlInitializer assigns to kilobyte quotas.
 */
package oracle.sysman.emo.adm.security.user;

public final class KBYTES {
    public final static short value = 2;
}
