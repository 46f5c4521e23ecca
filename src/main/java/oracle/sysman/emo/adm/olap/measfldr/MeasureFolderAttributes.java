package oracle.sysman.emo.adm.olap.measfldr;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

import org.apache.log4j.Category;

/**
 * <p>Title: Measure Folder Attributes</p>
 * <p>Description: Measure folder attribute definitions.</p>
 */
public class MeasureFolderAttributes
  extends SchemaAttributes
{

  private static final Category s_log = Category.getInstance(MeasureFolderAttributes.class.getName());
  
  /**
   * Gets the name.
   *
   * @return specified name
   */
  public String getName() {
    return this.name;
  }

  /**
   * Sets the name.
   *
   * @param name specifies name
   */
  public void setName(String name) {
    this.name = name;
  }
}
