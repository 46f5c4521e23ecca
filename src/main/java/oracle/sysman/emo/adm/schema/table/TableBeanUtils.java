/*
 * Copies form values from a servlet request into the cells of a TableColumnDataSource. A parameter
 * named like "columns:size:2" is split on colons into a field and a row number and written through
 * setDataAt, and failures are collected per parameter in the caller's table. A few reserved names
 * are skipped. A second pass clears the not-null cell of every row whose checkbox was not
 * submitted.
 */
package oracle.sysman.emo.adm.schema.table;

import java.beans.IntrospectionException;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletRequest;

public class TableBeanUtils 
{
    /**
     * Names found here are skipped by setPropertiesFromRequest; only the keys are used, and the
     * values are empty strings.
     */
    private static Hashtable specialParameters;

    static 
    {
        String names[] =
            {
                "event", "value", "size", "source", "state"
            };
        specialParameters = new Hashtable();
        for (int i = 0; i < names.length; i++)
        {
            specialParameters.put(names[i], "");
        }
    }

    private static boolean isSpecialParameter(String parameterName)
    {
        if (specialParameters.containsKey(parameterName))
            return true;
        else
            return false;
    }

    /**
     * Synchronized on the class, so two calls never run at the same time. The object must be a
     * TableColumnDataSource, because the start-index cast sits outside any try. Example: with
     * start index 1, a "columns:length" of 3, and only notNull:0 and notNull:2 submitted, row 1 +
     * 1 - 1 = 1 gets false in column 4.
     */
    public static synchronized void setPropertiesFromRequest(
        Object o,
        ServletRequest request,
        Hashtable invalidParameterValues)
    {
        Enumeration parameterNames = request.getParameterNames();
        while (parameterNames.hasMoreElements())
        {
            String parameterName = (String) parameterNames.nextElement();
            if (!isSpecialParameter(parameterName))
            {
                processParameter(
                    o,
                    parameterName,
                    request.getParameter(parameterName),
                    invalidParameterValues);
            }
        }

        // Unchecked "not null" boxes are not submitted, so clear those cells explicitly
        String prefix = "columns:";
        int startIndex = ( ( TableColumnDataSource ) o ).getStartIndex();
        String size = request.getParameter(prefix + "length");
        if(size != null)
        {
            // A non-numeric length throws NumberFormatException out of this method.
            int nCols = Integer.parseInt(size);
                
            for (int i = 0; i < nCols; i++)
            {
                String notNull = request.getParameter(prefix + "notNull" + ":" + i);
                if(notNull != null)
                    continue;
                else
                ((TableColumnDataSource ) o).setDataAt(startIndex + i -1, 4, new Boolean(false));
            }
        }
    }

    /**
     * Names without a colon are ignored, and a non-numeric row number is dropped silently. Any
     * other failure, such as a name with too few parts, is stored in invalidParameterValues under
     * the parameter name.
     */
    public static void processParameter(
        Object o,
        String parameterName,
        String value,
        Hashtable invalidParameterValues)
    {
        try
        {
            if (parameterName.indexOf(':') != -1)
                setUixCellValue(( ( TableColumnDataSource ) o), parameterName, value, invalidParameterValues);
        }
        catch (NumberFormatException e)
        {
        }
        catch(InvocationTargetException e)
        {
            // Stores the wrapped exception's message rather than the wrapper's.
            invalidParameterValues.put(parameterName, e.getTargetException().getMessage());
        }
        catch (Exception e)
        {
            invalidParameterValues.put(parameterName, e.toString());
        }
    }

    /**
     * The first part is skipped, so any prefix works. Example: "columns:size:3" with start index 1
     * writes the value into row 3 + 1 - 1 = 3, column 2. Fields are matched by prefix, and a field
     * that matches none of them falls back to column 0.
     */
    public static void setUixCellValue(
        Object o,
        String parameterName,
        String value,
        Hashtable invalidParameterValues)
        
        throws IntrospectionException,
        InvocationTargetException,
        IllegalAccessException
    {
        StringTokenizer stringtokenizer = new StringTokenizer(parameterName, ":");
        stringtokenizer.nextToken();
        String field = stringtokenizer.nextToken();	
        // These bookkeeping fields carry no row number and set no cell.
        if (field.equals("length")|| field.equals("selected") || field.equals("selectMode"))
            return;
        int i = 0;
        int ii= Integer.parseInt(stringtokenizer.nextToken());
        
        int j = ( ( TableColumnDataSource) o).getStartIndex();
        i = ii + j;
        int col = 0;
        
        if(field.startsWith("name"))
        	col = 0;
        else if(field.startsWith("dataType"))
            col = 1;
        else if(field.startsWith("size"))
            col = 2;
        else if(field.startsWith("scale"))
            col = 3;
        else if(field.startsWith("notNull"))
            col = 4;
        else if(field.startsWith("defaultValue"))
        	col = 5;
            
        ( ( TableColumnDataSource ) o ).setDataAt(i-1, col, value);       
    }
    
}
