/*
 * Holds routing and advanced network-profile settings as an editable object that keeps two Routing
 * instances: the original, loaded from the web context by initialize, and a clone of it, which is
 * the current copy. Every getter and setter here reads or writes the current copy only, so the
 * original keeps the loaded values. isModified compares the two, field by field, for one page path
 * so a page can tell whether its settings changed. getLogonVersionList supplies the choices for
 * the logon-version selector.
 */
package oracle.sysman.emo.net.config.profile;

import java.util.Hashtable;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

public class RoutingAdminObject extends NetworkObject implements NetObjectInitializer 
{
   private static final Category s_log  = Category.getInstance("emo.net");
   /**
    * Page ids matched by isModified; any other id makes it report no change.
    */
   private static final String ROUTING_PAGE = "/net/profile/routing";
   private static final String ADVANCED_PAGE = "/net/profile/advanced";


   /**
    * Both copies start as fresh Routing objects, so getters work before initialize runs;
    * initialize later replaces the current copy.
    */
   public RoutingAdminObject()
   {
      setCurrentAttributes(new Routing());
      setOriginalAttributes(new Routing());
   }

   /*
    *  Public Methods
    */
   public NetObjectInitializer getInitializer()
   {
      return this;
   }

   /**
    * The loaded values come from the web context, not from attrs; the cast of attrs to Routing
    * throws ClassCastException if another Attributes type is passed.
    */
   public void initialize(Attributes attrs) throws AdminObjectException
   {
      Routing original = (Routing) getOriginalAttributes();
      Routing initial    = (Routing) attrs;

      original.initialize(getWebContext ());
      // Cloning after loading gives the current copy the loaded values as a separate object, so
      // setters change only the copy and isModified still has the loaded values to compare
      // against.
      setCurrentAttributes((Attributes) original.clone());
   }

   public boolean getUseCman()
   {
      return ((Routing) getCurrentAttributes()).getUseCman();
   }
   public void setUseCman(boolean bUseCman)
   {
      ((Routing) getCurrentAttributes()).setUseCman(bUseCman);
   }
   public boolean getUseDedicatedServer()
   {
      return ((Routing) getCurrentAttributes()).getUseDedicatedServer();
   }
   public void setUseDedicatedServer(boolean bUseDedicatedServer)
   {
      ((Routing) getCurrentAttributes()).setUseDedicatedServer(bUseDedicatedServer);
   }
   public boolean getTcpValidNodeCheck()
   {
      return ((Routing) getCurrentAttributes()).getTcpValidNodeCheck();
   }
   public void setTcpValidNodeCheck(boolean bTcpValidNodeCheck)
   {
      ((Routing) getCurrentAttributes()).setTcpValidNodeCheck(bTcpValidNodeCheck);
   }
   public String getInvitedNodes()
   {
      return ((Routing) getCurrentAttributes()).getInvitedNodes();
   }
   public void setInvitedNodes(String invited)
   {
      ((Routing) getCurrentAttributes()).setInvitedNodes(invited);
   }
   public String getExcludedNodes()
   {
      return ((Routing) getCurrentAttributes()).getExcludedNodes();
   }
   public void setExcludedNodes(String excluded)
   {
      ((Routing) getCurrentAttributes()).setExcludedNodes(excluded);
   }
   public boolean getDisableOob()
   {
      return ((Routing) getCurrentAttributes()).getDisableOob();
   }
   public void setDisableOob(boolean disable)
   {
      ((Routing) getCurrentAttributes()).setDisableOob(disable);
   }
   public String getSendTimeout()
   {
      return ((Routing) getCurrentAttributes()).getSendTimeout();
   }
   public void setSendTimeout(String sendTimeout)
   {
      ((Routing) getCurrentAttributes()).setSendTimeout(sendTimeout);
   }
   public String getReceiveTimeout()
   {
      return ((Routing) getCurrentAttributes()).getReceiveTimeout();
   }
   public void setReceiveTimeout(String receiveTimeout)
   {
      ((Routing) getCurrentAttributes()).setReceiveTimeout(receiveTimeout);
   }
   public String getLogonVersion()
   {
      return ((Routing) getCurrentAttributes()).getLogonVersion();
   }
   public void setLogonVersion(String logonVersion)
   {
      ((Routing) getCurrentAttributes()).setLogonVersion(logonVersion);
   }
   public String getClientRegistration()
   {
      return ((Routing) getCurrentAttributes()).getClientRegistration();
   }
   public void setClientRegistration(String clientRegistration)
   {
      ((Routing) getCurrentAttributes()).setClientRegistration(clientRegistration);
   }
   public String getSendBufferSize()
   {
      return ((Routing) getCurrentAttributes()).getSendBufferSize();
   }
   public void setSendBufferSize(String sendBufferSize)
   {
      ((Routing) getCurrentAttributes()).setSendBufferSize(sendBufferSize);
   }
   public String getReceiveBufferSize()
   {
      return ((Routing) getCurrentAttributes()).getReceiveBufferSize();
   }
   public void setReceiveBufferSize(String receiveBufferSize)
   {
      ((Routing) getCurrentAttributes()).setReceiveBufferSize(receiveBufferSize);
   }
   public String getConnectTimeout()
   {
      return ((Routing) getCurrentAttributes()).getConnectTimeout();
   }
   public void setConnectTimeout(String connectTimeout)
   {
      ((Routing) getCurrentAttributes()).setConnectTimeout(connectTimeout);
   }
   public String getExpireTime()
   {
      return ((Routing) getCurrentAttributes()).getExpireTime();
   }
   public void setExpireTime(String expireTime)
   {
      ((Routing) getCurrentAttributes()).setExpireTime(expireTime);
   }
   public boolean getSignalHandling()
   {
      return ((Routing) getCurrentAttributes()).getSignalHandling();
   }
   public void setSignalHandling(boolean signalHandling)
   {
      ((Routing) getCurrentAttributes()).setSignalHandling(signalHandling);
   }
   public void validate(Hashtable _properties)
   {
   }

