/*
 * Abstract base for printable values; each subclass must supply toString and equals.
 */
package oracle.sysman.emo.cmu;

public abstract class CMUtilDiffValue
{
  CMUtilDiffValue() {}
  public abstract String toString();
  public abstract boolean equals(Object obj);
}
