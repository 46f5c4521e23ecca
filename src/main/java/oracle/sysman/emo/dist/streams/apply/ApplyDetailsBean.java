/*
 * Holds the details of one apply process as String properties that start as "" (except applyName,
 * taken from the constructor), plus a locale. It lazily builds an ObjectsUIDataSource over an
 * ObjectsDataSource the first time one is requested. getSearchStrings turns the current searchType
 * into a list of value/text pairs localized from the StreamsMsg bundle. setLocale should therefore
 * be called before getDataSource or getSearchStrings, because both read the locale at call time
 * and the data source keeps the one it was built with.
 */
package oracle.sysman.emo.dist.streams.apply;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;

import org.apache.log4j.Category;

public class ApplyDetailsBean
implements Cloneable
{
	private String applyName = "";
	private String queueName = "";
	private String queueSchema = "";
	private String status = "";
	private String pveRulesetName = "";
	private String pveRulesetOwner = "";
	private String nveRulesetName = "";
	private String nveRulesetOwner = "";
	private String preCommitHandler = "";
	private String ddlHandler = "";
	private String messageHandler = "";
	private String errorNumber = "";
	private String applyCaptured = "";
	private String applyTag = "";
	private String maxApplMsgNo = "";
	private String searchType = "";
	private ObjectsDataSource objSrc = null;
	private ObjectsUIDataSource ds = null;
	private Locale locale = null;
	private static final Category s_log = Category.getInstance("eml.streams.apply");

	public ApplyDetailsBean(String applyName){
		this.applyName = applyName;
	}
	public String getApplyName(){
		return applyName;
	}

	public void setApplyName(String applyName){
		this.applyName = applyName;
	}

	public String getQueueName(){
		return queueName;
	}

	public void setQueueName(String queueName){
		this.queueName = queueName;
	}

	public String getQueueSchema(){
		return queueSchema;
	}

	public void setQueueSchema(String queueSchema){
		this.queueSchema = queueSchema;
	}

	public String getStatus(){
		return status;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getPveRulesetName(){
		return pveRulesetName;
	}

	public void setPveRulesetName(String pveRulesetName){
		this.pveRulesetName = pveRulesetName;
	}

	public String getPveRulesetOwner(){
		return pveRulesetOwner;
	}

	public void setPveRulesetOwner(String pveRulesetOwner){
		this.pveRulesetOwner = pveRulesetOwner;
	}

	public String getNveRulesetName(){
		return nveRulesetName;
	}

	public void setNveRulesetName(String nveRulesetName){
		this.nveRulesetName = nveRulesetName;
	}

	public String getNveRulesetOwner(){
		return nveRulesetOwner;
	}

	public void setNveRulesetOwner(String nveRulesetOwner){
		this.nveRulesetOwner = nveRulesetOwner;
	}

	public String getPreCommitHandler(){
		return preCommitHandler;
	}

	public void setPreCommitHandler(String preCommitHandler){
		this.preCommitHandler = preCommitHandler;
	}

	public String getDdlHandler(){
		return ddlHandler;
	}

	public void setDdlHandler(String ddlHandler){
		this.ddlHandler = ddlHandler;
	}

	public String getMessageHandler(){
		return messageHandler;
	}

	public void setMessageHandler(String messageHandler){
		this.messageHandler = messageHandler;
	}

	public String getApplyCaptured(){
		return applyCaptured;
	}

	public void setApplyCaptured(String applyCaptured){
		this.applyCaptured = applyCaptured;
	}

	public String getErrorNumber(){
		return errorNumber;
	}

	public void setErrorNumber(String errorNumber){
		this.errorNumber = errorNumber;
	}

	public String getApplyTag(){
		return applyTag;
	}

	public void setApplyTag(String applyTag){
		this.applyTag = applyTag;
	}

	public String getMaxApplMsgNo(){
		return maxApplMsgNo;
	}

	public void setMaxApplMsgNo(String maxApplMsgNo){
		this.maxApplMsgNo = maxApplMsgNo;
	}

	public void setLocale(Locale locale){
		this.locale = locale; 
	}

	public Locale getLocale(){
		return locale;
	}

	/**
	 * The pair is created once and reused, so later locale changes do not reach an existing data
	 * source.
	 */
	public ObjectsUIDataSource getDataSource(){
		if(ds == null){
			objSrc = new ObjectsDataSource(locale);
			ds = new ObjectsUIDataSource(objSrc);
		}
		return ds ;
	}

	public String getSearchType(){
		return searchType;
	}

	public void setSearchType(String searchType){
		this.searchType = searchType;
	}

	/**
	 * "Rule Type" yields four entries and "Change Type" two, each a DictionaryData with valueKey
	 * holding the fixed code and textKey holding its bundle text. Any other searchType gives an
	 * empty list. searchType must not be null, since equals is called on it.
	 */
	public ListDataObjectList getSearchStrings(){
		ListDataObjectList value = new ListDataObjectList();
		String  values[] = null;
		String  names[] = null;
		ResourceBundle msgBundle = ResourceBundle.getBundle
		((streamsMsgClass == null ? (streamsMsgClass = loadClass("oracle.sysman.db.rsc.streams.StreamsMsg")) : streamsMsgClass).getName(),locale); 
		// These lookups run only with debug logging on, yet a bundle lacking RULE_TYPE or
		// CHANGE_TYPE would then throw MissingResourceException.
		if(s_log.isDebugEnabled()){
			s_log.debug("ApplyController.setRequestAttributes() -> searchType RULE_TYPE from bundle: "+
					msgBundle.getString("RULE_TYPE"));
			s_log.debug("ApplyController.setRequestAttributes() -> searchType CHANGE_TYPE from bundle: "+
					msgBundle.getString("CHANGE_TYPE"));
		}
		if(searchType.equals("Rule Type")){
			values = new String[]{"TABLE","SCHEMA","GLOBAL","SUBSET"};
			names = new String[]{msgBundle.getString("TABLE"),msgBundle.getString("SCHEMA"),
					msgBundle.getString("GLOBAL"),msgBundle.getString("SUBSET")};
		}else if(searchType.equals("Change Type")){
			values = new String[]{"DML","DDL"};
			names = new String[]{msgBundle.getString("DML"),msgBundle.getString("DDL")};
		}
		if(values != null){
			// values and names are built in matching order, so the same index pairs a code with
			// its label.
			for(int i=0; i<values.length; i++){
				DictionaryData dict = new DictionaryData();
				dict.put("valueKey", values[i]);
				dict.put("textKey", names[i]);
				value.addItem(dict);
			}
		}
		return value;
	}


	/**
	 * Caches the StreamsMsg class after the first lookup in getSearchStrings.
	 */
	static Class streamsMsgClass;
	static Class loadClass(String name){
		try{

			return Class.forName(name);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
