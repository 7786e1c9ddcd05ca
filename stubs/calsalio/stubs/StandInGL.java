/*
 * Stand-in for the device's OpenGL ES 1.1 driver, which is not rebuilt here. glGenTextures hands
 * out fresh texture ids; every other call does nothing and returns zero, false or null.
 */
package calsalio.stubs;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL11;

public class StandInGL {

	public static GL11 create() {
		final int[] nextId = { 1 };
		return (GL11) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[] { GL11.class }, (proxy, method, args) -> {
			if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
				int[] ids = (int[]) args[1];
				for (int i = 0; i < (Integer) args[0]; i++)
					ids[(Integer) args[2] + i] = nextId[0]++;
			}
			Class<?> type = method.getReturnType();
			if (type == boolean.class)
				return false;
			if (type == int.class)
				return 0;
			if (type == float.class)
				return 0.0f;
			return null;
		});
	}
}
