/*
 * Segment object for a queue table. Its initialize skips the base work once isInitialized is true,
 * and its initializer defaults to a QueueTableSegmentInitializer created on first request.
 */
package oracle.sysman.emo.dist.streams.qtable;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;

import org.apache.log4j.Category;

public class QueueTableSegment extends SchemaObjectSegment {

  private static final Category s_log = Category.getInstance("emo.streams");

  public void initialize() throws AdminObjectException {
    // Only initialize once
    if (!isInitialized()) {
      super.initialize();
    }
  }

  public EMObjectInitializer getInitializer() {
    if (super.getInitializer() == null) {
      setInitializer(new QueueTableSegmentInitializer());
    }
    return super.getInitializer();
  }
}
