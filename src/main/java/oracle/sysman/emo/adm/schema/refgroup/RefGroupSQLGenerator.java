/*
 * Builds the PL/SQL text that creates, edits and destroys a refresh group, returning the
 * statements as strings in a Vector for the caller to run in order. Each statement comes from a
 * template in RefGroupSQLList whose %s slots are filled from an args array whose entries line up
 * with the slots in order. Creation emits one DBMS_REFRESH.MAKE block, then one ADD block for each
 * added materialized view. Editing compares the group's current attributes with its original ones.
 * It emits a CHANGE block only when settings differ, then ADD and SUBTRACT blocks when the member
 * list differs.
 */
package oracle.sysman.emo.adm.schema.refgroup;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class RefGroupSQLGenerator extends DBObjectSQLGenerator 
{
   /**
    * Created lazily by getInstance and then reused; getSQLGenerator ignores it and returns a fresh
    * object on each call.
    */
   private static RefGroupSQLGenerator s_instance = null;
   
   /**
	* Returns a new SQLGenerator
	* @param version not used
	**/
   static public RefGroupSQLGenerator getSQLGenerator(String version)
   {
	  return new RefGroupSQLGenerator();
   }
  
   static public RefGroupSQLGenerator getInstance()
   {
	  // The first call creates the shared instance, and later calls return that same object.
	  if (s_instance == null)
		 s_instance = new RefGroupSQLGenerator();

	  return s_instance;
   }   

  public Vector getCreateSQLs(BaseAdminObject adminObject)
   {
	  Vector v = new Vector();
	  String expr= "";
	  RefGroup rg = (RefGroup) adminObject;
	  RefGroupAttributes rga = (RefGroupAttributes) rg.getCurrentAttributes();
	  // The Java pattern MM-dd-yyyy HH:mm:ss matches the Oracle mask MM-DD-YYYY HH24:MI:SS used
	  // below, so the calendar passes through to_date to the second.
	  String date = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US).format(rga.m_calendar.getTime());
	  
       String createSQL = null;
       // Thirteen entries, one per %s in CreateRefreshGroup: group schema and name, then
       // next_date, interval, implicit_destroy, lax, job, rollback_seg, push_deferred_rpc,
       // refresh_after_errors, purge_option, parallelism and heap_size.
       String args[] = new String[13];
       args[0] = rg.getSchemaName();
       args[1] = rg.getName();
	   // next_date is chosen three ways: a next date of SYSDATE in any case passes the keyword
	   // through, date type 3 passes the user's expression unquoted, and anything else becomes a
	   // to_date call on the formatted calendar.
	   if(rg.getNextDate().compareToIgnoreCase("SYSDATE") == 0)	
	   {
		   args[2] = "SYSDATE";
	   }
	   else
	   {
		// date type 3: next date is a user expression
		if (rg.getDate() == 3)
		{
			expr = rg.getUserExpression();
			args[2] = expr;
	    }
        else
		{
		   args[2] = "to_date('" + date + "', '" +
			   "MM-DD-YYYY HH24:MI:SS" + "')";
		}    
	   }
       // The template wraps interval in single quotes, so an interval of SYSDATE + 1 becomes
       // interval => 'SYSDATE + 1'.
       args[3] = rg.getInterval();
       args[4] = booleanToString(rg.getDestroy());
       // lax FALSE, job 0 and the NULL purge, parallelism and heap size slots are fixed here
       // rather than taken from the group.
       args[5] = "FALSE";
       args[6] = "0";
       // The create template leaves rollback_seg unquoted, so the quotes are added here: segment
       // RBS1 gives rollback_seg => 'RBS1', while the default segment gives the bare keyword NULL.
       args[7] = rg.getUseDefaultSeg() ? "NULL" : ("'" + rg.getRbSegment() + "'");
       args[8] = booleanToString(rg.getDeferred());
       args[9] = booleanToString(rg.getContinue());
       args[10] = "NULL";
       args[11] = "NULL";
       args[12] = "NULL";
       // MAKE is given an empty list, so members are attached afterwards by separate ADD blocks
       // that must run after this one.
       createSQL = doSubs(RefGroupSQLList.CreateRefreshGroup, args);
       v.add(createSQL);

	   int addedCount = rg.getAddedMViewSize();
       if (addedCount != 0)
       {
          Vector addedList= rg.getAddedMViewList();
          // One AddSnapshot block per added view, filled with the group's schema and name, then
          // the view's schema and name.
          for (int k = 0; k < addedCount; k++)
          {
             String alterSQL = "";
             String mvSchema = ((MViewInfo)addedList.elementAt(k)).m_schema;
             String mvName = ((MViewInfo)addedList.elementAt(k)).m_name;
             String addArgs[] = new String[4];
             addArgs[0] = rg.getSchemaName();
             addArgs[1] = rg.getName();
             addArgs[2] = mvSchema;
             addArgs[3] = mvName;
             String addSQL = rg.doSubs(RefGroupSQLList.AddSnapshot, addArgs);
             v.add(addSQL);
          }            
       }
   
      return v;                
   } 
  
  
  public Vector getDropSQLs(DBObject adminObject)
  {
      return null;
  }
  
  public Vector getEditSQLs(BaseAdminObject adminObject)
   {
      Vector v = new Vector();
	  RefGroup rg = (RefGroup) adminObject;
	  String expr = "";
      RefGroupAttributes rga = (RefGroupAttributes) rg.getCurrentAttributes();

      // Both checks compare current attributes with original ones, and either may be true without
      // the other, giving a CHANGE block, membership blocks, both, or an empty Vector.
      boolean attrsChanged = needToChange(rg);
      boolean listChanged = mvListChanged(rg);

      if (attrsChanged)
      {
         

          String changeSQL;
          String args[] = new String[11];

          args[0] = rg.getSchemaName();
          args[1] = rg.getName();

          String date = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US).format(rga.m_calendar.getTime());
  	      
		  if(rg.getNextDate().compareToIgnoreCase("SYSDATE") == 0)	
		   {
			   args[2] = "SYSDATE";
		   }
		   else
		   {
		    // date type 3: next date is a user expression
		    if (rg.getDate() == 3)
			{
				expr = rg.getUserExpression();
				// A null or blank expression on the edit path sends next_date => NULL instead of
				// an empty value.
				if( expr != null && !(expr.trim().equals("")) )
	    		{
					args[2] = expr;
	    	    }
				else	
				{
				  args[2] = "NULL";
				}
            }
            else
		    {
		      args[2] = "to_date('" + date + "', '" +
			   "MM-DD-YYYY HH24:MI:SS" + "')";
		    }      
		
	        
		  }
          args[3] = rg.getInterval();
          args[4] = booleanToString(rg.getDestroy());
          // Unlike the create path, no quotes are added here, because both CHANGE templates quote
          // rollback_seg themselves.
          args[5] = rg.getUseDefaultSeg() ? "NULL" : rg.getRbSegment();
          args[6] = booleanToString(rg.getDeferred());
          args[7] = booleanToString(rg.getContinue());
          args[8] = "NULL";
          args[9] = "NULL";
          args[10] = "NULL";
		  String interval = rg.getInterval();
		  String expressionSQL = RefGroupSQLList.ChangeRefreshGroup;
    	  // Intervals starting with TO_DATE or to_date (those two spellings only) switch to
    	  // ChangeRefreshGroup2, which leaves the interval unquoted. Any other interval, including
    	  // an empty one, stays quoted by ChangeRefreshGroup.
    	  if ( interval != null && !interval.trim().equals("") )
    	  {
		   if(interval.startsWith("TO_DATE") || interval.startsWith("to_date"))
	       {
			/*	  
			The expression sql is kept separate so that no quotes are inserted or		   
			removed around the interval statement if it is a to_date expression.
			*/	     
			expressionSQL = RefGroupSQLList.ChangeRefreshGroup2;
    	   }
		  }
           changeSQL = doSubs(expressionSQL, args);
           v.add(changeSQL);
      }

      // Statement order in the Vector is the CHANGE block first, then every ADD, then every
      // SUBTRACT.
      if (listChanged)
      {
          int addedCount = rg.getAddedMViewSize();
          int removedCount = rg.getRemovedMViewSize();
          if (addedCount != 0)
          {
             Vector addedList = rg.getAddedMViewList();
             for (int k = 0; k < addedCount; k++)
             {
                String mvSchema = ((MViewInfo)addedList.elementAt(k)).m_schema;
                String mvName = ((MViewInfo)addedList.elementAt(k)).m_name;
                String addArgs[] = new String[4];
                addArgs[0] = rg.getSchemaName();
                addArgs[1] = rg.getName();
                addArgs[2] = mvSchema;
                addArgs[3] = mvName;
                String addSQL = rg.doSubs(RefGroupSQLList.AddSnapshot, addArgs);
                v.add(addSQL);
            }
         }
          if (removedCount != 0)
          {  
             Vector removedList = rg.getRemovedMViewList();
             // Each removed view yields a DropSnapshot block, which calls DBMS_REFRESH.SUBTRACT
             // for that view's schema and name.
             for (int l = 0; l < removedCount; l++)
             {
               String mvSchema = ((MViewInfo)removedList.elementAt(l)).m_schema;
               String mvName = ((MViewInfo)removedList.elementAt(l)).m_name;
               String dropArgs[] = new String[4];
               dropArgs[0] = rg.getSchemaName();
               dropArgs[1] = rg.getName();
               dropArgs[2] = mvSchema;
               dropArgs[3] = mvName;
               String dropSQL = rg.doSubs(RefGroupSQLList.DropSnapshot, dropArgs);
               v.add(dropSQL);
             }
         }

      }
      return v;
  }
  
  public String getDeleteSQL(BaseAdminObject adminObject)
   {
      String deleteSQL = null;
      RefGroup rg = (RefGroup) adminObject;

      // Only the first two entries are set, matching the two %s slots of DropRefreshGroup.
      String args[] = new String[13];
      args[0] = rg.getSchemaName();
      args[1] = rg.getName();
      deleteSQL = doSubs(RefGroupSQLList.DropRefreshGroup, args);

      return deleteSQL;
   }
  
 
   private String booleanToString(boolean value)
   {  
      return value ? "TRUE" : "FALSE";
   }

   /**
    * Returns true at the first setting that differs between current and original, checking
    * implicit destroy, date type, next date, interval, push deferred RPC, refresh after errors and
    * the rollback segment choice.
    */
   private boolean needToChange(RefGroup rg)
   {
      RefGroupAttributes currentAttrs = (RefGroupAttributes) rg.getCurrentAttributes();
      RefGroupAttributes originalAttrs = (RefGroupAttributes) rg.getOriginalAttributes();

      if( currentAttrs.m_implicit_destroy != 
		  originalAttrs.m_implicit_destroy
		  )	
		  return true;
	
	  // A date type change alone is enough. When the types match, type 3 compares the user
	  // expression and other types compare the calendars.
	  if(currentAttrs.m_dateType != originalAttrs.m_dateType)
	  return true;
	
	  // date type 3: next date is a user expression
	  if(currentAttrs.m_dateType == 3)
	  {
		if ( currentAttrs.m_user_expression != originalAttrs.m_user_expression)	
		return true;  		
	  }
	  else
	  {
	  // Comparing formatted strings ignores milliseconds, so two calendars less than a second
	  // apart within the same second count as unchanged.
	  SimpleDateFormat dateformat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
	  if (!dateformat.format(currentAttrs.m_calendar.getTime()).equals(dateformat.format(originalAttrs.m_calendar.getTime())))
		   return true;
	   
      }
	  

      if (!currentAttrs.m_interval.equals(originalAttrs.m_interval))
          return true;
      
      if (currentAttrs.m_push_deferred_rpc != originalAttrs.m_push_deferred_rpc)
          return true;
      if (currentAttrs.m_refresh_after_errors != originalAttrs.m_refresh_after_errors)
          return true;
      if (currentAttrs.m_bUseDefaultRbs != originalAttrs.m_bUseDefaultRbs)
          return true;

      // The segment name is compared only when a named segment is in use, so a leftover name
      // behind the default setting never triggers a change.
      if (!currentAttrs.m_bUseDefaultRbs && !currentAttrs.m_rollback_seg.equals(originalAttrs.m_rollback_seg))
          return true;

      return false;
   }

   /**
    * Lists of different length differ at once. Equal lengths are compared position by position
    * with MViewInfo.equals, so the same views in another order count as changed, and two empty
    * lists count as unchanged.
    */
   private boolean mvListChanged(RefGroup rg)
   {
      RefGroupAttributes currentAttrs = (RefGroupAttributes) rg.getCurrentAttributes();
      RefGroupAttributes originalAttrs = (RefGroupAttributes) rg.getOriginalAttributes();
      Vector currentList = currentAttrs.m_mvList;
      Vector originalList = originalAttrs.m_mvList;

      if (currentList.size() != originalList.size())
          return true;
      else
      {
          int size = currentList.size();
          
          for(int i = 0; i < size; i++)
          {
              if(!((MViewInfo)originalList.elementAt(i)).equals(((MViewInfo)currentList.elementAt(i))))
                  return true;
          }      
      }

      return false;
  }
}
