package oracle.sysman.emo.adm.schema.partitions;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.DateFieldBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.MessagePromptBean;
import oracle.cabo.ui.beans.message.MessageTextBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.cabo.ui.validate.DateValidater;
import oracle.cabo.ui.validate.DecimalValidater;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emo.adm.schema.table.OneTableColumnAttributes;
import oracle.sysman.emo.adm.schema.table.TableConst;
import oracle.sysman.emo.adm.schema.table.TableConstraintDataSource;

/**
 * A bean used by the partitions wizard to select the columns
 * to partition on.
 */
public class WizMultiColBean implements WizardConstants, DataSet
{
    public final static String ATTR_ERR_MAIN = "mainText";
    
    private DataPartitions m_partData = null;
    private int m_rowIndex = 0;
    private int m_startIndex = 1;
    private ArrayList m_definedCols = null; // the columns defined on the table
    private int m_selectedColumn = 0;
    private boolean m_isPartitions = true;
    private static final int S_NUM_DATE_OPTIONS = 4;
    private OptionBean[] m_dateOptions = null;
    private boolean m_colsChanged = true;
    private int[] m_indexes;
    private Locale m_locale;
    private boolean m_autogenChanged;
    
    // names of autogen fields
    private static final int S_SMALL_NUM = 0;
    private static final int S_NUM_RANGE = 1;
    private static final int S_SMALL_DATE = 2;
    private static final int S_DATE_RANGE = 3;
    private static final int S_DATE_CHOICE = 4;
    private static final int S_NUM_AUTOGEN_FIELDS = 5;
    private static final String[] S_AUTOGEN_NAMES = {"AGsmallNum", "AGnumRange",
                                                    "AGearlyDate", "AGdateLength",
                                                    "AGdateChoice" };
    private String[][] m_autogenFieldVals = null;
    private UINode m_autogenNodes = null;
    
    private int[] m_orders;
    // if this table column is not a partition column
    public static final int S_NOT_A_PARTITION_COL = -999;
    public static final int S_MAX_PART_COLS = 16; // max number of partition cols
    
    
    private static DateValidater s_dateValidater = new DateValidater(-1, -2);
    private static DecimalValidater s_numberValidater = new DecimalValidater();
    
    private static SpacerBean s_spacer = new SpacerBean(3, 1);
    
    // choices used in auto gen
    private static final int S_CHOICE_MONTHS = 0;
    private static final int S_CHOICE_WEEKS = 1;
    private static final int S_CHOICE_YEARS = 2;
    private static final int S_CHOICE_DAYS = 3;
    private static final int S_NUM_CHOICES = 4;
    private static final int[] S_CHOICE_VALS = {Calendar.MONTH,
                                                  Calendar.WEEK_OF_YEAR,
                                                  Calendar.YEAR,
                                                  Calendar.DAY_OF_MONTH};
    private String[] m_choices = null;
    private ArrayList m_availCols = null;
    
    
    /**
     * Constructor
     * @param d partition data
     */
    public WizMultiColBean(DataPartitions d)
    {
        m_partData = d;        
    }
    
    /**
     * Constructor
     * @param d partition data
     * @param availCols the columns available to partition on
     */
    public WizMultiColBean(DataPartitions d, ArrayList availCols)
    {
        m_partData = d;        
        m_availCols = availCols;
    }
    
    /**
     * Sets the locale
     * @param l locale
     */
    public void setLocale(Locale l)
    {
        m_locale = l;
    }

    /**
     * Returns the defined columns
     * @return the columns defined on the table
     */
    private ArrayList getDefinedCols()
    {
        if (m_definedCols == null)
            m_definedCols = m_partData.getTableColumns().getDefinedColumns();        
        return m_definedCols;
    }
    
    /**
     * Returns the paged data object list for multi partitions
     * columns available.
     * @return PagedDataObjectList
     */
    private DataObjectList getMultiCols()
    {
        if (m_partData.getTableColumns() == null)
            return null;
        return new PagedDataObjectList(this, 10, m_startIndex-1);
    }
    
//----------------------- DataSet / DataObject Interface methods -------------------------------------
    /**
     * Returns this object as the DataObject
     * @param index the index in the DataObjectList
     * @return this
     */
    public DataObject getItem(int index)
    {
        m_rowIndex = index;
        return this;
    }

    /**
     * Returns the values for the given qualifier - part of DataObject interface
     * @param context RenderingContext
     * @param qualifier string qualifier for the data
     * @return the data accessed by the qualifier
     */
    public Object selectValue(RenderingContext context, Object qualifier)
    {
        Object val = null;
        
        PartColAttrs attrs = (PartColAttrs) m_availCols.get(m_rowIndex);
 
        if (qualifier.equals("nameAttr"))
        {
            val = attrs.m_colAttrs.getColumnName();
        }
        else if (qualifier.equals("datatypeAttr"))
        {
            val = attrs.m_colAttrs.getDatatype();
        }
        else if (qualifier.equals("orderAttr"))
        {
            int order = m_orders[m_rowIndex];
            
            // if the col is not a partition col, then bind to the order as null
            if (order != WizMultiColBean.S_NOT_A_PARTITION_COL)
                val = new Integer(order);
        }        
        else if (qualifier.equals("multiCols"))
        {
            val = getMultiCols();
        }
        else if (qualifier.equals("numCols"))
        {
            val = new Integer(getLength());
        }
        else if (qualifier.equals("singleSelectCol"))
        {
            val = new Integer(getSingleSelectCol());
        }
        else if (qualifier.equals("autogenFields"))
        {
            val = getAutogenFields();
        }
        else if (qualifier.equals("startIndex"))
        {
            val = new Integer(getStartIndex());
        }
        else
        {   // deal with autogen fields
            val = getAutogenFieldValue((String) qualifier);
        }
        
        return val;
    }
    
