/*
 * String suffixes for sizes in bytes, kilobytes and megabytes.
 */
package oracle.sysman.emo.adm.storage;

public final class Units
{
	public static final String BYTES = "B";
	public static final String KBYTES = "KB";
	public static final String MBYTES = "MB";
}
