package oracle.sysman.db.ob;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.ob.MediafamilyObject;
import oracle.sysman.emo.ob.MediaserverObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Page handler for the media server and media family pages.
 */
public class ObController extends PageHandler
{

    private ObBean obBean = null;
    private ResourceBundle obBundle = null;
    private String currentPage = null;
    private String current_ms = null;

    /**
     Repository connection and administrative host credentials passed to the media server and
     media family objects
     */
    private EMConnection repConn = null;
    private String adminHost = null;
    private String adminHostOSUser = null;
    private String adminHostOSPass = null;


    /**
     * Copies the variable rows the user edited back into the cached variables data source. Both
     * the create and submit handlers call this before they build a media server object.
     */
    public void saveMSVars( PageInfo info )
    {
        String param1 = null;
        String param2 = null;
        String param3 = null;
        String curName = null;
        String curValue = null;
        String curDefVal = null;

        HttpServletRequest request = info.getServletRequest();
        VarsDS varsDataSourceBean = (VarsDS) getVarsDataSourceBean( info );

        int rowCount = varsDataSourceBean.getRowCount();

        for ( int i = 0; i < rowCount; i++ )
        {
            // Each row's form fields are named "varsUI:<column>:<row>". For example, row 2 reads
            // varsUI:0:2 as the name, varsUI:1:2 as the value and varsUI:2:2 as the default.
            // Changing the column order of the table would swap these fields.
            param1 = "varsUI:0:" + i;
            param2 = "varsUI:1:" + i;
            param3 = "varsUI:2:" + i;
            curName = request.getParameter( param1 );
            curValue = request.getParameter( param2 );
            curDefVal = request.getParameter( param3 );
            varsDataSourceBean.replaceVarsItem( i, curValue, curDefVal, curName );
        }
    } // saveMSVars()