    /**
     * Returns the number of columns to partition on,
     * Part of DataSet interface
     * @return the number of db cols that can be partitioned
     */
    public int getLength()
    {
        return m_availCols.size();
    }       
    
    /**
     * Sets the start index of the page
     * @param i the start index
     */
    public void setStartIndex(int i)
    {
        m_startIndex = i;
    }
    
    /**
     * Gets the start index
     * @return int the start index
     */
    public int getStartIndex()
    {
        return m_startIndex;
    }
    

    
   /**
    * Calculates the matching between the available columns and
    * the order numbers and produces the indexes array. Sets the 
    * array and a boolean to specify whether or not the partition
    * columns have changed
    */
    public void updatePartitionCols()
    {
        int numCols = m_availCols.size();
        int[] indexes = new int[numCols];
        
        for (int i=0; i<indexes.length; i++)
            indexes[i] = S_NOT_A_PARTITION_COL;
                
        // loop through the orders array and find the indexes of the available columns        
        for (int i=0; i<numCols; i++)
        {
            if (m_orders[i] != WizMultiColBean.S_NOT_A_PARTITION_COL)
                indexes[m_orders[i]-1] = i;
        }
                
        // check if the partition columns have changed
        // if user has reordered selected partitions, this counts as a change, as the
        // bean's partiton cols will get cleared before adding the new ones. This will
        // set up for the auto gen fields to bind to the correct field name.
        m_colsChanged = !Arrays.equals(indexes, m_indexes);
        m_indexes = indexes;
        
        if (!m_colsChanged)
            return;
        
    
        // clear the current partition columns
        if (m_isPartitions)
            m_partData.removeAllPartitionCols();
        else
            m_partData.getSubpartitionColumnsList().clear();

        ArrayList availCols = m_availCols;
        
        // When adding partition columns to table, need to add them
        // in proper order, ie 1...n
        for (int i=0; i<indexes.length; i++)
        {
            if (indexes[i] == WizMultiColBean.S_NOT_A_PARTITION_COL)
                break; // no more partitions
            
            PartColAttrs attrs = (PartColAttrs) availCols.get(indexes[i]);  
            OnePartitionColAttributes partAttrs = new OnePartitionColAttributes(attrs.m_colAttrs);
            
            // add it to the partition array
            if (m_isPartitions)
                m_partData.addPartitionCol(partAttrs);
            else
                m_partData.addSubpartitionCol(partAttrs);
        }
        
        // if these are partitions then need to set up auto gen fields
        if (m_isPartitions)        
        {
            // This drops the cached autogen layout so it is rebuilt with ids that match the new
            // column positions. Stale field values are dropped too, and only date and number
            // columns get a value row; other rows stay null.
            m_autogenNodes = null;
            ArrayList partCols = m_partData.getPartitionColumnsList();           
            int size = partCols.size();
            m_autogenFieldVals = new String[size][];
            
            for (int i=0; i<size; i++)
            {
                OnePartitionColAttributes col = (OnePartitionColAttributes) partCols.get(i);                
                if (col.isDate() || col.isNumber())
                    m_autogenFieldVals[i] = new String[S_NUM_AUTOGEN_FIELDS];
            }
        }
        
    }
    
    /**
     * Gets the order index of the selected single select col
     * @return the int of the selected col, as mapped in the paged
     * data object list.
     */
    private int getSingleSelectCol()
    {
        // This maps the absolute selected column to its row on the current page of 10. For
        // example, selected 12 with start 11 gives row 2.
        int ret = m_selectedColumn-m_startIndex+1;
        
        // if ret is not within the range that the
        // page can display then need to default
        // to 0
        if (ret < 0 || ret >= 10)
        {
            // default to 0 for now
            setSingleSelectCol(0);
            ret = 0;
        }
        
        return ret;
    }

    /**
     * Sets the oder of the selected single select col
     * @param i the index of the selected col, as mapped in the
     * paged data object list
     */
    public void setSingleSelectCol(int i)
    {
        // unmark the old selected column
        m_orders[m_selectedColumn] = WizMultiColBean.S_NOT_A_PARTITION_COL;
        
        m_selectedColumn = i + m_startIndex-1;
        m_orders[m_selectedColumn] = 1; // have a new selected col
    }
    
    
    /**
     * Sets the page to choose partitions
     */
    public void setHandlePartitions()
    {   m_isPartitions = true; }
        
    
    /**
     * Sets the page to choose sub-partitions
     */
    public void setHandleSubPartitions()
    {   m_isPartitions = false; }
        

