package oracle.sysman.emo.ob;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This object is intended to provide all of the basic and mandatory
 * data elements required to define, manipulate, and manage OB mediafamily
 * objects.
 */


public class
        MediafamilyObject
        extends ObObject

{
  // OB-related variables
  private static final Category m_logger = Category.getInstance("em.ob");
  private ArrayList obAdmin              = null;

  // Arrays used for resource selection on a resources page
  private MediafamilyItem[] m_mediafamilies        = null;
  private ArrayList         m_selMediafamilies     = null;
  private ArrayList         m_availMediafamilies   = null;

  /**
   * Public constructor
   */
  public
  MediafamilyObject(EMConnection repositoryConnection, ResourceBundle bundle,
                    String targetName, String targetUsername,
                    String targetPassword, PageInfo pageInfo)

  {
      super(repositoryConnection, bundle, targetName,
            targetUsername, targetPassword, pageInfo);
  }


  /**
   * Initialize all available mediafamilies
   */
  private void
  initializeMediafamilies()

  {
    // Initialize variables
    Vector mediafamilies   = new Vector();
    MediafamilyItem item   = null;

    ArrayList results      = getObMF("");
    boolean flag           = false;

    /*
     * Output of ls mf --long is expected in this format:
     *
     *    Media family "MyMedia":
     *      Volume ID used: MyMedia
     *      Appendable: no
     *      Write window: 0:00:00:00
     *      Keep volume set: no
     */

    // For every entry of ob ls mf --long
    for ( int i = 0; i < results.size(); i++ )
    {
      String line = (String) results.get(i);
      if (line != null && line.length() > 1)
      {
        // Get string from line before ":"
        String value = line.substring(0, line.indexOf(":")).trim();

        // Get string from line after ":"
        String smData = line.substring(line.indexOf(":") + 1).trim();

        /*
         *  A line with nothing after ":" that is not a comment line
         *  starts a new media family: the previous one (if any) is
         *  added to the list and a new item is created. Any other
         *  line is an attribute of the current media family.
         */
        if (smData != null && value != null)
        {
          if (smData.length() == 0 &&
              value.length() > 0 &&
              value.indexOf("Comment") == -1)
          {
            // Set the name of the media family
            if (flag)
              mediafamilies.add(item);
            else
              flag = true;

            item = new MediafamilyItem();
            item.setName(value);

          }
          else
          {
            // Get the VID, appendable mount attribute, write window and keep volume set
            if (value.equals("Volume ID used"))
              item.setVID(smData);
            else if (value.equals("Appendable"))
              item.setAppendable(smData);
              else if (value.equals("Write window"))
                  item.setWritewindow(smData);
                  else if (value.equals("Keep volume set"))
                      item.setKeepvolumeset(smData);
          }
        }
      }
    }

    // Last media family found will be added here
    if (flag)
        mediafamilies.add(item);

    m_mediafamilies = new MediafamilyItem[mediafamilies.size()];
    mediafamilies.copyInto(m_mediafamilies);

  }


  /**
   * Create a new mediafamily or edit an existing one
   *
   * @param  action
   * @param  name
   * @param  vidmode
   * @param  vidaction
   * @param  windowaction
   * @param  retainvalue
   * @param  comment
   */
  public ArrayList
  createMF(String action, String name, String vidmode, String vidaction,
            String windowaction, String retainvalue, String comment)

  {
      // Build the command string
      StringBuffer cmd = new StringBuffer(obCLIPath);
      cmd.append( " " );
      cmd.append("--gui");
      cmd.append( " " );
      cmd.append("--user");
      cmd.append( " " );
      cmd.append(obUsername);
      cmd.append( " " );

      if (action != null && action.equals("edit"))
        cmd.append( "ch" );
      else
        cmd.append( "mk" );

      cmd.append( "mf" );
      cmd.append( " " );

      // The vid parameter value(s) depend on the vid the user chose
      if (vidmode != null && vidmode.equals("same"))
      {
          cmd.append("--vidfamily");
          cmd.append( " " );
          cmd.append(vidaction);
      }
      else if (vidmode != null && vidmode.equals("unique"))
              cmd.append( "--vidunique" );
          else if (vidmode != null && vidmode.equals("file"))
              {
                cmd.append("--vidfile");
                cmd.append( " " );
                cmd.append(vidaction);
              }
              else // "default"
                cmd.append( "--viddefault" );

      // Set the write window if present
      if (windowaction != null)
      {
        cmd.append( " " );
        cmd.append("--writewindow");
        cmd.append( " " );
        cmd.append(windowaction);
      }

      // Check to see how long to keep the images in a media family
      if (retainvalue != null &&
          retainvalue.equals("content"))
      {
        cmd.append( " " );
        cmd.append("--contentmanaged");
      }
      else if ( retainvalue != null &&
                    retainvalue.length() > 0
                 )
      {
        cmd.append( " " );
        cmd.append("--retain");
        cmd.append( " " );
        cmd.append(retainvalue);
      }

      // Load the comment if any
      if (comment != null && comment.length() > 0)
      {
        cmd.append(" ");
        cmd.append("--comment");
        cmd.append(" \"");
        cmd.append(escapeQuoted(comment));
        cmd.append("\"");
      }

      // Add on the name of this operation (media family)
      cmd.append(" \"");
      cmd.append(escapeQuoted(name));
      cmd.append("\"");

      // Execute the command
      ArrayList rsData = runObCommand(cmd.toString());

      if (!((String) rsData.get(0)).equals("0"))
        return handleRemoteOpError(rsData);
      else
        return handleOBError(rsData);

  }


  /**
   * Delete the mediafamily
   *
   * @param name
   */
  public ArrayList
  removeMF(String name)

  {
      // Build the command string
      StringBuffer cmd = new StringBuffer(obCLIPath);
      cmd.append( " " );
      cmd.append("--gui");
      cmd.append( " " );
      cmd.append("--user");
      cmd.append( " " );
      cmd.append(obUsername);
      cmd.append( " " );
      cmd.append( "rm" );
      cmd.append( "mf" );
      cmd.append( " " );

      // Skip the confirmation question
      cmd.append("--nq");
      cmd.append(" \"");
      cmd.append(escapeQuoted(name));
      cmd.append( "\" ");

        // Execute the command.
      ArrayList rsData = runObCommand(cmd.toString());

      if (!((String) rsData.get(0)).equals("0"))
        return handleRemoteOpError(rsData);
      else
        return handleOBError(rsData);

  } // removeMF


  /**
   * Return the details of the mediafamilies that OB knows about.
   *
   * @param  filter      name of the mediafamily to list, empty for all
   */
  public ArrayList
  getObMF(String filter)

  {
      // Build the command string
      StringBuffer cmd = new StringBuffer(obCLIPath);
      cmd.append( " " );
      cmd.append("--gui");
      cmd.append( " " );
      cmd.append("--user");
      cmd.append( " " );
      cmd.append(obUsername);
      cmd.append( " " );
      cmd.append( "ls" );
      cmd.append( "mf" );
      cmd.append( " " );
      cmd.append("--long");

      // If we have a filter to be applied, use it.
      if (filter != null && filter.length() > 0)
      {
        cmd.append(" \"");
        cmd.append(escapeQuoted(filter));
        cmd.append("\" ");
      }

      // Execute the command
      ArrayList rsData = runObCommand(cmd.toString());

      if (!((String) rsData.get(0)).equals("0"))
        return handleRemoteOpError(rsData);
      else
        return handleOBError(rsData);

  } // getObMF


  /**
   * Return a list of names of the mediafamilys that OB knows about.
   */
  public ArrayList
  getObMFNames()

  {
    // Build the command string
    StringBuffer cmd = new StringBuffer(obCLIPath);
    cmd.append( " " );
    cmd.append("--gui");
    cmd.append( " " );
    cmd.append("--user");
    cmd.append( " " );
    cmd.append(obUsername);
    cmd.append( " " );
    cmd.append( "ls" );
    cmd.append( "mf" );
    cmd.append( " " );
    cmd.append("--short");
    // Execute the command and return the results
    ArrayList rsData = runObCommand(cmd.toString());

    if (!((String) rsData.get(0)).equals("0"))
      return handleRemoteOpError(rsData);
    else
      return handleOBError(rsData);

  } // getObMFNames


  /**
   * Set the selection of the given Mediafamily item
   *
   * @param item
   * @param selected
   */
  public void
  setMediafamilyItemSelection(MediafamilyItem item, boolean selected)

  {
    int i = 0;
    while (i < m_mediafamilies.length && !m_mediafamilies[i].equals(item))
      i++;
    if (i < m_mediafamilies.length)
      m_mediafamilies[i].setSelected(selected);
  }


  /**
   * Return all of the mediafamilies that are not selected
   */
  public ArrayList
  getSelectedMediafamilies()

  {
    // If we have not initialized the mediafamily data yet, do it here
    if (m_mediafamilies == null)
      initializeMediafamilies();

    try
    {
      // For initial calls to getSelectedMediafamilies()
      if (m_selMediafamilies == null)
      {
        m_availMediafamilies = new ArrayList();
        m_selMediafamilies   = new ArrayList();
      }
      else // We need to clear the available and selected mediafamilies
      {
        m_availMediafamilies.clear();
        m_selMediafamilies.clear();
      }

      // Go through all of the mediafamilies found for this object
      for (int i=0; i<m_mediafamilies.length; i++)
      {
        // If this mediafamily is selected, add it to the selected arrayList
        if (m_mediafamilies[i].getSelected())
          m_selMediafamilies.add(m_mediafamilies[i]);
        else // Otherwise add it to the available list
          m_availMediafamilies.add(m_mediafamilies[i]);
      }
    }
    catch (Exception e)
    {
      m_logger.error("Exception: ObObject.getSelectedMediafamilies(): " + e);
    }

    return m_availMediafamilies;
  }

}
