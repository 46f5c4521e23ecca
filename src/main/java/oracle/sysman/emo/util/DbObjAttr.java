package oracle.sysman.emo.util;

/**
  *  generic class for a segment in a database
  */

public class DbObjAttr implements Cloneable
{
    /** name of segment's owner */
    public String schema ;

    /** type of segment  */
    public String type ;

    /** name of segment  */
    public String name ;
    public long id;

    /**
     * Shallow copy of all four fields.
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
