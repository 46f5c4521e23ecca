/*
 * Holds one configuration item as plain mutable fields, plus two lists (resources and content
 * types) that grow by one entry per set call and are emptied only by their reset methods. The list
 * getters hand out the live lists, so a caller's changes to them show up in the item. getResList
 * and getContentTypesList join the entries with ", ".
 */
package oracle.sysman.emo.ob;

import java.util.ArrayList;

/**
 * Object that embodies the attributes of the Oracle Rupman Oconfitem
 */

public class OconfItem
{
    // Declare private variables for related methods

    private String m_name;
    /**
     * Filled one entry at a time by setRes; the "[none]" value is never stored.
     */
    private ArrayList m_res = new ArrayList();
    private String m_mf;
    private String m_host;
    private ArrayList m_contentTypes = new ArrayList();
    private boolean m_selected;
    private boolean m_global;
    private String m_copyNum;
    private String m_resourceWaitTime;

    // Methods to set and retrieve attribute data

    public void setName(String rname)
    {
        m_name = rname;
    }

    public String getName()
    {
        return m_name;
    }

    public void setRes(String resvalue)
    {
        // Appends rather than replaces, so call resetRes first to load a fresh set. "[none]" is
        // dropped: an item whose only value is "[none]" keeps an empty list, and getResList then
        // returns "". A null argument throws NullPointerException at equals.
        if(!resvalue.equals("[none]"))
            m_res.add(resvalue);
    }

    public void resetRes()
    {
        m_res.clear();
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public ArrayList getRes()
    {
        return m_res;
    }

    public String getResList()
    {
        StringBuffer resList = new StringBuffer();

        // The separator goes before every entry but the first: entries a, b, c give "a, b, c"; one
        // entry gives just that entry; an empty list gives "".
        for(int i=0;i<m_res.size();i++)
        {
            if (i > 0)
                resList.append(", ");

            resList.append(m_res.get(i));
        }

        return resList.toString();
    }

    public void setSelected(boolean isSelected)
    {
        m_selected = isSelected;
    }

    public boolean getSelected()
    {
        return m_selected;
    }

    public void setMF(String mfvalue)
    {
        m_mf = mfvalue;
    }

    public String getMF()
    {
        return m_mf;
    }

    public void setHost(String hostvalue)
    {
        m_host = hostvalue;
    }

    public String getHost()
    {
        return m_host;
    }

    public void setContentTypes(String contentValue)
    {
        // Every value is appended, including duplicates and null, because there is no filter here
        // as there is in setRes.
        m_contentTypes.add(contentValue); 
    }

    public void resetContentTypes()
    {
        m_contentTypes.clear();
    }

    public ArrayList getContentTypes()
    {
        return m_contentTypes;
    }

    public String getContentTypesList()
    {
        StringBuffer contentslist = new StringBuffer();
        // Joins the same way as getResList, so x and y give "x, y".
        for(int i=0;i<m_contentTypes.size();i++)
        {
            if(i>0)
                contentslist.append(", ");

            contentslist.append(m_contentTypes.get(i));
        }

        return contentslist.toString();
    }

    public void setGlobal(boolean isGlobal)
    {
        m_global = isGlobal;
    }

    public boolean getGlobal()
    {
        return m_global;
    }

    public void setCopyNum(String copyNum)
    {
        m_copyNum = copyNum;
    }

    public String getCopyNum()
    {
        return m_copyNum;
    }

    public void setResourceWaitTime(String time)
    {
        m_resourceWaitTime = time;
    }
    public String getResourceWaitTime()
    {
        return m_resourceWaitTime;
    }
}
