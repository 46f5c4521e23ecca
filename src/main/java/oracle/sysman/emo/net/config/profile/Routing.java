/*
 * Holds a network profile's routing and connection settings as editable fields. initialize must
 * run first: it builds a Profile from the context's Config and copies each managed parameter into
 * a field, parsing booleans and unwrapping node lists. Callers change fields through the setters.
 * save writes them back by clearing most managed parameters, setting only those that are on or
 * non-blank, and saving the profile to the given Config. If the Profile could not be built, save
 * does nothing.
 */
package oracle.sysman.emo.net.config.profile;

import oracle.net.config.Config;
import oracle.net.config.Profile;
import oracle.net.config.ProfileException;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.net.common.ConfigContext;
import oracle.sysman.emo.net.config.NetworkObjectAttributes;

import org.apache.log4j.Category;

public class Routing extends NetworkObjectAttributes implements Cloneable
{
    private static final Category s_log = Category.getInstance("emo.net");
    /**
     * Stays null until initialize builds a profile; save checks it and returns early when it is
     * null.
     */
    private Profile m_profile = null;
    /**
     * Supplies the Config that the profile is built from; set by initialize.
     */
    private ConfigContext      m_context = null;
   
    private boolean m_usecman = false;
    private boolean m_useDedicatedServer = false;
    private boolean m_tcpValidNodeCheck = false;
    private String  m_invitedNodes = null;
    private String  m_excludedNodes = null;
    /**
     * Timeout, size, version and registration settings are kept as raw strings, exactly as read
     * from the profile, and are null when absent.
     */
    private String  m_sendTimeout = null;
    private String  m_receiveTimeout = null;
    private String  m_logonVersion = null;
    private String  m_clientReg = null;
    private String  m_sendBufSize = null;
    private String  m_receiveBufSize = null;
    private String  m_inboundConnectTimeout = null;
    private String  m_expireTime = null;
    private boolean m_signalHandle = false; 
    private boolean m_disableOob = false;
 
 
    public Routing()
    {
    }
    
    /**
     * The context is stored before loading because loadRoutingInfo reads its Config. Calling
     * initialize again reloads the profile, but boolean and node-list fields keep their earlier
     * values wherever the parameter is now absent.
     */
    public void initialize(ConfigContext aContext)
    {  
        m_context = aContext;
        loadRoutingInfo();
    }
    
    public boolean getUseCman()
    {
        return m_usecman;
    }
    
    public void setUseCman(boolean aUseCman)
    {
        m_usecman = aUseCman;
    }
    
    public boolean getUseDedicatedServer()
    {
        return m_useDedicatedServer;
    }
    
    public void setUseDedicatedServer(boolean aUseDedicatedServer)
    {
        m_useDedicatedServer = aUseDedicatedServer;
    }
    
    public boolean getTcpValidNodeCheck()
    {
        return m_tcpValidNodeCheck;
    }
    
    public void setTcpValidNodeCheck(boolean aTcpValidNodeCheck)
    {
        m_tcpValidNodeCheck = aTcpValidNodeCheck;
    }
    
    public String getInvitedNodes()
    {
        return m_invitedNodes;
    }
    
    public void setInvitedNodes(String aInvitedNodes)
    {
        m_invitedNodes = aInvitedNodes;
    }
    
    public String getExcludedNodes()
    {
        return m_excludedNodes;
    }
    
    public void setExcludedNodes(String aExcludedNodes)
    {
        m_excludedNodes = aExcludedNodes;
    }
    
    public boolean getDisableOob()
    {
        return m_disableOob;
    }
    
    public void setDisableOob(boolean aDisableOob)
    {
        m_disableOob = aDisableOob;
    }
    
    public String getSendTimeout()
    {
        return m_sendTimeout;
    }
    
    public void setSendTimeout(String aSendTimeout)
    {
        m_sendTimeout = aSendTimeout;
    }
    
    public String getReceiveTimeout()
    {
        return m_receiveTimeout;
    }
    
    public void setReceiveTimeout(String aReceiveTimeout)
    {
        m_receiveTimeout = aReceiveTimeout;
    }
    