    /**
     Handle the action to create a media server
     @param info the page information for the request being processed
     */
    protected String onCreateMediaServer( PageInfo info )
    {

        HttpServletRequest request = info.getServletRequest();
        Hashtable ret = onSubmitForm( info );

        // An "oldEvent" parameter takes precedence over "event", so the edit or add mode survives
        // a round trip through the page. If neither is present, oldEvent stays null and the equals
        // call below throws.
        String oldEvent = request.getParameter( "event" );
        String param0 = request.getParameter( "accessMode" );
        String param1 = request.getParameter( "msn" );
        String param2 = request.getParameter( "msip" );
        String param3 = request.getParameter("status");
        String param4 = request.getParameter("suppressComm");
        request.getParameter("pageNum");
        if ( request.getParameter("oldEvent") != null ) {
            oldEvent = request.getParameter("oldEvent");
        }


        if ( param0 != null && param0.length() > 0 )
        {
            obBean.setAccessMethod( param0 );
        }
        if ( param1 != null && param1.length() > 0 )
        {
            obBean.setMsn( param1 );
        }
        if ( param2 != null && param2.length() > 0 )
        {
            obBean.setIp( param2 );
        }
        if ( param3 != null && param3.length() > 0 )
        {
            obBean.setStatus( param3 );
        }
        if ( param4 != null && param4.length() > 0 )
        {
            obBean.setSuppress( param4 );
        }

        saveMSVars( info );

        MediaserverObject mediaserver = new MediaserverObject( repConn, obBundle, adminHost, adminHostOSUser,
                adminHostOSPass, info );
        /*
         * if method is edit, get attributes to be edited
         */

        if ( oldEvent.equals( "editMediaserver" ) )
        {

            MediaserverDS dsBean = null;
            String msn = null;

            obBean.setOldEvent( "editMediaserver" );
            obBean.setText( obBundle.getString( "EDIT_MEDIA_SERVER" ) );
            obBean.setHeading( obBundle.getString( "HEADING_EMS" ) );
            obBean.setNdmpPort( null );
            obBean.setProtoVer( null );
            obBean.setAuthType( null );
            obBean.setNdmpPassOpt( "default" );
            obBean.setNdmpPass( null );
            obBean.setNdmpUser( "root" );
            // Editing starts from neutral NDMP values; only lines in the media server listing that
            // are not marked "default" set them again below.
            obBean.setBackupType( null );

            // When "newmsn" is present, the server name comes from the form. Otherwise it comes
            // from the row selected in the media server table, which then has to be repopulated
            // first.
            String temp = request.getParameter( "newmsn" );

            if ( temp == null || temp.length() == 0 )
            {
                try
                {
                    dsBean = (MediaserverDS) getMediaserverDataSourceBean( info );
                    dsBean.populate( repConn, adminHost, adminHostOSUser, adminHostOSPass, info );

                    msn = dsBean.getSelectedElements( info, "mediaserverUI" );
                    obBean.setSelectedMS( dsBean.getSelectedMS() );
                }
                catch ( Exception ex )
                {
                    ex.printStackTrace();
                }
                // An exception while populating leaves dsBean or msn unset, so this check turns
                // that case into the same selection error as an empty selection.
                if ( dsBean == null || msn == null || msn.length() == 0 )
                {
                    ret.put( "titleText", obBundle.getString( "ERR_SELECTION_ERROR" ) );
                    ret.put( "mainText", obBundle.getString( "ERR_SELECT_MS" ) );
                    request.setAttribute( "errors", ret );
                    return getMediaServersPage( info );
                }
            }
            else
            {
                msn = temp;

                if ( request.getParameter( "rowIndex" ) != null )
                {
                    // new Integer throws NumberFormatException if rowIndex is not numeric.
                    Integer temp2 = new Integer( request.getParameter( "rowIndex" ) );
                    obBean.setSelectedMS( temp2 );
                }
            }
            // Remembered in a field so that populateVarsDataSourceBean below loads the variables
            // of the server being edited.
            current_ms = msn;
            // getObMS returns one "name: value" string per line. A line whose value is empty names
            // the server itself, unless the name contains "PNI". Keys such as "IP names", "Access
            // mode" and "NDMP port" are matched by their exact text, so the label spelling must
            // not change.
            ArrayList obMS = mediaserver.getObMS( msn );
            String curString = null;
            for ( int i = 0; i < obMS.size(); i++ )
            {
                curString = (String) obMS.get( i );

                // The != "" test compares references, so a non-null empty line can still get
                // through. indexOf(":") then returns -1 and substring throws, so every non-null
                // line must contain a colon.
                if ( curString != null && curString != "" )
                {
                    String name = curString.substring( 0, curString.indexOf( ":" ) ).trim();
                    String value = curString.substring( curString.indexOf( ":" ) + 1 ).trim();
                    if ( value.length() == 0 && name.length() > 0 && name.indexOf( "PNI" ) == -1 )
                    {
                        obBean.setMsn( name );
                    }
                    else if ( name.equals( "IP names" ) )
                    {
                        // A value submitted on the form takes priority over the stored IP name, so
                        // a re-shown page keeps what the user typed.
                        if ( param2 == null || param2.length() == 0 )
                        {
                            obBean.setIp( value );
                        }
                    }
                    else if ( name.equals( "Access mode" ) && value.length() > 0 && param0 == null )
                    {
                        if ( value.equals( "NDMP" ) )
                        {
                            obBean.setAccessMethod( "ndmp" );
                        }
                        else if ( value.equals( "OB" ) )
                        {
                            obBean.setAccessMethod( "ob" );
                        }
                    }
                    else if ( name.equals( "NDMP port" ) )
                    {
                        if ( value.indexOf( "default" ) != -1 )
                        { // default
                        }
                        else
                        {
                            // set it
                            obBean.setNdmpPort( value );
                        }
                    }
                    else if ( name.equals( "NDMP password" ) )
                    {
                        if ( value.indexOf( "default" ) != -1 )
                        {
                            // default
                            obBean.setNdmpPassOpt( "default" );
                        }
                        else
                            if ( value.equals( "(set)" ) )
                            {
                                obBean.setNdmpPassOpt( "text" );
                                obBean.setNdmpPass( "(set)" );
                            }
                    }
                    else
                        if ( name.equals( "In service" ) )
                        {
                            if ( param3 == null || param3.length() == 0 )
                            {
                                if ( value.equals( "yes" ) )
                                {
                                    obBean.setStatus( "is" );
                                }
                                else
                                {
                                    obBean.setStatus( "nis" );
                                }
                            }
                        }
                        else
                            if ( name.equals( "NDMP user name" ) )
                            {
                                if ( value.indexOf( "default" ) != -1 )
                                { // default
                                }
                                else
                                {
                                    obBean.setNdmpUser( value );
                                }
                            }
                            else
                                if ( name.equals( "NDMP backup type" ) )
                                {
                                    if ( value.indexOf( "default" ) != -1 )
                                    { // default
                                    }
                                    else
                                    {
                                        obBean.setBackupType( value );
                                    }
                                }
                                else
                                    if ( name.equals( "NDMP protocol version" ) )
                                    {
                                        if ( value.indexOf( "default" ) != -1 )
                                        { // default
                                        }
                                        else
                                        {
                                            obBean.setProtoVer( value );
                                        }
                                    }
                                    else
                                        if ( name.equals( "NDMP authorization type" ) )
                                        {
                                            if ( value.indexOf( "default" ) != -1 )
                                            {
                                                obBean.setAuthType( "default" );
                                            }
                                            else
                                            {
                                                obBean.setAuthType( value );
                                            }
                                        }
                }
            }
        }
        else
        { // add
            // reset bean attributes to default values
            if ( param1 == null || param1.length() == 0 ) obBean.setMsn( null );
            // In add mode, values that were submitted are kept and everything else is reset.
            if ( param2 == null || param2.length() == 0 ) obBean.setIp( null );
            if ( param3 == null || param3.length() == 0 ) obBean.setStatus( null );
            if ( param0 == null || param0.length() == 0 ) obBean.setAccessMethod( null );
            obBean.setNdmpUser( "root" );
            obBean.setBackupType( null );
            obBean.setNdmpPort( null );
            obBean.setProtoVer( null );
            // Status is cleared here whatever was submitted, so the check on param3 just above has
            // no lasting effect.
            obBean.setStatus( null );
            obBean.setAuthType( null );
            obBean.setText( obBundle.getString( "CREATE_MEDIA_SERVER" ) );
            obBean.setHeading( obBundle.getString( "HEADING_CMS" ) );
            obBean.setOldEvent( "add" );
            obBean.setNdmpPassOpt( "default" );
            obBean.setNdmpPass( null );
            if ( param4 == null || param4.length() == 0 ) obBean.setSuppress( null );
        }
        setCachedObject( info, "obBean", obBean );
        request.setAttribute( "errors", mediaserver.getErrors() );
        request.setAttribute( "warnings", mediaserver.getWarnings() );
        request.setAttribute( "info", mediaserver.getInfo() );
        // The cached variables source is dropped before it is repopulated for current_ms.
        // Otherwise the page would show the variables of the server that was edited last.
        request.setAttribute( "varsDataSourceBean", null );
        setCachedObject( info, "varsDataSourceBean", null );
        obBean.setVarsDataSource( null );
        populateVarsDataSourceBean( info, current_ms );
        setCachedObject( info, "obBean", obBean );

        return "database/ob/obCreateMediaserver.jsp";
    }

