/*
 * Runs the pages where a user views and edits the partitions and subpartitions of an index.
 * onEvent dispatches on the event name: it copies submitted form values into beans through
 * onSubmitForm, calls operations on a partitions data source, and returns the path of the page to
 * show next. The data source and its helper beans (partition columns, segment storage, statistics,
 * subpartitions) are built by the init methods. Each is kept in the controller cache between
 * requests and also put on the request for the page; the get methods look at the request first and
 * then fall back to init. Errors and info messages travel as Hashtables under fixed request
 * attributes, filled from localized resource bundles. Other helpers build the script that opens
 * the tablespace list-of-values window, and pick the help topic and header for each page.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.SubController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMCommandHandler;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.index.Index;
import oracle.sysman.emo.adm.schema.index.IndexAttributes;
import oracle.sysman.emo.adm.schema.partitions.DataHPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataLHPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataLLPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataLRHPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataLRLPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataLRPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataPartSPartDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataPartitions;
import oracle.sysman.emo.adm.schema.partitions.DataPartitionsAttributes;
import oracle.sysman.emo.adm.schema.partitions.DataPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataRCPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataRPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.PartitionColsDataSource;
import oracle.sysman.emo.adm.schema.partitions.PartitionSegment;
import oracle.sysman.emo.adm.schema.partitions.PartitionStats;

/**
 * Works as a sub-controller of an IndexController. getObjectBean yields null under any other main
 * controller, and the init methods then produce null beans.
 */
public class IndexPartitionsController extends SubController
{

    /**
     * These keys serve as both request attribute names and cache keys. Each init method stores its
     * bean under the same key in both places, so a page reads the bean from the request while
     * later requests find it in the cache.
     */
    private static final String PART_COLS_UI_BEAN = "partitionColsBean";
    private static final String PARTITIONS_UI_BEAN = "dataPartitionsBean";
    private static final String PART_SUBPART_UI_BEAN = "dataPartitionSubPartitionBean";
    private static final String SEGMENT_BEAN  = "pSegmentBean";
    private static final String STATS_BEAN = "pStatsBean";
    /**
     * this attribute is used to track what kind of partition a user will be
     * creating when creating a new index
     */
    private static final String CREATE_TYPE = "createType";
    /**
     * Cache keys where initDataPartitionsBean parks the partition attributes of the local, global
     * hash and global range types while a new index is being created, so that switching type and
     * back restores the earlier entries.
     */
    private static final String LOCAL_ATTRS = "localAttrs";
    private static final String GLOBAL_HASH_ATTRS = "globalHashAttrs";
    private static final String GLOBAL_RANGE_ATTRS = "globalRangeAttrs";
    /**
     * Request and cache key for the error Hashtable published by both setErrors methods.
     */
    private static final String MSG_ERRORS = "errors";
    /**
     * Request and cache key for the info Hashtable published by setInfo; clearMsgs removes it
     * together with the errors at the start of every event.
     */
    private static final String MSG_INFO = "info";
    /**
     * Keys inside the message Hashtables for the title line and the main text.
     */
    private static final String MSG_TITLE = "titleText";
    private static final String MSG_MAIN = "mainText";

    /**
     * Constructor
     */
    public IndexPartitionsController(DBController controller)
    {
        super(controller);
    }

    /**
     * Path of the main partitions page; most events return it when they stay on that page.
     */
    public String getPageName()
    {
        return "/database/schema/partitions/indexPartitions";
    }

