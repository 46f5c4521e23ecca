/*
 * Drives a backup command-line tool to list, create, change and remove storage selections for a
 * database, building each command from the inherited obCLIPath and obUsername and running it
 * through runObCommand. Every command's output carries a status in element 0: "0" sends the output
 * through handleOBError, anything else through handleRemoteOpError. initializeOconf parses
 * getObOconf's long listing into OconfItem records cached in m_oconfs. getSelectedOconfs fills
 * that cache on first use and splits it by each item's selected flag, which setOconfItemSelection
 * sets. registerOconf and removeOC do not rebuild the cache.
 */
package oracle.sysman.emo.ob;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This is business delegate class for retrieving/managing database backup
 * configuration information for OEM
 *
 */
public class OconfObject extends ObObject
{
    // Definition of attributes that support accessor methods

    private static final Category m_logger = Category.getInstance("em.ob");
    /**
     * Parsed items, null until the first getSelectedOconfs call succeeds; non-global items come
     * first, then global ones.
     */
    private OconfItem[] m_oconfs = null;
    /**
     * Both lists are reused and cleared on every getSelectedOconfs call, so a list returned
     * earlier changes contents on later calls.
     */
    private ArrayList m_selOconfs = null;
    private ArrayList m_availOconfs = null;
    // Create constructor for oconf

    public OconfObject(EMConnection connection, ResourceBundle resBundle, String clipPath, String obUsername,String thishost, PageInfo pageInfo)
    {
        super(connection, resBundle, clipPath, obUsername, thishost,pageInfo);
    }

    // Initialize the array of oconf items

    private void initializeOconf(String dbid)
    {
        // Global and non-global items are gathered apart so the globals can be appended at the
        // end, each group keeping its listing order.
        Vector tmpoconf = new Vector();
        Vector tmpoconfglobal = new Vector();

        OconfItem oconfItem = null;
        // Set once the first header is seen, so each later header first stores the item built so
        // far.
        boolean inRecord = false;
        // Counts "[all]" values for Databases and Database IDs; only when both are present (count
        // 2) is the item marked global.
        int numLsRes = 0;

        ArrayList oconfOutput = getObOconf(dbid, null);

        for (int i = 0; i < oconfOutput.size(); i++)
        {
            String s = (String) oconfOutput.get(i);

            if ((s == null) || (s.length() == 0))
                continue;

            // Lines without a colon are ignored; splitting at the first colon lets a value itself
            // contain colons.
            int pos = s.indexOf(":");

            if (pos > -1)
            {
                String keyVal = s.substring(0, pos).trim();
                String dataVal = s.substring(pos + 1).trim();

                // A key with an empty value starts a new record, e.g. "nightly:" begins an item
                // named "nightly".
                if ((dataVal.length() == 0) && (keyVal.length() > 0))
                {
                    if (inRecord)
                    {
                        if (numLsRes == 2)
                        {
                            oconfItem.setGlobal(true);
                        }
                        if (oconfItem.getGlobal())
                            tmpoconfglobal.add(oconfItem);
                        else
                            tmpoconf.add(oconfItem);
                    } 
                    else
                        inRecord = true;

                    oconfItem = new OconfItem();
                    oconfItem.setName(keyVal);
                    numLsRes = 0;
                } 
                else
                {
                    // Each matched field sets one property and skips the remaining checks for that
                    // line.
                    if (keyVal.equals("Media family"))
                    {
                        oconfItem.setMF(dataVal);
                        continue;
                    }

                    if (keyVal.equals("Restrictions") || keyVal.equals("Restriction"))
                    {
                        oconfItem.setRes(dataVal);
                        continue;
                    }

                    if (keyVal.equals("Host") || keyVal.equals("Hosts"))
                    {
                        oconfItem.setHost(dataVal);
                        continue;
                    }

                    if (keyVal.equals("Content") || keyVal.equals("Contents"))
                    {
                        oconfItem.setContentTypes(dataVal);
                        continue;
                    }

                    // Both checks run independently, so "Databases: [all]" plus "Database IDs:
                    // [all]" brings numLsRes to 2.
                    if (keyVal.equals("Databases") && dataVal.equals("[all]"))
                        numLsRes++;

                    if (keyVal.equals("Database IDs") && dataVal.equals("[all]"))
                        numLsRes++;

		    // These two checks have no continue, but their keys cannot match any later check.
		    if (keyVal.equals("Copy number"))
			oconfItem.setCopyNum(dataVal);

		    if (keyVal.equals("Resource wait time"))
			oconfItem.setResourceWaitTime(dataVal);
                }
            }
        }

        // The last record has no following header to store it, so it is stored here after the
        // loop.
        if (inRecord)
        {
            if (numLsRes == 2)
            {
                oconfItem.setGlobal(true);
            }
            if (oconfItem.getGlobal())
                tmpoconfglobal.add(oconfItem);
            else
                tmpoconf.add(oconfItem);
        }

		for(int i=0;i<tmpoconfglobal.size();i++)
		{
			tmpoconf.add(tmpoconfglobal.get(i));
		}

        // The array is sized exactly to the combined vector, which copyInto requires.
        m_oconfs = new OconfItem[tmpoconf.size()];
        tmpoconf.copyInto(m_oconfs);
    }