    /**
     * Goes through all the columns of the table and returns the 
     * set of auto gen fields.
     * @return StackLayoutBean the stack layout bean with all the auto-gen fields
     */
    private UINode getAutogenFields()
    {  
        // if an autogen nodes list already exists just return it
        if (m_autogenNodes != null)
            return m_autogenNodes;
            
        
        StackLayoutBean stack = new StackLayoutBean();        
        
        
        ArrayList partCols = m_partData.getPartitionColumnsList();
        
        ResourceBundle msgs = ResourceBundle.getBundle(WizardConstants.S_MSGS, m_locale);
        MessageFormat form = new MessageFormat(msgs.getString("AUTOGEN_COL_HDR"));
        
        // create a an autogen field entry for all number and date columns
        int size = partCols.size();
        for (int i=0; i< size; i++)
        {
            OnePartitionColAttributes col = (OnePartitionColAttributes) partCols.get(i);

            if (col.isDate() || col.isNumber())
            {
                // The header text comes from the AUTOGEN_COL_HDR pattern, with the column name as
                // argument {0}.
                String header = form.format(new String[] {col.getColumnName()});
                HeaderBean h = new HeaderBean(header);
                
                // get the actual auto gen fields
                if (col.isDate())
                    h.addIndexedChild(getDateNode(i, col));
                else if (col.isNumber())
                    h.addIndexedChild(getNumberNode(i, col));
                
                stack.addIndexedChild(h);
            }
        }
        
        m_autogenNodes = stack;
        return m_autogenNodes;
    }

    /**
     * Returns the UINode for autogen date partition columns 
     * @param index the index of the partition col
     * @param col the partition col
     * @return the date related autogen field layout bean
     */
     private UINode getDateNode(int index, OnePartitionColAttributes col)
     {
         // #1 The start date
        String id = S_AUTOGEN_NAMES[S_SMALL_DATE] + index;
        DateFieldBean dateField = new DateFieldBean(id, null);          
        dateField.setOnSubmitValidater(s_dateValidater);
        if (m_autogenFieldVals != null && m_autogenFieldVals[index] != null)
            dateField.setText(m_autogenFieldVals[index][S_SMALL_DATE]);
        dateField.setID(id);
        dateField.setShortDesc(formatMessage("AUTOGEN_SMALL_DATE"));
        dateField.setValueBinding(id);

        // add an instruction to the page showing the expected date format
        
        StyledTextBean text = new StyledTextBean();
        String val = ""; //$NON-NLS-1$
        
        // This formats today's date only to show the user the expected format. Any failure just
        // leaves the hint empty.
        try
        { val = s_dateValidater.formatObject(new Date(), new LocaleContext(m_locale)); }
        catch (Exception e)
        {}
             
        text.setText(formatMessage("DATE_INSTR2",
                                    new Object[]{val}));
        text.setStyleClass("OraInlineInfoText"); //$NON-NLS-1$
        
        // message prompt for date
        MessagePromptBean promptDate = new MessagePromptBean();
        promptDate.setRequired("uiOnly"); //$NON-NLS-1$  
        promptDate.setTranslatablePrompt(WizardConstants.S_MSGS, "AUTOGEN_SMALL_DATE");
        promptDate.setLabeledNodeID(id);
        
        UINode dateErrorNode = getErrorNode(id);
        
        
        // #2 The grow interval
        id = S_AUTOGEN_NAMES[S_DATE_RANGE] + index;
        TextInputBean ti = new TextInputBean(id);
        if (m_autogenFieldVals != null && m_autogenFieldVals[index] != null)
            ti.setText(m_autogenFieldVals[index][S_DATE_RANGE]);        
        ti.setID(id);         
        ti.setTextBinding(id);
        ti.setShortDesc(formatMessage("AUTOGEN_DATE_RANGE"));
        ti.setColumns(13);
        ti.setOnSubmitValidater(s_numberValidater);
        
        // message prompt for grow date range
        MessagePromptBean promptRange = new MessagePromptBean();        
        promptRange.setTranslatablePrompt(WizardConstants.S_MSGS, "AUTOGEN_DATE_RANGE");
        promptRange.setRequired("uiOnly"); //$NON-NLS-1$  
        promptRange.setTranslatablePrompt(WizardConstants.S_MSGS, "AUTOGEN_DATE_RANGE");
        promptRange.setLabeledNodeID(id);
        
        // get the error node
        UINode errorNode = getErrorNode(id);
        
        // #3 The dropdown choice
        ChoiceBean choice = getDateChoice(index);
        
        StackLayoutBean stack = new StackLayoutBean();
        stack.addIndexedChild(dateField);
        stack.addIndexedChild(text);
        stack.addIndexedChild(dateErrorNode);
        
        LabeledFieldLayoutBean field = new LabeledFieldLayoutBean();
        field.setWidth("0");
        field.setFieldWidth("0");
        field.setLabelWidth("0");
        field.addIndexedChild(promptDate);
        field.addIndexedChild(stack);
        field.addIndexedChild(promptRange);                    
        
        // get the row layout
        RowLayoutBean row = new RowLayoutBean();        
        row.addIndexedChild(ti);
        row.addIndexedChild(WizMultiColBean.s_spacer);
        row.addIndexedChild(choice);
        
        StackLayoutBean stack2 = new StackLayoutBean();
        stack2.addIndexedChild(row);
        stack2.addIndexedChild(errorNode);
        field.addIndexedChild(stack2);
       
        return field;
    }
       
     
    /**
     * Gets a choice bean with the dropdown options
     * for the grow by drop down choice
     * @param index the partition col index
     * @return ChoiceBean with the dropdown options, locale sensative
     */
     private ChoiceBean getDateChoice(int index)
     {
        // create the choice bean
        String id = S_AUTOGEN_NAMES[S_DATE_CHOICE] + index;
        ChoiceBean choice = new ChoiceBean(id);
        if (m_autogenFieldVals != null && m_autogenFieldVals[index] != null && 
            m_autogenFieldVals[index][S_DATE_CHOICE] != null)
            choice.setSelectedValue(m_autogenFieldVals[index][S_DATE_CHOICE]);
        choice.setSelectedValueBinding(id);
        choice.setShortDesc(formatMessage("AUTOGEN_DATE_RANGE"));
        
        if (m_choices == null)
            initChoices();
        
        // build the shared date options
        if (m_dateOptions == null)
        {
            m_dateOptions = new OptionBean[S_NUM_DATE_OPTIONS];
            m_dateOptions[0] = new OptionBean(); m_dateOptions[0].setText(m_choices[0]);
            m_dateOptions[1] = new OptionBean(); m_dateOptions[1].setText(m_choices[1]);
            m_dateOptions[2] = new OptionBean(); m_dateOptions[2].setText(m_choices[2]);
            m_dateOptions[3] = new OptionBean(); m_dateOptions[3].setText(m_choices[3]);
        }
        
        for (int i=0; i<S_NUM_DATE_OPTIONS; i++)
            choice.addIndexedChild(m_dateOptions[i]);
          
        return choice;
        
    }

