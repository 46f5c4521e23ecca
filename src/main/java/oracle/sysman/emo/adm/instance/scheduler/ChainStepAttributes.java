/*
 * Holds one chain step's name, type, object name and skip and pause flags as strings, plus an
 * isNew marker. Text fields start empty and both flags start as "FALSE". equals and hashCode cover
 * the five string fields but not isNew, so a step equals a copy of itself whatever its new state.
 * hashCode concatenates the same five values, so equal objects give equal hashes.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

public class ChainStepAttributes extends ComponentAttributes
{
    private String m_chainStepName = "";

    private String m_type = "";

    private String m_objectName = "";

    private String m_skip = "FALSE";

    private String m_pause = "FALSE";
    
    private boolean isNew = true;

    public ChainStepAttributes()
    {
    }

    public Object clone()
    {
        // After super.clone, the five string fields are copied through the setters. isNew is not
        // set here and keeps whatever super.clone gives it.
        ChainStepAttributes chainstepattributes = (ChainStepAttributes) super.clone();
        chainstepattributes.setChainStepName(m_chainStepName);
        chainstepattributes.setType(m_type);
        chainstepattributes.setObjectName(m_objectName);
        chainstepattributes.setSkip(m_skip);
        chainstepattributes.setPause(m_pause);
        return chainstepattributes;
    }

    public String getChainStepName()
    {
        return m_chainStepName;
    }

    public void setChainStepName(String s)
    {
        m_chainStepName = s;
    }

    public String getObjectName()
    {
        return m_objectName;
    }

    public void setObjectName(String s)
    {
        m_objectName = s;
    }

    public String getType()
    {
        return m_type;
    }

    public void setType(String s)
    {
        m_type = s;
    }

    public String getPause()
    {
        return m_pause;
    }

    public void setPause(String s)
    {
        m_pause = s;
    }

    public String getSkip()
    {
        return m_skip;
    }

    public void setSkip(String s)
    {
        m_skip = s;
    }

    public boolean equals(Object obj)
    {
        // The classes must match exactly, so a subclass instance never equals a plain
        // ChainStepAttributes.
        if (obj == null || !this.getClass().equals(obj.getClass()))
            return false;
        
        ChainStepAttributes chainstepattributes = (ChainStepAttributes) obj;
       
	boolean result = (
		  m_chainStepName.equals(chainstepattributes.m_chainStepName) &&
                  m_type.equals(chainstepattributes.m_type)               &&
                  m_objectName.equals(chainstepattributes.m_objectName)   &&
                  m_skip.equals(chainstepattributes.m_skip)               &&
                  m_pause.equals(chainstepattributes.m_pause)) ;
        return result;

        
    }

    public int hashCode()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(m_chainStepName);
        sb.append(m_type);
        sb.append(m_objectName);
        sb.append(m_skip);
        sb.append(m_pause);
        return sb.toString().hashCode();
    }
    
    public boolean isNew()
    {
        return isNew; 
    }

    public void setNew(boolean b)
    {
        isNew = b;
    }
}
