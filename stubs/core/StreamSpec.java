// Stand-in for CameraX's internal StreamSpec (the attached stream's spec).
package core;

public class StreamSpec {
}
