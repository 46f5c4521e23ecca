/*
 * Keeps one lazily created instance, built under the class lock by getInstance, whose string form,
 * hash code and equality all come from one constant string.
 */
package oracle.sysman.db.uix.context;

public class SGAContext
{
    private SGAContext() { ; }
    private static SGAContext single;

    public static synchronized  SGAContext  getInstance()
    {
        if ( single == null )
            single = new SGAContext(); 

        return single;
    }

    static private String   CONTEXT_STRING  = "SGACONTEXT";

    public String toString ()
    {
        return CONTEXT_STRING;
    }

    public int  hashCode()
    {
        return CONTEXT_STRING.hashCode();
    }

    public boolean equals ( Object   a_object )
    {
        boolean result;

        if ( null == a_object )
        {
            result = false;
        }
        else
        {
            if ( ! (a_object instanceof SGAContext) )
            {
                result = false;
            }
            else
            {
                SGAContext  another = (SGAContext) a_object;

                // CONTEXT_STRING is static, so this compares the string with itself, and any
                // SGAContext equals any other SGAContext.
                result = CONTEXT_STRING.equals( another.CONTEXT_STRING );
            }
        }

        return result;
    }
}
