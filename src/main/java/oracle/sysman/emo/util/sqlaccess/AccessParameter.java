/*
 * Holds one advisor parameter: its name, type, message id, default value, current value, first-set
 * value and a selection flag. setValue records the first non-blank value as the original, and
 * isModified compares the current value with it, with the default-original flag changing the
 * result. revertToDefault drops only the current value and the selection, while reset also forgets
 * the original, so the next setValue starts over.
 */
package oracle.sysman.emo.util.sqlaccess;

public class AccessParameter
{

    private String    m_name                     = null;
    private String    m_value                    = null;
    private String    m_origValue                = null;

    private boolean   m_defaultOrigValue         = false;
    private String    m_defaultValue             = null;
    private int       m_type;

    private String    m_msgid                    = null;

    private boolean   m_selected                 = false;

    public AccessParameter()
    {
    }

    public AccessParameter(String name, String value, int type)
    {
        m_name         = name;
        m_defaultValue = value;
        m_type         = type;
    }

    public AccessParameter(String name, String value, int type, String msgid)
    {
        m_name         = name;
        m_defaultValue = value;
        m_type         = type;
        m_msgid        = msgid;
    }

    public String getName()
    {
        return(m_name);
    }

    public int getType()
    {
        return(m_type);
    }

    /**
     * Falls back to the name when no message id was given, as with the no-argument and
     * three-argument constructors.
     */
    public String getMsgid()
    {
        if(m_msgid == null)
            return(m_name);
        else
            return(m_msgid);
    }

    public boolean getSelected()
    {
        return(m_selected);
    }

    public void setSelected(boolean flag)
    {
        m_selected = flag;
    }

    public String getDefaultValue()
    {
        return(m_defaultValue);
    }

    public void setDefaultValue(String value)
    {
        m_defaultValue = value;
    }

    public boolean isDefaultOrigValue()
    {
           return m_defaultOrigValue;
    }

      public void setDefaultOrigValue(boolean bIsDefault)
    {
        m_defaultOrigValue = bIsDefault;
    }

    public String getValue()
    {
        return(m_value);
    }


    public void setValue(String value)
    {
        // Blank or whitespace-only input clears the current value instead of storing it, and the
        // original is kept.
        if ((value != null) && (value.trim().length() != 0))
        {
            m_value = value;
            if (m_origValue == null)
            {
            // We arrive here when we set the value for the first time
                m_origValue = m_value;
            }
        }
        else
        {
            m_value = null;
        }
    }

    public String getValueOrDefault()
    {
        return( m_value == null ? m_defaultValue : m_value);
    }

    public boolean isModified()
    {

        // Trace: setValue("10") on a fresh object sets both the value and the original to "10",
        // giving false; a later setValue("20") gives true; setValue(" ") then nulls the value and
        // gives true unless the default-original flag is set. With that flag set, any non-null
        // value counts as modified.
        if ((m_value == null) && (m_origValue == null))
        {
            return(false);
        }
        else if (m_value == null)
        {
             return !m_defaultOrigValue;
        }
        else
        {
            if (m_value.equals(m_origValue) && (!m_defaultOrigValue))
            {
                return(false);
            }
            else
            {
                return(true);
            }
        }
    }

    public boolean isAdvisorDefault()
    {
        String value = getValueOrDefault();

        // Checks the effective value, so an unset value whose default is one of these two strings
        // also counts as the advisor default.
        if (("DBMS_ADVISOR.ADVISOR_UNUSED".equals(value)) || ("DBMS_ADVISOR.ADVISOR_UNLIMITED".equals(value)) )
        {
            return(true);
        }
        else
        {
            return(false);
        }
    }

    public void revertToDefault()
    {
        // The original is kept, so if one was ever set, isModified afterwards returns the inverse
        // of the default-original flag.
        m_value     = null;
        m_selected  = false;
    }

    // clear the value, the original value and the flags
    public void reset()
    {
        m_value      = null;
        m_origValue  = null;
        m_selected   = false;
        m_defaultOrigValue = false;
    }

}
