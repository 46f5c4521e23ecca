package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

import org.apache.log4j.Category;

/**
 * Table Columns SQL Generator. Creates SQL strings using the attributes to send to
 * the OMS for create/edit.
 **/

public class TableColumnsSQLGenerator extends EMObjectSQLGenerator implements TableConst
{
  /**
   * 14 is 0xe, every bit the setter lets through, so all DDL parts are included by default.
   */
  private int m_constSQLFlag = 14;
  private Category cat = Category.getInstance("oracle.sysman.emo.adm.schema.table"); 
  /**
   * Get flag indicating which part(s) of create table DDL should be included.
   * @return the flag
   * @see #setSQLFlag
   **/
  public int getSQLFlag()
  {
     return m_constSQLFlag;
  }

  /**
   * Set flag indicating which part(s) of create table DDL should be included, 
   * default kind is none and it is ignored by TableColumns SQL generator.
   * @param flag an int bit flag
   * @see #getSQLFlag
   **/
  public void setSQLFlag( int flag)
  {
      // Keeps only bits 0x2, 0x4 and 0x8. Bit 0x1 and every bit above 0x8 are cleared. Example: 15
      // is stored as 14, while 1 or 16 is stored as 0.
      m_constSQLFlag = flag & 0xe;
  }

 /**
   * GenerateCreateSQL
   */
  public String getCreateSQL(BaseAdminObject bObj)
  {
    StringBuffer cSQL = new StringBuffer("");
    TableColumns tC = (TableColumns)bObj;
    TableColumnsAttributes attr;

    attr = (TableColumnsAttributes)tC.getCurrentAttributes();
    // Any other definedUsing value, including 2, leaves the create SQL empty.
    switch (tC.getDefinedUsing())
    {
    case 0: // column definitions
      this.getDefinitionColumnClause(cSQL, attr);
      break;
    case 1: // SQL definition
      this.getDefinitionSQLClause(cSQL, attr);
      break;
    case 3: // XMLTYPE object table
       // Table-level XMLTYPE emits no columns, only the OF SYS.XMLTYPE clause built from the
       // table's default lob.
       cSQL.append(this.getXmlTypeSQLClause(tC.getDefaultLob(), tC.getXmlTypeTableAttrs(false), false, ""));
      break;
    default:
      break;
    }
    return cSQL.toString();
  }

  /**
   * Utility method to manage loop of edit SQL for all columns.
   */
  public String getEditSQL(BaseAdminObject bObj)
  {
    TableColumns tC = (TableColumns)bObj;
    String editSQL = "";
    TableColumnsAttributes attr, orig;
    OneTableColumnAttributes col, cOrig;
    boolean setEdit = true;
    String cSQL;

    attr = (TableColumnsAttributes)tC.getCurrentAttributes();
    orig = (TableColumnsAttributes)tC.getOriginalAttributes();
    for (int i=0; i < attr.getColumnCount(); i++)
    {
      col = attr.getColumnAt(i);
      // Pairs current and original columns by position, so both lists must hold the same columns
      // in the same order. getModifyColumnSQL matches by ordinal instead.
      cOrig = orig.getColumnAt(i);

      cSQL = this.getModifyingForOneColumn(col,cOrig);
      if (cSQL.length() > 0)
      {
        if (setEdit)
        {
          setEdit = false;
        }
        else
        {
          editSQL += ", ";
        }
        editSQL += cSQL;
      }
    }

    if (editSQL.length() > 0)
    {
      // The result reads " MODIFY (a, b) ", or stays empty when no column changed.
      editSQL = " MODIFY (" + editSQL + ") ";
    }

    return editSQL;

  } // End getEditSQL

