package oracle.sysman.emo.util;

/**
 * This class is a structure for a file in a tablespaces
 */
public class DbFileAttr implements Cloneable
{
    public String tablespaceName;
    public int    num;
    public String name;

    /**
     * Shallow copy; the String fields are immutable so copies share them without harm.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Not reached because the class implements Cloneable.
            return null;
        }
    }
}
