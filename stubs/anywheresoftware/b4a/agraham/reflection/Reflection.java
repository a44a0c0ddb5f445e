// A small replacement of the B4A runtime's reflection library, written from main.java's calls:
// reads fields and calls methods of Target.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;

public class Reflection {
	public Object Target;

	/** The BA of the activity on screen, which the process BA shares with it. */
	public BA GetActivityBA(BA processBA) {
		return processBA.sharedProcessBA.activityBA.get();
	}

	/** The value of Target's field of that name, whatever its visibility, looking through superclasses. */
	public Object GetField(String name) throws ReflectiveOperationException {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Calls Target's public method of that name whose parameter types are the named classes. */
	public Object RunMethod4(String method, Object[] args, String[] types) throws ReflectiveOperationException {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = Class.forName(types[i]);
		return Target.getClass().getMethod(method, classes).invoke(Target, args);
	}
}
