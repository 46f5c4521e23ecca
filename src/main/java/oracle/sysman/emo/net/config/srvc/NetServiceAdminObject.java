/*
 * Backs the create and edit pages for one net service or database service entry, holding its
 * current and original NetServiceAttributes plus page state: three StringIDMap selectors
 * (connection type, failover/load-balance mode, address move action), the protocol choice list and
 * a lazily built Addresses list. One of initCreating, initializeCreating or initialize must run
 * first, because each calls commonIinitialize, which creates the selectors that the
 * connection-type, failover and action methods use. validate collects field errors into a
 * Hashtable. commit rejects descriptor characters in the TAF values, splices a FAILOVER_MODE
 * clause into the connect data, then adds, renames or updates the entry in the Services object
 * held under the "SERVICES" context attribute and saves it.
 */
package oracle.sysman.emo.net.config.srvc;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.net.common.netObject.AddressList;
import oracle.net.common.netObject.NetObject;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.srvc.ServiceMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emSDK.admObj.BaseAttributes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emo.net.common.NetProperties;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;
import oracle.sysman.emo.net.util.NetUtil;
import oracle.sysman.emo.net.util.StringIDMap;

import org.apache.log4j.Category;

public class NetServiceAdminObject extends NetworkObject implements NetObjectInitializer
{
  /**
   * Shared logger; every debug message in this class is guarded by isDebugEnabled, so no message
   * text is built when debug is off.
   */
  private static final Category s_log = Category.getInstance("emo.net.config.srvc");

  /**
   * Created on the first getAddresses call and bound to this object through setup; later calls
   * return the same instance.
   */
  private Addresses m_addresses;

  /**
   * Index of the selected sub tab, kept only for the page through its getter and setter; nothing
   * else in this class reads it.
   */
  private int m_subTabBarSelectedIndex = 0;

  /**
   * Set to the first available protocol ID by commonIinitialize; when no protocols are available
   * it keeps its earlier value, which is null on a new object.
   */
  private String m_selectedProtID;

  /**
   * Choice entries keyed "netValueKey" (protocol ID) and "netTextKey" (localized protocol text);
   * each commonIinitialize run replaces the list.
   */
  public ListDataObjectList m_availableProtsChoiceInfo;

  /**
   * getConnParamValue turns 2 into "DEDICATED", 4 into "SHARED" and anything else, including 1,
   * into an empty string.
   */
  public static final int DB_DEFAULT_CONN_TYPE = 1;
  public static final int DEDICATED_CONN_TYPE = 2;
  public static final int SHARED_CONN_TYPE = 4;

  /**
   * Serve both as resource keys in ServiceMsg and as keys into m_connTypeMap when
   * commonIinitialize builds m_connType.
   */
  private static final String CONN_TYPE_IDS[] =
  { "DB_DEFAULT_CONN_TYPE", "DEDICATED_CONN_TYPE", "SHARED_CONN_TYPE" };
  /**
   * Static and shared by all instances; filled once by the static block below and only read
   * afterwards.
   */
  private static HashMap m_connTypeMap = new HashMap(CONN_TYPE_IDS.length);
  static
  {
    m_connTypeMap.put("DB_DEFAULT_CONN_TYPE", new Integer(DB_DEFAULT_CONN_TYPE));
    m_connTypeMap.put("DEDICATED_CONN_TYPE", new Integer(DEDICATED_CONN_TYPE));
    m_connTypeMap.put("SHARED_CONN_TYPE", new Integer(SHARED_CONN_TYPE));
  }
  /**
   * Null until commonIinitialize runs; setConnectionType and getConnectionType dereference it, so
   * they fail on an object that has not been initialized.
   */
  private StringIDMap m_connType;

  /**
   * Bit values 8, 16, 32, 64 and 128, so they cannot collide with the connection type values 1, 2
   * and 4; setFailOverAndLoadBalanceInAttr turns each into a SOURCE_ROUTE, LOAD_BALANCE and
   * FAILOVER setting.
   */
  public static final int EACH_ADDR_IN_ORDER = 1 << 3;
  public static final int EACH_ADDR_RANDOM = 1 << 4;
  public static final int ONE_ADDR_RANDOM = 1 << 5;
  public static final int EACH_ADDR_UNTIL_REACH = 1 << 6;
  public static final int USE_FIRST_ADDR = 1 << 7;

  /**
   * These values double as positions in ACTION_TYPE_IDS, which getActionType indexes directly, so
   * they must stay 0 to 3 in the same order as that array.
   */
  public static final int MOVE_TOP = 0;
  public static final int MOVE_UP = 1;
  public static final int MOVE_DOWN = 2;
  public static final int MOVE_BOTTOM = 3;

  /**
   * Resource keys for the failover/load-balance choices and keys into m_failOverAndLoadBalanceMap.
   */
  private static final String FAILOVR_LOADBALANCE_IDS[] =
  { "EACH_ADDR_IN_ORDER",
        "EACH_ADDR_RANDOM",
        "ONE_ADDR_RANDOM",
        "EACH_ADDR_UNTIL_REACH",
        "USE_FIRST_ADDR" };
  private static HashMap m_failOverAndLoadBalanceMap = new HashMap(FAILOVR_LOADBALANCE_IDS.length);
  static
  {
    m_failOverAndLoadBalanceMap.put("EACH_ADDR_IN_ORDER", new Integer(EACH_ADDR_IN_ORDER));
    m_failOverAndLoadBalanceMap.put("EACH_ADDR_RANDOM", new Integer(EACH_ADDR_RANDOM));
    m_failOverAndLoadBalanceMap.put("ONE_ADDR_RANDOM", new Integer(ONE_ADDR_RANDOM));
    m_failOverAndLoadBalanceMap.put("EACH_ADDR_UNTIL_REACH", new Integer(EACH_ADDR_UNTIL_REACH));
    m_failOverAndLoadBalanceMap.put("USE_FIRST_ADDR", new Integer(USE_FIRST_ADDR));
  }
  /**
   * A null selected string here means no choice has been made yet; getFailOverAndLoadBalance then
   * derives one from the address list flags.
   */
  private StringIDMap m_failOverAndLoadBalance;

  private static final String[] ACTION_TYPE_IDS =
  { "MOVE_TOP", "MOVE_UP", "MOVE_DOWN", "MOVE_BOTTOM" };
  /**
   * m_actionType_selected mirrors this selector as a plain int so reorderAddressAt and
   * getActionType can use it without querying the map.
   */
  private StringIDMap  m_actionType = null;
  private int m_actionType_selected = MOVE_TOP;

