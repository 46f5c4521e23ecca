package oracle.sysman.db.dg.util;

import java.io.Serializable;
import java.util.ResourceBundle;

import oracle.sysman.db.dg.ConfigBean;

/**
 * Holds the broker-side name, display name, state, status and error text of one node in the
 * standby configuration; every string field starts as "" so the getters can compare without null
 * checks.
 */
public class StandbyInfo implements Serializable
{
    // Standby constants
    public static final String TIMEOUT = "TIMEOUT";

    // *Brief {EN}Primary text{/EN} {FR}TEXTE PRIMAIRE{/FR}
    public static final String PRIMARY = "PRIMARY";

    // *Brief {EN}Standby text{/EN} {FR}TEXTE DE REMPLACEMENT{/FR}
    public static final String STANDBY = "STANDBY";

    // *Brief {EN}Success text{/EN} {FR}TEXTE DE RéSULTAT SAT{/FR}
    public static final String SUCCESS = "SUCCESS";

    // *Brief {EN}Failure text{/EN} {FR}TEXTE D'échec{/FR}
    public static final String FAILURE = "FAILURE";

    // *Brief {EN}Warning text{/EN} {FR}TEXTE D'AVERTISSEMENT{/FR}
    public static final String WARNING = "WARNING";

    // *Brief {EN}Unknown text{/EN} {FR}TEXTE INCONNU{/FR}
    public static final String UNKNOWN = "Unknown";

    // *Brief {EN}Offline text{/EN} {FR}TEXTE ARRêTé{/FR}
    public static final String OFFLINE = "OFFLINE";

    // *Brief {EN}Online text{/EN} {FR}ON-LINE TEXT{/FR}
    public static final String ONLINE = "ONLINE";

    // *Brief {EN}Yes text{/EN} {FR}TEXTE OUI{/FR}
    public static final String YES = "Yes";

    // *Brief {EN}No text{/EN} {FR}TEXTE NON{/FR}
    public static final String NO = "No";

    // OONS STATE CONSTANTS
    public static final String PHYSICAL_ONLINE_STATE = "PHYSICAL-APPLY-ON";

    // *Brief {EN}Physical Standby readonly state{/EN} {FR}ETAT DE PHYSIQUE
    // EN LECTURE SEULE{/FR}
    public static final String PHYSICAL_READONLY_STATE = "READ-ONLY";

    // *Brief {EN}Physical Apply OFF State{/EN} {FR}ETAT DE SUSPENSION DE
    // L'APPLICATION PHYSIQUE{/FR}
    public static final String PHYSICAL_APPLY_OFF_STATE = "PHYSICAL-APPLY-READY";

    // *Brief {EN}Logical Apply ON State{/EN} {FR}ETAT DE LANCEMENT DE
    // L'APPLICATION LOGIQUE{/FR}
    public static final String LOGICAL_ONLINE_STATE = "LOGICAL-APPLY-ON";

    // *Brief {EN}Logical Apply OFF State{/EN} {FR}ETAT DE SUSPENSION DE
    // L'APPLICATION LOGIQUE.{/FR}
    public static final String LOGICAL_APPLY_OFF_STATE = "LOGICAL-APPLY-READY";

    // *Brief {EN}Primary ON State{/EN} {FR}ETAT DE LANCEMENT PRIMARY{/FR}
    public static final String PRIMARY_ONLINE_STATE = "READ-WRITE-XPTON";

    // *Brief {EN}Primary transport OFF State{/EN} {FR}ETAT DE SUSPENSION DU
    // TRANSPORT PRIMARY{/FR}
    public static final String PRIMARY_TRANSPORT_OFF_STATE = "READ-WRITE";

    // The parent object of this one, or null if there is none.
    protected StandbyInfo parent;

    protected String objectID;
    protected String name;
    protected String displayName;

    // Object's State
    protected String state;
    protected String default_state; // The default state to change it to.
    protected String enabled;
    protected String status;

    protected String error_text;
    protected String errorNum;

    // The configBean
    protected ConfigBean configBean;
    protected ResourceBundle m_DGBundle;

    ////////////////////////////////////////////////////////////////
//              Basic Constructor / Setter Methods
////////////////////////////////////////////////////////////////
    public StandbyInfo( StandbyInfo DO_Parent )
    {
        objectID = "";
        // name is cleared here and again on the next line; both leave it as "".
        name = this.state = this.default_state = "";
        this.name = this.displayName = "";
        this.enabled = "";
        this.status = this.error_text = this.errorNum = "";

        // A null parent marks a top-level object.
        this.parent = DO_Parent; // The parent of the child
    }

