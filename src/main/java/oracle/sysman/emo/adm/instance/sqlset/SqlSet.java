package oracle.sysman.emo.adm.instance.sqlset;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.sql.TopSqlHist;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * SqlSet MonitorObject Bean
 */
public class SqlSet extends DBMonitoringObject {

   /** SqlSet Data Source. */
   protected SqlSetDataSource   m_SqlSetDataSource   = null;
   /** SqlSet UI Data Source. */
   protected SqlSetUIDataSource m_SqlSetUIDataSource = null;

   /**list of sqlsets*/
   protected ArrayList m_sqlsets = new ArrayList();

   protected Object[] m_selectedSet = null;

   protected ArrayList m_STSContent = new  ArrayList();

   protected STSContentDataSource m_STSContentDataSource = null;
   protected STSContentUIDataSource m_STSContentUIDataSource = null;
   
   /**
    * The top sql history bean
    */
   protected TopSqlHist m_TopSqlHist = null;

   protected String m_searchName = "";

   /**
    * Initialize the object.
    * @param conn Connection to database
    * @throws java.sql.SQLException if there's a database problem
    */
   public void init(EMConnection conn) throws java.sql.SQLException {
      // Loading is handed to SqlSetInitializer, which fills this bean.
      SqlSetInitializer.initialize(this, conn);
   }

   public String getHeader(){
      ResourceBundle rb = ResourceBundle.getBundle(
             oracle.sysman.db.rsc.inst.DBMsg.class.getName(), getLocale());
      MessageFormat form = new MessageFormat(rb.getString("STS_WITH_NAME"));
      String[] messageArgs = {getSelectedName()};
      return form.format(messageArgs);
   }

   public String getSearchName(){
      return  m_searchName;
   }

   public void setSearchName(String name){
      m_searchName = name;
   }

   /**
    * Returns a <code>SqlSetUIDataSource</code> to represent the STS.
    * @returns a <code>SqlSetUIDataSource</code>
    */
   public  SqlSetUIDataSource getSqlSetUIDataSource(){
      // The data sources are built lazily once; later calls only rebind the current list, so the
      // locale and settings fixed at first creation are kept.
      if (m_SqlSetDataSource == null){
         m_SqlSetDataSource = new SqlSetDataSource(m_sqlsets);
         m_SqlSetDataSource.setLocale(getLocale());
         m_SqlSetUIDataSource = new SqlSetUIDataSource(m_SqlSetDataSource);
         m_SqlSetUIDataSource.setIndexOfFirstVisibleRow(0);
         m_SqlSetUIDataSource.setLocale(getLocale());
         m_SqlSetUIDataSource.setSTS(this);
      }
      else{
         m_SqlSetDataSource.setObjects(m_sqlsets);
      }

      return m_SqlSetUIDataSource;
   }

   /**
    * Returns the <code>SqlSetDataSource</code> backing the UI
    * data source.
    * @return the <code>SqlSetDataSource</code> backing the UI
    *  data source.
    */
   public SqlSetDataSource getSqlSetDataSource(){
      if (m_SqlSetDataSource == null)
         getSqlSetUIDataSource();
      return  m_SqlSetDataSource;
   }

   /**
    * Set the SQL Set selected by the user.
    * @param set the SQL Set selected by the user as an array of
    *        object.
    */
   public void setSelectedSet( Object[] set ){
      m_selectedSet = set;
   }

   /**
    * Get the SQL Set selected by the user as an array of
    * object.
    * @return the SQL Set selected by the user as an array of
    * object.
    */
   public Object[] getSelectedSet(){
      return  m_selectedSet;
   }
   /**
    * Get the name of the  SQL Set selected by the user.
    * @return the name of the SQL Set selected by the user.
    */
   public String getSelectedName(){
      // The selected-set getters below all read m_selectedSet, so setSelectedSet must come first.
      return  SqlSetDataSource.getName(m_selectedSet);
   }

