/*
 * Models one dimension as used by a cube. It holds two dimension use IDs, the owner, name, alias,
 * table, calculation hierarchy and constraint name, plus untyped lists of join levels, distinct
 * join levels and hierarchies. String setters pass input through util.stringToString, and
 * setDimensionAlias also upper-cases the result. getDisplayName prefers the alias and falls back
 * to the dimension name. The list setters keep the caller's references rather than copies.
 */
package oracle.sysman.emo.adm.olap.cube;

import java.util.ArrayList;

import oracle.sysman.emo.adm.olap.util;

public class CubeDimension extends DimensionLevel
 {
  /**
   * Integer state starting at 0; this class attaches no meaning to it.
   */
  private int         iState = 0;
  private String      sCubeDimensionUseID = "";
  private String      sDependentOnDimUseID = "";
  private String      sDimensionOwner = "";
  private String      sDimensionName = "";
  private String      sDimensionAlias = "";
  private String      sDimensionTable = "";
  private String      sCalculationHierarchy = "";
  private String      sConstraintName = "";
  private ArrayList   alJoinLevel = null;
  /**
   * Kept apart from alJoinLevel; nothing in this class keeps the two lists consistent or removes
   * duplicates from either.
   */
  private ArrayList   alDistinctJoinLevel = null;
  private ArrayList   alHierarchy = null;

  public void setState(int iState)
  {
    this.iState = iState;
  }

  public int getState()
  {
    return iState;
  }

  public void setCubeDimensionUseID(String sCubeDimensionUseID)
  {
    this.sCubeDimensionUseID = util.stringToString(sCubeDimensionUseID);
  }

  public String getCubeDimensionUseID()
  {
    return sCubeDimensionUseID;
  }

  public void setDependentOnDimUseID(String sDependentOnDimUseID)
  {
    this.sDependentOnDimUseID = util.stringToString(sDependentOnDimUseID);
  }

  public String getDependentOnDimUseID()
  {
    return sDependentOnDimUseID;
  }

  public void setDimensionOwner(String sDimensionOwner)
  {
    this.sDimensionOwner = util.stringToString(sDimensionOwner);
  }

  public String getDimensionOwner()
  {
    return sDimensionOwner;
  }

  public void setDimensionName(String sDimensionName)
  {
    this.sDimensionName = util.stringToString(sDimensionName);
  }

  public String getDimensionName()
  {
    return sDimensionName;
  }

  public void setDimensionAlias(String sDimensionAlias)
  {
    // The alias is upper-cased after conversion while setDimensionName keeps its case, so alias
    // "Geo" is stored as "GEO".
    this.sDimensionAlias = util.stringToString(sDimensionAlias).toUpperCase();
  }

  public String getDimensionAlias()
  {
    return sDimensionAlias;
  }

  public void setDimensionTable(String sDimensionTable)
  {
    this.sDimensionTable = util.stringToString(sDimensionTable);
  }

  public String getDimensionTable()
  {
    return sDimensionTable;
  }

  public void setCalculationHierarchy(String sCalculationHierarchy)
  {
    this.sCalculationHierarchy = util.stringToString(sCalculationHierarchy);
  }

  public String getCalculationHierarchy()
  {
    return sCalculationHierarchy;
  }

  public void setConstraintName(String sConstraintName)
  {
    this.sConstraintName = util.stringToString(sConstraintName);
  }

  public String getConstraintName()
  {
    return sConstraintName;
  }

  public String getDisplayName()
  {
    // Picks the alias only when it is non-null and non-empty: alias "GEO" returns "GEO", while an
    // empty alias returns sDimensionName, which may itself still be empty.
    if(sDimensionAlias != null && sDimensionAlias.length() > 0)
    {
      return sDimensionAlias;
    }
    else
    {
      return sDimensionName;
    }
  }

  public void setJoinLevel(ArrayList alJoinLevel)
  {
    this.alJoinLevel = alJoinLevel;
  }

  public ArrayList getJoinLevel()
  {
    return alJoinLevel;
  }

  public void setDistinctJoinLevel(ArrayList alDistinctJoinLevel)
  {
    this.alDistinctJoinLevel = alDistinctJoinLevel;
  }

  public ArrayList getDistinctJoinLevel()
  {
    return alDistinctJoinLevel;
  }

  public void setHierarchy(ArrayList alHierarchy)
  {
    this.alHierarchy = alHierarchy;
  }

  public ArrayList getHierarchy()
  {
    return alHierarchy;
  }
}
