// Stand-in for the HttpUtils2 library (not the real library): only its name is used here, as the
// type of a field that every activity declares.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
