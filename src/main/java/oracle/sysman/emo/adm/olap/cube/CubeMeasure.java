/*
 * Describes one cube measure: a generated ID, name, display name, description, source column, data
 * type, an operator count and an integer state. Each new instance takes an ID from
 * util.getNextUniqueID, and setMeasureID may later replace it. Every string setter except
 * setMeasureID passes its input through util.stringToString, and setMeasureName also upper-cases
 * the result.
 */
package oracle.sysman.emo.adm.olap.cube;

import oracle.sysman.emo.adm.olap.util;

public class CubeMeasure
 {
  private int         iState = 0;
  private String      sMeasureID = "";    
  private String      sMeasureName = "";  
  private String      sDisplayName = ""; 
  private String      sDescription = "";
  private String      sColumnName = "";
  private String      sDataType = "";  
  /**
   * Starts at -1 until setOperatorCount stores a value; the setter checks no range.
   */
  private int         iOperatorCount = -1;

  public CubeMeasure() 
  {
    // Assigned at construction, so every measure has an ID even if setMeasureID is never called.
    sMeasureID = util.getNextUniqueID();
  }

  public void setState(int iState)
  {
    this.iState = iState;
  }

  public int getState()
  {
    return iState;
  }

  public void setMeasureID(String sMeasureID)
  {
    // Replaces the generated ID exactly as given, without util.stringToString.
    this.sMeasureID = sMeasureID;
  }

  public String getMeasureID()
  {
    return sMeasureID;
  }

  public void setMeasureName(String sMeasureName)
  {
    // Upper-cases after conversion, so "revenue" is stored as "REVENUE".
    this.sMeasureName = util.stringToString(sMeasureName).toUpperCase();
  }

  public String getMeasureName()
  {
    return sMeasureName;
  }

  public void setDisplayName(String sDisplayName)
  {
    this.sDisplayName = util.stringToString(sDisplayName);
  }

  public String getDisplayName()
  {
    return sDisplayName;
  }

  public void setDescription(String sDescription)
  {
    this.sDescription = util.stringToString(sDescription);
  }

  public String getDescription()
  {
    return sDescription;
  }

  public void setColumnName(String sColumnName)
  {
    this.sColumnName = util.stringToString(sColumnName);
  }

  public String getColumnName()
  {
    return sColumnName;
  }

  public void setDataType(String sDataType)
  {
    this.sDataType = util.stringToString(sDataType);
  }

  public String getDataType()
  {
    return sDataType;
  }

  public void setOperatorCount(int iOperatorCount)
  {
    this.iOperatorCount = iOperatorCount;
  }

  public int getOperatorCount()
  {
    return iOperatorCount;
  }


}