  /**
   * Maps each action ID string to its MOVE_* value; setActionType uses it to turn a submitted
   * string into an int.
   */
  private static HashMap m_actionTypeMap = null;
  static
  {
    m_actionTypeMap = new HashMap(ACTION_TYPE_IDS.length);
    m_actionTypeMap.put("MOVE_TOP", new Integer(MOVE_TOP));
    m_actionTypeMap.put("MOVE_UP", new Integer(MOVE_UP));
    m_actionTypeMap.put("MOVE_DOWN", new Integer(MOVE_DOWN));
    m_actionTypeMap.put("MOVE_BOTTOM", new Integer(MOVE_BOTTOM));
  }

  /**
   * Both attribute slots start as empty NetServiceAttributes, so the casts in the accessors below
   * hold even before any initialization path runs.
   */
  public NetServiceAdminObject()
  {
    super();
    setCurrentAttributes(new NetServiceAttributes());
    setOriginalAttributes(new NetServiceAttributes());
  }


  /////////////////////////////////////////////////////////////////////////////
  // For TAF property

  public void setRetriesTAF(String retries)
  {
    ((NetServiceAttributes) getCurrentAttributes()).setRetriesTAF(retries);
  }

  /**
   * Each TAF setter stores the raw string in the current attributes; commit later rejects any
   * value containing "(", ")" or "=" and writes all five into the FAILOVER_MODE clause.
   */
  public void setTimeOutTAF(String sTimeOut)
  {
    ((NetServiceAttributes) getCurrentAttributes()).setTimeOutTAF(sTimeOut);
  }

  public void setBkpNetSrvcTAF(String sBkpNetSrvc)
  {
    ((NetServiceAttributes) getCurrentAttributes()).setBkpNetSrvcTAF(sBkpNetSrvc);
  }

  public void setFailOverTypeTAF(String sFailOverType)
  {
    ((NetServiceAttributes) getCurrentAttributes()).setFailOverTypeTAF(sFailOverType);
  }

  public void setFailOverMethodTAF(String sFailOverMethod)
  {
    ((NetServiceAttributes) getCurrentAttributes()).setFailOverMethodTAF(sFailOverMethod);
  }


  /////////////////////////////////////////////////////////////////////////////
  // Implements NetObjectInitializer

  public void initializedWithAttributes()
  {
    // Clears the modified flag before marking the object initialized, so values loaded during
    // initialization do not count as user edits.
    setModified(false);
    setInitialized(true);
  }
  ////////////////////////////////////////////////////////////////////////////
  public NetObjectInitializer getInitializer()
  {
    // The object serves as its own NetObjectInitializer, so initializedWithAttributes above is the
    // hook that is called.
    return this;
  }

  /**
   * Initializes a new object from another admin object: after the superclass setup it installs the
   * clone of the source's original attributes, then builds the selectors and protocol list.
   */
  protected void initializeCreating(BaseAdminObject adminObject){

          if (s_log.isDebugEnabled())
              s_log.debug("NetServiceAdminObject.initializeCreating IN ");
          super.initializeCreating(adminObject);

        // Installed before commonIinitialize so that the locale set at the end of
        // commonIinitialize reaches this cloned original too.
        setOriginalBaseAttributes((BaseAttributes)adminObject.getOriginalBaseAttributes().clone());
          commonIinitialize();

          if (s_log.isDebugEnabled())
              s_log.debug("NetServiceAdminObject.initializeCreating OUT ");

  }
  /**
   * New-object path: builds the selectors, then sets the attribute mode from the kind of Services
   * found in the context. Any exception is only logged, so the object may stay with default
   * attributes.
   */
  protected void initCreating()
  {

          if (s_log.isDebugEnabled())
          s_log.debug("NetServiceAdminObject.initCreating IN ");
          commonIinitialize();


          // initialize the attribute


          try
          {
              if (s_log.isDebugEnabled())
                  s_log.debug("initializing attribute...");

              NetServiceAttributes attrNetService = (NetServiceAttributes) getCurrentAttributes();
              if (s_log.isDebugEnabled())
                  s_log.debug("attrNetService.initCreating called");

              // If the context attribute is missing or is neither NetServices nor DBServices, both
              // instanceof tests fail and mode stays -1.
              Services srvcs = (Services) getContext().getContextAttribute("SERVICES");
              // 0 = net service mode, 1 = DB service mode
              int mode = -1;
              if (srvcs instanceof NetServices)
              {
                  mode = 0;
              }
              else if (srvcs instanceof DBServices)
              {
                  mode = 1;
              }

              // After the current attributes are set up for the mode, the original slot is
              // replaced by a clone of them, so both start from the same values.
              attrNetService.initializeCreate(mode);

              setOriginalAttributes((Attributes) attrNetService.clone());

          }
          catch (Exception e)
          {
              // Errors here are swallowed; callers get no exception, only a debug log line.
              if (s_log.isDebugEnabled())
                  s_log.debug("Exception " + e.getMessage());
          }

          if (s_log.isDebugEnabled())
          s_log.debug("NetServiceAdminObject.initCreating OUT");

  }

  /**
   * Shared by all three initialization paths: rebuilds the protocol choices, creates the three
   * selectors for the current locale, resets the move action to MOVE_TOP and pushes the locale
   * into both attribute objects.
   */
  private void commonIinitialize(){


      if (s_log.isDebugEnabled())
        s_log.debug("NetServiceAdminObject.commonIinitialize IN");

        WebConfigContext webContext = getWebContext();
        // Without a web context the protocol lookup is called with null properties.
        NetProperties netProperties = null;
        if (webContext != null)
        {
          netProperties = webContext.getNetProperties();
        }
        String availableProtsIDs[] = ProtocolAddress.getAvailableProtocolIDs(
            getLocale(), netProperties);

        m_availableProtsChoiceInfo = new ListDataObjectList();
        for (int i = 0; i < availableProtsIDs.length; i++)
        {
          DictionaryData currentInfoData = new DictionaryData();
          currentInfoData.put("netValueKey", availableProtsIDs[i]);
          currentInfoData.put("netTextKey", ProtocolAddress.getProtocolStr(
              getLocale(), availableProtsIDs[i]));
          m_availableProtsChoiceInfo.addItem(currentInfoData);
        }

        if (availableProtsIDs.length > 0)
          m_selectedProtID = availableProtsIDs[0];

        if (s_log.isDebugEnabled())
        {
          s_log.debug("Adding conn types");
        }
        // Every selector uses the ServiceMsg bundle for its display strings, with the same ID
        // array and map pair that the static blocks set up.
        m_connType = new StringIDMap(CONN_TYPE_IDS, m_connTypeMap, getLocale(),
            ServiceMsg.class.getName());
        m_failOverAndLoadBalance = new StringIDMap(FAILOVR_LOADBALANCE_IDS,
            m_failOverAndLoadBalanceMap, getLocale(), ServiceMsg.class.getName());
        m_actionType =  new StringIDMap(ACTION_TYPE_IDS, m_actionTypeMap, getLocale(), ServiceMsg.class.getName());
        // The StringIDMap and the int mirror are both reset, so a later reorderAddressAt moves to
        // the top until another action is chosen.
        m_actionType.setType(MOVE_TOP);
        m_actionType_selected = MOVE_TOP;

        if(s_log.isDebugEnabled())
           s_log.debug("m_actionType="+m_actionType);

        if (s_log.isDebugEnabled())
        s_log.debug("NetServiceAdminObject.commonIinitialize OUT");

        // Both attribute objects get the locale; on the initializeCreating path the original slot
        // already holds the clone, so that clone is the one updated.
        if (s_log.isDebugEnabled()) {
                      s_log.debug("******* getLocale() : " );
                      s_log.debug ("+++++  getLocale() : " + getLocale() );

        }
        ((NetServiceAttributes)getCurrentAttributes()).setLocale(
                        getLocale()
        );
        ((NetServiceAttributes)getOriginalAttributes()).setLocale(
                               getLocale()
        );
  }


