package oracle.sysman.emo.ob;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.ob.ObUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This object is intended to provide all of the basic and mandatory
 * data elements required to define, manipulate, and manage OB mediaserver
 * objects.
 * <p/>
 * Facets:
 * ob mk/ch host
 * ob ls host
 * ob update host
 * ob ping host
 * ob rm host
 */


public class
        MediaserverObject
        extends ObObject

{
  // OB-related variables
  private static final Category m_logger = Category.getInstance("em.ob");

  // Arrays used for resource selection on a resources page
  private MediaserverItem[] m_mediaservers             = null;
  /**
   * Kept so initializeMediaservers can get a repository connection for the PD lookups.
   */
  private PageInfo pageInfo                            = null;
  /**
   * getSelectedMediaservers builds a fresh list on every call.
   */
  private ArrayList          m_availMediaservers       = null;
  private ObUtil   obUtil                              = new ObUtil();


  /**
   * Public constructor
   */
  public
  MediaserverObject(EMConnection repositoryConnection, ResourceBundle bundle,
                    String targetName, String targetUsername,
                    String targetPassword, PageInfo pageInfo)

  {
    // Call the superclass
    super(repositoryConnection, bundle, targetName,
          targetUsername, targetPassword, pageInfo);
    this.pageInfo = pageInfo;
  }


  /**
   * Initialize all available mediaservers
   * We want:
   * Name, Access Method, PD, Service status
   */
  private void
  initializeMediaservers()

  {
    // Initialize variables
    Vector mediaservers    = new Vector();
    MediaserverItem item   = null;

    // An empty filter lists every mediaserver host.
    ArrayList results      = getObMS("");
    boolean flag           = false;


    // Device object used to look up the PD of each mediaserver
    repConn = ObUtil.getRepositoryConnection( pageInfo );
    // One DeviceObject serves the PD lookups for all hosts in the listing.
    DeviceObject edev = new DeviceObject(repConn,
                                         obBundle,
                                         targetName,
                                         targetUsername,
                                         targetPassword,
                                         pageInfo);


    // For every entry of ob ls host --long
    for ( int i = 0; i < results.size(); i++ )
    {
      // Same colon rule as the media family parser: a line longer than one character without ":"
      // makes substring throw.
      String line = (String) results.get(i);
      if (line != null && line.length() > 1)
      {

        // Get the actual variable value
        String variable = line.substring(0, line.indexOf(":")).trim();

        // Get the actual variables data
        String data = line.substring(line.indexOf(":") + 1).trim();

        /*
         *  A line with nothing after ":" that is not a PNI line starts
         *  a new mediaserver: the previous one (if any) is added to the
         *  list and a new item is created. Any other line is an
         *  attribute of the current mediaserver.
         */
        if (data != null && variable != null)
        {
          // If we have a new host_name means we need to save
          // the current host_name (item) off to the list (like vector)
          if ( data.length() == 0 &&
               variable.length() > 0 &&
               variable.indexOf("PNI") == -1
             )
          {
            // If the host_name has a name in it, iterate it
            if ( flag )
              mediaservers.add(item);
            else
              flag = true;

            // The name is the text before the first colon, so any prefix the listing puts on the
            // header line stays in the name.
            item = new MediaserverItem();

            // Set the name of the mediaserver
            item.setName( variable );

            // Look up the PD for this mediaserver name
            String pds       = edev.getPD(variable);

            // A null, empty or "0" PD string counts as none: alerts get the localized NONE_UC text
            // and PD is 0. ResourceBundle.getString throws MissingResourceException if the key is
            // absent.
            if (pds == null || pds.length() == 0 || pds.equals("0"))
            {
              item.setMSAlerts(obBundle.getString("NONE_UC"));
              item.setPD(0);
            }
            else
            {
              // getPD runs again here, and its result becomes the alerts text. The numeric PD is
              // set to 12 for every other value.
              item.setMSAlerts( edev.getPD( variable ) );
              item.setPD(12);
            }
          }
          else
          {
            // Get the service status and access mode
            if ( variable.equals("In service") )
            {
              // Only the exact value "yes" counts as in service. Anything else, empty included, is
              // stored as "Not in service".
              if (data.equals("yes"))
                item.setStatus( "In service" );
              else
                item.setStatus( "Not in service" );
            }

            else if ( variable.equals("Access mode") )
              {
                // "OB" is replaced by the localized NATIVE text. Any other access mode is kept
                // verbatim.
                if (data.equals("OB"))
                {
                  item.setAccessmethod(obBundle.getString("NATIVE"));
                }
                else
                {
                 item.setAccessmethod(data);
                }
           }

          }
        }
      }
    }

    // Last mediaserver found will be added here
    if (flag)
      mediaservers.add(item);

    // Loaded once. m_mediaservers is private and set only here, so later createMS or removeMS
    // calls are not seen by getSelectedMediaservers on this object.
    m_mediaservers = new MediaserverItem[mediaservers.size()];
    mediaservers.copyInto(m_mediaservers);

  } // initializeMediaservers()


  /**
   * Create a new mediaserver or edit an existing one.
   *
   * @param   action                    -- create or edit
   * @param   name                      -- name of the mediaserver.
   * @param   ip                        -- IPs of the host
   * @param   access                    -- access method
   * @param   ndmpauthmodetext          -- NDMP authentication type
   * @param   ndmpuser                  -- NDMP username
   * @param   ndmppassmode              -- NDMP password mode ("default" or "text")
   * @param   ndmppass                  -- NDMP Password
   * @param   ndmppver                  -- NDMP protocol version
   * @param   ndmpbackuptype            -- NDMP backup type
   * @param   ndmpport                  -- NDMP port
   * @param   noco                      -- nocomm
   * @param   isorisnot                 -- "is" for in service
   * @param   addEvents                 -- events to add
   * @param   removeEvents              -- events to remove
   */
  public ArrayList
  createMS( String action,
            String name,
            String ip,
            String access,
            String ndmpauthmodetext,
            String ndmpuser,
            String ndmppassmode,
            String ndmppass,
            String ndmppver,
            String ndmpbackuptype,
            String ndmpport,
            String noco,
            String isorisnot,
            ArrayList                addEvents,
            ArrayList                removeEvents
          )

  {
    // Flag to keep from putting out a comment with nocomm
      String nocomm = "";

    // Any non-null noco, even an empty string, turns on --nocomm. Otherwise an empty string is
    // appended below, which only adds a space.
    if ( noco != null )
      nocomm = "--nocomm";

      // Build the command string
      StringBuffer cmd = new StringBuffer(obCLIPath);
      cmd.append( " " );
      cmd.append("--gui");
      cmd.append( " " );
      cmd.append("--user");
      cmd.append( " " );
      cmd.append(obUsername);
      cmd.append( " " );

      // Edit or create
      if ( action != null &&
           action.equals("editMediaserver")
         )
         cmd.append( "ch" );
      else
         cmd.append( "mk" );

      // Only "editMediaserver" selects chhost; any other action, null included, runs mkhost.
      cmd.append( "host" );
      cmd.append( " " );

      cmd.append( nocomm );
      cmd.append( " " );

      // Roles
      cmd.append( "--roles" );
      cmd.append( " " );
      // Every host created or changed here is given the mediaserver role.
      cmd.append( "mediaserver" );
      cmd.append( " " );

      // Access method
      cmd.append( "--access" );
      cmd.append( " " );
      // access is appended unconditionally, so callers must always supply it.
      cmd.append(access);

      cmd.append( " " );

      // Set the IP if present
      if (ip != null && ip.length() > 0)
      {
        cmd.append( "--ip" );
        cmd.append( " " );
        cmd.append(ip);
        cmd.append( " " );
      }

      // NDMP password handling
      if (ndmppassmode != null && ndmppassmode.equals("default"))
      {
        // "default" mode only adds --dftndmppass and ignores ndmppass. A mode other than "default"
        // or "text", null included, adds no password option.
        cmd.append( "--dftndmppass" );
        cmd.append( " " );

      }
      else if ( ndmppassmode != null &&
                ndmppassmode.equals("text") )
           {
             // In "text" mode the password goes to setStdinPassword and is never placed in cmd.
             // ndmppass must be non-null here.
             setStdinPassword(ndmppass);

              // --queryndmppass is added unless the value is exactly "(set)" or contains
              // "default".
              if (!ndmppass.equals("(set)") && ndmppass.indexOf("default") == -1)
              {
                cmd.append( "--queryndmppass" );
                cmd.append( " " );
              }
           }


      // ============ ndmpaccess arguments section ===============
      // Set the ndmpbackuptype if present
      if ( ndmpbackuptype != null &&
           ndmpbackuptype.length() > 0
         )
      {
         cmd.append( "--ndmpbackuptype" );
         cmd.append( " " );
         cmd.append(ndmpbackuptype);
         cmd.append( " " );
      }


      // Set the ndmpport if present
      if (ndmpport != null && ndmpport.length() > 0)
      {
        cmd.append( "--ndmpport" );
        cmd.append( " " );
        cmd.append(ndmpport);
        cmd.append( " " );
      }


      // Set the ndmpauth if present
      if ( ndmpauthmodetext != null &&
           ndmpauthmodetext.length() > 0 &&
           ndmpauthmodetext.equals("default")
         )
      {
        // The "default" auth mode is sent as an explicitly empty argument: --ndmpauth "".
        cmd.append( "--ndmpauth" );
        cmd.append( " \"\" " );
      }
      else if ( ndmpauthmodetext != null &&
                ndmpauthmodetext.length() > 0
              )
           {
             cmd.append( "--ndmpauth" );
             cmd.append( " " );
             cmd.append(ndmpauthmodetext);
             cmd.append( " " );
           }

      // Set the ndmpuser if present
      if ( ndmpuser != null &&
           ndmpuser.length() > 0
         )
      {
        cmd.append( "--ndmpuser" );
        cmd.append( " " );
        cmd.append(ndmpuser);
        cmd.append( " " );
      }

      // Set the service level, either is service or not in service
      if (isorisnot != null && isorisnot.equals("is"))
      {
          // Anything other than "is", null included, writes --notinservice, so every create or
          // edit sets the service state explicitly.
          cmd.append( "--inservice" );
          cmd.append( " " );
      }
      else
      {
          cmd.append( "--notinservice" );
          cmd.append( " " );
      }


      // Set the NDMP protocol version
      // ================ ndmpver ==========================
      if (ndmppver != null &&
          ndmppver.length() > 0 &&
          ndmppver.equals("1")
         )
      {
        // A version of "1" is sent as --ndmppver "". Any other non-empty value is passed through
        // as given.
        cmd.append( "--ndmppver" );
        cmd.append( " \"\" " );
      }
      else if ( ndmppver != null &&
                ndmppver.length() > 0
              )
           {
             cmd.append( "--ndmppver" );
             cmd.append( " " );
             cmd.append(ndmppver);
             cmd.append( " " );
           }
 
         // ========================== Backup/Restore Events ==========================
      // Add backup/restore events to the mediaserver

  
      if (addEvents != null)
      {
        for ( int i=0; i<addEvents.size(); i++ )
        {
          // Each entry must be a VarsItem, or the cast throws ClassCastException. Entries with a
          // null or empty name are skipped.
          VarsItem varItem = (VarsItem) addEvents.get( i );
          String varName = varItem.getName();
  
          if (varName != null && varName.length() != 0)
          {
            // Type 0 means backup; every other type value is treated as restore.
            if ( varItem.getType() == 0 )
            {
              cmd.append("--addbackupev");
              cmd.append( " " );
              // The whole VarsItem is appended, so the command receives its toString() text,
              // unquoted. Removal below passes the quoted name instead.
              cmd.append( varItem );
              cmd.append( " " );
            }
            else
            {
              cmd.append("--addrestoreev");
              cmd.append( " " );
              cmd.append( varItem );
              cmd.append( " " );
            }
          }
        }
      }
        
        // Remove backup/restore events from the mediaserver
        if (removeEvents != null)
        {
            for ( int i=0; i<removeEvents.size(); i++ )
            {
              // Unlike additions, removals are not filtered on a null or empty name.
              VarsItem varItem = (VarsItem) removeEvents.get( i );
              
              if ( varItem.getType() == 0 )
              {
                cmd.append("--rmbackupev");
                cmd.append( " \"" );
                cmd.append(varItem.getName());
                cmd.append( "\" " );
              }
              else
              {
                cmd.append("--rmrestoreev");
                cmd.append( " \"" );
                cmd.append(varItem.getName());
                cmd.append( "\" " );
              }
            }
        }
        
        
      // Add the required name to the command string *NOTE: The name must
      // be in double-quotes to prevent spaces from biting us.
      cmd.append(" \"");
      // With only name and access "x" set, the tail reads, extra spaces aside: mkhost --roles
      // mediaserver --access x --notinservice "name".
      cmd.append(name);
      cmd.append("\" ");

    // Execute the command
    ArrayList rsData = runObCommand( cmd.toString() );

    // Element 0 of rsData is the status string. Anything other than "0" goes to
    // handleRemoteOpError.
    if (!((String) rsData.get(0)).equals("0"))
      return handleRemoteOpError(rsData);
    else
      return handleOBError(rsData);

  } // createMS


  /**
   * OB ping/update hosts.
   *
   * @param  action     should we try updating or pinging this host
   * @param  hostName   name of the host
   */
  public ArrayList
  msActions(String action, String hostName)

  {
      StringBuffer cmd = new StringBuffer( obCLIPath );
      cmd.append( " " );
      cmd.append( "--gui" );
      cmd.append( " " );
      cmd.append( "--user" );
      cmd.append( " " );
      cmd.append( obUsername );
      cmd.append( " " );

      // action must be non-null. A value other than "pingHost" or "updateHost" adds no verb, so
      // the command is just "host".
      if ( action.equals("pingHost") )
        cmd.append("ping");
      else if ( action.equals("updateHost") )
          cmd.append("update");

      cmd.append("host");
      cmd.append( " \"" );
      cmd.append( hostName );
      cmd.append( "\" " );

      // Execute the command.
      ArrayList rsData = runObCommand( cmd.toString() );

      // On the "0" path the result of handleOBError is not used, and the caller gets rsData as
      // returned by runObCommand.
      if (!((String) rsData.get(0)).equals("0"))
        return handleRemoteOpError(rsData);
      else
          handleOBError(rsData);

      return rsData;

  } // msActions


  /**
   * Delete a mediaserver-host.
   */
  public ArrayList
  removeMS(String name)

  {
      String cmd_flag  = "";

      // Build the command string
      StringBuffer cmd = new StringBuffer( obCLIPath );
      cmd.append( " " );
      cmd.append( "--gui" );
      cmd.append( " " );
      cmd.append( "--user" );
      cmd.append( " " );
      cmd.append( obUsername );
      cmd.append( " " );
      cmd.append( "rm" );
      cmd.append( "host" );
      cmd.append( " " );
      // --nq skips the confirmation prompt, as in removeMF.
      cmd.append( "--nq" );
      cmd.append( " " );

      // Do not modify the comment
      cmd.append( "--nocomm" );
      cmd.append( " \"" );
      cmd.append( name );
      cmd.append( "\" " );

      // Execute the command.
      ArrayList rsData = runObCommand( cmd.toString() );

      if (!((String) rsData.get(0)).equals("0"))
        return handleRemoteOpError(rsData);
      else
        handleOBError(rsData);

      return rsData;

  } // removeMS


  /**
   * Return the details of the mediaserver hosts that OB knows about.
   *
   * @param  filter      name of the host to list, empty for all
   */
  public ArrayList
  getObMS(String filter)

  {
      // Build the command string
      StringBuffer cmd = new StringBuffer( obCLIPath );
      cmd.append( " " );
      cmd.append( "--gui" );
      cmd.append( " " );
      cmd.append( "--user" );
      cmd.append( " " );
      cmd.append( obUsername );
      cmd.append( " " );
      cmd.append( "ls" );
      cmd.append( "host" );
      cmd.append( " " );
      // initializeMediaservers parses this --long output. --roles mediaserver limits the listing
      // to mediaserver hosts.
      cmd.append( "--long" );
      cmd.append( " " );
      cmd.append( "--roles" );
      cmd.append( " ");
      cmd.append( "mediaserver" );
      cmd.append( " " );
      cmd.append( " " );

      // If we have a filter to be applied, use it.
      if (filter != null && filter.length() > 0)
      {
        cmd.append(" \"");
        cmd.append(filter);
        cmd.append("\" ");
      }

      // Execute the command.
      ArrayList rsData = runObCommand( cmd.toString() );

      if (!((String) rsData.get(0)).equals("0"))
        return handleRemoteOpError(rsData);
      else
        return handleOBError(rsData);

  } // getObMS



  /**
   * Return a list of names of the mediaserver hosts that OB knows about.
   */
  public ArrayList
  getObMSNames()

  {
    // Build the command string
    StringBuffer cmd = new StringBuffer( obCLIPath );
    cmd.append( " " );
    cmd.append( "--gui" );
    cmd.append( " " );
    cmd.append( "--user" );
    cmd.append( " " );
    cmd.append( obUsername );
    cmd.append( " " );
    cmd.append( "ls" );
    cmd.append( "host" );
    cmd.append( " " );
    cmd.append( "--short" );
    cmd.append( " " );
    cmd.append( "--roles" );
    cmd.append( " ");
    cmd.append( "mediaserver" );

    // Execute the command.
    ArrayList rsData = runObCommand( cmd.toString() );

    if (!((String) rsData.get(0)).equals("0"))
      return handleRemoteOpError(rsData);
    else
      return handleOBError(rsData);

  } // getObMSNames


  /**
   * Return a list of names of the mediaserver hosts that are not in service.
   */
  public ArrayList
  getObNISMSNames()

  {
    // Build the command string
    StringBuffer cmd = new StringBuffer( obCLIPath );
    cmd.append( " " );
    cmd.append( "--gui" );
    cmd.append( " " );
    cmd.append( "--user" );
    cmd.append( " " );
    cmd.append( obUsername );
    cmd.append( " " );
    cmd.append( "ls" );
    cmd.append( "host" );
    cmd.append( " " );
    cmd.append( "--short" );
    cmd.append( " " );
    // Same as getObMSNames, but limited to hosts that are not in service.
    cmd.append( "--notinservice" );
    cmd.append( " " );
    cmd.append( "--roles" );
    cmd.append( " ");
    cmd.append( "mediaserver" );

    // Execute the command.
    ArrayList rsData = runObCommand( cmd.toString() );

    if (!((String) rsData.get(0)).equals("0"))
      return handleRemoteOpError(rsData);
    else
      return handleOBError(rsData);

  } // getObNISMSNames


  /**
   * Set the selection of the first Mediaserver item
   *
   * @param item
   * @param selected
   */
  public void
  setMediaserverItemSelection(MediaserverItem item, boolean selected)

  {
    // Only index 0 is changed. m_mediaservers must already be loaded through
    // getSelectedMediaservers, or reading length throws NullPointerException.
    int i = 0;
    if (i < m_mediaservers.length)
      m_mediaservers[i].setSelected(selected);
  }



  /**
   * Return all of the mediaservers
   */
  public ArrayList
  getSelectedMediaservers()

  {
    // If we have not initialized the mediaserver data yet, do it here
    if (m_mediaservers == null)
      initializeMediaservers();

    // A new list is made on every call, so a list handed out earlier is not changed by a later
    // call.
    m_availMediaservers = new ArrayList();

    // For every mediaserver in our inventory list
    m_availMediaservers.clear();

    if (m_mediaservers != null)
      for (int i = 0; i < m_mediaservers.length; i++)
      {
        // Every mediaserver is returned; the selected flag is not checked here.
        m_availMediaservers.add(m_mediaservers[i]);
      }

    return m_availMediaservers;
  }


}
