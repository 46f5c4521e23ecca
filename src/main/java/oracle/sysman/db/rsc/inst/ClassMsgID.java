/*
 * Holds the lookup keys for the ClassMsg bundle as String constants, so callers do not type the
 * key literals by hand. Each constant's value equals its own name, and each of the 35 values has a
 * matching row in ClassMsg.
 */
package oracle.sysman.db.rsc.inst;

public class ClassMsgID
{	
	/**
	 * These are compile-time constants, so their values are copied into the classes that use them.
	 * Changing a value therefore needs those callers recompiled, and the matching ClassMsg key
	 * changed too.
	 */
	public static final String JOB_CLASSES					=	"JOB_CLASSES";
	public static final String JOB_CLASS					=	"JOB_CLASS";
	public static final String CREATE_JOB_CLASS				=	"CREATE_JOB_CLASS";
	public static final String VIEW							=	"VIEW";
	public static final String EDIT							=	"EDIT";
	public static final String DELETE						=	"DELETE";
	public static final String CREATE_LIKE					=	"CREATE_LIKE";
	public static final String NAME							=	"NAME";
	public static final String RSC_CON_GRP					=	"RSC_CON_GRP";
	public static final String SERVICE					    =	"SERVICE";
	public static final String COMMENTS						=	"COMMENTS";
	public static final String EDIT_JOB_CLASS				=	"EDIT_JOB_CLASS";
	public static final String VIEW_JOB_CLASS				=	"VIEW_JOB_CLASS";	
	public static final String RELATED_LINK					=	"RELATED_LINK";
	public static final String JOBS							=	"JOBS";
	public static final String GENERAL						=	"GENERAL";
	public static final String ERROR						=	"ERROR";
	public static final String NO_ITEM_FOUND				=	"NO_ITEM_FOUND";
	public static final String NAME_SPECIFY					=	"NAME_SPECIFY";
	public static final String CLASS_DESC					=	"CLASS_DESC";
	public static final String SEARCH_SEL_RSCGRP			=	"SEARCH_SEL_RSCGRP";
	public static final String FORCE_DROP					=	"FORCE_DROP";
	public static final String NO_CLASSES_FOUND				=	"NO_CLASSES_FOUND";
	public static final String SEL_RCG_DESC					=	"SEL_RCG_DESC";
	public static final String CREATE						=	"CREATE";
	public static final String DESCRIPTION					=	"DESCRIPTION"; 
	public static final String LOGGING_LEVEL				=	"LOGGING_LEVEL" ;
	/**
	 * OFF, RUNS and FULL are keys for the three logging level labels, and each label's text shows
	 * the level's own name in parentheses.
	 */
	public static final String OFF							=	"OFF"; 
	public static final String RUNS							=	"RUNS";
	public static final String FULL							=	"FULL";
	/**
	 * FORCE_YES and FORCE_NO are keys for the texts that explain the two Force Drop choices.
	 */
	public static final String FORCE_YES					=	"FORCE_YES";
	public static final String FORCE_NO						=	"FORCE_NO";
	/**
	 * The text for this key labels a value counted in days.
	 */
	public static final String LOG_HISTORY					=	"LOG_HISTORY";	
	public static final String SEARCH_SEL_SERVICE			=	"SEARCH_SEL_SERVICE";
	public static final String SEL_SERVICE_DESC					=	"SEL_SERVICE_DESC"; 
}
