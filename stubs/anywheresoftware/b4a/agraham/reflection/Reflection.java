// Stand-in for the Reflection library (not the real library): the calls that create an object,
// run a method on Target and run a static method.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	public Object CreateObject(String className) throws Exception {
		return Class.forName(className).getConstructor().newInstance();
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = Class.forName(types[i]);
		return Class.forName(className).getMethod(method, classes).invoke(null, args);
	}
}
