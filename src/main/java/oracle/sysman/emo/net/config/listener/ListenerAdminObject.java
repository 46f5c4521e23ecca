/*
 * Backs the listener create and edit pages with two ListenerBean attribute sets: the current one
 * that the pages edit and the original one they started from. It exposes the bean's fields as page
 * properties. Editing starts in initialize, which fills the current bean from the listener of the
 * same name in the shared "LISTENERS" context attribute. Creation starts either from a fresh bean
 * built by initCreating or from a clone of another object's original attributes. Several setters
 * flag the object modified only on a real change, validate checks names and fields, and commit
 * marks the listener as changed in the shared Listeners object.
 */
package oracle.sysman.emo.net.config.listener;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.net.config.ListenerException;
import oracle.sysman.db.rsc.clone.DBCloneCommonMsg;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emSDK.admObj.BaseAttributes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emo.net.common.Host;
import oracle.sysman.emo.net.common.NetProperties;
import oracle.sysman.emo.net.common.ValidateWebIO;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

public class ListenerAdminObject extends NetworkObject 
		implements   NetObjectInitializer,
					 ValidateWebIO
{
	private static final Category s_log = Category.getInstance("emo.net");
	
	private ListenerInitializer m_listenerInitializer = null;
	
	private String m_selectedProtID;
	
	/**
	 * Filled by initializeProtocols with one DictionaryData per available protocol, keyed
	 * "netValueKey" for the ID and "netTextKey" for its locale text; each call replaces the whole
	 * list rather than appending to it.
	 */
	public ListDataObjectList   m_availableProtsChoiceInfo;
	
	private DBServices m_dbServices; 
	
	private OtherServices m_otherServices;
	
	/**
	 * Index of the selected sub-tab; starts at 0 and is read and written only through its
	 * accessors, with no range check.
	 */
	private int m_subTabBarSelectedIndex = 0;

	public ListenerAdminObject()
	{
		// The current and original attributes get separate ListenerBean instances, so edits to the
		// current bean do not show in the original.
		ListenerBean bean = new ListenerBean();
		setCurrentAttributes(bean);
		bean = new ListenerBean();
		setOriginalAttributes(bean);
	}

	//	Method which validates if a string contains any char like
	//  ", ', <space>, #
	private boolean validateChars(String source)
	{
		// Returns true when the source holds a double quote, single quote, space or '#', so "my
		// lsnr" gives true and "LISTENER2" gives false; the first character found ends the else-if
		// chain.
		boolean invalid = false;
		if(source.indexOf('"') != -1)
		{
			invalid = true;
		}
		else if(source.indexOf('\'') != -1)
		{
			invalid = true;
		}
		else if(source.indexOf(' ') != -1)
		{
			invalid = true;
		}
		else if(source.indexOf('#') != -1)
		{
			invalid = true;
		}
		return invalid;
	}

	private void initializeProtocols()
	{
    	if (s_log.isDebugEnabled())
    	{
        	s_log.debug("ListenerAdminObject.initializeProtocols IN");
    	}
		WebConfigContext context = getWebContext();
		NetProperties props = null;
		// Without a web context, props stays null and is passed on as null to the protocol lookup.
		if(context != null)
		{
			props = context.getNetProperties();
		}
    	if (s_log.isDebugEnabled())
    	{
        	s_log.debug("get avail prots");
    	}
		
		String availableProts[] = ProtocolAddress.getAvailableProtocolIDs(getLocale(), props);
    	if (s_log.isDebugEnabled())
    	{
        	s_log.debug("avail prots=" + availableProts);
    	}
		
		m_availableProtsChoiceInfo = new ListDataObjectList();
		DictionaryData choiceIntem;
		for(int i=0; i< availableProts.length; i++)
		{
			choiceIntem = new DictionaryData();

			String prot = availableProts[i];
			choiceIntem.put("netValueKey", prot);
			String protStr = ProtocolAddress.getProtocolStr(getLocale(), prot);
			choiceIntem.put("netTextKey", protStr);
			m_availableProtsChoiceInfo.addItem(choiceIntem);
		}
    	if (s_log.isDebugEnabled())
    	{
        	s_log.debug("#avail prots=" + availableProts.length);
    	}

		// The first available protocol becomes the default selection; with an empty list the
		// previous selection is kept.
		if(availableProts.length > 0)
		{
			m_selectedProtID  = availableProts[0];
		}
    	if (s_log.isDebugEnabled())
    	{
        	s_log.debug("ListenerAdminObject.initializeProtocols OUT");
    	}
	}
	

	public void initialize(Attributes attrs) 
				throws AdminObjectException
	{
		// Protocol choices are rebuilt before the bean is filled, so they are set even when the
		// listener lookup below fails.
		initializeProtocols();

		Listeners listeners;
	    // Reads the shared Listeners set from the "LISTENERS" context attribute, the same
	    // attribute that validate and commit use.
	    listeners = (Listeners)getContext().getContextAttribute("LISTENERS");
		ListenerBean origBean = null;
		try
		{
			// Any lookup failure is only logged and then handled like a missing listener, so both
			// cases end in the AdminObjectException below.
			origBean = listeners.getListener(attrs.name);
		}
		catch(Exception  e)
		{
	    	if (s_log.isDebugEnabled())
	    	{
	        	s_log.debug("ListenersAdminObject: Error while trying to get listener   " + attrs.name);
	    	}
		}
		
		if(origBean == null)
		{
	  		throw new  AdminObjectException("The original listener bean of name " + attrs.name + " is null");
		}
		
		// The attributes passed in must be a ListenerBean; they are filled from the stored
		// listener, and a ListenerException is rethrown with its message as an
		// AdminObjectException.
		ListenerBean bean = (ListenerBean)attrs;

		try
		{
			bean.initialize(origBean);
		}
		catch(ListenerException e)
		{
	  		throw new  AdminObjectException(e.getMessage());
		}
	}
	
	protected void initializeCreating(BaseAdminObject fromObj)
	{
    	if (s_log.isDebugEnabled())
    	{
			s_log.debug("ListenerAdminObject.initializeCreating IN ");
		}
		super.initializeCreating(fromObj);
		
		// After the superclass runs, the original attributes are replaced by a clone of the source
		// object's original attributes, and then protocol choices are rebuilt.
		setOriginalBaseAttributes((BaseAttributes)fromObj.getOriginalBaseAttributes().clone());
		initializeProtocols();
    	if (s_log.isDebugEnabled())
    	{
			s_log.debug("ListenerAdminObject.initializeCreating OUT ");
		}
	}
	
	protected void initCreating()
	{
		try
		{
			initializeProtocols();
			// The original is a clone of the new current bean, so both start from the same values;
			// if the bean constructor throws a ListenerException it is only logged, and the beans
			// set by the constructor stay in place.
			ListenerBean attrs = new ListenerBean(getWebContext(), null);
			setCurrentAttributes(attrs);
			setOriginalAttributes((Attributes)attrs.clone());
		}
		catch(ListenerException e)
		{
    	if (s_log.isDebugEnabled())
    	{
			s_log.debug("ListenerException thrown when creating a listener bean==>erro#=" 
						+ e.errno);
		}
		}
	}
	
	/**
	 * Returns this object, so initialization runs through this class's own initialize.
	 */
	public NetObjectInitializer getInitializer()
	{
		return this;
	}
	
	public void commit(WebIOHandler handler) throws AdminObjectException
	{
	    // The superclass commit runs first; only afterward is the listener flagged as modified,
	    // with the request, in the shared Listeners object, and a failure there is logged without
	    // failing the commit.
	    super.commit(handler);

		Listeners listeners = (Listeners)getContext().getContextAttribute("LISTENERS");
		
	    try
	    {
			listeners.setListenerModified(getName(), handler.getHttpServletRequest());
	    }
	    catch(Exception e)
	    {
    	    if (s_log.isDebugEnabled())
        	{
        	    s_log.debug("ListenerAdminObject: Error while trying to update the status of listener " + getName());
	    	}
	    }
	}

	public ListDataObjectList getProtocolsChoiceInfo()
	{
		return m_availableProtsChoiceInfo;
	}

	public String getSelectedProtocolID()
	{
    	if (s_log.isDebugEnabled())
    	{
        	s_log.debug("getSelectedProtocol :" + m_selectedProtID);
    	}
		return m_selectedProtID;
	}
	
	/**
	 * Marks the object modified only when the new ID differs from the current selection, compared
	 * with equals; the new ID is stored in every case.
	 */
	public void setSelectedProtocolID(String prot)
	{
	
		// Limit any redundant processing
		if(!m_selectedProtID.equals(prot))
		{
			setModified(true);
		}
    	if (s_log.isDebugEnabled())
    	{
        	s_log.debug("setSelectedProtocol :" + prot);
    	}
        m_selectedProtID = prot;
	}

	// --------------------- Listener Bean Related Methods ------------------
	
	public void setObjectName(String name)
	{
		((ListenerBean)getCurrentAttributes()).setName(name);
	}

	public String getObjectName()
	{
		return ((ListenerBean)getCurrentAttributes()).getName();
	}
	
	public Boolean getPresentation()
	{
		return ((ListenerBean)getCurrentAttributes()).getPresentation();
	}	

	public void setPresentation(Boolean presentation)
	{
		((ListenerBean)getCurrentAttributes()).setPresentation(presentation);
	}	
	
	public Boolean getIMAP()
	{
		return ((ListenerBean)getCurrentAttributes()).getIMAP();
	}	

	public void setIMAP(Boolean imap)
	{
		((ListenerBean)getCurrentAttributes()).setIMAP(imap);
	}	

	public String getLogFile()
	{
		return ((ListenerBean)getCurrentAttributes()).getLogFile();
	}	

	/**
	 * Unlike the status setters, a new log file path is stored without flagging the object
	 * modified.
	 */
	public void setLogFile(String logFile)
	{
		((ListenerBean)getCurrentAttributes()).setLogFile(logFile);
	}

	public boolean getLoggingStatus()
	{
		return ((ListenerBean)getCurrentAttributes()).getLoggingStatus();
	}	

	/**
	 * Flags the object modified only when the status actually changes; setting the same value
	 * again leaves the modified flag as it was.
	 */
	public void setLoggingStatus(boolean status)
	{
		// Limit any redundant processing
		if(getLoggingStatus() != status)
		{
			setModified(true);
		}
		((ListenerBean)getCurrentAttributes()).setLoggingStatus(status);
	}	

	public String getTraceFile()
	{
		return ((ListenerBean)getCurrentAttributes()).getTraceFile();

	}	
	public void setTraceFile(String traceFile)
	{
		((ListenerBean)getCurrentAttributes()).setTraceFile(traceFile);
	}
	
	public String[] getTraceLevelStrs()
	{
		// Level names are built with this object's locale, and setTraceLevelStr takes a name in
		// that same locale.
		return ((ListenerBean)getCurrentAttributes()).getTraceLevelStrs(getLocale());
	}
	
	public String  getTraceLevelStr()
	{
		return ((ListenerBean)getCurrentAttributes()).getTraceLevelStr(getLocale());
	}
	
	public void setTraceLevelStr(String strLevel)
	{	
		((ListenerBean)getCurrentAttributes()).setTraceLevelStr(getLocale(), strLevel);
	}

	public boolean getTracingStatus()
	{
		return ((ListenerBean)getCurrentAttributes()).getTracingStatus();
	}	

	/**
	 * Same change check as setLoggingStatus, applied to the tracing status.
	 */
	public void setTracingStatus(boolean status)
	{
		// Limit any redundant processing
		if(getTracingStatus() != status)
		{
			setModified(true);
		}
		((ListenerBean)getCurrentAttributes()).setTracingStatus(status);
	}	

	public boolean isChangingPassword()
	{
		return ((ListenerBean)getCurrentAttributes()).isChangingPassword();
	}

    // Methods for displaying current password status to the user.
	
	public boolean getPasswordReqdStatus()
    {
		return ((ListenerBean)getCurrentAttributes()).getPasswordReqdStatus();
    }
	
	/**
	 * Same change check, applied to whether a password is required.
	 */
	public void setPasswordReqdStatus(boolean status)
    {
		// Limit any redundant processing
		if(getPasswordReqdStatus() != status)
		{
			setModified(true);
		}
		
        ((ListenerBean)getCurrentAttributes()).setPasswordReqdStatus(status);		
    }

	public String getStoredEncryptedPassword()
    {
		return ((ListenerBean)getCurrentAttributes()).getStoredEncryptedPassword();
    }
	
	public boolean getOldPasswordDisabled()
    {
		return ((ListenerBean)getCurrentAttributes()).getOldPasswordDisabled();
    }	

    // Methods for obtaining password related inputs from the user.

	public void setSecretOldPassword(String password)
	{
		// Limit any redundant processing
		if(!getSecretOldPassword().equals(password))
		{
			// Only a differing old password flags the object modified; the value is stored whether
			// or not it changed.
			setModified(true);
		}
		((ListenerBean)getCurrentAttributes()).setSecretOldPassword(password);
	}

	public String getSecretOldPassword()
	{
		return ((ListenerBean)getCurrentAttributes()).getSecretOldPassword();
	}
    
	/**
	 * The confirmation password is stored without flagging the object modified.
	 */
	public void setSecretConfirmPassword(String password)
	{
		((ListenerBean)getCurrentAttributes()).setSecretConfirmPassword(password);
	}

	public String getSecretConfirmPassword()
	{
		return ((ListenerBean)getCurrentAttributes()).getSecretConfirmPassword();
	}

	public void setSecretNewPassword(String password)
	{
		// Limit any redundant processing
		if(!getSecretNewPassword().equals(password))
		{
			setModified(true);
		}
		((ListenerBean)getCurrentAttributes()).setSecretNewPassword(password);
	}

	public String getSecretNewPassword()
	{
		return ((ListenerBean)getCurrentAttributes()).getSecretNewPassword();
	}

	public Vector getAddresses()
	{
		return ((ListenerBean)getCurrentAttributes()).getAddresses();
	}

	public DBServices getDBServices()
	{
    	if (s_log.isDebugEnabled())
	    {
    	    s_log.debug("ListenerAdminObject.getDBServices");
		}
		// Created and set up with this object on the first call, then cached, so later calls
		// return the same instance for this object's lifetime.
		if(m_dbServices == null)
		{
		    m_dbServices = new DBServices();
			
			m_dbServices.setup(this);
	    	if (s_log.isDebugEnabled())
		    {
    	    	s_log.debug("create new ");
			}
		}
		else
		{
			if (s_log.isDebugEnabled())
		    {
    	    	s_log.debug("Use created one");
			}
		}
    	if (s_log.isDebugEnabled())
	    {
    	    s_log.debug("ListenerAdminObject.getDBServices OUT");
		}
		
		return m_dbServices;	
	}
	
	public OtherServices getOtherServices()
	{
    	if (s_log.isDebugEnabled())
	    {
    	    s_log.debug("ListenerAdminObject.getOtherServices");
		}
		
		// Same lazy creation and caching as getDBServices, applied to the other-services model.
		if(m_otherServices == null)
		{
    	    if (s_log.isDebugEnabled())
	    	{
    	    	s_log.debug("create new ");
			}
		    m_otherServices = new OtherServices();
			
		
			m_otherServices.setup(this);
		}
		else
		{
			if (s_log.isDebugEnabled())
		    {
    	    	s_log.debug("Use created one");
			}
		}
    	if (s_log.isDebugEnabled())
	    {
    	    s_log.debug("ListenerAdminObject.getOtherServices OUT");
		}
					
		return m_otherServices;
	}

	/**
	 *	Checks that the directories of the log and trace files exist on the host
	 */
	public void validateWebIOHandle(WebIOHandler handler, Host host, 
									String[] hostInfo, Hashtable errors)
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("ListenerAdminObject.validateWebIOHandle IN");	
		}
		String parentPath, filePath;
		if (s_log.isDebugEnabled())
		{
			s_log.debug( " Logging status    :" + getLoggingStatus());
			s_log.debug( " Tracing Level    :" + getTraceLevelStr());
			s_log.debug( " Tracing Status   :" + getTracingStatus());
		}
		// Checks run only for enabled logging or tracing with a non-null file. The parent
		// directory comes from host.getFileParent and is checked on that host by name. A missing
		// directory stores the BS_LOCATION_INVALID message under "LOGGING" or "TRACING", so both
		// can be reported in one pass.
		if(getLoggingStatus() == true)
		{
			filePath = getLogFile();
		
			if(filePath != null)
			{
				parentPath = host.getFileParent(filePath);
				if(!handler.directoryExists(host.getHostName(), parentPath, hostInfo))
				{
						errors.put("LOGGING", 
				    ResourceBundle.getBundle(DBCloneCommonMsg.class.getName(), getLocale()).getString("BS_LOCATION_INVALID"));
			
				}
			}
		}

		if(getTracingStatus() == true)
		{
			filePath = getTraceFile();
		
			if(filePath != null)
			{
				parentPath = host.getFileParent(filePath);
				if(!handler.directoryExists(host.getHostName(), parentPath, hostInfo))
				{
							errors.put("TRACING", 
     ResourceBundle.getBundle( DBCloneCommonMsg.class.getName(), getLocale()).getString("BS_LOCATION_INVALID"));
				}
			}
		}		
		if (s_log.isDebugEnabled())
		{
			s_log.debug("ListenerAdminObject.validateWebIOHandle OUT");	
		}
	}
	
	public void validate(Hashtable errors)
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("ListenerAdminObject.validate IN");	
		}

		// Superclass checks run first, then the bean's own field checks with the page locale; the
		// name checks below apply only while creating.
		super.validate(errors);
		
		((ListenerBean)getCurrentAttributes()).validate(errors, getLocale());

    	if(isCreating())
		{
			// Validate for listener name 
			String name = getName();
			name = name.trim();
			// The trimmed name is written back, so " LSNR " is checked and saved as "LSNR".
			setName(name.trim());
			
	    	if (s_log.isDebugEnabled())
		    {
    	    	s_log.debug("@@@@@@ ListenerAdminObject.validate name" + name);
			}

			// Validate for listener name field
			if(validateChars(name))
			{
				// A name with a forbidden character puts a NAME_INVALID_CHARS message, filled with
				// the name, under "NAME_FIELD".
				String[] values = new String[1];
				values[0] = name;
				
				String errmsg = java.text.MessageFormat.format(ResourceBundle.getBundle(
                    NetMsg.class.getName(), getLocale()).getString("NAME_INVALID_CHARS"), values);

				errors.put("NAME_FIELD", errmsg);
			}
			
			// Validate that a listener with same name does not exist.
			Listeners listeners;
			listeners = (Listeners)getContext().getContextAttribute("LISTENERS");
			try
			{
				// A listener already stored under the trimmed name puts NAME_ALREADY_EXISTS under
				// the same "NAME_FIELD" key, replacing any invalid-characters message, since
				// Hashtable.put keeps one value per key; a failed lookup is only logged and adds
				// no error.
				if(listeners.getListener(name) != null)
				{
					String[] values = new String[1];
					values[0] = name;
					
					String errmsg = java.text.MessageFormat.format(ResourceBundle.getBundle(
	                    NetMsg.class.getName(), getLocale()).getString("NAME_ALREADY_EXISTS"), values);

					errors.put("NAME_FIELD", errmsg);
				}
			}
			catch(Exception  e)
			{
    			if (s_log.isDebugEnabled())
    			{
        			s_log.debug("ListenersAdminObject: Error while trying to get listener  " +
					 name);
    			}
			}
		}
		
		if (s_log.isDebugEnabled())
		{
			s_log.debug("ListenerAdminObject.validate OUT: errors.isEmpty()=" + errors.isEmpty());	
		}		
	}

	public String getTitle() 
   	{
    	String[] values = new String[1];
   	    values[0] = getHeader();
    	// The TITLE pattern from SDKUIMsg receives the page header as its {0} argument.
    	return java.text.MessageFormat.format(ResourceBundle.getBundle(SDKUIMsg.class.getName()).getString ("TITLE") , values) ;
    }

    public String getHeader()
    {
		ResourceBundle bundle = ResourceBundle.getBundle(ListenerMsg.class.getName(), getLocale());

        // Creation uses a fixed header, while editing formats LISTENER_PAGE_HDR_EDIT with the
        // listener name as {0}.
        if(isCreating())
        {
            return bundle.getString("LISTENER_PAGE_HDR_CREATE");
        }
        else 
		{
			String tempHdr = bundle.getString("LISTENER_PAGE_HDR_EDIT");
			MessageFormat form = new MessageFormat(tempHdr);
			Object[] argument = new Object[] {getName()};
			String header = form.format(argument);
			return header;
		}
    }

	public int getSubTabBarSelectedIndex()
	{
		return m_subTabBarSelectedIndex;
	}

	public void setSubTabBarSelectedIndex(int index)
	{
		m_subTabBarSelectedIndex = index;
	}
	
	public boolean protocolChanged()
	{
    	if (s_log.isDebugEnabled())
    	{
        	s_log.debug("ListenerAdminObject.protocolChanged IN");
    	}
		boolean modified = false;
		
		Vector currAddrs = ((ListenerBean)getCurrentAttributes()).getAddresses();
		Vector origAddrs = ((ListenerBean)getOriginalAttributes()).getAddresses();

		boolean same = false;
		
		ProtocolAddress currAddr;
		ProtocolAddress origAddr;

		// A different address count is reported as changed at once; with equal counts, each
		// current address must equal some original address under ProtocolAddress.equals.
		if(currAddrs.size() == origAddrs.size())
		{
			int j;
			int totalAddrs = origAddrs.size();
			
    		if (s_log.isDebugEnabled())
    		{
        		s_log.debug("totalAddrs=" + totalAddrs);
    		}
			
			// Check if every current address is found among the original addresses
			for(int k=0; k< totalAddrs; k++)
			{
				currAddr = (ProtocolAddress) currAddrs.elementAt(k);
				
    			if (s_log.isDebugEnabled())
    			{
        			s_log.debug("Processing currAddr=" + currAddr);
    			}
				
				// Use a flag to check if the currAddr is found in
				// the original addresses
				same = false;
				// Order does not matter, so current [B, A] against original [A, B] gives false;
				// only current-in-original is checked, so current [A, A] against original [A, B]
				// also gives false.
				for(j=0; j< totalAddrs; j++)
				{
					origAddr = (ProtocolAddress) origAddrs.elementAt(j);

    				if (s_log.isDebugEnabled())
    				{
        				s_log.debug("Comparing against origAddr=" + origAddr);
    				}

					if(currAddr.equals(origAddr))
					{
						same = true;
						break;
					}
				}

				if(!same)
				{
					modified = true;
					break;
				}
			} // end for
		}
		else
		{
			modified = true;
		}
    	if (s_log.isDebugEnabled())
    	{
        	s_log.debug("ListenerAdminObject.protocolChanged OUT-->" + modified);
    	}
		
		return modified;
	}
	
	public String getChangedParam(String paramName, String currVal, String protocol)
	{
		// Passes a null default, which becomes "" below, so retVal keeps taking new values unless
		// a matching address holds an empty parameter value.
		return getChangedParam(paramName, currVal, protocol, null);
	}
	
	/**
	 * Scans current addresses whose protocol equals the given protocol. If any matching address
	 * holds currVal, that value is returned. Otherwise the result is a matching address's value,
	 * or null when none matches. Example: currVal "1522" with ports 1521 and 1523 returns one of
	 * those, not "1522".
	 */
	public String getChangedParam(String paramName, String currVal, String protocol, String defVal)
	{
    	if (s_log.isDebugEnabled())
    	{
        	s_log.debug("ListenerAdminObject.getChangedParam IN");
    	}
		String retVal = null;
		// A null paramName returns null at once; null currVal and defVal become "", so the
		// comparisons below never call equals on a null receiver.
		if(paramName == null) return retVal;
		if(currVal == null) currVal = "";
		if(defVal == null) defVal = "";
		
		Vector currAddrs = ((ListenerBean)getCurrentAttributes()).getAddresses();
		ProtocolAddress currAddr;
		
		int totalAddrs = currAddrs.size();
    	if (s_log.isDebugEnabled())
    	{
        	s_log.debug("totalAddrs=" + totalAddrs);
    	}
		String tmpVal=null;

		for(int k=0; k< totalAddrs; k++)
		{
			currAddr = (ProtocolAddress) currAddrs.elementAt(k);
			
    		if (s_log.isDebugEnabled())
    		{
        		s_log.debug("Processing currAddr=" + currAddr);
    		}
			
			String addrProtocol = currAddr.getProtocol();
			// Addresses with no protocol are skipped, which also avoids a NullPointerException on
			// equals.
			if(addrProtocol == null) continue;

			// This is an exact match, so "TCP" does not match "TCPS" addresses.
			if(addrProtocol.equals(protocol))
			{
				tmpVal = currAddr.getParam(paramName);
    			if (s_log.isDebugEnabled())
    			{
        			s_log.debug("param value=" + tmpVal);
    			}
				// An address already holding the current value wins
				if(currVal.equals(tmpVal))
				{
					return currVal;
				}
				else if(!defVal.equals(retVal))
				{
					// retVal follows each matching address's value until it equals defVal, after
					// which it stays fixed. With currVal "1522", defVal "1521" and ports 1521 then
					// 1523, the first address sets "1521" and the second leaves it, so "1521" is
					// returned. With ports 1523 then 1524, the last value, "1524", is returned.
					retVal = tmpVal;
				}
			} // end if
		} // end for
    	if (s_log.isDebugEnabled())
    	{
        	s_log.debug("ListenerAdminObject.getChangedParam OUT-->" + retVal);
    	}

		return retVal;
	}

	public String getChangedTCPPort(String tcpPort)
	{
		// Looks up the PORT of addresses whose protocol is exactly "TCP", with "1521" as the value
		// that fixes retVal once a matching address holds it.
		return getChangedParam("PORT", tcpPort, "TCP", "1521");
	}
	
	public String getChangedTCPSPort(String tcpsPort)
	{
		// Same lookup for addresses whose protocol is exactly "TCPS", with the same "1521"
		// default.
		return getChangedParam("PORT", tcpsPort, "TCPS", "1521");
	}

} // end ListenerAdminObject
