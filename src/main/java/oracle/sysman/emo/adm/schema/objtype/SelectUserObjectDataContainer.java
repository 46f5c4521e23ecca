/*
 * Holds one schema and type-name pair for the picker, and orders pairs by schema and then by type
 * name for RowComparator.
 */
package oracle.sysman.emo.adm.schema.objtype;

public class SelectUserObjectDataContainer
{
	private String schemaValue = null;
	private String objectValue = null;

	public SelectUserObjectDataContainer(String schemaValue, String objectValue)
	{
		this.schemaValue = schemaValue;
		this.objectValue = objectValue;
	}

	public String getSchemaValue() {return schemaValue;}
	public String getObjectValue() {return objectValue;}

	public int compareTo(SelectUserObjectDataContainer obj)
	{
		String schema1 = schemaValue;
		String object1 = objectValue;
		String schema2 = obj.getSchemaValue();
		String object2 = obj.getObjectValue();
		// Both values must be non-null, since String.compareTo throws NullPointerException on
		// null; for example, ("HR","B") sorts before ("SCOTT","A").
		int    result  = schema1.compareTo(schema2);

		if (result == 0)
		{
			result =  object1.compareTo(object2);
		}

		return result;
	}
}
