/*
 * Holds the SQL text used to inspect and change Oracle Streams rules: plain queries against data
 * dictionary views, and anonymous PL/SQL blocks that call DBMS_RULE_ADM and DBMS_STREAMS_ADM.
 * Every member is a public static String with positional ? markers. A caller prepares the text,
 * binds values in the order the markers appear in the string, and executes it; the class runs
 * nothing and holds no other state. The rule-creating blocks come in families that differ only in
 * fixed TRUE/FALSE arguments, so choosing a field is how a caller chooses those flags. Many
 * queries wrap nullable columns in NVL so readers get 'N/A' instead of null.
 */
package oracle.sysman.emo.dist.streams.rules;

/**
 * The queries are named in convention of "<action><object>"
 */
public class RulesSQLList
{

  /**
   * Binds one value, the rule name, and filters on it alone with no owner test. The three
   * NVL-wrapped columns come back as 'N/A' when null, while rule_type is returned as stored.
   */
  public static String getRuleInfo =
    "select rule_type, NVL(streams_rule_type,'N/A'), NVL(object_name, 'N/A'), NVL(schema_name, 'N/A') from all_streams_rules where rule_name=?" ;

  /**
   * One bind, the rule name. With force set to true, DROP_RULE first takes the rule out of every
   * rule set that contains it and then drops it; with false the call would raise an error while
   * the rule is still in a set.
   */
  public static String deleteRule = " BEGIN \n" +
    " DBMS_RULE_ADM.DROP_RULE(" +
    "     rule_name      => ? "+
    ",     force          => true);" +
    " " +
    " END;\n" ;
    
    
  /**
   * Two binds in order: rule name, then rule set name. Unlike deleteRule, this only takes the rule
   * out of the named rule set, and the rule itself stays defined.
   */
  public static String removeRule = " BEGIN \n" +
    " DBMS_RULE_ADM.REMOVE_RULE(" +
    "     rule_name      => ? "+
    ",     rule_set_name  => ?" +
     ");" +
    " " +
    " END;\n" ;

  /**
   * Binds the capture name and returns the owner and name of the queue that capture uses, in that
   * column order.
   */
  public static String getCaptureQueueInfo =
    "select queue_owner, queue_name from dba_capture where capture_name=?" ;

  /**
   * Binds the propagation name and returns five columns in this order: source owner, source queue,
   * destination owner, destination queue, database link. Callers read them by that position.
   */
  public static String getPropagateQueueInfo =
          "select source_queue_owner, source_queue_name, destination_queue_owner, destination_queue_name, destination_dblink from dba_propagation where propagation_name=?";

  /**
   * Same two-column shape as getCaptureQueueInfo, keyed on the apply name instead.
   */
  public static String getApplyQueueInfo =
    "select queue_owner, queue_name from dba_apply where apply_name=?" ;

  /**
   * Takes no binds, leaves out SYS, SYSTEM and SYSMAN, and sorts by username. searchSchemas
   * repeats the same three names, so the two lists have to be edited together for browsing and
   * searching to agree.
   */
  public static String getSchemas =
    "select username from sys.dba_users where username NOT IN ('SYS', 'SYSTEM', 'SYSMAN') order by username" ;

  /**
   * The single bind is matched with LIKE, so the caller supplies any % or _ wildcards, and a value
   * with none matches only that exact username. Example: binding 'HR%' returns both HR and HR_APP
   * when both exist.
   */
  public static String searchSchemas =
    "select username from sys.dba_users where username NOT IN('SYS','SYSTEM', 'SYSMAN') AND username like ? order by username";

  /**
   * Two binds in order: the exact owner, then a LIKE pattern for the table name whose wildcards
   * the caller supplies. Columns come back as table name, then owner, the same shape as
   * getTableInfo and getAllTableInfo.
   */
  public static String searchTables =
    "select table_name, owner from all_tables where owner=? and table_name like ? order by owner";

  /**
   * Counts the all_tables rows for one owner. The result is always a single row with one number,
   * zero when that owner has no visible tables or does not exist.
   */
  public static String getObjectCount =
    "select count(*) from all_tables where owner=?" ;

  /**
   * The same count across every owner, with no binds.
   */
  public static String getAllObjectCount =
  "select count(*) from all_tables" ;

  /**
   * One owner's tables, in the two-column shape of searchTables, with no ORDER BY.
   */
  public static String getTableInfo =
    "select table_name, owner from all_tables where owner=?" ;

