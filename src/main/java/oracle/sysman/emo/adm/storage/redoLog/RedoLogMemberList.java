/*
 * Keeps a Vector of RedoLogMember objects. Each member added through addMember gets an ordinal
 * larger than any already in the list and than any handed out before, so ordinals stay unique even
 * after removals. Members are found by position, by ordinal or by matching file location, and
 * clone builds a separate list of new member objects.
 */
package oracle.sysman.emo.adm.storage.redoLog;

import java.util.Vector;

public class RedoLogMemberList extends Vector implements Cloneable
{
   //Last ordinal handed out to a member
   private int m_currentOrdinal = 0;

   /**
    * Returns 0 for an empty list, so the first ordinal handed out is 1.
    */
   private int getMaxMemberOrdinal()
   {
      int max = 0;

      for(int i = 0; i < size(); i++)
         max = Math.max(((RedoLogMember)elementAt(i)).m_ordinal, max);

      return max;
   }

   /**
    * Returns a larger ordinal value than ones currently in use in the list.
    */
   private int getNextOrdinal()
   {
      // For example, with the counter at 2 and a member holding ordinal 5, the counter moves to 3,
      // is still at most 5, and becomes 6; the counter never goes back, so after removing that
      // member the next ordinal is 7.
      m_currentOrdinal++;
      
      //ensure current ordinal is larger than any others used in list
      int max = getMaxMemberOrdinal();      
      
      if (m_currentOrdinal <= max)
         m_currentOrdinal = max+1;

      return m_currentOrdinal;
   }

   public void addMember(String name, String dir)
   {
      int ordinal = getNextOrdinal();
      addElement(new RedoLogMember(ordinal, name, dir));
   }

   /**
    * Copies only the name, directory and reuse flag into a new member with a fresh ordinal;
    * storage attributes keep their defaults, and a null argument adds nothing.
    */
   public void addMember(RedoLogMember existingMember)
   {
      if(null != existingMember)
      {
         int ordinal = getNextOrdinal();
         RedoLogMember member = new RedoLogMember(ordinal, existingMember.m_memberName, existingMember.m_filePath);
         member.m_memberReuse = existingMember.m_memberReuse;
         addElement(member);
      }   
   }   

   /**
    * Removes by position; the remaining members keep their ordinals.
    */
   public void removeMember(short idx)
   {
      removeElementAt(idx);
   }

   public RedoLogMember memberAtIndex(int idx)
   {
      RedoLogMember member = null;
      
      // An index at or past the end gives null; a negative index still fails inside elementAt.
      if(idx < size())
         member = (RedoLogMember)elementAt(idx);
      
      return member;
   }

   /**
    * Returns the first member with that ordinal, or null if none has it.
    */
   public RedoLogMember memberWithOrdinal(int ordinal)
   {
      RedoLogMember member = null;
      
      for(int i = 0; i < size(); i++)
      {
         RedoLogMember memberAtI = (RedoLogMember)elementAt(i);
         if( memberAtI.m_ordinal == ordinal )
         {
            member = memberAtI;
            break;
         }
      }
      return member;
   }

   public void setMemberAt(RedoLogMember member, int idx)
   {
      setElementAt(member, idx);
   }

   public void removeAllMembers()
   {
      removeAllElements();
   }
   
   /**
    * The member must not be null; only its ordinal is used, so a different object with the same
    * ordinal finds the same position, and -1 means no match.
    */
   public int getMemberIndex(RedoLogMember member)
   {
      return getMemberIndex(member.m_ordinal);
   }   
   
   public int getMemberIndex(int ordinal)
   {
      int idx = -1;
      
      for(int i = 0; i < size(); i++)
         if( ((RedoLogMember)elementAt(i)).m_ordinal == ordinal )
         {
            idx = i;
            break;
         }
         
      return idx;
   }   
 
  /*This function will return the index of the first element that matches
    the file path and filename passed in through the RedoLogMember object.   
    If no match is found, this function returns -1.
  */
   public int getMemberIndexByPath(RedoLogMember mbr)
   {
     int idx = -1;
      
      for(int i = 0; i < size(); i++)
      {
         if(((RedoLogMember)elementAt(i)).fullPathEquals(mbr))
         {
            idx = i;
            break;
         } 
      }      
      return idx;
   }
   
   public void clearReuse()
   {
      for(int i = 0; i < size(); i++)
         ((RedoLogMember)elementAt(i)).m_memberReuse = false;
   }

   /**
    * The copy starts with its counter at 0, but getNextOrdinal still goes past the copied
    * ordinals. Each member is a new object that shares the string values; m_creating and m_OMFPath
    * keep their defaults and the edit index stays -1.
    */
   public Object clone()
   {
      RedoLogMemberList cMembers = new RedoLogMemberList();
      for(int i = 0; i < size(); i++)
      {
         RedoLogMember cLocalMember = new RedoLogMember();
         RedoLogMember lMember = memberAtIndex(i);
         cLocalMember.m_ordinal = lMember.m_ordinal;
         cLocalMember.m_memberName = lMember.m_memberName;
         cLocalMember.m_filePath = lMember.m_filePath;
         cLocalMember.m_memberReuse = lMember.m_memberReuse;
                
         cLocalMember.m_diskGroup = lMember.m_diskGroup;
         cLocalMember.m_template = lMember.m_template;
         cLocalMember.m_aliasName = lMember.m_aliasName;
         cLocalMember.m_aliasPath = lMember.m_aliasPath;
         cLocalMember.m_storageType = lMember.m_storageType;
         
                               
         cMembers.addElement(cLocalMember);
      }
      return cMembers;
   }
}