  /**
   * Loads an existing service by the name in attrNewObj and fills attrNewObj, which must be a
   * NetServiceAttributes, from the matching NetObject.
   */
  public void initialize(Attributes attrNewObj) throws AdminObjectException
  {
      if (s_log.isDebugEnabled())
        s_log.debug("NetServiceAdminObject.initialize IN : name-->"+ attrNewObj.name);
      commonIinitialize();
      try
      {
          if (s_log.isDebugEnabled())
                    s_log.debug("initializing attribute...");

          Services srvcs = (Services) getContext().getContextAttribute("SERVICES");
          // The name is looked up in the Services object from the "SERVICES" context attribute;
          // what comes back is passed unchanged to attrNetService.initialize.
          NetObject netObject = srvcs.getServiceObject(attrNewObj.name);
          if (s_log.isDebugEnabled())
              s_log.debug("netObject ="+netObject);
          NetServiceAttributes attrNetService = (NetServiceAttributes) attrNewObj;
          if (s_log.isDebugEnabled())
          s_log.debug("attrNetService.initialize called");
          attrNetService.initialize(netObject);

      }
      catch (Exception e)
      {
          if (s_log.isDebugEnabled())
                s_log.debug("Exception " + e.getMessage());
          // Only the message is carried over; the original exception and its stack are not
          // attached.
          throw new AdminObjectException(e.getMessage());

      }

      if (s_log.isDebugEnabled())
           s_log.debug("NetServiceAdminObject.initialize OUT");
  }

  // Moves the address at the given index according to the selected action type
  public void reorderAddressAt(int nIndex)
  {
    // getAddresses creates the list if needed. An index at or past the count does nothing at all.
    Addresses addrs = getAddresses();
    // -1 means no move: the top entry with MOVE_TOP or MOVE_UP, or the last entry with MOVE_DOWN
    // or MOVE_BOTTOM, stays where it is.
    int nTarget = -1; // for default action.
    if (nIndex < addrs.getAddressesCount())
    {
      Address a = addrs.getAddressObjectAt(nIndex);

      if (m_actionType_selected == MOVE_TOP)  {
        // top
        if (nIndex != 0){
          if(s_log.isDebugEnabled())
              s_log.debug("Moving the address to the top");

          nTarget = 0;

        }
      }else if (m_actionType_selected == MOVE_UP){

        if (nIndex != 0) {
          if(s_log.isDebugEnabled())
            s_log.debug("Moving the address one position higher");

          nTarget = nIndex -1;
        }

      }else if (m_actionType_selected == MOVE_DOWN){

        if (nIndex != addrs.getAddressesCount() - 1) {
          if(s_log.isDebugEnabled())
            s_log.debug("Moving the address one position lower");

          nTarget = nIndex+1;
        }

      }else if (m_actionType_selected == MOVE_BOTTOM){
          if (nIndex != addrs.getAddressesCount() - 1) {
            if(s_log.isDebugEnabled())
              s_log.debug("Moving the address to the bottom");

            // The target is computed from the count before removal; after removal it is one past
            // the last remaining entry. With 4 addresses it is 3, where only 0 to 2 remain.
            nTarget = addrs.getAddressesCount() - 1;
          }

      }

      if (nTarget != -1) {
          // Removal comes first and the target keeps its original numbering. Example with 4
          // addresses, index 1, MOVE_DOWN: target 2; after removing index 1, inserting at 2 places
          // it just after the entry that was at index 2.
          addrs.removeAdressAt(nIndex);
          addrs.insertAddressAt(nTarget, a);
      }

    }
  }

  /**
   * Builds value/text pairs in ACTION_TYPE_IDS order with localized labels;
   * ResourceBundle.getString throws MissingResourceException if a key is absent.
   */
  public ListDataObjectList getActionTypes() {

      ResourceBundle messages = ResourceBundle.getBundle(ServiceMsg.class.getName(), getLocale());
      String actionTypesStrs[] = new String[ACTION_TYPE_IDS.length];
      for (int i = 0; i < ACTION_TYPE_IDS.length; i++)
        actionTypesStrs[i] = messages.getString(ACTION_TYPE_IDS[i]);

        return buildDataObjectList(ACTION_TYPE_IDS, actionTypesStrs);


  }

  /**
   * The two arrays are parallel; summaryInfoStrs must be at least as long as summaryInfoIDs or the
   * loop throws ArrayIndexOutOfBoundsException.
   */
  protected ListDataObjectList buildDataObjectList(String[] summaryInfoIDs, String[] summaryInfoStrs){

          ListDataObjectList list = new ListDataObjectList();



      for (int i = 0; i < summaryInfoIDs.length; i++)
      {
            DictionaryData currentData = new DictionaryData();
            currentData.put("value", summaryInfoIDs[i]);
            currentData.put("text", summaryInfoStrs[i]);
            list.addItem(currentData);
      }
      return list;
  }




  /**
   * No range check: an id outside 0 to 3 is stored as given and makes a later getActionType index
   * past ACTION_TYPE_IDS.
   */
  public void setActionTypeID(int id) {

      m_actionType.setType(id);
               m_actionType_selected  =  id;

  }

  /**
   * Selects by ID string. The int falls back to MOVE_TOP first; an unknown string makes the map
   * return null, the unboxing throws, the catch swallows it, and MOVE_TOP remains. "MOVE_DOWN"
   * gives 2.
   */
  public void setActionType(String actionTypeStr)
  {
      if (s_log.isDebugEnabled()) {
          s_log.debug("NetServiceAdminObject.setActionType: " + actionTypeStr);
      }
      m_actionType.setSelectedStr(actionTypeStr);
      m_actionType_selected = MOVE_TOP;
      try {
          m_actionType_selected= ((Integer)m_actionTypeMap.get(actionTypeStr)).intValue();
      }
      catch (Exception e) { }
      if (s_log.isDebugEnabled()) {
          s_log.debug("NetServiceAdminObject.actionType_selected: " + m_actionType_selected);
      }
  }
  public String getActionType()
  {

      // Depends on MOVE_TOP..MOVE_BOTTOM matching the array positions 0 to 3.
      return ACTION_TYPE_IDS[m_actionType_selected];
  }

