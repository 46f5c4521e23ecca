package oracle.sysman.emo.adm.schema.java.javasource;

import java.util.Vector;

import oracle.sysman.emo.adm.schema.java.JavaObjectAttributes;

/**
 * Adds the source text and the error list to the shared Java object attributes.
 */
public class JavaSourceAttributes extends JavaObjectAttributes implements Cloneable
{
    String source = "";
    Vector m_errors = null;

    /**
     * Build a default attribute object.
     */
    public JavaSourceAttributes()
    {
       super();
       m_schemaName    = "";
       setJavaSource(true);
    }

    /**
     * Make a copy of the object.
     *
     * @return a new instance containing the same values.
     */
    public Object clone()
    {
        // Errors are copied into new ObjectError instances, so editing the clone's errors leaves
        // this object unchanged.
        JavaSourceAttributes attrs = (JavaSourceAttributes)super.clone();

        if (attrs != null)
        {
            if (m_errors != null)
            {
                attrs.m_errors = new Vector();

                int size = m_errors.size();
                for (int ii = 0; ii < size; ii++)
                {
                    ObjectError curError = (ObjectError)m_errors.elementAt(ii);
                    ObjectError newError = new ObjectError(curError.lineNum, curError.columnNum,
                        curError.errorText);

                    attrs.m_errors.addElement(newError);
                }
            }

            // Copy the source text.
            attrs.source = new String(source);
        }

        return attrs;
    } // JavaSourceAttributes::clone

    /**
     * Get the source text.
     */
    public String getSourceCode()
    {
        return source;
    }

    /**
     * Set the source text.
     */
    public void setSourceCode(String source)
    {
        this.source = source;
    }

}
