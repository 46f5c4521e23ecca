/*
 * Tracks the current page as a 1-based sequence number plus two free navigation values, with
 * subclasses supplying the page names.
 */
package oracle.sysman.emo.net;

import java.util.ArrayList;

/*
 * NetNavObject.java
 */
public abstract class NetNavObject
{
    public ArrayList prevPageIndices;

    int pageSequence = 1;
    int m_navValue;
    int m_navMaxValue;

    public NetNavObject()
    {
        prevPageIndices = new ArrayList();
    }

    public int getPageSequence()
    {
        return pageSequence;
    }

    public void setPageSequence(int pageSequence)
    {
        this.pageSequence = pageSequence;
    }

    public int getSelectedIndex()
    {
       // Zero-based view of pageSequence: sequence 3 gives index 2.
       return pageSequence-1;
    }

    public void setSelectedIndex(int ndx)
    {
    }

    public int getMaxPageSequence()
    {
        // Reports the current sequence itself, so the maximum moves with every setPageSequence
        // call.
        return pageSequence;
    }

    public abstract String[] getPages();

    public void setNavValue(int val)
    {
        m_navValue = val;
    }

    public int getNavValue()
    {
        return m_navValue;
    }

    public void setNavMaxValue(int val)
    {
        m_navMaxValue = val;
    }

    public int getNavMaxValue()
    {
        return m_navMaxValue;
    }
}
