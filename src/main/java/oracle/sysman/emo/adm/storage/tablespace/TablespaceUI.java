/*
 * Adapts a Tablespace for a form by turning its mode code, undo and temporary flags and offline
 * mode code into choice strings, and turning the strings back into setter calls. Mode and type use
 * fixed strings. Offline modes use labels from a resource bundle, looked up in the tablespace's
 * locale. The bundle's class is loaded on first use and kept in a static field that every instance
 * shares.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.util.ResourceBundle;

public class TablespaceUI
{
    private Tablespace m_obj;

    /**
     * The array order must match the codes the mode methods use: index 0 pairs with 5, index 1
     * with 6 and index 2 with 7.
     */
    private static final String[] modeTypeChoices =
                                                    { "ReadWrite", "ReadOnly", "Offline" };
    private static final String[] typeChoices =
                                                { "Permanent", "Temporary", "Undo" };

    /**
     * These are bundle keys, not display text; index i pairs with offline mode code i+1.
     */
    private static final String[] offlineModeChoices =
                                                      { "OFFLINE_NORMAL", "OFFLINE_TEMPORARY", "OFFLINE_IMMEDIATE", "OFFLINE_FOR_RECOVER" };

    static Class tablespaceMsgClass;

    public TablespaceUI(Tablespace tablespace)
    {
        m_obj = tablespace;
    }

    public String getModeType()
    {

        int modeType = m_obj.getMode();
        // For example, getMode() returning 7 gives "Offline" and 6 gives "ReadOnly"; 5 or any
        // other code falls through to "ReadWrite".
        if (modeType == 7)
        {
            return modeTypeChoices[2];
        }
        else if (modeType == 6)
        {
            return modeTypeChoices[1];
        }
        else
        {
            return modeTypeChoices[0];
        }
    }

    /**
     * A string that matches no choice leaves the mode unchanged, and a null argument throws
     * NullPointerException.
     */
    public void setModeType(String modeString)
    {
        if (modeString.equals(modeTypeChoices[0]))
        {
            m_obj.setMode(5);
        }
        else if (modeString.equals(modeTypeChoices[1]))
        {
            m_obj.setMode(6);
        }
        else if (modeString.equals(modeTypeChoices[2]))
        {
            m_obj.setMode(7);
        }
    }

    public String getTablespaceType()
    {
        // Undo is tested before temporary, so a tablespace with both flags set reports "Undo".
        if (m_obj.isUndo())
        {
            return typeChoices[2];
        }
        else if (m_obj.isTemporary())
        {
            return typeChoices[1];
        }
        else
        {
            return typeChoices[0];
        }
    }

    /**
     * "Undo" and "Temporary" each set only their own flag; only "Permanent" clears both flags.
     */
    public void setTablespaceType(String typeString)
    {
        if (typeString.equals(typeChoices[2]))
        {
            m_obj.setUndo(true);
        }
        else if (typeString.equals(typeChoices[1]))
        {
            m_obj.setTemporary(true);
        }
        else if (typeString.equals(typeChoices[0]))
        {
            m_obj.setUndo(false);
            m_obj.setTemporary(false);
        }
    }

    public String getTypeText()
    {
        // The class is resolved once and cached, but the bundle is fetched again on each call with
        // the tablespace's current locale.
        Class bundleClass =
                            (tablespaceMsgClass == null) ? (tablespaceMsgClass =
                                                                                classForName("oracle.sysman.db.rsc.stor.TablespaceMsg"))
                                                        : tablespaceMsgClass;
        ResourceBundle bundle =
                                ResourceBundle.getBundle(bundleClass.getName(), m_obj.getLocale());

        if (m_obj.isUndo())
        {
            return bundle.getString("UNDO");
        }
        else if (m_obj.isTemporary())
        {
            return bundle.getString("TEMPORARY");

        }
        else
        {
            return bundle.getString("PERMANENT");
        }
    }

    /**
     * Labels come back in the order of offlineModeChoices, so the label at index i stands for
     * offline mode code i+1.
     */
    public String[] getOfflineModes()
    {
        String[] retString = new String[offlineModeChoices.length];
        Class bundleClass =
                            (tablespaceMsgClass == null) ? (tablespaceMsgClass =
                                                                               classForName("oracle.sysman.db.rsc.stor.TablespaceMsg"))
                                                        : tablespaceMsgClass;
        ResourceBundle bundle =
                                ResourceBundle.getBundle(bundleClass.getName(), m_obj.getLocale());

        for (int idx = 0; idx < offlineModeChoices.length; idx++)
        {
            retString[idx] = bundle.getString(offlineModeChoices[idx]);
        }
        return retString;
    }

    public String getOfflineMode()
    {
        String retString = "";
        int mode = m_obj.getOfflineMode();
        Class bundleClass =
                            (tablespaceMsgClass == null) ? (tablespaceMsgClass =
                                                                               classForName("oracle.sysman.db.rsc.stor.TablespaceMsg"))
                                                        : tablespaceMsgClass;
        ResourceBundle bundle =
                                ResourceBundle.getBundle(bundleClass.getName(), m_obj.getLocale());

        // Codes 1 to 4 map to the label at index code-1; any other code returns the empty string
        // that retString starts with.
        if (mode == 1)
        {
            retString = bundle.getString(offlineModeChoices[0]);
        }
        else if (mode == 2)
        {
            retString = bundle.getString(offlineModeChoices[1]);
        }
        else if (mode == 3)
        {
            retString = bundle.getString(offlineModeChoices[2]);
        }
        else if (mode == 4)
        {
            retString = bundle.getString(offlineModeChoices[3]);
        }
        return retString;
    }

    /**
     * The argument is matched against localized labels, so it must be a label produced in the same
     * locale, such as one from getOfflineModes; otherwise nothing is set.
     */
    public void setOfflineMode(String mode)
    {
        Class bundleClass =
                            (tablespaceMsgClass == null) ? (tablespaceMsgClass =
                                                                               classForName("oracle.sysman.db.rsc.stor.TablespaceMsg"))
                                                        : tablespaceMsgClass;
        ResourceBundle bundle =
                                ResourceBundle.getBundle(bundleClass.getName(), m_obj.getLocale());

        if (mode.equals(bundle.getString(offlineModeChoices[0])))
        {
            m_obj.setOfflineMode(1);
        }
        else if (mode.equals(bundle.getString(offlineModeChoices[1])))
        {
            m_obj.setOfflineMode(2);
        }
        else if (mode.equals(bundle.getString(offlineModeChoices[2])))
        {
            m_obj.setOfflineMode(3);
        }
        else if (mode.equals(bundle.getString(offlineModeChoices[3])))
        {
            m_obj.setOfflineMode(4);
        }
    }

    /**
     * Reads m_mode from the original attributes rather than calling getMode, then compares it with
     * 7, the code getModeType shows as "Offline".
     */
    public boolean isCurrentlyOffline()
    {
        int mode =
                   ((TablespaceAttributes) m_obj.getOriginalAttributes()).m_mode;
        if (mode == 7)
        {
            return true;
        }
        return false;
    }

    /**
     * Rethrows the checked ClassNotFoundException as NoClassDefFoundError, so the callers' inline
     * conditional expressions need no try block.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