     /**
      * Gets the Number node for the auto gen fields
      * @param index the index of the column
      * @param col the number column attr 
      */
     private UINode getNumberNode(int index, OnePartitionColAttributes col)
     {
        String id = S_AUTOGEN_NAMES[S_SMALL_NUM] + index;
        TextInputBean ti = new TextInputBean(id);
        ti.setID(id);         
        ti.setColumns(20);
        ti.setOnSubmitValidater(s_numberValidater);
        if (m_autogenFieldVals != null && m_autogenFieldVals[index] != null)
            ti.setText(m_autogenFieldVals[index][S_SMALL_NUM]);
        ti.setTextBinding(id);
        
        UINode error = getErrorNode(id);
        
        // message prompt for small number
        MessagePromptBean promptSmall = new MessagePromptBean();        
        promptSmall.setRequired("uiOnly"); //$NON-NLS-1$  
        promptSmall.setTranslatablePrompt(WizardConstants.S_MSGS, "AUTOGEN_SMALL_NUM");
        promptSmall.setLabeledNodeID(id);
        
        id = S_AUTOGEN_NAMES[S_NUM_RANGE] + index;
        TextInputBean ti2 = new TextInputBean(id);
        ti2.setID(id);         
        ti2.setColumns(20);
        ti2.setOnSubmitValidater(s_numberValidater);
        if (m_autogenFieldVals != null && m_autogenFieldVals[index] != null)
            ti2.setText(m_autogenFieldVals[index][S_NUM_RANGE]);
        ti2.setTextBinding(id);
        UINode error2= getErrorNode(id);

       
        // message prompt for number range
        MessagePromptBean promptRange = new MessagePromptBean();        
        promptRange.setTranslatablePrompt(WizardConstants.S_MSGS, "AUTOGEN_NUM_RANGE");  
        promptRange.setRequired("uiOnly"); //$NON-NLS-1$  
        promptRange.setLabeledNodeID(id);

        StackLayoutBean stack1 = new StackLayoutBean();
        stack1.addIndexedChild(ti);
        stack1.addIndexedChild(error);
        
        StackLayoutBean test = new StackLayoutBean();
        test.addIndexedChild(ti2);
        test.addIndexedChild(error2);

        LabeledFieldLayoutBean field = new LabeledFieldLayoutBean();
        field.setWidth("0");
        field.setFieldWidth("0");
        field.setLabelWidth("0");
        field.addIndexedChild(promptSmall);
        field.addIndexedChild(stack1);
        field.addIndexedChild(promptRange);
        field.addIndexedChild(test);
        
        return field;
       
     }

     /**
      * Builds the node that displays the error message bound to the id
      * @return the status bean to display error messages
      * @param id the id for the node/binding
      */
     private UINode getErrorNode(String id)
     {
         DataScopeBean dataScope;
         MessageTextBean status;
         dataScope = new DataScopeBean();
         // The message is bound to the request's "errors" entry under the same id as the field.
         // Validation errors keyed by field name in that table show up beside the field.
         dataScope.setCurrentDataBinding("", "servletRequest", "errors");
         status = new MessageTextBean();
         status.setMessageType("error");
         status.setMessageBinding(id);
         dataScope.addIndexedChild(status);
         
         return dataScope;
     }
     
     
    /**
     * Gets the boolean value for if the cols have changed
     * @return true if the cols changed in the last call
     * to updatePartitionCols, false otherwise
     */
    public boolean getColsChanged()
    {   return m_colsChanged;   }
    
