/*
 * Builds the storage part of CREATE and ALTER ROLLBACK SEGMENT statements from a rollback segment
 * component's attributes. getCreateSQL always emits a quoted TABLESPACE clause and adds a STORAGE
 * (...) group only when at least one of the initial, next, optimal, minimum or maximum sub-clauses
 * is non-empty. getEditSQL builds a STORAGE group from the next, optimal and maximum sub-clauses
 * only. Those three helpers emit any value that is set when the component is being created or the
 * caller passes editing=true; otherwise they compare current against original attributes and emit
 * only what changed. Each sub-clause ends with a space so they can be joined directly.
 */
package oracle.sysman.emo.adm.storage.rbsegment;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 * This class is the abstract transform between the component attributes 
 * and the SQL strings needed to create or edit the component. 
 */
public class RbsegmentComponentSQLGenerator extends EMObjectSQLGenerator
{

  /**
   * Shared instance, built on the first getInstance call and reused afterwards.
   */
  private static RbsegmentComponentSQLGenerator s_instance = null;

  public static RbsegmentComponentSQLGenerator getInstance()
  {
    if(null == s_instance)
      s_instance = new RbsegmentComponentSQLGenerator();

    return s_instance;
  }

  private RbsegmentComponentSQLGenerator()
  {
  }

  /**
   * Example: tablespace USERS, initial size 100 with units equal to the parent's index-2 units
   * string, and minimum 2 give ' TABLESPACE "USERS" STORAGE (INITIAL 100K MINEXTENTS 2 )'.
   */
  public String getCreateSQL(BaseAdminObject ao)
  {
    // get pointer to rollback segement 
    RbsegmentComponent  comp = (RbsegmentComponent)ao;
    
    RbsegmentComponentAttributes a = (RbsegmentComponentAttributes) comp.getCurrentAttributes();


    // tablespace clause 
    // We always have the tablespace clause; so we start with it unconditionally 
    String tablespaceClause = new StringBuffer()
                                                    .append(" TABLESPACE \"")
								    .append(a.tablespace)
								    .append("\"")
								    .toString();
	
    // storage_clause (only when at least one storage option is set)
    String storage_clause = "";


    String init_size = getInitSizeClause(comp); // initial_size_clause
    // Passing comp.isEditing() means that in edit mode every set value is emitted, not only
    // changed ones.
    String next_size = getNextSizeClause(comp, comp.isEditing()); // next_size_clause 
    String opt_size = getOptSizeClause(comp, comp.isEditing()); // opt_size 
    String min = getMinimumClause(comp); // min_extents
    String max = getMaximumClause(comp, comp.isEditing()); // max_extents

    // is there anything there at all? 
    if (!init_size.equals("") ||
                                !next_size.equals("") ||
				!opt_size.equals("") ||
				!min.equals("") ||
				!max.equals("")) {
      storage_clause =  new StringBuffer()
      .append(" STORAGE (")
      .append(init_size)
      .append(next_size)
      .append(opt_size)
      .append(min)
      .append(max)
      .append(")")
      .toString();

    }

    return new StringBuffer()
                                        .append(tablespaceClause)
					.append(storage_clause)
					.toString();
  }

  /**
   * Returns "" when extent management is disabled, so the caller adds no storage ALTER. Initial
   * size and minimum extents are never part of the result. editing=false makes the helpers emit
   * only changes unless the component is being created.
   */
  public String getEditSQL(BaseAdminObject ao)
  {
    RbsegmentComponent  comp = (RbsegmentComponent)ao;

    // is the extent management disabled? 
     if (comp.getIsDisableExtent()) {
         return "";
     } else {


        String next_size = getNextSizeClause(comp, false); // next_size_clause
        String opt_size = getOptSizeClause(comp, false); // opt_size 
        String max = getMaximumClause(comp, false); // max_extents

        String storage_clause = "";
        if (!next_size.equals("") ||
	         !opt_size.equals("") ||
	         !max.equals("")) {
          storage_clause =  new StringBuffer()
            .append(" STORAGE (")
	    .append(next_size)
	    .append(opt_size)
	    .append(max)
	    .append(")")
	    .toString();
        } 

     return storage_clause;
   }
 }

