/*
 * Holds one column-level privilege: the privilege, the schema, object and column it applies to,
 * and whether it carries the grant option. Every field is public and mutable.
 */
package oracle.sysman.emo.adm.security;

public class ColumnPriv
{
    public String     privilege;
    public String     schemaName;
    public String     objectName;
    public String     columnName;
    public boolean    isGrantable;

    public ColumnPriv() {}
	
	public ColumnPriv( String privilege, 
					   String schemaName, 
					   String objectName, 
					   String columnName,
					   boolean isGrantable)
	{
		this.privilege = privilege;
		this.schemaName = schemaName;
		this.objectName = objectName;
		this.columnName = columnName;
		this.isGrantable = isGrantable;	
	}
}