   public String getSelectedOwner(){
      return  SqlSetDataSource.getOwner(m_selectedSet);
   }
   public String getSelectedDescription(){
      return  SqlSetDataSource.getDescription(m_selectedSet);
   }
   /**
    * Get the  id of the SQL Set .
    * @return the  id of the SQL Set .
    */
   public int getSelectedID(){
      return SqlSetDataSource.getID(m_selectedSet);
   }

   /**
    * Get the   creation time of the SQL Set .
    * @return the  creation time  of the SQL Set .
    */
   public String getSelectedCreationTime(){
      // Formatted with MEDIUM date and time styles in the bean's locale.
      return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM,
               getLocale()).format(SqlSetDataSource.getCreationTime(m_selectedSet));
   }

   /**
    * Get the   last modified time of the SQL Set .
    * @return the  last modified time of the SQL Set .
    */
   public String getSelectedLastModifiedTime(){
      return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM,
            getLocale()).format(SqlSetDataSource.getLastModifiedTime(m_selectedSet));
   }

   /** Set the top sql history bean.
    * @param aTopSqlHistBean the top sql history bean
    */
   public void setTopSqlHistBean( TopSqlHist aTopSqlHistBean )
   {
      m_TopSqlHist = aTopSqlHistBean;
   }
   /**
    * Get the top sql history bean.
    * @return m_TopSqlHist. The top sql history bean.
    */
   public TopSqlHist getTopSqlHistBean(){
      return m_TopSqlHist;
   }
   /**
    * Get the sql set description.
    * @return the sql set description
    */
   public String getStsDescription()
   {
      // The STS name and description are kept in m_TopSqlHist, so these accessors need
      // setTopSqlHistBean to be called first.
      return m_TopSqlHist.getStsDescription();
   }
   /**
    * Set sql set description to use.
    * @param description The description to use
    */
   public void setStsDescription( String description )
   {
      m_TopSqlHist.setStsDescription(description);
   }
   /**
    * Get the sql set name.
    * @return the sql set name
    */
   public String getStsName()
   {
      return m_TopSqlHist.getStsName();
   }
   /**
    * Set sql set name to use.
    * @param name The name to use
    */
   public void setStsName( String name )
   {
      m_TopSqlHist.setStsName(name);
   }

   /**
    * Validate the model object.
    * @param errors a hashtable of errors.  If this object does not
    * validate, Hashtable should be filled with array of error messages.
    * The error key needs to be unique, and is used to relate the error
    * message with the entry field.
    */
   public void validate(java.util.Hashtable errors) {

            ResourceBundle rb = ResourceBundle.getBundle(
                     oracle.sysman.db.rsc.inst.DBMsg.class.getName(), getLocale());

            // Error keys are localized labels, so each check adds at most one entry under its own
            // key.
            if(this.getStsName()==null|| this.getStsName().equals("")){
            errors.put(   rb.getString("NAME"),
                                                           rb.getString("ENTER_VALID_NAME"));
            }
             // The statement check runs even when the name is missing, so both errors can be
             // reported together.
             if ( !m_TopSqlHist.somethingSelected() )
             {
                errors.put( rb.getString( "VALIDATION_ERROR" ),
                            rb.getString( "NO_STATEMENTS_SELECTED_ERROR" ) );
             }

   }

   public STSContentUIDataSource getSTSContentUIDataSource()
   {
      // Same lazy pattern as the SQL set source: the context path and target are copied only when
      // first created and are not updated on later calls.
      if (m_STSContentDataSource == null)
      {
         m_STSContentDataSource = new STSContentDataSource(m_STSContent);
         m_STSContentDataSource.setLocale(getLocale());
         m_STSContentUIDataSource = new STSContentUIDataSource(m_STSContentDataSource);
         m_STSContentUIDataSource.setContextPath(getContextPath());
         m_STSContentUIDataSource.setTargetName(getTargetName());
         m_STSContentUIDataSource.setTargetType(getTargetType());
         m_STSContentUIDataSource.setIndexOfFirstVisibleRow(0);
      }
      else
      {
         m_STSContentDataSource.setObjects(m_STSContent);
      }

      return m_STSContentUIDataSource;
   }
}
