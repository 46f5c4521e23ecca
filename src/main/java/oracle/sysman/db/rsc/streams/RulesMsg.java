/*
 * Supplies the English text for the rule and rule set management screens as a ListResourceBundle,
 * keyed by short constant names such as RULE_NAME or ADD_RULES. Because the class name carries no
 * locale suffix, ResourceBundle lookup uses it as the base bundle, the fallback for any key that a
 * locale-specific RulesMsg bundle does not define. The only behaviour is getContents handing the
 * static contents table to ListResourceBundle, which reads it on first lookup and builds its key
 * map. Screens then call getString with one of these keys; a key absent from the table makes
 * getString throw MissingResourceException.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

// CHECKSTYLE:SKIP
public class RulesMsg extends ListResourceBundle
{

	/**
	 * Returns the key/value pairs that this resource bundle exposes.
	 */
	public Object[][] getContents()
	{
		// Returns the static table itself rather than a copy, so every instance and locale lookup
		// shares one array. ListResourceBundle calls this once when it first needs a key and loads
		// each pair into its own map; a null key or value in the table would make that loading
		// fail with a NullPointerException.
		return contents;
	}

	/**
	 * Each inner array is a key then its display text. A trailing comma, as in { "MESG_PROP_RULE",
	 * "Message Propagation Rule", }, is legal in a Java array initializer and adds no third
	 * element, so those pairs still have length two. Texts joined with + are compile-time
	 * constants that become one string. Entries holding {0} or {1}, such as
	 * RULE_DROP_CONFIRMATION, are MessageFormat patterns: formatting it with "R1" and "RS1" yields
	 * Are you sure you want to remove the rule "R1" from the Rule Set "RS1" ?. The double quotes
	 * around the placeholders are escaped for Java only, and since they are not single quotes
	 * MessageFormat leaves them as they are. A renamed key must also be renamed in every localized
	 * RulesMsg bundle and at each caller.
	 */
	static final Object[][] contents = 
		{
			{ "EDIT_POSITIVE_RS", "Manage Rule Set" },
			{ "EDIT_NEGATIVE_RS", "Manage Rule Set" },
			{
					"RS_DEFINITION",
					"The Rule Set contains one or more rules as shown in the table below. "
							+ "The rules in the positive Rule Set determine what to include. "
							+ "This page allows to manage rules within the Rule Set. "
							+ "You can add, modify and delete rules within this Rule Set." 
			},
			{ "NAME", "Name" }, 
			{ "OWNER", "Owner" },
			{ "RULE_TYPE", "Rule Type" },
			{ "STREAMS_RULE_TYPE", "Streams Rule Type" },
			{ "OBJECT", "Object" },
			{ "EVALUATION_CTX", "Evaluation Context" },
			{ "REMOVE", "Remove" },
			{ "DELETE", "Delete" },
			{ "SELECT", "Select" }, 
			{ "RULE_SET", "Rule Set" },
			{ "RULE_DROP_CONFIRMATION", "Are you sure you want to remove the rule \"{0}\" from the Rule Set \"{1}\" ?" },
			{ "RULE_DELETE_CONFIRMATION", "Deleting the rule will drop it from the database. Are you sure you want to delete the rule \"{0}\" ?" }, 
			{ "EDIT_RULE", "Edit Rule" }, 
			{ "ADD_RULES", "Add Rules" },
			{ "RULE_NAME", "Rule Name" }, 
			{ "RULE_CONDITION", "Rule Condition" },
			{ "ASSOCIATED_TRANSFORMATION", "Associated Transformation" },
			{ "ADD", "Add" }, 
			{ "CREATE", "Create" }, 
			{ "EDIT", "Edit" }, 
			{ "CREATE_RULE", "Create Rule" }, 
			{ "CREATE_RULES", "Create Rules" }, 
			{ "GLOBAL_RULE", "Global Rule" },
			{ "GLOBAL_RULE_DEF", "Specify a Streams task that is relevant to the entire database" },
			{ "SCHEMA_RULE", "Schema Rule" },
			{ "SCHEMA_RULE_DEF", "Specify a Streams task that is relevant to a schema" },
			{ "TABLE_RULE", "Table Rule" },
			{ "TABLE_RULE_DEF", "Specify a Streams task that is relevant to an individual table" },
			{ "SUBSET_RULE", "Subset Rule" },
			{ "SUBSET_RULE_DEF", "Specify a Streams task that is a special type of table rule for DML changes" }, 
			{ "MESG_PROP_RULE", "Message Propagation Rule", }, 
			{ "MESG_PROP_RULE_DEF", "Message propagation rule" },
			{ "MESG_RULE", "Message Rule", }, 
			{ "MESG_RULE_DEF", "Specify a Streams task that is relevant only for a user-enqueued event of a specific message type" },
			{ "CANCEL", "Cancel" }, 
			{ "OK", "OK" },
			// common strings
			{ "BELONGS_TO_RULE_SET", "Belongs to Rule Set" },
			{ "ADD_USER_DEFINED_CONDITION", "Add User defined condition" },
			{ "REM_DEL_RULE_TIP", "\"Remove\" removes the rule from the Rule Set and \"Delete\" drops the rule from the Database"}, 
			{ "CONFIRMATION", "Confirmation" },
			{ "YES", "Yes" },
			{ "NO", "No" },
			{ "REMOVE_SUC_MSG", "Rule \"{0}\" removed sucessfully." },
			{ "DELETE_SUC_MSG", "Rule \"{0}\" deleted succesfully." }, 
			{ "NO_ITEMS_FOUND", "No Items Found." }, 

			// summary tables
			{ "RULE_SUMMARY", "This table lists the set of rules." },
			{ "SCHEMA_SUMMARY", "This table shows all the schemas." },
			{ "SN", "Schema" },
			{ "TN", "Table" },
			{ "TABLE", "TABLE" },
			{ "SCHEMA", "SCHEMA" },
			{ "GLOBAL", "GLOBAL" },
			{ "OP_TYPE", "Operation Type" }, 
			{ "DML_CHNG", "DML Changes" },
			{ "DDL_CHNG", "DDL Changes" },
			{ "UDC", "User Defined Condition" }, 
			{ "CREATE_USER_DEF_RULES", "Create user defined rules" }, 
			{ "RELATED_LINKS", "Related Links" }, 
			{ "GLOBAL_RULE_SUC", "Global rule created successfully." }, 
			{ "ADD_RULE_SUC", "Rules added successfully to the Rule Set." }, 
			{ "SCHEMA_RULE_SUC", "Schema rule created successfully." },
			{ "TABLE_RULE_SUC", "Table rule created successfully." }, 
			{ "MESG_PROP_RULE_SUC", "Message Propagation rule created successfully." },
			{ "MESG_RULE_SUC", "Message rule created successfully. " }, 
			{ "SUBSET_RULE_SUC", "Subset rule created successfully. " },
			{ "ERROR", "Error" },
			{ "SCHEMA_SEARCH_MSG",
					"To find your item, enter a word in the text field, "
							+ "then select the \"Go\" button. To see a list of all items, clear the search box "
							+ "and click the \"Go\" button." }, 
			{ "MT", "Message Type" },
			{ "RC", "Rule Condition" },
			{ "MESG_RULE_DEFINITION", "A rule to specify a Streams task that is "
							+ "relevant only for a user-enqueued event of a specific message type, "
							+ "you are specifying a message rule. The rule conditoin "
							+ "depends on the type of message that is chosen by the user. "
							+ "All the variable name for the conditions in the rule condition "
							+ "mush begin with \":msg\"." }, 
			{ "MESG_PROP_RULE_DEFINITION",
								"Message Propagation rule allows the user to specify a message type "																		
								+ "and a rule condition. The rule condition depends on the type of message "
								+ "that is chosen by the user. All the variable  name for the conditions "
								+ "in the rule condition must begin with \":msg\"." }, 
			{ "MISSING_MESG_TYPE", "Message Type cannot be blank." },
			{ "MISSING_RULE_COND", "Rule Condition cannot be blank." },
			{ "SUBSET_COND", "Subset Condition" },
			{ "ASSC_TRANS", "Associated Transformation" }, 
			{ "PLSQL_FUNC", "Create PL/SQL Functions" }, 
			{ "RULE_SUC", "Rule created sucessfuly. " }, 

			{ "RULE_EDIT_SUC", "Rule \"{0}\"  modified successfully." }, 
			{ "TRANS_TIP", "Associate a PL/SQL function as a transformation for this rule" }, 
			{ "SHOW_ALL_SK", "Show All", }, { "SCHEMA_SK", "Schema", }, { "TABLE_SK", "Table", }, 
				{ "GLOBAL_SK", "Global", }, { "NO_RULE_CONDITION", "Rule Condition cannot be blank.", },
				{ "RULE_NOT_UPDATED", "The Rule conditions are the same. Hence the rule was not updated." },
				{ "UPDATE_MSG", "Update Message" },
				{ "INVALID_FUNC", "Transformation function is invalid." }
		};

}
