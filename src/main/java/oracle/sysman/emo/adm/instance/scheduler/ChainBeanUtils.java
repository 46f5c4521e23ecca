/*
 * Copies HTTP request parameters into a chain step table bean. setPropertiesFromRequest walks
 * every parameter name and skips a fixed set of control names. It hands the rest to
 * processParameter, which acts only on names that contain a colon. setUixCellValue splits such a
 * name into a property and a row and writes the value into the bean's step data. Failures are not
 * thrown: each one is stored in the caller's errors table under its parameter name.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.beans.IntrospectionException;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletRequest;

import org.apache.log4j.Category;

public class
ChainBeanUtils
{
    private static Category             logger              =
        Category.getInstance("oracle.sysman.emo.adm.instance.scheduler");
    /**
     * Used as a set: only the keys matter, and each is mapped to an empty string.
     */
    private static Hashtable            specialParameters;
    static {
        String[]    pars = new String[] { "event", "value", "size", "source", "state" };
        specialParameters = new Hashtable();
        for (int i = 0; i < pars.length; i ++)
            specialParameters.put(pars[i], "");
    }

    private static boolean
    isSpecialParameter(String par)
    {
        return specialParameters.containsKey(par);
    }

    public static void
    setPropertiesFromRequest(Object bean, ServletRequest req, Hashtable errors) 
    {
        for (Enumeration keys = req.getParameterNames();
            keys.hasMoreElements();)
        {
            String name = (String) keys.nextElement();
            if (isSpecialParameter(name))
                continue;
            String value = req.getParameter(name);
            ChainBeanUtils.processParameter(bean, name, value, errors);
        }
    }

    /**
     * process the given parameter
     * @param bean is an object whose fields should be set from the request object
    */
    public static void
    processParameter(Object bean, String name, String value, Hashtable errors)
    {
        // Any failure is stored under the parameter name, including a name that runs out of tokens
        // or has a non-numeric row. For an InvocationTargetException, the wrapped cause's message
        // is stored instead.
        try {
            if (name.indexOf(':') != -1) 
                ChainBeanUtils.setUixCellValue(bean, name, value, errors);
        } catch (InvocationTargetException e) {
            errors.put(name, e.getTargetException().getMessage());
        } catch (Exception e) {
            errors.put(name, e.toString());
            logger.debug(name, e);
        }
    }

    /**
     * Sets data from UIX element into a designated cell
     * represented by its name
     */

    public static void
    setUixCellValue(Object bean, String source, String value, Hashtable errors)
        throws IntrospectionException, InvocationTargetException, IllegalAccessException
    {
        // A name such as "stepsTable:stepName:3" gives property stepName and row 3; the first
        // token is discarded.
        StringTokenizer st = new StringTokenizer(source, ":");
        st.nextToken();
        String property = st.nextToken();
        if (property.equals(ChainConstants.UI_LENGTH) ||
            property.equals(ChainConstants.UI_SELECTED))
        {
            return;
        }
        // The row is relative to the displayed block, so it is shifted by the bean's start index:
        // row 3 with start index 10 writes row 13. The bean must be a ChainStepDataSource, or the
        // cast throws.
        int row = Integer.parseInt(st.nextToken());
        row += ((ChainStepDataSource)bean).getStartIndex();
        ((ChainStepDataSource)bean).setStepData(row, property, value);
    }
}
