/*
 * Wraps an STSContentDataSource for table display and builds a SQL details link for a row. The
 * owner sets the context path, target name and target type, and getUrlAt passes them along with a
 * row value to LinkingUtil.
 */
package oracle.sysman.emo.adm.instance.sqlset;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * STS Content UI Data Source
 */

public class STSContentUIDataSource extends SimpleTableUIDataSource{

   private String m_contextPath = null;
   private String m_targetName = "";
   private String m_targetType = "";

   public void setContextPath( String contextPath )
   {
      m_contextPath = contextPath;
   }

   public void setTargetName(String targetName)
   {
      m_targetName = targetName;
   }

   public void setTargetType(String targetType)
   {
      m_targetType = targetType;
   }

   public STSContentUIDataSource(STSContentDataSource dataSource)
   {
      super(dataSource);
      // SqlSet sets this to 0 right after construction.
      indexOfFirstVisibleRow = -1;
   }

   public String getFormValueName(int columnIndex){
      // Every column gets the same form value name.
      return   "Object";
   }

   public String getUrlAt(int rowIndex, int columnIndex)
   {
      // The row value is passed as the fourth argument, and the remaining eight arguments are
      // null.
      String format = ( String ) getDataAt( rowIndex, 9 );
      return LinkingUtil.getSQLDetailsURL10g(
            m_contextPath,
            m_targetName,
            m_targetType,
            format,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
   }
}