    /**
     * Dispatches one event by name and returns the page path to show next, or null when no branch
     * matches the name. Old messages are cleared first, then the data source bean is fetched once
     * and shared by every branch. The errsht table goes to onSubmitForm too, so errors from
     * copying the form and the messages set here end up in the same Hashtable.
     */
    public String onEvent(String event, PageInfo info)
    {
        String returnPage = null;
        HttpServletRequest req = info.getServletRequest();
        Hashtable errsht = new Hashtable();
        // Done before anything else so that messages from an earlier event do not appear on the
        // page this event returns.
        clearMsgs(info,req);
        DataPartitionsDataSource dataSourceBean = getDataPartitionsBean(info);

        // Add Partitions
        if (event.equals("addPartitions"))
        {
            dataSourceBean.setPartitionType();
            onSubmitForm(info,errsht);
            // An absent or empty count reports MISSING_VALUE. A non-numeric count such as abc
            // makes parseInt throw, which reports INVALID_NUMBER. In both cases no rows are added
            // and the partitions page is shown again.
            String numPartStr = req.getParameter("numParts");
            if ((numPartStr != null) && (numPartStr.length() > 0))
            {
                try
                {
                    dataSourceBean.addRows(Integer.parseInt(numPartStr));
                }
                catch (NumberFormatException e)
                {
                    setErrors(req,errsht,"INVALID_NUMBER");
                }
            }
            else
            {
                setErrors(req,errsht,"MISSING_VALUE");
            }
            returnPage = this.getPageName();
        }

        // Set Tablespaces
        else if (event.equals("setTablespaces"))
        {
            dataSourceBean.setPartitionType();
            onSubmitForm(info,errsht);
            // Runs after onSubmitForm, so the data source already holds the values just submitted
            // when setTablespaces is called.
            dataSourceBean.setTablespaces();

            returnPage = this.getPageName();
        }
       else if (event.equals("setSubTablespaces"))
        {
            onSubmitForm(info,errsht);
            dataSourceBean.setSubTablespaces();

            returnPage = "/database/schema/partitions/indexSubpartitions";
        }

        // Add a single partition, verify action
        else if (event.equals("addPartition"))
        {
            dataSourceBean.setPartitionType();
            onSubmitForm(info,errsht);
            // Only prepares the add operation and shows the confirmation page; the row itself is
            // added by doAddPartition.
            dataSourceBean.addPMOP();

            returnPage = "/database/schema/partitions/addIndexPartitionConfirmation";
        }

        // Add confirmed
        else if (event.equals("doAddPartition"))
        {
            onSubmitForm(info,errsht);
            // Adds exactly one row once the confirmation is accepted. The parallel value from the
            // confirmation page has just been copied in by onSubmitForm.
            dataSourceBean.addRows(1);

            returnPage = this.getPageName();
        }

        // Insert a single partition
        else if (event.equals("insertPartition"))
        {
            dataSourceBean.setPartitionType();
            onSubmitForm(info,errsht);
            // The row number comes from the table selection parameter; a missing or non-numeric
            // value makes parseInt throw NumberFormatException, which is not caught here.
            dataSourceBean.insertRowAt(Integer.parseInt(req.getParameter("dataPartitionsUI:selected")));
            returnPage = this.getPageName();
        }

        // Delete Partition, verify if necessary
        else if (event.equals("deletePartition"))
        {
            dataSourceBean.setPartitionType();
            onSubmitForm(info,errsht);
            // The selection is stored on the bean before deletePMOP and allowDelete are called.
            int index = Integer.parseInt(req.getParameter("dataPartitionsUI:selected"));
            dataSourceBean.setSelectedIndex(index);
            dataSourceBean.deletePMOP();

            returnPage = this.getPageName();
            // There are three outcomes. If allowDelete is false, the DELETE_LAST error is shown.
            // While the index is being created, or when the row is new, the row is removed at once
            // and the selection returns to row 0. An existing row of an existing index goes to the
            // confirmation page, and doDeletePartition removes it.
            if(!dataSourceBean.allowDelete())
                setErrors(req,errsht,"DELETE_LAST");
            else if(dataSourceBean.isCreating() || dataSourceBean.isCurrentNew())
            {
                dataSourceBean.removeRowAt(index);
                dataSourceBean.setSelectedIndex(0);
            }
            else
                returnPage = "/database/schema/partitions/deleteIndexPartitionConfirmation";
        }

        // Delete Confirmed, delete Partition
        else if (event.equals("doDeletePartition"))
        {
            // Removes the row that deletePartition stored as selected. The deleted partition text
            // is then shown as an info message; isPKey is false, so that text is used as is and
            // not looked up in a bundle.
            dataSourceBean.removeRowAt(dataSourceBean.getSelectedIndex());
            dataSourceBean.setSelectedIndex(0);
            setInfo(req,errsht,dataSourceBean.getDeletedPartText(),false);
            returnPage = this.getPageName();
        }

        // PMOP action was chosen
        else if(event.equals("doCoalesceIdx"))
        {
            // When getIsParts is false, the user is on the subpartitions list, and the event
            // returns there; several branches below use the same test to choose the page.
            returnPage = this.getPageName();
            if(!dataSourceBean.getIsParts())
                returnPage = "/database/schema/partitions/indexSubpartitions";
            dataSourceBean.coalesceIdxPMOP();
        }
        // Search for a partition
        else if (event.equals("searchPartitions"))
        {
            // The search field differs between the partitions and subpartitions pages. A missing
            // field searches for the empty string, and the text is trimmed, so " P1 " searches for
            // "P1".
            String searchPartName = null;

            // Get partition from appropriate text field
            if(!dataSourceBean.getIsParts())
            {
                searchPartName = req.getParameter("searchSubPartName");
                returnPage = "/database/schema/partitions/indexSubpartitions";
            }
            else
            {
                searchPartName = req.getParameter("searchPartName");
                returnPage = this.getPageName();
            }
            dataSourceBean.buildSearchReference(searchPartName!=null?searchPartName.trim():"");

            // After the search reference is rebuilt, resets the first or second selection index to
            // 0; see resetSelectedIndex.
            this.resetSelectedIndex(info);

        }

        // Delete All Partitions
        else if (event.equals("deleteAllPartitions"))
        {
            dataSourceBean.setPartitionType();
            // onSubmitForm is not called here, so values typed on the page in this request are not
            // copied into any bean before the rows are cleared.
            dataSourceBean.removeAllRows();

            returnPage = this.getPageName();
        }

        // Add Partition Column
        else if (event.equals("addPCol"))
        {
            dataSourceBean.setPartitionType();
            onSubmitForm(info, errsht);
            PartitionColsDataSource cols = getPartitionColsBean(info);
            // The column name from the pcol parameter is passed on unchanged; the columns bean is
            // fetched from the request or cache after the form values are applied.
            String newPCol = req.getParameter("pcol");
            cols.addRow(newPCol);
            returnPage = this.getPageName();
        }

        // Add First column
        else if (event.equals("addFirst"))
        {
            dataSourceBean.setPartitionType();
            onSubmitForm(info, errsht);
            PartitionColsDataSource cols = getPartitionColsBean(info);
            cols.addFirst();
            returnPage = this.getPageName();
        }

        // Delete PCol Last
        else if (event.equals("delLPCol"))
        {
            dataSourceBean.setPartitionType();
            onSubmitForm(info, errsht);
            PartitionColsDataSource delCols = getPartitionColsBean(info);
            delCols.removeLastRow();
            returnPage = this.getPageName();
        }

        // Change create TYPE
        else if (event.equals("changeType"))
        {
            dataSourceBean.setPartitionType();
            onSubmitForm(info, errsht);
            // Stores the chosen type code as a string. The next initDataPartitionsBean parses it
            // and parks the attributes of the old type under that type's key.
            setCachedObject(info,this.CREATE_TYPE,req.getParameter("ptype"));
            // Ensure default beans for each type are reloaded
            removeCachedObject(info,PARTITIONS_UI_BEAN);

            removeCachedObject(info,this.PART_COLS_UI_BEAN);
            removeCachedObject(info,this.PART_SUBPART_UI_BEAN);
            removeCachedObject(info,this.SEGMENT_BEAN);
            removeCachedObject(info,this.STATS_BEAN);

            returnPage = this.getPageName();
        }

        // Change Checkbox selection
        else if (event.equals("changeEnable"))
        {
            // Only copies the form values, so the beans hold the new checkbox state when the same
            // page returns.
            onSubmitForm(info,errsht);
            returnPage = this.getPageName();
        }

        else if (event.equals("changeDefault"))
        {
            dataSourceBean.setPartitionType();
            onSubmitForm(info,errsht);
            returnPage = this.getPageName();
        }




       // select Tablespace
        else if (event.equals("selectTablespace"))
        {
            // Returns directly instead of using the shared return at the end; onSelectTablespace
            // records the target table cell and builds the destination script for the LOV page.
            onSubmitForm(info,errsht);
            return onSelectTablespace(info);
        }

        // select Tablespace without a target field
        else if (event.equals("selectTablespaceRR"))
        {
            onSubmitForm(info,errsht);
            // The destination names a fixed form field instead of a table cell. This is the event
            // requested by the modal LOV buttons that setLOVDestOnRequest builds.
            req.setAttribute("selectTablespaceDestination","javascript:lovSelect(window.opener.document.indexForm.bogus)");
            return "/database/schema/selectTablespacePage";
        }

        // Change search criteria while displaying results
        else if (event.equals("changeTablespaceSearchCriteria"))
        {
            onSubmitForm(info,errsht);
            // Sends the tablespace results back to their first row before the LOV page is shown
            // again. When the request lacks tableRow or tableCol, onSelectTablespace uses the
            // values cached by the first selectTablespace event.
            SchemaObject currentBean = getObjectBean(info);
            currentBean.setSelectTablespacePageFirstVisibleRow(0);
            return onSelectTablespace(info);
        }


        ///////////////////////////////////////////////////////
        // Advanced Options
        ///////////////////////////////////////////////////////
        // Start Advance Options
        else if(event.equals("advOptions"))
        {
            dataSourceBean.setPartitionType();
            onSubmitForm(info,errsht);
            // The new selection is stored, and the cached segment bean dropped, before
            // initPartitionSegmentBean runs. The storage page therefore gets a segment bean
            // freshly taken from the data source, not one cached earlier.
            dataSourceBean.setSelectedIndex(Integer.parseInt(req.getParameter("dataPartitionsUI:selected")));
            removeCachedObject(info,SEGMENT_BEAN);
            initPartitionSegmentBean(info);
            returnPage = "/database/schema/partitions/dataPartitionsStorage";
        }


        ///////////////////////////////////////////
        // Segment Storage
        ///////////////////////////////////////////
        else if (event.equals("pStorage"))
        {
            // Unlike advOptions, this keeps any cached segment bean and reuses it.
            onSubmitForm(info,errsht);
            initPartitionSegmentBean(info);
            returnPage = "/database/schema/partitions/dataPartitionsStorage";
        }

        /////////////////////////////////////////
        // Statistic Storage
        /////////////////////////////////////////
        else if (event.equals("pStats"))
        {
            onSubmitForm(info,errsht);
            // removed cached one
            removeCachedObject(info,this.STATS_BEAN);
            initStatsBean(info);
            returnPage = "/database/schema/partitions/dataPartitionsStats";
        }


        // Done Advanced Options
        else if (event.equals("finishOpts"))
        {
            // For partitions, the submitted storage values are copied in and modifyStoragePMOP
            // runs. For subpartitions, the event only returns to the subpartitions page, without
            // onSubmitForm.
            if(dataSourceBean.getIsParts())
            {
                onSubmitForm(info,errsht);
                dataSourceBean.modifyStoragePMOP();
                returnPage = this.getPageName();
            }
            else
                returnPage = "/database/schema/partitions/indexSubpartitions";
        }

        // Cancel Advanced Options, return without changing
        else if (event.equals("cancelOpts"))
        {
            // No form values are copied and no operation runs here; only the return page is
            // chosen.
            returnPage = this.getPageName();
            if(!dataSourceBean.getIsParts())
                returnPage = "/database/schema/partitions/indexSubpartitions";
        }

        ////////////////////////////////////////////////////
        /// Actions on Selected Partion
        ///////////////////////////////////////////////////
        else if(event.equals("selectAction"))
        {
            dataSourceBean.setPartitionType();
            onSubmitForm(info,errsht);
            dataSourceBean.setSelectedIndex(Integer.parseInt(req.getParameter("dataPartitionsUI:selected")));
            // The actionChoice codes follow the case comments: 13 leads to the coalesce
            // confirmation page. Codes 2, 3 and 4 call splitPMOP, renamePMOP and movePMOP and open
            // the operation page. Any other code stays on the partitions page, and a non-numeric
            // code throws NumberFormatException.
            int selected = Integer.parseInt(req.getParameter("actionChoice"));
            switch (selected)
            {
                case 13:
                    // coalesce
                    returnPage = "/database/schema/partitions/coalesceIdxConfirmation";
                    break;
                case 2:
                    dataSourceBean.splitPMOP();
                     returnPage = "/database/schema/partitions/indexPMOP";
                     break;
                case 3:
                    dataSourceBean.renamePMOP();
                    returnPage = "/database/schema/partitions/indexPMOP";
                    break;
                case 4:
                    dataSourceBean.movePMOP();
                    returnPage = "/database/schema/partitions/indexPMOP";
                    break;
                default:
                    returnPage = this.getPageName();
                    break;
            }
        }
        else if(event.equals("selectActionSub"))
        {
            onSubmitForm(info,errsht);
            // Subpartition actions use the second selection index, so the data source must be a
            // DataRCPartitionsDataSource, or the cast throws ClassCastException. There is no split
            // case here, and unknown codes stay on the subpartitions page.
            int index = Integer.parseInt(req.getParameter("dataSubpartitionsUI:selected"));

            ((DataRCPartitionsDataSource)dataSourceBean).setSelectedIndex2(index);
            int selected = Integer.parseInt(req.getParameter("actionChoice"));
            switch (selected)
            {
                case 13:
                    // coalesce
                    returnPage = "/database/schema/partitions/coalesceIdxConfirmation";
                    break;
                case 3:
                    dataSourceBean.renamePMOP();
                    returnPage = "/database/schema/partitions/indexPMOP";
                    break;
                case 4:
                    dataSourceBean.movePMOP();
                    returnPage = "/database/schema/partitions/indexPMOP";
                    break;
                default:
                    // return to current page
                    returnPage = "/database/schema/partitions/indexSubpartitions";
                    break;
            }
        }
        // Done Editing
        else if(event.equals("finishPMOP"))
        {
            onSubmitForm(info,errsht);
            // Completes the pending operation using the values copied in just before, then returns
            // to the list the user was working on.
            dataSourceBean.finishPMOP();
            returnPage = this.getPageName();
            if(!dataSourceBean.getIsParts())
                returnPage = "/database/schema/partitions/indexSubpartitions";
        }
        else if(event.equals("cancelPMOP"))
        {
            returnPage = this.getPageName();
            if(!dataSourceBean.getIsParts())
            returnPage = "/database/schema/partitions/indexSubpartitions";
             dataSourceBean.onCancelPMOP();
        }
        
        /////////////////////////////////////////////
        /////  SUBPARTITION aciont
        /////////////////////////////////////////////
        
        /////////////////////////////////////////////
        // Manage Subpartitions for selected partition
        /////////////////////////////////////////////
        else if(event.equals("subpartitions"))
        {
            onSubmitForm(info,errsht);
            // Needs a DataRCPartitionsDataSource, as do the other subpartition events below. The
            // chosen partition index is stored before setSubpartitionType and initSubpartitions
            // are called.
            dataSourceBean.setSelectedIndex(Integer.parseInt(req.getParameter("dataPartitionsUI:selected")));
            // set to initial position
            ((DataRCPartitionsDataSource)dataSourceBean).setSubpartitionType(false);
            ((DataRCPartitionsDataSource)dataSourceBean).initSubpartitions();
            returnPage = "/database/schema/partitions/indexSubpartitions";
        }

        ////////////////////////////////////////////
        // Advanced Options on Subpartition
        ////////////////////////////////////////////
        else if(event.equals("advOptionsSub"))
        {
            onSubmitForm(info,errsht);
            ((DataRCPartitionsDataSource)dataSourceBean).setSelectedIndex2(Integer.parseInt(req.getParameter("dataSubpartitionsUI:selected")));
            removeCachedObject(info,this.SEGMENT_BEAN);
            initPartitionSegmentBean(info);
            returnPage = "/database/schema/partitions/dataPartitionsStorage";
        }

        ////////////////////////////////////////////
        // Finish Subpartitions
        ////////////////////////////////////////////
        else if(event.equals("finishSubs"))
        {
            onSubmitForm(info,errsht);
            ((DataRCPartitionsDataSource)dataSourceBean).validateCurrPartSubs(errsht);
            if(errsht.size()==0)
            {
                dataSourceBean.setPartitionType();
                ((DataRCPartitionsDataSource)dataSourceBean).onFinishSubs();
                returnPage = this.getPageName();
            }
            else
            {
                this.setErrors(req, errsht);
                returnPage = "/database/schema/partitions/indexSubpartitions";
            }
        }

        ////////////////////////////////////////////
        // Cancel Subpartitions
        ////////////////////////////////////////////
        else if(event.equals("cancelSubs"))
        {

            ((DataRCPartitionsDataSource)dataSourceBean).revertSubs();
            ((DataRCPartitionsDataSource)dataSourceBean).setPartitionType();
            ((DataRCPartitionsDataSource)dataSourceBean).onCancelEditSubs();
            ((DataRCPartitionsDataSource)dataSourceBean).setHideSubs();
            // Reached after revertSubs undoes the subpartition edits and the partition type is
            // set, the edit ended and the subpartitions hidden. No form values are copied in for
            // this event.
            returnPage = this.getPageName();
        }

        // Still null when no branch matched the event name.
        return returnPage;
    }

