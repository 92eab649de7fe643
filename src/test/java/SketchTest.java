/*
 * Drives one shared sketch, started once on its own thread, by posting synthetic left-button mouse
 * events and polling its frame counter, then checks canvas size, pixel colours and drag angle;
 * start must finish before the tests reuse the sketch.
 */
import static org.junit.Assert.*;
import org.junit.*;
import processing.core.PApplet;
import processing.event.MouseEvent;

public class SketchTest {
  static Success_BrushTest s = new Success_BrushTest();

  static void frame(int n) throws Exception {
    // Polls every 20 ms, giving up after 500 tries (about ten seconds) so a stalled sketch cannot
    // hang the run.
    for (int i = 0; s.frameCount < n && i < 500; i++) Thread.sleep(20);
  }

  static void post(int action, int x, int y) {
    s.postEvent(new MouseEvent(null, 0, action, 0, x, y, PApplet.LEFT, 1));
  }

  @BeforeClass
  public static void start() throws Exception {
    PApplet.runSketch(new String[] { "Success_BrushTest" }, s);
    frame(1);
  }

  @Test
  public void startOpensWhiteCanvas() {
    assertEquals(550, s.width);
    assertEquals(989, s.height);
    assertEquals(-1, s.get(5, 980));
    assertEquals(40, s.stamp.width);
  }

  @Test
  public void dragPaintsStamp() throws Exception {
    // Stopping the loop keeps queued events for the single redraw awaited below.
    s.noLoop();
    Thread.sleep(200);
    post(MouseEvent.MOVE, 100, 100);
    post(MouseEvent.PRESS, 100, 100);
    post(MouseEvent.DRAG, 160, 180);
    int drawn = s.frameCount;
    s.redraw();
    frame(drawn + 1);
    // 0xff646464 is opaque gray 100, and -1 is opaque white.
    assertEquals(0xff646464, s.get(265, 180));
    assertEquals(-1, s.get(250, 270));
  }

  @Test
  public void onlyFastDragTurns() {
    // Fresh unstarted instance, so mouseDragged runs directly, with no sketch thread.
    Success_BrushTest b = new Success_BrushTest();
    b.pmouseX = b.pmouseY = 10;
    b.mouseX = b.mouseY = 40;
    b.mouseDragged();
    assertEquals(PApplet.QUARTER_PI, b.angle, 1e-5);
    // pmouse stays at 10, so this drag moves only 3 by 4, against 30 by 30 before.
    b.mouseX = 13;
    b.mouseY = 14;
    b.mouseDragged();
    assertEquals(0, b.angle, 0);
  }
}
