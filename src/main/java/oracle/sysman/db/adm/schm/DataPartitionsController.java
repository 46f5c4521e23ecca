/*
 * Drives the table partition and subpartition editing pages: onEvent maps each posted event to
 * actions on a partitions data source and returns the page to render next. Most events first copy
 * the posted fields into beans through onSubmitForm, then act, and record errors or info in a
 * Hashtable that is placed on the request. The data source, the partition column bean and the
 * segment, local index, overflow, LOB and statistics beans are each looked up first on the
 * request, then in the controller cache, and are built only when both lookups miss, so they last
 * across requests until removeCachedObject drops them. The segment-type beans are all obtained
 * from the partitions data source, which is built from the table bean supplied by a
 * TableController main controller. Helper methods also build LOV popup scripts and
 * tablespace-selection targets, encoding or escaping request values before they go into URLs or
 * JavaScript.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.SubController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.partitions.DataHPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataLPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataPartSPartDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataPartitions;
import oracle.sysman.emo.adm.schema.partitions.DataPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataRCPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataRHPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataRLPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataRPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.PartitionColsDataSource;
import oracle.sysman.emo.adm.schema.partitions.PartitionStats;
import oracle.sysman.emo.adm.schema.table.Table;

/**
 * Sub-controller whose table comes from the main controller. Subpartition events cast the data
 * source to DataRCPartitionsDataSource, so they need the table's data source to be of that kind,
 * or a ClassCastException is thrown.
 */
public class DataPartitionsController extends SubController {
	/**
	 * Keys under which each bean is kept both as a request attribute and in the controller cache.
	 * The methods below spell the same keys as string literals, so renaming a key here also means
	 * changing those literals.
	 */
	private static final String PART_COLS_UI_BEAN = "partitionColsBean";
	private static final String PARTITIONS_UI_BEAN = "dataPartitionsBean";
	private static final String PART_SUBPART_UI_BEAN = "dataPartitionSubPartitionBean";
	private static final String SEGMENT_BEAN = "pSegmentBean";
	private static final String SEGMENT_PLI_BEAN = "pSegmentPLIBean";
	private static final String LOB_SEGMENT_BEAN = "pLOBSegmentBean";
	private static final String OVERFLOW_SEGMENT_BEAN = "pOverflowSegmentBean";
	private static final String STATS_BEAN = "pStatsBean";
	/**
	 * Request attribute names for the two message Hashtables and the keys used inside them;
	 * setErrors, setInfo and clearMsgs use the literal values.
	 */
	private static final String MSG_ERRORS = "errors";
	private static final String MSG_INFO = "info";
	private static final String MSG_TITLE = "titleText";
	private static final String MSG_MAIN = "mainText";
	/**
	 * Resource bundle classes, filled in on first use by setErrors and setInfo through
	 * classForName and reused after that. Only their names are passed to NLSUtil.getBundle.
	 */
	static Class partitionsMsgClass;
	static Class dbObjectMsgClass;

	public DataPartitionsController(DBController dbcontroller) {
		super(dbcontroller);
	}


	/**
	 * Page that onEvent returns when an event does not choose another one.
	 */
	public String getPageName() {
		return "/database/schema/partitions/dataPartitions";
	}