    public String getLogonVersion()
    {
        return m_logonVersion;
    }
    
    public void setLogonVersion(String aLogonVersion)
    {
        m_logonVersion = aLogonVersion;
    }
    
    public String getClientRegistration()
    {
        return m_clientReg;
    }
    
    public void setClientRegistration(String aClientRegString)
    {
        m_clientReg = aClientRegString;
    }
    
    public String getSendBufferSize()
    {
        return m_sendBufSize;
    }
    
    public void setSendBufferSize(String aSendBufferSize)
    {
        m_sendBufSize = aSendBufferSize;
    }
    
    public String getReceiveBufferSize()
    {
        return m_receiveBufSize;
    }
    
    public void setReceiveBufferSize(String aReceiveBufferSize)
    {
        m_receiveBufSize = aReceiveBufferSize;
    }
    
    public String getConnectTimeout()
    {
        return m_inboundConnectTimeout;
    }
    
    public void setConnectTimeout(String aConnectTimeout)
    {
        m_inboundConnectTimeout = aConnectTimeout;
    }
    
    public String getExpireTime()
    {
        return m_expireTime;
    }
    
    public void setExpireTime(String aExpireTime)
    {
        m_expireTime = aExpireTime;
    }
    
    public boolean getSignalHandling()
    {
        return m_signalHandle;
    }
    
    public void setSignalHandling(boolean aSignalHandle)
    {
        m_signalHandle = aSignalHandle;
    }
    
