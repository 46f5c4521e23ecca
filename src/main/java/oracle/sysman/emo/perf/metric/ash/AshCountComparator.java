/*
 * Shared comparator that orders ASH rows by count, highest first, with null rows placed last.
 */
package oracle.sysman.emo.perf.metric.ash;

import java.util.Comparator;

//------------------------------------------------------------------------
public class AshCountComparator implements Comparator
//------------------------------------------------------------------------
{
    //------------------------------------------------------
    public static Comparator getInstance()
    //------------------------------------------------------
    {
        // The single instance is created on first request and reused afterwards.
        if (s_singletonInstance == null)
            s_singletonInstance = new AshCountComparator();
        return s_singletonInstance;
    }
    //------------------------------------------------------
    private AshCountComparator()
    //------------------------------------------------------
    {
    }

    //------------------------------------------------------
    public int compare(Object lhs, Object rhs)
    //------------------------------------------------------
    {
        AshData alhs = (AshData)lhs;
        AshData arhs = (AshData)rhs;
        // Two nulls compare equal and a null row sorts after any non-null one; otherwise rhs minus
        // lhs gives descending order, so counts 5 and 9 return 4 and the 9 comes first.
        if (alhs == null && arhs == null)
            return 0;
        else if (alhs == null && arhs != null)
            return 1;
        else if (alhs != null && arhs == null)
            return -1;
        else
            return arhs.getCount() - alhs.getCount();
    }

    //------------------------------------------------------
    private static Comparator s_singletonInstance = null;
}