	/**
	 * Every branch starts from the partitions table page. Subpartition-side branches switch to
	 * dataSubpartitions so the user stays on the subpartition table. Tablespace events return
	 * early and skip the final return.
	 */
	public String onEvent(String event, PageInfo pageinfo) {
		String pageName = getPageName();
		HttpServletRequest request = pageinfo.getServletRequest();
		// One Hashtable collects both the binding errors from onSubmitForm and the messages added
		// by setErrors, so a later size check sees both.
		Hashtable messages = new Hashtable();
		// Messages from the previous request are removed from both the request and the cache
		// before this event adds any, so only this event's errors or info are shown.
		clearMsgs(pageinfo, request);
		DataPartitionsDataSource datapartitionsdatasource = getDataPartitionsBean(pageinfo);
		// The form is bound first so that getCanAdd judges the current values. When adding is
		// allowed, addPMOP starts the add and the confirmation page is shown; otherwise
		// PMOP_NOT_ALLOWED is reported on the same page.
		if (event.equals("addPartition")) {
			onSubmitForm(pageinfo, messages);
			if (datapartitionsdatasource.getCanAdd()) {
				datapartitionsdatasource.addPMOP();
				pageName = "/database/schema/partitions/addPartitionConfirmation";
			} else
				setErrors(request, messages, "PMOP_NOT_ALLOWED");
		} else if (event.equals("addSubpartition")) {
			// Adds one subpartition row. The user stays on the subpartitions page whether or not
			// the add is allowed.
			onSubmitForm(pageinfo, messages);
			if (datapartitionsdatasource.getCanAdd()) {
				((DataRCPartitionsDataSource) datapartitionsdatasource).addSRows(1);
			} else {
				setErrors(request, messages, "PMOP_NOT_ALLOWED");
			}
			pageName = "/database/schema/partitions/dataSubpartitions";
		} else if (event.equals("addPartSub")) {
			((DataRCPartitionsDataSource) datapartitionsdatasource).setSubpartitionType(false);
			// The subpartition type flag is set to false before binding, the same order that
			// addSubpartitions uses. A new current partition only gets a subpartition row; an
			// existing one goes through addPMOP and the add confirmation page.
			onSubmitForm(pageinfo, messages);
			if (!datapartitionsdatasource.getCanAdd()) {
				setErrors(request, messages, "PMOP_NOT_ALLOWED");
				pageName = "/database/schema/partitions/dataSubpartitions";
			} else if (datapartitionsdatasource.isCurrentNew()) {
				((DataRCPartitionsDataSource) datapartitionsdatasource).addSRows(1);
				pageName = "/database/schema/partitions/dataSubpartitions";
			} else {
				datapartitionsdatasource.addPMOP();
				pageName = "/database/schema/partitions/addPartitionConfirmation";
			}
		} else if (event.equals("doAddPartition")) {
			onSubmitForm(pageinfo, messages);
			// getIsParts tells the partition table from the subpartition table throughout this
			// class; here it decides whether a partition row or a subpartition row is added.
			if (datapartitionsdatasource.getIsParts()) {
				datapartitionsdatasource.addRows(1);
			} else {
				((DataRCPartitionsDataSource) datapartitionsdatasource).addSRows(1);
				pageName = "/database/schema/partitions/dataSubpartitions";
			}
		} else if (event.equals("insertPartition")) {
			onSubmitForm(pageinfo, messages);
			// Inserts a row at the index posted by the partitions table. The selected parameter
			// must be present and numeric, or Integer.parseInt throws NumberFormatException.
			datapartitionsdatasource.insertRowAt(Integer.parseInt(request.getParameter("dataPartitionsUI:selected")));
		} else if (event.equals("deletePartition")) {
			onSubmitForm(pageinfo, messages);
			// The selection is stored before deletePMOP, so both the operation and the allowDelete
			// check refer to this row.
			int selectedRow = Integer.parseInt(request.getParameter("dataPartitionsUI:selected"));
			datapartitionsdatasource.setSelectedIndex(selectedRow);
			datapartitionsdatasource.deletePMOP();
			if (!datapartitionsdatasource.allowDelete()) {
				// When the delete is refused, DELETE_LAST is shown if only one partition remains;
				// otherwise the general PMOP_NOT_ALLOWED message is shown.
				if (datapartitionsdatasource.getNumberPartitions() == 1) {
					setErrors(request, messages, "DELETE_LAST");
				} else {
					setErrors(request, messages, "PMOP_NOT_ALLOWED");
				}
			} else if (datapartitionsdatasource.isCreating() || datapartitionsdatasource.isCurrentNew()) {
				// A row that is being created or is new is removed at once, and the selection
				// returns to row 0. An existing partition goes to the delete confirmation page
				// instead; its doDeletePartition event then removes the row kept in the selected
				// index.
				datapartitionsdatasource.removeRowAt(selectedRow);
				resetSelectedIndex(pageinfo);
			} else {
				pageName = "/database/schema/partitions/deletePartitionConfirmation";
			}
		} else if (event.equals("deleteSubpartition")) {
			onSubmitForm(pageinfo, messages);
			// getSubpartTableSelected returns -1 when the table posted no selection. The value is
			// stored as selected index 2, the subpartition counterpart of the partition index.
			int selectedSubRow = getSubpartTableSelected(pageinfo);
			((DataRCPartitionsDataSource) datapartitionsdatasource).setSelectedIndex2(selectedSubRow);
			datapartitionsdatasource.deletePMOP();
			if (!datapartitionsdatasource.allowDelete()) {
				// Same refusal rule as for partitions, but the count is over subpartitions and the
				// last one gets SUB_DELETE_LAST.
				if (((DataRCPartitionsDataSource) datapartitionsdatasource).getNumberSubpartitions() == 1) {
					setErrors(request, messages, "SUB_DELETE_LAST");
				} else {
					setErrors(request, messages, "PMOP_NOT_ALLOWED");
				}
				pageName = "/database/schema/partitions/dataSubpartitions";
			} else if (datapartitionsdatasource.isCreating() || ((DataRCPartitionsDataSource) datapartitionsdatasource).isCurrentSubNew()) {
				((DataRCPartitionsDataSource) datapartitionsdatasource).removeSRowAt(selectedSubRow);
				resetSelectedIndex(pageinfo);
				pageName = "/database/schema/partitions/dataSubpartitions";
			} else {
				pageName = "/database/schema/partitions/deletePartitionConfirmation";
			}
		} else if (event.equals("doDeletePartition")) {
			onSubmitForm(pageinfo, messages);
			// Runs after the delete confirmation. It removes the row at the index stored by
			// deletePartition or deleteSubpartition, not a newly posted one. The deleted-row text
			// is shown as given (isKey false), under the update title.
			if (!datapartitionsdatasource.getIsParts()) {
				((DataRCPartitionsDataSource) datapartitionsdatasource).removeSRowAt(((DataRCPartitionsDataSource) datapartitionsdatasource).getSelectedIndex2());
				setInfo(request, messages, ((DataRCPartitionsDataSource) datapartitionsdatasource).getDeletedSubText(), false, true);
				pageName = "/database/schema/partitions/dataSubpartitions";
			} else {
				datapartitionsdatasource.removeRowAt(datapartitionsdatasource.getSelectedIndex());
				setInfo(request, messages, datapartitionsdatasource.getDeletedPartText(), false, true);
			}
			resetSelectedIndex(pageinfo);
		} else if (event.equals("doTruncatePartition")) {
			onSubmitForm(pageinfo, messages);
			// finishPMOP carries out the truncate that selectAction prepared with truncatePMOP.
			datapartitionsdatasource.finishPMOP();
			if (!datapartitionsdatasource.getIsParts()) {
				pageName = "/database/schema/partitions/dataSubpartitions";
			}
		} else if (event.equals("doRebuildPartition")) {
			// The rebuild, unusable and coalesce-index confirmations call their data source
			// operation without binding the form first; only the page choice depends on
			// getIsParts.
			if (!datapartitionsdatasource.getIsParts()) {
				pageName = "/database/schema/partitions/dataSubpartitions";
			}
			datapartitionsdatasource.rebuildIdxPMOP();
		} else if (event.equals("doUnusableIndexes")) {
			if (!datapartitionsdatasource.getIsParts()) {
				pageName = "/database/schema/partitions/dataSubpartitions";
			}
			datapartitionsdatasource.unusableIdxPMOP();
		} else if (event.equals("doCoalesceIdx")) {
			if (!datapartitionsdatasource.getIsParts()) {
				pageName = "/database/schema/partitions/dataSubpartitions";
			}
			datapartitionsdatasource.coalesceIdxPMOP();
		} else if (event.equals("doCoalescePartition")) {
			onSubmitForm(pageinfo, messages);
			if (!datapartitionsdatasource.getIsParts()) {
				pageName = "/database/schema/partitions/dataSubpartitions";
			}
			// coalescePMOPFinish completes the coalesce begun by the coalescePartition or
			// coalesceSubpartition event. COALESCE_COMPLETE is then shown from the bundle with a
			// title, and the selection goes back to row 0.
			datapartitionsdatasource.coalescePMOPFinish();
			setInfo(request, messages, "COALESCE_COMPLETE", true, true);
			resetSelectedIndex(pageinfo);
		} else if (event.equals("searchPartitions")) {
			onSubmitForm(pageinfo, messages);
			String searchName;
			// The search box differs by table: searchSubPartName on the subpartitions page,
			// searchPartName otherwise. A missing box becomes an empty search, and surrounding
			// spaces are trimmed, so "  P1 " searches for "P1".
			if (!datapartitionsdatasource.getIsParts()) {
				searchName = request.getParameter("searchSubPartName");
				pageName = "/database/schema/partitions/dataSubpartitions";
			} else {
				searchName = request.getParameter("searchPartName");
			}
			datapartitionsdatasource.buildSearchReference(searchName != null ? searchName.trim() : "");
			resetSelectedIndex(pageinfo);
		} else if (event.equals("changeType")) {
			// Dropping all eight cached beans, the same set as resetBean, makes the next lookup
			// build a data source of the newly chosen partition type along with fresh column and
			// segment beans.
			removeCachedObject(pageinfo, "dataPartitionsBean");
			removeCachedObject(pageinfo, "partitionColsBean");
			removeCachedObject(pageinfo, "dataPartitionSubPartitionBean");
			removeCachedObject(pageinfo, "pSegmentBean");
			removeCachedObject(pageinfo, "pSegmentPLIBean");
			removeCachedObject(pageinfo, "pOverflowSegmentBean");
			removeCachedObject(pageinfo, "pLOBSegmentBean");
			removeCachedObject(pageinfo, "pStatsBean");
		} else if (event.equals("changeLOBCol")) {
			// The LOB column is set before binding and the LOB bean is rebuilt afterwards. That
			// way getPartitionLOB returns the segment for the new column, and the page receives it
			// at once through the request attribute.
			datapartitionsdatasource.setLobCol(request.getParameter("lobCol"));
			onSubmitForm(pageinfo, messages);
			removeCachedObject(pageinfo, "pLOBSegmentBean");
			request.setAttribute("pLOBSegmentBean", initLOBSegmentBean(pageinfo));
			pageName = "/database/schema/partitions/dataPartitionsLOB";
		} else if (event.equals("placeIndexes")) {
			onSubmitForm(pageinfo, messages);
			pageName = "/database/schema/partitions/placeLocalIndexes";
		} else {
			// Tablespace selection returns the page from onSelectTablespace directly and bypasses
			// the page chosen below.
			if (event.equals("selectTablespace") || event.equals("selectSubtempTS")) {
				onSubmitForm(pageinfo, messages);
				return onSelectTablespace(pageinfo);
			}
			if (event.equals("changeTablespaceSearchCriteria")) {
				onSubmitForm(pageinfo, messages);
				// A new search criterion restarts the tablespace list at its first row.
				getObjectBean(pageinfo).setSelectTablespacePageFirstVisibleRow(0);
				return onSelectTablespace(pageinfo);
			}
			if (event.equals("advOptions")) {
				// The partition type is set before binding and before the selected row is read.
				// The cached segment bean is then dropped, so initSegmentBean asks the data source
				// for the segment of the newly selected partition.
				datapartitionsdatasource.setPartitionType();
				onSubmitForm(pageinfo, messages);
				datapartitionsdatasource.setSelectedIndex(Integer.parseInt(request.getParameter("dataPartitionsUI:selected")));
				removeCachedObject(pageinfo, "pSegmentBean");
				initSegmentBean(pageinfo);
				pageName = "/database/schema/partitions/dataPartitionsStorage";
			} else if (event.equals("advOptionsPLI")) {
				onSubmitForm(pageinfo, messages);
				// Same pattern for the local index placement table, which has its own selection
				// parameter stored as selected index 4.
				datapartitionsdatasource.setSelectedIndex4(Integer.parseInt(request.getParameter("placeIndexesUI:selected")));
				removeCachedObject(pageinfo, "pSegmentPLIBean");
				initSegmentPLIBean(pageinfo);
				pageName = "/database/schema/partitions/placeLocalIndexStorage";
			} else if (event.equals("pStorage")) {
				onSubmitForm(pageinfo, messages);
				// Unlike advOptions, this reuses any cached segment bean, so the storage shown is
				// the one built last.
				initSegmentBean(pageinfo);
				pageName = "/database/schema/partitions/dataPartitionsStorage";
			} else if (event.equals("pOverflow")) {
				onSubmitForm(pageinfo, messages);
				removeCachedObject(pageinfo, "pOverflowSegmentBean");
				initOverflowSegmentBean(pageinfo);
				pageName = "/database/schema/partitions/dataPartitionsOverflow";
			} else if (event.equals("pLOB")) {
				onSubmitForm(pageinfo, messages);
				removeCachedObject(pageinfo, "pLOBSegmentBean");
				initLOBSegmentBean(pageinfo);
				pageName = "/database/schema/partitions/dataPartitionsLOB";
			} else if (event.equals("pStats")) {
				onSubmitForm(pageinfo, messages);
				removeCachedObject(pageinfo, "pStatsBean");
				initStatsBean(pageinfo);
				pageName = "/database/schema/partitions/dataPartitionsStats";
			} else if (event.equals("finishOpts")) {
				// Storage options are bound and applied only when getCanEditOpts allows it;
				// otherwise the posted values are ignored and the user simply returns to the
				// table.
				if (datapartitionsdatasource.getCanEditOpts()) {
					onSubmitForm(pageinfo, messages);
					datapartitionsdatasource.modifyStoragePMOP();
				}
				if (!datapartitionsdatasource.getIsParts()) {
					pageName = "/database/schema/partitions/dataSubpartitions";
				}
			} else if (event.equals("changeLOBTablespace")) {
				// On the subpartition table the LOB tablespace change is neither bound nor
				// applied; only the page changes.
				if (datapartitionsdatasource.getIsParts()) {
					onSubmitForm(pageinfo, messages);
					datapartitionsdatasource.reinitPartitionLOB();
				} else {
					pageName = "/database/schema/partitions/dataSubpartitions";
				}
			} else if (event.equals("finishPMOP")) {
				onSubmitForm(pageinfo, messages);
				// For a merge, the other partition comes from the partitions table selection and
				// is kept as selected index 3. If no selection was posted, the earlier value
				// stays.
				if (datapartitionsdatasource.getIsMerge()) {
					String selected = request.getParameter("dataPartitionsUI:selected");
					if (selected != null) {
						datapartitionsdatasource.setSelectedIndex3(Integer.parseInt(selected));
					}
				}
				datapartitionsdatasource.finishPMOP();
				if (!datapartitionsdatasource.getIsParts()) {
					pageName = "/database/schema/partitions/dataSubpartitions";
				}
			} else if (event.equals("cancelPMOP")) {
				// The page is chosen before onCancelPMOP runs. Nothing is bound, so values posted
				// with the cancel are dropped.
				if (!datapartitionsdatasource.getIsParts()) {
					pageName = "/database/schema/partitions/dataSubpartitions";
				}
				datapartitionsdatasource.onCancelPMOP();
			} else if (event.equals("cancelOpts")) {
				if (!datapartitionsdatasource.getIsParts()) {
					pageName = "/database/schema/partitions/dataSubpartitions";
				}
			} else if (event.equals("cancelPlaceIdx")) {
				// Leaving local index placement returns to where it was opened from: the operation
				// page while an operation is in progress, the add confirmation during an add,
				// otherwise the subpartition or partition table.
				if (datapartitionsdatasource.inPMOP()) {
					pageName = "/database/schema/partitions/dataPMOP";
				} else if (datapartitionsdatasource.getIsAdd()) {
					pageName = "/database/schema/partitions/addPartitionConfirmation";
				} else if (!datapartitionsdatasource.getIsParts()) {
					pageName = "/database/schema/partitions/dataSubpartitions";
				}
			} else if (event.equals("finishPlaceIdx")) {
				onSubmitForm(pageinfo, messages);
				// The current operation is marked to place indexes before the return page is
				// chosen, with the same precedence as cancelPlaceIdx.
				datapartitionsdatasource.getCurrentPMOP().setPlaceIndexes(true);
				if (datapartitionsdatasource.inPMOP()) {
					pageName = "/database/schema/partitions/dataPMOP";
				} else if (datapartitionsdatasource.getIsAdd()) {
					pageName = "/database/schema/partitions/addPartitionConfirmation";
				} else if (!datapartitionsdatasource.getIsParts()) {
					pageName = "/database/schema/partitions/dataSubpartitions";
				}
			} else if (event.equals("cancelPLIStorage")) {
				// Cancelling returns to placement without binding. finishPLIStorage binds the
				// local index segment bean, because onSubmitForm sees placeLocalIndexStorage as
				// the submitting page.
				pageName = "/database/schema/partitions/placeLocalIndexes";
			} else if (event.equals("finishPLIStorage")) {
				onSubmitForm(pageinfo, messages);
				pageName = "/database/schema/partitions/placeLocalIndexes";
			} else if (event.equals("cancelSubs")) {
				((DataRCPartitionsDataSource) datapartitionsdatasource).revertSubs();
				// After revertSubs, the partition type is reset and then the cancel hook runs, the
				// same order that doCancelSubs uses.
				datapartitionsdatasource.setPartitionType();
				((DataRCPartitionsDataSource) datapartitionsdatasource).onCancelEditSubs();
			} else if (event.equals("subtemplate")) {
				// Template mode is turned on before initSubTemplate. It also makes
				// getSubpartTableSelected read the template table's selection parameter.
				onSubmitForm(pageinfo, messages);
				((DataRCPartitionsDataSource) datapartitionsdatasource).setSubpartitionType(true);
				((DataRCPartitionsDataSource) datapartitionsdatasource).initSubTemplate();
				pageName = "/database/schema/partitions/dataSubpartitions";
			} else if (event.equals("subpartitions")) {
				onSubmitForm(pageinfo, messages);
				// The partition whose subpartitions are opened is taken from the partitions table
				// selection. When its subpartitions are hidden, a pending merge or split is
				// explained with an info message, and anything else is reported as not allowed.
				datapartitionsdatasource.setSelectedIndex(Integer.parseInt(request.getParameter("dataPartitionsUI:selected")));
				if (!((DataRCPartitionsDataSource) datapartitionsdatasource).isCurrentSubsHidden()) {
					((DataRCPartitionsDataSource) datapartitionsdatasource).setSubpartitionType(false);
					((DataRCPartitionsDataSource) datapartitionsdatasource).initSubpartitions();
					resetSelectedIndex(pageinfo);
					pageName = "/database/schema/partitions/dataSubpartitions";
				} else if (datapartitionsdatasource.pendingMergePMOP()) {
					setInfo(request, messages, "SUB_MERGE_INHERIT", true, false);
				} else if (datapartitionsdatasource.pendingSplitPMOP()) {
					setInfo(request, messages, "SUB_SPLIT_INHERIT", true, false);
				} else {
					setErrors(request, messages, "PMOP_NOT_ALLOWED");
				}
			} else if (event.equals("finishSubs")) {
				// Validation adds its messages to the same Hashtable as the binding errors. The
				// subpartitions are accepted only when both produced nothing; otherwise the user
				// stays on the subpartitions page.
				onSubmitForm(pageinfo, messages);
				((DataRCPartitionsDataSource) datapartitionsdatasource).validateCurrPartSubs(messages);
				if (messages.size() == 0) {
					datapartitionsdatasource.setPartitionType();
					((DataRCPartitionsDataSource) datapartitionsdatasource).onFinishSubs();
				} else {
					pageName = "/database/schema/partitions/dataSubpartitions";
				}
			} else if (event.equals("addSubpartitions")) {
				((DataRCPartitionsDataSource) datapartitionsdatasource).setSubpartitionType(false);
				onSubmitForm(pageinfo, messages);
				// Number of subpartitions to add: "3" adds three rows, "x" gives INVALID_NUMBER,
				// and a missing or empty value gives MISSING_VALUE. In every case the user stays
				// on the subpartitions page.
				String numSubparts = request.getParameter("numSubparts");
				if (numSubparts != null && numSubparts.length() > 0) {
					try {
						((DataRCPartitionsDataSource) datapartitionsdatasource).addSRows(Integer.parseInt(numSubparts));
					} catch (NumberFormatException e) {
						setErrors(request, messages, "INVALID_NUMBER");
					}
				} else {
					setErrors(request, messages, "MISSING_VALUE");
				}
				pageName = "/database/schema/partitions/dataSubpartitions";
			} else if (event.equals("insertSubpartition")) {
				// -1 is passed as the position when no subpartition row was selected.
				onSubmitForm(pageinfo, messages);
				((DataRCPartitionsDataSource) datapartitionsdatasource).insertSRowAt(getSubpartTableSelected(pageinfo));
				pageName = "/database/schema/partitions/dataSubpartitions";
			} else if (event.equals("advOptionsSub")) {
				onSubmitForm(pageinfo, messages);
				// Selects the subpartition row and rebuilds the segment bean, so the storage page
				// shows that subpartition's storage.
				int selectedSubRow = getSubpartTableSelected(pageinfo);
				((DataRCPartitionsDataSource) datapartitionsdatasource).setSelectedIndex2(selectedSubRow);
				removeCachedObject(pageinfo, "pSegmentBean");
				initSegmentBean(pageinfo);
				pageName = "/database/schema/partitions/dataPartitionsStorage";
			} else if (event.equals("selectAction")) {
				datapartitionsdatasource.setPartitionType();
				onSubmitForm(pageinfo, messages);
				datapartitionsdatasource.setSelectedIndex(Integer.parseInt(request.getParameter("dataPartitionsUI:selected")));
				// actionChoice codes: 0 truncate, 1 merge, 2 split, 3 rename, 4 move, 8 exchange,
				// 9 edit values. Codes 6, 7 and 13 only open confirmation pages, and their
				// operations run later on doRebuildPartition, doUnusableIndexes and doCoalesceIdx.
				// Code 14 opens local index placement. Codes 5, 10, 11, 12 and unknown values
				// leave the partitions page unchanged, and a missing or non-numeric choice throws
				// NumberFormatException.
				switch (Integer.parseInt(request.getParameter("actionChoice"))) {
				case 0:
					datapartitionsdatasource.truncatePMOP();
					pageName = "/database/schema/partitions/truncatePartitionConfirmation";
					break;

				case 2:
					datapartitionsdatasource.splitPMOP();
					pageName = "/database/schema/partitions/dataPMOP";
					break;

				case 1:
					// A refused merge reports PMOP_NOT_ALLOWED and leaves the page as the
					// partitions table.
					if (!datapartitionsdatasource.allowMerge()) {
						setErrors(request, messages, "PMOP_NOT_ALLOWED");
						break;
					}
					datapartitionsdatasource.mergePMOP();
					pageName = "/database/schema/partitions/dataPMOP";
					break;

				case 3:
					datapartitionsdatasource.renamePMOP();
					pageName = "/database/schema/partitions/dataPMOP";
					break;

				case 4:
					datapartitionsdatasource.movePMOP();
					pageName = "/database/schema/partitions/dataPMOP";
					break;

				case 6:
					pageName = "/database/schema/partitions/rebuildPartitionConfirmation";
					break;

				case 7:
					pageName = "/database/schema/partitions/unusableIndexesConfirmation";
					break;

				case 8:
					datapartitionsdatasource.exchangePMOP();
					pageName = "/database/schema/partitions/dataPMOP";
					break;

				case 9:
					datapartitionsdatasource.editValsPMOP();
					pageName = "/database/schema/partitions/dataPMOP";
					break;

				case 5:
				case 10:
				case 11:
				case 12:
				default:
					break;

				case 13:
					pageName = "/database/schema/partitions/coalesceIdxConfirmation";
					break;

				case 14:
					// Placement is opened only when allowPlaceIndexes agrees; otherwise the user
					// stays on the partitions table with an error.
					if (!datapartitionsdatasource.allowPlaceIndexes()) {
						setErrors(request, messages, "PMOP_NOT_ALLOWED");
						break;
					}
					pageName = "/database/schema/partitions/placeLocalIndexes";
					break;
				}
			} else if (event.equals("coalescePartition")) {
				// The coalesce operation is started before the confirmation page is shown;
				// doCoalescePartition completes it.
				datapartitionsdatasource.setPartitionType();
				onSubmitForm(pageinfo, messages);
				datapartitionsdatasource.coalescePMOP();
				pageName = "/database/schema/partitions/coalescePartitionConfirmation";
			} else if (event.equals("selectActionSub")) {
				onSubmitForm(pageinfo, messages);
				// The selection is read directly from the subpartitions table parameter rather
				// than through getSubpartTableSelected, so template mode is not considered here.
				// It is stored as selected index 2.
				int selectedSubRow = Integer.parseInt(request.getParameter("dataSubpartitionsUI:selected"));
				((DataRCPartitionsDataSource) datapartitionsdatasource).setSelectedIndex2(selectedSubRow);
				// Same codes as selectAction, except that refused or unhandled choices, 13
				// included, keep the user on the subpartitions page.
				switch (Integer.parseInt(request.getParameter("actionChoice"))) {
				case 0:
					datapartitionsdatasource.truncatePMOP();
					pageName = "/database/schema/partitions/truncatePartitionConfirmation";
					break;

				case 2:
					datapartitionsdatasource.splitPMOP();
					pageName = "/database/schema/partitions/dataPMOP";
					break;

				case 1:
					if (!datapartitionsdatasource.allowMerge()) {
						setErrors(request, messages, "PMOP_NOT_ALLOWED");
						pageName = "/database/schema/partitions/dataSubpartitions";
						break;
					}
					datapartitionsdatasource.mergePMOP();
					pageName = "/database/schema/partitions/dataPMOP";
					break;

				case 3:
					datapartitionsdatasource.renamePMOP();
					pageName = "/database/schema/partitions/dataPMOP";
					break;

				case 4:
					datapartitionsdatasource.movePMOP();
					pageName = "/database/schema/partitions/dataPMOP";
					break;

				case 6:
					pageName = "/database/schema/partitions/rebuildPartitionConfirmation";
					break;

				case 7:
					pageName = "/database/schema/partitions/unusableIndexesConfirmation";
					break;

				case 8:
					datapartitionsdatasource.exchangePMOP();
					pageName = "/database/schema/partitions/dataPMOP";
					break;

				case 9:
					datapartitionsdatasource.editValsPMOP();
					pageName = "/database/schema/partitions/dataPMOP";
					break;

				case 5:
				case 10:
				case 11:
				case 12:
				case 13:
				default:
					pageName = "/database/schema/partitions/dataSubpartitions";
					break;

				case 14:
					if (!datapartitionsdatasource.allowPlaceIndexes()) {
						setErrors(request, messages, "PMOP_NOT_ALLOWED");
						pageName = "/database/schema/partitions/dataSubpartitions";
						break;
					}
					pageName = "/database/schema/partitions/placeLocalIndexes";
					break;
				}
			} else if (event.equals("coalesceSubpartition")) {
				onSubmitForm(pageinfo, messages);
				// Starts the coalesce like coalescePartition, but without setting the partition
				// type first.
				datapartitionsdatasource.coalescePMOP();
				pageName = "/database/schema/partitions/coalescePartitionConfirmation";
			}
		}
		return pageName;
	}

