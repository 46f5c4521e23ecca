/*
 * Holds one measure reference (owner, cube name and measure name), built from a row of the item
 * queries in MeasureFolderDataSource. Each string setter passes its value through
 * util.stringToString, while the int state is stored as given.
 */
package oracle.sysman.emo.adm.olap.measfldr;

import oracle.sysman.emo.adm.olap.util;

/**
 * Represents a single item in a measure folder.
 * 
 */
public class MeasureFolderItem {

  /**
   * Starts at 0; neither constructor sets it, and only setState changes it.
   */
  private int     iState      = 0;
  private String  sOwner      = "";
  private String  sCubeName   = "";
  private String  sMeasureName    = "";
  
  public MeasureFolderItem() {}
  
  public MeasureFolderItem(String sOwner, String sCubeName, String sMeasureName) {
    setOwner(sOwner);
    setCubeName(sCubeName);
    setMeasureName(sMeasureName);
  }
  
  public void setState(int i) {
    this.iState = i;
  }

  public int getState() {
    return iState;
  }

  public void setOwner(String str) {
    this.sOwner = util.stringToString(str);
  }

  public String getOwner() {
    return sOwner;
  }

  public void setCubeName(String str) {
    this.sCubeName = util.stringToString(str);
  }

  public String getCubeName() {
    return sCubeName;
  }

  public void setMeasureName(String str) {
    this.sMeasureName = util.stringToString(str);
  }

  public String getMeasureName() {
    return sMeasureName;
  }
}
