package oracle.sysman.emo.adm.security;

import oracle.sysman.util.jdk.SortedList;

//  class SysPrivList

public class
 SysPrivList
 extends SortedList
 implements Cloneable
{

  public static final int
   NAME_MASK = 0x01,
   ADMIN_MASK = 0x02;



  public
   SysPrivList()
  {
   // The argument is passed to SortedList; its meaning is defined there, not in this class.
   super(1);
  }



  public int
   compareWithMask(
    Object o1,
    Object o2,
    int mask)
      /*  ========================================================================
       method
       algorithm
       Compares o1 and o2 on the fields selected by mask (name, then admin
       option). If o1 < o2, a negative integer is returned. If o1 == o2, zero
       is returned. Otherwise, a positive integer is returned.
       ======================================================================== */
   {

    // Local variables

    int
     ret;

    SysPriv
     n1,
     n2;

    ret = 0;

    try
    {
     n1 = (SysPriv) o1;
     n2 = (SysPriv) o2;

     // A null argument compares as equal rather than throwing.
     if ((o1 == null) || (o2 == null))
      ;
     else
     {
      // Names are compared only when the name bit is set and both names are present; a null name
      // on either side leaves ret at zero, so the admin option decides.
      if ((ret == 0) && ((mask & NAME_MASK) > 0) && (n1.name != null) && (n2.name != null))
       ret = n1.name.compareTo(n2.name);

      if ((ret == 0) && ((mask & ADMIN_MASK) > 0))
       ret = compareBool(n1.isAdmin, n2.isAdmin);
     }
    }
    catch (ClassCastException e)  { ; }

    return ret;
   }



  public void
   checkInstanceOf(Object o)
    throws ClassCastException
    /*  ========================================================================
     method
     algorithm
     This method checks to see that o is an instance of type expected.
     ======================================================================== */
    {

     // Local variables

     SysPriv
      n;

      n = (SysPriv) o;
    }



  public SysPriv
   findByName(String name)
    /*  ========================================================================
     method
     algorithm
     Looks up a privilege by name, ignoring case.
     param   name - privilege name to be looked up.
     return  the matching privilege, or null if not found.
     ======================================================================== */
   {
    SysPriv
     ret,
     n;

    ret = null;

    n = new SysPriv();
    n.name = name;

    for (int i=0; i < size(); i++)
    {
     // Every stored element must have a non-null name, or this call throws. A null name argument
     // never matches.
     if (((SysPriv)elementAt(i)).name.equalsIgnoreCase(n.name)) {
      ret = (SysPriv)elementAt(i);
      break;
     }
    }

    return ret;
   }



  //
  // clone
  //
  public Object
   clone()
   /*  ========================================================================
    method
    algorithm
    return  Cloned SysPrivList
    ======================================================================== */
   {

    // Local variables

    SysPrivList
     ret;

    SysPriv
     s,
     n;

    ret = new SysPrivList();

    for (int i = 0; i < size(); i++)
    {
     // Each element is copied field by field, so changing a privilege in the clone leaves this
     // list unchanged. The name string is shared.
     s = new SysPriv();
     n = (SysPriv) elementAt(i);

     s.isOld = n.isOld;
     s.isSelected = n.isSelected;
     s.name = n.name;
     s.isAdmin = n.isAdmin;

     // Elements are added in the source order through addElement.
     ret.addElement(s);
    }

    return ret;
   }



  public void
   print()
   {
    // The loop body only casts each element and produces no output.
    for (int i = 0; i < elementCount; i++)
    {
     try
     {
      SysPriv
       n = (SysPriv) elementData[i];
     }
     catch (ClassCastException e)  { ; }
    }
   }

}  //  class SysPrivList
