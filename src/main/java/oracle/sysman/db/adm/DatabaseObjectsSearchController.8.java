package oracle.sysman.db.adm;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DatabaseObjectsSearchController extends DBController {

    protected PageForward onGoStorage(PageInfo pageInfo, DBObjectsDataSource dbObjectsDataSource) throws ServletException, IOException, SQLException, DBObjectCommandException, AdminObjectException {
        int selectedRowIndex = 0;
        Vector selectedRows = null;

        boolean isMultipleSelection = dbObjectsDataSource.isMultipleSelection();
        if (!isMultipleSelection) {
            // Only one of the two index results is filled, depending on the selection mode. The
            // branches below must check the same flag.
            selectedRowIndex = this.getSelectedIndex(pageInfo);
        }
        else {
            selectedRows = this.getSelectedIndexes(pageInfo);
        }

        // Multi-select names are cached under a key for each object type. The old list is cleared
        // first so that a single-row navigation never sees names left over from an earlier
        // multi-select.
        String multiOpOnamesKey = dbObjectsDataSource.getRealObjectType() + "@@" + "multiOpOnames";
        this.removeCachedObject(pageInfo, "", multiOpOnamesKey);

        HttpServletRequest request = pageInfo.getServletRequest();
        int nameColumnIndex = dbObjectsDataSource.getDescriptor().getNameColumnIndex();
        Vector vOnames = null;

        if (!isMultipleSelection) {
            HashMap params = new HashMap();

            String path = new String("");

            // A descriptor with no name column (-1) sends no oname, so the target page opens
            // without a chosen object.
            if (nameColumnIndex != -1) {
                String tsName = (String)dbObjectsDataSource.getDataAt(selectedRowIndex, nameColumnIndex);
                params.put("oname", tsName);
            }
            String objectType = dbObjectsDataSource.getRealObjectType();
            params.put("otype", objectType);
            // Only DATAFILE and TABLESPACE have a destination. Any other type leaves the path as
            // an empty base, but the parameters are still appended.
            if(objectType.equalsIgnoreCase("DATAFILE")) {
                params.put("pageName", "/database/storage/datafile/dbfGenPage");
                path = request.getContextPath() + "/console/database/storage/datafile";
            }
            else if(objectType.equalsIgnoreCase("TABLESPACE")) {
                params.put("pageName", "/database/storage/tablespace/generalPage");
                path = request.getContextPath() + "/console/database/storage/tablespace";
            }
            params.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));
            params.put("event","go");
            params.put("optionChoice",request.getParameter("optionChoice"));
            path = URLUtil.getURL(path, params);
            path = ParamUtil.appendParams(path, "target,type", request);
            PageForward pf = new PageForward(path, true);
            this.setPageForward(pageInfo, pf);

            return pf;
        }
        else {
            // Nothing is selected, so there is no navigation. The cache entry was already cleared
            // above.
            if(this.hasSelections(pageInfo) == false) {
                return null;
            }
            vOnames = new Vector();
            if (nameColumnIndex != -1) {
                for (int ii = 0; ii < selectedRows.size(); ii++) {
                    vOnames.add((String)dbObjectsDataSource.getDataAt(((Integer)selectedRows.elementAt(ii)).intValue(), nameColumnIndex));
                }
            }

            // In multi-select mode the names travel through the page cache rather than the URL, so
            // the target page has to read them back using the same key.
            this.setCachedObject(pageInfo, "", multiOpOnamesKey, vOnames);

            String objectType = dbObjectsDataSource.getRealObjectType();
            String path = "";
            HashMap params = new HashMap();


            params.put("otype", objectType);
            if(objectType.equalsIgnoreCase("DATAFILE")) {
                params.put("pageName", "/database/storage/datafile/dbfGenPage");
                path = request.getContextPath() + "/console/database/storage/datafile";
            }
            else if(objectType.equalsIgnoreCase("TABLESPACE")) {
                params.put("pageName", "/database/storage/tablespace/generalPage");
                path = request.getContextPath() + "/console/database/storage/tablespace";
            }
            params.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));
            params.put("event","go");
            params.put("optionChoice",request.getParameter("optionChoice"));
            path = URLUtil.getURL(path, params);
            path = ParamUtil.appendParams(path, "target,type", request);
            PageForward pf = new PageForward(path,true);
            this.setPageForward(pageInfo,pf);

            return pf;
        }
    }
    
    /* reorganize */
    private PageForward onGoReorganizeSchemaObject(PageInfo pageInfo,
                                                   DBObjectsDataSource dbObjectsDataSource,
                                                   int selectedRowIndex) {
        HttpServletRequest request = pageInfo.getServletRequest();
        // The cancel URL is stored in the cache and also sent as a parameter, so the reorg flow
        // can return to the search by either route.
        this.setCachedObject(pageInfo,"cancelURL",this.getSearchRedisplayUrl(pageInfo));
        HashMap args = new HashMap();

        args.put("event","launch");
        args.put("ltype","reorgObjects");
        args.put("lctx","schemaObject");
        args.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));

        DBObjectDescriptor descriptor = dbObjectsDataSource.getDescriptor();
        int nameColumnIndex = descriptor.getNameColumnIndex();
        int myOwnerColumnIndex = descriptor.getSchemaColumnIndex();

        if(nameColumnIndex != -1)
        {
            // This assumes a schema column exists whenever a name column does. The owner index is
            // not checked against -1.
            String myOwner=(String)dbObjectsDataSource.getDataAt(selectedRowIndex, myOwnerColumnIndex) ;

            String tsName = (String)dbObjectsDataSource.getDataAt(selectedRowIndex, nameColumnIndex);
            args.put("otype", dbObjectsDataSource.getRealObjectType());
            args.put("sname",myOwner);
            args.put("oname", tsName);
        }

        String path = request.getContextPath() + "/console/database/reorg/reorg";
        path = URLUtil.getURL(path, args);
        //encode target and type
        path = ParamUtil.appendParams(path, "target,type", request);
        return new PageForward(path, true);
    }
    private PageForward onGoReorganizeTablespace(PageInfo pageInfo,
                                                   DBObjectsDataSource dbObjectsDataSource,
                                                   int selectedRowIndex) {
        HttpServletRequest request = pageInfo.getServletRequest();
        this.setCachedObject(pageInfo,"cancelURL",this.getSearchRedisplayUrl(pageInfo));
        HashMap args = new HashMap();

        args.put("event","launch");
        args.put("ltype","reorgObjects");
        args.put("lctx","tablespace");
        args.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));
        int nameColumnIndex =  dbObjectsDataSource.getDescriptor().getNameColumnIndex();
        if (nameColumnIndex != -1) {
           String tsName = (String)dbObjectsDataSource.getDataAt(selectedRowIndex, nameColumnIndex);
           args.put("oname", tsName);
        }

        String path = request.getContextPath() + "/console/database/reorg/reorg";
        path = URLUtil.getURL(path, args);
        //encode target and type
        path = ParamUtil.appendParams(path, "target,type", request);
        return new PageForward(path, true);
    }

    /* make local */

    private PageForward onGoMakeLocal(PageInfo pageInfo,
                                                DBObjectsDataSource dbObjectsDataSource,
                                                int selectedRowIndex) {
        HttpServletRequest request = pageInfo.getServletRequest();
        this.setCachedObject(pageInfo,"cancelURL",this.getSearchRedisplayUrl(pageInfo));
        HashMap args = new HashMap();

        args.put("event","launch");
        args.put("ltype","makeLocal");
        args.put("lctx","tablespace");
        args.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));
        int nameColumnIndex =  dbObjectsDataSource.getDescriptor().getNameColumnIndex();
        if (nameColumnIndex != -1) {
           String tsName = (String)dbObjectsDataSource.getDataAt(selectedRowIndex, nameColumnIndex);
           args.put("oname", tsName);
        }
        String path = request.getContextPath() + "/console/database/reorg/reorg";
        path = URLUtil.getURL(path, args);
        //encode target and type
        path = ParamUtil.appendParams(path, "target,type", request);
        return new PageForward(path, true);
    }

    private PageForward onGoShrinkAdviceTs(PageInfo pageInfo,
                                           DBObjectsDataSource dbObjectsDataSource,
                                           int selectedRowIndex)  throws ServletException,IOException {
        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap params = new HashMap();

        Hashtable errHashTable = new Hashtable();
        // Stops without navigating when the segment advisor privileges are missing. The details
        // are gathered into errHashTable.
        if (!(privsAvailableForSegmentAdvisor(pageInfo, errHashTable)))
            return null;

        int nameColumnIndex =  dbObjectsDataSource.getDescriptor().getNameColumnIndex();
        if (nameColumnIndex != -1) {
           String tsName = (String)dbObjectsDataSource.getDataAt(selectedRowIndex, nameColumnIndex);
           params.put("oname", tsName);
        }
        dbObjectsDataSource.getRealObjectType();
        // The object type is fixed as TABLESPACE whatever the data source reports.
        params.put("otype","TABLESPACE");
        params.put("pageName","/database/shrinkAdv/scopeLaunchDirect");
        params.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));
        params.put("event","go");
        String path = request.getContextPath() + "/console/database/shrinkAdv/shrinkAdv";
        path = URLUtil.getURL(path, params);

        //encode target and type
        path = ParamUtil.appendParams(path, "target,type", request);
        return new PageForward(path, true);
    }

    private PageForward onGoShrinkAdviceSchema(PageInfo pageInfo,
                                                DBObjectsDataSource dbObjectsDataSource,
                                                int selectedRowIndex)  throws ServletException,IOException {
        HttpServletRequest request = pageInfo.getServletRequest();

        HashMap params = new HashMap();

        Hashtable errHashTable = new Hashtable();
        if (!(privsAvailableForSegmentAdvisor(pageInfo, errHashTable)))
            return null;

        DBObjectDescriptor descriptor = dbObjectsDataSource.getDescriptor();
        int nameColumnIndex = descriptor.getNameColumnIndex();
        int myOwnerColumnIndex = descriptor.getSchemaColumnIndex();

        if(nameColumnIndex != -1)
        {
            String myOwner=(String)dbObjectsDataSource.getDataAt(selectedRowIndex, myOwnerColumnIndex) ;

            String tsName = (String)dbObjectsDataSource.getDataAt(selectedRowIndex, nameColumnIndex);
            params.put("oname", tsName);
            params.put("sname",myOwner);
        }
        String objType=dbObjectsDataSource.getRealObjectType();
        params.put("otype", objType);
        params.put("pageName","/database/shrinkAdv/scopeLaunchDirect");
        params.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));
        params.put("event","go");
        String path = request.getContextPath() + "/console/database/shrinkAdv/shrinkAdv";
        path = URLUtil.getURL(path, params);

        //encode target and type
        path = ParamUtil.appendParams(path, "target,type", request);
        return new PageForward(path, true);
    }

    /**
     * Process the show recycle bin button. If the target database's compatible
     * version is not equal to or higher than 10, an error is shown instead.
     *
     * @param  pageInfo PageInfo instance
     *
     * @return PageForward instance or null
     */
    protected PageForward onShowRecycleBin(PageInfo pageInfo) throws ServletException, IOException {
        HttpServletRequest request = pageInfo.getServletRequest();
        // Recycle bin support needs a compatible setting of 10 or higher. Below that, the error is
        // placed on the request and null is returned, so the current page shows it.
        if (!this.getEMConnection(pageInfo).isCompatibleVersionEqualOrHigher("10")) {
            //  Compatible version of target database is less than 10.
            ResourceBundle recBundle = NLSUtil.getBundle(oracle.sysman.db.rsc.rec.RecoveryMsg.class.getName(), request);
            ResourceBundle dboMsgBundle = NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(), request);
            Hashtable errors = new Hashtable();
            errors.put("titleText", dboMsgBundle.getString("UPDATE_MESSAGE"));
            errors.put("mainText", recBundle.getString("INVALID_COMPATIBLE_ERROR"));
            request.setAttribute("errors", errors);
        }
        else {
            HashMap args = new HashMap();
            String path = request.getContextPath() + "/console/database/rec/flashback";
            args.put("event", "showRecycleBin");
            // The cancel URL keeps objectType and otype as well as target and type, so redisplay
            // returns to the same search results.
            args.put("cancelURL", ParamUtil.appendParams(request.getContextPath() + "/console/database/databaseObjectsSearch?event=redisplay", "target,type,objectType,otype", request));
            DBObjectsDataSource dbObjectsSource = (DBObjectsDataSource)this.getCachedObject(pageInfo, "objectSearchBean");
            String typePageTitle = dbObjectsSource.getDescriptor().getMCWInfo().getDisplayName();
            ResourceBundle msgBundle = ResourceBundle.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(), request.getLocale());
            // The descriptor's display name is used as a resource key in DBObjectMsg to get the
            // plural title.
            args.put("plural_name", msgBundle.getString(typePageTitle));
            path = URLUtil.getURL(path, args);
            //encode target and type
            path = ParamUtil.appendParams(path, "target,type", request);
            PageForward pf = new PageForward(path, true);
            this.setPageForward(pageInfo, pf);
            return pf;
        }

        return null;
    }

    /**
     * Get the sql to get the synonym referenced object type.
     *
     * @param  con EMConnection representing the target database
     *
     * @return String to use as sql query on synonym referenced object type
     */
    private String getSynRefObjSQL(EMConnection con) {
        String synonymRefSQL = "SELECT o.object_type " + "FROM sys.dba_synonyms s, sys.dba_objects o " + "WHERE s.owner = ? AND o.owner = s.table_owner AND s.synonym_name = ? AND o.object_name = s.table_name " + "AND not(o.object_name = s.synonym_name AND o.owner = s.owner AND o.object_type = 'SYNONYM') " + "AND o.object_type not like '% PARTITION' AND o.object_type not like '% SUBPARTITION'";
        // Sessions with extra privileges read the dictionary base tables directly; everyone else
        // goes through the DBA views. Both forms take the synonym owner as the first bind and the
        // synonym name as the second, and both leave out partition and subpartition types.
        if(con.hasAdditionalDbappsPrivs() || con.hasOEMMonitorRole()) {
            // The type# codes 19, 20, 34, 35, 39 and 40 are the partition and subpartition entries
            // of the DECODE, so this NOT IN matches the NOT LIKE filters of the view-based query.
            synonymRefSQL = "SELECT DECODE(po.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', 4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 7, 'PROCEDURE', 8, 'FUNCTION', 9, 'PACKAGE', 11, 'PACKAGE BODY', 12, 'TRIGGER', 13, 'TYPE', 14, 'TYPE BODY', 19, 'TABLE PARTITION', 20, 'INDEX PARTITION', 21, 'LOB', 22, 'LIBRARY', 23, 'DIRECTORY', 24, 'QUEUE', 28, 'JAVA SOURCE', 29, 'JAVA CLASS', 30, 'JAVA RESOURCE', 32, 'INDEXTYPE', 33, 'OPERATOR', 34, 'TABLE SUBPARTITION', 35, 'INDEX SUBPARTITION', 39, 'LOB PARTITION', 40, 'LOB SUBPARTITION', 42, 'MATERIALIZED VIEW', 43, 'DIMENSION', 44, 'CONTEXT', 47, 'RESOURCE PLAN', 48, 'CONSUMER GROUP', 51, 'SUBSCRIPTION', 52, 'LOCATION', 56, 'JAVA DATA', 57, 'SECURITY PROFILE', 'UNDEFINED') type " + "FROM sys.obj$ po, sys.user$ pu, " + "(SELECT u.name owner, o.name syno, s.owner table_owner, s.name table_name , s.node dblink, o.obj# obj " + "FROM sys.user$ u, sys.syn$ s, sys.obj$ o " + "WHERE u.name = ? AND o.name = ? AND o.obj# = s.obj# AND o.type# = 5 AND o.owner# = u.user#) t " + "WHERE po.name = t.table_name AND pu.name = t.table_owner AND po.owner# = pu.user# AND po.type# not in (19, 20, 34,35,39,40)"
;
        }
        return synonymRefSQL;
    }

    /* Undo Management */

    protected boolean isUndoMgmt(PageInfo pageInfo) throws ServletException, IOException {
        HttpServletRequest request = pageInfo.getServletRequest();
        PreparedStatement prPrStmt = null;
        ResultSet rsRs = null;

        String query = "select value from v$parameter where name = 'undo_management'";
        EMConnection emcon = this.getEMConnection(pageInfo);
        String valueUndoMgmt="";
        try {
            prPrStmt = emcon.prepareStatement(query);
            rsRs = prPrStmt.executeQuery();
            // With no parameter row, or after a swallowed SQL error, the value stays empty. Empty
            // is not AUTO, so the default is that manual undo is allowed.
            if(rsRs.next()) {
                valueUndoMgmt = rsRs.getString(1);
            }
        }
        catch(SQLException sqlexception) {
        }
        finally {
            JDBCUtil.close(prPrStmt, rsRs);
        }
        // Under automatic undo, rollback segments cannot be managed by hand. The search is shown
        // again with a message, and true tells the caller that the page has already been set.
        if(valueUndoMgmt.equalsIgnoreCase("AUTO")) {
            Hashtable errors = new Hashtable();
            errors.put("mainText", NLSUtil.getBundle(oracle.sysman.db.rsc.stor.RbsegmentMsg.class.getName(), request).getString("AUTO_UNDO_MGMT_DB"));
            request.setAttribute("errors", errors);
            setRequestAttributes(pageInfo);
            pageInfo.setFileName(onRedisplay(pageInfo));
            return true;
        }
        else {
            return false;
        }
    }

    private boolean isTempDatafile(PageInfo pageInfo, String tbSpName) {
        pageInfo.getServletRequest();
        PreparedStatement prPrStmt = null;
        ResultSet rsRs = null;
        // The product of the two DECODEs is 1 only for a tablespace that is both temporary and
        // locally managed, for example 1 * 1 = 1, while a permanent locally managed one gives 0 *
        // 1 = 0.
        String query = "SELECT DECODE(contents, 'TEMPORARY', 1, 0) * DECODE(extent_management, 'LOCAL', 1, 0) FROM sys.dba_tablespaces WHERE tablespace_name = ?";
        EMConnection emcon = this.getEMConnection(pageInfo);
        boolean flag = false;
        try {
            prPrStmt = emcon.prepareStatement(query);
            prPrStmt.setString(1, tbSpName);
            rsRs = prPrStmt.executeQuery();
            if(rsRs.next()) {
                // A missing tablespace leaves no row, and the flag stays false.
                flag = rsRs.getBoolean(1);
            }
        }
        catch(SQLException sqlexception) {
            return false;
        }
        catch(Exception exception) {
            return false;
        }
        finally {
            JDBCUtil.close(prPrStmt, rsRs);
        }
        return flag;
    }

    private boolean isDatafileDroppable(PageInfo pageInfo, String dfName) {
        CallableStatement clStmt = null;
        EMConnection emcon = this.getEMConnection(pageInfo);
        // The procedure reports through the second bind, registered as java.sql.Types.INTEGER (4);
        // any nonzero value is read as droppable.
        String query="BEGIN DBMS_SPACE.ISDATAFILEDROPPABLE_NAME(:1,:2); END;";
        boolean flag = true;
        try {
            clStmt = emcon.prepareCall(query);
            clStmt.setString(1, dfName);
            clStmt.registerOutParameter(2, 4);
            clStmt.execute();
            int isDrop = clStmt.getInt(2);
            if(isDrop != 0)
                flag = true;
            else
                flag = false;
            return flag;
        }
        catch(SQLException sqlexception) {
            return true;
        }
        catch(Exception exception) {
            return true;
        }
        finally {
            JDBCUtil.close(clStmt);
        }
    }

    private String getSynonymRefObjectType(PageInfo pageInfo, Hashtable errorTable) {
        HttpServletRequest request = pageInfo.getServletRequest();
        EMConnection emcon = this.getEMConnection(pageInfo);
        PreparedStatement prepStatement = null;
        ResultSet rset = null;
        String objectType = null;
        String oname = request.getParameter("oname");
        String sname = request.getParameter("sname");

        try {

            // A missing connection takes the same path as a SQL error and returns the type found
            // so far, which is null here.
            if(emcon == null)
                throw new SQLException();

            prepStatement = emcon.prepareStatement(getSynRefObjSQL(emcon));
            prepStatement.setString(1, sname);
            prepStatement.setString(2, oname);
            rset = prepStatement.executeQuery();
            if(rset.next()) {
                objectType = rset.getString(1);
            }

            // A synonym that points to a TYPE is narrowed using the rsname and roname request
            // parameters, not sname and oname. A collection type becomes ARRAYTYPE or TABLETYPE,
            // and a type with no collection row becomes OBJECTTYPE.
            if(objectType != null && objectType.equalsIgnoreCase("TYPE")) {
                // The first statement is closed before its variables are reused, because the
                // finally block only closes the last pair assigned.
                JDBCUtil.close(prepStatement, rset);
                String rsname= request.getParameter("rsname");
                String roname= request.getParameter("roname");
                prepStatement = emcon.prepareStatement("SELECT coll_type from sys.dba_coll_types WHERE owner=? and type_name=?");
                prepStatement.setString(1, rsname);
                prepStatement.setString(2, roname);
                rset = prepStatement.executeQuery();
                if(rset.next()) {
                    String coll_type = rset.getString(1);
                    if(coll_type.equalsIgnoreCase("VARYING ARRAY"))
                        objectType = "ARRAYTYPE";
                    else if(coll_type.equalsIgnoreCase("TABLE"))
                        objectType = "TABLETYPE";
                }
                else {
                    objectType = "OBJECTTYPE";
                }
            }

            return objectType;
        }
        catch(SQLException sqlexception) {
            return objectType;
        }
        finally {
            JDBCUtil.close(prepStatement, rset);


        }
    }

    public String getCachedKey(PageInfo pageInfo, String key) {

        StringBuffer sbufKey = new StringBuffer(key);
        HttpServletRequest request = pageInfo.getServletRequest();
        String objCategory = request.getParameter("otype");

        if(objCategory != null) {
            if(objCategory.equalsIgnoreCase("schema")) {
                // A request attribute set earlier in the same request, as isSchemaObject does,
                // takes priority over the request parameter.
                String objType = (String)request.getAttribute("objectType");
                if(objType == null) {
                    objType = request.getParameter("objectType");
                }
                if(objType != null)
                    sbufKey = sbufKey.append("@@").append(objCategory.toUpperCase()).append("@@").append(objType.toUpperCase());
            }
            else {
                String objType = request.getParameter("selectedObjectType");
                if (objType != null) {
                    sbufKey = sbufKey.append("@@").append(objType.toUpperCase());
                }
                else {
                    sbufKey = sbufKey.append("@@").append(objCategory.toUpperCase());
                }
            }
        }
        return sbufKey.toString();
    }

    private boolean isSchemaObject(PageInfo pageInfo, String objType) {
        boolean flag;
        // The assignment inside the condition is deliberate: the result is kept for the return
        // value, and when it is true the request is also tagged so that getCachedKey builds a
        // schema-style key.
        if(flag = isSchemaObject(objType)) {
            pageInfo.getServletRequest().setAttribute("objectType", objType);
            pageInfo.getServletRequest().setAttribute("otype", "schema");
        }
        return flag;
    }

    private boolean isStorageObject(String type) {

        boolean isStorObj = false;
        // A null or blank type is never a storage object. The names are compared without regard to
        // case.
        if (type != null && type.trim().length() > 0)
             if("CONTROLFILE".equalsIgnoreCase(type) ||
                    "TABLESPACE".equalsIgnoreCase(type) ||
                    "DATAFILE".equalsIgnoreCase(type) ||
                    "RB_SEGMENT".equalsIgnoreCase(type) ||
                    "REDOLOG".equalsIgnoreCase(type) ||
                    "ARCHIVELOG".equalsIgnoreCase(type) ||
                    "TMPTBSGRP".equalsIgnoreCase(type))
              isStorObj = true;
        return isStorObj;

            }

    private boolean isSecurityObject(String type) {

        boolean isSecurObj = false;
        // A null or blank type is never a security object.
        if (type != null && type.trim().length() > 0)
            if("USER".equalsIgnoreCase(type) ||
                    "ROLE".equalsIgnoreCase(type) ||
                    "PROFILE".equalsIgnoreCase(type))
                isSecurObj = true;
        return isSecurObj;
    }
}
