/*
 * Short codes for data-size units, rising by one from bytes at 1 to terabytes at 5.
 */
package oracle.sysman.emo.constants;

public final class Units
{
  public final static short BYTES = 1;  // Bytes
  public final static short KBYTES = 2; // KBytes
  public final static short MBYTES = 3; // MBytes
  public final static short GBYTES = 4; // GBytes
  public final static short TBYTES = 5; // TBytes
}
