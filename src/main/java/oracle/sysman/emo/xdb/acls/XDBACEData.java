/*
 * Holds one access control entry as a principal, a privilege and a granted flag, all set by the
 * constructor and only read afterwards. Two entries are equal when both principals and both
 * privileges are non-null and match and the flags agree, so an entry with a null principal or
 * privilege equals only itself.
 */
package oracle.sysman.emo.xdb.acls;

public class XDBACEData implements Cloneable
{
    private String m_strPrivilege;
    private String m_strPrincipal;
    private boolean m_bGranted;

    public XDBACEData(String principal, String privilege, boolean granted)
    {
        m_strPrincipal = principal;
        m_strPrivilege = privilege;
        m_bGranted = granted;
    }

    public String getPrivilege(){return m_strPrivilege;}
    public String getPrincipal(){return m_strPrincipal;}
    public boolean isGranted(){return m_bGranted;}

    public String toString()
    {
        StringBuffer strb = new StringBuffer();

        strb.append("Principal is: "+m_strPrincipal);
        strb.append(",Privilege is: "+m_strPrivilege);
        strb.append(",granted is: "+m_bGranted);

        return strb.toString();
    }
    public Object clone()
    {
        System.err.println(" ******************************************* XDBACEData.clone() called... ");
        XDBACEData obj=null;

        try
        {
            // Shallow copy: the two strings are shared with the original, and no method here
            // changes a field after construction.
            obj = (XDBACEData) super.clone();
        }
        catch(CloneNotSupportedException cne)
        {
        }
        // Null is returned only if super.clone throws, and that cannot happen because the class
        // implements Cloneable.
        return obj;
    }

    public boolean equals(Object textObject)
    {
        boolean is_same = false;
        if(this == textObject)
            is_same = true;
        else
        {
            if(textObject instanceof XDBACEData)
            {
                XDBACEData acedata = (XDBACEData)textObject;
                // Example: ("SCOTT", "read-acl", true) equals another ("SCOTT", "read-acl", true)
                // but not ("SCOTT", "read-acl", false), and ("SCOTT", null, true) equals no other
                // instance, even an identical one.
                if(   (acedata.m_strPrincipal != null)
                   && (acedata.m_strPrivilege != null)
                   && (m_strPrincipal != null)
                   && (m_strPrivilege != null)
                   && acedata.m_strPrincipal.equals(m_strPrincipal)
                   && acedata.m_strPrivilege.equals(m_strPrivilege)
                   && (acedata.m_bGranted == m_bGranted)
                   )
                    is_same = true;
            }
        }
        return is_same;
    }
}
