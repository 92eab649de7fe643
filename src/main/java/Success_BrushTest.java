/*
 * Stamps an image at the mouse while the button is held; drag events set the shared speed and
 * angle fields, which each draw frame reads to scale, rotate and fade the stamp.
 */
import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class Success_BrushTest extends PApplet {


  PImage stamp;
  float angle = 0;
  float speed = 0;
  
  public void settings() {
    size(550, 989);
  }
  
  public void setup() {
    background(255);
    stamp = loadImage("stamp.png");
    imageMode(CENTER);
  }
  
  public void draw() {
    if (mousePressed) {
      brush();
    }
  }
  
  public void mouseDragged() {
    PVector current = new PVector(mouseX, mouseY);
    PVector previous = new PVector(pmouseX, pmouseY);
    speed = current.dist(previous);
    
    // only fast strokes orient the stamp along the drag direction
    if (speed > 5) {
      // PVector.sub changes current in place, so this must come after the dist call.
      PVector direction = current.sub(previous);
      angle = direction.heading();
    } else {
      angle = 0;
    }
  }
  
  public void brush() {
    translate(mouseX, mouseY);
    // Speed 10 draws the stamp at half size; at speed 0 it scales to nothing.
    scale(speed/20);
    rotate(angle);
    // Faster strokes fade more: speed 40 gives alpha 215.
    tint(255, 255, 255, 255-speed);
    image(stamp, 0, 0);
  }
  
  static public void main(String[] args) {
    String[] appletArgs = new String[] { "Success_BrushTest" };
    if (args != null) {
      PApplet.main(concat(appletArgs, args));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