  /**
   * Get the modify clause - utility method to handle just the modify columns clause
   * for when a column (and/or comment) changes or when a comment changes.
   * This is necessary because in Oracle the comments must satisfy a
   * separate requirement. Also obviously we can't change constraints
   * on an existing column using modify column as we're doing here.
   * This generates the clause for editing modified columns.
   */
  public String getModifyColumnSQL(BaseAdminObject bObj)
  {
    TableColumns tC = (TableColumns)bObj;
    String editSQL = "";
    TableColumnsAttributes attr, orig;
    OneTableColumnAttributes col;
    boolean setEdit = true;
    String cSQL;

    attr = (TableColumnsAttributes)tC.getCurrentAttributes();
    orig = (TableColumnsAttributes)tC.getOriginalAttributes();

    for (int i=0; i < attr.getColumnCount(); i++)
    {
      col = attr.getColumnAt(i);

      // New columns have no original to compare with. getAddColumnSQL emits them instead.
      if (col.getNew() == true)
      {
        continue;
      }

      // Note that column indices may be off depending on the edit (since user can drop
      // column from anywhere!), so have to find the original matching index of this
      // column.

      for (int iO=0; iO < orig.getColumnCount(); iO++)
      {
        OneTableColumnAttributes colOrig = orig.getColumnAt(iO);

        // Columns are matched by ordinal, not position, so a drop earlier in the list does not
        // misalign the comparison.
        if (col.getOrdinal() == colOrig.getOrdinal())
        {
          // What changed for the column?
          cSQL = this.getModifyingForOneColumn(col,colOrig);
          if (cSQL.length() > 0)
          {
            if (setEdit)
            {
              setEdit = false;
            }
            else
            {
              editSQL += ", ";
            }
            editSQL += cSQL;
          }
          break; // Stop now that we've found the same column from original
        } // end if(col.getOrdinal() == colOrig.getOrdinal())
      } // end for(iO ...)

    } // end for(i ...)

    if (editSQL.length() > 0)
    {
      editSQL = " MODIFY (" + editSQL + " ) ";
    }

    return editSQL;

  } // End getModifyColumnSQL

  /**
   * Get the add column clause - utility method to handle just the adding columns clause.
   */
  public String getAddColumnSQL(BaseAdminObject bObj)
  {
    TableColumns tC = (TableColumns)bObj;
    String addSQL = "";
    TableColumnsAttributes attr;
    OneTableColumnAttributes col;
    boolean setEdit = true;
    String cSQL;

    attr = (TableColumnsAttributes)tC.getCurrentAttributes();

    for (int i=0; i < attr.getColumnCount(); i++)
    {
      col = attr.getColumnAt(i);
      // Only new columns with a non-empty name are added. The result has no ADD wrapper and is
      // empty when no column qualifies.
      if ((col.getNew()==true) && (col.getColumnName()!= null) && (col.getColumnName().length() > 0))
      {
        cSQL = this.getOneColumnDefinitionSQL(col);

        if (cSQL.length() > 0)
        {
          if (setEdit)
          {
            setEdit = false;
          }
          else
          {
            addSQL += ", ";
          }
          addSQL += cSQL;
        }
      }
    }

    return addSQL;

  } // End getAddColumnSQL

  /**
   * Get the drop column clause - utility method to handle just the dropping columns clause.
   */
  public String getDropColumnSQL(BaseAdminObject bObj)
  {
    TableColumns tC = (TableColumns)bObj;
    String dropSQL = "";
    TableColumnsAttributes attr, origAttr;
    OneTableColumnAttributes col, origCol;
    boolean setEdit = true;
    String cSQL;

    attr = (TableColumnsAttributes)tC.getCurrentAttributes();
    origAttr = (TableColumnsAttributes)tC.getOriginalAttributes();

    for (int i=0; i < origAttr.getColumnCount(); i++)
    {
      origCol = origAttr.getColumnAt(i);
      int found = 0;

      // See if the original column remains in edited version
      for (int n=0; n < attr.getColumnCount(); n++)
      {
        col = attr.getColumnAt(n);
        // A new column that reuses an ordinal does not count as the original surviving. Only a
        // non-new column with the same ordinal keeps it.
        if ((col.getNew() == false) && (origCol.getOrdinal() == col.getOrdinal()))
        {
          found = 1;
          break;
        }
      }

      if (found == 0)
      {
        // Drop the original
        cSQL = this.getDroppingForOneColumn(origCol);

        // Trimmed because getDroppingForOneColumn always returns a leading space, so the untrimmed
        // length is never zero.
        if (cSQL.trim().length() > 0)
        {
          if (setEdit)
          {
            setEdit = false;
          }
          else
          {
            dropSQL += ", ";
          }
          dropSQL += cSQL;
        }
      }
    }

    if (dropSQL.length() > 0)
    {
      // Without CASCADE CONSTRAINTS, Oracle refuses to drop columns that constraints still depend
      // on.
      dropSQL = " DROP (" + dropSQL + ") CASCADE CONSTRAINTS";
    }

    return dropSQL;

  } // End getDropColumnSQL