    public void save(Config aConfig)
        throws AdminObjectException
    {
        if(s_log.isDebugEnabled())
            s_log.debug("Routing : save : IN");
        // Without a loaded profile, nothing is written and nothing is thrown.
        if(m_profile == null)
            return;
        
        // Removing these parameters first means a false boolean or a blank string simply leaves
        // its entry out; the sets below only re-add values that are on or non-blank.
        m_profile.remParameter("USE_CMAN");
        m_profile.remParameter("USE_DEDICATED_SERVER");       
        m_profile.remParameter("SQLNET.SEND_TIMEOUT");
        m_profile.remParameter("SQLNET.RECV_TIMEOUT");
        m_profile.remParameter("SQLNET_ALLOWED_LOGON_VERSIONS");
        m_profile.remParameter("SQLNET.CLIENT_REGISTRATION");
        m_profile.remParameter("SQLNET.SEND_BUF_SIZE");
        m_profile.remParameter("SQLNET.RECV_BUF_SIZE");
        m_profile.remParameter("SQLNET.INBOUND_CONNECT_TIMEOUT");
        m_profile.remParameter("SQLNET.EXPIRE_TIME");
        m_profile.remParameter("BEQUEATH_DETACH");
        m_profile.remParameter("DISABLE_OOB");
        
        
        // Booleans are written as "true" only when set; false is expressed by absence.
        if(m_usecman)
        {
            m_profile.setParameter("USE_CMAN", Boolean.toString(m_usecman)); 
        }
        
        if(m_useDedicatedServer)
        {
            m_profile.setParameter("USE_DEDICATED_SERVER", Boolean.toString(m_useDedicatedServer)); 
        }
        
        // The three TCP entries are not in the removal list above, so each branch either sets its
        // value or removes an existing non-blank entry itself. Valid node checking is written as
        // "YES" rather than "true".
        if(m_tcpValidNodeCheck)
        {
            m_profile.setParameter("TCP.VALIDNODE_CHECKING", "YES"); 
        }
        else if(m_profile.getParameter("TCP.VALIDNODE_CHECKING")!= null && m_profile.getParameter("TCP.VALIDNODE_CHECKING").trim().length()>0)           
            m_profile.remParameter("TCP.VALIDNODE_CHECKING");
                   
        // Node lists are stored wrapped in parentheses and loading strips them again, so
        // "host1,host2" is written as "(host1,host2)" and read back as "host1,host2".
        if(m_invitedNodes!=null && m_invitedNodes.length()>0)
        {
            m_profile.setParameter("TCP.INVITED_NODES", "(" + m_invitedNodes +")"); 
        }
        else if(m_profile.getParameter("TCP.INVITED_NODES")!= null && m_profile.getParameter("TCP.INVITED_NODES").trim().length()>0)           
            m_profile.remParameter("TCP.INVITED_NODES");
        
        if(m_excludedNodes!=null && m_excludedNodes.length()>0)
        {
            m_profile.setParameter("TCP.EXCLUDED_NODES", "(" + m_excludedNodes+")"); 
        }
        else if(m_profile.getParameter("TCP.EXCLUDED_NODES")!= null && m_profile.getParameter("TCP.EXCLUDED_NODES").trim().length()>0)           
            m_profile.remParameter("TCP.EXCLUDED_NODES");
        
        
        // Blank-only strings are skipped, but a non-blank value is written untrimmed, as entered.
        if(m_sendTimeout!= null && m_sendTimeout.trim().length()>0)
        {
            m_profile.setParameter("SQLNET.SEND_TIMEOUT", m_sendTimeout); 
        }
        
        if(m_receiveTimeout!= null && m_receiveTimeout.trim().length()>0)
        {
            m_profile.setParameter("SQLNET.RECV_TIMEOUT", m_receiveTimeout); 
        }
        
        if(m_logonVersion!= null && m_logonVersion.trim().length()>0)
        {
            m_profile.setParameter("SQLNET_ALLOWED_LOGON_VERSIONS", m_logonVersion); 
        }
        
        if(m_clientReg!= null && m_clientReg.trim().length()>0)
        {
            m_profile.setParameter("SQLNET.CLIENT_REGISTRATION", m_clientReg); 
        }
        
        if(m_sendBufSize!= null && m_sendBufSize.trim().length()>0)
        {
            m_profile.setParameter("SQLNET.SEND_BUF_SIZE", m_sendBufSize); 
        }
        
        if(m_receiveBufSize!= null && m_receiveBufSize.trim().length()>0)
        {
            m_profile.setParameter("SQLNET.RECV_BUF_SIZE", m_receiveBufSize); 
        }
        
        if(m_inboundConnectTimeout!= null && m_inboundConnectTimeout.trim().length()>0)
        {
            m_profile.setParameter("SQLNET.INBOUND_CONNECT_TIMEOUT", m_inboundConnectTimeout); 
        }
        
        if(m_expireTime!= null && m_expireTime.trim().length()>0)
        {
            m_profile.setParameter("SQLNET.EXPIRE_TIME", m_expireTime); 
        }
        
        if(m_signalHandle)
        {
            m_profile.setParameter("BEQUEATH_DETACH", Boolean.toString(m_signalHandle)); 
        }
        
        
        if(m_disableOob)
        {
            m_profile.setParameter("DISABLE_OOB", Boolean.toString(m_disableOob)); 
        }
                
        try
        {
            // A ProfileException from saving is rethrown as AdminObjectException, carrying the
            // possibly shortened message.
            m_profile.save(aConfig, true);
        }
        catch(ProfileException aProfileException)
        {
            //
            // Display user friendlier message when error is certain file open error.
            //
            String errMsg = aProfileException.getMessage();
            final String FNF_ERROR = "java.io.FileNotFoundException";
            int iPos = -1;
            if (errMsg != null && (iPos = errMsg.indexOf(FNF_ERROR))>=0) 
            {
                // Starting one character before the class name takes in the separator in front,
                // and the 31-character cut covers that separator, the 29-character name and one
                // character after it. For "Error: java.io.FileNotFoundException: x.ora", iPos is
                // 7, start is 6, and the result is "Error: x.ora". When the name opens the
                // message, start stays 0 and the two characters after the name are cut instead.
                int start = (iPos > 0) ? iPos-1 : iPos;
                // cut out the exception class name together with its surrounding separators
                errMsg = errMsg.substring(0,start) + errMsg.substring(start + 31);
            }
            throw new AdminObjectException(errMsg);
        }
        
        if(s_log.isDebugEnabled())
            s_log.debug("Routing : save : OUT");
    }
    
