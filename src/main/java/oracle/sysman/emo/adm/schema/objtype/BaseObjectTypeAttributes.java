/*
 * Carries the type's compile errors, and BaseObjectType reads each element back as a TypeError.
 */
package oracle.sysman.emo.adm.schema.objtype;

import java.util.Vector;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

public abstract class BaseObjectTypeAttributes extends SchemaAttributes
{
	public Vector typeErrors = new Vector();
}
