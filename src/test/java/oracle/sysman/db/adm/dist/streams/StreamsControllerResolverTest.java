/*
 * Checks that the streams resolver maps dist/streams paths to classes in its own package. The bare
 * folder gives StreamsController, tts gives TTSController in upper case, and any other last
 * segment is capitalised and given the Controller suffix.
 */
package oracle.sysman.db.adm.dist.streams;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** StreamsControllerResolver: the streams and tts endings and dist/streams/<x>. */
public class StreamsControllerResolverTest
{
  private static final String P = "oracle.sysman.db.adm.dist.streams.";

  @Test
  public void streamsTtsAndDistPaths()
  {
    StreamsControllerResolver r = new StreamsControllerResolver();
    assertEquals(P + "StreamsController", r.constructClassNameFromPath("database/dist/streams"));
    // tts is not just capitalised to Tts, so it is handled as a case of its own.
    assertEquals(P + "TTSController", r.constructClassNameFromPath("database/dist/streams/tts"));
    assertEquals(P + "StreamsOverviewController", r.constructClassNameFromPath("database/dist/streams/streamsOverview"));
    assertEquals(P + "QueueTableController", r.constructClassNameFromPath("database/dist/streams/queueTable"));
    assertEquals(P + "CaptureController", r.constructClassNameFromPath("database/dist/streams/capture"));
  }
}
