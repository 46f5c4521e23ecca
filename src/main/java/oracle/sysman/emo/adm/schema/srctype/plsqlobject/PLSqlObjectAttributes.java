package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.schema.SchemaAttributes;

/**
 * Editable state of a PL/SQL object: type, validity, compile errors, source and method text.
 */
public class PLSqlObjectAttributes extends SchemaAttributes
{
    public String plSqlObjectType;
    public boolean valid;
    public Vector errors;
    public String sourceCode;
    public String methodsText;
    public int functionCnt = 0;
    public int procedureCnt = 0;

    /**
     * Source and method text start empty, not null, so the string scans in PLSqlObject can run
     * right away.
     */
    public PLSqlObjectAttributes()
    {
        errors = new Vector();
        sourceCode = "";
        methodsText = "";
    }

    public String getPlSqlObjectType()
    {
        return plSqlObjectType;
    }

    public boolean isValid()
    {
        return valid;
    }

    public void setValid(boolean flag)
    {
        valid = flag;
    }

    public Vector getErrors()
    {
        return errors;
    }

    /**
     * One line per error, each ending in a newline; no errors gives an empty string.
     */
    public String getErrorsString()
    {
        int i = errors.size();
        String s = new String();
        for(int j = 0; j < i; j++)
        {
            PLSqlObjectError plsqlobjecterror = (PLSqlObjectError)errors.elementAt(j);
            s = s + plsqlobjecterror.toString() + "\n";
        }

        return s;
    }

    public int getErrorCount()
    {
        return errors.size();
    }

    public void addError(PLSqlObjectError plsqlobjecterror)
    {
        errors.addElement(plsqlobjecterror);
    }

    public void removeAllErrors()
    {
        errors.removeAllElements();
    }

    public String getSourceCode()
    {
        return sourceCode;
    }

    public void setSourceCode(String s)
    {
        sourceCode = s;
    }

    public String getMethodsText()
    {
        return methodsText;
    }

    public void setMethodsText(String s)
    {
        methodsText = s;
    }

    public void appendSourceCode(String s)
    {
        sourceCode = sourceCode + s;
    }

    // Returns true when both source texts match, ignoring carriage returns and leading empty lines
    public static boolean diff(Attributes attributes, Attributes attributes1)
    {
        PLSqlObjectAttributes plsqlobjectattributes = (PLSqlObjectAttributes)attributes;
        PLSqlObjectAttributes plsqlobjectattributes1 = (PLSqlObjectAttributes)attributes1;
        String s = SearchKeyUtils.yankCharFromString(plsqlobjectattributes1.getSourceCode(), '\r');
        String s1 = SearchKeyUtils.yankCharFromString(plsqlobjectattributes.getSourceCode(), '\r');
        return SearchKeyUtils.yankEmptyLinesInFront(s).equals(SearchKeyUtils.yankEmptyLinesInFront(s1));
    }

    public Object clone()
    {
        Object obj = null;
        // Gives the clone its own error list with new error objects, so later edits to the clone's
        // errors do not reach this object.
        PLSqlObjectAttributes plsqlobjectattributes = (PLSqlObjectAttributes)super.clone();
        if(plsqlobjectattributes != null && errors != null)
        {
            plsqlobjectattributes.errors = new Vector();
            int i = errors.size();
            for(int j = 0; j < i; j++)
            {
                PLSqlObjectError plsqlobjecterror = (PLSqlObjectError)errors.elementAt(j);
                PLSqlObjectError plsqlobjecterror1 = new PLSqlObjectError(plsqlobjecterror.lineNum, plsqlobjecterror.columnNum, plsqlobjecterror.errorText);
                plsqlobjectattributes.errors.addElement(plsqlobjecterror1);
            }

        }
        return plsqlobjectattributes;
    }
}
