/*
 * Plain holder pairing a function string with an argument string, both public and set together by
 * the constructor.
 */
package oracle.sysman.emo.adm.olap;

public class AggrInfo
{
    //---------------------------------------------------------------------
    //  constructor
    //---------------------------------------------------------------------
    public AggrInfo(String function, String argument)
    {
        // Field initializers run before this body, so the empty-string defaults are replaced by
        // the arguments, null ones included.
        this.function = function;
        this.argument = argument;
    }

    //---------------------------------------------------------------------
    //  member variables
    //---------------------------------------------------------------------
    public String function = new String();
    public String argument = new String();
};