  /**
   * Get the create nested table column SQL clause. This is run for the edit case
   * too where new nested tables are being created.
   * @param tcs table columns
   * @param bNewNested if true, generate SQL for all nested table columns, otherwise
   * only for new nested tables (editing)
   */
  public String getCreateNestedTableColumnSQL(TableColumns tcs, boolean bNewNested)
  {
    TableColumnsAttributes attr = (TableColumnsAttributes)tcs.getCurrentAttributes();
    
    OneTableColumnAttributes col;
    StringBuffer nestedCol = new StringBuffer("");

    Object cAttr = null;

    for (int i=0; i < attr.getColumnCount(); i++)
    {
      col = attr.getColumnAt(i);

      if (col.getColumnType() == 2)
      {
        // With bNewNested false, only columns flagged as new nested tables are included, so
        // existing ones are not declared again on edit.
        if ((bNewNested) || (col.getNewNested()))
        {
          // Each entry ends with a space, so consecutive NESTED TABLE clauses stay separated.
          nestedCol = nestedCol.append(" NESTED TABLE ").append(BeanUtils.addQuotes(col.getColumnName())).
          append(" STORE AS ").append(BeanUtils.addQuotes(col.getNestedTableName())).append(" ");
        }
      }

    }
    return nestedCol.toString();
  }

  /** Return the object column (of XMLTYPE) attributes for object table creation, 
   * given a table as an argument
   * @param tcs
   * @param bNewColumn 
   */  
  public String getXmlTypeColumnAttribSQL(TableColumns tcs, boolean bNewColumn)
  {
    TableColumnsAttributes attr = (TableColumnsAttributes)tcs.getCurrentAttributes();
    StringBuffer xmlColAttribs = new StringBuffer("");

    OneTableColumnAttributes col;

    for (int i=0; i < attr.getColumnCount(); i++)
    {
      col = attr.getColumnAt(i);

      if (col.getColumnType() == 7)
      {
        xmlColAttribs.append(" "); // Add space for subsequent additions
        // The lob is looked up by the column's position i in the current list, so lobs must be
        // indexed in the same order as the columns.
        xmlColAttribs.append(this.getXmlTypeSQLClause(tcs.getLob(i), col.getXmlTypeAttribs(), true, col.getColumnName()));
      }
    }

    return xmlColAttribs.toString();
  } // end getXmlTypeColumnAttribSQL 


  /**
   * Get a definition based clause
   */
  private void getDefinitionColumnClause(StringBuffer cSQL, TableColumnsAttributes attr)
  {
    OneTableColumnAttributes col;
    boolean setFirst = true;  // Don't want comma first in clause

    for (int i=0; i < attr.getColumnCount(); i++)
    {
      col = attr.getColumnAt(i);
      // Unnamed columns are skipped without a comma, so the separator is written only between
      // emitted definitions.
      if ((col.getColumnName() == null) || (col.getColumnName().length() <= 0))
      {
        continue; // Nothing to output
      }

      if (setFirst == false)
      {
        cSQL = cSQL.append(", ");
      }
      else
      {
        setFirst = false;
      }

      cSQL = cSQL.append(this.getOneColumnDefinitionSQL(col));
    }
  }

  /**
   * Get a SQL Definition based clause
   */
  private void getDefinitionSQLClause(StringBuffer cSQL, TableColumnsAttributes attr)
  {
    cSQL.append("AS ").append(attr.getDefineSQL());
  }

