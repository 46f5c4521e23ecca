/*
 * Manages a list of connect data entries, one at a time. getNewConnectData or
 * getConnectDataObjectAt creates or looks up a ConnectData object and records its list index in
 * m_objectIndex. A save method then writes that object's current attributes back to the list,
 * appending when the index equals the list size. The index is reset to -1 on every save. Objects
 * come from AdminObjectFactory in the parent network object's context.
 */
package oracle.sysman.emo.net.config.srvc;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.net.config.ComponentNetworkObject;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

public class ConnectDatas extends ComponentNetworkObject implements NetObjectInitializer
{
    private static final Category s_log = Category.getInstance("emo.net.config.srvc");

    /**
     * Class name passed to AdminObjectFactory to create or look up ConnectData objects.
     */
    public static final String CONNECTDATA_CLASS = ConnectData.class.getName();
    /**
     * Entry being edited, set by the getters below and written back by the save methods.
     */
    private ConnectData m_connectData = null;

    private ConnectDatasUI    m_connectDatasUIDS = null;
    /**
     * List position of the entry being edited; -1 means none.
     */
    protected int m_objectIndex = -1;

    public ConnectDatas()
    {
    }


    public int getConnectDatasCount()
    {
        return ((ConnectDatasAttributes)getCurrentAttributes()).m_connectDatas.size();

    }

    /**
     * Null attributes mean a new entry with fresh attributes. Otherwise the existing object is
     * looked up by the attributes' name. The parent must be a NetworkObject. On
     * AdminObjectException the method returns null and leaves m_connectData as it was.
     */
    protected ConnectData getConnectDataObject(ConnectDataAttributes connDataAttrs)
    {
        NetworkObject parentNO = (NetworkObject)getParentAdminObject();

        try
        {
            if (connDataAttrs == null)
            {
                m_connectData = (ConnectData)AdminObjectFactory.getObjectForCreate(CONNECTDATA_CLASS, parentNO.getContext());

                connDataAttrs = new ConnectDataAttributes();
            }
            else
            {
                m_connectData = (ConnectData)AdminObjectFactory.getExistingObject(CONNECTDATA_CLASS,
                                                                                    connDataAttrs.name,
                                                                                    parentNO.getContext(),
                                                                                    false);
            }

            initConnectDataObject(m_connectData, connDataAttrs);

            return m_connectData;
        }
        catch (AdminObjectException aoe)
        {
            return null;
        }
    }

