/*
 * Declares the abstract contract for a data bean that lists composite keys. A caller runs init,
 * then populate, which may throw GetDataException, then steps through getCompKeyData with next
 * until it returns false, and finally calls close. The static construct and registerClass methods
 * only forward to DatabeanBase, adding this class's fully qualified name as the first argument.
 */
package oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

public abstract class AllKeysBaseDB extends DatabeanBase
{
  static Class m_classAllKeysBaseDB;
  /**
   * On first load m_classAllKeysBaseDB is null, so the class is looked up once by name and cached
   * before the logger is created for it.
   */
  private static final Category m_log = Category.getInstance(m_classAllKeysBaseDB == null ? (m_classAllKeysBaseDB = classForName("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.AllKeysBaseDB")) : m_classAllKeysBaseDB);

  public static Object construct(ServletContext context, HttpServletRequest request, String value1, String value2, String value3, String value4, int number1, int number2)
  {
    return DatabeanBase.construct("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.AllKeysBaseDB", context, request, value1, value2, value3, value4, number1, number2);
  }

  public static void registerClass(String value1, String value2)
  {
    DatabeanBase.registerClass("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.AllKeysBaseDB", value1, value2);
  }
  public abstract void init(ServletContext context, HttpServletRequest request, String[] values, String value1, String value2, String value3);
  public abstract boolean populate()
    throws GetDataException;
  public abstract CompKeyData getCompKeyData();
  public abstract void close();

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lookup
   * can be used inside a static field initializer.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public abstract class CompKeyData
  {
    public abstract boolean next()
      throws GetDataException;
    public abstract String getKeyValue();
    public abstract String[] getCompKey();
    public abstract void close();

    public CompKeyData()
    {
    }
  }
}
