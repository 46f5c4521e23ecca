package oracle.sysman.emo.adm.schema.srctype.trigger;

/**
 * TriggerOnUpdColumn is a helper class to hold a column and whether
 * a trigger should fire when that column is updated.
 *
 */

public class TriggerOnUpdColumn
{

  public String name;
  public boolean fireTrigger;

/**
 * Constructor
 *
 */

public TriggerOnUpdColumn()
{

}

public TriggerOnUpdColumn(String colName)
{
  name = colName;
  fireTrigger = false;
}

/**
 * This overloads equals rather than overriding it. Null names compare equal; the flag must match
 * too.
 */
public boolean equals(TriggerOnUpdColumn cola)
{
  return ((cola.name == null ? this.name == null : cola.name.equals(this.name))
          && cola.fireTrigger == this.fireTrigger);
}

}
