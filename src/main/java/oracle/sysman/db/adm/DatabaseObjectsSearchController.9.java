package oracle.sysman.db.adm;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.adm.DBObjectsOperationsChoiceInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DatabaseObjectsSearchController extends DBController {

    /**
     * With no otype parameter the current search is rerun on the existing bean. With an otype the
     * bean is reset and rebuilt for that type, and the search page is bypassed only when the bean
     * asks to skip it. Returns null when the search page is neither skipped nor rerun.
     */
    private String onSearchEvent(PageInfo pageInfo)
            throws ServletException, IOException {
        String startPage = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        String otype = request.getParameter("otype");
        DBObjectsDataSource searchBean = (DBObjectsDataSource)getBean(pageInfo);
        if (otype == null) {
            startPage = handleSearch(pageInfo);
        } else {
            // The bean is reset before setup so that criteria and permissions from the previous
            // object type do not carry over.
            resetBean(pageInfo);

            searchBean = setupSearchBean(pageInfo);
            // The bean is cached under the same name it is given as a request attribute below, so
            // later requests find the bean that was just built.
            setCachedObject(pageInfo, "objectSearchBean", searchBean);

            if (searchBean.getSkipSearch()) {
                // skip the search page: set up the request
                // and pass on the results directly.
                request.setAttribute("objectSearchBean", searchBean);
                DBObjectsOperationsChoiceInfo ochBean = getOperationsChoiceBean(pageInfo);
                request.setAttribute("operationsChoiceBean", ochBean);
                startPage = handleSearch(pageInfo);
            }
        }
        return startPage;
    }

    /**
     * Narrows the allowed actions for some object types after the object set has been chosen. It
     * must run after setupSearchBean has set the object set and the type.
     */
    public void setObjectSpecificSearchOption(PageInfo pageInfo) {
        
        DBObjectsDataSource model = (DBObjectsDataSource)getBean(pageInfo);
        if(model != null) {
          String objectType = model.getObjectType();
          int objectSet = model.getObjectSet();
          if(objectSet == 34)
          {
            if(objectType.equals("DATAFILE"))
            {
              // Datafiles can be deleted only on databases at version 10.2.0 or later.
              if(!getEMConnection(pageInfo).isVersionEqualOrHigher("10.2.0"))
              {
                model.setCanDelete(false);
              }
            }
            else if(objectType.equals("ARCHIVELOG"))
            {
              // Archive logs are listed only; every action and the options menu are turned off.
              model.setCanSelect(false);
              model.setCanCreate(false);
              model.setCanEdit(false);
              model.setCanView(false);
              model.setCanDelete(false);
              model.setHasOptions(false);
            }
          }
          else if(1==objectSet )
          {
            if(objectType.equals("XMLSCHEMA"))
              model.setCanEdit(false);
          }
        }
    }

    protected String getPageHeader(PageInfo pageInfo) {
        Object bean = getBean(pageInfo);
        String pageHeader = "";
        // The header stays "" until the bean has both an object types id and a descriptor.
        if (bean != null && bean instanceof DBObjectsDataSource) {
            DBObjectsDataSource objBean = (DBObjectsDataSource)bean;
            if (objBean.getObjectTypesId() != null &&
                    objBean.getDescriptor() != null) {
                pageHeader = ((DBObjectsDataSource)bean).getPluralDisplayName();
            }
        }
        return pageHeader;
    }

    /**
     * Builds the message shown after a compile: it reads the status of each object back from
     * dba_objects and lists those still INVALID. Returns "" when the context holds no name
     * vectors.
     */
    private String getObjectCompileStatusMsg(PageInfo pageInfo,
            AdminObjectContext advContext) throws DBObjectCommandException,
            SQLException {
        String returnMsg = "";
        Vector snames = (Vector)advContext.getContextAttribute("snames");
        Vector onames = (Vector)advContext.getContextAttribute("onames");
        if (snames != null && onames != null) {
            PreparedStatement ps = null;
            ResultSet rs = null;
            EMConnection conn = getEMConnection(pageInfo);
          // One row per owner/name/type is expected; only the first row is read, and a missing row
          // leaves the object unreported rather than marking it invalid.
          String  sql = "select status from sys.dba_objects where owner=? and object_name=? and object_type=?";
            String objType = (String)advContext.getContextAttribute("otype");
            String invalidObjs = "";
            int size = snames.size();
            try {
                // The snames and onames vectors are parallel: entry i of each names one object, so
                // onames must be at least as long as snames.
                for (int i = 0; i < size; i++) {
                    String owner = (String)snames.elementAt(i);
                    String oname = (String)onames.elementAt(i);
                    String status = "";
                    // The connection is checked on every pass so that a null connection fails
                    // before any statement is prepared, and the finally block still runs.
                    if (conn == null) {
                        throw new SQLException();
                    }
                    // release the cursor of the previous iteration
                    JDBCUtil.close(ps, rs);
                    ps = conn.prepareStatement(sql);
                    ps.setString(1, owner);
                    ps.setString(2, oname);
                    ps.setString(3, objType);
                    rs = ps.executeQuery();
                    if (rs.next()) {
                        status = rs.getString(1);
                        // Only the exact status INVALID, in any case, puts an object into the
                        // error list; every other status counts as compiled.
                        if (status.equalsIgnoreCase("INVALID")) {
                            String name = BeanUtils.prepForDisplay(owner) +
                                    "." + BeanUtils.prepForDisplay(oname);
                            // Each name is followed by ", " so the list can be built in one pass;
                            // the trailing separator is cut off below.
                            invalidObjs += name + ", ";
                        }
                    }
                }
            } finally {
                JDBCUtil.close(ps, rs);
            }
            HttpServletRequest request = pageInfo.getServletRequest();
            ResourceBundle messageBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(),request);
            Object[] object = null;
            // The display name is used as a key into the message bundle, not shown directly, so
            // each descriptor's display name must have an entry in DBObjectMsg.
            String pluralName = ((DBObjectsDataSource)getBean(pageInfo)).getDescriptor().getMCWInfo().getDisplayName();
            // An empty list means every object compiled, so the message takes only the display
            // name and not the list of names.
            if (invalidObjs.trim().length() == 0) {
                object = new Object[] {
                        messageBundle.getString(pluralName)
                };
                MessageFormat mf = new MessageFormat(messageBundle.getString("OBJECTS_SUC_COMPILED"));
                returnMsg = mf.format(object);
            } else {
                // Drops the final ", " added in the loop, e.g. "A.X, B.Y, " becomes "A.X, B.Y".
                invalidObjs = invalidObjs.substring(0, invalidObjs.length() -
                        2);
                object = new Object[] {
                        messageBundle.getString(pluralName), invalidObjs
                };
                MessageFormat mf = new MessageFormat(messageBundle.getString("OBJECTS_COMPILED_WITH_ERROR"));
                returnMsg = mf.format(object);
            }
        }
        return returnMsg;
    }

    /**
     * Builds the message shown after enabling or disabling. A single sname and oname in the
     * context take precedence over the snames and onames vectors; "" is returned if neither is
     * present.
     */
    private String getObjectEnableDisableSucMsg(PageInfo pageInfo,
            AdminObjectContext advContext) throws DBObjectCommandException {
        HttpServletRequest request = pageInfo.getServletRequest();
        String action = request.getParameter("optionChoice");
        ResourceBundle messageBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(),request);
        String owner = (String)advContext.getContextAttribute("sname");
        String name = (String)advContext.getContextAttribute("oname");
        String objectType = (String)advContext.getContextAttribute("otype");
        if (action == null) {
            action = "";
        }
        String pluralName = ((DBObjectsDataSource)getBean(pageInfo)).getDescriptor().getMCWInfo().getDisplayName();
        // Anything other than exactly "ENABLE", including a missing choice, is reported as a
        // disable.
        final boolean isEnable = action.equals("ENABLE") ? true : false;
        MessageFormat mf = null;
        String returnMsg = "";
        Object[] object = null;
        if (name != null && owner != null) {
            object = new Object[] {
                    messageBundle.getString(pluralName),
                    BeanUtils.prepForDisplay(owner) + "." +
                    BeanUtils.prepForDisplay(name)
            };
            mf = isEnable ? new MessageFormat(messageBundle.getString("OBJECT_SUC_ENABLED")) : new MessageFormat(messageBundle.getString("OBJECT_SUC_DISABLED"));
            returnMsg = mf.format(object);
        } else {
            Vector snames = (Vector)advContext.getContextAttribute("snames");
            Vector onames = (Vector)advContext.getContextAttribute("onames");
            if (snames != null && onames != null) {
                String names = "";
                int size = snames.size();
                for (int i = 0; i < size; i++) {
                    owner = (String)snames.elementAt(i);
                    name = (String)onames.elementAt(i);
                    names += BeanUtils.prepForDisplay(owner) + "." +
                            BeanUtils.prepForDisplay(name);
                    // The separator is left off after the last name, so no trimming is needed
                    // here, unlike in the compile message.
                    if (i != size - 1) {
                        names += ", ";
                    }
                }
                object = new Object[] {
                        messageBundle.getString(pluralName), names
                };
                mf = isEnable ? new MessageFormat(messageBundle.getString("OBJECTS_SUC_ENABLED")) : new MessageFormat(messageBundle.getString("OBJECTS_SUC_DISABLED"));
                returnMsg = mf.format(object);
            }
        }
        return returnMsg;
    }

    /**
     * Holds search criteria: schema name, object name, status and an index search-by value that
     * defaults to 1. Status defaults to "".
     */
    class DBObjectSearchCriteria {
        public String m_sname = "";
        public String m_oname = "";
        public String m_status = "";
        public int m_indexSearchBy = 1;

        public DBObjectSearchCriteria(String sname, String oname) {
            this(sname, oname, "");
        }

        public DBObjectSearchCriteria(String sname, String oname,
                String status) {
            this(sname, oname, status, 1);
        }

        public DBObjectSearchCriteria(String sname, String oname,
                String status, int indexSearchBy) {
            m_sname = sname;
            m_oname = oname;
            m_status = status;
            m_indexSearchBy = indexSearchBy;
        }
    }

      /**
       * Sets the real object type on the search bean and the operations
       * choice bean, from the selected object type or the request's type.
       */
      private void setObjectType(PageInfo pageInfo) {
        DBObjectsDataSource objectSearchBean = (DBObjectsDataSource)getBean(pageInfo);
        DBObjectsOperationsChoiceInfo choiceBean = getOperationsChoiceBean(pageInfo);
        String convertedObjType = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        String selectedObjectType = request.getParameter("selectedObjectType");
        // Falls back to the real object type derived from the request when no type was selected.
        if (selectedObjectType == null) {
            selectedObjectType = getRealOType(pageInfo);
        }
        convertedObjType =
                BeanUtils.convertObjType(selectedObjectType);
        objectSearchBean.setRealObjectType(convertedObjType);
        choiceBean.setRealObjectType(convertedObjType);
      }

      /**
       * Maps the otype request parameter to an object set number and a default name pattern.
       * Returns null when otype is missing; an unknown otype leaves the object set as it was. The
       * set numbers are matched elsewhere, e.g. 1 and 34 in setObjectSpecificSearchOption.
       */
      private DBObjectsDataSource setupSearchBean(PageInfo pageInfo) {
        DBObjectsDataSource objectSearchBean = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        String otype = request.getParameter("otype");
        String selectedObjectType = request.getParameter("selectedObjectType");
        if (otype == null) {
          return null;
        } else if (selectedObjectType != null) {
          // pass the selected object type on as the request's object type
          request.setAttribute("objectType", selectedObjectType);
        }
        objectSearchBean = (DBObjectsDataSource)getBean(pageInfo);
    
        // Schema objects get the connection and a schema name, but no "%" name pattern, unlike
        // most other sets.
        if (otype.equalsIgnoreCase("schema") || isSchemaObject(pageInfo, otype)) {
          objectSearchBean.setEMConnection(getEMConnection(pageInfo));
          objectSearchBean.setObjectSet(1);
          setObjectType(pageInfo);
          setSchemaNameForRepMode(pageInfo, objectSearchBean);
        } else if (isStorageObject(otype)) {
          objectSearchBean.setObjectSet(34);
          setObjectType(pageInfo);
          objectSearchBean.setObjectName("%");
        } else if (isSecurityObject(otype)) {
          objectSearchBean.setObjectSet(35);
          setObjectType(pageInfo);
          objectSearchBean.setObjectName("%");
        }
        else if (otype.equalsIgnoreCase("rsrcdir")) {
          objectSearchBean.setObjectSet(3);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("RESOURCE_GROUP")) {
          objectSearchBean.setObjectSet(4);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("RESOURCE_PLAN")) {
          objectSearchBean.setObjectSet(5);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("RAC_RESOURCE_PLAN")) {
          objectSearchBean.setObjectSet(23);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("RB_SEGMENT")) {
          objectSearchBean.setObjectSet(6);
          objectSearchBean.setObjectName("%");
        }
        // Users
        else if (otype.equalsIgnoreCase("user")) {
          objectSearchBean.setObjectSet(11);
          objectSearchBean.setObjectName("%");
        }
    
        else if (otype.equalsIgnoreCase("DIRECTORY_OBJECT")) {
            objectSearchBean.setObjectSet(25);
            objectSearchBean.setObjectName("%");
            // Run after the object set is chosen, so it can only remove actions for directory
            // objects.
            handleDirObjectSysdbaCheck(objectSearchBean, pageInfo);
          }
        else if (otype.equalsIgnoreCase("tmptbsgrp")) {
            objectSearchBean.setObjectSet(24);
            objectSearchBean.setObjectName("%");
          }
        // Analytic Workspaces
        else if (otype.equalsIgnoreCase("analytic")) {
          // Analytic workspaces, set 14, keep whatever object name the bean already holds.
          objectSearchBean.setObjectSet(14);
        }
    
        else if (otype.equalsIgnoreCase("dmMFS")) {
          objectSearchBean.setObjectSet(15);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("dmPDS")) {
          objectSearchBean.setObjectSet(16);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("dmMAO")) {
          objectSearchBean.setObjectSet(17);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("dmTask")) {
          objectSearchBean.setObjectSet(18);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("dmModel")) {
          objectSearchBean.setObjectSet(19);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("dmResult")) {
          objectSearchBean.setObjectSet(20);
          objectSearchBean.setObjectName("%");
        }
        else if(otype.equalsIgnoreCase("XMLTABLE"))
        {
          objectSearchBean.setObjectSet(30);
          objectSearchBean.setObjectName("%");
        }
        else if(otype.equalsIgnoreCase("XMLVIEW"))
        {
          objectSearchBean.setObjectSet(31);
          objectSearchBean.setObjectName("%");
        }
        else if(otype.equalsIgnoreCase("XMLCOLUMN"))
        {
         objectSearchBean.setObjectSet(32);
         objectSearchBean.setObjectName("%");
        }
        else if(otype.equalsIgnoreCase("XDBACL"))
        {
          objectSearchBean.setObjectSet(33); //loading ACLs
          objectSearchBean.setObjectName("%");
        }
        setObjectSpecificSearchOption(pageInfo);
        return objectSearchBean;
      }
    /**
     * Directory objects can be deleted, viewed or given options only over a connection with the
     * role "sysdba"; a missing role counts as not sysdba.
     */
    private void  handleDirObjectSysdbaCheck(DBObjectsDataSource objectSearchBean, PageInfo pageInfo) {
        EMConnection emc =   getEMConnection(pageInfo);
        String role = emc.getConnectingRole();
        if(role == null || !role.equals("sysdba")) {
        objectSearchBean.setCanDelete(false);
        objectSearchBean.setCanView(false);
        objectSearchBean.setHasOptions(false);
        }
    
     }

}
