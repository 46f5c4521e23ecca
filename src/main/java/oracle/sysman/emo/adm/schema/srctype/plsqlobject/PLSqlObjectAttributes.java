/*
 * Holds one PL/SQL object's state: type, validity, compile errors, source text, methods text, and
 * procedure and function counts. The fields are public and also reached through accessors.
 * PLSqlObject keeps two instances, current and original, and commit compares them with diff. clone
 * gives the copy its own error list, so errors can change on one copy without touching the other.
 */
package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.schema.SchemaAttributes;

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
     * The error list and both texts start non-null, so the string helpers work without null
     * checks; valid starts false and the type stays null until it is assigned.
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

    public void setValid(boolean valid)
    {
        this.valid = valid;
    }

    public Vector getErrors()
    {
        return errors;
    }

    /**
     * Joins each error's toString followed by a newline; an empty list gives "".
     */
    public String getErrorsString()
    {
        int count = errors.size();
        String result = new String();
        for(int j = 0; j < count; j++)
        {
            PLSqlObjectError error = (PLSqlObjectError)errors.elementAt(j);
            result = result + error.toString() + "\n";
        }

        return result;
    }

    public int getErrorCount()
    {
        return errors.size();
    }

    public void addError(PLSqlObjectError error)
    {
        errors.addElement(error);
    }

    public void removeAllErrors()
    {
        errors.removeAllElements();
    }

    public String getSourceCode()
    {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode)
    {
        this.sourceCode = sourceCode;
    }

    public String getMethodsText()
    {
        return methodsText;
    }

    public void setMethodsText(String methodsText)
    {
        this.methodsText = methodsText;
    }

    public void appendSourceCode(String text)
    {
        // Source can be built piece by piece, for example "A" then "B" gives "AB"; removing it
        // means assigning "" to the field.
        sourceCode = sourceCode + text;
    }

    // Returns true when both source texts match, ignoring carriage returns and leading empty lines
    public static boolean diff(Attributes current, Attributes original)
    {
        // Both arguments must be PLSqlObjectAttributes, or the cast throws ClassCastException.
        PLSqlObjectAttributes currentAttrs = (PLSqlObjectAttributes)current;
        PLSqlObjectAttributes originalAttrs = (PLSqlObjectAttributes)original;
        // Carriage returns are removed from both texts first, so CRLF and LF line endings compare
        // equal.
        String originalSource = SearchKeyUtils.yankCharFromString(originalAttrs.getSourceCode(), '\r');
        String currentSource = SearchKeyUtils.yankCharFromString(currentAttrs.getSourceCode(), '\r');
        return SearchKeyUtils.yankEmptyLinesInFront(originalSource).equals(SearchKeyUtils.yankEmptyLinesInFront(currentSource));
    }

    /**
     * The superclass clone copies the fields, then the error list is rebuilt with new
     * PLSqlObjectError objects so the copy shares neither the list nor its entries; the strings
     * are immutable and can stay shared.
     */
    public Object clone()
    {
        PLSqlObjectAttributes copy = (PLSqlObjectAttributes)super.clone();
        if(copy != null && errors != null)
        {
            copy.errors = new Vector();
            int count = errors.size();
            for(int j = 0; j < count; j++)
            {
                PLSqlObjectError error = (PLSqlObjectError)errors.elementAt(j);
                PLSqlObjectError errorCopy = new PLSqlObjectError(error.lineNum, error.columnNum, error.errorText);
                copy.errors.addElement(errorCopy);
            }

        }
        return copy;
    }
}