    public ArrayList getObOconf(String dbid, String targetName)
    {
        // Builds "path --gui --user name lsssel --long", then adds either "--dbid id" or the
        // quoted target name; a non-empty dbid takes precedence over targetName.
        StringBuffer sbobcmd = new StringBuffer(obCLIPath);

        sbobcmd.append(" ");
        sbobcmd.append("--gui");
        sbobcmd.append(" ");
        sbobcmd.append("--user");
        sbobcmd.append(" ");
        sbobcmd.append(obUsername);
        sbobcmd.append(" ");
        sbobcmd.append("ls");
        sbobcmd.append("ssel");
        sbobcmd.append(" ");
        sbobcmd.append("--long");

        if ((dbid != null) && (dbid.length() > 0))
        {
            sbobcmd.append(" ");
            sbobcmd.append("--dbid");
            sbobcmd.append(" ");
            sbobcmd.append(dbid);
        }
        else if ((targetName != null) && (targetName.length() > 0))
        {
            sbobcmd.append(" \"");
            // Quoting with escapeQuoted keeps a target name containing spaces as one argument.
            sbobcmd.append(escapeQuoted(targetName));
            sbobcmd.append("\"");
        }

        ArrayList alCommandOutput = runObCommand(sbobcmd.toString());

        // On a non-"0" status, the raw output is returned after handleRemoteOpError, so
        // initializeOconf parses it like a normal listing.
        if (!((String) alCommandOutput.get(0)).equals("0"))
        {
            handleRemoteOpError(alCommandOutput);
            return alCommandOutput;
        } 
        else
            return handleOBError(alCommandOutput);
    }

    /**
     * Requires m_oconfs to be built. Linear search with equals; only the first match is changed,
     * and an unmatched item changes nothing.
     */
    public void setOconfItemSelection(OconfItem item, boolean selected)
    {
        int itemIndex = 0;

        while (itemIndex < m_oconfs.length && !m_oconfs[itemIndex].equals(item))
            itemIndex++;

        if (itemIndex < m_oconfs.length)
            m_oconfs[itemIndex].setSelected(selected);
    }

    /**
     * If initialization throws, m_oconfs stays null, so the loop below fails and is logged, and an
     * empty available list is returned; the next call retries initialization. The result is the
     * unselected items, while the selected ones go to m_selOconfs.
     */
    public ArrayList getSelectedOconfs(String dbid)
    {
        try
        {
			if(m_oconfs == null)
				this.initializeOconf(dbid);
        }
        catch(Exception e)
        {
            m_logger.error(new StringBuffer()
                           .append("Exception: OconfObject.getSelectedOconf(): from initializeOconf()")
                           .append(e).toString());
        }

        try
        {
            if (m_selOconfs == null)
            {
                m_availOconfs = new ArrayList();
                m_selOconfs = new ArrayList();
            } 
            else
            {
                m_availOconfs.clear();
                m_selOconfs.clear();
            }

            for (int i = 0; i < m_oconfs.length; i++)
            {
                if (m_oconfs[i].getSelected())
                    m_selOconfs.add(m_oconfs[i]);
                else
                    m_availOconfs.add(m_oconfs[i]);
            }
        } 
        catch (Exception e)
        {
            m_logger.error(new StringBuffer()
                           .append("Exception: OconfObject.getSelectedOconf(): ")
                           .append(e).toString());
        }

        return m_availOconfs;
    }

