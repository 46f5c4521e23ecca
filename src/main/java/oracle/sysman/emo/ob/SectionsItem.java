/*
 * Holds one section record as six strings, filled by setters while SectionObject parses a listing
 * and read back by the getters, with no checks or conversion. SectionObject sets Attributes to ""
 * when a record starts, so it is null only if set that way directly.
 */
package oracle.sysman.emo.ob;

/**
 * Object that embodies the attributes of the Oracle Backup Session
 */
public class SectionsItem
{
    // Declare private variables for related methods

    private String m_File;
    private String m_Section;
    private String m_BackupLevel;
    private String m_Client;
    private String m_Created;
    private String m_Attributes;

    public void setFile(String File)
    {
        m_File = File;
    }

    public String getFile()
    {
        return m_File;
    }

    public void setSection(String Section)
    {
        m_Section = Section;
    }

    public String getSection()
    {
        return m_Section;
    }

    public void setBackupLevel(String BackupLevel)
    {
        m_BackupLevel = BackupLevel;
    }

    public String getBackupLevel()
    {
        return m_BackupLevel;
    }

    public void setClient(String Client)
    {
        m_Client = Client;
    }

    public String getClient()
    {
        return m_Client;
    }

    public void setCreated(String Created)
    {
        m_Created = Created;
    }

    public String getCreated()
    {
        return m_Created;
    }

    public void setAtt(String Att)
    {
        // Values arrive already trimmed from the parser and are stored exactly as given.
        m_Attributes = Att;
    }

    public String getAtt()
    {
        return m_Attributes;
    }
}
