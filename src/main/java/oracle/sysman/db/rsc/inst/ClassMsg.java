/*
 * Supplies the English display text for the job class screens as a ListResourceBundle that maps
 * each key string to its text. Callers look a key up through the bundle (usually with a ClassMsgID
 * constant), and the bundle takes its key-to-text table from getContents.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public  class ClassMsg extends ListResourceBundle
{
	/**
	 * Returns the shared static table itself rather than a copy, so whatever the bundle does with
	 * the rows works on that one array.
	 */
	public Object[][] getContents()
	{
		return	contents;
	}
	
	/**
	 * Each row is {key, text}, and each key must match a ClassMsgID value exactly, since an
	 * unmatched key makes getString throw MissingResourceException. The three parts of CLASS_DESC
	 * are joined at compile time into one string.
	 */
	static final Object[][] contents =
	{
		{"JOB_CLASSES",					"Scheduler Job Classes"},
		{"JOB_CLASS",					"Job Class" },
		{"CREATE_JOB_CLASS",			"Create Job Class" },
		{"VIEW",						"View" },
		{"EDIT",						"Edit" },
		{"DELETE",						"Delete" },
		{"CREATE_LIKE",					"Create Like"  },
		{"NAME",						"Name"  },
		{"RSC_CON_GRP",					"Resource Consumer Group" },
		{"SERVICE",						"Service Name" },
		{"COMMENTS",					"Comments" },
		{"EDIT_JOB_CLASS",				"Edit Job Class:" },
		{"VIEW_JOB_CLASS",				"View Job Class:" },
		{"RELATED_LINK",				"Related Link: " },
		{"JOBS",						"Jobs" },
		{"GENERAL",						"General" },
		{"ERROR",						"ERROR" },
		{"NO_ITEM_FOUND",				"No item found." },
		{"NAME_SPECIFY",				"Name must be specified" },
		{"CLASS_DESC",					"A job class defines the resource consumer group in which a job will run. "+
										"Using a resource plan in a window, a DBA can allocate resources among " +
										"different resource groups and between different job classes." },
		{"SEARCH_SEL_RSCGRP",			"Search and Select: Resource Consumer Group" },
		{"FORCE_DROP",					"Force Drop" },
		{"NO_CLASSES_FOUND",			"No classes found" },
		{"SEL_RCG_DESC",				"Click to select resource consumer group" },
		{"CREATE",						"Create" },
		{"DESCRIPTION",					"Description" },
		{"LOGGING_LEVEL",				"Logging Level" },
		{"OFF",							"No logging (OFF)" },
		{"RUNS",						"Log job runs only (RUNS)" },
		{"FULL",						"Log everything (FULL)" },
		{"FORCE_YES",					"Drop the class and all the dependent objects will be disabled." },
		{"FORCE_NO",					"If there are dependent objects, it will not be dropped." },
		{"LOG_HISTORY",					"Log Retention Period (Days)" },
		{"SEARCH_SEL_SERVICE",			"Search and Select: Service" },
		{"SEL_SERVICE_DESC",				"Click to select service" }
	};
}
