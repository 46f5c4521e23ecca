/*
 * Holds one volume's fields from the listing output, each kept as the raw text string, plus a user
 * selection flag. VolumeObject creates these records and fills them through the setters while it
 * parses volume lines. The setters store values as given, including null, and any field that is
 * never set stays null.
 */
package oracle.sysman.emo.ob;

/**
* The VolumesItem class is a helper class for the VolumeObject class.
* It holds information about each volume and whether or not the
* volume is selected by the user.
*/
public class VolumesItem
{
  private String m_VolumeID;
  private String m_Barcode;
  /**
   * Sequence, creation, close, expiry and space values keep the listing's text, so no date or
   * number parsing happens here.
   */
  private String m_Seq;
  private String m_LabelHost;
  private String m_Create;
  private String m_Close;
  private String m_Expire;
  private String m_SpaceRemaining;
  private String m_mf;
  private String m_attr;
  /**
   * Has package access and defaults to false. It is read and set through getSelected and
   * setSelected.
   */
  boolean m_selected;

  public void setVolumeID(String v)
  {
    m_VolumeID  = v;
  }

  public String getVolumeID()
  {
    return m_VolumeID;
  }

  public void setBarcode(String v)
  {
    m_Barcode   = v;
  }

  public String getBarcode()
  {
    return m_Barcode;
  }

  public void setSeq(String v)
  {
    m_Seq   = v;
  }

  public String getSeq()
  {
    return m_Seq;
  }

  public void setLabelHost(String v)
  {
    m_LabelHost = v;
  }

  public String getLabelHost()
  {
    return m_LabelHost;
  }

  public void setCreate(String v)
  {
    m_Create  = v;
  }

  public String getCreate()
  {
    return m_Create;
  }

  public void setClose(String v)
  {
    m_Close   = v;
  }

  public String getClose()
  {
    return m_Close;
  }

  public void setExpire(String v)
  {
    m_Expire  = v;
  }

  public String getExpire()
  {
    return m_Expire;
  }

  public void setSpaceRemaining(String v)
  {
    m_SpaceRemaining  = v;
  }

  public String getSpaceRemaining()
  {
    return m_SpaceRemaining;
  }

  public void setSelected(boolean v)
  {
    m_selected  = v;
  }

  public boolean getSelected()
  {
    return m_selected;
  }

  public void setMF(String v)
  {
    m_mf  = v;
  }

  public String getMF()
  {
    return m_mf;
  }

  public void setAttr(String v)
  {
    m_attr  = v;
  }

  public String getAttr()
  {
    return m_attr;
  }

}