  /**
   * Get a single column definition str based on this column's attributes.
   * @param col column attributes
   */
  private String getOneColumnDefinitionSQL(OneTableColumnAttributes col)
  {
    StringBuffer cSQL = new StringBuffer("");
    StringBuffer sbCSQL;

    if (col == null)
    {
      return cSQL.toString();
    }

    // Without a datatype nothing is emitted, not even the column name.
    if (col.getDatatype() == null)
    {
      return cSQL.toString(); // A datatype is requried for a column
    }

    sbCSQL = cSQL.append(" ").append(BeanUtils.addQuotes(col.getColumnName())).append(" ");

    // Types 0 and 1 are never schema-qualified. Type 7 without a schema falls to the SYS-qualified
    // branch below.
    if (col.getColumnType() != 0 && col.getColumnType() != 1 &&
        (col.getSchemaName() != null) && (col.getSchemaName().length() > 0))
    {
    	  sbCSQL = sbCSQL.append(BeanUtils.addQuotes(col.getSchemaName())).append(".").
    	  append(BeanUtils.addQuotes(col.getDatatype()));
    }
    else if (col.getColumnType() == 7) 
    {  // XMLTYPE without a schema name is owned by SYS
    	  sbCSQL.append(BeanUtils.addQuotes("SYS"));
    	  sbCSQL.append(".");
    	  sbCSQL.append(BeanUtils.addQuotes(col.getDatatype()));
    }
    //special case for TIMESTAMP with LOCAL TIME ZONE as the addQuotes method can work with double quotes only
    else if (col.getDatatype().startsWith(DATA_TYPES[17]))
    {
      sbCSQL = sbCSQL.append(DATA_TYPES[17]);
    }
    // Special handling
    else if (col.getDatatype().startsWith("INTERVAL YEAR"))
    {
      // Only the prefix is written here. Length and the TO MONTH or TO SECOND suffix are added
      // below. Example: INTERVAL YEAR TO MONTH with length 2 gives INTERVAL YEAR(2) TO MONTH.
      sbCSQL = sbCSQL.append("INTERVAL YEAR");
    }
    else if (col.getDatatype().startsWith("INTERVAL DAY"))
    {
      sbCSQL = sbCSQL.append("INTERVAL DAY");
    }
    else
    {
      sbCSQL = sbCSQL.append(col.getDatatype());
    }

    if ((col.getDatatype() != null) && (col.getDatatype().equals("VARCHAR2") ||
        col.getDatatype().equals("CHAR")) && (col.getLength() > 0))
    {
      sbCSQL = sbCSQL.append("(").append(col.getLength());

      // charUsed 1 adds BYTE and 2 adds CHAR; any other value adds no qualifier. Example: VARCHAR2
      // with length 30 and charUsed 2 gives VARCHAR2(30 CHAR).
      if (col.getCharUsed() == 1)
      {
        sbCSQL = sbCSQL.append(" BYTE");
      }
      else if (col.getCharUsed() == 2)
      {
        sbCSQL = sbCSQL.append(" CHAR");
      }

      sbCSQL = sbCSQL.append(")");
    }
    else if ((col.getDatatype() != null) && (col.getDatatype().equals("NCHAR") ||
    		col.getDatatype().equals("NVARCHAR2") || col.getDatatype().equals("RAW") ||
    		col.getDatatype().equals("FLOAT") || col.getDatatype().equals("TIMESTAMP")))
    {
      if (col.getLength() > 0)
      {
        sbCSQL.append("(").append(col.getLength()).append(")");
      }
    }
    else if ((col.getDatatype() != null) && (col.getDatatype().endsWith("TIME ZONE")))
    {
      if (col.getLength() > 0)
      {
        sbCSQL.append("(").append(col.getLength()).append(")");
      }

      if (col.getDatatype().equals("TIMESTAMP WITH TIME ZONE"))
      {
        sbCSQL.append(" WITH TIME ZONE");
      }
      else
      {
        sbCSQL.append(" WITH LOCAL TIME ZONE");
      }
    }
    else if ((col.getDatatype() != null) && (col.getDatatype().startsWith("INTERVAL")))
    {
      if (col.getLength() > 0)
      {
        sbCSQL.append("(").append(col.getLength()).append(")");
      }

      if (col.getDatatype().startsWith("INTERVAL YEAR"))
      {
        sbCSQL.append(" TO MONTH");
      }
      else
      {
        sbCSQL.append(" TO SECOND");
        // -1 means no fractional seconds precision was set.
        if (col.getPrecision() != -1)
        {
          sbCSQL.append("(").append(col.getPrecision()).append(")");
        }
      }
    }
    else if (col.getDatatype().equals("NUMBER")) 
    {
      // A precision other than -1 is written as the second number. Example: length 10 and
      // precision 2 give NUMBER(10, 2), while precision -1 and length 10 give NUMBER(10).
      if (col.getPrecision() != -1)
      {
        sbCSQL.append("(").append(col.getLength()).append(", ").append(col.getPrecision()).append(")");
      }
      else
      {
        if (col.getLength() > 0)
        {
          sbCSQL = sbCSQL.append("(").append(col.getLength()).append(")");
        }
      }
    }


    // The default is written unquoted as a SQL expression, so a text default must already carry
    // its own quotes.
    if( col.getDefaultValue() != null && !col.getDefaultValue().equals(""))
    {
            sbCSQL = sbCSQL.append(" DEFAULT ").append(col.getDefaultValue()).append(" ");
    }

    String consName = col.getConstraintName();
    
    // Dropping a primary key - we don't know if or what its name is, if it even exists
    if ((col.getPrimaryKeyCol() && !col.getNewConstraint()) || 
        col.getAllowNull())
    {
      ; // Don't add not null constraint
    }
    else
    {
      // NOT NULL is written only for a new constraint or a named one. A non-null column with
      // neither gets none.
      if ((col.getNewConstraint()) || (consName != null))
      {
    	// Names that are blank, start with "<", or are flagged as generated are left out, so the
    	// database names the constraint itself.
    	if ((consName != null) && (consName.trim().length() > 0) && 
    			(!consName.startsWith("<")) && (!col.getGeneratedConstraintName()))
    	{	
    		sbCSQL = sbCSQL.append(" CONSTRAINT ").append(BeanUtils.addQuotes(consName));
    	}	
        sbCSQL = sbCSQL.append(" NOT NULL ");
      }
    }

    return sbCSQL.toString();
  }

