/*
 * Keeps a list of OneInitParameterAttribute entries, together with an optional database version
 * string, and adds lookups over it by name alone, by name plus sid, by regular expression over
 * names, and by object identity. Name and sid comparisons ignore case. The sid-aware methods
 * rewrite any null sid they touch, on the probe and on each scanned entry, to an empty string, so
 * null and empty sids count as equal afterwards. The revision-history setters write change counts
 * into the matching entries in place.
 */
package oracle.sysman.emo.adm.instance.initparam;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.regexp.RE;

public class InitParametersAttributesList extends Vector
{
    /**
     * Only stored and returned here; clone carries it over through the shallow super.clone copy.
     */
    private String m_dbVersion = null;

    /**
     * Returns a deep copy: super.clone yields a new Vector with its own element array and the same
     * version string, which is emptied and refilled with a clone of each entry, so edits to
     * entries of the copy leave this list untouched.
     */
    public Object clone()
    {
        InitParametersAttributesList oParametersList = (InitParametersAttributesList) super.clone();
        oParametersList.removeAllElements();
        
        for (int i = 0; i < size(); i++)
        {
            OneInitParameterAttribute oParam = (OneInitParameterAttribute) elementAt(i);
            oParametersList.addElement(oParam.clone());
        }
        
        return oParametersList;
    }
    
    /**
     * The value displayed on the screen may differ from the value in the
     * database; where a display value is set, it replaces the value.
     */
    public void handleDisplayValue()
    {
        for (int i = 0; i < size(); i++) 
        {
            OneInitParameterAttribute oParamAttr = (OneInitParameterAttribute) elementAt(i);
            // Entries without a display value keep their database value; where one is set, the
            // overwrite of value is permanent for that entry.
            if (oParamAttr.displayValue != null)
            {
                oParamAttr.value = oParamAttr.displayValue;
            }
        }
    }
    
    /**
     * Returns the index of the first entry whose name and sid both equal the probe's ignoring
     * case, or -1; the probe's name must not be null, while entries with a null name never match.
     */
    public int findParameter(OneInitParameterAttribute oSrcAttr)
    {
        if (oSrcAttr.sid == null)
        {
            oSrcAttr.sid = "";
        }

        for (int i = 0; i < size(); i++) 
        {
            OneInitParameterAttribute oParamAttr = (OneInitParameterAttribute) elementAt(i);

            if (oParamAttr.sid == null)
            {
                oParamAttr.sid = "";
            }

            if (oSrcAttr.name.equalsIgnoreCase(oParamAttr.name)
             && oSrcAttr.sid.equalsIgnoreCase(oParamAttr.sid))
            {
                return i;
            }
        }	            							
        return (-1);
    }

    /**
     * Same match as findParameter but starting at index, so calling again with the last hit plus
     * one walks through duplicates; an index at or past the end gives -1.
     */
    public int findParameterFrom(OneInitParameterAttribute oSrcAttr, int index)
    {
        if (oSrcAttr.sid == null)
        {
            oSrcAttr.sid = "";
        }

        for (int i = index; i < size(); i++) 
        {
            OneInitParameterAttribute oParamAttr = (OneInitParameterAttribute) elementAt(i);

            if (oParamAttr.sid == null)
            {
                oParamAttr.sid = "";
            }

            if (oSrcAttr.name.equalsIgnoreCase(oParamAttr.name)
             && oSrcAttr.sid.equalsIgnoreCase(oParamAttr.sid))
            {
                return i;
            }
        }

        return (-1);
    }

    /**
     * Matches on name only, so when entries exist per sid it returns the first one in list order
     * whatever its sid.
     */
    public int findParameter(String name)
    {
        for (int i = 0; i< elementCount; i++) 
        {
            OneInitParameterAttribute oParamAttr = (OneInitParameterAttribute) elementData[i];
            if (name.equalsIgnoreCase(oParamAttr.name))
            {
                return i;
            }
        }
        return (-1);
    }
    
    /**
     * Returns the matching positions as Integer objects in ascending order; the list is empty when
     * nothing matches.
     */
    public ArrayList findSimilarParameters(String pattern)
    {
        ArrayList matchedIndices = new ArrayList();
        
        try
        {
            RE  regexp = new RE(pattern, RE.MATCH_CASEINDEPENDENT);
            for (int i = 0; i< elementCount; i++) 
            {
                OneInitParameterAttribute oParamAttr = (OneInitParameterAttribute) elementData[i];
                if (regexp.match(oParamAttr.name))
                {
                    matchedIndices.add(new Integer(i));
                }
            }
        }
        catch (Exception e)
        {
            //e.g. an invalid regular expression; whatever matched so far is returned
        }

        return matchedIndices;
    }
    
    /**
     * Ignores sid and updates only the first entry with that name; later entries of the same name
     * keep their counts.
     */
    public void setRevisionHistory(String paramName, int count)
    {
        for (int i = 0; i< elementCount; i++) 
        {
            OneInitParameterAttribute oParamAttr = (OneInitParameterAttribute) elementData[i];
            if (paramName.equalsIgnoreCase(oParamAttr.name))
            {
                oParamAttr.historicalChanges = count;
                break;
            }
        }
    }
    
    /**
     * An entry whose sid equals the given sid ends the scan and takes count as is; otherwise the
     * last entry seen with sid "*" is used and adds count to its total. For example, rows for sid
     * A with 2 and sid B with 3, against a list holding only a "*" entry starting at 0, leave that
     * entry at 5. A null sid can match only "*" entries.
     */
    public void setRevisionHistory(String sid, String paramName, int count)
    {
        OneInitParameterAttribute oBestMatchParamAttr = null;

        for (int i = 0; i < elementCount; i++)
        {
            OneInitParameterAttribute oParamAttr = (OneInitParameterAttribute) elementData[i];
            if (oParamAttr.sid == null)
            {
                oParamAttr.sid = "";
            }

            if (paramName.equalsIgnoreCase(oParamAttr.name))
            {
                if (oParamAttr.sid.equalsIgnoreCase(sid))
                {
                    oBestMatchParamAttr = oParamAttr;
                    break;
                }
                else if (oParamAttr.sid.equals("*"))
                {
                    oBestMatchParamAttr = oParamAttr;
                }
            }
        }


        if (oBestMatchParamAttr != null)
        {
            if (oBestMatchParamAttr.sid.equals("*"))
            {
                oBestMatchParamAttr.historicalChanges += count;
            }
            else
            {
                oBestMatchParamAttr.historicalChanges = count;
            }
        }
    }

    public int findParameterFrom(String name, int index)
    {
        for (int i = index; i< elementCount; i++) 
        {
            OneInitParameterAttribute oParamAttr = (OneInitParameterAttribute) elementData[i];
            if (name.equalsIgnoreCase(oParamAttr.name))
            {
                return i;
            }
        }
        return (-1);
    }

    /**
     * Return the index if the list contains a reference to a specified parameter,
     * otherwise, return (-1)
     */
    public int containsReference(Object oParam)
    {
        for (int i = 0; i< elementCount; i++) 
        {
            if (elementData[i] == oParam)
            {
                return i;
            }
        }
        return (-1);
    }

    public void setDBVersion(String dbVersion)
    {
        m_dbVersion = dbVersion;
    }

    public String getDBVersion()
    {
        return m_dbVersion;
    }
}
