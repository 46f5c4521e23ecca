/*
 * Lists the sections on one volume by running a CLI command through the inherited runObCommand and
 * parsing its "key: value" lines into SectionsItem records. setVolume must be called before the
 * first getSelectedSections, because the volume id goes into the command and the parsed array is
 * kept in m_sections after the first successful run. Each later call to getSelectedSections
 * rebuilds the available list from that cached array without running the command again.
 */
package oracle.sysman.emo.ob;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This is business delegate class for retrieving database backup session 
 * information for OEM
 *
 */
public class SectionObject extends ObObject
{
    // Definition of attributes that support accessor methods

    private static final Category m_logger = Category.getInstance("em.ob");
    /**
     * Stays null when the command reports a failure, so the next getSelectedSections runs it
     * again.
     */
    private SectionsItem[] m_sections = null;
    private ArrayList m_selSections = null;
    private ArrayList m_availSections = null;
    /**
     * Appended as text; a null volume becomes the word "null" in the command.
     */
    private String m_volume = null;

    // Create constructor for sections

    public SectionObject(EMConnection connection, ResourceBundle resBundle, String clipPath, String obUsername,String thishost, PageInfo pageInfo)
    {
        super(connection, resBundle, clipPath, obUsername, thishost,pageInfo);
    }

    // Initialize the array of section items

    private void initializeSections()
    {
        Vector tmpvector = new Vector();
        SectionsItem tmpSection = null;

        // True once a File line has opened a record that has not yet been stored.
        boolean inRecord = false;

        ArrayList alCommandOutput = getObSections();

        // Element 0 is the status text; anything other than "0" stops here without building the
        // array.
        if (!((String) alCommandOutput.get(0)).equals("0"))
        {
            handleRemoteOpError(alCommandOutput);
            return;
        }

        alCommandOutput = handleOBError(alCommandOutput);

        for (int i = 0; i < alCommandOutput.size(); i++)
        {
            String s = (String) alCommandOutput.get(i);

            // Skips null lines and lines of zero or one character.
            if ((s == null) || (s.length() <= 1))
                continue;

            // Splits at the first colon only, so "Created: 12:30" gives key "Created" and value
            // "12:30". A line with no colon makes substring throw StringIndexOutOfBoundsException.
            String keyVal = s.substring(0, s.indexOf(":")).trim();
            String dataVal = s.substring(s.indexOf(":") + 1).trim();

            if ( (keyVal == null) || (dataVal == null))
            {
                continue;
            }

            // A File line closes the open record (if any) and starts a new one. Attributes default
            // to "" so records without an Attributes line do not hold null.
            if (keyVal.equals("File"))
            {
                if (inRecord)
                    tmpvector.add(tmpSection);
                else
                    inRecord = true;

                tmpSection = new SectionsItem();
                tmpSection.setFile(dataVal);
                tmpSection.setAtt("");
                continue;
            }

            // A key line that comes before the first File line finds tmpSection still null.
            if (keyVal.equals("Section"))
            {
                tmpSection.setSection(dataVal);
                continue;
            }

            if (keyVal.equals("Backup level"))
            {
                tmpSection.setBackupLevel(dataVal);
                continue;
            }

            if (keyVal.equals("Client"))
            {
                tmpSection.setClient(dataVal);
                continue;
            }

            if (keyVal.equals("Created"))
            {
                tmpSection.setCreated(dataVal);
                continue;
            }

            // Keys not matched above are ignored.
            if (keyVal.equals("Attributes"))
            {
                tmpSection.setAtt(dataVal);
            }
        }

        // Stores the last record, which no later File line closed.
        if (inRecord)
            tmpvector.add(tmpSection);

        m_sections = new SectionsItem[tmpvector.size()];
        tmpvector.copyInto(m_sections);
    }

    protected ArrayList getObSections()
    {
        // Produces "<cli> --gui --user <name> lssec --long --vid <volume>"; "ls" and "sec" are
        // appended with no space between them.
        StringBuffer sbobcmd = new StringBuffer(obCLIPath);
        sbobcmd.append(" ");
        sbobcmd.append("--gui");
        sbobcmd.append(" ");
        sbobcmd.append("--user");
        sbobcmd.append(" ");
        sbobcmd.append(obUsername);
        sbobcmd.append(" ");
        sbobcmd.append("ls");
        sbobcmd.append("sec");
        sbobcmd.append(" ");
        sbobcmd.append("--long");
        sbobcmd.append(" ");
        sbobcmd.append("--vid");
        sbobcmd.append(" ");
        sbobcmd.append(m_volume); 

        return runObCommand(sbobcmd.toString());
    }

    /**
     * The first call parses the listing; later calls reuse m_sections. If parsing failed,
     * m_sections.length throws, the exception is logged, and an empty list comes back. Both lists
     * are cleared and reused, so a list returned earlier changes on the next call.
     */
    public ArrayList getSelectedSections()
    {
        if (m_sections == null)
            this.initializeSections();

        try
        {
            if (m_selSections == null)
            {
                m_availSections = new ArrayList();
                m_selSections = new ArrayList();
            } 
            else
            {
                m_availSections.clear();
                m_selSections.clear();
            }

            for (int i = 0; i < m_sections.length; i++)
                m_availSections.add(m_sections[i]);
        } 
        catch (Exception e)
        {
            m_logger.error(new StringBuffer()
                           .append("Exception: ObSections.getSelectedSections(): ")
                           .append(e).toString());
        }

        return m_availSections;
    }

    /**
     * Does not clear m_sections, so once sections are loaded a new volume has no effect on later
     * results.
     */
    public void setVolume(String volume)
    {
        m_volume = volume;
    }

}