  /**
   * This one can't be used when dropping a primary key - we don't know if or what its
   * name is.. in this particular case I make an exception it's better to NOT pass
   * the primary key constraint name. Similarly for other primary keys constraints.  
   * Generate the modifying SQL for one column. Get the changes from attr/orig to modify this
   * column. At this point only handling: expansion of char, decimal, number, varchars.
   * @param end
   * @param orig
   * @return string SQL in DDL to modify this column
   */
  private String getModifyingForOneColumn(OneTableColumnAttributes end, OneTableColumnAttributes orig)
  {
    // The datatype and default value of end must be non-null, since they are dereferenced without
    // checks. Returns an empty string when nothing differs, and the callers use that to skip the
    // column.
    StringBuffer cSQL = new StringBuffer("");

    // Check datatype
    if (((end.getDatatype().equals(orig.getDatatype())) == false) ||
        (end.getLength() != orig.getLength()) ||
        (((DATA_TYPES[3].equals(end.getDatatype())) || (DATA_TYPES[0].equals(end.getDatatype()))) && 
          (end.getCharUsed() != orig.getCharUsed())) ||
        (end.getPrecision() != orig.getPrecision()) )
    { // Size modified

//      null constraint - omit since not null must be in separate statement

        if (end.getDatatype().startsWith(DATA_TYPES[17]))
        {
          // A change of type, length, precision, or byte/char semantics for DATA_TYPES[3] and [0]
          // restates the whole type, not just the changed part.
          cSQL = cSQL.append(DATA_TYPES[17]);
        }
        // Special handling
        else if (end.getDatatype().startsWith("INTERVAL YEAR"))
        {
          cSQL = cSQL.append("INTERVAL YEAR");
        }
        else if (end.getDatatype().startsWith("INTERVAL DAY"))
    	{
          cSQL = cSQL.append("INTERVAL DAY");
        }
        else
        {
          cSQL = cSQL.append(end.getDatatype());
        }

        if ((DATA_TYPES[3].equals((end.getDatatype()))) ||
            (DATA_TYPES[0].equals(end.getDatatype())) )
        {
          cSQL.append("(").append(end.getLength());

          if (end.getCharUsed() == 1)
          {
            cSQL = cSQL.append(" BYTE");
          }
          else if (end.getCharUsed() == 2)
          {
            cSQL = cSQL.append(" CHAR");
          }

          cSQL.append(")");
        }
        else if ((DATA_TYPES[6].equals(end.getDatatype())) ||
                 (DATA_TYPES[7].equals(end.getDatatype())) ||
                 (DATA_TYPES[10].equals(end.getDatatype())) || 
                 (DATA_TYPES[4].equals(end.getDatatype())) ||
                 (DATA_TYPES[17].equals(end.getDatatype())) ||
                 ((DATA_TYPES[1].equals(end.getDatatype())) && (end.getPrecision() == -1)) )
        {
          if (end.getLength() > 0)
          {
            cSQL = cSQL.append("(").append(end.getLength()).append(")");
          }
        }
        else if (DATA_TYPES[18].equals(end.getDatatype()))
        {

          if (end.getLength() > 0)
          {
            cSQL = cSQL.append("(").append(end.getLength()).append(")");
          }

          cSQL = cSQL.append(" WITH TIME ZONE");
        }
        else if (DATA_TYPES[19].equals(end.getDatatype()))
        {

          if (end.getLength() > 0)
          {
            cSQL = cSQL.append("(").append(end.getLength()).append(")");
          }

          cSQL = cSQL.append(" WITH LOCAL TIME ZONE");
        }
        else if ((DATA_TYPES[1].equals(end.getDatatype())) && (end.getLength() > 0) &&
                 (end.getPrecision() != -1))
        {
          cSQL = cSQL.append("(").append(end.getLength()).append(", ").append(end.getPrecision()).append(")");
        }
        else if (DATA_TYPES[20].equals(end.getDatatype()))
        {

          if (end.getLength() > 0)
          {
            cSQL = cSQL.append("(").append(end.getLength()).append(")");
          }
          cSQL = cSQL.append(" TO MONTH");
        }
        else if (DATA_TYPES[21].equals(end.getDatatype()))
        {
          if (end.getLength() > 0)
          {
            cSQL = cSQL.append("(").append(end.getLength()).append(")");
          }
          cSQL = cSQL.append(" TO SECOND");
          if (end.getPrecision() != -1)
          {
            cSQL = cSQL.append("(").append(end.getPrecision()).append(")");
          }
        }

    }

    // Default value
    if ((orig.getDefaultValue() != null) && ( !orig.getDefaultValue().trim().equals("") ) &&
        (end.getDefaultValue().trim().equals("")))
    {
        // Will be null (so user can clear previous default with null)
        cSQL = cSQL.append(" DEFAULT ").append(" NULL ").append(" ");
    }
    else if (end.getDefaultValue().equals(orig.getDefaultValue()) == false)
    {
        cSQL = cSQL.append(" DEFAULT ").append(end.getDefaultValue()).append(" ");
    }

    // Check Null constraint
    if (end.getAllowNull() != orig.getAllowNull())
    {
      // Nullability is written only when it changed, so an unchanged NOT NULL is not restated.
      if (end.getAllowNull())
      {
        cSQL = cSQL.append(" NULL ");
      }
      else
      {
        String consName = end.getConstraintName();
        if ((consName != null) && (consName.trim().length() > 0) && 
    			(!consName.startsWith("<")) && (!end.getGeneratedConstraintName()))
        {	
        	cSQL = cSQL.append(" CONSTRAINT ").append(BeanUtils.addQuotes(consName));
        }		
   
        cSQL = cSQL.append(" NOT NULL ");
      }
    }

    if (cSQL.length() > 0)
    {
      // Prepend the column being modified
      cSQL = cSQL.insert(0," ");
      // Inserted in reverse at position 0, giving a space, the quoted name, a space, then the
      // changes.
      cSQL = cSQL.insert(0, BeanUtils.addQuotes(end.getColumnName()));
      cSQL = cSQL.insert(0," ");
    }

    return cSQL.toString();
  }