  public String getActionTypeID(int index)
  {

      return m_actionType.getID(index);
  }

  public int getSelectedAction() {

     return  m_actionType_selected;
  }


  /**
   * Returns true when there is no address list or it holds at most one entry, and false when it
   * holds two or more.
   */
  public boolean getShowReorderOption() {

        if (getAddresses() != null && getAddresses().getAddressesCount() > 1)
          return false;
        else
          return true;
  }

  /**
   * Fills the {0} slot of the SDKUIMsg "TITLE" text with getHeader(); this bundle is loaded
   * without a locale argument, so it uses the JVM default locale.
   */
  public String getTitle()
  {

    String[] header = {
        getHeader()};

    return MessageFormat.format(
        ResourceBundle.getBundle(SDKUIMsg.class.getName()).getString("TITLE"), header);

  }

  /**
   * Mode 1 comes from the current attributes' m_mode, set by initCreating when the context holds
   * DBServices.
   */
  public boolean isDBService ()
  {
    return (getMode() == 1);
  }

  /**
   * Create headers are plain strings. Edit headers are MessageFormat patterns filled with the
   * service name, using the DB_ keys when the mode is 1 and the NET_ keys otherwise.
   */
  public String getHeader()
  {
      ResourceBundle messages = ResourceBundle
              .getBundle(ServiceMsg.class.getName(), getLocale());

      if (isCreating())
      {
          String resKey = "NET_SRVC_HDR_CREATE";
          if (getMode() == 1)
              resKey = "DB_SRVC_HDR_CREATE";
          return messages.getString(resKey);
      }
      else
      {
          String resKey = "NET_SRVC_HDR_EDIT";
          if (getMode() == 1)
              resKey = "DB_SRVC_HDR_EDIT";
          String headerMsg = messages.getString(resKey);
          return new MessageFormat(headerMsg).format(new Object[]
              {getName()});
      }

  }

  /**
   * Order matters: the superclass commit runs first, then the old name is read from the session
   * for rename detection, the TAF values are checked, FAILOVER_MODE is spliced in, and finally the
   * Services list is updated and saved. Any failure in the try block becomes an
   * AdminObjectException carrying its message.
   */
  public void commit(WebIOHandler ioHandler) throws AdminObjectException
  {
      boolean creating = this.isCreating();

      if (s_log.isDebugEnabled())
      {
          s_log.debug("In NetServiceAdminObject.commit: for isCreating="+creating);
      }
      super.commit(ioHandler);
      // The name before editing is taken from the session attribute "id"; it is used only when
      // editing, where a null value throws inside the try and is reported as an
      // AdminObjectException.
      String oldName = (String) ioHandler.getHttpServletRequest().getSession().getAttribute(
            "id");
      try
      {
          NetServiceAttributes attrCurr = (NetServiceAttributes) getCurrentAttributes();
          ((NetServiceAttributes) getOriginalAttributes()).getNetObject();

        Services srvcs = (Services) getContext().getContextAttribute("SERVICES");

          // ==========create the FAILOVER_MODE parameters ======================================
          String[] failOverValues =
          {
              attrCurr.getBkpNetSrvcTAF(),
              attrCurr.getSelectedFailOverType(),
              attrCurr.getSelectedFailOverMethod(),
              attrCurr.getRetriesTAF(),
              attrCurr.getTimeOutTAF()
          };
          // Any TAF value containing "(", ")" or "=" aborts the commit with NAME_INVALID_CHARS
          // formatted with that value; null values pass the check.
          for (int i = 0; i < failOverValues.length; i++)
          {
              if (hasDescriptorChars(failOverValues[i]))
              {
                  ResourceBundle messages = ResourceBundle.getBundle(ServiceMsg.class.getName(), getLocale());
                  throw new AdminObjectException(MessageFormat.format(
                      messages.getString("NAME_INVALID_CHARS"), new Object[] {failOverValues[i]}));
              }
          }
          // Example: backup "BK", type "SELECT", method "BASIC", retries "20", delay "5" gives
          // "(FAILOVER_MODE=(BACKUP=BK)(TYPE=SELECT)(METHOD=BASIC)(RETRIES=20)(DELAY=5)))". A null
          // value appears literally as "null", as string concatenation produces.
          String strParamLines =
              "" + "(FAILOVER_MODE=" + "(BACKUP=" + attrCurr.getBkpNetSrvcTAF() + ")" + "(TYPE=" + attrCurr.getSelectedFailOverType() + ")" + "(METHOD=" + attrCurr.getSelectedFailOverMethod() + ")" + "(RETRIES=" + attrCurr.getRetriesTAF() + ")" + "(DELAY=" + attrCurr.getTimeOutTAF() + ")" + "))";

          // insert the strParamLines string into the connect data.
          String strConnectData = attrCurr.getConnectDataNV();
          // Splices the FAILOVER_MODE text in at the first "))" of the connect data. If the
          // connect data has no "))", indexOf returns -1 and substring throws, and that surfaces
          // as an AdminObjectException. Example: "(CONNECT_DATA=(SID=ORCL))" becomes
          // "(CONNECT_DATA=(SID=ORCL" + ")" + "(FAILOVER_MODE=...))".
          int iLastIndex = strConnectData.indexOf("))" );
          // The two characters skipped at iLastIndex + 2 are the "))" removed from the original
          // text; the inserted ")" and the trailing "))" of strParamLines supply three closing
          // parentheses in their place.
          strConnectData = strConnectData.substring(0, iLastIndex) + ")" + strParamLines + strConnectData.substring(iLastIndex + 2);
          attrCurr.setConnectDataNV(strConnectData);
          // ==========create the FAILOVER_MODE over ======================================



          NetObject netService = attrCurr.getNetObject();


          if (s_log.isDebugEnabled())
          {
            s_log.debug("Setting net service:=" + netService.getName());
            s_log.debug("@@@@@ netServiceAttr.getConnectDataNV():="+attrCurr.getConnectDataNV());
            s_log.debug("@@@@@ failOverMode := "+strConnectData);

          }

          // A new service is added to the list and saved under its own name.
          if (creating)
          {
              srvcs.add(netService);
              srvcs.saveService(ioHandler, netService.getName());
          }
          else
          {
              // On edit, the old and new names are compared ignoring case; only when they differ
              // is the old entry removed and that removal saved before the new entry is added
              // below.
              if (!oldName.equalsIgnoreCase(netService.getName()))
              {
                 srvcs.remove(oldName) ;
                 srvcs.saveService(ioHandler, oldName);
                 if (s_log.isDebugEnabled())
                   s_log.debug("Removed net service:=" + oldName);
              }
          }

          if (s_log.isDebugEnabled())
          {
            s_log.debug("Saving net service:=" + netService);
            s_log.debug("OLD net service:=" + oldName);
          }

          // Save to the afore mentioned list.
          if (!creating)
          {
              // A renamed service is added as a new entry; an unchanged name (ignoring case)
              // replaces the existing object in place. Either way it is then saved under the new
              // name.
              if (!oldName.equalsIgnoreCase(netService.getName()))   {
                  srvcs.add(netService);
                  if (s_log.isDebugEnabled())
                      s_log.debug("Added net service:=" + netService.getName());
              }
              else        {
                  srvcs.setServiceObject(netService);
                  if (s_log.isDebugEnabled())
                      s_log.debug("Updated net service:=" + netService.getName());
              }
              srvcs.saveService(ioHandler, netService.getName());
          }

          if (s_log.isDebugEnabled())
          {
              s_log.debug("Saved net service:=" + netService);
          }
      }
      catch (Exception e)
      {
          if (s_log.isDebugEnabled())
          {
              s_log.debug("In NetServiceAdminObject.commit:=exception =" + e.getMessage());
          }
          throw new AdminObjectException(e.getMessage());
      }
  }