   /**
    * Builds one DictionaryData per entry, with the stored value under valueKey and the shown label
    * under textKey.
    */
   public ListDataObjectList getLogonVersionList()
   {
     ListDataObjectList _l = new ListDataObjectList();
     // Both arrays are indexed by the same i up to listValues.length, so they must keep the same
     // length and order; here each label equals its value, e.g. "10" is shown as "10".
     String listValues[] = {"Default", "10", "9", "8"};
     String listTextKeys[] = {"Default", "10", "9", "8"};
     for (int i = 0; i < listValues.length; i++) 
     {
        DictionaryData _d = new DictionaryData();
        _d.put("valueKey", listValues[i]);
        _d.put("textKey", listTextKeys[i]);
        _l.addItem(_d);
     }
     return _l;
   }

    public String getTcpAccessRights()
    {
	// Gives the valid-node-check flag as the text "true" or "false".
	return new Boolean(getTcpValidNodeCheck()).toString();	
    }

    /**
     * Returns true at the first field whose current value differs from the original, checking only
     * the fields that belong to pageId.
     */
    public boolean isModified(String pageId)
    {
	Routing xx = (Routing)getOriginalAttributes();
	Routing cc = (Routing)getCurrentAttributes();

	if (pageId.equals(ROUTING_PAGE))
	{	  
		if(xx.getUseDedicatedServer() != cc.getUseDedicatedServer())
			return true;
		if(xx.getUseCman() != cc.getUseCman())
			return true;
		if(xx.getTcpValidNodeCheck() != cc.getTcpValidNodeCheck())
			return true;

		// Invited and excluded node lists count only while the check is on in the current copy;
		// edits to the lists with the check off do not mark the page modified.
		if (cc.getTcpValidNodeCheck ())
		{
			// A null original counts as empty, so a blank or whitespace-only current value is no
			// change; the current value is trimmed before comparing, so original "a,b" against
			// current " a,b " is no change. The current value must not be null here, or trim
			// throws NullPointerException.
			if(xx.getInvitedNodes() == null)
			{
				if((cc.getInvitedNodes().trim().length() != 0))
					return true;
			}
			else if(!(cc.getInvitedNodes().trim()).equals(xx.getInvitedNodes()))
				return true;

			if(xx.getExcludedNodes() == null)
			{
				if((cc.getExcludedNodes().trim().length() != 0))
					return true;
			}
			else if(!(cc.getExcludedNodes().trim()).equals(xx.getExcludedNodes()))
				return true;
		}
 	}
	// Each text field below follows the same rule: null original equals blank current, and
	// otherwise the trimmed current must equal the original exactly.
	if (pageId.equals(ADVANCED_PAGE))
	{
		if(xx.getSendTimeout() == null)
		{
	  		if((cc.getSendTimeout().trim().length() != 0))
		  		return true;
		}
		else if(!(cc.getSendTimeout().trim()).equals(xx.getSendTimeout()))
	  		return true;

		if(xx.getReceiveTimeout() == null)
		{
	  		if((cc.getReceiveTimeout().trim().length() != 0))
		  		return true;
		}
		else if(!(cc.getReceiveTimeout().trim()).equals(xx.getReceiveTimeout()))
	  		return true;
       
		if(xx.getConnectTimeout() == null)
		{
	  		if((cc.getConnectTimeout().trim().length() != 0))
		  		return true;
		}
		else if(!(cc.getConnectTimeout().trim()).equals(xx.getConnectTimeout()))
	  		return true;

		if(xx.getSendBufferSize() == null)
		{
	  		if((cc.getSendBufferSize().trim().length() != 0))
		  		return true;
		}
		else if(!(cc.getSendBufferSize().trim()).equals(xx.getSendBufferSize()))
	  		return true;

		if(xx.getReceiveBufferSize() == null)
		{
	  		if((cc.getReceiveBufferSize().trim().length() != 0))
		  		return true;
		}
		else if(!(cc.getReceiveBufferSize().trim()).equals(xx.getReceiveBufferSize()))
	  		return true;

		if(xx.getExpireTime() == null)
		{
	  		if((cc.getExpireTime().trim().length() != 0))
		  		return true;
		}
		else if(!(cc.getExpireTime().trim()).equals(xx.getExpireTime()))
	  		return true;

		if(xx.getClientRegistration() == null)
		{
	  		if((cc.getClientRegistration().trim().length() != 0))
		  		return true;
		}
		else if(!(cc.getClientRegistration().trim()).equals(xx.getClientRegistration()))
	  		return true;

		// Here a null original never counts as a change, whatever the current value is; e.g.
		// original null with current "Default" is not modified.
		if (!cc.getLogonVersion().trim().equals(xx.getLogonVersion()))
		{
			if(xx.getLogonVersion() != null)
				return true;
		}

		// Boolean fields need no trimming or null handling and are compared directly.
		if (cc.getSignalHandling() != xx.getSignalHandling())
		{	
			return true;
		}

		if(xx.getDisableOob() != cc.getDisableOob())
			return true;
	}

	// Reached when no field of the page differs, or when pageId matches neither page.
	return false;
    }
	
}
