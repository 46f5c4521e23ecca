/*
 * Holds SQL text templates for XMLType tables. The dictionary queries list the global elements of
 * a registered XML schema, count one named element, read a table's type, and read schema and
 * storage details for XMLType tables and columns. The DDL fragments build the XMLType part of a
 * CREATE TABLE statement. Each '%s' is a positional placeholder, filled in the order it appears.
 */
package oracle.sysman.emo.adm.schema.table;

public interface XmlTypeSQLList
{
	
	  /**
	   * Takes the schema URL and then the owner, and returns one row per global element, with its
	   * name in column Elements.
	   */
	  public static final String PARSE_SCHEMA_ELEMENTS = 
							"SELECT c.extract('/element/@name', 'xmlns=\"http://www.w3.org/2001/XMLSchema\"').getstringval() Elements " +
							"FROM table(xmlsequence((SELECT  s.schema.extract('//schema/element') " +
							"FROM dba_xml_schemas s WHERE s.schema_Url = '%s' AND (s.owner = '%s')))) c";	
	
	  /**
	   * Takes the URL, the owner and the element name; the count column is 0 when the schema does
	   * not declare that element.
	   */
	  public static final String CHECK_ELEMENT_EXIST =  
							"SELECT  count(*) count " +
							"FROM table(xmlsequence((SELECT  s.schema.extract('//schema/element') " +
							"FROM dba_xml_schemas s WHERE s.schema_Url = '%s' AND (s.owner = '%s')))) c where c.extract('/element/@name', 'xmlns=\"http://www.w3.org/2001/XMLSchema\"').getstringval() = '%s'"; 
	  
	  public static final String CHECK_XML_TYPE_TABLE = 
							"SELECT TABLE_TYPE type from sys.dba_all_tables where owner = '%s' and table_name = '%s'";	
	  
	  /**
	   * Takes the owner and then the table name; isClob is 1 for CLOB storage and 0 otherwise.
	   */
	  public static final String GET_XML_TABLE_DETAILS =
		  					"SELECT  xmlschema url,schema_owner urlowner,element_name element, " +
		  					" NVL(decode(storage_type, 'CLOB', 1, 0), 0) isClob from sys.dba_xml_tables "+
		  					" where owner='%s' and table_name = '%s'";
		  
	  public static final String GET_XML_COLUMN_DETAILS =
		  					"SELECT  column_name col, xmlschema url,schema_owner urlowner,element_name element, "+
		  					" NVL(decode(storage_type, 'CLOB', 1, 0), 0) isClob from sys.dba_xml_tab_cols "+
		  					"  where owner='%s' and table_name = '%s'";
	    
	  public static final String TABLE_TYPE = " OF SYS.XMLTYPE ";
	    
	  /**
	   * The column name sits in double quotes, so it keeps its exact case.
	   */
	  public static final String XML_COL_TYPE = "XMLTYPE COLUMN \"%s\"";
	  
	  public static final String XML_COL_STORE_AS_CLOB = "XMLTYPE COLUMN \"%s\" STORE AS CLOB ";
	  
	  public static final String STORE_AS_CLOB = "XMLTYPE STORE AS CLOB ";
	  
	  /**
	   * Appended after a table or column clause with the schema URL and then the element name.
	   */
	  public static final String REMAINING_CREATE_XMLTYPE = " XMLSCHEMA \"%s\" ELEMENT \"%s\"";
	  	
}