    /*
     * remove the media server named by the oaction parameter
     */
    protected String onRemoveMediaServer( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        onSubmitForm( info );

        String oname = request.getParameter( "oaction" );
        request.getParameter( "adminName" );

        MediaserverObject mediaserver = new MediaserverObject( repConn, obBundle, adminHost, adminHostOSUser,
                adminHostOSPass, info );
        mediaserver.removeMS( oname );


        // Clears the request, cache and bean copies of the list so that
        // populateMediaserverDataSourceBean rebuilds it without the removed server.
        request.setAttribute( "mediaserverDataSourceBean", null );
        setCachedObject( info, "mediaserverDataSourceBean", null );
        obBean.setMediaserverDataSource( null );
        obBean.setCountMS( null );
        obBean.setCountNISMS( null );
        populateMediaserverDataSourceBean( info );

        request.setAttribute( "errors", mediaserver.getErrors() );
        request.setAttribute( "warnings", mediaserver.getWarnings() );
        request.setAttribute( "info", mediaserver.getInfo() );

        return "database/ob/obMediaserver.jsp";
    }

    /**
     Handle the action of performing specific actions on a media server
     @param info the page information for the request being processed
     */
    protected String onMSActions( PageInfo info )
    {
        Hashtable ret = onSubmitForm( info );
        HttpServletRequest request = info.getServletRequest();
        MediaserverDS dsBean = null;
        String msn = "";
        try
        {
            dsBean = (MediaserverDS) getMediaserverDataSourceBean( info );
            dsBean.populate( repConn, adminHost, adminHostOSUser, adminHostOSPass, info );
            msn = dsBean.getSelectedElements( info, "mediaserverUI" );
            obBean.setSelectedMS( dsBean.getSelectedMS() );
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
        // An empty msn means nothing was selected, or populating failed. The action is then
        // skipped and an error is shown instead.
        if ( dsBean == null || msn == null || msn.length() == 0 )
        {
            ret.put( "titleText", obBundle.getString( "ERR_SELECTION_ERROR" ) );
            ret.put( "mainText", obBundle.getString( "ERR_SELECT_MS" ) );
            request.setAttribute( "errors", ret );
            return getMediaServersPage( info );
        }

        MediaserverObject mediaserver = new MediaserverObject( repConn, obBundle, adminHost, adminHostOSUser,
                adminHostOSPass, info );

        mediaserver.msActions( request.getParameter( "msActions" ), msn );

        // The success message is built only for updateHost. Any other action always goes through
        // the error, warning and info path. If msActions is absent, this line throws a
        // NullPointerException.
        if ( mediaserver.getErrors().size() == 0 && request.getParameter( "msActions" ).equals( "updateHost" ) )
        {
            Object[] args = { msn };
            ret.put( "titleText", MessageFormat.format( obBundle.getString( "UPDATE_HOST_SUC" ), args ) );
            request.setAttribute( "info", ret );
        }
        else
        {
            request.setAttribute( "errors", mediaserver.getErrors() );
            request.setAttribute( "warnings", mediaserver.getWarnings() );
            request.setAttribute( "info", mediaserver.getInfo() );
        }

        return getMediaServersPage( info );


    }


    /**
     Handle the action of submitting the create or edit media server page
     @param info the page information for the request being processed
     */
    protected String onSubmitMediaServer( PageInfo info )
    {
        Hashtable ret = onSubmitForm( info );
        HttpServletRequest request = info.getServletRequest();

        String msn;
        String ip;
        String accessMode;
        String ndmpPort;
        String ndmpPass;
        String passopt;
        String authtype;
        String protover;
        String backuptype;
        String ndmpuser;
        String pageOp = request.getParameter( "pageOp" );
        String param9 = request.getParameter( "accessMode" );
        ArrayList array = null;
        ArrayList removedVarsArray = null;

        saveMSVars( info );

        MediaserverObject mediaserver = new MediaserverObject( repConn, obBundle, adminHost, adminHostOSUser,
                adminHostOSPass, info );

        // A missing pageOp throws here. Only an edit passes the variable rows and removed
        // variables. For an add, both lists stay null.
        if ( pageOp.equals( "editMediaserver" ) )
        {
            VarsDS varsDataSourceBean = (VarsDS) getVarsDataSourceBean( info );

            array = varsDataSourceBean.getVars();
            removedVarsArray = varsDataSourceBean.getRemovedVars();

            // get msn
            msn = request.getParameter( "newmsn" );
        }
        else
        {
            // get msn
            msn = request.getParameter( "msn" );
        }

        ip = request.getParameter( "msip" );
        accessMode = request.getParameter( "accessMode" );
        ndmpPort = request.getParameter( "ndmpPort" );
        ndmpPass = request.getParameter( "ndmpPass" );
        passopt = request.getParameter( "passopt" );
        authtype = request.getParameter( "authType" );
        protover = request.getParameter( "protoVer" );
        backuptype = request.getParameter( "backupType" );
        ndmpuser = request.getParameter( "ndmpUser" );

        String suppress = request.getParameter( "suppressComm" );
        String status = request.getParameter( "status" );
        mediaserver.createMS( pageOp, msn, ip, accessMode, authtype, ndmpuser, passopt, ndmpPass, protover,
                backuptype, ndmpPort, suppress, status, array, removedVarsArray );

        // The list is invalidated and rebuilt even when createMS reported errors.
        request.setAttribute( "mediaserverDataSourceBean", null );
        setCachedObject( info, "mediaserverDataSourceBean", null );
        obBean.setMediaserverDataSource( null );
        obBean.setCountMS( null );
        obBean.setCountNISMS( null );

        populateMediaserverDataSourceBean( info );

        if ( mediaserver.getErrors().size() == 0 )
        {
            if ( pageOp.equals( "editMediaserver" ) ) {
                ret.put( "titleText", obBundle.getString( "SUCCESS" ) );
                ret.put( "mainText", obBundle.getString( "MS_CHANGED" ) );
                request.setAttribute( "info", ret );
            }
            else
            {
                ret.put( "titleText", obBundle.getString( "SUCCESS" ) );
                ret.put( "mainText", obBundle.getString( "MS_CREATED" ) );

                request.setAttribute( "info", ret );
            }
            request.setAttribute( "warnings", mediaserver.getWarnings() );

            // A newly created NDMP server goes on to device discovery. Edits, OB-mode servers and
            // failed creates return to the server list.
            if (param9 != null && param9.equals("ndmp") && pageOp.equals("editMediaserver") != true)
            {
                return getDiscoverDevicesPage( info );
            }

        }
        else
        {
            request.setAttribute( "errors", mediaserver.getErrors() );
        }
        return getMediaServersPage( info );
    }





    /**
     * Returns the cached data source, or builds one from the bean if none is cached. It also
     * publishes the result to the request and the cache, so every caller sees the same instance.
     */
    protected Object getMediaserverDataSourceBean( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        Object dataSourceBean = getCachedObject( info, "mediaserverDataSourceBean" );
        MediaserverDS ds = (MediaserverDS) dataSourceBean;
        if ( dataSourceBean == null )
        {
            ObBean obBean = (ObBean) getBean( info );
            ds = obBean.getMediaserverDataSource( request );
        }
        request.setAttribute( "mediaserverDataSourceBean", ds );
        setCachedObject( info, "mediaserverDataSourceBean", ds );
        return ds;
    }

    protected void populateMediaserverDataSourceBean( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        String event = request.getParameter( "event" );

        try
        {
            MediaserverDS dsBean = (MediaserverDS) getMediaserverDataSourceBean( info );
            dsBean.populate( repConn, adminHost, adminHostOSUser, adminHostOSPass, info );
            // A "goto" event is paging, so the scroll position is kept. Any other event scrolls
            // back to the first row.
            if ( event == null || !event.equals( "goto" ) )
            {
                dsBean.getMediaserverUI().setIndexOfFirstVisibleRow( 0 );
            }
        } // try
        catch ( Exception e )
        {
            e.printStackTrace();
        } // catch
    } // populateMediaserverDataSourceBean


    public String getMediaFamilyPage( PageInfo info )
    {
        Help.setHelpTopic( info.getServletRequest(),
                "oembkup_cs_oracle_backup_media_families_page" );
        currentPage = "obMediafamily";
        return onMediaFamily( info );
    } // getMediaFamilyPage ()

    /**
     Gets the page to remove the media family
     @param info the page information for the request being processed
     */
    public String getRemoveMediaFamilyPage( PageInfo info )
    {
        Help.setHelpTopic( info.getServletRequest(),
                "oembkup_cs_oracle_backup_media_families_page" );
        currentPage = "obMediafamily";
        return getConfirmRemoveMediafamilyPage( info );
    } // getRemoveMediaFamilyPage ()

    /**
     Gets the page to create a new media family
     @param info the page information for the request being processed
     */
    public String getCreateMediaFamilyPage( PageInfo info )
    {
        Help.setHelpTopic( info.getServletRequest(),
                "oembkup_cs_oracle_backup_create_edit_media_family_page" );
        currentPage = "obCreateMediafamily";
        return onCreateMediaFamily( info );
    }

    /**
     Gets the page to submit the create media family page
     @param info the page information for the request being processed
     */
    public String getSubmitMediaFamiliesPage( PageInfo info )
    {
        info.getServletRequest();
        currentPage = "obMediafamily";
        return onSubmitMediaFamily( info );
    }


    protected String onMediaFamily( PageInfo info )
    {
        onSubmitForm( info );
        HttpServletRequest request = info.getServletRequest();
        // Only "yes" forces a rebuild of the family list. Any other value reuses the cached
        // source.
        if ( request.getParameter( "refreshButton" ) != null
                && request.getParameter( "refreshButton" ).equals( "yes" ) )
        {
            request.setAttribute( "mediafamilyDataSourceBean", null );
            setCachedObject( info, "mediafamilyDataSourceBean", null );
            obBean.setMediafamilyDataSource( null );
        }
        obBean.setAdminNameShort( getAdminFromTable( info ) );
        populateMediafamilyDataSourceBean( info );
        return "database/ob/obMediafamily.jsp";
    } // onMediaFamily

    /**
     Handle the action to create a media family
     @param info the page information for the request being processed
     */
    protected String onCreateMediaFamily( PageInfo info )
    {
        onSubmitForm( info );
        HttpServletRequest request = info.getServletRequest();

        // see if method is edit or add-new

        String oldEvent = request.getParameter( "event" );

        MediafamilyObject mediafamily = new MediafamilyObject( repConn, obBundle, adminHost, adminHostOSUser,
                adminHostOSPass, info );

        /*
         * create a list of the media family names in Ob
         */

        ArrayList obMFNames = mediafamily.getObMFNames();

        // The media family names are stored through the admin-hosts setter, apparently for the
        // form's list of families.
        String[] obADHosts = new String[obMFNames.size()];

        for ( int i = 0; i < obMFNames.size(); i++ )
        {
            obADHosts[i] = (String) obMFNames.get( i );
        }

        obBean.setObAdminHosts( obADHosts );


        /*
         * if method is edit, get attributes to be edited
         */

        if ( oldEvent.equals( "editMediafamily" ) )
        {

            MediafamilyDS dsBean = null;
            String mfn = null;
            obBean.setOldEvent( "edit" );
            obBean.setText( obBundle.getString( "EDIT_MEDIA_FAMILY" ) );
            obBean.setHeading( obBundle.getString( "HEADING_EMF" ) );
            obBean.setXt( null );
            obBean.setCxt( "days" );
            obBean.setRt( "content" );
            obBean.setRtv( null );
            obBean.setRtu( "days" );
            obBean.setComment( null );

            if ( request.getParameter( "mediafamilyName" ) != null
                    && request.getParameter( "mediafamilyName" ).length() > 0 )
            {
                mfn = request.getParameter( "mediafamilyName" );

                if ( request.getParameter( "rowIndex" ) != null )
                {
                    Integer temp = new Integer( request.getParameter( "rowIndex" ) );
                    obBean.setSelectedMF( temp );
                }
            }
            else
            {
                try
                {
                    dsBean = (MediafamilyDS) getMediafamilyDataSourceBean( info );
                    dsBean.populate( repConn, adminHost, adminHostOSUser, adminHostOSPass, info );

                    mfn = dsBean.getSelectedElements( info, "mediafamilyUI" );
                }
                catch ( Exception ex )
                {
                    ex.printStackTrace();
                }

                // If populating failed, dsBean may be null and this line throws before the
                // selection check below.
                obBean.setSelectedMF( dsBean.getSelectedMF() );
            }

            if ( mfn == null || mfn.length() == 0 )
            {
                Hashtable ret = new Hashtable();
                ret.put( "titleText", obBundle.getString( "ERR_SELECTION_ERROR" ) );
                ret.put( "mainText", obBundle.getString( "ERR_SELECT_MF" ) );
                request.setAttribute( "errors", ret );
                return getMediaFamilyPage( info );
            }
            else
                if ( mfn.equals( "RMAN-DEFAULT" ) )
                {
                    Hashtable ret = new Hashtable();
                    ret.put( "titleText", obBundle.getString( "ERROR" ) );
                    ret.put( "mainText", obBundle.getString( "ERR_DEFAULT_MF" ) );
                    request.setAttribute( "errors", ret );
                    return getMediaFamilyPage( info );
                }


            ArrayList obMF = mediafamily.getObMF( mfn );

            String curString = null;
            obBean.setMfn( mfn );

            for ( int i = 0; i < obMF.size(); i++ )
            {
                curString = (String) obMF.get( i );

                // The same reference comparison with "" applies here, so each non-null line must
                // contain a colon or substring throws.
                if ( curString != null && curString != "" )
                {
                    String name = curString.substring( 0, curString.indexOf( ":" ) ).trim();
                    String value = curString.substring( curString.indexOf( ":" ) + 1 ).trim();

                    if ( name.equals( "Volume ID used" ) )
                    {
                        if ( value.equals( "unique to this media family" ) )
                        {
                            obBean.setMfvu( "unique" );
                        }
                        else
                            if ( value.equals( "system default" ) )
                            {
                                obBean.setMfvu( "system" );
                            }
                            else
                                if ( value.indexOf( "same as for media family" ) != -1 )
                                {
                                    // The family name starts one character after the phrase,
                                    // skipping the separating space. For "same as for media family
                                    // mf1", that gives "mf1".
                                    String param3 = value.substring( "same as for media family".length()
                                            + 1 );
                                    obBean.setMfvu( "same" );
                                    obBean.setMfSame( param3 );

                                }
                                else
                                    if ( value.indexOf( "from file" ) != -1 )
                                    {
                                        // The file name is the text between the first and last
                                        // double quote. If the quotes are missing, the indexes
                                        // become invalid and substring throws.
                                        String param3 = value.substring( value.indexOf( '\"' ) + 1,
                                                value.lastIndexOf( '\"' ) ).trim();
                                        if ( param3 != null && param3.length() > 0 )
                                        {
                                            obBean.setMfvu( "file" );
                                            obBean.setMfFilename( param3 );
                                        }
                                    }

                    }
                    else
                        if ( name.equals( "Write window" ) )
                        {
                            if ( value.length() > 0 )
                            {
                                String xt = "";
                                String cxt = "";
                                String space = "";

                                if ( value.equals( "forever" ) )
                                {
                                    cxt = "forever";
                                }
                                else
                                {
                                    // A value such as "7 days" splits at the first space into 7
                                    // and "days". A value other than "forever" with no space makes
                                    // indexOf return -1, and substring throws.
                                    xt = value.substring( 0, value.indexOf( ' ' ) ).trim();
                                    cxt = value.substring( value.indexOf( ' ' ) + 1 ).trim();
                                }

                                obBean.setXt( xt );
                                obBean.setCxt( cxt );
                            }
                        }
                        else
                            if ( name.equals( "Keep volume set" ) )
                            {
                                if ( value.equals( "content manages reuse" ) )
                                {
                                    obBean.setRt( "content" );
                                }
                                else
                                {
                                    String rtv = "", rtu = "";
                                    String space = "";
                                    obBean.setRt( "rt" );
                                    if ( value.equals( "forever" ) )
                                    {
                                        rtu = "forever";
                                    }
                                    else
                                    {
                                        rtv = value.substring( 0, value.indexOf( ' ' ) ).trim();
                                        rtu = value.substring( value.indexOf( ' ' ) + 1 ).trim();
                                    }
                                    obBean.setRtv( rtv );
                                    obBean.setRtu( rtu );
                                }
                            }
                            else
                                if ( name.equals( "Comment" ) )
                                {

                                    // Comment text can arrive as several "Comment" lines, which
                                    // are joined without a separator. The comment was cleared
                                    // above so that this starts empty.
                                    if ( obBean.getComment() != null )
                                        obBean.setComment( obBean.getComment() + value );
                                    else obBean.setComment( value );
                                }
                }
            }
        }
        else
        {
            obBean.setMfn( null );
            obBean.setMfvu( "unique" );
            obBean.setMfSame( null );
            obBean.setMfSame( null );
            obBean.setXt( null );
            obBean.setCxt( "days" );
            obBean.setRt( "content" );
            obBean.setRtv( null );
            obBean.setRtu( "days" );
            obBean.setComment( null );
            obBean.setText( obBundle.getString( "CREATE_MEDIA_FAMILY" ) );
            obBean.setOldEvent( "add" );
            obBean.setHeading( obBundle.getString( "HEADING_CMF" ) );
        }

        setCachedObject( info, "obBean", obBean );

        request.setAttribute( "errors", mediafamily.getErrors() );
        request.setAttribute( "warnings", mediafamily.getWarnings() );
        request.setAttribute( "info", mediafamily.getInfo() );
        return "database/ob/obCreateMediafamily.jsp";
    } // onCreateMediaFamily

} // class ObController