    public StandbyInfo()
    {
        objectID = "";
        name = this.state = this.default_state = "";
        this.name = this.displayName = "";
        this.enabled = "";
        this.status = this.error_text = this.errorNum = "";

        this.parent = null; // The parent of the child
    }

    public void setConfigBean( ConfigBean configBean )
    {
        this.configBean = configBean;
    }

    public void setBundle( ResourceBundle bundle )
    {
        m_DGBundle = bundle;
    }

    public ConfigBean getConfigBean()
    {
        return configBean;
    }

    public void setParent( StandbyInfo DO_THIS )
    {
        this.parent = DO_THIS;
    }

    public StandbyInfo getParent()
    {
        return parent;
    }

    public TableInfo getTable( String sTable, String oid )
            throws VxxStandbyException
    {
        // Needs setConfigBean to have been called first; with no ConfigBean this throws a
        // NullPointerException.
        return configBean.getConfigImpl().getTable( sTable, oid );
    }

    public void setErrorNum( String errNum )
    {
        this.errorNum = errNum;
    }

    public String getErrorNum()
    {
        return this.errorNum;
    }

    public void setDisplayName( String displayname )
    {
        this.displayName = displayname;
    }

    public String getUnfilteredDisplayName()
    {
        return this.displayName;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    /**
     * getName() Utilizes an additional Filter: a display name containing the
     * keyword "%CREATING%" is returned without its first "%CREATING%".length()
     * characters. If the display name is empty, the name is returned.
     */
    public String getName()
    {
        // A non-empty display name always wins over the broker name, so setName has no visible
        // effect on getName once a display name is set.
        if ( displayName.equals( "" ) == false )
        {
            //display name is not empty
            if( displayName.indexOf( "%CREATING%" ) != -1 )
                return displayName.substring( "%CREATING%".length() );
            return displayName;
        }
        return name;
    }

    /**
     * Returns the raw broker name and ignores the display name, unlike getName.
     */
    public String getBrokerName()
    {
        return name;
    }

    public void setObjectID( String objectID )
    {
        this.objectID = objectID;
    }

    public String getObjectID()
    {
        return objectID;
    }

    public String toString()
    {
        // Yields name, then ":", then objectID, e.g. "db1:42"; uses name and not the display name.
        return name + ":" + objectID;
    }

////////////////////////////////////////////////////////////////
//                           Methods
////////////////////////////////////////////////////////////////
    //
    // Returns True or False depending on whether State specified denotes
    // an OFFLINE status
    public static boolean isOffline( String State )
    {
        // Case-sensitive and throws on a null State, unlike isTimeoutStatus.
        if( State.equals( OFFLINE ) )
            return true;
        return false;
    }

    // Timed OUT or Hung state
    public static boolean isTimeoutStatus( String statusParam )
    {
        // A null status counts as not timed out instead of throwing.
        if ( statusParam == null )
        {
            if ( StandbyUtil.logger.isInfoEnabled() )
                StandbyUtil.logger
                        .info( "StandbyInfo:isTimeoutStatus : null status" );

            return false;
        }
        if( statusParam.equals( TIMEOUT ) )
            return true;
        return false;
    }

    public String getStateString()
    {
        // Needs setBundle first; the keys ONLINE, APPLY_OFF, READ_ONLY, TRANSPORT_OFF, OFFLINE and
        // DISABLED_STATE must exist in the bundle, or getString throws MissingResourceException.
        if ( state.equals( PRIMARY_ONLINE_STATE ) )
        {
            return m_DGBundle.getString( "ONLINE" );
        }
        else if( state.equals( PHYSICAL_ONLINE_STATE ) )
        {
            return m_DGBundle.getString( "ONLINE" );
        }
        else if( state.equals( PHYSICAL_APPLY_OFF_STATE ) )
        {
            return m_DGBundle.getString( "APPLY_OFF" );
        }
        else if( state.equals( PHYSICAL_READONLY_STATE ) )
        {
            return m_DGBundle.getString( "READ_ONLY" );
        }
        else if( state.equals( PRIMARY_TRANSPORT_OFF_STATE ) )
        {
            return m_DGBundle.getString( "TRANSPORT_OFF" );
        }
        else if( state.equals( LOGICAL_ONLINE_STATE ) )
        {
            return m_DGBundle.getString( "ONLINE" );
        }
        else  if( state.equals( LOGICAL_APPLY_OFF_STATE ) )
        {
            return m_DGBundle.getString( "APPLY_OFF" );
        }
        else if( isEnabled() )
        {
            return m_DGBundle.getString( "OFFLINE" );
        }
        else
        {
            return m_DGBundle.getString( "DISABLED_STATE" );
        }
    }

    //
    // Returns True or False depending on whether enabled denotes
    // an ENABLED status.
    static public boolean isEnabled( String enabled )
    {
        // Only "yes" in any case counts as enabled; null, "" and any other text mean disabled.
        if( enabled != null && enabled.equalsIgnoreCase( "Yes" ) )
            return true;
        return false;
    }

    /**
     * Returns the fixed "Yes" or "No" constants, not bundle text, so callers can compare the
     * result without locale effects.
     */
    public String getEnabledNONLS()
    {
        if ( isEnabled( enabled ) )
        {
            return YES;
        }
        return NO;
    }

    public String getEnabledString()
    {
        if( isEnabled( enabled ) )
            return m_DGBundle.getString( "YES" );
        return m_DGBundle.getString( "NO" );
    }

    public String getEnabled()
    {
        return enabled;
    }

    public boolean isEnabled()
    {
        return isEnabled( enabled );
    }

    public void setEnabled( String enabled )
    {
        this.enabled = enabled;
    }

    public String getDefaultState()
    {
        return default_state;
    }

    public void setDefaultState( String State )
    {
        default_state = State;
    }

    public void setState( String state )
    {
        this.state = state;
    }

    public String getState()
    {
        return state;
    }

    public String getStatus()
    {
        return status;
    }

    public String getStatusString()
    {
        // Matching is case-insensitive; any other status, including "", goes through
        // StandbyUtil.FormatString unchanged in meaning.
        if ( status.equalsIgnoreCase( SUCCESS ) ) 
        {
            return m_DGBundle.getString( "NORMAL" );
        }
        else if( status.equalsIgnoreCase( FAILURE ) )
        {
            return m_DGBundle.getString( "ERROR" );
        }
        else if( status.equalsIgnoreCase( WARNING ) )
        {
            return m_DGBundle.getString( "WARNING" );
        }
        else
        {
            return StandbyUtil.FormatString( status );
        }
    }

    /**
     * Order matters: an OFFLINE state gives the shutdown text even when status is SUCCESS, and any
     * status other than SUCCESS returns error_text as stored, which may be "".
     */
    public String getErrorString()
    {
        //  if object is offline, return Offline String
        if( state.equals( OFFLINE ) )
        {
            return m_DGBundle.getString( "SHUTDOWN" );
        }
        // if status is success
        //  return normal, followed by the state string if not online
        else if( status.equalsIgnoreCase( SUCCESS ) )
        {
            String errorString = m_DGBundle.getString( "NORMAL" );
            // A healthy object in an apply-off or read-only state gets a suffix, e.g. "Normal,
            // Apply Off"; online states add nothing.
            if( !isOnlineState( state ) )
            {
                errorString += ", " + getStateString();
            }

            return errorString;
        }
        return error_text;
    }

    public boolean isStatusHealthy()
    {
        // Case-insensitive match on SUCCESS; throws if status was set to null.
        if( getStatus().equalsIgnoreCase( SUCCESS ) )
            return true;
        return false;
    }

    public void setStatus( String status )
    {
        this.status = status;
    }

    public String getErrorText()
    {
        return error_text;
    }

    public void setErrorText( String text )
    {
        error_text = text;
    }

    public static boolean isPhysStandbyReadonly( String State )
    {
        if( State.equals( StandbyInfo.PHYSICAL_READONLY_STATE ) )
            return true;
        return false;
    }

    /**
     * True for any of the three states in which transport or apply is switched off, whether
     * primary, physical or logical.
     */
    public static boolean isXPTApplyOffState( String State )
    {
        if( State.equals( StandbyInfo.PHYSICAL_APPLY_OFF_STATE ) )
            return true;
        else if( State.equals( StandbyInfo.PRIMARY_TRANSPORT_OFF_STATE ) )
            return true;
        else if( State.equals( StandbyInfo.LOGICAL_APPLY_OFF_STATE ) )
            return true;
        return false;
    }

    /**
     * True only for the three fully running states; read-only and the off states are false.
     */
    static public boolean isOnlineState( String State )
    {
        if( State.equals( StandbyInfo.PRIMARY_ONLINE_STATE ) )
            return true;
        else if( State.equals( StandbyInfo.PHYSICAL_ONLINE_STATE ) )
            return true;
        else if( State.equals( StandbyInfo.LOGICAL_ONLINE_STATE ) )
            return true;
        return false;
    }
}