	private void clearMsgs(PageInfo pageinfo, HttpServletRequest request) {
		// Errors and info are held both on the request and in the controller cache, so both places
		// are cleared.
		request.removeAttribute("errors");
		removeCachedObject(pageinfo, "errors");
		request.removeAttribute("info");
		removeCachedObject(pageinfo, "info");
	}

	private void setErrors(HttpServletRequest request, Hashtable errors, String messageKey) {
		// Looks up messageKey in the PartitionsMsg bundle for the request's locale and stores it
		// as mainText. A second call in the same request overwrites the first text. The Hashtable
		// is then placed on the request under errors.
		errors.put("mainText", NLSUtil.getBundle((partitionsMsgClass == null ? (partitionsMsgClass = classForName("oracle.sysman.db.rsc.schm.PartitionsMsg")) : partitionsMsgClass).getName(), request).getString(messageKey));
		request.setAttribute("errors", errors);
	}

	// When isKey is set, message is a resource key; otherwise it is shown as is.
	private void setInfo(HttpServletRequest request, Hashtable info, String message, boolean isKey, boolean withTitle) {
		if (withTitle) {
			// The title always comes from the UPDATE_MESSAGE key of the DBObjectMsg bundle.
			info.put("titleText", NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request).getString("UPDATE_MESSAGE"));
		}
		if (isKey) {
			info.put("mainText", NLSUtil.getBundle((partitionsMsgClass == null ? (partitionsMsgClass = classForName("oracle.sysman.db.rsc.schm.PartitionsMsg")) : partitionsMsgClass).getName(), request).getString(message));
		} else {
			info.put("mainText", message);
		}
		request.setAttribute("info", info);
	}

	/**
	 * Copies posted values into the beans of the page named by the pageName request parameter,
	 * which is the page that was submitted, not the one about to be shown. The pageName and event
	 * parameters must be present, since equals is called on them. Binding errors are added to
	 * errors.
	 */
	public void onSubmitForm(PageInfo pageinfo, Hashtable errors) {
		HttpServletRequest request = pageinfo.getServletRequest();
		String pageName = request.getParameter("pageName");
		DataPartitionsDataSource datapartitionsdatasource = getDataPartitionsBean(pageinfo);
		// Storage-type pages bind only their own segment bean.
		if (pageName.equals("/database/schema/partitions/dataPartitionsStorage")) {
			BeanUtils.setPropertiesFromRequest(getSegmentBean(pageinfo), request, errors);
		} else if (pageName.equals("/database/schema/partitions/dataPartitionsOverflow")) {
			BeanUtils.setPropertiesFromRequest(getOverflowSegmentBean(pageinfo), request, errors);
		} else if (pageName.equals("/database/schema/partitions/dataPartitionsLOB")) {
			// The LOB page passes BeanUtils a one-entry property list naming storageInRow,
			// together with the LOB segment bean.
			Vector properties = new Vector();
			properties.addElement("storageInRow");
			BeanUtils.setPropertiesFromRequest(getLOBSegmentBean(pageinfo), request, errors, properties);
		} else if (pageName.equals("/database/schema/partitions/placeLocalIndexStorage")) {
			BeanUtils.setPropertiesFromRequest(getSegmentPLIBean(pageinfo), request, errors);
		} else if (!pageName.equals("/database/schema/partitions/dataPMOP") && !pageName.equals("/database/schema/partitions/truncatePartitionConfirmation") && !pageName.equals("/database/schema/partitions/addPartitionConfirmation") && !pageName.equals("/database/schema/partitions/deletePartitionConfirmation") && !pageName.equals("/database/schema/partitions/coalescePartitionConfirmation")) {
			BeanUtils.setPropertiesFromRequest(getObjectBean(pageinfo), request, errors);
			BeanUtils.setPropertiesFromRequest(datapartitionsdatasource, request, errors);
		} else {
			// The operation page and the confirmation pages bind only these five data source
			// properties.
			Vector properties = new Vector();
			properties.addElement("updateIndexes");
			properties.addElement("parallel");
			properties.addElement("keepSpace");
			properties.addElement("mappingTable");
			properties.addElement("mapRows");
			BeanUtils.setPropertiesFromRequest(datapartitionsdatasource, request, errors, properties);
		}
		// On apply, both the column definitions and the partition definitions are validated into
		// the same Hashtable. setApply(true) is set only when neither binding nor validation
		// reported anything.
		if (request.getParameter("event").equals("apply")) {
			getPartitionColsBean(pageinfo).validate(errors);
			datapartitionsdatasource.validate(errors);
			if (errors.size() == 0) {
				datapartitionsdatasource.setApply(true);
			}
		}
	}

	/**
	 * Runs before rendering. It makes sure the data source and the column bean are on the request,
	 * then sets the LOV scripts for the page being rendered.
	 */
	public void setRequestAttributes(PageInfo pageinfo) {
		initDataPartitionsBean(pageinfo);
		initPartitionColsBean(pageinfo);
		setLOVDestOnRequest(pageinfo);
	}

	private void setLOVDestOnRequest(PageInfo pageinfo) {
		// Chooses by pageinfo's file name, which is the page being rendered. The LOB page
		// delegates to the main controller's own setModalLOVDest. The operation page gets seven
		// LOV attributes, four of which fill newPartName, and the subpartitions page gets one
		// multi-select tablespace LOV.
		String fileName = pageinfo.getFileName();
		SchemaObject schemaobject = getObjectBean(pageinfo);
		if ("/database/schema/partitions/dataPartitionsLOB".equals(fileName)) {
			getMainController().setModalLOVDest(pageinfo, "loblovdest", "/database/schema/table", "selectTablespace", "/database/schema/partitions/dataPartitionsLOB", "&lovName=partLob", "callBackLov");
		} else if ("/database/schema/partitions/dataPMOP".equals(fileName)) {
			setModalLOVDest(pageinfo, "pnamelovdest1", "newPartName", false, schemaobject.getDestination(), "selectSchemaAndObject", "/database/schema/partitions/dataPMOP", null, "callBackLov");
			setModalLOVDest(pageinfo, "pnamelovdest2", "newPartName", false, schemaobject.getDestination(), "selectSchemaAndObject", "/database/schema/partitions/dataPMOP", null, "callBackLov");
			setModalLOVDest(pageinfo, "pnamelovdest3", "newPartName", false, schemaobject.getDestination(), "selectSchemaAndObject", "/database/schema/partitions/dataPMOP", null, "callBackLov");
			setModalLOVDest(pageinfo, "pnamelovdest4", "newPartName", false, schemaobject.getDestination(), "selectSchemaAndObject", "/database/schema/partitions/dataPMOP", null, "callBackLov");
			setModalLOVDest(pageinfo, "tablespacelovdest", "newTablespace", false, schemaobject.getDestination(), "selectTablespace", "/database/schema/partitions/dataPMOP", null, "callBackLov");
			setModalLOVDest(pageinfo, "overtablespacelovdest", "newOverflowTablespace", false, schemaobject.getDestination(), "selectTablespace", "/database/schema/partitions/dataPMOP", null, "callBackLov");
			setModalLOVDest(pageinfo, "exceptionlovdest", "exceptionsTable", false, schemaobject.getDestination(), "selectSchemaAndObject", "/database/schema/partitions/dataPMOP", null, "callBackLov");
		} else if ("/database/schema/partitions/dataSubpartitions".equals(fileName)) {
			setModalLOVDest(pageinfo, "tablespacelistlovdest", "tablespaceListS", true, schemaobject.getDestination(), "selectTablespace", "/database/schema/partitions/dataSubpartitions", "&lovName=partAddSubs", "callBackLov");
		}
	}

	public void setModalLOVDest(PageInfo pageinfo, String attributeName, String fieldName, boolean multiSelect, String destination, String lovEvent, String pageName, String extraParams, String callback) {
		// Stores under attributeName a JavaScript snippet for an onclick handler. It registers the
		// target field and the multi-select flag, opens the LOV URL in a 600 by 500 dialog window
		// with the callback, and returns false. For example, fieldName newTablespace with
		// multiSelect false gives a script that starts initCallBackLov('newTablespace',false);
		// openWindow(window, '.
		pageinfo.getServletRequest().setAttribute(attributeName, "initCallBackLov('" + fieldName + "'," + multiSelect + "); openWindow(window, '" + getLOVDestUrl(pageinfo, destination, lovEvent, pageName, extraParams) + "'," + "'lovWindow'," + "{width:600, height:500}," + "true," + "'dialog'," + callback + ");" + "return false;");
	}


	protected String getLOVDestUrl(PageInfo pageinfo, String destination, String lovEvent, String pageName, String extraParams) {
		StringBuffer buffer = new StringBuffer("");
		// The URL is built in this order: destination, event, table identity parameters, return
		// page, then any extra parameters. For example, "/d", selectTablespace, "/p" and
		// "&lovName=partAddSubs" give
		// "/d?event=selectTablespace&target=..&type=..&pageName=/p&lovName=partAddSubs".
		buffer = buffer.append(destination).append("?event=").append(lovEvent);
		buffer = buffer.append(getUITableLOVParams(pageinfo));
		buffer = buffer.append("&pageName=").append(pageName);
		if (extraParams != null) {
			buffer = buffer.append(extraParams);
		}
		return buffer.toString();
	}


	private String getUITableLOVParams(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		StringBuffer buffer = new StringBuffer("");
		// target and type are always appended, sname and oname only when they were posted. Each
		// value is URL-encoded, so sname "A B'C" becomes "A+B%27C". initDataPartitionsBean also
		// stores the result on the data source through setLOVParams.
		buffer = buffer.append("&target=").append(encodeParam(request.getParameter("target")));
		buffer = buffer.append("&type=").append(encodeParam(request.getParameter("type")));
		String sname = request.getParameter("sname");
		if (sname != null) {
			buffer = buffer.append("&sname=").append(encodeParam(sname));
		}
		String oname = request.getParameter("oname");
		if (oname != null) {
			buffer = buffer.append("&oname=").append(encodeParam(oname));
		}
		return buffer.toString();
	}

	private static String encodeParam(String value) {
		try {
			// Every Java platform is required to support UTF-8, so the empty-string fallback is
			// not expected to be reached.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}


	public void resetBean(PageInfo pageinfo) {
		// Removes all eight cached beans, so each one is rebuilt on its next lookup.
		removeCachedObject(pageinfo, "dataPartitionsBean");
		removeCachedObject(pageinfo, "partitionColsBean");
		removeCachedObject(pageinfo, "dataPartitionSubPartitionBean");
		removeCachedObject(pageinfo, "pSegmentBean");
		removeCachedObject(pageinfo, "pSegmentPLIBean");
		removeCachedObject(pageinfo, "pOverflowSegmentBean");
		removeCachedObject(pageinfo, "pLOBSegmentBean");
		removeCachedObject(pageinfo, "pStatsBean");
	}


	protected String getHelpTopic(PageInfo pageinfo) {
		String helpTopic = null;
		// The page name is read from the controller cache, and null yields no topic. Pages that
		// have a subpartition topic use it when getIsParts is false.
		String pageName = (String) getCachedObject(pageinfo, "pageName");
		DataPartitionsDataSource datapartitionsdatasource = getDataPartitionsBean(pageinfo);
		if (pageName == null) {
			return helpTopic;
		}
		if (pageName.equals("/database/schema/partitions/dataPartitions")) {
			helpTopic = "oemdba_consens_table_partitions_page";
		} else if (pageName.equals("/database/schema/partitions/dataSubpartitions")) {
			helpTopic = "oemdba_consens_subpartitions_page";
		} else if (pageName.equals("/database/schema/partitions/dataPartitionsStorage")) {
			if (!datapartitionsdatasource.getIsParts()) {
				helpTopic = "oemdba_consens_subpartition_storage_page";
			} else {
				helpTopic = "oemdba_consens_partition_storage_page";
			}
		} else if (pageName.equals("/database/schema/partitions/dataPartitionsOverflow")) {
			helpTopic = "oemdba_consens_partition_overflow_storage_page";
		} else if (pageName.equals("/database/schema/partitions/dataPartitionsLOB")) {
			if (!datapartitionsdatasource.getIsParts()) {
				helpTopic = "oemdba_consens_subpartition_lob_attributes_page";
			} else {
				helpTopic = "oemdba_consens_partition_lob_attributes_page";
			}
		} else if (pageName.equals("/database/schema/partitions/dataPartitionsStats")) {
			if (!datapartitionsdatasource.getIsParts()) {
				helpTopic = "oemdba_consens_table_advopt_subpartition_statistics_page";
			} else {
				helpTopic = "oemdba_consens_table_advopt_partition_statistics_page";
			}
		} else if (pageName.equals("/database/schema/partitions/deletePartitionConfirmation")) {
			if (!datapartitionsdatasource.getIsParts()) {
				helpTopic = "oemdba_consens_delete_subpartition_confirmation_page";
			} else {
				helpTopic = "oemdba_consens_delete_partition_confirmation_page";
			}
		} else if (pageName.equals("/database/schema/partitions/addPartitionConfirmation")) {
			if (!datapartitionsdatasource.getIsParts()) {
				helpTopic = "oemdba_consens_add_subpartition_confirmation_page";
			} else {
				helpTopic = "oemdba_consens_add_partition_confirmation_page";
			}
		} else if (pageName.equals("/database/schema/partitions/truncatePartitionConfirmation")) {
			if (!datapartitionsdatasource.getIsParts()) {
				helpTopic = "oemdba_consens_truncate_subpartitions_page";
			} else {
				helpTopic = "oemdba_consens_truncate_partition_page";
			}
		} else if (pageName.equals("/database/schema/partitions/rebuildPartitionConfirmation")) {
			if (!datapartitionsdatasource.getIsParts()) {
				helpTopic = "oemdba_consens_subpartition_rebuild_local_indexes_page";
			} else {
				helpTopic = "oemdba_consens_rebuild_local_indexes_page";
			}
		} else if (pageName.equals("/database/schema/partitions/unusableIndexesConfirmation")) {
			if (!datapartitionsdatasource.getIsParts()) {
				helpTopic = "oemdba_consens_make_local_indexes_unusable_subpartitions_page";
			} else {
				helpTopic = "oemdba_consens_make_local_indexes_unusable_page";
			}
		} else if (pageName.equals("/database/schema/partitions/coalescePartitionConfirmation")) {
			if (!datapartitionsdatasource.getIsParts()) {
				helpTopic = "oemdba_consens_coalesce_subpartitions_page";
			} else {
				helpTopic = "oemdba_consens_coalesce_partitions_page";
			}
		} else if (pageName.equals("/database/schema/partitions/placeLocalIndexes")) {
			if (!datapartitionsdatasource.getIsParts()) {
				helpTopic = "oemdba_consens_place_local_indexes_subpartitions_page";
			} else {
				helpTopic = "oemdba_consens_place_local_indexes_page";
			}
		} else if (pageName.equals("/database/schema/partitions/placeLocalIndexStorage")) {
			if (!datapartitionsdatasource.getIsParts()) {
				helpTopic = "oemdba_consens_make_local_index_subpartition_storage_page";
			} else {
				helpTopic = "oemdba_consens_make_local_index_partition_storage_page";
			}
		} else if (pageName.equals("/database/schema/partitions/dataPMOP")) {
			// The topic follows the current operation code, which uses the same numbers as
			// actionChoice: 1 merge, 2 split, 3 rename, 4 move, 8 exchange, 9 edit values. Any
			// other code leaves the topic null.
			switch (datapartitionsdatasource.getCurrentOp()) {
			case 1:
				if (!datapartitionsdatasource.getIsParts()) {
					helpTopic = "oemdba_consens_merge_subpartitions_page";
				} else {
					helpTopic = "oemdba_consens_merge_partitions_page";
				}
				break;

			case 2:
				if (!datapartitionsdatasource.getIsParts()) {
					helpTopic = "oemdba_consens_split_subpartitions_page";
				} else {
					helpTopic = "oemdba_consens_split_partitions_page";
				}
				break;

			case 3:
				if (!datapartitionsdatasource.getIsParts()) {
					helpTopic = "oemdba_consens_rename_subpartitions_page";
				} else {
					helpTopic = "oemdba_consens_rename_partitions_page";
				}
				break;

			case 4:
				if (!datapartitionsdatasource.getIsParts()) {
					helpTopic = "oemdba_consens_move_subpartitions_page";
				} else {
					helpTopic = "oemdba_consens_move_partitions_page";
				}
				break;

			case 8:
				if (!datapartitionsdatasource.getIsParts()) {
					helpTopic = "oemdba_consens_exchange_subpartitions_page";
				} else {
					helpTopic = "oemdba_consens_exchange_partition_page";
				}
				break;

			case 9:
				if (!datapartitionsdatasource.getIsParts()) {
					helpTopic = "oemdba_consens_subpartition_edit_values_page";
				} else {
					helpTopic = "oemdba_consens_partition_edit_values_page";
				}
				break;

			case 5:
			case 6:
			case 7:
			default:
				break;
			}
		}
		return helpTopic;
	}

	public DataPartSPartDataSource getDataPartSPartitionBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		DataPartSPartDataSource datapartsparitiondatasource = null;
		// Returns the bean already on the request; otherwise it calls initDataPartSPartitionBean,
		// which also places the bean there, so initialization on this path happens at most once
		// per request.
		datapartsparitiondatasource = (DataPartSPartDataSource) request.getAttribute("dataPartitionSubPartitionBean");
		if (datapartsparitiondatasource == null) {
			datapartsparitiondatasource = initDataPartSPartitionBean(pageinfo);
		}
		return datapartsparitiondatasource;
	}

	public DataPartSPartDataSource initDataPartSPartitionBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		DataPartSPartDataSource datapartsparitiondatasource = null;
		// Reuses the cached bean. Only when none is cached is a new one built from the table's
		// partitions, which are initialized first if the table's XML is not yet initialized.
		// AdminObjectException from initialize is ignored.
		datapartsparitiondatasource = (DataPartSPartDataSource) getCachedObject(pageinfo, "dataPartitionSubPartitionBean");
		if (datapartsparitiondatasource == null) {
			Table table = (Table) getObjectBean(pageinfo);
			if (table != null) {
				DataPartitions datapartitions = table.getDataPartitions();
				try {
					if (!table.isXmlInitialized()) {
						datapartitions.initialize();
					}
				} catch (AdminObjectException e) {
				}
				datapartsparitiondatasource = new DataPartSPartDataSource(datapartitions, table.getDestination(), NLSUtil.getClientLocale(request));
			}
			setCachedObject(pageinfo, "dataPartitionSubPartitionBean", datapartsparitiondatasource);
		}
		try {
			// Unlike creation, initialization runs on every call: initializeOffLine when XML
			// initialization was requested for this request, otherwise initialize.
			if (!DBController.isXmlInitRequested(request)) {
				datapartsparitiondatasource.initialize();
			} else {
				datapartsparitiondatasource.initializeOffLine();
			}

		} catch (AdminObjectException e) {
		}
		request.setAttribute("dataPartitionSubPartitionBean", datapartsparitiondatasource);
		return datapartsparitiondatasource;
	}

	public DataPartitionsDataSource getDataPartitionsBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		DataPartitionsDataSource datapartitionsdatasource = null;
		// The request attribute, if present, spares a second cache lookup and rebuild within the
		// same request.
		datapartitionsdatasource = (DataPartitionsDataSource) request.getAttribute("dataPartitionsBean");
		if (datapartitionsdatasource == null) {
			datapartitionsdatasource = initDataPartitionsBean(pageinfo);
		}
		return datapartitionsdatasource;
	}

	private DataPartitionsDataSource initDataPartitionsBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		DataPartitionsDataSource datapartitionsdatasource = null;
		datapartitionsdatasource = (DataPartitionsDataSource) getCachedObject(pageinfo, "dataPartitionsBean");
		// A cached data source whose getIsTableType is false is discarded, and a new one is built
		// from the table.
		if (datapartitionsdatasource != null && !datapartitionsdatasource.getIsTableType()) {
			removeCachedObject(pageinfo, "dataPartitionsBean");
			datapartitionsdatasource = null;
		}
		if (datapartitionsdatasource == null) {
			Table table = (Table) getObjectBean(pageinfo);
			if (table != null) {
				DataPartitions datapartitions = table.getDataPartitions();
				// The partitions are initialized only while the table is editing and its XML is
				// not yet initialized. AdminObjectException is ignored.
				if (table.isEditing() && !table.isXmlInitialized()) {
					try {
						datapartitions.initialize();
					} catch (AdminObjectException e) {
					}
				}
				// The partition type picks the class: 1 DataHPartitionsDataSource, 2
				// DataLPartitionsDataSource, 0 DataRPartitionsDataSource, 3
				// DataRHPartitionsDataSource, and any other value DataRLPartitionsDataSource. The
				// type is then recorded on the bean along with this request's LOV parameters.
				int partitionType = datapartitions.getPartitionType();
				if (partitionType == 1) {
					datapartitionsdatasource = new DataHPartitionsDataSource(datapartitions, table.getDestination(), NLSUtil.getClientLocale(request));
				} else if (partitionType == 2) {
					datapartitionsdatasource = new DataLPartitionsDataSource(datapartitions, table.getDestination(), NLSUtil.getClientLocale(request));
				} else if (partitionType == 0) {
					datapartitionsdatasource = new DataRPartitionsDataSource(datapartitions, table.getDestination(), NLSUtil.getClientLocale(request));
				} else if (partitionType == 3) {
					datapartitionsdatasource = new DataRHPartitionsDataSource(datapartitions, table.getDestination(), NLSUtil.getClientLocale(request));
				} else {
					datapartitionsdatasource = new DataRLPartitionsDataSource(datapartitions, table.getDestination(), NLSUtil.getClientLocale(request));
				}
				datapartitionsdatasource.setSelectedType(partitionType);
				datapartitionsdatasource.setLOVParams(getUITableLOVParams(pageinfo));
				setCachedObject(pageinfo, "dataPartitionsBean", datapartitionsdatasource);
			}
		}
		// With no table bean, the attribute is set to null and null is returned;
		// clearPendingStatusColumn, doPartitionSetup and the cancel helpers check for that.
		request.setAttribute("dataPartitionsBean", datapartitionsdatasource);
		return datapartitionsdatasource;
	}

	private PartitionColsDataSource getPartitionColsBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		PartitionColsDataSource partitioncolsdatasource = null;
		partitioncolsdatasource = (PartitionColsDataSource) request.getAttribute("partitionColsBean");
		if (partitioncolsdatasource == null) {
			partitioncolsdatasource = initPartitionColsBean(pageinfo);
		}
		return partitioncolsdatasource;
	}

	private PartitionColsDataSource initPartitionColsBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		PartitionColsDataSource partitioncolsdatasource = null;
		// Built from the table's DataPartitions and the client locale, then cached. Without a
		// table bean, null is stored on the request.
		partitioncolsdatasource = (PartitionColsDataSource) getCachedObject(pageinfo, "partitionColsBean");
		if (partitioncolsdatasource == null) {
			Table table = (Table) getObjectBean(pageinfo);
			if (table != null) {
				partitioncolsdatasource = new PartitionColsDataSource(table.getDataPartitions(), NLSUtil.getClientLocale(request));
				setCachedObject(pageinfo, "partitionColsBean", partitioncolsdatasource);
			}
		}
		request.setAttribute("partitionColsBean", partitioncolsdatasource);
		return partitioncolsdatasource;
	}

	private SchemaObjectSegment getSegmentBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		SchemaObjectSegment schemaobjectsegment = null;
		schemaobjectsegment = (SchemaObjectSegment) request.getAttribute("pSegmentBean");
		if (schemaobjectsegment == null) {
			schemaobjectsegment = initSegmentBean(pageinfo);
		}
		return schemaobjectsegment;
	}

	private SchemaObjectSegment initSegmentBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		SchemaObjectSegment schemaobjectsegment = null;
		// Segment beans come from the data source and stay cached. A caller that needs the segment
		// for a different selection removes the cache entry first, as advOptions and advOptionsSub
		// do.
		schemaobjectsegment = (SchemaObjectSegment) getCachedObject(pageinfo, "pSegmentBean");
		if (schemaobjectsegment == null) {
			schemaobjectsegment = getDataPartitionsBean(pageinfo).getPartitionSegment();
			setCachedObject(pageinfo, "pSegmentBean", schemaobjectsegment);
		}
		request.setAttribute("pSegmentBean", schemaobjectsegment);
		return schemaobjectsegment;
	}

	private SchemaObjectSegment getSegmentPLIBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		SchemaObjectSegment schemaobjectsegment = null;
		schemaobjectsegment = (SchemaObjectSegment) request.getAttribute("pSegmentPLIBean");
		if (schemaobjectsegment == null) {
			schemaobjectsegment = initSegmentPLIBean(pageinfo);
		}
		return schemaobjectsegment;
	}

	private SchemaObjectSegment initSegmentPLIBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		SchemaObjectSegment schemaobjectsegment = null;
		schemaobjectsegment = (SchemaObjectSegment) getCachedObject(pageinfo, "pSegmentPLIBean");
		if (schemaobjectsegment == null) {
			// Same caching as initSegmentBean, using the data source's local index segment.
			schemaobjectsegment = getDataPartitionsBean(pageinfo).getLocalIndexSegment();
			setCachedObject(pageinfo, "pSegmentPLIBean", schemaobjectsegment);
		}
		request.setAttribute("pSegmentPLIBean", schemaobjectsegment);
		return schemaobjectsegment;
	}

	private SchemaObjectSegment getOverflowSegmentBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		SchemaObjectSegment schemaobjectsegment = null;
		schemaobjectsegment = (SchemaObjectSegment) request.getAttribute("pOverflowSegmentBean");
		if (schemaobjectsegment == null) {
			schemaobjectsegment = initOverflowSegmentBean(pageinfo);
		}
		return schemaobjectsegment;
	}

	private SchemaObjectSegment initOverflowSegmentBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		SchemaObjectSegment schemaobjectsegment = null;
		schemaobjectsegment = (SchemaObjectSegment) getCachedObject(pageinfo, "pOverflowSegmentBean");
		if (schemaobjectsegment == null) {
			// Same caching, using the data source's overflow segment.
			schemaobjectsegment = getDataPartitionsBean(pageinfo).getOverflowSegment();
			setCachedObject(pageinfo, "pOverflowSegmentBean", schemaobjectsegment);
		}
		request.setAttribute("pOverflowSegmentBean", schemaobjectsegment);
		return schemaobjectsegment;
	}

	private SchemaObjectSegment getLOBSegmentBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		SchemaObjectSegment schemaobjectsegment = null;
		schemaobjectsegment = (SchemaObjectSegment) request.getAttribute("pLOBSegmentBean");
		if (schemaobjectsegment == null) {
			schemaobjectsegment = initLOBSegmentBean(pageinfo);
		}
		return schemaobjectsegment;
	}

	private SchemaObjectSegment initLOBSegmentBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		SchemaObjectSegment schemaobjectsegment = null;
		schemaobjectsegment = (SchemaObjectSegment) getCachedObject(pageinfo, "pLOBSegmentBean");
		if (schemaobjectsegment == null) {
			// Same caching, using the data source's LOB segment for the LOB column currently set.
			schemaobjectsegment = getDataPartitionsBean(pageinfo).getPartitionLOB();
			setCachedObject(pageinfo, "pLOBSegmentBean", schemaobjectsegment);
		}
		request.setAttribute("pLOBSegmentBean", schemaobjectsegment);
		return schemaobjectsegment;
	}

	private PartitionStats initStatsBean(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		PartitionStats partitionstats = null;
		// There is no request-first lookup for statistics. pStats calls this directly after
		// removing the cache entry, so the statistics are fetched again each time.
		partitionstats = (PartitionStats) getCachedObject(pageinfo, "pStatsBean");
		if (partitionstats == null) {
			partitionstats = getDataPartitionsBean(pageinfo).getPartitionStats();
			setCachedObject(pageinfo, "pStatsBean", partitionstats);
		}
		request.setAttribute("pStatsBean", partitionstats);
		return partitionstats;
	}

	protected void preRevert(PageInfo pageinfo) {
		// Marks the data source for revert. onRevert then rebuilds its search reference and resets
		// the partition count.
		DataPartitionsDataSource datapartitionsdatasource = getDataPartitionsBean(pageinfo);
		datapartitionsdatasource.setRevert(true);
	}

	protected void onRevert(PageInfo pageinfo) throws ServletException, IOException {
		clearPendingStatusColumn(pageinfo);
	}

	private void resetSelectedIndex(PageInfo pageinfo) {
		DataPartitionsDataSource datapartitionsdatasource = getDataPartitionsBean(pageinfo);
		// Moves the selection back to the first row of whichever table is shown: selected index 2
		// for subpartitions, the partition index otherwise.
		if (!datapartitionsdatasource.getIsParts()) {
			((DataRCPartitionsDataSource) datapartitionsdatasource).setSelectedIndex2(0);
		} else {
			datapartitionsdatasource.setSelectedIndex(0);
		}
	}

	public void clearPendingStatusColumn(PageInfo pageinfo) {
		DataPartitionsDataSource datapartitionsdatasource = getDataPartitionsBean(pageinfo);
		// Only an existing data source in editing state is refreshed: its search reference is
		// rebuilt with no name, and its partition count is reset.
		if (datapartitionsdatasource != null && datapartitionsdatasource.isEditing()) {
			datapartitionsdatasource.buildSearchReference();
			datapartitionsdatasource.resetPartitionCount();
		}
	}

	public void doPartitionSetup(PageInfo pageinfo) {
		DataPartitionsDataSource datapartitionsdatasource = getDataPartitionsBean(pageinfo);
		if (datapartitionsdatasource != null) {
			datapartitionsdatasource.doPartitionSetup();
		}
	}

	public void doCancelPMOP(PageInfo pageinfo, boolean cancelSubs) {
		DataPartitionsDataSource datapartitionsdatasource = getDataPartitionsBean(pageinfo);
		if (datapartitionsdatasource != null) {
			// The pending operation is always cancelled. cancelSubs also discards subpartition
			// edits, but only while the subpartition table is shown, so the cast happens only
			// then.
			datapartitionsdatasource.onCancelPMOP();
			if (cancelSubs && !datapartitionsdatasource.getIsParts()) {
				((DataRCPartitionsDataSource) datapartitionsdatasource).revertSubs();
				datapartitionsdatasource.setPartitionType();
				((DataRCPartitionsDataSource) datapartitionsdatasource).onCancelEditSubs();
			}
		}
	}

	public void doCancelSubs(PageInfo pageinfo) {
		DataPartitionsDataSource datapartitionsdatasource = getDataPartitionsBean(pageinfo);
		// Same sequence as the cancelSubs event; the data source must be a
		// DataRCPartitionsDataSource.
		if (datapartitionsdatasource != null) {
			((DataRCPartitionsDataSource) datapartitionsdatasource).revertSubs();
			datapartitionsdatasource.setPartitionType();
			((DataRCPartitionsDataSource) datapartitionsdatasource).onCancelEditSubs();
		}
	}

	protected String onSelectTablespace(PageInfo pageinfo) {
		HttpServletRequest request = pageinfo.getServletRequest();
		DataPartitionsDataSource datapartitionsdatasource = getDataPartitionsBean(pageinfo);
		// The LOB tablespace LOV fills the tablespace field of the opener's form directly and
		// needs no row or column.
		if ("partLob".equals(request.getParameter("lovName"))) {
			request.setAttribute("selectTablespaceDestination", "javascript:lovSelect(window.opener.document.tblForm.tablespace)");
			return "/database/schema/selectTablespacePage";
		}
		String tableRow = request.getParameter("tableRow");
		// The row and column of the table cell are remembered in the cache. A later request from
		// the same LOV that omits them, such as a search change, still targets the same cell.
		if (tableRow != null) {
			setCachedObject(pageinfo, "tableRow", tableRow);
		} else {
			tableRow = (String) getCachedObject(pageinfo, "tableRow");
		}
		String tableCol = request.getParameter("tableCol");
		if (tableCol != null) {
			setCachedObject(pageinfo, "tableCol", tableCol);
		} else {
			tableCol = (String) getCachedObject(pageinfo, "tableCol");
		}
		// Both values are escaped before they go into a JavaScript string inside the bracket
		// lookup. For example, column tablespace and row 2 target 'dataPartitionsUI:tablespace:2'.
		tableRow = escapeJsString(tableRow);
		tableCol = escapeJsString(tableCol);
		// Targets are tried in this order: local index placement; then lovName partAddSubs,
		// lovParts and lovSubs; then the partition table during an operation or when partitions
		// are shown; then the template table when creating a table in template mode; otherwise the
		// subpartitions table.
		if (datapartitionsdatasource.getIsPlaceIndex()) {
			request.setAttribute("selectTablespaceDestination", new StringBuffer().append("javascript:lovSelect(window.opener.document.tblForm['placeIndexesUI:").append(tableCol).append(":").append(tableRow).append("'])").toString());
		} else if ("partAddSubs".equals(request.getParameter("lovName"))) {
			request.setAttribute("selectTablespaceDestination", "javascript:lovSelect(window.opener.document.tblForm.bogus)");
		} else if ("lovParts".equals(request.getParameter("lovName"))) {
			request.setAttribute("selectTablespaceDestination", new StringBuffer().append("javascript:lovSelect(window.opener.document.tblForm['dataPartitionsUI:").append(tableCol).append(":").append(tableRow).append("'])").toString());
		} else if ("lovSubs".equals(request.getParameter("lovName"))) {
			if (((Table) getObjectBean(pageinfo)).isCreating() && ((DataRCPartitionsDataSource) datapartitionsdatasource).getIsSubTemplate()) {
				request.setAttribute("selectTablespaceDestination", new StringBuffer().append("javascript:lovSelect(window.opener.document.tblForm['dataSubpartTemplateUI:").append(tableCol).append(":").append(tableRow).append("'])").toString());
			} else {
				request.setAttribute("selectTablespaceDestination", new StringBuffer().append("javascript:lovSelect(window.opener.document.tblForm['dataSubpartitionsUI:").append(tableCol).append(":").append(tableRow).append("'])").toString());
			}
		} else if (datapartitionsdatasource.inPMOP() || datapartitionsdatasource.getIsParts()) {
			request.setAttribute("selectTablespaceDestination", new StringBuffer().append("javascript:lovSelect(window.opener.document.tblForm['dataPartitionsUI:").append(tableCol).append(":").append(tableRow).append("'])").toString());
		} else if (((Table) getObjectBean(pageinfo)).isCreating() && ((DataRCPartitionsDataSource) datapartitionsdatasource).getIsSubTemplate()) {
			request.setAttribute("selectTablespaceDestination", new StringBuffer().append("javascript:lovSelect(window.opener.document.tblForm['dataSubpartTemplateUI:").append(tableCol).append(":").append(tableRow).append("'])").toString());
		} else {
			request.setAttribute("selectTablespaceDestination", new StringBuffer().append("javascript:lovSelect(window.opener.document.tblForm['dataSubpartitionsUI:").append(tableCol).append(":").append(tableRow).append("'])").toString());
		}
		return "/database/schema/selectTablespacePage";
	}

	private static String escapeJsString(String value) {
		String text = String.valueOf(value);
		StringBuffer buffer = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_') {
				buffer.append(c);
			} else {
				String hex = Integer.toHexString(c);
				buffer.append("\\u");
				for (int k = hex.length(); k < 4; k++) {
					buffer.append('0');
				}
				buffer.append(hex);
			}
		}
		return buffer.toString();
	}

	protected SchemaObject getObjectBean(PageInfo pageinfo) {
		Table table = null;
		// A table is supplied only when the main controller is a TableController; otherwise null
		// is returned.
		if (getMainController() instanceof TableController) {
			TableController tablecontroller = (TableController) getMainController();
			table = tablecontroller.getTableBean(pageinfo);
		}
		return table;
	}

	private int getSubpartTableSelected(PageInfo pageinfo) {
		// -1 means no row was posted. In template mode, the template table's parameter is read
		// instead of the subpartitions table's.
		int selected = -1;
		HttpServletRequest request = pageinfo.getServletRequest();
		DataRCPartitionsDataSource datarcpartitionsdatasource = (DataRCPartitionsDataSource) getDataPartitionsBean(pageinfo);
		String paramName = null;
		if (datarcpartitionsdatasource.getIsSubTemplate()) {
			paramName = "dataSubpartTemplateUI:selected";
		} else {
			paramName = "dataSubpartitionsUI:selected";
		}
		if (request.getParameter(paramName) != null) {
			selected = Integer.parseInt(request.getParameter(paramName));
		}
		return selected;
	}

	protected String getPMOPHeader(PageInfo pageinfo) {
		DataPartitionsDataSource datapartitionsdatasource = getDataPartitionsBean(pageinfo);
		return datapartitionsdatasource.getPMOPHdr();
	}

	protected String getSubHeader(PageInfo pageinfo) {
		// Requires the data source to be a DataRCPartitionsDataSource, since the subpartition
		// header exists only there.
		DataRCPartitionsDataSource datarcpartitionsdatasource = (DataRCPartitionsDataSource) getDataPartitionsBean(pageinfo);
		return datarcpartitionsdatasource.getSubHdr();
	}

	protected String getPageHeader(PageInfo pageinfo) {
		// The page name must be in the cache, since equals is called on it. Pages without a header
		// here give null.
		String pageName = (String) getCachedObject(pageinfo, "pageName");
		String header = null;
		DataPartitionsDataSource datapartitionsdatasource = getDataPartitionsBean(pageinfo);
		if (pageName.equals("/database/schema/partitions/dataPartitions")) {
			header = datapartitionsdatasource.getDefaultHdr();
		} else if (pageName.equals("/database/schema/partitions/dataPartitionsStorage")) {
			header = datapartitionsdatasource.getStorageHdr();
		} else if (pageName.equals("/database/schema/partitions/dataSubpartitions")) {
			header = ((DataRCPartitionsDataSource) datapartitionsdatasource).getSubHdr();
		} else if (pageName.equals("/database/schema/partitions/dataPartitionsOverflow")) {
			header = datapartitionsdatasource.getOverflowHdr();
		} else if (pageName.equals("/database/schema/partitions/dataPartitionsLOB")) {
			header = datapartitionsdatasource.getLobAttrHdr();
		} else if (pageName.equals("/database/schema/partitions/dataPartitionsStats")) {
			header = datapartitionsdatasource.getStatsHdr();
		} else if (pageName.equals("/database/schema/partitions/dataPMOP")) {
			header = datapartitionsdatasource.getPMOPHdr();
		} else if (pageName.equals("/database/schema/partitions/placeLocalIndexStorage")) {
			header = datapartitionsdatasource.getPLIStorageHdr();
		}
		return header;
	}

	/**
	 * A missing class becomes a NoClassDefFoundError, which is unchecked, so the lazy bundle
	 * lookups in setErrors and setInfo need no checked exception handling.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