  /**
   * Detects the descriptor syntax characters "(", ")" and "=". For example, "a(b" returns true,
   * "BK" returns false and null returns false.
   */
  private static boolean hasDescriptorChars(String value)
  {
    if (value == null)
      return false;
    for (int i = 0; i < value.length(); i++)
    {
      char ch = value.charAt(i);
      if (ch == '(' || ch == ')' || ch == '=')
        return true;
    }
    return false;
  }

  public int getSubTabBarSelectedIndex()
  {
    return m_subTabBarSelectedIndex;
  }

  public void setSubTabBarSelectedIndex(int idx)
  {
    m_subTabBarSelectedIndex = idx;
  }


  // Addresses Tab

  public Addresses getAddresses()
  {
      if (s_log.isDebugEnabled())
          s_log.debug("NetServiceAdminObject.getAddresses");

    // Built once per admin object and reused on every later call.
    if (m_addresses == null)
    {
      m_addresses = new Addresses();
      m_addresses.setup(this);
      if (s_log.isDebugEnabled())
         s_log.debug("create new ");
    }
    else   {

      if (s_log.isDebugEnabled())
         s_log.debug("Use created one");

    }

    if (s_log.isDebugEnabled())
        s_log.debug("NetServiceAdminObject.getAddresses OUT");

    return m_addresses;
  }
  /////////////////////////////////////////////////////////////////////////////
  public String getSDU()
  {
    // SDU is kept as a string in the connect data; validate checks it with NetUtil.isValidNumber
    // only when it is non-blank.
    return ((NetServiceAttributes) getCurrentAttributes()).m_connectData.getSDU();
  }

  /**
   * Any exception from the underlying setter is passed on to the caller, unlike the other connect
   * data setters below.
   */
  public void setSDU(String sdu) throws Exception
  {
    ((NetServiceAttributes) getCurrentAttributes()).m_connectData.setSDU(sdu);
  }

  public boolean getHeterSrvcUsed()
  {
    if (s_log.isDebugEnabled())
      s_log.debug("NetServiceAdminObject.getHeterSrvcUsed");

    return ((NetServiceAttributes) getCurrentAttributes()).m_connectData.isHeterSrvcUsed();
  }

  public void setHeterSrvcUsed(boolean bIsHeterSrvcUsed) throws Exception
  {
    if (s_log.isDebugEnabled())
      s_log.debug("NetServiceAdminObject.setHeterSrvcUsed=" + bIsHeterSrvcUsed);

    ((NetServiceAttributes) getCurrentAttributes()).m_connectData.setHeterSrvcUsed(
        bIsHeterSrvcUsed);
  }
  /////////////////////////////////////////////////////////////////////////////
  public boolean isServiceNameUsed()
  {
    return ((NetServiceAttributes) getCurrentAttributes()).m_connectData.isServiceNameUsed();
  }

  public void setServiceNameUsed(boolean bUsed)
  {
    ((NetServiceAttributes) getCurrentAttributes()).m_connectData.setServiceNameUsed(bUsed);
  }

  public String getTypeOfService()
  {
    return ((NetServiceAttributes) getCurrentAttributes()).m_connectData.getTypeOfService();
  }

  /**
   * This and the setters below for service name, instance, global name, RDB_DATABASE, ORACLE_HOME
   * and SID discard any exception from the underlying setter, so the caller never learns of a
   * failure.
   */
  public void setTypeOfService(String typeOfService)
  {
     try {
        ((NetServiceAttributes) getCurrentAttributes()).m_connectData.setTypeOfService(typeOfService);
      }
      catch (Exception e)
      {  }
  }

