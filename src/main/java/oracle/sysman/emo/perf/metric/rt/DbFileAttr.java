/*
 * Holds a file's number, name and tablespace name in public fields; clone returns a shallow
 * field-by-field copy.
 */
package oracle.sysman.emo.perf.metric.rt;

/**
* Class to hold information of File
*/
public class DbFileAttr implements Cloneable
{
    public int num;
    public String name;
    public String tablespaceName;

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException exp)
        {
            return null;
        }
    }
}