  private String getDroppingForOneColumn(OneTableColumnAttributes col)
  {
     return " " + BeanUtils.addQuotes(col.getColumnName());
  }


  /** Get the XQ XmlType string.
   * @param TableLob lob: underlying lob (if any) being used to store
   * table in xmltype clob.
   * @param XmlTypeTableAttributes tA XMLTYPE table/column attrib
   * @param bColumnFlag boolean - if true, then clause is for xml type column.
   * @returns string form of SQL. builds sql string using TableLob (currently for storage)
   * and XmlTypeAttributes (for schema)
   */
  private String getXmlTypeSQLClause( TableLob lob, XmlTypeTableAttributes tA, boolean bColumnFlag, String colName)
  {
    StringBuffer strb = new StringBuffer();

    if (tA != null)
    {
      // The table form starts with OF SYS.XMLTYPE. The column form starts with the XMLTYPE COLUMN
      // clause instead.
      if (bColumnFlag == false) // Table
    	strb.append(" OF SYS.XMLTYPE ");
      if (tA.isSchemaBased())
      {
        String[] subs = new String[2];
        subs[0] = tA.getModifiedURLForSQL();
        // The element lands inside "%s" in the format below, so its double quotes are doubled.
        // Example: a"b becomes a""b.
        subs[1] = escapeIdentifier(tA.getSchemaElement());

        // Schema URL and schema element are required for schema based xml type
        if ((subs[0] != null) && (subs[1] != null))
        {
          // If either the URL or the element is null, nothing follows the OF clause for a table
          // and nothing is written for a column.
          if (tA.isStoreAsClob())
          {
            this.manageXMLTypeLOBAttribs(strb, lob, tA, bColumnFlag, colName);
          }
          else
          {
            if (bColumnFlag) // Instead of Lob
            {
              strb.append(this.getClauseOfXmlType(colName, false));
            }
          }

          String fmtStr = " XMLSCHEMA \"%s\" ELEMENT \"%s\"";
          strb.append(this.doSubs(fmtStr, subs));
        }
      } // end if (tA.isSchemaBased()
      else
      {
        this.manageXMLTypeLOBAttribs(strb, lob, tA, bColumnFlag, colName);
      }
    } // end if ( tA != null)
    return strb.toString();
  } // end getXmlTypeSQLClause

