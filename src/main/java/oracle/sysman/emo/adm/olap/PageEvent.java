/*
 * Read-only record of an event name, page name and parent page name, with no setters; the
 * no-argument form leaves all three as empty strings. equals(String) tests the event name, and
 * isSameParentPage compares the parent page names of two events.
 */
package oracle.sysman.emo.adm.olap;

public class PageEvent
{
    //---------------------------------------------------------------------
    //  constructor
    //---------------------------------------------------------------------
    public PageEvent()
    {
    }
        
    //---------------------------------------------------------------------
    //  constructor
    //---------------------------------------------------------------------
    public PageEvent(String sEventName, String sPageName, String sParentPageName)
    {
        this.sEventName = sEventName;
        this.sPageName = sPageName;
        this.sParentPageName = sParentPageName;
    }


    //---------------------------------------------------------------------
    //  functions
    //---------------------------------------------------------------------
    public String getEventName()
    {
        return( this.sEventName );
    }
    
    public String getPageName()
    {
        return( this.sPageName );
    }

    public String getParentPageName()
    {
        return( this.sParentPageName );
    }
        
    public boolean equals(String sEvent)
    {
        // Overloads rather than overrides Object.equals, so a call whose argument is statically
        // typed Object skips this method; a null or blank sEvent gives false through
        // util.isValidString before the comparison.
        if( util.isValidString(sEvent) && this.sEventName.equals(sEvent) )
        {
            return( true );
        }
        else
        {
            return( false );
        }
    }

    public boolean isSameParentPage( PageEvent myEvent )
    {
        // Compares with String.equals, so names must match exactly, case included; myEvent must
        // not be null.
        if(this.getParentPageName().equals( myEvent.getParentPageName() ))
        {
            return( true );
        }
        else
        {
            return( false );
        }
    }
    
    

    //---------------------------------------------------------------------
    //  member variables
    //---------------------------------------------------------------------
    private String sEventName = new String("");
    private String sPageName = new String("");
    private String sParentPageName = new String("");  
};