    /**
     * Removes the error and info messages from both the request and the cache.
     */
    private void clearMsgs(PageInfo info, HttpServletRequest req)
    {
        req.removeAttribute(this.MSG_ERRORS);
        removeCachedObject(info,this.MSG_ERRORS);
        req.removeAttribute(this.MSG_INFO);
        removeCachedObject(info,this.MSG_INFO);
    }

    /**
     * Puts the localized text for errProp from the partitions bundle under the main-text key. It
     * then publishes the whole table as the errors attribute, including any field errors
     * onSubmitForm already added. The bundle class is loaded once and kept in partitionsMsgClass;
     * its name is what NLSUtil.getBundle receives.
     */
    private void setErrors(HttpServletRequest req, Hashtable errsht, String errProp)
    {
        ResourceBundle pmsg = NLSUtil.getBundle((partitionsMsgClass!=null?partitionsMsgClass:(partitionsMsgClass=loadClass("oracle.sysman.db.rsc.schm.PartitionsMsg"))).getName(), req);
        errsht.put(this.MSG_MAIN, pmsg.getString(errProp));
        req.setAttribute(this.MSG_ERRORS,errsht);
    }

    /**
     * Variant used after validation: sets the VALIDATION_ERR title from the partitions bundle and
     * the CORRECT_ERROR text from the object bundle. The field errors already in the table stay
     * there for the page.
     */
    private void setErrors(HttpServletRequest req, Hashtable errsht)
    {
        ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass!=null?dbObjectMsgClass:(dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), req);
        ResourceBundle pmsg = NLSUtil.getBundle((partitionsMsgClass!=null?partitionsMsgClass:(partitionsMsgClass=loadClass("oracle.sysman.db.rsc.schm.PartitionsMsg"))).getName(), req);
        errsht.put(this.MSG_TITLE, pmsg.getString("VALIDATION_ERR"));
        errsht.put(this.MSG_MAIN, bundle.getString("CORRECT_ERROR"));
        req.setAttribute(this.MSG_ERRORS,errsht);
    }

    /**
     * Builds an info message with the UPDATE_MESSAGE title. With isPKey true, resKey is a key
     * looked up in the partitions bundle; with false, resKey is the message text itself, as
     * doDeletePartition passes it.
     */
    private void setInfo(HttpServletRequest req, Hashtable infsht, String resKey, boolean isPKey)
    {
        ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass!=null?dbObjectMsgClass:(dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), req);
        infsht.put(this.MSG_TITLE, bundle.getString("UPDATE_MESSAGE"));
        if(isPKey)
        {
            ResourceBundle block = NLSUtil.getBundle((partitionsMsgClass!=null?partitionsMsgClass:(partitionsMsgClass=loadClass("oracle.sysman.db.rsc.schm.PartitionsMsg"))).getName(), req);

            infsht.put(this.MSG_MAIN, block.getString(resKey));
        }
        else
            infsht.put(this.MSG_MAIN, resKey);
        req.setAttribute(this.MSG_INFO,infsht);

    }


    /**
     * Copies request parameters into beans according to the page that submitted the form, then
     * validates when the event is apply. It expects the pageName and event parameters on every
     * request that reaches it. Conversion and validation errors collect in the caller's table.
     */
    public void onSubmitForm (PageInfo info, Hashtable errors)
    {

        HttpServletRequest req = info.getServletRequest();
        String pageName = req.getParameter("pageName");
        DataPartitionsDataSource dataBean = this.getDataPartitionsBean(info);
        // The storage page fills the segment bean, the subpartitions page fills the whole data
        // source, and the operation and add-confirmation pages fill only the listed properties.
        if(pageName.equals("/database/schema/partitions/dataPartitionsStorage"))
        {
            BeanUtils.setPropertiesFromRequest(getPartitionSegmentBean(info), req, errors);
        }
        else if(pageName.equals("/database/schema/partitions/indexSubpartitions"))
        {
            BeanUtils.setPropertiesFromRequest(dataBean,req,errors);
        }
        // only the listed properties are passed when setting from PMOP page
        else if(pageName.equals("/database/schema/partitions/indexPMOP"))
        {
            Vector v = new Vector();
            v.addElement("parallel");
            v.addElement("rebuildOnline");
            v.addElement("computeStats");
            BeanUtils.setPropertiesFromRequest(dataBean,req,errors,v);
        }
        else if(pageName.equals("/database/schema/partitions/addIndexPartitionConfirmation"))
        {
            Vector fr = new Vector();
            fr.addElement("parallel");
            BeanUtils.setPropertiesFromRequest(dataBean,req,errors,fr);
        }
        else
        {
            // Any other page, the main partitions page included, fills the index bean and sets
            // only partsEnabled on the data source.
            BeanUtils.setPropertiesFromRequest(getObjectBean(info), req, errors);
            Vector vb = new Vector();
            vb.addElement("partsEnabled");
            BeanUtils.setPropertiesFromRequest(dataBean, req, errors,vb);
        }

        String id = req.getParameter("event");
        // On apply, the partition columns are checked only for non-local partitioning, and
        // setApply(true) runs only when no error at all is in the table. A single conversion error
        // from the form copy, for example, leaves apply unset.
        if (id.equals("apply"))
        {
            // partition columns are validated only for non-local partitions
            if(!dataBean.getIsLocal())
            {
                PartitionColsDataSource cds = this.getPartitionColsBean(info);
                cds.validate(errors);
            }
            dataBean.validate(errors);
            if(errors.size() == 0)
                dataBean.setApply(true);
        }
    }

    /**
     * Puts the data source and partition column beans on the request, then adds the LOV button
     * scripts for the current page. Because initDataPartitionsBean reads the cache directly, beans
     * dropped by changeType are rebuilt here.
     */
    public void setRequestAttributes(PageInfo info)
    {
        initDataPartitionsBean(info);
        initPartitionColsBean(info);
        setLOVDestOnRequest(info);
    }

    /**
     * Uses the page file name from info, not the pageName parameter. The partitions page gets
     * three LOV buttons and the subpartitions page one; each opens the tablespace list with
     * selectTablespaceRR and returns to the same page. Other pages get none.
     */
    private void setLOVDestOnRequest(PageInfo info)
    {
        String pageName = info.getFileName();
        SchemaObject bean = getObjectBean(info);

        if("/database/schema/partitions/indexPartitions".equals(pageName) )
        {
            // Details
            setModalLOVDest(info, "ghtblspclistlovdest", "tablespaceList", true,
            bean.getDestination(), "selectTablespaceRR", "/database/schema/partitions/indexPartitions",null,"callBackLov");
            setModalLOVDest(info, "grtblspclistlovdest", "tablespaceList", true,
            bean.getDestination(), "selectTablespaceRR", "/database/schema/partitions/indexPartitions",null,"callBackLov");
            setModalLOVDest(info, "ltblspclistlovdest", "tablespaceList", true,
            bean.getDestination(), "selectTablespaceRR", "/database/schema/partitions/indexPartitions",null,"callBackLov");
        }
        // Subpartitions
        else if("/database/schema/partitions/indexSubpartitions".equals(pageName) )
        {
         setModalLOVDest(info, "tblspclistlovdest", "tablespaceListS", true,
            bean.getDestination(), "selectTablespaceRR", "/database/schema/partitions/indexSubpartitions",null,"callBackLov");
        }
    }



    /**
     * Stores under attributeName a script that calls initCallBackLov with the list name and the
     * multi-select flag. It then opens the LOV URL in a 600 by 500 dialog window named lovWindow
     * with callBackFn as the callback, and returns false. The URL is escaped, so characters such
     * as ? and & become unicode escapes inside the quoted string.
     */
    public void setModalLOVDest(PageInfo info, String attributeName, String listName, boolean multipleSelect, String page,
    String event, String destPage,
    String destinationQueryParams, String callBackFn)
    {
        HttpServletRequest req = info.getServletRequest();

        req.setAttribute(attributeName,
        "initCallBackLov('" + listName + "'," + multipleSelect + ");" +
        " openWindow(window, '" + escapeScriptString(getLOVDestUrl(info, page, event, destPage, destinationQueryParams)) + "'," +
        "'lovWindow'," +
        "{width:600, height:500}," +
        "true," +
        "'dialog'," +
        callBackFn + ");" + "return false;");
    }

    /**
     * Builds page?event=E followed by the target, type and optional sname and oname pairs, then
     * &pageName= and the destination, then param appended as is. For example, event
     * selectTablespaceRR gives
     * P?event=selectTablespaceRR&target=...&type=...&pageName=/database/schema/partitions/indexPartitions.
     * Because param is appended without a separator, it must carry its own leading &.
     */
    protected String getLOVDestUrl(PageInfo info, String page, String event, String destinationPage, String param)
    {

        HttpServletRequest req = info.getServletRequest();
        StringBuffer buff = new StringBuffer("");
        buff.append(page)
        .append(("?event=" + event))
        .append(getUITableLOVParams(info))
        .append("&pageName=")
        .append(destinationPage);

        if (param != null) {
            buff = buff.append(param);
        }

        return buff.toString();
    }

    /**
     * target and type are appended in every case, so a missing parameter is written as the text
     * null; sname and oname are added only when present.
     */
    private String getUITableLOVParams(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();

        StringBuffer buff = new StringBuffer("").append("&target=").append(req.getParameter("target"))
        .append("&type=").append(req.getParameter("type"));

        String schemaName = req.getParameter("sname");
        if (schemaName != null)
        {
            buff = buff.append("&sname=").append(schemaName);
        }

        String objectName = req.getParameter("oname");
        if (objectName != null)
        {
            buff = buff.append("&oname=").append(objectName);
        }
        return buff.toString();
    }

    /**
     * Drops every cache entry this controller uses, including the attributes parked for each
     * partition type, so the next init calls build fresh beans.
     */
    public void resetBean(PageInfo info)
    {
        removeCachedObject(info,CREATE_TYPE);
        removeCachedObject(info,LOCAL_ATTRS);
        removeCachedObject(info,GLOBAL_HASH_ATTRS);
        removeCachedObject(info,GLOBAL_RANGE_ATTRS);
        removeCachedObject(info,PARTITIONS_UI_BEAN);
        removeCachedObject(info,PART_COLS_UI_BEAN);
        removeCachedObject(info,PART_SUBPART_UI_BEAN);
        removeCachedObject(info,SEGMENT_BEAN);
        removeCachedObject(info,STATS_BEAN);

    }

    /**
     * resetPartitions runs on the data source while it is still reachable through the request or
     * cache; resetBean then forces every bean to be rebuilt.
     */
    public void resetPartitions(PageInfo info)
    {
        getDataPartitionsBean(info).resetPartitions();
        resetBean(info);
    }

    /**
     * Maps the cached page name to a help topic, returning null when no page name is cached or the
     * page is not listed. On the partitions page in create mode, the topic follows the selected
     * type: 5 local, 6 global range, 7 global hash per the case comments, and local otherwise. The
     * storage, statistics and coalesce pages choose between the partition and subpartition topics
     * by getIsParts.
     */
    protected String getHelpTopic(PageInfo info)
    {
        String helpTopic = null;
        HttpServletRequest req = info.getServletRequest();
        String pageName = (String)getCachedObject(info,"pageName");
        Index bean = (Index)getObjectBean(info);
        DataPartitionsDataSource dataSourceBean = getDataPartitionsBean(info);

        if(pageName == null)
        {
            return helpTopic;
        }

        if (pageName.equals("/database/schema/partitions/indexPartitions"))
        {
            if(bean.isCreating())
            {
                switch(dataSourceBean.getSelectedTypeInt())
                {
                    case 5:
                        // local
                        helpTopic = "oemdba_consens_create_local_partitioned_index_page";
                        break;
                    case 6:
                        // global range
                        helpTopic = "oemdba_consens_create_global_range_partitioned_index";
                        break;
                    case 7:
                        // global hash
                        helpTopic = "oemdba_consens_create_global_hash_partitioned_index";
                        break;
                    default:
                        helpTopic = "oemdba_consens_create_local_partitioned_index_page";
                        break;
                }

            }
            else
                    helpTopic = "oemdba_consens_index_partitions_page";
        }
        else if (pageName.equals("/database/schema/partitions/indexSubpartitions"))
            helpTopic = "oemdba_consens_index_subpartitions_page";
        else if (pageName.equals("/database/schema/partitions/dataPartitionsStorage"))
        {
            if(!dataSourceBean.getIsParts())
                helpTopic = "oemdba_consens_index_subpartition_storage_page";
            else
                helpTopic = "oemdba_consens_index_partition_storage_page";
        }
        else if (pageName.equals("/database/schema/partitions/dataPartitionsStats"))
        {
            if(!dataSourceBean.getIsParts())
                helpTopic = "oemdba_consens_index_advopt_subpartition_statistics_page";
            else
                helpTopic = "oemdba_consens_index_advopt_partition_statistics_page";
        }
        else if (pageName.equals("/database/schema/partitions/coalesceIdxConfirmation"))
        {
            if(!dataSourceBean.getIsParts())
                helpTopic = "oemdba_consens_coalesce_index_subpartition_page";
            else
                helpTopic = "oemdba_consens_coalesce_index_partition_page";
        }
        else if (pageName.equals("/database/schema/partitions/deleteIndexPartitionConfirmation"))
            helpTopic = "oemdba_consens_delete_index_partition_confirmation_page";
        else if (pageName.equals("/database/schema/partitions/addIndexPartitionConfirmation"))
            helpTopic = "oemdba_consens_add_index_partition_confirmation_page";
        else if (pageName.equals("/database/schema/partitions/indexPMOP"))
        {
            // getCurrentOp values 4, 2 and 3 choose topics as their comments say. Case 3 runs on
            // into default, which only breaks, so the topic it set stands; any other value leaves
            // null.
            switch(dataSourceBean.getCurrentOp())
            {
                case 4:
                        // rebuild
                        if(!dataSourceBean.getIsParts())
                            helpTopic = "oemdba_consens_rebuild_index_subpartition_page";
                        else
                            helpTopic = "oemdba_consens_rebuild_index_partition_page";
                        break;
                case 2:
                    // split
                    helpTopic = "oemdba_consens_split_index_partition_page";
                    break;
                case 3:
                    // rename
                    if(!dataSourceBean.getIsParts())
                        helpTopic = "oemdba_consens_rename_index_subpartition_page";
                    else
                        helpTopic = "oemdba_consens_rename_index_partition_page";
                default:
                    break;
            }
        }
        return helpTopic;

    }

    /***************************************************************************
     *
     *
     * Initialization Beans
     *
     *
     *
     ***************************************************************************
     */


    /**
     *  Get the index DataPartitionsDataSource Object
     */
    public DataPartitionsDataSource getDataPartitionsBean(PageInfo info)
    {
        // Reuses the bean already placed on this request; otherwise initDataPartitionsBean is
        // called, which also puts its result on the request.
        HttpServletRequest req = info.getServletRequest();
        DataPartitionsDataSource bean = null;
        bean = (DataPartitionsDataSource)req.getAttribute(PARTITIONS_UI_BEAN);
        if(bean == null)
        {
            bean = initDataPartitionsBean(info);
        }
        return bean;
    }

    /**
     * Returns the cached data source, or builds one that matches the index's partitioning and
     * caches it; the result, null when there is no index bean, is put on the request in every
     * case. A cached bean of table type is discarded, so a table data source is never returned
     * here.
     */
    public DataPartitionsDataSource initDataPartitionsBean(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();
        // -1 means not chosen. partType stays -1 only when there is no index bean, and selAttrs
        // stays -1 unless a type change is pending.
        int partType = -1;
        int selAttrs = -1;

        DataPartitionsDataSource bean =
        (DataPartitionsDataSource)getCachedObject(info,PARTITIONS_UI_BEAN);
        // Checking to ensure we get the correct datasource
        if(bean != null && bean.getIsTableType()) {
            removeCachedObject(info,PARTITIONS_UI_BEAN);
            bean = null;
        }

        if (bean == null) {
            Index currentBean = (Index)getObjectBean(info);

            if (currentBean != null) {
                // default to local index partition
                partType = 5;
                DataPartitions partitionsData = currentBean.getDataPartitions();

                if(currentBean.isCreating())
                {
                    // Initialize previous objects
                    IndexAttributes currentBeanAttrs =
                        (IndexAttributes)currentBean.getCurrentAttributes();

                    // change the type of partition
                    String cType = (String)getCachedObject(info,CREATE_TYPE);
                    // A cached createType means the user changed the type. The new code is parsed,
                    // and the type stored in the current attributes becomes selAttrs, the type
                    // whose attributes are saved.
                    if (cType != null) {
                        partType = Integer.parseInt(cType);
                        // Previously it must have had a different type
                        // because it is changing
                        selAttrs = currentBeanAttrs.
                            getDataPartitionsAttr().getPartitionType();
                    }
                    else
                    {
                        // Get partition type
                        int curPartType =
                            currentBeanAttrs.getDataPartitionsAttr().getPartitionType();
                        // With no pending change, a stored type of 5 or more is kept; a lower
                        // value leaves the default 5.
                        if(curPartType>= 5) {
                            partType = curPartType;
                        }

                        // Drill down and find out what kind of LocaleRangePartitionType
                        if(partType == 5)
                        {
                            // initObjectPartitionType may throw when no type is set. The exception
                            // is ignored, and a negative object type then falls back to global
                            // range, code 6.
                            try
                            {
                                partitionsData.initObjectPartitionType();
                            }
                            catch(Exception e)
                            {
                                // Type not set
                            }
                            DataPartitionsAttributes dpa = (DataPartitionsAttributes) partitionsData.getCurrentAttributes();
                            int iPartType = dpa.getObjectPartitionType();
                            if(iPartType < 0) {
                                // fall back to global range
                                partType = 6;
                            }
                        }
                    }
                    // save current Attributes
                    if (selAttrs >= 0)
                    {
                        // save current Attrs in appropriate location
                        // in the cache
                        DataPartitionsAttributes attrs =
                            currentBeanAttrs.getDataPartitionsAttr();

                        // Example: switching from 5 to 7 stores the current attributes under
                        // LOCAL_ATTRS and finds nothing under GLOBAL_HASH_ATTRS the first time, so
                        // fresh attributes are installed; switching back to 5 later restores the
                        // LOCAL_ATTRS entry.
                        switch (selAttrs)
                        {
                        case 5:
                            setCachedObject(info,LOCAL_ATTRS,attrs);
                            break;
                        case 7:
                            setCachedObject(info,GLOBAL_HASH_ATTRS,attrs);
                            break;
                        case 6:
                            setCachedObject(info,GLOBAL_RANGE_ATTRS,attrs);
                            break;
                        default:
                            // Unknown type
                            break;
                        }
                    }
                    // init with new attrs
                    DataPartitionsAttributes dpa = null;

                   switch(partType)
                   {
                   case 5:
                       dpa = (DataPartitionsAttributes)
                           getCachedObject(info,LOCAL_ATTRS);
                       break;
                   case 7:
                       dpa = (DataPartitionsAttributes)
                           getCachedObject(info,GLOBAL_HASH_ATTRS);
                       break;
                   case 6:
                       dpa = (DataPartitionsAttributes)
                           getCachedObject(info, GLOBAL_RANGE_ATTRS);
                       break;
                   default:
                       // Unknown type
                       break;
                   }
                   // Attributes cached for the new type take precedence. If there are none and a
                   // type change happened, new attributes for this index are set; with no change,
                   // the current attributes stay.
                   if(dpa!=null)
                       currentBeanAttrs.setDataPartitionsAttr(dpa);
                   else if(selAttrs>=0)
                       currentBeanAttrs.setDataPartitionsAttr(
                           new DataPartitionsAttributes(currentBean));
                }
                else
                {
                    // An existing index is loaded from repository XML when a main controller
                    // exists and XML init was requested; otherwise initialize() is used. Any load
                    // failure ends in an AdminObjectException, which is ignored, and the type is
                    // then read from the partitions data as it stands.
                    try {
                        if ((getMainController() != null) && DBController.isXmlInitRequested(req)) {
                            try {
                                org.w3c.dom.Document xml = CMCommandHandler.getXmlFromRepository(req, info.getServletContext());
                                partitionsData.initialize(xml);
                            }
                            catch(Exception e) {
                                throw new AdminObjectException("Exception initializing with xml from repository.");
                            }
                        }
                        else {
                            partitionsData.initialize();
                        }
                    }
                    catch(AdminObjectException e) {
                    }
                    partType = partitionsData.getPartitionType();
                }

                // create DataSourceBean associated with the type of partition
                if (partType == 5) {
                    // Local partitioning picks the data source by object partition type: 1 DataLH,
                    // 2 DataLL, 0 DataLR, 3 DataLRH, any other non-negative value DataLRL, and a
                    // negative value DataLH. Code 7 gives DataH.
                    DataPartitionsAttributes dpa =
                        (DataPartitionsAttributes) partitionsData.getCurrentAttributes();
                    int iPartType = dpa.getObjectPartitionType();
                    if (iPartType >= 0)
                    {
                        if(iPartType == 1) {
                            // local hash
                            bean = new DataLHPartitionsDataSource(partitionsData,
                                        currentBean.getDestination(), NLSUtil.getClientLocale(req));
                        }
                        else if (iPartType == 2) {
                            // local list
                            bean = new DataLLPartitionsDataSource(partitionsData,
                                currentBean.getDestination(), NLSUtil.getClientLocale(req));
                        }
                        else if (iPartType == 0) {
                            // local range
                            bean = new DataLRPartitionsDataSource(partitionsData,
                                currentBean.getDestination(), NLSUtil.getClientLocale(req));
                        }
                        else if (iPartType == 3) {
                            // local range-hash
                            bean = new DataLRHPartitionsDataSource(partitionsData,
                                currentBean.getDestination(), NLSUtil.getClientLocale(req));
                        }
                        else {
                            bean = new DataLRLPartitionsDataSource(partitionsData,
                                currentBean.getDestination(), NLSUtil.getClientLocale(req));
                        }
                    }
                    else
                    {
                        bean = new DataLHPartitionsDataSource(partitionsData,
                            currentBean.getDestination(), NLSUtil.getClientLocale(req));
                    }
                }
                else if(partType == 7) {
                    // global hash
                    bean = new DataHPartitionsDataSource(partitionsData,
                                currentBean.getDestination(), NLSUtil.getClientLocale(req));
                }
                else // global range
                {
                    // Any code other than 5 and 7, including the fallback 6, ends here.
                    bean = new DataRPartitionsDataSource(partitionsData,
                        currentBean.getDestination(), NLSUtil.getClientLocale(req));
                }
                if (bean != null) {
                    // Records on the bean the type code it was built for.
                    bean.setSelectedType(partType);
                }
            }
            if (bean != null) {
                // Gives the data source the same target, type, sname and oname query string that
                // the LOV URLs carry.
                bean.setLOVParams(this.getUITableLOVParams(info));
            }
            // Even a null result is cached, and getCachedObject then returns null again, so the
            // next call tries to build the bean again.
            setCachedObject(info,PARTITIONS_UI_BEAN,bean);
        }
        req.setAttribute(PARTITIONS_UI_BEAN,bean);
        return bean;

    }

    private PartitionColsDataSource getPartitionColsBean(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();
        PartitionColsDataSource ppBean = null;
        // Request first, then initPartitionColsBean, as for the data source.
        ppBean = (PartitionColsDataSource)req.getAttribute(PART_COLS_UI_BEAN);
        if(ppBean == null)
        {
            ppBean = initPartitionColsBean(info);
        }
        return ppBean;
    }

    /**
     * Builds the partition columns bean on the index's partitions data when nothing is cached.
     * Without an index bean, nothing is cached and null is put on the request.
     */
    private PartitionColsDataSource initPartitionColsBean(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();
        PartitionColsDataSource bean =
            (PartitionColsDataSource)getCachedObject(info,PART_COLS_UI_BEAN);
        if(bean == null)
        {
            Index currentBean = (Index)getObjectBean(info);
            if (currentBean != null)
            {
                DataPartitions dataObj = currentBean.getDataPartitions();
                bean = new PartitionColsDataSource(dataObj,
                    NLSUtil.getClientLocale(req));

                setCachedObject(info,PART_COLS_UI_BEAN,bean);
            }
        }
        req.setAttribute(PART_COLS_UI_BEAN,bean);
        return bean;
    }


    private PartitionSegment getPartitionSegmentBean(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();
        PartitionSegment ppBean = null;
        // Request first, then initPartitionSegmentBean, which takes the segment from the data
        // source.
        ppBean = (PartitionSegment)req.getAttribute(SEGMENT_BEAN);
        if(ppBean == null)
        {
            ppBean = initPartitionSegmentBean(info);
        }
        return ppBean;
    }

    /**
     * Initialize the Subpartition Datasource DataPartSPartDataSource
     */
    public DataPartSPartDataSource initIndexPartSPartitionBean(PageInfo info)
    {
        // Returns the subpartition data source, building it from the index's partitions data when
        // none is cached; that data is initialized first unless the index was set up from XML.
        // Unlike the other init methods, this one reinitializes the bean on every call, offline
        // when XML init was requested. It ignores AdminObjectException from that step.
        HttpServletRequest req = info.getServletRequest();
        DataPartSPartDataSource bean =
            (DataPartSPartDataSource)getCachedObject(info,PART_SUBPART_UI_BEAN);

        if (bean == null) {
            Index currentBean = (Index)getObjectBean(info);
            if (currentBean != null)
            {
                DataPartitions dataObj = currentBean.getDataPartitions();

                try {
                    // Object may be in a different state (revert)
                    if(!currentBean.isXmlInitialized())
                        dataObj.initialize();
                } catch (AdminObjectException ex)
                {
                }
                bean = new DataPartSPartDataSource(dataObj,
                    currentBean.getDestination(), NLSUtil.getClientLocale(req));
             }
            setCachedObject(info,PART_SUBPART_UI_BEAN,bean);
        }
        try
        {
            if ((getMainController() != null) && DBController.isXmlInitRequested(req))
                bean.initializeOffLine();
            else
                bean.initialize();
        } catch (AdminObjectException e) {
            // catch any exception thrown by initialize on revert
        }
        req.setAttribute(PART_SUBPART_UI_BEAN,bean);
        return bean;
    }

    private void resetSelectedIndex(PageInfo info)
    {
        // Resets the index of the list being shown: the second index when subpartitions are shown,
        // which needs a DataRCPartitionsDataSource, and the first index otherwise.
        DataPartitionsDataSource bean = getDataPartitionsBean(info);
        // Need to update the correct Beans
        if(!bean.getIsParts())
            ((DataRCPartitionsDataSource)bean).setSelectedIndex2(0);
        else
            bean.setSelectedIndex(0);
    }

    /**
     * Caches the segment bean taken from the data source. Callers that need a fresh one remove
     * SEGMENT_BEAN first, as advOptions and advOptionsSub do.
     */
    private PartitionSegment initPartitionSegmentBean(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();
        PartitionSegment bean =
            (PartitionSegment)getCachedObject(info,SEGMENT_BEAN);

        if (bean == null)
        {
            DataPartitionsDataSource dds = getDataPartitionsBean(info);
            bean = dds.getPartitionSegment();

            setCachedObject(info,SEGMENT_BEAN,bean);
        }
        req.setAttribute(SEGMENT_BEAN,bean);
        return bean;
    }

    /**
     * Same pattern for statistics. pStats removes the cached entry before each call, so the bean
     * is taken from the data source again whenever that page opens.
     */
    private PartitionStats initStatsBean(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();
        PartitionStats bean =
            (PartitionStats)getCachedObject(info,STATS_BEAN);

        if (bean == null)
        {
            DataPartitionsDataSource dds = getDataPartitionsBean(info);
            bean = dds.getPartitionStats();

            setCachedObject(info,STATS_BEAN,bean);
        }
        req.setAttribute(STATS_BEAN,bean);

        return bean;
    }


    /**
     * Sets the revert flag on the data source; onRevert then calls clearPendingStatusColumn.
     */
    protected void preRevert(PageInfo info)
    {
        // set the revert flag on
        DataPartitionsDataSource bean = getDataPartitionsBean(info);
        bean.setRevert(true);
    }

    protected void onRevert(PageInfo info) throws ServletException, IOException
    {
        // Clear the pending status of the partitions
        clearPendingStatusColumn(info);
    }
    

    /**
     * Delegates to the data source when one exists; with no index bean, the data source is null
     * and nothing happens.
     */
    public void doPartitionSetup(PageInfo info)
    {
        DataPartitionsDataSource bean = getDataPartitionsBean(info);
        if(bean !=null)
        {
            bean.doPartitionSetup();
        }
    }

    /**
     * Only while editing: rebuilds the search reference without search text and resets the
     * partition count.
     */
    public void clearPendingStatusColumn(PageInfo info)
    {
        DataPartitionsDataSource bean = getDataPartitionsBean(info);
        if(bean!=null && bean.isEditing())
        {
            bean.buildSearchReference();
            bean.resetPartitionCount();
        }
    }



    /**
     * Return required attributes for select Tablespace LOV page
     */
    protected String onSelectTablespace(PageInfo info)
    {
        // Remembers the target table cell. tableRow and tableCol from the request are cached, and
        // when they are absent the cached values are used, so later search events on the LOV page
        // still know the cell. For example, column tablespace and row 2 give
        // indexForm['dataPartitionsUI:tablespace:2'].
        HttpServletRequest req = info.getServletRequest();
        DataPartitionsDataSource bean = getDataPartitionsBean(info);

        String tableRowString = req.getParameter("tableRow");
        if (tableRowString != null) {
            setCachedObject(info, "tableRow", tableRowString);
        } else {
            tableRowString = (String) getCachedObject(info, "tableRow");
        }

        String tableColString = req.getParameter("tableCol");
        if (tableColString != null) {
            setCachedObject(info, "tableCol", tableColString);
        } else {
            tableColString = (String) getCachedObject(info, "tableCol");
        }

        String tableColScript = escapeScriptString(tableColString);
        String tableRowScript = escapeScriptString(tableRowString);

        // Subpartition tablespace
        if((!bean.inPMOP()) && (!bean.getIsParts()))
        {
            req.setAttribute("selectTablespaceDestination",
        "javascript:lovSelect(window.opener.document.indexForm['dataSubpartitionsUI:"+ tableColScript + ":" + tableRowScript + "'])");
        }
        // Partition tablespace
        else
         {
            req.setAttribute("selectTablespaceDestination",
     "javascript:lovSelect(window.opener.document.indexForm['dataPartitionsUI:"+ tableColScript + ":" + tableRowScript + "'])");
            }
         return "/database/schema/selectTablespacePage";

    }

    /**
     * Writes a value for use inside a single-quoted JavaScript string,
     * using unicode escapes for every character other than ASCII letters
     * and digits.
     */
    private static String escapeScriptString(String value)
    {
        // String.valueOf turns a null argument into the text null, so null input does not throw.
        String text = String.valueOf(value);
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9'))
            {
                sb.append(c);
            }
            else
            {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++)
                {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }
  
    /**
     * Returns The IndexBean
     */
    private SchemaObject getObjectBean(PageInfo info)
    {
        // Null whenever the main controller is not an IndexController; the init methods then leave
        // their beans null.
        Index indexBean = null;
        if(this.getMainController() instanceof IndexController)
            indexBean = ((IndexController)this.getMainController()).getIndexBean(info);
        return indexBean;
    }

    protected String getPageHeader(PageInfo info)
    {
        String event = info.getServletRequest().getParameter("event");
        String pagehdr = null;
        String pageName = (String) getCachedObject(info, "pageName");
        DataPartitionsDataSource bean = getDataPartitionsBean(info);

        // Picks the header getter for the cached page name. The subpartitions page needs a
        // DataRCPartitionsDataSource, and pages not listed get null.
        if (pageName.equals("/database/schema/partitions/indexPartitions"))
        {
            pagehdr = bean.getDefaultHdr();
        }
        else if (pageName.equals("/database/schema/partitions/dataPartitionsStorage"))
        {
            pagehdr = bean.getStorageHdr();
        }
        else if (pageName.equals("/database/schema/partitions/indexSubpartitions"))
        {
            pagehdr = ((DataRCPartitionsDataSource)bean).getSubHdr();
        }
        else if (pageName.equals("/database/schema/partitions/dataPartitionsStats"))
        {
            pagehdr = bean.getStatsHdr();
        }
        else if (pageName.equals("/database/schema/partitions/indexPMOP"))
        {
            pagehdr = bean.getPMOPHdr();
        }

        return pagehdr;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the message
     * setters need no throws clause.
     */
    private static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Filled on first use by the message setters through loadClass and reused after that.
     */
    static Class partitionsMsgClass;
    static Class dbObjectMsgClass;
}
