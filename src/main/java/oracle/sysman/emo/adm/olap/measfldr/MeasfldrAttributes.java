/*
 * Holds a measure folder's description, parent id, measures and catalog list, which
 * DBMeasfldrInitializer fills in.
 */
package oracle.sysman.emo.adm.olap.measfldr;

import java.util.Vector;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

public class MeasfldrAttributes extends SchemaAttributes implements Cloneable
{
  String desc;
  long parent_id;

  Vector measureList;
  Vector removedMeasures;

  Vector catalogList;
  long     catalog_id;

  public MeasfldrAttributes()
  {
    super();
    desc = "";
    parent_id = -1L;

    measureList = new Vector();
    catalogList = new Vector();

    catalog_id = -1;
  }
  
  public Object clone()
  {
    MeasfldrAttributes measfldrattributes = (MeasfldrAttributes)super.clone();
    
	// The measure Vector is copied, so clearing or editing the clone's list leaves this object's
	// list unchanged; the elements themselves are shared.
	measfldrattributes.measureList = (Vector)measureList.clone();
    measfldrattributes.parent_id = parent_id;

    return measfldrattributes;
    
  }

}
