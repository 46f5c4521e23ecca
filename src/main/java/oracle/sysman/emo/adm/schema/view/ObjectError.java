/*
 * Holds one compile error of a view, as DBViewInitializer reads it from dba_errors: line, position
 * and message text.
 */
package oracle.sysman.emo.adm.schema.view;

public class ObjectError
{
public short lineNum;
public short columnNum;
public String errorText;

public ObjectError(short l, short c, String et)
{
        lineNum = l;
        columnNum = c;
        errorText = et;
}

public String toString()
{
	return "Line # = " + lineNum + " Column # = " + columnNum +
		" Error Text = " + errorText;
	}
}