    // Register oconf
    public ArrayList registerOconf(String action, String name, String dbid,String content,String restriction,String file,String copynum,String waittime)
    {
        StringBuffer sbobcmd = new StringBuffer(obCLIPath);

        sbobcmd.append(" ");
        sbobcmd.append("--gui");
        sbobcmd.append(" ");
        sbobcmd.append("--user");
        sbobcmd.append(" ");
        sbobcmd.append(obUsername);
        sbobcmd.append(" ");

        // Any action other than "editOconf" produces a create command, e.g. "chssel" versus
        // "mkssel".
        if(action.equals("editOconf"))
            sbobcmd.append("ch");
        else
            sbobcmd.append("mk");
        sbobcmd.append("ssel");
        sbobcmd.append(" ");
        sbobcmd.append("--dbid");
        sbobcmd.append(" ");
        sbobcmd.append(dbid);
        sbobcmd.append(" ");

        // The host is always the quoted wildcard "*"; no parameter changes it.
        String hostTmp = " \"*\" ";

        sbobcmd.append("--host"); sbobcmd.append(hostTmp);
        // Optional values are added only when non-empty, each quoted and escaped and followed by
        // spaces that separate it from the next option.
        if(content != null && content.length()>0)
        {
            sbobcmd.append("--content");
            sbobcmd.append(" \"");
            sbobcmd.append(escapeQuoted(content));
            sbobcmd.append("\"  "); 
        }
        if(copynum != null && copynum.length()>0)
        {
            sbobcmd.append("--copynum");
            sbobcmd.append(" \"");
            sbobcmd.append(escapeQuoted(copynum));
            sbobcmd.append("\"  "); 
        }
        if(file != null && file.length()>0)
        {
            sbobcmd.append("-f");
            sbobcmd.append(" \"");
            sbobcmd.append(escapeQuoted(file));
            sbobcmd.append("\"  "); 
        }
        // A restriction is always sent; with none given, the command gets --restrict "" rather
        // than omitting the option.
        if(restriction != null && restriction.length()>0)
        {
            sbobcmd.append("--restrict");
            sbobcmd.append(" \"");
			sbobcmd.append(escapeQuoted(restriction));
            sbobcmd.append("\"  "); 
        }
		else
        {
            sbobcmd.append("--restrict");
			sbobcmd.append(" \"\" ");
        }

        if(waittime != null && waittime.length()>0)
        {
            sbobcmd.append("--waittime");
            sbobcmd.append(" \"");
            sbobcmd.append(escapeQuoted(waittime));
            sbobcmd.append("\"  "); 
        }

        // The selection name is the final positional argument.
        sbobcmd.append(" \"");
        sbobcmd.append(escapeQuoted(name));
        sbobcmd.append("\"  ");

        ArrayList alCommandOutput = runObCommand(sbobcmd.toString());

        // Unlike getObOconf and removeOC, a non-"0" status returns null here instead of the
        // output.
        if (!((String) alCommandOutput.get(0)).equals("0"))
        {
            handleRemoteOpError(alCommandOutput);
            return null;
        } 
        else
            return handleOBError(alCommandOutput);
    }

    public ArrayList removeOC(String oconfName)
    {
        StringBuffer sbobcmd = new StringBuffer(obCLIPath);

        sbobcmd.append(" ");
        sbobcmd.append("--gui");
        sbobcmd.append(" ");
        sbobcmd.append("--user");
        sbobcmd.append(" ");
        sbobcmd.append(obUsername);
        sbobcmd.append(" ");
        sbobcmd.append("rm");
        sbobcmd.append("ssel");
        sbobcmd.append(" ");
        sbobcmd.append("--nq");
        sbobcmd.append(" \"");
        sbobcmd.append(escapeQuoted(oconfName));
        sbobcmd.append("\" ");

        ArrayList alCommandOutput = runObCommand(sbobcmd.toString());

        // Both branches return the raw output, so callers get the same list whichever handler ran.
        if (!((String) alCommandOutput.get(0)).equals("0"))
        {
            handleRemoteOpError(alCommandOutput);
            return alCommandOutput;
        } 
        else
        {
            // The value returned by handleOBError is discarded; only its handling of the output
            // matters here.
            handleOBError(alCommandOutput);
            return alCommandOutput;
        }
    }

}
