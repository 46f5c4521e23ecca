package oracle.sysman.emo.adm.schema.refgroup;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class RefGroupSQLGenerator extends DBObjectSQLGenerator 
{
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
	  if (s_instance == null)
		 s_instance = new RefGroupSQLGenerator();

	  return s_instance;
   }   

  public Vector getCreateSQLs(BaseAdminObject aobj)
   {
	  Vector v = new Vector();
	  String expr= "";
	  RefGroup rg = (RefGroup) aobj;
	  RefGroupAttributes rga = (RefGroupAttributes) rg.getCurrentAttributes();
	  String date = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US).format(rga.m_calendar.getTime());
	  
       String s = null;
       String as[] = new String[13];
       as[0] = rg.getSchemaName();
       as[1] = rg.getName();
	   if(rg.getNextDate().compareToIgnoreCase("SYSDATE") == 0)	
	   {
		   as[2] = "SYSDATE";
	   }
	   else
	   {
		// date type 3: next date is a user expression
		if (rg.getDate() == 3)
		{
			expr = rg.getUserExpression();
			as[2] = expr;
	    }
        else
		{
		   as[2] = "to_date('" + date + "', '" +
			   "MM-DD-YYYY HH24:MI:SS" + "')";
		}    
	   }
       as[3] = rg.getInterval();
       as[4] = booleanToString(rg.getDestroy());
       as[5] = "FALSE";
       as[6] = "0";
       as[7] = rg.getUseDefaultSeg() ? "NULL" : ("'" + rg.getRbSegment() + "'");
       as[8] = booleanToString(rg.getDeferred());
       as[9] = booleanToString(rg.getContinue());
       as[10] = "NULL";
       as[11] = "NULL";
       as[12] = "NULL";
       s = doSubs(RefGroupSQLList.CreateRefreshGroup, as);
       v.add(s);

	   int i = rg.getAddedMViewSize();
       if (i != 0)
       {
          Vector vector= rg.getAddedMViewList();
          for (int k = 0; k < i; k++)
          {
             String alterSQL = "";
             String s2 = ((MViewInfo)vector.elementAt(k)).m_schema;
             String s3 = ((MViewInfo)vector.elementAt(k)).m_name;
             String as2[] = new String[4];
             as2[0] = rg.getSchemaName();
             as2[1] = rg.getName();
             as2[2] = s2;
             as2[3] = s3;
             String s4 = rg.doSubs(RefGroupSQLList.AddSnapshot, as2);
             v.add(s4);
          }            
       }
   
      return v;                
   } 
  
  
  public Vector getDropSQLs(DBObject aobj)
  {
      return null;
  }
  
  public Vector getEditSQLs(BaseAdminObject aobj)
   {
      Vector v = new Vector();
	  RefGroup rg = (RefGroup) aobj;
	  String expr = "";
      RefGroupAttributes rga = (RefGroupAttributes) rg.getCurrentAttributes();

      boolean flag = needToChange(rg);
      boolean flag2 = mvListChanged(rg);

      if (flag)
      {
         

          String s1;
          String as[] = new String[11];

          as[0] = rg.getSchemaName();
          as[1] = rg.getName();

          String date = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US).format(rga.m_calendar.getTime());
  	      
		  if(rg.getNextDate().compareToIgnoreCase("SYSDATE") == 0)	
		   {
			   as[2] = "SYSDATE";
		   }
		   else
		   {
		    // date type 3: next date is a user expression
		    if (rg.getDate() == 3)
			{
				expr = rg.getUserExpression();
				if( expr != null && !(expr.trim().equals("")) )
	    		{
					as[2] = expr;
	    	    }
				else	
				{
				  as[2] = "NULL";
				}
            }
            else
		    {
		      as[2] = "to_date('" + date + "', '" +
			   "MM-DD-YYYY HH24:MI:SS" + "')";
		    }      
		
	        
		  }
          as[3] = rg.getInterval();
          as[4] = booleanToString(rg.getDestroy());
          as[5] = rg.getUseDefaultSeg() ? "NULL" : rg.getRbSegment();
          as[6] = booleanToString(rg.getDeferred());
          as[7] = booleanToString(rg.getContinue());
          as[8] = "NULL";
          as[9] = "NULL";
          as[10] = "NULL";
		  String interval = rg.getInterval();
		  String expressionSQL = RefGroupSQLList.ChangeRefreshGroup;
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
           s1 = doSubs(expressionSQL, as);
           v.add(s1);
      }

      if (flag2)
      {
          int i = rg.getAddedMViewSize();
          int j = rg.getRemovedMViewSize();
          if (i != 0)
          {
             Vector vector = rg.getAddedMViewList();
             for (int k = 0; k < i; k++)
             {
                String s = "";
                String s2 = ((MViewInfo)vector.elementAt(k)).m_schema;
                String s3 = ((MViewInfo)vector.elementAt(k)).m_name;
                String as2[] = new String[4];
                as2[0] = rg.getSchemaName();
                as2[1] = rg.getName();
                as2[2] = s2;
                as2[3] = s3;
                String s4 = rg.doSubs(RefGroupSQLList.AddSnapshot, as2);
                v.add(s4);
            }
         }
          if (j != 0)
          {  
             Vector vector1 = rg.getRemovedMViewList();
             for (int l = 0; l < j; l++)
             {
               String s5 = "";
               String s6 = ((MViewInfo)vector1.elementAt(l)).m_schema;
               String s7 = ((MViewInfo)vector1.elementAt(l)).m_name;
               String as3[] = new String[4];
               as3[0] = rg.getSchemaName();
               as3[1] = rg.getName();
               as3[2] = s6;
               as3[3] = s7;
               String s8 = rg.doSubs(RefGroupSQLList.DropSnapshot, as3);
               v.add(s8);
             }
         }

      }
      return v;
  }
  
  public String getDeleteSQL(BaseAdminObject aobj)
   {
      String s = null;
      RefGroup rg = (RefGroup) aobj;

      String as[] = new String[13];
      as[0] = rg.getSchemaName();
      as[1] = rg.getName();
      s = doSubs(RefGroupSQLList.DropRefreshGroup, as);

      return s;
   }
  
 
   private String booleanToString(boolean flag)
   {  
      return flag ? "TRUE" : "FALSE";
   }

   private boolean needToChange(RefGroup rg)
   {
      RefGroupAttributes rga2 = (RefGroupAttributes) rg.getCurrentAttributes();
      RefGroupAttributes rga = (RefGroupAttributes) rg.getOriginalAttributes();

      if( rga2.m_implicit_destroy != 
		  rga.m_implicit_destroy
		  )	
		  return true;
	
	  if(rga2.m_dateType != rga.m_dateType)
	  return true;
	
	  // date type 3: next date is a user expression
	  if(rga2.m_dateType == 3)
	  {
		if ( rga2.m_user_expression != rga.m_user_expression)	
		return true;  		
	  }
	  else
	  {
	  SimpleDateFormat dateformat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
	  if (!dateformat.format(rga2.m_calendar.getTime()).equals(dateformat.format(rga.m_calendar.getTime())))
		   return true;
	   
      }
	  

      if (!rga2.m_interval.equals(rga.m_interval))
          return true;
      
      if (rga2.m_push_deferred_rpc != rga.m_push_deferred_rpc)
          return true;
      if (rga2.m_refresh_after_errors != rga.m_refresh_after_errors)
          return true;
      if (rga2.m_bUseDefaultRbs != rga.m_bUseDefaultRbs)
          return true;

      if (!rga2.m_bUseDefaultRbs && !rga2.m_rollback_seg.equals(rga.m_rollback_seg))
          return true;

      return false;
   }

   private boolean mvListChanged(RefGroup rg)
   {
      RefGroupAttributes rga2 = (RefGroupAttributes) rg.getCurrentAttributes();
      RefGroupAttributes rga = (RefGroupAttributes) rg.getOriginalAttributes();
      Vector currentList = rga2.m_mvList;
      Vector originalList = rga.m_mvList;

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