  /**
   * Service name, instance name, global name, SID and the other descriptor values live one level
   * deeper, in m_connectData.m_connectData of the current attributes.
   */
  public String getServiceName()
  {
    return ((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_connectData.getSERVICE_NAME();
  }

  public void setServiceName(String name)
  {
     try {
        ((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_connectData.setSERVICE_NAME(name);
      }
      catch (Exception e)
      {  }
  }

  public String getInstanceName()
  {
    return ((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_connectData.getINSTANCE_NAME();
  }

  public void setInstanceName(String name)
  {
     try {
        ((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_connectData.setINSTANCE_NAME(name);
      }
      catch (Exception e)
      {  }
  }
  public String getGDBName()
  {
    return ((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_connectData.getGLOBAL_NAME();
  }
  public void setGDBName(String name)
  {
      try
      {
         ((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_connectData.setGLOBAL_NAME(name);
      }
      catch (Exception e)
      {
      }
  }

  public String getRDB_DATABASE()
  {
    return ((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_connectData.getRDB_DATABASE();
  }
  public void setRDB_DATABASE(String name)
  {
      try
      {
         ((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_connectData.setRDB_DATABASE(name);
      }
      catch (Exception e)
      {
      }
  }
  public String getORACLE_HOME()
  {
    return ((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_connectData.getORACLE_HOME();
  }
  public void setORACLE_HOME(String name)
  {
      try
      {
         ((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_connectData.setORACLE_HOME(name);
      }
      catch (Exception e)
      {
      }
  }


  /**
   * True exactly when a SID value is present, whether or not the service name option is in use.
   */
  public boolean isSidRequired() {

          if (getSID() != null) {
            return true;
          }
          else {
            return false;
          }
  }

  public String getSID()
  {
    return ((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_connectData.getSID();
  }

  public void setSID(String sid)
  {
      try
      {
        ((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_connectData.setSID(sid);
      }
      catch (Exception e)
      {
      }
  }

  /**
   * Mode values used here: 0 for net service, 1 for database service, -1 when initCreating found
   * neither kind of Services.
   */
  public int getMode()
  {
    return ((NetServiceAttributes) getCurrentAttributes()).m_mode;
  }

  /**
   * Failover and load-balance options apply only when the address list holds more than one
   * address.
   */
  public boolean isFailOverAndLoadBalanceConfigurable()
  {
    return(((NetServiceAttributes)getCurrentAttributes()).m_connectData.m_addresses.m_addressList.getNumAddresses() > 1);
  }

  /**
   * This and the next two checks all return the back-compat flag, so EACH_ADDR_RANDOM,
   * ONE_ADDR_RANDOM and USE_FIRST_ADDR are disabled together when the older option set is on.
   */
  public boolean isEachAddrRandomDisabled()
  {
    return (((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_addresses.m_addressList.isBackCompat());

  }

  public boolean isOneAddrRandomDisabled()
  {
    return (((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_addresses.m_addressList.isBackCompat());

  }

  public boolean isUseFirstAddrDisabled()
  {
    return (((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_addresses.m_addressList.isBackCompat());

  }

  /**
   * Same value as getUseNet8Options; this one also logs it.
   */
  public boolean isUseNet8Options()
  {
    AddressList addrList = ((NetServiceAttributes) getCurrentAttributes()).m_connectData.m_addresses.
        m_addressList;
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServiceAdminObject.isUseNet8Options: " + addrList.isBackCompat());
    }
    return addrList.isBackCompat();
  }

  /**
   * Sets the back-compat flag. When it is turned on, a selection other than EACH_ADDR_IN_ORDER or
   * EACH_ADDR_UNTIL_REACH, the two choices not disabled in that mode, is reset to
   * EACH_ADDR_IN_ORDER in both the selector and the address list flags. All exceptions are
   * swallowed.
   */
  public void setUseNet8Options(boolean bUseNet8Options)
  {
      try {
          AddressList addrList = ((NetServiceAttributes)getCurrentAttributes()).m_connectData.m_addresses.
              m_addressList;

          addrList.setBackCompat(bUseNet8Options);
          // when set on: put it as default selection type.
          if (bUseNet8Options)
          {
              // getType returns the stored bit value, so it is compared directly with the
              // constants.
              int nTypeIndex = m_failOverAndLoadBalance.getType();
              if (nTypeIndex!= EACH_ADDR_IN_ORDER && nTypeIndex != EACH_ADDR_UNTIL_REACH)
              {
                  m_failOverAndLoadBalance.setType(EACH_ADDR_IN_ORDER);
                  setFailOverAndLoadBalanceInAttr(EACH_ADDR_IN_ORDER);
              }
          }

          if (s_log.isDebugEnabled())
          {
              s_log.debug("NetServiceAdminObject.setUseNet8Options: " + bUseNet8Options + " from isBackCompat=" +
                  addrList.isBackCompat());
          }
      }
      catch (Exception e){}

  }

  public boolean getUseNet8Options()
  {
      return ((NetServiceAttributes)getCurrentAttributes()).m_connectData.m_addresses.
              m_addressList.isBackCompat();
  }

  /**
   * Mapping as (SOURCE_ROUTE, LOAD_BALANCE, FAILOVER): in order (OFF,OFF,ON), each random
   * (OFF,ON,ON), one random (OFF,ON,OFF), until reach (ON,OFF,OFF), first address (OFF,OFF,OFF).
   * An ID with no matching case leaves the flags unchanged; exceptions are swallowed.
   */
  private void setFailOverAndLoadBalanceInAttr(int typeID)
  {
      try
      {
          AddressList addrList = ((NetServiceAttributes) getCurrentAttributes()).m_connectData.
              m_addresses.m_addressList;
          if (s_log.isDebugEnabled())
              s_log.debug("Selected type= " + typeID);
          switch (typeID)
          {
              case NetServiceAdminObject.EACH_ADDR_IN_ORDER :
                  addrList.setSOURCE_ROUTE("OFF");
                  addrList.setLOAD_BALANCE("OFF");
                  addrList.setFAILOVER("ON");
                  break;
              case NetServiceAdminObject.EACH_ADDR_RANDOM :
                  addrList.setSOURCE_ROUTE("OFF");
                  addrList.setLOAD_BALANCE("ON");
                  addrList.setFAILOVER("ON");
                  break;
              case NetServiceAdminObject.ONE_ADDR_RANDOM :
                  addrList.setSOURCE_ROUTE("OFF");
                  addrList.setLOAD_BALANCE("ON");
                  addrList.setFAILOVER("OFF");
                  break;
              case NetServiceAdminObject.EACH_ADDR_UNTIL_REACH :
                  addrList.setSOURCE_ROUTE("ON");
                  addrList.setLOAD_BALANCE("OFF");
                  addrList.setFAILOVER("OFF");
                  break;
              case NetServiceAdminObject.USE_FIRST_ADDR:
                  addrList.setSOURCE_ROUTE("OFF");
                  addrList.setFAILOVER("OFF");
                  addrList.setLOAD_BALANCE("OFF");

                  break;
          } //switch

          if (s_log.isDebugEnabled())
          {
              s_log.debug("getSOURCE_ROUTE " + addrList.getSOURCE_ROUTE());
              s_log.debug("setFAILOVER " + addrList.getFAILOVER());
              s_log.debug("setLOAD_BALANCE " + addrList.getLOAD_BALANCE());
          }
      }
      catch (Exception e){

      }
  }

  /**
   * The selector is set from the submitted string, and its resulting type ID then decides the
   * flags written into the address list.
   */
  public void setFailOverAndLoadBalance(String type)
    {
        m_failOverAndLoadBalance.setSelectedStr(type);

       if (s_log.isDebugEnabled())
       {
         s_log.debug("NetServiceAdminObject.setFailOverAndLoadBalance: " + type);
       }

       setFailOverAndLoadBalanceInAttr(
               m_failOverAndLoadBalance.getType()
       );


    }


  /**
   * When nothing is selected yet, the choice is derived from the address list: a set SOURCE_ROUTE
   * means until-reach; otherwise a disabled FAILOVER gives first-address when LOAD_BALANCE is also
   * disabled, else one-random; otherwise a disabled LOAD_BALANCE gives in-order, else each-random.
   */
  public String getFailOverAndLoadBalance()
  {
    String selected = m_failOverAndLoadBalance.getSelectedStr();
    if (selected == null)
    {
      // init from AddressList
      AddressList addrList = ((NetServiceAttributes) getCurrentAttributes()).m_connectData.
          m_addresses.m_addressList;
      int typeIndex;
      if (ConnectDataAttributes.isValueSet(addrList.getSOURCE_ROUTE()))
        typeIndex = EACH_ADDR_UNTIL_REACH;
      else if (ConnectDataAttributes.isValueDisbled(addrList.getFAILOVER())) {
       if(ConnectDataAttributes.isValueDisbled(
                            addrList.getLOAD_BALANCE()))
                typeIndex =  USE_FIRST_ADDR ;
                else
                typeIndex = ONE_ADDR_RANDOM;
      }
      else if (ConnectDataAttributes.isValueDisbled(addrList.getLOAD_BALANCE()))
          typeIndex = EACH_ADDR_IN_ORDER;
      else
          typeIndex = EACH_ADDR_RANDOM;
      // Stored in the selector, so later calls return the selected string without re-reading the
      // flags.
      m_failOverAndLoadBalance.setType(typeIndex);

      selected = m_failOverAndLoadBalance.getSelectedStr();
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServiceAdminObject.getFailOverAndLoadBalance: " + selected);
    }
    return selected;
  }

  /**
   * Localized display strings of the three connection types, as supplied by the selector.
   */
  public String[] getConnectionTypes()
  {
    return m_connType.getStrs();
  }

  /**
   * Selects by display string, then writes the matching parameter value into the connect data.
   * Exceptions from the attribute setters are swallowed.
   */
  public void setConnectionType(String connectionType)
  {
      if (s_log.isDebugEnabled())
      {
          s_log.debug("NetServiceAdminObject.setConnectionType: " + connectionType);
      }
      // Writes SRVR, and SERVER too when it is already set. The database default is written as an empty string.
      m_connType.setSelectedStr(connectionType);

       try {

           ((NetServiceAttributes)getCurrentAttributes()).m_connectData.
                 m_connectData.setSRVR(
                           getConnParamValue()
                 );
           // SERVER is only overwritten when it already has a value, so this never adds a SERVER
           // entry; SRVR is always written.
           if (((NetServiceAttributes)getCurrentAttributes()).m_connectData.
                 m_connectData.getSERVER() != null)
               ((NetServiceAttributes)getCurrentAttributes()).m_connectData.
                     m_connectData.setSERVER(getConnParamValue());
       }
       catch (Exception e){

       }

  }

  /**
   * When nothing is selected yet, the type is derived from the SERVER value, or from SRVR when
   * SERVER is null, and stored in the selector for later calls.
   */
  public String getConnectionType()
  {
    String connectionType = m_connType.getSelectedStr();
    if (connectionType == null)
    {
      // init from SERVER, falling back to SRVR
      String selectedType = ((NetServiceAttributes) getCurrentAttributes()).m_connectData.
          m_connectData.getSERVER();
      if (selectedType == null)  {
        selectedType = ((NetServiceAttributes) getCurrentAttributes()).m_connectData.
          m_connectData.getSRVR();
      }
      setSelectedConnectionType(selectedType);
      connectionType = m_connType.getSelectedStr();
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServiceAdminObject.getConnectionType: " + connectionType);
    }

    return connectionType;
  }

  /**
   * Case-insensitive: "Dedicated" gives DEDICATED_CONN_TYPE and "shared" gives SHARED_CONN_TYPE;
   * null, empty or any other text gives DB_DEFAULT_CONN_TYPE.
   */
  private void setSelectedConnectionType(String strFromConfig)
  {
    if (strFromConfig == null || strFromConfig.equals(""))
      m_connType.setType(DB_DEFAULT_CONN_TYPE);
    else
    {
      strFromConfig = strFromConfig.toUpperCase();
      if (strFromConfig.equals("SHARED"))
        m_connType.setType(SHARED_CONN_TYPE);
      else if (strFromConfig.equals("DEDICATED"))
        m_connType.setType(DEDICATED_CONN_TYPE);
      else
        m_connType.setType(DB_DEFAULT_CONN_TYPE);
    }
  }

  /**
   * Reverse of setSelectedConnectionType: the default type, or any other type, yields an empty
   * string for SRVR/SERVER.
   */
  private String getConnParamValue() {

          switch (m_connType.getType()) {

            case  DEDICATED_CONN_TYPE:
                return     "DEDICATED";
            case SHARED_CONN_TYPE:
                return     "SHARED";
            default:
               return "";
          }
  }


  /////////////////////////////////////////////////////////////////////////////
  public ListDataObjectList getProtocolsChoiceInfo()
  {
    return m_availableProtsChoiceInfo;
  }

  public String getSelectedProtocolID()
  {
    return m_selectedProtID;
  }

  public void setSelectedProtocolID(String id)
  {
    m_selectedProtID = id;
  }

  /**
   * Puts localized messages into errors keyed by field. A later put under the same key replaces an
   * earlier one: a new name that has invalid characters and also already exists ends up with only
   * the NAME_ALREADY_EXISTS message under its name field key.
   */
  public void validate(Hashtable errors)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServiceAdminObject.validate IN");
    }

      ResourceBundle messages = ResourceBundle.getBundle(ServiceMsg.class.getName(), getLocale());

    // Verify that there is at least one address that was entered - If non was entered display an error.
    if (s_log.isDebugEnabled())
    {
      s_log.debug("#Endpoints = " + getAddresses().getAddressesCount());
    }
    // The duplicate check runs only when at least one address exists.
    if (getAddresses().getAddressesCount() == 0)
    {
      errors.put("SERVICE_ADDR_HEADER", messages.getString("NO_ADDRESS"));
    }
    else
    if (isDupilicateAddress(getAddresses()))
    {
      errors.put("DUPLICATE_ADDRESS", messages.getString("DUPLICATE_ADDRESS_MSG"));
    }

    String name = getName();
    if (s_log.isDebugEnabled())
    {
        s_log.debug("name = [" + name + "]");
    }

    // Name must be specified
    if (name == null || name.trim().length() == 0)
    {
        if (isDBService() )
            errors.put("DB_SERVICE_NAME_FIELD", messages.getString("NO_NAME"));
        else {
            errors.put("NET_SERVICE_NAME_FIELD", messages.getString("NO_NAME"));
        }

    }
    else
    {
        // The trimmed name is used for both the character check and the uniqueness check; the
        // stored name itself is not changed.
        name = name.trim();
        // There must be no illegal chars in the name
        boolean bInvalidChars = false;
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            // Forbidden characters are @ ( ) + # =; for example "SALES#1" is rejected.
            if (chars[i] == '@' || chars[i] == '('  || chars[i] == ')' ||
                chars[i] == '+' || chars[i] == '#' || chars[i] == '=')
            {
                bInvalidChars = true;
                    break;
            }
        }

        if (bInvalidChars == true)
        {
            String[] a =
            {
                name
            };
          // There are some Invalid chars of @()+#=
            String message =
                MessageFormat.format(messages
                    .getString("NAME_INVALID_CHARS"), a);
            if (isDBService() )
              errors.put("DB_SERVICE_NAME_FIELD", message);
            else {
                 errors.put("NET_SERVICE_NAME_FIELD", message);
            }
        }
    }


    // Uniqueness against existing services is checked only while creating.
    if (isCreating())
    {
        // Net Service must be unique
        Services srvcs = (Services) getContext().getContextAttribute("SERVICES");
        if (srvcs.exists(name))
        {
            String[] a =
            {
                name
            };
            ResourceBundle netMessages = ResourceBundle.getBundle(NetMsg.class.getName(), getLocale());
            String message =
                MessageFormat.format(netMessages.getString("NAME_ALREADY_EXISTS"), a);
            if (isDBService() )
              errors.put("DB_SERVICE_NAME_FIELD", message);
            else
              errors.put("NET_SERVICE_NAME_FIELD", message);
        }
    }

    // Only one of the two identifiers is checked: the service name when that option is in use,
    // otherwise the SID.
    if (isServiceNameUsed())
    {
        if (!validateServiceName(getServiceName()))
            errors.put("SERVICE_NAME", messages.getString("NO_VALID_SERVICE_NAME"));
    }
    else
    {
        if (!validateSID(getSID()))
            errors.put("SID", messages.getString("NO_VALID_SID"));
    }

    // SDU is optional; a blank value skips the numeric check.
    String sSDU = getSDU();

    if (sSDU != null && sSDU.trim().length() > 0)
    {
      if (!NetUtil.isValidNumber(sSDU))
      {
        //SDU is not a number
        errors.put("SDU",messages.getString("INVALID_SDU"));
      }
    }

    // Validate Instance Name
    String instName = getInstanceName();
    // Instance name, RDB_DATABASE, type of service and global name are optional; each is checked
    // with NetUtil.isValidName only when non-blank.
    if (instName != null && instName.trim().length() > 0)
    {
        if (!NetUtil.isValidName(instName))
        {
            // Invalid Instance Name
            errors.put("INSTANCE_NAME", messages.getString("INVALID_INSTANCE_NAME"));
        }
    }
    // Validate RDB_DATABASE
    String rDATABASE = getRDB_DATABASE();
    if (rDATABASE != null &&  rDATABASE.trim().length() > 0)
      if (!NetUtil.isValidName(rDATABASE))
        errors.put("RDB_DB",messages.getString("INVALID_RDB_DB_NAME"));

    // Validate TypeOfService
    String typeOfService = getTypeOfService();
    if (typeOfService != null &&  typeOfService.trim().length() > 0)
      if (!NetUtil.isValidName(typeOfService))
        errors.put("TYPE_OF_SRVC",messages.getString("INVALID_TYPE_OF_SRVC"));

    // Validate GlobalDBName
    String globalDBName = getGDBName();
    if (globalDBName != null &&  globalDBName.trim().length() > 0)
        if (!NetUtil.isValidName(globalDBName))
        errors.put("GLOBAL_DB_NAME",messages.getString("INVALID_GLOBAL_DB_NAME"));

    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServiceAdminObject.validate OUT: errors.isEmpty()=" + errors.isEmpty());
    }
  }

  /**
   * Names of the boolean properties treated as checkboxes on the pages.
   */
  public Vector getCheckboxNames()
  {
    Vector retVector = new Vector(2);
    retVector.addElement("heterSrvcUsed");
    retVector.addElement("useNet8Options");
    return  retVector;

  }

  /**
   * The advanced page gets only heterSrvcUsed; every other page name, including null, gets only
   * useNet8Options.
   */
  public Vector getCheckboxNames(String pagename)
  {
      Vector retVector = new Vector(1);
      if("/net/netService/advancePage".equals(pagename)) {
          retVector.addElement("heterSrvcUsed");
      }else {
          retVector.addElement("useNet8Options");
      }
      return  retVector;


  }

  public String getServiceNameColBinding() {
      return "137";
  }

  public String getSIDColBinding() {
    return "10";
  }

  /**
   * Accepts 1 to 137 characters. The text before the first "." must be at most 8 characters, start
   * with a letter and continue with letters, digits, _, # or $. The second "."-separated token may
   * hold at most 128 letters, digits, _ or #; any further tokens are not examined.
   */
  public static boolean validateServiceName(String serviceName)
  {

    if (serviceName == null)
        return false;

    if (serviceName.length() < 1 || serviceName.length() > 137)
    {
       return false;
    }


    // Dots are delimiters and are not returned as tokens, so leading or doubled dots are skipped;
    // a name made only of dots has no token and nextToken throws NoSuchElementException.
    StringTokenizer st = new StringTokenizer(serviceName, ".", false);
    String servicePart = st.nextToken();
    int len = servicePart.length();


    // the first part may have at most 8 chars
    if (len > 8)
    {
        return false;
    }

    //first need to ensure that the first char is an alphabetic
    if (! Character.isLetter(servicePart.charAt(0)))
        return false;

    //rest of the chars must be alphabetic/number/_/#/$

    for (int i = 1; i < len; i++)
    {
        char ch = servicePart.charAt(i);
        if (!(Character.isLetterOrDigit(ch) || ch == '_' || ch == '#' || ch == '$'))
            return false;

    }

    if (st.hasMoreTokens())
    {
        String nameProper = st.nextToken();
        len = nameProper.length();
        if (len > 128){
            return false;
        }
        for (int i = 0; i < len; i++)
        {
            char ch = nameProper.charAt(i);
            if (Character.isLetterOrDigit(ch) || ch == '_' || ch == '#' || ch == '.')
            {
                //It is valid
            } else {
                    return false;
            }


        }

    }


    return true;
  }

  /**
   * SID
   * Up to 8 alphanumeric characters long, or "PLSExtProc"
   */
  public static boolean validateSID(String SID)
  {
    // "PLSExtProc" is matched exactly, case-sensitive, before the length test, so its 10
    // characters are accepted. Any other value needs 1 to 8 letters or digits: "ORCL1" passes,
    // "ORCL_1" fails on the underscore.
    if (SID == null)
    {
      return false;
    }
    if (SID.equals("PLSExtProc"))
    {
        return true;
    }

    if (SID.length() < 1 || SID.length() > 8)
    {
       return false;
    }


    int len = SID.length();
    for (int i = 0; i < len; i++)
    {
      if (!Character.isLetterOrDigit(SID.charAt(i)))
        return false;
    }

    return true;
  }

  /**
   * Compares every ordered pair of distinct positions with Address.equals and stops at the first
   * match. With three addresses where the first equals the third, the match is found at i = 0, j =
   * 2; an empty or one-entry list returns false.
   */
  private boolean isDupilicateAddress(Addresses addrs)
  {
    boolean isDupilicate = false;

    int nCount = addrs.getAddressesCount();
    for (int i = 0; i < nCount && !isDupilicate; i++)
    {
      Address mAddr1 = addrs.getAddressObjectAt(i);
      // compare with each of the other addresses
      for (int j = 0; j < nCount; j++)
      {
        if (i != j)
        {
          Address mAddr2 = addrs.getAddressObjectAt(j);
          if (mAddr2.equals(mAddr1))
          {
            isDupilicate = true;
            break;
          }
        }
      }
    }
    return isDupilicate;
  }

}
