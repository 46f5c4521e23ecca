/*
 * Maps an advisory task name and a display mode to the console page path that handles it, using
 * one two-column lookup table per mode. getTaskURI picks the table from the mode constant, then
 * scans its rows for a row whose first column equals the name. An unknown mode, an unknown name,
 * or a row whose second column is null all yield null.
 */
package oracle.sysman.emo.perf.bean.advfrwk;

public class AdvisoryTypes
{

    
	/**
	 * These four values select which table getTaskURI searches; any other int selects no table,
	 * and the lookup returns null.
	 */
	public static final int EDIT_MODE = 0;
	public static final int VIEW_MODE = 1;
	public static final int CREATE_LIKE_MODE = 2;
	public static final int VIEW_RESULT_MODE = 3;
	
	//Advisory types.
	static final String HDM="ADDM";
	static final String SQL_ACCESS_ADVISOR="SQL Access Advisor";
	static final String UNDO_ADVISOR="Undo Advisor";
	public static final String SQL_TUNING_ADVISOR="SQL Tuning Advisor";
    static final String OBJECT_SPACE_CREATE_TABLE="Object Space Create Table";
    static final String OBJECT_SPACE_CREATE_INDEX="Object Space Create Index";
    static final String OBJECT_SPACE_GROWTH_TREND="Segment Advisor";

    /**
     * Each row pairs an advisory name in column 0 with the page path in column 1, or with null
     * where that advisory has no page in this mode.
     */
    static final String[][] viewTaskURIs = {
        {HDM, "/console/database/instance/hdm"},
        {SQL_ACCESS_ADVISOR,"/console/database/sqlaccess/sqlAccess"},
        {UNDO_ADVISOR, null},
        {SQL_TUNING_ADVISOR, null},
        {OBJECT_SPACE_CREATE_TABLE, null},
        {OBJECT_SPACE_CREATE_INDEX, null},
        {OBJECT_SPACE_GROWTH_TREND, null}
    };

    /**
     * In edit mode only the SQL Access Advisor row has a path; the HDM row is null here even
     * though the view and create-like tables give it one.
     */
    static final String[][] editTaskURIs = {
        {HDM, null},
        {SQL_ACCESS_ADVISOR,"/console/database/sqlaccess/sqlAccess"},
        {UNDO_ADVISOR, null},
        {SQL_TUNING_ADVISOR, null},
        {OBJECT_SPACE_CREATE_TABLE, null},
        {OBJECT_SPACE_CREATE_INDEX, null},
        {OBJECT_SPACE_GROWTH_TREND, null}
    };

    static final String[][] createLikeTaskURIs = {
        {HDM, "/console/database/instance/hdm"},
        {SQL_ACCESS_ADVISOR,"/console/database/sqlaccess/sqlAccess"},
        {UNDO_ADVISOR, null},
        {SQL_TUNING_ADVISOR, null},
        {OBJECT_SPACE_CREATE_TABLE, null},
        {OBJECT_SPACE_CREATE_INDEX, null},
        {OBJECT_SPACE_GROWTH_TREND, null}
    };

    /**
     * This is the only table with paths for the SQL Tuning and Segment Advisor rows; for example,
     * getTaskURI(SQL_TUNING_ADVISOR, VIEW_RESULT_MODE) returns
     * "/console/database/instance/sqltune", while every other mode returns null for that name.
     */
    static final String[][] viewResultTaskURIs = {
        {HDM, "/console/database/instance/hdm"},
        {SQL_ACCESS_ADVISOR,"/console/database/sqlaccess/sqlAccess"},
        {UNDO_ADVISOR, null},
        {SQL_TUNING_ADVISOR, "/console/database/instance/sqltune"},
        {OBJECT_SPACE_CREATE_TABLE, null},
        {OBJECT_SPACE_CREATE_INDEX, null},
        {OBJECT_SPACE_GROWTH_TREND, "/console/database/shrinkAdv/shrinkAdv"}
    };

    public static final String getTaskURI(String taskName, int mode) {
        int i;
        String uri = null;
        String uriTable[][] = null;

        // The switch has no default case, so an unrecognized mode leaves uriTable null and the
        // method returns null without scanning.
        switch (mode) {
            case EDIT_MODE:
                uriTable = editTaskURIs;
                break;
            
            case CREATE_LIKE_MODE:
                uriTable = createLikeTaskURIs;
                break;
            
            case VIEW_MODE:
                uriTable = viewTaskURIs;
                break;
            
            case VIEW_RESULT_MODE:
                uriTable = viewResultTaskURIs;
                break;
        }

        if (uriTable != null) {
            int nTasks = uriTable.length;
            // The loop does not stop at a match, so a name listed twice would return the path from
            // its last row; in these tables each name appears once. A null taskName matches no
            // row, because String.equals(null) is false.
            for (i=0; i<nTasks; ++i) {
                String [] taskURIs = uriTable[i];
                if ((taskURIs[0] != null) && (taskURIs[0].equals(taskName))){
                    uri = taskURIs[1];
                }
            }
        }
        return uri;
    }
}