  private void manageXMLTypeLOBAttribs(StringBuffer strb, TableLob lob,
                                       XmlTypeTableAttributes tA, boolean bColumnFlag, String colName)
  {
    // Schema based with lob
    if (tA.isSchemaBased())
    {
      // For schema-based storage the STORE AS CLOB clause is always written, even if the lob
      // yields no storage text.
      strb.append(this.getXmlStoreAsClobClause(colName, bColumnFlag));
    }

    String lobSQL = lob.getCreateSQL();
    if (lobSQL != null)
    {
      // Only the text after the first "AS" in the lob's own DDL is reused as storage options. lob
      // must be non-null here.
      int startI = lobSQL.indexOf("AS");

      if (startI != -1)
      {
        if ( (tA.isSchemaBased() == false) )
        {
          // Non-schema XMLTYPE gets STORE AS CLOB only when lob storage text is found, keeping the
          // clause before that text.
          strb.append(this.getXmlStoreAsClobClause(colName, bColumnFlag));
        }
        lobSQL = lobSQL.substring(startI+2);
        strb.append(lobSQL); // use after the AS
      }
    }
  } // end manageXMLTYPELOBAttribs

  private static String escapeIdentifier(String name)
  {
    if (name == null)
    {
      return null;
    }
    StringBuffer sb = new StringBuffer(name.length());
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      // Doubling each double quote lets the name sit inside a quoted identifier. null is passed
      // through.
      if (c == '"')
      {
        sb.append('"');
      }
      sb.append(c);
    }
    return sb.toString();
  }

  private String getXmlStoreAsClobClause(String colName, boolean bColumnFlag)
  {
    if (bColumnFlag)
    {
      return this.getClauseOfXmlType(colName, true);
    }
    else
    {
      // The table form has no column name to quote.
      return "XMLTYPE STORE AS CLOB ";
    }
  }

  private String getClauseOfXmlType(String colName, boolean bAddLob)
  {
    String[] subs = new String[1];
    subs[0] = escapeIdentifier(colName);
    if (bAddLob)
    {
      return this.doSubs("XMLTYPE COLUMN \"%s\" STORE AS CLOB ", subs);
    }
    else
    {
      return this.doSubs("XMLTYPE COLUMN \"%s\"", subs);
    }
  }
}
