// Stand-in for the camera library's event.
package v;

public class o0_2 {}
