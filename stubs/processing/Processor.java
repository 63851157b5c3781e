// Stand-in for an unidentified CameraX capture processor (ObjectDelegate kind 25).
package processing;

public class Processor {
}
