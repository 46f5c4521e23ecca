package oracle.sysman.emo.dist.streams.qtable;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.utilities.LobSegment;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;

/**
 * Class for modeling table LOB
 */
public class QueueTableLob extends LobSegment
{
    /**
     * Is this object represents the default attributes
     * for creating Payload LOBs.
     */
    private boolean defaultQTableLob = false;

    /**
     * getter for defaultTableLob, to determine the default status
     *
     * @return boolean defaultTableStatus, true if default
     */
    public boolean isDefaultQueueTableLob()
    {
        return defaultQTableLob;
    }

    /**
     * setter for defaultTableLob, which allows the default status
     * to be set.
     *
     * @param defaultQTableLob  The new value of defaulTableStatus
     */
    public void setDefaultQueueTableLob(boolean defaultQTableLob)
    {
        this.defaultQTableLob = defaultQTableLob;
    }

    /**
     * Constructor that sets the parent
     *
     * @param parent The parent of this object
     */
    public QueueTableLob(SchemaObject parent)
    {
        super(parent);
    }

    /**
     * Get the initializer of this queue table object
     *
     * @return The initializer of this queue table object
     */
    public EMObjectInitializer getInitializer()
    {
        // The initializer is created lazily on the first request and reused after that.
        if ( super.getInitializer() == null )
          setInitializer(new QueueTableLobInitializer());
        return super.getInitializer();
    }

    public ComponentAttributes getCurrentAttributes()
    {
      LobSegmentAttributes lobAttrs = null;
      // The attributes are held by the parent's payload LOBs object, not by this object, so the
      // parent must be a QueueTable.
      QueueTablePayloadLOBs qTablePayloadLobs = (
         (QueueTable)getParentAdminObject()).getQueueTablePayloadLOBs();
      QueueTablePayloadLOBsAttributes qTablePayloadLobsAttrs =
        (QueueTablePayloadLOBsAttributes) qTablePayloadLobs.getCurrentAttributes();
      // When default is true, attributes
      // are retreived from the payload LOBs default attributes
      if (isDefaultQueueTableLob())
      {
        lobAttrs = qTablePayloadLobsAttrs.getLobDefaultAttrs();
      }
      else
      {
        // The selected LOB index must lie between 0 and getNumberOfLobs() - 1. Outside that range,
        // including the value -1, null is returned.
        int selectedLobNum = qTablePayloadLobsAttrs.getSelectedLob();
        if ((selectedLobNum >  -1) && (selectedLobNum <  qTablePayloadLobs.getNumberOfLobs()) )
        {
          lobAttrs = qTablePayloadLobsAttrs.getLobAttrs() ;
        }
      }
      return lobAttrs;
    }

    /**
     * @param attrs - sets the modified attributes to current attributes
     */
    public void setCurrentAttributes( ComponentAttributes attrs)
    {
      QueueTablePayloadLOBs qTablePayloadLobs = (
         (QueueTable)getParentAdminObject()).getQueueTablePayloadLOBs();
      QueueTablePayloadLOBsAttributes qTablePayloadLobsAttrs =
        (QueueTablePayloadLOBsAttributes) qTablePayloadLobs.getCurrentAttributes();
      QueueTableAttributes queueTableAttrs =
        (QueueTableAttributes) ((QueueTable)getParentAdminObject()).getCurrentAttributes();

        // When defaultFlag is set to true, the default attributes
        // are modified
        if (isDefaultQueueTableLob())
          qTablePayloadLobsAttrs.setLobDefaultAttrs((LobSegmentAttributes)attrs);
        else
        {
         // When the selected index is out of range, the given attributes are ignored without any
         // error.
         int selectedLobNum = qTablePayloadLobsAttrs.getSelectedLob();
         if ((selectedLobNum >  -1) && (selectedLobNum <  qTablePayloadLobs.getNumberOfLobs()) )
          qTablePayloadLobsAttrs.setLobAttrs((LobSegmentAttributes)attrs);
        }
    }

    public ComponentAttributes getOriginalAttributes()
    {
      LobSegmentAttributes lobAttrs = null;
      // The original values come from the original attributes, but the selected index is taken
      // from the current attributes.
      QueueTablePayloadLOBs qTablePayloadLobs = (
         (QueueTable)getParentAdminObject()).getQueueTablePayloadLOBs();
      QueueTablePayloadLOBsAttributes qTablePayloadLobsAttrs =
        (QueueTablePayloadLOBsAttributes) qTablePayloadLobs.getOriginalAttributes();
      // When default is true, attributes
      // are retreived from the payload LOBs default attributes
      if (isDefaultTableLob())
      {
        lobAttrs = qTablePayloadLobsAttrs.getLobDefaultAttrs();
      }
      else
      {
        int selectedLobNum = ((QueueTablePayloadLOBsAttributes)qTablePayloadLobs.
                               getCurrentAttributes()).getSelectedLob();
        if ((selectedLobNum >  -1) && (selectedLobNum <  qTablePayloadLobs.getNumberOfLobs()) )
        {
          qTablePayloadLobs.getLobAt(selectedLobNum);
          // Null is returned when there is no original LOB at the selected index, so original
          // attributes exist only for LOBs that have an original LOB.
          if ( qTablePayloadLobs.getOrigLob(selectedLobNum) != null)
            lobAttrs = qTablePayloadLobsAttrs.getLobAttrs() ;
        }
      }
      return lobAttrs;
    }

    /**
     * @param attrs - sets the given attributes to original attributes
     */
    public void setOriginalAttributes( ComponentAttributes attrs)
    {
      QueueTablePayloadLOBs qTablePayloadLobs = (
         (QueueTable)getParentAdminObject()).getQueueTablePayloadLOBs();
      QueueTablePayloadLOBsAttributes qTablePayloadLobsAttrs =
        (QueueTablePayloadLOBsAttributes) qTablePayloadLobs.getOriginalAttributes();
        // When defaultFlag is set to true, the default attributes
        // are modified
        if (isDefaultTableLob())
          qTablePayloadLobsAttrs.setLobDefaultAttrs((LobSegmentAttributes) attrs);
        else
        {
         int selectedLobNum = ((QueueTablePayloadLOBsAttributes)qTablePayloadLobs.
                                getCurrentAttributes()).getSelectedLob();
         if ((selectedLobNum >  -1) && (selectedLobNum <  qTablePayloadLobs.getNumberOfLobs()) )
          {
            qTablePayloadLobs.getLobAt(selectedLobNum);
            // The original attributes are updated only when an original LOB exists at the selected
            // index. Otherwise attrs is ignored.
            if ( qTablePayloadLobs.getOrigLob(selectedLobNum) != null)
              qTablePayloadLobsAttrs.setLobAttrs((LobSegmentAttributes)attrs);
          }
        }
    }

    /**
     * This reads the same flag as isDefaultQueueTableLob, and the original-attribute methods use
     * this accessor.
     */
    public boolean isDefaultTableLob()
    {
        return defaultQTableLob;
    }

    public void setDefaultTableLob(boolean defaultQTableLob)
    {
        this.defaultQTableLob = defaultQTableLob;
    }
}
