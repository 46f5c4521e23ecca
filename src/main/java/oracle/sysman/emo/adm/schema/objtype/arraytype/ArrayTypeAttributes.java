/*
 * A VARRAY's size and element type, with strings defaulting to empty and flags to false; ArrayType
 * reads these directly.
 */
package oracle.sysman.emo.adm.schema.objtype.arraytype;

import oracle.sysman.emo.adm.schema.objtype.BaseObjectTypeAttributes;

public class ArrayTypeAttributes extends BaseObjectTypeAttributes
{
  String size = "";
  String typeSchema = "";
  String typeName   = "";
  String typeLength = "";
  String typePrecision = "";
  String fullObjectName = "";
  boolean typeRef = false;
  boolean userType = false;
}
