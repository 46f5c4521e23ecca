/*
 * Holds one aggregation setting of a cube as a mutable bean. It ties a measure, by ID and name, to
 * a cube dimension use with its dimension owner, name and alias. It also keeps a parameter name, a
 * nested function argument and a list of argument columns. Most string setters pass their input
 * through util.stringToString before storing it, and setDimensionName also upper-cases the result.
 * The class extends FunctionArgument and also keeps a separate FunctionArgument reference, which
 * is reached only through setFunctionArgument and getFunctionArgument.
 */
package oracle.sysman.emo.adm.olap.cube;

import java.util.ArrayList;

import oracle.sysman.emo.adm.olap.util;

public class CubeAggregation extends FunctionArgument
{
  /**
   * Plain integer state that starts at 0 and changes only through setState; this class gives it no
   * meaning.
   */
  private int iState = 0;

  private String      sCubeAggregationUseID = "";
  private String      sMeasureID            = "";
  private String      sMeasureName          = "";
  private String      sCubeDimensionUseID   = "";
  private String      sDimensionOwner       = "";
  private String      sDimensionName        = "";
  private String      sDimensionAlias       = "";
  private String      sParameterName        = "";

  private FunctionArgument  functionArgument = null;
  /**
   * Untyped list of argument columns; the setter stores the caller's list reference, so changes
   * made through either reference are seen by both.
   */
  private ArrayList   ArgumentColumn = null;

  public void setState(int iState)
  {
    this.iState = iState;
  }

  public int getState()
  {
    return iState;
  }

  public void setCubeAggregationUseID(String sCubeAggregationUseID)
  {
    this.sCubeAggregationUseID = util.stringToString(sCubeAggregationUseID);
  }

  public String getCubeAggregationUseID()
  {
    return sCubeAggregationUseID;
  }

  public void setMeasureID(String sMeasureID)
  {
    // Unlike the other string setters, the measure ID is stored exactly as given, without
    // util.stringToString.
    this.sMeasureID = sMeasureID;
  }

  public String getMeasureID()
  {
    return sMeasureID;
  }

  public void setMeasureName(String sMeasureName)
  {
    this.sMeasureName = util.stringToString(sMeasureName);
  }

  public String getMeasureName()
  {
    return sMeasureName;
  }

  public void setFunctionArgument(FunctionArgument functionArgument)
  {
    this.functionArgument = functionArgument;
  }

  public FunctionArgument getFunctionArgument()
  {
    return functionArgument;
  }

  public void setArgumentColumn(ArrayList ArgumentColumn)
  {
    this.ArgumentColumn = ArgumentColumn;
  }

  public ArrayList getArgumentColumn()
  {
    return ArgumentColumn;
  }

  public void setCubeDimensionUseID(String sCubeDimensionUseID)
  {
    this.sCubeDimensionUseID = util.stringToString(sCubeDimensionUseID);
  }

  public String getCubeDimensionUseID()
  {
    return sCubeDimensionUseID;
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
    // Upper-cases after conversion, so "Geography" is stored as "GEOGRAPHY"; toUpperCase uses the
    // default locale, while owner and alias keep their case.
    this.sDimensionName = util.stringToString(sDimensionName).toUpperCase();
  }

  public String getDimensionName()
  {
    return sDimensionName;
  }

  public void setDimensionAlias(String sDimensionAlias)
  {
    this.sDimensionAlias = util.stringToString(sDimensionAlias);
  }

  public String getDimensionAlias()
  {
    return sDimensionAlias;
  }

  public void setParameterName(String sParameterName)
  {
    this.sParameterName = util.stringToString(sParameterName);
  }

  public String getParameterName()
  {
    return sParameterName;
  }
}