 /**
  * Returns "PUBLIC " with a trailing space so the caller can write "CREATE PUBLIC ROLLBACK
  * SEGMENT". Any other type gives "", and a null type throws NullPointerException.
  */
 public String getTypeClause(BaseAdminObject ao)
  {
      RbsegmentComponent comp = (RbsegmentComponent) ao;

      String rbType = comp.getRbsegmentType();
      String clause = "";
      // is this a public or private rollback segment? 
       if (rbType.equals("PUBLIC")) {
         clause ="PUBLIC ";
      }
       return clause;
 }
  /**
   * While creating or editing, returns the component's status as is. Otherwise it returns the
   * status only when the current status differs from the original, and "" when they are equal.
   */
  public String getStatusClause(BaseAdminObject ao, boolean editing)
  {
      RbsegmentComponent comp = (RbsegmentComponent) ao;
    
      if (comp.isCreating() || editing) {

             return comp.getStatus();

     } else {
        // change from the original attributes? 
         RbsegmentComponentAttributes a = (RbsegmentComponentAttributes) comp.getCurrentAttributes();
         RbsegmentComponentAttributes o = (RbsegmentComponentAttributes) comp.getOriginalAttributes();


         if ( a.status.equals(o.status) ) {
             //don't do anything!
             return "";
         } else {
              return comp.getStatus();
        }
    }

 
 }
 

  /**
   * Has no create/edit branch, so the INITIAL clause is emitted whenever an initial size is
   * present. Only getCreateSQL uses it.
   */
  private String getInitSizeClause(RbsegmentComponent comp)
  {
    // if parameter wasn't supplied return blank 
    String initSize = "";


    if (!comp.getInitSize().equals("")) {
        initSize = new StringBuffer()
             .append("INITIAL ")
	     .append(comp.getInitSize())
	     .append(getUnits(comp.getInitSizeUnits(), comp))
	     .append(" ")
	     .toString();
    }
    return initSize;
  }

   private String getNextSizeClause(RbsegmentComponent comp, boolean editing)
  {
      // if parameter wasn't supplied return blank 
      String nextSize = "";

      // In this branch a set value is emitted without comparing it to the original.
      if (comp.isCreating() || editing) {
          String newNext = comp.getNextSize();


	 if (null != newNext && !newNext.equals("")) {
	     nextSize = new StringBuffer()
                   .append("NEXT ")
		   .append(newNext)
		   .append(getUnits(comp.getNextSizeUnits(), comp))
		   .append(" ")
		   .toString();
	 }
    } else {
       // change from the original attributes? 
         RbsegmentComponentAttributes a = (RbsegmentComponentAttributes) comp.getCurrentAttributes();
         RbsegmentComponentAttributes o = (RbsegmentComponentAttributes) comp.getOriginalAttributes();

       // The clause is rebuilt when either the size text or its units changed.
       if ( a.nextSize.equals(o.nextSize) &&
            a.nextSizeUnits == o.nextSizeUnits) {
           return "";
       }

       // A size cleared to "" leaves the result empty, so no NEXT clause is sent even though the
       // value changed.
       if (! a.nextSize.equals("")) {
	   nextSize = new StringBuffer()
                   .append("NEXT ")
		   .append(comp.getNextSize())
		   .append(getUnits(comp.getNextSizeUnits(), comp))
		   .append(" ")
		   .toString();
        }
    }
      return nextSize;
} 

 private String getOptSizeClause(RbsegmentComponent comp, boolean editing)
  {
      // if parameter wasn't supplied return blank 
      String optSize = "";

      // Follows the same create/compare pattern as getNextSizeClause, but for OPTIMAL.
      if (comp.isCreating() || editing) {
           String newOptSize = comp.getOptSize();

           if (null != newOptSize && !comp.getOptSize().equals("")) {
              optSize = new StringBuffer()
                     .append("OPTIMAL ")
	             .append(newOptSize)
	             .append(getUnits(comp.getOptSizeUnits(), comp))
	             .append(" ")
	             .toString();
           }
      } else {
            RbsegmentComponentAttributes a = (RbsegmentComponentAttributes) comp.getCurrentAttributes();
            RbsegmentComponentAttributes o = (RbsegmentComponentAttributes) comp.getOriginalAttributes();
   
            if ( a.optSize.equals(o.optSize) &&
                a.optSizeUnits == o.optSizeUnits ) {
                return "";
            }   
   
   
            // A cleared optimal size produces no clause.
            if (! a.optSize.equals("")) {
                optSize = new StringBuffer()
                              .append("OPTIMAL ")
	                      .append(comp.getOptSize())
	                      .append(getUnits(comp.getOptSizeUnits(), comp))
	                      .append(" ")
	                      .toString();
            }
      }
      return optSize;
} 