    /**
     * Sets if the cols have changed
     * @param flag if the cols have changed
     */
    public void setColsChanged(boolean flag)
    {   m_colsChanged = flag;  }
    
    
    /**
     * Gets the boolean value for if the autogen fields have changed
     * since the last reset
     * @return true if the autogen fields have changed, false otherwise
     */
    public boolean getAutogenChanged()
    {   return m_autogenChanged;   }

    /**
     * Sets the autogen changed to true
     */
    private void setAutogenChanged()
    {   m_autogenChanged = true;   }
    
    /**
     * Resets the autogen changed to false
     */
    public void resetAutogenChanged()
    {   m_autogenChanged = false;   }    
    
    /**
     * Sets the ordering position for a selected column
     * @param col the index of the selected column
     * @param order  the position it should be inserted
     */
    public void setOrder(int col, int order)
    {
        // col is a row on the current page. It becomes an absolute index by adding start-1, so row
        // 0 on the page starting at 11 is column 10.
        m_orders[col+m_startIndex-1] = order;
    }
    
    
    
    /**
     * Get the number of columns that the page needs to display
     * @return 10 or the number of columns left from the start index,
     * whichever is smaller.
     */
    public int getNumColsDisplayed()
    {
        int ret = 10;
        
        int numCols = getLength();
        
        // The last page may be short. For example, 23 columns starting at 21 give 23-21+1 = 3 rows
        // instead of 10.
        if (m_startIndex + 10-1  > numCols)
            ret = numCols - m_startIndex+1;
        return ret;
    }
    
    
    /**
     * Validates the auto gen fields
     * @param errors a hashtable to store all the specific error messages
     * @return whether or not the fields were validated
     */
    public boolean validateAutogen(Hashtable errors)
    {
        boolean validated = true;
        
        ArrayList list = m_partData.getPartitionColumnsList();
        
        // go through each node and match it up with an appropriate autogen value and run the appropriate validation
        int size = list.size();
        for (int i=0; i<size; i++)
        {
            OnePartitionColAttributes col = (OnePartitionColAttributes) list.get(i);

            if (col.isDate())
            {
                // validate small date
                if (!validateDate(m_autogenFieldVals[i][S_SMALL_DATE], errors, S_AUTOGEN_NAMES[S_SMALL_DATE] + i))
                    validated = false;
                
                // validate date grow range
                if (!validateNumber(true, m_autogenFieldVals[i][S_DATE_RANGE], errors, S_AUTOGEN_NAMES[S_DATE_RANGE] + i))
                    validated = false;               
            }
            else if (col.isNumber())
            {
                // validate small number
                if (!validateNumber(false, m_autogenFieldVals[i][S_SMALL_NUM], errors, S_AUTOGEN_NAMES[S_SMALL_NUM] + i))
                    validated = false;
                
                // validate grow number range
                if (!validateNumber(false, m_autogenFieldVals[i][S_NUM_RANGE], errors, S_AUTOGEN_NAMES[S_NUM_RANGE] + i))
                    validated = false;
            }
        }
        
        return validated;
    }
    
