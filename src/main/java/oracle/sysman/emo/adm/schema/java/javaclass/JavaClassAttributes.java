/*
 * Holds the attributes of a Java class, starting with an empty schema name and the Java source
 * flag off. Cloning copies the error list deeply, giving the copy its own Vector and a new
 * ObjectError for each entry, so edits to one list or its entries do not reach the other.
 */
package oracle.sysman.emo.adm.schema.java.javaclass;

import java.util.Vector;

import oracle.sysman.emo.adm.schema.java.JavaObjectAttributes;

public class JavaClassAttributes extends JavaObjectAttributes
                                implements Cloneable
{
   Vector    m_errors = null;

    public JavaClassAttributes()
    {
      super();
      m_schemaName = "";
      setJavaSource(false);
    }


  public Object clone()
  {
      Object aObject = null;

      JavaClassAttributes aAttributes = (JavaClassAttributes)super.clone();
      // When the original has no error list, the copy's list is left as super.clone produced it.
      if(aAttributes != null && m_errors != null)
      {
          //new vector for cloned attribute's error message
          aAttributes.m_errors = new Vector();

          int rows = m_errors.size();

          for (int lineCnt = 0; lineCnt < rows; lineCnt++)
          {
              ObjectError objectError = (ObjectError) m_errors.elementAt(lineCnt);
              // Line, column and text are copied field by field into a fresh ObjectError.
              ObjectError objectError1 = new ObjectError(objectError.lineNum, objectError.columnNum,objectError.errorText);
              //Add the created error msg into the vector of attributes of this cloned project
              aAttributes.m_errors.addElement(objectError1);
          }
      }
      return(aAttributes);
  }
}
