/*
 * Carries the general properties of a cube: owner, name, display name, description, fact table and
 * a boolean status. String setters pass input through util.stringToString, and setCubeName also
 * upper-cases the result.
 */
package oracle.sysman.emo.adm.olap.cube;

import oracle.sysman.emo.adm.olap.FactTable;
import oracle.sysman.emo.adm.olap.util;

public class CubeGeneralProperty
{
  private String      sCubeOwner = "";
  private String      sCubeName = "";
  private String      sDisplayName = "";
  private String      sDescription = "";
  /**
   * Fact table reference stored as passed; it is null until setFactTable is called.
   */
  private FactTable   ftFactTable = null;
  /**
   * Status starts false until setStatus is called.
   */
  private boolean     bStatus = false;

  public void setCubeOwner(String sCubeOwner)
  {
    this.sCubeOwner = util.stringToString(sCubeOwner);
  }

  public String getCubeOwner()
  {
    return sCubeOwner;
  }

  public void setCubeName(String sCubeName)
  {
    // Upper-cases after conversion, so "sales" is stored as "SALES"; the owner, display name and
    // description keep their case.
    this.sCubeName = util.stringToString(sCubeName).toUpperCase();
  }

  public String getCubeName()
  {
    return sCubeName;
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

  public void setFactTable(FactTable ftFactTable)
  {
    this.ftFactTable = ftFactTable;
  }

  public FactTable getFactTable()
  {
    return ftFactTable;
  }

  public void setStatus(boolean bStatus)
  {
    this.bStatus = bStatus;
  }

  public boolean getStatus()
  {
    return bStatus;
  }


}
