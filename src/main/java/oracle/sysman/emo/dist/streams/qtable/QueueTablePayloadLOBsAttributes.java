package oracle.sysman.emo.dist.streams.qtable;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;

/**
 * This class maintains attributes for the payload LOBs.
 */
public class QueueTablePayloadLOBsAttributes extends ComponentAttributes
{

  /**
   * 0 means default settings and 1 means per-item settings; see DEFAULT_LOB and SPECIFIC_LOB.
   */
  private int 					lobChoice    	= 0;
  private Vector<QueueTableOnePayloadLOBAttributes>		lobList			                        = new Vector<QueueTableOnePayloadLOBAttributes>();
  private LobSegmentAttributes	lobDefaultAttrs = null;
  private int 					selectedLob										= 0;

  /**
   * The constructor
   */
  public QueueTablePayloadLOBsAttributes()
  {
  }

  /**
   * Clones this object
   *
   */
  public Object clone()
  {
    QueueTablePayloadLOBsAttributes component = null;
    QueueTableOnePayloadLOBAttributes tempLob   = null;
    component = (QueueTablePayloadLOBsAttributes) super.clone();

    // The list is rebuilt with cloned items, so the clone and the original never share item
    // objects.
    component.lobList = new Vector<QueueTableOnePayloadLOBAttributes>();
    for (int i=0;i < lobList.size();i++)
    {
      tempLob = lobList.elementAt(i);
      component.lobList.addElement((QueueTableOnePayloadLOBAttributes)tempLob.clone());
    }

    // The defaults are cloned only if super.clone carried a reference over. Otherwise the field
    // stays as super.clone left it.
    if ( component.getLobDefaultAttrs() != null && getLobDefaultAttrs() != null)
    {
      component.setLobDefaultAttrs((LobSegmentAttributes)
                                       getLobDefaultAttrs().clone());
    }
    return (component);
  }

  /**
   * Get LOB default attributes.
   */
  public LobSegmentAttributes getLobDefaultAttrs()
  {
    return lobDefaultAttrs;
  }

  /**
   * Set LOB default attributes.
   * @param	lobDefaultAttrs	LOB attributes.
   */
  public void setLobDefaultAttrs(LobSegmentAttributes lobDefaultAttrs)
  {
    this.lobDefaultAttrs = lobDefaultAttrs;
  }

  /**
   * Get the current selected lob.
   * @return	integer identifying the selected lob.
   */
  public int getSelectedLob()
  {
    return selectedLob;
  }

  /**
   * Set currently selected lob.
   * @param	selLob  integer identifying the selected lob.
   */
  public void setSelectedLob(int selLob)
  {
    this.selectedLob = selLob;
  }

  /**
   * Get LOB attributes of the selected lob.
   */
  public LobSegmentAttributes getLobAttrs()
  {
    LobSegmentAttributes lobAttrs                 = null;
    QueueTableOnePayloadLOBAttributes tempLobAttrs = null;

    // When the selection is out of range, null is returned and the setter does nothing.
    if ( selectedLob > -1 && selectedLob < getLobCount())
    {
      tempLobAttrs = getLobAt(selectedLob);

      if( tempLobAttrs != null )
      {
        lobAttrs = tempLobAttrs.getLobAttrs();
      }

    }

    return lobAttrs;
  }

  /**
   * Set LOB attributes of the selected lob.
   * @param	lobAttrs	LOB attributes.
   */
  public void setLobAttrs(LobSegmentAttributes lobAttrs)
  {
    QueueTableOnePayloadLOBAttributes tempLobAttrs = null;

    if ( selectedLob > -1 && selectedLob < getLobCount())
    {

      tempLobAttrs = getLobAt(selectedLob);

      if( tempLobAttrs != null )
      {
        tempLobAttrs.setLobAttrs(lobAttrs);
      }

    }
  }

  /**
   * Get the number of lobs in this components
   */
  public int getLobCount()
  {
    return lobList.size();
  }

  /**
   * Get the lob specified by the index in this components
   */
  public QueueTableOnePayloadLOBAttributes getLobAt(int i)
  {
    QueueTableOnePayloadLOBAttributes lob = null;

    if ( i > -1 && i < lobList.size())
    {
      lob = lobList.elementAt(i);

    }
    return lob;
  }

  /**
   * Add a lob to the list of lobs for this components
   */
  public void addLob(QueueTableOnePayloadLOBAttributes lob)
  {
    lobList.addElement(lob);
    // Adding a LOB always selects it, so after a build the last item is selected.
    setSelectedLob(lobList.size() - 1);
  }

  /**
   * Returns a value that indicates whether the user has chosen to specify custom
   * settings for LOB segments in the payload  of the QueueTable or default settings.
   * @return 0 if the user has chosen to use default settings such as the tablespace
   * of the table, storage clauses, etc., 1 if the user has chosen to have separate
   * settings for different payload LOB items.
   *
   */
  public int getLobChoice()
  {
    return lobChoice;
  }

  /**
   * Sets whether the user has chosen to specify custom settings for LOB segments
   * in the payload  of the QueueTable or default settings.
   * @param lobChoice 0 if the user has chosen to use default settings such as the tablespace
   * of the table, storage clauses, etc., 1 if the user has chosen to have separate
   * settings for different payload LOB items.
   */
  public void setLobChoice(int lobChoice)
  {
    this.lobChoice = lobChoice;
  }

}