    /**
     * Validates a date field
     * @param text the text to be validates
     * @param errorTable the error table
     * @param key the error table key
     * @return true if validation succeeded, false otherwise
     */    
    private boolean validateDate(String text, Hashtable errorTable, String key)
    {
        boolean ret = true;
        if (text == null || text.length() == 0)
        {
            errorTable.put(key, formatMessage("MISSING_VALUE"));
            ret = false;
        }

        // verify date
        if (ret)
        {
            try
            {
                s_dateValidater.parseString(text, 
                                            new LocaleContext(m_locale));
            }
            catch (ParseException e)
            {
                errorTable.put(key, formatMessage("INVALID_DATE"));
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Validates the NLS number text field for range validity checking
     * @param limit if the number must not be negative
     * @param text the text to be validates
     * @param errorTable the error table
     * @param key the error table key
     * @return true if validation succeeded, false otherwise
     */
    private boolean validateNumber(boolean limit, String text, Hashtable errorTable, 
                                                     String key)
    {
        boolean ret = true;
        if (text == null || text.length() == 0)
        {
            errorTable.put(key, formatMessage("MISSING_VALUE"));
            ret = false;
        }
        
        if (ret)
        {
            try
            {
                // Only plain integers pass, so decimals and locale-grouped text give
                // INVALID_NUMBER even though the form's field validator is a decimal one.
                int i = Integer.parseInt(text);
                
                // check for a non-negative range
                if (limit && i < 0)
                {
                    errorTable.put(key, formatMessage("RANGE_POSITIVE"));
                    ret = false;
                }
            }
            catch (NumberFormatException e)
            {
                errorTable.put(key, formatMessage("INVALID_NUMBER"));
                ret = false;                
            }
        }
        return ret;
    }
    
    /**
     * Returns the error key for the error hashtable for autogen fields
     * @param col the partition col attr 
     * @param id the message id
     */
    private String getAutogenErrKey(OnePartitionColAttributes col, String id)
    {
        String ret = formatMessage("AUTOGEN_COL_HDR",  new String[] {col.getColumnName()});
        ret += formatMessage(id);
        return ret;        
    }            
    
    
    /**
     * Validate the entries of the order list. Must meet 3 parameters:
     *    1. there must be at least 1 order that is > 0
     *    2. there can be a maximum of 16 orders that are >0
     *    3. The orders must start at 1 and be in order
     * @param errors the table to store the error messages
     */ 
    public void validateOrders(Hashtable errors)
    {
        int numCols = m_orders.length;
        int maxOrder = -1;
        
        Hashtable tert = new Hashtable(10);
        
        // first verify that there is at least 1 and less than 17
        // set of entries that are >0
        int numPosOrders = 0;
        
        for (int i=0; i<numCols; i++)
        {
            if (m_orders[i] == WizMultiColBean.S_NOT_A_PARTITION_COL)
                continue;
            
            // This records the last partition column index seen. It is not the highest order
            // value.
            maxOrder = i;
            numPosOrders++;
            
            // An order must lie within 1 and the smaller of the column count and S_MAX_PART_COLS
            // (16). Per-column errors are kept apart and are reported only when no count error
            // takes priority.
            if (m_orders[i] < 1 || m_orders[i] > numCols || m_orders[i] > 16)
            {
                PartColAttrs attrs = (PartColAttrs) m_availCols.get(i);
                tert.put(formatMessage("ORDER_KEY", new String[] {attrs.m_colAttrs.getColumnName()}),
                            formatMessage("ORDER_POSITIVE"));

            }
        }
        
        // Only one main message is reported: no selection comes first, then too many, then the
        // out-of-range orders.
        if (numPosOrders == 0)
            errors.put(WizMultiColBean.ATTR_ERR_MAIN, formatMessage("NEED_ORDER"));
        else if (numPosOrders > 16)
            errors.put(WizMultiColBean.ATTR_ERR_MAIN, formatMessage("TOO_MANY_COLS"));
        else if (tert.size() > 0) // means that there were out of range orders
            errors.putAll(tert);
            
        // The sequence check runs only once every order is known to be in 1..numCols, which keeps
        // ordered[] indexing in bounds. Duplicates leave a gap, and the first missing position is
        // reported. For example, orders {1,1,3} report 2.
        if (errors.size() == 0)
        {   // need to make sure that the orders are in order 
            boolean ordered[] = new boolean[numCols];
            for (int i=0; i<numCols; i++)
            {
                if (m_orders[i] != WizMultiColBean.S_NOT_A_PARTITION_COL)
                    ordered[m_orders[i]-1] = true;
            }
            
            // loop through ordered array and make sure all the entries
            // up to the number of selected orders are true
            for (int i=0; i<numPosOrders; i++)
            {
                if (!ordered[i])
                {
                    errors.put(WizMultiColBean.ATTR_ERR_MAIN, formatMessage("IN_ORDER",
                                                                     new Object[] {new Integer(i+1)}));
                    break;
                }
            }
        }
    }     
    
    /**
     * Returns the message from the bundle
     * @param key the key for hte message
     * @return the message
     */
    private String formatMessage(String key)
    {
        return formatMessage(key, null);
    }
    
    /**
     * Returns the message from the bundle
     * @param key the key for hte message
     * @param args objects to format the message with
     * @return the message
     */
    private String formatMessage(String key, Object[] args)
    {
        String ret = null;
        ResourceBundle msgs = ResourceBundle.getBundle(WizardConstants.S_MSGS, m_locale);
        
        if (args != null)
            ret = new MessageFormat(msgs.getString(key)).format(args);
        else
            ret = msgs.getString(key);
        
        return ret;
    }
    

    
    /**
     * Gets the autogen field value 
     * @param name the field name
     * @return the autogen field value
     */
    private String getAutogenFieldValue(String name)
    {
        String ret = null;
        
        for (int intName=0; intName<S_NUM_AUTOGEN_FIELDS; intName++)
        {
            // indexOf finds the name prefix anywhere in the qualifier. No prefix contains another,
            // so at most one prefix matches. The rest after the prefix is the partition column
            // index, for example "AGdateLength2" gives index 2.
            if (name.indexOf(S_AUTOGEN_NAMES[intName]) != -1)
            {    // get the index off the name
                // A qualifier that contains a prefix but has no number after it throws
                // NumberFormatException. selectValue sends every unrecognised qualifier here.
                int intIndex = Integer.parseInt(name.substring(S_AUTOGEN_NAMES[intName].length()));
                if (m_autogenFieldVals != null && m_autogenFieldVals[intIndex] != null)                    
                    ret = m_autogenFieldVals[intIndex][intName];
                break;
            }                
        }
        
        return ret;
    }
    
    /**
     * Sets the autogen field value
     * @param name the name of the field to be set
     * @param value the value of the field to be set
     */
    public void setAutogenFieldValue(String name, String value)
    {       
        for (int intName=0; intName<S_NUM_AUTOGEN_FIELDS; intName++)
        {
            if (name.indexOf(S_AUTOGEN_NAMES[intName]) != -1)
            {    // get the index off the name
                int intIndex = Integer.parseInt(name.substring(S_AUTOGEN_NAMES[intName].length()));                
                // set autogen changed if the values are different
                if (m_autogenFieldVals[intIndex][intName] == null ||
                    !m_autogenFieldVals[intIndex][intName].equals(value))
                        setAutogenChanged();
                
                m_autogenFieldVals[intIndex][intName] = value;
                break;
            }                
        }
    }
    
    /**
     * Gets the values entered for the autogen fields and sets
     * the partition values in the dataSource
     * @param d the datasource
     */
    public void autoGen(DataPartitionsDataSource d)
    {
        ArrayList list = m_partData.getPartitionColumnsList();
        
        // need to loop through all of the partition columns
        // and check if the values are set or not
        for (int index=0, size=list.size(); index<size; index++)
        {
            OnePartitionColAttributes col = (OnePartitionColAttributes) list.get(index);
            
            if (col.isDate())
            {
                Date date = null;                
                
                // parse the string
                try
                {   date = (Date) s_dateValidater.parseString(m_autogenFieldVals[index][S_SMALL_DATE],
                                                new LocaleContext(m_locale));
                }
                catch (ParseException e)
                {/*should never get here */}
                
                // 2 is Calendar.MONTH, the field used when no other choice matches. The loop
                // starts at 1 because slot 0 is months.
                int num = 2; // set to months as default
                String choice = m_autogenFieldVals[index][S_DATE_CHOICE];
            
                // figure out the interval type
                for (int i=1; i<S_CHOICE_VALS.length; i++)
                {
                    // The choice is matched by its localized label, so m_choices must already hold
                    // labels for the same locale. A null choice would throw here.
                    if (choice.equals(m_choices[i]))
                        num = S_CHOICE_VALS[i];
                }
                
                // This value was already checked by validateNumber, so parseInt is expected to
                // succeed.
                int range = Integer.parseInt(m_autogenFieldVals[index][S_DATE_RANGE]);
                
                ((DataRPartitionsDataSource) d).autoGenVals(index, date, num, range);                
            }
            else if (col.isNumber())
            {
                int small = Integer.parseInt(m_autogenFieldVals[index][S_SMALL_NUM]);
                int growRange = Integer.parseInt(m_autogenFieldVals[index][S_NUM_RANGE]);
                ((DataRPartitionsDataSource) d).autoGenVals(index, small, growRange);                
            }
        }
    }
    
    /**
     * Sets the the choices array 
     */
    private void initChoices()
    {
		    // Initialize the array of choices
        m_choices = new String[S_NUM_CHOICES];
        
        // add all the choices
        m_choices[S_CHOICE_DAYS] = formatMessage("DAYS");
        // Each label's slot must match its Calendar field in S_CHOICE_VALS, and the option order
        // in getDateChoice follows this order.
        m_choices[S_CHOICE_MONTHS] = formatMessage("MONTHS");
        m_choices[S_CHOICE_YEARS] = formatMessage("YEARS");
        m_choices[S_CHOICE_WEEKS] = formatMessage("WEEKS");
    }
    
    /**
     * Builds the list of columns available for partitioning and makes
     * sure there is at least 1 col that can be used as a partition column.
     * @param isIndexOrgTableOrHasPrimaryKey if partition columns must be primary key columns
     * @param d the constraint datasource    
     * @param errors the error table to be updated
     * @return boolean if there exists partitionable columns
     */
    public boolean verifyAvailableColumns(boolean isIndexOrgTableOrHasPrimaryKey, 
                                            TableConstraintDataSource d,
                                            Hashtable errors)
    {
        boolean ret = true;
        
        // for index org table there must be pk cols
        // get the primary constraint cols
        Vector primCols = null;
        int primColsLen = 0;
        // When partition columns must be key columns, the primary key columns are gathered first.
        // If more than one constraint is PRIMARY, the last one found wins.
        if (isIndexOrgTableOrHasPrimaryKey)
        {
            int numConstr = d.getRowCount();
            for (int i=0; i<numConstr; i++)
            {
                if (d.getConstraintAt(i).getConstraintType().equals("PRIMARY"))
                    primCols = d.getConstraintTableColumns(i);
            }
       
            if (primCols == null)
                errors.put(WizMultiColBean.ATTR_ERR_MAIN,
                           formatMessage("NO_PRIMARY_KEY"));
            else
                primColsLen = primCols.size();
            
            // With no key columns nothing can qualify, so the method stops early. The
            // NO_PRIMARY_KEY message is set only when no primary constraint was found at all.
            if (primColsLen == 0)
                return false;
        }
                
     
        ArrayList definedCols = getDefinedCols();
        
        // Loop through all the defined cols and
        // collect the ones usable as partition cols
        int size = definedCols.size();
        m_availCols = new ArrayList(size);
        OneTableColumnAttributes col = null;
    	String dtype = null;
    	short colType;
        boolean partDatatypeExists = false;
        boolean atLeastOneCol = false;
    	String colName = null;
        boolean validDatatypeExists = true;
        boolean addCol;
        
        for (int i=0; i<size; i++)
        {
            col = (OneTableColumnAttributes) definedCols.get(i);
            dtype = col.getDatatype();
            colType = col.getColumnType();
            addCol = false;

            // long types cannot be used as part cols           
            if (isLongDatatype(dtype))
            {
                // One LONG-type column in the table makes no column available, not only that one
                // column.
                m_availCols.clear();
                validDatatypeExists = false;
                break;
            }
            
            if (isPartitionDatatype(dtype, colType))
            {                
                partDatatypeExists = true;
                
                // make sure the col is a primary key col if required
                boolean matchFound = true;
                
                if (isIndexOrgTableOrHasPrimaryKey)
                {
                    matchFound = false;
                    colName = col.getColumnName();
                   
                    for (int j=0; j<primColsLen; j++)
                    {
                        // The stored column name is compared with the key column name after
                        // BeanUtils.prepForSQL, so both sides must be in the same form for a
                        // match.
                        if (colName.equals(BeanUtils.prepForSQL((String)primCols.elementAt(j))))
                        {   
                            matchFound = true;
                            atLeastOneCol = true;
                            break;
                        }
                    }
                }
                
                if (matchFound)
                    m_availCols.add(new PartColAttrs(col, i));
            }
        }
          
        ret = true;
            
        // if there are no usable partitionable columns, report why
        int numAvalCol = m_availCols.size();
        if (numAvalCol == 0)
        {
            ret = false;
            // The error checks follow a fixed precedence. For key-bound tables, "no usable key
            // column" comes first. Then any LONG column is reported, and then the case where every
            // type is excluded.
            if (isIndexOrgTableOrHasPrimaryKey && !atLeastOneCol)
                errors.put(WizMultiColBean.ATTR_ERR_MAIN, 
                           formatMessage("ALL_LOB_KEYS"));
            else if (!validDatatypeExists)
                errors.put(WizMultiColBean.ATTR_ERR_MAIN,
                           formatMessage("NO_LONGS"));
            else if (!partDatatypeExists)
                errors.put(WizMultiColBean.ATTR_ERR_MAIN,
                           formatMessage("NO_LOBS"));
        }
        else 
        {
            // initialize the orderings array to the number of cols available
            if (m_orders == null)
            {
                m_orders = new int[numAvalCol];
                for (int i=0; i<numAvalCol; i++)
                    m_orders[i] = WizMultiColBean.S_NOT_A_PARTITION_COL;
            
                // if only there is only 1 column then it should be the partition
                // column
                if (numAvalCol == 1)
                    m_orders[0] = 1;
            }
        }

        return ret;
    }

    /**
     * Sets the available columns array - used by the sub partition
     * part
     * @param avalCols the columns available to partition on
     */
    public void setAvailableColumns(ArrayList avalCols)
    {
        m_availCols = avalCols;
        
        // initialize the orderings array to the number of cols available
        int size= m_availCols.size();            
        // Unlike verifyAvailableColumns, this always resets the orders, so any earlier
        // sub-partition choices are dropped.
        m_orders = new int[size];
        for (int i=0; i<size; i++)
            m_orders[i] = WizMultiColBean.S_NOT_A_PARTITION_COL;
        
        // if only there is only 1 column then it should be the partition
        // column
        if (size == 1)
            m_orders[0] = 1;
    }
    
    /**
     * Gets the columns available to partition on
     * @return ArrayList of PartColAttrs objects
     */
    public ArrayList getAvailableColumns()
    {
        return m_availCols;
    }
    
    /**
     * Tests if the datatype is a usable datatype
     * @param dType the datatype of the table
     * @param colType the type of the col (virt, col etc)
     * @return true if the param is a usable datatype 
     * false otherwise
     */
    private boolean isPartitionDatatype(String dType, short colType)
    {
        boolean ret = true;
        // Only column type 0 qualifies. Any other column type, and four excluded datatypes, cannot
        // be partition columns.
        if (colType != 0)
            ret = false;
        else if (dType.equals(TableConst.DATA_TYPES[13]) ||
                 dType.equals(TableConst.DATA_TYPES[14]) ||
                 dType.equals(TableConst.DATA_TYPES[11]) ||
                 dType.equals(TableConst.DATA_TYPES[15]))
        {
            ret = false;
    	    }
        
         return ret;
     }

    /**
     * Tests if the dtype is a long
     * @param dType the datatype of the table
     * @return true if the param is a long data type false otherwise
     */
    private boolean isLongDatatype(String dType)
    {
        boolean ret = false;
        
        // long types cannot be used as part cols        
        if (dType.equals(TableConst.DATA_TYPES[8]) ||
            dType.equals(TableConst.DATA_TYPES[9]))
            ret = true;
           
        return ret;        
    }

    /**
     * Class used to store the information about a
     * partitionable column
     */
    private class PartColAttrs
    {
        public OneTableColumnAttributes m_colAttrs;
        public int m_index; // the index in the table's defined columns list
        public int m_order; // the order number of the col
        
        public PartColAttrs(OneTableColumnAttributes c, int i)
        {
            m_colAttrs = c;
            m_index = i;        
        }
    }  
}
