package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

/**
 * This is a OneObjPrivsRowAttributes that is used in editing a grant privilege
 * or revoke table for a single object.
 */
public class OneObjPrivsRowAttributes extends ComponentAttributes
{
	/**
	 * Cascade and force are not constructor arguments, so they start false and are set only
	 * through their setters.
	 */
	private String m_privilege = "";
	private String m_grantee = "";
	private String m_grantor = "";
	private boolean m_cascade = false;
	private boolean m_force = false;
	private boolean m_grantable = false;
	
	/**
	 * Constructor
	 */
	public OneObjPrivsRowAttributes(String privilege, String grantee,
			                    String grantor, boolean grantable)
	{
		// Values are stored as given, with no null check, so the empty-string defaults are
		// replaced even by null.
		this.m_privilege = privilege;
		this.m_grantee = grantee;
		this.m_grantor = grantor;
		this.m_grantable = grantable;
	}
	
	
	/**
	 * Compares privilege, grantee and grantor, and optionally grantable
	 * @param a OneObjPrivsRowAttributes to compare
	 * @param checkGrantable whether the grantable value is compared too
	 * @return boolean
	 */
	public boolean equals(OneObjPrivsRowAttributes a, boolean checkGrantable)
	{
		boolean result = true;
		
		// A null field on this row, or a null argument, throws NullPointerException; a null field
		// on the other row only compares unequal. Cascade and force never take part.
		result = result && (this.m_privilege).equals(a.m_privilege) &&
		                   (this.m_grantee).equals(a.m_grantee) &&
		                   (this.m_grantor).equals(a.m_grantor);
						   
	    if (checkGrantable==true) 
		{
			result = result && this.m_grantable == a.m_grantable;
		}
		
		return result;
	}
	
	
	/**
	 * Compares with another row and checks the grantable value as default
	 * @param a OneObjPrivsRowAttributes to compare
	 * @return boolean
	 */
	public boolean equals(OneObjPrivsRowAttributes a)
	{
		// This overloads rather than overrides Object.equals, so collections that call
		// equals(Object) never reach it.
		return this.equals(a, true);
	}
	
	
	/**
	 * Clones this OneObjPrivsRowAttributes and returns the object
	 * @return an OneObjPrivsRowAttributes
	 */
	public Object clone()
	{
		// The copy is built from privilege, grantee, grantor and grantable through the
		// constructor.
		return new OneObjPrivsRowAttributes(this.m_privilege, this.m_grantee,
                this.m_grantor, this.m_grantable);
	}
	
	
	/**
	 * Gets the id of the privilege to be granted
	 * @return a String
	 */
	public String getPrivilege()
	{
		return this.m_privilege;
	}
	
	
	/**
	 * Gets the name of the grantee
	 * @return a String
	 */
	public String getGrantee()
	{
		return this.m_grantee;
	}
	
		
	/**
	 * Gets the name of the schema that grants the privileges
	 * @return a String
	 */
	public String getGrantor()
	{
		return this.m_grantor;
	}
	
	
	/**
	 * Gets the value of cascade
	 * @return a boolean
	 */
	public boolean getCascade()
	{
		return this.m_cascade;
	}
	
	
	/**
	 * Gets the value of force
	 * @return a boolean
	 */
	public boolean getForce()
	{
		return this.m_force;
	}
	
	
	/**
	 * Gets the value of grantable
	 * @return a boolean
	 */
	public boolean getGrantable()
	{
		return this.m_grantable;
	}
	
	
	
	/**
	 * Sets the id of the privilege to be granted
	 * @param p a String
	 */
	public void setPrivilege(String p)
	{
		this.m_privilege = p;
	}
	
	
	/**
	 * Sets the name of the grantee
	 * @param g a String
	 */
	public void setGrantee(String g)
	{
		this.m_grantee = g;
	}
	
		
	/**
	 * Sets the name of the schema that grants the privileges
	 * @param g a String
	 */
	public void setGrantor(String g)
	{
		this.m_grantor = g;
	}
	
	
	/**
	 * Sets the value of cascade
	 * @param c a boolean
	 */
	public void setCascade(boolean c)
	{
		this.m_cascade = c;
	}
	
	
	/**
	 * Sets the value of force
	 * @param f a boolean
	 */
	public void setForce(boolean f)
	{
		this.m_force = f;
	}
	
	
	/**
	 * Sets the value of grantable
	 * @param g a boolean
	 */
	public void setGrantable(boolean g)
	{
		this.m_grantable = g;
	}
}
