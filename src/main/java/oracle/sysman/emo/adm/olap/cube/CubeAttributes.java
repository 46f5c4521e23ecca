/*
 * Collects what describes one cube: its name, held in the name field inherited from
 * SchemaAttributes, a CubeGeneralProperty with owner, display and fact-table details, and an
 * untyped list of operator functions. Every setter stores the reference as passed, so the caller
 * and this object share the same property object and list.
 */
package oracle.sysman.emo.adm.olap.cube;

import java.util.ArrayList;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

import org.apache.log4j.Category;

public class CubeAttributes extends SchemaAttributes
{
  private static final Category s_log = Category.getInstance(CubeAttributes.class.getName());

  private CubeGeneralProperty propertyGeneral      = null;
  private ArrayList           alOperatorFunction   = null;

  public void setName(String sName)
  {
    this.name = sName;
  }

  public String getName()
  {
    return name;
  }

  public void setGeneralProperty(CubeGeneralProperty propertyGeneral)
  {
    this.propertyGeneral = propertyGeneral;
  }

  public CubeGeneralProperty getGeneralProperty()
  {
    return propertyGeneral;
  }

  public void setOperatorFunction(ArrayList alOperatorFunction)
  {
    this.alOperatorFunction = alOperatorFunction;
  }

  public ArrayList getOperatorFunction()
  {
    return alOperatorFunction;
  }

}