    /**
     * The original holds the given attributes and the current a clone, so edits change only the
     * clone. The object is then marked unchanged, and its addresses are initialized, with any
     * failure there ignored.
     */
    protected static final void initConnectDataObject(ConnectData connectData,
                                                      ConnectDataAttributes connDataAttrs)
    {
        connectData.setOriginalAttributes(connDataAttrs);
        connectData.setCurrentAttributes((ConnectDataAttributes)connDataAttrs.clone());
        connectData.initializedWithAttributes();

        Addresses addrObj = connectData.getAddresses();

        try
        {
           addrObj.initialize();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * The index is set to the current count so that a later save appends. For example, with 3
     * entries the index becomes 3 and saving adds a fourth.
     */
    public ConnectData getNewConnectData()
    {
        ConnectData connectData = getConnectDataObject(null);

       m_objectIndex = getConnectDatasCount();

       return connectData;
   }

   /**
    * Returns null for an index past the end; the index is recorded only after that check.
    */
   public ConnectData getConnectDataObjectAt( int index )
   {

        ConnectDataAttributes connDataAttrs = getConnectDataAt(index);

        if ( connDataAttrs == null ) {

           return null;
        }
        m_objectIndex = index;
        m_connectData = getConnectDataObject(connDataAttrs);

       if( s_log.isDebugEnabled() )
       {

           s_log.debug( "Current connect data at index " + m_objectIndex +
                        " =" + m_connectData );

       }


       return m_connectData;
    }

    /**
     * Only the upper bound is checked, so the index must not be negative; Vector.elementAt throws
     * for negative values.
     */
    public ConnectDataAttributes getConnectDataAt( int index )
    {

        ConnectDatasAttributes connDatasAttrs = (ConnectDatasAttributes)getCurrentAttributes();

        if ( index >= connDatasAttrs.m_connectDatas.size() ) {

           return null;
        }

       if ( s_log.isDebugEnabled() )
       {
           ConnectDataAttributes connData = ( ConnectDataAttributes )connDatasAttrs.m_connectDatas.elementAt(index);
           s_log.debug( "ConnectDatas.getConnectDataAtService" +
                        " Name:" + connData.m_connectData.getSERVICE_NAME() +
                        "SID:" + connData.m_connectData.getSID() +
                        "Num of address: " + connData.m_addresses.m_addressList.getNumAddresses() );

       }

       return (ConnectDataAttributes )connDatasAttrs.m_connectDatas.elementAt(index);

    }

    /**
     * The index is cleared before the checks, so a second save with no new edit does nothing. With
     * 2 entries, i = 2 appends and i = 1 replaces the second entry. The stored value is the
     * object's own current attributes, not a copy.
     */
    public void saveCurrentConnectData()
    {
       int i = m_objectIndex;
       m_objectIndex = -1;

       if( s_log.isDebugEnabled() )
       {

           s_log.debug( "Save current data at index " + i +
                        " =" + m_connectData );

       }

       ConnectDatasAttributes connectDataAttrs = (ConnectDatasAttributes)getCurrentAttributes();

       // A negative index means no connect data is currently being edited.
       if ( i < 0 || i > connectDataAttrs.m_connectDatas.size() ||
            m_connectData == null ) {

          return;
       }

       if ( i == connectDataAttrs.m_connectDatas.size() ) {

            connectDataAttrs.m_connectDatas.addElement( m_connectData.getCurrentAttributes() );
       }
       else {

          connectDataAttrs.m_connectDatas.setElementAt( m_connectData.getCurrentAttributes(), i );

       }

    }
   
    /**
     * An index past the end is ignored. After a removal, later entries shift down by one.
     */
    public void removeConnectDatAt( int index )
    {
        ConnectDatasAttributes connDatasAttrs = (ConnectDatasAttributes)getCurrentAttributes();

        if( s_log.isDebugEnabled() )
        {

            s_log.debug( "Size of the connDatas list " + connDatasAttrs.m_connectDatas.size() );

        }

        if ( index >= connDatasAttrs.m_connectDatas.size() ) {

           return;
        }

       if( s_log.isDebugEnabled() )
       {
            ConnectDataAttributes connectDataAttrs = (ConnectDataAttributes) connDatasAttrs.m_connectDatas.elementAt( index );

            s_log.debug( "Removing connData: " + connectDataAttrs.toString() );
       }

       connDatasAttrs.m_connectDatas.remove( index );

    }

    public void removeAllElements()
    {
         ConnectDatasAttributes connDatasAttrs = (ConnectDatasAttributes)getCurrentAttributes();

         connDatasAttrs.m_connectDatas.removeAllElements();
    }

    /**
     * Appends the connect data's current attributes by reference, so later edits to that object
     * show up in the list.
     */
    public void addConnectData( ConnectData connectData )
    {
         ConnectDatasAttributes connDatasAttrs = (ConnectDatasAttributes)getCurrentAttributes();

         connDatasAttrs.m_connectDatas.addElement( connectData.getCurrentAttributes() );
    }

    protected void setCurrentAndOriginal()
    {
   }

   public ComponentAttributes getCurrentAttributes()
   {
      return null;
   }

   public ComponentAttributes getOriginalAttributes()
   {
      return null;
   }

   public void setCurrentAttributes(ComponentAttributes attrs)
   {
   }

   public void setOriginalAttributes(ComponentAttributes attrs)
   {
   }

   /**
    * Created on first call and reused afterwards.
    */
   public ConnectDatasUI getConnectDatasUI()
   {
       if (m_connectDatasUIDS == null) {

           m_connectDatasUIDS = new ConnectDatasUI(this);

       }

       return m_connectDatasUIDS;
   }

   public NetObjectInitializer getInitializer()
   {
      return this;
   }

   public void initialize(Attributes attrs) throws AdminObjectException
   {

   }

    /**
     * Does the same as saveCurrentConnectData and uses the same index, so only the first of the
     * two calls after an edit stores anything.
     */
    public void saveCurrentService()
    {
       int i = m_objectIndex;
       m_objectIndex = -1;

       if( s_log.isDebugEnabled() )
       {

           s_log.debug( "Save current connect data at index " + i +
                        " =" + m_connectData );

       }

       ConnectDatasAttributes connectDatasAttrs = (ConnectDatasAttributes)getCurrentAttributes();

       // A negative index means no connect data is currently being edited.
       if ( i < 0 || i > connectDatasAttrs.m_connectDatas.size() ||
            m_connectData == null ) {

          return;
       }

       if ( i == connectDatasAttrs.m_connectDatas.size() ) {

            connectDatasAttrs.m_connectDatas.addElement( (ConnectDataAttributes)m_connectData.getCurrentAttributes() );
       }
       else {

          connectDatasAttrs.m_connectDatas.setElementAt( (ConnectDataAttributes)m_connectData.getCurrentAttributes(), i );

       }

    }
}