    /**
     * Reads every managed parameter into the fields. A ProfileException is logged and loading
     * stops, leaving the profile null and the fields at their defaults.
     */
    private void loadRoutingInfo()
    {
        if(s_log.isDebugEnabled())
            s_log.debug("Routing  : loadRoutingInfo : IN");
        
        // The config comes from the context stored by initialize, so m_context must be set before
        // this runs.
        Config config = m_context.getConfig();
        
        try
        {
            m_profile = new Profile(config);
        }
        catch(ProfileException aProfileException)
        {
            if(s_log.isDebugEnabled())
                s_log.debug("ProfileException error num = " + aProfileException.errno);
            s_log.error("Routing : loadRoutingInfo : profile could not be created", aProfileException);
            return;
        }
        
        if(s_log.isDebugEnabled())
            s_log.debug("Routing : Profile created : " + m_profile);
             
        
        // A boolean parameter becomes true only for "true" in any letter case after trimming. Any
        // other non-empty value sets false, and an absent parameter leaves the field as it was.
        String useCManValue = m_profile.getParameter("USE_CMAN");
        if(useCManValue!= null && useCManValue.length()>0)
        {
            m_usecman = Boolean.valueOf(useCManValue.trim()).booleanValue();
        }
        
        String useDedServValue = m_profile.getParameter("USE_DEDICATED_SERVER");
        if(useDedServValue!= null && useDedServValue.length()>0)
        {
            m_useDedicatedServer = Boolean.valueOf(useDedServValue.trim()).booleanValue();
        }
        
        String validNodeValue = m_profile.getParameter("TCP.VALIDNODE_CHECKING");
        if(validNodeValue!= null && validNodeValue.length()>0)
        {
            // Accepts either "YES" or "true" in any case, matching the "YES" that save writes.
            m_tcpValidNodeCheck = "YES".equalsIgnoreCase(validNodeValue.trim())
                    || Boolean.valueOf(validNodeValue.trim()).booleanValue();
        }
        
        String invitedNodes = m_profile.getParameter("TCP.INVITED_NODES");
        if(invitedNodes!= null && invitedNodes.length()>0)
        {
            // After trimming, the first and last characters are dropped as the parentheses that
            // save adds, so the stored value needs at least two characters.
            invitedNodes = invitedNodes.trim();
            m_invitedNodes = invitedNodes.substring(1,invitedNodes.length()-1);
        }
        
        String excludedNodes = m_profile.getParameter("TCP.EXCLUDED_NODES");
        if(excludedNodes!= null && excludedNodes.length()>0)
        {
            excludedNodes = excludedNodes.trim();
            m_excludedNodes = excludedNodes.substring(1,excludedNodes.length()-1);
        }
        
        // Copied as-is and untrimmed, null when the parameter is absent; save writes these back
        // only when non-blank.
        m_sendTimeout = m_profile.getParameter("SQLNET.SEND_TIMEOUT");
        m_receiveTimeout = m_profile.getParameter("SQLNET.RECV_TIMEOUT");
        m_logonVersion = m_profile.getParameter("SQLNET_ALLOWED_LOGON_VERSIONS");
        m_clientReg = m_profile.getParameter("SQLNET.CLIENT_REGISTRATION");
        m_sendBufSize = m_profile.getParameter("SQLNET.SEND_BUF_SIZE");
        m_receiveBufSize = m_profile.getParameter("SQLNET.RECV_BUF_SIZE");
        m_inboundConnectTimeout = m_profile.getParameter("SQLNET.INBOUND_CONNECT_TIMEOUT");
        m_expireTime = m_profile.getParameter("SQLNET.EXPIRE_TIME");
        
        String signalHandleValue = m_profile.getParameter("BEQUEATH_DETACH");
        if(signalHandleValue!= null && signalHandleValue.length()>0)
        {
            m_signalHandle = Boolean.valueOf(signalHandleValue.trim()).booleanValue();
        }
        
        String disableOobValue = m_profile.getParameter("DISABLE_OOB");
        if(disableOobValue!= null && disableOobValue.length()>0)
        {
            m_disableOob = Boolean.valueOf(disableOobValue.trim()).booleanValue();
        }
              
        if(s_log.isDebugEnabled())
            s_log.debug("Routing  : loadRoutingInfo : OUT");
    }
    
}