    /**
     * Maps a units label to a SQL size suffix by comparing it with the parent Rbsegment's units
     * strings at index 2 ("K") and index 3 ("M"). Any other label gives no suffix, so the number
     * is read as bytes.
     */
    private String getUnits(String s, RbsegmentComponent comp)
    {
        Rbsegment rbs_ptr   = (Rbsegment) comp.getParentAdminObject();

        // KB?
        if (s.equals(rbs_ptr.getUnitsStringFromIndex(2))) {
	    return "K";
        } else if (s.equals(rbs_ptr.getUnitsStringFromIndex(3))) {
            // must be MB 
	    return "M";
        } else {
	    // must be bytes (or some other error) 
	    return "";
        }
    }
    /**
     * The clause is emitted whenever the minimum is non-empty, regardless of create or edit state.
     */
    private String getMinimumClause(RbsegmentComponent comp)
    {
      // if parameter wasn't supplied return blank 
      String minimumClause = "";
   
      // is there anything? 
      if (! comp.getMinimum().equals("")) {
         minimumClause = new StringBuffer()
                                                          .append("MINEXTENTS ")
							  .append(comp.getMinimum())
							  .append(" ")
							  .toString();
      }
      return minimumClause;
 }

  /**
   * In the create/edit branch, UNLIMITED takes precedence over any numeric maximum. In the compare
   * branch, for example, original VALUE 100 and current VALUE 200 give "MAXEXTENTS 200 ", while
   * equal values give "".
   */
  private String getMaximumClause(RbsegmentComponent comp, boolean editing)
  {
     // if parameter wasn't supplied return blank 
     String maximumClause = "";

     // is this an add? 
     if (comp.isCreating() || editing) {
        if (comp.getMaximumOpt().equals("UNLIMITED")) {
            maximumClause = "MAXEXTENTS UNLIMITED ";
        } else if (! comp.getMaximum().equals("")) {
            maximumClause = new StringBuffer()
                                      .append("MAXEXTENTS ")
		                      .append(comp.getMaximum())
		                      .append(" ")
		                      .toString();
         }

    }   
     else 
     {
        RbsegmentComponentAttributes a = (RbsegmentComponentAttributes) comp.getCurrentAttributes();
        RbsegmentComponentAttributes o = (RbsegmentComponentAttributes) comp.getOriginalAttributes();

        // did they set unlimited? 
        if (a.maximumOpt.equals("UNLIMITED")) {
             // Emits UNLIMITED only when switching from VALUE; a maximum that was already
             // UNLIMITED yields nothing.
             if (o.maximumOpt.equals("VALUE")) {
                 maximumClause = "MAXEXTENTS UNLIMITED ";

             }
	} else if (! comp.getMaximum().equals("")) {
            // user isn't setting unlimited... 
            // was it unlimited before? if so, just use the new value in all 
            // cases 
	    if (o.maximumOpt.equals("UNLIMITED")) {
	         // When leaving UNLIMITED, any non-empty value is emitted even if the stored number is
	         // unchanged.
	         maximumClause = new StringBuffer()
                                .append("MAXEXTENTS ")
				 .append(comp.getMaximum())
				 .append(" ")
				 .toString();
            } else if (! a.maximum.equals(o.maximum)) {
                // is the maximum value different from that of the original? 
                maximumClause = new StringBuffer().append("MAXEXTENTS ")
				 .append(comp.getMaximum())
				 .append(" ")
				 .toString();
            }
        }
    } 
     return maximumClause;
} 
} //RbsegmentComponentSQLGenerator