  /**
   * Every visible table with no filter and no binds; its size follows the whole dictionary, which
   * getAllObjectCount reports as a single number.
   */
  public static String getAllTableInfo =
    "select table_name, owner from all_tables" ;

  /**
   * This field and the next seven call ADD_TABLE_PROPAGATION_RULES with five binds in order: table
   * name, streams name, source queue, destination queue and and_condition. Only three literals
   * vary. Names with Negative send inclusion_rule FALSE and names with Positive send TRUE, and the
   * two trailing letters give include_dml and include_ddl. Example: createNegativeTPTF reads
   * Negative, T, F, so it sends inclusion_rule FALSE, include_dml TRUE and include_ddl FALSE. A
   * caller with no extra condition binds SQL NULL to the last marker.
   */
  public static String createNegativeTPTT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES(" +
    "     table_name     => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name => ? " +
    ",     destination_queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeTPTF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES(" +
    "     table_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * FT here means include_dml FALSE and include_ddl TRUE, so only the DDL side is requested, still
   * with inclusion_rule FALSE.
   */
  public static String createNegativeTPFT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES(" +
    "     table_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeTPFF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES(" +
    "     table_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * The Positive half of the family starts here. These four differ from the four above only in
   * sending inclusion_rule TRUE, which adds the rules to the positive rule set instead of the
   * negative one.
   */
  public static String createPositiveTPTT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES(" +
    "     table_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name => ? " +
    ",     destination_queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveTPTF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES(" +
    "     table_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveTPFT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES(" +
    "     table_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveTPFF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES(" +
    "     table_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;


  /**
   * Five binds in order: table name, streams type, streams name, queue name and dml_condition.
   * There are no DML/DDL or inclusion flags here, so the row filter comes only from the bound
   * condition.
   */
  public static String createSubsetRule = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SUBSET_RULES(" +
    "     table_name     => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     dml_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;


  /**
   * Like createSubsetRule but for a propagation. Streams type and queue name are replaced by
   * source and destination queue, and the five binds still end with dml_condition.
   */
  public static String createSubsetPropRule = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SUBSET_PROPAGATION_RULES(" +
    "     table_name              => ? " +
    ",     streams_name            => ? " +
    ",     source_queue_name       => ? " +
    ",     destination_queue_name  => ? " +
    ",     dml_condition           => ?" +
    ");" +
    " " +
    " END; \n" ;


  /**
   * Starts the eight ADD_TABLE_RULES fields. They follow the same Negative/Positive and two-letter
   * scheme as the propagation family above, but bind table name, streams type, streams name, queue
   * name and and_condition. Example: createPositiveTableRuleFT sends include_dml FALSE,
   * include_ddl TRUE and inclusion_rule TRUE.
   */
  public static String createNegativeTableRuleTT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_RULES(" +
    "     table_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeTableRuleTF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_RULES(" +
    "     table_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeTableRuleFT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_RULES(" +
    "     table_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeTableRuleFF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_RULES(" +
    "     table_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * Positive counterparts of the four fields above, identical to them except that inclusion_rule
   * is TRUE.
   */
  public static String createPositiveTableRuleTT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_RULES(" +
    "     table_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveTableRuleTF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_RULES(" +
    "     table_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveTableRuleFT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_RULES(" +
    "     table_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveTableRuleFF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_TABLE_RULES(" +
    "     table_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * Five binds in order: message type, rule condition, streams name, streams type, queue name.
   * Streams name comes before streams type here, while the table and schema blocks bind streams
   * type first, so the binding order from those fields cannot be reused for this one.
   */
  public static String createPositiveMsgRule = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_MESSAGE_RULE(" +
    "     message_type   => ? " +
    ",     rule_condition => ? " +
    ",     streams_name   => ? " +
    ",     streams_type   => ? " +
    ",     queue_name     => ? " +
    ",     inclusion_rule => TRUE" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * Differs from createPositiveMsgRule only in inclusion_rule FALSE.
   */
  public static String createNegativeMsgRule = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_MESSAGE_RULE(" +
    "     message_type   => ? " +
    ",     rule_condition => ? " +
    ",     streams_name   => ? " +
    ",     streams_type   => ? " +
    ",     queue_name     => ? " +
    ",     inclusion_rule => FALSE" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * Five binds in order: message type, rule condition, streams name, source queue, destination
   * queue. createNegativeMP below is the same text with inclusion_rule FALSE.
   */
  public static String createPositiveMP = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_MESSAGE_PROPAGATION_RULE(" +
    "     message_type   => ? " +
    ",     rule_condition => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     inclusion_rule => TRUE" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeMP = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_MESSAGE_PROPAGATION_RULE(" +
    "     message_type   => ? " +
    ",     rule_condition => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     inclusion_rule => FALSE" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * The GP fields call ADD_GLOBAL_PROPAGATION_RULES and carry no object name, so they take four
   * binds: streams name, source queue, destination queue, and_condition. The five values used for
   * the TP fields do not fit here. The flags follow the same Negative/Positive and trailing-letter
   * naming.
   */
  public static String createNegativeGPTT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES(" +
    "     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeGPTF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES(" +
    "     streams_name   => ? " +
    ",     source_queue_name => ? " +
    ",     destination_queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeGPFT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES(" +
    "     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeGPFF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES(" +
    "     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * Positive GP fields: the same four binds, with inclusion_rule TRUE.
   */
  public static String createPositiveGPTT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES(" +
    "     streams_name   => ? " +
    ",     source_queue_name => ? " +
    ",     destination_queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveGPTF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES(" +
    "     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveGPFT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES(" +
    "     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveGPFF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES(" +
    "     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * The SP fields have the same layout as the TP ones, with schema name in place of table name:
   * five binds and the same Negative/Positive and trailing-letter flags.
   */
  public static String createNegativeSPTT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES(" +
    "     schema_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name => ? " +
    ",     destination_queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeSPTF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES(" +
    "     schema_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeSPFT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES(" +
    "     schema_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeSPFF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES(" +
    "     schema_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * Positive SP fields, identical to the negative four except for inclusion_rule TRUE.
   */
  public static String createPositiveSPTT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES(" +
    "     schema_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name => ? " +
    ",     destination_queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveSPTF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES(" +
    "     schema_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveSPFT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES(" +
    "     schema_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveSPFF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES(" +
    "     schema_name    => ? " +
    ",     streams_name   => ? " +
    ",     source_queue_name     => ? " +
    ",     destination_queue_name => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * The global rule fields need no object name, so they take four binds: streams type, streams
   * name, queue name, and_condition. Their flags follow the same naming as the other families.
   */
  public static String createNegativeGlobalRuleTT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_RULES(" +
    "     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeGlobalRuleTF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_RULES(" +
    "     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeGlobalRuleFT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_RULES(" +
    "     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeGlobalRuleFF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_RULES(" +
    "     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * Positive global rule fields, differing from the four above only in inclusion_rule TRUE.
   */
  public static String createPositiveGlobalRuleTT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_RULES(" +
    "     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveGlobalRuleTF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_RULES(" +
    "     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveGlobalRuleFT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_RULES(" +
    "     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveGlobalRuleFF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_GLOBAL_RULES(" +
    "     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * Schema rule fields take five binds: schema name first, then streams type, streams name, queue
   * name and and_condition.
   */
  public static String createNegativeSchemaRuleTT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_RULES(" +
    "     schema_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeSchemaRuleTF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_RULES(" +
    "     schema_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeSchemaRuleFT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_RULES(" +
    "     schema_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createNegativeSchemaRuleFF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_RULES(" +
    "     schema_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => FALSE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * Positive schema rule fields, differing from the four above only in inclusion_rule TRUE.
   */
  public static String createPositiveSchemaRuleTT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_RULES(" +
    "     schema_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveSchemaRuleTF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_RULES(" +
    "     schema_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => TRUE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveSchemaRuleFT = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_RULES(" +
    "     schema_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => TRUE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  public static String createPositiveSchemaRuleFF = " BEGIN \n" +
    " DBMS_STREAMS_ADM.ADD_SCHEMA_RULES(" +
    "     schema_name    => ? " +
    ",     streams_type   => ? " +
    ",     streams_name   => ? " +
    ",     queue_name     => ? " +
    ",     include_dml    => FALSE" +
    ",     include_ddl    => FALSE" +
    ",     inclusion_rule => TRUE" +
    ",     and_condition  => ?" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * Two binds: the rule name, then the transform function's name as a string. checkFunction looks
   * up a name in the same OWNER.NAME form.
   */
  public static String addTransformation = " BEGIN \n" +
    " DBMS_STREAMS_ADM.SET_RULE_TRANSFORM_FUNCTION(" +
    "     rule_name          => ? " +
    ",     transform_function => ?" +
    ");" +
    " " +
    " END; \n" ;

/**
 * One bind, the rule name. Passing NULL as the function clears any transformation set on that
 * rule.
 */
public static String removeTransformation = " BEGIN \n" +
    " DBMS_STREAMS_ADM.SET_RULE_TRANSFORM_FUNCTION(" +
    "     rule_name          => ? " +
    ",     transform_function => NULL" +
    ");" +
    " " +
    " END; \n" ;

  /**
   * Two binds: the new rule's name and its condition text.
   */
  public static String createUserRule = " BEGIN \n" +
    " DBMS_RULE_ADM.CREATE_RULE(" +
    "     rule_name => ? " +
    ",     condition => ?" + //The condition passed in here will be treated as a valid boolean expression
    ");" +
    " " +
    " END; \n" ;

/**
 * Two binds: the rule name and the new condition, which replaces the rule's existing condition.
 */
public static String alterRule = " BEGIN \n" +
    " DBMS_RULE_ADM.ALTER_RULE(" +
    "     rule_name       => ? " +
    ",     condition       => ?" +
    ");" +
    " " +
    " END; \n" ;

/**
 * Two binds: rule name, then rule set name. The evaluation context is fixed at NULL in the text,
 * so callers cannot set one through this field.
 */
public static String addRule = " BEGIN \n" +
    " DBMS_RULE_ADM.ADD_RULE(" +
    "     rule_name          => ? " +
    ",     rule_set_name      => ? " +
    ",     evaluation_context => NULL" +
    ");" +
    " " +
    " END; \n" ;


  /**
   * Two binds in order: rule name, then rule owner. The (+) makes an Oracle outer join on the
   * transform function view, so a rule with no transformation still returns one row, with 'N/A' in
   * the first column; an inner join would return nothing for such rules.
   */
  public static String editRuleInfo = "select NVL(a.transform_function_name, 'N/A'), b.rule_condition " +
          "from dba_streams_transform_function a, " +
          "dba_streams_rules b " +
          "where a.rule_name(+)=b.rule_name " +
          "and b.rule_name=? " +
          "and b.rule_owner=?";


  /**
   * One bind, the rule set name. It joins the Streams rule view to dba_rules on both owner and
   * name, so each row also carries the rule's evaluation context, which is not wrapped in NVL and
   * comes through as stored. Each search query from here through searchViewRules returns these
   * same seven columns in this order.
   */
  public static String showAllRules = "select asr.rule_name, asr.rule_owner, " +
          "NVL(asr.rule_type, 'N/A'), " +
          "NVL(asr.streams_rule_type, 'N/A'), " +
          "NVL(asr.schema_name, 'N/A'), " +
          "NVL(asr.object_name, 'N/A'), " +
          "r.rule_evaluation_context_name " +
          "from dba_rules r, " +
          "all_streams_rules asr " +
          "where asr.rule_owner = r.rule_owner " +
          "and asr.rule_name = r.rule_name and asr.rule_set_name=?";

/**
 * Despite the name, this matches by equality, not LIKE. Three binds in order: owner, streams rule
 * type, rule set name. Example: binding 'HR', 'TABLE', 'RS1' returns the same rows as
 * searchViewTableRule bound with 'HR', 'RS1'.
 */
public static String searchViewRulesWithPattern = "select asr.rule_name, " +
          "asr.rule_owner, " +
          "NVL(asr.rule_type, 'N/A'), " +
          "NVL(asr.streams_rule_type, 'N/A'), " +
          "NVL(asr.schema_name, 'N/A'), " +
          "NVL(asr.object_name, 'N/A'), " +
          "r.rule_evaluation_context_name " +
          "from dba_rules r, " +
          "all_streams_rules asr " +
          "where asr.rule_owner = r.rule_owner " +
          "and asr.rule_name = r.rule_name " +
          "and asr.rule_owner=? " +
          "and asr.streams_rule_type=? "+
          "and asr.rule_set_name=?" ;

/**
 * Two binds, owner then rule set name, with the rule type fixed to SCHEMA in the text. The TABLE
 * and GLOBAL versions below differ only in that literal.
 */
public static String searchViewSchemaRule = "select asr.rule_name, " +
          "asr.rule_owner, " +
          "NVL(asr.rule_type, 'N/A'), " +
          "NVL(asr.streams_rule_type, 'N/A'), " +
          "NVL(asr.schema_name, 'N/A'), " +
          "NVL(asr.object_name, 'N/A'), " +
          "r.rule_evaluation_context_name " +
          "from dba_rules r, " +
          "all_streams_rules asr " +
          "where asr.rule_owner = r.rule_owner " +
          "and asr.rule_name = r.rule_name " +
          "and asr.rule_owner=? " +
          "and asr.streams_rule_type='SCHEMA' "+
          "and asr.rule_set_name=?";

public static String searchViewTableRule = "select asr.rule_name, " +
          "asr.rule_owner, " +
          "NVL(asr.rule_type, 'N/A'), " +
          "NVL(asr.streams_rule_type, 'N/A'), " +
          "NVL(asr.schema_name, 'N/A'), " +
          "NVL(asr.object_name, 'N/A'), " +
          "r.rule_evaluation_context_name " +
          "from dba_rules r, " +
          "all_streams_rules asr " +
          "where asr.rule_owner = r.rule_owner " +
          "and asr.rule_name = r.rule_name " +
          "and asr.rule_owner=? " +
          "and asr.streams_rule_type='TABLE' "+
          "and asr.rule_set_name=?";

public static String searchViewGlobalRule = "select asr.rule_name, " +
          "asr.rule_owner, " +
          "NVL(asr.rule_type, 'N/A'), " +
          "NVL(asr.streams_rule_type, 'N/A'), " +
          "NVL(asr.schema_name, 'N/A'), " +
          "NVL(asr.object_name, 'N/A'), " +
          "r.rule_evaluation_context_name " +
          "from dba_rules r, " +
          "all_streams_rules asr " +
          "where asr.rule_owner = r.rule_owner " +
          "and asr.rule_name = r.rule_name " +
          "and asr.rule_owner=? " +
          "and asr.streams_rule_type='GLOBAL' "+
          "and asr.rule_set_name=?";

/**
 * Has no owner test and so only one bind, the rule set name, which returns TABLE rules of every
 * owner in that set. The SCHEMA and GLOBAL versions below differ only in the type literal.
 */
public static String searchTableRulesWithoutOwner = "select asr.rule_name, " +
          "asr.rule_owner, " +
          "NVL(asr.rule_type, 'N/A'), " +
          "NVL(asr.streams_rule_type, 'N/A'), " +
          "NVL(asr.schema_name, 'N/A'), " +
          "NVL(asr.object_name, 'N/A'), " +
          "r.rule_evaluation_context_name " +
          "from dba_rules r, " +
          "all_streams_rules asr " +
          "where asr.rule_owner = r.rule_owner " +
          "and asr.rule_name = r.rule_name " +
          "and asr.streams_rule_type='TABLE' "+
          "and asr.rule_set_name=?";

   public static String searchSchemaRulesWithoutOwner ="select asr.rule_name, " +
          "asr.rule_owner, " +
          "NVL(asr.rule_type, 'N/A'), " +
          "NVL(asr.streams_rule_type, 'N/A'), " +
          "NVL(asr.schema_name, 'N/A'), " +
          "NVL(asr.object_name, 'N/A'), " +
          "r.rule_evaluation_context_name " +
          "from dba_rules r, " +
          "all_streams_rules asr " +
          "where asr.rule_owner = r.rule_owner " +
          "and asr.rule_name = r.rule_name " +
          "and asr.streams_rule_type='SCHEMA' "+
          "and asr.rule_set_name=?";

      public static String searchGlobalRulesWithoutOwner = "select asr.rule_name, " +
          "asr.rule_owner, " +
          "NVL(asr.rule_type, 'N/A'), " +
          "NVL(asr.streams_rule_type, 'N/A'), " +
          "NVL(asr.schema_name, 'N/A'), " +
          "NVL(asr.object_name, 'N/A'), " +
          "r.rule_evaluation_context_name " +
          "from dba_rules r, " +
          "all_streams_rules asr " +
          "where asr.rule_owner = r.rule_owner " +
          "and asr.rule_name = r.rule_name " +
          "and asr.streams_rule_type='GLOBAL' "+
          "and asr.rule_set_name=?";

      /**
       * Two binds, owner then rule set name, with no type filter, so rules of every type for that
       * owner in the set are returned.
       */
      public static String searchViewRules =         "select asr.rule_name, " +
          "asr.rule_owner, " +
          "NVL(asr.rule_type, 'N/A'), " +
          "NVL(asr.streams_rule_type, 'N/A'), " +
          "NVL(asr.schema_name, 'N/A'), " +
          "NVL(asr.object_name, 'N/A'), " +
          "r.rule_evaluation_context_name " +
          "from dba_rules r, " +
          "all_streams_rules asr " +
          "where asr.rule_owner = r.rule_owner " +
          "and asr.rule_name = r.rule_name " +
          "and asr.rule_owner=? "+
          "and asr.rule_set_name=?";

      /**
       * One bind, the owner. It reads only all_streams_rules with no join, so it returns six
       * columns without the evaluation context and is not limited to one rule set.
       */
      public static String searchRulesForOwner =
          "select rule_name, rule_owner, NVL(rule_type, 'N/A'), NVL(streams_rule_type, 'N/A'), NVL(schema_name, 'N/A'), NVL(object_name, 'N/A') " +
          "from all_streams_rules where rule_owner=?";

      /**
       * Two LIKE binds, an owner pattern and then a rule name pattern; binding '%' to both lists
       * every rule in dba_streams_rules. Returns three columns, name, owner and the raw condition,
       * sorted by owner.
       */
      public static String searchRulesForOwnerWithPattern = "select rule_name, " +
      "rule_owner, " +
      "rule_condition " +
      "from dba_streams_rules " +
      "where rule_owner LIKE ? " +
      "and rule_name like ? "+
      "order by rule_owner";


  /**
   * No binds and no filter: every rule in all_streams_rules, in the six-column shape of
   * searchRulesForOwner.
   */
  public static String getAllRules =
    "select rule_name, rule_owner, NVL(rule_type, 'N/A'), NVL(streams_rule_type, 'N/A'), NVL(schema_name, 'N/A'), NVL(object_name, 'N/A') " +
    "from all_streams_rules";

  /**
   * One bind, the rule set name. Set membership comes from dba_rule_set_rules joined to dba_rules
   * by name and owner, with no Streams view involved, and the query returns name, owner and
   * evaluation context.
   */
  public static String ruleInfo =
    "select r.rule_name, r.rule_owner, r.rule_evaluation_context_name" +
    " from dba_rules r, dba_rule_set_rules rs" +
    " where rs.rule_name = r.rule_name and rs.rule_owner = r.rule_owner and rs.rule_set_name=?";

  /**
   * One bind, the capture name. Only the rule set name is wrapped in NVL, so a process with no
   * positive rule set gives 'N/A' there while the owner column is returned as stored. The five
   * queries below follow the same pattern for negative sets and for apply and propagation.
   */
  public static String positiveSQLForCapture =
    "select NVL(rule_set_name, 'N/A'), rule_set_owner " +
    " from dba_capture where capture_name=?  ";

  /**
   * Reads the negative_rule_set columns of the same view, keyed the same way.
   */
  public static String negativeSQLForCapture =
    "select NVL(negative_rule_set_name, 'N/A'), negative_rule_set_owner " +
    "from dba_capture where capture_name=? ";

  public static String positiveSQLForApply =
    "select NVL(rule_set_name, 'N/A'), rule_set_owner " +
    "from dba_apply where apply_name=?";

  public static String negativeSQLForApply =
    "select NVL(negative_rule_set_name, 'N/A'), negative_rule_set_owner " +
    "from dba_apply where apply_name=?";

  public static String positiveSQLForPropagation =
    "select NVL(rule_set_name, 'N/A'), rule_set_owner " +
    "from dba_propagation where propagation_name=?";

  public static String negativeSQLForPropagation =
    "select NVL(negative_rule_set_name, 'N/A'), negative_rule_set_owner " +
    "from dba_propagation where propagation_name=?";

    /**
     * One bind, compared with OWNER||'.'||OBJECT_NAME, so the caller passes a qualified name such
     * as HR.MY_XFORM. The comparison is exact, so case and the dot must match the stored names. A
     * returned row means such an object exists, an empty result means none was found, and the
     * object type is not checked.
     */
    public static String checkFunction = "SELECT OBJECT_NAME FROM ALL_OBJECTS "
    +"WHERE (OWNER||'.'||OBJECT_NAME)=?";

}
