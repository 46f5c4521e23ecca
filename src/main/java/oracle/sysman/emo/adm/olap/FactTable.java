/*
 * Mutable holder for a table's owner, name and type strings, read and written through paired
 * getters and setters.
 */
package oracle.sysman.emo.adm.olap;

public class FactTable
{
    //---------------------------------------------------------------------
    //  constructor
    //---------------------------------------------------------------------
    public FactTable()
    {
    }
        
    //---------------------------------------------------------------------
    //  constructor
    //---------------------------------------------------------------------
    public FactTable(String sOwner, String sName, String sType)
    {
        // Stores the arguments as given, nulls included, replacing the empty-string defaults the
        // field initializers set first.
        this.sOwner = sOwner;
        this.sName = sName;
        this.sType = sType;        
    }

    //---------------------------------------------------------------------
    //  member variables and accessor functions
    //---------------------------------------------------------------------
    public void setOwner(String sOwner)
    {
        this.sOwner = sOwner;
    }
    public String getOwner()
    {
        return( this.sOwner );
    }

    public void setName(String sName)
    {
        this.sName = sName;
    }
    public String getName()
    {
        return( this.sName );
    }
    
    public void setType(String sType)
    {
        this.sType = sType;
    }
    public String getType()
    {
        return( this.sType );
    }

    /**
     * Defaults are empty strings, so an object built with the no-argument constructor returns ""
     * rather than null from each getter until a setter runs.
     */
    private String sOwner = new String("");
    private String sName = new String("");
    private String sType = new String("");
};
